/*
 * Runs a full-screen filter dialog for one common-search sub-module. It reads the caller's current
 * selections and pre-fetched lists from its arguments, then requests the left-side filter model
 * for the module and sub-module. From that JSON it builds clickable group tiles and a dynamic list
 * of checkbox, dropdown and text rows. Fixed panels for action-by, raised-by, function, project,
 * region, vertical, date range, meeting and document properties sit beside the tiles, and each
 * header click shows only its own panel. Picks from adapters, dialogs and network callbacks land
 * in string fields, and apply packs those fields into a Bundle, opens SearchResultModule and
 * dismisses the dialog.
 */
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
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.OnFilterRec_View_Clickable;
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
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.Constants;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import androidx.recyclerview.widget.LinearLayoutManager;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.CHKWP_dropDownModel;
import java.util.stream.Collectors;
import org.json.JSONException;
import org.json.JSONObject;
import zenvario.spcl.mobileapp.async.common_search.CommonSearch_Async;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.async.dms.GetAllDMSUser;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.adapter.Status_Adapter;
import zenvario.spcl.mobileapp.fragments.dms.create.Document_Properties_Fragment;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Dialog;
import android.os.SystemClock;
import android.text.TextUtils;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SearchResultModule;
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
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.CommonSearch_CHKWP_DialogFragment;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.List_Incident_Location;

/*
 * Dialog fragment for the sub-module search filter screen: the filter's
 * widgets, its selection state and the inspection date-range pickers.
 */
public class Update_SubModule_SearchFilter extends DialogFragment implements OnRecylerViewClickable,
        getProjectListInterface,inSearchIssueDeatilsElements,check_update_listner,get_click_data,GetAllDMS_UserList,LeftSideOnClickListner,SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData, OnFilterRec_View_Clickable {

    //Constants
    private static final String SELECT_LOCATION = "Select Location";

    //Variable Declaration
    View view;
    Bundle bundle1;
    /**
     * Replaced by a new LinearLayoutManager on every list-panel click. A layout manager can serve
     * only one RecyclerView at a time, so each panel gets a fresh one instead of sharing this
     * instance.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Maps each "category@status" key to that bucket's users. setUserList clears and refills it on
     * every user-list response, and the two child-click listeners read the picked user from it by
     * key.
     */
    LinkedHashMap<String,List<DMS_User_Data>> addressMap = new LinkedHashMap<String,List<DMS_User_Data>>();
    /**
     * Holds the addressMap keys in the order setUserList creates them. The child-click listeners
     * use the clicked group position as an index into this list to find the addressMap key.
     */
    List<String> mapForChildDataHeader  = new ArrayList<>();
    /**
     * Distinct filter group names taken from the left-side model, in first-seen order, with one
     * dynamic tile per entry. relativeLayout is sized from it, and every header click handler
     * loops over it to reset the tile colours.
     */
    List<String> HeadingTiles;
    private RecyclerViewAdapter recyclerViewAdapter;
    /**
     * Rows of the right-hand dynamic list. A new list is built on every tile click and handed to a
     * new RecyclerViewAdapter, so rows never carry over from one tile to the next.
     */
    List<RecyclerViewItem> itemList;
    RecyclerView rec_function, rec_project, regionRecyclerView, rec_vertical, rec_region ;
    RelativeLayout rec_raised_by;
    /**
     * The function, project and region adapters are created only when their panel header is
     * clicked. The search-box text watchers call the filters of whichever adapter instance these
     * fields hold at that moment.
     */
    private GenericFunctionSearch_ActionAdapter genericFunctionSearch_actionAdapter;
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private GenericRegionSearch_ActionAdapter genericRegionSearch_actionAdapter;
    EditText function_search, project_search, region_search,vertical_search ;
    /**
     * Holds three fixed group headers, "Active", "Inactive" and "Deleted", in that order.
     * setUserList clears and refills it on each user-list response and uses the headers as keys of
     * listDataChild.
     */
    private final List<String> listDataHeader = new ArrayList<>();
    /**
     * Maps each status header to the users whose sort sequence put them in that bucket. Both lists
     * are final, so setUserList clears and refills them in place instead of replacing them.
     */
    private final LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    /**
     * setUserList adds to these copies with addAll and putAll, so they grow with each response
     * instead of being replaced.
     */
    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    public boolean subModuleFilterApplyClick = false;
    /**
     * Records which user panel started the user-list request: true after an action-by header
     * click, false after a raised-by click. Both requests end in the same onGetAllDMS_user
     * callback, so setUserList reads this flag to choose which ExpandableListView gets the new
     * adapter.
     */
    boolean ActionByClick = false;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Projects shown in the project panel. The project header click clears it and refills it from
     * the local database, while getProList appends network results to whatever it holds when they
     * arrive.
     */
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    RelativeLayout rel_apply_button;

    /**
     * One tile view per entry of HeadingTiles, at the same index. When the Meeting or Document
     * Properties group is present, the array is allocated but no tiles are built, so every slot
     * stays null. That is why each loop over it first checks that HeadingTiles contains neither
     * name.
     */
    RelativeLayout[] relativeLayout;
    ImageView img_close;
    LinearLayout ll_leftSide, lin_ActionNeeded, lin_start_date,lin_end_date,lin_doc_prop,lin_function,lin_project, lin_vertical, lin_region, lin_meeting, lin_stat_digest, lin_meeting_scroll, lin_subType, lin_assi_option, lin_dynamicOption ,lin_action_by,lin_raised_by;

    private RadioGroup radioGroup_Selection_Status,radioGroup_Selection_Level,radioGroup_Selection_MEETING_SUBTYPE,radioGroup_Selection_MEETING_CATEGORY;
    private RadioButton radioButton_Selection_Created,radioButton_Selection_Uploaded,radioButton_Selection_Corporate,radioButton_Selection_Region,radioButton_Selection_Project;
    private CheckBox checkbox_Selection_Ongoing,checkbox_Selection_Closed,checkbox_Selection_Draft,checkbox_Selection_Canceled,checkbox_Selection_Completed,checkbox_Selection_Scheduled;
    private RadioButton radioButton_Weekly_Walk ,radioButton_External,radioButton_Internal ,radioButton_HSE_Training ,radioButton_Corporate_Meeting ,radioButton_Regional_Meeting ,radioButton_Client_Observation ,radioButton_Internal_Observation ,radioButton_IMS_Audit ,radioButton_Internal_Audit ,radioButton_RMC_Audit ,radioButton_Client_Meeting ,radioButton_Committee_Meeting ,radioButton_Consultant_Meeting ,radioButton_Vendor_Meeting ,radioButton_Project_Meeting ,radioButton_Hand_Skill_Training_Training ;
    /**
     * Title of the current single-select pick from the dynamic list, set by onleftSideOnClick.
     * gotoApply sends it as SingleData, and it is passed to each new RecyclerViewAdapter so a
     * rebuilt list can show the pick.
     */
    String selectedRadioButton;
    /**
     * Hold the date range as "dd/MM/yyyy" text, or "" when no date is set. The date listeners copy
     * these from the labels after every pick, and gotoApply sends them as startdate and enddate.
     */
    private String strInspectionStartDate, strInspectionEndDate, strTodayDate = "", IssueStatusVal;
    /**
     * Parsed forms of the range, plus today at midnight. initUI starts todayDate and
     * toInspectionDate at today, so a start date is checked against today before any end date is
     * chosen. fromInspectionDate stays null until a start date is picked.
     */
    private Date fromInspectionDate,toInspectionDate,todayDate;
    /**
     * Seed the two date pickers with their opening day. The listeners write each pick back into
     * the matching calendar, so reopening a picker starts on the last day picked.
     */
    private Calendar inspectionStartDateCalendar,inspectionEndDateCalendar, targetStartDateCalendar, targetEndDateCalendar ;
    private int inspectionStartMonth ;
    private int inspectionEndMonth;
    /**
     * One "dd/MM/yyyy" format both builds and parses every date string in this class. Parsed
     * values therefore carry no time of day, which lets equals and before compare whole days.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Selected vertical, region and function ids as JSON array text such as "[3,7]", built by
     * getFunction or read from the arguments. They are "" or null when nothing is picked.
     */
    private  String getSelectedVertical ;
    private String getSelectedRegion;
    private String getSelectedFunctionID;
    private String getModuleName;
    private FragmentTransaction fragmentTransaction;

    /**
     * Chooses what the apply button does: true only dismisses the dialog through gotoRequest,
     * false runs gotoApply. Both reset paths set it back to false.
     */
    private boolean initial_request = false;
    private LinearLayout linearLayout_Meeting_Status;
    RelativeLayout rel_region, rel_vertical, rel_function, rel_project, rel_action_by, rel_start_date, rel_end_date, rel_meeting, rel_doc_prop, rel_status, rel_point_observation, rel_assignment;
    private RelativeLayout rlTop;

    RecyclerView rv_priority, rv_observ_Status, rv_assig_option, rv_stat_digest, rv_subType;
    private TextView textview_title_vertical_list,textview_title_region_list, textview_title_fun_list, textview_title_project, textview_title, textview_title_assigned_to,textview_title_raised_by,textview_title_end_date, textview_title_priority, textview_title_point_obs_no, textview_title_status, textview_title_request, textview_title_action_by,textview_title_start_date;
    private Create_Document create_document;

    /*Search by*/
    CustomEditText raised_by_setName, action_by_setName;
    CustomTextView text_meet_Field;
    EditText edit_Raised_By,edit_Action_By;
    ExpandableListView raised_expandede_View, action_expandede_View;

    /**
     * Lists passed in by the caller. The reset paths walk them to clear their check flags, so none
     * of them may be null when a reset runs.
     */
    private ArrayList<Issue_Search_Model_Project> listFunctionData,   listProjectData, listVerticalData;

    private ArrayList<RegionDetail> listRegionData;
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    /**
     * Deduplicated status values in JSON form, rebuilt by getStatus on every call.
     */
    private JSONArray statusVal;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    CustomEditText editText_Action_By,editTextRaisedBy;

    private ExpandableActionByList expandableListAdapter;

    private TextView tv_dmsfileName, tv_dmsDocNo, tv_dmsKeywords, tv_dmsAccess, tv_dmsUploadstatus,tv_dmslevel, tv_meetingstatus,tv_meetingSubtyep,tv_meetingCatagery, txt_clear_filter;
    private Switch switchAccess;
    private EditText editTextDMSKeywords, editTextDMSFileName, editTextDMSDocNo;
    private FlowLayout flowLayout;

    /**
     * Keywords currently picked in the keyword dialog. initUI creates it empty and keyWordList
     * replaces its contents. It is handed back to the dialog so it reopens with the same picks,
     * and setKeywords reads it at apply time.
     */
    private ArrayList<Key_Word_Model> model_Keyward;
    private TextView textView_Keyword_select;
    /**
     * Time of the last accepted apply tap, in elapsedRealtime milliseconds. gotoApply ignores any
     * tap within 1000 ms of it. It starts at 0, so the first tap always passes.
     */
    private long mLastClickTime = 0L;

    /**
     * Overwritten for every filter entry parsed in a tile click, so once that loop ends they hold
     * the values of the last entry.
     */
    private  String filterName;
    private  String filterId;
    /**
     * Comes from the arguments. initUI uses it to choose which meeting-subtype radio buttons are
     * visible, and gotoApply sends it back, so it must not be null.
     */
    private String dataFilterName;

    /**
     * Theme colour strings passed to Color.parseColor. shade_One marks the active header or tile
     * and shade_Four marks all the others.
     */
    private String shade_One, shade_Four;
    private String  colorTheme;
    String departmentId;
    private RecyclerView rv_risidedynamic;
    private SPCL_Application application;
    private LinearLayout lin_rightSideFilterDynamic;
    /**
     * Last JSON arrays built from picked ids, one per list type. getFunction rebuilds one array
     * per call and stores its text in the matching getSelected field.
     */
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    /**
     * Set to true by any header click or filter pick and to false by either reset path.
     */
    private boolean isSubModuleFilter;
    /**
     * Selected project ids as "[12,15]"-style text, or null when no project is chosen. The
     * location lookups and the project panel test this field for null before stripping the
     * brackets.
     */
    private String getSelectedProject =null;
    private ArrayList<IssuePointStatusList> trainingTypeList = new  ArrayList<IssuePointStatusList>();

    /*
     *Common Search Variable*/
    private String BINDING_PROPERTY, CKWP_CHECKLIST_TEMPLATE, CKWP_WORKPERMIT_TYPE, CKWP_STATUS;
    /**
     * The CHKWP template keys and binding names are set only by a result with request code 120 in
     * onActivityResult. Until then they stay null and are sent as null.
     */
    String CHKWP_WORKPERMIT_TEMPLATE_DATABINDING, CHKWP_CHECKLIST_TEMPLATE_BINDING, CHKWP_WORKPERMIT_TEMPLATE, CHKWP_CHECKLIST_TEMPLATE, BindingProperty_DOCUMENT_STATUS, BindingProperty_DOCUMENT_LEVEL,  DataKeyDMS_Access;
    /**
     * The whole LeftSideBarModel JSON kept as text, so each tile click can parse it again from
     * scratch. It is "" until getLeftSideFilterData stores the response.
     */
    private String JSONOBJECT_LEFTSIDEBARMODEL;
    /**
     * Show the picked date, or the placeholder "DD/MM/YYYY". The date listeners and the reset
     * paths treat that placeholder as meaning no date.
     */
    private TextView textView_Inspection_Start_Date_Value;
    private TextView textView_Inspection_End_Date_Value;

    /**
     * Label text of the matching meeting-status checkbox, stored each time that box is clicked
     * into the checked state.
     */
    String stringOngoing;
    String stringCompleted;
    String stringCanceled;
    String stringClosed;
    String stringDraft;
    String stringScheduled;
    /**
     * Location details loaded for the selected projects. onCreateView fills it before the first
     * tile click, and each new RecyclerViewAdapter receives it; getDynamicSubType clears it.
     */
    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList =  new ArrayList<SD_LocationDetails>();
    /**
     * Status digest rows from the arguments. They are shown by the status panel through
     * Status_Adapter.
     */
    ArrayList<Tab_Module_List> statusDigest_List = new ArrayList<>();
    /**
     * Filter definitions parsed from filterFieldDtoList. getDynamicSubType reads their group
     * names, and gotoApply passes the whole list on.
     */
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList = new ArrayList<>();
    /**
     * Appended to by every onleftSideOnClick call and sent whole by gotoApply. onCreateView
     * replaces it with an empty list at the end of setup.
     */
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList = new ArrayList<>();

    /**
     * All of these start as "", so gotoApply never writes null for them unless a later assignment
     * sets null.
     */
    String   moduleName= "", SubModuleName= "", radioSelectDataBinding="", checkboxSelectedDataBinding="", TAB_SELECT_SUBMODULENAME="",  DataKey="",  BindingProperty_meeting ="",  BindingPropertyCategory_meeting ="",  DataKeyMeeting ="",  DataKeyMeetingCategory ="",  BindingPropertyCheckBox_meeting ="",  DataKeyMeetingCheckbox ="",  DataKeyDMS_Doc_Status ="",  DataKeyDMS_Doc_Level ="";
    /**
     * User keys picked in the expandable lists, stored as the text of getKey(). Both are "" when
     * no user is picked.
     */
    private String actionByID ="", raisedByID = "";
    /**
     * Multi-select values from the dynamic list, replaced by onleftSideOnClick. gotoApply turns
     * its toString into comma-joined text.
     */
    ArrayList<String> selectedItem = new ArrayList<String>();


    /**
     * Tab data-source rows. getLeftSideFilterData clears and refills this list, and gotoApply
     * passes it on unchanged.
     */
    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array =  new ArrayList<CommonSearchTabModel_SubTab>();

    /**
     * The DMS text and binding fields start as "", so gotoApply always writes them. The keyword
     * strings and INCIDENT_LOCATION start null and stay null until a keyword apply or a location
     * pick sets them.
     */
    private String stringDMSFileName = ""

            , stringDMSDocNo = ""

            , stringDMSKeywords = ""

            , BindingPropertyDMSFileName = ""

            , BindingPropertyDMSDocNo = ""

            , BindingPropertyDMSKeywords = ""

            , BindingPropertyAccess = ""

            , DMS_CUSTOM_KEYWORDS = null, DMS_MASTER_KEYWORDS = null, INCIDENT_LOCATION = null;
    /**
     * Set to "INCIDENT_LOCATION" once a location result arrives. Until then it is null and is sent
     * as null.
     */
    String INCIDENT_LOCATION_DATABINDING;

    /**
     * Received from the arguments and passed through gotoApply unchanged.
     */
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array =  new ArrayList<CommonSearchSubModuleModel>();

    /**
     * Reset to true by both reset paths.
     */
    private boolean isIssueSelfAssigned = true;
    /**
     * DataBinding is the data binding of the last dynamic-list click. dataKeyValue starts from the
     * arguments, is replaced by a FUNCTION result from the CHKWP dialog, and is sent as dataValue.
     */
    String DataBinding ="",  dataKeyValue = "";
    /**
     * Keys of the checked meeting-status boxes. gotoApply sends the list as its toString, for
     * example "[809, 811]".
     */
    private ArrayList<String> meetingCheckbox_selected = new ArrayList<String>();

    // Start date must not be after today nor after the chosen end date
    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {
        // Checks a picked start day in three cases and then reads the label back. Whichever branch
        // runs, the label ends up deciding both strInspectionStartDate and fromInspectionDate.
        @Override
        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            // DatePicker months run from zero, so the month is shifted by one before padding.
            // Picking day 5 with month index 2 in year Y gives inspectionStartMonth 3 and the text
            // "05/03/Y".
            inspectionStartMonth = month + 1;
            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, month);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String monthText = inspectionStartMonth < 10 ? "0" + inspectionStartMonth : "" + inspectionStartMonth;
            strInspectionStartDate = day + "/" + monthText + "/" + year;
            try {
                // Parsing the freshly built text gives a Date at midnight, the same time of day as
                // todayDate, so equals can match today exactly.
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // This is true only when the picked date is strictly after todayDate, so today itself
            // is accepted. In this branch the label is left unchanged, and strInspectionStartDate
            // is set back from the label below.
            if (!fromInspectionDate.before(todayDate) && !fromInspectionDate.equals(todayDate)) {
                new GlobalToast().showToastMessage(getContext(), "Start Date should not be greater than today's date");
            } else if (fromInspectionDate.after(toInspectionDate)) {
                new GlobalToast().showToastMessage(getContext(), "Start date should be smaller than end date.");
                textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                strInspectionStartDate = "";
            } else {
                // An accepted pick is the only path that writes the picked day into the label.
                textView_Inspection_Start_Date_Value.setText(day + "/" + monthText + "/" + year);
            }
            String shownStart = textView_Inspection_Start_Date_Value.getText().toString().trim();
            // A rejected pick that reset the label yields "" here. A pick rejected for being after
            // today leaves the earlier label text, so the previous valid start date, if any, is
            // kept.
            strInspectionStartDate = shownStart.equals("DD/MM/YYYY") ? "" : shownStart;
            try {
                // If the label holds the placeholder, parse throws ParseException. The exception
                // is only printed, so fromInspectionDate keeps the value set from the picked day
                // above.
                fromInspectionDate = simpleDateFormat.parse(textView_Inspection_Start_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    // End date must not be after today nor before the chosen start date
    DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {
        // Same flow as the start listener: build the picked text, check it against today and
        // against the start date, then read the label back so label and fields agree.
        @Override
        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            // The zero-based month is shifted by one: month index 11 on day 9 gives "09/12/Y".
            inspectionEndMonth = month + 1;
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, month);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String monthText = inspectionEndMonth < 10 ? "0" + inspectionEndMonth : "" + inspectionEndMonth;
            strInspectionEndDate = day + "/" + monthText + "/" + year;
            try {
                // The picked day is parsed first so the checks below can compare it. The label is
                // reparsed at the end of the method.
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A pick strictly after today is refused with a message, and the label keeps its
            // previous text.
            if (!toInspectionDate.before(todayDate) && !toInspectionDate.equals(todayDate)) {
                new GlobalToast().showToastMessage(getContext(), "End date should not be greater than today's date");
            } else if (!textView_Inspection_Start_Date_Value.getText().toString().equals("DD/MM/YYYY")) {
                if (toInspectionDate.before(fromInspectionDate)) {
                    new GlobalToast().showToastMessage(getContext(), "End date should be greater than start date");
                    // The label is set to its own text, so the earlier end date stays displayed
                    // and the rejected pick is dropped. strInspectionEndDate is set back from the
                    // label below.
                    textView_Inspection_End_Date_Value.setText(textView_Inspection_End_Date_Value.getText().toString().trim());
                } else {
                    textView_Inspection_End_Date_Value.setText(day + "/" + monthText + "/" + year);
                }
            } else {
                // With no start date set, any end date up to today is accepted.
                textView_Inspection_End_Date_Value.setText(day + "/" + monthText + "/" + year);
            }
            String shownEnd = textView_Inspection_End_Date_Value.getText().toString().trim();
            // The placeholder maps to "", so gotoApply sends an empty enddate rather than the
            // literal "DD/MM/YYYY".
            strInspectionEndDate = shownEnd.equals("DD/MM/YYYY") ? "" : shownEnd;
            try {
                // Parsing the placeholder throws ParseException, which is only printed, so
                // toInspectionDate keeps the value from the earlier parse.
                toInspectionDate = simpleDateFormat.parse(textView_Inspection_End_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    // True when the active network is Wi-Fi or mobile data.
    private static boolean checkConnection(Context context) {
        // getActiveNetworkInfo returns null when there is no default network, and that case falls
        // through to false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            // Only Wi-Fi and mobile data count as connected. Any other network type, such as
            // ethernet, returns false.
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setup order matters here. Each later step reads fields that the earlier steps fill, and the
     * filter request is started before the views exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Created first because getDataFromBundle shows its loader through this object before
        // anything else runs.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.update_submodule_searchfilter, container, false);
        // Casting the activity's application to SPCL_Application throws ClassCastException if the
        // host app uses a different Application class.
        application = (SPCL_Application) getActivity().getApplication();
        create_document = application.getCreate_document();
        text_meet_Field = view.findViewById(R.id.text_meet_Field);


        // Runs before initUI because initUI reads dataFilterName from the arguments. It also
        // starts the network request whose response builds the dynamic tiles from views that
        // initUI looks up.
        getDataFromBundle();

        // Starts the project-details fetch. Its results come back through the interface callbacks
        // further down this class.
        onGetProjectDeatils();

        // Looks up every view and creates spcl_databaseHandler, which the database reads just
        // below depend on.
        initUI(view);


        // Both fixed headers start hidden. getDynamicSubType shows one of them when the filter
        // model contains a Meeting or Document Properties group.
        rel_meeting.setVisibility(View.GONE);
        rel_doc_prop.setVisibility(View.GONE);
        selectedProjectSpecificAllLocationList.clear();




        // Needs spcl_databaseHandler, which initUI creates, so this line must stay after initUI.
        trainingTypeList = spcl_databaseHandler.getList_StatusIssue();

        selectedProjectSpecificAllLocationList.clear();
        String resultString = null;

        // A project id string from getFunction looks like "[12,15]". Removing the brackets gives
        // "12,15", which is split into "12" and "15" below. Null and "" both leave resultString
        // null.
        if (getSelectedProject != null) {

            if (!getSelectedProject.equals("")) {
                resultString = getSelectedProject.replace("[", "")
                        .replace("]", "");
            }

        }

        System.out.println("resultString:  " + resultString);

        if (resultString != null) {
            String[] items = resultString.split(",");
            SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
            // Queries the location table once per project id, and each pass assigns that query's
            // result to the list.
            for (String value : items) {
                System.out.println("value:::" + value);
                selectedProjectSpecificAllLocationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(value);


            }


        }


        // Click handlers are wired only after initUI has found every view, because the handlers
        // capture those view fields.
        onClickItems();
        addTextListener();

        // These watchers call into the list adapters, which exist only after the matching panel
        // header has been clicked.
        addFunctionTextListener();
        addRegionTextListener();
        addProjectTextListener();
        addVerticalTextListener();

        // Theme colours are read before applyTheme, and before any click handler, since every
        // handler parses shade_One and shade_Four.
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        applyTheme(colorTheme, shade_Four);

        // Wires the fixed meeting and document-panel listeners, which need the radio groups and
        // checkboxes found by initUI.
        meetingDataFilter();

        // Starts with an empty list, so only clicks made after this dialog opened reach gotoApply.
        dataBindingAndValueArrayList = new ArrayList<>();


        // Applies the theme background image to the top bar.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        // The root view is made focusable and given focus so that it receives key events. Without
        // focus, the back key would never reach the listener below.
        super.onActivityCreated(arg0);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new android.view.View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on key-down, so one back press dismisses once and not again on
                // key-up.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        dismiss();

                    }

                }

                // Returning false leaves the event unconsumed, so other back handling still runs
                // after dismiss.
                return false;
            }
        });
    }

    /**
     * Wires listeners for the fixed meeting and document panels. Each listener writes a binding
     * name and a key into fields, and gotoApply later copies those fields into the result Bundle;
     * nothing is sent until apply.
     */
    private void meetingDataFilter() {
        // Starts each wiring with no meeting statuses selected.
        meetingCheckbox_selected.clear();
        radioGroup_Selection_MEETING_SUBTYPE.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Reads the group's checked id rather than the checkedId parameter. Both hold the
                // same value when a button is picked.
                int selected = radioGroup_Selection_MEETING_SUBTYPE.getCheckedRadioButtonId();
                // The binding name is set on any change, so once a subtype has been picked
                // gotoApply always sends MEETING_SUBTYPE.
                BindingProperty_meeting = "MEETING_SUBTYPE";

                // Each subtype button maps to a fixed key string. initUI decides from
                // dataFilterName which buttons are visible, so only that subset can be picked.
                switch (selected) {
                    case R.id.radioButton_Client_Meeting:

                        DataKeyMeeting = "803";

                        break;
                    case R.id.radioButton_Client_Observation:
                        DataKeyMeeting = "34043";

                        break;
                    case R.id.radioButton_Committee_Meeting:
                        DataKeyMeeting = "33262";

                        break;
                    case R.id.radioButton_Consultant_Meeting:
                        DataKeyMeeting = "823";

                        break;
                    case R.id.radioButton_Corporate_Meeting:
                        DataKeyMeeting = "807";
                        break;
                    case R.id.radioButton_HSE_Training:
                        DataKeyMeeting = "11750";
                        break;
                    case R.id.radioButton_Hand_Skill_Training_Training:
                        DataKeyMeeting = "11751";
                        break;
                    case R.id.radioButton_IMS_Audit:
                        DataKeyMeeting = "11748";
                        break;
                    case R.id.radioButton_Internal_Audit:
                        DataKeyMeeting = "11747";
                        break;
                    case R.id.radioButton_Internal_Observation:
                        DataKeyMeeting = "34042";
                        break;
                    case R.id.radioButton_Project_Meeting:
                        DataKeyMeeting = "805";
                        break;
                    case R.id.radioButton_RMC_Audit:
                        DataKeyMeeting = "11749";
                        break;
                    case R.id.radioButton_Regional_Meeting:
                        DataKeyMeeting = "806";
                        break;
                    case R.id.radioButton_Vendor_Meeting:
                        DataKeyMeeting = "804";
                        break;

                    // This button is shown only when dataFilterName equals "Inspection", ignoring
                    // case, as set in initUI.
                    case R.id.radioButton_Weekly_Walk:
                        DataKeyMeeting = "34044";
                        break;
                    default:

                }
            }
        });

        // Same pattern for the category group: two buttons, each mapped to a fixed key sent as
        // DataKeyMeetingCategory.
        radioGroup_Selection_MEETING_CATEGORY.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int selected = radioGroup_Selection_MEETING_CATEGORY.getCheckedRadioButtonId();
                // As with the subtype group, the category binding name is set on every change.
                BindingPropertyCategory_meeting = "MEETING_CATEGORY";

                switch (selected) {
                    case R.id.radioButton_External:

                        DataKeyMeetingCategory = "802";

                        break;
                    case R.id.radioButton_Internal:
                        DataKeyMeetingCategory = "801";

                        break;

                    default:

                }
            }
        });


        // The six meeting-status checkboxes share one pattern and differ only in the stored label
        // field and the key. All of them write to the same BindingPropertyCheckBox_meeting and
        // DataKeyMeetingCheckbox fields.
        checkbox_Selection_Draft.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                CheckBox cb = (CheckBox) v;


                // Only a click that leaves the box checked changes state. The key is then added if
                // absent or removed if already present. Draft then Ongoing gives ["809", "811"],
                // which gotoApply sends as "[809, 811]".
                if (cb.isChecked()) {

                    stringDraft = cb.getText().toString();

                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "809";


                    // contains and remove compare strings with equals, so the same key is never
                    // stored twice.
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {

                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }


                }


            }
        });

        // Scheduled box: same rule as Draft, with its own key.
        checkbox_Selection_Scheduled.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                CheckBox cb = (CheckBox) v;


                if (cb.isChecked()) {

                    stringScheduled = cb.getText().toString();

                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "810";


                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {

                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }


                }


            }
        });
        // Ongoing box: same rule, key "811".
        checkbox_Selection_Ongoing.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                CheckBox cb = (CheckBox) v;


                if (cb.isChecked()) {

                    stringOngoing = cb.getText().toString();

                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "811";


                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {

                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }


                }


            }
        });
        // Closed box: same rule, key "812".
        checkbox_Selection_Closed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                CheckBox cb = (CheckBox) v;


                if (cb.isChecked()) {

                    stringClosed = cb.getText().toString();

                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "812";


                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {

                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }


                }


            }
        });
        // Canceled box: same rule, key "813".
        checkbox_Selection_Canceled.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                CheckBox cb = (CheckBox) v;


                if (cb.isChecked()) {

                    stringCanceled = cb.getText().toString();

                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "813";


                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {

                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }


                }


            }
        });
        // Completed box: same rule, with a five-digit key.
        checkbox_Selection_Completed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                CheckBox cb = (CheckBox) v;


                if (cb.isChecked()) {

                    stringCompleted = cb.getText().toString();

                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "11745";


                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {

                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }


                }


            }
        });


        // Document level: Corporate maps to "1", Region to "2" and Project to "3". gotoApply sends
        // the key only after this listener has set BindingProperty_DOCUMENT_LEVEL.
        radioGroup_Selection_Level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int selected = radioGroup_Selection_Level.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_LEVEL = "DOCUMENT_LEVEL";

                switch (selected) {
                    case R.id.radioButton_Selection_Corporate:

                        DataKeyDMS_Doc_Level = "1";

                        break;
                    case R.id.radioButton_Selection_Project:
                        DataKeyDMS_Doc_Level = "3";

                        break;
                    case R.id.radioButton_Selection_Region:
                        DataKeyDMS_Doc_Level = "2";


                        break;
                    default:

                }
            }
        });
        // Document status: each of the two buttons maps to a fixed key. gotoApply sends the key
        // only once BindingProperty_DOCUMENT_STATUS has been set here.
        radioGroup_Selection_Status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                int selected1 = radioGroup_Selection_Status.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_STATUS = "DOCUMENT_STATUS";


                switch (selected1) {
                    case R.id.radioButton_Selection_Created:

                        DataKeyDMS_Doc_Status = "33277";

                        break;
                    case R.id.radioButton_Selection_Uploaded:
                        DataKeyDMS_Doc_Status = "33278";

                        break;

                    default:

                }
            }
        });


        // Either state sets BindingPropertyAccess, so once the switch has moved gotoApply always
        // sends DOCUMENT_ACCESS. Checked sends Constants.USER_ID as the key, and unchecked sends
        // "".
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

    /**
     * Rebuilds the left-hand dynamic tiles from filterFieldToList_models_array, once per filter
     * response. Group names are deduplicated first. A Meeting group shows the fixed meeting panel,
     * and a Document Properties group shows the fixed document panel with access preset. Any other
     * set of groups gives one clickable tile per group, and each tile builds its right-hand list
     * when clicked.
     */
    private void getDynamicSubType(View view) {
        // Resets the shared static labels that the location and CHKWP result handlers overwrite,
        // so a new filter model starts from the default texts.
        Constants.IS_DYNAMICFILTER_CLICK = false;
        Constants.COMMON_SEARCH_INCIDEDENT = "Select Location";
        Constants.COMMON_SEARCH_CHKWP = "Select";
        Constants.COMMON_SEARCH_CHKWP_FUNCTION = "Select function";

        ll_leftSide = view.findViewById(R.id.ll_leftSide);

        lin_dynamicOption = view.findViewById(R.id.lin_dynamicOption);
        // Removes tiles from an earlier response before new ones are added, so the tiles never
        // appear twice.
        lin_dynamicOption.removeAllViewsInLayout();

        selectedProjectSpecificAllLocationList.clear();

        List<String> list_name = new ArrayList<>();
        list_name.clear();
        // HeadingTiles is null on the first response, and the new list built below replaces it in
        // any case.
        if (HeadingTiles != null) {
            HeadingTiles.clear();
        }
        // Collects the group name of every filter, duplicates included; one tile per distinct name
        // is built from this.
        for (int i = 0; i < filterFieldToList_models_array.size(); i++) {
            list_name.add(filterFieldToList_models_array.get(i).getFilterGroupName());
        }

        // The stream API needs API level 24. On older devices no tiles are built and
        // relativeLayout keeps its earlier value, which is null on the first run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // distinct keeps first-seen order: names ["Dates","Dates","People"] give the tiles
            // "Dates" then "People".
            HeadingTiles = list_name.stream().distinct().collect(Collectors.toList());
            relativeLayout = new RelativeLayout[HeadingTiles.size()];

            // Meeting is tested first, so a model holding both special groups shows only the
            // meeting panel.
            if (HeadingTiles.contains("Meeting")) {
                rel_meeting.setVisibility(View.VISIBLE);
                lin_dynamicOption.setVisibility(View.GONE);
                rel_doc_prop.setVisibility(View.GONE);
            }
            else if (HeadingTiles.contains("Document Properties")) {
                rel_doc_prop.setVisibility(View.VISIBLE);
                rel_meeting.setVisibility(View.GONE);
                lin_dynamicOption.setVisibility(View.GONE);
                // The document panel opens with access filtering on for the current user, matching
                // the checked state of the switch listener.
                BindingPropertyAccess = "DOCUMENT_ACCESS";
                DataKeyDMS_Access = Constants.USER_ID;
            }
            // one clickable tile per filter group
            else {
                lin_dynamicOption.setVisibility(View.VISIBLE);
                rel_meeting.setVisibility(View.GONE);
                rel_doc_prop.setVisibility(View.GONE);

                // Builds one tile per group. Each tile is a padded RelativeLayout holding a
                // centred label, followed by a divider line.
                for (int i = 0; i < HeadingTiles.size(); i++) {
                    relativeLayout[i] = new RelativeLayout(getContext());
                    RelativeLayout.LayoutParams p =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    relativeLayout[i].setLayoutParams(p);
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));

                    // Converts 15 dp to pixels for the current screen. At density 2.0 that is 30
                    // px on each side.
                    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

                    relativeLayout[i].setPadding(padding, padding, padding, padding);

                    TextView ScopeDefination = new TextView(getContext());
                    ScopeDefination.setText(HeadingTiles.get(i));
                    RelativeLayout.LayoutParams p1 =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Copied into final locals so the click listener below keeps this tile's own
                    // group name and index.
                    final String Heading = HeadingTiles.get(i);
                    final int position = i;
                    relativeLayout[i].setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tile click hides every fixed panel and shows only the dynamic list
                            // area.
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

                            // All tiles go back to shade_Four and the clicked one gets shade_One
                            // below. The array is full here because this branch built every slot.
                            for (int i = 0; i < HeadingTiles.size(); i++) {
                                if (relativeLayout != null) {
                                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                                }

                            }

                            relativeLayout[position].setBackgroundColor(Color.parseColor(shade_One));
                            // The fixed headers are reset too, so exactly one header or tile looks
                            // active.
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
                                // Rebuilt from scratch on every click, so each tile's list shows
                                // the stored model and not earlier picks.
                                ArrayList<FilterFieldToList_Model> models = new ArrayList<>();
                                models.clear();
                                ArrayList<LeftSide_DataSourceDtoList_Model> models_dataSourceArr = new ArrayList<>();
                                models_dataSourceArr.clear();

                                // Tiles exist only after getLeftSideFilterData has stored the
                                // model text, so this string holds the full LeftSideBarModel at
                                // this point.
                                JSONObject json = new JSONObject(JSONOBJECT_LEFTSIDEBARMODEL.toString());
                                JSONArray test = json.getJSONArray("filterFieldDtoList");

                                for (int i = 0; i < test.length(); i++) {
                                    FilterFieldToList_Model models_list = new FilterFieldToList_Model();
                                    models_list.setFilterId(test.getJSONObject(i).getString("FilterId"));

                                    // These fields are overwritten for each filter entry, so the
                                    // per-entry checks below see the current filter's id, module
                                    // and name.
                                    filterId = test.getJSONObject(i).getString("FilterId");
                                    models_list.setModuleName(test.getJSONObject(i).getString("ModuleName"));
                                    getModuleName = test.getJSONObject(i).getString("ModuleName");

                                    models_list.setFilterName(test.getJSONObject(i).getString("FilterName"));
                                    filterName = test.getJSONObject(i).getString("FilterName");
                                    models_list.setFilterGroupName(test.getJSONObject(i).getString("FilterGroupName"));
                                    models_list.setFilterNameConstant(test.getJSONObject(i).getString("FilterNameConstant"));

                                    models_list.setFilterDisplayName(test.getJSONObject(i).getString("FilterDisplayName"));

                                    models_list.setFilterType(test.getJSONObject(i).getString("FilterType"));
                                    models_list.setControlType(test.getJSONObject(i).getString("ControlType"));
                                    models_list.setDataSource(test.getJSONObject(i).getString("DataSource"));
                                    models_list.setBindingProperty(test.getJSONObject(i).getString("BindingProperty"));
                                    models_list.setIsSelected(test.getJSONObject(i).getString("IsSelected"));
                                    // SequenceOrder arrives as text. A non-numeric value throws
                                    // NumberFormatException, which the JSONException handler below
                                    // does not catch.
                                    models_list.setSequenceOrder(Integer.parseInt(test.getJSONObject(i).getString("SequenceOrder")));

                                    models.add(models_list);

                                    String bindingProperty = models_list.getBindingProperty();
                                    String filterDisplayName = models_list.getFilterDisplayName();

                                    // Each filter carries its own list of selectable entries,
                                    // parsed in the inner loop.
                                    JSONArray dataSourceDtoList = test.getJSONObject(i).getJSONArray("DataSourceDtoList");
                                    String filterControlType = models_list.getControlType();

                                    for (int j = 0; j < dataSourceDtoList.length(); j++) {
                                        LeftSide_DataSourceDtoList_Model datasourceList = new LeftSide_DataSourceDtoList_Model();
                                        datasourceList.setFilterDataId(Integer.parseInt(dataSourceDtoList.getJSONObject(j).getString("FilterDataId")));
                                        datasourceList.setDataSource(dataSourceDtoList.getJSONObject(j).getString("DataSource"));
                                        datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                        datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                        datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                        datasourceList.setDataFilterConstant(dataSourceDtoList.getJSONObject(j).getString("DataFilterConstant"));

                                        String modelFilterDisplayConstant = dataSourceDtoList.getJSONObject(j).getString("DataFilterConstant");

                                        datasourceList.setSequenceOrder(Integer.parseInt(dataSourceDtoList.getJSONObject(j).getString("SequenceOrder")));
                                        // Boolean.parseBoolean returns true only for "true" in any
                                        // letter case; any other text gives false.
                                        datasourceList.setChecked(Boolean.parseBoolean(dataSourceDtoList.getJSONObject(j).getString("IsChecked")));
                                        datasourceList.setMobileFilterGroupName(dataSourceDtoList.getJSONObject(j).getString("MobileFilterGroupName"));// mobile heading binding

                                        // Each entry takes the control type, binding property and
                                        // display heading of its parent filter, so the rows built
                                        // later know how to render and what to send.
                                        datasourceList.setControlType(filterControlType);
                                        datasourceList.setDataBinding(bindingProperty);
                                        datasourceList.setHeading(filterDisplayName);// heading bind in rv model


                                        // Applies when the selected sub-module is SOSR. For the
                                        // observation filter, FilterId "4" in HSE or "3" in
                                        // QUALITY with FilterName OBSERVATION, only entries whose
                                        // DataFilterConstant is OBSERVATION are kept. The break
                                        // ends this filter's entry scan at the first other entry,
                                        // so entries after it are not added.
                                        if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Site Observation and Surveillance Report (SOSR)")) {
                                            if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                if (filterName.equals("OBSERVATION")) {
                                                    if (modelFilterDisplayConstant.equals("OBSERVATION")) {
                                                        datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                        datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                        datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                                    } else {
                                                        break;
                                                    }
                                                }
                                            } else {
                                                datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                            }
                                        }


                                        // Same observation rule for the NC sub-module: the scan of
                                        // this filter stops at the first entry whose constant is
                                        // not OBSERVATION.
                                        if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Non Conformity (NC)")) {
                                            if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                if (filterName.equals("OBSERVATION")) {
                                                    if (modelFilterDisplayConstant.equals("OBSERVATION")) {
                                                        datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                        datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                        datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                                    } else {
                                                        break;
                                                    }
                                                }
                                            } else {
                                                datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                            }
                                        }


                                        // Same observation rule for the SWN sub-module, ending the
                                        // scan at the first entry whose constant is not
                                        // OBSERVATION.
                                        if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Stop Work Notification (SWN)")) {
                                            if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                if (filterName.equals("OBSERVATION")) {
                                                    if (modelFilterDisplayConstant.equals("OBSERVATION")) {
                                                        datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                        datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                        datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                                    } else {
                                                        break;
                                                    }
                                                }
                                            } else {
                                                datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                            }
                                        }


                                        // For the BP sub-module the observation filter keeps only
                                        // BESTPRACTICE entries. Here continue skips each other
                                        // entry and keeps scanning, so BESTPRACTICE entries after
                                        // a skipped one are still added.
                                        if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Best Practice (BP)")) {
                                            if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                if (filterName.equals("OBSERVATION")) {
                                                    if (modelFilterDisplayConstant.equals("BESTPRACTICE")) {
                                                        datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                        datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                        datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                                    } else {
                                                        continue;
                                                    }
                                                }
                                            } else {
                                                datasourceList.setDataKey(dataSourceDtoList.getJSONObject(j).getString("DataKey"));
                                                datasourceList.setDataValue(dataSourceDtoList.getJSONObject(j).getString("DataValue"));
                                                datasourceList.setDataConstant(dataSourceDtoList.getJSONObject(j).getString("DataConstant"));
                                            }
                                        }
                                        // Reached only by entries that passed the sub-module rules
                                        // above.
                                        models_dataSourceArr.add(datasourceList);
                                    }
                                }

                                List<LeftSide_DataSourceDtoList_Model> categoryTempModelList = new ArrayList<>();
                                categoryTempModelList.clear();
                                // Rows are gathered in the order the filters appear in the model.
                                itemList = new ArrayList<>();
                                itemList.clear();
                                List<String> INCIDENDTION_STRING = new ArrayList<>();
                                ArrayList<CHKWP_dropDownModel> CHKWP_CHECKLIST = new ArrayList<>();
                                ArrayList<CHKWP_dropDownModel> CHKWP_WORKPERMIT = new ArrayList<>();
                                INCIDENDTION_STRING.clear();
                                CHKWP_CHECKLIST.clear();
                                CHKWP_WORKPERMIT.clear();
                                // "Select" is always the first dropdown option. The dropdown
                                // values collected below are appended after it, and all dropdown
                                // rows share this one list.
                                INCIDENDTION_STRING.add("Select");

                                // Remembers the last heading added, so a filter whose entries
                                // match several times gets only one heading row.
                                String tempString = "";
                                for (int k = 0; k < models.size(); k++) {

                                    // This check does not look at the tile's group name, so text
                                    // and autocomplete rows of every filter appear under every
                                    // tile, as row type 3.
                                    if (models.get(k).getControlType().equals("TEXTBOX") ||
                                            models.get(k).getControlType().equals("AUTOCOMPLETE")) {
                                        itemList.add(new RecyclerViewItem(3, models.get(k).getFilterDisplayName(),
                                                models.get(k).getFilterDisplayName(), false,
                                                Integer.parseInt(models.get(k).getFilterId()),
                                                models.get(k).getDataSource(),
                                                models.get(k).getBindingProperty(),
                                                "",
                                                "",
                                                "",
                                                "",
                                                models.get(k).getControlType(),
                                                "",
                                                0, 0, null));
                                    }


                                    // Only entries from this filter's data source, and in the
                                    // clicked tile's group, become rows for this filter.
                                    String tempDataSource = models.get(k).getDataSource();
                                    for (int i = 0; i < models_dataSourceArr.size(); i++) {

                                        if (Heading.equals(models_dataSourceArr.get(i).getMobileFilterGroupName()) &&
                                                tempDataSource.equals(models_dataSourceArr.get(i).getDataSource())) {

                                            String HeadingText = models.get(k).getFilterDisplayName();

                                            // The first matching entry of a filter adds a type 0
                                            // heading. Later entries with the same display name
                                            // skip it, because tempString already holds that name.
                                            if (!HeadingText.equals(tempString)) {
                                                itemList.add(new RecyclerViewItem(0, models.get(k).getFilterDisplayName(),
                                                        models.get(k).getFilterDisplayName(), false,
                                                        Integer.parseInt(models.get(k).getFilterId()),
                                                        models.get(k).getDataSource(),
                                                        models.get(k).getBindingProperty(),
                                                        "",
                                                        "",
                                                        "",
                                                        "",
                                                        models.get(k).getControlType(),
                                                        "",
                                                        0, 0, null));

                                                tempString = HeadingText; // Get value for next iteration.
                                            }

                                            // A toggle filter adds one type 4 row for each of its
                                            // matching entries.
                                            if (models.get(k).getControlType().equals("TOGGLE_BUTTON")) {
                                                itemList.add(new RecyclerViewItem(4, models.get(k).getFilterDisplayName(),
                                                        models.get(k).getFilterDisplayName(), false,
                                                        Integer.parseInt(models.get(k).getFilterId()),
                                                        models.get(k).getDataSource(),
                                                        models.get(k).getBindingProperty(),
                                                        "",
                                                        "",
                                                        "",
                                                        "",
                                                        models.get(k).getControlType(),
                                                        "",
                                                        0, 0, null));
                                            }
                                            // Copies the entry so the sub-module rules below can
                                            // run again without touching the parsed list.
                                            LeftSide_DataSourceDtoList_Model datasourceList = new LeftSide_DataSourceDtoList_Model();
                                            datasourceList.setFilterDataId(models_dataSourceArr.get(i).getFilterDataId());
                                            datasourceList.setDataSource(models_dataSourceArr.get(i).getDataSource());
                                            String modelFilterDisplayConstant = models_dataSourceArr.get(i).getDataFilterConstant();

                                            // Same SOSR rule as in the parsing loop. filterId,
                                            // filterName and getModuleName are the fields last set
                                            // by that loop.
                                            if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Site Observation and Surveillance Report (SOSR)")) {
                                                if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                    if (filterName.equals("OBSERVATION")) {
                                                        if (modelFilterDisplayConstant.equals("OBSERVATION")) {
                                                            datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                            datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                            datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                        } else {
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                    datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                    datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                }
                                            }

                                            // NC rule, as in the parsing loop: stop at the first
                                            // entry whose constant is not OBSERVATION.
                                            if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Non Conformity (NC)")) {
                                                if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                    if (filterName.equals("OBSERVATION")) {
                                                        if (modelFilterDisplayConstant.equals("OBSERVATION")) {
                                                            datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                            datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                            datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                        } else {
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                    datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                    datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                }
                                            }


                                            // SWN rule, as in the parsing loop: stop at the first
                                            // entry whose constant is not OBSERVATION.
                                            if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Stop Work Notification (SWN)")) {
                                                if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                    if (filterName.equals("OBSERVATION")) {
                                                        if (modelFilterDisplayConstant.equals("OBSERVATION")) {
                                                            datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                            datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                            datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                        } else {
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                    datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                    datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                }
                                            }


                                            // BP rule, as in the parsing loop: skip each
                                            // non-BESTPRACTICE entry and continue with the next.
                                            if (Constants.SEARCH_RESULT_MODEL_DATA_VALUE.equals("Best Practice (BP)")) {
                                                if ((filterId.equals("4") && getModuleName.equals("HSE")) || (filterId.equals("3") && getModuleName.equals("QUALITY"))) {
                                                    if (filterName.equals("OBSERVATION")) {
                                                        if (modelFilterDisplayConstant.equals("BESTPRACTICE")) {
                                                            datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                            datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                            datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                        } else {
                                                            continue;
                                                        }
                                                    }
                                                } else {
                                                    datasourceList.setDataKey(models_dataSourceArr.get(i).getDataKey());
                                                    datasourceList.setDataValue(models_dataSourceArr.get(i).getDataValue());
                                                    datasourceList.setDataConstant(models_dataSourceArr.get(i).getDataConstant());
                                                }
                                            }


                                            // The remaining properties are copied unchanged from
                                            // the parsed entry.
                                            datasourceList.setSequenceOrder(models_dataSourceArr.get(i).getSequenceOrder());
                                            datasourceList.setChecked(models_dataSourceArr.get(i).isChecked());
                                            datasourceList.setMobileFilterGroupName(models_dataSourceArr.get(i).getMobileFilterGroupName());
                                            datasourceList.setControlType(models_dataSourceArr.get(i).getControlType());
                                            datasourceList.setDataBinding(models_dataSourceArr.get(i).getDataBinding());
                                            datasourceList.setHeading(models_dataSourceArr.get(i).getHeading());


                                            if (tempDataSource.equalsIgnoreCase(models_dataSourceArr.get(i).getDataSource())) {
                                                datasourceList.setHeadingView(1);
                                            } else {
                                                datasourceList.setHeadingView(0);
                                            }

                                            Log.d("NewDataFilter:::", models_dataSourceArr.get(i).getDataFilterConstant());


                                            categoryTempModelList.add(datasourceList);

                                            // Single-select dropdown entries feed the option
                                            // lists. CHKWP template entries go to CHKWP_CHECKLIST
                                            // and FUNCTION entries to CHKWP_WORKPERMIT, and each
                                            // one also adds its value to the shared
                                            // INCIDENDTION_STRING list.
                                            if (datasourceList.getControlType().equals("SINGLE_SELECT_DROPDOWN")) {// BINDING FOR CHKWP - FUNCTION
                                                if (datasourceList.getDataBinding().equals("CHKWP_WORKPERMIT_TEMPLATE") || datasourceList.getDataBinding().equals("CHKWP_CHECKLIST_TEMPLATE")) {
                                                    INCIDENDTION_STRING.add(models_dataSourceArr.get(i).getDataValue());

                                                    CHKWP_dropDownModel model = new CHKWP_dropDownModel();
                                                    model.setValue(models_dataSourceArr.get(i).getDataValue());
                                                    model.setKey(models_dataSourceArr.get(i).getDataKey());
                                                    model.setBindingProperty(models_dataSourceArr.get(i).getDataBinding());
                                                    CHKWP_CHECKLIST.add(model);
                                                }
                                                if (datasourceList.getDataBinding().equals("FUNCTION") || datasourceList.getDataBinding().equals("FUNCTION")) {
                                                    INCIDENDTION_STRING.add(models_dataSourceArr.get(i).getDataValue());

                                                    CHKWP_dropDownModel model = new CHKWP_dropDownModel();
                                                    model.setValue(models_dataSourceArr.get(i).getDataValue());
                                                    model.setKey(models_dataSourceArr.get(i).getDataKey());
                                                    model.setBindingProperty(models_dataSourceArr.get(i).getDataBinding());
                                                    CHKWP_WORKPERMIT.add(model);
                                                }


                                            }


                                            // Each multi-select checkbox entry becomes one type 1
                                            // row carrying its key, value, constants and binding,
                                            // and the group label "Group 1".
                                            if (datasourceList.getControlType().equals("MULTI_SELECT_CHECKBOX")) {
                                                itemList.add(new RecyclerViewItem(1, models_dataSourceArr.get(i).getDataValue(), "Group 1",
                                                        false,
                                                        models_dataSourceArr.get(i).getFilterDataId(),
                                                        models_dataSourceArr.get(i).getDataSource(),
                                                        models_dataSourceArr.get(i).getDataBinding(),
                                                        models_dataSourceArr.get(i).getDataKey(),
                                                        models_dataSourceArr.get(i).getDataValue(),
                                                        models_dataSourceArr.get(i).getDataConstant(),
                                                        models_dataSourceArr.get(i).getDataFilterConstant(),
                                                        models_dataSourceArr.get(i).getControlType(),
                                                        models_dataSourceArr.get(i).getMobileFilterGroupName(),
                                                        models_dataSourceArr.get(i).getSequenceOrder(),
                                                        models_dataSourceArr.get(i).getHeadingView(), null));
                                            }
                                            // Each single-select checkbox entry becomes one type 2
                                            // row, labelled with its filter's display heading.
                                            if (datasourceList.getControlType().equals("SINGLE_SELECT_CHECKBOX")) {
                                                itemList.add(new RecyclerViewItem(2, models_dataSourceArr.get(i).getDataValue(), models_dataSourceArr.get(i).getHeading(),
                                                        false,
                                                        models_dataSourceArr.get(i).getFilterDataId(),
                                                        models_dataSourceArr.get(i).getDataSource(),
                                                        models_dataSourceArr.get(i).getDataBinding(),
                                                        models_dataSourceArr.get(i).getDataKey(),
                                                        models_dataSourceArr.get(i).getDataValue(),
                                                        models_dataSourceArr.get(i).getDataConstant(),
                                                        models_dataSourceArr.get(i).getDataFilterConstant(),
                                                        models_dataSourceArr.get(i).getControlType(),
                                                        models_dataSourceArr.get(i).getMobileFilterGroupName(),
                                                        models_dataSourceArr.get(i).getSequenceOrder(),
                                                        models_dataSourceArr.get(i).getHeadingView(), null));
                                            }
                                        }
                                    }

                                    // An INCIDENT single-select dropdown gets a type 0 heading
                                    // row, which is not tied to matching entries.
                                    if (models.get(k).getControlType().equals("SINGLE_SELECT_DROPDOWN") && models.get(k).getFilterName().equals("INCIDENT")) {
                                        itemList.add(new RecyclerViewItem(0, models.get(k).getFilterDisplayName(),
                                                models.get(k).getFilterDisplayName(), false,
                                                Integer.parseInt(models.get(k).getFilterId()),
                                                models.get(k).getDataSource(),
                                                models.get(k).getBindingProperty(),
                                                "",
                                                "",
                                                "",
                                                "",
                                                models.get(k).getControlType(),
                                                "",
                                                0, 0, null));
                                    }

                                    // CHECKLIST and INCIDENT multi-select dropdowns also get a
                                    // type 0 heading row.
                                    if (models.get(k).getControlType().equals("MULTI_SELECT_DROPDOWN") && (models.get(k).getFilterName().equals("CHECKLIST") ||
                                            models.get(k).getFilterName().equals("INCIDENT"))) {
                                        itemList.add(new RecyclerViewItem(0, models.get(k).getFilterDisplayName(),
                                                models.get(k).getFilterDisplayName(), false,
                                                Integer.parseInt(models.get(k).getFilterId()),
                                                models.get(k).getDataSource(),
                                                models.get(k).getBindingProperty(),
                                                "",
                                                "",
                                                "",
                                                "",
                                                models.get(k).getControlType(),
                                                "",
                                                0, 0, null));
                                    }

                                    // WORKPERMIT and CHECKLIST single-select dropdowns become type
                                    // 6 rows, and all other single-select dropdowns become type 5.
                                    // Both carry the shared option list.
                                    if (models.get(k).getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                        if (models.get(k).getFilterName().equals("WORKPERMIT") || models.get(k).getFilterName().equals("CHECKLIST")) {
                                            itemList.add(new RecyclerViewItem(6, models.get(k).getFilterDisplayName(),
                                                    models.get(k).getFilterDisplayName(), false,
                                                    Integer.parseInt(models.get(k).getFilterId()),
                                                    models.get(k).getDataSource(),
                                                    models.get(k).getBindingProperty(),
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    models.get(k).getControlType(),
                                                    "",
                                                    0, 0, INCIDENDTION_STRING));
                                        } else {
                                            itemList.add(new RecyclerViewItem(5, models.get(k).getFilterDisplayName(),
                                                    models.get(k).getFilterDisplayName(), false,
                                                    Integer.parseInt(models.get(k).getFilterId()),
                                                    models.get(k).getDataSource(),
                                                    models.get(k).getBindingProperty(),
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    models.get(k).getControlType(),
                                                    "",
                                                    0, 0, INCIDENDTION_STRING));
                                        }
                                    }


                                    // An INCIDENT multi-select dropdown becomes a type 6 row, and
                                    // other multi-select dropdowns become type 5 rows.
                                    if (models.get(k).getControlType().equals("MULTI_SELECT_DROPDOWN")) {
                                        if (models.get(k).getFilterName().equals("INCIDENT")) {
                                            itemList.add(new RecyclerViewItem(6, models.get(k).getFilterDisplayName(),
                                                    models.get(k).getFilterDisplayName(), false,
                                                    Integer.parseInt(models.get(k).getFilterId()),
                                                    models.get(k).getDataSource(),
                                                    models.get(k).getBindingProperty(),
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    models.get(k).getControlType(),
                                                    "",
                                                    0, 0,
                                                    INCIDENDTION_STRING));
                                        } else {
                                            itemList.add(new RecyclerViewItem(5, models.get(k).getFilterDisplayName(),
                                                    models.get(k).getFilterDisplayName(), false,
                                                    Integer.parseInt(models.get(k).getFilterId()),
                                                    models.get(k).getDataSource(),
                                                    models.get(k).getBindingProperty(),
                                                    "",
                                                    "",
                                                    "",
                                                    "",
                                                    models.get(k).getControlType(),
                                                    "",
                                                    0, 0,
                                                    INCIDENDTION_STRING));
                                        }
                                    }

                                }

                                // A new layout manager is created for each rebuilt list.
                                rv_risidedynamic.setLayoutManager(new LinearLayoutManager(getContext()));// set the layout;

                                // The adapter receives the current selection state, so a rebuilt
                                // list can show earlier picks. This fragment receives both the row
                                // clicks and the location and CHKWP dropdown clicks.
                                recyclerViewAdapter = new RecyclerViewAdapter(getContext(), itemList, Update_SubModule_SearchFilter.this,
                                        selectedItem,
                                        selectedRadioButton, checkboxSelectedDataBinding, radioSelectDataBinding, INCIDENDTION_STRING, Update_SubModule_SearchFilter.this, selectedProjectSpecificAllLocationList, CHKWP_CHECKLIST, CHKWP_WORKPERMIT);
                                rv_risidedynamic.setAdapter(recyclerViewAdapter);


                            } catch (JSONException e) {
                                // A malformed stored model ends in an unchecked exception here,
                                // not in a message to the user.
                                throw new RuntimeException(e);
                            }
                        }
                    });
                    // The label is centred in its tile and inset from the left by a dimension
                    // resource.
                    p1.addRule(RelativeLayout.CENTER_IN_PARENT);
                    ScopeDefination.setTextSize(14);
                    ScopeDefination.setTextColor(Color.parseColor("#FF313845"));

                    p1.leftMargin = (int) getResources().getDimension(R.dimen.textview_small_label_size1);
                    ScopeDefination.setLayoutParams(p1);
                    p.setMargins(0, 0, 0, 0);

                    p1.addRule(RelativeLayout.CENTER_IN_PARENT);
                    ScopeDefination.setLayoutParams(p1);
                    // The label is added to its tile and then the tile to the column, so tile
                    // order follows HeadingTiles.
                    relativeLayout[i].addView(ScopeDefination);
                    lin_dynamicOption.addView(relativeLayout[i]);

                    // divider line below each tile
                    View view_one = new View(getContext());
                    // A divider one scaled dp high follows each tile.
                    view_one.setBackgroundColor(getResources().getColor(R.color.view_line));
                    int size = (int) getResources().getDimension(R.dimen._1sdp);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, size);
                    view_one.setLayoutParams(params);
                    lin_dynamicOption.addView(view_one);
                }
            }
        }
    }

    /**
     * Reads the caller's selections and lists from the arguments, then starts the filter request.
     * getLeftSideFilterData hides the loader shown here when the response arrives. With no
     * arguments, nothing is read and no request is made.
     */
    private void getDataFromBundle() {
        spcl_universalFunctions.showSpaceLoader(getContext());
        Bundle args = getArguments();
        if (args != null) {
            // These empty lists are replaced at once by getSerializable, which gives null for a
            // missing key.
            listRegionData = new ArrayList<>();
            listProjectData = new ArrayList<>();
            listVerticalData = new ArrayList<>();
            listFunctionData = new ArrayList<>();
            filterFieldToList_models_array = new ArrayList<>();

            listRegionData = (ArrayList<RegionDetail>) args.getSerializable("regionDetails");
            listProjectData = (ArrayList<Issue_Search_Model_Project>) args.getSerializable("projectList");
            listVerticalData = (ArrayList<Issue_Search_Model_Project>) args.getSerializable("verticalList");
            listFunctionData = (ArrayList<Issue_Search_Model_Project>) args.getSerializable("functionlist");


            // A provisional value; getLeftSideFilterData replaces it with the binding from the
            // response.
            BINDING_PROPERTY = args.getString("BINDING_PROPERTY");
            JSONOBJECT_LEFTSIDEBARMODEL = "";

            moduleName =  args.getString("MODULENAME");
            SubModuleName = args.getString("SUBMODULENAME");
            departmentId = args.getString("departmentId");

            TAB_SELECT_SUBMODULENAME = args.getString("TAB_SELECT_SUBMODULENAME");
            dataKeyValue = args.getString("dataValue");


            // Used only by the status panel's adapter.
            statusDigest_List = (ArrayList<Tab_Module_List>) args.getSerializable("statusDigestList");

            //To Get the value from the Bundle
            dataFilterName = getArguments().getString("dataFilterName");

            getSelectedRegion = getArguments().getString("regionId");
            getSelectedFunctionID = getArguments().getString("function");
            getSelectedProject = getArguments().getString("projectId");
            getSelectedVertical = getArguments().getString("Vertical");
            strInspectionStartDate = getArguments().getString("startdate");
            strInspectionEndDate = getArguments().getString("enddate");
            raisedByID = getArguments().getString("raisedBy");
            actionByID = getArguments().getString("actionBy");



            filterFieldToList_models_array.clear();

            // These lists are passed through to gotoApply without changes here. The tab list is
            // cleared and refilled by getLeftSideFilterData.
            commonSearchSubModuleModel_array = (ArrayList<CommonSearchSubModuleModel>) args.getSerializable("commonSearchSubModuleModel_array");
            commonSearchTABModuleModels_array = (ArrayList<CommonSearchTabModel_SubTab>) args.getSerializable("commonSearchTABModuleModels_array");

            leftSide_dataSourceDtoList_modelArrayList = (ArrayList<LeftSide_DataSourceDtoList_Model>) args.getSerializable("leftSide_dataSourceDtoList_modelArrayList");
            // Runs last, so every argument field is set before the response can arrive.
            call_Filter();
        }
    }

    private void call_Filter() {
        // With no connection, the user gets a message and no request is made.
        if (Connectivity.isConnected(getActivity())) {
            new CommonSearch_Async();
            // The response comes back to this fragment through getLeftSideFilterData.
            CommonSearch_Async.GetLeftSideFilter_data(getContext(), moduleName, SubModuleName, Update_SubModule_SearchFilter.this);
        } else {
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getContext(), "Please check internet connection.");
        }
    }

    @Override
    public void getLeftSideFilterData(JSONObject jsonObject) {
        // The loader is hidden before parsing starts, so it also goes away when parsing throws.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        JSONObject jsonObject_main = null;
        JSONArray jsonArray_filterFieldDtoList = null;
        JSONArray jsonArray_DataSourceDtoList = null;
        JSONObject jsonObject_CommonSearchTabModel = null;
        JSONObject jsonObject_TabControls = null;
        int i;
        try {
            // Expects Data.CommonSearchTabModel.TabControls with BindingProperty and
            // DataSourceDtoList, and Data.LeftSideBarModel with filterFieldDtoList. A missing key
            // throws JSONException, which is rethrown below.
            jsonObject_main = jsonObject.getJSONObject("Data");
            jsonObject_CommonSearchTabModel = jsonObject_main.getJSONObject("CommonSearchTabModel");

            JSONOBJECT_LEFTSIDEBARMODEL = "";

            filterFieldToList_models_array.clear();

            jsonObject_TabControls =  jsonObject_CommonSearchTabModel.getJSONObject("TabControls");
            // The tab's binding property replaces the one from the arguments and is later sent as
            // BINDING_PROPERTY.
            BINDING_PROPERTY = jsonObject_TabControls.getString("BindingProperty");

            // Stored as text so each tile click can parse the same model again.
            JSONOBJECT_LEFTSIDEBARMODEL = (jsonObject_main.getJSONObject("LeftSideBarModel").toString());
            jsonArray_filterFieldDtoList = jsonObject_main.getJSONObject("LeftSideBarModel").getJSONArray("filterFieldDtoList");

            // Builds one filter definition per entry. getDynamicSubType later reads their group
            // names to make the tiles.
            for (i = 0; i < jsonArray_filterFieldDtoList.length(); i++) {
                FilterFieldToList_Model filterFieldToList_model = new FilterFieldToList_Model();

                filterFieldToList_model.setFilterId(jsonArray_filterFieldDtoList.getJSONObject(i).getString("FilterId"));
                filterFieldToList_model.setModuleName(jsonArray_filterFieldDtoList.getJSONObject(i).getString("ModuleName"));
                filterFieldToList_model.setFilterName(jsonArray_filterFieldDtoList.getJSONObject(i).getString("FilterName"));
                filterFieldToList_model.setFilterGroupName(jsonArray_filterFieldDtoList.getJSONObject(i).getString("FilterGroupName"));
                filterFieldToList_model.setFilterNameConstant(jsonArray_filterFieldDtoList.getJSONObject(i).getString("FilterNameConstant"));
                filterFieldToList_model.setFilterDisplayName(jsonArray_filterFieldDtoList.getJSONObject(i).getString("FilterDisplayName"));
                filterFieldToList_model.setFilterType(jsonArray_filterFieldDtoList.getJSONObject(i).getString("FilterType"));
                filterFieldToList_model.setControlType(jsonArray_filterFieldDtoList.getJSONObject(i).getString("ControlType"));
                filterFieldToList_model.setDataSource(jsonArray_filterFieldDtoList.getJSONObject(i).getString("DataSource"));
                filterFieldToList_model.setBindingProperty(jsonArray_filterFieldDtoList.getJSONObject(i).getString("BindingProperty"));
                // A non-numeric SequenceOrder throws NumberFormatException, which the
                // JSONException handler below does not catch.
                filterFieldToList_model.setSequenceOrder(Integer.parseInt(jsonArray_filterFieldDtoList.getJSONObject(i).getString("SequenceOrder")));
                filterFieldToList_model.setIsSelected(jsonArray_filterFieldDtoList.getJSONObject(i).getString("IsSelected"));

                filterFieldToList_models_array.add(filterFieldToList_model);
            }


            jsonArray_DataSourceDtoList = jsonObject_TabControls.getJSONArray("DataSourceDtoList");
            // Cleared before refilling, so a second response does not append duplicates.
            commonSearchTABModuleModels_array.clear();

            for (i = 0; i < jsonArray_DataSourceDtoList.length(); i++) {
                CommonSearchTabModel_SubTab commonSearchTabModel_subTab = new CommonSearchTabModel_SubTab();
                commonSearchTabModel_subTab.setFilterDataId(Integer.parseInt(jsonArray_DataSourceDtoList.getJSONObject(i).getString("FilterDataId")));
                commonSearchTabModel_subTab.setDataSource(jsonArray_DataSourceDtoList.getJSONObject(i).getString("DataSource"));
                commonSearchTabModel_subTab.setDataKey(jsonArray_DataSourceDtoList.getJSONObject(i).getString("DataKey"));
                commonSearchTabModel_subTab.setDataValue(jsonArray_DataSourceDtoList.getJSONObject(i).getString("DataValue"));
                commonSearchTabModel_subTab.setDataConstant(jsonArray_DataSourceDtoList.getJSONObject(i).getString("DataConstant"));
                commonSearchTabModel_subTab.setDataFilterConstant(jsonArray_DataSourceDtoList.getJSONObject(i).getString("DataFilterConstant"));
                commonSearchTabModel_subTab.setSequenceOrder(Integer.parseInt(jsonArray_DataSourceDtoList.getJSONObject(i).getString("SequenceOrder")));
                commonSearchTabModel_subTab.setChecked(Boolean.parseBoolean(jsonArray_DataSourceDtoList.getJSONObject(i).getString("IsChecked")));

                commonSearchTABModuleModels_array.add(commonSearchTabModel_subTab);
            }

            // Runs last, because the tiles need the filter list above to be complete.
            getDynamicSubType(view);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onError(String msg) {
        // Shows the error text as a toast.
        GlobalToast toast = new GlobalToast();
        toast.showToastMessage(getContext(), msg);
    }





    /**
     * Resets every selection and panel but keeps the dialog open. The close button in applyTheme
     * clears most of the same state and then dismisses.
     */
    private void clear_filter() {
        isSubModuleFilter = false;
        function_search.getText().clear();
        project_search.getText().clear();
        region_search.getText().clear();
        vertical_search.getText().clear();
        action_by_setName.getText().clear();
        raised_by_setName.getText().clear();
        raisedByID = "";
        actionByID = "";
        // The location key becomes "", not null, so after a reset an empty location is sent.
        INCIDENT_LOCATION = "";

        isIssueSelfAssigned = true;
        initial_request = false;
        IssueStatusVal = "";
        textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
        textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
        strInspectionStartDate = "";
        strInspectionEndDate = "";
        // New formatter and calendars, so the pickers reopen on today's date.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        // todayDate is recomputed, so the date checks use the current day even when the dialog has
        // stayed open past midnight.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try {
            // The end bound goes back to today, so the next start-date check compares against
            // today.
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Access keys are emptied here. The setChecked(true) call further down runs the switch
        // listener only if the switch was off, and that listener then sets them back to the
        // current user.
        DataKeyDMS_Access = "";
        BindingPropertyAccess = "";


        // Clears the check flags in the caller's lists, so reopened panels show nothing selected.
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
        selectedItem = new ArrayList<>();
        selectedRadioButton = "";
        checkboxSelectedDataBinding = "";
        radioSelectDataBinding = "";

        // Ends as null, so the project panel and location lookups skip their bracket parsing after
        // a reset.
        getSelectedProject = null;


        // All fixed headers go back to the unselected shade.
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


        if (relativeLayout != null) {

            // The dynamic tiles exist only when neither special group is present.
            if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {

                for (int i = 0; i < HeadingTiles.size(); i++) {
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                }
            }
        }

        // clearCheck runs each group's change listener with id -1, which matches no case, so only
        // the binding names are rewritten.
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
        // setChecked runs the change listener only when the state actually changes.
        switchAccess.setChecked(true);


        // Hides every right-hand panel, leaving only the headers.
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

        // Removes the keyword chips and empties the list, so setKeywords finds nothing at the next
        // apply and both keyword strings come out null.
        flowLayout.removeAllViews();
        model_Keyward.clear();



    }

    /**
     * Wires every fixed header the same way: set isSubModuleFilter, clear the four search boxes,
     * mark the clicked header with shade_One and the rest with shade_Four, reset the tiles, and
     * show only the matching panel.
     */
    private void onClickItems(){
        rel_action_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action-by click: shows its panel and requests the user list. ActionByClick is
                // set just before the request so that setUserList fills action_expandede_View.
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

                // The guard skips the loop when tiles were not built, because relativeLayout then
                // holds nulls.
                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                for (int i =0;i<HeadingTiles.size();i++){
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                }
            }
                ActionByClick=true;
                // The empty argument is passed as is, and the result comes back through
                // onGetAllDMS_user.
                new GetAllDMSUser().getAllDMSUserList(getContext(),"",Update_SubModule_SearchFilter.this);
                action_expandede_View.setVisibility(View.VISIBLE);
            }
        });
        rec_raised_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raised-by click: same as action-by, except ActionByClick is false, so
                // setUserList fills raised_expandede_View.
                isSubModuleFilter=true;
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

                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                for (int i =0;i<HeadingTiles.size();i++){
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                }
            }
                // Cleared before the request, so the response goes to the raised-by list.
                ActionByClick=false;
                new GetAllDMSUser().getAllDMSUserList(getContext(),"",Update_SubModule_SearchFilter.this);
                action_expandede_View.setVisibility(View.VISIBLE);
            }
        });

        rel_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Function click: shows the function panel and builds a new adapter over
                // listFunctionData.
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


                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                for (int i =0;i<HeadingTiles.size();i++){
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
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



                System.out.println("listFunctionData::::"+listFunctionData.size());

                // The "function" type string matches the branch in getFunction that stores
                // getSelectedFunctionID.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listFunctionData, Update_SubModule_SearchFilter.this,Update_SubModule_SearchFilter.this, "function", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_function.setLayoutManager(mLayoutManager);
                rec_function.setAdapter(genericRegionListAdapter);
            }
        });

        rel_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Project click: loads projects for the selected regions from the local database,
                // clears every flag, marks the projects already selected, and shows the list.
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


                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                for (int i =0;i<HeadingTiles.size();i++){
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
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



                System.out.println("REGION_ID: "+getSelectedRegion);
                // Cleared before the database query replaces it, so a later getProList call
                // appends to fresh data.
                projectListss.clear();

                // selected region ids come as a bracketed, comma-separated list
                if (getSelectedRegion!=null &&getSelectedRegion.length()>0&& !getSelectedRegion.isEmpty()&&!getSelectedRegion.equals("[]")&& !getSelectedRegion.equals("")){
                    // Removes the brackets and trims each id: "[3, 7]" gives "3" and "7".
                    String tempArray[]=getSelectedRegion.substring(1,getSelectedRegion.length()-1).split(",");
                    for (int i =0;i<tempArray.length;i++){
                        tempArray[i]=tempArray[i].trim();
                    }

                    if (tempArray.length>0){
                        for (int i =0;i<tempArray.length;i++){
                            // An entry of exactly 9999999, when it is the only entry, loads every
                            // project with getAllProjectDetails. Every other case passes the
                            // trimmed ids to getAllProjectDetails_withArray. The loop runs the
                            // same query once per entry, and the last result stands.
                            if (tempArray[i].contains("9999999")){
                                if (tempArray.length==1&& tempArray[i].equals("9999999")){
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                                }
                                else {
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(tempArray);
                                }
                            }
                            else {
                                projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(tempArray);
                            }
                        }
                    }
                    else {
                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(tempArray);
                    }
                    // Every project starts unselected before the saved ids are marked below.
                    for (int i=0;i<projectListss.size();i++) {
                        projectListss.get(i).setProjectSelected(false);
                    }
                }else{
                    // With no region chosen, every project is listed.
                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                    for (int i=0;i<projectListss.size();i++) {
                        projectListss.get(i).setProjectSelected(false);
                    }
                }


                if (projectListss.size() > 0 && projectListss.get(0).getProjectName().contains("Not Applicable")) {
                }
                // projectList refers to the same object as projectListss, so marking through
                // either name changes the same rows.
                ArrayList<ProjectDetail> projectList = projectListss;
                if (getSelectedProject!=null){
                    // The ids are not trimmed here, so they match only text without spaces after
                    // the commas, such as the "[12,15]" that getFunction builds.
                    String workFlow_ProjectList = getSelectedProject.substring(1, getSelectedProject.length() - 1);
                    String array[] = workFlow_ProjectList.split(",");
                    if (projectList.size() > 0) {
                        for (int i = 0; i < projectList.size(); i++) {
                            for (int j = 0; j < array.length; j++) {

                                Log.d("SELECTED", array[j]);

                                if (projectList.get(i).getProjectID().trim().equalsIgnoreCase(array[j])) {
                                    projectListss.get(i).setProjectSelected(true);
                                }
                            }

                        }

                    }

                }

                        // The "project" type string routes picks to the project branch of
                        // getFunction.
                        genericProjectListAdapter = new GenericProjectSearch_ActionAdapter(getContext(), projectListss, Update_SubModule_SearchFilter.this::onRecyclerItemClicked, Update_SubModule_SearchFilter.this, "project", true);
                        mLayoutManager = new LinearLayoutManager(getContext());
                        rec_project.setLayoutManager(mLayoutManager);
                        rec_project.setAdapter(genericProjectListAdapter);
                        genericProjectListAdapter.notifyDataSetChanged();

            }
        });
        rel_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Region click: loads regions for the selected verticals, clears every flag, marks
                // the regions already selected, and shows the list.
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


                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                    for (int i =0;i<HeadingTiles.size();i++){
                        relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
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



                // Cleared before being replaced by the query below.
                listRegionData.clear();
                if (getSelectedVertical!=null &&getSelectedVertical.length()>0&& !getSelectedVertical.isEmpty()&&!getSelectedVertical.equals("[]")&& !getSelectedVertical.equals("")){
                    // Parses the vertical ids the same way the project panel parses region ids:
                    // "[2, 5]" gives "2" and "5".
                    String tempArray[]=getSelectedVertical.substring(1,getSelectedVertical.length()-1).split(",");
                    for (int i =0;i<tempArray.length;i++){
                        tempArray[i]=tempArray[i].trim();
                    }

                    if (tempArray.length>0){
                        for (int i =0;i<tempArray.length;i++){
                            // Every branch here calls getAllRegionDetails_withArray with the same
                            // trimmed ids.
                            if (tempArray[i].contains("9999999")){
                                if (tempArray.length==1&& tempArray[i].equals("9999999")){
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(tempArray);
                                }
                                else {
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(tempArray);
                                }
                            }
                            else {
                                listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(tempArray);
                            }
                        }
                    }
                    else {
                        listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(tempArray);
                    }
                    for (int i=0;i<listRegionData.size();i++) {
                        listRegionData.get(i).setRegionSelected(false);
                    }
                }
                else {
                    // With no vertical chosen, regions come from getAllRegionDetailsCommonSearch.
                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetailsCommonSearch();
                    for (int i=0;i<listRegionData.size();i++) {
                        listRegionData.get(i).setRegionSelected(false);
                    }
                }

                ArrayList<RegionDetail> projectList = listRegionData;
                // Regions whose id matches a saved id are marked selected. The saved text is split
                // on commas without trimming, as in the project panel.
                if (getSelectedRegion!=null &&!getSelectedRegion.equals("[]")&&getSelectedRegion.length()>0) {


                    String workFlow_ProjectList = getSelectedRegion.substring(1, getSelectedRegion.length() - 1);
                    String array[] = workFlow_ProjectList.split(",");

                    if (projectList.size() > 0) {
                         for (int i = 0; i < projectList.size(); i++) {
                             for (int j = 0; j < array.length; j++) {

                                 Log.d("SELECTED", array[j]);

                                 if (projectList.get(i).getRegionID().trim().equalsIgnoreCase(array[j])) {
                                     listRegionData.get(i).setRegionSelected(true);
                                 }
                             }

                        }

                    }
                }

                // The "region" type string routes picks to the region branch of getFunction.
                genericRegionSearch_actionAdapter = new GenericRegionSearch_ActionAdapter(getContext(), listRegionData, Update_SubModule_SearchFilter.this,Update_SubModule_SearchFilter.this, "region", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionSearch_actionAdapter);
            }
        });


        rel_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Vertical click: shows the vertical list built from listVerticalData.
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


                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                for (int i =0;i<HeadingTiles.size();i++){
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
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


                // listRegionData is emptied here; the next region click queries it again for the
                // current verticals.
                listRegionData.clear();
                // The "vertical" type string routes picks to the vertical branch of getFunction.
                genericFunctionSearch_actionAdapter = new GenericFunctionSearch_ActionAdapter(getContext(), listVerticalData, Update_SubModule_SearchFilter.this,Update_SubModule_SearchFilter.this, "vertical", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(genericFunctionSearch_actionAdapter);
            }
        });


        rel_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start-date click: shows only the start-date panel. The picker opens from the
                // label inside that panel.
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


                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                for (int i =0;i<HeadingTiles.size();i++){
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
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
            public void onClick(View v) {
                // End-date click: shows only the end-date panel.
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


                if (relativeLayout!=null && !HeadingTiles.contains("Meeting") &&  !HeadingTiles.contains("Document Properties")){
                for (int i =0;i<HeadingTiles.size();i++){
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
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

        rel_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Meeting click: shows the fixed meeting panel, whose listeners meetingDataFilter
                // wired.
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
        rel_doc_prop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Document-properties click: shows the fixed document panel with its level,
                // status, access and keyword controls.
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

       txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets all state and keeps the dialog open.
                clear_filter();



            }
        });

        rel_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status click: shows the document panel together with the status digest list
                // built from the statusDigest_List argument.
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
                rel_end_date.setBackgroundColor(Color.parseColor(shade_Four));
                rel_status.setBackgroundColor(Color.parseColor(shade_One));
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

                lin_stat_digest.setVisibility(View.VISIBLE);
                // A new adapter is built on every click, with this fragment as its listener.
                Status_Adapter status_adapter = new Status_Adapter(getContext(), statusDigest_List,Update_SubModule_SearchFilter.this);
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
                rv_stat_digest.setLayoutManager(linearLayoutManager);
                rv_stat_digest.setAdapter(status_adapter);
            }
        });

        rel_apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initial_request true only dismisses the dialog; otherwise the full apply runs.
                if (initial_request){
                    gotoRequest();
                }
                else{
                    gotoApply();
                }


            }
        });

        textView_Inspection_Start_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the day held by the start calendar, which the start listener
                // updates after every pick.
                new DatePickerDialog(getContext(), inspectionStartDate, inspectionStartDateCalendar
                        .get(Calendar.YEAR), inspectionStartDateCalendar.get(Calendar.MONTH),
                        inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        textView_Inspection_End_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the day held by the end calendar.
                new DatePickerDialog(getContext(), inspectionEndDate, inspectionEndDateCalendar
                        .get(Calendar.YEAR), inspectionEndDateCalendar.get(Calendar.MONTH),
                        inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        textView_Keyword_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before the dialog opens.
                Document_Properties_Fragment.hideKeyboard(Update_SubModule_SearchFilter.this);
                Key_Word_Dialog key_word_dialog = new Key_Word_Dialog();
                Bundle bundle = new Bundle();
                // Passes the current picks, so the keyword dialog opens with them selected.
                bundle.putSerializable("Data", model_Keyward);
                bundle.putBoolean("isAdd", true);
                bundle.putBoolean("isRevoke", true);
                bundle.putBoolean("isFrom", true);
                bundle.putBoolean("isFromSearch", false);
                // Registers this fragment for the dialog's result, which arrives through
                // keyWordList.
                key_word_dialog.onSelectKeyword(Update_SubModule_SearchFilter.this);
                key_word_dialog.setArguments(bundle);
                key_word_dialog.show(getChildFragmentManager(), "");
            }
        });
    }

    private void setTag(String tagName, boolean custom) {
        // Inflates one chip into flowLayout for a keyword title. The custom flag picks which blue
        // drawable the chip uses.
        String[] searchContent = tagName.split(",");
        TextView tag = (TextView) LayoutInflater.from(getActivity()).
                inflate(R.layout.single_text_view, flowLayout, false);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Margins are in raw pixels, so chip spacing varies with screen density.
        layoutParams.setMargins(8, 14, 14, 14);
        if (custom) {
            tag.setBackgroundResource(R.drawable.squre_box_blue);
        } else {
            tag.setBackgroundResource(R.drawable.squre_box_blue_custome);
        }
        tag.setPadding(5, 5, 5, 5);
        tag.setText(tagName);
        tag.setLayoutParams(layoutParams);
        // An empty title makes no chip.
        if (TextUtils.isEmpty(tagName)) {
        } else {
            flowLayout.addView(tag, layoutParams);
        }
    }

    public void gotoApply() {
        // Runs first, so the keyword strings sent below reflect the current chips.
        setKeywords();
        Log.d("subModuleFilterClick",String.valueOf(subModuleFilterApplyClick));
        stringDMSFileName = editTextDMSFileName.getText().toString();
        stringDMSDocNo = editTextDMSDocNo.getText().toString();

        // Each DMS binding name is set only when its text is not empty.
        if (!stringDMSFileName.isEmpty() && stringDMSFileName != null) {
            BindingPropertyDMSFileName = "DMS_FILE_NAME";
        }
        if (!stringDMSDocNo.isEmpty() && stringDMSDocNo != null) {
            BindingPropertyDMSDocNo = "DMS_DOCUMENT_NO";
        }
        if (!stringDMSKeywords.isEmpty() && stringDMSKeywords != null) {
            BindingPropertyDMSKeywords = "DMS_KEYWORD";
        }

        // Keys mirror those that getDataFromBundle reads, so the search result screen gets the
        // same selection fields this dialog started from, updated by the user's picks.
        Bundle args = new Bundle();
        args.putString("regionId", getSelectedRegion);
        args.putString("function", getSelectedFunctionID);
        args.putString("projectId", getSelectedProject);
        args.putString("Vertical", getSelectedVertical);
        args.putString("startdate", strInspectionStartDate);
        args.putString("enddate", strInspectionEndDate);
        args.putString("raisedBy", raisedByID);
        args.putString("actionBy", actionByID);
        args.putString("dataBinding", DataBinding);
        args.putString("dataValue", dataKeyValue);
        args.putString("BINDING_PROPERTY", BINDING_PROPERTY);
        args.putString("DMSCustomKeywords", DMS_CUSTOM_KEYWORDS);
        args.putString("DMSMasterKeywords", DMS_MASTER_KEYWORDS);
        args.putString("INCIDENT_LOCATION_DATABINDING",INCIDENT_LOCATION_DATABINDING);
        args.putString("INCIDENT_LOCATION",INCIDENT_LOCATION);
        args.putString("CHKWP_WORKPERMIT_TEMPLATE_DATABINDING",CHKWP_WORKPERMIT_TEMPLATE_DATABINDING);
        args.putString("CHKWP_WORKPERMIT_TEMPLATE",CHKWP_WORKPERMIT_TEMPLATE);
        args.putString("CHKWP_CHECKLIST_TEMPLATE_BINDING",CHKWP_CHECKLIST_TEMPLATE_BINDING);
        args.putString("CHKWP_CHECKLIST_TEMPLATE",CHKWP_CHECKLIST_TEMPLATE);
        args.putString("BindingProperty_meeting", BindingProperty_meeting);
        args.putString("DataKeyMeeting", DataKeyMeeting);
        args.putString("BindingPropertyCategory_meeting", BindingPropertyCategory_meeting);
        args.putString("DataKeyMeetingCategory", DataKeyMeetingCategory);
        args.putString("BindingPropertyCheckBox_meeting", BindingPropertyCheckBox_meeting);
        // ArrayList.toString gives text like "[809, 811]", or "[]" when no box is checked.
        args.putString("meetingCheckbox_selected", meetingCheckbox_selected.toString());

        // dataFilterName comes from the arguments and must not be null here.
        args.putString("dataFilterName",dataFilterName.toString());
        // The level and status keys are sent only after their radio group has been touched at
        // least once.
        if (BindingProperty_DOCUMENT_LEVEL!=null){
            args.putString("BindingProperty_DOCUMENT_LEVEL",BindingProperty_DOCUMENT_LEVEL.toString());
            args.putString("DataKeyDMS_Doc_Level",DataKeyDMS_Doc_Level.toString());
        }
        if (BindingProperty_DOCUMENT_STATUS!=null){
            args.putString("BindingProperty_DOCUMENT_STATUS",BindingProperty_DOCUMENT_STATUS.toString());
            args.putString("DataKeyDMS_Doc_Status",DataKeyDMS_Doc_Status.toString());
        }

        // BindingPropertyAccess starts as "", so this block always runs; the key is written only
        // when DataKeyDMS_Access is not null.
        if (BindingPropertyAccess!=null){
            if (BindingPropertyAccess!=null)
                args.putString("BindingPropertyAccess", BindingPropertyAccess.toString());
            if (DataKeyDMS_Access!=null)
                args.putString("DataKeyDMS_Access", DataKeyDMS_Access.toString());
        }

        // These fields start as "", so their keys are always written, empty when no text was
        // entered.
        if (BindingPropertyDMSFileName!=null){
            args.putString("BindingPropertyDMSFileName", BindingPropertyDMSFileName.toString());
            args.putString("stringDMSFileName",stringDMSFileName.toString());
        }
        if (BindingPropertyDMSDocNo!=null){
            args.putString("BindingPropertyDMSDocNo", BindingPropertyDMSDocNo.toString());
            args.putString("stringDMSDocNo",stringDMSDocNo.toString());
        }
        if (BindingPropertyDMSKeywords!=null){
            args.putString("BindingPropertyDMSKeywords", BindingPropertyDMSKeywords.toString());
            args.putString("stringDMSKeywords",stringDMSKeywords.toString());
        }
        String getSelectedArrayListValue = selectedItem.toString();

        String delimiter = ",";
        //remove comma with space and add only Comma(,)
        String s1 = getSelectedArrayListValue.substring(1, getSelectedArrayListValue.length() - 1).replace(", ", delimiter);


        args.putString("SingleData", selectedRadioButton);
        args.putString("MultipleData", s1);
        args.putString("SingleSelection_DataBinding", radioSelectDataBinding);
        args.putString("multipleSelection_DataBinding", checkboxSelectedDataBinding);
        args.putSerializable("dataBindingAndValueArrayList", dataBindingAndValueArrayList);
        args.putSerializable("commonSearchSubModuleModel_array", commonSearchSubModuleModel_array);
        args.putSerializable("commonSearchTABModuleModels_array", commonSearchTABModuleModels_array);
        args.putSerializable("filterFieldToList_models_array",filterFieldToList_models_array);

        args.putString("ModuleName", moduleName);
        args.putString("SUBMODULENAME", SubModuleName);
        args.putString("TAB_SELECT_SUBMODULENAME", TAB_SELECT_SUBMODULENAME);
        args.putString("JSONOBJECT_LEFTSIDEBARMODEL", JSONOBJECT_LEFTSIDEBARMODEL.toString());
        args.putString("departmentId",departmentId);
        // Both flags are always true in this Bundle.
        args.putBoolean("isSubModuleFilter", true);
        args.putBoolean("isMainSearch", true);

        // ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            // A tap within one second of the last accepted tap returns here, after the Bundle has
            // already been built.
            return;
        }
        // Updated only when the tap goes through.
        mLastClickTime = SystemClock.elapsedRealtime();
        SearchResultModule _searchResultModule = new SearchResultModule();
        _searchResultModule.setArguments(args);
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // add rather than replace keeps the screen underneath, and the back-stack entry lets back
        // return to it.
        fragmentTransaction.add(R.id.commsearch, _searchResultModule, getResources()
                .getString(R.string.searched_quality_inspection_title_label));
        fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_title_label));
        fragmentTransaction.commit();
        // Dismissed only after the transaction is committed.
        dismiss();
    }

    private void gotoRequest() {
        // Closes the dialog without starting a search.
        dismiss();
    }


    private void initUI(View view) {
        // Created before any listener can read or fill it.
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

        flowLayout = (FlowLayout) view.findViewById(R.id.flow);
        // Empties the chip area before any keyword is shown.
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

        lin_rightSideFilterDynamic=(LinearLayout)view.findViewById(R.id.lin_rightSideFilterDynamic);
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
        // Database handler used by onCreateView and by the project and region panels.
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
        textView_Keyword_select = (TextView) view.findViewById(R.id.textView_Keyword_select);
        img_close = (ImageView) view.findViewById(R.id.img_close);

        edit_Action_By = (EditText) view.findViewById(R.id.edit_Action_By);
        edit_Raised_By = (EditText) view.findViewById(R.id.edit_Raised_By);
        function_search = (EditText) view.findViewById(R.id.function_search);
        project_search = (EditText) view.findViewById(R.id.project_search);
        region_search = (EditText) view.findViewById(R.id.region_search);
        vertical_search = (EditText) view.findViewById(R.id.vertical_search);

        textView_Inspection_Start_Date_Value=(TextView)view.findViewById(R.id.textView_Inspection_Start_Date_Value);
        textView_Inspection_End_Date_Value=(TextView)view.findViewById(R.id.textView_Inspection_End_Date_Value);

        // Format and calendars must exist before the date listeners can run.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inspectionStartDateCalendar= Calendar.getInstance();
        inspectionEndDateCalendar= Calendar.getInstance();
        targetStartDateCalendar= Calendar.getInstance();
        targetEndDateCalendar= Calendar.getInstance();

        lin_ActionNeeded = (LinearLayout) view.findViewById(R.id.lin_ActionNeeded);
        lin_assi_option = (LinearLayout) view.findViewById(R.id.lin_assi_option);
        lin_subType = (LinearLayout) view.findViewById(R.id.lin_subType);
        lin_stat_digest = (LinearLayout) view.findViewById(R.id.lin_stat_digest);
        rel_point_observation = (RelativeLayout) view.findViewById(R.id.rel_point_observation);
        rel_assignment = (RelativeLayout) view.findViewById(R.id.rel_assignment);
        rel_status = (RelativeLayout) view.findViewById(R.id.rel_status);
        rv_observ_Status = (RecyclerView) view.findViewById(R.id.rv_observ_Status);
        rv_priority = (RecyclerView) view.findViewById(R.id.rv_priority);
        rv_assig_option = (RecyclerView) view.findViewById(R.id.rv_assig_option);
        rv_subType = (RecyclerView) view.findViewById(R.id.rv_subType);
        rv_stat_digest = (RecyclerView) view.findViewById(R.id.rv_stat_digest);
        // today is formatted and parsed back, so todayDate is today at midnight and compares by
        // whole day.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try {
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        textview_title = (TextView) view.findViewById(R.id.textview_title);
        // Shows only the meeting-subtype buttons that belong to this filter kind. These three
        // values are compared exactly, while "Inspection" ignores case; any other value leaves the
        // layout defaults.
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

    public void applyTheme(String primaryColor, String bgColor) {

          // Colours the toolbar and, below, every title, header, radio button, checkbox, switch
          // and search box. Color.parseColor throws IllegalArgumentException for text that is not
          // a valid colour.
          spcl_universalFunctions.toolBarBgColor(getActivity(), primaryColor);
        //Title TextView
        textview_title.setTextColor(Color.parseColor(primaryColor));
        txt_clear_filter.setTextColor(Color.parseColor(primaryColor));

        //All Layouts BackgroundColor/secondaryColor
        rel_action_by.setBackgroundColor(Color.parseColor(bgColor));
        rec_raised_by.setBackgroundColor(Color.parseColor(bgColor));
        rel_function.setBackgroundColor(Color.parseColor(bgColor));
        rel_project.setBackgroundColor(Color.parseColor(bgColor));
        rel_region.setBackgroundColor(Color.parseColor(bgColor));
        rel_vertical.setBackgroundColor(Color.parseColor(bgColor));

        rel_meeting.setBackgroundColor(Color.parseColor(bgColor));
        rel_doc_prop.setBackgroundColor(Color.parseColor(bgColor));

        rel_start_date.setBackgroundColor(Color.parseColor(bgColor));
        rel_end_date.setBackgroundColor(Color.parseColor(bgColor));

        rel_status.setBackgroundColor(Color.parseColor(bgColor));



        tv_meetingSubtyep.setTextColor(Color.parseColor(primaryColor));
        tv_meetingCatagery.setTextColor(Color.parseColor(primaryColor));
        tv_meetingstatus.setTextColor(Color.parseColor(primaryColor));
        tv_dmslevel.setTextColor(Color.parseColor(primaryColor));

        tv_dmsfileName.setTextColor(Color.parseColor(primaryColor));
        tv_dmsAccess.setTextColor(Color.parseColor(primaryColor));
        tv_dmsDocNo.setTextColor(Color.parseColor(primaryColor));
        tv_dmsKeywords.setTextColor(Color.parseColor(primaryColor));
        tv_dmsUploadstatus.setTextColor(Color.parseColor(primaryColor));
        //Text View Title Text Color

        textview_title_assigned_to.setTextColor(Color.parseColor(primaryColor));
        textview_title_action_by.setTextColor(Color.parseColor(primaryColor));
        textview_title_raised_by.setTextColor(Color.parseColor(primaryColor));
        textview_title_fun_list.setTextColor(Color.parseColor(primaryColor));
        textview_title_project.setTextColor(Color.parseColor(primaryColor));
        textview_title_region_list.setTextColor(Color.parseColor(primaryColor));
        textview_title_vertical_list.setTextColor(Color.parseColor(primaryColor));
        textview_title_point_obs_no.setTextColor(Color.parseColor(primaryColor));
        textview_title_status.setTextColor(Color.parseColor(primaryColor));
        textview_title_priority.setTextColor(Color.parseColor(primaryColor));
        textview_title_start_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_end_date.setTextColor(Color.parseColor(primaryColor));
        textview_title_request.setTextColor(Color.parseColor(primaryColor));


        //AppTheme Color set on RadioButtons
        radioButton_Client_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Vendor_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Project_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Regional_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Corporate_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Consultant_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Committee_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        radioButton_Internal_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_IMS_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_RMC_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        radioButton_HSE_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Hand_Skill_Training_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        radioButton_Internal.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        radioButton_Internal_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Client_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        radioButton_Weekly_Walk.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        radioButton_Selection_Corporate.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Selection_Region.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Selection_Project.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Selection_Created.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        radioButton_Selection_Uploaded.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        // Tints both the switch thumb and its track.
        switchAccess.setThumbTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        switchAccess.setTrackTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        //AppTheme Color set on check boxes
        checkbox_Selection_Draft.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        checkbox_Selection_Scheduled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        checkbox_Selection_Ongoing.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        checkbox_Selection_Closed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        checkbox_Selection_Canceled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        checkbox_Selection_Completed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        // setCompoundDrawableTintList needs API level 23, so the date-label icons are tinted only
        // on those devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_End_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        }

        Drawable wrappedDrawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(primaryColor));
        DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_OVER); // Use SRC_OVER to overlay the tint

        editText_Action_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(primaryColor)));

        // Tints the close icon to the theme colour.
        img_close.setColorFilter(Color.parseColor(primaryColor));

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears most of the same state as clear_filter and then dismisses. It leaves the
                // location key and keyword chips untouched, sets getSelectedProject to "" rather
                // than null, and turns the access switch off.
                isSubModuleFilter  = false;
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
                IssueStatusVal="";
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
                    // Today becomes the end bound again, as in clear_filter.
                    toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
                    todayDate = simpleDateFormat.parse(strTodayDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                //Verticals
                for(int i=0;i<listVerticalData.size();i++){
                    listVerticalData.get(i).setCheck(false);
                }
                //Regions
                for(int i=0;i<listRegionData.size();i++){
                    listRegionData.get(i).setRegionSelected(false);
                }
                //projects
                for(int i=0;i<listProjectData.size();i++){
                    listProjectData.get(i).setCheck(false);
                }
                //functions
                for(int i=0;i< listFunctionData.size();i++){
                    listFunctionData.get(i).setCheck(false);
                }
                getSelectedFunctionID = "";
                getSelectedProject = "";
                getSelectedRegion = "";
                getSelectedVertical = "";
                selectedItem = new ArrayList<>();
                selectedRadioButton = "";
                checkboxSelectedDataBinding = "";
                radioSelectDataBinding = "";
                // Resets header colours using the bgColor passed to this method.
                rel_action_by.setBackgroundColor(Color.parseColor(bgColor));
                rec_raised_by.setBackgroundColor(Color.parseColor(bgColor));
                rel_function.setBackgroundColor(Color.parseColor(bgColor));
                rel_project.setBackgroundColor(Color.parseColor(bgColor));
                rel_region.setBackgroundColor(Color.parseColor(bgColor));
                rel_vertical.setBackgroundColor(Color.parseColor(bgColor));

                rel_meeting.setBackgroundColor(Color.parseColor(bgColor));
                rel_doc_prop.setBackgroundColor(Color.parseColor(bgColor));

                rel_start_date.setBackgroundColor(Color.parseColor(bgColor));
                rel_end_date.setBackgroundColor(Color.parseColor(bgColor));

                if(relativeLayout!=null){
                    if(!HeadingTiles.contains("Meeting")&& !HeadingTiles.contains("Document Properties")){
                        for(int i=0;i<HeadingTiles.size();i++){
                            relativeLayout[i].setBackgroundColor(Color.parseColor(bgColor));
                        }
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
                editTextDMSFileName.setText("");
                editTextDMSDocNo.setText("");
                // Turning the switch off runs its listener only if it was on; that listener then
                // sets the access key to "".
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
                // Dismisses after all state has been reset.
                dismiss();
            }
        });

        // The apply button uses the primary theme colour.
        rel_apply_button.setBackgroundColor(Color.parseColor(primaryColor));

    }

    public void addFunctionTextListener() {
        // Filters the function list as the user types. The filter is on genericRegionListAdapter,
        // which the function panel click creates.
        function_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke filters the adapter of the last function panel opened.
                genericRegionListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void addRegionTextListener() {
        // Filters the region list through the adapter made by the region panel click.
        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                genericRegionSearch_actionAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void addProjectTextListener() {
        // Filters the project list through the adapter made by the project panel click.
        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                genericProjectListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void addVerticalTextListener() {
        // Filters the vertical list through the adapter made by the vertical panel click.
        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                genericFunctionSearch_actionAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //Get all Details Here
    private void onGetProjectDeatils() {
        // Starts the project-details request only on Wi-Fi or mobile data, as checkConnection
        // decides. Otherwise the user sees the no-connection message.
        if (checkConnection(getContext())) {
            GetProjectDeatilsTask getProjectDeatilsTask = new GetProjectDeatilsTask();
            getProjectDeatilsTask.getAllDeatils(getContext(), Update_SubModule_SearchFilter.this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onRecyclerItemClicked(int id, String data1, String data2) {
        // Only logs the picked item.
        System.out.println("WORKPERMIT: " + data1 + " VALUE: " + data2);
    }

    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> vertival_array, ArrayList<Issue_Search_Model_Project> region_array, ArrayList<Issue_Search_Model_Project> project_array, ArrayList<Issue_Search_Model_Project> function_array) {
        // The lists are filled in place, so any adapter already holding one of them sees the new
        // rows after it is notified.
        listVerticalData.clear();
        listRegionData.clear();
        listProjectData.clear();
        listFunctionData.clear();
        listVerticalData.addAll(vertival_array);
        listProjectData.addAll(project_array);
        listFunctionData.addAll(function_array);
    }

    @Override
    public void onCheckUpdate(String inputCheckUpdate) {
        // Both branches do nothing, so this method has no effect.
        if (inputCheckUpdate.equalsIgnoreCase("Issue_Status")) {
        }
    }

    @Override
    public void getStatus(ArrayList<String> statusList) {
        // The HashSet removes duplicates but does not keep order, so ["b","a","b"] becomes the two
        // values "a" and "b" in an unspecified order.
        Set<String> statusLists = new HashSet<String>(statusList);
        ArrayList<String> statusListsArray = new ArrayList<>();
        statusListsArray.clear();
        statusListsArray.addAll(statusLists);
        statusVal = new JSONArray(new ArrayList<>());
        for (int i = 0; i < statusListsArray.size(); i++) {
            statusVal.put(String.valueOf(statusListsArray.get(i)));
        }
        System.out.println("array is :" + statusVal);
    }

    @Override
    public void getFunction(ArrayList<String> functionList, String type_IS) {
        // Turns picked ids into JSON array text for one list type. Duplicates are removed through
        // a HashSet, so order is not kept, and each id must parse as an int or
        // NumberFormatException is thrown.
        if (type_IS.equalsIgnoreCase("function")) {
            Set<String> functionLists = new HashSet<String>(functionList);
            ArrayList<String> functionListsArray = new ArrayList<>();
            functionListsArray.clear();
            functionListsArray.addAll(functionLists);
            functionArray = new JSONArray(new ArrayList<>());
            for (int i = 0; i < functionListsArray.size(); i++) {
                functionArray.put(Integer.parseInt(functionListsArray.get(i)));
            }
            // Picks ["15","12","15"] give "[12,15]" or "[15,12]". JSONArray puts no spaces after
            // commas, and the panels rely on that when they split this text.
            getSelectedFunctionID = functionArray.toString();
        } else if (type_IS.equalsIgnoreCase("project")) {
            Set<String> functionLists = new HashSet<String>(functionList);
            ArrayList<String> functionListsArray = new ArrayList<>();
            functionListsArray.clear();
            functionListsArray.addAll(functionLists);
            // Cleared first, then replaced by the new array text.
            getSelectedProject = "";
            ProjectArray = new JSONArray(new ArrayList<>());
            for (int i = 0; i < functionListsArray.size(); i++) {
                ProjectArray.put(Integer.parseInt(functionListsArray.get(i)));
            }
            getSelectedProject = ProjectArray.toString();
            System.out.println("getSelectedProject12345:" + getSelectedProject);
        } else if (type_IS.equalsIgnoreCase("region")) {
            getSelectedRegion = "";

            Set<String> functionLists = new HashSet<String>(functionList);
            ArrayList<String> functionListsArray = new ArrayList<>();
            functionListsArray.clear();
            functionListsArray.addAll(functionLists);
            RegionArray = new JSONArray(new ArrayList<>());
            for (int i = 0; i < functionListsArray.size(); i++) {
                RegionArray.put(Integer.parseInt(functionListsArray.get(i)));
            }
            getSelectedRegion = RegionArray.toString();
        } else if (type_IS.equalsIgnoreCase("vertical")) {
            getSelectedVertical = "";
            Set<String> functionLists = new HashSet<String>(functionList);
            ArrayList<String> functionListsArray = new ArrayList<>();
            functionListsArray.clear();
            functionListsArray.addAll(functionLists);
            VerticalArray = new JSONArray(new ArrayList<>());
            for (int i = 0; i < functionListsArray.size(); i++) {
                VerticalArray.put(Integer.parseInt(functionListsArray.get(i)));
            }
            getSelectedVertical = VerticalArray.toString();
        }
    }

    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> dms_user_data_list, ArrayList<String> zone) {
        // Both the action-by and the raised-by requests end here; setUserList reads ActionByClick
        // to tell them apart.
        setUserList(dms_user_data_list, zone);
    }

    public void setUserList(ArrayList<DMS_User_Data> dms_user_data_list, ArrayList<String> zone) {
        // Splits users into status buckets and category groups, then builds an expandable-list
        // adapter for the panel that made the request. It also adds text watchers for filtering
        // and child-click listeners that store the picked user's name and key.
        listDataHeader.clear();
        listDataChild.clear();
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");
        ArrayList<DMS_User_Data> activeUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedUserList = new ArrayList<>();
        // sort sequence 10 = active, 20 = inactive, 30 = deleted
        for (DMS_User_Data data : dms_user_data_list) {
            // Only sort sequences 10, 20 and 30 are bucketed; a user with any other value is left
            // out of every list.
            switch (data.getSortSequence()) {
                case 10:
                    activeUserList.add(data);
                    break;
                case 20:
                    inactiveUserList.add(data);
                    break;
                case 30:
                    deletedUserList.add(data);
                    break;
            }
        }
        listDataChild.put(listDataHeader.get(0), activeUserList);
        listDataChild.put(listDataHeader.get(1), inactiveUserList);
        listDataChild.put(listDataHeader.get(2), deletedUserList);
        // addAll and putAll add to the copies instead of replacing them.
        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);
        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader);
        List<String> child_actual_name = new ArrayList<>();
        List<String> categoryNameActive = new ArrayList<>();
        for (DMS_User_Data data : activeUserList) {
            categoryNameActive.add(data.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + categoryNameActive);
        // Deduplicates the active categories through a HashSet; child_actual_name gets "Active@"
        // plus each category.
        Set<String> cat_set_active = new HashSet<String>();
        cat_set_active.addAll(categoryNameActive);
        categoryNameActive.clear();
        categoryNameActive.addAll(cat_set_active);
        ArrayList<String> categoryTypeActive = new ArrayList<>();
        for (String category : categoryNameActive) {
            categoryTypeActive.add(category);
            child_actual_name.add("Active" + "@" + category);
        }
        // Sorting ascending and then in reverse order leaves the active categories in reverse
        // alphabetical order: ["A","C","B"] becomes ["C","B","A"].
        Collections.sort(categoryTypeActive);
        Collections.sort(categoryTypeActive, Collections.reverseOrder());

        List<String> categoryNameInActive = new ArrayList<>();
        for (DMS_User_Data data : inactiveUserList) {
            categoryNameInActive.add(data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + categoryNameInActive);
        // Inactive and deleted categories stay in HashSet order, which is unspecified.
        Set<String> cat_set_inactive = new HashSet<String>();
        cat_set_inactive.addAll(categoryNameInActive);
        categoryNameInActive.clear();
        categoryNameInActive.addAll(cat_set_inactive);
        ArrayList<String> categoryTypeInActive = new ArrayList<>();
        for (String category : categoryNameInActive) {
            categoryTypeInActive.add(category);
            child_actual_name.add("Inactive" + "@" + category);
        }
        List<String> categoryNameDeleted = new ArrayList<>();
        for (DMS_User_Data data : deletedUserList) {
            categoryNameDeleted.add(data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + categoryNameInActive);
        Set<String> cat_set_deleted = new HashSet<String>();
        cat_set_deleted.addAll(categoryNameDeleted);
        categoryNameDeleted.clear();
        categoryNameDeleted.addAll(cat_set_deleted);
        ArrayList<String> categoryTypeDeleted = new ArrayList<>();
        for (String category : categoryNameDeleted) {
            categoryTypeDeleted.add(category);
            child_actual_name.add("Deleted" + "@" + category);
        }

        // Maps each status header to its category list in that header's order.
        LinkedHashMap<String, List<String>> childHeaderList = new LinkedHashMap<>();
        childHeaderList.put(listDataHeader.get(0), categoryTypeActive);
        childHeaderList.put(listDataHeader.get(1), categoryTypeInActive);
        childHeaderList.put(listDataHeader.get(2), categoryTypeDeleted);
        List<String> categoryName = new ArrayList<>();
        for (DMS_User_Data data : dms_user_data_list) {
            categoryName.add(data.getCategory());
        }
        Set<String> cat_set = new HashSet<String>();
        cat_set.addAll(categoryName);
        categoryName.clear();
        categoryName.addAll(cat_set);
        List<String> categoryType = new ArrayList<>();
        for (String category : categoryName) {
            categoryType.add(category);
        }
        List<DMS_User_Data> nmr_user_list = new ArrayList<>();
        ArrayList<DMS_User_Data> nmrActiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> speclActiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> projectActiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> nmrInactiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> speclInactiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> projectInactiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> nmrDeletedUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> speclDeletedUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> projectDeletedUserList = new ArrayList<>();
        HashMap<String, List<DMS_User_Data>> nmr = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> spcpl = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> project = new HashMap<>();

        nmr_user_list.clear();

        // Splits each status bucket into three lists by exact category string. A user with any
        // other category reaches none of them.
        for (DMS_User_Data dms_user_data : activeUserList) {
            switch (dms_user_data.getCategory()) {
                case "NMR":
                    nmrActiveUserList.add(dms_user_data);
                    break;
                case "SPCPL User":
                    speclActiveUserList.add(dms_user_data);
                    break;
                case "Project Based":
                    projectActiveUserList.add(dms_user_data);
                    break;
            }
        }
        ArrayList<DMS_User_Data> nmrInActiveUserList = new ArrayList<>();
        nmrInActiveUserList.clear();
        for (DMS_User_Data dms_user_data : inactiveUserList) {
            switch (dms_user_data.getCategory()) {
                case "NMR":
                    nmrInactiveUserList.add(dms_user_data);
                    break;
                case "SPCPL User":
                    speclInactiveUserList.add(dms_user_data);
                    break;
                case "Project Based":
                    projectInactiveUserList.add(dms_user_data);
                    break;
            }
        }
        ArrayList<DMS_User_Data> nmr_deleted_user_list = new ArrayList<>();
        nmr_deleted_user_list.clear();
        for (DMS_User_Data dms_user_data : deletedUserList) {
            switch (dms_user_data.getCategory()) {
                case "NMR":
                    nmrDeletedUserList.add(dms_user_data);
                    break;
                case "SPCPL User":
                    speclDeletedUserList.add(dms_user_data);
                    break;
                case "Project Based":
                    projectDeletedUserList.add(dms_user_data);
                    break;
            }
        }
        // Cleared before refilling, so keys from earlier responses do not remain.
        addressMap.clear();

        // keys have the form "<category>@<status header>"
        for (int i = 0; i < listDataHeader.size(); i++) {
            // Only the three known category strings get addressMap entries. Key order follows
            // status header order, then the category order from above.
            switch (listDataHeader.get(i)) {
                case "Active":
                    for (int j = 0; j < categoryTypeActive.size(); j++) {
                        if (categoryTypeActive.get(j).equals("SPCPL User")) {
                            addressMap.put(categoryTypeActive.get(j) + "@" + listDataHeader.get(i), speclActiveUserList);
                            mapForChildDataHeader.add(categoryTypeActive.get(j) + "@" + listDataHeader.get(i));
                        } else if (categoryTypeActive.get(j).equals("Project Based")) {
                            addressMap.put(categoryTypeActive.get(j) + "@" + listDataHeader.get(i), projectActiveUserList);
                            mapForChildDataHeader.add(categoryTypeActive.get(j) + "@" + listDataHeader.get(i));
                        } else if (categoryTypeActive.get(j).equals("NMR")) {
                            addressMap.put(categoryTypeActive.get(j) + "@" + listDataHeader.get(i), nmrActiveUserList);
                            mapForChildDataHeader.add(categoryTypeActive.get(j) + "@" + listDataHeader.get(i));
                        }
                    }
                    break;
                case "Inactive":
                    for (int j = 0; j < categoryTypeInActive.size(); j++) {
                        if (categoryTypeInActive.get(j).equals("SPCPL User")) {
                            addressMap.put(categoryTypeInActive.get(j) + "@" + listDataHeader.get(i), speclInactiveUserList);
                            mapForChildDataHeader.add(categoryTypeInActive.get(j) + "@" + listDataHeader.get(i));
                        } else if (categoryTypeInActive.get(j).equals("Project Based")) {
                            addressMap.put(categoryTypeInActive.get(j) + "@" + listDataHeader.get(i), projectInactiveUserList);
                            mapForChildDataHeader.add(categoryTypeInActive.get(j) + "@" + listDataHeader.get(i));
                        } else if (categoryTypeInActive.get(j).equals("NMR")) {
                            addressMap.put(categoryTypeInActive.get(j) + "@" + listDataHeader.get(i), nmrInactiveUserList);
                            mapForChildDataHeader.add(categoryTypeInActive.get(j) + "@" + listDataHeader.get(i));
                        }
                    }
                    break;
                case "Deleted":
                    for (int j = 0; j < categoryTypeDeleted.size(); j++) {
                        switch (categoryTypeDeleted.get(j)) {
                            case "SPCPL User":
                                addressMap.put(categoryTypeDeleted.get(j) + "@" + listDataHeader.get(i), speclDeletedUserList);
                                mapForChildDataHeader.add(categoryTypeDeleted.get(j) + "@" + listDataHeader.get(i));
                                break;
                            case "NMR":
                                addressMap.put(categoryTypeDeleted.get(j) + "@" + listDataHeader.get(i), nmrDeletedUserList);
                                mapForChildDataHeader.add(categoryTypeDeleted.get(j) + "@" + listDataHeader.get(i));
                                break;
                            case "Project Based":
                                addressMap.put(categoryTypeDeleted.get(j) + "@" + listDataHeader.get(i), projectDeletedUserList);
                                mapForChildDataHeader.add(categoryTypeDeleted.get(j) + "@" + listDataHeader.get(i));
                                break;
                        }
                    }
                    break;
            }

        }

        // Both branches build the same adapter; ActionByClick decides only which view receives it.
        if (!ActionByClick) {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, childHeaderList, addressMap, child_actual_name, categoryTypeActive, categoryTypeInActive, categoryTypeDeleted, mapForChildDataHeader);
            raised_expandede_View.setAdapter(expandableListAdapter);
        } else {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, childHeaderList, addressMap, child_actual_name, categoryTypeActive, categoryTypeInActive, categoryTypeDeleted, mapForChildDataHeader);
            action_expandede_View.setAdapter(expandableListAdapter);
        }

        // Another watcher is added every time this method runs. Each one reads
        // expandableListAdapter when it fires, so all of them filter the latest adapter.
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
            public void afterTextChanged(Editable s) {
                // Filtering runs on the full text after each change.
                expandableListAdapter.getFilter().filter(s.toString());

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
            public void afterTextChanged(Editable s) {
                expandableListAdapter.getFilter().filter(s.toString());

            }
        });

        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The group position indexes mapForChildDataHeader, giving a key such as
                // "NMR@Active". The child position then picks the user in that addressMap list,
                // whose value is shown and whose key becomes raisedByID.
                raised_by_setName.setVisibility(View.VISIBLE);
                raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                // Returning false leaves the click unconsumed, so default handling still runs.
                return false;
            }
        });
        action_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                action_by_setName.setVisibility(View.VISIBLE);
                // Same lookup as the raised-by list; the key becomes actionByID.
                action_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                return false;
            }
        });
    }

    @Override
    public void titelEnable() {

    }

    @Override
    public void onclick() {
        // The static flag keeps a second tap from opening the location list twice. This method
        // sets it but never clears it.
        if (Constants.IS_LOCATION_OPEN == false) {
            Constants.IS_LOCATION_OPEN = true;

            String pid = "";
            if (getSelectedProject != null)
                if (!getSelectedProject.equals("")) {
                    // "[12,15]" becomes "12,15" for the location list; with no project chosen the
                    // list gets "".
                    pid = getSelectedProject.replace("[", "")
                            .replace("]", "");
                }
            List_Incident_Location location_incidentlist = new List_Incident_Location(getContext(), this);
            Bundle bundle = new Bundle();
            bundle.putString("projectID", pid);
            bundle.putBoolean("selecteLocationfalg", true);
            bundle.putString("title", "Location List");
            bundle.putString("INCIDENT_LOCATION", INCIDENT_LOCATION);


            bundle.putBoolean("doShowCheckbox", true);
            bundle.putBoolean("isComSearch", true);

            // Request code 105 is matched in onActivityResult to read the chosen locations.
            location_incidentlist.setTargetFragment(this, 105);
            location_incidentlist.setArguments(bundle);
            location_incidentlist.setStyle(STYLE_NORMAL, R.style.MyTheme);
            // Shown through the fragment manager that hosts this dialog.
            location_incidentlist.show(getFragmentManager(), "Vertical");
        }
    }

    @Override
    public void onclick_chkwp(String title, String bindingProp, ArrayList<CHKWP_dropDownModel> list) {
        // Opens the dropdown dialog for one CHKWP or FUNCTION filter with the options collected
        // from the tile's entries.
        CommonSearch_CHKWP_DialogFragment commonSearch_chkwp_dialogFragment = new CommonSearch_CHKWP_DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("BINDING_PROPERTIES", bindingProp);
        bundle.putSerializable("LIST", list);
        // Request code 120 is matched in onActivityResult, which reads BINDING_PROPERTIES to
        // decide which field the pick goes to.
        commonSearch_chkwp_dialogFragment.setTargetFragment(this, 120);

        commonSearch_chkwp_dialogFragment.setArguments(bundle);
        commonSearch_chkwp_dialogFragment.setStyle(STYLE_NORMAL, R.style.MyTheme);
        commonSearch_chkwp_dialogFragment.show(getFragmentManager(), "Vertical");
    }

    public void addTextListener() {

    }

    @Override
    public void onCLickLocation(String url, String name, boolean isComing) {

    }

    @Override
    public void onleftSideOnClick(int Position, int secPosition, String dataKey, String dataKeyValue,
                                  String functionname, String functionKey, String vendordataBinding,
                                  int itemPosition, boolean itemCheck, String dataValue, String data_Binding,
                                  ArrayList<String> hashmap, String selectedRadioButtonTitle,
                                  String CheckListDataBinding, String RadioButtonDataBinding, String spinnerDataBinding) {
        // Stores the latest dynamic-list selection, replacing the earlier single and multi picks.
        // It also appends one binding and value record per call, so clicking the same row twice
        // adds two records.
        DataBinding = data_Binding;
        DataKey = dataKeyValue;
        checkboxSelectedDataBinding = CheckListDataBinding;
        radioSelectDataBinding = RadioButtonDataBinding;
        // The adapter's list object is kept, not copied.
        selectedItem = hashmap;
        selectedRadioButton = selectedRadioButtonTitle;
        DataBindingAndValue dataBindingAndValue = new DataBindingAndValue();
        dataBindingAndValue.setDataBinding(data_Binding);
        dataBindingAndValue.setValues(dataKeyValue);
        dataBindingAndValue.setControlType(spinnerDataBinding);
        dataBindingAndValueArrayList.add(dataBindingAndValue);

        for (int i = 0; i < dataBindingAndValueArrayList.size(); i++) {
            System.out.println("DATABINDING: " + dataBindingAndValueArrayList.get(i)
                    .getControlType() + "DATABINDING " + dataBindingAndValueArrayList.get(i).getDataBinding());
        }

        // Any dynamic-list click counts as a sub-module filter change.
        isSubModuleFilter = true;
        System.out.println("ADAPTER_CLICK: CheckBox DATA_BINDING: " + data_Binding + " Selected Data: " + hashmap +
                " RadioSelection " + selectedRadioButton + " RadioButtonDataBinding " + radioSelectDataBinding);

    }

    @Override
    public void keyWordList(ArrayList<Key_Word_Model> key_word_list) {
        // Rebuilds the chips from the dialog result and then replaces model_Keyward with the same
        // entries.
        flowLayout.removeAllViews();
        for (int i = 0; i < key_word_list.size(); i++) {
            setTag(key_word_list.get(i).getKey_Title(), key_word_list.get(i).isCustome());
        }
        model_Keyward.clear();
        model_Keyward.addAll(key_word_list);
    }

    // Joins the selected keyword titles with "|" into two groups by their custom flag.
    private void setKeywords() {
        // Joins titles with "|" in list order. Two titles "A" and "B" in one group give "A|B", and
        // a group with no titles stays null and is sent as null.
        String CustomeKeywords = null;
        String MasterKeywords = null;

        for (int i = 0; i < model_Keyward.size(); i++) {
            if (model_Keyward.get(i).isCustome()) {
                // TextUtils.isEmpty treats null and "" alike, so the first title starts the string
                // and later titles are appended after "|".
                if (TextUtils.isEmpty(MasterKeywords)) {
                    MasterKeywords = model_Keyward.get(i).getKey_Title();
                } else {
                    MasterKeywords = MasterKeywords + "|" + model_Keyward.get(i).getKey_Title();
                }
            } else {
                if (TextUtils.isEmpty(CustomeKeywords)) {
                    CustomeKeywords = model_Keyward.get(i).getKey_Title();
                } else {
                    CustomeKeywords = CustomeKeywords + "|" + model_Keyward.get(i).getKey_Title();
                }
            }
        }
        // Stored in fields for gotoApply to send.
        DMS_CUSTOM_KEYWORDS = CustomeKeywords;
        DMS_MASTER_KEYWORDS = MasterKeywords;
    }

    @Override
    public void onFilterRecClick() {

    }

    // 105: result of the location list dialog, 120: result of the CHKWP dropdown dialog.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 105 is the location list and 120 the CHKWP dropdown, matching the request codes set when
        // those dialogs open.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 105) {
            // Only a result carrying Object_List updates the location state.
            if (data.getSerializableExtra("Object_List") != null) {
                isSubModuleFilter = true;
                INCIDENT_LOCATION_DATABINDING = "INCIDENT_LOCATION";
                RecyclerViewItem rv = new RecyclerViewItem(4, "", "",
                        false, 0, "", "", "", "", "",
                        "", "", "", 0, 0, null);

                ArrayList list = new ArrayList<>();
                list.addAll((ArrayList) data.getSerializableExtra( "Object_List"));
                // One location shows its name; none shows "Location list"; more than one shows the
                // count, for example "3 Selected". The label goes into the shared Constants field
                // in each case.
                if (list.size() == 1) {
                    rv.setInspectionText(String.valueOf(data.getSerializableExtra("locationName")));
                    Constants.COMMON_SEARCH_INCIDEDENT = String.valueOf(data.getSerializableExtra("locationName"));
                    INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                    // Setting the same adapter again makes the RecyclerView rebind its rows.
                    rv_risidedynamic.setAdapter(recyclerViewAdapter);
                } else if (list.size() == 0) {
                    rv.setInspectionText("Location list");
                    Constants.COMMON_SEARCH_INCIDEDENT = "Location list";
                    INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                    rv_risidedynamic.setAdapter(recyclerViewAdapter);
                } else {
                    rv.setInspectionText(list.size() + " Selected");
                    Constants.COMMON_SEARCH_INCIDEDENT = list.size() + " Selected";
                    INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                    rv_risidedynamic.setAdapter(recyclerViewAdapter);
                }

            }
        } else if (requestCode == 120) {
            // Set before the extras are checked, so even a result with no functionname marks the
            // filter as changed.
            isSubModuleFilter = true;
            if (data.getStringExtra("functionname") != null) {
                RecyclerViewItem recyclerViewItem = new RecyclerViewItem(6, "", "",
                        false, 0, "", "", "", "", "",
                        "", "", "", 0, 0, null);
                // A checklist template pick stores its binding name and key for gotoApply.
                if (data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_CHECKLIST_TEMPLATE")) {
                    recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                    Constants.COMMON_SEARCH_CHKWP = String.valueOf(data.getSerializableExtra("functionname"));
                    CHKWP_CHECKLIST_TEMPLATE_BINDING = data.getStringExtra("BINDING_PROPERTIES");
                    CHKWP_CHECKLIST_TEMPLATE = data.getStringExtra("functionKey");
                    rv_risidedynamic.setAdapter(recyclerViewAdapter);
                }
                // A work-permit template pick stores its binding name and key separately from the
                // checklist ones.
                if (data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_WORKPERMIT_TEMPLATE")) {
                    recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                    Constants.COMMON_SEARCH_CHKWP = String.valueOf(data.getSerializableExtra("functionname"));
                    CHKWP_WORKPERMIT_TEMPLATE_DATABINDING = data.getStringExtra("BINDING_PROPERTIES");
                    CHKWP_WORKPERMIT_TEMPLATE = data.getStringExtra("functionKey");
                    rv_risidedynamic.setAdapter(recyclerViewAdapter);
                }
                // A FUNCTION pick replaces BINDING_PROPERTY and dataKeyValue, which gotoApply
                // sends as BINDING_PROPERTY and dataValue.
                if (data.getStringExtra("BINDING_PROPERTIES").equals("FUNCTION")) {
                    recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                    Constants.COMMON_SEARCH_CHKWP_FUNCTION = String.valueOf(data.getSerializableExtra("functionname"));
                    BINDING_PROPERTY = data.getStringExtra("BINDING_PROPERTIES");
                    dataKeyValue = data.getStringExtra("functionKey");
                    rv_risidedynamic.setAdapter(recyclerViewAdapter);
                }
            }
        }
    }


    @Override
    public void getdatafromLocation(String requestedLocationId, String location) {
        // Direct location callback: stores the location id for gotoApply and puts the location
        // name in the shared label.
        isSubModuleFilter = true;
        INCIDENT_LOCATION_DATABINDING = "INCIDENT_LOCATION";
        INCIDENT_LOCATION = requestedLocationId;
        RecyclerViewItem rv = new RecyclerViewItem(6, "", "",
                false, 0, "", "", "", "",
                "", "", "", "", 0,
                0, null);
        rv.setInspectionText(INCIDENT_LOCATION);
        Constants.COMMON_SEARCH_INCIDEDENT = location;
        // Rebinds every row of the dynamic list after the shared label changes.
        recyclerViewAdapter.notifyDataSetChanged();
        String requestedLocation = requestedLocationId;
        String locationName = location;
        System.out.println("REQUESTEDDATA: " + requestedLocation + " LOCATIONID: " + locationName);
    }

    @Override
    public void getProList(ArrayList<ProjectDetail> prolist) {
        // Appends the fetched projects to whatever projectListss holds; the project panel clears
        // and refills the list from the database when it opens.
        projectListss.addAll(prolist);
    }
}

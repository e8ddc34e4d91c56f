/*
 * Shows a filter dialog for one common-search sub-module and opens the result screen with the
 * chosen filters. On creation it reads its arguments and asks the server for the left-side filter
 * model. When getLeftSideFilterData receives that model, getDynamicSubType builds one clickable
 * tile per distinct filter group, and tapping a tile turns the stored JSON into rows for a
 * RecyclerViewAdapter. Fixed tiles from the layout show project, region, vertical, function, user,
 * date, meeting and document panels, fed by the local database, GetProjectDeatilsTask and
 * GetAllDMSUser. The callbacks from those panels, the row adapter and the child picker dialogs all
 * write into shared fields, which gotoApply packs into a Bundle for SearchResultModule. The clear
 * and close buttons reset mostly the same fields, so state added here usually has to be reset in
 * both places and packed in gotoApply as well.
 */
package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;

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
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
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
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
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
import java.util.Set;
import android.content.Intent;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.CommonSearchMeetingFunctionDepList;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.CommonSearch_CHKWP_DialogFragment;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.List_Incident_Location;
import zenvario.spcl.mobileapp.model.DepartmentModel;

// Filter dialog for the sub-modules of the common search screens.
public class CommonSearch_SubModuleSearchFilter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner , SelectedKeyword, SubFilterLocation_onClick , Commonsearch_LeftSideFilterData {

    private static final String SELECT_LOCATION = "Select Location";

    View view;
    Bundle bundle1;

    /**
     * The CHKWP_ template fields stay null until the template picker reports a choice under
     * request code 120, and gotoApply puts them in the bundle as they are, null included. The two
     * BindingProperty_DOCUMENT_ names start null and are set by their radio group listeners, and
     * gotoApply adds the document level and status keys only once those names are non-null.
     */
    String departmentId, CHKWP_WORKPERMIT_TEMPLATE, CHKWP_CHECKLIST_TEMPLATE_BINDING,
            CHKWP_CHECKLIST_TEMPLATE, CHKWP_WORKPERMIT_TEMPLATE_DATABINDING, BindingProperty_DOCUMENT_STATUS, BindingProperty_DOCUMENT_LEVEL;

    private String CKWP_CHECKLIST_TEMPLATE, CKWP_STATUS, CKWP_WORKPERMIT_TYPE;

    String DataKeyDMS_Access;

    /**
     * Holds the distinct FilterGroupName values in first-seen order, rebuilt by getDynamicSubType,
     * so index i here matches tile relativeLayout[i]. It stays null until the filter model has
     * arrived, and every loop that reads it first checks relativeLayout, which is assigned in the
     * same step.
     */
    List<String> HeadingTiles;

    private String IssueStatusVal;
    private String JSONOBJECT_LEFTSIDEBARMODEL;

    CustomEditText editText_Action_By, editTextRaisedBy;
    EditText edit_Action_By, edit_Raised_By;

    /**
     * Set true by every tile click and selection callback and false by clear and close, while
     * gotoApply puts a fixed true under isSubModuleFilter in the outgoing bundle.
     */
    private boolean isSubModuleFilter;
    private String dataFilterName, BINDING_PROPERTY, colorTheme;

    private String filterId, filterName;
    private String getModuleName;
    private String shade_One, shade_Four;

    private Create_Document create_document;
    private ExpandableActionByList expandableListAdapter;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    EditText project_search,  vertical_search, region_search, function_search;


    private SPCL_Application application;
    private FragmentTransaction fragmentTransaction;
    private RadioGroup radioGroup_Selection_Level;
    private RadioButton radioButton_Selection_Created, radioButton_Selection_Uploaded, radioButton_Selection_Region, radioButton_Selection_Project, radioButton_Selection_Corporate;
    private CheckBox checkbox_Selection_Completed, checkbox_Selection_Ongoing, checkbox_Selection_Scheduled, checkbox_Selection_Canceled, checkbox_Selection_Closed, checkbox_Selection_Draft;

    String stringCanceled, stringClosed, stringCompleted, stringDraft, stringOngoing, stringScheduled;

    private RadioButton radioButton_External, radioButton_Internal;

    String INCIDENT_LOCATION_DATABINDING;
    /**
     * dataKeyValue starts from the dataValue argument. A FUNCTION pick from the template dialog
     * replaces it, and gotoApply sends it back under the same dataValue key. The meeting binding
     * names and keys start empty and are filled by the radio group listeners in meetingDataFilter.
     */
    String dataKeyValue = "", BindingProperty_meeting = "", BindingPropertyCategory_meeting = "";
    /**
     * Empty strings here mean the matching meeting control was never touched. The checkbox pair
     * holds only the last clicked box's binding name and key, while the full set of status keys
     * lives in meetingCheckbox_selected.
     */
    String DataKeyMeeting = "", DataKeyMeetingCategory = "", BindingPropertyCheckBox_meeting = "", DataKeyMeetingCheckbox = "";
    String DataKeyDMS_Doc_Status = "", DataKeyDMS_Doc_Level = "";
    String DataBinding = "", DataKey = "";

    /**
     * Today at midnight, made by formatting the current time with dd/MM/yyyy and parsing it back.
     * The date listeners rely on this so that a picked date for the same day compares equal to it
     * instead of being before it.
     */
    private Date todayDate;

    ImageView img_close;
    private String strTodayDate = "";
    private TextView textview_title, tv_dmsDocNo, tv_dmsfileName, tv_dmsKeywords, tv_meetingCatagery, tv_meetingSubtyep;
    private TextView textview_title_start_date, textview_title_end_date, tv_meetingstatus, tv_dmslevel, tv_dmsAccess;

    private TextView txt_clear_filter, tv_dmsUploadstatus;

    private TextView textview_title_project, textview_title_region_list, textview_title_vertical_list, textview_title_fun_list, textview_title_action_by, textview_title_raised_by, textview_title_request, textview_title_status, textview_title_priority, textview_title_point_obs_no, textview_title_assigned_to, textView_Keyword_select;

    CustomTextView text_meet_Field;

    LinearLayout lin_project, lin_region, lin_vertical, lin_function, lin_action_by, lin_raised_by, lin_doc_prop, lin_meeting;
    LinearLayout lin_start_date, lin_end_date;

    RelativeLayout rel_project, rel_region, rel_vertical, rel_function, rel_action_by, rel_start_date, rel_end_date, rel_doc_prop, rel_meeting, rel_apply_button;
    private RelativeLayout rlTop;

    private RadioGroup radioGroup_Selection_MEETING_CATEGORY, radioGroup_Selection_MEETING_SUBTYPE, radioGroup_Selection_Status;
    private RadioButton radioButton_Internal_Audit, radioButton_IMS_Audit, radioButton_RMC_Audit,
            radioButton_HSE_Training, radioButton_Hand_Skill_Training_Training,
            radioButton_Corporate_Meeting, radioButton_Project_Meeting, radioButton_Regional_Meeting, radioButton_Committee_Meeting,
            radioButton_Vendor_Meeting, radioButton_Consultant_Meeting, radioButton_Client_Meeting,
            radioButton_Internal_Observation, radioButton_Client_Observation,
            radioButton_Weekly_Walk;

    String selectedRadioButton;

    private ArrayList<Key_Word_Model> model_Keyward;

    /**
     * One left-side tile per HeadingTiles entry, sized to the full heading count. The slot for a
     * Meeting heading stays null when dataFilterName is INDIVIDUAL, which is why the loops over
     * this array either skip that heading or first check that HeadingTiles has no Meeting entry.
     */
    RelativeLayout[] relativeLayout;

    private EditText editTextDMSDocNo, editTextDMSKeywords, editTextDMSFileName;

    private TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;


    /**
     * Document file name, number and keyword text for the document filters. The binding names
     * beside them start as "" and are given a binding name in gotoApply only when the matching
     * text is not empty.
     */
    private String stringDMSFileName = "", stringDMSDocNo = "", stringDMSKeywords = "";
    private String BindingPropertyDMSFileName = "", BindingPropertyDMSDocNo = "", BindingPropertyDMSKeywords = "", BindingPropertyAccess = "";
    /**
     * Null until a start date is picked. The end-date listener compares against it only after the
     * start label stops showing the DD/MM/YYYY placeholder, which avoids comparing with null.
     */
    private Date fromInspectionDate;
    /**
     * Starts as today in initUI, so a start date can be checked against it before any end date has
     * been picked, and that check then also keeps the start at or before today.
     */
    private Date toInspectionDate;
    private int inspectionStartMonth;
    private Calendar inspectionStartDateCalendar;
    private Calendar inspectionEndDateCalendar;
    private int inspectionEndMonth;
    /**
     * The chosen dates as dd/MM/yyyy text, or "" while the label shows the placeholder. They are
     * first set from the startdate and enddate arguments and are sent back under the same keys by
     * gotoApply.
     */
    private String strInspectionStartDate;
    private String strInspectionEndDate;
    private Calendar targetStartDateCalendar, targetEndDateCalendar;

    LinearLayout  ll_leftSide;
    RelativeLayout rec_raised_by;



    private Switch switchAccess;
    LinearLayout lin_dynamicOption , lin_meeting_scroll;

    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private ArrayList<Issue_Search_Model_Project> listProjectData;

    private GenericRegionSearch_ActionAdapter genericRegionSearch_actionAdapter;
    private ArrayList<RegionDetail> listRegionData;

    private Generic_Serach_Issue_Eelement genericRegionListAdapter;

    private GenericFunctionSearch_ActionAdapter genericFunctionSearch_actionAdapter;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;

    private ArrayList<Issue_Search_Model_Project> listVerticalData;




    private LinearLayout lin_rightSideFilterDynamic;          //main dynamic layout


    private LinearLayout linearLayout_Meeting_Status;

    /**
     * Selections are held as JSON array text, for example "[12,34]", written by getFunction. The
     * readers strip the first and last character to get the ids, so this bracket form must be
     * kept. Null, "" or "[]" all mean that nothing is chosen.
     */
    private String getSelectedProject = null;
    private String getSelectedVertical, getSelectedRegion, getSelectedFunctionID;
    /**
     * Each array is rebuilt from scratch on every selection callback in getFunction, and only its
     * toString text is kept in the selection fields above.
     */
    private JSONArray functionArray = new JSONArray(), ProjectArray = new JSONArray(), RegionArray = new JSONArray(), VerticalArray = new JSONArray();

    private JSONArray statusVal;

    private SimpleDateFormat simpleDateFormat;

    private RecyclerView.LayoutManager mLayoutManager;

    private RecyclerView rv_risidedynamic;

    /**
     * The rows shown in rv_risidedynamic, replaced with a new list on every heading tap. The first
     * number of each row is the view type the adapter is given.
     */
    List<RecyclerViewItem> itemList;

    /**
     * Filled by getProList when GetProjectDeatilsTask reports back. Each project tile click clears
     * it and reloads it from the database, and the project adapter is built on this same list
     * object.
     */
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();

    CustomEditText action_by_setName, raised_by_setName;
    ExpandableListView action_expandede_View, raised_expandede_View;

    private FlowLayout flowLayout;

    private boolean isIssueSelfAssigned = true;
    /**
     * True after the action-by tile and false after the raised-by tile. setUserList reads it when
     * the user list arrives to decide which expandable list gets the new adapter.
     */
    boolean ActionByClick = false;

    /**
     * The three status headings and the users under each, rebuilt on every setUserList call. The
     * header list is final, so it is cleared and refilled rather than replaced.
     */
    private final List<String> listDataHeader = new ArrayList<>();
    private final LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private List<String> copy_listDataHeader = new ArrayList<>();
    /**
     * Maps a "category@status" key to the users of that category and status. The child click
     * listeners find the key through mapForChildDataHeader using the clicked group position.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    /**
     * The "category@status" keys in the order they were put into addressMap. A group position from
     * an expandable list is used directly as an index here, so this order must match the adapter's
     * group order.
     */
    List<String> mapForChildDataHeader = new ArrayList<>();
    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();

    /**
     * When true the apply button only dismisses the dialog through gotoRequest. Clear and close
     * both set it back to false.
     */
    private boolean initial_request = false;
    private String actionByID = "";
    private String raisedByID = "";
    /**
     * The SystemClock.elapsedRealtime value of the last accepted apply, used by the one second
     * guard in gotoApply.
     */
    private long mLastClickTime = 0L;

    /**
     * Filter field descriptors parsed in getLeftSideFilterData. Their group names become the
     * left-side tiles, and the whole list is passed on to the result screen.
     */
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList = new ArrayList<>();
    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<>();
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<>();

    /**
     * moduleName and SubModuleName come from the arguments and choose which filter model is
     * requested. The two DataBinding strings hold the binding of the last checkbox and the last
     * radio selection reported through onleftSideOnClick.
     */
    String moduleName = "", SubModuleName = "", radioSelectDataBinding = "", checkboxSelectedDataBinding = "";
    /**
     * The last multi-select values reported by the row adapter. gotoApply joins them with commas
     * into MultipleData.
     */
    ArrayList<String> selectedItem = new ArrayList<>();
    String TAB_SELECT_SUBMODULENAME = "";
    /**
     * One record per adapter click, appended and not deduplicated. onCreateView sets it to a new
     * empty list, and gotoApply sends it as dataBindingAndValueArrayList.
     */
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList = new ArrayList<>();

    /**
     * Pipe-joined keyword titles, set by setKeywords just before gotoApply builds the bundle. Each
     * stays null when no keyword of its kind is selected.
     */
    private String DMS_CUSTOM_KEYWORDS = null;
    private String DMS_MASTER_KEYWORDS = null;
    /**
     * Location id text from the location pickers. clear_filter sets it to "" rather than back to
     * null.
     */
    private String INCIDENT_LOCATION = null;

    public boolean subModuleFilterApplyClick = false;
    /**
     * Locations loaded for the project ids in the arguments, handed to every new
     * RecyclerViewAdapter built on a heading tap.
     */
    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();

    private RecyclerViewAdapter recyclerViewAdapter;
    RecyclerView rec_region, rec_vertical, rec_function, rec_project, regionRecyclerView;

    private final String SINGLE_SELECT_CHECKBOX = "SINGLE_SELECT_CHECKBOX";
    private final String SINGLE_SELECT_DROPDOWN = "SINGLE_SELECT_DROPDOWN";
    private final String TOGGLE_BUTTON = "TOGGLE_BUTTON";
    private final String INDIVIDUAL = "INDIVIDUAL";

    private final String Observation_Type = "Observation Type";
    private final String Function = "Function";
    private final String Action_Needed = "Action Needed ";
    private final String MEETING = "MEETING";
    private final String AUDIT = "AUDIT";
    private final String TRAINING = "TRAINING";
    /**
     * The id list text, brackets included, from the last function pick under request code 111. It
     * is used to pre-tick departments when the function picker opens again.
     */
    private String locationSelected = "";
    /**
     * The binding name and the comma-separated ids from the function picker. gotoApply sends them
     * as FUNCTION_BINDING and FUNCTION_BINDING_DataKey.
     */
    private String FUNCTION_BINDING = "";
    private String FUNCTION_DATAKEYBINDING = "";
    /**
     * The meeting status keys collected by the status checkboxes. gotoApply sends its toString
     * form, so a list holding keys k1 and k2 arrives as "[k1, k2]".
     */
    private ArrayList<String> meetingCheckbox_selected = new ArrayList<>();

    // Start date must not be after today or after the chosen end date
    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {
        // Takes a picked start date and keeps it only when it is not after today and not after the
        // chosen end date. The label is what counts: the field and the parsed date are both taken
        // back from the label text at the end, whichever branch ran.
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            // Calendar months run from 0 to 11, so one is added to get the month that is shown.
            inspectionStartMonth = monthOfYear + 1;
            // Writing the pick into the calendar makes the next picker dialog open on that date.
            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Zero padding produces dd/MM/yyyy text, so day 5 with month index 2 becomes "05/03/"
            // followed by the year, which simpleDateFormat can parse.
            String day = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
            String month = (inspectionStartMonth < 10 ? "0" : "") + inspectionStartMonth;
            strInspectionStartDate = day + "/" + month + "/" + year;
            try {
                // A ParseException is only printed here, so on failure fromInspectionDate keeps
                // its earlier value.
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Both sides are midnight dates parsed from dd/MM/yyyy text, so this branch fires only
            // for a day strictly after today, and picking today itself passes. The label is left
            // unchanged, so the earlier choice, or the placeholder, stays.
            if (!fromInspectionDate.before(todayDate) && !fromInspectionDate.equals(todayDate)) {
                new GlobalToast().showToastMessage(getContext(), "Start Date should not be greater than today's date");
            } else if (fromInspectionDate.after(toInspectionDate)) {
                new GlobalToast().showToastMessage(getContext(), "Start date should be smaller than end date.");
                // Resetting to the placeholder drops the start date completely rather than
                // restoring the previous one.
                textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                strInspectionStartDate = "";
            } else {
                textView_Inspection_Start_Date_Value.setText(day + "/" + month + "/" + year);
            }
            // Whatever branch ran, the field becomes the label's text, or "" when the label shows
            // the placeholder, so a rejected pick never reaches the bundle.
            String shownStart = textView_Inspection_Start_Date_Value.getText().toString().trim();
            strInspectionStartDate = shownStart.equals("DD/MM/YYYY") ? "" : shownStart;
            try {
                // Parsing the placeholder text fails and is only printed, which leaves
                // fromInspectionDate at the date parsed earlier in this method.
                fromInspectionDate = simpleDateFormat.parse(textView_Inspection_Start_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    // End date must not be after today or before the chosen start date
    DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {
        // Takes a picked end date and keeps it only when it is not after today and, once a start
        // date is shown, not before it. As with the start date, the label decides the final field
        // values.
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            inspectionEndMonth = monthOfYear + 1;
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
            String month = (inspectionEndMonth < 10 ? "0" : "") + inspectionEndMonth;
            strInspectionEndDate = day + "/" + month + "/" + year;
            try {
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Rejects only days strictly after today. The label is not touched, so the previous
            // end date, or the placeholder, remains.
            if (!toInspectionDate.before(todayDate) && !toInspectionDate.equals(todayDate)) {
                new GlobalToast().showToastMessage(getContext(), "End date should not be greater than today's date");
            } else if (!textView_Inspection_Start_Date_Value.getText().toString().equals("DD/MM/YYYY")) {
                if (toInspectionDate.before(fromInspectionDate)) {
                    new GlobalToast().showToastMessage(getContext(), "End date should be greater than start date");
                    // Writing the label's own text back leaves the previous end date in place
                    // after the warning.
                    textView_Inspection_End_Date_Value.setText(textView_Inspection_End_Date_Value.getText().toString().trim());
                } else {
                    textView_Inspection_End_Date_Value.setText(day + "/" + month + "/" + year);
                }
            } else {
                textView_Inspection_End_Date_Value.setText(day + "/" + month + "/" + year);
            }
            // The field follows the label, so an end date rejected above does not leak into the
            // bundle built by gotoApply.
            String shownEnd = textView_Inspection_End_Date_Value.getText().toString().trim();
            strInspectionEndDate = shownEnd.equals("DD/MM/YYYY") ? "" : shownEnd;
            try {
                toInspectionDate = simpleDateFormat.parse(textView_Inspection_End_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * An empty public constructor lets the framework re-create this fragment. All input arrives
     * through setArguments and is read in getDataFromBundle.
     */
    public CommonSearch_SubModuleSearchFilter() {

    }

    /**
     * The order of calls matters here. text_meet_Field must be found before getDataFromBundle sets
     * its text, initUI needs dataFilterName from the arguments, and the database handler that
     * initUI creates is used right after it. Listener wiring, theming and the meeting controls
     * come last, once every view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_commonsearch_submodule_search_filter, container, false);


        application = (SPCL_Application) getActivity().getApplication();
        create_document = application.getCreate_document();

        text_meet_Field = (CustomTextView) view.findViewById(R.id.text_meet_Field);

        getDataFromBundle();
        // Starts the project detail request. Its result comes back asynchronously through
        // getProList.
        onGetProjectDeatils();
        initUI(view);


        rel_meeting.setVisibility(View.GONE);
        rel_doc_prop.setVisibility(View.GONE);


        selectedProjectSpecificAllLocationList.clear();
        // spcl_databaseHandler is created inside initUI, so this query has to stay after that
        // call.
        trainingTypeList = spcl_databaseHandler.getList_StatusIssue();
        selectedProjectSpecificAllLocationList.clear();
        String resultString = null;
        // The projectId argument is JSON array text. Removing the brackets leaves comma-separated
        // ids, and the locations for them are then queried one id at a time.
        if (getSelectedProject != null && !getSelectedProject.equals("")) {
            resultString = getSelectedProject.replace("[", "").replace("]", "");
        }
        System.out.println("resultString:  " + resultString);
        if (resultString != null) {
            String[] pname = resultString.split(",");
            SPCL_DatabaseHandler dbCon = new SPCL_DatabaseHandler(getContext());
            for (String value : pname) {
                System.out.println("value:::" + value);
                selectedProjectSpecificAllLocationList = (ArrayList<SD_LocationDetails>) dbCon.getAllLocationDetails(value);
            }
        }

        // The listeners are attached only after initUI has found every view they touch. The text
        // listeners call the list adapters, which exist only after their tile has been opened.
        onClickItems();
        addTextListener();
        addFunctionTextListener();
        addRegionTextListener();
        addProjectTextListener();
        addVerticalTextListener();

        // The theme colours are kept in fields because tile clicks later paint the chosen tile
        // with shade_One and all other tiles with shade_Four.
        colorTheme = spcl_universalFunctions.globalTheme();
        shade_One = spcl_universalFunctions.shadeOne();
        shade_Four = spcl_universalFunctions.shadeFour();
        applyTheme(colorTheme, shade_Four);

        meetingDataFilter();

        // Every new view starts with an empty list of adapter click records.
        dataBindingAndValueArrayList = new ArrayList<>();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Making the root view focusable and requesting focus lets it receive key events, so a
        // back key press dismisses this dialog. Returning false leaves the event for the other
        // handlers as well.
        super.onActivityCreated(savedInstanceState);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            CommonSearch_SubModuleSearchFilter.this.dismiss();
                    }

                }
                return false;
            }
        });
    }

    /**
     * Wires the fixed meeting, document level, document status and access controls. Each change
     * writes a binding name and a data key into the fields that gotoApply sends. The key strings
     * are fixed per control id, so a new button needs its own case here.
     */
    private void meetingDataFilter() {
        // Starts with no meeting status keys each time the controls are wired.
        meetingCheckbox_selected.clear();
        radioGroup_Selection_MEETING_SUBTYPE.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The listener reads the checked id from the group. After clearCheck the id is -1,
                // no case matches, the binding name is still set and the key is left as it was.
                int ID = radioGroup_Selection_MEETING_SUBTYPE.getCheckedRadioButtonId();
                BindingProperty_meeting = "MEETING_SUBTYPE";
                switch (ID) {
                    case R.id.radioButton_Client_Meeting: {
                        DataKeyMeeting = "803";
                        break;
                    }
                    case R.id.radioButton_Client_Observation: {
                        DataKeyMeeting = "34043";
                        break;
                    }
                    case R.id.radioButton_Internal_Audit: {
                        DataKeyMeeting = "11747";
                        break;
                    }
                    case R.id.radioButton_RMC_Audit: {
                        DataKeyMeeting = "11749";
                        break;
                    }
                    case R.id.radioButton_IMS_Audit: {
                        DataKeyMeeting = "11748";
                        break;
                    }
                    case R.id.radioButton_Internal_Observation: {
                        DataKeyMeeting = "34042";
                        break;
                    }
                    case R.id.radioButton_Vendor_Meeting: {
                        DataKeyMeeting = "804";
                        break;
                    }
                    case R.id.radioButton_Weekly_Walk: {
                        DataKeyMeeting = "34044";
                        break;
                    }
                    case R.id.radioButton_Consultant_Meeting: {
                        DataKeyMeeting = "823";
                        break;
                    }
                    case R.id.radioButton_Corporate_Meeting: {
                        DataKeyMeeting = "807";
                        break;
                    }
                    case R.id.radioButton_Regional_Meeting: {
                        DataKeyMeeting = "806";
                        break;
                    }
                    case R.id.radioButton_Project_Meeting: {
                        DataKeyMeeting = "805";
                        break;
                    }
                    case R.id.radioButton_Committee_Meeting: {
                        DataKeyMeeting = "33262";
                        break;
                    }
                    case R.id.radioButton_HSE_Training: {
                        DataKeyMeeting = "11750";
                        break;
                    }
                    case R.id.radioButton_Hand_Skill_Training_Training: {
                        DataKeyMeeting = "11751";
                        break;
                    }
                    default:
                        break;
                }


            }
        });
        // The two category buttons follow the same pattern as the sub-type group, with one fixed
        // key per button.
        radioGroup_Selection_MEETING_CATEGORY.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int ID = radioGroup_Selection_MEETING_CATEGORY.getCheckedRadioButtonId();
                BindingPropertyCategory_meeting = "MEETING_CATEGORY";
                switch (ID) {
                    case R.id.radioButton_Internal: {
                        DataKeyMeetingCategory = "801";
                        break;
                    }
                    case R.id.radioButton_External: {
                        DataKeyMeetingCategory = "802";
                        break;
                    }
                    default:
                        break;
                }


            }
        });

        // Only a click that leaves the box checked touches the list: it adds this box's key when
        // absent and removes it when present. The key and binding name also become the last
        // clicked values, and the box's text is kept in its own string field.
        checkbox_Selection_Draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckBox chkbox = (CheckBox) v;
                if (chkbox.isChecked()) {
                    stringDraft = chkbox.getText().toString();
                    BindingPropertyCheckBox_meeting = "MEETING_STATUS";
                    DataKeyMeetingCheckbox = "809";
                    if (!meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.add(DataKeyMeetingCheckbox);
                    } else if (meetingCheckbox_selected.contains(DataKeyMeetingCheckbox)) {
                        meetingCheckbox_selected.remove(String.valueOf(DataKeyMeetingCheckbox));
                    }

                }
            }
        });
        checkbox_Selection_Scheduled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckBox chkbox = (CheckBox) v;
                if (chkbox.isChecked()) {
                    stringScheduled = chkbox.getText().toString();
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
        checkbox_Selection_Ongoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckBox chkbox = (CheckBox) v;
                if (chkbox.isChecked()) {
                    stringOngoing = chkbox.getText().toString();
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
        checkbox_Selection_Closed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckBox chkbox = (CheckBox) v;
                if (chkbox.isChecked()) {
                    stringClosed = chkbox.getText().toString();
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
        checkbox_Selection_Canceled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckBox chkbox = (CheckBox) v;
                if (chkbox.isChecked()) {
                    stringCanceled = chkbox.getText().toString();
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
        checkbox_Selection_Completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckBox chkbox = (CheckBox) v;
                if (chkbox.isChecked()) {
                    stringCompleted = chkbox.getText().toString();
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
        // Maps the three document level buttons to fixed keys. A cleared group sets the binding
        // name but leaves DataKeyDMS_Doc_Level as it was.
        radioGroup_Selection_Level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int ID = radioGroup_Selection_Level.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_LEVEL = "DOCUMENT_LEVEL";
                switch (ID) {
                    case R.id.radioButton_Selection_Project: {
                        DataKeyDMS_Doc_Level = "3";
                        break;
                    }
                    case R.id.radioButton_Selection_Region: {
                        DataKeyDMS_Doc_Level = "2";
                        break;
                    }
                    case R.id.radioButton_Selection_Corporate: {
                        DataKeyDMS_Doc_Level = "1";
                        break;
                    }

                }
            }
        });
        // Maps the document status buttons to fixed keys in the same way as the level group.
        radioGroup_Selection_Status.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int ID = radioGroup_Selection_Status.getCheckedRadioButtonId();
                BindingProperty_DOCUMENT_STATUS = "DOCUMENT_STATUS";
                switch (ID) {
                    case R.id.radioButton_Selection_Created: {
                        DataKeyDMS_Doc_Status = "33277";
                        break;
                    }
                    case R.id.radioButton_Selection_Uploaded: {
                        DataKeyDMS_Doc_Status = "33278";
                        break;
                    }

                }
            }
        });

        // With the switch on, access is limited to Constants.USER_ID. With it off, the binding
        // name stays set but an empty key is sent.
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
     * Builds the left-side tiles from the parsed filter fields. The Constants labels are reset
     * first so the dropdown rows start with their placeholder text. The tiles come from the
     * distinct group names, and their click listeners do the heavier work of turning the stored
     * JSON into rows.
     */
    private void getDynamicSubType(View view) {
        Constants.IS_DYNAMICFILTER_CLICK = false;
        Constants.COMMON_SEARCH_INCIDEDENT = "Select Location";
        Constants.COMMON_SEARCH_CHKWP = "Select";
        Constants.COMMON_SEARCH_CHKWP_FUNCTION = "Select function";
        Constants.COMMON_SEARCH_FUNCTION = "Select function";

        ll_leftSide = view.findViewById(R.id.ll_leftSide);
        lin_dynamicOption = view.findViewById(R.id.lin_dynamicOption);
        // Old tiles are removed first, so a repeated response does not stack a second set of
        // tiles.
        lin_dynamicOption.removeAllViewsInLayout();
        selectedProjectSpecificAllLocationList.clear();
        List<String> originalList = new ArrayList<>();
        originalList.clear();
        if (HeadingTiles != null) {
            HeadingTiles.clear();
        }


        for (int k = 0; k < filterFieldToList_models_array.size(); k++) {
            originalList.add(filterFieldToList_models_array.get(k).getFilterGroupName());
        }


        // The stream API needs API 24, and below it no branch runs: HeadingTiles stays cleared,
        // and no tiles are built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // distinct keeps the first-seen order, so groups A, B, A, C give the tiles A, B and C.
            HeadingTiles = originalList.stream()
                    .distinct()
                    .collect(Collectors.toList());
            // Sized to all headings so tile index k matches HeadingTiles index k, even when a
            // Meeting slot is skipped below.
            relativeLayout = new RelativeLayout[HeadingTiles.size()];
            // A Document Properties group replaces the dynamic tiles with the fixed document
            // panel. Access then defaults to the current user, matching the switch being on.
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

                for (int k = 0; k < HeadingTiles.size(); k++) {
                    System.out.println("HEADING TILE: " + HeadingTiles.get(k).toString());

                    // Meeting is not shown for INDIVIDUAL, and its array slot stays null.
                    if (HeadingTiles.get(k).equals("Meeting") && dataFilterName.toUpperCase().equals("INDIVIDUAL")) {

                    }
                    else {
                        relativeLayout[k] = new RelativeLayout(getContext());
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT

                        );
                        relativeLayout[k].setLayoutParams(layoutParams);
                        relativeLayout[k].setBackgroundColor(Color.parseColor(shade_Four));
                        int paddingInDp = 15;
                        // Converts 15dp into pixels for this screen's density, for example 30
                        // pixels at density 2.
                        int paddingInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingInDp, getResources().getDisplayMetrics());
                        relativeLayout[k].setPadding(paddingInPx, paddingInPx, paddingInPx, paddingInPx);

                        TextView textView = new TextView(getContext());
                        textView.setText(HeadingTiles.get(k));
                        RelativeLayout.LayoutParams params_textview = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        // Heading and finalK are effectively final copies, so the click listener
                        // can capture the heading and index for this tile.
                        String Heading = HeadingTiles.get(k);
                        int finalK = k;
                        relativeLayout[k].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Hides every fixed panel so that only the dynamic row list is
                                // visible.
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
                                // Resets all tile colours, skipping the null Meeting slot, before
                                // the tapped tile is highlighted with shade_One.
                                if (relativeLayout != null) {
                                    for (int j = 0; j < HeadingTiles.size(); j++) {
                                        if(HeadingTiles.get(j).equals("Meeting") && dataFilterName.toUpperCase().equals("INDIVIDUAL")) {

                                        } else {
                                            relativeLayout[j].setBackgroundColor(Color.parseColor(shade_Four));
                                        }

                                    }
                                }
                                relativeLayout[finalK].setBackgroundColor(Color.parseColor(shade_One));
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
                                    ArrayList<FilterFieldToList_Model> filterFieldToList_models = new ArrayList<FilterFieldToList_Model>();
                                    FilterFieldToList_Model objl = null;
                                    filterFieldToList_models.clear();

                                    ArrayList<LeftSide_DataSourceDtoList_Model> dataSourceDtoList_models = new ArrayList<LeftSide_DataSourceDtoList_Model>();
                                    LeftSide_DataSourceDtoList_Model leftSide_dataSourceDto = null;
                                    dataSourceDtoList_models.clear();

                                    // The model is parsed again from the stored JSON text on every
                                    // tap, so the field and option objects are rebuilt each time.
                                    JSONObject OBJ_MAIN = new JSONObject(JSONOBJECT_LEFTSIDEBARMODEL.toString());
                                    JSONArray OBJ_JSONARRAY = OBJ_MAIN.getJSONArray("filterFieldDtoList");

                                    for (int i = 0; i < OBJ_JSONARRAY.length(); i++) {
                                        objl = new FilterFieldToList_Model();
                                        objl.setFilterId(OBJ_JSONARRAY.getJSONObject(i).getString("FilterId"));
                                        // filterId, getModuleName and filterName are overwritten
                                        // on each pass and end up holding the values of the last
                                        // field in the list.
                                        filterId = OBJ_JSONARRAY.getJSONObject(i).getString("FilterId");
                                        objl.setModuleName(OBJ_JSONARRAY.getJSONObject(i).getString("ModuleName"));
                                        getModuleName = OBJ_JSONARRAY.getJSONObject(i).getString("ModuleName");
                                        objl.setFilterName(OBJ_JSONARRAY.getJSONObject(i).getString("FilterName"));
                                        filterName = OBJ_JSONARRAY.getJSONObject(i).getString("FilterName");
                                        objl.setFilterGroupName(OBJ_JSONARRAY.getJSONObject(i).getString("FilterGroupName"));
                                        objl.setFilterNameConstant(OBJ_JSONARRAY.getJSONObject(i).getString("FilterNameConstant"));
                                        objl.setFilterDisplayName(OBJ_JSONARRAY.getJSONObject(i).getString("FilterDisplayName"));
                                        objl.setFilterType(OBJ_JSONARRAY.getJSONObject(i).getString("FilterType"));
                                        objl.setControlType(OBJ_JSONARRAY.getJSONObject(i).getString("ControlType"));
                                        objl.setDataSource(OBJ_JSONARRAY.getJSONObject(i).getString("DataSource"));
                                        objl.setBindingProperty(OBJ_JSONARRAY.getJSONObject(i).getString("BindingProperty"));
                                        objl.setIsSelected(OBJ_JSONARRAY.getJSONObject(i).getString("IsSelected"));
                                        // SequenceOrder and FilterId must be numeric text.
                                        // Otherwise Integer.parseInt throws NumberFormatException,
                                        // which the JSONException catch below does not handle.
                                        objl.setSequenceOrder(Integer.parseInt(OBJ_JSONARRAY.getJSONObject(i).getString("SequenceOrder")));
                                        filterFieldToList_models.add(objl);

                                        // dataSource here holds the field's BindingProperty and
                                        // dataBinding its display name. They are stored on each
                                        // option as its binding and its heading.
                                        String dataSource = objl.getBindingProperty();
                                        String dataBinding = objl.getFilterDisplayName();
                                        // Every field's options are flattened into one list, and
                                        // each option carries its parent field's control type,
                                        // binding and display name.
                                        JSONArray OBJ_DataSourceDtoList_JSONARRAY = OBJ_JSONARRAY.getJSONObject(i).getJSONArray("DataSourceDtoList");
                                        String getFilterType = objl.getControlType();

                                        for (int k = 0; k < OBJ_DataSourceDtoList_JSONARRAY.length(); k++) {
                                            leftSide_dataSourceDto = new LeftSide_DataSourceDtoList_Model();
                                            leftSide_dataSourceDto.setFilterDataId(Integer.parseInt(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("FilterDataId")));
                                            leftSide_dataSourceDto.setDataSource(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("DataSource"));
                                            leftSide_dataSourceDto.setDataKey(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("DataKey"));
                                            leftSide_dataSourceDto.setDataValue(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("DataValue"));
                                            leftSide_dataSourceDto.setDataConstant(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("DataConstant"));
                                            leftSide_dataSourceDto.setDataFilterConstant(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("DataFilterConstant"));
                                            String DataFilterConstant = OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("DataFilterConstant");
                                            leftSide_dataSourceDto.setSequenceOrder(Integer.parseInt(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("SequenceOrder")));
                                            // IsChecked arrives as text. Any value other than
                                            // "true", in any letter case, parses to false.
                                            leftSide_dataSourceDto.setChecked(Boolean.parseBoolean(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("IsChecked")));
                                            leftSide_dataSourceDto.setMobileFilterGroupName(OBJ_DataSourceDtoList_JSONARRAY.getJSONObject(k).getString("MobileFilterGroupName"));

                                            leftSide_dataSourceDto.setControlType(getFilterType);
                                            leftSide_dataSourceDto.setDataBinding(dataSource);
                                            leftSide_dataSourceDto.setHeading(dataBinding);


                                            dataSourceDtoList_models.add(leftSide_dataSourceDto);
                                        }
                                    }


                                    // to populate data into inner recycler view , set layout and adapter for adding child items
                                    ArrayList<LeftSide_DataSourceDtoList_Model> lstChild = new ArrayList<>();
                                    // Rows are built field by field in the server's order. The
                                    // view type number passed first tells the adapter how to draw
                                    // the row, and dropdown options are collected into side lists
                                    // instead of becoming rows.
                                    lstChild.clear();
                                    itemList = new ArrayList<>();
                                    itemList.clear();
                                    List<String> CheckListandWPList = new ArrayList<>();
                                    ArrayList<CHKWP_dropDownModel> chkwp_dropDownModelslist = new ArrayList<>();
                                    ArrayList<CHKWP_dropDownModel> functionList = new ArrayList<>();
                                    CheckListandWPList.clear();
                                    chkwp_dropDownModelslist.clear();
                                    functionList.clear();
                                    // "Select" goes first so that every dropdown has a placeholder
                                    // choice ahead of the option values appended below.
                                    CheckListandWPList.add("Select");
                                    String mobileFilterGroupname = "";
                                    for (int i = 0; i < filterFieldToList_models.size(); i++) {


                                        // Text entry fields get one type 3 row with no options.
                                        if (filterFieldToList_models.get(i).getControlType().equals("TEXTBOX") || (filterFieldToList_models.get(i).getControlType().equals("AUTOCOMPLETE"))) {

                                            itemList.add(new RecyclerViewItem(3, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                    filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                    filterFieldToList_models.get(i).getControlType(), "", 0, 0, null));
                                        }

                                        // Despite its name, this holds the field's DataSource, and
                                        // options are matched against it.
                                        String BindingProperty = filterFieldToList_models.get(i).getDataSource();

                                        for (int k = 0; k < dataSourceDtoList_models.size(); k++) {
                                            // An option belongs to this tile only when its
                                            // MobileFilterGroupName equals the tapped heading and
                                            // its DataSource equals the field's.
                                            if ((Heading.equals((dataSourceDtoList_models.get(k).getMobileFilterGroupName())) && (BindingProperty.equals((dataSourceDtoList_models.get(k).getDataSource()))))) {
                                                LeftSide_DataSourceDtoList_Model obj = new LeftSide_DataSourceDtoList_Model();

                                                String objDataSourceDto = filterFieldToList_models.get(i).getFilterDisplayName();
                                                // mobileFilterGroupname remembers the last display
                                                // name that was given a heading row, so a field with
                                                // several matching options gets one type 0 heading
                                                // instead of one per option.
                                                if (!objDataSourceDto.equals(mobileFilterGroupname)) {

                                                    // INDIVIDUAL hides the headings for Observation
                                                    // Type, Function and the "Action Needed " label,
                                                    // trailing space included. MEETING, AUDIT and
                                                    // TRAINING hide only Observation Type, and every
                                                    // other filter shows every heading.
                                                    if (dataFilterName.toUpperCase().equals("INDIVIDUAL")) {
                                                        if (objDataSourceDto.equals("Observation Type") || objDataSourceDto.equals("Function") || objDataSourceDto.equals("Action Needed ")) {

                                                        } else {
                                                            itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                                    filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                                    filterFieldToList_models.get(i).getControlType(), "", 0, 0, null));
                                                        }
                                                    } else if (dataFilterName.toUpperCase().equals("MEETING") || dataFilterName.toUpperCase().equals("AUDIT") || dataFilterName.toUpperCase().equals("TRAINING")) {
                                                        if (!objDataSourceDto.equals("Observation Type")) {
                                                            itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                                    filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                                    filterFieldToList_models.get(i).getControlType(), "", 0, 0, null));
                                                        }

                                                    } else {
                                                        itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                                filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                                filterFieldToList_models.get(i).getControlType(), "", 0, 0, null));
                                                    }


                                                    mobileFilterGroupname = objDataSourceDto;
                                                }

                                                obj.setFilterDataId(dataSourceDtoList_models.get(k).getFilterDataId());
                                                obj.setDataSource(dataSourceDtoList_models.get(k).getDataSource());
                                                obj.setSequenceOrder(dataSourceDtoList_models.get(k).getSequenceOrder());
                                                obj.setChecked(dataSourceDtoList_models.get(k).isChecked());
                                                obj.setMobileFilterGroupName(dataSourceDtoList_models.get(k).getMobileFilterGroupName());
                                                obj.setControlType(dataSourceDtoList_models.get(k).getControlType());
                                                obj.setDataBinding(dataSourceDtoList_models.get(k).getDataBinding());
                                                obj.setHeading(dataSourceDtoList_models.get(k).getHeading());

                                                if (BindingProperty.equalsIgnoreCase(dataSourceDtoList_models.get(k).getDataSource())) {
                                                    obj.setHeadingView(1);
                                                } else {
                                                    obj.setHeadingView(0);
                                                }
                                                lstChild.add(obj);

                                                // Dropdown options are collected, not drawn.
                                                // Template options go to chkwp_dropDownModelslist
                                                // and function options to functionList, and both add
                                                // their value to the shared CheckListandWPList.
                                                if (obj.getControlType().equals("SINGLE_SELECT_DROPDOWN")) {

                                                    if (obj.getDataBinding().equals("CHKWP_WORKPERMIT_TEMPLATE") || obj.getDataBinding().equals("CHKWP_CHECKLIST_TEMPLATE")) {
                                                        CheckListandWPList.add(dataSourceDtoList_models.get(k).getDataValue());
                                                        CHKWP_dropDownModel chkwpDropDownModel = new CHKWP_dropDownModel();
                                                        chkwpDropDownModel.setValue(dataSourceDtoList_models.get(k).getDataValue());
                                                        chkwpDropDownModel.setKey(dataSourceDtoList_models.get(k).getDataKey());
                                                        chkwpDropDownModel.setBindingProperty(dataSourceDtoList_models.get(k).getDataBinding());
                                                        chkwp_dropDownModelslist.add(chkwpDropDownModel);
                                                    }
                                                    if (obj.getDataBinding().equals("FUNCTION") || obj.getDataBinding().equals("FUNCTION")) {
                                                        CheckListandWPList.add(dataSourceDtoList_models.get(k).getDataValue());
                                                        CHKWP_dropDownModel chkwpDropDownModel = new CHKWP_dropDownModel();
                                                        chkwpDropDownModel.setValue(dataSourceDtoList_models.get(k).getDataValue());
                                                        chkwpDropDownModel.setKey(dataSourceDtoList_models.get(k).getDataKey());
                                                        chkwpDropDownModel.setBindingProperty(dataSourceDtoList_models.get(k).getDataBinding());
                                                        functionList.add(chkwpDropDownModel);
                                                    }
                                                }


                                                if (obj.getControlType().equals("MULTI_SELECT_CHECKBOX")) {
                                                    // A multi-select option is shown when its
                                                    // DataFilterConstant equals dataFilterName, ignoring
                                                    // case and surrounding spaces, so "Meeting " matches
                                                    // "MEETING". The DMS, INCIDENT and INSPECTION
                                                    // sub-modules show every such option regardless of
                                                    // that constant.
                                                    if (dataFilterName.trim().toUpperCase().equals(dataSourceDtoList_models.get(k).getDataFilterConstant().trim().toUpperCase()) || SubModuleName.equals("DMS") || SubModuleName.equals("INCIDENT") || SubModuleName.equals("INSPECTION")) {
                                                        itemList.add(new RecyclerViewItem(1, dataSourceDtoList_models.get(k).getDataValue(), "Group 1", false,
                                                                dataSourceDtoList_models.get(k).getFilterDataId(), dataSourceDtoList_models.get(k).getDataSource(),
                                                                dataSourceDtoList_models.get(k).getDataBinding(), dataSourceDtoList_models.get(k).getDataKey(),
                                                                dataSourceDtoList_models.get(k).getDataValue(), dataSourceDtoList_models.get(k).getDataConstant(),
                                                                dataSourceDtoList_models.get(k).getDataFilterConstant(), dataSourceDtoList_models.get(k).getControlType(),
                                                                dataSourceDtoList_models.get(k).getMobileFilterGroupName(), dataSourceDtoList_models.get(k).getSequenceOrder(),
                                                                dataSourceDtoList_models.get(k).getHeadingView(), null));
                                                    }

                                                }

                                                if (obj.getControlType().equals("SINGLE_SELECT_CHECKBOX")) {
                                                    // Single-select options use the same test, but only
                                                    // the DMS sub-module bypasses it.
                                                    if (dataFilterName.trim().toUpperCase().equals(dataSourceDtoList_models.get(k).getDataFilterConstant().trim().toUpperCase()) || SubModuleName.equals("DMS")) {
                                                        itemList.add(new RecyclerViewItem(2, dataSourceDtoList_models.get(k).getDataValue(), dataSourceDtoList_models.get(k).getHeading(), false,
                                                                dataSourceDtoList_models.get(k).getFilterDataId(), dataSourceDtoList_models.get(k).getDataSource(),
                                                                dataSourceDtoList_models.get(k).getDataBinding(), dataSourceDtoList_models.get(k).getDataKey(),
                                                                dataSourceDtoList_models.get(k).getDataValue(), dataSourceDtoList_models.get(k).getDataConstant(),
                                                                dataSourceDtoList_models.get(k).getDataFilterConstant(), dataSourceDtoList_models.get(k).getControlType(),
                                                                dataSourceDtoList_models.get(k).getMobileFilterGroupName(), dataSourceDtoList_models.get(k).getSequenceOrder(),
                                                                dataSourceDtoList_models.get(k).getHeadingView(), null));
                                                    }
                                                }
                                            }
                                        }

                                        // Header row for single select dropdowns of INCIDENT filters
                                        if (filterFieldToList_models.get(i).getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                            // An INCIDENT single-select dropdown gets a type 0
                                            // heading row before its dropdown row.
                                            if (filterFieldToList_models.get(i).getFilterName().equals("INCIDENT")) {
                                                itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                        filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                        filterFieldToList_models.get(i).getControlType(), "", 0, 0, null));
                                            }
                                        }

                                        // Header row for multi select dropdowns of CHECKLIST and INCIDENT filters
                                        if (filterFieldToList_models.get(i).getControlType().equals("MULTI_SELECT_DROPDOWN")) {
                                            // CHECKLIST and INCIDENT multi-select dropdowns get a
                                            // type 0 heading in the same way.
                                            if (filterFieldToList_models.get(i).getFilterName().equals("CHECKLIST") || (filterFieldToList_models.get(i).getFilterName().equals("INCIDENT"))) {
                                                itemList.add(new RecyclerViewItem(0, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                        filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                        filterFieldToList_models.get(i).getControlType(), "", 0, 0, null));
                                            }
                                        }


                                        // Single select dropdown rows, backed by the checklist / work permit list
                                        if (filterFieldToList_models.get(i).getControlType().equals("SINGLE_SELECT_DROPDOWN")) {
                                            // POINT_OBSERVATION dropdown rows appear only in the
                                            // MEETING sub-module.
                                            if (filterFieldToList_models.get(i).getFilterName().equals("POINT_OBSERVATION")) {
                                                if (SubModuleName.equals("MEETING")) {
                                                    itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                            filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                            filterFieldToList_models.get(i).getControlType(), "", 0, 0, CheckListandWPList));
                                                }

                                            }
                                            // Work Permit / Checklist dropdowns under their properties heading
                                            if (filterFieldToList_models.get(i).getFilterName().equals("WORKPERMIT") || (filterFieldToList_models.get(i).getFilterName().equals("CHECKLIST"))) {
                                                // Work permit and checklist dropdowns outside the
                                                // Assignment group are shown only under their own
                                                // properties heading, so they appear on that one
                                                // tile.
                                                if (!filterFieldToList_models.get(i).getFilterGroupName().equals("Assignment")) {
                                                    if ((Heading.equals("Work Permit Properties")) || (Heading.equals("Checklist Properties"))){
                                                        itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                                filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                                filterFieldToList_models.get(i).getControlType(), "", 0, 0, CheckListandWPList));
                                                    }

                                                }
                                            }

                                        }

                                        // Multi select dropdown rows, backed by the checklist / work permit list
                                        if (filterFieldToList_models.get(i).getControlType().equals("MULTI_SELECT_DROPDOWN")) {
                                            // An INCIDENT multi-select dropdown row shares
                                            // CheckListandWPList with the other dropdown rows.
                                            if (filterFieldToList_models.get(i).getFilterName().equals("INCIDENT")) {
                                                itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                        filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                        filterFieldToList_models.get(i).getControlType(), "", 0, 0, CheckListandWPList));
                                            }

                                        // This block runs for POINT_OBSERVATION fields, and for
                                        // every field when the sub-module is MEETING. INDIVIDUAL
                                        // drops the Assignment and Point / Observation groups; the
                                        // meeting-like filters drop Assignment and Meeting and add
                                        // rows only on the Point / Observation tile.
                                        if (filterFieldToList_models.get(i).getFilterName().equals("POINT_OBSERVATION") || SubModuleName.toUpperCase().equals("MEETING")){

                                            if (dataFilterName.toUpperCase().equals("INDIVIDUAL")) {
                                                if (!filterFieldToList_models.get(i).getFilterGroupName().equals("Assignment")) {
                                                    if (!filterFieldToList_models.get(i).getFilterGroupName().equals("Point / Observation")) {
                                                        itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                                filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                                filterFieldToList_models.get(i).getControlType(), "", 0, 0, CheckListandWPList));
                                                    }
                                                }

                                            }
                                            if (dataFilterName.toUpperCase().equals("MEETING") || dataFilterName.toUpperCase().equals("AUDIT") || dataFilterName.toUpperCase().equals("TRAINING") || dataFilterName.toUpperCase().equals("INSPECTION")) {
                                                System.out.println("FILTERGROUPNAME: " + filterFieldToList_models.get(i).getFilterGroupName());
                                                if (!filterFieldToList_models.get(i).getFilterGroupName().equals("Assignment")) {
                                                    if(!filterFieldToList_models.get(i).getFilterGroupName().equals("Meeting")){
                                                        if (Heading.equals("Point / Observation")) {
                                                            itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                                    filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                                    filterFieldToList_models.get(i).getControlType(), "", 0, 0, CheckListandWPList));
                                                        }
                                                    }
                                                }

                                            }
                                        }

                                            // Dropdown rows for MEETING, AUDIT, TRAINING and INSPECTION filters
                                            if(SubModuleName.toUpperCase().equals("MEETING") && filterFieldToList_models.get(i).getFilterName().toUpperCase().equals("MEETING")
                                                    ||filterFieldToList_models.get(i).getFilterName().toUpperCase().equals("AUDIT")
                                                    ||filterFieldToList_models.get(i).getFilterName().toUpperCase().equals("TRAINING")
                                                    || filterFieldToList_models.get(i).getFilterName().toUpperCase().equals("INSPECTION")){
                                                // && binds tighter than ||, so a MEETING filter name
                                                // adds a row only in the MEETING sub-module, while
                                                // an AUDIT, TRAINING or INSPECTION filter name adds
                                                // one in any sub-module and on any tile.
                                                itemList.add(new RecyclerViewItem(6, filterFieldToList_models.get(i).getFilterDisplayName(), filterFieldToList_models.get(i).getFilterDisplayName(), false, Integer.parseInt(filterFieldToList_models.get(i).getFilterId()),
                                                        filterFieldToList_models.get(i).getDataSource(), filterFieldToList_models.get(i).getBindingProperty(), "", "", "", "",
                                                        filterFieldToList_models.get(i).getControlType(), "", 0, 0, CheckListandWPList));
                                            }
                                        }

                                    }



                                    // A new adapter is built on every tap and receives the
                                    // selections stored from earlier taps, so choices survive
                                    // switching between tiles. This fragment is passed in as both
                                    // the click callback and the location callback.
                                    rv_risidedynamic.setLayoutManager(new LinearLayoutManager(getContext()));
                                    recyclerViewAdapter = new RecyclerViewAdapter(getContext(), itemList, CommonSearch_SubModuleSearchFilter.this, selectedItem, selectedRadioButton, checkboxSelectedDataBinding, radioSelectDataBinding,
                                            CheckListandWPList, CommonSearch_SubModuleSearchFilter.this, selectedProjectSpecificAllLocationList
                                            , chkwp_dropDownModelslist, functionList);
                                    rv_risidedynamic.setAdapter(recyclerViewAdapter);


                                } catch (JSONException e) {
                                    // A malformed model surfaces as a RuntimeException instead of
                                    // an empty row list.
                                    throw new RuntimeException(e);
                                }

                            }
                        });

                        // The label is centred in its tile, and its left margin reuses a dimension
                        // resource so the tiles line up.
                        params_textview.addRule(RelativeLayout.CENTER_IN_PARENT);
                        textView.setTextSize(14);
                        textView.setTextColor(Color.parseColor("#FF313845"));
                        params_textview.leftMargin = (int) getResources().getDimension(R.dimen.textview_small_label_size1);
                        textView.setLayoutParams(params_textview);
                        layoutParams.setMargins(0, 0, 0, 0);
                        params_textview.addRule(RelativeLayout.CENTER_IN_PARENT);
                        textView.setLayoutParams(params_textview);

                        relativeLayout[k].addView(textView);

                        lin_dynamicOption.addView(relativeLayout[k]);

                        // Each tile is followed by a thin divider whose height comes from a scaled
                        // dp resource.
                        View lineView = new View(getContext());
                        lineView.setBackgroundColor(getResources().getColor(R.color.view_line));
                        int lineHeightInPixels = (int) getResources().getDimension(R.dimen._1sdp);
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, // Width
                                lineHeightInPixels // Height
                        );
                        lineView.setLayoutParams(params);
                        lin_dynamicOption.addView(lineView);
                    }


                }
            }

        }
    }
    /**
     * Reads everything the caller passed and starts the filter model request. The loader shown
     * first is hidden by getLeftSideFilterData when the response arrives. initUI and the tile code
     * call methods on dataFilterName, so the dataFilterName argument must be present.
     */
    private void getDataFromBundle() {
        spcl_universalFunctions.showSpaceLoader(getContext());
        Bundle bundle = getArguments();  // getArguments because we are getting the data on the fragment and not on the activity
        if (bundle != null) {
            // These new lists are replaced right away by the deserialized ones below. A missing
            // key leaves the field null, and the clear and close loops then fail on it.
            listRegionData = new ArrayList<>();
            listProjectData = new ArrayList<>();
            listVerticalData = new ArrayList<>();
            listFunctionData = new ArrayList<>();
            filterFieldToList_models_array = new ArrayList<>();


            listRegionData = (ArrayList<RegionDetail>) bundle.getSerializable("regionDetails");
            listProjectData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("projectList");
            listVerticalData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("verticalList");

            listFunctionData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("functionlist");
            BINDING_PROPERTY = bundle.getString("BINDING_PROPERTY");

            // Emptied here and filled only when the filter model arrives, so a tile tapped earlier
            // would find nothing to parse.
            JSONOBJECT_LEFTSIDEBARMODEL = "";

            moduleName = bundle.getString("MODULENAME");
            SubModuleName = bundle.getString("SUBMODULENAME");
            departmentId = bundle.getString("departmentId");

            TAB_SELECT_SUBMODULENAME = bundle.getString("TAB_SELECT_SUBMODULENAME");
            dataKeyValue = bundle.getString("dataValue");

            dataFilterName = getArguments().getString("dataFilterName");
            getSelectedRegion = getArguments().getString("regionId");
            getSelectedFunctionID = getArguments().getString("function");
            getSelectedProject = getArguments().getString("projectId");
            getSelectedVertical = getArguments().getString("Vertical");

            strInspectionStartDate = getArguments().getString("startdate");
            strInspectionEndDate = getArguments().getString("enddate");

            raisedByID = getArguments().getString("raisedBy");
            actionByID = getArguments().getString("actionBy");

            // The header label follows dataFilterName compared ignoring case. Any other value
            // keeps the layout's own text.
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

            // Cleared here, and later filled from the server response rather than from the
            // arguments. The three arrays that follow are taken straight from the arguments.
            filterFieldToList_models_array.clear();
            commonSearchSubModuleModel_array = (ArrayList<CommonSearchSubModuleModel>) bundle.getSerializable("commonSearchSubModuleModel_array");
            commonSearchTABModuleModels_array = (ArrayList<CommonSearchTabModel_SubTab>) bundle.getSerializable("commonSearchTABModuleModels_array");
            leftSide_dataSourceDtoList_modelArrayList = (ArrayList<LeftSide_DataSourceDtoList_Model>) bundle.getSerializable("leftSide_dataSourceDtoList_modelArrayList");
            // The request is sent last, after every field it or its callback needs has been read.
            call_Filter();
        }

    }

    /**
     * Requests the filter model for moduleName and SubModuleName, with this fragment as the
     * callback. When Connectivity reports no connection, a toast is shown and no tiles are built.
     */
    private void call_Filter() {
        if (Connectivity.isConnected(getActivity())) {
            new CommonSearch_Async();
            CommonSearch_Async.GetLeftSideFilter_data(getContext(), moduleName, SubModuleName, this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getContext(), "Please check internet connection.");
        }
    }

    /**
     * Handles the filter model response. It hides the loader, keeps the raw LeftSideBarModel JSON
     * for tile taps and gotoApply, parses each field descriptor and the tab's data sources, then
     * builds the tiles. A missing Data, CommonSearchTabModel, TabControls or LeftSideBarModel key
     * throws JSONException, which is rethrown as a RuntimeException.
     */
    @Override
    public void getLeftSideFilterData(JSONObject response) {

        spcl_universalFunctions.hideSpaceLoader(getContext());

        try {
            JSONObject jsonObjectData = response.getJSONObject("Data");
            JSONObject jsonObjectCommonSearchTabModel = jsonObjectData.getJSONObject("CommonSearchTabModel");
            JSONOBJECT_LEFTSIDEBARMODEL = "";

            filterFieldToList_models_array.clear();
            JSONObject tabControls = jsonObjectCommonSearchTabModel.getJSONObject("TabControls");

            // The binding property from the server replaces the one that came in the arguments,
            // and gotoApply sends this value.
            BINDING_PROPERTY = tabControls.getString("BindingProperty");

            // Kept as text, which each tile tap parses again and gotoApply forwards unchanged.
            JSONOBJECT_LEFTSIDEBARMODEL = jsonObjectData.getJSONObject("LeftSideBarModel").toString();

            JSONObject jsonObject = jsonObjectData.getJSONObject("LeftSideBarModel");
            JSONArray filterFieldDtoList = jsonObject.getJSONArray("filterFieldDtoList");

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
                // SequenceOrder must be numeric text, or Integer.parseInt throws
                // NumberFormatException, which this catch does not handle.
                filterFieldToList_model.setSequenceOrder(Integer.parseInt(filterFieldDtoList.getJSONObject(i).getString("SequenceOrder")));
                filterFieldToList_model.setIsSelected(filterFieldDtoList.getJSONObject(i).getString("IsSelected"));

                filterFieldToList_models_array.add(filterFieldToList_model);

            }


            // The tab's data sources are parsed into commonSearchTABModuleModels_array, which this
            // dialog only forwards to the result screen.
            JSONArray jsonArray = tabControls.getJSONArray("DataSourceDtoList");
            commonSearchTABModuleModels_array.clear();

            for (int i = 0; i < jsonArray.length(); i++) {

                CommonSearchTabModel_SubTab commonSearchSingle_tab = new CommonSearchTabModel_SubTab();
                commonSearchSingle_tab.setFilterDataId(Integer.parseInt(jsonArray.getJSONObject(i).getString("FilterDataId")));
                commonSearchSingle_tab.setDataSource(jsonArray.getJSONObject(i).getString("DataSource"));
                commonSearchSingle_tab.setDataKey(jsonArray.getJSONObject(i).getString("DataKey"));
                commonSearchSingle_tab.setDataValue(jsonArray.getJSONObject(i).getString("DataValue"));
                commonSearchSingle_tab.setDataConstant(jsonArray.getJSONObject(i).getString("DataConstant"));
                commonSearchSingle_tab.setDataFilterConstant(jsonArray.getJSONObject(i).getString("DataFilterConstant"));
                commonSearchSingle_tab.setSequenceOrder(Integer.parseInt(jsonArray.getJSONObject(i).getString("SequenceOrder")));
                commonSearchSingle_tab.setChecked(Boolean.parseBoolean(jsonArray.getJSONObject(i).getString("IsChecked")));

                commonSearchTABModuleModels_array.add(commonSearchSingle_tab);
            }

            // Must run after filterFieldToList_models_array has been filled, because the tiles are
            // built from its group names.
            getDynamicSubType(view);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onError(String Data) {
        // Shows the error text from the request as a toast and changes no fields.
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), Data);
    }


    /**
     * Resets every selection field and control while keeping the dialog open. Unlike the close
     * button it turns the access switch back on, empties the keyword chips and keyword list, and
     * sets INCIDENT_LOCATION to "". Clearing the radio groups fires their listeners, which set the
     * binding names again but match no key.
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
        INCIDENT_LOCATION="";
        isIssueSelfAssigned = true;
        initial_request = false;
        IssueStatusVal = "";

        textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
        textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");

        strInspectionStartDate = "";
        strInspectionEndDate = "";

        // The dates are rebuilt exactly as in initUI, so today and the end-date bound are both
        // today at midnight again.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();

        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());

        try {
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        DataKeyDMS_Access = "";

        BindingPropertyAccess = "";
        // The shared list objects are reset in place, so their items are unticked without building
        // new lists.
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

        // Replacing the list leaves the object the old row adapter holds unchanged. The next
        // adapter built on a heading tap gets this empty list.
        selectedItem = new ArrayList<>();


        selectedRadioButton = "";
        checkboxSelectedDataBinding = "";
        radioSelectDataBinding = "";

        // getSelectedProject ends as null, which the project tile treats as no selection without
        // parsing it.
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

        // Tiles are recoloured only when neither Meeting nor Document Properties is a heading,
        // which also keeps the loop away from a null Meeting slot.
        if (relativeLayout != null) {
            if(! HeadingTiles.contains("Meeting"))
            {
                for (int i = 0; i < HeadingTiles.size(); i++) {
                    if(! HeadingTiles.contains("Document Properties"))
                    {
                        relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                    }
                }
            }
        }



        // clearCheck fires each group's listener with id -1, so the binding names are set again
        // while the keys keep their values.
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
        // Turning the switch on restores access to the current user through its listener, which
        // fires only if the switch was off.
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
        // The chips and the keyword list are emptied together, so setKeywords then finds no
        // keywords.
        flowLayout.removeAllViews();

        model_Keyward.clear();
    }


    /**
     * Attaches click behaviour to every fixed tile, the clear and apply buttons, the two date
     * labels and the keyword picker. Each fixed tile follows one pattern: empty the four search
     * boxes, paint itself shade_One and the others shade_Four, show only its own panel, then load
     * that panel's data.
     */
    private void onClickItems() {
        rel_action_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                isSubModuleFilter = true;


                // Emptying the search boxes first means the panel opens without the filter typed
                // earlier.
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
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                // Marks that the next user list belongs to the action-by panel. setUserList reads
                // this flag when the result arrives.
                ActionByClick = true;
                // Loads the users asynchronously with an empty search term. The result arrives
                // through onGetAllDMS_user.
                new GetAllDMSUser().getAllDMSUserList(getContext(), "", CommonSearch_SubModuleSearchFilter.this);

                action_expandede_View.setVisibility(View.VISIBLE);
            }
        });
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
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                // Marks that the next user list belongs to the raised-by panel.
                ActionByClick = false;
                new GetAllDMSUser().getAllDMSUserList(getContext(), "", CommonSearch_SubModuleSearchFilter.this);

                action_expandede_View.setVisibility(View.VISIBLE);

            }
        });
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
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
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
                // The function adapter is rebuilt from listFunctionData every time the panel
                // opens, and getAllElements refills that list in place.
                genericRegionListAdapter = new Generic_Serach_Issue_Eelement(getContext(), listFunctionData, CommonSearch_SubModuleSearchFilter.this, CommonSearch_SubModuleSearchFilter.this, "function", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_function.setLayoutManager(mLayoutManager);
                rec_function.setAdapter(genericRegionListAdapter);


            }
        });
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
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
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


                // Clearing first drops any projects appended by getProList before the list is
                // reloaded from the database.
                projectListss.clear();
                // With regions chosen, only projects in those regions are loaded. With none, which
                // includes null, "" and "[]", all projects are loaded.
                if (getSelectedRegion != null && getSelectedRegion.length() > 0 && !getSelectedRegion.isEmpty() && !getSelectedRegion.equals("[]") && !getSelectedRegion.equals("")) {
                    // selected region ids arrive as "[id1, id2, ...]"
                    String[] id_split = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");
                    // JSONArray text has no spaces, but trimming also accepts the "[1, 2]" form.
                    for (int i = 0; i < id_split.length; i++) {
                        id_split[i] = id_split[i].trim();
                    }
                    if (id_split.length > 0) {

                        for (int i = 0; i < id_split.length; i++) {
                            // An id equal to 9999999 loads all projects only when it is the only
                            // id. Any other mix goes through the array query, so the listed ids
                            // still filter the projects.
                            if (id_split[i].contains("9999999")) {
                                if (id_split.length == 1 && id_split[i].equals("9999999")) {

                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();
                                } else {
                                    projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(id_split);

                                }
                            } else {
                                projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(id_split);

                            }
                        }


                    } else {
                        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails_withArray(id_split);

                    }

                    // Every project starts unticked, and the ticks are restored below from
                    // getSelectedProject.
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

                ArrayList<ProjectDetail> projects = projectListss;


                // Each project id is trimmed but the parsed part is not, which works for the
                // bracket form written by getFunction: "[12,34]" gives "12" and "34".
                if (getSelectedProject != null) {
                    String[] parts = getSelectedProject.substring(1, getSelectedProject.length() - 1).split(",");
                    if (projects.size() > 0) {

                        for (int i = 0; i < projects.size(); i++) {
                            for (int j = 0; j < parts.length; j++) {
                                Log.d("SELECTED", parts[j]);

                                if (projects.get(i).getProjectID().trim().equalsIgnoreCase(parts[j])) {
                                    projectListss.get(i).setProjectSelected(true);

                                }

                            }


                        }
                    }
                }

                // The "project" tag matches the project branch of getFunction, which stores the
                // ticked ids in getSelectedProject.
                genericProjectListAdapter = new GenericProjectSearch_ActionAdapter(getContext(), projectListss, CommonSearch_SubModuleSearchFilter.this::onRecyclerItemClicked, CommonSearch_SubModuleSearchFilter.this, "project", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_project.setLayoutManager(mLayoutManager);
                rec_project.setAdapter(genericProjectListAdapter);
                genericProjectListAdapter.notifyDataSetChanged();


            }
        });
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
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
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


                // Regions are reloaded on every open. They are limited to the chosen verticals
                // when any are set, and otherwise come from the common-search region query.
                listRegionData.clear();
                if (getSelectedVertical != null && getSelectedVertical.length() > 0 && !getSelectedVertical.isEmpty() && !getSelectedVertical.equals("[]") && !getSelectedVertical.equals("")) {
                    String[] id_split = getSelectedVertical.substring(1, getSelectedVertical.length() - 1).split(",");
                    for (int i = 0; i < id_split.length; i++) {
                        id_split[i] = id_split[i].trim();
                    }
                    if (id_split.length > 0) {

                        for (int i = 0; i < id_split.length; i++) {
                            if (id_split[i].contains("9999999")) {
                                if (id_split.length == 1 && id_split[i].equals("9999999")) {
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(id_split);
                                } else {
                                    listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(id_split);

                                }
                            } else {
                                listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(id_split);

                            }
                        }

                    } else {
                        listRegionData = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails_withArray(id_split);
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

                ArrayList<RegionDetail> regions = listRegionData;
                // Regions chosen earlier are ticked again by id, the same way projects are.
                if (getSelectedRegion != null && !getSelectedRegion.equals("[]") && getSelectedRegion.length() > 0) {
                    String[] parts = getSelectedRegion.substring(1, getSelectedRegion.length() - 1).split(",");
                    if (regions.size() > 0) {
                        for (int i = 0; i < regions.size(); i++) {
                            for (int j = 0; j < parts.length; j++) {
                                Log.d("SELECTED", parts[j]);

                                if (regions.get(i).getRegionID().trim().equalsIgnoreCase(parts[j])) {
                                    listRegionData.get(i).setRegionSelected(true);

                                }

                            }


                        }
                    }

                }

                // The "region" tag matches the region branch of getFunction.
                genericRegionSearch_actionAdapter = new GenericRegionSearch_ActionAdapter(getContext(), listRegionData, CommonSearch_SubModuleSearchFilter.this, CommonSearch_SubModuleSearchFilter.this, "region", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_region.setLayoutManager(mLayoutManager);
                rec_region.setAdapter(genericRegionSearch_actionAdapter);

            }
        });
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
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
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
                listRegionData.clear();
                // The vertical panel uses the function-style adapter over listVerticalData with
                // the tag "vertical", which getFunction stores in getSelectedVertical.
                genericFunctionSearch_actionAdapter = new GenericFunctionSearch_ActionAdapter(getContext(), listVerticalData, CommonSearch_SubModuleSearchFilter.this, CommonSearch_SubModuleSearchFilter.this, "vertical", true);
                mLayoutManager = new LinearLayoutManager(getContext());
                rec_vertical.setLayoutManager(mLayoutManager);
                rec_vertical.setAdapter(genericFunctionSearch_actionAdapter);

            }
        });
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
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
                        }
                    }
                }
                lin_rightSideFilterDynamic.setVisibility(View.GONE);
                lin_action_by.setVisibility(View.GONE);
                lin_raised_by.setVisibility(View.GONE);
                // The date tiles only reveal their panel. The date itself is picked from the value
                // labels, whose listeners are set further down.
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
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                        for (int i = 0; i < HeadingTiles.size(); i++) {
                            relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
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
                // The meeting and document tiles show fixed panels and leave the dynamic tiles'
                // colours as they were.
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

        txt_clear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clear_filter();
            }
        });

        rel_apply_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // gotoRequest only closes the dialog, while gotoApply builds the bundle and opens
                // the results.
                if (initial_request) {
                    gotoRequest();
                } else {

                    gotoApply();
                }
            }
        });
        textView_Inspection_Start_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the last picked start date, or on today before any pick.
                new DatePickerDialog(getContext(), inspectionStartDate, inspectionStartDateCalendar.get(Calendar.YEAR), inspectionStartDateCalendar.get(Calendar.MONTH),
                        inspectionStartDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        textView_Inspection_End_Date_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(getContext(), inspectionEndDate, inspectionEndDateCalendar.get(Calendar.YEAR), inspectionEndDateCalendar.get(Calendar.MONTH),
                        inspectionEndDateCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        textView_Keyword_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle;
                Key_Word_Dialog key_word_dialog = null;

                // Hides the keyboard, then opens the keyword dialog with the current keywords. The
                // final list comes back through keyWordList.
                Document_Properties_Fragment.hideKeyboard(CommonSearch_SubModuleSearchFilter.this);

                key_word_dialog = new Key_Word_Dialog();

                bundle = new Bundle();
                bundle.putSerializable("Data", model_Keyward);
                bundle.putBoolean("isAdd", true);
                bundle.putBoolean("isRevoke", true);
                bundle.putBoolean("isFrom", true);
                bundle.putBoolean("isFromSearch", false);
                // The callback is registered before the dialog is shown, so it can report back to
                // this fragment.
                key_word_dialog.onSelectKeyword(CommonSearch_SubModuleSearchFilter.this);
                key_word_dialog.setArguments(bundle);
                key_word_dialog.show(getChildFragmentManager(), "");

            }
        });

    }


    /**
     * Adds one keyword chip to flowLayout. keyWordList passes isCustome as the flag, which chooses
     * between the two backgrounds. An empty title still inflates a chip but does not add it.
     */
    private void setTag(String tag, boolean singleselectedflat) {
        tag.split(",");
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        TextView mChip = (TextView) inflater.inflate(R.layout.single_text_view, flowLayout, false);
        RelativeLayout.LayoutParams paramsListview = new RelativeLayout.LayoutParams(
                FlowLayout.LayoutParams.WRAP_CONTENT,
                FlowLayout.LayoutParams.WRAP_CONTENT);
        // The margins and padding are raw pixel values, so the chips look tighter on denser
        // screens.
        paramsListview.setMargins(8, 14, 14, 14);
        if (singleselectedflat) {
            mChip.setBackgroundResource(R.drawable.squre_box_blue);
        } else {
            mChip.setBackgroundResource(R.drawable.squre_box_blue_custome);
        }
        mChip.setPadding(5, 5, 5, 5);
        mChip.setText(tag);
        mChip.setLayoutParams(paramsListview);
        if (!TextUtils.isEmpty(tag)) {
            flowLayout.addView(mChip, paramsListview);
        }
    }

    /**
     * Gathers every selection into a Bundle, opens SearchResultModule in the activity's commsearch
     * container and then closes this dialog. The keys regionId, function, projectId, Vertical,
     * startdate, enddate, raisedBy, actionBy, dataValue and BINDING_PROPERTY match the ones read
     * in getDataFromBundle.
     */
    public void gotoApply() {

        // The keyword strings have to be built before the bundle reads them below.
        setKeywords();

        Log.d("subModuleFilterClick", String.valueOf(subModuleFilterApplyClick));
        stringDMSFileName = editTextDMSFileName.getText().toString();
        stringDMSDocNo = editTextDMSDocNo.getText().toString();

        // A document binding name is set only when the matching text or keyword string is not
        // empty.
        if (!stringDMSFileName.isEmpty() && stringDMSFileName != null) {
            BindingPropertyDMSFileName = "DMS_FILE_NAME";
        }
        if (!stringDMSDocNo.isEmpty() && stringDMSDocNo != null) {
            BindingPropertyDMSDocNo = "DMS_DOCUMENT_NO";
        }
        if (!stringDMSKeywords.isEmpty() && stringDMSKeywords != null) {
            BindingPropertyDMSKeywords = "DMS_KEYWORD";
        }

        Bundle bundle = new Bundle();
        bundle.putString("regionId", getSelectedRegion);
        bundle.putString("function", getSelectedFunctionID);
        bundle.putString("projectId", getSelectedProject);
        bundle.putString("Vertical", getSelectedVertical);
        bundle.putString("startdate", strInspectionStartDate);
        bundle.putString("enddate", strInspectionEndDate);
        bundle.putString("raisedBy", raisedByID);
        bundle.putString("actionBy", actionByID);

        System.out.println("DataBINDIN_PROPERTY=" + DataBinding + "," + BINDING_PROPERTY);

        bundle.putString("dataBinding", DataBinding);
        bundle.putString("dataValue", dataKeyValue);
        bundle.putString("BINDING_PROPERTY", BINDING_PROPERTY);
        bundle.putString("DMSCustomKeywords", DMS_CUSTOM_KEYWORDS);
        bundle.putString("DMSMasterKeywords", DMS_MASTER_KEYWORDS);
        bundle.putString("INCIDENT_LOCATION_DATABINDING", INCIDENT_LOCATION_DATABINDING);
        bundle.putString("INCIDENT_LOCATION", INCIDENT_LOCATION);
        bundle.putString("CHKWP_WORKPERMIT_TEMPLATE_DATABINDING", CHKWP_WORKPERMIT_TEMPLATE_DATABINDING);
        bundle.putString("CHKWP_WORKPERMIT_TEMPLATE", CHKWP_WORKPERMIT_TEMPLATE);
        bundle.putString("CHKWP_CHECKLIST_TEMPLATE_BINDING", CHKWP_CHECKLIST_TEMPLATE_BINDING);
        bundle.putString("CHKWP_CHECKLIST_TEMPLATE", CHKWP_CHECKLIST_TEMPLATE);
        bundle.putString("BindingProperty_meeting", BindingProperty_meeting);
        bundle.putString("DataKeyMeeting", DataKeyMeeting);
        bundle.putString("FUNCTION_BINDING", FUNCTION_BINDING);
        bundle.putString("FUNCTION_BINDING_DataKey", FUNCTION_DATAKEYBINDING);
        bundle.putString("BindingPropertyCategory_meeting", BindingPropertyCategory_meeting);
        bundle.putString("DataKeyMeetingCategory", DataKeyMeetingCategory);
        bundle.putString("BindingPropertyCheckBox_meeting", BindingPropertyCheckBox_meeting);
        bundle.putString("meetingCheckbox_selected", meetingCheckbox_selected.toString());
        bundle.putString("dataFilterName", dataFilterName.toString());

        // The level and status keys go in only after their radio group has been touched, because
        // the binding names start as null.
        if (BindingProperty_DOCUMENT_LEVEL != null) {
            bundle.putString("BindingProperty_DOCUMENT_LEVEL", BindingProperty_DOCUMENT_LEVEL.toString());
            bundle.putString("DataKeyDMS_Doc_Level", DataKeyDMS_Doc_Level.toString());

        }
        if (BindingProperty_DOCUMENT_STATUS != null) {
            bundle.putString("BindingProperty_DOCUMENT_STATUS", BindingProperty_DOCUMENT_STATUS.toString());
            bundle.putString("DataKeyDMS_Doc_Status", DataKeyDMS_Doc_Status.toString());
        }
        // The access binding is "" until the switch or a Document Properties heading sets it, and
        // a null access key is left out of the bundle.
        if (BindingPropertyAccess != null) {
            if (BindingPropertyAccess != null)
                bundle.putString("BindingPropertyAccess", BindingPropertyAccess.toString());
            if (DataKeyDMS_Access != null)
                bundle.putString("DataKeyDMS_Access", DataKeyDMS_Access.toString());
        }

        // These binding names start as "" rather than null, so both keys of each pair are always
        // added, with "" when nothing was typed.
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
        // "[a, b]" -> "a,b"
        String string = selectedItem.toString();
        // An empty selection gives "[]" and so "". The values themselves must not contain ", ",
        // which would also be turned into a comma.
        String selectedItems = string.substring(1, string.length() - 1).replace(", ", ",");

        bundle.putString("SingleData", selectedRadioButton);
        bundle.putString("MultipleData", selectedItems);

        bundle.putString("SingleSelection_DataBinding", radioSelectDataBinding);
        bundle.putString("multipleSelection_DataBinding", checkboxSelectedDataBinding);

        // The lists go in as serializables so the result screen gets the parsed model without
        // parsing again.
        bundle.putSerializable("dataBindingAndValueArrayList", dataBindingAndValueArrayList);
        bundle.putSerializable("commonSearchSubModuleModel_array", commonSearchSubModuleModel_array);
        bundle.putSerializable("commonSearchTABModuleModels_array", commonSearchTABModuleModels_array);
        bundle.putSerializable("filterFieldToList_models_array", filterFieldToList_models_array);

        bundle.putString("ModuleName", moduleName);
        bundle.putString("SUBMODULENAME", SubModuleName);
        bundle.putString("TAB_SELECT_SUBMODULENAME", TAB_SELECT_SUBMODULENAME);
        // JSONOBJECT_LEFTSIDEBARMODEL is "" when the filter model never arrived.
        bundle.putString("JSONOBJECT_LEFTSIDEBARMODEL", JSONOBJECT_LEFTSIDEBARMODEL.toString());
        bundle.putString("departmentId", departmentId);

        // Both flags are always true in this bundle.
        bundle.putBoolean("isSubModuleFilter", true);

        bundle.putBoolean("isMainSearch", true);

        // ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            // The guard sits after the bundle is built, so a rejected tap still rebuilds the
            // keywords and binding names but opens nothing. For taps at 5000 ms and 5600 ms of
            // elapsed time, the second returns here.
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        SearchResultModule fragobj = new SearchResultModule();
        fragobj.setArguments(bundle);
        fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // add keeps the screen underneath, and the back stack entry lets the back key return to
        // it.
        fragmentTransaction.add(R.id.commsearch, fragobj,
                getResources().getString(R.string.searched_quality_inspection_title_label));
        fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_title_label));
        fragmentTransaction.commit();

        // The dialog closes only after the transaction has been committed.
        dismiss();

    }

    /**
     * Closes without searching. It is used instead of gotoApply when initial_request is set.
     */
    private void gotoRequest() {
        dismiss();
    }


    /**
     * Init UI
     *
     * @param view
     */
    private void initUI(View view) {
        // The keyword list is created first, because clear_filter and keyWordList both assume it
        // exists.
        model_Keyward=new ArrayList<>();
        rlTop = view.findViewById(R.id.rlTop);
        rel_action_by = view.findViewById(R.id.rel_action_by);
        rec_raised_by = view.findViewById(R.id.rec_raised_by);
        rel_function = view.findViewById(R.id.rel_function);
        rel_project = view.findViewById(R.id.rel_project);
        rel_region = view.findViewById(R.id.rel_region);
        rel_vertical = view.findViewById(R.id.rel_vertical);
        rel_meeting = view.findViewById(R.id.rel_meeting);
        rel_doc_prop = view.findViewById(R.id.rel_doc_prop);
        rel_start_date = view.findViewById(R.id.rel_start_date);
        rel_end_date = view.findViewById(R.id.rel_end_date);
        flowLayout = view.findViewById(R.id.flow);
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
        radioButton_Internal_Audit = view.findViewById(R.id.radioButton_Internal_Audit);
        radioButton_IMS_Audit = view.findViewById(R.id.radioButton_IMS_Audit);
        radioButton_RMC_Audit = view.findViewById(R.id.radioButton_RMC_Audit);
        radioButton_HSE_Training = view.findViewById(R.id.radioButton_HSE_Training);
        radioButton_Hand_Skill_Training_Training = view.findViewById(R.id.radioButton_Hand_Skill_Training_Training);
        radioButton_Internal = view.findViewById(R.id.radioButton_Internal);
        radioButton_External = view.findViewById(R.id.radioButton_External);
        radioButton_Selection_Corporate = view.findViewById(R.id.radioButton_Selection_Corporate);
        radioButton_Selection_Region = view.findViewById(R.id.radioButton_Selection_Region);
        radioButton_Selection_Project = view.findViewById(R.id.radioButton_Selection_Project);
        radioButton_Selection_Created = view.findViewById(R.id.radioButton_Selection_Created);
        radioButton_Selection_Uploaded = view.findViewById(R.id.radioButton_Selection_Uploaded);

        radioButton_Weekly_Walk = view.findViewById(R.id.radioButton_Weekly_Walk);
        radioButton_Client_Observation = view.findViewById(R.id.radioButton_Client_Observation);
        radioButton_Internal_Observation = view.findViewById(R.id.radioButton_Internal_Observation);


        editTextDMSFileName=view.findViewById(R.id.editTextDMSFileName);
        editTextDMSDocNo=view.findViewById(R.id.editTextDMSDocNo);
        switchAccess=view.findViewById(R.id.switchAccess);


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


        // The database handler is created here, so nothing may query the database before initUI
        // has run.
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
        // todayDate and toInspectionDate both start as today at midnight, made by formatting and
        // then parsing, so they compare equal to a picked date of the same day.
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
        textview_title = view.findViewById(R.id.textview_title);
        // dataFilterName decides which meeting sub-type buttons are visible. MEETING, AUDIT and
        // TRAINING are matched exactly and Inspection ignoring case. Any other value, such as
        // INDIVIDUAL, leaves the layout's defaults.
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
     * Paints the titles, tiles, radio buttons, checkboxes, the switch and the search icons with
     * the theme colour s and the tiles with the given shade, and also installs the close button's
     * handler. Color.parseColor throws for text it cannot read, so both values must be valid
     * colour strings.
     */
    public void applyTheme(String s, String shade_Four) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), s);
        textview_title.setTextColor(Color.parseColor(s));
        txt_clear_filter.setTextColor(Color.parseColor(s));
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

        tv_meetingSubtyep.setTextColor(Color.parseColor(s));
        tv_meetingCatagery.setTextColor(Color.parseColor(s));
        tv_meetingstatus.setTextColor(Color.parseColor(s));
        tv_dmslevel.setTextColor(Color.parseColor(s));
        tv_dmsfileName.setTextColor(Color.parseColor(s));
        tv_dmsAccess.setTextColor(Color.parseColor(s));
        tv_dmsDocNo.setTextColor(Color.parseColor(s));
        tv_dmsKeywords.setTextColor(Color.parseColor(s));
        tv_dmsUploadstatus.setTextColor(Color.parseColor(s));

        textview_title_assigned_to.setTextColor(Color.parseColor(s));
        textview_title_action_by.setTextColor(Color.parseColor(s));
        textview_title_raised_by.setTextColor(Color.parseColor(s));
        textview_title_fun_list.setTextColor(Color.parseColor(s));
        textview_title_project.setTextColor(Color.parseColor(s));
        textview_title_region_list.setTextColor(Color.parseColor(s));
        textview_title_vertical_list.setTextColor(Color.parseColor(s));
        textview_title_point_obs_no.setTextColor(Color.parseColor(s));
        textview_title_status.setTextColor(Color.parseColor(s));
        textview_title_priority.setTextColor(Color.parseColor(s));
        textview_title_start_date.setTextColor(Color.parseColor(s));
        textview_title_end_date.setTextColor(Color.parseColor(s));
        textview_title_request.setTextColor(Color.parseColor(s));
        radioButton_Client_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Vendor_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Project_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Regional_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Corporate_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Consultant_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Committee_Meeting.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Internal_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_IMS_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_RMC_Audit.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_HSE_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Hand_Skill_Training_Training.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Internal.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_External.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Internal_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Client_Observation.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Weekly_Walk.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Selection_Corporate.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Selection_Region.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Selection_Project.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));

        radioButton_Selection_Created.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        radioButton_Selection_Uploaded.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        switchAccess.setThumbTintList(ColorStateList.valueOf(Color.parseColor(s)));
        switchAccess.setTrackTintList(ColorStateList.valueOf(Color.parseColor(s)));
        checkbox_Selection_Draft.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));

        checkbox_Selection_Scheduled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        checkbox_Selection_Ongoing.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        checkbox_Selection_Closed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        checkbox_Selection_Canceled.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));
        checkbox_Selection_Completed.setButtonTintList(ColorStateList.valueOf(Color.parseColor(s)));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_Start_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView_Inspection_End_Date_Value.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        }

        Drawable tintIcon = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_search_blue));
        DrawableCompat.setTint(tintIcon, Color.parseColor(s));
        DrawableCompat.setTintMode(tintIcon, PorterDuff.Mode.SRC_OVER);

        editText_Action_By.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        editTextRaisedBy.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        function_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        project_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        region_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        vertical_search.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(s)));
        img_close.setColorFilter(Color.parseColor(s));

        // The close button resets mostly the same state as clear_filter and then dismisses the
        // dialog. Unlike clear_filter it turns the access switch off, keeps the keyword chips and
        // list, and leaves INCIDENT_LOCATION as it was.
        img_close.setOnClickListener(new View.OnClickListener() {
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
                for (int temp = 0; temp < listVerticalData.size(); temp++) {
                    listVerticalData.get(temp).setCheck(false);
                }
                for (int temp = 0; temp < listRegionData.size(); temp++) {
                    listRegionData.get(temp).setRegionSelected(false);
                }
                for (int temp = 0; temp < listProjectData.size(); temp++) {
                    listProjectData.get(temp).setCheck(false);
                }
                for (int temp = 0; temp < listFunctionData.size(); temp++) {
                    listFunctionData.get(temp).setCheck(false);
                }
                getSelectedFunctionID = "";
                getSelectedProject = "";
                getSelectedRegion = "";
                getSelectedVertical = "";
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
                if (relativeLayout != null) {
                    if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {
                        for (int temp = 0; temp < HeadingTiles.size(); temp++) {
                            relativeLayout[temp].setBackgroundColor(Color.parseColor(shade_Four));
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
                // Turning the switch off runs its listener, which leaves an empty access key.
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
        // The apply button takes the full theme colour, while the tiles take the lighter shade.
        rel_apply_button.setBackgroundColor(Color.parseColor(s));
    }

    /**
     * Each search box passes every keystroke to its adapter's filter. The function adapter exists
     * only after the function tile has been opened at least once.
     */
    public void addFunctionTextListener() {

        function_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                genericRegionListAdapter.getFilter().filter(s.toString());
            }
        });
    }

    /**
     * Filters the region list. Its adapter is created when the region tile is opened.
     */
    public void addRegionTextListener() {

        region_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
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
     * Filters the project list. Its adapter is created when the project tile is opened.
     */
    public void addProjectTextListener() {

        project_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                genericProjectListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Filters the vertical list. Its adapter is created when the vertical tile is opened.
     */
    public void addVerticalTextListener() {

        vertical_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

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
     * Requests project details only when a Wi-Fi or mobile network is active. Otherwise a toast is
     * shown, and getProList is never called.
     */
    private void onGetProjectDeatils() {
        boolean isConnection = checkConnection(getContext());
        if (isConnection) {

            new GetProjectDeatilsTask().getAllDeatils(getContext(), this);

        } else {
            new GlobalToast().showToastMessage(getContext(), getResources()
                    .getString(
                            R.string.no_internet_connection_msg));
        }
    }

    /**
     * Returns true only when the active network is Wi-Fi or mobile. Any other network type, or no
     * network, gives false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifiConnection = false;
        boolean mobileDataConnection = false;
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                wifiConnection = true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected to the mobile provider's data plan
                mobileDataConnection = true;
            }
        }
        return wifiConnection || mobileDataConnection;

    }

    /**
     * Only logs the tag and value. Project selections are reported through getFunction instead.
     */
    @Override
    public void onRecyclerItemClicked(int position, String tag, String workpermitPreparedBy) {

        System.out.println("WORKPERMIT: " + tag + " VALUE: " + workpermitPreparedBy);
    }

    /**
     * Refills the shared lists in place, so adapters built on these same list objects see the new
     * contents. listRegionData is only cleared here, and the region tile reloads it from the
     * database.
     */
    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> vertical, ArrayList<Issue_Search_Model_Project> region, ArrayList<Issue_Search_Model_Project> project, ArrayList<Issue_Search_Model_Project> listFunctionData) {

        this.listVerticalData.clear();
        this.listRegionData.clear();
        this.listProjectData.clear();
        this.listFunctionData.clear();

        this.listVerticalData.addAll(vertical);
        this.listProjectData.addAll(project);
        this.listFunctionData.addAll(listFunctionData);
    }

    @Override
    public void onCheckUpdate(String where_called) {
        // No action is taken for any caller.
        if (where_called.equalsIgnoreCase("Issue_Status")) {

        }
    }

    /**
     * Removes duplicate statuses through a HashSet, so the order of statusVal follows hash order
     * rather than the input. The values stay strings.
     */
    @Override
    public void getStatus(ArrayList<String> status) {
        HashSet<String> hashSet = new HashSet<String>(status);
        ArrayList<String> ss = new ArrayList<>();
        ss.clear();
        ss.addAll(hashSet);

        statusVal = new JSONArray(new ArrayList<String>());
        for (int i = 0; i < ss.size(); i++) {
            statusVal.put(String.valueOf(ss.get(i)));
        }

        System.out.println("array is :" + statusVal);

    }

    /**
     * Turns a selection from one of the list adapters into JSON array text in the field named by
     * where_called. Values are deduplicated through a HashSet and parsed as integers, so
     * ["7","3","7"] becomes "[3,7]" or "[7,3]" depending on hash order. A non-numeric value throws
     * NumberFormatException, and an unknown where_called changes nothing.
     */
    @Override
    public void getFunction(ArrayList<String> selectedValues, String where_called) {
        if (where_called.equalsIgnoreCase("function")) {

            HashSet<String> hashSet = new HashSet<String>(selectedValues);
            ArrayList<String> ss = new ArrayList<>();
            ss.clear();
            ss.addAll(hashSet);

            functionArray = new JSONArray(new ArrayList<String>());

            for (int i = 0; i < ss.size(); i++) {

                functionArray.put(Integer.parseInt(ss.get(i)));
            }
            // Kept as text in the bracket form that the tiles strip and gotoApply sends.
            getSelectedFunctionID = functionArray.toString();
        } else if (where_called.equalsIgnoreCase("project")) {

            HashSet<String> hashSet = new HashSet<String>(selectedValues);
            ArrayList<String> ss = new ArrayList<>();
            ss.clear();
            ss.addAll(hashSet);

            getSelectedProject = "";
            ProjectArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < ss.size(); i++) {
                ProjectArray.put(Integer.parseInt(ss.get(i)));
            }
            getSelectedProject = ProjectArray.toString();
            System.out.println("getSelectedProject12345:" + getSelectedProject);
        } else if (where_called.equalsIgnoreCase("region")) {
            getSelectedRegion = "";

            HashSet<String> hashSet = new HashSet<String>(selectedValues);
            ArrayList<String> ss = new ArrayList<>();
            ss.clear();
            ss.addAll(hashSet);

            RegionArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < ss.size(); i++) {
                RegionArray.put(Integer.parseInt(ss.get(i)));
            }
            getSelectedRegion = RegionArray.toString();
        } else if (where_called.equalsIgnoreCase("vertical")) {
            getSelectedVertical = "";

            HashSet<String> hashSet = new HashSet<String>(selectedValues);
            ArrayList<String> ss = new ArrayList<>();
            ss.clear();
            ss.addAll(hashSet);

            VerticalArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < ss.size(); i++) {
                VerticalArray.put(Integer.parseInt(ss.get(i)));
            }
            getSelectedVertical = VerticalArray.toString();
        }
    }

    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> listData, ArrayList<String> nameOnly) {
        // Passes the loaded users straight on to setUserList. nameOnly is not used there.
        setUserList(listData, nameOnly);
    }

    /**
     * Turns the flat user list into the structure the expandable lists use: status from the sort
     * sequence, then category within each status, then users. Only three category names are
     * matched in the switches below, so users of any other category appear in the category lists
     * but get no entry in addressMap.
     */
    public void setUserList(ArrayList<DMS_User_Data> listData, ArrayList<String> nameOnly) {

        this.listDataHeader.clear();
        this.listDataChild.clear();

        this.listDataHeader.add("Active");
        this.listDataHeader.add("Inactive");
        this.listDataHeader.add("Deleted");

        ArrayList<DMS_User_Data> activeUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedUserList = new ArrayList<>();
        // sort sequence: 10 = active, 20 = inactive, 30 = deleted
        for (DMS_User_Data userData : listData) {
            // Sequences other than 10, 20 and 30 fall into no bucket and are left out of every
            // list.
            int val = userData.getSortSequence();
            switch (val) {
                case 10:
                    activeUserList.add(userData);
                    break;

                case 20:
                    inactiveUserList.add(userData);
                    break;

                case 30:
                    deletedUserList.add(userData);
                    break;
            }
        }
        listDataChild.put(listDataHeader.get(0), activeUserList); // Header, Child data
        listDataChild.put(listDataHeader.get(1), inactiveUserList);
        listDataChild.put(listDataHeader.get(2), deletedUserList);

        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);
        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader);
        List<String> primaryList = new ArrayList<>();
        ArrayList<String> activeList = new ArrayList<>();

        List<String> activeValue = new ArrayList<>();

        for (DMS_User_Data userData : activeUserList) {
            activeValue.add(userData.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + activeValue);
        // The HashSet removes duplicate categories and also loses their order.
        Set<String> activeValueset = new HashSet<>();
        activeValueset.addAll(activeValue);
        activeValue.clear();
        activeValue.addAll(activeValueset);

        for (String s : activeValue) {
            //Put this into the first list
            activeList.add(s);

            primaryList.add("Active" + "@" + s);
        }
        // The second sort alone decides the final order, so active categories end up in reverse
        // alphabetical order: A, C, B becomes C, B, A. Inactive and deleted categories keep hash
        // order.
        Collections.sort(activeList);
        Collections.sort(activeList, Collections.<String>reverseOrder());

        List<String> inactiveValue = new ArrayList<>();


        for (DMS_User_Data user_inactiveData : inactiveUserList) {
            inactiveValue.add(user_inactiveData.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + inactiveValue);
        Set<String> inactiveValueSet = new HashSet<>();
        inactiveValueSet.addAll(inactiveValue);
        inactiveValue.clear();
        inactiveValue.addAll(inactiveValueSet);


        ArrayList<String> inactiveList = new ArrayList<>();

        for (String s : inactiveValue) {
            //Put this into the first list
            inactiveList.add(s);

            primaryList.add("Inactive" + "@" + s);
        }

        List<String> deletedValue = new ArrayList<>();


        for (DMS_User_Data user_deletedData : deletedUserList) {
            deletedValue.add(user_deletedData.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + inactiveValue);
        Set<String> deletedValueSet = new HashSet<>();
        deletedValueSet.addAll(deletedValue);
        deletedValue.clear();
        deletedValue.addAll(deletedValueSet);


        ArrayList<String> deletedList = new ArrayList<>();

        for (String s : deletedValue) {
            //Put this into the first list
            deletedList.add(s);

            primaryList.add("Deleted" + "@" + s);
        }

        // The category lists per status, in Active, Inactive, Deleted order, are handed to the
        // adapter.
        LinkedHashMap<String, List<String>> primaryhashhMap = new LinkedHashMap<>();

        primaryhashhMap.put("Active", activeList);
        primaryhashhMap.put("Inactive", inactiveList);
        primaryhashhMap.put("Deleted", deletedList);

        ArrayList<String> valueList = new ArrayList<String>();

        for (DMS_User_Data item : listData) {

            valueList.add(item.getCategory());
        }

        Set<String> hashSet = new HashSet<String>();
        hashSet.addAll(valueList);
        valueList.clear();
        valueList.addAll(hashSet);

        ArrayList<String> signetist_main_Other_list = new ArrayList<String>();

        for (String val : valueList) {
            signetist_main_Other_list.add(val);
        }

        List<String> nmr_Pending_List_Active = new ArrayList<>();

        HashMap<String, DMS_User_Data> childOtherActive = new HashMap<>();
        HashMap<String, DMS_User_Data> childOtherInactive = new HashMap<>();
        HashMap<String, DMS_User_Data> childOtherDeleted = new HashMap<>();

        ArrayList<DMS_User_Data> std_signentistActive = new ArrayList<>();
        ArrayList<DMS_User_Data> std_RadiologistActive = new ArrayList<>();
        ArrayList<DMS_User_Data> std_PrincipalPhysicistActive = new ArrayList<>();

        ArrayList<DMS_User_Data> std_signentistInActive = new ArrayList<>();
        ArrayList<DMS_User_Data> std_RadiologistInActive = new ArrayList<>();
        ArrayList<DMS_User_Data> std_PrincipalPhysicistInActive = new ArrayList<>();


        ArrayList<DMS_User_Data> std_signentistDeleted = new ArrayList<>();
        ArrayList<DMS_User_Data> std_RadiologistDeleted = new ArrayList<>();
        ArrayList<DMS_User_Data> std_PrincipalPhysicistDeleted = new ArrayList<>();

        HashMap<String, String> childotherActivehashField = new HashMap<>();
        HashMap<String, String> childOtherInactivehashField = new HashMap<>();
        HashMap<String, String> childOtherDeletedhashField = new HashMap<>();


        nmr_Pending_List_Active.clear();

        // Users are split by category within each status, so that every "category@status" key can
        // point at its own list.
        for (DMS_User_Data item_dms_user : activeUserList) {
            String signetist_main_other = item_dms_user.getCategory();
            switch (signetist_main_other) {
                case "Project Based": {

                    std_signentistActive.add(item_dms_user);

                    break;
                }
                case "NMR": {

                    std_RadiologistActive.add(item_dms_user);

                    break;
                }
                case "SPCPL User": {

                    std_PrincipalPhysicistActive.add(item_dms_user);

                    break;
                }
                default: {

                    break;
                }
            }
        }
        ArrayList<String> listOther = new ArrayList<>();
        listOther.clear();
        for (DMS_User_Data item_dms_user : inactiveUserList) {
            String signetist_main_other = item_dms_user.getCategory();
            switch (signetist_main_other) {
                case "Project Based": {

                    std_signentistInActive.add(item_dms_user);

                    break;
                }
                case "NMR": {

                    std_RadiologistInActive.add(item_dms_user);

                    break;
                }
                case "SPCPL User": {

                    std_PrincipalPhysicistInActive.add(item_dms_user);

                    break;
                }
                default: {

                    break;
                }
            }
        }
        ArrayList<String> listOtherDeleted = new ArrayList<>();
        listOtherDeleted.clear();
        for (DMS_User_Data item_dms_user : deletedUserList) {
            String signetist_main_other = item_dms_user.getCategory();
            switch (signetist_main_other) {
                case "Project Based": {

                    std_signentistDeleted.add(item_dms_user);

                    break;
                }
                case "NMR": {

                    std_RadiologistDeleted.add(item_dms_user);

                    break;
                }
                case "SPCPL User": {

                    std_PrincipalPhysicistDeleted.add(item_dms_user);

                    break;
                }
                default: {

                    break;
                }
            }
        }

        // Keys are built as category plus "@" plus status, so a category X under Active gives
        // "X@Active". mapForChildDataHeader records the keys in the order they are put.
        addressMap.clear();
        for (int i = 0; i < listDataHeader.size(); i++) {
            switch (listDataHeader.get(i)) {
                case "Active":
                    for (int i1 = 0; i1 < activeList.size(); i1++) {
                        switch (activeList.get(i1)) {
                            case "Project Based":
                                addressMap.put(activeList.get(i1) + "@" + listDataHeader.get(i), std_signentistActive);
                                mapForChildDataHeader.add(activeList.get(i1) + "@" + listDataHeader.get(i));
                                break;
                            case "SPCPL User":
                                addressMap.put(activeList.get(i1) + "@" + listDataHeader.get(i), std_PrincipalPhysicistActive);
                                mapForChildDataHeader.add(activeList.get(i1) + "@" + listDataHeader.get(i));
                                break;
                            case "NMR":
                                addressMap.put(activeList.get(i1) + "@" + listDataHeader.get(i), std_RadiologistActive);
                                mapForChildDataHeader.add(activeList.get(i1) + "@" + listDataHeader.get(i));
                                break;
                        }
                    }
                    break;
                case "Inactive":
                    for (int i1 = 0; i1 < inactiveList.size(); i1++) {
                        if (inactiveList.get(i1).equals("SPCPL User")) {
                            addressMap.put(inactiveList.get(i1) + "@" + listDataHeader.get(i), std_PrincipalPhysicistInActive);
                            mapForChildDataHeader.add(inactiveList.get(i1) + "@" + listDataHeader.get(i));
                        } else if (inactiveList.get(i1).equals("Project Based")) {
                            addressMap.put(inactiveList.get(i1) + "@" + listDataHeader.get(i), std_signentistInActive);
                            mapForChildDataHeader.add(inactiveList.get(i1) + "@" + listDataHeader.get(i));
                        } else if (inactiveList.get(i1).equals("NMR")) {
                            addressMap.put(inactiveList.get(i1) + "@" + listDataHeader.get(i), std_RadiologistInActive);
                            mapForChildDataHeader.add(inactiveList.get(i1) + "@" + listDataHeader.get(i));
                        }
                    }
                    break;
                case "Deleted":
                    for (int i1 = 0; i1 < deletedList.size(); i1++) {
                        switch (deletedList.get(i1)) {
                            case "Project Based":
                                addressMap.put(deletedList.get(i1) + "@" + listDataHeader.get(i), std_signentistDeleted);
                                mapForChildDataHeader.add(deletedList.get(i1) + "@" + listDataHeader.get(i));
                                break;
                            case "SPCPL User":
                                addressMap.put(deletedList.get(i1) + "@" + listDataHeader.get(i), std_PrincipalPhysicistDeleted);
                                mapForChildDataHeader.add(deletedList.get(i1) + "@" + listDataHeader.get(i));
                                break;
                            case "NMR":
                                addressMap.put(deletedList.get(i1) + "@" + listDataHeader.get(i), std_RadiologistDeleted);
                                mapForChildDataHeader.add(deletedList.get(i1) + "@" + listDataHeader.get(i));
                                break;
                        }
                    }
                    break;
            }
        }

        // The panel that asked for the users gets a fresh adapter. The other panel keeps the
        // adapter it had before.
        if (!ActionByClick) {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, primaryhashhMap, addressMap, primaryList, activeList, inactiveList, deletedList, mapForChildDataHeader);
            raised_expandede_View.setAdapter(expandableListAdapter);
        } else {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, primaryhashhMap, addressMap, primaryList, activeList, inactiveList, deletedList, mapForChildDataHeader);
            action_expandede_View.setAdapter(expandableListAdapter);
        }

        // Both search boxes filter expandableListAdapter, which is the adapter built most
        // recently, whichever panel it belongs to.
        editText_Action_By.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void afterTextChanged(Editable etext) {
                CharSequence focusCutText = etext;
                //Use getFilter to get Filter object form your custom BaseExpandableListAdapter class.
                expandableListAdapter.getFilter().filter(focusCutText.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);
            }
        });

        editTextRaisedBy.addTextChangedListener(new TextWatcher() {

            int total_count = 0;

            @Override
            public void afterTextChanged(Editable etext) {
                CharSequence focusCutText = etext;
                //Use getFilter to get Filter object form your custom BaseExpandableListAdapter class.
                expandableListAdapter.getFilter().filter(focusCutText.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);

            }
        });

        // Listview child click listener
        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // groupPosition is used directly as an index into mapForChildDataHeader. The chosen
            // user's value becomes the label, and its key becomes the raisedBy id sent by
            // gotoApply.
            @Override
            public boolean onChildClick(ExpandableListView parent, final View v, int groupPosition, int childPosition, long id) {
                raised_by_setName.setVisibility(View.VISIBLE);
                raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                return false;
            }
        });

        // Listview child click listener
        action_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // Same lookup as the raised-by list. Here the key becomes actionByID, sent as
            // actionBy.
            @Override
            public boolean onChildClick(ExpandableListView parent, final View v, int groupPosition, int childPosition, long id) {
                action_by_setName.setVisibility(View.VISIBLE);
                action_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                return false;
            }
        });


    }

    /**
     * Receives the row adapter's current selection state on every click. The binding, key,
     * checkbox and radio selections replace the stored ones, while a new binding, value and
     * control type record is appended each time, so repeated clicks on the same option add
     * repeated records.
     */
    @Override
    public void onleftSideOnClick(int cbpos,int iv ,String s, String key, String hint, String edt, String TAG, int cont, boolean editenable, String resposTag, String binding,
                                  ArrayList<String> selectedItem,
                                  String selectedRadioButton, String checkboxSelectedDataBinding, String radioSelectDataBinding, String controlType) {
        this.DataBinding=binding;
        this.DataKey=key;

        this.checkboxSelectedDataBinding=checkboxSelectedDataBinding;
        this.radioSelectDataBinding=radioSelectDataBinding;
        this.selectedItem=selectedItem;
        this.selectedRadioButton=selectedRadioButton;
        DataBindingAndValue d=new DataBindingAndValue();
        d.setDataBinding(binding);
        d.setValues(key);
        d.setControlType(controlType);
        dataBindingAndValueArrayList.add(d);
        for (int i=0;i<dataBindingAndValueArrayList.size();i++){
            System.out.println("DATABINDING: "+dataBindingAndValueArrayList.get(i).getControlType()+"DATABINDING "+dataBindingAndValueArrayList.get(i).getDataBinding());
        }
        isSubModuleFilter=true;
        System.out.println("ADAPTER_CLICK: "+"CheckBox"+" DATA_BINDING: "+binding +" Selected Data: "+selectedItem+" RadioSelection "+this.selectedRadioButton+" RadioButtonDataBinding "+this.radioSelectDataBinding);
    }

    /**
     * Replaces the chips and the stored keyword list with the dialog's result. The elements are
     * copied into model_Keyward rather than keeping the dialog's list.
     */
    @Override
    public void keyWordList(ArrayList<Key_Word_Model> list) {
        flowLayout.removeAllViews();
        for (int i=0;i<list.size();i++){
            setTag(list.get(i).getKey_Title(), list.get(i).isCustome());
        }
        model_Keyward.clear();
        model_Keyward.addAll(list);
    }

    /**
     * Joins keyword titles with "|" into two strings, one from custom keywords and one from the
     * rest, so titles a and b give "a|b". TextUtils.isEmpty starts each string, and each stays
     * null when no keyword of its kind exists.
     */
    private void setKeywords() {
        String stringOfCustome=null;
        String stringOfMAS=null;
        for (int i=0;i<this.model_Keyward.size();i++){
            if(model_Keyward.get(i).isCustome()){
                if(TextUtils.isEmpty(stringOfCustome)){
                    stringOfCustome= model_Keyward.get(i).getKey_Title();
                }else {
                    stringOfCustome=stringOfCustome+"|"+model_Keyward.get(i).getKey_Title();
                }
            }else {
                if(TextUtils.isEmpty(stringOfMAS)){
                    stringOfMAS= model_Keyward.get(i).getKey_Title();
                }else {
                    stringOfMAS=stringOfMAS+"|"+model_Keyward.get(i).getKey_Title();
                }
            }
        }
        DMS_CUSTOM_KEYWORDS=stringOfMAS;
        DMS_MASTER_KEYWORDS=stringOfCustome;

    }

    /**
     * Opens the incident location picker for the chosen projects unless Constants.IS_LOCATION_OPEN
     * is set. Without a project a toast asks for one. The choice returns through onActivityResult
     * with request code 105.
     */
    @Override
    public void onclick() {
        if(!Constants.IS_LOCATION_OPEN){
            String projectid="";
            if(getSelectedProject!=null && !getSelectedProject.equals("")){
                // Stripping the brackets turns "[12,34]" into "12,34" for the picker.
                projectid=    this.getSelectedProject.replace("[","").replace("]","");
            }
            if(getSelectedProject!=null && getSelectedProject.length()>0 && !getSelectedProject.isEmpty() && !getSelectedProject.equals("[]")&&!getSelectedProject.equals("")){
                List_Incident_Location dialog = new List_Incident_Location(getContext(), this);
                Bundle bundle = new Bundle();
                bundle.putString("projectID",projectid);
                bundle.putBoolean("selecteLocationfalg",true);
                bundle.putString("title","Location List");
                bundle.putString("INCIDENT_LOCATION", INCIDENT_LOCATION);
                bundle.putBoolean("doShowCheckbox",true);
                bundle.putBoolean("isComSearch",true);
                dialog.setTargetFragment(this, 105);
                dialog.setArguments(bundle);
                dialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                dialog.show(getFragmentManager(), "Vertical");
            }else {
                GlobalToast gt= new GlobalToast();
                gt.showToastMessage(this.getContext(),"Select Project");
            }
        }
    }
    /**
     * Opens the department picker with departments from the database, pre-ticking those whose ids
     * appear in locationSelected after trimming, so "[4, 9]" ticks departments 4 and 9. The title
     * and BINDING_FUNCTION go in as dataBinding and dataKey and return with the result under
     * request code 111.
     */
    @Override
    public void onCLickLocation(String title,String BINDING_FUNCTION,boolean isLocation) {
        ArrayList<DepartmentModel> temp_function_list=new ArrayList<>();
        temp_function_list=(ArrayList<DepartmentModel>) spcl_databaseHandler.getAllDepartment();
        if(locationSelected!=null&&!locationSelected.equals("")){
        String []locationSelectedFunction=locationSelected.replace("[","").replace("]","").split(",");
        for(int  i=0;i<locationSelectedFunction.length;i++){
            for(int  j=0;j< temp_function_list.size();j++){
                System.out.println(" FUNCTION: "+temp_function_list.get(j).getDepartmentID()+","+locationSelectedFunction[i]);
                if( temp_function_list.get(j).getDepartmentID().trim().equals(locationSelectedFunction[i].trim())){
                    temp_function_list.get(j).setDepartmentSelected(true);
                }
            }
        }
        }
        CommonSearchMeetingFunctionDepList commonSearchMeetingFunctionDepList = new CommonSearchMeetingFunctionDepList();
        Bundle bundle = new Bundle();
        bundle.putBoolean("doShowCheckbox",true);
        bundle.putString("dataBinding",title);
        bundle.putString("dataKey",BINDING_FUNCTION);
        bundle.putSerializable("FunctionList",temp_function_list);
        commonSearchMeetingFunctionDepList.setArguments(bundle);
        commonSearchMeetingFunctionDepList.setTargetFragment(this,111);
        commonSearchMeetingFunctionDepList.setStyle(STYLE_NORMAL, R.style.MyTheme);
        commonSearchMeetingFunctionDepList.show(getFragmentManager(), "Function");
    }

    /**
     * Opens the template picker with the options collected for the tapped row. The choice returns
     * under request code 120 together with the binding it was opened with.
     */
    @Override
    public void onclick_chkwp(String TITLE, String BINDING_PROPERTIES,ArrayList<CHKWP_dropDownModel> chkwp_dropDownModelArrayList) {
        CommonSearch_CHKWP_DialogFragment commonSearch_chkwp_dialogFragment = new CommonSearch_CHKWP_DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",TITLE);
        bundle.putString("BINDING_PROPERTIES",BINDING_PROPERTIES);
        bundle.putSerializable("LIST",chkwp_dropDownModelArrayList);
        commonSearch_chkwp_dialogFragment.setTargetFragment(this,120);
        commonSearch_chkwp_dialogFragment.setArguments(bundle);
        commonSearch_chkwp_dialogFragment.setStyle(STYLE_NORMAL, R.style.MyTheme);
        commonSearch_chkwp_dialogFragment.show(getFragmentManager(), "Vertical");
    }

    // 105: incident location list, 111: function list, 120: checklist / work permit template
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is read without a null check, so the pickers must always return an Intent for these
        // request codes.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 105:
                if(data.getSerializableExtra("Object_List")!=null){
                    isSubModuleFilter=true;
                    INCIDENT_LOCATION_DATABINDING="INCIDENT_LOCATION";
                    // The new row object is not added to any list. The state kept from this result
                    // is Constants.COMMON_SEARCH_INCIDEDENT and INCIDENT_LOCATION, and setting the
                    // adapter again makes the rows redraw.
                    RecyclerViewItem recyclerViewItem=new RecyclerViewItem(4,"","",false, 0,"",
                            "","","","","","","",0,0,null);
                    ArrayList list=new ArrayList<>();
                    list.addAll((ArrayList)data.getSerializableExtra("Object_List"));
                    // The label depends on the count: one location shows its name, none shows
                    // "Location list", and more show a count such as "3 Selected". The id text is
                    // stored in every case.
                    if(list.size()==1){
                        recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("locationName")));
                        Constants.COMMON_SEARCH_INCIDEDENT= String.valueOf(data.getSerializableExtra("locationName"));
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                    else if(list.size()==0){
                        recyclerViewItem.setInspectionText("Location list");
                        Constants.COMMON_SEARCH_INCIDEDENT= "Location list";
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                    else{
                        recyclerViewItem.setInspectionText(list.size()+" Selected");
                        Constants.COMMON_SEARCH_INCIDEDENT= list.size()+" Selected";
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                }
                break;
            case 111:
                if(data.getStringExtra("dataKey")!=null && data.getStringExtra("dataBinding")!=null){
                    RecyclerViewItem recyclerViewItem=new RecyclerViewItem(6,"","",false, 0,"",
                            "","","","","","","",0,0,null);
                    ArrayList<DepartmentModel> list=new ArrayList<>();
                    list.addAll((ArrayList<DepartmentModel>)data.getSerializableExtra("Object_List"));
                    // locationIdString drops the brackets and is sent as the key. locationId keeps
                    // them, so the picker can pre-tick these ids next time.
                    String locationIdString=String.valueOf(data.getSerializableExtra("locationId").toString().replace("[","").replace("]",""));
                    String locationId=data.getSerializableExtra("locationId").toString();
                    FUNCTION_BINDING=data.getStringExtra("dataBinding");
                    if(list.size()==1){
                        recyclerViewItem.setInspectionText(list.get(0).getDepartmentName());
                        Constants.COMMON_SEARCH_FUNCTION=list.get(0).getDepartmentName();
                        FUNCTION_DATAKEYBINDING=locationIdString;
                        this.locationSelected=locationId;
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                    else if(list.size()>1){
                        recyclerViewItem.setInspectionText(list.size()+" Selected");
                        Constants.COMMON_SEARCH_FUNCTION= list.size()+" Selected";
                        FUNCTION_DATAKEYBINDING=locationIdString;
                        this.locationSelected=locationId;
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                    else if(list.isEmpty()){
                        Constants.COMMON_SEARCH_FUNCTION= "Select Location";
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                }
                break;
            case 120:
                // Marked as changed even when no name comes back.
                isSubModuleFilter=true;
                if(data.getStringExtra("functionname")!=null){
                    RecyclerViewItem recyclerViewItem1=new RecyclerViewItem(6,"","",false, 0,"",
                            "","","","","","","",0,0,null);
                    // BINDING_PROPERTIES must be present and decides which pair of fields gets the
                    // key. A FUNCTION pick overwrites BINDING_PROPERTY and dataKeyValue, which
                    // gotoApply sends as BINDING_PROPERTY and dataValue.
                    if(data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_CHECKLIST_TEMPLATE")){
                        recyclerViewItem1.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP= String.valueOf(data.getSerializableExtra("functionname"));
                        CHKWP_CHECKLIST_TEMPLATE_BINDING=data.getStringExtra("BINDING_PROPERTIES");
                        CHKWP_CHECKLIST_TEMPLATE=data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                    if(data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_WORKPERMIT_TEMPLATE")){
                        recyclerViewItem1.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP= String.valueOf(data.getSerializableExtra("functionname"));
                        CHKWP_WORKPERMIT_TEMPLATE_DATABINDING=data.getStringExtra("BINDING_PROPERTIES");
                        CHKWP_WORKPERMIT_TEMPLATE=data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                    if(data.getStringExtra("BINDING_PROPERTIES").equals("FUNCTION")){
                        recyclerViewItem1.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP_FUNCTION= String.valueOf(data.getSerializableExtra("functionname"));
                        BINDING_PROPERTY=data.getStringExtra("BINDING_PROPERTIES");
                        dataKeyValue=data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                }
                break;

        }
    }

    @Override
    public void getdatafromLocation(String location_ID, String location_NAME) {
        // Stores a single location reported by the row adapter and refreshes the rows.
        // recyclerViewAdapter exists once any heading tile has been tapped.
        isSubModuleFilter=true;
        INCIDENT_LOCATION_DATABINDING="INCIDENT_LOCATION";
        INCIDENT_LOCATION = location_ID;
        RecyclerViewItem recyclerViewItem1=new RecyclerViewItem(6,"","",false, 0,"",
                "","","","","","","",0,0,null);
        recyclerViewItem1.setInspectionText(INCIDENT_LOCATION);
         Constants.COMMON_SEARCH_INCIDEDENT=location_NAME;
        recyclerViewAdapter.notifyDataSetChanged();
        System.out.println("REQUESTEDDATA: "+INCIDENT_LOCATION+" LOCATIONID: "+location_NAME);
    }

    @Override
    public void getProList(ArrayList<ProjectDetail> projectListe) {
        // Appends rather than replaces. The project tile clears this list before loading from the
        // database.
        this.projectListss.addAll(projectListe);
     }


    @Override
    public void titelEnable() {

    }

    public void addTextListener() {

    }
}

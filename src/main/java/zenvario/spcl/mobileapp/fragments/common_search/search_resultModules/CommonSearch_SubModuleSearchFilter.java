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

// Filter dialog for the sub-modules of the common search screens.
public class CommonSearch_SubModuleSearchFilter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner , SelectedKeyword, SubFilterLocation_onClick , Commonsearch_LeftSideFilterData {

    private static final String SELECT_LOCATION = "Select Location";

    View view;
    Bundle bundle1;

    String departmentId, CHKWP_WORKPERMIT_TEMPLATE, CHKWP_CHECKLIST_TEMPLATE_BINDING,
            CHKWP_CHECKLIST_TEMPLATE, CHKWP_WORKPERMIT_TEMPLATE_DATABINDING, BindingProperty_DOCUMENT_STATUS, BindingProperty_DOCUMENT_LEVEL;

    private String CKWP_CHECKLIST_TEMPLATE, CKWP_STATUS, CKWP_WORKPERMIT_TYPE;

    String DataKeyDMS_Access;

    List<String> HeadingTiles;

    private String IssueStatusVal;
    private String JSONOBJECT_LEFTSIDEBARMODEL;

    CustomEditText editText_Action_By, editTextRaisedBy;
    EditText edit_Action_By, edit_Raised_By;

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
     * These start as empty strings, while the keyword and location fields further down start as
     * null. Code reading either group has to allow for that difference.
     */
    String dataKeyValue = "", BindingProperty_meeting = "", BindingPropertyCategory_meeting = "";
    String DataKeyMeeting = "", DataKeyMeetingCategory = "", BindingPropertyCheckBox_meeting = "", DataKeyMeetingCheckbox = "";
    String DataKeyDMS_Doc_Status = "", DataKeyDMS_Doc_Level = "";
    String DataBinding = "", DataKey = "";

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

    RelativeLayout[] relativeLayout;

    // Assigned where the dialog is constructed.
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

    private EditText editTextDMSDocNo, editTextDMSKeywords, editTextDMSFileName;

    private TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;


    private String stringDMSFileName = "", stringDMSDocNo = "", stringDMSKeywords = "";
    private String BindingPropertyDMSFileName = "", BindingPropertyDMSDocNo = "", BindingPropertyDMSKeywords = "", BindingPropertyAccess = "";
    /**
     * These Date and Calendar fields are null until the matching date is picked or set. The int
     * months default to 0.
     */
    private Date fromInspectionDate;
    private Date toInspectionDate;
    private int inspectionStartMonth;
    private Calendar inspectionStartDateCalendar;
    private Calendar inspectionEndDateCalendar;
    private int inspectionEndMonth;
    private String strInspectionStartDate;
    private String strInspectionEndDate;
    private Calendar targetStartDateCalendar, targetEndDateCalendar;

    /**
     * Both listeners are null until assigned.
     */
    DatePickerDialog.OnDateSetListener inspectionStartDate;
    DatePickerDialog.OnDateSetListener inspectionEndDate;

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
     * Explicitly null. The three fields declared after it are also null by default until a
     * selection is stored.
     */
    private String getSelectedProject = null;
    private String getSelectedVertical, getSelectedRegion, getSelectedFunctionID;
    /**
     * All four start as empty arrays rather than null. Adding to or reading their length works
     * before any selection is made, as long as they are not reassigned to null.
     */
    private JSONArray functionArray = new JSONArray(), ProjectArray = new JSONArray(), RegionArray = new JSONArray(), VerticalArray = new JSONArray();

    /**
     * Unlike the arrays above, this has no initial value and stays null until assigned.
     */
    private JSONArray statusVal;

    /**
     * SimpleDateFormat keeps mutable parsing state and is not thread-safe, so this one shared
     * instance should only be used from a single thread, such as the UI thread.
     */
    private SimpleDateFormat simpleDateFormat;

    private RecyclerView.LayoutManager mLayoutManager;

    private RecyclerView rv_risidedynamic;

    List<RecyclerViewItem> itemList;

    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();

    CustomEditText action_by_setName, raised_by_setName;
    ExpandableListView action_expandede_View, raised_expandede_View;

    private FlowLayout flowLayout;

    /**
     * Self-assigned starts as true. The request and Action By click flags below start as false.
     */
    private boolean isIssueSelfAssigned = true;
    boolean ActionByClick = false;

    /**
     * Both containers are final, so the references never change, but their contents can. The
     * LinkedHashMap keeps insertion order, so its keys iterate in the order the group headers were
     * added.
     */
    private final List<String> listDataHeader = new ArrayList<>();
    private final LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    /**
     * Unlike the originals above, the copies are not final and may be replaced with new lists or
     * maps.
     */
    private List<String> copy_listDataHeader = new ArrayList<>();
    /**
     * A LinkedHashMap, so iterating it returns entries in the order they were put in.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    List<String> mapForChildDataHeader = new ArrayList<>();
    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();

    private boolean initial_request = false;
    private String actionByID = "";
    private String raisedByID = "";
    /**
     * A long millisecond-style value starting at zero.
     */
    private long mLastClickTime = 0L;

    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList = new ArrayList<>();
    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<>();
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<>();

    String moduleName = "", SubModuleName = "", radioSelectDataBinding = "", checkboxSelectedDataBinding = "";
    /**
     * Created empty up front. meetingCheckbox_selected below has no initializer and stays null
     * until it is assigned.
     */
    ArrayList<String> selectedItem = new ArrayList<>();
    String TAB_SELECT_SUBMODULENAME = "";
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList = new ArrayList<>();

    /**
     * These are explicitly null until set. An empty string would be a different, non-null value.
     */
    private String DMS_CUSTOM_KEYWORDS = null;
    private String DMS_MASTER_KEYWORDS = null;
    private String INCIDENT_LOCATION = null;

    /**
     * This flag is public and mutable, so code outside this class can read or change it. It starts
     * false.
     */
    public boolean subModuleFilterApplyClick = false;
    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();

    private String locationSelected;
    private String FUNCTION_BINDING, FUNCTION_DATAKEYBINDING;
    private ArrayList<String> meetingCheckbox_selected;

    private RecyclerViewAdapter recyclerViewAdapter;
    RecyclerView rec_region, rec_vertical, rec_function, rec_project, regionRecyclerView;


}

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

/**
 * Shown as a dialog and passed as the callback for each listed interface, so every one of their
 * methods must be implemented here. The system may recreate a fragment through its no-argument
 * constructor, after which the plain fields below start again from their defaults.
 */
public class Landing_Page_SubModuleFilter extends DialogFragment implements OnRecylerViewClickable, Filter_Data_OnModule_Change,
        getProjectListInterface , inSearchIssueDeatilsElements, check_update_listner,
        get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick,
        Commonsearch_LeftSideFilterData {

    /**
     * Compile-time constant, inlined wherever it is used.
     */
    private static final String SELECT_LOCATION = "Select Location";
    /**
     * Public and non-final, so other classes can read or swap this list; code here must not assume
     * it is still the list it assigned.
     */
    public ArrayList<ProjectDetail> projectListss;

    ExpandableListView action_expandede_View , raised_expandede_View;
    CustomEditText action_by_setName, raised_by_setName;
    CustomEditText editTextRaisedBy;
    EditText vertical_search, project_search,region_search, function_search, edit_Action_By, edit_Raised_By;
    CustomTextView text_meet_Field;
    List<String> HeadingTiles;
    ImageView img_close;
    View view;
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array;

    ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList;

    private GenericFunctionSearch_ActionAdapter genericFunctionSearch_actionAdapter;
    /**
     * Public, so the adapter can be read or replaced from outside this fragment.
     */
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private GenericRegionSearch_ActionAdapter genericRegionSearch_actionAdapter;
    private SPCL_Application application;
    private Create_Document create_document;
    private FragmentTransaction fragmentTransaction;
    private ArrayList<RegionDetail> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listFunctionData, listVerticalData, listProjectData;
    RecyclerView rec_function, rec_region, rec_vertical, rec_project;
    RelativeLayout  rel_apply_button,rel_vertical, rel_region, rel_function, rel_meeting, rel_doc_prop,
            rel_action_by, rel_project;
    RecyclerView regionRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    String moduleName, SubModuleName, departmentId;
    String radioSelectDataBinding, checkboxSelectedDataBinding;
    ArrayList<String> selectedItem;
     /**
      * Uppercase but neither static nor final: this is per-instance state that may change.
      */
     String TAB_SELECT_SUBMODULENAME;


    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList;

    /**
     * LinkedHashMap keeps insertion order, so iterating it yields groups in the order they were
     * put. Null until assigned.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap;
    List<String> mapForChildDataHeader;

    boolean ActionByClick;

    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private ExpandableActionByList expandableListAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ArrayList<Key_Word_Model> model_Keyward;
    private String json_DynamicFilterData;
    private boolean isSubModuleFilter;
    private String dataFilterName;

    private RecyclerViewAdapter recyclerViewAdapter;
    List<RecyclerViewItem> itemList;
    RelativeLayout rec_raised_by;

    String DataBinding;
    String DataKey;
    /**
     * Mutable instance field despite the constant-style name.
     */
    private String BINDING_PROPERTY;
    String dataKeyValue;

    /*************Selection Level***************/

    private LinearLayout linearLayout_Meeting_Status;
    private RadioGroup radioGroup_Selection_Level,radioGroup_Selection_Status,radioGroup_Selection_MEETING_CATEGORY, radioGroup_Selection_MEETING_SUBTYPE;

    private RadioButton radioButton_Selection_Region, radioButton_Selection_Corporate, radioButton_Selection_Project, radioButton_Selection_Uploaded, radioButton_Selection_Created;
    private RadioButton radioButton_Corporate_Meeting, radioButton_Regional_Meeting, radioButton_Vendor_Meeting, radioButton_Client_Meeting, radioButton_Consultant_Meeting, radioButton_Project_Meeting, radioButton_Committee_Meeting;
    private RadioButton radioButton_Internal_Audit, radioButton_Client_Observation, radioButton_Internal_Observation, radioButton_IMS_Audit, radioButton_RMC_Audit, radioButton_Weekly_Walk;
    private RadioButton radioButton_Internal, radioButton_External, radioButton_HSE_Training, radioButton_Hand_Skill_Training_Training;
    private TextView    tv_meetingstatus, tv_meetingCatagery, tv_meetingSubtyep;
    /**
     * Both are blank finals and must be assigned exactly once in every constructor.
     */
    private final String MEETING;     private final String AUDIT;
    /**
     * Blank final, assigned once per constructor and fixed for the life of the instance.
     */
    private final String TRAINING;
    String  selectedRadioButton;
    private String IssueStatusVal, strInspectionStartDate;
    private String strInspectionEndDate;
    /**
     * Calendar is mutable; changing it in place changes it for every holder of the same reference.
     */
    private Calendar inspectionStartDateCalendar;
    private Calendar inspectionEndDateCalendar;
    private TextView textView_Inspection_Start_Date_Value;
    private TextView textView_Inspection_End_Date_Value;
    private int inspectionStartMonth;
    private int inspectionEndMonth;
    private Date todayDate, fromInspectionDate, toInspectionDate;
    /**
     * SimpleDateFormat keeps mutable state between calls and is not thread-safe; use this instance
     * from one thread only.
     */
    private SimpleDateFormat simpleDateFormat;

    /*******************DMS Edit Text*******************************/
    private EditText editTextDMSFileName, editTextDMSDocNo, editTextDMSKeywords;
    private TextView tv_dmsfileName, tv_dmsDocNo, tv_dmsKeywords, tv_dmslevel, tv_dmsUploadstatus, tv_dmsAccess;
    private TextView textView_Keyword_select;
    private FlowLayout flowLayout;
    private String stringDMSFileName, stringDMSKeywords, stringDMSDocNo, BindingPropertyDMSFileName, BindingPropertyDMSDocNo, BindingPropertyDMSKeywords;
    private String BindingPropertyAccess;
    private Switch switchAccess;
    String stringOngoing;
    private String shade_One;
    private String shade_Four;
    private long mLastClickTime;
    private String colorTheme;
    private String filterId;
    private String filterName;
    /**
     * org.json arrays are mutable and unsynchronised; these stay null until assigned.
     */
    private JSONArray ProjectArray;
    private JSONArray RegionArray;
    private JSONArray VerticalArray;
    private JSONArray functionArray;
    private JSONArray statusVal;
    private TextView textview_title, textview_title_project, textview_title_region_list, textview_title_vertical_list, textview_title_fun_list;
    private TextView textview_title_raised_by, textview_title_action_by, textview_title_assigned_to;
    private TextView textview_title_point_obs_no,textview_title_request, textview_title_status;
    private TextView textview_title_start_date, textview_title_end_date, textview_title_priority;
    LinearLayout ll_leftSide;
    LinearLayout lin_project, lin_meeting, lin_doc_prop,  lin_start_date,   lin_end_date,
            lin_action_by, lin_vertical, lin_function, lin_region, lin_raised_by, lin_meeting_scroll;
    RelativeLayout rel_end_date, rel_start_date;
    RelativeLayout[] relativeLayout;
    LinearLayout lin_dynamicOption;
    private boolean initial_request;
    private String actionByID, raisedByID;
    String status_Digest;
    /***********************************Dynamic Search*********************************/
    private RelativeLayout rlTop;
    private LinearLayout lin_rightSideFilterDynamic;
    private RecyclerView rv_risidedynamic;

    Bundle bundle1;
    private String getModuleName;
    private String getSelectedFunctionID;
    private String getSelectedRegion;
    private String getSelectedVertical;

    private ArrayList<IssuePointStatusList> trainingTypeList;

    private String getSelectedProject;

    CustomEditText editText_Action_By;


    /***********************************send Filter Data Start*********************************/
    private ArrayList<Tab_Module_List> commonSearchTABModuleModels_array;
    private ArrayList<SubModule_DiaplayNames> commonSearchSubModuleModel_array;
    private  TextView txt_clear_filter;
    /***********************************send Filter Data End*********************************/
    private ArrayList<String> meetingCheckbox_selected;
    /***********************************DMS Binding Property Start*********************************/
    String BindingProperty_DOCUMENT_LEVEL, BindingProperty_DOCUMENT_STATUS;

    /***********************************DMS Binding Property End*********************************/

    /***********************************DMS Binding Value Start*********************************/
    String DataKeyDMS_Doc_Level, DataKeyDMS_Access, DataKeyDMS_Doc_Status;
    /**
     * Public flag, false until set; other classes may read or write it.
     */
    public boolean subModuleFilterApplyClick;
    /***********************************DMS Binding Value End*********************************/


    private final List<String> listDataHeader = new ArrayList<>();
    /**
     * The reference never changes; only the contents may. LinkedHashMap iterates keys in insertion
     * order, so entries come back in the order they were added.
     */
    private final LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    /**
     * Blank final, like the other uninitialised finals here: each constructor must assign it
     * exactly once, or the class will not compile.
     */
    private final String SINGLE_SELECT_CHECKBOX;
    private final String SINGLE_SELECT_DROPDOWN;
    private final String TOGGLE_BUTTON;
    private final String INDIVIDUAL;
    private final String Observation_Type;
    private final String Function;
    private final String Action_Needed;

    /***********************************CHECKLIST AND WP***************************************/

    String CHKWP_CHECKLIST_TEMPLATE, CHKWP_WORKPERMIT_TEMPLATE_DATABINDING, CHKWP_CHECKLIST_TEMPLATE_BINDING, CHKWP_WORKPERMIT_TEMPLATE;
    /**
     * Separate from the CHKWP_ fields above; the prefixes differ by one letter, so check which set
     * a binding reads.
     */
    private String CKWP_CHECKLIST_TEMPLATE, CKWP_WORKPERMIT_TYPE, CKWP_STATUS;

    String stringDraft, stringScheduled, stringCompleted, stringClosed, stringCanceled;
    private CheckBox checkbox_Selection_Draft,checkbox_Selection_Scheduled,checkbox_Selection_Ongoing,checkbox_Selection_Completed,checkbox_Selection_Closed,checkbox_Selection_Canceled;
    String  assignment_option;

    /**
     * Mutable per-instance string despite the constant-style name; null until assigned.
     */
    private String JSONOBJECT_LEFTSIDEBARMODEL;
    private String DMS_MASTER_KEYWORDS, DMS_CUSTOM_KEYWORDS,INCIDENT_LOCATION, locationSelected;
    String INCIDENT_LOCATION_DATABINDING;


    private String FUNCTION_BINDING, FUNCTION_DATAKEYBINDING;
    String BindingPropertyCategory_meeting, DataKeyMeetingCategory;
    String BindingProperty_meeting, BindingPropertyCheckBox_meeting, DataKeyMeeting, DataKeyMeetingCheckbox;
    private Calendar targetStartDateCalendar;


    private Calendar targetEndDateCalendar;

    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList;
    private boolean isIssueSelfAssigned;

    /**********************************Inspection Start********************************************/
    DatePickerDialog.OnDateSetListener inspectionStartDate;
    DatePickerDialog.OnDateSetListener inspectionEndDate;
    private String strTodayDate;
    /**
     * Unlike listDataHeader, this copy is not final and stays null until assigned, so check it
     * before use.
     */
    private List<String> copy_listDataHeader;
    /**
     * Null until assigned; unlike listDataChild it can be replaced as a whole.
     */
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild;
}

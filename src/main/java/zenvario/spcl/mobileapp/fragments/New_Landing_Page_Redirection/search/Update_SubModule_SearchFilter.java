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
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * LinkedHashMap keeps keys in the order they were put in.
     */
    LinkedHashMap<String,List<DMS_User_Data>> addressMap = new LinkedHashMap<String,List<DMS_User_Data>>();
    List<String> mapForChildDataHeader  = new ArrayList<>();
    List<String> HeadingTiles;
    private RecyclerViewAdapter recyclerViewAdapter;
    List<RecyclerViewItem> itemList;
    RecyclerView rec_function, rec_project, regionRecyclerView, rec_vertical, rec_region ;
    RelativeLayout rec_raised_by;
    private GenericFunctionSearch_ActionAdapter genericFunctionSearch_actionAdapter;
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private GenericRegionSearch_ActionAdapter genericRegionSearch_actionAdapter;
    EditText function_search, project_search, region_search,vertical_search ;
    private final List<String> listDataHeader = new ArrayList<>();
    /**
     * LinkedHashMap keeps the groups in insertion order, so headers and their user lists keep the
     * order they were added in.
     */
    private final LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    public boolean subModuleFilterApplyClick = false;
    boolean ActionByClick = false;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    RelativeLayout rel_apply_button;

    RelativeLayout[] relativeLayout;
    ImageView img_close;
    LinearLayout ll_leftSide, lin_ActionNeeded, lin_start_date,lin_end_date,lin_doc_prop,lin_function,lin_project, lin_vertical, lin_region, lin_meeting, lin_stat_digest, lin_meeting_scroll, lin_subType, lin_assi_option, lin_dynamicOption ,lin_action_by,lin_raised_by;

    private RadioGroup radioGroup_Selection_Status,radioGroup_Selection_Level,radioGroup_Selection_MEETING_SUBTYPE,radioGroup_Selection_MEETING_CATEGORY;
    private RadioButton radioButton_Selection_Created,radioButton_Selection_Uploaded,radioButton_Selection_Corporate,radioButton_Selection_Region,radioButton_Selection_Project;
    private CheckBox checkbox_Selection_Ongoing,checkbox_Selection_Closed,checkbox_Selection_Draft,checkbox_Selection_Canceled,checkbox_Selection_Completed,checkbox_Selection_Scheduled;
    private RadioButton radioButton_Weekly_Walk ,radioButton_External,radioButton_Internal ,radioButton_HSE_Training ,radioButton_Corporate_Meeting ,radioButton_Regional_Meeting ,radioButton_Client_Observation ,radioButton_Internal_Observation ,radioButton_IMS_Audit ,radioButton_Internal_Audit ,radioButton_RMC_Audit ,radioButton_Client_Meeting ,radioButton_Committee_Meeting ,radioButton_Consultant_Meeting ,radioButton_Vendor_Meeting ,radioButton_Project_Meeting ,radioButton_Hand_Skill_Training_Training ;
    String selectedRadioButton;
    /**
     * The date strings are built as day/month/year text; an empty strInspectionStartDate means the
     * start date was cleared.
     */
    private String strInspectionStartDate, strInspectionEndDate, strTodayDate = "", IssueStatusVal;
    /**
     * todayDate is compared in both date listeners, and each listener compares its date with the
     * other one's, so these fields must be set before a date is picked.
     */
    private Date fromInspectionDate,toInspectionDate,todayDate;
    private Calendar inspectionStartDateCalendar,inspectionEndDateCalendar, targetStartDateCalendar, targetEndDateCalendar ;
    /**
     * These hold the calendar month, 1 to 12, that the listeners use to build the label text.
     */
    private int inspectionStartMonth ;
    private int inspectionEndMonth;
    /**
     * Both listeners use this to turn the zero-padded day/month/year text into dates, so it must
     * be set before any date is picked.
     */
    private SimpleDateFormat simpleDateFormat;
    private  String getSelectedVertical ;
    private String getSelectedRegion;
    private String getSelectedFunctionID;
    private String getModuleName;
    private FragmentTransaction fragmentTransaction;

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

    private ArrayList<Issue_Search_Model_Project> listFunctionData,   listProjectData, listVerticalData;

    private ArrayList<RegionDetail> listRegionData;
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private JSONArray statusVal;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    CustomEditText editText_Action_By,editTextRaisedBy;

    private ExpandableActionByList expandableListAdapter;

    private TextView tv_dmsfileName, tv_dmsDocNo, tv_dmsKeywords, tv_dmsAccess, tv_dmsUploadstatus,tv_dmslevel, tv_meetingstatus,tv_meetingSubtyep,tv_meetingCatagery, txt_clear_filter;
    private Switch switchAccess;
    private EditText editTextDMSKeywords, editTextDMSFileName, editTextDMSDocNo;
    private FlowLayout flowLayout;

    private ArrayList<Key_Word_Model> model_Keyward;
    private TextView textView_Keyword_select;
    private long mLastClickTime = 0L;

    private  String filterName;
    private  String filterId;
    private String dataFilterName;

    private String shade_One, shade_Four;
    private String  colorTheme;
    String departmentId;
    private RecyclerView rv_risidedynamic;
    private SPCL_Application application;
    private LinearLayout lin_rightSideFilterDynamic;
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    private boolean isSubModuleFilter;
    private String getSelectedProject =null;
    private ArrayList<IssuePointStatusList> trainingTypeList = new  ArrayList<IssuePointStatusList>();

    /*
     *Common Search Variable*/
    private String BINDING_PROPERTY, CKWP_CHECKLIST_TEMPLATE, CKWP_WORKPERMIT_TYPE, CKWP_STATUS;
    String CHKWP_WORKPERMIT_TEMPLATE_DATABINDING, CHKWP_CHECKLIST_TEMPLATE_BINDING, CHKWP_WORKPERMIT_TEMPLATE, CHKWP_CHECKLIST_TEMPLATE, BindingProperty_DOCUMENT_STATUS, BindingProperty_DOCUMENT_LEVEL,  DataKeyDMS_Access;
    private String JSONOBJECT_LEFTSIDEBARMODEL;
    private TextView textView_Inspection_Start_Date_Value;
    private TextView textView_Inspection_End_Date_Value;

    String stringOngoing;
    String stringCompleted;
    String stringCanceled;
    String stringClosed;
    String stringDraft;
    String stringScheduled;
    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList =  new ArrayList<SD_LocationDetails>();
    ArrayList<Tab_Module_List> statusDigest_List = new ArrayList<>();
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList = new ArrayList<>();
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList = new ArrayList<>();

    /**
     * These default to empty strings rather than null, so they can be read before any selection is
     * made.
     */
    String   moduleName= "", SubModuleName= "", radioSelectDataBinding="", checkboxSelectedDataBinding="", TAB_SELECT_SUBMODULENAME="",  DataKey="",  BindingProperty_meeting ="",  BindingPropertyCategory_meeting ="",  DataKeyMeeting ="",  DataKeyMeetingCategory ="",  BindingPropertyCheckBox_meeting ="",  DataKeyMeetingCheckbox ="",  DataKeyDMS_Doc_Status ="",  DataKeyDMS_Doc_Level ="";
    private String actionByID ="", raisedByID = "";
    ArrayList<String> selectedItem = new ArrayList<String>();


    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array =  new ArrayList<CommonSearchTabModel_SubTab>();

    /**
     * The DMS text fields start empty, while the keyword and location fields below start as null.
     */
    private String stringDMSFileName = ""

            , stringDMSDocNo = ""

            , stringDMSKeywords = ""

            , BindingPropertyDMSFileName = ""

            , BindingPropertyDMSDocNo = ""

            , BindingPropertyDMSKeywords = ""

            , BindingPropertyAccess = ""

            , DMS_CUSTOM_KEYWORDS = null, DMS_MASTER_KEYWORDS = null, INCIDENT_LOCATION = null;
    String INCIDENT_LOCATION_DATABINDING;

    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array =  new ArrayList<CommonSearchSubModuleModel>();

    private boolean isIssueSelfAssigned = true;
    String DataBinding ="",  dataKeyValue = "";
    private ArrayList<String> meetingCheckbox_selected = new ArrayList<String>();

    // Start date must not be after today nor after the chosen end date
    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based. Adding 1 gives the calendar month, so a month
            // argument of 2 becomes 3 and is shown as "03".
            inspectionStartMonth = month + 1;
            // The calendar is updated before any check, so it holds the last picked date even when
            // that pick is rejected below.
            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, month);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Day and month are zero-padded to two digits so the text always has the DD/MM/YYYY
            // shape. Day 5 and month index 2 give "05/03/" followed by the year.
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String monthText = inspectionStartMonth < 10 ? "0" + inspectionStartMonth : "" + inspectionStartMonth;
            strInspectionStartDate = day + "/" + monthText + "/" + year;
            try {
                // A ParseException is only logged. fromInspectionDate then keeps whatever value it
                // had before this pick.
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // This is true only when the picked date is strictly after todayDate, so today itself
            // is accepted. In this branch the label is left unchanged, but strInspectionStartDate
            // keeps the rejected pick.
            if (!fromInspectionDate.before(todayDate) && !fromInspectionDate.equals(todayDate)) {
                new GlobalToast().showToastMessage(getContext(), "Start Date should not be greater than today's date");
            } else if (fromInspectionDate.after(toInspectionDate)) {
                new GlobalToast().showToastMessage(getContext(), "Start date should be smaller than end date.");
                // A start date after the end date is cleared outright: the label goes back to the
                // placeholder and the string is emptied, not restored.
                textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                strInspectionStartDate = "";
            } else {
                textView_Inspection_Start_Date_Value.setText(day + "/" + monthText + "/" + year);
            }
            // The date is read back from the label so fromInspectionDate follows what is
            // displayed, not what was picked. After a rejected pick the label holds the earlier
            // start date or the placeholder. A parse failure is only logged and leaves the field
            // unchanged.
            try {
                fromInspectionDate = simpleDateFormat.parse(textView_Inspection_Start_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    // End date must not be after today nor before the chosen start date
    DatePickerDialog.OnDateSetListener inspectionEndDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
            inspectionEndMonth = month + 1;
            // The calendar takes the pick before validation, so it can differ from the displayed
            // end date.
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, month);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String monthText = inspectionEndMonth < 10 ? "0" + inspectionEndMonth : "" + inspectionEndMonth;
            strInspectionEndDate = day + "/" + monthText + "/" + year;
            try {
                // A ParseException is only logged. toInspectionDate then keeps its value from the
                // earlier pick.
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // As with the start date, only a date strictly after todayDate is refused. Today is a
            // valid end date, and the label keeps its earlier value.
            if (!toInspectionDate.before(todayDate) && !toInspectionDate.equals(todayDate)) {
                new GlobalToast().showToastMessage(getContext(), "End date should not be greater than today's date");
            } else if (!textView_Inspection_End_Date_Value.getText().toString().equals("DD/MM/YYYY")) {
                if (toInspectionDate.before(fromInspectionDate)) {
                    new GlobalToast().showToastMessage(getContext(), "End date should be greater than start date");
                    // The label is set to its own text, so the earlier end date stays displayed
                    // and the rejected pick is dropped. strInspectionEndDate still holds the
                    // rejected pick.
                    textView_Inspection_End_Date_Value.setText(textView_Inspection_End_Date_Value.getText().toString().trim());
                } else {
                    textView_Inspection_End_Date_Value.setText(day + "/" + monthText + "/" + year);
                }
            } else {
                textView_Inspection_End_Date_Value.setText(day + "/" + monthText + "/" + year);
            }
            try {
                // The date is read back from the label so toInspectionDate matches the displayed
                // end date, which is the earlier one when this pick was rejected. A parse failure
                // is only logged.
                toInspectionDate = simpleDateFormat.parse(textView_Inspection_End_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

}

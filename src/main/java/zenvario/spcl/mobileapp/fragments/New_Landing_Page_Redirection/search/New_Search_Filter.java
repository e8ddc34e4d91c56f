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

/**
 * Search filter dialog. The constructor sets up the start and end
 * inspection date pickers.
 */
public class New_Search_Filter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, SelectedKeyword, LeftSideOnClickListner, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    private static final String SELECT_LOCATION = "Select Location";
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
    List<String> HeadingTiles;
    String INCIDENT_LOCATION_DATABINDING;
    private String IssueStatusVal;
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
    private String getSelectedRegion;
    private String getSelectedVertical;
    ImageView img_close;
    private Calendar inspectionEndDateCalendar;
    private int inspectionEndMonth;
    private Calendar inspectionStartDateCalendar;
    private int inspectionStartMonth;
    private boolean isSubModuleFilter;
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
    /**
     * This flag defaults to true until something else changes it.
     */
    private boolean isIssueSelfAssigned = true;
    /**
     * The field starts as an empty string, not null, so string operations on it need no null
     * check.
     */
    private String strTodayDate = "";
    boolean ActionByClick = false;
    /**
     * listDataHeader and listDataChild are final. They are filled in place and never replaced, so
     * any adapter holding them sees later changes.
     */
    private final List<String> listDataHeader = new ArrayList<>();
    private final LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private List<String> copy_listDataHeader = new ArrayList<>();
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    List<String> mapForChildDataHeader = new ArrayList<>();
    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();
    /**
     * null means no project has been selected yet.
     */
    private String getSelectedProject = null;
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    /**
     * This flag starts as false until set elsewhere.
     */
    private boolean initial_request = false;
    private String actionByID = "";
    private String raisedByID = "";
    /**
     * Starting at 0 means the first click always passes any elapsed-time comparison against
     * mLastClickTime.
     */
    private long mLastClickTime = 0;
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList = new ArrayList<>();
    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<>();
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<>();
    String moduleName = "";
    String SubModuleName = "";
    String radioSelectDataBinding = "";
    String checkboxSelectedDataBinding = "";
    ArrayList<String> selectedItem = new ArrayList<>();
    String TAB_SELECT_SUBMODULENAME = "";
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
    private String DMS_CUSTOM_KEYWORDS = null;
    private String DMS_MASTER_KEYWORDS = null;
    private String INCIDENT_LOCATION = null;
    public boolean subModuleFilterApplyClick = false;
    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    /**
     * These final fields are assigned only in the constructor and are compared as exact strings.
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
    private String locationSelected;
    private String FUNCTION_BINDING;
    private String FUNCTION_DATAKEYBINDING;
    private ArrayList<String> meetingCheckbox_selected;
    /**
     * Both listeners read and write the fields of this fragment. Each pick updates the shared
     * start and end Date fields that the other listener compares against.
     */
    DatePickerDialog.OnDateSetListener inspectionStartDate;
    DatePickerDialog.OnDateSetListener inspectionEndDate;

    /**
     * DialogFragment needs a public no-argument constructor so the system can recreate it. All
     * constant strings and both listeners are set up here rather than from arguments.
     */
    public New_Search_Filter() {
        SINGLE_SELECT_CHECKBOX = "SINGLE_SELECT_CHECKBOX";
        SINGLE_SELECT_DROPDOWN = "SINGLE_SELECT_DROPDOWN";
        TOGGLE_BUTTON = "TOGGLE_BUTTON";
        INDIVIDUAL = "INDIVIDUAL";
        Observation_Type = "Observation Type";
        Function = "Function";
        // The trailing space is part of this value, so any exact comparison against it must
        // include that space.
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
                // DatePicker reports the month zero-based (January is 0), so one is added for
                // display only. For example, monthOfYear 2 is stored as 3 and shown as "03".
                inspectionStartMonth = monthOfYear + 1;

                // Calendar only recomputes its fields when it is next read. Setting year, month
                // and day one after another therefore cannot roll over, for example from day 31
                // into a shorter month. Hour, minute and second are left as they were.
                inspectionStartDateCalendar.set(Calendar.YEAR, year);
                // Calendar.MONTH is also zero-based, so the raw picker value is used here, not
                // inspectionStartMonth.
                inspectionStartDateCalendar.set(Calendar.MONTH, monthOfYear);
                inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Day and month are zero-padded so the string matches what simpleDateFormat
                // parses. For example, day 5 with monthOfYear 2 becomes "05/03/" followed by the
                // year.
                String strDate = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                String strMonth = inspectionStartMonth < 10 ? "0" + inspectionStartMonth : "" + inspectionStartMonth;
                strInspectionStartDate = strDate + "/" + strMonth + "/" + year;
                try {
                    // simpleDateFormat, todayDate, toInspectionDate and
                    // inspectionStartDateCalendar are not set in the constructor. They must be
                    // assigned before the dialog can open, or this listener throws on its first
                    // use.
                    fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
                } catch (ParseException e) {
                    // If parsing fails, fromInspectionDate keeps its earlier value, and the checks
                    // below compare against that value.
                    e.printStackTrace();
                }
                // Only a start date on or before todayDate is accepted. The equals test matches
                // only when both Date values carry the same time-of-day, down to the millisecond.
                if (fromInspectionDate.before(todayDate) || fromInspectionDate.equals(todayDate)) {
                    // A start date later than the current end date is rejected. The field goes
                    // back to its placeholder, and the start string is cleared.
                    if (fromInspectionDate.after(toInspectionDate)) {
                        new GlobalToast().showToastMessage(getContext(), "Start date should be smaller than end date.");
                        // This placeholder text is also compared literally in the end-date
                        // listener, so both must stay identical.
                        textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                        strInspectionStartDate = "";
                    } else {
                        textView_Inspection_Start_Date_Value.setText(strDate + "/" + strMonth + "/" + year);
                    }
                } else {
                    // For a future date, only a toast is shown. The label keeps whatever it showed
                    // before.
                    new GlobalToast().showToastMessage(getContext(), "Start Date should not be greater than today's date");
                }
                try {
                    // The date is read back from the label so that fromInspectionDate matches what
                    // the user sees, not a rejected pick. When the label holds the placeholder,
                    // parsing fails and the value parsed above stays in place.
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
                // Same zero-based month shift as the start picker. For example, monthOfYear 11
                // becomes 12 and is shown as "12".
                inspectionEndMonth = monthOfYear + 1;

                inspectionEndDateCalendar.set(Calendar.YEAR, year);
                // Calendar.MONTH takes the zero-based value directly.
                inspectionEndDateCalendar.set(Calendar.MONTH, monthOfYear);
                inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The string is zero-padded to the same day/month/year layout that
                // simpleDateFormat must parse.
                String strDate = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                String strMonth = inspectionEndMonth < 10 ? "0" + inspectionEndMonth : "" + inspectionEndMonth;
                strInspectionEndDate = strDate + "/" + strMonth + "/" + year;
                try {
                    toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // End dates after todayDate are refused with a toast, and the label is left
                // unchanged.
                if (toInspectionDate.before(todayDate) || toInspectionDate.equals(todayDate)) {
                    // The end-before-start check only runs when the end label already holds a real
                    // date. On the first end-date pick the value is shown without being compared
                    // to the start date.
                    if (!textView_Inspection_End_Date_Value.getText().toString().equals("DD/MM/YYYY")) {
                        // fromInspectionDate must be non-null here. It is only ever set by the
                        // start-date listener.
                        if (toInspectionDate.before(fromInspectionDate)) {
                            new GlobalToast().showToastMessage(getContext(), "End date should be greater than start date");
                            // On rejection, the label is rewritten with its own current text, so
                            // the previously accepted end date stays displayed.
                            textView_Inspection_End_Date_Value.setText(textView_Inspection_End_Date_Value.getText().toString().trim());
                        } else {
                            textView_Inspection_End_Date_Value.setText(strDate + "/" + strMonth + "/" + year);
                        }
                    } else {
                        // The first accepted end date is always displayed, whatever the start date
                        // is.
                        textView_Inspection_End_Date_Value.setText(strDate + "/" + strMonth + "/" + year);
                    }
                } else {
                    new GlobalToast().showToastMessage(getContext(), "End date should not be greater than today's date");
                }
                try {
                    // Re-parsing the label keeps toInspectionDate in step with the displayed end
                    // date after a rejected pick. If the label holds the placeholder, parsing
                    // fails and the newly picked value remains.
                    toInspectionDate = simpleDateFormat.parse(textView_Inspection_End_Date_Value.getText().toString().trim());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        };
    }
}

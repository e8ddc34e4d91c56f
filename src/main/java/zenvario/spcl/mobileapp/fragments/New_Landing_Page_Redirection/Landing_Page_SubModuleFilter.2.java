package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.SubModule_DiaplayNames;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.Tab_Module_List;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.DataBindingAndValue;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IssuePointStatusList;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.common_search.filter_model.FilterFieldToList_Model;
import zenvario.spcl.mobileapp.model.common_search.filter_model.LeftSide_DataSourceDtoList_Model;
import zenvario.spcl.mobileapp.model.dms.Create_Document;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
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
import org.json.JSONArray;

/**
 * Projectlevel wise and Module wise selection
 */

public class Landing_Page_SubModuleFilter extends DialogFragment implements OnRecylerViewClickable, Filter_Data_OnModule_Change, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme, shade_One, shade_Four;
    View view;
    private SPCL_Application application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout rlTop;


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



    //Meeting and DMS views
    RelativeLayout rel_meeting, rel_doc_prop;
    CustomTextView text_meet_Field;


    //DMS
    private Create_Document create_document;

    //Global
    public boolean subModuleFilterApplyClick = false;
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    boolean ActionByClick = false;

    /*LinkedHashMap keeps the entries in insertion order*/
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<String, List<DMS_User_Data>>();
    List<String> mapForChildDataHeader = new ArrayList<>();

    //Left Side Filter Model
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList = new ArrayList<>();

    //Main Module Name
    String moduleName = "";

    //SUb Module Name
    String SubModuleName = "";

    //Radio button  values
    String radioSelectDataBinding = "";
    String checkboxSelectedDataBinding = "";

    //Check box value
    ArrayList<String> selectedItem = new ArrayList<>();

    //Selected tab sub module name
    String TAB_SELECT_SUBMODULENAME = "";

    //Binding and arrayList and ArrayList Position
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList = new ArrayList<>();

    //Data Bind Reference
    String DataBinding = "";
    String DataKey = "";

    //From Activity DataKey
    String dataKeyValue = "";

    /*---Binding and Datakey String Value for Meeting Module------*/
    String BindingProperty_meeting = "";
    String BindingPropertyCategory_meeting = "";
    String DataKeyMeeting = "";
    String DataKeyMeetingCategory = "";
    String BindingPropertyCheckBox_meeting = "";
    String DataKeyMeetingCheckbox = "";
    /*---End of Binding and Datakey String Value for Meeting Module------*/

    /*------ Binding and Datakey String Value for DMS Module------*/
    String DataKeyDMS_Doc_Status = "";
    String DataKeyDMS_Doc_Level = "";

    ArrayList<SD_LocationDetails> selectedProjectSpecificAllLocationList = new ArrayList<>();


    private Date fromInspectionDate, toInspectionDate;
    private String strInspectionStartDate, strInspectionEndDate;
    private SimpleDateFormat simpleDateFormat;
    private Date todayDate;
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar;
    private int inspectionStartMonth, inspectionEndMonth;
    private TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;
    private boolean isIssueSelfAssigned = true;

    /**
     * start date of inspection date range
     */
    DatePickerDialog.OnDateSetListener inspectionStartDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker v, int year, int month, int day) {
            // DatePicker months are zero-based, so January arrives as 0 and is stored here as 1
            // for display.
            inspectionStartMonth = month + 1;
            inspectionStartDateCalendar.set(Calendar.YEAR, year);
            inspectionStartDateCalendar.set(Calendar.MONTH, month);
            inspectionStartDateCalendar.set(Calendar.DAY_OF_MONTH, day);
            // Day and month are zero-padded to two digits. For example, day 5 with month index 2
            // gives "05/03/" followed by the year. The string is built day/month/year so it
            // matches the "DD/MM/YYYY" placeholder and goes through simpleDateFormat.
            String inspectionDISP_DATE = (day < 10 ? "0" + day : day + "");
            String inspectionDISP_MONTH = (inspectionStartMonth < 10 ? "0" + inspectionStartMonth : inspectionStartMonth + "");
            strInspectionStartDate = inspectionDISP_DATE + "/" + inspectionDISP_MONTH + "/" + year;
            try {
                fromInspectionDate = simpleDateFormat.parse(strInspectionStartDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A start date is accepted only if it is on or before todayDate. before and equals
            // compare exact instants, so the time of day held by both values decides the same-day
            // case.
            if (fromInspectionDate.before(todayDate) || fromInspectionDate.equals(todayDate)) {
                if (fromInspectionDate.after(toInspectionDate)) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getContext(), "Start date should be smaller than end date.");
                    // A rejected start date puts the placeholder back in the label and clears the
                    // string value.
                    textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
                    strInspectionStartDate = "";
                } else {
                    textView_Inspection_Start_Date_Value.setText(inspectionDISP_DATE + "/" + inspectionDISP_MONTH + "/" + year);
                }
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getContext(), "Start Date should not be greater than today's date");
            }
            // The start date is parsed again from the label so that fromInspectionDate follows
            // what is shown. If the label holds "DD/MM/YYYY" the parse throws and the field keeps
            // the date parsed from the picker.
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
        @Override
        public void onDateSet(DatePicker v, int year, int month, int day) {
            // Same zero-based month handling as the start picker.
            inspectionEndMonth = month + 1;
            inspectionEndDateCalendar.set(Calendar.YEAR, year);
            inspectionEndDateCalendar.set(Calendar.MONTH, month);
            inspectionEndDateCalendar.set(Calendar.DAY_OF_MONTH, day);
            String inspectionENDDATE = (day < 10 ? "0" + day : day + "");
            String inspectionENDMONTH = (inspectionEndMonth < 10 ? "0" + inspectionEndMonth : inspectionEndMonth + "");
            strInspectionEndDate = inspectionENDDATE + "/" + inspectionENDMONTH + "/" + year;
            try {
                toInspectionDate = simpleDateFormat.parse(strInspectionEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // An end date is accepted only if it is on or before todayDate, using the same
            // exact-instant comparison as the start date.
            if (toInspectionDate.before(todayDate) || toInspectionDate.equals(todayDate)) {
                // The check against the start date runs only once the end label holds a real date.
                // While it still shows the placeholder, any end date up to today is taken without
                // that check.
                if (!textView_Inspection_End_Date_Value.getText().toString().equals("DD/MM/YYYY")) {
                    if (toInspectionDate.before(fromInspectionDate)) {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getContext(), "End date should be greater than start date");
                        // A rejected end date leaves the label with the text it already had.
                        textView_Inspection_End_Date_Value.setText(textView_Inspection_End_Date_Value.getText().toString().trim());
                    } else {
                        textView_Inspection_End_Date_Value.setText(inspectionENDDATE + "/" + inspectionENDMONTH + "/" + year);
                    }
                } else {
                    textView_Inspection_End_Date_Value.setText(inspectionENDDATE + "/" + inspectionENDMONTH + "/" + year);
                }
            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getContext(), "End date should not be greater than today's date");
            }
            // The end date is parsed again from the label so toInspectionDate matches the shown
            // value. On a parse failure it keeps the date parsed from the picker.
            try {
                toInspectionDate = simpleDateFormat.parse(textView_Inspection_End_Date_Value.getText().toString().trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };
    private String strTodayDate = "";
    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<String, List<DMS_User_Data>>();
    private ArrayList<IssuePointStatusList> trainingTypeList = new ArrayList<>();
    private String getSelectedProject = null;
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    private boolean initial_request = false;
    private String actionByID = "";
    private String raisedByID = "";
    private long mLastClickTime = 0L;
    private ArrayList<Tab_Module_List> commonSearchTABModuleModels_array = new ArrayList<>();
    private ArrayList<SubModule_DiaplayNames> commonSearchSubModuleModel_array = new ArrayList<>();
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
    private String locationSelected = "";
    private String FUNCTION_BINDING = "";
    private String FUNCTION_DATAKEYBINDING = "";
    private ArrayList<String> meetingCheckbox_selected = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_commonsearch_submodule_search_filter, container, false);
        // The hosting application object has to be an SPCL_Application, otherwise this cast
        // throws.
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
        trainingTypeList = spcl_databaseHandler.getList_StatusIssue();
        selectedProjectSpecificAllLocationList.clear();
        // selected project ids come as "[id1,id2,...]"
        String resultString = null;
        // A null or empty selection leaves resultString null, and the location lookup below is
        // skipped.
        if(getSelectedProject != null && !getSelectedProject.equals("")) {
            // Only the square brackets are removed, so "[12,34]" becomes "12,34".
            resultString = getSelectedProject.replace("[", "").replace("]", "");
        }
        System.out.println("resultString:  "+resultString);
        if(resultString != null) {
            // Splitting on commas gives one entry per project id, for example "12" and "34".
            String[] values = resultString.split(",");
            // This local handler hides the spcl_databaseHandler field inside this block.
            SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
            for (String value : values) {
                    System.out.println("value:::" + value);
                    selectedProjectSpecificAllLocationList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(value);
            }
        }

        onClickItems();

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

        // Each time the view is created, any binding/value pairs gathered before are dropped.
        dataBindingAndValueArrayList = new ArrayList<>();

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The root view must be focusable in touch mode and hold focus, or the key listener below
        // never receives the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of the back press is handled, so the dialog is dismissed
                // once rather than again on key-up.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    // Returning false leaves the back event unconsumed, so it still travels on
                    // after the dismiss call.
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Returns true only when an active network exists and it is Wi-Fi or mobile. Any other network
     * type, or no active network, gives false.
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


}

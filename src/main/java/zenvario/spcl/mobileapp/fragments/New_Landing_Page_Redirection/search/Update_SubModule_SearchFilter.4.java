package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import zenvario.spcl.mobileapp.async.common_search.CommonSearch_Async;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.OnFilterRec_View_Clickable;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.Tab_Module_List;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Model;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchSubModuleModel;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchTabModel_SubTab;
import zenvario.spcl.mobileapp.model.common_search.filter_model.FilterFieldToList_Model;
import zenvario.spcl.mobileapp.model.common_search.filter_model.LeftSide_DataSourceDtoList_Model;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog that shows the search filter for one module and sub-module. It takes its starting state
 * from the fragment arguments and its filter definition from the server. It also acts as the
 * listener for the many selection callbacks it implements.
 */
public class Update_SubModule_SearchFilter extends DialogFragment implements OnRecylerViewClickable,
        getProjectListInterface,
        inSearchIssueDeatilsElements,
        check_update_listner,
        get_click_data,
        GetAllDMS_UserList,
        LeftSideOnClickListner,
        SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData , OnFilterRec_View_Clickable{

    View view;

    private String JSONOBJECT_LEFTSIDEBARMODEL;
    private String BINDING_PROPERTY;
    private String BindingPropertyAccess = "";

    String TAB_SELECT_SUBMODULENAME = "";

    private LinearLayout lin_rightSideFilterDynamic;

    String dataKeyValue = "";

    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList = new ArrayList<>();
    ArrayList<Tab_Module_List> statusDigest_List = new ArrayList<>();

    String moduleName = "";
    String SubModuleName = "";
    String radioSelectDataBinding = "";   // to capture which  radio button is selected
    String checkboxSelectedDataBinding = "";   // to capture which  check button is selected


    ArrayList<String> selectedItem = new ArrayList<>();
    String selectedRadioButton;



    private Switch switchAccess;

    private boolean isSubModuleFilter;

    String departmentId;


    private RadioButton radioButton_Selection_Corporate;
    private RadioButton radioButton_Selection_Region;
    private RadioButton radioButton_Selection_Project;

    private EditText editTextDMSFileName;
    private EditText editTextDMSDocNo;

    private RadioButton radioButton_Selection_Created;
    private RadioButton radioButton_Selection_Uploaded;

    private RadioGroup radioGroup_Selection_Status;

    private RadioGroup radioGroup_Selection_Level;


    private RadioGroup radioGroup_Selection_MEETING_CATEGORY;
    private RadioGroup radioGroup_Selection_MEETING_SUBTYPE;


    private CheckBox checkbox_Selection_Draft;
    private CheckBox checkbox_Selection_Scheduled;
    private CheckBox checkbox_Selection_Ongoing;
    private CheckBox checkbox_Selection_Closed;
    private CheckBox checkbox_Selection_Canceled;
    private CheckBox checkbox_Selection_Completed;

    private FlowLayout flowLayout;

    private boolean isIssueSelfAssigned = true;

    private String strTodayDate = "";

    private String IssueStatusVal, dataFilterName;
    private Date toInspectionDate, todayDate;
    private String getSelectedRegion, getSelectedFunctionID, getSelectedVertical;
    private String getSelectedProject = null;
    private boolean initial_request = false;


    EditText function_search, project_search, region_search, vertical_search;
    private ArrayList<Issue_Search_Model_Project> listProjectData, listVerticalData, listFunctionData;
    private ArrayList<RegionDetail> listRegionData;

    private ArrayList<Key_Word_Model> model_Keyward;

    private Calendar inspectionStartDateCalendar;
    private Calendar inspectionEndDateCalendar;
    private Calendar targetStartDateCalendar;
    private Calendar targetEndDateCalendar;
    private String strInspectionStartDate, strInspectionEndDate;
    private SimpleDateFormat simpleDateFormat;

    private SPCL_UniversalFunctions spcl_universalFunctions;


    CustomEditText action_by_setName;
    LinearLayout lin_action_by;
    RelativeLayout rel_action_by;
    private String actionByID = "";

    CustomEditText raised_by_setName;
    LinearLayout lin_raised_by;
    RelativeLayout rec_raised_by;
    private String raisedByID = "";

    LinearLayout lin_start_date;
    RelativeLayout rel_start_date;


    LinearLayout lin_function;
    RelativeLayout rel_function;


    LinearLayout lin_project;
    RelativeLayout rel_project;


    LinearLayout lin_end_date;
    RelativeLayout rel_end_date;


    LinearLayout lin_region;
    RelativeLayout rel_region;

    LinearLayout lin_vertical;
    RelativeLayout rel_vertical;

    LinearLayout lin_meeting;
    RelativeLayout rel_meeting;

    LinearLayout lin_doc_prop;
    RelativeLayout rel_doc_prop;


    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<>();
    private TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<>();
    private String shade_Four;

    RelativeLayout[] relativeLayout;
    List<String> HeadingTiles;


    String DataKeyDMS_Access;
    private String INCIDENT_LOCATION = null;

    private void getDataFromBundle() {
        // The loader shown here is hidden in getLeftSideFilterData when the server data arrives.
        spcl_universalFunctions.showSpaceLoader(getContext());
        Bundle args = getArguments();
        if (args != null) {
            listRegionData = new ArrayList<>();
            listProjectData = new ArrayList<>();
            listVerticalData = new ArrayList<>();
            listFunctionData = new ArrayList<>();
            filterFieldToList_models_array = new ArrayList<>();

            // getSerializable returns null for a missing key, and that null replaces the list
            // created above. clear_filter iterates these four lists, so the bundle must supply
            // them before the filter can be cleared.
            listRegionData = (ArrayList<RegionDetail>) args.getSerializable("regionDetails");
            listProjectData = (ArrayList<Issue_Search_Model_Project>) args.getSerializable("projectList");
            listVerticalData = (ArrayList<Issue_Search_Model_Project>) args.getSerializable("verticalList");
            listFunctionData = (ArrayList<Issue_Search_Model_Project>) args.getSerializable("functionlist");


            BINDING_PROPERTY = args.getString("BINDING_PROPERTY");
            JSONOBJECT_LEFTSIDEBARMODEL = "";

            moduleName =  args.getString("MODULENAME");
            SubModuleName = args.getString("SUBMODULENAME");
            departmentId = args.getString("departmentId");

            TAB_SELECT_SUBMODULENAME = args.getString("TAB_SELECT_SUBMODULENAME");
            dataKeyValue = args.getString("dataValue");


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

            commonSearchSubModuleModel_array = (ArrayList<CommonSearchSubModuleModel>) args.getSerializable("commonSearchSubModuleModel_array");
            commonSearchTABModuleModels_array = (ArrayList<CommonSearchTabModel_SubTab>) args.getSerializable("commonSearchTABModuleModels_array");

            leftSide_dataSourceDtoList_modelArrayList = (ArrayList<LeftSide_DataSourceDtoList_Model>) args.getSerializable("leftSide_dataSourceDtoList_modelArrayList");
            // Fetches the left-side filter definition from the server; the result comes back
            // through getLeftSideFilterData.
            call_Filter();
        }
    }

    /**
     * A request is sent only when connected. Otherwise a toast is shown and no callback follows.
     */
    private void call_Filter() {
        if (Connectivity.isConnected(getActivity())) {
            new CommonSearch_Async();
            // This dialog is passed as the Commonsearch_LeftSideFilterData listener for the
            // response.
            CommonSearch_Async.GetLeftSideFilter_data(getContext(), moduleName, SubModuleName, Update_SubModule_SearchFilter.this);
        } else {
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getContext(), "Please check internet connection.");
        }
    }

    /**
     * Callback from GetLeftSideFilter_data. It expects Data.CommonSearchTabModel.TabControls (with
     * BindingProperty and DataSourceDtoList) and Data.LeftSideBarModel.filterFieldDtoList. It
     * rebuilds both model lists, then builds the dynamic sub-type views.
     */
    @Override
    public void getLeftSideFilterData(JSONObject jsonObject) {
        spcl_universalFunctions.hideSpaceLoader(getContext());

        JSONObject jsonObject_main = null;
        JSONArray jsonArray_filterFieldDtoList = null;
        JSONArray jsonArray_DataSourceDtoList = null;
        JSONObject jsonObject_CommonSearchTabModel = null;
        JSONObject jsonObject_TabControls = null;
        int i;
        try {
            jsonObject_main = jsonObject.getJSONObject("Data");
            jsonObject_CommonSearchTabModel = jsonObject_main.getJSONObject("CommonSearchTabModel");

            JSONOBJECT_LEFTSIDEBARMODEL = "";

            // Cleared before refilling, so a repeated callback does not append duplicate filter
            // fields.
            filterFieldToList_models_array.clear();

            jsonObject_TabControls =  jsonObject_CommonSearchTabModel.getJSONObject("TabControls");
            // This replaces the BINDING_PROPERTY read from the bundle with the value the server
            // sends.
            BINDING_PROPERTY = jsonObject_TabControls.getString("BindingProperty");

            // The whole LeftSideBarModel is kept as a raw JSON string, separate from the parsed
            // filter fields below.
            JSONOBJECT_LEFTSIDEBARMODEL = (jsonObject_main.getJSONObject("LeftSideBarModel").toString());
            jsonArray_filterFieldDtoList = jsonObject_main.getJSONObject("LeftSideBarModel").getJSONArray("filterFieldDtoList");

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
                // getString returns a JSON number as text, so parseInt accepts both numeric and
                // quoted values. A non-integer such as "1.0" throws NumberFormatException, which
                // this catch does not handle.
                filterFieldToList_model.setSequenceOrder(Integer.parseInt(jsonArray_filterFieldDtoList.getJSONObject(i).getString("SequenceOrder")));
                filterFieldToList_model.setIsSelected(jsonArray_filterFieldDtoList.getJSONObject(i).getString("IsSelected"));

                filterFieldToList_models_array.add(filterFieldToList_model);
            }


            jsonArray_DataSourceDtoList = jsonObject_TabControls.getJSONArray("DataSourceDtoList");
            // Cleared for the same reason, which also drops the list passed in through the bundle.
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
                // parseBoolean yields true only for "true" in any letter case. A JSON boolean true
                // comes back from getString as "true"; anything else becomes false.
                commonSearchTabModel_subTab.setChecked(Boolean.parseBoolean(jsonArray_DataSourceDtoList.getJSONObject(i).getString("IsChecked")));

                commonSearchTABModuleModels_array.add(commonSearchTabModel_subTab);
            }

            // Runs only after both lists are filled, because the views are built from them. The
            // view field must already be set.
            getDynamicSubType(view);

        } catch (JSONException e) {
            // Any missing key or wrong JSON type ends here and crashes with a RuntimeException
            // instead of showing a partial filter.
            throw new RuntimeException(e);
        }

    }

    /**
     * The error text is shown as given.
     */
    @Override
    public void onError(String msg) {
        GlobalToast toast = new GlobalToast();
        toast.showToastMessage(getContext(), msg);
    }





    /**
     * Resets every filter input, selection, date and section to its default state. It requires all
     * view fields, the four data lists and model_Keyward to be non-null. shade_Four must be a
     * color string Color.parseColor accepts, or it throws IllegalArgumentException.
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
        // The location is reset to an empty string, not to its initial null.
        INCIDENT_LOCATION = "";

        isIssueSelfAssigned = true;
        initial_request = false;
        IssueStatusVal = "";
        textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
        textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
        strInspectionStartDate = "";
        strInspectionEndDate = "";
        // Dates reset to today. Formatting with dd/MM/yyyy and parsing back drops the time of day,
        // so a calendar at 14:35 yields 00:00 of the same day. toInspectionDate and todayDate
        // therefore end up equal.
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
            // The string was just produced with the same pattern, so parsing it back is expected
            // to succeed; a failure here is only printed and leaves the previous dates in place.
            e.printStackTrace();
        }

        DataKeyDMS_Access = "";
        BindingPropertyAccess = "";


        // Clears the check flags inside the shared lists themselves, so the items passed in
        // through the bundle are unchecked too.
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
        // A new list is assigned instead of clearing, so any holder of the old list reference
        // keeps its previous items.
        selectedItem = new ArrayList<>();
        selectedRadioButton = "";
        checkboxSelectedDataBinding = "";
        radioSelectDataBinding = "";

        // getSelectedProject ends as null, matching its initial value, while the other three
        // selections end as empty strings. Code reading these fields must handle both forms.
        getSelectedProject = null;


        // Every filter row is repainted with the default shade, removing any highlight that marked
        // a selection.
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


        // relativeLayout stays null until the heading tiles are built, so clearing before that
        // skips the tile reset.
        if (relativeLayout != null) {

            // Heading tiles are reset only when neither a "Meeting" nor a "Document Properties"
            // heading is present. The loop needs relativeLayout to have at least
            // HeadingTiles.size() entries, or it throws ArrayIndexOutOfBoundsException.
            if (!HeadingTiles.contains("Meeting") && !HeadingTiles.contains("Document Properties")) {

                for (int i = 0; i < HeadingTiles.size(); i++) {
                    relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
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
        // The access switch returns to checked, which is its reset state here, unlike the
        // checkboxes, which are all unchecked.
        switchAccess.setChecked(true);


        // All filter sections are hidden after a reset.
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

        // Keyword chips and the keyword model are cleared together so the view and the list stay
        // in step.
        flowLayout.removeAllViews();
        model_Keyward.clear();



    }
}

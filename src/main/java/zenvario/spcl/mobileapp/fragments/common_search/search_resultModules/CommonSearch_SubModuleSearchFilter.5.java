package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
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
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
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
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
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
 * Dialog that holds the search filters for one common-search sub-module; it loads the left-side
 * filter definition and receives selections through the listener interfaces it implements.
 */
public class CommonSearch_SubModuleSearchFilter extends DialogFragment
        implements OnRecylerViewClickable, getProjectListInterface,
        inSearchIssueDeatilsElements,
        check_update_listner,
        get_click_data,
        GetAllDMS_UserList,
        LeftSideOnClickListner,
        SelectedKeyword,
        SubFilterLocation_onClick,
        Commonsearch_LeftSideFilterData {

    View view;
    List<String> HeadingTiles;
    RelativeLayout[] relativeLayout;

    private FlowLayout flowLayout;
    private TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar;
    private Calendar targetStartDateCalendar, targetEndDateCalendar;
    private SimpleDateFormat simpleDateFormat;
    private Date toInspectionDate, todayDate;
    private Switch switchAccess;
    private RadioGroup radioGroup_Selection_Level,
            radioGroup_Selection_Status, radioGroup_Selection_MEETING_CATEGORY, radioGroup_Selection_MEETING_SUBTYPE;
    private CheckBox checkbox_Selection_Draft, checkbox_Selection_Scheduled, checkbox_Selection_Ongoing,
            checkbox_Selection_Closed, checkbox_Selection_Canceled, checkbox_Selection_Completed;
    private RadioButton radioButton_Selection_Corporate, radioButton_Selection_Region,
            radioButton_Selection_Project;
    private RadioButton radioButton_Selection_Uploaded, radioButton_Selection_Created;
    private EditText editTextDMSFileName, editTextDMSDocNo;
    private LinearLayout lin_rightSideFilterDynamic;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<RegionDetail> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String strInspectionStartDate, strInspectionEndDate, strTodayDate = "";
    private String getSelectedFunctionID;
    private String getSelectedRegion;
    private String getSelectedProject = null;
    private String shade_Four;
    RelativeLayout rel_vertical, rel_meeting, rel_doc_prop, rel_start_date, rel_end_date;
    RelativeLayout rel_function, rel_project, rel_region, rel_action_by, rec_raised_by;

    LinearLayout lin_vertical, lin_meeting, lin_doc_prop, lin_start_date, lin_end_date,
            lin_action_by, lin_raised_by;

    LinearLayout lin_function, lin_region, lin_project;

    private boolean isIssueSelfAssigned = true;
    private boolean initial_request = false;
    private String actionByID = "";
    private String raisedByID = "";
    private String getSelectedVertical;

    private ArrayList<Key_Word_Model> model_Keyward;

    private String BINDING_PROPERTY;

    private String JSONOBJECT_LEFTSIDEBARMODEL;

    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList = new ArrayList<>();
    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<CommonSearchTabModel_SubTab>();
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<>();

    String moduleName = "", SubModuleName = "";
    String selectedRadioButton;
    String radioSelectDataBinding = "";
    String checkboxSelectedDataBinding = "";
    ArrayList<String> selectedItem = new ArrayList<>();
    String departmentId;

    EditText function_search, project_search, region_search, vertical_search;
    CustomEditText action_by_setName, raised_by_setName;
    String TAB_SELECT_SUBMODULENAME = "";
    String dataFilterName, dataKeyValue = "";
    private String IssueStatusVal;
    CustomTextView text_meet_Field;
    private boolean isSubModuleFilter;

    String DataKeyDMS_Access;
    private String BindingPropertyAccess = "";
    private String INCIDENT_LOCATION = null;
    /**
     * Reads the caller's selections and cached lists from the fragment arguments, then requests
     * the filter definition. With no arguments it only shows the loader.
     */
    private void getDataFromBundle() {
        spcl_universalFunctions.showSpaceLoader(getContext());
        Bundle bundle = getArguments();  // getArguments because we are getting the data on the fragment and not on the activity
        if (bundle != null) {
            listRegionData = new ArrayList<>();
            listProjectData = new ArrayList<>();
            listVerticalData = new ArrayList<>();
            listFunctionData = new ArrayList<>();
            filterFieldToList_models_array = new ArrayList<>();


            // These casts replace the empty lists created above. A missing key leaves the field
            // null, and clear_filter later loops over all four lists.
            listRegionData = (ArrayList<RegionDetail>) bundle.getSerializable("regionDetails");
            listProjectData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("projectList");
            listVerticalData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("verticalList");

            listFunctionData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("functionlist");
            BINDING_PROPERTY = bundle.getString("BINDING_PROPERTY");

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

            // getString returns null for a missing key, so the bundle must carry "dataFilterName"
            // or these calls throw. text_meet_Field must already be bound. Any value other than
            // these five leaves the label unchanged.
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

            // This list is cleared again in getLeftSideFilterData before it is refilled.
            filterFieldToList_models_array.clear();
            commonSearchSubModuleModel_array = (ArrayList<CommonSearchSubModuleModel>) bundle.getSerializable("commonSearchSubModuleModel_array");
            commonSearchTABModuleModels_array = (ArrayList<CommonSearchTabModel_SubTab>) bundle.getSerializable("commonSearchTABModuleModels_array");
            leftSide_dataSourceDtoList_modelArrayList = (ArrayList<LeftSide_DataSourceDtoList_Model>) bundle.getSerializable("leftSide_dataSourceDtoList_modelArrayList");
            call_Filter();
        }

    }

    /**
     * When offline, only a toast is shown and no request is made.
     */
    private void call_Filter() {
        if (Connectivity.isConnected(getActivity())) {
            new CommonSearch_Async();
            // The result comes back to this fragment through getLeftSideFilterData.
            CommonSearch_Async.GetLeftSideFilter_data(getContext(), moduleName, SubModuleName, this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getContext(), "Please check internet connection.");
        }
    }

    @Override
    public void getLeftSideFilterData(JSONObject response) {

        // Hides the loader shown in getDataFromBundle once the response arrives.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        try {
            JSONObject jsonObjectData = response.getJSONObject("Data");
            JSONObject jsonObjectCommonSearchTabModel = jsonObjectData.getJSONObject("CommonSearchTabModel");
            JSONOBJECT_LEFTSIDEBARMODEL = "";

            // Both lists are cleared before they are filled, so a repeated response replaces the
            // filters instead of appending to them.
            filterFieldToList_models_array.clear();
            JSONObject tabControls = jsonObjectCommonSearchTabModel.getJSONObject("TabControls");

            // The server value replaces the BINDING_PROPERTY read from the bundle.
            BINDING_PROPERTY = tabControls.getString("BindingProperty");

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
                // getString also returns a JSON number as text, so 3 and "3" both parse. A
                // non-numeric value throws NumberFormatException, which the JSONException catch
                // does not handle.
                filterFieldToList_model.setSequenceOrder(Integer.parseInt(filterFieldDtoList.getJSONObject(i).getString("SequenceOrder")));
                filterFieldToList_model.setIsSelected(filterFieldDtoList.getJSONObject(i).getString("IsSelected"));

                filterFieldToList_models_array.add(filterFieldToList_model);

            }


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
                // Boolean.parseBoolean gives true only for "true" in any letter case; anything
                // else, including "1", gives false.
                commonSearchSingle_tab.setChecked(Boolean.parseBoolean(jsonArray.getJSONObject(i).getString("IsChecked")));

                commonSearchTABModuleModels_array.add(commonSearchSingle_tab);
            }

            // Runs only after both lists have been rebuilt from this response.
            getDynamicSubType(view);

        } catch (JSONException e) {
            // Any missing key aborts parsing and surfaces as an unchecked exception. The response
            // must contain Data.CommonSearchTabModel.TabControls with BindingProperty and
            // DataSourceDtoList, and Data.LeftSideBarModel.filterFieldDtoList.
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onError(String Data) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), Data);
    }


    /**
     * Returns every filter value, selection and view to its empty state. The bound views, the four
     * lists, model_Keyward and shade_Four must all be set before this runs.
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
        // INCIDENT_LOCATION starts as null but is reset to "".
        INCIDENT_LOCATION="";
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
            // Formatting to "dd/MM/yyyy" and parsing back drops the time of day, so 14:35 becomes
            // 00:00 of the same day. The parse cannot fail on a string this same format just
            // produced.
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException ex) {
            ex.printStackTrace();
        }

        DataKeyDMS_Access = "";

        BindingPropertyAccess = "";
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

        // A new list is created rather than calling clear(), so any other holder of the old list
        // keeps its items.
        selectedItem = new ArrayList<>();


        selectedRadioButton = "";
        checkboxSelectedDataBinding = "";
        radioSelectDataBinding = "";

        // The project selection ends as null, its initial value, while function, region and
        // vertical end as empty strings.
        getSelectedProject = null;

        // Color.parseColor throws IllegalArgumentException when shade_Four is null or not a colour
        // string, so it must be set before clearing.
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
            // Tile backgrounds are reset only when HeadingTiles contains neither "Meeting" nor
            // "Document Properties". The inner check does not depend on i, so either every tile is
            // reset or none is. relativeLayout must hold at least HeadingTiles.size() entries.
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
        // A reset leaves the access switch on, not off.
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
        flowLayout.removeAllViews();

        // model_Keyward must be non-null here; its entries are removed, not replaced with a new
        // list.
        model_Keyward.clear();
    }


}

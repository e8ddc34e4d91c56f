package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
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
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.SubModule_DiaplayNames;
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
import zenvario.spcl.mobileapp.model.common_search.filter_model.FilterFieldToList_Model;
import zenvario.spcl.mobileapp.model.common_search.filter_model.LeftSide_DataSourceDtoList_Model;
import zenvario.spcl.mobileapp.new_home_page.Home.HomeInterface.Home_Page_Data;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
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
 * This dialog shows the filter for one sub-module. It reads the current selections from its
 * arguments and requests the filter definition from the server. It rebuilds the left-side filter
 * lists from that response and can reset every selection to its default.
 */
public class Landing_Page_SubModuleFilter extends DialogFragment implements OnRecylerViewClickable, Filter_Data_OnModule_Change, getProjectListInterface,
        inSearchIssueDeatilsElements,
        check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick , Commonsearch_LeftSideFilterData{

//////////////////////Object, Variables  Declariations/////////////////////////
    EditText vertical_search,region_search, project_search,function_search;
    private EditText editTextDMSFileName, editTextDMSDocNo;
    private LinearLayout lin_rightSideFilterDynamic;
    private CheckBox checkbox_Selection_Draft, checkbox_Selection_Scheduled, checkbox_Selection_Ongoing, checkbox_Selection_Closed,
            checkbox_Selection_Canceled, checkbox_Selection_Completed;
    private RadioGroup radioGroup_Selection_MEETING_SUBTYPE, radioGroup_Selection_MEETING_CATEGORY, radioGroup_Selection_Level, radioGroup_Selection_Status;
    private RadioButton radioButton_Selection_Created, radioButton_Selection_Uploaded,
            radioButton_Selection_Corporate, radioButton_Selection_Region, radioButton_Selection_Project;
    String selectedRadioButton , DataKeyDMS_Access , assignment_option;
    private String shade_Four;
    CustomEditText action_by_setName,raised_by_setName;
    RelativeLayout rel_region,rel_project,rel_vertical,rel_action_by,rel_meeting,rec_raised_by,rel_doc_prop;
    LinearLayout lin_region,lin_project,lin_vertical,lin_action_by,lin_raised_by,lin_meeting;
    String status_Digest;
    private String IssueStatusVal;
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar, targetStartDateCalendar, targetEndDateCalendar;
    private TextView textView_Inspection_Start_Date_Value, textView_Inspection_End_Date_Value;
    private ArrayList<RegionDetail> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData , listFunctionData;
    private boolean initial_request,isIssueSelfAssigned;
    private Date todayDate, toInspectionDate;
    private String getSelectedRegion, getSelectedVertical, getSelectedProject, getSelectedFunctionID, strInspectionStartDate, strInspectionEndDate,
            strTodayDate, raisedByID, actionByID, BindingPropertyAccess, BINDING_PROPERTY,INCIDENT_LOCATION,JSONOBJECT_LEFTSIDEBARMODEL;
    private SimpleDateFormat simpleDateFormat;
    private Switch switchAccess;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    String radioSelectDataBinding, checkboxSelectedDataBinding, dataKeyValue;
    private String dataFilterName, json_DynamicFilterData;

    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array;
    private ArrayList<Tab_Module_List> commonSearchTABModuleModels_array;
    private ArrayList<SubModule_DiaplayNames> commonSearchSubModuleModel_array;
    private ArrayList<Key_Word_Model> model_Keyward;
    ArrayList<LeftSide_DataSourceDtoList_Model> leftSide_dataSourceDtoList_modelArrayList;
    CustomTextView text_meet_Field;

    View view;

    /////////////////////////////////Common Search///////////////////////////
    String moduleName;
    String SubModuleName;
    ArrayList<String> selectedItem;
    String departmentId ;



    String  TAB_SELECT_SUBMODULENAME;
    RelativeLayout rel_start_date,rel_end_date,rel_function;
    LinearLayout lin_start_date,lin_end_date,lin_function,lin_doc_prop;
    List<String> HeadingTiles;
    RelativeLayout[] relativeLayout ;
    private FlowLayout flowLayout;
    private boolean isSubModuleFilter;




//////////////////////Object, Variables  Declariations END./////////////////////////

    //////////////////////Bundle Parsing/////////////////////////
    private void getDataFromBundle() {
        Bundle _bundle = getArguments();

        // Without arguments nothing is loaded and no filter request is made.
        if (_bundle != null) {

            listRegionData = new ArrayList<RegionDetail>();
            listProjectData = new ArrayList<Issue_Search_Model_Project>();
            listVerticalData = new ArrayList<Issue_Search_Model_Project>();
            listFunctionData = new ArrayList<Issue_Search_Model_Project>();
            filterFieldToList_models_array = new ArrayList<FilterFieldToList_Model>();

            // These casts are unchecked. The bundle must carry these keys with lists of the
            // matching element types.
            listRegionData = (ArrayList<RegionDetail>) _bundle.getSerializable("regionDetails");
            listProjectData = (ArrayList<Issue_Search_Model_Project>) _bundle.getSerializable("projectList");
            listVerticalData = (ArrayList<Issue_Search_Model_Project>) _bundle.getSerializable("verticalList");
            listFunctionData = (ArrayList<Issue_Search_Model_Project>) _bundle.getSerializable("functionlist");
            BINDING_PROPERTY = _bundle.getString("BINDING_PROPERTY");
            JSONOBJECT_LEFTSIDEBARMODEL = "";
            moduleName = _bundle.getString("MODULENAME");
            SubModuleName = _bundle.getString("SUBMODULENAME");
            departmentId =_bundle.getString("departmentId");
            TAB_SELECT_SUBMODULENAME = _bundle.getString("TAB_SELECT_SUBMODULENAME");

            json_DynamicFilterData = _bundle.getString("json_DynamicFilterData");
            dataKeyValue = _bundle.getString("dataValue");

            // This reads from the same argument bundle as _bundle.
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

            // dataFilterName must be present in the arguments, and text_meet_Field must be bound
            // before this runs. Any other filter name leaves the label text unchanged.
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
        if (Connectivity.isConnected(getActivity())) {



            JSONObject jsonObject_ = new JSONObject();
            try {
                jsonObject_.put("ModuleName",moduleName);
                jsonObject_.put("SubModuleName", SubModuleName);
                jsonObject_.put("DataFilterConstant",dataFilterName);
                jsonObject_.put("AssignmentOption",assignment_option);
                jsonObject_.put("StatusDigestOption",status_Digest);

                // Constants.USER_ID must hold an integer string. Otherwise parseInt throws before
                // the request is sent.
                jsonObject_.put("UserId",Integer.parseInt(Constants.USER_ID));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // The loader shown here is hidden in getLeftSideFilterData when the response arrives.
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

        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {

            // The expected shape is Data.CommonSearchTabModel.TabControls and
            // Data.LeftSideBarModel.filterFieldDtoList. Any missing key ends parsing with a
            // RuntimeException.
            JSONObject data = object.getJSONObject("Data");
            JSONObject tabModel = data.getJSONObject("CommonSearchTabModel");
            // The stored model is emptied before parsing. If the response lacks LeftSideBarModel,
            // the field stays empty and the JSONException below is rethrown.
            JSONOBJECT_LEFTSIDEBARMODEL = "";
            // Cleared so a repeated response replaces the filter fields rather than adding
            // duplicates.
            filterFieldToList_models_array.clear();

            JSONObject TabControls = tabModel.getJSONObject("TabControls");
            BINDING_PROPERTY = TabControls.getString("BindingProperty");

            // The whole left-side model is stored as a string so clear_filter can later reparse it
            // and rewrite its IsChecked flags.
            JSONOBJECT_LEFTSIDEBARMODEL = data.getJSONObject("LeftSideBarModel").toString();
            JSONArray filterFieldDtoList = data.getJSONObject("LeftSideBarModel").getJSONArray("filterFieldDtoList");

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
                // The value is read as text and then parsed. A SequenceOrder that is not an
                // integer throws NumberFormatException, which is not caught here.
                filterFieldToList_model.setSequenceOrder(Integer.parseInt(filterFieldDtoList.getJSONObject(i).getString("SequenceOrder")));
                filterFieldToList_model.setIsSelected(filterFieldDtoList.getJSONObject(i).getString("IsSelected"));
                filterFieldToList_models_array.add(filterFieldToList_model);

            }

            JSONArray DataSourceDtoList = TabControls.getJSONArray("DataSourceDtoList");
            // commonSearchTABModuleModels_array comes from the bundle and must be non-null here.
            // It is cleared so that repeated responses replace the tabs rather than append to
            // them.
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
                // Boolean.parseBoolean yields true only for the text "true" in any letter case.
                // Any other value, including a missing-looking one, means unchecked.
                obj.setChecked(Boolean.parseBoolean(DataSourceDtoList.getJSONObject(i).getString("IsChecked")));
                commonSearchTABModuleModels_array.add(obj);
            }

            // This runs only after both the filter-field list and the tab-module list are rebuilt
            // from this response, so the sub-type views are built from current data. The view
            // field must already be inflated when the response arrives.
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
        // After a clear, the assignment default is self-assigned.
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
            // Formatting and then parsing again drops the time of day, so both values land on
            // midnight of the current day. For example, 14:35 on that day becomes "dd/MM/yyyy"
            // text and parses back as 00:00. This keeps date comparisons from depending on the
            // hour when the filter was cleared.
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            // A parse failure is only logged, and the rest of the reset still runs.
            e.printStackTrace();
        }
        DataKeyDMS_Access = "";
        BindingPropertyAccess = "";
        // All four lists must be non-null here. They are taken from the arguments in
        // getDataFromBundle.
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
                // Only these binding properties are reset. Every other group in the stored model
                // keeps its IsChecked values.
                if(bindingProperty.equalsIgnoreCase("STATUS_DIGEST") ||
                        bindingProperty.equalsIgnoreCase("ACTION_POINT_STATUS") || bindingProperty.equalsIgnoreCase("ACTION_POINT_ASSIGNMENT_OPTION")|| bindingProperty.equalsIgnoreCase("CHKWP_STATUS") || bindingProperty.equalsIgnoreCase("CHKWP_ASSIGNMENT_OPTION")|| bindingProperty.equalsIgnoreCase("DEPARTMENT_ID")){

                    JSONArray dataSourceDtoList = jsonObject.getJSONArray("DataSourceDtoList");

                    for (int j=0;j<dataSourceDtoList.length();j++){
                        dataSourceDtoList.getJSONObject(j).put("IsChecked",false);
                    }
                }

            }

            // The parsed JSONObject is a separate tree from the stored string, so the changed
            // flags only persist if the string is rewritten here.
            JSONOBJECT_LEFTSIDEBARMODEL = object.toString();
        } catch (JSONException e) {
            // If the stored model is empty, has no Data array, or cannot be parsed, no options are
            // unchecked. The remaining fields are still reset.
            e.printStackTrace();
        }



        getSelectedFunctionID = "";
        getSelectedProject = "";
        getSelectedRegion = "";
        getSelectedVertical = "";
        selectedItem = new ArrayList<>();
        selectedRadioButton = "";
        checkboxSelectedDataBinding = "";
        radioSelectDataBinding = "";
        getSelectedProject = null;
        // shade_Four must be a color string that Color.parseColor accepts. Otherwise it throws
        // IllegalArgumentException.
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
            if (!HeadingTiles.contains("Document Properties")) {
                // relativeLayout is indexed by HeadingTiles positions, so the array must be at
                // least as long as HeadingTiles. Headings that include "Document Properties" skip
                // this reset.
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
        // The access switch is reset to on, not off, so a cleared filter starts with access
        // enabled.
        switchAccess.setChecked(true);
        // After a clear, every right-side section is hidden.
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

        // model_Keyward must be non-null. The selected keywords are dropped together with their
        // chips in flowLayout.
        model_Keyward.clear();

    }
    ///////////Clear Filter Implliments Function END/////////////

}

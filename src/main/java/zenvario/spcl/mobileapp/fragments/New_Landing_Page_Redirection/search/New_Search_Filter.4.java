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
 * Search filter dialog. Its filter fields are defined by the server for the current module and
 * submodule, and clear_filter returns every control and selection to its starting state.
 */
public class New_Search_Filter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface , inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner , SelectedKeyword, SubFilterLocation_onClick , Commonsearch_LeftSideFilterData {

    View view;

    CustomTextView text_meet_Field;

    private ArrayList<RegionDetail> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private String BINDING_PROPERTY ;
    String departmentId;
    private String JSONOBJECT_LEFTSIDEBARMODEL ;

    LinearLayout lin_start_date, lin_end_date, lin_vertical, lin_region, lin_project, lin_function, lin_action_by, lin_raised_by, lin_meeting, lin_doc_prop;
    RelativeLayout rel_start_date , rel_end_date , rel_vertical , rel_region , rel_project , rel_function , rel_action_by , rec_raised_by , rel_meeting , rel_doc_prop;
    EditText vertical_search , region_search , project_search , function_search;
    CustomEditText action_by_setName, raised_by_setName;

    private ArrayList<Key_Word_Model> model_Keyward ;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LinearLayout lin_rightSideFilterDynamic ;
    private SimpleDateFormat simpleDateFormat;
    private String dataFilterName, shade_Four, IssueStatusVal, getSelectedRegion, getSelectedFunctionID, getSelectedVertical, strTodayDate = "", strInspectionStartDate, strInspectionEndDate;

    private CheckBox checkbox_Selection_Draft, checkbox_Selection_Scheduled, checkbox_Selection_Ongoing, checkbox_Selection_Closed, checkbox_Selection_Canceled, checkbox_Selection_Completed;

    private Date toInspectionDate , todayDate;
    private Calendar inspectionStartDateCalendar, inspectionEndDateCalendar, targetStartDateCalendar, targetEndDateCalendar;

    private RadioGroup radioGroup_Selection_MEETING_SUBTYPE, radioGroup_Selection_MEETING_CATEGORY, radioGroup_Selection_Status, radioGroup_Selection_Level;
    private RadioButton radioButton_Selection_Region , radioButton_Selection_Corporate, radioButton_Selection_Project;

    private RadioButton radioButton_Selection_Created , radioButton_Selection_Uploaded;

    private EditText editTextDMSFileName , editTextDMSDocNo;

    String selectedRadioButton;
    private TextView textView_Inspection_End_Date_Value, textView_Inspection_Start_Date_Value;

    private Switch switchAccess;
      String DataKeyDMS_Access;

    private boolean isSubModuleFilter;

    private boolean isIssueSelfAssigned = true;

    private String getSelectedProject = null;

    private boolean initial_request = false;

    private String actionByID = "";
    private String raisedByID = "";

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
    String dataKeyValue = "";

    private String BindingPropertyAccess = "";
    private String INCIDENT_LOCATION = null;
    List<String> HeadingTiles;
    RelativeLayout[] relativeLayout;
    private FlowLayout flowLayout;

    /**
     * Reads the filter context from the fragment arguments, sets the heading label and then asks
     * the server for the filter definition. The loader shown here is hidden in
     * getLeftSideFilterData.
     */
    private void getDataFromBundle() {


        spcl_universalFunctions.showSpaceLoader(getContext());

        Bundle bundle = getArguments();
        if (bundle != null) {

            listRegionData = new ArrayList<>();
            listProjectData = new ArrayList<>();
            listVerticalData = new ArrayList<>();
            listFunctionData = new ArrayList<>();
            filterFieldToList_models_array = new ArrayList<>();

            listRegionData = (ArrayList) bundle.getSerializable("regionDetails");
            listProjectData = (ArrayList) bundle.getSerializable("projectList");
            listVerticalData = (ArrayList) bundle.getSerializable("verticalList");
            listFunctionData = (ArrayList) bundle.getSerializable("functionlist");

            BINDING_PROPERTY= bundle.getString("BINDING_PROPERTY");

            // Stays empty until the server response stores the LeftSideBarModel text.
            JSONOBJECT_LEFTSIDEBARMODEL = "";

            //  COMMON MODULE NAME DATA

            moduleName = bundle.getString("MODULENAME");
            SubModuleName = bundle.getString("SUBMODULENAME");

            departmentId = bundle.getString("departmentId");
            TAB_SELECT_SUBMODULENAME = bundle.getString("TAB_SELECT_SUBMODULENAME");
            dataKeyValue = bundle.getString("dataValue");

           //  BUNDLE VALUES


            dataFilterName = getArguments().getString("dataFilterName");

            getSelectedRegion = getArguments().getString("regionId");
            getSelectedFunctionID = getArguments().getString("function");

            getSelectedProject = getArguments().getString("projectId");
            getSelectedVertical = getArguments().getString("Vertical");


            strInspectionStartDate = getArguments().getString("startdate");
            strInspectionEndDate = getArguments().getString("enddate");
            raisedByID = getArguments().getString("raisedBy");
            actionByID = getArguments().getString("actionBy");


            // dataFilterName must be present in the arguments. The checks ignore letter case, and
            // only these five values set the label; any other value leaves text_meet_Field
            // unchanged.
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


            filterFieldToList_models_array.clear();

            // These lists are taken from the arguments. commonSearchTABModuleModels_array is
            // cleared and refilled when the response arrives.
            commonSearchSubModuleModel_array = (ArrayList<CommonSearchSubModuleModel>) bundle.getSerializable("commonSearchSubModuleModel_array");
            commonSearchTABModuleModels_array = (ArrayList<CommonSearchTabModel_SubTab>) bundle.getSerializable("commonSearchTABModuleModels_array");
            leftSide_dataSourceDtoList_modelArrayList = (ArrayList<LeftSide_DataSourceDtoList_Model>)  bundle.getSerializable("leftSide_dataSourceDtoList_modelArrayList");

            // Called last so that moduleName and SubModuleName are already set when the request
            // goes out.
            call_Filter();


        }
    }


    /**
     * Requests the filter definition only when a connection exists; the result comes back through
     * getLeftSideFilterData or onError on this fragment. When offline, only a toast is shown.
     */
    private void call_Filter(){
       if (Connectivity.isConnected(getActivity())) {
           CommonSearch_Async commonSearch_async = new CommonSearch_Async();
           commonSearch_async.GetLeftSideFilter_data(getContext(), moduleName, SubModuleName, this);
       }else{
           GlobalToast globalToast = new GlobalToast();
           globalToast.showToastMessage(getContext(), "Please check internet connection.");
       }
    }

    /**
     * Expects Data.CommonSearchTabModel.TabControls with BindingProperty and DataSourceDtoList,
     * plus Data.LeftSideBarModel.filterFieldDtoList. Any missing key is rethrown as a
     * RuntimeException. The loader is hidden first, so it is gone even when parsing fails.
     */
    @Override
    public void getLeftSideFilterData(JSONObject data) {

        spcl_universalFunctions.hideSpaceLoader(getContext());

        try {


            JSONObject object = data.getJSONObject("Data");
            JSONObject jsonObject = object.getJSONObject("CommonSearchTabModel");

            // Both lists are emptied before parsing so that a repeated response replaces the
            // earlier filters instead of adding duplicates.
            JSONOBJECT_LEFTSIDEBARMODEL = "";
            filterFieldToList_models_array.clear();

            JSONObject obj_tapcontrole = jsonObject.getJSONObject("TabControls");

            // fetched data in global variable
            BINDING_PROPERTY = obj_tapcontrole.getString("BindingProperty");


            JSONOBJECT_LEFTSIDEBARMODEL = object.getJSONObject("LeftSideBarModel").toString();

            JSONObject leftSideBarModel = object.getJSONObject("LeftSideBarModel");
            JSONArray filterFieldDtoList = leftSideBarModel.getJSONArray("filterFieldDtoList");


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
                // SequenceOrder comes as text and is converted, so "3" becomes 3. A value that is
                // not a whole number throws NumberFormatException, which this catch block does not
                // handle.
                filterFieldToList_model.setSequenceOrder(Integer.parseInt(filterFieldDtoList.getJSONObject(i).getString("SequenceOrder")));
                filterFieldToList_model.setIsSelected(filterFieldDtoList.getJSONObject(i).getString("IsSelected"));


                filterFieldToList_models_array.add(filterFieldToList_model);

            }

            JSONArray dataSourceList = obj_tapcontrole.getJSONArray("DataSourceDtoList");

            commonSearchTABModuleModels_array.clear();

            for (int i = 0; i < dataSourceList.length(); i++) {

                CommonSearchTabModel_SubTab commonSearchTabModel_subTab = new CommonSearchTabModel_SubTab();

                // FilterDataId has the same rule: it must be whole-number text or parsing stops
                // with NumberFormatException.
                commonSearchTabModel_subTab.setFilterDataId(Integer.parseInt(dataSourceList.getJSONObject(i).getString("FilterDataId")));
                commonSearchTabModel_subTab.setDataSource(dataSourceList.getJSONObject(i).getString("DataSource"));
                commonSearchTabModel_subTab.setDataKey(dataSourceList.getJSONObject(i).getString("DataKey"));
                commonSearchTabModel_subTab.setDataValue(dataSourceList.getJSONObject(i).getString("DataValue"));
                commonSearchTabModel_subTab.setDataConstant(dataSourceList.getJSONObject(i).getString("DataConstant"));
                commonSearchTabModel_subTab.setDataFilterConstant(dataSourceList.getJSONObject(i).getString("DataFilterConstant"));
                commonSearchTabModel_subTab.setSequenceOrder(Integer.parseInt(dataSourceList.getJSONObject(i).getString("SequenceOrder")));
                // Boolean.parseBoolean gives true only for the text "true" in any letter case;
                // "1", "yes" or an empty value all become false, so IsChecked must arrive in that
                // exact wording.
                commonSearchTabModel_subTab.setChecked(Boolean.parseBoolean(dataSourceList.getJSONObject(i).getString("IsChecked")));

                commonSearchTABModuleModels_array.add(commonSearchTabModel_subTab);

            }

            // Runs only after both lists are filled, so the dynamic controls are built from this
            // response alone.
            getDynamicSubType(view);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onError(String error) {

        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), error);

    }


    /**
     * Resets every selection, date, text field and control to its default and hides all filter
     * panels. listVerticalData, listRegionData, listProjectData and listFunctionData must be
     * non-null. shade_Four must be a colour string Color.parseColor accepts, such as "#RRGGBB", or
     * IllegalArgumentException is thrown.
     */
    private void clear_filter() {


        isSubModuleFilter = false;

        function_search.getText().clear();
        project_search.getText().clear();
        region_search.getText().clear();
        vertical_search.getText().clear();

        action_by_setName.getText().clear();
        raised_by_setName.getText().clear();

        raisedByID= "";
        actionByID = "";
        INCIDENT_LOCATION = "";

        // The self-assigned flag defaults to true, so clearing turns it back on rather than off.
        isIssueSelfAssigned = true;
        initial_request = false;

        IssueStatusVal = "";
        // The date labels go back to the format hint, and the stored date strings become empty.
        textView_Inspection_End_Date_Value.setText("DD/MM/YYYY");
        textView_Inspection_Start_Date_Value.setText("DD/MM/YYYY");
        strInspectionStartDate = "";
        strInspectionEndDate = "";
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        inspectionStartDateCalendar = Calendar.getInstance();
        inspectionEndDateCalendar = Calendar.getInstance();
        targetStartDateCalendar = Calendar.getInstance();
        targetEndDateCalendar = Calendar.getInstance();
        // Today is formatted as dd/MM/yyyy and parsed back, which drops the time of day: a clock
        // reading of 14:30 turns into 00:00 of the same day. toInspectionDate and todayDate
        // therefore both hold midnight today, so a date picked today compares equal to them.
        strTodayDate = simpleDateFormat.format(inspectionEndDateCalendar.getTime());
        try {
            toInspectionDate = simpleDateFormat.parse(simpleDateFormat.format(inspectionEndDateCalendar.getTime()));
            todayDate = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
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

        // A new list is assigned instead of clearing the old one, so any other holder of the
        // previous list keeps its contents.
        selectedItem = new ArrayList<>();

        selectedRadioButton =   "";
        checkboxSelectedDataBinding = "";
        radioSelectDataBinding = "";

        // getSelectedProject ends as null here, overriding the empty string set above, while the
        // other selections stay as empty strings. Code reading these fields must handle both
        // forms.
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

        // Heading tiles are recoloured only when they were built and HeadingTiles has no "Document
        // Properties" entry. The loop indexes relativeLayout by HeadingTiles.size(), so the array
        // must hold at least that many layouts.
        if (relativeLayout != null && HeadingTiles.contains("Document Properties") != true) {
            for (int i = 0; i < HeadingTiles.size(); i++) {
                relativeLayout[i].setBackgroundColor(Color.parseColor(shade_Four));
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

        // The access switch defaults to on, so clearing checks it.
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

        // reset Key Word List
        flowLayout.removeAllViews();
        // The keyword list is emptied together with its views so the shown keywords and the model
        // stay in step.
        model_Keyward.clear();


    }



}

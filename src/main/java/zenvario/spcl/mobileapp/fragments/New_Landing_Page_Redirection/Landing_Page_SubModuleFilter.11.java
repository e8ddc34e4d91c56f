package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.CommonSearchMeetingFunctionDepList;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.CommonSearch_CHKWP_DialogFragment;
import zenvario.spcl.mobileapp.fragments.common_search.dropdown.List_Incident_Location;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.CHKWP_dropDownModel;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.DataBindingAndValue;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.rv_seaction.new_rv.RecyclerViewAdapter;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.rv_seaction.new_rv.RecyclerViewItem;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.Key_Word_Model;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.common_search.filter_model.FilterFieldToList_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog that collects sub-module filter choices. The choices come from the left-side list, the
 * keyword chips and several child picker dialogs, and are held in fields and in
 * Constants.COMMON_SEARCH_* labels.
 */
public class Landing_Page_SubModuleFilter extends DialogFragment implements OnRecylerViewClickable, Filter_Data_OnModule_Change, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    private boolean isSubModuleFilter;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RecyclerView rv_risidedynamic;
    private RecyclerViewAdapter recyclerViewAdapter;


    private String INCIDENT_LOCATION;
    String INCIDENT_LOCATION_DATABINDING;
    String CHKWP_WORKPERMIT_TEMPLATE_DATABINDING;
    String CHKWP_WORKPERMIT_TEMPLATE;
    String CHKWP_CHECKLIST_TEMPLATE_BINDING;
    String CHKWP_CHECKLIST_TEMPLATE;
    String departmentId;
    private String locationSelected;
    String selectedRadioButton;
    private String FUNCTION_BINDING;
    private String BINDING_PROPERTY;
    private String FUNCTION_DATAKEYBINDING;
    String dataKeyValue;
    View view;
    public ArrayList<ProjectDetail> projectListss;
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array;
    String radioSelectDataBinding, checkboxSelectedDataBinding;
    ArrayList<String> selectedItem;
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList;
    String DataBinding;
    String DataKey;
    private FlowLayout flowLayout;
    private ArrayList<Key_Word_Model> model_Keyward;
    private String DMS_MASTER_KEYWORDS;
    private String DMS_CUSTOM_KEYWORDS;
    private String getSelectedProject;
    private String JSONOBJECT_LEFTSIDEBARMODEL;


    /**
     * Records the last tapped left-side filter. With doShowFilter false it drops the first binding
     * whose value equals dataKey. Otherwise it appends one without checking for duplicates, so the
     * same key tapped twice is stored twice and needs two removals. isSubModuleFilter is set in
     * both cases.
     */
    @Override
    public void onleftSideOnClick(int headerLayoutPostion, int position, String tittle, String dataKey, String dataBinding, String maxlength, String minlength, int constantName, boolean doShowFilter, String controlType, String isSelected, ArrayList<String> selectAll, String radioButtonselected, String customBinding_Status,String radioButtonDatabinding, String filterMode) {

        DataBinding = isSelected;
        DataKey = dataKey;
        checkboxSelectedDataBinding = customBinding_Status;
        radioSelectDataBinding = radioButtonDatabinding;

        this.selectedItem = selectAll;
        this.selectedRadioButton = radioButtonselected;


        if (!doShowFilter) {

            // Stops after the first match. This removes a single entry and avoids walking past an
            // index that shifted after remove().
            for (int i = 0; i < dataBindingAndValueArrayList.size(); i++) {
                if (dataBindingAndValueArrayList.get(i).getValues().equals(dataKey)) {
                    dataBindingAndValueArrayList.remove(i);
                    break;
                }
            }


        } else {

            DataBindingAndValue dataBindingAndValue = new DataBindingAndValue();
            dataBindingAndValue.setDataBinding(isSelected);
            dataBindingAndValue.setValues(dataKey);
            dataBindingAndValue.setControlType(filterMode);
            dataBindingAndValueArrayList.add(dataBindingAndValue);

        }


        for (int i = 0; i < dataBindingAndValueArrayList.size(); i++) {
            System.out.println("DATABINDING: " + dataBindingAndValueArrayList.get(i).getControlType() + "DATABINDING " + dataBindingAndValueArrayList.get(i).getDataBinding());
        }


        isSubModuleFilter = true;
        System.out.println("ADAPTER_CLICK: CheckBox DATA_BINDING: " + isSelected + " Selected Data: " + selectAll + " RadioSelection " + selectedRadioButton +" RadioButtonDataBinding "+radioSelectDataBinding);
    }



    /**
     * Removes the old chips first so views do not pile up across calls, then replaces the stored
     * model list with the new one.
     */
    @Override
    public void keyWordList(ArrayList<Key_Word_Model> key_word_model) {


        flowLayout.removeAllViews();
        for (int i = 0; i < key_word_model.size(); i++) {
            setTag(key_word_model.get(i).getKey_Title(), key_word_model.get(i).isCustome());
        }

        model_Keyward.clear();
        model_Keyward.addAll(key_word_model);


    }

    /**
     * Joins keyword titles with "|", e.g. "A", "B" gives "A|B". Entries with isCustome() true go
     * into DMS_MASTER_KEYWORDS and the rest into DMS_CUSTOM_KEYWORDS. An empty model list leaves
     * both null, not "".
     */
    private void setKeywords() {

        String MASTERKEYWORD = null;
        String CUSTOMKEYWORD = null;

        for (int i = 0; i < model_Keyward.size(); i++) {
            if (model_Keyward.get(i).isCustome()) {
                // isEmpty() treats an empty first title as no value yet, so titles "" then "B"
                // give "B" rather than "|B".
                if (TextUtils.isEmpty(MASTERKEYWORD)) {

                    MASTERKEYWORD = model_Keyward.get(i).getKey_Title();

                } else {
                    MASTERKEYWORD = MASTERKEYWORD + "|" + model_Keyward.get(i).getKey_Title();
                }

            } else {

                if (TextUtils.isEmpty(CUSTOMKEYWORD)) {

                    CUSTOMKEYWORD = model_Keyward.get(i).getKey_Title();

                } else {
                    CUSTOMKEYWORD = CUSTOMKEYWORD + "|" + model_Keyward.get(i).getKey_Title();
                }

            }

        }

        DMS_CUSTOM_KEYWORDS = CUSTOMKEYWORD;
        DMS_MASTER_KEYWORDS = MASTERKEYWORD;

    }

    /**
     * The IS_LOCATION_OPEN guard keeps repeated taps from stacking location dialogs. This method
     * sets the flag but never clears it, so it has to be reset elsewhere before the dialog can
     * open again.
     */
    @Override
    public void onclick() {

        if (!Constants.IS_LOCATION_OPEN) {

            String projectId;
            Constants.IS_LOCATION_OPEN = true;
            if (getSelectedProject != null && !getSelectedProject.equals("")) {
                // Strips list brackets, e.g. "[12, 15]" becomes "12, 15". A null or empty project
                // sends "".
                projectId = getSelectedProject.replace("[", "").replace("]", "");
            } else {
                projectId = "";
            }
            List_Incident_Location location = new List_Incident_Location(getContext(), Landing_Page_SubModuleFilter.this);
            Bundle args = new Bundle();
            args.putString("projectID", projectId);
            args.putBoolean("selecteLocationfalg", true);
            args.putString("title", "Location List");
            args.putString("INCIDENT_LOCATION", INCIDENT_LOCATION);
            args.putBoolean("doShowCheckbox", true);
            args.putBoolean("isComSearch", true);
            // Request code 105 routes the result to the location branch of onActivityResult.
            location.setTargetFragment(this, 105);
            location.setArguments(args);
            location.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            location.show(getFragmentManager(), "Vertical");

        }


    }

    /**
     * Marks the departments already chosen before opening the function list. For example,
     * locationSelected "[3, 7]" splits into "3" and " 7".
     */
    @Override
    public void onCLickLocation(String dataBinding, String dataKey, boolean isShowCheckbox) {


        ArrayList<DepartmentModel> Object_List = new ArrayList<>();
        Object_List.clear();
        ArrayList<DepartmentModel> departmentModels = spcl_databaseHandler.getAllDepartment_UserAssignMentBase();

        if (locationSelected != null && !locationSelected.equals("")) {
            String locationID[] = locationSelected.replace("[", "").replace("]", "").split(",");

            for (int i = 0; i < locationID.length; i++) {
                for (int j = 0; j < departmentModels.size(); j++) {
                    System.out.println(" FUNCTION: " + departmentModels.get(j).getDepartmentID() + "," + locationID[i]);
                    // The trim is needed because splitting "3, 7" on "," leaves a leading space.
                    // departmentId ends as the last matching id, taken untrimmed, e.g. " 7".
                    if (departmentModels.get(j).getDepartmentID().trim().equals(locationID[i].trim())) {
                        departmentModels.get(j).setDepartmentSelected(true);
                        departmentId = locationID[i];

                    }
                }
            }
        }

        CommonSearchMeetingFunctionDepList fragment = new CommonSearchMeetingFunctionDepList();
        Bundle args = new Bundle();
        args.putBoolean("doShowCheckbox", true);
        args.putString("dataBinding", dataBinding);
        args.putString("dataKey", dataKey);
        args.putSerializable("FunctionList", departmentModels);

        fragment.setArguments(args);
        fragment.setTargetFragment(this, 111);

        fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        fragment.show(getFragmentManager(), "Function");


    }


    @Override
    public void onclick_chkwp(String title, String binding_Properties, ArrayList<CHKWP_dropDownModel> object_List) {


        CommonSearch_CHKWP_DialogFragment commonSearch_departmentList = new CommonSearch_CHKWP_DialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("BINDING_PROPERTIES",binding_Properties);
        args.putSerializable("LIST", object_List);
        // Request code 120. BINDING_PROPERTIES is passed through so the returned Intent can pick
        // the matching branch.
        commonSearch_departmentList.setTargetFragment(this, 120);
        commonSearch_departmentList.setArguments(args);
        commonSearch_departmentList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
        commonSearch_departmentList.show(getFragmentManager(), "Vertical");

    }

    /**
     * No branch checks resultCode, and every branch reads data directly. Each child dialog must
     * therefore return a non-null Intent for its request code: 105 location, 111 function, 120
     * checklist, work permit or function template.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105: location list, 111: function list, 120: checklist / work permit template list
        switch (requestCode) {

            case 111:
                if (data.getStringExtra("dataKey") != null && data.getStringExtra("dataBinding") != null) {
                    RecyclerViewItem recyclerViewItem = new RecyclerViewItem(6, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);
                    ArrayList<DepartmentModel> Object_List = new ArrayList<>();
                    Object_List.addAll((ArrayList<DepartmentModel>) data.getSerializableExtra("Object_List"));
                    // locationId arrives as a list's toString, e.g. "[3, 7]".
                    // FUNCTION_DATAKEYBINDING gets "3, 7" without brackets. locationSelected keeps
                    // "[3, 7]", which onCLickLocation strips and splits later.
                    String locationlist = String.valueOf(data.getSerializableExtra("locationId").toString().replace("[", "").replace("]", ""));
                    String locationIdList = data.getSerializableExtra("locationId").toString();
                    FUNCTION_BINDING = data.getStringExtra("dataBinding");

                    // departmentId is updated only for a single selection. With several selections
                    // it keeps its earlier value.
                    if (Object_List.size() == 1) {
                        recyclerViewItem.setInspectionText(Object_List.get(0).getDepartmentName());
                        Constants.COMMON_SEARCH_FUNCTION = Object_List.get(0).getDepartmentName();
                        FUNCTION_DATAKEYBINDING = locationlist;
                        locationSelected = locationIdList;
                        departmentId = locationIdList;
                        // The visible text travels through Constants.COMMON_SEARCH_FUNCTION.
                        // Setting the adapter again makes the list rebind its rows.
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    } else if (Object_List.size() > 1) {
                        recyclerViewItem.setInspectionText(Object_List.size() + " Selected");
                        Constants.COMMON_SEARCH_FUNCTION = Object_List.size() + " Selected";
                        FUNCTION_DATAKEYBINDING = locationlist;
                        locationSelected = locationIdList;
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    } else if (Object_List.isEmpty()) {
                        Constants.COMMON_SEARCH_FUNCTION = "Select Location";
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                }
                break;
            case 105:
                // The label depends on the count: 1 gives the location name, 0 gives "Location
                // list", and n gives "n Selected". In every case INCIDENT_LOCATION takes
                // locationId, which is handed back to the next location dialog.
                if (data.getSerializableExtra("Object_List") != null) {
                    isSubModuleFilter = true;
                    INCIDENT_LOCATION_DATABINDING = "INCIDENT_LOCATION";
                    RecyclerViewItem recyclerViewItem = new RecyclerViewItem(4, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);
                    ArrayList Object_List = new ArrayList<>();
                    Object_List.addAll((ArrayList) data.getSerializableExtra("Object_List"));
                    if (Object_List.size() == 1) {
                        recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("locationName")));
                        Constants.COMMON_SEARCH_INCIDEDENT = String.valueOf(data.getSerializableExtra("locationName"));
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    } else if (Object_List.size() == 0) {
                        recyclerViewItem.setInspectionText("Location list");
                        Constants.COMMON_SEARCH_INCIDEDENT = "Location list";
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    } else {
                        recyclerViewItem.setInspectionText(Object_List.size() + " Selected");
                        Constants.COMMON_SEARCH_INCIDEDENT = Object_List.size() + " Selected";
                        INCIDENT_LOCATION = String.valueOf(data.getSerializableExtra("locationId"));
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                }
                break;

            // isSubModuleFilter is set even when no functionname comes back. BINDING_PROPERTIES
            // must be non-null because equals() is called on it. Checklist and work permit share
            // COMMON_SEARCH_CHKWP, so whichever template was picked last owns that label.
            case 120:
                isSubModuleFilter = true;
                if (data.getStringExtra("functionname") != null) {
                    RecyclerViewItem recyclerViewItem = new RecyclerViewItem(6, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);
                    if (data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_CHECKLIST_TEMPLATE")) {
                        recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP = String.valueOf(data.getSerializableExtra("functionname"));
                        CHKWP_CHECKLIST_TEMPLATE_BINDING = data.getStringExtra("BINDING_PROPERTIES");
                        CHKWP_CHECKLIST_TEMPLATE = data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }

                    if (data.getStringExtra("BINDING_PROPERTIES").equals("CHKWP_WORKPERMIT_TEMPLATE")) {
                        recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP = String.valueOf(data.getSerializableExtra("functionname"));
                        CHKWP_WORKPERMIT_TEMPLATE_DATABINDING = data.getStringExtra("BINDING_PROPERTIES");
                        CHKWP_WORKPERMIT_TEMPLATE = data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }
                    if (data.getStringExtra("BINDING_PROPERTIES").equals("FUNCTION")) {
                        recyclerViewItem.setInspectionText(String.valueOf(data.getSerializableExtra("functionname")));
                        Constants.COMMON_SEARCH_CHKWP_FUNCTION = String.valueOf(data.getSerializableExtra("functionname"));
                        BINDING_PROPERTY = data.getStringExtra("BINDING_PROPERTIES");
                        dataKeyValue = data.getStringExtra("functionKey");
                        rv_risidedynamic.setAdapter(recyclerViewAdapter);
                    }

                }
                break;

        }
    }


    // RECEIVE LOCATION FROM LOCATIONLIST DROPDOWNLIST
    @Override
    public void getdatafromLocation(String requesteddata, String locationid) {


        // Refreshes with notifyDataSetChanged() instead of re-setting the adapter. This callback
        // stores requesteddata in INCIDENT_LOCATION and uses locationid for the label.
        isSubModuleFilter = true;
        INCIDENT_LOCATION_DATABINDING = "INCIDENT_LOCATION";
        INCIDENT_LOCATION = requesteddata;
        RecyclerViewItem recyclerViewItem = new RecyclerViewItem(6, "", "", false, 0, "", "", "", "", "", "", "", "", 0, 0, null);
        recyclerViewItem.setInspectionText(INCIDENT_LOCATION);
        Constants.COMMON_SEARCH_INCIDEDENT = locationid;
        recyclerViewAdapter.notifyDataSetChanged();
        System.out.println("REQUESTEDDATA: " + requesteddata + " LOCATIONID: " + locationid);

    }


    @Override
    public void getProList(ArrayList<ProjectDetail> list) {
        // Appends to the list, so repeated callbacks accumulate entries, including duplicates.
        projectListss.addAll(list);
    }



    /**
     * Builds the filter list from the response's "Data" array. Any missing key throws
     * JSONException, which is rethrown unchecked, so one malformed entry fails the whole response.
     * A non-numeric "SequenceOrder" throws NumberFormatException, which is not caught here.
     */
    @Override
    public void onFilterSuccess(JSONObject jsonObject) {

        spcl_universalFunctions.hideSpaceLoader(getContext());
        JSONArray jsonArray;
        try {
            // If "Data" is absent, this throws before anything is reset, so the previous models
            // and JSON string stay in place.
            jsonArray = jsonObject.getJSONArray("Data");

            JSONOBJECT_LEFTSIDEBARMODEL = "";

            filterFieldToList_models_array.clear();


            JSONOBJECT_LEFTSIDEBARMODEL = jsonObject.toString();

            for (int i = 0; i < jsonArray.length(); i++) {

                FilterFieldToList_Model filterFieldToList_model = new FilterFieldToList_Model();
                filterFieldToList_model.setFilterId(jsonArray.getJSONObject(i).getString("FilterId"));
                filterFieldToList_model.setModuleName(jsonArray.getJSONObject(i).getString("ModuleName"));
                filterFieldToList_model.setFilterName(jsonArray.getJSONObject(i).getString("FilterName"));
                filterFieldToList_model.setFilterGroupName(jsonArray.getJSONObject(i).getString("FilterGroupName"));
                filterFieldToList_model.setFilterNameConstant(jsonArray.getJSONObject(i).getString("FilterNameConstant"));
                filterFieldToList_model.setFilterDisplayName(jsonArray.getJSONObject(i).getString("FilterDisplayName"));
                filterFieldToList_model.setFilterType(jsonArray.getJSONObject(i).getString("FilterType"));
                filterFieldToList_model.setControlType(jsonArray.getJSONObject(i).getString("ControlType"));
                filterFieldToList_model.setDataSource(jsonArray.getJSONObject(i).getString("DataSource"));
                filterFieldToList_model.setBindingProperty(jsonArray.getJSONObject(i).getString("BindingProperty"));
                filterFieldToList_model.setSequenceOrder(Integer.parseInt(jsonArray.getJSONObject(i).getString("SequenceOrder")));
                filterFieldToList_model.setIsSelected(jsonArray.getJSONObject(i).getString("IsSelected"));

                filterFieldToList_models_array.add(filterFieldToList_model);

            }


            // Second pass over the same array. Every DataSourceDtoList entry with IsChecked true
            // becomes a pre-selected binding. dataBindingAndValueArrayList is not cleared here, so
            // these entries are added to whatever it already holds.
            for (int i = 0; i < jsonArray.length(); i++) {


                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                JSONArray dataSourceDtoList = jsonObject1.getJSONArray("DataSourceDtoList");
                for (int j = 0; j < dataSourceDtoList.length(); j++) {
                    JSONObject checkIsSelectedOrNot = dataSourceDtoList.getJSONObject(j);
                    if (checkIsSelectedOrNot.getBoolean("IsChecked")) {
                        DataBindingAndValue dataBindingAndValue = new DataBindingAndValue();
                        dataBindingAndValue.setDataBinding(jsonObject1.getString("BindingProperty"));
                        dataBindingAndValue.setControlType(jsonObject1.getString("ControlType"));
                        dataBindingAndValue.setValues(checkIsSelectedOrNot.getString("DataKey"));
                        dataBindingAndValueArrayList.add(dataBindingAndValue);
                    }
                }
            }

            // Runs only after both passes, so the sub-type views see the full model list and the
            // pre-checked bindings.
            getDynamicSubType(view);

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


    }

    @Override
    public void titelEnable() {

    }

    public void addTextListener() {

    }
}

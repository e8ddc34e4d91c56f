package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.CommonSearchModuleAdapter;
import zenvario.spcl.mobileapp.async.common_search.CommonSearch_Async;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.DataBindingAndValue;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearch_SearchResultModuleI_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchSubModuleModel;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchTabModel_SubTab;
import zenvario.spcl.mobileapp.model.common_search.filter_model.FilterFieldToList_Model;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that shows common-search results for one module, with a tab per sub-module and a
 * horizontal strip of sub-tabs. It receives its filters through the arguments bundle and acts as
 * the callback for the many search, view and filter interfaces it implements.
 */
public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener,
        CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection,
        list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist,
        OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting,
        OnUpdatedInspection, Commonsearch_LeftSideFilterData, Observer, MeetingDetails_Interface {

    private TabLayout tab_layout;

    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array;
    JSONObject JSONOBJECT_LEFTSIDEBARMODEL;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array;
    private RecyclerView rv_subModule;
    public String SubModuleName;
    public String TAB_SELECT_SUBMODULENAME;
    public String moduleName;
    boolean isHomePage;

    private CommonSearchModuleAdapter commonSearchModuleAdapter;

    private String DEPARTMENT_ID;
    JSONArray functionArray;
    JSONArray regionArray;
    JSONArray projectArray;
    JSONArray verticalArray;

    private String BINDING_PROPERTY;
    String getSelectedRegionId;
    String getSelectedfunctionId;
    String getSelectedprojectId;
    String getSelectedVeticalId;
    String getSelectedstartdateId;
    String getSelectedEndDateId;

    String getSelectedRraiseById;
    String getSelectedActionById;
    private int pageNumber;
    private boolean loading;

    private boolean isMainSearch;

    TextView tv_matchRecods;

    private boolean getTablist;

    JSONArray SelectedFunctionIds;
    JSONArray SelectedProjectIds;
    JSONArray SelectedRegionIds;
    JSONArray SelectedVerticalIds;
    private String dataFilterName;

    private String DMS_CUSTOM_KEYWORDS;
    private String DMS_MASTER_KEYWORDS;

    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array;
    String dataValue;
    String selectedRadioButton;
    String SelectmultipleOption;
    String radioSelectDataBinding;
    String checkboxSelectedDataBinding;

    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList;
    private boolean isTabChange;


    /**
     * Builds the request for the tab and sub-tab list. It carries the search text, module and
     * selected ids, with every other field empty. ModuleTileList is sent as an object whose fields
     * are all empty strings.
     */
    private void getTab_SubTabList() {
        JSONObject getTabSubTabList_Details = new JSONObject();
        try {
            getTabSubTabList_Details.put("ApplicationName", Constants.SPACE);
            getTabSubTabList_Details.put("SearchString", Constants.COMMON_SEARCH_TEXT);
            getTabSubTabList_Details.put("ModuleName", moduleName);
            getTabSubTabList_Details.put("SelectedVerticalIds", SelectedVerticalIds);
            getTabSubTabList_Details.put("SelectedRegionIds", SelectedRegionIds);
            getTabSubTabList_Details.put("SelectedProjectIds", SelectedProjectIds);
            getTabSubTabList_Details.put("SelectedFunctionIds", SelectedFunctionIds);
            getTabSubTabList_Details.put("ActionById", "");
            getTabSubTabList_Details.put("RaisedById", "");
            getTabSubTabList_Details.put("StartEndDateRangeString", "");
            getTabSubTabList_Details.put("StartDate", "");
            getTabSubTabList_Details.put("EndDate", "");
            JSONObject getTabSubTabList_Details13 = new JSONObject();
            getTabSubTabList_Details13.put("ModulePropertyName", "");
            getTabSubTabList_Details13.put("ModuleName", "");
            getTabSubTabList_Details13.put("SearchedDataCount", "");
            getTabSubTabList_Details13.put("ThreadStatus", "");
            getTabSubTabList_Details13.put("TileIconSpanCss", "");
            getTabSubTabList_Details13.put("TileIcon", "");
            getTabSubTabList_Details13.put("CountFieldColorClass", "");
            getTabSubTabList_Details13.put("IsDisplay", "");
            getTabSubTabList_Details.put("ModuleTileList", getTabSubTabList_Details13);
            getTabSubTabList_Details.put("ActionByUserFullName", "");
            getTabSubTabList_Details.put("RaisedByUserFullName", "");
        } catch (JSONException e) {
            // On a JSON error the object is still sent with whatever fields were added before the
            // failure.
            e.printStackTrace();
        }
        // The request is made only when connected; otherwise the user just sees a toast.
        if (Connectivity.isConnected(getActivity())) {
            CommonSearch_Async.GetCommonSearchGenericFilterList(getContext(), getTabSubTabList_Details, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Reads the fragment arguments and takes one of two paths. With isSubModuleFilter set, it
     * applies the filters, tabs and sub-tabs carried in the bundle and runs the first search.
     * Otherwise it resets state and fetches the sub-module list for moduleName and SubModuleName.
     */
    private void getDataFromBundle() {
        tv_matchRecods.setText("");
        Bundle bundle = getArguments();
        if (bundle != null) {

            tv_matchRecods.setText("");
            if (bundle.getString("ModuleName") != null) {
                moduleName = bundle.getString("ModuleName");
            }

            if (bundle.getString("SUBMODULENAME") != null) {
                SubModuleName = bundle.getString("SUBMODULENAME");
                System.out.println("SubModuleName:::::::"+SubModuleName);

            }
            if (bundle.getString("TAB_SELECT_SUBMODULENAME") != null) {
                TAB_SELECT_SUBMODULENAME = bundle.getString("TAB_SELECT_SUBMODULENAME");
                System.out.println("SubModuleName:::::::"+TAB_SELECT_SUBMODULENAME);

            }

                // Bundle.getBoolean returns false when the key is absent.
                isHomePage = bundle.getBoolean("isHomePage");
                if (bundle.containsKey("departmentId")) {
                    // The department id is kept both as a string and as a parsed int in a shared
                    // static. A non-numeric value throws NumberFormatException.
                    DEPARTMENT_ID = String.valueOf(bundle.getString("departmentId"));
                    Constants.COMMONSEARCH_DEPID = Integer.parseInt(bundle.getString("departmentId"));
                }

            // SubModuleName must be non-null here, whether it came from the bundle or was set
            // earlier. The host must be an Updated_Common_Search_Activity for the header label
            // cast to work.
            if (SubModuleName.equals("CHECKLIST")){
                ((Updated_Common_Search_Activity) getActivity()).textView_Module_Header_Label("Checklist");
            }  else if (SubModuleName.equals("WORKPERMIT")){
                ((Updated_Common_Search_Activity) getActivity()).textView_Module_Header_Label("Work Permit");
            }
            else {
                ((Updated_Common_Search_Activity) getActivity()).textView_Module_Header_Label(moduleName);
            }

            System.out.println("MODULENAME: "+moduleName);

            // An absent key reads as false and selects the fetch path below.
            isMainSearch = bundle.getBoolean("isSubModuleFilter");
            if (isMainSearch) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                // Paging restarts at page 1 with no load in progress for each new filtered search.
                pageNumber = 1;
                loading = false;

                filterFieldToList_models_array = new ArrayList<FilterFieldToList_Model>();
                getSelectedRegionId = getArguments().getString("regionId");
                getSelectedfunctionId = getArguments().getString("function");
                getSelectedprojectId = getArguments().getString("projectId");
                getSelectedVeticalId = getArguments().getString("Vertical");

                getSelectedstartdateId = getArguments().getString("startdate");
                getSelectedEndDateId = getArguments().getString("enddate");
                getSelectedRraiseById = getArguments().getString("raisedBy");
                getSelectedActionById = getArguments().getString("actionBy");

                dataFilterName = getArguments().getString("dataFilterName");


                // Each binding key is assigned to BINDING_PROPERTY just before its data key is
                // passed to setDataKey. Keep each pair together and in this order. Afterwards the
                // field holds the value of the "BINDING_PROPERTY" argument.
                BINDING_PROPERTY = getArguments().getString("FUNCTION_BINDING");
                setDataKey(getArguments().getString("FUNCTION_BINDING_DataKey"));

                BINDING_PROPERTY = getArguments().getString("CHKWP_WORKPERMIT_TEMPLATE_DATABINDING");
                setDataKey(getArguments().getString("CHKWP_WORKPERMIT_TEMPLATE"));

                BINDING_PROPERTY = getArguments().getString("CHKWP_CHECKLIST_TEMPLATE_BINDING");
                setDataKey(getArguments().getString("CHKWP_CHECKLIST_TEMPLATE"));

                BINDING_PROPERTY = getArguments().getString("INCIDENT_LOCATION_DATABINDING");
                setDataKey(getArguments().getString("INCIDENT_LOCATION"));

                DMS_CUSTOM_KEYWORDS = getArguments().getString("DMSCustomKeywords");
                DMS_MASTER_KEYWORDS = getArguments().getString("DMSMasterKeywords");

                BINDING_PROPERTY = getArguments().getString("BindingProperty_DOCUMENT_LEVEL");
                setDataKey(getArguments().getString("DataKeyDMS_Doc_Level"));

                BINDING_PROPERTY = getArguments().getString("BindingProperty_DOCUMENT_STATUS");
                setDataKey(getArguments().getString("DataKeyDMS_Doc_Status"));

                BINDING_PROPERTY = getArguments().getString("BindingPropertyAccess");
                setDataKey(getArguments().getString("DataKeyDMS_Access"));

                BINDING_PROPERTY = getArguments().getString("BindingPropertyDMSFileName");
                setDataKey(getArguments().getString("stringDMSFileName"));

                BINDING_PROPERTY = getArguments().getString("BindingPropertyDMSDocNo");
                setDataKey(getArguments().getString("stringDMSDocNo"));

                BINDING_PROPERTY = getArguments().getString("BindingPropertyDMSKeywords");
                setDataKey(getArguments().getString("stringDMSKeywords"));

                BINDING_PROPERTY = getArguments().getString("BindingProperty_meeting");
                setDataKey(getArguments().getString("DataKeyMeeting"));

                BINDING_PROPERTY = getArguments().getString("BindingPropertyCategory_meeting");
                setDataKey(getArguments().getString("DataKeyMeetingCategory"));

                BINDING_PROPERTY = getArguments().getString("BindingPropertyCheckBox_meeting");
                // This turns a list's printed form into a plain comma list. For example, "[12,
                // 15]" becomes "12,15".
                setDataKey(getArguments().getString("meetingCheckbox_selected").toString().replace("[", "").replace("]", "").replace(", ",","));

                BINDING_PROPERTY = getArguments().getString("BINDING_PROPERTY");
                dataValue = getArguments().getString("dataValue");
                setDataKey(dataValue);

                selectedRadioButton = getArguments().getString("SingleData");
                SelectmultipleOption = getArguments().getString("MultipleData");

                radioSelectDataBinding = getArguments().getString("SingleSelection_DataBinding");
                checkboxSelectedDataBinding = getArguments().getString("multipleSelection_DataBinding");

                dataBindingAndValueArrayList = (ArrayList<DataBindingAndValue>) bundle.getSerializable("dataBindingAndValueArrayList");
                // The list the field currently points to is emptied, and any other holder of that
                // same instance sees it empty. Only then is the field pointed at the list from the
                // bundle.
                commonSearchTABModuleModels_array.clear();
                commonSearchTABModuleModels_array = (ArrayList<CommonSearchTabModel_SubTab>) bundle.getSerializable("commonSearchTABModuleModels_array");
                filterFieldToList_models_array = (ArrayList<FilterFieldToList_Model>) bundle.getSerializable("filterFieldToList_models_array");
                commonSearchSubModuleModel_array = (ArrayList<CommonSearchSubModuleModel>) getArguments().getSerializable("commonSearchSubModuleModel_array");

                List<String> headingValues = new ArrayList<>();

                for (int i = 0; i < dataBindingAndValueArrayList.size(); i++) {
                    headingValues.add(dataBindingAndValueArrayList.get(i).getDataBinding());
                    System.out.println(" DataBindingAndValue:  "
                            + dataBindingAndValueArrayList.get(i).getDataBinding() + " VAlue :" + dataBindingAndValueArrayList.get(i).getValues() + " ControlType: " + dataBindingAndValueArrayList.get(i).getControlType());

                }
                // Use Stream API to get unique values and build the concatenated string

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Keeps the first-seen order of binding names. For example, ["A","B","A"]
                    // gives ["A","B"].
                    List<String> concatenatedStrings = headingValues.stream()
                            .distinct()
                            .collect(Collectors.toList());

                    for (String concatenatedString : concatenatedStrings) {
                        System.out.println("HEADING VALUES: " + concatenatedString);
                        // Use StringBuilder to concatenate the values
                        StringBuilder multiValuesBuilder = new StringBuilder();

                        // Joins the multi-select values of this binding with commas before
                        // duplicates are removed. For example, values "3" and "5,7" give "3,5,7".
                        for (DataBindingAndValue dataBindingValue : dataBindingAndValueArrayList) {
                            if (concatenatedString.equals(dataBindingValue.getDataBinding())
                                    && "MULTI_SELECT_CHECKBOX".equals(dataBindingValue.getControlType())) {
                                if (multiValuesBuilder.length() > 0) {
                                    multiValuesBuilder.append(",");
                                }
                                multiValuesBuilder.append(dataBindingValue.getValues());
                            }
                        }

                        // This runs for every distinct binding. A binding with no multi-select
                        // entries passes an empty string here.
                        setDynamicProperty("", concatenatedString, "", removeDuplicatesInCommaSeparatedString(multiValuesBuilder.toString()));

                        // Only the first single-select value of this binding is applied
                        for (DataBindingAndValue dataBindingValue : dataBindingAndValueArrayList) {
                            if (concatenatedString.equals(dataBindingValue.getDataBinding())
                                    && "SINGLE_SELECT_CHECKBOX".equals(dataBindingValue.getControlType())) {
                                String resetStringToSplit = dataBindingValue.getValues();
                                // These fixed single-select values are replaced by named keys
                                // before being applied. Any other value passes through unchanged.
                                if (resetStringToSplit.equals("34098")) {
                                    resetStringToSplit = "Assigned_To_Me";

                                }
                                if (resetStringToSplit.equals("34099")) {
                                    resetStringToSplit = "Raised_By_Me";

                                }
                                if (resetStringToSplit.equals("34100")) {
                                    resetStringToSplit = "My_Team";

                                }
                                setDynamicProperty("", concatenatedString, "", removeDuplicatesInCommaSeparatedString(resetStringToSplit));
                                break;
                            }
                        }

                    }

                }

                try {

                    // If the argument is absent or not valid JSON, the error is printed and the
                    // field keeps its previous value.
                    JSONOBJECT_LEFTSIDEBARMODEL = new JSONObject(getArguments().getString("JSONOBJECT_LEFTSIDEBARMODEL"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    functionArray = new JSONArray();
                    regionArray = new JSONArray();
                    projectArray = new JSONArray();
                    verticalArray = new JSONArray();
                    // Each filter array stays empty unless its argument is a non-empty string. A
                    // malformed string throws JSONException, which skips the rest of this try
                    // block: tabs, selection, search and the sub-module strip.
                    if (getSelectedRegionId != null && !getSelectedRegionId.equals("")) {
                        regionArray = new JSONArray(getSelectedRegionId);
                    }
                    if (getSelectedprojectId != null && !getSelectedprojectId.equals("")) {
                        projectArray = new JSONArray(getSelectedprojectId);
                    }
                    if (getSelectedVeticalId != null && !getSelectedVeticalId.equals("")) {
                        verticalArray = new JSONArray(getSelectedVeticalId);
                    }
                    if (getSelectedfunctionId != null && !getSelectedfunctionId.equals("")) {
                        functionArray = new JSONArray(getSelectedfunctionId);
                    }
                    // This path takes the tab list from the bundle, so getTablist stays false. The
                    // other path sets it true before fetching.
                    isTabChange = true;
                    getTablist = false;
                    // Tabs are added in array order, so tab index i matches array index i in the
                    // selection loop below.
                    for (int i = 0; i < commonSearchSubModuleModel_array.size(); i++) {
                        addTabPage(commonSearchSubModuleModel_array.get(i).getFilterDisplayName());

                    }
                    for (int i=0; i<commonSearchSubModuleModel_array.size();i++){
                        // The match is a case-insensitive substring test. Every matching tab is
                        // selected in turn, so the last match wins.
                        if (commonSearchSubModuleModel_array.get(i).getFilterName().toLowerCase().contains(TAB_SELECT_SUBMODULENAME.toLowerCase()) )
                        {
                            if (tab_layout.getTabAt(i)!=null) {
                                tab_layout.getTabAt(i).select();
                            }
                        }
                    }

                    // The radio selection is applied before the first search request so that
                    // request includes it.
                    setDynamicProperty(radioSelectDataBinding, "", selectedRadioButton, "");
                    clearAdapter();
                    // Always requests page 1, using the department id stored in Constants rather
                    // than DEPARTMENT_ID.
                    getSearchResultAsPerCriteria("1", String.valueOf(Constants.COMMONSEARCH_DEPID));


                    // The horizontal sub-module strip is shown only when the bundle supplied a
                    // non-empty list; otherwise it is hidden.
                    if (commonSearchTABModuleModels_array != null && commonSearchTABModuleModels_array.size() > 0) {

                        commonSearchModuleAdapter = new CommonSearchModuleAdapter(commonSearchTABModuleModels_array, getContext(), this, dataValue);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                        linearLayoutManager.setStackFromEnd(false);
                        rv_subModule.setLayoutManager(linearLayoutManager);
                        rv_subModule.setAdapter(commonSearchModuleAdapter);

                        for (int i = 0; i < commonSearchTABModuleModels_array.size(); i++) {
                            System.out.println("ALL: " + commonSearchTABModuleModels_array.get(i).getDataKey() +"  :"+dataValue);

                            // Scrolls to every entry whose data key equals dataValue. With several
                            // matches, the last scroll request wins.
                            if (commonSearchTABModuleModels_array.get(i).getDataKey().equals(dataValue)) {
                                System.out.println("Its getting the Value: " + commonSearchTABModuleModels_array.get(i).getDataValue());
                                rv_subModule.smoothScrollToPosition(i);
                            }


                        }
                    } else {
                        rv_subModule.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {


                getSelectedRegionId = getArguments().getString("regionId");
                getSelectedfunctionId = getArguments().getString("function");
                getSelectedprojectId = getArguments().getString("projectId");
                getSelectedVeticalId = getArguments().getString("Vertical");

                getSelectedstartdateId = getArguments().getString("startdate");
                getSelectedEndDateId = getArguments().getString("enddate");
                getSelectedRraiseById = getArguments().getString("raisedBy");
                getSelectedActionById = getArguments().getString("actionBy");

                // Here a malformed id string is caught, and the later arrays keep their empty
                // values. The sub-module fetch below still runs because it is outside this block.
                try {
                    functionArray = new JSONArray();
                    regionArray = new JSONArray();
                    projectArray = new JSONArray();
                    verticalArray = new JSONArray();
                    if (getSelectedRegionId != null && !getSelectedRegionId.equals("")) {
                        regionArray = new JSONArray(getSelectedRegionId);
                    }
                    if (getSelectedprojectId != null && !getSelectedprojectId.equals("")) {
                        projectArray = new JSONArray(getSelectedprojectId);
                    }
                    if (getSelectedVeticalId != null && !getSelectedVeticalId.equals("")) {
                        verticalArray = new JSONArray(getSelectedVeticalId);
                    }
                    if (getSelectedfunctionId != null && !getSelectedfunctionId.equals("")) {
                        functionArray = new JSONArray(getSelectedfunctionId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Paging and tab flags are reset the same way as in the filtered path, but
                // getTablist is true here because the tab list is fetched.
                pageNumber = 1;
                loading = false;
                isTabChange = true;
                getTablist = true;
                spcl_universalFunctions.hideSpaceLoader(getContext());
                spcl_universalFunctions.showSpaceLoader(getContext());
                // Clears the department id and sub-module list so nothing from a previous load
                // remains before getDataOnSubTabModule is called.
                DEPARTMENT_ID = "";
                commonSearchSubModuleModel_array.clear();
                getDataOnSubTabModule(moduleName, SubModuleName);
            }
        } else {
            // Without arguments nothing is loaded; only a toast is shown.
            new GlobalToast().showToastMessage(getContext(), "This is a NULL DATA");
        }
    }

}

package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.CommonSearchModuleAdapter;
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
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Observer;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultModule extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, MeetingDetails_Interface, Observer {

    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<>();
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<>();
    private String DEPARTMENT_ID = "";
    private String BINDING_PROPERTY = "";
    private RecyclerView rv_subModule;
    private TabLayout tab_layout;
    private CommonSearchModuleAdapter commonSearchModuleAdapter;
    TextView tv_matchRecods;
    public String moduleName;
    private boolean isMainSearch = false;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    private String DMS_CUSTOM_KEYWORDS;
    private String DMS_MASTER_KEYWORDS;
    String SelectmultipleOption;
    public String SubModuleName, TAB_SELECT_SUBMODULENAME;
    String selectedRadioButton;
    private int pageNumber;
    private boolean loading;
    private boolean getTablist;
    String dataValue;
    private boolean isTabChange;
    private String dataFilterName;
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList;
    String getSelectedRegionId, getSelectedfunctionId, getSelectedprojectId, getSelectedVeticalId, getSelectedstartdateId, getSelectedEndDateId, getSelectedRraiseById, getSelectedActionById;
    JSONObject JSONOBJECT_LEFTSIDEBARMODEL;
    JSONArray regionArray, functionArray, projectArray, verticalArray;
    String radioSelectDataBinding;
    String checkboxSelectedDataBinding;
    boolean isHomePage;

    /**
     * Reads the fragment arguments and starts loading in one of two modes. With
     * "isSubModuleFilter" set, it rebuilds the filter state and the tabs from the passed lists and
     * searches page 1 at once. Otherwise it parses only the location and function filters and
     * requests the tab list for the module and sub-module. Without arguments it only shows a
     * toast.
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
                System.out.println("SubModuleName:::::::" + SubModuleName);
            }
            if (bundle.getString("TAB_SELECT_SUBMODULENAME") != null) {
                TAB_SELECT_SUBMODULENAME = bundle.getString("TAB_SELECT_SUBMODULENAME");
                System.out.println("SubModuleName:::::::" + TAB_SELECT_SUBMODULENAME);

            }
            // getBoolean returns false when the key is absent, so a bundle without "isHomePage"
            // counts as not the home page.
            isHomePage = bundle.getBoolean("isHomePage");


            if (bundle.containsKey("departmentId")) {
                DEPARTMENT_ID = String.valueOf(bundle.getString("departmentId"));
                // "departmentId" must hold integer text. A missing or non-numeric value makes
                // parseInt throw, because the key is only checked for presence. The parsed id is
                // stored in a static field that the page-1 search below reads.
                Constants.COMMONSEARCH_DEPID = Integer.parseInt(bundle.getString("departmentId"));
            }
            System.out.println("MODULENAME: " + moduleName);
            isMainSearch = bundle.getBoolean("isSubModuleFilter");

            if (isMainSearch) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                pageNumber = 1;
                loading = false;
                filterFieldToList_models_array = new ArrayList<>();
                getSelectedRegionId = getArguments().getString("regionId");
                getSelectedfunctionId = getArguments().getString("function");
                getSelectedprojectId = getArguments().getString("projectId");
                getSelectedVeticalId = getArguments().getString("Vertical");
                getSelectedstartdateId = getArguments().getString("startdate");
                getSelectedEndDateId = getArguments().getString("enddate");
                getSelectedRraiseById = getArguments().getString("raisedBy");
                getSelectedActionById = getArguments().getString("actionBy");

                // BINDING_PROPERTY is overwritten before each setDataKey call, so each binding
                // belongs with the key call right after it. Keep these pairs together and in this
                // order. After the last assignment the field holds the "BINDING_PROPERTY"
                // argument.
                dataFilterName = getArguments().getString("dataFilterName");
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
                // This turns a list's text form into plain comma-separated text, e.g. "[4, 7]"
                // becomes "4,7". Unlike the keys above, "meetingCheckbox_selected" must be
                // present, since toString() is called on the result.
                setDataKey(getArguments().getString("meetingCheckbox_selected").toString().replace("[", "").replace("]", "").replace(", ", ","));
                BINDING_PROPERTY = getArguments().getString("BINDING_PROPERTY");

                dataValue = getArguments().getString("dataValue");
                setDataKey(dataValue);
                selectedRadioButton = getArguments().getString("SingleData");
                SelectmultipleOption = getArguments().getString("MultipleData");
                radioSelectDataBinding = getArguments().getString("SingleSelection_DataBinding");
                checkboxSelectedDataBinding = getArguments().getString("multipleSelection_DataBinding");

                dataBindingAndValueArrayList = (ArrayList<DataBindingAndValue>) bundle.getSerializable("dataBindingAndValueArrayList");
                commonSearchTABModuleModels_array.clear();
                commonSearchTABModuleModels_array = (ArrayList<CommonSearchTabModel_SubTab>) bundle.getSerializable("commonSearchTABModuleModels_array");

                filterFieldToList_models_array = (ArrayList<FilterFieldToList_Model>) bundle.getSerializable("filterFieldToList_models_array");

                commonSearchSubModuleModel_array = (ArrayList<CommonSearchSubModuleModel>) getArguments().getSerializable("commonSearchSubModuleModel_array");
                List<String> selectedDataBinding = new ArrayList<>();
                // The bundle must carry "dataBindingAndValueArrayList", because the list is read
                // without a null check.
                for (int i = 0; i < dataBindingAndValueArrayList.size(); i++) {
                    selectedDataBinding.add(dataBindingAndValueArrayList.get(i).getDataBinding());
                    System.out.println(" DataBindingAndValue:  " + dataBindingAndValueArrayList.get(i).getDataBinding() + " VAlue :" + dataBindingAndValueArrayList.get(i).getValues() + " ControlType: " + dataBindingAndValueArrayList.get(i).getControlType());

                }
                ArrayList<String> headingValues = new ArrayList<>();
                // Collecting the bindings uses streams, which need API 24 here. On older devices
                // no multi-select values are applied from this list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Extract unique items
                    List<String> uniqueAfterStreams = selectedDataBinding.stream()
                            .distinct()
                            .collect(Collectors.toList());

                    for (int i = 0; i < uniqueAfterStreams.size(); i++) {
                        String headingValues1 = uniqueAfterStreams.get(i);
                        System.out.println("HEADING VALUES: " + headingValues1);

                        // Collects the multi-select checkbox values of this binding as a comma-separated list
                        String dataValuez = "";
                        for (int j = 0; j < dataBindingAndValueArrayList.size(); j++) {
                            System.out.println("DATAVALUEFORMUULTISELECT: " + dataBindingAndValueArrayList.get(j).getControlType() + " DATAVALUE+ " + dataBindingAndValueArrayList.get(j).getValues());
                            if (headingValues1.equals(dataBindingAndValueArrayList.get(j).getDataBinding())) {
                                // Only MULTI_SELECT_CHECKBOX entries add to the value. A binding
                                // with other control types gets an empty value.
                                if (dataBindingAndValueArrayList.get(j).getControlType().equals("MULTI_SELECT_CHECKBOX")) {


                                    // Both branches append the value followed by a comma, so the
                                    // text always ends with a comma until it is trimmed below.
                                    if (!dataValuez.isEmpty())
                                        dataValuez = dataValuez + dataBindingAndValueArrayList.get(j).getValues() + ",";
                                    else {
                                        dataValuez = dataBindingAndValueArrayList.get(j).getValues() + ",";
                                    }

                                }
                            }
                            // This runs once per list entry, with the value collected so far for
                            // this binding. The trailing comma is cut, then repeats are dropped,
                            // e.g. "3,5,3," becomes "3,5,3" and then "3,5".
                            setDynamicProperty("", headingValues1, "", removeDuplicatesInCommaSeparatedString(!dataValuez.isEmpty() ? dataValuez.substring(0, dataValuez.length() - 1) : dataValuez));
                        }
                    }
                }


                // If the left sidebar model is missing or not valid JSON, this is only logged and
                // the field keeps its previous value.
                try {

                    JSONOBJECT_LEFTSIDEBARMODEL = new JSONObject(getArguments().getString("JSONOBJECT_LEFTSIDEBARMODEL"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The four filters arrive as JSON array text. A null or empty string leaves an
                // empty array. A parse failure jumps to the catch, which skips the tab setup and
                // the search below as well.
                try {
                    functionArray = new JSONArray();
                    regionArray = new JSONArray();
                    projectArray = new JSONArray();
                    verticalArray = new JSONArray();
                    if (this.getSelectedRegionId != null && !this.getSelectedRegionId.equals("")) {
                        regionArray = new JSONArray(this.getSelectedRegionId);
                    }

                    if (this.getSelectedprojectId != null && !this.getSelectedprojectId.equals("")) {
                        projectArray = new JSONArray(this.getSelectedprojectId);
                    }
                    if (this.getSelectedVeticalId != null && !this.getSelectedVeticalId.equals("")) {
                        verticalArray = new JSONArray(this.getSelectedVeticalId);
                    }
                    if (this.getSelectedfunctionId != null && !this.getSelectedfunctionId.equals("")) {
                        functionArray = new JSONArray(this.getSelectedfunctionId);
                    }
                    // Tabs come from the passed sub-module list here. The other branch sets
                    // getTablist and requests them instead.
                    isTabChange = true;
                    getTablist = false;
                    for (int i = 0; i < commonSearchSubModuleModel_array.size(); i++) {
                        addTabPage(commonSearchSubModuleModel_array.get(i).getFilterDisplayName());
                    }

                    // This uses a case-insensitive substring match, so "work" matches "Work
                    // Permit" too. When several names match, each one is selected in turn and the
                    // last match stays selected. TAB_SELECT_SUBMODULENAME must be non-null here.
                    for (int i = 0; i < commonSearchSubModuleModel_array.size(); i++) {
                        if (commonSearchSubModuleModel_array.get(i).getFilterName().toLowerCase().contains(TAB_SELECT_SUBMODULENAME.toLowerCase())) {
                            if (tab_layout.getTabAt(i) != null) {
                                tab_layout.getTabAt(i).select();
                            }
                        }
                    }
                    // The single-select value is applied after the multi-select values, just
                    // before the first page is requested.
                    setDynamicProperty(radioSelectDataBinding, "", selectedRadioButton, "");
                    clearAdapter();
                    // The search always restarts at page "1", which matches the pageNumber reset
                    // above.
                    getSearchResultAsPerCriteria("1", String.valueOf(Constants.COMMONSEARCH_DEPID));
                    // The horizontal strip of sub-tabs shows only when the passed list has
                    // entries. A null or empty list hides it.
                    if (commonSearchTABModuleModels_array != null && commonSearchTABModuleModels_array.size() > 0) {
                        commonSearchModuleAdapter = new CommonSearchModuleAdapter(commonSearchTABModuleModels_array, getContext(), this, dataValue);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                        linearLayoutManager.setStackFromEnd(false);
                        rv_subModule.setLayoutManager(linearLayoutManager);
                        rv_subModule.setAdapter(commonSearchModuleAdapter);
                        for (int i = 0; i < commonSearchTABModuleModels_array.size(); i++) {

                            System.out.println("ALL: " + commonSearchTABModuleModels_array.get(i).getDataKey() + "  :" + dataValue);

                            // This scrolls to the entry whose data key equals dataValue. A null
                            // dataValue never matches, and every entry's data key must be
                            // non-null.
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
                // In this mode a parse failure only leaves the remaining arrays empty. Paging
                // still resets and the tab list is still requested.
                try {
                    functionArray = new JSONArray();
                    regionArray = new JSONArray();
                    projectArray = new JSONArray();
                    verticalArray = new JSONArray();
                    if (this.getSelectedRegionId != null && !this.getSelectedRegionId.equals("")) {
                        regionArray = new JSONArray(this.getSelectedRegionId);
                    }

                    if (this.getSelectedprojectId != null && !this.getSelectedprojectId.equals("")) {
                        projectArray = new JSONArray(this.getSelectedprojectId);
                    }
                    if (this.getSelectedVeticalId != null && !this.getSelectedVeticalId.equals("")) {
                        verticalArray = new JSONArray(this.getSelectedVeticalId);
                    }
                    if (this.getSelectedfunctionId != null && !this.getSelectedfunctionId.equals("")) {
                        functionArray = new JSONArray(this.getSelectedfunctionId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pageNumber = 1;
                loading = false;
                isTabChange = true;
                getTablist = true;
                spcl_universalFunctions.hideSpaceLoader(getContext());
                spcl_universalFunctions.showSpaceLoader(getContext());
                // The department id and the sub-module list are emptied before the tab request, so
                // nothing from an earlier search remains when the new tabs arrive.
                DEPARTMENT_ID = "";
                commonSearchSubModuleModel_array.clear();
                getDataOnSubTabModule(moduleName, SubModuleName);
            }
        } else {
            new GlobalToast().showToastMessage(getContext(), "This is a NULL DATA");
        }
    }

    /**
     * Drops repeated items and keeps the first occurrence in its original order, e.g. "a,b,a,c"
     * gives "a,b,c". Spaces are not trimmed, so "a, a" keeps both. Empty input returns an empty
     * string, and trailing empty items vanish because split drops them.
     */
    public static String removeDuplicatesInCommaSeparatedString(String input) {
        String[] split = input.split(",");
        return String.join(",", new LinkedHashSet<>(Arrays.asList(split)));
    }

}

package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.adapter.Tab_Module_Adapter;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Sub_Module_Response;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.SubModule_DiaplayNames;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.Tab_Module_List;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.DataBindingAndValue;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearch_SearchResultModuleI_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
import zenvario.spcl.mobileapp.new_home_page.Home.HomeInterface.Home_Page_Data;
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

public class Update_SubModule_Home_Page extends Fragment implements Sub_Module_Response, Observer,
        list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, OnViewedInspection, OnViewedWorkPermit, OnViewedChecklist,
        OnViewedIncidentReporting, onIssuefetchDeatils, GetAPICallBack, CommonSearchSubModule_onClicklistner, Filter_Data_OnModule_Change,
        CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, MeetingDetails_Interface {
    Tab_Module_Adapter tabModuleAdapter;

    private RecyclerView rv_subModule;

    private String moduleName;
    private String subModule_Name;
    private String status_Digest;
    private Bundle bundle;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    private TabLayout tab_layout;

    private ArrayList<Tab_Module_List> tabModuleLists;
    private ArrayList<SubModule_DiaplayNames> subModuleDiaplayNames;
    String SUBMODULE_NAME;
    private String assignment_option;

    private boolean tabSelected;
    private int pageNumber;
    private boolean loading;

    public String TAB_SELECT_SUBMODULENAME;
    private String dataFilterName;
    String radioSelectDataBinding;
    String selectedRadioButton;
    String checkboxSelectedDataBinding;
    String SelectmultipleOption;
    private String DMS_CUSTOM_KEYWORDS;
    private String DMS_MASTER_KEYWORDS;
    private String dataValue;
    String departmentId;
    JSONArray functionArray;
    JSONArray regionArray;
    JSONArray verticalArray;
    JSONArray projectArray;
    private boolean isMainSearch;
    private String BINDING_PROPERTY;
    String getSelectedRegionId;
    String getSelectedfunctionId;
    String getSelectedprojectId;
    String getSelectedstartdateId;
    String getSelectedEndDateId;
    String getSelectedRraiseById;
    String getSelectedActionById;
    String getSelectedVeticalId;
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList;


    /**
     * Reads the fragment arguments and takes one of two paths. When "isSubModuleFilter" is true,
     * it rebuilds the tabs, filters and first result page from the passed search state. Otherwise
     * it requests the sub-module list from the server. A null bundle does nothing.
     */
    private void getDataFrom_Bundle() {
        bundle = getArguments();

        if (bundle != null) {
            moduleName = bundle.getString("moduleName");
            subModule_Name = bundle.getString("subModuleName");

            // TAB_SELECT_SUBMODULENAME keeps its previous value when the argument is absent.
            if (bundle.getString("subModuleName") != null) {
                TAB_SELECT_SUBMODULENAME = bundle.getString("subModuleName");
            }

            assignment_option = bundle.getString("Assignment_Option");
            SUBMODULE_NAME = bundle.getString("SUBMODULENAME");
            status_Digest = bundle.getString("Status_Digest");

            // The host activity must be Updated_Common_Search_Activity or the cast fails.
            // CHECKLIST and WORKPERMIT get fixed header labels, and every other sub-module shows
            // moduleName.
            if (subModule_Name.equals("CHECKLIST")) {
                ((Updated_Common_Search_Activity) getActivity()).textView_Module_Header_Label("Checklist");

            } else if (subModule_Name.equals("WORKPERMIT")) {
                ((Updated_Common_Search_Activity) getActivity()).textView_Module_Header_Label("Work Permit");

            } else {
                ((Updated_Common_Search_Activity) getActivity()).textView_Module_Header_Label(moduleName);
            }
            isMainSearch = bundle.getBoolean("isSubModuleFilter");
            if (isMainSearch) {
                // A filtered search always restarts paging at page 1.
                pageNumber = 1;
                loading = false;
                getSelectedRegionId = getArguments().getString("regionId");
                getSelectedfunctionId = getArguments().getString("function");
                getSelectedprojectId = getArguments().getString("projectId");
                getSelectedVeticalId = getArguments().getString("Vertical");
                getSelectedstartdateId = getArguments().getString("startdate");
                getSelectedEndDateId = getArguments().getString("enddate");
                getSelectedRraiseById = getArguments().getString("raisedBy");
                getSelectedActionById = getArguments().getString("actionBy");
                dataFilterName = getArguments().getString("dataFilterName");
                departmentId = getArguments().getString("departmentId");
                BINDING_PROPERTY = getArguments().getString("FUNCTION_BINDING");
                // Keep each BINDING_PROPERTY assignment directly before its setDataKey call. The
                // field is overwritten by every pair, so after this block it holds only the last
                // value read, from "BINDING_PROPERTY".
                setDataKey(getArguments().getString("FUNCTION_BINDING_DataKey"));

                BINDING_PROPERTY = getArguments().getString("CHKWP_WORKPERMIT_TEMPLATE_DATABINDING");
                setDataKey(getArguments().getString("CHKWP_WORKPERMIT_TEMPLATE"));



                BINDING_PROPERTY = getArguments().getString("CHKWP_CHECKLIST_TEMPLATE_BINDING");
                setDataKey(getArguments().getString("CHKWP_CHECKLIST_TEMPLATE"));

                BINDING_PROPERTY = getArguments().getString("INCIDENT_LOCATION_DATABINDING");
                setDataKey(getArguments().getString("INCIDENT_LOCATION"));
                DMS_CUSTOM_KEYWORDS = getArguments().getString("DMSCustomKeywords");
                DMS_MASTER_KEYWORDS = getArguments().getString("DMSMasterKeywords");

                //DMS Level
                BINDING_PROPERTY = getArguments().getString("BindingProperty_DOCUMENT_LEVEL");
                setDataKey(getArguments().getString("DataKeyDMS_Doc_Level"));

                //DMS Status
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

                //Meeting
                BINDING_PROPERTY = getArguments().getString("BindingProperty_meeting");
                setDataKey(getArguments().getString("DataKeyMeeting"));

                //Meeting category
                BINDING_PROPERTY = getArguments().getString("BindingPropertyCategory_meeting");
                setDataKey(getArguments().getString("DataKeyMeetingCategory"));

                //Meeting Checkbox
                BINDING_PROPERTY = getArguments().getString("BindingPropertyCheckBox_meeting");
                // Strips list brackets and the space after commas, so "[a, b, c]" becomes "a,b,c".
                setDataKey(getArguments().getString("meetingCheckbox_selected").toString().replace("[", "").replace("]", "").replace(", ", ","));

                BINDING_PROPERTY = getArguments().getString("BINDING_PROPERTY");
                dataValue = getArguments().getString("dataValue");

                setDataKey(dataValue);
                selectedRadioButton = getArguments().getString("SingleData");
                SelectmultipleOption = getArguments().getString("MultipleData");
                radioSelectDataBinding = getArguments().getString("SingleSelection_DataBinding");
                checkboxSelectedDataBinding = getArguments().getString("multipleSelection_DataBinding");

                dataBindingAndValueArrayList = (ArrayList<DataBindingAndValue>) bundle.getSerializable("dataBindingAndValueArrayList");

                tabModuleLists.clear();
                tabModuleLists = (ArrayList<Tab_Module_List>) bundle.getSerializable("commonSearchTABModuleModels_array");
                subModuleDiaplayNames = (ArrayList<SubModule_DiaplayNames>) getArguments().getSerializable("commonSearchSubModuleModel_array");

                List<String> list = new ArrayList<String>();
                // Duplicates are kept here so they can be merged per binding further down.
                for (int i = 0; i < dataBindingAndValueArrayList.size(); i++) {
                    list.add(dataBindingAndValueArrayList.get(i).getDataBinding());
                    System.out.println(" DataBindingAndValue:  " + dataBindingAndValueArrayList.get(i).getDataBinding() + " VAlue :" + dataBindingAndValueArrayList.get(i).getValues() + " ControlType: " + dataBindingAndValueArrayList.get(i).getControlType());
                }


                List<String> props = new ArrayList();

                // Dynamic properties are only built on API 24 and above. On older devices this
                // whole block is skipped and no multi- or single-select values are applied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // distinct() on this ordered stream keeps the first occurrence of each
                    // binding, so bindings are handled in the order they first appear.
                    props = (List<String>) list.stream().distinct().collect(Collectors.toList());
                    for (String value : props) {
                        System.out.println("HEADING VALUES: " + value);
                        // Joins every multi-select value for this binding with commas. For
                        // example, entries "4", "7" and "4" give "4,7,4" before duplicates are
                        // removed.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (DataBindingAndValue dataBindingAndValue : dataBindingAndValueArrayList) {
                            if (value.equals(dataBindingAndValue.getDataBinding())) {
                                if ("MULTI_SELECT_CHECKBOX".equals(dataBindingAndValue.getControlType())) {
                                    if (stringBuilder.length() > 0) {
                                        stringBuilder.append(",");
                                    }
                                    stringBuilder.append(dataBindingAndValue.getValues());
                                }
                            }
                        }
                        String resultString = removeDuplicatesInCommaSeparatedString(stringBuilder.toString());
                        // This runs for every binding, even when no multi-select entry matched, in
                        // which case the value is an empty string.
                        setDynamicProperty("", value, "", resultString);


                        // only the first single-select entry for this binding is used
                        boolean found = false;
                        String singleSelectedValue = "";
                        for (DataBindingAndValue dataBindingAndValue : dataBindingAndValueArrayList) {
                            if (value.equals(dataBindingAndValue.getDataBinding())) {
                                if ("SINGLE_SELECT_CHECKBOX".equals(dataBindingAndValue.getControlType())) {
                                    singleSelectedValue = dataBindingAndValue.getValues();
                                    found = true;

                                    if (singleSelectedValue.equals("34098")) {
                                        singleSelectedValue = "Assigned_To_Me";
                                    }

                                    if (singleSelectedValue.equals("34099")) {
                                        singleSelectedValue = "Raised_By_Me";
                                    }

                                    if (singleSelectedValue.equals("34100")) {
                                        singleSelectedValue = "My_Team";
                                    }
                                    break;
                                }
                            }
                        }
                        // The single-select value is only set when an entry was found, so bindings
                        // without one are not overwritten with an empty value.
                        if (found) {
                            setDynamicProperty("", value, "", removeDuplicatesInCommaSeparatedString(singleSelectedValue));
                        }
                    }
                }


                // The id arguments are expected as JSON array text. Null or empty leaves an empty
                // array. Malformed text throws, which skips the tab setup, the search and the
                // strip setup below.
                try {
                    functionArray = new JSONArray();
                    regionArray = new JSONArray();
                    projectArray = new JSONArray();
                    verticalArray = new JSONArray();

                    if (getSelectedRegionId != null) {
                        if (!getSelectedRegionId.equals("")) {
                            regionArray = new JSONArray(getSelectedRegionId);
                        }
                    }
                    if (getSelectedprojectId != null) {
                        if (!getSelectedprojectId.equals("")) {
                            projectArray = new JSONArray(getSelectedprojectId);
                        }
                    }
                    if (getSelectedVeticalId != null) {
                        if (!getSelectedVeticalId.equals("")) {
                            verticalArray = new JSONArray(getSelectedVeticalId);
                        }
                    }
                    if (getSelectedfunctionId != null) {
                        if (!getSelectedfunctionId.equals("")) {
                            functionArray = new JSONArray(getSelectedfunctionId);
                        }
                    }

                tabSelected = true;
                // Tabs are added in the order of subModuleDiaplayNames, so tab index j matches
                // list index j in the selection loop.
                for (int i = 0; i < subModuleDiaplayNames.size(); i++) {
                    addTabPage(subModuleDiaplayNames.get(i).getFilterDisplayName());
                }
                // Matching is a case-insensitive substring test on the filter name. If several
                // names match, each is selected in turn and the last one stays selected.
                for (int j = 0; j < subModuleDiaplayNames.size(); j++) {
                    if (subModuleDiaplayNames.get(j).getFilterName().toLowerCase().contains(TAB_SELECT_SUBMODULENAME.toLowerCase())) {
                        if (tab_layout.getTabAt(j) != null) {
                            tab_layout.getTabAt(j).select();
                        }
                    }
                }
                    setDynamicProperty(radioSelectDataBinding,"",selectedRadioButton,"");
                    // The adapter is cleared and the loader shown before page "1" is requested, so
                    // old results do not stay visible during the new search.
                    clearAdapter();
                spcl_universalFunctions.showSpaceLoader(getContext());
                    getSearchResult_AsPer_Criteria("1");


                    // When no module list was passed, the horizontal strip is hidden instead of
                    // being shown empty.
                    if (tabModuleLists != null && (tabModuleLists.size() > 0)) {
                        tabModuleAdapter = new Tab_Module_Adapter(tabModuleLists, getContext(), this,dataValue);
                        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                        manager.setStackFromEnd(false);
                        rv_subModule.setLayoutManager(manager);
                        rv_subModule.setAdapter(tabModuleAdapter);
                        // Scrolls to every entry whose data key equals dataValue, so with several
                        // matches the strip ends on the last one.
                        for (int i = 0; i < tabModuleLists.size(); i++) {
                            System.out.println("ALL: " + tabModuleLists.get(i).getDataKey() + "  :" + dataValue);
                            if (tabModuleLists.get(i).getDataKey().equals(dataValue)) {
                                System.out.println("Its getting the Value: " + tabModuleLists.get(i).getDataValue());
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
                getSubModule_Data();
            }

        }
    }

    /**
     * Builds the sub-module request for the landing-page navigation and passes this fragment as
     * the callback. A failed put is only logged, and the request still goes out with the fields
     * added so far.
     */
    private void getSubModule_Data() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ApplicationName", Constants.SPACE);
            jsonObject.put("ModuleName", moduleName);
            jsonObject.put("SubModuleName", subModule_Name);
            jsonObject.put("isNavigationFromLandingPage", true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When offline, only a toast is shown. No loader is started and no request is made.
        if (Connectivity.isConnected(getContext())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            Home_Page_Data home_page_data = new Home_Page_Data();
            home_page_data.getSubModule_TabModule(getContext(), jsonObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Creates a new adapter and layout manager on every call, replacing whatever the strip showed
     * before.
     */
    private void setAdapter(String data) {
        tabModuleAdapter = new Tab_Module_Adapter(tabModuleLists, getContext(), this,data);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_subModule.setLayoutManager(manager);
        rv_subModule.setAdapter(tabModuleAdapter);
    }
}

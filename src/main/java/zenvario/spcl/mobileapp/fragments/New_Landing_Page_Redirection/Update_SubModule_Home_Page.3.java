package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Sub_Module_Response;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.SubModule_DiaplayNames;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.Tab_Module_List;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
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
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This fragment shows a module's sub-modules as tabs. It opens the filter dialog and passes the
 * current filter state to it. It also reloads a search page when a tab is picked by the user.
 */
public class Update_SubModule_Home_Page extends Fragment implements
        Sub_Module_Response, Observer, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, OnViewedInspection, OnViewedWorkPermit, OnViewedChecklist, OnViewedIncidentReporting, onIssuefetchDeatils, GetAPICallBack, CommonSearchSubModule_onClicklistner, Filter_Data_OnModule_Change, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, MeetingDetails_Interface {

    private RelativeLayout rel_filter;
    private String moduleName;
    public String TAB_SELECT_SUBMODULENAME;
    private Bundle bundle;
    private boolean tabSelected;

    private String status_Digest;
    private String assignment_option;
    private String DATA_FILTER_CONSTANT;

    ArrayList<Issue_Search_Model_Project> regionList;
    ArrayList<Issue_Search_Model_Project> projectList;
    ArrayList<Issue_Search_Model_Project> verticalList;

    ArrayList<Issue_Search_Model_Project> functionList;

    private ArrayList<Tab_Module_List> tabModuleLists;
    private ArrayList<SubModule_DiaplayNames> subModuleDiaplayNames;
    private String BINDING_PROPERTY;

    private String dataFilterName;

    String getSelectedRegionId;
    String getSelectedfunctionId;
    String getSelectedVeticalId;
    String getSelectedActionById;

    String getSelectedRraiseById;

    String getSelectedprojectId;

    String getSelectedstartdateId;

    String getSelectedEndDateId;

    String SUBMODULE_NAME;

    private ArrayList<Tab_Module_List> statusDigest_List;

    private String dataValue;

    private TabLayout tab_layout;
    private String json_DynamicFilterData;
    private String subModule_Name;

    /**
     * This wires up tab selection and the filter button. It needs tab_layout and rel_filter to be
     * set first.
     */
    private void listener() {
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The body runs only while tabSelected is false, and getSubModule_Data sets it to
                // true on a successful response. After that, tab selections (including the ones
                // posted below and any caused by addTabPage) do not navigate.
                if (!tabSelected) {
                    for (int i = 0; i < subModuleDiaplayNames.size(); i++) {
                        // Tabs are matched to filters by display name, ignoring case. If several
                        // match, the last one wins. If none match, SUBMODULE_NAME and
                        // subModule_Name keep their earlier values, and the new page is still
                        // opened.
                        if (subModuleDiaplayNames.get(i).
                                getFilterDisplayName().
                                equalsIgnoreCase(tab.getText().toString())) {
                            tabModuleLists.clear();
                            subModule_Name = subModuleDiaplayNames.get(i).getFilterDisplayName();
                            SUBMODULE_NAME = subModuleDiaplayNames.get(i).getFilterName();
                        }
                    }
                    New_SearchModule_Fragment mfragment = new New_SearchModule_Fragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ModuleName", moduleName);
                    // Both keys get the filter name, not the display name, so the new page starts
                    // with that sub-module's tab chosen.
                    bundle.putString("SUBMODULENAME", SUBMODULE_NAME);
                    bundle.putString("TAB_SELECT_SUBMODULENAME", SUBMODULE_NAME);
                    mfragment.setArguments(bundle);
                    FragmentManager fragmentManager2 = getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager2.beginTransaction();
                    // The removal, the back-stack pop and the add below are separate transactions,
                    // run in the order they are queued. This page is replaced by a search page
                    // that opens on the chosen sub-module.
                    fragmentTransaction.remove(Update_SubModule_Home_Page.this);
                    fragmentTransaction.commit();
                    fragmentManager2.popBackStack();
                    getParentFragmentManager().beginTransaction().
                            add(R.id.main_landing_page, mfragment).addToBackStack("").commit();


                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every filter value chosen so far is passed through, so the dialog opens with the
                // current selection.
                Bundle args = new Bundle();
                args.putSerializable("regionDetails", regionList);
                args.putSerializable("projectList", projectList);
                args.putSerializable("verticalList", verticalList);
                args.putSerializable("functionlist", functionList);
                args.putString("BINDING_PROPERTY", BINDING_PROPERTY);
                args.putString("dataValue", dataValue);
                args.putString("TAB_SELECT_SUBMODULENAME", subModule_Name);
                args.putString("MODULENAME", moduleName);
                args.putString("SUBMODULENAME", subModule_Name);
                // The department id is sent as a string, not a number.
                args.putString("departmentId", String.valueOf(Constants.COMMONSEARCH_DEPID));
                args.putString("regionId", getSelectedRegionId);
                args.putString("function", getSelectedfunctionId);
                args.putString("projectId", getSelectedprojectId);
                args.putString("Vertical", getSelectedVeticalId);
                args.putString("startdate", getSelectedstartdateId);
                args.putString("enddate", getSelectedEndDateId);
                args.putString("actionBy", getSelectedActionById);
                args.putString("raisedBy", getSelectedRraiseById);
                args.putString("ass_option", assignment_option);
                args.putString("status_digest", status_Digest);
                args.putSerializable("statusDigestList", statusDigest_List);
                args.putSerializable("commonSearchSubModuleModel_array", subModuleDiaplayNames);
                args.putSerializable("commonSearchTABModuleModels_array", tabModuleLists);
                args.putString("json_DynamicFilterData", json_DynamicFilterData);
                // A non-empty constant taken from the first data source takes priority over
                // dataFilterName.
                if (DATA_FILTER_CONSTANT != null && !DATA_FILTER_CONSTANT.isEmpty()) {
                    args.putString("dataFilterName", DATA_FILTER_CONSTANT);
                } else {
                    args.putString("dataFilterName", dataFilterName);
                }
                String title_Text = getResources().getString(R.string.sd_search_observations_title_label);
                args.putString("screenName", title_Text);
                Landing_Page_SubModuleFilter fragmentFilter = new Landing_Page_SubModuleFilter();
                fragmentFilter.setArguments(args);
                FragmentManager fragmentManager = getParentFragmentManager();
                fragmentManager.beginTransaction();

                fragmentManager.beginTransaction();
                fragmentFilter.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                // The dialog is shown under the tag "SearchResult".
                fragmentFilter.show(getFragmentManager(), "SearchResult");

            }
        });
    }

    /**
     * This builds the tabs, data sources and filter lists from the sub-module response. It then
     * selects the tab named by TAB_SELECT_SUBMODULENAME and requests the dynamic filter data.
     */
    @Override
    public void getSubModule_Data(JSONObject jsonObject) {
        // Any missing key or wrong type in the response becomes an unchecked exception. A response
        // whose IsSuccessful is false is ignored.
        try {
            if (jsonObject.getBoolean("IsSuccessful")) {
                tabSelected = true;
                JSONObject data = jsonObject.getJSONObject("Data");
                System.out.print("Response" + jsonObject.getJSONObject("Data"));

                JSONObject commonSearchSubModuleModel = data.getJSONObject("CommonSearchSubModuleModel");
                JSONArray filterFieldDtoList = commonSearchSubModuleModel.getJSONArray("FilterFieldDtoList");

                JSONObject commonSearchTabModel_array = data.getJSONObject("CommonSearchTabModel");
                JSONObject tabControls = commonSearchTabModel_array.getJSONObject("TabControls");

                JSONArray tabs_dataSources = tabControls.getJSONArray("DataSourceDtoList");
                // BindingProperty is later passed to the filter dialog as BINDING_PROPERTY.
                BINDING_PROPERTY = tabControls.getString("BindingProperty");


                /* clear the TabModulesList*/
                tabModuleLists.clear();

                for (int i = 0; i < filterFieldDtoList.length(); i++) {
                    SubModule_DiaplayNames mSubModule_DiaplayNames = new SubModule_DiaplayNames();
                    mSubModule_DiaplayNames.setFilterName(filterFieldDtoList.getJSONObject(i).getString("FilterName"));
                    mSubModule_DiaplayNames.setFilterId(filterFieldDtoList.getJSONObject(i).getInt("FilterId"));
                    mSubModule_DiaplayNames.setFilterDisplayName(filterFieldDtoList.getJSONObject(i).getString("FilterDisplayName"));
                    mSubModule_DiaplayNames.setSelected(filterFieldDtoList.getJSONObject(i).getBoolean("IsSelected"));
                    mSubModule_DiaplayNames.setActive(filterFieldDtoList.getJSONObject(i).getBoolean("IsActive"));
                    mSubModule_DiaplayNames.setDisplay(filterFieldDtoList.getJSONObject(i).getBoolean("IsDisplay"));
                    subModuleDiaplayNames.add(mSubModule_DiaplayNames);
                    // Each sub-module gets one tab, in the same order as subModuleDiaplayNames.
                    // The index-based selection below relies on this.
                    addTabPage(mSubModule_DiaplayNames.getFilterDisplayName());
                }
                for (int i = 0; i < tabs_dataSources.length(); i++) {
                    Tab_Module_List mTab_Module_List = new Tab_Module_List();
                    mTab_Module_List.setFilterDataId(tabs_dataSources.getJSONObject(i).getInt("FilterDataId"));
                    mTab_Module_List.setDataSource(tabs_dataSources.getJSONObject(i).getString("DataSource"));
                    mTab_Module_List.setDataKey(tabs_dataSources.getJSONObject(i).getString("DataKey"));
                    mTab_Module_List.setDataValue(tabs_dataSources.getJSONObject(i).getString("DataValue"));
                    mTab_Module_List.setDataConstant(tabs_dataSources.getJSONObject(i).getString("DataConstant"));
                    mTab_Module_List.setDataFilterConstant(tabs_dataSources.getJSONObject(i).getString("DataFilterConstant"));
                    mTab_Module_List.setSequenceOrder(tabs_dataSources.getJSONObject(i).getInt("SequenceOrder"));
                    mTab_Module_List.setChecked(tabs_dataSources.getJSONObject(i).getBoolean("IsChecked"));
                    mTab_Module_List.setMobileFilterGroupName(tabs_dataSources.getJSONObject(i).getString("MobileFilterGroupName"));
                    mTab_Module_List.setNavigationFromLandingPages(tabs_dataSources.getJSONObject(i).getBoolean("isNavigationFromLandingPagess"));
                    // On every pass these two are reset from element 0, not element i, so they
                    // always end up holding the first data source's DataKey and
                    // DataFilterConstant. With an empty DataSourceDtoList they keep their previous
                    // values.
                    dataValue = tabs_dataSources.getJSONObject(0).getString("DataKey");
                    DATA_FILTER_CONSTANT = tabs_dataSources.getJSONObject(0).getString("DataFilterConstant");
                    tabModuleLists.add(mTab_Module_List);
                }
                JSONObject list_View = data.getJSONObject("CommonSearchFilterModel");
                JSONArray verticalArray = list_View.getJSONArray("VerticalList");
                System.out.println("VerticalList: " + verticalArray);
                // An empty VerticalList makes this call throw, so the response must carry at least
                // one vertical. It is then read again below.
                verticalArray.getJSONObject(0);
                JSONArray regionArrayObject = list_View.getJSONArray("RegionList");
                for (int i = 0; i < regionArrayObject.length(); i++) {
                    Issue_Search_Model_Project mDetails_ActionUpdate = new Issue_Search_Model_Project();
                    mDetails_ActionUpdate.setKey(regionArrayObject.getJSONObject(i).getString("Key"));
                    mDetails_ActionUpdate.setValue(regionArrayObject.getJSONObject(i).getString("Value"));
                    regionList.add(mDetails_ActionUpdate);
                }
                JSONArray projectArrayObject = list_View.getJSONArray("ProjectList");
                for (int i = 0; i < projectArrayObject.length(); i++) {
                    Issue_Search_Model_Project mDetails_ActionUpdate = new Issue_Search_Model_Project();
                    mDetails_ActionUpdate.setKey(projectArrayObject.getJSONObject(i).getString("Key"));
                    mDetails_ActionUpdate.setValue(projectArrayObject.getJSONObject(i).getString("Value"));
                    projectList.add(mDetails_ActionUpdate);
                }
                JSONArray verticalArrayObject = list_View.getJSONArray("VerticalList");
                for (int i = 0; i < verticalArrayObject.length(); i++) {
                    Issue_Search_Model_Project mDetails_ActionUpdate = new Issue_Search_Model_Project();
                    mDetails_ActionUpdate.setKey(verticalArrayObject.getJSONObject(i).getString("Key"));
                    mDetails_ActionUpdate.setValue(verticalArrayObject.getJSONObject(i).getString("Value"));
                    verticalList.add(mDetails_ActionUpdate);
                }
                JSONArray functionArrayObject = list_View.getJSONArray("FunctionList");
                for (int i = 0; i < functionArrayObject.length(); i++) {
                    Issue_Search_Model_Project mDetails_ActionUpdate = new Issue_Search_Model_Project();
                    mDetails_ActionUpdate.setKey(functionArrayObject.getJSONObject(i).getString("Key"));
                    mDetails_ActionUpdate.setValue(functionArrayObject.getJSONObject(i).getString("Value"));
                    functionList.add(mDetails_ActionUpdate);
                }

                setAdapter(dataValue);
                setDataKey(dataValue);
                for (int i = 0; i < subModuleDiaplayNames.size(); i++) {
                    // This is a substring match. For example, a wanted name of "obs" matches a
                    // filter named "Observation".
                    if (subModuleDiaplayNames.get(i).getFilterName().toLowerCase().contains(TAB_SELECT_SUBMODULENAME.toLowerCase())) {
                        int pos = i;
                        // The selection is posted so it runs after the tabs added above are in
                        // place. If several filter names contain the wanted name, each match is
                        // posted in order, and the last one stays selected.
                        new Handler().post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        // This guards positions with no tab, so a filter index
                                        // beyond the tab count is skipped.
                                        if (tab_layout.getTabAt(pos) != null) {
                                            tab_layout.getTabAt(pos).select();
                                            tab_layout.setScrollPosition(pos, 0f, true);
                                        }
                                    }
                                }
                        );
                    }
                }
                get_Dynamic_Filter_Data();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * This sends the current module, sub-module, filter constant, assignment option, status digest
     * and user id to fetch the filter data for the sub-module.
     */
    private void get_Dynamic_Filter_Data() {
        // A one-element array is used to hold the request body.
        final JSONObject[] mainObject = {new JSONObject()};
        try {
            // With org.json, putting a null value removes the key. A field that is still null,
            // such as subModule_Name before any tab selection, is therefore left out of the
            // request.
            mainObject[0].put("ModuleName", moduleName);
            mainObject[0].put("SubModuleName", subModule_Name);
            mainObject[0].put("DataFilterConstant", DATA_FILTER_CONSTANT);
            mainObject[0].put("AssignmentOption", assignment_option);
            mainObject[0].put("StatusDigestOption", status_Digest);
            // USER_ID must be a decimal integer string, or parseInt throws NumberFormatException.
            mainObject[0].put("UserId", Integer.parseInt(Constants.USER_ID));

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Home_Page_Data safety_Home_Page_dataFetching = new Home_Page_Data();
        // The filtered result comes back through this fragment as the callback.
        safety_Home_Page_dataFetching.get_filterData_SubModule_Change(getContext(), mainObject[0], this);

    }

}

package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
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
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Search results screen for the common search; it handles the tab, filter and result callbacks for
 * every module.
 */
public class SearchResultModule extends Fragment implements View.OnClickListener,
        CommonSearchSubModule_onClicklistner,
        CommonSearch_SearchResultModuleI_Interface,
        CommonSearchResultClick,
        OnViewedInspection,
        list_Serach_Issue,
        Closure_Remark_Interface,
        OnViewedQualityObservation,
        onIssuefetchDeatils,
        OnViewedChecklist,
        OnViewedWorkPermit,
        GetAPICallBack,
        OnViewedIncidentReporting,
        OnUpdatedInspection,
        Commonsearch_LeftSideFilterData,
        MeetingDetails_Interface,
        Observer {

    private boolean isMainSearch = false;


    TextView tv_matchRecods;
    private TabLayout tab_layout;
    private RecyclerView rv_searchlist;
    private ImageView imageViewFilter;
    private TextView textview_titleFilter;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<>();
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<>();
    //DMS
    private String DMS_ACCESS = "";
    private String MEETING_CATEGORY = "";
    private String MEETING_STATUS = "";
    private String BINDING_PROPERTY = "";

    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    private String dataFilterName;

    @Override
    public void subModuleClickListner(int position, String tabName, String tabType, String dataFilterName) {
        System.out.println("SUBMODULE NAME:::" + SubModuleName + " dataFilterConcent::" + dataFilterName);
        this.dataFilterName = dataFilterName;
        subtypeClcik = true;
        clearAdapter();
        // Paging restarts at 1 to match the page requested below, and loading is cleared so the
        // new tab's results are not treated as a follow-up page.
        pageNumber=1;
        loading= false;

        // keep the meeting category and status across the parameter reset
        if(dataFilterName.trim().equals("AUDIT") || dataFilterName.trim().equals("TRAINING") || dataFilterName.trim().equals("MEETING")) {
            String MEETING_CATEGORY_MAIN = MEETING_CATEGORY;
            String MEETING_STATUS_MAIN = MEETING_STATUS;
            // The two values are copied before the reset and written back after it. Swapping this
            // order would restore the values the reset had already replaced.
            resetJsonParm();
            MEETING_CATEGORY = MEETING_CATEGORY_MAIN;
            MEETING_STATUS = MEETING_STATUS_MAIN;

        }
        BINDING_PROPERTY = BINDING_PROPERTY;
        this.dataValue = tabType;
        setDataKey(tabType);

        // The loader stays up until searchResultWithDepartment_Types or onError hides it.
        spcl_universalFunctions.showSpaceLoader(getContext());
        getSearchResultAsPerCriteria("1", String.valueOf(Constants.COMMONSEARCH_DEPID));
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a malformed code, for example one
     * missing its leading '#'. Unselected tabs stay black and the selected tab takes the theme
     * color.
     */
    public void applyTheme(String color_code) {
        tv_matchRecods.setTextColor(Color.parseColor(color_code));
        imageViewFilter.setColorFilter(Color.parseColor(color_code));
        textview_titleFilter.setTextColor(Color.parseColor(color_code));
        tab_layout.setSelectedTabIndicatorColor(Color.parseColor(color_code));
        tab_layout.setTabTextColors(getContext().getResources().getColor(R.color.black), Color.parseColor(color_code));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_filter: {
                //Filter Click  (Search calling , Using Dilaog Fragment)
                if (!Constants.IS_DYNAMICFILTER_CLICK) {
                    // The global flag is raised before the dialog is built. While it stays true,
                    // further taps on the filter do nothing, so at most one filter dialog is
                    // opened from here.
                    Constants.IS_DYNAMICFILTER_CLICK = true;

                    Log.d("subModuleFilterClick", String.valueOf(subModuleFilterClick));

                    // The bundle hands the dialog the current selections, option lists and sub
                    // module data, so it opens with the state this screen holds.
                    Bundle bundle_params = new Bundle();
                    bundle_params.putSerializable("regionDetails", regionList);
                    bundle_params.putSerializable("projectList", projectList);
                    bundle_params.putSerializable("verticalList", verticalList);
                    bundle_params.putSerializable("functionlist", functionList);
                    bundle_params.putString("BINDING_PROPERTY", BINDING_PROPERTY);
                    bundle_params.putString("dataValue", dataValue);
                    bundle_params.putString("TAB_SELECT_SUBMODULENAME", TAB_SELECT_SUBMODULENAME);
                    bundle_params.putString("MODULENAME", moduleName);
                    bundle_params.putString("SUBMODULENAME", SubModuleName);
                    bundle_params.putString("departmentId", String.valueOf(Constants.COMMONSEARCH_DEPID));
                    bundle_params.putString("regionId", getSelectedRegionId);
                    bundle_params.putString("function", getSelectedfunctionId);
                    bundle_params.putString("projectId", getSelectedprojectId);
                    bundle_params.putString("Vertical", getSelectedVeticalId);
                    bundle_params.putString("startdate", getSelectedstartdateId);
                    bundle_params.putString("enddate", getSelectedEndDateId);
                    bundle_params.putString("actionBy", getSelectedActionById);
                    bundle_params.putString("raisedBy", getSelectedRraiseById);
                    bundle_params.putSerializable("commonSearchSubModuleModel_array", commonSearchSubModuleModel_array);
                    bundle_params.putSerializable("commonSearchTABModuleModels_array", commonSearchTABModuleModels_array);
                    bundle_params.putSerializable("filterFieldToList_models_array", filterFieldToList_models_array);
                    // JSONOBJECT_LEFTSIDEBARMODEL must be assigned before the filter is tapped,
                    // because toString on a null field throws here.
                    bundle_params.putString("JSONOBJECT_LEFTSIDEBARMODEL", JSONOBJECT_LEFTSIDEBARMODEL.toString());

                    bundle_params.putString("dataFilterName", dataFilterName);
                    bundle_params.putString("screenName", getResources().getString(R.string.sd_search_observations_title_label));
                    CommonSearch_SubModuleSearchFilter conf = new CommonSearch_SubModuleSearchFilter();
                    conf.setArguments(bundle_params);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    conf.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    conf.show(getFragmentManager(), "SearchResult");
                }
            }
        }
    }

    JSONObject JSONOBJECT_LEFTSIDEBARMODEL;
    ArrayList<Issue_Search_Model_Project> functionList =new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> verticalList =new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> projectList =new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> regionList =new ArrayList<>();

    /* Module wise Multiple level of Search for All */
    @Override
    public void searchResultModule_onSuccess(boolean isSuccess, JSONObject response) {
        try {
            JSONObject JSONOBJECT_CommonSearchTABModuleModels = response.getJSONObject("Data");



            JSONArray JSONARRAY_CommonSearchSubModuleModel = JSONOBJECT_CommonSearchTABModuleModels.getJSONObject("CommonSearchSubModuleModel").getJSONArray("FilterFieldDtoList");
            // The result is discarded, but the call still requires
            // Data.CommonSearchTabModel.TabControls.DataSourceDtoList to exist. If any level is
            // missing, a JSONException ends the whole parse before the sub module list is cleared.
            JSONOBJECT_CommonSearchTABModuleModels.getJSONObject("CommonSearchTabModel").getJSONObject("TabControls").getJSONArray("DataSourceDtoList");
            commonSearchSubModuleModel_array.clear();

            for (int i = 0; i < JSONARRAY_CommonSearchSubModuleModel.length(); i++) {
                CommonSearchSubModuleModel commonSearchSubModuleModel = new CommonSearchSubModuleModel();
                // FilterId arrives as a string. A non-numeric value throws NumberFormatException,
                // which the catch swallows, leaving the sub module list partly filled.
                commonSearchSubModuleModel.setFilterId(Integer.parseInt(JSONARRAY_CommonSearchSubModuleModel.getJSONObject(i).getString("FilterId")));
                commonSearchSubModuleModel.setModuleName(JSONARRAY_CommonSearchSubModuleModel.getJSONObject(i).getString("ModuleName"));
                commonSearchSubModuleModel.setFilterName(JSONARRAY_CommonSearchSubModuleModel.getJSONObject(i).getString("FilterName"));
                commonSearchSubModuleModel.setFilterDisplayName(JSONARRAY_CommonSearchSubModuleModel.getJSONObject(i).getString("FilterDisplayName"));
                // Boolean.parseBoolean gives true only for "true" in any case. Anything else,
                // including "1" or "yes", reads as false.
                commonSearchSubModuleModel.setSelected(Boolean.parseBoolean(JSONARRAY_CommonSearchSubModuleModel.getJSONObject(i).getString("IsSelected")));
                commonSearchSubModuleModel.setActive(Boolean.parseBoolean(JSONARRAY_CommonSearchSubModuleModel.getJSONObject(i).getString("IsActive")));
                commonSearchSubModuleModel.setDisplay(Boolean.parseBoolean(JSONARRAY_CommonSearchSubModuleModel.getJSONObject(i).getString("IsDisplay")));
                commonSearchSubModuleModel_array.add(commonSearchSubModuleModel);


                addTabPage(commonSearchSubModuleModel.getFilterDisplayName());
            }

            System.out.println("VerticalList: "+BINDING_PROPERTY);


            JSONObject jsonObjectCommonSearchFilterModel = JSONOBJECT_CommonSearchTABModuleModels.getJSONObject("CommonSearchFilterModel");
            JSONArray JSONArrayVerticalList = jsonObjectCommonSearchFilterModel.getJSONArray("VerticalList");

            System.out.println("VerticalList: "+JSONArrayVerticalList);
            // This call only checks that VerticalList has at least one entry. An empty array
            // throws here, and the catch below then skips the region, project, vertical and
            // function lists, the tab selection and the first results request.
            JSONArrayVerticalList.getJSONObject(0);

            JSONArray JSONARRAY_regionModel = jsonObjectCommonSearchFilterModel.getJSONArray("RegionList");
            for (int i = 0; i < JSONARRAY_regionModel.length(); i++) {

                Issue_Search_Model_Project project = new Issue_Search_Model_Project();
                project.setKey(JSONARRAY_regionModel.getJSONObject(i).getString("Key"));
                project.setValue(JSONARRAY_regionModel.getJSONObject(i).getString("Value"));
                // Unlike commonSearchSubModuleModel_array, the region, project, vertical and
                // function lists are never cleared in this method. Each successful call appends
                // its entries after any already held.
                regionList.add(project);
            }

            JSONArray JSONARRAY_projectModel = jsonObjectCommonSearchFilterModel.getJSONArray("ProjectList");
            for (int i = 0; i < JSONARRAY_projectModel.length(); i++) {

                Issue_Search_Model_Project project = new Issue_Search_Model_Project();
                project.setKey(JSONARRAY_projectModel.getJSONObject(i).getString("Key"));
                project.setValue(JSONARRAY_projectModel.getJSONObject(i).getString("Value"));
                projectList.add(project);
            }

            JSONArray JSONARRAY_verticalModel = jsonObjectCommonSearchFilterModel.getJSONArray("VerticalList");
            for (int i = 0; i < JSONARRAY_verticalModel.length(); i++) {

                Issue_Search_Model_Project project = new Issue_Search_Model_Project();
                project.setKey(JSONARRAY_verticalModel.getJSONObject(i).getString("Key"));
                project.setValue(JSONARRAY_verticalModel.getJSONObject(i).getString("Value"));
                verticalList.add(project);
            }

            JSONArray JSONARRAY_functionModel = jsonObjectCommonSearchFilterModel.getJSONArray("FunctionList");
            for (int i = 0; i < JSONARRAY_functionModel.length(); i++) {

                Issue_Search_Model_Project project = new Issue_Search_Model_Project();
                project.setKey(JSONARRAY_functionModel.getJSONObject(i).getString("Key"));
                project.setValue(JSONARRAY_functionModel.getJSONObject(i).getString("Value"));
                functionList.add(project);
            }

            // select the tab of the requested sub module
            for (int i = 0; i < commonSearchSubModuleModel_array.size(); i++) {
                // This is a case-insensitive substring match, so more than one tab can match. For
                // example, "observation" matches both "Observation" and "PointObservation", and
                // the last posted selection wins. TAB_SELECT_SUBMODULENAME must be non-null before
                // this runs.
                if (commonSearchSubModuleModel_array.get(i).getFilterName().toLowerCase().contains(TAB_SELECT_SUBMODULENAME.toLowerCase())) {
                    final int pos = i;
                    // Selection is posted rather than done inline, so it runs after the tabs added
                    // in this pass exist. new Handler() binds to the calling thread's Looper, so
                    // this method must run on a thread that has one.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The null check covers a position that has no tab when the post runs;
                            // such a request is skipped instead of throwing.
                            if (tab_layout.getTabAt(pos) != null) {
                                tab_layout.getTabAt(pos).select();
                                tab_layout.setScrollPosition(pos, 0.0f, true);

                            }

                        }
                    });
                }
            }


            // moduleName must be non-null here. DMS_ACCESS is set only for DMS and otherwise keeps
            // its earlier value, initially "".
            if (moduleName.trim().equals("DMS")){
                DMS_ACCESS = Constants.USER_ID;
            }


            // The first page is requested with an empty department, whereas a sub module click
            // sends Constants.COMMONSEARCH_DEPID.
            getSearchResultAsPerCriteria("1", "");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This hides the loader first so a failed request does not leave it spinning, then shows the
     * server message.
     */
    @Override
    public void onError(String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), message);
    }


    String getSelectedRegionId, getSelectedfunctionId, getSelectedprojectId, getSelectedVeticalId, getSelectedstartdateId, getSelectedEndDateId, getSelectedActionById, getSelectedRraiseById;

    private int totalCount, JSONOBJECT_PageSize;
    private int pageNumber;
    private boolean loading, isLastPage;
    int getAdapter;

    /**
     * This resets the screen state, then shows the list only if at least one of the twelve result
     * arrays is non-empty.
     */
    @Override
    public void searchResultWithDepartment_Types(JSONObject response) {
        try {
            getAdapter = 0;
            totalCount= 0;
            isTabChange =false;
            isMainSearch =false;
            tv_matchRecods.setText("");
            rv_searchlist.setVisibility(View.GONE);



            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject jsonObjectData = response.getJSONObject("Data");
            /**
             *  CurrentPageNumber  data page number.
             */
            pageNumber = Integer.parseInt(jsonObjectData.getString("CurrentPageNumber").toString());

            JSONObject jsonObjectSearchData = jsonObjectData.getJSONObject("SearchData");

            JSONOBJECT_PageSize = jsonObjectData.getInt("PageSize");


            Log.d("JSONOBJECT_PageSize", String.valueOf(JSONOBJECT_PageSize));

            // All twelve result arrays must be present. A missing key throws at once, so the list
            // stays hidden, the match text stays empty and the paging flags are not reset.
            JSONArray JSONARRAY_InspectionList = jsonObjectSearchData.getJSONArray("CommonSearchInspectionResultList");
            JSONArray JSONARRAY_ObservationList = jsonObjectSearchData.getJSONArray("CommonSearchObservationResultList");
            JSONArray JSONARRAY_WORKPERMITList = jsonObjectSearchData.getJSONArray("CommonSearchWorkPermitResultList");
            JSONArray JSONARRAY_INSCIDENTREPORTList = jsonObjectSearchData.getJSONArray("CommonSearchIncidentResultList");
            JSONArray JSONARRAY_CHECKLISTList = jsonObjectSearchData.getJSONArray("CommonSearchCheckListResultList");
            JSONArray JSONARRAY_MANPOWERList = jsonObjectSearchData.getJSONArray("CommonSearchManpowerResultList");
            JSONArray JSONARRAY_FIRDRILLList = jsonObjectSearchData.getJSONArray("CommonSearchFireDrillResultList");
            JSONArray JSONARRAY_ENVIRMENTALList = jsonObjectSearchData.getJSONArray("CommonSearchEnvironmentalReviewResultList");
            JSONArray JSONARRAY_OCCUPATIONALList = jsonObjectSearchData.getJSONArray("CommonSearchOccupationalReviewResultList");
            JSONArray JSONARRAY_DMSList = jsonObjectSearchData.getJSONArray("CommonSearchDMSResultList");
            JSONArray JSONARRAY_ACTIONMEETINGList = jsonObjectSearchData.getJSONArray("CommonSearchActionMeetingResultList");
            JSONArray JSONARRAY_POINT_OBSERVATION_List = jsonObjectSearchData.getJSONArray("CommonSearchPointObservationResultList");


            // inspection
            if (JSONARRAY_InspectionList != null && !JSONARRAY_InspectionList.equals("")) {
                if (JSONARRAY_InspectionList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchList_Inspection_Result(JSONARRAY_InspectionList);
                        // When several result lists are non-empty, each block overwrites this
                        // value. So the last non-empty list in this fixed order decides
                        // getAdapter. For example, if both inspection and DMS rows arrive, it ends
                        // as 10, not 1.
                        getAdapter = 1;
                }
            }

            //work permit
            if (JSONARRAY_WORKPERMITList != null && !JSONARRAY_WORKPERMITList.equals("")) {
                if (JSONARRAY_WORKPERMITList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchList_WORKPERMIT_Result(JSONARRAY_WORKPERMITList);
                        getAdapter = 2;
                }
            }

            //observation
            if (JSONARRAY_ObservationList != null && !JSONARRAY_ObservationList.equals("")) {
                if (JSONARRAY_ObservationList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchList_OBSERVATION_Result(JSONARRAY_ObservationList);
                        getAdapter = 3;
                }
            }


            //Incident
            if (JSONARRAY_INSCIDENTREPORTList != null && !JSONARRAY_INSCIDENTREPORTList.equals("")) {
                if (JSONARRAY_INSCIDENTREPORTList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchList_INSCIDENTREPORT_Result(JSONARRAY_INSCIDENTREPORTList);
                        getAdapter = 4;
                }
            }


            //checklist
            if (JSONARRAY_CHECKLISTList != null && !JSONARRAY_CHECKLISTList.equals("")) {
                if (JSONARRAY_CHECKLISTList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchListCHECKLIST_Result(JSONARRAY_CHECKLISTList);
                        getAdapter = 5;
                }
            }

            //manPowerList
            if (JSONARRAY_MANPOWERList != null && !JSONARRAY_MANPOWERList.equals("")) {
                if (JSONARRAY_MANPOWERList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchListMANPOWER_Result(JSONARRAY_MANPOWERList);
                        getAdapter = 6;
                }
            }

            //firdrill list
            if (JSONARRAY_FIRDRILLList != null && !JSONARRAY_FIRDRILLList.equals("")) {
                if (JSONARRAY_FIRDRILLList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchListFIRDRIL_LIST_Result(JSONARRAY_FIRDRILLList);
                        getAdapter = 7;
                }
            }


            //ENVIRMENTAL list
            if (JSONARRAY_ENVIRMENTALList != null && !JSONARRAY_ENVIRMENTALList.equals("")) {
                if (JSONARRAY_ENVIRMENTALList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchListENVIRMENTAL_LIST_Result(JSONARRAY_ENVIRMENTALList);
                        getAdapter = 8;
                }
            }

            //OCCUPATIONAL list
            if (JSONARRAY_OCCUPATIONALList != null && !JSONARRAY_OCCUPATIONALList.equals("")) {
                if (JSONARRAY_OCCUPATIONALList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchListOCCUPATIONAL_LIST_Result(JSONARRAY_OCCUPATIONALList);
                        getAdapter = 9;
                }
            }
            //dms list
            if (JSONARRAY_DMSList != null && !JSONARRAY_DMSList.equals("")) {
                if (JSONARRAY_DMSList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchListDMS_LIST_Result(JSONARRAY_DMSList);
                        getAdapter = 10;
                }
            }

            //Action Meeting list
            if (JSONARRAY_ACTIONMEETINGList != null && !JSONARRAY_ACTIONMEETINGList.equals("")) {
                if (JSONARRAY_ACTIONMEETINGList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchACTIONMEETING_LIST_Result(JSONARRAY_ACTIONMEETINGList);
                        getAdapter = 11;
                }
            }

            //POINT OBSERVATION
            if (JSONARRAY_POINT_OBSERVATION_List != null && !JSONARRAY_POINT_OBSERVATION_List.equals("")) {
                if (JSONARRAY_POINT_OBSERVATION_List.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchPOINT_OBSERVATION_LIST_Result(JSONARRAY_POINT_OBSERVATION_List);
                        getAdapter =12;
                }
            }


            // The value is unused, but a response without TabCountDtoList throws here, and the
            // record count and toast below are skipped.
            jsonObjectSearchData.getJSONArray("TabCountDtoList");


            // Record Not Found show in activity.
            if (JSONARRAY_InspectionList.length() == 0 && JSONARRAY_ObservationList.length() == 0 && JSONARRAY_WORKPERMITList.length() == 0 && JSONARRAY_INSCIDENTREPORTList.length() == 0 && JSONARRAY_CHECKLISTList.length() == 0 && JSONARRAY_MANPOWERList.length() == 0 && JSONARRAY_FIRDRILLList.length() == 0 && JSONARRAY_ENVIRMENTALList.length() == 0 && JSONARRAY_OCCUPATIONALList.length() == 0 && JSONARRAY_DMSList.length() == 0 && JSONARRAY_ACTIONMEETINGList.length() == 0 && JSONARRAY_POINT_OBSERVATION_List.length() == 0) {
                new GlobalToast().showToastMessage(getContext(), "No Records Found.");
                tv_matchRecods.setText(" No Records Found.");
                // The adapter is cleared only when a later page came back empty while both flags
                // were set. On a first-page miss the current rows are left alone. Whichever branch
                // runs, both flags end false a few lines below.
                if (isLastPage && loading) {
                    clearAdapter();
                } else {
                    isLastPage = false;
                    loading = false;
                }

            } else {
                //Total Match Records Show.
                tv_matchRecods.setText(jsonObjectData.getString("TotalDataCount") + " Records found.");
                new GlobalToast().showToastMessage(getContext(), response.getString("Message"));
            }
            isLastPage = false;
            loading = false;
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private boolean isTabChange, subtypeClcik;
    String dataValue;
    public boolean subModuleFilterClick;

    public String TAB_SELECT_SUBMODULENAME;
    public String SubModuleName;

    public String moduleName;


}

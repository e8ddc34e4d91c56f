package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search.New_Search_Filter;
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
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchActionMeetingResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchCheckListResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchDMSResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchEnvironmentalReviewResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchFireDrillResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchIncidentResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchInspectionResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchManpowerResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchObservationResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchOccupationalReviewResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchPointObservationResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchWorkPermitResultList_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This is the common search screen. It builds one tab per sub module from the server response,
 * opens the filter dialog, and fills whichever result list the search returns. It implements the
 * view, update and API callbacks of the inspection, safety, DMS and meeting flows.
 */
public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener,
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
        Observer,
        CommonSearchSubModule_onClicklistner,
        CommonSearch_SearchResultModuleI_Interface,
        MeetingDetails_Interface {

    private RecyclerView rv_searchlist;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ImageView imageViewFilter;
    private TextView textview_titleFilter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private int pageNumber;
    private int totalCount;
    private boolean loading;
    private boolean isLastPage;
    private TabLayout tab_layout;
    TextView tv_matchRecods;
    public String moduleName;
    public String SubModuleName;
    public String TAB_SELECT_SUBMODULENAME;
    String getSelectedprojectId, getSelectedfunctionId, getSelectedVeticalId, getSelectedRegionId, getSelectedstartdateId,
            getSelectedEndDateId, getSelectedActionById, getSelectedRraiseById;
    private int JSONOBJECT_PageSize;
    public boolean subModuleFilterClick;
    /**
     * Starts true and is cleared once a search result has been processed.
     */
    private boolean isTabChange = true;
    private boolean isMainSearch;
    private String DMS_ACCESS;

    /**
     * colorCode must be in a form Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB", or
     * it throws IllegalArgumentException. The views must be bound before this is called.
     * Unselected tab text stays black; selected tab text and the indicator take the theme colour.
     */
    public void applyTheme(String colorCode) {
        tv_matchRecods.setTextColor(Color.parseColor(colorCode));
        imageViewFilter.setColorFilter(Color.parseColor(colorCode));
        textview_titleFilter.setTextColor(Color.parseColor(colorCode));
        tab_layout.setSelectedTabIndicatorColor(Color.parseColor(colorCode));
        tab_layout.setTabTextColors(getContext().getResources().getColor(R.color.black), Color.parseColor(colorCode));
    }

    ArrayList<Issue_Search_Model_Project> functionList, verticalList, projectList, regionList;
    String dataValue;

    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<>();
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<>();
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    ArrayList<CommonSearchInspectionResultList_Model> commonSearchInspectionResultList_array = new ArrayList<>();
    ArrayList<CommonSearchManpowerResultList_Model> commonSearchManpowerResultList_array = new ArrayList<>();
    ArrayList<CommonSearchFireDrillResultList_Model> commonSearchFireDrillResultList_array = new ArrayList<>();
    ArrayList<CommonSearchEnvironmentalReviewResultList_Model> commonSearchEnvironmentalReviewResultList_array = new ArrayList<>();
    ArrayList<CommonSearchOccupationalReviewResultList_Model> commonSearchOccupationalReviewResultList_array = new ArrayList<>();
    ArrayList<CommonSearchDMSResultList_Model> commonSearchDMSResultList_array = new ArrayList<>();
    ArrayList<CommonSearchActionMeetingResultList_Model> commonSearchActionMeetingResultList_array = new ArrayList<>();
    ArrayList<CommonSearchPointObservationResultList_Model> commonSearchPointObservationResultList_array = new ArrayList<>();
    ArrayList<CommonSearchObservationResultList_Model> commonSearchObservationResultList_array = new ArrayList<>();
    ArrayList<CommonSearchWorkPermitResultList_Model> commonSearchWorkPermitResultList_array = new ArrayList<>();
    ArrayList<CommonSearchCheckListResultList_Model> commonSearchCheckListResultList_array = new ArrayList<>();
    ArrayList<CommonSearchIncidentResultList_Model> commonSearchIncidentResultList_array = new ArrayList<>();

    /**
     * This is 0 when the last search returned no rows. Otherwise it is 1 to 12, naming the last
     * non-empty result list handled in searchResultWithDepartment_Types.
     */
    int getAdapter;
    private String dataFilterName;
    private String BINDING_PROPERTY;
    JSONObject JSONOBJECT_LEFTSIDEBARMODEL;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_filter:
                // This flag lives in Constants, not in the fragment. While it is true, taps on the
                // filter do nothing, so a quick double tap opens one dialog. The filter opens
                // again only after the flag is set back to false.
                if (!Constants.IS_DYNAMICFILTER_CLICK) {
                    Constants.IS_DYNAMICFILTER_CLICK = true;
                    Log.d("subModuleFilterClick", String.valueOf(subModuleFilterClick));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("regionDetails", regionList);
                    bundle.putSerializable("projectList", projectList);
                    bundle.putSerializable("verticalList", verticalList);
                    bundle.putSerializable("functionlist", functionList);
                    bundle.putString("BINDING_PROPERTY", BINDING_PROPERTY);
                    bundle.putString("dataValue", dataValue);
                    bundle.putString("TAB_SELECT_SUBMODULENAME", TAB_SELECT_SUBMODULENAME);
                    bundle.putString("MODULENAME", moduleName);
                    bundle.putString("SUBMODULENAME", SubModuleName);
                    bundle.putString("departmentId", String.valueOf(Constants.COMMONSEARCH_DEPID));
                    bundle.putString("regionId", getSelectedRegionId);
                    bundle.putString("function", getSelectedfunctionId);
                    bundle.putString("projectId", getSelectedprojectId);
                    bundle.putString("Vertical", getSelectedVeticalId);
                    bundle.putString("startdate", getSelectedstartdateId);
                    bundle.putString("enddate", getSelectedEndDateId);
                    bundle.putString("actionBy", getSelectedActionById);
                    bundle.putString("raisedBy", getSelectedRraiseById);
                    bundle.putSerializable("commonSearchSubModuleModel_array", commonSearchSubModuleModel_array);
                    bundle.putSerializable("commonSearchTABModuleModels_array", commonSearchTABModuleModels_array);
                    bundle.putSerializable("filterFieldToList_models_array", filterFieldToList_models_array);
                    // JSONOBJECT_LEFTSIDEBARMODEL must be non-null by the time the filter is
                    // tapped; toString here throws on null.
                    bundle.putString("JSONOBJECT_LEFTSIDEBARMODEL", JSONOBJECT_LEFTSIDEBARMODEL.toString());
                    bundle.putString("dataFilterName", dataFilterName);
                    bundle.putString("screenName", getResources().getString(R.string.sd_search_observations_title_label));

                    New_Search_Filter newSearchFilter = new New_Search_Filter();
                    newSearchFilter.setArguments(bundle);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    newSearchFilter.setStyle(0, R.style.CustomDialog);
                    // The dialog is shown with the tag "SearchResult" on getFragmentManager(), not
                    // on the fragmentManager field.
                    newSearchFilter.show(getFragmentManager(), "SearchResult");
                }
                break;
        }
    }

    // Common Search Module ---------------------------------------------------------------
    @Override
    public void searchResultModule_onSuccess(boolean isSuccess, JSONObject jsonObject) {
        try {
            JSONObject Data = jsonObject.getJSONObject("Data");
            JSONObject CommonSearchSubModuleModel = Data.getJSONObject("CommonSearchSubModuleModel");
            JSONArray FilterFieldDtoList = CommonSearchSubModuleModel.getJSONArray("FilterFieldDtoList");
            JSONObject CommonSearchTABModuleModel = Data.getJSONObject("CommonSearchTabModel");
            JSONObject CommonSearch_Tab_TabControls = CommonSearchTABModuleModel.getJSONObject("TabControls");
            JSONArray CommonSearch_Tab_DataSourceDtoList = CommonSearch_Tab_TabControls.getJSONArray("DataSourceDtoList");

            // Only the sub module list is rebuilt from scratch, and each entry also adds one tab.
            commonSearchSubModuleModel_array.clear();
            // one tab per sub module
            for (int i = 0; i < FilterFieldDtoList.length(); i++) {
                CommonSearchSubModuleModel commonSearchSubModuleModel = new CommonSearchSubModuleModel();
                // FilterId must be numeric, as a number or a digit string. Anything else throws
                // NumberFormatException and the rest of the response is dropped.
                commonSearchSubModuleModel.setFilterId(Integer.parseInt(FilterFieldDtoList.getJSONObject(i).getString("FilterId")));
                commonSearchSubModuleModel.setModuleName(FilterFieldDtoList.getJSONObject(i).getString("ModuleName"));
                commonSearchSubModuleModel.setFilterName(FilterFieldDtoList.getJSONObject(i).getString("FilterName"));
                commonSearchSubModuleModel.setFilterDisplayName(FilterFieldDtoList.getJSONObject(i).getString("FilterDisplayName"));
                // parseBoolean gives true only for "true" in any letter case, and any other text
                // gives false. A missing key throws from getString.
                commonSearchSubModuleModel.setSelected(Boolean.parseBoolean(FilterFieldDtoList.getJSONObject(i).getString("IsSelected")));
                commonSearchSubModuleModel.setActive(Boolean.parseBoolean(FilterFieldDtoList.getJSONObject(i).getString("IsActive")));
                commonSearchSubModuleModel.setDisplay(Boolean.parseBoolean(FilterFieldDtoList.getJSONObject(i).getString("IsDisplay")));
                commonSearchSubModuleModel_array.add(commonSearchSubModuleModel);
                addTabPage(commonSearchSubModuleModel.getFilterDisplayName());
            }
            System.out.println("VerticalList: " + BINDING_PROPERTY);

            JSONObject CommonSearch_Filter_Model = Data.getJSONObject("CommonSearchFilterModel");
            JSONArray Fiter_Vertical_Label_List = CommonSearch_Filter_Model.getJSONArray("VerticalList");
            System.out.println("VerticalList: " + Fiter_Vertical_Label_List);
            // This value is not used further, but the call requires VerticalList to have at least
            // one entry. An empty list throws here and skips the remaining parsing and the first
            // search.
            JSONObject ob_vertical = Fiter_Vertical_Label_List.getJSONObject(0);
            JSONArray region = CommonSearch_Filter_Model.getJSONArray("RegionList");
            // Entries are appended: the region, project, vertical and function lists are not
            // cleared first. They must already exist, since a null list throws and ends the method
            // in the catch below.
            for (int i = 0; i < region.length(); i++) {
                Issue_Search_Model_Project model_project = new Issue_Search_Model_Project();
                model_project.setKey(region.getJSONObject(i).getString("Key"));
                model_project.setValue(region.getJSONObject(i).getString("Value"));
                regionList.add(model_project);
            }

            JSONArray project = CommonSearch_Filter_Model.getJSONArray("ProjectList");
            for (int i = 0; i < project.length(); i++) {
                Issue_Search_Model_Project model_project = new Issue_Search_Model_Project();
                model_project.setKey(project.getJSONObject(i).getString("Key"));
                model_project.setValue(project.getJSONObject(i).getString("Value"));
                projectList.add(model_project);
            }

            JSONArray vertical = CommonSearch_Filter_Model.getJSONArray("VerticalList");
            for (int i = 0; i < vertical.length(); i++) {
                Issue_Search_Model_Project model_project = new Issue_Search_Model_Project();
                model_project.setKey(vertical.getJSONObject(i).getString("Key"));
                model_project.setValue(vertical.getJSONObject(i).getString("Value"));
                verticalList.add(model_project);
            }

            JSONArray functionlist = CommonSearch_Filter_Model.getJSONArray("FunctionList");
            for (int i = 0; i < functionlist.length(); i++) {
                Issue_Search_Model_Project model_project = new Issue_Search_Model_Project();
                model_project.setKey(functionlist.getJSONObject(i).getString("Key"));
                model_project.setValue(functionlist.getJSONObject(i).getString("Value"));
                functionList.add(model_project);
            }

            // Tab position i is used as the index into commonSearchSubModuleModel_array. This
            // relies on addTabPage adding one tab per entry, in the same loop. The match is a
            // case-insensitive substring test, so "permit" matches a filter named "WorkPermit".
            for (int i = 0; i < commonSearchSubModuleModel_array.size(); i++) {
                if (commonSearchSubModuleModel_array.get(i).getFilterName().toLowerCase().
                        contains(TAB_SELECT_SUBMODULENAME.toLowerCase())) {
                    int pos = i;
                    // Selection is posted rather than run at once, so it happens after this
                    // callback returns and the tabs added above are in place. If several filter
                    // names match, each match posts a selection and the last one posted ends up
                    // selected. An empty TAB_SELECT_SUBMODULENAME matches every name, so the last
                    // tab wins.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (tab_layout.getTabAt(pos) != null) {
                                tab_layout.getTabAt(pos).select();
                                tab_layout.setScrollPosition(pos, 0f, true);
                            }
                        }
                    });
                }
            }

            // This is an exact, case-sensitive match after trimming, so "dms" does not set
            // DMS_ACCESS.
            if (moduleName.trim().equals("DMS")) {
                DMS_ACCESS = Constants.USER_ID;
            }

            // Every successful setup starts the search at page "1" with an empty second argument.
            getSearchResultAsPerCriteria("1", "");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Empties all twelve result lists; the adapters are not notified here.
     */
    private void clearAdapter() {
        commonSearchInspectionResultList_array.clear();
        commonSearchManpowerResultList_array.clear();
        commonSearchFireDrillResultList_array.clear();
        commonSearchEnvironmentalReviewResultList_array.clear();
        commonSearchOccupationalReviewResultList_array.clear();
        commonSearchDMSResultList_array.clear();
        commonSearchActionMeetingResultList_array.clear();
        commonSearchPointObservationResultList_array.clear();
        commonSearchObservationResultList_array.clear();
        commonSearchWorkPermitResultList_array.clear();
        commonSearchCheckListResultList_array.clear();
        commonSearchIncidentResultList_array.clear();
    }

    @Override
    public void onError(String message) {
        // The loader is hidden before the message, so a failed request does not leave it spinning.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), message);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        call_Filter();
    }

    @Override
    public void searchResultWithDepartment_Types(JSONObject jsonObject) {
        try {
            // State is reset and the list hidden before parsing. A response that throws part way
            // therefore leaves an empty count label and a hidden list rather than the previous
            // results.
            getAdapter = 0;
            totalCount = 0;
            isMainSearch = false;
            tv_matchRecods.setText("");
            rv_searchlist.setVisibility(View.GONE);
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject Data = jsonObject.getJSONObject("Data");
            // getString also converts a numeric JSON value, so 3 or "3" both give page 3.
            // Non-numeric text throws NumberFormatException.
            pageNumber = Integer.parseInt(Data.getString("CurrentPageNumber").toString());
            JSONObject SearchData = Data.getJSONObject("SearchData");
            // PageSize is read directly from Data, next to CurrentPageNumber, not from SearchData.
            JSONObject PageSize = Data;
            JSONOBJECT_PageSize = PageSize.getInt("PageSize");
            Log.d("JSONOBJECT_PageSize", String.valueOf(JSONOBJECT_PageSize));
            // getJSONArray throws when a key is absent. All twelve result arrays must be present,
            // even if empty, or nothing below runs.
            JSONArray InspectionResultList = SearchData.getJSONArray("CommonSearchInspectionResultList");
            JSONArray ObservationList = SearchData.getJSONArray("CommonSearchObservationResultList");
            JSONArray WorkPermitList = SearchData.getJSONArray("CommonSearchWorkPermitResultList");
            JSONArray IncidentList = SearchData.getJSONArray("CommonSearchIncidentResultList");
            JSONArray ChecklistList = SearchData.getJSONArray("CommonSearchCheckListResultList");

            JSONArray ManpowerList = SearchData.getJSONArray("CommonSearchManpowerResultList");
            JSONArray FireDrill_List = SearchData.getJSONArray("CommonSearchFireDrillResultList");
            JSONArray ENVIRMENTAL_LIST = SearchData.getJSONArray("CommonSearchEnvironmentalReviewResultList");
            JSONArray OCCUPATIONAL_LIST = SearchData.getJSONArray("CommonSearchOccupationalReviewResultList");
            JSONArray DMS_LIST = SearchData.getJSONArray("CommonSearchDMSResultList");
            JSONArray ACTIONMEETING_LIST = SearchData.getJSONArray("CommonSearchActionMeetingResultList");
            JSONArray POINTOBSERVATION_LIST = SearchData.getJSONArray("CommonSearchPointObservationResultList");

            //search list
            if (InspectionResultList != null && !InspectionResultList.equals("") && InspectionResultList.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_Inspection_Result(InspectionResultList);
                getAdapter = 1;
            }
            if (WorkPermitList != null && !WorkPermitList.equals("") && WorkPermitList.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_WORKPERMIT_Result(WorkPermitList);
                getAdapter = 2;
            }
            if (ObservationList != null && !ObservationList.equals("") && ObservationList.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_OBSERVATION_Result(ObservationList);
                getAdapter = 3;
            }

            if (IncidentList != null && !IncidentList.equals("") && IncidentList.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_INSCIDENTREPORT_Result(IncidentList);
                getAdapter = 4;
            }
            if (ChecklistList != null && !ChecklistList.equals("") && ChecklistList.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListCHECKLIST_Result(ChecklistList);
                getAdapter = 5;
            }
            //Manpower
            if (ManpowerList != null && !ManpowerList.equals("") && ManpowerList.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListMANPOWER_Result(ManpowerList);
                getAdapter = 6;
            }

            if (FireDrill_List != null && !FireDrill_List.equals("") && FireDrill_List.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListFIRDRIL_LIST_Result(FireDrill_List);
                getAdapter = 7;
            }
            if (ENVIRMENTAL_LIST != null && !ENVIRMENTAL_LIST.equals("") && ENVIRMENTAL_LIST.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListENVIRMENTAL_LIST_Result(ENVIRMENTAL_LIST);
                getAdapter = 8;
            }
            if (OCCUPATIONAL_LIST != null && !OCCUPATIONAL_LIST.equals("") && OCCUPATIONAL_LIST.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListOCCUPATIONAL_LIST_Result(OCCUPATIONAL_LIST);
                getAdapter = 9;
            }
            if (DMS_LIST != null && !DMS_LIST.equals("") && DMS_LIST.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListDMS_LIST_Result(DMS_LIST);
                getAdapter = 10;
            }
            if (ACTIONMEETING_LIST != null && !ACTIONMEETING_LIST.equals("") && ACTIONMEETING_LIST.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchACTIONMEETING_LIST_Result(ACTIONMEETING_LIST);
                getAdapter = 11;
            }
            if (POINTOBSERVATION_LIST != null && !POINTOBSERVATION_LIST.equals("") && POINTOBSERVATION_LIST.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchPOINT_OBSERVATION_LIST_Result(POINTOBSERVATION_LIST);
                getAdapter = 12;
            }

            // The returned array is not kept, but the call still throws when TabCountDtoList is
            // missing. That skips the count text and the flag resets.
            SearchData.getJSONArray("TabCountDtoList");

            // Reached only when all twelve arrays are empty. If a paged load was running on the
            // last page, the old results are cleared; otherwise only the paging flags are reset.
            if (InspectionResultList.length() == 0 && ObservationList.length() == 0 && WorkPermitList.length() == 0 && IncidentList.length() == 0 && ChecklistList.length() == 0 && ManpowerList.length() == 0 && FireDrill_List.length() == 0 && ENVIRMENTAL_LIST.length() == 0
                    && OCCUPATIONAL_LIST.length() == 0 && DMS_LIST.length() == 0 && ACTIONMEETING_LIST.length() == 0 && POINTOBSERVATION_LIST.length() == 0) {

                new GlobalToast().showToastMessage(getContext(), "No Records Found.");
                tv_matchRecods.setText(" No Records Found.");
                if (isLastPage && loading) {
                    clearAdapter();
                } else {
                    isLastPage = false;
                    loading = false;
                }
            } else {
                // TotalDataCount is shown as sent, so "25" gives "25 Records found.".
                tv_matchRecods.setText(Data.getString("TotalDataCount") + " Records found.");
                new GlobalToast().showToastMessage(getContext(), jsonObject.getString("Message"));
            }
            isLastPage = false;
            loading = false;
            isTabChange = false;
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

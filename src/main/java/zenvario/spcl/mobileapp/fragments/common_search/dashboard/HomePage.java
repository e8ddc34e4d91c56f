/*
 * Shows the common-search home screen: a list of module tiles with match counts, plus a filter
 * entry point. On creation it reads its arguments and takes one of two paths: a plain text search
 * that also loads the region, project, vertical and function choice lists, or a filtered search
 * that reuses lists and filter selections passed in. Both paths send a request through
 * CommonSearch_Async with this fragment as the callback, so the reply lands in
 * commonSearch_onSuccess or commonSearch_onError. There the tiles are rebuilt, and tapping one
 * opens CommonSearch_verticalList with the lists and filter selections forwarded. The search text
 * is shared between the two paths through Constants.COMMON_SEARCH_TEXT.
 */
package zenvario.spcl.mobileapp.fragments.common_search.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.CommonSearchHomePageListAdapter;
import zenvario.spcl.mobileapp.async.common_search.CommonSearch_Async;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.common_search.Comm_New_Main_Activity;
import zenvario.spcl.mobileapp.interfaces.commonsearch.Common_serach_response_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.MainModule_RecyclerViewclickListner;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchHomePage;
import zenvario.spcl.mobileapp.observers.common_search.request.GetCommonSearchWithModuleList_requestModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePage extends Fragment implements View.OnClickListener, Common_serach_response_Interface, MainModule_RecyclerViewclickListner {
Context context;
private SPCL_UniversalFunctions spcl_universalFunctions;
private String colorTheme;
View view;
FragmentManager fragmentManager;
ImageView imageViewFilter;
TextView textview_titleFilter;
RelativeLayout rel_filter;
/**
 * Key/Value choice lists for the filter dialog; they come from the arguments, and on a plain
 * search the server reply replaces them.
 */
ArrayList<Issue_Search_Model_Project> projectList=new ArrayList<>();
ArrayList<Issue_Search_Model_Project> listRegionData=new ArrayList<>();
ArrayList<Issue_Search_Model_Project> verticalList=new ArrayList<>();
ArrayList<Issue_Search_Model_Project> functionList=new ArrayList<>();
/**
 * Parsed filter id arrays; they are only set in the filtered-search branch, which is also the only
 * caller of the count request that reads them.
 */
JSONArray functionArray;
JSONArray regionArray;
JSONArray projectArray;
JSONArray verticalArray;
private FragmentTransaction fragmentTransaction;
private LinearLayout linearLayoutSearchButton;
private RecyclerView rv_horizontal;
/**
 * Chooses the request path in getDataFromBundle and, in commonSearch_onSuccess, whether the choice
 * lists are rebuilt from the reply.
 */
private boolean isMainSearch = false;
private GetCommonSearchWithModuleList_requestModel commonSearchWithModuleList_requestModel;
/**
 * Tiles last shown; forwarded to the next screen when a tile is tapped.
 */
ArrayList<CommonSearchHomePage> commonSearchHomePages=new ArrayList<>();

/**
 * Raw filter values as received in the arguments, where region, project, vertical and function
 * hold JSON array text; they are forwarded unchanged when a tile is tapped.
 */
String getSelectedprojectId, getSelectedVeticalId,
        getSelectedRegionId, getSelectedActionById, getSelectedRraiseById, getSelectedstartdateId, getSelectedEndDateId, getSelectedfunctionId;

    /**
     * Theme colour must be read before init, because init applies it. The views must exist before
     * getDataFromBundle, because the request it starts ends in commonSearch_onSuccess, which fills
     * rv_horizontal.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        fragmentManager = getActivity().getSupportFragmentManager();
        context=getContext();
        view= inflater.inflate(R.layout.commsearch_home, container, false);
        init(view);
        getDataFromBundle();
        return view;
    }

    /**
     * With no arguments nothing is requested and the tile list stays empty. A missing list key
     * leaves the matching field null, because getSerializable returns null for an absent key.
     */
    private void getDataFromBundle() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Logs the list as it stands before the argument values replace it.
            Log.d("listRegionData: ", listRegionData.toString());
            listRegionData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("regionDetails");
            projectList = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("projectList");
            verticalList = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("verticalList");
            functionList = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("functionlist");
            isMainSearch = bundle.getBoolean("isMainSearch");
            if (isMainSearch) {
                getSelectedRegionId = getArguments().getString("regionId");
                getSelectedfunctionId = getArguments().getString("function");
                getSelectedprojectId = getArguments().getString("projectId");
                getSelectedVeticalId = getArguments().getString("Vertical");
                getSelectedstartdateId = getArguments().getString("startdate");
                getSelectedEndDateId = getArguments().getString("enddate");
                getSelectedRraiseById = getArguments().getString("raisedBy");
                getSelectedActionById = getArguments().getString("actionBy");
                // Each filter string is expected to be JSON array text. Null or empty leaves an
                // empty array, and "[3,7]", for example, becomes a two-element array. Malformed
                // text throws JSONException, which skips the count request below, so no loader and
                // no result appear.
                try {
                    functionArray = new JSONArray();
                    regionArray = new JSONArray();
                    projectArray = new JSONArray();
                    verticalArray = new JSONArray();

                    if (getSelectedRegionId != null && !getSelectedRegionId.equals(""))
                        regionArray = new JSONArray(getSelectedRegionId);

                    if (getSelectedprojectId != null && !getSelectedprojectId.equals(""))
                        projectArray = new JSONArray(getSelectedprojectId);

                    if (getSelectedVeticalId != null && !getSelectedVeticalId.equals(""))
                        verticalArray = new JSONArray(getSelectedVeticalId);

                    if (getSelectedfunctionId != null && !getSelectedfunctionId.equals(""))
                        functionArray = new JSONArray(getSelectedfunctionId);

                    // An empty module name asks for counts across all modules.
                    provide_search_result_for_count_data_mainfilter("");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
               // Plain search path: the text typed by the user drives the request and becomes the
               // shared search text.
               String searchText = bundle.getString("searchText");

               callToCommonSearchHomeData(searchText);

            }
        }
    }

    private void init(View view) {
        imageViewFilter = view.findViewById(R.id.imageViewFilter);
        textview_titleFilter = view.findViewById(R.id.textview_titleFilter);
        rv_horizontal = view.findViewById(R.id.rv_horizontal);
        rel_filter = view.findViewById(R.id.rel_filter);
        rel_filter.setOnClickListener(this);
        applyTheme(colorTheme);
    }

    /**
     * Builds the filtered count request and sends it. The reply comes back through
     * commonSearch_onSuccess with isMainSearch true, so only the tiles are rebuilt. The search
     * text is taken from Constants.COMMON_SEARCH_TEXT, which is whatever the last plain search
     * stored.
     */
    public void provide_search_result_for_count_data_mainfilter(String moduleName) {
        spcl_universalFunctions.showSpaceLoader(getContext());
        JSONObject jsonRequest = new JSONObject();
        try {
            String dateRange="";
            // The range string is only sent when both dates are present and non-empty: start "A"
            // and end "B" give "A-B". Otherwise an empty string goes out while StartDate and
            // EndDate still carry their own values.
            if(getSelectedstartdateId!=null && getSelectedEndDateId!=null && !getSelectedstartdateId.equals("") && !getSelectedEndDateId.equals("")){
                dateRange=getSelectedstartdateId + "-" + getSelectedEndDateId;
            }
            jsonRequest.put("ApplicationName", Constants.SPACE);
            jsonRequest.put("SearchString", Constants.COMMON_SEARCH_TEXT);
            jsonRequest.put("ModuleName", moduleName); /*For which Module you want to Count*/
            jsonRequest.put("SelectedVerticalIds", verticalArray);
            jsonRequest.put("SelectedRegionIds", regionArray);
            jsonRequest.put("SelectedProjectIds", projectArray);
            jsonRequest.put("SelectedFunctionIds", functionArray);
            // When these ids are null, org.json's put removes the key instead of storing null, so
            // the request simply lacks ActionById or RaisedById.
            jsonRequest.put("ActionById", getSelectedActionById);
            jsonRequest.put("RaisedById", getSelectedRraiseById);
            jsonRequest.put("StartEndDateRangeString", dateRange);
            jsonRequest.put("StartDate", getSelectedstartdateId);
            jsonRequest.put("EndDate", getSelectedEndDateId);
            // These list fields are sent as the two-character string "[]", not as JSON arrays.
            jsonRequest.put("VerticalList", "[]");
            jsonRequest.put("RegionList", "[]");
            jsonRequest.put("ProjectList", "[]");
            jsonRequest.put("FunctionList", "[]");
            jsonRequest.put("ModuleTileList", "[]");
            jsonRequest.put("ActionByUserFullName", "");
            jsonRequest.put("RaisedByUserFullName", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loader is already showing at this point. When offline, it is hidden and a toast is shown.
        if (Connectivity.isConnected(getActivity())) {
            CommonSearch_Async.provide_search_result_for_count_data_mainfilter(getContext(), jsonRequest, this);
        } else {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    /**
     * Builds the unfiltered search request with every filter left blank. When there is no
     * connection, nothing is shown and no request is made. The loader is shown before building,
     * and commonSearch_onSuccess or commonSearch_onError hides it.
     */
    private void callToCommonSearchHomeData(String searchText) {
        if (Connectivity.isConnected(context)) {
            spcl_universalFunctions.showSpaceLoader(context);
            try {
                commonSearchWithModuleList_requestModel = new GetCommonSearchWithModuleList_requestModel();
                JSONObject jsonRequest = new JSONObject();
                // Stores the text globally so that a later filtered count request reuses the same
                // search string.
                Constants.COMMON_SEARCH_TEXT = searchText;

                commonSearchWithModuleList_requestModel.setApplicationName(Constants.SPACE);
                commonSearchWithModuleList_requestModel.setSearchText(Constants.COMMON_SEARCH_TEXT);
                commonSearchWithModuleList_requestModel.setModuleName("");
                commonSearchWithModuleList_requestModel.setSubModuleName("");
                commonSearchWithModuleList_requestModel.setIsMobileCommonAndLeftsideFilterRequired("");

                // One blank filter-field object is built here and reused for the sub-module, tab
                // and left-side-bar keys below.
                JSONObject commonSearchSubModuleModel = new JSONObject();
                JSONObject filterFieldDtoList = new JSONObject();

                filterFieldDtoList.put("FilterId", "");
                filterFieldDtoList.put("ModuleName", "");
                filterFieldDtoList.put("FilterName", "");
                filterFieldDtoList.put("FilterGroupName","");
                filterFieldDtoList.put("FilterNameConstant", "");
                filterFieldDtoList.put("FilterDisplayName", "");
                filterFieldDtoList.put("FilterType", "");
                filterFieldDtoList.put("ControlType", "");
                filterFieldDtoList.put("DataSource", "");
                filterFieldDtoList.put("BindingProperty", "");
                filterFieldDtoList.put("SequenceOrder", "");
                filterFieldDtoList.put("IsSelected", "");
                filterFieldDtoList.put("IsActive", "");
                filterFieldDtoList.put("IsDisplay", "");

                commonSearchSubModuleModel.put("FilterFieldDtoList", filterFieldDtoList);

                JSONObject commonSearchFilterModel = new JSONObject();
                commonSearchFilterModel.put("SelectedVerticalIds", "[]");
                commonSearchFilterModel.put("SelectedRegionIds", "[]");
                commonSearchFilterModel.put("SelectedProjectIds", "[]");
                commonSearchFilterModel.put("SelectedFunctionIds", "[]");
                // put with a null value adds no key, so these two ids are absent from the filter
                // model.
                commonSearchFilterModel.put("ActionById", null);
                commonSearchFilterModel.put("ActionByUserFullName", "");
                commonSearchFilterModel.put("RaisedById", null);
                commonSearchFilterModel.put("RaisedByUserFullName", "");
                commonSearchFilterModel.put("StartEndDateRangeString", "");
                commonSearchFilterModel.put("StartDate", "");
                commonSearchFilterModel.put("EndDate", "");
                commonSearchFilterModel.put("VerticalList", "[]");
                commonSearchFilterModel.put("RegionList", "[]");
                commonSearchFilterModel.put("ProjectList", "[]");
                commonSearchFilterModel.put("FunctionList", "[]");

                // Every dynamic filter key is sent empty so the server applies no module-specific
                // filter.
                JSONObject commonSearchDynamicModel = new JSONObject();
                commonSearchDynamicModel.put("ACTION_POINT_ASSIGNMENT_OPTION", "");
                commonSearchDynamicModel.put("ACTION_POINT_PRIORITY", "");
                commonSearchDynamicModel.put("ACTION_POINT_STATUS", "");
                commonSearchDynamicModel.put("ASSIGNMENT_OPTION", "");
                commonSearchDynamicModel.put("CHECKLIST_STATUS", "");
                commonSearchDynamicModel.put("CHECKLIST_TYPE", "");
                commonSearchDynamicModel.put("DEPARTMENT_ID", "");
                commonSearchDynamicModel.put("DMS_ACCESS", "");
                commonSearchDynamicModel.put("DMS_DOCUMENT_NO", "");
                commonSearchDynamicModel.put("DMS_FILE_NAME", "");
                commonSearchDynamicModel.put("DMS_KEYWORD", "");
                commonSearchDynamicModel.put("DOCUMENT_STATUS", "");
                commonSearchDynamicModel.put("DOCUMENT_LEVEL", "");
                commonSearchDynamicModel.put("ENVIRONMENTAL_REVIEW_STATUS", "");
                commonSearchDynamicModel.put("FUNCTION", "");
                commonSearchDynamicModel.put("HSE_ACTIVITY", "");
                commonSearchDynamicModel.put("INCIDENT_LOCATION", "");
                commonSearchDynamicModel.put("INCIDENT_TYPE", "");
                commonSearchDynamicModel.put("INSPECTION_STATUS", "");
                commonSearchDynamicModel.put("INSPECTION_TYPE", "");
                commonSearchDynamicModel.put("MEETING_CATEGORY", "");
                commonSearchDynamicModel.put("MEETING_STATUS", "");
                commonSearchDynamicModel.put("MEETING_SUBTYPE", "");
                commonSearchDynamicModel.put("MEETING_TYPE", "");
                commonSearchDynamicModel.put("MONTH_YEAR", "");
                commonSearchDynamicModel.put("OBSERVATION_STATUS", "");
                commonSearchDynamicModel.put("OBSERVATION_TYPE", "");
                commonSearchDynamicModel.put("OCCUPATIONAL_REVIEW_STATUS", "");
                commonSearchDynamicModel.put("WORK_PERMIT_STATUS", "");
                commonSearchDynamicModel.put("WORK_PERMIT_TYPE", "");
                commonSearchDynamicModel.put("ASSIGNED_TO_ME", "");
                commonSearchDynamicModel.put("RAISED_BY_ME", "");
                commonSearchDynamicModel.put("MY_TEAM", "");
                commonSearchDynamicModel.put("ESCALATED_TO_ME", "");


                jsonRequest.put("ApplicationName", commonSearchWithModuleList_requestModel.getApplicationName());
                jsonRequest.put("SearchText", commonSearchWithModuleList_requestModel.getSearchText());
                jsonRequest.put("ModuleName", commonSearchWithModuleList_requestModel.getModuleName());
                jsonRequest.put("SubModuleName", commonSearchWithModuleList_requestModel.getSubModuleName());
                jsonRequest.put("IsMobileCommonAndLeftsideFilterRequired", commonSearchWithModuleList_requestModel.getIsMobileCommonAndLeftsideFilterRequired());
                jsonRequest.put("CommonSearchSubModuleModel", commonSearchSubModuleModel);
                jsonRequest.put("CommonSearchTabModel", commonSearchSubModuleModel);
                jsonRequest.put("CommonSearchFilterModel", commonSearchFilterModel);
                jsonRequest.put("CommonSearchDynamicModel", commonSearchDynamicModel);
                jsonRequest.put("LeftSideBarModel", commonSearchSubModuleModel);

                // The reply arrives in commonSearch_onSuccess with isMainSearch false, which also
                // rebuilds the four choice lists.
                CommonSearch_Async.GetCommonSearchWithModuleList(getContext(), jsonRequest,this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // apply theme....
    public void applyTheme(String themeColor) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), themeColor);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(8);
        gradientDrawable.setColor(Color.parseColor(themeColor));
        imageViewFilter.setColorFilter(Color.parseColor(themeColor));
        textview_titleFilter.setTextColor(Color.parseColor(themeColor));
    }

    @Override
    public void onClick(View v) {
        // Only the filter row is registered with this listener in init.
        if (v.getId() == R.id.rel_filter) {
            open_CommonFilter();
        }
    }

    /**
     * Opens the filter dialog with the current choice lists and isMainSearch set to true. On a
     * plain search, these lists are the ones most recently parsed from the server reply.
     */
    private void open_CommonFilter() {
        CommonSearch_MainSearchFilter commonFilter = new CommonSearch_MainSearchFilter();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("regionDetails", listRegionData);
        bundle1.putSerializable("projectList", projectList);
        bundle1.putSerializable("verticalList", verticalList);
        bundle1.putSerializable("functionlist", functionList);
        bundle1.putBoolean("isMainSearch", true);

        commonFilter.setArguments(bundle1);
        fragmentTransaction = fragmentManager.beginTransaction();
        commonFilter.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        // Shown as a dialog over the current screen, so this fragment stays in place.
        commonFilter.show(getFragmentManager(), getResources().getString(R.string.common_search_title_label));
    }

    /**
     * Hides the loader first, then parses Data. Any missing key or wrong type raises
     * JSONException, which is rethrown as a RuntimeException. A non-numeric count, status or
     * department id throws NumberFormatException from Integer.parseInt.
     */
    @Override
    public void commonSearch_onSuccess(boolean success, JSONObject json) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            JSONObject data=json.getJSONObject("Data");
            // Only the plain search reply carries fresh choice lists. In the filtered path the
            // lists received in the arguments are kept.
            if(!isMainSearch){
                String Message=json.getString("Message");
                System.out.println("MESSAGE: "+Message);
                JSONArray VerticalList=data.getJSONArray("VerticalList");
                System.out.println("VerticalList: "+VerticalList);

                // Each list is replaced rather than appended to, so a repeated reply does not
                // duplicate entries.
                listRegionData = new ArrayList<>();
                JSONArray RegionList=data.getJSONArray("RegionList");
                for (int i = 0; i < RegionList.length(); i++) {
                    Issue_Search_Model_Project Project = new Issue_Search_Model_Project();
                    Project.setKey(RegionList.getJSONObject(i).getString("Key"));
                    Project.setValue(RegionList.getJSONObject(i).getString("Value"));
                    listRegionData.add(Project);
                }
                projectList = new ArrayList<>();
                JSONArray ProjectList=data.getJSONArray("ProjectList");
                for (int i = 0; i < ProjectList.length(); i++) {
                    Issue_Search_Model_Project Project = new Issue_Search_Model_Project();
                    Project.setKey(ProjectList.getJSONObject(i).getString("Key"));
                    Project.setValue(ProjectList.getJSONObject(i).getString("Value"));
                    projectList.add(Project);
                }
                verticalList = new ArrayList<>();
                // This local array shadows the verticalList field, so the loop adds to
                // this.verticalList. The assignment just above runs before the local exists and
                // therefore resets the field.
                JSONArray verticalList=data.getJSONArray("VerticalList");
                for (int i = 0; i < verticalList.length(); i++) {
                    Issue_Search_Model_Project Project = new Issue_Search_Model_Project();
                    Project.setKey(verticalList.getJSONObject(i).getString("Key"));
                    Project.setValue(verticalList.getJSONObject(i).getString("Value"));
                    this.verticalList.add(Project);
                }
                functionList = new ArrayList<>();
                JSONArray FunctionList=data.getJSONArray("FunctionList");
                for (int i = 0; i < FunctionList.length(); i++) {
                    Issue_Search_Model_Project Project = new Issue_Search_Model_Project();
                    Project.setKey(FunctionList.getJSONObject(i).getString("Key"));
                    Project.setValue(FunctionList.getJSONObject(i).getString("Value"));
                    functionList.add(Project);
                }
            }

            // Both paths rebuild the tiles from ModuleTileList, replacing any earlier set.
            JSONArray ModuleTileList=data.getJSONArray("ModuleTileList");
            commonSearchHomePages = new ArrayList<>();
            for (int i = 0; i < ModuleTileList.length(); i++) {
                CommonSearchHomePage CommonSearchHomePage = new CommonSearchHomePage();
                CommonSearchHomePage.setModuleName(ModuleTileList.getJSONObject(i).getString("ModuleName"));
                CommonSearchHomePage.setModulePropertyName(ModuleTileList.getJSONObject(i).getString("ModulePropertyName"));
                // getString returns a JSON number in text form, for example 5 as "5", which
                // parseInt then reads back.
                CommonSearchHomePage.setSearchedDataCount(Integer.parseInt(ModuleTileList.getJSONObject(i).getString("SearchedDataCount")));
                CommonSearchHomePage.setThreadStatus(Integer.parseInt(ModuleTileList.getJSONObject(i).getString("ThreadStatus")));
                CommonSearchHomePage.setTileIconSpanCss(ModuleTileList.getJSONObject(i).getString("TileIconSpanCss"));
                CommonSearchHomePage.setTileIcon(ModuleTileList.getJSONObject(i).getString("TileIcon"));
                CommonSearchHomePage.setCountFieldColorClass(ModuleTileList.getJSONObject(i).getString("CountFieldColorClass"));
                // Boolean.parseBoolean gives true only for "true" in any letter case; any other
                // value, including a missing flag's text, gives false.
                CommonSearchHomePage.setDisplay(Boolean.parseBoolean(ModuleTileList.getJSONObject(i).getString("IsDisplay")));
                CommonSearchHomePage.setDepartmentId(Integer.parseInt(ModuleTileList.getJSONObject(i).getString("DepartmentId")));
                commonSearchHomePages.add(CommonSearchHomePage);
            }

            // Passing this as the listener routes tile taps to commonSearch_onRecyclerItemClicked.
            CommonSearchHomePageListAdapter adapter = new CommonSearchHomePageListAdapter(getContext(), commonSearchHomePages,this);
            rv_horizontal.setHasFixedSize(false);
            // LinearLayoutManager built with only a context lays the tiles out vertically.
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rv_horizontal.setLayoutManager(mLayoutManager);
            rv_horizontal.setAdapter(adapter);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hides the loader started by either request and shows the server's message as a toast.
     */
    @Override public void commonSearch_onError(String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage((getContext()), message);
    }

    /**
     * The host activity must be a Comm_New_Main_Activity, or the cast throws ClassCastException.
     * The tapped module's name and department id are written into shared Constants fields, which
     * later screens can read.
     */
    @Override
    public void commonSearch_onRecyclerItemClicked(int globleposition, String moduleName, int departmentId) {

        Comm_New_Main_Activity header = (Comm_New_Main_Activity) getActivity();
        header.textView_Module_Header_Label(moduleName);

        Constants.COMMONSEARCH_DEPID = departmentId;
        Constants.DEPARTMENT_ID = String.valueOf(departmentId);
        Constants.DEPARTMENT_NAME = moduleName;
        Constants.COMMONSEARCH_DEPARTMENTID_NEW = String.valueOf(departmentId);

        CommonSearch_verticalList commonMain_verticalList = new CommonSearch_verticalList();
        // Forwards the tiles, choice lists and raw filter strings under the same keys this
        // fragment reads, so the next screen gets the same filter state.
        Bundle bundle = new Bundle();
        bundle.putSerializable("commonSearchHomePages", commonSearchHomePages);
        bundle.putSerializable("regionDetails", listRegionData);
        bundle.putSerializable("projectList", projectList);
        bundle.putSerializable("verticalList", verticalList);
        bundle.putSerializable("functionlist", functionList);
        bundle.putString("moduleName", moduleName);
        bundle.putInt("globleposition", globleposition);
        bundle.putInt("departmentId", departmentId);
        bundle.putString("regionId", getSelectedRegionId);
        bundle.putString("function", getSelectedfunctionId);
        bundle.putString("projectId", getSelectedprojectId);
        bundle.putString("Vertical", getSelectedVeticalId);
        bundle.putString("startdate", getSelectedstartdateId);
        bundle.putString("enddate", getSelectedEndDateId);
        bundle.putString("actionBy", getSelectedActionById);
        bundle.putString("raisedBy", getSelectedRraiseById);
        commonMain_verticalList.setArguments(bundle);
        fragmentTransaction = fragmentManager.beginTransaction();
        // add rather than replace keeps this fragment underneath, and the back-stack entry lets
        // Back return to the tiles.
        fragmentTransaction.add(R.id.commsearch, commonMain_verticalList, "CommonSearchHomePage");
        fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_title_label));
        fragmentTransaction.commit();
    }

    /**
     * Sets the shared dialog flag each time the host activity finishes creating this fragment.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Constants.checkForDialog = true;
    }
}

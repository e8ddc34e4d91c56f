/*
 * Shows common-search counts for one module: a horizontal strip of module tiles and a vertical
 * list of sub-module tiles, each with a searched-data count. On creation it reads the filter
 * selections from the fragment arguments, turns the id strings into JSON arrays and posts a count
 * request; the response callback rebuilds both lists. The module-tile callback changes the current
 * module and sends the request again. The sub-module callback pushes a result fragment with the
 * same filters, and the filter row opens a filter dialog. The current module name and department
 * id are also written to static fields in Constants, so code elsewhere sees the latest selection.
 */
package zenvario.spcl.mobileapp.fragments.common_search.dashboard;

import android.graphics.Color;
import android.os.Bundle;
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
import zenvario.spcl.mobileapp.adapter.common_search_adapter.CommonSearchHomePageHorizontalPageListAdapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.CommonSearchHomePageModuleTypePageListAdapter;
import zenvario.spcl.mobileapp.async.common_search.CommonSearch_Async;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.common_search.Comm_New_Main_Activity;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SearchResultModule;
import zenvario.spcl.mobileapp.interfaces.commonsearch.Common_serach_response_Interface;
import zenvario.spcl.mobileapp.listeners.OnCommonSearchSubModulesRecyclerViewClickable;
import zenvario.spcl.mobileapp.listeners.OnHorizontalRecyclerViewClickable;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchHomePage;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchSubModuleHomePage;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, request callback and listener for both tile adapters, so every
 * callback updates the fields below.
 */
public class CommonSearch_verticalList extends Fragment implements View.OnClickListener,
        Common_serach_response_Interface,
        OnHorizontalRecyclerViewClickable,
        OnCommonSearchSubModulesRecyclerViewClickable {


    /**
     * These four lists are replaced from the arguments and handed unchanged to the filter dialog;
     * Bundle.getSerializable returns null for a missing key, so they can become null.
     */
    ArrayList<Issue_Search_Model_Project> projectList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> listRegionData = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> verticalList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> functionList = new ArrayList<>();

    /**
     * Chooses which header branch getDataFromBundle takes; both branches still send the request.
     */
    private boolean isMainSearch = false;

    View view;

    /**
     * Replaced with a new list on every successful response, so each horizontal adapter gets its
     * own list.
     */
    ArrayList<CommonSearchHomePage> commonSearchHomePages = new ArrayList<>();
    /**
     * Reused across responses and cleared in place before each refill.
     */
    private ArrayList<CommonSearchSubModuleHomePage> subModuleArrayList = new ArrayList<>();

    RecyclerView rv_horizontal, rv_submodule;
    RelativeLayout rel_filter;
    ImageView imageViewFilter;
    private TextView textViewTypeHeading;


    private FragmentTransaction fragmentTransaction;
    FragmentManager fragmentManager;

    /**
     * Index of the selected module tile; the horizontal list scrolls back to it after each
     * rebuild.
     */
    private int globleposition = 0;
    /**
     * Colour string for Color.parseColor; it must be set before init, because init calls
     * applyTheme.
     */
    private String colorTheme;

    private SPCL_UniversalFunctions globalFunctions;
    private int departmentId;
    private TextView textview_titleFilter;
    /**
     * Compared with equals in several places, including onActivityCreated, so the arguments are
     * expected to supply it.
     */
    public String moduleName;
    private LinearLayout linearLayoutBottomSubModules;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // The theme is read before inflation because init, called next, already needs colorTheme.
        globalFunctions = new SPCL_UniversalFunctions(getContext());
        globalFunctions.fontTheme();
        colorTheme = globalFunctions.globalTheme();

        fragmentManager = getActivity().getSupportFragmentManager();

        // Stored in the field as well, because init looks up one of its views through this.view,
        // not through its parameter.
        view = inflater.inflate(R.layout.commonsearch_homevertical, container, false);

        init(view);

        // Runs after init because it sets the heading text and the sub-module layout's visibility,
        // which need those views.
        getDataFromBundle();

        return view;
    }


    /**
     * Copies every argument into fields, parses the four id selections into JSON arrays, sends the
     * first request and sets the heading for the module; with no arguments nothing is loaded.
     */
    private void getDataFromBundle() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            assert bundle != null;
            listRegionData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("regionDetails");
            projectList = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("projectList");

            if (commonSearchHomePages != null) {
                commonSearchHomePages.clear();
                commonSearchHomePages = (ArrayList<CommonSearchHomePage>) bundle.getSerializable("commonSearchHomePages");
            }

            verticalList = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("verticalList");
            functionList = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("functionlist");
            isMainSearch = bundle.getBoolean("isMainSearch");
            globleposition = bundle.getInt("globleposition");
            moduleName = bundle.getString("moduleName");
            globleposition = bundle.getInt("globleposition");
            departmentId = bundle.getInt("departmentId");


            // Each of these strings holds JSON array text or is null/empty; the same raw strings
            // go into the request and are passed on to the result fragment.
            getSelectedRegionId = getArguments().getString("regionId");
            getSelectedfunctionId = getArguments().getString("function");
            getSelectedprojectId = getArguments().getString("projectId");
            getSelectedVeticalId = getArguments().getString("Vertical");
            getSelectedstartdateId = getArguments().getString("startdate");
            getSelectedEndDateId = getArguments().getString("enddate");
            getSelectedRraiseById = getArguments().getString("raisedBy");
            getSelectedActionById = getArguments().getString("actionBy");

            // The arrays are reset first so an absent selection is sent as an empty array. A
            // JSONException stops the later parses: if the region text is malformed, project,
            // vertical and function also stay empty, although their text may be valid.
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


            // Both branches show the sub-modules, send the request and set the heading; only the
            // second also sets the activity's header label, first to the raw module name and then,
            // for the two special modules, to a display name.
            if (isMainSearch) {
                linearLayoutBottomSubModules.setVisibility(View.VISIBLE);
                System.out.println("moduleName: " + moduleName);
                provide_search_result_for_count_data_mainfilter(moduleName);
                // A static shared field, so other screens read this module name until it is set
                // again.
                Constants.COMMON_SEARCH_MODULE_NAME = moduleName;

                // Heading rule: INCIDENT and CHECKLISTWORKPERMIT get fixed titles, and any other
                // name X becomes "X Details".
                if (moduleName.equals("INCIDENT")) {
                    textViewTypeHeading.setText("Incident Reporting Details");
                } else if (moduleName.equals("CHECKLISTWORKPERMIT")) {
                    textViewTypeHeading.setText("Checklist / Work Permit Details");
                } else {
                    textViewTypeHeading.setText(moduleName + " Details");
                }


            } else {
                ((Comm_New_Main_Activity) getActivity()).textView_Module_Header_Label(moduleName);

                linearLayoutBottomSubModules.setVisibility(View.VISIBLE);

                System.out.println("moduleName: " + moduleName);
                provide_search_result_for_count_data_mainfilter(moduleName);

                if (moduleName.equals("INCIDENT")) {
                    textViewTypeHeading.setText("Incident Reporting Details");
                    Constants.COMMON_SEARCH_MODULE_NAME = moduleName;
                    ((Comm_New_Main_Activity) getActivity()).textView_Module_Header_Label("Incident Reporting");

                } else if (moduleName.equals("CHECKLISTWORKPERMIT")) {
                    textViewTypeHeading.setText("Checklist / Work Permit Details");
                    Constants.COMMON_SEARCH_MODULE_NAME = moduleName;
                    ((Comm_New_Main_Activity) getActivity()).textView_Module_Header_Label("Checklist / Work Permit");
                } else {
                    Constants.COMMON_SEARCH_MODULE_NAME = moduleName;
                    textViewTypeHeading.setText(moduleName + " Details");
                }
            }
        }

    }

    /**
     * Raw filter values from the arguments; they are put into the request body unchanged and
     * forwarded as they are to the result fragment.
     */
    String getSelectedstartdateId, getSelectedEndDateId, getSelectedActionById, getSelectedRraiseById, getSelectedVeticalId, getSelectedRegionId, getSelectedfunctionId, getSelectedprojectId;

    /**
     * Shows the loader, builds the request body from the filter fields and sends it with this
     * fragment as the listener, so the answer arrives in commonSearch_onSuccess or
     * commonSearch_onError, which hide the loader.
     */
    public void provide_search_result_for_count_data_mainfilter(String moduleName) {
        globalFunctions.showSpaceLoader(getContext());

        JSONObject jsonBody = new JSONObject();

        try {

            // Empty unless both dates are present: start "A" and end "B" give "A-B", and a missing
            // end date leaves it "".
            String getselecteddate = "";
            if (this.getSelectedstartdateId != null
                    && this.getSelectedEndDateId != null
                    && !this.getSelectedstartdateId.equals("")
                    && !this.getSelectedEndDateId.equals("")) {
                getselecteddate = this.getSelectedstartdateId + "-" + this.getSelectedEndDateId;

            }


            jsonBody.put("ApplicationName", Constants.SPACE);
            jsonBody.put("SearchString", Constants.COMMON_SEARCH_TEXT);
            jsonBody.put("ModuleName", moduleName);

            // The four id selections are sent as real JSON arrays; they are built in
            // getDataFromBundle, so this method needs that to have run first.
            jsonBody.put("SelectedVerticalIds", verticalArray);
            jsonBody.put("SelectedRegionIds", regionArray);
            jsonBody.put("SelectedProjectIds", projectArray);
            jsonBody.put("SelectedFunctionIds", functionArray);


            // JSONObject.put with a null value removes the key, so a missing action-by or
            // raised-by id is left out of the body, not sent as null.
            jsonBody.put("ActionById", getSelectedActionById);
            jsonBody.put("RaisedById", getSelectedRraiseById);

            jsonBody.put("StartEndDateRangeString", getselecteddate);
            jsonBody.put("StartDate", this.getSelectedstartdateId);
            jsonBody.put("EndDate", this.getSelectedEndDateId);


            // Unlike the id selections above, these list fields are sent as the literal string
            // "[]".
            jsonBody.put("VerticalList", "[]");
            jsonBody.put("RegionList", "[]");
            jsonBody.put("ProjectList", "[]");
            jsonBody.put("FunctionList", "[]");
            jsonBody.put("ModuleTileList", "[]");
            jsonBody.put("ActionByUserFullName", "");
            jsonBody.put("RaisedByUserFullName", "");


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is sent only when connected; otherwise the loader is hidden and a toast is shown.
        if (Connectivity.isConnected(getActivity())) {
            CommonSearch_Async.provide_search_result_for_count_data_mainfilter(
                    getContext(),
                    jsonBody,
                    this);
        } else {
            globalFunctions.hideSpaceLoader(getContext());
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Null until getDataFromBundle creates them.
     */
    JSONArray functionArray, regionArray, projectArray, verticalArray;

    /**
     * Looks up the views, wires the filter row to onClick and colours the views with the theme.
     */
    private void init(View view) {


        rv_horizontal = (RecyclerView) view.findViewById(R.id.rv_horizontal);
        rv_submodule = (RecyclerView) view.findViewById(R.id.rv_submodule);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
        textViewTypeHeading = (TextView) view.findViewById(R.id.textViewTypeHeading);
        textview_titleFilter = (TextView) view.findViewById(R.id.textview_titleFilter);

        linearLayoutBottomSubModules = (LinearLayout) this.view.findViewById(R.id.linearLayoutBottomSubModules);


        rel_filter.setOnClickListener(this);
        applyTheme(colorTheme);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparseable colour string, so
     * colorTheme must be a valid colour.
     */
    public void applyTheme(String colorTheme) {
        globalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textview_titleFilter.setTextColor(Color.parseColor(colorTheme));
        textViewTypeHeading.setTextColor(Color.parseColor(colorTheme));
        imageViewFilter.setColorFilter(Color.parseColor(colorTheme));
    }

    @Override
    public void onClick(View v) {
        // Only the filter row is registered with this listener.
        switch (v.getId()) {
            case R.id.rel_filter:
                open_CommonFilter();
                break;
        }

    }

    /**
     * Opens the filter dialog with the stored lists and current module. isMainSearch is always
     * sent as true, and the current id and date selections are not passed.
     */
    private void open_CommonFilter() {

        CommonSearch_MainSearchFilter_Vertical commonSearch_mainSearchFilter_vertical = new CommonSearch_MainSearchFilter_Vertical();
        Bundle bundle = new Bundle();
        bundle.putSerializable("regionDetails", listRegionData);
        bundle.putSerializable("projectList", projectList);
        bundle.putSerializable("verticalList", verticalList);
        bundle.putSerializable("functionlist", functionList);
        bundle.putString("moduleName", moduleName);
        bundle.putInt("globleposition", globleposition);
        bundle.putBoolean("isMainSearch", true);
        commonSearch_mainSearchFilter_vertical.setArguments(bundle);
        fragmentTransaction = fragmentManager.beginTransaction();
        commonSearch_mainSearchFilter_vertical.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        commonSearch_mainSearchFilter_vertical.show(getFragmentManager(), getResources().getString(R.string.common_search_title_label));
    }

    /**
     * The loader is hidden before parsing, so it disappears even when the response is malformed.
     */
    @Override
    public void commonSearch_onSuccess(boolean success, JSONObject jsonObject_Result) {

        globalFunctions.hideSpaceLoader(getContext());


        // Any missing key or bad number ends in the catch below. Once a key lookup fails, no later
        // adapter in this method is set and the lists keep what they had.
        try {

            JSONObject data = jsonObject_Result.getJSONObject("Data");
            String message = jsonObject_Result.getString("Message");
            System.out.println("MESSAGE: " + message);

            // Read only for logging, but a missing VerticalList key still throws and stops the
            // whole update.
            JSONArray VerticalList = data.getJSONArray("VerticalList");
            System.out.println("VerticalList: " + VerticalList);

            JSONArray ModuleTileList = data.getJSONArray("ModuleTileList");
            commonSearchHomePages = new ArrayList<>();
            for (int s = 0; s < ModuleTileList.length(); s++) {

                CommonSearchHomePage commonSearchHomePage = new CommonSearchHomePage();
                commonSearchHomePage.setModuleName(ModuleTileList.getJSONObject(s).getString("ModuleName"));
                commonSearchHomePage.setModulePropertyName(ModuleTileList.getJSONObject(s).getString("ModulePropertyName"));
                // Tile counts arrive as strings and are parsed: "12" gives 12, while a non-numeric
                // value throws NumberFormatException and no tiles are shown.
                commonSearchHomePage.setSearchedDataCount(Integer.parseInt(ModuleTileList.getJSONObject(s).getString("SearchedDataCount")));
                commonSearchHomePage.setThreadStatus(Integer.parseInt(ModuleTileList.getJSONObject(s).getString("ThreadStatus")));
                commonSearchHomePage.setTileIconSpanCss(ModuleTileList.getJSONObject(s).getString("TileIconSpanCss"));
                commonSearchHomePage.setTileIcon(ModuleTileList.getJSONObject(s).getString("TileIcon"));
                commonSearchHomePage.setCountFieldColorClass(ModuleTileList.getJSONObject(s).getString("CountFieldColorClass"));
                commonSearchHomePage.setDisplay(Boolean.parseBoolean(ModuleTileList.getJSONObject(s).getString("IsDisplay")));
                commonSearchHomePage.setDepartmentId(Integer.parseInt(ModuleTileList.getJSONObject(s).getString("DepartmentId")));

                commonSearchHomePages.add(commonSearchHomePage);
            }

            // The adapter gets this fragment as listener, so a tile selection comes back to
            // onRecyclerItemClickedHorizontalView.
            CommonSearchHomePageHorizontalPageListAdapter commonSearch_verticalListAdapter =
                    new CommonSearchHomePageHorizontalPageListAdapter(getContext(), commonSearchHomePages, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rv_horizontal.setHasFixedSize(false);
            rv_horizontal.setLayoutManager(linearLayoutManager);
            rv_horizontal.setAdapter(commonSearch_verticalListAdapter);
            // Keeps the selected tile in view after the list is rebuilt for a new module.
            rv_horizontal.scrollToPosition(globleposition);

            subModuleArrayList.clear(); // Clear array.
            JSONArray SubModuleTileList = data.getJSONArray("SubModuleTileList");

            if (SubModuleTileList != null) {
                for (int s = 0; s < SubModuleTileList.length(); s++) {
                    CommonSearchSubModuleHomePage commonSearchSubModuleHomePage = new CommonSearchSubModuleHomePage();
                    commonSearchSubModuleHomePage.setModuleName(SubModuleTileList.getJSONObject(s).getString("ModuleName"));
                    commonSearchSubModuleHomePage.setSubModuleName(SubModuleTileList.getJSONObject(s).getString("SubModuleName"));
                    commonSearchSubModuleHomePage.setSubModuleDisplayName(SubModuleTileList.getJSONObject(s).getString("SubModuleDisplayName"));
                    // Unlike the tile counts, sub-module counts are read with getInt, so JSON
                    // numbers are accepted directly.
                    commonSearchSubModuleHomePage.setSearchedDataCount(SubModuleTileList.getJSONObject(s).getInt("SearchedDataCount"));
                    subModuleArrayList.add(commonSearchSubModuleHomePage);
                }
            }

            globalFunctions.resizeWithAnimation(rv_submodule, 1000, RecyclerView.LayoutParams.MATCH_PARENT);
            // This fragment is the listener here too, so a sub-module selection comes back to
            // onRecyclerItemClickedSubModule.
            CommonSearchHomePageModuleTypePageListAdapter subModuleHomePageListAdapter
                    = new CommonSearchHomePageModuleTypePageListAdapter(getContext(), subModuleArrayList, this);
            rv_submodule.setHasFixedSize(false);
            LinearLayoutManager linearLayoutManager_submodules = new LinearLayoutManager(getActivity());
            rv_submodule.setLayoutManager(linearLayoutManager_submodules);
            rv_submodule.setAdapter(subModuleHomePageListAdapter);

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Hides the loader the request showed and shows the error text as a toast.
     */
    @Override
    public void commonSearch_onError(String error_response) {
        globalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), error_response);

    }


    /**
     * Makes the selected tile the current module: it stores the position, name and department id
     * in fields and in Constants, updates the heading and header label, then sends the request
     * again with the same filters.
     */
    @Override
    public void onRecyclerItemClickedHorizontalView(int position, String moduleName_String, int itemPosition, int departmentId_New) {
        globleposition = position;
        moduleName = moduleName_String;
        departmentId = departmentId_New;


        Constants.COMMONSEARCH_DEPID = departmentId_New;

        Constants.COMMONSEARCH_DEPARTMENTID_NEW = String.valueOf(departmentId_New);
        Constants.DEPARTMENT_ID = String.valueOf(departmentId);
        Constants.DEPARTMENT_NAME = moduleName;

        linearLayoutBottomSubModules.setVisibility(View.VISIBLE);


        // Set for every module, then overwritten for the two special ones; INCIDENT first gets
        // "INCIDENT Details" and then "Incident Reporting Details".
        textViewTypeHeading.setText(moduleName + " Details");

        if (moduleName.equals("INCIDENT")) {
            textViewTypeHeading.setText("Incident Reporting Details");
        }

        if (moduleName.equals("CHECKLISTWORKPERMIT")) {
            textViewTypeHeading.setText("Checklist / Work Permit Details");
        }

        ((Comm_New_Main_Activity) getActivity()).textView_Module_Header_Label(moduleName);

        // Here the header label gets the "... Details" form, unlike getDataFromBundle, which uses
        // the shorter display names.
        if (moduleName.equals("INCIDENT")) {
            ((Comm_New_Main_Activity) getActivity()).textView_Module_Header_Label("Incident Reporting Details");
        }

        if (moduleName.equals("CHECKLISTWORKPERMIT")) {
            ((Comm_New_Main_Activity) getActivity()).textView_Module_Header_Label("Checklist / Work Permit Details");
        }

        provide_search_result_for_count_data_mainfilter(moduleName);


    }


    /**
     * Opens the search results for one sub-module, with the current module, department id and the
     * raw filter strings; the callback's second argument is sent as both sub-module keys.
     */
    @Override
    public void onRecyclerItemClickedSubModule(int position, String moduleName_String, String subModuleDisplayName) {
        System.out.println("Constants.COMMONSEARCH_DEPID: " + Constants.COMMONSEARCH_DEPID + " departmentId: " + departmentId);

        SearchResultModule searchResultModule = new SearchResultModule();


        Bundle bundle = new Bundle();
        bundle.putString("ModuleName", moduleName);
        bundle.putString("SUBMODULENAME", moduleName_String);
        bundle.putString("TAB_SELECT_SUBMODULENAME", moduleName_String);

        bundle.putString("departmentId", String.valueOf(departmentId));
        bundle.putBoolean("isSubModuleFilter", false);

        bundle.putString("regionId", getSelectedRegionId);
        bundle.putString("function", getSelectedfunctionId);
        bundle.putString("projectId", getSelectedprojectId);
        bundle.putString("Vertical", getSelectedVeticalId);
        bundle.putString("startdate", getSelectedstartdateId);
        bundle.putString("enddate", getSelectedEndDateId);
        bundle.putString("actionBy", getSelectedActionById);
        bundle.putString("raisedBy", getSelectedRraiseById);

        searchResultModule.setArguments(bundle);
        fragmentTransaction = fragmentManager.beginTransaction();
        // Added, not replaced, so this fragment stays underneath, and the back-stack entry returns
        // to it on back.
        fragmentTransaction.add(R.id.commsearch, searchResultModule, "SearchResult");
        fragmentTransaction.addToBackStack(getResources().getString(R.string.sd_search_observations_title_label));
        fragmentTransaction.commit();
    }


    /**
     * Runs after onCreateView, so the value getDataFromBundle wrote to COMMON_SEARCH_MODULE_NAME
     * is replaced here: INCIDENT becomes "Incident Reporting", CHECKLISTWORKPERMIT becomes
     * "Checklist / Work Permit", and other names are kept as they are.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        if (moduleName.equals("INCIDENT")) {
            Constants.COMMON_SEARCH_MODULE_NAME = "Incident Reporting";

        } else if (moduleName.equals("CHECKLISTWORKPERMIT")) {
            Constants.COMMON_SEARCH_MODULE_NAME = "Checklist / Work Permit";

        } else {
            Constants.COMMON_SEARCH_MODULE_NAME = moduleName;
        }
    }
}

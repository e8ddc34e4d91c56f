/*
 * Shows the common-search dashboard. A vertical list of module tiles with their search counts
 * turns into a horizontal strip of tiles when a tile is tapped, and a panel of sub-module tiles
 * appears below it; tapping a sub-module opens a result screen on top. Tiles come from one of two
 * places: the arguments bundle, when isMainSearch is true, or the server. For the server path,
 * provide_search_result_for_count_data_mainfilter builds a JSON request from the selected filter
 * ids and dates, and CommonSearch_Async answers through commonSearch_onSuccess or
 * commonSearch_onError. The click flags are shared state: each click sets them, and
 * commonSearch_onSuccess reads them to decide which lists to rebuild and show.
 */
package zenvario.spcl.mobileapp.fragments.common_search.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.CommonSearchHomePageHorizontalPageListAdapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.CommonSearchHomePageListAdapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.CommonSearchHomePageModuleTypePageListAdapter;
import zenvario.spcl.mobileapp.async.common_search.CommonSearch_Async;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.common_search.Common_Search_Main_Activity;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SearchResultModule;
import zenvario.spcl.mobileapp.interfaces.commonsearch.Common_serach_response_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.MainModule_RecyclerViewclickListner;
import zenvario.spcl.mobileapp.listeners.ItemClickListener;
import zenvario.spcl.mobileapp.listeners.OnCommonSearchSubModulesRecyclerViewClickable;
import zenvario.spcl.mobileapp.listeners.OnHorizontalRecyclerViewClickable;
import zenvario.spcl.mobileapp.model.Item;
import zenvario.spcl.mobileapp.model.Section;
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
 * Implements the adapter and async callback interfaces so that each adapter and the network call
 * can be given this fragment as its listener and report taps and responses back here.
 */
public class CommonSearch_HomePage extends Fragment implements MainModule_RecyclerViewclickListner,View.OnClickListener,
        ItemClickListener,OnHorizontalRecyclerViewClickable,OnCommonSearchSubModulesRecyclerViewClickable,Common_serach_response_Interface{
    View view;
    private String colorTheme;
    private TextView textview_titleFilter,textViewTypeHeading;
    private ImageView imageViewFilter;
    private LinearLayout linearLayout2;
    RelativeLayout rel_filter;
    public LinearLayout linearLayoutRecyclerView;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    public RecyclerView mRecyclerView;
    public RecyclerView module_type_recycler_view;
    public LinearLayout linearLayoutBottomSubModules;
    private CommonSearchHomePageHorizontalPageListAdapter commonSearchHomePageHorizontalPageListAdapter;
    private CommonSearchHomePageModuleTypePageListAdapter commonSearchHomePageModuleTypePageListAdapter;
    /**
     * The same list object is handed to each module-type adapter, so when commonSearch_onSuccess
     * clears and refills it, the contents seen by an adapter built from it change too.
     */
    private  ArrayList<CommonSearchSubModuleHomePage> subModuleArrayList=new ArrayList<>();
    private boolean isHorizontalListClicked;
    private int departmentId;
    public String moduleName;
    private boolean isClickedEmpty;
    /**
     * Index of the last tapped tile; setVisibleVertical scrolls the horizontal strip to it so the
     * tapped tile stays in view after the switch.
     */
    private int globalPosition=0;

    public RecyclerView horizontal_recycler_view;
    public LinearLayoutManager mLayoutManagerHorizontal;

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * Holds the module tiles; it is replaced either by the bundle's list or by a freshly parsed
     * list in commonSearch_onSuccess, and only adapters built after that replacement see the new
     * list.
     */
    ArrayList<CommonSearchHomePage> mainModuleArrayList = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> listVerticalData=new ArrayList<>();
    /**
     * Has no initializer, so it stays null until the arguments supply it, and it is passed on to
     * the filter dialog as it stands.
     */
    private ArrayList<Issue_Search_Model_Project> listFunctionData;

    private ArrayList<Issue_Search_Model_Project> listRegionData = new ArrayList<>();
    private ArrayList<Issue_Search_Model_Project> listProjectData = new ArrayList<>();
    public LinearLayoutManager mLayoutManager;

    /**
     * Filter selections read from the arguments when isMainSearch is false; the region, project,
     * vertical and function values are JSON array text, and all of them are forwarded unchanged to
     * SearchResultModule.
     */
    String getSelectedstartdateId;
    String getSelectedEndDateId;
    String getSelectedfunctionId;
    String getSelectedRegionId;
    String getSelectedprojectId;
    String getSelectedVeticalId;
    String getSelectedRraiseById;
    String getSelectedActionById;
    private boolean isMainSearch=false;
    private boolean isVerticalisOpen=false;

    /**
     * These flags record which click led to the pending request; commonSearch_onSuccess branches
     * on them to choose between the vertical list, the horizontal strip and the sub-module panel.
     */
    public boolean verticalListClick=false;
    public boolean horizontalListClick=false;
    public boolean mainfilterClick=false;
    public boolean subModuleListClick=false;

    /**
     * Parsed from the selected id strings only in the non-main branch of getDataFromBundle, and
     * sent as the Selected*Ids values of the request.
     */
    JSONArray functionArray ;
    JSONArray regionArray ;
    JSONArray projectArray ;
    JSONArray verticalArray;


    /**
     * init must run before applyTheme and getDataFromBundle, because both use views it looks up;
     * getDataFromBundle may also start a network request and show the loader.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getContext());
        spcl_universalFunctions.fontTheme();


        view =inflater.inflate(R.layout.fragment_commonsearch_homepage, container, false);
        init(view);

        colorTheme = spcl_universalFunctions.globalTheme();

        applyTheme(colorTheme);
        getDataFromBundle();

        linearLayout2.setVisibility(View.VISIBLE);

        return view;
    }

    /**
     * Takes one of two paths: with isMainSearch true the tiles already in the bundle are shown
     * directly, otherwise the filter selections are read and a fresh count request is sent.
     */
    public void getDataFromBundle() {
        Bundle bundle = getArguments();
        // With no arguments nothing is loaded, and the lists stay as initialized.
        if (bundle!=null){
            listRegionData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("regionDetails");
            listProjectData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("projectList");
            // The current list is emptied before the field is pointed at the list from the bundle.
            if (mainModuleArrayList!=null){
                mainModuleArrayList.clear();
                mainModuleArrayList = (ArrayList<CommonSearchHomePage>) bundle.getSerializable("commonSearchHomePages");
            }
            listVerticalData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("verticalList");
            listFunctionData = (ArrayList<Issue_Search_Model_Project>) bundle.getSerializable("functionlist");
            isMainSearch = bundle.getBoolean("isMainSearch");
            // Non-main path: the ids and dates come from the filter screen, are parsed into JSON
            // arrays, and a request is sent with an empty module name.
            if (!isMainSearch) {
                getSelectedRegionId = getArguments().getString("regionId");
                getSelectedfunctionId = getArguments().getString("function");
                getSelectedprojectId = getArguments().getString("projectId");
                getSelectedVeticalId = getArguments().getString("Vertical");
                getSelectedstartdateId = getArguments().getString("startdate");
                getSelectedEndDateId = getArguments().getString("enddate");
                getSelectedRraiseById = getArguments().getString("raisedBy");
                getSelectedActionById = getArguments().getString("actionBy");

                try {

                     // Each array starts empty, so a null or blank id string still sends an empty
                     // array; for example, region "" stays [] while project "[3,5]" becomes [3,5].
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
                    // The request sits inside the try block, so a malformed id string throws
                    // JSONException before this line, and no request is sent; the error is only
                    // printed.
                    provide_search_result_for_count_data_mainfilter("");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                // Main path: the tiles passed in are shown in the vertical list without any
                // network request.
                CommonSearchHomePageListAdapter commonSearchHomePageListAdapter = new CommonSearchHomePageListAdapter(getContext(), mainModuleArrayList,this);
                mRecyclerView.setHasFixedSize(false);
                mLayoutManager = new LinearLayoutManager(getActivity());
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setAdapter(commonSearchHomePageListAdapter);
            }


        }
    }


    /**
     * Looks up the views and takes the activity's support fragment manager, which
     * onRecyclerItemClickedSubModule later uses for its transaction; taps on rel_filter are routed
     * to onClick.
     */
    private void init(View view) {
        imageViewFilter = view.findViewById(R.id.imageViewFilter);
        textview_titleFilter =view.findViewById(R.id.textview_titleFilter);
        textViewTypeHeading = view.findViewById(R.id.textViewTypeHeading);
        linearLayout2=view.findViewById(R.id.linearLayout2);
        linearLayoutRecyclerView=view.findViewById(R.id.linearLayoutRecyclerView);
        linearLayoutBottomSubModules=view.findViewById(R.id.linearLayoutBottomSubModules);
        mRecyclerView =  view.findViewById(R.id.recycler_view);
        horizontal_recycler_view=view.findViewById(R.id.horizontal_recycler_view);
        module_type_recycler_view=view.findViewById(R.id.module_type_recycler_view);
        imageViewFilter=view.findViewById(R.id.imageViewFilter);

        // getActivity is non-null here because init is called from onCreateView while the fragment
        // is attached.
        fragmentManager=getActivity().getSupportFragmentManager();

        rel_filter=view.findViewById(R.id.rel_filter);
        rel_filter.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets the flag so that the next response is not handled as one that follows a
        // sub-module tap.
        subModuleListClick=false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_filter:
                mainfilterClick = true;
                CommonSearch_MainSearchFilter mainSearchFilter = new CommonSearch_MainSearchFilter();
                Bundle bundle = new Bundle();
                bundle.putSerializable("regionDetails", listRegionData);
                bundle.putSerializable("projectList", listProjectData);
                bundle.putSerializable("verticalList", listVerticalData);
                bundle.putSerializable("functionlist", listFunctionData);
                bundle.putSerializable("commonSearchHomePages", mainModuleArrayList);
                bundle.putBoolean("isMainSearch",true);
                mainSearchFilter.setArguments(bundle);
                fragmentTransaction = fragmentManager.beginTransaction();
                // The style is set before show so that it is in effect when the dialog is created.
                mainSearchFilter.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);

                mainSearchFilter.show(getFragmentManager(), getResources().getString(R.string.common_search_title_label));

                break;
            default:
                break;
        }

    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB"; an unparseable theme string throws
     * IllegalArgumentException, and since this runs from onCreateView, view creation fails.
     */
    public void applyTheme(String colorThemes) {
        imageViewFilter.setColorFilter(Color.parseColor(colorThemes));
        textview_titleFilter.setTextColor(Color.parseColor(colorThemes));
        textViewTypeHeading.setTextColor(Color.parseColor(colorThemes));
    }

    @Override
    public void itemClicked(Item item) {
        item.getId();
    }

    @Override
    public void itemClicked(Section section) {
    }

    @Override
    public void commonSearch_onRecyclerItemClicked(int globalPosition,String moduleName,int departmentId) {
        Log.d("DEPRATMENTID::::",String.valueOf(departmentId));
        Log.d("moduleName::::",moduleName);
        this.departmentId=departmentId;
        Constants.COMMONSEARCH_DEPID=departmentId;
        this.globalPosition = globalPosition;
        this.moduleName=moduleName;

        // The cast requires the host activity to be Common_Search_Main_Activity; any other host
        // throws ClassCastException here.
        Common_Search_Main_Activity activity = (Common_Search_Main_Activity) getActivity();
        activity.textView_Module_Header_Label(moduleName);


        verticalListClick = true;
        setVisibleVertical();


    }

    /**
     * Hides the vertical list and shows the horizontal strip, animating its size with arguments
     * 1000 and 265. It builds a new adapter over the current mainModuleArrayList on every call, so
     * the strip reflects the latest response.
     */
    private void setVisibleVertical() {
        horizontal_recycler_view.setVisibility(View.VISIBLE);
        linearLayoutRecyclerView.setVisibility(View.GONE);
        spcl_universalFunctions.resizeWithAnimation(horizontal_recycler_view, 1000, 265);
        commonSearchHomePageHorizontalPageListAdapter = new CommonSearchHomePageHorizontalPageListAdapter(getContext(),mainModuleArrayList,this);
        horizontal_recycler_view.setHasFixedSize(false);
        mLayoutManagerHorizontal = new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
        horizontal_recycler_view.setLayoutManager(mLayoutManagerHorizontal);
        horizontal_recycler_view.setAdapter(commonSearchHomePageHorizontalPageListAdapter);
        horizontal_recycler_view.scrollToPosition(globalPosition);
    }

    @Override
    public void onRecyclerItemClickedHorizontalView(int globalPosition, String ModulePropertyName,int threadstatus,int DepartmentId) {
        this.globalPosition=globalPosition;
        Log.d("itemName:::",ModulePropertyName);
        moduleName=ModulePropertyName;
        this.departmentId=DepartmentId;
        Constants.COMMONSEARCH_DEPID=DepartmentId;
        provide_search_result_for_count_data_mainfilter(ModulePropertyName);
        horizontalListClick = true;
        Common_Search_Main_Activity activity = (Common_Search_Main_Activity) getActivity();
        activity.textView_Module_Header_Label(moduleName);

        // horizontalListClick was set just above, so this block runs on every strip tap.
        if (horizontalListClick) {
            linearLayoutRecyclerView.setVisibility(View.GONE);

            horizontal_recycler_view.setVisibility(View.VISIBLE);
            linearLayoutBottomSubModules.setVisibility(View.VISIBLE);

            // For example, a property name "Audit" gives the heading "Audit Details".
            textViewTypeHeading.setText(ModulePropertyName+" Details");
            spcl_universalFunctions.resizeWithAnimation(module_type_recycler_view,1000,-1);
            commonSearchHomePageModuleTypePageListAdapter =new CommonSearchHomePageModuleTypePageListAdapter(this,subModuleArrayList,this);
            module_type_recycler_view.setHasFixedSize(false);
            mLayoutManager = new LinearLayoutManager(getActivity());
            module_type_recycler_view.setLayoutManager(mLayoutManager);
            module_type_recycler_view.setAdapter(commonSearchHomePageModuleTypePageListAdapter);
        }
    }

    @Override
    public void onRecyclerItemClickedSubModule(int position,String SUBMODULENAME,String TAB_SELECT_SUBMODULENAME) {

        subModuleListClick = true;
        verticalListClick = false;
        horizontalListClick = false;


        Log.d("CSHPSLC",String.valueOf(true));
        SearchResultModule searchResultModule = new SearchResultModule();
        Bundle bundle = new Bundle();
        bundle.putString("ModuleName",moduleName);
        bundle.putString("SUBMODULENAME",SUBMODULENAME);
        bundle.putString("TAB_SELECT_SUBMODULENAME",SUBMODULENAME);
        bundle.putString("departmentId", String.valueOf(departmentId));

        bundle.putBoolean("isSubModuleFilter",false);

        bundle.putString("regionId",getSelectedRegionId);
        bundle.putString("function",getSelectedfunctionId);
        bundle.putString("projectId",getSelectedprojectId);
        bundle.putString("Vertical",getSelectedVeticalId);
        bundle.putString("startdate",getSelectedstartdateId);
        bundle.putString("enddate",getSelectedEndDateId);
        bundle.putString("actionBy",getSelectedActionById);
        bundle.putString("raisedBy",getSelectedRraiseById);
        searchResultModule.setArguments(bundle);
        fragmentTransaction = fragmentManager.beginTransaction();
        // add rather than replace keeps this fragment, and its lists and flags, underneath, and
        // the named back-stack entry lets Back return to it.
        fragmentTransaction.add(R.id.fr_mainscreen, searchResultModule, "SearchResult");
        String title_name = getResources().getString(R.string.sd_search_observations_title_label);
        fragmentTransaction.addToBackStack(title_name);
        fragmentTransaction.commit();
    }

    @Override
    public void commonSearch_onSuccess(boolean success, JSONObject response) {
        Log.d("THERESPONSE IS: ",String.valueOf(response));
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {
            JSONObject dataJsonObject = response.getJSONObject("Data");
            JSONArray moduleTileListArray = dataJsonObject.getJSONArray("ModuleTileList");
            // Emptying the old list also empties it for any adapter still built on it, before the
            // field moves to a new list.
            if (mainModuleArrayList!=null){
                mainModuleArrayList.clear();
            }

            if (subModuleArrayList!=null){
                subModuleArrayList.clear();
            }

            mainModuleArrayList = new ArrayList<>();
            for (int i=0;i<moduleTileListArray.length();i++){
                CommonSearchHomePage commonSearchHomePageModel = new CommonSearchHomePage();
                commonSearchHomePageModel.setModuleName(moduleTileListArray.getJSONObject(i).getString("ModuleDisplayName"));
                commonSearchHomePageModel.setModulePropertyName(moduleTileListArray.getJSONObject(i).getString("ModulePropertyName"));
                // Count, thread status and department arrive as strings and go through
                // Integer.parseInt; "12" gives 12, while a non-numeric value throws
                // NumberFormatException, which the outer catch handles.
                commonSearchHomePageModel.setSearchedDataCount(Integer.parseInt(moduleTileListArray.getJSONObject(i).getString("SearchedDataCount")));
                commonSearchHomePageModel.setThreadStatus(Integer.parseInt(moduleTileListArray.getJSONObject(i).getString("ThreadStatus")));
                commonSearchHomePageModel.setTileIconSpanCss(moduleTileListArray.getJSONObject(i).getString("TileIconSpanCss"));
                commonSearchHomePageModel.setTileIcon(moduleTileListArray.getJSONObject(i).getString("TileIcon"));
                commonSearchHomePageModel.setCountFieldColorClass(moduleTileListArray.getJSONObject(i).getString("CountFieldColorClass"));
                // Boolean.parseBoolean gives true only for "true" in any letter case; every other
                // value gives false.
                commonSearchHomePageModel.setDisplay((Boolean.parseBoolean(moduleTileListArray.getJSONObject(i).getString("IsDisplay"))));
                commonSearchHomePageModel.setDepartmentId(Integer.parseInt(moduleTileListArray.getJSONObject(i).getString("DepartmentId")));
                mainModuleArrayList.add(commonSearchHomePageModel);
            }
            // After a vertical-list tap the strip is rebuilt; otherwise the vertical list is
            // rebuilt and mainfilterClick is reset. As a result, the later mainfilterClick branch
            // shows the strip only when verticalListClick is also true.
            if (verticalListClick) {
                setVisibleVertical();
            }else{
                mainfilterClick = false;
                CommonSearchHomePageListAdapter commonSearchHomePageListAdapter = new CommonSearchHomePageListAdapter(getContext(),mainModuleArrayList,this);
                mRecyclerView.setHasFixedSize(false);
                mLayoutManager = new LinearLayoutManager(getActivity());
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setAdapter(commonSearchHomePageListAdapter);
            }


            // Entries are appended to subModuleArrayList, which was cleared above; getInt here
            // accepts either a JSON number or a numeric string.
            JSONArray submoduletilelistjsonarray=dataJsonObject.getJSONArray("SubModuleTileList");

            if(submoduletilelistjsonarray!=null){
                for (int i=0;i<submoduletilelistjsonarray.length();i++){
                    CommonSearchSubModuleHomePage commonSearchSubModuleHomePage = new CommonSearchSubModuleHomePage();
                    commonSearchSubModuleHomePage.setModuleName(submoduletilelistjsonarray.getJSONObject(i).getString("ModuleName"));
                    commonSearchSubModuleHomePage.setSubModuleName(submoduletilelistjsonarray.getJSONObject(i).getString("SubModuleName"));
                    commonSearchSubModuleHomePage.setSubModuleDisplayName(submoduletilelistjsonarray.getJSONObject(i).getString("SubModuleDisplayName"));
                    commonSearchSubModuleHomePage.setSearchedDataCount(submoduletilelistjsonarray.getJSONObject(i).getInt("SearchedDataCount"));
                    subModuleArrayList.add(commonSearchSubModuleHomePage);
                }
            }

            if (mainfilterClick){
                setVisibleVertical();
            }else{
                mainfilterClick = false;
                CommonSearchHomePageListAdapter commonSearchHomePageListAdapter = new CommonSearchHomePageListAdapter(getContext(),mainModuleArrayList,this);
                mRecyclerView.setHasFixedSize(false);
                mLayoutManager = new LinearLayoutManager(getActivity());
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setAdapter(commonSearchHomePageListAdapter);
            }

            // After a strip tap the sub-module panel gets a new adapter over the refreshed list,
            // so it replaces the entries shown at tap time.
            if (horizontalListClick) {
                linearLayoutRecyclerView.setVisibility(View.GONE);
                horizontal_recycler_view.setVisibility(View.VISIBLE);
                linearLayoutBottomSubModules.setVisibility(View.VISIBLE);
                spcl_universalFunctions.resizeWithAnimation(module_type_recycler_view,1000,-1);
                commonSearchHomePageModuleTypePageListAdapter =new CommonSearchHomePageModuleTypePageListAdapter(this,subModuleArrayList,this);
                module_type_recycler_view.setHasFixedSize(false);
                mLayoutManager = new LinearLayoutManager(getActivity());
                module_type_recycler_view.setLayoutManager(mLayoutManager);
                module_type_recycler_view.setAdapter(commonSearchHomePageModuleTypePageListAdapter);
            }

            // After a sub-module tap all three areas are hidden, and the flag is reset so that
            // only the first response after that tap hides them.
            if (subModuleListClick){

                linearLayoutRecyclerView.setVisibility(View.GONE);
                horizontal_recycler_view.setVisibility(View.GONE);
                linearLayoutBottomSubModules.setVisibility(View.GONE);
                subModuleListClick=false;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void commonSearch_onError(String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(),message);
    }


    /**
     * Shows the loader, builds the count request and sends it when a connection exists; otherwise
     * it hides the loader and shows a no-connection toast. The response comes back to
     * commonSearch_onSuccess or commonSearch_onError on this fragment.
     */
    public void provide_search_result_for_count_data_mainfilter(String moduleName){
        spcl_universalFunctions.showSpaceLoader(getContext());
        JSONObject input_param = new JSONObject();
        input_param = new JSONObject();


        try {
            // The range is built only when both dates are non-null and non-blank; start "a" and
            // end "b" give "a-b", and any other case sends "".
            String StartEndDateRangeString="";
            if (getSelectedstartdateId!=null&&getSelectedEndDateId!=null) {
                if (!getSelectedstartdateId.equals("") && !getSelectedEndDateId.equals("")) {
                    StartEndDateRangeString =getSelectedstartdateId+"-"+getSelectedEndDateId;
                }
            }else{
                StartEndDateRangeString = "";
            }


            input_param.put("ApplicationName",Constants.SPACE);
            // The search text comes from the static Constants.COMMON_SEARCH_TEXT, not from this
            // fragment's fields.
            input_param.put("SearchString",Constants.COMMON_SEARCH_TEXT);
            // The parameter hides the field: it is "" when called from getDataFromBundle and the
            // tapped property name when called from a strip tap.
            input_param.put("ModuleName", moduleName);
            // When the arrays were never created they are null, and JSONObject.put with a null
            // value removes the key, so those keys and any null id strings below are left out of
            // the request.
            input_param.put("SelectedVerticalIds", verticalArray);
            input_param.put("SelectedRegionIds", regionArray);
            input_param.put("SelectedProjectIds", projectArray);
            input_param.put("SelectedFunctionIds", functionArray);
            input_param.put("ActionById", getSelectedActionById);
            input_param.put("RaisedById", getSelectedRraiseById);
            input_param.put("StartEndDateRangeString", StartEndDateRangeString);
            input_param.put("StartDate", getSelectedstartdateId);
            input_param.put("EndDate", getSelectedEndDateId);
            // These list fields are sent as the literal text "[]", not as JSON arrays.
            input_param.put("VerticalList", "[]");
            input_param.put("RegionList", "[]");
            input_param.put("ProjectList", "[]");
            input_param.put("FunctionList", "[]");
            input_param.put("ModuleTileList", "[]");
            input_param.put("ActionByUserFullName", "");
            input_param.put("RaisedByUserFullName", "");


        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            CommonSearch_Async.provide_search_result_for_count_data_mainfilter(getContext(), input_param, this);
        } else {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            new GlobalToast().showToastMessage(getActivity(),getResources().getString(R.string.no_internet_connection_msg));
        }
    }



}

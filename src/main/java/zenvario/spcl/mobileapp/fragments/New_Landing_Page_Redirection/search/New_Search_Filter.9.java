package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import androidx.fragment.app.DialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.GenericProjectSearch_ActionAdapter;
import zenvario.spcl.mobileapp.adapter.action.Generic_Serach_Issue_Eelement;
import zenvario.spcl.mobileapp.async.action.GetProjectDeatilsTask;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.SubFilterLocation_onClick;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.LeftSideOnClickListner;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.GlobalToast;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONArray;

/**
 * Dialog that collects search filters. The selected vertical, region, project and function IDs are
 * kept as JSON array text, the statuses as a JSONArray, and the chosen raised-by and action-by
 * users as key strings.
 */
public class New_Search_Filter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements,
        check_update_listner, get_click_data , GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {
    ExpandableListView action_expandede_View , raised_expandede_View ;
    private ExpandableActionByList expandableListAdapter;
    EditText vertical_search, project_search,function_search, region_search;
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    CustomEditText action_by_setName, raised_by_setName;
    CustomEditText editText_Action_By,editTextRaisedBy;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private ArrayList<RegionDetail> listRegionData;
    /**
     * Each of these holds JSON array text such as "[3,7]" and stays null until the first selection
     * of its type arrives through getFunction.
     */
    private String  getSelectedRegion, getSelectedVertical, getSelectedFunctionID;
    private JSONArray statusVal;
    private JSONArray  ProjectArray = new JSONArray(), functionArray = new JSONArray(), RegionArray = new JSONArray(), VerticalArray = new JSONArray();
    private final List<String> listDataHeader = new ArrayList<>();
    boolean ActionByClick = false;
    private final LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private List<String> copy_listDataHeader = new ArrayList<String>();
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    List<String> mapForChildDataHeader = new ArrayList<>();
    /**
     * Both IDs stay empty strings until a child row is clicked in the matching list. After that
     * they hold the key of the chosen user as text.
     */
    private String actionByID = "";
    private String raisedByID = "";

    public void addFunctionTextListener() {

        function_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Filtering starts on every change of the text, and Android's Filter runs it in
                // the background and publishes the result later, so quick typing can start several
                // filter passes.
                genericRegionListAdapter.getFilter().filter(s.toString());

            }
        });


    }

    public void addRegionTextListener() {

        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                genericRegionListAdapter.getFilter().filter(s.toString());

            }
        });


    }

    public void addProjectTextListener() {

        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // The project adapter filters on the full current text of the project search box.
                genericProjectListAdapter.getFilter().filter(s.toString());

            }
        });


    }

    public void addVerticalTextListener() {

        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                genericRegionListAdapter.getFilter().filter(s.toString());

            }
        });


    }
    private void onGetProjectDeatils() {
        // With no connection a toast is shown and no request is made, so the lists keep their
        // previous contents.
        if (checkConnection(getContext())) {
            new GetProjectDeatilsTask().getAllDeatils(getContext(),this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Only an active Wi-Fi or mobile network counts as connected. No active network, or any other
     * transport type, returns false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager conManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void onRecyclerItemClicked(int position, String selectType, String value) {
        // The click is only printed. No filter value changes here.
        System.out.println("WORKPERMIT: "+selectType+" VALUE: "+ value);
    }
    /**
     * The three lists that are refilled here are cleared first, so each callback replaces the
     * earlier results rather than adding to them.
     */
    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> arrayListVertical, ArrayList<Issue_Search_Model_Project> arrayListRegion, ArrayList<Issue_Search_Model_Project> arrayListProject, ArrayList<Issue_Search_Model_Project> arrayListFunction) {
        listVerticalData.clear();
        listRegionData.clear();
        listProjectData.clear();
        listFunctionData.clear();

        listVerticalData.addAll(arrayListVertical);
        listProjectData.addAll(arrayListProject);
        listFunctionData.addAll(arrayListFunction);
    }

    @Override
    public void onCheckUpdate(String selectType) {
        if(selectType.equalsIgnoreCase("Issue_Status"))
        {
        }

    }
    @Override
    public void getStatus(ArrayList<String> arrayList) {
        // The HashSet drops duplicate statuses but does not keep their order. Unlike the IDs in
        // getFunction, statuses are stored as JSON strings, so ["Open","Open"] becomes ["Open"].
        HashSet<String> linkedHashSet = new HashSet<>(arrayList);
        ArrayList<String> resultArrayList = new ArrayList<>();
        resultArrayList.clear();
        resultArrayList.addAll(linkedHashSet);

        statusVal = new JSONArray(new ArrayList<String>());

        for (int i = 0; i<resultArrayList.size(); i++) {
            statusVal.put(String.valueOf(resultArrayList.get(i)));
        }

        System.out.println("array is :"+statusVal);


    }
    /**
     * Stays null until a project selection arrives, after which it holds JSON array text such as
     * "[12]".
     */
    private String getSelectedProject = null;
    @Override
    public void getFunction(ArrayList<String>arrayList,String selectType) {

        if(selectType.equalsIgnoreCase("function")) {
            HashSet<String> linkedHashSet = new HashSet<>(arrayList);
            ArrayList<String> resultArrayList = new ArrayList<>();
            resultArrayList.clear();
            resultArrayList.addAll(linkedHashSet);

            functionArray = new JSONArray(new ArrayList<String>());

            for (int i = 0 ; i<resultArrayList.size();i++) {
                // Integer.parseInt throws NumberFormatException for an ID that is not a whole
                // number. Duplicates are dropped first, so the input ["3","7","3"] yields "[3,7]"
                // or "[7,3]", because the HashSet does not keep the input order.
                functionArray.put(Integer.parseInt(resultArrayList.get(i)));
            }
            getSelectedFunctionID = functionArray.toString();

        }
        else if(selectType.equalsIgnoreCase("project")){

            HashSet<String> linkedHashSet = new HashSet<>(arrayList);
            ArrayList<String> resultArrayList = new ArrayList<>();
            resultArrayList.clear();
            resultArrayList.addAll(linkedHashSet);
            getSelectedProject = "";
            ProjectArray = new JSONArray(new ArrayList<String>());

            for (int i = 0 ; i<resultArrayList.size();i++) {
                ProjectArray.put(Integer.parseInt(resultArrayList.get(i)));
            }
            getSelectedProject = ProjectArray.toString();
            System.out.println("getSelectedProject12345:"+getSelectedProject);
        }
        else if(selectType.equalsIgnoreCase("region"))
        {
            getSelectedRegion = "";
            HashSet<String> linkedHashSet = new HashSet<>(arrayList);
            ArrayList<String> resultArrayList = new ArrayList<>();
            resultArrayList.clear();
            resultArrayList.addAll(linkedHashSet);
            RegionArray = new JSONArray(new ArrayList<String>());
            for (int i = 0 ; i<resultArrayList.size();i++) {
                RegionArray.put(Integer.parseInt(resultArrayList.get(i)));
            }
            getSelectedRegion = RegionArray.toString();
        }
        else if(selectType.equalsIgnoreCase("vertical"))
        {
            getSelectedVertical = "";
            HashSet<String> linkedHashSet = new HashSet<>(arrayList);
            ArrayList<String> resultArrayList = new ArrayList<>();
            resultArrayList.clear();
            resultArrayList.addAll(linkedHashSet);

            VerticalArray = new JSONArray(new ArrayList<String>());

            for (int i = 0 ; i<resultArrayList.size();i++) {
                VerticalArray.put(Integer.parseInt(resultArrayList.get(i)));
            }
            getSelectedVertical = VerticalArray.toString();
        }
    }
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> allUserArr, ArrayList<String> allUserNameArr) {
        setUserList(allUserArr , allUserNameArr);
    }
    /**
     * Users are grouped by status and then by category. The expandable adapter receives both views
     * of this grouping, and clicks are resolved through addressMap.
     */
    public void setUserList(ArrayList<DMS_User_Data> allUserArr , ArrayList<String> allUserNameArr){

        // The headers and the child map are cleared first so that a second delivery of users does
        // not repeat the groups.
        listDataHeader.clear();
        listDataChild.clear();

        // The order of these three headers sets the order in which groups are walked when
        // addressMap and mapForChildDataHeader are built below.
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");

        ArrayList<DMS_User_Data> array_active = new ArrayList<>();
        ArrayList<DMS_User_Data> array_Inactive = new ArrayList<>();
        ArrayList<DMS_User_Data> array_Deleted = new ArrayList<>();


        for(DMS_User_Data object_dms_user : allUserArr)
        {

            // A sort sequence of 10 means active, 20 inactive and 30 deleted. A user with any
            // other value falls into none of the three groups and never appears in the lists.
            switch (object_dms_user.getSortSequence())
            {
                case 10 :
                    array_active.add(object_dms_user);
                    break;
                case 20 :
                    array_Inactive.add(object_dms_user);

                    break;
                case 30 :
                    array_Deleted.add(object_dms_user);
                    break;

            }
        }
        // listDataChild uses the same three header strings as keys, so each header finds its users
        // by exact name.
        listDataChild.put( "Active" ,  array_active);
        listDataChild.put("Inactive" , array_Inactive);
        listDataChild.put("Deleted" , array_Deleted);

        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);

        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader );

        List<String> userTypeHeaders = new ArrayList<>();
        List<String> user_type = new ArrayList<>();
        for(DMS_User_Data dms_user_data : array_active)
        {
            user_type.add(dms_user_data.getCategory());
        }


        Log.e("TAG", "onGetAllDMS_user:active  " + user_type);

        // Create a HashSet to remove duplicates
        HashSet<String> uniqueSet = new HashSet<>();
        uniqueSet.addAll(user_type);

        // Convert the HashSet back to an ArrayList
        user_type.clear();
        user_type.addAll(uniqueSet);
        ArrayList<String> active_typeList = new ArrayList<>();
        for(String name : user_type)
        {
            active_typeList.add(name);
            userTypeHeaders.add("Active@"+name);
        }
        Collections.sort(active_typeList);
        // This second sort alone decides the order, so the active types end up in descending
        // order, for example "SPCPL User", "Project Based", "NMR". The inactive and deleted type
        // lists are not sorted and keep whatever order the HashSet gives.
        Collections.sort(active_typeList, Collections.reverseOrder());

        List<String> active_user_type = new ArrayList<>();
        for(DMS_User_Data dms_user_data : array_Inactive)
        {
            active_user_type.add(dms_user_data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + active_user_type);
        HashSet<String> active_uniqueSet = new HashSet<>();
        active_uniqueSet.addAll(active_user_type);
        active_user_type.clear();
        active_user_type.addAll(active_uniqueSet);

        ArrayList<String> inactive_typeList = new ArrayList<>();
        for(String name : active_user_type)
        {
            inactive_typeList.add(name);
            userTypeHeaders.add("Inactive@"+name);
        }


        List<String> deleted_user_type = new ArrayList<>();
        for(DMS_User_Data dms_user_data : array_Deleted)
        {
            deleted_user_type.add(dms_user_data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + active_user_type);
        HashSet<String> deleted_uniqueSet = new HashSet<>();
        deleted_uniqueSet.addAll(deleted_user_type);
        deleted_user_type.clear();
        deleted_user_type.addAll(deleted_uniqueSet);

        ArrayList<String> Deleted_typeList = new ArrayList<>();
        for(String name : deleted_user_type)
        {
            Deleted_typeList.add(name);
            userTypeHeaders.add("Deleted@"+name);
        }
        // Each status maps to the distinct categories found among its users, for example "Active"
        // to ["SPCPL User","NMR"].
        LinkedHashMap<String , List<String>> listDataChild_UserType = new LinkedHashMap<>();
        listDataChild_UserType.put( "Active" ,  active_typeList);
        listDataChild_UserType.put("Inactive" , inactive_typeList);
        listDataChild_UserType.put("Deleted" , Deleted_typeList);



        ArrayList<String> user_type_for_userName = new ArrayList<>();
        for(DMS_User_Data dms_user_data : allUserArr)
        {
            user_type_for_userName.add(dms_user_data.getCategory());
        }

        // Create a HashSet to remove duplicates
        HashSet<String> uniqueSet_user_name = new HashSet<>();
        uniqueSet_user_name.addAll(user_type_for_userName);

        // Convert the HashSet back to an ArrayList
        user_type_for_userName.clear();
        user_type_for_userName.addAll(uniqueSet_user_name);
        ArrayList<String> active_list_for_user_name = new ArrayList<>();
        for(String name : user_type_for_userName)
        {
            active_list_for_user_name.add(name);
        }

        List<DMS_User_Data> act_UserName_NMR = new ArrayList<>();
        List<DMS_User_Data> act_UserName_spcpl = new ArrayList<>();
        List<DMS_User_Data> act_UserName_project = new ArrayList<>();
        List<DMS_User_Data> inact_UserName_NMR = new ArrayList<>();
        List<DMS_User_Data> inact_UserName_spcpl = new ArrayList<>();

        List<DMS_User_Data> inact_UserName_project = new ArrayList<>();

        List<DMS_User_Data> del_UserName_NMR = new ArrayList<>();
        List<DMS_User_Data> del_UserName_spcpl = new ArrayList<>();
        List<DMS_User_Data> del_UserName_project = new ArrayList<>();

        // These maps are never filled. Only the per-category user lists above are passed on,
        // through addressMap.
        HashMap<String , List<String>> active_NMR_name = new HashMap<>();
        HashMap<String , List<String>> active_project_name = new HashMap<>();
        HashMap<String , List<String>> active_spcpl_name = new HashMap<>();

        HashMap<String , List<String>> del_NMR_name = new HashMap<>();
        HashMap<String , List<String>> del_spcpl_name = new HashMap<>();
        HashMap<String , List<String>> del_project_name = new HashMap<>();
        String t;

        ArrayList<DMS_User_Data>temp = new ArrayList<>();

        temp.clear();

        for(DMS_User_Data object : array_active) {
            t=object.getCategory();
            // A switch on a String throws a NullPointerException when the value is null, so every
            // user reaching this point needs a non-null category. A category that matches no case
            // is skipped.
            switch (t) {
                case "NMR":
                    act_UserName_NMR.add(object);
                    break;
                case "SPCPL User":
                    act_UserName_spcpl.add(object);
                    break;
                case "Project Based":
                    act_UserName_project.add(object);
                    break;
            }
        }

        temp.clear();
        for(DMS_User_Data object : array_Inactive) {
            t=object.getCategory();
            switch (t) {
                case "Project Based":
                    inact_UserName_project.add(object);
                    break;
                case "SPCPL User":
                    inact_UserName_spcpl.add(object);
                    break;
                case "NMR":
                    inact_UserName_NMR.add(object);
                    break;

            }
        }

        temp.clear();
        for(DMS_User_Data object : array_Deleted)
        {
            switch (object.getCategory())
            {
                case "Project Based" :
                    del_UserName_project.add(object);
                    break;
                case "SPCPL User" :
                    del_UserName_spcpl.add(object);
                    break;
                case "NMR" :
                    del_UserName_NMR.add(object);
                    break;

            }
        }


        // Map each "category@status" key to the users of that category and status
        addressMap.clear();
        // Only the three categories "SPCPL User", "Project Based" and "NMR" get a key. Any other
        // category still appears in its status type list and in userTypeHeaders, but has no entry
        // here or in mapForChildDataHeader.
        for (int i = 0; i < listDataHeader.size(); i++) {

            switch (listDataHeader.get(i)){
                case "Active" :
                    for(int j = 0; j < active_typeList.size(); j++)
                    {
                        if(active_typeList.get(j).equals("SPCPL User"))
                        {
                            addressMap.put(active_typeList.get(j)+"@"+listDataHeader.get(i), act_UserName_spcpl);
                            mapForChildDataHeader.add(active_typeList.get(j)+"@"+listDataHeader.get(i));
                        }
                        else if(active_typeList.get(j).equals("Project Based"))
                        {
                            addressMap.put(active_typeList.get(j)+"@"+listDataHeader.get(i), act_UserName_project);
                            mapForChildDataHeader.add(active_typeList.get(j)+"@"+listDataHeader.get(i));
                        }
                        else if(active_typeList.get(j).equals("NMR"))
                        {
                            addressMap.put(active_typeList.get(j)+"@"+listDataHeader.get(i), act_UserName_NMR);
                            mapForChildDataHeader.add(active_typeList.get(j)+"@"+listDataHeader.get(i));
                        }
                    }
                    break;
                case "Inactive" :
                    for(int j = 0; j < inactive_typeList.size(); j++)
                    {
                        if(inactive_typeList.get(j).equals("SPCPL User"))
                        {
                            addressMap.put(inactive_typeList.get(j)+"@"+listDataHeader.get(i),  inact_UserName_spcpl);
                            mapForChildDataHeader.add(inactive_typeList.get(j)+"@"+listDataHeader.get(i));
                        }
                        else if(inactive_typeList.get(j).equals("Project Based"))
                        {
                            addressMap.put(inactive_typeList.get(j)+"@"+listDataHeader.get(i),  inact_UserName_project);
                            mapForChildDataHeader.add(inactive_typeList.get(j)+"@"+listDataHeader.get(i));
                        }
                        else if(inactive_typeList.get(j).equals("NMR"))
                        {
                            addressMap.put(inactive_typeList.get(j)+"@"+listDataHeader.get(i),  inact_UserName_NMR);
                            mapForChildDataHeader.add(inactive_typeList.get(j)+"@"+listDataHeader.get(i));
                        }
                    }
                    break;
                case "Deleted" :
                    for(int j = 0; j < Deleted_typeList.size(); j++) {
                        switch (Deleted_typeList.get(j)) {
                            case "Project Based":
                                addressMap.put(Deleted_typeList.get(j) + "@" + listDataHeader.get(i), del_UserName_project);
                                mapForChildDataHeader.add(Deleted_typeList.get(j)+"@"+listDataHeader.get(i));
                                break;
                            case "SPCPL User":
                                addressMap.put(Deleted_typeList.get(j) + "@" + listDataHeader.get(i),  del_UserName_spcpl);
                                mapForChildDataHeader.add(Deleted_typeList.get(j)+"@"+listDataHeader.get(i));
                                break;
                            case "NMR":
                                addressMap.put(Deleted_typeList.get(j) + "@" + listDataHeader.get(i), del_UserName_NMR);
                                mapForChildDataHeader.add(Deleted_typeList.get(j)+"@"+listDataHeader.get(i));
                                break;
                        }
                    }

                    break;

            }
        }

        // Only one list view receives the new adapter. When ActionByClick is false it goes to the
        // raised-by view, otherwise to the action-by view. Both text watchers below filter
        // whichever adapter was built last.
        if(!ActionByClick)
        {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild ,listDataChild_UserType,addressMap, userTypeHeaders , active_typeList, inactive_typeList, Deleted_typeList, mapForChildDataHeader);
            raised_expandede_View.setAdapter(expandableListAdapter);

        }
        else {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild ,listDataChild_UserType,addressMap, userTypeHeaders , active_typeList, inactive_typeList, Deleted_typeList, mapForChildDataHeader);
            action_expandede_View.setAdapter(expandableListAdapter);
        }



        editText_Action_By.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Update the total_count when the text changes
                total_count = s.length();
                // Print the updated count
                System.out.println("Charecter Count on :"+total_count);
            }

            // The filter uses the whole text after each edit, so clearing the box filters with an
            // empty string.
            @Override
            public void afterTextChanged(Editable s) {
                expandableListAdapter.getFilter().filter(s.toString());
            }
        });

        editTextRaisedBy.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Update the total_count when the text changes
                total_count = s.length();
                // Print the updated count
                System.out.println("Charecter Count on :"+total_count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                expandableListAdapter.getFilter().filter(s.toString());
            }
        });

        // The group position is turned into a key through mapForChildDataHeader, so that list must
        // hold keys in the same order as the groups the adapter shows. A key with no entry in
        // addressMap makes get return null, and the following get throws a NullPointerException.
        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int clickPosition, long id) {
                raised_by_setName.setVisibility(View.VISIBLE);
                // The chosen row's value is shown and its key kept as raisedByID. Both come from
                // the same row of addressMap.
                raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get( groupPosition )).get(clickPosition).getValue());
                raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get( groupPosition )).get(clickPosition).getKey());

                // Returning false marks the click as not consumed, so the list view still runs its
                // default child-click handling.
                return false;
            }
        });

        action_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int clickPosition, long id) {
                action_by_setName.setVisibility(View.VISIBLE);
                // The chosen row's value is shown and its key kept as actionByID. This is resolved
                // the same way as the raised-by click.
                action_by_setName.setText(addressMap.get(mapForChildDataHeader.get( groupPosition )).get(clickPosition).getValue());
                actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get( groupPosition )).get(clickPosition).getKey());
                return false;
            }
        });

    }


}

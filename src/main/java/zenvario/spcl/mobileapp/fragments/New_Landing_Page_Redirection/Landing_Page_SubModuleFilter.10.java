package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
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
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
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
import java.util.Set;
import org.json.JSONArray;

public class Landing_Page_SubModuleFilter extends DialogFragment implements OnRecylerViewClickable,
        Filter_Data_OnModule_Change,
        getProjectListInterface,
        inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner, SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData {

    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<RegionDetail> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private String getSelectedFunctionID;

    private String getSelectedProject;
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private String getSelectedRegion;
    private String getSelectedVertical;
    private JSONArray statusVal;

    /**
     * These lists are final and are cleared and refilled in place. Any adapter already holding
     * them sees the new contents without being recreated.
     */
    private final List<String> listDataHeader = new ArrayList<>();
    private final LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    ExpandableListView raised_expandede_View, action_expandede_View;
    EditText region_search, vertical_search, project_search, function_search;
    /**
     * Chooses which expandable list, action-by or raised-by, receives the adapter that setUserList
     * builds.
     */
    boolean ActionByClick;
    CustomEditText raised_by_setName, action_by_setName, editTextRaisedBy, editText_Action_By;
    private ExpandableActionByList expandableListAdapter;
    private List<String> copy_listDataHeader;
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild;
    LinkedHashMap<String, List<DMS_User_Data>> addressMap;
    List<String> mapForChildDataHeader;
    private String actionByID;
    private String raisedByID;

    @Override
    public void onRecyclerItemClicked(int position, String getKey, String getValue) {
        // Only logs the click. No selection state changes here.
        System.out.println("WORKPERMIT: " + getKey + " VALUE: " + getValue);
    }

    /**
     * Each list is cleared before it is refilled, so the result replaces the previous contents
     * rather than adding to them. The four list fields must be assigned before this call.
     */
    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> listVerticalData, ArrayList<Issue_Search_Model_Project> listRegionData, ArrayList<Issue_Search_Model_Project> listProjectData, ArrayList<Issue_Search_Model_Project> listFunctionData) {
        this.listVerticalData.clear();
        this.listRegionData.clear();
        this.listProjectData.clear();
        this.listFunctionData.clear();
        this.listVerticalData.addAll(listVerticalData);
        this.listProjectData.addAll(listProjectData);
        this.listFunctionData.addAll(listFunctionData);
    }


    @Override
    public void onCheckUpdate(String string) {
        if (string.equalsIgnoreCase("Issue_Status")) {

        }
    }

    /**
     * Duplicates are removed through a HashSet, so the JSON order need not match the order of
     * selection. For example, ["Open", "Open"] gives ["Open"]. An empty selection gives "[]". A
     * null list throws NullPointerException.
     */
    @Override
    public void getStatus(ArrayList<String> selectedStatus) {
        Set<String> set = new HashSet<>(selectedStatus);
        ArrayList<String> selectStatusList = new ArrayList<>();
        selectStatusList.clear();
        selectStatusList.addAll(set);
        statusVal = new JSONArray(new ArrayList());
        for (int i = 0; i < selectStatusList.size(); i++) {
            statusVal.put(String.valueOf(selectStatusList.get(i)));
        }
        System.out.println("array is :"+statusVal);
    }

    /**
     * These hold the last parsed selection for each filter type. Each call replaces the array
     * rather than adding to it.
     */
    private JSONArray functionArray, ProjectArray, RegionArray, VerticalArray;

    /**
     * The type is matched case-insensitively. Each id must parse as an int, or Integer.parseInt
     * throws NumberFormatException. Duplicates collapse through the HashSet, so the output order
     * is unspecified. For example, ["7", "3", "7"] gives "[3,7]" or "[7,3]". An empty list gives
     * "[]". An unknown type changes nothing.
     */
    @Override
    public void getFunction(ArrayList<String> getList, String type) {
        if (type.equalsIgnoreCase("function")) {
            Set<String> set = new HashSet<>(getList);
            ArrayList<String> listFunction = new ArrayList<>();
            listFunction.clear();
            listFunction.addAll(set);
            functionArray = new JSONArray(new ArrayList());
            for (int i = 0; i < listFunction.size(); i++) {
                functionArray.put(Integer.parseInt(listFunction.get(i)));
            }
            getSelectedFunctionID = functionArray.toString();
        } else if (type.equalsIgnoreCase("project")) {
            Set<String> set = new HashSet<>(getList);
            ArrayList<String> listProject = new ArrayList<>();
            listProject.clear();
            listProject.addAll(set);
            getSelectedProject = "";
            ProjectArray = new JSONArray(new ArrayList());
            for (int i = 0; i < listProject.size(); i++) {
                ProjectArray.put(Integer.parseInt(listProject.get(i)));
            }
            getSelectedProject = ProjectArray.toString();
            System.out.println("getSelectedProject12345:" + getSelectedProject);
        } else if (type.equalsIgnoreCase("region")) {
            getSelectedRegion = "";
            Set<String> set = new HashSet<>(getList);
            ArrayList<String> listRegion = new ArrayList<>();
            listRegion.clear();
            listRegion.addAll(set);
            RegionArray = new JSONArray(new ArrayList());
            for (int i = 0; i < listRegion.size(); i++) {
                RegionArray.put(Integer.parseInt(listRegion.get(i)));
            }
            getSelectedRegion = RegionArray.toString();
        } else if (type.equalsIgnoreCase("vertical")) {
            getSelectedVertical = "";
            Set<String> set = new HashSet<>(getList);
            ArrayList<String> listVertical = new ArrayList<>();
            listVertical.clear();
            listVertical.addAll(set);
            VerticalArray = new JSONArray(new ArrayList());
            for (int i = 0; i < listVertical.size(); i++) {
                VerticalArray.put(Integer.parseInt(listVertical.get(i)));
            }
            getSelectedVertical = VerticalArray.toString();
        }
    }

    /**
     * This adds a new watcher on each call, so each setup method should run once per view.
     * genericRegionListAdapter must be assigned before the first keystroke.
     */
    public void addRegionTextListener() {
        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericRegionListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * genericProjectListAdapter must be assigned before the first keystroke, or the filter call
     * throws.
     */
    public void addProjectTextListener() {
        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericProjectListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    /**
     * This filters genericRegionListAdapter on each text change, so that adapter must exist before
     * typing starts.
     */
    public void addVerticalTextListener() {
        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericRegionListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * This filters genericRegionListAdapter on each text change, so that adapter must exist before
     * typing starts.
     */
    public void addFunctionTextListener() {
        function_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                genericRegionListAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * The task starts only when checkConnection reports a connection. Otherwise the user sees a
     * toast, and this fragment receives no callback from the task.
     */
    private void onGetProjectDeatils() {
        if (checkConnection(getContext())) {
            new GetProjectDeatilsTask().getAllDeatils(getContext(), this);
        } else {
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> GetAllDMS_UserList, ArrayList<String> categoryNameList) {
        setUserList(GetAllDMS_UserList, categoryNameList);
    }

    /**
     * Rebuilds the three status groups from the full user list and attaches a fresh adapter to one
     * of the two expandable lists. addressMap, mapForChildDataHeader, copy_listDataHeader and
     * copy__listDataChild must be assigned before this call. It reads the text fields and both
     * list views, so the views must exist first.
     */
    public void setUserList(ArrayList<DMS_User_Data> GetAllDMS_UserList, ArrayList<String> categoryNameList) {

        listDataHeader.clear();
        listDataChild.clear();
        // Group headers
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");

        ArrayList<DMS_User_Data> active_status = new ArrayList<>();
        ArrayList<DMS_User_Data> inactive_status = new ArrayList<>();
        ArrayList<DMS_User_Data> deleted_status = new ArrayList<>();
        for (DMS_User_Data item : GetAllDMS_UserList) {
            // Sort sequence 10, 20 and 30 map to Active, Inactive and Deleted. A user with any
            // other value is placed in no group and never appears in the lists.
            switch (item.getSortSequence()) {
                case 10:
                    active_status.add(item);
                    break;
                case 20:
                    inactive_status.add(item);
                    break;
                case 30:
                    deleted_status.add(item);
                    break;
            }
        }


        // A LinkedHashMap keeps insertion order, so the groups stay Active, Inactive, Deleted,
        // matching listDataHeader.
        listDataChild.put(listDataHeader.get(0), active_status);
        listDataChild.put(listDataHeader.get(1), inactive_status);
        listDataChild.put(listDataHeader.get(2), deleted_status);
        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);

        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader);
        List<String> listDataChildHeader = new ArrayList<>();
        //Active
        List<String> activeUserType = new ArrayList<>();
        for (DMS_User_Data item : active_status) {
            activeUserType.add(item.getCategory());
        }

        Log.e("TAG", "onGetAllDMS_user:active  " + activeUserType);

//        to get unique value from the list
        Set<String> unique_active_category = new HashSet<>();
        unique_active_category.addAll(activeUserType);
        activeUserType.clear();
        activeUserType.addAll(unique_active_category);
        ArrayList<String> active_category = new ArrayList<>();
        for (String activeitem : activeUserType) {
            active_category.add(activeitem);
            listDataChildHeader.add(listDataHeader.get(0) + "@" + activeitem);
        }
        Collections.sort(active_category);
        // This descending sort replaces the ascending one above it, so the net order is
        // descending. For example, ["NMR", "Project Based", "SPCPL User"] becomes ["SPCPL User",
        // "Project Based", "NMR"]. Inactive and deleted categories are never sorted, so their
        // order follows HashSet iteration. listDataChildHeader was filled before this sort, so its
        // active entries may be in a different order.
        Collections.sort(active_category, Collections.reverseOrder());

        //    inactive
        List<String> inactiveUserType = new ArrayList<>();
        for (DMS_User_Data item : inactive_status) {
            inactiveUserType.add(item.getCategory());
        }

        Log.e("TAG", "createListinactiveUserType: " + inactiveUserType);

//        to get unique value from the list
        Set<String> unique_inactive_category = new HashSet<>();
        unique_inactive_category.addAll(inactiveUserType);
        inactiveUserType.clear();
        inactiveUserType.addAll(unique_inactive_category);
        ArrayList<String> inactive_category = new ArrayList<>();
        for (String inactiveitem : inactiveUserType) {
            inactive_category.add(inactiveitem);
            listDataChildHeader.add(listDataHeader.get(1) + "@" + inactiveitem);
        }

        //    deleted
        List<String> deletedUserType = new ArrayList<>();
        for (DMS_User_Data item : deleted_status) {
            deletedUserType.add(item.getCategory());
        }

        Log.e("TAG", "createListinactiveUserType: " + inactiveUserType);

//        to get unique value from the list
        Set<String> unique_deleted_category = new HashSet<>();
        unique_deleted_category.addAll(deletedUserType);
        deletedUserType.clear();
        deletedUserType.addAll(unique_deleted_category);
        ArrayList<String> deleted_category = new ArrayList<>();
        for (String deleteditem : deletedUserType) {
            deleted_category.add(deleteditem);
            listDataChildHeader.add(listDataHeader.get(2) + "@" + deleteditem);
        }


//        Category create

        LinkedHashMap<String, ArrayList<String>> subCategory = new LinkedHashMap<>();
        subCategory.put("Active", active_category);
        subCategory.put("Inactive", inactive_category);
        subCategory.put("Deleted", deleted_category);

        ArrayList<String> usercategory = new ArrayList<>();
        for (DMS_User_Data item : GetAllDMS_UserList) {
            usercategory.add(item.getCategory());
        }

//        to get unique value from the list
        Set<String> unique_category = new HashSet<>();
        unique_category.addAll(usercategory);
        usercategory.clear();
        usercategory.addAll(unique_category);
        ArrayList<String> category = new ArrayList<>();
        for (String item : usercategory) {
            category.add(item);
        }


        List<String> category_child = new ArrayList<>();

        HashMap<String, List<String>> childCategory = new HashMap<>();
        HashMap<String, String> innerchildCategory = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> innerchildData = new HashMap<>();

//            active
        ArrayList<DMS_User_Data> active_nmr = new ArrayList<>();
        ArrayList<DMS_User_Data> active_spcl = new ArrayList<>();
        ArrayList<DMS_User_Data> active_project = new ArrayList<>();

//            inactive
        ArrayList<DMS_User_Data> inactive_nmr = new ArrayList<>();
        ArrayList<DMS_User_Data> inactive_spcl = new ArrayList<>();
        ArrayList<DMS_User_Data> inactive_project = new ArrayList<>();

//            deleted
        ArrayList<DMS_User_Data> deleted_nmr = new ArrayList<>();
        ArrayList<DMS_User_Data> deleted_spcl = new ArrayList<>();
        ArrayList<DMS_User_Data> deleted_project = new ArrayList<>();

        HashMap<String, ArrayList<String>> active_childCategory = new HashMap<>();

        HashMap<String, ArrayList<String>> inactive_childCategory = new HashMap<>();

        HashMap<String, ArrayList<String>> deleted_childCategory = new HashMap<>();

//        Active

        category_child.clear();

        for (DMS_User_Data items : active_status) {
            // A switch on a String throws NullPointerException if getCategory returns null. A
            // category other than these three names is left out of every bucket.
            switch (items.getCategory()) {
                case "NMR":
                    active_nmr.add(items);
                    break;

                case "SPCPL User":
                    active_spcl.add(items);
                    break;

                case "Project Based":
                    active_project.add(items);
                    break;
            }
        }

        ArrayList<String> category_active_child = new ArrayList<>();
        category_active_child.clear();

//        Inactive

        for (DMS_User_Data items : inactive_status) {
            switch (items.getCategory()) {
                case "NMR":
                    inactive_nmr.add(items);
                    break;

                case "SPCPL User":
                    inactive_spcl.add(items);
                    break;

                case "Project Based":
                    inactive_project.add(items);
                    break;
            }
        }

        ArrayList<String> category_inactive_child = new ArrayList<>();
        category_inactive_child.clear();

//        Deleted

        for (DMS_User_Data items : deleted_status) {
            switch (items.getCategory()) {
                case "NMR":
                    deleted_nmr.add(items);
                    break;

                case "SPCPL User":
                    deleted_spcl.add(items);
                    break;

                case "Project Based":
                    deleted_project.add(items);
                    break;
            }
        }

        // Map each "category@status" group key to its users
        addressMap.clear();

        // Builds the addressMap keys as category@status, for example "SPCPL User@Active".
        // listDataChildHeader above uses the reverse form, status@category, so the two lists
        // cannot be looked up against each other. Only the three known category names get a key.
        // Any other category still shows in subCategory but has no entry in addressMap.
        for (int i = 0; i < listDataHeader.size(); i++) {
            switch (listDataHeader.get(i)) {
                case "Active":

                    for (int j = 0; j < active_category.size(); j++) {

                        switch (active_category.get(j)) {

                            case "NMR":
                                addressMap.put(active_category.get(j) + "@" + listDataHeader.get(i), active_nmr);
                                mapForChildDataHeader.add(active_category.get(j) + "@" + listDataHeader.get(i));
                                break;
                            case "SPCPL User":
                                addressMap.put(active_category.get(j) + "@" + listDataHeader.get(i), active_spcl);
                                mapForChildDataHeader.add(active_category.get(j) + "@" + listDataHeader.get(i));
                                break;
                            case "Project Based":
                                addressMap.put(active_category.get(j) + "@" + listDataHeader.get(i), active_project);
                                mapForChildDataHeader.add(active_category.get(j) + "@" + listDataHeader.get(i));
                                break;

                        }
                    }
                    break;
                case "Inactive":
                    for (int k = 0; k < inactive_category.size(); k++) {
                        if (inactive_category.get(k).equals("SPCPL User")) {
                            addressMap.put(inactive_category.get(k) + "@" + listDataHeader.get(i), inactive_spcl);
                            mapForChildDataHeader.add(inactive_category.get(k) + "@" + listDataHeader.get(i));
                        } else if (inactive_category.get(k).equals("Project Based")) {
                            addressMap.put(inactive_category.get(k) + "@" + listDataHeader.get(i), inactive_project);
                            mapForChildDataHeader.add(inactive_category.get(k) + "@" + listDataHeader.get(i));
                        } else if (inactive_category.get(k).equals("NMR")) {
                            addressMap.put(inactive_category.get(k) + "@" + listDataHeader.get(i), inactive_nmr);
                            mapForChildDataHeader.add(inactive_category.get(k) + "@" + listDataHeader.get(i));
                        }
                    }
                    break;
                case "Deleted":

                    for (int k = 0; k < deleted_category.size(); k++) {

                        switch (deleted_category.get(k)) {

                            case "NMR":
                                addressMap.put(deleted_category.get(k) + "@" + listDataHeader.get(i), deleted_nmr);
                                mapForChildDataHeader.add(deleted_category.get(k) + "@" + listDataHeader.get(i));
                                break;
                            case "SPCPL User":
                                addressMap.put(deleted_category.get(k) + "@" + listDataHeader.get(i), deleted_spcl);
                                mapForChildDataHeader.add(deleted_category.get(k) + "@" + listDataHeader.get(i));
                                break;
                            case "Project Based":
                                addressMap.put(deleted_category.get(k) + "@" + listDataHeader.get(i), deleted_project);
                                mapForChildDataHeader.add(deleted_category.get(k) + "@" + listDataHeader.get(i));
                                break;

                        }
                    }
                    break;
            }
        }


        // Both branches store the new adapter in the same field. The two text watchers below
        // filter whichever adapter was built last, not necessarily the list that is on screen.
        if (!ActionByClick) {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, subCategory, addressMap, listDataChildHeader, active_category, inactive_category, deleted_category, mapForChildDataHeader);
            raised_expandede_View.setAdapter(expandableListAdapter);
        } else {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, subCategory, addressMap, listDataChildHeader, active_category, inactive_category, deleted_category, mapForChildDataHeader);
            action_expandede_View.setAdapter(expandableListAdapter);
        }

        // Each call to setUserList adds another watcher to both fields, so repeated calls stack
        // watchers. Every watcher refilters on each edit.
        editText_Action_By.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The filter runs on the whole text after every edit, not on each changed span.
                expandableListAdapter.getFilter().filter(editable.toString());
            }
        });

        editTextRaisedBy.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                expandableListAdapter.getFilter().filter(editable.toString());
            }
        });

        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                raised_by_setName.setVisibility(View.VISIBLE);

                // The group position is used as an index into mapForChildDataHeader, so this
                // relies on the adapter's i-th group being the i-th key added there. The key looks
                // like "NMR@Active", and addressMap returns that bucket's users. getValue is the
                // display name, and getKey is kept as a string id.
                raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getValue());
                raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getKey());
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });


        action_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {

                action_by_setName.setVisibility(View.VISIBLE);
                // This uses the same index rule as the raised-by list: groupPosition must line up
                // with mapForChildDataHeader, and childPosition must fall inside that key's user
                // list.
                action_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                actionByID=String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                return false;
            }
        });
    }

}

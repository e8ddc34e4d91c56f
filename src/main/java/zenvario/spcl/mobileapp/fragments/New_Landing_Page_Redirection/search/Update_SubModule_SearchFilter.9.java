package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search;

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
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.OnFilterRec_View_Clickable;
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

/**
 * Dialog fragment that collects search filter choices. Project, region, vertical and function
 * selections are kept as JSON array text of integer IDs, and the raised-by and action-by users are
 * picked from status and category groups.
 */
public class Update_SubModule_SearchFilter extends DialogFragment implements OnRecylerViewClickable, getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList, LeftSideOnClickListner,
        SelectedKeyword, SubFilterLocation_onClick, Commonsearch_LeftSideFilterData, OnFilterRec_View_Clickable {

    public void addFunctionTextListener() {
        function_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Android's Filter runs asynchronously, so the filtered list updates after the
                // keystroke rather than during it.
                genericRegionListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void addRegionTextListener() {
        region_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                genericRegionListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void addProjectTextListener() {
        project_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters the project adapter on every text change, including deletions back to an
                // empty string.
                genericProjectListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void addVerticalTextListener() {
        vertical_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                genericRegionListAdapter.getFilter().filter(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    //Get all Details Here
    private void onGetProjectDeatils() {
        // The task only starts when a connection is present. Otherwise only a toast is shown and
        // the current lists stay as they are.
        if (checkConnection(getContext())) {
            GetProjectDeatilsTask getProjectDeatilsTask = new GetProjectDeatilsTask();
            // This fragment is passed as the callback receiver for the task's results.
            getProjectDeatilsTask.getAllDeatils(getContext(), Update_SubModule_SearchFilter.this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getContext(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onRecyclerItemClicked(int id, String data1, String data2) {
        System.out.println("WORKPERMIT: " + data1 + " VALUE: " + data2);
    }

    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> vertival_array, ArrayList<Issue_Search_Model_Project> region_array, ArrayList<Issue_Search_Model_Project> project_array, ArrayList<Issue_Search_Model_Project> function_array) {
        // The lists are cleared before filling, so repeated delivery replaces the data instead of
        // appending it. They have no initializer here and must be assigned before this runs.
        listVerticalData.clear();
        listRegionData.clear();
        listProjectData.clear();
        listFunctionData.clear();
        listVerticalData.addAll(vertival_array);
        listProjectData.addAll(project_array);
        listFunctionData.addAll(function_array);
    }

    @Override
    public void onCheckUpdate(String inputCheckUpdate) {
        if (inputCheckUpdate.equalsIgnoreCase("Issue_Status")) {
        }
    }

    @Override
    public void getStatus(ArrayList<String> statusList) {
        // Statuses are deduplicated but kept as strings, unlike the numeric IDs in getFunction.
        // For example ["A","A","B"] gives ["A","B"] in set order.
        Set<String> statusLists = new HashSet<String>(statusList);
        ArrayList<String> statusListsArray = new ArrayList<>();
        statusListsArray.clear();
        statusListsArray.addAll(statusLists);
        statusVal = new JSONArray(new ArrayList<>());
        for (int i = 0; i < statusListsArray.size(); i++) {
            statusVal.put(String.valueOf(statusListsArray.get(i)));
        }
        System.out.println("array is :" + statusVal);
    }

    @Override
    public void getFunction(ArrayList<String> functionList, String type_IS) {
        if (type_IS.equalsIgnoreCase("function")) {
            // Duplicate IDs are removed through a HashSet, so the order in the array is not fixed.
            // For example ["3","7","3"] gives "[3,7]" or "[7,3]".
            Set<String> functionLists = new HashSet<String>(functionList);
            ArrayList<String> functionListsArray = new ArrayList<>();
            functionListsArray.clear();
            functionListsArray.addAll(functionLists);
            // A fresh array replaces the previous one, so each call sets the whole selection
            // rather than adding to it. An empty input list gives "[]".
            functionArray = new JSONArray(new ArrayList<>());
            for (int i = 0; i < functionListsArray.size(); i++) {
                // Each ID must be a decimal integer string, or Integer.parseInt throws
                // NumberFormatException and the stored selection is not updated.
                functionArray.put(Integer.parseInt(functionListsArray.get(i)));
            }
            getSelectedFunctionID = functionArray.toString();
        } else if (type_IS.equalsIgnoreCase("project")) {
            Set<String> functionLists = new HashSet<String>(functionList);
            ArrayList<String> functionListsArray = new ArrayList<>();
            functionListsArray.clear();
            functionListsArray.addAll(functionLists);
            getSelectedProject = "";
            ProjectArray = new JSONArray(new ArrayList<>());
            for (int i = 0; i < functionListsArray.size(); i++) {
                ProjectArray.put(Integer.parseInt(functionListsArray.get(i)));
            }
            getSelectedProject = ProjectArray.toString();
            System.out.println("getSelectedProject12345:" + getSelectedProject);
        } else if (type_IS.equalsIgnoreCase("region")) {
            getSelectedRegion = "";

            Set<String> functionLists = new HashSet<String>(functionList);
            ArrayList<String> functionListsArray = new ArrayList<>();
            functionListsArray.clear();
            functionListsArray.addAll(functionLists);
            RegionArray = new JSONArray(new ArrayList<>());
            for (int i = 0; i < functionListsArray.size(); i++) {
                RegionArray.put(Integer.parseInt(functionListsArray.get(i)));
            }
            getSelectedRegion = RegionArray.toString();
        } else if (type_IS.equalsIgnoreCase("vertical")) {
            getSelectedVertical = "";
            Set<String> functionLists = new HashSet<String>(functionList);
            ArrayList<String> functionListsArray = new ArrayList<>();
            functionListsArray.clear();
            functionListsArray.addAll(functionLists);
            VerticalArray = new JSONArray(new ArrayList<>());
            for (int i = 0; i < functionListsArray.size(); i++) {
                VerticalArray.put(Integer.parseInt(functionListsArray.get(i)));
            }
            getSelectedVertical = VerticalArray.toString();
        }
    }

    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> dms_user_data_list, ArrayList<String> zone) {
        setUserList(dms_user_data_list, zone);
    }

    public void setUserList(ArrayList<DMS_User_Data> dms_user_data_list, ArrayList<String> zone) {
        listDataHeader.clear();
        listDataChild.clear();
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");
        ArrayList<DMS_User_Data> activeUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedUserList = new ArrayList<>();
        // sort sequence 10 = active, 20 = inactive, 30 = deleted
        for (DMS_User_Data data : dms_user_data_list) {
            // Any sort sequence other than 10, 20 or 30 leaves the user out of all three status
            // lists, and so out of every later grouping.
            switch (data.getSortSequence()) {
                case 10:
                    activeUserList.add(data);
                    break;
                case 20:
                    inactiveUserList.add(data);
                    break;
                case 30:
                    deletedUserList.add(data);
                    break;
            }
        }
        // All three headers always get an entry, even when the list is empty, so the adapter
        // always sees Active, Inactive and Deleted.
        listDataChild.put(listDataHeader.get(0), activeUserList);
        listDataChild.put(listDataHeader.get(1), inactiveUserList);
        listDataChild.put(listDataHeader.get(2), deletedUserList);
        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);
        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader);
        List<String> child_actual_name = new ArrayList<>();
        List<String> categoryNameActive = new ArrayList<>();
        for (DMS_User_Data data : activeUserList) {
            categoryNameActive.add(data.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + categoryNameActive);
        Set<String> cat_set_active = new HashSet<String>();
        cat_set_active.addAll(categoryNameActive);
        categoryNameActive.clear();
        categoryNameActive.addAll(cat_set_active);
        ArrayList<String> categoryTypeActive = new ArrayList<>();
        for (String category : categoryNameActive) {
            categoryTypeActive.add(category);
            // child_actual_name puts the status first ("Active@NMR"), the reverse of the
            // addressMap keys ("NMR@Active"). Code that matches one against the other has to swap
            // the two parts.
            child_actual_name.add("Active" + "@" + category);
        }
        Collections.sort(categoryTypeActive);
        // The active categories end up in descending order, so "SPCPL User", "Project Based" and
        // "NMR" come out in that order. Inactive and deleted categories keep HashSet iteration
        // order, which is not fixed.
        Collections.sort(categoryTypeActive, Collections.reverseOrder());

        List<String> categoryNameInActive = new ArrayList<>();
        for (DMS_User_Data data : inactiveUserList) {
            categoryNameInActive.add(data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + categoryNameInActive);
        Set<String> cat_set_inactive = new HashSet<String>();
        cat_set_inactive.addAll(categoryNameInActive);
        categoryNameInActive.clear();
        categoryNameInActive.addAll(cat_set_inactive);
        ArrayList<String> categoryTypeInActive = new ArrayList<>();
        for (String category : categoryNameInActive) {
            categoryTypeInActive.add(category);
            child_actual_name.add("Inactive" + "@" + category);
        }
        List<String> categoryNameDeleted = new ArrayList<>();
        for (DMS_User_Data data : deletedUserList) {
            categoryNameDeleted.add(data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + categoryNameInActive);
        Set<String> cat_set_deleted = new HashSet<String>();
        cat_set_deleted.addAll(categoryNameDeleted);
        categoryNameDeleted.clear();
        categoryNameDeleted.addAll(cat_set_deleted);
        ArrayList<String> categoryTypeDeleted = new ArrayList<>();
        for (String category : categoryNameDeleted) {
            categoryTypeDeleted.add(category);
            child_actual_name.add("Deleted" + "@" + category);
        }

        // A LinkedHashMap keeps the header order Active, Inactive, Deleted for the adapter.
        LinkedHashMap<String, List<String>> childHeaderList = new LinkedHashMap<>();
        childHeaderList.put(listDataHeader.get(0), categoryTypeActive);
        childHeaderList.put(listDataHeader.get(1), categoryTypeInActive);
        childHeaderList.put(listDataHeader.get(2), categoryTypeDeleted);
        List<String> categoryName = new ArrayList<>();
        for (DMS_User_Data data : dms_user_data_list) {
            categoryName.add(data.getCategory());
        }
        Set<String> cat_set = new HashSet<String>();
        cat_set.addAll(categoryName);
        categoryName.clear();
        categoryName.addAll(cat_set);
        List<String> categoryType = new ArrayList<>();
        for (String category : categoryName) {
            categoryType.add(category);
        }
        List<DMS_User_Data> nmr_user_list = new ArrayList<>();
        ArrayList<DMS_User_Data> nmrActiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> speclActiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> projectActiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> nmrInactiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> speclInactiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> projectInactiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> nmrDeletedUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> speclDeletedUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> projectDeletedUserList = new ArrayList<>();
        HashMap<String, List<DMS_User_Data>> nmr = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> spcpl = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> project = new HashMap<>();

        nmr_user_list.clear();

        for (DMS_User_Data dms_user_data : activeUserList) {
            // A switch on a String throws NullPointerException for a null value, so every user
            // must have a non-null category. The same holds for the inactive and deleted loops
            // below.
            switch (dms_user_data.getCategory()) {
                case "NMR":
                    nmrActiveUserList.add(dms_user_data);
                    break;
                case "SPCPL User":
                    speclActiveUserList.add(dms_user_data);
                    break;
                case "Project Based":
                    projectActiveUserList.add(dms_user_data);
                    break;
            }
        }
        ArrayList<DMS_User_Data> nmrInActiveUserList = new ArrayList<>();
        nmrInActiveUserList.clear();
        for (DMS_User_Data dms_user_data : inactiveUserList) {
            switch (dms_user_data.getCategory()) {
                case "NMR":
                    nmrInactiveUserList.add(dms_user_data);
                    break;
                case "SPCPL User":
                    speclInactiveUserList.add(dms_user_data);
                    break;
                case "Project Based":
                    projectInactiveUserList.add(dms_user_data);
                    break;
            }
        }
        ArrayList<DMS_User_Data> nmr_deleted_user_list = new ArrayList<>();
        nmr_deleted_user_list.clear();
        for (DMS_User_Data dms_user_data : deletedUserList) {
            switch (dms_user_data.getCategory()) {
                case "NMR":
                    nmrDeletedUserList.add(dms_user_data);
                    break;
                case "SPCPL User":
                    speclDeletedUserList.add(dms_user_data);
                    break;
                case "Project Based":
                    projectDeletedUserList.add(dms_user_data);
                    break;
            }
        }
        // addressMap is rebuilt on every call, so it only holds the lists from the latest user
        // data.
        addressMap.clear();

        // keys have the form "<category>@<status header>"
        for (int i = 0; i < listDataHeader.size(); i++) {
            switch (listDataHeader.get(i)) {
                case "Active":
                    for (int j = 0; j < categoryTypeActive.size(); j++) {
                        if (categoryTypeActive.get(j).equals("SPCPL User")) {
                            addressMap.put(categoryTypeActive.get(j) + "@" + listDataHeader.get(i), speclActiveUserList);
                            mapForChildDataHeader.add(categoryTypeActive.get(j) + "@" + listDataHeader.get(i));
                        } else if (categoryTypeActive.get(j).equals("Project Based")) {
                            addressMap.put(categoryTypeActive.get(j) + "@" + listDataHeader.get(i), projectActiveUserList);
                            mapForChildDataHeader.add(categoryTypeActive.get(j) + "@" + listDataHeader.get(i));
                        } else if (categoryTypeActive.get(j).equals("NMR")) {
                            addressMap.put(categoryTypeActive.get(j) + "@" + listDataHeader.get(i), nmrActiveUserList);
                            mapForChildDataHeader.add(categoryTypeActive.get(j) + "@" + listDataHeader.get(i));
                        }
                    }
                    break;
                case "Inactive":
                    for (int j = 0; j < categoryTypeInActive.size(); j++) {
                        if (categoryTypeInActive.get(j).equals("SPCPL User")) {
                            addressMap.put(categoryTypeInActive.get(j) + "@" + listDataHeader.get(i), speclInactiveUserList);
                            mapForChildDataHeader.add(categoryTypeInActive.get(j) + "@" + listDataHeader.get(i));
                        } else if (categoryTypeInActive.get(j).equals("Project Based")) {
                            addressMap.put(categoryTypeInActive.get(j) + "@" + listDataHeader.get(i), projectInactiveUserList);
                            mapForChildDataHeader.add(categoryTypeInActive.get(j) + "@" + listDataHeader.get(i));
                        } else if (categoryTypeInActive.get(j).equals("NMR")) {
                            addressMap.put(categoryTypeInActive.get(j) + "@" + listDataHeader.get(i), nmrInactiveUserList);
                            mapForChildDataHeader.add(categoryTypeInActive.get(j) + "@" + listDataHeader.get(i));
                        }
                    }
                    break;
                case "Deleted":
                    for (int j = 0; j < categoryTypeDeleted.size(); j++) {
                        switch (categoryTypeDeleted.get(j)) {
                            case "SPCPL User":
                                addressMap.put(categoryTypeDeleted.get(j) + "@" + listDataHeader.get(i), speclDeletedUserList);
                                mapForChildDataHeader.add(categoryTypeDeleted.get(j) + "@" + listDataHeader.get(i));
                                break;
                            case "NMR":
                                addressMap.put(categoryTypeDeleted.get(j) + "@" + listDataHeader.get(i), nmrDeletedUserList);
                                mapForChildDataHeader.add(categoryTypeDeleted.get(j) + "@" + listDataHeader.get(i));
                                break;
                            case "Project Based":
                                addressMap.put(categoryTypeDeleted.get(j) + "@" + listDataHeader.get(i), projectDeletedUserList);
                                mapForChildDataHeader.add(categoryTypeDeleted.get(j) + "@" + listDataHeader.get(i));
                                break;
                        }
                    }
                    break;
            }

        }

        // Only one of the two expandable views gets the new adapter. The other keeps whatever
        // adapter it had before.
        if (!ActionByClick) {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, childHeaderList, addressMap, child_actual_name, categoryTypeActive, categoryTypeInActive, categoryTypeDeleted, mapForChildDataHeader);
            raised_expandede_View.setAdapter(expandableListAdapter);
        } else {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, childHeaderList, addressMap, child_actual_name, categoryTypeActive, categoryTypeInActive, categoryTypeDeleted, mapForChildDataHeader);
            action_expandede_View.setAdapter(expandableListAdapter);
        }

        // Both watchers filter expandableListAdapter. They therefore act on whichever adapter was
        // built last, whichever field the text came from.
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
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                expandableListAdapter.getFilter().filter(s.toString());

            }
        });

        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                raised_by_setName.setVisibility(View.VISIBLE);
                // The group position is used directly as an index into mapForChildDataHeader, so
                // the adapter's groups must come in the same order as those keys. A key with no
                // entry in addressMap makes the lookup return null and the chained get throw.
                raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
        action_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                action_by_setName.setVisibility(View.VISIBLE);
                action_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                // The selected user's key is stored as text. It stays "" until a child in this
                // list is clicked.
                actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                return false;
            }
        });
    }

    boolean ActionByClick = false;
    CustomEditText editText_Action_By;
    CustomEditText editTextRaisedBy;
    CustomEditText action_by_setName;
    CustomEditText raised_by_setName;
    ExpandableListView action_expandede_View;
    ExpandableListView raised_expandede_View;
    private final List<String> listDataHeader = new ArrayList<>();
    private final LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private ExpandableActionByList expandableListAdapter;
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    List<String> mapForChildDataHeader = new ArrayList<>();

    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    EditText project_search;
    EditText region_search;
    EditText vertical_search;
    EditText function_search;
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    /**
     * Holds the JSON array text of the selected project IDs, for example "[4,9]". It is null until
     * the first "project" selection arrives.
     */
    private String getSelectedProject = null;
    private JSONArray statusVal;
    private String getSelectedVertical;
    private String getSelectedFunctionID;
    private String getSelectedRegion;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<RegionDetail> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    /**
     * Empty until a user is chosen in the action-by list.
     */
    private String actionByID = "";
    private String raisedByID = "";

}

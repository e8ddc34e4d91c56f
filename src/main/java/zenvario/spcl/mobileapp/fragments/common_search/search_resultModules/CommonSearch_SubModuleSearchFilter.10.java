package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;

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
 * Dialog that collects search filter choices. Selected ids are kept as JSON array strings, and the
 * raised-by and action-by pickers group users first by status, then by category.
 */
public class CommonSearch_SubModuleSearchFilter extends DialogFragment implements
        OnRecylerViewClickable,
        getProjectListInterface,
        LeftSideOnClickListner,
        inSearchIssueDeatilsElements,
        check_update_listner,
        get_click_data,
        GetAllDMS_UserList,
        SubFilterLocation_onClick,
        SelectedKeyword, Commonsearch_LeftSideFilterData {
    private final List<String> listDataHeader = new ArrayList<>();
    private final LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    EditText function_search, project_search, region_search, vertical_search;
    ExpandableListView raised_expandede_View;
    ExpandableListView action_expandede_View;
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    List<String> mapForChildDataHeader = new ArrayList<>();
    boolean ActionByClick = false;
    CustomEditText action_by_setName;
    CustomEditText raised_by_setName;
    CustomEditText editText_Action_By;
    CustomEditText editTextRaisedBy;
    public GenericProjectSearch_ActionAdapter genericProjectListAdapter;
    private Generic_Serach_Issue_Eelement genericRegionListAdapter;
    private ArrayList<Issue_Search_Model_Project> listVerticalData;
    private ArrayList<RegionDetail> listRegionData;
    private ArrayList<Issue_Search_Model_Project> listProjectData;
    private ArrayList<Issue_Search_Model_Project> listFunctionData;
    private JSONArray statusVal;
    private String getSelectedFunctionID, getSelectedProject = null, getSelectedRegion, getSelectedVertical;
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    private ExpandableActionByList expandableListAdapter;
    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    private String actionByID = "";
    private String raisedByID = "";

    public void addFunctionTextListener() {

        function_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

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

    public void addRegionTextListener() {

        region_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Each keystroke passes the full current text to the filter, not just the changed
                // part.
                genericRegionListAdapter.getFilter().filter(s.toString());
            }
        });
    }

    public void addProjectTextListener() {

        project_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Filters the project adapter with the full current text on each change.
                genericProjectListAdapter.getFilter().filter(s.toString());

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void addVerticalTextListener() {

        vertical_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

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
        // getContext() is null once the fragment is detached, and checkConnection would then
        // throw, so call this only while attached. When offline, no request is sent and only a
        // toast is shown.
        boolean isConnection = checkConnection(getContext());
        if (isConnection) {

            new GetProjectDeatilsTask().getAllDeatils(getContext(), this);

        } else {
            new GlobalToast().showToastMessage(getContext(), getResources()
                    .getString(
                            R.string.no_internet_connection_msg));
        }
    }

    /**
     * Only Wi-Fi and mobile data count as connected. Any other active transport type returns
     * false. A null active network means there is no default network.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifiConnection = false;
        boolean mobileDataConnection = false;
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                wifiConnection = true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected to the mobile provider's data plan
                mobileDataConnection = true;
            }
        }
        return wifiConnection || mobileDataConnection;

    }

    @Override
    public void onRecyclerItemClicked(int position, String tag, String workpermitPreparedBy) {

        System.out.println("WORKPERMIT: " + tag + " VALUE: " + workpermitPreparedBy);
    }

    @Override
    public void getAllElements(ArrayList<Issue_Search_Model_Project> vertical, ArrayList<Issue_Search_Model_Project> region, ArrayList<Issue_Search_Model_Project> project, ArrayList<Issue_Search_Model_Project> listFunctionData) {

        // Cleared before adding so a repeated callback replaces the lists instead of appending.
        // The lists must already exist when this runs.
        this.listVerticalData.clear();
        this.listRegionData.clear();
        this.listProjectData.clear();
        this.listFunctionData.clear();

        this.listVerticalData.addAll(vertical);
        this.listProjectData.addAll(project);
        this.listFunctionData.addAll(listFunctionData);
    }

    @Override
    public void onCheckUpdate(String where_called) {
        if (where_called.equalsIgnoreCase("Issue_Status")) {

        }
    }

    @Override
    public void getStatus(ArrayList<String> status) {
        // Repeated statuses are removed. The resulting order follows the HashSet, not the input.
        HashSet<String> hashSet = new HashSet<String>(status);
        ArrayList<String> ss = new ArrayList<>();
        ss.clear();
        ss.addAll(hashSet);

        // Starts from an empty array on each call, so the previous status selection is replaced,
        // not merged. Values stay strings, unlike the numeric ids built in getFunction.
        statusVal = new JSONArray(new ArrayList<String>());
        for (int i = 0; i < ss.size(); i++) {
            statusVal.put(String.valueOf(ss.get(i)));
        }

        System.out.println("array is :" + statusVal);

    }

    @Override
    public void getFunction(ArrayList<String> selectedValues, String where_called) {
        // where_called is matched ignoring case. Any other value leaves every selection unchanged.
        if (where_called.equalsIgnoreCase("function")) {

            // Duplicates are dropped before the array is built, e.g. ["4","9","4"] gives [4,9] or
            // [9,4], because HashSet order is not fixed.
            HashSet<String> hashSet = new HashSet<String>(selectedValues);
            ArrayList<String> ss = new ArrayList<>();
            ss.clear();
            ss.addAll(hashSet);

            functionArray = new JSONArray(new ArrayList<String>());

            for (int i = 0; i < ss.size(); i++) {

                // Ids must be decimal integer strings. Otherwise Integer.parseInt throws
                // NumberFormatException, functionArray is left partly filled, and
                // getSelectedFunctionID keeps its previous value.
                functionArray.put(Integer.parseInt(ss.get(i)));
            }
            // Stored as JSON text, e.g. "[4,9]". An empty selection gives "[]".
            getSelectedFunctionID = functionArray.toString();
        } else if (where_called.equalsIgnoreCase("project")) {

            HashSet<String> hashSet = new HashSet<String>(selectedValues);
            ArrayList<String> ss = new ArrayList<>();
            ss.clear();
            ss.addAll(hashSet);

            // Set to "" first, so if parsing throws below, the project selection reads as empty
            // rather than as the old value.
            getSelectedProject = "";
            ProjectArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < ss.size(); i++) {
                ProjectArray.put(Integer.parseInt(ss.get(i)));
            }
            getSelectedProject = ProjectArray.toString();
            System.out.println("getSelectedProject12345:" + getSelectedProject);
        } else if (where_called.equalsIgnoreCase("region")) {
            // Same reset-then-rebuild as the project branch. A non-numeric id leaves the region
            // selection as "".
            getSelectedRegion = "";

            HashSet<String> hashSet = new HashSet<String>(selectedValues);
            ArrayList<String> ss = new ArrayList<>();
            ss.clear();
            ss.addAll(hashSet);

            RegionArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < ss.size(); i++) {
                RegionArray.put(Integer.parseInt(ss.get(i)));
            }
            getSelectedRegion = RegionArray.toString();
        } else if (where_called.equalsIgnoreCase("vertical")) {
            // Same reset-then-rebuild as the project branch. A non-numeric id leaves the vertical
            // selection as "".
            getSelectedVertical = "";

            HashSet<String> hashSet = new HashSet<String>(selectedValues);
            ArrayList<String> ss = new ArrayList<>();
            ss.clear();
            ss.addAll(hashSet);

            VerticalArray = new JSONArray(new ArrayList<String>());
            for (int i = 0; i < ss.size(); i++) {
                VerticalArray.put(Integer.parseInt(ss.get(i)));
            }
            getSelectedVertical = VerticalArray.toString();
        }
    }

    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> listData, ArrayList<String> nameOnly) {
        setUserList(listData, nameOnly);
    }

    public void setUserList(ArrayList<DMS_User_Data> listData, ArrayList<String> nameOnly) {

        // Cleared first so a repeated callback rebuilds the three headers instead of appending to
        // them.
        this.listDataHeader.clear();
        this.listDataChild.clear();

        // Header order fixes group order: Active, Inactive, Deleted. listDataChild is a
        // LinkedHashMap, so it iterates in this same order.
        this.listDataHeader.add("Active");
        this.listDataHeader.add("Inactive");
        this.listDataHeader.add("Deleted");

        ArrayList<DMS_User_Data> activeUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveUserList = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedUserList = new ArrayList<>();
        // sort sequence: 10 = active, 20 = inactive, 30 = deleted
        for (DMS_User_Data userData : listData) {
            int val = userData.getSortSequence();
            // Only sort sequences 10, 20 and 30 are kept. A user with any other value appears
            // under no header.
            switch (val) {
                case 10:
                    activeUserList.add(userData);
                    break;

                case 20:
                    inactiveUserList.add(userData);
                    break;

                case 30:
                    deletedUserList.add(userData);
                    break;
            }
        }
        // Keys are taken from listDataHeader so that lookups by header text always hit.
        listDataChild.put(listDataHeader.get(0), activeUserList); // Header, Child data
        listDataChild.put(listDataHeader.get(1), inactiveUserList);
        listDataChild.put(listDataHeader.get(2), deletedUserList);

        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);
        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader);
        List<String> primaryList = new ArrayList<>();
        ArrayList<String> activeList = new ArrayList<>();

        List<String> activeValue = new ArrayList<>();

        for (DMS_User_Data userData : activeUserList) {
            activeValue.add(userData.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + activeValue);
        // The HashSet removes repeated categories, e.g. three active "NMR" users give one "NMR"
        // entry. It also drops the original order.
        Set<String> activeValueset = new HashSet<>();
        activeValueset.addAll(activeValue);
        activeValue.clear();
        activeValue.addAll(activeValueset);

        for (String s : activeValue) {
            //Put this into the first list
            activeList.add(s);

            primaryList.add("Active" + "@" + s);
        }
        Collections.sort(activeList);
        // The final active order is descending natural order, e.g. "SPCPL User", "Project Based",
        // "NMR". primaryList was filled before this sort, so its "Active@..." entries keep the
        // HashSet order.
        Collections.sort(activeList, Collections.<String>reverseOrder());

        List<String> inactiveValue = new ArrayList<>();


        for (DMS_User_Data user_inactiveData : inactiveUserList) {
            inactiveValue.add(user_inactiveData.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + inactiveValue);
        Set<String> inactiveValueSet = new HashSet<>();
        inactiveValueSet.addAll(inactiveValue);
        inactiveValue.clear();
        inactiveValue.addAll(inactiveValueSet);


        ArrayList<String> inactiveList = new ArrayList<>();

        // inactiveList is not sorted, so its order is whatever the HashSet iteration gives.
        for (String s : inactiveValue) {
            //Put this into the first list
            inactiveList.add(s);

            primaryList.add("Inactive" + "@" + s);
        }

        List<String> deletedValue = new ArrayList<>();


        for (DMS_User_Data user_deletedData : deletedUserList) {
            deletedValue.add(user_deletedData.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + inactiveValue);
        Set<String> deletedValueSet = new HashSet<>();
        deletedValueSet.addAll(deletedValue);
        deletedValue.clear();
        deletedValue.addAll(deletedValueSet);


        ArrayList<String> deletedList = new ArrayList<>();

        // deletedList is not sorted either, so its order also follows the HashSet.
        for (String s : deletedValue) {
            //Put this into the first list
            deletedList.add(s);

            primaryList.add("Deleted" + "@" + s);
        }

        // Category names per status, in the fixed header order. These go to the adapter together
        // with the flat primaryList.
        LinkedHashMap<String, List<String>> primaryhashhMap = new LinkedHashMap<>();

        primaryhashhMap.put("Active", activeList);
        primaryhashhMap.put("Inactive", inactiveList);
        primaryhashhMap.put("Deleted", deletedList);

        ArrayList<String> valueList = new ArrayList<String>();

        for (DMS_User_Data item : listData) {

            valueList.add(item.getCategory());
        }

        Set<String> hashSet = new HashSet<String>();
        hashSet.addAll(valueList);
        valueList.clear();
        valueList.addAll(hashSet);

        ArrayList<String> signetist_main_Other_list = new ArrayList<String>();

        for (String val : valueList) {
            signetist_main_Other_list.add(val);
        }

        List<String> nmr_Pending_List_Active = new ArrayList<>();

        HashMap<String, DMS_User_Data> childOtherActive = new HashMap<>();
        HashMap<String, DMS_User_Data> childOtherInactive = new HashMap<>();
        HashMap<String, DMS_User_Data> childOtherDeleted = new HashMap<>();

        ArrayList<DMS_User_Data> std_signentistActive = new ArrayList<>();
        ArrayList<DMS_User_Data> std_RadiologistActive = new ArrayList<>();
        ArrayList<DMS_User_Data> std_PrincipalPhysicistActive = new ArrayList<>();

        ArrayList<DMS_User_Data> std_signentistInActive = new ArrayList<>();
        ArrayList<DMS_User_Data> std_RadiologistInActive = new ArrayList<>();
        ArrayList<DMS_User_Data> std_PrincipalPhysicistInActive = new ArrayList<>();


        ArrayList<DMS_User_Data> std_signentistDeleted = new ArrayList<>();
        ArrayList<DMS_User_Data> std_RadiologistDeleted = new ArrayList<>();
        ArrayList<DMS_User_Data> std_PrincipalPhysicistDeleted = new ArrayList<>();

        HashMap<String, String> childotherActivehashField = new HashMap<>();
        HashMap<String, String> childOtherInactivehashField = new HashMap<>();
        HashMap<String, String> childOtherDeletedhashField = new HashMap<>();


        nmr_Pending_List_Active.clear();

        for (DMS_User_Data item_dms_user : activeUserList) {
            String signetist_main_other = item_dms_user.getCategory();
            // A switch on a String throws NullPointerException when getCategory() returns null, so
            // every user must carry a category. Matching is exact and case-sensitive. Other
            // categories fall to default and are left out of the sub-lists.
            switch (signetist_main_other) {
                case "Project Based": {

                    std_signentistActive.add(item_dms_user);

                    break;
                }
                case "NMR": {

                    std_RadiologistActive.add(item_dms_user);

                    break;
                }
                case "SPCPL User": {

                    std_PrincipalPhysicistActive.add(item_dms_user);

                    break;
                }
                default: {

                    break;
                }
            }
        }
        ArrayList<String> listOther = new ArrayList<>();
        listOther.clear();
        for (DMS_User_Data item_dms_user : inactiveUserList) {
            String signetist_main_other = item_dms_user.getCategory();
            // Same bucketing as the active loop, applied to inactive users.
            switch (signetist_main_other) {
                case "Project Based": {

                    std_signentistInActive.add(item_dms_user);

                    break;
                }
                case "NMR": {

                    std_RadiologistInActive.add(item_dms_user);

                    break;
                }
                case "SPCPL User": {

                    std_PrincipalPhysicistInActive.add(item_dms_user);

                    break;
                }
                default: {

                    break;
                }
            }
        }
        ArrayList<String> listOtherDeleted = new ArrayList<>();
        listOtherDeleted.clear();
        for (DMS_User_Data item_dms_user : deletedUserList) {
            String signetist_main_other = item_dms_user.getCategory();
            // Same bucketing as the active loop, applied to deleted users.
            switch (signetist_main_other) {
                case "Project Based": {

                    std_signentistDeleted.add(item_dms_user);

                    break;
                }
                case "NMR": {

                    std_RadiologistDeleted.add(item_dms_user);

                    break;
                }
                case "SPCPL User": {

                    std_PrincipalPhysicistDeleted.add(item_dms_user);

                    break;
                }
                default: {

                    break;
                }
            }
        }

        // Cleared on every call so keys for categories that no longer appear do not linger.
        addressMap.clear();
        for (int i = 0; i < listDataHeader.size(); i++) {
            switch (listDataHeader.get(i)) {
                case "Active":
                    // The outer loop walks the fixed header order, so keys are added for active
                    // categories first, then inactive, then deleted. A category other than the
                    // three known names gets no key and no group entry.
                    for (int i1 = 0; i1 < activeList.size(); i1++) {
                        switch (activeList.get(i1)) {
                            case "Project Based":
                                // addressMap keys are "category@status", e.g. "NMR@Active", while
                                // primaryList entries are "status@category", e.g. "Active@NMR".
                                // Lookups must use the matching form. The value stored is the
                                // bucket list itself, not a new list.
                                addressMap.put(activeList.get(i1) + "@" + listDataHeader.get(i), std_signentistActive);
                                mapForChildDataHeader.add(activeList.get(i1) + "@" + listDataHeader.get(i));
                                break;
                            case "SPCPL User":
                                addressMap.put(activeList.get(i1) + "@" + listDataHeader.get(i), std_PrincipalPhysicistActive);
                                mapForChildDataHeader.add(activeList.get(i1) + "@" + listDataHeader.get(i));
                                break;
                            case "NMR":
                                addressMap.put(activeList.get(i1) + "@" + listDataHeader.get(i), std_RadiologistActive);
                                mapForChildDataHeader.add(activeList.get(i1) + "@" + listDataHeader.get(i));
                                break;
                        }
                    }
                    break;
                case "Inactive":
                    for (int i1 = 0; i1 < inactiveList.size(); i1++) {
                        if (inactiveList.get(i1).equals("SPCPL User")) {
                            addressMap.put(inactiveList.get(i1) + "@" + listDataHeader.get(i), std_PrincipalPhysicistInActive);
                            mapForChildDataHeader.add(inactiveList.get(i1) + "@" + listDataHeader.get(i));
                        } else if (inactiveList.get(i1).equals("Project Based")) {
                            addressMap.put(inactiveList.get(i1) + "@" + listDataHeader.get(i), std_signentistInActive);
                            mapForChildDataHeader.add(inactiveList.get(i1) + "@" + listDataHeader.get(i));
                        } else if (inactiveList.get(i1).equals("NMR")) {
                            addressMap.put(inactiveList.get(i1) + "@" + listDataHeader.get(i), std_RadiologistInActive);
                            mapForChildDataHeader.add(inactiveList.get(i1) + "@" + listDataHeader.get(i));
                        }
                    }
                    break;
                case "Deleted":
                    for (int i1 = 0; i1 < deletedList.size(); i1++) {
                        switch (deletedList.get(i1)) {
                            case "Project Based":
                                addressMap.put(deletedList.get(i1) + "@" + listDataHeader.get(i), std_signentistDeleted);
                                mapForChildDataHeader.add(deletedList.get(i1) + "@" + listDataHeader.get(i));
                                break;
                            case "SPCPL User":
                                addressMap.put(deletedList.get(i1) + "@" + listDataHeader.get(i), std_PrincipalPhysicistDeleted);
                                mapForChildDataHeader.add(deletedList.get(i1) + "@" + listDataHeader.get(i));
                                break;
                            case "NMR":
                                addressMap.put(deletedList.get(i1) + "@" + listDataHeader.get(i), std_RadiologistDeleted);
                                mapForChildDataHeader.add(deletedList.get(i1) + "@" + listDataHeader.get(i));
                                break;
                        }
                    }
                    break;
            }
        }

        // ActionByClick picks which list view shows the new adapter. expandableListAdapter always
        // holds the latest one. Both text watchers below filter through that field, not through an
        // adapter captured at this point.
        if (!ActionByClick) {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, primaryhashhMap, addressMap, primaryList, activeList, inactiveList, deletedList, mapForChildDataHeader);
            raised_expandede_View.setAdapter(expandableListAdapter);
        } else {
            expandableListAdapter = new ExpandableActionByList(getContext(), listDataHeader, listDataChild, primaryhashhMap, addressMap, primaryList, activeList, inactiveList, deletedList, mapForChildDataHeader);
            action_expandede_View.setAdapter(expandableListAdapter);
        }

        editText_Action_By.addTextChangedListener(new TextWatcher() {
            int total_count = 0;

            @Override
            public void afterTextChanged(Editable etext) {
                // Filtering runs after every edit with the full current text. An empty box passes
                // "".
                CharSequence focusCutText = etext;
                //Use getFilter to get Filter object form your custom BaseExpandableListAdapter class.
                expandableListAdapter.getFilter().filter(focusCutText.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // total_count only feeds the log line below.
                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);
            }
        });

        editTextRaisedBy.addTextChangedListener(new TextWatcher() {

            int total_count = 0;

            @Override
            public void afterTextChanged(Editable etext) {
                CharSequence focusCutText = etext;
                //Use getFilter to get Filter object form your custom BaseExpandableListAdapter class.
                expandableListAdapter.getFilter().filter(focusCutText.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                total_count = s.length();
                System.out.println("Charecter Count on :" + total_count);

            }
        });

        // Listview child click listener
        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, final View v, int groupPosition, int childPosition, long id) {
                // The group position is turned into a key through mapForChildDataHeader, e.g.
                // group 0 -> "SPCPL User@Active" -> that category's user list. The adapter's group
                // order must therefore match the order in which keys were added there. The shown
                // name comes from getValue() and the stored id is getKey() as a string. Returning
                // false reports the click as not handled.
                raised_by_setName.setVisibility(View.VISIBLE);
                raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                return false;
            }
        });

        // Listview child click listener
        action_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, final View v, int groupPosition, int childPosition, long id) {
                // Same lookup as the raised-by list, but the result goes to the action-by name and
                // actionByID.
                action_by_setName.setVisibility(View.VISIBLE);
                action_by_setName.setText(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getValue());
                actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(groupPosition)).get(childPosition).getKey());
                return false;
            }
        });


    }


}

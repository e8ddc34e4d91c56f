package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Constants;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Filter screen for picking the raised-by, escalated-to and action-by users from a grouped,
 * searchable user list. It also resolves regions by vertical and projects by region from the local
 * database.
 */
public class MPOS_Reference_Filter extends AppCompatActivity implements OnRecylerViewClickable , getProjectListInterface, inSearchIssueDeatilsElements, check_update_listner, get_click_data, GetAllDMS_UserList {
    /**
     * Chooses which lists receive the adapter in setUserList: false gives it to raised and
     * escalated, true to action-by only.
     */
    boolean ActionByClick = false;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ExpandableActionByList expandableListAdapter;
    private CustomEditText editTextRaisedBy;
    private List<String> listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();
    private List<String> copy_listDataHeader = new ArrayList<>();
    ExpandableListView raised_expandede_View, escalated_expandede_View, action_expandede_View;
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();
    List<String> mapForChildDataHeader = new ArrayList<>();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private String actionByID = "", raisedByID = "";

    String ActionById = Constants.USER_ID;
    private CustomEditText editText_Action_By, editText_escalated_By;
    LinkedHashMap<String, List<ActionByDetail>> addressMapesc = new LinkedHashMap<>();
    List<String> mapForChildDataHeaderesc = new ArrayList<>();

    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();



    /**
     * Replaces projectListss with the projects whose region is in projectList. An empty
     * projectList passes an empty array to the database query.
     */
    private void findProjectAsPerRegion(JSONArray projectList) {

        if (ProjectArray.length() > 0) {
            // remove from the end so that every element is cleared
            for (int i = ProjectArray.length() - 1; i >= 0; i--) {
                ProjectArray.remove(i);
            }
        }
        String Region[] = new String[projectList.length()];
        for (int i = 0; i < projectList.length(); i++) {
            try {
                Region[i] = projectList.getString(i);
            } catch (JSONException e) {
                // Any JSONException aborts the whole lookup unchecked, so projectListss keeps its
                // previous contents.
                throw new RuntimeException(e);
            }
        }
        // The cast requires the handler to return an ArrayList. Any other List type fails here
        // with ClassCastException.
        projectListss = (ArrayList<ProjectDetail>) spcl_databaseHandler.getProjectList_BasedOnRegion_ForMeetingInspectionUpdated(Region);

    }
    CustomEditText raised_by_setName,escalated_by_setName,action_by_setName;

    String RaisedById ,EscalatedToId;
    /**
     * Replaces regionDetailArrayList with the regions belonging to the given verticals, using the
     * same conversion as findProjectAsPerRegion.
     */
    private void findRegionAsPerVertical(JSONArray verticalList) {
        if (RegionArray.length() > 0) {
            // remove from the end so that every element is cleared
            for (int i = RegionArray.length() - 1; i >= 0; i--) {
                RegionArray.remove(i);
            }
        }
        String vert[] = new String[verticalList.length()];
        for (int i = 0; i < verticalList.length(); i++) {
            try {
                vert[i] = verticalList.getString(i);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        // As above, the handler's result must be an ArrayList for this cast to succeed.
        regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getRegionList_BasedOnVertical_ForMeetingInspection(vert);
    }
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> v1Role, ArrayList<String> categories) {
        // Users delivered by the DMS lookup go straight into the grouped list. The categories
        // argument is passed along, but the grouping rebuilds its own category set from the users.
        setUserList(v1Role, categories);
    }

    @Override
    public void onRecyclerItemClicked(int position, String value, String recycler_name) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Rebuilds the status -> category -> user grouping from a fresh user list and attaches a new
     * adapter. The three headers are always present, even when a status has no users.
     */
    public void setUserList(ArrayList<DMS_User_Data> dms_user_dataArrayList, ArrayList<String> userCategoryList) {
        listDataHeader.clear();
        listDataChild.clear();
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");
        ArrayList<DMS_User_Data> active = new ArrayList<>();
        ArrayList<DMS_User_Data> inActive = new ArrayList<>();
        ArrayList<DMS_User_Data> deleted = new ArrayList<>();
        for (DMS_User_Data dms_user_data : dms_user_dataArrayList) {
            // Only sort sequences 10, 20 and 30 are bucketed, as Active, Inactive and Deleted.
            // Users with any other value appear in no group.
            switch (dms_user_data.getSortSequence()) {
                case 10:
                    active.add(dms_user_data);
                    break;
                case 20:
                    inActive.add(dms_user_data);
                    break;
                case 30:
                    deleted.add(dms_user_data);
                    break;
            }
        }
        listDataChild.put(listDataHeader.get(0), active);
        listDataChild.put(listDataHeader.get(1), inActive);
        listDataChild.put(listDataHeader.get(2), deleted);
        // These copies are filled with addAll and putAll and never cleared here, so they gather
        // entries from every call.
        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);
        List<String> grouphead = new ArrayList<>();
        List<String> category = new ArrayList<>();
        for (DMS_User_Data dms_user_data : active) {
            category.add(dms_user_data.getCategory());
        }
        Set<String> hashset_active = new HashSet<>();
        hashset_active.addAll(category);
        category.clear();
        category.addAll(hashset_active);
        List<String> category_list_active = new ArrayList<>();
        for (String category_list : category) {
            category_list_active.add(category_list);
            // grouphead is filled before the sort below, so its "Active@" entries follow HashSet
            // order, not the sorted order of category_list_active.
            grouphead.add("Active@" + category_list);
        }
        Collections.sort(category_list_active);
        // Only this reverse-order sort decides the final order, descending by string. For example,
        // NMR, SPCPL User and Project Based come out as SPCPL User, Project Based, NMR. The
        // inactive and deleted category lists are not sorted and keep HashSet iteration order.
        Collections.sort(category_list_active, Collections.reverseOrder());


        List<String> category1 = new ArrayList<>();
        for (DMS_User_Data dms_user_data : inActive) {
            category1.add(dms_user_data.getCategory());
        }
        Set<String> hashset_inactive = new HashSet<>();
        hashset_inactive.addAll(category1);
        category1.clear();
        category1.addAll(hashset_inactive);
        List<String> category_list_inactive = new ArrayList<>();
        for (String category_list : category1) {
            category_list_inactive.add(category_list);
            grouphead.add("Inactive@" + category_list);
        }

        List<String> categorydel = new ArrayList<>();
        for (DMS_User_Data dms_user_data : deleted) {
            categorydel.add(dms_user_data.getCategory());
        }
        Set<String> hashset_deleted = new HashSet<>();
        hashset_deleted.addAll(categorydel);
        categorydel.clear();
        categorydel.addAll(hashset_deleted);
        List<String> category_list_delted = new ArrayList<>();
        for (String category_list : categorydel) {
            category_list_delted.add(category_list);
            grouphead.add("Deleted@" + category_list);
        }

        // mapForHeader gives, for each status header, the category names found under that status.
        // It is passed to the adapter together with the per-status category lists.
        LinkedHashMap<String, List<String>> mapForHeader = new LinkedHashMap<>();


        mapForHeader.put("Active", category_list_active);
        mapForHeader.put("Inactive", category_list_inactive);
        mapForHeader.put("Deleted", category_list_delted);

        List<String> header = new ArrayList<>();

        // header collects the distinct categories across all statuses together.
        for (DMS_User_Data dms_user_data : dms_user_dataArrayList) {
            header.add(dms_user_data.getCategory());
        }
        HashSet<String> headerhashSet = new HashSet<>();
        headerhashSet.addAll(header);
        header.clear();
        header.addAll(headerhashSet);

        List<String> header_category = new ArrayList<>();
        for (String categorys : header) {
            header_category.add(categorys);
        }

        List<String> allList = new ArrayList<>();

        Map<String, List<DMS_User_Data>> mapRole = new HashMap<>();
        Map<String, List<DMS_User_Data>> mapRapp = new HashMap<>();
        Map<String, List<DMS_User_Data>> mapOther = new HashMap<>();
        ArrayList<DMS_User_Data> nmrActive = new ArrayList<>();
        ArrayList<DMS_User_Data> spcplActive = new ArrayList<>();
        ArrayList<DMS_User_Data> projectActive = new ArrayList<>();

        ArrayList<DMS_User_Data> nmrInactive = new ArrayList<>();
        ArrayList<DMS_User_Data> spcplInactive = new ArrayList<>();
        ArrayList<DMS_User_Data> projectInactive = new ArrayList<>();

        ArrayList<DMS_User_Data> nmrDeleted = new ArrayList<>();
        ArrayList<DMS_User_Data> spcplDeleted = new ArrayList<>();
        ArrayList<DMS_User_Data> projectDeleted = new ArrayList<>();
        Map<String, List<DMS_User_Data>> mapRoleActive = new HashMap<>();
        Map<String, List<DMS_User_Data>> mapRappActive = new HashMap<>();
        Map<String, List<DMS_User_Data>> mapOtherActive = new HashMap<>();
        allList.clear();
        for (DMS_User_Data dms_user_data : active) {
            // Only the three category names below are bucketed. A user with another category still
            // adds that category to the header lists, but gets no addressMap entry, because the
            // loops below only match these three names.
            switch (dms_user_data.getCategory()) {
                case "NMR":
                    nmrActive.add(dms_user_data);
                    break;
                case "SPCPL User":
                    spcplActive.add(dms_user_data);
                    break;
                case "Project Based":
                    projectActive.add(dms_user_data);
                    break;
            }
        }
        ArrayList<DMS_User_Data> userDataArrayList = new ArrayList<>();
        for (DMS_User_Data dms_user_data : inActive) {
            switch (dms_user_data.getCategory()) {
                case "NMR":
                    nmrInactive.add(dms_user_data);
                    break;
                case "SPCPL User":
                    spcplInactive.add(dms_user_data);
                    break;
                case "Project Based":
                    projectInactive.add(dms_user_data);
                    break;
            }
        }

        userDataArrayList.clear();
        for (DMS_User_Data dms_user_data : deleted) {
            switch (dms_user_data.getCategory()) {
                case "NMR":
                    nmrDeleted.add(dms_user_data);
                    break;
                case "SPCPL User":
                    spcplDeleted.add(dms_user_data);
                    break;
                case "Project Based":
                    projectDeleted.add(dms_user_data);
                    break;
            }
        }
        addressMap.clear();
        // addressMap keys are "category@status", for example "NMR@Active". grouphead uses the
        // reverse, "Active@NMR". mapForChildDataHeader records the addressMap keys in the order
        // they are added, and the click handlers use it as a group position -> key table, so its
        // order must match the adapter's group order.
        for (int i = 0; i < listDataHeader.size(); i++) {
            if (listDataHeader.get(i).equals("Active")) {
                for (int j = 0; j < category_list_active.size(); j++) {
                    if (category_list_active.get(j).equals("SPCPL User")) {
                        addressMap.put(category_list_active.get(j) + "@" + listDataHeader.get(i), spcplActive);
                        mapForChildDataHeader.add(category_list_active.get(j) + "@" + listDataHeader.get(i));
                    } else if (category_list_active.get(j).equals("Project Based")) {
                        addressMap.put(category_list_active.get(j) + "@" + listDataHeader.get(i), projectActive);
                        mapForChildDataHeader.add(category_list_active.get(j) + "@" + listDataHeader.get(i));
                    } else if (category_list_active.get(j).equals("NMR")) {
                        addressMap.put(category_list_active.get(j) + "@" + listDataHeader.get(i), nmrActive);
                        mapForChildDataHeader.add(category_list_active.get(j) + "@" + listDataHeader.get(i));
                    }
                }
            } else if (listDataHeader.get(i).equals("Inactive")) {
                for (int k = 0; k < category_list_inactive.size(); k++) {
                    if (category_list_inactive.get(k).equals("SPCPL User")) {
                        addressMap.put(category_list_inactive.get(k) + "@" + listDataHeader.get(i), spcplInactive);
                        mapForChildDataHeader.add(category_list_inactive.get(k) + "@" + listDataHeader.get(i));
                    } else if (category_list_inactive.get(k).equals("Project Based")) {
                        addressMap.put(category_list_inactive.get(k) + "@" + listDataHeader.get(i), projectInactive);
                        mapForChildDataHeader.add(category_list_inactive.get(k) + "@" + listDataHeader.get(i));
                    } else if (category_list_inactive.get(k).equals("NMR")) {
                        addressMap.put(category_list_inactive.get(k) + "@" + listDataHeader.get(i), nmrInactive);
                        mapForChildDataHeader.add(category_list_inactive.get(k) + "@" + listDataHeader.get(i));
                    }
                }
            } else if (listDataHeader.get(i).equals("Deleted")) {
                for (int l = 0; l < category_list_delted.size(); l++) {
                    if (category_list_delted.get(l).equals("SPCPL User")) {
                        addressMap.put(category_list_delted.get(l) + "@" + listDataHeader.get(i), spcplDeleted);
                        mapForChildDataHeader.add(category_list_delted.get(l) + "@" + listDataHeader.get(i));
                    } else if (category_list_delted.get(l).equals("Project Based")) {
                        addressMap.put(category_list_delted.get(l) + "@" + listDataHeader.get(i), projectDeleted);
                        mapForChildDataHeader.add(category_list_delted.get(l) + "@" + listDataHeader.get(i));
                    } else if (category_list_delted.get(l).equals("NMR")) {
                        addressMap.put(category_list_delted.get(l) + "@" + listDataHeader.get(i), nmrDeleted);
                        mapForChildDataHeader.add(category_list_delted.get(l) + "@" + listDataHeader.get(i));
                    }
                }
            }
        }

        expandableListAdapter = new ExpandableActionByList(this, listDataHeader, listDataChild, mapForHeader, addressMap, grouphead, category_list_active, category_list_inactive, category_list_delted, mapForChildDataHeader);
        // While ActionByClick is false, the raised and escalated lists share one adapter instance.
        // A filter typed in either search field therefore narrows both.
        if (ActionByClick==false) {
            raised_expandede_View.setAdapter(expandableListAdapter);
            escalated_expandede_View.setAdapter(expandableListAdapter);
        } else {
            action_expandede_View.setAdapter(expandableListAdapter);
        }

        addTextChangeListeners();
    }

    private void addTextChangeListeners() {
        editText_Action_By.addTextChangedListener(new TextWatcher() {
            int total_count=0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                total_count= s.length();

            }

            @Override
            public void afterTextChanged(Editable s) {
                // All three search fields filter whichever adapter was created last, so text typed
                // in one field narrows every list currently using that adapter.
                expandableListAdapter.getFilter().filter(s.toString());
            }
        });
        editTextRaisedBy.addTextChangedListener(new TextWatcher() {
            int total_count=0;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                total_count= s.length();

            }

            @Override
            public void afterTextChanged(Editable s) {
                expandableListAdapter.getFilter().filter(s.toString());
            }
        });

editText_escalated_By.addTextChangedListener(new TextWatcher() {
    int total_count=0;
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        total_count= s.length();

    }

    @Override
    public void afterTextChanged(Editable s) {
        expandableListAdapter.getFilter().filter(s.toString());
    }
});


        raised_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                raised_by_setName.setVisibility(View.VISIBLE);
                raised_by_setName.setText(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getValue().trim().trim());
        // raisedByID and RaisedById both receive the chosen user's key.
        raisedByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getKey());
        editTextRaisedBy.clearFocus();
        editTextRaisedBy.getText().clear();
                if (editTextRaisedBy != null) {
                    editTextRaisedBy.setHint("Search");
                }

                RaisedById = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getKey());
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;


            }
        });
        action_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                Log.d("onClikedOnChild","action_expandede_View");
                action_by_setName.setVisibility(View.VISIBLE);
                action_by_setName.setText( addressMap.get(mapForChildDataHeader.get(i)).get(i1).getValue());
                editText_Action_By.clearFocus();
                editText_Action_By.getText().clear();
                if (editText_Action_By != null) {
                    editText_Action_By.setHint("Search");
                }

                actionByID = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getKey());
                // This replaces the default of Constants.USER_ID with the chosen user's key. Until
                // a child is clicked, ActionById keeps that default.
                ActionById = String.valueOf(addressMap.get(mapForChildDataHeader.get(i)).get(i1).getKey());

                return false;
            }
        });
        escalated_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                Log.d("onClikedOnChild","escalated_expandede_View");
                // EscalatedToId first receives the name here and is then overwritten with the ID
                // below.
                EscalatedToId =  String.valueOf(addressMapesc.get(mapForChildDataHeaderesc.get(i)).get(i1).getActionByName());
                escalated_by_setName.setVisibility(View.VISIBLE);
                escalated_by_setName.setText(addressMapesc.get(mapForChildDataHeaderesc.get(i)).get(i1).getActionByName());
                editText_escalated_By.clearFocus();
                editText_escalated_By.getText().clear();
                if (editText_escalated_By != null) {
                    editText_escalated_By.setHint("Search");
                }

                EscalatedToId =  String.valueOf(addressMapesc.get(mapForChildDataHeaderesc.get(i)).get(i1).getActionByID());

                return false;
            }
        });

        // An ExpandableListView keeps only one child-click listener, so this one replaces the
        // listener set just above and is the one that runs for escalated picks. It reads the
        // shared addressMap and mapForChildDataHeader, the same data the adapter was built from,
        // not addressMapesc.
        escalated_expandede_View.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Group and child positions are checked before use, so a click outside the known
                // groups or children leaves the selection unchanged.
                if (groupPosition >= 0 && groupPosition < mapForChildDataHeader.size()) {
                    String groupKey = mapForChildDataHeader.get(groupPosition);
                    List<DMS_User_Data> childList = addressMap.get(groupKey);

                    if (childList != null && childPosition >= 0 && childPosition < childList.size()) {
                        DMS_User_Data selectedChild = childList.get(childPosition);
                        Log.d("ChildClick", "GroupKey: " + groupKey);
                        Log.d("ChildClick", "ChildPosition: " + childPosition);
                        Log.d("ChildClick", "ChildData: " + selectedChild);

                        escalated_by_setName.setVisibility(View.VISIBLE);
                        escalated_by_setName.setText(selectedChild.getValue());
                        editText_escalated_By.clearFocus();
                        editText_escalated_By.getText().clear();
                        editText_escalated_By.setHint("Search");

                        // The key is stored as text. getValue is only used for the displayed name.
                        EscalatedToId = String.valueOf(selectedChild.getKey());
                        Log.d("EscalatedToId", EscalatedToId);
                    }
                }
                return false;
            }
        });

    }


}

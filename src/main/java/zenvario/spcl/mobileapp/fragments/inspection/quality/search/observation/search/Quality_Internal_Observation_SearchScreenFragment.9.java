package zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import androidx.fragment.app.DialogFragment;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getInspectionListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListConstrcutionActivity;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Dialog for searching internal quality observations; this part builds the grouped user list shown
 * in the action-by and raised-by views.
 */
public class Quality_Internal_Observation_SearchScreenFragment extends DialogFragment implements
        View.OnClickListener, OnRecylerViewClickable,
        get_click_data, getProjectListInterface, getInspectionListInterface,
        GetAllDMS_UserList, GetActionByUserListInterface, getListConstrcutionActivity {



    /**
     * Chooses whether setUserList fills the action-by view (true) or the raised-by view (false).
     */
    boolean ActionByClick =false;
    ExpandableListView action_expandede_View,raised_expandede_View;
    private List<String> listDataHeader = new ArrayList<>();
    /**
     * Status name to the users with that status, in insertion order Active, Inactive, Deleted.
     */
    private LinkedHashMap<String, List<DMS_User_Data>> listDataChild = new LinkedHashMap<>();

    private List<String> copy_listDataHeader = new ArrayList<>();
    private LinkedHashMap<String, List<DMS_User_Data>> copy__listDataChild = new LinkedHashMap<>();

    private ExpandableActionByList expandableListAdapter;
    /**
     * Key "category@status" to the users of that category and status, kept in insertion order.
     */
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    /**
     * The addressMap keys, in the order they were added.
     */
    List<String> mapForChildDataHeader = new ArrayList<>();



    /**
     * Groups the users into active, inactive and deleted by sort sequence, then by category,
     * and attaches the resulting adapter to the action-by or raised-by list view.
     */
    public void setUserList(ArrayList<DMS_User_Data> listAllUser, ArrayList<String> listUserType) {
        listDataHeader.clear();
        listDataChild.clear();

        // The three headers are always added, so an empty user list still yields three groups,
        // each with an empty child list.
        listDataHeader.add("Active");
        listDataHeader.add("Inactive");
        listDataHeader.add("Deleted");


        ArrayList<DMS_User_Data> activeUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> inActiveUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedUser_list = new ArrayList<>();
        for (DMS_User_Data userData : listAllUser) {
            // Users whose sort sequence is not 10, 20 or 30 fall through to default and appear in
            // no status group or category list.
            switch (userData.getSortSequence()) {
                case 10:
                    activeUser_list.add(userData);
                    break;
                case 20:
                    inActiveUser_list.add(userData);
                    break;
                case 30:
                    deletedUser_list.add(userData);
                    break;
                default:
                    break;
            }
        }
        listDataChild.put("Active", activeUser_list);
        listDataChild.put("Inactive", inActiveUser_list);
        listDataChild.put("Deleted", deletedUser_list);


        // Keeps the grouped headers and status lists in the copy fields.
        copy_listDataHeader.addAll(listDataHeader);
        copy__listDataChild.putAll(listDataChild);

        Log.e("TAG", "onGetAllDMS_user: " + copy_listDataHeader);

        List<String> allgroups = new ArrayList<>();

        List<String> usertypelistActive = new ArrayList<>();
        for (DMS_User_Data dms_User_Data
                : activeUser_list) {
            usertypelistActive.add(dms_User_Data.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + usertypelistActive);
        // Removes duplicate categories, e.g. three active NMR users give one "NMR" entry.
        HashSet<String> activeHasSet = new HashSet<>();
        activeHasSet.addAll(usertypelistActive);
        usertypelistActive.clear();
        usertypelistActive.addAll(activeHasSet);
        ArrayList<String> uniqueactive_user = new ArrayList<>();
        for (String active_category : usertypelistActive
        ) {
            uniqueactive_user.add(active_category);
            // Group keys are added while iterating the HashSet-backed list, so their order is the
            // set's iteration order, not the sorted order built just below.
            allgroups.add("Active@" + active_category);
        }
        Collections.sort(uniqueactive_user);
        // Only the active categories are sorted, descending, e.g. "SPCPL User", "Project Based",
        // "NMR"; the inactive and deleted category lists keep hash-set order.
        Collections.sort(uniqueactive_user, Collections.reverseOrder());


        List<String> usertypelistInactive = new ArrayList<>();
        for (DMS_User_Data dms_User_Data
                : inActiveUser_list) {
            usertypelistInactive.add(dms_User_Data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + usertypelistInactive);
        HashSet<String> inactiveHasSet = new HashSet<>();
        inactiveHasSet.addAll(usertypelistInactive);
        usertypelistInactive.clear();
        usertypelistInactive.addAll(inactiveHasSet);
        ArrayList<String> uniqueInactive_user = new ArrayList<>();
        for (String category : usertypelistInactive
        ) {
            uniqueInactive_user.add(category);
            allgroups.add("Inactive@" + category);

        }


        List<String> usertypelistDeleted = new ArrayList<>();
        for (DMS_User_Data dms_User_Data
                : deletedUser_list) {
            usertypelistDeleted.add(dms_User_Data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + usertypelistInactive);
        HashSet<String> deleteHasSet = new HashSet<>();
        deleteHasSet.addAll(usertypelistDeleted);
        usertypelistDeleted.clear();
        usertypelistDeleted.addAll(deleteHasSet);
        ArrayList<String> uniqueDeleted_user = new ArrayList<>();
        for (String category : usertypelistDeleted
        ) {
            uniqueDeleted_user.add(category);
            allgroups.add("Deleted@" + category);

        }


        // Maps each status to its distinct categories, in the same order as the lists passed
        // separately to the adapter.
        LinkedHashMap<String, List<String>> listDataFINAL_Type = new LinkedHashMap<>();
        listDataFINAL_Type.put("Active", uniqueactive_user);
        listDataFINAL_Type.put("Inactive", uniqueInactive_user);
        listDataFINAL_Type.put("Deleted", uniqueDeleted_user);


        List<String> exactUserType = new ArrayList<>();

        for (DMS_User_Data dms_User_Data : listAllUser) {
            exactUserType.add(dms_User_Data.getCategory());
        }
        HashSet<String> hashSet = new HashSet<>();
        hashSet.addAll(exactUserType);
        exactUserType.clear();
        exactUserType.addAll(hashSet);

        ArrayList<String> updatedExactUserType = new ArrayList<>();
        for (String category : exactUserType
        ) {
            updatedExactUserType.add(category);

        }


        List<String> listDataGroup = new ArrayList<>();
        HashMap<String, List<DMS_User_Data>> listDataChild1 = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> listDataChild2 = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> listDataChild3 = new HashMap<>();


        ArrayList<DMS_User_Data> activeNmrUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> activeSpcplUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> activeProjectUser_list = new ArrayList<>();

        ArrayList<DMS_User_Data> inactiveNmrUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveSpcplUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> inactiveProjectUser_list = new ArrayList<>();

        ArrayList<DMS_User_Data> deletedNmrUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedSpcplUser_list = new ArrayList<>();
        ArrayList<DMS_User_Data> deletedProjectUser_list = new ArrayList<>();

        HashMap<String, List<DMS_User_Data>> activeChild1 = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> activeChild2 = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> activeChild3 = new HashMap<>();

        listDataGroup.clear();
        for (DMS_User_Data userData : activeUser_list) {
            // A switch on a null category throws NullPointerException, as do the equals calls in
            // the inactive and deleted loops, so every user in these three lists needs a non-null
            // category.
            switch (userData.getCategory()) {

                case "NMR":
                    activeNmrUser_list.add(userData);
                    break;
                case "SPCPL User":
                    activeSpcplUser_list.add(userData);
                    break;
                case "Project Based":
                    activeProjectUser_list.add(userData);
                    break;
            }
        }

        ArrayList<DMS_User_Data> childList2 = new ArrayList<>();
        childList2.clear();
        for (DMS_User_Data userData : inActiveUser_list) {
            if (userData.getCategory().equals("Project Based")) {
                inactiveProjectUser_list.add(userData);
            } else if (userData.getCategory().equals("SPCPL User")) {
                inactiveSpcplUser_list.add(userData);
            } else if (userData.getCategory().equals("NMR")) {
                inactiveNmrUser_list.add(userData);
            }
        }

        ArrayList<DMS_User_Data> childList3 = new ArrayList<>();
        childList3.clear();
        for (DMS_User_Data userData : deletedUser_list) {
            if (userData.getCategory().equals("Project Based")) {
                deletedProjectUser_list.add(userData);
            } else if (userData.getCategory().equals("SPCPL User")) {
                deletedSpcplUser_list.add(userData);
            } else if (userData.getCategory().equals("NMR")) {
                deletedNmrUser_list.add(userData);
            }
        }


        addressMap.clear();
        // Iterates the fixed header order Active, Inactive, Deleted, so addressMap entries are
        // added status by status, in each status's category order.
        for (int i = 0; i < listDataHeader.size(); i++) {
            if (listDataHeader.get(i).equals("Active")) {
                for (int j = 0; j < uniqueactive_user.size(); j++) {
                    // Only the categories "SPCPL User", "Project Based" and "NMR" get an
                    // addressMap entry; any other category still appears in the unique lists and
                    // allgroups but has no child list.
                    if (uniqueactive_user.get(j).equals("SPCPL User")) {
                        // Keys here are "category@status", e.g. "NMR@Active", the reverse of the
                        // "status@category" form in allgroups, e.g. "Active@NMR"; lookups must use
                        // the matching form for each collection.
                        addressMap.put(
                                uniqueactive_user.get(j) + "@" + listDataHeader.get(i),
                                activeSpcplUser_list);
                        mapForChildDataHeader.add(uniqueactive_user.get(j) + "@" + listDataHeader.get(i));
                    } else if (uniqueactive_user.get(j).equals("Project Based")) {
                        addressMap.put(
                                uniqueactive_user.get(j) + "@" + listDataHeader.get(i),
                                activeProjectUser_list);
                        mapForChildDataHeader.add(uniqueactive_user.get(j) + "@" + listDataHeader.get(i));
                    } else if (uniqueactive_user.get(j).equals("NMR")) {
                        addressMap.put(
                                uniqueactive_user.get(j) + "@" + listDataHeader.get(i),
                                activeNmrUser_list);
                        mapForChildDataHeader.add(uniqueactive_user.get(j) + "@" + listDataHeader.get(i));
                    }
                }

            } else if (listDataHeader.get(i).equals("Inactive")) {
                for (int k = 0; k < uniqueInactive_user.size(); k++) {
                    if (uniqueInactive_user.get(k).equals("SPCPL User")) {
                        addressMap.put(
                                uniqueInactive_user.get(k) + "@" + listDataHeader.get(i),
                                inactiveSpcplUser_list);
                        mapForChildDataHeader.add(uniqueInactive_user.get(k) + "@" + listDataHeader.get(i));
                    } else if (uniqueInactive_user.get(k).equals("Project Based")) {
                        addressMap.put(
                                uniqueInactive_user.get(k) + "@" + listDataHeader.get(i),
                                inactiveProjectUser_list);
                        mapForChildDataHeader.add(uniqueInactive_user.get(k) + "@" + listDataHeader.get(i));
                    } else if (uniqueInactive_user.get(k).equals("NMR")) {
                        addressMap.put(
                                uniqueInactive_user.get(k) + "@" + listDataHeader.get(i),
                                inactiveNmrUser_list);
                        mapForChildDataHeader.add(uniqueInactive_user.get(k) + "@" + listDataHeader.get(i));
                    }
                }

            } else if (listDataHeader.get(i).equals("Deleted")) {
                for (int l = 0; l < uniqueDeleted_user.size(); l++) {
                    if (uniqueDeleted_user.get(l).equals("SPCPL User")) {
                        addressMap.put(
                                uniqueDeleted_user.get(l) + "@" + listDataHeader.get(i),
                                deletedSpcplUser_list);
                        mapForChildDataHeader.add(uniqueDeleted_user.get(l) + "@" + listDataHeader.get(i));
                    } else if (uniqueDeleted_user.get(l).equals("Project Based")) {
                        addressMap.put(
                                uniqueDeleted_user.get(l) + "@" + listDataHeader.get(i),
                                deletedProjectUser_list);
                        mapForChildDataHeader.add(uniqueDeleted_user.get(l) + "@" + listDataHeader.get(i));
                    } else if (uniqueDeleted_user.get(l).equals("NMR")) {
                        addressMap.put(
                                uniqueDeleted_user.get(l) + "@" + listDataHeader.get(i),
                                deletedNmrUser_list);
                        mapForChildDataHeader.add(uniqueDeleted_user.get(l) + "@" + listDataHeader.get(i));
                    }
                }
            }
        }
        Log.e("TAG", "onGetAllDMS_user: "+mapForChildDataHeader.size() );
        Log.e("TAG", "onGetAllDMS_user: "+addressMap.size() );



        // Both branches build the same adapter; the flag only picks the view it is attached to,
        // and the other view keeps whatever adapter it already had.
        if(!ActionByClick){
            expandableListAdapter = new ExpandableActionByList(getActivity(),
                    listDataHeader, listDataChild, listDataFINAL_Type,addressMap,allgroups,uniqueactive_user,uniqueInactive_user,uniqueDeleted_user,mapForChildDataHeader);
            raised_expandede_View.setAdapter(expandableListAdapter);

        }
        else {
            expandableListAdapter = new ExpandableActionByList(getActivity(),
                    listDataHeader, listDataChild, listDataFINAL_Type,addressMap,allgroups,uniqueactive_user,uniqueInactive_user,uniqueDeleted_user,mapForChildDataHeader);
            action_expandede_View.setAdapter(expandableListAdapter);

        }

    }
}

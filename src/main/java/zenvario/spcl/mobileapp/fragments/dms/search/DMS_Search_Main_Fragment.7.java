package zenvario.spcl.mobileapp.fragments.dms.search;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.check_update_listner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.inSearchIssueDeatilsElements;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.SelectedKeyword;
import zenvario.spcl.mobileapp.fragments.dms.create.keywords.getkeyword;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.ExpandableActionByList;
import zenvario.spcl.mobileapp.fragments.dms.search.actionByList.SelectedUser;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import org.json.JSONArray;

/**
 * Screen that turns filter picks into JSON ID arrays and builds the grouped user list for the
 * expandable "action by" view. Users are grouped first by status, then by category.
 */
public class DMS_Search_Main_Fragment extends AppCompatActivity implements View.OnClickListener, SelectedUser,inSearchIssueDeatilsElements, SelectedKeyword,GetAPICallBack, OnRecylerViewClickable, getkeyword, get_click_data, check_update_listner, GetAllDMS_UserList  {
    private String getSelectedFunctionID;
    private String getSelectedProject;
    private String getSelectedRegion;
    private String getSelectedVertical;
    private String getPosition;
    private JSONArray functionArray = new JSONArray();
    private JSONArray ProjectArray = new JSONArray();
    private JSONArray RegionArray = new JSONArray();
    private JSONArray VerticalArray = new JSONArray();
    private JSONArray PositionArray = new JSONArray();
    private ExpandableActionByList created_expandableListAdapter;
    private ExpandableListView created_expandede_View;
    List<String> list;
    private String cre_up_value="";
    @Override
    public void getFunction(ArrayList<String> data, String type) {
        if (type.equalsIgnoreCase("function")) {
            HashSet<String> hashSet_function = new HashSet<>(data);
            ArrayList<String> list_function = new ArrayList<String>();
            list_function.clear();
            list_function.addAll(hashSet_function);
            // A new array replaces the earlier selection, so each call overrides the previous one
            // for that type.
            functionArray = new JSONArray(new ArrayList<Object>());
            for (int i = 0; i < list_function.size(); i++) {
                functionArray.put(Integer.parseInt(list_function.get(i)));
            }
            getSelectedFunctionID = functionArray.toString();
        } else if (type.equalsIgnoreCase("project")) {
            HashSet<String> hashSet_project = new HashSet<>(data);
            ArrayList<String> list_project = new ArrayList<String>();
            list_project.clear();
            list_project.addAll(hashSet_project);
            ProjectArray = new JSONArray(new ArrayList<Object>());
            for (int i = 0; i < list_project.size(); i++) {
                ProjectArray.put(Integer.parseInt(list_project.get(i)));
            }
            getSelectedProject = ProjectArray.toString();
        } else if (type.equalsIgnoreCase("region")) {
            HashSet<String> hashSet_region = new HashSet<>(data);
            ArrayList<String> list_region = new ArrayList<String>();
            list_region.clear();
            list_region.addAll(hashSet_region);
            RegionArray = new JSONArray(new ArrayList<Object>());
            for (int i = 0; i < list_region.size(); i++) {
                RegionArray.put(Integer.parseInt(list_region.get(i)));
            }
            getSelectedRegion = RegionArray.toString();
        } else if (type.equalsIgnoreCase("vertical")) {
            HashSet<String> hashSet_vertical = new HashSet<>(data);
            ArrayList<String> list_vertical = new ArrayList<String>();
            list_vertical.clear();
            list_vertical.addAll(hashSet_vertical);
            VerticalArray = new JSONArray(new ArrayList<Object>());
            for (int i = 0; i < list_vertical.size(); i++) {
                VerticalArray.put(Integer.parseInt(list_vertical.get(i)));
            }
            getSelectedVertical = VerticalArray.toString();
        } else if (type.equalsIgnoreCase("position")) {
            HashSet<String> hashSet_position = new HashSet<>(data);
            ArrayList<String> list_position = new ArrayList<String>();
            list_position.clear();
            list_position.addAll(hashSet_position);
            PositionArray = new JSONArray(new ArrayList<Object>());
            for (int i = 0; i < list_position.size(); i++) {
                PositionArray.put(Integer.parseInt(list_position.get(i)));
            }
            getPosition = PositionArray.toString();
        }
    }
    // keyed by "category@status"
    LinkedHashMap<String, List<DMS_User_Data>> addressMap = new LinkedHashMap<>();
    /**
     * Holds the same "category@status" keys as addressMap, in the order they were added. The
     * adapter receives both.
     */
    List<String> mapForChildDataHeader=new ArrayList<>();
    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> appuser, ArrayList<String> listdmsApplicationRoleDTOS) {
        // Only "0" takes the setUserList path. Any other value, including the initial empty
        // string, goes to setUserListUpdated.
        if(cre_up_value.equalsIgnoreCase("0")){
            setUserList(appuser,listdmsApplicationRoleDTOS);
        }else{
            setUserListUpdated(appuser,listdmsApplicationRoleDTOS);
        }
    }
    /**
     * Sorts users into three status buckets by sort sequence, then into three category buckets per
     * status. It then hands the adapter the headers and the category and user maps.
     */
    public void setUserList(ArrayList<DMS_User_Data> appuser, ArrayList<String> listdmsApplicationRoleDTOS) {
        List<String> flist = new ArrayList<>();
        LinkedHashMap<String, List<DMS_User_Data>> fmap = new LinkedHashMap<>();
        List<String> flist1 = new ArrayList<>();
        LinkedHashMap<String, List<DMS_User_Data>> fmap1 = new LinkedHashMap<>();
        flist.clear();
        fmap.clear();
        flist.add("Active");
        flist.add("Inactive");
        flist.add("Deleted");
        List<DMS_User_Data> activeArraylist = new ArrayList<>();
        List<DMS_User_Data> activeOfflinelist = new ArrayList<>();
        List<DMS_User_Data> activeOfflinelistt = new ArrayList<>();

        // Only sequences 10, 20 and 30 are placed. Users with any other sequence appear in no
        // group.
        for (DMS_User_Data data : appuser) {
            switch (data.getSortSequence()) {
                case 10:
                    activeArraylist.add(data);
                    break;
                case 20:
                    activeOfflinelist.add(data);
                    break;
                case 30:
                    activeOfflinelistt.add(data);
                    break;
            }
        }
        // The LinkedHashMap keeps the group order Active, Inactive, Deleted, which matches flist.
        fmap.put("Active", activeArraylist);
        fmap.put("Inactive", activeOfflinelist);
        fmap.put("Deleted", activeOfflinelistt);
        flist1.addAll(flist);
        fmap1.putAll(fmap);
        Log.e("TAG", "onGetAllDMS_user: " + flist1);
        List<String> flist2 = new ArrayList<>();
        List<String> flist3 = new ArrayList<>();
        for(DMS_User_Data data:activeArraylist){
            flist3.add(data.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + flist3);

        // The HashSet removes repeated categories but leaves them in hash order. flist2 below is
        // therefore built in that order.
        HashSet<String> hashSet = new HashSet<>();
        hashSet.addAll(flist3);
        flist3.clear();
        flist3.addAll(hashSet);
        ArrayList<String> flist4 = new ArrayList<>();
        for (String te : flist3) {
            flist4.add(te);
            // flist2 uses "status@category" (for example "Active@NMR"), the reverse of the
            // addressMap key "NMR@Active".
            flist2.add("Active@" + te);
        }
        Collections.sort(flist4);
        // The last sort decides the order, so Active categories end up descending. For example:
        // "SPCPL User", "Project Based", "NMR". The inactive and deleted name lists are not
        // sorted.
        Collections.sort(flist4, Collections.reverseOrder());

        List<String> flist_inactive_user_non_dup = new ArrayList<>();
        for(DMS_User_Data data:activeOfflinelist){
            flist_inactive_user_non_dup.add(data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + flist_inactive_user_non_dup);

        HashSet<String> hashSet_inactive_user_non_dup = new HashSet<>();
        hashSet_inactive_user_non_dup.addAll(flist_inactive_user_non_dup);
        flist_inactive_user_non_dup.clear();
        flist_inactive_user_non_dup.addAll(hashSet_inactive_user_non_dup);
        ArrayList<String> flist_inactive_name = new ArrayList<>();
        for (String te : flist_inactive_user_non_dup) {
            flist_inactive_name.add(te);
            flist2.add("Inactive@" + te);
        }

        List<String> flist_Deleted_user_non_dup = new ArrayList<>();
        for(DMS_User_Data data:activeOfflinelistt){
            flist_Deleted_user_non_dup.add(data.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + flist_inactive_user_non_dup);
        HashSet<String> hashSet_Deleted_user_non_dup = new HashSet<>();
        hashSet_Deleted_user_non_dup.addAll(flist_Deleted_user_non_dup);
        flist_Deleted_user_non_dup.clear();
        flist_Deleted_user_non_dup.addAll(hashSet_Deleted_user_non_dup);
        ArrayList<String> flist_Deleted_name = new ArrayList<>();
        for (String te : flist_Deleted_user_non_dup) {
            flist_Deleted_name.add(te);
            flist2.add("Deleted@" + te);
        }
        // Maps each status to its distinct category names, which are the child headers under each
        // group.
        LinkedHashMap<String, List<String>> linkedHashMapDomainwithuser = new LinkedHashMap<>();
        linkedHashMapDomainwithuser.put("Active", flist4);
        linkedHashMapDomainwithuser.put("Inactive", flist_inactive_name);
        linkedHashMapDomainwithuser.put("Deleted",  flist_Deleted_name);
        List<String> flist5 = new ArrayList<>();
        for(DMS_User_Data data:appuser){
            flist5.add(data.getCategory());
        }
        HashSet<String> hashSet5 = new HashSet<>();
        hashSet5.addAll(flist5);
        flist5.clear();
        flist5.addAll(hashSet5);
        List<String> unavaliablelist5 = new ArrayList<>();
        for (String te : flist5) {
            unavaliablelist5.add(te);
        }
        List<String> theReturn = new ArrayList<>();
        HashMap<String, String> multinamelist = new HashMap<>();
        HashMap<String, LinkedHashMap<String, List<DMS_User_Data>>> linkedHashMapHashMap = new HashMap<>();
        HashMap<String, LinkedHashMap<String, List<DMS_User_Data>>> linkedHashMapHashMapInactive = new HashMap<>();



        List<DMS_User_Data> NMRUser=new ArrayList<>();
        List<DMS_User_Data> ProjectBasedUser=new ArrayList<>();
        List<DMS_User_Data> SPCPLUser=new ArrayList<>();

        List<DMS_User_Data> NMRInactiveProjectBasedUser=new ArrayList<>();
        List<DMS_User_Data> NMRInactiveUser=new ArrayList<>();
        List<DMS_User_Data> SPl_UserInactive=new ArrayList<>();

        List<DMS_User_Data> NMRDeletedProjectBasedUser=new ArrayList<>();
        List<DMS_User_Data> NMRDeletedUser=new ArrayList<>();
        List<DMS_User_Data> SPl_UserDeleted=new ArrayList<>();

        HashMap<String, LinkedHashMap<String, List<DMS_User_Data>>> linkedHashMapHashMapDeleted = new HashMap<>();
        HashMap<String, LinkedHashMap<String, List<DMS_User_Data>>> linkedHashMapHashMapfinalahm = new HashMap<>();
        HashMap<String, List<DMS_User_Data>> linkedHashMapDomainwithuserextactlist = new HashMap<>();
        theReturn.clear();
        // A switch on a String throws NullPointerException if getCategory returns null. Categories
        // other than the three listed are not placed in any list.
        for (DMS_User_Data data : activeArraylist) {
            switch (data.getCategory()) {
                case "NMR":
                    NMRUser.add(data);
                    break;
                case "Project Based":
                    ProjectBasedUser.add(data);
                    break;
                case "SPCPL User":
                    SPCPLUser.add(data);
                    break;
            }
        }
        List<String> flistchild_inactive = new ArrayList<>();
        flistchild_inactive.clear();
        for (DMS_User_Data data : activeOfflinelist) {
            switch (data.getCategory()) {
                case "NMR":
                    NMRInactiveUser.add(data);
                    break;
                case "Project Based":
                    NMRInactiveProjectBasedUser.add(data);
                    break;
                case "SPCPL User":
                    SPl_UserInactive.add(data);
                    break;
            }
        }
        List<String> flistchild_deleted = new ArrayList<>();
        flistchild_deleted.clear();
        for (DMS_User_Data data : activeOfflinelistt) {
            switch (data.getCategory()) {
                case "NMR":
                    NMRDeletedUser.add(data);
                    break;
                case "Project Based":
                    NMRDeletedProjectBasedUser.add(data);
                    break;
                case "SPCPL User":
                    SPl_UserDeleted.add(data);
                    break;
            }
        }
        // Clearing addressMap first means each call starts from an empty map. The values put below
        // are the same list objects built above.
        addressMap.clear();
        // Statuses are visited in flist order, so addressMap is filled Active, then Inactive, then
        // Deleted. Within each status, the order of the matching name list is followed. A key is
        // only added when that category was seen in the status, so there are no empty category
        // entries.
        for (int i = 0; i < flist.size(); i++) {
            if (flist.get(i).equals("Active")) {
                for (int j = 0; j < flist4.size(); j++) {
                    if (flist4.get(j).equals("SPCPL User")) {
                        addressMap.put(flist4.get(j) + "@" + flist.get(i), SPCPLUser);
                        mapForChildDataHeader.add(flist4.get(j) + "@" + flist.get(i));
                    } else if (flist4.get(j).equals("Project Based")) {
                        addressMap.put(flist4.get(j) + "@" + flist.get(i), ProjectBasedUser);
                        mapForChildDataHeader.add(flist4.get(j) + "@" + flist.get(i));
                    } else if (flist4.get(j).equals("NMR")) {
                        addressMap.put(flist4.get(j) + "@" + flist.get(i), NMRUser);
                        mapForChildDataHeader.add(flist4.get(j) + "@" + flist.get(i));
                    }
                }
            } else if (flist.get(i).equals("Inactive")) {
                for (int j = 0; j < flist_inactive_name.size(); j++) {
                    if (flist_inactive_name.get(j).equals("SPCPL User")) {
                        addressMap.put(flist_inactive_name.get(j) + "@" + flist.get(i), SPl_UserInactive);
                        mapForChildDataHeader.add(flist_inactive_name.get(j) + "@" + flist.get(i));
                    } else if (flist_inactive_name.get(j).equals("Project Based")) {
                        addressMap.put(flist_inactive_name.get(j) + "@" + flist.get(i), NMRInactiveProjectBasedUser);
                        mapForChildDataHeader.add(flist_inactive_name.get(j) + "@" + flist.get(i));
                    } else if (flist_inactive_name.get(j).equals("NMR")) {
                        addressMap.put(flist_inactive_name.get(j) + "@" + flist.get(i), NMRInactiveUser);
                        mapForChildDataHeader.add(flist_inactive_name.get(j) + "@" + flist.get(i));
                    }
                }
            }else if (flist.get(i).equals("Deleted")) {
                for (int j = 0; j < flist_Deleted_name.size(); j++) {
                    if (flist_Deleted_name.get(j).equals("SPCPL User")) {
                        addressMap.put(flist_Deleted_name.get(j) + "@" + flist.get(i), SPl_UserDeleted);
                        mapForChildDataHeader.add(flist_Deleted_name.get(j) + "@" + flist.get(i));
                    } else if (flist_Deleted_name.get(j).equals("Project Based")) {
                        addressMap.put(flist_Deleted_name.get(j) + "@" + flist.get(i), NMRDeletedProjectBasedUser);
                        mapForChildDataHeader.add(flist_Deleted_name.get(j) + "@" + flist.get(i));
                    } else if (flist_Deleted_name.get(j).equals("NMR")) {
                        addressMap.put(flist_Deleted_name.get(j) + "@" + flist.get(i), NMRDeletedUser);
                        mapForChildDataHeader.add(flist_Deleted_name.get(j) + "@" + flist.get(i));
                    }
                }
            }
        }
        Log.e("TAG", "onGetAllDMS_user: "+mapForChildDataHeader.size() );
        Log.e("TAG", "onGetAllDMS_user: "+addressMap.size() );

        // The adapter receives the users grouped by status (fmap) and by category within status
        // (addressMap), along with the header lists for each level.
        created_expandableListAdapter = new ExpandableActionByList(getApplicationContext(),flist,fmap,linkedHashMapDomainwithuser,addressMap, flist2,flist4,flist_inactive_name,flist_Deleted_name,mapForChildDataHeader);
        created_expandede_View.setAdapter(created_expandableListAdapter);
    }


}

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
import zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search.adapter.ActionByListNewWithOutHeaderAdapter;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.util.Constants;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Dialog that records filter choices (region, project, inspection type, observation type, status)
 * as id strings and shows action-by users in an expandable list, grouped by status and then by
 * category.
 */
public class Quality_Internal_Observation_SearchScreenFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, get_click_data, getProjectListInterface, getInspectionListInterface, GetAllDMS_UserList, GetActionByUserListInterface, getListConstrcutionActivity {
    ExpandableListView escalated_expandede_View;
    private JSONArray arrayRegion, arrayProject, arrayStatus, observationTypeArray, inspectionTypeArray;
    private String getSelectedRegionId, getSelectedProjectId, getSelectedStatusId,getSelectedObservationTypeId,getSelectedInspectionTypeId;
    private ArrayList<InspectionTypesModel> inspectionTypesArrayList = new ArrayList<>();
    public ArrayList<ProjectDetail> projectListss = new ArrayList<>();
    private ActionByListNewWithOutHeaderAdapter genericActionByListAdapter;
    private List<String> listHeader = new ArrayList<>();
    private LinkedHashMap<String, List<ActionByDetail>> listDataChildds = new LinkedHashMap<String, List<ActionByDetail>>();
    LinkedHashMap<String, HashMap<String, List<ActionByDetail>>> mapForChildData = new LinkedHashMap<>();
    private ArrayList<ActionByDetail> actionByDetailArrayList = new ArrayList<>();
    List<String> mapForChildDataHeaderesc = new ArrayList<>();
    LinkedHashMap<String, List<ActionByDetail>> addressMapesc = new LinkedHashMap<>();

    @Override
    public void getFunction(ArrayList<String> arrayString, String valueType) {
        {
            // each branch works on a de-duplicated copy of the selected ids
            if (valueType.equalsIgnoreCase("Region")) {

                HashSet hs = new HashSet();

                hs.addAll(arrayString);

                ArrayList<String> uniqueIds = new ArrayList<>();

                uniqueIds.addAll(hs);
                {
                    arrayRegion = new JSONArray(new ArrayList<String>());
                    // Order follows HashSet iteration, so "3", "7", "3" yields "[3,7]" or "[7,3]".
                    // Empty input gives "[]". A non-numeric id throws NumberFormatException,
                    // leaving arrayRegion partly filled and getSelectedRegionId at its old value.
                    for (int i = 0; i < uniqueIds.size(); ++i) {
                        arrayRegion.put(Integer.parseInt(uniqueIds.get(i)));
                    }

                    getSelectedRegionId = arrayRegion.toString();

                }
            } else if (valueType.equalsIgnoreCase("project")) {
                HashSet hs = new HashSet();

                hs.addAll(arrayString);

                ArrayList<String> uniqueIds = new ArrayList<>();

                uniqueIds.addAll(hs);
                {
                    arrayProject = new JSONArray(new ArrayList<String>());

                    // The same ordering, empty-input and non-numeric rules as the region branch
                    // apply here and in the two branches below.
                    for (int i = 0; i < uniqueIds.size(); ++i) {
                        arrayProject.put(Integer.parseInt(uniqueIds.get(i)));
                    }

                    getSelectedProjectId = arrayProject.toString();

                }

            } else if (valueType.equalsIgnoreCase("inspection_type")) {
                HashSet hs = new HashSet();

                hs.addAll(arrayString);

                ArrayList<String> uniqueIds = new ArrayList<>();

                uniqueIds.addAll(hs);
                {
                    inspectionTypeArray = new JSONArray(new ArrayList<String>());

                    for (int i = 0; i < uniqueIds.size(); ++i) {
                        inspectionTypeArray.put(Integer.parseInt(uniqueIds.get(i)));
                    }

                    getSelectedInspectionTypeId = inspectionTypeArray.toString();
                }

            } else if (valueType.equalsIgnoreCase("observation_type")) {
                HashSet hs = new HashSet();

                hs.addAll(arrayString);

                ArrayList<String> uniqueIds = new ArrayList<>();

                uniqueIds.addAll(hs);
                {
                    observationTypeArray = new JSONArray(new ArrayList<String>());

                    for (int i = 0; i < uniqueIds.size(); ++i) {
                        observationTypeArray.put(Integer.parseInt(uniqueIds.get(i)));
                    }

                    getSelectedObservationTypeId = observationTypeArray.toString();
                }

            }else if (valueType.equalsIgnoreCase("Status")) {
                HashSet hs = new HashSet();

                hs.addAll(arrayString);

                ArrayList<String> uniqueIds = new ArrayList<>();

                uniqueIds.addAll(hs);
                {
                    arrayStatus = new JSONArray(new ArrayList<String>());
                    StringBuffer statusFor= new StringBuffer();
                    for (int i = 0; i < uniqueIds.size(); ++i) {
                        statusFor.append(uniqueIds.get(i) + ",");
                        arrayStatus.put(uniqueIds.get(i) + ",");
                        System.out.println("statusFor:" + Integer.parseInt(uniqueIds.get(i)));
                    }
                    // Ids are joined with a trailing comma, so "4" and "9" give "4,9," or "9,4,",
                    // not a JSON array like the other branches produce. The parseInt in the log
                    // line above still throws NumberFormatException for a non-numeric status id.
                    getSelectedStatusId = statusFor.toString();
                    System.out.println("getSelectedStatusId :" + getSelectedStatusId);
                }
            }
        }
    }

    @Override
    public void getProList(ArrayList<ProjectDetail> projectDetailArrayList) {
        // This appends, so repeated callbacks add the same projects again; nothing here clears
        // projectListss.
        projectListss.addAll(projectDetailArrayList);

    }

    @Override
    public void getinspectionList(ArrayList<InspectionTypesModel> objects) {
        // Customer-complaint types are skipped. Each kept type is copied into a fresh model
        // holding only id, name and frequency, and appended to inspectionTypesArrayList, which
        // grows across calls. A null type name throws NullPointerException.
        ArrayList<InspectionTypesModel> objects1=new ArrayList<>();
        objects1.addAll(objects);
        for (int i=0;i<objects1.size();i++){
            if (!objects1.get(i).getTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                System.out.println("Inspection Type Name :- " + objects1.get(i).getTypeName());
                System.out.println("================================== Added ==========================================");
                InspectionTypesModel inspectionTypesModel = new InspectionTypesModel();
                inspectionTypesModel.setTypeID(objects1.get(i).getTypeID());
                inspectionTypesModel.setTypeName(objects1.get(i).getTypeName());
                inspectionTypesModel.setTypeFrequency(objects1.get(i).getTypeFrequency());
                inspectionTypesArrayList.add(inspectionTypesModel);
            }
        }
    }

    @Override
    public void onGetAllDMS_user(ArrayList<DMS_User_Data> allUserList, ArrayList<String> allUserNameList) {
        setUserList(allUserList, allUserNameList);
    }


    @Override
    public void getListActionUserList(ArrayList<ActionByDetail> list) {
        setActionByWOHeader(list);
    }

    /**
     * Groups users by status and then by category ("Project Based", "SPCPL User", "NMR") and binds
     * the result to the expandable list. Per-category lists are rebuilt on each call, while
     * mapForChildDataHeaderesc is only appended to.
     */
    public void setActionByWOHeader(ArrayList<ActionByDetail> list) {
        System.out.println("string values are :" + list.size());

        for (int i = 0; i < list.size(); i++) {
            System.out.println("list is :" + list.get(i).getActionByName());

        }

        // listHeader is only ever appended to, so indices 0 to 2 always hold Active, Inactive and
        // Deleted, the first three added.
        listHeader.add("Active");
        listHeader.add("Inactive");
        listHeader.add("Deleted");

        actionByDetailArrayList.clear();
        actionByDetailArrayList.addAll(list);
        ArrayList<ActionByDetail> activeActionBy = new ArrayList<>();
        ArrayList<ActionByDetail> inActiveActionBy = new ArrayList<>();
        ArrayList<ActionByDetail> deleteActionBy = new ArrayList<>();
        // split by status: 10 active, 20 inactive, 30 deleted
        for (ActionByDetail obj : list) {
            // Entries with any other sequence id join no group and never reach the adapter's
            // children, though they stay in actionByDetailArrayList.
            switch (obj.getSequance_ID()) {

                case 10:
                    activeActionBy.add(obj);
                    break;

                case 20:
                    inActiveActionBy.add(obj);
                    break;

                case 30:
                    deleteActionBy.add(obj);
                    break;
                default:
                    break;
            }

        }
        // Reusing the same three keys replaces the groups from any earlier call, and the
        // LinkedHashMap keeps them in Active, Inactive, Deleted order.
        listDataChildds.put(listHeader.get(0), activeActionBy);
        listDataChildds.put(listHeader.get(1), inActiveActionBy);
        listDataChildds.put(listHeader.get(2), deleteActionBy);
        List<String> activeUserType = new ArrayList<>();
        List<String> inActiveUserType = new ArrayList<>();
        List<String> deleteUserType = new ArrayList<>();
        ArrayList<String> activeUserTypes = new ArrayList<>();
        ArrayList<String> inActiveUserTypes = new ArrayList<>();
        ArrayList<String> deleteUserTypes = new ArrayList<>();
        List<String> addUse = new ArrayList<>();
        for (ActionByDetail pp : activeActionBy) {
            activeUserType.add(pp.getCategory());
        }
        Log.e("TAG", "onGetAllDMS_user:active  " + activeUserType);
        HashSet hs9 = new HashSet();
        hs9.addAll(activeUserType);
        activeUserType.clear();
        // Passing through a HashSet drops repeated categories and loses their first-seen order.
        activeUserType.addAll(hs9);
        for (String pp : activeUserType) {
            activeUserTypes.add(pp);
            // addUse collects the unique categories of each status group in turn (active,
            // inactive, deleted), so one category can appear up to three times.
            addUse.add(pp);
        }
        for (ActionByDetail pp : inActiveActionBy) {
            inActiveUserType.add(pp.getCategory());
        }
        Log.e("TAG", "createListinactiveUserType: " + inActiveUserType);
        HashSet hs10 = new HashSet();
        hs10.addAll(inActiveUserType);
        inActiveUserType.clear();
        inActiveUserType.addAll(hs10);
        for (String pp : inActiveUserType) {
            inActiveUserTypes.add(pp);
            addUse.add(pp);
        }
        for (ActionByDetail pp : deleteActionBy) {
            deleteUserType.add(pp.getCategory());
        }
        HashSet hs11 = new HashSet();
        hs11.addAll(deleteUserType);
        deleteUserType.clear();
        deleteUserType.addAll(hs11);
        for (String pp : deleteUserType) {
            deleteUserTypes.add(pp);
            addUse.add(pp);
        }
        Log.e("TAG", "getListActionUserList: " + activeUserTypes + "+" + activeUserTypes.size());
        Log.e("TAG", "getListActionUserList: " + inActiveUserTypes + "+" + inActiveUserTypes.size());
        Log.e("TAG", "getListActionUserList: " + deleteUserTypes + "+" + deleteUserTypes.size());
        LinkedHashMap<String, List<String>> mapUserType = new LinkedHashMap<>();
        mapUserType.put(listHeader.get(0), activeUserTypes);
        mapUserType.put(listHeader.get(1), inActiveUserTypes);
        mapUserType.put(listHeader.get(2), deleteUserTypes);
        ArrayList travelTypes = new ArrayList<>();
        for (ActionByDetail pp : list) {
            travelTypes.add(pp.getCategory());
        }
        HashSet hs = new HashSet();
        hs.addAll(travelTypes);
        travelTypes.clear();
        travelTypes.addAll(hs);
        ArrayList<String> travelTypesName = new ArrayList<>();
        for (String pp : (ArrayList<String>) travelTypes) {
            travelTypesName.add(pp);
        }
        List<ActionByDetail> onJourney = new ArrayList<>();
        HashMap<String, List<ActionByDetail>> mapactiveActionBy = new HashMap<>();
        HashMap<String, List<ActionByDetail>> mapinActiveActionBy = new HashMap<>();
        HashMap<String, List<ActionByDetail>> mapdeleteActionBy = new HashMap<>();
        ArrayList<ActionByDetail> mapOnJourneyNMR = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneySPCL = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyProject = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyNMRINACTIVE = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneySPCLINACTIVE = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyProjectINACTIVE = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyNMRDELETE = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneySPCLDELETE = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyProjectDELETE = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyRegion = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyArea = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyPractice = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyThirdParty = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyVendor = new ArrayList<>();
        ArrayList<ActionByDetail> mapOnJourneyContractor = new ArrayList<>();
        onJourney.clear();

        for (ActionByDetail pp : activeActionBy) {
            // Switching on a null category throws NullPointerException. Categories other than
            // these three are left out of the grouped lists.
            switch (pp.getCategory()) {
                case "Project Based":
                    mapOnJourneyProject.add(pp);
                    break;

                case "SPCPL User":
                    mapOnJourneySPCL.add(pp);
                    break;

                case "NMR":
                    mapOnJourneyNMR.add(pp);
                    break;

                default:
                    break;
            }

        }
        ArrayList<ActionByDetail> obk = new ArrayList<>();
        obk.clear();

        for (ActionByDetail pp : inActiveActionBy) {
            switch (pp.getCategory()) {
                case "Project Based":
                    mapOnJourneyProjectINACTIVE.add(pp);
                    break;

                case "SPCPL User":
                    mapOnJourneySPCLINACTIVE.add(pp);
                    break;

                case "NMR":
                    mapOnJourneyNMRINACTIVE.add(pp);
                    break;

                default:
                    break;
            }

        }
        ArrayList<ActionByDetail> obk2 = new ArrayList<>();
        obk2.clear();
        for (ActionByDetail pp : deleteActionBy) {
            switch (pp.getCategory()) {

                case "Project Based":
                    mapOnJourneyProjectDELETE.add(pp);
                    break;

                case "SPCPL User":
                    mapOnJourneySPCLDELETE.add(pp);
                    break;

                case "NMR":
                    mapOnJourneyNMRDELETE.add(pp);
                    break;

                default:
                    break;
            }

        }

        mapForChildData.put(listHeader.get(0), mapactiveActionBy);
        mapForChildData.put(listHeader.get(1), mapinActiveActionBy);
        mapForChildData.put(listHeader.get(2), mapdeleteActionBy);
        addressMapesc.clear();
        Log.e("TAG", "onGetAllDMS_user: " + travelTypes);
        Collections.reverse(activeUserTypes);
        // This needs at least two distinct active categories. With zero or one, swapping index 1
        // throws IndexOutOfBoundsException. Reversing and then swapping turns [A, B, C] into [C,
        // B, A] and then [B, C, A]. The starting order comes from a HashSet, so the final order
        // follows hash iteration, not the input order.
        Collections.swap(activeUserTypes, 1, 0);
        System.out.println("sizes" + mapOnJourneySPCL.size() + "   " + mapOnJourneyProject.size() + "   " + mapOnJourneyNMR.size());
        if (mapOnJourneySPCL.size() > mapOnJourneyProject.size() || mapOnJourneySPCL.size() > mapOnJourneyNMR.size()) {
            int fffsize = mapOnJourneySPCL.size() + 1;
            for (int i = 0; i < fffsize; i++) {
            }

        } else if (mapOnJourneyProject.size() > mapOnJourneySPCL.size() || mapOnJourneyProject.size() > mapOnJourneyNMR.size()) {
            int fffsize = mapOnJourneyProject.size() + 1;
        } else if (mapOnJourneyNMR.size() > mapOnJourneySPCL.size() || mapOnJourneyNMR.size() > mapOnJourneyProject.size()) {
            int fffsize = mapOnJourneyNMR.size() + 1;
        }
        for (int k = 0; k < listHeader.size(); k++) {
            if (listHeader.get(k).equals("Active")) {
                for (int j = 0; j < activeUserTypes.size(); j++) {
                    if ((activeUserTypes.get(j).equals("SPCPL User"))) {
                        // addressMapesc is keyed by category name alone. A category that appears
                        // under more than one status keeps only the list put last (Deleted over
                        // Inactive over Active), while mapForChildDataHeaderesc gains one entry
                        // per occurrence.
                        addressMapesc.put(activeUserTypes.get(j), mapOnJourneySPCL);
                        mapForChildDataHeaderesc.add(activeUserTypes.get(j));
                    } else if ((activeUserTypes.get(j).equals("Project Based"))) {
                        addressMapesc.put(activeUserTypes.get(j), mapOnJourneyProject);
                        mapForChildDataHeaderesc.add(activeUserTypes.get(j));
                    } else if ((activeUserTypes.get(j).equals("NMR"))) {
                        addressMapesc.put(activeUserTypes.get(j), mapOnJourneyNMR);
                        mapForChildDataHeaderesc.add(activeUserTypes.get(j));
                    }
                }
            } else if (listHeader.get(k).equals("Inactive")) {
                for (int j = 0; j < inActiveUserTypes.size(); j++) {
                    if ((inActiveUserTypes.get(j).equals("SPCPL User"))) {
                        addressMapesc.put(inActiveUserTypes.get(j), mapOnJourneySPCLINACTIVE);
                        mapForChildDataHeaderesc.add(inActiveUserTypes.get(j));
                    } else if ((inActiveUserTypes.get(j).equals("Project Based"))) {
                        addressMapesc.put(inActiveUserTypes.get(j), mapOnJourneyProjectINACTIVE);
                        mapForChildDataHeaderesc.add(inActiveUserTypes.get(j));
                    } else if ((inActiveUserTypes.get(j).equals("NMR"))) {
                        addressMapesc.put(inActiveUserTypes.get(j), mapOnJourneyNMRINACTIVE);
                        mapForChildDataHeaderesc.add(inActiveUserTypes.get(j));
                    }
                }
            } else if (listHeader.get(k).equals("Deleted")) {
                for (int j = 0; j < deleteUserTypes.size(); j++) {
                    if ((deleteUserTypes.get(j).equals("SPCPL User"))) {
                        addressMapesc.put(deleteUserTypes.get(j), mapOnJourneySPCLDELETE);
                        mapForChildDataHeaderesc.add(deleteUserTypes.get(j));
                    } else if (deleteUserTypes.get(j).equals("Project Based")) {
                        addressMapesc.put(deleteUserTypes.get(j), mapOnJourneyProjectDELETE);
                        mapForChildDataHeaderesc.add(deleteUserTypes.get(j));
                    } else if (deleteUserTypes.get(j).equals("NMR")) {
                        addressMapesc.put(deleteUserTypes.get(j), mapOnJourneyNMRDELETE);
                        mapForChildDataHeaderesc.add(deleteUserTypes.get(j));
                    }
                }
            }
        }
        // escalated_expandede_View must already be bound before this runs, or setAdapter throws
        // NullPointerException.
        genericActionByListAdapter = new ActionByListNewWithOutHeaderAdapter(getActivity(), (LinkedHashMap<String, List<ActionByDetail>>) listDataChildds, (LinkedHashMap<String, List<ActionByDetail>>) addressMapesc, (List<String>) addUse, (List<String>) mapForChildDataHeaderesc, this, false);
        escalated_expandede_View.setAdapter(genericActionByListAdapter);

    }



}

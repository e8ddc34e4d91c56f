package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.update;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.action.CreateIssueTask;
import zenvario.spcl.mobileapp.async.action.GetAssigmentDestailsTask;
import zenvario.spcl.mobileapp.async.action.GetLevelTask;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetDisplayDialogDetailsListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.GetPendingRequestIdLitner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.LetestReqestListner;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.onAddIssue;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Update_Issue_Point_Closure;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.action_inspection.BestPractice_ApproveReject_Interface;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

/**
 * Every picker screen reports back through onActivityResult. The request code picks the field: 101
 * level, 102 function, 103 project, 104 region, 105 vertical, 107 action by, 909 user group, 109
 * root cause.
 */
public class Update_IPOS_Outcome_Fragment extends Fragment implements RadioGroup.OnCheckedChangeListener,
        onIssuefetchDeatils, Observer, onAddIssue, View.OnClickListener,
        OnMemberAssigmentDeatails, InGetLevelList, GetDisplayDialogDetailsListner,
        GetPendingRequestIdLitner, LetestReqestListner, BestPractice_ApproveReject_Interface {


    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout rl_project;
    private TextView textView_Action_Group_Value, textView_Action_By_Value, textView_Email_Value, textView_Level_Value, textView_Fuction_Value, textView_Region_Value, textView_Vertical_Value,
            textView_Project_Value, textView_root_cause_Value,txtview_project_Function;


    private Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    private String IncripteUserId;


    /**
     * Each selected_* holds either one key or a comma-joined list of keys. It is reset to ""
     * rather than null when cleared.
     */
    private String selected_Level,selected_Vertical, selected_Region, selected_Function, selected_Project;

    /**
     * The list_* fields hold every option for the current level. The listCascading_* fields hold
     * the subset narrowed by the selection one step up the chain.
     */
    private ArrayList<Level_Data> listLevelon=new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listFuction=new ArrayList<>();

     private ArrayList<Deatils_Assigment_Cascading_Model> listFuction_casated=new ArrayList<>();

    private ArrayList<Deatils_Assigment_Cascading_Model> list_Project=new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Project=new ArrayList<>();

    private ArrayList<Deatils_Assigment_Cascading_Model> list_Region=new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Region=new ArrayList<>();

    private ArrayList<Deatils_Assigment_Cascading_Model> list_Vertical=new ArrayList<>();
    private ArrayList<Deatils_Assigment_Cascading_Model> listCascading_Vertical=new ArrayList<>();




    private void onNextScreenCall(Update_Issue_Point_Closure update_issue_point_closur) {

        // The closure record takes the point and meeting ids of the issue being updated before it
        // is sent. saerch_issue_deatils_point must already be loaded.
        update_issue_point_closur.setActionPointId(saerch_issue_deatils_point.getActionPointId());
        update_issue_point_closur.setActionPointIds(saerch_issue_deatils_point.getActionPointIds());
        update_issue_point_closur.setActionMeetingId(saerch_issue_deatils_point.getActionMeetingId());
        if (checkConnection(getActivity())) {
            CreateIssueTask createIssueTask = new CreateIssueTask();
            // The loader is shown before the update call starts. When offline, only a toast
            // appears and nothing is sent.
            spcl_universalFunctions.showSpaceLoader(getContext());
            createIssueTask.updateIssueAPI(getActivity(), update_issue_point_closur, Update_IPOS_Outcome_Fragment.this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }


    private boolean checkProjectVal() {
        // The project is only required when the displayed level is neither "Corporate" nor
        // "Region" (compared ignoring case). Both null and "" count as no project chosen.
        if (textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate") || textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || !TextUtils.isEmpty(selected_Project))
            return true;
        else
            return false;

    }


    private static boolean checkConnection(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();

        if (networkInfo != null) {
            // Only Wi-Fi and mobile count as connected. Any other active network type, or no
            // active network, returns false.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:
                if (data.getSerializableExtra("Level_Object") != null) {
                    Level_Data levelData = (Level_Data) data.getSerializableExtra("Level_Object");
                    listFuction_casated.clear();

                    textView_Level_Value.setText(levelData.getValue());
                    selected_Level = "" + levelData.getKey();
                    clearDatas();
                    String encryId = spcl_universalFunctions.getEncryptedID(selected_Level);
                    GetAssigmentDestailsTask getAssigmentDestailsTask = new GetAssigmentDestailsTask();
                    // The request path is the encrypted action-by user id, a slash, then the
                    // encrypted level key. It depends on IncripteUserId having been set by the
                    // action-by result (107) first.
                    getAssigmentDestailsTask.getAllDeatils(getActivity(), IncripteUserId + "/" + encryId, Update_IPOS_Outcome_Fragment.this);
                }
                break;

            case 102:
                if (data.getSerializableExtra("fuction_list") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> list = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("fuction_list");

                    // This builds the union of the filter IDs of every chosen function, keeping
                    // first-seen order and dropping repeats. For example, filters [3,5] and [5,7]
                    // give [3,5,7].
                    ArrayList<Integer> functionFilterIDs = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).getFilterArray().size(); j++)
                            if (!functionFilterIDs.contains(list.get(i).getFilterArray().get(j)))
                                functionFilterIDs.add(list.get(i).getFilterArray().get(j));
                    }


                    // At Corporate or Region level there is no project step. The project row is
                    // hidden and all narrowed lists are emptied before onFlowCheck runs.
                    if (textView_Level_Value.getText().toString().equalsIgnoreCase("Region") || textView_Level_Value.getText().toString().equalsIgnoreCase("Corporate")) {

                        listCascading_Project.clear();
                        listCascading_Region.clear();
                        listCascading_Vertical.clear();

                        rl_project.setVisibility(View.GONE);
                        txtview_project_Function.setVisibility(View.GONE);
                        onFlowCheck(functionFilterIDs);

                    } else {
                        rl_project.setVisibility(View.VISIBLE);
                        txtview_project_Function.setVisibility(View.VISIBLE);

                        listCascading_Project.clear();
                        // A project becomes a candidate when its key appears among the selected
                        // functions' filter IDs.
                        for (int i = 0;i < functionFilterIDs.size(); i++) {

                            for (int j = 0; j< list_Project.size(); j++) {

                                if (functionFilterIDs.get(i) == list_Project.get(j).getKey()) {
                                    listCascading_Project.add(list_Project.get(j));
                                }
                            }
                        }

                        // With exactly one candidate project, it is chosen automatically and its
                        // own filter IDs drive the region step. Otherwise the project is left
                        // blank for the user to pick.
                        if (listCascading_Project.size() == 1) {
                            textView_Project_Value.setText(listCascading_Project.get(0).getValue());
                            selected_Project = listCascading_Project.get(0).getKey() + "";
                            ArrayList<Integer> projectFilterID = listCascading_Project.get(0).getFilterArray();
                            //Region
                            listCascading_Region.clear();

                            onFlowCheck(projectFilterID);


                        } else {
                            //Project
                            selected_Project = "";
                            textView_Project_Value.setText("");
                            textView_Project_Value.setHint("Select");

                            //Region
                            listCascading_Region.clear();
                            listCascading_Vertical.clear();
                            // With one region overall, that region is chosen and the full vertical
                            // list becomes the candidate set.
                            if (list_Region.size() == 1) {
                                selected_Region = list_Region.get(0).getKey() + "";
                                textView_Region_Value.setText(list_Region.get(0).getValue());
                                listCascading_Region.addAll(list_Region);
                                if (list_Vertical.size() == 1) {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                                    listCascading_Vertical.addAll(list_Vertical);
                                } else {
                                    selected_Region = "";
                                    textView_Region_Value.setText("");
                                    textView_Region_Value.setHint("Select");
                                    listCascading_Vertical.addAll(list_Vertical);
                                }
                            } else {
                                selected_Region = "";
                                textView_Region_Value.setText("");
                                textView_Region_Value.setHint("Select");
                                listCascading_Region.addAll(list_Region);
                                if (list_Vertical.size() == 1) {
                                    textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                    selected_Vertical = list_Vertical.get(0).getKey() + "";
                                    listCascading_Vertical.addAll(list_Vertical);
                                } else {
                                    selected_Region = "";
                                    textView_Region_Value.setText("");
                                    textView_Region_Value.setHint("Select");
                                    listCascading_Vertical.addAll(list_Vertical);
                                }
                            }
                        }


                    }
                    // An empty selection leaves the function text and selected_Function as they
                    // were.
                    if (list.size() > 0)
                        if (list.size() == 1) {
                            textView_Fuction_Value.setText(list.get(0).getValue());
                            selected_Function = list.get(0).getKey() + "";
                        } else {
                            textView_Fuction_Value.setText(list.size() + " Selected");
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                // The end-of-list test never matches inside this loop, so every
                                // key gets a trailing comma: keys 4 and 9 give "4,9,". Code that
                                // reads selected_Function must accept that form.
                                if (list.size() == i - 1)
                                    buffer.append(list.get(i).getKey());
                                else
                                    buffer.append(list.get(i).getKey() + ",");
                            }
                            selected_Function = buffer.toString();
                        }
                }
                break;

            case 103:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> listSelected = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");

                    ArrayList<Integer> regionFilterIDs = new ArrayList<>();

                    // Project keys are joined in the same way as function keys, each followed by a
                    // comma.
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < listSelected.size(); i++) {
                        if (listSelected.size() == i - 1)
                            buffer.append(listSelected.get(i).getKey());
                        else
                            buffer.append(listSelected.get(i).getKey() + ",");

                        for (int j = 0; j < listSelected.get(i).getFilterArray().size(); j++)
                            if (!regionFilterIDs.contains(listSelected.get(i).getFilterArray().get(j)))
                                regionFilterIDs.add(listSelected.get(i).getFilterArray().get(j));

                    }

                    if (listSelected.size() == 1)
                        textView_Project_Value.setText(listSelected.get(0).getValue());
                    else
                        textView_Project_Value.setText(listSelected.size() + " Selected");

                    selected_Project = buffer.toString();


                    // When only one region exists, it is taken directly, and the narrowed region
                    // and vertical lists are left untouched.
                    if (list_Region.size() == 1) {
                        selected_Region = list_Region.get(0).getKey() + "";

                    } else {

                        listCascading_Region.clear();

                        for (int i = 0; i < regionFilterIDs.size(); i++) {

                            for (int j = 0; j < list_Region.size(); j++) {

                                if ((regionFilterIDs.get(i) == list_Region.get(j).getKey())
                                        && !listCascading_Region.contains(regionFilterIDs.get(i))) {
                                    listCascading_Region.add(list_Region.get(j));
                                }
                            }

                        }
                        // A single matching region is chosen automatically, and its filter IDs
                        // then narrow the verticals.
                        if (listCascading_Region.size() == 1) {
                            textView_Region_Value.setText(listCascading_Region.get(0).getValue());
                            selected_Region = listCascading_Region.get(0).getKey() + "";

                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = list_Vertical.get(0).getKey() + "";
                            } else {

                                ArrayList<Integer> verticalFilterIDs = listCascading_Region.get(0).getFilterArray();
                                listCascading_Vertical.clear();

                                for (int i = 0; i < verticalFilterIDs.size(); i++) {

                                    for (int j = 0; j < list_Vertical.size(); j++) {

                                        if (verticalFilterIDs.get(i) == list_Vertical.get(j).getKey()) {
                                            listCascading_Vertical.add(list_Vertical.get(j));
                                        }
                                    }
                                    if (listCascading_Vertical.size() == 1) {
                                        textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                                        selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
                                    } else {

                                        selected_Vertical = "";
                                        textView_Vertical_Value.setText("Select");
                                    }
                                }


                            }

                        } else {

                            //Region
                            textView_Region_Value.setText("");
                            textView_Region_Value.setHint("Select");
                            selected_Region = "";

                            // With no single region match, the vertical is still auto-filled when
                            // only one vertical exists at all.
                            if (list_Vertical.size() == 1) {
                                textView_Vertical_Value.setText(list_Vertical.get(0).getValue());
                                selected_Vertical = list_Vertical.get(0).getKey() + "";
                            } else {
                                selected_Vertical = "";
                                textView_Vertical_Value.setText("");
                                textView_Vertical_Value.setHint("Select");
                            }

                        }
                    }

                }
                break;
            case 104:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> listSelected = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");

                    ArrayList<Integer> verticalIDs = new ArrayList<>();

                    if (listSelected.size() == 1) {
                        textView_Region_Value.setText(listSelected.get(0).getValue());
                        selected_Region = String.valueOf(listSelected.get(0).getKey());
                    } else {
                        textView_Region_Value.setText(listSelected.size() + " Selected");
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < listSelected.size(); i++) {
                            if (listSelected.size() == i - 1)
                                buffer.append(listSelected.get(i).getKey());
                            else
                                buffer.append(listSelected.get(i).getKey() + ",");
                        }
                        selected_Region = buffer.toString();
                    }


                    // Vertical candidates come from the union of the filter IDs of all chosen
                    // regions, without repeats.
                    for (int i = 0; i < listSelected.size(); i++) {
                        for (int j = 0; j < listSelected.get(i).getFilterArray().size(); j++)
                            if (!verticalIDs.contains(listSelected.get(i).getFilterArray().get(j)))
                                verticalIDs.add(listSelected.get(i).getFilterArray().get(j));

                    }

                    // When only one vertical exists, the narrowed vertical list is not rebuilt.
                    if (list_Vertical.size() != 1) {

                        //Vertical

                        listCascading_Vertical.clear();

                        for (int i = 0; i < verticalIDs.size(); i++) {

                            for (int j = 0; j < list_Vertical.size(); j++) {

                                if (verticalIDs.get(i) == list_Vertical.get(j).getKey()) {
                                    listCascading_Vertical.add(list_Vertical.get(j));
                                }
                            }

                        }

                        if (listCascading_Vertical.size() == 1) {
                            textView_Vertical_Value.setText(listCascading_Vertical.get(0).getValue());
                            selected_Vertical = listCascading_Vertical.get(0).getKey() + "";
                        } else {

                            selected_Vertical = "";
                            textView_Vertical_Value.setText("");
                            textView_Vertical_Value.setHint("Select");
                        }

                    }
                }
                break;

            case 105:
                if (data.getSerializableExtra("Object_List") != null) {
                    ArrayList<Deatils_Assigment_Cascading_Model> listSelected = (ArrayList<Deatils_Assigment_Cascading_Model>) data.getSerializableExtra("Object_List");
                    if (listSelected.size() == 1) {
                        textView_Vertical_Value.setText(listSelected.get(0).getValue());
                        selected_Vertical = listSelected.get(0).getKey() + "";
                    } else {
                        textView_Vertical_Value.setText(listSelected.size() + " Selected");
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < listSelected.size(); i++) {
                            // Vertical keys always end with a comma, even when several are chosen:
                            // 2 and 8 give "2,8,".
                            buffer.append(listSelected.get(i).getKey() + ",");
                        }
                        selected_Vertical = buffer.toString();
                    }

                }
                break;

            case 107:
                if (data.getSerializableExtra("object_Action") != null) {

                    if (checkConnection(getActivity())) {

                        ActionByDetail actionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");
                        String employeeName = (String) data.getSerializableExtra("employeeName");
                        String employeeID = (String) data.getSerializableExtra("employeeID");

                        textView_Action_By_Value.setText(employeeName);

                        // The encrypted employee id is kept in IncripteUserId, because the level
                        // result (101) later uses it as the first part of its request path.
                        IncripteUserId = spcl_universalFunctions.getEncryptedID(employeeID);
                        GetLevelTask actionByTask = new GetLevelTask();
                        actionByTask.getAllDeatils(getActivity(), IncripteUserId, Update_IPOS_Outcome_Fragment.this);
                    } else {
                        // Offline, the chosen employee is dropped and every dependent field and
                        // list is reset. This stops later steps from running against a user whose
                        // levels were never loaded.
                        String msg = "Please Check Internet Connection ";
                        new GlobalToast().showToastMessage(getActivity(), msg);


                        textView_Action_By_Value.setText("");
                        textView_Action_By_Value.setHint("Select");
                        textView_Email_Value.setText("");
                        textView_Level_Value.setText("");
                        textView_Level_Value.setHint("Select");
                        textView_Fuction_Value.setText("");
                        textView_Fuction_Value.setHint("Select");
                        textView_Project_Value.setText("");
                        textView_Project_Value.setHint("Select");
                        textView_Region_Value.setText("");
                        textView_Region_Value.setHint("Select");
                        textView_Vertical_Value.setText("");
                        textView_Vertical_Value.setHint("Select");
                        clearData();
                        textView_Email_Value.setText("");


                    }
                }
                // The "Select" extra means the user cleared the choice. All fields that depend on
                // the action-by user are reset.
                if (data.getStringExtra("Select") != null) {
                    textView_Action_By_Value.setText("");
                    textView_Action_By_Value.setHint("Select");
                    textView_Email_Value.setText("");
                    textView_Level_Value.setText("");
                    textView_Level_Value.setHint("Select");
                    textView_Fuction_Value.setText("");
                    textView_Fuction_Value.setHint("Select");
                    textView_Project_Value.setText("");
                    textView_Project_Value.setHint("Select");
                    textView_Region_Value.setText("");
                    textView_Region_Value.setHint("Select");
                    textView_Vertical_Value.setText("");
                    textView_Vertical_Value.setHint("Select");
                    clearData();
                    textView_Email_Value.setText("");

                }
                break;
            case 909:
                if (data.getSerializableExtra("object_UserGroup") != null) {
                    ActionUserGroup actionUserGroup = (ActionUserGroup) data.getSerializableExtra("object_UserGroup");
                    textView_Action_Group_Value.setText(actionUserGroup.getName());

                }
                // The "Select" extra clears the user group back to its hint.
                if (data.getStringExtra("Select") != null) {
                    textView_Action_Group_Value.setText("");
                    textView_Action_Group_Value.setHint("Select");
                }
                break;

            case 109:
                textView_root_cause_Value.setText(data.getStringExtra("rootCauseName"));
                // The root cause id is stored on the loaded issue, while only its name is shown.
                saerch_issue_deatils_point.setRootCauseID(data.getStringExtra("rootCauseID"));
                break;

        }

    }

    /**
     * This empties both the full and narrowed option lists and resets every selection to "". After
     * it runs, checkProjectVal treats the project as unselected.
     */
    private void clearData() {
        listFuction.clear();
        listLevelon.clear();
        list_Project.clear();
        list_Region.clear();
        list_Vertical.clear();
        listFuction_casated.clear();
        listCascading_Project.clear();
        listCascading_Region.clear();
        listCascading_Vertical.clear();
        selected_Level ="";
        selected_Function ="";
        selected_Project ="";
        selected_Region ="";
        selected_Vertical ="";
    }


}

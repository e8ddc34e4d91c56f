package zenvario.spcl.mobileapp.fragments.inspection.quality.search.observation.search;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import zenvario.spcl.mobileapp.async.quality.inspection.search.Fetch_Quality_Inspection_List_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.dbasync.dbinterface.GetActionByUserListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getInspectionListInterface;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getListConstrcutionActivity;
import zenvario.spcl.mobileapp.dbasync.dbinterface.getProjectListInterface;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ObservationTypeModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.quality.internal_observation.ObservationStatusModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Constants;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search dialog fragment for quality internal observations. Handles results
 * returned from the selection screens (regions, projects, types, statuses,
 * users and construction activities) and provides the calls that load
 * observation lists for each view.
 */
public class Quality_Internal_Observation_SearchScreenFragment extends DialogFragment implements View.OnClickListener, OnRecylerViewClickable, get_click_data, getProjectListInterface, getInspectionListInterface, GetAllDMS_UserList, GetActionByUserListInterface, getListConstrcutionActivity {

    private SPCL_DatabaseHandler spcl_databaseHandler;

    private JSONArray arrayRegion;
    /**
     * JSON array string of the chosen region ids, e.g. "[3,7]", or "" when nothing is chosen.
     */
    private String getSelectedRegionId;


    /**
     * JSON array string of the chosen project ids, or "" when nothing is chosen.
     */
    private String getSelectedProjectId;

    private JSONArray arrayStatus;

    private String getSelectedObservationTypeId;
    private JSONArray observationTypeArray;

    private String getSelectedInspectionTypeId;

    /**
     * Comma-separated status ids with a trailing comma, e.g. "4,6,", or "" when nothing is chosen.
     */
    private String getSelectedStatusId;
    private CustomEditText textViewStatus;
    private CustomEditText textViewType;
    private TextView textViewProject;
    private TextView textViewRegion;
    private TextView textView_Project_Con;

    CustomEditText customTextViewRaisedBy;
    CustomEditText customTextView_Action_By;

    CustomEditText customTextViewEscalatedToUser;

    private ArrayList<ObservationStatusModel> statusArrayList = new ArrayList<>();
    private ArrayList<ObservationTypeModel> observationTypeArrayList = new ArrayList<>();


    private ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
    private JSONArray arrayProject;
    private ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();


    private ArrayList<InspectionTypesModel> inspectionTypesArrayList = new ArrayList<>();
    private JSONArray inspectionTypeArray;

    /**
     * Construction activity ids exactly as returned by the picker, as strings; conTypeId and
     * getConId hold the same ids as numbers and as a JSON array string.
     */
    private ArrayList<String> getConst_Ids = new ArrayList<>();
    private JSONArray conTypeId;
    private String getConId;


    boolean userTitleFlag = false;




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code owns one picker, and each case rebuilds only that picker's selection
        // and label, leaving the other filters as they were.
        switch (requestCode) {

            case 107:

                //For Escalated USER List
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    customTextViewEscalatedToUser.setText("Select");
                    empId = "";
                } else {
                    customTextViewEscalatedToUser.setText(data.getStringExtra("employeeName"));

                    escalatedToUserId = data.getStringExtra("employeeID");

                    // empId is shared by all three user pickers, so it always holds the id from
                    // the most recent user pick, whichever field that was.
                    empId = data.getStringExtra("employeeID");
                }

                // All three user pickers leave userTitleFlag false.
                userTitleFlag = false;
                break;

            case 108:
                //For Raised By

                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    customTextViewRaisedBy.setText("Select");
                    empId = "";
                } else {
                    customTextViewRaisedBy.setText(data.getStringExtra("employeeName"));
                    empId = data.getStringExtra("employeeID");

                    raisedByID = data.getStringExtra("employeeID");

                }

                userTitleFlag = false;
                break;

            case 109:

                //For Action By
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    customTextView_Action_By.setText("Select");
                    empId = "";
                } else {
                    customTextView_Action_By.setText(data.getStringExtra("employeeName"));
                    empId = data.getStringExtra("employeeID");

                    actionByID = data.getStringExtra("employeeID");

                }

                userTitleFlag = false;
                break;
            case 101:

                // The selection is wiped before the extra is checked, so a result without
                // "multiValue" clears the region filter and leaves getSelectedRegionId as "" while
                // the label keeps its old text.
                regionDetailArrayList = new ArrayList<>();
                arrayRegion = new JSONArray();
                getSelectedRegionId = "";

                if (data.hasExtra("multiValue")) {
                    regionDetailArrayList.clear();
                    regionDetailArrayList = (ArrayList<RegionDetail>) data.getSerializableExtra("regions");
                    for (int i = 0; i < regionDetailArrayList.size(); i++) {
                        // Ids are sent as numbers, so each region id must parse as an int; a
                        // non-numeric id throws NumberFormatException and stops the loop. Example:
                        // ids "3" and "7" give "[3,7]".
                        arrayRegion.put(Integer.parseInt(regionDetailArrayList.get(i).getRegionID()));
                    }
                    getSelectedRegionId = arrayRegion.toString();
                    // Changing regions drops the chosen projects list and resets the project label
                    // to "Select", though getSelectedProjectId keeps its last value.
                    projectDetailArrayList.clear();

                    if (regionDetailArrayList.size() > 1) {
                        textViewRegion.setText(regionDetailArrayList.size() + " Selected");
                    } else if (regionDetailArrayList.size() == 1) {
                        textViewRegion.setText(regionDetailArrayList.get(0).getRegionName());
                    } else {
                        textViewRegion.setText("Select");

                    }
                    textViewProject.setText("Select");
                }
                break;
            case 102:

                projectDetailArrayList = new ArrayList<>();
                arrayProject = new JSONArray();
                // A result without "multiValue" clears the project filter to "" but leaves the
                // label unchanged.
                getSelectedProjectId = "";

                if (data.hasExtra("multiValue")) {
                    projectDetailArrayList.clear();
                    projectDetailArrayList = (ArrayList<ProjectDetail>) data.getSerializableExtra("projects");
                    for (int i = 0; i < projectDetailArrayList.size(); i++) {
                        arrayProject.put(Integer.parseInt(projectDetailArrayList.get(i).getProjectID()));
                    }
                    getSelectedProjectId = arrayProject.toString();
                    if (projectDetailArrayList.size() > 1) {
                        textViewProject.setText(projectDetailArrayList.size() + " Selected");
                    } else if (projectDetailArrayList.size() == 1) {
                        textViewProject.setText(projectDetailArrayList.get(0).getProjectName());
                    } else {
                        // An empty project pick also resets the status label, without touching
                        // getSelectedStatusId.
                        textViewProject.setText("Select");
                        textViewStatus.setText("Select");

                    }

                }
                break;

            case 202:
                statusArrayList = new ArrayList<>();
                arrayStatus = new JSONArray();
                getSelectedStatusId = "";
                if (data.hasExtra("multiValue")) {
                    statusArrayList.clear();
                    statusArrayList = (ArrayList<ObservationStatusModel>) data.getSerializableExtra("types");

                    // Unlike the other filters, statuses are kept as a comma-separated string with
                    // a trailing comma, not a JSON array. Example: ids 4 and 6 give "4,6,".
                    StringBuffer stringBuffer = new StringBuffer();

                    // A null status list leaves getSelectedStatusId as "" and the label unchanged.
                    if (statusArrayList != null) {
                        for (int i = 0; i < statusArrayList.size(); i++) {
                            stringBuffer.append(statusArrayList.get(i).getObservationStatusId() + ",");
                        }
                        getSelectedStatusId = stringBuffer.toString();
                        if (statusArrayList.size() > 1) {
                            textViewStatus.setText(statusArrayList.size() + " Selected");
                        } else if (statusArrayList.size() == 1) {
                            textViewStatus.setText(statusArrayList.get(0).getObservationStatusName());
                        } else {
                            // The empty status label reads "Select Status", not "Select" as
                            // elsewhere.
                            textViewStatus.setText("Select Status");
                        }
                    }
                }
                break;
            case 901:
                //Observation Types
                observationTypeArrayList = new ArrayList<>();
                observationTypeArray = new JSONArray();
                getSelectedObservationTypeId = "";
                if (data.hasExtra("multiValue")) {
                    observationTypeArrayList.clear();
                    // Type ids are also parsed to ints and stored as a JSON array string, e.g.
                    // "[2,5]".
                    observationTypeArrayList = (ArrayList<ObservationTypeModel>) data.getSerializableExtra("types");
                    for (int i = 0; i < observationTypeArrayList.size(); i++) {
                        observationTypeArray.put(Integer.parseInt(observationTypeArrayList.get(i).getTypeID()));
                    }
                    getSelectedObservationTypeId = observationTypeArray.toString();
                    System.out.println("Selected Observation Type :- " + getSelectedObservationTypeId);
                    if (observationTypeArrayList.size() > 1) {

                        textViewType.setText(observationTypeArrayList.size() + " Selected");
                    } else if (observationTypeArrayList.size() == 1) {
                        textViewType.setText(observationTypeArrayList.get(0).getTypeName());
                    } else {
                        textViewType.setText("Select");
                    }
                }

                break;
            case 909:
                //Construction Types
                getConst_Ids = (ArrayList<String>) data.getSerializableExtra("constructionActivityIDs");
                conTypeId = new JSONArray();
                getConId = "";
                for (int i = 0; i < getConst_Ids.size(); i++) {
                    conTypeId.put(Integer.parseInt(getConst_Ids.get(i)));
                }
                getConId = conTypeId.toString();
                System.out.println("Selected Constraction Type :- " + getConId);

                String construction_name = "";
                if (getConst_Ids.size() == 1) {
                    // Only a single pick needs its name, which is looked up in the local database
                    // by id; two or more show a count instead.
                    construction_name = spcl_databaseHandler.getConstructionActivitybyid(getConst_Ids.get(0));
                    textView_Project_Con.setText(construction_name);
                } else if (getConst_Ids.size() > 1) {
                    construction_name = getConst_Ids.size() + " Selected";
                    textView_Project_Con.setText(construction_name);
                } else {
                    construction_name = "Select";
                    textView_Project_Con.setText(construction_name);
                }
                break;

            case 2022:

                //Inspection Types
                if (data.hasExtra("multiValue")) {
                    inspectionTypesArrayList.clear();
                    inspectionTypesArrayList = (ArrayList<InspectionTypesModel>) data.getSerializableExtra("types");
                    inspectionTypeArray = new JSONArray();
                    for (int i = 0; i < inspectionTypesArrayList.size(); i++) {
                        inspectionTypeArray.put(Integer.parseInt(inspectionTypesArrayList.get(i).getTypeID()));
                    }

                    getSelectedInspectionTypeId = inspectionTypeArray.toString();
                }

                break;

        }


    }



    /**
     * Every list call sends the same three fields and differs only in LoadFor; DepartmentId goes
     * as the string "2", not a number.
     */
    public void call_for_quality_assignToMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OBSERVATION_ASSIGNEDTOME);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The third argument is always "" for these observation list calls.
        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }

    public void call_for_quality_raisedByMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OBSERVATION_RAISEDBYME);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }

    public void call_for_quality_EscalatedToMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OBSERVATION_ESCALATEDTOME);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }

    public void call_for_quality_myTeam() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OBSERVATION_MYTEAM);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }

    public void call_for_other_assignToMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_ASSIGNEDTOME);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }

    public void call_for_other_raisedByMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_RAISEDBYME);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }

    public void call_for_other_escalatedToMe() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_ESCALATEDTOME);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }

    public void call_for_other_myTeam() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("DepartmentId", "2");
            jsonObject.put("LoadFor", Constants.raised_For_OTHER_OBSERVATION_MYTEAM);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new Fetch_Quality_Inspection_List_Async().fetchRegionListAPI(getActivity(), jsonObject, "");
    }


    /**
     * Id of the user from the last user pick of any kind, or "" when that pick came back empty.
     */
    private String empId = "";

    private String escalatedToUserId = "";
    private String actionByID = "";
    private String raisedByID = "";


}

package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.safety.checklist.view.View_Checklist_Async;
import zenvario.spcl.mobileapp.async.safety.incident_reporting.view.View_Incident_Reporting_Async;
import zenvario.spcl.mobileapp.async.safety.work_permit.view.View_Work_Permit_Async;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Sub_Module_Response;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearch_SearchResultModuleI_Interface;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Fetch_Details;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.Observer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class Update_SubModule_Home_Page extends Fragment implements Sub_Module_Response, Observer , list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, OnViewedInspection, OnViewedWorkPermit, OnViewedChecklist, OnViewedIncidentReporting, onIssuefetchDeatils,GetAPICallBack, CommonSearchSubModule_onClicklistner, Filter_Data_OnModule_Change, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, MeetingDetails_Interface {



    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String moduleName;



    private SharedPreferences sharedPreferences;

    /**
     * Filter selections. Each one is written only by setDynamicProperty, from either a display
     * value or an id depending on which key matched, so a field may hold either form.
     */
    private String INSPECTION_TYPE, INSPECTION_STATUS, HSE_ACTIVITY,FUNCTION; //for Inspection
    private String ACTION_POINT_STATUS, ACTION_POINT_PRIORITY, ACTION_POINT_ASSIGNMENT_OPTION; //for Inspection
    private String OBSERVATION_TYPE, OBSERVATION_STATUS, ENVIRONMENTAL_REVIEW_STATUS, OCCUPATIONAL_REVIEW_STATUS; //for Observation
    SD_Work_Permit_Fetch_Details sd_work_permit_fetch_details;
    private String INCIDENT_LOCATION,INCIDENT_TYPE; //for Incident Reporting(HSE)
    private String CHECKLIST_TYPE, CHECKLIST_STATUS; //for Checklist
    private String WORK_PERMIT_TYPE, WORK_PERMIT_STATUS, RAISED_BY_ME, ASSIGNED_TO_ME;
    private String DMS_DOCUMENT_NO, DMS_KEYWORD, DMS_FILE_NAME, DMS_ACCESS, DOCUMENT_STATUS, DOCUMENT_LEVEL; //for DMS Filter
    private String ObsId, InsId;
    private String DPName;
    private String MEETING_TYPE, MEETING_SUBTYPE, MEETING_STATUS, MEETING_CATEGORY, MONTH_YEAR, MY_TEAM, STATUS_DIGEST, ESCALATED_TO_ME,CHKWP_ASSIGNMENT_OPTION,CKWP_TYPE, CKWP_STATUS, CKWP_CHECKLIST_TEMPLATE, CKWP_WORKPERMIT_TYPE; //for Meetings
    private String ASSIGNMENT_OPTION;



    /**
     * Fetches issue details for a notification. An empty or null Id stops here with a toast, and
     * nothing is fetched.
     */
    private void onCallApi(int redirect, String Id)
    {
        if (!TextUtils.isEmpty(Id)) {

            // Both the issue id and the user id are encrypted before sending. This fragment
            // receives the result as the onIssuefetchDeatils callback.
            String ID = spcl_universalFunctions.getEncryptedID(Id);
            String UID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            if (Connectivity.isConnected(getActivity())) {
                new FetchIssueDetailsTask().fetchData(getActivity(), ID, UID, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        }  else {
            toastMsg("This notification is not redirect because of this is existing notification.");
        }
    }

    private void toastMsg(String msg)
    {
        new GlobalToast().showToastMessage(getContext(), msg);
    }

    /**
     * Incident details come back through the OnViewedIncidentReporting callback on this fragment.
     * The loader is shown only when a request is actually sent.
     */
    public void callToFetchIncidentDetails(String ID)
    {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Incident_Reporting_Async().fetchSpecificIncidentReportingAPI(getActivity(), ID, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }



    private void callToFetchChecklistDetails(String ID)
    {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Checklist_Async().fetchSpecificChecklistAPI(getActivity(), ID, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Unlike the other fetchers, this one shows no toast when offline. The request object is still
     * built and kept in sd_work_permit_fetch_details.
     */
    private void callToFetchWorkPermitDetails(String SafetyWPID, String TypeID, String PID){
        sd_work_permit_fetch_details = new SD_Work_Permit_Fetch_Details();
        // Missing USERID or ROLEID preferences become empty strings, not null.
        sd_work_permit_fetch_details.setUserID(sharedPreferences.getString("USERID", ""));
        sd_work_permit_fetch_details.setRoleID(sharedPreferences.getString("ROLEID",""));
        sd_work_permit_fetch_details.setWorkPermitID(SafetyWPID);
        sd_work_permit_fetch_details.setWorkPermitTypeID(TypeID);
        sd_work_permit_fetch_details.setProjectID(PID);

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Work_Permit_Async().fetchSpecificWorkPermitAPI(getActivity(), sd_work_permit_fetch_details,sharedPreferences.getString("USERID", ""), this);
        }
    }

    /**
     * With org.json, putting a null Id removes the InspectionId key, so a null Id sends a request
     * without it. A JSONException is only logged, and nothing is fetched.
     */
    private void getInspection(String Id)
    {
         JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("InspectionId", Id);
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("RoleId", Constants.ROLE_ID);
            // DepartmentName is taken from moduleName, not from any value passed in.
            jsonObject.put("DepartmentName",moduleName);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), jsonObject, this);
            } else {
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only InspId and Department drive the request. The observation id is stored in globals for
     * later screens.
     */
    private void getObservation(int Id, String Dp, int ObservationId, String InspId,String Department){
         try {
                DPName = Department;
                 String ObservationId2 = String.valueOf(ObservationId);
                 // Constants.InspectionID receives the observation id, not InspId. It and
                 // ObsId/InsId are set before the department check, so they change even when the
                 // department is empty.
                 Constants.InspectionID = ObsId = ObservationId2;
                 InsId = InspId;
                 System.out.println("DP name :" + DPName);
                 if (!TextUtils.isEmpty(DPName)) {
                      // This global is set before the request so that later screens can read the
                      // department type.
                      Constants.isDpTypeName = DPName;
                     // The match is case-insensitive. QUALITY and HSE send identical requests
                     // keyed by InsId. Any other non-empty department sets the globals and then
                     // does nothing more.
                     if (DPName.equalsIgnoreCase("QUALITY")){
                         JSONObject jsonObject = new JSONObject();
                         jsonObject.put("InspectionId", InsId);
                         jsonObject.put("UserId", Constants.USER_ID);
                         jsonObject.put("RoleId", Constants.ROLE_ID);
                         jsonObject.put("DepartmentName",moduleName);
                         if (Connectivity.isConnected(getActivity())) {
                             spcl_universalFunctions.showSpaceLoader(getContext());
                             new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), jsonObject, this);
                         } else {
                             new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                         }
                     }


                     if (DPName.equalsIgnoreCase("HSE")){
                         JSONObject jsonObject = new JSONObject();
                         jsonObject.put("InspectionId", InsId);
                         jsonObject.put("UserId", Constants.USER_ID);
                         jsonObject.put("RoleId", Constants.ROLE_ID);
                         jsonObject.put("DepartmentName",moduleName);
                         if (Connectivity.isConnected(getActivity())) {
                             spcl_universalFunctions.showSpaceLoader(getContext());
                             new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), jsonObject, this);
                         } else {
                             new GlobalToast().showToastMessage(getContext(), "Please check internet connection.");
                         }
                     }

                 } else {
                     new GlobalToast().showToastMessage(getContext(), "This notification is not redirect because of this is existing notification.");
                 }
             } catch (Exception e) {
                 e.printStackTrace();
             }
     }



    /**
     * Maps a filter key to its field. A key matching CName stores value; a key matching ArrayName
     * stores Id. Both checks run for every key, so when CName and ArrayName are the same key, Id
     * wins because it is assigned later. Keys that match nothing leave every field unchanged. A
     * null CName or ArrayName throws NullPointerException.
     */
    private void setDynamicProperty(String CName, String ArrayName, String value, String Id)
    {
        if (CName.equals("ACTION_POINT_ASSIGNMENT_OPTION")){
            ACTION_POINT_ASSIGNMENT_OPTION = value;
        }

        if (ArrayName.equals("ACTION_POINT_ASSIGNMENT_OPTION")){
            ACTION_POINT_ASSIGNMENT_OPTION= Id;
        }


        if (CName.equals("ACTION_POINT_PRIORITY")) {
            ACTION_POINT_PRIORITY = value;
        }

        if (ArrayName.equals("ACTION_POINT_PRIORITY")) {
            ACTION_POINT_PRIORITY = Id;
        }



        if (CName.equals("ACTION_POINT_STATUS")){
            ACTION_POINT_STATUS = value;
        }

        if (ArrayName.equals("ACTION_POINT_STATUS")) {
            ACTION_POINT_STATUS = Id;
        }



        if (CName.equals("ASSIGNMENT_OPTION")){
            ASSIGNMENT_OPTION = value;
        }

        if (ArrayName.equals("ASSIGNMENT_OPTION")) {
            ASSIGNMENT_OPTION = Id;
        }


        if (CName.equals("CHECKLIST_STATUS")){
            CHECKLIST_STATUS = value;
        }

        if (ArrayName.equals("CHECKLIST_STATUS")) {
            CHECKLIST_STATUS = Id;
        }


        if (CName.equals("CHECKLIST_TYPE")){
            CHECKLIST_TYPE = value;
        }

        if (ArrayName.equals("CHECKLIST_TYPE")) {
            CHECKLIST_TYPE = Id;
        }


        // The key is DOCUMENT_ACCESS, but the field it fills is DMS_ACCESS.
        if (CName.equals("DOCUMENT_ACCESS")){
            DMS_ACCESS = value;
        }

        if (ArrayName.equals("DOCUMENT_ACCESS")) {
            DMS_ACCESS = Id;
        }

        if (CName.equals("DMS_DOCUMENT_NO")){
            DMS_DOCUMENT_NO = value;
        }

        if (ArrayName.equals("DMS_DOCUMENT_NO")) {
            DMS_DOCUMENT_NO = Id;
        }


        if (CName.equals("DMS_FILE_NAME")){
            DMS_FILE_NAME = value;
        }

        if (ArrayName.equals("DMS_FILE_NAME")) {
            DMS_FILE_NAME = Id;
        }


        if (CName.equals("DMS_KEYWORD")){
            DMS_KEYWORD = value;
        }

        if (ArrayName.equals("DMS_KEYWORD")) {
            DMS_KEYWORD = Id;
        }

        if (CName.equals("DOCUMENT_STATUS")) {
            DOCUMENT_STATUS = value;
        }
        if (ArrayName.equals("DOCUMENT_STATUS")) {
            DOCUMENT_STATUS = Id;
        }

        if (CName.equals("DOCUMENT_LEVEL")){
            DOCUMENT_LEVEL = value;
        }

        if (ArrayName.equals("DOCUMENT_LEVEL")){
            DOCUMENT_LEVEL = Id;
        }


        if (CName.equals("ENVIRONMENTAL_REVIEW_STATUS")){
            ENVIRONMENTAL_REVIEW_STATUS = value;
        }

        if (ArrayName.equals("ENVIRONMENTAL_REVIEW_STATUS")) {
            ENVIRONMENTAL_REVIEW_STATUS = Id;
        }


        if (CName.equals("FUNCTION")){
            FUNCTION = value;
        }

        if (ArrayName.equals("FUNCTION")) {
            FUNCTION = Id;
        }


        if (CName.equals("HSE_ACTIVITY")){
            HSE_ACTIVITY = value;
        }

        if (ArrayName.equals("HSE_ACTIVITY")) {
            HSE_ACTIVITY = Id;
        }


        if (CName.equals("INCIDENT_LOCATION")){
            INCIDENT_LOCATION = value;
        }

        if (ArrayName.equals("INCIDENT_LOCATION")) {
            INCIDENT_LOCATION = Id;
        }


        if (CName.equals("INCIDENT_TYPE")){
            INCIDENT_TYPE = value;
        }

        if (ArrayName.equals("INCIDENT_TYPE")) {
            INCIDENT_TYPE = Id;
        }


        if (CName.equals("INSPECTION_STATUS")){
            INSPECTION_STATUS = value;
        }

        if (ArrayName.equals("INSPECTION_STATUS")) {
            INSPECTION_STATUS = Id;
        }

        if (CName.equals("INSPECTION_TYPE")){
            INSPECTION_TYPE = value;
        }

        if (ArrayName.equals("INSPECTION_TYPE")) {
            INSPECTION_TYPE = Id;
        }


        if (CName.equals("MEETING_CATEGORY")){
            MEETING_CATEGORY = value;
        }

        if (ArrayName.equals("MEETING_CATEGORY")) {
            MEETING_CATEGORY = Id;
        }

        if (CName.equals("MEETING_STATUS")){
            MEETING_STATUS = value;
        }

        if (ArrayName.equals("MEETING_STATUS")) {
            MEETING_STATUS = Id;
        }


        if (CName.equals("MEETING_SUBTYPE")){
            MEETING_SUBTYPE = value;
        }

        if (ArrayName.equals("MEETING_SUBTYPE")) {
            MEETING_SUBTYPE = Id;
        }




        if (CName.equals("MEETING_TYPE")) {
            MEETING_TYPE = value;
        }

        if (ArrayName.equals("MEETING_TYPE")) {
            MEETING_TYPE = Id;
        }




        if (CName.equals("MONTH_YEAR")) {
            MONTH_YEAR = value;
        }

        if (ArrayName.equals("MONTH_YEAR")) {
            MONTH_YEAR = Id;
        }



        if (CName.equals("OBSERVATION_STATUS")) {
            OBSERVATION_STATUS = value;
        }

        if (ArrayName.equals("OBSERVATION_STATUS")) {
            OBSERVATION_STATUS = Id;
        }



        if (CName.equals("OBSERVATION_TYPE")) {
            OBSERVATION_TYPE = value;
        }

        if (ArrayName.equals("OBSERVATION_TYPE")) {
            OBSERVATION_TYPE = Id;
        }



        if (CName.equals("OCCUPATIONAL_REVIEW_STATUS")) {
            OCCUPATIONAL_REVIEW_STATUS = value;
        }

        if (ArrayName.equals("OCCUPATIONAL_REVIEW_STATUS")) {
            OCCUPATIONAL_REVIEW_STATUS = Id;
        }


        if (CName.equals("WORK_PERMIT_STATUS")) {
            WORK_PERMIT_STATUS = value;
        }

        if (ArrayName.equals("WORK_PERMIT_STATUS")) {
            WORK_PERMIT_STATUS = Id;
        }

        if (CName.equals("WORK_PERMIT_TYPE")) {
            WORK_PERMIT_TYPE = value;
        }

        if (ArrayName.equals("WORK_PERMIT_TYPE")) {
            WORK_PERMIT_TYPE = Id;
        }

        if (CName.equals("ASSIGNED_TO_ME")) {
            ASSIGNED_TO_ME = value;
        }

        if (ArrayName.equals("ASSIGNED_TO_ME")) {
            ASSIGNED_TO_ME = Id;
        }

        if (CName.equals("RAISED_BY_ME")) {
            RAISED_BY_ME = value;
        }

        if (ArrayName.equals("RAISED_BY_ME")) {
            RAISED_BY_ME = Id;
        }

        if (CName.equals("MY_TEAM")) {
            MY_TEAM = value;
        }

        if (ArrayName.equals("MY_TEAM")) {
            MY_TEAM = Id;
        }



        if (CName.equals("STATUS_DIGEST")) {
            STATUS_DIGEST = value;
        }

        if (ArrayName.equals("STATUS_DIGEST")) {
            STATUS_DIGEST = Id;
        }

        if (CName.equals("ESCALATED_TO_ME")) {
            ESCALATED_TO_ME = value;
        }

        if (ArrayName.equals("ESCALATED_TO_ME")) {
            ESCALATED_TO_ME = Id;
        }


        // Accepts either the numeric id or the label, with the label compared case-insensitively.
        // The stored value is always the label form, so for example "34099" and "raised_by_me"
        // both store "Raised_By_Me". The three tests are independent ifs, but their inputs are
        // distinct, so at most one can match. An unrecognised value keeps the previous option.
        if (CName.equals("CHKWP_ASSIGNMENT_OPTION"))
        {
            // A null value throws NullPointerException here, because equals is called on it.
            if (value.equals("34098") || value.equalsIgnoreCase("Assigned_To_Me"))
            {
                CHKWP_ASSIGNMENT_OPTION ="Assigned_To_Me";
            }if (value.equals("34099") || value.equalsIgnoreCase("Raised_By_Me"))
            {
                CHKWP_ASSIGNMENT_OPTION ="Raised_By_Me";
            }if (value.equals("34100") || value.equalsIgnoreCase("My_Team"))
            {
                CHKWP_ASSIGNMENT_OPTION ="My_Team";
            }
        }


        // Same mapping as the CName branch, but applied to Id. Because this runs later, it
        // overrides the CName result when both keys match.
        if (ArrayName.equals("CHKWP_ASSIGNMENT_OPTION"))
        {
            if (Id.equals("34098") || Id.equalsIgnoreCase("Assigned_To_Me"))
            {
                CHKWP_ASSIGNMENT_OPTION ="Assigned_To_Me";
            }if (Id.equals("34099") || Id.equalsIgnoreCase("Raised_By_Me"))
            {
                CHKWP_ASSIGNMENT_OPTION ="Raised_By_Me";
            }if (Id.equals("34100") || Id.equalsIgnoreCase("My_Team"))
            {
                CHKWP_ASSIGNMENT_OPTION ="My_Team";
            }
        }


        // The CHKWP keys below are checked only against ArrayName. TYPE and the two templates
        // store value, while STATUS stores Id.
        if (ArrayName.equals("CHKWP_TYPE")) {
            CKWP_TYPE = value;
        }

        if (ArrayName.equals("CHKWP_STATUS")) {
            CKWP_STATUS = Id;
        }


        if (ArrayName.equals("CHKWP_CHECKLIST_TEMPLATE")) {
            CKWP_CHECKLIST_TEMPLATE = value;
        }

        // The key is CHKWP_WORKPERMIT_TEMPLATE, but the field it fills is CKWP_WORKPERMIT_TYPE.
        if (ArrayName.equals("CHKWP_WORKPERMIT_TEMPLATE")) {
            CKWP_WORKPERMIT_TYPE = value;
        }



    }
}

package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.fragments.inspection.quality.Quality_Main_Page;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
import zenvario.spcl.mobileapp.fragments.inspection.safety.HSE_Main_Page;
import zenvario.spcl.mobileapp.interfaces.action_inspection.MeetingDetails_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchResultClick;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearchSubModule_onClicklistner;
import zenvario.spcl.mobileapp.interfaces.commonsearch.CommonSearch_SearchResultModuleI_Interface;
import zenvario.spcl.mobileapp.interfaces.commonsearch.lettsideFilter.Commonsearch_LeftSideFilterData;
import zenvario.spcl.mobileapp.interfaces.dms.GetAPICallBack;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.interfaces.onIssuefetchDeatils;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.update.OnUpdatedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.interfaces.safety.checklist.view.OnViewedChecklist;
import zenvario.spcl.mobileapp.interfaces.safety.incident_reporting.view.OnViewedIncidentReporting;
import zenvario.spcl.mobileapp.interfaces.safety.work_permit.view.OnViewedWorkPermit;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.Observer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Search screen that receives the results of the common-search lookups and opens the matching
 * module page. Selected filter values are kept as plain string fields, and BINDING_PROPERTY
 * decides which field the next selection goes into.
 */
public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, Observer, MeetingDetails_Interface {

    /**
     * Compared with "HSE" and "QUALITY" in onViewedChecklist. It must be non-null by then, because
     * equals is called on it before anything else is checked.
     */
    public String moduleName;

    /**
     * Asks for a meeting's details. The id passed in is sent as "meetingId", and "actionPointId"
     * is always 0. The result comes back through this fragment's MeetingDetails_Interface
     * callback.
     */
    private void getMeetingInfor(String actionPointId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meetingId", actionPointId);
            jsonObject.put("isEditable", true);
            jsonObject.put("actionPointId", 0);
            jsonObject.put("UserId", Constants.USER_ID);
            new FetchActionInspection().getMeetingDetails(getContext(), jsonObject, this);
        } catch (JSONException e) {
            // The put calls use fixed keys and plain values, so JSONException is not expected
            // here. It is rethrown unchecked only to satisfy the checked signature.
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onViewedChecklist(boolean success, String message) {
        // The loader is hidden before the message is checked, so it also goes away when the
        // response is empty or cannot be parsed.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // The callback can deliver the text "null" as well as a real null or an empty string. None
        // of these reach the JSON parser.
        if (moduleName.equals("HSE") && message != null && !message.isEmpty() && !message.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                // The server message is shown as a toast whether or not the call succeeded.
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
                if (success) {
                    Bundle checklistBundle = new Bundle();
                    System.out.println("HSECHECKLISTCALL:" + message);

                    // The raw response string is passed on unchanged. The target page reads it
                    // from the "checklistDetails" key inside the "checklistData" bundle.
                    checklistBundle.putString("checklistDetails", message);
                    checklistBundle.putString("commonSearch", "true");
                    Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                    intent.putExtra("checklistData", checklistBundle);
                    startActivity(intent);
                } else {
                    // On failure, the response's "Message" text decides whether the session has
                    // expired. If it has, the user is logged out instead of navigating.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                // A body that cannot be parsed, or one without the message key, only logs. The
                // user stays on this screen.
                e.printStackTrace();
            }
        }
        // for the quality module
        if (moduleName.equals("QUALITY") && message != null && !message.isEmpty() && !message.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
                if (success) {
                    Bundle checklistBundle = new Bundle();
                    checklistBundle.putString("checklistDetails", message);
                    checklistBundle.putString("commonSearch", "true");
                    Intent intent = new Intent(getContext(), Quality_Main_Page.class);
                    intent.putExtra("checklistData", checklistBundle);
                    startActivity(intent);
                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // ---------- setter for json parm \\

    private String ACTION_POINT_ASSIGNMENT_OPTION, ACTION_POINT_PRIORITY,
            ACTION_POINT_STATUS,
            ASSIGNMENT_OPTION,
            CHECKLIST_STATUS,
            CHECKLIST_TYPE,
            DEPARTMENT_ID,
            DMS_ACCESS,
            DMS_DOCUMENT_NO,
            DMS_FILE_NAME,
            DMS_KEYWORD,
            DOCUMENT_STATUS,
            DOCUMENT_LEVEL,
            ENVIRONMENTAL_REVIEW_STATUS,
            FUNCTION,
            HSE_ACTIVITY,
            INCIDENT_LOCATION,
            INCIDENT_TYPE,
            INSPECTION_STATUS,
            INSPECTION_TYPE,
            MEETING_CATEGORY,
            MEETING_STATUS,
            MEETING_SUBTYPE,
            MEETING_TYPE,
            MONTH_YEAR, OBSERVATION_STATUS, OBSERVATION_TYPE, OCCUPATIONAL_REVIEW_STATUS, WORK_PERMIT_STATUS, WORK_PERMIT_TYPE, ASSIGNED_TO_ME, RAISED_BY_ME, MY_TEAM, ESCALATED_TO_ME, ACTION_POINT_GROUP_TYPE;

    //INTERNAL
    private String IS_ACTIONABLE_POINT = "";


    //CKWP
    private String CKWP_TYPE = "";
    private String CKWP_STATUS = "";
    private String CKWP_CHECKLIST_TEMPLATE = "";
    private String CKWP_WORKPERMIT_TYPE = "";

    // filter property under which the next selected value is stored
    private String BINDING_PROPERTY;

    /**
     * Stores a selected value under the property named by BINDING_PROPERTY. Nothing happens when
     * BINDING_PROPERTY is null or names no known property. Some property names differ from their
     * fields: "DOCUMENT_ACCESS" fills DMS_ACCESS, the "CHKWP_" names fill the CKWP_ fields, and
     * "CHKWP_WORKPERMIT_TEMPLATE" fills CKWP_WORKPERMIT_TYPE.
     */
    private void setDataKey(String dataKEY) {
        if (BINDING_PROPERTY != null) {
            if (BINDING_PROPERTY.equals("ACTION_POINT_ASSIGNMENT_OPTION"))
                ACTION_POINT_ASSIGNMENT_OPTION = dataKEY;

            if (BINDING_PROPERTY.equals("ACTION_POINT_PRIORITY"))
                ACTION_POINT_PRIORITY = dataKEY;

            if (BINDING_PROPERTY.equals("ACTION_POINT_STATUS"))
                ACTION_POINT_STATUS = dataKEY;

            if (BINDING_PROPERTY.equals("ASSIGNMENT_OPTION"))
                ASSIGNMENT_OPTION = dataKEY;

            if (BINDING_PROPERTY.equals("CHECKLIST_STATUS"))
                CHECKLIST_STATUS = dataKEY;

            if (BINDING_PROPERTY.equals("CHECKLIST_TYPE"))
                CHECKLIST_TYPE = dataKEY;

            if (BINDING_PROPERTY.equals("DEPARTMENT_ID"))
                DEPARTMENT_ID = dataKEY;

            if (BINDING_PROPERTY.equals("DOCUMENT_ACCESS"))
                DMS_ACCESS = dataKEY;

            if (BINDING_PROPERTY.equals("DMS_DOCUMENT_NO"))
                DMS_DOCUMENT_NO = dataKEY;

            if (BINDING_PROPERTY.equals("DMS_FILE_NAME"))
                DMS_FILE_NAME = dataKEY;

            if (BINDING_PROPERTY.equals("DMS_KEYWORD"))
                DMS_KEYWORD = dataKEY;

            if (BINDING_PROPERTY.equals("DOCUMENT_STATUS"))
                DOCUMENT_STATUS = dataKEY;

            if (BINDING_PROPERTY.equals("DOCUMENT_LEVEL"))
                DOCUMENT_LEVEL = dataKEY;

            if (BINDING_PROPERTY.equals("ENVIRONMENTAL_REVIEW_STATUS"))
                ENVIRONMENTAL_REVIEW_STATUS = dataKEY;

            if (BINDING_PROPERTY.equals("FUNCTION"))
                FUNCTION = dataKEY;

            if (BINDING_PROPERTY.equals("HSE_ACTIVITY"))
                HSE_ACTIVITY = dataKEY;

            if (BINDING_PROPERTY.equals("INCIDENT_LOCATION"))
                INCIDENT_LOCATION = dataKEY;

            if (BINDING_PROPERTY.equals("INCIDENT_TYPE"))
                INCIDENT_TYPE = dataKEY;

            if (BINDING_PROPERTY.equals("INSPECTION_STATUS"))
                INSPECTION_STATUS = dataKEY;

            if (BINDING_PROPERTY.equals("INSPECTION_TYPE"))
                INSPECTION_TYPE = dataKEY;

            if (BINDING_PROPERTY.equals("MEETING_CATEGORY"))
                MEETING_CATEGORY = dataKEY;

            if (BINDING_PROPERTY.equals("MEETING_STATUS"))
                MEETING_STATUS = dataKEY;

            if (BINDING_PROPERTY.equals("MEETING_SUBTYPE"))
                MEETING_SUBTYPE = dataKEY;

            if (BINDING_PROPERTY.equals("MEETING_TYPE"))
                MEETING_TYPE = dataKEY;

            if (BINDING_PROPERTY.equals("MONTH_YEAR"))
                MONTH_YEAR = dataKEY;

            if (BINDING_PROPERTY.equals("OBSERVATION_STATUS"))
                OBSERVATION_STATUS = dataKEY;

            if (BINDING_PROPERTY.equals("OBSERVATION_TYPE"))
                OBSERVATION_TYPE = dataKEY;

            if (BINDING_PROPERTY.equals("OCCUPATIONAL_REVIEW_STATUS"))
                OCCUPATIONAL_REVIEW_STATUS = dataKEY;

            if (BINDING_PROPERTY.equals("WORK_PERMIT_STATUS"))
                WORK_PERMIT_STATUS = dataKEY;

            if (BINDING_PROPERTY.equals("WORK_PERMIT_TYPE"))
                WORK_PERMIT_TYPE = dataKEY;

            if (BINDING_PROPERTY.equals("ASSIGNED_TO_ME"))
                ASSIGNED_TO_ME = dataKEY;
            if (BINDING_PROPERTY.equals("RAISED_BY_ME"))
                RAISED_BY_ME = dataKEY;

            if (BINDING_PROPERTY.equals("MY_TEAM"))
                MY_TEAM = dataKEY;

            if (BINDING_PROPERTY.equals("ESCALATED_TO_ME"))
                ESCALATED_TO_ME = dataKEY;

            if (BINDING_PROPERTY.equals("CHKWP_TYPE"))
                CKWP_TYPE = dataKEY;

            if (BINDING_PROPERTY.equals("CHKWP_STATUS"))
                CKWP_STATUS = dataKEY;

            if (BINDING_PROPERTY.equals("CHKWP_CHECKLIST_TEMPLATE"))
                CKWP_CHECKLIST_TEMPLATE = dataKEY;
            if (BINDING_PROPERTY.equals("CHKWP_WORKPERMIT_TEMPLATE"))
                CKWP_WORKPERMIT_TYPE = dataKEY;

            if (BINDING_PROPERTY.equals("ACTION_POINT_GROUP_TYPE"))
                ACTION_POINT_GROUP_TYPE = dataKEY;
        }
    }

    //Dms
    private String DMS_CUSTOM_KEYWORDS;
    private String DMS_MASTER_KEYWORDS;

    /**
     * Clears every filter listed here to an empty string, while the two DMS keyword fields go back
     * to null. Until this runs, the filters declared without an initializer are null rather than
     * empty.
     */
    private void resetJsonParm() {
        ACTION_POINT_ASSIGNMENT_OPTION = "";
        ACTION_POINT_PRIORITY = "";
        ACTION_POINT_STATUS = "";
        ASSIGNMENT_OPTION ="";
        CHECKLIST_STATUS = "";
        CHECKLIST_TYPE = "";
        DMS_ACCESS = "";
        DMS_DOCUMENT_NO = "";
        DMS_FILE_NAME = "";
        DMS_KEYWORD = "";
        DOCUMENT_STATUS = "";
        DOCUMENT_LEVEL = "";
        ENVIRONMENTAL_REVIEW_STATUS = "";
        FUNCTION = "";
        HSE_ACTIVITY = "";
        INCIDENT_LOCATION = "";
        INCIDENT_TYPE = "";
        INSPECTION_STATUS = "";
        INSPECTION_TYPE = "";
        MEETING_CATEGORY = "";
        MEETING_STATUS = "";
        MEETING_SUBTYPE = "";
        MEETING_TYPE = "";
        MONTH_YEAR = "";
        OBSERVATION_STATUS = "";
        OBSERVATION_TYPE = "";
        OCCUPATIONAL_REVIEW_STATUS = "";
        WORK_PERMIT_STATUS = "";
        WORK_PERMIT_TYPE = "";
        ASSIGNED_TO_ME = "";
        RAISED_BY_ME = "";
        MY_TEAM = "";
        ESCALATED_TO_ME = "";
        ACTION_POINT_GROUP_TYPE = "";
        IS_ACTIONABLE_POINT = "";

        CKWP_TYPE = "";
        CKWP_STATUS = "";
        CKWP_CHECKLIST_TEMPLATE = "";
        CKWP_WORKPERMIT_TYPE = "";
        DMS_CUSTOM_KEYWORDS = null;
        DMS_MASTER_KEYWORDS = null;
    }


    private SPCL_UniversalFunctions spcl_universalFunctions;


    @Override
    public void onViewedIncidentReproting(boolean success, String message) {
        // The loader is hidden first, so every path leaves it closed.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (message != null && !message.isEmpty() && !message.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                if (success) {
                    // Unlike the checklist callback, the toast appears only on success.
                    new GlobalToast().showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
                    Bundle incidentBundle = new Bundle();
                    // Only the "Data" object is forwarded, re-serialized as a string. If "Data" is
                    // missing, getJSONObject throws, the catch below handles it, and no page
                    // opens.
                    incidentBundle.putString("data", jsonObject.getJSONObject("Data").toString());
                    incidentBundle.putString("incident", "true");
                    Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                    intent.putExtra("incidentData", incidentBundle);
                    startActivity(intent);

                } else {
                    // On failure, the session check reads the "Message" key and logs the user out
                    // when it reports an invalid token.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}

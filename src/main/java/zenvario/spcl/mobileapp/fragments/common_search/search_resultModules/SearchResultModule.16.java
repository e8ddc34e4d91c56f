package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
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
 * Common search result screen. It receives the view-details callbacks for each searchable module
 * and opens the matching module page with the returned details. It also holds the current filter
 * values chosen in the left-side filter.
 */
public class SearchResultModule extends Fragment implements View.OnClickListener,
        CommonSearchSubModule_onClicklistner,
        CommonSearch_SearchResultModuleI_Interface,
        CommonSearchResultClick,
        OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface,
        OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist,
        OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting,
        OnUpdatedInspection, Commonsearch_LeftSideFilterData, MeetingDetails_Interface, Observer {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    public String moduleName;

    /**
     * Unlike the filter strings below, these start as null, and resetJsonParm sets them back to
     * null rather than to "".
     */
    private String DMS_CUSTOM_KEYWORDS, DMS_MASTER_KEYWORDS;

    /**
     * Filter values sent with a search. "" means no filter is chosen; resetJsonParm puts every one
     * of these back to "".
     */
    private String ACTION_POINT_ASSIGNMENT_OPTION = "", ACTION_POINT_PRIORITY = "", ACTION_POINT_STATUS = "",ASSIGNMENT_OPTION="", CHECKLIST_STATUS = "", CHECKLIST_TYPE = "",
            DEPARTMENT_ID = "", DMS_ACCESS = "", DMS_DOCUMENT_NO = "", DMS_FILE_NAME = "", DMS_KEYWORD = "", DOCUMENT_STATUS = "", DOCUMENT_LEVEL = "",
            ENVIRONMENTAL_REVIEW_STATUS = "", FUNCTION = "", HSE_ACTIVITY = "", INCIDENT_LOCATION = "", INCIDENT_TYPE = "",
            INSPECTION_STATUS = "", INSPECTION_TYPE = "",
            MEETING_CATEGORY = "", MEETING_STATUS = "", MEETING_SUBTYPE = "", MEETING_TYPE = "", MONTH_YEAR = "",
            OBSERVATION_STATUS = "", OBSERVATION_TYPE = "", OCCUPATIONAL_REVIEW_STATUS = "", WORK_PERMIT_STATUS = "", WORK_PERMIT_TYPE = "",
            ASSIGNED_TO_ME = "", RAISED_BY_ME = "", MY_TEAM = "", ESCALATED_TO_ME = "", ACTION_POINT_GROUP_TYPE = "", IS_ACTIONABLE_POINT = "",
            CKWP_TYPE = "",CKWP_STATUS = "",CKWP_CHECKLIST_TEMPLATE = "",CKWP_WORKPERMIT_TYPE = "";
    /**
     * Names which filter field setDataKey writes to next. It must be set before setDataKey is
     * called.
     */
    private String BINDING_PROPERTY="";

    // HSE and Quality Inspection Checklist View Details
    @Override
    public void onViewedChecklist(boolean response, String result) {
        // The loader is hidden before any check, so it is dismissed on every path, including an
        // empty or unparsable result.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Only the "HSE" and "QUALITY" modules are handled here; for any other moduleName the
        // callback only hides the loader. A literal "null" body is treated the same as an empty
        // one.
        if (moduleName.equals("HSE") && result != null && !result.isEmpty() && !result.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                GlobalToast toast = new GlobalToast();
                // The toast comes before the response check, so the server message shows on
                // failure as well as success. If the message key is missing, getString throws and
                // nothing below runs.
                toast.showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));

                if (response) {
                    Bundle bundle = new Bundle();
                    System.out.println("HSECHECKLISTCALL:"+result);
                    bundle.putString("checklistDetails", result);
                    bundle.putString("commonSearch", "true");
                    Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                    // The target page reads the details from the "checklistData" bundle. The
                    // "commonSearch" flag marks that it was opened from this screen.
                    intent.putExtra("checklistData", bundle); // common search common bundle
                    startActivity(intent);
                } else {
                    // On failure, the user is logged out only when the message says the token is
                    // invalid. Any other failure leaves just the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // This is a separate check, not an else branch. moduleName can match only one of the two
        // values, so at most one page is started.
        if (moduleName.equals("QUALITY") && result != null && !result.isEmpty() && !result.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));

                if (response) {
                    Bundle bundle = new Bundle();
                    bundle.putString("checklistDetails", result);
                    bundle.putString("commonSearch", "true");
                    Intent intent = new Intent(getContext(), Quality_Main_Page.class);
                    intent.putExtra("checklistData", bundle); // common search common bundle
                    startActivity(intent);
                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies data into the filter field named by BINDING_PROPERTY. An unknown or null key changes
     * nothing. The keys are distinct, so at most one field is written per call.
     */
    private void setDataKey(String data) {
        if (BINDING_PROPERTY != null) {

            if (BINDING_PROPERTY.equals("ACTION_POINT_ASSIGNMENT_OPTION")) {
                ACTION_POINT_ASSIGNMENT_OPTION = data;
            }
            if (BINDING_PROPERTY.equals("ACTION_POINT_PRIORITY")) {
                ACTION_POINT_PRIORITY = data;
            }
            if (BINDING_PROPERTY.equals("ACTION_POINT_STATUS")) {
                ACTION_POINT_STATUS = data;
            }
            if (BINDING_PROPERTY.equals("ASSIGNMENT_OPTION")) {
                ASSIGNMENT_OPTION = data;
            }

            if (BINDING_PROPERTY.equals("CHECKLIST_STATUS")) {
                CHECKLIST_STATUS = data;
            }
            if (BINDING_PROPERTY.equals("CHECKLIST_TYPE")) {
                CHECKLIST_TYPE = data;
            }
            if (BINDING_PROPERTY.equals("DEPARTMENT_ID")) {
                DEPARTMENT_ID = data;
            }
            // The key "DOCUMENT_ACCESS" writes to DMS_ACCESS; the key and field names differ.
            if (BINDING_PROPERTY.equals("DOCUMENT_ACCESS")) {
                DMS_ACCESS = data;
            }
            if (BINDING_PROPERTY.equals("DMS_DOCUMENT_NO")) {
                DMS_DOCUMENT_NO = data;
            }
            if (BINDING_PROPERTY.equals("DMS_FILE_NAME")) {
                DMS_FILE_NAME = data;
            }
            if (BINDING_PROPERTY.equals("DMS_KEYWORD")) {
                DMS_KEYWORD = data;
            }
            if (BINDING_PROPERTY.equals("DOCUMENT_STATUS")) {
                DOCUMENT_STATUS = data;
            }
            if (BINDING_PROPERTY.equals("DOCUMENT_LEVEL")) {
                DOCUMENT_LEVEL = data;
            }
            if (BINDING_PROPERTY.equals("ENVIRONMENTAL_REVIEW_STATUS")) {
                ENVIRONMENTAL_REVIEW_STATUS = data;
            }
            if (BINDING_PROPERTY.equals("FUNCTION")) {
                FUNCTION = data;
            }
            if (BINDING_PROPERTY.equals("HSE_ACTIVITY")) {
                HSE_ACTIVITY = data;
            }
            if (BINDING_PROPERTY.equals("INCIDENT_LOCATION")) {
                INCIDENT_LOCATION = data;
            }
            if (BINDING_PROPERTY.equals("INCIDENT_TYPE")) {
                INCIDENT_TYPE = data;
            }
            if (BINDING_PROPERTY.equals("INSPECTION_STATUS")) {
                INSPECTION_STATUS = data;
            }
            if (BINDING_PROPERTY.equals("INSPECTION_TYPE")) {
                INSPECTION_TYPE = data;
            }
            if (BINDING_PROPERTY.equals("MEETING_CATEGORY")) {
                MEETING_CATEGORY = data;
            }
            if (BINDING_PROPERTY.equals("MEETING_STATUS")) {
                MEETING_STATUS = data;
            }
            if (BINDING_PROPERTY.equals("MEETING_SUBTYPE")) {
                MEETING_SUBTYPE = data;
            }
            if (BINDING_PROPERTY.equals("MEETING_TYPE")) {
                MEETING_TYPE = data;
            }
            if (BINDING_PROPERTY.equals("MONTH_YEAR")) {
                MONTH_YEAR = data;
            }
            if (BINDING_PROPERTY.equals("OBSERVATION_STATUS")) {
                OBSERVATION_STATUS = data;
            }
            if (BINDING_PROPERTY.equals("OBSERVATION_TYPE")) {
                OBSERVATION_TYPE = data;
            }
            if (BINDING_PROPERTY.equals("OCCUPATIONAL_REVIEW_STATUS")) {
                OCCUPATIONAL_REVIEW_STATUS = data;
            }
            if (BINDING_PROPERTY.equals("WORK_PERMIT_STATUS")) {
                WORK_PERMIT_STATUS = data;
            }
            if (BINDING_PROPERTY.equals("WORK_PERMIT_TYPE")) {
                WORK_PERMIT_TYPE = data;
            }
            if (BINDING_PROPERTY.equals("ASSIGNED_TO_ME")) {
                ASSIGNED_TO_ME = data;
            }
            if (BINDING_PROPERTY.equals("RAISED_BY_ME")) {
                RAISED_BY_ME = data;
            }
            if (BINDING_PROPERTY.equals("MY_TEAM")) {
                MY_TEAM = data;
            }
            if (BINDING_PROPERTY.equals("ESCALATED_TO_ME")) {
                ESCALATED_TO_ME = data;
            }
            // The keys here use the "CHKWP_" prefix while the fields use "CKWP_".
            // "CHKWP_WORKPERMIT_TEMPLATE" writes to CKWP_WORKPERMIT_TYPE.
            if (BINDING_PROPERTY.equals("CHKWP_TYPE")) {
                CKWP_TYPE = data;
            }
            if (BINDING_PROPERTY.equals("CHKWP_STATUS")) {
                CKWP_STATUS = data;
            }
            if (BINDING_PROPERTY.equals("CHKWP_CHECKLIST_TEMPLATE")) {
                CKWP_CHECKLIST_TEMPLATE = data;
            }
            if (BINDING_PROPERTY.equals("CHKWP_WORKPERMIT_TEMPLATE")) {
                CKWP_WORKPERMIT_TYPE = data;
            }
            if (BINDING_PROPERTY.equals("ACTION_POINT_GROUP_TYPE")) {
                ACTION_POINT_GROUP_TYPE = data;
            }

        }
    }

    /**
     * Clears all filter values before a new search. DEPARTMENT_ID and BINDING_PROPERTY are not
     * touched here and keep their values.
     */
    private void resetJsonParm() {
        ACTION_POINT_ASSIGNMENT_OPTION = "";
        ACTION_POINT_PRIORITY = "";
        ACTION_POINT_STATUS = "";
        ASSIGNMENT_OPTION = "";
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
        ACTION_POINT_GROUP_TYPE ="";
        IS_ACTIONABLE_POINT = "";
        CKWP_TYPE = "";
        CKWP_STATUS = "";
        CKWP_CHECKLIST_TEMPLATE = "";
        CKWP_WORKPERMIT_TYPE = "";
        DMS_CUSTOM_KEYWORDS = null;
        DMS_MASTER_KEYWORDS = null;

    }


    // HSE Incident Reporting View Details
    @Override
    public void onViewedIncidentReproting(boolean response, String callBack) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null, empty or literal "null" body is ignored after the loader is hidden.
        if (callBack != null && !callBack.isEmpty() && !callBack.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(callBack);
                if (response) {
                    GlobalToast toast = new GlobalToast();
                    // Unlike the checklist callback, the toast here is shown only on success.
                    toast.showToastMessage(getActivity(), jsonObject.getString(Constants.KEY_MESSAGE));
                    Bundle bundle = new Bundle();
                    // Only the "Data" object is forwarded, not the whole response. If "Data" is
                    // missing or is not an object, getJSONObject throws and no page opens.
                    bundle.putString("data", jsonObject.getJSONObject("Data").toString());
                    bundle.putString("incident", "true");
                    Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                    // The incident page expects its bundle under "incidentData", with the
                    // "incident" flag set to "true".
                    intent.putExtra("incidentData", bundle);
                    startActivity(intent);
                } else {
                    // The failure message is read from "Message". If that key is missing, the
                    // JSONException is caught and no logout happens.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

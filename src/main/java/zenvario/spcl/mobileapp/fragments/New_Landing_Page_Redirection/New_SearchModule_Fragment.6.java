package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import zenvario.spcl.mobileapp.async.common_search.CommonSearch_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Closure_Remark_Interface;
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
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that builds the common search request for the selected module and sub-module. It passes
 * itself as the callback to the search request and also implements the other listener interfaces
 * listed here.
 */
public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner,
        CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation,
        onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting,
        OnUpdatedInspection, Commonsearch_LeftSideFilterData, Observer, MeetingDetails_Interface {

    /**
     * TAB_SELECT_SUBMODULENAME is compared case-sensitively to "INSPECTION" and "OBSERVATION" when
     * the module is HSE or QUALITY, so it must be non-null for those modules.
     */
    public String moduleName, TAB_SELECT_SUBMODULENAME;
    public String SubModuleName;
    JSONArray verticalArray, regionArray, projectArray, functionArray;
    String getSelectedstartdateId, getSelectedEndDateId, getSelectedActionById, getSelectedRraiseById;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TabLayout tab_layout;
    String dataValue;
    /**
     * Filter values left null are not sent at all, because org.json's put with a null value leaves
     * the key out.
     */
    private String ACTION_POINT_ASSIGNMENT_OPTION, ACTION_POINT_PRIORITY, ACTION_POINT_STATUS, ASSIGNMENT_OPTION, CHECKLIST_STATUS, CHECKLIST_TYPE, DEPARTMENT_ID, DMS_ACCESS, DMS_DOCUMENT_NO, DMS_FILE_NAME, DMS_KEYWORD, DOCUMENT_STATUS, DOCUMENT_LEVEL, ENVIRONMENTAL_REVIEW_STATUS, FUNCTION, HSE_ACTIVITY, INCIDENT_LOCATION, INCIDENT_TYPE, INSPECTION_STATUS, INSPECTION_TYPE, MEETING_CATEGORY, MEETING_STATUS, MEETING_SUBTYPE, MEETING_TYPE, MONTH_YEAR, OBSERVATION_STATUS, OBSERVATION_TYPE, OCCUPATIONAL_REVIEW_STATUS, WORK_PERMIT_STATUS, WORK_PERMIT_TYPE, ASSIGNED_TO_ME, RAISED_BY_ME,
            MY_TEAM, ESCALATED_TO_ME, ACTION_POINT_GROUP_TYPE, IS_ACTIONABLE_POINT, CKWP_TYPE, CKWP_STATUS, CKWP_CHECKLIST_TEMPLATE, CKWP_WORKPERMIT_TYPE, BINDING_PROPERTY;
    private int PageSize;
    /**
     * Reset to 1 on every sub-module click, matching the "1" sent as the page number for that
     * request.
     */
    private int pageNumber;
    private boolean loading;
    private String DMS_CUSTOM_KEYWORDS, DMS_MASTER_KEYWORDS;
    private boolean subtypeClcik;
    private String dataFilterName;
    private AppCompatActivity activity;

    /**
     * Requests one page of results for the current criteria, using the shared search text from
     * Constants. Nothing is sent while offline, and this method shows no message in that case.
     * pageNo is sent unchanged as SelectedPageNumber.
     */
    private void getSearchResultAsPerCriteria_withScroll(String pageNo) {

        if (Connectivity.isConnected(getContext())) {

            try {
                String start_end_date;
                JSONObject mainJsonObject, CommonSearchDynamicModel_Json, CommonSearchFilterModel_JsonObject, CommonSearchTabModel_Json, CommonSearchTabModel_JsonObject, jsonObject_user, mObject, user_Json;

                mainJsonObject = new JSONObject();
                mainJsonObject.put("ApplicationName", Constants.SPACE);
                mainJsonObject.put("SearchText", Constants.COMMON_SEARCH_TEXT);
                mainJsonObject.put("ModuleName", moduleName);
                mainJsonObject.put("SubModuleName", SubModuleName);

                System.out.println("mainJsonObject " + mainJsonObject.toString());

                CommonSearchDynamicModel_Json = new JSONObject();
                CommonSearchDynamicModel_Json.put("ACTION_POINT_ASSIGNMENT_OPTION", ACTION_POINT_ASSIGNMENT_OPTION);
                CommonSearchDynamicModel_Json.put("ACTION_POINT_PRIORITY", ACTION_POINT_PRIORITY);
                CommonSearchDynamicModel_Json.put("ACTION_POINT_STATUS", ACTION_POINT_STATUS);
                CommonSearchDynamicModel_Json.put("ASSIGNMENT_OPTION", ASSIGNMENT_OPTION);
                CommonSearchDynamicModel_Json.put("CHECKLIST_STATUS", CHECKLIST_STATUS);


                CommonSearchDynamicModel_Json.put("CHECKLIST_TYPE", CHECKLIST_TYPE);
                // The module name check ignores case, so "Hse" and "HSE" take the same branch. HSE
                // and QUALITY send the Constants department id only on the INSPECTION and
                // OBSERVATION tabs and an empty string on any other tab. ACTION always sends an
                // empty string. Every other module sends the DEPARTMENT_ID field.
                if (moduleName.toUpperCase().equals("HSE") || moduleName.toUpperCase().equals("QUALITY")) {
                    if (TAB_SELECT_SUBMODULENAME.equals("INSPECTION") || TAB_SELECT_SUBMODULENAME.equals("OBSERVATION")) {
                        CommonSearchDynamicModel_Json.put("DEPARTMENT_ID", String.valueOf(Constants.COMMONSEARCH_DEPARTMENTID_NEW));
                    } else {
                        CommonSearchDynamicModel_Json.put("DEPARTMENT_ID", "");
                    }
                } else if (moduleName.toUpperCase().equals("ACTION")) {
                    CommonSearchDynamicModel_Json.put("DEPARTMENT_ID", "");
                } else {
                    CommonSearchDynamicModel_Json.put("DEPARTMENT_ID", DEPARTMENT_ID);
                }
                CommonSearchDynamicModel_Json.put("DOCUMENT_ACCESS", DMS_ACCESS);
                CommonSearchDynamicModel_Json.put("DMS_DOCUMENT_NO", DMS_DOCUMENT_NO);
                CommonSearchDynamicModel_Json.put("DMS_FILE_NAME", DMS_FILE_NAME);
                CommonSearchDynamicModel_Json.put("DMS_KEYWORD", DMS_KEYWORD);
                CommonSearchDynamicModel_Json.put("DMS_UPLOAD_STATUS", DOCUMENT_STATUS);
                CommonSearchDynamicModel_Json.put("DOCUMENT_LEVEL", DOCUMENT_LEVEL);
                CommonSearchDynamicModel_Json.put("ENVIRONMENTAL_REVIEW_STATUS", ENVIRONMENTAL_REVIEW_STATUS);
                CommonSearchDynamicModel_Json.put("FUNCTION", FUNCTION);
                CommonSearchDynamicModel_Json.put("HSE_ACTIVITY", HSE_ACTIVITY);
                CommonSearchDynamicModel_Json.put("INCIDENT_LOCATION", INCIDENT_LOCATION);
                CommonSearchDynamicModel_Json.put("INCIDENT_TYPE", INCIDENT_TYPE);
                CommonSearchDynamicModel_Json.put("INSPECTION_STATUS", INSPECTION_STATUS);
                CommonSearchDynamicModel_Json.put("INSPECTION_TYPE", INSPECTION_TYPE);
                CommonSearchDynamicModel_Json.put("MEETING_CATEGORY", MEETING_CATEGORY);
                CommonSearchDynamicModel_Json.put("MEETING_STATUS", MEETING_STATUS);
                CommonSearchDynamicModel_Json.put("MEETING_SUBTYPE", MEETING_SUBTYPE);
                CommonSearchDynamicModel_Json.put("MEETING_TYPE", MEETING_TYPE);
                CommonSearchDynamicModel_Json.put("MONTH_YEAR", MONTH_YEAR);
                CommonSearchDynamicModel_Json.put("OBSERVATION_STATUS", OBSERVATION_STATUS);
                CommonSearchDynamicModel_Json.put("OBSERVATION_TYPE", OBSERVATION_TYPE);
                CommonSearchDynamicModel_Json.put("OCCUPATIONAL_REVIEW_STATUS", OCCUPATIONAL_REVIEW_STATUS);
                CommonSearchDynamicModel_Json.put("WORK_PERMIT_STATUS", WORK_PERMIT_STATUS);
                CommonSearchDynamicModel_Json.put("WORK_PERMIT_TYPE", WORK_PERMIT_TYPE);
                CommonSearchDynamicModel_Json.put("ASSIGNED_TO_ME", ASSIGNED_TO_ME);
                CommonSearchDynamicModel_Json.put("RAISED_BY_ME", RAISED_BY_ME);
                CommonSearchDynamicModel_Json.put("MY_TEAM", MY_TEAM);
                CommonSearchDynamicModel_Json.put("ACTION_POINT_GROUP_TYPE", ACTION_POINT_GROUP_TYPE);
                CommonSearchDynamicModel_Json.put("ESCALATED_TO_ME", ESCALATED_TO_ME);
                CommonSearchDynamicModel_Json.put("CHKWP_TYPE", CKWP_TYPE);
                CommonSearchDynamicModel_Json.put("CHKWP_STATUS", CKWP_STATUS);
                CommonSearchDynamicModel_Json.put("CHKWP_CHECKLIST_TEMPLATE", CKWP_CHECKLIST_TEMPLATE);
                CommonSearchDynamicModel_Json.put("CHKWP_WORKPERMIT_TEMPLATE", CKWP_WORKPERMIT_TYPE);

                System.out.println("CommonSearchDynamicModel_Json " + CommonSearchDynamicModel_Json.toString());
                mainJsonObject.put("CommonSearchDynamicModel", CommonSearchDynamicModel_Json);
                CommonSearchFilterModel_JsonObject = new JSONObject();
                // A null id array leaves its Selected*Ids key out of the request. An empty array
                // is sent as [].
                CommonSearchFilterModel_JsonObject.put("SelectedVerticalIds", verticalArray);
                CommonSearchFilterModel_JsonObject.put("SelectedRegionIds", regionArray);
                CommonSearchFilterModel_JsonObject.put("SelectedProjectIds", projectArray);
                CommonSearchFilterModel_JsonObject.put("SelectedFunctionIds", functionArray);
                start_end_date = "";
                // The range is sent only when both ends are non-null and non-empty. For example,
                // start "10" and end "20" give "10-20". If either end is missing, the range goes
                // as an empty string, and the separate StartDate and EndDate fields are always
                // empty.
                if (getSelectedstartdateId != null && getSelectedEndDateId != null && !getSelectedstartdateId.equals("") && !getSelectedEndDateId.equals("")) {
                    start_end_date = getSelectedstartdateId + "-" + getSelectedEndDateId;
                }
                CommonSearchFilterModel_JsonObject.put("ActionById", getSelectedActionById);
                CommonSearchFilterModel_JsonObject.put("ActionByUserFullName", "");
                CommonSearchFilterModel_JsonObject.put("RaisedById", getSelectedRraiseById);
                CommonSearchFilterModel_JsonObject.put("RaisedByUserFullName", "");
                CommonSearchFilterModel_JsonObject.put("StartEndDateRangeString", start_end_date);
                CommonSearchFilterModel_JsonObject.put("StartDate", "");
                CommonSearchFilterModel_JsonObject.put("EndDate", "");
                // The page number goes as a string, while PageSize goes as a number.
                CommonSearchFilterModel_JsonObject.put("SelectedPageNumber", pageNo);
                CommonSearchFilterModel_JsonObject.put("PageSize", PageSize);
                // These list fields hold the literal string "[]", not JSON arrays.
                CommonSearchFilterModel_JsonObject.put("VerticalList", "[]");
                CommonSearchFilterModel_JsonObject.put("RegionList", "[]");
                CommonSearchFilterModel_JsonObject.put("ProjectList", "[]");
                CommonSearchFilterModel_JsonObject.put("FunctionList", "[]");
                CommonSearchFilterModel_JsonObject.put("FunctionList", "[]");

                mainJsonObject.put("CommonSearchFilterModel", CommonSearchFilterModel_JsonObject);
                System.out.println("CommonSearchFilterModel_JsonObject " + CommonSearchFilterModel_JsonObject.toString());

                CommonSearchTabModel_JsonObject = new JSONObject();
                CommonSearchTabModel_Json = new JSONObject();
                // Every field of the filter field model is sent as an empty string.
                CommonSearchTabModel_Json.put("FilterId", "");
                CommonSearchTabModel_Json.put("ModuleName", "");
                CommonSearchTabModel_Json.put("FilterName", "");
                CommonSearchTabModel_Json.put("FilterGroupName", "");
                CommonSearchTabModel_Json.put("FilterNameConstant", "");
                CommonSearchTabModel_Json.put("FilterDisplayName", "");
                CommonSearchTabModel_Json.put("FilterType", "");
                CommonSearchTabModel_Json.put("ControlType", "");
                CommonSearchTabModel_Json.put("DataSource", "");
                CommonSearchTabModel_Json.put("BindingProperty", "");
                CommonSearchTabModel_Json.put("SequenceOrder", "");
                CommonSearchTabModel_Json.put("IsSelected", "");
                CommonSearchTabModel_Json.put("IsActive", "");
                CommonSearchTabModel_Json.put("IsDisplay", "");

                CommonSearchTabModel_JsonObject.put("FilterFieldDtoList", CommonSearchTabModel_Json);
                // Tab, sub-module and left side bar models all share the same empty filter model
                mainJsonObject.put("CommonSearchTabModel", CommonSearchTabModel_JsonObject);
                mainJsonObject.put("CommonSearchSubModuleModel", CommonSearchTabModel_JsonObject);
                mainJsonObject.put("LeftSideBarModel", CommonSearchTabModel_JsonObject);

                // From this fragment, isNavigationFromLandingPage is always false.
                mainJsonObject.put("IsMobileCommonAndLeftsideFilterRequired", "");
                mainJsonObject.put("isNavigationFromLandingPage", false);
                // An empty or null keyword string is sent as an explicit JSON null, so the key is
                // present rather than left out as a plain null put would do.
                mainJsonObject.put("DMSCustomKeywords", TextUtils.isEmpty(DMS_CUSTOM_KEYWORDS) ? JSONObject.NULL : DMS_CUSTOM_KEYWORDS);
                mainJsonObject.put("DMSMasterKeywords", TextUtils.isEmpty(DMS_MASTER_KEYWORDS) ? JSONObject.NULL : DMS_MASTER_KEYWORDS);

                System.out.println("mainJsonObject " + mainJsonObject.toString());

                jsonObject_user = new JSONObject();
                user_Json = new JSONObject();
                user_Json.put("UserId", Constants.USER_ID);
                jsonObject_user.put("User", user_Json);

                System.out.println("jsonObject_user " + jsonObject_user.toString());

                // The request envelope holds two parts: searchMainModel carries the criteria, and
                // sessionDto carries only the current user's id.
                mObject = new JSONObject();
                mObject.put("searchMainModel", mainJsonObject);
                mObject.put("sessionDto", jsonObject_user);
                System.out.println("mObject " + mObject.toString());

                // This fragment is passed as the receiver of the search result. The call is
                // reached only after the whole body has been built without an exception.
                CommonSearch_Async.provideSearchResultAsPerCriteria(getContext(), mObject, this);

            } catch (Exception e) {
                // Any failure while building the body is logged, and no request is sent. This
                // includes a JSONException, or a null moduleName or tab name on the paths that
                // dereference them.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity host is stored. That host must be an AppCompatActivity, or the cast
        // fails. A non-Activity context leaves activity as it was.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;

        }
        Log.d("YourFragment", "onAttach");
    }

    /**
     * Builds the same request as the scroll variant, but the search text is a single space instead
     * of the shared search text. It is used to load page one after a sub-module is chosen.
     */
    private void getSearchResultAsPerCriteria(String pageNo, String dataKeyValue) {

        if (Connectivity.isConnected(getContext())) {

            try {
                String start_end_date;
                JSONObject mainJsonObject, CommonSearchTabModel_JsonObject, CommonSearchTabModel_Json, CommonSearchDynamicModel_Json, CommonSearchFilterModel_JsonObject, jsonObject_user, mObject, user_Json;

                mainJsonObject = new JSONObject();
                mainJsonObject.put("ApplicationName", Constants.SPACE);
                // This is a single space, not an empty string.
                mainJsonObject.put("SearchText", " ");
                mainJsonObject.put("ModuleName", moduleName);
                mainJsonObject.put("SubModuleName", SubModuleName);

                CommonSearchDynamicModel_Json = new JSONObject();
                CommonSearchDynamicModel_Json.put("ACTION_POINT_ASSIGNMENT_OPTION", ACTION_POINT_ASSIGNMENT_OPTION);
                CommonSearchDynamicModel_Json.put("ACTION_POINT_PRIORITY", ACTION_POINT_PRIORITY);
                CommonSearchDynamicModel_Json.put("ACTION_POINT_STATUS", ACTION_POINT_STATUS);
                CommonSearchDynamicModel_Json.put("ASSIGNMENT_OPTION", ASSIGNMENT_OPTION);
                CommonSearchDynamicModel_Json.put("CHECKLIST_STATUS", CHECKLIST_STATUS);


                CommonSearchDynamicModel_Json.put("CHECKLIST_TYPE", CHECKLIST_TYPE);
                if (moduleName.toUpperCase().equals("HSE") || moduleName.toUpperCase().equals("QUALITY")) {
                    if (TAB_SELECT_SUBMODULENAME.equals("INSPECTION") || TAB_SELECT_SUBMODULENAME.equals("OBSERVATION")) {
                        CommonSearchDynamicModel_Json.put("DEPARTMENT_ID", String.valueOf(Constants.COMMONSEARCH_DEPARTMENTID_NEW));
                    } else {
                        CommonSearchDynamicModel_Json.put("DEPARTMENT_ID", "");
                    }
                } else if (moduleName.toUpperCase().equals("ACTION")) {
                    CommonSearchDynamicModel_Json.put("DEPARTMENT_ID", "");
                } else {
                    CommonSearchDynamicModel_Json.put("DEPARTMENT_ID", DEPARTMENT_ID);
                }
                CommonSearchDynamicModel_Json.put("DOCUMENT_ACCESS", DMS_ACCESS);
                CommonSearchDynamicModel_Json.put("DMS_DOCUMENT_NO", DMS_DOCUMENT_NO);
                CommonSearchDynamicModel_Json.put("DMS_FILE_NAME", DMS_FILE_NAME);
                CommonSearchDynamicModel_Json.put("DMS_KEYWORD", DMS_KEYWORD);
                CommonSearchDynamicModel_Json.put("DMS_UPLOAD_STATUS", DOCUMENT_STATUS);
                CommonSearchDynamicModel_Json.put("DOCUMENT_LEVEL", DOCUMENT_LEVEL);
                CommonSearchDynamicModel_Json.put("ENVIRONMENTAL_REVIEW_STATUS", ENVIRONMENTAL_REVIEW_STATUS);
                CommonSearchDynamicModel_Json.put("FUNCTION", FUNCTION);
                CommonSearchDynamicModel_Json.put("HSE_ACTIVITY", HSE_ACTIVITY);
                CommonSearchDynamicModel_Json.put("INCIDENT_LOCATION", INCIDENT_LOCATION);
                CommonSearchDynamicModel_Json.put("INCIDENT_TYPE", INCIDENT_TYPE);
                CommonSearchDynamicModel_Json.put("INSPECTION_STATUS", INSPECTION_STATUS);
                CommonSearchDynamicModel_Json.put("INSPECTION_TYPE", INSPECTION_TYPE);
                CommonSearchDynamicModel_Json.put("MEETING_CATEGORY", MEETING_CATEGORY);
                CommonSearchDynamicModel_Json.put("MEETING_STATUS", MEETING_STATUS);
                CommonSearchDynamicModel_Json.put("MEETING_SUBTYPE", MEETING_SUBTYPE);
                CommonSearchDynamicModel_Json.put("MEETING_TYPE", MEETING_TYPE);
                CommonSearchDynamicModel_Json.put("MONTH_YEAR", MONTH_YEAR);
                CommonSearchDynamicModel_Json.put("OBSERVATION_STATUS", OBSERVATION_STATUS);
                CommonSearchDynamicModel_Json.put("OBSERVATION_TYPE", OBSERVATION_TYPE);
                CommonSearchDynamicModel_Json.put("OCCUPATIONAL_REVIEW_STATUS", OCCUPATIONAL_REVIEW_STATUS);
                CommonSearchDynamicModel_Json.put("WORK_PERMIT_STATUS", WORK_PERMIT_STATUS);
                CommonSearchDynamicModel_Json.put("WORK_PERMIT_TYPE", WORK_PERMIT_TYPE);
                CommonSearchDynamicModel_Json.put("ASSIGNED_TO_ME", ASSIGNED_TO_ME);
                CommonSearchDynamicModel_Json.put("RAISED_BY_ME", RAISED_BY_ME);
                CommonSearchDynamicModel_Json.put("MY_TEAM", MY_TEAM);
                CommonSearchDynamicModel_Json.put("ESCALATED_TO_ME", ESCALATED_TO_ME);
                CommonSearchDynamicModel_Json.put("ACTION_POINT_GROUP_TYPE", ACTION_POINT_GROUP_TYPE);
                // This request also carries IS_ACTIONABLE_POINT alongside the other dynamic filter
                // values.
                CommonSearchDynamicModel_Json.put("IS_ACTIONABLE_POINT", IS_ACTIONABLE_POINT);
                CommonSearchDynamicModel_Json.put("CHKWP_TYPE", CKWP_TYPE);
                CommonSearchDynamicModel_Json.put("CHKWP_STATUS", CKWP_STATUS);
                CommonSearchDynamicModel_Json.put("CHKWP_CHECKLIST_TEMPLATE", CKWP_CHECKLIST_TEMPLATE);
                CommonSearchDynamicModel_Json.put("CHKWP_WORKPERMIT_TEMPLATE", CKWP_WORKPERMIT_TYPE);


                mainJsonObject.put("CommonSearchDynamicModel", CommonSearchDynamicModel_Json);
                CommonSearchFilterModel_JsonObject = new JSONObject();
                CommonSearchFilterModel_JsonObject.put("SelectedVerticalIds", verticalArray);
                CommonSearchFilterModel_JsonObject.put("SelectedRegionIds", regionArray);
                CommonSearchFilterModel_JsonObject.put("SelectedProjectIds", projectArray);
                CommonSearchFilterModel_JsonObject.put("SelectedFunctionIds", functionArray);
                start_end_date = "";
                if (getSelectedstartdateId != null && getSelectedEndDateId != null && !getSelectedstartdateId.equals("") && !getSelectedEndDateId.equals("")) {
                    start_end_date = getSelectedstartdateId + "-" + getSelectedEndDateId;
                }
                CommonSearchFilterModel_JsonObject.put("ActionById", getSelectedActionById);
                CommonSearchFilterModel_JsonObject.put("ActionByUserFullName", "");
                CommonSearchFilterModel_JsonObject.put("RaisedById", getSelectedRraiseById);
                CommonSearchFilterModel_JsonObject.put("RaisedByUserFullName", "");
                CommonSearchFilterModel_JsonObject.put("StartEndDateRangeString", start_end_date);
                CommonSearchFilterModel_JsonObject.put("StartDate", "");
                CommonSearchFilterModel_JsonObject.put("EndDate", "");
                CommonSearchFilterModel_JsonObject.put("SelectedPageNumber", pageNo);
                CommonSearchFilterModel_JsonObject.put("PageSize", PageSize);
                CommonSearchFilterModel_JsonObject.put("VerticalList", "[]");
                CommonSearchFilterModel_JsonObject.put("RegionList", "[]");
                CommonSearchFilterModel_JsonObject.put("ProjectList", "[]");
                CommonSearchFilterModel_JsonObject.put("FunctionList", "[]");
                CommonSearchFilterModel_JsonObject.put("FunctionList", "[]");

                mainJsonObject.put("CommonSearchFilterModel", CommonSearchFilterModel_JsonObject);

                CommonSearchTabModel_JsonObject = new JSONObject();
                CommonSearchTabModel_Json = new JSONObject();
                CommonSearchTabModel_Json.put("FilterId", "");
                CommonSearchTabModel_Json.put("ModuleName", "");
                CommonSearchTabModel_Json.put("FilterName", "");
                CommonSearchTabModel_Json.put("FilterGroupName", "");
                CommonSearchTabModel_Json.put("FilterNameConstant", "");
                CommonSearchTabModel_Json.put("FilterDisplayName", "");
                CommonSearchTabModel_Json.put("FilterType", "");
                CommonSearchTabModel_Json.put("ControlType", "");
                CommonSearchTabModel_Json.put("DataSource", "");
                CommonSearchTabModel_Json.put("BindingProperty", "");
                CommonSearchTabModel_Json.put("SequenceOrder", "");
                CommonSearchTabModel_Json.put("IsSelected", "");
                CommonSearchTabModel_Json.put("IsActive", "");
                CommonSearchTabModel_Json.put("IsDisplay", "");

                // This is the same empty filter field model as in the scroll request.
                CommonSearchTabModel_JsonObject.put("FilterFieldDtoList", CommonSearchTabModel_Json);
                // Tab, sub-module and left side bar models all share the same empty filter model
                mainJsonObject.put("CommonSearchTabModel", CommonSearchTabModel_JsonObject);
                mainJsonObject.put("CommonSearchSubModuleModel", CommonSearchTabModel_JsonObject);
                mainJsonObject.put("LeftSideBarModel", CommonSearchTabModel_JsonObject);

                mainJsonObject.put("IsMobileCommonAndLeftsideFilterRequired", "");
                mainJsonObject.put("isNavigationFromLandingPage", false);
                mainJsonObject.put("DMSCustomKeywords", TextUtils.isEmpty(DMS_CUSTOM_KEYWORDS) ? JSONObject.NULL : DMS_CUSTOM_KEYWORDS);
                mainJsonObject.put("DMSMasterKeywords", TextUtils.isEmpty(DMS_MASTER_KEYWORDS) ? JSONObject.NULL : DMS_MASTER_KEYWORDS);

                jsonObject_user = new JSONObject();
                user_Json = new JSONObject();
                user_Json.put("UserId", Constants.USER_ID);
                jsonObject_user.put("User", user_Json);

                mObject = new JSONObject();
                mObject.put("searchMainModel", mainJsonObject);
                mObject.put("sessionDto", jsonObject_user);

                CommonSearch_Async.provideSearchResultAsPerCriteria(getContext(), mObject, this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * tab_layout must be set before this is called. Tabs are appended in call order.
     */
    public void addTabPage(String tabPageName) {
        tab_layout.addTab(tab_layout.newTab().setText(tabPageName));
    }

    @Override
    public void subModuleClickListner(int position, String TITLE, String dataValue, String dataConcept) {

        System.out.println("SUBMODULE NAME:::" + SubModuleName + " dataFilterConcent::" + dataConcept);
        dataFilterName = dataConcept;
        subtypeClcik = true;
        // Old results are cleared and paging is reset before the new request, so the list does not
        // mix pages from the previous filter.
        clearAdapter();
        pageNumber = 1;
        // Clears the loading flag so the first page of the new filter is not held back by an
        // earlier load.
        loading = false;

        // Keep the meeting category and status across the reset for these filters
        if (dataConcept.trim().equals("AUDIT") || dataConcept.trim().equals("TRAINING") || dataConcept.trim().equals("MEETING")) {
            // Saved into locals before resetJsonParm and written back after it, so whatever the
            // reset does to these two fields is undone. Filters other than AUDIT, TRAINING and
            // MEETING do not reset the parameters here.
            String MEETING_CATEGORY = this.MEETING_CATEGORY;
            String MEETING_STATUS = this.MEETING_STATUS;
            resetJsonParm();
            this.MEETING_CATEGORY = MEETING_CATEGORY;
            this.MEETING_STATUS = MEETING_STATUS;
        }

        BINDING_PROPERTY = BINDING_PROPERTY;
        // The chosen filter value is kept on the fragment before setDataKey runs, so the request
        // below uses it.
        this.dataValue = dataValue;
        setDataKey(this.dataValue);
        spcl_universalFunctions.showSpaceLoader(getContext());
        // A sub-module click always requests page "1".
        getSearchResultAsPerCriteria("1", String.valueOf(Constants.COMMONSEARCH_DEPID));
    }
}

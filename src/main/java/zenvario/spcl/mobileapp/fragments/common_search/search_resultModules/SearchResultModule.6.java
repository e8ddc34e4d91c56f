package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import zenvario.spcl.mobileapp.async.common_search.CommonSearch_Async;
import zenvario.spcl.mobileapp.fragments.common_search.Comm_New_Main_Activity;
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
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that builds the common search request for the current module and tab, and posts it with
 * itself as the result callback. It implements the listener interfaces for the screens reached
 * from search results, and java.util.Observer.
 */
public class SearchResultModule extends Fragment
          implements View.OnClickListener, CommonSearchSubModule_onClicklistner,
        CommonSearch_SearchResultModuleI_Interface,
        CommonSearchResultClick , OnViewedInspection , list_Serach_Issue ,
        Closure_Remark_Interface , OnViewedQualityObservation , onIssuefetchDeatils, OnViewedChecklist,
        OnViewedWorkPermit , GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection,
        Commonsearch_LeftSideFilterData, MeetingDetails_Interface, Observer {


    private AppCompatActivity activity;

    private TabLayout tab_layout;
    /**
     * Every filter starts as "", so each key in CommonSearchDynamicModel is always present with a
     * string value, even before a filter is chosen.
     */
    private String ACTION_POINT_ASSIGNMENT_OPTION = "", ACTION_POINT_PRIORITY = "", ACTION_POINT_STATUS = "", ASSIGNMENT_OPTION = "", CHECKLIST_STATUS = "", CHECKLIST_TYPE = "", DEPARTMENT_ID = "", DMS_ACCESS = "", DMS_DOCUMENT_NO = "", DMS_FILE_NAME = "", DMS_KEYWORD = "", DOCUMENT_STATUS = "", DOCUMENT_LEVEL = "",
            ENVIRONMENTAL_REVIEW_STATUS = "", FUNCTION = "", HSE_ACTIVITY = "", INCIDENT_LOCATION = "",  INCIDENT_TYPE = "",  INSPECTION_STATUS = "",  INSPECTION_TYPE = "",
            MEETING_CATEGORY = "",  MEETING_STATUS = "",  MEETING_SUBTYPE = "",  MEETING_TYPE = "",  MONTH_YEAR = "", OBSERVATION_STATUS = "",  OBSERVATION_TYPE = "",
            OCCUPATIONAL_REVIEW_STATUS = "",  WORK_PERMIT_STATUS = "",  WORK_PERMIT_TYPE = "",  ASSIGNED_TO_ME = "", RAISED_BY_ME = "",  MY_TEAM = "",
            ESCALATED_TO_ME = "",  ACTION_POINT_GROUP_TYPE = "",  IS_ACTIONABLE_POINT = "",  CKWP_TYPE = "",  CKWP_STATUS = "",  CKWP_CHECKLIST_TEMPLATE = "",
            CKWP_WORKPERMIT_TYPE = "";
    /**
     * moduleName and TAB_SELECT_SUBMODULENAME are read by both request builders and have no
     * default. They must be assigned before a search is run.
     */
    public String moduleName, SubModuleName, TAB_SELECT_SUBMODULENAME;

    JSONArray verticalArray, regionArray, projectArray, functionArray;
    String getSelectedstartdateId, getSelectedEndDateId, getSelectedActionById, getSelectedRraiseById;
    private int PageSize = 10;
    /**
     * The keyword fields start as null and are sent as JSON null until set.
     */
    private String DMS_MASTER_KEYWORDS;
    private String DMS_CUSTOM_KEYWORDS;

    /**
     * Builds and posts the search request for a given page, for use while scrolling. Its body
     * matches getSearchResultAsPerCriteria but also logs each part of the request and sets no
     * header label. Keep the two in step when adding keys, because the server gets the same
     * structure from both.
     */
    private void getSearchResultAsPerCriteria_withScroll(String selectedPageNumber) {
        // When offline, nothing is sent and there is no callback or message.
        if (Connectivity.isConnected(getContext())) {
            try {
                JSONObject chkListNewModel = new JSONObject();
                chkListNewModel.put("ApplicationName", Constants.SPACE);
                chkListNewModel.put("SearchText", Constants.COMMON_SEARCH_TEXT);
                chkListNewModel.put("ModuleName", moduleName);
                chkListNewModel.put("SubModuleName", SubModuleName);


                System.out.println("mainJsonObject " + chkListNewModel.toString());

                JSONObject chkListNewDynamicModel = new JSONObject();
                chkListNewDynamicModel.put("ACTION_POINT_ASSIGNMENT_OPTION", ACTION_POINT_ASSIGNMENT_OPTION);
                chkListNewDynamicModel.put("ACTION_POINT_PRIORITY", ACTION_POINT_PRIORITY);
                chkListNewDynamicModel.put("ACTION_POINT_STATUS", ACTION_POINT_STATUS);
                chkListNewDynamicModel.put("ASSIGNMENT_OPTION", ASSIGNMENT_OPTION);
                chkListNewDynamicModel.put("CHECKLIST_STATUS", CHECKLIST_STATUS);
                chkListNewDynamicModel.put("CHECKLIST_TYPE", CHECKLIST_TYPE);
                // moduleName must be set before this runs. A null throws inside the try, so no
                // request is sent and only a stack trace is printed. The module match ignores
                // case, but the tab match below is case-sensitive.
                if (moduleName.toUpperCase().equals("HSE") || moduleName.toUpperCase().equals("QUALITY")) {
                    // TAB_SELECT_SUBMODULENAME must be non-null whenever the module is HSE or
                    // QUALITY, or the request is dropped the same way.
                    if (TAB_SELECT_SUBMODULENAME.equals("INSPECTION") || TAB_SELECT_SUBMODULENAME.equals("OBSERVATION")) {
                        // Only inspection and observation tabs under HSE or QUALITY send the
                        // shared department id from Constants. Other tabs there, and the ACTION
                        // module, always send an empty id. Every other module sends the
                        // DEPARTMENT_ID field.
                        chkListNewDynamicModel.put("DEPARTMENT_ID", String.valueOf(Constants.COMMONSEARCH_DEPARTMENTID_NEW));
                    } else {
                        chkListNewDynamicModel.put("DEPARTMENT_ID", "");
                    }
                } else if (moduleName.toUpperCase().equals("ACTION")) {
                    chkListNewDynamicModel.put("DEPARTMENT_ID", "");
                } else {
                    chkListNewDynamicModel.put("DEPARTMENT_ID", DEPARTMENT_ID);
                }
                // Some wire keys differ from the field names. DMS_ACCESS goes out as
                // DOCUMENT_ACCESS, DOCUMENT_STATUS as DMS_UPLOAD_STATUS, and the CKWP_ fields as
                // CHKWP_ keys. Renaming a field does not change what the server receives.
                chkListNewDynamicModel.put("DOCUMENT_ACCESS", DMS_ACCESS);
                chkListNewDynamicModel.put("DMS_DOCUMENT_NO", DMS_DOCUMENT_NO);
                chkListNewDynamicModel.put("DMS_FILE_NAME", DMS_FILE_NAME);
                chkListNewDynamicModel.put("DMS_KEYWORD", DMS_KEYWORD);
                chkListNewDynamicModel.put("DMS_UPLOAD_STATUS", DOCUMENT_STATUS);
                chkListNewDynamicModel.put("DOCUMENT_LEVEL", DOCUMENT_LEVEL);
                chkListNewDynamicModel.put("ENVIRONMENTAL_REVIEW_STATUS", ENVIRONMENTAL_REVIEW_STATUS);
                chkListNewDynamicModel.put("FUNCTION", FUNCTION);
                chkListNewDynamicModel.put("HSE_ACTIVITY", HSE_ACTIVITY);
                chkListNewDynamicModel.put("INCIDENT_LOCATION", INCIDENT_LOCATION);
                chkListNewDynamicModel.put("INCIDENT_TYPE", INCIDENT_TYPE);
                chkListNewDynamicModel.put("INSPECTION_STATUS", INSPECTION_STATUS);
                chkListNewDynamicModel.put("INSPECTION_TYPE", INSPECTION_TYPE);
                chkListNewDynamicModel.put("MEETING_CATEGORY", MEETING_CATEGORY);
                chkListNewDynamicModel.put("MEETING_STATUS", MEETING_STATUS);
                chkListNewDynamicModel.put("MEETING_SUBTYPE", MEETING_SUBTYPE);
                chkListNewDynamicModel.put("MEETING_TYPE", MEETING_TYPE);
                chkListNewDynamicModel.put("MONTH_YEAR", MONTH_YEAR);
                chkListNewDynamicModel.put("OBSERVATION_STATUS", OBSERVATION_STATUS);
                chkListNewDynamicModel.put("OBSERVATION_TYPE", OBSERVATION_TYPE);
                chkListNewDynamicModel.put("OCCUPATIONAL_REVIEW_STATUS", OCCUPATIONAL_REVIEW_STATUS);
                chkListNewDynamicModel.put("WORK_PERMIT_STATUS", WORK_PERMIT_STATUS);
                chkListNewDynamicModel.put("WORK_PERMIT_TYPE", WORK_PERMIT_TYPE);
                chkListNewDynamicModel.put("ASSIGNED_TO_ME", ASSIGNED_TO_ME);
                chkListNewDynamicModel.put("RAISED_BY_ME", RAISED_BY_ME);
                chkListNewDynamicModel.put("MY_TEAM", MY_TEAM);
                chkListNewDynamicModel.put("ACTION_POINT_GROUP_TYPE", ACTION_POINT_GROUP_TYPE);
                chkListNewDynamicModel.put("ESCALATED_TO_ME", ESCALATED_TO_ME);
                chkListNewDynamicModel.put("CHKWP_TYPE", CKWP_TYPE);
                chkListNewDynamicModel.put("CHKWP_STATUS", CKWP_STATUS);
                chkListNewDynamicModel.put("CHKWP_CHECKLIST_TEMPLATE", CKWP_CHECKLIST_TEMPLATE);
                chkListNewDynamicModel.put("CHKWP_WORKPERMIT_TEMPLATE", CKWP_WORKPERMIT_TYPE);
                System.out.println("CommonSearchDynamicModel_Json " + chkListNewDynamicModel.toString());

                chkListNewModel.put("CommonSearchDynamicModel", chkListNewDynamicModel);

                JSONObject chkListNewSearchModel = new JSONObject();

                // With org.json, putting a null value removes the key. If any of these arrays is
                // null, that key is left out of the request rather than sent as null. The same
                // holds for ActionById and RaisedById below.
                chkListNewSearchModel.put("SelectedVerticalIds", verticalArray);
                chkListNewSearchModel.put("SelectedRegionIds", regionArray);
                chkListNewSearchModel.put("SelectedProjectIds", projectArray);
                chkListNewSearchModel.put("SelectedFunctionIds", functionArray);

                // The date range is sent only when both start and end dates are set and non-empty

                String StartEndDateRangeString = "";
                // StartDate and EndDate are always sent empty. The range travels only in this
                // joined string, for example start "A" and end "B" give "A-B". If either end is
                // missing or empty, the string stays "" so no half range is sent.
                if (getSelectedstartdateId != null && getSelectedEndDateId != null
                        && !getSelectedstartdateId.equals("") && !getSelectedEndDateId.equals("")) {
                    StartEndDateRangeString = getSelectedstartdateId + "-" + getSelectedEndDateId;
                }

                chkListNewSearchModel.put("ActionById", getSelectedActionById);
                chkListNewSearchModel.put("ActionByUserFullName", "");
                chkListNewSearchModel.put("RaisedById", getSelectedRraiseById);
                chkListNewSearchModel.put("RaisedByUserFullName", "");
                chkListNewSearchModel.put("StartEndDateRangeString", StartEndDateRangeString);
                chkListNewSearchModel.put("StartDate", "");
                chkListNewSearchModel.put("EndDate", "");
                chkListNewSearchModel.put("SelectedPageNumber", selectedPageNumber);
                // Paging is the page number passed in, as a string, with a fixed page size of 10.
                chkListNewSearchModel.put("PageSize", PageSize);
                // These lists go out as the literal string "[]", not as JSON arrays. The selected
                // ids above are the real JSON arrays.
                chkListNewSearchModel.put("VerticalList", "[]");
                chkListNewSearchModel.put("RegionList", "[]");
                chkListNewSearchModel.put("ProjectList", "[]");
                chkListNewSearchModel.put("FunctionList", "[]");
                chkListNewSearchModel.put("FunctionList", "[]");

                chkListNewModel.put("CommonSearchFilterModel", chkListNewSearchModel);

                System.out.println("CommonSearchFilterModel_JsonObject " + chkListNewSearchModel.toString());

                JSONObject chkListNewTabModel = new JSONObject();

                // Every field is an empty string, so the keys are present but carry no filter.
                JSONObject FilterFieldDtoList = new JSONObject();
                FilterFieldDtoList.put("FilterId", "");
                FilterFieldDtoList.put("ModuleName", "");
                FilterFieldDtoList.put("FilterName", "");
                FilterFieldDtoList.put("FilterGroupName", "");
                FilterFieldDtoList.put("FilterNameConstant", "");
                FilterFieldDtoList.put("FilterDisplayName", "");
                FilterFieldDtoList.put("FilterType", "");
                FilterFieldDtoList.put("ControlType", "");
                FilterFieldDtoList.put("DataSource", "");
                FilterFieldDtoList.put("BindingProperty", "");
                FilterFieldDtoList.put("SequenceOrder", "");
                FilterFieldDtoList.put("IsSelected", "");
                FilterFieldDtoList.put("IsActive", "");
                FilterFieldDtoList.put("IsDisplay", "");

                chkListNewTabModel.put("FilterFieldDtoList", FilterFieldDtoList);

                // The same object instance sits under all three keys. Changing it after this point
                // changes all three in the serialized request.
                chkListNewModel.put("CommonSearchTabModel", chkListNewTabModel);
                chkListNewModel.put("CommonSearchSubModuleModel", chkListNewTabModel);
                chkListNewModel.put("LeftSideBarModel", chkListNewTabModel);
                chkListNewModel.put("IsMobileCommonAndLeftsideFilterRequired", "");
                // TextUtils.isEmpty treats null and "" alike. Unset keywords are sent as JSON
                // null, so the key stays present with a null value.
                chkListNewModel.put("DMSCustomKeywords", TextUtils.isEmpty(DMS_CUSTOM_KEYWORDS) ? JSONObject.NULL : DMS_CUSTOM_KEYWORDS);

                chkListNewModel.put("DMSMasterKeywords", TextUtils.isEmpty(DMS_MASTER_KEYWORDS) ? JSONObject.NULL : DMS_MASTER_KEYWORDS);


                System.out.println("mainJsonObject " + chkListNewModel.toString());

                JSONObject sessionModel_Object = new JSONObject();
                JSONObject sessionModel_User = new JSONObject();
                // The session carries only the user id held in Constants. No other user data is
                // added here.
                sessionModel_User.put("UserId", Constants.USER_ID);

                sessionModel_Object.put("User", sessionModel_User);


                System.out.println("jsonObject_user " + sessionModel_Object.toString());

                // Envelope sent to the server: searchMainModel holds the search, and sessionDto
                // holds only the user id.
                JSONObject mObject = new JSONObject();
                mObject.put("searchMainModel", chkListNewModel);
                mObject.put("sessionDto", sessionModel_Object);

                System.out.println("mObject " + mObject.toString());
                // The result comes back through this fragment's callback interfaces, not as a
                // return value.
                CommonSearch_Async.provideSearchResultAsPerCriteria(getContext(), mObject, this);
            } catch (Exception e) {
                // Any JSON or cast failure ends here. Nothing is posted and no callback fires, so
                // the screen just stays as it was.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host Activity is an AppCompatActivity.
        if (context instanceof Activity){
            activity=(AppCompatActivity) context;
        }
        Log.d("YourFragment", "onAttach");

    }

    /**
     * Builds and posts the search request for a given page. It also sets the host's header label
     * for the incident and checklist/work permit modules.
     */
    private void getSearchResultAsPerCriteria(String selectedPageNumber, String check) {
        if (Connectivity.isConnected(getContext())) {
            try {
                // These header checks are exact, case-sensitive matches. They also require the
                // host to be Comm_New_Main_Activity; any other host fails the cast, and the catch
                // below drops the whole request.
                if (moduleName.equals("INCIDENT")) {
                    ((Comm_New_Main_Activity) getActivity()).textView_Module_Header_Label("Incident Reporting");

                }
                if (moduleName.equals("CHECKLISTWORKPERMIT")) {
                    ((Comm_New_Main_Activity) getActivity()).textView_Module_Header_Label("Checklist / Work Permit");

                }
                JSONObject chkListNewModel = new JSONObject();
                chkListNewModel.put("ApplicationName", Constants.SPACE);
                chkListNewModel.put("SearchText", Constants.COMMON_SEARCH_TEXT);
                chkListNewModel.put("ModuleName", moduleName);
                chkListNewModel.put("SubModuleName", SubModuleName);


                JSONObject chkListNewDynamicModel = new JSONObject();
                chkListNewDynamicModel.put("ACTION_POINT_ASSIGNMENT_OPTION", ACTION_POINT_ASSIGNMENT_OPTION);
                chkListNewDynamicModel.put("ACTION_POINT_PRIORITY", ACTION_POINT_PRIORITY);
                chkListNewDynamicModel.put("ACTION_POINT_STATUS", ACTION_POINT_STATUS);
                chkListNewDynamicModel.put("ASSIGNMENT_OPTION", ASSIGNMENT_OPTION);
                chkListNewDynamicModel.put("CHECKLIST_STATUS", CHECKLIST_STATUS);
                chkListNewDynamicModel.put("CHECKLIST_TYPE", CHECKLIST_TYPE);
                // Same department rule as the paging request: the id is kept only for HSE or
                // QUALITY inspection and observation tabs, and is blank for ACTION.
                if (moduleName.toUpperCase().equals("HSE") || moduleName.toUpperCase().equals("QUALITY")) {
                    if (TAB_SELECT_SUBMODULENAME.equals("INSPECTION") || TAB_SELECT_SUBMODULENAME.equals("OBSERVATION")) {
                        chkListNewDynamicModel.put("DEPARTMENT_ID", String.valueOf(Constants.COMMONSEARCH_DEPARTMENTID_NEW));
                    } else {
                        chkListNewDynamicModel.put("DEPARTMENT_ID", "");
                    }
                } else if (moduleName.toUpperCase().equals("ACTION")) {
                    chkListNewDynamicModel.put("DEPARTMENT_ID", "");
                } else {
                    chkListNewDynamicModel.put("DEPARTMENT_ID", DEPARTMENT_ID);
                }
                chkListNewDynamicModel.put("DOCUMENT_ACCESS", DMS_ACCESS);
                chkListNewDynamicModel.put("DMS_DOCUMENT_NO", DMS_DOCUMENT_NO);
                chkListNewDynamicModel.put("DMS_FILE_NAME", DMS_FILE_NAME);
                chkListNewDynamicModel.put("DMS_KEYWORD", DMS_KEYWORD);
                chkListNewDynamicModel.put("DMS_UPLOAD_STATUS", DOCUMENT_STATUS);
                chkListNewDynamicModel.put("DOCUMENT_LEVEL", DOCUMENT_LEVEL);
                chkListNewDynamicModel.put("ENVIRONMENTAL_REVIEW_STATUS", ENVIRONMENTAL_REVIEW_STATUS);
                chkListNewDynamicModel.put("FUNCTION", FUNCTION);
                chkListNewDynamicModel.put("HSE_ACTIVITY", HSE_ACTIVITY);
                chkListNewDynamicModel.put("INCIDENT_LOCATION", INCIDENT_LOCATION);
                chkListNewDynamicModel.put("INCIDENT_TYPE", INCIDENT_TYPE);
                chkListNewDynamicModel.put("INSPECTION_STATUS", INSPECTION_STATUS);
                chkListNewDynamicModel.put("INSPECTION_TYPE", INSPECTION_TYPE);
                chkListNewDynamicModel.put("MEETING_CATEGORY", MEETING_CATEGORY);
                chkListNewDynamicModel.put("MEETING_STATUS", MEETING_STATUS);
                chkListNewDynamicModel.put("MEETING_SUBTYPE", MEETING_SUBTYPE);
                chkListNewDynamicModel.put("MEETING_TYPE", MEETING_TYPE);
                chkListNewDynamicModel.put("MONTH_YEAR", MONTH_YEAR);
                chkListNewDynamicModel.put("OBSERVATION_STATUS", OBSERVATION_STATUS);
                chkListNewDynamicModel.put("OBSERVATION_TYPE", OBSERVATION_TYPE);
                chkListNewDynamicModel.put("OCCUPATIONAL_REVIEW_STATUS", OCCUPATIONAL_REVIEW_STATUS);
                chkListNewDynamicModel.put("WORK_PERMIT_STATUS", WORK_PERMIT_STATUS);
                chkListNewDynamicModel.put("WORK_PERMIT_TYPE", WORK_PERMIT_TYPE);
                chkListNewDynamicModel.put("ASSIGNED_TO_ME", ASSIGNED_TO_ME);
                chkListNewDynamicModel.put("RAISED_BY_ME", RAISED_BY_ME);
                chkListNewDynamicModel.put("MY_TEAM", MY_TEAM);
                chkListNewDynamicModel.put("ESCALATED_TO_ME", ESCALATED_TO_ME);
                chkListNewDynamicModel.put("ACTION_POINT_GROUP_TYPE", ACTION_POINT_GROUP_TYPE);
                // IS_ACTIONABLE_POINT is sent from here.
                chkListNewDynamicModel.put("IS_ACTIONABLE_POINT", IS_ACTIONABLE_POINT);
                chkListNewDynamicModel.put("CHKWP_TYPE", CKWP_TYPE);
                chkListNewDynamicModel.put("CHKWP_STATUS", CKWP_STATUS);
                chkListNewDynamicModel.put("CHKWP_CHECKLIST_TEMPLATE", CKWP_CHECKLIST_TEMPLATE);
                chkListNewDynamicModel.put("CHKWP_WORKPERMIT_TEMPLATE", CKWP_WORKPERMIT_TYPE);

                chkListNewModel.put("CommonSearchDynamicModel", chkListNewDynamicModel);

                JSONObject chkListNewSearchModel = new JSONObject();

                chkListNewSearchModel.put("SelectedVerticalIds", verticalArray);
                chkListNewSearchModel.put("SelectedRegionIds", regionArray);
                chkListNewSearchModel.put("SelectedProjectIds", projectArray);
                chkListNewSearchModel.put("SelectedFunctionIds", functionArray);

                // The date range is sent only when both start and end dates are set and non-empty

                String StartEndDateRangeString = "";
                // The range is joined only when both ends are non-null and non-empty, for example
                // "A" and "B" give "A-B". Otherwise the empty string is sent.
                if (getSelectedstartdateId != null && getSelectedEndDateId != null &&
                        !getSelectedstartdateId.equals("") && !getSelectedEndDateId.equals("")) {
                    StartEndDateRangeString = getSelectedstartdateId + "-" + getSelectedEndDateId;
                }

                chkListNewSearchModel.put("ActionById", getSelectedActionById);
                chkListNewSearchModel.put("ActionByUserFullName", "");
                chkListNewSearchModel.put("RaisedById", getSelectedRraiseById);
                chkListNewSearchModel.put("RaisedByUserFullName", "");
                chkListNewSearchModel.put("StartEndDateRangeString", StartEndDateRangeString);
                chkListNewSearchModel.put("StartDate", "");
                chkListNewSearchModel.put("EndDate", "");
                chkListNewSearchModel.put("SelectedPageNumber", selectedPageNumber);
                chkListNewSearchModel.put("PageSize", PageSize);
                chkListNewSearchModel.put("VerticalList", "[]");
                chkListNewSearchModel.put("RegionList", "[]");
                chkListNewSearchModel.put("ProjectList", "[]");
                chkListNewSearchModel.put("FunctionList", "[]");
                chkListNewSearchModel.put("FunctionList", "[]");

                chkListNewModel.put("CommonSearchFilterModel", chkListNewSearchModel);


                JSONObject chkListNewTabModel = new JSONObject();

                JSONObject FilterFieldDtoList = new JSONObject();
                FilterFieldDtoList.put("FilterId", "");
                FilterFieldDtoList.put("ModuleName", "");
                FilterFieldDtoList.put("FilterName", "");
                FilterFieldDtoList.put("FilterGroupName", "");
                FilterFieldDtoList.put("FilterNameConstant", "");
                FilterFieldDtoList.put("FilterDisplayName", "");
                FilterFieldDtoList.put("FilterType", "");
                FilterFieldDtoList.put("ControlType", "");
                FilterFieldDtoList.put("DataSource", "");
                FilterFieldDtoList.put("BindingProperty", "");
                FilterFieldDtoList.put("SequenceOrder", "");
                FilterFieldDtoList.put("IsSelected", "");
                FilterFieldDtoList.put("IsActive", "");
                FilterFieldDtoList.put("IsDisplay", "");

                chkListNewTabModel.put("FilterFieldDtoList", FilterFieldDtoList);

                chkListNewModel.put("CommonSearchTabModel", chkListNewTabModel);
                chkListNewModel.put("CommonSearchSubModuleModel", chkListNewTabModel);
                chkListNewModel.put("LeftSideBarModel", chkListNewTabModel);
                chkListNewModel.put("IsMobileCommonAndLeftsideFilterRequired", "");
                chkListNewModel.put("DMSCustomKeywords", TextUtils.isEmpty(DMS_CUSTOM_KEYWORDS) ? JSONObject.NULL : DMS_CUSTOM_KEYWORDS);
                chkListNewModel.put("DMSMasterKeywords", TextUtils.isEmpty(DMS_MASTER_KEYWORDS) ? JSONObject.NULL : DMS_MASTER_KEYWORDS);


                JSONObject sessionModel_Object = new JSONObject();
                JSONObject sessionModel_User = new JSONObject();
                sessionModel_User.put("UserId", Constants.USER_ID);

                sessionModel_Object.put("User", sessionModel_User);

                JSONObject mObject = new JSONObject();
                mObject.put("searchMainModel", chkListNewModel);
                mObject.put("sessionDto", sessionModel_Object);


                CommonSearch_Async.provideSearchResultAsPerCriteria(getContext(), mObject, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * tab_layout must already be assigned. Each call appends a new tab at the end, and calling it
     * twice with the same title gives two tabs.
     */
    public void addTabPage(String tabTitle) {
        tab_layout.addTab(tab_layout.newTab().setText(tabTitle));
    }
}

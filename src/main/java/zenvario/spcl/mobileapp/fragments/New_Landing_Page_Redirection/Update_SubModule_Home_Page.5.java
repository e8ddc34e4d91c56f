package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import zenvario.spcl.mobileapp.async.common_search.CommonSearch_Async;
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
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that lists results for one sub-module of the landing page. It builds the common-search
 * request from the filter fields below and receives the responses through the callback interfaces
 * it implements.
 */
public class Update_SubModule_Home_Page extends Fragment implements Sub_Module_Response, Observer, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, OnViewedInspection, OnViewedWorkPermit, OnViewedChecklist, OnViewedIncidentReporting, onIssuefetchDeatils, GetAPICallBack, CommonSearchSubModule_onClicklistner, Filter_Data_OnModule_Change, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, MeetingDetails_Interface {



    private String MONTH_YEAR,ACTION_POINT_PRIORITY,DMS_DOCUMENT_NO,DMS_FILE_NAME,DMS_KEYWORD,DMS_ACCESS;
    private String CHECKLIST_STATUS,CHECKLIST_TYPE,DOCUMENT_LEVEL,DOCUMENT_STATUS;
    /**
     * These two start as empty strings, so their keys are always in the request, even before a
     * filter is chosen. The other filter strings are left out while they are null.
     */
    private String ENVIRONMENTAL_REVIEW_STATUS="",OCCUPATIONAL_REVIEW_STATUS="";
    private String OBSERVATION_TYPE,OBSERVATION_STATUS;
    private String MEETING_TYPE,MEETING_STATUS,MEETING_SUBTYPE,MEETING_CATEGORY;
    private String INCIDENT_TYPE,INCIDENT_LOCATION;
    private String STATUS_DIGEST,CHKWP_ASSIGNMENT_OPTION, CKWP_TYPE, CKWP_STATUS;
    private ArrayList<String> CKWP_STATUSES;
    private String CKWP_CHECKLIST_TEMPLATE,CKWP_WORKPERMIT_TYPE;
    private String ACTION_POINT_STATUS,ASSIGNMENT_OPTION,WORK_PERMIT_TYPE,WORK_PERMIT_STATUS,INSPECTION_TYPE,INSPECTION_STATUS,HSE_ACTIVITY,FUNCTION;
    private int pageNumber;
    private String ACTION_POINT_GROUP_TYPE;
    private String IS_ACTIONABLE_POINT;
    private String RAISED_BY_ME;
    private String ASSIGNED_TO_ME;
    private String MY_TEAM;
    private String ESCALATED_TO_ME;
    private String ACTION_POINT_ASSIGNMENT_OPTION;
    private boolean loading;
    private int PageSize = 0;

    private String DATA_FILTER_CONSTANT;
    public String TAB_SELECT_SUBMODULENAME;


    //    REGION PROJECT ET... DATA FROM SIDEMENU
    private String dataValue, moduleName, subModule_Name;
    private TabLayout tab_layout;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Side-menu selections. The start and end ids are merged into StartEndDateRangeString, and the
     * other two are sent as they are, including null.
     */
    String getSelectedstartdateId, getSelectedEndDateId, getSelectedActionById, getSelectedRraiseById;
    JSONArray verticalArray, regionArray, projectArray, functionArray;

    /**
     * Builds the same request as getSearchResult_AsPer_Criteria from the current filter fields and
     * the side-menu selection. data_value is the page number to fetch.
     */
    private void getSearchResulAsPerCriteria_withScroll(String data_value){
        try{
            JSONObject mainSerachModel = new JSONObject();
            mainSerachModel.put("ApplicationName", Constants.SPACE );
            mainSerachModel.put("SearchText", "");
            mainSerachModel.put("ModuleName",  moduleName);//Denotes ModuleName
            mainSerachModel.put("SubModuleName", subModule_Name);

            JSONObject commonSearchDyanmicModel = new JSONObject();

            // JSONObject.put removes the key when the value is null, so each filter field that is
            // still null is left out of the request instead of being sent as null.
            commonSearchDyanmicModel.put("ACTION_POINT_ASSIGNMENT_OPTION", ACTION_POINT_ASSIGNMENT_OPTION);
            commonSearchDyanmicModel.put("ACTION_POINT_PRIORITY", ACTION_POINT_PRIORITY);
            commonSearchDyanmicModel.put("ACTION_POINT_STATUS", ACTION_POINT_STATUS);
            commonSearchDyanmicModel.put("ASSIGNMENT_OPTION", ASSIGNMENT_OPTION);
            commonSearchDyanmicModel.put("CHECKLIST_STATUS", CHECKLIST_STATUS);
            commonSearchDyanmicModel.put("CHECKLIST_TYPE", CHECKLIST_TYPE);
            // department filter only applies to HSE/Quality inspections and observations
            if (moduleName.toUpperCase().equals("HSE")||moduleName.toUpperCase().equals("QUALITY")){
                if(TAB_SELECT_SUBMODULENAME.equals("INSPECTION")||TAB_SELECT_SUBMODULENAME.equals("OBSERVATION")){
                    commonSearchDyanmicModel.put("DEPARTMENT_ID", String.valueOf(Constants.COMMONSEARCH_DEPARTMENTID_NEW));
                }else
                    commonSearchDyanmicModel.put("DEPARTMENT_ID", "");

            }else
                commonSearchDyanmicModel.put("DEPARTMENT_ID", "" );

            commonSearchDyanmicModel.put("DOCUMENT_ACCESS", DMS_ACCESS);
            commonSearchDyanmicModel.put("DMS_DOCUMENT_NO", DMS_DOCUMENT_NO);
            commonSearchDyanmicModel.put("DMS_FILE_NAME", DMS_FILE_NAME);
            commonSearchDyanmicModel.put("DMS_KEYWORD", DMS_KEYWORD);
            commonSearchDyanmicModel.put("DMS_UPLOAD_STATUS", DOCUMENT_STATUS);
            commonSearchDyanmicModel.put("DOCUMENT_LEVEL", DOCUMENT_LEVEL);
            commonSearchDyanmicModel.put("ENVIRONMENTAL_REVIEW_STATUS", ENVIRONMENTAL_REVIEW_STATUS);
            commonSearchDyanmicModel.put("FUNCTION", FUNCTION );
            commonSearchDyanmicModel.put("HSE_ACTIVITY",HSE_ACTIVITY);
            commonSearchDyanmicModel.put("INCIDENT_LOCATION", INCIDENT_LOCATION);
            commonSearchDyanmicModel.put("INCIDENT_TYPE", INCIDENT_TYPE);
            commonSearchDyanmicModel.put("INSPECTION_STATUS", INSPECTION_STATUS);
            commonSearchDyanmicModel.put("INSPECTION_TYPE", INSPECTION_TYPE);
            commonSearchDyanmicModel.put("MEETING_CATEGORY", MEETING_CATEGORY);
            commonSearchDyanmicModel.put("MEETING_STATUS", MEETING_STATUS);
            commonSearchDyanmicModel.put("MEETING_SUBTYPE", MEETING_SUBTYPE);
            commonSearchDyanmicModel.put("MEETING_TYPE", MEETING_TYPE);
            commonSearchDyanmicModel.put("MONTH_YEAR", MONTH_YEAR );
            commonSearchDyanmicModel.put("OBSERVATION_STATUS",OBSERVATION_STATUS );
            commonSearchDyanmicModel.put("OBSERVATION_TYPE", OBSERVATION_TYPE );
            commonSearchDyanmicModel.put("OCCUPATIONAL_REVIEW_STATUS", OCCUPATIONAL_REVIEW_STATUS);
            commonSearchDyanmicModel.put("WORK_PERMIT_STATUS", WORK_PERMIT_STATUS);
            commonSearchDyanmicModel.put("WORK_PERMIT_TYPE", WORK_PERMIT_TYPE);

            commonSearchDyanmicModel.put("ASSIGNED_TO_ME", ASSIGNED_TO_ME);
            commonSearchDyanmicModel.put("RAISED_BY_ME", RAISED_BY_ME);
            commonSearchDyanmicModel.put("MY_TEAM", MY_TEAM);
            commonSearchDyanmicModel.put("ESCALATED_TO_ME", ESCALATED_TO_ME);
            commonSearchDyanmicModel.put("ACTION_POINT_GROUP_TYPE", ACTION_POINT_GROUP_TYPE);
            commonSearchDyanmicModel.put("STATUS_DIGEST", STATUS_DIGEST);
            commonSearchDyanmicModel.put("IS_ACTIONABLE_POINT", IS_ACTIONABLE_POINT);

            commonSearchDyanmicModel.put("CHKWP_TYPE", CKWP_TYPE);

            commonSearchDyanmicModel.put("CHKWP_STATUS", CKWP_STATUS);
            commonSearchDyanmicModel.put("CHKWP_ASSIGNMENT_OPTION", CHKWP_ASSIGNMENT_OPTION);
            commonSearchDyanmicModel.put("CHKWP_CHECKLIST_TEMPLATE", CKWP_CHECKLIST_TEMPLATE);
            commonSearchDyanmicModel.put("CHKWP_WORKPERMIT_TEMPLATE", CKWP_WORKPERMIT_TYPE);




            mainSerachModel.put("CommonSearchDynamicModel", commonSearchDyanmicModel);//CommonSearchDynamicModel
            JSONObject commonSearchFilterModel=new JSONObject();

            commonSearchFilterModel.put("SelectedVerticalIds", verticalArray );
            commonSearchFilterModel.put("SelectedRegionIds", regionArray );
            commonSearchFilterModel.put("SelectedProjectIds", projectArray );
            commonSearchFilterModel.put("SelectedFunctionIds", functionArray );

            StringBuilder getStartEndDate =new StringBuilder("");
            // The range is sent only when both ids are non-null and non-empty. They are joined by
            // a hyphen, so start "3" and end "7" give "3-7". Otherwise StartEndDateRangeString is
            // an empty string.
            if (this.getSelectedstartdateId!=null&&getSelectedEndDateId!=null&&!this.getSelectedstartdateId.equals("")&&!getSelectedEndDateId.equals(""))
                getStartEndDate.append(this.getSelectedstartdateId+"-"+getSelectedEndDateId);
            commonSearchFilterModel.put("ActionById",  this.getSelectedActionById);
            commonSearchFilterModel.put("ActionByUserFullName",  "");
            commonSearchFilterModel.put("RaisedById",  this.getSelectedRraiseById);
            commonSearchFilterModel.put("RaisedByUserFullName",  "");
            commonSearchFilterModel.put("StartEndDateRangeString", getStartEndDate.toString());
            commonSearchFilterModel.put("StartDate", "" );
            commonSearchFilterModel.put("EndDate", "" );
            // The page number is sent as the string the caller passes, for example "1" for the
            // first page.
            commonSearchFilterModel.put("SelectedPageNumber", data_value );
            // PageSize is sent as a number. Its field starts at 0.
            commonSearchFilterModel.put("PageSize", PageSize );
            // These lists are sent as the two-character text "[]", not as JSON arrays. The chosen
            // ids travel in the Selected...Ids keys above.
            commonSearchFilterModel.put("VerticalList", "[]" );
            commonSearchFilterModel.put("RegionList", "[]" );
            commonSearchFilterModel.put("ProjectList", "[]" );
            commonSearchFilterModel.put("FunctionList", "[]" );
            commonSearchFilterModel.put("FunctionList", "[]" );


            mainSerachModel.put("CommonSearchFilterModel", commonSearchFilterModel);

            JSONObject commonSearchTabModel=new JSONObject();

            JSONObject filterFieldDtoList=new JSONObject();
            filterFieldDtoList.put("FilterId", "" );
            filterFieldDtoList.put("ModuleName", "" );
            filterFieldDtoList.put("FilterName", "");
            filterFieldDtoList.put("FilterGroupName", "");
            filterFieldDtoList.put("FilterNameConstant", "" );
            filterFieldDtoList.put("FilterDisplayName",  "");
            filterFieldDtoList.put("FilterType", "");
            filterFieldDtoList.put("ControlType", "");
            filterFieldDtoList.put("DataSource", "");
            filterFieldDtoList.put("BindingProperty", "");
            filterFieldDtoList.put("SequenceOrder", "");
            filterFieldDtoList.put("IsSelected", "");
            filterFieldDtoList.put("IsActive", "");
            filterFieldDtoList.put("IsDisplay", "");

            // The same commonSearchTabModel instance is stored under three keys of
            // mainSerachModel. Any later change to it shows up under all three.
            commonSearchTabModel.put("FilterFieldDtoList", filterFieldDtoList );
            mainSerachModel.put("CommonSearchTabModel", commonSearchTabModel);
            mainSerachModel.put("CommonSearchSubModuleModel", commonSearchTabModel);
            mainSerachModel.put("isNavigationFromLandingPage", true );
            mainSerachModel.put("LeftSideBarModel", commonSearchTabModel);
            mainSerachModel.put("IsMobileCommonAndLeftsideFilterRequired", "");

            JSONObject sessionDtoModel=new JSONObject();

            JSONObject userModel=new JSONObject();
            // The session carries only the user id, taken from Constants.USER_ID.
            userModel.put("UserId", Constants.USER_ID);
            sessionDtoModel.put("User", userModel);

            JSONObject mainObject = new JSONObject();
            mainObject.put("searchMainModel", mainSerachModel);
            mainObject.put("sessionDto", sessionDtoModel);

            // This fragment is passed as the receiver of the response. getContext() returns null
            // once the fragment is no longer attached.
            CommonSearch_Async.provideSearchResultAsPerCriteria(getContext(), mainObject, Update_SubModule_Home_Page.this);

        }catch (Exception e){
            // Any failure while building the request is only logged. No request is sent and the
            // caller is not told.
            e.printStackTrace();
        }

    }

    /**
     * Builds the full search request: module, sub-module, the dynamic filter fields, the side-menu
     * selection and the user. It then sends it for page data_value.
     */
    private void getSearchResult_AsPer_Criteria(String data_value){
        try{
            JSONObject mainSerachModel = new JSONObject();
            mainSerachModel.put("ApplicationName", Constants.SPACE );
            mainSerachModel.put("SearchText", "");
            mainSerachModel.put("ModuleName",  moduleName);//Denotes ModuleName
            mainSerachModel.put("SubModuleName", subModule_Name);

            JSONObject commonSearchDyanmicModel = new JSONObject();

            commonSearchDyanmicModel.put("ACTION_POINT_ASSIGNMENT_OPTION", ACTION_POINT_ASSIGNMENT_OPTION);
            commonSearchDyanmicModel.put("ACTION_POINT_PRIORITY", ACTION_POINT_PRIORITY);
            commonSearchDyanmicModel.put("ACTION_POINT_STATUS", ACTION_POINT_STATUS);
            commonSearchDyanmicModel.put("ASSIGNMENT_OPTION", ASSIGNMENT_OPTION);
            commonSearchDyanmicModel.put("CHECKLIST_STATUS", CHECKLIST_STATUS);
            commonSearchDyanmicModel.put("CHECKLIST_TYPE", CHECKLIST_TYPE);
            // department filter only applies to HSE/Quality inspections and observations
            if (moduleName.toUpperCase().equals("HSE")||moduleName.toUpperCase().equals("QUALITY")){
                if(TAB_SELECT_SUBMODULENAME.equals("INSPECTION")||TAB_SELECT_SUBMODULENAME.equals("OBSERVATION")){
                    commonSearchDyanmicModel.put("DEPARTMENT_ID", String.valueOf(Constants.COMMONSEARCH_DEPARTMENTID_NEW));
                }else
                    commonSearchDyanmicModel.put("DEPARTMENT_ID", "");

            }else
                commonSearchDyanmicModel.put("DEPARTMENT_ID", "" );

            commonSearchDyanmicModel.put("DOCUMENT_ACCESS", DMS_ACCESS);
            commonSearchDyanmicModel.put("DMS_DOCUMENT_NO", DMS_DOCUMENT_NO);
            commonSearchDyanmicModel.put("DMS_FILE_NAME", DMS_FILE_NAME);
            commonSearchDyanmicModel.put("DMS_KEYWORD", DMS_KEYWORD);
            commonSearchDyanmicModel.put("DMS_UPLOAD_STATUS", DOCUMENT_STATUS);
            commonSearchDyanmicModel.put("DOCUMENT_LEVEL", DOCUMENT_LEVEL);
            commonSearchDyanmicModel.put("ENVIRONMENTAL_REVIEW_STATUS", ENVIRONMENTAL_REVIEW_STATUS);
            commonSearchDyanmicModel.put("FUNCTION", FUNCTION );
            commonSearchDyanmicModel.put("HSE_ACTIVITY",HSE_ACTIVITY);
            commonSearchDyanmicModel.put("INCIDENT_LOCATION", INCIDENT_LOCATION);
            commonSearchDyanmicModel.put("INCIDENT_TYPE", INCIDENT_TYPE);
            commonSearchDyanmicModel.put("INSPECTION_STATUS", INSPECTION_STATUS);
            commonSearchDyanmicModel.put("INSPECTION_TYPE", INSPECTION_TYPE);
            commonSearchDyanmicModel.put("MEETING_CATEGORY", MEETING_CATEGORY);
            commonSearchDyanmicModel.put("MEETING_STATUS", MEETING_STATUS);
            commonSearchDyanmicModel.put("MEETING_SUBTYPE", MEETING_SUBTYPE);
            commonSearchDyanmicModel.put("MEETING_TYPE", MEETING_TYPE);
            commonSearchDyanmicModel.put("MONTH_YEAR", MONTH_YEAR );
            commonSearchDyanmicModel.put("OBSERVATION_STATUS",OBSERVATION_STATUS );
            commonSearchDyanmicModel.put("OBSERVATION_TYPE", OBSERVATION_TYPE );
            commonSearchDyanmicModel.put("OCCUPATIONAL_REVIEW_STATUS", OCCUPATIONAL_REVIEW_STATUS);
            commonSearchDyanmicModel.put("WORK_PERMIT_STATUS", WORK_PERMIT_STATUS);
            commonSearchDyanmicModel.put("WORK_PERMIT_TYPE", WORK_PERMIT_TYPE);

            commonSearchDyanmicModel.put("ASSIGNED_TO_ME", ASSIGNED_TO_ME);
            commonSearchDyanmicModel.put("RAISED_BY_ME", RAISED_BY_ME);
            commonSearchDyanmicModel.put("MY_TEAM", MY_TEAM);
            commonSearchDyanmicModel.put("ESCALATED_TO_ME", ESCALATED_TO_ME);
            commonSearchDyanmicModel.put("ACTION_POINT_GROUP_TYPE", ACTION_POINT_GROUP_TYPE);
            commonSearchDyanmicModel.put("STATUS_DIGEST", STATUS_DIGEST);
            commonSearchDyanmicModel.put("IS_ACTIONABLE_POINT", IS_ACTIONABLE_POINT);

            commonSearchDyanmicModel.put("CHKWP_TYPE", CKWP_TYPE);

            JSONArray ckwpStatuses = new JSONArray(CKWP_STATUSES);
            commonSearchDyanmicModel.put("CHKWP_STATUS", CKWP_STATUS);
            commonSearchDyanmicModel.put("CHKWP_ASSIGNMENT_OPTION", CHKWP_ASSIGNMENT_OPTION);
            commonSearchDyanmicModel.put("CHKWP_CHECKLIST_TEMPLATE", CKWP_CHECKLIST_TEMPLATE);
            commonSearchDyanmicModel.put("CHKWP_WORKPERMIT_TEMPLATE", CKWP_WORKPERMIT_TYPE);




            mainSerachModel.put("CommonSearchDynamicModel", commonSearchDyanmicModel);//CommonSearchDynamicModel
            JSONObject commonSearchFilterModel=new JSONObject();

            commonSearchFilterModel.put("SelectedVerticalIds", verticalArray );
            commonSearchFilterModel.put("SelectedRegionIds", regionArray );
            commonSearchFilterModel.put("SelectedProjectIds", projectArray );
            commonSearchFilterModel.put("SelectedFunctionIds", functionArray );

            StringBuilder getStartEndDate =new StringBuilder("");
            // Same range rule: both ids non-null and non-empty, for example "3" and "7" become
            // "3-7". Otherwise the value is empty.
            if (this.getSelectedstartdateId!=null&&getSelectedEndDateId!=null&&!this.getSelectedstartdateId.equals("")&&!getSelectedEndDateId.equals(""))
                getStartEndDate.append(this.getSelectedstartdateId+"-"+getSelectedEndDateId);
            commonSearchFilterModel.put("ActionById",  this.getSelectedActionById);
            commonSearchFilterModel.put("ActionByUserFullName",  "");
            commonSearchFilterModel.put("RaisedById",  this.getSelectedRraiseById);
            commonSearchFilterModel.put("RaisedByUserFullName",  "");
            commonSearchFilterModel.put("StartEndDateRangeString", getStartEndDate.toString());
            commonSearchFilterModel.put("StartDate", "" );
            commonSearchFilterModel.put("EndDate", "" );
            commonSearchFilterModel.put("SelectedPageNumber", data_value );
            commonSearchFilterModel.put("PageSize", PageSize );
            commonSearchFilterModel.put("VerticalList", "[]" );
            commonSearchFilterModel.put("RegionList", "[]" );
            commonSearchFilterModel.put("ProjectList", "[]" );
            commonSearchFilterModel.put("FunctionList", "[]" );
            commonSearchFilterModel.put("FunctionList", "[]" );


            mainSerachModel.put("CommonSearchFilterModel", commonSearchFilterModel);

            JSONObject commonSearchTabModel=new JSONObject();

            JSONObject filterFieldDtoList=new JSONObject();
            filterFieldDtoList.put("FilterId", "" );
            filterFieldDtoList.put("ModuleName", "" );
            filterFieldDtoList.put("FilterName", "");
            filterFieldDtoList.put("FilterGroupName", "");
            filterFieldDtoList.put("FilterNameConstant", "" );
            filterFieldDtoList.put("FilterDisplayName",  "");
            filterFieldDtoList.put("FilterType", "");
            filterFieldDtoList.put("ControlType", "");
            filterFieldDtoList.put("DataSource", "");
            filterFieldDtoList.put("BindingProperty", "");
            filterFieldDtoList.put("SequenceOrder", "");
            filterFieldDtoList.put("IsSelected", "");
            filterFieldDtoList.put("IsActive", "");
            filterFieldDtoList.put("IsDisplay", "");

            // One instance is shared by CommonSearchTabModel, CommonSearchSubModuleModel and
            // LeftSideBarModel.
            commonSearchTabModel.put("FilterFieldDtoList", filterFieldDtoList );
            mainSerachModel.put("CommonSearchTabModel", commonSearchTabModel);
            mainSerachModel.put("CommonSearchSubModuleModel", commonSearchTabModel);
            mainSerachModel.put("isNavigationFromLandingPage", true );
            mainSerachModel.put("LeftSideBarModel", commonSearchTabModel);
            mainSerachModel.put("IsMobileCommonAndLeftsideFilterRequired", "");

            JSONObject sessionDtoModel=new JSONObject();

            JSONObject userModel=new JSONObject();
            userModel.put("UserId", Constants.USER_ID);
            sessionDtoModel.put("User", userModel);

            JSONObject mainObject = new JSONObject();
            mainObject.put("searchMainModel", mainSerachModel);
            mainObject.put("sessionDto", sessionDtoModel);

            CommonSearch_Async.provideSearchResultAsPerCriteria(getContext(), mainObject, Update_SubModule_Home_Page.this);

        }catch (Exception e){
            // Build failures are only logged, and no request goes out.
            e.printStackTrace();
        }

    }

    @Override
    public void subModule_Failure(String code) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void subModuleClickListner(int tab_selected, String submodulename, String tabselectedname, String whichsubModule_selected) {

        System.out.println("SUBMODULE NAME:::"+ subModule_Name+" dataFilterConcent::"+whichsubModule_selected);
        // Stored untrimmed, while the checks below compare the trimmed value.
        // whichsubModule_selected must be non-null, or trim() throws.
        DATA_FILTER_CONSTANT=whichsubModule_selected;
        // The list is cleared before the new request, so rows of the previous sub-module don't
        // stay above the new first page.
        clearAdapter();
        pageNumber = 1;
        String catgory,status;
        // loading is cleared together with the page number, so the paging state starts fresh for
        // the new sub-module.
        loading=false;
        if (whichsubModule_selected.trim().equals("AUDIT")
                ||whichsubModule_selected.trim().equals("TRAINING")
                ||whichsubModule_selected.trim().equals("MEETING")){
            catgory = MEETING_CATEGORY;
            status = MEETING_STATUS;
            MEETING_CATEGORY = catgory;
            MEETING_STATUS = status;
        }

        dataValue = tabselectedname;
        setDataKey(tabselectedname);
        // The loader is shown before the request. subModule_Failure hides it again when the
        // request fails.
        spcl_universalFunctions.showSpaceLoader(getContext());
        getSearchResult_AsPer_Criteria("1");
    }

    /**
     * Appends a tab after the existing ones. tab_layout must already be set.
     */
    public void addTabPage(String title) {
        tab_layout.addTab(tab_layout.newTab().setText(title));
    }

}

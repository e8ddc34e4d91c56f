/*
 * Lists paged common-search results for one sub-module of a module and opens the detail screen for
 * a tapped result. When the isSubModuleFilter argument is set, values returned from the filter
 * dialog are copied into the search fields and page 1 is searched at once. Without it, the tab and
 * chip configuration is requested first, its handler then requests the dynamic filter defaults,
 * and onFilterSuccess searches page 1. Both request builders read the same search fields, which
 * setDataKey, setDynamicProperty and onFilterSuccess fill. searchResultWithDepartment_Types fills
 * the result lists and records in getAdapter which adapter the scroll listener pages.
 */
package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchActionMeetingResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchCheckListResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchDMSResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchEnvironmentalReviewResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchFireDrillResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchIncidentResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchInspectionResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchManpowerResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchObservationResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchOccupationalReviewResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchPointObservationResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchWorkPermitResultList_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.adapter.Tab_Module_Adapter;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Sub_Module_Response;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.SubModule_DiaplayNames;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.model.Tab_Module_List;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.DataBindingAndValue;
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
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Fetch_Details;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchActionMeetingResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchCheckListResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchDMSResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchEnvironmentalReviewResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchFireDrillResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchIncidentResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchInspectionResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchManpowerResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchObservationResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchOccupationalReviewResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchPointObservationResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchWorkPermitResultList_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Observer;
import java.util.Set;

import org.json.JSONArray;
import android.os.Build;
import zenvario.spcl.mobileapp.new_home_page.Home.HomeInterface.Home_Page_Data;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import java.util.List;
import java.util.stream.Collectors;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Handler;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import zenvario.spcl.mobileapp.async.common_search.CommonSearch_Async;
import android.util.Log;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.TextUtils;
import androidx.recyclerview.widget.OrientationHelper;
import zenvario.spcl.mobileapp.activities.IncidentReporting.IncidentReportingActivity;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import zenvario.spcl.mobileapp.async.dms.Get_Document_Details;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchChecklistDefinitionServices;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Material_List_Service;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Vendor_List_Service;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.action_meeting.Agenda;
import zenvario.spcl.mobileapp.model.action_meeting.MeetingAttachmentModel;
import zenvario.spcl.mobileapp.model.action_meeting.Presided;
import zenvario.spcl.mobileapp.model.action_meeting.StakeholderDetails;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.safety.checklist.view.View_Checklist_Async;
import zenvario.spcl.mobileapp.async.safety.incident_reporting.view.View_Incident_Reporting_Async;
import zenvario.spcl.mobileapp.async.safety.work_permit.view.View_Work_Permit_Async;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.MultiActionByModel;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.Quality_Main_Page;
import zenvario.spcl.mobileapp.fragments.inspection.safety.HSE_Main_Page;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import java.util.Observable;

/**
 * This one instance is passed as the callback to every helper it calls: the tab configuration,
 * filter defaults, search pages, detail fetches, meeting data and the chip adapter all report back
 * to methods of this fragment. Several interface methods near the end have empty bodies, so those
 * calls change nothing here. The host activity must be an Updated_Common_Search_Activity, because
 * getDataFrom_Bundle casts getActivity() to that class to set the header label.
 */
public class Update_SubModule_Home_Page extends Fragment implements Sub_Module_Response, Observer, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, OnViewedInspection, OnViewedWorkPermit, OnViewedChecklist, OnViewedIncidentReporting, onIssuefetchDeatils, GetAPICallBack, CommonSearchSubModule_onClicklistner, Filter_Data_OnModule_Change, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, MeetingDetails_Interface {
    /**
     * Public and static, so it can be read without a reference to this fragment. It is set to
     * "Update_Issue_Main_Fragment" just before ActionInspection is started, from getDeatils or
     * from parser.
     */
    public static String updateissuemainfragment;
    private final String INTERNET_CONNECTION = "Please Check Internet Connection.";
    /**
     * One list per result type. Each adapter is built over its list object, so a later page
     * appended to the list followed by notifyDataSetChanged shows the new rows without building a
     * new adapter. clearAdapter empties all twelve of these lists before a fresh search.
     */
    ArrayList<CommonSearchInspectionResultList_Model> commonSearchInspectionResultList_array = new ArrayList<>();
    ArrayList<CommonSearchManpowerResultList_Model> commonSearchManpowerResultList_array = new ArrayList<>();
    ArrayList<CommonSearchFireDrillResultList_Model> commonSearchFireDrillResultList_array = new ArrayList<>();
    ArrayList<CommonSearchEnvironmentalReviewResultList_Model> commonSearchEnvironmentalReviewResultList_array = new ArrayList<>();
    ArrayList<CommonSearchOccupationalReviewResultList_Model> commonSearchOccupationalReviewResultList_array = new ArrayList<>();
    ArrayList<CommonSearchDMSResultList_Model> commonSearchDMSResultList_array = new ArrayList<>();
    ArrayList<CommonSearchActionMeetingResultList_Model> commonSearchActionMeetingResultList_array = new ArrayList<>();
    ArrayList<CommonSearchPointObservationResultList_Model> commonSearchPointObservationResultList_array = new ArrayList<>();
    ArrayList<CommonSearchObservationResultList_Model> commonSearchObservationResultList_array = new ArrayList<>();
    ArrayList<CommonSearchWorkPermitResultList_Model> commonSearchWorkPermitResultList_array = new ArrayList<>();
    ArrayList<CommonSearchCheckListResultList_Model> commonSearchCheckListResultList_array = new ArrayList<>();
    ArrayList<CommonSearchIncidentResultList_Model> commonSearchIncidentResultList_array = new ArrayList<>();
    /**
     * The result adapters stay null until their result type first arrives with a non-zero total.
     * The scroll listener tests each one for null before paging it, and the result setters test
     * for null before notifying on a scroll page.
     */
    CommonSearchInspectionResultList_Adapter commonSearchInspectionResultList_adapter;
    /**
     * Application object that holds models shared with the detail screens: the meeting model read
     * in onCreateView, the inspection models filled by parseData and parseHSEData, and the DMS and
     * action point details stored just before navigation.
     */
    SPCL_Application spcl_application;
    private ImageView imageViewFilter;
    private CustomTextView textview_titleFilter;
    private CustomTextView textView_Module_Header_Label;
    private RecyclerView rv_subModule, rv_searchlist;
    private TabLayout tab_layout;
    /**
     * Shared meeting model that parser fills and stores back in the application. getDeatils can
     * point this field at a brand-new model, so the observer is removed through
     * observedRequestDetails_model instead of through this field.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    /**
     * Keeps the exact model instance this fragment registered with as an Observer in onCreateView.
     * onDestroyView removes the observer from this instance, which stays correct even after
     * actionRequestDetails_model has been reassigned.
     */
    private ActionRequestDetails_Model observedRequestDetails_model;
    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Theme colour text from SPCL_UniversalFunctions.globalTheme(). setTheme passes it to
     * Color.parseColor, which throws IllegalArgumentException for text it cannot parse, so the
     * value must be a colour string that Android accepts.
     */
    private String colorTheme;
    Tab_Module_Adapter tabModuleAdapter;
    private CustomTextView tv_matchRecods;
    private RelativeLayout rel_filter;
    CommonSearchManpowerResultList_Adapter commonSearchManpowerResultList_adapter;
    CommonSearchFireDrillResultList_Adapter commonSearchFireDrillResultList_adapter;
    /**
     * Holds the CommonSearchEnvironmentalReviewResultList_Adapter. The scroll listener pages it as
     * case 8, and setSearchListENVIRMENTAL_LIST_Result builds or notifies it.
     */
    CommonSearchEnvironmentalReviewResultList_Adapter sd_checklist_search_list_adapter;
    CommonSearchOccupationalReviewResultList_Adapter commonSearchOccupationalReviewResultList_adapter;
    CommonSearchDMSResultList_Adapter commonSearchDMSResultList_adapter;
    CommonSearchActionMeetingResultList_Adapter commonSearchActionMeetingResultList_adapter;
    CommonSearchPointObservationResultList_Adapter commonSearchPointObservationResultList_adapter;
    CommonSearchObservationResultList_Adapter commonSearchObservationResultList_adapter;
    CommonSearchWorkPermitResultList_Adapter commonSearchWorkPermitResultList_adapter;
    CommonSearchCheckListResultList_Adapter commonSearchCheckListResultList_adapter;
    CommonSearchIncidentResultList_Adapter commonSearchIncidentResultList_adapter;
    /**
     * Filter selections from the filter dialog, each carrying a data binding name, a value and a
     * control type. getDataFrom_Bundle groups them by binding: multi-select values are joined with
     * commas, and the first single-select value of a binding then overrides that join.
     */
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList;
    Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    SD_Work_Permit_Fetch_Details sd_work_permit_fetch_details;

    /**
     * Sub-module name sent as SubModuleName in the tab, filter and search requests and tested in
     * onSearchResultClick. It must be present in the arguments, because getDataFrom_Bundle calls
     * equals on it before anything else.
     */
    private String subModule_Name;
    /**
     * json_DynamicFilterData keeps the raw filter-default response from onFilterSuccess so the
     * filter dialog can redraw it. dataFilterName starts as INDIVIDUAL and is replaced from the
     * arguments in the filter path; the filter button sends DATA_FILTER_CONSTANT instead whenever
     * that is non-empty.
     */
    private String json_DynamicFilterData, dataFilterName = "INDIVIDUAL";
    /**
     * Tab entries with filter name, id, display name and flags. getSubModule_Data(JSONObject)
     * appends to this list without clearing it, and the tab listener matches tab text against the
     * display names stored here.
     */
    private ArrayList<SubModule_DiaplayNames>  subModuleDiaplayNames = new ArrayList<>();
    /**
     * Filter constant of the active chip. It is first taken from the first tab data source, then
     * replaced on each chip click, and it is sent as DataFilterConstant and as the dialog's
     * dataFilterName.
     */
    private String DATA_FILTER_CONSTANT;
    private Bundle bundle;

    /**
     * Raw selections copied from the filter dialog arguments. radioSelectDataBinding and
     * selectedRadioButton are later passed to setDynamicProperty as a name and value pair once the
     * tabs are built.
     */
    String SelectmultipleOption;
    String radioSelectDataBinding;
    String checkboxSelectedDataBinding;
    String selectedRadioButton;
    /**
     * Filter name of the chosen sub-module; it is passed on when a tab change rebuilds the screen
     * as a New_SearchModule_Fragment.
     */
    String SUBMODULE_NAME;
    /**
     * Layout manager of the result list. Each result setter replaces it when it installs a new
     * adapter, and the scroll listener reads its last visible position, so a result adapter must
     * have been installed before the listener can page.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Which adapter the scroll listener pages: 0 none, 1 inspection, 2 work permit, 3 observation,
     * 4 incident, 5 checklist, 6 manpower, 7 fire drill, 8 environmental review, 9 occupational
     * review, 10 DMS, 11 action meeting, 12 point observation. searchResultWithDepartment_Types
     * resets it to 0 and sets it for each non-empty list, so the last non-empty list it checks
     * wins.
     */
    int getAdapter = 0;
    private View view;
    /**
     * Filled from the checked CHKWP_ASSIGNMENT_OPTION data source in onFilterSuccess or normalised
     * by setDynamicProperty, and sent as CHKWP_ASSIGNMENT_OPTION in both search requests.
     */
    private String  CHKWP_ASSIGNMENT_OPTION;

    /**
     * Chip entries for the horizontal row. They come from the TabControls data sources in the
     * configuration response or from the arguments in the filter path, and they are handed back to
     * the filter dialog.
     */
    private ArrayList<Tab_Module_List> tabModuleLists=new ArrayList<>();
    /**
     * Name of the search field that setDataKey writes to. It is switched many times while the
     * arguments are read, and whatever value is set last is the one that later chip clicks and the
     * filter button use.
     */
    private String BINDING_PROPERTY="";
    /**
     * Sub-module name used to choose the tab to select and, for HSE and QUALITY, whether
     * DEPARTMENT_ID is filled. It must be non-null at those points because toLowerCase and equals
     * are called on it.
     */
    public String TAB_SELECT_SUBMODULENAME;

    /**
     * True while tabs are added and selected from code, so the tab listener ignores those
     * selections. searchResultWithDepartment_Types clears it; after that, a tab tap rebuilds the
     * screen for another sub-module.
     */
    private boolean tabSelected=false;


    /**
     * Region, project, vertical and function options read from CommonSearchFilterModel and handed
     * to the filter dialog. The configuration handler appends to them without clearing them first.
     */
    ArrayList<Issue_Search_Model_Project> functionList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> verticalList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> projectList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> regionList = new ArrayList<>();
    /**
     * Selected id arrays sent as SelectedVerticalIds, SelectedRegionIds, SelectedProjectIds and
     * SelectedFunctionIds in both search requests. getDataFrom_Bundle sets them; a blank or absent
     * argument becomes an empty array.
     */
    JSONArray regionArray, projectArray, verticalArray, functionArray;
    /**
     * Raw filter values from the arguments. The two dates are joined into StartEndDateRangeString
     * only when both are non-empty, and the action-by and raised-by ids are sent exactly as given.
     */
    String getSelectedRegionId, getSelectedprojectId, getSelectedstartdateId, getSelectedEndDateId, getSelectedActionById, getSelectedRraiseById, getSelectedVeticalId, getSelectedfunctionId;
    /**
     * Observation and inspection ids of a tapped observation, set by getObservation and read
     * afterwards by GetCLosureData, callToGetObservationDetails and the log lookup at the end of
     * parseData and parseHSEData.
     */
    private String ObsId, InsId;
    private String assignment_option;
    private String moduleName;
    private String status_Digest;

    private String dataValue;
    /**
     * Search criteria fields. Each starts as an empty string and is written by setDataKey,
     * setDynamicProperty or onFilterSuccess; most of them are sent by both request builders under
     * CommonSearchDynamicModel, so a field nobody set goes out as an empty string.
     */
    private String DEPARTMENT_ID = "", FUNCTION = "", MY_TEAM = "", RAISED_BY_ME = "";
    private String  ASSIGNMENT_OPTION = "", CHECKLIST_STATUS = "";
    private String ESCALATED_TO_ME = "", ASSIGNED_TO_ME = "", ACTION_POINT_PRIORITY = "", ACTION_POINT_ASSIGNMENT_OPTION = "", ACTION_POINT_GROUP_TYPE = "";
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private String member_comments,IS_ACTIONABLE_POINT = "";
    private String DPName;
    /**
     * Row count of the additional checklist definition table from the latest
     * checkForChecklistDataPresent call, compared there with the number of stored templates.
     */
    private int long_count;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    /**
     * PageSize echoed by the latest search response; it is written to the log and not used for
     * paging.
     */
    private int JSONOBJECT_PageSize;
    private String CHECKLIST_TYPE = "";
    private String WORK_PERMIT_TYPE = "", CKWP_TYPE = "",CKWP_CHECKLIST_TEMPLATE = "";
    private String INCIDENT_LOCATION = "", INCIDENT_TYPE = "";
    private String DOCUMENT_LEVEL = "", DOCUMENT_STATUS = "", MONTH_YEAR = "", DMS_DOCUMENT_NO = "", DMS_FILE_NAME = "", DMS_KEYWORD = "", DMS_ACCESS = "";
    private String ENVIRONMENTAL_REVIEW_STATUS = "";
    private String OCCUPATIONAL_REVIEW_STATUS = "";
    private String MEETING_TYPE = "", MEETING_STATUS = "", MEETING_CATEGORY = "", MEETING_SUBTYPE = "";
    private String OBSERVATION_TYPE = "";
    private String INSPECTION_TYPE = "", INSPECTION_STATUS = "", HSE_ACTIVITY = "";
    private String ACTION_POINT_STATUS = "";
    private String OBSERVATION_STATUS = "";
    private String WORK_PERMIT_STATUS = "", CKWP_WORKPERMIT_TYPE = "", CKWP_STATUS = "";
    private String STATUS_DIGEST = "";

    /**
     * Inspection members parsed by parseData and parseHSEData. Both lists receive the same
     * ActionByDetail objects, and they are cleared only when the reply carries InspectionMembers.
     */
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    /**
     * Observations of the fetched inspection, one list for the HSE model and one for the quality
     * model. Each list is cleared before parsing and then set on its shared model, so that model
     * ends up holding this fragment's list object.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    private ArrayList<String>CKWP_STATUSES=new ArrayList<>();
    /**
     * Paging state. PageSize is sent with each request; pageNumber is raised by the scroll
     * listener and overwritten by each response's CurrentPageNumber; totalCount comes from the
     * first row of the latest result list; loading marks a scroll page, so the result setters
     * append to the current adapter instead of building a new one.
     */
    private int PageSize = 10;
    private  int pageNumber = 1;
    private int totalCount = 0;
    private boolean loading = false;
    private boolean isLastPage = false;


    /**
     * Data sources from the filter-default response. onFilterSuccess appends to them on each call;
     * statusDigest_List is passed to the filter dialog and checkWp_status decides CKWP_STATUS.
     */
    private ArrayList<Tab_Module_List>statusList=new ArrayList<>();

    private ArrayList<Tab_Module_List>subTypeList=new ArrayList<>();
    private ArrayList<Tab_Module_List>statusDigest_List=new ArrayList<>();

    private ArrayList<Tab_Module_List>statusLists=new ArrayList<>();


    private ArrayList<Tab_Module_List>priority_List=new ArrayList<>();

    private ArrayList<Tab_Module_List>assignment_List=new ArrayList<>();

    private ArrayList<Tab_Module_List>checkWp_status=new ArrayList<>();
   /**
    * True when an inspection row was tapped and false for an observation row. onViewedInspection
    * reads it to decide between opening the inspection screen directly and continuing to the
    * observation.
    */
   private boolean isHSE_QUALITY_INSPECTION=false;



    private String DMS_CUSTOM_KEYWORDS = null;
    private String DMS_MASTER_KEYWORDS = null;
    /**
     * Used both as the extra key and as the extra value when DMS_Main_Buttons is started.
     */
    private String notify = "notify";
    /**
     * Navigation flags for action points. getDeatils sets isOnlyObservation when the reply carries
     * an Observation, and sets IS_BESTPRACTICE and IS_INVIDVIDUAL around its meeting request;
     * parser reads the last two to choose the ActionInspection arguments.
     */
    private boolean isOnlyObservation = false;
    private boolean IS_BESTPRACTICE = false;
    private boolean IS_INVIDVIDUAL = false;
    String departmentId = "";


    /**
     * Copy of the isSubModuleFilter argument; searchResultWithDepartment_Types clears it once
     * results arrive.
     */
    private boolean isMainSearch=false;









   /**
    * Returns the unique comma-separated elements in first-seen order. Elements are not trimmed,
    * and String.split drops trailing empty strings while keeping inner ones: "4,6,4," gives "4,6",
    * "a,,a" gives "a,", and "" gives "". A null argument throws NullPointerException.
    */
   public static String removeDuplicatesInCommaSeparatedString(String commaSeparatedString) {
        // Split the string into an array using comma as the delimiter
        String[] elements = commaSeparatedString.split(",");

        // Use LinkedHashSet to remove duplicates while maintaining order
        Set<String> set = new LinkedHashSet<>(Arrays.asList(elements));

        // Join the set back into a string with commas
        return String.join(",", set);
    }




    /**
     * Helpers are built before the views, and the views before the theme and the arguments:
     * setTheme needs the inflated widgets, and getDataFrom_Bundle adds tabs, sets adapters and may
     * start network calls, so it runs last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        colorTheme = spcl_universalFunctions.globalTheme();
        // The application must be an SPCL_Application, both for this cast and for the shared
        // models read from it afterwards.
        spcl_application = (SPCL_Application)getActivity().getApplication();
         view = inflater.inflate(R.layout.update_submodule_fragment, container,
                false);
        // Registers on the shared meeting model and remembers that exact instance, so
        // onDestroyView removes the observer from the object it was added to.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        observedRequestDetails_model = actionRequestDetails_model;
        actionRequestDetails_model.addObserver(this);
        initView(view);
        setTheme(colorTheme);
        getDataFrom_Bundle();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Clears all result lists and requests the page named by criteria with the current filters.
     * pageNumber and loading are left as they are, so paging continues from whatever state was set
     * before this call.
     */
    public void onReturnFromNextFragment(String criteria) {
        // Handle the return from the next fragment based on the criteria

        clearAdapter();
        getSearchResult_AsPer_Criteria(criteria);


    }


    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Deregisters through observedRequestDetails_model, the instance registered in onCreateView,
     * because getDeatils may have pointed actionRequestDetails_model at a new object in the
     * meantime.
     */
    @Override
    public void onDestroyView() {
        observedRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * The tab listener is attached here, after onCreateView has run. Tabs added and selected
     * inside getDataFrom_Bundle during onCreateView therefore do not reach it; selections made
     * later from code are screened out by tabSelected.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener();
    }

    /**
     * Finds the views, makes the tab strip scrollable and start-aligned, and attaches the result
     * list's scroll listener once. That listener reads linearLayoutManager, which only the result
     * setters assign.
     */
    private void initView(View view) {

        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
        textview_titleFilter = (CustomTextView) view.findViewById(R.id.textview_titleFilter);

        rv_subModule = (RecyclerView) view.findViewById(R.id.rv_subModule);
        rv_searchlist = (RecyclerView) view.findViewById(R.id.rv_searchlist);

        tab_layout = (TabLayout) view.findViewById(R.id.tab_layout);
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab_layout.setTabGravity(TabLayout.GRAVITY_START);

        tv_matchRecods =  (CustomTextView) view.findViewById(R.id.tv_matchRecods1);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
        scrollListforResult();
    }

    /**
     * Tints the filter icon, the filter title and the selected tab indicator and text with the
     * theme colour; unselected tab text is black.
     */
    private void setTheme(String colorTheme) {
        imageViewFilter.setColorFilter(Color.parseColor(colorTheme));
        textview_titleFilter.setTextColor(Color.parseColor(colorTheme));
        tab_layout.setSelectedTabIndicatorColor(Color.parseColor(colorTheme));
        tab_layout.setTabTextColors(getContext().getResources().getColor(R.color.black), Color.parseColor(colorTheme));

    }


    /**
     * Reads the navigation arguments and starts the first search. moduleName and subModuleName
     * must be present, and the host must be an Updated_Common_Search_Activity. The
     * isSubModuleFilter flag chooses between restoring a filtered search directly and fetching the
     * sub-module configuration first. With no arguments nothing happens and the screen stays
     * empty.
     */
    private void getDataFrom_Bundle() {
        bundle = getArguments();

        if (bundle != null) {
            moduleName = bundle.getString("moduleName");
            subModule_Name = bundle.getString("subModuleName");

            // TAB_SELECT_SUBMODULENAME keeps its earlier value when the subModuleName argument is
            // absent.
            if (bundle.getString("subModuleName") != null) {
                TAB_SELECT_SUBMODULENAME = bundle.getString("subModuleName");
            }

            assignment_option = bundle.getString("Assignment_Option");
            SUBMODULE_NAME = bundle.getString("SUBMODULENAME");
            status_Digest = bundle.getString("Status_Digest");

            // CHECKLIST and WORKPERMIT get fixed header labels; every other sub-module shows the
            // module name as its header.
            if (subModule_Name.equals("CHECKLIST")) {
                ((Updated_Common_Search_Activity) getActivity()).textView_Module_Header_Label("Checklist");

            } else if (subModule_Name.equals("WORKPERMIT")) {
                ((Updated_Common_Search_Activity) getActivity()).textView_Module_Header_Label("Work Permit");

            } else {
                ((Updated_Common_Search_Activity) getActivity()).textView_Module_Header_Label(moduleName);
            }
            isMainSearch = bundle.getBoolean("isSubModuleFilter");
            // Filter path: paging restarts at page 1 with loading cleared, and the selections made
            // in the filter dialog are loaded into the search fields.
            if (isMainSearch) {
                pageNumber = 1;
                loading = false;
                getSelectedRegionId = getArguments().getString("regionId");
                getSelectedfunctionId = getArguments().getString("function");
                getSelectedprojectId = getArguments().getString("projectId");
                getSelectedVeticalId = getArguments().getString("Vertical");
                getSelectedstartdateId = getArguments().getString("startdate");
                getSelectedEndDateId = getArguments().getString("enddate");
                getSelectedRraiseById = getArguments().getString("raisedBy");
                getSelectedActionById = getArguments().getString("actionBy");
                dataFilterName = getArguments().getString("dataFilterName");
                departmentId = getArguments().getString("departmentId");
                // Each BINDING_PROPERTY assignment below is paired with the setDataKey call after
                // it, because setDataKey writes to the field named by the current
                // BINDING_PROPERTY. A binding argument that is absent leaves BINDING_PROPERTY
                // null, and setDataKey then drops the paired value.
                BINDING_PROPERTY = getArguments().getString("FUNCTION_BINDING");
                setDataKey(getArguments().getString("FUNCTION_BINDING_DataKey"));

                BINDING_PROPERTY = getArguments().getString("CHKWP_WORKPERMIT_TEMPLATE_DATABINDING");
                setDataKey(getArguments().getString("CHKWP_WORKPERMIT_TEMPLATE"));



                BINDING_PROPERTY = getArguments().getString("CHKWP_CHECKLIST_TEMPLATE_BINDING");
                setDataKey(getArguments().getString("CHKWP_CHECKLIST_TEMPLATE"));

                BINDING_PROPERTY = getArguments().getString("INCIDENT_LOCATION_DATABINDING");
                setDataKey(getArguments().getString("INCIDENT_LOCATION"));
                DMS_CUSTOM_KEYWORDS = getArguments().getString("DMSCustomKeywords");
                DMS_MASTER_KEYWORDS = getArguments().getString("DMSMasterKeywords");

                //DMS Level
                BINDING_PROPERTY = getArguments().getString("BindingProperty_DOCUMENT_LEVEL");
                setDataKey(getArguments().getString("DataKeyDMS_Doc_Level"));

                //DMS Status
                BINDING_PROPERTY = getArguments().getString("BindingProperty_DOCUMENT_STATUS");
                setDataKey(getArguments().getString("DataKeyDMS_Doc_Status"));

                BINDING_PROPERTY = getArguments().getString("BindingPropertyAccess");
                setDataKey(getArguments().getString("DataKeyDMS_Access"));

                BINDING_PROPERTY = getArguments().getString("BindingPropertyDMSFileName");
                setDataKey(getArguments().getString("stringDMSFileName"));

                BINDING_PROPERTY = getArguments().getString("BindingPropertyDMSDocNo");
                setDataKey(getArguments().getString("stringDMSDocNo"));

                BINDING_PROPERTY = getArguments().getString("BindingPropertyDMSKeywords");
                setDataKey(getArguments().getString("stringDMSKeywords"));

                //Meeting
                BINDING_PROPERTY = getArguments().getString("BindingProperty_meeting");
                setDataKey(getArguments().getString("DataKeyMeeting"));

                //Meeting category
                BINDING_PROPERTY = getArguments().getString("BindingPropertyCategory_meeting");
                setDataKey(getArguments().getString("DataKeyMeetingCategory"));

                //Meeting Checkbox
                BINDING_PROPERTY = getArguments().getString("BindingPropertyCheckBox_meeting");
                // Turns list text into a plain comma list: "[12, 15]" becomes "12,15". The
                // meetingCheckbox_selected argument must be present, because toString is called on
                // the returned value.
                setDataKey(getArguments().getString("meetingCheckbox_selected").toString().replace("[", "").replace("]", "").replace(", ", ","));

                // The generic BINDING_PROPERTY and dataValue arguments come last, so
                // BINDING_PROPERTY keeps this value for chip clicks and the filter button, and
                // dataValue also picks the chip to scroll to below.
                BINDING_PROPERTY = getArguments().getString("BINDING_PROPERTY");
                dataValue = getArguments().getString("dataValue");

                setDataKey(dataValue);
                selectedRadioButton = getArguments().getString("SingleData");
                SelectmultipleOption = getArguments().getString("MultipleData");
                radioSelectDataBinding = getArguments().getString("SingleSelection_DataBinding");
                checkboxSelectedDataBinding = getArguments().getString("multipleSelection_DataBinding");

                // The list must be present, because its size is read below without a null check.
                dataBindingAndValueArrayList = (ArrayList<DataBindingAndValue>) bundle.getSerializable("dataBindingAndValueArrayList");

                // The old chip list is emptied before the field is pointed at the list from the
                // arguments, which may be null; a null or empty list hides the chip row further
                // down.
                tabModuleLists.clear();
                tabModuleLists = (ArrayList<Tab_Module_List>) bundle.getSerializable("commonSearchTABModuleModels_array");
                subModuleDiaplayNames = (ArrayList<SubModule_DiaplayNames>) getArguments().getSerializable("commonSearchSubModuleModel_array");

                // Collects the binding name of each selection, duplicates included, for the
                // grouping pass that follows.
                List<String> list = new ArrayList<String>();
                for (int i = 0; i < dataBindingAndValueArrayList.size(); i++) {
                    list.add(dataBindingAndValueArrayList.get(i).getDataBinding());
                    System.out.println(" DataBindingAndValue:  " + dataBindingAndValueArrayList.get(i).getDataBinding() + " VAlue :" + dataBindingAndValueArrayList.get(i).getValues() + " ControlType: " + dataBindingAndValueArrayList.get(i).getControlType());
                }


                List<String> props = new ArrayList();

                // The grouping uses streams, which need API level 24; on older devices none of the
                // selections in this list are applied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // distinct() keeps the first occurrence of each binding in list order, so
                    // bindings are processed in the order they first appear in the selections.
                    props = (List<String>) list.stream().distinct().collect(Collectors.toList());
                    for (String value : props) {
                        System.out.println("HEADING VALUES: " + value);
                        // Joins the multi-select values of this binding. For entries STATUS=3,
                        // STATUS=5 and STATUS=3 the builder holds "3,5,3", which becomes "3,5"
                        // after duplicate removal.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (DataBindingAndValue dataBindingAndValue : dataBindingAndValueArrayList) {
                            if (value.equals(dataBindingAndValue.getDataBinding())) {
                                if ("MULTI_SELECT_CHECKBOX".equals(dataBindingAndValue.getControlType())) {
                                    if (stringBuilder.length() > 0) {
                                        stringBuilder.append(",");
                                    }
                                    stringBuilder.append(dataBindingAndValue.getValues());
                                }
                            }
                        }
                        String resultString = removeDuplicatesInCommaSeparatedString(stringBuilder.toString());
                        // Writes the joined text through the ArrayName branch of
                        // setDynamicProperty. A binding that has no multi-select entries is
                        // written with an empty string here, which clears any value it held.
                        setDynamicProperty("", value, "", resultString);


                        // only the first single-select entry for this binding is used
                        boolean found = false;
                        // Looks for the first single-select entry of the same binding; the break
                        // stops at it. Three numeric keys are replaced by option names, the same
                        // names setDynamicProperty stores for CHKWP_ASSIGNMENT_OPTION.
                        String singleSelectedValue = "";
                        for (DataBindingAndValue dataBindingAndValue : dataBindingAndValueArrayList) {
                            if (value.equals(dataBindingAndValue.getDataBinding())) {
                                if ("SINGLE_SELECT_CHECKBOX".equals(dataBindingAndValue.getControlType())) {
                                    singleSelectedValue = dataBindingAndValue.getValues();
                                    found = true;

                                    if (singleSelectedValue.equals("34098")) {
                                        singleSelectedValue = "Assigned_To_Me";
                                    }

                                    if (singleSelectedValue.equals("34099")) {
                                        singleSelectedValue = "Raised_By_Me";
                                    }

                                    if (singleSelectedValue.equals("34100")) {
                                        singleSelectedValue = "My_Team";
                                    }
                                    break;
                                }
                            }
                        }
                        // A single-select value, when one was found, overwrites whatever the
                        // multi-select pass just stored for this binding.
                        if (found) {
                            setDynamicProperty("", value, "", removeDuplicatesInCommaSeparatedString(singleSelectedValue));
                        }
                    }
                }


                // The arrays start empty and are parsed only from non-empty argument text. Text
                // that is not a JSON array throws JSONException into the catch at the end, which
                // also skips the tab, chip and search setup that follows.
                try {
                    functionArray = new JSONArray();
                    regionArray = new JSONArray();
                    projectArray = new JSONArray();
                    verticalArray = new JSONArray();

                    if (getSelectedRegionId != null) {
                        if (!getSelectedRegionId.equals("")) {
                            regionArray = new JSONArray(getSelectedRegionId);
                        }
                    }
                    if (getSelectedprojectId != null) {
                        if (!getSelectedprojectId.equals("")) {
                            projectArray = new JSONArray(getSelectedprojectId);
                        }
                    }
                    if (getSelectedVeticalId != null) {
                        if (!getSelectedVeticalId.equals("")) {
                            verticalArray = new JSONArray(getSelectedVeticalId);
                        }
                    }
                    if (getSelectedfunctionId != null) {
                        if (!getSelectedfunctionId.equals("")) {
                            functionArray = new JSONArray(getSelectedfunctionId);
                        }
                    }

                // Set before tabs are added so these additions and the selection below count as
                // programmatic if the tab listener is attached.
                tabSelected = true;
                for (int i = 0; i < subModuleDiaplayNames.size(); i++) {
                    // One tab per sub-module display name, in list order.
                    addTabPage(subModuleDiaplayNames.get(i).getFilterDisplayName());
                }
                // Selects the tab whose filter name contains the wanted sub-module, ignoring case;
                // with several matches the last one stays selected. For example, a filter name
                // HSE_INSPECTION matches INSPECTION.
                for (int j = 0; j < subModuleDiaplayNames.size(); j++) {
                    if (subModuleDiaplayNames.get(j).getFilterName().toLowerCase().contains(TAB_SELECT_SUBMODULENAME.toLowerCase())) {
                        if (tab_layout.getTabAt(j) != null) {
                            tab_layout.getTabAt(j).select();
                        }
                    }
                }
                    // Applies the single radio selection as a name and value pair; the empty
                    // ArrayName matches none of the ArrayName branches. radioSelectDataBinding
                    // must be non-null because setDynamicProperty calls equals on it.
                    setDynamicProperty(radioSelectDataBinding,"",selectedRadioButton,"");
                    // Results of an earlier search are dropped before page 1 is requested with the
                    // loader shown.
                    clearAdapter();
                spcl_universalFunctions.showSpaceLoader(getContext());
                    getSearchResult_AsPer_Criteria("1");


                    // A non-empty chip list gets a horizontal row, and the chip whose DataKey
                    // equals dataValue is scrolled into view; each chip's DataKey must be non-null
                    // for this comparison. Without chips the row is hidden.
                    if (tabModuleLists != null && (tabModuleLists.size() > 0)) {
                        tabModuleAdapter = new Tab_Module_Adapter(tabModuleLists, getContext(), this,dataValue);
                        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                        manager.setStackFromEnd(false);
                        rv_subModule.setLayoutManager(manager);
                        rv_subModule.setAdapter(tabModuleAdapter);
                        for (int i = 0; i < tabModuleLists.size(); i++) {
                            System.out.println("ALL: " + tabModuleLists.get(i).getDataKey() + "  :" + dataValue);
                            if (tabModuleLists.get(i).getDataKey().equals(dataValue)) {
                                System.out.println("Its getting the Value: " + tabModuleLists.get(i).getDataValue());
                                rv_subModule.smoothScrollToPosition(i);
                            }
                        }
                    } else {
                        rv_subModule.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // A filter applied on the module list (Update_Comm_Search_Filter) arrives here.
                try {
                    // Absent or empty id text becomes "[]", so a blank value is sent as an empty
                    // array. If parsing fails, the arrays from that point on keep their earlier
                    // values, which for a new fragment are null.
                    regionArray = new JSONArray(TextUtils.isEmpty(bundle.getString("regionId")) ? "[]" : bundle.getString("regionId"));
                    projectArray = new JSONArray(TextUtils.isEmpty(bundle.getString("projectId")) ? "[]" : bundle.getString("projectId"));
                    verticalArray = new JSONArray(TextUtils.isEmpty(bundle.getString("Vertical")) ? "[]" : bundle.getString("Vertical"));
                    functionArray = new JSONArray(TextUtils.isEmpty(bundle.getString("function")) ? "[]" : bundle.getString("function"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getSelectedstartdateId = bundle.getString("startdate");
                getSelectedEndDateId = bundle.getString("enddate");
                getSelectedRraiseById = bundle.getString("raisedBy");
                getSelectedActionById = bundle.getString("actionBy");
                // This path has no tab data yet, so it requests the sub-module configuration
                // before any search.
                getSubModule_Data();
            }

        }
    }

    /**
     * Requests the sub-module tabs, chip data sources and filter option lists for moduleName and
     * subModule_Name, passing this fragment as the callback. The loader is shown only when online;
     * offline, a toast appears and the screen stays empty. getSubModule_Data(JSONObject) below
     * parses a reply of this shape.
     */
    private void getSubModule_Data() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ApplicationName", Constants.SPACE);
            jsonObject.put("ModuleName", moduleName);
            jsonObject.put("SubModuleName", subModule_Name);
            jsonObject.put("isNavigationFromLandingPage", true);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getContext())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            Home_Page_Data home_page_data = new Home_Page_Data();
            home_page_data.getSubModule_TabModule(getContext(), jsonObject, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Rebuilds the horizontal chip row over tabModuleLists and hands the adapter the current chip
     * key in data.
     */
    private void setAdapter(String data) {
        tabModuleAdapter = new Tab_Module_Adapter(tabModuleLists, getContext(), this,data);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_subModule.setLayoutManager(manager);
        rv_subModule.setAdapter(tabModuleAdapter);
    }

    /**
     * Attaches the tab selection handler and the filter button handler.
     */
    private void listener() {
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a selection made while tabSelected is false gets past this test. It finds
                // the sub-module whose display name equals the tab text, ignoring case, and takes
                // its names; without a match the previous names stay.
                if (!tabSelected) {
                    for (int i = 0; i < subModuleDiaplayNames.size(); i++) {
                        if (subModuleDiaplayNames.get(i).
                                getFilterDisplayName().
                                equalsIgnoreCase(tab.getText().toString())) {
                            tabModuleLists.clear();
                            subModule_Name = subModuleDiaplayNames.get(i).getFilterDisplayName();
                            SUBMODULE_NAME = subModuleDiaplayNames.get(i).getFilterName();
                        }
                    }
                    // The screen is rebuilt for the new sub-module: this fragment is removed, the
                    // back stack is popped, and a New_SearchModule_Fragment carrying the chosen
                    // names is added on main_landing_page and pushed to the back stack.
                    New_SearchModule_Fragment mfragment = new New_SearchModule_Fragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("ModuleName", moduleName);
                    bundle.putString("SUBMODULENAME", SUBMODULE_NAME);
                    bundle.putString("TAB_SELECT_SUBMODULENAME", SUBMODULE_NAME);
                    mfragment.setArguments(bundle);
                    FragmentManager fragmentManager2 = getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager2.beginTransaction();
                    fragmentTransaction.remove(Update_SubModule_Home_Page.this);
                    fragmentTransaction.commit();
                    fragmentManager2.popBackStack();
                    getParentFragmentManager().beginTransaction().
                            add(R.id.main_landing_page, mfragment).addToBackStack("").commit();


                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }


            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        // Opens Landing_Page_SubModuleFilter with everything it needs to redraw the current state:
        // option lists, current selections and ids, the chip and tab lists, the status digest list
        // and the raw filter-default response.
        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle args = new Bundle();
                args.putSerializable("regionDetails", regionList);
                args.putSerializable("projectList", projectList);
                args.putSerializable("verticalList", verticalList);
                args.putSerializable("functionlist", functionList);
                args.putString("BINDING_PROPERTY", BINDING_PROPERTY);
                args.putString("dataValue", dataValue);
                args.putString("TAB_SELECT_SUBMODULENAME", subModule_Name);
                args.putString("MODULENAME", moduleName);
                args.putString("SUBMODULENAME", subModule_Name);
                // The department id sent to the dialog comes from Constants.COMMONSEARCH_DEPID,
                // not from the departmentId argument read in the filter path.
                args.putString("departmentId", String.valueOf(Constants.COMMONSEARCH_DEPID));
                args.putString("regionId", getSelectedRegionId);
                args.putString("function", getSelectedfunctionId);
                args.putString("projectId", getSelectedprojectId);
                args.putString("Vertical", getSelectedVeticalId);
                args.putString("startdate", getSelectedstartdateId);
                args.putString("enddate", getSelectedEndDateId);
                args.putString("actionBy", getSelectedActionById);
                args.putString("raisedBy", getSelectedRraiseById);
                args.putString("ass_option", assignment_option);
                args.putString("status_digest", status_Digest);
                args.putSerializable("statusDigestList", statusDigest_List);
                args.putSerializable("commonSearchSubModuleModel_array", subModuleDiaplayNames);
                args.putSerializable("commonSearchTABModuleModels_array", tabModuleLists);
                args.putString("json_DynamicFilterData", json_DynamicFilterData);
                // The active chip's filter constant wins when it is set; otherwise the
                // dataFilterName from the arguments, or the INDIVIDUAL default, is sent.
                if (DATA_FILTER_CONSTANT != null && !DATA_FILTER_CONSTANT.isEmpty()) {
                    args.putString("dataFilterName", DATA_FILTER_CONSTANT);
                } else {
                    args.putString("dataFilterName", dataFilterName);
                }
                String title_Text = getResources().getString(R.string.sd_search_observations_title_label);
                args.putString("screenName", title_Text);
                Landing_Page_SubModuleFilter fragmentFilter = new Landing_Page_SubModuleFilter();
                fragmentFilter.setArguments(args);
                FragmentManager fragmentManager = getParentFragmentManager();
                fragmentManager.beginTransaction();

                fragmentManager.beginTransaction();
                // The dialog is shown full style with the CustomDialog theme under the tag
                // SearchResult, through getFragmentManager().
                fragmentFilter.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                fragmentFilter.show(getFragmentManager(), "SearchResult");

            }
        });
    }

    /**
     * Parses the sub-module configuration reply. When IsSuccessful is false nothing happens here,
     * and a JSONException is rethrown as a RuntimeException. tabSelected is set first so the tab
     * additions and the posted selection below do not rebuild the screen.
     */
    @Override
    public void getSubModule_Data(JSONObject jsonObject) {
        try {
            if (jsonObject.getBoolean("IsSuccessful")) {
                tabSelected = true;
                JSONObject data = jsonObject.getJSONObject("Data");
                System.out.print("Response" + jsonObject.getJSONObject("Data"));

                JSONObject commonSearchSubModuleModel = data.getJSONObject("CommonSearchSubModuleModel");
                JSONArray filterFieldDtoList = commonSearchSubModuleModel.getJSONArray("FilterFieldDtoList");

                JSONObject commonSearchTabModel_array = data.getJSONObject("CommonSearchTabModel");
                JSONObject tabControls = commonSearchTabModel_array.getJSONObject("TabControls");

                JSONArray tabs_dataSources = tabControls.getJSONArray("DataSourceDtoList");
                // The BindingProperty of TabControls decides which search field the chip keys are
                // written to, both here and on later chip clicks.
                BINDING_PROPERTY = tabControls.getString("BindingProperty");


                /* clear the TabModulesList*/
                tabModuleLists.clear();

                // Adds one tab per filter field in reply order and appends its details to
                // subModuleDiaplayNames for the tab listener and the filter dialog.
                for (int i = 0; i < filterFieldDtoList.length(); i++) {
                    SubModule_DiaplayNames mSubModule_DiaplayNames = new SubModule_DiaplayNames();
                    mSubModule_DiaplayNames.setFilterName(filterFieldDtoList.getJSONObject(i).getString("FilterName"));
                    mSubModule_DiaplayNames.setFilterId(filterFieldDtoList.getJSONObject(i).getInt("FilterId"));
                    mSubModule_DiaplayNames.setFilterDisplayName(filterFieldDtoList.getJSONObject(i).getString("FilterDisplayName"));
                    mSubModule_DiaplayNames.setSelected(filterFieldDtoList.getJSONObject(i).getBoolean("IsSelected"));
                    mSubModule_DiaplayNames.setActive(filterFieldDtoList.getJSONObject(i).getBoolean("IsActive"));
                    mSubModule_DiaplayNames.setDisplay(filterFieldDtoList.getJSONObject(i).getBoolean("IsDisplay"));
                    subModuleDiaplayNames.add(mSubModule_DiaplayNames);
                    addTabPage(mSubModule_DiaplayNames.getFilterDisplayName());
                }
                // Builds the chip list. dataValue and DATA_FILTER_CONSTANT are read from the first
                // data source on every pass, so the first chip becomes the default; an empty list
                // leaves both unchanged.
                for (int i = 0; i < tabs_dataSources.length(); i++) {
                    Tab_Module_List mTab_Module_List = new Tab_Module_List();
                    mTab_Module_List.setFilterDataId(tabs_dataSources.getJSONObject(i).getInt("FilterDataId"));
                    mTab_Module_List.setDataSource(tabs_dataSources.getJSONObject(i).getString("DataSource"));
                    mTab_Module_List.setDataKey(tabs_dataSources.getJSONObject(i).getString("DataKey"));
                    mTab_Module_List.setDataValue(tabs_dataSources.getJSONObject(i).getString("DataValue"));
                    mTab_Module_List.setDataConstant(tabs_dataSources.getJSONObject(i).getString("DataConstant"));
                    mTab_Module_List.setDataFilterConstant(tabs_dataSources.getJSONObject(i).getString("DataFilterConstant"));
                    mTab_Module_List.setSequenceOrder(tabs_dataSources.getJSONObject(i).getInt("SequenceOrder"));
                    mTab_Module_List.setChecked(tabs_dataSources.getJSONObject(i).getBoolean("IsChecked"));
                    mTab_Module_List.setMobileFilterGroupName(tabs_dataSources.getJSONObject(i).getString("MobileFilterGroupName"));
                    mTab_Module_List.setNavigationFromLandingPages(tabs_dataSources.getJSONObject(i).getBoolean("isNavigationFromLandingPagess"));
                    dataValue = tabs_dataSources.getJSONObject(0).getString("DataKey");
                    DATA_FILTER_CONSTANT = tabs_dataSources.getJSONObject(0).getString("DataFilterConstant");
                    tabModuleLists.add(mTab_Module_List);
                }
                JSONObject list_View = data.getJSONObject("CommonSearchFilterModel");
                JSONArray verticalArray = list_View.getJSONArray("VerticalList");
                System.out.println("VerticalList: " + verticalArray);
                // An empty VerticalList gives null here rather than throwing. It is then read again
                // below.
                verticalArray.optJSONObject(0);
                // Option lists for the filter dialog. Each array is required, so a missing one
                // throws out of the method before tabs are selected or filter defaults are
                // requested.
                JSONArray regionArrayObject = list_View.getJSONArray("RegionList");
                for (int i = 0; i < regionArrayObject.length(); i++) {
                    Issue_Search_Model_Project mDetails_ActionUpdate = new Issue_Search_Model_Project();
                    mDetails_ActionUpdate.setKey(regionArrayObject.getJSONObject(i).getString("Key"));
                    mDetails_ActionUpdate.setValue(regionArrayObject.getJSONObject(i).getString("Value"));
                    regionList.add(mDetails_ActionUpdate);
                }
                JSONArray projectArrayObject = list_View.getJSONArray("ProjectList");
                for (int i = 0; i < projectArrayObject.length(); i++) {
                    Issue_Search_Model_Project mDetails_ActionUpdate = new Issue_Search_Model_Project();
                    mDetails_ActionUpdate.setKey(projectArrayObject.getJSONObject(i).getString("Key"));
                    mDetails_ActionUpdate.setValue(projectArrayObject.getJSONObject(i).getString("Value"));
                    projectList.add(mDetails_ActionUpdate);
                }
                JSONArray verticalArrayObject = list_View.getJSONArray("VerticalList");
                for (int i = 0; i < verticalArrayObject.length(); i++) {
                    Issue_Search_Model_Project mDetails_ActionUpdate = new Issue_Search_Model_Project();
                    mDetails_ActionUpdate.setKey(verticalArrayObject.getJSONObject(i).getString("Key"));
                    mDetails_ActionUpdate.setValue(verticalArrayObject.getJSONObject(i).getString("Value"));
                    verticalList.add(mDetails_ActionUpdate);
                }
                JSONArray functionArrayObject = list_View.getJSONArray("FunctionList");
                for (int i = 0; i < functionArrayObject.length(); i++) {
                    Issue_Search_Model_Project mDetails_ActionUpdate = new Issue_Search_Model_Project();
                    mDetails_ActionUpdate.setKey(functionArrayObject.getJSONObject(i).getString("Key"));
                    mDetails_ActionUpdate.setValue(functionArrayObject.getJSONObject(i).getString("Value"));
                    functionList.add(mDetails_ActionUpdate);
                }

                // The chip row is drawn with the default key, and that key is written through
                // setDataKey into the field named by TabControls' BindingProperty.
                setAdapter(dataValue);
                setDataKey(dataValue);
                // Posts the tab selection to the handler of the current thread so it runs after
                // the current message, when the new tabs are in the strip. pos is a final copy for
                // the Runnable, and setScrollPosition brings the tab into view.
                for (int i = 0; i < subModuleDiaplayNames.size(); i++) {
                    if (subModuleDiaplayNames.get(i).getFilterName().toLowerCase().contains(TAB_SELECT_SUBMODULENAME.toLowerCase())) {
                        int pos = i;
                        new Handler().post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tab_layout.getTabAt(pos) != null) {
                                            tab_layout.getTabAt(pos).select();
                                            tab_layout.setScrollPosition(pos, 0f, true);
                                        }
                                    }
                                }
                        );
                    }
                }
                // Chains the next request: the filter defaults for the default chip.
                get_Dynamic_Filter_Data();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Requests default filter values for the module, sub-module, chip filter constant, assignment
     * option and status digest. Constants.USER_ID must be decimal integer text; parseInt otherwise
     * throws NumberFormatException, which the JSONException catch does not handle. The one-element
     * array just holds the request object. onFilterSuccess parses a reply of this shape.
     */
    private void get_Dynamic_Filter_Data() {
        final JSONObject[] mainObject = {new JSONObject()};
        try {
            mainObject[0].put("ModuleName", moduleName);
            mainObject[0].put("SubModuleName", subModule_Name);
            mainObject[0].put("DataFilterConstant", DATA_FILTER_CONSTANT);
            mainObject[0].put("AssignmentOption", assignment_option);
            mainObject[0].put("StatusDigestOption", status_Digest);
            mainObject[0].put("UserId", Integer.parseInt(Constants.USER_ID));

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        Home_Page_Data safety_Home_Page_dataFetching = new Home_Page_Data();
        safety_Home_Page_dataFetching.get_filterData_SubModule_Change(getContext(), mainObject[0], this);

    }


    /**
     * Loads the next page of the shown list. onScrollStateChanged runs when scrolling starts,
     * settles or stops, not on every pixel. getAdapter picks the adapter in view; a request goes
     * out only when the last row is visible, no page is loading, isLastPage is false and
     * totalCount exceeds the rows shown. Example: totalCount 25 with 10 rows and index 9 visible
     * sets loading and requests page 2.
     */
    private void scrollListforResult() {
        rv_searchlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int visibleItemCount = linearLayoutManager.findLastVisibleItemPosition();
                System.out.println("getAdapter :" + getAdapter);
                switch (getAdapter) {
                    case 1:
                        // getItemCount() minus one is the last row's index, so this holds when the
                        // final row is the last visible one.
                        if (commonSearchInspectionResultList_adapter != null && visibleItemCount == commonSearchInspectionResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                // loading is set before the request so a second scroll state
                                // change does not ask for the same page, and so the result setter
                                // appends to this adapter. searchResultWithDepartment_Types clears
                                // it after the page is processed.
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchInspectionResultList_adapter.getItemCount());
                                if (totalCount > commonSearchInspectionResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 2:
                        if (commonSearchWorkPermitResultList_adapter != null && visibleItemCount == commonSearchWorkPermitResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchWorkPermitResultList_adapter.getItemCount());
                                if (totalCount > commonSearchWorkPermitResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 3:
                        if (commonSearchObservationResultList_adapter != null && visibleItemCount == commonSearchObservationResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchObservationResultList_adapter.getItemCount());
                                if (totalCount > commonSearchObservationResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 4:
                        if (commonSearchIncidentResultList_adapter != null && visibleItemCount == commonSearchIncidentResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchIncidentResultList_adapter.getItemCount());
                                if (totalCount > commonSearchIncidentResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 5:
                        if (commonSearchCheckListResultList_adapter != null && visibleItemCount == commonSearchCheckListResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchCheckListResultList_adapter.getItemCount());
                                if (totalCount > commonSearchCheckListResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 6:
                        if (commonSearchManpowerResultList_adapter != null && visibleItemCount == commonSearchManpowerResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchManpowerResultList_adapter.getItemCount());
                                if (totalCount > commonSearchManpowerResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 7:
                        if (commonSearchFireDrillResultList_adapter != null && visibleItemCount == commonSearchFireDrillResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchFireDrillResultList_adapter.getItemCount());
                                if (totalCount > commonSearchFireDrillResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 8:
                        // Case 8 pages the environmental review adapter held in
                        // sd_checklist_search_list_adapter.
                        if (sd_checklist_search_list_adapter != null && visibleItemCount == sd_checklist_search_list_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + sd_checklist_search_list_adapter.getItemCount());
                                if (totalCount > sd_checklist_search_list_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 9:
                        if (commonSearchOccupationalReviewResultList_adapter != null && visibleItemCount == commonSearchOccupationalReviewResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchOccupationalReviewResultList_adapter.getItemCount());
                                if (totalCount > commonSearchOccupationalReviewResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 10:
                        // For DMS rows, totalCount comes from TotalNumberOfRecords rather than
                        // TotalCount, set in setSearchListDMS_LIST_Result.
                        if (commonSearchDMSResultList_adapter != null && visibleItemCount == commonSearchDMSResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchDMSResultList_adapter.getItemCount());
                                if (totalCount > commonSearchDMSResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 11:
                        if (commonSearchActionMeetingResultList_adapter != null && visibleItemCount == commonSearchActionMeetingResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchActionMeetingResultList_adapter.getItemCount());
                                if (totalCount > commonSearchActionMeetingResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 12:
                        if (commonSearchPointObservationResultList_adapter != null && visibleItemCount == commonSearchPointObservationResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchPointObservationResultList_adapter.getItemCount());
                                if (totalCount > commonSearchPointObservationResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds and sends the next-page request for scrolling, with data_value as SelectedPageNumber.
     * The request body matches the one from getSearchResult_AsPer_Criteria. Any exception while
     * building is printed and nothing is sent, so the loader shown by the scroll listener stays on
     * screen.
     */
    private void getSearchResulAsPerCriteria_withScroll(String data_value){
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
                // TAB_SELECT_SUBMODULENAME must be non-null here; INSPECTION and OBSERVATION are
                // compared exactly, letter case included.
                if(TAB_SELECT_SUBMODULENAME.equals("INSPECTION")||TAB_SELECT_SUBMODULENAME.equals("OBSERVATION")){
                    commonSearchDyanmicModel.put("DEPARTMENT_ID", String.valueOf(Constants.COMMONSEARCH_DEPARTMENTID_NEW));
                }else
                    commonSearchDyanmicModel.put("DEPARTMENT_ID", "");

            }else
                commonSearchDyanmicModel.put("DEPARTMENT_ID", "" );

            // DMS fields go out under server keys that differ from some field names: DMS_ACCESS as
            // DOCUMENT_ACCESS and DOCUMENT_STATUS as DMS_UPLOAD_STATUS.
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

            // The CHKWP keys are filled from the CKWP fields; CHKWP_WORKPERMIT_TEMPLATE takes
            // CKWP_WORKPERMIT_TYPE.
            commonSearchDyanmicModel.put("CHKWP_TYPE", CKWP_TYPE);

            commonSearchDyanmicModel.put("CHKWP_STATUS", CKWP_STATUS);
            commonSearchDyanmicModel.put("CHKWP_ASSIGNMENT_OPTION", CHKWP_ASSIGNMENT_OPTION);
            commonSearchDyanmicModel.put("CHKWP_CHECKLIST_TEMPLATE", CKWP_CHECKLIST_TEMPLATE);
            commonSearchDyanmicModel.put("CHKWP_WORKPERMIT_TEMPLATE", CKWP_WORKPERMIT_TYPE);




            mainSerachModel.put("CommonSearchDynamicModel", commonSearchDyanmicModel);//CommonSearchDynamicModel
            JSONObject commonSearchFilterModel=new JSONObject();

            // The selected id arrays are sent as JSON arrays, while the VerticalList, RegionList,
            // ProjectList and FunctionList keys below carry the text "[]".
            commonSearchFilterModel.put("SelectedVerticalIds", verticalArray );
            commonSearchFilterModel.put("SelectedRegionIds", regionArray );
            commonSearchFilterModel.put("SelectedProjectIds", projectArray );
            commonSearchFilterModel.put("SelectedFunctionIds", functionArray );

            // The range is "start-end" only when both dates are non-empty: with start a and end b
            // it is "a-b", otherwise an empty string.
            StringBuilder getStartEndDate =new StringBuilder("");
            if (this.getSelectedstartdateId!=null&&getSelectedEndDateId!=null&&!this.getSelectedstartdateId.equals("")&&!getSelectedEndDateId.equals(""))
                getStartEndDate.append(this.getSelectedstartdateId+"-"+getSelectedEndDateId);
            commonSearchFilterModel.put("ActionById",  this.getSelectedActionById);
            commonSearchFilterModel.put("ActionByUserFullName",  "");
            commonSearchFilterModel.put("RaisedById",  this.getSelectedRraiseById);
            commonSearchFilterModel.put("RaisedByUserFullName",  "");
            commonSearchFilterModel.put("StartEndDateRangeString", getStartEndDate.toString());
            commonSearchFilterModel.put("StartDate", "" );
            commonSearchFilterModel.put("EndDate", "" );
            // The page number is sent as the string passed in.
            commonSearchFilterModel.put("SelectedPageNumber", data_value );
            // PageSize is sent as a number. Its field starts at 10.
            commonSearchFilterModel.put("PageSize", PageSize );
            commonSearchFilterModel.put("VerticalList", "[]" );
            commonSearchFilterModel.put("RegionList", "[]" );
            commonSearchFilterModel.put("ProjectList", "[]" );
            commonSearchFilterModel.put("FunctionList", "[]" );
            commonSearchFilterModel.put("FunctionList", "[]" );


            mainSerachModel.put("CommonSearchFilterModel", commonSearchFilterModel);

            // A single placeholder object with empty-string fields is put under
            // CommonSearchTabModel, CommonSearchSubModuleModel and LeftSideBarModel.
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

            commonSearchTabModel.put("FilterFieldDtoList", filterFieldDtoList );
            mainSerachModel.put("CommonSearchTabModel", commonSearchTabModel);
            mainSerachModel.put("CommonSearchSubModuleModel", commonSearchTabModel);
            mainSerachModel.put("isNavigationFromLandingPage", true );
            mainSerachModel.put("LeftSideBarModel", commonSearchTabModel);
            mainSerachModel.put("IsMobileCommonAndLeftsideFilterRequired", "");

            // The session part carries just the user id.
            JSONObject sessionDtoModel=new JSONObject();

            JSONObject userModel=new JSONObject();
            userModel.put("UserId", Constants.USER_ID);
            sessionDtoModel.put("User", userModel);

            JSONObject mainObject = new JSONObject();
            mainObject.put("searchMainModel", mainSerachModel);
            mainObject.put("sessionDto", sessionDtoModel);

            // This fragment is the callback; searchResultWithDepartment_Types parses replies of
            // this search.
            CommonSearch_Async.provideSearchResultAsPerCriteria(getContext(), mainObject, Update_SubModule_Home_Page.this);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds and sends a search for the page in data_value with the current criteria, ids and
     * dates. Callers that want a fresh list clear the result lists first. When loading is false as
     * the reply is processed, the result setters install new adapters instead of appending. Any
     * exception while building is printed and nothing is sent.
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

            // The reply replaces or extends the visible list depending on loading when it is
            // processed.
            CommonSearch_Async.provideSearchResultAsPerCriteria(getContext(), mainObject, Update_SubModule_Home_Page.this);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Hides the loader; the tab strip and result lists stay as they are.
     */
    @Override
    public void subModule_Failure(String code) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Chip click from Tab_Module_Adapter. The chip's filter constant becomes DATA_FILTER_CONSTANT,
     * the lists are cleared, paging restarts at page 1, and the chip key is written through
     * setDataKey into the field named by the current BINDING_PROPERTY before page 1 is requested.
     * Other criteria keep their values.
     */
    @Override
    public void subModuleClickListner(int tab_selected, String submodulename, String tabselectedname, String whichsubModule_selected) {

        System.out.println("SUBMODULE NAME:::"+ subModule_Name+" dataFilterConcent::"+whichsubModule_selected);
        DATA_FILTER_CONSTANT=whichsubModule_selected;
        clearAdapter();
        pageNumber = 1;
        String catgory,status;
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
        spcl_universalFunctions.showSpaceLoader(getContext());
        getSearchResult_AsPer_Criteria("1");
    }

    /**
     * Appends a tab with the given title; selecting it is left to the caller.
     */
    public void addTabPage(String title) {
        tab_layout.addTab(tab_layout.newTab().setText(title));
    }

    /**
     * Writes datakey to the search field named by BINDING_PROPERTY. A null BINDING_PROPERTY or an
     * unlisted name writes nothing, and names match exactly. A few names lead to differently named
     * fields: DOCUMENT_ACCESS to DMS_ACCESS and the CHKWP names to CKWP fields. STATUS_DIGEST has
     * no branch here. Example: BINDING_PROPERTY INCIDENT_TYPE with datakey 7 sets INCIDENT_TYPE to
     * 7.
     */
    private void setDataKey (String datakey){
        if (BINDING_PROPERTY != null){
            if (BINDING_PROPERTY.equals("ACTION_POINT_ASSIGNMENT_OPTION")){
                ACTION_POINT_ASSIGNMENT_OPTION = datakey;
            }
            if (BINDING_PROPERTY.equals("ACTION_POINT_PRIORITY")){
                ACTION_POINT_PRIORITY = datakey;
            }
            if (BINDING_PROPERTY.equals("ACTION_POINT_STATUS")){
                ACTION_POINT_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("ASSIGNMENT_OPTION")){
                ASSIGNMENT_OPTION = datakey;
            }
            if (BINDING_PROPERTY.equals("CHECKLIST_STATUS")){
                CHECKLIST_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("CHECKLIST_TYPE")){
                CHECKLIST_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("DEPARTMENT_ID")){
                DEPARTMENT_ID = datakey;
            }
            if (BINDING_PROPERTY.equals("DOCUMENT_ACCESS")){
                DMS_ACCESS = datakey;
            }
            if (BINDING_PROPERTY.equals("DMS_DOCUMENT_NO")){
                DMS_DOCUMENT_NO = datakey;
            }
            if (BINDING_PROPERTY.equals("DMS_FILE_NAME")){
                DMS_FILE_NAME = datakey;
            }
            if (BINDING_PROPERTY.equals("DMS_KEYWORD")){
                DMS_KEYWORD = datakey;
            }
            if (BINDING_PROPERTY.equals("DOCUMENT_STATUS")){
                DOCUMENT_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("DOCUMENT_LEVEL")){
                DOCUMENT_LEVEL = datakey;
            }
            if (BINDING_PROPERTY.equals("ENVIRONMENTAL_REVIEW_STATUS")){
                ENVIRONMENTAL_REVIEW_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("FUNCTION")){
                FUNCTION = datakey;
            }
            if (BINDING_PROPERTY.equals("HSE_ACTIVITY")){
                HSE_ACTIVITY = datakey;
            }
            if (BINDING_PROPERTY.equals("INCIDENT_LOCATION")){
                INCIDENT_LOCATION = datakey;
            }
            if (BINDING_PROPERTY.equals("INCIDENT_TYPE")){
                INCIDENT_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("INSPECTION_STATUS")){
                INSPECTION_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("INSPECTION_TYPE")){
                INSPECTION_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("MEETING_CATEGORY")){
                MEETING_CATEGORY = datakey;
            }
            if (BINDING_PROPERTY.equals("MEETING_STATUS")){
                MEETING_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("MEETING_SUBTYPE")){
                MEETING_SUBTYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("MEETING_TYPE")){
                MEETING_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("MONTH_YEAR")){
                MONTH_YEAR = datakey;
            }
            if (BINDING_PROPERTY.equals("OBSERVATION_STATUS")){
                OBSERVATION_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("OBSERVATION_TYPE")){
                OBSERVATION_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("OCCUPATIONAL_REVIEW_STATUS")){
                OCCUPATIONAL_REVIEW_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("WORK_PERMIT_STATUS")){
                WORK_PERMIT_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("WORK_PERMIT_TYPE")){
                WORK_PERMIT_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("ASSIGNED_TO_ME")){
                ASSIGNED_TO_ME = datakey;
            }
            if (BINDING_PROPERTY.equals("RAISED_BY_ME")){
                RAISED_BY_ME = datakey;
            }
            if (BINDING_PROPERTY.equals("MY_TEAM")){
                MY_TEAM = datakey;
            }
            if (BINDING_PROPERTY.equals("ESCALATED_TO_ME")){
                ESCALATED_TO_ME = datakey;
            }
            if (BINDING_PROPERTY.equals("CHKWP_TYPE")){
                CKWP_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("CHKWP_STATUS")){
                CKWP_STATUS = datakey;
            }
            if (BINDING_PROPERTY.equals("CHKWP_CHECKLIST_TEMPLATE")){
                CKWP_CHECKLIST_TEMPLATE = datakey;
            }
            if (BINDING_PROPERTY.equals("CHKWP_WORKPERMIT_TEMPLATE")){
                CKWP_WORKPERMIT_TYPE = datakey;
            }
            if (BINDING_PROPERTY.equals("ACTION_POINT_GROUP_TYPE")){
                ACTION_POINT_GROUP_TYPE = datakey;
            }
        }

    }

    /**
     * Applies the dynamic filter defaults and searches page 1. The raw reply is kept for the
     * filter dialog first, even when IsSuccessful is false, in which case nothing else happens.
     * Each pass scans Data for one BindingProperty, compared ignoring case. The lists are appended
     * to, so repeated calls accumulate entries. A JSONException is rethrown as RuntimeException.
     */
    @Override
    public void onFilterSuccess(JSONObject jsonObject) {
        json_DynamicFilterData = jsonObject.toString();

        try {
            if (jsonObject.getBoolean("IsSuccessful")){
                // The server message is shown before the defaults are applied.
                new GlobalToast().showToastMessage(getContext(),jsonObject.getString("Message"));

                JSONArray jsonArray = jsonObject.getJSONArray("Data");

                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    // Every STATUS_DIGEST entry is added to statusDigest_List; when several are
                    // checked, the last checked one becomes STATUS_DIGEST.
                    if (jsonObject1.getString("BindingProperty").equalsIgnoreCase("STATUS_DIGEST")){
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("DataSourceDtoList");
                        for (int j =0; j <jsonArray1.length(); j++){

                            JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                            Tab_Module_List tab_module_list = new Tab_Module_List();
                            tab_module_list.setDataValue(jsonObject2.getString("DataValue"));
                            tab_module_list.setDataKey(jsonObject2.getString("DataKey"));
                            tab_module_list.setChecked(jsonObject2.getBoolean("IsChecked"));

                            statusDigest_List.add(tab_module_list);

                            if (tab_module_list.isChecked()) {
                                STATUS_DIGEST = tab_module_list.getDataKey();
                            }
                        }
                    }
                }

                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    // Action point statuses are collected here and applied after all passes, where
                    // the last checked one becomes ACTION_POINT_STATUS.
                    if (jsonObject1.getString("BindingProperty").equalsIgnoreCase("ACTION_POINT_STATUS")){
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("DataSourceDtoList");
                        for (int j =0; j <jsonArray1.length(); j++){

                            JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                            Tab_Module_List tab_module_list = new Tab_Module_List();
                            tab_module_list.setDataValue(jsonObject2.getString("DataValue"));
                            tab_module_list.setDataKey(jsonObject2.getString("DataKey"));
                            tab_module_list.setChecked(jsonObject2.getBoolean("IsChecked"));

                            statusList.add(tab_module_list);
                        }
                    }
                }


                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    // Priority entries are only collected; no criterion is set from them in this
                    // method.
                    if (jsonObject1.getString("BindingProperty").equalsIgnoreCase("ACTION_POINT_PRIORITY")){
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("DataSourceDtoList");
                        for (int j =0; j <jsonArray1.length(); j++){

                            JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                            Tab_Module_List tab_module_list = new Tab_Module_List();
                            tab_module_list.setDataValue(jsonObject2.getString("DataValue"));
                            tab_module_list.setDataKey(jsonObject2.getString("DataKey"));
                            tab_module_list.setChecked(jsonObject2.getBoolean("IsChecked"));

                            priority_List.add(tab_module_list);
                        }
                    }
                }

                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    // Assignment entries use their DataConstant, not their DataKey, as the
                    // default, and the last checked one wins. The CHKWP_ASSIGNMENT_OPTION test in
                    // the same loop does the same for CHKWP_ASSIGNMENT_OPTION without keeping a
                    // list.
                    if (jsonObject1.getString("BindingProperty").equalsIgnoreCase("ACTION_POINT_ASSIGNMENT_OPTION")){
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("DataSourceDtoList");
                        for (int j =0; j <jsonArray1.length(); j++){

                            JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                            Tab_Module_List tab_module_list = new Tab_Module_List();
                            tab_module_list.setDataValue(jsonObject2.getString("DataValue"));
                            tab_module_list.setDataKey(jsonObject2.getString("DataKey"));
                            tab_module_list.setChecked(jsonObject2.getBoolean("IsChecked"));
                            tab_module_list.setDataConstant(jsonObject2.getString("DataConstant"));

                            assignment_List.add(tab_module_list);
                            if (tab_module_list.isChecked()) {
                                ACTION_POINT_ASSIGNMENT_OPTION = tab_module_list.getDataConstant();
                            }
                        }
                    }if (jsonObject1.getString("BindingProperty").equalsIgnoreCase("CHKWP_ASSIGNMENT_OPTION")){
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("DataSourceDtoList");
                        for (int j =0; j <jsonArray1.length(); j++){

                            JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                            Tab_Module_List tab_module_list = new Tab_Module_List();
                            tab_module_list.setDataValue(jsonObject2.getString("DataValue"));
                            tab_module_list.setDataKey(jsonObject2.getString("DataKey"));
                            tab_module_list.setChecked(jsonObject2.getBoolean("IsChecked"));
                            tab_module_list.setDataConstant(jsonObject2.getString("DataConstant"));
                            if (tab_module_list.isChecked()) {
                                CHKWP_ASSIGNMENT_OPTION = tab_module_list.getDataConstant();
                            }

                        }
                    }
                }

                for (int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    if (jsonObject1.getString("BindingProperty").equalsIgnoreCase("CHKWP_STATUS")){
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("DataSourceDtoList");
                        for (int j =0; j <jsonArray1.length(); j++){

                            JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                            Tab_Module_List tab_module_list = new Tab_Module_List();
                            tab_module_list.setDataValue(jsonObject2.getString("DataValue"));
                            tab_module_list.setDataKey(jsonObject2.getString("DataKey"));
                            tab_module_list.setChecked(jsonObject2.getBoolean("IsChecked"));

                            checkWp_status.add(tab_module_list);
                        }
                    }

                }

                // Joins the keys of the checked work permit statuses, including entries kept from
                // earlier calls. Checked keys 4 and 6 build "4,6,", and duplicate removal also
                // drops the trailing empty element, giving "4,6". With nothing checked CKWP_STATUS
                // keeps its value.
                String datakey_status = "" ;
                for (int m = 0; m < checkWp_status.size(); m++){
                    if (checkWp_status.get(m).isChecked()){
                        datakey_status += checkWp_status.get(m).getDataKey()+",";

                        CKWP_STATUS = removeDuplicatesInCommaSeparatedString(datakey_status);
                    }
                }

                // The last checked action point status wins.
                for (Tab_Module_List tab_item : statusList){
                    if (tab_item.isChecked()){
                        ACTION_POINT_STATUS = tab_item.getDataKey();
                    }
                }
                // Page 1 is requested without clearing the result lists or showing the loader
                // here.
                getSearchResult_AsPer_Criteria("1");
            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }



    /**
     * Handles a search reply. It resets the result state, reads the page number and the twelve
     * result arrays, hands each non-empty array to its setter and shows the total or "No Records
     * Found.". The twelve arrays and TabCountDtoList must be present: a missing one throws into
     * the catch, leaving the list hidden. loading keeps its value during the setters, so a scroll
     * page is appended; it is reset at the end.
     */
    @Override
    public void searchResultWithDepartment_Types(JSONObject responseObj) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        try {

            // tabSelected is cleared here, so tab taps after the first results rebuild the screen.
            getAdapter=0;
            totalCount = 0;
            tabSelected = false;
            isMainSearch = false;
            tv_matchRecods.setText("");
            rv_searchlist.setVisibility(View.GONE);


            // Data must contain CurrentPageNumber, PageSize and SearchData.
            JSONObject js = responseObj.getJSONObject("Data");

            // The server's page number replaces the local one, so the next scroll requests the
            // page after it.
            pageNumber = Integer.parseInt(js.getString("CurrentPageNumber").toString());
            JSONObject js1 = js.getJSONObject("SearchData");

            JSONOBJECT_PageSize = js.getInt("PageSize");
            Log.d("JSONOBJECT_PageSize", String.valueOf(JSONOBJECT_PageSize));
            JSONArray jsonArray = new JSONArray();

            JSONArray array4 = js1.getJSONArray("CommonSearchInspectionResultList");
            JSONArray array5 = js1.getJSONArray("CommonSearchObservationResultList");
            JSONArray array7 = js1.getJSONArray("CommonSearchWorkPermitResultList");
            JSONArray array8 = js1.getJSONArray("CommonSearchIncidentResultList");
            JSONArray array9 = js1.getJSONArray("CommonSearchCheckListResultList");
            JSONArray array10 = js1.getJSONArray("CommonSearchManpowerResultList");
            JSONArray array11 = js1.getJSONArray("CommonSearchFireDrillResultList");
            JSONArray array12 = js1.getJSONArray("CommonSearchEnvironmentalReviewResultList");
            JSONArray array13 = js1.getJSONArray("CommonSearchOccupationalReviewResultList");
            JSONArray array14 = js1.getJSONArray("CommonSearchDMSResultList");
            JSONArray array15 = js1.getJSONArray("CommonSearchActionMeetingResultList");
            JSONArray array16 = js1.getJSONArray("CommonSearchPointObservationResultList");

            // Checks run in this order, so when several arrays are non-empty all of them are
            // filled, but getAdapter ends at the last one found.
            if (array4 != null && !array4.equals("") && array4.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_Inspection_Result(array4);
                getAdapter = 1;
            }
            if (array7 != null && !array7.equals("") && array7.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_WORKPERMIT_Result(array7);
                getAdapter = 2;
            }
            if (array5 != null && !array5.equals("") && array5.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_OBSERVATION_Result(array5);
                getAdapter = 3;
            }

            if (array8 != null && !array8.equals("") && array8.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_INSCIDENTREPORT_Result(array8);
                getAdapter = 4;
            }
            if (array9 != null && !array9.equals("") && array9.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListCHECKLIST_Result(array9);
                getAdapter = 5;
            }
            if (array10 != null && !array10.equals("") && array10.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListMANPOWER_Result(array10);
                getAdapter = 6;
            }
            if (array11 != null && !array11.equals("") && array11.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListFIRDRIL_LIST_Result(array11);
                getAdapter = 7;
            }
            if (array12 != null && !array12.equals("") && array12.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListENVIRMENTAL_LIST_Result(array12);
                getAdapter = 8;
            }
            if (array13 != null && !array13.equals("") && array13.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListOCCUPATIONAL_LIST_Result(array13);
                getAdapter = 9;
            }
            if (array14 != null && !array14.equals("") && array14.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListDMS_LIST_Result(array14);
                getAdapter = 10;
            }
            if (array15 != null && !array15.equals("") && array15.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchACTIONMEETING_LIST_Result(array15);
                getAdapter = 11;
            }
            if (array16 != null && !array16.equals("") && array16.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchPOINT_OBSERVATION_LIST_Result(array16);
                getAdapter = 12;
            }


            // A missing TabCountDtoList throws here, and the catch then skips the record-count
            // text and the flag reset.
            JSONArray array17 = js1.getJSONArray("TabCountDtoList");

            // All arrays empty: the message is shown on screen, and unless both isLastPage and
            // loading were set, the paging flags are cleared.
            if (array4.length() == 0 && array5.length() == 0 && array7.length() == 0 && array8.length() == 0 && array9.length() == 0 && array10.length() == 0 && array11.length() == 0 && array12.length() == 0 && array13.length() == 0 && array14.length() == 0 && array15.length() == 0 && array16.length() == 0) {
                new GlobalToast().showToastMessage(getContext(), "No Records Found.");
                tv_matchRecods.setText(" No Records Found.");
                if (isLastPage && loading) {
                    clearAdapter();
                } else {
                    isLastPage = false;
                    loading = false;
                }


            } else {

                // TotalDataCount from the reply is shown as given, followed by " Records found.".
                tv_matchRecods.setText(js.getString("TotalDataCount") + " Records found.");
                new GlobalToast().showToastMessage(getContext(), responseObj.getString("Message"));
            }
            // Paging flags are reset after the setters have read loading, and tabSelected is
            // cleared again.
            isLastPage = false;
            loading = false;
            tabSelected = false;

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Empties the twelve result lists. The adapters keep referring to these same list objects.
     */
    private void clearAdapter() {
        commonSearchInspectionResultList_array.clear();
        commonSearchManpowerResultList_array.clear();
        commonSearchFireDrillResultList_array.clear();
        commonSearchEnvironmentalReviewResultList_array.clear();
        commonSearchOccupationalReviewResultList_array.clear();
        commonSearchDMSResultList_array.clear();
        commonSearchActionMeetingResultList_array.clear();
        commonSearchPointObservationResultList_array.clear();
        commonSearchObservationResultList_array.clear();
        commonSearchWorkPermitResultList_array.clear();
        commonSearchCheckListResultList_array.clear();
        commonSearchIncidentResultList_array.clear();
    }

    /**
     * Appends action meeting rows. totalCount is taken from the first row's TotalCount on every
     * pass. With loading set, a scroll page, the current adapter is notified; otherwise a new
     * adapter and layout manager are installed, or the list is hidden when the total is 0. A parse
     * error stops the loop, keeps rows already added and skips the adapter step.
     */
    private void setSearchACTIONMEETING_LIST_Result(JSONArray array3) {
        try {
            for (int j = 0; j < array3.length(); j++) {
                if (array3.length() > 0) {
                    totalCount = Integer.parseInt(array3.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchActionMeetingResultList_Model commonSearchActionMeetingResultList_model = new CommonSearchActionMeetingResultList_Model();
                // ObjectId, TotalCount and OpenPoints must be numeric text; a parse failure ends
                // the method through the catch.
                commonSearchActionMeetingResultList_model.setActionMeetingId(Long.parseLong(array3.getJSONObject(j).getString("ObjectId")));
                commonSearchActionMeetingResultList_model.setTotalCount(Integer.parseInt(array3.getJSONObject(j).getString("TotalCount")));
                commonSearchActionMeetingResultList_model.setMeetingNumber(array3.getJSONObject(j).getString("MeetingNumber"));
                commonSearchActionMeetingResultList_model.setSubType(array3.getJSONObject(j).getString("SubType"));
                commonSearchActionMeetingResultList_model.setCategory(array3.getJSONObject(j).getString("Category"));
                commonSearchActionMeetingResultList_model.setRequestByName(array3.getJSONObject(j).getString("PresidedBy"));
                commonSearchActionMeetingResultList_model.setScheduleStartDateTime(array3.getJSONObject(j).getString("ScheduleStartDateTime"));
                commonSearchActionMeetingResultList_model.setScheduleStartDateTimeStr(array3.getJSONObject(j).getString("ScheduleStartDateTimeStr"));
                commonSearchActionMeetingResultList_model.setMeetingStatus(array3.getJSONObject(j).getString("MeetingStatus"));
                commonSearchActionMeetingResultList_model.setOpenPoints(Integer.parseInt(array3.getJSONObject(j).getString("OpenPoints")));
                // Boolean.parseBoolean gives true only for "true" in any letter case; other text,
                // including "null", gives false, and onSearchResultClick then refuses to open the
                // row.
                commonSearchActionMeetingResultList_model.setAllowToRedirect(Boolean.parseBoolean(array3.getJSONObject(j).getString("IsAllowToRedirect")));

                commonSearchActionMeetingResultList_array.add(commonSearchActionMeetingResultList_model);
            }
            // On a scroll page the adapter already shows this list, so notifying it is enough to
            // reveal the appended rows.
            if (loading) {
                if (commonSearchActionMeetingResultList_adapter != null) {
                    commonSearchActionMeetingResultList_adapter.notifyDataSetChanged();
                }
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);

                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchActionMeetingResultList_adapter = new CommonSearchActionMeetingResultList_Adapter(getContext(), commonSearchActionMeetingResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchActionMeetingResultList_adapter);
                    commonSearchActionMeetingResultList_adapter.notifyDataSetChanged();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends DMS rows with the same flow as the other setters. Here totalCount comes from
     * TotalNumberOfRecords of the first row, and ObjectId is parsed as an int.
     */
    private void setSearchListDMS_LIST_Result(JSONArray array3) {
        try {
            for (int j = 0; j < array3.length(); j++) {
                if (array3.length() > 0) {
                    // Reads the first row's total even on later passes; every row is expected to
                    // carry the same total.
                    totalCount = Integer.parseInt(array3.getJSONObject(0).getString("TotalNumberOfRecords"));
                }
                CommonSearchDMSResultList_Model commonSearchDMSResultList_model = new CommonSearchDMSResultList_Model();
                commonSearchDMSResultList_model.setObjectId(Integer.parseInt(array3.getJSONObject(j).getString("ObjectId")));
                commonSearchDMSResultList_model.setDocumentNumber(array3.getJSONObject(j).getString("DocumentNumber"));
                commonSearchDMSResultList_model.setDocumentFileName(array3.getJSONObject(j).getString("DocumentFileName"));
                commonSearchDMSResultList_model.setDocumentDate(array3.getJSONObject(j).getString("DocumentDate"));
                commonSearchDMSResultList_model.setDocumentDateStr(array3.getJSONObject(j).getString("DocumentDateStr"));
                commonSearchDMSResultList_model.setLastUpdatedDate(array3.getJSONObject(j).getString("LastUpdatedDate"));
                commonSearchDMSResultList_model.setLastUpdatedDateStr(array3.getJSONObject(j).getString("LastUpdatedDateStr"));
                commonSearchDMSResultList_model.setLastUpdatedBy(array3.getJSONObject(j).getString("LastUpdatedBy"));
                commonSearchDMSResultList_model.setRegionProject(array3.getJSONObject(j).getString("RegionProject"));
                commonSearchDMSResultList_model.setProjectCount(Integer.parseInt(array3.getJSONObject(j).getString("ProjectCount")));
                commonSearchDMSResultList_model.setTotalNumberOfRecords(Integer.parseInt(array3.getJSONObject(j).getString("TotalNumberOfRecords")));
                commonSearchDMSResultList_model.setNoofPages(Integer.parseInt(array3.getJSONObject(j).getString("NoofPages")));
                commonSearchDMSResultList_model.setAllowToRedirect(Boolean.parseBoolean(array3.getJSONObject(j).getString("IsAllowToRedirect")));

                commonSearchDMSResultList_array.add(commonSearchDMSResultList_model);
            }
            if (loading) {
                if (commonSearchDMSResultList_adapter != null) {
                    commonSearchDMSResultList_adapter.notifyDataSetChanged();
                }
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);

                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchDMSResultList_adapter = new CommonSearchDMSResultList_Adapter(getContext(), commonSearchDMSResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchDMSResultList_adapter);
                    commonSearchDMSResultList_adapter.notifyDataSetChanged();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends occupational review rows with the shared flow: first-row TotalCount, append, then
     * notify on a scroll page or install a new adapter.
     */
    private void setSearchListOCCUPATIONAL_LIST_Result(JSONArray array3) {
        try {
            for (int j = 0; j < array3.length(); j++) {

                if (array3.length() > 0) {
                    totalCount = Integer.parseInt(array3.getJSONObject(0).getString("TotalCount"));
                }

                CommonSearchOccupationalReviewResultList_Model commonSearchOccupationalReviewResultList_model = new CommonSearchOccupationalReviewResultList_Model();
                commonSearchOccupationalReviewResultList_model.setObjectId(Long.parseLong(array3.getJSONObject(j).getString("ObjectId")));
                commonSearchOccupationalReviewResultList_model.setProjectName(array3.getJSONObject(j).getString("ProjectName"));
                commonSearchOccupationalReviewResultList_model.setRegionName(array3.getJSONObject(j).getString("RegionName"));
                commonSearchOccupationalReviewResultList_model.setTotalCount(Integer.parseInt(array3.getJSONObject(j).getString("TotalCount")));
                commonSearchOccupationalReviewResultList_model.setReviewDateStr(array3.getJSONObject(j).getString("ReviewDateStr"));
                // ReviewDate is passed through convertDateIntoStandardFormat, while ReviewDateStr
                // is kept as sent.
                commonSearchOccupationalReviewResultList_model.setReviewDate(spcl_universalFunctions.convertDateIntoStandardFormat(array3.getJSONObject(j).getString("ReviewDate")));
                commonSearchOccupationalReviewResultList_model.setCreatedByName(array3.getJSONObject(j).getString("CreatedByName"));
                commonSearchOccupationalReviewResultList_model.setAllowToRedirect(Boolean.parseBoolean(array3.getJSONObject(j).getString("IsAllowToRedirect")));
                commonSearchOccupationalReviewResultList_array.add(commonSearchOccupationalReviewResultList_model);

            }
            if (loading) {
                if (commonSearchOccupationalReviewResultList_adapter != null) {
                    commonSearchOccupationalReviewResultList_adapter.notifyDataSetChanged();
                }
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);

                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchOccupationalReviewResultList_adapter = new CommonSearchOccupationalReviewResultList_Adapter(getContext(), commonSearchOccupationalReviewResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchOccupationalReviewResultList_adapter);
                    commonSearchOccupationalReviewResultList_adapter.notifyDataSetChanged();

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Appends environmental review rows and manages sd_checklist_search_list_adapter with the
     * shared flow.
     */
    private void setSearchListENVIRMENTAL_LIST_Result(JSONArray response) {
        try {
            int sd_knowledge_jsonarraynsize = response.length();  //size of the JSONArray
            for (int i = 0; i < sd_knowledge_jsonarraynsize; i++) {  // iterating JSONArray
                if (response.length() > 0) {
                    totalCount = Integer.parseInt(response.getJSONObject(0).getString("TotalCount"));
                }

                CommonSearchEnvironmentalReviewResultList_Model environmentalReviewResultList_model = new CommonSearchEnvironmentalReviewResultList_Model();
                environmentalReviewResultList_model.setObjectId(Long.parseLong(response.getJSONObject(i).getString("ObjectId")));
                environmentalReviewResultList_model.setProjectName(response.getJSONObject(i).getString("ProjectName"));
                environmentalReviewResultList_model.setRegionName(response.getJSONObject(i).getString("RegionName"));
                environmentalReviewResultList_model.setTotalCount(Integer.parseInt(response.getJSONObject(i).getString("TotalCount")));
                environmentalReviewResultList_model.setReviewDateStr(response.getJSONObject(i).getString("ReviewDateStr"));
                environmentalReviewResultList_model.setReviewDate(spcl_universalFunctions.convertDateIntoStandardFormat(response.getJSONObject(i).getString("ReviewDate")));
                environmentalReviewResultList_model.setCreatedByName(response.getJSONObject(i).getString("CreatedByName"));
                environmentalReviewResultList_model.setAllowToRedirect(Boolean.parseBoolean( response.getJSONObject(i).getString("IsAllowToRedirect")));
                commonSearchEnvironmentalReviewResultList_array.add(environmentalReviewResultList_model);

            }
            // On a scroll page the environmental adapter is notified only if it exists.
            if (loading) {
                if (sd_checklist_search_list_adapter != null)
                    sd_checklist_search_list_adapter.notifyDataSetChanged();
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    sd_checklist_search_list_adapter = new CommonSearchEnvironmentalReviewResultList_Adapter(getContext(), commonSearchEnvironmentalReviewResultList_array,this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(sd_checklist_search_list_adapter);
                    sd_checklist_search_list_adapter.notifyDataSetChanged();

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends fire drill rows; FireDrillDate is reformatted through convertDateIntoStandardFormat
     * and FireDrillDateStr is kept as sent.
     */
    private void setSearchListFIRDRIL_LIST_Result(JSONArray response) {
        try {
            int sd_knowledge_jsonarraynsize = response.length();  //size of the JSONArray
            for (int i = 0; i < sd_knowledge_jsonarraynsize; i++) {  // iterating JSONArray
                if (response.length() > 0) {
                    totalCount = Integer.parseInt(response.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchFireDrillResultList_Model fireDrillResultList_model = new CommonSearchFireDrillResultList_Model();
                fireDrillResultList_model.setObjectId(Long.parseLong(response.getJSONObject(i).getString("ObjectId")));
                fireDrillResultList_model.setProjectName(response.getJSONObject(i).getString("ProjectName"));
                fireDrillResultList_model.setRegionName(response.getJSONObject(i).getString("RegionName"));
                fireDrillResultList_model.setTotalCount(Integer.parseInt(response.getJSONObject(i).getString("TotalCount")));
                fireDrillResultList_model.setFireDrillNumber(response.getJSONObject(i).getString("FireDrillNumber"));
                fireDrillResultList_model.setFireDrillDate(spcl_universalFunctions.convertDateIntoStandardFormat(response.getJSONObject(i).getString("FireDrillDate")));
                fireDrillResultList_model.setFireDrillDateStr(response.getJSONObject(i).getString("FireDrillDateStr"));
                fireDrillResultList_model.setFireDrillObjective(response.getJSONObject(i).getString("FireDrillObjective"));
                fireDrillResultList_model.setAllowToRedirect(Boolean.parseBoolean( response.getJSONObject(i).getString("IsAllowToRedirect")));
                commonSearchFireDrillResultList_array.add(fireDrillResultList_model);

            }
            if (loading) {
                if (commonSearchFireDrillResultList_adapter != null)
                    commonSearchFireDrillResultList_adapter.notifyDataSetChanged();
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchFireDrillResultList_adapter = new CommonSearchFireDrillResultList_Adapter(getContext(), commonSearchFireDrillResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchFireDrillResultList_adapter);
                    commonSearchFireDrillResultList_adapter.notifyDataSetChanged();

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends manpower rows. SPCPLCount and ContractorCount must be integer text.
     */
    private void setSearchListMANPOWER_Result(JSONArray response) {
        try {
            int sd_knowledge_jsonarraynsize = response.length();  //size of the JSONArray
            for (int i = 0; i < sd_knowledge_jsonarraynsize; i++) {  // iterating JSONArray
                if (response.length() > 0) {
                    totalCount = Integer.parseInt(response.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchManpowerResultList_Model manpownerResultList_model = new CommonSearchManpowerResultList_Model();
                manpownerResultList_model.setObjectId(Long.parseLong(response.getJSONObject(i).getString("ObjectId")));
                manpownerResultList_model.setProjectName(response.getJSONObject(i).getString("ProjectName"));
                manpownerResultList_model.setRegionName(response.getJSONObject(i).getString("RegionName"));
                manpownerResultList_model.setTotalCount(Integer.parseInt(response.getJSONObject(i).getString("TotalCount")));
                manpownerResultList_model.setManPowerNumber(response.getJSONObject(i).getString("ManPowerNumber"));
                // The date text ManPowerDateStr itself is reformatted here.
                manpownerResultList_model.setManPowerDateStr(spcl_universalFunctions.convertDateIntoStandardFormat(response.getJSONObject(i).getString("ManPowerDateStr")));
                manpownerResultList_model.setSPCPLCount(Integer.parseInt(response.getJSONObject(i).getString("SPCPLCount")));
                manpownerResultList_model.setContractorCount(Integer.parseInt(response.getJSONObject(i).getString("ContractorCount")));
                manpownerResultList_model.setAllowToRedirect(Boolean.parseBoolean( response.getJSONObject(i).getString("IsAllowToRedirect")));
                commonSearchManpowerResultList_array.add(manpownerResultList_model);

            }
            if (loading) {
                if (commonSearchManpowerResultList_adapter != null)
                    commonSearchManpowerResultList_adapter.notifyDataSetChanged();
            } else {

                // The else branch leaves visibility as it is; searchResultWithDepartment_Types
                // already made the list visible before calling this setter.
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    commonSearchManpowerResultList_adapter = new CommonSearchManpowerResultList_Adapter(getContext(), commonSearchManpowerResultList_array,this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchManpowerResultList_adapter);
                    commonSearchManpowerResultList_adapter.notifyDataSetChanged();

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends checklist rows with the shared flow; RecordId and ObjectId must be numeric text.
     */
    private void setSearchListCHECKLIST_Result(JSONArray response) {
        try {
            int sd_knowledge_jsonarraynsize = response.length();  //size of the JSONArray
            for (int i = 0; i < sd_knowledge_jsonarraynsize; i++) {  // iterating JSONArray
                if (response.length() > 0) {
                    totalCount = Integer.parseInt(response.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchCheckListResultList_Model commonSearchCheckListResultList_model = new CommonSearchCheckListResultList_Model();
                commonSearchCheckListResultList_model.setRecordId(Integer.parseInt(response.getJSONObject(i).getString("RecordId")));
                commonSearchCheckListResultList_model.setObjectId(Long.parseLong(response.getJSONObject(i).getString("ObjectId")));
                commonSearchCheckListResultList_model.setTotalCount(Integer.parseInt(response.getJSONObject(i).getString("TotalCount")));
                // The checklist number shown comes from SubmissionNumber.
                commonSearchCheckListResultList_model.setCheckListNumber(response.getJSONObject(i).getString("SubmissionNumber"));
                commonSearchCheckListResultList_model.setProjectName(response.getJSONObject(i).getString("ProjectName"));
                commonSearchCheckListResultList_model.setRegionName(response.getJSONObject(i).getString("RegionName"));
                commonSearchCheckListResultList_model.setCaptureDate(response.getJSONObject(i).getString("CaptureDate"));
                commonSearchCheckListResultList_model.setCaptureDateStr(response.getJSONObject(i).getString("CaptureDateStr"));
                commonSearchCheckListResultList_model.setRaisedByName(response.getJSONObject(i).getString("RaisedByName"));
                commonSearchCheckListResultList_model.setActionByName(response.getJSONObject(i).getString("ActionByName"));
                commonSearchCheckListResultList_model.setAllowToRedirect(Boolean.parseBoolean(response.getJSONObject(i).getString("IsAllowToRedirect")));
                commonSearchCheckListResultList_array.add(commonSearchCheckListResultList_model);

            }
            if (loading) {
                if (commonSearchCheckListResultList_adapter != null)
                    commonSearchCheckListResultList_adapter.notifyDataSetChanged();
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchCheckListResultList_adapter = new CommonSearchCheckListResultList_Adapter(getContext(), commonSearchCheckListResultList_array,this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchCheckListResultList_adapter);
                    commonSearchCheckListResultList_adapter.notifyDataSetChanged();

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends action point rows with the shared flow, including the informative-point and
     * meeting-point flags, meeting type and observation type.
     */
    private void setSearchPOINT_OBSERVATION_LIST_Result(JSONArray response) {
        try {
            int sd_knowledge_jsonarraynsize = response.length();  //size of the JSONArray
            for (int i = 0; i < sd_knowledge_jsonarraynsize; i++) {  // iterating JSONArray
                if (response.length() > 0) {
                    totalCount = Integer.parseInt(response.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchPointObservationResultList_Model pointobservationResultList_model = new CommonSearchPointObservationResultList_Model();
                pointobservationResultList_model.setActionPointId(Long.parseLong(response.getJSONObject(i).getString("ObjectId")));
                pointobservationResultList_model.setTotalCount(Integer.parseInt(response.getJSONObject(i).getString("TotalCount")));
                pointobservationResultList_model.setPointNumber(response.getJSONObject(i).getString("PointNumber"));
                pointobservationResultList_model.setPointDiscussed(response.getJSONObject(i).getString("PointDiscussed"));
                pointobservationResultList_model.setCreatedDate(response.getJSONObject(i).getString("CreatedDate"));
                pointobservationResultList_model.setCreatedDateStr(response.getJSONObject(i).getString("CreatedDateStr"));
                pointobservationResultList_model.setResolutionDate(response.getJSONObject(i).getString("ResolutionDate"));
                pointobservationResultList_model.setResolutionDateStr(response.getJSONObject(i).getString("ResolutionDateStr"));
                pointobservationResultList_model.setRaisedByName(response.getJSONObject(i).getString("RaisedByName"));
                // ActionByName is stored as the resolved-by name of the point.
                pointobservationResultList_model.setResoulvedByName(response.getJSONObject(i).getString("ActionByName"));
                pointobservationResultList_model.setPriority(response.getJSONObject(i).getString("Priority"));
                pointobservationResultList_model.setPointStatus(response.getJSONObject(i).getString("PointStatus"));
                pointobservationResultList_model.setAllowToRedirect(Boolean.parseBoolean(response.getJSONObject(i).getString("IsAllowToRedirect")));
                pointobservationResultList_model.setInfomativePoint((Boolean.parseBoolean(response.getJSONObject(i).getString("IsInfomativePoint"))));
                pointobservationResultList_model.setMeetingPoint((Boolean.parseBoolean(response.getJSONObject(i).getString("IsMeetingPoint"))));
                pointobservationResultList_model.setMeetingType(response.getJSONObject(i).getString("MeetingType"));
                pointobservationResultList_model.setObservationType(response.getJSONObject(i).getString("ObservationType"));

                commonSearchPointObservationResultList_array.add(pointobservationResultList_model);

            }
            if (loading) {
                if (commonSearchPointObservationResultList_adapter != null)
                    commonSearchPointObservationResultList_adapter.notifyDataSetChanged();
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchPointObservationResultList_adapter = new CommonSearchPointObservationResultList_Adapter(getContext(), commonSearchPointObservationResultList_array,this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchPointObservationResultList_adapter);
                    commonSearchPointObservationResultList_adapter.notifyDataSetChanged();

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends incident rows with the shared flow; each row is read once into jsonObject.
     */
    private void setSearchList_INSCIDENTREPORT_Result(JSONArray response) {
        try {
            int sd_knowledge_jsonarraynsize = response.length();  //size of the JSONArray
            for (int i = 0; i < sd_knowledge_jsonarraynsize; i++) {  // iterating JSONArray
                if (response.length() > 0) {
                    totalCount = Integer.parseInt(response.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchIncidentResultList_Model incidentResultList_model = new CommonSearchIncidentResultList_Model();
                JSONObject jsonObject = response.getJSONObject(i);
                incidentResultList_model.setRecordId(Integer.parseInt(jsonObject.getString("RecordId")));
                incidentResultList_model.setObjectId(Long.parseLong(jsonObject.getString("ObjectId")));
                incidentResultList_model.setTotalCount(Integer.parseInt(jsonObject.getString("TotalCount")));
                incidentResultList_model.setIncidentNumber(jsonObject.getString("IncidentNumber"));
                incidentResultList_model.setProjectName(jsonObject.getString("ProjectName"));
                incidentResultList_model.setRegionName(jsonObject.getString("RegionName"));
                incidentResultList_model.setIncidentDate(jsonObject.getString("IncidentDate"));
                incidentResultList_model.setIncidentDateStr(jsonObject.getString("IncidentDateStr"));
                incidentResultList_model.setRaisedByName(jsonObject.getString("RaisedByName"));
                incidentResultList_model.setActionByName(jsonObject.getString("ActionByName"));
                incidentResultList_model.setAllowToRedirect(Boolean.parseBoolean(jsonObject.getString("IsAllowToRedirect")));
                commonSearchIncidentResultList_array.add(incidentResultList_model);
            }
            if (loading) {
                if (commonSearchIncidentResultList_adapter != null)
                    commonSearchIncidentResultList_adapter.notifyDataSetChanged();
            } else {

                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchIncidentResultList_adapter = new CommonSearchIncidentResultList_Adapter(getContext(), commonSearchIncidentResultList_array,this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchIncidentResultList_adapter);
                    commonSearchIncidentResultList_adapter.notifyDataSetChanged();

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends inspection rows with the shared flow; ObjectId must be integer text.
     */
    private void setSearchList_Inspection_Result(JSONArray array) {
        try {
            //  Inspection Result
            for (int i = 0; i < array.length(); i++) {
                if (array.length() > 0)
                    totalCount = Integer.parseInt(array.getJSONObject(0).getString("TotalCount"));
                CommonSearchInspectionResultList_Model bean = new CommonSearchInspectionResultList_Model();
                bean.setObjectId(Integer.parseInt(array.getJSONObject(i).getString("ObjectId")));
                bean.setTotalCount(Integer.parseInt(array.getJSONObject(i).getString("TotalCount")));
                bean.setProjectName(array.getJSONObject(i).getString("ProjectName"));
                bean.setRegionName(array.getJSONObject(i).getString("RegionName"));
                bean.setInspectionDate(array.getJSONObject(i).getString("InspectionDate"));
                bean.setInspectionDateStr(array.getJSONObject(i).getString("InspectionDateStr"));
                bean.setRaisedByName(array.getJSONObject(i).getString("RaisedByName"));
                bean.setActionByName(array.getJSONObject(i).getString("ActionByName"));
                bean.setInspectionNumber(array.getJSONObject(i).getString("InspectionNumber"));
                bean.setAllowToRedirect(Boolean.parseBoolean(array.getJSONObject(i).getString("IsAllowToRedirect")));
                commonSearchInspectionResultList_array.add(bean);
            }

            if (loading) {
                if (commonSearchInspectionResultList_adapter != null) {
                    commonSearchInspectionResultList_adapter.notifyDataSetChanged();
                }
            } else {
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchInspectionResultList_adapter = new CommonSearchInspectionResultList_Adapter(getContext(), commonSearchInspectionResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchInspectionResultList_adapter);
                    commonSearchInspectionResultList_adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  Setting Data to the work permit Adapter
    private void setSearchList_WORKPERMIT_Result(JSONArray array) {
        // Appends work permit rows with the shared flow; the row count is printed first.
        try {
            int lenghth = array.length();
            System.out.println("WORKPERMIT: " + lenghth);
            //  WorkPermit Result
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                if (array.length() > 0)
                    totalCount = Integer.parseInt(array.getJSONObject(0).getString("TotalCount"));
                CommonSearchWorkPermitResultList_Model bean = new CommonSearchWorkPermitResultList_Model();
                // RecordId and ObjectId are read as int, StatusId and ProjectId as long; the work
                // permit number comes from SubmissionNumber.
                bean.setRecordId(Integer.parseInt(object.getString("RecordId")));
                bean.setObjectId(Integer.parseInt(object.getString("ObjectId")));
                bean.setStatusId(Long.parseLong(object.getString("StatusId")));  //  Permit Status
                bean.setProjectId(Long.parseLong(object.getString("ProjectId"))); //  Project Id
                bean.setTotalCount(Integer.parseInt(object.getString("TotalCount")));
                bean.setWorkPermitNumber(object.getString("SubmissionNumber"));
                bean.setProjectName(object.getString("ProjectName"));
                bean.setRegionName(object.getString("RegionName"));
                bean.setIssueDate(object.getString("IssueDate"));
                bean.setIssueDateStr(object.getString("IssueDateStr"));
                bean.setRaisedByName(object.getString("RaisedByName"));
                bean.setActionByName(object.getString("ActionByName"));
                bean.setAllowToRedirect(Boolean.parseBoolean(object.getString("IsAllowToRedirect")));
                commonSearchWorkPermitResultList_array.add(bean);
            }

            if (loading) {
                if (commonSearchWorkPermitResultList_adapter != null) {
                    commonSearchWorkPermitResultList_adapter.notifyDataSetChanged();
                }
            } else {
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchWorkPermitResultList_adapter = new CommonSearchWorkPermitResultList_Adapter(getContext(), commonSearchWorkPermitResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchWorkPermitResultList_adapter);
                    commonSearchWorkPermitResultList_adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    Setting Data to Observation Adapter
    private void setSearchList_OBSERVATION_Result(JSONArray array) {
        // Appends observation rows with the shared flow; InspectionId is read as a long for each
        // row.
        try {
            for (int i = 0; i < array.length(); i++) {
                if (array.length() > 0)
                    totalCount = Integer.parseInt(array.getJSONObject(0).getString("TotalCount"));
                CommonSearchObservationResultList_Model bean = new CommonSearchObservationResultList_Model();
                bean.setRecordId(Integer.parseInt(array.getJSONObject(i).getString("RecordId")));
                bean.setObjectId(Integer.parseInt(array.getJSONObject(i).getString("ObjectId")));
                bean.setInspectionId(Long.parseLong(array.getJSONObject(i).getString("InspectionId")));
                bean.setTotalCount(Integer.parseInt(array.getJSONObject(i).getString("TotalCount")));
                bean.setObservationNumber(array.getJSONObject(i).getString("ObservationNumber"));
                bean.setProjectName(array.getJSONObject(i).getString("ProjectName"));
                bean.setRegionName(array.getJSONObject(i).getString("RegionName"));
                bean.setObservationDate(array.getJSONObject(i).getString("ObservationDate"));
                bean.setObservationDateStr(array.getJSONObject(i).getString("ObservationDateStr"));
                bean.setRaisedByName(array.getJSONObject(i).getString("RaisedByName"));
                bean.setActionByName(array.getJSONObject(i).getString("ActionByName"));
                bean.setAllowToRedirect(Boolean.parseBoolean(array.getJSONObject(i).getString("IsAllowToRedirect")));

                commonSearchObservationResultList_array.add(bean);
            }

            if (loading) {
                if (commonSearchObservationResultList_adapter != null) {
                    commonSearchObservationResultList_adapter.notifyDataSetChanged();
                }
            } else {
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    // This adapter is given the activity rather than getContext().
                    commonSearchObservationResultList_adapter = new CommonSearchObservationResultList_Adapter(getActivity(), commonSearchObservationResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchObservationResultList_adapter);
                    commonSearchObservationResultList_adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a tapped result when the row allows it; otherwise a toast refuses.
     * COMMON_SEARCH_ISREDIRECT is set first. The outer HSE, QUALITY and ACTION checks ignore case,
     * while the inner CHECKLIST and INCIDENT checks compare module names exactly, so a lower-case
     * module passes the outer check but not those two.
     */
    @Override
    public void onSearchResultClick(int position, String record_id, String object_id, String extravalue, boolean isAllowToRedirect) {
        if (isAllowToRedirect) {
            Constants.COMMON_SEARCH_ISREDIRECT = true;
//            If Module is HSE and QUALITY
            if (moduleName.equalsIgnoreCase("HSE") || moduleName.equalsIgnoreCase("QUALITY")) {

                // For an observation row, record_id is the observation id and object_id is passed
                // on as the inspection id; record_id must be integer text for parseInt, which is
                // not caught here.
                if (subModule_Name.equals("OBSERVATION")) {
//                    Filteration for the Inspection Observation
                    isHSE_QUALITY_INSPECTION = false;
                    Constants.InspectionID = record_id;
                    getObservation(position, "", Integer.parseInt(record_id), String.valueOf(object_id), moduleName);
                }

                // For an inspection row, record_id is the inspection id, and the flag makes
                // onViewedInspection open the inspection screen directly.
                if (subModule_Name.equals("INSPECTION")) {
//                    Filteration for the Inspection HSE/QUALITY
                    isHSE_QUALITY_INSPECTION = true;
                    Constants.InspectionID = record_id;
                    getInspection(record_id);
                }
                // For a work permit row, extravalue is passed as the work permit type id and
                // object_id as the project id.
                if (subModule_Name.equals("WORKPERMIT")) {
                    Constants.checkForDialog = true;
                    //  Fetch the details of the selected record
                    callToFetchWorkPermitDetails(record_id, extravalue, object_id);
                }
                // HSE and QUALITY checklists take the same path; only the department screen chosen
                // in onViewedChecklist differs.
                if (moduleName.equals("HSE") && subModule_Name.equals("CHECKLIST")) {
                    Constants.checkForDialog = true;
                    //  Fetch the details of the selected record
                    callToFetchChecklistDetails(record_id);
                }
                if (moduleName.equals("QUALITY") && subModule_Name.equals("CHECKLIST")) {
                    Constants.checkForDialog = true;
                    //  Fetch the details of the selected record
                    callToFetchChecklistDetails(record_id);
                }
                if (moduleName.equals("HSE") && subModule_Name.equals("INCIDENT")) {
                    //  Fetch the details of the selected record
                    callToFetchIncidentDetails(record_id);
                }
            }

            // ACTION rows open either the action point flow or ActionInspection for a meeting or
            // an inspection, keyed by the exact sub-module name.
            if (moduleName.equalsIgnoreCase("ACTION")) {
                if (subModule_Name.equals("POINT_OBSERVATION")) {
                    getActionIssue(position, String.valueOf(record_id));
                }
                if (subModule_Name.equals("MEETING")) {
                    actionNavigation("Meeting", String.valueOf(record_id), false);
                }
                if (subModule_Name.equals("INSPECTION")) {
                    actionNavigation("Inspection", String.valueOf(record_id), false);
                }
            }

            // DMS rows pass object_id as the module id and record_id as the document id.
            if (moduleName.equals("DMS")) {
                getDocumentDetails(object_id, record_id);
            }

            if (moduleName.equals("INCIDENT")) {
                incidentReporting(record_id);
            }

            // checkDataDownload runs only for CHECKLISTWORKPERMIT because && stops at the first
            // false operand; when it returns true it has already deleted the local checklist and
            // work permit data.
            if (moduleName.equals("CHECKLISTWORKPERMIT") && checkDataDownload()) {
                checklistWorkPermit(record_id, subModule_Name);
            }
        } else {
            // Rows whose IsAllowToRedirect was not "true" end here with a toast.
            new GlobalToast().showToastMessage(getContext(), "You have not authentication to access this record.");
        }
    }

    /**
     * Sets two static flags and starts CheckListWorkPermitParentActivity in common-search mode for
     * the submission id and sub-module name.
     */
    private void checklistWorkPermit(String record_id, String subModule_Name) {
        Constants.WORKPERMIT_SEARCH_NAVIGATION_ON_BACK = true;
        Constants.MEETINGBACK = true;
        Intent intent = new Intent(getContext(), CheckListWorkPermitParentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch", true);
        bundle.putString("submitionId", record_id);
        bundle.putString("subModuleName", subModule_Name);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Checks the material list, then the vendor list, then the checklist definitions; the first
     * failing check shows the download message and later checks do not run. A failing material or
     * vendor check also starts its own download and shows its own toast. On success the previous
     * local checklist and work permit data are deleted before true is returned.
     */
    private boolean checkDataDownload() {
        if (checkForMaterialList()) {
            if (checkForVendorList()) {
                if (checkForChecklistDataPresent()) {
                    //  Clear the Previous Local Data
                    spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                    return true;
                } else {
                    new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                    return false;
                }
            } else {
                new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                return false;
            }
        }
        new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
        return false;
    }

    /******** This method is used to check the Checklist definition is downloaded or not ***********/
    public boolean checkForChecklistDataPresent() {
        // Compares the row count of TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION with the
        // number of stored templates. Fewer rows than templates starts
        // FetchChecklistDefinitionServices and returns false; an equal or larger count returns
        // true. Example: 3 rows and 5 templates start the service and return false.
        SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        SQLiteDatabase sqLiteDatabase = new SPCL_DatabaseHandler(getContext()).getReadableDatabase();
        // The count is cast to int and kept in long_count; the database is closed right after the
        // count.
        long_count = (int) DatabaseUtils.queryNumEntries(sqLiteDatabase, "TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
        sqLiteDatabase.close();
        System.out.println("TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION " + long_count);

        int templateIdFromDB = spcl_databaseHandler.fetchAllTemplateData().size();
        System.out.println("GET TEMPLATE COUNT " + templateIdFromDB);
        System.out.println("GET long_count COUNT " + long_count);

        if (long_count < templateIdFromDB) {
            //  Start Service to Fetch checklist Definition
            Intent fetchChecklist_Definition_Service = new Intent(getContext(), FetchChecklistDefinitionServices.class);
            getContext().startService(fetchChecklist_Definition_Service);
        }
        return long_count < templateIdFromDB ? false : true;
    }

    /**
     * This function is used for getting the Vendor list from Server
     */
    private boolean checkForVendorList() {
        //  Total count from local database
        int vendorCount = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");
        // A positive Vendor count returns true at once. A zero count clears the table, shows the
        // download message, starts Fetch_Checklist_Vendor_List_Service and returns false.
        if (0 != vendorCount) {
            if (0 < vendorCount) {
                return true;
            } else {
                spcl_databaseHandler.clearVendorTable();
                new GlobalToast().showToastMessage(getContext(), String.valueOf(R.string.checklist_workpermit_definition_downloading_error_msg));
                //  Start Service to Fetch the Vendor list
                Intent fetchChecklist_Vendor_List_Service = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
                getContext().startService(fetchChecklist_Vendor_List_Service);
            }
        } else {
            spcl_databaseHandler.clearVendorTable();
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            //  Start Service to Fetch the Vendor list
            Intent fetchChecklist_Vendor_List_Service = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(fetchChecklist_Vendor_List_Service);
        }
        return false;
    }

    /**
     * Clears the witness and attachment tables and the static witness list so entries from an
     * earlier incident are not in them, sets the common-search flags, then opens
     * IncidentReportingActivity for the incident id.
     */
    private void incidentReporting(String record_id) {
        spcl_databaseHandler.clearExistingWitnessTable();
        Constants.existingWitnessListFromDatabase.clear();
        spcl_databaseHandler.clearAddedAttachmentTable();
        Constants.ISCOMMONSEARCH_NAVIGATION = true;
        Constants.SearchIncident = true;
        Intent intent = new Intent(getContext(), IncidentReportingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch", true);
        bundle.putString("incidentId", record_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * This function is used for getting the material list from the server
     */
    private boolean checkForMaterialList() {
        //  Total count from local database
        int materialCount = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Material");
        // A positive Material count returns true at once. A zero count clears the table, shows the
        // download message, starts Fetch_Checklist_Material_List_Service and returns false.
        if (0 != materialCount) {
            if (0 < materialCount) {
                return true;
            } else {
                spcl_databaseHandler.clearMaterialTable();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                //  Start Service to Fetch the Material list
                Intent fetchChecklist_Material_List_Service = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
                getContext().startService(fetchChecklist_Material_List_Service);
            }
        } else {
            spcl_databaseHandler.clearMaterialTable();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                }
            });
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            //  Start Service to Fetch the Material list
            Intent fetchChecklist_Material_List_Service = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
            getContext().startService(fetchChecklist_Material_List_Service);
        }

        return false;
    }

    /**
     * Builds the document path from the encrypted user id and the encrypted object_id, joined with
     * a slash, and requests the DMS details; getResponce reads the reply. An empty object_id or no
     * connection shows the connection toast; record_id is only printed.
     */
    private void getDocumentDetails(String object_id, String record_id) {
        System.out.println("Module id -> " + object_id + "  Document id -> " + record_id);
        if (!TextUtils.isEmpty(object_id)) {
            String encryptedModuleId = spcl_universalFunctions.getEncryptedID(object_id);
            String encryptedDocumentId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID) + "/" + encryptedModuleId;
            if (Connectivity.isConnected(getActivity())) {
                new Get_Document_Details().getAllDeatils(getActivity(), encryptedDocumentId, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {
            toastMsg("Please Check Internet Connection.");
        }
    }

    /**
     * Opens ActionInspection with the meeting id. The two branches differ only in setting
     * isCommonSearchInspection or isCommonSearchMeeting; any other label starts nothing.
     */
    private void actionNavigation(String meeting_inspection, String meeting_inspection_id, boolean isEditable) {
        if (meeting_inspection.equals("Inspection")) {
            Intent intent = new Intent(getContext(), ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", meeting_inspection_id);
            bundle.putBoolean("isEditable", isEditable);
            bundle.putBoolean("isCommonSearchInspection", true);
            intent.putExtra("HSE_Q_Module", bundle);
            startActivity(intent);
        }
        if (meeting_inspection.equals("Meeting")) {
            Intent intent = new Intent(getContext(), ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", meeting_inspection_id);
            bundle.putBoolean("isEditable", isEditable);
            bundle.putBoolean("isCommonSearchMeeting", true);
            intent.putExtra("HSE_Q_Module", bundle);
            startActivity(intent);
        }
    }

    private void getActionIssue(int position, String actionPointId) {
        //  This flag is used for visibility of Checkbox and fetch value from the Actionpoint
        CheckBoxAvailability.ViewDeleteFalg = true;
        // Sets the static view/delete flag, clears the shared reference point list, shows the
        // loader and fetches the action point; getDeatils reads the fetched details.
        spcl_application.update_referencePoinArrayList.clear();
        spcl_universalFunctions.showSpaceLoader(getContext());
        onCallApi(position, actionPointId);
    }

    /**
     * Requests meeting details for meetingId with edit access and no action point; getMeeting and
     * getMeeting_Error receive meeting replies. A JSONException while building is rethrown as
     * RuntimeException.
     */
    private void getMeetingInfor(String meetingId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meetingId", meetingId);
            jsonObject.put("isEditable", true);
            jsonObject.put("actionPointId", 0);
            jsonObject.put("UserId", Constants.USER_ID);
            new FetchActionInspection().getMeetingDetails(getContext(), jsonObject, this);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hides the loader and parses the reply; isSuccess tells parser whether the details sit under
     * Data.
     */
    @Override
    public void getMeeting(boolean isSuccess, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        parser(response, isSuccess);
    }

    /**
     * Hides the loader and shows the reply text as a toast; the meeting model is not changed.
     */
    @Override
    public void getMeeting_Error(boolean isSuccess, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), response);
    }

    /**
     * Parses a meeting's action request JSON into the shared model, then opens the matching
     * inspection screen. When isGetData is set the details sit under "Data", otherwise at the root.
     */
    private void parser(String meetingJsonString, boolean isGetData) {
        // A JSONException anywhere in parsing is rethrown as RuntimeException, and
        // NumberFormatException from parseInt is not caught either, so a malformed reply ends the
        // app flow instead of showing a message.
        try {
            JSONObject jsonObject_data = new JSONObject(meetingJsonString);
            JSONObject jsonObject_meeting = null;
            if (isGetData) {
                jsonObject_meeting = jsonObject_data.getJSONObject("Data").getJSONObject("ActionRequestDetails");
            } else {
                jsonObject_meeting = jsonObject_data.getJSONObject("ActionRequestDetails");
            }
            System.out.println("Meeting JSON RESPONSE: " + jsonObject_meeting.toString());

            JSONArray jsonArray = null;


            // Access flags start false and are raised again only if the logged-in user is found as
            // creator among the stakeholders below.
            actionRequestDetails_model.setEditAccessAvailable_UnderData(false);
            actionRequestDetails_model.setAccessAvailable_UnderData(false);

            //ACTION REQUEST DETAILS
            actionRequestDetails_model.setActionRequestId(jsonObject_meeting.getString("ActionRequestId"));

            // The meeting id is also stored globally in Constants.MEETING_ID for other screens.
            Constants.MEETING_ID = actionRequestDetails_model.getActionRequestId();


            // Id arrays are stored as their JSON text, for example "[3,7]".
            jsonArray = jsonObject_meeting.getJSONArray("RegionId");
            actionRequestDetails_model.setRegionId(jsonArray.toString());

            actionRequestDetails_model.setRegionName(jsonObject_meeting.getString("RegionName"));

            jsonArray = jsonObject_meeting.getJSONArray("VerticalId");
            actionRequestDetails_model.setVerticalId(jsonArray.toString());

            actionRequestDetails_model.setVerticalName(jsonObject_meeting.getString("VerticalName"));

            jsonArray = jsonObject_meeting.getJSONArray("ProjectId");
            actionRequestDetails_model.setProjectId(jsonArray.toString());

            actionRequestDetails_model.setProjectName(jsonObject_meeting.getString("ProjectName"));

            jsonArray = jsonObject_meeting.getJSONArray("FunctionId");
            actionRequestDetails_model.setFunctionId(jsonArray.toString());

            actionRequestDetails_model.setFunctionName(jsonObject_meeting.getString("FunctionName"));


            actionRequestDetails_model.setFunctionNames(jsonObject_meeting.getString("FunctionNames"));
            actionRequestDetails_model.setSelectedRequestTypeId(jsonObject_meeting.getString("SelectedRequestTypeId"));
            actionRequestDetails_model.setSelectedRequestTypeRole(jsonObject_meeting.getString("SelectedRequestTypeRole"));
            actionRequestDetails_model.setSelectedRequestSubTypeId(jsonObject_meeting.getString("SelectedRequestSubTypeId"));
            actionRequestDetails_model.setSelectedRequestCategoryId(jsonObject_meeting.getString("SelectedRequestCategoryId"));
            actionRequestDetails_model.setPresidedBy(jsonObject_meeting.getString("presidedBy"));
            actionRequestDetails_model.setPresidedBy(jsonObject_meeting.getString("presidedBy"));
            // Key and Value pairs become detail lists; both are read as text.
            JSONArray jsonArray_verticalDetails = jsonObject_meeting.getJSONArray("Vertical");
             ArrayList<VerticalDetails> verticalDetailsArrayList= new ArrayList<>();
            for (int idx_verticalDetails = 0; idx_verticalDetails < jsonArray_verticalDetails.length(); idx_verticalDetails++) {
                JSONObject jsonObject_verticalDetails = jsonArray_verticalDetails.getJSONObject(idx_verticalDetails);
                VerticalDetails verticalModel=new VerticalDetails();

                verticalModel.setVerticalID(jsonObject_verticalDetails.getString("Key"));
                verticalModel.setVerticalName(jsonObject_verticalDetails.getString("Value"));
                verticalDetailsArrayList.add(verticalModel);
            }
            actionRequestDetails_model.setVerticalDetailsArrayList(verticalDetailsArrayList);
            JSONArray jsonArray_region = jsonObject_meeting.getJSONArray("Regions");
            ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
            for (int idx_region = 0; idx_region < jsonArray_region.length(); idx_region++) {
                JSONObject jsonObject_region = jsonArray_region.getJSONObject(idx_region);
                RegionDetail regionDetailModel = new RegionDetail();

                regionDetailModel.setRegionID(jsonObject_region.getString("Key"));
                regionDetailModel.setRegionName(jsonObject_region.getString("Value"));
                regionDetailArrayList.add(regionDetailModel);
            }
            actionRequestDetails_model.setRegionDetailArrayList(regionDetailArrayList);
            JSONArray jsonArray_projects = jsonObject_meeting.getJSONArray("Projects");

            ArrayList<ProjectDetail> projectDetailsArrayList = new ArrayList<>();
            for (int idx_project = 0; idx_project < jsonArray_projects.length(); idx_project++) {
                ProjectDetail projectDetailModel = new ProjectDetail();
                JSONObject jsonObject_project = jsonArray_projects.getJSONObject(idx_project);
                projectDetailModel.setProjectID(jsonObject_project.getString("Key"));
                projectDetailModel.setProjectName(jsonObject_project.getString("Value"));
                projectDetailsArrayList.add(projectDetailModel);
            }
            actionRequestDetails_model.setProjectDetailArrayList(projectDetailsArrayList);
            JSONArray jsonArray_function = jsonObject_meeting.getJSONArray("Functions");

            ArrayList<DepartmentModel> departmentModelArrayList = new ArrayList<>();

            for (int idx_function = 0; idx_function < jsonArray_function.length(); idx_function++) {
                DepartmentModel departmentModel = new DepartmentModel();
                JSONObject jsonObject_departmet = jsonArray_function.getJSONObject(idx_function);
                departmentModel.setDepartmentID(jsonObject_departmet.getString("Key"));
                departmentModel.setDepartmentName(jsonObject_departmet.getString("Value"));
                departmentModelArrayList.add(departmentModel);
            }
            actionRequestDetails_model.setDepartmentModelArrayList(departmentModelArrayList);
            actionRequestDetails_model.setSelectRegions(jsonObject_meeting.getString("SelectRegions"));
            actionRequestDetails_model.setSelectProjects(jsonObject_meeting.getString("SelectProjects"));
            actionRequestDetails_model.setSelectFunctions(jsonObject_meeting.getString("SelectFunctions"));
            actionRequestDetails_model.setStartDate(jsonObject_meeting.getString("StartDate"));
            actionRequestDetails_model.setStartTime(jsonObject_meeting.getString("StartTime"));
            actionRequestDetails_model.setEndDate(jsonObject_meeting.getString("EndDate"));
            actionRequestDetails_model.setEndTime(jsonObject_meeting.getString("EndTime"));
            actionRequestDetails_model.setTopic(jsonObject_meeting.getString("Topic"));
            actionRequestDetails_model.setRequestDescription(jsonObject_meeting.getString("RequestDescription"));
            actionRequestDetails_model.setRequestDescription(jsonObject_meeting.getString("RequestDescription"));
            JSONArray jsonArray_request_type = jsonObject_meeting.getJSONArray("RequestType");
            ArrayList<UserGroups> arrayList_request_type = new ArrayList<>();
            for (int idx_RequestType = 0; idx_RequestType < jsonArray_request_type.length(); idx_RequestType++) {
                UserGroups requestTypeModel = new UserGroups();
                JSONObject jsonObject_RequestType = jsonArray_request_type.getJSONObject(idx_RequestType);
                // Request type, role, subtype, category and presided keys must be integer text for
                // parseInt.
                requestTypeModel.setKey(Integer.parseInt(jsonObject_RequestType.getString("Key")));
                requestTypeModel.setValue(jsonObject_RequestType.getString("Value"));


                requestTypeModel.setFilterId(jsonObject_RequestType.getString("FilterId"));
                arrayList_request_type.add(requestTypeModel);
            }
            actionRequestDetails_model.setRequestType_UserGroups(arrayList_request_type);
            jsonArray_request_type = jsonObject_meeting.getJSONArray("RequestTypeRole");
            ArrayList<UserGroups> arrayList_RequestTypeRole = new ArrayList<>();
            for (int idx_RequestTypeRole = 0; idx_RequestTypeRole < jsonArray_request_type.length(); idx_RequestTypeRole++) {
                UserGroups RequestTypeRoleModel = new UserGroups();
                JSONObject jsonObject_RequestTypeRole = jsonArray_request_type.getJSONObject(idx_RequestTypeRole);
                RequestTypeRoleModel.setKey(Integer.parseInt(jsonObject_RequestTypeRole.getString("Key")));
                RequestTypeRoleModel.setValue(jsonObject_RequestTypeRole.getString("Value"));

                RequestTypeRoleModel.setFilterId(jsonObject_RequestTypeRole.getString("FilterId"));
                RequestTypeRoleModel.setSortSequence(Integer.parseInt(jsonObject_RequestTypeRole.getString("SortSequence")));
                RequestTypeRoleModel.setValueConstant(jsonObject_RequestTypeRole.getString("ValueConstant"));
                arrayList_RequestTypeRole.add(RequestTypeRoleModel);
            }
            actionRequestDetails_model.setRequestTypeRole_UserGroups(arrayList_RequestTypeRole);
            jsonArray_request_type = jsonObject_meeting.getJSONArray("RequestSubType");
            ArrayList<UserGroups> arrayList_RequestSubType = new ArrayList<>();
            for (int idx_RequestSubType = 0; idx_RequestSubType < jsonArray_request_type.length(); idx_RequestSubType++) {
                UserGroups jsonObject_RequestSubTypeModel = new UserGroups();
                JSONObject jsonObject_RequestSubType = jsonArray_request_type.getJSONObject(idx_RequestSubType);
                jsonObject_RequestSubTypeModel.setKey(Integer.parseInt(jsonObject_RequestSubType.getString("Key")));
                jsonObject_RequestSubTypeModel.setValue(jsonObject_RequestSubType.getString("Value"));
                jsonObject_RequestSubTypeModel.setFilterId(jsonObject_RequestSubType.getString("FilterId"));
                jsonObject_RequestSubTypeModel.setSortSequence(Integer.parseInt(jsonObject_RequestSubType.getString("SortSequence")));
                jsonObject_RequestSubTypeModel.setValueConstant(jsonObject_RequestSubType.getString("ValueConstant"));
                arrayList_RequestSubType.add(jsonObject_RequestSubTypeModel);
            }
            actionRequestDetails_model.setRequestSubType_UserGroups(arrayList_RequestSubType);

            jsonArray_request_type = jsonObject_meeting.getJSONArray("RequestCategory");
            ArrayList<UserGroups> arrayList_RequestCategory = new ArrayList<>();
            for (int idx_RequestCategory = 0; idx_RequestCategory < jsonArray_request_type.length(); idx_RequestCategory++) {
                UserGroups jsonObject_RequestCategoryModel = new UserGroups();
                JSONObject jsonObject_RequestSubType = jsonArray_request_type.getJSONObject(idx_RequestCategory);
                jsonObject_RequestCategoryModel.setKey(Integer.parseInt(jsonObject_RequestSubType.getString("Key")));
                jsonObject_RequestCategoryModel.setValue(jsonObject_RequestSubType.getString("Value"));
                jsonObject_RequestCategoryModel.setFilterId(jsonObject_RequestSubType.getString("FilterId"));
                jsonObject_RequestCategoryModel.setSortSequence(Integer.parseInt(jsonObject_RequestSubType.getString("SortSequence")));
                jsonObject_RequestCategoryModel.setValueConstant(jsonObject_RequestSubType.getString("ValueConstant"));
                arrayList_RequestCategory.add(jsonObject_RequestCategoryModel);
            }
            actionRequestDetails_model.setRequestCategory_UserGroups(arrayList_RequestCategory);
            actionRequestDetails_model.setCategoryName(jsonObject_meeting.getString("CategoryName"));
            actionRequestDetails_model.setTypeName(jsonObject_meeting.getString("TypeName"));
            actionRequestDetails_model.setTypeRole(jsonObject_meeting.getString("TypeRole"));
            actionRequestDetails_model.setSubTypeName(jsonObject_meeting.getString("SubTypeName"));
            actionRequestDetails_model.setPresidedByName(jsonObject_meeting.getString("PresidedByName"));
            actionRequestDetails_model.setPresidedByEmpId(jsonObject_meeting.getString("PresidedByEmpId"));
            actionRequestDetails_model.setRequestLocation(jsonObject_meeting.getString("RequestLocation"));


            jsonArray_request_type = jsonObject_meeting.getJSONArray("Presided");
            ArrayList<UserGroups> arrayList_Presided = new ArrayList<>();
            for (int idx_Presided = 0; idx_Presided < jsonArray_request_type.length(); idx_Presided++) {
                UserGroups jsonObject_PresidedModel = new UserGroups();
                JSONObject jsonObject_Presided = jsonArray_request_type.getJSONObject(idx_Presided);
                jsonObject_PresidedModel.setKey(Integer.parseInt(jsonObject_Presided.getString("Key")));
                jsonObject_PresidedModel.setValue(jsonObject_Presided.getString("Value"));
                jsonObject_PresidedModel.setFilterId(jsonObject_Presided.getString("FilterId"));
                jsonObject_PresidedModel.setSortSequence(Integer.parseInt(jsonObject_Presided.getString("SortSequence")));
                jsonObject_PresidedModel.setValueConstant(jsonObject_Presided.getString("ValueConstant"));
                arrayList_Presided.add(jsonObject_PresidedModel);
            }
            actionRequestDetails_model.setPresided_UserGroups(arrayList_Presided);

            actionRequestDetails_model.setActive(jsonObject_meeting.getBoolean("IsActive"));

            actionRequestDetails_model.setMeetingStatus(jsonObject_meeting.getString("MeetingStatus"));
            actionRequestDetails_model.setVerticalList(jsonObject_meeting.getString("VerticalList"));
            actionRequestDetails_model.setRegionList(jsonObject_meeting.getString("RegionList"));

            actionRequestDetails_model.setProjectList(jsonObject_meeting.getString("ProjectList"));
            actionRequestDetails_model.setFunctionList(jsonObject_meeting.getString("FunctionList"));
            actionRequestDetails_model.setRequestedBy(jsonObject_meeting.getString("RequestedBy"));
            actionRequestDetails_model.setRequestedByEmailId(jsonObject_meeting.getString("RequestedByEmailId"));
            actionRequestDetails_model.setCreatedDate(jsonObject_meeting.getString("createdDate"));
            actionRequestDetails_model.setStartedDate(jsonObject_meeting.getString("StartedDate"));
            actionRequestDetails_model.setMeetingActualStartDate(jsonObject_meeting.getString("MeetingActualStartDate"));
            actionRequestDetails_model.setClosedDate(jsonObject_meeting.getString("ClosedDate"));
            actionRequestDetails_model.setOpeningNote(jsonObject_meeting.getString("OpeningNote"));
            actionRequestDetails_model.setConcludedNote(jsonObject_meeting.getString("ConcludedNote"));
            actionRequestDetails_model.setMeetingNumber(jsonObject_meeting.getString("MeetingNumber"));

            // IsEditAccessAvailable is stored twice, as text and as a boolean; the stakeholder
            // loop may later set the boolean to true.
            actionRequestDetails_model.setIsEditAccessAvailable(jsonObject_meeting.getString("IsEditAccessAvailable"));

            actionRequestDetails_model.setEditAccessAvailable_access(jsonObject_meeting.getBoolean("IsEditAccessAvailable"));

            actionRequestDetails_model.setIsEditAccessAvailableMember(jsonObject_meeting.getString("IsEditAccessAvailableMember"));
            actionRequestDetails_model.setActualStartDateTime(jsonObject_meeting.getString("ActualStartDateTime"));
            actionRequestDetails_model.setActualEndDateTime(jsonObject_meeting.getString("ActualEndDateTime"));
            actionRequestDetails_model.setRequestDateTime(jsonObject_meeting.getString("RequestDateTime"));
            actionRequestDetails_model.setScheduleStartDateTime(jsonObject_meeting.getString("ScheduleStartDateTime"));
            actionRequestDetails_model.setScheduleEndDateTime(jsonObject_meeting.getString("ScheduleEndDateTime"));
            actionRequestDetails_model.setStartedBy(jsonObject_meeting.getString("StartedBy"));
            actionRequestDetails_model.setCancelledBy(jsonObject_meeting.getString("CancelledBy"));
            actionRequestDetails_model.setRescheduledBy(jsonObject_meeting.getString("RescheduledBy"));
            actionRequestDetails_model.setEndedBy(jsonObject_meeting.getString("EndedBy"));
            actionRequestDetails_model.setEndDateTime(jsonObject_meeting.getString("EndDateTime"));
            actionRequestDetails_model.setCloseDateTime(jsonObject_meeting.getString("CloseDateTime"));
            actionRequestDetails_model.setRequestedById(jsonObject_meeting.getInt("RequestedById"));
            actionRequestDetails_model.setIsSpaceAdmin(jsonObject_meeting.getString("IsSpaceAdmin"));
            actionRequestDetails_model.setIsMeetingCreator(jsonObject_meeting.getString("IsMeetingCreator"));
            actionRequestDetails_model.setActualEndDate(jsonObject_meeting.getString("ActualEndDate"));
            actionRequestDetails_model.setIsMeetingReschedule(jsonObject_meeting.getString("IsMeetingReschedule"));
            actionRequestDetails_model.setLoggedInUserID(jsonObject_meeting.getString("LoggedInUserID"));



            //START OF STAKEHOLDER DETAILS
            JSONArray jsonArray_stakeholderDetails = new JSONArray();
            ArrayList<StakeholderDetails> stakeholderDetailsArrayList = new ArrayList<>();
            // Stakeholders, agenda, attachments and SearchMeetingIssueModel sit beside
            // ActionRequestDetails, under Data or at the root by the same isGetData rule.
            if (isGetData) {
                jsonArray_stakeholderDetails = jsonObject_data.getJSONObject("Data").getJSONArray("StakeholderDetails");
            } else {
                jsonArray_stakeholderDetails = jsonObject_data.getJSONArray("StakeholderDetails");
            }

            for (int idx_stakeholder = 0; idx_stakeholder < jsonArray_stakeholderDetails.length(); idx_stakeholder++) {
                StakeholderDetails attendeesModel = new StakeholderDetails();
                JSONObject jsonObject_attendees_meeting = jsonArray_stakeholderDetails.getJSONObject(idx_stakeholder);
                attendeesModel.setStakeholderId(jsonObject_attendees_meeting.getInt("StakeholderId"));
                attendeesModel.setSPCPLEmployee(jsonObject_attendees_meeting.getBoolean("IsSPCPLEmployee"));
                attendeesModel.setStakeholderName(jsonObject_attendees_meeting.getString("StakeholderName"));
                attendeesModel.setUserTitle(jsonObject_attendees_meeting.getString("UserTitle"));
                attendeesModel.setUserId(jsonObject_attendees_meeting.getString("UserId"));
                attendeesModel.setEmailId(jsonObject_attendees_meeting.getString("EmailId"));

                attendeesModel.setPreside(jsonObject_attendees_meeting.getBoolean("IsPreside"));
                attendeesModel.setPresentInMeeting(jsonObject_attendees_meeting.getBoolean("IsPresentInMeeting"));
                attendeesModel.setTitle(jsonObject_attendees_meeting.getString("Title"));
                attendeesModel.setRole(jsonObject_attendees_meeting.getInt("Role"));
                attendeesModel.setRoleName(jsonObject_attendees_meeting.getString("RoleName"));
                attendeesModel.setDefualtcreator(jsonObject_attendees_meeting.getBoolean("IsDefualtcreator"));
                attendeesModel.setActionRequestId(jsonObject_attendees_meeting.getInt("ActionRequestId"));
                attendeesModel.setLoggedInUserID(jsonObject_attendees_meeting.getInt("LoggedInUserID"));
                attendeesModel.setStakeholderList(jsonObject_attendees_meeting.getString("StakeholderList"));

                // The presiding stakeholder's name overwrites presidedBy; with several presiding
                // entries the last one wins.
                if (attendeesModel.isPreside()) {
                    actionRequestDetails_model.setPresidedBy(attendeesModel.getStakeholderName());
                }

                // A stakeholder with the creator role and the logged-in user's id marks the user
                // as creator and grants edit and view access.
                if (attendeesModel.getRoleName().equals(Constants.CreatorRole) && attendeesModel.getUserId().equals(Constants.USER_ID)) {
                    actionRequestDetails_model.setIsMeetingCreator("true");
                    actionRequestDetails_model.setEditAccessAvailable_access(true);
                    actionRequestDetails_model.setEditAccessAvailable_UnderData(true);
                    actionRequestDetails_model.setAccessAvailable_UnderData(true);
                }

                stakeholderDetailsArrayList.add(attendeesModel);
            }
            actionRequestDetails_model.setStakeholderDetails(stakeholderDetailsArrayList);
            //END OF STAKEHOLDER DETAILS
            //START OF AGENDA DETAILS
            JSONArray jsonArray_agendaDetails = new JSONArray();
            ArrayList<Agenda> agendaArrayList = new ArrayList<>();
            if (isGetData) {
                jsonArray_agendaDetails = jsonObject_data.getJSONObject("Data").getJSONArray("AgendaDetailsList");
            } else {
                jsonArray_agendaDetails = jsonObject_data.getJSONArray("AgendaDetailsList");
            }
            for (int idx_agenda = 0; idx_agenda < jsonArray_agendaDetails.length(); idx_agenda++) {
                Agenda agendaDetailModel = new Agenda();
                JSONObject jsonObject_agenda = jsonArray_agendaDetails.getJSONObject(idx_agenda);

                agendaDetailModel.setActionRequestId(jsonObject_agenda.getInt("ActionRequestId"));
                agendaDetailModel.setAgendaId(jsonObject_agenda.getInt("AgendaId"));
                agendaDetailModel.setAgenda(jsonObject_agenda.getString("Agenda"));


                agendaDetailModel.setUserId(jsonObject_agenda.getInt("LoggedInUserID"));
                agendaArrayList.add(agendaDetailModel);
            }
            actionRequestDetails_model.setAgendaArrayList(agendaArrayList);
            //END OF AGENDA DETAILS
            ArrayList<Presided> presidedArrayList = new ArrayList<>();
            JSONArray jsonArray_presided = jsonObject_meeting.getJSONArray("Presided");
            for (int idx_presided = 0; idx_presided < jsonArray_presided.length(); idx_presided++) {
                Presided presidedModel = new Presided();
                JSONObject jsonObject_presided = jsonArray_presided.getJSONObject(idx_presided);
                presidedModel.setKey(jsonObject_presided.getInt("Key"));
                presidedModel.setValue(jsonObject_presided.getString("Value"));
                presidedModel.setFilterId(jsonObject_presided.getString("FilterId"));
                presidedModel.setSortSequence(jsonObject_presided.getInt("SortSequence"));
                presidedArrayList.add(presidedModel);
            }
            actionRequestDetails_model.setPresidedArrayList(presidedArrayList);
            //START OF ATTACHMENT DETAILS
            JSONArray jsonArray_attachmentDetails = new JSONArray();
            ArrayList<MeetingAttachmentModel> meetingAttachmentModelArrayList = new ArrayList<>();
            // The two attachment branches differ only in where the array is read from.
            if (isGetData) {
                jsonArray_attachmentDetails = jsonObject_data.getJSONObject("Data").getJSONArray("ReferenceAttachmentDetails");
                for (int idx_attachment = 0; idx_attachment < jsonArray_attachmentDetails.length(); idx_attachment++) {
                    JSONObject jsonObject_attachment = jsonArray_attachmentDetails.getJSONObject(idx_attachment);
                    JSONObject jsonObject_attachmentDetail = jsonObject_attachment.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(jsonObject_attachment.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(jsonObject_attachmentDetail.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(jsonObject_attachmentDetail.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(jsonObject_attachmentDetail.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(jsonObject_attachmentDetail.getString("FileExtension"));
                    meetingAttachmentModel.setActive(jsonObject_attachmentDetail.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(jsonObject_attachmentDetail.getString("Section"));
                    meetingAttachmentModelArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelArrayList);
            } else {
                jsonArray_attachmentDetails = jsonObject_data.getJSONArray("ReferenceAttachmentDetails");
                for (int idx_attachment = 0; idx_attachment < jsonArray_attachmentDetails.length(); idx_attachment++) {
                    JSONObject jsonObject_attachment = jsonArray_attachmentDetails.getJSONObject(idx_attachment);
                    JSONObject jsonObject_attachmentDetail = jsonObject_attachment.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(jsonObject_attachment.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(jsonObject_attachmentDetail.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(jsonObject_attachmentDetail.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(jsonObject_attachmentDetail.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(jsonObject_attachmentDetail.getString("FileExtension"));
                    meetingAttachmentModel.setActive(jsonObject_attachmentDetail.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(jsonObject_attachmentDetail.getString("Section"));
                    meetingAttachmentModelArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelArrayList);
            }
            actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelArrayList);
            JSONObject jsonObject = null;
            if (isGetData)
                jsonObject = jsonObject_data.getJSONObject("Data").getJSONObject("SearchMeetingIssueModel");
            else
                jsonObject = jsonObject_data.getJSONObject("SearchMeetingIssueModel");

            // The filled model is stored back in the application so the next screen reads these
            // values.
            actionRequestDetails_model.setInpectionAddAccess(jsonObject.getBoolean("IsInpectionAddAccess"));
            ((SPCL_Application) getActivity().getApplication()).setActionRequestDetails_model(actionRequestDetails_model);

            Intent hse_q_Module_Btn_Intent;


            // IS_INVIDVIDUAL and IS_BESTPRACTICE hold whatever getDeatils last set. The
            // independent point path opens ActionInspection whatever the chip, while the other two
            // paths refuse Audit and Training chips with "Not Accessible".
            if (IS_INVIDVIDUAL) {


                spcl_universalFunctions.hideSpaceLoader(getContext());

                Constants.addIssue = false;
                Constants.isReferencePointClickable = false;
                Constants.isClickFromInPO = false;
                Constants.FromCommonSearch = true;
                Constants.NoActionFlag = true;
                hse_q_Module_Btn_Intent = new Intent(getActivity(), ActionInspection.class);


                updateissuemainfragment = "Update_Issue_Main_Fragment";

                Bundle bundle1 = new Bundle();

                bundle1.putBoolean("ViewOnly", CheckBoxAvailability.flag);

                bundle1.putBoolean("isIndepndentPointObservation", true);

                hse_q_Module_Btn_Intent.putExtra("HSE_Q_Module", bundle1);
                startActivity(hse_q_Module_Btn_Intent);
            } else if (IS_BESTPRACTICE) {
                // Best practice observations open ActionInspection with isHSEQualityBPSOSRNC and
                // isBestPractic set, and ViewOnly from CheckBoxAvailability.flag.
                if (dataValue.equalsIgnoreCase("Audit") || dataValue.equalsIgnoreCase("Training")) {

                    new GlobalToast().showToastMessage(getContext(), "Not Accessible");
                } else {

                    hse_q_Module_Btn_Intent = new Intent(getActivity(), ActionInspection.class);


                    updateissuemainfragment = "Update_Issue_Main_Fragment";

                    Bundle bundle1 = new Bundle();

                    Constants.FromCommonSearch = true;
                    Constants.NoActionFlag = true;
                    bundle1.putBoolean("ViewOnly", CheckBoxAvailability.flag);

                    bundle1.putBoolean("isHSEQualityBPSOSRNC", true);

                    bundle1.putBoolean("isBestPractic", true);


                    hse_q_Module_Btn_Intent.putExtra("HSE_Q_Module", bundle1);
                    startActivity(hse_q_Module_Btn_Intent);


                }
            } else {
                // Other observations open the same screen with isBestPractic false.
                if (dataValue.equalsIgnoreCase("Audit") || dataValue.equalsIgnoreCase("Training")) {

                    new GlobalToast().showToastMessage(getContext(), "Not Accessible");
                } else {

                    hse_q_Module_Btn_Intent = new Intent(getActivity(), ActionInspection.class);


                    updateissuemainfragment = "Update_Issue_Main_Fragment";

                    Bundle bundle1 = new Bundle();

                    Constants.FromCommonSearch = true;
                    Constants.NoActionFlag = true;
                    bundle1.putBoolean("ViewOnly", CheckBoxAvailability.flag);

                    bundle1.putBoolean("isHSEQualityBPSOSRNC", true);

                    bundle1.putBoolean("isBestPractic", false);


                    hse_q_Module_Btn_Intent.putExtra("HSE_Q_Module", bundle1);
                    startActivity(hse_q_Module_Btn_Intent);
                }
            }


        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }



    /**
     * Sends the encrypted action point and user ids to FetchIssueDetailsTask when online. Offline
     * hides the loader and shows a toast; an empty id shows a different toast and leaves the
     * loader from getActionIssue on screen.
     */
    private void onCallApi(int redirect, String Id)
    {
        if (!TextUtils.isEmpty(Id)) {

            String ID = spcl_universalFunctions.getEncryptedID(Id);
            String UID = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            if (Connectivity.isConnected(getActivity())) {
                new FetchIssueDetailsTask().fetchData(getActivity(), ID, UID, this);
            } else {
                spcl_universalFunctions.hideSpaceLoader(getContext());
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
     * Fetches one incident; the loader is shown only when online, and onViewedIncidentReproting
     * reads the reply.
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



    /**
     * Fetches one checklist for onViewedChecklist; offline just shows the no-connection toast.
     */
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
     * Packs the work permit, type and project ids with the user and role and fetches the permit
     * when online; offline nothing is shown. onViewedWorkPermit reads the reply.
     */
    private void callToFetchWorkPermitDetails(String SafetyWPID, String TypeID, String PID){
        sd_work_permit_fetch_details = new SD_Work_Permit_Fetch_Details();
        // The user and role ids are taken from Constants.
        sd_work_permit_fetch_details.setUserID(Constants.USER_ID);
        sd_work_permit_fetch_details.setRoleID(String.valueOf(Constants.ROLE_ID));
        sd_work_permit_fetch_details.setWorkPermitID(SafetyWPID);
        sd_work_permit_fetch_details.setWorkPermitTypeID(TypeID);
        sd_work_permit_fetch_details.setProjectID(PID);

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Work_Permit_Async().fetchSpecificWorkPermitAPI(getActivity(), sd_work_permit_fetch_details,Constants.USER_ID, this);
        }
    }

    /**
     * Fetches the inspection, with the module name sent as department; the reply goes to
     * onViewedInspection with isHSE_QUALITY_INSPECTION already set by the caller.
     */
    private void getInspection(String Id)
    {
         JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("InspectionId", Id);
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("RoleId", Constants.ROLE_ID);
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
     * Stores the ids the observation flow needs, then fetches the parent inspection;
     * onViewedInspection continues with closure data and the observation itself. QUALITY and HSE
     * send the same request and differ only in the offline text. Other department names do
     * nothing, and an empty one shows a toast.
     */
    private void getObservation(int Id, String Dp, int ObservationId, String InspId,String Department){
         try {
                DPName = Department;
                 String ObservationId2 = String.valueOf(ObservationId);
                 // The observation id is written to both Constants.InspectionID and ObsId in one
                 // chained assignment; callToGetObservationDetails later sets
                 // Constants.InspectionID to the inspection id.
                 Constants.InspectionID = ObsId = ObservationId2;
                 InsId = InspId;
                 System.out.println("DP name :" + DPName);
                 if (!TextUtils.isEmpty(DPName)) {
                      Constants.isDpTypeName = DPName;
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
     * Writes one or two search criteria by name. CName selects a field that receives value, and
     * ArrayName a field that receives Id. Every name is tested against both in separate ifs, so
     * one call can set two different fields. Names match exactly; null for either name throws
     * NullPointerException, and an empty name matches nothing. Example: ("", "MEETING_TYPE", "",
     * "2,5") sets MEETING_TYPE to "2,5".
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



        // STATUS_DIGEST is set here and in onFilterSuccess; setDataKey has no branch for it.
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


        // Accepts either the numeric key or the option name, ignoring case, and stores the option
        // name; other text leaves CHKWP_ASSIGNMENT_OPTION unchanged.
        if (CName.equals("CHKWP_ASSIGNMENT_OPTION"))
        {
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


        // These four CHKWP names are tested against ArrayName only. CHKWP_STATUS takes Id, while
        // CHKWP_TYPE and the two template fields take value, which is empty when called from the
        // grouping pass in getDataFrom_Bundle.
        if (ArrayName.equals("CHKWP_TYPE")) {
            CKWP_TYPE = value;
        }

        if (ArrayName.equals("CHKWP_STATUS")) {
            CKWP_STATUS = Id;
        }


        if (ArrayName.equals("CHKWP_CHECKLIST_TEMPLATE")) {
            CKWP_CHECKLIST_TEMPLATE = value;
        }

        if (ArrayName.equals("CHKWP_WORKPERMIT_TEMPLATE")) {
            CKWP_WORKPERMIT_TYPE = value;
        }



    }

    /**
     * Handles the DMS detail reply. The message is shown in both cases. With WasSuccessful, the
     * document, its uploaded files, keywords and selected filter arrays are copied into
     * DMS_Details and the edit screen opens; otherwise an invalid-token message logs the user out.
     * A parse error is printed and nothing opens.
     */
    @Override
    public void getResponce(boolean available, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());

        try {
            if (available) {
                JSONObject json_check = new JSONObject(response);
                boolean WasSuccessful = json_check.getBoolean("WasSuccessful");
                String Message = json_check.getString("Message");
                toastMsg(Message);

                if (WasSuccessful) {
                    DMS_Details details = new DMS_Details();

                    JSONObject data_object = json_check.getJSONObject("Data");
                    details.setDocumentMasterId(data_object.getString("DocumentMasterId"));
                    JSONObject document_details = data_object.getJSONObject("DocumentDetails");
                    JSONObject Uploaded_File = data_object.getJSONObject("UploadedFile");
                    // File versions come from UploadedFile.SearchData in reply order; FileVersion
                    // must be an integer.
                    JSONArray array = Uploaded_File.getJSONArray("SearchData");

                    ArrayList<Upload_File> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        Upload_File file = new Upload_File();
                        JSONObject jo = array.getJSONObject(i);
                        file.setAttachmentId(jo.getString("AttachmentId"));
                        file.setComments(jo.getString("comments"));
                        file.setDocumentId(jo.getString("DocumentId"));
                        file.setDocumentNumber(jo.getString("DocumentNumber"));
                        file.setErrorNotes(jo.getString("ErrorNotes"));
                        file.setFileId(jo.getString("FileId"));
                        file.setFileName(jo.getString("FileName"));
                        file.setFileSize(jo.getString("FileSize"));
                        file.setFileVersion(jo.getInt("FileVersion"));
                        file.setRemarks(jo.getString("Remarks"));
                        file.setUploadedBy(jo.getString("UploadedBy"));
                        file.setUploadedByUserId(jo.getString("UploadedByUserId"));
                        file.setUploadedOn(jo.getString("UploadedOn"));
                        file.setUploadedOnDateString(jo.getString("UploadedOnDateString"));

                        list.add(file);
                    }
                    details.setList_UploadFile(list);

                    details.setAddKeyword(document_details.getBoolean("AddKeyword"));
                    details.setContentInformation(document_details.getString("ContentInformation"));
                    details.setDocumentDateString(document_details.getString("DocumentDateString"));
                    details.setDocumentId(document_details.getString("DocumentId"));
                    details.setDocumentNumber(document_details.getString("DocumentNumber"));
                    details.setDownload(document_details.getBoolean("Download"));
                    details.setDownloadHistory(document_details.getBoolean("DownloadHistory"));
                    details.setEdit(document_details.getBoolean("Edit"));
                    details.setLevelId(document_details.getString("levelId"));
                    details.setLevelName(document_details.getString("LevelsString"));
                    details.setRemoveKeyword(document_details.getBoolean("RemoveKeyword"));
                    details.setRevokeShare(document_details.getBoolean("RevokeShare"));
                    details.setShare(document_details.getBoolean("Share"));
                    details.setSharedWithRestricteduser(document_details.getBoolean("SharedWithRestricteduser"));
                    details.setUpload(document_details.getBoolean("Upload"));
                    details.setTitle(document_details.getString("Title"));
                    details.setUploadedBy(document_details.getString("UploadedBy"));
                    details.setUploadedByName(document_details.getString("UploadedByName"));
                    details.setUploadedOnDateString(document_details.getString("UploadedOnDateString"));
                    details.setUploadedOnTimeString(document_details.getString("UploadedOnTimeString"));
                    details.setLastUpdatedBy(document_details.getString("LastUpdatedBy"));
                    details.setLastUpdatedByName(document_details.getString("LastUpdatedByName"));
                    details.setLastUpdatedOnDateString(document_details.getString("LastUpdatedOnDateString"));
                    details.setLastUpdatedOnTimeString(document_details.getString("LastUpdatedOnTimeString"));
                    details.setView(document_details.getBoolean("View"));
                    details.setProcessRequest(document_details.getBoolean("ProcessRequest"));
                    details.setNoAccess(document_details.getBoolean("NoAccess"));

                    // MasterKeywords
                    ArrayList<String> MasterKeywords = new ArrayList<>();
                    JSONArray MasterKeywords_array = document_details.getJSONArray("MasterKeywords");
                    for (int i = 0; i < MasterKeywords_array.length(); i++) {
                        String MasterKeywordsString = MasterKeywords_array.getString(i);
                        MasterKeywords.add(MasterKeywordsString);
                    }
                    details.setMasterKeywords(MasterKeywords);

                    //CustomKeywords
                    ArrayList<String> CustomKeywords = new ArrayList<>();
                    JSONArray CustomKeywords_array = document_details.getJSONArray("CustomKeywords");
                    for (int j = 0; j < CustomKeywords_array.length(); j++) {
                        String CustomKeywordsString = CustomKeywords_array.getString(j);
                        CustomKeywords.add(CustomKeywordsString);
                    }
                    details.setCustomKeywords(CustomKeywords);

                    // Selected_Filter_Fields
                    JSONArray Verticals = document_details.getJSONArray("Verticals");
                    JSONArray Regions = document_details.getJSONArray("Regions");
                    JSONArray Projects = document_details.getJSONArray("Projects");
                    JSONArray Functions = document_details.getJSONArray("Functions");
                    JSONArray Positions = document_details.getJSONArray("Positions");

                    // The filter selections are kept as raw JSON arrays on the details object.
                    details.setSelected_Vertical(Verticals);
                    details.setSelected_Function(Functions);
                    details.setSelected_Region(Regions);
                    details.setSelected_Project(Projects);
                    details.setSelected_Position(Positions);

                    Edit_Document_Information(details);
                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } else {
                JSONObject json_check = new JSONObject(response);
                json_check.getBoolean("WasSuccessful");
                String Message = json_check.getString("Message");
                toastMsg(Message);

                if (spcl_universalFunctions.checkForTokenInvalid(Message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the details in the application for DMS_Main_Buttons to read and starts it with the
     * notify extra.
     */
    private void Edit_Document_Information(DMS_Details details) {
        Intent i = new Intent(getActivity(), DMS_Main_Buttons.class);
        SPCL_Application spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_application.setDms_details(details);
        i.putExtra(notify, notify);
        startActivity(i);
    }




    /**
     * Parses an action point reply into Saerch_Issue_Deatils_Point and chooses the next screen.
     * Nothing happens when checked is false. The shared CheckBoxAvailability reference list is
     * emptied first and refilled from actionReferencePointDto. When actionReferencePointDto is
     * null the user sees "No records found." and no screen opens. Any exception, number parsing
     * included, is printed and ends the method.
     */
    @Override
    public void getDeatils(boolean checked, String json) {
        try {
            if (!CheckBoxAvailability.ActionPointReferenceDetails.isEmpty() && CheckBoxAvailability.ActionPointReferenceDetails != null) {
                CheckBoxAvailability.ActionPointReferenceDetails.clear();
            }
            if (checked) {
                isOnlyObservation = false;
                JSONObject jsonObject = new JSONObject(json);
                Saerch_Issue_Deatils_Point deatils_point = new Saerch_Issue_Deatils_Point();
                System.out.println("The data is 2" + json);

                // Data, addActionPointDto, SelectedPointByDetailsDto and ActionPointAccess are all
                // required. A missing one throws before any field is set.
                JSONObject object = jsonObject.getJSONObject("Data");

                JSONObject obj_ActiopPointById_Dto = object.getJSONObject("addActionPointDto");

                if (!object.isNull("actionPointByDto")) {
                    object.getJSONObject("actionPointByDto");
                }

                if (!object.isNull("actionPointByDetailsDto")) {
                    object.getJSONObject("actionPointByDetailsDto");

                }

                JSONObject obj_Selected_Point_By_Deatils_Dto = object.getJSONObject("SelectedPointByDetailsDto");

                JSONObject obj_Action_Point_Access = obj_ActiopPointById_Dto.getJSONObject("ActionPointAccess");


                // optJSONObject gives null when the key is absent or not an object; the isNull
                // test further down guards its use.
                JSONObject action_reference_point_list_array = object.optJSONObject("actionReferencePointDto");

                //for checking user is default reviewer or not
                deatils_point.setReviewEdit(object.getBoolean("IsReviewEdit"));
                deatils_point.setReviewView(object.getBoolean("IsReviewView"));
                deatils_point.setReviewNoAccess(object.getBoolean("IsReviewNoAccess"));
                deatils_point.setReviwer(object.getBoolean("IsReviewer"));
                deatils_point.setCyrrent_Date(object.getString("CurrentDate"));

                deatils_point.setActionPointId(obj_ActiopPointById_Dto.getString("ActionPointId"));
                deatils_point.setActionPointIds(obj_ActiopPointById_Dto.getString("IsDeleteActionPoint"));
                deatils_point.setActionPointIds(obj_ActiopPointById_Dto.getString("ActionPointIds"));
                deatils_point.setPointNumber(obj_ActiopPointById_Dto.getString("PointNumber"));
                deatils_point.setActionMeetingId(obj_ActiopPointById_Dto.getString("ActionMeetingId"));
                deatils_point.setMeetingType(obj_ActiopPointById_Dto.getString("MeetingType"));
                deatils_point.setPointDiscussed(obj_ActiopPointById_Dto.getString("PointDiscussed"));
                deatils_point.setActionNeeded_main(obj_ActiopPointById_Dto.getBoolean("IsActionNeeded"));
                deatils_point.setActionNeeded(obj_ActiopPointById_Dto.getBoolean("IsActionNeeded"));
                deatils_point.setActionSuggested(obj_ActiopPointById_Dto.getString("ActionSuggested"));
                deatils_point.setCompleteByDate(obj_ActiopPointById_Dto.getString("CompleteByDate"));
                deatils_point.setPriorityId(obj_ActiopPointById_Dto.getString("PriorityId"));
                deatils_point.setCreatedDate(obj_ActiopPointById_Dto.getString("CreatedDate"));

                deatils_point.setPointStatusId(obj_ActiopPointById_Dto.getString("PointStatusId"));
                deatils_point.setPointStatus(obj_ActiopPointById_Dto.getString("PointStatus"));
                deatils_point.setActionRaisedByIsSPCPL(obj_ActiopPointById_Dto.getBoolean("ActionRaisedByIsSPCPL"));
                deatils_point.setActionRaisedBy(obj_ActiopPointById_Dto.getString("ActionRaisedBy"));
                deatils_point.setActionRaisedByName(obj_ActiopPointById_Dto.getString("ActionRaisedByName"));
                deatils_point.setRaisedByUserTitle(obj_ActiopPointById_Dto.getString("RaisedByUserTitle"));
                deatils_point.setActionRaisedByEmail(obj_ActiopPointById_Dto.getString("ActionRaisedByEmail"));
                deatils_point.setEditable(obj_ActiopPointById_Dto.getBoolean("IsEditable"));
                deatils_point.setCurrentActionBy(obj_ActiopPointById_Dto.getString("CurrentActionBy"));
                deatils_point.setCurrentActionByIsSpcplEmployee(obj_ActiopPointById_Dto.getBoolean("CurrentActionByIsSPCPLEmployee"));
                deatils_point.setCurrentActionByEmailId(obj_ActiopPointById_Dto.getString("CurrentActionByEmailId"));
                deatils_point.setCurrentActionByName(obj_ActiopPointById_Dto.getString("CurrentActionByName"));
                deatils_point.setMeetingStatus(obj_Action_Point_Access.getString("MeetingStatus"));

                deatils_point.setPriorityName(obj_ActiopPointById_Dto.getString("PriorityName"));
                deatils_point.setLevelId(obj_Selected_Point_By_Deatils_Dto.getString("LevelId"));
                deatils_point.setLevelName(obj_Selected_Point_By_Deatils_Dto.getString("LevelName"));

                deatils_point.setDoActionPointEditable(obj_Action_Point_Access.getBoolean("IsDoActionPointEditable"));
                deatils_point.setDoActionPointResolved(obj_Action_Point_Access.getBoolean("IsDoActionPointResolved"));
                deatils_point.setDoActionPointForward(obj_Action_Point_Access.getBoolean("IsDoActionPointForward"));
                deatils_point.setDoActionPointWronglyAssigned(obj_Action_Point_Access.getBoolean("IsDoActionPointWronglyAssigned"));
                deatils_point.setActionPointIndividual(obj_Action_Point_Access.getBoolean("IsActionPointIndividual"));
                deatils_point.setIsloggedInUserCreator(obj_Action_Point_Access.getBoolean("IsloggedInUserCreator"));

                deatils_point.setResolutionDate(obj_ActiopPointById_Dto.getString("ResolutionDate"));
                deatils_point.setResolutionNotes(obj_ActiopPointById_Dto.getString("ResolutionNotes"));
                deatils_point.setResolutionTime(obj_ActiopPointById_Dto.getString("ResolutionTime"));
                deatils_point.setLoggedInUserRaisedByUser(obj_Action_Point_Access.getBoolean("IsLoggedInUserIsRaisedByUser"));
                //Id's
                JSONArray vertical_array = obj_Selected_Point_By_Deatils_Dto.getJSONArray("Vertical");
                JSONArray region_array = obj_Selected_Point_By_Deatils_Dto.getJSONArray("Region");
                JSONArray project_array = obj_Selected_Point_By_Deatils_Dto.getJSONArray("Project");
                JSONArray function_array = obj_Selected_Point_By_Deatils_Dto.getJSONArray("Function");


                JSONObject obj_Action_Audit_Model = object.getJSONObject("actionAuditModel");
                deatils_point.setAuditFunctionName(obj_Action_Audit_Model.getString("FunctionName"));
                deatils_point.setStandardName(obj_Action_Audit_Model.getString("StandardName"));
                deatils_point.setSubClauseName(obj_Action_Audit_Model.getString("SubClauseName"));
                deatils_point.setClauseName(obj_Action_Audit_Model.getString("ClauseName"));
                deatils_point.setProcessNumber(obj_Action_Audit_Model.getString("ProcessNumber"));
                deatils_point.setAnnexureNumber(obj_Action_Audit_Model.getString("AnnexureNumber"));
                deatils_point.setImmediateCorrection(obj_ActiopPointById_Dto.getString("ImmediateCorrection"));
                deatils_point.setRootCause(obj_ActiopPointById_Dto.getString("RootCause"));
                deatils_point.setCorrectiveAction(obj_ActiopPointById_Dto.getString("CorrectiveAction"));
                deatils_point.setMeetingTypeName(obj_ActiopPointById_Dto.getString("MeetingType"));
                deatils_point.setMeetingSubTypeName(obj_ActiopPointById_Dto.getString("MeetingSubType"));

                //Only IMS audits carry the standard, clause, process, annexure and department lists.
                if (obj_ActiopPointById_Dto.getString("MeetingType")!=null && obj_ActiopPointById_Dto.getString("MeetingSubType")!=null && obj_ActiopPointById_Dto.getString("MeetingType").equals("Audit") && obj_ActiopPointById_Dto.getString("MeetingSubType").equals("IMSAudit")) {
                    JSONArray Standard_array = obj_Action_Audit_Model.getJSONArray("StandardDto");
                    JSONArray Clause_array = obj_Action_Audit_Model.getJSONArray("ClauseDto");
                    JSONArray SubClause_array = obj_Action_Audit_Model.getJSONArray("SubClauseDto");
                    JSONArray Process_array = obj_Action_Audit_Model.getJSONArray("ProcessDto");
                    JSONArray Annexure_array = obj_Action_Audit_Model.getJSONArray("AnnexureDto");
                    JSONArray Department_array = obj_ActiopPointById_Dto.getJSONArray("DepartmentDto");

                    ArrayList<Details_Dropdown> list_standarddto = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_clausedto = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_subclausedto = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_processdto = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_annexuredto = new ArrayList<>();
                    ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<>();

                    for (int i = 0; i < Standard_array.length(); i++) {
                        JSONObject obje = Standard_array.getJSONObject(i);
                        Details_Dropdown details1 = new Details_Dropdown();
                        details1.setKey(obje.getString("Key"));
                        details1.setValue(obje.getString("Value"));
                        list_standarddto.add(details1);
                    }
                    for (int i = 0; i < Clause_array.length(); i++) {
                        JSONObject obje = Clause_array.getJSONObject(i);
                        Details_Dropdown details = new Details_Dropdown();
                        details.setKey(obje.getString("Key"));
                        details.setValue(obje.getString("Value"));
                        list_clausedto.add(details);
                    }

                    for (int i = 0; i < SubClause_array.length(); i++) {
                        JSONObject obje = SubClause_array.getJSONObject(i);
                        Details_Dropdown details = new Details_Dropdown();
                        details.setKey(obje.getString("Key"));
                        details.setValue(obje.getString("Value"));
                        list_subclausedto.add(details);
                    }

                    for (int i = 0; i < Process_array.length(); i++) {
                        JSONObject obje = Process_array.getJSONObject(i);

                        Details_Dropdown details = new Details_Dropdown();
                        details.setKey(obje.getString("Key"));
                        details.setValue(obje.getString("Value"));
                        list_processdto.add(details);
                    }


                    for (int i = 0; i < Annexure_array.length(); i++) {
                        JSONObject obje = Annexure_array.getJSONObject(i);
                        Details_Dropdown details = new Details_Dropdown();
                        details.setKey(obje.getString("Key"));
                        details.setValue(obje.getString("Value"));
                        list_annexuredto.add(details);
                    }


                    for (int i = 0; i < Department_array.length(); i++) {
                        JSONObject obje = Department_array.getJSONObject(i);
                        Details_Dropdown details = new Details_Dropdown();
                        details.setKey(obje.getString("Key"));
                        details.setValue(obje.getString("Value"));
                        list_DepartmentDto.add(details);
                    }


                    deatils_point.setList_StandardDto(list_standarddto);
                    deatils_point.setList_ClauseDto(list_clausedto);
                    deatils_point.setList_SubClauseDto(list_subclausedto);
                    deatils_point.setList_ProcessDto(list_processdto);
                    deatils_point.setList_AnnexureDto(list_annexuredto);
                    deatils_point.setList_DepartmentDto(list_DepartmentDto);
                }
                // Each selected vertical, region, project and function is kept three ways: as a
                // display pair, as a cascading model with an integer key, and in a key string with
                // a trailing comma. Keys 4 and 9 give "4,9,". A non-integer key throws, and the
                // catch ends the method.
                ArrayList<Details_Dropdown> list_vertical = new ArrayList<>();
                ArrayList<Details_Dropdown> list_region = new ArrayList<>();
                ArrayList<Details_Dropdown> list_project = new ArrayList<>();
                ArrayList<Details_Dropdown> list_function = new ArrayList<>();

                ArrayList<Deatils_Assigment_Cascading_Model> list_cascade_vertical = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_cascade_region = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_cascade_project = new ArrayList<>();
                ArrayList<Deatils_Assigment_Cascading_Model> list_cascade_function = new ArrayList<>();

                String List_of_verticals = "";

                for (int i = 0; i < vertical_array.length(); i++) {
                    JSONObject obje = vertical_array.getJSONObject(i);
                    Details_Dropdown details = new Details_Dropdown();
                    details.setKey(obje.getString("Key"));
                    details.setValue(obje.getString("Value"));
                    list_vertical.add(details);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(obje.getString("Key")));
                    deatils_assigment_cascading_model.setValue(obje.getString("Value"));
                    list_cascade_vertical.add(deatils_assigment_cascading_model);

                    List_of_verticals += obje.getString("Key") + ",";
                }

                String list_of_regions = "";
                for (int i = 0; i < region_array.length(); i++) {
                    JSONObject obje = region_array.getJSONObject(i);
                    Details_Dropdown details = new Details_Dropdown();
                    details.setKey(obje.getString("Key"));
                    details.setValue(obje.getString("Value"));
                    list_region.add(details);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(obje.getString("Key")));
                    deatils_assigment_cascading_model.setValue(obje.getString("Value"));
                    list_cascade_region.add(deatils_assigment_cascading_model);

                    list_of_regions += obje.getString("Key") + ",";
                }

                String list_of_project = "";
                for (int i = 0; i < project_array.length(); i++) {
                    JSONObject obje = project_array.getJSONObject(i);
                    Details_Dropdown details = new Details_Dropdown();
                    details.setKey(obje.getString("Key"));
                    details.setValue(obje.getString("Value"));
                    list_project.add(details);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(obje.getString("Key")));
                    deatils_assigment_cascading_model.setValue(obje.getString("Value"));
                    list_cascade_project.add(deatils_assigment_cascading_model);

                    list_of_project += obje.getString("Key") + ",";
                }

                String list_of_function = "";
                for (int i = 0; i < function_array.length(); i++) {
                    JSONObject obje = function_array.getJSONObject(i);
                    Details_Dropdown details = new Details_Dropdown();
                    details.setKey(obje.getString("Key"));
                    details.setValue(obje.getString("Value"));
                    list_function.add(details);

                    Deatils_Assigment_Cascading_Model deatils_assigment_cascading_model = new Deatils_Assigment_Cascading_Model();
                    deatils_assigment_cascading_model.setKey(Integer.parseInt(obje.getString("Key")));
                    deatils_assigment_cascading_model.setValue(obje.getString("Value"));
                    list_cascade_function.add(deatils_assigment_cascading_model);

                    list_of_function += obje.getString("Key") + ",";
                }

                //Setting List of FUNCTIONS

                deatils_point.setFunctionIdsArray(list_of_function);
                //Setting List of Projects
                deatils_point.setProjectIdsArray(list_of_project);
                //Setting List of Regions
                deatils_point.setRegionIdsArray(list_of_regions);
                //Setting List of verticals
                deatils_point.setVerticalIdsArray(List_of_verticals);


                deatils_point.setListFuctions(list_cascade_function);
                deatils_point.setList_Projects(list_cascade_project);
                deatils_point.setList_Regions(list_cascade_region);
                deatils_point.setList_Verticals(list_cascade_vertical);


                deatils_point.setList_Show_Function(list_function);
                deatils_point.setList_Show_Project(list_project);
                deatils_point.setList_Show_Region(list_region);
                deatils_point.setList_Show_Vertical(list_vertical);

                // createObservationModel is required even for points without an observation,
                // because FunctionName is read from it.
                JSONObject createObservationModel = object.getJSONObject("createObservationModel");

                deatils_point.setFunctionName(createObservationModel.getString("FunctionName"));


                // An Observation object marks this as an observation, and isOnlyObservation then
                // sends navigation through the meeting fetch below.
                if (!createObservationModel.isNull("Observation")) {
                    isOnlyObservation = true;
                    JSONObject jsonObject_Observation = createObservationModel.getJSONObject("Observation");
                    JSONObject obj_Observation_Details_Dto = jsonObject_Observation.getJSONObject("ObservationDetail");

                    JSONObject obj_Observation_Type = jsonObject_Observation.getJSONObject("ObservationType");
                    JSONObject obj_S_W_N= jsonObject_Observation.getJSONObject("SWN");
                    JSONObject obj_BestPractice= jsonObject_Observation.getJSONObject("BestPractice");

                    if (!obj_BestPractice.isNull("BestPracticeLevel")){
                        deatils_point.setBestPracticeLevel(obj_BestPractice.getString("BestPracticeLevel"));
                    }
                    if (!obj_BestPractice.isNull("BestPracticeLevelId")){
                        deatils_point.setBestPracticeLevelID(obj_BestPractice.getString("BestPracticeLevelId"));
                        deatils_point.setBestPracticeLevelId(obj_BestPractice.getString("BestPracticeLevelId"));
                    }


                    // Without SWNTo the issued-to name is set to null.
                    if (!obj_S_W_N.isNull("SWNTo")){
                        deatils_point.setSWN_IssuedToName(obj_S_W_N.getString("SWNTo"));
                    }else{
                        deatils_point.setSWN_IssuedToName(null);
                    }

                    Log.e("ObservationType",obj_Observation_Type.toString());
                    deatils_point.setObservationId(obj_Observation_Details_Dto.getInt("ObservationId"));
                    deatils_point.setObservationNumber(obj_Observation_Details_Dto.getString("ObservationNumber"));
                    deatils_point.setObservationDate(obj_Observation_Details_Dto.getString("ObservationDate"));
                    deatils_point.setObservationDateDt(obj_Observation_Details_Dto.getString("ObservationDateDt"));
                    // Nullable ids are set only when present, while their names are read
                    // unconditionally.
                    if (!obj_Observation_Details_Dto.isNull("ProjectId")) {
                        deatils_point.setProjectId(obj_Observation_Details_Dto.getString("ProjectId"));
                    }

                    deatils_point.setProjectName(obj_Observation_Details_Dto.getString("ProjectName"));

                    if (!obj_Observation_Details_Dto.isNull("ProjectLocationId")) {
                        deatils_point.setProjectLocationId(obj_Observation_Details_Dto.getInt("ProjectLocationId"));
                    }
                    deatils_point.setProjectLocationName(obj_Observation_Details_Dto.getString("ProjectLocationName"));

                    if (!obj_Observation_Details_Dto.isNull("ProjectSubLocationId")) {
                        deatils_point.setProjectSubLocationId(obj_Observation_Details_Dto.getInt("ProjectSubLocationId"));
                    }
                    deatils_point.setProjectSubLocationName(obj_Observation_Details_Dto.getString("ProjectSubLocationName"));

                    deatils_point.setSourceType(obj_Observation_Details_Dto.getString("SourceType"));

                    if (!obj_Observation_Details_Dto.isNull("ObservationTypeId")) {
                        deatils_point.setObservationTypeId(obj_Observation_Details_Dto.getInt("ObservationTypeId"));
                    }
                    deatils_point.setObservationTypeName(obj_Observation_Details_Dto.getString("ObservationTypeName"));

                    deatils_point.setObservationTypeNameConstant(obj_Observation_Details_Dto.getString("ObservationTypeNameConstant"));
                    deatils_point.setObservationStatusId(obj_Observation_Details_Dto.getInt("ObservationStatusId"));
                    deatils_point.setObservationStatusName(obj_Observation_Details_Dto.getString("ObservationStatusName"));
                    deatils_point.setActive(obj_Observation_Details_Dto.getBoolean("IsActive"));

                    deatils_point.setRegionId(obj_Observation_Details_Dto.getString("RegionId"));
                    deatils_point.setLocationDetails(obj_Observation_Details_Dto.getString("LocationDetails"));

                    // The customer name is set only when the model already has an inspection type
                    // name that matches the customer complaint constant; any other known type name
                    // gets an empty string.
                    if (!jsonObject_Observation.isNull("ObservationType")) {
                        if (deatils_point.getInspectionTypeName() != null) {
                            if (deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + obj_Observation_Type.getString("CustomerName"));
                                deatils_point.setCustomerName(obj_Observation_Type.getString("CustomerName"));
                            } else {
                                deatils_point.setCustomerName("");
                            }
                        }
                        if (!obj_Observation_Type.isNull("ConstructionActivityId")) {
                            deatils_point.setConstructionActivityID(obj_Observation_Type.getString("ConstructionActivityId"));
                        }
                        deatils_point.setConstructionActivityName(obj_Observation_Type.getString("ConstructiveActivityName"));
                        if (!obj_Observation_Type.isNull("ObservationCategoryId")) {
                            deatils_point.setCategoryID(obj_Observation_Type.getString("ObservationCategoryId"));
                        }
                        deatils_point.setCategoryName(obj_Observation_Type.getString("ObservationcategoryName"));
                        deatils_point.setOtherCategoryActivityDescription(obj_Observation_Type.getString("OtherCategoryActivityDescription"));
                        deatils_point.setObservationDescription(obj_Observation_Type.getString("ObservationDescription"));
                        deatils_point.setQualityDefectName(obj_Observation_Type.getString("DefectName"));
                        if (!obj_Observation_Type.isNull("DefectId")) {
                            deatils_point.setDefectId(Integer.parseInt(obj_Observation_Type.getString("DefectId")));
                        }
                        if (!obj_Observation_Type.isNull("RootCauseId")) {
                            deatils_point.setRootCauseID(obj_Observation_Type.getString("RootCauseId"));
                        }
                        deatils_point.setRootCauseName(obj_Observation_Type.getString("RootcauseName"));
                        deatils_point.setOtherRootCause(obj_Observation_Type.getString("OtherRootCause"));
                        deatils_point.setRootCauseDescription(obj_Observation_Type.getString("Comment"));
                        deatils_point.setActionBy(obj_Observation_Type.getString("ActionBy"));
                        deatils_point.setActionByName(obj_Observation_Type.getString("ActionByName"));
                        if (!obj_Observation_Type.isNull("CorrectiveActionId")) {
                            deatils_point.setCorrectiveActionID(obj_Observation_Type.getString("CorrectiveActionId"));
                        }
                        if (!obj_Observation_Type.isNull("CorrectiveActionId")) {
                            deatils_point.setProposedCorrectiveActionId(obj_Observation_Type.getString("CorrectiveActionId"));
                        }

                        deatils_point.setCorrectiveActionName(obj_Observation_Type.getString("CorrectiveActionName"));
                        deatils_point.setOtherCorrectiveAction(obj_Observation_Type.getString("OtherCorrectiveAction"));
                        deatils_point.setCorrectiveActionDescription(obj_Observation_Type.getString("CorrectiveActionDescription"));
                        deatils_point.setSubActivity(obj_Observation_Type.getString("SubActivity"));
                        System.out.println("Set Other Action By :- "+obj_Observation_Type.getString("OtherActionBy"));
                        deatils_point.setOtherActionBy(obj_Observation_Type.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- "+obj_Observation_Type.getString("ActionByName"));
                        deatils_point.setTargetDate(obj_Observation_Type.getString("TargetDate"));
                        if (!obj_Observation_Type.isNull("ImpactId")) {
                            deatils_point.setImpactID_new(obj_Observation_Type.getString("ImpactId"));
                        }
                        if (!obj_Observation_Type.isNull("LikelihoodId")) {
                            deatils_point.setLikelihoodId(obj_Observation_Type.getInt("LikelihoodId"));
                        }
                        // Attachments are split by extension: .png, .jpeg and .jpg in any letter
                        // case become images, anything else a document. Both keep the base64 text
                        // from MobilAttachmentString.
                        if (!obj_Observation_Type.isNull("ObservationAttachments") && obj_Observation_Type.has("ObservationAttachments") && obj_Observation_Type.getJSONArray("ObservationAttachments").length() > 0) {

                            ArrayList<SD_Best_Practices_Document_Attachments_Model> document_attachmentsModelArrayList = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> image_attachmentsModelArrayList = new ArrayList<>();

                            for (int f = 0; f < obj_Observation_Type.getJSONArray("ObservationAttachments").length(); f++) {
                                JSONObject object_f = obj_Observation_Type.getJSONArray("ObservationAttachments").getJSONObject(f);
                                if (object_f.getString("FileExtension").equalsIgnoreCase(".png") || object_f.getString("FileExtension").equalsIgnoreCase(".JPEG") || object_f.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    SD_Best_Practices_Image_Attachments_Model attachment = new SD_Best_Practices_Image_Attachments_Model();
                                    attachment.setFileName(object_f.getString("AttachmentFileName"));
                                    attachment.setFileUrl(object_f.getString("FilePath"));
                                    attachment.setImageDescription(object_f.getString("AttachmentDescription"));
                                    attachment.setImageBase64(object_f.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- "+object_f.getString("MobilAttachmentString"));
                                    image_attachmentsModelArrayList.add(attachment);
                                } else {
                                    SD_Best_Practices_Document_Attachments_Model attachment = new SD_Best_Practices_Document_Attachments_Model();
                                    attachment.setFileName(object_f.getString("AttachmentFileName"));
                                    attachment.setFileUrl(object_f.getString("FilePath"));
                                    attachment.setDescription(object_f.getString("AttachmentDescription"));
                                    attachment.setFileBase64(object_f.getString("MobilAttachmentString"));
                                    System.out.println("Document Base 64 :- "+object_f.getString("MobilAttachmentString"));
                                    document_attachmentsModelArrayList.add(attachment);
                                }
                            }
                            System.out.println("Set Image Array List Size :- "+image_attachmentsModelArrayList.size());
                            System.out.println("Set Document Array List Size :- "+document_attachmentsModelArrayList.size());
                            deatils_point.setObservationDocumentAttachmentsArrayList(document_attachmentsModelArrayList);
                            deatils_point.setObservationImageAttachmentsArrayList(image_attachmentsModelArrayList);
                        }
                    }

                }

                if (deatils_point.getSd_best_practices_document() != null) {
                    deatils_point.getSd_best_practices_document().clear();
                }
                if (deatils_point.getSd_best_practices_image() != null) {
                    deatils_point.getSd_best_practices_image().clear();
                }

                // Point attachments follow the same extension rule and also keep the attachment id
                // on images.
                if (!object.isNull("actionPointAttachmentDtoList") && object.has("actionPointAttachmentDtoList") && object.getJSONArray("actionPointAttachmentDtoList").length() > 0) {

                    ArrayList<SD_Best_Practices_Document_Attachments_Model> document_attachmentsModelArrayList = new ArrayList<>();
                    ArrayList<SD_Best_Practices_Image_Attachments_Model> image_attachmentsModelArrayList = new ArrayList<>();
                    for (int f = 0; f < object.getJSONArray("actionPointAttachmentDtoList").length(); f++) {
                        JSONObject object_f = object.getJSONArray("actionPointAttachmentDtoList").getJSONObject(f);
                        if (object_f.getString("FileExtension").equalsIgnoreCase(".png") || object_f.getString("FileExtension").equalsIgnoreCase(".JPEG") || object_f.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                            SD_Best_Practices_Image_Attachments_Model attachment = new SD_Best_Practices_Image_Attachments_Model();
                            attachment.setFileName(object_f.getString("AttachmentFileName"));
                            attachment.setFileUrl(object_f.getString("FilePath"));
                            attachment.setAttachmentID(object_f.getInt("AttachmentId"));
                            // A blank description or the text "null" is stored as an empty string.
                            if (!TextUtils.isEmpty(object_f.getString("AttachmentDescription")) && !object_f.getString("AttachmentDescription").equalsIgnoreCase("null")){
                                attachment.setImageDescription(object_f.getString("AttachmentDescription"));
                            }else{
                                attachment.setImageDescription("");
                            }
                            attachment.setImageBase64(object_f.getString("MobilAttachmentString"));
                            System.out.println("Image Base 64 :- "+object_f.getString("MobilAttachmentString"));
                            image_attachmentsModelArrayList.add(attachment);
                        } else {
                            SD_Best_Practices_Document_Attachments_Model attachment = new SD_Best_Practices_Document_Attachments_Model();
                            attachment.setFileName(object_f.getString("AttachmentFileName"));
                            attachment.setFileUrl(object_f.getString("FilePath"));
                            if (!TextUtils.isEmpty(object_f.getString("AttachmentDescription")) && !object_f.getString("AttachmentDescription").equalsIgnoreCase("null")){
                                attachment.setDescription(object_f.getString("AttachmentDescription"));
                            }else{
                                attachment.setDescription("");
                            }
                            attachment.setFileBase64(object_f.getString("MobilAttachmentString"));
                            System.out.println("Document Base 64 :- "+object_f.getString("MobilAttachmentString"));
                            document_attachmentsModelArrayList.add(attachment);
                        }
                    }
                    System.out.println("Set Image Array List Size :- "+image_attachmentsModelArrayList.size());
                    System.out.println("Set Document Array List Size :- "+document_attachmentsModelArrayList.size());
                    deatils_point.setSd_best_practices_document(document_attachmentsModelArrayList);
                    deatils_point.setSd_best_practices_image(image_attachmentsModelArrayList);
                }


                // The selected issue list stays empty unless reference details are present and
                // non-empty.
                ArrayList<Search_Issue_List_Model> seletedIssue_list = new ArrayList<>();
                if (!object.isNull("actionReferencePointDto")) {


                    // Each reference detail is added both to the static CheckBoxAvailability list
                    // and to seletedIssue_list, and the model receives the static list object
                    // itself.
                    if (!action_reference_point_list_array.isNull("ActionPointReferenceDetails") && action_reference_point_list_array.has("ActionPointReferenceDetails")) {

                        if (action_reference_point_list_array.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                            JSONArray jsonArray = action_reference_point_list_array.getJSONArray("ActionPointReferenceDetails");
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(j);

                                Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();

                                action_point_refrance_details_model.setPointReferenceId(jsonObject1.getInt("PointReferenceId"));
                                action_point_refrance_details_model.setFromActionPointId(jsonObject1.getInt("FromActionPointId"));
                                action_point_refrance_details_model.setToActionPointId(jsonObject1.getInt("ToActionPointId"));
                                action_point_refrance_details_model.setDeleted(jsonObject1.getBoolean("IsDeleted"));
                                action_point_refrance_details_model.setDeletedBy(jsonObject1.getString("DeletedBy"));
                                action_point_refrance_details_model.setDeletedByName(jsonObject1.getString("DeletedByName"));
                                action_point_refrance_details_model.setDeletedDate(jsonObject1.getString("DeletedDate"));
                                action_point_refrance_details_model.setActive(jsonObject1.getBoolean("IsActive"));
                                action_point_refrance_details_model.setCreatedBy(jsonObject1.getInt("CreatedBy"));
                                action_point_refrance_details_model.setCreatedDate(jsonObject1.getString("CreatedDate"));
                                action_point_refrance_details_model.setModifiedBy(jsonObject1.getInt("ModifiedBy"));
                                action_point_refrance_details_model.setModifiedDate(jsonObject1.getString("ModifiedDate"));
                                action_point_refrance_details_model.setRemark(jsonObject1.getString("Remark"));
                                action_point_refrance_details_model.setIssueNumber(jsonObject1.getString("IssueNumber"));
                                action_point_refrance_details_model.setIssueDescription(jsonObject1.getString("IssueDescription"));
                                action_point_refrance_details_model.setIssueCreatedDateTime(jsonObject1.getString("IssueCreatedDateTime"));
                                action_point_refrance_details_model.setRaisedBy(jsonObject1.getString("RaisedBy"));
                                action_point_refrance_details_model.setActionBy(jsonObject1.getString("ActionBy"));
                                action_point_refrance_details_model.setPriority(jsonObject1.getString("Priority"));
                                action_point_refrance_details_model.setStatus(jsonObject1.getString("Status"));
                                action_point_refrance_details_model.setIssueId(jsonObject1.getInt("IssueId"));
                                action_point_refrance_details_model.setIssueCompleteByDate(jsonObject1.getString("IssueCompleteByDate"));
                                action_point_refrance_details_model.setUpdate(jsonObject1.getBoolean("IsUpdate"));
                                action_point_refrance_details_model.setMeetingType(jsonObject1.getString("MeetingType"));

                                CheckBoxAvailability.ActionPointReferenceDetails.add(action_point_refrance_details_model);
                                Search_Issue_List_Model search_issue_list_model = new Search_Issue_List_Model();
                                search_issue_list_model.setActionMeetingId(jsonObject1.getString("ToActionPointId"));
                                search_issue_list_model.setActionPointId(jsonObject1.getInt("FromActionPointId"));
                                search_issue_list_model.setCreatedDate(jsonObject1.getString("CreatedDate"));
                                search_issue_list_model.setIssueNumber(jsonObject1.getString("IssueNumber"));
                                search_issue_list_model.setIssueId(jsonObject1.getString("IssueId"));
                                search_issue_list_model.setRaisedByName(jsonObject1.getString("RaisedBy"));
                                search_issue_list_model.setPriority(jsonObject1.getString("Priority"));
                                search_issue_list_model.setStatus(jsonObject1.getString("Status"));
                                search_issue_list_model.setIssue(jsonObject1.getString("IssueDescription"));
                                search_issue_list_model.setRemark(jsonObject1.getString("Remark"));
                                search_issue_list_model.setMeetingType(jsonObject1.getString("MeetingType"));
                                search_issue_list_model.setActionBy(jsonObject1.getString("ActionBy"));
                                search_issue_list_model.setIssueCreatedDateTime(jsonObject1.getString("IssueCreatedDateTime"));
                                search_issue_list_model.setIssueCompleteByDate(jsonObject1.getString("IssueCompleteByDate"));
                                search_issue_list_model.setObservationTypeName(jsonObject1.getString("ObservationTypeName"));
                                seletedIssue_list.add(search_issue_list_model);
                            }
                        }
                        System.out.println("Size of action refrence Details " + CheckBoxAvailability.ActionPointReferenceDetails.size());
                        deatils_point.setActionPointReferenceDetails(CheckBoxAvailability.ActionPointReferenceDetails);
                        deatils_point.setSeleced_IssueData(seletedIssue_list);

                    }
                    // The complete-by change request object is required once
                    // actionReferencePointDto is present; a null ProposeOrReviseAccess becomes
                    // "non".
                    JSONObject jsonObject2 = object.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    deatils_point.setCompleteByDateChangeRequestId(jsonObject2.getInt("CompleteByDateChangeRequestId"));
                    deatils_point.setIssueId(jsonObject2.getInt("ActionPointId"));
                    JSONObject completeBy = jsonObject2.getJSONObject("CompleteByDateProposedDetails");
                    deatils_point.setPreviousCompleteByDate(completeBy.getString("PreviousCompleteByDate"));
                    if (!jsonObject2.isNull("ProposeOrReviseAccess")) {
                        deatils_point.setProposeOrReviseAccess(jsonObject2.getString("ProposeOrReviseAccess"));
                    } else {
                        deatils_point.setProposeOrReviseAccess("non");
                    }
                    deatils_point.setSpaceAdmin(jsonObject2.getBoolean("IsSpaceAdmin"));

                    action_reference_point_list_array.isNull("ActionPointReferenceList");

                    // One MultiActionByModel is built from the current action-by person together
                    // with the id strings and lists gathered above.
                    ArrayList<MultiActionByModel> multiActionByModels = new ArrayList<>();
                    MultiActionByModel multiActionByModel = new MultiActionByModel();
                    multiActionByModel.setActionBy(deatils_point.getCurrentActionBy());
                    multiActionByModel.setActionByEmail(deatils_point.getCurrentActionByEmailId());
                    multiActionByModel.setActionByName(deatils_point.getCurrentActionByName());
                    multiActionByModel.setLevelId(deatils_point.getLevelId());
                    multiActionByModel.setLevalLable(deatils_point.getLevelName());
                    multiActionByModel.setSPCPLEmployee(deatils_point.isCurrentActionByIsSpcplEmployee());
                    deatils_point.setSpCpl_User(deatils_point.isCurrentActionByIsSpcplEmployee());
                    multiActionByModel.setFunctionIdsArray(deatils_point.getFunctionIdsArray()); //Setting List for Function
                    multiActionByModel.setProjectIdsArray(deatils_point.getProjectIdsArray()); //Setting List for Project
                    multiActionByModel.setRegionIdsArray(deatils_point.getRegionIdsArray());  //Setting List for Region
                    multiActionByModel.setVerticalIdsArray(deatils_point.getVerticalIdsArray());//Setting List for Vertical


                    multiActionByModel.setList_Verticals(deatils_point.getList_Vertical());
                    multiActionByModel.setListCascading_Verticals(deatils_point.getListCascading_Verticals());


                    multiActionByModel.setList_Regions(deatils_point.getList_Regions());
                    multiActionByModel.setListCascading_Regions(deatils_point.getListCascading_Regions());


                    multiActionByModel.setList_Projects(deatils_point.getList_Projects());
                    multiActionByModel.setListCascading_Projects(deatils_point.getListCascading_Projects());

                    multiActionByModel.setListFuctions(deatils_point.getListFuctions());
                    multiActionByModel.setListFuction_casateds(deatils_point.getListFuction_casateds());

                    multiActionByModel.setListLevels(deatils_point.getListLevels());
                    multiActionByModels.add(multiActionByModel);
                    deatils_point.setMultiActionByModelArrayList(multiActionByModels);

                    // The details are stored in the application before either branch, so the next
                    // screen can read them; the branches store them again after setting their
                    // flags.
                    Constants.checkForDialog = false;
                    deatils_point.setLandingPage(true);
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(deatils_point);
                    // Observation path: the observation type id is looked up among the local
                    // meeting inspection observation types, and a ValueConstant of BP, after
                    // trimming and upper-casing, marks a best practice. The meeting is then
                    // requested, and the flags set right after that call are what parser reads.
                    if (isOnlyObservation){
                        ArrayList<UserGroups> arrayList = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
                        for (int bestPractice_i=0; bestPractice_i<arrayList.size(); bestPractice_i++){
                            if (deatils_point.getObservationTypeId()==arrayList.get(bestPractice_i).getKey()){
                               if (arrayList.get(bestPractice_i).getValueConstant().trim().toUpperCase().equals("BP")){
                                   deatils_point.setObservation_BestPractice(true);
                               }else{
                                   deatils_point.setObservation_BestPractice(false);
                               }
                            }
                        }
                        Constants.isClickFromInPO = false;
                        Constants.isReferencePointClickable = false;
                        getMeetingInfor(deatils_point.getActionMeetingId());

                        if (deatils_point.isObservation_BestPractice()){
                            IS_BESTPRACTICE=true;
                            IS_INVIDVIDUAL=false;
                            Constants.FromCommonSearch=true;
                            Constants.NoActionFlag=true;
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(deatils_point);
                        }else{
                            IS_BESTPRACTICE=false;
                            IS_INVIDVIDUAL=false;
                            Constants.FromCommonSearch=true;
                            Constants.NoActionFlag=true;
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(deatils_point);
                        }

                    }else{
                        // Point path: outside Audit, Training and Meeting chips, ActionInspection
                        // opens at once and the meeting model field is pointed at an empty model.
                        // For those three chips IS_INVIDVIDUAL is set and the meeting is fetched
                        // first; parser then opens the screen.
                        if (!dataValue.equalsIgnoreCase("Audit") && !dataValue.equalsIgnoreCase("Training") && !dataValue.equalsIgnoreCase("Meeting")) {
                            spcl_universalFunctions.hideSpaceLoader(getContext());
                            actionRequestDetails_model = new ActionRequestDetails_Model();
                            Constants.addIssue = false;
                            Constants.isReferencePointClickable = false;
                            Constants.isClickFromInPO = false;
                            Constants.FromCommonSearch=true;
                            Constants.NoActionFlag=true;
                            Intent intent = new Intent(getActivity(), ActionInspection.class);
                            updateissuemainfragment = "Update_Issue_Main_Fragment";
                            Bundle bundle = new Bundle();

                            bundle.putBoolean("ViewOnly",CheckBoxAvailability.flag);
                            bundle.putBoolean("isIndepndentPointObservation", true);
                            intent.putExtra("HSE_Q_Module", bundle);
                            startActivity(intent);
                        }else{
                            IS_INVIDVIDUAL=true;
                            Constants.FromCommonSearch=true;
                            Constants.NoActionFlag=true;
                            getMeetingInfor(deatils_point.getActionMeetingId());
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(deatils_point);
                        }
                    }


                } else {
                    toastMsg("No records found.");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is Interface method is used to get the Response of
     *  Incident Reporting Details
     * @param isSuccess (boolean value of response status returns true or false)
     * @param result  used for showing response of the success
     */

    @Override
    public void onViewedIncidentReproting(boolean isSuccess, String result) {

        // A null, empty or "null" reply just hides the loader.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // On success the Data object travels as text in the incidentData bundle to HSE_Main_Page;
        // on failure an invalid-token message logs the user out.
        if (result != null && !result.isEmpty() && !result.equals("null")) {

            try {
                JSONObject jsonObject = new JSONObject(result);
                if (isSuccess) {

                new GlobalToast().showToastMessage(getActivity(),
                        jsonObject.getString(Constants.KEY_MESSAGE));
                Bundle bundle = new Bundle();
                JSONObject Dajsonobject = jsonObject.getJSONObject("Data");
                bundle.putString("data", Dajsonobject.toString());
                bundle.putString("incident","true");
                Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                intent.putExtra("incidentData", bundle);

                startActivity(intent);

                } else {

                    boolean responseCode = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                    if(responseCode){
                        spcl_universalFunctions.logout(getActivity());

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     *This method is Interface method is used to get the Response of
     *  Checklist Details
     * @param isSuccess (boolean value of response status returns true or false)
     * @param result  used for showing response of the success
     */
    @Override
    public void onViewedChecklist(boolean isSuccess, String result) {
        // The "Clicked" toast is shown before the loader is hidden.
        toastMsg("Clicked");
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Only HSE and QUALITY modules are handled. Each shows the server message and, on success,
        // passes the whole reply text as checklistDetails to its department screen; failure checks
        // for an invalid token.
        if (moduleName.equals("HSE")) {
            if (result != null && !result.isEmpty() && !result.equals("null")) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    new GlobalToast().showToastMessage(getActivity(),
                            jsonObject.getString(Constants.KEY_MESSAGE));

                    if (isSuccess) {

                        Bundle bundle = new Bundle();
                        System.out.println("HSECHECKLISTCALL:" + result);
                        bundle.putString("checklistDetails", result);
                        bundle.putString("commonSearch", "true");
                        Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                        intent.putExtra("checklistData", bundle);

                        startActivity(intent);
                    }else {

                        boolean responseCode = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                        if(responseCode){
                            spcl_universalFunctions.logout(getActivity());

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        if (moduleName.equals("QUALITY")) {

            if (result != null && !result.isEmpty() && !result.equals("null")) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    new GlobalToast().showToastMessage(getActivity(),
                            jsonObject.getString(Constants.KEY_MESSAGE));

                    if (isSuccess) {

                        Bundle bundle = new Bundle();
                        bundle.putString("checklistDetails", result);
                        bundle.putString("commonSearch", "true");
                        Intent intent = new Intent(getContext(), Quality_Main_Page.class);
                        intent.putExtra("checklistData", bundle);

                        startActivity(intent);
                    }else {
                        boolean responseCode = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                        if(responseCode){
                            spcl_universalFunctions.logout(getActivity());

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     *This method is Interface method is used to get the Response of
     *  WorkPermit Details
     * @param isSuccess (boolean value of response status returns true or false)
     * @param result  used for showing response of the success
     */
    @Override
    public void onViewedWorkPermit(boolean isSuccess, String result) {

        // A null, empty or "null" reply just hides the loader.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (result != null && !result.isEmpty() && !result.equals("null")) {

            try {
                JSONObject jsonObject = new JSONObject(result);
                // fails on a response without a "Data" object
                jsonObject.getJSONObject("Data");

                new GlobalToast().showToastMessage(getActivity(),
                        jsonObject.getString("Message"));
                if (isSuccess) {

                    // The whole reply, not just Data, is passed on as data and marked as a
                    // non-draft record.
                    Bundle bundle = new Bundle();
                    bundle.putString("data", result);
                    bundle.putBoolean("isDraftRecord", false);
                    bundle.putString("workpermit","true");
                    Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                    intent.putExtra("workPermitData", bundle);

                    startActivity(intent);
                } else {
                    boolean responseCode = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                    if(responseCode){
                        spcl_universalFunctions.logout(getActivity());

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * This method is Interface method is used to get the Response of
     *  Inspection Details
     * @param isSuccess (boolean value of response status returns true or false)
     * @param result  used for showing response of the success
     */
    @Override
    public void onViewedInspection(boolean isSuccess, String result) {
        // The "Clicked" toast is shown before the loader is hidden.
        toastMsg("Clicked");
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // True for a tapped inspection: the Data object is stored through
        // SPCL_Application.setInspectionData and the department screen opens. isSuccess is not
        // consulted on this path, and a JSONException is rethrown as RuntimeException.
        if (isHSE_QUALITY_INSPECTION) {
            if (moduleName.equalsIgnoreCase("QUALITY")) {

                if (result != null && !result.isEmpty() && !result.equals("null")) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String Message = jsonObject.getString("Message");
                        toastMsg(Message);

                        JSONObject Dajsonobject = jsonObject.getJSONObject("Data");

                        JSONObject Dajsonobject1 = Dajsonobject.getJSONObject("InspectionDetails");
                        JSONArray jsonArray = Dajsonobject1.getJSONArray("ObservationIdList");

                        // Constants.isMainObservationType ends as the type name of the last
                        // observation in the list; an empty list leaves it unchanged.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String observation_Type_Name = jsonObject1.getString("ObservationTypeName");
                            Constants.isMainObservationType = observation_Type_Name;
                        }

                        Bundle bundl=new Bundle();
                        SPCL_Application.setInspectionData(Dajsonobject.toString());
                        bundl.putString("inspection","true");
                        Intent intent = new Intent(getContext(), Quality_Main_Page.class);
                        intent.putExtra("inspectionData", bundl);

                        startActivity(intent);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);


                    }
                }

            } else {

                if (result != null && !result.isEmpty() && !result.equals("null")) {

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String Message = jsonObject.getString("Message");
                        toastMsg(Message);

                        JSONObject Dajsonobject = jsonObject.getJSONObject("Data");

                        JSONObject Dajsonobject1 = Dajsonobject.getJSONObject("InspectionDetails");
                        JSONArray jsonArray = Dajsonobject1.getJSONArray("ObservationIdList");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String observation_Type_Name = jsonObject1.getString("ObservationTypeName");
                            Constants.isMainObservationType = observation_Type_Name;

                        }
                        // The HSE path also sets Constants.fromHSE to "YES" before opening
                        // HSE_Main_Page.
                        Constants.fromHSE = "YES";
                        Bundle bundl=new Bundle();
                        SPCL_Application.setInspectionData(Dajsonobject.toString());
                        bundl.putString("inspection","true");
                        Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                        intent.putExtra("inspectionData", bundl);
                        startActivity(intent);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        } else {

        // Observation path: closure data is requested, the inspection reply is parsed into the
        // department's shared model, and on success the observation itself is fetched. A failure
        // reply checks for an invalid token.
        if (moduleName.equalsIgnoreCase("QUALITY")) {

            if (result != null && !result.isEmpty() && !result.equals("null")) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    GetCLosureData();
                    JSONObject Dajsonobject = jsonObject.getJSONObject("Data");
                    parseData(Dajsonobject.toString());

                    String Message = jsonObject.getString("Message");
                    toastMsg(Message);

                    if (isSuccess) {
                        callToGetObservationDetails();
                    }else {

                        boolean responseCode = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                        if(responseCode){
                            spcl_universalFunctions.logout(getActivity());

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {

            if (result != null && !result.isEmpty() && !result.equals("null")) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    GetCLosureData();
                    JSONObject Dajsonobject = jsonObject.getJSONObject("Data");
                    parseHSEData(Dajsonobject.toString());

                    String Message = jsonObject.getString("Message");
                    toastMsg(Message);

                    if (isSuccess) {
                        callToGetObservationDetails();
                    }else {
                        boolean responseCode = spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"));
                        if(responseCode){
                            spcl_universalFunctions.logout(getActivity());

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    }

    /**
     * Requests one observation with the stored inspection and observation ids, resetting
     * Constants.InspectionID to the inspection id. This fragment is passed twice, as both
     * callbacks the helper takes.
     */
    public void callToGetObservationDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("RoleId", Constants.ROLE_ID);
            jsonObject.put("DepartmentName", moduleName);
            jsonObject.put("InspectionId", InsId);
            jsonObject.put("ObservationId", ObsId);
            Constants.InspectionID = InsId;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), jsonObject, this, this);
        } else {
            toastMsg("Please Check Internet Connection.");
        }
    }

    /**
     * Requests closure data for ObsId. DepartmentName is set for HSE and Quality, ignoring case,
     * and left out for other modules. Connectivity is checked through
     * Work_Permit_SearchFragment.checkConnection, and offline just shows a toast.
     */
    private void GetCLosureData() {
        try {
            JSONObject mainobj1 = new JSONObject();
            mainobj1.put("observationId", ObsId);
            JSONObject sesobj1 = new JSONObject();
            sesobj1.put("UserId", Constants.USER_ID);
            if (moduleName.equalsIgnoreCase("HSE")) {
                sesobj1.put("DepartmentName", "HSE");
            } else if (moduleName.equalsIgnoreCase("Quality")) {
                sesobj1.put("DepartmentName", "QUALITY");
            }
            mainobj1.put("SessionData", sesobj1);
            System.out.println("#@ get closure request object main: "+mainobj1);
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {

                SerachIssueListTask serachIssueList = new SerachIssueListTask();
                serachIssueList.Closure_request(getActivity(),mainobj1,this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Copies the HSE inspection reply into the shared UpdateHSEInspectionModel and global
     * Constants: header fields, members, observations, the previous inspection and whether the
     * tapped observation has a log. A JSONException is printed and leaves the model partly filled.
     */
    private void parseHSEData(String response) {

        try {
            updateQualityHSEModel = spcl_application.getUpdateHSEInspectionModel();
            JSONObject dataObject = new JSONObject(response);

            Constants.isInsActionBy = dataObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = dataObject.getBoolean("isRaisedByUser");

            JSONObject object = dataObject.getJSONObject("InspectionDetails");

            updateQualityHSEModel.setiSFromNotificationPage(false);
            updateQualityHSEModel.setInspectionID(object.getString("InspectionId"));
            Constants.isCompleteObsInsID = object.getString("InspectionId");
            // The in-charge name is first set from CapturedByName and then overwritten by
            // ProjectManagerName further down.
            updateQualityHSEModel.setInspectionCreatedBy(object.getString("CapturedBy"));
            updateQualityHSEModel.setInspectionName(object.getString("InspectionName"));
            updateQualityHSEModel.setInspectionTypeId(object.getString("InspectionFrequencyId"));
            Constants.isfreqID = object.getString("InspectionFrequencyId");
            updateQualityHSEModel.setInspectionTypeName(object.getString("InspectionName"));
            updateQualityHSEModel.setFrequencyId(object.getString("InspectionFrequencyId"));
            updateQualityHSEModel.setFrequencyName(object.getString("InspectionFrequencyName"));
            updateQualityHSEModel.setInspectionNumber(object.getString("InspectionNumber"));
            updateQualityHSEModel.setInspectionStatusId(object.getString("InspectionStatusId"));
            updateQualityHSEModel.setInspectionStatusName(object.getString("InspectionStatusName"));
            Constants.isCompleteObsStatus = object.getString("InspectionStatusName");
            updateQualityHSEModel.setInspectionByRole(object.getString("InspectionByRole"));
            updateQualityHSEModel.setInspectionDate(object.getString("InspectionDateString"));
            updateQualityHSEModel.setRegionID(object.getString("RegionId"));
            updateQualityHSEModel.setRegionName(object.getString("RegionName"));
            updateQualityHSEModel.setProjectID(object.getString("ProjectId"));
            updateQualityHSEModel.setProjectName(object.getString("ProjectName"));
            updateQualityHSEModel.setLocationID(object.getString("ProjectLocationId"));
            updateQualityHSEModel.setLocatioName(object.getString("ProjectLocationName"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(object.getString("CapturedByName"));
            Constants.isRaisedbyName = object.getString("CapturedByName");
            updateQualityHSEModel.setCurrentInspectionClosedObsCount(object.getString("CurrentInspectionClosedObsCount"));
            updateQualityHSEModel.setCurrentInspectionOpenObsCount(object.getString("CurrentInspectionOpenObsCount"));

            updateQualityHSEModel.setInspectionProjectManagerInChargeId(object.getString("ProjectMangerId"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(object.getString("ProjectManagerName"));
            updateQualityHSEModel.setInspectionComments(object.getString("Comments"));
            member_comments = object.getString("Comments");
            updateQualityHSEModel.setInspectionImagesCount(object.getString("CurrentInspectionImageCount"));
            updateQualityHSEModel.setInspectionDocumentsCount(object.getString("CurrentInspectionDocCount"));

            // Members are replaced only when InspectionMembers is present. A Closed inspection
            // status, ignoring case, hides the cancel action for each member.
            if (!object.isNull("InspectionMembers")) {

                JSONArray memberArray = object.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();

                for (int i = 0; i < memberArray.length(); i++) {

                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(memberArray.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(memberArray.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(memberArray.getJSONObject(i).getString("Designation"));

                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        actionByDetail.setShowCancel(false);
                    }else {
                        actionByDetail.setShowCancel(true);
                    }

                    inspectionMembersArrayList.add(actionByDetail);
                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }


            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityHSEModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            inspectionObservationsArrayListHSE.clear();
            if (!object.isNull("ObservationIdList")) {

                JSONArray jsonArray = object.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + jsonArray.length());

                for (int i = 0; i < jsonArray.length(); i++) {

                    Quality_Inspection_Observation_Model observation_modelHSE = new Quality_Inspection_Observation_Model();

                    observation_modelHSE.setObservationID(jsonArray.getJSONObject(i).getString("ObservationId"));
                    observation_modelHSE.setObservationTypeName(jsonArray.getJSONObject(i).getString("ObservationTypeName"));
                    observation_modelHSE.setObservationNumber(jsonArray.getJSONObject(i).getString("ObservationNumber"));
                    observation_modelHSE.setIsObservationLogAvailable(jsonArray.getJSONObject(i).getString("isObservationLogAvailable"));

                    // Best-practice observations keep their text as the best practice description;
                    // others keep it as the plain description.
                    if (jsonArray.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(
                            Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {

                        observation_modelHSE.setBestPracticeDescription(jsonArray.getJSONObject(i).getString("ObservationDescription"));

                    } else {

                        observation_modelHSE.setDescription(jsonArray.getJSONObject(i).getString("ObservationDescription"));
                    }
                    // Entries are appended to the list emptied above.
                    inspectionObservationsArrayListHSE.add(observation_modelHSE);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayListHSE.size());
            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);

            if (!dataObject.isNull("PreviousInspectionDetail")) {

                JSONObject jsonObject1 = dataObject.getJSONObject("PreviousInspectionDetail");
                updateQualityHSEModel.setPreviousInspectionId(jsonObject1.getString("InspectionId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyId(jsonObject1.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyName(jsonObject1.getString("InspectionFrequencyName"));
                updateQualityHSEModel.setPreviousInspectionTypeId(jsonObject1.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionTypeName(jsonObject1.getString("InspectionName"));
                updateQualityHSEModel.setPreviousInspectionDate(jsonObject1.getString("InspectionDateString"));
                updateQualityHSEModel.setPreviousInspectionNumber(jsonObject1.getString("InspectionNumber"));
                updateQualityHSEModel.setPreviousInspectionInspectionByRole(jsonObject1.getString("InspectionByRole"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerId(jsonObject1.getString("CapturedBy"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerName(jsonObject1.getString("CapturedByName"));
                // The previous inspection's open count is the length of its ObservationIdList,
                // stored as text.
                if (!jsonObject1.isNull("ObservationIdList")) {
                    updateQualityHSEModel.setPreviousInspectionOpenObservationCount("" + jsonObject1.getJSONArray("ObservationIdList").length());
                }
                updateQualityHSEModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityHSEModel.setPreviousInspectionAvailable(false);
            }

            // Finds the tapped observation by id, ignoring case; without a match
            // Constants.isLogAvailable keeps its value. ObsId must be set, which getObservation
            // does before this flow.
            for (int i = 0; i < inspectionObservationsArrayListHSE.size(); i++) {
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayListHSE.get(i).getObservationID())) {
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayListHSE.get(i).getIsObservationLogAvailable());
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*
     * Reads the inspection payload and stores its details, members, observations and
     * previous inspection data in the shared inspection model.
     */
    private void parseData(final String data) {
        // Same mapping as parseHSEData, applied to the shared quality model and its own
        // observation list.
        try {
            // The model comes from the application, so the fields set here are visible to
            // Quality_Main_Page and other readers of that model.
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
            JSONObject jsonResponseObject = new JSONObject(data);
            Constants.isInsActionBy = jsonResponseObject.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonResponseObject.getBoolean("isRaisedByUser");

            JSONObject jsonObject = jsonResponseObject.getJSONObject("InspectionDetails");

            updateQualityInspectionModel.setiSFromNotificationPage(false);
            updateQualityInspectionModel.setInspectionID(jsonObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = jsonObject.getString("InspectionId");

            updateQualityInspectionModel.setInspectionCreatedBy(jsonObject.getString("CapturedBy"));
            updateQualityInspectionModel.setInspectionName(jsonObject.getString("InspectionName"));
            updateQualityInspectionModel.setInspectionTypeId(jsonObject.getString("InspectionFrequencyId"));
            Constants.isfreqID = jsonObject.getString("InspectionFrequencyId");
            updateQualityInspectionModel.setInspectionTypeName(jsonObject.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(jsonObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(jsonObject.getString("InspectionFrequencyName"));
            updateQualityInspectionModel.setInspectionNumber(jsonObject.getString("InspectionNumber"));
            updateQualityInspectionModel.setInspectionStatusId(jsonObject.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(jsonObject.getString("InspectionStatusName"));
            Constants.isCompleteObsStatus = jsonObject.getString("InspectionStatusName");
            updateQualityInspectionModel.setInspectionByRole(jsonObject.getString("InspectionByRole"));
            updateQualityInspectionModel.setInspectionDate(jsonObject.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(jsonObject.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(jsonObject.getString("RegionName"));
            updateQualityInspectionModel.setProjectID(jsonObject.getString("ProjectId"));
            System.out.println("the project id is :" + jsonObject.getString("ProjectId"));
            updateQualityInspectionModel.setProjectName(jsonObject.getString("ProjectName"));
            updateQualityInspectionModel.setLocationID(jsonObject.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(jsonObject.getString("ProjectLocationName"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObject.getString("CapturedByName"));
            Constants.isRaisedbyName = jsonObject.getString("CapturedByName");
            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(jsonObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(jsonObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(jsonObject.getString("ProjectMangerId"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(jsonObject.getString("ProjectManagerName"));
            updateQualityInspectionModel.setInspectionComments(jsonObject.getString("Comments"));
            member_comments = jsonObject.getString("Comments");
            updateQualityInspectionModel.setInspectionImagesCount(jsonObject.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(jsonObject.getString("CurrentInspectionDocCount"));
            if (!jsonObject.isNull("InspectionMembers")) {
                JSONArray jsonArray1 = jsonObject.getJSONArray("InspectionMembers");
                this.inspectionMembersArrayList.clear();
                this.PassinspectionMembersArrayList.clear();

                for (int counter1 = 0; counter1 < jsonArray1.length(); counter1++) {
                    ActionByDetail action_By_inspection_details = new ActionByDetail();
                    action_By_inspection_details.setActionByID(jsonArray1.getJSONObject(counter1).getString("UserId"));
                    action_By_inspection_details.setActionByName(jsonArray1.getJSONObject(counter1).getString("UserName"));
                    action_By_inspection_details.setActionByRole(jsonArray1.getJSONObject(counter1).getString("Designation"));

                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed"))
                    {
                        action_By_inspection_details.setShowCancel(false);
                    }
                    else
                    {
                        action_By_inspection_details.setShowCancel(true);
                    }
                    this.inspectionMembersArrayList.add(action_By_inspection_details);
                    this.PassinspectionMembersArrayList.add(action_By_inspection_details);
                }
            }


            System.out.println("Member Array List Size :- " + this.inspectionMembersArrayList.size());
            updateQualityInspectionModel.setInspectionMemberArrayList(this.inspectionMembersArrayList);

            inspectionObservationsArrayList.clear();
            if (!jsonObject.isNull("ObservationIdList")) {
                JSONArray jsonArray2 = jsonObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + jsonArray2.length());

                for (int counter2 = 0; counter2 < jsonArray2.length(); counter2++) {
                    Quality_Inspection_Observation_Model quality_observations_array = new Quality_Inspection_Observation_Model();
                    quality_observations_array.setObservationID(jsonArray2.getJSONObject(counter2).getString("ObservationId"));
                    quality_observations_array.setObservationTypeName(jsonArray2.getJSONObject(counter2).getString("ObservationTypeName"));
                    quality_observations_array.setObservationNumber(jsonArray2.getJSONObject(counter2).getString("ObservationNumber"));
                    quality_observations_array.setIsObservationLogAvailable(jsonArray2.getJSONObject(counter2).getString("isObservationLogAvailable"));
                    if (jsonArray2.getJSONObject(counter2).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        quality_observations_array.setBestPracticeDescription(jsonArray2.getJSONObject(counter2).getString("ObservationDescription"));
                    } else {
                        quality_observations_array.setDescription(jsonArray2.getJSONObject(counter2).getString("ObservationDescription"));
                    }
                    inspectionObservationsArrayList.add(quality_observations_array);
                }

                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }
            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            if (!jsonResponseObject.isNull("PreviousInspectionDetail")) {
                JSONObject jsonObject2 = jsonResponseObject.getJSONObject("PreviousInspectionDetail");
                updateQualityInspectionModel.setPreviousInspectionId(jsonObject2.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(jsonObject2.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(jsonObject2.getString("InspectionFrequencyName"));
                updateQualityInspectionModel.setPreviousInspectionTypeId(jsonObject2.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(jsonObject2.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(jsonObject2.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(jsonObject2.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(jsonObject2.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(jsonObject2.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(jsonObject2.getString("CapturedByName"));
                if (!jsonObject2.isNull("ObservationIdList")) {
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount("" + jsonObject2.getJSONArray("ObservationIdList").length());
                }
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }

            for (int i = 0; i < inspectionObservationsArrayList.size(); i++) {
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayList.get(i).getObservationID())) {
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(i).getIsObservationLogAvailable());
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called when the observed meeting model notifies its observers; the body is empty, so model
     * changes do not alter this screen.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void getListAllIssue(boolean callSuccess, String responseData) {

    }

    @Override
    public void getTABMODULE(JSONObject responseData) {

    }

    @Override
    public void get_dataFromSubModuleChange(boolean callSuccess, JSONObject responseData) {

    }

    @Override
    public void onError(String responseData) {

    }

    /**
     * The body is empty, so closure remark replies change nothing on this screen.
     */
    @Override
    public void Closure_Remark_Interface(boolean callSuccess, String responseData) {

    }

    @Override
    public void onViewedQualityObservation(boolean callSuccess, String responseData) {

    }

    /**
     * The body is empty; this screen's search replies are parsed in
     * searchResultWithDepartment_Types.
     */
    @Override
    public void searchResultModule_onSuccess(boolean callSuccess, JSONObject responseData) {

    }
}

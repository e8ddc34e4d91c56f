package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.CommonSearchModuleAdapter;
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
import zenvario.spcl.mobileapp.async.common_search.CommonSearch_Async;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.common_search.dashboard.CommonSearch_HomePage;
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
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Fetch_Details;
import zenvario.spcl.mobileapp.model.WorkPermitDetail;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchSubModuleModel;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchTabModel_SubTab;
import zenvario.spcl.mobileapp.model.common_search.filter_model.FilterFieldToList_Model;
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
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.os.Build;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import zenvario.spcl.mobileapp.fragments.common_search.Comm_New_Main_Activity;
import android.graphics.Color;
import android.os.Handler;
import androidx.fragment.app.DialogFragment;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import com.squareup.otto.Subscribe;
import zenvario.spcl.mobileapp.activities.IncidentReporting.IncidentReportingActivity;
import zenvario.spcl.mobileapp.async.dms.Get_Document_Details;
import zenvario.spcl.mobileapp.async.safety.incident_reporting.view.View_Incident_Reporting_Async;
import zenvario.spcl.mobileapp.fragments.action_new.ActionInspection;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.CheckListWorkPermitParentActivity;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchChecklistDefinitionServices;
import zenvario.spcl.mobileapp.model.ChecklistDefinationTask;
import zenvario.spcl.mobileapp.model.Material_List_Completed_Event;
import zenvario.spcl.mobileapp.model.Vendor_List_Completed_Event;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Material_List_Service;
import zenvario.spcl.mobileapp.services.Fetch_Checklist_Vendor_List_Service;
import zenvario.spcl.mobileapp.async.action.FetchIssueDetailsTask;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.async.safety.checklist.view.View_Checklist_Async;
import zenvario.spcl.mobileapp.async.safety.work_permit.view.View_Work_Permit_Async;
import zenvario.spcl.mobileapp.fragments.action.modelclass.CheckBoxAvailability;
import zenvario.spcl.mobileapp.fragments.dms.DMS_Main_Buttons;
import zenvario.spcl.mobileapp.fragments.inspection.quality.Quality_Main_Page;
import zenvario.spcl.mobileapp.fragments.inspection.safety.HSE_Main_Page;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.model.dms.DMS_Details;
import zenvario.spcl.mobileapp.model.dms.Upload_File;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Update_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.Update_HSE_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.MultiActionByModel;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.async.quality.inspection.update.Update_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_RootCause_Fragment;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import zenvario.spcl.mobileapp.model.UploadImageModel;
import zenvario.spcl.mobileapp.services.ExecuteAttachmentsService;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.action_meeting.Agenda;
import zenvario.spcl.mobileapp.model.action_meeting.MeetingAttachmentModel;
import zenvario.spcl.mobileapp.model.action_meeting.Presided;
import zenvario.spcl.mobileapp.model.action_meeting.StakeholderDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
import java.util.Observable;

/**
 * Results screen for the common search. It implements many listener and callback interfaces so
 * that it can pass itself to adapters and async calls as the single receiver. It also implements
 * java.util.Observer, so it receives update calls from the observable it is registered with.
 */
public class SearchResultModule extends Fragment implements
        View.OnClickListener,
        CommonSearchSubModule_onClicklistner,
        CommonSearch_SearchResultModuleI_Interface,
        CommonSearchResultClick,
        OnViewedInspection,
        list_Serach_Issue,
        Closure_Remark_Interface,
        OnViewedQualityObservation,
        onIssuefetchDeatils,
        OnViewedChecklist,
        OnViewedWorkPermit,
        GetAPICallBack,
        OnViewedIncidentReporting,
        OnUpdatedInspection,
        Commonsearch_LeftSideFilterData,
        MeetingDetails_Interface,
        Observer {
    /**
     * Must be the layout manager attached to rv_searchlist, because its last visible position is
     * compared with the active adapter's item count.
     */
    LinearLayoutManager linearLayoutManager;
    private RecyclerView rv_subModule;
    private TabLayout tab_layout;
    private CommonSearchModuleAdapter commonSearchModuleAdapter;
    /**
     * Tab and sub-module lists start empty, not null, so adapters can be bound before any response
     * arrives.
     */
    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<>();
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<>();
    private boolean getTablist;

    // ActionMeeting Filter variable.
    private String ACTION_POINT_ASSIGNMENT_OPTION = "";
    private String ACTION_POINT_PRIORITY = "";
    private String ACTION_POINT_STATUS = "";
    private String ASSIGNMENT_OPTION = "";

    // Check list Filter variable.
    private String CHECKLIST_STATUS = "";
    private String CHECKLIST_TYPE = "";
    private String DEPARTMENT_ID = "";
    String DPName;
    ArrayList<Issue_Search_Model_Project> functionList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> verticalList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> projectList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> regionList = new ArrayList<>();

    // DMS Filter variable
    private String DMS_ACCESS = "";
    private String DMS_DOCUMENT_NO = "";
    private String DMS_FILE_NAME = "";
    private String DMS_KEYWORD = "";

    /**
     * Starts false, which marks this as a sub-module search until it is set otherwise.
     */
    private boolean isMainSearch = false;
    // Document Filter
    private String DOCUMENT_STATUS = "";
    private String DOCUMENT_LEVEL = "";
    private String ENVIRONMENTAL_REVIEW_STATUS = "";
    private String FUNCTION = "";
    private String HSE_ACTIVITY = "";
    private String INCIDENT_LOCATION = "";
    private String INCIDENT_TYPE = "";
    private String INSPECTION_STATUS = "";
    private String INSPECTION_TYPE = "";
    private String MEETING_CATEGORY = "";
    private String MEETING_STATUS = "";
    private String MEETING_SUBTYPE = "";
    private String MEETING_TYPE = "";
    private String MONTH_YEAR = "";
    private String OBSERVATION_STATUS = "";
    private String OBSERVATION_TYPE = "";
    private String OCCUPATIONAL_REVIEW_STATUS = "";
    private String WORK_PERMIT_STATUS = "";
    private String WORK_PERMIT_TYPE = "";
    private String ASSIGNED_TO_ME = "";
    private String RAISED_BY_ME = "";
    private String MY_TEAM = "";
    private String ESCALATED_TO_ME = "";
    private String ACTION_POINT_GROUP_TYPE = "";
    private String IS_ACTIONABLE_POINT = "";
    private String CKWP_TYPE = "";
    private String CKWP_STATUS = "";
    private String CKWP_CHECKLIST_TEMPLATE = "";
    private String CKWP_WORKPERMIT_TYPE = "";
    /**
     * Names which filter field setDataKey writes to next. It must be set before setDataKey is
     * called.
     */
    private String BINDING_PROPERTY = "";

    //    For Custemizing Data Module...........
    JSONObject JSONOBJECT_LEFTSIDEBARMODEL;
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    private int JSONOBJECT_PageSize;
    String type;
    /**
     * Results are requested in pages of this size. With one-based pages, page 3 at size 10 covers
     * records 21 to 30.
     */
    private int PageSize = 10;

    private int selectedTab;

    /**
     * This must be bound to a view before norecordfound_data runs. Every block dereferences it
     * without a null check and would throw a NullPointerException otherwise.
     */
    private RecyclerView rv_searchlist;
    /**
     * The offline path in getTab_SubTabList shows a string resource instead of this text.
     */
    private final String INTERNET_CONNECTION = "Please Check Internet Connection.";

    LinearLayout lin_your_space;
    TextView tv_matchRecods;

    private ImageView imageViewFilter;

    private RelativeLayout rel_filter;

    private String colorTheme;

    private AppCompatActivity activity;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Shows the loader before an online update request.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Gives the configured display name and the configured type name looked up for each
     * observation type.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;

    private SharedPreferences sharedPreferences;

    public String TAB_SELECT_SUBMODULENAME;

    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();

    /**
     * Observations of the quality inspection. The entry at globalposition is replaced when a
     * viewed observation is parsed.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * HSE counterpart of the list above, used only when moduleName is not QUALITY.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();
    private boolean isClosureCommitmentRequestPresent = false;

    private String member_comments;

    private TextView textview_titleFilter;
    /**
     * The quality inspection currently open. It must be set, with a non-null type name, before a
     * quality result with an observation arrives, because every quality branch reads its type name
     * first.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * The HSE inspection currently open. It must be set, with a non-null type name, before an HSE
     * result with an observation arrives.
     */
    private UpdateHSEInspectionModel updateQualityHSEModel;
    /**
     * The observation returned by the quality edit screen; it is replaced on every quality result
     * that carries an observation.
     */
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    /**
     * The observation returned by the HSE edit screen; it is replaced on every HSE result that
     * carries an observation.
     */
    private UpdateHSEInternalObservationModel updateHseInternalObservationModel;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private ActionRequestDetails_Model observedRequestDetails_model;
    String InsId;
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();

    /**
     * Each adapter is built from the array field of the same result type. The array reference in
     * the field at construction time is the one passed to the adapter.
     */
    ArrayList<CommonSearchInspectionResultList_Model> commonSearchInspectionResultList_array = new ArrayList<>();
    CommonSearchInspectionResultList_Adapter commonSearchInspectionResultList_adapter;
    ArrayList<CommonSearchManpowerResultList_Model> commonSearchManpowerResultList_array = new ArrayList<>();
    CommonSearchManpowerResultList_Adapter commonSearchManpowerResultList_adapter;
    ArrayList<CommonSearchFireDrillResultList_Model> commonSearchFireDrillResultList_array = new ArrayList<>();
    CommonSearchFireDrillResultList_Adapter commonSearchFireDrillResultList_adapter;
    ArrayList<CommonSearchEnvironmentalReviewResultList_Model> commonSearchEnvironmentalReviewResultList_array = new ArrayList<>();
    /**
     * This field holds the environmental review adapter, whatever its name says. Look it up by its
     * type when changing the environmental review list.
     */
    CommonSearchEnvironmentalReviewResultList_Adapter sd_checklist_search_list_adapter;
    ArrayList<CommonSearchOccupationalReviewResultList_Model> commonSearchOccupationalReviewResultList_array = new ArrayList<>();
    CommonSearchOccupationalReviewResultList_Adapter commonSearchOccupationalReviewResultList_adapter;
    ArrayList<CommonSearchDMSResultList_Model> commonSearchDMSResultList_array = new ArrayList<>();
    CommonSearchDMSResultList_Adapter commonSearchDMSResultList_adapter;
    ArrayList<CommonSearchActionMeetingResultList_Model> commonSearchActionMeetingResultList_array = new ArrayList<>();
    CommonSearchActionMeetingResultList_Adapter commonSearchActionMeetingResultList_adapter;
    ArrayList<CommonSearchPointObservationResultList_Model> commonSearchPointObservationResultList_array = new ArrayList<>();
    CommonSearchPointObservationResultList_Adapter commonSearchPointObservationResultList_adapter;
    ArrayList<CommonSearchObservationResultList_Model> commonSearchObservationResultList_array = new ArrayList<>();
    CommonSearchObservationResultList_Adapter commonSearchObservationResultList_adapter;
    ArrayList<CommonSearchWorkPermitResultList_Model> commonSearchWorkPermitResultList_array = new ArrayList<>();
    CommonSearchWorkPermitResultList_Adapter commonSearchWorkPermitResultList_adapter;
    ArrayList<CommonSearchCheckListResultList_Model> commonSearchCheckListResultList_array = new ArrayList<>();
    CommonSearchCheckListResultList_Adapter commonSearchCheckListResultList_adapter;
    ArrayList<CommonSearchIncidentResultList_Model> commonSearchIncidentResultList_array = new ArrayList<>();
    CommonSearchIncidentResultList_Adapter commonSearchIncidentResultList_adapter;

    private String notify = "notify";

    /**
     * Total number of records reported for the current search; it starts at zero before any result
     * arrives.
     */
    private int totalCount = 0;  // Total count of records.
    /**
     * Page numbers are one-based; the first request uses page 1.
     */
    private int pageNumber = 1;   // Page number counter.
    /**
     * loading and isLastPage control paging; no new page should be requested while one is loading
     * or after the last page has arrived.
     */
    private boolean loading = false;
    private boolean isLastPage = false;
    private int long_count;
    /**
     * Chooses which adapter the scroll listener checks, from 1 to 12 in switch order. Any other
     * value, including the default 0, makes scrolling load nothing.
     */
    int getAdapter = 0;
    /**
     * Index of the observation being viewed. It is used both to replace the entry and to read it
     * back, in whichever list matches moduleName.
     */
    private int globalposition;
    /**
     * A fresh instance is created along with this fragment. It is not looked up from the fragment
     * manager, so it is not the home page currently on screen.
     */
    CommonSearch_HomePage commonSearchHomePage = new CommonSearch_HomePage();
    public boolean subModuleFilterClick;

    JSONArray verticalArray;
    JSONArray regionArray;
    JSONArray projectArray;
    JSONArray functionArray;

    JSONArray SelectedVerticalIds = new JSONArray();
    JSONArray SelectedRegionIds = new JSONArray();
    JSONArray SelectedProjectIds = new JSONArray();
    JSONArray SelectedFunctionIds = new JSONArray();
    String getSelectedfunctionId;
    String getSelectedprojectId;
    String getSelectedRegionId;
    String getSelectedVeticalId;
    String getSelectedActionById;
    String getSelectedRraiseById;
    String getSelectedstartdateId;
    String getSelectedEndDateId;
    String checkboxSelectedDataBinding, selectedRadioButton, SelectmultipleOption, radioSelectDataBinding;

    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList;
    /**
     * Static, so this flag is shared by every instance of this fragment and survives recreation of
     * the fragment within the same process.
     */
    private static boolean VendorListFetched;
    /**
     * These two DMS keyword filters start as null, while the other filter strings start empty, so
     * code that reads them must handle both cases.
     */
    private String DMS_CUSTOM_KEYWORDS = null;
    /**
     * The keyword fields start as null and are sent as JSON null until set.
     */
    private String DMS_MASTER_KEYWORDS = null;
    String dataValue = "";
    /**
     * Static and public, so any class can read or change this value, and it outlives this fragment
     * instance.
     */
    public static String updateissuemainfragment;
    /**
     * Holds only the one observation that was just edited. It is cleared and refilled on each
     * result, on the quality and the HSE path alike, and handed to the inspection model as its
     * temporary list.
     */
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    /**
     * Records which update the latest result asked for: "" for process id 1, "1" for elevated
     * process id 2, "2" for process id 3, "3" for process id 4. It is assigned just before the
     * request is started. When no process id branch matches, it is left unchanged.
     */
    public String executeCall = "";
    public String SubModuleName;
    /**
     * This is compared case-insensitively with QUALITY and HSE, and it is sent as DepartmentName
     * in every request.
     */
    public String moduleName;
    private boolean isTabChange;
    public String globalobservationTypeID = "";
    public String globalobservationTypeName = "";
    public String globalElevatedFromObservationID = "";
    boolean isHomePage;
    private boolean subtypeClcik = false;
    JSONObject observationDetailObject;
    /**
     * The data filter starts in individual mode until it is changed.
     */
    private String dataFilterName = "INDIVIDUAL";

    /**
     * This selects which of the two flows onViewedInspection follows.
     */
    private boolean isHSE_QUALITY_INSPECTION = false;
    /**
     * Observation id matched case-insensitively at the end of parseData and parseHSEData. It must
     * be non-null by then, because a null here throws a NullPointerException, which the
     * JSONException handlers do not catch.
     */
    String ObsId;
    private ArrayList<WorkPermitDetail> workPermitArrayList = new ArrayList<>();
    private SD_Work_Permit_Fetch_Details sd_work_permit_fetch_details;
    private boolean isBackpress_from = false;
    private boolean IS_BESTPRACTICE = false;
    private boolean IS_INVIDVIDUAL = false;
    boolean vendor_isDownload = false;
    private boolean Dialog_close=false;
    private boolean isOnlyObservation=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The helper is built from the container's context, so this fragment must be inflated into
        // a parent view; a null container fails here before the layout is inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(container.getContext());
        spcl_universalFunctions.fontTheme();
        View view = inflater.inflate(R.layout.fragment_common_search_searchresult_module, container, false);
        // getActivity() is non-null here because onCreateView only runs while the fragment is
        // attached.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // initView binds the views of the freshly inflated layout. It runs before
        // getDataFromBundle and applyTheme, which come after it in this method.
        initView(view);
        getDataFromBundle();
        colorTheme = spcl_universalFunctions.globalTheme();
        // The theme is applied last in onCreateView, after the views are bound and the bundle data
        // is read.
        applyTheme(colorTheme);
        Log.d("YourFragment", "onCreateView");
        return view;
    }

    private void getTab_SubTabList() {
        // This object is built but not added to the request below.
        JSONObject loMainObjFilterRequest = new JSONObject();

        JSONObject CommonSearchFilterFormModel = new JSONObject();
        JSONObject loModuleTileFilterRequest = new JSONObject();

        try {
            CommonSearchFilterFormModel.put("ApplicationName", Constants.SPACE);
            // The search text comes from a shared static, so it holds whatever text was stored
            // there last, not a value passed to this fragment.
            CommonSearchFilterFormModel.put("SearchString", Constants.COMMON_SEARCH_TEXT);
            // With org.json, putting a null value removes the key, so if moduleName has not been
            // set yet the request goes out with no ModuleName at all.
            CommonSearchFilterFormModel.put("ModuleName", moduleName);
            // The four Selected*Ids arrays are read from the fields when this runs, so any
            // selections made before the call are included in the request.
            CommonSearchFilterFormModel.put("SelectedVerticalIds", SelectedVerticalIds);
            CommonSearchFilterFormModel.put("SelectedRegionIds", SelectedRegionIds);
            CommonSearchFilterFormModel.put("SelectedProjectIds", SelectedProjectIds);
            CommonSearchFilterFormModel.put("SelectedFunctionIds", SelectedFunctionIds);
            // The actor and date fields are sent as empty strings rather than left out, so every
            // key is present in the request even when nothing is chosen for it.
            CommonSearchFilterFormModel.put("ActionById", "");
            CommonSearchFilterFormModel.put("RaisedById", "");
            CommonSearchFilterFormModel.put("StartEndDateRangeString", "");
            CommonSearchFilterFormModel.put("StartDate", "");
            CommonSearchFilterFormModel.put("EndDate", "");

            // The tile request is a single object with every field empty, and it is sent as the
            // value of ModuleTileList.
            loModuleTileFilterRequest.put("ModulePropertyName", "");
            loModuleTileFilterRequest.put("ModuleName", "");
            loModuleTileFilterRequest.put("SearchedDataCount", "");
            loModuleTileFilterRequest.put("ThreadStatus", "");
            loModuleTileFilterRequest.put("TileIconSpanCss", "");
            loModuleTileFilterRequest.put("TileIcon", "");
            loModuleTileFilterRequest.put("CountFieldColorClass", "");
            loModuleTileFilterRequest.put("IsDisplay", "");

            CommonSearchFilterFormModel.put("ModuleTileList", loModuleTileFilterRequest);
            CommonSearchFilterFormModel.put("ActionByUserFullName", "");
            CommonSearchFilterFormModel.put("RaisedByUserFullName", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When offline, only a toast is shown and no request is made, so the tab and sub-tab list
        // keeps its previous contents until this method runs again with a connection.
        if (Connectivity.isConnected(getActivity())) {
            // This fragment is passed as the receiver of the response; the result comes back
            // through one of the callback interfaces it implements, not as a return value.
            CommonSearch_Async.GetCommonSearchGenericFilterList(getContext(), CommonSearchFilterFormModel, this);

        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Reads the fragment arguments and starts loading in one of two modes. With
     * "isSubModuleFilter" set, it rebuilds the filter state and the tabs from the passed lists and
     * searches page 1 at once. Otherwise it parses only the location and function filters and
     * requests the tab list for the module and sub-module. Without arguments it only shows a
     * toast.
     */
    private void getDataFromBundle() {
        tv_matchRecods.setText("");
        Bundle bundle = getArguments();
        if (bundle != null) {
            tv_matchRecods.setText("");
            if (bundle.getString("ModuleName") != null) {
                moduleName = bundle.getString("ModuleName");
            }
            if (bundle.getString("SUBMODULENAME") != null) {
                SubModuleName = bundle.getString("SUBMODULENAME");
                System.out.println("SubModuleName:::::::" + SubModuleName);
            }
            if (bundle.getString("TAB_SELECT_SUBMODULENAME") != null) {
                TAB_SELECT_SUBMODULENAME = bundle.getString("TAB_SELECT_SUBMODULENAME");
                System.out.println("SubModuleName:::::::" + TAB_SELECT_SUBMODULENAME);

            }
            // getBoolean returns false when the key is absent, so a bundle without "isHomePage"
            // counts as not the home page.
            isHomePage = bundle.getBoolean("isHomePage");


            if (bundle.containsKey("departmentId")) {
                DEPARTMENT_ID = String.valueOf(bundle.getString("departmentId"));
                // "departmentId" must hold integer text. A missing or non-numeric value makes
                // parseInt throw, because the key is only checked for presence. The parsed id is
                // stored in a static field that the page-1 search below reads.
                Constants.COMMONSEARCH_DEPID = Integer.parseInt(bundle.getString("departmentId"));
            }
            System.out.println("MODULENAME: " + moduleName);
            isMainSearch = bundle.getBoolean("isSubModuleFilter");

            if (isMainSearch) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                pageNumber = 1;
                loading = false;
                filterFieldToList_models_array = new ArrayList<>();
                getSelectedRegionId = getArguments().getString("regionId");
                getSelectedfunctionId = getArguments().getString("function");
                getSelectedprojectId = getArguments().getString("projectId");
                getSelectedVeticalId = getArguments().getString("Vertical");
                getSelectedstartdateId = getArguments().getString("startdate");
                getSelectedEndDateId = getArguments().getString("enddate");
                getSelectedRraiseById = getArguments().getString("raisedBy");
                getSelectedActionById = getArguments().getString("actionBy");

                // BINDING_PROPERTY is overwritten before each setDataKey call, so each binding
                // belongs with the key call right after it. Keep these pairs together and in this
                // order. After the last assignment the field holds the "BINDING_PROPERTY"
                // argument.
                dataFilterName = getArguments().getString("dataFilterName");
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
                BINDING_PROPERTY = getArguments().getString("BindingProperty_DOCUMENT_LEVEL");
                setDataKey(getArguments().getString("DataKeyDMS_Doc_Level"));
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
                BINDING_PROPERTY = getArguments().getString("BindingProperty_meeting");
                setDataKey(getArguments().getString("DataKeyMeeting"));
                BINDING_PROPERTY = getArguments().getString("BindingPropertyCategory_meeting");
                setDataKey(getArguments().getString("DataKeyMeetingCategory"));
                BINDING_PROPERTY = getArguments().getString("BindingPropertyCheckBox_meeting");
                // This turns a list's text form into plain comma-separated text, e.g. "[4, 7]"
                // becomes "4,7". Unlike the keys above, "meetingCheckbox_selected" must be
                // present, since toString() is called on the result.
                setDataKey(getArguments().getString("meetingCheckbox_selected").toString().replace("[", "").replace("]", "").replace(", ", ","));
                BINDING_PROPERTY = getArguments().getString("BINDING_PROPERTY");

                dataValue = getArguments().getString("dataValue");
                setDataKey(dataValue);
                selectedRadioButton = getArguments().getString("SingleData");
                SelectmultipleOption = getArguments().getString("MultipleData");
                radioSelectDataBinding = getArguments().getString("SingleSelection_DataBinding");
                checkboxSelectedDataBinding = getArguments().getString("multipleSelection_DataBinding");

                dataBindingAndValueArrayList = (ArrayList<DataBindingAndValue>) bundle.getSerializable("dataBindingAndValueArrayList");
                commonSearchTABModuleModels_array.clear();
                commonSearchTABModuleModels_array = (ArrayList<CommonSearchTabModel_SubTab>) bundle.getSerializable("commonSearchTABModuleModels_array");

                filterFieldToList_models_array = (ArrayList<FilterFieldToList_Model>) bundle.getSerializable("filterFieldToList_models_array");

                commonSearchSubModuleModel_array = (ArrayList<CommonSearchSubModuleModel>) getArguments().getSerializable("commonSearchSubModuleModel_array");
                List<String> selectedDataBinding = new ArrayList<>();
                // The bundle must carry "dataBindingAndValueArrayList", because the list is read
                // without a null check.
                for (int i = 0; i < dataBindingAndValueArrayList.size(); i++) {
                    selectedDataBinding.add(dataBindingAndValueArrayList.get(i).getDataBinding());
                    System.out.println(" DataBindingAndValue:  " + dataBindingAndValueArrayList.get(i).getDataBinding() + " VAlue :" + dataBindingAndValueArrayList.get(i).getValues() + " ControlType: " + dataBindingAndValueArrayList.get(i).getControlType());

                }
                ArrayList<String> headingValues = new ArrayList<>();
                // Collecting the bindings uses streams, which need API 24 here. On older devices
                // no multi-select values are applied from this list.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Extract unique items
                    List<String> uniqueAfterStreams = selectedDataBinding.stream()
                            .distinct()
                            .collect(Collectors.toList());

                    for (int i = 0; i < uniqueAfterStreams.size(); i++) {
                        String headingValues1 = uniqueAfterStreams.get(i);
                        System.out.println("HEADING VALUES: " + headingValues1);

                        // Collects the multi-select checkbox values of this binding as a comma-separated list
                        String dataValuez = "";
                        for (int j = 0; j < dataBindingAndValueArrayList.size(); j++) {
                            System.out.println("DATAVALUEFORMUULTISELECT: " + dataBindingAndValueArrayList.get(j).getControlType() + " DATAVALUE+ " + dataBindingAndValueArrayList.get(j).getValues());
                            if (headingValues1.equals(dataBindingAndValueArrayList.get(j).getDataBinding())) {
                                // Only MULTI_SELECT_CHECKBOX entries add to the value. A binding
                                // with other control types gets an empty value.
                                if (dataBindingAndValueArrayList.get(j).getControlType().equals("MULTI_SELECT_CHECKBOX")) {


                                    // Both branches append the value followed by a comma, so the
                                    // text always ends with a comma until it is trimmed below.
                                    if (!dataValuez.isEmpty())
                                        dataValuez = dataValuez + dataBindingAndValueArrayList.get(j).getValues() + ",";
                                    else {
                                        dataValuez = dataBindingAndValueArrayList.get(j).getValues() + ",";
                                    }

                                }
                            }
                            // This runs once per list entry, with the value collected so far for
                            // this binding. The trailing comma is cut, then repeats are dropped,
                            // e.g. "3,5,3," becomes "3,5,3" and then "3,5".
                            setDynamicProperty("", headingValues1, "", removeDuplicatesInCommaSeparatedString(!dataValuez.isEmpty() ? dataValuez.substring(0, dataValuez.length() - 1) : dataValuez));
                        }
                    }
                }


                // If the left sidebar model is missing or not valid JSON, this is only logged and
                // the field keeps its previous value.
                try {

                    JSONOBJECT_LEFTSIDEBARMODEL = new JSONObject(getArguments().getString("JSONOBJECT_LEFTSIDEBARMODEL"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The four filters arrive as JSON array text. A null or empty string leaves an
                // empty array. A parse failure jumps to the catch, which skips the tab setup and
                // the search below as well.
                try {
                    functionArray = new JSONArray();
                    regionArray = new JSONArray();
                    projectArray = new JSONArray();
                    verticalArray = new JSONArray();
                    if (this.getSelectedRegionId != null && !this.getSelectedRegionId.equals("")) {
                        regionArray = new JSONArray(this.getSelectedRegionId);
                    }

                    if (this.getSelectedprojectId != null && !this.getSelectedprojectId.equals("")) {
                        projectArray = new JSONArray(this.getSelectedprojectId);
                    }
                    if (this.getSelectedVeticalId != null && !this.getSelectedVeticalId.equals("")) {
                        verticalArray = new JSONArray(this.getSelectedVeticalId);
                    }
                    if (this.getSelectedfunctionId != null && !this.getSelectedfunctionId.equals("")) {
                        functionArray = new JSONArray(this.getSelectedfunctionId);
                    }
                    // Tabs come from the passed sub-module list here. The other branch sets
                    // getTablist and requests them instead.
                    isTabChange = true;
                    getTablist = false;
                    for (int i = 0; i < commonSearchSubModuleModel_array.size(); i++) {
                        addTabPage(commonSearchSubModuleModel_array.get(i).getFilterDisplayName());
                    }

                    // This uses a case-insensitive substring match, so "work" matches "Work
                    // Permit" too. When several names match, each one is selected in turn and the
                    // last match stays selected. TAB_SELECT_SUBMODULENAME must be non-null here.
                    for (int i = 0; i < commonSearchSubModuleModel_array.size(); i++) {
                        if (commonSearchSubModuleModel_array.get(i).getFilterName().toLowerCase().contains(TAB_SELECT_SUBMODULENAME.toLowerCase())) {
                            if (tab_layout.getTabAt(i) != null) {
                                tab_layout.getTabAt(i).select();
                            }
                        }
                    }
                    // The single-select value is applied after the multi-select values, just
                    // before the first page is requested.
                    setDynamicProperty(radioSelectDataBinding, "", selectedRadioButton, "");
                    clearAdapter();
                    // The search always restarts at page "1", which matches the pageNumber reset
                    // above.
                    getSearchResultAsPerCriteria("1", String.valueOf(Constants.COMMONSEARCH_DEPID));
                    // The horizontal strip of sub-tabs shows only when the passed list has
                    // entries. A null or empty list hides it.
                    if (commonSearchTABModuleModels_array != null && commonSearchTABModuleModels_array.size() > 0) {
                        commonSearchModuleAdapter = new CommonSearchModuleAdapter(commonSearchTABModuleModels_array, getContext(), this, dataValue);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                        linearLayoutManager.setStackFromEnd(false);
                        rv_subModule.setLayoutManager(linearLayoutManager);
                        rv_subModule.setAdapter(commonSearchModuleAdapter);
                        for (int i = 0; i < commonSearchTABModuleModels_array.size(); i++) {

                            System.out.println("ALL: " + commonSearchTABModuleModels_array.get(i).getDataKey() + "  :" + dataValue);

                            // This scrolls to the entry whose data key equals dataValue. A null
                            // dataValue never matches, and every entry's data key must be
                            // non-null.
                            if (commonSearchTABModuleModels_array.get(i).getDataKey().equals(dataValue)) {
                                System.out.println("Its getting the Value: " + commonSearchTABModuleModels_array.get(i).getDataValue());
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
                getSelectedRegionId = getArguments().getString("regionId");
                getSelectedfunctionId = getArguments().getString("function");
                getSelectedprojectId = getArguments().getString("projectId");
                getSelectedVeticalId = getArguments().getString("Vertical");
                getSelectedstartdateId = getArguments().getString("startdate");
                getSelectedEndDateId = getArguments().getString("enddate");
                getSelectedRraiseById = getArguments().getString("raisedBy");
                getSelectedActionById = getArguments().getString("actionBy");
                // In this mode a parse failure only leaves the remaining arrays empty. Paging
                // still resets and the tab list is still requested.
                try {
                    functionArray = new JSONArray();
                    regionArray = new JSONArray();
                    projectArray = new JSONArray();
                    verticalArray = new JSONArray();
                    if (this.getSelectedRegionId != null && !this.getSelectedRegionId.equals("")) {
                        regionArray = new JSONArray(this.getSelectedRegionId);
                    }

                    if (this.getSelectedprojectId != null && !this.getSelectedprojectId.equals("")) {
                        projectArray = new JSONArray(this.getSelectedprojectId);
                    }
                    if (this.getSelectedVeticalId != null && !this.getSelectedVeticalId.equals("")) {
                        verticalArray = new JSONArray(this.getSelectedVeticalId);
                    }
                    if (this.getSelectedfunctionId != null && !this.getSelectedfunctionId.equals("")) {
                        functionArray = new JSONArray(this.getSelectedfunctionId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                pageNumber = 1;
                loading = false;
                isTabChange = true;
                getTablist = true;
                spcl_universalFunctions.hideSpaceLoader(getContext());
                spcl_universalFunctions.showSpaceLoader(getContext());
                // The department id and the sub-module list are emptied before the tab request, so
                // nothing from an earlier search remains when the new tabs arrive.
                DEPARTMENT_ID = "";
                commonSearchSubModuleModel_array.clear();
                getDataOnSubTabModule(moduleName, SubModuleName);
            }
        } else {
            new GlobalToast().showToastMessage(getContext(), "This is a NULL DATA");
        }
    }

    /**
     * Drops repeated items and keeps the first occurrence in its original order, e.g. "a,b,a,c"
     * gives "a,b,c". Spaces are not trimmed, so "a, a" keeps both. Empty input returns an empty
     * string, and trailing empty items vanish because split drops them.
     */
    public static String removeDuplicatesInCommaSeparatedString(String input) {
        String[] split = input.split(",");
        return String.join(",", new LinkedHashSet<>(Arrays.asList(split)));
    }




    // Stores a filter value in the field matching the property name or the return-value key.
    private void setDynamicProperty(String property_name, String return_value, String static_value, String dynamic_value) {
        // Both keys are dereferenced with equals, so a null property_name or return_value throws a
        // NullPointerException on this first check. A key that matches nothing leaves every field
        // unchanged.
        if (property_name.equals("ACTION_POINT_ASSIGNMENT_OPTION")) {
            ACTION_POINT_ASSIGNMENT_OPTION = static_value;
        }
        // Each property_name check comes before the matching return_value check, so when one call
        // matches both keys for the same field, the dynamic value wins. The checks are separate
        // ifs, not else-ifs, so one call can set two different fields, one through each key.
        if (return_value.equals("ACTION_POINT_ASSIGNMENT_OPTION")) {
            ACTION_POINT_ASSIGNMENT_OPTION = dynamic_value;
        }
        if (property_name.equals("ACTION_POINT_PRIORITY")) {
            ACTION_POINT_PRIORITY = static_value;
        }
        if (return_value.equals("ACTION_POINT_PRIORITY")) {
            ACTION_POINT_PRIORITY = dynamic_value;
        }
        if (property_name.equals("ACTION_POINT_STATUS")) {
            ACTION_POINT_STATUS = static_value;
        }
        if (return_value.equals("ACTION_POINT_STATUS")) {
            ACTION_POINT_STATUS = dynamic_value;
        }
        if (property_name.equals("ASSIGNMENT_OPTION")) {
            ASSIGNMENT_OPTION = static_value;
        }
        if (return_value.equals("ASSIGNMENT_OPTION")) {
            ASSIGNMENT_OPTION = dynamic_value;
        }
        if (property_name.equals("CHECKLIST_STATUS")) {
            CHECKLIST_STATUS = static_value;
        }
        if (return_value.equals("CHECKLIST_STATUS")) {
            CHECKLIST_STATUS = dynamic_value;
        }
        if (property_name.equals("CHECKLIST_TYPE")) {
            CHECKLIST_TYPE = static_value;
        }
        if (return_value.equals("CHECKLIST_TYPE")) {
            CHECKLIST_TYPE = dynamic_value;
        }
        // The key is DOCUMENT_ACCESS, but the field it sets is DMS_ACCESS.
        if (property_name.equals("DOCUMENT_ACCESS")) {
            DMS_ACCESS = static_value;
        }
        if (return_value.equals("DOCUMENT_ACCESS")) {
            DMS_ACCESS = dynamic_value;
        }
        if (property_name.equals("DMS_DOCUMENT_NO")) {
            DMS_DOCUMENT_NO = static_value;
        }
        if (return_value.equals("DMS_DOCUMENT_NO")) {
            DMS_DOCUMENT_NO = dynamic_value;
        }
        if (property_name.equals("DMS_FILE_NAME")) {
            DMS_FILE_NAME = static_value;
        }
        if (return_value.equals("DMS_FILE_NAME")) {
            DMS_FILE_NAME = dynamic_value;
        }
        if (property_name.equals("DMS_KEYWORD")) {
            DMS_KEYWORD = static_value;
        }
        if (return_value.equals("DMS_KEYWORD")) {
            DMS_KEYWORD = dynamic_value;
        }
        if (property_name.equals("DOCUMENT_STATUS")) {
            DOCUMENT_STATUS = static_value;
        }
        if (return_value.equals("DOCUMENT_STATUS")) {
            DOCUMENT_STATUS = dynamic_value;
        }
        if (property_name.equals("DOCUMENT_LEVEL")) {
            DOCUMENT_LEVEL = static_value;
        }
        if (return_value.equals("DOCUMENT_LEVEL")) {
            DOCUMENT_LEVEL = dynamic_value;
        }
        if (property_name.equals("ENVIRONMENTAL_REVIEW_STATUS")) {
            ENVIRONMENTAL_REVIEW_STATUS = static_value;
        }
        if (return_value.equals("ENVIRONMENTAL_REVIEW_STATUS")) {
            ENVIRONMENTAL_REVIEW_STATUS = dynamic_value;
        }
        if (property_name.equals("FUNCTION")) {
            FUNCTION = static_value;
        }
        if (return_value.equals("FUNCTION")) {
            FUNCTION = dynamic_value;
        }
        if (property_name.equals("HSE_ACTIVITY")) {
            HSE_ACTIVITY = static_value;
        }
        if (return_value.equals("HSE_ACTIVITY")) {
            HSE_ACTIVITY = dynamic_value;
        }
        if (property_name.equals("INCIDENT_LOCATION")) {
            INCIDENT_LOCATION = static_value;
        }
        if (return_value.equals("INCIDENT_LOCATION")) {
            INCIDENT_LOCATION = dynamic_value;
        }
        if (property_name.equals("INCIDENT_TYPE")) {
            INCIDENT_TYPE = static_value;
        }
        if (return_value.equals("INCIDENT_TYPE")) {
            INCIDENT_TYPE = dynamic_value;
        }
        if (property_name.equals("INSPECTION_STATUS")) {
            INSPECTION_STATUS = static_value;
        }
        if (return_value.equals("INSPECTION_STATUS")) {
            INSPECTION_STATUS = dynamic_value;
        }
        if (property_name.equals("INSPECTION_TYPE")) {
            INSPECTION_TYPE = static_value;
        }
        if (return_value.equals("INSPECTION_TYPE")) {
            INSPECTION_TYPE = dynamic_value;
        }
        if (property_name.equals("MEETING_CATEGORY")) {
            MEETING_CATEGORY = static_value;
        }
        if (return_value.equals("MEETING_CATEGORY")) {
            MEETING_CATEGORY = dynamic_value;
        }
        if (property_name.equals("MEETING_STATUS")) {
            MEETING_STATUS = static_value;
        }
        if (return_value.equals("MEETING_STATUS")) {
            MEETING_STATUS = dynamic_value;
        }
        if (property_name.equals("MEETING_SUBTYPE")) {
            MEETING_SUBTYPE = static_value;
        }
        if (return_value.equals("MEETING_SUBTYPE")) {
            MEETING_SUBTYPE = dynamic_value;
        }
        if (property_name.equals("MEETING_TYPE")) {
            MEETING_TYPE = static_value;
        }
        if (return_value.equals("MEETING_TYPE")) {
            MEETING_TYPE = dynamic_value;
        }
        if (property_name.equals("MONTH_YEAR")) {
            MONTH_YEAR = static_value;
        }
        if (return_value.equals("MONTH_YEAR")) {
            MONTH_YEAR = dynamic_value;
        }
        if (property_name.equals("OBSERVATION_STATUS")) {
            OBSERVATION_STATUS = static_value;
        }
        if (return_value.equals("OBSERVATION_STATUS")) {
            OBSERVATION_STATUS = dynamic_value;
        }
        if (property_name.equals("OBSERVATION_TYPE")) {
            OBSERVATION_TYPE = static_value;
        }
        if (return_value.equals("OBSERVATION_TYPE")) {
            OBSERVATION_TYPE = dynamic_value;
        }
        if (property_name.equals("OCCUPATIONAL_REVIEW_STATUS")) {
            OCCUPATIONAL_REVIEW_STATUS = static_value;
        }
        if (return_value.equals("OCCUPATIONAL_REVIEW_STATUS")) {
            OCCUPATIONAL_REVIEW_STATUS = dynamic_value;
        }
        if (property_name.equals("WORK_PERMIT_STATUS")) {
            WORK_PERMIT_STATUS = static_value;
        }
        if (return_value.equals("WORK_PERMIT_STATUS")) {
            WORK_PERMIT_STATUS = dynamic_value;
        }
        if (property_name.equals("WORK_PERMIT_TYPE")) {
            WORK_PERMIT_TYPE = static_value;
        }
        if (return_value.equals("WORK_PERMIT_TYPE")) {
            WORK_PERMIT_TYPE = dynamic_value;
        }
        if (property_name.equals("ASSIGNED_TO_ME")) {
            ASSIGNED_TO_ME = static_value;
        }
        if (return_value.equals("ASSIGNED_TO_ME")) {
            ASSIGNED_TO_ME = dynamic_value;
        }
        if (property_name.equals("RAISED_BY_ME")) {
            RAISED_BY_ME = static_value;
        }
        if (return_value.equals("RAISED_BY_ME")) {
            RAISED_BY_ME = dynamic_value;
        }
        if (property_name.equals("MY_TEAM")) {
            MY_TEAM = static_value;
        }
        if (return_value.equals("MY_TEAM")) {
            MY_TEAM = dynamic_value;
        }
        if (property_name.equals("ESCALATED_TO_ME")) {
            ESCALATED_TO_ME = static_value;
        }
        if (return_value.equals("ESCALATED_TO_ME")) {
            ESCALATED_TO_ME = dynamic_value;
        }
        // These four are matched only by return_value, and under the CHKWP_ spelling rather than
        // the CKWP_ field prefix. Two of them take static_value and one takes dynamic_value.
        if (return_value.equals("CHKWP_TYPE")) {
            CKWP_TYPE = static_value;
        }
        if (return_value.equals("CHKWP_STATUS")) {
            CKWP_STATUS = dynamic_value;
        }
        if (return_value.equals("CHKWP_CHECKLIST_TEMPLATE")) {
            CKWP_CHECKLIST_TEMPLATE = static_value;
        }
        if (return_value.equals("CHKWP_WORKPERMIT_TEMPLATE")) {
            CKWP_WORKPERMIT_TYPE = static_value;
        }
    }



    /**
     * Needs the fragment to be attached, because getActivity() is dereferenced directly for
     * preferences, the application and the fragment manager.
     */
    private void initView(View headerView) {

        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        imageViewFilter = (ImageView) headerView.findViewById(R.id.imageViewFilter);
        textview_titleFilter = headerView.findViewById(R.id.textview_titleFilter);
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // This fragment is registered as an observer of the model held by the application object.
        // That is why the class implements java.util.Observer.
        observedRequestDetails_model = actionRequestDetails_model;
        actionRequestDetails_model.addObserver(this);

        fragmentManager = getActivity().getSupportFragmentManager();
        rv_subModule = (RecyclerView) headerView.findViewById(R.id.rv_subModule);
        rv_searchlist = (RecyclerView) headerView.findViewById(R.id.rv_searchlist);
        rel_filter = (RelativeLayout) headerView.findViewById(R.id.rel_filter);
        tab_layout = (TabLayout) headerView.findViewById(R.id.tab_layout);
        tv_matchRecods = (TextView) headerView.findViewById(R.id.tv_matchRecods1);
        lin_your_space = (LinearLayout) headerView.findViewById(R.id.lin_your_space);
        // GRAVITY_START only has an effect in scrollable mode, so the mode is set before the
        // gravity.
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab_layout.setTabGravity(TabLayout.GRAVITY_START);

        rel_filter.setOnClickListener(SearchResultModule.this);

        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selections are ignored while isTabChange is true. The flag is set below before
                // the reload starts, so tab events raised while a reload runs do nothing until the
                // flag is cleared again.
                if(!isTabChange)
                {

                    // The match count is cleared on every selection, even when no submodule's
                    // display name matches the tab.
                    tv_matchRecods.setText("");
                    for (int i = 0; i < commonSearchSubModuleModel_array.size(); i++) {

                        // tab.getText() returns a CharSequence, and String.equals is true only
                        // when that CharSequence is itself a String with the same characters, so a
                        // styled tab title never matches. The loop has no break, so if two
                        // submodules share a display name, both trigger a reload and the last
                        // one's names remain.
                        if (commonSearchSubModuleModel_array.get(i).getFilterDisplayName().equals(tab.getText())) {
                            commonSearchTABModuleModels_array.clear();
                            // Paging restarts at page 1 with no load in progress, so the new
                            // submodule's results do not continue the previous submodule's page
                            // count.
                            pageNumber = 1;
                            loading = false;
                            DEPARTMENT_ID = "";
                            spcl_universalFunctions.showSpaceLoader(getContext());
                            tv_matchRecods.setText("");
                            // Every selection from the previous submodule's filter is cleared, so
                            // none of it carries over into the new submodule's query.
                            selectedRadioButton = "";
                            SelectmultipleOption = "";
                            radioSelectDataBinding = "";
                            checkboxSelectedDataBinding = "";
                            // The tab shows getFilterDisplayName, but the request uses
                            // getFilterName. Both SubModuleName and TAB_SELECT_SUBMODULENAME take
                            // the filter name.
                            SubModuleName = commonSearchSubModuleModel_array.get(i).getFilterName();
                            TAB_SELECT_SUBMODULENAME = commonSearchSubModuleModel_array.get(i).getFilterName();
                            moduleName = commonSearchSubModuleModel_array.get(i).getModuleName();
                            isHomePage = true;
                            isTabChange=true;
                            getTablist = false;
                            // Adapter, request parameters and the empty-state view are reset
                            // before getDataOnSubTabModule runs, so the new results are not mixed
                            // with the old list or old filter values.
                            clearAdapter();
                            resetJsonParm();
                            norecordfound_data();
                            getDataOnSubTabModule(moduleName, SubModuleName);

                        }
                    }

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        scrollListforResult();
    }

    // Creates each result adapter in turn, attaches it to the list with a vertical layout manager and refreshes it.
    private void norecordfound_data() {
        // getContext() returns null while the fragment is not attached, and that null would be
        // handed straight to the adapter. Call this only between attach and detach.
        commonSearchInspectionResultList_adapter = new CommonSearchInspectionResultList_Adapter(getContext(), commonSearchInspectionResultList_array, SearchResultModule.this);
        // Each block builds a fresh vertical, non-reversed LinearLayoutManager and installs it.
        // The manager in this field is always the one from the last block.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        // A RecyclerView holds one adapter at a time, so this call replaces whatever adapter was
        // set before. The same applies to every setAdapter call below.
        rv_searchlist.setAdapter(commonSearchInspectionResultList_adapter);
        commonSearchInspectionResultList_adapter.notifyDataSetChanged();

        commonSearchWorkPermitResultList_adapter = new CommonSearchWorkPermitResultList_Adapter(getContext(), commonSearchWorkPermitResultList_array, SearchResultModule.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchWorkPermitResultList_adapter);
        commonSearchWorkPermitResultList_adapter.notifyDataSetChanged();

        // Unlike the other blocks, this adapter receives getActivity() rather than getContext().
        // Both return null when the fragment is detached.
        commonSearchObservationResultList_adapter = new CommonSearchObservationResultList_Adapter(getActivity(), commonSearchObservationResultList_array, SearchResultModule.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchObservationResultList_adapter);
        commonSearchObservationResultList_adapter.notifyDataSetChanged();


        commonSearchIncidentResultList_adapter = new CommonSearchIncidentResultList_Adapter(getContext(), commonSearchIncidentResultList_array, SearchResultModule.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchIncidentResultList_adapter);
        commonSearchIncidentResultList_adapter.notifyDataSetChanged();

        commonSearchCheckListResultList_adapter = new CommonSearchCheckListResultList_Adapter(getContext(), commonSearchCheckListResultList_array, SearchResultModule.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchCheckListResultList_adapter);
        commonSearchCheckListResultList_adapter.notifyDataSetChanged();

        commonSearchManpowerResultList_adapter = new CommonSearchManpowerResultList_Adapter(getContext(), commonSearchManpowerResultList_array, SearchResultModule.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchManpowerResultList_adapter);
        commonSearchManpowerResultList_adapter.notifyDataSetChanged();

        commonSearchFireDrillResultList_adapter = new CommonSearchFireDrillResultList_Adapter(getContext(), commonSearchFireDrillResultList_array, SearchResultModule.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchFireDrillResultList_adapter);
        commonSearchFireDrillResultList_adapter.notifyDataSetChanged();

        // Here the listener is passed as plain this, which is the same fragment instance that
        // SearchResultModule.this refers to in the other blocks.
        sd_checklist_search_list_adapter = new CommonSearchEnvironmentalReviewResultList_Adapter(getContext(), commonSearchEnvironmentalReviewResultList_array, this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(sd_checklist_search_list_adapter);
        sd_checklist_search_list_adapter.notifyDataSetChanged();

        commonSearchOccupationalReviewResultList_adapter = new CommonSearchOccupationalReviewResultList_Adapter(getContext(), commonSearchOccupationalReviewResultList_array, SearchResultModule.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchOccupationalReviewResultList_adapter);
        commonSearchOccupationalReviewResultList_adapter.notifyDataSetChanged();

        commonSearchDMSResultList_adapter = new CommonSearchDMSResultList_Adapter(getContext(), commonSearchDMSResultList_array, SearchResultModule.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchDMSResultList_adapter);
        commonSearchDMSResultList_adapter.notifyDataSetChanged();

        commonSearchActionMeetingResultList_adapter = new CommonSearchActionMeetingResultList_Adapter(getContext(), commonSearchActionMeetingResultList_array, SearchResultModule.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchActionMeetingResultList_adapter);
        commonSearchActionMeetingResultList_adapter.notifyDataSetChanged();

        commonSearchPointObservationResultList_adapter = new CommonSearchPointObservationResultList_Adapter(getContext(), commonSearchPointObservationResultList_array, SearchResultModule.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        // This is the adapter still attached when the method returns. Each earlier setAdapter call
        // is replaced by the next one, so the point observation list is what the RecyclerView
        // shows. Reordering or removing blocks changes which result list is visible.
        rv_searchlist.setAdapter(commonSearchPointObservationResultList_adapter);
        commonSearchPointObservationResultList_adapter.notifyDataSetChanged();
    }

    // Loads the next page of results when the list of the active module is scrolled to its end
    private void scrollListforResult(){
        // Each call adds one more listener, so the end-of-list check runs once per call made on
        // the same list. rv_searchlist, linearLayoutManager and spcl_universalFunctions must
        // already be set when a scroll state change arrives.
        rv_searchlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Read once before the switch. On an empty list this is RecyclerView.NO_POSITION
                // (-1), which equals getItemCount() - 1 for an empty adapter, so the end-of-list
                // test can also pass when nothing is shown.
                int lastSeenItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                System.out.println("getAdapter :"+getAdapter);
                // Only the adapter matching getAdapter is checked; the others are ignored even if
                // they hold data.
                switch (getAdapter){
                    case 1:
                        // The null check covers a module whose adapter has not been created yet.
                        // The position must equal the last index exactly, so the next page is
                        // requested only once the final row is visible.
                        if (commonSearchInspectionResultList_adapter!=null&&lastSeenItemPosition == commonSearchInspectionResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                // loading is set before the count check. When totalCount is not
                                // greater than the item count, no request is sent but loading
                                // stays true. Nothing in this listener clears it, so later scrolls
                                // to the end return without requesting again.
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchInspectionResultList_adapter.getItemCount());
                                // Worked example: totalCount 45 with 20 rows loaded means 45 > 20,
                                // so a page is requested. With 45 rows loaded, no request is made.
                                if (totalCount>commonSearchInspectionResultList_adapter.getItemCount()){
                                    // Raised before the call, so the call receives the new page.
                                    // From pageNumber 1, page "2" is requested.
                                    pageNumber++;
                                    // The loader is shown before the request starts, so it is
                                    // already visible while the page loads.
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    // Cases 2 to 12 repeat the rule of case 1 against their own adapter. A change
                    // to the paging rule has to be repeated in every case.
                    case 2:

                        if (commonSearchWorkPermitResultList_adapter!=null&&lastSeenItemPosition == commonSearchWorkPermitResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchWorkPermitResultList_adapter.getItemCount());
                                if (totalCount>commonSearchWorkPermitResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 3:

                        if (commonSearchObservationResultList_adapter!=null&&lastSeenItemPosition ==commonSearchObservationResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchObservationResultList_adapter.getItemCount());
                                if (totalCount>commonSearchObservationResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 4:

                        if (commonSearchIncidentResultList_adapter!=null&&lastSeenItemPosition == commonSearchIncidentResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchIncidentResultList_adapter.getItemCount());
                                if (totalCount>commonSearchIncidentResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 5:

                        if (commonSearchCheckListResultList_adapter!=null&&lastSeenItemPosition == commonSearchCheckListResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchCheckListResultList_adapter.getItemCount());
                                if (totalCount>commonSearchCheckListResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 6:

                        if (commonSearchManpowerResultList_adapter!=null&&lastSeenItemPosition == commonSearchManpowerResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchManpowerResultList_adapter.getItemCount());
                                if (totalCount>commonSearchManpowerResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 7:

                        if (commonSearchFireDrillResultList_adapter!=null&&lastSeenItemPosition == commonSearchFireDrillResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchFireDrillResultList_adapter.getItemCount());
                                if (totalCount>commonSearchFireDrillResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 8:

                        // Case 8 pages through sd_checklist_search_list_adapter, which holds the
                        // environmental review results.
                        if (sd_checklist_search_list_adapter!=null&&lastSeenItemPosition == sd_checklist_search_list_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+sd_checklist_search_list_adapter.getItemCount());
                                if (totalCount>sd_checklist_search_list_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 9:

                        if (commonSearchOccupationalReviewResultList_adapter!=null&&lastSeenItemPosition == commonSearchOccupationalReviewResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchOccupationalReviewResultList_adapter.getItemCount());
                                if (totalCount>commonSearchOccupationalReviewResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 10:

                        if (commonSearchDMSResultList_adapter!=null&&lastSeenItemPosition == commonSearchDMSResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchDMSResultList_adapter.getItemCount());
                                if (totalCount>commonSearchDMSResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 11:

                        if (commonSearchActionMeetingResultList_adapter!=null&&lastSeenItemPosition == commonSearchActionMeetingResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchActionMeetingResultList_adapter.getItemCount());
                                if (totalCount>commonSearchActionMeetingResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 12:

                        if (commonSearchPointObservationResultList_adapter!=null&&lastSeenItemPosition == commonSearchPointObservationResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchPointObservationResultList_adapter.getItemCount());
                                if (totalCount>commonSearchPointObservationResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;

                }
            }
        });

    }



    /**
     * Fetches results for a module and sub-module pair, but only when a connection is present.
     */
    private void getDataOnSubTabModule(String ModuleName, String subModuleName) {
        if (Connectivity.isConnected(getContext())){
            // This fragment is passed as the listener, so the result comes back through one of the
            // interfaces it implements.
            CommonSearch_Async.GetDataOnSubModuleNameChange(getContext(),ModuleName,subModuleName,this);

        }else {
            // Offline, only the toast is shown. No request is made and the current list stays
            // unchanged.
            new GlobalToast().showToastMessage(getContext(),"Please check internet connection.");
        }

    }

    /**
     * Builds and posts the search request for a given page, for use while scrolling. Its body
     * matches getSearchResultAsPerCriteria but also logs each part of the request and sets no
     * header label. Keep the two in step when adding keys, because the server gets the same
     * structure from both.
     */
    private void getSearchResultAsPerCriteria_withScroll(String selectedPageNumber) {
        // When offline, nothing is sent; the loader and the paging state set by the scroll
        // listener are undone.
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
        } else {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            loading = false;
            pageNumber--;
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
        } else {
            spcl_universalFunctions.hideSpaceLoader(getContext());
        }
    }

    /**
     * tab_layout must already be assigned. Each call appends a new tab at the end, and calling it
     * twice with the same title gives two tabs.
     */
    public void addTabPage(String tabTitle) {
        tab_layout.addTab(tab_layout.newTab().setText(tabTitle));
    }

    @Override
    public void subModuleClickListner(int position, String tabName, String tabType, String dataFilterName) {
        System.out.println("SUBMODULE NAME:::" + SubModuleName + " dataFilterConcent::" + dataFilterName);
        this.dataFilterName = dataFilterName;
        subtypeClcik = true;
        clearAdapter();
        // Paging restarts at 1 to match the page requested below, and loading is cleared so the
        // new tab's results are not treated as a follow-up page.
        pageNumber=1;
        loading= false;

        // keep the meeting category and status across the parameter reset
        if(dataFilterName.trim().equals("AUDIT") || dataFilterName.trim().equals("TRAINING") || dataFilterName.trim().equals("MEETING")) {
            String MEETING_CATEGORY_MAIN = MEETING_CATEGORY;
            String MEETING_STATUS_MAIN = MEETING_STATUS;
            // The two values are copied before the reset and written back after it. Swapping this
            // order would restore the values the reset had already replaced.
            resetJsonParm();
            MEETING_CATEGORY = MEETING_CATEGORY_MAIN;
            MEETING_STATUS = MEETING_STATUS_MAIN;

        }
        BINDING_PROPERTY = BINDING_PROPERTY;
        this.dataValue = tabType;
        setDataKey(tabType);

        // The loader stays up until searchResultWithDepartment_Types or onError hides it.
        spcl_universalFunctions.showSpaceLoader(getContext());
        getSearchResultAsPerCriteria("1", String.valueOf(Constants.COMMONSEARCH_DEPID));
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a malformed code, for example one
     * missing its leading '#'. Unselected tabs stay black and the selected tab takes the theme
     * color.
     */
    public void applyTheme(String color_code) {
        tv_matchRecods.setTextColor(Color.parseColor(color_code));
        imageViewFilter.setColorFilter(Color.parseColor(color_code));
        textview_titleFilter.setTextColor(Color.parseColor(color_code));
        tab_layout.setSelectedTabIndicatorColor(Color.parseColor(color_code));
        tab_layout.setTabTextColors(getContext().getResources().getColor(R.color.black), Color.parseColor(color_code));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_filter: {
                //Filter Click  (Search calling , Using Dilaog Fragment)
                if (!Constants.IS_DYNAMICFILTER_CLICK) {
                    // The global flag is raised before the dialog is built. While it stays true,
                    // further taps on the filter do nothing, so at most one filter dialog is
                    // opened from here.
                    Constants.IS_DYNAMICFILTER_CLICK = true;

                    Log.d("subModuleFilterClick", String.valueOf(subModuleFilterClick));

                    // The bundle hands the dialog the current selections, option lists and sub
                    // module data, so it opens with the state this screen holds.
                    Bundle bundle_params = new Bundle();
                    bundle_params.putSerializable("regionDetails", regionList);
                    bundle_params.putSerializable("projectList", projectList);
                    bundle_params.putSerializable("verticalList", verticalList);
                    bundle_params.putSerializable("functionlist", functionList);
                    bundle_params.putString("BINDING_PROPERTY", BINDING_PROPERTY);
                    bundle_params.putString("dataValue", dataValue);
                    bundle_params.putString("TAB_SELECT_SUBMODULENAME", TAB_SELECT_SUBMODULENAME);
                    bundle_params.putString("MODULENAME", moduleName);
                    bundle_params.putString("SUBMODULENAME", SubModuleName);
                    bundle_params.putString("departmentId", String.valueOf(Constants.COMMONSEARCH_DEPID));
                    bundle_params.putString("regionId", getSelectedRegionId);
                    bundle_params.putString("function", getSelectedfunctionId);
                    bundle_params.putString("projectId", getSelectedprojectId);
                    bundle_params.putString("Vertical", getSelectedVeticalId);
                    bundle_params.putString("startdate", getSelectedstartdateId);
                    bundle_params.putString("enddate", getSelectedEndDateId);
                    bundle_params.putString("actionBy", getSelectedActionById);
                    bundle_params.putString("raisedBy", getSelectedRraiseById);
                    bundle_params.putSerializable("commonSearchSubModuleModel_array", commonSearchSubModuleModel_array);
                    bundle_params.putSerializable("commonSearchTABModuleModels_array", commonSearchTABModuleModels_array);
                    bundle_params.putSerializable("filterFieldToList_models_array", filterFieldToList_models_array);
                    // JSONOBJECT_LEFTSIDEBARMODEL must be assigned before the filter is tapped,
                    // because toString on a null field throws here.
                    bundle_params.putString("JSONOBJECT_LEFTSIDEBARMODEL", JSONOBJECT_LEFTSIDEBARMODEL.toString());

                    bundle_params.putString("dataFilterName", dataFilterName);
                    bundle_params.putString("screenName", getResources().getString(R.string.sd_search_observations_title_label));
                    CommonSearch_SubModuleSearchFilter conf = new CommonSearch_SubModuleSearchFilter();
                    conf.setArguments(bundle_params);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    conf.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    conf.show(getFragmentManager(), "SearchResult");
                }
            }
        }
    }

    /* Module wise Multiple level of Search for All */
    @Override
    public void searchResultModule_onSuccess(boolean isSuccess, JSONObject response) {
        try {
            JSONObject JSONOBJECT_CommonSearchTABModuleModels = response.getJSONObject("Data");



            JSONArray JSONARRAY_CommonSearchSubModuleModel = JSONOBJECT_CommonSearchTABModuleModels.getJSONObject("CommonSearchSubModuleModel").getJSONArray("FilterFieldDtoList");
            // The result is discarded, but the call still requires
            // Data.CommonSearchTabModel.TabControls.DataSourceDtoList to exist. If any level is
            // missing, a JSONException ends the whole parse before the sub module list is cleared.
            JSONOBJECT_CommonSearchTABModuleModels.getJSONObject("CommonSearchTabModel").getJSONObject("TabControls").getJSONArray("DataSourceDtoList");
            commonSearchSubModuleModel_array.clear();

            for (int i = 0; i < JSONARRAY_CommonSearchSubModuleModel.length(); i++) {
                CommonSearchSubModuleModel commonSearchSubModuleModel = new CommonSearchSubModuleModel();
                // FilterId arrives as a string. A non-numeric value throws NumberFormatException,
                // which the catch swallows, leaving the sub module list partly filled.
                commonSearchSubModuleModel.setFilterId(Integer.parseInt(JSONARRAY_CommonSearchSubModuleModel.getJSONObject(i).getString("FilterId")));
                commonSearchSubModuleModel.setModuleName(JSONARRAY_CommonSearchSubModuleModel.getJSONObject(i).getString("ModuleName"));
                commonSearchSubModuleModel.setFilterName(JSONARRAY_CommonSearchSubModuleModel.getJSONObject(i).getString("FilterName"));
                commonSearchSubModuleModel.setFilterDisplayName(JSONARRAY_CommonSearchSubModuleModel.getJSONObject(i).getString("FilterDisplayName"));
                // Boolean.parseBoolean gives true only for "true" in any case. Anything else,
                // including "1" or "yes", reads as false.
                commonSearchSubModuleModel.setSelected(Boolean.parseBoolean(JSONARRAY_CommonSearchSubModuleModel.getJSONObject(i).getString("IsSelected")));
                commonSearchSubModuleModel.setActive(Boolean.parseBoolean(JSONARRAY_CommonSearchSubModuleModel.getJSONObject(i).getString("IsActive")));
                commonSearchSubModuleModel.setDisplay(Boolean.parseBoolean(JSONARRAY_CommonSearchSubModuleModel.getJSONObject(i).getString("IsDisplay")));
                commonSearchSubModuleModel_array.add(commonSearchSubModuleModel);


                addTabPage(commonSearchSubModuleModel.getFilterDisplayName());
            }

            System.out.println("VerticalList: "+BINDING_PROPERTY);


            JSONObject jsonObjectCommonSearchFilterModel = JSONOBJECT_CommonSearchTABModuleModels.getJSONObject("CommonSearchFilterModel");
            JSONArray JSONArrayVerticalList = jsonObjectCommonSearchFilterModel.getJSONArray("VerticalList");

            System.out.println("VerticalList: "+JSONArrayVerticalList);
            // This call only checks that VerticalList has at least one entry. An empty array
            // throws here, and the catch below then skips the region, project, vertical and
            // function lists, the tab selection and the first results request.
            JSONArrayVerticalList.getJSONObject(0);

            JSONArray JSONARRAY_regionModel = jsonObjectCommonSearchFilterModel.getJSONArray("RegionList");
            for (int i = 0; i < JSONARRAY_regionModel.length(); i++) {

                Issue_Search_Model_Project project = new Issue_Search_Model_Project();
                project.setKey(JSONARRAY_regionModel.getJSONObject(i).getString("Key"));
                project.setValue(JSONARRAY_regionModel.getJSONObject(i).getString("Value"));
                // Unlike commonSearchSubModuleModel_array, the region, project, vertical and
                // function lists are never cleared in this method. Each successful call appends
                // its entries after any already held.
                regionList.add(project);
            }

            JSONArray JSONARRAY_projectModel = jsonObjectCommonSearchFilterModel.getJSONArray("ProjectList");
            for (int i = 0; i < JSONARRAY_projectModel.length(); i++) {

                Issue_Search_Model_Project project = new Issue_Search_Model_Project();
                project.setKey(JSONARRAY_projectModel.getJSONObject(i).getString("Key"));
                project.setValue(JSONARRAY_projectModel.getJSONObject(i).getString("Value"));
                projectList.add(project);
            }

            JSONArray JSONARRAY_verticalModel = jsonObjectCommonSearchFilterModel.getJSONArray("VerticalList");
            for (int i = 0; i < JSONARRAY_verticalModel.length(); i++) {

                Issue_Search_Model_Project project = new Issue_Search_Model_Project();
                project.setKey(JSONARRAY_verticalModel.getJSONObject(i).getString("Key"));
                project.setValue(JSONARRAY_verticalModel.getJSONObject(i).getString("Value"));
                verticalList.add(project);
            }

            JSONArray JSONARRAY_functionModel = jsonObjectCommonSearchFilterModel.getJSONArray("FunctionList");
            for (int i = 0; i < JSONARRAY_functionModel.length(); i++) {

                Issue_Search_Model_Project project = new Issue_Search_Model_Project();
                project.setKey(JSONARRAY_functionModel.getJSONObject(i).getString("Key"));
                project.setValue(JSONARRAY_functionModel.getJSONObject(i).getString("Value"));
                functionList.add(project);
            }

            // select the tab of the requested sub module
            for (int i = 0; i < commonSearchSubModuleModel_array.size(); i++) {
                // This is a case-insensitive substring match, so more than one tab can match. For
                // example, "observation" matches both "Observation" and "PointObservation", and
                // the last posted selection wins. TAB_SELECT_SUBMODULENAME must be non-null before
                // this runs.
                if (commonSearchSubModuleModel_array.get(i).getFilterName().toLowerCase().contains(TAB_SELECT_SUBMODULENAME.toLowerCase())) {
                    final int pos = i;
                    // Selection is posted rather than done inline, so it runs after the tabs added
                    // in this pass exist. new Handler() binds to the calling thread's Looper, so
                    // this method must run on a thread that has one.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The null check covers a position that has no tab when the post runs;
                            // such a request is skipped instead of throwing.
                            if (tab_layout.getTabAt(pos) != null) {
                                tab_layout.getTabAt(pos).select();
                                tab_layout.setScrollPosition(pos, 0.0f, true);

                            }

                        }
                    });
                }
            }


            // moduleName must be non-null here. DMS_ACCESS is set only for DMS and otherwise keeps
            // its earlier value, initially "".
            if (moduleName.trim().equals("DMS")){
                DMS_ACCESS = Constants.USER_ID;
            }


            // The first page is requested with an empty department, whereas a sub module click
            // sends Constants.COMMONSEARCH_DEPID.
            getSearchResultAsPerCriteria("1", "");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This hides the loader first so a failed request does not leave it spinning, then shows the
     * server message.
     */
    @Override
    public void onError(String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), message);
    }

    /**
     * This resets the screen state, then shows the list only if at least one of the twelve result
     * arrays is non-empty.
     */
    @Override
    public void searchResultWithDepartment_Types(JSONObject response) {
        try {
            getAdapter = 0;
            totalCount= 0;
            isTabChange =false;
            isMainSearch =false;
            tv_matchRecods.setText("");
            rv_searchlist.setVisibility(View.GONE);



            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject jsonObjectData = response.getJSONObject("Data");
            /**
             *  CurrentPageNumber  data page number.
             */
            pageNumber = Integer.parseInt(jsonObjectData.getString("CurrentPageNumber").toString());

            JSONObject jsonObjectSearchData = jsonObjectData.getJSONObject("SearchData");

            JSONOBJECT_PageSize = jsonObjectData.getInt("PageSize");


            Log.d("JSONOBJECT_PageSize", String.valueOf(JSONOBJECT_PageSize));

            // All twelve result arrays must be present. A missing key throws at once, so the list
            // stays hidden, the match text stays empty and the paging flags are not reset.
            JSONArray JSONARRAY_InspectionList = jsonObjectSearchData.getJSONArray("CommonSearchInspectionResultList");
            JSONArray JSONARRAY_ObservationList = jsonObjectSearchData.getJSONArray("CommonSearchObservationResultList");
            JSONArray JSONARRAY_WORKPERMITList = jsonObjectSearchData.getJSONArray("CommonSearchWorkPermitResultList");
            JSONArray JSONARRAY_INSCIDENTREPORTList = jsonObjectSearchData.getJSONArray("CommonSearchIncidentResultList");
            JSONArray JSONARRAY_CHECKLISTList = jsonObjectSearchData.getJSONArray("CommonSearchCheckListResultList");
            JSONArray JSONARRAY_MANPOWERList = jsonObjectSearchData.getJSONArray("CommonSearchManpowerResultList");
            JSONArray JSONARRAY_FIRDRILLList = jsonObjectSearchData.getJSONArray("CommonSearchFireDrillResultList");
            JSONArray JSONARRAY_ENVIRMENTALList = jsonObjectSearchData.getJSONArray("CommonSearchEnvironmentalReviewResultList");
            JSONArray JSONARRAY_OCCUPATIONALList = jsonObjectSearchData.getJSONArray("CommonSearchOccupationalReviewResultList");
            JSONArray JSONARRAY_DMSList = jsonObjectSearchData.getJSONArray("CommonSearchDMSResultList");
            JSONArray JSONARRAY_ACTIONMEETINGList = jsonObjectSearchData.getJSONArray("CommonSearchActionMeetingResultList");
            JSONArray JSONARRAY_POINT_OBSERVATION_List = jsonObjectSearchData.getJSONArray("CommonSearchPointObservationResultList");


            // inspection
            if (JSONARRAY_InspectionList != null && !JSONARRAY_InspectionList.equals("")) {
                if (JSONARRAY_InspectionList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchList_Inspection_Result(JSONARRAY_InspectionList);
                        // When several result lists are non-empty, each block overwrites this
                        // value. So the last non-empty list in this fixed order decides
                        // getAdapter. For example, if both inspection and DMS rows arrive, it ends
                        // as 10, not 1.
                        getAdapter = 1;
                }
            }

            //work permit
            if (JSONARRAY_WORKPERMITList != null && !JSONARRAY_WORKPERMITList.equals("")) {
                if (JSONARRAY_WORKPERMITList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchList_WORKPERMIT_Result(JSONARRAY_WORKPERMITList);
                        getAdapter = 2;
                }
            }

            //observation
            if (JSONARRAY_ObservationList != null && !JSONARRAY_ObservationList.equals("")) {
                if (JSONARRAY_ObservationList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchList_OBSERVATION_Result(JSONARRAY_ObservationList);
                        getAdapter = 3;
                }
            }


            //Incident
            if (JSONARRAY_INSCIDENTREPORTList != null && !JSONARRAY_INSCIDENTREPORTList.equals("")) {
                if (JSONARRAY_INSCIDENTREPORTList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchList_INSCIDENTREPORT_Result(JSONARRAY_INSCIDENTREPORTList);
                        getAdapter = 4;
                }
            }


            //checklist
            if (JSONARRAY_CHECKLISTList != null && !JSONARRAY_CHECKLISTList.equals("")) {
                if (JSONARRAY_CHECKLISTList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchListCHECKLIST_Result(JSONARRAY_CHECKLISTList);
                        getAdapter = 5;
                }
            }

            //manPowerList
            if (JSONARRAY_MANPOWERList != null && !JSONARRAY_MANPOWERList.equals("")) {
                if (JSONARRAY_MANPOWERList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchListMANPOWER_Result(JSONARRAY_MANPOWERList);
                        getAdapter = 6;
                }
            }

            //firdrill list
            if (JSONARRAY_FIRDRILLList != null && !JSONARRAY_FIRDRILLList.equals("")) {
                if (JSONARRAY_FIRDRILLList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchListFIRDRIL_LIST_Result(JSONARRAY_FIRDRILLList);
                        getAdapter = 7;
                }
            }


            //ENVIRMENTAL list
            if (JSONARRAY_ENVIRMENTALList != null && !JSONARRAY_ENVIRMENTALList.equals("")) {
                if (JSONARRAY_ENVIRMENTALList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchListENVIRMENTAL_LIST_Result(JSONARRAY_ENVIRMENTALList);
                        getAdapter = 8;
                }
            }

            //OCCUPATIONAL list
            if (JSONARRAY_OCCUPATIONALList != null && !JSONARRAY_OCCUPATIONALList.equals("")) {
                if (JSONARRAY_OCCUPATIONALList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchListOCCUPATIONAL_LIST_Result(JSONARRAY_OCCUPATIONALList);
                        getAdapter = 9;
                }
            }
            //dms list
            if (JSONARRAY_DMSList != null && !JSONARRAY_DMSList.equals("")) {
                if (JSONARRAY_DMSList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchListDMS_LIST_Result(JSONARRAY_DMSList);
                        getAdapter = 10;
                }
            }

            //Action Meeting list
            if (JSONARRAY_ACTIONMEETINGList != null && !JSONARRAY_ACTIONMEETINGList.equals("")) {
                if (JSONARRAY_ACTIONMEETINGList.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchACTIONMEETING_LIST_Result(JSONARRAY_ACTIONMEETINGList);
                        getAdapter = 11;
                }
            }

            //POINT OBSERVATION
            if (JSONARRAY_POINT_OBSERVATION_List != null && !JSONARRAY_POINT_OBSERVATION_List.equals("")) {
                if (JSONARRAY_POINT_OBSERVATION_List.length() > 0) {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    setSearchPOINT_OBSERVATION_LIST_Result(JSONARRAY_POINT_OBSERVATION_List);
                        getAdapter =12;
                }
            }


            // The value is unused, but a response without TabCountDtoList throws here, and the
            // record count and toast below are skipped.
            jsonObjectSearchData.getJSONArray("TabCountDtoList");


            // Record Not Found show in activity.
            if (JSONARRAY_InspectionList.length() == 0 && JSONARRAY_ObservationList.length() == 0 && JSONARRAY_WORKPERMITList.length() == 0 && JSONARRAY_INSCIDENTREPORTList.length() == 0 && JSONARRAY_CHECKLISTList.length() == 0 && JSONARRAY_MANPOWERList.length() == 0 && JSONARRAY_FIRDRILLList.length() == 0 && JSONARRAY_ENVIRMENTALList.length() == 0 && JSONARRAY_OCCUPATIONALList.length() == 0 && JSONARRAY_DMSList.length() == 0 && JSONARRAY_ACTIONMEETINGList.length() == 0 && JSONARRAY_POINT_OBSERVATION_List.length() == 0) {
                new GlobalToast().showToastMessage(getContext(), "No Records Found.");
                tv_matchRecods.setText(" No Records Found.");
                // The adapter is cleared only when a later page came back empty while both flags
                // were set. On a first-page miss the current rows are left alone. Whichever branch
                // runs, both flags end false a few lines below.
                if (isLastPage && loading) {
                    clearAdapter();
                } else {
                    isLastPage = false;
                    loading = false;
                }

            } else {
                //Total Match Records Show.
                tv_matchRecods.setText(jsonObjectData.getString("TotalDataCount") + " Records found.");
                new GlobalToast().showToastMessage(getContext(), response.getString("Message"));
            }
            isLastPage = false;
            loading = false;
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This empties every result list in place. All twelve lists must already be created, because
     * clear() on an unset field throws NullPointerException.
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
     * Each time the view is torn down, this asks again for the left-side filter data for the
     * current module and sub-module.
     */
    @Override
    public void onDestroyView() {
        observedRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
        call_Filter();
    }

    /**
     * This fragment is passed as the receiver of the filter request. The module names are logged
     * first, and unset names print as null.
     */
    private void call_Filter()
    {
        Log.d("MODULES_NAMES: ", "moduleName: "+moduleName+ " SubModuleName : "+SubModuleName);

        new CommonSearch_Async();
        CommonSearch_Async.GetLeftSideFilter_data(getContext(), moduleName, SubModuleName, this);

    }

    /**
     * This parses Data.CommonSearchTabModel.TabControls. A missing key or an unparsable number
     * ends the method through the catch below, and any state already changed stays changed.
     */
    @Override
    public void get_dataFromSubModuleChange(boolean isTabModuleChange, JSONObject JSONOBJECT) {

        try {

            resetJsonParm();
            JSONObject jsonObject_Data = JSONOBJECT.getJSONObject("Data");
            JSONObject JSONOBJECT_COMMONSEARCHTABMODEL = jsonObject_Data.getJSONObject("CommonSearchTabModel");
            JSONObject JSONOBJECT_TABCONTROL = JSONOBJECT_COMMONSEARCHTABMODEL.getJSONObject("TabControls");

            BINDING_PROPERTY = JSONOBJECT_TABCONTROL.getString("BindingProperty");

            JSONArray JSONARRAY_TABLIST_LIST = JSONOBJECT_TABCONTROL.getJSONArray("DataSourceDtoList");
            // An empty tab list only hides the tab row. commonSearchTABModuleModels_array and
            // dataValue keep whatever they held from the previous response.
            if (JSONARRAY_TABLIST_LIST.length() != 0) {
                commonSearchTABModuleModels_array.clear();
                rv_subModule.setVisibility(View.VISIBLE);

                for (int count_tablist = 0; count_tablist < JSONARRAY_TABLIST_LIST.length(); count_tablist++) {
                    CommonSearchTabModel_SubTab commonSearchTABModuleModel = new CommonSearchTabModel_SubTab();
                    // FilterDataId and SequenceOrder arrive as strings and must hold whole
                    // numbers. A non-numeric value throws NumberFormatException partway through
                    // the loop, after the tab list was cleared, so it keeps only the tabs parsed
                    // so far.
                    commonSearchTABModuleModel.setFilterDataId(Integer.parseInt(JSONARRAY_TABLIST_LIST.getJSONObject(count_tablist).getString("FilterDataId")));
                    commonSearchTABModuleModel.setDataSource(JSONARRAY_TABLIST_LIST.getJSONObject(count_tablist).getString("DataSource"));
                    commonSearchTABModuleModel.setDataKey(JSONARRAY_TABLIST_LIST.getJSONObject(count_tablist).getString("DataKey"));
                    commonSearchTABModuleModel.setDataValue(JSONARRAY_TABLIST_LIST.getJSONObject(count_tablist).getString("DataValue"));
                    commonSearchTABModuleModel.setDataConstant(JSONARRAY_TABLIST_LIST.getJSONObject(count_tablist).getString("DataConstant"));
                    commonSearchTABModuleModel.setDataFilterConstant(JSONARRAY_TABLIST_LIST.getJSONObject(count_tablist).getString("DataFilterConstant"));
                    commonSearchTABModuleModel.setSequenceOrder(Integer.parseInt(JSONARRAY_TABLIST_LIST.getJSONObject(count_tablist).getString("SequenceOrder")));
                    commonSearchTABModuleModel.setChecked(Boolean.parseBoolean(JSONARRAY_TABLIST_LIST.getJSONObject(count_tablist).getString("IsChecked")));
                    // Both values come from element 0, not the current element, so every pass
                    // writes the first tab's values. dataValue gets that tab's DataKey, while the
                    // shared constant gets its DataValue. The constant is static, so every screen
                    // that reads it sees the last value written here.
                    Constants.SEARCH_RESULT_MODEL_DATA_VALUE = JSONARRAY_TABLIST_LIST.getJSONObject(0).getString("DataValue");
                    dataValue = JSONARRAY_TABLIST_LIST.getJSONObject(0).getString("DataKey");
                    commonSearchTABModuleModels_array.add(commonSearchTABModuleModel);
                }

                // This is read only when there is at least one tab, so an empty tab list keeps the
                // previous left-side model.
                JSONOBJECT_LEFTSIDEBARMODEL = jsonObject_Data.getJSONObject("LeftSideBarModel");

                commonSearchModuleAdapter = new CommonSearchModuleAdapter(commonSearchTABModuleModels_array
                        , getContext(), this, dataValue);
                LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                horizontalLayoutManager.setStackFromEnd(false);
                rv_subModule.setLayoutManager(horizontalLayoutManager);
                rv_subModule.setAdapter(commonSearchModuleAdapter);

                // This index is valid because this branch runs only when DataSourceDtoList had at
                // least one entry and the loop completed.
                dataFilterName = commonSearchTABModuleModels_array.get(0).getDataValue();

                commonSearchModuleAdapter.notifyDataSetChanged();

                resetJsonParm();
                setDataKey(dataValue);
                isTabChange = true;

            } else {
                rv_subModule.setVisibility(View.GONE);
            }
            // With getTablist set, the tab and sub-tab list is fetched instead of running a
            // search.
            if (getTablist) {
                getTab_SubTabList();
            }
            else {
                // Only a module named exactly DMS, ignoring surrounding spaces, sets DMS_ACCESS to
                // the user id. For any other module it keeps its earlier value. A null moduleName
                // throws here, and the catch below swallows it, so no search is started.
                if (moduleName.trim().equals("DMS")){
                    DMS_ACCESS =  Constants.USER_ID;
                }
                    getSearchResultAsPerCriteria("1", "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTABMODULE(JSONObject JSONOBJECT) {
        // The record text, the left-side model and the filter list are reset before parsing. A
        // response that fails partway therefore leaves them empty or partly filled rather than
        // holding the previous module's values.
        tv_matchRecods.setText("");
        JSONOBJECT_LEFTSIDEBARMODEL = new JSONObject();
        filterFieldToList_models_array.clear();
        try {

            JSONObject jsonObject_Data = JSONOBJECT.getJSONObject("Data");
            System.out.println("TABLIST: "+jsonObject_Data.getJSONObject("LeftSideBarModel"));
            JSONObject JSONOBJECT_COMMONSEARCHTABMODEL = jsonObject_Data.getJSONObject("CommonSearchTabModel");
            JSONObject JSONOBJECT_TABCONTROL = JSONOBJECT_COMMONSEARCHTABMODEL.getJSONObject("TabControls");

            BINDING_PROPERTY = JSONOBJECT_TABCONTROL.getString("BindingProperty");

            // The returned array is discarded. The call still fails with a JSONException when
            // DataSourceDtoList is missing or is not an array, which ends the method before the
            // left-side filters are read.
            JSONOBJECT_TABCONTROL.getJSONArray("DataSourceDtoList");

            JSONOBJECT_LEFTSIDEBARMODEL = jsonObject_Data.getJSONObject("LeftSideBarModel");

            // Each filter field is copied into filterFieldToList_models_array in server order.
            // SequenceOrder is parsed to an int, and a non-numeric value stops the loop at that
            // entry. IsSelected stays a string.
            JSONArray JSONOBJECT_FILTERFIELDTOLIST = jsonObject_Data.getJSONObject("LeftSideBarModel").getJSONArray("filterFieldDtoList");
            System.out.println("JSONOBJECT_FILTERFIELDTOLIST ONREFRESH: "+JSONOBJECT_FILTERFIELDTOLIST);

            for (int count_filterFieldToList = 0; count_filterFieldToList < JSONOBJECT_FILTERFIELDTOLIST.length(); count_filterFieldToList++) {
                System.out.println("JSONOBJECT_FILTERFIELDTOLIST FUNCTION: "+JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(count_filterFieldToList).getString("FilterGroupName"));
                FilterFieldToList_Model filterFieldToList_model = new FilterFieldToList_Model();
                    filterFieldToList_model.setFilterId(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(count_filterFieldToList).getString("FilterId"));
                    filterFieldToList_model.setModuleName(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(count_filterFieldToList).getString("ModuleName"));
                    filterFieldToList_model.setFilterName(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(count_filterFieldToList).getString("FilterName"));
                    filterFieldToList_model.setFilterGroupName(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(count_filterFieldToList).getString("FilterGroupName"));
                    filterFieldToList_model.setFilterNameConstant(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(count_filterFieldToList).getString("FilterNameConstant"));
                    filterFieldToList_model.setFilterDisplayName(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(count_filterFieldToList).getString("FilterDisplayName"));
                    filterFieldToList_model.setFilterType(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(count_filterFieldToList).getString("FilterType"));
                    filterFieldToList_model.setControlType(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(count_filterFieldToList).getString("ControlType"));
                    filterFieldToList_model.setDataSource(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(count_filterFieldToList).getString("DataSource"));
                    filterFieldToList_model.setBindingProperty(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(count_filterFieldToList).getString("BindingProperty"));
                    filterFieldToList_model.setSequenceOrder(Integer.parseInt(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(count_filterFieldToList).getString("SequenceOrder")));
                    filterFieldToList_model.setIsSelected(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(count_filterFieldToList).getString("IsSelected"));
                filterFieldToList_models_array.add(filterFieldToList_model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSearchPOINT_OBSERVATION_LIST_Result(JSONArray JSONOBJECT_DataElement) {
        try {
            for (int count = 0, size_length = JSONOBJECT_DataElement.length(); count < size_length; count++) {
                // This check sits inside the loop, so it only runs when at least one row exists.
                // An empty page leaves totalCount at whatever the previous call set, and the
                // branch below then acts on that older count.
                if (JSONOBJECT_DataElement.length() > 0) {
                    totalCount = Integer.parseInt(JSONOBJECT_DataElement.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchPointObservationResultList_Model commonSearchPointObservationResultList_model = new CommonSearchPointObservationResultList_Model();
                commonSearchPointObservationResultList_model.setActionPointId(Long.parseLong(JSONOBJECT_DataElement.getJSONObject(count).getString("ObjectId")));
                commonSearchPointObservationResultList_model.setTotalCount(Integer.parseInt(JSONOBJECT_DataElement.getJSONObject(count).getString("TotalCount")));
                commonSearchPointObservationResultList_model.setPointNumber(JSONOBJECT_DataElement.getJSONObject(count).getString("PointNumber"));
                commonSearchPointObservationResultList_model.setPointDiscussed(JSONOBJECT_DataElement.getJSONObject(count).getString("PointDiscussed"));
                commonSearchPointObservationResultList_model.setCreatedDate(JSONOBJECT_DataElement.getJSONObject(count).getString("CreatedDate"));
                commonSearchPointObservationResultList_model.setCreatedDateStr(JSONOBJECT_DataElement.getJSONObject(count).getString("CreatedDateStr"));
                commonSearchPointObservationResultList_model.setResolutionDate(JSONOBJECT_DataElement.getJSONObject(count).getString("ResolutionDate"));
                commonSearchPointObservationResultList_model.setResolutionDateStr(JSONOBJECT_DataElement.getJSONObject(count).getString("ResolutionDateStr"));
                commonSearchPointObservationResultList_model.setRaisedByName(JSONOBJECT_DataElement.getJSONObject(count).getString("RaisedByName"));
                commonSearchPointObservationResultList_model.setResoulvedByName(JSONOBJECT_DataElement.getJSONObject(count).getString("ActionByName"));
                commonSearchPointObservationResultList_model.setPriority(JSONOBJECT_DataElement.getJSONObject(count).getString("Priority"));
                commonSearchPointObservationResultList_model.setPointStatus(JSONOBJECT_DataElement.getJSONObject(count).getString("PointStatus"));
                commonSearchPointObservationResultList_model.setAllowToRedirect(Boolean.parseBoolean(JSONOBJECT_DataElement.getJSONObject(count).getString("IsAllowToRedirect")));
                commonSearchPointObservationResultList_model.setInfomativePoint(Boolean.parseBoolean(JSONOBJECT_DataElement.getJSONObject(count).getString("IsInfomativePoint")));
                commonSearchPointObservationResultList_model.setMeetingPoint(Boolean.parseBoolean(JSONOBJECT_DataElement.getJSONObject(count).getString("IsMeetingPoint")));
                commonSearchPointObservationResultList_model.setMeetingType(JSONOBJECT_DataElement.getJSONObject(count).getString("MeetingType"));
                commonSearchPointObservationResultList_model.setObservationType(JSONOBJECT_DataElement.getJSONObject(count).getString("ObservationType"));

                commonSearchPointObservationResultList_array.add(commonSearchPointObservationResultList_model);
            }
            // When loading is true, new rows have been appended to the list the current adapter
            // already holds, so only a notify is needed. When it is false, a fresh adapter is
            // bound. Rows are never removed here, so a new search depends on clearAdapter having
            // emptied the list first.
            if (loading) {
                if (commonSearchPointObservationResultList_adapter != null)
                    commonSearchPointObservationResultList_adapter.notifyDataSetChanged();
            } else {
                // A zero total hides the list but leaves the previous adapter attached to it.
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    // The adapter is built on the same list that later pages append to, so
                    // following loads only need notifyDataSetChanged.
                    commonSearchPointObservationResultList_adapter = new CommonSearchPointObservationResultList_Adapter(getContext(), commonSearchPointObservationResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchPointObservationResultList_adapter);
                    commonSearchPointObservationResultList_adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSearchACTIONMEETING_LIST_Result(JSONArray JSONOBJECT_DataElement) {
        try {
            // This follows the same pattern as the point-observation list. Here ObjectId is parsed
            // as a long and the total is read from TotalCount.
            for (int count = 0, size_length = JSONOBJECT_DataElement.length(); count < size_length; count++) {
                if (JSONOBJECT_DataElement.length() > 0) {
                    totalCount = Integer.parseInt(JSONOBJECT_DataElement.getJSONObject(0).getString("TotalCount"));

                }
                CommonSearchActionMeetingResultList_Model commonSearchActionMeetingResultList_model = new CommonSearchActionMeetingResultList_Model();
                commonSearchActionMeetingResultList_model.setActionMeetingId(Long.parseLong(JSONOBJECT_DataElement.getJSONObject(count).getString("ObjectId")));
                commonSearchActionMeetingResultList_model.setTotalCount(Integer.parseInt(JSONOBJECT_DataElement.getJSONObject(count).getString("TotalCount")));
                commonSearchActionMeetingResultList_model.setMeetingNumber(JSONOBJECT_DataElement.getJSONObject(count).getString("MeetingNumber"));
                commonSearchActionMeetingResultList_model.setSubType(JSONOBJECT_DataElement.getJSONObject(count).getString("SubType"));
                commonSearchActionMeetingResultList_model.setCategory(JSONOBJECT_DataElement.getJSONObject(count).getString("Category"));
                commonSearchActionMeetingResultList_model.setRequestByName(JSONOBJECT_DataElement.getJSONObject(count).getString("PresidedBy"));
                commonSearchActionMeetingResultList_model.setScheduleStartDateTime(JSONOBJECT_DataElement.getJSONObject(count).getString("ScheduleStartDateTime"));
                commonSearchActionMeetingResultList_model.setScheduleStartDateTimeStr(JSONOBJECT_DataElement.getJSONObject(count).getString("ScheduleStartDateTimeStr"));
                commonSearchActionMeetingResultList_model.setMeetingStatus(JSONOBJECT_DataElement.getJSONObject(count).getString("MeetingStatus"));
                commonSearchActionMeetingResultList_model.setOpenPoints(Integer.parseInt(JSONOBJECT_DataElement.getJSONObject(count).getString("OpenPoints")));
                commonSearchActionMeetingResultList_model.setAllowToRedirect(Boolean.parseBoolean(JSONOBJECT_DataElement.getJSONObject(count).getString("IsAllowToRedirect")));
                commonSearchActionMeetingResultList_array.add(commonSearchActionMeetingResultList_model);
            }
            // This appends to and notifies the existing adapter when loading, and rebinds
            // otherwise. The adapter is null before the first bind, so the notify is skipped.
            if (loading) {
                if (commonSearchActionMeetingResultList_adapter != null)

                    commonSearchActionMeetingResultList_adapter.notifyDataSetChanged();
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

    private void setSearchListDMS_LIST_Result(JSONArray JSONOBJECT_DataElement) {
        try {
            for (int count = 0, size_length = JSONOBJECT_DataElement.length(); count < size_length; count++) {
                if (JSONOBJECT_DataElement.length() > 0) {
                    // DMS rows carry their total in TotalNumberOfRecords; the other result types
                    // use TotalCount.
                    totalCount = Integer.parseInt(JSONOBJECT_DataElement.getJSONObject(0).getString("TotalNumberOfRecords"));

                }
                CommonSearchDMSResultList_Model commonSearchDMSResultList_model = new CommonSearchDMSResultList_Model();
                // ObjectId is parsed as an int here but as a long for the other result types. A
                // value such as 3000000000 exceeds 2147483647 and throws NumberFormatException.
                // The catch below then swallows it, so that row and every row after it in the page
                // are left out.
                commonSearchDMSResultList_model.setObjectId(Integer.parseInt(JSONOBJECT_DataElement.getJSONObject(count).getString("ObjectId")));
                commonSearchDMSResultList_model.setDocumentNumber(JSONOBJECT_DataElement.getJSONObject(count).getString("DocumentNumber"));
                commonSearchDMSResultList_model.setDocumentFileName(JSONOBJECT_DataElement.getJSONObject(count).getString("DocumentFileName"));
                commonSearchDMSResultList_model.setDocumentDate(JSONOBJECT_DataElement.getJSONObject(count).getString("DocumentDate"));
                commonSearchDMSResultList_model.setDocumentDateStr(JSONOBJECT_DataElement.getJSONObject(count).getString("DocumentDateStr"));
                commonSearchDMSResultList_model.setLastUpdatedDate(JSONOBJECT_DataElement.getJSONObject(count).getString("LastUpdatedDate"));
                commonSearchDMSResultList_model.setLastUpdatedDateStr(JSONOBJECT_DataElement.getJSONObject(count).getString("LastUpdatedDateStr"));
                commonSearchDMSResultList_model.setLastUpdatedBy(JSONOBJECT_DataElement.getJSONObject(count).getString("LastUpdatedBy"));
                commonSearchDMSResultList_model.setRegionProject(JSONOBJECT_DataElement.getJSONObject(count).getString("RegionProject"));
                commonSearchDMSResultList_model.setProjectCount(Integer.parseInt(JSONOBJECT_DataElement.getJSONObject(count).getString("ProjectCount")));
                commonSearchDMSResultList_model.setTotalNumberOfRecords(Integer.parseInt(JSONOBJECT_DataElement.getJSONObject(count).getString("TotalNumberOfRecords")));
                commonSearchDMSResultList_model.setNoofPages(Integer.parseInt(JSONOBJECT_DataElement.getJSONObject(count).getString("NoofPages")));
                commonSearchDMSResultList_model.setAllowToRedirect(Boolean.parseBoolean(JSONOBJECT_DataElement.getJSONObject(count).getString("IsAllowToRedirect")));
                commonSearchDMSResultList_array.add(commonSearchDMSResultList_model);
            }
            // This follows the same append-or-rebind rule as the other result types.
            if (loading) {
                if (commonSearchDMSResultList_adapter != null)

                    commonSearchDMSResultList_adapter.notifyDataSetChanged();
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
     * Fills the occupational review list from one page of rows. Every row must carry all the keys
     * read below, or the rest of the page is dropped.
     */
    private void setSearchListOCCUPATIONAL_LIST_Result(JSONArray _jsonArray) {
        try {
            for (int i_ = 0; i_ < _jsonArray.length(); i_++) {
                if (_jsonArray.length() > 0) {
                    // totalCount is read from row 0 on every pass, so it always ends up holding
                    // the first row's TotalCount, not a sum. On an empty array the loop body never
                    // runs and totalCount keeps whatever the previous call left. The visibility
                    // branch below is then decided by that earlier value.
                    totalCount = Integer.parseInt(_jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchOccupationalReviewResultList_Model om = new CommonSearchOccupationalReviewResultList_Model();
                om.setObjectId(Long.parseLong(_jsonArray.getJSONObject(i_).getString("ObjectId")));
                om.setProjectName(_jsonArray.getJSONObject(i_).getString("ProjectName"));
                om.setRegionName(_jsonArray.getJSONObject(i_).getString("RegionName"));
                om.setTotalCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("TotalCount")));
                om.setReviewDateStr(_jsonArray.getJSONObject(i_).getString("ReviewDateStr"));
                // ReviewDate goes through convertDateIntoStandardFormat while ReviewDateStr is
                // stored as received, so the model holds both forms.
                om.setReviewDate(spcl_universalFunctions.convertDateIntoStandardFormat(_jsonArray.getJSONObject(i_).getString("ReviewDate")));
                om.setCreatedByName(_jsonArray.getJSONObject(i_).getString("CreatedByName"));
                // Boolean.parseBoolean gives true only for "true" in any letter case. An empty
                // string or any other text gives false.
                om.setAllowToRedirect(Boolean.parseBoolean(_jsonArray.getJSONObject(i_).getString("IsAllowToRedirect")));
                commonSearchOccupationalReviewResultList_array.add(om);
            }
            // With loading set, the rows were appended to the list already in use, so only a
            // notify is sent and the scroll position is kept. The totalCount check is skipped, so
            // an empty page never hides the list. If no adapter exists yet for this module, the
            // new rows stay in the list unseen until one is built.
            if (loading) {
                if (commonSearchOccupationalReviewResultList_adapter != null) {
                    commonSearchOccupationalReviewResultList_adapter.notifyDataSetChanged();
                }
            } else if (totalCount == 0) {
                // The previously set adapter stays attached to the hidden view; only its
                // visibility changes.
                rv_searchlist.setVisibility(View.GONE);
            } else {
                rv_searchlist.setVisibility(View.VISIBLE);
                // This path replaces whatever the RecyclerView showed before, including another
                // module's adapter. The loading path later only notifies this adapter, so appended
                // rows appear only while the adapter reads the same list they are added to.
                commonSearchOccupationalReviewResultList_adapter = new CommonSearchOccupationalReviewResultList_Adapter(getContext(), commonSearchOccupationalReviewResultList_array, this);
                // A new LinearLayoutManager is set with every new adapter, so a fresh result
                // always starts at the top rather than at the old scroll offset.
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                rv_searchlist.setLayoutManager(linearLayoutManager);
                rv_searchlist.setAdapter(commonSearchOccupationalReviewResultList_adapter);
                commonSearchOccupationalReviewResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Environmental review rows have the same keys as occupational ones. They are bound through
     * sd_checklist_search_list_adapter, which holds the environmental adapter despite its name.
     */
    private void setSearchListENVIRMENTAL_LIST_Result(JSONArray _jsonArray) {
        try {
            for (int i_ = 0; i_ < _jsonArray.length(); i_++) {
                if (_jsonArray.length() > 0) {
                    totalCount = Integer.parseInt(_jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchEnvironmentalReviewResultList_Model om = new CommonSearchEnvironmentalReviewResultList_Model();
                om.setObjectId(Long.parseLong(_jsonArray.getJSONObject(i_).getString("ObjectId")));
                om.setProjectName(_jsonArray.getJSONObject(i_).getString("ProjectName"));
                om.setRegionName(_jsonArray.getJSONObject(i_).getString("RegionName"));
                om.setTotalCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("TotalCount")));
                om.setReviewDateStr(_jsonArray.getJSONObject(i_).getString("ReviewDateStr"));
                om.setReviewDate(spcl_universalFunctions.convertDateIntoStandardFormat(_jsonArray.getJSONObject(i_).getString("ReviewDate")));
                om.setCreatedByName(_jsonArray.getJSONObject(i_).getString("CreatedByName"));
                om.setAllowToRedirect(Boolean.parseBoolean(_jsonArray.getJSONObject(i_).getString("IsAllowToRedirect")));
                commonSearchEnvironmentalReviewResultList_array.add(om);

            }
            if (loading) {
                if (sd_checklist_search_list_adapter != null) {
                    sd_checklist_search_list_adapter.notifyDataSetChanged();
                }
            } else if (totalCount == 0) {
                rv_searchlist.setVisibility(View.GONE);
            } else {
                rv_searchlist.setVisibility(View.VISIBLE);
                sd_checklist_search_list_adapter = new CommonSearchEnvironmentalReviewResultList_Adapter(getContext(), commonSearchEnvironmentalReviewResultList_array, this);
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                rv_searchlist.setLayoutManager(linearLayoutManager);
                rv_searchlist.setAdapter(sd_checklist_search_list_adapter);
                sd_checklist_search_list_adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fire drill rows: FireDrillDate is converted and FireDrillDateStr is kept as received.
     */
    private void setSearchListFIRDRIL_LIST_Result(JSONArray _jsonArray) {
        try {
            for (int i_ = 0; i_ < _jsonArray.length(); i_++) {
                if (_jsonArray.length() > 0) {
                    totalCount = Integer.parseInt(_jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchFireDrillResultList_Model om = new CommonSearchFireDrillResultList_Model();
                om.setObjectId(Long.parseLong(_jsonArray.getJSONObject(i_).getString("ObjectId")));
                om.setProjectName(_jsonArray.getJSONObject(i_).getString("ProjectName"));
                om.setRegionName(_jsonArray.getJSONObject(i_).getString("RegionName"));
                om.setTotalCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("TotalCount")));
                om.setFireDrillNumber(_jsonArray.getJSONObject(i_).getString("FireDrillNumber"));
                om.setFireDrillDate(spcl_universalFunctions.convertDateIntoStandardFormat(_jsonArray.getJSONObject(i_).getString("FireDrillDate")));
                om.setFireDrillDateStr(_jsonArray.getJSONObject(i_).getString("FireDrillDateStr"));
                om.setFireDrillObjective(_jsonArray.getJSONObject(i_).getString("FireDrillObjective"));
                om.setAllowToRedirect(Boolean.parseBoolean(_jsonArray.getJSONObject(i_).getString("IsAllowToRedirect")));
                commonSearchFireDrillResultList_array.add(om);

            }
            if (loading) {
                if (commonSearchFireDrillResultList_adapter != null) {
                    commonSearchFireDrillResultList_adapter.notifyDataSetChanged();
                }
            } else if (totalCount == 0) {
                rv_searchlist.setVisibility(View.GONE);
            } else {
                rv_searchlist.setVisibility(View.VISIBLE);
                commonSearchFireDrillResultList_adapter = new CommonSearchFireDrillResultList_Adapter(getContext(), commonSearchFireDrillResultList_array, this);
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                rv_searchlist.setLayoutManager(linearLayoutManager);
                rv_searchlist.setAdapter(commonSearchFireDrillResultList_adapter);
                commonSearchFireDrillResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Manpower rows carry two extra integer counts. Both must parse as int, or the page stops at
     * that row.
     */
    private void setSearchListMANPOWER_Result(JSONArray _jsonArray) {
        try {
            for (int i_ = 0; i_ < _jsonArray.length(); i_++) {
                if (_jsonArray.length() > 0) {
                    totalCount = Integer.parseInt(_jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchManpowerResultList_Model om = new CommonSearchManpowerResultList_Model();
                om.setObjectId(Long.parseLong(_jsonArray.getJSONObject(i_).getString("ObjectId")));
                om.setProjectName(_jsonArray.getJSONObject(i_).getString("ProjectName"));
                om.setRegionName(_jsonArray.getJSONObject(i_).getString("RegionName"));
                om.setTotalCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("TotalCount")));
                om.setManPowerNumber(_jsonArray.getJSONObject(i_).getString("ManPowerNumber"));
                // In this module the Str field itself is passed through
                // convertDateIntoStandardFormat; no separate raw date is stored.
                om.setManPowerDateStr(spcl_universalFunctions.convertDateIntoStandardFormat(_jsonArray.getJSONObject(i_).getString("ManPowerDateStr")));
                om.setSPCPLCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("SPCPLCount")));
                om.setContractorCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("ContractorCount")));
                om.setAllowToRedirect(Boolean.parseBoolean(_jsonArray.getJSONObject(i_).getString("IsAllowToRedirect")));
                commonSearchManpowerResultList_array.add(om);

            }
            if (loading) {
                if (commonSearchManpowerResultList_adapter != null) {
                    commonSearchManpowerResultList_adapter.notifyDataSetChanged();
                }
            } else if (totalCount == 0) {
                rv_searchlist.setVisibility(View.GONE);
            } else {
                // Unlike the other setters, this path does not set the list to VISIBLE before
                // attaching the adapter.
                commonSearchManpowerResultList_adapter = new CommonSearchManpowerResultList_Adapter(getContext(), commonSearchManpowerResultList_array, this);
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                rv_searchlist.setLayoutManager(linearLayoutManager);
                rv_searchlist.setAdapter(commonSearchManpowerResultList_adapter);
                commonSearchManpowerResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*###########INSPECTION############*/
    private void setSearchList_Inspection_Result(JSONArray _jsonArray) {
        try {
            for (int i_ = 0; i_ < _jsonArray.length(); i_++) {
                if (_jsonArray.length() > 0) {
                    totalCount = Integer.parseInt(_jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchInspectionResultList_Model om = new CommonSearchInspectionResultList_Model();
                // Here ObjectId is parsed as an int, while the other modules use long. An id above
                // 2147483647 throws and sends this page to the catch below.
                om.setObjectId(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("ObjectId")));
                om.setTotalCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("TotalCount")));
                om.setProjectName(_jsonArray.getJSONObject(i_).getString("ProjectName"));
                om.setRegionName(_jsonArray.getJSONObject(i_).getString("RegionName"));
                om.setInspectionDate(_jsonArray.getJSONObject(i_).getString("InspectionDate"));
                om.setInspectionDateStr(_jsonArray.getJSONObject(i_).getString("InspectionDateStr"));
                om.setRaisedByName(_jsonArray.getJSONObject(i_).getString("RaisedByName"));
                om.setActionByName(_jsonArray.getJSONObject(i_).getString("ActionByName"));
                om.setInspectionNumber(_jsonArray.getJSONObject(i_).getString("InspectionNumber"));
                om.setAllowToRedirect(Boolean.parseBoolean(_jsonArray.getJSONObject(i_).getString("IsAllowToRedirect")));
                commonSearchInspectionResultList_array.add(om);
            }
            if (loading) {
                if (commonSearchInspectionResultList_adapter != null) {
                    commonSearchInspectionResultList_adapter.notifyDataSetChanged();
                }
            } else if (totalCount == 0) {
                rv_searchlist.setVisibility(View.GONE);
            } else {
                rv_searchlist.setVisibility(View.VISIBLE);
                commonSearchInspectionResultList_adapter = new CommonSearchInspectionResultList_Adapter(getContext(), commonSearchInspectionResultList_array, this);
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                rv_searchlist.setLayoutManager(linearLayoutManager);
                rv_searchlist.setAdapter(commonSearchInspectionResultList_adapter);
                commonSearchInspectionResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Checklist rows carry both an int RecordId and a long ObjectId. RecordId must fit in an int.
     */
    private void setSearchListCHECKLIST_Result(JSONArray _jsonArray) {
        try {
            for (int i_ = 0; i_ < _jsonArray.length(); i_++) {
                if (_jsonArray.length() > 0) {
                    totalCount = Integer.parseInt(_jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchCheckListResultList_Model om = new CommonSearchCheckListResultList_Model();
                om.setRecordId(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("RecordId")));
                om.setObjectId(Long.parseLong(_jsonArray.getJSONObject(i_).getString("ObjectId")));
                om.setTotalCount(Integer.parseInt(_jsonArray.getJSONObject(i_).getString("TotalCount")));
                // The checklist number comes from the SubmissionNumber key, not from a key named
                // after the checklist.
                om.setCheckListNumber(_jsonArray.getJSONObject(i_).getString("SubmissionNumber"));
                om.setProjectName(_jsonArray.getJSONObject(i_).getString("ProjectName"));
                om.setRegionName(_jsonArray.getJSONObject(i_).getString("RegionName"));
                om.setCaptureDate(_jsonArray.getJSONObject(i_).getString("CaptureDate"));
                om.setCaptureDateStr(_jsonArray.getJSONObject(i_).getString("CaptureDateStr"));
                om.setRaisedByName(_jsonArray.getJSONObject(i_).getString("RaisedByName"));
                om.setActionByName(_jsonArray.getJSONObject(i_).getString("ActionByName"));
                om.setAllowToRedirect(Boolean.parseBoolean(_jsonArray.getJSONObject(i_).getString("IsAllowToRedirect")));
                commonSearchCheckListResultList_array.add(om);
            }
            if (loading) {
                if (commonSearchCheckListResultList_adapter != null) {
                    commonSearchCheckListResultList_adapter.notifyDataSetChanged();
                }
            } else if (totalCount == 0) {
                rv_searchlist.setVisibility(View.GONE);
            } else {
                rv_searchlist.setVisibility(View.VISIBLE);
                commonSearchCheckListResultList_adapter = new CommonSearchCheckListResultList_Adapter(getContext(), commonSearchCheckListResultList_array, this);
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                rv_searchlist.setLayoutManager(linearLayoutManager);
                rv_searchlist.setAdapter(commonSearchCheckListResultList_adapter);
                commonSearchCheckListResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Incident rows use the same id pair as checklist rows: RecordId as int, ObjectId as long.
     */
    private void setSearchList_INSCIDENTREPORT_Result(JSONArray _jsonArray) {
        try {
            for (int i_ = 0; i_ < _jsonArray.length(); i_++) {
                if (_jsonArray.length() > 0) {
                    totalCount = Integer.parseInt(_jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchIncidentResultList_Model om = new CommonSearchIncidentResultList_Model();
                // The row object is looked up once and reused for every field. The values read are
                // the same as with per-field lookups.
                JSONObject jsonObject_ = _jsonArray.getJSONObject(i_);
                om.setRecordId(Integer.parseInt(jsonObject_.getString("RecordId")));
                om.setObjectId(Long.parseLong(jsonObject_.getString("ObjectId")));
                om.setTotalCount(Integer.parseInt(jsonObject_.getString("TotalCount")));
                om.setIncidentNumber(jsonObject_.getString("IncidentNumber"));
                om.setProjectName(jsonObject_.getString("ProjectName"));
                om.setRegionName(jsonObject_.getString("RegionName"));
                om.setIncidentDate(jsonObject_.getString("IncidentDate"));
                om.setIncidentDateStr(jsonObject_.getString("IncidentDateStr"));
                om.setRaisedByName(jsonObject_.getString("RaisedByName"));
                om.setActionByName(jsonObject_.getString("ActionByName"));
                om.setAllowToRedirect(Boolean.parseBoolean(jsonObject_.getString("IsAllowToRedirect")));
                commonSearchIncidentResultList_array.add(om);
            }
            if (loading) {
                if (commonSearchIncidentResultList_adapter != null) {
                    commonSearchIncidentResultList_adapter.notifyDataSetChanged();
                }
            } else if (totalCount == 0) {
                rv_searchlist.setVisibility(View.GONE);
            } else {
                rv_searchlist.setVisibility(View.VISIBLE);
                commonSearchIncidentResultList_adapter = new CommonSearchIncidentResultList_Adapter(getContext(), commonSearchIncidentResultList_array, this);
                linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                rv_searchlist.setLayoutManager(linearLayoutManager);
                rv_searchlist.setAdapter(commonSearchIncidentResultList_adapter);
                commonSearchIncidentResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Adds each work permit row to commonSearchWorkPermitResultList_array, which must already
     * exist. If it is null, the exception is only printed and the screen is left unchanged.
     */
    private void setSearchList_WORKPERMIT_Result(JSONArray jsonArray) {

        try {

            int count = jsonArray.length();
            System.out.println("WORKPERMIT: " + count);

            for (int i = 0; i < count; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                if (jsonArray.length() > 0) {
                    // The index i - i is always 0, so every pass rereads TotalCount from the first
                    // row, not the current one. An empty array skips the loop and leaves
                    // totalCount at whatever an earlier call set.
                    totalCount = Integer.parseInt(jsonArray.getJSONObject(i - i).getString("TotalCount"));
                }

                {
                    CommonSearchWorkPermitResultList_Model commonSearchWorkPermitResultList_model = new CommonSearchWorkPermitResultList_Model();
                    // Each numeric field is parsed from a string. A missing key or a non-numeric
                    // value throws, and the catch below ends the whole pass. Rows added before the
                    // failure stay in the list, but the adapter is not refreshed for them.
                    commonSearchWorkPermitResultList_model.setRecordId(Integer.parseInt(jsonObject.getString("RecordId")));
                    commonSearchWorkPermitResultList_model.setObjectId(Integer.parseInt(jsonObject.getString("ObjectId")));
                    commonSearchWorkPermitResultList_model.setStatusId(Long.parseLong(jsonObject.getString("StatusId")));
                    commonSearchWorkPermitResultList_model.setProjectId(Long.parseLong(jsonObject.getString("ProjectId")));
                    commonSearchWorkPermitResultList_model.setTotalCount(Integer.parseInt(jsonObject.getString("TotalCount")));
                    commonSearchWorkPermitResultList_model.setWorkPermitNumber(jsonObject.getString("SubmissionNumber"));
                    commonSearchWorkPermitResultList_model.setProjectName(jsonObject.getString("ProjectName"));
                    commonSearchWorkPermitResultList_model.setRegionName(jsonObject.getString("RegionName"));
                    commonSearchWorkPermitResultList_model.setIssueDate(jsonObject.getString("IssueDate"));
                    commonSearchWorkPermitResultList_model.setIssueDateStr(jsonObject.getString("IssueDateStr"));
                    commonSearchWorkPermitResultList_model.setRaisedByName(jsonObject.getString("RaisedByName"));
                    commonSearchWorkPermitResultList_model.setActionByName(jsonObject.getString("ActionByName"));
                    // Boolean.parseBoolean is true only for "true" in any letter case. Any other
                    // value, including null, gives false, which later blocks opening the record.
                    commonSearchWorkPermitResultList_model.setAllowToRedirect(Boolean.parseBoolean(jsonObject.getString("IsAllowToRedirect")));
                    commonSearchWorkPermitResultList_array.add(commonSearchWorkPermitResultList_model);

                }

            }

            // When loading is true, this call appends a further page: the rows were already added
            // to the shared list, so only the existing adapter is notified. If no adapter has been
            // built yet, nothing is shown. Otherwise a new adapter and layout manager are
            // attached.
            if (loading) {
                if (commonSearchWorkPermitResultList_adapter != null) {
                    commonSearchWorkPermitResultList_adapter.notifyDataSetChanged();
                }
            } else {
                // Because totalCount is never reset here, an empty response after an earlier
                // non-empty one keeps the list visible.
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchWorkPermitResultList_adapter = new CommonSearchWorkPermitResultList_Adapter(getContext(), commonSearchWorkPermitResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchWorkPermitResultList_adapter);
                    commonSearchWorkPermitResultList_adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Same parsing and display rules as the work permit list, using the observation fields and the
     * observation adapter.
     */
    private void setSearchList_OBSERVATION_Result(JSONArray jsonArray) {

        try {
            for (int i = 0; i < jsonArray.length(); i++) {

                if (jsonArray.length() > 0) {
                    totalCount = Integer.parseInt(jsonArray.getJSONObject(i - i).getString("TotalCount"));
                }

                {
                    CommonSearchObservationResultList_Model commonSearchObservationResultList_model = new CommonSearchObservationResultList_Model();
                    commonSearchObservationResultList_model.setRecordId(Integer.parseInt(jsonArray.getJSONObject(i).getString("RecordId")));
                    commonSearchObservationResultList_model.setObjectId(Integer.parseInt(jsonArray.getJSONObject(i).getString("ObjectId")));
                    commonSearchObservationResultList_model.setInspectionId(Long.parseLong(jsonArray.getJSONObject(i).getString("InspectionId")));
                    commonSearchObservationResultList_model.setTotalCount(Integer.parseInt(jsonArray.getJSONObject(i).getString("TotalCount")));
                    commonSearchObservationResultList_model.setObservationNumber(jsonArray.getJSONObject(i).getString("ObservationNumber"));
                    commonSearchObservationResultList_model.setProjectName(jsonArray.getJSONObject(i).getString("ProjectName"));
                    commonSearchObservationResultList_model.setRegionName(jsonArray.getJSONObject(i).getString("RegionName"));
                    commonSearchObservationResultList_model.setObservationDate(jsonArray.getJSONObject(i).getString("ObservationDate"));
                    commonSearchObservationResultList_model.setObservationDateStr(
                            jsonArray.getJSONObject(i).getString("ObservationDateStr"));
                    commonSearchObservationResultList_model.setRaisedByName(jsonArray.getJSONObject(i).getString("RaisedByName"));
                    commonSearchObservationResultList_model.setActionByName(jsonArray.getJSONObject(i).getString("ActionByName"));
                    commonSearchObservationResultList_model.setAllowToRedirect(Boolean.parseBoolean(jsonArray.getJSONObject(i).getString("IsAllowToRedirect")));
                    commonSearchObservationResultList_array.add(commonSearchObservationResultList_model);

                }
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
                    commonSearchObservationResultList_adapter = new CommonSearchObservationResultList_Adapter(getActivity(), commonSearchObservationResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchObservationResultList_adapter);
                    commonSearchObservationResultList_adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onSearchResultClick(int position, String recordID, String moduleID, String objectID, boolean isAllowedToRedirect) {
        // When redirect is not allowed, only the toast is shown, and no global flags are touched.
        if (isAllowedToRedirect){
            Constants.COMMON_SEARCH_ISREDIRECT = true;
        // The module match here ignores case, but the CHECKLIST and INCIDENT branches below use
        // equals. A lower-case "hse" therefore reaches OBSERVATION, INSPECTION and WORKPERMIT but
        // not those two.
        if (moduleName.equalsIgnoreCase("HSE") || moduleName.equalsIgnoreCase("QUALITY")) {

            // These are separate ifs, not else-ifs, so only the distinct values keep more than one
            // branch from running. SubModuleName must be non-null for the HSE, QUALITY and ACTION
            // paths.
            if (SubModuleName.equals("OBSERVATION")) {
                isHSE_QUALITY_INSPECTION = false;
                Constants.InspectionID = recordID;
                // Integer.parseInt throws on a non-numeric recordID, and nothing here catches it.
                getObservation(position, "", Integer.parseInt(recordID), String.valueOf(moduleID),moduleName);
            }
            if (SubModuleName.equals("INSPECTION")) {
                isHSE_QUALITY_INSPECTION = true;
                Constants.InspectionID = recordID;
                getInspection(recordID);
            }
            if (SubModuleName.equals("WORKPERMIT")) {
                Constants.checkForDialog = true;
                callToFetchWorkPermitDetails(recordID, objectID, moduleID);
            }
            if (moduleName.equals("HSE") && SubModuleName.equals("CHECKLIST")) {
                Constants.checkForDialog = true;
                callToFetchChecklistDetails(recordID);
            }
            if (moduleName.equals("QUALITY")&&  SubModuleName.equals("CHECKLIST")) {
                Constants.checkForDialog = true;
                callToFetchChecklistDetails(recordID);
            }
            if (moduleName.equals("HSE")&& SubModuleName.equals("INCIDENT"))
            {
                callToFetchIncidentDetails(recordID);
            }

        }
        if (moduleName.equalsIgnoreCase("ACTION")){
            if (SubModuleName.equals("POINT_OBSERVATION")) {
                getActionIssue(position, String.valueOf(recordID));
            }
            if (SubModuleName.equals("MEETING")) {
                actionNavigation("Meeting", String.valueOf(recordID), false);
            }
            if (SubModuleName.equals("INSPECTION")) {
                actionNavigation("Inspection", String.valueOf(recordID), false);
            }
        }
        if (moduleName.equals("DMS"))
        {
            getDocumentDetails(moduleID,recordID);
        }
            if (moduleName.equals("INCIDENT"))
            {
                incidentReporting(recordID);
            }
            if (moduleName.equals("CHECKLISTWORKPERMIT"))
            {
                // checkDataDownload both checks and prepares: on success it has already deleted
                // the local checklist work permit data before the screen opens.
                if (checkDataDownload()) {
                    checklistWorkPermit(recordID,SubModuleName);
                }
            }
        }
        else {
            new GlobalToast().showToastMessage(getContext(),"You have not authentication to access this record.");
        }
    }
    /**
     * The moduleName parameter shadows the field. The match is case-sensitive ("Inspection" or
     * "Meeting"), and any other value starts nothing. The two branches differ only in the boolean
     * key put in the bundle.
     */
    private void actionNavigation(String moduleName,String meetingID,boolean meetingIsEditable) {
        if (moduleName.equals("Inspection")) {
            Constants.MEETINGBACK = true;
            Constants.FromCommonSearch = true;
            Constants.NoActionFlag = true;
            Intent intent = new Intent(getContext(), ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", meetingID);
            bundle.putBoolean("isEditable", meetingIsEditable);
            bundle.putBoolean("isCommonSearchInspection", true);
            // The bundle travels as a single extra under "HSE_Q_Module", not as top-level extras.
            intent.putExtra("HSE_Q_Module", bundle);
            startActivity(intent);
        }
        if (moduleName.equals("Meeting")) {
            Constants.MEETINGBACK = true;
            Constants.FromCommonSearch = true;
            Constants.NoActionFlag = true;
            Intent intent = new Intent(getContext(), ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", meetingID);
            bundle.putBoolean("isEditable", meetingIsEditable);
            bundle.putBoolean("isCommonSearchMeeting", true);
            intent.putExtra("HSE_Q_Module", bundle);
            startActivity(intent);
        }

    }
    /**
     * The checks run in a fixed order: material, then vendor, then checklist definitions. The
     * first failure stops the chain, so only that step's download is started here. Each failing
     * branch shows the same message.
     */
    private boolean checkDataDownload() {
        if (checkForMaterialList()) {
            if (checkForVendorList()) {
                if (checkForChecklistDataPresent()) {
                    spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
                    return true;
                } else {
                    new GlobalToast().showToastMessage(getContext(),getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                    return false;
                }
            } else {
                new GlobalToast().showToastMessage(getContext(),getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                return false;
            }
        } else {
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            return false;
        }
    }
    public boolean checkForChecklistDataPresent() {
        SPCL_DatabaseHandler database = new SPCL_DatabaseHandler(getContext());
        SQLiteDatabase db_checklist = new SPCL_DatabaseHandler(getContext()).getReadableDatabase();
        // queryNumEntries returns a long, which is narrowed to int and kept in the long_count
        // field.
        long_count = (int) DatabaseUtils.queryNumEntries(db_checklist, "TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
        db_checklist.close();
        System.out.println("TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION " + long_count);
        ArrayList list = (ArrayList) database.fetchAllTemplateData();
        int count_template = list.size();
        System.out.println("GET TEMPLATE COUNT " + count_template);
        System.out.println("GET long_count COUNT " + long_count);
        // Ready when there are at least as many additional definition rows as templates. For
        // example, 12 rows and 10 templates gives true.
        if (long_count >= count_template ) {
            return true;
        } else {
            // The definition download starts asynchronously, so the comparison below still uses
            // the counts read before it. With 8 rows and 10 templates it returns false.
            Intent checklist_downloadServices = new Intent(getContext(), FetchChecklistDefinitionServices.class);
            getContext().startService(checklist_downloadServices);
            return long_count >= count_template ;
        }
    }
    /**
     * Returns true only when the Material table has rows. A zero or negative count clears the
     * table, shows the message, starts the material download and returns false.
     */
    private boolean checkForMaterialList() {
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Material");
        if (count != 0) {
            if (count > 0) {
                return true;
            } else {
                spcl_databaseHandler.clearMaterialTable();
                // The posted Runnable has an empty body, so it has no effect.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        //Here you can put any UI actions to update dialog message
                    }
                });
                new GlobalToast().showToastMessage(getContext(),getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                Intent vendor_IntentService =
                        new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
                getContext().startService(vendor_IntentService);
            }
        } else {
            spcl_databaseHandler.clearMaterialTable();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    //Here you can put any UI actions to update dialog message
                }
            });
            new GlobalToast().showToastMessage(getContext(),getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            Intent vendor_IntentService =
                    new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
            getContext().startService(vendor_IntentService);
        }

        return false;


    }
    /**
     * Same rule as the material check, applied to the Vendor table and the vendor download
     * service.
     */
    private boolean checkForVendorList() {
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");
        if (count != 0) {
            if (count > 0) {
                return true;
            } else {
                spcl_databaseHandler.clearVendorTable();
                new GlobalToast().showToastMessage(getContext(),String.valueOf(R.string.checklist_workpermit_definition_downloading_error_msg));
                Intent vendor_IntentService =
                        new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
                getContext().startService(vendor_IntentService);
            }
        } else {
            spcl_databaseHandler.clearVendorTable();
            new GlobalToast().showToastMessage(getContext(),getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            Intent vendor_IntentService =
                    new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(vendor_IntentService);
        }
        return false;
    }
    @Subscribe
    public void onEvent(Material_List_Completed_Event material_list_completed_event) {
        // checkDataForMatarial counts the Vendor table. If it is empty after the material download
        // finishes, the vendor download is started next.
        if (checkDataForMatarial()) {
            vendor_isDownload = true;
        } else {
            Intent vendor_IntentService =
                    new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(vendor_IntentService);
        }
    }

    @Subscribe
    public void onEvent(Vendor_List_Completed_Event vendor_list_completed_event) {
        // Dialog_close and the static VendorListFetched are set on every vendor completion event,
        // even when a definition download is still being started. Being static, VendorListFetched
        // is shared by all instances.
        if (checklistDataPresent()) {
            vendor_isDownload = true;
        } else {
            Intent checklist_IntentService =
                    new Intent(getContext(), FetchChecklistDefinitionServices.class);
            getContext().startService(checklist_IntentService);
        }
        Dialog_close = true;
        VendorListFetched = true;
    }

    private boolean checklistDataPresent() {
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
        if (count > 0) {
            return true;
        } else {
            return false;
        }

    }
    private boolean checkDataForMatarial() {
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");
        if (count > 0) {
            return true;
        } else {
            return false;
        }

    }
    @Subscribe
    public void onEvent(ChecklistDefinationTask checklistDefinationTask) {
        // The generic vendor list progress dialog is closed only when the checklist definition
        // task event arrives.
        spcl_universalFunctions.disposeGenericVendorListProgressDialog();
    }
    /**
     * The bundle keys, including the spelling "submitionId", must match what
     * CheckListWorkPermitParentActivity reads.
     */
    private void checklistWorkPermit(String recordID,String SubModuleName) {
        Constants.WORKPERMIT_SEARCH_NAVIGATION_ON_BACK = true;
        Constants.MEETINGBACK = true;
        Intent workPermit = new Intent(getContext(), CheckListWorkPermitParentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch", true);
        bundle.putString("submitionId", recordID);
        bundle.putString("subModuleName", SubModuleName);
        workPermit.putExtras(bundle);
        startActivity(workPermit);
    }
    private void incidentReporting(String recordID) {
        // Local witness and attachment data, and the static witness list, are cleared every time
        // an incident is opened from search.
        spcl_databaseHandler.clearExistingWitnessTable();
        Constants.existingWitnessListFromDatabase.clear();
        spcl_databaseHandler.clearAddedAttachmentTable();
        Constants.ISCOMMONSEARCH_NAVIGATION = true;
        Constants.SearchIncident = true;
        Intent incident = new Intent(getContext(), IncidentReportingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch",true);
        bundle.putString("incidentId",recordID);
        incident.putExtras(bundle);
        startActivity(incident);
    }
    public void callToFetchIncidentDetails(String recordID) {
        // The loader is shown only on the connected path. When offline, only the toast appears.
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
          new View_Incident_Reporting_Async().fetchSpecificIncidentReportingAPI(getActivity(), recordID, this);
        } else {
          new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    private void getDocumentDetails(String moduleID, String recordID) {
        System.out.println("Module id -> " + moduleID + "  Document id -> " + recordID);
        // An empty or null module ID shows the same connectivity message as being offline, and no
        // request is made.
        if (!TextUtils.isEmpty(moduleID)) {
            String encryptedID = spcl_universalFunctions.getEncryptedID(moduleID);
            // The folder path is the encrypted user ID, a slash, and then the encrypted module ID.
            String folderPath = spcl_universalFunctions.getEncryptedID(Constants.USER_ID) + "/" + encryptedID;
            if (Connectivity.isConnected(getActivity())) {
                new Get_Document_Details().getAllDeatils(getActivity(), folderPath, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {

            toastMsg("Please Check Internet Connection.");
        }
    }


    /**
     * This parses a document-details reply and opens DMS_Main_Buttons. The screen opens only when
     * both the callback flag and the body's WasSuccessful are true and every key read below is
     * present. A missing key or a wrongly typed value throws JSONException. The catch-all then
     * swallows it, so nothing opens and the toast is the only visible effect.
     */
    @Override
    public void getResponce(boolean wasSuccessful, String result) {
        try {
            if (wasSuccessful) {
                DMS_Details dms_details;
                dms_details = new DMS_Details();
                JSONObject jsonObject = new JSONObject(result);
                boolean wasSuccessful1 = jsonObject.getBoolean("WasSuccessful");
                String toastMessage = jsonObject.getString("Message");
                // The message is shown before the inner flag is checked, so it appears on both
                // success and failure.
                toastMsg(toastMessage);
                if (wasSuccessful1) {
                    JSONObject jsonObject_Data = jsonObject.getJSONObject("Data");
                    dms_details.setDocumentMasterId(jsonObject_Data.getString("DocumentMasterId"));
                    // get JsonObject DocumentDetails
                    JSONObject jsonObject_DocumentDetails = jsonObject_Data.getJSONObject("DocumentDetails");

                    //get JsonObject UploadedFile
                    JSONObject jsonObject_UploadedFile = jsonObject_Data.getJSONObject("UploadedFile");
                    JSONArray jsonArray_SearchData = jsonObject_UploadedFile.getJSONArray("SearchData");

                    ArrayList<Upload_File> list_upload_file = new ArrayList<Upload_File>();
                    for (int i = 0; i < jsonArray_SearchData.length(); i++) {

                        Upload_File upload_file = new Upload_File();
                        JSONObject jsonObject_SearchData = jsonArray_SearchData.getJSONObject(i);
                        upload_file.setAttachmentId(jsonObject_SearchData.getString("AttachmentId"));
                        // JSON keys are case-sensitive. This key is lower-case, as is levelId
                        // below, unlike their neighbours.
                        upload_file.setComments(jsonObject_SearchData.getString("comments"));
                        upload_file.setDocumentId(jsonObject_SearchData.getString("DocumentId"));
                        upload_file.setDocumentNumber(jsonObject_SearchData.getString("DocumentNumber"));
                        upload_file.setErrorNotes(jsonObject_SearchData.getString("ErrorNotes"));
                        upload_file.setFileId(jsonObject_SearchData.getString("FileId"));
                        upload_file.setFileName(jsonObject_SearchData.getString("FileName"));
                        upload_file.setFileSize(jsonObject_SearchData.getString("FileSize"));
                        // FileVersion is read as a number. A value that cannot be converted throws
                        // and discards the whole document, not just this file.
                        upload_file.setFileVersion(jsonObject_SearchData.getInt("FileVersion"));
                        upload_file.setRemarks(jsonObject_SearchData.getString("Remarks"));
                        upload_file.setUploadedBy(jsonObject_SearchData.getString("UploadedBy"));
                        upload_file.setUploadedByUserId(jsonObject_SearchData.getString("UploadedByUserId"));
                        upload_file.setUploadedOn(jsonObject_SearchData.getString("UploadedOn"));
                        upload_file.setUploadedOnDateString(jsonObject_SearchData.getString("UploadedOnDateString"));
                        list_upload_file.add(upload_file);
                    }
                    dms_details.setList_UploadFile(list_upload_file);

                    dms_details.setAddKeyword(jsonObject_DocumentDetails.getBoolean("AddKeyword"));
                    dms_details.setContentInformation(jsonObject_DocumentDetails.getString("ContentInformation"));
                    dms_details.setDocumentDateString(jsonObject_DocumentDetails.getString("DocumentDateString"));
                    dms_details.setDocumentId(jsonObject_DocumentDetails.getString("DocumentId"));
                    dms_details.setDocumentNumber(jsonObject_DocumentDetails.getString("DocumentNumber"));
                    dms_details.setDownload(jsonObject_DocumentDetails.getBoolean("Download"));
                    dms_details.setDownloadHistory(jsonObject_DocumentDetails.getBoolean("DownloadHistory"));
                    dms_details.setEdit(jsonObject_DocumentDetails.getBoolean("Edit"));
                    dms_details.setLevelId(jsonObject_DocumentDetails.getString("levelId"));
                    // The level name comes from the key LevelsString, not LevelName.
                    dms_details.setLevelName(jsonObject_DocumentDetails.getString("LevelsString"));
                    dms_details.setRemoveKeyword(jsonObject_DocumentDetails.getBoolean("RemoveKeyword"));
                    dms_details.setRevokeShare(jsonObject_DocumentDetails.getBoolean("RevokeShare"));
                    dms_details.setShare(jsonObject_DocumentDetails.getBoolean("Share"));
                    dms_details.setSharedWithRestricteduser(jsonObject_DocumentDetails.getBoolean("SharedWithRestricteduser"));
                    dms_details.setUpload(jsonObject_DocumentDetails.getBoolean("Upload"));
                    dms_details.setTitle(jsonObject_DocumentDetails.getString("Title"));

                    dms_details.setUploadedBy(jsonObject_DocumentDetails.getString("UploadedBy"));
                    dms_details.setUploadedByName(jsonObject_DocumentDetails.getString("UploadedByName"));
                    dms_details.setUploadedOnDateString(jsonObject_DocumentDetails.getString("UploadedOnDateString"));
                    dms_details.setUploadedOnTimeString(jsonObject_DocumentDetails.getString("UploadedOnTimeString"));

                    dms_details.setLastUpdatedBy(jsonObject_DocumentDetails.getString("LastUpdatedBy"));
                    dms_details.setLastUpdatedByName(jsonObject_DocumentDetails.getString("LastUpdatedByName"));
                    dms_details.setLastUpdatedOnDateString(jsonObject_DocumentDetails.getString("LastUpdatedOnDateString"));
                    dms_details.setLastUpdatedOnTimeString(jsonObject_DocumentDetails.getString("LastUpdatedOnTimeString"));

                    dms_details.setView(jsonObject_DocumentDetails.getBoolean("View"));
                    dms_details.setProcessRequest(jsonObject_DocumentDetails.getBoolean("ProcessRequest"));
                    dms_details.setNoAccess(jsonObject_DocumentDetails.getBoolean("NoAccess"));

                    // Master Keyword

                    ArrayList<String> list = new ArrayList<String>();

                    JSONArray jsonArrayMasterKeyword = jsonObject_DocumentDetails.getJSONArray("MasterKeywords");
                    for (int j = 0; j < jsonArrayMasterKeyword.length(); j++) {
                        list.add(jsonArrayMasterKeyword.getString(j));
                    }
                    dms_details.setMasterKeywords(list);

                    // Custom Keyword

                    ArrayList<String> list_CustomKeyword = new ArrayList<String>();

                    JSONArray jsonArray_CustomKeywords = jsonObject_DocumentDetails.getJSONArray("CustomKeywords");
                    for (int k = 0; k < jsonArray_CustomKeywords.length(); k++) {
                        list_CustomKeyword.add(jsonArray_CustomKeywords.getString(k));
                    }
                    dms_details.setCustomKeywords(list_CustomKeyword);

                    // Selected verticals, regions, projects, functions and positions
                    JSONArray jsonArray_Selected_Vertical = jsonObject_DocumentDetails.getJSONArray("Verticals");
                    JSONArray jsonArray_Selected_Region = jsonObject_DocumentDetails.getJSONArray("Regions");
                    JSONArray jsonArray_Selected_Project = jsonObject_DocumentDetails.getJSONArray("Projects");
                    JSONArray jsonArray_Selected_Function = jsonObject_DocumentDetails.getJSONArray("Functions");
                    JSONArray jsonArray_Selected_Position = jsonObject_DocumentDetails.getJSONArray("Positions");

                    // These are stored as JSONArray objects rather than converted into lists like
                    // the keywords above.
                    dms_details.setSelected_Vertical(jsonArray_Selected_Vertical);
                    dms_details.setSelected_Function(jsonArray_Selected_Function);
                    dms_details.setSelected_Region(jsonArray_Selected_Region);
                    dms_details.setSelected_Project(jsonArray_Selected_Project);
                    dms_details.setSelected_Position(jsonArray_Selected_Position);

                    // This is reached only after every field above has parsed.
                    Edit_Document_Information(dms_details);

                } else {

                    if (spcl_universalFunctions.checkForTokenInvalid(toastMessage)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } else {
                JSONObject jsonObject = new JSONObject(result);
                // The value is discarded, but the key must exist. If it is missing, the call
                // throws before the message is shown or the token is checked.
                jsonObject.getBoolean("WasSuccessful");
                String toastMessage = jsonObject.getString("Message");
                toastMsg(toastMessage);
                if (spcl_universalFunctions.checkForTokenInvalid(toastMessage)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Edit_Document_Information(DMS_Details dms_details) {
        Intent intent = new Intent(getActivity(), DMS_Main_Buttons.class);

        ((SPCL_Application) getActivity().getApplication()).setDms_details(dms_details);
        intent.putExtra(notify, notify);
        startActivity(intent);
    }

    /**
     * The loader is shown only when a request is actually sent. The callback hides it.
     */
    private void getInspection(String idInspection) {
        JSONObject jsonObject_Page = new JSONObject();
        try {

            jsonObject_Page.put("InspectionId", idInspection);
            jsonObject_Page.put("UserId", Constants.USER_ID);
            jsonObject_Page.put("RoleId", Constants.ROLE_ID);
            jsonObject_Page.put("DepartmentName", moduleName);

            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                View_Quality_Inspection_Async async = new View_Quality_Inspection_Async();
                async.fetchSpecificInspectionAPI(getActivity(),
                        jsonObject_Page, this);
            } else {
                new GlobalToast()
                        .showToastMessage(getActivity(),
                                getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void callToFetchWorkPermitDetails(String idWorkPermit, String workPermitTypeID, String idProject) {
        sd_work_permit_fetch_details = new SD_Work_Permit_Fetch_Details();
        // The ids come from shared preferences and fall back to an empty string when nothing is
        // stored. This differs from the other requests, which use Constants.
        sd_work_permit_fetch_details.setUserID(sharedPreferences.getString("USERID", ""));
        sd_work_permit_fetch_details.setRoleID(sharedPreferences.getString("ROLEID", ""));
        sd_work_permit_fetch_details.setWorkPermitID(idWorkPermit);
        sd_work_permit_fetch_details.setWorkPermitTypeID(workPermitTypeID);
        sd_work_permit_fetch_details.setProjectID(idProject);

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Work_Permit_Async()
                    .fetchSpecificWorkPermitAPI(getActivity(), sd_work_permit_fetch_details,
                            sharedPreferences.getString("USERID", ""), this);
        }
    }

    private void callToFetchChecklistDetails(String IdChecklist) {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Checklist_Async()
                    .fetchSpecificChecklistAPI(getActivity(), IdChecklist, this);
        } else {
            new GlobalToast()
                    .showToastMessage(getActivity(),
                            getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * The literal text "null" is treated the same as an empty result.
     */
    @Override
    public void onViewedWorkPermit(boolean wasSuccessful, String result) {

        // open the fetched work permit in HSE_Main_Page
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if ((result != null) && (!result.isEmpty()) && (!result.equals("null"))) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // The value is discarded, but a reply without a Data object throws. In that case
                // no toast is shown and no page opens.
                jsonObject.getJSONObject("Data");
                spcl_universalFunctions.hideSpaceLoader(getContext());
                String toastMessage = jsonObject.getString("Message");
                new GlobalToast().showToastMessage(getActivity(), toastMessage);

                if (wasSuccessful) {
                    Bundle bundle = new Bundle();
                    // The whole raw reply, not only Data, is passed to HSE_Main_Page.
                    bundle.putString("data", result);
                    bundle.putBoolean("isDraftRecord", false);
                    bundle.putString("workpermit", "true");
                    Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                    intent.putExtra("workPermitData", bundle);
                    startActivity(intent);

                } else {

                    if (spcl_universalFunctions.checkForTokenInvalid(toastMessage)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    //Action Issue  section

    private void getActionIssue(int tabId, String typeObject) {

        // The flag is set and the shared list is cleared before the fetch, so the issue screen
        // starts from an empty reference list.
        CheckBoxAvailability.ViewDeleteFalg = true;
        //don't forget to clean the earlier array
        spcl_application.update_referencePoinArrayList.clear();
        onCallApi(tabId, typeObject);
    }

    private void onCallApi(int tabId, String typeObject) {
        // An empty id means there is no record to open, so only a message is shown.
        if (!TextUtils.isEmpty(typeObject)) {
            // Both ids are encrypted before they are sent.
            String actionId = spcl_universalFunctions.getEncryptedID(typeObject);
            String userId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchIssueDetailsTask().fetchData(getActivity(), actionId, userId, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {
            toastMsg("This notification is not redirect because of this is existing notification.");
        }
    }


    /**
     * Only iDObject, inspectionID and inspectionType are used here.
     */
    private void getObservation(int observationObject, String observationID, int iDObject, String inspectionID, String inspectionType) {
        try {
            DPName = inspectionType;


            // The chained assignment stores the observation id in both ObsId and the global
            // Constants.InspectionID, so for now the global holds an observation id.
            // callToGetObservationDetails later overwrites it with InsId, once the inspection
            // reply has come back.
            Constants.InspectionID = ObsId = String.valueOf(iDObject);
            InsId = inspectionID;
            System.out.println("DP name :" + DPName);
            // The type is stored globally before branching, so later screens can read it.
            if (!TextUtils.isEmpty(DPName)) {
                Constants.isDpTypeName = DPName;

                // The type is matched ignoring case. Any value other than QUALITY or HSE stores
                // the ids but sends nothing.
                if (DPName.equalsIgnoreCase("QUALITY")) {
                    //Quality section
                    JSONObject jsonObject_Page = new JSONObject();

                    jsonObject_Page.put("InspectionId", InsId);
                    jsonObject_Page.put("UserId", Constants.USER_ID);
                    jsonObject_Page.put("RoleId", Constants.ROLE_ID);
                    // DepartmentName comes from moduleName, not from the inspection type passed
                    // in.
                    jsonObject_Page.put("DepartmentName", moduleName);

                    if (Connectivity.isConnected(getActivity())) {
                        spcl_universalFunctions.showSpaceLoader(getContext());
                        View_Quality_Inspection_Async async = new View_Quality_Inspection_Async();
                        async.fetchSpecificInspectionAPI(getActivity(),
                                jsonObject_Page, this);
                    } else {
                        new GlobalToast()
                                .showToastMessage(getActivity(),
                                        getResources().getString(R.string.no_internet_connection_msg));
                    }
                }
                // This sends the same request as the QUALITY branch. Only the offline message
                // differs.
                if (DPName.equalsIgnoreCase("HSE")) {
                    //HSE section
                    JSONObject jsonObject_Page = new JSONObject();

                    jsonObject_Page.put("InspectionId", InsId);
                    jsonObject_Page.put("UserId", Constants.USER_ID);
                    jsonObject_Page.put("RoleId", Constants.ROLE_ID);
                    jsonObject_Page.put("DepartmentName", moduleName);

                    if (Connectivity.isConnected(getActivity())) {

                        spcl_universalFunctions.showSpaceLoader(getContext());
                        View_Quality_Inspection_Async async = new View_Quality_Inspection_Async();
                        async.fetchSpecificInspectionAPI(getActivity(),
                                jsonObject_Page, this);
                    } else {
                        new GlobalToast().showToastMessage(getContext(), "Please check internet connection.");
                    }

                }
            } else {
                new GlobalToast()
                        .showToastMessage(getContext(),
                                "This notification is not redirect because of this is existing notification.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The flag isHSE_QUALITY_INSPECTION picks between two flows. When it is set, the matching main
     * page opens straight from this reply. When it is clear, closure data is requested, the data
     * is parsed, and then the observation details are fetched. moduleName must not be null here,
     * and any value other than QUALITY takes the HSE path.
     */
    @Override
    public void onViewedInspection(boolean wasSuccessful, String result) {

        System.out.println("isHSE_QUALITY_INSPECTION: " + isHSE_QUALITY_INSPECTION + " " + result);

        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (isHSE_QUALITY_INSPECTION) {

            // This branch ignores wasSuccessful and opens the page whenever the result parses. A
            // parse error here is rethrown unchecked instead of being only logged.
            if (moduleName.equalsIgnoreCase("QUALITY")) {
                if ((result != null) && (!result.isEmpty())
                        && (!result.equals("null"))) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        toastMsg(jsonObject
                                .getString("Message"));
                        JSONArray jsonArrayDataDetails = jsonObject.getJSONObject("Data")
                                .getJSONObject("InspectionDetails")
                                .getJSONArray("ObservationIdList");

                        // the last observation's type is kept
                        for (int i = 0; i < jsonArrayDataDetails.length(); i++) {
                            // On an empty ObservationIdList, Constants.isMainObservationType keeps
                            // whatever value it held before this reply.
                            Constants.isMainObservationType = jsonArrayDataDetails.getJSONObject(i)
                                    .getString("ObservationTypeName");
                        }

                        Bundle bundle = new Bundle();
                        // getString on an object value returns its JSON text. The Data block goes
                        // to the application object rather than into the bundle, so the page has
                        // to read it from there.
                        SPCL_Application.setInspectionData(jsonObject.getString("Data").toString());
                        bundle.putString("inspection", "true");
                        Intent intent = new Intent(getContext(), Quality_Main_Page.class);
                        intent.putExtra("inspectionData", bundle);
                        startActivity(intent);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

            } else {
                // Every value other than QUALITY takes this branch.
                if ((result != null) && (!result.isEmpty())
                        && (!result.equals("null"))) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        toastMsg(jsonObject
                                .getString("Message"));
                        JSONArray jsonArrayDataDetails = jsonObject.getJSONObject("Data")
                                .getJSONObject("InspectionDetails")
                                .getJSONArray("ObservationIdList");

                        // the last observation's type is kept
                        for (int i = 0; i < jsonArrayDataDetails.length(); i++) {
                            Constants.isMainObservationType = jsonArrayDataDetails.getJSONObject(i)
                                    .getString("ObservationTypeName");
                        }
                        // This is set only on the HSE path, before the page starts.
                        Constants.fromHSE = "YES";
                        Bundle bundle = new Bundle();
                        SPCL_Application.setInspectionData(jsonObject.getString("Data").toString());
                        bundle.putString("inspection", "true");
                        Intent intent = new Intent(getContext(), HSE_Main_Page.class);
                        intent.putExtra("inspectionData", bundle);
                        startActivity(intent);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

            }

        } else {


            // This flow reports through the callbacks of GetCLosureData and
            // callToGetObservationDetails rather than opening a page itself.
            if (moduleName.equalsIgnoreCase("QUALITY")) {
                if ((result != null) && (!result.isEmpty())
                        && (!result.equals("null"))) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The closure request goes out before the data is parsed and whether or
                        // not wasSuccessful is true. Its reply arrives through its own callback.
                        GetCLosureData();
                        parseData(jsonObject.getJSONObject("Data").toString());

                        toastMsg(jsonObject
                                .getString("Message"));
                        if (wasSuccessful) {

                            // This starts a second fetch, which shows the loader again. It relies
                            // on InsId and ObsId still holding the values stored by
                            // getObservation.
                            callToGetObservationDetails();

                        } else {

                            if (spcl_universalFunctions
                                    .checkForTokenInvalid(jsonObject
                                            .getString("Message"))) {
                                spcl_universalFunctions.logout(getActivity());
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if ((result != null) && (!result.isEmpty())
                        && (!result.equals("null"))) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        GetCLosureData();

                        parseHSEData(jsonObject.getJSONObject("Data").toString());

                        toastMsg(jsonObject
                                .getString("Message"));
                        if (wasSuccessful) {

                            callToGetObservationDetails();


                        } else {

                            if (spcl_universalFunctions
                                    .checkForTokenInvalid(jsonObject
                                            .getString("Message"))) {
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
     * If a put fails, the request is still sent with the fields added up to that point. org.json
     * drops a key whose value is null, so a null InsId or ObsId is left out instead of being sent
     * as null.
     */
    public void callToGetObservationDetails() {

        JSONObject jsonObj = new JSONObject();

        try {
            System.out.println("callToGetObservationDetails");
            jsonObj.put("UserId", Constants.USER_ID);
            jsonObj.put("RoleId", Constants.ROLE_ID);
            jsonObj.put("DepartmentName", moduleName);
            jsonObj.put("InspectionId", InsId);
            jsonObj.put("ObservationId", ObsId);

            Constants.InspectionID = InsId;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            // The fragment is passed twice because it implements both callback interfaces this
            // call needs.
            new View_Quality_Observation_Async()
                    .fetchSpecificObservationAPI(getActivity(), jsonObj, this, this);
        } else {
            toastMsg("Please Check Internet Connection.");
        }
    }

    /**
     * DepartmentName is added only when moduleName matches HSE or Quality ignoring case. For any
     * other value the session data goes without it. No loader is shown for this request.
     */
    private void GetCLosureData() {
        // requests the closure data of the current observation

        try {
            JSONObject jsonPage1 = new JSONObject();
            // A null ObsId leaves observationId out of the request.
            jsonPage1.put("observationId", ObsId);
            JSONObject session = new JSONObject();
            session.put("UserId", Constants.USER_ID);

            if (moduleName.equalsIgnoreCase("HSE")) {
                session.put("DepartmentName", "HSE");

            } else if (moduleName.equalsIgnoreCase("Quality")) {
                session.put("DepartmentName", "QUALITY");
            }


            jsonPage1.put("SessionData", session);
            System.out.println("#@ get closure request object main: " + jsonPage1);
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                SerachIssueListTask serachIssueListTask = new SerachIssueListTask();
                serachIssueListTask.
                        Closure_request(getActivity(), jsonPage1, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the quality update model from the response JSON. Every getString and getBoolean throws
     * when its key is missing, and the catch then ends parsing. Fields already set on the model or
     * on Constants keep their new values, so one missing key leaves a partly updated inspection.
     */
    private void parseData(String successMsg) {
        try {
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
            JSONObject jsonObject1 = new JSONObject(successMsg);
            Constants.isInsActionBy = jsonObject1.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject1.getBoolean("isRaisedByUser");
            JSONObject jsonObject = jsonObject1.getJSONObject("InspectionDetails");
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
            // This must come before the member loop, which reads it to decide whether members show
            // a cancel option.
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
            // The same setter is called again further down with ProjectManagerName, and that later
            // value is the one the model keeps. Only Constants.isRaisedbyName keeps
            // CapturedByName.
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
            // Setup Collaborators
            if (!jsonObject.isNull("InspectionMembers")) {
                JSONArray jsonArrayInspectionMembers = jsonObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();
                for (int k = 0; k < jsonArrayInspectionMembers.length(); k++) {
                    ActionByDetail inspectionMember = new ActionByDetail();
                    inspectionMember.setActionByID(jsonArrayInspectionMembers.getJSONObject(k).getString("UserId"));
                    inspectionMember.setActionByName(jsonArrayInspectionMembers.getJSONObject(k).getString("UserName"));
                    inspectionMember.setActionByRole(jsonArrayInspectionMembers.getJSONObject(k).getString("Designation"));
                    // The match ignores case, so "closed" or "CLOSED" also hides the cancel
                    // option. Any other status shows it.
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        inspectionMember.setShowCancel(false);
                    } else {
                        inspectionMember.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(inspectionMember);
                    // Both lists receive the same ActionByDetail instance, so a change to one
                    // member's fields is visible through either list.
                    PassinspectionMembersArrayList.add(inspectionMember);
                }
            }
            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            // The observation list is not cleared in this method, so each parse adds its entries
            // after whatever the list already holds.
            if (!jsonObject.isNull("ObservationIdList")) {
                JSONArray jsonArrayObservationIDs = jsonObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + jsonArrayObservationIDs.length());
                for (int m = 0; m < jsonArrayObservationIDs.length(); m++) {
                    Quality_Inspection_Observation_Model observation = new Quality_Inspection_Observation_Model();
                    observation.setObservationID(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationId"));
                    observation.setObservationTypeName(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationTypeName"));

                    observation.setObservationNumber(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationNumber"));
                    observation.setIsObservationLogAvailable(jsonArrayObservationIDs.getJSONObject(m).getString("isObservationLogAvailable"));

                    // Best-practice observations keep their text in a separate description field.
                    // The type name is compared case-insensitively.
                    if (jsonArrayObservationIDs.getJSONObject(m).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        observation.setBestPracticeDescription(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationDescription"));
                    } else {
                        observation.setDescription(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationDescription"));
                    }

                    inspectionObservationsArrayList.add(observation);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }
            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            if (!jsonObject1.isNull("PreviousInspectionDetail")) {
                JSONObject jsonObjectPreviousInspection = jsonObject1.getJSONObject("PreviousInspectionDetail");
                updateQualityInspectionModel.setPreviousInspectionId(jsonObjectPreviousInspection.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(jsonObjectPreviousInspection.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(jsonObjectPreviousInspection.getString("InspectionFrequencyName"));
                // The previous inspection's type id is taken from its frequency id, the same as
                // for the current inspection.
                updateQualityInspectionModel.setPreviousInspectionTypeId(jsonObjectPreviousInspection.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(jsonObjectPreviousInspection.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(jsonObjectPreviousInspection.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(jsonObjectPreviousInspection.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(jsonObjectPreviousInspection.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(jsonObjectPreviousInspection.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(jsonObjectPreviousInspection.getString("CapturedByName"));
                // If the previous inspection has no ObservationIdList, the open count is not set
                // and keeps its earlier value. Otherwise the count is the array length as text, so
                // three entries give "3".
                if (!jsonObjectPreviousInspection.isNull("ObservationIdList")) {
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount("" + jsonObjectPreviousInspection.getJSONArray("ObservationIdList").length());
                }
                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }

            // Only the first case-insensitive id match sets the flag. Because earlier entries are
            // never cleared, that match can be an entry from an older parse. When no id matches,
            // Constants.isLogAvailable keeps its previous value.
            for (int m = 0; m < inspectionObservationsArrayList.size(); m++) {
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayList.get(m).getObservationID())) {
                    // parseBoolean gives true only for "true" in any case. Any other text,
                    // including null, gives false.
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(m).getIsObservationLogAvailable());
                    return;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The HSE version of parseData, writing to the HSE update model and its own observation list.
     * It has the same partial-update behaviour when a key is missing.
     */
    private void parseHSEData(String successMsg) {
        try {
            updateQualityHSEModel = spcl_application.getUpdateHSEInspectionModel();
            JSONObject jsonObject1 = new JSONObject(successMsg);
            Constants.isInsActionBy = jsonObject1.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = jsonObject1.getBoolean("isRaisedByUser");
            JSONObject jsonObject = jsonObject1.getJSONObject("InspectionDetails");
            updateQualityHSEModel.setiSFromNotificationPage(false);
            updateQualityHSEModel.setInspectionID(jsonObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = jsonObject.getString("InspectionId");
            updateQualityHSEModel.setInspectionCreatedBy(jsonObject.getString("CapturedBy"));
            updateQualityHSEModel.setInspectionName(jsonObject.getString("InspectionName"));
            updateQualityHSEModel.setInspectionTypeId(jsonObject.getString("InspectionFrequencyId"));
            Constants.isfreqID = jsonObject.getString("InspectionFrequencyId");
            updateQualityHSEModel.setInspectionTypeName(jsonObject.getString("InspectionName"));
            updateQualityHSEModel.setFrequencyId(jsonObject.getString("InspectionFrequencyId"));
            updateQualityHSEModel.setFrequencyName(jsonObject.getString("InspectionFrequencyName"));
            updateQualityHSEModel.setInspectionNumber(jsonObject.getString("InspectionNumber"));
            updateQualityHSEModel.setInspectionStatusId(jsonObject.getString("InspectionStatusId"));
            updateQualityHSEModel.setInspectionStatusName(jsonObject.getString("InspectionStatusName"));
            // Read by the member loop below, so it must stay ahead of it. It also overwrites the
            // status stored by parseData, because both write the same static field.
            Constants.isCompleteObsStatus = jsonObject.getString("InspectionStatusName");
            updateQualityHSEModel.setInspectionByRole(jsonObject.getString("InspectionByRole"));
            updateQualityHSEModel.setInspectionDate(jsonObject.getString("InspectionDateString"));
            updateQualityHSEModel.setRegionID(jsonObject.getString("RegionId"));
            updateQualityHSEModel.setRegionName(jsonObject.getString("RegionName"));
            updateQualityHSEModel.setProjectID(jsonObject.getString("ProjectId"));
            updateQualityHSEModel.setProjectName(jsonObject.getString("ProjectName"));
            updateQualityHSEModel.setLocationID(jsonObject.getString("ProjectLocationId"));
            updateQualityHSEModel.setLocatioName(jsonObject.getString("ProjectLocationName"));
            // The call with ProjectManagerName further down replaces this value on the model.
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(jsonObject.getString("CapturedByName"));
            Constants.isRaisedbyName = jsonObject.getString("CapturedByName");
            updateQualityHSEModel.setCurrentInspectionClosedObsCount(jsonObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityHSEModel.setCurrentInspectionOpenObsCount(jsonObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeId(jsonObject.getString("ProjectMangerId"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(jsonObject.getString("ProjectManagerName"));
            updateQualityHSEModel.setInspectionComments(jsonObject.getString("Comments"));
            member_comments = jsonObject.getString("Comments");
            updateQualityHSEModel.setInspectionImagesCount(jsonObject.getString("CurrentInspectionImageCount"));
            updateQualityHSEModel.setInspectionDocumentsCount(jsonObject.getString("CurrentInspectionDocCount"));
            // Setup Collaborators
            if (!jsonObject.isNull("InspectionMembers")) {
                JSONArray jsonArrayInspectionMembers = jsonObject.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();
                for (int k = 0; k < jsonArrayInspectionMembers.length(); k++) {
                    ActionByDetail inspectionMember = new ActionByDetail();
                    inspectionMember.setActionByID(jsonArrayInspectionMembers.getJSONObject(k).getString("UserId"));
                    inspectionMember.setActionByName(jsonArrayInspectionMembers.getJSONObject(k).getString("UserName"));
                    inspectionMember.setActionByRole(jsonArrayInspectionMembers.getJSONObject(k).getString("Designation"));
                    if (Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")) {
                        inspectionMember.setShowCancel(false);
                    } else {
                        inspectionMember.setShowCancel(true);
                    }
                    inspectionMembersArrayList.add(inspectionMember);
                    PassinspectionMembersArrayList.add(inspectionMember);
                }
            }
            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityHSEModel.setInspectionMemberArrayList(inspectionMembersArrayList);
            // inspectionObservationsArrayListHSE is also only appended to here and is never
            // cleared.
            if (!jsonObject.isNull("ObservationIdList")) {
                JSONArray jsonArrayObservationIDs = jsonObject.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + jsonArrayObservationIDs.length());
                for (int m = 0; m < jsonArrayObservationIDs.length(); m++) {
                    Quality_Inspection_Observation_Model observation = new Quality_Inspection_Observation_Model();
                    observation.setObservationID(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationId"));
                    observation.setObservationTypeName(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationTypeName"));

                    observation.setObservationNumber(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationNumber"));
                    observation.setIsObservationLogAvailable(jsonArrayObservationIDs.getJSONObject(m).getString("isObservationLogAvailable"));

                    // As in parseData, best-practice observations store their text in the
                    // best-practice description.
                    if (jsonArrayObservationIDs.getJSONObject(m).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        observation.setBestPracticeDescription(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationDescription"));
                    } else {
                        observation.setDescription(jsonArrayObservationIDs.getJSONObject(m).getString("ObservationDescription"));
                    }

                    inspectionObservationsArrayListHSE.add(observation);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayListHSE.size());
            }
            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);

            if (!jsonObject1.isNull("PreviousInspectionDetail")) {
                JSONObject jsonObjectPreviousInspection = jsonObject1.getJSONObject("PreviousInspectionDetail");
                updateQualityHSEModel.setPreviousInspectionId(jsonObjectPreviousInspection.getString("InspectionId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyId(jsonObjectPreviousInspection.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyName(jsonObjectPreviousInspection.getString("InspectionFrequencyName"));
                updateQualityHSEModel.setPreviousInspectionTypeId(jsonObjectPreviousInspection.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionTypeName(jsonObjectPreviousInspection.getString("InspectionName"));
                updateQualityHSEModel.setPreviousInspectionDate(jsonObjectPreviousInspection.getString("InspectionDateString"));
                updateQualityHSEModel.setPreviousInspectionNumber(jsonObjectPreviousInspection.getString("InspectionNumber"));
                updateQualityHSEModel.setPreviousInspectionInspectionByRole(jsonObjectPreviousInspection.getString("InspectionByRole"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerId(jsonObjectPreviousInspection.getString("CapturedBy"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerName(jsonObjectPreviousInspection.getString("CapturedByName"));
                // Without an ObservationIdList, the previous open count on the HSE model is left
                // untouched.
                if (!jsonObjectPreviousInspection.isNull("ObservationIdList")) {
                    updateQualityHSEModel.setPreviousInspectionOpenObservationCount("" + jsonObjectPreviousInspection.getJSONArray("ObservationIdList").length());
                }
                updateQualityHSEModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityHSEModel.setPreviousInspectionAvailable(false);
            }

            // Sets Constants.isLogAvailable from the first HSE observation whose id matches ObsId.
            // The value stays unchanged when nothing matches.
            for (int m = 0; m < inspectionObservationsArrayListHSE.size(); m++) {
                if (ObsId.equalsIgnoreCase(inspectionObservationsArrayListHSE.get(m).getObservationID())) {
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayListHSE.get(m).getIsObservationLogAvailable());
                    return;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * getContext() returns null while the fragment is not attached, and that null is passed
     * straight to the toast helper.
     */
    private void toastMsg(String toastMsg) {
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), toastMsg);
    }

    /**
     * Handles the observation details response. The isSuccess argument is not consulted. Success
     * is read only from the IsSuccessful field of the body.
     */
    @Override
    public void getListAllIssue(boolean isSuccess, String response) {
        try {
            // This runs before parsing so the loader is hidden even when the response is not valid
            // JSON.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject jsonObject = new JSONObject(response);
            boolean isSucess = jsonObject.getBoolean("IsSuccessful");
            // The message value is discarded, but a missing Message key still throws and skips the
            // rest of the method.
            jsonObject.getString("Message");

            // When IsSuccessful is false, Constants.isActionBy, Constants.isRaisedBy and the
            // closure-commitment flag all keep their earlier values.
            if (isSucess) {

                jsonObject = jsonObject.getJSONObject("Data");


                Constants.isActionBy = jsonObject.getBoolean("isActionByUser");
                Constants.isRaisedBy = jsonObject.getBoolean("isRaisedByUser");
                System.out.println("by values :" + Constants.isActionBy + "  " + Constants.isRaisedBy);
                // This path requires both Data.Observation and Observation.ClosureCommitment. If
                // either is missing, the flags above are already updated but the commitment flag
                // is not.
                JSONObject commitment = jsonObject.getJSONObject("Observation").getJSONObject("ClosureCommitment");
                isClosureCommitmentRequestPresent = commitment.getBoolean("isClosureCommitmentRequestPresent");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This callback only dismisses the loader. The response content is not read.
     */
    @Override
    public void Closure_Remark_Interface(boolean isSuccess, String response) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    /**
     * Parses an observation-detail response into a fresh model, puts it into the current
     * inspection's list and opens the follow-up screen. isSuccess selects between the parse path
     * and the token check.
     */
    @Override
    public void onViewedQualityObservation(boolean isSuccess, String message) {
        // The loader is hidden before any parsing. It is therefore dismissed on every path,
        // including an empty message and a JSONException, which would otherwise leave the spinner
        // up.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // A null, empty or literal "null" message ends the callback with only the loader hidden.
        // No toast is shown, no model is updated and no navigation happens.
        if (message != null && !message.isEmpty() && !message.equals("null")) {
            try {
                JSONObject obj = new JSONObject(message);
                // The server message is toasted before success is checked, so the user sees it on
                // failure too. A missing "Message" key throws and skips everything after.
                toastMsg(obj.getString("Message"));
                if (isSuccess) {
                    // The comparison ignores case, so "QUALITY" and "quality" both take this
                    // branch. Every other value, including an empty one, takes the HSE branch.
                    // moduleName must not be null here, or the call throws a NullPointerException
                    // that is not caught.
                    if (moduleName.equalsIgnoreCase("QUALITY")) {
                        // On success the response must carry a "Data" object. Each section inside
                        // it is optional and checked with isNull before use.
                        JSONObject result = obj.getJSONObject("Data");
                        Quality_Inspection_Observation_Model qo_model = new Quality_Inspection_Observation_Model();
                        // The inspection status id comes from InsId held by this fragment, not
                        // from the response. It must be set before this callback fires.
                        qo_model.setInspectionStatusId(InsId);
                        // Status and inspection type come from the quality model, so
                        // updateQualityInspectionModel must be non-null when moduleName is
                        // QUALITY.
                        qo_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        if (!result.isNull("ObservationDetail")) {
                            observationDetailObject = new JSONObject();
                            observationDetailObject = result.getJSONObject("ObservationDetail");

                            // getJSONObject throws when ClosureCommitment is absent or JSON null.
                            // While ObservationDetail is present, that aborts the whole parse into
                            // the catch below, even though ClosureCommitment is checked for null
                            // again further down.
                            JSONObject obj_QO_ClosureCommitment = result.getJSONObject("ClosureCommitment");
                            qo_model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            qo_model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            qo_model.setObservationID(observationDetailObject.getString("ObservationId"));
                            qo_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            qo_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            qo_model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Constants.isHeader is static, so this value outlives the fragment.
                            // Each viewed observation overwrites it before navigation.
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            qo_model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            qo_model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            qo_model.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            qo_model.setRegionID(observationDetailObject.getString("RegionId"));
                            qo_model.setRegionName(observationDetailObject.getString("RegionName"));
                            qo_model.setProjectID(observationDetailObject.getString("ProjectId"));
                            qo_model.setProjectName(observationDetailObject.getString("ProjectName"));
                            qo_model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            qo_model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            qo_model.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            qo_model.setSourceType(observationDetailObject.getString("SourceType"));

                            qo_model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            qo_model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            qo_model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            qo_model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            qo_model.setIsElevated(observationDetailObject.getString("IsElevated"));
                        }

                        // Observation-type fields are all mandatory once this section is present.
                        // A single missing key aborts the response.
                        if (!result.isNull("ObservationType")) {
                            JSONObject obj_QO_ObservationType = new JSONObject();
                            obj_QO_ObservationType = result.getJSONObject("ObservationType");

                            // The customer name is read only for the customer-complaint inspection
                            // type, and only then must the key exist. For every other type the
                            // model gets "" instead.
                            if (updateQualityInspectionModel.getInspectionTypeName()
                                    .equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + obj_QO_ObservationType.getString("CustomerName"));
                                qo_model.setCustomerName(obj_QO_ObservationType.getString("CustomerName"));
                            } else {
                                qo_model.setCustomerName("");
                            }

                            qo_model.setConstructionActivityID(obj_QO_ObservationType.getString("ConstructionActivityId"));
                            qo_model.setConstructionActivityName(obj_QO_ObservationType.getString("ConstructiveActivityName"));
                            qo_model.setCategoryID(obj_QO_ObservationType.getString("ObservationCategoryId"));
                            qo_model.setCategoryName(obj_QO_ObservationType.getString("ObservationcategoryName"));
                            qo_model.setDescription(obj_QO_ObservationType.getString("ObservationDescription"));
                            qo_model.setQualityDefectName(obj_QO_ObservationType.getString("DefectName"));
                            qo_model.setQualityDefectID(obj_QO_ObservationType.getString("DefectId"));
                            qo_model.setRootCauseID(obj_QO_ObservationType.getString("RootCauseId"));
                            qo_model.setRootCauseName(obj_QO_ObservationType.getString("RootcauseName"));
                            qo_model.setOtherRootCause(obj_QO_ObservationType.getString("OtherRootCause"));
                            qo_model.setRootCauseDescription(obj_QO_ObservationType.getString("Comment"));
                            qo_model.setCorrectiveActionID(obj_QO_ObservationType.getString("CorrectiveActionId"));
                            qo_model.setCorrectiveActionName(obj_QO_ObservationType.getString("CorrectiveActionName"));
                            qo_model.setOtherCorrectiveAction(obj_QO_ObservationType.getString("OtherCorrectiveAction"));
                            qo_model.setCorrectiveActionDescription(obj_QO_ObservationType.getString("CorrectiveActionDescription"));
                            qo_model.setSubActivity(obj_QO_ObservationType.getString("SubActivity"));
                            qo_model.setActionByID(obj_QO_ObservationType.getString("ActionBy"));
                            qo_model.setActionByName(obj_QO_ObservationType.getString("ActionByName"));
                            System.out.println("Set Other Action By :- " + obj_QO_ObservationType.getString("OtherActionBy"));
                            qo_model.setOtherActionBy(obj_QO_ObservationType.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + obj_QO_ObservationType.getString("ActionByName"));
                            qo_model.setTargetDate(obj_QO_ObservationType.getString("TargetDate"));
                            qo_model.setImpactID(obj_QO_ObservationType.getString("ImpactId"));
                            qo_model.setLikelihoodID(obj_QO_ObservationType.getString("LikelihoodId"));

                            // isNull is true both for a missing key and a JSON null, so the array
                            // is read only when present. Lists are set only when the array has at
                            // least one entry. For an empty or absent array the model's attachment
                            // lists are left untouched, which is why the counts below are guarded
                            // by null checks.
                            if (!obj_QO_ObservationType.isNull("ObservationAttachments") && obj_QO_ObservationType.has("ObservationAttachments")) {
                                if (obj_QO_ObservationType.getJSONArray("ObservationAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> docsList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imgsList = new ArrayList<>();
                                    for (int i = 0; i < obj_QO_ObservationType.getJSONArray("ObservationAttachments").length(); i++) {
                                        JSONObject attachmentsObject = obj_QO_ObservationType.getJSONArray("ObservationAttachments").getJSONObject(i);

                                        // The extension is compared ignoring case and must include
                                        // the dot. So ".png", ".jpg" and ".jpeg" become images.
                                        // Everything else becomes a document: ".pdf", ".gif",
                                        // ".webp", or "jpg" without a dot. Server order is kept
                                        // within each list.
                                        if (attachmentsObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model imgsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imgsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                            imgsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                            imgsModel.setImageDescription(attachmentsObject.getString("AttachmentDescription"));
                                            imgsModel.setImageBase64(attachmentsObject.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + attachmentsObject.getString("MobilAttachmentString"));
                                            imgsList.add(imgsModel);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model docsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            docsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                            docsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                            docsModel.setDescription(attachmentsObject.getString("AttachmentDescription"));
                                            docsModel.setFileBase64(attachmentsObject.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + attachmentsObject.getString("MobilAttachmentString"));
                                            docsList.add(docsModel);
                                        }
                                    }

                                    System.out.println("Set Image Array List Size :- " + imgsList.size());
                                    System.out.println("Set Document Array List Size :- " + docsList.size());

                                    qo_model.setObservationDocumentAttachmentsArrayList(docsList);
                                    qo_model.setObservationImageAttachmentsArrayList(imgsList);
                                }
                            }
                        }
                        // Reads best-practice status first, because the approver fields below
                        // depend on the status name.
                        if (!result.isNull("BestPractice")) {
                            JSONObject obj_QO_BestPracticeObject = new JSONObject();
                            obj_QO_BestPracticeObject = result.getJSONObject("BestPractice");
                            qo_model.setBestPracticeLevelName(obj_QO_BestPracticeObject.getString("BestPracticeLevel"));

                            qo_model.setBestPracticeStatusId(obj_QO_BestPracticeObject.getString("BestPracticeStatusId"));
                            qo_model.setBestPracticeStatusName(obj_QO_BestPracticeObject.getString("BestPractiseStatusName"));
                            qo_model.setBestPracticeClosureRemark(obj_QO_BestPracticeObject.getString("ClosureRemark"));

                            System.out.println("Set Best Practice Status Id :- " + obj_QO_BestPracticeObject.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + obj_QO_BestPracticeObject.getString("BestPractiseStatusName"));
                            // getBoolean accepts a JSON boolean or the strings "true"/"false" in
                            // any case. Any other value throws and abandons the whole response.
                            System.out.println("Set Best Practice Approver :- " + obj_QO_BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            qo_model.setBestPracticeApprover(obj_QO_BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            qo_model.setBestPracticeDescription(obj_QO_BestPracticeObject.getString("BestPracticeDescription"));

                            // The status name decides whether approver details are read. For
                            // "Pending Approval" (any case), approver fields, the approval date
                            // and the closure remark set above are all blanked to "". Any other
                            // status reads them from the response and requires those keys to
                            // exist.
                            if (obj_QO_BestPracticeObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                qo_model.setBestPracticeApprovedById("");
                                qo_model.setBestPracticeApprovedByName("");
                                qo_model.setBestPracticeApprovedByRole("");
                                qo_model.setBestPracticeApprovedOn("");
                                qo_model.setBestPracticeClosureRemark("");
                            } else {
                                qo_model.setBestPracticeApprovedById(obj_QO_BestPracticeObject.getString("BestPracticeApprovedBy"));
                                qo_model.setBestPracticeApprovedByName(obj_QO_BestPracticeObject.getString("BestPracticeApprovedByName"));
                                qo_model.setBestPracticeApprovedByRole(obj_QO_BestPracticeObject.getString("BestPracticeApprovedByDesignation"));
                                qo_model.setBestPracticeClosureRemark(obj_QO_BestPracticeObject.getString("ClosureRemark"));
                                // org.json returns a JSON null as the text "null", never as a Java
                                // null. So the "null" comparison is the test that keeps the date
                                // converter from receiving a null marker. An empty or "null" date
                                // is stored unchanged.
                                if (obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate") != null && !obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate").isEmpty() && !obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate").equals("null")) {
                                    // Only a real date is converted to the standard display
                                    // format. The converter never sees "" or "null".
                                    qo_model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate")));
                                } else {
                                    qo_model.setBestPracticeApprovedOn(obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate"));
                                }
                            }

                            // Best-practice attachment lists are set only for a present, non-empty
                            // array. Otherwise they stay as the new model leaves them.
                            if (!obj_QO_BestPracticeObject.isNull("BestPracticeAttachments") && obj_QO_BestPracticeObject.has("BestPracticeAttachments") && obj_QO_BestPracticeObject.getJSONArray("BestPracticeAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> docsList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> imgsList = new ArrayList<>();
                                for (int i = 0; i < obj_QO_BestPracticeObject.getJSONArray("BestPracticeAttachments").length(); i++) {
                                    JSONObject attachmentsObject = obj_QO_BestPracticeObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);

                                    // Same image/document split as for observation attachments: a
                                    // dotted png/jpg/jpeg extension in any case is an image, and
                                    // anything else is a document.
                                    if (attachmentsObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpg") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                        SD_Best_Practices_Image_Attachments_Model imgsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imgsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        imgsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        imgsModel.setImageDescription(attachmentsObject.getString("AttachmentDescription"));
                                        imgsModel.setImageBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        imgsList.add(imgsModel);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model docsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        docsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        docsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        docsModel.setDescription(attachmentsObject.getString("AttachmentDescription"));
                                        docsModel.setFileBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        docsList.add(docsModel);
                                    }
                                }
                                qo_model.setBestPracticeDocumentAttachmentsArrayList(docsList);
                                qo_model.setBestPracticeImageAttachmentsArrayList(imgsList);
                            }
                        }
                        if (!result.isNull("SWN")) {
                            JSONObject obj_QO_SWNObject = new JSONObject();
                            obj_QO_SWNObject = result.getJSONObject("SWN");

                            qo_model.setSwnEnggSupervisorID(obj_QO_SWNObject.getString("SWNTo"));
                            qo_model.setSwnEnggSupervisorName(obj_QO_SWNObject.getString("SWNToName"));
                            qo_model.setSwnEnggSupervisorRole(obj_QO_SWNObject.getString("SWNToDesignation"));
                            qo_model.setSwnProjectManagerID(obj_QO_SWNObject.getString("SWNProjectManagerId"));
                            qo_model.setSwnProjectManagerName(obj_QO_SWNObject.getString("SWNProjectManagerName"));
                        }
                        if (!result.isNull("ClosureCommitment")) {
                            JSONObject obj_QO_ClosureObject = new JSONObject();
                            obj_QO_ClosureObject = result.getJSONObject("ClosureCommitment");
                            // Unlike the other blocks there is no has() check, but isNull already
                            // returns true for a missing key. An absent or empty array leaves the
                            // closure lists unset.
                            if (!obj_QO_ClosureObject.isNull("ClosureAttachments") && obj_QO_ClosureObject.getJSONArray("ClosureAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> mv_docsList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> mv_imgsList = new ArrayList<>();
                                for (int i = 0; i < obj_QO_ClosureObject.getJSONArray("ClosureAttachments").length(); i++) {
                                    JSONObject attachmentsObject = obj_QO_ClosureObject.getJSONArray("ClosureAttachments").getJSONObject(i);

                                    // Closure attachments use the same extension rule. Images and
                                    // documents go to separate lists, each keeping server order.
                                    if (attachmentsObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpg") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                        SD_Best_Practices_Image_Attachments_Model imgsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imgsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        imgsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        imgsModel.setImageDescription(attachmentsObject.getString("AttachmentDescription"));
                                        imgsModel.setImageBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        mv_imgsList.add(imgsModel);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model docsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        docsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        docsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        docsModel.setDescription(attachmentsObject.getString("AttachmentDescription"));
                                        docsModel.setFileBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        mv_docsList.add(docsModel);
                                    }
                                }
                                qo_model.setClosureDocumentAttachmentsArrayList(mv_docsList);
                                qo_model.setClosureImageAttachmentsArrayList(mv_imgsList);
                            }
                            // The closure remark is read whether or not there were attachments. A
                            // JSON null remark is stored as the text "null".
                            qo_model.setClosureRemarks(obj_QO_ClosureObject.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- " + obj_QO_ClosureObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + qo_model.getClosureRemarks());
                        }

                        if (!result.isNull("Elevate")) {
                            JSONObject obj_QO_ElevateObject = new JSONObject();
                            obj_QO_ElevateObject = result.getJSONObject("Elevate");
                            qo_model.setElevatedToObservationTypeID(obj_QO_ElevateObject.getString("ElevatedToObservationTypeId"));
                            qo_model.setElevatedToObservationTypeName(obj_QO_ElevateObject.getString("ElevateToObservationTypeName"));
                            qo_model.setElevatedToObservationID(obj_QO_ElevateObject.getString("ElevatedToObservationId"));
                            qo_model.setElevatedToObservationNumber(obj_QO_ElevateObject.getString("ElevatedToObservationNumber"));
                            qo_model.setElevatedFromObservationID(obj_QO_ElevateObject.getString("ElevatedFromObservationId"));
                            qo_model.setElevatedObConstant(obj_QO_ElevateObject.getString("ElevateToObservationTypeNameConstant"));

                            // The elevated date is converted only when it holds a real value. An
                            // empty string or the text "null", which is how a JSON null arrives,
                            // is stored as it is.
                            if (obj_QO_ElevateObject.getString("ElevatedDate") != null && !obj_QO_ElevateObject.getString("ElevatedDate").isEmpty() && !obj_QO_ElevateObject.getString("ElevatedDate").equals("null")) {
                                qo_model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(obj_QO_ElevateObject.getString("ElevatedDate")));
                            } else {
                                qo_model.setElevatedDate(obj_QO_ElevateObject.getString("ElevatedDate"));
                            }
                            qo_model.setElevatedBy(obj_QO_ElevateObject.getString("ElevatedBy"));
                        }

                        // The rebuilt observation is always stored with the cancel option off.
                        qo_model.setShowCancel(false);

                        System.out.println("============================== Update Observation Details ======================================");

                        // The observation at globalposition is replaced, not appended, so the list
                        // must already hold that index. If it does not, set throws
                        // IndexOutOfBoundsException, which the JSONException handler below does
                        // not catch. The list size is unchanged by this step.
                        inspectionObservationsArrayList.set(globalposition, qo_model);
                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                        // The model receives the same list instance that was just modified, so
                        // both hold the replaced entry.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null)
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null)
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());

                        // Role flags are decided by comparing the inspection's creator with the
                        // stored USERID, ignoring case. A missing USERID defaults to "", so any
                        // non-empty creator makes the current user action-by. The two static flags
                        // are always set as opposites.
                        if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }

                        // Navigation runs only after the list entry, the model's list and the role
                        // flags are updated. The next screen therefore sees the parsed observation
                        // and the current user's role.
                        callTo_NextScreen();
                    } else {
                        //HSE Observation View Event
                        JSONObject result = obj.getJSONObject("Data");
                        Quality_Inspection_Observation_Model qo_model = new Quality_Inspection_Observation_Model();

                        // HSE Observation Detail Object.
                        qo_model.setInspectionStatusId(InsId);
                        // The HSE branch relies on updateQualityHSEModel instead. That model must
                        // be non-null whenever moduleName is not QUALITY.
                        qo_model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                        if (!result.isNull("ObservationDetail")) {
                            observationDetailObject = new JSONObject();
                            observationDetailObject = result.getJSONObject("ObservationDetail");
                            // As in the quality branch, this throws when ClosureCommitment is
                            // missing or null. The rest of the response is then never applied and
                            // no screen change happens.
                            JSONObject obj_QO_ClosureCommitment = result.getJSONObject("ClosureCommitment");
                            qo_model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            qo_model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));
                            qo_model.setObservationID(observationDetailObject.getString("ObservationId"));
                            qo_model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            qo_model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            qo_model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Sets the shared static header from the HSE observation's type name.
                            // The last observation viewed wins.
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            qo_model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            qo_model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));
                            qo_model.setObservationDate(observationDetailObject.getString("ObservationDate"));
                            qo_model.setRegionID(observationDetailObject.getString("RegionId"));
                            qo_model.setRegionName(observationDetailObject.getString("RegionName"));
                            qo_model.setProjectID(observationDetailObject.getString("ProjectId"));
                            qo_model.setProjectName(observationDetailObject.getString("ProjectName"));
                            qo_model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            qo_model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            qo_model.setLocationDetails(observationDetailObject.getString("LocationDetails"));
                            qo_model.setSourceType(observationDetailObject.getString("SourceType"));
                            qo_model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            qo_model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));
                            qo_model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            qo_model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            qo_model.setIsElevated(observationDetailObject.getString("IsElevated"));

                            // Logs
                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));
                        }

                        if (!result.isNull("ObservationType")) {
                            JSONObject obj_QO_ObservationType = new JSONObject();
                            obj_QO_ObservationType = result.getJSONObject("ObservationType");
                            // The HSE branch compares against the same customer-complaint type
                            // name constant as the quality branch. Customer name is therefore read
                            // only when the HSE inspection type name matches it, and is ""
                            // otherwise.
                            if (updateQualityHSEModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + obj_QO_ObservationType.getString("CustomerName"));
                                qo_model.setCustomerName(obj_QO_ObservationType.getString("CustomerName"));
                            } else {
                                qo_model.setCustomerName("");
                            }

                            qo_model.setConstructionActivityID(obj_QO_ObservationType.getString("ConstructionActivityId"));
                            qo_model.setConstructionActivityName(obj_QO_ObservationType.getString("ConstructiveActivityName"));
                            qo_model.setCategoryID(obj_QO_ObservationType.getString("ObservationCategoryId"));
                            qo_model.setCategoryName(obj_QO_ObservationType.getString("ObservationcategoryName"));

                            // This key is read only in the HSE branch. Here it must be present
                            // whenever ObservationType is, or parsing stops in the catch.
                            qo_model.setOtherCategoryActivityDescription(obj_QO_ObservationType.getString("OtherCategoryActivityDescription"));

                            qo_model.setDescription(obj_QO_ObservationType.getString("ObservationDescription"));
                            qo_model.setQualityDefectName(obj_QO_ObservationType.getString("DefectName"));
                            qo_model.setQualityDefectID(obj_QO_ObservationType.getString("DefectId"));
                            qo_model.setRootCauseID(obj_QO_ObservationType.getString("RootCauseId"));
                            qo_model.setRootCauseName(obj_QO_ObservationType.getString("RootcauseName"));
                            qo_model.setOtherRootCause(obj_QO_ObservationType.getString("OtherRootCause"));
                            qo_model.setRootCauseDescription(obj_QO_ObservationType.getString("Comment"));
                            qo_model.setCorrectiveActionID(obj_QO_ObservationType.getString("CorrectiveActionId"));
                            qo_model.setCorrectiveActionName(obj_QO_ObservationType.getString("CorrectiveActionName"));
                            qo_model.setOtherCorrectiveAction(obj_QO_ObservationType.getString("OtherCorrectiveAction"));
                            qo_model.setCorrectiveActionDescription(obj_QO_ObservationType.getString("CorrectiveActionDescription"));
                            qo_model.setSubActivity(obj_QO_ObservationType.getString("SubActivity"));
                            qo_model.setActionByID(obj_QO_ObservationType.getString("ActionBy"));
                            qo_model.setActionByName(obj_QO_ObservationType.getString("ActionByName"));
                            System.out.println("Set Other Action By :- " + obj_QO_ObservationType.getString("OtherActionBy"));
                            qo_model.setOtherActionBy(obj_QO_ObservationType.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + obj_QO_ObservationType.getString("ActionByName"));
                            qo_model.setTargetDate(obj_QO_ObservationType.getString("TargetDate"));
                            qo_model.setImpactID(obj_QO_ObservationType.getString("ImpactId"));
                            qo_model.setLikelihoodID(obj_QO_ObservationType.getString("LikelihoodId"));

                            if (!obj_QO_ObservationType.isNull("ObservationAttachments") && obj_QO_ObservationType.has("ObservationAttachments")) {
                                if (obj_QO_ObservationType.getJSONArray("ObservationAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> docsList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imgsList = new ArrayList<>();
                                    for (int i = 0; i < obj_QO_ObservationType.getJSONArray("ObservationAttachments").length(); i++) {
                                        JSONObject attachmentsObject = obj_QO_ObservationType.getJSONArray("ObservationAttachments").getJSONObject(i);

                                        if (attachmentsObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".JPEG") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model imgsModel = new SD_Best_Practices_Image_Attachments_Model();
                                            imgsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                            imgsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                            imgsModel.setImageDescription(attachmentsObject.getString("AttachmentDescription"));
                                            imgsModel.setImageBase64(attachmentsObject.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + attachmentsObject.getString("MobilAttachmentString"));
                                            imgsList.add(imgsModel);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model docsModel = new SD_Best_Practices_Document_Attachments_Model();
                                            docsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                            docsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                            docsModel.setDescription(attachmentsObject.getString("AttachmentDescription"));
                                            docsModel.setFileBase64(attachmentsObject.getString("MobilAttachmentString"));
                                            System.out.println("Document Base 64 :- " + attachmentsObject.getString("MobilAttachmentString"));
                                            docsList.add(docsModel);
                                        }
                                    }

                                    System.out.println("Set Image Array List Size :- " + imgsList.size());
                                    System.out.println("Set Document Array List Size :- " + docsList.size());

                                    qo_model.setObservationDocumentAttachmentsArrayList(docsList);
                                    qo_model.setObservationImageAttachmentsArrayList(imgsList);
                                }
                            }
                        }

                        if (!result.isNull("BestPractice")) {
                            JSONObject obj_QO_BestPracticeObject = new JSONObject();
                            obj_QO_BestPracticeObject = result.getJSONObject("BestPractice");
                            qo_model.setBestPracticeLevelName(obj_QO_BestPracticeObject.getString("BestPracticeLevel"));

                            qo_model.setBestPracticeStatusId(obj_QO_BestPracticeObject.getString("BestPracticeStatusId"));
                            qo_model.setBestPracticeStatusName(obj_QO_BestPracticeObject.getString("BestPractiseStatusName"));
                            qo_model.setBestPracticeClosureRemark(obj_QO_BestPracticeObject.getString("ClosureRemark"));

                            System.out.println("Set Best Practice Status Id :- " + obj_QO_BestPracticeObject.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + obj_QO_BestPracticeObject.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- " + obj_QO_BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            qo_model.setBestPracticeApprover(obj_QO_BestPracticeObject.getBoolean("isBestPracticeApprover"));
                            qo_model.setBestPracticeDescription(obj_QO_BestPracticeObject.getString("BestPracticeDescription"));

                            if (obj_QO_BestPracticeObject.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                qo_model.setBestPracticeApprovedById("");
                                qo_model.setBestPracticeApprovedByName("");
                                qo_model.setBestPracticeApprovedByRole("");
                                qo_model.setBestPracticeApprovedOn("");
                            } else {
                                qo_model.setBestPracticeApprovedById(obj_QO_BestPracticeObject.getString("BestPracticeApprovedBy"));
                                qo_model.setBestPracticeApprovedByName(obj_QO_BestPracticeObject.getString("BestPracticeApprovedByName"));
                                qo_model.setBestPracticeApprovedByRole(obj_QO_BestPracticeObject.getString("BestPracticeApprovedByDesignation"));
                                qo_model.setBestPracticeClosureRemark(obj_QO_BestPracticeObject.getString("ClosureRemark"));
                                if (obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate") != null && !obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate").isEmpty() && !obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate").equals("null")) {
                                    // An empty or "null" approval date is stored unchanged rather
                                    // than converted.
                                    qo_model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate")));
                                } else {
                                    qo_model.setBestPracticeApprovedOn(obj_QO_BestPracticeObject.getString("BestPracticeApprovedDate"));
                                }
                            }

                            if (!obj_QO_BestPracticeObject.isNull("BestPracticeAttachments") && obj_QO_BestPracticeObject.has("BestPracticeAttachments") && obj_QO_BestPracticeObject.getJSONArray("BestPracticeAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> docsList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> imgsList = new ArrayList<>();
                                for (int i = 0; i < obj_QO_BestPracticeObject.getJSONArray("BestPracticeAttachments").length(); i++) {
                                    JSONObject attachmentsObject = obj_QO_BestPracticeObject.getJSONArray("BestPracticeAttachments").getJSONObject(i);

                                    if (attachmentsObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpg") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                        SD_Best_Practices_Image_Attachments_Model imgsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imgsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        imgsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        imgsModel.setImageDescription(attachmentsObject.getString("AttachmentDescription"));
                                        imgsModel.setImageBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        imgsList.add(imgsModel);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model docsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        docsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        docsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        docsModel.setDescription(attachmentsObject.getString("AttachmentDescription"));
                                        docsModel.setFileBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        docsList.add(docsModel);
                                    }
                                }
                                qo_model.setBestPracticeDocumentAttachmentsArrayList(docsList);
                                qo_model.setBestPracticeImageAttachmentsArrayList(imgsList);
                            }
                        }

                        if (!result.isNull("SWN")) {
                            JSONObject obj_QO_SWNObject = new JSONObject();
                            obj_QO_SWNObject = result.getJSONObject("SWN");

                            qo_model.setSwnEnggSupervisorID(obj_QO_SWNObject.getString("SWNTo"));
                            qo_model.setSwnEnggSupervisorName(obj_QO_SWNObject.getString("SWNToName"));
                            qo_model.setSwnEnggSupervisorRole(obj_QO_SWNObject.getString("SWNToDesignation"));
                            qo_model.setSwnProjectManagerID(obj_QO_SWNObject.getString("SWNProjectManagerId"));
                            qo_model.setSwnProjectManagerName(obj_QO_SWNObject.getString("SWNProjectManagerName"));
                        }

                        if (!result.isNull("ClosureCommitment")) {
                            JSONObject obj_QO_ClosureObject = new JSONObject();
                            obj_QO_ClosureObject = result.getJSONObject("ClosureCommitment");
                            if (!obj_QO_ClosureObject.isNull("ClosureAttachments") && obj_QO_ClosureObject.getJSONArray("ClosureAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> mv_docsList = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> mv_imgsList = new ArrayList<>();
                                for (int i = 0; i < obj_QO_ClosureObject.getJSONArray("ClosureAttachments").length(); i++) {
                                    JSONObject attachmentsObject = obj_QO_ClosureObject.getJSONArray("ClosureAttachments").getJSONObject(i);

                                    if (attachmentsObject.getString("FileExtension").equalsIgnoreCase(".png") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpg") || attachmentsObject.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                        SD_Best_Practices_Image_Attachments_Model imgsModel = new SD_Best_Practices_Image_Attachments_Model();
                                        imgsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        imgsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        imgsModel.setImageDescription(attachmentsObject.getString("AttachmentDescription"));
                                        imgsModel.setImageBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        mv_imgsList.add(imgsModel);
                                    } else {
                                        SD_Best_Practices_Document_Attachments_Model docsModel = new SD_Best_Practices_Document_Attachments_Model();
                                        docsModel.setFileName(attachmentsObject.getString("AttachmentFileName"));
                                        docsModel.setFileUrl(attachmentsObject.getString("FilePath"));
                                        docsModel.setDescription(attachmentsObject.getString("AttachmentDescription"));
                                        docsModel.setFileBase64(attachmentsObject.getString("MobilAttachmentString"));
                                        mv_docsList.add(docsModel);
                                    }
                                }
                                qo_model.setClosureDocumentAttachmentsArrayList(mv_docsList);
                                qo_model.setClosureImageAttachmentsArrayList(mv_imgsList);
                            }
                            qo_model.setClosureRemarks(obj_QO_ClosureObject.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- " + obj_QO_ClosureObject.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + qo_model.getClosureRemarks());
                        }

                        if (!result.isNull("Elevate")) {
                            JSONObject obj_QO_ElevateObject = new JSONObject();
                            obj_QO_ElevateObject = result.getJSONObject("Elevate");
                            qo_model.setElevatedToObservationTypeID(obj_QO_ElevateObject.getString("ElevatedToObservationTypeId"));
                            qo_model.setElevatedToObservationTypeName(obj_QO_ElevateObject.getString("ElevateToObservationTypeName"));
                            qo_model.setElevatedToObservationID(obj_QO_ElevateObject.getString("ElevatedToObservationId"));
                            qo_model.setElevatedToObservationNumber(obj_QO_ElevateObject.getString("ElevatedToObservationNumber"));
                            qo_model.setElevatedFromObservationID(obj_QO_ElevateObject.getString("ElevatedFromObservationId"));
                            qo_model.setElevatedObConstant(obj_QO_ElevateObject.getString("ElevateToObservationTypeNameConstant"));

                            // A JSON null elevated date arrives as the text "null" and is kept as
                            // it is.
                            if (obj_QO_ElevateObject.getString("ElevatedDate") != null && !obj_QO_ElevateObject.getString("ElevatedDate").isEmpty() && !obj_QO_ElevateObject.getString("ElevatedDate").equals("null")) {
                                qo_model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(obj_QO_ElevateObject.getString("ElevatedDate")));
                            } else {
                                qo_model.setElevatedDate(obj_QO_ElevateObject.getString("ElevatedDate"));
                            }
                            qo_model.setElevatedBy(obj_QO_ElevateObject.getString("ElevatedBy"));
                        }

                        qo_model.setShowCancel(false);

                        System.out.println("============================== Update Observation Details ======================================");
                        // Same in-place replacement as the quality branch, but on the HSE list.
                        // globalposition must be a valid index into
                        // inspectionObservationsArrayListHSE, and an out-of-range value throws an
                        // exception that is not a JSONException.
                        inspectionObservationsArrayListHSE.set(globalposition, qo_model);
                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
                        // The HSE model gets the HSE list that now holds the replaced observation.
                        updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                        if (inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList() != null)
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        if (inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList() != null)
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList().size());

                        // Same role split as the quality branch, using the HSE model's creator.
                        // The two static flags are always written as a pair so they never agree.
                        if (!updateQualityHSEModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }
                        // Called last so the HSE model and the static role flags already reflect
                        // this response when the next screen opens.
                        callTo_HSENextScreen();
                    }
                } else {
                    // On failure the only follow-up is a logout when the message marks the token
                    // as invalid. Any other failure just leaves the toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(obj.getString("Message")))
                        spcl_universalFunctions.logout(getActivity());
                }
            } catch (JSONException e) {
                // Any missing key, wrong type or malformed payload lands here and is only printed.
                // Because navigation is the last step of each branch, a parse failure leaves the
                // user on the current screen with the toast, if one was shown, as the only
                // feedback.
                e.printStackTrace();
            }
        }
    }

    /**
     * @Method Action:- Displaying the quality observation update screen for the selected observation
     */
    private void callTo_NextScreen() {
        Bundle b = new Bundle();
        b.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        b.putString("regionId", updateQualityInspectionModel.getRegionID());
        // Both form flags are always false on this path.
        b.putBoolean("NC_FORM", false);
        b.putBoolean("SWN_FORM", false);
        b.putString("projectId", updateQualityInspectionModel.getProjectID());
        b.putString("locationId", updateQualityInspectionModel.getLocationID());
        // The inspection type ID comes from the InsId field, not the model, so InsId must be
        // assigned before this runs.
        b.putString("inspectionTypeID", InsId);
        b.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());

        // If either key is missing, the JSONException is only logged and the dialog still opens. A
        // missing ObservationTypeId also skips typeName, so neither key reaches the bundle.
        try {
            b.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            b.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.putInt("index", globalposition);
        // globalposition must be a valid index into inspectionObservationsArrayList, or get throws
        // IndexOutOfBoundsException before any dialog is shown.
        b.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
        // The loader is hidden before the dialog opens. If anything above throws, the loader stays
        // visible.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Update_Quality_Internal_Observation_MainFragment newFragment = new Update_Quality_Internal_Observation_MainFragment();
        // getActivity() must be non-null, so this only works while the fragment is attached.
        fragmentManager = getActivity().getSupportFragmentManager();
        newFragment.setArguments(b);
        // Results come back to this fragment under request code 102. Both update dialogs use the
        // same code, so the code alone does not tell the two screens apart.
        newFragment.setTargetFragment(this, 102);
        // Style 0 is DialogFragment.STYLE_NORMAL, and the theme is CustomDialog.
        newFragment.setStyle(0, R.style.CustomDialog);
        newFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }

    /**
     * @Method Action:- Displaying the HSE observation update screen for the selected observation
     */
    private void callTo_HSENextScreen() {
        Bundle b = new Bundle();
        b.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        b.putString("regionId", updateQualityHSEModel.getRegionID());
        b.putBoolean("NC_FORM", false);
        b.putBoolean("SWN_FORM", false);
        b.putString("projectId", updateQualityHSEModel.getProjectID());
        b.putString("locationId", updateQualityHSEModel.getLocationID());
        b.putString("inspectionTypeID", InsId);
        b.putString("inspectionTypeName", updateQualityHSEModel.getInspectionTypeName());
        try {
            b.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            b.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        b.putInt("index", globalposition);
        // globalposition indexes the HSE list here, so it must be in range for
        // inspectionObservationsArrayListHSE rather than the quality list.
        b.putSerializable("object", inspectionObservationsArrayListHSE.get(globalposition));
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // Shared static flag, set before the HSE dialog is created. callTo_NextScreen never
        // assigns it, so it keeps whatever value it last had on that path.
        Constants.fromHSE = "YES";
        Update_HSE_Internal_Observation_MainFragment newFragment = new Update_HSE_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        newFragment.setArguments(b);
        newFragment.setTargetFragment(this, 102);
        newFragment.setStyle(0, R.style.CustomDialog);
        newFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }

    /**
     * Parses the details response into a fresh Saerch_Issue_Deatils_Point, stores it on the
     * application, then either calls getMeetingInfor or starts ActionInspection. Each call works
     * on a new point object; only the reference list field is carried between calls.
     */
    @Override
    public void getDeatils(boolean output, String json) {
        try {
            // The field list is reused across calls, so it is emptied first. Otherwise references
            // from an earlier record would be appended to this one.
            if (!ActionPointReferenceDetails.isEmpty() && ActionPointReferenceDetails != null) {
                ActionPointReferenceDetails.clear();
            }
            // With output false, only the reference list is cleared; nothing is stored, shown or
            // opened.
            if (output) {
                // Reset on every call, so an earlier observation record cannot steer this one's
                // routing.
                isOnlyObservation = false;
                JSONObject jsonObject = new JSONObject(json);
                MPOS_Create_Issue_Model model = new MPOS_Create_Issue_Model();
                Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                System.out.println("The data is 2" + json);
                // Data and addActionPointDto are required. getJSONObject throws when either is
                // absent or null, and the catch block then drops the record.
                JSONObject jsonObjectdata = jsonObject.getJSONObject("Data");
                JSONObject addactionpointdto = jsonObjectdata.getJSONObject("addActionPointDto");

                if (!jsonObjectdata.isNull("actionPointByDto")) {
                    jsonObjectdata.getJSONObject("actionPointByDto");
                }
                if (!jsonObjectdata.isNull("actionPointByDetailsDto")) {
                    JSONObject actionPointByDetailsDto = jsonObjectdata.getJSONObject("actionPointByDetailsDto");
                }

                JSONObject SelectedPointByDetailsDto = jsonObjectdata.getJSONObject("SelectedPointByDetailsDto");
                JSONObject ActionPointAccess = addactionpointdto.getJSONObject("ActionPointAccess");

                JSONArray showfunction, showproject, showregion, showvertical;
                saerch_issue_deatils_point.setMeetingStatus(ActionPointAccess.getString("MeetingStatus"));
                JSONObject addactionReferencedto = jsonObjectdata.optJSONObject("actionReferencePointDto");

                // Review flags are read from Data itself, not from addActionPointDto.
                saerch_issue_deatils_point.setReviewEdit(jsonObjectdata.getBoolean("IsReviewEdit"));
                saerch_issue_deatils_point.setReviewView(jsonObjectdata.getBoolean("IsReviewView"));
                saerch_issue_deatils_point.setReviewNoAccess(jsonObjectdata.getBoolean("IsReviewNoAccess"));
                saerch_issue_deatils_point.setReviwer(jsonObjectdata.getBoolean("IsReviewer"));
                saerch_issue_deatils_point.setCyrrent_Date(jsonObjectdata.getString("CurrentDate"));

                saerch_issue_deatils_point.setActionPointId(addactionpointdto.getString("ActionPointId"));
                saerch_issue_deatils_point.setActionPointIds(addactionpointdto.getString("IsDeleteActionPoint"));
                saerch_issue_deatils_point.setActionPointIds(addactionpointdto.getString("ActionPointIds"));
                saerch_issue_deatils_point.setPointNumber(addactionpointdto.getString("PointNumber"));
                saerch_issue_deatils_point.setActionMeetingId(addactionpointdto.getString("ActionMeetingId"));
                saerch_issue_deatils_point.setMeetingType(addactionpointdto.getString("MeetingType"));
                saerch_issue_deatils_point.setPointDiscussed(addactionpointdto.getString("PointDiscussed"));
                saerch_issue_deatils_point.setActionNeeded_main(addactionpointdto.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionNeeded(addactionpointdto.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionSuggested(addactionpointdto.getString("ActionSuggested"));
                saerch_issue_deatils_point.setCompleteByDate(addactionpointdto.getString("CompleteByDate"));
                saerch_issue_deatils_point.setPriorityId(addactionpointdto.getString("PriorityId"));
                saerch_issue_deatils_point.setCreatedDate(addactionpointdto.getString("CreatedDate"));
                saerch_issue_deatils_point.setPointStatusId(addactionpointdto.getString("PointStatusId"));
                saerch_issue_deatils_point.setPointStatus(addactionpointdto.getString("PointStatus"));

                saerch_issue_deatils_point.setActionRaisedByIsSPCPL(addactionpointdto.getBoolean("ActionRaisedByIsSPCPL"));
                saerch_issue_deatils_point.setActionRaisedBy(addactionpointdto.getString("ActionRaisedBy"));
                saerch_issue_deatils_point.setActionRaisedByName(addactionpointdto.getString("ActionRaisedByName"));
                saerch_issue_deatils_point.setRaisedByUserTitle(addactionpointdto.getString("RaisedByUserTitle"));
                saerch_issue_deatils_point.setActionRaisedByEmail(addactionpointdto.getString("ActionRaisedByEmail"));

                saerch_issue_deatils_point.setEditable(addactionpointdto.getBoolean("IsEditable"));
                saerch_issue_deatils_point.setCurrentActionBy(addactionpointdto.getString("CurrentActionBy"));
                saerch_issue_deatils_point.setCurrentActionByIsSpcplEmployee(addactionpointdto.getBoolean("CurrentActionByIsSPCPLEmployee"));
                saerch_issue_deatils_point.setCurrentActionByEmailId(addactionpointdto.getString("CurrentActionByEmailId"));
                saerch_issue_deatils_point.setCurrentActionByName(addactionpointdto.getString("CurrentActionByName"));
                saerch_issue_deatils_point.setCurrentActionByIsSpcplEmployee(addactionpointdto.getBoolean("CurrentActionByIsSPCPLEmployee"));
                saerch_issue_deatils_point.setPriorityName(addactionpointdto.getString("PriorityName"));

                // LevelId and LevelName are reused below for the single action-by entry.
                saerch_issue_deatils_point.setLevelId(SelectedPointByDetailsDto.getString("LevelId"));
                saerch_issue_deatils_point.setLevelName(SelectedPointByDetailsDto.getString("LevelName"));

                saerch_issue_deatils_point.setDoActionPointEditable(ActionPointAccess.getBoolean("IsDoActionPointEditable"));
                saerch_issue_deatils_point.setDoActionPointResolved(ActionPointAccess.getBoolean("IsDoActionPointResolved"));
                saerch_issue_deatils_point.setDoActionPointForward(ActionPointAccess.getBoolean("IsDoActionPointForward"));
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(ActionPointAccess.getBoolean("IsDoActionPointWronglyAssigned"));
                saerch_issue_deatils_point.setActionPointIndividual(ActionPointAccess.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(ActionPointAccess.getBoolean("IsloggedInUserCreator"));

                saerch_issue_deatils_point.setResolutionDate(addactionpointdto.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(addactionpointdto.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(addactionpointdto.getString("ResolutionTime"));

                saerch_issue_deatils_point.setLoggedInUserRaisedByUser(ActionPointAccess.getBoolean("IsLoggedInUserIsRaisedByUser"));

                // These four arrays are required even when they would be empty. An absent or null
                // key throws, and the record is dropped by the catch block.
                showvertical = SelectedPointByDetailsDto.getJSONArray("Vertical");
                showregion = SelectedPointByDetailsDto.getJSONArray("Region");
                showproject = SelectedPointByDetailsDto.getJSONArray("Project");
                showfunction = SelectedPointByDetailsDto.getJSONArray("Function");

                // Audit details
                JSONObject actionObj = jsonObjectdata.getJSONObject("actionAuditModel");
                saerch_issue_deatils_point.setImmediateCorrection(addactionpointdto.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(addactionpointdto.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(addactionpointdto.getString("CorrectiveAction"));

                saerch_issue_deatils_point.setAuditFunctionName(actionObj.getString("FunctionName"));
                saerch_issue_deatils_point.setStandardName(actionObj.getString("StandardName"));
                saerch_issue_deatils_point.setSubClauseName(actionObj.getString("SubClauseName"));
                saerch_issue_deatils_point.setClauseName(actionObj.getString("ClauseName"));
                saerch_issue_deatils_point.setProcessNumber(actionObj.getString("ProcessNumber"));
                saerch_issue_deatils_point.setAnnexureNumber(actionObj.getString("AnnexureNumber"));

                saerch_issue_deatils_point.setImmediateCorrection(addactionpointdto.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(addactionpointdto.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(addactionpointdto.getString("CorrectiveAction"));

                // MeetingType and MeetingTypeName both come from the same MeetingType key.
                saerch_issue_deatils_point.setMeetingTypeName(addactionpointdto.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(addactionpointdto.getString("MeetingSubType"));

                if (saerch_issue_deatils_point.getMeetingType().equalsIgnoreCase("Audit")) {


                    saerch_issue_deatils_point.setReviewEdit(jsonObjectdata.getBoolean("IsReviewEdit"));
                    saerch_issue_deatils_point.setReviewView(jsonObjectdata.getBoolean("IsReviewView"));
                    saerch_issue_deatils_point.setReviewNoAccess(jsonObjectdata.getBoolean("IsReviewNoAccess"));
                    saerch_issue_deatils_point.setReviwer(jsonObjectdata.getBoolean("IsReviewer"));
                }


                // Both keys are matched exactly and with case, unlike the equalsIgnoreCase test
                // above. Only an "Audit" with sub-type "IMSAudit" gets the standard, clause,
                // sub-clause, process, annexure and department lists. An "audit" record still gets
                // the review flags but none of these lists.
                if (addactionpointdto.getString("MeetingType") != null && addactionpointdto.getString("MeetingSubType") != null && addactionpointdto.getString("MeetingType").equals("Audit") && addactionpointdto.getString("MeetingSubType").equals("IMSAudit")) {
                    JSONArray StandardDto = actionObj.getJSONArray("StandardDto");
                    JSONArray ClauseDto = actionObj.getJSONArray("ClauseDto");
                    JSONArray SubClauseDto = actionObj.getJSONArray("SubClauseDto");
                    JSONArray ProcessDto = actionObj.getJSONArray("ProcessDto");
                    JSONArray AnnexureDto = actionObj.getJSONArray("AnnexureDto");
                    // DepartmentDto is read from addActionPointDto, not from actionAuditModel like
                    // the other five arrays.
                    JSONArray DepartmentDto = addactionpointdto.getJSONArray("DepartmentDto");
                    ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<Details_Dropdown>();
                    ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<Details_Dropdown>();

                    // Every entry must carry Key and Value. Keys stay strings here, unlike the
                    // cascading lists below, which parse them to int.
                    for (int i = 0; i < StandardDto.length(); i++) {
                        JSONObject obj = StandardDto.getJSONObject(i);
                        Details_Dropdown dropdown = new Details_Dropdown();
                        dropdown.setKey(obj.getString("Key"));
                        dropdown.setValue(obj.getString("Value"));
                        list_StandardDto.add(dropdown);
                    }

                    for (int i = 0; i < ClauseDto.length(); i++) {
                        JSONObject obj = ClauseDto.getJSONObject(i);
                        Details_Dropdown dropdown = new Details_Dropdown();
                        dropdown.setKey(obj.getString("Key"));
                        dropdown.setValue(obj.getString("Value"));
                        list_ClauseDto.add(dropdown);
                    }

                    for (int i = 0; i < SubClauseDto.length(); i++) {
                        JSONObject obj = SubClauseDto.getJSONObject(i);
                        Details_Dropdown dropdown = new Details_Dropdown();
                        dropdown.setKey(obj.getString("Key"));
                        dropdown.setValue(obj.getString("Value"));
                        list_SubClauseDto.add(dropdown);
                    }

                    for (int i = 0; i < ProcessDto.length(); i++) {
                        JSONObject obj = ProcessDto.getJSONObject(i);
                        Details_Dropdown dropdown = new Details_Dropdown();
                        dropdown.setKey(obj.getString("Key"));
                        dropdown.setValue(obj.getString("Value"));
                        list_ProcessDto.add(dropdown);
                    }

                    for (int i = 0; i < AnnexureDto.length(); i++) {
                        JSONObject obj = AnnexureDto.getJSONObject(i);
                        Details_Dropdown dropdown = new Details_Dropdown();
                        dropdown.setKey(obj.getString("Key"));
                        dropdown.setValue(obj.getString("Value"));
                        list_AnnexureDto.add(dropdown);
                    }

                    for (int i = 0; i < DepartmentDto.length(); i++) {
                        JSONObject obj = DepartmentDto.getJSONObject(i);
                        Details_Dropdown dropdown = new Details_Dropdown();
                        dropdown.setKey(obj.getString("Key"));
                        dropdown.setValue(obj.getString("Value"));
                        list_DepartmentDto.add(dropdown);
                    }

                    saerch_issue_deatils_point.setList_StandardDto(list_StandardDto);
                    saerch_issue_deatils_point.setList_ClauseDto(list_ClauseDto);
                    saerch_issue_deatils_point.setList_SubClauseDto(list_SubClauseDto);
                    saerch_issue_deatils_point.setList_ProcessDto(list_ProcessDto);
                    saerch_issue_deatils_point.setList_AnnexureDto(list_AnnexureDto);
                    saerch_issue_deatils_point.setList_DepartmentDto(list_DepartmentDto);
                }
                ArrayList<Details_Dropdown> list_vertical = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_region = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_project = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_function = new ArrayList<Details_Dropdown>();
                ArrayList<Deatils_Assigment_Cascading_Model> vertical_cascading_model = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> region_cascading_model = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> project_cascading_model = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> function_cascading_model = new ArrayList<Deatils_Assigment_Cascading_Model>();

                // Each id string gets a trailing comma and no trimming. Keys 3 and 7 give "3,7,",
                // and an empty array gives "".
                String vertical = "";
                for (int i = 0; i < showvertical.length(); i++) {
                    JSONObject obj = showvertical.getJSONObject(i);
                    Details_Dropdown dropdown = new Details_Dropdown();
                    dropdown.setKey(obj.getString("Key"));
                    dropdown.setValue(obj.getString("Value"));
                    list_vertical.add(dropdown);
                    Deatils_Assigment_Cascading_Model Deatils_Assigment_Cascading_Model = new Deatils_Assigment_Cascading_Model();
                    // Integer.parseInt makes a numeric Key mandatory. A key like "A1", or one
                    // outside int range, throws; the outer catch swallows it, and nothing is
                    // stored or opened for this record. The same holds for the region, project and
                    // function loops below.
                    Deatils_Assigment_Cascading_Model.setKey(Integer.parseInt(obj.getString("Key")));
                    Deatils_Assigment_Cascading_Model.setValue(obj.getString("Value"));
                    vertical_cascading_model.add(Deatils_Assigment_Cascading_Model);
                    vertical += obj.getString("Key") + ",";
                }

                String region = "";
                for (int j = 0; j < showregion.length(); j++) {
                    JSONObject obj1 = showregion.getJSONObject(j);
                    Details_Dropdown dropdown = new Details_Dropdown();
                    dropdown.setKey(obj1.getString("Key"));
                    dropdown.setValue(obj1.getString("Value"));
                    list_region.add(dropdown);
                    Deatils_Assigment_Cascading_Model Deatils_Assigment_Cascading_Model = new Deatils_Assigment_Cascading_Model();
                    Deatils_Assigment_Cascading_Model.setKey(Integer.parseInt(obj1.getString("Key")));
                    Deatils_Assigment_Cascading_Model.setValue(obj1.getString("Value"));
                    region_cascading_model.add(Deatils_Assigment_Cascading_Model);
                    region += obj1.getString("Key") + ",";
                }

                String project = "";
                for (int k = 0; k < showproject.length(); k++) {
                    JSONObject obj2 = showproject.getJSONObject(k);
                    Details_Dropdown dropdown = new Details_Dropdown();
                    dropdown.setKey(obj2.getString("Key"));
                    dropdown.setValue(obj2.getString("Value"));
                    list_project.add(dropdown);
                    Deatils_Assigment_Cascading_Model Deatils_Assigment_Cascading_Model = new Deatils_Assigment_Cascading_Model();
                    Deatils_Assigment_Cascading_Model.setKey(Integer.parseInt(obj2.getString("Key")));
                    Deatils_Assigment_Cascading_Model.setValue(obj2.getString("Value"));
                    project_cascading_model.add(Deatils_Assigment_Cascading_Model);
                    project += obj2.getString("Key") + ",";
                }

                String function_ids = "";

                for (int i = 0; i < showfunction.length(); i++) {
                    JSONObject obj3 = showfunction.getJSONObject(i);
                    Details_Dropdown dropdown = new Details_Dropdown();
                    dropdown.setKey(obj3.getString("Key"));
                    dropdown.setValue(obj3.getString("Value"));
                    list_function.add(dropdown);
                    Deatils_Assigment_Cascading_Model Deatils_Assigment_Cascading_Model = new Deatils_Assigment_Cascading_Model();
                    Deatils_Assigment_Cascading_Model.setKey(Integer.parseInt(obj3.getString("Key")));
                    Deatils_Assigment_Cascading_Model.setValue(obj3.getString("Value"));
                    function_cascading_model.add(Deatils_Assigment_Cascading_Model);
                    function_ids += obj3.getString("Key") + ",";
                }

                // These comma strings are copied as they are into the MultiActionByModel built
                // below.
                saerch_issue_deatils_point.setFunctionIdsArray(function_ids);
                saerch_issue_deatils_point.setProjectIdsArray(project);
                saerch_issue_deatils_point.setRegionIdsArray(region);
                saerch_issue_deatils_point.setVerticalIdsArray(vertical);

                // The cascading lists hold integer keys; the show lists hold the same entries with
                // string keys, both in server order.
                saerch_issue_deatils_point.setListFuctions(function_cascading_model);
                saerch_issue_deatils_point.setList_Projects(project_cascading_model);
                saerch_issue_deatils_point.setList_Regions(region_cascading_model);
                saerch_issue_deatils_point.setList_Verticals(vertical_cascading_model);
                saerch_issue_deatils_point.setList_Show_Function(list_function);
                saerch_issue_deatils_point.setList_Show_Project(list_project);
                saerch_issue_deatils_point.setList_Show_Region(list_region);
                saerch_issue_deatils_point.setList_Show_Vertical(list_vertical);

                // createObservationModel and its FunctionName are required for every record,
                // whether it is an observation or not.
                JSONObject createObservationModel = jsonObjectdata.getJSONObject("createObservationModel");

                saerch_issue_deatils_point.setFunctionName(createObservationModel.getString("FunctionName"));

                // A non-null Observation marks the record as an observation, and that flag picks
                // the routing at the end.
                if (!createObservationModel.isNull("Observation")) {
                    isOnlyObservation = true;
                    JSONObject Observation = createObservationModel.getJSONObject("Observation");
                    JSONObject ObservationDetail = Observation.getJSONObject("ObservationDetail");
                    JSONObject ObservationType = Observation.getJSONObject("ObservationType");
                    // SWN and BestPractice must be present objects whenever Observation is
                    // non-null; a missing one aborts the whole parse.
                    JSONObject SWN = Observation.getJSONObject("SWN");
                    JSONObject BestPractice = Observation.getJSONObject("BestPractice");

                    if (!BestPractice.isNull("BestPracticeLevel")) {
                        saerch_issue_deatils_point.setBestPracticeLevel(BestPractice.getString("BestPracticeLevel"));
                    }

                    if (!BestPractice.isNull("BestPracticeLevelId")) {
                        // The same id goes into both the ID and the Id setter.
                        saerch_issue_deatils_point.setBestPracticeLevelID(BestPractice.getString("BestPracticeLevelId"));
                        saerch_issue_deatils_point.setBestPracticeLevelId(BestPractice.getString("BestPracticeLevelId"));
                    }

                    if (!SWN.isNull("SWNTo")) {
                        saerch_issue_deatils_point.setSWN_IssuedToName(SWN.getString("SWNTo"));
                    } else {
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);
                    }

                    // Observation details

                    Log.e("ObservationType", ObservationType.toString());

                    // ObservationId and ObservationStatusId must be numeric. ObservationTypeId is
                    // optional; when it is absent, the best-practice lookup below compares
                    // whatever value the model already held.
                    saerch_issue_deatils_point.setObservationId(ObservationDetail.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(ObservationDetail.getString("ObservationNumber"));

                    saerch_issue_deatils_point.setObservationDate(ObservationDetail.getString("ObservationDate"));

                    saerch_issue_deatils_point.setObservationDateDt(ObservationDetail.getString("ObservationDateDt"));

                    // The ids in this block are skipped when JSON null. The matching names are
                    // always read, and a server null arrives as the text "null".
                    if (!ObservationDetail.isNull("ProjectId")) {
                        saerch_issue_deatils_point.setProjectId(ObservationDetail.getString("ProjectId"));
                    }
                    saerch_issue_deatils_point.setProjectName(ObservationDetail.getString("ProjectName"));

                    if (!ObservationDetail.isNull("ProjectLocationId")) {
                        saerch_issue_deatils_point.setProjectLocationId(ObservationDetail.getInt("ProjectLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectLocationName(ObservationDetail.getString("ProjectLocationName"));

                    if (!ObservationDetail.isNull("ProjectSubLocationId")) {
                        saerch_issue_deatils_point.setProjectSubLocationId(ObservationDetail.getInt("ProjectSubLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectSubLocationName(ObservationDetail.getString("ProjectSubLocationName"));

                    saerch_issue_deatils_point.setSourceType(ObservationDetail.getString("SourceType"));

                    if (!ObservationDetail.isNull("ObservationTypeId")) {
                        saerch_issue_deatils_point.setObservationTypeId(ObservationDetail.getInt("ObservationTypeId"));
                    }

                    saerch_issue_deatils_point.setObservationTypeName(ObservationDetail.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(ObservationDetail.getString("ObservationTypeNameConstant"));

                    saerch_issue_deatils_point.setObservationStatusId(ObservationDetail.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(ObservationDetail.getString("ObservationStatusName"));

                    saerch_issue_deatils_point.setActive(ObservationDetail.getBoolean("IsActive"));
                    saerch_issue_deatils_point.setRegionId(ObservationDetail.getString("RegionId"));
                    saerch_issue_deatils_point.setLocationDetails(ObservationDetail.getString("LocationDetails"));


                    // Inspection & safety details


                    if (!Observation.isNull("ObservationType")) {

                        if (saerch_issue_deatils_point.getInspectionTypeName() != null) {
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + ObservationType.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(ObservationType.getString("CustomerName"));
                            } else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }

                        if (!ObservationType.isNull("ConstructionActivityId")) {
                            saerch_issue_deatils_point.setConstructionActivityID(ObservationType.getString("ConstructionActivityId"));
                        }
                        // Key lookups are case- and spelling-exact. The name key is
                        // ConstructiveActivityName, while the id key is ConstructionActivityId.
                        saerch_issue_deatils_point.setConstructionActivityName(ObservationType.getString("ConstructiveActivityName"));

                        if (!ObservationType.isNull("ObservationCategoryId")) {
                            saerch_issue_deatils_point.setCategoryID(ObservationType.getString("ObservationCategoryId"));
                        }
                        saerch_issue_deatils_point.setCategoryName(ObservationType.getString("ObservationcategoryName"));
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(ObservationType.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(ObservationType.getString("ObservationDescription"));
                        saerch_issue_deatils_point.setQualityDefectName(ObservationType.getString("DefectName"));

                        if (!ObservationType.isNull("DefectId")) {
                            // DefectId is read as text and then parsed, so it must hold a whole
                            // number such as "12". Other text throws and aborts the record.
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(ObservationType.getString("DefectId")));
                        }
                        if (!ObservationType.isNull("RootCauseId")) {
                            saerch_issue_deatils_point.setRootCauseID(ObservationType.getString("RootCauseId"));
                        }
                        saerch_issue_deatils_point.setRootCauseName(ObservationType.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(ObservationType.getString("OtherRootCause"));
                        // The Comment key supplies the root cause description.
                        saerch_issue_deatils_point.setRootCauseDescription(ObservationType.getString("Comment"));
                        saerch_issue_deatils_point.setActionBy(ObservationType.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(ObservationType.getString("ActionByName"));

                        if (!ObservationType.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setCorrectiveActionID(ObservationType.getString("CorrectiveActionId"));
                        }
                        // CorrectiveActionId fills both the corrective and the proposed corrective
                        // action id.
                        if (!ObservationType.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(ObservationType.getString("CorrectiveActionId"));
                        }
                        saerch_issue_deatils_point.setCorrectiveActionName(ObservationType.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(ObservationType.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(ObservationType.getString("CorrectiveActionDescription"));

                        saerch_issue_deatils_point.setSubActivity(ObservationType.getString("SubActivity"));
                        System.out.println("Set Other Action By :- " + ObservationType.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(ObservationType.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- " + ObservationType.getString("ActionByName"));
                        saerch_issue_deatils_point.setTargetDate(ObservationType.getString("TargetDate"));

                        if (!ObservationType.isNull("ImpactId")) {
                            saerch_issue_deatils_point.setImpactID_new(ObservationType.getString("ImpactId"));
                        }

                        // Quality & environment observation details

                        if (!ObservationType.isNull("LikelihoodId")) {
                            // Read with getInt, so the value must be a number or numeric text.
                            saerch_issue_deatils_point.setLikelihoodId(ObservationType.getInt("LikelihoodId"));
                        }

                        // Observation document & image attachments

                        if (!ObservationType.isNull("ObservationAttachments")) {
                            if (ObservationType.has("ObservationAttachments")) {
                                if (ObservationType.getJSONArray("ObservationAttachments").length() > 0) {
                                    JSONObject obj;
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> docModelArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imgModelArrayList = new ArrayList<>();
                                    for (int i = 0; i < ObservationType.getJSONArray("ObservationAttachments").length(); i++) {
                                        obj = ObservationType.getJSONArray("ObservationAttachments").getJSONObject(i);
                                        // Images are told from documents only by extension,
                                        // compared without case and with the leading dot. ".png",
                                        // ".Jpeg" and ".JPG" become images; ".gif", ".webp", or
                                        // "png" without a dot go to the document list.
                                        if (obj.getString("FileExtension").equalsIgnoreCase(".png") || obj.getString("FileExtension").equalsIgnoreCase(".JPEG") || obj.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                            SD_Best_Practices_Image_Attachments_Model image = new SD_Best_Practices_Image_Attachments_Model();
                                            image.setFileName(obj.getString("AttachmentFileName"));
                                            image.setFileUrl(obj.getString("FilePath"));
                                            image.setImageDescription(obj.getString("AttachmentDescription"));
                                            image.setImageBase64(obj.getString("MobilAttachmentString"));
                                            System.out.println("Image Base 64 :- " + obj.getString("MobilAttachmentString"));
                                            imgModelArrayList.add(image);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model document = new SD_Best_Practices_Document_Attachments_Model();
                                            document.setFileName(obj.getString("AttachmentFileName")); //Name
                                            document.setFileUrl(obj.getString("FilePath")); //FullPath
                                            document.setDescription(obj.getString("AttachmentDescription")); //Description
                                            document.setFileBase64(obj.getString("MobilAttachmentString")); //MobilAttachmentString
                                            System.out.println("Document Base 64 :- " + obj.getString("MobilAttachmentString"));
                                            docModelArrayList.add(document);
                                        }
                                    }
                                    System.out.println("Set Image Array List Size :- " + imgModelArrayList.size());
                                    System.out.println("Set Document Array List Size :- " + docModelArrayList.size());
                                    // Attachment lists are set only when ObservationAttachments
                                    // has at least one entry; otherwise the point keeps its own
                                    // defaults.
                                    saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(docModelArrayList);
                                    saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(imgModelArrayList);
                                }
                            }
                        }

                    }
                }

                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }
                // The same extension split as the observation attachments. Image entries here also
                // need a numeric AttachmentId, and descriptions are normalised.
                if (!jsonObjectdata.isNull("actionPointAttachmentDtoList")) {
                    if (jsonObjectdata.has("actionPointAttachmentDtoList")) {
                        if (jsonObjectdata.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                            JSONObject obj;
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> docModelArrayList = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> imgModelArrayList = new ArrayList<>();
                            for (int i = 0; i < jsonObjectdata.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                                obj = jsonObjectdata.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                                if (obj.getString("FileExtension").equalsIgnoreCase(".png") || obj.getString("FileExtension").equalsIgnoreCase(".JPEG") || obj.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                    SD_Best_Practices_Image_Attachments_Model image = new SD_Best_Practices_Image_Attachments_Model();
                                    image.setFileName(obj.getString("AttachmentFileName"));
                                    image.setFileUrl(obj.getString("FilePath"));
                                    image.setAttachmentID(obj.getInt("AttachmentId"));
                                    // Android's org.json getString returns the text "null" for a
                                    // JSON null, so an empty description and that literal text are
                                    // both stored as "". A null AttachmentDescription gives "",
                                    // while "Site photo" is kept unchanged.
                                    if (TextUtils.isEmpty(obj.getString("AttachmentDescription")) || obj.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        image.setImageDescription("");
                                    } else {
                                        image.setImageDescription(obj.getString("AttachmentDescription"));
                                    }
                                    image.setImageBase64(obj.getString("MobilAttachmentString"));
                                    System.out.println("Image Base 64 :- " + obj.getString("MobilAttachmentString"));
                                    imgModelArrayList.add(image);
                                } else {
                                    SD_Best_Practices_Document_Attachments_Model document = new SD_Best_Practices_Document_Attachments_Model();
                                    document.setFileName(obj.getString("AttachmentFileName")); //Name
                                    document.setFileUrl(obj.getString("FilePath")); //FullPath
                                    if (TextUtils.isEmpty(obj.getString("AttachmentDescription")) || obj.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                        document.setDescription("");
                                    } else {
                                        document.setDescription(obj.getString("AttachmentDescription"));
                                    }
                                    document.setFileBase64(obj.getString("MobilAttachmentString")); //MobilAttachmentString
                                    System.out.println("Document Base 64 :- " + obj.getString("MobilAttachmentString"));
                                    docModelArrayList.add(document);
                                }
                            }
                            System.out.println("Set Image Array List Size :- " + imgModelArrayList.size());
                            System.out.println("Set Document Array List Size :- " + docModelArrayList.size());
                            // Set only for a non-empty array. An empty or null list leaves the
                            // collections cleared just above, if they existed.
                            saerch_issue_deatils_point.setSd_best_practices_document(docModelArrayList);
                            saerch_issue_deatils_point.setSd_best_practices_image(imgModelArrayList);
                        }
                    }
                }

                ArrayList<Search_Issue_List_Model> Seleced_IssueData = new ArrayList<>();

                // Storing the point on the application, the best-practice check and all navigation
                // happen only inside this branch. A Data whose actionReferencePointDto is null
                // stores nothing and opens nothing.
                if (!jsonObjectdata.isNull("actionReferencePointDto")) {

                    if (!addactionReferencedto.isNull("ActionPointReferenceDetails")) {
                        // If ActionPointReferenceDetails is present but empty, the point still
                        // receives the cleared field list and an empty selection list. If it is
                        // null or absent, neither list is set on the point.
                        if (addactionReferencedto.has("ActionPointReferenceDetails")) {

                            if (addactionReferencedto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                                JSONObject obj;
                                JSONArray array = addactionReferencedto.getJSONArray("ActionPointReferenceDetails");
                                for (int i = 0; i < array.length(); i++) {
                                    obj = array.getJSONObject(i);

                                    Action_Point_Refrance_Details_Model action_point_refrance_details_model = new Action_Point_Refrance_Details_Model();
                                    action_point_refrance_details_model.setPointReferenceId(obj.getInt("PointReferenceId"));
                                    action_point_refrance_details_model.setFromActionPointId(obj.getInt("FromActionPointId"));
                                    action_point_refrance_details_model.setToActionPointId(obj.getInt("ToActionPointId"));
                                    action_point_refrance_details_model.setDeleted(obj.getBoolean("IsDeleted"));
                                    action_point_refrance_details_model.setDeletedBy(obj.getString("DeletedBy"));
                                    action_point_refrance_details_model.setDeletedByName(obj.getString("DeletedByName"));
                                    action_point_refrance_details_model.setDeletedDate(obj.getString("DeletedDate"));
                                    action_point_refrance_details_model.setActive(obj.getBoolean("IsActive"));
                                    action_point_refrance_details_model.setCreatedBy(obj.getInt("CreatedBy"));
                                    action_point_refrance_details_model.setCreatedDate(obj.getString("CreatedDate"));
                                    action_point_refrance_details_model.setModifiedBy(obj.getInt("ModifiedBy"));
                                    action_point_refrance_details_model.setModifiedDate(obj.getString("ModifiedDate"));
                                    action_point_refrance_details_model.setRemark(obj.getString("Remark"));
                                    action_point_refrance_details_model.setIssueNumber(obj.getString("IssueNumber"));

                                    action_point_refrance_details_model.setIssueDescription(obj.getString("IssueDescription"));
                                    action_point_refrance_details_model.setIssueCreatedDateTime(obj.getString("IssueCreatedDateTime"));
                                    action_point_refrance_details_model.setRaisedBy(obj.getString("RaisedBy"));
                                    action_point_refrance_details_model.setActionBy(obj.getString("ActionBy"));
                                    action_point_refrance_details_model.setPriority(obj.getString("Priority"));
                                    action_point_refrance_details_model.setStatus(obj.getString("Status"));

                                    action_point_refrance_details_model.setIssueId(obj.getInt("IssueId"));
                                    action_point_refrance_details_model.setIssueCompleteByDate(obj.getString("IssueCompleteByDate"));
                                    action_point_refrance_details_model.setUpdate(obj.getBoolean("IsUpdate"));
                                    action_point_refrance_details_model.setMeetingType(obj.getString("MeetingType"));

                                    // Fill the selected issue list
                                    ActionPointReferenceDetails.add(action_point_refrance_details_model);
                                    // Every reference entry must also carry ObservationTypeName,
                                    // which is read only for this selection list.
                                    Search_Issue_List_Model selected_issue = new Search_Issue_List_Model();
                                    selected_issue.setActionMeetingId(obj.getString("ToActionPointId"));
                                    selected_issue.setActionPointId(obj.getInt("FromActionPointId"));
                                    selected_issue.setCreatedDate(obj.getString("CreatedDate"));
                                    selected_issue.setIssueNumber(obj.getString("IssueNumber"));
                                    selected_issue.setIssueId(obj.getString("IssueId"));
                                    selected_issue.setRaisedByName(obj.getString("RaisedBy"));
                                    selected_issue.setPriority(obj.getString("Priority"));
                                    selected_issue.setStatus(obj.getString("Status"));
                                    selected_issue.setIssue(obj.getString("IssueDescription"));
                                    selected_issue.setRemark(obj.getString("Remark"));
                                    selected_issue.setMeetingType(obj.getString("MeetingType"));
                                    selected_issue.setActionBy(obj.getString("ActionBy"));
                                    selected_issue.setIssueCreatedDateTime(obj.getString("IssueCreatedDateTime"));
                                    selected_issue.setIssueCompleteByDate(obj.getString("IssueCompleteByDate"));
                                    selected_issue.setObservationTypeName(obj.getString("ObservationTypeName"));
                                    Seleced_IssueData.add(selected_issue);
                                }
                            }
                            System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());

                            saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                            saerch_issue_deatils_point.setSeleced_IssueData(Seleced_IssueData);
                        }
                    }

                    // Required whenever actionReferencePointDto is present, including the nested
                    // CompleteByDateProposedDetails object.
                    JSONObject actionPointCompleteByDateChangeRequestModel = jsonObjectdata.getJSONObject("actionPointCompleteByDateChangeRequestModel");

                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));

                    // The issue id here comes from the change-request model's ActionPointId.
                    saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));

                    saerch_issue_deatils_point.setPreviousCompleteByDate(actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails").getString("PreviousCompleteByDate"));

                    // A null ProposeOrReviseAccess is stored as the string "non", never as null.
                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }

                    // Complete by date
                    saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));
                    ArrayList<MultiActionByModel> multiActionByModelArrayList;
                    addactionReferencedto.isNull("ActionPointReferenceList");
                    // The list always holds exactly one entry. It is built from the current
                    // action-by person, the level, and the assignment ids and lists parsed above.
                    multiActionByModelArrayList = new ArrayList<>();
                    MultiActionByModel multiActionByModel = new MultiActionByModel();
                    multiActionByModel.setActionBy(saerch_issue_deatils_point.getCurrentActionBy());
                    multiActionByModel.setActionByEmail(saerch_issue_deatils_point.getCurrentActionByEmailId());
                    multiActionByModel.setActionByName(saerch_issue_deatils_point.getCurrentActionByName());
                    multiActionByModel.setLevelId(saerch_issue_deatils_point.getLevelId());
                    multiActionByModel.setLevalLable(saerch_issue_deatils_point.getLevelName());
                    multiActionByModel.setSPCPLEmployee(saerch_issue_deatils_point.isCurrentActionByIsSpcplEmployee());
                    // SpCpl_User mirrors CurrentActionByIsSPCPLEmployee.
                    saerch_issue_deatils_point.setSpCpl_User(saerch_issue_deatils_point.isCurrentActionByIsSpcplEmployee());

                    multiActionByModel.setFunctionIdsArray(saerch_issue_deatils_point.getFunctionIdsArray());
                    multiActionByModel.setProjectIdsArray(saerch_issue_deatils_point.getProjectIdsArray());
                    multiActionByModel.setRegionIdsArray(saerch_issue_deatils_point.getRegionIdsArray());
                    multiActionByModel.setVerticalIdsArray(saerch_issue_deatils_point.getVerticalIdsArray());

                    multiActionByModel.setList_Verticals(saerch_issue_deatils_point.getList_Vertical());
                    multiActionByModel.setListCascading_Verticals(saerch_issue_deatils_point.getListCascading_Verticals());
                    multiActionByModel.setList_Regions(saerch_issue_deatils_point.getList_Regions());
                    multiActionByModel.setListCascading_Regions(saerch_issue_deatils_point.getListCascading_Regions());
                    multiActionByModel.setList_Projects(saerch_issue_deatils_point.getList_Projects());
                    multiActionByModel.setListCascading_Projects(saerch_issue_deatils_point.getListCascading_Projects());
                    multiActionByModel.setListFuctions(saerch_issue_deatils_point.getListFuctions());
                    multiActionByModel.setListFuction_casateds(saerch_issue_deatils_point.getListFuction_casateds());
                    multiActionByModel.setListLevels(saerch_issue_deatils_point.getListLevels());
                    multiActionByModelArrayList.add(multiActionByModel);

                    saerch_issue_deatils_point.setMultiActionByModelArrayList(multiActionByModelArrayList);

                    // Constants fields are static, so flags set here stay in effect for every
                    // screen opened afterwards until something resets them.
                    Constants.checkForDialog = false;
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                    // isOnlyObservation is true only when createObservationModel carried a
                    // non-null Observation. Such records never open ActionInspection from here;
                    // they go through getMeetingInfor instead.
                    if (isOnlyObservation) {
                        // Best practice is decided by matching ObservationTypeId against the keys
                        // read from the local database. A match whose ValueConstant is "BP" after
                        // trimming and upper-casing (" bp " counts) sets the flag, and any other
                        // match clears it. If nothing matches, the flag keeps whatever value the
                        // model already had.
                        ArrayList<UserGroups> MeetingType = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
                        for (int i = 0; i < MeetingType.size(); i++) {
                            if (saerch_issue_deatils_point.getObservationTypeId() == MeetingType.get(i).getKey()) {
                                if (MeetingType.get(i).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                } else {
                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                                }
                            }

                        }
                        Constants.isClickFromInPO = false;
                        Constants.isReferencePointClickable = false;
                        getMeetingInfor(saerch_issue_deatils_point.getActionMeetingId());
                        saerch_issue_deatils_point.setLandingPage(true);
                        // Both branches store the same direction and point; only IS_BESTPRACTICE
                        // differs.
                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                            IS_BESTPRACTICE = true;
                            IS_INVIDVIDUAL = false;
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        } else {
                            IS_BESTPRACTICE = false;
                            IS_INVIDVIDUAL = false;
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        }
                    } else {
                        // dataValue must be set before this callback runs, or the call throws and
                        // the catch block drops the record. The test ignores case, so "meeting"
                        // and "MEETING" both take the meeting-info path; every other value opens
                        // ActionInspection directly.
                        if (dataValue.equalsIgnoreCase("Audit") || dataValue.equalsIgnoreCase("Training") || dataValue.equalsIgnoreCase("Meeting")) {
                            IS_INVIDVIDUAL = true;
                            Constants.FromCommonSearch = true;
                            getMeetingInfor(saerch_issue_deatils_point.getActionMeetingId());
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        } else {
                            // This branch opens the next screen itself, so the loader is hidden
                            // here before the intent is built.
                            spcl_universalFunctions.hideSpaceLoader(getContext());
                            actionRequestDetails_model = new ActionRequestDetails_Model();
                            Constants.addIssue = false;
                            Constants.isReferencePointClickable = false;
                            Constants.isClickFromInPO = false;
                            Constants.FromCommonSearch = true;
                            Constants.NoActionFlag = true;
                            Constants.LISTPAGE = true;
                            Intent intent = new Intent(getActivity(), ActionInspection.class);
                            // Static field, set just before ActionInspection is started; it keeps
                            // this value for every later reader.
                            updateissuemainfragment = "Update_Issue_Main_Fragment";
                            // Extras travel in one bundle under "HSE_Q_Module". ViewOnly copies
                            // the static CheckBoxAvailability.flag at this moment, and
                            // isIndepndentPointObservation is always true on this path.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                            bundle.putBoolean("isIndepndentPointObservation", true);
                            intent.putExtra("HSE_Q_Module", bundle);
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                            // The point and direction are stored on the application before
                            // startActivity, so they are already in place when the new screen
                            // starts.
                            startActivity(intent);
                        }
                    }
                } else {
                    toastMsg("No records found.");
                }

            }
        } catch (Exception e) {
            // Every failure ends here: a missing key, a wrong type, a NumberFormatException, or a
            // null activity or dataValue. The user gets no message and no navigation, and the
            // loader is hidden only on the path that opens ActionInspection.
            e.printStackTrace();

        }
    }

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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Runs for every request code, before any of the filtering below.
        super.onActivityResult(requestCode, resultCode, intent);
        // A result for any other request code stops here.
        if (requestCode == 102) {
            // The module name is compared ignoring letter case. Any value other than "Quality"
            // takes the HSE path; no value skips both paths.
            if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
                // A screen closed without data may return no intent. In that case neither the
                // observation update nor the escalation reset below runs.
                if (intent != null) {
                    // Without the "observation" extra no row is touched and no request is sent.
                    // The escalation reset further down still runs.
                    if (intent.hasExtra("observation")) {
                        System.out.println("================================================ From Update Screen ==============================================");
                        // Inspection type names are matched case-sensitively against three
                        // constants. A name that matches none of them is handled by the last
                        // branch as user defined.
                        if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Internal Observation ===========================================");

                            // The extra must be an UpdateQualityInternalObservationModel, since
                            // any other serializable type makes this cast throw
                            // ClassCastException.
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) intent.getSerializableExtra("observation");

                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                            System.out.println("Observation Defect Name :- " + updateQualityInternalObservationModel.getDefectName());
                            System.out.println("Observation Defect Id :- " + updateQualityInternalObservationModel.getDefectId());
                            // A new row is built from scratch rather than the old row being
                            // edited. Inspection type and status come from the open inspection;
                            // every observation field comes from the returned model. Fields not
                            // set here keep the row class's defaults, not the values the old row
                            // held.
                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                            inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                            inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                            inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                            inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());


                            updateQualityInternalObservationModel.getObservationTypeName();
                            // Looks up the display name configured for this observation type under
                            // "Quality".
                            String s = spcl_databaseHandler.getAllObservationType("Quality",updateQualityInternalObservationModel.getObservationTypeName());
                            // TextUtils.isEmpty treats null and "" alike. A missing display name
                            // falls back to the raw observation type name, so ObName is empty only
                            // when the type name is empty too.
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(updateQualityInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }


                            inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                            inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                            // The observation description fills both the row description and,
                            // further down, the defect description. This branch reads no separate
                            // defect description from the returned model.
                            inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                            inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());


                            // A second lookup under "Quality". It is used only to decide whether
                            // the SWN fields below apply to this type.
                            String s2 = spcl_databaseHandler.getAllObservationCon("Quality",updateQualityInternalObservationModel.getObservationTypeName());

                            // An empty or null lookup result is replaced with the text "null".
                            // This keeps the receiver of the case-insensitive comparison below
                            // non-null, so only the observation's own type name can then make the
                            // SWN check pass.
                            if(TextUtils.isEmpty(s2)) s2="null";

                            // The SWN supervisor and project manager are copied only when the
                            // row's type name, or the looked-up name, equals the SWN constant
                            // ignoring case. For any other type those four fields keep their
                            // defaults.
                            if (inspection_observation_model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) ||s2.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) ) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                            }


                            // Best-practice fields and their attachment lists are copied for every
                            // observation type, whether or not the observation is a best practice.
                            inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                            // The row carries the same index it is stored under in the list below.
                            inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex());
                            inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                            inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                            // Attachment lists are handed to the row as returned by the edit
                            // screen.
                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                            // Replaces the row and does not insert one, so the list keeps its size
                            // and the old row at this position is dropped. The index must lie
                            // between 0 and size minus 1. Any other value makes ArrayList throw
                            // IndexOutOfBoundsException before the temporary list is rebuilt or
                            // any request starts.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), inspection_observation_model);

                            newInspectionObservationsArrayList.clear();
                            // Reads back the row just stored, so the temporary list holds the same
                            // object that sits at this index in the full list.
                            newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));

                            // Cleared on every handled quality result, before the process id is
                            // checked. It is null afterwards even when no request is sent. The
                            // customer-complaint branch reads this same static field to look up
                            // the display name, so in that branch the read has to stay ahead of
                            // this assignment.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // The process id selects the kind of update, and the mapping is fixed.
                            // "1" sets executeCall to "". "2" sets "1", but only when isElevated
                            // is "1". "3" sets "2", and "4" sets "3". For any other id, or for "2"
                            // without elevation, no branch matches and nothing is sent. The row
                            // above has still been replaced in memory and the static draft
                            // cleared. executeCall keeps its earlier value. The process id must
                            // not be null, because equalsIgnoreCase is called on it.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                // The full list goes to the inspection model, and the single
                                // edited row goes in as its temporary list.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // Empty string marks the plain process id 1 update.
                                executeCall="";
                                System.out.println("================== Set Internal Observation Execute Call  ==========================");

                                // Keeps only the date, with the day first: two-digit day,
                                // two-digit month and four-digit year separated by slashes. No
                                // time of day is kept. The device's default locale and time zone
                                // apply, and a new formatter is made for each result.
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                // Marks the data as created online.
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                // When offline, the edit stays only in memory, in the lists and
                                // model above. Nothing here stores it elsewhere or retries the
                                // request later.
                                if (Connectivity.isConnected(getActivity())) {
                                    // The loader is shown only on the connected path, before the
                                    // request starts.
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    // Sends the whole quality inspection, not just the edited row,
                                    // and passes this fragment to the request.
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Reached only for process id "2" when isElevated is "1" ignoring
                                // case. A process id "2" without elevation matches no branch and
                                // sends nothing.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // "1" marks the elevated update.
                                executeCall="1";
                                System.out.println("================== Set Internal Observation Execute Call 1 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": same steps as above, with executeCall set to
                                // "2".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // "2" marks the process id 3 update.
                                executeCall="2";
                                System.out.println("================== Set Internal Observation Execute Call 2 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                // Process id "4": same steps as above, with executeCall set to
                                // "3".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // "3" marks the process id 4 update.
                                executeCall="3";
                                System.out.println("================== Set Internal Observation Execute Call 3 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            }
                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Customer Complaint ===========================================");
                            // Same cast rule as the internal-observation branch: the extra must be
                            // an UpdateQualityInternalObservationModel.
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) intent.getSerializableExtra("observation");


                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                            // Each setter writes its own field, so the order of the copies has no
                            // effect on the result.
                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                            inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                            inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                            inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                            inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                            String s = spcl_databaseHandler.getAllObservationType("Quality",Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }
                            inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                            // The customer name is copied into the row only in the
                            // customer-complaint branches.
                            inspection_observation_model.setCustomerName(updateQualityInternalObservationModel.getCustomerName());
                            inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                            inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                            inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                            inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());


                            // Only the returned type name is compared with the SWN constant here.
                            // No configured name is looked up for the check, unlike in the
                            // internal-observation branch.
                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                            }

                            inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                            inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex());
                            inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                            inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex());
                            inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                            // Same rule as the other branches: the index must be a valid position
                            // in the quality list, and the row is replaced, not inserted.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), inspection_observation_model);

                            newInspectionObservationsArrayList.clear();
                            // The same object just stored in the full list becomes the only entry
                            // of the temporary list.
                            newInspectionObservationsArrayList.add(inspection_observation_model);

                            // Cleared only after the display-name lookup above has read it.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // Same process id mapping as the internal-observation branch;
                            // unmatched ids send nothing.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // Empty string marks the process id 1 update.
                                executeCall="";
                                System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process id "2" with isElevated "1" ignoring case.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="1";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    // When offline, this branch shows the message from the
                                    // no_internet_connection_msg string resource rather than the
                                    // fixed text used by the other branches.
                                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": executeCall becomes "2".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="2";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                // Process id "4": executeCall becomes "3".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="3";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }

                        } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Walk With Client ===========================================");

                            // Same cast rule: the extra must be an
                            // UpdateQualityInternalObservationModel.
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) intent.getSerializableExtra("observation");


                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                            // The row is built fresh. Inspection-level fields come from the open
                            // inspection, observation fields from the returned model.
                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                            // Inspection comments are copied into the row only in the
                            // walk-with-client and user-defined branches.
                            inspection_observation_model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                            inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                            inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                            inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                            inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());


                            // Display name under "Quality". An empty or null result falls back to
                            // the raw type name.
                            String s = spcl_databaseHandler.getAllObservationType("Quality",updateQualityInternalObservationModel.getObservationTypeName());
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(updateQualityInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }



                            System.out.println("Observation Status Name :- " + updateQualityInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                            inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                            inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                            // The defect description here comes from the returned defect
                            // description, not from the observation description.
                            inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                            inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());


                            // Only the returned type name decides whether the SWN fields are
                            // copied; no configured name is consulted.
                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                            }

                            inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                            inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex());
                            inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                            inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex());
                            inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());
                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                            // The index must be a valid position in the quality list; the old row
                            // at that position is dropped.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), inspection_observation_model);

                            // Clearing drops whatever row the previous result left in the shared
                            // temporary list.
                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(inspection_observation_model);
                            // Cleared for every handled walk-with-client result, whether or not a
                            // request follows.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // Same process id mapping as the other quality branches.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                // Empty string marks the process id 1 update.
                                executeCall="";
                                System.out.println("================== Set Walk With Client Execute Call  ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process id "2" with isElevated "1" ignoring case.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="1";
                                System.out.println("================== Set Walk With Client Execute Call 1 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": executeCall becomes "2".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="2";
                                System.out.println("================== Set Walk With Client Execute Call 2 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                // Process id "4": executeCall becomes "3".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="3";
                                System.out.println("================== Set Walk With Client Execute Call 3 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            }

                        } else {
                            System.out.println("============================ Get Data from User Defined ===========================================");
                            // Any inspection type name not matched above lands here. The extra
                            // must still be an UpdateQualityInternalObservationModel.
                            updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) intent.getSerializableExtra("observation");


                            System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                            // The inspection comments travel with the row, as in the
                            // walk-with-client branch.
                            inspection_observation_model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());
                            inspection_observation_model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                            inspection_observation_model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                            inspection_observation_model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                            inspection_observation_model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());



                            // Display name under "Quality". An empty or null result falls back to
                            // the raw type name.
                            String s = spcl_databaseHandler.getAllObservationType("Quality",updateQualityInternalObservationModel.getObservationTypeName());
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(updateQualityInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }

                            inspection_observation_model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                            inspection_observation_model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                            inspection_observation_model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                            // The defect description comes from the returned defect description.
                            inspection_observation_model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                            inspection_observation_model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                            // The result is compared directly below without being replaced first.
                            // The lookup therefore has to yield a non-null string for this type,
                            // because the comparison is called on it.
                            String s2 = spcl_databaseHandler.getAllObservationCon("Quality",updateQualityInternalObservationModel.getObservationTypeName());


                            // The SWN fields are copied when either the type name or the looked-up
                            // name equals the SWN constant ignoring case.
                            if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) ||s2.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                            }

                            inspection_observation_model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateQualityInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                            inspection_observation_model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                            // The index is set once here; the row carries the position it is
                            // stored under.
                            inspection_observation_model.setIndex(updateQualityInternalObservationModel.getIndex());
                            inspection_observation_model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());
                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                            // The index must be a valid position in the quality list, and the row
                            // is replaced in place.
                            inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), inspection_observation_model);

                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(inspection_observation_model);
                            // Cleared for every handled user-defined result, before the process id
                            // is checked.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // Same process id mapping as the other quality branches.
                            if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);

                                // Empty string marks the process id 1 update.
                                executeCall="";
                                System.out.println("================== Set User Defined Execute Call  ==========================");

                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process id "2" with isElevated "1" ignoring case.
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="1";
                                System.out.println("================== Set User Defined Execute Call 1 ==========================");

                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel, this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": executeCall becomes "2".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="2";
                                System.out.println("================== Set User Defined Execute Call 2 ==========================");

                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                // Process id "4": executeCall becomes "3".
                                updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="3";
                                System.out.println("================== Set User Defined Execute Call 3 ==========================");

                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityInspectionModel.setDataCreationDate(currentTimeStamp);
                                updateQualityInspectionModel.setOfflineCreatedData(false);

                               if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPI(getActivity(), updateQualityInspectionModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }
                        }
                    }

                    // The escalation reset runs for any non-null result intent, with or without an
                    // "observation" extra, and only while escalateNC is non-empty. It runs after
                    // the update request has been started, not after it finishes.
                    if (!Constants.escalateNC.equals("")) {
                        // Flags are cleared only when escalation_API_hit equals "YES" exactly.
                        // This comparison is case-sensitive, while the two success checks below
                        // ignore case.
                        if (Constants.escalation_API_hit.equals("YES")) {
                            // An NC success, compared ignoring case, clears both the NC flag and
                            // escalateNC.
                            if (Constants.NC_success.equalsIgnoreCase("Yes")) {

                                Constants.NC_success = "";
                                Constants.escalateNC = "";
                            }
                            // An SWN success also clears escalateNC and resets file_path_deleted
                            // to false. The NC and SWN checks run independently, so both can fire
                            // on one result.
                            if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                                Constants.SWN_success = "";
                                Constants.escalateNC = "";
                                Constants.file_path_deleted = false;
                            }
                            // Cleared whenever the API-hit flag was "YES", whether or not either
                            // success flag was "Yes". The next result therefore starts with no hit
                            // flag and no escalation option.
                            Constants.escalation_API_hit = "";
                            Constants.escalation_option = "";
                        }

                        onDestroy();
                    }
                }
            } else {
                // The HSE path mirrors the quality path. Rows go into
                // inspectionObservationsArrayListHSE, and the request uses
                // updateInspectionAPIForHSE. The temporary list and executeCall are the same
                // fields the quality path uses.
                if (intent != null) {
                    // Without the "observation" extra no HSE row is touched, but the escalation
                    // reset below still runs.
                    if (intent.hasExtra("observation")) {
                        System.out.println("================================================ From Update Screen ==============================================");
                        // The HSE inspection is classified with the same type-name constants as
                        // the quality one, compared case-sensitively. Unmatched names go to the
                        // user-defined branch.
                        if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Internal Observation ===========================================");

                            // The extra must be an UpdateHSEInternalObservationModel; a quality
                            // model here makes the cast throw.
                            updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");
                            // HSE rows use the same row class as quality rows.
                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                            inspection_observation_model.setObservationID(updateHseInternalObservationModel.getObservationID());
                            inspection_observation_model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateHseInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateHseInternalObservationModel.getProjectID());
                            inspection_observation_model.setRegionName(updateHseInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateHseInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationID(updateHseInternalObservationModel.getLocationID());
                            inspection_observation_model.setLocationName(updateHseInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());


                            updateHseInternalObservationModel.getObservationTypeName();
                            // Display name looked up under "HSE". An empty or null result falls
                            // back to the raw type name.
                            String s = spcl_databaseHandler.getAllObservationType("HSE",updateHseInternalObservationModel.getObservationTypeName());
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(updateHseInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }


                            inspection_observation_model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                            inspection_observation_model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                            inspection_observation_model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                            // As in the quality internal-observation branch, the defect
                            // description takes the observation description.
                            inspection_observation_model.setQualityDefectDescription(updateHseInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());


                            // A second lookup under "HSE", used only for the SWN check below.
                            String s2 = spcl_databaseHandler.getAllObservationCon("HSE",updateHseInternalObservationModel.getObservationTypeName());

                            // An empty or null result becomes the text "null", so the comparison
                            // below always has a non-null receiver.
                            if(TextUtils.isEmpty(s2)) s2="null";

                            // The HSE rows are checked against the same SWN constant as quality
                            // rows. The four SWN fields are copied only on a match.
                            if (inspection_observation_model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) ||s2.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) ) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                            }


                            inspection_observation_model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateHseInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateHseInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateHseInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateHseInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                            inspection_observation_model.setIndex(updateHseInternalObservationModel.getIndex());
                            inspection_observation_model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                            inspection_observation_model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setProcessID(updateHseInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateHseInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                            // The index must be a valid position in the HSE list; the old row
                            // there is dropped.
                            inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), inspection_observation_model);

                            newInspectionObservationsArrayList.clear();
                            // Reads back the row just stored, so the temporary list holds that
                            // same object.
                            newInspectionObservationsArrayList.add(inspectionObservationsArrayListHSE.get(updateHseInternalObservationModel.getIndex()));

                            // The shared static draft is cleared on the HSE path as well.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // Same process id mapping as the quality path: "1" gives "", elevated
                            // "2" gives "1", "3" gives "2", "4" gives "3". Any other id sends
                            // nothing, though the HSE row has already been replaced.
                            if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                 executeCall="";
                                System.out.println("================== Set Internal Observation Execute Call  ==========================");

                                // The same day-first date format as the quality path; no time of
                                // day is kept.
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    // Sends the whole HSE inspection through the HSE update call.
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);

                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process id "2" with isElevated "1" ignoring case.
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="1";
                                System.out.println("================== Set Internal Observation Execute Call 1 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": executeCall becomes "2".
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="2";
                                System.out.println("================== Set Internal Observation Execute Call 2 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                // Process id "4": executeCall becomes "3".
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="3";
                                System.out.println("================== Set Internal Observation Execute Call 3 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }
                        } else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Customer Complaint ===========================================");
                            // Same cast rule: the extra must be an
                            // UpdateHSEInternalObservationModel.
                            updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");


                            System.out.println("Get Process Id :- " + updateHseInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateHseInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateHseInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateHseInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateHseInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateHseInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateHseInternalObservationModel.getObservationDate());
                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setObservationID(updateHseInternalObservationModel.getObservationID());
                            inspection_observation_model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                            inspection_observation_model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateHseInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateHseInternalObservationModel.getProjectID());
                            inspection_observation_model.setRegionName(updateHseInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateHseInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationID(updateHseInternalObservationModel.getLocationID());
                            inspection_observation_model.setLocationName(updateHseInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());
                            String s = spcl_databaseHandler.getAllObservationType("HSE",Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }
                            inspection_observation_model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                            // The customer name is copied into the row only in the
                            // customer-complaint branches.
                            inspection_observation_model.setCustomerName(updateHseInternalObservationModel.getCustomerName());
                            inspection_observation_model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                            inspection_observation_model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                            inspection_observation_model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());
                            inspection_observation_model.setQualityDefectDescription(updateHseInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());


                            // Only the returned type name decides whether the SWN fields are
                            // copied.
                            if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                            }

                            inspection_observation_model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateHseInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateHseInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateHseInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateHseInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                            inspection_observation_model.setIndex(updateHseInternalObservationModel.getIndex());
                            inspection_observation_model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                            inspection_observation_model.setIndex(updateHseInternalObservationModel.getIndex());
                            inspection_observation_model.setProcessID(updateHseInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateHseInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                            // The index must be a valid position in the HSE list.
                            inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), inspection_observation_model);

                            newInspectionObservationsArrayList.clear();
                            // The new row becomes the only entry of the shared temporary list.
                            newInspectionObservationsArrayList.add(inspection_observation_model);

                            // Cleared only after the display-name lookup above has read it.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // Same process id mapping as the other HSE branches.
                            if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="";
                                System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process id "2" with isElevated "1" ignoring case.
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="1";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": executeCall becomes "2".
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="2";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                // Process id "4": executeCall becomes "3".
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                               executeCall="3";
                                System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                               if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }

                        } else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                            System.out.println("============================ Get Data from Walk With Client ===========================================");

                            // Same cast rule: the extra must be an
                            // UpdateHSEInternalObservationModel.
                            updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");


                            System.out.println("Get Process Id :- " + updateHseInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateHseInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateHseInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateHseInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateHseInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateHseInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateHseInternalObservationModel.getObservationDate());

                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                            // The inspection comments travel with the row only in the
                            // walk-with-client and user-defined branches.
                            inspection_observation_model.setInspectionComments(updateQualityHSEModel.getInspectionComments());
                            inspection_observation_model.setObservationID(updateHseInternalObservationModel.getObservationID());
                            inspection_observation_model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateHseInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateHseInternalObservationModel.getProjectID());
                            inspection_observation_model.setLocationID(updateHseInternalObservationModel.getLocationID());
                            inspection_observation_model.setRegionName(updateHseInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateHseInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationName(updateHseInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());


                            // Display name under "HSE". An empty or null result falls back to the
                            // raw type name.
                            String s = spcl_databaseHandler.getAllObservationType("HSE",updateHseInternalObservationModel.getObservationTypeName());
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(updateHseInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }



                            System.out.println("Observation Status Name :- " + updateHseInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                            inspection_observation_model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                            inspection_observation_model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                            // The defect description comes from the returned defect description.
                            inspection_observation_model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());
                            inspection_observation_model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());


                            // Only the returned type name decides whether the SWN fields are
                            // copied.
                            if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                            }

                            inspection_observation_model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateHseInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateHseInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateHseInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateHseInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                            inspection_observation_model.setIndex(updateHseInternalObservationModel.getIndex());
                            inspection_observation_model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                            inspection_observation_model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setIndex(updateHseInternalObservationModel.getIndex());
                            inspection_observation_model.setProcessID(updateHseInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateHseInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateHseInternalObservationModel.isShowCancel());
                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                            // The index must be a valid position in the HSE list; the row is
                            // replaced in place.
                            inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), inspection_observation_model);

                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(inspection_observation_model);
                            // Cleared for every handled result on this branch, whether or not a
                            // request follows.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // Same process id mapping as the other HSE branches.
                            if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="";
                                System.out.println("================== Set Walk With Client Execute Call  ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process id "2" with isElevated "1" ignoring case.
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="1";
                                System.out.println("================== Set Walk With Client Execute Call 1 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": executeCall becomes "2".
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="2";
                                System.out.println("================== Set Walk With Client Execute Call 2 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                // Process id "4": executeCall becomes "3".
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                               executeCall="3";
                                System.out.println("================== Set Walk With Client Execute Call 3 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);

                                } else {

                                    toastMsg("Please Check Internet Connection.");
                                }
                            }

                        } else {
                            System.out.println("============================ Get Data from User Defined ===========================================");
                            // Any HSE inspection type name not matched above lands here. The extra
                            // must be an UpdateHSEInternalObservationModel.
                            updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) intent.getSerializableExtra("observation");


                            System.out.println("Get Process Id :- " + updateHseInternalObservationModel.getProcessID());
                            System.out.println("Get Index :- " + updateHseInternalObservationModel.getIndex());
                            System.out.println("Is Elevated  :- " + updateHseInternalObservationModel.getIsElevated());
                            System.out.println("Elevated To Observation Type Name :- " + updateHseInternalObservationModel.getElevatedToObservationTypeName());
                            System.out.println("Observation Id :- " + updateHseInternalObservationModel.getObservationID());
                            System.out.println("Observation Description :- " + updateHseInternalObservationModel.getObservationDescription());
                            System.out.println("Observation Date :- " + updateHseInternalObservationModel.getObservationDate());

                            Quality_Inspection_Observation_Model inspection_observation_model = new Quality_Inspection_Observation_Model();
                            inspection_observation_model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            inspection_observation_model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                            inspection_observation_model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                            // The inspection comments are copied into the row.
                            inspection_observation_model.setInspectionComments(updateQualityHSEModel.getInspectionComments());
                            inspection_observation_model.setObservationID(updateHseInternalObservationModel.getObservationID());
                            inspection_observation_model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                            inspection_observation_model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                            inspection_observation_model.setRegionID(updateHseInternalObservationModel.getRegionID());
                            inspection_observation_model.setProjectID(updateHseInternalObservationModel.getProjectID());
                            inspection_observation_model.setLocationID(updateHseInternalObservationModel.getLocationID());
                            inspection_observation_model.setRegionName(updateHseInternalObservationModel.getRegionName());
                            inspection_observation_model.setProjectName(updateHseInternalObservationModel.getProjectName());
                            inspection_observation_model.setLocationName(updateHseInternalObservationModel.getLocationName());
                            inspection_observation_model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                            inspection_observation_model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                            inspection_observation_model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());



                            // Display name under "HSE". An empty or null result falls back to the
                            // raw type name.
                            String s = spcl_databaseHandler.getAllObservationType("HSE",updateHseInternalObservationModel.getObservationTypeName());
                            if(TextUtils.isEmpty(s))
                            {
                                inspection_observation_model.setObName(updateHseInternalObservationModel.getObservationTypeName());

                            }
                            else
                            {
                                inspection_observation_model.setObName(s);

                            }

                            inspection_observation_model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                            inspection_observation_model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                            inspection_observation_model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                            inspection_observation_model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                            inspection_observation_model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                            inspection_observation_model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                            inspection_observation_model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                            inspection_observation_model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                            inspection_observation_model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                            inspection_observation_model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                            inspection_observation_model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                            inspection_observation_model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());
                            inspection_observation_model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                            inspection_observation_model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                            inspection_observation_model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                            inspection_observation_model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                            // The result is compared directly below without being replaced first.
                            // The lookup has to yield a non-null string for this type.
                            String s2 = spcl_databaseHandler.getAllObservationCon("HSE",updateHseInternalObservationModel.getObservationTypeName());


                            // The SWN fields are copied when either the type name or the looked-up
                            // name equals the SWN constant ignoring case.
                            if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) ||s2.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                inspection_observation_model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                inspection_observation_model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                inspection_observation_model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                inspection_observation_model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());


                                System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                            }

                            inspection_observation_model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                            inspection_observation_model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                            inspection_observation_model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                            inspection_observation_model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                            inspection_observation_model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                            inspection_observation_model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                            inspection_observation_model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                            inspection_observation_model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                            inspection_observation_model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                            inspection_observation_model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                            inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());

                            inspection_observation_model.setActionByID(updateHseInternalObservationModel.getActionByID());
                            inspection_observation_model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());

                            inspection_observation_model.setActionByName(updateHseInternalObservationModel.getActionByName());

                            inspection_observation_model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                            inspection_observation_model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());

                            inspection_observation_model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                            inspection_observation_model.setCategoryName(updateHseInternalObservationModel.getCategoryName());

                            inspection_observation_model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                            inspection_observation_model.setImpactID(updateHseInternalObservationModel.getImpactID());
                            inspection_observation_model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                            inspection_observation_model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                            inspection_observation_model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                            inspection_observation_model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                            inspection_observation_model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                            inspection_observation_model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                            // The index is set once; the row carries the position it is stored
                            // under.
                            inspection_observation_model.setIndex(updateHseInternalObservationModel.getIndex());
                            inspection_observation_model.setProcessID(updateHseInternalObservationModel.getProcessID());
                            inspection_observation_model.setElevated(updateHseInternalObservationModel.getIsElevated());
                            inspection_observation_model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                            inspection_observation_model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                            inspection_observation_model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                            inspection_observation_model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                            inspection_observation_model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                            inspection_observation_model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                            inspection_observation_model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                            inspection_observation_model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());


                            // The index must be a valid position in the HSE list.
                            inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), inspection_observation_model);

                            newInspectionObservationsArrayList.clear();
                            newInspectionObservationsArrayList.add(inspection_observation_model);
                            // Cleared for every handled user-defined HSE result, before the
                            // process id is checked.
                            Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                            // Same process id mapping as the other HSE branches.
                            if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="";
                                System.out.println("================== Set User Defined Execute Call  ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                // Process id "2" with isElevated "1" ignoring case.
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="1";
                                System.out.println("================== Set User Defined Execute Call 1 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                // Process id "3": executeCall becomes "2".
                                updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="2";
                                System.out.println("================== Set User Defined Execute Call 2 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                               // Process id "4": executeCall becomes "3".
                               updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                executeCall="3";
                                System.out.println("================== Set User Defined Execute Call 3 ==========================");
                                String currentTimeStamp = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                updateQualityHSEModel.setDataCreationDate(currentTimeStamp);
                                updateQualityHSEModel.setOfflineCreatedData(false);
                                if (Connectivity.isConnected(getActivity())) {
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    new Update_Quality_Inspection_Async().updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel,this);
                                } else {
                                    toastMsg("Please Check Internet Connection.");
                                }
                            }
                        }
                    }

                    // The same escalation reset as on the quality path. It runs for any non-null
                    // HSE result intent while escalateNC is non-empty.
                    if (!Constants.escalateNC.equals("")) {

                        // Compared case-sensitively with "YES".
                        if (Constants.escalation_API_hit.equals("YES")) {

                            // An NC success, compared ignoring case, clears the NC flag and
                            // escalateNC.
                            if (Constants.NC_success.equalsIgnoreCase("Yes")) {

                                Constants.NC_success = "";
                                Constants.escalateNC = "";
                            }
                            // An SWN success also clears escalateNC and resets file_path_deleted.
                            // It runs independently of the NC check.
                            if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                                Constants.SWN_success = "";
                                Constants.escalateNC = "";
                                Constants.file_path_deleted = false;

                            }
                            // Cleared whenever the hit flag was "YES", regardless of either
                            // success flag.
                            Constants.escalation_API_hit = "";
                            Constants.escalation_option = "";
                        }
                        onDestroy();
                    }

                }
            }
        }
    }

    /**
     * Queues one offline file request per closure image and document of the observation at
     * position, and starts the upload service only on Wi-Fi. It must run while the fragment is
     * attached, because getActivity() is null otherwise and the preferences lookup throws.
     */
    private void  callToStoreClosureAttachements(String projectId, String observationId, int position){
        final SharedPreferences prefs = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Constants.isDpTypeName decides which list position indexes. "Quality", in any case,
        // reads inspectionObservationsArrayList, and any other value reads
        // inspectionObservationsArrayListHSE. Position must be valid in that list, or get throws
        // IndexOutOfBoundsException.
        if(Constants.isDpTypeName.equalsIgnoreCase("Quality")){
            // A null list is skipped and an empty one queues nothing, so an observation without
            // closure files adds no rows.
            if(inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList()!=null){
                for(int i=0;i<inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().size();i++){
                    UploadImageModel uploadImageModel=new UploadImageModel();
                    // Closure image entries are cast to SD_Best_Practices_Image_Attachments_Model.
                    // An element of any other type throws ClassCastException and ends the method,
                    // and rows queued for earlier elements stay queued.
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    // Closure requests carry an empty module name and status. Observation requests
                    // instead take them from the observation type and the caller.
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    // USERID falls back to an empty string when it was never stored, and the
                    // request is still queued.
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    uploadImageModel.setSection("ClosureCommitment");
                    // One row per attachment. observationId is used as both process id and module
                    // id, so every file of one observation carries the same module id.
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                }
            }
            if(inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList()!=null) {
                for (int i = 0; i < inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    uploadImageModel.setSection("ClosureCommitment");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                }
            }
        }else {
            if(inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList()!=null){
                for(int i=0;i<inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().size();i++){
                    UploadImageModel uploadImageModel=new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    uploadImageModel.setSection("ClosureCommitment");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                }
            }
            if(inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList()!=null) {
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleName("");
                    uploadImageModel.setModuleStatus("");
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getClosureDocumentAttachmentsArrayList().get(i)).getDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    uploadImageModel.setSection("ClosureCommitment");
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(),uploadImageModel.getModuleId(),uploadImageModel.getModuleName(),uploadImageModel.getModuleStatus());
                }
            }
        }
        // Upload the queued attachments right away when on Wi-Fi
        if(Connectivity.isConnectedWifi(getContext())){
            // Off Wi-Fi this method starts nothing, and the requests stay as
            // addNewOfflineFileRequest left them.
            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }
    }
    /**
     * Does the same as the closure version but for observation attachments. Each request stores
     * the caller's moduleStatus, and the section and module name follow the observation type.
     */
    private void callToStoreAttachements(String projectId, String observationId, String moduleStatus, int position) {
        final SharedPreferences prefs = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        if(Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
            if (inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    // The type name picks the section. Best practices gives "BestPractice" with
                    // module "BP", SWN gives "ObservationDetail" with "SWN", and any other type
                    // gives "ObservationDetail" with an empty module name. The comparison ignores
                    // case, and a null type name throws NullPointerException before the row is
                    // queued.
                    if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    } else if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    } else {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            }
            if (inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayList.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getDescription());
                    uploadImageModel.setDepartmentName("Quality");
                    if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    } else if (inspectionObservationsArrayList.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    } else {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            }
        }else {
            if (inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Image_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationImageAttachmentsArrayList().get(i)).getImageDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    // The HSE branch maps the type name with the same quality type constants as
                    // the Quality branch. Both departments therefore get identical section and
                    // module names and differ only in department name.
                    if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    } else if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    } else {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            }
            if (inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList() != null) {
                for (int i = 0; i < inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().size(); i++) {
                    UploadImageModel uploadImageModel = new UploadImageModel();
                    uploadImageModel.setBase64String(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileBase64());
                    uploadImageModel.setFileName(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getFileName());
                    uploadImageModel.setProjectId(projectId);
                    uploadImageModel.setProcessId(observationId);
                    uploadImageModel.setProcessName("Observation");
                    uploadImageModel.setModuleId(observationId);
                    uploadImageModel.setModuleStatus(moduleStatus);
                    uploadImageModel.setUserId(prefs.getString("USERID", ""));
                    uploadImageModel.setAttachmentDescription(((SD_Best_Practices_Document_Attachments_Model) inspectionObservationsArrayListHSE.get(position).getObservationDocumentAttachmentsArrayList().get(i)).getDescription());
                    uploadImageModel.setDepartmentName("HSE");
                    if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        uploadImageModel.setSection("BestPractice");
                        uploadImageModel.setModuleName("BP");
                    } else if (inspectionObservationsArrayListHSE.get(position).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("SWN");
                    } else {
                        uploadImageModel.setSection("ObservationDetail");
                        uploadImageModel.setModuleName("");
                    }
                    spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
                }
            }
        }
        // Upload the queued attachments right away when on Wi-Fi
        if(Connectivity.isConnectedWifi(getContext())){
            Intent intent = new Intent(getActivity(), ExecuteAttachmentsService.class);
            getActivity().startService(intent);
        }
    }

    @Override
    public void onUpdatedInspection(boolean isSuccess, String responseData) {
        // The loader is hidden before any check, so it never stays up, even for an empty or
        // unparsable response.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // The literal text "null" is treated like a missing body, so nothing is shown for it.
        if ((responseData != null) && (!responseData.isEmpty()) && (!responseData.equals("null"))) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(responseData);
                // The server's Message is shown on success and on failure alike. A missing
                // "Message" key makes getString throw JSONException, which is caught below, so
                // neither the toast nor the logout happens then.
                toastMsg(jsonObject.getString("Message"));
                System.out.println("TOAST_UpdateInspection" + jsonObject.getString("Message"));
                // Only a failed update is checked for an invalid-token message, and that case logs
                // the user out.
                if (!isSuccess) {
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            } catch (JSONException e) {
                // Parse errors are only printed, and the caller gets no other signal.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void getMeeting(boolean isSuccess, String responseData) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // The raw response and success flag go to parser unchanged, so null or empty input is left
        // for parser to handle. The loader is already hidden by then.
        parser(responseData, isSuccess);
    }

    @Override
    public void getMeeting_Error(boolean isSuccess, String message) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // On error the message text is shown as is, with no token check or logout, unlike
        // onUpdatedInspection.
        new GlobalToast().showToastMessage(getContext(), message);
    }

    // Parses a meeting's JSON response into the action request model and then
    // starts the inspection screen in the matching mode.
    private void parser(String response, boolean isGetDocumentApiresponse) {
        // Any JSONException, from a missing key or a wrong type, is rethrown unchecked at the
        // bottom. It is thrown before any activity starts. Fields already written to the model and
        // Constants.MEETING_ID keep their new values.
        try
        {
            JSONObject jsonObjectResponse = new JSONObject(response);
            // Stays null when isGetDocumentApiresponse is false. Every later read from it sits
            // behind the same flag.
            JSONObject jsonObjectMAin = null;
            JSONObject jsonObject;
            // Two response shapes are accepted. The document API nests everything under "Data".
            // The other shape has "ActionRequestDetails" and its sibling arrays at the top level.
            // StakeholderDetails, AgendaDetailsList, ReferenceAttachmentDetails and
            // SearchMeetingIssueModel are all read from whichever object holds
            // ActionRequestDetails.
            if (isGetDocumentApiresponse)
            {
                jsonObjectMAin = jsonObjectResponse.getJSONObject("Data");
                jsonObject = jsonObjectMAin.getJSONObject("ActionRequestDetails");
            }
            else
            {
                jsonObjectResponse = new JSONObject(response);
                jsonObject = jsonObjectResponse.getJSONObject("ActionRequestDetails");
            }

            System.out.println("Meeting JSON RESPONSE: " + jsonObject.toString());
            // Both access flags start at false on every parse. Only the creator match in the
            // stakeholder loop sets them back to true, so a model reused from an earlier meeting
            // cannot keep a stale grant.
            actionRequestDetails_model.setEditAccessAvailable_UnderData(false);
            actionRequestDetails_model.setAccessAvailable_UnderData(false);
            actionRequestDetails_model.setActionRequestId(jsonObject.getString("ActionRequestId"));
            // Published globally as soon as the id is read, before the rest of the response is
            // checked. A failure further down still leaves this id in place.
            Constants.MEETING_ID = actionRequestDetails_model.getActionRequestId();

            // The id arrays are stored as their JSON text, not as lists. For example, a RegionId
            // of [3,7] is saved as the string "[3,7]".
            JSONArray stringArray = jsonObject.getJSONArray("RegionId");
            actionRequestDetails_model.setRegionId(stringArray.toString());

            actionRequestDetails_model.setRegionName(jsonObject.getString("RegionName"));

            stringArray = jsonObject.getJSONArray("VerticalId");
            actionRequestDetails_model.setVerticalId(stringArray.toString());

            actionRequestDetails_model.setVerticalName(jsonObject.getString("VerticalName"));


            stringArray = jsonObject.getJSONArray("ProjectId");
            actionRequestDetails_model.setProjectId(stringArray.toString());

            actionRequestDetails_model.setProjectName(jsonObject.getString("ProjectName"));

            stringArray = jsonObject.getJSONArray("FunctionId");
            actionRequestDetails_model.setFunctionId(stringArray.toString());

            actionRequestDetails_model.setFunctionName(jsonObject.getString("FunctionName"));
            actionRequestDetails_model.setFunctionNames(jsonObject.getString("FunctionNames"));

            actionRequestDetails_model.setSelectedRequestTypeId(jsonObject.getString("SelectedRequestTypeId"));
            actionRequestDetails_model.setSelectedRequestTypeRole(jsonObject.getString("SelectedRequestTypeRole"));
            actionRequestDetails_model.setSelectedRequestSubTypeId(jsonObject.getString("SelectedRequestSubTypeId"));
            actionRequestDetails_model.setSelectedRequestCategoryId(jsonObject.getString("SelectedRequestCategoryId"));
            actionRequestDetails_model.setPresidedBy(jsonObject.getString("presidedBy"));


            actionRequestDetails_model.setPresidedBy(jsonObject.getString("presidedBy"));

            // Key/Value pairs become VerticalDetails entries in server order. An empty array gives
            // an empty list, and a missing "Vertical" key throws.
            JSONArray jsonArray_VerticalList = jsonObject.getJSONArray("Vertical");
            ArrayList<VerticalDetails> arrayListVerticalList = new ArrayList<>();
            for(int vertical_Index = 0; vertical_Index < jsonArray_VerticalList.length(); vertical_Index++)
            {
                JSONObject jsonObjectVertical = jsonArray_VerticalList.getJSONObject(vertical_Index);
                VerticalDetails verticalDetails = new VerticalDetails();
                verticalDetails.setVerticalID(jsonObjectVertical.getString("Key"));
                verticalDetails.setVerticalName(jsonObjectVertical.getString("Value"));
                arrayListVerticalList.add(verticalDetails);
            }
            actionRequestDetails_model.setVerticalDetailsArrayList(arrayListVerticalList);


            JSONArray jsonArray_RegionsList = jsonObject.getJSONArray("Regions");
            ArrayList<RegionDetail> arrayListRegionsList = new ArrayList<>();
            for(int region_Index = 0; region_Index < jsonArray_RegionsList.length(); region_Index++)
            {
                JSONObject jsonObjectRegions = jsonArray_RegionsList.getJSONObject(region_Index);
                RegionDetail regionDetail = new RegionDetail();
                regionDetail.setRegionID(jsonObjectRegions.getString("Key"));
                regionDetail.setRegionName(jsonObjectRegions.getString("Value"));
                arrayListRegionsList.add(regionDetail);
            }
            actionRequestDetails_model.setRegionDetailArrayList(arrayListRegionsList);



            JSONArray jsonArray_ProjectsList = jsonObject.getJSONArray("Projects");
            ArrayList<ProjectDetail> arrayListProjectsList = new ArrayList<>();
            for(int projects_Index = 0; projects_Index < jsonArray_ProjectsList.length(); projects_Index++)
            {
                ProjectDetail projectDetail = new ProjectDetail();
                JSONObject jsonObjectProjects = jsonArray_ProjectsList.getJSONObject(projects_Index);
                projectDetail.setProjectID(jsonObjectProjects.getString("Key"));
                projectDetail.setProjectName(jsonObjectProjects.getString("Value"));
                arrayListProjectsList.add(projectDetail);
            }
            actionRequestDetails_model.setProjectDetailArrayList(arrayListProjectsList);



            JSONArray jsonArray_FunctionsList = jsonObject.getJSONArray("Functions");
            ArrayList<DepartmentModel> arrayListFunctionsList = new ArrayList<>();
            for(int projects_Index = 0; projects_Index < jsonArray_FunctionsList.length(); projects_Index++)
            {
                DepartmentModel functionsList = new DepartmentModel();
                JSONObject jsonObjectFunctions = jsonArray_FunctionsList.getJSONObject(projects_Index);
                functionsList.setDepartmentID(jsonObjectFunctions.getString("Key"));
                functionsList.setDepartmentName(jsonObjectFunctions.getString("Value"));
                arrayListFunctionsList.add(functionsList);
            }
            actionRequestDetails_model.setDepartmentModelArrayList(arrayListFunctionsList);


            actionRequestDetails_model.setSelectRegions(jsonObject.getString("SelectRegions"));
            actionRequestDetails_model.setSelectProjects(jsonObject.getString("SelectProjects"));
            actionRequestDetails_model.setSelectFunctions(jsonObject.getString("SelectFunctions"));
            // Dates and times are kept as the raw strings sent by the server. Nothing here parses
            // or reformats them.
            actionRequestDetails_model.setStartDate(jsonObject.getString("StartDate"));
            actionRequestDetails_model.setStartTime(jsonObject.getString("StartTime"));
            actionRequestDetails_model.setEndDate(jsonObject.getString("EndDate"));
            actionRequestDetails_model.setEndTime(jsonObject.getString("EndTime"));
            actionRequestDetails_model.setTopic(jsonObject.getString("Topic"));
            actionRequestDetails_model.setRequestDescription(jsonObject.getString("RequestDescription"));
            actionRequestDetails_model.setRequestDescription(jsonObject.getString("RequestDescription"));

            JSONArray jsonArray_userGroups = jsonObject.getJSONArray("RequestType");
            ArrayList<UserGroups> userGroupsArrayList = new ArrayList<>();
            for(int region_Index = 0; region_Index < jsonArray_userGroups.length(); region_Index++)
            {
                UserGroups regionDetail = new UserGroups();
                JSONObject jsonObjectUserGroups = jsonArray_userGroups.getJSONObject(region_Index);
                // Key arrives as a string and goes through Integer.parseInt. A non-numeric key
                // throws NumberFormatException, which the JSONException catch below does not
                // handle.
                regionDetail.setKey(Integer.parseInt(jsonObjectUserGroups.getString("Key")));
                regionDetail.setValue(jsonObjectUserGroups.getString("Value"));
                regionDetail.setFilterId(jsonObjectUserGroups.getString("FilterId"));
                userGroupsArrayList.add(regionDetail);
            }
            actionRequestDetails_model.setRequestType_UserGroups(userGroupsArrayList);





            JSONArray jsonArray_RequestTypeRole = jsonObject.getJSONArray("RequestTypeRole");
            ArrayList<UserGroups> arrayList_RequestTypeRole = new ArrayList<>();
            for(int region_Index = 0; region_Index < jsonArray_RequestTypeRole.length(); region_Index++)
            {
                UserGroups regionDetail = new UserGroups();
                JSONObject jsonObjectUserGroups = jsonArray_RequestTypeRole.getJSONObject(region_Index);
                regionDetail.setKey(Integer.parseInt(jsonObjectUserGroups.getString("Key")));
                regionDetail.setValue(jsonObjectUserGroups.getString("Value"));
                regionDetail.setFilterId(jsonObjectUserGroups.getString("FilterId"));
                regionDetail.setSortSequence(Integer.parseInt(jsonObjectUserGroups.getString("SortSequence")));
                regionDetail.setValueConstant(jsonObjectUserGroups.getString("ValueConstant"));
                arrayList_RequestTypeRole.add(regionDetail);
            }
            actionRequestDetails_model.setRequestTypeRole_UserGroups(arrayList_RequestTypeRole);



            JSONArray jsonArray_RequestSubType = jsonObject.getJSONArray("RequestSubType");
            ArrayList<UserGroups> arrayList_RequestSubType = new ArrayList<>();
            for(int region_Index = 0; region_Index < jsonArray_RequestSubType.length(); region_Index++)
            {
                UserGroups regionDetail = new UserGroups();
                JSONObject jsonObjectUserGroups = jsonArray_RequestSubType.getJSONObject(region_Index);
                regionDetail.setKey(Integer.parseInt(jsonObjectUserGroups.getString("Key")));
                regionDetail.setValue(jsonObjectUserGroups.getString("Value"));
                regionDetail.setFilterId(jsonObjectUserGroups.getString("FilterId"));
                regionDetail.setSortSequence(Integer.parseInt(jsonObjectUserGroups.getString("SortSequence")));
                regionDetail.setValueConstant(jsonObjectUserGroups.getString("ValueConstant"));
                arrayList_RequestSubType.add(regionDetail);
            }
            actionRequestDetails_model.setRequestSubType_UserGroups(arrayList_RequestSubType);



            JSONArray jsonArray_RequestCategory = jsonObject.getJSONArray("RequestCategory");
            ArrayList<UserGroups> arrayList_RequestCategory = new ArrayList<>();
            for(int region_Index = 0; region_Index < jsonArray_RequestCategory.length(); region_Index++)
            {
                UserGroups regionDetail = new UserGroups();
                JSONObject jsonObjectUserGroups = jsonArray_RequestCategory.getJSONObject(region_Index);
                regionDetail.setKey(Integer.parseInt(jsonObjectUserGroups.getString("Key")));
                regionDetail.setValue(jsonObjectUserGroups.getString("Value"));
                regionDetail.setFilterId(jsonObjectUserGroups.getString("FilterId"));
                regionDetail.setSortSequence(Integer.parseInt(jsonObjectUserGroups.getString("SortSequence")));
                regionDetail.setValueConstant(jsonObjectUserGroups.getString("ValueConstant"));
                arrayList_RequestCategory.add(regionDetail);
            }
            actionRequestDetails_model.setRequestCategory_UserGroups(arrayList_RequestCategory);



            actionRequestDetails_model.setCategoryName(jsonObject.getString("CategoryName"));
            actionRequestDetails_model.setTypeName(jsonObject.getString("TypeName"));
            actionRequestDetails_model.setTypeRole(jsonObject.getString("TypeRole"));
            actionRequestDetails_model.setSubTypeName(jsonObject.getString("SubTypeName"));
            actionRequestDetails_model.setPresidedByName(jsonObject.getString("PresidedByName"));
            actionRequestDetails_model.setPresidedByEmpId(jsonObject.getString("PresidedByEmpId"));
            actionRequestDetails_model.setRequestLocation(jsonObject.getString("RequestLocation"));


            JSONArray jsonArray_Presided = jsonObject.getJSONArray("Presided");
            ArrayList<UserGroups> userGroupsArrayList_Presided = new ArrayList<>();
            for(int region_Index = 0; region_Index < jsonArray_Presided.length(); region_Index++)
            {
                UserGroups regionDetail = new UserGroups();
                JSONObject jsonObjectUserGroups = jsonArray_Presided.getJSONObject(region_Index);
                regionDetail.setKey(Integer.parseInt(jsonObjectUserGroups.getString("Key")));
                regionDetail.setValue(jsonObjectUserGroups.getString("Value"));
                regionDetail.setFilterId(jsonObjectUserGroups.getString("FilterId"));
                regionDetail.setSortSequence(Integer.parseInt(jsonObjectUserGroups.getString("SortSequence")));
                regionDetail.setValueConstant(jsonObjectUserGroups.getString("ValueConstant"));
                userGroupsArrayList_Presided.add(regionDetail);
            }
            actionRequestDetails_model.setPresided_UserGroups(userGroupsArrayList_Presided);


            // org.json's getBoolean accepts a JSON boolean or the strings "true"/"false" in any
            // case. Any other value throws.
            actionRequestDetails_model.setActive(jsonObject.getBoolean("IsActive"));
            actionRequestDetails_model.setMeetingStatus(jsonObject.getString("MeetingStatus"));
            actionRequestDetails_model.setVerticalList(jsonObject.getString("VerticalList"));
            actionRequestDetails_model.setRegionList(jsonObject.getString("RegionList"));
            actionRequestDetails_model.setProjectList(jsonObject.getString("ProjectList"));
            actionRequestDetails_model.setFunctionList(jsonObject.getString("FunctionList"));
            actionRequestDetails_model.setRequestedBy(jsonObject.getString("RequestedBy"));
            actionRequestDetails_model.setRequestedByEmailId(jsonObject.getString("RequestedByEmailId"));
            actionRequestDetails_model.setCreatedDate(jsonObject.getString("createdDate"));
            actionRequestDetails_model.setStartedDate(jsonObject.getString("StartedDate"));

            actionRequestDetails_model.setMeetingActualStartDate(jsonObject.getString("MeetingActualStartDate"));

            actionRequestDetails_model.setClosedDate(jsonObject.getString("ClosedDate"));

            actionRequestDetails_model.setOpeningNote(jsonObject.getString("OpeningNote"));
            actionRequestDetails_model.setConcludedNote(jsonObject.getString("ConcludedNote"));

            actionRequestDetails_model.setMeetingNumber(jsonObject.getString("MeetingNumber"));

            // The same key is stored twice, once as the raw string and once as a boolean. A value
            // that is not boolean-like fails on the second read.
            actionRequestDetails_model.setIsEditAccessAvailable(jsonObject.getString("IsEditAccessAvailable"));
            actionRequestDetails_model.setEditAccessAvailable_access(jsonObject.getBoolean("IsEditAccessAvailable"));
            actionRequestDetails_model.setIsEditAccessAvailableMember(jsonObject.getString("IsEditAccessAvailableMember"));

            actionRequestDetails_model.setActualStartDateTime(jsonObject.getString("ActualStartDateTime"));
            actionRequestDetails_model.setActualEndDateTime(jsonObject.getString("ActualEndDateTime"));
            actionRequestDetails_model.setRequestDateTime(jsonObject.getString("RequestDateTime"));
            actionRequestDetails_model.setScheduleStartDateTime(jsonObject.getString("ScheduleStartDateTime"));
            actionRequestDetails_model.setScheduleEndDateTime(jsonObject.getString("ScheduleEndDateTime"));
            actionRequestDetails_model.setStartedBy(jsonObject.getString("StartedBy"));
            actionRequestDetails_model.setCancelledBy(jsonObject.getString("CancelledBy"));
            actionRequestDetails_model.setRescheduledBy(jsonObject.getString("RescheduledBy"));
            actionRequestDetails_model.setEndedBy(jsonObject.getString("EndedBy"));
            actionRequestDetails_model.setEndDateTime(jsonObject.getString("EndDateTime"));
            actionRequestDetails_model.setCloseDateTime(jsonObject.getString("CloseDateTime"));

            // getInt also accepts a numeric string, for example "42" gives 42. A fractional number
            // is truncated toward zero.
            actionRequestDetails_model.setRequestedById(jsonObject.getInt("RequestedById"));
            actionRequestDetails_model.setIsSpaceAdmin(jsonObject.getString("IsSpaceAdmin"));
            actionRequestDetails_model.setIsMeetingCreator(jsonObject.getString("IsMeetingCreator"));
            actionRequestDetails_model.setActualEndDate(jsonObject.getString("ActualEndDate"));
            actionRequestDetails_model.setIsMeetingReschedule(jsonObject.getString("IsMeetingReschedule"));
            actionRequestDetails_model.setLoggedInUserID(jsonObject.getString("LoggedInUserID"));

            // Get Stake Holder Details
            JSONArray jsonArray_StakeHolderDetails = new JSONArray();
            ArrayList<StakeholderDetails> stakeHolderDetailsList = new ArrayList<>();
            // The initial empty array is always replaced here, so a missing "StakeholderDetails"
            // key throws rather than giving an empty list.
            if (isGetDocumentApiresponse) jsonArray_StakeHolderDetails = jsonObjectMAin.getJSONArray("StakeholderDetails");
            else jsonArray_StakeHolderDetails = jsonObjectResponse.getJSONArray("StakeholderDetails");

            for(int stakeHolder_Iterator = 0; stakeHolder_Iterator < jsonArray_StakeHolderDetails.length(); stakeHolder_Iterator++)
            {
                StakeholderDetails stakeholderDetails = new StakeholderDetails();
                JSONObject jsonObjectStakeHolderDetails = jsonArray_StakeHolderDetails.getJSONObject(stakeHolder_Iterator);
                stakeholderDetails.setStakeholderId(jsonObjectStakeHolderDetails.getInt("StakeholderId"));
                stakeholderDetails.setSPCPLEmployee(jsonObjectStakeHolderDetails.getBoolean("IsSPCPLEmployee"));
                stakeholderDetails.setStakeholderName(jsonObjectStakeHolderDetails.getString("StakeholderName"));
                stakeholderDetails.setUserTitle(jsonObjectStakeHolderDetails.getString("UserTitle"));
                stakeholderDetails.setUserId(jsonObjectStakeHolderDetails.getString("UserId"));
                stakeholderDetails.setEmailId(jsonObjectStakeHolderDetails.getString("EmailId"));
                stakeholderDetails.setPreside(jsonObjectStakeHolderDetails.getBoolean("IsPreside"));
                stakeholderDetails.setPresentInMeeting(jsonObjectStakeHolderDetails.getBoolean("IsPresentInMeeting"));
                stakeholderDetails.setTitle(jsonObjectStakeHolderDetails.getString("Title"));
                stakeholderDetails.setRole(jsonObjectStakeHolderDetails.getInt("Role"));
                stakeholderDetails.setRoleName(jsonObjectStakeHolderDetails.getString("RoleName"));
                stakeholderDetails.setDefualtcreator(jsonObjectStakeHolderDetails.getBoolean("IsDefualtcreator"));

                stakeholderDetails.setActionRequestId(jsonObjectStakeHolderDetails.getInt("ActionRequestId"));
                stakeholderDetails.setLoggedInUserID(jsonObjectStakeHolderDetails.getInt("LoggedInUserID"));
                stakeholderDetails.setStakeholderList(jsonObjectStakeHolderDetails.getString("StakeholderList"));


                // Overrides the presidedBy value read above with the stakeholder's display name.
                // If several stakeholders have IsPreside set, the last one in the array wins.
                if (stakeholderDetails.isPreside())
                {
                    actionRequestDetails_model.setPresidedBy(stakeholderDetails.getStakeholderName());
                }


                // Runs after the server's IsMeetingCreator and IsEditAccessAvailable values have
                // been stored, so a match overwrites them. It only ever raises access to true. A
                // non-matching stakeholder never lowers it, so one matching entry anywhere in the
                // list is enough. The match needs both the creator role name and the logged-in
                // user's id.
                if (stakeholderDetails.getRoleName().equals(Constants.CreatorRole) && stakeholderDetails.getUserId().equals(Constants.USER_ID))
                {
                    actionRequestDetails_model.setIsMeetingCreator("true");
                    actionRequestDetails_model.setEditAccessAvailable_access(true);
                    actionRequestDetails_model.setEditAccessAvailable_UnderData(true);
                    actionRequestDetails_model.setAccessAvailable_UnderData(true);
                }



                stakeHolderDetailsList.add(stakeholderDetails);
            }
            actionRequestDetails_model.setStakeholderDetails(stakeHolderDetailsList);

            // Get Agenda Details
            JSONArray jsonArray_AgendaDetails = new JSONArray();
            ArrayList<Agenda> agendaArrayList = new ArrayList<>();
            // As with the stakeholders, the placeholder array is always replaced. A missing
            // "AgendaDetailsList" key throws.
            if (isGetDocumentApiresponse) jsonArray_AgendaDetails = jsonObjectMAin.getJSONArray("AgendaDetailsList");
            else jsonArray_AgendaDetails = jsonObjectResponse.getJSONArray("AgendaDetailsList");

            for(int agenda_Iterator = 0; agenda_Iterator < jsonArray_AgendaDetails.length(); agenda_Iterator++)
            {
                Agenda agenda = new Agenda();
                JSONObject jsonObjectAgendaDetails = jsonArray_AgendaDetails.getJSONObject(agenda_Iterator);

                agenda.setActionRequestId(jsonObjectAgendaDetails.getInt("ActionRequestId"));
                agenda.setAgendaId(jsonObjectAgendaDetails.getInt("AgendaId"));
                agenda.setAgenda(jsonObjectAgendaDetails.getString("Agenda"));
                // The agenda's user id comes from the entry's LoggedInUserID field. There is no
                // separate owner field in this payload.
                agenda.setUserId(jsonObjectAgendaDetails.getInt("LoggedInUserID"));
                agendaArrayList.add(agenda);
            }
            actionRequestDetails_model.setAgendaArrayList(agendaArrayList);

            ArrayList<Presided> presidedArrayList = new ArrayList<>();
            // The same "Presided" array is read a second time into Presided objects. Here Key and
            // SortSequence are read with getInt, which also accepts numeric strings.
            JSONArray jsonArray_PresidedDetails = jsonObject.getJSONArray("Presided");
            for(int presided_Count = 0; presided_Count < jsonArray_PresidedDetails.length(); presided_Count++)
            {

                Presided presided = new Presided();
                JSONObject jsonObjectPresided = jsonArray_PresidedDetails.getJSONObject(presided_Count);

                presided.setKey(jsonObjectPresided.getInt("Key"));
                presided.setValue(jsonObjectPresided.getString("Value"));
                presided.setFilterId(jsonObjectPresided.getString("FilterId"));
                presided.setSortSequence(jsonObjectPresided.getInt("SortSequence"));
                presidedArrayList.add(presided);
            }
            actionRequestDetails_model.setPresidedArrayList(presidedArrayList);

            // Get Meeting Attachments List
            JSONArray jsonArray_MeetingAttachmentList = new JSONArray();
            ArrayList<MeetingAttachmentModel> attachmentModelArrayList = new ArrayList<>();
            if (isGetDocumentApiresponse)
            {
                // Each attachment entry keeps AttachmentId on the outer object. The file name,
                // path, description, extension, active flag and section sit in the nested
                // "AttachmentDto" object, and that object must be present.
                jsonArray_MeetingAttachmentList = jsonObjectMAin.getJSONArray("ReferenceAttachmentDetails");
                for(int agenda_Iterator = 0; agenda_Iterator < jsonArray_MeetingAttachmentList.length(); agenda_Iterator++)
                {
                    JSONObject jsonObjectDataSourceDetails = jsonArray_MeetingAttachmentList.getJSONObject(agenda_Iterator);
                    JSONObject jsonObjectAttachment = jsonObjectDataSourceDetails.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(jsonObjectDataSourceDetails.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(jsonObjectAttachment.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(jsonObjectAttachment.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(jsonObjectAttachment.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(jsonObjectAttachment.getString("FileExtension"));
                    meetingAttachmentModel.setActive(jsonObjectAttachment.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(jsonObjectAttachment.getString("Section"));
                    attachmentModelArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(attachmentModelArrayList);
            }
            else
            {
                jsonArray_MeetingAttachmentList = jsonObjectResponse.getJSONArray("ReferenceAttachmentDetails");
                for(int agenda_Iterator = 0; agenda_Iterator < jsonArray_MeetingAttachmentList.length(); agenda_Iterator++)
                {
                    JSONObject jsonObjectDataSourceDetails = jsonArray_MeetingAttachmentList.getJSONObject(agenda_Iterator);
                    JSONObject jsonObjectAttachment = jsonObjectDataSourceDetails.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(jsonObjectDataSourceDetails.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(jsonObjectAttachment.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(jsonObjectAttachment.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(jsonObjectAttachment.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(jsonObjectAttachment.getString("FileExtension"));
                    meetingAttachmentModel.setActive(jsonObjectAttachment.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(jsonObjectAttachment.getString("Section"));
                    attachmentModelArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(attachmentModelArrayList);
            }

            actionRequestDetails_model.setMeetingAttachmentModelArrayList(attachmentModelArrayList);
            JSONObject jsonObjectMeetingIssue = null;
            if (isGetDocumentApiresponse)
            {
                // The meeting-issue block must exist in either shape. Only IsInpectionAddAccess is
                // taken from it.
                jsonObjectMeetingIssue = jsonObjectMAin.getJSONObject("SearchMeetingIssueModel");
            } else
                jsonObjectMeetingIssue = jsonObjectResponse.getJSONObject("SearchMeetingIssueModel");


            actionRequestDetails_model.setInpectionAddAccess(jsonObjectMeetingIssue.getBoolean("IsInpectionAddAccess"));
            // Three launch modes, checked in this order: individual observation, best practice,
            // then the default HSE/quality view. Each one sets Constants.FromCommonSearch and
            // Constants.NoActionFlag to true before starting ActionInspection.
            if(IS_INVIDVIDUAL)
            {
                // Only this branch hides the loader here. The other two branches start the
                // activity without calling hideSpaceLoader.
                spcl_universalFunctions.hideSpaceLoader(getContext());
                // These process-wide static flags are set before startActivity, so they already
                // hold these values when ActionInspection starts. The other two branches leave
                // addIssue, isReferencePointClickable and isClickFromInPO unchanged from whatever
                // earlier code set.
                Constants.addIssue = false;
                Constants.isReferencePointClickable = false;
                Constants.isClickFromInPO = false;
                Constants.FromCommonSearch = true;
                Constants.NoActionFlag = true;
                Intent intent = new Intent(getActivity(), ActionInspection.class);
                updateissuemainfragment = "Update_Issue_Main_Fragment";
                Bundle isbtnclickable = new Bundle();
                // ViewOnly comes from the static CheckBoxAvailability.flag as it stands at launch
                // time, not from anything in this response.
                isbtnclickable.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                isbtnclickable.putBoolean("isIndepndentPointObservation",true);
                // The options go inside a nested Bundle under the "HSE_Q_Module" extra, not as
                // top-level intent extras. A receiver has to read that bundle first.
                intent.putExtra("HSE_Q_Module",isbtnclickable);
                startActivity(intent);
            }
            else if (IS_BESTPRACTICE)
            {
                Constants.FromCommonSearch = true;
                Constants.NoActionFlag = true;
                Intent intent = new Intent(getActivity(), ActionInspection.class);
                updateissuemainfragment = "Update_Issue_Main_Fragment";
                Bundle isbtnclickable = new Bundle();
                isbtnclickable.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                // Best-practice mode sets both isHSEQualityBPSOSRNC and isBestPractic to true. The
                // default branch below differs only in passing isBestPractic as false.
                isbtnclickable.putBoolean("isHSEQualityBPSOSRNC", true);
                isbtnclickable.putBoolean("isBestPractic",true);
                intent.putExtra("HSE_Q_Module", isbtnclickable);
                startActivity(intent);
            }
            else
            {
                Constants.NoActionFlag = true;
                Constants.FromCommonSearch = true;
                Intent intent = new Intent(getActivity(), ActionInspection.class);
                updateissuemainfragment = "Update_Issue_Main_Fragment";
                Bundle isbtnclickable = new Bundle();
                isbtnclickable.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                isbtnclickable.putBoolean("isHSEQualityBPSOSRNC", true);
                isbtnclickable.putBoolean("isBestPractic",false);
                intent.putExtra("HSE_Q_Module", isbtnclickable);
                startActivity(intent);
            }
        }
        catch (JSONException e)
        {
            // Wraps the checked exception so parser can be called without a throws clause. The
            // meeting screen is never started when this happens.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void getLeftSideFilterData(JSONObject jsonObject) {

    }



    @Override
    public void update(Observable observable, Object arg) {

    }

    /**
     * Builds the meeting-details request for one meetingId and sends it. The result comes back
     * through the MeetingDetails_Interface methods on this fragment.
     */
    private void getMeetingInfor(String meetingId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meetingId",meetingId);
            jsonObject.put("isEditable",true);
            jsonObject.put("actionPointId",0);
            jsonObject.put("UserId",Constants.USER_ID);
            // Call only while the fragment is attached, because getContext() returns null
            // otherwise.
            new FetchActionInspection().getMeetingDetails(getContext(),jsonObject,this);

        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked with its cause kept, so callers need
            // not declare it.
            throw new RuntimeException(e);
        }


    }
}

package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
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
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Action_Point_Refrance_Details_Model;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.DataBindingAndValue;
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
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;
import android.os.Build;
import zenvario.spcl.mobileapp.async.common_search.CommonSearch_Async;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import java.util.List;
import java.util.stream.Collectors;
import org.json.JSONException;
import androidx.annotation.NonNull;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.graphics.Color;
import android.os.Handler;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.search.New_Search_Filter;
import android.annotation.SuppressLint;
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
import androidx.fragment.app.DialogFragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update.Update_Quality_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.Update_HSE_Internal_Observation_MainFragment;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Saerch_Issue_Deatils_Point;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.model.MultiActionByModel;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.async.action_meeting.FetchActionInspection;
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
import java.util.Observable;

/**
 * Search screen that shows one module's result list at a time. It keeps a separate result list and
 * adapter per module type, and implements the click, view, update, filter and Observer callbacks
 * those lists and screens call back into.
 */
public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, Observer, MeetingDetails_Interface {
    /**
     * Being static, this flag is shared by every instance of the fragment and outlives any single
     * one.
     */
    private static boolean VendorListFetched;
    /**
     * Public and static, so any class can read or overwrite it, and the value is not tied to one
     * fragment instance.
     */
    public static String updateissuemainfragment;
    private final String INTERNET_CONNECTION = "Please Check Internet Connection.";
    /**
     * This is set from the observation's process ID just before each update request. "1" gives "",
     * "2" (only when elevated) gives "1", "3" gives "2" and "4" gives "3". Each step number is one
     * less than the process ID, and "" stands for the first step. Any other process ID leaves the
     * previous value in place.
     */
    public String executeCall = "", globalobservationTypeName = "", globalobservationTypeID = "", globalElevatedFromObservationID = "";
    public String SubModuleName;
    /**
     * Must be set before any inspection or closure callback, since those call equalsIgnoreCase on
     * it.
     */
    public String moduleName;
    public boolean subModuleFilterClick;
    String checkboxSelectedDataBinding;
    String radioSelectDataBinding;
    /**
     * Inspection status id copied into every observation model rebuilt from a response.
     */
    String InsId;
    /**
     * Must be set before either parse runs. The lookups at the end of both parse methods call
     * equalsIgnoreCase on it, and a NullPointerException is not a JSONException, so it escapes
     * their catch blocks.
     */
    String ObsId;
    /**
     * getAdapter holds an int, not an adapter.
     */
    int getAdapter;
    /**
     * dataValue is compared against "Audit" and "Training" when routing a point that is not an
     * observation. It must be set before getDeatils reaches that point.
     */
    String dataValue = "";
    boolean vendor_isDownload;
    String SelectmultipleOption;
    String selectedRadioButton;
    boolean isHomePage;
    String getSelectedActionById, getSelectedRraiseById, getSelectedVeticalId, getSelectedfunctionId, getSelectedprojectId, getSelectedRegionId, getSelectedstartdateId, getSelectedEndDateId;
    TextView tv_matchRecods;
    public String TAB_SELECT_SUBMODULENAME;
    String type;
    String DPName;
    /**
     * Holds the ObservationDetail of the most recent response that had one, and is replaced on
     * each such parse.
     */
    JSONObject observationDetailObject;
    /**
     * Filled from both the sub-module response and getTABMODULE. getTABMODULE resets it to an
     * empty object first.
     */
    JSONObject JSONOBJECT_LEFTSIDEBARMODEL;
    private int JSONOBJECT_PageSize;
    LinearLayout lin_your_space;
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList;
    JSONArray SelectedVerticalIds = new JSONArray();
    JSONArray SelectedRegionIds = new JSONArray();
    JSONArray SelectedProjectIds = new JSONArray();
    JSONArray SelectedFunctionIds = new JSONArray();
    ArrayList<Issue_Search_Model_Project> functionList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> verticalList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> projectList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> regionList = new ArrayList<>();
    JSONArray verticalArray, regionArray, projectArray, functionArray;
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();
    /**
     * This list holds parsed reference details. It is emptied at the start of each getDeatils call
     * and refilled from actionReferencePointDto.
     */
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
    /**
     * norecordfound_data never assigns these lists. Each adapter receives whatever its list holds
     * at call time, including null, so the lists must be filled or replaced before that call for
     * the adapters to see them.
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
    private AppCompatActivity activity;
    private TabLayout tab_layout;
    private ImageView imageViewFilter;
    /**
     * One RecyclerView serves every search category. Whichever setter last runs with loading false
     * attaches its own adapter and layout manager here.
     */
    private RecyclerView rv_searchlist;
    private RecyclerView rv_subModule;
    private String colorTheme;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_Application spcl_application;
    /**
     * Must be set before the manpower, fire drill or environmental review setters run, because
     * each of them calls it once per row.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * This supplies the display-name and SWN lookups by observation type name, keyed by "Quality"
     * or "HSE".
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CommonSearchModuleAdapter commonSearchModuleAdapter;
    /**
     * Tab and sub-module entries are held separately from the per-module result lists below.
     */
    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<>();
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<>();
    private int selectedTab;
    /**
     * Index, into the current module's observation list, of the entry replaced when a view
     * response arrives.
     */
    private int globalposition;
    private int long_count;
    private String member_comments;
    /**
     * CHKWP_ASSIGNMENT_OPTION and STATUS_DIGEST start as a single space rather than empty, so an
     * isEmpty() check treats them as already set until they are assigned.
     */
    private String ACTION_POINT_ASSIGNMENT_OPTION = "", ACTION_POINT_PRIORITY = "", ACTION_POINT_STATUS = "", ASSIGNMENT_OPTION = "", CHECKLIST_STATUS = "", CHECKLIST_TYPE = "", DEPARTMENT_ID = "", DMS_ACCESS = "", DMS_DOCUMENT_NO = "", DMS_FILE_NAME = "", DMS_KEYWORD = "", DOCUMENT_STATUS = "", DOCUMENT_LEVEL = "", ENVIRONMENTAL_REVIEW_STATUS = "", FUNCTION = "", HSE_ACTIVITY = "", INCIDENT_LOCATION = "", INCIDENT_TYPE = "", INSPECTION_STATUS = "", INSPECTION_TYPE = "", MEETING_CATEGORY = "", MEETING_STATUS = "", MEETING_SUBTYPE = "", MEETING_TYPE = "", MONTH_YEAR = "", OBSERVATION_STATUS = "", OBSERVATION_TYPE = "", OCCUPATIONAL_REVIEW_STATUS = "", WORK_PERMIT_STATUS = "", WORK_PERMIT_TYPE = "", ASSIGNED_TO_ME = "", RAISED_BY_ME = "", MY_TEAM = "", ESCALATED_TO_ME = "", ACTION_POINT_GROUP_TYPE = "", CHKWP_ASSIGNMENT_OPTION = " ", STATUS_DIGEST = " ", IS_ACTIONABLE_POINT = "", CKWP_TYPE = "", CKWP_STATUS = "", CKWP_CHECKLIST_TEMPLATE = "", CKWP_WORKPERMIT_TYPE = "", BINDING_PROPERTY = "";
    private boolean isMainSearch = false;
    /**
     * Paging starts at page 1 with 10 rows per request. totalCount holds the overall match count
     * used with these.
     */
    private int pageNumber = 1, PageSize = 10, totalCount;
    /**
     * The data filter defaults to "INDIVIDUAL" until something assigns another value.
     */
    private String notify = "notify", dataFilterName = "INDIVIDUAL";
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    /**
     * Observation list for the QUALITY module. Its entry at globalposition is replaced on each
     * successful view.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    /**
     * Observation list used for every module other than QUALITY.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();
    /**
     * Written only by getListAllIssue, and only when the response reports IsSuccessful as true.
     */
    private boolean isClosureCommitmentRequestPresent = false;
    private boolean getTablist = false;
    /**
     * The two DMS keyword fields start as null, unlike the other filter strings, which start
     * empty. Code reading them must handle null.
     */
    private String DMS_CUSTOM_KEYWORDS = null;
    private String DMS_MASTER_KEYWORDS = null;
    private SD_Work_Permit_Fetch_Details sd_work_permit_fetch_details;
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    /**
     * This is the parent inspection for the Quality path of onActivityResult. It must be set
     * before a Quality result arrives, because every Quality branch reads its inspection type name
     * and fills the new row's inspection fields from it.
     */
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    /**
     * This holds the observation returned by the edit screen on the Quality path. It is replaced
     * on every result that carries the "observation" extra, so it only reflects the latest edit.
     */
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private boolean subtypeClcik = false;
    /**
     * Chooses in onViewedInspection between opening an inspection screen directly and loading
     * closure plus observation details.
     */
    private boolean isHSE_QUALITY_INSPECTION = false;
    /**
     * This holds the observation returned by the edit screen on the non-Quality path, cast from
     * the same "observation" extra.
     */
    private UpdateHSEInternalObservationModel updateHseInternalObservationModel;
    /**
     * This is the parent inspection for every non-Quality result, despite the word Quality in its
     * name. It is the model the non-Quality path reads and sends through
     * updateInspectionAPIForHSE.
     */
    private UpdateHSEInspectionModel updateQualityHSEModel;
    private TextView textview_titleFilter;
    private ArrayList<WorkPermitDetail> workPermitArrayList = new ArrayList<>();
    /**
     * This field is reassigned by every block in norecordfound_data. It ends up holding the
     * manager created by the last block, which is the one attached to rv_searchlist.
     */
    LinearLayoutManager linearLayoutManager;
    /**
     * parser writes into this existing instance rather than creating one, so it must be set before
     * parser runs. Fields from a previous parse stay in place unless this response overwrites
     * them.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    private ActionRequestDetails_Model observedRequestDetails_model;
    private SharedPreferences sharedPreferences;
    private boolean isBackpress_from = false;
    private RelativeLayout rel_filter;
    private boolean Dialog_close = false;
    /**
     * Set by getDeatils when the response contains an observation. It selects the observation
     * routing path.
     */
    private boolean isOnlyObservation = false;
    private boolean IS_BESTPRACTICE = false;
    /**
     * This is false by default, which routes parser to the best-practice or general path unless it
     * has been set.
     */
    private boolean IS_INVIDVIDUAL = false;
    CommonSearchInspectionResultList_Adapter commonSearchInspectionResultList_adapter;
    CommonSearchManpowerResultList_Adapter commonSearchManpowerResultList_adapter;
    CommonSearchFireDrillResultList_Adapter commonSearchFireDrillResultList_adapter;
    CommonSearchOccupationalReviewResultList_Adapter commonSearchOccupationalReviewResultList_adapter;
    /**
     * This field holds the environmental review adapter, not a checklist adapter. The checklist
     * adapter is commonSearchCheckListResultList_adapter.
     */
    CommonSearchEnvironmentalReviewResultList_Adapter sd_checklist_search_list_adapter;
    CommonSearchDMSResultList_Adapter commonSearchDMSResultList_adapter;
    CommonSearchActionMeetingResultList_Adapter commonSearchActionMeetingResultList_adapter;
    /**
     * Only the adapter matching getAdapter is consulted when paging, so the other adapter fields
     * may stay null without effect.
     */
    CommonSearchPointObservationResultList_Adapter commonSearchPointObservationResultList_adapter;
    CommonSearchWorkPermitResultList_Adapter commonSearchWorkPermitResultList_adapter;
    CommonSearchObservationResultList_Adapter commonSearchObservationResultList_adapter;
    CommonSearchCheckListResultList_Adapter commonSearchCheckListResultList_adapter;
    CommonSearchIncidentResultList_Adapter commonSearchIncidentResultList_adapter;

    /**
     * Removes repeated entries but keeps each first occurrence in its original order, so "3,5,3,7"
     * becomes "3,5,7". Entries are compared exactly as split, with no trimming, so "3, 3" keeps
     * both because " 3" differs from "3". A null input throws NullPointerException.
     */
    public static String removeDuplicatesInCommaSeparatedString(String input) {
        // String.split drops trailing empty entries, so "3,5," yields "3,5". Leading or inner
        // empty entries stay, so "3,,5,," yields "3,,5".
        String[] parts = input.split(",");
        // LinkedHashSet both removes duplicates and keeps insertion order. A plain HashSet would
        // return the entries in an unpredictable order.
        return String.join(",", new LinkedHashSet<>(Arrays.asList(parts)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // container.getContext() is called without a null check, so this view must be created with
        // a parent container.
        spcl_universalFunctions = new SPCL_UniversalFunctions(container.getContext());
        spcl_universalFunctions.fontTheme();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment_common_search_searchresult_module, container, false);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // The cast succeeds only when the app's Application class is SPCL_Application. Otherwise
        // it throws ClassCastException.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model comes from the Application object, so it is shared with the other screens that
        // use it rather than owned by this fragment.
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // Registers this fragment as a java.util.Observer of the shared model, so its update()
        // callback can be driven by changes made elsewhere.
        observedRequestDetails_model = actionRequestDetails_model;
        actionRequestDetails_model.addObserver(this);


        // The views are bound first, before the bundle is read and the theme is applied.
        initView(view);
        getDataFromBundle();

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        Log.d("YourFragment", "onCreateView");


        return view;
    }


    /**
     * Builds the request for the tab and sub-tab list. It carries the search text, module and
     * selected ids, with every other field empty. ModuleTileList is sent as an object whose fields
     * are all empty strings.
     */
    private void getTab_SubTabList() {
        JSONObject getTabSubTabList_Details = new JSONObject();
        try {
            getTabSubTabList_Details.put("ApplicationName", Constants.SPACE);
            getTabSubTabList_Details.put("SearchString", Constants.COMMON_SEARCH_TEXT);
            getTabSubTabList_Details.put("ModuleName", moduleName);
            getTabSubTabList_Details.put("SelectedVerticalIds", SelectedVerticalIds);
            getTabSubTabList_Details.put("SelectedRegionIds", SelectedRegionIds);
            getTabSubTabList_Details.put("SelectedProjectIds", SelectedProjectIds);
            getTabSubTabList_Details.put("SelectedFunctionIds", SelectedFunctionIds);
            getTabSubTabList_Details.put("ActionById", "");
            getTabSubTabList_Details.put("RaisedById", "");
            getTabSubTabList_Details.put("StartEndDateRangeString", "");
            getTabSubTabList_Details.put("StartDate", "");
            getTabSubTabList_Details.put("EndDate", "");
            JSONObject getTabSubTabList_Details13 = new JSONObject();
            getTabSubTabList_Details13.put("ModulePropertyName", "");
            getTabSubTabList_Details13.put("ModuleName", "");
            getTabSubTabList_Details13.put("SearchedDataCount", "");
            getTabSubTabList_Details13.put("ThreadStatus", "");
            getTabSubTabList_Details13.put("TileIconSpanCss", "");
            getTabSubTabList_Details13.put("TileIcon", "");
            getTabSubTabList_Details13.put("CountFieldColorClass", "");
            getTabSubTabList_Details13.put("IsDisplay", "");
            getTabSubTabList_Details.put("ModuleTileList", getTabSubTabList_Details13);
            getTabSubTabList_Details.put("ActionByUserFullName", "");
            getTabSubTabList_Details.put("RaisedByUserFullName", "");
        } catch (JSONException e) {
            // On a JSON error the object is still sent with whatever fields were added before the
            // failure.
            e.printStackTrace();
        }
        // The request is made only when connected; otherwise the user just sees a toast.
        if (Connectivity.isConnected(getActivity())) {
            CommonSearch_Async.GetCommonSearchGenericFilterList(getContext(), getTabSubTabList_Details, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    /**
     * Reads the fragment arguments and takes one of two paths. With isSubModuleFilter set, it
     * applies the filters, tabs and sub-tabs carried in the bundle and runs the first search.
     * Otherwise it resets state and fetches the sub-module list for moduleName and SubModuleName.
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
                System.out.println("SubModuleName:::::::"+SubModuleName);

            }
            if (bundle.getString("TAB_SELECT_SUBMODULENAME") != null) {
                TAB_SELECT_SUBMODULENAME = bundle.getString("TAB_SELECT_SUBMODULENAME");
                System.out.println("SubModuleName:::::::"+TAB_SELECT_SUBMODULENAME);

            }

                // Bundle.getBoolean returns false when the key is absent.
                isHomePage = bundle.getBoolean("isHomePage");
                if (bundle.containsKey("departmentId")) {
                    // The department id is kept both as a string and as a parsed int in a shared
                    // static. A non-numeric value throws NumberFormatException.
                    DEPARTMENT_ID = String.valueOf(bundle.getString("departmentId"));
                    Constants.COMMONSEARCH_DEPID = Integer.parseInt(bundle.getString("departmentId"));
                }

            // SubModuleName must be non-null here, whether it came from the bundle or was set
            // earlier. The host must be an Updated_Common_Search_Activity for the header label
            // cast to work.
            if (SubModuleName.equals("CHECKLIST")){
                ((Updated_Common_Search_Activity) getActivity()).textView_Module_Header_Label("Checklist");
            }  else if (SubModuleName.equals("WORKPERMIT")){
                ((Updated_Common_Search_Activity) getActivity()).textView_Module_Header_Label("Work Permit");
            }
            else {
                ((Updated_Common_Search_Activity) getActivity()).textView_Module_Header_Label(moduleName);
            }

            System.out.println("MODULENAME: "+moduleName);

            // An absent key reads as false and selects the fetch path below.
            isMainSearch = bundle.getBoolean("isSubModuleFilter");
            if (isMainSearch) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                // Paging restarts at page 1 with no load in progress for each new filtered search.
                pageNumber = 1;
                loading = false;

                filterFieldToList_models_array = new ArrayList<FilterFieldToList_Model>();
                getSelectedRegionId = getArguments().getString("regionId");
                getSelectedfunctionId = getArguments().getString("function");
                getSelectedprojectId = getArguments().getString("projectId");
                getSelectedVeticalId = getArguments().getString("Vertical");

                getSelectedstartdateId = getArguments().getString("startdate");
                getSelectedEndDateId = getArguments().getString("enddate");
                getSelectedRraiseById = getArguments().getString("raisedBy");
                getSelectedActionById = getArguments().getString("actionBy");

                dataFilterName = getArguments().getString("dataFilterName");


                // Each binding key is assigned to BINDING_PROPERTY just before its data key is
                // passed to setDataKey. Keep each pair together and in this order. Afterwards the
                // field holds the value of the "BINDING_PROPERTY" argument.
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
                // This turns a list's printed form into a plain comma list. For example, "[12,
                // 15]" becomes "12,15".
                setDataKey(getArguments().getString("meetingCheckbox_selected").toString().replace("[", "").replace("]", "").replace(", ",","));

                BINDING_PROPERTY = getArguments().getString("BINDING_PROPERTY");
                dataValue = getArguments().getString("dataValue");
                setDataKey(dataValue);

                selectedRadioButton = getArguments().getString("SingleData");
                SelectmultipleOption = getArguments().getString("MultipleData");

                radioSelectDataBinding = getArguments().getString("SingleSelection_DataBinding");
                checkboxSelectedDataBinding = getArguments().getString("multipleSelection_DataBinding");

                dataBindingAndValueArrayList = (ArrayList<DataBindingAndValue>) bundle.getSerializable("dataBindingAndValueArrayList");
                // The list the field currently points to is emptied, and any other holder of that
                // same instance sees it empty. Only then is the field pointed at the list from the
                // bundle.
                commonSearchTABModuleModels_array.clear();
                commonSearchTABModuleModels_array = (ArrayList<CommonSearchTabModel_SubTab>) bundle.getSerializable("commonSearchTABModuleModels_array");
                filterFieldToList_models_array = (ArrayList<FilterFieldToList_Model>) bundle.getSerializable("filterFieldToList_models_array");
                commonSearchSubModuleModel_array = (ArrayList<CommonSearchSubModuleModel>) getArguments().getSerializable("commonSearchSubModuleModel_array");

                List<String> headingValues = new ArrayList<>();

                for (int i = 0; i < dataBindingAndValueArrayList.size(); i++) {
                    headingValues.add(dataBindingAndValueArrayList.get(i).getDataBinding());
                    System.out.println(" DataBindingAndValue:  "
                            + dataBindingAndValueArrayList.get(i).getDataBinding() + " VAlue :" + dataBindingAndValueArrayList.get(i).getValues() + " ControlType: " + dataBindingAndValueArrayList.get(i).getControlType());

                }
                // Use Stream API to get unique values and build the concatenated string

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Keeps the first-seen order of binding names. For example, ["A","B","A"]
                    // gives ["A","B"].
                    List<String> concatenatedStrings = headingValues.stream()
                            .distinct()
                            .collect(Collectors.toList());

                    for (String concatenatedString : concatenatedStrings) {
                        System.out.println("HEADING VALUES: " + concatenatedString);
                        // Use StringBuilder to concatenate the values
                        StringBuilder multiValuesBuilder = new StringBuilder();

                        // Joins the multi-select values of this binding with commas before
                        // duplicates are removed. For example, values "3" and "5,7" give "3,5,7".
                        for (DataBindingAndValue dataBindingValue : dataBindingAndValueArrayList) {
                            if (concatenatedString.equals(dataBindingValue.getDataBinding())
                                    && "MULTI_SELECT_CHECKBOX".equals(dataBindingValue.getControlType())) {
                                if (multiValuesBuilder.length() > 0) {
                                    multiValuesBuilder.append(",");
                                }
                                multiValuesBuilder.append(dataBindingValue.getValues());
                            }
                        }

                        // This runs for every distinct binding. A binding with no multi-select
                        // entries passes an empty string here.
                        setDynamicProperty("", concatenatedString, "", removeDuplicatesInCommaSeparatedString(multiValuesBuilder.toString()));

                        // Only the first single-select value of this binding is applied
                        for (DataBindingAndValue dataBindingValue : dataBindingAndValueArrayList) {
                            if (concatenatedString.equals(dataBindingValue.getDataBinding())
                                    && "SINGLE_SELECT_CHECKBOX".equals(dataBindingValue.getControlType())) {
                                String resetStringToSplit = dataBindingValue.getValues();
                                // These fixed single-select values are replaced by named keys
                                // before being applied. Any other value passes through unchanged.
                                if (resetStringToSplit.equals("34098")) {
                                    resetStringToSplit = "Assigned_To_Me";

                                }
                                if (resetStringToSplit.equals("34099")) {
                                    resetStringToSplit = "Raised_By_Me";

                                }
                                if (resetStringToSplit.equals("34100")) {
                                    resetStringToSplit = "My_Team";

                                }
                                setDynamicProperty("", concatenatedString, "", removeDuplicatesInCommaSeparatedString(resetStringToSplit));
                                break;
                            }
                        }

                    }

                }

                try {

                    // If the argument is absent or not valid JSON, the error is printed and the
                    // field keeps its previous value.
                    JSONOBJECT_LEFTSIDEBARMODEL = new JSONObject(getArguments().getString("JSONOBJECT_LEFTSIDEBARMODEL"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    functionArray = new JSONArray();
                    regionArray = new JSONArray();
                    projectArray = new JSONArray();
                    verticalArray = new JSONArray();
                    // Each filter array stays empty unless its argument is a non-empty string. A
                    // malformed string throws JSONException, which skips the rest of this try
                    // block: tabs, selection, search and the sub-module strip.
                    if (getSelectedRegionId != null && !getSelectedRegionId.equals("")) {
                        regionArray = new JSONArray(getSelectedRegionId);
                    }
                    if (getSelectedprojectId != null && !getSelectedprojectId.equals("")) {
                        projectArray = new JSONArray(getSelectedprojectId);
                    }
                    if (getSelectedVeticalId != null && !getSelectedVeticalId.equals("")) {
                        verticalArray = new JSONArray(getSelectedVeticalId);
                    }
                    if (getSelectedfunctionId != null && !getSelectedfunctionId.equals("")) {
                        functionArray = new JSONArray(getSelectedfunctionId);
                    }
                    // This path takes the tab list from the bundle, so getTablist stays false. The
                    // other path sets it true before fetching.
                    isTabChange = true;
                    getTablist = false;
                    // Tabs are added in array order, so tab index i matches array index i in the
                    // selection loop below.
                    for (int i = 0; i < commonSearchSubModuleModel_array.size(); i++) {
                        addTabPage(commonSearchSubModuleModel_array.get(i).getFilterDisplayName());

                    }
                    for (int i=0; i<commonSearchSubModuleModel_array.size();i++){
                        // The match is a case-insensitive substring test. Every matching tab is
                        // selected in turn, so the last match wins.
                        if (commonSearchSubModuleModel_array.get(i).getFilterName().toLowerCase().contains(TAB_SELECT_SUBMODULENAME.toLowerCase()) )
                        {
                            if (tab_layout.getTabAt(i)!=null) {
                                tab_layout.getTabAt(i).select();
                            }
                        }
                    }

                    // The radio selection is applied before the first search request so that
                    // request includes it.
                    setDynamicProperty(radioSelectDataBinding, "", selectedRadioButton, "");
                    clearAdapter();
                    // Always requests page 1, using the department id stored in Constants rather
                    // than DEPARTMENT_ID.
                    getSearchResultAsPerCriteria("1", String.valueOf(Constants.COMMONSEARCH_DEPID));


                    // The horizontal sub-module strip is shown only when the bundle supplied a
                    // non-empty list; otherwise it is hidden.
                    if (commonSearchTABModuleModels_array != null && commonSearchTABModuleModels_array.size() > 0) {

                        commonSearchModuleAdapter = new CommonSearchModuleAdapter(commonSearchTABModuleModels_array, getContext(), this, dataValue);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                        linearLayoutManager.setStackFromEnd(false);
                        rv_subModule.setLayoutManager(linearLayoutManager);
                        rv_subModule.setAdapter(commonSearchModuleAdapter);

                        for (int i = 0; i < commonSearchTABModuleModels_array.size(); i++) {
                            System.out.println("ALL: " + commonSearchTABModuleModels_array.get(i).getDataKey() +"  :"+dataValue);

                            // Scrolls to every entry whose data key equals dataValue. With several
                            // matches, the last scroll request wins.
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

                // Here a malformed id string is caught, and the later arrays keep their empty
                // values. The sub-module fetch below still runs because it is outside this block.
                try {
                    functionArray = new JSONArray();
                    regionArray = new JSONArray();
                    projectArray = new JSONArray();
                    verticalArray = new JSONArray();
                    if (getSelectedRegionId != null && !getSelectedRegionId.equals("")) {
                        regionArray = new JSONArray(getSelectedRegionId);
                    }
                    if (getSelectedprojectId != null && !getSelectedprojectId.equals("")) {
                        projectArray = new JSONArray(getSelectedprojectId);
                    }
                    if (getSelectedVeticalId != null && !getSelectedVeticalId.equals("")) {
                        verticalArray = new JSONArray(getSelectedVeticalId);
                    }
                    if (getSelectedfunctionId != null && !getSelectedfunctionId.equals("")) {
                        functionArray = new JSONArray(getSelectedfunctionId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Paging and tab flags are reset the same way as in the filtered path, but
                // getTablist is true here because the tab list is fetched.
                pageNumber = 1;
                loading = false;
                isTabChange = true;
                getTablist = true;
                spcl_universalFunctions.hideSpaceLoader(getContext());
                spcl_universalFunctions.showSpaceLoader(getContext());
                // Clears the department id and sub-module list so nothing from a previous load
                // remains before getDataOnSubTabModule is called.
                DEPARTMENT_ID = "";
                commonSearchSubModuleModel_array.clear();
                getDataOnSubTabModule(moduleName, SubModuleName);
            }
        } else {
            // Without arguments nothing is loaded; only a toast is shown.
            new GlobalToast().showToastMessage(getContext(), "This is a NULL DATA");
        }
    }

    /**
     * Copies a filter value into the field named by its key. Both key slots are checked against
     * every name, so one call can set two different fields. If both keys name the same field, the
     * second value wins because its check runs later. Keys that match no name are ignored, and a
     * null key throws before anything is set.
     */
    private void setDynamicProperty(String getKey1, String getKey2, String getValue1, String getValue2) {
        if (getKey1.equals("ACTION_POINT_ASSIGNMENT_OPTION")) {
            ACTION_POINT_ASSIGNMENT_OPTION = getValue1;
        }
        if (getKey2.equals("ACTION_POINT_ASSIGNMENT_OPTION")) {
            ACTION_POINT_ASSIGNMENT_OPTION = getValue2;
        }


        if (getKey1.equals("ACTION_POINT_PRIORITY")) {
            ACTION_POINT_PRIORITY = getValue1;
        }
        if (getKey2.equals("ACTION_POINT_PRIORITY")) {
            ACTION_POINT_PRIORITY = getValue2;
        }


        if (getKey1.equals("ACTION_POINT_STATUS")) {
            ACTION_POINT_STATUS = getValue1;
        }
        if (getKey2.equals("ACTION_POINT_STATUS")) {
            ACTION_POINT_STATUS = getValue2;
        }


        if (getKey1.equals("ASSIGNMENT_OPTION")) {
            ASSIGNMENT_OPTION = getValue1;
        }
        if (getKey2.equals("ASSIGNMENT_OPTION")) {
            ASSIGNMENT_OPTION = getValue2;
        }


        if (getKey1.equals("CHECKLIST_STATUS")) {
            CHECKLIST_STATUS = getValue1;
        }
        if (getKey2.equals("CHECKLIST_STATUS")) {
            CHECKLIST_STATUS = getValue2;
        }
        if (getKey1.equals("CHECKLIST_TYPE")) {
            CHECKLIST_TYPE = getValue1;
        }
        if (getKey2.equals("CHECKLIST_TYPE")) {
            CHECKLIST_TYPE = getValue2;
        }


        // The incoming key is DOCUMENT_ACCESS but the field is DMS_ACCESS, so searching for the
        // field name will not find this mapping.
        if (getKey1.equals("DOCUMENT_ACCESS")) {
            DMS_ACCESS = getValue1;
        }
        if (getKey2.equals("DOCUMENT_ACCESS")) {
            DMS_ACCESS = getValue2;
        }


        if (getKey1.equals("DMS_DOCUMENT_NO")) {
            DMS_DOCUMENT_NO = getValue1;
        }
        if (getKey2.equals("DMS_DOCUMENT_NO")) {
            DMS_DOCUMENT_NO = getValue2;
        }

        if (getKey1.equals("DMS_FILE_NAME")) {
            DMS_FILE_NAME = getValue1;
        }
        if (getKey2.equals("DMS_FILE_NAME")) {
            DMS_FILE_NAME = getValue2;
        }

        if (getKey1.equals("DMS_KEYWORD")) {
            DMS_KEYWORD = getValue1;
        }
        if (getKey2.equals("DMS_KEYWORD")) {
            DMS_KEYWORD = getValue2;
        }

        if (getKey1.equals("DOCUMENT_STATUS")) {
            DOCUMENT_STATUS = getValue1;
        }
        if (getKey2.equals("DOCUMENT_STATUS")) {
            DOCUMENT_STATUS = getValue2;
        }
        if (getKey1.equals("DOCUMENT_LEVEL")) {
            DOCUMENT_LEVEL = getValue1;
        }
        if (getKey2.equals("DOCUMENT_LEVEL")) {
            DOCUMENT_LEVEL = getValue2;
        }
        if (getKey1.equals("ENVIRONMENTAL_REVIEW_STATUS")) {
            ENVIRONMENTAL_REVIEW_STATUS = getValue1;
        }
        if (getKey2.equals("ENVIRONMENTAL_REVIEW_STATUS")) {
            ENVIRONMENTAL_REVIEW_STATUS = getValue2;
        }


        if (getKey1.equals("FUNCTION")) {
            FUNCTION = getValue1;
        }
        if (getKey2.equals("FUNCTION")) {
            FUNCTION = getValue2;
        }


        if (getKey1.equals("HSE_ACTIVITY")) {
            HSE_ACTIVITY = getValue1;
        }
        if (getKey2.equals("HSE_ACTIVITY")) {
            HSE_ACTIVITY = getValue2;
        }

        if (getKey1.equals("INCIDENT_LOCATION")) {
            INCIDENT_LOCATION = getValue1;
        }
        if (getKey2.equals("INCIDENT_LOCATION")) {
            INCIDENT_LOCATION = getValue2;
        }
        if (getKey1.equals("INCIDENT_TYPE")) {
            INCIDENT_TYPE = getValue1;
        }
        if (getKey2.equals("INCIDENT_TYPE")) {
            INCIDENT_TYPE = getValue2;
        }


        if (getKey1.equals("INSPECTION_STATUS")) {
            INSPECTION_STATUS = getValue1;
        }
        if (getKey2.equals("INSPECTION_STATUS")) {
            INSPECTION_STATUS = getValue2;
        }
        if (getKey1.equals("INSPECTION_TYPE")) {
            INSPECTION_TYPE = getValue1;
        }
        if (getKey2.equals("INSPECTION_TYPE")) {
            INSPECTION_TYPE = getValue2;
        }
        if (getKey1.equals("MEETING_CATEGORY")) {
            MEETING_CATEGORY = getValue1;
        }
        if (getKey2.equals("MEETING_CATEGORY")) {
            MEETING_CATEGORY = getValue2;
        }
        if (getKey1.equals("MEETING_STATUS")) {
            MEETING_STATUS = getValue1;
        }
        if (getKey2.equals("MEETING_STATUS")) {
            MEETING_STATUS = getValue2;
        }
        if (getKey1.equals("MEETING_SUBTYPE")) {
            MEETING_SUBTYPE = getValue1;
        }
        if (getKey2.equals("MEETING_SUBTYPE")) {
            MEETING_SUBTYPE = getValue2;
        }


        if (getKey1.equals("MEETING_TYPE")) {
            MEETING_TYPE = getValue1;
        }
        if (getKey2.equals("MEETING_TYPE")) {
            MEETING_TYPE = getValue2;
        }

        if (getKey1.equals("MONTH_YEAR")) {
            MONTH_YEAR = getValue1;
        }
        if (getKey2.equals("MONTH_YEAR")) {
            MONTH_YEAR = getValue2;
        }


        if (getKey1.equals("OBSERVATION_STATUS")) {
            OBSERVATION_STATUS = getValue1;
        }
        if (getKey2.equals("OBSERVATION_STATUS")) {
            OBSERVATION_STATUS = getValue2;
        }


        if (getKey1.equals("OBSERVATION_TYPE")) {
            OBSERVATION_TYPE = getValue1;
        }
        if (getKey2.equals("OBSERVATION_TYPE")) {
            OBSERVATION_TYPE = getValue2;
        }


        if (getKey1.equals("OCCUPATIONAL_REVIEW_STATUS")) {
            OCCUPATIONAL_REVIEW_STATUS = getValue1;
        }
        if (getKey2.equals("OCCUPATIONAL_REVIEW_STATUS")) {
            OCCUPATIONAL_REVIEW_STATUS = getValue2;
        }


        if (getKey1.equals("WORK_PERMIT_STATUS")) {
            WORK_PERMIT_STATUS = getValue1;
        }
        if (getKey2.equals("WORK_PERMIT_STATUS")) {
            WORK_PERMIT_STATUS = getValue2;
        }


        if (getKey1.equals("WORK_PERMIT_TYPE")) {
            WORK_PERMIT_TYPE = getValue1;
        }
        if (getKey2.equals("WORK_PERMIT_TYPE")) {
            WORK_PERMIT_TYPE = getValue2;
        }
        //My Action Point

        if (getKey1.equals("ASSIGNED_TO_ME")) {
            ASSIGNED_TO_ME = getValue1;
        }
        if (getKey2.equals("ASSIGNED_TO_ME")) {
            ASSIGNED_TO_ME = getValue2;
        }
        if (getKey1.equals("RAISED_BY_ME")) {
            RAISED_BY_ME = getValue1;
        }
        if (getKey2.equals("RAISED_BY_ME")) {
            RAISED_BY_ME = getValue2;
        }
        if (getKey1.equals("MY_TEAM")) {
            MY_TEAM = getValue1;
        }
        if (getKey2.equals("MY_TEAM")) {
            MY_TEAM = getValue2;
        }


        if (getKey1.equals("STATUS_DIGEST")) {
            STATUS_DIGEST = getValue1;
        }
        if (getKey2.equals("STATUS_DIGEST")) {
            STATUS_DIGEST = getValue2;
        }
        if (getKey1.equals("ESCALATED_TO_ME")) {
            ESCALATED_TO_ME = getValue1;
        }
        if (getKey2.equals("ESCALATED_TO_ME")) {
            ESCALATED_TO_ME = getValue2;
        }

        if (getKey2.equals("CHKWP_TYPE")) {
            CKWP_TYPE = getValue1;
        }
        if (getKey2.equals("CHKWP_STATUS")) {
            CKWP_STATUS = getValue2;
        }
        // Only the three listed codes set this field. Any other value leaves the previous
        // CHKWP_ASSIGNMENT_OPTION in place rather than clearing it.
        if (getKey1.equals("CHKWP_ASSIGNMENT_OPTION")) {
            if(getValue1.equals("34098")){
                CHKWP_ASSIGNMENT_OPTION = "Assigned_To_Me";
            }
            if(getValue1.equals("34099")){
                CHKWP_ASSIGNMENT_OPTION = "Raised_By_Me";
            }
            if(getValue1.equals("34100")){
                CHKWP_ASSIGNMENT_OPTION = "My_Team";
            }
        }
        if (getKey2.equals("CHKWP_ASSIGNMENT_OPTION")) {
            if(getValue2.equals("34098")){
                CHKWP_ASSIGNMENT_OPTION = "Assigned_To_Me";
            }
            if(getValue2.equals("34099")){
                CHKWP_ASSIGNMENT_OPTION = "Raised_By_Me";
            }
            if(getValue2.equals("34100")){
                CHKWP_ASSIGNMENT_OPTION = "My_Team";
            }
        }
        if (getKey2.equals("CHKWP_CHECKLIST_TEMPLATE")) {
            CKWP_CHECKLIST_TEMPLATE = getValue1;
        }
        if (getKey2.equals("CHKWP_WORKPERMIT_TEMPLATE")) {
            CKWP_WORKPERMIT_TYPE = getValue1;
        }





    }

private void initView(View view) {
    // Mode 0 is Context.MODE_PRIVATE. getActivity() must return a non-null activity here, so this
    // only works while the fragment is attached.
    sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);
    spcl_application = (SPCL_Application) getActivity().getApplication();
    imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
    textview_titleFilter = (TextView) view.findViewById(R.id.textview_titleFilter);
    fragmentManager = getActivity().getSupportFragmentManager();
    rv_subModule = (RecyclerView) view.findViewById(R.id.rv_subModule);
    rv_searchlist = (RecyclerView) view.findViewById(R.id.rv_searchlist);
    rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
    tab_layout = (TabLayout) view.findViewById(R.id.tab_layout);
    tv_matchRecods = (TextView) view.findViewById(R.id.tv_matchRecods1);
    lin_your_space = (LinearLayout) view.findViewById(R.id.lin_your_space);
    // Scrollable tabs that start from the left keep long sub-module lists readable instead of
    // squeezing every tab to fit the width.
    tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
    tab_layout.setTabGravity(TabLayout.GRAVITY_START);


    rel_filter.setOnClickListener(this);
    //SUB TAB SELECTION
    tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            // isTabChange works as a one-way latch here. Once a tab switch starts a fetch, later
            // selections are ignored until the flag is set back to false.
            if (!isTabChange) {
                tv_matchRecods.setText("");
                for (int i = 0; i < commonSearchSubModuleModel_array.size(); i++) {
                    // The loop does not stop at the first match, so every sub-module sharing this
                    // display name runs the whole reset and starts its own fetch.
                    if (commonSearchSubModuleModel_array.get(i).getFilterDisplayName().equals(tab.getText())) {

                        commonSearchTABModuleModels_array.clear();

                        // Paging restarts from page 1 for the new sub-module. Clearing loading
                        // lets the first page request go out.
                        pageNumber = 1;
                        loading = false;
                        DEPARTMENT_ID = "";

                        spcl_universalFunctions.showSpaceLoader(getContext());
                        tv_matchRecods.setText("");
                        // Filter choices from the previous tab are cleared so they are not sent
                        // with the new sub-module's query.
                        selectedRadioButton = "";
                        SelectmultipleOption = "";
                        radioSelectDataBinding = "";
                        checkboxSelectedDataBinding = "";
                        // SubModuleName and TAB_SELECT_SUBMODULENAME both start as the tab's
                        // filter name. moduleName comes from the same entry, so all three stay
                        // consistent for the request below.
                        SubModuleName = commonSearchSubModuleModel_array.get(i).getFilterName();
                        TAB_SELECT_SUBMODULENAME = commonSearchSubModuleModel_array.get(i).getFilterName();
                        moduleName = commonSearchSubModuleModel_array.get(i).getModuleName();
                        isHomePage = true;

                        isTabChange = true;
                        getTablist = false;

                        // The old results and request parameters are cleared before the new fetch,
                        // so nothing from the previous tab is shown or sent.
                        clearAdapter();
                        resetJsonParm();

                        // The empty-result state is shown first. It stays on screen until the new
                        // data arrives.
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
    // The results list's scroll handling is set up last, after the views it uses have been found.
    scrollListforResult();
}



    // Recreates every result adapter over its list and attaches each in turn; the last one set stays on the list view.
    private void norecordfound_data() {
        // Call this only after rv_searchlist is assigned and while the fragment is attached. A
        // null rv_searchlist throws a NullPointerException at the first setLayoutManager, and
        // getContext() returns null once the fragment is detached.
        commonSearchInspectionResultList_adapter = new CommonSearchInspectionResultList_Adapter(getContext(), commonSearchInspectionResultList_array, New_SearchModule_Fragment.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchInspectionResultList_adapter);
        // No other RecyclerView observes these adapters, so once the next block swaps this one
        // out, later notifyDataSetChanged calls on it reach no view. The same holds for every
        // block except the last.
        commonSearchInspectionResultList_adapter.notifyDataSetChanged();


        commonSearchWorkPermitResultList_adapter = new CommonSearchWorkPermitResultList_Adapter(getContext(), commonSearchWorkPermitResultList_array, New_SearchModule_Fragment.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchWorkPermitResultList_adapter);
        commonSearchWorkPermitResultList_adapter.notifyDataSetChanged();


        // This adapter alone gets getActivity() rather than getContext(). Both return null when
        // the fragment is not attached to its host.
        commonSearchObservationResultList_adapter = new CommonSearchObservationResultList_Adapter(getActivity(), commonSearchObservationResultList_array, New_SearchModule_Fragment.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchObservationResultList_adapter);
        commonSearchObservationResultList_adapter.notifyDataSetChanged();


        commonSearchIncidentResultList_adapter = new CommonSearchIncidentResultList_Adapter(getContext(), commonSearchIncidentResultList_array, New_SearchModule_Fragment.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchIncidentResultList_adapter);
        commonSearchIncidentResultList_adapter.notifyDataSetChanged();
        // Unlike the other blocks, this one follows the incident block with no blank line. It
        // still replaces the incident adapter on the view, just as each block replaces the one
        // before it.
        commonSearchCheckListResultList_adapter = new CommonSearchCheckListResultList_Adapter(getContext(), commonSearchCheckListResultList_array, New_SearchModule_Fragment.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchCheckListResultList_adapter);
        commonSearchCheckListResultList_adapter.notifyDataSetChanged();



        /*manpower & Firedrill*/

        commonSearchManpowerResultList_adapter = new CommonSearchManpowerResultList_Adapter(getContext(), commonSearchManpowerResultList_array, New_SearchModule_Fragment.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchManpowerResultList_adapter);
        commonSearchManpowerResultList_adapter.notifyDataSetChanged();


        commonSearchFireDrillResultList_adapter = new CommonSearchFireDrillResultList_Adapter(getContext(), commonSearchFireDrillResultList_array, New_SearchModule_Fragment.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchFireDrillResultList_adapter);
        commonSearchFireDrillResultList_adapter.notifyDataSetChanged();


        sd_checklist_search_list_adapter = new CommonSearchEnvironmentalReviewResultList_Adapter(getContext(), commonSearchEnvironmentalReviewResultList_array, New_SearchModule_Fragment.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(sd_checklist_search_list_adapter);
        sd_checklist_search_list_adapter.notifyDataSetChanged();




        commonSearchOccupationalReviewResultList_adapter = new CommonSearchOccupationalReviewResultList_Adapter(getContext(), commonSearchOccupationalReviewResultList_array, New_SearchModule_Fragment.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchOccupationalReviewResultList_adapter);
        commonSearchOccupationalReviewResultList_adapter.notifyDataSetChanged();


        commonSearchDMSResultList_adapter = new CommonSearchDMSResultList_Adapter(getContext(), commonSearchDMSResultList_array, New_SearchModule_Fragment.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchDMSResultList_adapter);
        commonSearchDMSResultList_adapter.notifyDataSetChanged();


        commonSearchActionMeetingResultList_adapter = new CommonSearchActionMeetingResultList_Adapter(getContext(), commonSearchActionMeetingResultList_array, New_SearchModule_Fragment.this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchActionMeetingResultList_adapter);
        commonSearchActionMeetingResultList_adapter.notifyDataSetChanged();

        // This block must stay last: whichever adapter is set last is the one the list view keeps
        // showing, so moving any block below this one changes which results appear.
        commonSearchPointObservationResultList_adapter = new CommonSearchPointObservationResultList_Adapter(getContext(), commonSearchPointObservationResultList_array, New_SearchModule_Fragment.this);
        // Each setLayoutManager discards the previous manager, so the view starts again from the
        // top. Only this last manager is the one in use when the method returns.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv_searchlist.setLayoutManager(linearLayoutManager);
        rv_searchlist.setAdapter(commonSearchPointObservationResultList_adapter);
        commonSearchPointObservationResultList_adapter.notifyDataSetChanged();



    }


    /**
     * While true, no further page is requested from the scroll handler; the handler sets it but
     * never clears it, so paging resumes only after something else resets it.
     */
    private boolean loading=false;
    /**
     * When true, paging is blocked in every module regardless of totalCount.
     */
    private boolean isLastPage = false;


    // Loads the next result page of the active module's adapter once the list is scrolled to its last item
    private void scrollListforResult(){
        // Each call adds one more listener and earlier ones stay registered, so calling this twice
        // would run the paging check twice per scroll state change.
        rv_searchlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int lastCompletelyVisibleItemPosition=0;

                // This counts a partly visible last row as reached. With no laid-out items it
                // returns RecyclerView.NO_POSITION (-1), which equals getItemCount()-1 for an
                // empty adapter, so an empty list counts as scrolled to the end.
                lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                System.out.println("getAdapter :"+ getAdapter);
                // All twelve cases run the same steps against a different adapter; a change to the
                // paging rule has to be repeated in each case to keep modules consistent.
                switch (getAdapter) {
                    case 1:
                        // A null adapter means that module's results have not been shown yet, so
                        // nothing is requested.
                        if (commonSearchInspectionResultList_adapter!=null ) {
                            // Only an exact match with the last index triggers a load; e.g. with
                            // 20 items a request fires only when position 19 is the last visible
                            // one.
                            if(lastCompletelyVisibleItemPosition == commonSearchInspectionResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    // The flag is set before the count comparison, so reaching the
                                    // end with all results already loaded also leaves loading true
                                    // and blocks further checks.
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchInspectionResultList_adapter.getItemCount());
                                    // Example: totalCount 45 with 20 items loaded requests the
                                    // next page; at 45 items nothing more is requested.
                                    if (totalCount > commonSearchInspectionResultList_adapter.getItemCount()) {
                                        // Incrementing before the call makes the request carry the
                                        // new page; e.g. pageNumber 1 becomes 2 and "2" is sent.
                                        pageNumber = pageNumber + 1;
                                        // The loader is shown before the request starts, so it is
                                        // already visible while the next page loads.
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        // The page number is passed as its decimal string form, as
                                        // built by String.valueOf.
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 2:
                        if (commonSearchWorkPermitResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchWorkPermitResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchWorkPermitResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchWorkPermitResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 3:
                        if (commonSearchObservationResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchObservationResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchObservationResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchObservationResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 4:
                        if (commonSearchIncidentResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchIncidentResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchIncidentResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchIncidentResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 5:
                        if (commonSearchCheckListResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchCheckListResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchCheckListResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchCheckListResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 6:
                        if (commonSearchManpowerResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchManpowerResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchManpowerResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchManpowerResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 7:
                        if (commonSearchFireDrillResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchFireDrillResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchFireDrillResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchFireDrillResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 8:
                        if (sd_checklist_search_list_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == sd_checklist_search_list_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + sd_checklist_search_list_adapter.getItemCount());
                                    if (totalCount > sd_checklist_search_list_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 9:
                        if (commonSearchOccupationalReviewResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchOccupationalReviewResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchOccupationalReviewResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchOccupationalReviewResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 10:
                        if (commonSearchDMSResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchDMSResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchDMSResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchDMSResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;

                    case 11:
                        if (commonSearchActionMeetingResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchActionMeetingResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchActionMeetingResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchActionMeetingResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 12:
                        if (commonSearchPointObservationResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchPointObservationResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchPointObservationResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchPointObservationResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    // Unknown adapter codes, including the default 0 of an unset field, do
                    // nothing.
                    default:
                        break;

                }
            }
        });
    }

    /**
     * Fetches results for a module and sub-module pair, with this fragment receiving the callback;
     * no request is made when offline.
     */
    private void getDataOnSubTabModule(String moduleName, String subModuleName){
        // The connection is checked before the async call so an offline device gets a message
        // instead of a failing request.
        if (Connectivity.isConnected(getContext())) {
            CommonSearch_Async.GetDataOnSubModuleNameChange(getContext(),moduleName,subModuleName,New_SearchModule_Fragment.this);

        }else {
            // When offline the user only sees a toast; no state in this fragment changes.
            new GlobalToast().showToastMessage(getContext(),"Please check" +
                    " internet connection.");
        }
    }

    /**
     * Requests one page of results for the current criteria, using the shared search text from
     * Constants. Nothing is sent while offline; the loader and the paging state set by the scroll
     * listener are then undone, and no message is shown.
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
        } else {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            loading = false;
            pageNumber--;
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
        } else {
            spcl_universalFunctions.hideSpaceLoader(getContext());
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
    /**
     * Starts true and is cleared once a search result has been processed.
     */
    private boolean isTabChange = true;

    /**
     * colorCode must be in a form Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB", or
     * it throws IllegalArgumentException. The views must be bound before this is called.
     * Unselected tab text stays black; selected tab text and the indicator take the theme colour.
     */
    public void applyTheme(String colorCode) {
        tv_matchRecods.setTextColor(Color.parseColor(colorCode));
        imageViewFilter.setColorFilter(Color.parseColor(colorCode));
        textview_titleFilter.setTextColor(Color.parseColor(colorCode));
        tab_layout.setSelectedTabIndicatorColor(Color.parseColor(colorCode));
        tab_layout.setTabTextColors(getContext().getResources().getColor(R.color.black), Color.parseColor(colorCode));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_filter:
                // This flag lives in Constants, not in the fragment. While it is true, taps on the
                // filter do nothing, so a quick double tap opens one dialog. The filter opens
                // again only after the flag is set back to false.
                if (!Constants.IS_DYNAMICFILTER_CLICK) {
                    Constants.IS_DYNAMICFILTER_CLICK = true;
                    Log.d("subModuleFilterClick", String.valueOf(subModuleFilterClick));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("regionDetails", regionList);
                    bundle.putSerializable("projectList", projectList);
                    bundle.putSerializable("verticalList", verticalList);
                    bundle.putSerializable("functionlist", functionList);
                    bundle.putString("BINDING_PROPERTY", BINDING_PROPERTY);
                    bundle.putString("dataValue", dataValue);
                    bundle.putString("TAB_SELECT_SUBMODULENAME", TAB_SELECT_SUBMODULENAME);
                    bundle.putString("MODULENAME", moduleName);
                    bundle.putString("SUBMODULENAME", SubModuleName);
                    bundle.putString("departmentId", String.valueOf(Constants.COMMONSEARCH_DEPID));
                    bundle.putString("regionId", getSelectedRegionId);
                    bundle.putString("function", getSelectedfunctionId);
                    bundle.putString("projectId", getSelectedprojectId);
                    bundle.putString("Vertical", getSelectedVeticalId);
                    bundle.putString("startdate", getSelectedstartdateId);
                    bundle.putString("enddate", getSelectedEndDateId);
                    bundle.putString("actionBy", getSelectedActionById);
                    bundle.putString("raisedBy", getSelectedRraiseById);
                    bundle.putSerializable("commonSearchSubModuleModel_array", commonSearchSubModuleModel_array);
                    bundle.putSerializable("commonSearchTABModuleModels_array", commonSearchTABModuleModels_array);
                    bundle.putSerializable("filterFieldToList_models_array", filterFieldToList_models_array);
                    // JSONOBJECT_LEFTSIDEBARMODEL must be non-null by the time the filter is
                    // tapped; toString here throws on null.
                    bundle.putString("JSONOBJECT_LEFTSIDEBARMODEL", JSONOBJECT_LEFTSIDEBARMODEL.toString());
                    bundle.putString("dataFilterName", dataFilterName);
                    bundle.putString("screenName", getResources().getString(R.string.sd_search_observations_title_label));

                    New_Search_Filter newSearchFilter = new New_Search_Filter();
                    newSearchFilter.setArguments(bundle);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    newSearchFilter.setStyle(0, R.style.CustomDialog);
                    // The dialog is shown with the tag "SearchResult" on getFragmentManager(), not
                    // on the fragmentManager field.
                    newSearchFilter.show(getFragmentManager(), "SearchResult");
                }
                break;
        }
    }

    // Common Search Module ---------------------------------------------------------------
    @Override
    public void searchResultModule_onSuccess(boolean isSuccess, JSONObject jsonObject) {
        try {
            JSONObject Data = jsonObject.getJSONObject("Data");
            JSONObject CommonSearchSubModuleModel = Data.getJSONObject("CommonSearchSubModuleModel");
            JSONArray FilterFieldDtoList = CommonSearchSubModuleModel.getJSONArray("FilterFieldDtoList");
            JSONObject CommonSearchTABModuleModel = Data.getJSONObject("CommonSearchTabModel");
            JSONObject CommonSearch_Tab_TabControls = CommonSearchTABModuleModel.getJSONObject("TabControls");
            JSONArray CommonSearch_Tab_DataSourceDtoList = CommonSearch_Tab_TabControls.getJSONArray("DataSourceDtoList");

            // Only the sub module list is rebuilt from scratch, and each entry also adds one tab.
            commonSearchSubModuleModel_array.clear();
            // one tab per sub module
            for (int i = 0; i < FilterFieldDtoList.length(); i++) {
                CommonSearchSubModuleModel commonSearchSubModuleModel = new CommonSearchSubModuleModel();
                // FilterId must be numeric, as a number or a digit string. Anything else throws
                // NumberFormatException and the rest of the response is dropped.
                commonSearchSubModuleModel.setFilterId(Integer.parseInt(FilterFieldDtoList.getJSONObject(i).getString("FilterId")));
                commonSearchSubModuleModel.setModuleName(FilterFieldDtoList.getJSONObject(i).getString("ModuleName"));
                commonSearchSubModuleModel.setFilterName(FilterFieldDtoList.getJSONObject(i).getString("FilterName"));
                commonSearchSubModuleModel.setFilterDisplayName(FilterFieldDtoList.getJSONObject(i).getString("FilterDisplayName"));
                // parseBoolean gives true only for "true" in any letter case, and any other text
                // gives false. A missing key throws from getString.
                commonSearchSubModuleModel.setSelected(Boolean.parseBoolean(FilterFieldDtoList.getJSONObject(i).getString("IsSelected")));
                commonSearchSubModuleModel.setActive(Boolean.parseBoolean(FilterFieldDtoList.getJSONObject(i).getString("IsActive")));
                commonSearchSubModuleModel.setDisplay(Boolean.parseBoolean(FilterFieldDtoList.getJSONObject(i).getString("IsDisplay")));
                commonSearchSubModuleModel_array.add(commonSearchSubModuleModel);
                addTabPage(commonSearchSubModuleModel.getFilterDisplayName());
            }
            System.out.println("VerticalList: " + BINDING_PROPERTY);

            JSONObject CommonSearch_Filter_Model = Data.getJSONObject("CommonSearchFilterModel");
            JSONArray Fiter_Vertical_Label_List = CommonSearch_Filter_Model.getJSONArray("VerticalList");
            System.out.println("VerticalList: " + Fiter_Vertical_Label_List);
            // This value is not used further, but the call requires VerticalList to have at least
            // one entry. An empty list throws here and skips the remaining parsing and the first
            // search.
            JSONObject ob_vertical = Fiter_Vertical_Label_List.getJSONObject(0);
            JSONArray region = CommonSearch_Filter_Model.getJSONArray("RegionList");
            // Entries are appended: the region, project, vertical and function lists are not
            // cleared first. They must already exist, since a null list throws and ends the method
            // in the catch below.
            for (int i = 0; i < region.length(); i++) {
                Issue_Search_Model_Project model_project = new Issue_Search_Model_Project();
                model_project.setKey(region.getJSONObject(i).getString("Key"));
                model_project.setValue(region.getJSONObject(i).getString("Value"));
                regionList.add(model_project);
            }

            JSONArray project = CommonSearch_Filter_Model.getJSONArray("ProjectList");
            for (int i = 0; i < project.length(); i++) {
                Issue_Search_Model_Project model_project = new Issue_Search_Model_Project();
                model_project.setKey(project.getJSONObject(i).getString("Key"));
                model_project.setValue(project.getJSONObject(i).getString("Value"));
                projectList.add(model_project);
            }

            JSONArray vertical = CommonSearch_Filter_Model.getJSONArray("VerticalList");
            for (int i = 0; i < vertical.length(); i++) {
                Issue_Search_Model_Project model_project = new Issue_Search_Model_Project();
                model_project.setKey(vertical.getJSONObject(i).getString("Key"));
                model_project.setValue(vertical.getJSONObject(i).getString("Value"));
                verticalList.add(model_project);
            }

            JSONArray functionlist = CommonSearch_Filter_Model.getJSONArray("FunctionList");
            for (int i = 0; i < functionlist.length(); i++) {
                Issue_Search_Model_Project model_project = new Issue_Search_Model_Project();
                model_project.setKey(functionlist.getJSONObject(i).getString("Key"));
                model_project.setValue(functionlist.getJSONObject(i).getString("Value"));
                functionList.add(model_project);
            }

            // Tab position i is used as the index into commonSearchSubModuleModel_array. This
            // relies on addTabPage adding one tab per entry, in the same loop. The match is a
            // case-insensitive substring test, so "permit" matches a filter named "WorkPermit".
            for (int i = 0; i < commonSearchSubModuleModel_array.size(); i++) {
                if (commonSearchSubModuleModel_array.get(i).getFilterName().toLowerCase().
                        contains(TAB_SELECT_SUBMODULENAME.toLowerCase())) {
                    int pos = i;
                    // Selection is posted rather than run at once, so it happens after this
                    // callback returns and the tabs added above are in place. If several filter
                    // names match, each match posts a selection and the last one posted ends up
                    // selected. An empty TAB_SELECT_SUBMODULENAME matches every name, so the last
                    // tab wins.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (tab_layout.getTabAt(pos) != null) {
                                tab_layout.getTabAt(pos).select();
                                tab_layout.setScrollPosition(pos, 0f, true);
                            }
                        }
                    });
                }
            }

            // This is an exact, case-sensitive match after trimming, so "dms" does not set
            // DMS_ACCESS.
            if (moduleName.trim().equals("DMS")) {
                DMS_ACCESS = Constants.USER_ID;
            }

            // Every successful setup starts the search at page "1" with an empty second argument.
            getSearchResultAsPerCriteria("1", "");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Empties all twelve result lists; the adapters are not notified here.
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

    @Override
    public void onError(String message) {
        // The loader is hidden before the message, so a failed request does not leave it spinning.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), message);
    }
    @Override
    public void onDestroyView() {
        observedRequestDetails_model.deleteObserver(this);
        super.onDestroyView();
        call_Filter();
    }

    @Override
    public void searchResultWithDepartment_Types(JSONObject jsonObject) {
        try {
            // State is reset and the list hidden before parsing. A response that throws part way
            // therefore leaves an empty count label and a hidden list rather than the previous
            // results.
            getAdapter = 0;
            totalCount = 0;
            isMainSearch = false;
            tv_matchRecods.setText("");
            rv_searchlist.setVisibility(View.GONE);
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject Data = jsonObject.getJSONObject("Data");
            // getString also converts a numeric JSON value, so 3 or "3" both give page 3.
            // Non-numeric text throws NumberFormatException.
            pageNumber = Integer.parseInt(Data.getString("CurrentPageNumber").toString());
            JSONObject SearchData = Data.getJSONObject("SearchData");
            // PageSize is read directly from Data, next to CurrentPageNumber, not from SearchData.
            JSONObject PageSize = Data;
            JSONOBJECT_PageSize = PageSize.getInt("PageSize");
            Log.d("JSONOBJECT_PageSize", String.valueOf(JSONOBJECT_PageSize));
            // getJSONArray throws when a key is absent. All twelve result arrays must be present,
            // even if empty, or nothing below runs.
            JSONArray InspectionResultList = SearchData.getJSONArray("CommonSearchInspectionResultList");
            JSONArray ObservationList = SearchData.getJSONArray("CommonSearchObservationResultList");
            JSONArray WorkPermitList = SearchData.getJSONArray("CommonSearchWorkPermitResultList");
            JSONArray IncidentList = SearchData.getJSONArray("CommonSearchIncidentResultList");
            JSONArray ChecklistList = SearchData.getJSONArray("CommonSearchCheckListResultList");

            JSONArray ManpowerList = SearchData.getJSONArray("CommonSearchManpowerResultList");
            JSONArray FireDrill_List = SearchData.getJSONArray("CommonSearchFireDrillResultList");
            JSONArray ENVIRMENTAL_LIST = SearchData.getJSONArray("CommonSearchEnvironmentalReviewResultList");
            JSONArray OCCUPATIONAL_LIST = SearchData.getJSONArray("CommonSearchOccupationalReviewResultList");
            JSONArray DMS_LIST = SearchData.getJSONArray("CommonSearchDMSResultList");
            JSONArray ACTIONMEETING_LIST = SearchData.getJSONArray("CommonSearchActionMeetingResultList");
            JSONArray POINTOBSERVATION_LIST = SearchData.getJSONArray("CommonSearchPointObservationResultList");

            //search list
            if (InspectionResultList != null && !InspectionResultList.equals("") && InspectionResultList.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_Inspection_Result(InspectionResultList);
                getAdapter = 1;
            }
            if (WorkPermitList != null && !WorkPermitList.equals("") && WorkPermitList.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_WORKPERMIT_Result(WorkPermitList);
                getAdapter = 2;
            }
            if (ObservationList != null && !ObservationList.equals("") && ObservationList.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_OBSERVATION_Result(ObservationList);
                getAdapter = 3;
            }

            if (IncidentList != null && !IncidentList.equals("") && IncidentList.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchList_INSCIDENTREPORT_Result(IncidentList);
                getAdapter = 4;
            }
            if (ChecklistList != null && !ChecklistList.equals("") && ChecklistList.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListCHECKLIST_Result(ChecklistList);
                getAdapter = 5;
            }
            //Manpower
            if (ManpowerList != null && !ManpowerList.equals("") && ManpowerList.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListMANPOWER_Result(ManpowerList);
                getAdapter = 6;
            }

            if (FireDrill_List != null && !FireDrill_List.equals("") && FireDrill_List.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListFIRDRIL_LIST_Result(FireDrill_List);
                getAdapter = 7;
            }
            if (ENVIRMENTAL_LIST != null && !ENVIRMENTAL_LIST.equals("") && ENVIRMENTAL_LIST.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListENVIRMENTAL_LIST_Result(ENVIRMENTAL_LIST);
                getAdapter = 8;
            }
            if (OCCUPATIONAL_LIST != null && !OCCUPATIONAL_LIST.equals("") && OCCUPATIONAL_LIST.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListOCCUPATIONAL_LIST_Result(OCCUPATIONAL_LIST);
                getAdapter = 9;
            }
            if (DMS_LIST != null && !DMS_LIST.equals("") && DMS_LIST.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchListDMS_LIST_Result(DMS_LIST);
                getAdapter = 10;
            }
            if (ACTIONMEETING_LIST != null && !ACTIONMEETING_LIST.equals("") && ACTIONMEETING_LIST.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchACTIONMEETING_LIST_Result(ACTIONMEETING_LIST);
                getAdapter = 11;
            }
            if (POINTOBSERVATION_LIST != null && !POINTOBSERVATION_LIST.equals("") && POINTOBSERVATION_LIST.length() > 0) {
                rv_searchlist.setVisibility(View.VISIBLE);
                setSearchPOINT_OBSERVATION_LIST_Result(POINTOBSERVATION_LIST);
                getAdapter = 12;
            }

            // The returned array is not kept, but the call still throws when TabCountDtoList is
            // missing. That skips the count text and the flag resets.
            SearchData.getJSONArray("TabCountDtoList");

            // Reached only when all twelve arrays are empty. If a paged load was running on the
            // last page, the old results are cleared; otherwise only the paging flags are reset.
            if (InspectionResultList.length() == 0 && ObservationList.length() == 0 && WorkPermitList.length() == 0 && IncidentList.length() == 0 && ChecklistList.length() == 0 && ManpowerList.length() == 0 && FireDrill_List.length() == 0 && ENVIRMENTAL_LIST.length() == 0
                    && OCCUPATIONAL_LIST.length() == 0 && DMS_LIST.length() == 0 && ACTIONMEETING_LIST.length() == 0 && POINTOBSERVATION_LIST.length() == 0) {

                new GlobalToast().showToastMessage(getContext(), "No Records Found.");
                tv_matchRecods.setText(" No Records Found.");
                if (isLastPage && loading) {
                    clearAdapter();
                } else {
                    isLastPage = false;
                    loading = false;
                }
            } else {
                // TotalDataCount is shown as sent, so "25" gives "25 Records found.".
                tv_matchRecods.setText(Data.getString("TotalDataCount") + " Records found.");
                new GlobalToast().showToastMessage(getContext(), jsonObject.getString("Message"));
            }
            isLastPage = false;
            loading = false;
            isTabChange = false;
            spcl_universalFunctions.hideSpaceLoader(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the sub-module tabs from a dependency response and then either reloads the tab list
     * or runs the first search page. Any parse failure is only logged, and the steps after the
     * failing line are skipped.
     */
    @Override
    public void get_dataFromSubModuleChange(boolean isChanged, JSONObject dependencyData) {
        try {

            resetJsonParm();
            // Expected shape is Data.CommonSearchTabModel.TabControls, with BindingProperty and
            // DataSourceDtoList. A missing key throws and ends the whole method.
            JSONObject obj_data = dependencyData.getJSONObject("Data");

            JSONObject obj_CommonSearchTabModel = obj_data.getJSONObject("CommonSearchTabModel").getJSONObject("TabControls");
            BINDING_PROPERTY = obj_CommonSearchTabModel.getString("BindingProperty");

            JSONArray tabcontrols_array = obj_CommonSearchTabModel.getJSONArray("DataSourceDtoList");
            // With no tabs the row is only hidden. The previous tab list, adapter and
            // LeftSideBarModel are left as they were.
            if (tabcontrols_array.length() == 0) {
                rv_subModule.setVisibility(View.GONE);
            } else {
                commonSearchTABModuleModels_array.clear();
                rv_subModule.setVisibility(View.VISIBLE);
                for (int i = 0; i < tabcontrols_array.length(); i++) {
                    CommonSearchTabModel_SubTab commonSearchTABModuleModel = new CommonSearchTabModel_SubTab();

                    // FilterDataId and SequenceOrder arrive as text and go through
                    // Integer.parseInt. A non-numeric value throws after the list was cleared, so
                    // the list keeps only the tabs before it.
                    commonSearchTABModuleModel.setFilterDataId(Integer.parseInt(tabcontrols_array.getJSONObject(i).getString("FilterDataId")));
                    commonSearchTABModuleModel.setDataSource(tabcontrols_array.getJSONObject(i).getString("DataSource"));
                    commonSearchTABModuleModel.setDataKey(tabcontrols_array.getJSONObject(i).getString("DataKey"));
                    commonSearchTABModuleModel.setDataValue(tabcontrols_array.getJSONObject(i).getString("DataValue"));
                    commonSearchTABModuleModel.setDataConstant(tabcontrols_array.getJSONObject(i).getString("DataConstant"));
                    commonSearchTABModuleModel.setDataFilterConstant(tabcontrols_array.getJSONObject(i).getString("DataFilterConstant"));
                    commonSearchTABModuleModel.setSequenceOrder(Integer.parseInt(tabcontrols_array.getJSONObject(i).getString("SequenceOrder")));
                    // Boolean.parseBoolean gives true only for the text "true" in any case. Any
                    // other value, including "1", gives false.
                    commonSearchTABModuleModel.setChecked(Boolean.parseBoolean(tabcontrols_array.getJSONObject(i).getString("IsChecked")));

                    // Always reads element 0, so the first tab is the default selection whatever
                    // its IsChecked says. This also writes a shared static in Constants that other
                    // screens can read.
                    Constants.SEARCH_RESULT_MODEL_DATA_VALUE = tabcontrols_array.getJSONObject(0).getString("DataValue");
                    dataValue = tabcontrols_array.getJSONObject(0).getString("DataKey");

                    commonSearchTABModuleModels_array.add(commonSearchTABModuleModel);

                }


                // LeftSideBarModel is stored only when there is at least one tab.
                JSONOBJECT_LEFTSIDEBARMODEL = obj_data.getJSONObject("LeftSideBarModel");

                // A new adapter is built on every call. It gets the first tab's DataKey, which is
                // the same key passed to setDataKey below.
                commonSearchModuleAdapter = new CommonSearchModuleAdapter(commonSearchTABModuleModels_array, getContext(), this, dataValue);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                linearLayoutManager.setStackFromEnd(false);
                rv_subModule.setLayoutManager(linearLayoutManager);
                rv_subModule.setAdapter(commonSearchModuleAdapter);
                // The filter name follows the first tab's DataValue, the same as the static set in
                // the loop.
                dataFilterName = commonSearchTABModuleModels_array.get(0).getDataValue();
                commonSearchModuleAdapter.notifyDataSetChanged();
                resetJsonParm();
                // setDataKey runs after the second resetJsonParm, so the key is set last.
                setDataKey(dataValue);
                isTabChange = true;
            }

            // getTablist chooses between fetching the tab list again and searching straight away.
            if (getTablist) {
                getTab_SubTabList();
            } else {
                // moduleName must be set before this runs. A null value makes trim throw, and the
                // catch then skips the search.
                if (moduleName.trim().equals("DMS")) {
                    DMS_ACCESS = Constants.USER_ID;
                }

                // The search starts again at page "1" with an empty second argument.
                getSearchResultAsPerCriteria("1", "");

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    /**
     * Asks for left-side filter data for the current moduleName and SubModuleName. The result
     * comes back through this fragment's callbacks.
     */
    private void call_Filter() {
        Log.d("MODULES_NAMES: ", "moduleName: " + moduleName + " SubModuleName : " + SubModuleName);
        CommonSearch_Async commonSearch_async = new CommonSearch_Async();
        commonSearch_async.GetLeftSideFilter_data(getContext(), moduleName, SubModuleName, this);
    }

    /**
     * Replaces the filter field list with the one in Data.LeftSideBarModel.filterFieldDtoList. The
     * match text is cleared first.
     */
    @Override
    public void getTABMODULE(JSONObject JSONOBJECT) {

        tv_matchRecods.setText("");
        // This is reset before parsing, so a failed parse leaves an empty object rather than the
        // previous module's sidebar.
        JSONOBJECT_LEFTSIDEBARMODEL = new JSONObject();

        // The list is emptied up front. If a later row fails to parse, only the rows read before
        // it remain.
        filterFieldToList_models_array.clear();
        try {

            JSONObject obj_data = JSONOBJECT.getJSONObject("Data");

            System.out.println("TABLIST: " + obj_data.getJSONObject("LeftSideBarModel"));
            JSONObject obj_CommonSearchTabModel = obj_data.getJSONObject("CommonSearchTabModel").getJSONObject("TabControls");
            BINDING_PROPERTY = obj_CommonSearchTabModel.getString("BindingProperty");

            obj_CommonSearchTabModel.getJSONArray("DataSourceDtoList");

            JSONOBJECT_LEFTSIDEBARMODEL = obj_data.getJSONObject("LeftSideBarModel");


            JSONArray JSONOBJECT_FILTERFIELDTOLIST = obj_data.getJSONObject("LeftSideBarModel").getJSONArray("filterFieldDtoList");
            System.out.println("JSONOBJECT_FILTERFIELDTOLIST ONREFRESH: " + JSONOBJECT_FILTERFIELDTOLIST);

            for (int i = 0; i < JSONOBJECT_FILTERFIELDTOLIST.length(); i++) {
                System.out.println("JSONOBJECT_FILTERFIELDTOLIST FUNCTION: " + JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(i).getString("FilterGroupName"));

                FilterFieldToList_Model filterFieldToList_model = new FilterFieldToList_Model();
                filterFieldToList_model.setFilterId(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(i).getString("FilterId"));
                filterFieldToList_model.setModuleName(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(i).getString("ModuleName"));
                filterFieldToList_model.setFilterName(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(i).getString("FilterName"));
                filterFieldToList_model.setFilterGroupName(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(i).getString("FilterGroupName"));
                filterFieldToList_model.setFilterNameConstant(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(i).getString("FilterNameConstant"));
                filterFieldToList_model.setFilterDisplayName(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(i).getString("FilterDisplayName"));
                filterFieldToList_model.setFilterType(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(i).getString("FilterType"));
                filterFieldToList_model.setControlType(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(i).getString("ControlType"));
                filterFieldToList_model.setDataSource(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(i).getString("DataSource"));
                filterFieldToList_model.setBindingProperty(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(i).getString("BindingProperty"));
                // SequenceOrder must be numeric text or the loop stops here. IsSelected is kept as
                // the raw string.
                filterFieldToList_model.setSequenceOrder(Integer.parseInt(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(i).getString("SequenceOrder")));
                filterFieldToList_model.setIsSelected(JSONOBJECT_FILTERFIELDTOLIST.getJSONObject(i).getString("IsSelected"));
                filterFieldToList_models_array.add(filterFieldToList_model);


            }


        } catch (Exception E) {
            E.printStackTrace();

        }

    }

    /**
     * Appends point and observation rows to the shared list. This method never clears that list,
     * so a fresh search relies on the list being emptied beforehand.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setSearchPOINT_OBSERVATION_LIST_Result(JSONArray object) {
        try {
            int object_length = object.length();
            for (int i = 0; i < object_length; i++) {
                // Every row carries the overall total, so the total is read from element 0. It is
                // not the number of rows in this page.
                if (object.length() > 0) {
                    totalCount = Integer.parseInt(object.getJSONObject(0).getString("TotalCount"));
                }


                CommonSearchPointObservationResultList_Model csorl = new CommonSearchPointObservationResultList_Model();
                csorl.setActionPointId(Long.parseLong(object.getJSONObject(i).getString("ObjectId")));
                csorl.setTotalCount(Integer.parseInt(object.getJSONObject(i).getString("TotalCount")));
                csorl.setPointNumber(object.getJSONObject(i).getString("PointNumber"));
                csorl.setPointDiscussed(object.getJSONObject(i).getString("PointDiscussed"));
                csorl.setCreatedDate(object.getJSONObject(i).getString("CreatedDate"));
                csorl.setCreatedDateStr(object.getJSONObject(i).getString("CreatedDateStr"));
                csorl.setResolutionDate(object.getJSONObject(i).getString("ResolutionDate"));
                csorl.setResolutionDateStr(object.getJSONObject(i).getString("ResolutionDateStr"));
                csorl.setRaisedByName(object.getJSONObject(i).getString("RaisedByName"));

                // ResolvedByName is filled from the ActionByName key.
                csorl.setResoulvedByName(object.getJSONObject(i).getString("ActionByName"));
                csorl.setPriority(object.getJSONObject(i).getString("Priority"));
                csorl.setPointStatus(object.getJSONObject(i).getString("PointStatus"));
                // These flags are true only when the text is "true". Any other value, or a JSON
                // false, gives false.
                csorl.setAllowToRedirect(Boolean.parseBoolean(object.getJSONObject(i).getString("IsAllowToRedirect")));
                csorl.setInfomativePoint(Boolean.parseBoolean(object.getJSONObject(i).getString("IsInfomativePoint")));
                csorl.setMeetingPoint(Boolean.parseBoolean(object.getJSONObject(i).getString("IsMeetingPoint")));
                csorl.setMeetingType(object.getJSONObject(i).getString("MeetingType"));
                csorl.setObservationType(object.getJSONObject(i).getString("ObservationType"));
                commonSearchPointObservationResultList_array.add(csorl);


            }
            // Paging mode only notifies the adapter that already exists. If no adapter exists yet,
            // the appended rows are not shown.
            if (loading) {
                if (commonSearchPointObservationResultList_adapter != null) {
                    commonSearchPointObservationResultList_adapter.notifyDataSetChanged();
                }
            } else {
                // A total of 0 hides the list. Otherwise a new adapter and vertical layout manager
                // are attached over the same row list.
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);

                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchPointObservationResultList_adapter = new CommonSearchPointObservationResultList_Adapter(getContext(), commonSearchPointObservationResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                    rv_searchlist.setLayoutManager(linearLayoutManager);
                    rv_searchlist.setAdapter(commonSearchPointObservationResultList_adapter);
                    commonSearchPointObservationResultList_adapter.notifyDataSetChanged();

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as the point observation list, for action-meeting rows: append the rows, then
     * either notify the adapter or attach a new one.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setSearchACTIONMEETING_LIST_Result(JSONArray Object) {


        try {
            int object_length = Object.length();
            for (int i = 0; i < object_length; i++) {
                if (Object.length() > 0) {
                    totalCount = Integer.parseInt(Object.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchActionMeetingResultList_Model csorl = new CommonSearchActionMeetingResultList_Model();
                csorl.setActionMeetingId(Long.parseLong(Object.getJSONObject(i).getString("ObjectId")));
                csorl.setTotalCount(Integer.parseInt(Object.getJSONObject(i).getString("TotalCount")));
                csorl.setMeetingNumber(Object.getJSONObject(i).getString("MeetingNumber"));
                csorl.setSubType(Object.getJSONObject(i).getString("SubType"));
                csorl.setCategory(Object.getJSONObject(i).getString("Category"));
                // RequestByName is filled from the PresidedBy key.
                csorl.setRequestByName(Object.getJSONObject(i).getString("PresidedBy"));
                csorl.setScheduleStartDateTime(Object.getJSONObject(i).getString("ScheduleStartDateTime"));
                csorl.setScheduleStartDateTimeStr(Object.getJSONObject(i).getString("ScheduleStartDateTimeStr"));
                csorl.setMeetingStatus(Object.getJSONObject(i).getString("MeetingStatus"));
                // OpenPoints must be numeric text. If it is not, the exception stops the loop and
                // the rows already added stay in the list.
                csorl.setOpenPoints(Integer.parseInt(Object.getJSONObject(i).getString("OpenPoints")));
                csorl.setAllowToRedirect(Boolean.parseBoolean(Object.getJSONObject(i).getString("IsAllowToRedirect")));
                commonSearchActionMeetingResultList_array.add(csorl);


            }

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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as the other result setters, but for DMS rows. Here the total comes from
     * TotalNumberOfRecords rather than TotalCount.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setSearchListDMS_LIST_Result(JSONArray Object) {


        try {
            int object_length = Object.length();
            for (int i = 0; i < object_length; i++) {
                if (Object.length() > 0) {
                    totalCount = Integer.parseInt(Object.getJSONObject(0).getString("TotalNumberOfRecords"));
                }
                CommonSearchDMSResultList_Model csorl = new CommonSearchDMSResultList_Model();
                // The DMS ObjectId is parsed as an int, while the other lists parse it as a long.
                // A value above 2147483647 throws here.
                csorl.setObjectId(Integer.parseInt(Object.getJSONObject(i).getString("ObjectId")));
                csorl.setDocumentNumber(Object.getJSONObject(i).getString("DocumentNumber"));
                csorl.setDocumentFileName(Object.getJSONObject(i).getString("DocumentFileName"));
                csorl.setDocumentDate(Object.getJSONObject(i).getString("DocumentDate"));
                csorl.setDocumentDateStr(Object.getJSONObject(i).getString("DocumentDateStr"));
                csorl.setLastUpdatedDate(Object.getJSONObject(i).getString("LastUpdatedDate"));
                csorl.setLastUpdatedDateStr(Object.getJSONObject(i).getString("LastUpdatedDateStr"));
                csorl.setLastUpdatedBy(Object.getJSONObject(i).getString("LastUpdatedBy"));
                csorl.setRegionProject(Object.getJSONObject(i).getString("RegionProject"));
                csorl.setProjectCount(Integer.parseInt(Object.getJSONObject(i).getString("ProjectCount")));
                csorl.setTotalNumberOfRecords(Integer.parseInt(Object.getJSONObject(i).getString("TotalNumberOfRecords")));
                // Page count and record total are stored on every row as the response sends them.
                csorl.setNoofPages(Integer.parseInt(Object.getJSONObject(i).getString("NoofPages")));
                csorl.setAllowToRedirect(Boolean.parseBoolean(Object.getJSONObject(i).getString("IsAllowToRedirect")));
                commonSearchDMSResultList_array.add(csorl);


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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same flow as the other result setters, for occupational review rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void setSearchListOCCUPATIONAL_LIST_Result(JSONArray Object) {
        try {
            int object_length = Object.length();
            for (int i = 0; i < object_length; i++) {
                if (Object.length() > 0) {
                    totalCount = Integer.parseInt(Object.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchOccupationalReviewResultList_Model csorl = new CommonSearchOccupationalReviewResultList_Model();
                csorl.setObjectId(Long.parseLong(Object.getJSONObject(i).getString("ObjectId")));
                csorl.setProjectName(Object.getJSONObject(i).getString("ProjectName"));
                csorl.setRegionName(Object.getJSONObject(i).getString("RegionName"));
                csorl.setTotalCount(Integer.parseInt(Object.getJSONObject(i).getString("TotalCount")));
                csorl.setReviewDateStr(Object.getJSONObject(i).getString("ReviewDateStr"));
                // ReviewDate goes through convertDateIntoStandardFormat. ReviewDateStr is kept
                // exactly as received.
                csorl.setReviewDate(spcl_universalFunctions.convertDateIntoStandardFormat(Object.getJSONObject(i).getString("ReviewDate")));
                csorl.setCreatedByName(Object.getJSONObject(i).getString("CreatedByName"));
                csorl.setAllowToRedirect(Boolean.parseBoolean(Object.getJSONObject(i).getString("IsAllowToRedirect")));
                commonSearchOccupationalReviewResultList_array.add(csorl);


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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Appends one manpower model per JSON row and then refreshes the list. The array is never
     * cleared here, so a new search needs commonSearchManpowerResultList_array emptied first, and
     * the array must already exist. An empty JSON array adds nothing and leaves totalCount at its
     * previous value.
     */
    private  void setSearchListMANPOWER_Result(JSONArray serviceResponseMessageArray){
        try {
            int serviceResponseMessageArrayLength = serviceResponseMessageArray.length();
            for (int dataIndex = 0; dataIndex < serviceResponseMessageArrayLength; dataIndex++) {
                JSONObject commonsearchResultJSONObject;
                // The server repeats the overall TotalCount on every row, and only the first row's
                // value is kept. For example, a page of 10 rows each carrying "37" gives
                // totalCount 37, so the list is shown even though only 10 rows are held.
                if (serviceResponseMessageArray.length() > 0) {
                    commonsearchResultJSONObject = serviceResponseMessageArray.getJSONObject(0);
                    // TotalCount arrives as text. A missing key, an empty string or a decimal
                    // value throws here and ends the whole method.
                    this.totalCount = Integer.parseInt(commonsearchResultJSONObject.getString("TotalCount"));
                }
                JSONObject commonObj = serviceResponseMessageArray.getJSONObject(dataIndex);
                CommonSearchManpowerResultList_Model commonSearchManpowerResultList_model = new CommonSearchManpowerResultList_Model();
                // ObjectId is parsed as a long, so ids beyond the int range are accepted in this
                // category.
                commonSearchManpowerResultList_model.setObjectId(Long.parseLong(commonObj.getString("ObjectId")));
                commonSearchManpowerResultList_model.setProjectName(commonObj.getString("ProjectName"));
                commonSearchManpowerResultList_model.setRegionName(commonObj.getString("RegionName"));
                commonSearchManpowerResultList_model.setTotalCount(Integer.parseInt(commonObj.getString("TotalCount")));
                commonSearchManpowerResultList_model.setManPowerNumber(commonObj.getString("ManPowerNumber"));
                // Only the value returned by convertDateIntoStandardFormat is stored for
                // ManPowerDateStr, not the raw string.
                commonSearchManpowerResultList_model.setManPowerDateStr(spcl_universalFunctions.convertDateIntoStandardFormat(commonObj.getString("ManPowerDateStr")));
                commonSearchManpowerResultList_model.setSPCPLCount(Integer.parseInt(commonObj.getString("SPCPLCount")));
                commonSearchManpowerResultList_model.setContractorCount(Integer.parseInt(commonObj.getString("ContractorCount")));
                // Any text other than "true", in any letter case, gives false.
                commonSearchManpowerResultList_model.setAllowToRedirect(Boolean.parseBoolean(commonObj.getString("IsAllowToRedirect")));
                this.commonSearchManpowerResultList_array.add(commonSearchManpowerResultList_model);
            }
            // On a fresh result set, totalCount decides between hiding the list and attaching a
            // new adapter. While appending, the array has grown, so the existing adapter only
            // needs a change notice.
            if (!this.loading) {
                if (this.totalCount == 0) {
                    this.rv_searchlist.setVisibility(View.GONE);
                } else {
                    // The adapter receives the field array, so later appends in the loading branch
                    // go into the same list object that was handed to it.
                    this.commonSearchManpowerResultList_adapter = new CommonSearchManpowerResultList_Adapter(this.getContext(), this.commonSearchManpowerResultList_array, this);
                    this.linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
                    this.rv_searchlist.setLayoutManager(this.linearLayoutManager);
                    this.rv_searchlist.setAdapter(this.commonSearchManpowerResultList_adapter);
                    this.commonSearchManpowerResultList_adapter.notifyDataSetChanged();
                }
            } else if (this.commonSearchManpowerResultList_adapter != null) {
                this.commonSearchManpowerResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * Same flow as the manpower setter, for inspection results. On a non-zero total it also makes
     * the list visible again in case an earlier empty search hid it.
     */
    private void setSearchList_Inspection_Result(JSONArray serviceResponseMessageArray){
        try {
            for (int dataIndex = 0; dataIndex < serviceResponseMessageArray.length(); dataIndex++) {
                JSONObject commonsearchResultJSONObject;
                if (serviceResponseMessageArray.length() > 0) {
                    commonsearchResultJSONObject = serviceResponseMessageArray.getJSONObject(0);
                    this.totalCount = Integer.parseInt(commonsearchResultJSONObject.getString("TotalCount"));
                }
                JSONObject commonObj = serviceResponseMessageArray.getJSONObject(dataIndex);
                CommonSearchInspectionResultList_Model commonSearchInspectionResultList_model = new CommonSearchInspectionResultList_Model();
                // ObjectId is parsed as an int here, unlike the other categories. A value above
                // 2147483647 throws NumberFormatException and ends the method, keeping only the
                // rows already added.
                commonSearchInspectionResultList_model.setObjectId(Integer.parseInt(commonObj.getString("ObjectId")));
                commonSearchInspectionResultList_model.setTotalCount(Integer.parseInt(commonObj.getString("TotalCount")));
                commonSearchInspectionResultList_model.setProjectName(commonObj.getString("ProjectName"));
                commonSearchInspectionResultList_model.setRegionName(commonObj.getString("RegionName"));
                // Both the raw date and its text form are stored exactly as received, with no
                // conversion.
                commonSearchInspectionResultList_model.setInspectionDate(commonObj.getString("InspectionDate"));
                commonSearchInspectionResultList_model.setInspectionDateStr(commonObj.getString("InspectionDateStr"));
                commonSearchInspectionResultList_model.setRaisedByName(commonObj.getString("RaisedByName"));
                commonSearchInspectionResultList_model.setActionByName(commonObj.getString("ActionByName"));
                commonSearchInspectionResultList_model.setInspectionNumber(commonObj.getString("InspectionNumber"));
                commonSearchInspectionResultList_model.setAllowToRedirect(Boolean.parseBoolean(commonObj.getString("IsAllowToRedirect")));
                this.commonSearchInspectionResultList_array.add(commonSearchInspectionResultList_model);
            }
            if (!this.loading) {
                if (this.totalCount == 0) {
                    this.rv_searchlist.setVisibility(View.GONE);
                } else {
                    this.rv_searchlist.setVisibility(View.VISIBLE);
                    this.commonSearchInspectionResultList_adapter = new CommonSearchInspectionResultList_Adapter(this.getContext(), this.commonSearchInspectionResultList_array, this);
                    this.linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
                    this.rv_searchlist.setLayoutManager(this.linearLayoutManager);
                    this.rv_searchlist.setAdapter(this.commonSearchInspectionResultList_adapter);
                    this.commonSearchInspectionResultList_adapter.notifyDataSetChanged();
                }
            } else if (this.commonSearchInspectionResultList_adapter != null) {
                this.commonSearchInspectionResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

   /**
    * Same flow as the inspection setter, for fire drill results.
    */
   private void setSearchListFIRDRIL_LIST_Result(JSONArray serviceResponseMessageArray){
       try {
           for (int dataIndex = 0; dataIndex < serviceResponseMessageArray.length(); dataIndex++) {
               JSONObject commonsearchResultJSONObject;
               if (serviceResponseMessageArray.length() > 0) {
                   commonsearchResultJSONObject = serviceResponseMessageArray.getJSONObject(0);
                   this.totalCount = Integer.parseInt(commonsearchResultJSONObject.getString("TotalCount"));
               }
               JSONObject commonObj = serviceResponseMessageArray.getJSONObject(dataIndex);
               CommonSearchFireDrillResultList_Model commonSearchFireDrillResultList_model = new CommonSearchFireDrillResultList_Model();
               commonSearchFireDrillResultList_model.setObjectId(Long.parseLong(commonObj.getString("ObjectId")));
               commonSearchFireDrillResultList_model.setProjectName(commonObj.getString("ProjectName"));
               commonSearchFireDrillResultList_model.setRegionName(commonObj.getString("RegionName"));
               commonSearchFireDrillResultList_model.setTotalCount(Integer.parseInt(commonObj.getString("TotalCount")));
               commonSearchFireDrillResultList_model.setFireDrillNumber(commonObj.getString("FireDrillNumber"));
               // The converted value comes from FireDrillDate, while FireDrillDateStr on the next
               // line is kept exactly as received.
               commonSearchFireDrillResultList_model.setFireDrillDate(spcl_universalFunctions.convertDateIntoStandardFormat(commonObj.getString("FireDrillDate")));
               commonSearchFireDrillResultList_model.setFireDrillDateStr(commonObj.getString("FireDrillDateStr"));
               commonSearchFireDrillResultList_model.setFireDrillObjective(commonObj.getString("FireDrillObjective"));
               commonSearchFireDrillResultList_model.setAllowToRedirect(Boolean.parseBoolean(commonObj.getString("IsAllowToRedirect")));
               this.commonSearchFireDrillResultList_array.add(commonSearchFireDrillResultList_model);
           }
           if (!this.loading) {
               if (this.totalCount == 0) {
                   this.rv_searchlist.setVisibility(View.GONE);
               } else {
                   this.rv_searchlist.setVisibility(View.VISIBLE);
                   this.commonSearchFireDrillResultList_adapter = new CommonSearchFireDrillResultList_Adapter(this.getContext(), this.commonSearchFireDrillResultList_array, this);
                   this.linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
                   this.rv_searchlist.setLayoutManager(this.linearLayoutManager);
                   this.rv_searchlist.setAdapter(this.commonSearchFireDrillResultList_adapter);
                   this.commonSearchFireDrillResultList_adapter.notifyDataSetChanged();
               }
           } else if (this.commonSearchFireDrillResultList_adapter != null) {
               this.commonSearchFireDrillResultList_adapter.notifyDataSetChanged();
           }
       } catch (Exception exception) {
           exception.printStackTrace();
       }
   }

    /**
     * Same flow as the inspection setter, for environmental review results. The adapter is kept in
     * sd_checklist_search_list_adapter.
     */
    private void setSearchListENVIRMENTAL_LIST_Result(JSONArray serviceResponseMessageArray){
        try {
            for (int dataIndex = 0; dataIndex < serviceResponseMessageArray.length(); dataIndex++) {
                JSONObject commonsearchResultJSONObject;
                if (serviceResponseMessageArray.length() > 0) {
                    commonsearchResultJSONObject = serviceResponseMessageArray.getJSONObject(0);
                    this.totalCount = Integer.parseInt(commonsearchResultJSONObject.getString("TotalCount"));
                }
                JSONObject commonObj = serviceResponseMessageArray.getJSONObject(dataIndex);
                CommonSearchEnvironmentalReviewResultList_Model commonSearchEnvironmentalReviewResultList_model = new CommonSearchEnvironmentalReviewResultList_Model();
                commonSearchEnvironmentalReviewResultList_model.setObjectId(Long.parseLong(commonObj.getString("ObjectId")));
                commonSearchEnvironmentalReviewResultList_model.setProjectName(commonObj.getString("ProjectName"));
                commonSearchEnvironmentalReviewResultList_model.setRegionName(commonObj.getString("RegionName"));
                commonSearchEnvironmentalReviewResultList_model.setTotalCount(Integer.parseInt(commonObj.getString("TotalCount")));
                commonSearchEnvironmentalReviewResultList_model.setReviewDateStr(commonObj.getString("ReviewDateStr"));
                // The converted value comes from ReviewDate. ReviewDateStr above is stored exactly
                // as received.
                commonSearchEnvironmentalReviewResultList_model.setReviewDate(spcl_universalFunctions.convertDateIntoStandardFormat(commonObj.getString("ReviewDate")));
                commonSearchEnvironmentalReviewResultList_model.setCreatedByName(commonObj.getString("CreatedByName"));
                commonSearchEnvironmentalReviewResultList_model.setAllowToRedirect(Boolean.parseBoolean(commonObj.getString("IsAllowToRedirect")));
                this.commonSearchEnvironmentalReviewResultList_array.add(commonSearchEnvironmentalReviewResultList_model);
            }
            if (!this.loading) {
                if (this.totalCount == 0) {
                    this.rv_searchlist.setVisibility(View.GONE);
                } else {
                    this.rv_searchlist.setVisibility(View.VISIBLE);
                    this.sd_checklist_search_list_adapter = new CommonSearchEnvironmentalReviewResultList_Adapter(this.getContext(), this.commonSearchEnvironmentalReviewResultList_array, this);
                    this.linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
                    this.rv_searchlist.setLayoutManager(this.linearLayoutManager);
                    this.rv_searchlist.setAdapter(this.sd_checklist_search_list_adapter);
                    this.sd_checklist_search_list_adapter.notifyDataSetChanged();
                }
            } else if (this.sd_checklist_search_list_adapter != null) {
                this.sd_checklist_search_list_adapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same flow as the inspection setter, for checklist results. Each row needs both a RecordId
     * and an ObjectId.
     */
    private void setSearchListCHECKLIST_Result(JSONArray serviceResponseMessageArray){
      try {
            for (int dataIndex = 0; dataIndex < serviceResponseMessageArray.length(); dataIndex++) {
                JSONObject commonsearchResultJSONObject;
                if (serviceResponseMessageArray.length() > 0) {
                    commonsearchResultJSONObject = serviceResponseMessageArray.getJSONObject(0);
                    this.totalCount = Integer.parseInt(commonsearchResultJSONObject.getString("TotalCount"));
                }
                JSONObject commonObj = serviceResponseMessageArray.getJSONObject(dataIndex);
                CommonSearchCheckListResultList_Model commonSearchCheckListResultList_model = new CommonSearchCheckListResultList_Model();
                // RecordId is parsed as an int and ObjectId as a long, so the two ranges differ.
                commonSearchCheckListResultList_model.setRecordId(Integer.parseInt(commonObj.getString("RecordId")));
                commonSearchCheckListResultList_model.setObjectId(Long.parseLong(commonObj.getString("ObjectId")));
                commonSearchCheckListResultList_model.setTotalCount(Integer.parseInt(commonObj.getString("TotalCount")));
                // The checklist number shown comes from the SubmissionNumber key, not from a key
                // named after the checklist.
                commonSearchCheckListResultList_model.setCheckListNumber(commonObj.getString("SubmissionNumber"));
                commonSearchCheckListResultList_model.setProjectName(commonObj.getString("ProjectName"));
                commonSearchCheckListResultList_model.setRegionName(commonObj.getString("RegionName"));
                commonSearchCheckListResultList_model.setCaptureDate(commonObj.getString("CaptureDate"));
                commonSearchCheckListResultList_model.setCaptureDateStr(commonObj.getString("CaptureDateStr"));
                commonSearchCheckListResultList_model.setRaisedByName(commonObj.getString("RaisedByName"));
                commonSearchCheckListResultList_model.setActionByName(commonObj.getString("ActionByName"));
                commonSearchCheckListResultList_model.setAllowToRedirect(Boolean.parseBoolean(commonObj.getString("IsAllowToRedirect")));
                this.commonSearchCheckListResultList_array.add(commonSearchCheckListResultList_model);
            }
            if (!this.loading) {
                if (this.totalCount == 0) {
                    this.rv_searchlist.setVisibility(View.GONE);
                } else {
                    this.rv_searchlist.setVisibility(View.VISIBLE);
                    this.commonSearchCheckListResultList_adapter = new CommonSearchCheckListResultList_Adapter(this.getContext(), this.commonSearchCheckListResultList_array, this);
                    this.linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
                    this.rv_searchlist.setLayoutManager(this.linearLayoutManager);
                    this.rv_searchlist.setAdapter(this.commonSearchCheckListResultList_adapter);
                    this.commonSearchCheckListResultList_adapter.notifyDataSetChanged();
                }
            } else if (this.commonSearchCheckListResultList_adapter != null) {
                this.commonSearchCheckListResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same flow as the inspection setter, for incident results. As with checklists, each row
     * carries a RecordId parsed as an int and an ObjectId parsed as a long.
     */
    private void setSearchList_INSCIDENTREPORT_Result(JSONArray serviceResponseMessageArray){
        try {
            int serviceResponseMessageArrayLength = serviceResponseMessageArray.length();
            for (int dataIndex = 0; dataIndex < serviceResponseMessageArrayLength; dataIndex++) {
                JSONObject commonsearchResultJSONObject;
                if (serviceResponseMessageArray.length() > 0) {
                    commonsearchResultJSONObject = serviceResponseMessageArray.getJSONObject(0);
                    this.totalCount = Integer.parseInt(commonsearchResultJSONObject.getString("TotalCount"));
                }
                // Every key read below must be present in the row. The first missing key throws,
                // and only the rows before it are kept.
                JSONObject commonObj = serviceResponseMessageArray.getJSONObject(dataIndex);
                CommonSearchIncidentResultList_Model commonSearchIncidentResultList_model = new CommonSearchIncidentResultList_Model();
                commonSearchIncidentResultList_model.setRecordId(Integer.parseInt(commonObj.getString("RecordId")));
                commonSearchIncidentResultList_model.setObjectId(Long.parseLong(commonObj.getString("ObjectId")));
                commonSearchIncidentResultList_model.setTotalCount(Integer.parseInt(commonObj.getString("TotalCount")));
                commonSearchIncidentResultList_model.setIncidentNumber(commonObj.getString("IncidentNumber"));
                commonSearchIncidentResultList_model.setProjectName(commonObj.getString("ProjectName"));
                commonSearchIncidentResultList_model.setRegionName(commonObj.getString("RegionName"));
                commonSearchIncidentResultList_model.setIncidentDate(commonObj.getString("IncidentDate"));
                commonSearchIncidentResultList_model.setIncidentDateStr(commonObj.getString("IncidentDateStr"));
                commonSearchIncidentResultList_model.setRaisedByName(commonObj.getString("RaisedByName"));
                commonSearchIncidentResultList_model.setActionByName(commonObj.getString("ActionByName"));
                commonSearchIncidentResultList_model.setAllowToRedirect(Boolean.parseBoolean(commonObj.getString("IsAllowToRedirect")));
                this.commonSearchIncidentResultList_array.add(commonSearchIncidentResultList_model);
            }
            if (!this.loading) {
                if (this.totalCount == 0) {
                    this.rv_searchlist.setVisibility(View.GONE);
                } else {
                    this.rv_searchlist.setVisibility(View.VISIBLE);
                    this.commonSearchIncidentResultList_adapter = new CommonSearchIncidentResultList_Adapter(this.getContext(), this.commonSearchIncidentResultList_array, this);
                    this.linearLayoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false);
                    this.rv_searchlist.setLayoutManager(this.linearLayoutManager);
                    this.rv_searchlist.setAdapter(this.commonSearchIncidentResultList_adapter);
                    this.commonSearchIncidentResultList_adapter.notifyDataSetChanged();
                }
            } else if (this.commonSearchIncidentResultList_adapter != null) {
                this.commonSearchIncidentResultList_adapter.notifyDataSetChanged();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Appends one page of work-permit rows to commonSearchWorkPermitResultList_array, which is
     * never cleared here, so each call adds to the rows already held. A missing key or non-numeric
     * field throws; the catch below swallows it, keeps the rows added before the failure and skips
     * the adapter refresh.
     */
    private void setSearchList_WORKPERMIT_Result(JSONArray jsonArray) {
        try {
            JSONObject obj = null;
            int length = jsonArray.length();
            System.out.println("WORKPERMIT: "+length);
            for (int i = 0; i < length; i++) {
                obj = jsonArray.getJSONObject(i);
                if(jsonArray.length() > 0) {
                 // Every row carries TotalCount, but only the first row's value is kept for the
                 // whole result; an empty array leaves totalCount at its previous value.
                 totalCount = Integer.parseInt(jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchWorkPermitResultList_Model model = new CommonSearchWorkPermitResultList_Model();
                model.setRecordId(Integer.parseInt(obj.getString("RecordId")));
                model.setObjectId(Integer.parseInt(obj.getString("ObjectId")));
                model.setStatusId(Long.parseLong(obj.getString("StatusId")));
                model.setProjectId(Long.parseLong(obj.getString("ProjectId")));
                model.setTotalCount(Integer.parseInt(obj.getString("TotalCount")));
                model.setWorkPermitNumber(obj.getString("SubmissionNumber"));
                model.setProjectName(obj.getString("ProjectName"));
                model.setRegionName(obj.getString("RegionName"));
                model.setIssueDate(obj.getString("IssueDate"));
                model.setIssueDateStr(obj.getString("IssueDateStr"));
                model.setRaisedByName(obj.getString("RaisedByName"));
                model.setActionByName(obj.getString("ActionByName"));
                model.setAllowToRedirect(Boolean.parseBoolean(obj.getString("IsAllowToRedirect")));
                commonSearchWorkPermitResultList_array.add(model);
            }

            // When loading is set, only the existing adapter is refreshed; the null check covers
            // the case where no earlier page created one.
            if (loading) {
                if(commonSearchWorkPermitResultList_adapter!=null)
                    commonSearchWorkPermitResultList_adapter.notifyDataSetChanged();
            } else {
                // On a first page, a TotalCount of "0" hides the list instead of binding an empty
                // adapter.
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    // A new adapter and layout manager are built for every first page, bound to
                    // the same backing list the loop above fills.
                    commonSearchWorkPermitResultList_adapter = new CommonSearchWorkPermitResultList_Adapter(getContext(), commonSearchWorkPermitResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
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
     * Same flow as the work-permit version, for observation rows; InspectionId is parsed as a long
     * and the other ids as ints.
     */
    private void setSearchList_OBSERVATION_Result(JSONArray jsonArray) {
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                if(jsonArray.length() > 0 ){
                 totalCount = Integer.parseInt(jsonArray.getJSONObject(0).getString("TotalCount"));
                }
                CommonSearchObservationResultList_Model model = new CommonSearchObservationResultList_Model();
                model.setRecordId(Integer.parseInt(jsonArray.getJSONObject(i).getString("RecordId")));
                model.setObjectId(Integer.parseInt(jsonArray.getJSONObject(i).getString("ObjectId")));
                model.setInspectionId(Long.parseLong(jsonArray.getJSONObject(i).getString("InspectionId")));
                model.setTotalCount(Integer.parseInt(jsonArray.getJSONObject(i).getString("TotalCount")));
                model.setObservationNumber(jsonArray.getJSONObject(i).getString("ObservationNumber"));
                model.setProjectName(jsonArray.getJSONObject(i).getString("ProjectName"));
                model.setRegionName(jsonArray.getJSONObject(i).getString("RegionName"));
                model.setObservationDate(jsonArray.getJSONObject(i).getString("ObservationDate"));
                model.setObservationDateStr(jsonArray.getJSONObject(i).getString("ObservationDateStr"));
                model.setRaisedByName(jsonArray.getJSONObject(i).getString("RaisedByName"));
                model.setActionByName(jsonArray.getJSONObject(i).getString("ActionByName"));
                model.setAllowToRedirect(Boolean.parseBoolean(jsonArray.getJSONObject(i).getString("IsAllowToRedirect")));
                commonSearchObservationResultList_array.add(model);
            }
            if (loading) {
                if(commonSearchObservationResultList_adapter!=null)
                commonSearchObservationResultList_adapter.notifyDataSetChanged();
            } else {
                if (totalCount == 0) {
                    rv_searchlist.setVisibility(View.GONE);
                } else {
                    rv_searchlist.setVisibility(View.VISIBLE);
                    commonSearchObservationResultList_adapter = new CommonSearchObservationResultList_Adapter(getActivity(), commonSearchObservationResultList_array, this);
                    linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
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
     * Dispatches a tapped result by moduleName and SubModuleName. The checks are separate ifs, not
     * else-ifs, so every matching pair runs. HSE/QUALITY are compared ignoring case in the first
     * three blocks, but the CHECKLIST and INCIDENT blocks need the exact upper-case names, and
     * SubModuleName is always compared exactly. A null moduleName or SubModuleName throws here.
     */
    @Override
    public void onSearchResultClick(int position, String recordId, String objectId, String inspectionId, boolean isRedirect) {
        if(isRedirect){
        // Set before any branch, so it is true even when no module/sub-module pair matches.
        Constants.COMMON_SEARCH_ISREDIRECT = true;
        if (moduleName.equalsIgnoreCase("HSE") || moduleName.equalsIgnoreCase("QUALITY")) {
            if (SubModuleName.equals("OBSERVATION")) {
                // Set before the fetch so it reflects which kind of record, observation or
                // inspection, is being opened.
                isHSE_QUALITY_INSPECTION = false;
                Constants.InspectionID = recordId;
                // A non-numeric recordId throws NumberFormatException here, and nothing in this
                // method catches it.
                getObservation(position, "", Integer.parseInt(recordId), String.valueOf(objectId), moduleName);
            }
        }
        if (moduleName.equalsIgnoreCase("HSE") || moduleName.equalsIgnoreCase("QUALITY")) {
            if (SubModuleName.equals("INSPECTION")) {
                isHSE_QUALITY_INSPECTION = true;
                Constants.InspectionID = recordId;
                getInspection(recordId);
            }
        }
        if (moduleName.equalsIgnoreCase("HSE") || moduleName.equalsIgnoreCase("QUALITY")) {
            if (SubModuleName.equals("WORKPERMIT")) {
                Constants.checkForDialog = true;
                callToFetchWorkPermitDetails(recordId,inspectionId,objectId);
            }
        }
        if (moduleName.equals("HSE")) {
            if (SubModuleName.equals("CHECKLIST")) {
                Constants.checkForDialog = true;
                callToFetchChecklistDetails(recordId);
            }
        }
        if (moduleName.equals("QUALITY")) {
            if (SubModuleName.equals("CHECKLIST")) {
                Constants.checkForDialog = true;
                callToFetchChecklistDetails(recordId);
            }
        }
        if (moduleName.equals("HSE")) {
            if (SubModuleName.equals("INCIDENT")) {
                    callToFetchIncidentDetails(recordId);
            }
        }
        if (moduleName.equalsIgnoreCase("ACTION")) {
            if (SubModuleName.equals("POINT_OBSERVATION")) {
                getActionIssue(position, String.valueOf(recordId));
            }
            if (SubModuleName.equals("MEETING")) {
                // Both action calls pass false, so ActionInspection always receives
                // isEditable=false from search.
                actionNavigation("Meeting", String.valueOf(recordId), false);
            }
            if (SubModuleName.equals("INSPECTION")) {
                actionNavigation("Inspection", String.valueOf(recordId), false);
            }
        }
        if(moduleName.equals("DMS")){
            getDocumentDetails(objectId,recordId);
        }
        if(moduleName.equals("INCIDENT")){
            incidentReporting(recordId);
        }
        if (moduleName.equals("CHECKLISTWORKPERMIT")) {
            // Navigates only when all local reference data is present; otherwise checkDataDownload
            // shows a toast and starts a fetch, and the user has to tap again.
            if(checkDataDownload()) {
                checklistWorkPermit(recordId, SubModuleName);
            }
        }
        }else {
            // With isRedirect false, only the toast is shown and no static flag is changed.
            new GlobalToast().showToastMessage(getContext(),"You have not authentication to access this record.");
        }
    }
    /**
     * Both types open ActionInspection with the same bundle nested under "HSE_Q_Module"; only the
     * flag key differs. Any other type string does nothing.
     */
    private void actionNavigation(String type, String recordId, boolean isAuthorised) {
        if(type.equals("Inspection")){
            Constants.MEETINGBACK = true;
            Intent intent = new Intent(getContext(), ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", recordId);
            bundle.putBoolean("isEditable", isAuthorised);
            bundle.putBoolean("isCommonSearchInspection", true);
            intent.putExtra("HSE_Q_Module", bundle);
            startActivity(intent);
        }
        if(type.equals("Meeting")){
            Constants.MEETINGBACK = true;
            Intent intent = new Intent(getContext(), ActionInspection.class);
            Bundle bundle = new Bundle();
            bundle.putString("meetingId", recordId);
            bundle.putBoolean("isEditable", isAuthorised);
            bundle.putBoolean("isCommonSearchMeeting", true);
            intent.putExtra("HSE_Q_Module", bundle);
            startActivity(intent);
        }
    }

     /**
      * Checks run in the order material, vendor, checklist definitions. The first one that fails
      * starts its own fetch and stops the chain, so later checks are not run on that tap.
      */
     private boolean checkDataDownload() {
        if (checkForMaterialList()) {
            if (checkForVendorList()) {
                if (checkForChecklistDataPresent()) {
                    // Local checklist work-permit data is cleared only on the success path, just
                    // before the activity is opened.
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
        } else {
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            return false;
        }
    }

     /**
      * Compares the count of definition rows with the count of templates. For example, 3
      * definitions and 5 templates start the definition fetch and return false, while 5 and 5
      * return true with no fetch. Two zero counts also return true.
      */
     public boolean checkForChecklistDataPresent()
     {
         SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(getContext());
         SQLiteDatabase db1 =  new SPCL_DatabaseHandler(getContext()).getReadableDatabase();
         // queryNumEntries returns a long, which is narrowed to int here.
         long_count = (int) DatabaseUtils.queryNumEntries(db1,"TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
         db1.close();

         System.out.println("TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION" + " " +long_count);
         int TemplateCount = db.fetchAllTemplateData().size();
         System.out.println("GET TEMPLATE COUNT "+TemplateCount);
         System.out.println("GET long_count COUNT "+long_count);

         // Fewer definitions than templates: fetch the definitions again
         if(long_count < TemplateCount) {
             Intent repeating_intent1 = new Intent(getContext(), FetchChecklistDefinitionServices.class);
                 getContext().startService(repeating_intent1);
        }
         if(long_count >= TemplateCount)
             return true;
         else
             return false;
    }




    /**
     * Returns true only when Material has at least one row. An empty table is cleared, a toast is
     * shown and the material fetch service is started; every path except the first returns false.
     */
    private boolean checkForMaterialList() {
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Material");
        if (count != 0) {
            if (count > 0) {
                return true;
            } else {
                spcl_databaseHandler.clearMaterialTable();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

                new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
                Intent repeating_intent = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
                getContext().startService(repeating_intent);
            }
        }
        else {
            spcl_databaseHandler.clearMaterialTable();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                }
            });

            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));

         Intent repeating_intent = new Intent(getContext(), Fetch_Checklist_Material_List_Service.class);
            getContext().startService(repeating_intent);
        }
        return false;
    }



    /**
     * Same contract as checkForMaterialList, for the Vendor table and the vendor fetch service.
     */
    private boolean checkForVendorList()
    {
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");
        if (count != 0) {
            if (count > 0) {
                return true;
            } else {
                spcl_databaseHandler.clearVendorTable();
                new GlobalToast().showToastMessage(getContext(), String.valueOf(R.string.checklist_workpermit_definition_downloading_error_msg));
                Intent repeating_intent1 = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
                getContext().startService(repeating_intent1);
            }
        } else {
            spcl_databaseHandler.clearVendorTable();
            new GlobalToast().showToastMessage(getContext(), getResources().getString(R.string.checklist_workpermit_definition_downloading_error_msg));
            Intent repeating_intent1 = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(repeating_intent1);
        }
        return false;
    }

    /**
     * Otto delivers this when the material download completes. If Vendor already has rows,
     * vendor_isDownload is set; otherwise the vendor fetch starts, which chains the material
     * download into the vendor download.
     */
    @Subscribe
    public void onEvent(Material_List_Completed_Event event)
    {
        if(checkDataForMatarial()) {
            vendor_isDownload = true;
        }
        else
        {
            Intent repeating_intent = new Intent(getContext(), Fetch_Checklist_Vendor_List_Service.class);
            getContext().startService(repeating_intent);
        }
    }

    /**
     * If definition rows exist, vendor_isDownload is set; otherwise the definition fetch starts.
     * Dialog_close and VendorListFetched are set either way. VendorListFetched is static, so it is
     * shared by all instances and outlives this fragment.
     */
    @Subscribe
    public void onEvent(Vendor_List_Completed_Event event)
    {
        if(checklistDataPresent()){
            vendor_isDownload = true;
        }else {
                Intent repeating_intent1 = new Intent(getContext(), FetchChecklistDefinitionServices.class);
                getContext().startService(repeating_intent1);
            }
        Dialog_close = true;
        VendorListFetched = true;
    }


     private boolean checklistDataPresent() {
        int count =spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM TABLE_CHECKLIST_WORKPERMIT_ADDITIONAL_DEFINITION");
        if(count > 0){
            return true;
        }else {
            return false;
        }
    }
    private boolean checkDataForMatarial()
    {
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM Vendor");
        if(count > 0 ){
            return true;
        }else {
           return false;
        }
    }

    /**
     * When the definition task completes, the vendor-list progress dialog is dismissed.
     */
    @Subscribe
    public void onEvent(ChecklistDefinationTask task)
    {
        spcl_universalFunctions.disposeGenericVendorListProgressDialog();
    }



    /**
     * Static navigation flags are set before the activity starts. The extras go directly on the
     * intent, not nested under "HSE_Q_Module" as in actionNavigation.
     */
    private void checklistWorkPermit(String recordId,String subModuleName) {
        Constants.CHECKLISTWORKPERMIT_SEARCH_NAVIGATION_ON_BACK = true;
        Constants.MEETINGBACK = true;
        Intent intent = new Intent(getContext(), CheckListWorkPermitParentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch", true);
        bundle.putString("submitionId", recordId);
        bundle.putString("subModuleName", subModuleName);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * Witness and attachment tables and the in-memory witness list are cleared first, so the
     * incident screen opens without local data from an earlier incident.
     */
    private void incidentReporting(String recordId) {
        spcl_databaseHandler.clearExistingWitnessTable();
        Constants.existingWitnessListFromDatabase.clear();
        spcl_databaseHandler.clearAddedAttachmentTable();
        Constants.ISCOMMONSEARCH_NAVIGATION = true;
        Constants.SearchIncident = true;
        Intent intent = new Intent(getContext(), IncidentReportingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("comSearch", true);
        bundle.putString("incidentId", recordId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The loader is shown only when a request is actually sent; when offline, only the toast
     * appears.
     */
    public void callToFetchIncidentDetails(String incidentId) {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Incident_Reporting_Async().fetchSpecificIncidentReportingAPI(getActivity(), incidentId, this);
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }
    /**
     * The first argument is encrypted and prefixed with the encrypted USER_ID as
     * "<enc(USER_ID)>/<enc(first)>"; the second is only logged. The caller passes objectId first.
     * An empty first argument sends no request and shows the toast.
     */
    private void getDocumentDetails(String recordId ,String rfcCode) {
        System.out.println("Module id -> " + recordId+"  Document id -> "+rfcCode);
        if(!TextUtils.isEmpty(recordId)) {
            String encryptedModuleId1 = spcl_universalFunctions.getEncryptedID(recordId);
            String encryptedModuleId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID) + "/" + encryptedModuleId1;
            if (Connectivity.isConnected(getActivity())) {
                new Get_Document_Details().getAllDeatils(getActivity(), encryptedModuleId,this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
            }else {
            toastMsg("Please Check Internet Connection.");
        }

    }

    /**
     * Parses a document lookup into DMS_Details and opens the edit screen. Any missing key or
     * wrong type throws, lands in the catch below, and the screen is not opened.
     */
    @Override
    public void getResponce(boolean success, String output) {
        try {

            if (success) {
                JSONObject jsonObject = new JSONObject(output);
                boolean WasSuccessful = jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                // The server message is toasted before WasSuccessful is checked, so it shows on
                // both outcomes.
                toastMsg(message);
                if (WasSuccessful) {
                    DMS_Details dms_details = new DMS_Details();

                    JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
                    dms_details.setDocumentMasterId(jsonObject1.getString("DocumentMasterId"));

                    JSONObject jsonObjectDoc = jsonObject1.getJSONObject("DocumentDetails");

                    JSONObject jsonObjectUpload = jsonObject1.getJSONObject("UploadedFile");
                    JSONArray jsonArray1dms = jsonObjectUpload.getJSONArray("SearchData");

                    ArrayList<Upload_File> upload_files = new ArrayList<>();
                    // Every SearchData entry must carry all these keys, and FileVersion must read
                    // as an int. One bad entry aborts the whole document.
                    for (int m = 0; m < jsonArray1dms.length(); m++) {
                        Upload_File upload_file = new Upload_File();
                        JSONObject jsonObject3 = jsonArray1dms.getJSONObject(m);
                        upload_file.setAttachmentId(jsonObject3.getString("AttachmentId"));
                        upload_file.setComments(jsonObject3.getString("comments"));
                        upload_file.setDocumentId(jsonObject3.getString("DocumentId"));
                        upload_file.setDocumentNumber(jsonObject3.getString("DocumentNumber"));
                        upload_file.setErrorNotes(jsonObject3.getString("ErrorNotes"));
                        upload_file.setFileId(jsonObject3.getString("FileId"));
                        upload_file.setFileName(jsonObject3.getString("FileName"));
                        upload_file.setFileSize(jsonObject3.getString("FileSize"));
                        upload_file.setFileVersion(jsonObject3.getInt("FileVersion"));
                        upload_file.setRemarks(jsonObject3.getString("Remarks"));
                        upload_file.setUploadedBy(jsonObject3.getString("UploadedBy"));
                        upload_file.setUploadedByUserId(jsonObject3.getString("UploadedByUserId"));
                        upload_file.setUploadedOn(jsonObject3.getString("UploadedOn"));
                        upload_file.setUploadedOnDateString(jsonObject3.getString("UploadedOnDateString"));
                        upload_files.add(upload_file);
                    }
                    dms_details.setList_UploadFile(upload_files);

                    dms_details.setAddKeyword(jsonObjectDoc.getBoolean("AddKeyword"));
                    dms_details.setContentInformation(jsonObjectDoc.getString("ContentInformation"));
                    dms_details.setDocumentDateString(jsonObjectDoc.getString("DocumentDateString"));
                    dms_details.setDocumentId(jsonObjectDoc.getString("DocumentId"));
                    dms_details.setDocumentNumber(jsonObjectDoc.getString("DocumentNumber"));
                    dms_details.setDownload(jsonObjectDoc.getBoolean("Download"));
                    dms_details.setDownloadHistory(jsonObjectDoc.getBoolean("DownloadHistory"));
                    dms_details.setEdit(jsonObjectDoc.getBoolean("Edit"));
                    dms_details.setLevelId(jsonObjectDoc.getString("levelId"));
                    dms_details.setLevelName(jsonObjectDoc.getString("LevelsString"));
                    dms_details.setRemoveKeyword(jsonObjectDoc.getBoolean("RemoveKeyword"));
                    dms_details.setRevokeShare(jsonObjectDoc.getBoolean("RevokeShare"));
                    dms_details.setShare(jsonObjectDoc.getBoolean("Share"));
                    dms_details.setSharedWithRestricteduser(jsonObjectDoc.getBoolean("SharedWithRestricteduser"));
                    dms_details.setUpload(jsonObjectDoc.getBoolean("Upload"));
                    dms_details.setTitle(jsonObjectDoc.getString("Title"));
                    dms_details.setUploadedBy(jsonObjectDoc.getString("UploadedBy"));
                    dms_details.setUploadedByName(jsonObjectDoc.getString("UploadedByName"));
                    dms_details.setUploadedOnDateString(jsonObjectDoc.getString("UploadedOnDateString"));
                    dms_details.setUploadedOnTimeString(jsonObjectDoc.getString("UploadedOnTimeString"));
                    dms_details.setLastUpdatedBy(jsonObjectDoc.getString("LastUpdatedBy"));
                    dms_details.setLastUpdatedByName(jsonObjectDoc.getString("LastUpdatedByName"));
                    dms_details.setLastUpdatedOnDateString(jsonObjectDoc.getString("LastUpdatedOnDateString"));
                    dms_details.setLastUpdatedOnTimeString(jsonObjectDoc.getString("LastUpdatedOnTimeString"));
                    dms_details.setView(jsonObjectDoc.getBoolean("View"));
                    dms_details.setProcessRequest(jsonObjectDoc.getBoolean("ProcessRequest"));
                    dms_details.setNoAccess(jsonObjectDoc.getBoolean("NoAccess"));

                    ArrayList<String> list_master_keywards = new ArrayList<>();
                    JSONArray jsonArray = jsonObjectDoc.getJSONArray("MasterKeywords");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list_master_keywards.add(jsonArray.getString(i));
                    }
                    dms_details.setMasterKeywords(list_master_keywards);

                    ArrayList<String> list_custom_keywards = new ArrayList<>();
                    JSONArray jsonArray1 = jsonObjectDoc.getJSONArray("CustomKeywords");
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        list_custom_keywards.add(jsonArray1.getString(i));
                    }
                    dms_details.setCustomKeywords(list_custom_keywards);

                    // These arrays are handed over as JSONArray without conversion.
                    JSONArray JA_Vertical = jsonObjectDoc.getJSONArray("Verticals");
                    JSONArray JA_Region = jsonObjectDoc.getJSONArray("Regions");
                    JSONArray JA_Project = jsonObjectDoc.getJSONArray("Projects");
                    JSONArray JA_Function = jsonObjectDoc.getJSONArray("Functions");
                    JSONArray JA_Level = jsonObjectDoc.getJSONArray("Positions");

                    dms_details.setSelected_Vertical(JA_Vertical);
                    dms_details.setSelected_Function(JA_Function);
                    dms_details.setSelected_Region(JA_Region);
                    dms_details.setSelected_Project(JA_Project);
                    dms_details.setSelected_Position(JA_Level);

                    Edit_Document_Information(dms_details);
                } else {
                    // An invalid-token message ends the session; other failures only show the
                    // toast.
                    if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }


            } else {
                JSONObject jsonObject = new JSONObject(output);
                // The result is discarded, but getBoolean still throws if WasSuccessful is missing
                // or not boolean. In that case the message is never toasted and the logout check
                // is skipped.
                jsonObject.getBoolean("WasSuccessful");
                String message = jsonObject.getString("Message");
                toastMsg(message);
                if (spcl_universalFunctions.checkForTokenInvalid(message)) {
                    spcl_universalFunctions.logout(getActivity());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The details travel through the application object, not the intent, so they must be set
     * before startActivity.
     */
    private void Edit_Document_Information(DMS_Details dms_details) {

        Intent intent = new Intent(getActivity(), DMS_Main_Buttons.class);
        SPCL_Application application = (SPCL_Application) getActivity().getApplication();
        application.setDms_details(dms_details);
        intent.putExtra(notify, notify);
        startActivity(intent);
    }

    private void getInspection(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("InspectionId", id);
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("RoleId", Constants.ROLE_ID);
            jsonObject.put("DepartmentName", moduleName);

            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), jsonObject, this);

            } else {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * User and role come from shared preferences and default to an empty string. When offline,
     * this shows neither a loader nor a toast.
     */
    private void callToFetchWorkPermitDetails(String workPermitId, String workPermitTypeId, String projectId) {
        sd_work_permit_fetch_details = new SD_Work_Permit_Fetch_Details();
        sd_work_permit_fetch_details.setUserID(sharedPreferences.getString("USERID", ""));
        sd_work_permit_fetch_details.setRoleID(sharedPreferences.getString("ROLEID", ""));
        sd_work_permit_fetch_details.setWorkPermitID(workPermitId);
        sd_work_permit_fetch_details.setWorkPermitTypeID(workPermitTypeId);
        sd_work_permit_fetch_details.setProjectID(projectId);

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Work_Permit_Async().fetchSpecificWorkPermitAPI(getActivity(), sd_work_permit_fetch_details, sharedPreferences.getString("USERID", ""), this);
        }
    }

    private void callToFetchChecklistDetails(String checklistId) {
        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            new View_Checklist_Async().fetchSpecificChecklistAPI(getActivity(), checklistId, this);
        } else {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onViewedWorkPermit(boolean isSuccess, String responseData) {
        // The loader is hidden before the null and empty checks, so it is dismissed even when no
        // usable response arrives.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (responseData != null && !responseData.isEmpty() && !responseData.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(responseData);
                // Data must exist even on failure. Otherwise the JSONException skips the message
                // toast and the token check.
                JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                spcl_universalFunctions.hideSpaceLoader(getContext());
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(getActivity(), jsonObject.getString("Message"));
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    // The whole raw response is passed on, not only the Data object.
                    bundle.putString("data", responseData);
                    bundle.putBoolean("isDraftRecord", false);
                    bundle.putString("workpermit", "true");

                    Intent in = new Intent(getContext(), HSE_Main_Page.class);
                    in.putExtra("workPermitData", bundle);
                    startActivity(in);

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

    /**
     * Sets the shared flag and empties the reference-point list before fetching, so the issue
     * screen starts without stale points.
     */
    private void getActionIssue(int position, String notificationId) {

        CheckBoxAvailability.ViewDeleteFalg = true;
        spcl_application.update_referencePoinArrayList.clear();
        onCallApi(position, notificationId);
    }


    private void onCallApi(int position, String notificationId) {

        // An empty notification id is treated as an older notification that cannot be opened.
        if (!TextUtils.isEmpty(notificationId)) {
            // Both the notification id and the user id are encrypted before they are sent.
            String encriptId = spcl_universalFunctions.getEncryptedID(notificationId);
            String encriptUserId = spcl_universalFunctions.getEncryptedID(Constants.USER_ID);
            if (Connectivity.isConnected(getActivity())) {
                spcl_universalFunctions.showSpaceLoader(getContext());
                new FetchIssueDetailsTask().fetchData(getActivity(), encriptId, encriptUserId, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } else {
            toastMsg("This notification is not redirect because of this is existing notification.");
        }
    }

    /**
     * dpId becomes ObsId and referenceId becomes InsId, e.g. dpId 42 gives ObsId "42". These
     * fields feed GetCLosureData and callToGetObservationDetails later. Names other than QUALITY
     * and HSE send no request.
     */
    private void getObservation(int position, String notificationId, int dpId, String referenceId, String DpName) {
        try {
            DPName = DpName;
            String inspectionId = String.valueOf(dpId);
            Constants.InspectionID = inspectionId;
            ObsId = inspectionId;
            InsId = referenceId;

            System.out.println("DP name :" + DPName);


            // TextUtils.isEmpty also covers null, so a missing name shows the toast below instead
            // of throwing.
            if (!"".equals(DPName) && !TextUtils.isEmpty(DPName)) {

                Constants.isDpTypeName = DPName;

                if (DPName.equalsIgnoreCase("QUALITY")) {

                    JSONObject mainSessionData = new JSONObject();

                    mainSessionData.put("InspectionId", InsId);
                    mainSessionData.put("UserId", Constants.USER_ID);
                    mainSessionData.put("RoleId", Constants.ROLE_ID);
                    // The department is taken from moduleName, not from the DP name that selected
                    // this branch.
                    mainSessionData.put("DepartmentName", moduleName);

                    if (Connectivity.isConnected(getActivity())) {

                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), mainSessionData, this);

                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                    }

                }
                if (DPName.equalsIgnoreCase("HSE")) {

                    JSONObject mainSessionData = new JSONObject();
                    mainSessionData.put("InspectionId", InsId);
                    mainSessionData.put("UserId", Constants.USER_ID);
                    mainSessionData.put("RoleId", Constants.ROLE_ID);
                    mainSessionData.put("DepartmentName", moduleName);

                    if (Connectivity.isConnected(getActivity())) {

                        spcl_universalFunctions.showSpaceLoader(getContext());
                        new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getActivity(), mainSessionData, this);

                    } else {
                        // Only the offline toast text differs from the QUALITY branch; the request
                        // is built the same way.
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
     * Response handler for both getInspection and getObservation. In the first branch isSuccess is
     * not checked, and any module other than QUALITY goes the HSE way.
     */
    @Override
    public void onViewedInspection(boolean isSuccess, String responseData) {
        System.out.println("isHSE_QUALITY_INSPECTION: " + isHSE_QUALITY_INSPECTION + " " + responseData);
        spcl_universalFunctions.hideSpaceLoader(getContext());
        if (isHSE_QUALITY_INSPECTION) {
            if (moduleName.equalsIgnoreCase("QUALITY")) {
                if (responseData != null && !responseData.isEmpty() && !responseData.equals("null")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        toastMsg(jsonObject.getString("Message"));
                        JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                        JSONObject inspection_details = jsonObjectData.getJSONObject("InspectionDetails");
                        JSONArray OBS_JS = inspection_details.getJSONArray("ObservationIdList");
                        // Only the last entry's type name survives the loop. An empty
                        // ObservationIdList leaves whatever value Constants.isMainObservationType
                        // already held.
                        for (int i = 0; i < OBS_JS.length(); i++) {
                            Constants.isMainObservationType = OBS_JS.getJSONObject(i).getString("ObservationTypeName");
                        }
                        Bundle bundle = new Bundle();
                        // The Data object goes through the application class rather than the
                        // intent, so it must be stored before startActivity for the next screen to
                        // find it.
                        SPCL_Application.setInspectionData(jsonObject.getString("Data").toString());
                        bundle.putString("inspection", "true");
                        Intent in = new Intent(this.getContext(), Quality_Main_Page.class);
                        in.putExtra("inspectionData", bundle);
                        startActivity(in);
                    } catch (JSONException e) {
                        // A malformed inspection response is rethrown unchecked and is not caught
                        // in this method, unlike the non-inspection branches below, which only
                        // print the error.
                        throw new RuntimeException(e);
                    }
                }
            } else {
                if (responseData != null && !responseData.isEmpty() && !responseData.equals("null")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        toastMsg(jsonObject.getString("Message"));
                        JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                        JSONObject inspection_details = jsonObjectData.getJSONObject("InspectionDetails");
                        JSONArray OBS_JS = inspection_details.getJSONArray("ObservationIdList");
                        for (int i = 0; i < OBS_JS.length(); i++) {
                            Constants.isMainObservationType = OBS_JS.getJSONObject(i).getString("ObservationTypeName");
                        }
                        // Set only on the HSE path and not cleared anywhere in this class.
                        Constants.fromHSE = "YES";
                        Bundle bundle = new Bundle();
                        SPCL_Application.setInspectionData(jsonObject.getString("Data").toString());

                        bundle.putString("inspection", "true");

                        Intent in = new Intent(this.getContext(), HSE_Main_Page.class);
                        in.putExtra("inspectionData", bundle);
                        startActivity(in);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        } else {
            // Any module other than QUALITY is parsed as HSE data.
            if (moduleName.equalsIgnoreCase("QUALITY")) {
                if (responseData != null && !responseData.isEmpty() && !responseData.equals("null")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);

                        // The closure request is sent before the inspection data is parsed and
                        // before the observation fetch, so both requests are in flight together.
                        // The observation fetch is sent only when isSuccess is true.
                        GetCLosureData();
                        parseData(jsonObject.getJSONObject("Data").toString());
                        toastMsg(jsonObject.getString("Message"));
                        if (isSuccess) {
                            callToGetObservationDetails();

                        } else {
                            if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                                spcl_universalFunctions.logout(getActivity());
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                if (responseData != null && !responseData.isEmpty() && !responseData.equals("null")) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);

                        GetCLosureData();
                        parseHSEData(jsonObject.getJSONObject("Data").toString());
                        toastMsg(jsonObject.getString("Message"));
                        if (isSuccess) {
                            callToGetObservationDetails();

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
        }
    }


    public void callToGetObservationDetails() {
        // InsId and ObsId are null until getObservation runs. org.json's put drops the key for a
        // null value, so the request would then lack it.
        JSONObject mainObjectRequest = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            mainObjectRequest.put("UserId", Constants.USER_ID);
            mainObjectRequest.put("RoleId", Constants.ROLE_ID);
            mainObjectRequest.put("DepartmentName", moduleName);
            mainObjectRequest.put("InspectionId", InsId);
            mainObjectRequest.put("ObservationId", ObsId);
            // Constants.InspectionID is overwritten here with the reference id (InsId), although
            // getObservation first set it to the observation id. Code that reads it after this
            // call sees the inspection's id.
            Constants.InspectionID = InsId;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Connectivity.isConnected(getActivity())) {
            spcl_universalFunctions.showSpaceLoader(getContext());
            // This fragment is passed as both listeners of the observation fetch.
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(getActivity(), mainObjectRequest, this, this);
        } else {
            toastMsg("Please Check Internet Connection.");
        }
    }


    private void GetCLosureData() {
        try {
            JSONObject jsonObject_request = new JSONObject();

            // The key is lower-case observationId, unlike the capitalised keys in the other
            // request bodies.
            jsonObject_request.put("observationId", ObsId);

            JSONObject jsonObject_main_Request = new JSONObject();
            jsonObject_main_Request.put("UserId", Constants.USER_ID);

            // The match ignores case. A moduleName other than HSE or Quality leaves DepartmentName
            // out of SessionData entirely.
            if (moduleName.equalsIgnoreCase("HSE")) {
                jsonObject_main_Request.put("DepartmentName", "HSE");
            } else if (moduleName.equalsIgnoreCase("Quality")) {
                jsonObject_main_Request.put("DepartmentName", "QUALITY");
            }

            jsonObject_request.put("SessionData", jsonObject_main_Request);
            System.out.println("#@ get closure request object main: " + jsonObject_request);
            // Connectivity here is checked through Work_Permit_SearchFragment, and no loader is
            // shown for this request.
            if (Work_Permit_SearchFragment.checkConnection(getActivity())) {
                new SerachIssueListTask().Closure_request(getActivity(), jsonObject_request, this);
            } else {
                toastMsg("Please Check Internet Connection.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Fills the shared quality inspection model from the response, which must be the inspection
     * data object (isActionByUser, InspectionDetails and so on). Every getString and getBoolean
     * throws on a missing key. The exception is only printed, so fields written before the failing
     * key stay written and the model ends up partly updated.
     */
    private void parseData(String response){
        try{
            // The model comes from the application object, so values written here outlive this
            // fragment. Any screen reading the same model sees them.
            updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();

            JSONObject jsonObject_data = new JSONObject(response);

            boolean isActionBy = jsonObject_data.getBoolean("isActionByUser");
            boolean isRaisedBy = jsonObject_data.getBoolean("isRaisedByUser");
            // These static flags are written before InspectionDetails is read. They stay changed
            // even if a later key is missing and the rest of the parse is abandoned.
            Constants.isInsActionBy = isActionBy;
            Constants.isInsRaisedBy = isRaisedBy;


            JSONObject inspectionDetailsObject = jsonObject_data.getJSONObject("InspectionDetails");

            // Records that this inspection was opened from here and not from the notification
            // page.
            updateQualityInspectionModel.setiSFromNotificationPage(false);
            updateQualityInspectionModel.setInspectionID(inspectionDetailsObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = inspectionDetailsObject.getString("InspectionId");
            updateQualityInspectionModel.setInspectionCreatedBy(inspectionDetailsObject.getString("CapturedBy"));

            updateQualityInspectionModel.setInspectionName(inspectionDetailsObject.getString("InspectionName"));
            updateQualityInspectionModel.setInspectionTypeId(inspectionDetailsObject.getString("InspectionFrequencyId"));
            Constants.isfreqID = inspectionDetailsObject.getString("InspectionFrequencyId");
            updateQualityInspectionModel.setInspectionTypeName(inspectionDetailsObject.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(inspectionDetailsObject.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setFrequencyName(inspectionDetailsObject.getString("InspectionFrequencyName"));


            updateQualityInspectionModel.setInspectionNumber(inspectionDetailsObject.getString("InspectionNumber"));
            updateQualityInspectionModel.setInspectionStatusId(inspectionDetailsObject.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(inspectionDetailsObject.getString("InspectionStatusName"));
            Constants.isCompleteObsStatus = inspectionDetailsObject.getString("InspectionStatusName");

            updateQualityInspectionModel.setInspectionByRole(inspectionDetailsObject.getString("InspectionByRole"));
            updateQualityInspectionModel.setInspectionDate(inspectionDetailsObject.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(inspectionDetailsObject.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(inspectionDetailsObject.getString("RegionName"));
            updateQualityInspectionModel.setProjectID(inspectionDetailsObject.getString("ProjectId"));

            System.out.println("the project id is :" + inspectionDetailsObject.getString("ProjectId"));

            updateQualityInspectionModel.setProjectName(inspectionDetailsObject.getString("ProjectName"));
            updateQualityInspectionModel.setLocationID(inspectionDetailsObject.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(inspectionDetailsObject.getString("ProjectLocationName"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(inspectionDetailsObject.getString("CapturedByName"));
            Constants.isRaisedbyName = inspectionDetailsObject.getString("CapturedByName");

            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(inspectionDetailsObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(inspectionDetailsObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(inspectionDetailsObject.getString("ProjectMangerId"));
            // This overwrites the value set from CapturedByName above, so the model keeps
            // ProjectManagerName. Only Constants.isRaisedbyName keeps the captured-by name.
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(inspectionDetailsObject.getString("ProjectManagerName"));
            updateQualityInspectionModel.setInspectionComments(inspectionDetailsObject.getString("Comments"));
            // Kept in a field as well as in the model. Both parse methods overwrite it.
            member_comments = inspectionDetailsObject.getString("Comments");
            updateQualityInspectionModel.setInspectionImagesCount(inspectionDetailsObject.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(inspectionDetailsObject.getString("CurrentInspectionDocCount"));

            // A missing or JSON-null InspectionMembers is skipped before the clear calls, so the
            // member lists keep whatever an earlier parse put there. An empty array clears them.
            if(!inspectionDetailsObject.isNull("InspectionMembers")){

                JSONArray inspectionMembersJSONArray = inspectionDetailsObject.getJSONArray("InspectionMembers");

                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();

                for(int index = 0; index < inspectionMembersJSONArray.length(); index++){

                    ActionByDetail actionByDetail = new ActionByDetail();


                    actionByDetail.setActionByID(inspectionMembersJSONArray.getJSONObject(index).getString("UserId"));
                    actionByDetail.setActionByName(inspectionMembersJSONArray.getJSONObject(index).getString("UserName"));
                    actionByDetail.setActionByRole(inspectionMembersJSONArray.getJSONObject(index).getString("Designation"));

                    // This reads the status stored in Constants a few lines above, so that
                    // assignment has to stay before this loop. A status of "Closed", in any case,
                    // hides cancel for every member. Any other status shows it.
                    if(Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")){
                        actionByDetail.setShowCancel(false);
                    }else{
                        actionByDetail.setShowCancel(true);
                    }
                    // The same ActionByDetail instance goes into both lists, so changing one entry
                    // changes it in the other list as well.
                    inspectionMembersArrayList.add(actionByDetail);

                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }

            System.out.println("Member Array List Size :- "+inspectionMembersArrayList.size());
            // The same list instance is handed over on every parse.
            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);


            inspectionObservationsArrayList.clear();
            if(!inspectionDetailsObject.isNull("ObservationIdList")){

                JSONArray inspectionObservationsJSONArray = inspectionDetailsObject.getJSONArray("ObservationIdList");

                System.out.println("Observation Array List Size :- "+inspectionObservationsJSONArray.length());


                for(int i = 0; i < inspectionObservationsJSONArray.length(); i++){

                    Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();

                    quality_inspection_observation_model.setObservationID(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationId"));
                    quality_inspection_observation_model.setObservationTypeName(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationTypeName"));
                    quality_inspection_observation_model.setObservationNumber(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationNumber"));

                    quality_inspection_observation_model.setIsObservationLogAvailable(inspectionObservationsJSONArray.getJSONObject(i).getString("isObservationLogAvailable"));

                    // Best-practice observations keep their text in a separate description field.
                    // The type name is compared ignoring case.
                    if((inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationTypeName")).equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)){
                        quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }else{
                        quality_inspection_observation_model.setDescription(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }

                    // The list is cleared above, so it holds only this inspection's observations.
                    inspectionObservationsArrayList.add(quality_inspection_observation_model);
                }

                System.out.println("Number of Observation :- "+inspectionObservationsArrayList.size());
            }

            System.out.println("Added Observation List Size :- "+inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            // isNull is true both for a missing key and for JSON null, so either case marks the
            // previous inspection as unavailable.
            if(!jsonObject_data.isNull("PreviousInspectionDetail")){
                JSONObject previousInspectionJSONObject = jsonObject_data.getJSONObject("PreviousInspectionDetail");

                updateQualityInspectionModel.setPreviousInspectionId(previousInspectionJSONObject.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(previousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(previousInspectionJSONObject.getString("InspectionFrequencyName"));
                // The previous type id is taken from InspectionFrequencyId, just as the current
                // type id is above.
                updateQualityInspectionModel.setPreviousInspectionTypeId(previousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(previousInspectionJSONObject.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(previousInspectionJSONObject.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(previousInspectionJSONObject.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(previousInspectionJSONObject.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(previousInspectionJSONObject.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(previousInspectionJSONObject.getString("CapturedByName"));
                if(!previousInspectionJSONObject.isNull("ObservationIdList")){
                    // The open count is the size of the previous ObservationIdList as text. For
                    // example, 4 entries are stored as "4". If that list is absent or null, the
                    // count is not set and keeps its earlier value.
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount(previousInspectionJSONObject.getJSONArray("ObservationIdList").length()+"");
                }

                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");



            }else{
                System.out.println("Set Previous Inspection Available :- false");

                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }

                 // Takes the first observation whose id matches ObsId, ignoring case, and keeps its
                 // index in globalposition. If none matches, Constants.isLogAvailable and
                 // globalposition keep their previous values.
                 for(int index=0; index < inspectionObservationsArrayList.size(); index++)
            {
                if(ObsId.equalsIgnoreCase(inspectionObservationsArrayList.get(index).getObservationID()))
                {
                    // Boolean.parseBoolean gives true only for "true" in any case, so "True" gives
                    // true while "1" or "yes" give false.
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayList.get(index).getIsObservationLogAvailable());
                    globalposition = index;
                    break;
                }
            }

        }catch(JSONException exception){
            exception.printStackTrace();
        }
    }

    /**
     * Mirrors parseData but writes to the HSE inspection model and its own observation list. It
     * shares the member lists and the static Constants with parseData, so whichever of the two
     * runs last decides their contents.
     */
    private void parseHSEData(String response){
        try{
            updateQualityHSEModel = spcl_application.getUpdateHSEInspectionModel();

            JSONObject jsonObject_data = new JSONObject(response);

            boolean isActionBy =  jsonObject_data.getBoolean("isActionByUser");
            boolean isRaisedBy = jsonObject_data.getBoolean("isRaisedByUser");
            Constants.isInsActionBy = isActionBy;
            Constants.isInsRaisedBy = isRaisedBy;

            JSONObject inspectionDetailsObject = jsonObject_data.getJSONObject("InspectionDetails");

            updateQualityHSEModel.setiSFromNotificationPage(false);
            updateQualityHSEModel.setInspectionID(inspectionDetailsObject.getString("InspectionId"));
            Constants.isCompleteObsInsID = inspectionDetailsObject.getString("InspectionId");
            updateQualityHSEModel.setInspectionCreatedBy(inspectionDetailsObject.getString("CapturedBy"));

            updateQualityHSEModel.setInspectionName(inspectionDetailsObject.getString("InspectionName"));
            updateQualityHSEModel.setInspectionTypeId(inspectionDetailsObject.getString("InspectionFrequencyId"));

            Constants.isfreqID = inspectionDetailsObject.getString("InspectionFrequencyId");
            updateQualityHSEModel.setInspectionTypeName(inspectionDetailsObject.getString("InspectionName"));
            updateQualityHSEModel.setFrequencyId(inspectionDetailsObject.getString("InspectionFrequencyId"));
            updateQualityHSEModel.setFrequencyName(inspectionDetailsObject.getString("InspectionFrequencyName"));


            updateQualityHSEModel.setInspectionNumber(inspectionDetailsObject.getString("InspectionNumber"));
            updateQualityHSEModel.setInspectionStatusId(inspectionDetailsObject.getString("InspectionStatusId"));
            updateQualityHSEModel.setInspectionStatusName(inspectionDetailsObject.getString("InspectionStatusName"));
            Constants.isCompleteObsStatus = inspectionDetailsObject.getString("InspectionStatusName");
            updateQualityHSEModel.setInspectionByRole(inspectionDetailsObject.getString("InspectionByRole"));
            updateQualityHSEModel.setInspectionDate(inspectionDetailsObject.getString("InspectionDateString"));
            updateQualityHSEModel.setRegionID(inspectionDetailsObject.getString("RegionId"));
            updateQualityHSEModel.setRegionName(inspectionDetailsObject.getString("RegionName"));
            updateQualityHSEModel.setProjectID(inspectionDetailsObject.getString("ProjectId"));
            updateQualityHSEModel.setProjectName(inspectionDetailsObject.getString("ProjectName"));
            updateQualityHSEModel.setLocationID(inspectionDetailsObject.getString("ProjectLocationId"));
            updateQualityHSEModel.setLocatioName(inspectionDetailsObject.getString("ProjectLocationName"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(inspectionDetailsObject.getString("CapturedByName"));
            Constants.isRaisedbyName = inspectionDetailsObject.getString("CapturedByName");
            updateQualityHSEModel.setCurrentInspectionClosedObsCount(inspectionDetailsObject.getString("CurrentInspectionClosedObsCount"));
            updateQualityHSEModel.setCurrentInspectionOpenObsCount(inspectionDetailsObject.getString("CurrentInspectionOpenObsCount"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeId(inspectionDetailsObject.getString("ProjectMangerId"));
            updateQualityHSEModel.setInspectionProjectManagerInChargeName(inspectionDetailsObject.getString("ProjectManagerName"));
            updateQualityHSEModel.setInspectionComments(inspectionDetailsObject.getString("Comments"));
            member_comments = inspectionDetailsObject.getString("Comments");
            updateQualityHSEModel.setInspectionImagesCount(inspectionDetailsObject.getString("CurrentInspectionImageCount"));
            updateQualityHSEModel.setInspectionDocumentsCount(inspectionDetailsObject.getString("CurrentInspectionDocCount"));

            if(!inspectionDetailsObject.isNull("InspectionMembers")){

                JSONArray inspectionMembersJSONArray = inspectionDetailsObject.getJSONArray("InspectionMembers");

                // These are the same member lists that parseData fills. A quality parse followed
                // by an HSE parse leaves only the HSE members in them.
                inspectionMembersArrayList.clear();
                PassinspectionMembersArrayList.clear();

                for(int index = 0; index < inspectionMembersJSONArray.length(); index++){

                    ActionByDetail actionByDetail = new ActionByDetail();




                    actionByDetail.setActionByID(inspectionMembersJSONArray.getJSONObject(index).getString("UserId"));
                    actionByDetail.setActionByName(inspectionMembersJSONArray.getJSONObject(index).getString("UserName"));
                    actionByDetail.setActionByRole(inspectionMembersJSONArray.getJSONObject(index).getString("Designation"));

                    if(Constants.isCompleteObsStatus.equalsIgnoreCase("Closed")){
                        actionByDetail.setShowCancel(false);
                    }else{
                        actionByDetail.setShowCancel(true);
                    }

                    inspectionMembersArrayList.add(actionByDetail);
                    PassinspectionMembersArrayList.add(actionByDetail);
                }
            }

            System.out.println("Member Array List Size :- "+inspectionMembersArrayList.size());

            // The HSE model receives the shared member list instance, the same one the quality
            // model is given.
            updateQualityHSEModel.setInspectionMemberArrayList(inspectionMembersArrayList);
            inspectionObservationsArrayListHSE.clear();
            if(!inspectionDetailsObject.isNull("ObservationIdList")){

                JSONArray inspectionObservationsJSONArray = inspectionDetailsObject.getJSONArray("ObservationIdList");

                System.out.println("Observation Array List Size :- "+inspectionObservationsJSONArray.length());


                for(int i = 0; i < inspectionObservationsJSONArray.length(); i++){

                    Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();

                    quality_inspection_observation_model.setObservationID(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationId"));
                    quality_inspection_observation_model.setObservationTypeName(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationTypeName"));
                    quality_inspection_observation_model.setObservationNumber(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationNumber"));

                    quality_inspection_observation_model.setIsObservationLogAvailable(inspectionObservationsJSONArray.getJSONObject(i).getString("isObservationLogAvailable"));

                    if((inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationTypeName")).equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)){
                        quality_inspection_observation_model.setBestPracticeDescription(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }else{
                        quality_inspection_observation_model.setDescription(inspectionObservationsJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }

                    // Like the quality list, this one is cleared above before it is filled.
                    inspectionObservationsArrayListHSE.add(quality_inspection_observation_model);
                }

                System.out.println("Number of Observation :- "+inspectionObservationsArrayListHSE.size());
            }
            System.out.println("Added Observation List Size :- "+inspectionObservationsArrayListHSE.size());

            updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);

            if(!jsonObject_data.isNull("PreviousInspectionDetail")){
                JSONObject previousInspectionJSONObject = jsonObject_data.getJSONObject("PreviousInspectionDetail");

                updateQualityHSEModel.setPreviousInspectionId(previousInspectionJSONObject.getString("InspectionId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyId(previousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionFrequencyName(previousInspectionJSONObject.getString("InspectionFrequencyName"));
                updateQualityHSEModel.setPreviousInspectionTypeId(previousInspectionJSONObject.getString("InspectionFrequencyId"));
                updateQualityHSEModel.setPreviousInspectionTypeName(previousInspectionJSONObject.getString("InspectionName"));
                updateQualityHSEModel.setPreviousInspectionDate(previousInspectionJSONObject.getString("InspectionDateString"));
                updateQualityHSEModel.setPreviousInspectionNumber(previousInspectionJSONObject.getString("InspectionNumber"));
                updateQualityHSEModel.setPreviousInspectionInspectionByRole(previousInspectionJSONObject.getString("InspectionByRole"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerId(previousInspectionJSONObject.getString("CapturedBy"));
                updateQualityHSEModel.setPreviousInspectionQaQcManagerEngineerName(previousInspectionJSONObject.getString("CapturedByName"));

                // Same derivation as the quality parse: the list length as text, and left
                // unchanged when the list is absent.
                if(!previousInspectionJSONObject.isNull("ObservationIdList")){
                    updateQualityHSEModel.setPreviousInspectionOpenObservationCount(previousInspectionJSONObject.getJSONArray("ObservationIdList").length()+"");
                }

                updateQualityHSEModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");



            }else{
                System.out.println("Set Previous Inspection Available :- false");

                updateQualityHSEModel.setPreviousInspectionAvailable(false);
            }

            // Same first-match rule as the quality lookup. If no id matches,
            // Constants.isLogAvailable and globalposition are left as they were.
            for(int index =0 ; index<inspectionObservationsArrayListHSE.size(); index++)
            {
                if(ObsId.equalsIgnoreCase(inspectionObservationsArrayListHSE.get(index).getObservationID()))
                {
                    Constants.isLogAvailable = Boolean.parseBoolean(inspectionObservationsArrayListHSE.get(index).getIsObservationLogAvailable());
                    globalposition = index;
                    break;
                }
            }

        }catch(JSONException exception){
            exception.printStackTrace();
        }
    }

    /**
     * A new GlobalToast is created for each message. getContext() is null once the fragment is
     * detached.
     */
    private void toastMsg(String msg) {

        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(),msg);
    }


    /**
     * The loader is hidden before any parsing, so it disappears even when the response cannot be
     * read. isStatus is not consulted. Any Exception, not only JSONException, is caught and
     * printed.
     */
    @Override
    public void getListAllIssue(boolean isStatus, String responseMessage) {

        try {
            spcl_universalFunctions.hideSpaceLoader(getContext());
            JSONObject jsonObject = new JSONObject(responseMessage);
            boolean isSuccess = jsonObject.getBoolean("IsSuccessful");
            // The value is discarded, but the call still throws when Message is missing, which
            // skips the rest of the handling.
            jsonObject.getString("Message");
            if (isSuccess) {
                JSONObject dataObject = jsonObject.getJSONObject("Data");
                // These are different static flags from isInsActionBy and isInsRaisedBy, which the
                // inspection parses set.
                Constants.isActionBy = dataObject.getBoolean("isActionByUser");
                Constants.isRaisedBy = dataObject.getBoolean("isRaisedByUser");
                System.out.println("by values :"+Constants.isActionBy+"  "+Constants.isRaisedBy);
                // If Observation, ClosureCommitment or the flag is missing, the exception comes
                // after the two Constants flags were already written. This field then keeps its
                // previous value.
                isClosureCommitmentRequestPresent = dataObject.getJSONObject("Observation").getJSONObject("ClosureCommitment").getBoolean("isClosureCommitmentRequestPresent");

            }


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Only hides the loader. Neither the status nor the response is read here.
     */
    @Override
    public void Closure_Remark_Interface(boolean isStatus, String responseMessage) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    // ================================================= onViewedQualityObservation =========================================================
    @Override
    public void onViewedQualityObservation(boolean isSuccess, String responseMessage) {
        try {
            // Hidden before parsing so the loader is dismissed on every path, including an empty
            // response or a JSONException.
            spcl_universalFunctions.hideSpaceLoader(getContext());
            // An empty body, a null, or the literal text "null" skips all parsing. The loader is
            // already hidden, no toast is shown and the screen stays as it is.
            if (responseMessage != null && !responseMessage.isEmpty() && !responseMessage.equals("null")) {
                JSONObject ObjectsResponse = new JSONObject(responseMessage);
                // The server message is toasted before success is checked, so it shows on both
                // outcomes. A response without a Message key throws, and nothing after this runs.
                toastMsg(ObjectsResponse.getString("Message"));
                if (isSuccess) {
                    // Any moduleName other than QUALITY, compared without case, takes the HSE
                    // branch. That branch fills updateQualityHSEModel and
                    // inspectionObservationsArrayListHSE instead.
                    if (moduleName.equalsIgnoreCase("QUALITY")) {

                        // Data must be a JSON object. If it is missing or null this throws, and
                        // nothing is updated.
                        JSONObject objectData = ObjectsResponse.getJSONObject("Data");
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        // Each rebuilt model takes its status id from InsId, and its status name
                        // and inspection type from the update model, not from the response.
                        model.setInspectionStatusId(InsId);
                        model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // isNull is true both for a missing key and for JSON null. Each optional
                        // section is skipped in either case, and its fields keep the new model's
                        // defaults.
                        if (!objectData.isNull("ObservationDetail")) {
                            observationDetailObject = new JSONObject();
                            observationDetailObject = objectData.getJSONObject("ObservationDetail");
                            // The result is discarded, but getJSONObject still throws when
                            // ClosureCommitment is missing or JSON null. Any response carrying
                            // ObservationDetail must therefore also carry ClosureCommitment, or
                            // the whole parse stops here, nothing is stored and no screen opens.
                            objectData.getJSONObject("ClosureCommitment");

                            model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));

                            model.setObservationID(observationDetailObject.getString("ObservationId"));
                            model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Also written to the static Constants.isHeader. The value outlives
                            // this fragment and is replaced by each parse in either branch.
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));

                            // ObservationDate is stored as received, with no format conversion.
                            model.setObservationDate(observationDetailObject.getString("ObservationDate"));

                            model.setRegionID(observationDetailObject.getString("RegionId"));
                            model.setRegionName(observationDetailObject.getString("RegionName"));

                            model.setProjectID(observationDetailObject.getString("ProjectId"));
                            model.setProjectName(observationDetailObject.getString("ProjectName"));

                            model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            model.setLocationDetails(observationDetailObject.getString("LocationDetails"));

                            model.setSourceType(observationDetailObject.getString("SourceType"));
                            model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));

                            model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            model.setIsElevated(observationDetailObject.getString("IsElevated"));

                        }
                        if (!objectData.isNull("ObservationType")) {
                            //setup observation type details
                            JSONObject ObservationType = new JSONObject();
                            ObservationType = objectData.getJSONObject("ObservationType");


                            // The customer name is taken only for the customer complaint
                            // inspection type. For every other type it is forced to empty and
                            // CustomerName is not read at all, so that key may be absent there.
                            if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + ObservationType.getString("CustomerName"));
                                model.setCustomerName(ObservationType.getString("CustomerName"));
                            } else {
                                model.setCustomerName("");
                            }

                            model.setConstructionActivityID(ObservationType.getString("ConstructionActivityId"));
                            // JSON keys must match the server spelling exactly, including
                            // ConstructiveActivityName, ObservationcategoryName and RootcauseName.
                            // getString throws for any missing key and ends the whole parse, so
                            // renaming one to look consistent breaks every view.
                            model.setConstructionActivityName(ObservationType.getString("ConstructiveActivityName"));

                            model.setCategoryID(ObservationType.getString("ObservationCategoryId"));
                            model.setCategoryName(ObservationType.getString("ObservationcategoryName"));
                            model.setDescription(ObservationType.getString("ObservationDescription"));

                            model.setQualityDefectName(ObservationType.getString("DefectName"));
                            model.setQualityDefectID(ObservationType.getString("DefectId"));

                            model.setRootCauseID(ObservationType.getString("RootCauseId"));
                            model.setRootCauseName(ObservationType.getString("RootcauseName"));

                            model.setOtherRootCause(ObservationType.getString("OtherRootCause"));
                            // The free-text root cause description comes from the Comment key.
                            model.setRootCauseDescription(ObservationType.getString("Comment"));

                            model.setCorrectiveActionID(ObservationType.getString("CorrectiveActionId"));
                            model.setCorrectiveActionName(ObservationType.getString("CorrectiveActionName"));
                            model.setOtherCorrectiveAction(ObservationType.getString("OtherCorrectiveAction"));
                            model.setCorrectiveActionDescription(ObservationType.getString("CorrectiveActionDescription"));

                            model.setSubActivity(ObservationType.getString("SubActivity"));
                            model.setActionByID(ObservationType.getString("ActionBy"));
                            model.setActionByName(ObservationType.getString("ActionByName"));

                            System.out.println("Set Other Action By :- " + ObservationType.getString("OtherActionBy"));
                            model.setOtherActionBy(ObservationType.getString("OtherActionBy"));

                            System.out.println("Set Action By Name :- " + ObservationType.getString("ActionByName"));
                            // TargetDate is stored as received, without the date conversion used
                            // for approval and elevation dates.
                            model.setTargetDate(ObservationType.getString("TargetDate"));

                            model.setImpactID(ObservationType.getString("ImpactId"));
                            model.setLikelihoodID(ObservationType.getString("LikelihoodId"));


                            // Observation attachments are set only when the array is present,
                            // non-null and non-empty. Otherwise both observation attachment lists
                            // stay unset, which is why their getters are checked for null before
                            // logging below.
                            if (!ObservationType.isNull("ObservationAttachments")) {
                                if (ObservationType.has("ObservationAttachments")) {
                                    if (ObservationType.getJSONArray("ObservationAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
                                        // getJSONObject(k) throws if an entry is not an object.
                                        // That ends the parse with none of this response stored.
                                        for (int k = 0; k < ObservationType.getJSONArray("ObservationAttachments").length(); k++) {
                                            JSONObject objectAttachments = ObservationType.getJSONArray("ObservationAttachments").getJSONObject(k);
                                            // Extensions compare case-insensitively and include
                                            // the dot. ".PNG", ".jpg" and ".Jpeg" become images,
                                            // while ".gif", ".bmp" or "png" without a dot fall
                                            // into the document list.
                                            if (objectAttachments.getString("FileExtension").equalsIgnoreCase(".png") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".JPEG") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                                SD_Best_Practices_Image_Attachments_Model modelImage = new SD_Best_Practices_Image_Attachments_Model();
                                                modelImage.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelImage.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelImage.setImageDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelImage.setImageBase64(objectAttachments.getString("MobilAttachmentString"));
                                                System.out.println("Image Base 64 :- " + objectAttachments.getString("MobilAttachmentString"));
                                                imageAttachmentsArrayList.add(modelImage);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model modelDocument = new SD_Best_Practices_Document_Attachments_Model();
                                                modelDocument.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelDocument.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelDocument.setDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelDocument.setFileBase64(objectAttachments.getString("MobilAttachmentString"));
                                                System.out.println("Document Base 64 :- " + objectAttachments.getString("MobilAttachmentString"));
                                                documentAttachmentsArrayList.add(modelDocument);
                                            }
                                        }
                                        System.out.println("Set Image Array List Size :- " + imageAttachmentsArrayList.size());
                                        System.out.println("Set Document Array List Size :- " + documentAttachmentsArrayList.size());
                                        model.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                        model.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                    }
                                }
                            }

                        }
                        if (!objectData.isNull("BestPractice")) {
                            //setup best practice details
                            JSONObject BestPractice = new JSONObject();
                            BestPractice = objectData.getJSONObject("BestPractice");
                            model.setBestPracticeLevelName(BestPractice.getString("BestPracticeLevel"));
                            model.setBestPracticeStatusId(BestPractice.getString("BestPracticeStatusId"));
                            // The status name key is spelled BestPractiseStatusName, unlike
                            // BestPracticeStatusId beside it. Both are matched exactly and both
                            // are required.
                            model.setBestPracticeStatusName(BestPractice.getString("BestPractiseStatusName"));
                            model.setBestPracticeClosureRemark(BestPractice.getString("ClosureRemark"));
                            System.out.println("Set Best Practice Status Id :- " + BestPractice.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + BestPractice.getString("BestPractiseStatusName"));
                            // getBoolean throws if the key is missing or the value is not a
                            // boolean. A failure here aborts the whole parse.
                            System.out.println("Set Best Practice Approver :- " + BestPractice.getBoolean("isBestPracticeApprover"));
                            model.setBestPracticeApprover(BestPractice.getBoolean("isBestPracticeApprover"));
                            model.setBestPracticeDescription(BestPractice.getString("BestPracticeDescription"));
                            // While approval is pending, the approver details and the closure
                            // remark are blanked even if the server sent them. Any other status
                            // copies them through.
                            if (BestPractice.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                model.setBestPracticeApprovedById("");
                                model.setBestPracticeApprovedByName("");
                                model.setBestPracticeApprovedByRole("");
                                model.setBestPracticeApprovedOn("");
                                model.setBestPracticeClosureRemark("");
                            } else {
                                model.setBestPracticeApprovedById(BestPractice.getString("BestPracticeApprovedBy"));
                                model.setBestPracticeApprovedByName(BestPractice.getString("BestPracticeApprovedByName"));
                                model.setBestPracticeApprovedByRole(BestPractice.getString("BestPracticeApprovedByDesignation"));
                                model.setBestPracticeClosureRemark(BestPractice.getString("ClosureRemark"));
                                // getString never returns null here: a JSON null comes back as the
                                // text "null". Only a real date string is passed to
                                // convertDateIntoStandardFormat. An empty value or "null" is
                                // stored unchanged, so readers of the approved-on field must treat
                                // both as no date.
                                if (BestPractice.getString("BestPracticeApprovedDate") != null && !BestPractice.getString("BestPracticeApprovedDate").isEmpty() && !BestPractice.getString("BestPracticeApprovedDate").equals("null")) {
                                    model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(BestPractice.getString("BestPracticeApprovedDate")));
                                } else {
                                    model.setBestPracticeApprovedOn(BestPractice.getString("BestPracticeApprovedDate"));
                                }
                            }
                            if (!BestPractice.isNull("BestPracticeAttachments")) {
                                if (BestPractice.has("BestPracticeAttachments")) {
                                    if (BestPractice.getJSONArray("BestPracticeAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
                                        for (int k = 0; k < BestPractice.getJSONArray("BestPracticeAttachments").length(); k++) {
                                            JSONObject objectAttachments = BestPractice.getJSONArray("BestPracticeAttachments").getJSONObject(k);
                                            // Same image set as the observation attachments: .png,
                                            // .jpg and .jpeg in any case. Everything else is
                                            // treated as a document.
                                            if (objectAttachments.getString("FileExtension").equalsIgnoreCase(".png") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpg") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                                SD_Best_Practices_Image_Attachments_Model modelImage = new SD_Best_Practices_Image_Attachments_Model();
                                                modelImage.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelImage.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelImage.setImageDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelImage.setImageBase64(objectAttachments.getString("MobilAttachmentString"));
                                                imageAttachmentsArrayList.add(modelImage);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model modelDocument = new SD_Best_Practices_Document_Attachments_Model();
                                                modelDocument.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelDocument.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelDocument.setDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelDocument.setFileBase64(objectAttachments.getString("MobilAttachmentString"));
                                                documentAttachmentsArrayList.add(modelDocument);
                                            }
                                        }
                                        model.setBestPracticeDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                        model.setBestPracticeImageAttachmentsArrayList(imageAttachmentsArrayList);
                                    }
                                }
                            }

                        }
                        if (!objectData.isNull("SWN")) {
                            //setup SWN To
                            JSONObject SWN = new JSONObject();
                            SWN = objectData.getJSONObject("SWN");
                            // SWNTo supplies the engineering supervisor id, with its name and
                            // designation alongside. The project manager comes from its own keys.
                            model.setSwnEnggSupervisorID(SWN.getString("SWNTo"));
                            model.setSwnEnggSupervisorName(SWN.getString("SWNToName"));
                            model.setSwnEnggSupervisorRole(SWN.getString("SWNToDesignation"));
                            model.setSwnProjectManagerID(SWN.getString("SWNProjectManagerId"));
                            model.setSwnProjectManagerName(SWN.getString("SWNProjectManagerName"));
                        }
                        if (!objectData.isNull("ClosureCommitment")) {
                            //setup Closure Remarks
                            JSONObject ClosureCommitment = new JSONObject();
                            ClosureCommitment = objectData.getJSONObject("ClosureCommitment");
                            // No has() check is needed because isNull is also true for a missing
                            // key. A value that is not an array still throws from getJSONArray.
                            if (!ClosureCommitment.isNull("ClosureAttachments")) {
                                if (ClosureCommitment.getJSONArray("ClosureAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
                                    for (int k = 0; k < ClosureCommitment.getJSONArray("ClosureAttachments").length(); k++) {
                                        JSONObject objectAttachments = ClosureCommitment.getJSONArray("ClosureAttachments").getJSONObject(k);
                                        // Closure attachments use the same split: .png, .jpg and
                                        // .jpeg in any case are images, anything else is a
                                        // document.
                                        if (objectAttachments.getString("FileExtension").equalsIgnoreCase(".png") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpg") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model modelImage = new SD_Best_Practices_Image_Attachments_Model();
                                            modelImage.setFileName(objectAttachments.getString("AttachmentFileName"));
                                            modelImage.setFileUrl(objectAttachments.getString("FilePath"));
                                            modelImage.setImageDescription(objectAttachments.getString("AttachmentDescription"));
                                            modelImage.setImageBase64(objectAttachments.getString("MobilAttachmentString"));
                                            imageAttachmentsArrayList.add(modelImage);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model modelDocument = new SD_Best_Practices_Document_Attachments_Model();
                                            modelDocument.setFileName(objectAttachments.getString("AttachmentFileName"));
                                            modelDocument.setFileUrl(objectAttachments.getString("FilePath"));
                                            modelDocument.setDescription(objectAttachments.getString("AttachmentDescription"));
                                            modelDocument.setFileBase64(objectAttachments.getString("MobilAttachmentString"));
                                            documentAttachmentsArrayList.add(modelDocument);
                                        }
                                    }
                                    model.setClosureDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                    model.setClosureImageAttachmentsArrayList(imageAttachmentsArrayList);
                                }
                            }

                            // The closure remark is read whether or not attachments were present.
                            // It is required whenever ClosureCommitment itself is present.
                            model.setClosureRemarks(ClosureCommitment.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- " + ClosureCommitment.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + model.getClosureRemarks());
                        }
                        if (!objectData.isNull("Elevate")) {
                            //setup Elevate details
                            JSONObject Elevate = new JSONObject();
                            Elevate = objectData.getJSONObject("Elevate");

                            model.setElevatedToObservationTypeID(Elevate.getString("ElevatedToObservationTypeId"));
                            // The name key is ElevateToObservationTypeName while the id key is
                            // ElevatedToObservationTypeId. Each is matched exactly, and a missing
                            // one throws.
                            model.setElevatedToObservationTypeName(Elevate.getString("ElevateToObservationTypeName"));
                            model.setElevatedToObservationID(Elevate.getString("ElevatedToObservationId"));
                            model.setElevatedToObservationNumber(Elevate.getString("ElevatedToObservationNumber"));
                            model.setElevatedFromObservationID(Elevate.getString("ElevatedFromObservationId"));
                            model.setElevatedObConstant(Elevate.getString("ElevateToObservationTypeNameConstant"));
                            // Same rule as the approval date: "" and the text "null" are stored as
                            // they are, and only other values go through
                            // convertDateIntoStandardFormat.
                            if (Elevate.getString("ElevatedDate") != null && !Elevate.getString("ElevatedDate").isEmpty() && !Elevate.getString("ElevatedDate").equals("null")) {
                                model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(Elevate.getString("ElevatedDate")));
                            } else {
                                model.setElevatedDate(Elevate.getString("ElevatedDate"));
                            }
                            model.setElevatedBy(Elevate.getString("ElevatedBy"));
                        }

                        // Every rebuilt observation has the cancel option turned off.
                        model.setShowCancel(false);

                        System.out.println("============================== Update Observation Details ======================================");
                        // Replaces the entry at globalposition with a freshly built model, so any
                        // field not read from this response reverts to the new model's defaults.
                        // globalposition must index an existing entry; an out-of-range value
                        // throws IndexOutOfBoundsException, which the JSONException handler below
                        // does not catch.
                        inspectionObservationsArrayList.set(globalposition, model);
                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                        // Hands the list back to the update model so it holds the replaced entry.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        if (inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        }
                        if (inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                        }
                        // The role flags are mutually exclusive and come from the inspection
                        // creator, not the observation creator. With USERID stored as "U1", a
                        // creator of "u1" counts as the same user because case is ignored, and
                        // isRaisedBy is set. Any other creator, or no stored USERID (default ""),
                        // sets isActionBy.
                        if (!updateQualityInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }
                        // Called only after the list, the update model and the role flags are set,
                        // so all three reflect this response before it runs.
                        callTo_NextScreen();

                    }
                    else
                    {
                        // Mirrors the QUALITY branch field for field, except that it reads
                        // OtherCategoryActivityDescription and keeps the closure remark for
                        // pending best practices.
                        JSONObject objectData = ObjectsResponse.getJSONObject("Data");
                        Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                        // As in the QUALITY branch, status and inspection type come from InsId and
                        // updateQualityHSEModel rather than from the response.
                        model.setInspectionStatusId(InsId);
                        model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                        if (!objectData.isNull("ObservationDetail")) {
                            observationDetailObject = new JSONObject();
                            observationDetailObject = objectData.getJSONObject("ObservationDetail");
                            // As in the QUALITY branch, a missing or null ClosureCommitment throws
                            // here and ends the parse before the list is updated or navigation
                            // happens.
                            objectData.getJSONObject("ClosureCommitment");

                            model.setCreatedByUserId(observationDetailObject.getString("CreatedBy"));
                            model.setCreatedByUserName(observationDetailObject.getString("CreatedByUser"));

                            model.setObservationID(observationDetailObject.getString("ObservationId"));
                            model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                            model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                            model.setObservationName(observationDetailObject.getString("ObservationTypeName"));
                            // Same shared Constants.isHeader as the QUALITY branch, so whichever
                            // response was parsed last wins.
                            Constants.isHeader = observationDetailObject.getString("ObservationTypeName");
                            model.setObservationNumber(observationDetailObject.getString("ObservationNumber"));
                            model.setObservationTypeNameConstant(observationDetailObject.getString("ObservationTypeNameConstant"));

                            model.setObservationDate(observationDetailObject.getString("ObservationDate"));

                            model.setRegionID(observationDetailObject.getString("RegionId"));
                            model.setRegionName(observationDetailObject.getString("RegionName"));

                            model.setProjectID(observationDetailObject.getString("ProjectId"));
                            model.setProjectName(observationDetailObject.getString("ProjectName"));

                            model.setLocationID(observationDetailObject.getString("ProjectLocationId"));
                            model.setLocationName(observationDetailObject.getString("ProjectLocationName"));
                            model.setLocationDetails(observationDetailObject.getString("LocationDetails"));

                            model.setSourceType(observationDetailObject.getString("SourceType"));
                            model.setObservationTypeID(observationDetailObject.getString("ObservationTypeId"));
                            model.setObservationTypeName(observationDetailObject.getString("ObservationTypeName"));

                            model.setObservationStatusID(observationDetailObject.getString("ObservationStatusId"));
                            model.setObservationStatusName(observationDetailObject.getString("ObservationStatusName"));
                            model.setIsElevated(observationDetailObject.getString("IsElevated"));

                            System.out.println("Set Parsed Observation Type Id :- " + observationDetailObject.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + observationDetailObject.getString("ObservationTypeName"));
                        }
                        if (!objectData.isNull("ObservationType")) {
                            //setup observation type details
                            JSONObject ObservationType = new JSONObject();
                            ObservationType = objectData.getJSONObject("ObservationType");


                            if (updateQualityHSEModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + ObservationType.getString("CustomerName"));
                                model.setCustomerName(ObservationType.getString("CustomerName"));
                            } else {
                                model.setCustomerName("");
                            }

                            model.setConstructionActivityID(ObservationType.getString("ConstructionActivityId"));
                            model.setConstructionActivityName(ObservationType.getString("ConstructiveActivityName"));

                            model.setCategoryID(ObservationType.getString("ObservationCategoryId"));
                            model.setCategoryName(ObservationType.getString("ObservationcategoryName"));
                            // Read only in the HSE branch. When ObservationType is present this
                            // key must be too, or getString throws and the parse ends.
                            model.setOtherCategoryActivityDescription(ObservationType.getString("OtherCategoryActivityDescription"));
                            model.setDescription(ObservationType.getString("ObservationDescription"));

                            model.setQualityDefectName(ObservationType.getString("DefectName"));
                            model.setQualityDefectID(ObservationType.getString("DefectId"));

                            model.setRootCauseID(ObservationType.getString("RootCauseId"));
                            model.setRootCauseName(ObservationType.getString("RootcauseName"));

                            model.setOtherRootCause(ObservationType.getString("OtherRootCause"));
                            model.setRootCauseDescription(ObservationType.getString("Comment"));

                            model.setCorrectiveActionID(ObservationType.getString("CorrectiveActionId"));
                            model.setCorrectiveActionName(ObservationType.getString("CorrectiveActionName"));
                            model.setOtherCorrectiveAction(ObservationType.getString("OtherCorrectiveAction"));
                            model.setCorrectiveActionDescription(ObservationType.getString("CorrectiveActionDescription"));

                            model.setSubActivity(ObservationType.getString("SubActivity"));
                            model.setActionByID(ObservationType.getString("ActionBy"));
                            model.setActionByName(ObservationType.getString("ActionByName"));

                            System.out.println("Set Other Action By :- " + ObservationType.getString("OtherActionBy"));
                            model.setOtherActionBy(ObservationType.getString("OtherActionBy"));

                            System.out.println("Set Action By Name :- " + ObservationType.getString("ActionByName"));
                            model.setTargetDate(ObservationType.getString("TargetDate"));

                            model.setImpactID(ObservationType.getString("ImpactId"));
                            model.setLikelihoodID(ObservationType.getString("LikelihoodId"));


                            if (!ObservationType.isNull("ObservationAttachments")) {
                                if (ObservationType.has("ObservationAttachments")) {
                                    if (ObservationType.getJSONArray("ObservationAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
                                        for (int k = 0; k < ObservationType.getJSONArray("ObservationAttachments").length(); k++) {
                                            JSONObject objectAttachments = ObservationType.getJSONArray("ObservationAttachments").getJSONObject(k);
                                            if (objectAttachments.getString("FileExtension").equalsIgnoreCase(".png") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".JPEG") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                                SD_Best_Practices_Image_Attachments_Model modelImage = new SD_Best_Practices_Image_Attachments_Model();
                                                modelImage.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelImage.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelImage.setImageDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelImage.setImageBase64(objectAttachments.getString("MobilAttachmentString"));
                                                System.out.println("Image Base 64 :- " + objectAttachments.getString("MobilAttachmentString"));
                                                imageAttachmentsArrayList.add(modelImage);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model modelDocument = new SD_Best_Practices_Document_Attachments_Model();
                                                modelDocument.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelDocument.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelDocument.setDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelDocument.setFileBase64(objectAttachments.getString("MobilAttachmentString"));
                                                System.out.println("Document Base 64 :- " + objectAttachments.getString("MobilAttachmentString"));
                                                documentAttachmentsArrayList.add(modelDocument);
                                            }
                                        }
                                        System.out.println("Set Image Array List Size :- " + imageAttachmentsArrayList.size());
                                        System.out.println("Set Document Array List Size :- " + documentAttachmentsArrayList.size());
                                        model.setObservationDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                        model.setObservationImageAttachmentsArrayList(imageAttachmentsArrayList);
                                    }
                                }
                            }

                        }
                        if (!objectData.isNull("BestPractice")) {
                            //setup best practice details
                            JSONObject BestPractice = new JSONObject();
                            BestPractice = objectData.getJSONObject("BestPractice");
                            model.setBestPracticeLevelName(BestPractice.getString("BestPracticeLevel"));
                            model.setBestPracticeStatusId(BestPractice.getString("BestPracticeStatusId"));
                            model.setBestPracticeStatusName(BestPractice.getString("BestPractiseStatusName"));
                            model.setBestPracticeClosureRemark(BestPractice.getString("ClosureRemark"));
                            System.out.println("Set Best Practice Status Id :- " + BestPractice.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + BestPractice.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- " + BestPractice.getBoolean("isBestPracticeApprover"));
                            model.setBestPracticeApprover(BestPractice.getBoolean("isBestPracticeApprover"));
                            model.setBestPracticeDescription(BestPractice.getString("BestPracticeDescription"));
                            // Unlike the QUALITY branch, a pending status here blanks only the
                            // approver fields. The closure remark read above is kept.
                            if (BestPractice.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                model.setBestPracticeApprovedById("");
                                model.setBestPracticeApprovedByName("");
                                model.setBestPracticeApprovedByRole("");
                                model.setBestPracticeApprovedOn("");
                            } else {
                                model.setBestPracticeApprovedById(BestPractice.getString("BestPracticeApprovedBy"));
                                model.setBestPracticeApprovedByName(BestPractice.getString("BestPracticeApprovedByName"));
                                model.setBestPracticeApprovedByRole(BestPractice.getString("BestPracticeApprovedByDesignation"));
                                model.setBestPracticeClosureRemark(BestPractice.getString("ClosureRemark"));
                                if (BestPractice.getString("BestPracticeApprovedDate") != null && !BestPractice.getString("BestPracticeApprovedDate").isEmpty() && !BestPractice.getString("BestPracticeApprovedDate").equals("null")) {
                                    model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(BestPractice.getString("BestPracticeApprovedDate")));
                                } else {
                                    model.setBestPracticeApprovedOn(BestPractice.getString("BestPracticeApprovedDate"));
                                }
                            }
                            if (!BestPractice.isNull("BestPracticeAttachments")) {
                                if (BestPractice.has("BestPracticeAttachments")) {
                                    if (BestPractice.getJSONArray("BestPracticeAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
                                        for (int k = 0; k < BestPractice.getJSONArray("BestPracticeAttachments").length(); k++) {
                                            JSONObject objectAttachments = BestPractice.getJSONArray("BestPracticeAttachments").getJSONObject(k);
                                            if (objectAttachments.getString("FileExtension").equalsIgnoreCase(".png") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpg") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                                SD_Best_Practices_Image_Attachments_Model modelImage = new SD_Best_Practices_Image_Attachments_Model();
                                                modelImage.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelImage.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelImage.setImageDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelImage.setImageBase64(objectAttachments.getString("MobilAttachmentString"));
                                                imageAttachmentsArrayList.add(modelImage);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model modelDocument = new SD_Best_Practices_Document_Attachments_Model();
                                                modelDocument.setFileName(objectAttachments.getString("AttachmentFileName"));
                                                modelDocument.setFileUrl(objectAttachments.getString("FilePath"));
                                                modelDocument.setDescription(objectAttachments.getString("AttachmentDescription"));
                                                modelDocument.setFileBase64(objectAttachments.getString("MobilAttachmentString"));
                                                documentAttachmentsArrayList.add(modelDocument);
                                            }
                                        }
                                        model.setBestPracticeDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                        model.setBestPracticeImageAttachmentsArrayList(imageAttachmentsArrayList);
                                    }
                                }
                            }

                        }
                        if (!objectData.isNull("SWN")) {
                            //setup SWN To
                            JSONObject SWN = new JSONObject();
                            SWN = objectData.getJSONObject("SWN");
                            model.setSwnEnggSupervisorID(SWN.getString("SWNTo"));
                            model.setSwnEnggSupervisorName(SWN.getString("SWNToName"));
                            model.setSwnEnggSupervisorRole(SWN.getString("SWNToDesignation"));
                            model.setSwnProjectManagerID(SWN.getString("SWNProjectManagerId"));
                            model.setSwnProjectManagerName(SWN.getString("SWNProjectManagerName"));
                        }
                        if (!objectData.isNull("ClosureCommitment")) {
                            //setup Closure Remarks
                            JSONObject ClosureCommitment = new JSONObject();
                            ClosureCommitment = objectData.getJSONObject("ClosureCommitment");
                            if (!ClosureCommitment.isNull("ClosureAttachments")) {
                                if (ClosureCommitment.getJSONArray("ClosureAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
                                    for (int k = 0; k < ClosureCommitment.getJSONArray("ClosureAttachments").length(); k++) {
                                        JSONObject objectAttachments = ClosureCommitment.getJSONArray("ClosureAttachments").getJSONObject(k);
                                        if (objectAttachments.getString("FileExtension").equalsIgnoreCase(".png") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpg") || objectAttachments.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                            SD_Best_Practices_Image_Attachments_Model modelImage = new SD_Best_Practices_Image_Attachments_Model();
                                            modelImage.setFileName(objectAttachments.getString("AttachmentFileName"));
                                            modelImage.setFileUrl(objectAttachments.getString("FilePath"));
                                            modelImage.setImageDescription(objectAttachments.getString("AttachmentDescription"));
                                            modelImage.setImageBase64(objectAttachments.getString("MobilAttachmentString"));
                                            imageAttachmentsArrayList.add(modelImage);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model modelDocument = new SD_Best_Practices_Document_Attachments_Model();
                                            modelDocument.setFileName(objectAttachments.getString("AttachmentFileName"));
                                            modelDocument.setFileUrl(objectAttachments.getString("FilePath"));
                                            modelDocument.setDescription(objectAttachments.getString("AttachmentDescription"));
                                            modelDocument.setFileBase64(objectAttachments.getString("MobilAttachmentString"));
                                            documentAttachmentsArrayList.add(modelDocument);
                                        }
                                    }
                                    model.setClosureDocumentAttachmentsArrayList(documentAttachmentsArrayList);
                                    model.setClosureImageAttachmentsArrayList(imageAttachmentsArrayList);
                                }
                            }

                            model.setClosureRemarks(ClosureCommitment.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- " + ClosureCommitment.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " + model.getClosureRemarks());
                        }
                        if (!objectData.isNull("Elevate")) {
                            //setup Elevate details
                            JSONObject Elevate = new JSONObject();
                            Elevate = objectData.getJSONObject("Elevate");

                            model.setElevatedToObservationTypeID(Elevate.getString("ElevatedToObservationTypeId"));
                            model.setElevatedToObservationTypeName(Elevate.getString("ElevateToObservationTypeName"));
                            model.setElevatedToObservationID(Elevate.getString("ElevatedToObservationId"));
                            model.setElevatedToObservationNumber(Elevate.getString("ElevatedToObservationNumber"));
                            model.setElevatedFromObservationID(Elevate.getString("ElevatedFromObservationId"));
                            model.setElevatedObConstant(Elevate.getString("ElevateToObservationTypeNameConstant"));
                            if (Elevate.getString("ElevatedDate") != null && !Elevate.getString("ElevatedDate").isEmpty() && !Elevate.getString("ElevatedDate").equals("null")) {
                                model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(Elevate.getString("ElevatedDate")));
                            } else {
                                model.setElevatedDate(Elevate.getString("ElevatedDate"));
                            }
                            model.setElevatedBy(Elevate.getString("ElevatedBy"));
                        }

                        model.setShowCancel(false);

                        System.out.println("============================== Update Observation Details ======================================");
                        // Same replacement as the QUALITY branch, on the HSE list. The new model
                        // overwrites the old entry whole, and globalposition must be within this
                        // list's bounds.
                        inspectionObservationsArrayListHSE.set(globalposition, model);
                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayListHSE.size());
                        updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                        if (inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationImageAttachmentsArrayList().size());
                        }
                        if (inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList() != null) {
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayListHSE.get(globalposition).getObservationDocumentAttachmentsArrayList().size());
                        }
                        // Same role rule for HSE: a creator matching the stored USERID, ignoring
                        // case, sets isRaisedBy, and anything else sets isActionBy.
                        if (!updateQualityHSEModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                            Constants.isRaisedBy = false;
                            Constants.isActionBy = true;
                        } else {
                            Constants.isActionBy = false;
                            Constants.isRaisedBy = true;
                        }
                        // Same ordering as the QUALITY branch: called only after the HSE list, the
                        // HSE model and the role flags are set.
                        callTo_HSENextScreen();

                    }
                } else {
                    // On failure, only an invalid-token message triggers logout. Any other failure
                    // leaves the user on this screen with the toast shown above.
                    if (spcl_universalFunctions.checkForTokenInvalid(ObjectsResponse.getString("Message"))) {
                        spcl_universalFunctions.logout(getActivity());
                    }
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught here. The loader is already hidden and nothing is
            // stored or navigated, but any other runtime exception propagates to the caller.
            e.printStackTrace();
        }

    }

    /**
     * Opens the quality internal observation update dialog for the observation at globalposition.
     */
    private void callTo_NextScreen() {
        Bundle NextbundleInner = new Bundle();
        NextbundleInner.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        NextbundleInner.putString("regionId", updateQualityInspectionModel.getRegionID());
        NextbundleInner.putBoolean("NC_FORM", false);
        NextbundleInner.putBoolean("SWN_FORM", false);
        NextbundleInner.putString("projectId", updateQualityInspectionModel.getProjectID());
        NextbundleInner.putString("locationId", updateQualityInspectionModel.getLocationID());
        NextbundleInner.putString("inspectionTypeID", InsId);
        NextbundleInner.putString("inspectionTypeName", updateQualityInspectionModel.getInspectionTypeName());
        // Only JSONException is caught. If ObservationTypeId is missing, neither typeID nor
        // typeName is added; if only ObservationTypeName is missing, typeID alone is added. The
        // dialog opens either way.
        try {
            NextbundleInner.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            NextbundleInner.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NextbundleInner.putInt("index", globalposition);
        // globalposition must be a valid index into the quality list, or this throws before the
        // dialog opens. "index" and "object" always describe the same entry.
        NextbundleInner.putSerializable("object", inspectionObservationsArrayList.get(globalposition));
        // The loader is hidden before the dialog is shown, so it is gone even though the dialog
        // opens afterwards.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Update_Quality_Internal_Observation_MainFragment observation_mainFragment = new Update_Quality_Internal_Observation_MainFragment();
        // Needs the fragment attached to an activity; the dialog is shown on the activity's
        // fragment manager, not this fragment's child manager.
        fragmentManager = getActivity().getSupportFragmentManager();
        observation_mainFragment.setArguments(NextbundleInner);
        // Results come back to this fragment with request code 102. The quality and HSE dialogs
        // share this code, so it cannot tell them apart.
        observation_mainFragment.setTargetFragment(this, 102);
        observation_mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        observation_mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }
    /**
     * Opens the HSE internal observation update dialog for the observation at globalposition.
     */
    private void callTo_HSENextScreen() {
        Bundle NextbundleInner = new Bundle();
        NextbundleInner.putString("screenName", getResources().getString(R.string.safety_internal_observation_screen_name));
        NextbundleInner.putString("regionId", updateQualityHSEModel.getRegionID());
        NextbundleInner.putBoolean("NC_FORM", false);
        NextbundleInner.putBoolean("SWN_FORM", false);
        NextbundleInner.putString("projectId", updateQualityHSEModel.getProjectID());
        NextbundleInner.putString("locationId", updateQualityHSEModel.getLocationID());
        NextbundleInner.putString("inspectionTypeID", InsId);
        NextbundleInner.putString("inspectionTypeName", updateQualityHSEModel.getInspectionTypeName());
        try {
            NextbundleInner.putString("typeID", observationDetailObject.getString("ObservationTypeId"));
            NextbundleInner.putString("typeName", observationDetailObject.getString("ObservationTypeName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NextbundleInner.putInt("index", globalposition);
        // Same index rule as the quality path, but against the HSE list.
        NextbundleInner.putSerializable("object", inspectionObservationsArrayListHSE.get(globalposition));
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // Static flag set before the HSE dialog is shown, for code outside this class to read.
        // callTo_NextScreen never changes it, so "YES" stays set after a later quality update.
        Constants.fromHSE = "YES";
        Update_HSE_Internal_Observation_MainFragment observation_mainFragment = new Update_HSE_Internal_Observation_MainFragment();
        fragmentManager = getActivity().getSupportFragmentManager();
        observation_mainFragment.setArguments(NextbundleInner);
        observation_mainFragment.setTargetFragment(this, 102);
        observation_mainFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        observation_mainFragment.show(fragmentManager, getResources().getString(R.string.add_observation_dialog_title));
    }

    /**
     * Parses the action point details response into a Saerch_Issue_Deatils_Point, stores it on the
     * application and routes to the next screen. When b is false, the only effect is clearing the
     * reference list.
     */
    @Override
    public void getDeatils(boolean b, String response) {
        // Every required key is read with getJSONObject, getString, getInt or getBoolean, which
        // throw on a missing key. Any absent mandatory field therefore ends the parse in the
        // catch, with no navigation and no message.
        try {

            // isEmpty is called before the null check, so ActionPointReferenceDetails must already
            // be assigned when this callback runs. The list is emptied because the reference loop
            // below appends to it instead of replacing it.
            if (!ActionPointReferenceDetails.isEmpty()) {
                if (ActionPointReferenceDetails != null) {
                    ActionPointReferenceDetails.clear();
                }
            }
            if (b) {
                // isOnlyObservation is reset on every successful response. It becomes true only
                // when createObservationModel carries a non-null Observation, and it chooses the
                // routing branch further down.
                isOnlyObservation = false;
                JSONObject mainObject = new JSONObject(response);
                Saerch_Issue_Deatils_Point saerch_issue_deatils_point = new Saerch_Issue_Deatils_Point();
                System.out.println("The data is 2" + response);
                JSONObject dataObject = mainObject.getJSONObject("Data");
                JSONObject addObject = dataObject.getJSONObject("addActionPointDto");

                if (!dataObject.isNull("actionPointByDto")) {
                    JSONObject actionPointByDto = dataObject.getJSONObject("actionPointByDto");
                }

                if (!dataObject.isNull("actionPointByDetailsDto")) {
                    JSONObject actionPointByDetailsDto = dataObject.getJSONObject("actionPointByDetailsDto");
                }

                JSONObject levelDetailsDto = dataObject.getJSONObject("SelectedPointByDetailsDto");
                JSONObject permitsObject = addObject.getJSONObject("ActionPointAccess");
                JSONObject actionReferencePointDto = dataObject.optJSONObject("actionReferencePointDto");
                saerch_issue_deatils_point.setReviewEdit(dataObject.getBoolean("IsReviewEdit"));
                saerch_issue_deatils_point.setReviewView(dataObject.getBoolean("IsReviewView"));
                saerch_issue_deatils_point.setReviewNoAccess(dataObject.getBoolean("IsReviewNoAccess"));
                saerch_issue_deatils_point.setReviwer(dataObject.getBoolean("IsReviewer"));
                saerch_issue_deatils_point.setCyrrent_Date(dataObject.getString("CurrentDate"));

                saerch_issue_deatils_point.setActionPointId(addObject.getString("ActionPointId"));
                saerch_issue_deatils_point.setActionPointIds(addObject.getString("IsDeleteActionPoint"));
                saerch_issue_deatils_point.setActionPointIds(addObject.getString("ActionPointIds"));

                saerch_issue_deatils_point.setPointNumber(addObject.getString("PointNumber"));
                saerch_issue_deatils_point.setActionMeetingId(addObject.getString("ActionMeetingId"));
                saerch_issue_deatils_point.setMeetingType(addObject.getString("MeetingType"));
                saerch_issue_deatils_point.setPointDiscussed(addObject.getString("PointDiscussed"));
                saerch_issue_deatils_point.setActionNeeded_main(addObject.getBoolean("IsActionNeeded"));
                saerch_issue_deatils_point.setActionNeeded(addObject.getBoolean("IsActionNeeded"));

                saerch_issue_deatils_point.setActionSuggested(addObject.getString("ActionSuggested"));

                saerch_issue_deatils_point.setCompleteByDate(addObject.getString("CompleteByDate"));
                saerch_issue_deatils_point.setPriorityId(addObject.getString("PriorityId"));

                saerch_issue_deatils_point.setCreatedDate(addObject.getString("CreatedDate"));
                saerch_issue_deatils_point.setPointStatusId(addObject.getString("PointStatusId"));
                saerch_issue_deatils_point.setPointStatus(addObject.getString("PointStatus"));
                saerch_issue_deatils_point.setActionRaisedByIsSPCPL(addObject.getBoolean("ActionRaisedByIsSPCPL"));
                saerch_issue_deatils_point.setActionRaisedBy(addObject.getString("ActionRaisedBy"));
                saerch_issue_deatils_point.setActionRaisedByName(addObject.getString("ActionRaisedByName"));
                saerch_issue_deatils_point.setRaisedByUserTitle(addObject.getString("RaisedByUserTitle"));
                saerch_issue_deatils_point.setActionRaisedByEmail(addObject.getString("ActionRaisedByEmail"));
                saerch_issue_deatils_point.setEditable(addObject.getBoolean("IsEditable"));
                saerch_issue_deatils_point.setCurrentActionBy(addObject.getString("CurrentActionBy"));
                saerch_issue_deatils_point.setCurrentActionByIsSpcplEmployee(addObject.getBoolean("CurrentActionByIsSPCPLEmployee"));
                saerch_issue_deatils_point.setCurrentActionByEmailId(addObject.getString("CurrentActionByEmailId"));
                saerch_issue_deatils_point.setCurrentActionByName(addObject.getString("CurrentActionByName"));
                saerch_issue_deatils_point.setPriorityName(addObject.getString("PriorityName"));
                saerch_issue_deatils_point.setLevelId(levelDetailsDto.getString("LevelId"));
                saerch_issue_deatils_point.setLevelName(levelDetailsDto.getString("LevelName"));

                saerch_issue_deatils_point.setDoActionPointEditable(permitsObject.getBoolean("IsDoActionPointEditable"));
                saerch_issue_deatils_point.setDoActionPointResolved(permitsObject.getBoolean("IsDoActionPointResolved"));
                saerch_issue_deatils_point.setDoActionPointForward(permitsObject.getBoolean("IsDoActionPointForward"));
                saerch_issue_deatils_point.setDoActionPointWronglyAssigned(permitsObject.getBoolean("IsDoActionPointWronglyAssigned"));
                saerch_issue_deatils_point.setActionPointIndividual(permitsObject.getBoolean("IsActionPointIndividual"));
                saerch_issue_deatils_point.setIsloggedInUserCreator(permitsObject.getBoolean("IsloggedInUserCreator"));

                saerch_issue_deatils_point.setResolutionDate(addObject.getString("ResolutionDate"));
                saerch_issue_deatils_point.setResolutionNotes(addObject.getString("ResolutionNotes"));
                saerch_issue_deatils_point.setResolutionTime(addObject.getString("ResolutionTime"));

                saerch_issue_deatils_point.setLoggedInUserRaisedByUser(permitsObject.getBoolean("IsLoggedInUserIsRaisedByUser"));
                saerch_issue_deatils_point.setMeetingStatus(permitsObject.getString("MeetingStatus"));
                JSONArray cascading_Verticals = levelDetailsDto.getJSONArray("Vertical");
                JSONArray cascading_Regions = levelDetailsDto.getJSONArray("Region");
                JSONArray cascading_Projects = levelDetailsDto.getJSONArray("Project");
                JSONArray cascading_FUctions = levelDetailsDto.getJSONArray("Function");
                // actionAuditModel is read before the meeting type is checked, so it must be
                // present for every meeting type, not only audits.
                JSONObject actionAuditModelObject = dataObject.getJSONObject("actionAuditModel");

                saerch_issue_deatils_point.setAuditFunctionName(actionAuditModelObject.getString("FunctionName"));
                saerch_issue_deatils_point.setStandardName(actionAuditModelObject.getString("StandardName"));
                saerch_issue_deatils_point.setSubClauseName(actionAuditModelObject.getString("SubClauseName"));
                saerch_issue_deatils_point.setClauseName(actionAuditModelObject.getString("ClauseName"));
                saerch_issue_deatils_point.setProcessNumber(actionAuditModelObject.getString("ProcessNumber"));
                saerch_issue_deatils_point.setAnnexureNumber(actionAuditModelObject.getString("AnnexureNumber"));
                saerch_issue_deatils_point.setImmediateCorrection(addObject.getString("ImmediateCorrection"));
                saerch_issue_deatils_point.setRootCause(addObject.getString("RootCause"));
                saerch_issue_deatils_point.setCorrectiveAction(addObject.getString("CorrectiveAction"));

                // The MeetingType value is stored both as the meeting type and as the meeting type
                // name.
                saerch_issue_deatils_point.setMeetingTypeName(addObject.getString("MeetingType"));
                saerch_issue_deatils_point.setMeetingSubTypeName(addObject.getString("MeetingSubType"));
                if (addObject.getString("MeetingType") != null && addObject.getString("MeetingSubType") != null) {
                    // The six dropdown lists are filled only for MeetingType "Audit" with
                    // MeetingSubType "IMSAudit", matched case-sensitively. For any other pair,
                    // their setters are not called.
                    if (addObject.getString("MeetingType").equals("Audit") && addObject.getString("MeetingSubType").equals("IMSAudit")) {
                        JSONArray array_StandardDto = actionAuditModelObject.getJSONArray("StandardDto");
                        JSONArray array_ClauseDto = actionAuditModelObject.getJSONArray("ClauseDto");
                        JSONArray array_SubClauseDto = actionAuditModelObject.getJSONArray("SubClauseDto");
                        JSONArray array_ProcessDto = actionAuditModelObject.getJSONArray("ProcessDto");
                        JSONArray array_AnnexureDto = actionAuditModelObject.getJSONArray("AnnexureDto");
                        // DepartmentDto is taken from addActionPointDto, not from the audit model
                        // like the other five arrays.
                        JSONArray array_DepartmentDto = addObject.getJSONArray("DepartmentDto");

                        ArrayList<Details_Dropdown> list_StandardDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_SubClauseDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_ProcessDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_AnnexureDto = new ArrayList<>();
                        ArrayList<Details_Dropdown> list_DepartmentDto = new ArrayList<>();

                        // Each Key and Value pair becomes a dropdown item. The key stays a string
                        // here and is not parsed.
                        for (int i = 0; i < array_StandardDto.length(); i++) {
                            JSONObject jsonObject = array_StandardDto.getJSONObject(i);
                            Details_Dropdown item = new Details_Dropdown();
                            item.setKey(jsonObject.getString("Key"));
                            item.setValue(jsonObject.getString("Value"));
                            list_StandardDto.add(item);
                        }

                        for (int i = 0; i < array_ClauseDto.length(); i++) {
                            JSONObject jsonObject = array_ClauseDto.getJSONObject(i);
                            Details_Dropdown item = new Details_Dropdown();
                            item.setKey(jsonObject.getString("Key"));
                            item.setValue(jsonObject.getString("Value"));
                            list_ClauseDto.add(item);
                        }

                        for (int i = 0; i < array_SubClauseDto.length(); i++) {
                            JSONObject jsonObject = array_SubClauseDto.getJSONObject(i);
                            Details_Dropdown item = new Details_Dropdown();
                            item.setKey(jsonObject.getString("Key"));
                            item.setValue(jsonObject.getString("Value"));
                            list_SubClauseDto.add(item);
                        }

                        for (int i = 0; i < array_ProcessDto.length(); i++) {
                            JSONObject jsonObject = array_ProcessDto.getJSONObject(i);
                            Details_Dropdown item = new Details_Dropdown();
                            item.setKey(jsonObject.getString("Key"));
                            item.setValue(jsonObject.getString("Value"));
                            list_ProcessDto.add(item);
                        }

                        for (int i = 0; i < array_AnnexureDto.length(); i++) {
                            JSONObject jsonObject = array_AnnexureDto.getJSONObject(i);
                            Details_Dropdown item = new Details_Dropdown();
                            item.setKey(jsonObject.getString("Key"));
                            item.setValue(jsonObject.getString("Value"));
                            list_AnnexureDto.add(item);
                        }

                        for (int i = 0; i < array_DepartmentDto.length(); i++) {
                            JSONObject jsonObject = array_DepartmentDto.getJSONObject(i);
                            Details_Dropdown item = new Details_Dropdown();
                            item.setKey(jsonObject.getString("Key"));
                            item.setValue(jsonObject.getString("Value"));
                            list_DepartmentDto.add(item);
                        }

                        saerch_issue_deatils_point.setList_StandardDto(list_StandardDto);
                        saerch_issue_deatils_point.setList_ClauseDto(list_ClauseDto);
                        saerch_issue_deatils_point.setList_SubClauseDto(list_SubClauseDto);
                        saerch_issue_deatils_point.setList_ProcessDto(list_ProcessDto);
                        saerch_issue_deatils_point.setList_AnnexureDto(list_AnnexureDto);
                        saerch_issue_deatils_point.setList_DepartmentDto(list_DepartmentDto);
                    }
                }


                ArrayList<Details_Dropdown> list_Vertical = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Region = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Projects = new ArrayList<Details_Dropdown>();
                ArrayList<Details_Dropdown> list_Functions = new ArrayList<Details_Dropdown>();

                ArrayList<Deatils_Assigment_Cascading_Model> cascading_Vertical_array = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> cascading_Region_array = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> cascading_Projects_array = new ArrayList<Deatils_Assigment_Cascading_Model>();
                ArrayList<Deatils_Assigment_Cascading_Model> cascading_Functions_array = new ArrayList<Deatils_Assigment_Cascading_Model>();

                // depa collects keys as comma-separated text with a trailing comma. Keys 3 and 7
                // give "3,7,", and an empty Vertical array gives "". The other three id strings
                // follow the same format.
                String depa = "";
                for (int i = 0; i < cascading_Verticals.length(); i++) {
                    JSONObject jsonObject1 = cascading_Verticals.getJSONObject(i);
                    Details_Dropdown item = new Details_Dropdown();
                    item.setKey(jsonObject1.getString("Key"));
                    item.setValue(jsonObject1.getString("Value"));
                    list_Vertical.add(item);

                    Deatils_Assigment_Cascading_Model cascading = new Deatils_Assigment_Cascading_Model();
                    // Integer.parseInt turns each Key into an int for the cascading model. A
                    // non-numeric key such as "A1" throws NumberFormatException, which the outer
                    // catch swallows, so the whole response is dropped. The same rule holds for
                    // the region, project and function loops.
                    cascading.setKey(Integer.parseInt(jsonObject1.getString("Key")));
                    cascading.setValue(jsonObject1.getString("Value"));
                    cascading_Vertical_array.add(cascading);

                    // Keys are appended as they arrive from the server, so their order in the
                    // string follows the response order.
                    depa = depa + jsonObject1.getString("Key") + ",";
                }

                String bran = "";
                for (int i = 0; i < cascading_Regions.length(); i++) {
                    JSONObject jsonObject1 = cascading_Regions.getJSONObject(i);
                    Details_Dropdown item = new Details_Dropdown();
                    item.setKey(jsonObject1.getString("Key"));
                    item.setValue(jsonObject1.getString("Value"));
                    list_Region.add(item);

                    Deatils_Assigment_Cascading_Model cascading = new Deatils_Assigment_Cascading_Model();
                    cascading.setKey(Integer.parseInt(jsonObject1.getString("Key")));
                    cascading.setValue(jsonObject1.getString("Value"));
                    cascading_Region_array.add(cascading);

                    bran = bran + jsonObject1.getString("Key") + ",";
                }

                String plocation = "";
                for (int i = 0; i < cascading_Projects.length(); i++) {
                    JSONObject jsonObject1 = cascading_Projects.getJSONObject(i);
                    Details_Dropdown item = new Details_Dropdown();
                    item.setKey(jsonObject1.getString("Key"));
                    item.setValue(jsonObject1.getString("Value"));
                    list_Projects.add(item);

                    Deatils_Assigment_Cascading_Model cascading = new Deatils_Assigment_Cascading_Model();
                    cascading.setKey(Integer.parseInt(jsonObject1.getString("Key")));
                    cascading.setValue(jsonObject1.getString("Value"));
                    cascading_Projects_array.add(cascading);

                    plocation = plocation + jsonObject1.getString("Key") + ",";
                }

                String psloca = "";
                for (int i = 0; i < cascading_FUctions.length(); i++) {
                    JSONObject jsonObject1 = cascading_FUctions.getJSONObject(i);
                    Details_Dropdown item = new Details_Dropdown();
                    item.setKey(jsonObject1.getString("Key"));
                    item.setValue(jsonObject1.getString("Value"));
                    list_Functions.add(item);

                    Deatils_Assigment_Cascading_Model cascading = new Deatils_Assigment_Cascading_Model();
                    cascading.setKey(Integer.parseInt(jsonObject1.getString("Key")));
                    cascading.setValue(jsonObject1.getString("Value"));
                    cascading_Functions_array.add(cascading);

                    psloca = psloca + jsonObject1.getString("Key") + ",";
                }

                // Map from the local names to fields: psloca holds function ids, plocation project
                // ids, bran region ids and depa vertical ids. Keep this mapping if you rename
                // anything.
                saerch_issue_deatils_point.setFunctionIdsArray(psloca);
                saerch_issue_deatils_point.setProjectIdsArray(plocation);
                saerch_issue_deatils_point.setRegionIdsArray(bran);
                saerch_issue_deatils_point.setVerticalIdsArray(depa);

                // Each level is stored in two forms: cascading models with int keys, and dropdown
                // items with string keys.
                saerch_issue_deatils_point.setListFuctions(cascading_Functions_array);
                saerch_issue_deatils_point.setList_Projects(cascading_Projects_array);
                saerch_issue_deatils_point.setList_Regions(cascading_Region_array);
                saerch_issue_deatils_point.setList_Verticals(cascading_Vertical_array);

                saerch_issue_deatils_point.setList_Show_Function(list_Functions);
                saerch_issue_deatils_point.setList_Show_Project(list_Projects);
                saerch_issue_deatils_point.setList_Show_Region(list_Region);
                saerch_issue_deatils_point.setList_Show_Vertical(list_Vertical);


                JSONObject createObservationModel = dataObject.getJSONObject("createObservationModel");
                saerch_issue_deatils_point.setFunctionName(createObservationModel.getString("FunctionName"));

                // All observation fields are filled only when Observation is non-null. The SWN and
                // BestPractice objects inside it are then mandatory.
                if (!createObservationModel.isNull("Observation")) {
                    isOnlyObservation = true;
                    JSONObject observation = createObservationModel.getJSONObject("Observation");
                    JSONObject observationDetail = observation.getJSONObject("ObservationDetail");
                    JSONObject observationType = observation.getJSONObject("ObservationType");
                    JSONObject Swn = observation.getJSONObject("SWN");
                    JSONObject BestPractice = observation.getJSONObject("BestPractice");

                    if (!BestPractice.isNull("BestPracticeLevel")) {
                        saerch_issue_deatils_point.setBestPracticeLevel(BestPractice.getString("BestPracticeLevel"));
                    }

                    // BestPracticeLevelId is written to two setters that differ only in the case
                    // of their names.
                    if (!BestPractice.isNull("BestPracticeLevelId")) {
                        saerch_issue_deatils_point.setBestPracticeLevelID(BestPractice.getString("BestPracticeLevelId"));
                        saerch_issue_deatils_point.setBestPracticeLevelId(BestPractice.getString("BestPracticeLevelId"));
                    }

                    // A null SWNTo is stored as Java null instead of the text that getString would
                    // return.
                    if (!Swn.isNull("SWNTo")) {
                        saerch_issue_deatils_point.setSWN_IssuedToName(Swn.getString("SWNTo"));
                    } else {
                        saerch_issue_deatils_point.setSWN_IssuedToName(null);
                    }

                    Log.e("ObservationType", observationType.toString());
                    // ObservationId and ObservationStatusId are read with getInt and no null
                    // guard, so every observation must carry numeric values for both.
                    saerch_issue_deatils_point.setObservationId(observationDetail.getInt("ObservationId"));
                    saerch_issue_deatils_point.setObservationNumber(observationDetail.getString("ObservationNumber"));
                    saerch_issue_deatils_point.setObservationDate(observationDetail.getString("ObservationDate"));
                    saerch_issue_deatils_point.setObservationDateDt(observationDetail.getString("ObservationDateDt"));
                    // The isNull guards skip optional ids, because getInt on a JSON null throws
                    // and getString would return the text "null".
                    if (!observationDetail.isNull("ProjectId")) {
                        saerch_issue_deatils_point.setProjectId(observationDetail.getString("ProjectId"));
                    }
                    saerch_issue_deatils_point.setProjectName(observationDetail.getString("ProjectName"));
                    if (!observationDetail.isNull("ProjectLocationId")) {
                        saerch_issue_deatils_point.setProjectLocationId(observationDetail.getInt("ProjectLocationId"));
                    }
                    saerch_issue_deatils_point.setProjectLocationName(observationDetail.getString("ProjectLocationName"));

                    if (!observationDetail.isNull("ProjectSubLocationId")) {
                        saerch_issue_deatils_point.setProjectSubLocationId(observationDetail.getInt("ProjectSubLocationId"));
                    }

                    saerch_issue_deatils_point.setProjectSubLocationName(observationDetail.getString("ProjectSubLocationName"));
                    saerch_issue_deatils_point.setSourceType(observationDetail.getString("SourceType"));

                    if (!observationDetail.isNull("ObservationTypeId")) {
                        saerch_issue_deatils_point.setObservationTypeId(observationDetail.getInt("ObservationTypeId"));
                    }

                    saerch_issue_deatils_point.setObservationTypeName(observationDetail.getString("ObservationTypeName"));
                    saerch_issue_deatils_point.setObservationTypeNameConstant(observationDetail.getString("ObservationTypeNameConstant"));
                    saerch_issue_deatils_point.setObservationStatusId(observationDetail.getInt("ObservationStatusId"));
                    saerch_issue_deatils_point.setObservationStatusName(observationDetail.getString("ObservationStatusName"));
                    saerch_issue_deatils_point.setActive(observationDetail.getBoolean("IsActive"));
                    saerch_issue_deatils_point.setRegionId(observationDetail.getString("RegionId"));
                    saerch_issue_deatils_point.setLocationDetails(observationDetail.getString("LocationDetails"));

                    if (!observation.isNull("ObservationType")) {
                        if (saerch_issue_deatils_point.getInspectionTypeName() != null) {
                            // CustomerName is read only for the customer-complaint inspection
                            // type. Any other non-null type name stores an empty customer name.
                            if (saerch_issue_deatils_point.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + observationType.getString("CustomerName"));
                                saerch_issue_deatils_point.setCustomerName(observationType.getString("CustomerName"));
                            } else {
                                saerch_issue_deatils_point.setCustomerName("");
                            }
                        }
                        if (!observationType.isNull("ConstructionActivityId")) {
                            saerch_issue_deatils_point.setConstructionActivityID(observationType.getString("ConstructionActivityId"));
                        }
                        saerch_issue_deatils_point.setConstructionActivityName(observationType.getString("ConstructiveActivityName"));
                        if (!observationType.isNull("ObservationCategoryId")) {
                            saerch_issue_deatils_point.setCategoryID(observationType.getString("ObservationCategoryId"));
                        }
                        saerch_issue_deatils_point.setCategoryName(observationType.getString("ObservationcategoryName"));
                        saerch_issue_deatils_point.setOtherCategoryActivityDescription(observationType.getString("OtherCategoryActivityDescription"));
                        saerch_issue_deatils_point.setObservationDescription(observationType.getString("ObservationDescription"));
                        saerch_issue_deatils_point.setQualityDefectName(observationType.getString("DefectName"));
                        if (!observationType.isNull("DefectId")) {
                            // DefectId is read as a string and then parsed, so a non-numeric value
                            // aborts the parse.
                            saerch_issue_deatils_point.setDefectId(Integer.parseInt(observationType.getString("DefectId")));
                        }
                        if (!observationType.isNull("RootCauseId")) {
                            saerch_issue_deatils_point.setRootCauseID(observationType.getString("RootCauseId"));
                        }
                        saerch_issue_deatils_point.setRootCauseName(observationType.getString("RootcauseName"));
                        saerch_issue_deatils_point.setOtherRootCause(observationType.getString("OtherRootCause"));
                        saerch_issue_deatils_point.setRootCauseDescription(observationType.getString("Comment"));
                        saerch_issue_deatils_point.setActionBy(observationType.getString("ActionBy"));
                        saerch_issue_deatils_point.setActionByName(observationType.getString("ActionByName"));
                        // The same CorrectiveActionId is stored both as the corrective action id
                        // and as the proposed corrective action id.
                        if (!observationType.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setCorrectiveActionID(observationType.getString("CorrectiveActionId"));
                        }
                        if (!observationType.isNull("CorrectiveActionId")) {
                            saerch_issue_deatils_point.setProposedCorrectiveActionId(observationType.getString("CorrectiveActionId"));
                        }

                        saerch_issue_deatils_point.setCorrectiveActionName(observationType.getString("CorrectiveActionName"));
                        saerch_issue_deatils_point.setOtherCorrectiveAction(observationType.getString("OtherCorrectiveAction"));
                        saerch_issue_deatils_point.setCorrectiveActionDescription(observationType.getString("CorrectiveActionDescription"));
                        saerch_issue_deatils_point.setSubActivity(observationType.getString("SubActivity"));
                        System.out.println("Set Other Action By :- " + observationType.getString("OtherActionBy"));
                        saerch_issue_deatils_point.setOtherActionBy(observationType.getString("OtherActionBy"));
                        System.out.println("Set Action By Name :- " + observationType.getString("ActionByName"));
                        saerch_issue_deatils_point.setTargetDate(observationType.getString("TargetDate"));
                        if (!observationType.isNull("ImpactId")) {
                            saerch_issue_deatils_point.setImpactID_new(observationType.getString("ImpactId"));
                        }
                        if (!observationType.isNull("LikelihoodId")) {
                            saerch_issue_deatils_point.setLikelihoodId(observationType.getInt("LikelihoodId"));
                        }
                        //Setting Up all documents and images
                        if (!observationType.isNull("ObservationAttachments") && observationType.has("ObservationAttachments")) {
                            if (observationType.getJSONArray("ObservationAttachments").length() > 0) {
                                ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                                ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                                for (int i = 0; i < observationType.getJSONArray("ObservationAttachments").length(); i++) {
                                    JSONObject explrObject = observationType.getJSONArray("ObservationAttachments").getJSONObject(i);
                                    // Only the extensions .png, .jpeg and .jpg, matched
                                    // case-insensitively and with the leading dot, count as
                                    // images. Everything else is a document. For example, ".Png"
                                    // is an image, while ".gif", ".PDF" or "png" without a dot is
                                    // a document.
                                    if (!explrObject.getString("FileExtension").equalsIgnoreCase(".png") &&
                                            !explrObject.getString("FileExtension").equalsIgnoreCase(".JPEG") &&
                                            !explrObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                        SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                        sd_best_practices_document_attachments_model.setFileName(explrObject.getString("AttachmentFileName"));
                                        sd_best_practices_document_attachments_model.setFileUrl(explrObject.getString("FilePath"));
                                        sd_best_practices_document_attachments_model.setDescription(explrObject.getString("AttachmentDescription"));
                                        sd_best_practices_document_attachments_model.setFileBase64(explrObject.getString("MobilAttachmentString"));
                                        System.out.println("Document Base 64 :- " + explrObject.getString("MobilAttachmentString"));
                                        sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model);
                                    } else {
                                        SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                        sd_best_practices_image_attachments_model.setFileName(explrObject.getString("AttachmentFileName"));
                                        sd_best_practices_image_attachments_model.setFileUrl(explrObject.getString("FilePath"));
                                        sd_best_practices_image_attachments_model.setImageDescription(explrObject.getString("AttachmentDescription"));
                                        sd_best_practices_image_attachments_model.setImageBase64(explrObject.getString("MobilAttachmentString"));
                                        System.out.println("Image Base 64 :- " + explrObject.getString("MobilAttachmentString"));
                                        sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                    }
                                }
                                System.out.println("Set Image Array List Size :- " + sd_best_practices_image_attachments_models.size());
                                System.out.println("Set Document Array List Size :- " + sd_best_practices_document_attachments_models.size());
                                saerch_issue_deatils_point.setObservationDocumentAttachmentsArrayList(sd_best_practices_document_attachments_models);
                                saerch_issue_deatils_point.setObservationImageAttachmentsArrayList(sd_best_practices_image_attachments_models);
                            }
                        }
                        //End Setting up..
                    }
                }

                //Getting Best Practice...
                if (saerch_issue_deatils_point.getSd_best_practices_document() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_document().clear();
                }
                if (saerch_issue_deatils_point.getSd_best_practices_image() != null) {
                    saerch_issue_deatils_point.getSd_best_practices_image().clear();
                }

                // Action point attachments get the same image and document split, but their
                // descriptions are normalised, unlike the observation attachments above.
                if (!dataObject.isNull("actionPointAttachmentDtoList") && dataObject.has("actionPointAttachmentDtoList")) {
                    if (dataObject.getJSONArray("actionPointAttachmentDtoList").length() > 0) {
                        ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_models = new ArrayList<>();
                        ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                        for (int i = 0; i < dataObject.getJSONArray("actionPointAttachmentDtoList").length(); i++) {
                            JSONObject explrObject = dataObject.getJSONArray("actionPointAttachmentDtoList").getJSONObject(i);
                            if (!explrObject.getString("FileExtension").equalsIgnoreCase(".png") &&
                                    !explrObject.getString("FileExtension").equalsIgnoreCase(".JPEG") &&
                                    !explrObject.getString("FileExtension").equalsIgnoreCase(".JPG")) {
                                SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                sd_best_practices_document_attachments_model.setFileName(explrObject.getString("AttachmentFileName"));
                                sd_best_practices_document_attachments_model.setFileUrl(explrObject.getString("FilePath"));
                                // A JSON null read through getString comes back as the text
                                // "null", so both that text and an empty value are turned into an
                                // empty description.
                                if (TextUtils.isEmpty(explrObject.getString("AttachmentDescription")) || explrObject.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                    sd_best_practices_document_attachments_model.setDescription("");
                                } else {
                                    sd_best_practices_document_attachments_model.setDescription(explrObject.getString("AttachmentDescription"));
                                }
                                sd_best_practices_document_attachments_model.setFileBase64(explrObject.getString("MobilAttachmentString"));
                                System.out.println("Document Base 64 :- " + explrObject.getString("MobilAttachmentString"));
                                sd_best_practices_document_attachments_models.add(sd_best_practices_document_attachments_model);
                            } else {
                                SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                sd_best_practices_image_attachments_model.setFileName(explrObject.getString("AttachmentFileName"));
                                sd_best_practices_image_attachments_model.setFileUrl(explrObject.getString("FilePath"));
                                // Only image attachments read AttachmentId, and getInt makes it
                                // mandatory. A null or missing id aborts the whole parse.
                                sd_best_practices_image_attachments_model.setAttachmentID(explrObject.getInt("AttachmentId"));
                                if (TextUtils.isEmpty(explrObject.getString("AttachmentDescription")) || explrObject.getString("AttachmentDescription").equalsIgnoreCase("null")) {
                                    sd_best_practices_image_attachments_model.setImageDescription("");
                                } else {
                                    sd_best_practices_image_attachments_model.setImageDescription(explrObject.getString("AttachmentDescription"));
                                }
                                sd_best_practices_image_attachments_model.setImageBase64(explrObject.getString("MobilAttachmentString"));
                                System.out.println("Image Base 64 :- " + explrObject.getString("MobilAttachmentString"));
                                sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                            }
                        }
                        System.out.println("Set Image Array List Size :- " + sd_best_practices_image_attachments_models.size());
                        System.out.println("Set Document Array List Size :- " + sd_best_practices_document_attachments_models.size());
                        saerch_issue_deatils_point.setSd_best_practices_document(sd_best_practices_document_attachments_models);
                        saerch_issue_deatils_point.setSd_best_practices_image(sd_best_practices_image_attachments_models);
                    }
                }
                //End Getting Best Practice...

                ArrayList<Search_Issue_List_Model> array = new ArrayList<>();

                if (!dataObject.isNull("actionReferencePointDto")) {

                    if (!actionReferencePointDto.isNull("ActionPointReferenceDetails") && actionReferencePointDto.has("ActionPointReferenceDetails")) {

                        // An empty reference array adds nothing, but the cleared list and an empty
                        // search list are still stored on the model below.
                        if (actionReferencePointDto.getJSONArray("ActionPointReferenceDetails").length() > 0) {
                            JSONArray array1 = actionReferencePointDto.getJSONArray("ActionPointReferenceDetails");
                            for (int i = 0; i < array1.length(); i++) {
                                JSONObject jsonObject = array1.getJSONObject(i);
                                Action_Point_Refrance_Details_Model refrance_details_model = new Action_Point_Refrance_Details_Model();
                                refrance_details_model.setPointReferenceId(jsonObject.getInt("PointReferenceId"));
                                refrance_details_model.setFromActionPointId(jsonObject.getInt("FromActionPointId"));
                                refrance_details_model.setToActionPointId(jsonObject.getInt("ToActionPointId"));
                                refrance_details_model.setDeleted(jsonObject.getBoolean("IsDeleted"));
                                refrance_details_model.setDeletedBy(jsonObject.getString("DeletedBy"));
                                refrance_details_model.setDeletedByName(jsonObject.getString("DeletedByName"));
                                refrance_details_model.setDeletedDate(jsonObject.getString("DeletedDate"));
                                refrance_details_model.setActive(jsonObject.getBoolean("IsActive"));
                                refrance_details_model.setCreatedBy(jsonObject.getInt("CreatedBy"));
                                refrance_details_model.setCreatedDate(jsonObject.getString("CreatedDate"));
                                refrance_details_model.setModifiedBy(jsonObject.getInt("ModifiedBy"));
                                refrance_details_model.setModifiedDate(jsonObject.getString("ModifiedDate"));
                                refrance_details_model.setRemark(jsonObject.getString("Remark"));
                                refrance_details_model.setIssueNumber(jsonObject.getString("IssueNumber"));
                                refrance_details_model.setIssueDescription(jsonObject.getString("IssueDescription"));
                                refrance_details_model.setIssueCreatedDateTime(jsonObject.getString("IssueCreatedDateTime"));
                                refrance_details_model.setRaisedBy(jsonObject.getString("RaisedBy"));
                                refrance_details_model.setActionBy(jsonObject.getString("ActionBy"));
                                refrance_details_model.setPriority(jsonObject.getString("Priority"));
                                refrance_details_model.setStatus(jsonObject.getString("Status"));
                                refrance_details_model.setIssueId(jsonObject.getInt("IssueId"));
                                refrance_details_model.setIssueCompleteByDate(jsonObject.getString("IssueCompleteByDate"));
                                refrance_details_model.setUpdate(jsonObject.getBoolean("IsUpdate"));
                                refrance_details_model.setMeetingType(jsonObject.getString("MeetingType"));
                                // This appends to the field-level list, which is why that list is
                                // emptied at the top of the method. Without the clear, a second
                                // response would add its references to the ones from the first.
                                ActionPointReferenceDetails.add(refrance_details_model);

                                Search_Issue_List_Model model = new Search_Issue_List_Model();
                                // In the search-list model the reference's ToActionPointId goes
                                // into the meeting id field and FromActionPointId into the action
                                // point id. IssueId is kept as a string here but read as an int
                                // for the reference model above.
                                model.setActionMeetingId(jsonObject.getString("ToActionPointId"));
                                model.setActionPointId(jsonObject.getInt("FromActionPointId"));
                                model.setCreatedDate(jsonObject.getString("CreatedDate"));
                                model.setIssueNumber(jsonObject.getString("IssueNumber"));
                                model.setIssueId(jsonObject.getString("IssueId"));
                                model.setRaisedByName(jsonObject.getString("RaisedBy"));
                                model.setPriority(jsonObject.getString("Priority"));
                                model.setStatus(jsonObject.getString("Status"));
                                model.setIssue(jsonObject.getString("IssueDescription"));
                                model.setRemark(jsonObject.getString("Remark"));
                                model.setMeetingType(jsonObject.getString("MeetingType"));
                                model.setActionBy(jsonObject.getString("ActionBy"));
                                model.setIssueCreatedDateTime(jsonObject.getString("IssueCreatedDateTime"));
                                model.setIssueCompleteByDate(jsonObject.getString("IssueCompleteByDate"));
                                model.setObservationTypeName(jsonObject.getString("ObservationTypeName"));
                                array.add(model);
                            }
                        }
                        System.out.println("Size of action refrence Details " + ActionPointReferenceDetails.size());
                        saerch_issue_deatils_point.setActionPointReferenceDetails(ActionPointReferenceDetails);
                        saerch_issue_deatils_point.setSeleced_IssueData(array);
                    }

                    // The date-change request model and its CompleteByDateProposedDetails are
                    // mandatory whenever actionReferencePointDto is present.
                    JSONObject actionPointCompleteByDateChangeRequestModel = dataObject.getJSONObject("actionPointCompleteByDateChangeRequestModel");
                    saerch_issue_deatils_point.setCompleteByDateChangeRequestId(actionPointCompleteByDateChangeRequestModel.getInt("CompleteByDateChangeRequestId"));
                    saerch_issue_deatils_point.setIssueId(actionPointCompleteByDateChangeRequestModel.getInt("ActionPointId"));
                    JSONObject jsonObject_demo = actionPointCompleteByDateChangeRequestModel.getJSONObject("CompleteByDateProposedDetails");
                    saerch_issue_deatils_point.setPreviousCompleteByDate(jsonObject_demo.getString("PreviousCompleteByDate"));

                    // A null ProposeOrReviseAccess is stored as the marker "non" instead of null.
                    if (!actionPointCompleteByDateChangeRequestModel.isNull("ProposeOrReviseAccess")) {
                        saerch_issue_deatils_point.setProposeOrReviseAccess(actionPointCompleteByDateChangeRequestModel.getString("ProposeOrReviseAccess"));
                    } else {
                        saerch_issue_deatils_point.setProposeOrReviseAccess("non");
                    }

                    saerch_issue_deatils_point.setSpaceAdmin(actionPointCompleteByDateChangeRequestModel.getBoolean("IsSpaceAdmin"));

                    if (actionReferencePointDto.isNull("ActionPointReferenceList")) {

                    }

                    // A single MultiActionByModel is built from values already set on the details
                    // point, read back through its getters. It must therefore stay after the
                    // current-action-by fields, the level fields and the four cascading lists are
                    // set above.
                    ArrayList<MultiActionByModel> multiActionByModels = new ArrayList<>();
                    MultiActionByModel multiActionByModel = new MultiActionByModel();
                    multiActionByModel.setActionBy(saerch_issue_deatils_point.getCurrentActionBy());
                    multiActionByModel.setActionByEmail(saerch_issue_deatils_point.getCurrentActionByEmailId());
                    multiActionByModel.setActionByName(saerch_issue_deatils_point.getCurrentActionByName());
                    multiActionByModel.setLevelId(saerch_issue_deatils_point.getLevelId());
                    multiActionByModel.setLevalLable(saerch_issue_deatils_point.getLevelName());
                    multiActionByModel.setSPCPLEmployee(saerch_issue_deatils_point.isCurrentActionByIsSpcplEmployee());
                    // The SpCpl_User flag on the details point mirrors whether the current
                    // action-by user is an employee.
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
                    multiActionByModels.add(multiActionByModel);
                    saerch_issue_deatils_point.setMultiActionByModelArrayList(multiActionByModels);

                    // Constants holds static flags shared across screens. They are set here before
                    // the model is published and before any screen is opened.
                    Constants.checkForDialog = false;
                    ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);

                    // Routing has three outcomes. An observation-backed point and an Audit or
                    // Training point both go through getMeetingInfor. Any other point opens
                    // ActionInspection directly.
                    if (isOnlyObservation) {
                        ArrayList<UserGroups> modules = spcl_databaseHandler.getMeetingTypeInspectionObservationType();

                        for (int j = 0; j < modules.size(); j++) {
                            // The observation type id is matched against the keys of the locally
                            // stored meeting-type groups. The loop keeps running after a match, so
                            // the last matching entry decides the flag. If nothing matches,
                            // setObservation_BestPractice is never called here.
                            if (saerch_issue_deatils_point.getObservationTypeId() == modules.get(j).getKey()) {
                                // The group's constant is trimmed and upper-cased before the
                                // comparison, so " bp " also counts as a match.
                                if (modules.get(j).getValueConstant().trim().toUpperCase().equals("BP")) {
                                    saerch_issue_deatils_point.setObservation_BestPractice(true);
                                } else {
                                    saerch_issue_deatils_point.setObservation_BestPractice(false);
                                }
                            }
                        }

                        Constants.isClickFromInPO = false;
                        Constants.isReferencePointClickable = false;
                        // getMeetingInfor runs before setLandingPage(true), the IS_BESTPRACTICE
                        // flags and the direction are set. Anything it reads synchronously from
                        // this model or these fields sees them still unset.
                        getMeetingInfor(saerch_issue_deatils_point.getActionMeetingId());
                        saerch_issue_deatils_point.setLandingPage(true);
                        // Both branches set the same static flags and direction. They differ only
                        // in IS_BESTPRACTICE.
                        if (saerch_issue_deatils_point.isObservation_BestPractice()) {
                            IS_BESTPRACTICE = true;
                            IS_INVIDVIDUAL = false;
                            Constants.FromCommonSearch = true;
                            Constants.NoActionFlag = true;

                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);

                        } else {
                            IS_BESTPRACTICE = false;
                            IS_INVIDVIDUAL = false;
                            Constants.FromCommonSearch = true;
                            Constants.NoActionFlag = true;
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);

                        }
                    } else {

                        // dataValue must be non-null here, because equalsIgnoreCase is called on
                        // it. The match is case-insensitive, so "audit" also takes this path.
                        if (dataValue.equalsIgnoreCase("Audit") || dataValue.equalsIgnoreCase("Training")) {
                            IS_INVIDVIDUAL = true;
                            Constants.FromCommonSearch = true;
                            Constants.NoActionFlag = true;

                            getMeetingInfor(saerch_issue_deatils_point.getActionMeetingId());
                            ((SPCL_Application) getActivity().getApplication()).setDirection("list");
                            ((SPCL_Application) getActivity().getApplication()).setSaerchIssueDeatilsPoints(saerch_issue_deatils_point);
                        } else {

                            // The loader is hidden only on this path, just before ActionInspection
                            // is launched.
                            spcl_universalFunctions.hideSpaceLoader(getContext());
                            actionRequestDetails_model = new ActionRequestDetails_Model();
                            Constants.addIssue = false;
                            Constants.isReferencePointClickable = false;
                            Constants.isClickFromInPO = false;
                            Constants.FromCommonSearch = true;
                            Constants.NoActionFlag = true;
                            Intent intent = new Intent(getActivity(), ActionInspection.class);
                            // This static value is assigned before startActivity, so it is already
                            // set when the launched screen starts.
                            updateissuemainfragment = "Update_Issue_Main_Fragment";
                            Bundle bundle = new Bundle();
                            // ViewOnly comes from the static CheckBoxAvailability.flag as it
                            // stands at launch time.
                            bundle.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                            bundle.putBoolean("isIndepndentPointObservation", true);
                            // Both extras travel inside one Bundle under the "HSE_Q_Module" key,
                            // not as top-level intent extras.
                            intent.putExtra("HSE_Q_Module", bundle);
                            startActivity(intent);
                        }
                    }
                } else {
                    // This message is reached only when actionReferencePointDto is null.
                    toastMsg("No records found.");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    /**
     * Handles the return from an observation edit screen; only request code 102 is acted on. The
     * result is split first by Constants.isDpTypeName ("Quality" or anything else). It is then
     * split by the parent inspection's type name into internal observation, customer complaint,
     * walk with client and a catch-all user-defined branch. Each branch rebuilds the edited row
     * and writes it back into the list at its index. It then sends the inspection when the process
     * ID is one of "1" to "4" and the device is connected.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code other than 102 falls through the switch with no effect.
        switch (requestCode) {
            case 102:
                // The match ignores case. Every other value of Constants.isDpTypeName, including
                // an empty string, takes the non-Quality path further down. The field must not be
                // null, or this call throws.
                if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
                    // With null data nothing is rebuilt. The escalation cleanup at the end of this
                    // branch is skipped as well, because that cleanup sits inside this check.
                    if (data != null) {
                        // A non-null result without the "observation" extra skips the row rebuild
                        // but still reaches the escalation cleanup below.
                        if (data.hasExtra("observation")) {
                            System.out.println("================================================ From Update Screen ==============================================");
                            // This is an exact, case-sensitive comparison against the inspection
                            // type constants, unlike the case-insensitive process ID checks below.
                            // A type name that matches none of the three constants falls to the
                            // user-defined branch. The type name must not be null.
                            if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                                System.out.println("============================ Get Data from Internal Observation ===========================================");
                                // The extra must hold an UpdateQualityInternalObservationModel;
                                // any other serializable type throws ClassCastException here.
                                updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");

                                // These prints only trace the incoming observation and do not
                                // affect the row being built.
                                System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                                System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                                System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                                System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                                System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                                System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                                System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());
                                System.out.println("Observation Defect Name :- " + updateQualityInternalObservationModel.getDefectName());
                                System.out.println("Observation Defect Id :- " + updateQualityInternalObservationModel.getDefectId());

                                // A new row object is built for every edit rather than the
                                // existing one being changed in place, so the list slot is
                                // replaced wholesale below.
                                Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                                // Inspection-level fields come from the parent inspection, not
                                // from the returned observation.
                                model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                                model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                                model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                                model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                                model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                                model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                                model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                                model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                                model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                                model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                                model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                                model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                                model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                                model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                                model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                                model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                                String string = updateQualityInternalObservationModel.getObservationTypeName();
                                // The "Quality" lookup by type name supplies the display name, and
                                // an empty or null result falls back to the raw type name. For
                                // example, if the lookup returns "", the row shows the type name
                                // exactly as it came back from the edit screen.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
                                }
                                // The same elevated value is written through two setters,
                                // setIsElevated here and setElevated further down.
                                model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                                model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                                model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                                model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                                model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                                model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                                model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                                model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                                model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                                model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                                model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                                // In the internal observation branch the defect description is
                                // taken from the observation description, not from
                                // getDefectDescription.
                                model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                                model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                                model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                                model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                                model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                                // An empty or null lookup result is replaced by the literal text
                                // "null". The SWN comparison below then always calls
                                // equalsIgnoreCase on a non-null string.
                                String strin1g = "", emptyString = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(emptyString)) {
                                    strin1g = "null";
                                } else {
                                    strin1g = emptyString;
                                }

                                // The SWN supervisor and project manager fields are copied only
                                // when the raw type name or its looked-up value equals the SWN
                                // constant, ignoring case. Otherwise they keep whatever a new
                                // model starts with.
                                if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || strin1g.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                    model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                    model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                    model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                                    // These prints only trace the SWN assignees and do not affect
                                    // the row.
                                    System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                    System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                    System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                    System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                                }
                                model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                                model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                                model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                                model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                                model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                                model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                                model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                                model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                                model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                                model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                                model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                                model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                                model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                                model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                                model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                                model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                                model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                                model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                                model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                                model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                                // The row stores its own index, the same one used to place it in
                                // the list below.
                                model.setIndex(updateQualityInternalObservationModel.getIndex());
                                model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                                model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                                model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                                model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                                model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                                model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                                model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                                model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                                model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                                model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                                model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                                model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                                model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                                model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                                model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                                // This replaces the existing row in place. The returned index must
                                // lie between 0 and size minus 1 of the Quality list, or ArrayList
                                // throws IndexOutOfBoundsException. The list keeps its size and
                                // order.
                                inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                                // Clearing first keeps the temp list at exactly one row, even if
                                // an earlier result left one in it.
                                newInspectionObservationsArrayList.clear();
                                // This reads back the slot just written, so it adds the same model
                                // object built above.
                                newInspectionObservationsArrayList.add(inspectionObservationsArrayList.get(updateQualityInternalObservationModel.getIndex()));

                                // The static create model is cleared here whichever process ID
                                // follows, including one that sends nothing.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // Process IDs are compared ignoring case. A value outside "1" to
                                // "4", or "2" with isElevated other than "1", sends nothing. In
                                // that case the row and the temp list are already updated locally,
                                // the static create model is already cleared, and executeCall
                                // keeps its previous value.
                                if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    // The full list is attached to the inspection, and the temp
                                    // list carries only the edited row.
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    // Process "1" maps to an empty executeCall.
                                    executeCall = "";
                                    System.out.println("================== Set Internal Observation Execute Call  ==========================");

                                    // This formats today's date in the default time zone, day and
                                    // month first and zero-padded. For example, day 5 of month 3
                                    // becomes "05/03/" followed by the four-digit year. A new
                                    // SimpleDateFormat is built on each call, so no formatter
                                    // instance is shared.
                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    // The inspection is marked as online data whether or not the
                                    // connection check below passes.
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    // With no connection only a toast is shown. Nothing is queued,
                                    // and the local list changes made above remain.
                                    if (Connectivity.isConnected(getActivity())) {
                                        // The loader is shown before the request starts.
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        // This fragment is passed as the listener for the update
                                        // result.
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    // Process "2" maps to executeCall "1".
                                    executeCall = "1";
                                    System.out.println("================== Set Internal Observation Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);

                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    // Process "3" maps to executeCall "2".
                                    executeCall = "2";
                                    System.out.println("================== Set Internal Observation Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    // Process "4" maps to executeCall "3".
                                    executeCall = "3";
                                    System.out.println("================== Set Internal Observation Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("============================ Get Data from Customer Complaint ===========================================");
                                // The extra must again be an
                                // UpdateQualityInternalObservationModel, or the cast throws.
                                updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");

                                System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                                System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                                System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                                System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                                System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                                System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                                System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                                Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                                model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                                model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                                model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                                model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                                model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());

                                model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                                model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                                model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                                model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                                model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                                model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                                model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                                model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                                model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                                model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                                model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                                // This display-name lookup reads the static
                                // createQualityInternalObservationModel, not the observation
                                // returned in the result, so that static must be non-null when
                                // this branch starts. It is nulled further down in this branch,
                                // after the row is built, so this read must stay above that clear.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("Quality", Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
                                }

                                model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                                // The customer name is copied only in the customer complaint
                                // branches.
                                model.setCustomerName(updateQualityInternalObservationModel.getCustomerName());
                                model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                                model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                                model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                                model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                                model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                                model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                                model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                                model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                                model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                                model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                                model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                                model.setQualityDefectDescription(updateQualityInternalObservationModel.getObservationDescription());
                                model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                                model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                                model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                                model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                                // The SWN check here uses only the raw type name, with no database
                                // lookup, and that name must not be null.
                                if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                    model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                    model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                    model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                                    System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                    System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                    System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                    System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                                }
                                model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                                model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                                model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                                model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                                model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                                model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                                model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                                model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                                model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                                model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                                model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                                model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                                model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                                model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                                model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                                model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                                model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                                model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                                model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                                model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                                model.setIndex(updateQualityInternalObservationModel.getIndex());
                                model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                                model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                                model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                                model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                                model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                                model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                                model.setIndex(updateQualityInternalObservationModel.getIndex());
                                model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                                model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                                model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                                model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                                model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                                model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                                model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                                model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                                model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                                // The returned index must be within the bounds of the Quality
                                // list, or the set call throws.
                                inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                                newInspectionObservationsArrayList.clear();
                                // The model itself is added; it is the same object just written
                                // into the list.
                                newInspectionObservationsArrayList.add(model);

                                // The static create model is nulled only after the display-name
                                // lookup above has read it. Moving this clear above that lookup
                                // would make the getter call throw on null.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // This uses the same process ID mapping as the internal
                                // observation branch. An unmatched value sends nothing and keeps
                                // the previous executeCall.
                                if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);

                                    // When offline only the message is shown; the row is already
                                    // replaced locally.
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "1";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        // The offline message in this branch comes from the
                                        // no_internet_connection_msg string resource rather than
                                        // the literal text used in the other branches.
                                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "2";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "3";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            } else if (updateQualityInspectionModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                                System.out.println("============================ Get Data from Walk With Client ===========================================");
                                // The extra must be an UpdateQualityInternalObservationModel, or
                                // the cast throws.
                                updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");

                                System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                                System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                                System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                                System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                                System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                                System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                                System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                                Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                                model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                                model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                                model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                                model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                                // Inspection comments are copied into the row only in the walk
                                // with client and user-defined branches.
                                model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());

                                model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                                model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                                model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                                model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                                model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                                model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                                model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                                model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                                model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                                model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                                model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                                model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());

                                // The "Quality" display-name lookup falls back to the raw type
                                // name when it returns empty or null.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
                                }

                                // This print only traces the status name.
                                System.out.println("Observation Status Name :- " + updateQualityInternalObservationModel.getObservationStatusName());
                                model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                                model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                                model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                                model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                                model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                                model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                                model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                                model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                                model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                                model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                                model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                                // Here the defect description comes from its own getter, not from
                                // the observation description.
                                model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                                model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                                model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                                model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                                model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                                // SWN is matched on the raw type name only, ignoring case.
                                if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                    model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                    model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                    model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                                    System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                    System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                    System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                    System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                                }
                                model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                                model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                                model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                                model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                                model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                                model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                                model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                                model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                                model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                                model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                                model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                                model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                                model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                                model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                                model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                                model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                                model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                                model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                                model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                                model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                                model.setIndex(updateQualityInternalObservationModel.getIndex());
                                model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                                model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                                model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                                model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                                model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                                model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                                model.setIndex(updateQualityInternalObservationModel.getIndex());
                                model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                                model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                                model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());
                                model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                                model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                                model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                                model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                                model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                                // The index must be within the bounds of the Quality list, or the
                                // set call throws.
                                inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                                newInspectionObservationsArrayList.clear();
                                // The temp list again ends with exactly this one row.
                                newInspectionObservationsArrayList.add(model);

                                // The static create model is cleared whichever process ID follows.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // This uses the same process ID to executeCall mapping: "1" gives
                                // "", "2" when elevated gives "1", "3" gives "2", "4" gives "3".
                                if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "";
                                    System.out.println("================== Set Walk With Client Execute Call  ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);

                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "1";
                                    System.out.println("================== Set Walk With Client Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "2";
                                    System.out.println("================== Set Walk With Client Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "3";
                                    System.out.println("================== Set Walk With Client Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            } else {
                                System.out.println("============================ Get Data from User Defined ===========================================");
                                // The extra must be an UpdateQualityInternalObservationModel, or
                                // the cast throws.
                                updateQualityInternalObservationModel = (UpdateQualityInternalObservationModel) data.getSerializableExtra("observation");

                                System.out.println("Get Process Id :- " + updateQualityInternalObservationModel.getProcessID());
                                System.out.println("Get Index :- " + updateQualityInternalObservationModel.getIndex());
                                System.out.println("Is Elevated  :- " + updateQualityInternalObservationModel.getIsElevated());
                                System.out.println("Elevated To Observation Type Name :- " + updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                                System.out.println("Observation Id :- " + updateQualityInternalObservationModel.getObservationID());
                                System.out.println("Observation Description :- " + updateQualityInternalObservationModel.getObservationDescription());
                                System.out.println("Observation Date :- " + updateQualityInternalObservationModel.getObservationDate());

                                Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();


                                model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                                model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                                model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                                model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                                model.setInspectionComments(updateQualityInspectionModel.getInspectionComments());

                                model.setObservationID(updateQualityInternalObservationModel.getObservationID());
                                model.setObservationNumber(updateQualityInternalObservationModel.getObservationNumber());
                                model.setObservationDate(updateQualityInternalObservationModel.getObservationDate());
                                model.setRegionID(updateQualityInternalObservationModel.getRegionID());
                                model.setProjectID(updateQualityInternalObservationModel.getProjectID());
                                model.setLocationID(updateQualityInternalObservationModel.getLocationID());
                                model.setRegionName(updateQualityInternalObservationModel.getRegionName());
                                model.setProjectName(updateQualityInternalObservationModel.getProjectName());
                                model.setLocationName(updateQualityInternalObservationModel.getLocationName());
                                model.setLocationDetails(updateQualityInternalObservationModel.getLocationDetails());
                                model.setObservationTypeID(updateQualityInternalObservationModel.getObservationTypeID());
                                model.setObservationTypeName(updateQualityInternalObservationModel.getObservationTypeName());
                                // The "Quality" display-name lookup falls back to the raw type
                                // name when it returns empty or null.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(updateQualityInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
                                }
                                model.setIsElevated(updateQualityInternalObservationModel.getIsElevated());
                                model.setConstructionActivityID(updateQualityInternalObservationModel.getConstructionActivityID());
                                model.setConstructionActivityName(updateQualityInternalObservationModel.getConstructionActivityName());
                                model.setDescription(updateQualityInternalObservationModel.getObservationDescription());
                                model.setRootCauseID(updateQualityInternalObservationModel.getRootCauseID());
                                model.setRootCauseName(updateQualityInternalObservationModel.getRootCauseName());
                                model.setOtherRootCause(updateQualityInternalObservationModel.getOtherRootCause());
                                model.setRootCauseDescription(updateQualityInternalObservationModel.getRootCauseDescription());
                                model.setSubActivity(updateQualityInternalObservationModel.getSubActivity());
                                model.setQualityDefectName(updateQualityInternalObservationModel.getDefectName());
                                model.setQualityDefectID(updateQualityInternalObservationModel.getDefectId());
                                model.setQualityDefectDescription(updateQualityInternalObservationModel.getDefectDescription());
                                model.setCorrectiveActionID(updateQualityInternalObservationModel.getCorrectiveActionID());
                                model.setCorrectiveActionName(updateQualityInternalObservationModel.getCorrectiveActionName());
                                model.setOtherCorrectiveAction(updateQualityInternalObservationModel.getOtherCorrectiveAction());
                                model.setCorrectiveActionDescription(updateQualityInternalObservationModel.getCorrectiveActionDescription());

                                // SWN matches on the raw type name or on this "Quality" lookup
                                // result. Because || short-circuits, the lookup value is only
                                // compared when the raw name does not match.
                                String qualityObservationTypesSwnNameNew = spcl_databaseHandler.getAllObservationCon("Quality", updateQualityInternalObservationModel.getObservationTypeName());
                                if (updateQualityInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || qualityObservationTypesSwnNameNew.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    model.setSwnEnggSupervisorID(updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                    model.setSwnEnggSupervisorName(updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                    model.setSwnProjectManagerID(updateQualityInternalObservationModel.getSwnProjectManagerID());
                                    model.setSwnProjectManagerName(updateQualityInternalObservationModel.getSwnProjectManagerName());

                                    System.out.println("Get Issued To Id :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorID());
                                    System.out.println("Get Issued To Name :- " + updateQualityInternalObservationModel.getSwnEnggSupervisorName());
                                    System.out.println("Get Project Manager Id :- " + updateQualityInternalObservationModel.getSwnProjectManagerID());
                                    System.out.println("Get Project Manager Name :- " + updateQualityInternalObservationModel.getSwnProjectManagerName());
                                }
                                model.setBestPracticeLevelID(updateQualityInternalObservationModel.getBestPracticeLevelID());
                                model.setBestPracticeLevelName(updateQualityInternalObservationModel.getBestPracticeLevelName());
                                model.setBestPracticeStatusId(updateQualityInternalObservationModel.getBestPracticeStatusId());
                                model.setBestPracticeStatusName(updateQualityInternalObservationModel.getBestPracticeStatusName());
                                model.setBestPracticeDescription(updateQualityInternalObservationModel.getBestPracticeDescription());
                                model.setBestPracticeApprovedById(updateQualityInternalObservationModel.getBestPracticeApprovedById());
                                model.setBestPracticeApprovedByName(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                                model.setBestPracticeApprovedOn(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                                model.setBestPracticeClosureRemark(updateQualityInternalObservationModel.getBestPracticeClosureRemark());
                                model.setBestPracticeImageAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                model.setBestPracticeDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                model.setActionByID(updateQualityInternalObservationModel.getActionByID());
                                model.setOtherActionBy(updateQualityInternalObservationModel.getOtherActionBy());
                                model.setActionByName(updateQualityInternalObservationModel.getActionByName());
                                model.setObservationStatusID(updateQualityInternalObservationModel.getObservationStatusID());
                                model.setObservationStatusName(updateQualityInternalObservationModel.getObservationStatusName());
                                model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                                model.setCategoryID(updateQualityInternalObservationModel.getCategoryID());
                                model.setCategoryName(updateQualityInternalObservationModel.getCategoryName());
                                model.setTargetDate(updateQualityInternalObservationModel.getTargetDate());
                                model.setImpactID(updateQualityInternalObservationModel.getImpactID());
                                model.setLikelihoodID(updateQualityInternalObservationModel.getLikelihoodID());
                                model.setElevatedFromObservationID(updateQualityInternalObservationModel.getElevatedFromObservationID());
                                model.setElevatedFromObservationTypeID(updateQualityInternalObservationModel.getElevatedFromObservationTypeID());
                                model.setElevatedToObservationTypeID(updateQualityInternalObservationModel.getElevatedToObservationTypeID());
                                model.setElevatedToObservationTypeName(updateQualityInternalObservationModel.getElevatedToObservationTypeName());
                                model.setElevatedToObservationNumber(updateQualityInternalObservationModel.getElevatedToObservationNumber());
                                model.setElevatedDate(updateQualityInternalObservationModel.getElevatedDate());
                                model.setIndex(updateQualityInternalObservationModel.getIndex());
                                model.setProcessID(updateQualityInternalObservationModel.getProcessID());
                                model.setElevated(updateQualityInternalObservationModel.getIsElevated());
                                model.setShowCancel(updateQualityInternalObservationModel.isShowCancel());

                                model.setObservationImageAttachmentsArrayList(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList());
                                model.setObservationDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                                model.setClosureRemarks(updateQualityInternalObservationModel.getClosureRemarks());
                                model.setAnalysedRootCauseDescription(updateQualityInternalObservationModel.getAnalysedRootCauseDescription());
                                model.setAnalysedRootCauseId(updateQualityInternalObservationModel.getAnalysedRootCauseDescriptionID());
                                model.setClosureImageAttachmentsArrayList(updateQualityInternalObservationModel.getClosureImageAttachmentsArrayList());
                                model.setClosureDocumentAttachmentsArrayList(updateQualityInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                                // The index must be within the bounds of the Quality list, or the
                                // set call throws.
                                inspectionObservationsArrayList.set(updateQualityInternalObservationModel.getIndex(), model);

                                newInspectionObservationsArrayList.clear();
                                // The temp list again ends with exactly this one row.
                                newInspectionObservationsArrayList.add(model);

                                // The static create model is cleared whichever process ID follows.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // This uses the same process ID to executeCall mapping as the
                                // other Quality branches.
                                if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "";
                                    System.out.println("================== Set User Defined Execute Call  ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateQualityInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "1";
                                    System.out.println("================== Set User Defined Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "2";
                                    System.out.println("================== Set User Defined Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateQualityInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(null);
                                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                                    updateQualityInspectionModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "3";
                                    System.out.println("================== Set User Defined Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityInspectionModel.setDataCreationDate(dataCreationDate);
                                    updateQualityInspectionModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPI(getActivity(), updateQualityInspectionModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            }

                        }
                        // Escalation state is cleaned up only when escalateNC is non-empty, and
                        // escalateNC must not be null. escalation_API_hit must be exactly "YES"
                        // (case-sensitive), while the two success flags are matched ignoring case.
                        // This block runs for any non-null result, whether or not it carried an
                        // observation.
                        if (!Constants.escalateNC.equals("")) {
                            if (Constants.escalation_API_hit.equals("YES")) {
                                // A successful NC escalation clears its own flag and escalateNC.
                                if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                                    Constants.NC_success = "";
                                    Constants.escalateNC = "";
                                }
                                // A successful SWN escalation also resets file_path_deleted. Both
                                // success checks run, so either one alone is enough to clear
                                // escalateNC.
                                if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                                    Constants.SWN_success = "";
                                    Constants.escalateNC = "";
                                    Constants.file_path_deleted = false;
                                }
                                // These two are reset whenever the API was hit, whatever the
                                // success flags say.
                                Constants.escalation_API_hit = "";
                                Constants.escalation_option = "";
                            }
                            onDestroy();
                        }
                    }
                } else {
                    // This is the non-Quality path. It mirrors the Quality branches step for step,
                    // but uses updateQualityHSEModel, updateHseInternalObservationModel and
                    // inspectionObservationsArrayListHSE. It also passes "HSE" to the database
                    // lookups and sends through updateInspectionAPIForHSE. The inspection type
                    // names and the SWN name are still compared against the Quality constants.
                    if (data != null) {
                        if (data.hasExtra("observation")) {
                            System.out.println("================================================ From Update Screen ==============================================");
                            // updateQualityHSEModel must be set before a non-Quality result
                            // arrives, and its type name must not be null. The exact comparison
                            // uses the same Quality constant as the Quality path.
                            if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)) {
                                System.out.println("============================ Get Data from Internal Observation ===========================================");
                                // On this path the extra must be an
                                // UpdateHSEInternalObservationModel, or the cast throws.
                                updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");

                                Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                                // Inspection-level fields come from the parent HSE inspection.
                                model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                                model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                                model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                                model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());

                                model.setObservationID(updateHseInternalObservationModel.getObservationID());
                                model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                                model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                                model.setRegionID(updateHseInternalObservationModel.getRegionID());
                                model.setProjectID(updateHseInternalObservationModel.getProjectID());
                                model.setRegionName(updateHseInternalObservationModel.getRegionName());
                                model.setProjectName(updateHseInternalObservationModel.getProjectName());
                                model.setLocationID(updateHseInternalObservationModel.getLocationID());
                                model.setLocationName(updateHseInternalObservationModel.getLocationName());
                                model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                                model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                                model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());
                                String string = updateHseInternalObservationModel.getObservationTypeName();
                                // The display name is looked up under "HSE" and falls back to the
                                // raw type name when the lookup returns empty or null.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
                                }
                                model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                                model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                                model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                                model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                                model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                                model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                                model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                                model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                                model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                                model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                                model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                                // As in the Quality internal branch, the defect description is
                                // taken from the observation description.
                                model.setQualityDefectDescription(updateHseInternalObservationModel.getObservationDescription());
                                model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                                model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                                model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                                model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                                // An empty or null "HSE" lookup becomes the literal text "null",
                                // so the SWN comparison below never calls equalsIgnoreCase on
                                // null.
                                String strin1g = "", emptyString = spcl_databaseHandler.getAllObservationCon("HSE", updateHseInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(emptyString)) {
                                    strin1g = "null";
                                } else {
                                    strin1g = emptyString;
                                }

                                // Even on this path, the type name and lookup value are compared
                                // with the Quality SWN constant, ignoring case.
                                if (model.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || strin1g.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                    model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());

                                    System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                    System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                                }
                                model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                                model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                                model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                                model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                                model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                                model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                                model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                                model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                                model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                                model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                model.setActionByID(updateHseInternalObservationModel.getActionByID());
                                model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());
                                model.setActionByName(updateHseInternalObservationModel.getActionByName());
                                model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                                model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                                model.setCategoryName(updateHseInternalObservationModel.getCategoryName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setImpactID(updateHseInternalObservationModel.getImpactID());
                                model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                                model.setIndex(updateHseInternalObservationModel.getIndex());
                                model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                                model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                                model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                                model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                                model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                                model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                                model.setProcessID(updateHseInternalObservationModel.getProcessID());
                                model.setElevated(updateHseInternalObservationModel.getIsElevated());
                                model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                                model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                                model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                                model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                                model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                                model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                                model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                                model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                                // The index must be within the bounds of the HSE list, or
                                // ArrayList throws IndexOutOfBoundsException.
                                inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);

                                // This temp list is shared with the Quality path, so clearing it
                                // here drops any row a Quality result left in it.
                                newInspectionObservationsArrayList.clear();
                                // This reads back the slot just written, so it adds the same model
                                // object built above.
                                newInspectionObservationsArrayList.add(inspectionObservationsArrayListHSE.get(updateHseInternalObservationModel.getIndex()));

                                // The Quality create model is nulled on this path too, whichever
                                // process ID follows.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // This uses the same process ID to executeCall mapping as the
                                // Quality path. An unmatched value, or "2" without elevation,
                                // sends nothing.
                                if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    // The full HSE list is attached to the HSE inspection, and the
                                    // shared temp list carries only the edited row.
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "";
                                    System.out.println("================== Set Internal Observation Execute Call  ==========================");

                                    // This is the same zero-padded day/month/year format as the
                                    // Quality path.
                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    // When offline only a toast is shown, and the HSE row stays
                                    // replaced locally.
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        // The HSE inspection goes through
                                        // updateInspectionAPIForHSE rather than
                                        // updateInspectionAPI.
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "1";
                                    System.out.println("================== Set Internal Observation Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "2";
                                    System.out.println("================== Set Internal Observation Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "3";
                                    System.out.println("================== Set Internal Observation Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            } else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("============================ Get Data from Customer Complaint ===========================================");
                                // The extra must be an UpdateHSEInternalObservationModel, or the
                                // cast throws.
                                updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");

                                System.out.println("Get Process Id :- " + updateHseInternalObservationModel.getProcessID());
                                System.out.println("Get Index :- " + updateHseInternalObservationModel.getIndex());
                                System.out.println("Is Elevated  :- " + updateHseInternalObservationModel.getIsElevated());
                                System.out.println("Elevated To Observation Type Name :- " + updateHseInternalObservationModel.getElevatedToObservationTypeName());
                                System.out.println("Observation Id :- " + updateHseInternalObservationModel.getObservationID());
                                System.out.println("Observation Description :- " + updateHseInternalObservationModel.getObservationDescription());
                                System.out.println("Observation Date :- " + updateHseInternalObservationModel.getObservationDate());

                                Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();
                                model.setObservationID(updateHseInternalObservationModel.getObservationID());
                                model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                                model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                                model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                                model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());

                                model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                                model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                                model.setRegionID(updateHseInternalObservationModel.getRegionID());
                                model.setProjectID(updateHseInternalObservationModel.getProjectID());
                                model.setRegionName(updateHseInternalObservationModel.getRegionName());
                                model.setProjectName(updateHseInternalObservationModel.getProjectName());
                                model.setLocationID(updateHseInternalObservationModel.getLocationID());
                                model.setLocationName(updateHseInternalObservationModel.getLocationName());
                                model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                                model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                                model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());

                                // This reads the same static createQualityInternalObservationModel
                                // as the Quality customer complaint branch, but looks it up under
                                // "HSE". The static must be non-null here, and this read must stay
                                // above the point further down where it is nulled.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("HSE", Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
                                }

                                model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                                // The customer name is copied only in the customer complaint
                                // branches.
                                model.setCustomerName(updateHseInternalObservationModel.getCustomerName());
                                model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                                model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                                model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                                model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                                model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                                model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                                model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                                model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                                model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                                model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                                model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());
                                model.setQualityDefectDescription(updateHseInternalObservationModel.getObservationDescription());
                                model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                                model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                                model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                                model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                                // SWN is matched on the raw type name only, and that name must not
                                // be null.
                                if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                    model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());

                                    System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                    System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                                }
                                model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                                model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                                model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                                model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                                model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                                model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                                model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                                model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                                model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                                model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                model.setActionByID(updateHseInternalObservationModel.getActionByID());
                                model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());
                                model.setActionByName(updateHseInternalObservationModel.getActionByName());
                                model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                                model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                                model.setCategoryName(updateHseInternalObservationModel.getCategoryName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setImpactID(updateHseInternalObservationModel.getImpactID());
                                model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                                model.setIndex(updateHseInternalObservationModel.getIndex());
                                model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                                model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                                model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                                model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                                model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                                model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                                model.setIndex(updateHseInternalObservationModel.getIndex());
                                model.setProcessID(updateHseInternalObservationModel.getProcessID());
                                model.setElevated(updateHseInternalObservationModel.getIsElevated());
                                model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                                model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                                model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                                model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                                model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                                model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                                model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                                model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                                // The index must be within the bounds of the HSE list, or the set
                                // call throws.
                                inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);

                                newInspectionObservationsArrayList.clear();
                                // The model itself is added; it is the same object just placed in
                                // the HSE list.
                                newInspectionObservationsArrayList.add(model);

                                // The static create model is cleared only after the "HSE"
                                // display-name lookup above has read it, so the order of the two
                                // must be kept.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // This uses the same process ID to executeCall mapping; an
                                // unmatched value sends nothing.
                                if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call  ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);

                                    if (Connectivity.isConnected(getActivity())) {
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "1";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "2";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "3";
                                    System.out.println("================== Set Customer Complaint Observation Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            } else if (updateQualityHSEModel.getInspectionTypeName().equals(Constants.KEY_CREATE_QUALITY_INSPECTION_WALK_WITH_CLIENT_TYPE_NAME)) {
                                System.out.println("============================ Get Data from Walk With Client ===========================================");
                                // The extra must be an UpdateHSEInternalObservationModel, or the
                                // cast throws.
                                updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");

                                System.out.println("Get Process Id :- " + updateHseInternalObservationModel.getProcessID());
                                System.out.println("Get Index :- " + updateHseInternalObservationModel.getIndex());
                                System.out.println("Is Elevated  :- " + updateHseInternalObservationModel.getIsElevated());
                                System.out.println("Elevated To Observation Type Name :- " + updateHseInternalObservationModel.getElevatedToObservationTypeName());
                                System.out.println("Observation Id :- " + updateHseInternalObservationModel.getObservationID());
                                System.out.println("Observation Description :- " + updateHseInternalObservationModel.getObservationDescription());
                                System.out.println("Observation Date :- " + updateHseInternalObservationModel.getObservationDate());

                                Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();

                                model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                                model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                                model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                                model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                                // Inspection comments are copied only in the walk with client and
                                // user-defined branches.
                                model.setInspectionComments(updateQualityHSEModel.getInspectionComments());

                                model.setObservationID(updateHseInternalObservationModel.getObservationID());
                                model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                                model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                                model.setRegionID(updateHseInternalObservationModel.getRegionID());
                                model.setProjectID(updateHseInternalObservationModel.getProjectID());
                                model.setLocationID(updateHseInternalObservationModel.getLocationID());
                                model.setRegionName(updateHseInternalObservationModel.getRegionName());
                                model.setProjectName(updateHseInternalObservationModel.getProjectName());
                                model.setLocationName(updateHseInternalObservationModel.getLocationName());
                                model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                                model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                                model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());

                                // The "HSE" display-name lookup falls back to the raw type name
                                // when it returns empty or null.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
                                }

                                System.out.println("Observation Status Name :- " + updateHseInternalObservationModel.getObservationStatusName());
                                model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                                model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                                model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                                model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                                model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                                model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                                model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                                model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                                model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                                model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                                model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                                model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());
                                model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                                model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                                model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                                model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                                // SWN is matched on the raw type name only, ignoring case.
                                if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                    model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());

                                    System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                    System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                                }
                                model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                                model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                                model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                                model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                                model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                                model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                                model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                                model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                                model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                                model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                model.setActionByID(updateHseInternalObservationModel.getActionByID());
                                model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());
                                model.setActionByName(updateHseInternalObservationModel.getActionByName());
                                model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                                model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                                model.setCategoryName(updateHseInternalObservationModel.getCategoryName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setImpactID(updateHseInternalObservationModel.getImpactID());
                                model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                                model.setIndex(updateHseInternalObservationModel.getIndex());
                                model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                                model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                                model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                                model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                                model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                                model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                                model.setIndex(updateHseInternalObservationModel.getIndex());
                                model.setProcessID(updateHseInternalObservationModel.getProcessID());
                                model.setElevated(updateHseInternalObservationModel.getIsElevated());
                                model.setShowCancel(updateHseInternalObservationModel.isShowCancel());
                                model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                                model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());
                                model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                                model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                                model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                                model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                                model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                                // The index must be within the bounds of the HSE list, or the set
                                // call throws.
                                inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);

                                newInspectionObservationsArrayList.clear();
                                newInspectionObservationsArrayList.add(model);

                                // The static create model is cleared whichever process ID follows.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // This uses the same process ID to executeCall mapping as the
                                // other branches.
                                if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "";
                                    System.out.println("================== Set Walk With Client Execute Call  ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);

                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "1";
                                    System.out.println("================== Set Walk With Client Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "2";
                                    System.out.println("================== Set Walk With Client Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "3";
                                    System.out.println("================== Set Walk With Client Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            } else {
                                System.out.println("============================ Get Data from User Defined ===========================================");
                                // The extra must be an UpdateHSEInternalObservationModel, or the
                                // cast throws.
                                updateHseInternalObservationModel = (UpdateHSEInternalObservationModel) data.getSerializableExtra("observation");

                                System.out.println("Get Process Id :- " + updateHseInternalObservationModel.getProcessID());
                                System.out.println("Get Index :- " + updateHseInternalObservationModel.getIndex());
                                System.out.println("Is Elevated  :- " + updateHseInternalObservationModel.getIsElevated());
                                System.out.println("Elevated To Observation Type Name :- " + updateHseInternalObservationModel.getElevatedToObservationTypeName());
                                System.out.println("Observation Id :- " + updateHseInternalObservationModel.getObservationID());
                                System.out.println("Observation Description :- " + updateHseInternalObservationModel.getObservationDescription());
                                System.out.println("Observation Date :- " + updateHseInternalObservationModel.getObservationDate());

                                Quality_Inspection_Observation_Model model = new Quality_Inspection_Observation_Model();


                                model.setInspectionTypeId(updateQualityHSEModel.getInspectionTypeId());
                                model.setInspectionTypeName(updateQualityHSEModel.getInspectionTypeName());
                                model.setInspectionStatusId(updateQualityHSEModel.getInspectionStatusId());
                                model.setInspectionStatusName(updateQualityHSEModel.getInspectionStatusName());
                                model.setInspectionComments(updateQualityHSEModel.getInspectionComments());

                                model.setObservationID(updateHseInternalObservationModel.getObservationID());
                                model.setObservationNumber(updateHseInternalObservationModel.getObservationNumber());
                                model.setObservationDate(updateHseInternalObservationModel.getObservationDate());
                                model.setRegionID(updateHseInternalObservationModel.getRegionID());
                                model.setProjectID(updateHseInternalObservationModel.getProjectID());
                                model.setLocationID(updateHseInternalObservationModel.getLocationID());
                                model.setRegionName(updateHseInternalObservationModel.getRegionName());
                                model.setProjectName(updateHseInternalObservationModel.getProjectName());
                                model.setLocationName(updateHseInternalObservationModel.getLocationName());
                                model.setLocationDetails(updateHseInternalObservationModel.getLocationDetails());
                                model.setObservationTypeID(updateHseInternalObservationModel.getObservationTypeID());
                                model.setObservationTypeName(updateHseInternalObservationModel.getObservationTypeName());
                                // The "HSE" display-name lookup falls back to the raw type name
                                // when it returns empty or null.
                                String observation_type_NAme = spcl_databaseHandler.getAllObservationType("HSE", updateHseInternalObservationModel.getObservationTypeName());
                                if (TextUtils.isEmpty(observation_type_NAme)) {
                                    model.setObName(updateHseInternalObservationModel.getObservationTypeName());
                                } else {
                                    model.setObName(observation_type_NAme);
                                }
                                model.setIsElevated(updateHseInternalObservationModel.getIsElevated());
                                model.setConstructionActivityID(updateHseInternalObservationModel.getConstructionActivityID());
                                model.setConstructionActivityName(updateHseInternalObservationModel.getConstructionActivityName());
                                model.setDescription(updateHseInternalObservationModel.getObservationDescription());
                                model.setRootCauseID(updateHseInternalObservationModel.getRootCauseID());
                                model.setRootCauseName(updateHseInternalObservationModel.getRootCauseName());
                                model.setOtherRootCause(updateHseInternalObservationModel.getOtherRootCause());
                                model.setRootCauseDescription(updateHseInternalObservationModel.getRootCauseDescription());
                                model.setSubActivity(updateHseInternalObservationModel.getSubActivity());
                                model.setQualityDefectName(updateHseInternalObservationModel.getDefectName());
                                model.setQualityDefectID(updateHseInternalObservationModel.getDefectId());
                                model.setQualityDefectDescription(updateHseInternalObservationModel.getDefectDescription());
                                model.setCorrectiveActionID(updateHseInternalObservationModel.getCorrectiveActionID());
                                model.setCorrectiveActionName(updateHseInternalObservationModel.getCorrectiveActionName());
                                model.setOtherCorrectiveAction(updateHseInternalObservationModel.getOtherCorrectiveAction());
                                model.setCorrectiveActionDescription(updateHseInternalObservationModel.getCorrectiveActionDescription());

                                // The "HSE" lookup value is only compared when the raw type name
                                // does not already match the SWN constant, because ||
                                // short-circuits.
                                String qualityObservationTypesSwnNameNew = spcl_databaseHandler.getAllObservationCon("HSE", updateHseInternalObservationModel.getObservationTypeName());
                                if (updateHseInternalObservationModel.getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME) || qualityObservationTypesSwnNameNew.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                                    model.setSwnEnggSupervisorID(updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    model.setSwnEnggSupervisorName(updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    model.setSwnProjectManagerID(updateHseInternalObservationModel.getSwnProjectManagerID());
                                    model.setSwnProjectManagerName(updateHseInternalObservationModel.getSwnProjectManagerName());

                                    System.out.println("Get Issued To Id :- " + updateHseInternalObservationModel.getSwnEnggSupervisorID());
                                    System.out.println("Get Issued To Name :- " + updateHseInternalObservationModel.getSwnEnggSupervisorName());
                                    System.out.println("Get Project Manager Id :- " + updateHseInternalObservationModel.getSwnProjectManagerID());
                                    System.out.println("Get Project Manager Name :- " + updateHseInternalObservationModel.getSwnProjectManagerName());
                                }
                                model.setBestPracticeLevelID(updateHseInternalObservationModel.getBestPracticeLevelID());
                                model.setBestPracticeLevelName(updateHseInternalObservationModel.getBestPracticeLevelName());
                                model.setBestPracticeStatusId(updateHseInternalObservationModel.getBestPracticeStatusId());
                                model.setBestPracticeStatusName(updateHseInternalObservationModel.getBestPracticeStatusName());
                                model.setBestPracticeDescription(updateHseInternalObservationModel.getBestPracticeDescription());
                                model.setBestPracticeApprovedById(updateHseInternalObservationModel.getBestPracticeApprovedById());
                                model.setBestPracticeApprovedByName(updateHseInternalObservationModel.getBestPracticeApprovedByName());
                                model.setBestPracticeApprovedOn(updateHseInternalObservationModel.getBestPracticeApprovedOn());
                                model.setBestPracticeClosureRemark(updateHseInternalObservationModel.getBestPracticeClosureRemark());
                                model.setBestPracticeImageAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeImageAttachmentsArrayList());
                                model.setBestPracticeDocumentAttachmentsArrayList(updateHseInternalObservationModel.getBestPracticeDocumentAttachmentsArrayList());
                                model.setActionByID(updateHseInternalObservationModel.getActionByID());
                                model.setOtherActionBy(updateHseInternalObservationModel.getOtherActionBy());
                                model.setActionByName(updateHseInternalObservationModel.getActionByName());
                                model.setObservationStatusID(updateHseInternalObservationModel.getObservationStatusID());
                                model.setObservationStatusName(updateHseInternalObservationModel.getObservationStatusName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setCategoryID(updateHseInternalObservationModel.getCategoryID());
                                model.setCategoryName(updateHseInternalObservationModel.getCategoryName());
                                model.setTargetDate(updateHseInternalObservationModel.getTargetDate());
                                model.setImpactID(updateHseInternalObservationModel.getImpactID());
                                model.setLikelihoodID(updateHseInternalObservationModel.getLikelihoodID());
                                model.setElevatedFromObservationID(updateHseInternalObservationModel.getElevatedFromObservationID());
                                model.setElevatedFromObservationTypeID(updateHseInternalObservationModel.getElevatedFromObservationTypeID());
                                model.setElevatedToObservationTypeID(updateHseInternalObservationModel.getElevatedToObservationTypeID());
                                model.setElevatedToObservationTypeName(updateHseInternalObservationModel.getElevatedToObservationTypeName());
                                model.setElevatedToObservationNumber(updateHseInternalObservationModel.getElevatedToObservationNumber());
                                model.setElevatedDate(updateHseInternalObservationModel.getElevatedDate());
                                model.setIndex(updateHseInternalObservationModel.getIndex());
                                model.setProcessID(updateHseInternalObservationModel.getProcessID());
                                model.setElevated(updateHseInternalObservationModel.getIsElevated());
                                model.setShowCancel(updateHseInternalObservationModel.isShowCancel());

                                model.setObservationImageAttachmentsArrayList(updateHseInternalObservationModel.getObservationImageAttachmentsArrayList());
                                model.setObservationDocumentAttachmentsArrayList(updateHseInternalObservationModel.getObservationDocumentAttachmentsArrayList());

                                model.setClosureRemarks(updateHseInternalObservationModel.getClosureRemarks());
                                model.setAnalysedRootCauseDescription(updateHseInternalObservationModel.getAnalysedRootCauseDescription());
                                model.setAnalysedRootCauseId(updateHseInternalObservationModel.getAnalysedRootCauseDescriptionID());
                                model.setClosureImageAttachmentsArrayList(updateHseInternalObservationModel.getClosureImageAttachmentsArrayList());
                                model.setClosureDocumentAttachmentsArrayList(updateHseInternalObservationModel.getClosureDocumentAttachmentsArrayList());
                                // The index must be within the bounds of the HSE list, or the set
                                // call throws.
                                inspectionObservationsArrayListHSE.set(updateHseInternalObservationModel.getIndex(), model);

                                newInspectionObservationsArrayList.clear();
                                // The temp list again ends with exactly this one row.
                                newInspectionObservationsArrayList.add(model);

                                // The static create model is cleared whichever process ID follows.
                                Create_Quality_Internal_Observation_RootCause_Fragment.createQualityInternalObservationModel = null;
                                // This uses the same process ID to executeCall mapping as the
                                // other branches.
                                if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "";
                                    System.out.println("================== Set User Defined Execute Call  ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("2") && updateHseInternalObservationModel.getIsElevated().equalsIgnoreCase("1")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "1";
                                    System.out.println("================== Set User Defined Execute Call 1 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("3")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "2";
                                    System.out.println("================== Set User Defined Execute Call 2 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                } else if (updateHseInternalObservationModel.getProcessID().equalsIgnoreCase("4")) {
                                    updateQualityHSEModel.setInspectionObservationsArrayList(null);
                                    updateQualityHSEModel.setInspectionObservationsArrayList(inspectionObservationsArrayListHSE);
                                    updateQualityHSEModel.setTemp_inspectionObservationsArrayList(newInspectionObservationsArrayList);
                                    executeCall = "3";
                                    System.out.println("================== Set User Defined Execute Call 3 ==========================");

                                    String dataCreationDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
                                    updateQualityHSEModel.setDataCreationDate(dataCreationDate);
                                    updateQualityHSEModel.setOfflineCreatedData(false);
                                    if (Connectivity.isConnected(getActivity())) {
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        Update_Quality_Inspection_Async update_Quality_Inspection_Async = new Update_Quality_Inspection_Async();
                                        update_Quality_Inspection_Async.updateInspectionAPIForHSE(getActivity(), updateQualityHSEModel, New_SearchModule_Fragment.this);
                                    } else {
                                        toastMsg("Please Check Internet Connection.");
                                    }
                                }
                            }

                        }
                        // This is the same escalation cleanup as on the Quality path. It runs for
                        // any non-null result when escalateNC is non-empty, and escalation_API_hit
                        // must be exactly "YES".
                        if (!Constants.escalateNC.equals("")) {
                            if (Constants.escalation_API_hit.equals("YES")) {
                                if (Constants.NC_success.equalsIgnoreCase("Yes")) {
                                    Constants.NC_success = "";
                                    Constants.escalateNC = "";
                                }
                                // A successful SWN escalation also resets file_path_deleted, and
                                // either success flag alone clears escalateNC.
                                if (Constants.SWN_success.equalsIgnoreCase("Yes")) {
                                    Constants.SWN_success = "";
                                    Constants.escalateNC = "";
                                    Constants.file_path_deleted = false;
                                }
                                // These two are reset whenever the API was hit, whatever the
                                // success flags say.
                                Constants.escalation_API_hit = "";
                                Constants.escalation_option = "";
                            }
                            onDestroy();
                        }
                    }
                }
                // Ends the only handled request code.
                break;
        }
    }

  /**
   * Queues one offline file request for each closure image and each closure document of the
   * observation at item_pos. Constants.isDpTypeName picks the list: "Quality" (any case) reads
   * inspectionObservationsArrayList, and every other value reads
   * inspectionObservationsArrayListHSE. item_pos must be a valid index in whichever list is
   * chosen. A null attachment list is skipped, and an empty one queues nothing. Example: 2 closure
   * images plus 1 closure document queue 3 rows, each holding its whole base64 payload.
   */
  private void callToStoreClosureAttachements(String processId, String moduleId, int item_pos) {

    // getActivity() is used without a check, so the fragment must still be attached when this
    // runs.
    SharedPreferences mPrefs = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

    if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
      if (inspectionObservationsArrayList.get(item_pos).getClosureImageAttachmentsArrayList() != null) {

        for (int i = 0; i < inspectionObservationsArrayList.get(item_pos).getClosureImageAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayList.get(item_pos).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayList.get(item_pos).getClosureImageAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          // Closure rows always carry an empty module name and status. Only the section
          // "ClosureCommitment" separates them from observation-detail rows with the same module
          // id.
          uploadImageModel.setModuleName("");
          uploadImageModel.setModuleStatus("");
          // A missing USERID preference is sent as an empty string rather than stopping the
          // queueing.
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(item_pos).getClosureImageAttachmentsArrayList().get(i).getImageDescription());
          uploadImageModel.setDepartmentName("Quality");
          uploadImageModel.setSection("ClosureCommitment");
          // Each attachment becomes its own database row. Nothing is sent here; the rows wait
          // until the attachment service runs.
          spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
        }
      }
      if (inspectionObservationsArrayList.get(item_pos).getClosureDocumentAttachmentsArrayList() != null) {
        for (int i = 0; i < inspectionObservationsArrayList.get(item_pos).getClosureDocumentAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayList.get(item_pos).getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayList.get(item_pos).getClosureDocumentAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          uploadImageModel.setModuleName("");
          uploadImageModel.setModuleStatus("");
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(item_pos).getClosureDocumentAttachmentsArrayList().get(i).getDescription());
          uploadImageModel.setDepartmentName("Quality");
          uploadImageModel.setSection("ClosureCommitment");
          spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
        }
      }
    } else {

      // This branch covers every department other than Quality. It differs from the Quality branch
      // only in the source list and the "HSE" department name.
      if (inspectionObservationsArrayListHSE.get(item_pos).getClosureImageAttachmentsArrayList() != null) {

        for (int i = 0; i < inspectionObservationsArrayListHSE.get(item_pos).getClosureImageAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(item_pos).getClosureImageAttachmentsArrayList().get(i).getImageBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(item_pos).getClosureImageAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          uploadImageModel.setModuleName("");
          uploadImageModel.setModuleStatus("");
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(item_pos).getClosureImageAttachmentsArrayList().get(i).getImageDescription());
          uploadImageModel.setDepartmentName("HSE");
          uploadImageModel.setSection("ClosureCommitment");
          spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
        }
      }

      if (inspectionObservationsArrayListHSE.get(item_pos).getClosureDocumentAttachmentsArrayList() != null) {
        for (int i = 0; i < inspectionObservationsArrayListHSE.get(item_pos).getClosureDocumentAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(item_pos).getClosureDocumentAttachmentsArrayList().get(i).getFileBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(item_pos).getClosureDocumentAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          uploadImageModel.setModuleName("");
          uploadImageModel.setModuleStatus("");
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(item_pos).getClosureDocumentAttachmentsArrayList().get(i).getDescription());
          uploadImageModel.setDepartmentName("HSE");
          uploadImageModel.setSection("ClosureCommitment");
          spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
        }
      }
    }

    // The service is started only on Wi-Fi. On any other connection the rows stay queued in the
    // database. The rows are all written above before this point, so a service started here can
    // see them.
    if (Connectivity.isConnectedWifi(getContext())) {
      Intent fileIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
      getActivity().startService(fileIntent);
    }
  }

  /**
   * Queues the observation's own images and documents (not the closure ones) for offline upload.
   * List selection, the item_pos rule and null/empty handling are the same as for the closure
   * attachments. Unlike closure rows, these rows carry the caller's moduleStatus, and their module
   * name depends on the observation type.
   */
  private void callToStoreAttachements(String processId, String moduleId, String moduleStatus, int item_pos) {
    SharedPreferences mPrefs = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

    if (Constants.isDpTypeName.equalsIgnoreCase("Quality")) {
      if (inspectionObservationsArrayList.get(item_pos).getObservationImageAttachmentsArrayList() != null) {

        for (int i = 0; i < inspectionObservationsArrayList.get(item_pos).getObservationImageAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayList.get(item_pos).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayList.get(item_pos).getObservationImageAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          uploadImageModel.setModuleStatus(moduleStatus);
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(item_pos).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
          uploadImageModel.setDepartmentName("Quality");
          // getObservationTypeName() is dereferenced directly, so an observation with a null type
          // name throws here. A best-practice observation goes to section "BestPractice" with
          // module name "BP". An SWN observation goes to "ObservationDetail" with "SWN". Any other
          // type goes to "ObservationDetail" with an empty module name.
          if (inspectionObservationsArrayList.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
            uploadImageModel.setSection("BestPractice");
            uploadImageModel.setModuleName("BP");
          } else if (inspectionObservationsArrayList.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
            uploadImageModel.setSection("ObservationDetail");
            uploadImageModel.setModuleName("SWN");
          } else {
            uploadImageModel.setSection("ObservationDetail");
            uploadImageModel.setModuleName("");
          }
          spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
        }
      }
      // Documents are classified with the same type rules as images. Changing one block without
      // the other would give the two kinds of attachment on one observation different sections.
      if (inspectionObservationsArrayList.get(item_pos).getObservationDocumentAttachmentsArrayList() != null) {
        for (int i = 0; i < inspectionObservationsArrayList.get(item_pos).getObservationDocumentAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayList.get(item_pos).getObservationDocumentAttachmentsArrayList().get(i).getFileBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayList.get(item_pos).getObservationDocumentAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          uploadImageModel.setModuleStatus(moduleStatus);
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayList.get(item_pos).getObservationDocumentAttachmentsArrayList().get(i).getDescription());
          uploadImageModel.setDepartmentName("Quality");
          if (inspectionObservationsArrayList.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
            uploadImageModel.setSection("BestPractice");
            uploadImageModel.setModuleName("BP");
          } else if (inspectionObservationsArrayList.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
            uploadImageModel.setSection("ObservationDetail");
            uploadImageModel.setModuleName("SWN");
          } else {
            uploadImageModel.setSection("ObservationDetail");
            uploadImageModel.setModuleName("");
          }
          spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
        }
      }
    } else {

      if (inspectionObservationsArrayListHSE.get(item_pos).getObservationImageAttachmentsArrayList() != null) {

        for (int i = 0; i < inspectionObservationsArrayListHSE.get(item_pos).getObservationImageAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(item_pos).getObservationImageAttachmentsArrayList().get(i).getImageBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(item_pos).getObservationImageAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          uploadImageModel.setModuleStatus(moduleStatus);
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(item_pos).getObservationImageAttachmentsArrayList().get(i).getImageDescription());
          uploadImageModel.setDepartmentName("HSE");
          // The HSE branch also compares against the QUALITY_OBSERVATION_TYPES_ constants. HSE
          // observations therefore get "BP" or "SWN" only when their type names match those same
          // values.
          if (inspectionObservationsArrayListHSE.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
            uploadImageModel.setSection("BestPractice");
            uploadImageModel.setModuleName("BP");
          } else if (inspectionObservationsArrayListHSE.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
            uploadImageModel.setSection("ObservationDetail");
            uploadImageModel.setModuleName("SWN");
          } else {
            uploadImageModel.setSection("ObservationDetail");
            uploadImageModel.setModuleName("");
          }
          spcl_databaseHandler.addNewOfflineFileRequest(uploadImageModel.generateJSONRequest().toString(), uploadImageModel.getModuleId(), uploadImageModel.getModuleName(), uploadImageModel.getModuleStatus());
        }
      }

      if (inspectionObservationsArrayListHSE.get(item_pos).getObservationDocumentAttachmentsArrayList() != null) {
        for (int i = 0; i < inspectionObservationsArrayListHSE.get(item_pos).getObservationDocumentAttachmentsArrayList().size(); i++) {
          UploadImageModel uploadImageModel = new UploadImageModel();
          uploadImageModel.setBase64String(inspectionObservationsArrayListHSE.get(item_pos).getObservationDocumentAttachmentsArrayList().get(i).getFileBase64());
          uploadImageModel.setFileName(inspectionObservationsArrayListHSE.get(item_pos).getObservationDocumentAttachmentsArrayList().get(i).getFileName());
          uploadImageModel.setProjectId(processId);
          uploadImageModel.setProcessId(moduleId);
          uploadImageModel.setProcessName("Observation");
          uploadImageModel.setModuleId(moduleId);
          uploadImageModel.setModuleStatus(moduleStatus);
          uploadImageModel.setUserId(mPrefs.getString("USERID", ""));
          uploadImageModel.setAttachmentDescription(inspectionObservationsArrayListHSE.get(item_pos).getObservationDocumentAttachmentsArrayList().get(i).getDescription());
          uploadImageModel.setDepartmentName("HSE");
          if (inspectionObservationsArrayListHSE.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
            uploadImageModel.setSection("BestPractice");
            uploadImageModel.setModuleName("BP");
          } else if (inspectionObservationsArrayListHSE.get(item_pos).getObservationTypeName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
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

    // Same Wi-Fi-only trigger as for closure attachments. Queued rows are kept either way.
    if (Connectivity.isConnectedWifi(getContext())) {
      Intent fileIntent = new Intent(getActivity(), ExecuteAttachmentsService.class);
      getActivity().startService(fileIntent);
    }
  }

  /**
   * Callback for an inspection update. The loader is hidden first, so it is dismissed even when
   * msg is unusable or parsing fails.
   */
  @Override
  public void onUpdatedInspection(boolean isSuccess, String msg) {
    spcl_universalFunctions.hideSpaceLoader(getContext());

    // Besides null and empty, the literal text "null" is also treated as no response. Such a
    // response shows no toast and never triggers a logout.
    if (msg != null && !msg.isEmpty() && !msg.equals("null")) {

      try {

        // msg must be a JSON object with a "Message" key. If it is missing or malformed, the
        // JSONException is caught. In that case the toast and the token check are both skipped.
        JSONObject jsonObject = new JSONObject(msg);

        // The server message is shown whether the update succeeded or failed.
        toastMsg(jsonObject.getString("Message"));
        System.out.println("TOAST_UpdateInspection" + jsonObject.getString("Message"));

        // Logout is considered only for a failed update. It happens only when checkForTokenInvalid
        // accepts the server message.
        if (!isSuccess) {
          if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message")))
            spcl_universalFunctions.logout(getActivity());
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The loader is hidden before parsing, so it closes even if parser throws. The response text and
   * the success flag are passed to parser in the order (s, b).
   */
  @Override
  public void getMeeting(boolean b, String s) {
    spcl_universalFunctions.hideSpaceLoader(getContext());
    parser(s, b);
  }

  /**
   * On a meeting error the raw error text is shown as a toast, with no JSON parsing and no token
   * check.
   */
  @Override
  public void getMeeting_Error(boolean b, String s) {
    spcl_universalFunctions.hideSpaceLoader(getContext());
    new GlobalToast().showToastMessage(getContext(), s);
  }

    /**
     * Parses a meeting response into the action request model and opens the matching
     * inspection screen. When {@code type} is true the meeting is wrapped under "Data".
     */
    private void parser(String responce,boolean type) {
        // Every key below is read with a strict getter. Each one must be present with the expected
        // type, and an empty array simply yields an empty list.
        try {
            JSONObject jsonObject1 = new JSONObject(responce);
            JSONObject meetingData = null;
            JSONObject jsonObject;
            // Only ActionRequestDetails is located here. Every later section chooses between
            // meetingData and the root object by the same flag, so both layouts must keep these
            // sections as siblings of ActionRequestDetails.
            if (type){
                meetingData = jsonObject1.getJSONObject("Data");
                jsonObject = meetingData.getJSONObject("ActionRequestDetails");
            }else {
                jsonObject1 = new JSONObject(responce);
                jsonObject = jsonObject1.getJSONObject("ActionRequestDetails");
            }
            System.out.println("Meeting JSON RESPONSE: " + jsonObject.toString());
            // Both "under data" access flags are cleared before any parsing. Only the creator
            // match in the stakeholder loop can set them back to true. Without the reset, a
            // meeting opened earlier by its creator would leave the flags set for the next meeting
            // parsed into the same model.
            actionRequestDetails_model.setEditAccessAvailable_UnderData(false);
            actionRequestDetails_model.setAccessAvailable_UnderData(false);
            actionRequestDetails_model.setActionRequestId(jsonObject.getString("ActionRequestId"));
            // This is a shared static, so the new meeting id is visible app-wide as soon as it is
            // parsed. It is set even if a later step of this parse fails.
            Constants.MEETING_ID = actionRequestDetails_model.getActionRequestId();
            JSONArray regionId = jsonObject.getJSONArray("RegionId");
            // Id arrays are kept as their JSON text rather than as lists. For example, [3,7] is
            // stored as the string "[3,7]".
            actionRequestDetails_model.setRegionId(regionId.toString());
            actionRequestDetails_model.setRegionName(jsonObject.getString("RegionName"));
            JSONArray verticalId = jsonObject.getJSONArray("VerticalId");
            actionRequestDetails_model.setVerticalId(verticalId.toString());
            actionRequestDetails_model.setVerticalName(jsonObject.getString("VerticalName"));
            JSONArray projectId = jsonObject.getJSONArray("ProjectId");
            actionRequestDetails_model.setProjectId(projectId.toString());
            actionRequestDetails_model.setProjectName(jsonObject.getString("ProjectName"));
            JSONArray functionI = jsonObject.getJSONArray("FunctionId");
            actionRequestDetails_model.setFunctionId(functionI.toString());
            actionRequestDetails_model.setFunctionName(jsonObject.getString("FunctionName"));
            actionRequestDetails_model.setFunctionNames(jsonObject.getString("FunctionNames"));
            actionRequestDetails_model.setSelectedRequestTypeId(jsonObject.getString("SelectedRequestTypeId"));
            actionRequestDetails_model.setSelectedRequestTypeRole(jsonObject.getString("SelectedRequestTypeRole"));
            actionRequestDetails_model.setSelectedRequestSubTypeId(jsonObject.getString("SelectedRequestSubTypeId"));
            actionRequestDetails_model.setSelectedRequestCategoryId(jsonObject.getString("SelectedRequestCategoryId"));
            actionRequestDetails_model.setPresidedBy(jsonObject.getString("presidedBy"));

            actionRequestDetails_model.setPresidedBy(jsonObject.getString("presidedBy"));
            //Vertical Dependancy

            JSONArray verticalArray = jsonObject.getJSONArray("Vertical");
            ArrayList<VerticalDetails> verticalDetailArrayList = new ArrayList<>();
            // Key/Value pairs become id/name entries, kept in server order.
            for (int j = 0; j < verticalArray.length(); j++) {
                JSONObject verticalOBJ = verticalArray.getJSONObject(j);
                VerticalDetails verticalDetails = new VerticalDetails();
                verticalDetails.setVerticalID(verticalOBJ.getString("Key"));
                verticalDetails.setVerticalName(verticalOBJ.getString("Value"));
                verticalDetailArrayList.add(verticalDetails);
            }
            actionRequestDetails_model.setVerticalDetailsArrayList(verticalDetailArrayList);

            // Region Dependancy
            JSONArray regionArray = jsonObject.getJSONArray("Regions");
            ArrayList<RegionDetail> regionDetailArrayList = new ArrayList<>();
            for (int j = 0; j < regionArray.length(); j++) {
                JSONObject regionOBJ = regionArray.getJSONObject(j);
                RegionDetail regionDetail = new RegionDetail();
                regionDetail.setRegionID(regionOBJ.getString("Key"));
                regionDetail.setRegionName(regionOBJ.getString("Value"));
                regionDetailArrayList.add(regionDetail);
            }
            actionRequestDetails_model.setRegionDetailArrayList(regionDetailArrayList);
            // Project Dependancy
            JSONArray ProjectArray = jsonObject.getJSONArray("Projects");
            ArrayList<ProjectDetail> projectDetailArrayList = new ArrayList<>();
            for (int j = 0; j < ProjectArray.length(); j++) {
                ProjectDetail projectDetail = new ProjectDetail();
                JSONObject projectOBJ = ProjectArray.getJSONObject(j);
                projectDetail.setProjectID(projectOBJ.getString("Key"));
                projectDetail.setProjectName(projectOBJ.getString("Value"));
                projectDetailArrayList.add(projectDetail);
            }
            actionRequestDetails_model.setProjectDetailArrayList(projectDetailArrayList);

            JSONArray DepartmentArray = jsonObject.getJSONArray("Functions");
            ArrayList<DepartmentModel> departmentModelArrayList = new ArrayList<>();
            for (int j = 0; j < DepartmentArray.length(); j++) {
                DepartmentModel departmentModel = new DepartmentModel();
                JSONObject departmentOBJ = DepartmentArray.getJSONObject(j);
                departmentModel.setDepartmentID(departmentOBJ.getString("Key"));
                departmentModel.setDepartmentName(departmentOBJ.getString("Value"));
                departmentModelArrayList.add(departmentModel);
            }
            actionRequestDetails_model.setDepartmentModelArrayList(departmentModelArrayList);



            actionRequestDetails_model.setSelectRegions(jsonObject.getString("SelectRegions"));
            actionRequestDetails_model.setSelectProjects(jsonObject.getString("SelectProjects"));
            actionRequestDetails_model.setSelectFunctions(jsonObject.getString("SelectFunctions"));
            actionRequestDetails_model.setStartDate(jsonObject.getString("StartDate"));
            actionRequestDetails_model.setStartTime(jsonObject.getString("StartTime"));
            actionRequestDetails_model.setEndDate(jsonObject.getString("EndDate"));
            actionRequestDetails_model.setEndTime(jsonObject.getString("EndTime"));
            actionRequestDetails_model.setTopic(jsonObject.getString("Topic"));
            actionRequestDetails_model.setRequestDescription(jsonObject.getString("RequestDescription"));
            actionRequestDetails_model.setRequestDescription(jsonObject.getString("RequestDescription"));

            // For Request Types
            JSONArray requestType = jsonObject.getJSONArray("RequestType");
            ArrayList<UserGroups> requesType_UserGroupsArrayList = new ArrayList<>();
            for (int j = 0; j < requestType.length(); j++) {
                UserGroups userGroupsModel = new UserGroups();
                JSONObject user_groups_jsonObject = requestType.getJSONObject(j);
                // The key is read as a string and then parsed. A JSON number such as 12 comes back
                // as "12" and becomes 12. A non-numeric value throws NumberFormatException, which
                // the JSONException handler below does not catch.
                userGroupsModel.setKey(Integer.parseInt(user_groups_jsonObject.getString("Key")));
                userGroupsModel.setValue(user_groups_jsonObject.getString("Value"));
                userGroupsModel.setFilterId(user_groups_jsonObject.getString("FilterId"));
                requesType_UserGroupsArrayList.add(userGroupsModel);
            }
            actionRequestDetails_model.setRequestType_UserGroups(requesType_UserGroupsArrayList);

            // For RequestType Role
            JSONArray requestTypeRole = jsonObject.getJSONArray("RequestTypeRole");
            ArrayList<UserGroups> requesTypeRole_UserGroupsArrayList = new ArrayList<>();
            for (int j = 0; j < requestTypeRole.length(); j++) {
                UserGroups userGroupsModel = new UserGroups();
                JSONObject user_groups_jsonObject = requestTypeRole.getJSONObject(j);
                userGroupsModel.setKey(Integer.parseInt(user_groups_jsonObject.getString("Key")));
                userGroupsModel.setValue(user_groups_jsonObject.getString("Value"));
                userGroupsModel.setFilterId(user_groups_jsonObject.getString("FilterId"));
                // Role, sub type and category entries also need SortSequence and ValueConstant.
                // SortSequence is parsed from its string form like Key.
                userGroupsModel.setSortSequence(Integer.parseInt(user_groups_jsonObject.getString("SortSequence")));
                userGroupsModel.setValueConstant(user_groups_jsonObject.getString("ValueConstant"));
                requesTypeRole_UserGroupsArrayList.add(userGroupsModel);
            }
            actionRequestDetails_model.setRequestTypeRole_UserGroups(requesTypeRole_UserGroupsArrayList);

            // For RequestSubType
            JSONArray requestSubType = jsonObject.getJSONArray("RequestSubType");
            ArrayList<UserGroups> requesSubType_UserGroupsArrayList = new ArrayList<>();
            for (int j = 0; j < requestSubType.length(); j++) {
                UserGroups userGroupsModel = new UserGroups();
                JSONObject user_groups_jsonObject = requestSubType.getJSONObject(j);
                userGroupsModel.setKey(Integer.parseInt(user_groups_jsonObject.getString("Key")));
                userGroupsModel.setValue(user_groups_jsonObject.getString("Value"));
                userGroupsModel.setFilterId(user_groups_jsonObject.getString("FilterId"));
                userGroupsModel.setSortSequence(Integer.parseInt(user_groups_jsonObject.getString("SortSequence")));
                userGroupsModel.setValueConstant(user_groups_jsonObject.getString("ValueConstant"));
                requesSubType_UserGroupsArrayList.add(userGroupsModel);
            }
            actionRequestDetails_model.setRequestSubType_UserGroups(requesSubType_UserGroupsArrayList);


            // For RequestCategory
            JSONArray requestCategory = jsonObject.getJSONArray("RequestCategory");
            ArrayList<UserGroups> requesCategory_UserGroupsArrayList = new ArrayList<>();
            for (int j = 0; j < requestCategory.length(); j++) {
                UserGroups userGroupsModel = new UserGroups();
                JSONObject user_groups_jsonObject = requestCategory.getJSONObject(j);
                userGroupsModel.setKey(Integer.parseInt(user_groups_jsonObject.getString("Key")));
                userGroupsModel.setValue(user_groups_jsonObject.getString("Value"));
                userGroupsModel.setFilterId(user_groups_jsonObject.getString("FilterId"));
                userGroupsModel.setSortSequence(Integer.parseInt(user_groups_jsonObject.getString("SortSequence")));
                userGroupsModel.setValueConstant(user_groups_jsonObject.getString("ValueConstant"));
                requesCategory_UserGroupsArrayList.add(userGroupsModel);
            }
            actionRequestDetails_model.setRequestCategory_UserGroups(requesCategory_UserGroupsArrayList);

            actionRequestDetails_model.setCategoryName(jsonObject.getString("CategoryName"));
            actionRequestDetails_model.setTypeName(jsonObject.getString("TypeName"));
            actionRequestDetails_model.setTypeRole(jsonObject.getString("TypeRole"));
            actionRequestDetails_model.setSubTypeName(jsonObject.getString("SubTypeName"));
            actionRequestDetails_model.setPresidedByName(jsonObject.getString("PresidedByName"));
            actionRequestDetails_model.setPresidedByEmpId(jsonObject.getString("PresidedByEmpId"));
            actionRequestDetails_model.setRequestLocation(jsonObject.getString("RequestLocation"));

            // For Preside
            JSONArray presided = jsonObject.getJSONArray("Presided");
            ArrayList<UserGroups> presided_UserGroups = new ArrayList<UserGroups>();
            for (int j = 0; j < presided.length(); j++) {
                UserGroups userGroupsModel = new UserGroups();
                JSONObject user_groups_jsonObject = presided.getJSONObject(j);
                userGroupsModel.setKey(Integer.parseInt(user_groups_jsonObject.getString("Key")));
                userGroupsModel.setValue(user_groups_jsonObject.getString("Value"));
                userGroupsModel.setFilterId(user_groups_jsonObject.getString("FilterId"));
                userGroupsModel.setSortSequence(Integer.parseInt(user_groups_jsonObject.getString("SortSequence")));
                userGroupsModel.setValueConstant(user_groups_jsonObject.getString("ValueConstant"));
                presided_UserGroups.add(userGroupsModel);
            }
            actionRequestDetails_model.setPresided_UserGroups(presided_UserGroups);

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
            actionRequestDetails_model.setIsEditAccessAvailable(jsonObject.getString("IsEditAccessAvailable"));
            // The same key is read twice, once kept as text and once as a boolean. getBoolean
            // accepts a JSON boolean or the strings "true" and "false" in any case, and throws on
            // anything else.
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
            // getInt accepts a JSON number or a numeric string.
            actionRequestDetails_model.setRequestedById(jsonObject.getInt("RequestedById"));
            actionRequestDetails_model.setIsSpaceAdmin(jsonObject.getString("IsSpaceAdmin"));
            actionRequestDetails_model.setIsMeetingCreator(jsonObject.getString("IsMeetingCreator"));
            actionRequestDetails_model.setActualEndDate(jsonObject.getString("ActualEndDate"));
            actionRequestDetails_model.setIsMeetingReschedule(jsonObject.getString("IsMeetingReschedule"));
            actionRequestDetails_model.setLoggedInUserID(jsonObject.getString("LoggedInUserID"));


            JSONArray stakeholderArray = new JSONArray();
            // With the wrapped layout, stakeholders sit beside ActionRequestDetails under "Data".
            // Otherwise they sit at the top level of the response. The same split applies to
            // agendas, attachments and SearchMeetingIssueModel below.
            if (type) {
               stakeholderArray = meetingData.getJSONArray("StakeholderDetails");
            } else {
               stakeholderArray = jsonObject1.getJSONArray("StakeholderDetails");
            }

            ArrayList<StakeholderDetails> stakeholderDetailsArrayList = new ArrayList<>();
            for (int j = 0; j < stakeholderArray.length(); j++) {
                StakeholderDetails stakeholderDetails = new StakeholderDetails();
                JSONObject jsonObject2 = stakeholderArray.getJSONObject(j);
                stakeholderDetails.setStakeholderId(jsonObject2.getInt("StakeholderId"));
                // Each stakeholder flag must be a JSON boolean or a "true"/"false" string.
                stakeholderDetails.setSPCPLEmployee(jsonObject2.getBoolean("IsSPCPLEmployee"));
                stakeholderDetails.setStakeholderName(jsonObject2.getString("StakeholderName"));
                stakeholderDetails.setUserTitle(jsonObject2.getString("UserTitle"));
                stakeholderDetails.setUserId(jsonObject2.getString("UserId"));
                stakeholderDetails.setEmailId(jsonObject2.getString("EmailId"));
                stakeholderDetails.setPreside(jsonObject2.getBoolean("IsPreside"));
                stakeholderDetails.setPresentInMeeting(jsonObject2.getBoolean("IsPresentInMeeting"));
                stakeholderDetails.setTitle(jsonObject2.getString("Title"));
                stakeholderDetails.setRole(jsonObject2.getInt("Role"));
                stakeholderDetails.setRoleName(jsonObject2.getString("RoleName"));
                stakeholderDetails.setDefualtcreator(jsonObject2.getBoolean("IsDefualtcreator"));
                stakeholderDetails.setActionRequestId(jsonObject2.getInt("ActionRequestId"));
                stakeholderDetails.setLoggedInUserID(jsonObject2.getInt("LoggedInUserID"));
                stakeholderDetails.setStakeholderList(jsonObject2.getString("StakeholderList"));
                // The display name of any stakeholder flagged as preside replaces the presidedBy
                // value read earlier. If several stakeholders are flagged, the last one in the
                // array wins.
                if (stakeholderDetails.isPreside()) {
                    actionRequestDetails_model.setPresidedBy(stakeholderDetails.getStakeholderName());
                }
                // Creator detection compares the stakeholder's role name with
                // Constants.CreatorRole and its user id with Constants.USER_ID. A match overrides
                // the server's IsMeetingCreator and IsEditAccessAvailable values read earlier and
                // turns on both "under data" access flags. This loop must therefore stay after
                // those reads, or the server values would win.
                if (stakeholderDetails.getRoleName().equals(Constants.CreatorRole) && stakeholderDetails.getUserId().equals(Constants.USER_ID)) {
                    actionRequestDetails_model.setIsMeetingCreator("true");
                    actionRequestDetails_model.setEditAccessAvailable_access(true);
                    actionRequestDetails_model.setEditAccessAvailable_UnderData(true);
                    actionRequestDetails_model.setAccessAvailable_UnderData(true);
                }
                stakeholderDetailsArrayList.add(stakeholderDetails);
            }
            actionRequestDetails_model.setStakeholderDetails(stakeholderDetailsArrayList);

            JSONArray paAgendaDetailsArray = new JSONArray();
            if (type) {
                paAgendaDetailsArray = meetingData.getJSONArray("AgendaDetailsList");
            } else {
                paAgendaDetailsArray = jsonObject1.getJSONArray("AgendaDetailsList");
            }
            ArrayList<Agenda> agendaArrayList = new ArrayList<>();
            // Each agenda row's LoggedInUserID is stored as its user id.
            for (int k = 0; k < paAgendaDetailsArray.length(); k++) {
                Agenda agendaModel = new Agenda();
                JSONObject jsonObject3 = paAgendaDetailsArray.getJSONObject(k);
                agendaModel.setActionRequestId(jsonObject3.getInt("ActionRequestId"));
                agendaModel.setAgendaId(jsonObject3.getInt("AgendaId"));
                agendaModel.setAgenda(jsonObject3.getString("Agenda"));
                agendaModel.setUserId(jsonObject3.getInt("LoggedInUserID"));
                agendaArrayList.add(agendaModel);
            }
            actionRequestDetails_model.setAgendaArrayList(agendaArrayList);


            ArrayList<Presided> presidedArrayList = new ArrayList<>();
            JSONArray presidedArray = jsonObject.getJSONArray("Presided");
            // Presided is parsed a second time into Presided models. Here Key and SortSequence go
            // through getInt, so they may be numbers or numeric strings.
            for (int k = 0; k < presidedArray.length(); k++) {
                Presided presidedModel = new Presided();
                JSONObject jsonObject4 = presidedArray.getJSONObject(k);
                presidedModel.setKey(jsonObject4.getInt("Key"));
                presidedModel.setValue(jsonObject4.getString("Value"));
                presidedModel.setFilterId(jsonObject4.getString("FilterId"));
                presidedModel.setSortSequence(jsonObject4.getInt("SortSequence"));
                presidedArrayList.add(presidedModel);
            }
            actionRequestDetails_model.setPresidedArrayList(presidedArrayList);
            JSONArray attachmentsJsonArray = new JSONArray();


            ArrayList<MeetingAttachmentModel> meetingAttachmentModelArrayList = new ArrayList<>();
            if (type) {
                // Each attachment's id is read from the outer entry, while its file fields come
                // from the nested AttachmentDto object. A missing AttachmentDto throws.
                JSONArray attachmentsJsonArray1 = meetingData.getJSONArray("ReferenceAttachmentDetails");

                for (int j = 0; j < attachmentsJsonArray1.length(); j++) {
                    JSONObject jsonObject2 = attachmentsJsonArray1.getJSONObject(j);
                    JSONObject subJsonObject = jsonObject2.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(jsonObject2.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(subJsonObject.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(subJsonObject.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(subJsonObject.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(subJsonObject.getString("FileExtension"));
                    meetingAttachmentModel.setActive(subJsonObject.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(subJsonObject.getString("Section"));

                    meetingAttachmentModelArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelArrayList);
            } else {
                attachmentsJsonArray = jsonObject1.getJSONArray("ReferenceAttachmentDetails");

                for (int j = 0; j < attachmentsJsonArray.length(); j++) {
                    JSONObject jsonObject2 = attachmentsJsonArray.getJSONObject(j);
                    JSONObject subJsonObject = jsonObject2.getJSONObject("AttachmentDto");
                    MeetingAttachmentModel meetingAttachmentModel = new MeetingAttachmentModel();
                    meetingAttachmentModel.setAttachmentId(jsonObject2.getInt("AttachmentId"));
                    meetingAttachmentModel.setAttachmentFileName(subJsonObject.getString("AttachmentFileName"));
                    meetingAttachmentModel.setFilePath(subJsonObject.getString("FilePath"));
                    meetingAttachmentModel.setAttachmentDescription(subJsonObject.getString("AttachmentDescription"));
                    meetingAttachmentModel.setFileExtension(subJsonObject.getString("FileExtension"));
                    meetingAttachmentModel.setActive(subJsonObject.getBoolean("IsActive"));
                    meetingAttachmentModel.setSection(subJsonObject.getString("Section"));

                    meetingAttachmentModelArrayList.add(meetingAttachmentModel);
                }
                actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelArrayList);

            }
            actionRequestDetails_model.setMeetingAttachmentModelArrayList(meetingAttachmentModelArrayList);


            JSONObject SearchMeetingIssueModel;
            if (type) {
                SearchMeetingIssueModel = meetingData.getJSONObject("SearchMeetingIssueModel");
            }else {
                SearchMeetingIssueModel = jsonObject1.getJSONObject("SearchMeetingIssueModel");
            }

            // Inspection-add access comes from SearchMeetingIssueModel, which must hold a boolean
            // IsInpectionAddAccess.
            actionRequestDetails_model.setInpectionAddAccess( SearchMeetingIssueModel.getBoolean("IsInpectionAddAccess"));
            ((SPCL_Application) getActivity().getApplication()).setActionRequestDetails_model(actionRequestDetails_model);



                // The individual flag takes precedence over best practice. Only when it is false
                // does dataValue matter, and then dataValue must be non-null or the
                // equalsIgnoreCase call fails.
                if (IS_INVIDVIDUAL) {
                    // In this branch the loader is hidden and the add-issue, reference-point and
                    // PO click flags are cleared before launch. The result is marked as coming
                    // from common search, with no action.
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                    Constants.addIssue = false;
                    Constants.isReferencePointClickable = false;
                    Constants.isClickFromInPO = false;
                    // These static flags are set before startActivity so they hold their values
                    // when the launched screen starts.
                    Constants.FromCommonSearch = true;
                    Constants.NoActionFlag = true;

                    // All three launch paths open ActionInspection with the bundle under
                    // "HSE_Q_Module". They differ only in which boolean extras they put into it.
                    Intent intent = new Intent(getActivity(), ActionInspection.class);
                    updateissuemainfragment = "Update_Issue_Main_Fragment";
                    Bundle NamePass = new Bundle();
                    // The view-only mode is taken from a static flag on CheckBoxAvailability at
                    // launch time, not from the parsed meeting.
                    NamePass.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                    NamePass.putBoolean("isIndepndentPointObservation", true);

                    intent.putExtra("HSE_Q_Module", NamePass);
                    startActivity(intent);
                } else {
                    if (IS_BESTPRACTICE) {
                        // Audit and Training results only show a toast. No screen is opened for
                        // them, and the static flags in the else branch are left unchanged.
                        if (dataValue.equalsIgnoreCase("Audit")||dataValue.equalsIgnoreCase("Training")){
                            new GlobalToast().showToastMessage(getContext(),"Not Accessible");
                        }else {
                            Intent intent = new Intent(getActivity(), ActionInspection.class);
                            updateissuemainfragment = "Update_Issue_Main_Fragment";
                            Bundle NamePass = new Bundle();
                            Constants.FromCommonSearch = true;
                            Constants.NoActionFlag = true;
                            NamePass.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                            // For this best-practice path, the bundle carries isHSEQualityBPSOSRNC
                            // and isBestPractic set to true.
                            NamePass.putBoolean("isHSEQualityBPSOSRNC", true);
                            NamePass.putBoolean("isBestPractic", true);
                            intent.putExtra("HSE_Q_Module", NamePass);
                            startActivity(intent);
                        }
                    } else {
                        if (dataValue.equalsIgnoreCase("Audit")||dataValue.equalsIgnoreCase("Training")){
                            new GlobalToast().showToastMessage(getContext(),"Not Accessible");
                        }else {
                            Intent intent = new Intent(getActivity(), ActionInspection.class);
                            updateissuemainfragment = "Update_Issue_Main_Fragment";
                            Bundle NamePass = new Bundle();
                            Constants.FromCommonSearch = true;
                            Constants.NoActionFlag = true;
                            NamePass.putBoolean("ViewOnly", CheckBoxAvailability.flag);
                            NamePass.putBoolean("isHSEQualityBPSOSRNC", true);
                            // This path is the same as the best-practice launch, except that
                            // isBestPractic is false.
                            NamePass.putBoolean("isBestPractic", false);
                            intent.putExtra("HSE_Q_Module", NamePass);
                            startActivity(intent);
                        }
                    }

                }


        } catch (JSONException e) {
            // Any missing key or wrongly typed value ends the parse here, and the screen launch
            // below never happens. Fields already written stay in the model. If the failure comes
            // after the meeting id was read, Constants.MEETING_ID has already changed as well.
            throw new RuntimeException(e);
        }


    }

    /**
     * Empty, so notifications from any Observable this is registered with have no effect; arg is
     * null when notifyObservers() is called without an argument.
     */
    @Override
    public void update(Observable observable, Object arg) {

    }

    /**
     * The body never reads obj, so a null or empty object passes through harmlessly.
     */
    @Override
    public void getLeftSideFilterData(JSONObject obj) {

    }
}

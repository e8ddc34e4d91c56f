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
    public String executeCall = "", globalobservationTypeName = "", globalobservationTypeID = "", globalElevatedFromObservationID = "";
    public String SubModuleName;
    public String moduleName;
    public boolean subModuleFilterClick;
    String checkboxSelectedDataBinding;
    String radioSelectDataBinding;
    String InsId;
    String ObsId;
    /**
     * getAdapter holds an int, not an adapter.
     */
    int getAdapter;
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
    JSONObject observationDetailObject;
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
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();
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
    private RecyclerView rv_searchlist;
    private RecyclerView rv_subModule;
    private String colorTheme;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CommonSearchModuleAdapter commonSearchModuleAdapter;
    /**
     * Tab and sub-module entries are held separately from the per-module result lists below.
     */
    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<>();
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<>();
    private int selectedTab;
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
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();
    private boolean isClosureCommitmentRequestPresent = false;
    private boolean loading, isLastPage;
    private boolean getTablist = false;
    /**
     * The two DMS keyword fields start as null, unlike the other filter strings, which start
     * empty. Code reading them must handle null.
     */
    private String DMS_CUSTOM_KEYWORDS = null;
    private String DMS_MASTER_KEYWORDS = null;
    private SD_Work_Permit_Fetch_Details sd_work_permit_fetch_details;
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private boolean isTabChange = false, subtypeClcik = false;
    private boolean isHSE_QUALITY_INSPECTION = false;
    private UpdateHSEInternalObservationModel updateHseInternalObservationModel;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    private TextView textview_titleFilter;
    private ArrayList<WorkPermitDetail> workPermitArrayList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private SharedPreferences sharedPreferences;
    private boolean isBackpress_from = false;
    private RelativeLayout rel_filter;
    private boolean Dialog_close = false;
    private boolean isOnlyObservation = false;
    private boolean IS_BESTPRACTICE = false;
    private boolean IS_INVIDVIDUAL = false;
    CommonSearchInspectionResultList_Adapter commonSearchInspectionResultList_adapter;
    CommonSearchManpowerResultList_Adapter commonSearchManpowerResultList_adapter;
    CommonSearchFireDrillResultList_Adapter commonSearchFireDrillResultList_adapter;
    CommonSearchOccupationalReviewResultList_Adapter commonSearchOccupationalReviewResultList_adapter;
    CommonSearchEnvironmentalReviewResultList_Adapter sd_checklist_search_list_adapter;
    CommonSearchDMSResultList_Adapter commonSearchDMSResultList_adapter;
    CommonSearchActionMeetingResultList_Adapter commonSearchActionMeetingResultList_adapter;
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
        actionRequestDetails_model.addObserver(this);


        // The views are bound first, before the bundle is read and the theme is applied.
        initView(view);
        getDataFromBundle();

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        Log.d("YourFragment", "onCreateView");


        return view;
    }

}

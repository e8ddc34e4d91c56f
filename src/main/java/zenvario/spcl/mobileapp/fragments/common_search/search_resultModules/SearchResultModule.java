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

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;

    private SharedPreferences sharedPreferences;

    public String TAB_SELECT_SUBMODULENAME;

    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();

    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();
    private boolean isClosureCommitmentRequestPresent = false;

    private String member_comments;

    private TextView textview_titleFilter;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private UpdateHSEInspectionModel updateQualityHSEModel;
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private UpdateHSEInternalObservationModel updateHseInternalObservationModel;
    private ActionRequestDetails_Model actionRequestDetails_model;
    String InsId;
    ArrayList<Action_Point_Refrance_Details_Model> ActionPointReferenceDetails = new ArrayList<>();

    ArrayList<CommonSearchInspectionResultList_Model> commonSearchInspectionResultList_array = new ArrayList<>();
    CommonSearchInspectionResultList_Adapter commonSearchInspectionResultList_adapter;
    ArrayList<CommonSearchManpowerResultList_Model> commonSearchManpowerResultList_array = new ArrayList<>();
    CommonSearchManpowerResultList_Adapter commonSearchManpowerResultList_adapter;
    ArrayList<CommonSearchFireDrillResultList_Model> commonSearchFireDrillResultList_array = new ArrayList<>();
    CommonSearchFireDrillResultList_Adapter commonSearchFireDrillResultList_adapter;
    ArrayList<CommonSearchEnvironmentalReviewResultList_Model> commonSearchEnvironmentalReviewResultList_array = new ArrayList<>();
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
    int getAdapter = 0;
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
    private String DMS_MASTER_KEYWORDS = null;
    String dataValue = "";
    /**
     * Static and public, so any class can read or change this value, and it outlives this fragment
     * instance.
     */
    public static String updateissuemainfragment;
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    public String executeCall = "";
    public String SubModuleName;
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

    private boolean isHSE_QUALITY_INSPECTION = false;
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
}

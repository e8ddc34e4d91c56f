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

public class Update_SubModule_Home_Page extends Fragment implements Sub_Module_Response, Observer, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, OnViewedInspection, OnViewedWorkPermit, OnViewedChecklist, OnViewedIncidentReporting, onIssuefetchDeatils, GetAPICallBack, CommonSearchSubModule_onClicklistner, Filter_Data_OnModule_Change, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, MeetingDetails_Interface {
    /**
     * This field is static, so its value is shared by every instance of this fragment and is kept
     * when the fragment is recreated.
     */
    public static String updateissuemainfragment;
    private final String INTERNET_CONNECTION = "Please Check Internet Connection.";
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
    CommonSearchInspectionResultList_Adapter commonSearchInspectionResultList_adapter;
    SPCL_Application spcl_application;
    private ImageView imageViewFilter;
    private CustomTextView textview_titleFilter;
    private CustomTextView textView_Module_Header_Label;
    private RecyclerView rv_subModule, rv_searchlist;
    private TabLayout tab_layout;
    private ActionRequestDetails_Model actionRequestDetails_model;
    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    SPCL_DatabaseHandler spcl_databaseHandler;
    private String colorTheme;
    Tab_Module_Adapter tabModuleAdapter;
    private CustomTextView tv_matchRecods;
    private RelativeLayout rel_filter;
    CommonSearchManpowerResultList_Adapter commonSearchManpowerResultList_adapter;
    CommonSearchFireDrillResultList_Adapter commonSearchFireDrillResultList_adapter;
    CommonSearchEnvironmentalReviewResultList_Adapter sd_checklist_search_list_adapter;
    CommonSearchOccupationalReviewResultList_Adapter commonSearchOccupationalReviewResultList_adapter;
    CommonSearchDMSResultList_Adapter commonSearchDMSResultList_adapter;
    CommonSearchActionMeetingResultList_Adapter commonSearchActionMeetingResultList_adapter;
    CommonSearchPointObservationResultList_Adapter commonSearchPointObservationResultList_adapter;
    CommonSearchObservationResultList_Adapter commonSearchObservationResultList_adapter;
    CommonSearchWorkPermitResultList_Adapter commonSearchWorkPermitResultList_adapter;
    CommonSearchCheckListResultList_Adapter commonSearchCheckListResultList_adapter;
    CommonSearchIncidentResultList_Adapter commonSearchIncidentResultList_adapter;
    ArrayList<DataBindingAndValue> dataBindingAndValueArrayList;
    Saerch_Issue_Deatils_Point saerch_issue_deatils_point;
    SD_Work_Permit_Fetch_Details sd_work_permit_fetch_details;

    private String subModule_Name;
    /**
     * The data filter name starts as "INDIVIDUAL" until it is changed.
     */
    private String json_DynamicFilterData, dataFilterName = "INDIVIDUAL";
    private ArrayList<SubModule_DiaplayNames>  subModuleDiaplayNames = new ArrayList<>();
    private String DATA_FILTER_CONSTANT;
    private Bundle bundle;

    String SelectmultipleOption;
    String radioSelectDataBinding;
    String checkboxSelectedDataBinding;
    String selectedRadioButton;
    String SUBMODULE_NAME;
    private LinearLayoutManager linearLayoutManager;
    int getAdapter = 0;
    private View view;
    private String  CHKWP_ASSIGNMENT_OPTION;

    private ArrayList<Tab_Module_List> tabModuleLists=new ArrayList<>();
    private String BINDING_PROPERTY="";
    public String TAB_SELECT_SUBMODULENAME;

    private boolean tabSelected=false;


    ArrayList<Issue_Search_Model_Project> functionList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> verticalList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> projectList = new ArrayList<>();
    ArrayList<Issue_Search_Model_Project> regionList = new ArrayList<>();
    JSONArray regionArray, projectArray, verticalArray, functionArray;
    String getSelectedRegionId, getSelectedprojectId, getSelectedstartdateId, getSelectedEndDateId, getSelectedActionById, getSelectedRraiseById, getSelectedVeticalId, getSelectedfunctionId;
    private String ObsId, InsId;
    private String assignment_option;
    private String moduleName;
    private String status_Digest;

    private String dataValue;
    /**
     * These filter values start as empty strings rather than null.
     */
    private String DEPARTMENT_ID = "", FUNCTION = "", MY_TEAM = "", RAISED_BY_ME = "";
    private String  ASSIGNMENT_OPTION = "", CHECKLIST_STATUS = "";
    private String ESCALATED_TO_ME = "", ASSIGNED_TO_ME = "", ACTION_POINT_PRIORITY = "", ACTION_POINT_ASSIGNMENT_OPTION = "", ACTION_POINT_GROUP_TYPE = "";
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private String member_comments,IS_ACTIONABLE_POINT = "";
    private String DPName;
    private int long_count;
    private UpdateHSEInspectionModel updateQualityHSEModel;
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

    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<ActionByDetail> PassinspectionMembersArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayListHSE = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    private ArrayList<String>CKWP_STATUSES=new ArrayList<>();
    /**
     * Paging starts at page 1 with 10 rows per page. The loading and isLastPage flags both start
     * false.
     */
    private int PageSize = 10;
    private  int pageNumber = 1;
    private int totalCount = 0;
    private boolean loading = false;
    private boolean isLastPage = false;


    private ArrayList<Tab_Module_List>statusList=new ArrayList<>();

    private ArrayList<Tab_Module_List>subTypeList=new ArrayList<>();
    private ArrayList<Tab_Module_List>statusDigest_List=new ArrayList<>();

    private ArrayList<Tab_Module_List>statusLists=new ArrayList<>();


    private ArrayList<Tab_Module_List>priority_List=new ArrayList<>();

    private ArrayList<Tab_Module_List>assignment_List=new ArrayList<>();

    private ArrayList<Tab_Module_List>checkWp_status=new ArrayList<>();
   private boolean isHSE_QUALITY_INSPECTION=false;



    /**
     * Unlike the other filter fields, the two DMS keyword values start as null rather than as
     * empty strings.
     */
    private String DMS_CUSTOM_KEYWORDS = null;
    private String DMS_MASTER_KEYWORDS = null;
    private String notify = "notify";
    private boolean isOnlyObservation = false;
    private boolean IS_BESTPRACTICE = false;
    private boolean IS_INVIDVIDUAL = false;
    String departmentId = "";


    private boolean isMainSearch=false;









   /**
    * Removes repeated entries from a comma-separated string and keeps the first occurrence of each
    * in its original order, for example "a,b,a,c" becomes "a,b,c". Matching is exact and
    * case-sensitive, and spaces are not trimmed, so "a, a" stays as it is because "a" and " a" are
    * different entries. String.split drops trailing empty entries, so "a,b," becomes "a,b". Empty
    * entries inside the string are de-duplicated like any other value, so ",a,,a" becomes ",a". An
    * empty input returns an empty string, and a null input throws NullPointerException.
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
     * The order of these steps matters. The helper must exist before globalTheme() is read, and
     * the application must be fetched before its model. The layout must be inflated before
     * initView, and initView must run before setTheme, because setTheme uses the views that
     * initView assigns. The cast requires the hosting activity's application to be an
     * SPCL_Application, otherwise a ClassCastException is thrown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getContext());
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_application = (SPCL_Application)getActivity().getApplication();
         view = inflater.inflate(R.layout.update_submodule_fragment, container,
                false);
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        // This fragment implements java.util.Observer, so it is registered on the shared model to
        // receive its updates. This happens on every call to onCreateView.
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
     * Public entry point that reloads the search results for the given criteria.
     */
    public void onReturnFromNextFragment(String criteria) {
        // Handle the return from the next fragment based on the criteria

        getSearchResult_AsPer_Criteria(criteria);


    }


    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * listener() runs here rather than in initView, because onViewCreated is only called after
     * onCreateView has returned the fully built view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener();
    }

    /**
     * Binds the fields to the views in update_submodule_fragment. Each cast must match the widget
     * type in the layout, otherwise a ClassCastException is thrown here.
     */
    private void initView(View view) {

        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);
        textview_titleFilter = (CustomTextView) view.findViewById(R.id.textview_titleFilter);

        rv_subModule = (RecyclerView) view.findViewById(R.id.rv_subModule);
        rv_searchlist = (RecyclerView) view.findViewById(R.id.rv_searchlist);

        tab_layout = (TabLayout) view.findViewById(R.id.tab_layout);
        // Tabs scroll horizontally and are aligned to the start. TabLayout applies GRAVITY_START
        // only in MODE_SCROLLABLE, so these two settings have to stay together.
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab_layout.setTabGravity(TabLayout.GRAVITY_START);

        // The field is bound to the id tv_matchRecods1, which does not match the field's name.
        tv_matchRecods =  (CustomTextView) view.findViewById(R.id.tv_matchRecods1);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
        // This is called last, so every view field above is already assigned when it runs.
        scrollListforResult();
    }

    /**
     * colorTheme must be a string that Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB".
     * Any other value throws IllegalArgumentException, and a null value also fails, before any
     * view is tinted.
     */
    private void setTheme(String colorTheme) {
        imageViewFilter.setColorFilter(Color.parseColor(colorTheme));
        textview_titleFilter.setTextColor(Color.parseColor(colorTheme));
        tab_layout.setSelectedTabIndicatorColor(Color.parseColor(colorTheme));
        // Unselected tabs use black text and the selected tab uses the theme color, matching the
        // indicator color set above.
        tab_layout.setTabTextColors(getContext().getResources().getColor(R.color.black), Color.parseColor(colorTheme));

    }



}

/*
 * Shows a bottom sheet that lists checklist and work-permit submissions fetched page by page from
 * a server search, and opens the matching edit screen when a row is tapped. onCreateView reads the
 * arguments: with "isfilter" set, filterData copies a filter JSON into the string fields, and
 * either way getSearchResult_ChecklistWorkPermit turns those fields into a request for
 * FetchCheckLIstWorkPermitSearchData, passing this fragment as the callback. display() appends the
 * returned rows to the list the adapter shares and records the server total, while error() undoes
 * a failed page step. A scroll listener asks for the next page, with pageNumber, totalCount and
 * the loading flag as the paging state these methods share.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.search;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.adapter.CheckListWorkPermitSearchAdapter;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync.FetchCheckLIstWorkPermitSearchData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit.Edit_CheckListMainFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.ChecklistSearchResponseItemModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.request.SearchCHKWPMainRequest;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.request.SessionDataResponse;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.save_checklist.SaveChecklistWorkpermitObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit.EditWorkPermitMainFragment;
import zenvario.spcl.mobileapp.interfaces.checklistworkpermit.Interface_ChecklistWorkPermit;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the callback for the search request (display and error), as the listener the row adapter
 * is built with, and as an Observer registered on the application's save model for as long as its
 * view exists.
 */
public class CheckList_WorkPermit_SearchFragment extends BottomSheetDialogFragment implements Interface_ChecklistWorkPermit, SearchResult_Interface, Observer {
    private View view;
    private String colorTheme;
    /**
     * Set in onAttach and read in onCreateView for its support fragment manager, so the fragment
     * must be attached before its view is created.
     */
    private AppCompatActivity activity;
    /**
     * The host activity's manager, not this dialog's. The cancel button pops its back stack, and
     * the filter click begins a transaction on it.
     */
    private FragmentManager fragmentManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RecyclerView checklistRecyclerView;
    private CheckListWorkPermitSearchAdapter checkListWorkPermitSearchAdapter;
    /**
     * The same list object is handed to the adapter, so rows added here are what the RecyclerView
     * shows. display() only appends to it, so each new page lands after the rows already loaded.
     */
    private ArrayList<ChecklistSearchResponseItemModel> checkListWorkPermitArrayList = new ArrayList<>();
    /**
     * Set when a page request starts and cleared in display() or error(). It keeps a second scroll event from
     * sending the same page twice.
     */
    private boolean loading = false;
    /**
     * Read by the scroll listener before any page request. display() resets it to false for each
     * page that arrives.
     */
    private boolean isLastPage = false;
    /**
     * One-based page index sent as SelectedPageNumber. The scroll listener raises it before a page
     * request, error() lowers it again if that request fails, and filterData resets it to 1 for a
     * new filtered search.
     */
    private int pageNumber = 1;
    /**
     * Server-side row count from TotalDataCount in the latest response. The scroll listener
     * compares it with the adapter's item count to decide whether more pages exist.
     */
    private int totalCount = 0;
    private LinearLayoutManager mLayoutManager;
    /**
     * Guards the filter button: cleared on the first click and set again 500 ms later, so a quick
     * second tap in that window does nothing.
     */
    private boolean waitDoubleClick = true;
    private CustomTextView textview_actionbar_title;
    private JSONObject checklistFilterObject;
    private RelativeLayout rlTop;
    private JSONObject mainJsonObject;
    private SPCL_Application spcl_application;

    private SaveChecklistWorkpermitObservationModel saveChecklistObservationModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Vertical, Region and Project hold JSON array text taken from the filter, such as "[4,9]",
     * and are parsed into jsonVertical, jsonRegion and jsonProject when the request is built.
     */
    String Project, Region, Vertical,DepartmentName;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;


    /**
     * Search criteria kept as strings. Any that are null or empty go into the request as JSON
     * null, and the list-valued ones (Functions, Levels, Verticals, Regions, Projects,
     * TemplateType, TemplateCategory, CHKWPNameId) hold JSON array text. Without a filter the
     * search uses SortOrder "desc", assignmentOption "AssignedToMe" and the current user as
     * actionById.
     */
    String SortOrder = "desc", SortColumn = null, Functions = null, Levels = null, Verticals = null, Regions = null, Projects = null,
            TemplateType = null, TemplateCategory = null, TemplateName = null, Frequency = null, CHKWPName = null,
            CHKWPNameId = null, SubmissionNumber = null, Status = null, FrequencyId = null, FunctionId = null, ProcessId = null,
            TemplateId = null, Locations = null, CategoryId = null, LevelId = null, LocationId = null,
            StatusId = null, StartDate = null, EndDate = null, assignmentOption = "AssignedToMe", actionById = Constants.USER_ID, RaisedById = null;
    /**
     * Both are sent as plain numbers. Nothing in this class assigns them, so the request carries 0
     * for each.
     */
    int DepartmentId = 0, TypeId = 0;
    String loginUser = Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME + " (" + Constants.USER_LAST_NAME + ")";
    /**
     * Arrays reused from one request to the next. The request builder replaces each one whenever
     * the matching text field has content, and otherwise the field goes out as JSON null or, for
     * the three location arrays, is rebuilt from the database.
     */
    JSONArray jsonVertical = new JSONArray(), jsonRegion = new JSONArray();
    JSONArray jsonProject = new JSONArray(), jsonFunctions = new JSONArray();
    JSONArray jsonLevel = new JSONArray(), jsonVetical = new JSONArray();
    JSONArray jsonRegions = new JSONArray(), jsonProjects = new JSONArray();
    JSONArray jsonTemplateType = new JSONArray(), jsonTemplateCategory = new JSONArray(), jsonCHKWPNameId = new JSONArray();

    /**
     * Argument key under which the caller passes the filter JSON text when "isfilter" is true.
     */
    private String getData = "getData";
    /**
     * Key names for the request JSON. filterData reads the same names back out of the filter JSON,
     * so renaming a key here changes both what is parsed and what is sent.
     */
    private String CHKWP_PAGE_NUMBER = "SelectedPageNumber",
            CHKWP_SORT_ORDER = "SortOrder",
            CHKWP_SORT_COLUMN = "SortColumn",
            CHKWP_PAGE_SIZE = "PageSize",
            CHKWP_LOGINUSERNAME = "LoggedInUserName",
            CHKWP_LOGINUSERID = "LoggedInUserId",
            SEARCH_CHECKLIST_WORKPERMIT_DTO = "SearchCHKWPSubmissionDto",
            VERTICAL_ID = "VerticalId",
            REGION_ID = "RegionId",
            PROJECT_ID = "ProjectId",
            TEMPLATE_ID = "TemplateId",
            CATEGORY_ID = "CategoryId",
            FREQUENCY_ID = "FrequencyId",
            PROCESS_ID = "ProcessId",
            LEVEL_ID = "LevelId",
            FUNCTION_ID = "FunctionId",
            LOCATION_ID = "LocationId",
            LOCATIONS = "Locations",
            DEPARTMENT_ID = "DepartmentId",
            DEPARTMENT_NAME = "DepartmentName",
            STATUS_ID = "StatusId",
            FUNCTIONS = "Functions",
            LEVELS = "Levels",
            VERTICALS = "Verticals",
            TYPE_ID = "TypeId",
            REGIONS = "Regions",
            PROJECTS = "Projects",
            TEMPLATE_TYPES = "TemplateType",
            TEMPLATE_CATEGORY = "TemplateCategory",
            TEMPLATE_NAME = "TemplateName",
            FREQUENCY = "Frequency",
            CHKWP_NAME = "CHKWPName",
            CHKWP_NAME_ID = "CHKWPNameId",
            SUBMISSION_NUMBER = "SubmissionNumber",
            STATUS = "Status",
            START_DATE = "StartDate",
            END_DATE = "EndDate",
            ASSIGNMENT_OPTION = "AssignmentOption",
            ACTION_BY_Id = "ActionById",
            RAISED_BY_Id = "RaisedById";

    private SharedPreferences sharedPreferences;
    private Toolbar toolbar;
    private FragmentTransaction fragmentTransaction;
    /**
     * Template categories loaded from the local database. onClick_checklist_Workpermit reads entry
     * 0 for a checklist and entry 1 for a work permit, so opening a work permit needs at least two
     * entries.
     */
    private List<ChkwpSubmissionStatus> templateTypeArrayList = new ArrayList<>();
    private SearchCHKWPMainRequest searchCHKWPMainRequest;
    ImageView imageViewFilter, ll_Cancel, img_Back;
    RelativeLayout rel_filter;
    /**
     * Copied from the "isfilter" argument. It selects whether getDataFromBundle parses filter JSON
     * or runs the default search.
     */
    private boolean isfilter = false;
    private CustomTextView textview_titleFilter;

    /**
     * Sets up helpers, then starts the search, then builds the views and applies the theme. The
     * helpers come first because the request builder uses spcl_universalFunctions and
     * spcl_databaseHandler, and initializeComponents comes before applyTheme because it sets
     * colorTheme.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sd_checklist_list_fragment, container, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Depends on onAttach having stored the activity; with a null activity this line throws.
        fragmentManager = activity.getSupportFragmentManager();

        // This may already send the network request, before the adapter and RecyclerView exist.
        // display() needs checkListWorkPermitSearchAdapter, which initializeComponents creates two
        // lines later.
        getDataFromBundle();
        initializeComponents();
        initializeClickListeners();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the registration made in initializeComponents, so the application-wide model
        // stops holding a reference to this fragment once its view is gone.
        saveChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * With no arguments at all nothing is requested and the list stays empty. Otherwise exactly
     * one search is started, either filtered or default.
     */
    private void getDataFromBundle() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            isfilter = bundle.getBoolean("isfilter");
            if (isfilter) {
                try {
                    // The "getData" argument must be valid JSON text holding a
                    // SearchCHKWPSubmissionDto entry. A parse failure is rethrown unchecked and
                    // crashes view creation instead of showing an empty list.
                    JSONObject _jsonObject = new JSONObject(getArguments().getString(getData));
                    System.out.println("FILTERDATA_REQUEST: " + _jsonObject.toString());
                    filterData(_jsonObject);


                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            } else {
                getSearchResult_ChecklistWorkPermit();
            }
        }

    }

    /**
     * Copies every filter value into the fields and then starts the search. JSONObject.getString
     * throws when a key is absent, so the filter JSON must contain all of these keys even when
     * their values are empty.
     */
    private void filterData(JSONObject _jsonObject) {
        try {
            // The DTO is stored as a string inside the outer object, so it is parsed a second time
            // here, not read with getJSONObject.
            JSONObject _SearchCHKWPSubmissionDto = new JSONObject(_jsonObject.getString("SearchCHKWPSubmissionDto"));
            System.out.println("THIS ISMY FINAL: " + _SearchCHKWPSubmissionDto.toString());

            Vertical = _SearchCHKWPSubmissionDto.getString(VERTICAL_ID);
            Region = _SearchCHKWPSubmissionDto.getString(REGION_ID);
            Project = _SearchCHKWPSubmissionDto.getString(PROJECT_ID);
            TemplateId = _SearchCHKWPSubmissionDto.getString(TEMPLATE_ID);
            CategoryId = _SearchCHKWPSubmissionDto.getString(CATEGORY_ID);
            FrequencyId = _SearchCHKWPSubmissionDto.getString(FREQUENCY_ID);
            ProcessId = _SearchCHKWPSubmissionDto.getString(PROCESS_ID);
            LevelId = _SearchCHKWPSubmissionDto.getString(LEVEL_ID);
            FunctionId = _SearchCHKWPSubmissionDto.getString(FUNCTION_ID);
            LocationId = _SearchCHKWPSubmissionDto.getString(LOCATION_ID);
            Locations = _SearchCHKWPSubmissionDto.getString(LOCATIONS);
            DepartmentName = _SearchCHKWPSubmissionDto.getString(DEPARTMENT_NAME);
            StatusId = _SearchCHKWPSubmissionDto.getString(STATUS_ID);
            Functions = _SearchCHKWPSubmissionDto.getString(FUNCTIONS);
            Levels = _SearchCHKWPSubmissionDto.getString(LEVELS);
            Verticals = _SearchCHKWPSubmissionDto.getString(VERTICALS);
            Regions = _SearchCHKWPSubmissionDto.getString(REGIONS);
            Projects = _SearchCHKWPSubmissionDto.getString(PROJECTS);
            TemplateType = _SearchCHKWPSubmissionDto.getString(TEMPLATE_TYPES);
            TemplateCategory = _SearchCHKWPSubmissionDto.getString(TEMPLATE_CATEGORY);
            TemplateName = _SearchCHKWPSubmissionDto.getString(TEMPLATE_NAME);
            Frequency = _SearchCHKWPSubmissionDto.getString(FREQUENCY);
            CHKWPName = _SearchCHKWPSubmissionDto.getString(CHKWP_NAME);
            CHKWPNameId = _SearchCHKWPSubmissionDto.getString(CHKWP_NAME_ID);
            SubmissionNumber = _SearchCHKWPSubmissionDto.getString(SUBMISSION_NUMBER);
            Status = _SearchCHKWPSubmissionDto.getString(STATUS);
            StartDate = _SearchCHKWPSubmissionDto.getString(START_DATE);
            EndDate = _SearchCHKWPSubmissionDto.getString(END_DATE);
            // A filtered search always starts again from the first page.
            pageNumber = 1;
            // These three values come from the outer object, next to the DTO, matching where the
            // request builder puts them.
            assignmentOption = _jsonObject.getString(ASSIGNMENT_OPTION);
            actionById = _jsonObject.getString(ACTION_BY_Id);
            RaisedById = _jsonObject.getString(RAISED_BY_Id);

            getSearchResult_ChecklistWorkPermit();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


    }

    /**
     * Wires the list, the header views, the theme colour and the observer. It must run before
     * applyTheme and before any display() callback, since both use the views and the adapter
     * created here.
     */
    private void initializeComponents() {

        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, getActivity().MODE_PRIVATE);
        String userid = sharedPreferences.getString("USERID", "");
        String role_id = sharedPreferences.getString("ROLEID", "");
        SessionDataResponse model = new SessionDataResponse();
        model.setUserId(userid);
        model.setRoleId(role_id);
        model.setDepartmentName("HSE");

        // Kept in a field, but onClick_checklist_Workpermit replaces it with a fresh editor before
        // writing.
        editor = sharedPreferences.edit();

        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The adapter receives this fragment as its listener, so a tap on a row reaches
        // onClick_checklist_Workpermit.
        checkListWorkPermitSearchAdapter = new CheckListWorkPermitSearchAdapter(
                getActivity(),
                checkListWorkPermitArrayList, this);
        checklistRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_Observations);
        rel_filter = (RelativeLayout) view.findViewById(R.id.rel_filter);
        mLayoutManager = new LinearLayoutManager(getActivity());
        checklistRecyclerView.setLayoutManager(mLayoutManager);
        checklistRecyclerView.setAdapter(checkListWorkPermitSearchAdapter);

        textview_titleFilter = (CustomTextView) view.findViewById(R.id.textview_titleFilter);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        imageViewFilter = (ImageView) view.findViewById(R.id.imageViewFilter);

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // applyTheme runs right after this method and passes this value to Color.parseColor, so it
        // must be a colour string that method accepts.
        colorTheme = spcl_universalFunctions.globalTheme();
        saveChecklistObservationModel = spcl_application.getSaveChecklistObservationModel();
        // Registering here pairs with deleteObserver in onDestroyView, so each created view adds
        // exactly one registration.
        saveChecklistObservationModel.addObserver(this);
        templateTypeArrayList = spcl_databaseHandler.fetchTemplateCategoryDetails();
    }

    private void getSearchResult_ChecklistWorkPermitApply() {
        try {
            JSONObject constand_jsonObject = new JSONObject();
            List<String> verticalId = new ArrayList<>();
            List<VerticalDetails> verticalDetailModelList = spcl_databaseHandler.getVerticalsBasedOnAssignment();
            if (verticalDetailModelList.size() > 0) {
                for (int l = 0; l < verticalDetailModelList.size(); l++) {
                    jsonVertical.put(verticalDetailModelList.get(l).getVerticalID());
                }
            } else {
                jsonVertical = new JSONArray(Vertical);
            }

            List<String> regionId = new ArrayList<>();
            List<RegionDetail> regionDetailList = spcl_databaseHandler.getAllRegionDetails();

            if (regionDetailList.size() > 0) {
                for (int reg = 0; reg < regionDetailList.size(); reg++) {
                    jsonRegion.put(regionDetailList.get(reg).getRegionID());
                }
            } else {
                jsonRegion = new JSONArray(Region);
            }

            List<String> projectId = new ArrayList<>();
            List<ProjectDetail> projectDetailList = spcl_databaseHandler.getAllProjectDetails();
            if (projectDetailList.size() > 0) {
                for (int proj = 0; proj < projectDetailList.size(); proj++) {
                    jsonProject.put(projectDetailList.get(proj).getProjectID());
                }
            } else {
                jsonProject = new JSONArray(Project);
            }

            constand_jsonObject.put(VERTICAL_ID, jsonVertical);
            constand_jsonObject.put(REGION_ID, jsonRegion);
            constand_jsonObject.put(PROJECT_ID, jsonProject);
            constand_jsonObject.put(TEMPLATE_ID, (TextUtils.isEmpty(TemplateId)) ? JSONObject.NULL : TemplateId);
            constand_jsonObject.put(CATEGORY_ID, (TextUtils.isEmpty(CategoryId)) ? JSONObject.NULL : CategoryId);
            constand_jsonObject.put(FREQUENCY_ID, (TextUtils.isEmpty(FrequencyId)) ? JSONObject.NULL : FrequencyId);
            constand_jsonObject.put(PROCESS_ID, (TextUtils.isEmpty(ProcessId)) ? JSONObject.NULL : ProcessId);
            constand_jsonObject.put(LEVEL_ID, (TextUtils.isEmpty(LevelId)) ? JSONObject.NULL : LevelId);
            constand_jsonObject.put(FUNCTION_ID, (TextUtils.isEmpty(FunctionId)) ? JSONObject.NULL : FunctionId);
            constand_jsonObject.put(LOCATION_ID, (TextUtils.isEmpty(LocationId)) ? JSONObject.NULL : LocationId);
            constand_jsonObject.put(LOCATIONS, (TextUtils.isEmpty(Locations)) ? JSONObject.NULL : Locations);
            constand_jsonObject.put(DEPARTMENT_ID, DepartmentId);
            constand_jsonObject.put(DEPARTMENT_NAME, (TextUtils.isEmpty(DepartmentName)) ? JSONObject.NULL : DepartmentName);
            constand_jsonObject.put(STATUS_ID, (TextUtils.isEmpty(StatusId)) ? JSONObject.NULL : StatusId);
            if(isNull(Functions)){
               jsonFunctions = new JSONArray(Functions);
            }
            if(isNull(Levels)){
                jsonLevel = new JSONArray(Levels);
            }
            if(isNull(Verticals)){
                jsonVetical = new JSONArray(Verticals);
            }
            if(isNull(Regions)){
                jsonRegions = new JSONArray(Regions);
            }
            if(isNull(Projects)){
                jsonProjects = new JSONArray(Projects);
            }
            if(isNull(TemplateType)){
                jsonTemplateType = new JSONArray(TemplateType);
            }
            constand_jsonObject.put(FUNCTIONS, (TextUtils.isEmpty(Functions)) ? JSONObject.NULL : jsonFunctions);
            constand_jsonObject.put(LEVELS, (TextUtils.isEmpty(Levels)) ? JSONObject.NULL :  jsonLevel);
            constand_jsonObject.put(VERTICALS, (TextUtils.isEmpty(Verticals)) ? JSONObject.NULL :  jsonVetical);
            constand_jsonObject.put(REGIONS, (TextUtils.isEmpty(Regions)) ? JSONObject.NULL :  jsonRegions);
            constand_jsonObject.put(PROJECTS, (TextUtils.isEmpty(Projects)) ? JSONObject.NULL :  jsonProjects);
            constand_jsonObject.put(TEMPLATE_TYPES, (TextUtils.isEmpty(TemplateType)) ? JSONObject.NULL :  jsonTemplateType);
            constand_jsonObject.put(TYPE_ID, TypeId);
            if(isNull(TemplateCategory)){
                jsonTemplateCategory = new JSONArray(TemplateCategory);
            }
            if(isNull(CHKWPNameId)){
                jsonCHKWPNameId = new JSONArray(CHKWPNameId);
            }
            constand_jsonObject.put(TEMPLATE_CATEGORY, (TextUtils.isEmpty(TemplateCategory)) ? JSONObject.NULL : jsonTemplateCategory);
            constand_jsonObject.put(TEMPLATE_NAME, (TextUtils.isEmpty(TemplateName)) ? JSONObject.NULL : TemplateName);
            constand_jsonObject.put(FREQUENCY, (TextUtils.isEmpty(Frequency)) ? JSONObject.NULL : Frequency);
            constand_jsonObject.put(CHKWP_NAME, (TextUtils.isEmpty(CHKWPName)) ? JSONObject.NULL : CHKWPName);
            constand_jsonObject.put(CHKWP_NAME_ID, (TextUtils.isEmpty(CHKWPNameId)) ? JSONObject.NULL : jsonCHKWPNameId);
            constand_jsonObject.put(SUBMISSION_NUMBER, (TextUtils.isEmpty(SubmissionNumber)) ? JSONObject.NULL : SubmissionNumber);
            constand_jsonObject.put(STATUS, (TextUtils.isEmpty(Status)) ? JSONObject.NULL : Status);
            constand_jsonObject.put(START_DATE, (TextUtils.isEmpty(StartDate)) ? JSONObject.NULL : StartDate);
            constand_jsonObject.put(END_DATE, (TextUtils.isEmpty(EndDate)) ? JSONObject.NULL : EndDate);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(SEARCH_CHECKLIST_WORKPERMIT_DTO, constand_jsonObject);
            jsonObject.put(CHKWP_PAGE_NUMBER, pageNumber);
            jsonObject.put(CHKWP_SORT_ORDER, SortOrder);
            jsonObject.put(CHKWP_SORT_COLUMN, (TextUtils.isEmpty(SortColumn)) ? JSONObject.NULL : SortColumn);
            jsonObject.put(CHKWP_PAGE_SIZE, 10);
            jsonObject.put(ASSIGNMENT_OPTION, assignmentOption);
            jsonObject.put(CHKWP_LOGINUSERNAME, loginUser);
            jsonObject.put(CHKWP_LOGINUSERID, Constants.USER_ID);
            jsonObject.put(ACTION_BY_Id, (TextUtils.isEmpty(actionById)) ? JSONObject.NULL : actionById);
            jsonObject.put(RAISED_BY_Id, (TextUtils.isEmpty(RaisedById)) ? JSONObject.NULL : RaisedById);

            spcl_universalFunctions.showSpaceLoader(getContext());
            boolean isOnline = SPCL_UniversalFunctions.checkConnection(getContext());
            if (isOnline) {
                FetchCheckLIstWorkPermitSearchData fetchCheckLIstWorkPermitSearchData = new FetchCheckLIstWorkPermitSearchData();
                fetchCheckLIstWorkPermitSearchData.searchData(getContext(), jsonObject, this);
                jsonVertical = new JSONArray();
                jsonRegion = new JSONArray();
                jsonProject = new JSONArray();
            } else {
                spcl_universalFunctions.hideSpaceLoader(getContext());
                toastMsg(getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the request from the current fields and sends it. It is called for the first page and
     * again for every later page, so the fields must still hold the same criteria when the scroll
     * listener calls it with a higher pageNumber.
     */
    private void getSearchResult_ChecklistWorkPermit() {
        try {

            JSONObject constand_jsonObject = new JSONObject();
            // A vertical filter with content is sent as given. Otherwise every vertical the
            // database returns for the user's assignment is sent: with no filter and database
            // verticals 3 and 7, VerticalId becomes [3,7].
            if (Vertical!=null && !Vertical.equals("") && !Vertical.equals("[]")) {
                jsonVertical = new JSONArray(Vertical);
            }else {
                // The array is rebuilt from scratch so IDs are not added a second time when the
                // next page is requested.
                jsonVertical = new JSONArray();
                List<String> verticalId = new ArrayList<>();
                List<VerticalDetails> verticalDetailModelList = spcl_databaseHandler.getVerticalsBasedOnAssignment();
                if (verticalDetailModelList.size() > 0) {
                    for (int l = 0; l < verticalDetailModelList.size(); l++) {
                        jsonVertical.put(verticalDetailModelList.get(l).getVerticalID());
                    }
                } else {
                    jsonVertical = new JSONArray(Vertical);
                }
            }

            // Same rule as for verticals: a filter with content wins, and otherwise every region
            // ID in the database is sent.
            if(isNull(Region) && !Region.equals("[]")){
                jsonRegion = new JSONArray(Region);
            }else {
                jsonRegion = new JSONArray();
                List<String> regionId = new ArrayList<>();
                List<RegionDetail> regionDetailList = spcl_databaseHandler.getAllRegionDetails();

                if (regionDetailList.size() > 0) {
                    for (int reg = 0; reg < regionDetailList.size(); reg++) {
                        jsonRegion.put(regionDetailList.get(reg).getRegionID());
                    }
                } else {
                    jsonRegion = new JSONArray(Region);
                }
            }

            // Same rule again for projects, using every project ID in the database when no project
            // filter is set.
            if(isNull(Project) && !Project.equals("[]")){
                jsonProject = new JSONArray(Project);
            }else {
                jsonProject = new JSONArray();
                List<String> projectId = new ArrayList<>();
                List<ProjectDetail> projectDetailList = spcl_databaseHandler.getAllProjectDetails();
                if (projectDetailList.size() > 0) {
                    for (int proj = 0; proj < projectDetailList.size(); proj++) {
                        jsonProject.put(projectDetailList.get(proj).getProjectID());
                    }
                } else {
                    jsonProject = new JSONArray(Project);
                }
            }

            // These three keys always carry an array, never JSON null, so the server always
            // receives an explicit scope.
            constand_jsonObject.put(VERTICAL_ID, jsonVertical);
            constand_jsonObject.put(REGION_ID, jsonRegion);
            constand_jsonObject.put(PROJECT_ID, jsonProject);
            // Each single-value criterion that is null or "" is sent as JSON null. For example
            // TemplateId "12" is sent as "12" and an empty TemplateId as null.
            constand_jsonObject.put(TEMPLATE_ID, (TextUtils.isEmpty(TemplateId)) ? JSONObject.NULL : TemplateId);
            constand_jsonObject.put(CATEGORY_ID, (TextUtils.isEmpty(CategoryId)) ? JSONObject.NULL : CategoryId);
            constand_jsonObject.put(FREQUENCY_ID, (TextUtils.isEmpty(FrequencyId)) ? JSONObject.NULL : FrequencyId);
            constand_jsonObject.put(PROCESS_ID, (TextUtils.isEmpty(ProcessId)) ? JSONObject.NULL : ProcessId);
            constand_jsonObject.put(LEVEL_ID, (TextUtils.isEmpty(LevelId)) ? JSONObject.NULL : LevelId);
            constand_jsonObject.put(FUNCTION_ID, (TextUtils.isEmpty(FunctionId)) ? JSONObject.NULL : FunctionId);
            constand_jsonObject.put(LOCATION_ID, (TextUtils.isEmpty(LocationId)) ? JSONObject.NULL : LocationId);
            constand_jsonObject.put(LOCATIONS, (TextUtils.isEmpty(Locations)) ? JSONObject.NULL : Locations);
            constand_jsonObject.put(DEPARTMENT_ID, DepartmentId);
            constand_jsonObject.put(DEPARTMENT_NAME, (TextUtils.isEmpty(DepartmentName)) ? JSONObject.NULL : DepartmentName);
            constand_jsonObject.put(STATUS_ID, (TextUtils.isEmpty(StatusId)) ? JSONObject.NULL : StatusId);
            // List-valued criteria arrive as JSON array text and are parsed so they are sent as
            // real arrays. Functions "[2,5]" becomes the array [2,5], while a null or empty
            // Functions is sent as JSON null by the put below.
            if(isNull(Functions)){
                jsonFunctions = new JSONArray(Functions);
            }
            if(isNull(Levels)){
                jsonLevel = new JSONArray(Levels);
            }
            if(isNull(Verticals)){
                jsonVetical = new JSONArray(Verticals);
            }
            if(isNull(Regions)){
                jsonRegions = new JSONArray(Regions);
            }
            if(isNull(Projects)){
                jsonProjects = new JSONArray(Projects);
            }
            if(isNull(TemplateType)){
                jsonTemplateType = new JSONArray(TemplateType);
            }
            constand_jsonObject.put(FUNCTIONS, (TextUtils.isEmpty(Functions)) ? JSONObject.NULL : jsonFunctions);
            constand_jsonObject.put(LEVELS, (TextUtils.isEmpty(Levels)) ? JSONObject.NULL :  jsonLevel);
            constand_jsonObject.put(VERTICALS, (TextUtils.isEmpty(Verticals)) ? JSONObject.NULL :  jsonVetical);
            constand_jsonObject.put(REGIONS, (TextUtils.isEmpty(Regions)) ? JSONObject.NULL :  jsonRegions);
            constand_jsonObject.put(PROJECTS, (TextUtils.isEmpty(Projects)) ? JSONObject.NULL :  jsonProjects);
            constand_jsonObject.put(TEMPLATE_TYPES, (TextUtils.isEmpty(TemplateType)) ? JSONObject.NULL :  jsonTemplateType);
            constand_jsonObject.put(TYPE_ID, TypeId);
            if(isNull(TemplateCategory)){
                jsonTemplateCategory = new JSONArray(TemplateCategory);
            }
            if(isNull(CHKWPNameId)){
                jsonCHKWPNameId = new JSONArray(CHKWPNameId);
            }
            constand_jsonObject.put(TEMPLATE_CATEGORY, (TextUtils.isEmpty(TemplateCategory)) ? JSONObject.NULL : jsonTemplateCategory);
            constand_jsonObject.put(TEMPLATE_NAME, (TextUtils.isEmpty(TemplateName)) ? JSONObject.NULL : TemplateName);
            constand_jsonObject.put(FREQUENCY, (TextUtils.isEmpty(Frequency)) ? JSONObject.NULL : Frequency);
            constand_jsonObject.put(CHKWP_NAME, (TextUtils.isEmpty(CHKWPName)) ? JSONObject.NULL : CHKWPName);
            constand_jsonObject.put(CHKWP_NAME_ID, (TextUtils.isEmpty(CHKWPNameId)) ? JSONObject.NULL : jsonCHKWPNameId);
            constand_jsonObject.put(SUBMISSION_NUMBER, (TextUtils.isEmpty(SubmissionNumber)) ? JSONObject.NULL : SubmissionNumber);
            constand_jsonObject.put(STATUS, (TextUtils.isEmpty(Status)) ? JSONObject.NULL : Status);
            constand_jsonObject.put(START_DATE, (TextUtils.isEmpty(StartDate)) ? JSONObject.NULL : StartDate);
            constand_jsonObject.put(END_DATE, (TextUtils.isEmpty(EndDate)) ? JSONObject.NULL : EndDate);

            // The outer envelope wraps the criteria with the paging and sorting settings. Page
            // size is fixed at 10, so page 3 covers rows 21 to 30.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(SEARCH_CHECKLIST_WORKPERMIT_DTO, constand_jsonObject);
            jsonObject.put(CHKWP_PAGE_NUMBER, pageNumber);
            jsonObject.put(CHKWP_SORT_ORDER, SortOrder);
            jsonObject.put(CHKWP_SORT_COLUMN, (TextUtils.isEmpty(SortColumn)) ? JSONObject.NULL : SortColumn);
            // The scroll listener's arithmetic assumes this size: with a total of 25, the page
            // requests happen at 10 and 20 rows shown.
            jsonObject.put(CHKWP_PAGE_SIZE, 10);
            jsonObject.put(ASSIGNMENT_OPTION, assignmentOption);
            jsonObject.put(CHKWP_LOGINUSERNAME, loginUser);
            jsonObject.put(CHKWP_LOGINUSERID, Constants.USER_ID);
            jsonObject.put(ACTION_BY_Id, (TextUtils.isEmpty(actionById)) ? JSONObject.NULL : actionById);
            jsonObject.put(RAISED_BY_Id, (TextUtils.isEmpty(RaisedById)) ? JSONObject.NULL : RaisedById);

            // The loader is shown before the connectivity check, so every path after it has to
            // hide it: the offline branch below, display() or error().
            spcl_universalFunctions.showSpaceLoader(getContext());
            boolean isOnline = SPCL_UniversalFunctions.checkConnection(getContext());
            if (isOnline) {
                FetchCheckLIstWorkPermitSearchData fetchCheckLIstWorkPermitSearchData = new FetchCheckLIstWorkPermitSearchData();
                // The result comes back through this fragment's display() or error() methods,
                // which hide the loader and update the list.
                fetchCheckLIstWorkPermitSearchData.searchData(getContext(), jsonObject, this);
            } else {
                // When offline no request is sent, and pageNumber and loading are left as they
                // were.
                spcl_universalFunctions.hideSpaceLoader(getContext());
                toastMsg(getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a short message through GlobalToast using this fragment's context.
     */
    private void toastMsg(String msg) {
        GlobalToast toast = new GlobalToast();
        toast.showToastMessage(getContext(), msg);
    }

    // True when the value carries data: not null, not empty and not an empty JSON array
    private boolean isNull(String key){
        return key != null && !key.equals("") && !key.equals("[]");
    }

    private boolean isNullJsonobject(String key){
        new JSONObject().has(key);
        return true;
    }
    private void addChecklistsFromServer(String getData) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("model")) {
                boolean isCheck = Connectivity.isConnected(getActivity());
                if (isCheck) {
                    spcl_universalFunctions.showSpaceLoader(getContext());
                } else {
                    if (checkListWorkPermitArrayList.size() > 0) {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(getActivity(), "Record fetched successfully.");
                    } else {
                        GlobalToast toast = new GlobalToast();
                        toast.showToastMessage(getActivity(), "Records not found.");
                    }
                }
            }
        }
    }

    /**
     * Sets up the cancel, back, scroll and filter actions. These use views and the adapter from
     * initializeComponents, so this must run after it.
     */
    private void initializeClickListeners() {
        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is read once, before the loop, and one pop is queued for each entry,
                // so all back stack entries present at the time of the click are removed.
                int count = fragmentManager.getBackStackEntryCount();
                for (int i = 0; i < count; ++i) {
                    fragmentManager.popBackStack();
                }
            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only this bottom sheet. Unlike cancel, it leaves the activity's back
                // stack as it is.
                dismiss();
            }
        });

        checklistRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Runs when scrolling starts or stops and the last visible row is the adapter's
                // final item.
                if (mLayoutManager.findLastVisibleItemPosition()
                        == checkListWorkPermitSearchAdapter.getItemCount() - 1) {
                    if (!loading) {
                        if (!isLastPage) {
                            System.out.println("Total Count :- " + totalCount);
                            System.out.println("Current Count :- " + checkListWorkPermitSearchAdapter.getItemCount());
                            // The next page is requested only while the server total exceeds the
                            // rows already shown. With TotalDataCount 25 and page size 10,
                            // scrolling to the end asks for page 2 at 10 rows and page 3 at 20
                            // rows, and stops at 25. loading is set only when a page is
                            // requested while online.
                            if (totalCount > checkListWorkPermitSearchAdapter.getItemCount() && Connectivity.isConnected(getActivity())) {
                                loading = true;
                                pageNumber++;
                                getSearchResult_ChecklistWorkPermit();
                            } else if (totalCount > checkListWorkPermitSearchAdapter.getItemCount()) {
                                toastMsg(getResources().getString(R.string.no_internet_connection_msg));
                            }
                        }
                    }
                }
            }
        });
        // Opens the filter screen as a full dialog on the parent fragment manager, with arguments
        // saying it is not in create mode.
        rel_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waitDoubleClick) {
                    waitDoubleClick = false;
                    CheckList_WorkPermit_SearchFilterFragement filterFragement = new CheckList_WorkPermit_SearchFilterFragement();
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("isCreate", false);
                    bundle1.putString("screenName", "CheckListSearchFilterFragement");
                    filterFragement.setArguments(bundle1);
                    fragmentTransaction = fragmentManager.beginTransaction();
                    filterFragement.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
                    filterFragement.show(getFragmentManager(), "CheckListSearchFilterFragement");

                    // Re-enables the filter button after half a second.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            waitDoubleClick = true;
                        }
                    }, 500);
                }

            }
        });
    }


    /**
     * Tints the back and cancel icons, the filter icon and both titles with one colour, and also
     * sets the toolbar colour. colorCode must be a format Color.parseColor accepts, such as
     * "#1565C0"; otherwise the first parse throws IllegalArgumentException.
     */
    public void applyTheme(String colorCode) {
        Drawable unwrappedDrawable = null;
        Drawable wrappedDrawable = null;
        Drawable wrappedDrawableImg = null;

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorCode);

        // The vector is wrapped before tinting so the tint applies to this wrapped drawable.
        unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorCode));
        img_Back.setImageDrawable(wrappedDrawable);

        wrappedDrawableImg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(wrappedDrawableImg, Color.parseColor(colorCode));
        ll_Cancel.setImageDrawable(wrappedDrawableImg);
        imageViewFilter.setColorFilter(Color.parseColor(colorCode));
        textview_titleFilter.setTextColor(Color.parseColor(colorCode));
        // The action bar title is looked up here, not in initializeComponents, so this method must
        // run after the view is inflated.
        textview_actionbar_title = (CustomTextView) view.findViewById(R.id.textview_actionbar_title);
        textview_actionbar_title.setTextColor(Color.parseColor(colorCode));
    }

    /**
     * The cast requires the host to be an AppCompatActivity. onCreateView then uses it to reach
     * the support fragment manager.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
            Log.d("activity", activity.toString());
        }
    }

    /**
     * Handles one page of results. It hides the loader, stores the new server total, reopens
     * paging, and then appends a model for each returned row to the shared list.
     */
    @Override
    public void display(boolean status, String getData) {
        spcl_universalFunctions.hideSpaceLoader(getContext());

        try {
            JSONObject jsonObject = new JSONObject(getData);
            JSONObject searchResultModel = jsonObject.getJSONObject("searchResultModel");
            // Overwritten by every page, so the scroll check always uses the server's latest
            // total.
            totalCount = searchResultModel.getInt("TotalDataCount");
            // The paging guard is released here once a page has arrived, or in error() when the
            // request fails. Until then, scrolling to the end sends no further request.
            isLastPage = false;
            loading = false;

            // Each row is read with getString or getBoolean, which throw when a key is missing. In
            // that case the rows already added before the bad one stay in the list, the refresh
            // below is skipped, and the catch shows "Records not found.".
            JSONArray jsonArray = jsonObject.getJSONArray("SearchCHKWPSubmissionDtoList");
            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    ChecklistSearchResponseItemModel model = new ChecklistSearchResponseItemModel();
                    model.setSubmissionId(obj.getString("SubmissionId"));
                    model.setProjectId(obj.getString("ProjectId"));
                    model.setLocationId(obj.getString("LocationId"));
                    model.setSubLocationId(obj.getString("SubLocationId"));
                    model.setLocationDetails(obj.getString("LocationDetails"));
                    model.setTemplateId(obj.getString("TemplateId"));
                    model.setTotalRecordCount(obj.getString("Type"));
                    model.setTypeId(obj.getString("TypeId"));
                    model.setTemplateName(obj.getString("TemplateName"));
                    model.setSubmissionNumber(obj.getString("SubmissionNumber"));
                    model.setCaptureDateTime(obj.getString("CaptureDateTime"));
                    model.setRequiredFromDateTime(obj.getString("RequiredFromDateTime"));
                    model.setRequiredToDateTime(obj.getString("RequiredToDateTime"));
                    model.setDepartmentName(obj.getString("DepartmentName"));
                    model.setDepartmentId(obj.getString("DepartmentId"));
                    model.setFunctionId(obj.getString("FunctionId"));
                    model.setSubmissionDate(obj.getString("SubmissionDate"));
                    model.setSubmissionDateStr(obj.getString("SubmissionDateStr"));
                    model.setStatusId(obj.getString("StatusId"));
                    model.setProjectManagerId(obj.getString("ProjectManagerId"));
                    model.setPrimarySiteEngineerId(obj.getString("PrimarySiteEngineerId"));
                    model.setSecondarySiteEngineerId(obj.getString("SecondarySiteEngineerId"));
                    model.setGroupGUID(obj.getString("GroupGUID"));
                    model.setIsActive(obj.getString("IsActive"));
                    model.setCreatedBy(obj.getString("CreatedBy"));
                    model.setCreatedDate(obj.getString("CreatedDate"));
                    model.setModifiedBy(obj.getString("ModifiedBy"));
                    model.setModifiedDate(obj.getString("ModifiedDate"));
                    model.setCatagoryName(obj.getString("CatagoryName"));
                    model.setCategoryId(obj.getString("CategoryId"));
                    model.setFunctionName(obj.getString("FunctionName"));
                    model.setRequredDate(obj.getString("RequredDate"));
                    model.setName(obj.getString("Name"));
                    model.setNumber(obj.getString("Number"));
                    model.setDate(obj.getString("Date"));
                    model.setStatus(obj.getString("Status"));
                    model.setTotalRecordCount(obj.getString("TotalRecordCount"));
                    model.setLevel(obj.getString("Level"));
                    model.setVertical(obj.getString("Vertical"));
                    model.setRegion(obj.getString("Region"));
                    model.setProject(obj.getString("Project"));
                    model.setProjectLocation(obj.getString("ProjectLocation"));
                    model.setEditable(obj.getBoolean("IsEditable"));
                    model.setSubmissionAccess(obj.getString("SubmissionAccess"));
                    checkListWorkPermitArrayList.add(model);
                }
            } else {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(getActivity(), "Records not found.");
            }
            // The whole list is refreshed, not just the newly appended range.
            checkListWorkPermitSearchAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.d("JsonObj Error", e.toString());
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getActivity(), "Records not found.");
        }
    }

    private String findFunctionName(String functionId) {
        List<ChkwpSubmissionStatus> list = spcl_databaseHandler.getCHKWP_Functions();
        for (int i = 0; i < list.size(); i++) {
            if (functionId.equals(String.valueOf(list.get(i).getKey()))) {
                return list.get(i).getValue();
            }
        }
        return "";
    }

    /**
     * Hides the loader and shows the message passed in by the callback. The page number is rolled
     * back only when the failed call was a scroll-triggered page.
     */
    @Override
    public void error(String getData) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        // For example, a scroll raises pageNumber from 2 to 3 and sets loading. If that request
        // fails, pageNumber returns to 2, so the next scroll to the end asks for page 3 again.
        if (loading) {
            loading = false;
            pageNumber--;
        }
        GlobalToast toast = new GlobalToast();
        toast.showToastMessage(getContext(), getData);
    }

    /**
     * Opens the editor for the tapped submission. Rows whose category name equals
     * Constants.IS_CHECKLIST go to the checklist editor and every other row goes to the
     * work-permit editor; both receive the submission ID, access, category ID and editable flag.
     */
    @Override
    public void onClick_checklist_Workpermit(String getSubmissionId, boolean isEditable, String SubmissionAccess, int CategoryId, String CategoryName) {
        // Static flags set before navigation, read by other screens when the user comes back.
        Constants.WORKPERMIT_SEARCH_NAVIGATION_ON_BACK = true;
        Constants.COMMON_SEARCH_ISREDIRECT = false;
        System.out.println("CATEGORY NAME" + CategoryName);
        System.out.println("CATEGORY IS_CHECKLIST" + Constants.IS_CHECKLIST);
        System.out.println("CATEGORY IS_WORKPERMIT" + Constants.IS_WORKPERMIT);
        if (CategoryName.equals(Constants.IS_CHECKLIST)) {
            System.out.println("GET TEMPLATE CATEGORY" + CategoryId);

            // Stores the tapped row's category ID in shared preferences under "TemplateCategory"
            // before the editor opens.
            preferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, getActivity().MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("TemplateCategory", String.valueOf(CategoryId));
            editor.apply();
            Bundle bundle = new Bundle();
            bundle.putString("SubmissionID", getSubmissionId);
            bundle.putString("SubmissionAccess", SubmissionAccess);
            bundle.putInt("CategoryId", CategoryId);
            bundle.putBoolean("IsEditable", isEditable);
            Edit_CheckListMainFragment edit_CheckListMainFragment = new Edit_CheckListMainFragment();
            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            edit_CheckListMainFragment.setArguments(bundle);
            // The editor is added on top of this screen inside the activity's container, not
            // replacing it, and is placed on the back stack so Back returns here.
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state.
            fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, edit_CheckListMainFragment, "WorkPermitSearchListFragment");
            fragmentTransaction.addToBackStack("WorkPermitSearchListFragment");
            fragmentTransaction.commitAllowingStateLoss();

            if (saveChecklistObservationModel != null) {
                // Entry 0 of templateTypeArrayList gives the checklist category, so this needs a
                // non-empty list; an empty one throws here after the editor is already committed.
                saveChecklistObservationModel.setTemplateCategoryId(templateTypeArrayList.get(0).getKey());
                saveChecklistObservationModel.setTemplateCategoryName(templateTypeArrayList.get(0).getValue());
            }
        } else {
            System.out.println("GET TEMPLATE CATEGORY" + CategoryId);

            preferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, getActivity().MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("TemplateCategory", String.valueOf(CategoryId));
            editor.apply();
            Bundle bundle = new Bundle();
            bundle.putString("SubmissionID", getSubmissionId);
            bundle.putString("SubmissionAccess", SubmissionAccess);
            bundle.putInt("CategoryId", CategoryId);
            bundle.putBoolean("IsEditable", isEditable);
            // Same bundle and container as the checklist branch, but it opens the work-permit
            // editor under the same tag and back stack name.
            EditWorkPermitMainFragment edit_CheckListMainFragment = new EditWorkPermitMainFragment();
            fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            edit_CheckListMainFragment.setArguments(bundle);
            fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, edit_CheckListMainFragment, "WorkPermitSearchListFragment");
            fragmentTransaction.addToBackStack("WorkPermitSearchListFragment");
            fragmentTransaction.commitAllowingStateLoss();

            for (int i = 0; i < templateTypeArrayList.size(); i++) {
                editor.putString("TemplateCategory", String.valueOf(templateTypeArrayList.get(1).getKey()));
                editor.apply();
            }

            if (saveChecklistObservationModel != null) {
                // Entry 1 gives the work-permit category, so the list needs at least two entries
                // or this throws.
                saveChecklistObservationModel.setTemplateCategoryId(templateTypeArrayList.get(1).getKey());
                saveChecklistObservationModel.setTemplateCategoryName(templateTypeArrayList.get(1).getValue());
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

}

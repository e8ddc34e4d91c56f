package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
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
import zenvario.spcl.mobileapp.model.common_search.CommonSearchSubModuleModel;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchTabModel_SubTab;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

/**
 * A single search screen that serves as the listener for sub-module clicks, result clicks, the
 * left-side filter and the view and update callbacks of each module. Its filter fields are filled
 * through setDynamicProperty.
 */
public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, Observer, MeetingDetails_Interface {


    private RecyclerView rv_subModule, rv_searchlist;
    private TextView textview_titleFilter;
    private RelativeLayout rel_filter;
    private FragmentManager fragmentManager;
    private ImageView imageViewFilter;
    private TabLayout tab_layout;
    TextView tv_matchRecods;
    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array;
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array;
    String selectedRadioButton, radioSelectDataBinding, SelectmultipleOption, checkboxSelectedDataBinding;
    public String SubModuleName, TAB_SELECT_SUBMODULENAME;
    public String moduleName;
    private SharedPreferences sharedPreferences;

    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Filter values for the current search, one field per filter key. setDynamicProperty sets them
     * by key name, and they stay null until a matching key arrives.
     */
    private String DEPARTMENT_ID,MY_TEAM, HSE_ACTIVITY, MEETING_TYPE, MEETING_STATUS, MEETING_CATEGORY, MEETING_SUBTYPE, INSPECTION_TYPE, INSPECTION_STATUS, OBSERVATION_TYPE, FUNCTION, DMS_KEYWORD, DMS_DOCUMENT_NO, DMS_FILE_NAME, DMS_ACCESS, DOCUMENT_LEVEL, DOCUMENT_STATUS, ENVIRONMENTAL_REVIEW_STATUS, OCCUPATIONAL_REVIEW_STATUS, MONTH_YEAR,
            WORK_PERMIT_TYPE, WORK_PERMIT_STATUS, OBSERVATION_STATUS, ACTION_POINT_PRIORITY, ACTION_POINT_STATUS, ACTION_POINT_ASSIGNMENT_OPTION, INCIDENT_TYPE, INCIDENT_LOCATION, CHECKLIST_TYPE, CHECKLIST_STATUS, ASSIGNMENT_OPTION;
    //My Action point
    private String ASSIGNED_TO_ME;
    private String RAISED_BY_ME;
    private String ESCALATED_TO_ME;

    /**
     * Checklist and work-permit filter values. CHKWP_ASSIGNMENT_OPTION holds a label such as
     * "Assigned_To_Me", not the raw code it was chosen by.
     */
    private String CHKWP_ASSIGNMENT_OPTION;
    private String STATUS_DIGEST;
    private String CKWP_TYPE;
    private String CKWP_STATUS;
    private String CKWP_CHECKLIST_TEMPLATE;
    private String CKWP_WORKPERMIT_TYPE;

    boolean isHomePage;
    LinearLayout lin_your_space;
    /**
     * Result page counter. It is set back to 1 whenever a new sub-tab is selected.
     */
    private int pageNumber;
    private boolean loading;
    /**
     * isTabChange is set as soon as a tab selection is handled, and while it is true further tab
     * selections do nothing.
     */
    private boolean getTablist, isTabChange;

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

}

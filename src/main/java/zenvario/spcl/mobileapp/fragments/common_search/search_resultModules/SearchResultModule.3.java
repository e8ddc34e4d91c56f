package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;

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
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchSubModuleModel;
import zenvario.spcl.mobileapp.model.common_search.CommonSearchTabModel_SubTab;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

/**
 * Search result screen made of submodule tabs, a filter bar and a result list. It implements many
 * callback interfaces so that it can itself be passed as the listener for each module's view,
 * update and fetch calls.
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
        MeetingDetails_Interface,Observer {
    private SharedPreferences sharedPreferences;
    private SPCL_Application spcl_application;
    boolean isHomePage;
    private FragmentManager fragmentManager;
    private RecyclerView rv_subModule, rv_searchlist;
    private TabLayout tab_layout;
    private RelativeLayout rel_filter;
    TextView tv_matchRecods;
    private TextView textview_titleFilter;
    private ImageView imageViewFilter;
    private ActionRequestDetails_Model actionRequestDetails_model;
    String selectedRadioButton, SelectmultipleOption, radioSelectDataBinding, checkboxSelectedDataBinding;
    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<>();
    private ArrayList<CommonSearchSubModuleModel> commonSearchSubModuleModel_array = new ArrayList<>();
    LinearLayout lin_your_space;
    public String moduleName, SubModuleName,TAB_SELECT_SUBMODULENAME;
    /**
     * This is 0 until a tab selection sets it to 1.
     */
    private int pageNumber;
    private boolean loading;
    /**
     * All filter fields start as empty strings. setDynamicProperty replaces them with whatever
     * value it is given, including null. DEPARTMENT_ID has no key in setDynamicProperty and is
     * only reset on a tab change.
     */
    private String
            ACTION_POINT_ASSIGNMENT_OPTION = "",
            ACTION_POINT_PRIORITY = "",
            ACTION_POINT_STATUS = "",
            ASSIGNMENT_OPTION = "",
            CHECKLIST_STATUS = "",
            CHECKLIST_TYPE = "",
            DEPARTMENT_ID = "",
            DMS_ACCESS = "",
            DMS_DOCUMENT_NO = "",
            DMS_FILE_NAME = "",
            DMS_KEYWORD = "",
            DOCUMENT_STATUS = "",
            DOCUMENT_LEVEL = "",
            ENVIRONMENTAL_REVIEW_STATUS = "",
            FUNCTION = "", HSE_ACTIVITY = "", INCIDENT_LOCATION = "", INCIDENT_TYPE = "", INSPECTION_STATUS = "",
            INSPECTION_TYPE = "",
            MEETING_CATEGORY = "",
            MEETING_STATUS = "",
            MEETING_SUBTYPE = "",
            MEETING_TYPE = "",
            MONTH_YEAR = "",
            OBSERVATION_STATUS = "",
            OBSERVATION_TYPE = "",
            OCCUPATIONAL_REVIEW_STATUS = "",
            WORK_PERMIT_STATUS = "",
            WORK_PERMIT_TYPE = "",
            ASSIGNED_TO_ME = "",
            RAISED_BY_ME = "",
            MY_TEAM = "",
            ESCALATED_TO_ME = "",
            CKWP_TYPE = "", CKWP_STATUS = "", CKWP_CHECKLIST_TEMPLATE = "", CKWP_WORKPERMIT_TYPE = "";
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private boolean getTablist,isTabChange;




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

}

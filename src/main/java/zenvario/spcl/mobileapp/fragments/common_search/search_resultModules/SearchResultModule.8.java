package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.CommonSearchModuleAdapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchActionMeetingResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchDMSResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchPointObservationResultList_Adapter;
import zenvario.spcl.mobileapp.async.common_search.CommonSearch_Async;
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
import zenvario.spcl.mobileapp.util.Constants;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This fragment shows common-search results for one module and sub-module. It receives the tab and
 * filter responses through the callback interfaces it implements and fills one of several result
 * lists, depending on the result type.
 */
public class SearchResultModule extends Fragment implements  View.OnClickListener,
        CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface,
        CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface,
        OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit,
        GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData,
        MeetingDetails_Interface, Observer
{
    /**
     * These are read by call_Filter and by the DMS check in get_dataFromSubModuleChange.
     * moduleName must be set before that callback runs.
     */
    public String moduleName, SubModuleName;


    JSONObject JSONOBJECT_LEFTSIDEBARMODEL;
    TextView tv_matchRecods;
    LinearLayoutManager linearLayoutManager;
    CommonSearchPointObservationResultList_Adapter commonSearchPointObservationResultList_adapter;
    CommonSearchActionMeetingResultList_Adapter commonSearchActionMeetingResultList_adapter;
    CommonSearchDMSResultList_Adapter commonSearchDMSResultList_adapter;
    private RecyclerView rv_searchlist;
    private RecyclerView rv_subModule;
    private CommonSearchModuleAdapter commonSearchModuleAdapter;
    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array = new ArrayList<>();
    /**
     * This starts empty and is set to the user id only when the module is DMS. Nothing shown here
     * resets it.
     */
    private String DMS_ACCESS = "";
    private String BINDING_PROPERTY = "";
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array = new ArrayList<>();

    /**
     * This decides whether the result setters append and notify, or bind a new adapter.
     */
    private boolean loading;
    /**
     * This is taken from the first row of each non-empty result page and decides whether the
     * result list is shown.
     */
    private int totalCount;
    private boolean getTablist;
    String dataValue;
    private boolean isTabChange;
    private String dataFilterName;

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

    /**
     * These stay null until assigned, and every result setter and clearAdapter needs them created
     * before use.
     */
    ArrayList<CommonSearchInspectionResultList_Model> commonSearchInspectionResultList_array;
    ArrayList<CommonSearchManpowerResultList_Model> commonSearchManpowerResultList_array;
    ArrayList<CommonSearchFireDrillResultList_Model> commonSearchFireDrillResultList_array;
    ArrayList<CommonSearchEnvironmentalReviewResultList_Model> commonSearchEnvironmentalReviewResultList_array;
    ArrayList<CommonSearchOccupationalReviewResultList_Model> commonSearchOccupationalReviewResultList_array;
    ArrayList<CommonSearchDMSResultList_Model> commonSearchDMSResultList_array;
    ArrayList<CommonSearchActionMeetingResultList_Model> commonSearchActionMeetingResultList_array;
    ArrayList<CommonSearchPointObservationResultList_Model> commonSearchPointObservationResultList_array;
    ArrayList<CommonSearchObservationResultList_Model> commonSearchObservationResultList_array;
    ArrayList<CommonSearchWorkPermitResultList_Model> commonSearchWorkPermitResultList_array;
    ArrayList<CommonSearchCheckListResultList_Model> commonSearchCheckListResultList_array;
    ArrayList<CommonSearchIncidentResultList_Model> commonSearchIncidentResultList_array;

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
}

package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.CommonSearchModuleAdapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchActionMeetingResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchDMSResultList_Adapter;
import zenvario.spcl.mobileapp.adapter.common_search_adapter.searchlist_adapter.CommonSearchOccupationalReviewResultList_Adapter;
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
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchDMSResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchOccupationalReviewResultList_Model;
import zenvario.spcl.mobileapp.model.common_search.list_model.CommonSearchPointObservationResultList_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.ArrayList;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Search screen for the common-search module. It builds the sub-module tab row, holds the
 * left-side filter fields and fills one result list per module type. Each module type has its own
 * row list and adapter, and all of them share rv_searchlist.
 */
@SuppressLint("NotifyDataSetChanged")
public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener,
        CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick
        , OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation
        , onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting
        , OnUpdatedInspection, Commonsearch_LeftSideFilterData, Observer, MeetingDetails_Interface {
    private boolean isTabChange;
    String dataValue;
    private String DMS_ACCESS;
    private String BINDING_PROPERTY;
    private RecyclerView rv_searchlist;
    private int totalCount;

    private ArrayList<CommonSearchTabModel_SubTab> commonSearchTABModuleModels_array;
    ArrayList<CommonSearchPointObservationResultList_Model> commonSearchPointObservationResultList_array;
    ArrayList<CommonSearchActionMeetingResultList_Model> commonSearchActionMeetingResultList_array;
    ArrayList<CommonSearchDMSResultList_Model> commonSearchDMSResultList_array;
    ArrayList<CommonSearchOccupationalReviewResultList_Model> commonSearchOccupationalReviewResultList_array;
    ArrayList<FilterFieldToList_Model> filterFieldToList_models_array;
    CommonSearchPointObservationResultList_Adapter commonSearchPointObservationResultList_adapter;
    CommonSearchActionMeetingResultList_Adapter commonSearchActionMeetingResultList_adapter;
    CommonSearchDMSResultList_Adapter commonSearchDMSResultList_adapter;
    CommonSearchOccupationalReviewResultList_Adapter commonSearchOccupationalReviewResultList_adapter;
    LinearLayoutManager linearLayoutManager;
    public String SubModuleName, moduleName;
    TextView tv_matchRecods;
    private String dataFilterName;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CommonSearchModuleAdapter commonSearchModuleAdapter;

    private RecyclerView rv_subModule;

    private boolean getTablist, loading;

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
            JSONObject obj_dataaa = dependencyData.getJSONObject("Data");

            JSONObject obj_CommonSearchTabModel = obj_dataaa.getJSONObject("CommonSearchTabModel").getJSONObject("TabControls");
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
                JSONOBJECT_LEFTSIDEBARMODEL = obj_dataaa.getJSONObject("LeftSideBarModel");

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
     * Filled from both the sub-module response and getTABMODULE. getTABMODULE resets it to an
     * empty object first.
     */
    JSONObject JSONOBJECT_LEFTSIDEBARMODEL;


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

            JSONObject obj_dataaa = JSONOBJECT.getJSONObject("Data");

            System.out.println("TABLIST: " + obj_dataaa.getJSONObject("LeftSideBarModel"));
            JSONObject obj_CommonSearchTabModel = obj_dataaa.getJSONObject("CommonSearchTabModel").getJSONObject("TabControls");
            BINDING_PROPERTY = obj_CommonSearchTabModel.getString("BindingProperty");

            obj_CommonSearchTabModel.getJSONArray("DataSourceDtoList");

            JSONOBJECT_LEFTSIDEBARMODEL = obj_dataaa.getJSONObject("LeftSideBarModel");


            JSONArray JSONOBJECT_FILTERFIELDTOLIST = obj_dataaa.getJSONObject("LeftSideBarModel").getJSONArray("filterFieldDtoList");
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


}

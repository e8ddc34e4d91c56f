package zenvario.spcl.mobileapp.fragments.common_search.search_resultModules;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import java.util.ArrayList;
import java.util.Observer;

/**
 * The fragment is the listener for every result adapter, since each one receives
 * SearchResultModule.this. Its many callback interfaces and java.util.Observer route clicks and
 * updates from all search result types back to this one screen.
 */
public class SearchResultModule extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, MeetingDetails_Interface, Observer {

    /**
     * This must be bound to a view before norecordfound_data runs. Every block dereferences it
     * without a null check and would throw a NullPointerException otherwise.
     */
    private RecyclerView rv_searchlist;
    LinearLayoutManager linearLayoutManager;
    CommonSearchInspectionResultList_Adapter commonSearchInspectionResultList_adapter;
    CommonSearchManpowerResultList_Adapter commonSearchManpowerResultList_adapter;
    CommonSearchFireDrillResultList_Adapter commonSearchFireDrillResultList_adapter;
    /**
     * This field holds the environmental review adapter, whatever its name says. Look it up by its
     * type when changing the environmental review list.
     */
    CommonSearchEnvironmentalReviewResultList_Adapter sd_checklist_search_list_adapter;
    CommonSearchOccupationalReviewResultList_Adapter commonSearchOccupationalReviewResultList_adapter;
    CommonSearchDMSResultList_Adapter commonSearchDMSResultList_adapter;
    CommonSearchActionMeetingResultList_Adapter commonSearchActionMeetingResultList_adapter;
    CommonSearchPointObservationResultList_Adapter commonSearchPointObservationResultList_adapter;
    CommonSearchObservationResultList_Adapter commonSearchObservationResultList_adapter;
    CommonSearchWorkPermitResultList_Adapter commonSearchWorkPermitResultList_adapter;
    CommonSearchCheckListResultList_Adapter commonSearchCheckListResultList_adapter;
    CommonSearchIncidentResultList_Adapter commonSearchIncidentResultList_adapter;

    /**
     * Each adapter is built from the array field of the same result type. The array reference in
     * the field at construction time is the one passed to the adapter.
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
}

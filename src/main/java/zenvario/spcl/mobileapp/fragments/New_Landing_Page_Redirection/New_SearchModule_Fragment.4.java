package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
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
 * Each result adapter built in norecordfound_data receives this fragment as its third constructor
 * argument. The adapter is then tied to this fragment instance for as long as it is held.
 */
public class New_SearchModule_Fragment extends Fragment implements
        View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface,
        CommonSearchResultClick,
        OnViewedInspection,
        list_Serach_Issue, Closure_Remark_Interface,
        OnViewedQualityObservation,onIssuefetchDeatils,OnViewedChecklist,OnViewedWorkPermit,GetAPICallBack,OnViewedIncidentReporting,
        OnUpdatedInspection,
        Commonsearch_LeftSideFilterData , Observer, MeetingDetails_Interface {

    /**
     * This field is reassigned by every block in norecordfound_data. It ends up holding the
     * manager created by the last block, which is the one attached to rv_searchlist.
     */
    LinearLayoutManager linearLayoutManager;

    private RecyclerView rv_searchlist;


    CommonSearchInspectionResultList_Adapter commonSearchInspectionResultList_adapter;
    CommonSearchManpowerResultList_Adapter commonSearchManpowerResultList_adapter;

    CommonSearchDMSResultList_Adapter commonSearchDMSResultList_adapter;
    /**
     * This field holds the environmental review adapter, not a checklist adapter. The checklist
     * adapter is commonSearchCheckListResultList_adapter.
     */
    CommonSearchEnvironmentalReviewResultList_Adapter sd_checklist_search_list_adapter;

    CommonSearchObservationResultList_Adapter commonSearchObservationResultList_adapter;
    CommonSearchActionMeetingResultList_Adapter commonSearchActionMeetingResultList_adapter;
    CommonSearchPointObservationResultList_Adapter commonSearchPointObservationResultList_adapter;
    CommonSearchWorkPermitResultList_Adapter commonSearchWorkPermitResultList_adapter;
    CommonSearchIncidentResultList_Adapter commonSearchIncidentResultList_adapter;
    CommonSearchCheckListResultList_Adapter commonSearchCheckListResultList_adapter;
    CommonSearchFireDrillResultList_Adapter commonSearchFireDrillResultList_adapter;

    CommonSearchOccupationalReviewResultList_Adapter commonSearchOccupationalReviewResultList_adapter;

    /**
     * norecordfound_data never assigns these lists. Each adapter receives whatever its list holds
     * at call time, including null, so the lists must be filled or replaced before that call for
     * the adapters to see them.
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
    ArrayList<CommonSearchWorkPermitResultList_Model>  commonSearchWorkPermitResultList_array;
    ArrayList<CommonSearchCheckListResultList_Model> commonSearchCheckListResultList_array;
    ArrayList<CommonSearchIncidentResultList_Model> commonSearchIncidentResultList_array;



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
}

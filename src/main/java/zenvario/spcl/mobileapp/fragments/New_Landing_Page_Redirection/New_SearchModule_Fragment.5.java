package zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection;
import android.view.View;
import androidx.annotation.NonNull;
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
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.Observer;

/**
 * The fragment implements the search, click and detail callback interfaces itself so it can be
 * handed to async calls as their single callback target, as getDataOnSubTabModule does with
 * CommonSearch_Async.
 */
public class New_SearchModule_Fragment extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, Observer, MeetingDetails_Interface {

    private RecyclerView rv_searchlist;
    CommonSearchInspectionResultList_Adapter commonSearchInspectionResultList_adapter;
    CommonSearchWorkPermitResultList_Adapter commonSearchWorkPermitResultList_adapter;
    CommonSearchObservationResultList_Adapter commonSearchObservationResultList_adapter;
    CommonSearchIncidentResultList_Adapter commonSearchIncidentResultList_adapter;
    CommonSearchCheckListResultList_Adapter commonSearchCheckListResultList_adapter;
    CommonSearchManpowerResultList_Adapter commonSearchManpowerResultList_adapter;
    CommonSearchFireDrillResultList_Adapter commonSearchFireDrillResultList_adapter;

    /**
     * This field holds the environmental review result adapter, and the scroll handler reads it
     * under case 8.
     */
    CommonSearchEnvironmentalReviewResultList_Adapter sd_checklist_search_list_adapter;
    CommonSearchDMSResultList_Adapter commonSearchDMSResultList_adapter;
    CommonSearchOccupationalReviewResultList_Adapter commonSearchOccupationalReviewResultList_adapter;
    CommonSearchActionMeetingResultList_Adapter commonSearchActionMeetingResultList_adapter;


    /**
     * Only the adapter matching getAdapter is consulted when paging, so the other adapter fields
     * may stay null without effect.
     */
    CommonSearchPointObservationResultList_Adapter commonSearchPointObservationResultList_adapter;


    /**
     * While true, no further page is requested from the scroll handler; the handler sets it but
     * never clears it, so paging resumes only after something else resets it.
     */
    private boolean loading=false;
    /**
     * When true, paging is blocked in every module regardless of totalCount.
     */
    private boolean isLastPage = false;
    /**
     * Last page number requested; it is incremented before each scroll request, so the request
     * always carries the next page.
     */
    private int pageNumber;
    /**
     * Total result count for the current search; paging continues only while the active adapter
     * holds fewer items than this.
     */
    private int  totalCount;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    LinearLayoutManager linearLayoutManager;

    /**
     * Selects which adapter the scroll handler pages: 1 inspection, 2 work permit, 3 observation,
     * 4 incident, 5 checklist, 6 manpower, 7 fire drill, 8 environmental review, 9 occupational
     * review, 10 DMS, 11 action meeting, 12 point observation. Any other value turns paging off.
     */
    int getAdapter;


    // Loads the next result page of the active module's adapter once the list is scrolled to its last item
    private void scrollListforResult(){
        // Each call adds one more listener and earlier ones stay registered, so calling this twice
        // would run the paging check twice per scroll state change.
        rv_searchlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int lastCompletelyVisibleItemPosition=0;

                // This counts a partly visible last row as reached. With no laid-out items it
                // returns RecyclerView.NO_POSITION (-1), which equals getItemCount()-1 for an
                // empty adapter, so an empty list counts as scrolled to the end.
                lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                System.out.println("getAdapter :"+ getAdapter);
                // All twelve cases run the same steps against a different adapter; a change to the
                // paging rule has to be repeated in each case to keep modules consistent.
                switch (getAdapter) {
                    case 1:
                        // A null adapter means that module's results have not been shown yet, so
                        // nothing is requested.
                        if (commonSearchInspectionResultList_adapter!=null ) {
                            // Only an exact match with the last index triggers a load; e.g. with
                            // 20 items a request fires only when position 19 is the last visible
                            // one.
                            if(lastCompletelyVisibleItemPosition == commonSearchInspectionResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    // The flag is set before the count comparison, so reaching the
                                    // end with all results already loaded also leaves loading true
                                    // and blocks further checks.
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchInspectionResultList_adapter.getItemCount());
                                    // Example: totalCount 45 with 20 items loaded requests the
                                    // next page; at 45 items nothing more is requested.
                                    if (totalCount > commonSearchInspectionResultList_adapter.getItemCount()) {
                                        // Incrementing before the call makes the request carry the
                                        // new page; e.g. pageNumber 1 becomes 2 and "2" is sent.
                                        pageNumber = pageNumber + 1;
                                        // The loader is shown before the request starts, so it is
                                        // already visible while the next page loads.
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        // The page number is passed as its decimal string form, as
                                        // built by String.valueOf.
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 2:
                        if (commonSearchWorkPermitResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchWorkPermitResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchWorkPermitResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchWorkPermitResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 3:
                        if (commonSearchObservationResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchObservationResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchObservationResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchObservationResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 4:
                        if (commonSearchIncidentResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchIncidentResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchIncidentResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchIncidentResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 5:
                        if (commonSearchCheckListResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchCheckListResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchCheckListResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchCheckListResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 6:
                        if (commonSearchManpowerResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchManpowerResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchManpowerResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchManpowerResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 7:
                        if (commonSearchFireDrillResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchFireDrillResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchFireDrillResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchFireDrillResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 8:
                        if (sd_checklist_search_list_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == sd_checklist_search_list_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + sd_checklist_search_list_adapter.getItemCount());
                                    if (totalCount > sd_checklist_search_list_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 9:
                        if (commonSearchOccupationalReviewResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchOccupationalReviewResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchOccupationalReviewResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchOccupationalReviewResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 10:
                        if (commonSearchDMSResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchDMSResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchDMSResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchDMSResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;

                    case 11:
                        if (commonSearchActionMeetingResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchActionMeetingResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchActionMeetingResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchActionMeetingResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    case 12:
                        if (commonSearchPointObservationResultList_adapter!=null ) {
                            if(lastCompletelyVisibleItemPosition == commonSearchPointObservationResultList_adapter.getItemCount()-1) {
                                if(!loading && !isLastPage){
                                    loading = true;
                                    System.out.println("Total Count :- " + totalCount);
                                    System.out.println("Current Count :- " + commonSearchPointObservationResultList_adapter.getItemCount());
                                    if (totalCount > commonSearchPointObservationResultList_adapter.getItemCount()) {
                                        pageNumber = pageNumber + 1;
                                        spcl_universalFunctions.showSpaceLoader(getContext());
                                        getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                    }
                                }
                            }
                        }
                        break;
                    // Unknown adapter codes, including the default 0 of an unset field, do
                    // nothing.
                    default:
                        break;

                }
            }
        });
    }

    /**
     * Fetches results for a module and sub-module pair, with this fragment receiving the callback;
     * no request is made when offline.
     */
    private void getDataOnSubTabModule(String moduleName, String subModuleName){
        // The connection is checked before the async call so an offline device gets a message
        // instead of a failing request.
        if (Connectivity.isConnected(getContext())) {
            CommonSearch_Async.GetDataOnSubModuleNameChange(getContext(),moduleName,subModuleName,New_SearchModule_Fragment.this);

        }else {
            // When offline the user only sees a toast; no state in this fragment changes.
            new GlobalToast().showToastMessage(getContext(),"Please check" +
                    " internet connection.");
        }
    }

}

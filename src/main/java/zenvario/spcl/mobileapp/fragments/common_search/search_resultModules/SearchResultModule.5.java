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
 * Fragment that lists common search results for one module at a time. It implements the listener
 * interfaces itself so that search calls, adapters and detail screens report back to this one
 * instance.
 */
public class SearchResultModule extends Fragment implements View.OnClickListener, CommonSearchSubModule_onClicklistner, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, OnViewedInspection, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, onIssuefetchDeatils, OnViewedChecklist, OnViewedWorkPermit, GetAPICallBack, OnViewedIncidentReporting, OnUpdatedInspection, Commonsearch_LeftSideFilterData, MeetingDetails_Interface, Observer {

    /**
     * loading blocks a second page request while one is pending, and isLastPage blocks paging
     * entirely. Both are shared by all twelve modules, not kept per adapter.
     */
    private boolean loading,isLastPage;
    /**
     * pageNumber is the last page requested and is raised by one before each scroll request.
     * totalCount is compared against the item count of the active adapter to decide whether more
     * rows exist.
     */
    private int pageNumber,totalCount;
    /**
     * Chooses which adapter the scroll listener checks, from 1 to 12 in switch order. Any other
     * value, including the default 0, makes scrolling load nothing.
     */
    int getAdapter;

    private RecyclerView rv_searchlist;
    /**
     * Must be the layout manager attached to rv_searchlist, because its last visible position is
     * compared with the active adapter's item count.
     */
    LinearLayoutManager linearLayoutManager;
    CommonSearchInspectionResultList_Adapter commonSearchInspectionResultList_adapter;
    CommonSearchWorkPermitResultList_Adapter commonSearchWorkPermitResultList_adapter;
    CommonSearchObservationResultList_Adapter commonSearchObservationResultList_adapter;
    CommonSearchIncidentResultList_Adapter commonSearchIncidentResultList_adapter;
    CommonSearchCheckListResultList_Adapter commonSearchCheckListResultList_adapter;
    CommonSearchManpowerResultList_Adapter commonSearchManpowerResultList_adapter;
    CommonSearchFireDrillResultList_Adapter commonSearchFireDrillResultList_adapter;
    /**
     * Holds the environmental review adapter and is the one checked by case 8 of the scroll
     * listener.
     */
    CommonSearchEnvironmentalReviewResultList_Adapter sd_checklist_search_list_adapter;
    CommonSearchOccupationalReviewResultList_Adapter commonSearchOccupationalReviewResultList_adapter;
    CommonSearchDMSResultList_Adapter commonSearchDMSResultList_adapter;
    CommonSearchActionMeetingResultList_Adapter commonSearchActionMeetingResultList_adapter;
    CommonSearchPointObservationResultList_Adapter commonSearchPointObservationResultList_adapter;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    // Loads the next page of results when the list of the active module is scrolled to its end
    private void scrollListforResult(){
        // Each call adds one more listener, so the end-of-list check runs once per call made on
        // the same list. rv_searchlist, linearLayoutManager and spcl_universalFunctions must
        // already be set when a scroll state change arrives.
        rv_searchlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Read once before the switch. On an empty list this is RecyclerView.NO_POSITION
                // (-1), which equals getItemCount() - 1 for an empty adapter, so the end-of-list
                // test can also pass when nothing is shown.
                int lastSeenItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                System.out.println("getAdapter :"+getAdapter);
                // Only the adapter matching getAdapter is checked; the others are ignored even if
                // they hold data.
                switch (getAdapter){
                    case 1:
                        // The null check covers a module whose adapter has not been created yet.
                        // The position must equal the last index exactly, so the next page is
                        // requested only once the final row is visible.
                        if (commonSearchInspectionResultList_adapter!=null&&lastSeenItemPosition == commonSearchInspectionResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                // loading is set before the count check. When totalCount is not
                                // greater than the item count, no request is sent but loading
                                // stays true. Nothing in this listener clears it, so later scrolls
                                // to the end return without requesting again.
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchInspectionResultList_adapter.getItemCount());
                                // Worked example: totalCount 45 with 20 rows loaded means 45 > 20,
                                // so a page is requested. With 45 rows loaded, no request is made.
                                if (totalCount>commonSearchInspectionResultList_adapter.getItemCount()){
                                    // Raised before the call, so the call receives the new page.
                                    // From pageNumber 1, page "2" is requested.
                                    pageNumber++;
                                    // The loader is shown before the request starts, so it is
                                    // already visible while the page loads.
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    // Cases 2 to 12 repeat the rule of case 1 against their own adapter. A change
                    // to the paging rule has to be repeated in every case.
                    case 2:

                        if (commonSearchWorkPermitResultList_adapter!=null&&lastSeenItemPosition == commonSearchWorkPermitResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchWorkPermitResultList_adapter.getItemCount());
                                if (totalCount>commonSearchWorkPermitResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 3:

                        if (commonSearchObservationResultList_adapter!=null&&lastSeenItemPosition ==commonSearchObservationResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchObservationResultList_adapter.getItemCount());
                                if (totalCount>commonSearchObservationResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 4:

                        if (commonSearchIncidentResultList_adapter!=null&&lastSeenItemPosition == commonSearchIncidentResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchIncidentResultList_adapter.getItemCount());
                                if (totalCount>commonSearchIncidentResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 5:

                        if (commonSearchCheckListResultList_adapter!=null&&lastSeenItemPosition == commonSearchCheckListResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchCheckListResultList_adapter.getItemCount());
                                if (totalCount>commonSearchCheckListResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 6:

                        if (commonSearchManpowerResultList_adapter!=null&&lastSeenItemPosition == commonSearchManpowerResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchManpowerResultList_adapter.getItemCount());
                                if (totalCount>commonSearchManpowerResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 7:

                        if (commonSearchFireDrillResultList_adapter!=null&&lastSeenItemPosition == commonSearchFireDrillResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchFireDrillResultList_adapter.getItemCount());
                                if (totalCount>commonSearchFireDrillResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 8:

                        // Case 8 pages through sd_checklist_search_list_adapter, which holds the
                        // environmental review results.
                        if (sd_checklist_search_list_adapter!=null&&lastSeenItemPosition == sd_checklist_search_list_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+sd_checklist_search_list_adapter.getItemCount());
                                if (totalCount>sd_checklist_search_list_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 9:

                        if (commonSearchOccupationalReviewResultList_adapter!=null&&lastSeenItemPosition == commonSearchOccupationalReviewResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchOccupationalReviewResultList_adapter.getItemCount());
                                if (totalCount>commonSearchOccupationalReviewResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 10:

                        if (commonSearchDMSResultList_adapter!=null&&lastSeenItemPosition == commonSearchDMSResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchDMSResultList_adapter.getItemCount());
                                if (totalCount>commonSearchDMSResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 11:

                        if (commonSearchActionMeetingResultList_adapter!=null&&lastSeenItemPosition == commonSearchActionMeetingResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchActionMeetingResultList_adapter.getItemCount());
                                if (totalCount>commonSearchActionMeetingResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;
                    case 12:

                        if (commonSearchPointObservationResultList_adapter!=null&&lastSeenItemPosition == commonSearchPointObservationResultList_adapter.getItemCount() - 1) {
                            if (!loading&&!isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- "+totalCount);
                                System.out.println("Current Count :- "+commonSearchPointObservationResultList_adapter.getItemCount());
                                if (totalCount>commonSearchPointObservationResultList_adapter.getItemCount()){
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResultAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }



                        break;

                }
            }
        });

    }



    /**
     * Fetches results for a module and sub-module pair, but only when a connection is present.
     */
    private void getDataOnSubTabModule(String ModuleName, String subModuleName) {
        if (Connectivity.isConnected(getContext())){
            // This fragment is passed as the listener, so the result comes back through one of the
            // interfaces it implements.
            CommonSearch_Async.GetDataOnSubModuleNameChange(getContext(),ModuleName,subModuleName,this);

        }else {
            // Offline, only the toast is shown. No request is made and the current list stays
            // unchanged.
            new GlobalToast().showToastMessage(getContext(),"Please check internet connection.");
        }

    }

}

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
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Filter_Data_OnModule_Change;
import zenvario.spcl.mobileapp.fragments.New_Landing_Page_Redirection.interfaces.Sub_Module_Response;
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
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import java.util.Observer;

/**
 * Fragment that shows paged common search results for one sub-module at a time. It holds one
 * adapter field per module, and getAdapter selects which one the scroll paging uses.
 */
public class Update_SubModule_Home_Page extends Fragment implements Sub_Module_Response, Observer, list_Serach_Issue, Closure_Remark_Interface, OnViewedQualityObservation, OnViewedInspection, OnViewedWorkPermit, OnViewedChecklist, OnViewedIncidentReporting, onIssuefetchDeatils, GetAPICallBack, CommonSearchSubModule_onClicklistner, Filter_Data_OnModule_Change, CommonSearch_SearchResultModuleI_Interface, CommonSearchResultClick, MeetingDetails_Interface {

    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView rv_searchlist;
    CommonSearchEnvironmentalReviewResultList_Adapter sd_checklist_search_list_adapter;
    /**
     * pageNumber is the last page asked for. totalCount is the full result size used to decide
     * whether more pages exist.
     */
    private int pageNumber, totalCount;
    private boolean loading;
    private boolean isLastPage = false;
    /**
     * Selects the active result adapter for paging, from 1 to 12.
     */
    int getAdapter;
    CommonSearchDMSResultList_Adapter commonSearchDMSResultList_adapter;
    CommonSearchManpowerResultList_Adapter commonSearchManpowerResultList_adapter;
    CommonSearchFireDrillResultList_Adapter commonSearchFireDrillResultList_adapter;
    CommonSearchIncidentResultList_Adapter commonSearchIncidentResultList_adapter;
    CommonSearchOccupationalReviewResultList_Adapter commonSearchOccupationalReviewResultList_adapter;
    CommonSearchInspectionResultList_Adapter commonSearchInspectionResultList_adapter;
    CommonSearchPointObservationResultList_Adapter commonSearchPointObservationResultList_adapter;
    CommonSearchCheckListResultList_Adapter commonSearchCheckListResultList_adapter;
    CommonSearchObservationResultList_Adapter commonSearchObservationResultList_adapter;
    CommonSearchActionMeetingResultList_Adapter commonSearchActionMeetingResultList_adapter;
    CommonSearchWorkPermitResultList_Adapter commonSearchWorkPermitResultList_adapter;


    /**
     * Adds one scroll listener to rv_searchlist that loads the next page of search results when
     * the last row is visible. RecyclerView keeps every listener added, so calling this again adds
     * a second listener, and each one can send its own request. rv_searchlist, linearLayoutManager
     * and spcl_universalFunctions must be set before the first scroll.
     */
    private void scrollListforResult() {
        rv_searchlist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The name says count, but this is the adapter position of the last visible row.
                // It is compared against getItemCount() - 1 below, so a page is asked for only
                // once the final row is on screen. It is read from linearLayoutManager, not from
                // the recyclerView argument, so both must refer to the same list for the test to
                // mean anything.
                int visibleItemCount = linearLayoutManager.findLastVisibleItemPosition();
                System.out.println("getAdapter :" + getAdapter);
                // getAdapter picks which result adapter is paged. Only values 1 to 12 do anything;
                // any other value, including the default 0, leaves scrolling without paging.
                // pageNumber, totalCount, loading and isLastPage are shared across all cases, so
                // they must be reset when getAdapter changes.
                switch (getAdapter) {
                    case 1:
                        // An empty list also passes this test: findLastVisibleItemPosition()
                        // returns RecyclerView.NO_POSITION (-1), and 0 - 1 is also -1. So with no
                        // rows and totalCount above zero, a request still goes out. A null adapter
                        // means that module has no results yet, and nothing happens.
                        if (commonSearchInspectionResultList_adapter != null && visibleItemCount == commonSearchInspectionResultList_adapter.getItemCount() - 1) {
                            // loading is the only thing stopping repeat requests. This listener
                            // fires on every scroll state change, such as drag, settle and idle,
                            // so one swipe at the bottom can call here several times.
                            if (!loading && !isLastPage) {
                                // loading is set before the totalCount test, so it becomes true
                                // even when no page is requested below. While it stays true, no
                                // case in this listener asks for another page. isLastPage is only
                                // read here, never changed.
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchInspectionResultList_adapter.getItemCount());
                                // totalCount is the full result size and getItemCount() is what is
                                // already shown. For example, with 20 rows shown and totalCount
                                // 45, page 2 is asked for. With totalCount 20, nothing is asked
                                // for.
                                if (totalCount > commonSearchInspectionResultList_adapter.getItemCount()) {
                                    // pageNumber is increased before the call, so the request
                                    // carries the next page. For example, 1 becomes 2 and "2" is
                                    // sent. The increase stays in place whatever the call returns.
                                    pageNumber++;
                                    // The loader is shown before the request so it is visible
                                    // while the next page loads.
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    // Cases 2 to 12 repeat case 1, each with its own adapter. A change to the
                    // paging rule has to be made in every case.
                    case 2:
                        if (commonSearchWorkPermitResultList_adapter != null && visibleItemCount == commonSearchWorkPermitResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchWorkPermitResultList_adapter.getItemCount());
                                if (totalCount > commonSearchWorkPermitResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 3:
                        if (commonSearchObservationResultList_adapter != null && visibleItemCount == commonSearchObservationResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchObservationResultList_adapter.getItemCount());
                                if (totalCount > commonSearchObservationResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 4:
                        if (commonSearchIncidentResultList_adapter != null && visibleItemCount == commonSearchIncidentResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchIncidentResultList_adapter.getItemCount());
                                if (totalCount > commonSearchIncidentResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 5:
                        if (commonSearchCheckListResultList_adapter != null && visibleItemCount == commonSearchCheckListResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchCheckListResultList_adapter.getItemCount());
                                if (totalCount > commonSearchCheckListResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 6:
                        if (commonSearchManpowerResultList_adapter != null && visibleItemCount == commonSearchManpowerResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchManpowerResultList_adapter.getItemCount());
                                if (totalCount > commonSearchManpowerResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 7:
                        if (commonSearchFireDrillResultList_adapter != null && visibleItemCount == commonSearchFireDrillResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchFireDrillResultList_adapter.getItemCount());
                                if (totalCount > commonSearchFireDrillResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 8:
                        // Case 8 pages sd_checklist_search_list_adapter, which is declared as the
                        // environmental review adapter.
                        if (sd_checklist_search_list_adapter != null && visibleItemCount == sd_checklist_search_list_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + sd_checklist_search_list_adapter.getItemCount());
                                if (totalCount > sd_checklist_search_list_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 9:
                        if (commonSearchOccupationalReviewResultList_adapter != null && visibleItemCount == commonSearchOccupationalReviewResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchOccupationalReviewResultList_adapter.getItemCount());
                                if (totalCount > commonSearchOccupationalReviewResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 10:
                        if (commonSearchDMSResultList_adapter != null && visibleItemCount == commonSearchDMSResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchDMSResultList_adapter.getItemCount());
                                if (totalCount > commonSearchDMSResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 11:
                        if (commonSearchActionMeetingResultList_adapter != null && visibleItemCount == commonSearchActionMeetingResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchActionMeetingResultList_adapter.getItemCount());
                                if (totalCount > commonSearchActionMeetingResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                    case 12:
                        if (commonSearchPointObservationResultList_adapter != null && visibleItemCount == commonSearchPointObservationResultList_adapter.getItemCount() - 1) {
                            if (!loading && !isLastPage) {
                                loading = true;
                                System.out.println("Total Count :- " + totalCount);
                                System.out.println("Current Count :- " + commonSearchPointObservationResultList_adapter.getItemCount());
                                if (totalCount > commonSearchPointObservationResultList_adapter.getItemCount()) {
                                    pageNumber++;
                                    spcl_universalFunctions.showSpaceLoader(getContext());
                                    getSearchResulAsPerCriteria_withScroll(String.valueOf(pageNumber));
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

}

/*
 * Shows a paged list of knowledge items in a RecyclerView and handles like taps on its rows. Items
 * are fetched from the server using a content-type filter and a sort id. Page one loads when the
 * view is created, and again on resume when SharedConfig reports an article edit. Later pages are
 * requested through a load-more callback registered on the adapter, which adds a null placeholder
 * row, waits 2 s and then asks for the next offset. The datamodel list, the paging counters next
 * and size, and the isLoadMore flag are shared between the Retrofit callback, the scroll listener
 * and that delayed runnable.
 */
package com.example.sparkapplication.sparkapplication.Home.Knowledge;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.OnLoadMoreListener;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Home.HomeSparkFragment;
import com.example.sparkapplication.sparkapplication.LandingPage.LandingActivity;
import com.example.sparkapplication.sparkapplication.base.BaseFragment;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KnowledgeFragment extends BaseFragment {
    RecyclerView rvKnowledge;
    knowlegeAdapter mAdapter;
    Context context;
    /**
     * Accumulates every loaded page. It is replaced by a fresh list when page 1 is requested and
     * handed to the adapter through setDataClear after each non-empty response.
     */
    List<LandingPagesItem> datamodel;
    HomeSparkFragment parentFrag;
    /**
     * next is the list length after the last non-empty page and is sent as the next PageIndex.
     * size is the item count of that page and is compared against 15 to decide whether to page
     * further.
     */
    int next, size;
    /**
     * Set true just before each next-page request, and false when page 1 is requested or the last
     * page did not hold 15 items. While it is true, an empty page keeps the list visible, and the
     * scroll listener reinstalls the load-more callback.
     */
    boolean isLoadMore = false;
    protected Handler handler;
    /**
     * Current filter and sort. They are overwritten by every loadDataSortFilter call and reused by
     * the resume reload and by load-more.
     */
    int contentType, sort;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        datamodel = new ArrayList<LandingPagesItem>();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvKnowledge.setLayoutManager(layoutManager);
        mAdapter = new knowlegeAdapter(datamodel, getActivity(), rvKnowledge, new knowlegeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int pos, LandingPagesItem appShareResponseItem, View view) {
                // Only taps whose view id is the like icon trigger a call; other ids passed up by
                // the adapter are ignored.
                if (view.getId() == R.id.imgLikeIcon) {
                    likeAPICall(pos, appShareResponseItem);
                }
            }
        });
        rvKnowledge.setAdapter(mAdapter);
        handler = new Handler();
        // Initial filter and sort values sent with the first page request. Any later
        // loadDataSortFilter call replaces them with its own arguments.
        contentType = 0;
        sort = 777;
        loadDataSortFilter(true, 1, contentType, sort);
        // parentFrag is only looked up after the first request has been enqueued;
        // setUserVisibleHint also fills it in if it runs while this field is still null.
        parentFrag = (HomeSparkFragment) getParentFragment();
        rvKnowledge.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // When the last fully visible row is the adapter's last row and a load-more is
                // under way, the load-more callback is registered on the adapter again.
                int lastCompItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (lastCompItemPosition == ( mAdapter.getItemCount() -1)) {
                    if (isLoadMore) {
                        loadMoreFilterSortListener();
                    }
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_knowledge, container, false);
        // The Context is kept for likeAPICall, which uses it for the network check and
        // SharedConfig.
        context = getContext();
        rvKnowledge = (RecyclerView) rootView.findViewById(R.id.rvKnowledge);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded only when this page is shown, the parent's tab pager is on the first
        // tab, and an article edit was flagged. The flag is cleared before the reload so each edit
        // causes a single reload.
        if (isAdded() && isVisible() && getUserVisibleHint()) {
            if (parentFrag != null) {
                if (parentFrag.viewPagerTab.getCurrentItem() == 0) {
                    if (SharedConfig.getInstance(getActivity()).isEditArticalAction()) {
                        SharedConfig.getInstance(getActivity()).setEditArticalAction(false);
                        loadDataSortFilter(true, 1,  contentType, sort);
                    }
                }
            }
        }
    }

    /**
     * Requests one page with the given filter id and sort id. Offset 1 starts over, while any
     * other offset is appended to datamodel. isLoading decides whether the loading indicator is
     * shown and later hidden. The response arrives asynchronously through the Retrofit callback,
     * so datamodel, next and size change only after this method has returned.
     */
    public void loadDataSortFilter(final boolean isLoading, final int offset, final int id, final int SortId) {
        try {
            if (offset == 1) {
                // A new list is used rather than clearing the old one; the adapter keeps the old
                // list until setDataClear hands it this one.
                datamodel = new ArrayList<LandingPagesItem>();
                isLoadMore = false;
                if (handler != null) {
                    // Drops a queued load-more runnable so it cannot add a placeholder or request
                    // another offset after a restart from page 1.
                    handler.removeCallbacksAndMessages(null);
                }
            }
            // These are stored before the network check, so resume and load-more reuse them even
            // if this request is never sent.
            contentType = id;
            sort = SortId;
            if (NetworkUtils.isNetworkConnected(getActivity())) {
                try {
                    if (isLoading) {
                        showLoading();
                    }
                    final KnowledgeRequest request = new KnowledgeRequest();
                    request.setPageIndex(offset);
                    request.setSortId(SortId);
                    request.setContentTypeId(id);

                    String authToken = SharedConfig.getInstance(getActivity()).getAuthToken();
                    Request.create().knowledgeFilterSortContent(authToken, request).enqueue(new Callback<ResponseBaseModel<KnowledgeResponse>>() {
                        @Override
                        public void onResponse(Call<ResponseBaseModel<KnowledgeResponse>> call, Response<ResponseBaseModel<KnowledgeResponse>> response) {
                            if (isLoading) {
                                hideLoading();
                            }
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    if (response.body().getStatus_code() == 200) {
                                        if (response.body().getData() != null) {
                                            // A non-empty page is appended and the whole list is
                                            // given back to the adapter. An empty page hides the
                                            // list only when no load-more is in progress.
                                            if (response.body().getData().getLandingPages().size() > 0) {
                                                rvKnowledge.setVisibility(View.VISIBLE);
                                                List<LandingPagesItem> datasort;
                                                datasort = response.body().getData().getLandingPages();
                                                datamodel.addAll(datasort);
                                                // Example: after two pages of 15 items, next is 30
                                                // and becomes the PageIndex of the following
                                                // request.
                                                next = datamodel.size();
                                                Log.e("next1", "" + next);
                                                // size is updated only by a non-empty page, so an
                                                // empty page leaves the previous count in place.
                                                size = response.body().getData().getLandingPages().size();
                                                Log.e("next1Size", "" + size);
                                                mAdapter.setDataClear(datamodel);
                                                rvKnowledge.setVisibility(View.VISIBLE);
                                                mAdapter.setLoaded();
                                                // After page 1 the load-more callback is registered
                                                // here; for later pages the scroll listener
                                                // reinstalls it.
                                                if(offset == 1){
                                                    loadMoreFilterSortListener();
                                                }
                                            } else {
                                                if (!isLoadMore) {
                                                    rvKnowledge.setVisibility(View.GONE);
                                                }
                                            }
                                        } else {
                                            rvKnowledge.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // The body's status code is not 200: the list is hidden
                                        // and any server message is shown as a toast.
                                        rvKnowledge.setVisibility(View.GONE);
                                        if (response.body().getMessage() != null) {
                                            showToast(response.body().getMessage());
                                        }
                                    }
                                } else {
                                    rvKnowledge.setVisibility(View.GONE);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBaseModel<KnowledgeResponse>> call, Throwable t) {
                            // On failure only the indicator is hidden; the list, next, size and
                            // isLoadMore stay as they were.
                            if (isLoading) {
                                hideLoading();
                            }
                        }
                    });

                } catch (Exception e) {
                    hideLoading();
                    Log.e("Error", e.getMessage());
                }

            } else {
                // Without a connection nothing is requested, but the contentType and sort just
                // stored still apply to later calls.
                showToast(getResources().getString(R.string.no_internet_message));
                rvKnowledge.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Registers a load-more callback with the adapter. If the last page held 15 items, it appends
     * a null placeholder row and notifies the insert, then after 2000 ms removes that row and
     * requests offset next without the loading indicator. For any other page size it clears
     * isLoadMore instead.
     */
    void loadMoreFilterSortListener() {
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // a full page of 15 items means more may follow
                if (size == 15) {
                    datamodel.add(null);
                    mAdapter.notifyItemInserted(datamodel.size() - 1);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The placeholder is the last element, so once it is removed the new
                            // size equals its old index. Example: 15 items plus the placeholder
                            // give 16 rows; after removal the size is 15, and row 15 is reported
                            // as removed.
                            datamodel.remove(datamodel.size() - 1);
                            mAdapter.notifyItemRemoved(datamodel.size());
                            isLoadMore = true;
                            loadDataSortFilter(false, next, contentType, sort);
                        }
                    }, 2000);
                } else {
                    isLoadMore = false;
                }
            }
        });
    }
    /**
     * Sends a like toggle for one item and updates that item in place from the reply. The item's
     * id and creator are strings parsed with Integer.parseInt before the request is built. The
     * status is compared as a string: 200 together with data "true" marks the item liked and
     * raises its count, treating a null count as 0, while any other data marks it unliked and
     * lowers the count.
     */
    void likeAPICall(final int pos, final LandingPagesItem appShareResponseItem) {
            if (NetworkUtils.isNetworkConnected(context)) {
                final String authToken = SharedConfig.getInstance(context).getAuthToken();
                final LikeRequestModel model = new LikeRequestModel();
                model.setContentId(Integer.parseInt(appShareResponseItem.getId()));
                model.setContentTypeId(appShareResponseItem.getContentTypeId());
                model.setCreatedBy(Integer.parseInt(appShareResponseItem.getCreatedby()));
                Request.create().getLiked(authToken, model).enqueue(new Callback<LikeResponseModel>() {
                    @Override
                    public void onResponse(Call<LikeResponseModel> call, Response<LikeResponseModel> response) {
                        try {
                            String onlystatuscode = String.valueOf(response.body().getStatus_code());
                            String Msg = String.valueOf(response.body().getData());
                            if (onlystatuscode.equals("200")) {
                                if (Msg.equals("true")) {
                                    appShareResponseItem.setIsLike(1);
                                    if (appShareResponseItem.getIsLike() != null) {
                                        Log.d("COUNT==>", "" + appShareResponseItem.getLike());
                                        if (appShareResponseItem.getLike() == null) {
                                            appShareResponseItem.setLike(1);
                                        } else {
                                            appShareResponseItem.setLike(appShareResponseItem.getLike() + 1);
                                        }
                                    } else {
                                        Log.d("COUNT==>+1", "" + appShareResponseItem.getLike());
                                        appShareResponseItem.setLike(1);
                                    }
                                } else {
                                    appShareResponseItem.setIsLike(0);
                                    appShareResponseItem.setLike(appShareResponseItem.getLike() - 1);
                                }
                            }
                            Log.d("", datamodel.toString());
                            // Every row is refreshed, because only the item object was changed,
                            // not the list.
                            mAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            hideLoading();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<LikeResponseModel> call, Throwable t) {

                    }
                });
            } else {
                showToast(getString(R.string.no_internet_message));
            }

    }

    /**
     * Runs when the pager shows or hides this page. In both cases it sets the parent's filter
     * spinner VISIBLE; the sort spinner is also set VISIBLE only when the page becomes visible and
     * parentFrag is already known. It then shows the activity's floater when hosted in
     * LandingActivity.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);
        if (isVisibleToUser) {
            if (parentFrag != null) {
                parentFrag.spinner_sortby.setVisibility(View.VISIBLE);
                parentFrag.spinner_filter.setVisibility(View.VISIBLE);
            } else {
                // parentFrag stays null until onViewCreated assigns it, so it is looked up here
                // when this runs earlier.
                parentFrag = (HomeSparkFragment) getParentFragment();
                if (parentFrag != null) {
                    parentFrag.spinner_filter.setVisibility(View.VISIBLE);
                    parentFrag.spinner_filter.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (parentFrag != null) {
                parentFrag.spinner_filter.setVisibility(View.VISIBLE);
                parentFrag.spinner_filter.setVisibility(View.VISIBLE);
            } else {
                parentFrag = (HomeSparkFragment) getParentFragment();
                if (parentFrag != null) {
                    parentFrag.spinner_filter.setVisibility(View.VISIBLE);
                    parentFrag.spinner_filter.setVisibility(View.VISIBLE);
                }
            }
        }
        if (getActivity() instanceof LandingActivity) {
            final LandingActivity activity = (LandingActivity) getActivity();
            activity.createPointANdBadges_floater.setVisibility(View.VISIBLE);
        }
    }
}

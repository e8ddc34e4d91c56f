/*
 * Shows a two-column staggered grid of social content cards loaded page by page from a sort/filter
 * endpoint, and lets the user like a card. onCreateView builds the grid and adapter and loads page
 * 1. loadDataSortFilter appends each page to datamodel and, after page 1, registers
 * loadMoreFilterSortListener, which shows a placeholder row for two seconds and then requests the
 * next page. The fields next, size, sort and isLoadMore carry paging state between these calls.
 * likeAPICall updates the tapped item's like flag and count in place and redraws the list.
 */
package com.example.sparkapplication.sparkapplication.Home.SpSocial;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.sparkapplication.sparkapplication.ContentData.SpSocialContentAdapter;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.OnLoadMoreListener;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Home.HomeSparkFragment;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.KnowledgeResponse;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LandingPagesItem;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LikeRequestModel;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LikeResponseModel;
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

public class SpSocialFragment extends BaseFragment {

    RecyclerView recyclerView;
    Context context;
    /**
     * next holds the item count after the last page and is sent as the page index of the next
     * request. size holds how many items the last page returned and decides whether scrolling
     * loads more.
     */
    int next, size;
    /**
     * Set when a load-more request starts and cleared by a page-1 load. While it is true, an empty
     * page leaves the grid visible instead of hiding it.
     */
    boolean isLoadMore = false;
    HomeSparkFragment parentFrag;
    /**
     * Runs the delayed load-more requests. A page-1 load clears its queue.
     */
    protected Handler handler;
    SpSocialContentAdapter mAdapter;
    /**
     * Backing list for the adapter. A page-1 load replaces it with a new list, and later pages
     * append to it. A null entry marks the temporary loading row.
     */
    List<LandingPagesItem> datamodel;
    /**
     * Last sort id requested. Resume reloads and load-more requests reuse it.
     */
    int sort;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.fragment_spsocial, container, false);


        context = getContext();
        recyclerView = (RecyclerView) rootview.findViewById(R.id.rvSPSocial);
        // A parent of another type fails this cast with ClassCastException. A null parent passes
        // through, and later code checks for null.
        parentFrag = (HomeSparkFragment) getParentFragment();
        datamodel = new ArrayList<>();
        final StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter is given the list and the RecyclerView. A tap on a card goes to likeAPICall
        // with its position and item.
        mAdapter = new SpSocialContentAdapter(getActivity(), datamodel, recyclerView,
                new SpSocialContentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(final int position, final LandingPagesItem landingPagesItem, View v) {
                        likeAPICall(position, landingPagesItem);

                    }

                });

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        recyclerView.setAdapter(mAdapter);
        handler = new Handler();
        // Sort id 777 is both stored and passed to the first load, so later reloads use the same
        // value until another sort is requested.
        sort = 777;
        loadDataSortFilter(true, 1, 777);

        return rootview;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when tab index 1 of the parent pager is current, this fragment is attached
        // and visible, and the edit flag is set. The flag is cleared before reloading, so one flag
        // triggers one reload.
        if (parentFrag != null) {
            if (parentFrag.viewPagerTab.getCurrentItem() == 1 && isAdded() && isVisible() && getUserVisibleHint()) {
                if (SharedConfig.getInstance(getActivity()).isEditArticalAction() == true) {
                    SharedConfig.getInstance(getActivity()).setEditArticalAction(false);
                    loadDataSortFilter(true, 1, sort);
                }
            }
        }

    }


    public void loadDataSortFilter(final boolean isLoading, final int PagesIndex, final int SortID) {
        // Page 1 starts a fresh list and leaves load-more mode.
        if (PagesIndex == 1) {
            datamodel = new ArrayList<>();
            isLoadMore = false;
            if (handler != null) {
                // Drops queued load-more runnables, so a delayed request from the previous list
                // cannot append to the new one.
                handler.removeCallbacksAndMessages(null);
            }
        }
        sort = SortID;
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            try {
                if (isLoading)
                    showLoading();

                SpSocialRequestDataClass spSocialRequestDataClass = new SpSocialRequestDataClass();
                spSocialRequestDataClass.setPageIndex(PagesIndex);
                spSocialRequestDataClass.setSortId(SortID);
                // This screen always sends SpSocialSort as 1.
                spSocialRequestDataClass.setSpSocialSort(1);

                Call<ResponseBaseModel<KnowledgeResponse>> call = Request.create().spSocialFilterSortContent(SharedConfig.getInstance(context).getAuthToken(), spSocialRequestDataClass);
                call.enqueue(new Callback<ResponseBaseModel<KnowledgeResponse>>() {
                    @Override
                    public void onResponse(Call<ResponseBaseModel<KnowledgeResponse>> call, Response<ResponseBaseModel<KnowledgeResponse>> response) {
                        if (isLoading)
                            hideLoading();

                        // Each check that fails hides the grid. A non-200 status also shows the
                        // server's message when there is one.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getStatus_code() == 200) {
                                    if (response.body().getData() != null) {

                                        if (response.body().getData().getLandingPages().size() > 0) {
                                            recyclerView.setVisibility(View.VISIBLE);
                                            datamodel.addAll(response.body().getData().getLandingPages());
                                            // Example: the first page returns 15 items, so next
                                            // becomes 15 and the following request sends 15 as its
                                            // page index.
                                            next = datamodel.size();
                                            Log.e("next1", "" + next);
                                            size = response.body().getData().getLandingPages().size();
                                            Log.e("next1Size", "" + size);

                                            // Hands the adapter the current list. This is needed
                                            // because a page-1 load replaced datamodel after the
                                            // adapter was built.
                                            mAdapter.setDataClear(datamodel);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            // Ends the adapter's loading state, so another scroll
                                            // to the end can trigger load-more.
                                            mAdapter.setLoaded();
                                            // The listener is registered on the first page only,
                                            // not again for every appended page.
                                            if (PagesIndex == 1) {
                                                loadMoreFilterSortListener();
                                            }

                                        } else {
                                            // An empty page after a load-more keeps the items
                                            // already shown. An empty first page hides the grid.
                                            if (!isLoadMore) {
                                                recyclerView.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                    }

                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    if (response.body().getMessage() != null) {
                                        showToast(response.body().getMessage());
                                    }
                                }
                            } else {
                                recyclerView.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBaseModel<KnowledgeResponse>> call, Throwable t) {
                        if (isLoading)
                            hideLoading();
                        // Ends the loading state on failure so a later scroll can retry.
                        mAdapter.setLoaded();
                        // getString needs an attached fragment, so the toast is skipped once the
                        // fragment is detached.
                        if (isAdded())
                            showToast(getString(R.string.no_internet_message));
                    }
                });

            } catch (Exception e) {
                // Covers errors raised while building or enqueuing the request. Callback errors
                // are not caught here.
                hideLoading();
                Log.e("Error", e.getMessage());
            }

        } else {
            // When offline, no request is made and the grid is hidden.
            showToast(getResources().getString(R.string.no_internet_message));
            recyclerView.setVisibility(View.GONE);
        }
    }

    void loadMoreFilterSortListener() {
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only a full page of 15 items triggers another request. For example, a last page
                // of 9 items stops paging.
                if (size == 15) {
                    // A null item shows as the loading row at the end of the grid.
                    datamodel.add(null);
                    mAdapter.notifyItemInserted(datamodel.size() - 1);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //remove progress item
                            datamodel.remove(datamodel.size() - 1);
                            mAdapter.notifyItemRemoved(datamodel.size());
                            isLoadMore = true;
                            //Load data
                            loadDataSortFilter(false, next, sort);
                        }
                    }, 2000);
                }

            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each branch leaves the parent's filter spinner in the state set by its last call. When
        // the parent was not yet known, it is looked up again first.
        if (isVisibleToUser) {
            if (parentFrag != null) {
                parentFrag.spinner_filter.setVisibility(View.VISIBLE);
                parentFrag.spinner_filter.setVisibility(View.INVISIBLE);
            } else {
                parentFrag = (HomeSparkFragment) getParentFragment();
                if (parentFrag != null) {
                    parentFrag.spinner_filter.setVisibility(View.VISIBLE);
                    parentFrag.spinner_filter.setVisibility(View.INVISIBLE);
                }
            }


        } else {
            if (parentFrag != null) {
                parentFrag.spinner_filter.setVisibility(View.VISIBLE);
                parentFrag.spinner_filter.setVisibility(View.INVISIBLE);
            } else {
                parentFrag = (HomeSparkFragment) getParentFragment();
                if (parentFrag != null) {
                    parentFrag.spinner_filter.setVisibility(View.VISIBLE);
                    parentFrag.spinner_filter.setVisibility(View.VISIBLE);
                }
            }

        }
        // The floating button on the landing activity is hidden on every visibility change,
        // whether the tab is shown or hidden.
        if (getActivity() instanceof LandingActivity) {
            ((LandingActivity) getActivity()).createPointANdBadges_floater.setVisibility(View.GONE);
        }

    }

    void likeAPICall(final int position, final LandingPagesItem landingPagesItem) {
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            String token = SharedConfig.getInstance(getActivity()).getAuthToken();

            final LikeRequestModel likeRequestModel = new LikeRequestModel();
            // The id and creator are converted through their string form to int, so a non-numeric
            // value throws NumberFormatException before any request is sent.
            likeRequestModel.setContentId(Integer.parseInt(String.valueOf(landingPagesItem.getId())));
            likeRequestModel.setContentTypeId(landingPagesItem.getContentTypeId());
            likeRequestModel.setCreatedBy(Integer.parseInt(String.valueOf(landingPagesItem.getCreatedby())));
            Call<LikeResponseModel> call = Request.create().getLiked(token, likeRequestModel);
            call.enqueue(new Callback<LikeResponseModel>() {
                @Override
                public void onResponse(Call<LikeResponseModel> call, Response<LikeResponseModel> response) {
                    try {
                        // A null body makes this line throw NullPointerException, which the catch
                        // below handles.
                        final String status = String.valueOf(response.body().getStatus_code());

                        // Only the text "true" counts as a like. Any other value, including a null
                        // data field, is treated as an unlike.
                        final String LikeValue = String.valueOf(response.body().getData());

                        if (status.equals("200")) {
                            Boolean isLikeSubmit = LikeValue.equals("true") ? true : false;
                            if (isLikeSubmit) {

                                // Example: a count of 5 becomes 6, and a null count becomes 1.
                                landingPagesItem.setIsLike(1);
                                if (landingPagesItem.getIsLike() != null) {
                                    Log.d("COUNT==>", "" + landingPagesItem.getLike());
                                    int currentLikes = 0;
                                    if (landingPagesItem.getLike() == null) {
                                        landingPagesItem.setLike(1);
                                    } else {
                                        currentLikes = landingPagesItem.getLike();
                                    }
                                    landingPagesItem.setLike(currentLikes + 1);
                                } else {
                                    Log.d("COUNT==>+1", "" + landingPagesItem.getLike());
                                    landingPagesItem.setLike(1);

                                }

                            } else {
                                // The unlike path subtracts one. A null count fails on unboxing,
                                // and the catch below handles it.
                                landingPagesItem.setIsLike(0);
                                landingPagesItem.setLike(landingPagesItem.getLike() - 1);
                            }


                        }
                        Log.d("", datamodel.toString());
                        // The item object is changed in place, so the whole list is redrawn to
                        // show the new flag and count.
                        mAdapter.notifyDataSetChanged();

                    } catch (Exception ex) {
                        // Errors from parsing or updating the item are printed, and the item keeps
                        // whatever it already had.
                        hideLoading();
                        ex.printStackTrace();
                    }
                }

                // A failed like call leaves the item unchanged and shows no message.
                @Override
                public void onFailure(Call<LikeResponseModel> call, Throwable t) {

                }
            });
        } else {
            // When offline, no like request is sent.
            showToast(getString(R.string.no_internet_message));
        }

    }
}

/*
 * Shows a paged list of items in a RecyclerView, fetching each page through an asynchronous
 * Retrofit call that carries the stored auth token. Every page is appended to one shared list that
 * the adapter displays. init builds the list and adapter, requests page 1, and adds a scroll
 * listener that asks for the next page once the last item is fully visible. The isLoading flag
 * keeps requests from overlapping, and isLoadMore ends paging when the accumulated list holds
 * fewer than 15 items or a page comes back empty. Tapping an item's like icon sends a like request
 * and updates that item's like flag and count in place.
 */
package com.example.sparkapplication.sparkapplication.MyPage.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.KnowledgeResponse;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LandingPagesItem;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LikeRequestModel;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LikeResponseModel;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.knowlegeAdapter;
import com.example.sparkapplication.sparkapplication.base.BaseFragment;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishedFragment extends BaseFragment {
    Context context;
    View view;
    RecyclerView recycleViewPublished;
    /**
     * Replaced with a fresh list in init before the adapter is built; the adapter and the response
     * handler must share that same instance, because rows are appended to it and
     * notifyDataSetChanged only redraws what it holds.
     */
    List<LandingPagesItem> datamodel = new ArrayList<LandingPagesItem>();
    knowlegeAdapter mAdapter;
    boolean isLoadMore = true;
    /**
     * True from enqueue until the callback; repeated onScrolled events while a request is in
     * flight then do not advance pageIndex again.
     */
    boolean isLoading = false;
    /**
     * 1-based page number sent in the request body; the scroll listener raises it before each
     * request and onFailure lowers it again.
     */
    int pageIndex = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_published, container, false);
        context = getContext();
        init();
        return view;
    }

    void init()
    {
        recycleViewPublished = view.findViewById(R.id.recycleViewPublished);
        // Must run before the adapter is constructed, so the adapter receives this exact list
        // object.
        datamodel = new ArrayList<>();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recycleViewPublished.setLayoutManager(linearLayoutManager);
        mAdapter = new knowlegeAdapter(datamodel, getActivity(), recycleViewPublished, new knowlegeAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position, LandingPagesItem landingPagesItem, View v)
            {
                // Only the like icon triggers a request; taps on other views in the row do nothing
                // here.
                if (v.getId() == R.id.imgLikeIcon)
                    likeAPICall(position, landingPagesItem);
            }
        });
        recycleViewPublished.setAdapter(mAdapter);


        getPublishedDataFromApi(isLoadMore,pageIndex);

        // Load the next page once the last item is fully visible
        recycleViewPublished.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // With 15 rows at positions 0 to 14, the check passes once position 14 is fully on
                // screen.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1)
                {
                    if (isLoadMore && !isLoading)
                    {
                        pageIndex++;
                        getPublishedDataFromApi(isLoadMore,pageIndex);
                    }
                }
            }
        });

    }

    /**
     * The pageIndex parameter shadows the field, which is why onFailure names
     * PublishedFragment.this.pageIndex to roll the field back.
     */
    void getPublishedDataFromApi(boolean loadMore, int pageIndex)
    {
        try
        {

            if (!NetworkUtils.isNetworkConnected(context)) {
                showToast(getString(R.string.no_internet_message));
                return;
            } else {
                try {

                    RequestDataModel requestModelclass = new RequestDataModel();
                    requestModelclass.setPageIndex(pageIndex);

                    showLoading();
                    // Set before enqueue, so any scroll event that arrives before the callback
                    // sees a request in flight.
                    isLoading = true;
                    // Retrofit on Android delivers these callbacks on the main thread, so they may
                    // touch views and datamodel directly.
                    Request.create().getPublishedArticles(SharedConfig.getInstance(context).getAuthToken(),requestModelclass).enqueue(new Callback<ResponseBaseModel<KnowledgeResponse>>()
                            {
                        @Override
                        public void onResponse(Call<ResponseBaseModel<KnowledgeResponse>> call, Response<ResponseBaseModel<KnowledgeResponse>> response)
                        {

                            hideLoading();
                            // Cleared before any status checks, so every response, including
                            // unsuccessful ones, lets scrolling load again.
                            isLoading = false;
                            Log.d("RESPONSE",""+response.body());
                            if (response.isSuccessful()) {

                                if (response.body() != null) {
                                    if (response.body().getStatus_code() == 200) {
                                        if (response.body().getData() != null) {
                                            if (response.body().getData().getLandingPages().size()>0)
                                            {
                                                recycleViewPublished.setVisibility(View.VISIBLE);
                                                // Appends rather than replaces, so pages pile up in
                                                // the order they were requested.
                                                datamodel.addAll(response.body().getData().getLandingPages());
                                                mAdapter.notifyDataSetChanged();


                                                // Compares the accumulated size, not this page's
                                                // size: a first page of 10 gives 10 < 15 and stops
                                                // paging, while after a first page of 15 the total
                                                // stays at 15 or more on every later page.
                                                if (datamodel.size() < 15)
                                                    isLoadMore = false;
                                                else
                                                    isLoadMore = true;
                                                recycleViewPublished.setVisibility(View.VISIBLE);
                                            } else {
                                                // An empty page stops paging; the list is hidden
                                                // only when no rows were loaded before.
                                                isLoadMore = false;
                                                if (datamodel.isEmpty())
                                                    recycleViewPublished.setVisibility(View.GONE);
                                            }
                                        } else {

                                            // Null data hides the whole list, including rows
                                            // loaded from earlier pages.
                                            recycleViewPublished.setVisibility(View.GONE);
                                        }
                                    } else {
                                        response.body().getMessage();
                                    }
                                } else {

                                    recycleViewPublished.setVisibility(View.GONE);
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBaseModel<KnowledgeResponse>> call, Throwable t)
                        {

                            hideLoading();
                            isLoading = false;
                            // Undoes the scroll listener's increment, so the next scroll asks for
                            // the same page again.
                            PublishedFragment.this.pageIndex--;
                            Log.e("Error", "" + t.getMessage());
                        }
                    });
                } catch (Exception e) {
                    // Reset here too, so an exception thrown while building or enqueuing the call
                    // does not leave paging blocked.
                    isLoading = false;
                    Log.e("Error", e.getMessage());
                    hideLoading();
                }
            }

        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            hideLoading();
        }

    }


    void likeAPICall(final int position, final LandingPagesItem landingPagesItem)
    {
        String authorizationToken = "";
        if (NetworkUtils.isNetworkConnected(context)) {
            authorizationToken = SharedConfig.getInstance(context).getAuthToken();
            LikeRequestModel likeRequestModelObj = new LikeRequestModel();
            // Both the item's id and creator text must be decimal integers; Integer.parseInt
            // throws NumberFormatException otherwise, before any request is sent.
            likeRequestModelObj.setContentId(Integer.parseInt(landingPagesItem.getId()));
            likeRequestModelObj.setContentTypeId(landingPagesItem.getContentTypeId());
            likeRequestModelObj.setCreatedBy(Integer.parseInt(landingPagesItem.getCreatedby()));
            Call<LikeResponseModel> likeResponseModelObj = Request.create().getLiked(authorizationToken, likeRequestModelObj);
            likeResponseModelObj.enqueue(new Callback<LikeResponseModel>() {
                @Override
                public void onResponse(Call<LikeResponseModel> call, Response<LikeResponseModel> response) {
                    try {
                        // String.valueOf turns the code and data into text, so a data value of
                        // true compares as "true"; a null body throws here and is caught below.
                        String ResponseStatus = String.valueOf(response.body().getStatus_code());
                        String ResponseMessage = String.valueOf(response.body().getData());
                        if (ResponseStatus.equals("200")) {
                            // The data flag gives the new state: true means liked, with the count
                            // raised by one, and anything else means unliked, with it lowered by
                            // one. A count of 4 becomes 5 or 3.
                            if (ResponseMessage.equals("true")) {
                                landingPagesItem.setIsLike(1);
                                int like = landingPagesItem.getLike() + 1;
                                landingPagesItem.setLike(like);
                                Toast.makeText(context, "Liked successfully", Toast.LENGTH_SHORT).show();
                            } else {
                                landingPagesItem.setIsLike(0);
                                int like = landingPagesItem.getLike() - 1;
                                landingPagesItem.setLike(like);

                                Toast.makeText(context, "Liked unsuccessfully", Toast.LENGTH_SHORT).show();
                            }

                        }
                        Log.d("", datamodel.toString());
                        // Runs whether or not the status was 200, redrawing every row so the item
                        // changed in place is shown.
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        hideLoading();
                        ex.printStackTrace();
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
}

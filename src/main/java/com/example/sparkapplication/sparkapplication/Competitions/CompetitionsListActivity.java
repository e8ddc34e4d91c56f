/*
 * Shows a paged list of competitions: onCreate wires the toolbar buttons, builds an empty list
 * shared with CompetitionsAdapter and requests page 1 through loadData. loadData sends an
 * authenticated Retrofit call, appends each non-empty batch to datamodel and hands that list back
 * to the adapter. After the first page succeeds, loadMoreListener registers a scroll callback.
 * While the last batch held 15 items, that callback inserts a null row, waits two seconds on
 * handler, removes the row and calls loadData again. The fields next, size and isLoadMore carry
 * the paging state between these callbacks.
 */
package com.example.sparkapplication.sparkapplication.Competitions;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.OnLoadMoreListener;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.example.sparkapplication.sparkapplication.SurveyPolls.model.RequestSurveyPoll;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompetitionsListActivity extends BaseActivity {

    private static final String TAG = "CompetitionsListActivit";
    RecyclerView recyclerView;

    /**
     * Backing list for the adapter; loadData replaces it with a new list on page 1 and appends to
     * it on later pages, and the null loading row is added here as well.
     */
    List
            <ResponseCompetitonList> datamodel;

    CompetitionsAdapter adapter;

    /**
     * After each non-empty batch, next holds the total number of items loaded and size holds the
     * count in that batch. onLoadMore reads size to decide whether to fetch again and passes next
     * to loadData; two batches of 15 make next 15 and then 30.
     */
    int next, size;

    /**
     * True only while a follow-up page is loading, so an empty response at that point leaves the
     * rows already shown visible instead of hiding the list.
     */
    boolean isLoadMore = true;
    protected Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_content_data);
            this.initToolbar("Competitions");

            ImageView ivNotification = (ImageView) findViewById(R.id.ivNotification);
            ImageView ivLeftArrowIcon = (ImageView) findViewById(R.id.ivLeftArrowIcon);
            findViewById(R.id.spinner_sortby).setVisibility(View.GONE);

            recyclerView = (RecyclerView) findViewById(R.id.rv_contentdata);
            findViewById(R.id.lnrDate).setVisibility(View.GONE);

            ivNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CompetitionsListActivity.this, NotificationActivity.class);
                    startActivity(intent);
                }
            });

            ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            datamodel = new ArrayList<>();
            isLoadMore = false;
            adapter = new CompetitionsAdapter(datamodel, CompetitionsListActivity.this, recyclerView);

            recyclerView.setAdapter(adapter);

            // Created on the main thread in onCreate, so the delayed load-more step posted to it
            // also runs on that thread.
            handler = new Handler();

            loadData(true, 1);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * isLoading decides whether the blocking progress indicator is shown and hidden; the first
     * load passes true, and load-more passes false so that only the null row shows progress. A
     * pageIndex of 1 starts the list over.
     */
    public void loadData(boolean isLoading, int pageIndex) {

        try {

            // Starting over drops rows from any earlier load; the adapter keeps the old list until
            // setDataClear hands it this new one.
            if (pageIndex == 1) {
                datamodel = new ArrayList<>();
                isLoadMore = false;
            }

            // When offline, no request is made: a toast appears and the list is hidden.
            if (!NetworkUtils.isNetworkConnected(this)) {
                showToast(getResources().getString(R.string.no_internet_message));
                recyclerView.setVisibility(View.GONE);

            } else {

                try {
                    if (isLoading)
                        showLoading();

                    RequestSurveyPoll request = new RequestSurveyPoll();
                    request.setPageIndex(pageIndex);

                    Call<ResponseListBaseModel<ResponseCompetitonList>> call = Request.create().CompetitonList(SharedConfig.getInstance(this).getAuthToken(), request);

                    // Retrofit on Android runs enqueue callbacks on the main thread, so views and
                    // datamodel are changed directly inside them.
                    call.enqueue(new Callback<ResponseListBaseModel<ResponseCompetitonList>>() {
                        @Override
                        public void onResponse(Call<ResponseListBaseModel<ResponseCompetitonList>> call, Response<ResponseListBaseModel<ResponseCompetitonList>> response) {
                            if (isLoading)
                                hideLoading();
                            if (response.isSuccessful()) {

                                if (response.body() != null) {
                                    // The body carries its own status code apart from the HTTP
                                    // result. Only 200 with data counts as a result; any other
                                    // code hides the list and shows the server message if one was
                                    // sent.
                                    if (response.body().getStatus_code() == 200) {

                                        if (response.body().getData() != null) {
                                            if (response.body().getData().size() > 0) {
                                                recyclerView.setVisibility(View.VISIBLE);
                                                datamodel.addAll(response.body().getData());
                                                next = datamodel.size();
                                                Log.e("next1", "" + next);
                                                size = response.body().getData().size();
                                                Log.e("next1Size", "" + size);
                                                adapter.setDataClear(datamodel);
                                                recyclerView.setVisibility(View.VISIBLE);
                                                adapter.setLoaded();
                                                // The scroll listener is attached only after a
                                                // successful first page, so each fresh load
                                                // registers it once and later pages reuse it.
                                                if (pageIndex == 1)
                                                    loadMoreListener();

                                            } else {
                                                // An empty batch after the first page is treated as
                                                // the end of the data, and the rows already shown
                                                // stay visible.
                                                if (!isLoadMore)
                                                    recyclerView.setVisibility(View.GONE);
                                            }
                                        } else
                                            recyclerView.setVisibility(View.GONE);
                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        if (response.body().getMessage() != null)
                                            showToast(response.body().getMessage());
                                    }
                                } else
                                    recyclerView.setVisibility(View.GONE);

                            }
                        }

                        // On a network failure only the indicator is hidden; the list and the
                        // paging fields are left as they were.
                        @Override
                        public void onFailure(Call<ResponseListBaseModel<ResponseCompetitonList>> call, Throwable t) {
                            if (isLoading)
                                hideLoading();

                        }
                    });

                } catch (Exception e) {
                    hideLoading();
                    Log.e("Error", e.getMessage());
                }

            }

        } catch (Exception e) {
            Log.e("Error", e.getMessage());

        }
    }

    //Handle Load More Feature
    void loadMoreListener() {
        // Example: page 1 returns 15 items, so size is 15 and next is 15. Scrolling to the end
        // inserts a null at index 15, and two seconds later the null is removed and
        // loadData(false, 15) runs. If that call returns 7 items, size becomes 7, and the next
        // scroll to the end only clears isLoadMore.
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (size == 15) {
                    //Add null to show loading indicator
                    datamodel.add(null);
                    adapter.notifyItemInserted(datamodel.size() - 1);
                    //load more delay for 2000 milliseconds
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //remove null
                            datamodel.remove(datamodel.size() - 1);
                            // After the removal, datamodel.size() equals the index the null row
                            // had, so the correct position is notified. Removing the row before
                            // loadData keeps the null out of the appended data.
                            adapter.notifyItemRemoved(datamodel.size());
                            isLoadMore = true;
                            loadData(false, next);
                        }
                    }, 2000);
                } else {
                    isLoadMore = false;

                }

            }

        });
    }
}

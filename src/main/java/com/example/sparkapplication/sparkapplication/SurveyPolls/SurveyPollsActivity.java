/*
 * Shows a paged list of either surveys or polls, chosen by an int intent extra: 7, the default,
 * for surveys and 6 for polls. onCreate sets up the list and adapter and requests page 1. Each
 * load method sends the auth token and a page index, appends the returned rows to datamodel and
 * hands the list to the adapter, and on page 1 it attaches a load-more listener. That listener is
 * fired by the adapter's scroll check. It shows a null loading row, waits two seconds, removes the
 * row and requests the next batch, but only while the last batch held exactly 15 rows. The fields
 * size, next and isLoadMore carry this paging state between calls.
 */
package com.example.sparkapplication.sparkapplication.SurveyPolls;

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
import com.example.sparkapplication.sparkapplication.SurveyPolls.model.ResponseSurveyList;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyPollsActivity extends BaseActivity {

    private static final String TAG = "SurveyPollsActivity";
    RecyclerView recyclerView;
    SurveyPollsAdapter adapter;
    /**
     * After setDataClear the adapter holds this same list object, so rows added or removed here,
     * including the null loading row, are the adapter's rows too.
     */
    List<ResponseSurveyList> datamodel;
    /**
     * size is the row count of the latest non-empty batch. next is the total number of rows held
     * after that batch, and it is sent as the page index of the following request.
     */
    int size, next;
    protected Handler handler;
    /**
     * True while a follow-up page is being fetched. If that page comes back empty, the list stays
     * visible instead of being hidden.
     */
    boolean isLoadMore = true;
    /**
     * 7 selects surveys and 6 selects polls; any other value sets no title and loads nothing.
     */
    int selectedContentType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_content_data);


            // A missing extra falls back to 7, so the screen opens as surveys.
            selectedContentType = getIntent().getIntExtra("ContentDATA", 7);

            if (selectedContentType == 7) {
                initToolbar("Survey");
            } else if (selectedContentType == 6) {
                initToolbar("Poll");
            }


            ImageView ivNotification = findViewById(R.id.ivNotification);
            ImageView ivLeftArrowIcon = findViewById(R.id.ivLeftArrowIcon);
            View spinner_sortby = findViewById(R.id.spinner_sortby);
            // The shared layout's sort and date controls are hidden on this screen.
            spinner_sortby.setVisibility(View.GONE);

            recyclerView = findViewById(R.id.rv_contentdata);


            View lnrDate = findViewById(R.id.lnrDate);
            lnrDate.setVisibility(View.GONE);

            ivNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(SurveyPollsActivity.this, NotificationActivity.class);
                    SurveyPollsActivity.this.startActivity(intent);
                }
            });

            ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            LinearLayoutManager horizontalLayouts
                    = new LinearLayoutManager(SurveyPollsActivity.this);
            recyclerView.setLayoutManager(horizontalLayouts);

            datamodel = new ArrayList<>();
            // Cleared before page 1 so that an empty first result hides the list.
            isLoadMore = false;
            // The adapter only attaches its scroll listener when it finds a LinearLayoutManager on
            // the RecyclerView, so the manager has to be set above first.
            adapter = new SurveyPollsAdapter(datamodel, SurveyPollsActivity.this, recyclerView);
            recyclerView.setAdapter(adapter);
            // Created on the main thread, so the delayed load-more runnables also run there, where
            // the list and adapter may be changed.
            handler = new Handler();

            if (selectedContentType == 7) {
                loadDataSurvey(true, 1);
            } else if (selectedContentType == 6) {
                loadDataPolls(true, 1);
            }

        } catch (Exception ex) {
            // Any failure during setup is only logged, and the screen stays as far as it got.
            Log.e(TAG, ex.getMessage());
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Ends this activity explicitly after the default back handling.
        finish();
    }

    /**
     * first controls the blocking loading indicator, and offset is the page index sent to the
     * server. The result arrives later in the Retrofit callback, so this method returns before any
     * rows are added.
     */
    public void loadDataSurvey(final boolean first, final int offset) {

        try {
            // Page 1 starts from a fresh list and clears the follow-up flag, so a reload does not
            // append to old rows.
            if (offset == 1) {
                datamodel = new ArrayList<>();
                isLoadMore = false;
            }
            // With no connection, no request is sent and the list is hidden, including on a
            // follow-up page where rows were already shown.
            if (!NetworkUtils.isNetworkConnected(this)) {
                showToast(getResources().getString(R.string.no_internet_message));
                recyclerView.setVisibility(View.GONE);
                return;
            }
            try {
                // Only the first page shows the blocking indicator; follow-up pages rely on the
                // loading row instead.
                if (first)
                    showLoading();

                RequestSurveyPoll requestSurveyPoll = new RequestSurveyPoll();
                requestSurveyPoll.setPageIndex(offset);

                Request.create().surveyIndexLists(SharedConfig.getInstance(SurveyPollsActivity.this).getAuthToken(), requestSurveyPoll).enqueue(new Callback<ResponseListBaseModel<ResponseSurveyList>>() {
                    @Override
                    public void onResponse(Call<ResponseListBaseModel<ResponseSurveyList>> call, Response<ResponseListBaseModel<ResponseSurveyList>> response) {

                        // The indicator is hidden before the response is inspected, so it is
                        // dismissed on every path.
                        if (first) {
                            hideLoading();
                        }

                        // A non-2xx HTTP response leaves the list unchanged.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // The body carries its own status code. Anything other than 200
                                // hides the list and shows the server's message if one was sent.
                                if (response.body().getStatus_code() == 200) {
                                    if (response.body().getData() != null) {
                                        if (response.body().getData().size() > 0) {

                                            recyclerView.setVisibility(View.VISIBLE);
                                            datamodel.addAll(response.body().getData());
                                            // Example: a first page of 15 rows gives next 15 and
                                            // size 15. A second page of 15 gives next 30 and size
                                            // 15. A third page of 9 gives size 9, which stops
                                            // further loading.
                                            next = datamodel.size();
                                            Log.e("next1", next + "");
                                            size = response.body().getData().size();
                                            Log.e("next1Size", size + "");
                                            // The list is passed again because page 1 replaced
                                            // datamodel with a new object; the adapter then
                                            // redraws every row.
                                            adapter.setDataClear(datamodel);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            // Clears the adapter's loading flag, so the next
                                            // scroll to the end can trigger another load.
                                            adapter.setLoaded();
                                            if (offset == 1) {
                                                // The listener is attached once, after the first
                                                // page; later pages reuse it.
                                                loadMoreSurveyListener();
                                            }

                                        } else {
                                            // An empty first page hides the list, while an empty
                                            // follow-up page keeps the earlier rows on screen.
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
                    public void onFailure(Call<ResponseListBaseModel<ResponseSurveyList>> call, Throwable t) {
                        // On a network failure only the indicator is hidden, and the list keeps
                        // whatever it already held.
                        if (first) {
                            hideLoading();
                        }
                    }
                });
            } catch (Exception e) {
                // The indicator is hidden here too, because showLoading may already have run
                // before the exception.
                hideLoading();
                Log.e("Error", e.getMessage());
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Installs the survey paging callback, which the adapter calls when the user scrolls to the
     * last row.
     */
    void loadMoreSurveyListener() {
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Exactly 15 rows in the last batch is taken to mean more may exist; a shorter
                // batch ends paging by not requesting again.
                if (size == 15) {
                    // The null entry makes the adapter report the loading view type, which shows a
                    // progress row at the bottom.
                    datamodel.add(null);
                    adapter.notifyItemInserted(datamodel.size() - 1);

                    // Load data
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            //remove loading item
                            datamodel.remove(datamodel.size() - 1);
                            // The loading row is removed before the next request, so new rows are
                            // appended only after real rows. After removal the size equals the
                            // removed row's old index, which is why size is notified here.
                            adapter.notifyItemRemoved(datamodel.size());

                            //Load data
                            isLoadMore = true;

                            // Uses next as the page index, and first is false so the blocking
                            // indicator is not shown.
                            loadDataSurvey(false, next);
                        }
                    }, 2000);
                } else {
                    // Clears the follow-up flag once no further page is requested.
                    isLoadMore = false;
                }
            }
        });
    }

    /**
     * Follows the same flow as loadDataSurvey but calls the poll list endpoint and, on page 1,
     * attaches the poll listener. Both flows share datamodel, size, next and isLoadMore.
     */
    public void loadDataPolls(final boolean first, final int offset) {
        try {
            if (offset == 1) {
                datamodel = new ArrayList<>();
                isLoadMore = false;
            }
            if (!NetworkUtils.isNetworkConnected(this)) {
                showToast(getResources().getString(R.string.no_internet_message));
                recyclerView.setVisibility(View.GONE);
                return;
            }
            try {
                if (first)
                    showLoading();

                RequestSurveyPoll requestSurveyPoll = new RequestSurveyPoll();
                requestSurveyPoll.setPageIndex(offset);

                // The poll endpoint takes the same request type and returns the same list model as
                // the survey endpoint.
                Request.create().pollLists(SharedConfig.getInstance(SurveyPollsActivity.this).getAuthToken(), requestSurveyPoll).enqueue(new Callback<ResponseListBaseModel<ResponseSurveyList>>() {
                    @Override
                    public void onResponse(Call<ResponseListBaseModel<ResponseSurveyList>> call, Response<ResponseListBaseModel<ResponseSurveyList>> response) {

                        if (first) {
                            hideLoading();
                        }

                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getStatus_code() == 200) {
                                    if (response.body().getData() != null) {
                                        if (response.body().getData().size() > 0) {

                                            recyclerView.setVisibility(View.VISIBLE);
                                            datamodel.addAll(response.body().getData());
                                            next = datamodel.size();
                                            Log.e("next1", next + "");
                                            size = response.body().getData().size();
                                            Log.e("next1Size", size + "");
                                            adapter.setDataClear(datamodel);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            adapter.setLoaded();
                                            if (offset == 1) {
                                                // Attached only after the first poll page, so it is
                                                // registered once.
                                                loadMorePollsListener();
                                            }

                                        } else {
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
                    public void onFailure(Call<ResponseListBaseModel<ResponseSurveyList>> call, Throwable t) {
                        if (first) {
                            hideLoading();
                        }
                    }
                });
            } catch (Exception e) {
                hideLoading();
                Log.e("Error", e.getMessage());
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Mirrors loadMoreSurveyListener but reloads polls.
     */
    void loadMorePollsListener() {
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (size == 15) {
                    datamodel.add(null);
                    adapter.notifyItemInserted(datamodel.size() - 1);

                    // Load data
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            //remove loading item
                            datamodel.remove(datamodel.size() - 1);
                            adapter.notifyItemRemoved(datamodel.size());

                            //Load data
                            isLoadMore = true;

                            // Requests the next poll batch using the running row count as its page
                            // index.
                            loadDataPolls(false, next);
                        }
                    }, 2000);
                } else {
                    isLoadMore = false;
                }
            }
        });
    }
}

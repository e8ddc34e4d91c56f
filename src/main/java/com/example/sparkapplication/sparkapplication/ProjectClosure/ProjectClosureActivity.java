/*
 * Shows a searchable, paged list of project closure records fetched from the server, and opens
 * notifications or goes back from the toolbar. onCreate wires the views, binds a
 * ProjectClosureAdapter to the datamodel list and requests page 1. Each change to the search text
 * requests page 1 again with the current text. loadData posts the request and, in its callback,
 * replaces or extends datamodel, records next and size, hands the list to the adapter and clears
 * the adapter's loading flag. The first successful page registers loadMoreListener, which the
 * adapter fires near the end of the list to fetch further pages while the latest page held 15
 * rows.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.OnLoadMoreListener;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.example.sparkapplication.sparkapplication.ProjectClosure.model.RequestProjectClosureList;
import com.example.sparkapplication.sparkapplication.ProjectClosure.model.ResponseProjectClosureList;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectClosureActivity extends BaseActivity {

    RecyclerView recyclerView;
    /**
     * Rows drawn by the adapter. setDataClear passes this same list object to it, so the null
     * placeholder row added during load-more shows up in the list.
     */
    List<ResponseProjectClosureList> datamodel;
    ProjectClosureAdapter adapter;
    LinearLayout ll_search;
    EditText edtSearch;

    private final static String TAG = "ProjectClosureActivity";
    /**
     * True while a page after the first is being loaded. An empty reply then keeps the rows
     * already shown instead of hiding the list.
     */
    boolean isLoadMore = false;

    protected Handler handler;
    /**
     * next is the page index sent by the next load-more request; size is the row count of the
     * latest non-empty page.
     */
    int next, size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        try {

            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_project_closure);

            initToolbar("Project Closure Report");

            final ImageView ivNotification = findViewById(R.id.ivNotification);
            final ImageView ivLeftArrowIcon = findViewById(R.id.ivLeftArrowIcon);

            edtSearch = findViewById(R.id.edtSearch);
            ll_search = findViewById(R.id.ll_search);

            recyclerView = findViewById(R.id.recyclerView);

            ivNotification.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(ProjectClosureActivity.this, NotificationActivity.class);
                    startActivity(intent);
                }
            });

            ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            // The layout manager must be set before the adapter is built, because the adapter's
            // constructor attaches its scroll listener only when it finds a LinearLayoutManager.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

            datamodel = new ArrayList<ResponseProjectClosureList>();

            isLoadMore = false;

            adapter = new ProjectClosureAdapter(datamodel, ProjectClosureActivity.this, recyclerView);

            recyclerView.setAdapter(adapter);

            // Used by loadMoreListener to delay each further page request by 2000 ms.
            handler = new Handler();

            loadData(true, 1);

            edtSearch.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence s, int index, int before, int count) {

                    // Every keystroke restarts from page 1 with the edited text. The rows on
                    // screen are replaced only when page 1 answers with data.
                    datamodel = new ArrayList<ResponseProjectClosureList>();

                    isLoadMore = false;

                    loadData(true, 1);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

        } catch (Exception ex) {

            Log.e(TAG, ex.getMessage());
        }


    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }

    public void loadData(boolean showProgress, int pageIndex) {

        try {

            // A page-1 request starts a fresh datamodel. The adapter keeps drawing its old list
            // until setDataClear hands it the new one.
            if (pageIndex == 1) {

                datamodel = new ArrayList<ResponseProjectClosureList>();

                isLoadMore = false;

            }

            // When offline, the list is hidden, a toast is shown and no request is sent.
            if (!NetworkUtils.isNetworkConnected(ProjectClosureActivity.this)) {

                showToast(getResources().getString(R.string.no_internet_message));

                recyclerView.setVisibility(View.GONE);

                return;
            } else {

                try {

                    RequestProjectClosureList request = new RequestProjectClosureList();

                    request.setSearch(edtSearch.getText().toString());
                    request.setPageIndex(pageIndex);

                    // The call runs asynchronously with the stored auth token, so all view updates
                    // happen in the callback below.
                    Request.create().projectClosureList(SharedConfig.getInstance(ProjectClosureActivity.this).getAuthToken(),
                            request).enqueue(new Callback<ResponseListBaseModel<ResponseProjectClosureList>>() {

                        @Override
                        public void onResponse(Call<ResponseListBaseModel<ResponseProjectClosureList>> call, Response<ResponseListBaseModel<ResponseProjectClosureList>> response) {

                            // Rows change only when the reply is an HTTP success with a body,
                            // status_code 200 and a non-empty data list. Other outcomes hide the
                            // list, and a non-200 body's message is shown as a toast.
                            if (response.isSuccessful()) {

                                if (response.body() != null) {

                                    if (response.body().getStatus_code() == 200) {

                                        if (response.body().getData() != null) {

                                            if (response.body().getData().size() > 0) {

                                                edtSearch.setVisibility(View.VISIBLE);
                                                recyclerView.setVisibility(View.VISIBLE);

                                                // Page 1 starts the list afresh; later pages are
                                                // appended to the rows already shown.
                                                if (pageIndex == 1) {
                                                    datamodel.clear();
                                                }
                                                datamodel.addAll(response.body().getData());
                                                // The row count held so far becomes the next page
                                                // index. For example, 15 rows held make the next
                                                // request ask for page index 15.
                                                next = datamodel.size();

                                                Log.e("next1", "" + next);

                                                // size is the row count of the latest page.
                                                // Load-more reads it to decide whether to
                                                // continue.
                                                size = response.body().getData().size();
                                                Log.e("next1Size", "" + size);

                                                // Needed because a page-1 load replaces datamodel
                                                // with a new list that the adapter has not seen yet.
                                                // It also redraws every row.
                                                adapter.setDataClear(datamodel);

                                                recyclerView.setVisibility(View.VISIBLE);

                                                // Lets the adapter's scroll listener trigger
                                                // load-more again.
                                                adapter.setLoaded();

                                                if (pageIndex == 1) {

                                                    // Registered only after page 1. Later pages reuse
                                                    // the same listener.
                                                    loadMoreListener();
                                                }

                                            } else {

                                                // An empty page after a load-more means there are no
                                                // more rows, so the current rows stay visible. An
                                                // empty first page hides the list.
                                                if (!isLoadMore) {

                                                    recyclerView.setVisibility(View.GONE);
                                                }
                                            }

                                        } else {

                                            recyclerView.setVisibility(View.GONE);
                                        }


                                    } else {

                                        recyclerView.setVisibility(View.GONE);

                                        if (response.body().getMessage() != null)
                                            showToast(response.body().getMessage());
                                    }

                                } else {

                                    // With no body, the list is hidden and the search row is
                                    // shown.
                                    recyclerView.setVisibility(View.GONE);
                                    ll_search.setVisibility(View.VISIBLE);
                                }

                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseListBaseModel<ResponseProjectClosureList>> call, Throwable t) {
                        }
                    });

                } catch (Exception e) {

                    // Reached when building or sending the request throws.
                    hideLoading();

                    Log.e("Error", e.getMessage());
                }


            }

        } catch (Exception e) {

            Log.e("Error", e.getMessage());
        }

    }

    /**
     * Sets the adapter's load-more callback. A full page of 15 rows means more may exist: a null
     * row is appended, which the adapter draws as a progress row, and 2000 ms later that row is
     * removed and the page at index next is requested. A shorter page ends paging. The adapter's
     * loading flag then stays set, so scrolling triggers no further load until setLoaded runs
     * after another successful load.
     */
    void loadMoreListener() {

        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {

                if (size == 15) {

                    datamodel.add(null);
                    adapter.notifyItemInserted(datamodel.size() - 1);

                    final Runnable runnable = new Runnable() {

                        @Override
                        public void run() {

                            // The placeholder is removed before the request so the new page is
                            // appended after real rows only. After removal, datamodel.size()
                            // equals the placeholder's old position.
                            datamodel.remove(datamodel.size() - 1);
                            adapter.notifyItemRemoved(datamodel.size());

                            isLoadMore = true;

                            loadData(false, next);
                        }
                    };

                    handler.postDelayed(runnable, 2000);

                } else {

                    isLoadMore = false;
                }
            }
        });
    }
}

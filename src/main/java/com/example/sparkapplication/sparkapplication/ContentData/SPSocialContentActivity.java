/*
 * Shows a two-column grid of content items of type 3 loaded from the server with Retrofit, lets
 * the user narrow them by a start/end date range and a sort option, and lets them like or unlike
 * items. onCreate binds the views, wires the date pickers, sort sheet and adapter, then loads page
 * 1 with sort id 777. Every reload goes through loadDataSortFilter, which appends server results
 * into the shared datamodel list that the adapter renders, so each reload path clears that list
 * first. likeAPICall changes the like fields of the tapped item and redraws the grid.
 */
package com.example.sparkapplication.sparkapplication.ContentData;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Helper.Utility;
import com.example.sparkapplication.sparkapplication.Home.CustomFilteration.SortByAndFilterAdapter;
import com.example.sparkapplication.sparkapplication.Home.CustomFilteration.SortByAndFilterDataClass;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.KnowledgeResponse;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LandingPagesItem;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LikeRequestModel;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LikeResponseModel;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvotix.kms.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * showToast, showLoading and hideLoading are not declared here and come from BaseActivity or its
 * supertypes.
 */
public class SPSocialContentActivity extends BaseActivity {

    TextView titleToolbar;
    AppCompatButton spinner_sortby, btnStartDate, btnEndDate;
    RecyclerView rvKnowledge;
    ImageView ivBellIcon, ivBackarrow;
    SpSocialContentAdapter mAdapter;
    /**
     * Set after each non-empty response: true when the list holds 15 or more items, false
     * otherwise or when a page comes back empty.
     */
    boolean isLoadMore = true;
    int pageIndex = 1;
    /**
     * The same list object is handed to SpSocialContentAdapter, so adds and clears here show up
     * after notifyDataSetChanged; replacing this reference would leave the adapter on the old
     * list.
     */
    List<LandingPagesItem> datamodel;
    /**
     * Held in dd-MM-yyyy form, as shown on the buttons; an empty string means that end of the
     * range is not chosen and it is then sent empty.
     */
    String startDate = "", endDate = "";
    /**
     * Sort id sent to the server; every loadDataSortFilter call overwrites it, so date-triggered
     * reloads keep the last chosen sort.
     */
    int sort;
    /**
     * Passed to the sort sheet's adapter each time the sheet opens; nothing in this class changes
     * it.
     */
    public int selectedPositionFilter = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spsocial_content);
        View toolbar = findViewById(R.id.toolbar);
        titleToolbar = toolbar.findViewById(R.id.txtTitle);
        spinner_sortby = findViewById(R.id.spinner_sortby);
        btnStartDate = findViewById(R.id.btnStartDate);
        btnEndDate = findViewById(R.id.btnEndDate);

        rvKnowledge = findViewById(R.id.rv_contentdata);
        ivBellIcon = toolbar.findViewById(R.id.ivNotification);
        ivBackarrow = toolbar.findViewById(R.id.ivLeftArrowIcon);
        ivBackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivBellIcon.setVisibility(View.VISIBLE);
        ivBellIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SPSocialContentActivity.this,
                        NotificationActivity.class);
                startActivity(intent);
            }
        });
        // default sort: "Latest"
        sort = 777;

        datamodel = new ArrayList<>();
        // Two vertical columns whose cells may differ in height.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvKnowledge.setLayoutManager(gridLayoutManager);
        titleToolbar.setText("SP Social");

        spinner_sortby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortDialog();
            }
        });


        btnStartDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // The picker opens on today's date; Calendar.MONTH is zero-based, which is
                    // what DatePickerDialog expects.
                    Calendar mcurrentDate = Calendar.getInstance();
                    int mYear = mcurrentDate.get(Calendar.YEAR);
                    int mMonth = mcurrentDate.get(Calendar.MONTH);
                    int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog mDatePicker = new DatePickerDialog(SPSocialContentActivity.this, R.style.AlertDialogCustom_Destructive,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datepicker, int selectedyear,
                                                      int selectedmonth, int selectedday) {
                                    Calendar mcalender = Calendar.getInstance();
                                    // Only year, month and day are set, so the time of day stays
                                    // at now, but only the date part is formatted below.
                                    mcalender.set(selectedyear, selectedmonth, selectedday);

                                    SimpleDateFormat mformatter = new SimpleDateFormat("dd-MM-yyyy");
                                    btnStartDate.setText(mformatter.format(mcalender.getTime()));
                                    startDate = mformatter.format(mcalender.getTime());
                                    // A reload happens only once both ends are chosen and
                                    // Utility.checkDates accepts the pair; the list is cleared
                                    // first because loadDataSortFilter appends rather than
                                    // replaces.
                                    if (!endDate.isEmpty()) {
                                        if (Utility.checkDates(startDate, endDate)) {
                                            datamodel.clear();
                                            // Passing the current sort keeps the user's sort
                                            // choice when the dates change.
                                            loadDataSortFilter(true, 1, sort);
                                        } else {
                                            showToast("Please select proper date");
                                        }
                                    } else {
                                        showToast("Please select end date");
                                    }
                                }
                            }, mYear, mMonth, mDay);
                    mDatePicker.show();

                } catch (Exception ex) {
                    Log.e("DATE ERROR", ex.getMessage());
                }

            }
        });
        //region EndDatePicker
        btnEndDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    Calendar mcurrentDate = Calendar.getInstance();
                    int mYear = mcurrentDate.get(Calendar.YEAR);
                    int mMonth = mcurrentDate.get(Calendar.MONTH);
                    int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog mDatePicker = new DatePickerDialog(SPSocialContentActivity.this, R.style.AlertDialogCustom_Destructive,
                            new DatePickerDialog.OnDateSetListener() {
                                @Override
                                public void onDateSet(DatePicker datepicker, int selectedyear,
                                                      int selectedmonth, int selectedday) {
                                    Calendar mcalender = Calendar.getInstance();
                                    mcalender.set(selectedyear, selectedmonth, selectedday);

                                    SimpleDateFormat mformatter = new SimpleDateFormat("dd-MM-yyyy");
                                    btnEndDate.setText(mformatter.format(mcalender.getTime()));
                                    endDate = mformatter.format(mcalender.getTime());
                                    // Mirrors the start picker: the end date alone never triggers
                                    // a reload until a start date is also set.
                                    if (!startDate.isEmpty()) {
                                        if (Utility.checkDates(startDate, endDate)) {
                                            datamodel.clear();
                                            loadDataSortFilter(true, 1, sort);
                                        } else {
                                            showToast("Please select proper date");
                                        }
                                    } else {
                                        showToast("Please select start date");
                                    }
                                }
                            }, mYear, mMonth, mDay);

                    mDatePicker.show();

                } catch (Exception ex) {
                    Log.e("DATE ERROR", ex.getMessage());
                }

            }
        });
        // The adapter must exist before the first loadDataSortFilter call, which calls
        // mAdapter.notifyDataSetChanged; every item click is routed to likeAPICall with the
        // clicked item.
        mAdapter = new SpSocialContentAdapter(SPSocialContentActivity.this, datamodel, rvKnowledge, new SpSocialContentAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int ItemPosition, LandingPagesItem item, View view) {
                likeAPICall(ItemPosition, item);
            }
        });
        rvKnowledge.setAdapter(mAdapter);
        // First load: page 1, with the list still empty, so no clear is needed.
        loadDataSortFilter(true, 1, sort);
        rvKnowledge.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });


    }

    /**
     * Builds the sort sheet from eight rows, each with a label, an icon, 3 and the sort id that is
     * later sent as sortId.
     */
    void showSortDialog() {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(SPSocialContentActivity.this);
        // Lets the sheet resize when the soft keyboard opens.
        mBottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mBottomSheetDialog.setContentView(R.layout.sort_by_bottom_sheet);
        RecyclerView recyclerViewSortby = (RecyclerView) mBottomSheetDialog.findViewById(R.id.recycler_view_Sortby);
        ArrayList<SortByAndFilterDataClass> dataItemList = new ArrayList<>();
        dataItemList.add(new SortByAndFilterDataClass("Latest", R.drawable.ic_latest, 3, 777));
        dataItemList.add(new SortByAndFilterDataClass("My Feed", R.drawable.ic_my_feed, 3, 444));
        dataItemList.add(new SortByAndFilterDataClass("Most Liked", R.drawable.ic_most_liked, 3, 1));
        dataItemList.add(new SortByAndFilterDataClass("Most Shared", R.drawable.ic_most_shared, 3, 2));
        dataItemList.add(new SortByAndFilterDataClass("Most Commented", R.drawable.ic_most_commented, 3, 4));
        dataItemList.add(new SortByAndFilterDataClass("Most Viewed", R.drawable.ic_most_viewed, 3, 3));
        dataItemList.add(new SortByAndFilterDataClass("Followers", R.drawable.ic_followers, 3, 555));
        dataItemList.add(new SortByAndFilterDataClass("Followings", R.drawable.ic_following, 3, 666));
        SortByAndFilterAdapter homeItemAdapter = new SortByAndFilterAdapter(SPSocialContentActivity.this, dataItemList, mBottomSheetDialog, selectedPositionFilter, this, true, 2);

        recyclerViewSortby.setLayoutManager(new LinearLayoutManager(SPSocialContentActivity.this, RecyclerView.VERTICAL, false));
        recyclerViewSortby.setAdapter(homeItemAdapter);

        mBottomSheetDialog.show();
    }

    /**
     * Clears the list and loads page 1 with the given sort id, which loadDataSortFilter also
     * stores in sort.
     */
    public void loaddata(int Id) {
        datamodel.clear();
        loadDataSortFilter(true, 1, Id);
    }

    /**
     * Stores the sort id, refreshes the grid, checks the network, converts the dates, then sends
     * the request asynchronously; results are appended in onResponse. isFirstTime only affects
     * whether onFailure hides the loading indicator.
     */
    public void loadDataSortFilter(boolean isFirstTime, int page, int sortBy) {

        try {
            // Stored before the network check, so even an offline attempt remembers the chosen
            // sort.
            sort = sortBy;
            // Redraws right away so a list the caller just cleared shows as empty before results
            // arrive.
            mAdapter.notifyDataSetChanged();
            if (!NetworkUtils.isNetworkConnected(SPSocialContentActivity.this)) {
                showToast(getString(R.string.no_internet_message));
                // Offline: a toast is shown and no loading indicator is started.
                return;
            }
            String startDateNew = "", endDateNew = "";

            // Dates are converted with Utility.getDateFormat1; if either conversion throws, the
            // method returns before showLoading, so no indicator is left running.
            try {
                if (!startDate.isEmpty())
                    startDateNew = Utility.getDateFormat1(startDate);
                if (!endDate.isEmpty())
                    endDateNew = Utility.getDateFormat1(endDate);
            } catch (Exception ex) {
                Log.e("Error", ex.getMessage());
                return;
            }

            ContentDataRequest request = new ContentDataRequest();
            request.setPageIndex(page);
            request.setSortId(sortBy);
            // content type 3: SP Social
            request.setContentTypeId(3);
            request.setStartDate(startDateNew);
            request.setEndDate(endDateNew);
            // The indicator is hidden in onResponse on every path, and in onFailure only when
            // isFirstTime is true, which every caller in this class passes.
            showLoading();
            Request.create().getContentData(SharedConfig.getInstance(SPSocialContentActivity.this).getAuthToken(), request).enqueue(new Callback<ResponseBaseModel<KnowledgeResponse>>() {
                @Override
                public void onResponse(Call<ResponseBaseModel<KnowledgeResponse>> call, Response<ResponseBaseModel<KnowledgeResponse>> response) {
                    // Hidden first so each branch below, including an unsuccessful HTTP code,
                    // clears the indicator.
                    hideLoading();
                    Log.d("RESPONSE", "" + response.body());
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            if (response.body().getStatus_code() == 200) {
                                if (response.body().getData() != null) {
                                    // Assumes getLandingPages() is not null when data is present.
                                    if (response.body().getData().getLandingPages().size() > 0) {
                                        rvKnowledge.setVisibility(View.VISIBLE);
                                        // Appends rather than replaces; reloads in this class
                                        // clear the list before calling, so a reload does not
                                        // duplicate items.
                                        datamodel.addAll(response.body().getData().getLandingPages());
                                        mAdapter.notifyDataSetChanged();
                                        // The check uses the total list size, not this page's
                                        // count: a first page of 10 items leaves isLoadMore false,
                                        // one of 20 sets it true.
                                        if (datamodel.size() < 15)
                                            isLoadMore = false;
                                        else
                                            isLoadMore = true;
                                        rvKnowledge.setVisibility(View.VISIBLE);
                                    } else {
                                        // An empty page hides the grid; since isLoadMore was just
                                        // set false, the check that follows always passes.
                                        isLoadMore = false;
                                        if (!isLoadMore)
                                            rvKnowledge.setVisibility(View.GONE);
                                    }
                                } else {
                                    rvKnowledge.setVisibility(View.GONE);
                                }
                            } else {
                                // A non-200 status leaves the grid and its visibility as they
                                // were.
                                response.body().getMessage();
                            }
                        } else {
                            rvKnowledge.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBaseModel<KnowledgeResponse>> call, Throwable t) {
                    if(isFirstTime)
                        hideLoading();
                }
            });

        } catch (Exception e) {
            // Any exception raised while building or enqueuing the request is only logged.
            Log.e("Error", e.getMessage());
        }
    }

    /**
     * Sends the item's content id, content type and creator id, then flips the item's like state
     * from the server's answer; no loading indicator is shown.
     */
    void likeAPICall(int position, LandingPagesItem landingPagesItem) {
        if (NetworkUtils.isNetworkConnected(SPSocialContentActivity.this)) {
            String auth_token = SharedConfig.getInstance(this).getAuthToken();
            LikeRequestModel likeRequestModel = new LikeRequestModel();
            // getId and getCreatedby must return numeric strings, as Integer.parseInt requires, or
            // it throws before the request is sent.
            likeRequestModel.setContentId(Integer.parseInt(landingPagesItem.getId()));
            likeRequestModel.setContentTypeId(landingPagesItem.getContentTypeId());
            likeRequestModel.setCreatedBy(Integer.parseInt(landingPagesItem.getCreatedby()));
            Request.create().getLiked(auth_token, likeRequestModel).enqueue(new Callback<LikeResponseModel>() {
                @Override
                public void onResponse(Call<LikeResponseModel> call, Response<LikeResponseModel> response) {
                    try {

                        // Both values are compared as strings: status 200 with data "true" means
                        // the item is now liked, 200 with any other data means it is now unliked,
                        // and other statuses change nothing.
                        String status_code = String.valueOf(response.body().getStatus_code());
                        String data = String.valueOf(response.body().getData());
                        if (status_code.equals("200")) {
                            if (data.equals("true")) {

                                landingPagesItem.setIsLike(1);
                                if (landingPagesItem.getIsLike() != null) {
                                    Log.d("COUNT==>", "" + landingPagesItem.getLike());
                                    // A null count is treated as 0, so a first like gives 1; a
                                    // count of 4 becomes 5.
                                    int likeCount = landingPagesItem.getLike() == null ? 0 : landingPagesItem.getLike();
                                    landingPagesItem.setLike(likeCount + 1);
                                } else {
                                    Log.d("COUNT==>+1", "" + landingPagesItem.getLike());
                                    landingPagesItem.setLike(1);
                                }

                            } else {
                                landingPagesItem.setIsLike(0);
                                // Unlike decrements the count, so 5 becomes 4; a null count fails
                                // on unboxing and lands in the catch below.
                                landingPagesItem.setLike(landingPagesItem.getLike() - 1);
                            }
                        }
                        Log.d("", "" + datamodel.toString());
                        // Redraws the whole grid after every response, including non-200 ones, so
                        // the changed item shows its new state.
                        mAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        // A null body or any other exception while reading the response ends here,
                        // and the item is left as it was before the failing step.
                        hideLoading();
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(Call<LikeResponseModel> call, Throwable t) {
                }
            });
        } else {
            // Offline: no request is made and the item stays as it is.
            showToast(getString(R.string.no_internet_message));
        }

    }

}

/*
 * Shows a paged list of content of one type, picked by an integer intent extra, with a sort sheet,
 * a date-range filter and a like toggle on each row. onCreate wires the toolbar, adapter, sort
 * sheet and two date pickers, then requests page 1, and a scroll listener requests later pages.
 * Every load goes through loadDataSortFilter, which posts a ContentDataRequest built from the
 * fields pageIndex, sort, selectedContentType, startDate and endDate, then appends the results to
 * datamodel. A filter change resets pageIndex to 1 and clears datamodel before reloading, so the
 * new filter starts from an empty list. isLoading and isLoadMore decide whether scrolling may ask
 * for another page.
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
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Helper.Utility;
import com.example.sparkapplication.sparkapplication.Home.CustomFilteration.SortByAndFilterAdapter;
import com.example.sparkapplication.sparkapplication.Home.CustomFilteration.SortByAndFilterDataClass;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.KnowledgeResponse;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LandingPagesItem;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LikeRequestModel;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LikeResponseModel;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.knowlegeAdapter;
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
 * Relies on BaseActivity for showLoading, hideLoading and showToast, which the load and like paths
 * call.
 */
public class ContentDataActivity extends BaseActivity {
    TextView titleToolbar;
    ImageView ivBellIcon;
    ImageView ivBackarrow;
    AppCompatButton spinner_sortby,btnStartDate,btnEndDate;
    knowlegeAdapter mAdapter;
    RecyclerView rvKnowledge;
    /**
     * Handed to the adapter at construction; it is later cleared or appended to, each change
     * followed by notifyDataSetChanged.
     */
    List<LandingPagesItem> datamodel;
    /**
     * Recomputed after each non-empty page from the size of the accumulated list, and set false by
     * an empty page. It starts true so that reaching the end of the first page can request page 2.
     */
    boolean isLoadMore = true;
    /**
     * True from the moment a page request is enqueued until either Retrofit callback runs. The
     * scroll listener checks it so that repeated scroll events at the list end don't stack
     * requests.
     */
    boolean isLoading = false;
    int selectedContentType = 0;
    /**
     * One-based page number. The scroll listener increments it before each next-page load, and
     * every filter change resets it to 1.
     */
    int pageIndex = 1;
    /**
     * Passed to the sort adapter as its selected row; this class sets it only here, to 0.
     */
    public int selectedPositionFilter = 0;
    /**
     * Sort id sent with every request. loadDataSortFilter overwrites it with whatever id it is
     * called with, so later scroll pages keep the most recently chosen sort.
     */
    int sort;
    /**
     * Picked dates held as dd-MM-yyyy text, empty until chosen. They survive sort changes and are
     * converted only when a request is built.
     */
    String startDate = "", endDate = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_data);
        // The intent must carry "ContentDATA" as a string holding an integer; a missing or
        // non-numeric extra makes parseInt throw before the screen is set up.
        selectedContentType = Integer.parseInt(getIntent().getStringExtra("ContentDATA"));
        View v = findViewById(R.id.toolbar);
        titleToolbar = v.findViewById(R.id.txtTitle);

        spinner_sortby = findViewById(R.id.spinner_sortby);
        btnStartDate = findViewById(R.id.btnStartDate);
        btnEndDate = findViewById(R.id.btnEndDate);

        rvKnowledge = findViewById(R.id.rv_contentdata);
        ivBellIcon = v.findViewById(R.id.ivNotification);
        ivBackarrow = v.findViewById(R.id.ivLeftArrowIcon);
        ivBackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivBellIcon.setVisibility(View.VISIBLE);
        findViewById(R.id.ivNotification).setOnClickListener((view -> {
            Intent intent = new Intent(ContentDataActivity.this, NotificationActivity.class);
            startActivity(intent);
        }));
        // 777 is the "Latest" sort option
        sort = 777;
        datamodel = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvKnowledge.setLayoutManager(llm);
        // The row click callback reacts only to the like icon's id; clicks on any other view id
        // fall through the switch and are ignored here.
        mAdapter = new knowlegeAdapter(datamodel, this, rvKnowledge,
                (position, landingPagesItem, view) -> {
                    switch (view.getId()){
                        case R.id.imgLikeIcon:
                            likeAPICall(position,landingPagesItem);
                            break;
                    }
                });
        rvKnowledge.setAdapter(mAdapter);

        // Only types 1, 2 and 4 to 7 get a title; any other value, such as 3, leaves the title the
        // layout gives it.
        if(selectedContentType==1){
            titleToolbar.setText("Case Study");
        }else if(selectedContentType==2){
            titleToolbar.setText("Snippet");
        }else if(selectedContentType==4){
            titleToolbar.setText("Newsletter");
        }else if(selectedContentType==5){
            titleToolbar.setText("Announcements");
        }else if(selectedContentType==6){
            titleToolbar.setText("Polls");
        }else if(selectedContentType==7){
            titleToolbar.setText("Surveys");
        }
        spinner_sortby.setOnClickListener((v1)->{
            showSortDialog();
        });
        btnStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Calendar cal = Calendar.getInstance();
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int day = cal.get(Calendar.DATE);
                    // The picker opens on today's date. The chosen day is rebuilt in a Calendar
                    // whose time of day stays at the current time, which the dd-MM-yyyy format
                    // drops.
                    DatePickerDialog pickerDialog = new DatePickerDialog(ContentDataActivity.this, R.style.AlertDialogCustom_Destructive, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int date) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(year, month, date);
                            // Calendar months are zero-based, like the picker's month argument, so
                            // the value passes to calendar.set unchanged.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                            btnStartDate.setText(dateFormat.format(calendar.getTime()));
                             startDate = dateFormat.format(calendar.getTime());
                            // A reload happens only once both dates are set and Utility.checkDates
                            // accepts the pair. It clears the list and starts again from page 1
                            // with the current sort.
                            if (!endDate.isEmpty()) {
                                if (Utility.checkDates(startDate, endDate)) {
                                    pageIndex = 1;
                                    datamodel.clear();
                                    loadDataSortFilter(true,1,sort);
                                } else {
                                    showToast("Please select proper date");
                                }
                            } else
                                showToast("Please select end date");
                        }
                    }, year, month, day);
                    pickerDialog.show();
                } catch (Exception ex) {
                    Log.e("DATE ERROR", ex.getMessage());
                }

            }
        });

        btnEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Calendar cal = Calendar.getInstance();
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int day = cal.get(Calendar.DATE);
                    // Mirrors the start-date picker, except that it stores endDate and prompts for
                    // a missing start date.
                    DatePickerDialog pickerDialog = new DatePickerDialog(ContentDataActivity.this, R.style.AlertDialogCustom_Destructive, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int month, int date) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(year, month, date);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                            btnEndDate.setText(dateFormat.format(calendar.getTime()));
                            endDate = dateFormat.format(calendar.getTime());
                            if (!startDate.isEmpty()) {
                                if (Utility.checkDates(startDate, endDate)) {
                                    pageIndex = 1;
                                    datamodel.clear();
                                    loadDataSortFilter(true,1,sort);
                                } else {
                                    showToast("Please select proper date");
                                }
                            } else
                                showToast("Please select start date");
                        }
                    }, year, month, day);
                    pickerDialog.show();
                } catch (Exception ex) {
                    Log.e("DATE ERROR", ex.getMessage());
                }

            }
        });

        // First load with page 1, the Latest sort and no date range.
        loadDataSortFilter(isLoadMore, pageIndex,sort);

        rvKnowledge.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The next page is requested when the last row is fully visible, the previous
                // response left isLoadMore true and no page request is still in flight.
                if ((llm.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount()-1) && isLoadMore && !isLoading) {
                    pageIndex++;
                    loadDataSortFilter(isLoadMore, pageIndex,sort);

                }
            }
        });


    }
    /**
     * Each row pairs a label with the sort id that the request will send, for example "Most Liked"
     * with 1 and "Followers" with 555. The adapter receives the dialog, the current selected
     * position and this activity.
     */
    void showSortDialog(){
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.setContentView(R.layout.sort_by_bottom_sheet);
        RecyclerView recyclerView_SortBy = dialog.findViewById(R.id.recycler_view_Sortby);
        ArrayList<SortByAndFilterDataClass> sortbyArrayList = new ArrayList<>();
        sortbyArrayList.add(new SortByAndFilterDataClass("Latest",
                R.drawable.ic_latest, selectedContentType,777));
        sortbyArrayList.add(new SortByAndFilterDataClass("My Feed",
                R.drawable.ic_my_feed, selectedContentType,444));
        sortbyArrayList.add(new SortByAndFilterDataClass("Most Liked",
                R.drawable.ic_most_liked, selectedContentType,1));
        sortbyArrayList.add(new SortByAndFilterDataClass("Most Shared",
                R.drawable.ic_latest, selectedContentType,2));
        sortbyArrayList.add(new SortByAndFilterDataClass("Most Commented",
                R.drawable.ic_most_commented, selectedContentType,4));
        sortbyArrayList.add(new SortByAndFilterDataClass("Most Viewed",
                R.drawable.ic_most_viewed, selectedContentType,3));
        sortbyArrayList.add(new SortByAndFilterDataClass("Followers",
                R.drawable.ic_followers, selectedContentType,555));
        sortbyArrayList.add(new SortByAndFilterDataClass("Followings",
                R.drawable.ic_following, selectedContentType,666));
        // The trailing true and 1 are passed as the adapter expects; their meaning lives in
        // SortByAndFilterAdapter.
        SortByAndFilterAdapter sortAdapter = new SortByAndFilterAdapter(this, sortbyArrayList, dialog, selectedPositionFilter, this, true,1);
        recyclerView_SortBy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView_SortBy.setAdapter(sortAdapter);
        dialog.show();
    }
    /**
     * Stores SortId in sort before the network check, so even an offline call changes the sort
     * that later pages use. Results are appended to datamodel, never replacing it, so callers that
     * want a fresh list must clear it first, as loaddata and the date pickers do.
     */
    public void loadDataSortFilter(boolean isLoadMo, int PageIndex,int SortId) {
        try {
            this.sort=SortId;
            // Offline calls only show a toast: no request is sent and isLoading stays as it was.
            if (!NetworkUtils.isNetworkConnected(this)) {
                showToast(getString(R.string.no_internet_message));
            } else {
                String strStartDate = "";
                String strEndDate = "";
                // Each set date is converted with Utility.getDateFormat1, while an unset date goes
                // into the request as an empty string.
                if (!startDate.isEmpty()) {
                    strStartDate = Utility.getDateFormat1(startDate);
                }
                if (!endDate.isEmpty()) {
                    strEndDate = Utility.getDateFormat1(endDate);
                }
                showLoading();
                // Set before enqueue so that scroll events during the request can't trigger
                // another page.
                isLoading = true;
                ContentDataRequest request = new ContentDataRequest();
                request.setPageIndex(PageIndex);
                request.setSortId(SortId);
                request.setContentTypeId(selectedContentType);
                request.setStartDate(strStartDate);
                request.setEndDate(strEndDate);

                Request.create().getContentData(SharedConfig.getInstance(this).getAuthToken(),
                        request).enqueue(new Callback<ResponseBaseModel<KnowledgeResponse>>() {
                    @Override
                    public void onResponse(Call<ResponseBaseModel<KnowledgeResponse>> call,
                                           Response<ResponseBaseModel<KnowledgeResponse>> response) {
                        // On Android, Retrofit delivers these callbacks on the main thread, so
                        // views and the adapter are updated directly. Loading state is cleared
                        // before any status check, whatever the outcome.
                        hideLoading();
                        isLoading = false;
                        Log.d("RESPONSE", "" + response.body());
                        // An unsuccessful HTTP status leaves the list and its visibility
                        // unchanged.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getStatus_code() == 200) {
                                    if(response.body().getData()!=null){
                                        if(response.body().getData().getLandingPages().size() > 0){
                                            rvKnowledge.setVisibility(View.VISIBLE);
                                            datamodel.addAll(response.body().getData().getLandingPages());
                                            mAdapter.notifyDataSetChanged();
                                            // Compares the total list, not the page just received:
                                            // a first page of 15 items keeps paging on, while a
                                            // first page of 10 turns it off. After two pages the
                                            // size is at least 15, so it stays true.
                                            if (datamodel.size() < 15) {
                                                isLoadMore = false;
                                            } else {
                                                isLoadMore = true;
                                            }
                                            rvKnowledge.setVisibility(View.VISIBLE);
                                        }else{
                                            // An empty page stops further paging and hides the
                                            // list only when no earlier page filled it.
                                            isLoadMore = false;
                                            if (datamodel.isEmpty()) {
                                                rvKnowledge.setVisibility(View.GONE);
                                            }
                                        }
                                    }else{
                                        // A null data payload hides the list, whatever earlier
                                        // pages had shown.
                                        rvKnowledge.setVisibility(View.GONE);
                                    }

                                } else {
                                    response.body().getMessage();
                                }
                            }
                            else{
                                // A successful response with no body also hides the list.
                                rvKnowledge.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBaseModel<KnowledgeResponse>> call, Throwable t) {
                        // Clearing isLoading here lets a later scroll try again; pageIndex keeps
                        // the value it was advanced to.
                        hideLoading();
                        isLoading = false;
                        showToast("Unable to load content");
                    }
                });


            }
        } catch (Exception ex) {
            // Exceptions thrown while building or enqueueing the request are only logged.
            Log.e("Error", ex.getMessage());
        }

    }
    /**
     * Resets paging and reloads from page 1 with the given sort id. It is public, and the sort
     * adapter is handed this activity.
     */
    public void loaddata(int SortId){
        pageIndex = 1;
        datamodel.clear();
        loadDataSortFilter(true,1,SortId);

    }
    /**
     * Sends a like for one item and then updates that item's like flag and count locally, without
     * reloading the page.
     */
    void likeAPICall(int position, LandingPagesItem landingPagesItem)
    {
        if (NetworkUtils.isNetworkConnected(this)) {
            String token = SharedConfig.getInstance(this).getAuthToken();
            LikeRequestModel likeRequestModel = new LikeRequestModel();
            // The item's id and creator must be numeric strings. parseInt runs outside any try
            // block here, so a non-numeric value throws from the click handler.
            likeRequestModel.setContentId(Integer.parseInt(landingPagesItem.getId()));
            likeRequestModel.setContentTypeId(landingPagesItem.getContentTypeId());
            likeRequestModel.setCreatedBy(Integer.parseInt(landingPagesItem.getCreatedby()));
            Request.create()
                    .getLiked(token, likeRequestModel)
                    .enqueue(new Callback<LikeResponseModel>() {
                        @Override
                        public void onResponse(Call<LikeResponseModel> call, Response<LikeResponseModel> response)
                        {
                            try
                            {
                                // A null body makes these calls throw; the catch below absorbs
                                // that.
                                String code = String.valueOf(response.body().getStatus_code());
                                String data = String.valueOf(response.body().getData());

                                if (code.equals("200"))
                                {
                                    // A "true" data value counts as liked: isLike becomes 1 and
                                    // the count goes up, for example 5 to 6. Any other value sets
                                    // isLike to 0 and takes one off, for example 5 to 4.
                                    if (data.equals("true"))
                                    {
                                        landingPagesItem.setIsLike(1);
                                        int likeCount = landingPagesItem.getLike();
                                        landingPagesItem.setLike(likeCount + 1);
                                        Toast.makeText(ContentDataActivity.this, "Liked successfully", Toast.LENGTH_SHORT).show();
                                    }
                                    else
                                    {
                                        landingPagesItem.setIsLike(0);
                                        int likeCount = landingPagesItem.getLike();
                                        landingPagesItem.setLike(likeCount - 1);
                                        Toast.makeText(ContentDataActivity.this, "Liked unsuccessfully", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                Log.d("",""+datamodel.toString());
                                // Redraws the whole list even when the status was not 200 and
                                // nothing changed.
                                mAdapter.notifyDataSetChanged();

                            }
                            catch (Exception e)
                            {
                                // Calls hideLoading on error even though this path never showed a
                                // loader.
                                hideLoading();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<LikeResponseModel> call, Throwable t) {
                        }
                    });
        } else {
                // Offline taps only show the no-internet toast.
                showToast(getString(R.string.no_internet_message));
            }

}
}

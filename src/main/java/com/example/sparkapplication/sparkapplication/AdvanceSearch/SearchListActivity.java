/*
 * Runs a global text search against the web service and lists the results through
 * SearchListAdapter, then lets the user refine them on the AdvanceSearch screen. onCreate reads
 * the search text from the intent, wires the adapter and calls loadData, which fills the adapter
 * in normal mode, where only Sparkcontent rows show. The filter button sends the current results
 * and text to AdvanceSearch under request code 11, and onActivityResult puts the returned list
 * into the adapter in advance mode, which shows every row. datamodel is shared by these paths and
 * is what the filter button sends onward.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.RequestModel.GlobalSearchRequest;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.SearchResultItem;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.WebService;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.talvotix.kms.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchListActivity extends BaseActivity {

    com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter.SearchListAdapter adapter;
    List<SearchResultItem> datamodel;
    RecyclerView recyclerView;
    AppCompatButton btnFilter;
    String searchedtext;
    EditText edtSearch;
    int size,next;
    boolean isLoadMore=false;
    protected Handler handler;
    private static final String TAG = "SearchListActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_search_list);
            initToolbar("Search");
            ImageView ivNotification = (ImageView)findViewById(R.id.ivNotification);
            ImageView ivLeftArrowIcon = (ImageView)findViewById(R.id.ivLeftArrowIcon);
            recyclerView=findViewById(R.id.recyclerView);
            btnFilter=findViewById(R.id.btnFilter);
            // The "search" extra is required: trim() on a missing extra throws, and the
            // surrounding catch only logs it.
            searchedtext=getIntent().getStringExtra("search").trim();
            ivNotification.setVisibility(View.GONE);
            ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            btnFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(SearchListActivity.this,AdvanceSearch.class);

                    Bundle bundle = new Bundle();
                    // The results and the search text travel under the keys "myList" and "Search
                    // Text"; request code 11 ties this launch to the check in onActivityResult.
                    bundle.putSerializable("myList", (Serializable) datamodel);
                    intent.putExtra("Search Text",searchedtext);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 11);
                }
            });

            // The layout manager must be set before the adapter is built, because
            // SearchListAdapter adds its scroll listener only when it finds a LinearLayoutManager
            // at construction.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            datamodel=new ArrayList<>();
            isLoadMore=false;
            adapter=new com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter.SearchListAdapter(datamodel,this,recyclerView);
            recyclerView.setAdapter(adapter);
            loadData(searchedtext);
        }
        catch (Exception e)
        {
            Log.e(TAG,e.getMessage());
        }

    }

    private void loadData(String searchedtext)
    {
        showLoading();

        if (NetworkUtils.isNetworkConnected(SearchListActivity.this)) {
            GlobalSearchRequest searchRequest = new GlobalSearchRequest();
            searchRequest.setSearch(searchedtext);
            WebService request = Request.create();
            request.globalsearch(SharedConfig.getInstance(SearchListActivity.this).getAuthToken(),searchRequest).enqueue(new Callback<ResponseListBaseModel<SearchResultItem>>() {
                @Override
                public void onResponse(Call<ResponseListBaseModel<SearchResultItem>> call, Response<ResponseListBaseModel<SearchResultItem>> response) {
                    // Data is used only when the body exists, the status code is 200 and the data
                    // list is non-empty; anything else counts as no results, so a toast is shown
                    // and the filter button is hidden.
                    if(response.body()!=null&&response.body().getStatus_code()==200&&response.body().getData().size()>0)
                    {

                        // datamodel now points at the response list, separate from the adapter's
                        // own list, so setData can clear the adapter's list and copy these items
                        // in without losing them; false selects normal mode.
                        datamodel =response.body().getData();
                        btnFilter.setVisibility(View.VISIBLE);
                        Log.e("DATAMODEL SIZE",""+datamodel.size());

                        adapter.setData(datamodel,false);

                        // setData does not notify the RecyclerView itself, so this refresh is
                        // needed to draw the new rows.
                        adapter.notifyDataSetChanged();

                    }
                    else
                    {
                        Toast.makeText(SearchListActivity.this,"No Data Found for "+searchedtext,Toast.LENGTH_SHORT).show();
                        btnFilter.setVisibility(View.GONE);
                    }
// Runs on both response branches, so the loading indicator started in loadData is dismissed
// whether or not data came back.
hideLoading();
                }

                @Override
                public void onFailure(Call<ResponseListBaseModel<SearchResultItem>> call, Throwable t) {
                    // A network failure only removes the loading indicator; the list keeps its
                    // previous contents.
                    hideLoading();
                }
            });

        } else {
            showToast(getString(R.string.no_internet_message));
           hideLoading();
        }

    }

    /**
     * Sends the same global search as loadData but never touches the adapter or the loading
     * indicator: on success it only reassigns datamodel, which the filter button passes on next
     * time, while the visible list stays as onActivityResult set it.
     */
    private void loadDataforAdavanceSearch(String searchedtext)
    {

        if (NetworkUtils.isNetworkConnected(SearchListActivity.this)) {
            GlobalSearchRequest searchRequest = new GlobalSearchRequest();
            searchRequest.setSearch(searchedtext);
            WebService request = Request.create();
            request.globalsearch(SharedConfig.getInstance(SearchListActivity.this).getAuthToken(),searchRequest).enqueue(new Callback<ResponseListBaseModel<SearchResultItem>>() {
                @Override
                public void onResponse(Call<ResponseListBaseModel<SearchResultItem>> call, Response<ResponseListBaseModel<SearchResultItem>> response) {
                    if(response.body()!=null&&response.body().getStatus_code()==200&&response.body().getData().size()>0)
                    {

                        datamodel =response.body().getData();
                        Log.e("DATAMODEL SIZE",""+datamodel.size());

                    }
                    else
                    {
                        Toast.makeText(SearchListActivity.this,"No Data Found for "+searchedtext,Toast.LENGTH_SHORT).show();
                        btnFilter.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<ResponseListBaseModel<SearchResultItem>> call, Throwable t) {

                }
            });

        } else {
            showToast(getString(R.string.no_internet_message));

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Both the back arrow and the filter-free system back come through here and close the
        // screen.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the advance search screen
        if (requestCode == 11) {
            // resultCode RESULT_OK
            if (resultCode == RESULT_OK) {

                showLoading();
                // The refined results come back under "result_data" and the text under "Searched
                // Text"; the returned items are copied into datamodel rather than replacing it.
                List<SearchResultItem> returnedData = (List<SearchResultItem>) data.getSerializableExtra("result_data");
                datamodel.clear();
                datamodel.addAll(returnedData);

                searchedtext=data.getStringExtra("Searched Text");
                Log.e("DATA_!@#",""+searchedtext);
                btnFilter.setVisibility(View.VISIBLE);

                // true switches the adapter to advance mode, where every returned row is shown
                // whatever its type name.
                adapter.setData(datamodel,true);

                adapter.notifyDataSetChanged();
                 // The request is asynchronous, so hideLoading on the next line runs before it
                 // completes and the indicator covers only the local list update.
                 loadDataforAdavanceSearch(searchedtext);
                hideLoading();
            }
        }

    }


}

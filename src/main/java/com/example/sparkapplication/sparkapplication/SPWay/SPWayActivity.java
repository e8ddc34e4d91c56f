/*
 * Screen that loads the process tree from the server and shows it in a ParentProcessAdapter list.
 * onCreate wires the toolbar's back and notification buttons, fires the first getData, then builds
 * the list; the request is asynchronous, so its callback finds mAdapter already set. A scroll
 * listener calls getData again with a higher pageIndex while isLoadMore is true. Each successful
 * response replaces the whole list and recomputes isLoadMore from its size.
 * checkAndRequestPermissionsForGallery is a separate helper that asks for camera and storage
 * access.
 */
package com.example.sparkapplication.sparkapplication.SPWay;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Home.TokenRequestClass;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.example.sparkapplication.sparkapplication.SPWay.Adapter.ParentProcessAdapter;
import com.example.sparkapplication.sparkapplication.SPWay.ResponseModel.SPWayResponseModel;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SPWayActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    List<SPWayResponseModel> spWayResponseModelList = new ArrayList<>();
    /**
     * Page counter, starting at 1 and raised by the scroll listener before each further request.
     */
    int pageIndex = 1;
    private static final int REQUEST_CODE_READ_EXTERNAL_STORAGE = 1;
    ParentProcessAdapter mAdapter;
    boolean ispermissiongranted = false;
    Boolean isCheckPermission = false;
    /**
     * Gate for the scroll listener. getData sets it from its argument, and the response callback
     * resets it from the result size.
     */
    boolean isLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spway);


        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText(this.getResources().getString(R.string.spway));
        AppCompatImageView ivLeftArrowIcon = (AppCompatImageView) findViewById(R.id.ivLeftArrowIcon);
        ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.ivNotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent notificationIntent = new Intent(SPWayActivity.this, NotificationActivity.class);
                startActivity(notificationIntent);
            }
        });


        mRecyclerView = findViewById(R.id.parentRecyclerview);
        // Called before mAdapter is assigned. This works because enqueue returns at once and
        // Retrofit delivers the callback later on the main thread, after the lines below have run.
        getData(isLoadMore, pageIndex);


        final LinearLayoutManager layoutManager = new LinearLayoutManager(SPWayActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ParentProcessAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires when the last row is fully visible. findLastCompletelyVisibleItemPosition
                // gives -1 when no row is fully shown, so with an empty adapter the check compares
                // -1 with -1 and also passes while isLoadMore is true.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1 && isLoadMore == true) {
                    pageIndex++;
                    getData(isLoadMore, pageIndex);
                }
            }
        });
    }

    /**
     * Offline, only a toast is shown and nothing is requested. Online, the request body is a
     * TokenRequestClass with page index 0, sent with the stored auth token.
     */
    private void getData(final boolean isLoadMore, int index) {
        this.isLoadMore = isLoadMore;
        if (NetworkUtils.isNetworkConnected(SPWayActivity.this)) {
            TokenRequestClass requestClass = new TokenRequestClass();
            requestClass.setPageIndex(0);
            Call<ResponseListBaseModel<SPWayResponseModel>> getdocSubscription = Request.create().getSPWayResponse(SharedConfig.getInstance(SPWayActivity.this).getAuthToken(), requestClass);
            getdocSubscription.enqueue(new Callback<ResponseListBaseModel<SPWayResponseModel>>() {
                @Override
                public void onResponse(Call<ResponseListBaseModel<SPWayResponseModel>> call, Response<ResponseListBaseModel<SPWayResponseModel>> response) {
                    if (response.body() != null) {
                        if (response.body().getData() != null) {
                            if (response.body().getData().size() > 0) {
                                // Clearing before addAll makes every successful response replace
                                // the list rather than append to it.
                                spWayResponseModelList.clear();
                                spWayResponseModelList.addAll(response.body().getData());
                                mAdapter.setData(spWayResponseModelList);
                                mAdapter.notifyDataSetChanged();
                                // Fewer than 15 rows ends paging: 10 rows sets isLoadMore to
                                // false, while 15 or more keeps it true for the next scroll.
                                if (spWayResponseModelList.size() < 15) {
                                    SPWayActivity.this.isLoadMore = false;
                                } else
                                    SPWayActivity.this.isLoadMore = true;
                            } else {
                                // An empty result stops paging and hides the whole list.
                                SPWayActivity.this.isLoadMore = false;
                                if (!SPWayActivity.this.isLoadMore) {
                                    mRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // When the body is present but its data is null, the server's message
                            // is shown instead.
                            SPWayActivity.this.showToast(response.body().getMessage());
                        }
                    } else {
                        // No body on error responses; fall back to the HTTP status message
                        SPWayActivity.this.showToast(response.message());
                    }
                }

                // Network or parse failures leave the list and isLoadMore unchanged and show
                // nothing to the user.
                @Override
                public void onFailure(Call<ResponseListBaseModel<SPWayResponseModel>> call, Throwable t) {

                }
            });
        } else {
            SPWayActivity.this.showToast(getString(R.string.no_internet_message));
        }
    }


    /**
     * Checks camera, read-storage and write-storage access. Any that are not granted are requested
     * together in one system dialog with request code 1, and the method returns false. It returns
     * true only when all three are already granted. The outcome of a request arrives later through
     * the activity's permission callback, not as this return value.
     */
    public boolean checkAndRequestPermissionsForGallery(final Activity context) {
        int WRPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int readExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (WRPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (readExternalStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(context, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_CODE_READ_EXTERNAL_STORAGE);
            return false;
        }
        return true;
    }
}

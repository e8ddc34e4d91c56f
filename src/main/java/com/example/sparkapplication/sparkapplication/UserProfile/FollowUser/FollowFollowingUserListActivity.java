/*
 * Lists either the users someone follows or their followers for the id in the "UserID" intent
 * extra; the "isFollowing" extra picks which. onCreate sets the toolbar title from the "title"
 * extra, wires the back and notification icons, gives the RecyclerView a vertical layout, and then
 * calls loadData once. loadData checks connectivity and posts the user id to the following or
 * follower endpoint. When data comes back non-empty, it builds a FollowFollowingUserAdapter with
 * the matching isFollowers value and the "isShowButton" extra. Null or empty data hides the list.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.FollowUser;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowFollowingUserListActivity extends BaseActivity
{
    private static final String TAG = "FollowFollowingUserList";
    /**
     * Read from the "isShowButton" extra, with true as the default, and handed unchanged to each
     * adapter this screen builds.
     */
    boolean isShowButton;
    /**
     * Hidden whenever a load yields nothing to show; shown again when an adapter is set.
     */
    RecyclerView recycler_view;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_follow_following_user_list);

            String title = getIntent().getStringExtra("title");
            initToolbar(title);

            isShowButton = getIntent().getBooleanExtra("isShowButton", true);

            ImageView backBtn = findViewById(R.id.ivLeftArrowIcon);

            recycler_view = findViewById(R.id.recycler_view);
            // Vertical and not reversed, so rows follow the order of the returned list.
            recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

            backBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });

            ImageView ivNotification = findViewById(R.id.ivNotification);
            ivNotification.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(FollowFollowingUserListActivity.this, NotificationActivity.class);
                    startActivity(intent);
                }
            });
            // true shows the loading indicator until a callback hides it.
            loadData(true);
        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    void loadData(boolean isLoading)
    {
        // Offline, no request is made: a toast explains why and the list is hidden.
        if (NetworkUtils.isNetworkConnected(this))
        {
            try
            {
                // With isLoading false, no indicator is shown and the callbacks do not hide one.
                if (isLoading) showLoading();

                Log.d("USER ID IS", this.getIntent().getStringExtra("UserID"));

                RequestFollowFollowingUser request = new RequestFollowFollowingUser();
                // The id arrives as a string and is parsed here. A missing or non-numeric value
                // throws inside this try, so the catch hides the loader and logs the error instead
                // of crashing the screen.
                request.setUserId(Integer.valueOf(this.getIntent().getStringExtra("UserID")));

                // When the extra is absent, the screen shows the following list.
                boolean isFollowing = getIntent().getBooleanExtra("isFollowing", true);

                if (isFollowing)
                {
                    // This branch checks HTTP success, the body and its data, but not the body's
                    // status_code.
                    Call<ResponseListBaseModel<ResponseFollowFollowingUser>> call = Request.create().followingPopUpView(SharedConfig.getInstance(this).getAuthToken(), request);
                    call.enqueue(new Callback<ResponseListBaseModel<ResponseFollowFollowingUser>>()
                    {
                        @Override
                        public void onResponse(Call<ResponseListBaseModel<ResponseFollowFollowingUser>> call, Response<ResponseListBaseModel<ResponseFollowFollowingUser>> response)
                        {
                            // The indicator is cleared first, so it disappears on every response,
                            // successful or not.
                            if (isLoading) hideLoading();

                            // A non-2xx HTTP response leaves the list as it was.
                            if (response.isSuccessful())
                            {
                                if (response.body() != null)
                                {
                                     if (response.body().getData() != null)
                                     {
                                        if (response.body().getData().size() > 0)
                                        {
                                            recycler_view.setVisibility(View.VISIBLE);

                                            ArrayList<ResponseFollowFollowingUser> lstUser = response.body().getData();

                                            // false marks a following list, so a toggle here sends
                                            // the row's FollowerId.
                                            FollowFollowingUserAdapter adapter = new FollowFollowingUserAdapter(lstUser, FollowFollowingUserListActivity.this, false, isShowButton);
                                            recycler_view.setAdapter(adapter);
                                        }
                                        else
                                            recycler_view.setVisibility(View.GONE);
                                    }
                                      else
                                        recycler_view.setVisibility(View.GONE);
                                }
                                 else
                                    recycler_view.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseListBaseModel<ResponseFollowFollowingUser>> call, Throwable t)
                        {
                            // On network failure, only the indicator is cleared; the list is
                            // unchanged and no message appears.
                            if (isLoading) hideLoading();
                        }
                    });
                }
                else
                {
                    // Unlike the following branch, this one also requires status_code 200 inside
                    // the body.
                    Call<ResponseListBaseModel<ResponseFollowFollowingUser>> call = Request.create().followerPopUpView(SharedConfig.getInstance(this).getAuthToken(), request);
                    call.enqueue(new Callback<ResponseListBaseModel<ResponseFollowFollowingUser>>()
                    {
                        @Override
                        public void onResponse(Call<ResponseListBaseModel<ResponseFollowFollowingUser>> call, Response<ResponseListBaseModel<ResponseFollowFollowingUser>> response)
                        {
                            if (isLoading) hideLoading();

                            if (response.isSuccessful())
                            {
                                if (response.body() != null)
                                {
                                     if (response.body().getStatus_code() == 200)
                                     {
                                         if (response.body().getData() != null)
                                         {
                                             if (response.body().getData().size() > 0)
                                             {
                                                 recycler_view.setVisibility(View.VISIBLE);

                                                 ArrayList<ResponseFollowFollowingUser> lstUser = response.body().getData();

                                                 // true marks a followers list, so a toggle here
                                                 // sends the row's FollowId.
                                                 FollowFollowingUserAdapter adapter = new FollowFollowingUserAdapter(lstUser, FollowFollowingUserListActivity.this, true, isShowButton);
                                                 recycler_view.setAdapter(adapter);
                                             }
                                             else
                                                 recycler_view.setVisibility(View.GONE);
                                         }
                                         else
                                             recycler_view.setVisibility(View.GONE);
                                     }
                                    else
                                     {
                                         // For a non-200 status, the list is hidden and any server
                                         // message is toasted. For example, status_code 404 with a
                                         // message gives an empty screen plus that message.
                                         recycler_view.setVisibility(View.GONE);
                                         if (response.body().getMessage() != null)
                                             showToast(response.body().getMessage());
                                     }
                                }
                                 else
                                    recycler_view.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseListBaseModel<ResponseFollowFollowingUser>> call, Throwable t)
                        {
                            if (isLoading) hideLoading();
                        }
                    });
                }
            }
             catch (Exception ex)
             {
                 // Clears the indicator shown before the exception, then logs.
                 hideLoading();
                 Log.e("Error", ex.getMessage());
            }
        }
         else
        {
            showToast(getResources().getString(R.string.no_internet_message));
            recycler_view.setVisibility(View.GONE);
        }
    }
}

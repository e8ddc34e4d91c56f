/*
 * Lists the users tied to one profile entry, chosen by the "tableName", "word" and optional
 * "wordId" extras of the starting intent. onCreate wires up the layout and toolbar icons, then
 * calls loadData once. loadData builds a RequestAnchorUserField and picks one of two Retrofit
 * endpoints from the table name. Both callbacks handle the result the same way: a non-empty list
 * fills the RecyclerView with a new UserListAdapter, an empty or missing list shows lnrEmptyView,
 * and a non-200 status shows the server message.
 */
package com.example.sparkapplication.sparkapplication.UserProfile.AnchorUser;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.example.sparkapplication.sparkapplication.UserProfile.FollowUser.ResponseFollowFollowingUser;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserListActivity extends BaseActivity {

    RecyclerView recycler_view;
    private static final String TAG = "UserListActivity";
    /**
     * Read once from the "isShowButton" extra, true when absent, and handed to every
     * UserListAdapter this screen creates.
     */
    boolean isShowButton;
    /**
     * Shown in place of recycler_view when a response has a 200 status but a null or empty list,
     * or when the body is null.
     */
    LinearLayout lnrEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_follow_following_user_list);
            initToolbar("User List");
            isShowButton = getIntent().getBooleanExtra("isShowButton",true);
            ImageView ivLeftArrowIcon;
            ivLeftArrowIcon = (ImageView) findViewById(R.id.ivLeftArrowIcon);
            recycler_view = findViewById(R.id.recycler_view);
            lnrEmptyView = findViewById(R.id.lnrEmptyView);

            // Vertical and not reversed, so users appear top to bottom in the order the server
            // returns them.
            LinearLayoutManager linearLayoutmanager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            recycler_view.setLayoutManager(linearLayoutmanager);

            ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            ImageView ivNotification = findViewById(R.id.ivNotification);
            ivNotification.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserListActivity.this, NotificationActivity.class);
                    startActivity(intent);
                }
            });
            // Passing true makes the first load show the loading indicator; loadData hides it
            // again in whichever callback runs.
            loadData(true);
        } catch (Exception e) {
            Log.e(TAG,e.getMessage());
        }
    }

    /**
     * isLoading decides whether the loading indicator is shown. The callbacks read the same
     * parameter, so the show and hide calls stay paired. With no network, only a toast is shown
     * and the list is hidden, and lnrEmptyView keeps its current visibility.
     */
    void loadData(boolean isLoading) {
        if (NetworkUtils.isNetworkConnected(UserListActivity.this)) {
            try {
                if (isLoading) {
                    showLoading();
                }
                // Table and word are copied from the intent for both endpoints; wordId is added
                // only in the profile-table branch below.
                RequestAnchorUserField requestAnchorUserField = new RequestAnchorUserField();
                requestAnchorUserField.setTable(getIntent().getStringExtra("tableName"));
                requestAnchorUserField.setWord(getIntent().getStringExtra("word"));
                // A null "tableName" extra throws at this equals call, and the catch below handles
                // it by hiding the loader and logging. Skill and interest tables go to
                // getInterestSkillUserList without a wordId.
                if (getIntent().getStringExtra("tableName").equals("SparkUserProfessionalSkill") || getIntent().getStringExtra("tableName").equals("SparkUserProfessionalInterest")) {
                    Request.create().getInterestSkillUserList(SharedConfig.getInstance(this).getAuthToken(), requestAnchorUserField).enqueue(new Callback<ResponseListBaseModel<ResponseFollowFollowingUser>>() {
                        @Override
                        public void onResponse(Call<ResponseListBaseModel<ResponseFollowFollowingUser>> call, Response<ResponseListBaseModel<ResponseFollowFollowingUser>> response) {
                            // Retrofit on Android delivers this callback on the main thread, so
                            // views can be changed directly here.
                            if (isLoading) {
                                hideLoading();
                            }
                            // A non-2xx HTTP response fails this check and leaves both views
                            // unchanged.
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    // The HTTP call succeeded, but the body carries its own status
                                    // code; only 200 is treated as data.
                                    if (response.body().getStatus_code() == 200) {
                                        if (response.body().getData() != null) {
                                            if (response.body().getData().size() > 0) {
                                                recycler_view.setVisibility(View.VISIBLE);
                                                lnrEmptyView.setVisibility(View.GONE);
                                                ArrayList<ResponseFollowFollowingUser> listData = response.body().getData();
                                                // A new adapter is built on every response, with
                                                // false as the third argument in both branches.
                                                UserListAdapter followFollowingUserAdapter = new UserListAdapter(listData, UserListActivity.this, false,isShowButton);
                                                recycler_view.setAdapter(followFollowingUserAdapter);
                                            } else {
                                                recycler_view.setVisibility(View.GONE);
                                                lnrEmptyView.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            lnrEmptyView.setVisibility(View.VISIBLE);
                                            recycler_view.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // On a non-200 status the list is hidden and the server
                                        // message, when present, is shown as a toast; lnrEmptyView
                                        // keeps its current visibility.
                                        recycler_view.setVisibility(View.GONE);
                                        String message = response.body().getMessage();
                                        if (message != null) {
                                            showToast(response.body().getMessage());
                                        }
                                    }
                                } else {
                                    recycler_view.setVisibility(View.GONE);
                                    lnrEmptyView.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseListBaseModel<ResponseFollowFollowingUser>> call, Throwable t) {
                            // A network or parsing failure only hides the loader; no message is
                            // shown and both views keep their state.
                            if (isLoading) {
                                hideLoading();
                            }
                        }
                    });
                } else if (getIntent().getStringExtra("tableName").equals("SparkUserProfile") || getIntent().getStringExtra("tableName").equals("SparkUserSPECExperience") || getIntent().getStringExtra("tableName").equals("SparkUserExtrenalExperience") || getIntent().getStringExtra("tableName").equals("SparkUserEducation") || getIntent().getStringExtra("tableName").equals("SparkUserCertification") || getIntent().getStringExtra("tableName").equals("SparkUserProfessionalMembership")) {
                    // The six profile tables also send wordId, and a missing "wordId" extra sends
                    // 0. A table name not listed in either branch sends no request.
                    requestAnchorUserField.setWordId(getIntent().getIntExtra("wordId",0));
                    // The response is handled the same way as in the skill and interest branch
                    // above.
                    Request.create().getUserListByWord(SharedConfig.getInstance(this).getAuthToken(), requestAnchorUserField).enqueue(new Callback<ResponseListBaseModel<ResponseFollowFollowingUser>>() {
                        @Override
                        public void onResponse(Call<ResponseListBaseModel<ResponseFollowFollowingUser>> call, Response<ResponseListBaseModel<ResponseFollowFollowingUser>> response) {
                            if (isLoading) {
                                hideLoading();
                            }
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    if (response.body().getStatus_code() == 200) {
                                        if (response.body().getData() != null) {
                                            if (response.body().getData().size() > 0) {
                                                recycler_view.setVisibility(View.VISIBLE);
                                                lnrEmptyView.setVisibility(View.GONE);
                                                ArrayList<ResponseFollowFollowingUser> listData = response.body().getData();
                                                UserListAdapter followFollowingUserAdapter = new UserListAdapter(listData, UserListActivity.this, false,isShowButton);
                                                recycler_view.setAdapter(followFollowingUserAdapter);
                                            } else {
                                                recycler_view.setVisibility(View.GONE);
                                                lnrEmptyView.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            lnrEmptyView.setVisibility(View.VISIBLE);
                                            recycler_view.setVisibility(View.GONE);
                                        }
                                    } else {
                                        recycler_view.setVisibility(View.GONE);
                                        String message = response.body().getMessage();
                                        if (message != null) {
                                            showToast(response.body().getMessage());
                                        }
                                    }
                                } else {
                                    recycler_view.setVisibility(View.GONE);
                                    lnrEmptyView.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseListBaseModel<ResponseFollowFollowingUser>> call, Throwable t) {
                            if (isLoading) {
                                hideLoading();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                // Reached when building or sending the request throws, for example when the
                // "tableName" extra is missing.
                hideLoading();
                Log.e("Error", e.getMessage());
            }
        } else {
            showToast(getResources().getString(R.string.no_internet_message));
            recycler_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The toolbar's left arrow also calls this, so the arrow and the system back button both
        // lead to finish().
        super.onBackPressed();
        finish();
    }
}

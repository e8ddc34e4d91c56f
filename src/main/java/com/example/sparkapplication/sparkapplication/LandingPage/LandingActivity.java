/*
 * Builds the Spark home screen from a view binding and wires the toolbar icons, the drawer and the
 * floating button to their handlers. The user's profile summary is fetched once at start and kept
 * in myDetail. The profile and points dialogs read myDetail; while it is still missing, each
 * fetches it first and then reopens itself. Drawer picks become intents for the section screens,
 * and content lists get their type id as a String extra. The notification dialog opens at once and
 * fills when its own request answers.
 */
package com.example.sparkapplication.sparkapplication.LandingPage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.example.sparkapplication.sparkapplication.AdvanceSearch.SearchListActivity;
import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Competitions.CompetitionsListActivity;
import com.example.sparkapplication.sparkapplication.ContentData.ContentDataActivity;
import com.example.sparkapplication.sparkapplication.ContentData.SPSocialContentActivity;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Home.HomeSparkFragment;
import com.example.sparkapplication.sparkapplication.LeadersBoard.LeadersBoardActivity;
import com.example.sparkapplication.sparkapplication.MyPage.MyPageActivity;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.example.sparkapplication.sparkapplication.Notification.NotificationAdapter;
import com.example.sparkapplication.sparkapplication.Notification.NotificationResponse.BellNotificationData;
import com.example.sparkapplication.sparkapplication.Notification.NotificationResponse.BellNotificationForUserBy;
import com.example.sparkapplication.sparkapplication.Notification.NotificationResponse.GetFinaldataItem;
import com.example.sparkapplication.sparkapplication.Notification.NotificationResponse.NotificationResponseModel;
import com.example.sparkapplication.sparkapplication.ProjectClosure.ProjectClosureActivity;
import com.example.sparkapplication.sparkapplication.SPWay.SPWayActivity;
import com.example.sparkapplication.sparkapplication.SurveyPolls.SurveyPollsActivity;
import com.example.sparkapplication.sparkapplication.UserProfile.UserProfileActivity;
import com.example.sparkapplication.sparkapplication.UserProfile.model.request.RequestGetUserProfile;
import com.example.sparkapplication.sparkapplication.UserProfile.model.responseUser.UserDetailViewModel;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.talvotix.kms.R;
import com.talvotix.kms.databinding.ActivityLandingBinding;
import com.talvotix.kms.databinding.CardviewPointandbadgesBinding;
import com.talvotix.kms.databinding.MyProfileDialogBinding;
import com.talvotix.kms.databinding.NotificationDialogBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Spark shell: the home feed in the fragment container, a drawer that opens every Spark
 * section, and a toolbar with search, the notification list and the user's own profile. The
 * floating button (shown by the Knowledge tab, hidden by SP Social) shows the user's points and
 * badge.
 */
public class LandingActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Public so the hosted tabs can show or hide it; a click opens the points dialog.
     */
    public FloatingActionButton createPointANdBadges_floater;
    private ActivityLandingBinding binding;
    /**
     * The user's own profile summary (name, e-mail, picture, points, badge), loaded once.
     */
    private UserDetailViewModel myDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLandingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        createPointANdBadges_floater = binding.createPointANdBadgesFloater;

        // On recreation the fragment manager restores the home fragment it already had, so adding
        // one only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new HomeSparkFragment())
                    .commit();
        }
        binding.navigationView.setNavigationItemSelectedListener(this);
        binding.toolbar.ivNavigationIcon.setOnClickListener(v -> binding.myDrawerLayout.openDrawer(GravityCompat.START));
        binding.toolbar.ivNotification.setOnClickListener(v -> showNotificationDialog());
        binding.toolbar.ivProfileIcon.setOnClickListener(v -> showProfileDialog());
        createPointANdBadges_floater.setOnClickListener(v -> showPointsDialog());
        binding.toolbar.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search runs on the keyboard's Search or Done action, or on the down event of an
                // Enter key, so one press searches once. Returning true stops the keyboard from
                // handling the action further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    search(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        // The picture already stored in SharedConfig shows at once, so the toolbar is not blank
        // while the summary loads.
        showProfileImage(SharedConfig.getInstance(this).getUserprofile());
        // With no follow-up, the startup load is quiet: a server error or failed call shows no
        // toast, though being offline still does.
        loadMyDetail(null);
    }

    /**
     * Opens the search results for the text typed; an empty search does nothing.
     */
    private void search(String text) {
        // The caller trims the text first, so spaces alone also count as empty.
        if (text.isEmpty()) {
            return;
        }
        Intent intent = new Intent(this, SearchListActivity.class);
        intent.putExtra("search", text);
        startActivity(intent);
    }

    private void showProfileImage(String url) {
        // A null or empty address falls back to the bundled profile icon; circleCrop makes the
        // picture round.
        Glide.with(this).load(url == null || url.isEmpty() ? R.drawable.profile_icon : url)
                .placeholder(R.drawable.profile_icon).circleCrop().into(binding.toolbar.ivProfileIcon);
    }

    /**
     * Loads the user's own summary, keeps its picture for the toolbar, and then runs onLoaded
     * (if any) on the main thread.
     */
    private void loadMyDetail(Runnable onLoaded) {
        // When offline, nothing is loaded and onLoaded never runs. The toast shows even for the
        // quiet startup load.
        if (!NetworkUtils.isNetworkConnected(this)) {
            showToast(getString(R.string.no_internet_message));
            return;
        }
        RequestGetUserProfile request = new RequestGetUserProfile();
        // parseUserId may give null, and that null is sent as it is.
        request.setUserId(parseUserId());
        Request.create().getUserProfilePopup(SharedConfig.getInstance(this).getAuthToken(), request)
                .enqueue(new Callback<ResponseBaseModel<UserDetailViewModel>>() {
                    @Override
                    public void onResponse(Call<ResponseBaseModel<UserDetailViewModel>> call, Response<ResponseBaseModel<UserDetailViewModel>> response) {
                        // Only a 200 reply with data replaces myDetail. Any other reply keeps the
                        // old value, so a dialog that was waiting stays closed.
                        if (response.body() != null && response.body().getStatus_code() == 200 && response.body().getData() != null) {
                            myDetail = response.body().getData();
                            // An empty selfie keeps the stored picture rather than clearing it.
                            if (myDetail.getSelfie() != null && !myDetail.getSelfie().isEmpty()) {
                                SharedConfig.getInstance(LandingActivity.this).setUserprofile(myDetail.getSelfie());
                                showProfileImage(myDetail.getSelfie());
                            }
                            // onLoaded runs only after myDetail is set, so showProfileDialog and
                            // showPointsDialog find it and do not fetch again. A failed load never
                            // calls them back, so they cannot loop.
                            if (onLoaded != null) {
                                onLoaded.run();
                            }
                        } else if (onLoaded != null && response.body() != null) {
                            showToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBaseModel<UserDetailViewModel>> call, Throwable t) {
                        if (onLoaded != null) {
                            showToast(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Turns the stored id text into a number: "42" gives 42, while a missing id or text that is
     * not a whole number, such as "abc", gives null.
     */
    private Integer parseUserId() {
        try {
            return Integer.valueOf(SharedConfig.getInstance(this).getUserId());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Wraps the content in a plain dialog as wide as the screen and as tall as its content. The
     * window is null-checked before sizing, and the caller decides when to show the dialog.
     */
    private Dialog dialog(View content) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(content);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * The user's name and e-mail, with links to the full profile and to sign out of Spark.
     */
    private void showProfileDialog() {
        // Until the summary has loaded, the dialog waits: this method is passed as onLoaded and
        // opens again once the data arrives.
        if (myDetail == null) {
            loadMyDetail(this::showProfileDialog);
            return;
        }
        MyProfileDialogBinding dialogBinding = MyProfileDialogBinding.inflate(getLayoutInflater());
        Dialog dialog = dialog(dialogBinding.getRoot());
        dialogBinding.txtName.setText(myDetail.getName());
        dialogBinding.txtEmail.setText(myDetail.getEmail());
        // A missing or empty selfie shows the bundled profile icon.
        Glide.with(this).load(myDetail.getSelfie() == null || myDetail.getSelfie().isEmpty() ? R.drawable.profile_icon : myDetail.getSelfie())
                .placeholder(R.drawable.profile_icon).circleCrop().into(dialogBinding.imgProfile);
        dialogBinding.imgCross.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.txtUserProfile.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(this, UserProfileActivity.class);
            // The id is passed as the stored String, not as the parsed number.
            intent.putExtra("UserId", SharedConfig.getInstance(this).getUserId());
            startActivity(intent);
        });
        dialogBinding.txtSignOut.setOnClickListener(v -> {
            // The Spark session ends and the user is back in the app, which starts a new session
            // the next time Spark is opened.
            dialog.dismiss();
            SharedConfig.getInstance(this).clear();
            finish();
        });
        dialog.show();
    }

    /**
     * The user's points and current badge.
     */
    private void showPointsDialog() {
        if (myDetail == null) {
            loadMyDetail(this::showPointsDialog);
            return;
        }
        CardviewPointandbadgesBinding dialogBinding = CardviewPointandbadgesBinding.inflate(getLayoutInflater());
        Dialog dialog = dialog(dialogBinding.getRoot());
        // A missing point total shows as 0.
        dialogBinding.txtMyPoints.setText(String.valueOf(myDetail.getMyPoints() == null ? 0 : myDetail.getMyPoints()));
        // A missing or empty badge address shows the bundled badge icon.
        Glide.with(this).load(myDetail.getBadgepath() == null || myDetail.getBadgepath().isEmpty() ? R.drawable.ic_badges : myDetail.getBadgepath())
                .placeholder(R.drawable.ic_badges).into(dialogBinding.imageview);
        dialogBinding.imgCross.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The latest notifications; one opens its article, "See all" opens the notification screen.
     */
    private void showNotificationDialog() {
        NotificationDialogBinding dialogBinding = NotificationDialogBinding.inflate(getLayoutInflater());
        Dialog dialog = dialog(dialogBinding.getRoot());
        NotificationAdapter adapter = new NotificationAdapter(this, new NotificationAdapter.OnClick() {
            @Override
            public void OnClickNotification(BellNotificationData data) {
                // The dialog is dismissed before the article opens, so it is no longer over this
                // screen when the user comes back.
                dialog.dismiss();
                Intent intent = new Intent(LandingActivity.this, CaseStudyActivity.class);
                // The ids become Strings through "" + value. The created-by extra is the current
                // user's stored id, not the notification author's.
                intent.putExtra("id", "" + data.getContentId());
                intent.putExtra("contenttypeId", "" + data.getContentTypeId());
                intent.putExtra("createdby", "" + SharedConfig.getInstance(LandingActivity.this).getUserId());
                startActivity(intent);
            }
        });
        dialogBinding.recyclerViewNotification.setLayoutManager(new LinearLayoutManager(this));
        dialogBinding.recyclerViewNotification.setAdapter(adapter);
        dialogBinding.imgCross.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.txtSeeAll.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(this, NotificationActivity.class));
        });
        // The dialog is shown before the fetch, so it is empty until the answer arrives. It stays
        // empty when offline or when the call fails.
        dialog.show();
        if (!NetworkUtils.isNetworkConnected(this)) {
            showToast(getString(R.string.no_internet_message));
            return;
        }
        Request.create().getlatestNotifications(SharedConfig.getInstance(this).getAuthToken())
                .enqueue(new Callback<ResponseBaseModel<NotificationResponseModel>>() {
                    @Override
                    public void onResponse(Call<ResponseBaseModel<NotificationResponseModel>> call, Response<ResponseBaseModel<NotificationResponseModel>> response) {
                        // A reply that is not 200, or that has no data, leaves the list empty and
                        // the count as the layout set it.
                        if (response.body() == null || response.body().getStatus_code() != 200 || response.body().getData() == null) {
                            return;
                        }
                        // The two lists are filled in step, so index i of data and index i of
                        // users describe the same notification, and the adapter receives them as a
                        // pair.
                        List<BellNotificationData> data = new ArrayList<>();
                        List<BellNotificationForUserBy> users = new ArrayList<>();
                        if (response.body().getData().getBellNotificationTypes() != null) {
                            // The items of every notification type are flattened into one list:
                            // two types with 3 and 2 items give 5 rows and a count of 5.
                            for (int i = 0; i < response.body().getData().getBellNotificationTypes().size(); i++) {
                                for (GetFinaldataItem item : response.body().getData().getBellNotificationTypes().get(i).getGetFinaldata()) {
                                    data.add(item.getBellNotificationData());
                                    users.add(item.getBellNotificationForUserBy());
                                }
                            }
                        }
                        adapter.setData(data, users);
                        dialogBinding.txtCountNotification.setText(String.valueOf(data.size()));
                    }

                    // A failed call is ignored, and the dialog just stays empty.
                    @Override
                    public void onFailure(Call<ResponseBaseModel<NotificationResponseModel>> call, Throwable t) {
                    }
                });
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer closes for any item, even one that opens no screen.
        binding.myDrawerLayout.closeDrawer(GravityCompat.START);
        int id = item.getItemId();
        Intent intent = null;
        if (id == R.id.nav_spark_my_page) {
            intent = new Intent(this, MyPageActivity.class);
        } else if (id == R.id.nav_spark_case_studies) {
            // ContentDataActivity gets the type as a String: "1" for case studies, "2" for
            // snippets, "4" for newsletters and "5" for announcements, as mapped from the menu ids
            // here.
            intent = contentList("1");
        } else if (id == R.id.nav_spark_snippets) {
            intent = contentList("2");
        } else if (id == R.id.nav_spark_newsletters) {
            intent = contentList("4");
        } else if (id == R.id.nav_spark_announcements) {
            intent = contentList("5");
        } else if (id == R.id.nav_spark_sp_social) {
            intent = new Intent(this, SPSocialContentActivity.class);
        } else if (id == R.id.nav_spark_sp_way) {
            intent = new Intent(this, SPWayActivity.class);
        } else if (id == R.id.nav_spark_project_closure) {
            intent = new Intent(this, ProjectClosureActivity.class);
        } else if (id == R.id.nav_spark_leaderboard) {
            intent = new Intent(this, LeadersBoardActivity.class);
        } else if (id == R.id.nav_spark_competitions) {
            intent = new Intent(this, CompetitionsListActivity.class);
        } else if (id == R.id.nav_spark_surveys) {
            // Surveys and polls pass their type as an int, 7 and 6, unlike the String ids built by
            // contentList.
            intent = new Intent(this, SurveyPollsActivity.class).putExtra("ContentDATA", 7);
        } else if (id == R.id.nav_spark_polls) {
            intent = new Intent(this, SurveyPollsActivity.class).putExtra("ContentDATA", 6);
        }
        // An unknown item id leaves intent null, so nothing opens.
        if (intent != null) {
            startActivity(intent);
        }
        // Returning true tells the NavigationView to show the item as selected.
        return true;
    }

    /**
     * The content list of one type (ContentDataActivity reads the type as a String).
     */
    private Intent contentList(String contentTypeId) {
        return new Intent(this, ContentDataActivity.class).putExtra("ContentDATA", contentTypeId);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only the next press leaves the screen.
        if (binding.myDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.myDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}

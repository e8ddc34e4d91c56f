/*
 * Shows a badge scoreboard. On creation it fetches the regions into a horizontal strip, then loads
 * the badge board for region 0, and each region tap reloads the board for that region. Each board
 * load replaces the shared result list, fills a three-place podium from the first entries and
 * refreshes the vertical result list. A podium entry may hold several people joined by commas, so
 * names, user ids and image URLs are split into parallel arrays kept in fields, which the name
 * click listeners read when tapped. Points labels and result rows open a dialog that breaks an
 * entry's points down by type.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.sparkapplication.sparkapplication.Helper.CommonUtils;
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Helper.Utility;
import com.example.sparkapplication.sparkapplication.LeadersBoard.RequestModel.LeaderBoardRequestClass;
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.GetRegionListResponseDataClass;
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.LeaderComponentsListResponseDataClassItem;
import com.example.sparkapplication.sparkapplication.LeadersBoard.adapter.CityAdapter;
import com.example.sparkapplication.sparkapplication.LeadersBoard.adapter.ResultAdapter;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.example.sparkapplication.sparkapplication.UserProfile.UserProfileActivity;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click target for both adapters: region taps arrive through mOnclickView and
 * result-row taps through getpointsdata.
 */
public class LeaderBoardBadgesScoreBoardActivity extends BaseActivity implements CityAdapter.OnCLick, ResultAdapter.OnClick {

    /**
     * rv_results shows the board rows and rv_cities the region strip. Both adapters wrap this
     * activity's own lists, so the screen updates by changing a list and then notifying its
     * adapter.
     */
    RecyclerView rv_results, rv_cities;
    ResultAdapter mAdapter;
    LinearLayout ll_leaderboardcasestudy;
    CityAdapter mAdapter1;
    TextView txtfirstusername, txtWinnerUsername, txtsecondUsername, txtfirstengagementpoints, txtWinnerengagementpoints, txtsecondengagementpoints;
    ImageView imgfirstuser, imgseconduser, imgwinneruser;
    /**
     * Backs mAdapter1. Each successful region response appends to it.
     */
    List<GetRegionListResponseDataClass.RegionImgListItem> regionImgListItemList = new ArrayList<>();
    /**
     * Cleared and refilled on every successful board load. The points click listeners look up
     * positions 0 to 2 in it at click time, so they always reflect the most recent load.
     */
    List<LeaderComponentsListResponseDataClassItem> leaderBoardDataList = new ArrayList<>();
    /**
     * These hold, for each podium slot, the comma-split names and user ids from the latest load. A
     * null names array marks an empty slot, and the name tap for that slot then does nothing.
     */
    String[] globalWinnerAutherList, globalFirstAutherList, globalSecondAutherList, globalWinnerUserID, globalSecondAutheUserID, globalFirstAutherUserID;
    /**
     * Comma-split image URLs per slot, passed along with the names and ids when a slot holds more
     * than one person. A null image string becomes an empty array, not null.
     */
    String[] globalWinnerImageUrl, globalFirstImageUrl, globalSecondImageUrl;
    String ContentTData = "";
    /**
     * Region sent with each board request. It stays 0 until a region is tapped, so the first load
     * asks for region 0.
     */
    int regionID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board_case_study);

        rv_results = (RecyclerView) findViewById(R.id.rv_results);
        rv_cities = (RecyclerView) findViewById(R.id.rv_cities);

        // The adapter is built around leaderBoardDataList itself, so a later clear-and-refill of
        // that list is what the rows show after a notify.
        mAdapter = new ResultAdapter(this, leaderBoardDataList, this);
        ll_leaderboardcasestudy = findViewById(R.id.ll_leaderboardcasestudy);

        rv_results.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_results.setAdapter(mAdapter);

        mAdapter1 = new CityAdapter(this, regionImgListItemList, this);
        // Regions scroll sideways in a single row, while results run vertically above.
        rv_cities.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_cities.setAdapter(mAdapter1);

        txtfirstusername = (TextView) findViewById(R.id.txtfirstusername);
        txtWinnerUsername = (TextView) findViewById(R.id.txtwinneruser);
        txtsecondUsername = (TextView) findViewById(R.id.txtsecondusername);

        imgfirstuser = (ImageView) findViewById(R.id.img_runnerup);
        imgseconduser = (ImageView) findViewById(R.id.imgsecondrunnerup);
        imgwinneruser = (ImageView) findViewById(R.id.img_topper);

        txtfirstengagementpoints = (TextView) findViewById(R.id.txtfirstEngagementpoints);
        txtWinnerengagementpoints = (TextView) findViewById(R.id.txt_winnerenagmentspoints);
        txtsecondengagementpoints = (TextView) findViewById(R.id.txtsecondEngagementpoints);

        TextView financialyear = findViewById(R.id.txtfianacialyear);
        // Utility supplies the financial-year label text shown with the board.
        financialyear.setText(Utility.getCurrentFinancialYear());
        setToolBarText();
        // Only the region request starts here. The first board load is chained from its success,
        // so if the region call fails or the device is offline, no board is requested.
        getRegions();

    }
    private void setToolBarText() {
        AppCompatTextView txtTitle = findViewById(R.id.txtTitle);

        AppCompatImageView ivLeftIcon = findViewById(R.id.ivLeftArrowIcon);
        AppCompatImageView ivBadgeinfo = findViewById(R.id.ivBadgeinfo);
        // The badge-info icon is made visible and wired to showBadgeDialog; back and notification
        // icons are wired below.
        ivBadgeinfo.setVisibility(View.VISIBLE);
        ivBadgeinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBadgeDialog();
            }
        });

        ivLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.ivNotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeaderBoardBadgesScoreBoardActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });

        txtTitle.setText("Badges ScoreBoard");
    }
    /**
     * Builds the badge information dialog from dialog_badgeinfo. Its only explicit close control
     * is the cross image.
     */
    private void showBadgeDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View view1 = getLayoutInflater().inflate(R.layout.dialog_badgeinfo, null);
        alertDialog.setView(view1);

        ImageView imgCross = view1.findViewById(R.id.imgCross);

        // A transparent background inset by 30 pixels on each side replaces the window's default
        // frame, so the inflated layout's own look shows with a margin from the screen edges.
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 30);
        AlertDialog alert = alertDialog.create();
        // The window exists once create() returns, so its background can be set before show().
        alert.getWindow().setBackgroundDrawable(inset);
        // The cross closes the same dialog instance captured here.
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });
        alert.show();
    }

    void getRegions() {

        // When offline no request is made and only a toast appears.
        if(NetworkUtils.isNetworkConnected(this)) {
            // Every request carries the saved auth token from SharedConfig.
            Request.create()
                    .getRegionList(SharedConfig.getInstance(this).getAuthToken())
                    .enqueue(new Callback<ResponseBaseModel<GetRegionListResponseDataClass>>() {
                @Override
                public void onResponse(Call<ResponseBaseModel<GetRegionListResponseDataClass>> call, Response<ResponseBaseModel<GetRegionListResponseDataClass>> response) {
                    // Only a non-null body with status 200 is used; anything else leaves the strip
                    // empty and loads no board.
                    if (response.body() != null && response.body().getStatus_code() == 200) {
                        // The regions are appended, not replacing earlier entries, and the strip
                        // adapter is told the whole set changed.
                        regionImgListItemList.addAll(response.body().getData().getRegionImgList());
                        mAdapter1.notifyDataSetChanged();
                        // The board for the current regionID is requested only after the regions
                        // are in place.
                        setLeaderBoardListData(regionID);
                    }
                    // Logs the region count after every response, successful or not.
                    Log.d("RESPONEDATACLASSS", regionImgListItemList.size() + "");
                }

                // A failed call shows nothing and leaves the screen as it is.
                @Override
                public void onFailure(Call<ResponseBaseModel<GetRegionListResponseDataClass>> call, Throwable t) {
                }
            });
        } else {
            showToast(getString(R.string.no_internet_message));
        }
    }

    /**
     * Gives each podium name a tap handler that reads the slot's fields at click time, so it
     * reflects the latest load. Calling it again after each load replaces the previous listeners
     * rather than adding more.
     */
    private void setonClickListners() {
        txtWinnerUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With more than one name, the slot's names, ids and image URLs go together into a
                // WinnerUserListModel for CommonUtils.ShowUserProfile. With one name, that user's
                // profile opens directly with the first id as the UserId extra. For example
                // "Ann,Bob" with ids "7,9" takes the first path, and "Ann" with "7" opens profile
                // 7.
                if (globalWinnerAutherList != null) {
                    if (globalWinnerAutherList.length > 1) {
                        WinnerUserListModel s = new WinnerUserListModel(globalWinnerAutherList, globalWinnerUserID, globalWinnerImageUrl);
                        CommonUtils.ShowUserProfile(LeaderBoardBadgesScoreBoardActivity.this, s);
                    } else {
                        Intent intent = new Intent(LeaderBoardBadgesScoreBoardActivity.this, UserProfileActivity.class);
                        intent.putExtra("UserId", globalWinnerUserID[0]);
                        startActivity(intent);
                    }
                }
            }
        });

        txtfirstusername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same rule for the first runner-up slot, using its own three arrays.
                if (globalFirstAutherList != null) {
                    if (globalFirstAutherList.length > 1) {
                        WinnerUserListModel s = new WinnerUserListModel(globalFirstAutherList, globalFirstAutherUserID, globalFirstImageUrl);
                        CommonUtils.ShowUserProfile(LeaderBoardBadgesScoreBoardActivity.this, s);
                    } else {
                        Intent intent = new Intent(LeaderBoardBadgesScoreBoardActivity.this, UserProfileActivity.class);
                        intent.putExtra("UserId", globalFirstAutherUserID[0]);
                        startActivity(intent);
                    }
                }

            }
        });

        txtsecondUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule for the second runner-up slot.
                if (globalSecondAutherList != null) {
                    if (globalSecondAutherList.length > 1) {
                        WinnerUserListModel s = new WinnerUserListModel(globalSecondAutherList, globalSecondAutheUserID, globalSecondImageUrl);
                        CommonUtils.ShowUserProfile(LeaderBoardBadgesScoreBoardActivity.this, s);
                    } else {
                        Intent intent = new Intent(LeaderBoardBadgesScoreBoardActivity.this, UserProfileActivity.class);
                        intent.putExtra("UserId", globalSecondAutheUserID[0]);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Empties one podium slot: the name and points text are blanked, the points tap is removed so
     * no dialog can open for a missing entry, and the picture goes back to profile_icon.
     */
    private void clearPodiumSlot(TextView name, TextView points, ImageView image) {
        name.setText("");
        points.setText("");
        points.setOnClickListener(null);
        Glide.with(LeaderBoardBadgesScoreBoardActivity.this).load(R.drawable.profile_icon).circleCrop().into(image);
    }

    /**
     * Fetches the badge board for one region and lays out the podium by result count. With 1 entry
     * only the winner is set. With 2, the winner and first runner-up are set. With 3 or more, the
     * top three are set. Podium slots a response does not fill are cleared, and the list adapter
     * is refreshed after every successful load.
     */
    private void setLeaderBoardListData(int regionId) {
        // When offline only a toast appears, and the podium and list keep their current contents.
        if (NetworkUtils.isNetworkConnected(this)) {

            LeaderBoardRequestClass lbrc = new LeaderBoardRequestClass();
            // The request body carries only the region id.
            lbrc.setRegionId(regionId);

            Request.create().getBadges(SharedConfig.getInstance(this).getAuthToken(),lbrc)
                    .enqueue(new Callback<ResponseListBaseModel<LeaderComponentsListResponseDataClassItem>>() {
                        @Override
                        public void onResponse(Call<ResponseListBaseModel<LeaderComponentsListResponseDataClassItem>> call, Response<ResponseListBaseModel<LeaderComponentsListResponseDataClassItem>> response) {
                            // A null body, a non-200 status, a null list or an empty list all go
                            // to the else branch below, which hides the board block.
                            if (response.body() != null && response.body().getStatus_code() == 200 && response.body().getData() != null && response.body().getData().size() != 0) {
                                ll_leaderboardcasestudy.setVisibility(View.VISIBLE);
                                if (response.body().getData() != null && response.body().getData().size() > 0) {
                                    // Clearing before adding keeps entries from an earlier region
                                    // out of the list when the user switches regions.
                                    leaderBoardDataList.clear();
                                    leaderBoardDataList.addAll(response.body().getData());
                                    // The adapter receives the refreshed list for every entry
                                    // count.
                                    mAdapter.setData(leaderBoardDataList);
                                    // With exactly one entry, both runner-up slots are emptied so
                                    // nothing from an earlier, larger result remains on screen.
                                    if (leaderBoardDataList.size() == 1) {
                                        clearPodiumSlot(txtfirstusername, txtfirstengagementpoints, imgfirstuser);
                                        clearPodiumSlot(txtsecondUsername, txtsecondengagementpoints, imgseconduser);
                                        // Nulling the name arrays makes taps on the emptied slots
                                        // do nothing. Their id and image arrays keep older values,
                                        // but those are only read after a name array passes the
                                        // null check.
                                        globalFirstAutherList = null;
                                        globalSecondAutherList = null;
                                        String WinnerName = response.body().getData().get(0).getEmployeeName();
                                        // Names and ids are split the same way, so a shared place
                                        // such as "Ann,Bob" becomes ["Ann", "Bob"], with ids in
                                        // matching order.
                                        String AutherNameData[] = WinnerName.split(",");
                                        String WinneruserID = response.body().getData().get(0).getUserId();
                                        String authorID[] = WinneruserID.split(",");
                                        String winnerImages = response.body().getData().get(0).getUserProfile();
                                        // A missing image string becomes an empty array, so the
                                        // image field is never null after a load.
                                        String ImageURLCompleteList[] = winnerImages != null ? winnerImages.split(",") : new String[0];
                                        // For 150 points the label reads "150 Pts" with "(View)"
                                        // on a second line.
                                        txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints() + " Pts \n(View)");
                                        // The listener reads entry 0 from the shared list when
                                        // tapped, not a copy taken now.
                                        txtWinnerengagementpoints.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                openEngagemnetpointsDialog(leaderBoardDataList.get(0));
                                            }
                                        });

                                        // The winner's picture is loaded cropped to a circle, with
                                        // profile_icon chosen when the condition fails and also
                                        // shown while the image loads.
                                        Glide.with(LeaderBoardBadgesScoreBoardActivity.this).load(response.body().getData().get(0).getUserProfile() != null && response.body().getData().get(0).getProfilePicture() != "" ? response.body().getData().get(0).getProfilePicture() : R.drawable.profile_icon).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinneruser);
                                        globalWinnerAutherList = AutherNameData;
                                        globalWinnerUserID = authorID;
                                        globalWinnerImageUrl = ImageURLCompleteList;
                                        // Listeners are attached before the name text is set. Both
                                        // happen in the same callback, so the order makes no
                                        // visible difference.
                                        setonClickListners();
                                        // CommonUtils.formattedText shapes the raw, possibly
                                        // comma-joined, name string for display.
                                        txtWinnerUsername.setText(CommonUtils.formattedText(response.body().getData().get(0).getEmployeeName()));

                                    } else {
                                        // With two entries, only the second runner-up slot is
                                        // emptied. The winner and first runner-up are filled from
                                        // entries 0 and 1.
                                        if (leaderBoardDataList.size() == 2) {
                                            clearPodiumSlot(txtsecondUsername, txtsecondengagementpoints, imgseconduser);
                                            globalSecondAutherList = null;
                                            String winnerName = response.body().getData().get(0).getEmployeeName();
                                            String winnerNameData[] = winnerName.split(",");
                                            String firstnames = response.body().getData().get(1).getEmployeeName();
                                            String[] firstnamesData = firstnames.split(",");

                                            // The user ids are split in the same order as the
                                            // names, so position i in each array refers to the
                                            // same person.
                                            String winnerID = response.body().getData().get(0).getUserId();
                                            String winnerUserID[] = winnerID.split(",");
                                            String firstuserID = response.body().getData().get(1).getUserId();
                                            String firstUserID[] = firstuserID.split(",");

                                            String winnerImages = response.body().getData().get(0).getUserProfile();
                                            String WinnerImageData[] = winnerImages != null ? winnerImages.split(",") : new String[0];
                                            String firstImages = response.body().getData().get(1).getUserProfile();
                                            String firstImageData[] = firstImages != null ? firstImages.split(",") : new String[0];

                                            // Display text comes from the raw name strings, not
                                            // the split arrays; the arrays serve only the tap
                                            // handlers.
                                            txtWinnerUsername.setText(CommonUtils.formattedText(response.body().getData().get(0).getEmployeeName()));
                                            txtfirstusername.setText(CommonUtils.formattedText(response.body().getData().get(1).getEmployeeName()));
                                            txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints() + " Pts \n(View)");
                                            txtfirstengagementpoints.setText(response.body().getData().get(1).getTotalPoints() + " Pts \n(View)");
                                            // Each points label opens the breakdown for its own
                                            // position in the shared list.
                                            txtfirstengagementpoints.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    openEngagemnetpointsDialog(leaderBoardDataList.get(1));
                                                }
                                            });
                                            txtWinnerengagementpoints.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    openEngagemnetpointsDialog(leaderBoardDataList.get(0));
                                                }
                                            });

                                            // Each picture falls back to profile_icon and uses it
                                            // as a placeholder while loading.
                                            Glide.with(LeaderBoardBadgesScoreBoardActivity.this).load(response.body().getData().get(0).getUserProfile() != null && response.body().getData().get(0).getUserProfile() != ""? response.body().getData().get(0).getUserProfile() : R.drawable.profile_icon).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinneruser);
                                            Glide.with(LeaderBoardBadgesScoreBoardActivity.this).load(response.body().getData().get(1).getUserProfile() != null && response.body().getData().get(1).getUserProfile() != ""? response.body().getData().get(1).getUserProfile() : R.drawable.profile_icon).circleCrop().placeholder(R.drawable.profile_icon).into(imgfirstuser);

                                            // The fields are stored before the listeners are
                                            // attached; the listeners read these fields when
                                            // tapped.
                                            globalWinnerAutherList = winnerNameData;
                                            globalFirstAutherList = firstnamesData;
                                            globalWinnerUserID = winnerUserID;
                                            globalFirstAutherUserID = firstUserID;
                                            globalWinnerImageUrl = WinnerImageData;
                                            globalFirstImageUrl = firstImageData;
                                            setonClickListners();
                                        } else {
                                            // With three or more entries, the top three fill the
                                            // podium. Entries from index 3 on appear only in the
                                            // result list.
                                            String winnerNames = response.body().getData().get(0).getEmployeeName();
                                            String winnerNameData[] = winnerNames.split(",");
                                            String firstAuthernames = response.body().getData().get(1).getEmployeeName();
                                            String firstAutherData[] = firstAuthernames.split(",");
                                            String secondAutherNames = response.body().getData().get(2).getEmployeeName();
                                            String secondAutherData[] = secondAutherNames.split(",");

                                            // Ids for all three slots are split in the same order
                                            // as their names.
                                            String winnerID = response.body().getData().get(0).getUserId();
                                            String winnerUserID[] = winnerID.split(",");
                                            String firstuserID = response.body().getData().get(1).getUserId();
                                            String firstUserID[] = firstuserID.split(",");
                                            String seconduserID = response.body().getData().get(2).getUserId();
                                            String secondUserID[] = seconduserID.split(",");
                                            String winnerImages = response.body().getData().get(0).getUserProfile();
                                            String WinnerImageData[] = winnerImages != null ? winnerImages.split(",") : new String[0];
                                            String firstImages = response.body().getData().get(1).getUserProfile();
                                            String firstImageData[] = firstImages != null ? firstImages.split(",") : new String[0];
                                            String secondImages = response.body().getData().get(2).getUserProfile();
                                            String secondImageData[] = secondImages != null ? secondImages.split(",") : new String[0];

                                            txtWinnerUsername.setText(CommonUtils.formattedText(response.body().getData().get(0).getEmployeeName()));
                                            txtfirstusername.setText(CommonUtils.formattedText(response.body().getData().get(1).getEmployeeName()));
                                            txtsecondUsername.setText(CommonUtils.formattedText(response.body().getData().get(2).getEmployeeName()));

                                            // Every points label gets the "N Pts" line followed by
                                            // a "(View)" line, as in the smaller cases.
                                            txtfirstengagementpoints.setText(response.body().getData().get(1).getTotalPoints() + " Pts \n(View)");
                                            txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints() + " Pts \n(View)");
                                            txtsecondengagementpoints.setText(response.body().getData().get(2).getTotalPoints() + " Pts \n(View)");

                                            // Each of the three points labels opens the breakdown
                                            // for its own index, 1, 2 and 0 in turn.
                                            txtfirstengagementpoints.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    openEngagemnetpointsDialog(leaderBoardDataList.get(1));
                                                }
                                            });
                                            txtsecondengagementpoints.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    openEngagemnetpointsDialog(leaderBoardDataList.get(2));
                                                }
                                            });
                                            txtWinnerengagementpoints.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    openEngagemnetpointsDialog(leaderBoardDataList.get(0));
                                                }
                                            });

                                            // All three pictures are loaded the same way, each
                                            // falling back to profile_icon.
                                            Glide.with(LeaderBoardBadgesScoreBoardActivity.this).load(response.body().getData().get(0).getUserProfile() != null && response.body().getData().get(0).getUserProfile() != ""? response.body().getData().get(0).getUserProfile() : R.drawable.profile_icon).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinneruser);
                                            Glide.with(LeaderBoardBadgesScoreBoardActivity.this).load(response.body().getData().get(1).getUserProfile() != null && response.body().getData().get(1).getUserProfile() != ""?  response.body().getData().get(1).getUserProfile() : R.drawable.profile_icon).circleCrop().placeholder(R.drawable.profile_icon).into(imgfirstuser);
                                            Glide.with(LeaderBoardBadgesScoreBoardActivity.this).load(response.body().getData().get(2).getUserProfile() != null && response.body().getData().get(2).getUserProfile() != "" ? response.body().getData().get(2).getUserProfile() : R.drawable.profile_icon).circleCrop().placeholder(R.drawable.profile_icon).into(imgseconduser);

                                            // All nine slot arrays are replaced, so no value from
                                            // a previous load stays reachable in this case.
                                            globalWinnerAutherList = winnerNameData;
                                            globalFirstAutherList = firstAutherData;
                                            globalSecondAutherList = secondAutherData;
                                            globalWinnerUserID = winnerUserID;
                                            globalFirstAutherUserID = firstUserID;
                                            globalSecondAutheUserID = secondUserID;
                                            globalWinnerImageUrl = WinnerImageData;
                                            globalFirstImageUrl = firstImageData;
                                            globalSecondImageUrl = secondImageData;
                                            setonClickListners();
                                            // This branch also hands the list to the result
                                            // adapter again; every branch hands it over after the
                                            // refill above.
                                            mAdapter.setData(leaderBoardDataList);
                                            // An explicit full refresh makes the rows redraw from
                                            // the refilled list.
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            } else {
                                // On an empty or failed body the whole board block is hidden. The
                                // podium fields and list keep their old contents underneath, and a
                                // short toast explains the empty state.
                                ll_leaderboardcasestudy.setVisibility(View.GONE);
                                Toast.makeText(LeaderBoardBadgesScoreBoardActivity.this, "No Data found", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Network failures are silent; the previous board stays visible.
                        @Override
                        public void onFailure(Call<ResponseListBaseModel<LeaderComponentsListResponseDataClassItem>> call, Throwable t) {
                        }
                    });
        } else {
            showToast(getString(R.string.no_internet_message));
        }

    }

    /**
     * Region tap from CityAdapter: the region is remembered for later reloads, and its board is
     * fetched at once.
     */
    @Override
    public void mOnclickView(GetRegionListResponseDataClass.RegionImgListItem regionImgListItem) {
        regionID = regionImgListItem.getRegionId();
        setLeaderBoardListData(regionID);
    }

    /**
     * Shows one entry's points broken down by type in a plain dialog inflated from the table-row
     * layout. The entry may come from a podium points label or from a result-row tap.
     */
    void openEngagemnetpointsDialog(LeaderComponentsListResponseDataClassItem engagementpontsObj){
        AlertDialog.Builder builder = new AlertDialog.Builder(LeaderBoardBadgesScoreBoardActivity.this);
        View view = getLayoutInflater().inflate(R.layout.item_layout_tablerow, null);
        LinearLayout ll_contributionpoints = view.findViewById(R.id.ll_contributionpoints);
        // Only the contribution section of the row layout is needed here, so it is made visible
        // explicitly.
        ll_contributionpoints.setVisibility(View.VISIBLE);

        TextView txtViewPoints = view.findViewById(R.id.txt_viewpoints);
        TextView txtLikePoints = view.findViewById(R.id.txt_likepoints);
        TextView txtCommentpoints = view.findViewById(R.id.txt_commentpoints);
        TextView txtSharePoints = view.findViewById(R.id.txt_sharepoints);

        // Adding an empty string turns each value into text. An int passed to setText on its own
        // would be read as a string resource id.
        txtViewPoints.setText(engagementpontsObj.getViewPoints()+"");
        txtLikePoints.setText(engagementpontsObj.getLikePoints()+"");
        txtCommentpoints.setText(engagementpontsObj.getCommentPoints()+"");
        txtSharePoints.setText(engagementpontsObj.getSharePoints()+"");

        // The content-type totals (case study, social and snippet) sit beside the view, like,
        // comment and share points.
        TextView txtCaseStudyPoints = view.findViewById(R.id.txt_casestudypoints);
        TextView txtspsSocialPoints = view.findViewById(R.id.txt_spsocialpoints);
        TextView txtSnippetpoints = view.findViewById(R.id.txt_snippetpoints);

        txtCaseStudyPoints.setText(engagementpontsObj.getCaseStudy()+"");
        txtSnippetpoints.setText(engagementpontsObj.getSnippet()+"");

        txtspsSocialPoints.setText(engagementpontsObj.getSPSPSocial()+"");
        builder.setView(view);
        // The dialog has no close button of its own and is dismissed through the default cancel
        // behaviour, such as back or an outside tap.
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Result-row tap from ResultAdapter. It opens the same breakdown dialog as the podium points
     * labels.
     */
    @Override
    public void getpointsdata(LeaderComponentsListResponseDataClassItem leaderComponentsListResponseDataClassItem) {
        openEngagemnetpointsDialog(leaderComponentsListResponseDataClassItem);
    }
}

/*
 * Shows a leaderboard of snippet content for a chosen region. On creation it sets up a vertical
 * results list and a horizontal region list, then requests the regions; only when that reply
 * arrives does it request the leaderboard for regionID, which starts at 0. Each non-empty
 * leaderboard reply replaces the result rows, and its first three entries at most fill a podium of
 * winner, first and second slots with names, points and pictures. Tapping a region reloads the
 * board for that region, tapping a podium name opens a profile or a chooser, and tapping points
 * opens a breakdown dialog.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard;

import android.content.Intent;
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
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.LeaderBoardCaseSnippetResponse;
import com.example.sparkapplication.sparkapplication.LeadersBoard.adapter.CaseStudyResultAdapter;
import com.example.sparkapplication.sparkapplication.LeadersBoard.adapter.CityAdapter;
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
 * Region taps arrive through mOnclickView (CityAdapter.OnCLick), and points taps on result rows
 * arrive through getpointsdata (CaseStudyResultAdapter.OnClick). Both callbacks feed back into
 * setLeaderBoardListData and openEngagemnetpointsDialog.
 */
public class LeaderBoardSnippetActivity extends BaseActivity implements CityAdapter.OnCLick, CaseStudyResultAdapter.OnClick {
    RecyclerView rv_results, rv_cities;
    CaseStudyResultAdapter mAdapter;
    /**
     * Given to CityAdapter at creation. getRegions appends to this same list object and then calls
     * notifyDataSetChanged on that adapter.
     */
    List<GetRegionListResponseDataClass.RegionImgListItem> regionImgListItemList = new ArrayList<>();
    ImageView imgwinneruser, imgfirstuser, imgseconduser;

    CityAdapter mAdapter1;
    TextView txtfirstusername, txtWinnerUsername, txtsecondUsername, txtfirstengagementpoints, txtWinnerengagementpoints, txtsecondengagementpoints;
    /**
     * Holds the rows of the latest non-empty leaderboard reply and is cleared and refilled on each
     * one. The podium points listeners look up positions 0, 1 and 2 in it when tapped, not when
     * attached. A tap therefore reads whatever the list holds at that moment.
     */
    List<LeaderBoardCaseSnippetResponse> leaderBoardDataList = new ArrayList<>();
    /**
     * Each podium slot keeps three arrays built from one entry: the names, user IDs and picture
     * strings, each split on commas. The name click handler in setonClickListners uses a null name
     * array to mean the slot is empty. With one name, it reads index 0 of the ID array.
     */
    String[] globalWinnerAutherList, globalWinnerUserID, globalWinnerImageUrl;
    String[] globalFirstAutherList, globalFirstAutherUserID, globalFirstImageUrl;
    String[] globalSecondAutherList, globalSecondAutheUserID, globalSecondImageUrl;
    LinearLayout ll_leaderboardcasestudy;
    /**
     * Region of the most recent leaderboard request. It stays 0 for the first fetch after the
     * regions load, and mOnclickView overwrites it on each region tap.
     */
    int regionID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board_case_study);
        rv_results = findViewById(R.id.rv_results);
        rv_cities = findViewById(R.id.rv_cities);
        txtfirstusername = findViewById(R.id.txtfirstusername);
        txtWinnerUsername = findViewById(R.id.txtwinneruser);
        txtsecondUsername = findViewById(R.id.txtsecondusername);
        txtfirstengagementpoints = findViewById(R.id.txtfirstEngagementpoints);
        txtWinnerengagementpoints = findViewById(R.id.txt_winnerenagmentspoints);
        txtsecondengagementpoints = findViewById(R.id.txtsecondEngagementpoints);
        ll_leaderboardcasestudy = findViewById(R.id.ll_leaderboardcasestudy);
        imgfirstuser = findViewById(R.id.img_runnerup);
        imgseconduser = findViewById(R.id.imgsecondrunnerup);
        // Of the podium pictures, img_runnerup is the first slot and imgsecondrunnerup is the
        // second; img_topper is the winner.
        imgwinneruser = findViewById(R.id.img_topper);
        // The results adapter keeps its own copy of the rows; each reply hands it
        // leaderBoardDataList through setData.
        mAdapter = new CaseStudyResultAdapter(LeaderBoardSnippetActivity.this, leaderBoardDataList, this, 2);
        // The results scroll vertically. The layout manager and adapter are set before any data
        // arrives, so the list starts empty.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(LeaderBoardSnippetActivity.this,
                LinearLayoutManager.VERTICAL,
                false);
        rv_results.setLayoutManager(mLayoutManager);
        rv_results.setAdapter(mAdapter);

        // Regions scroll horizontally. Each tap comes back through mOnclickView because this
        // activity is passed as the listener.
        mAdapter1 = new CityAdapter(LeaderBoardSnippetActivity.this, regionImgListItemList, this);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(LeaderBoardSnippetActivity.this,
                LinearLayoutManager.HORIZONTAL,
                false);
        rv_cities.setLayoutManager(mLayoutManager1);
        rv_cities.setAdapter(mAdapter1);

        TextView txtYear = (TextView) findViewById(R.id.txtfianacialyear);
        // The financial year label is filled once here from Utility and is not refreshed by later
        // region changes.
        txtYear.setText(Utility.getCurrentFinancialYear());
        setToolBarText();
        // Starts the load chain: the leaderboard request is made from inside the regions callback,
        // so the podium stays empty until both replies have arrived.
        getRegions();
    }

    /**
     * Attaches one listener to each of the three name views. Each listener reads its slot fields
     * at click time, so calling this again after every reply only swaps in equivalent listeners. A
     * slot whose name array is null ignores taps.
     */
    private void setonClickListners() {
        txtWinnerUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (globalWinnerAutherList != null) {
                    // More than one name means the entry had several comma-separated authors. For
                    // example, "X,Y" splits into two names, so CommonUtils.ShowUserProfile gets
                    // all three arrays wrapped in a WinnerUserListModel to let the user pick.
                    if (globalWinnerAutherList.length > 1) {
                        WinnerUserListModel winnerUserListModel = new WinnerUserListModel(globalWinnerAutherList, globalWinnerUserID, globalWinnerImageUrl);
                        CommonUtils.ShowUserProfile(LeaderBoardSnippetActivity.this, winnerUserListModel);
                    } else {
                        // With a single author, the profile screen opens directly, and the first
                        // user ID is passed under the "UserId" extra.
                        Intent intent = new Intent(LeaderBoardSnippetActivity.this, UserProfileActivity.class);
                        intent.putExtra("UserId", globalWinnerUserID[0]);
                        startActivity(intent);
                    }
                }
            }
        });
        txtfirstusername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (globalFirstAutherList != null) {
                    if (globalFirstAutherList.length > 1) {
                        WinnerUserListModel winnerUserListModel = new WinnerUserListModel(globalFirstAutherList, globalFirstAutherUserID, globalFirstImageUrl);
                        CommonUtils.ShowUserProfile(LeaderBoardSnippetActivity.this, winnerUserListModel);
                    } else {
                        Intent intent = new Intent(LeaderBoardSnippetActivity.this, UserProfileActivity.class);
                        intent.putExtra("UserId", globalFirstAutherUserID[0]);
                        startActivity(intent);
                    }
                }
            }
        });
        txtsecondUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (globalSecondAutherList != null) {
                    if (globalSecondAutherList.length > 1) {
                        WinnerUserListModel winnerUserListModel = new WinnerUserListModel(globalSecondAutherList, globalSecondAutheUserID, globalSecondImageUrl);
                        CommonUtils.ShowUserProfile(LeaderBoardSnippetActivity.this, winnerUserListModel);
                    } else {
                        Intent intent = new Intent(LeaderBoardSnippetActivity.this, UserProfileActivity.class);
                        intent.putExtra("UserId", globalSecondAutheUserID[0]);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Wires the shared toolbar. The back arrow behaves like the system back action, the
     * notification icon opens NotificationActivity, and the title is set to "Snippet".
     */
    private void setToolBarText() {
        AppCompatTextView txtToolbar = findViewById(R.id.txtTitle);
        AppCompatImageView ivLeftArrowIcon = findViewById(R.id.ivLeftArrowIcon);
        ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.ivNotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeaderBoardSnippetActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });
        txtToolbar.setText("Snippet");
    }

    void getRegions() {
        // Without a connection no request is made: only the no-internet toast is shown, and the
        // leaderboard is never requested either.
        if (NetworkUtils.isNetworkConnected(this)) {
            Request.create().getRegionList(SharedConfig.getInstance(this).getAuthToken()).enqueue(new Callback<ResponseBaseModel<GetRegionListResponseDataClass>>() {
                @Override
                public void onResponse(Call<ResponseBaseModel<GetRegionListResponseDataClass>> call, Response<ResponseBaseModel<GetRegionListResponseDataClass>> response) {

                    // Only a body whose status_code is 200 is used. Its regions are appended to
                    // the list without clearing it first, and then the leaderboard is requested
                    // for the current regionID.
                    if (response.body().getStatus_code() == 200) {

                        regionImgListItemList.addAll(response.body().getData().getRegionImgList());
                        mAdapter1.notifyDataSetChanged();
                        setLeaderBoardListData(regionID);
                    }
                    // Logs the region count after every reply, whether or not its status was 200.
                    Log.d("RESPONEDATACLASSS", "" + regionImgListItemList.size());
                }

                @Override
                public void onFailure(Call<ResponseBaseModel<GetRegionListResponseDataClass>> call, Throwable t) {
                }
            });
        } else {
            showToast(getString(R.string.no_internet_message));
        }
    }

    /**
     * Sends the region ID and a content type ID of 2, the same value given to
     * CaseStudyResultAdapter, and rebuilds the results list and the podium from the reply. The
     * parameter shadows the regionID field; the field is set separately by mOnclickView.
     */
    private void setLeaderBoardListData(int regionID) {
        if (NetworkUtils.isNetworkConnected(LeaderBoardSnippetActivity.this)) {
            LeaderBoardRequestClass leaderBoardRequestClass = new LeaderBoardRequestClass();
            leaderBoardRequestClass.setRegionId(regionID);
            leaderBoardRequestClass.setContentTypeID(2);
            Call<ResponseListBaseModel<LeaderBoardCaseSnippetResponse>> call = Request.create().getSnippet(SharedConfig.getInstance(LeaderBoardSnippetActivity.this).getAuthToken(), leaderBoardRequestClass);
            call.enqueue(new Callback<ResponseListBaseModel<LeaderBoardCaseSnippetResponse>>() {
                @Override
                public void onResponse(Call<ResponseListBaseModel<LeaderBoardCaseSnippetResponse>> call, Response<ResponseListBaseModel<LeaderBoardCaseSnippetResponse>> response) {
                    // A status of 200 with at least one entry shows the leaderboard section. Any
                    // other reply hides the section and shows a "No Data found" toast, leaving the
                    // old podium values in the hidden views.
                    if (response.body().getStatus_code() == 200 && response.body().getData().size() != 0) {
                        ll_leaderboardcasestudy.setVisibility(View.VISIBLE);
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            // Replaces the rows in place rather than swapping the list object,
                            // because the podium points listeners read this same list when tapped.
                            leaderBoardDataList.clear();
                            leaderBoardDataList.addAll(response.body().getData());
                            mAdapter.setData(leaderBoardDataList);
                            Log.d("LEADERBOARDT++SIZE", "" + leaderBoardDataList.size());
                            Log.d("Snippet Data", String.valueOf(response.body().getData().get(0)));
                            if (leaderBoardDataList.size() > 0) {
                                // Slots 1 and 2 are emptied here and refilled below only when the
                                // new list has entries for them.
                                globalFirstAutherList = null;
                                globalSecondAutherList = null;
                                txtfirstusername.setText("");
                                txtfirstengagementpoints.setText("");
                                txtsecondUsername.setText("");
                                txtsecondengagementpoints.setText("");
                                // Removing these listeners means that after a reply with fewer
                                // entries, tapping an emptied points label opens nothing.
                                txtfirstengagementpoints.setOnClickListener(null);
                                txtsecondengagementpoints.setOnClickListener(null);
                                // Glide.clear cancels any load still pending for these views. A
                                // slow picture from an earlier reply therefore cannot land after
                                // the default icon is set below.
                                Glide.with(LeaderBoardSnippetActivity.this).clear(imgfirstuser);
                                Glide.with(LeaderBoardSnippetActivity.this).clear(imgseconduser);
                                imgfirstuser.setImageResource(R.drawable.profile_icon);
                                imgseconduser.setImageResource(R.drawable.profile_icon);
                                // With one entry only the winner slot is filled. With two, winner
                                // and first are filled. Three or more fill all three slots.
                                if (leaderBoardDataList.size() == 1) {
                                    String[] winnerauthername = new String[]{"NoProfile"};
                                    // Each comma-separated field becomes an array. For example,
                                    // authors "X,Y" with IDs "7,9" give ["X","Y"] and ["7","9"],
                                    // so a name tap opens the chooser.
                                    String[] winnerauthername2 = response.body().getData().get(0).getAuthorsName().split(",");
                                    String[] winnerauthername2ID = response.body().getData().get(0).getUserId().split(",");
                                    String[] winnerauthername2Image = response.body().getData().get(0).getProfilePicture().split(",");
                                    // The label shows the total followed by a tap hint on a new
                                    // line. For example, 45 points gives "45 Pts" and then
                                    // "(View)".
                                    txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints() + " Pts \n(View)");
                                    txtWinnerengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Reads position 0 of leaderBoardDataList at tap time,
                                            // which here is the same entry the label was filled
                                            // from.
                                            openEngagemnetpointsDialog(leaderBoardDataList.get(0));

                                        }
                                    });
                                    // Loads the picture string as it stands when it is non-null
                                    // and non-empty, and otherwise the default profile drawable.
                                    // The result is cropped to a circle, with the same drawable
                                    // shown while it loads.
                                    Glide.with(LeaderBoardSnippetActivity.this).load((response.body().getData().get(0).getProfilePicture() != null && !response.body().getData().get(0).getProfilePicture().isEmpty()) ? response.body().getData().get(0).getProfilePicture() : R.drawable.profile_icon).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinneruser);

                                    globalWinnerAutherList = winnerauthername2;
                                    globalWinnerUserID = winnerauthername2ID;
                                    globalWinnerImageUrl = winnerauthername2Image;
                                    // Runs after the winner arrays are assigned. The listeners
                                    // read those fields when tapped, and the first and second
                                    // slots were set to null above, so their name taps do nothing.
                                    setonClickListners();
                                    txtWinnerUsername.setText(CommonUtils.formattedText(response.body().getData().get(0).getAuthorsName()));
                                } else if (leaderBoardDataList.size() == 2) {
                                    String[] winnerauthername = response.body().getData().get(0).getAuthorsName().split(",");
                                    String[] winnerauthername1 = response.body().getData().get(1).getAuthorsName().split(",");
                                    String[] winnerauthername2ID = response.body().getData().get(0).getUserId().split(",");
                                    String[] winnerauthername1ID = response.body().getData().get(1).getUserId().split(",");
                                    String[] winnerauthername2Image = response.body().getData().get(0).getProfilePicture().split(",");
                                    String[] winnerauthername1Image = response.body().getData().get(1).getProfilePicture().split(",");
                                    txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints() + " Pts \n(View)");
                                    txtfirstengagementpoints.setText(response.body().getData().get(1).getTotalPoints() + " Pts \n(View)");
                                    // The first slot's points label opens the breakdown of
                                    // position 1 when tapped.
                                    txtfirstengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            openEngagemnetpointsDialog(leaderBoardDataList.get(1));

                                        }
                                    });
                                    txtWinnerengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            openEngagemnetpointsDialog(leaderBoardDataList.get(0));

                                        }
                                    });
                                    // Uses the same non-empty test and fallback icon as the
                                    // single-entry case, once for each filled slot.
                                    Glide.with(LeaderBoardSnippetActivity.this).load((response.body().getData().get(0).getProfilePicture() != null && !response.body().getData().get(0).getProfilePicture().isEmpty()) ? response.body().getData().get(0).getProfilePicture() : R.drawable.profile_icon).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinneruser);
                                    Glide.with(LeaderBoardSnippetActivity.this).load((response.body().getData().get(1).getProfilePicture() != null && !response.body().getData().get(1).getProfilePicture().isEmpty()) ? response.body().getData().get(1).getProfilePicture() : R.drawable.profile_icon).circleCrop().placeholder(R.drawable.profile_icon).into(imgfirstuser);

                                    globalWinnerAutherList = winnerauthername;
                                    globalFirstAutherList = winnerauthername1;
                                    globalWinnerUserID = winnerauthername2ID;
                                    globalFirstAutherUserID = winnerauthername1ID;

                                    globalWinnerImageUrl = winnerauthername2Image;
                                    globalFirstImageUrl = winnerauthername1Image;
                                    // Both filled slots now have non-null name arrays, so their
                                    // name taps open a profile or a chooser. The second slot,
                                    // still null, ignores taps.
                                    setonClickListners();
                                    txtWinnerUsername.setText(CommonUtils.formattedText(response.body().getData().get(0).getAuthorsName()));
                                    txtfirstusername.setText(CommonUtils.formattedText(response.body().getData().get(1).getAuthorsName()));

                                } else {
                                    String[] winnerauthername1 = response.body().getData().get(1).getAuthorsName().split(",");
                                    String[] winnerauthername2 = response.body().getData().get(2).getAuthorsName().split(",");
                                    String[] winnerauthername = response.body().getData().get(0).getAuthorsName().split(",");

                                    String[] winnerauthername2ID = response.body().getData().get(0).getUserId().split(",");
                                    String[] winnerauthername1ID = response.body().getData().get(1).getUserId().split(",");
                                    // The IDs of position 2 go to the second slot, and its names
                                    // and pictures are split the same way just above and below.
                                    String[] winnerauthername2IDMV = response.body().getData().get(2).getUserId().split(",");

                                    String[] winnerauthername2Image = response.body().getData().get(0).getProfilePicture().split(",");
                                    String[] winnerauthername1Image = response.body().getData().get(1).getProfilePicture().split(",");
                                    String[] winnerauthername2IDImage = response.body().getData().get(2).getProfilePicture().split(",");

                                    txtWinnerUsername.setText(CommonUtils.formattedText(response.body().getData().get(0).getAuthorsName()));
                                    txtfirstusername.setText(CommonUtils.formattedText(response.body().getData().get(1).getAuthorsName()));
                                    txtsecondUsername.setText(CommonUtils.formattedText(response.body().getData().get(2).getAuthorsName()));
                                    txtfirstengagementpoints.setText(response.body().getData().get(1).getTotalPoints() + " Pts \n(View)");
                                    txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints() + " Pts \n(View)");
                                    // All three points labels get the same total-plus-hint text as
                                    // in the smaller cases.
                                    txtsecondengagementpoints.setText(response.body().getData().get(2).getTotalPoints() + " Pts \n(View)");

                                    txtfirstengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            openEngagemnetpointsDialog(leaderBoardDataList.get(1));

                                        }
                                    });
                                    // The second slot's points label opens the breakdown of
                                    // position 2.
                                    txtsecondengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            openEngagemnetpointsDialog(leaderBoardDataList.get(2));

                                        }
                                    });
                                    txtWinnerengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            openEngagemnetpointsDialog(leaderBoardDataList.get(0));

                                        }
                                    });
                                    Glide.with(LeaderBoardSnippetActivity.this).load((response.body().getData().get(0).getProfilePicture() != null && !response.body().getData().get(0).getProfilePicture().isEmpty()) ? response.body().getData().get(0).getProfilePicture() : R.drawable.profile_icon).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinneruser);
                                    Glide.with(LeaderBoardSnippetActivity.this).load((response.body().getData().get(1).getProfilePicture() != null && !response.body().getData().get(1).getProfilePicture().isEmpty()) ? response.body().getData().get(1).getProfilePicture() : R.drawable.profile_icon).circleCrop().placeholder(R.drawable.profile_icon).into(imgfirstuser);
                                    // The second slot's picture loads the same way, falling back
                                    // to the default icon when the field is null or empty.
                                    Glide.with(LeaderBoardSnippetActivity.this).load((response.body().getData().get(2).getProfilePicture() != null && !response.body().getData().get(2).getProfilePicture().isEmpty()) ? response.body().getData().get(2).getProfilePicture() : R.drawable.profile_icon).circleCrop().placeholder(R.drawable.profile_icon).into(imgseconduser);

                                    globalWinnerAutherList = winnerauthername;
                                    globalFirstAutherList = winnerauthername1;
                                    globalSecondAutherList = winnerauthername2;
                                    globalWinnerUserID = winnerauthername2ID;
                                    globalFirstAutherUserID = winnerauthername1ID;
                                    globalSecondAutheUserID = winnerauthername2IDMV;
                                    globalWinnerImageUrl = winnerauthername2Image;
                                    globalFirstImageUrl = winnerauthername1Image;
                                    // All nine slot arrays are assigned before setonClickListners
                                    // runs, so every name tap resolves against this reply.
                                    globalSecondImageUrl = winnerauthername2IDImage;

                                    setonClickListners();
                                    // The results adapter is handed the list again here.
                                    mAdapter.setData(leaderBoardDataList);

                                    // Asks the results list to redraw all rows after it has been
                                    // handed the data.
                                    mAdapter.notifyDataSetChanged();
                                }

                            }
                        }

                    } else {
                        ll_leaderboardcasestudy.setVisibility(View.GONE);
                        Toast.makeText(LeaderBoardSnippetActivity.this, "No Data found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseListBaseModel<LeaderBoardCaseSnippetResponse>> call, Throwable t) {

                }
            });
        } else {
            showToast(getString(R.string.no_internet_message));
        }
    }


    /**
     * Remembers the tapped region and reloads the leaderboard for it. The region list itself is
     * not refetched.
     */
    @Override
    public void mOnclickView(GetRegionListResponseDataClass.RegionImgListItem regionImgListItem) {
        regionID = regionImgListItem.getRegionId();
        setLeaderBoardListData(regionImgListItem.getRegionId());
    }

    @Override
    public void getpointsdata(LeaderBoardCaseSnippetResponse leaderBoardCaseSnippetResponse) {
        openEngagemnetpointsDialog(leaderBoardCaseSnippetResponse);
    }

    /**
     * Builds a dialog from the table row layout, hides its contribution section, and shows the
     * view, like, comment and share points of the given entry. The dialog has no buttons, and each
     * call creates and shows a new one.
     */
    void openEngagemnetpointsDialog(LeaderBoardCaseSnippetResponse leaderBoardCaseSnippetResponse) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Inflated with no parent because the dialog supplies its own container once setView is
        // called.
        View mView = getLayoutInflater().inflate(R.layout.item_layout_tablerow, null);
        LinearLayout layout = (LinearLayout) mView.findViewById(R.id.ll_contributionpoints);

        layout.setVisibility(View.GONE);
        TextView txt_viewpoints = (TextView) mView.findViewById(R.id.txt_viewpoints);
        TextView txt_likepoints = (TextView) mView.findViewById(R.id.txt_likepoints);
        TextView txt_commentpoints = (TextView) mView.findViewById(R.id.txt_commentpoints);
        TextView txt_sharepoints = (TextView) mView.findViewById(R.id.txt_sharepoints);
        // Prepending "" makes each value a String, so setText shows it as text whatever type the
        // getter returns.
        txt_viewpoints.setText("" + leaderBoardCaseSnippetResponse.getViewPoints());
        txt_likepoints.setText("" + leaderBoardCaseSnippetResponse.getLikePoints());
        txt_commentpoints.setText("" + leaderBoardCaseSnippetResponse.getCommentPoints());
        txt_sharepoints.setText("" + leaderBoardCaseSnippetResponse.getSharePoints());
        // The view must be set on the builder before create. Showing a view set later would need
        // the dialog itself.
        alert.setView(mView);
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }
}

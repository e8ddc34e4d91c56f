/*
 * Shows a case-study leaderboard with a horizontal strip of regions, a three-place podium and a
 * vertical results list, all filled from two Retrofit calls. onCreate binds the views and builds
 * adapters over two field lists, then getRegions loads the regions and, once they arrive, asks for
 * the leaderboard of the current regionID. setLeaderBoardListData refills the results list and
 * writes the first three entries into the podium views. It also stores each podium entry's
 * comma-split names, user ids and picture URLs in the global arrays that the name click handlers
 * read later. Tapping a region runs the fetch again, and tapping points opens a breakdown dialog.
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
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for both adapters: CityAdapter reports a tapped region through
 * mOnclickView and CaseStudyResultAdapter reports a tapped row through getpointsdata.
 */
public class LeaderBoardCaseStudyActivity extends BaseActivity implements CityAdapter.OnCLick, CaseStudyResultAdapter.OnClick {
    LinearLayout ll_leaderboardcasestudy;
    RecyclerView rv_results;
    RecyclerView rv_cities;

    CityAdapter mAdapter1;
    CaseStudyResultAdapter mAdapter;
    /**
     * Backing list for the region strip; it starts empty so mAdapter1 can be built in onCreate,
     * and getRegions later appends to this same list object.
     */
    List<GetRegionListResponseDataClass.RegionImgListItem> regionImgListItemList = new ArrayList<GetRegionListResponseDataClass.RegionImgListItem>();
    /**
     * Leaderboard entries for the selected region, in the order received; nothing here sorts them.
     * Index 0 feeds the winner slot, 1 the first runner-up and 2 the second, and the points click
     * handlers read this list at tap time.
     */
    List<LeaderBoardCaseSnippetResponse> leaderBoardDataList = new ArrayList<>();

    TextView txtfirstusername;
    TextView txtfirstengagementpoints;
    TextView txtWinnerUsername;
    TextView txtWinnerengagementpoints;
    TextView txtsecondUsername;
    TextView txtsecondengagementpoints;
    /**
     * Author names for each podium slot, split from the comma-separated authors field; a null
     * array marks an empty slot, which makes that slot's name tap do nothing.
     */
    String[] globalWinnerAutherList;
    String[] globalFirstAutherList;
    String[] globalSecondAutherList;

    /**
     * User ids for each slot, split the same way and aligned by position with the names: for
     * authors "Ann,Bob" and ids "11,12", Ann maps to 11 and Bob to 12.
     */
    String[] globalWinnerUserID;
    String[] globalFirstAutherUserID;
    String[] globalSecondAutheUserID;


    /**
     * Picture URLs for each slot from splitPictures, aligned by position with the names when the
     * server sends one URL per author.
     */
    String[] globalWinnerImageUrl;
    String[] globalFirstImageUrl;
    String[] globalSecondImageUrl;

    ImageView imgfirstuser;
    ImageView imgwinneruser;
    ImageView imgseconduser;

    String ContentTData = "";
    /**
     * Region sent with every leaderboard request; it stays 0 until a region is tapped, so the
     * first load after getRegions uses 0.
     */
    int regionID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board_case_study);
        rv_results = (RecyclerView) findViewById(R.id.rv_results);
        rv_cities = (RecyclerView) findViewById(R.id.rv_cities);

        ll_leaderboardcasestudy = (LinearLayout) findViewById(R.id.ll_leaderboardcasestudy);

        txtfirstusername = (TextView) findViewById(R.id.txtfirstusername);
        txtWinnerUsername = (TextView) findViewById(R.id.txtwinneruser);
        txtsecondUsername = (TextView) findViewById(R.id.txtsecondusername);

        imgfirstuser = (ImageView) findViewById(R.id.img_runnerup);
        imgseconduser = (ImageView) findViewById(R.id.imgsecondrunnerup);
        imgwinneruser = (ImageView) findViewById(R.id.img_topper);

        txtfirstengagementpoints = (TextView) findViewById(R.id.txtfirstEngagementpoints);
        txtWinnerengagementpoints = (TextView) findViewById(R.id.txt_winnerenagmentspoints);
        txtsecondengagementpoints = (TextView) findViewById(R.id.txtsecondEngagementpoints);


        // Both adapters get the field lists while those are still empty; the results adapter later
        // gets data through setData, and the region adapter through in-place additions followed by
        // notifyDataSetChanged.
        mAdapter = new CaseStudyResultAdapter(this, leaderBoardDataList, this, 1);
        rv_results.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_results.setAdapter(mAdapter);

        // Regions scroll horizontally and results scroll vertically.
        mAdapter1 = new CityAdapter(this, regionImgListItemList, this);
        rv_cities.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_cities.setAdapter(mAdapter1);

        TextView txtfyinglastupdate = (TextView) findViewById(R.id.txtfianacialyear);


        // The label shows the current financial year computed by Utility, not a value from the
        // server.
        txtfyinglastupdate.setText(Utility.getCurrentFinancialYear());

        setToolBarText();

        // Called last so every view and adapter that the network callbacks touch is already bound.
        getRegions();

    }

    /**
     * Wires the toolbar: the back arrow runs onBackPressed, the notification icon opens
     * NotificationActivity, and the title is fixed text.
     */
    private void setToolBarText() {
        AppCompatTextView textView = findViewById(R.id.txtTitle);
        AppCompatImageView appCompatImageView = findViewById(R.id.ivLeftArrowIcon);
        appCompatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        View search = findViewById(R.id.ivNotification);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeaderBoardCaseStudyActivity.this, NotificationActivity.class);
                startActivity(intent);

            }
        });
        textView.setText("Case Study");

    }

    /**
     * Loads the region list, and the leaderboard request is started from its success callback, so
     * the podium loads only after regions arrive. When offline it only shows the no-internet toast
     * and sends no request.
     */
    void getRegions() {

        if (NetworkUtils.isNetworkConnected(this)) {
            // The auth token from SharedConfig is passed as the first argument of the call.
            Call<ResponseBaseModel<GetRegionListResponseDataClass>> registrationResponseCall = Request.create().getRegionList(SharedConfig.getInstance(this).getAuthToken());
            registrationResponseCall.enqueue(new Callback<ResponseBaseModel<GetRegionListResponseDataClass>>() {
                @Override
                public void onResponse(Call<ResponseBaseModel<GetRegionListResponseDataClass>> call, Response<ResponseBaseModel<GetRegionListResponseDataClass>> response) {

                    if (response.body() != null && response.body().getStatus_code() == 200) {
                        // Appends rather than replaces, so the new regions are added after any
                        // already in the list.
                        regionImgListItemList.addAll(response.body().getData().getRegionImgList());
                        mAdapter1.notifyDataSetChanged();
                        // Uses the current regionID, which is 0 on the first load.
                        setLeaderBoardListData(regionID);

                    }
                    Log.d("RESPONEDATACLASSS", "" + regionImgListItemList.size());
                }

                // On failure the region strip stays as it was and no leaderboard request is
                // started.
                @Override
                public void onFailure(Call<ResponseBaseModel<GetRegionListResponseDataClass>> call, Throwable t) {

                }
            });

        } else {
            showToast(getString(R.string.no_internet_message));


        }

    }

    /**
     * Fetches the entries for regionId and redraws both the podium and the results list from the
     * response.
     */
    private void setLeaderBoardListData(int regionId) {

        if (NetworkUtils.isNetworkConnected(this)) {
            LeaderBoardRequestClass leaderBoardRequestClass = new LeaderBoardRequestClass();
            leaderBoardRequestClass.setRegionId(regionId);
            leaderBoardRequestClass.setContentTypeID(1);
            Call<ResponseListBaseModel<LeaderBoardCaseSnippetResponse>> getLeaderBoardData = Request.create().getCaseStudy(SharedConfig.getInstance(this).getAuthToken(), leaderBoardRequestClass);
            getLeaderBoardData.enqueue(new Callback<ResponseListBaseModel<LeaderBoardCaseSnippetResponse>>() {
                @Override
                public void onResponse(Call<ResponseListBaseModel<LeaderBoardCaseSnippetResponse>> call, Response<ResponseListBaseModel<LeaderBoardCaseSnippetResponse>> response) {

                    // A null body, a status other than 200, or a null or empty data list all lead
                    // to the else branch, which hides the leaderboard container and shows a toast.
                    // The list is cleared only on this success path, so in those cases it keeps
                    // its previous entries.
                    if (response.body() != null && response.body().getStatus_code() == 200 && response.body().getData() != null && response.body().getData().size() != 0) {
                        ll_leaderboardcasestudy.setVisibility(View.VISIBLE);

                        // Cleared before adding so the list holds only this response, because the
                        // points click handlers index into it.
                        leaderBoardDataList.clear();
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            leaderBoardDataList.addAll(response.body().getData());
                            // The results adapter gets the list for every non-empty response,
                            // whatever its size.
                            mAdapter.setData(leaderBoardDataList);
                            Log.d("LEADERBOARDT++SIZE", "" + leaderBoardDataList.size());
                            Log.d("CASE_STUDY_DATA", "" + response.body().getData().get(0).getProfilePicture());
                            // The runner-up slots are reset first so that a region with fewer than
                            // three entries keeps no names, points, listeners or pictures from the
                            // previous region. The winner slot is not reset because every branch
                            // below overwrites it.
                            if (leaderBoardDataList.size() > 0) {
                                globalFirstAutherList = null;
                                globalSecondAutherList = null;
                                txtfirstusername.setText("");
                                txtfirstengagementpoints.setText("");
                                txtsecondUsername.setText("");
                                txtsecondengagementpoints.setText("");
                                // Removing these listeners stops an emptied slot from opening a
                                // dialog for an index that the shorter list no longer has.
                                txtfirstengagementpoints.setOnClickListener(null);
                                txtsecondengagementpoints.setOnClickListener(null);
                                // Glide's clear cancels any pending load into these views, so an
                                // old image cannot land after the default icon is set.
                                Glide.with(LeaderBoardCaseStudyActivity.this).clear(imgfirstuser);
                                Glide.with(LeaderBoardCaseStudyActivity.this).clear(imgseconduser);
                                imgfirstuser.setImageResource(R.drawable.profile_icon);
                                imgseconduser.setImageResource(R.drawable.profile_icon);
                                // One entry: only the winner slot is filled, and both runner-up
                                // slots keep their reset state.
                                if (leaderBoardDataList.size() == 1) {

                                    // Names and ids are split on commas so a multi-author entry
                                    // becomes parallel arrays; "Ann,Bob" gives length 2, which
                                    // also sets the size of the fallback array from splitPictures.
                                    String[] WinnerUserName = response.body().getData().get(0).getAuthorsName().split(",");//UserName
                                    String[] WinnerUserId = response.body().getData().get(0).getUserId().split(",");
                                    String[] WinnerProfileUrl = splitPictures(response.body().getData().get(0).getProfilePicture(), WinnerUserName.length);
                                    txtWinnerUsername.setText(CommonUtils.formattedText(response.body().getData().get(0).getAuthorsName()));
                                    // The label reads as two lines, for example a total of 120
                                    // becomes "120 Pts" followed by "(View)".
                                    txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints() + " Pts \n(View)");
                                    txtWinnerengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Reads entry 0 from the list at tap time, not from
                                            // this response.
                                            openEngagemnetpointsDialog(leaderBoardDataList.get(0));
                                        }
                                    });
                                    // Loads the picture as a circle-cropped image and falls back
                                    // to the profile_icon drawable when the field is null; the
                                    // placeholder shows while loading.
                                    Glide.with(LeaderBoardCaseStudyActivity.this).load(response.body().getData().get(0).getProfilePicture() != null && response.body().getData().get(0).getProfilePicture() != "" ? response.body().getData().get(0).getProfilePicture() : R.drawable.profile_icon).circleCrop().
                                            placeholder(R.drawable.profile_icon)
                                            .into(imgwinneruser);

                                    // Stored for later; setonClickListners reads these fields only
                                    // when a name is tapped.
                                    globalWinnerAutherList = WinnerUserName;
                                    globalWinnerUserID = WinnerUserId;
                                    globalWinnerImageUrl = WinnerProfileUrl;

                                    // Attaches all three name listeners; the runner-up ones do
                                    // nothing here because their name arrays were set to null
                                    // above.
                                    setonClickListners();

                                } else if (leaderBoardDataList.size() == 2) {

                                    String[] WinnerUserName = response.body().getData().get(0).getAuthorsName().split(",");//UserName
                                    String[] FirstUserName = response.body().getData().get(1).getAuthorsName().split(",");//UserName

                                    String[] WinnerUserId = response.body().getData().get(0).getUserId().split(",");
                                    String[] FirstUserId = response.body().getData().get(1).getUserId().split(",");

                                    String[] WinnerProfileUrl = splitPictures(response.body().getData().get(0).getProfilePicture(), WinnerUserName.length);
                                    String[] FirstProfileUlr = splitPictures(response.body().getData().get(1).getProfilePicture(), FirstUserName.length);

                                    txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints() + " Pts \n(View)");

                                    txtfirstengagementpoints.setText(response.body().getData().get(1).getTotalPoints() + " Pts \n(View)");
                                    txtWinnerUsername.setText(CommonUtils.formattedText(response.body().getData().get(0).getAuthorsName()));


                                    txtfirstusername.setText(CommonUtils.formattedText(response.body().getData().get(1).getAuthorsName()));

                                    txtWinnerengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            openEngagemnetpointsDialog(leaderBoardDataList.get(0));

                                        }
                                    });
                                    txtfirstengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            openEngagemnetpointsDialog(leaderBoardDataList.get(1));

                                        }
                                    });

                                    Glide.with(LeaderBoardCaseStudyActivity.this).load(response.body().getData().get(0).getProfilePicture() != null && response.body().getData().get(0).getProfilePicture() != "" ? response.body().getData().get(0).getProfilePicture() : R.drawable.profile_icon).circleCrop().
                                            placeholder(R.drawable.profile_icon).into(imgwinneruser);

                                    Glide.with(LeaderBoardCaseStudyActivity.this).load(response.body().getData().get(1).getProfilePicture() != null && response.body().getData().get(1).getProfilePicture() != "" ? response.body().getData().get(1).getProfilePicture() : R.drawable.profile_icon).circleCrop().
                                            placeholder(R.drawable.profile_icon).into(imgfirstuser);

                                    globalWinnerAutherList = WinnerUserName;
                                    globalFirstAutherList = FirstUserName;

                                    globalWinnerUserID = WinnerUserId;
                                    globalFirstAutherUserID = FirstUserId;


                                    globalWinnerImageUrl = WinnerProfileUrl;
                                    globalFirstImageUrl = FirstProfileUlr;

                                    setonClickListners();


                                } else {

                                    // Three or more entries: the podium uses indices 0 to 2 only,
                                    // and any further entries appear only in the results list.
                                    String[] FirstUserName = response.body().getData().get(1).getAuthorsName().split(",");
                                    String[] SecondUserName = response.body().getData().get(2).getAuthorsName().split(",");
                                    String[] WinnerUserName = response.body().getData().get(0).getAuthorsName().split(",");

                                    String[] WinnerUserId = response.body().getData().get(0).getUserId().split(",");
                                    String[] FirstUserId = response.body().getData().get(1).getUserId().split(",");
                                    String[] SecondUserId = response.body().getData().get(2).getUserId().split(",");

                                    // When a picture field is null, the size of each slot's URL
                                    // array comes from that slot's own name count.
                                    String[] WinnerProfileUrl = splitPictures(response.body().getData().get(0).getProfilePicture(), WinnerUserName.length);
                                    String[] FirstProfileUlr = splitPictures(response.body().getData().get(1).getProfilePicture(), FirstUserName.length);
                                    String[] SecondProfileUrl = splitPictures(response.body().getData().get(2).getProfilePicture(), SecondUserName.length);


                                    txtWinnerUsername.setText(CommonUtils.formattedText(response.body().getData().get(0).getAuthorsName()));
                                    txtfirstusername.setText(CommonUtils.formattedText(response.body().getData().get(1).getAuthorsName()));
                                    txtsecondUsername.setText(CommonUtils.formattedText(response.body().getData().get(2).getAuthorsName()));

                                    txtfirstengagementpoints.setText(response.body().getData().get(1).getTotalPoints() + " Pts \n(View)");
                                    txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints() + " Pts \n(View)");
                                    txtsecondengagementpoints.setText(response.body().getData().get(2).getTotalPoints() + " Pts \n(View)");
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
                                    Glide.with(LeaderBoardCaseStudyActivity.this).load(response.body().getData().get(0).getProfilePicture() != null && response.body().getData().get(0).getProfilePicture() != "" ? response.body().getData().get(0).getProfilePicture() : R.drawable.profile_icon).circleCrop().
                                            placeholder(R.drawable.profile_icon).into(imgwinneruser);
                                    Glide.with(LeaderBoardCaseStudyActivity.this).load(response.body().getData().get(1).getProfilePicture() != null && response.body().getData().get(1).getProfilePicture() != "" ? response.body().getData().get(1).getProfilePicture() : R.drawable.profile_icon).circleCrop().
                                            placeholder(R.drawable.profile_icon).into(imgfirstuser);
                                    Glide.with(LeaderBoardCaseStudyActivity.this).load(response.body().getData().get(2).getProfilePicture() != null && response.body().getData().get(2).getProfilePicture() != "" ? response.body().getData().get(2).getProfilePicture() : R.drawable.profile_icon).circleCrop().
                                            placeholder(R.drawable.profile_icon).into(imgseconduser);

                                    globalWinnerAutherList = WinnerUserName;
                                    globalFirstAutherList = FirstUserName;
                                    globalSecondAutherList = SecondUserName;

                                    globalWinnerUserID = WinnerUserId;
                                    globalFirstAutherUserID = FirstUserId;
                                    globalSecondAutheUserID = SecondUserId;


                                    globalWinnerImageUrl = WinnerProfileUrl;
                                    globalFirstImageUrl = FirstProfileUlr;
                                    globalSecondImageUrl = SecondProfileUrl;

                                    setonClickListners();
                                    // The results list adapter is also handed the list again on this branch,
                                    // that is, when there are at least three entries.
                                    mAdapter.setData(leaderBoardDataList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        ll_leaderboardcasestudy.setVisibility(View.GONE);
                        Toast.makeText(LeaderBoardCaseStudyActivity.this, "No Data found", Toast.LENGTH_SHORT).show();
                    }


                }

                // On a failed call the podium and the list keep whatever they showed before.
                @Override
                public void onFailure(Call<ResponseListBaseModel<LeaderBoardCaseSnippetResponse>> call, Throwable t) {

                }
            });


        } else {
            showToast(getString(R.string.no_internet_message));


        }

    }

    /**
     * Attaches the same three name listeners each time it is called. They read the global arrays
     * when tapped, not when attached, so the latest stored response decides where a tap leads.
     */
    private void setonClickListners() {
        txtWinnerUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null array means this slot is empty for the current region, so the tap is
                // ignored.
                if (globalWinnerAutherList != null) {
                    // Several authors open the picker that CommonUtils.ShowUserProfile builds from
                    // the parallel names, ids and picture URLs. A single author opens
                    // UserProfileActivity directly, with that author's id in the UserId extra.
                    if (globalWinnerAutherList.length > 1) {
                        WinnerUserListModel winnerUserListModel = new WinnerUserListModel(globalWinnerAutherList, globalWinnerUserID, globalWinnerImageUrl);
                        CommonUtils.ShowUserProfile(LeaderBoardCaseStudyActivity.this, winnerUserListModel);
                    } else {
                        Intent intent = new Intent(LeaderBoardCaseStudyActivity.this, UserProfileActivity.class);
                        // Takes index 0 of the ids, the id that lines up with the only name.
                        intent.putExtra("UserId", globalWinnerUserID[0]);
                        startActivity(intent);
                    }

                }


            }
        });
        txtfirstusername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rules as the winner slot, applied to the first runner-up arrays.
                if (globalFirstAutherList != null) {
                    if (globalFirstAutherList.length > 1) {
                        WinnerUserListModel winnerUserListModel = new WinnerUserListModel(globalFirstAutherList, globalFirstAutherUserID, globalFirstImageUrl);
                        CommonUtils.ShowUserProfile(LeaderBoardCaseStudyActivity.this, winnerUserListModel);
                    } else {
                        Intent intent = new Intent(LeaderBoardCaseStudyActivity.this, UserProfileActivity.class);
                        intent.putExtra("UserId", globalFirstAutherUserID[0]);
                        startActivity(intent);
                    }
                }
            }
        });
        txtsecondUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rules again for the second runner-up, whose arrays are filled only when
                // three or more entries arrive.
                if (globalSecondAutherList != null) {
                    if (globalSecondAutherList.length > 1) {
                        WinnerUserListModel winnerUserListModel = new WinnerUserListModel(globalSecondAutherList, globalSecondAutheUserID, globalSecondImageUrl);
                        CommonUtils.ShowUserProfile(LeaderBoardCaseStudyActivity.this, winnerUserListModel);
                    } else {
                        Intent intent = new Intent(LeaderBoardCaseStudyActivity.this, UserProfileActivity.class);
                        intent.putExtra("UserId", globalSecondAutheUserID[0]);
                        startActivity(intent);
                    }

                }

            }
        });
    }

    /**
     * Called by CityAdapter when a region is tapped: stores its id for later requests and fetches
     * again. The old podium stays on screen until the new response resets it.
     */
    @Override
    public void mOnclickView(GetRegionListResponseDataClass.RegionImgListItem object) {
        regionID = object.getRegionId();
        setLeaderBoardListData(regionID);
    }

    /**
     * Called by CaseStudyResultAdapter when a row is tapped; it opens the same points dialog that
     * the podium labels use.
     */
    @Override
    public void getpointsdata(LeaderBoardCaseSnippetResponse object) {
        openEngagemnetpointsDialog(object);
    }

    /**
     * Builds a dialog from item_layout_tablerow that shows the point components of one entry. The
     * values become text through string concatenation, and no buttons are set here.
     */
    void openEngagemnetpointsDialog(LeaderBoardCaseSnippetResponse object) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.item_layout_tablerow, null);
        LinearLayout ll_contributionpoints = (LinearLayout) v.findViewById(R.id.ll_contributionpoints);
        // The contribution row is hidden, so only view, like, comment and share points are shown.
        ll_contributionpoints.setVisibility(View.GONE);
        TextView txtviewpoints = (TextView) v.findViewById(R.id.txt_viewpoints);
        TextView txtlikepoints = (TextView) v.findViewById(R.id.txt_likepoints);
        TextView txtcommentpoints = (TextView) v.findViewById(R.id.txt_commentpoints);
        TextView txtsharepoints = (TextView) v.findViewById(R.id.txt_sharepoints);

        txtviewpoints.setText(object.getViewPoints() + "");
        txtlikepoints.setText(object.getLikePoints() + "");
        txtcommentpoints.setText(object.getCommentPoints() + "");
        txtsharepoints.setText(object.getSharePoints() + "");
        builder.setView(v);
        builder.create().show();
    }

    /**
     * Splits the comma-separated picture field into URLs. When the field is null it returns count
     * empty strings instead, so the array still lines up with the names. For example,
     * "a.png,b.png" gives two URLs, and null with count 3 gives three empty strings. When the
     * field is present, the split decides the length, not count.
     */
    private String[] splitPictures(String pictures, int count) {
        if (pictures != null) {
            return pictures.split(",");
        }
        String[] empty = new String[count];
        Arrays.fill(empty, "");
        return empty;
    }
}

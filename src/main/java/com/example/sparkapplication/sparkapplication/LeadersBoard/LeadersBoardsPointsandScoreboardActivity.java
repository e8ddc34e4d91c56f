/*
 * Shows a points leaderboard for a chosen region as a horizontal strip of regions, a top-three
 * podium and a vertical results list. onCreate binds the views, hands both adapters the activity's
 * lists and then calls getRegions. getRegions loads the regions and, only on a successful
 * response, loads the board for regionID. Tapping a region stores its id and reloads the board
 * through setLeaderBoardListData, which refills leaderBoardDataList, fills up to three podium
 * slots and stores the per-slot name, id and image arrays that the name click handlers read later.
 * Both the podium points labels and the result rows open the same per-category points dialog.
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
import java.util.Objects;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click callback for both adapters: CityAdapter.OnCLick reports a tapped region
 * through mOnclickView, and ResultAdapter.OnClick reports a tapped result row through
 * getpointsdata.
 */
public class LeadersBoardsPointsandScoreboardActivity extends BaseActivity implements CityAdapter.OnCLick, ResultAdapter.OnClick {

    RecyclerView rv_results,rv_cities;
    LinearLayout ll_leaderboardcasestudy;
    /**
     * Podium labels. Winner is entry 0, first is entry 1 and second is entry 2 of the current
     * leaderboard list.
     */
    TextView txtfirstusername,txtWinnerUsername,txtsecondUsername,txtfirstengagementpoints,txtsecondengagementpoints,txtWinnerengagementpoints;
    /**
     * First maps to img_runnerup, second to imgsecondrunnerup and winner to img_topper.
     */
    ImageView imgfirstuser,imgseconduser,imgwinneruser;

    ResultAdapter mAdapter;
    CityAdapter mAdapter1;
    /**
     * Backing list for the region strip. It is only ever appended to, by getRegions.
     */
    List<GetRegionListResponseDataClass.RegionImgListItem> regionImgListItemList = new ArrayList<>();
    /**
     * Backing list for the results. The podium points listeners also read it at click time. It is
     * cleared and refilled on each non-empty leaderboard response and left as it was on an empty
     * one.
     */
    List<LeaderComponentsListResponseDataClassItem> leaderBoardDataList = new ArrayList<>();
    String ContentTData="";
    /**
     * Region whose board is requested. It starts at 0, which the first load after getRegions sends
     * unless a region was tapped earlier, and it is replaced on each region tap.
     */
    int regionID =0;
    /**
     * Per-slot arrays built by splitting one entry's comma-separated strings, so a slot can hold
     * several people. Names come from getEmployeeName and ids from getUserId. Images come from
     * getUserProfile, or an empty array when that is null. A null name array marks the slot as
     * empty, and its name tap is then ignored.
     */
    String[] globalWinnerAutherList,globalWinnerUserID,globalWinnerImageUrl,
            globalFirstAutherList,globalFirstAutherUserID,globalFirstImageUrl,globalSecondAutherList,globalSecondAutheUserID,globalSecondImageUrl;
    /**
     * Binds the views, attaches both adapters and sets the toolbar before getRegions runs, so the
     * adapters and views its callbacks update already exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaders_board_components);

        rv_results =findViewById(R.id.rv_results);
        rv_cities = findViewById(R.id.rv_cities);
        ll_leaderboardcasestudy = findViewById(R.id.ll_leaderboardcasestudy);
        txtfirstusername = findViewById(R.id.txtfirstusername);
        txtWinnerUsername = findViewById(R.id.txtwinneruser);
        txtsecondUsername = findViewById(R.id.txtsecondusername);
        txtfirstengagementpoints = findViewById(R.id.txtfirstEngagementpoints);
        txtWinnerengagementpoints = findViewById(R.id.txt_winnerenagmentspoints);
        txtsecondengagementpoints = findViewById(R.id.txtsecondEngagementpoints);
        imgfirstuser = findViewById(R.id.img_runnerup);
        imgseconduser = findViewById(R.id.imgsecondrunnerup);
        imgwinneruser = findViewById(R.id.img_topper);

        // Each adapter receives this activity both as its context and as its click callback.
        mAdapter = new ResultAdapter(this,leaderBoardDataList,this);
        rv_results.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
        rv_results.setAdapter(mAdapter);


        mAdapter1 = new CityAdapter(this,regionImgListItemList,this);
        rv_cities.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false));
        rv_cities.setAdapter(mAdapter1);

        TextView txtfinancialyear = findViewById(R.id.txtfianacialyear);
        txtfinancialyear.setText(Utility.getCurrentFinancialYear());
        setToolBarText();
        getRegions();
    }


    /**
     * Installs the name tap handlers for the three podium slots. It runs after every non-empty
     * response, and each call replaces the previous handlers. The lambdas read the global arrays
     * when tapped, not when installed, so they see the latest response. A slot with several names
     * (employeeName "A,B" gives length 2) opens the multi-profile view through
     * CommonUtils.ShowUserProfile. A single name opens UserProfileActivity directly.
     */
    private void setonClickListners(){

        txtWinnerUsername.setOnClickListener(view -> {
            // Null means the slot was reset for the current region because there were fewer
            // entries than slots.
            if(globalWinnerAutherList != null) {
                if (globalWinnerAutherList.length > 1) {

                    // The three arrays are passed together. Only the length of the name array
                    // decides which branch runs.
                    WinnerUserListModel model = new WinnerUserListModel(globalWinnerAutherList,globalWinnerUserID,globalWinnerImageUrl);
                    CommonUtils.ShowUserProfile(this,model);

                } else {
                    Intent i = new Intent(LeadersBoardsPointsandScoreboardActivity.this, UserProfileActivity.class);
                    // Only element 0 of the id array is sent, under the "UserId" extra.
                    i.putExtra("UserId",globalWinnerUserID[0]);
                    startActivity(i);
                }
            }
        });

        // Same pattern for the first runner-up slot, which holds entry 1.
        txtfirstusername.setOnClickListener(view -> {
            if(globalFirstAutherList != null) {
                if (globalFirstAutherList.length > 1) {

                    WinnerUserListModel model = new WinnerUserListModel(globalFirstAutherList,globalFirstAutherUserID,globalFirstImageUrl);
                    CommonUtils.ShowUserProfile(this,model);

                } else {
                    Intent i = new Intent(LeadersBoardsPointsandScoreboardActivity.this, UserProfileActivity.class);
                    i.putExtra("UserId",globalFirstAutherUserID[0]);
                    startActivity(i);
                }
            }
        });
        // Same pattern for the second runner-up slot, which holds entry 2. Its id array is the
        // field globalSecondAutheUserID.
        txtsecondUsername.setOnClickListener(view -> {
            if(globalSecondAutherList != null) {
                if (globalSecondAutherList.length > 1) {


                    WinnerUserListModel model = new WinnerUserListModel(globalSecondAutherList,globalSecondAutheUserID,globalSecondImageUrl);
                    CommonUtils.ShowUserProfile(this,model);

                } else {
                    Intent i = new Intent(LeadersBoardsPointsandScoreboardActivity.this, UserProfileActivity.class);
                    i.putExtra("UserId",globalSecondAutheUserID[0]);
                    startActivity(i);
                }
            }
        });

    }

    /**
     * Sets up the toolbar. The back arrow delegates to onBackPressed, the notification icon opens
     * NotificationActivity, and the title is fixed text.
     */
    private void setToolBarText() {
        final AppCompatTextView toolBarTitle = findViewById(R.id.txtTitle);
        final AppCompatImageView backButton = findViewById(R.id.ivLeftArrowIcon);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeadersBoardsPointsandScoreboardActivity.this.onBackPressed();
            }
        });
        findViewById(R.id.ivNotification).setOnClickListener(view -> {
            Intent intent = new Intent(this, NotificationActivity.class);
            startActivity(intent);
        });
        toolBarTitle.setText("Points and ScoreBoard");
    }

    /**
     * Fetches the regions with the stored auth token. When offline it only shows a toast and the
     * board is never loaded, because the first leaderboard request is chained to a successful
     * region response.
     */
    void getRegions(){
        if (NetworkUtils.isNetworkConnected(LeadersBoardsPointsandScoreboardActivity.this)) {
            retrofit2.Call<ResponseBaseModel<GetRegionListResponseDataClass>> loginCall = Request.create().getRegionList(SharedConfig.getInstance(this).getAuthToken());
            loginCall.enqueue(new Callback<ResponseBaseModel<GetRegionListResponseDataClass>>() {
                @Override
                public void onResponse(retrofit2.Call<ResponseBaseModel<GetRegionListResponseDataClass>> call, Response<ResponseBaseModel<GetRegionListResponseDataClass>> response) {
                    // Only a non-null body with status 200 goes on. Any other response leaves the
                    // strip empty and requests no board.
                    if (response.body() != null && response.body().getStatus_code() == 200){
                        // Appended without clearing, so the strip depends on getRegions running
                        // once, from onCreate.
                        regionImgListItemList.addAll(response.body().getData().getRegionImgList());
                        mAdapter1.notifyDataSetChanged();
                        // The first board load uses the current regionID, which is 0 unless a
                        // region was tapped before this response arrived.
                        setLeaderBoardListData(regionID);
                    }
                    // Logged on every response, so a non-200 status on the first load logs 0.
                    Log.d("RESPONEDATACLASSS", regionImgListItemList.size() + "");
                }

                @Override
                public void onFailure(retrofit2.Call<ResponseBaseModel<GetRegionListResponseDataClass>> call, Throwable t) {

                }
            });
        } else
            showToast(getString(R.string.no_internet_message));
    }

    /**
     * Requests the board for one region and renders it. The body must have status 200 and a
     * non-empty data list. In that case the list is replaced, the podium slots are reset and
     * refilled by entry count (1, 2, or 3 and more), and the name arrays are stored for
     * setonClickListners. Any other body hides the podium and shows a toast.
     */
    private void setLeaderBoardListData(int regionId) {
        if (NetworkUtils.isNetworkConnected(LeadersBoardsPointsandScoreboardActivity.this)) {
            LeaderBoardRequestClass lbrc = new LeaderBoardRequestClass();
            lbrc.setRegionId(regionId);
            retrofit2.Call<ResponseListBaseModel<LeaderComponentsListResponseDataClassItem>> loginCall = Request.create().getLeaderPoints(SharedConfig.getInstance(this).getAuthToken(),lbrc);
            loginCall.enqueue(new Callback<ResponseListBaseModel<LeaderComponentsListResponseDataClassItem>>() {
                @Override
                public void onResponse(retrofit2.Call<ResponseListBaseModel<LeaderComponentsListResponseDataClassItem>> call, Response<ResponseListBaseModel<LeaderComponentsListResponseDataClassItem>> response) {

                    if (response.body() != null && response.body().getStatus_code() == 200 && response.body().getData() != null && response.body().getData().size()!=0) {

                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            // Clearing before addAll makes the list hold exactly this response, so
                            // indexes 0 to 2 line up with the podium slots.
                            leaderBoardDataList.clear();
                            leaderBoardDataList.addAll(response.body().getData());
                            Log.d("LEADERBOARDT++SIZE", String.valueOf(leaderBoardDataList.size()));
                            mAdapter.setData(leaderBoardDataList);
                            ll_leaderboardcasestudy.setVisibility(View.VISIBLE);
                            // Slots 1 and 2 are emptied here and refilled below only when the
                            // new list has entries for them.
                            globalFirstAutherList = null;
                            globalSecondAutherList = null;
                            txtfirstusername.setText("");
                            txtsecondUsername.setText("");
                            txtfirstengagementpoints.setText("");
                            txtsecondengagementpoints.setText("");
                            txtfirstengagementpoints.setOnClickListener(null);
                            txtsecondengagementpoints.setOnClickListener(null);
                            Glide.with(LeadersBoardsPointsandScoreboardActivity.this).load(R.drawable.profile_icon).circleCrop().into(imgfirstuser);
                            Glide.with(LeadersBoardsPointsandScoreboardActivity.this).load(R.drawable.profile_icon).circleCrop().into(imgseconduser);
                            // Entries 0, 1 and 2 fill the winner, first and second runner-up slots
                            if (leaderBoardDataList.size() > 0) {
                                if(leaderBoardDataList.size() ==1)
                                {
                                    // With one entry only the winner slot is filled. The first and
                                    // second slots stay as they were reset above.
                                    String[] winnerauthername = response.body().getData().get(0).getEmployeeName().split(",");
                                    String[] winnerAuthUserID = response.body().getData().get(0).getUserId().split(",");
                                    // A null profile gives an empty image array instead of a
                                    // split, so this array can be shorter than the name array.
                                    String[] WinnerImgUrl = (!Objects.isNull(response.body().getData().get(0).getUserProfile())? response.body().getData().get(0).getUserProfile().split(",") : new String[]{});

                                    // For totalPoints 120 the label reads "120 Pts " with "(View)"
                                    // on a second line.
                                    txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints() + " Pts \n(View)");
                                    txtWinnerengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Reads the list at click time, so the dialog shows
                                            // entry 0 of whatever list the latest response left.
                                            openEngagemnetpointsDialog(leaderBoardDataList.get(0));
                                        }
                                    });
                                    // Loads the whole unsplit profile string. When that string is
                                    // null or empty it falls back to profile_icon, which is also
                                    // the placeholder shown until loading ends.
                                    Glide.with(LeadersBoardsPointsandScoreboardActivity.this)
                                            .load(response.body().getData().get(0).getUserProfile() != null && !response.body().getData().get(0).getUserProfile().isEmpty() ? response.body().getData().get(0).getUserProfile() : R.drawable.profile_icon)
                                            .circleCrop()
                                            .placeholder(R.drawable.profile_icon)
                                            .into(imgwinneruser);

                                    globalWinnerAutherList = winnerauthername;
                                    globalWinnerUserID = winnerAuthUserID;
                                    globalWinnerImageUrl = WinnerImgUrl;

                                    // Runs after the global arrays are assigned. The lambdas read
                                    // them only on tap in any case.
                                    setonClickListners();

                                    // The shown text comes from CommonUtils.formattedText applied
                                    // to the unsplit name string, while taps use the split array.
                                    txtWinnerUsername.setText(CommonUtils.formattedText((response.body().getData().get(0).getEmployeeName())));


                                }
                                else if(leaderBoardDataList.size() ==2) {

                                    // With two entries, the winner comes from entry 0 and the
                                    // first runner-up from entry 1. The second slot keeps its
                                    // reset state, including the null name array that disables its
                                    // tap.
                                    String[] winnerauthername = response.body().getData().get(0).getEmployeeName().split(",");
                                    String[] FirstAuthername = response.body().getData().get(1).getEmployeeName().split(",");
                                    String[] winnerAuthUserID = response.body().getData().get(0).getUserId().split(",");
                                    String[] FirstAuthUserID = response.body().getData().get(1).getUserId().split(",");
                                    String[] WinnerImgUrl = (!Objects.isNull(response.body().getData().get(0).getUserProfile())? response.body().getData().get(0).getUserProfile().split(",") : new String[]{});
                                    String[] FirstImgUrl = (!Objects.isNull(response.body().getData().get(1).getUserProfile())? response.body().getData().get(1).getUserProfile().split(",") : new String[]{});
                                    txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints() + " Pts \n(View)");
                                    txtfirstengagementpoints.setText(response.body().getData().get(1).getTotalPoints() + " Pts \n(View)");

                                    // Points listeners are set only for the filled slots. The
                                    // second slot's listener was cleared to null above.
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



                                    Glide.with(LeadersBoardsPointsandScoreboardActivity.this)
                                            .load(response.body().getData().get(0).getUserProfile() != null && !response.body().getData().get(0).getUserProfile().isEmpty() ? response.body().getData().get(0).getUserProfile() : R.drawable.profile_icon)
                                            .circleCrop()
                                            .placeholder(R.drawable.profile_icon)
                                            .into(imgwinneruser);

                                    Glide.with(LeadersBoardsPointsandScoreboardActivity.this)
                                            .load(response.body().getData().get(1).getUserProfile() != null && !response.body().getData().get(1).getUserProfile().isEmpty() ? response.body().getData().get(1).getUserProfile() : R.drawable.profile_icon)
                                            .circleCrop()
                                            .placeholder(R.drawable.profile_icon)
                                            .into(imgfirstuser);

                                    txtWinnerUsername.setText(CommonUtils.formattedText(response.body().getData().get(0).getEmployeeName()));
                                    txtfirstusername.setText(CommonUtils.formattedText(response.body().getData().get(1).getEmployeeName()));

                                    globalWinnerAutherList = winnerauthername;
                                    globalFirstAutherList = FirstAuthername;
                                    globalWinnerUserID = winnerAuthUserID;
                                    globalFirstAutherUserID = FirstAuthUserID;
                                    globalWinnerImageUrl = WinnerImgUrl;
                                    globalFirstImageUrl = FirstImgUrl;

                                    setonClickListners();
                                }
                                else {

                                    // With three or more entries, only entries 0 to 2 reach the
                                    // podium. The local name arrays are shifted: winnerauthername
                                    // holds entry 1, FirstAuthername holds entry 2 and
                                    // secondauthername holds entry 0. They are put back in entry
                                    // order when stored below.
                                    String[] winnerauthername = response.body().getData().get(1).getEmployeeName().split(",");
                                    String[] FirstAuthername = response.body().getData().get(2).getEmployeeName().split(",");
                                    String[] secondauthername = response.body().getData().get(0).getEmployeeName().split(",");
                                    String[] winnerAuthUserID = response.body().getData().get(0).getUserId().split(",");
                                    String[] FirstAuthUserID = response.body().getData().get(1).getUserId().split(",");
                                    String[] SecondAuthUserID = response.body().getData().get(2).getUserId().split(",");
                                    String[] WinnerImgUrl = (!Objects.isNull(response.body().getData().get(0).getUserProfile())? response.body().getData().get(0).getUserProfile().split(",") : new String[]{});
                                    String[] FirstImgUrl = (!Objects.isNull(response.body().getData().get(1).getUserProfile())? response.body().getData().get(1).getUserProfile().split(",") : new String[]{});
                                    String[] SecondImgurl = (!Objects.isNull(response.body().getData().get(2).getUserProfile())? response.body().getData().get(2).getUserProfile().split(",") : new String[]{});
                                    // Labels follow entry order: 0 is the winner, 1 is first and 2
                                    // is second.
                                    txtWinnerUsername.setText(CommonUtils.formattedText(response.body().getData().get(0).getEmployeeName()));
                                    txtfirstusername.setText(CommonUtils.formattedText(response.body().getData().get(1).getEmployeeName()));
                                    txtsecondUsername.setText(CommonUtils.formattedText(response.body().getData().get(2).getEmployeeName()));

                                    txtfirstengagementpoints.setText(response.body().getData().get(1).getTotalPoints() + " Pts \n(View)");
                                    txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints() + " Pts \n(View)");
                                    txtsecondengagementpoints.setText(response.body().getData().get(2).getTotalPoints() + " Pts \n(View)");

                                    txtfirstengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            openEngagemnetpointsDialog(leaderBoardDataList.get(1));
                                        }
                                    });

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

                                    Glide.with(LeadersBoardsPointsandScoreboardActivity.this)
                                            .load(response.body().getData().get(0).getUserProfile() != null && !response.body().getData().get(0).getUserProfile().isEmpty() ? response.body().getData().get(0).getUserProfile() : R.drawable.profile_icon)
                                            .circleCrop()
                                            .placeholder(R.drawable.profile_icon)
                                            .into(imgwinneruser);

                                    Glide.with(LeadersBoardsPointsandScoreboardActivity.this)
                                            .load(response.body().getData().get(1).getUserProfile() != null && !response.body().getData().get(1).getUserProfile().isEmpty() ? response.body().getData().get(1).getUserProfile() : R.drawable.profile_icon)
                                            .circleCrop()
                                            .placeholder(R.drawable.profile_icon)
                                            .into(imgfirstuser);

                                    Glide.with(LeadersBoardsPointsandScoreboardActivity.this)
                                            .load(response.body().getData().get(2).getUserProfile() != null && !response.body().getData().get(2).getUserProfile().isEmpty() ? response.body().getData().get(2).getUserProfile() : R.drawable.profile_icon)
                                            .circleCrop()
                                            .placeholder(R.drawable.profile_icon)
                                            .into(imgseconduser);

                                    // This is the only branch that passes the list to the results
                                    // with one or two entries it was handed over above.
                                    globalWinnerAutherList = secondauthername;
                                    globalFirstAutherList = winnerauthername;
                                    globalSecondAutherList = FirstAuthername;
                                    // Ids and images are taken directly by entry index. Together
                                    // with the name assignments above, slot i's names, ids and
                                    // images therefore all come from entry i.
                                    globalWinnerUserID = winnerAuthUserID;
                                    globalFirstAutherUserID = FirstAuthUserID;
                                    globalSecondAutheUserID = SecondAuthUserID;
                                    globalWinnerImageUrl = WinnerImgUrl;
                                    globalFirstImageUrl = FirstImgUrl;
                                    globalSecondImageUrl = SecondImgurl;

                                    setonClickListners();

                                    mAdapter.setData(leaderBoardDataList);
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                    else {
                        // The block is hidden here and shown again when a later region returns
                        // data.
                        ll_leaderboardcasestudy.setVisibility(View.GONE);
                        // leaderBoardDataList is not cleared on this path, so it still holds the
                        // previous region's entries.
                        Toast.makeText(LeadersBoardsPointsandScoreboardActivity.this , "No Data found", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ResponseListBaseModel<LeaderComponentsListResponseDataClassItem>> call, Throwable t) {

                }
            });
        } else
            showToast(getString(R.string.no_internet_message));
    }

    /**
     * CityAdapter calls this when a region is tapped. The previous content stays on screen until
     * the new response arrives.
     */
    @Override
    public void mOnclickView(GetRegionListResponseDataClass.RegionImgListItem list) {
        regionID = list.getRegionId();
        setLeaderBoardListData(regionID);
    }
    /**
     * Builds a new dialog on each call, showing one entry's points per category: view, like,
     * comment, share, case study, SPSPSocial and snippet values.
     */
    void openEngagemnetpointsDialog(LeaderComponentsListResponseDataClassItem boardData){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with no parent, since the dialog provides the container through setView.
        View view = getLayoutInflater().inflate(R.layout.item_layout_tablerow, null);
        LinearLayout ll_contributionpoints = view.findViewById(R.id.ll_contributionpoints);
        ll_contributionpoints.setVisibility(View.VISIBLE);
        TextView txtviewpoints = view.findViewById(R.id.txt_viewpoints);
        TextView txtlikepoints = view.findViewById(R.id.txt_likepoints);
        TextView txtCommentpoints = view.findViewById(R.id.txt_commentpoints);
        TextView txtsharepoints = view.findViewById(R.id.txt_sharepoints);
        TextView txtCaseStudypoints = view.findViewById(R.id.txt_casestudypoints);
        TextView txtSPSSocialpoints = view.findViewById(R.id.txt_spsocialpoints);
        TextView txtSnippetpoints = view.findViewById(R.id.txt_snippetpoints);


        // Concatenating with "" turns each value into text, so 15 becomes "15".
        txtCaseStudypoints.setText(""+boardData.getCaseStudy());
        txtSnippetpoints.setText(""+boardData.getSnippet());
        txtSPSSocialpoints.setText(""+boardData.getSPSPSocial());
        txtviewpoints.setText(""+boardData.getViewPoints());
        txtlikepoints.setText(""+boardData.getLikePoints());
        txtCommentpoints.setText(""+boardData.getCommentPoints());
        txtsharepoints.setText(""+boardData.getSharePoints());

        builder.setView(view);
        // The dialog has no buttons. It closes through the default cancel behaviour, a tap outside
        // it or back.
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * ResultAdapter calls this for a tapped row. It opens the same dialog as the podium points
     * labels.
     */
    @Override
    public void getpointsdata(LeaderComponentsListResponseDataClassItem item) {
        openEngagemnetpointsDialog(item);
    }
}

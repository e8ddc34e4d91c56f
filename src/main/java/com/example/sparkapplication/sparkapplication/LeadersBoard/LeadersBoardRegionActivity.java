/*
 * Shows a region leaderboard. On creation it binds the podium and list views, sets the header, and
 * fetches region rankings through Retrofit using the stored auth token. A successful non-empty
 * response fills up to three podium slots from response entries 0, 1 and 2, giving each a name,
 * points and a Glide-loaded image. With three or more entries it also refreshes the list adapter.
 * Tapping a podium points label or an adapter row opens a dialog that breaks an entry's points
 * down by activity. leaderBoardDataList is the shared state: each response refills it in place,
 * and the adapter and podium listeners read from it.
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
import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Helper.Utility;
import com.example.sparkapplication.sparkapplication.LeadersBoard.RequestModel.LeaderBoardRequestClass;
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.LeaderRegionResponseModel;
import com.example.sparkapplication.sparkapplication.LeadersBoard.adapter.RegionResultAdapter;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's OnClick, so list rows can pass their entry back to this activity for
 * the points dialog.
 */
public class LeadersBoardRegionActivity extends BaseActivity implements RegionResultAdapter.OnClick {
    /**
     * Podium labels: the winner views show entry 0, the "first" views entry 1 and the "second"
     * views entry 2. Each points label also acts as the button for that entry's breakdown dialog.
     */
    TextView txtWinnerUsername, txtWinnerengagementpoints, txtfirstusername, txtfirstengagementpoints, txtsecondUsername, txtsecondengagementpoints;
    RecyclerView rv_results, rv_cities;
    /**
     * Handed to the adapter at construction. The response callback clears and refills this same
     * object, so the adapter and the click listeners keep seeing current contents through one
     * reference.
     */
    List<LeaderRegionResponseModel> leaderBoardDataList = new ArrayList<>();
    RegionResultAdapter mAdapter;
    String ContentTData = "";
    int regionID = 0;
    /**
     * Podium images, matched by index: the runner-up image shows entry 1, the second-runner-up
     * image entry 2, and the topper image entry 0.
     */
    ImageView imgfirstuserregions, imgseconduserregions, imgwinneruserregions;
    /**
     * Region results container: made visible when a response carries data, and hidden, with a
     * toast, otherwise.
     */
    LinearLayout ll_regions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaders_board_region);
        rv_results = findViewById(R.id.rv_results);
        txtfirstusername = findViewById(R.id.txtfirstusername);
        txtWinnerUsername = findViewById(R.id.txtwinneruser);
        txtsecondUsername = findViewById(R.id.txtsecondusername);
        txtfirstengagementpoints = findViewById(R.id.txtfirstEngagementpoints);
        txtWinnerengagementpoints = findViewById(R.id.txt_winnerenagmentspoints);
        txtsecondengagementpoints = findViewById(R.id.txtsecondEngagementpoints);
        ll_regions = findViewById(R.id.ll_regions);
        // The adapter receives this activity both as context and as its OnClick listener, along
        // with the list object that later responses refill.
        mAdapter = new RegionResultAdapter(this, leaderBoardDataList, this);
        rv_results.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv_results.setAdapter(mAdapter);
        imgfirstuserregions = findViewById(R.id.img_region_runnerup);
        imgseconduserregions = findViewById(R.id.img_region_secondrunnerup);
        imgwinneruserregions = findViewById(R.id.img_region_topper);
        TextView txtcurrentyear = findViewById(R.id.txtfianacialyear);
        txtcurrentyear.setText(Utility.getCurrentFinancialYear());
        // Called last because it starts the network request, and the request's callback writes
        // into every view looked up above.
        setToolBarText();
    }


    /**
     * Wires the header's back and notification icons and titles the screen, then starts the
     * leaderboard fetch.
     */
    private void setToolBarText() {
        AppCompatTextView txtHeaderTitle = findViewById(R.id.txtTitle);
        AppCompatImageView ivLeftArrowIcon = (AppCompatImageView) findViewById(R.id.ivLeftArrowIcon);
        ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header arrow behaves exactly like the system back action.
                onBackPressed();
            }
        });
        findViewById(R.id.ivNotification).setOnClickListener(view -> {
            Intent intent = new Intent(this, NotificationActivity.class);
            startActivity(intent);
        });
        txtHeaderTitle.setText("Region");
        setLeaderBoardListData(0);
    }

    /**
     * Fetches region rankings asynchronously only when a network is connected; otherwise it shows
     * the no-internet string and sends nothing. The request body is a new LeaderBoardRequestClass
     * with no fields set here, and the auth header comes from SharedConfig.
     */
    private void setLeaderBoardListData(int i) {
        if (NetworkUtils.isNetworkConnected(this)) {
            LeaderBoardRequestClass leaderBoardRequestClass = new LeaderBoardRequestClass();
            // enqueue returns immediately and onResponse or onFailure runs later, so nothing on
            // screen changes until a response arrives.
            Request.create().getLeaderRegions(SharedConfig.getInstance(this).getAuthToken(), leaderBoardRequestClass).enqueue(new Callback<ResponseListBaseModel<LeaderRegionResponseModel>>() {
                @Override
                public void onResponse(Call<ResponseListBaseModel<LeaderRegionResponseModel>> call, Response<ResponseListBaseModel<LeaderRegionResponseModel>> response) {
                    // Success means a non-null body with status code 200 and a non-empty data
                    // list. Anything else, including an HTTP error where body() is null, takes the
                    // else branch, which hides the container and shows a toast.
                    if (response.body() != null && response.body().getStatus_code() == 200 && response.body().getData() != null && response.body().getData().size() != 0) {
                        ll_regions.setVisibility(View.VISIBLE);
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            // Clearing before addAll replaces the contents rather than appending,
                            // so repeated responses don't pile up entries.
                            leaderBoardDataList.clear();
                            leaderBoardDataList.addAll(response.body().getData());
                            if (response.body().getData() != null && response.body().getData().size() > 0) {
                                leaderBoardDataList.clear();
                                leaderBoardDataList.addAll(response.body().getData());
                                Log.d("LEADERBOARDT++SIZE", "" + leaderBoardDataList.size());
                                if (leaderBoardDataList.size() > 0) {
                                    // The entry count decides the layout: one entry fills only the
                                    // winner slot, two fill the winner and first runner-up, and
                                    // three or more fill all three slots and also refresh the
                                    // list.
                                    if (leaderBoardDataList.size() == 1) {
                                        // A comma-separated region name is shortened to its first
                                        // part plus a count of the rest. For example,
                                        // "North,East,West" splits into 3 parts and shows "North&
                                        // 2 Others", while a name without commas is shown
                                        // unchanged.
                                        String[] winnerusers = response.body().getData().get(0).getRegionName().split(",");
                                        txtWinnerUsername.setText(winnerusers.length > 1 ? winnerusers[0].toString() + "& " + (winnerusers.length - 1) + " Others" : response.body().getData().get(0).getRegionName());
                                        // A total of 120 is shown as "120 Pts", with "(View)" on a
                                        // second line, on the same label that opens the breakdown.
                                        txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints() + " Pts \n(View)");
                                        Log.d("IMAGE ATH", "" + response.body().getData().get(0).getImagepath());
                                        txtWinnerengagementpoints.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The list is read at click time, so the dialog
                                                // shows whatever entry sits at index 0 when tapped.
                                                openEngagemnetpointsDialog(leaderBoardDataList.get(0));
                                            }
                                        });

                                        // Every "~" is removed from the image path, and the result
                                        // is appended to the media base URL. A null path loads the
                                        // local city drawable instead, and that drawable is also
                                        // the placeholder while loading. In this branch only a
                                        // null path falls back.
                                        Glide.with(LeadersBoardRegionActivity.this).load(response.body().getData().get(0).getImagepath() != null ? "https://media.example/" + response.body().getData().get(0).getImagepath().replace("~", "") : R.drawable.city1).fitCenter().placeholder(R.drawable.city1).into(imgwinneruserregions);
                                    } else if (leaderBoardDataList.size() == 2) {
                                        String[] regionNames = response.body().getData().get(0).getRegionName().split(",");
                                        String[] runnerups = response.body().getData().get(1).getRegionName().split(",");
                                        txtWinnerUsername.setText(regionNames.length > 1 ? regionNames[0].toString() + "& " + (regionNames.length - 1) + " Others" : response.body().getData().get(0).getRegionName());
                                        txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints() + " Pts \n(View)");
                                        txtfirstusername.setText(runnerups.length > 1 ? runnerups[0].toString() + "& " + (runnerups.length - 1) + " Others" : response.body().getData().get(1).getRegionName());
                                        txtfirstengagementpoints.setText(response.body().getData().get(1).getTotalPoints() + " Pts \n(View)");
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

                                        // Here an empty path also falls back to the city drawable,
                                        // not just a null one.
                                        Glide.with(LeadersBoardRegionActivity.this)
                                                .load(response.body().getData().get(0).getImagepath() != null && !response.body().getData().get(0).getImagepath().isEmpty() ? "https://media.example/" + response.body().getData().get(0).getImagepath().replace("~", "") : R.drawable.city1).fitCenter()
                                                .placeholder(R.drawable.city1)
                                                .into(imgwinneruserregions);

                                        Glide.with(LeadersBoardRegionActivity.this)
                                                .load(response.body().getData().get(1).getImagepath() != null && !response.body().getData().get(1).getImagepath().isEmpty() ? "https://media.example/" + response.body().getData().get(1).getImagepath().replace("~", "") : R.drawable.city1).fitCenter()
                                                .placeholder(R.drawable.city1)
                                                .into(imgfirstuserregions);


                                    } else {
                                        // This branch covers three or more entries, but only
                                        // entries 0 to 2 go on the podium; the whole list goes to
                                        // the adapter further down.
                                        String[] firstruns = response.body().getData().get(1).getRegionName().split(",");
                                        String[] secondrunsas = response.body().getData().get(2).getRegionName().split(",");
                                        String[] WnwesrUsers = response.body().getData().get(0).getRegionName().split(",");
                                        Glide.with(LeadersBoardRegionActivity.this)
                                                .load(response.body().getData().get(0).getImagepath() != null && !response.body().getData().get(0).getImagepath().isEmpty() ? "https://media.example/" + response.body().getData().get(0).getImagepath().replace("~", "") : R.drawable.city1).fitCenter()
                                                .placeholder(R.drawable.city1)
                                                .into(imgwinneruserregions);

                                        Glide.with(LeadersBoardRegionActivity.this)
                                                .load(response.body().getData().get(1).getImagepath() != null && !response.body().getData().get(1).getImagepath().isEmpty() ? "https://media.example/" + response.body().getData().get(1).getImagepath().replace("~", "") : R.drawable.city1).fitCenter()
                                                .placeholder(R.drawable.city1)
                                                .into(imgfirstuserregions);

                                        Glide.with(LeadersBoardRegionActivity.this)
                                                .load(response.body().getData().get(2).getImagepath() != null && !response.body().getData().get(2).getImagepath().isEmpty() ? "https://media.example/" + response.body().getData().get(2).getImagepath().replace("~", "") : R.drawable.city1).placeholder(R.drawable.city1).fitCenter()
                                                .into(imgseconduserregions);
                                        txtfirstusername.setText(firstruns.length > 1 ? firstruns[0].toString() + "& " + (firstruns.length - 1) + " Others" : response.body().getData().get(1).getRegionName());
                                        txtsecondUsername.setText(secondrunsas.length > 1 ? secondrunsas[0].toString() + "& " + (secondrunsas.length - 1) + " Others" : response.body().getData().get(2).getRegionName());
                                        txtWinnerUsername.setText(WnwesrUsers.length > 1 ? WnwesrUsers[0].toString() + "& " + (WnwesrUsers.length - 1) + " Others" : response.body().getData().get(0).getRegionName());
                                        // All three podium points labels use the same "N Pts" plus
                                        // "(View)" format as the smaller cases.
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

                                        // setData followed by notifyDataSetChanged redraws the
                                        // list from the refilled entries.
                                        mAdapter.setData(leaderBoardDataList);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }

                            }
                        }

                    } else {
                        ll_regions.setVisibility(View.GONE);
                        Toast.makeText(LeadersBoardRegionActivity.this, "No Data found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseListBaseModel<LeaderRegionResponseModel>> call, Throwable t) {

                }
            });
        } else {
            showToast(getString(R.string.no_internet_message));
        }
    }

    /**
     * Builds and shows a new dialog on each call, from item_layout_tablerow inflated with no
     * parent since setView attaches it. It fills seven per-activity point values from the given
     * entry.
     */
    void openEngagemnetpointsDialog(LeaderRegionResponseModel leaderBoardData) {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(LeadersBoardRegionActivity.this);
        View dialogLayout = getLayoutInflater()
                .inflate(R.layout.item_layout_tablerow, null);
        LinearLayout ll_contributionpoints = dialogLayout.findViewById(R.id.ll_contributionpoints);
        // The contribution section is made visible explicitly, so its default visibility in the
        // row layout doesn't matter here.
        ll_contributionpoints.setVisibility(View.VISIBLE);
        TextView txt_viewpoints = dialogLayout.findViewById(R.id.txt_viewpoints);
        TextView txt_likepoints = dialogLayout.findViewById(R.id.txt_likepoints);
        TextView txt_commentpoints = dialogLayout.findViewById(R.id.txt_commentpoints);
        TextView txt_sharepoints = dialogLayout.findViewById(R.id.txt_sharepoints);
        TextView txt_casestudypoints = dialogLayout.findViewById(R.id.txt_casestudypoints);
        TextView txt_spsocialpoints = dialogLayout.findViewById(R.id.txt_spsocialpoints);
        TextView txt_snippetpoints = dialogLayout.findViewById(R.id.txt_snippetpoints);
        // Concatenating with "" turns each value into a String before setText receives it.
        txt_casestudypoints.setText("" + leaderBoardData.getCaseStudy());
        txt_snippetpoints.setText("" + leaderBoardData.getSnippet());
        txt_spsocialpoints.setText("" + leaderBoardData.getSPSPSocial());
        txt_viewpoints.setText("" + leaderBoardData.getViewPoints());
        txt_likepoints.setText("" + leaderBoardData.getLikePoints());
        txt_commentpoints.setText("" + leaderBoardData.getCommentPoints());
        txt_sharepoints.setText("" + leaderBoardData.getSharePoints());
        builder.setView(dialogLayout);
        builder.create().show();
    }

    @Override
    public void getpointsdata(LeaderRegionResponseModel leaderBoardData) {
        openEngagemnetpointsDialog(leaderBoardData);
    }
}

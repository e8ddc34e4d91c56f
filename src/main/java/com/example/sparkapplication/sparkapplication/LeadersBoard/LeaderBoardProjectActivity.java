/*
 * Shows a projects leaderboard for the current financial year: a horizontal strip of regions,
 * three podium slots and a vertical list of results. onCreate wires both lists to adapters that
 * share this activity's mutable lists, then loads the regions. Once the regions arrive, the
 * projects for region 0 are fetched. Choosing a region stores its id and fetches again, which
 * resets and refills the slots and the list. Tapping a slot's points, or the callback from a
 * result row, opens one dialog that breaks the entry's points into their types.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Helper.Utility;
import com.example.sparkapplication.sparkapplication.LeadersBoard.RequestModel.LeaderBoardRequestClass;
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.GetRegionListResponseDataClass;
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.LeaderPorojectsResponseModel;
import com.example.sparkapplication.sparkapplication.LeadersBoard.adapter.CityAdapter;
import com.example.sparkapplication.sparkapplication.LeadersBoard.adapter.ProjectResultAdapter;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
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
 * Acts as the listener for both adapters: CityAdapter reports a chosen region, and
 * ProjectResultAdapter reports a row whose points should be shown.
 */
public class LeaderBoardProjectActivity extends BaseActivity implements CityAdapter.OnCLick, ProjectResultAdapter.OnClick {

    /**
     * Points labels of the three podium slots. Each also serves as the tap target that opens the
     * points dialog for its entry.
     */
    TextView txtfirstengagementpoints,txtWinnerengagementpoints,txtsecondengagementpoints;

    /**
     * Name labels of the same three slots, filled with shortened project names.
     */
    TextView txtfirstusername,txtWinnerUsername,txtsecondUsername;

    RecyclerView rv_results,rv_cities;

    ProjectResultAdapter mAdapter;

    CityAdapter mAdapter1;

    /**
     * Shared with CityAdapter by reference, so it is filled in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<GetRegionListResponseDataClass.RegionImgListItem> regionImgListItemList=new ArrayList<>();

    /**
     * Shared with ProjectResultAdapter and read by the slot click listeners at tap time, so both
     * see whatever the latest successful reply put here.
     */
    List<LeaderPorojectsResponseModel> leaderBoardDataList =new ArrayList<>();

    String ContentTData = "";

    /**
     * Region whose projects are shown. It starts at 0, which is the id sent for the first fetch
     * after the regions load, and only a tap in the region strip changes it.
     */
    int regionID=0;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_leader_board_project);

        rv_results =findViewById(R.id.rv_results);

        rv_cities =findViewById(R.id.rv_cities);

        // Both adapters are built around the empty lists before any data exists. Later callbacks
        // fill these same list objects.
        mAdapter=new ProjectResultAdapter(this,leaderBoardDataList,this);

        rv_results.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        rv_results.setAdapter(mAdapter);

        // The horizontal manager lets the regions scroll sideways, while the results above use a
        // vertical one.
        mAdapter1=new CityAdapter(this,regionImgListItemList,this);

        rv_cities.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        rv_cities.setAdapter(mAdapter1);

        txtfirstusername=findViewById(R.id.txtfirstusername);
        txtWinnerUsername=findViewById(R.id.txtwinneruser);
        txtsecondUsername=findViewById(R.id.txtsecondusername);

        txtfirstengagementpoints=findViewById(R.id.txtfirstEngagementpoints);
        txtWinnerengagementpoints=findViewById(R.id.txt_winnerenagmentspoints);
        txtsecondengagementpoints=findViewById(R.id.txtsecondEngagementpoints);

        TextView txtfianacialyear=findViewById(R.id.txtfianacialyear);
        txtfianacialyear.setText(Utility.getCurrentFinancialYear());





        setToolBarText();
        // Runs last because the callbacks it starts write into the adapters and slot labels found
        // above.
        getRegions();
    }
    /**
     * Wires the shared toolbar: the back arrow performs the normal back action, the bell opens
     * NotificationActivity, and the title is set to Projects.
     */
    private void setToolBarText()
    {

        AppCompatTextView titleTextView=findViewById(R.id.txtTitle);
        AppCompatImageView appCompatImageView=findViewById(R.id.ivLeftArrowIcon);
        appCompatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        findViewById(R.id.ivNotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                Intent intent = new Intent(LeaderBoardProjectActivity.this, NotificationActivity.class);
                startActivity(intent);

            }
        });

        titleTextView.setText("Projects");
    }

    /**
     * Loads the region strip and chains the first leaderboard fetch onto its success, so the board
     * is only requested after a region list exists. Items are appended without clearing first, and
     * onCreate is the only caller here. Without a network connection only a toast appears.
     */
    void getRegions(){
        if(NetworkUtils.isNetworkConnected(this)){

            // The stored auth token goes with the request. Retrofit's enqueue runs the call in the
            // background and, on Android, delivers the callbacks on the main thread, so the
            // adapters can be touched directly.
            Call<ResponseBaseModel<GetRegionListResponseDataClass>> call = Request.create().getRegionList(SharedConfig.getInstance(this).getAuthToken());
            call.enqueue(new Callback<ResponseBaseModel<GetRegionListResponseDataClass>>() {
                @Override
                public void onResponse(Call<ResponseBaseModel<GetRegionListResponseDataClass>> call, Response<ResponseBaseModel<GetRegionListResponseDataClass>> response) {
                    // All three checks must pass: an HTTP success, a parsed body and a status_code
                    // of 200 inside it. Otherwise the strip stays empty and no projects fetch
                    // starts.
                    if(response.isSuccessful() && response.body() != null && response.body().getStatus_code() == 200){
                        regionImgListItemList.addAll(response.body().getData().getRegionImgList());
                        mAdapter1.notifyDataSetChanged();
                        // Passes regionID, which is 0 here unless a region was already tapped.
                        setLeaderBoardListData(regionID);
                    }
                    Log.d("RESPONEDATACLASSS",""+regionImgListItemList.size());
                }

                @Override
                public void onFailure(Call<ResponseBaseModel<GetRegionListResponseDataClass>> call, Throwable t) {

                }
            });
        }
        else {
            showToast(getString(R.string.no_internet_message));
        }

    }
    /**
     * Fetches projects for one region and fills the slots by response index: 0 goes to the winner
     * slot, 1 to the first slot and 2 to the second slot. With one or two results, only those
     * slots are written. The other slots are emptied and lose their listeners.
     */
    private void setLeaderBoardListData(int regionId)
    {
        // Without a connection, the current slots and list stay as they are and only a toast
        // appears.
        if (NetworkUtils.isNetworkConnected(LeaderBoardProjectActivity.this)) {
            final LeaderBoardRequestClass leaderBoardRequestClass = new LeaderBoardRequestClass();
            // The region id travels in the request object along with the auth token.
            leaderBoardRequestClass.setRegionId(regionId);



            Call<ResponseListBaseModel<LeaderPorojectsResponseModel>> repeatData = Request.create().getLeaderProjects(SharedConfig.getInstance(LeaderBoardProjectActivity.this).getAuthToken(), leaderBoardRequestClass);
            repeatData.enqueue(new Callback<ResponseListBaseModel<LeaderPorojectsResponseModel>>() {
                @Override
                public void onResponse(Call<ResponseListBaseModel<LeaderPorojectsResponseModel>> call, Response<ResponseListBaseModel<LeaderPorojectsResponseModel>> response) {

                    // Only a full success resets the screen. A failed or non-200 reply leaves the
                    // previous region's board on show.
                    if (response.isSuccessful() && response.body() != null && response.body().getStatus_code() == 200) {
                        // Clears the list, the six slot labels and the three slot listeners first,
                        // so a region with no projects shows an empty board instead of the
                        // previous region's entries.
                        leaderBoardDataList.clear();
                        mAdapter.setData(leaderBoardDataList);
                        mAdapter.notifyDataSetChanged();
                        txtWinnerUsername.setText("");
                        txtfirstusername.setText("");
                        txtsecondUsername.setText("");
                        txtWinnerengagementpoints.setText("");
                        txtfirstengagementpoints.setText("");
                        txtsecondengagementpoints.setText("");
                        txtWinnerengagementpoints.setOnClickListener(null);
                        txtfirstengagementpoints.setOnClickListener(null);
                        txtsecondengagementpoints.setOnClickListener(null);
                        // Fills only when the data is non-null and non-empty. An empty reply keeps
                        // the cleared state.
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            leaderBoardDataList.clear();
                            leaderBoardDataList.addAll(response.body().getData());
                            mAdapter.setData(leaderBoardDataList);
                            mAdapter.notifyDataSetChanged();
                            Log.d("LEADERBOARDT++SIZE",""+leaderBoardDataList.size());
                            if (leaderBoardDataList.size()>0)
                            {

                                // Exactly one project: only the winner slot gets text and a
                                // listener.
                                if (leaderBoardDataList.size()==1)
                                {

                                    String projectname= response.body().getData().get(0).getProjectName();
                                    // Comma-separated names are shortened to the first part plus a
                                    // count. "Alpha,Beta,Gamma" splits into 3 parts and shows as
                                    // "Alpha& 2 Others". A name with no comma is shown whole.
                                    String splitstring[]=projectname.split(",");
                                    if (splitstring.length>1)
                                    {
                                        projectname=splitstring[0].toString()+"& "+(splitstring.length-1) + " Others";

                                    } else {
                                        projectname=response.body().getData().get(0).getProjectName();


                                    }
                                    txtWinnerUsername.setText(projectname);
                                    // A total of 120 reads "120 Pts" with "(View)" on the next
                                    // line.
                                    txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints()+" Pts \n(View)");

                                    // The listener looks up index 0 in the shared list when tapped
                                    // instead of keeping this response's object, so it reads
                                    // whatever the list holds at that moment.
                                    txtWinnerengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LeaderPorojectsResponseModel leaderPorojectsResponseModel=leaderBoardDataList.get(0);
                                            openEngagemnetpointsDialog(leaderPorojectsResponseModel);

                                        }
                                    });

                                }
                                else if (leaderBoardDataList.size()==2)
                                {


                                    // Two projects: index 0 fills the winner slot and index 1
                                    // fills the first slot. The second slot keeps its cleared text
                                    // and has no listener.
                                    String projectname= response.body().getData().get(0).getProjectName();
                                    String projectname1= response.body().getData().get(1).getProjectName();
                                    String splitstring[]=projectname.split(",");
                                    String splitstring1[]=projectname1.split(",");
                                    if (splitstring.length>1)
                                    {
                                        projectname=splitstring[0].toString()+"& "+(splitstring.length-1) + " Others";

                                    } else {
                                        projectname=response.body().getData().get(0).getProjectName();


                                    }

                                    if (splitstring1.length>1)
                                    {
                                        projectname1=splitstring1[0].toString()+"& "+(splitstring1.length-1) + " Others";

                                    } else {
                                        projectname1=response.body().getData().get(1).getProjectName();


                                    }

                                    txtWinnerUsername.setText(projectname);

                                    txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints()+" Pts \n(View)");
                                    txtfirstusername.setText(projectname1);
                                    txtfirstengagementpoints.setText(response.body().getData().get(1).getTotalPoints()+" Pts \n(View)");


                                    txtfirstengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LeaderPorojectsResponseModel leaderPorojectsResponseModel=leaderBoardDataList.get(1);
                                            openEngagemnetpointsDialog(leaderPorojectsResponseModel);

                                        }
                                    });

                                    txtWinnerengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LeaderPorojectsResponseModel leaderPorojectsResponseModel=leaderBoardDataList.get(0);
                                            openEngagemnetpointsDialog(leaderPorojectsResponseModel);

                                        }
                                    });


                                }
                                else {


                                    // Three or more projects: names are read at indexes 1, 2 and 0
                                    // for the first, second and winner slots. Entries past index 2
                                    // appear only in the results list.
                                    String projectname= response.body().getData().get(1).getProjectName();
                                    String projectname1= response.body().getData().get(2).getProjectName();
                                    String projectname2= response.body().getData().get(0).getProjectName();


                                    String splitstring[]=projectname.split(",");
                                    String splitstring1[]=projectname1.split(",");
                                    String splitstring2[]=projectname2.split(",");

                                    if (splitstring.length>1)
                                    {
                                        projectname=splitstring[0].toString()+"& "+(splitstring.length-1) + " Others";

                                    } else {
                                        projectname=response.body().getData().get(1).getProjectName();


                                    }

                                    if (splitstring1.length>1)
                                    {
                                        projectname1=splitstring1[0].toString()+"& "+(splitstring1.length-1) + " Others";

                                    } else {
                                        projectname1=response.body().getData().get(2).getProjectName();


                                    }
                                    if (splitstring2.length>1)
                                    {
                                        projectname2=splitstring2[0].toString()+"& "+(splitstring2.length-1) + " Others";

                                    } else {
                                        projectname2=response.body().getData().get(0).getProjectName();


                                    }


                                    // Each slot gets the shortened name from the same index used
                                    // for its points below, so a name and its points always come
                                    // from one entry.
                                    txtfirstusername.setText(projectname);
                                    txtsecondUsername.setText(projectname1);
                                    txtWinnerUsername.setText(projectname2);





                                    txtfirstengagementpoints.setText(response.body().getData().get(1).getTotalPoints()+" Pts \n(View)");
                                    txtWinnerengagementpoints.setText(response.body().getData().get(0).getTotalPoints()+" Pts \n(View)");

                                    txtsecondengagementpoints.setText(response.body().getData().get(2).getTotalPoints()+" Pts \n(View)");
                                    // These listeners use the same indexes as the labels, so
                                    // tapping the first slot opens entry 1 and tapping the second
                                    // opens entry 2.
                                    txtfirstengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LeaderPorojectsResponseModel leaderPorojectsResponseModel=leaderBoardDataList.get(1);
                                            openEngagemnetpointsDialog(leaderPorojectsResponseModel);

                                        }
                                    });

                                    txtsecondengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LeaderPorojectsResponseModel leaderPorojectsResponseModel=leaderBoardDataList.get(2);
                                            openEngagemnetpointsDialog(leaderPorojectsResponseModel);

                                        }
                                    });

                                    txtWinnerengagementpoints.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            LeaderPorojectsResponseModel leaderPorojectsResponseModel=leaderBoardDataList.get(0);
                                            openEngagemnetpointsDialog(leaderPorojectsResponseModel);

                                        }
                                    });

                                    // The results list receives the full list, including the three
                                    // slot entries. It is also handed over whenever the list is refilled.
                                    mAdapter.setData(leaderBoardDataList);
                                    mAdapter.notifyDataSetChanged();


                                }
                            }


                        }


                    }


                }


                @Override
                public void onFailure(Call<ResponseListBaseModel<LeaderPorojectsResponseModel>> call, Throwable t) {

                }
            });
        } else {
            showToast(getString(R.string.no_internet_message));
        }

    }

    /**
     * Region strip callback. It makes the chosen id current and refetches. The previous region's
     * board is cleared only when the new successful reply arrives.
     */
    @Override
    public void mOnclickView(GetRegionListResponseDataClass.RegionImgListItem regionImgListItem) {

        regionID=regionImgListItem.getRegionId();


        setLeaderBoardListData(regionID);
    }

    /**
     * Builds a new dialog on each call from item_layout_tablerow, inflated without a parent, and
     * sets its contribution section visible before filling seven point counts from the entry.
     */
    void openEngagemnetpointsDialog(LeaderPorojectsResponseModel leaderPorojectsResponseModel){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view=getLayoutInflater().inflate(R.layout.item_layout_tablerow,null);
        LinearLayout ll_contributionpoints=view.findViewById(R.id.ll_contributionpoints);
        ll_contributionpoints.setVisibility(View.VISIBLE);
        TextView txtviewpoints=view.findViewById(R.id.txt_viewpoints);
        TextView txtlikepoints=view.findViewById(R.id.txt_likepoints);
        TextView txtcommentpoints=view.findViewById(R.id.txt_commentpoints);
        TextView txtshare=view.findViewById(R.id.txt_sharepoints);
        // Prefixing "" turns each value into text, so a numeric value reaches setText as
        // characters rather than as a resource id.
        txtviewpoints.setText(""+leaderPorojectsResponseModel.getViewPoints());
        txtlikepoints.setText(""+leaderPorojectsResponseModel.getLikePoints());
        txtcommentpoints.setText(""+leaderPorojectsResponseModel.getCommentPoints());
        txtshare.setText(""+leaderPorojectsResponseModel.getSharePoints());

        TextView txtcasestudypoints=view.findViewById(R.id.txt_casestudypoints);
        TextView txt_spsocialpoints=view.findViewById(R.id.txt_spsocialpoints);
        TextView txt_snippetpoints=view.findViewById(R.id.txt_snippetpoints);


        txtcasestudypoints.setText(""+leaderPorojectsResponseModel.getCaseStudy());
        txt_snippetpoints.setText(""+leaderPorojectsResponseModel.getSnippet());

        txt_spsocialpoints.setText(""+leaderPorojectsResponseModel.getSPSPSocial());


        builder.setView(view);
        builder.create().show();

    }

    /**
     * ProjectResultAdapter callback for a tapped result row. It opens the same dialog as the slot
     * labels.
     */
    @Override
    public void getpointsdata(LeaderPorojectsResponseModel leaderPorojectsResponseModel) {
            openEngagemnetpointsDialog(leaderPorojectsResponseModel);
    }
}

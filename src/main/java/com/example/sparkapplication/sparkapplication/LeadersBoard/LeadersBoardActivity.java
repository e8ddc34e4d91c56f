/*
 * Builds the leaderboard dashboard screen. It binds six leaderboard sections (case study, snippet,
 * points and scoreboard, badges, region and projects), each with up to three ranked slots. It then
 * starts one authenticated network call whose response fills those slots with names, points and
 * pictures. Tapping a section opens that section's detail screen. A badge-info dialog and the
 * current financial year are shown on every creation. A horizontal region list shares
 * `regionImgListItemList` with its adapter, which `getRegions` fills and refreshes.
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
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.GetRegionListResponseDataClass;
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.LeaderBoardDashBoardResponseModel;
import com.example.sparkapplication.sparkapplication.LeadersBoard.adapter.CityAdapter;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseBaseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements `CityAdapter.OnCLick` so that `init` can pass this activity to the adapter as its
 * item listener, alongside the context and the backing list.
 */
public class LeadersBoardActivity extends BaseActivity implements CityAdapter.OnCLick {

    /**
     * Horizontal list that shows the region items from `regionImgListItemList` through `mAdapter`.
     */
    RecyclerView rv_cities;
    /**
     * Adapter created once in `init` over `regionImgListItemList`; `getRegions` notifies it after
     * adding items to that list.
     */
    CityAdapter mAdapter;
    View SnippetView, CaseStudyview, PointsScoreboardview, BadgesScoreBoardView, Regionview, ProjectsView;
    /**
     * Picture views for the ranked slots, three per section (winner, first and second), except the
     * projects section, which has no pictures here; `init` binds them from `R.id` lookups.
     */
    ImageView imgfirstusercasestudy, imgsecondusercasestudy, imgwinnerusercasestudy, imgfirstusersnippet, imgsecondusersnippet, imgwinnerusersnippet, imgfirstuserspointsscore, imgseconduserspointsscore, imgwinneruserspointsscore, imgfirstusersbadges, imgsecondusersbadges, imgwinnerusersbadges, imgfirstuserregions, imgseconduserregions, imgwinneruserregions;
    /**
     * Section containers: each is a click target for its detail screen, and its visibility is
     * switched by the leaderboard response.
     */
    LinearLayout ll_casestudy, ll_snippet, ll_projects, ll_region, ll_pointsandscoreboard, ll_badges;
    /**
     * Name and points labels for every ranked slot of the six sections, plus the financial-year
     * label; each is bound once in `init` and written from the network callback.
     */
    TextView txtsecondusersprojects, txtwinnerusersprojects, txtfirstuserregions, txtseconduserregions, txtwinneruserregions, txtfirstusersbadges, txtsecondusersbadges, txtwinnerusersbadges,
            txtfirstuserspointsscore, txtseconduserspointsscore, txtwinneruserspointsscore, txtfirstusersnippet, txtsecondusersnippet, txtwinnerusersnippet, txtwinnerusercasestudy, txtfirstusercasestudy, txtsecondusercasestudy, txtfirstuserprojects,
            txtwinnerEngagementprojectspoint, txtsecondEngagementprojectspoint, txtfirstEngagementprojectspoint, txtwinnerEngagementpointscore, txtfirstEngagementpointsscore, txtsecondEngagementpointsscore,
            txtwinnerEngagementpointssnippet, txtsecondEngagementpointssnippet, txtfirstEngagementpointssnippet, txtwinnerEngagementbadgespoint, txtsecondEngagementbadgespoint, txtfirstEngagementbadgespoint, txtwinnerEngagementpointscasestudy,
            txtsecondEngagementpointscasestudy, txtfirstEngagementpointscasestudy, txtwinnerEngagementregionspoint, txtsecondEngagementregionspoint, txtfirstEngagementregionpoint, txtleaderboardyear;
    AppCompatTextView txtTitle;
    /**
     * Shared backing list for `mAdapter`. It is created empty at construction so the adapter can
     * be built in `init` before any region data arrives.
     */
    List<GetRegionListResponseDataClass.RegionImgListItem> regionImgListItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before `init`, because `init` resolves every view with
        // `findViewById` against this content view.
        setContentView(R.layout.activity_leaders_board);
        init();
    }

    /**
     * Runs the setup in a fixed order: bind views, wire the adapter, attach listeners, set the
     * toolbar, start the leaderboard request, show the badge dialog, then fill the year label. The
     * request is asynchronous, so its callback always finds the views already bound here.
     */
    void init() {
        rv_cities = findViewById(R.id.rv_cities);
        ll_casestudy = findViewById(R.id.ll_casestudy);
        ll_snippet = findViewById(R.id.ll_snippet);
        ll_pointsandscoreboard = findViewById(R.id.ll_pointsandscoreboard);
        ll_badges = findViewById(R.id.ll_badges);
        ll_projects = findViewById(R.id.ll_projects);
        ll_region = findViewById(R.id.ll_region);
        txtTitle=findViewById(R.id.txtTitle);
        txtleaderboardyear=findViewById(R.id.txtleaderboardyear);


        // Case-study slots: text ids, points ids and picture ids are bound as one group per rank,
        // and the network callback fills them by list index (0 for the winner, 1 for the first
        // slot, 2 for the second).
        txtfirstusercasestudy = findViewById(R.id.txtfirstusernamecasestudy);
        txtsecondusercasestudy = findViewById(R.id.txtsecondusernamecasestudy);
        txtwinnerusercasestudy = findViewById(R.id.txtwinnerusercasestudy);
        txtfirstEngagementpointscasestudy=findViewById(R.id.txtfirstEngagementpointscasestudy);
        txtsecondEngagementpointscasestudy=findViewById(R.id.txtsecondEngagementpointscasestudy);
        txtwinnerEngagementpointscasestudy=findViewById(R.id.txt_winnerenagmentspointscasestudy);
        imgfirstusercasestudy = findViewById(R.id.img_casestudy_runnerup);
        imgsecondusercasestudy = findViewById(R.id.img_casestudy_secondrunnerup);
        imgwinnerusercasestudy = findViewById(R.id.img_topper_casestudy);

        // Snippet slots, bound the same way as the case-study group and filled from
        // `getSnippetLeaderTallyViews` by the same index rule.
        txtfirstusersnippet = findViewById(R.id.txtfirstusernamesnippet);
        txtsecondusersnippet = findViewById(R.id.txtsecondusernamesnippet);
        txtwinnerusersnippet = findViewById(R.id.txtwinnerusernamesnippet);
        txtfirstEngagementpointssnippet=findViewById(R.id.txtfirstuserEngagementpointssnppet);
        txtsecondEngagementpointssnippet=findViewById(R.id.txtseconduserEngagementpointssnppet);
        txtwinnerEngagementpointssnippet=findViewById(R.id.txt_winnerenagmentspointssnippet);
        imgfirstusersnippet = findViewById(R.id.img_runnerup_snippet);
        imgsecondusersnippet = findViewById(R.id.img_secondrunnerup_snippet);
        imgwinnerusersnippet = findViewById(R.id.img_topper_snippet);

        // Points-and-scoreboard slots; their labels are later filled from employee names rather
        // than author names.
        txtfirstuserspointsscore = findViewById(R.id.txtfirstuserpointscore);
        txtseconduserspointsscore = findViewById(R.id.txtseconduserpointsscore);
        txtwinneruserspointsscore = findViewById(R.id.txtwinnerpointsscore);
        txtfirstEngagementpointsscore=findViewById(R.id.txtfirstengagementpointsscore);
        txtsecondEngagementpointsscore=findViewById(R.id.txtsecondengagementpointsscore);
        txtwinnerEngagementpointscore=findViewById(R.id.txtwinnerengagementprojectsscore);
        imgfirstuserspointsscore = findViewById(R.id.img_runnerup_points);
        imgseconduserspointsscore = findViewById(R.id.img_secondrunnerup_points);
        imgwinneruserspointsscore = findViewById(R.id.img_topper_points);

        // Badge slots; in the three-or-more branch the first label gets index 1 and the second
        // label gets index 2, matching the picture order.
        txtfirstusersbadges = findViewById(R.id.txtfirstuserbadge);
        txtsecondusersbadges = findViewById(R.id.txtseconduserbadges);
        txtwinnerusersbadges = findViewById(R.id.txtwinneruserbadge);
        txtfirstEngagementbadgespoint=findViewById(R.id.txtfirstuserEngagementpointbadges);
        txtsecondEngagementbadgespoint=findViewById(R.id.txtsecondEngagementpointsbadges);
        txtwinnerEngagementbadgespoint=findViewById(R.id.txtwinnerEngagementpointsbadges);
        imgfirstusersbadges = findViewById(R.id.img_runnerup_badges);
        imgsecondusersbadges = findViewById(R.id.img_secondrunnerup_badges);
        imgwinnerusersbadges = findViewById(R.id.img_topper_badges);

        // Project slots have names and points only; the response handler loads no pictures for
        // projects.
        txtfirstuserprojects = findViewById(R.id.txtfirstusernameproject);
        txtsecondusersprojects = findViewById(R.id.txtsecondusernameproject);
        txtwinnerusersprojects = findViewById(R.id.txtwinneruserproject);
        txtfirstEngagementprojectspoint=findViewById(R.id.txtfirstuserEngagementpointproject);
        txtsecondEngagementprojectspoint=findViewById(R.id.txtseconduserEngagementpointproject);
        txtwinnerEngagementprojectspoint=findViewById(R.id.txtwinnerEngagementpointsprojects);

        // Region slots show region names rather than person names, and later take pictures built
        // from the server's image path.
        txtfirstuserregions=findViewById(R.id.txtfirstregionname);
        txtseconduserregions=findViewById(R.id.txtsecondregion);
        txtwinneruserregions=findViewById(R.id.txtwinnerregion);

        txtfirstEngagementregionpoint=findViewById(R.id.txtfirstregionpoints);
        txtsecondEngagementregionspoint=findViewById(R.id.txtsecondregionpoints);
        txtwinnerEngagementregionspoint=findViewById(R.id.txt_winnereregionpoints);


        // Region pictures fall back to the `city1` drawable rather than the profile icon used by
        // the person sections.
        imgfirstuserregions=findViewById(R.id.img_region_runnerup);
        imgseconduserregions=findViewById(R.id.img_region_secondrunnerup);
        imgwinneruserregions=findViewById(R.id.img_region_topper);

        // The adapter receives this same list reference and this activity as its click listener,
        // so `getRegions` can add to the list and refresh the adapter without swapping adapters.
        mAdapter = new CityAdapter(this, regionImgListItemList, this);
        // Horizontal, non-reversed layout, so region items scroll sideways in list order.
        rv_cities.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_cities.setAdapter(mAdapter);

        // Listeners are attached before any data arrives, so a section can be tapped even while
        // its slots are still empty.
        setClickListners();
        setToolBar();
        // Fires the asynchronous leaderboard request; `init` continues at once, and the slots are
        // filled later on the main thread by the Retrofit callback.
        getLeaderBoardData();
        // The badge-info dialog is shown on every pass through `init`, which happens on every
        // `onCreate`, including when the activity is recreated.
        showBadgeDialog();
        // The year text comes from `Utility.getCurrentFinancialYear` and is set last, independent
        // of the network result.
        txtleaderboardyear.setText(Utility.getCurrentFinancialYear());

    }

    /**
     * Builds and shows a modal dialog from `dialog_badgeinfo`; its only dismiss control wired here
     * is the cross image, besides the default dialog behaviour.
     */
    private void showBadgeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The view is inflated with a null parent because the dialog, not a layout, will host it.
        View view = getLayoutInflater().inflate(R.layout.dialog_badgeinfo, null);
        builder.setView(view);
        ImageView imgCross = view.findViewById(R.id.imgCross);
        // A transparent window background, so the inflated layout's own drawing is what the user
        // sees.
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        // `InsetDrawable` with inset 30 pads all four sides by 30 pixels, leaving a transparent
        // margin between the window edge and the dialog content.
        InsetDrawable inset = new InsetDrawable(back, 30);
        AlertDialog dialog = builder.create();
        // The window exists once `create()` has run, which is why the background is set after
        // `create` and before `show`.
        dialog.getWindow().setBackgroundDrawable(inset);
        // The dialog is captured by the anonymous listener; this works because it is effectively
        // final after `create`.
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Fetches all six leaderboards in one call and maps each non-empty list onto its section.
     * Index 0 is shown as the winner, 1 as the first slot and 2 as the second; entries past index
     * 2 are never read. Without a network connection no call is made, and only a toast is shown.
     */
    private void getLeaderBoardData() {
        if (NetworkUtils.isNetworkConnected(this)) {
            // The stored auth token is sent with the request; `SharedConfig` holds it, and this
            // method reads it fresh on each call.
            String authToken = SharedConfig.getInstance(this).getAuthToken();
            // `enqueue` runs the call off the main thread and delivers `onResponse` or `onFailure`
            // back on Android's main thread, so the view updates below happen on the UI thread.
            Request.create().getLeaderBoardData(authToken).enqueue(new Callback<ResponseBaseModel<LeaderBoardDashBoardResponseModel>>() {
                @Override
                public void onResponse(Call<ResponseBaseModel<LeaderBoardDashBoardResponseModel>> call, Response<ResponseBaseModel<LeaderBoardDashBoardResponseModel>> response) {
                    // A null body covers non-2xx HTTP replies and empty payloads; that case is
                    // handled in the final else by hiding every section.
                    if (response.body() != null) {
                        // The server's own status code inside the body decides success. A body
                        // with any code other than 200 goes to the toast-and-hide branch even when
                        // HTTP succeeded.
                        if (response.body().getStatus_code() == 200) {
                            // Each section is handled independently: an empty list leaves that
                            // section's visibility as the layout set it, and only a non-empty list
                            // sets it visible.
                            if (response.body().getData().getCaseStudyLeaderTallyViews().size() > 0) {
                                Log.d("RESPONSE", "" + response.body().getData().getCaseStudyLeaderTallyViews().size());
                                ll_casestudy.setVisibility(View.VISIBLE);
                                // The branch is picked by list size. For example, size 1 fills
                                // only the winner slot, size 2 fills the winner and first slots,
                                // and size 3 or more fills all three from indices 0, 1 and 2.
                                if (response.body().getData().getCaseStudyLeaderTallyViews().size() == 1) {
                                    String[] caseStudyResponse=response.body().getData().getCaseStudyLeaderTallyViews().get(0).getAuthorsName().split(",");
                                    // The whole authors string for the entry goes through
                                    // `CommonUtils.formattedText` before display, so any
                                    // comma-separated names are passed on as one string.
                                    txtwinnerusercasestudy.setText(CommonUtils.formattedText(response.body().getData().getCaseStudyLeaderTallyViews().get(0).getAuthorsName()));
                                    // Points are shown as the number plus a fixed label. For
                                    // example, a total of 120 becomes "120 Engagement Points"; the
                                    // case-study and snippet sections use this label, and the
                                    // other sections use "All Points".
                                    txtwinnerEngagementpointscasestudy.setText(response.body().getData().getCaseStudyLeaderTallyViews().get(0).getTotalPoints()+" "+"Engagement Points");
                                    // The conditional yields either the `profile_icon` resource id
                                    // (when the picture is null) or the picture string, and
                                    // Glide's `load` accepts either. `circleCrop` masks the image
                                    // to a circle, and the placeholder shows until loading ends.
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getCaseStudyLeaderTallyViews().get(0).getProfilePicture()==null||response.body().getData().getCaseStudyLeaderTallyViews().get(0).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getCaseStudyLeaderTallyViews().get(0).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinnerusercasestudy);
                                } else if (response.body().getData().getCaseStudyLeaderTallyViews().size() == 2) {
                                    String[] winnerCaseStudyResponse=response.body().getData().getCaseStudyLeaderTallyViews().get(0).getAuthorsName().split(",");
                                    String[] runnerCaseStudyResponse=response.body().getData().getCaseStudyLeaderTallyViews().get(1).getAuthorsName().split(",");
                                    // Two-entry case: index 0 fills the winner slot and index 1
                                    // fills the first slot; the second slot keeps whatever text
                                    // and image the layout gave it.
                                    txtwinnerusercasestudy.setText(CommonUtils.formattedText(response.body().getData().getCaseStudyLeaderTallyViews().get(0).getAuthorsName()));
                                    txtfirstusercasestudy.setText(CommonUtils.formattedText(response.body().getData().getCaseStudyLeaderTallyViews().get(1).getAuthorsName()));
                                    txtfirstEngagementpointscasestudy.setText(response.body().getData().getCaseStudyLeaderTallyViews().get(1).getTotalPoints()+" "+"Engagement Points");
                                    txtwinnerEngagementpointscasestudy.setText(response.body().getData().getCaseStudyLeaderTallyViews().get(0).getTotalPoints()+" "+"Engagement Points");
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getCaseStudyLeaderTallyViews().get(0).getProfilePicture()==null||response.body().getData().getCaseStudyLeaderTallyViews().get(0).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getCaseStudyLeaderTallyViews().get(0).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinnerusercasestudy);
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getCaseStudyLeaderTallyViews().get(1).getProfilePicture()==null||response.body().getData().getCaseStudyLeaderTallyViews().get(1).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getCaseStudyLeaderTallyViews().get(1).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgfirstusercasestudy);
                                } else {
                                    String[] winnerCaseStudyResponse=response.body().getData().getCaseStudyLeaderTallyViews().get(0).getAuthorsName().split(",");
                                    String[] runnerCaseStudyResponse=response.body().getData().getCaseStudyLeaderTallyViews().get(1).getAuthorsName().split(",");
                                    String[] secondRunnerUserCaseStudy=response.body().getData().getCaseStudyLeaderTallyViews().get(2).getAuthorsName().split(",");
                                    // Three-or-more case: only indices 0 to 2 are read, so with
                                    // five entries the fourth and fifth are not shown on this
                                    // screen.
                                    txtwinnerusercasestudy.setText(CommonUtils.formattedText(response.body().getData().getCaseStudyLeaderTallyViews().get(0).getAuthorsName()));
                                    txtfirstusercasestudy.setText(CommonUtils.formattedText(response.body().getData().getCaseStudyLeaderTallyViews().get(1).getAuthorsName()));
                                    txtsecondusercasestudy.setText(CommonUtils.formattedText(response.body().getData().getCaseStudyLeaderTallyViews().get(2).getAuthorsName()));
                                    txtfirstEngagementpointscasestudy.setText(response.body().getData().getCaseStudyLeaderTallyViews().get(1).getTotalPoints()+" "+"Engagement Points");
                                    txtsecondEngagementpointscasestudy.setText(response.body().getData().getCaseStudyLeaderTallyViews().get(2).getTotalPoints()+" "+"Engagement Points");
                                    txtwinnerEngagementpointscasestudy.setText(response.body().getData().getCaseStudyLeaderTallyViews().get(0).getTotalPoints()+" "+"Engagement Points");
                                    // The three picture loads follow the same index-to-slot rule
                                    // as the names: 0 to the winner, 1 to the first slot, 2 to the
                                    // second.
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getCaseStudyLeaderTallyViews().get(0).getProfilePicture()==null||response.body().getData().getCaseStudyLeaderTallyViews().get(0).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getCaseStudyLeaderTallyViews().get(0).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinnerusercasestudy);
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getCaseStudyLeaderTallyViews().get(1).getProfilePicture()==null||response.body().getData().getCaseStudyLeaderTallyViews().get(1).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getCaseStudyLeaderTallyViews().get(1).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgfirstusercasestudy);
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getCaseStudyLeaderTallyViews().get(2).getProfilePicture()==null||response.body().getData().getCaseStudyLeaderTallyViews().get(2).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getCaseStudyLeaderTallyViews().get(2).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgsecondusercasestudy);
                                }
                            }
                            // Snippet section, with the same size-based slot filling as case
                            // studies, reading `getAuthorsName` for each entry.
                            if (response.body().getData().getSnippetLeaderTallyViews().size() > 0) {
                                ll_snippet.setVisibility(View.VISIBLE);
                                if (response.body().getData().getSnippetLeaderTallyViews().size() == 1) {
                                    // Single snippet entry: only the winner's name, points and
                                    // picture are written.
                                    String winnerSnippetUser = response.body().getData().getSnippetLeaderTallyViews().get(0).getAuthorsName();
                                    txtwinnerusersnippet.setText(CommonUtils.formattedText(winnerSnippetUser));
                                    txtwinnerEngagementpointssnippet.setText(response.body().getData().getSnippetLeaderTallyViews().get(0).getTotalPoints()+" "+"Engagement Points");
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getSnippetLeaderTallyViews().get(0).getProfilePicture()==null||response.body().getData().getSnippetLeaderTallyViews().get(0).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getSnippetLeaderTallyViews().get(0).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinnerusersnippet);
                                } else {
                                    // This nested check splits the non-single case into exactly
                                    // two entries versus three or more.
                                    if (response.body().getData().getSnippetLeaderTallyViews().size() == 2) {
                                        String winnerSnippetUser = response.body().getData().getSnippetLeaderTallyViews().get(0).getAuthorsName();
                                        String firstRunnerUpSnippet = response.body().getData().getSnippetLeaderTallyViews().get(1).getAuthorsName();
                                        txtwinnerusersnippet.setText(CommonUtils.formattedText(winnerSnippetUser));
                                        txtfirstusersnippet.setText(CommonUtils.formattedText(firstRunnerUpSnippet));
                                        txtwinnerEngagementpointssnippet.setText(response.body().getData().getSnippetLeaderTallyViews().get(0).getTotalPoints()+" "+"Engagement Points");
                                        txtfirstEngagementpointssnippet.setText(response.body().getData().getSnippetLeaderTallyViews().get(1).getTotalPoints()+" "+"Engagement Points");
                                        Glide.with(LeadersBoardActivity.this).load(response.body().getData().getSnippetLeaderTallyViews().get(0).getProfilePicture()==null||response.body().getData().getSnippetLeaderTallyViews().get(0).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getSnippetLeaderTallyViews().get(0).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinnerusersnippet);
                                        Glide.with(LeadersBoardActivity.this).load(response.body().getData().getSnippetLeaderTallyViews().get(1).getProfilePicture()==null||response.body().getData().getSnippetLeaderTallyViews().get(1).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getSnippetLeaderTallyViews().get(1).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgfirstusersnippet);
                                    } else {
                                        // Three-or-more snippet entries: visibility is set again
                                        // here, and the three slots are filled from indices 0, 2
                                        // and 1 by variable.
                                        ll_snippet.setVisibility(View.VISIBLE);
                                        String winnerSnippetUser = response.body().getData().getSnippetLeaderTallyViews().get(0).getAuthorsName();
                                        String secondSnippetUser = response.body().getData().getSnippetLeaderTallyViews().get(2).getAuthorsName();
                                        String firstRunnerUpSnippet = response.body().getData().getSnippetLeaderTallyViews().get(1).getAuthorsName();
                                        txtwinnerusersnippet.setText(CommonUtils.formattedText(winnerSnippetUser));
                                        // In this branch only, the first slot's name gets a fixed
                                        // "& 2 more" suffix on a new line; the one- and two-entry
                                        // branches show the name alone.
                                        txtfirstusersnippet.setText(CommonUtils.formattedText(firstRunnerUpSnippet) + "\n" + "& 2 more");
                                        txtsecondusersnippet.setText(CommonUtils.formattedText(secondSnippetUser));
                                        // Pictures for indices 0, 1 and 2 go to the winner, first
                                        // and second image views respectively.
                                        Glide.with(LeadersBoardActivity.this).load(response.body().getData().getSnippetLeaderTallyViews().get(0).getProfilePicture()==null||response.body().getData().getSnippetLeaderTallyViews().get(0).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getSnippetLeaderTallyViews().get(0).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinnerusersnippet);
                                        Glide.with(LeadersBoardActivity.this).load(response.body().getData().getSnippetLeaderTallyViews().get(1).getProfilePicture()==null||response.body().getData().getSnippetLeaderTallyViews().get(1).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getSnippetLeaderTallyViews().get(1).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgfirstusersnippet);
                                        Glide.with(LeadersBoardActivity.this).load(response.body().getData().getSnippetLeaderTallyViews().get(2).getProfilePicture()==null||response.body().getData().getSnippetLeaderTallyViews().get(2).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getSnippetLeaderTallyViews().get(2).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgsecondusersnippet);
                                        // The points labels are set after the pictures in this
                                        // branch; order does not matter, since each call writes a
                                        // different view.
                                        txtfirstEngagementpointssnippet.setText(response.body().getData().getSnippetLeaderTallyViews().get(1).getTotalPoints()+" "+"Engagement Points");
                                        txtsecondEngagementpointssnippet.setText(response.body().getData().getSnippetLeaderTallyViews().get(2).getTotalPoints()+" "+"Engagement Points");
                                        txtwinnerEngagementpointssnippet.setText(response.body().getData().getSnippetLeaderTallyViews().get(0).getTotalPoints()+" "+"Engagement Points");

                                    }
                                }
                            }
                            // Points-and-scoreboard section, keyed by employee name instead of
                            // authors; its points use the "All Points" label. For example, 450
                            // becomes "450 All Points".
                            if (response.body().getData().getPointsScoreLeaderTallyViews().size() > 0) {
                                ll_pointsandscoreboard.setVisibility(View.VISIBLE);
                                if (response.body().getData().getPointsScoreLeaderTallyViews().size() == 1) {
                                    // Single entry: only the winner's name, points and picture are
                                    // set.
                                    String winnerPointsAndScoreUser = response.body().getData().getPointsScoreLeaderTallyViews().get(0).getEmployeeName();
                                    txtwinneruserspointsscore.setText(CommonUtils.formattedText(winnerPointsAndScoreUser));
                                    txtwinneruserspointsscore.setText(response.body().getData().getPointsScoreLeaderTallyViews().get(0).getEmployeeName());
                                    // For a total of 450, this label reads "450 All Points".
                                    txtwinnerEngagementpointscore.setText(response.body().getData().getPointsScoreLeaderTallyViews().get(0).getTotalPoints()+" "+"All Points");
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getPointsScoreLeaderTallyViews().get(0).getProfilePicture()==null||response.body().getData().getPointsScoreLeaderTallyViews().get(0).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getPointsScoreLeaderTallyViews().get(0).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinneruserspointsscore);
                                } else if (response.body().getData().getPointsScoreLeaderTallyViews().size() == 2) {
                                    // Two entries fill the winner from index 0 and the first slot
                                    // from index 1, with matching points and pictures.
                                    String winnerPointsAndScoreUser = response.body().getData().getPointsScoreLeaderTallyViews().get(0).getEmployeeName();
                                    String firstRunnerUserScore = response.body().getData().getPointsScoreLeaderTallyViews().get(1).getEmployeeName();
                                    txtwinneruserspointsscore.setText(CommonUtils.formattedText(winnerPointsAndScoreUser));
                                    txtfirstuserspointsscore.setText(CommonUtils.formattedText(firstRunnerUserScore));
                                    txtwinnerEngagementpointscore.setText(response.body().getData().getPointsScoreLeaderTallyViews().get(0).getTotalPoints()+" "+"All Points");
                                    txtfirstEngagementpointsscore.setText(response.body().getData().getPointsScoreLeaderTallyViews().get(1).getTotalPoints()+" "+"All Points");
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getPointsScoreLeaderTallyViews().get(0).getProfilePicture()==null||response.body().getData().getPointsScoreLeaderTallyViews().get(0).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getPointsScoreLeaderTallyViews().get(0).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinneruserspointsscore);
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getPointsScoreLeaderTallyViews().get(1).getProfilePicture()==null||response.body().getData().getPointsScoreLeaderTallyViews().get(1).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getPointsScoreLeaderTallyViews().get(1).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgfirstuserspointsscore);
                                } else {
                                    // Three or more entries: the second slot takes index 2 and the
                                    // first slot takes index 1, whatever the local variable names
                                    // suggest.
                                    ll_pointsandscoreboard.setVisibility(View.VISIBLE);
                                    String winnerPointsAndScoreUser = response.body().getData().getPointsScoreLeaderTallyViews().get(0).getEmployeeName();
                                    String sevondRunnerUserScore = response.body().getData().getPointsScoreLeaderTallyViews().get(2).getEmployeeName();
                                    String firstRunnerUserScore = response.body().getData().getPointsScoreLeaderTallyViews().get(1).getEmployeeName();
                                    txtwinneruserspointsscore.setText(CommonUtils.formattedText(winnerPointsAndScoreUser));
                                    txtseconduserspointsscore.setText(CommonUtils.formattedText(sevondRunnerUserScore));
                                    txtfirstuserspointsscore.setText(CommonUtils.formattedText(firstRunnerUserScore));
                                    // Points for indices 1, 2 and 0 go to the first, second and
                                    // winner labels respectively.
                                    txtfirstEngagementpointsscore.setText(response.body().getData().getPointsScoreLeaderTallyViews().get(1).getTotalPoints()+" "+"All Points");
                                    txtsecondEngagementpointsscore.setText(response.body().getData().getPointsScoreLeaderTallyViews().get(2).getTotalPoints()+" "+"All Points");
                                    txtwinnerEngagementpointscore.setText(response.body().getData().getPointsScoreLeaderTallyViews().get(0).getTotalPoints()+" "+"All Points");
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getPointsScoreLeaderTallyViews().get(0).getProfilePicture()==null||response.body().getData().getPointsScoreLeaderTallyViews().get(0).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getPointsScoreLeaderTallyViews().get(0).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinneruserspointsscore);
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getPointsScoreLeaderTallyViews().get(1).getProfilePicture()==null||response.body().getData().getPointsScoreLeaderTallyViews().get(1).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getPointsScoreLeaderTallyViews().get(1).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgfirstuserspointsscore);
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getPointsScoreLeaderTallyViews().get(2).getProfilePicture()==null||response.body().getData().getPointsScoreLeaderTallyViews().get(2).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getPointsScoreLeaderTallyViews().get(2).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgseconduserspointsscore);
                                }
                            }
                            // Badges section, filled by size like the others, from employee names
                            // and "All Points" totals.
                            if (response.body().getData().getBadgesLeaderTallyViews().size() > 0) {
                                ll_badges.setVisibility(View.VISIBLE);
                                if (response.body().getData().getBadgesLeaderTallyViews().size() == 1) {
                                    // Single badge entry: the winner's points are set before its
                                    // name and picture.
                                    txtwinnerEngagementbadgespoint.setText(response.body().getData().getBadgesLeaderTallyViews().get(0).getTotalPoints()+" "+"All Points");
                                    String winnerBadgesUser = response.body().getData().getBadgesLeaderTallyViews().get(0).getEmployeeName();
                                    txtwinnerusersbadges.setText(CommonUtils.formattedText(winnerBadgesUser));
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getBadgesLeaderTallyViews().get(0).getProfilePicture()==null||response.body().getData().getBadgesLeaderTallyViews().get(0).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getBadgesLeaderTallyViews().get(0).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinnerusersbadges);
                                } else if (response.body().getData().getBadgesLeaderTallyViews().size() == 2) {
                                    // Two badge entries: the raw names are written first and then
                                    // replaced by the `formattedText` versions further down, so
                                    // the formatted text is what remains visible.
                                    txtwinnerEngagementbadgespoint.setText(response.body().getData().getBadgesLeaderTallyViews().get(0).getTotalPoints()+" "+"All Points");
                                    txtwinnerusersbadges.setText(response.body().getData().getBadgesLeaderTallyViews().get(0).getEmployeeName());
                                    txtfirstusersbadges.setText(response.body().getData().getBadgesLeaderTallyViews().get(1).getEmployeeName());
                                    String winnerBadgeUser = response.body().getData().getBadgesLeaderTallyViews().get(0).getEmployeeName();
                                    String firstRunnerUpBadgeUser = response.body().getData().getBadgesLeaderTallyViews().get(1).getEmployeeName();
                                    txtwinnerusersbadges.setText(CommonUtils.formattedText(winnerBadgeUser));
                                    txtfirstusersbadges.setText(CommonUtils.formattedText(firstRunnerUpBadgeUser));
                                    txtfirstEngagementbadgespoint.setText(response.body().getData().getBadgesLeaderTallyViews().get(1).getTotalPoints()+" "+"All Points");
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getBadgesLeaderTallyViews().get(0).getProfilePicture()==null||response.body().getData().getBadgesLeaderTallyViews().get(0).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getBadgesLeaderTallyViews().get(0).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinnerusersbadges);
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getBadgesLeaderTallyViews().get(1).getProfilePicture()==null||response.body().getData().getBadgesLeaderTallyViews().get(1).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getBadgesLeaderTallyViews().get(1).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgfirstusersbadges);
                                } else {
                                    // Three or more badge entries: `txtsecondusersbadges` receives
                                    // index 2 and `txtfirstusersbadges` receives index 1, despite
                                    // the local variable names.
                                    String winnerBadgesUser = response.body().getData().getBadgesLeaderTallyViews().get(0).getEmployeeName();
                                    String firstRunnerUpBadges = response.body().getData().getBadgesLeaderTallyViews().get(2).getEmployeeName();
                                    String SecondRunnerUpBadges = response.body().getData().getBadgesLeaderTallyViews().get(1).getEmployeeName();
                                    txtwinnerusersbadges.setText(CommonUtils.formattedText(winnerBadgesUser));
                                    txtsecondusersbadges.setText(CommonUtils.formattedText(firstRunnerUpBadges));
                                    txtfirstusersbadges.setText(CommonUtils.formattedText(SecondRunnerUpBadges));
                                    // Points follow the same mapping as the names: index 1 to the
                                    // first label, 2 to the second, 0 to the winner.
                                    txtfirstEngagementbadgespoint.setText(response.body().getData().getBadgesLeaderTallyViews().get(1).getTotalPoints()+" "+"All Points");
                                    txtsecondEngagementbadgespoint.setText(response.body().getData().getBadgesLeaderTallyViews().get(2).getTotalPoints()+" "+"All Points");
                                    txtwinnerEngagementbadgespoint.setText(response.body().getData().getBadgesLeaderTallyViews().get(0).getTotalPoints()+" "+"All Points");
                                    // Pictures use indices 0, 1 and 2 for the winner, first and
                                    // second image views, matching the labels above.
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getBadgesLeaderTallyViews().get(0).getProfilePicture()==null||response.body().getData().getBadgesLeaderTallyViews().get(0).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getBadgesLeaderTallyViews().get(0).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgwinnerusersbadges);
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getBadgesLeaderTallyViews().get(1).getProfilePicture()==null||response.body().getData().getBadgesLeaderTallyViews().get(1).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getBadgesLeaderTallyViews().get(1).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgfirstusersbadges);
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getBadgesLeaderTallyViews().get(2).getProfilePicture()==null||response.body().getData().getBadgesLeaderTallyViews().get(2).getProfilePicture()==""?R.drawable.profile_icon:response.body().getData().getBadgesLeaderTallyViews().get(2).getProfilePicture()).circleCrop().placeholder(R.drawable.profile_icon).into(imgsecondusersbadges);
                                }
                            }
                            // Region section, filled from region names and image paths instead of
                            // people; the points use the "All Points" label.
                            if (response.body().getData().getRegionsLeaderTallyViews().size() > 0) {
                                ll_region.setVisibility(View.VISIBLE);
                                // Region image paths come relative to the server root, prefixed with "~"
                                if (response.body().getData().getRegionsLeaderTallyViews().size() == 1) {
                                    // The image URL is the fixed base URL plus the image path with
                                    // every "~" removed, not only a leading one. A null path loads
                                    // the `city1` drawable instead, and `city1` is also the
                                    // placeholder.
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getRegionsLeaderTallyViews().get(0).getImagePath()==null||response.body().getData().getRegionsLeaderTallyViews().get(0).getImagePath()==""?R.drawable.city1:"https://leaderboard-images.example/"+response.body().getData().getRegionsLeaderTallyViews().get(0).getImagePath().replace("~","")).placeholder(R.drawable.city1).into(imgwinneruserregions);
                                    // The winner region's name is shown as received, without
                                    // `formattedText`, as in every region slot.
                                    txtwinneruserregions.setText(response.body().getData().getRegionsLeaderTallyViews().get(0).getRegionName());
                                    txtwinnerEngagementregionspoint.setText(response.body().getData().getRegionsLeaderTallyViews().get(0).getTotalPoints()+" "+"All Points");
                                } else if (response.body().getData().getRegionsLeaderTallyViews().size() == 2) {
                                    // Two regions: index 1 goes to the first slot and index 0 to
                                    // the winner, each with its picture and points.
                                    txtfirstuserregions.setText(response.body().getData().getRegionsLeaderTallyViews().get(1).getRegionName());
                                    txtwinneruserregions.setText(response.body().getData().getRegionsLeaderTallyViews().get(0).getRegionName());
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getRegionsLeaderTallyViews().get(0).getImagePath()==null||response.body().getData().getRegionsLeaderTallyViews().get(0).getImagePath()==""?R.drawable.city1:"https://leaderboard-images.example/"+response.body().getData().getRegionsLeaderTallyViews().get(0).getImagePath().replace("~","")).placeholder(R.drawable.city1).into(imgwinneruserregions);
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getRegionsLeaderTallyViews().get(1).getImagePath()==null||response.body().getData().getRegionsLeaderTallyViews().get(1).getImagePath()==""?R.drawable.city1:"https://leaderboard-images.example/"+response.body().getData().getRegionsLeaderTallyViews().get(1).getImagePath().replace("~","")).placeholder(R.drawable.city1).into(imgfirstuserregions);
                                    txtfirstEngagementregionpoint.setText(response.body().getData().getRegionsLeaderTallyViews().get(1).getTotalPoints()+" "+"All Points");
                                    txtwinnerEngagementregionspoint.setText(response.body().getData().getRegionsLeaderTallyViews().get(0).getTotalPoints()+" "+"All Points");
                                } else {
                                    // Three or more regions: names and points for indices 1, 2 and
                                    // 0 go to the first, second and winner slots.
                                    txtfirstuserregions.setText(response.body().getData().getRegionsLeaderTallyViews().get(1).getRegionName());
                                    txtseconduserregions.setText(response.body().getData().getRegionsLeaderTallyViews().get(2).getRegionName());
                                    txtwinneruserregions.setText(response.body().getData().getRegionsLeaderTallyViews().get(0).getRegionName());
                                    txtfirstEngagementregionpoint.setText(response.body().getData().getRegionsLeaderTallyViews().get(1).getTotalPoints()+" "+"All Points");
                                    txtsecondEngagementregionspoint.setText(response.body().getData().getRegionsLeaderTallyViews().get(2).getTotalPoints()+" "+"All Points");
                                    txtwinnerEngagementregionspoint.setText(response.body().getData().getRegionsLeaderTallyViews().get(0).getTotalPoints()+" "+"All Points");
                                    // Debug logs of the raw image paths before the "~" is
                                    // stripped, under the "IMAGE PATH" tag.
                                    Log.d("IMAGE PATH",""+response.body().getData().getRegionsLeaderTallyViews().get(0).getImagePath());
                                    Log.d("IMAGE PATH",""+response.body().getData().getRegionsLeaderTallyViews().get(1).getImagePath());
                                    Log.d("IMAGE PATH",""+response.body().getData().getRegionsLeaderTallyViews().get(0).getImagePath());
                                    // Picture loads build each URL the same way as the
                                    // single-region branch, one per index 0 to 2.
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getRegionsLeaderTallyViews().get(0).getImagePath()==null||response.body().getData().getRegionsLeaderTallyViews().get(0).getImagePath()==""?R.drawable.city1:"https://leaderboard-images.example/"+response.body().getData().getRegionsLeaderTallyViews().get(0).getImagePath().replace("~","")).placeholder(R.drawable.city1).into(imgwinneruserregions);
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getRegionsLeaderTallyViews().get(1).getImagePath()==null||response.body().getData().getRegionsLeaderTallyViews().get(1).getImagePath()==""?R.drawable.city1:"https://leaderboard-images.example/"+response.body().getData().getRegionsLeaderTallyViews().get(1).getImagePath().replace("~","")).placeholder(R.drawable.city1).into(imgfirstuserregions);
                                    Glide.with(LeadersBoardActivity.this).load(response.body().getData().getRegionsLeaderTallyViews().get(2).getImagePath()==null||response.body().getData().getRegionsLeaderTallyViews().get(2).getImagePath()==""?R.drawable.city1:"https://leaderboard-images.example/"+response.body().getData().getRegionsLeaderTallyViews().get(2).getImagePath().replace("~","")).placeholder(R.drawable.city1).into(imgseconduserregions);

                                }
                            }
                            // Projects section shows project names and points only; no image view
                            // is touched for projects.
                            if (response.body().getData().getProjectsLeaderTallyViews().size() > 0) {
                                ll_projects.setVisibility(View.VISIBLE);
                                if (response.body().getData().getProjectsLeaderTallyViews().size() == 1) {
                                    // Single project: the winner's points are set first, then its
                                    // name through `formattedText`.
                                    txtwinnerEngagementprojectspoint.setText(response.body().getData().getProjectsLeaderTallyViews().get(0).getTotalPoints()+" "+"All Points");
                                    String winnerProjectUser = response.body().getData().getProjectsLeaderTallyViews().get(0).getProjectName();
                                    txtwinnerusersprojects.setText(CommonUtils.formattedText(winnerProjectUser));
                                } else if (response.body().getData().getProjectsLeaderTallyViews().size() == 2) {
                                    // Two projects: index 0 goes to the winner and index 1 to the
                                    // first slot.
                                    String winnerProjectUser = response.body().getData().getProjectsLeaderTallyViews().get(0).getProjectName();
                                    String firstRunnerProjectUser = response.body().getData().getProjectsLeaderTallyViews().get(1).getProjectName();
                                    txtwinnerusersprojects.setText(CommonUtils.formattedText(winnerProjectUser));
                                    txtfirstuserprojects.setText(CommonUtils.formattedText(firstRunnerProjectUser));
                                    txtfirstEngagementprojectspoint.setText(response.body().getData().getProjectsLeaderTallyViews().get(1).getTotalPoints()+" "+"All Points");
                                    txtwinnerEngagementprojectspoint.setText(response.body().getData().getProjectsLeaderTallyViews().get(0).getTotalPoints()+" "+"All Points");
                                } else {
                                    // Three or more projects: `txtsecondusersprojects` gets index
                                    // 2 and `txtfirstuserprojects` gets index 1.
                                    String winnerProjectUser = response.body().getData().getProjectsLeaderTallyViews().get(0).getProjectName();
                                    String firstRunnerProjectUser = response.body().getData().getProjectsLeaderTallyViews().get(2).getProjectName();
                                    String firstprojectUser = response.body().getData().getProjectsLeaderTallyViews().get(1).getProjectName();
                                    txtwinnerusersprojects.setText(CommonUtils.formattedText(winnerProjectUser));
                                    txtsecondusersprojects.setText(CommonUtils.formattedText(firstRunnerProjectUser));
                                    txtfirstuserprojects.setText(CommonUtils.formattedText(firstprojectUser));
                                    // Points labels use the same index-to-slot mapping as the
                                    // names.
                                    txtfirstEngagementprojectspoint.setText(response.body().getData().getProjectsLeaderTallyViews().get(1).getTotalPoints()+" "+"All Points");
                                    txtsecondEngagementprojectspoint.setText(response.body().getData().getProjectsLeaderTallyViews().get(2).getTotalPoints()+" "+"All Points");
                                    txtwinnerEngagementprojectspoint.setText(response.body().getData().getProjectsLeaderTallyViews().get(0).getTotalPoints()+" "+"All Points");
                                }
                            }

                        } else {
                            // A non-200 body shows the server's message as a toast, then hides all
                            // six sections, including any the layout had visible.
                            showToast(response.body().getMessage());
                            ll_snippet.setVisibility(View.GONE);
                            ll_casestudy.setVisibility(View.GONE);
                            ll_projects.setVisibility(View.GONE);
                            ll_region.setVisibility(View.GONE);
                            ll_pointsandscoreboard.setVisibility(View.GONE);
                            ll_badges.setVisibility(View.GONE);

                        }
                    } else {
                        // A null body hides the same six sections and shows a fixed "No data
                        // found" toast.
                        ll_snippet.setVisibility(View.GONE);
                        ll_casestudy.setVisibility(View.GONE);
                        ll_projects.setVisibility(View.GONE);
                        ll_region.setVisibility(View.GONE);
                        ll_pointsandscoreboard.setVisibility(View.GONE);
                        ll_badges.setVisibility(View.GONE);
                        showToast("No data found");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBaseModel<LeaderBoardDashBoardResponseModel>> call, Throwable t) {

                }
            });


        } else {
            // Offline: only a toast is shown; the sections keep their layout defaults and no retry
            // is scheduled.
            showToast(getString(R.string.no_internet_message));
        }
    }

    /**
     * Sets the fixed title and wires the two toolbar icons; the icon views are found here, not in
     * `init`.
     */
    private void setToolBar() {
        txtTitle.setText("Leaderboard");
        AppCompatImageView img = findViewById(R.id.ivLeftArrowIcon);
        // The notification icon opens `NotificationActivity` on top of this screen without
        // finishing it.
        findViewById(R.id.ivNotification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LeadersBoardActivity.this, NotificationActivity.class);
                startActivity(intent);
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow delegates to `onBackPressed`, so it behaves the same as the
                // system back action.
                onBackPressed();
            }
        });
    }

    /**
     * Each section container opens its own detail activity; four of them pass a label string under
     * the "CONTENTTYPEID" extra key.
     */
    private void setClickListners() {
        ll_casestudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LeadersBoardActivity.this, LeaderBoardCaseStudyActivity.class);
                // The case-study screen receives "Case Study" under "CONTENTTYPEID".
                intent.putExtra("CONTENTTYPEID","Case Study");
                startActivity(intent);
            }
        });
        ll_snippet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LeadersBoardActivity.this, LeaderBoardSnippetActivity.class);
                // The snippet screen receives "Snippet" under the same key.
                intent.putExtra("CONTENTTYPEID","Snippet");
                startActivity(intent);
            }
        });
        // The project screen is opened with no extras.
        ll_projects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LeadersBoardActivity.this, LeaderBoardProjectActivity.class);
                startActivity(intent);

            }
        });
        // The region screen is also opened with no extras.
        ll_region.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LeadersBoardActivity.this, LeadersBoardRegionActivity.class);
                startActivity(intent);
            }
        });
        ll_pointsandscoreboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LeadersBoardActivity.this, LeadersBoardsPointsandScoreboardActivity.class);
                // The points screen receives "Points and ScoreBoard" under "CONTENTTYPEID".
                intent.putExtra("CONTENTTYPEID","Points and ScoreBoard");
                startActivity(intent);
            }
        });
        ll_badges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LeadersBoardActivity.this, LeaderBoardBadgesScoreBoardActivity.class);
                // The badges screen receives "Badges ScoreBoard" under "CONTENTTYPEID".
                intent.putExtra("CONTENTTYPEID","Badges ScoreBoard");
                startActivity(intent);
            }
        });

    }

    /**
     * Item-click callback required by `CityAdapter.OnCLick`; `init` registers this activity as the
     * listener, and the body is empty, so a tapped region item triggers nothing in this class.
     */
    @Override
    public void mOnclickView(GetRegionListResponseDataClass.RegionImgListItem regionListItem) {
    }

    /**
     * Loads the region image list and adds it to the list shared with `mAdapter`, then refreshes
     * the adapter. Each call adds to the existing items instead of replacing them, so two
     * successful calls would list every region twice.
     */
    void getRegions() {
        // Same connectivity gate as `getLeaderBoardData`: offline, only a toast is shown and the
        // list is left unchanged.
        if (NetworkUtils.isNetworkConnected(this)) {
            String authToken = SharedConfig.getInstance(this).getAuthToken();
            Request.create().getRegionList(authToken).enqueue(new Callback<ResponseBaseModel<GetRegionListResponseDataClass>>() {
                @Override
                public void onResponse(Call<ResponseBaseModel<GetRegionListResponseDataClass>> call, Response<ResponseBaseModel<GetRegionListResponseDataClass>> response) {
                    // Only a non-null body is used; no status code is checked here, unlike the
                    // leaderboard call.
                    if (response.body() != null) {
                        // `addAll` mutates the list that the adapter was constructed with, which
                        // is why notifying the adapter afterwards is enough to show the new items.
                        regionImgListItemList.addAll(response.body().getData().getRegionImgList());
                        // `notifyDataSetChanged` redraws every visible item, since no per-item
                        // positions are tracked.
                        mAdapter.notifyDataSetChanged();
                        // Logs the list size after the addition, so repeated calls show the
                        // growing total.
                        Log.d("RESPONEDATACLASSS", "" + regionImgListItemList.size());

                    }
                }

                @Override
                public void onFailure(Call<ResponseBaseModel<GetRegionListResponseDataClass>> call, Throwable t) {

                }
            });

        } else {
            // Offline feedback reuses the shared no-internet string resource.
            showToast(getString(R.string.no_internet_message));
        }
    }
}

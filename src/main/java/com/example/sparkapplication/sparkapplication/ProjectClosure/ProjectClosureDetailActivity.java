/*
 * Shows a project closure report for one project code taken from the launching Intent, fetched
 * once from the server and split into four panels picked through a spinner. onCreate binds the
 * views, gives every list a vertical layout, and wires the spinner and the expandable section
 * headers. It then calls loadData, whose callback stores the response in
 * responseProjectClosureDetail and calls the set* methods that fill text fields and build list
 * adapters from that one shared field. The same set* methods run again each time the spinner
 * selects a panel, so they can run before data arrives and must tolerate an empty or partial
 * response. Like taps in experience rows go to likeAPICall, which changes the tapped item in place
 * and refreshes every experience adapter.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Helper.Utility;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LikeRequestModel;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.LikeResponseModel;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.example.sparkapplication.sparkapplication.ProjectClosure.model.LandingPagesItem;
import com.example.sparkapplication.sparkapplication.ProjectClosure.model.PhotographViewModelItem;
import com.example.sparkapplication.sparkapplication.ProjectClosure.model.RequestProjectClosureDetail;
import com.example.sparkapplication.sparkapplication.ProjectClosure.model.ResponseProjectClosureDetail;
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
 * Builds on BaseActivity, which supplies initToolbar, showLoading, hideLoading and showToast. All
 * state lives in instance fields that onCreate, the network callbacks and the click listeners
 * share on the main thread.
 */
public class ProjectClosureDetailActivity extends BaseActivity {

    /**
     * Tag for every Log.e call on caught exceptions below. It is exactly 23 characters, the
     * longest tag that older Android log APIs accept.
     */
    private static final String TAG = "ProjectClosureDetailAct";
    /**
     * Basic-information text fields. setBasicInformation writes them only when the stored response
     * has a basic info part.
     */
    TextView  txtLevel, txtVertical, txtRegion,txtProjectCode,txtProjectName;
    /**
     * The four panel containers, in the same order as the spinner entries. After a spinner
     * selection exactly one of them is VISIBLE and the other three are GONE.
     */
    LinearLayout lnrBasicInformation, lnrProjectSpecification, lnrProjectExperience, lnrPhotographs;
    /**
     * Clickable header rows. The first six belong to the photograph group and the others to the
     * experience group, though the declaration mixes them; each header toggles the list of the
     * same name.
     */
    RelativeLayout relTenderSiteVisits, relMobilizationStage, relKeyMilestonesDuringProjectExecution, relHandingOver, relProjectVideo,
            relProjectManagerExperience, relSafety, relQuality, relAllSnippets, relCaseStudies, relAnnouncements;
    /**
     * One RecyclerView per section. Each gets its own LinearLayoutManager in onCreate because a
     * layout manager can be attached to only one RecyclerView at a time.
     */
    RecyclerView recyclerViewProjectManagerExp, recyclerViewSafety, recyclerViewQuality, recyclerViewAllSnippet, recyclerViewCaseStudies,
            recyclerViewAnnouncement, recyclerViewTenderSiteVisits,recyclerViewMobilizationStage,recyclerViewKeyMilestonesDuringProjectExecution,
            recyclerViewHandingOver, recyclerViewProjectVideo;
    /**
     * Arrow icon beside each header. The listeners set ic_white_filled_arrow when a list is
     * collapsed and ic_white_filled_arrow_up when it is expanded, so icon and list must be changed
     * together.
     */
    ImageView imgExpandCollapseTenderSiteVisits,imgExpandCollapseMobilizationStage,
            imgExpandCollapseKeyMilestonesDuringProjectExecution, imgExpandCollapseHandingOver,imgExpandCollapseProjectVideo,
            imgExpandCollapseProjectManagerExp, imgExpandCollapseSafety, imgExpandCollapseQuality, imgExpandCollapseAllSnippets,
            imgExpandCollapseCaseStudies,imgExpandCollapseAnnouncements;
    /**
     * Value of the "ProjectId" extra, sent as the project code in the detail request. It is null
     * when the launching Intent lacks that extra.
     */
    String ProjectId;
    /**
     * Spinner labels in display order. onItemSelected indexes this list with the selected
     * position, so adds and adapter must stay in step.
     */
    List<String> lstSelection = new ArrayList<String>();
    /**
     * Label of the panel last chosen in the spinner. The initial value is overwritten by the first
     * onItemSelected call.
     */
    String selectedSpinner="Basic Information";
    /**
     * Starts as an empty object, not null, so set* calls triggered by the spinner before the
     * response arrives have an object to query. loadData replaces it with the server data.
     */
    ResponseProjectClosureDetail responseProjectClosureDetail=new ResponseProjectClosureDetail();
    /**
     * Experience adapters are kept in fields so likeAPICall can call notifyDataSetChanged on them.
     * A field stays null, or keeps its earlier adapter, when its list came out empty.
     */
    ProjectExperienceAdapter adapterProjectManagerExp, adapterSafety, adapterQuality, adapterAllSnippet, adapterCaseStudies,
            adapterAnnouncement;
    /**
     * Photograph adapters, one per photograph category. setPhotographs builds them only for
     * non-empty categories.
     */
    ProjectPhotographParentAdapter adapterHandingOver,adapterKeyMilestone,adpterMobilizationStage,adapterProjectVideo,
            adapterTenderSiteVisit;
    /**
     * All setup runs inside one try block. An exception anywhere is logged and skips the rest of
     * setup, including the final loadData call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // The layout must be inflated before any findViewById below, which would otherwise
            // return null.
            setContentView(R.layout.activity_project_closure_detail);


            // BaseActivity helper that sets up the toolbar with this title.
            initToolbar("Project Closure Report");
            // Read once here. loadData later sends this value as the project code.
            ProjectId=getIntent().getStringExtra("ProjectId");
            ImageView imgIcon = (ImageView) findViewById(R.id.ivNotification);
            ImageView ivLeftArrowIcon = (ImageView) findViewById(R.id.ivLeftArrowIcon);

            // The spinner is a local variable because only the listener set below needs it.
            Spinner spinner = (Spinner) findViewById(R.id.spinner);
            // The four panel containers whose visibility the spinner listener switches.
            lnrBasicInformation = (LinearLayout) findViewById(R.id.lnrBasicInformation);
            lnrProjectSpecification = (LinearLayout) findViewById(R.id.lnrProjectSpecification);
            lnrProjectExperience = (LinearLayout) findViewById(R.id.lnrProjectExperience);
            lnrPhotographs = (LinearLayout) findViewById(R.id.lnrPhotographs);

            // Each experience section is looked up as a triple: header row, list and arrow icon.
            // The click listeners rely on all three being found.
            relProjectManagerExperience = (RelativeLayout) findViewById(R.id.relProjectManagerExperience);
            recyclerViewProjectManagerExp = (RecyclerView) findViewById(R.id.recyclerViewProjectManagerExp);
            imgExpandCollapseProjectManagerExp = (ImageView) findViewById(R.id.imgExpandCollapseProjectManagerExp);

            relSafety = (RelativeLayout) findViewById(R.id.relSafety);
            recyclerViewSafety = (RecyclerView) findViewById(R.id.recyclerViewSafety);
            imgExpandCollapseSafety = (ImageView) findViewById(R.id.imgExpandCollapseSafety);

            relQuality = (RelativeLayout) findViewById(R.id.relQuality);
            recyclerViewQuality = (RecyclerView) findViewById(R.id.recyclerViewQuality);
            imgExpandCollapseQuality = (ImageView) findViewById(R.id.imgExpandCollapseQuality);

            relAllSnippets = (RelativeLayout) findViewById(R.id.relAllSnippets);
            recyclerViewAllSnippet = (RecyclerView) findViewById(R.id.recyclerViewAllSnippet);
            imgExpandCollapseAllSnippets = (ImageView) findViewById(R.id.imgExpandCollapseAllSnippets);

            relCaseStudies = (RelativeLayout) findViewById(R.id.relCaseStudies);
            recyclerViewCaseStudies = (RecyclerView) findViewById(R.id.recyclerViewCaseStudies);
            imgExpandCollapseCaseStudies = (ImageView) findViewById(R.id.imgExpandCollapseCaseStudies);

            relAnnouncements = (RelativeLayout) findViewById(R.id.relAnnouncements);
            recyclerViewAnnouncement = (RecyclerView) findViewById(R.id.recyclerViewAnnouncement);
            imgExpandCollapseAnnouncements = (ImageView) findViewById(R.id.imgExpandCollapseAnnouncements);

            // A fresh LinearLayoutManager for each list. Nested scrolling is turned off so the
            // lists do not dispatch nested-scroll events to a scrolling parent and move with the
            // page instead.
            LinearLayoutManager llm = new LinearLayoutManager(this);
            recyclerViewProjectManagerExp.setLayoutManager(llm);
            recyclerViewProjectManagerExp.setNestedScrollingEnabled(false);

            LinearLayoutManager llmSafety = new LinearLayoutManager(this);
            recyclerViewSafety.setLayoutManager(llmSafety);
            recyclerViewSafety.setNestedScrollingEnabled(false);

            LinearLayoutManager llmQuality = new LinearLayoutManager(this);
            recyclerViewQuality.setLayoutManager(llmQuality);
            recyclerViewQuality.setNestedScrollingEnabled(false);

            LinearLayoutManager llmAllSnippet = new LinearLayoutManager(this);
            recyclerViewAllSnippet.setLayoutManager(llmAllSnippet);
            recyclerViewAllSnippet.setNestedScrollingEnabled(false);

            LinearLayoutManager llmCaseStudies = new LinearLayoutManager(this);
            recyclerViewCaseStudies.setLayoutManager(llmCaseStudies);
            recyclerViewCaseStudies.setNestedScrollingEnabled(false);

            LinearLayoutManager llmAnnouncement = new LinearLayoutManager(this);
            recyclerViewAnnouncement.setLayoutManager(llmAnnouncement);
            recyclerViewAnnouncement.setNestedScrollingEnabled(false);

            relMobilizationStage = (RelativeLayout) findViewById(R.id.relMobilizationStage);
            relKeyMilestonesDuringProjectExecution = (RelativeLayout) findViewById(R.id.relKeyMilestonesDuringProjectExecution);
            relHandingOver = (RelativeLayout) findViewById(R.id.relHandingOver);
            relProjectVideo = (RelativeLayout) findViewById(R.id.relProjectVideo);

            // Photograph sections use the same header, list and arrow triple as the experience
            // sections.
            relTenderSiteVisits = (RelativeLayout) findViewById(R.id.relTenderSiteVisits);
            recyclerViewTenderSiteVisits = (RecyclerView) findViewById(R.id.recyclerViewTenderSiteVisits);
            imgExpandCollapseTenderSiteVisits = (ImageView) findViewById(R.id.imgExpandCollapseTenderSiteVisits);

            relMobilizationStage = (RelativeLayout) findViewById(R.id.relMobilizationStage);
            recyclerViewMobilizationStage = (RecyclerView) findViewById(R.id.recyclerViewMobilizationStage);
            imgExpandCollapseMobilizationStage = (ImageView) findViewById(R.id.imgExpandCollapseMobilizationStage);

            relKeyMilestonesDuringProjectExecution = (RelativeLayout) findViewById(R.id.relKeyMilestonesDuringProjectExecution);
            recyclerViewKeyMilestonesDuringProjectExecution = (RecyclerView) findViewById(R.id.recyclerViewKeyMilestonesDuringProjectExecution);
            imgExpandCollapseKeyMilestonesDuringProjectExecution = (ImageView) findViewById(
                    R.id.imgExpandCollapseKeyMilestonesDuringProjectExecution);

            relHandingOver = (RelativeLayout) findViewById(R.id.relHandingOver);
            recyclerViewHandingOver = (RecyclerView) findViewById(R.id.recyclerViewHandingOver);
            imgExpandCollapseHandingOver = (ImageView) findViewById(R.id.imgExpandCollapseHandingOver);

            relProjectVideo = (RelativeLayout) findViewById(R.id.relProjectVideo);
            recyclerViewProjectVideo = (RecyclerView) findViewById(R.id.recyclerViewProjectVideo);
            imgExpandCollapseProjectVideo = (ImageView) findViewById(R.id.imgExpandCollapseProjectVideo);

            // Same layout setup as the experience lists, one manager per photograph list.
            LinearLayoutManager llmTenderSiteVisits = new LinearLayoutManager(this);
            recyclerViewTenderSiteVisits.setLayoutManager(llmTenderSiteVisits);
            recyclerViewTenderSiteVisits.setNestedScrollingEnabled(false);

            LinearLayoutManager llmMobilizationStage = new LinearLayoutManager(this);
            recyclerViewMobilizationStage.setLayoutManager(llmMobilizationStage);
            recyclerViewMobilizationStage.setNestedScrollingEnabled(false);

            LinearLayoutManager llmKeyMilestonesDuringProjectExecution = new LinearLayoutManager(this);
            recyclerViewKeyMilestonesDuringProjectExecution.setLayoutManager(llmKeyMilestonesDuringProjectExecution);
            recyclerViewKeyMilestonesDuringProjectExecution.setNestedScrollingEnabled(false);

            LinearLayoutManager llmHandingOver = new LinearLayoutManager(this);
            recyclerViewHandingOver.setLayoutManager(llmHandingOver);
            recyclerViewHandingOver.setNestedScrollingEnabled(false);

            LinearLayoutManager llmProjectVideo = new LinearLayoutManager(this);
            recyclerViewProjectVideo.setLayoutManager(llmProjectVideo);
            recyclerViewProjectVideo.setNestedScrollingEnabled(false);

            // Basic-information fields, written by setBasicInformation.
            txtProjectCode = (TextView) findViewById(R.id.txtProjectCode);
            txtProjectName = (TextView) findViewById(R.id.txtProjectName);
            txtLevel = (TextView) findViewById(R.id.txtLevel);
            txtVertical = (TextView) findViewById(R.id.txtVertical);
            txtRegion = (TextView) findViewById(R.id.txtRegion);

            // The toolbar notification icon opens NotificationActivity on top of this screen. This
            // activity stays in the back stack.
            imgIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(ProjectClosureDetailActivity.this, NotificationActivity.class);
                    startActivity(intent);
                }
            });
            // The toolbar back arrow goes through the same onBackPressed override as the system
            // back button.
            ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onBackPressed();
                }
            });

            // Labels come from string resources, and onItemSelected compares against the same
            // resources. A renamed string therefore keeps selection and panel matched. Position 0
            // is Basic Information.
            lstSelection.add(getResources().getString(R.string.basic_information));
            lstSelection.add(getResources().getString(R.string.project_specification));
            lstSelection.add(getResources().getString(R.string.project_experience));
            lstSelection.add(getResources().getString(R.string.photographs));

            // Standard platform layouts for the closed spinner and its drop-down rows.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, lstSelection);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(dataAdapter);

            // A Spinner reports its initial selection (position 0) through onItemSelected after
            // layout. So Basic Information is shown first, and setBasicInformation usually runs
            // once before any data has arrived.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The position maps straight into lstSelection. For example, position 2 gives
                    // the project_experience label.
                    selectedSpinner=lstSelection.get(position);

                    ((TextView) parent.getChildAt(0)).setTextSize(12f);
                    // Chooses the panel by comparing the label with each resource string. The
                    // matching branch shows its container, hides the other three, and refills it
                    // from responseProjectClosureDetail. For example, choosing Photographs makes
                    // only lnrPhotographs visible and rebuilds the photograph adapters.
                    if(selectedSpinner.equals(getResources().getString(R.string.basic_information))){
                        lnrBasicInformation.setVisibility(View.VISIBLE);
                        lnrProjectSpecification.setVisibility(View.GONE);
                        lnrProjectExperience.setVisibility(View.GONE);
                        lnrPhotographs.setVisibility(View.GONE);
                        // Refills the fields from the stored response each time this panel is
                        // chosen.
                        setBasicInformation();

                    }else if(selectedSpinner.equals(getResources().getString(R.string.project_specification))){
                        lnrBasicInformation.setVisibility(View.GONE);
                        lnrProjectSpecification.setVisibility(View.VISIBLE);
                        lnrProjectExperience.setVisibility(View.GONE);
                        lnrPhotographs.setVisibility(View.GONE);
                        // Called like the other set* methods whenever this panel is chosen.
                        setProjectSpecification();
                    }else if(selectedSpinner.equals(getResources().getString(R.string.project_experience))){
                        lnrBasicInformation.setVisibility(View.GONE);
                        lnrProjectSpecification.setVisibility(View.GONE);
                        lnrProjectExperience.setVisibility(View.VISIBLE);
                        lnrPhotographs.setVisibility(View.GONE);
                        // Rebuilds the experience adapters from the stored response. Any list
                        // expanded before stays expanded, but it gets a new adapter.
                        setProjectExperience();
                    }else if(selectedSpinner.equals(getResources().getString(R.string.photographs))){
                        lnrBasicInformation.setVisibility(View.GONE);
                        lnrProjectSpecification.setVisibility(View.GONE);
                        lnrProjectExperience.setVisibility(View.GONE);
                        lnrPhotographs.setVisibility(View.VISIBLE);
                        // Rebuilds the photograph adapters from the stored response.
                        setPhotographs();
                    }
                }

                // Nothing to do when the selection is cleared. The last chosen panel stays
                // visible.
                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });

            // Experience headers act as an accordion. Tapping an open section closes it. Tapping a
            // closed one opens it and closes the other five experience sections, resetting their
            // arrows.
            relProjectManagerExperience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // The list's current visibility serves as the open or closed state. No
                        // separate flag is kept.
                        if (recyclerViewProjectManagerExp.getVisibility() == View.VISIBLE) {
                            imgExpandCollapseProjectManagerExp.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            Utility.collapse(recyclerViewProjectManagerExp);


                        } else {
                            // The up arrow marks the expanded section.
                            imgExpandCollapseProjectManagerExp.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow_up));
                            Utility.expand(recyclerViewProjectManagerExp);


                            // Collapse is called on every other experience list, whether or not it
                            // is open.
                            Utility.collapse(recyclerViewSafety);
                            Utility.collapse(recyclerViewQuality);
                            Utility.collapse(recyclerViewAllSnippet);
                            Utility.collapse(recyclerViewCaseStudies);
                            Utility.collapse(recyclerViewAnnouncement);


                            // Resets every other experience arrow so icons match the collapsed
                            // lists.
                            imgExpandCollapseSafety.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseQuality.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseAllSnippets.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseCaseStudies.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseAnnouncements.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));

                        }
                    } catch (Exception e) {
                        // A failure in the toggle is logged and leaves the section as far as it
                        // got.
                        Log.e(TAG, e.getMessage());
                    }
                }
            });


            // Same accordion behaviour for the safety section within the experience group.
            relSafety.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // An open list closes with its arrow reset and touches no other section.
                        if (recyclerViewSafety.getVisibility() == View.VISIBLE) {
                            imgExpandCollapseSafety.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            Utility.collapse(recyclerViewSafety);


                        } else {


                            // On opening, the five other experience lists collapse and their
                            // arrows reset.
                            imgExpandCollapseSafety.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow_up));
                            Utility.expand(recyclerViewSafety);
                            Utility.collapse(recyclerViewProjectManagerExp);
                            Utility.collapse(recyclerViewQuality);
                            Utility.collapse(recyclerViewAllSnippet);
                            Utility.collapse(recyclerViewCaseStudies);
                            Utility.collapse(recyclerViewAnnouncement);

                            imgExpandCollapseProjectManagerExp.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseQuality.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseAllSnippets.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseCaseStudies.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseAnnouncements.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));

                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            });

            // Same accordion behaviour for the quality section.
            relQuality.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (recyclerViewQuality.getVisibility() == View.VISIBLE) {
                            imgExpandCollapseQuality.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            Utility.collapse(recyclerViewQuality);

                        } else {

                            imgExpandCollapseQuality.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow_up));
                            Utility.expand(recyclerViewQuality);
                            Utility.collapse(recyclerViewProjectManagerExp);
                            Utility.collapse(recyclerViewSafety);
                            Utility.collapse(recyclerViewAllSnippet);
                            Utility.collapse(recyclerViewCaseStudies);
                            Utility.collapse(recyclerViewAnnouncement);

                            imgExpandCollapseProjectManagerExp.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseSafety.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseAllSnippets.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseCaseStudies.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseAnnouncements.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));


                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            });


            // Same accordion behaviour for the all-snippets section.
            relAllSnippets.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (recyclerViewAllSnippet.getVisibility() == View.VISIBLE) {
                            imgExpandCollapseAllSnippets.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            Utility.collapse(recyclerViewAllSnippet);

                        } else {

                            imgExpandCollapseAllSnippets.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow_up));
                            Utility.expand(recyclerViewAllSnippet);
                            Utility.collapse(recyclerViewQuality);
                            Utility.collapse(recyclerViewProjectManagerExp);
                            Utility.collapse(recyclerViewSafety);
                            Utility.collapse(recyclerViewCaseStudies);
                            Utility.collapse(recyclerViewAnnouncement);

                            imgExpandCollapseProjectManagerExp.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseSafety.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseQuality.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseCaseStudies.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseAnnouncements.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));

                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            });

            // Same accordion behaviour for the case-studies section.
            relCaseStudies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (recyclerViewCaseStudies.getVisibility() == View.VISIBLE) {
                            imgExpandCollapseCaseStudies.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            Utility.collapse(recyclerViewCaseStudies);

                        } else {


                            imgExpandCollapseCaseStudies.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow_up));
                            Utility.expand(recyclerViewCaseStudies);
                            Utility.collapse(recyclerViewQuality);
                            Utility.collapse(recyclerViewProjectManagerExp);
                            Utility.collapse(recyclerViewSafety);
                            Utility.collapse(recyclerViewAllSnippet);
                            Utility.collapse(recyclerViewAnnouncement);

                            imgExpandCollapseProjectManagerExp.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseSafety.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseQuality.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseAllSnippets.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseAnnouncements.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            });

            // Same accordion behaviour for the announcements section.
            relAnnouncements.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (recyclerViewAnnouncement.getVisibility() == View.VISIBLE) {
                            imgExpandCollapseAnnouncements.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            Utility.collapse(recyclerViewAnnouncement);

                        } else {


                            imgExpandCollapseAnnouncements.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow_up));
                            Utility.expand(recyclerViewAnnouncement);
                            Utility.collapse(recyclerViewQuality);
                            Utility.collapse(recyclerViewProjectManagerExp);
                            Utility.collapse(recyclerViewSafety);
                            Utility.collapse(recyclerViewAllSnippet);
                            Utility.collapse(recyclerViewCaseStudies);

                            imgExpandCollapseProjectManagerExp.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseSafety.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseQuality.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseAllSnippets.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseCaseStudies.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            });

            // Photograph headers form a second, separate accordion. Opening one closes the other
            // four photograph lists and leaves the experience sections alone.
            relTenderSiteVisits.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // Uses visibility as open or closed state, the same way as the experience
                        // headers.
                        if (recyclerViewTenderSiteVisits.getVisibility() == View.VISIBLE) {
                            imgExpandCollapseTenderSiteVisits.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            Utility.collapse(recyclerViewTenderSiteVisits);

                        } else {
                            imgExpandCollapseTenderSiteVisits.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow_up));
                            // Expands this list, then collapses the other four photograph lists.
                            Utility.expand(recyclerViewTenderSiteVisits);
                            Utility.collapse(recyclerViewMobilizationStage);
                            Utility.collapse(recyclerViewKeyMilestonesDuringProjectExecution);
                            Utility.collapse(recyclerViewHandingOver);
                            Utility.collapse(recyclerViewProjectVideo);

                            imgExpandCollapseMobilizationStage.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseKeyMilestonesDuringProjectExecution.setBackground(
                                    getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseHandingOver.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseProjectVideo.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));

                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            });

            // Same photograph-group accordion for the mobilization stage section.
            relMobilizationStage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{

                        if (recyclerViewMobilizationStage.getVisibility() == View.VISIBLE) {
                            imgExpandCollapseMobilizationStage.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            Utility.collapse(recyclerViewMobilizationStage);

                        } else {

                            imgExpandCollapseMobilizationStage.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow_up));
                            Utility.expand(recyclerViewMobilizationStage);
                            Utility.collapse(recyclerViewTenderSiteVisits);
                            Utility.collapse(recyclerViewKeyMilestonesDuringProjectExecution);
                            Utility.collapse(recyclerViewHandingOver);
                            Utility.collapse(recyclerViewProjectVideo);

                            imgExpandCollapseTenderSiteVisits.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseKeyMilestonesDuringProjectExecution.setBackground(getResources().getDrawable(R.drawable
                                    .ic_white_filled_arrow));
                            imgExpandCollapseHandingOver.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseProjectVideo.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));

                        }
                    }catch (Exception ex){
                        Log.e(TAG,ex.getMessage());
                    }
                }
            });

            // Same photograph-group accordion for the key milestones section.
            relKeyMilestonesDuringProjectExecution.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (recyclerViewKeyMilestonesDuringProjectExecution.getVisibility() == View.VISIBLE) {
                            imgExpandCollapseKeyMilestonesDuringProjectExecution.setBackground(
                                    getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            Utility.collapse(recyclerViewKeyMilestonesDuringProjectExecution);

                        } else {


                            imgExpandCollapseKeyMilestonesDuringProjectExecution.setBackground(
                                    getResources().getDrawable(R.drawable.ic_white_filled_arrow_up));
                            Utility.expand(recyclerViewKeyMilestonesDuringProjectExecution);
                            Utility.collapse(recyclerViewTenderSiteVisits);
                            Utility.collapse(recyclerViewMobilizationStage);
                            Utility.collapse(recyclerViewHandingOver);
                            Utility.collapse(recyclerViewProjectVideo);

                            // The other four photograph arrows reset to the collapsed icon.
                            imgExpandCollapseMobilizationStage.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseHandingOver.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseProjectVideo.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseTenderSiteVisits.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));

                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            });

            // Same photograph-group accordion for the handing over section.
            relHandingOver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (recyclerViewHandingOver.getVisibility() == View.VISIBLE) {
                            imgExpandCollapseHandingOver.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            Utility.collapse(recyclerViewHandingOver);

                        } else {


                            imgExpandCollapseHandingOver.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow_up));
                            Utility.expand(recyclerViewHandingOver);
                            Utility.collapse(recyclerViewTenderSiteVisits);
                            Utility.collapse(recyclerViewMobilizationStage);
                            Utility.collapse(recyclerViewKeyMilestonesDuringProjectExecution);
                            Utility.collapse(recyclerViewProjectVideo);

                            imgExpandCollapseMobilizationStage.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseKeyMilestonesDuringProjectExecution.setBackground(
                                    getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseProjectVideo.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseTenderSiteVisits.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));

                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            });

            // Same photograph-group accordion for the project video section.
            relProjectVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (recyclerViewProjectVideo.getVisibility() == View.VISIBLE) {
                            imgExpandCollapseProjectVideo.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            Utility.collapse(recyclerViewProjectVideo);

                        } else {


                            imgExpandCollapseProjectVideo.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow_up));
                            Utility.expand(recyclerViewProjectVideo);
                            Utility.collapse(recyclerViewTenderSiteVisits);
                            Utility.collapse(recyclerViewMobilizationStage);
                            Utility.collapse(recyclerViewKeyMilestonesDuringProjectExecution);
                            Utility.collapse(recyclerViewHandingOver);

                            imgExpandCollapseMobilizationStage.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseKeyMilestonesDuringProjectExecution.setBackground(getResources().getDrawable(R.drawable
                                    .ic_white_filled_arrow));
                            imgExpandCollapseHandingOver.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));
                            imgExpandCollapseTenderSiteVisits.setBackground(getResources().getDrawable(R.drawable.ic_white_filled_arrow));

                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            });

            // The request starts last, so every view and listener the callback touches already
            // exists.
            loadData();
        }catch (Exception e){
            Log.e(TAG,e.getMessage());
        }

    }

    /**
     * Runs the default back handling and then finish, for the toolbar arrow and the system back
     * button alike.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sends one request for the project's closure details and fills the panels from the reply. It
     * makes no retry, and a second call simply replaces the stored response when its reply
     * arrives.
     */
    void loadData() {
        try {
            // Without a connection it shows a toast and returns before showLoading. No request is
            // made and the panels stay empty.
            if (!NetworkUtils.isNetworkConnected(this)) {
                showToast(getResources().getString(R.string.no_internet_message));
                return;
            }
            try {

                // Each path after this point calls hideLoading: success, failure, and a
                // synchronous exception while building the call.
                showLoading();

                // The request carries only the project code taken from the Intent.
                RequestProjectClosureDetail request = new RequestProjectClosureDetail();
                request.setProjectCode(ProjectId);

                // The stored auth token from SharedConfig is passed as the first argument of the
                // projectClosureForm call.
                Call<ResponseBaseModel<ResponseProjectClosureDetail>> response = Request.create().projectClosureForm(
                        SharedConfig.getInstance(
                        this).getAuthToken(),request);
                // enqueue runs the request off the main thread. Retrofit on Android delivers these
                // callbacks on the main thread, so they may touch views directly.
                response.enqueue(new Callback<ResponseBaseModel<ResponseProjectClosureDetail>>() {
                    @Override
                    public void onResponse(Call<ResponseBaseModel<ResponseProjectClosureDetail>> call,
                                           Response<ResponseBaseModel<ResponseProjectClosureDetail>> response) {
                        // The loader is hidden first, whatever the outcome.
                        hideLoading();

                        // An HTTP error or an empty body only hides the loader. No message is
                        // shown and the stored response stays as it was.
                        if (response.isSuccessful() && response.body() != null) {
                            // The body has its own status code, separate from the HTTP status.
                            // Only 200 counts as success here; any other value shows the server's
                            // message.
                            if (response.body().getStatus_code() == 200) {

                                // Stored before the set* calls below, because they read this field
                                // and not the response.
                                responseProjectClosureDetail = response.body().getData();

                                // Each panel is filled only if its part of the data is present. A
                                // missing part leaves that panel's views untouched.
                                if(response.body().getData().getBasicInfo()!=null){
                                    setBasicInformation();
                                }

                                if(response.body().getData().getLandingPages()!=null){
                                    setProjectExperience();
                                }

                                // The photograph list is split into its sections only when it
                                // exists.
                                if(response.body().getData().getPhotographViewModel()!=null){
                                    setPhotographs();
                                }

                            } else {
                                // Shows the message the server put in the body alongside the
                                // non-200 status.
                                showToast(response.body().getMessage());
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBaseModel<ResponseProjectClosureDetail>> call, Throwable t) {
                        // A transport failure hides the loader and is only logged. The user sees
                        // no message.
                        hideLoading();
                        Log.e("Error", t.getMessage());

                    }
                });

            } catch (Exception ex) {
                // Catches exceptions thrown while creating or enqueueing the call. The loader was
                // already shown, so it is hidden here.
                hideLoading();
                Log.e("Error", ex.getMessage());

            }


        }catch (Exception e){
            Log.e(TAG,e.getMessage());
        }

    }
    void setProjectSpecification(){

    }

    /**
     * Copies five basic-info fields into their text views. With no basic info it does nothing,
     * which is the usual case when the spinner fires before data arrives.
     */
    void setBasicInformation(){
        try{
            if(responseProjectClosureDetail.getBasicInfo()!=null){

                txtProjectCode.setText(responseProjectClosureDetail.getBasicInfo().getProjectCode());
                txtProjectName.setText(responseProjectClosureDetail.getBasicInfo().getProjectClosureName());
                txtLevel.setText(responseProjectClosureDetail.getBasicInfo().getLevelName());
                txtVertical.setText(responseProjectClosureDetail.getBasicInfo().getVerticalName());
                txtRegion.setText(responseProjectClosureDetail.getBasicInfo().getRegionName());
            }
        }catch(Exception e){
            Log.e(TAG,e.getMessage());
        }
    }

    /**
     * Splits the landing-page items into per-section lists and gives each non-empty list a new
     * adapter with a like handler. For example, an item with category 2 and content type 2 lands
     * in safetyList, while category 1 with content type 3 matches no section.
     */
    void setProjectExperience(){
        try{
            // Both the wrapper and its inner list must be non-null. Otherwise nothing is rebuilt.
            if(responseProjectClosureDetail.getLandingPages()!=null && responseProjectClosureDetail.getLandingPages().getLandingPages()!=null){
                List<LandingPagesItem> projectManagerList=new ArrayList<LandingPagesItem>();
                List<LandingPagesItem> safetyList=new ArrayList<LandingPagesItem>();
                List<LandingPagesItem> qualityList=new ArrayList<LandingPagesItem>();
                List<LandingPagesItem> allSnippetList=new ArrayList<LandingPagesItem>();
                List<LandingPagesItem> caseStudiesList=new ArrayList<LandingPagesItem>();
                List<LandingPagesItem> announcementList=new ArrayList<LandingPagesItem>();

                // The three tests are independent, but an item has one category value, so it joins
                // at most one of these lists.
                for(int i=0;i<responseProjectClosureDetail.getLandingPages().getLandingPages().size();i++){
                    if(responseProjectClosureDetail.getLandingPages().getLandingPages().get(i).getExpCategoryId()==1 && responseProjectClosureDetail
                            .getLandingPages().getLandingPages().get(i).getContentTypeId()==2){
                        projectManagerList.add(responseProjectClosureDetail.getLandingPages().getLandingPages().get(i));
                    }

                    if(responseProjectClosureDetail.getLandingPages().getLandingPages().get(i).getExpCategoryId()==2 && responseProjectClosureDetail
                            .getLandingPages().getLandingPages().get(i).getContentTypeId()==2){
                        safetyList.add(responseProjectClosureDetail.getLandingPages().getLandingPages().get(i));
                    }

                    if(responseProjectClosureDetail.getLandingPages().getLandingPages().get(i).getExpCategoryId()==3 && responseProjectClosureDetail
                            .getLandingPages().getLandingPages().get(i).getContentTypeId()==2){
                        qualityList.add(responseProjectClosureDetail.getLandingPages().getLandingPages().get(i));
                    }
                }
                // A list gets an adapter only when it has items. When a list is empty, whatever
                // adapter the RecyclerView held before stays attached.
                if(projectManagerList.size()>0){
                    // The listener reacts only when the tapped view is the like icon. Other taps
                    // in the row are ignored here. The adapter supplies the row position and item.
                    adapterProjectManagerExp=new ProjectExperienceAdapter(projectManagerList, this, new
                            ProjectExperienceAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, LandingPagesItem landPagesItem, View v) {
                            if (v.getId() == R.id.imgLikeIcon) {
                                likeAPICall(position, landPagesItem);
                            }
                        }
                    });
                    recyclerViewProjectManagerExp.setAdapter(adapterProjectManagerExp);
                }

                // Safety items get the same adapter and like handling as the project-manager
                // items.
                if(safetyList.size()>0){
                    adapterSafety=new ProjectExperienceAdapter(safetyList, this, new
                            ProjectExperienceAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, LandingPagesItem landPagesItem, View v) {
                            if (v.getId() == R.id.imgLikeIcon) {
                                likeAPICall(position, landPagesItem);
                            }
                        }
                    });
                    recyclerViewSafety.setAdapter(adapterSafety);
                }

                // Quality items get the same adapter and like handling.
                if(qualityList.size()>0){
                    adapterQuality=new ProjectExperienceAdapter(qualityList, this, new
                            ProjectExperienceAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, LandingPagesItem landPagesItem, View v) {
                            if (v.getId() == R.id.imgLikeIcon) {
                                likeAPICall(position, landPagesItem);
                            }
                        }
                    });
                    recyclerViewQuality.setAdapter(adapterQuality);
                }

                if(allSnippetList.size()>0){
                    adapterAllSnippet=new ProjectExperienceAdapter(allSnippetList, this, new
                            ProjectExperienceAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, LandingPagesItem landPagesItem, View v) {
                            if (v.getId() == R.id.imgLikeIcon) {
                                likeAPICall(position, landPagesItem);
                            }
                        }
                    });
                    recyclerViewAllSnippet.setAdapter(adapterAllSnippet);
                }

                if(caseStudiesList.size()>0){
                    adapterCaseStudies=new ProjectExperienceAdapter(caseStudiesList, this, new
                            ProjectExperienceAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, LandingPagesItem landPagesItem, View v) {
                            if (v.getId() == R.id.imgLikeIcon) {
                                likeAPICall(position, landPagesItem);
                            }
                        }
                    });
                    recyclerViewCaseStudies.setAdapter(adapterCaseStudies);
                }

                if(announcementList.size()>0){
                    adapterAnnouncement=new ProjectExperienceAdapter(new ArrayList<LandingPagesItem>(), this, new
                            ProjectExperienceAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, LandingPagesItem landPagesItem, View v) {
                            if (v.getId() == R.id.imgLikeIcon) {
                                likeAPICall(position, landPagesItem);
                            }
                        }
                    });
                    recyclerViewAnnouncement.setAdapter(adapterAnnouncement);
                }


            }
        }catch (Exception e){
            Log.e(TAG,e.getMessage());
        }
    }

    /**
     * Splits the photograph items into five sections by getPhotoGraphCategoryId: 1 tender site
     * visits, 2 mobilization, 3 key milestones, 4 handing over, 5 project video. Items with any
     * other id are dropped. For example, items with ids 1, 1 and 4 give two tender entries, one
     * handing-over entry and no other adapters.
     */
    void setPhotographs(){
        try{
            // A null photograph list throws here, and the exception is caught and logged below.
            if(responseProjectClosureDetail.getPhotographViewModel().size()>0){
                List<PhotographViewModelItem> tenderSiteVisitList=new ArrayList<PhotographViewModelItem>();
                List<PhotographViewModelItem> mobilizationList=new ArrayList<PhotographViewModelItem>();
                List<PhotographViewModelItem> keyMilestoneList=new ArrayList<PhotographViewModelItem>();
                List<PhotographViewModelItem> handingOverList=new ArrayList<PhotographViewModelItem>();
                List<PhotographViewModelItem> projectVideoList=new ArrayList<PhotographViewModelItem>();

                for(int i=0;i<responseProjectClosureDetail.getPhotographViewModel().size();i++){
                    if(responseProjectClosureDetail.getPhotographViewModel().get(i).getPhotoGraphCategoryId()==1){
                        tenderSiteVisitList.add(responseProjectClosureDetail.getPhotographViewModel().get(i));
                    }
                    if(responseProjectClosureDetail.getPhotographViewModel().get(i).getPhotoGraphCategoryId()==2){
                        mobilizationList.add(responseProjectClosureDetail.getPhotographViewModel().get(i));
                    }
                    if(responseProjectClosureDetail.getPhotographViewModel().get(i).getPhotoGraphCategoryId()==3){
                        keyMilestoneList.add(responseProjectClosureDetail.getPhotographViewModel().get(i));
                    }
                    if(responseProjectClosureDetail.getPhotographViewModel().get(i).getPhotoGraphCategoryId()==4){
                        handingOverList.add(responseProjectClosureDetail.getPhotographViewModel().get(i));
                    }
                    if(responseProjectClosureDetail.getPhotographViewModel().get(i).getPhotoGraphCategoryId()==5){
                        projectVideoList.add(responseProjectClosureDetail.getPhotographViewModel().get(i));
                    }
                }
                // As with the experience lists, only non-empty categories replace the adapter on
                // their RecyclerView.
                if(tenderSiteVisitList.size()>0){
                    // The parent adapter gets this category's items and the activity as context.
                    adapterTenderSiteVisit=new ProjectPhotographParentAdapter(tenderSiteVisitList,this);
                    recyclerViewTenderSiteVisits.setAdapter(adapterTenderSiteVisit);
                }
                if(mobilizationList.size()>0){
                    adpterMobilizationStage=new ProjectPhotographParentAdapter(mobilizationList,this);
                    recyclerViewMobilizationStage.setAdapter(adpterMobilizationStage);
                }
                if(keyMilestoneList.size()>0){
                    adapterKeyMilestone=new ProjectPhotographParentAdapter(keyMilestoneList,this);
                    recyclerViewKeyMilestonesDuringProjectExecution.setAdapter(adapterKeyMilestone);
                }
                if(handingOverList.size()>0){
                    adapterHandingOver=new ProjectPhotographParentAdapter(handingOverList,this);
                    recyclerViewHandingOver.setAdapter(adapterHandingOver);
                }
                if(projectVideoList.size()>0){
                    adapterProjectVideo=new ProjectPhotographParentAdapter(projectVideoList,this);
                    recyclerViewProjectVideo.setAdapter(adapterProjectVideo);
                }

            }
        }catch (Exception e){
            Log.e(TAG,e.getMessage());
        }
    }

    /**
     * Sends a like toggle for one experience item and applies the result to that same object. The
     * item's id, content type and creator go in the request. A "true" reply marks the item liked
     * and adds one to its count; any other reply unmarks it and subtracts one. For example, a
     * count of 4 becomes 5 or 3.
     */
    void likeAPICall(final int position, LandingPagesItem landPagesItem) {
        if (NetworkUtils.isNetworkConnected(this)) {
            String AuthToken = SharedConfig.getInstance(this).getAuthToken();
            LikeRequestModel request = new LikeRequestModel();
            request.setContentId(landPagesItem.getId());
            request.setContentTypeId(landPagesItem.getContentTypeId());
            request.setCreatedBy(landPagesItem.getCreatedby());

            // The same object as landPagesItem, under a second name. Changes through either name
            // change the item the adapter is showing.
            final LandingPagesItem setdata = landPagesItem;
            // Uses the same stored auth token as loadData.
            Call<LikeResponseModel> call = Request.create().getLiked(AuthToken, request);
            call.enqueue(new Callback<LikeResponseModel>() {
                @Override
                public void onResponse(Call<LikeResponseModel> call, Response<LikeResponseModel> response) {
                    try {
                        // A missing body throws here, and the catch block below handles it.
                        int Status_code = response.body().getStatus_code();
                        // Whatever type getData returns, its string form is compared with "true".
                        // A null or false value takes the unlike branch.
                        String success=String.valueOf(response.body().getData());

                        // Likes change only when the body reports status 200.
                        if (String.valueOf(Status_code).equals("200")) {

                            if (success.equals("true")) {
                                setdata.setIsLike(1);
                                // When the item already has a count, one is added. For example, 4
                                // becomes 5.
                                if (landPagesItem.getLike() != null) {
                                    Log.d("COUNT==>", "" + landPagesItem.getLike());
                                    if (landPagesItem.getLike() == null) {
                                        int lCount = 1;
                                        landPagesItem.setLike(lCount);
                                    } else {

                                        int lCount = landPagesItem.getLike();
                                        landPagesItem.setLike(lCount + 1);
                                    }

                                } else {
                                    // With no count yet, the first like sets it to 1.
                                    Log.d("COUNT==>+1", "" + landPagesItem.getLike());
                                    int lCount2 = 1;
                                    landPagesItem.setLike(lCount2);
                                }

                            } else {
                                // The reply was not "true", so the item is marked not liked and
                                // its count drops by one. For example, 5 becomes 4.
                                setdata.setIsLike(0);
                                int lCount = landPagesItem.getLike();
                                landPagesItem.setLike(lCount - 1);

                            }


                        }
                        // The activity does not track which adapter holds the item, so every
                        // non-null experience adapter is refreshed. This runs even when the status
                        // was not 200.
                        for (ProjectExperienceAdapter expAdapter : new ProjectExperienceAdapter[]{adapterProjectManagerExp, adapterSafety,
                                adapterQuality, adapterAllSnippet, adapterCaseStudies, adapterAnnouncement}) {
                            if (expAdapter != null) {
                                expAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception ex) {
                        // An exception in handling the reply is printed. The item keeps whatever
                        // changes were already made to it.
                        hideLoading();
                        ex.printStackTrace();

                    }
                }

                // A failed like request leaves the item and the lists unchanged and shows nothing.
                @Override
                public void onFailure(Call<LikeResponseModel> call, Throwable t) {

                }
            });
        } else {
            // Offline taps only show the no-internet toast. No request is sent.
            showToast(getString(R.string.no_internet_message));
        }

    }
}

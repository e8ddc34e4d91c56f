/*
 * Hosts a three-step create flow (details, attachment/tagging, preview/submit) in a pager whose
 * step indicator follows the current page. onCreate picks the toolbar title from the stored
 * content type. It then reads content_id from the launch extras, or clears the draft preferences
 * when there are none, asks for camera and storage permissions, and calls init to build the pages.
 * The draft store "CreateSnippetFirstForm" is cleared again on back, so a draft survives only
 * while this screen stays open or when the screen is reopened with extras.
 */
package com.example.sparkapplication.sparkapplication.CreateNew.Snippet;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.AddDetailFragment;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.AttachmentTaggingFragment;
import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.Fragment.PreviewSubmitFragment;
import com.example.sparkapplication.sparkapplication.Helper.CustomViewPager;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.google.android.material.card.MaterialCardView;
import com.talvotix.kms.R;
import com.shuhart.stepview.StepView;

import java.util.ArrayList;
import java.util.List;

public class CreateNewSnippetActivity extends BaseActivity {

    CustomViewPager viewpagerCReateSnippet;
    public StepView stepView;
    public MaterialCardView toolbar_create_snippet;
    ImageView ivLeftArrowIcon;
    CreateSnippetViewPagerAdapter  createSnippetViewPagerAdapter;
    /**
     * Launch extras; null when the activity was started without any, which is the case that
     * triggers the draft wipe below.
     */
    Bundle getBundle = null;

    /**
     * Stays 0 when there are no extras or the key is absent, because Bundle.getInt defaults to 0;
     * the same value is handed to all three pages.
     */
    int content_id = 0;
    Boolean isCheckPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved pages are not handed back: they need the pager and content id, so init builds
        // them anew after a rotation or a restart.
        super.onCreate(null);
        setContentView(R.layout.activity_create_snippet);

        // Content type id 2 gives the "Create Snippet" title; any other value, including an unset
        // one, gives "Create SP Social".
        if (SharedConfig.getInstance(this).getContenttypeid() == 2) {
            initToolbar("Create Snippet");
        } else {
            initToolbar("Create SP Social");
        }
        getBundle = getIntent().getExtras();
        if (getBundle != null) {
            content_id = getBundle.getInt("content_id");
        } else {
            // No extras means a fresh start, so any draft left in this store is wiped and the
            // first page opens empty.
            SharedPreferences sharedPreferencesdraft = CreateNewSnippetActivity.this.getSharedPreferences("CreateSnippetFirstForm", Context.MODE_PRIVATE);
            SharedPreferences.Editor editordraft = sharedPreferencesdraft.edit();
            editordraft.clear();
            editordraft.apply();

        }
        // True only when camera, read and write storage are all granted already; otherwise a
        // request is launched and false is stored.
        isCheckPermission = checkAndRequestPermissionsForGallery(CreateNewSnippetActivity.this);
        checkAndRequestPermissionsForGallery(CreateNewSnippetActivity.this);

        init();
    }


    /**
     * The toolbar and step view fields are assigned only in init, so calling this or
     * showAfterLoading before init throws a NullPointerException.
     */
    public void hideAtLoading() {
        toolbar_create_snippet.setVisibility(View.GONE);
        stepView.setVisibility(View.GONE);
    }

    public void showAfterLoading() {
        toolbar_create_snippet.setVisibility(View.VISIBLE);
        stepView.setVisibility(View.VISIBLE);
    }

    public void init() {
        viewpagerCReateSnippet = findViewById(R.id.viewpagerCReateSnippet);
        viewpagerCReateSnippet.disableScroll(true);
        // Pages are added in an order whose index matches the step labels: 0 Add Details, 1
        // Attachment/Tagging, 2 Preview/Submit. Each page is given the pager and content_id.
        createSnippetViewPagerAdapter = new CreateSnippetViewPagerAdapter(getSupportFragmentManager());
        createSnippetViewPagerAdapter.addFrag(new AddDetailFragment(viewpagerCReateSnippet, content_id));
        createSnippetViewPagerAdapter.addFrag(new AttachmentTaggingFragment(viewpagerCReateSnippet, content_id));
        createSnippetViewPagerAdapter.addFrag(new PreviewSubmitFragment(viewpagerCReateSnippet, content_id));
        viewpagerCReateSnippet.setAdapter(createSnippetViewPagerAdapter);
        stepView = findViewById(R.id.step_view);
        toolbar_create_snippet = findViewById(R.id.toolbar_create_snippet);
        // Configures three labelled steps, matching the three pages, with colours for the
        // selected, next and done states.
        stepView.getState()
                .animationType(1)
                .steps(new ArrayList<String>() {{
                    add("Add Details");
                    add("Attachment/Tagging");
                    add("Preview/Submit");

                }})
                .stepsNumber(3)
                .selectedCircleColor(getResources().getColor(R.color.yellow))
                .nextStepCircleEnabled(true)
                .nextStepCircleColor(getResources().getColor(R.color.lightSkyBlue))
                .doneCircleColor(getResources().getColor(R.color.lightSkyBlue))
                .doneStepMarkColor(getResources().getColor(R.color.black))
                .doneStepLineColor(getResources().getColor(R.color.black))
                .doneTextColor(getResources().getColor(R.color.black))
                .animationDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .commit();
        ivLeftArrowIcon = findViewById(R.id.ivLeftArrowIcon);

        ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        // Scroll and select callbacks both move the indicator to the pager's position, so it
        // tracks the page; during a drag the position is the index of the page on the left.
        viewpagerCReateSnippet.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                stepView.go(position, true);
            }

            @Override
            public void onPageSelected(int position) {
                stepView.go(position, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps one page on each side alive, so with three pages, moving to page 2 can destroy
        // page 0's view, which is rebuilt on return.
        viewpagerCReateSnippet.setOffscreenPageLimit(1);
    }

    /**
     * The draft is cleared after the screen starts closing, so leaving by back or by the arrow
     * icon never keeps a draft for the next launch.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SharedPreferences sharedPreferencesdraft = CreateNewSnippetActivity.this.getSharedPreferences("CreateSnippetFirstForm", Context.MODE_PRIVATE);
        SharedPreferences.Editor editordraft = sharedPreferencesdraft.edit();
        editordraft.clear();
        editordraft.apply();
    }


    /**
     * Collects whichever of camera, read storage and write storage are not granted and requests
     * them together under code 1. For example, with only camera granted, read and write are
     * requested and false is returned. It returns true only when the list is empty.
     */
    public boolean checkAndRequestPermissionsForGallery(final Activity context) {
        int WExtstorePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        int REdExtStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        int WEXrdExtStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (WExtstorePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (REdExtStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (WEXrdExtStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }


        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(context, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        }

        return true;
    }
}

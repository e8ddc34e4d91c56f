/*
 * Hosts the My Page screen: a toolbar with back and notification icons, a two-tab pager of draft
 * and published articles, and a floating button that opens a create-new dialog. onCreate sets the
 * layout, wires the views in init and then attaches the pager adapter, so the pager and tab views
 * must exist before createTabFragment runs. The dialog asks which kind of item to create, clears
 * the stored snippet form, saves a content type id in SharedConfig and starts
 * CreateNewSnippetActivity with content_id 0.
 */
package com.example.sparkapplication.sparkapplication.MyPage;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.CreateNewSnippetActivity;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.HeightWrappingViewPager;
import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.talvotix.kms.R;

public class MyPageActivity extends BaseActivity {
    ImageView ivBackarrow,ivNotification;
    TabLayout tabLayout;
    public HeightWrappingViewPager viewPagerTab;
    MyPageViewPagerAdapter pagerAdapter;
    public FloatingActionButton createPointANdBadges_floater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, since init looks views up by id in this layout and would
        // get null otherwise.
        setContentView(R.layout.activity_my_page);
        initToolbar("My Page");
        init();
        // Runs after init because it uses tabLayout and viewPagerTab, which stay null until init
        // assigns them.
        createTabFragment();
    }


    void init()
    {
        ivBackarrow = findViewById(R.id.ivLeftArrowIcon);
        ivBackarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon behaves like the system back button.
                onBackPressed();
            }
        });
        ivNotification = findViewById(R.id.ivNotification);
        ivNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MyPageActivity.this, NotificationActivity.class);
                startActivity(i);
            }
        });



        createPointANdBadges_floater = findViewById(R.id.createPointANdBadges_floater);
        createPointANdBadges_floater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCreateNewDialog();
            }
        });


        tabLayout = findViewById(R.id.tablayoutMyPage);
        viewPagerTab = findViewById(R.id.viewPagertabMyPage);
        // With only two pages, a limit of 2 keeps both tab fragments alive instead of letting the
        // pager destroy and recreate the one off screen.
        viewPagerTab.setOffscreenPageLimit(2);
    }

    void createTabFragment(){
        pagerAdapter = new MyPageViewPagerAdapter(getSupportFragmentManager(),tabLayout);
        viewPagerTab.setAdapter(pagerAdapter);
        // setupWithViewPager builds one tab per page and labels it from the adapter's
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPagerTab);
    }

    public void openCreateNewDialog(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(MyPageActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        int layout = R.layout.cardview_create_new;
        // Inflated with a null root because the dialog supplies the parent once the view is set on
        // it.
        View dialogView = inflater.inflate(layout, null);
        dialogBuilder.setView(dialogView);

        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        // The window background becomes transparent, so the card layout's own background shows
        // with a 30-pixel margin from the window edges.
        InsetDrawable inset = new InsetDrawable(back, 30);  // you can tweak the padding here

        final AlertDialog alertDialog = dialogBuilder.create();
        // The window belongs to the dialog that create builds, so the background is set between
        // create and show.
        alertDialog.getWindow().setBackgroundDrawable(inset);

        RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
        RadioButton rbSnippet = dialogView.findViewById(R.id.rbSnippet);
        RadioButton rbSpSocial = dialogView.findViewById(R.id.rbSPSocial);
        MaterialButton btnCancel = dialogView.findViewById(R.id.btnCancel);
        MaterialButton btnContinue = dialogView.findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than Snippet being checked, including no selection at all, takes
                // the else branch.
                if(rbSnippet.isChecked()){
                    // clearing shared prefrence
                    SharedPreferences settings2 = getSharedPreferences("CreateSnippetFirstForm", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = settings2.edit();
                    // Clearing the saved first-form values makes the new item start empty instead
                    // of showing a previous form's inputs.
                    editor2.clear();
                    editor2.apply();
                    // The type id goes into SharedConfig rather than the intent: the Snippet
                    // branch stores 2 and the else branch stores 3.
                    SharedConfig.getInstance(MyPageActivity.this).setContenttypeid(2);
                    Bundle args = new Bundle();
                    args.putInt("content_id",0);
                    Intent i = new Intent(MyPageActivity.this, CreateNewSnippetActivity.class);
                    i.putExtras(args);
                    // The dialog is not dismissed here; only Cancel and the cross close it, so it
                    // is still showing if the user comes back.
                    startActivity(i);
                }
                else
                {
                    // clearing shared prefrence
                    SharedPreferences settings2 = getSharedPreferences("CreateSnippetFirstForm", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = settings2.edit();
                    editor2.clear();
                    editor2.apply();

                    SharedConfig.getInstance(MyPageActivity.this).setContenttypeid(3);
                    Bundle args = new Bundle();
                    args.putInt("content_id",0);
                    Intent i = new Intent(MyPageActivity.this, CreateNewSnippetActivity.class);
                    i.putExtras(args);
                    startActivity(i);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        ImageView imgCross = (ImageView) dialogView.findViewById(R.id.imgCross);
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // show is called last so that every listener is wired before the user can tap anything.
        alertDialog.show();
    }
}

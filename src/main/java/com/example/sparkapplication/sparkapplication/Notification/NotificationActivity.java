/*
 * Hosts the notification screen: a toolbar, a back arrow and a ViewPager of two notification tabs
 * linked to a TabLayout. The TabLayout field is public because each tab fragment casts its
 * activity to this class and sets its own tab's badge. All setup runs inside one try block, and
 * any exception is logged instead of crashing the screen.
 */
package com.example.sparkapplication.sparkapplication.Notification;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.example.sparkapplication.sparkapplication.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.talvotix.kms.R;

public class NotificationActivity extends BaseActivity {
    private static final String TAG="NotificationActivity";
    /**
     * Read by both tab fragments to set badge numbers at indices 0 and 1.
     */
    public TabLayout tablayout;
    ViewPager viewpager;
    ImageView ivLeftArrowIcon;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_notification);
            initToolbar("Notifications");
            tablayout = (TabLayout) findViewById(R.id.tablayout);
            viewpager = (ViewPager) findViewById(R.id.viewpager);
            ivLeftArrowIcon=(ImageView)findViewById(R.id.ivLeftArrowIcon);
            ImageView back_icon = (ImageView)findViewById(R.id.ivNotification);
            // Hides the ivNotification view on this screen.
            back_icon.setVisibility(View.GONE);
            viewpager = (ViewPager) findViewById(R.id.viewpager);

            // TabLayout and ViewPager are now working together
            NotificationPagerAdapter adapter = new NotificationPagerAdapter(getSupportFragmentManager());
            viewpager.setAdapter(adapter);
            // With two pages and a limit of 2, both fragments are created and kept, so both
            // fetches run at launch and both badges are filled without visiting each tab.
            viewpager.setOffscreenPageLimit(2);

            tablayout = (TabLayout) findViewById(R.id.tablayout);
            // Takes tab titles from the pager adapter's getPageTitle.
            tablayout.setupWithViewPager(viewpager);
            ivLeftArrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow behaves like the system back button.
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            Log.e(TAG,e.getMessage());
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish after the default back handling.
        finish();
    }
}

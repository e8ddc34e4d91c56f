/*
 * Supplies the two notification tabs to the ViewPager. Position 0 is Latest and position 1 is All.
 * getItem builds a new fragment when FragmentPagerAdapter asks for one, and getCount fixes the
 * page count at 2.
 */
package com.example.sparkapplication.sparkapplication.Notification;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.sparkapplication.sparkapplication.Notification.Fragments.AllNotificationFragment;
import com.example.sparkapplication.sparkapplication.Notification.Fragments.LatestNotificationFragment;

public class NotificationPagerAdapter extends FragmentPagerAdapter {

    public NotificationPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the All fragment.
        return (position == 0) ? new LatestNotificationFragment() : new AllNotificationFragment();
    }
    @Override
    public int getCount() {
        return 2;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0)
            return "Latest";
        else if (position == 1)
            return "All";
        // Positions outside 0 and 1 have no title.
        return null;
    }
}

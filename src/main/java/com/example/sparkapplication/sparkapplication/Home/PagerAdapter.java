/*
 * Supplies the two tabs of the home screen. Position 0 is a new KnowledgeFragment titled
 * KNOWLEDGE, and position 1 is a new SpSocialFragment titled SP SOCIAL. As a
 * FragmentStatePagerAdapter it may destroy off-screen pages and call getItem again, so each call
 * builds a fresh fragment.
 */
package com.example.sparkapplication.sparkapplication.Home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.sparkapplication.sparkapplication.Home.Knowledge.KnowledgeFragment;
import com.example.sparkapplication.sparkapplication.Home.SpSocial.SpSocialFragment;
import com.google.android.material.tabs.TabLayout;

public class PagerAdapter extends FragmentStatePagerAdapter {

    TabLayout tabLayout;

    public PagerAdapter(FragmentManager fm, TabLayout tabLayout) {
        super(fm);
        this.tabLayout = tabLayout;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            Fragment fragment = new KnowledgeFragment();
            return fragment;
        } else if (position == 1) {
            return new SpSocialFragment();
        }
        // Not reached while getCount returns 2; any other position yields null.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        if (position == 0) {
            // TabLayout.setupWithViewPager reads these titles as the tab labels.
            return "KNOWLEDGE";
        } else if (position == 1) {
            return "SP SOCIAL";
        }

        return null;
    }
}

/*
 * Keeps the advanced search pages and their tab titles in two lists that addFragment always fills
 * together, so index n of one matches index n of the other. The pager reads the count, page and
 * title by that shared index. addFragment does not notify the pager, so pages added after the
 * adapter is attached need notifyDataSetChanged from the caller.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The advanced search tabs: each page with its tab title, in the order added. getItem gives the
 * instance that was added.
 */
public class AdvanceSearchViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Parallel to titles; neither list is changed anywhere except through addFragment.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public AdvanceSearchViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}

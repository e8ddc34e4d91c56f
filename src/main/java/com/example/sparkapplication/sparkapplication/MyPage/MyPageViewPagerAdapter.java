/*
 * Supplies the two My Page tabs to the pager: position 0 builds a MyDraftFragment and position 1 a
 * PublishedFragment, each with a title for the TabLayout.
 */
package com.example.sparkapplication.sparkapplication.MyPage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.sparkapplication.sparkapplication.MyPage.Fragment.MyDraftFragment;
import com.example.sparkapplication.sparkapplication.MyPage.Fragment.PublishedFragment;
import com.google.android.material.tabs.TabLayout;

public class MyPageViewPagerAdapter extends FragmentStatePagerAdapter {

    TabLayout tabLayout;
    public MyPageViewPagerAdapter(FragmentManager fm, TabLayout tabLayout) {
        super(fm);
        this.tabLayout = tabLayout;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns a fresh fragment on each call; FragmentStatePagerAdapter calls this only when it
        // has no live instance, and it restores saved state onto the new one.
        if(position==0) {
            return new MyDraftFragment();
        }
        else if(position==1) {
            return new PublishedFragment();
        }

        return null;
    }

    @Override
    public int getCount() {
        // Fixed at 2, which keeps getItem and getPageTitle inside the positions they handle.
        return  2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if(position==0){return "My Draft";}
        else if(position==1){return "Published Articles";}
        return null;
    }
}

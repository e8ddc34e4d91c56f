/*
 * Hosts a tabbed search screen. addFragments fills fragmentArrayList with the page fragments, inti
 * sets up a ViewPager through ScreenSlidePagerAdapter and links the TabLayout, and onTabSelected
 * keeps the pager on the tapped tab. The adapter reads fragmentArrayList directly, so addFragments
 * must run before inti sets the adapter.
 */
package zenvario.spcl.mobileapp.fragments.action.search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.Search_Issue_List_Model;

import java.util.ArrayList;

public class Serach_Metting_Issue_Main_Page extends Fragment implements TabLayout.OnTabSelectedListener {

    private TabLayout tab_serch;
    private ScreenSlidePagerAdapter mPagerAdapter;
    private ViewPager viewPager;
    private Search_Meeting_Page select_vertical_fragment;
    private Serach_Meeting_Issue_Page serach_meeting_issue_page;
    /**
     * Shared with the inner adapter, which takes its page count from this list's size.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private Bundle bundle;
    /**
     * Handed to the issue page as a bundle argument; nothing here adds to it, so it starts empty.
     */
    private ArrayList<Search_Issue_List_Model> seleced_IssueData = new ArrayList<>();
    private boolean CheckboxFlag;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.serach_action_main_page, null);
        addFragments();
        inti(view);
        // The opaque white background hides whatever lies beneath this fragment in the container.
        view.setBackgroundColor(Color.WHITE);
        // Swallows clicks so they don't reach views underneath
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return view;
    }

    private void addFragments() {
        // Clearing first stops pages piling up if onCreateView runs again for the same instance,
        // such as when the view is rebuilt from the back stack.
        fragmentArrayList.clear();
        serach_meeting_issue_page = new Serach_Meeting_Issue_Page();
        Bundle args = new Bundle();
        // putSerializable accepts the list because ArrayList is Serializable; its elements must be
        // Serializable too for the bundle to be saved.
        args.putSerializable("Selected_List_search", seleced_IssueData);
        serach_meeting_issue_page.setArguments(args);
        fragmentArrayList.add(serach_meeting_issue_page);
    }

    private void inti(View view) {
        tab_serch = view.findViewById(R.id.tab_serch);
        viewPager = ((ViewPager) view.findViewById(R.id.viewPager));
        // The child fragment manager makes this fragment the owner of the page fragments.
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mPagerAdapter);
        tab_serch.addTab(tab_serch.newTab().setText("Issue"));
        tab_serch.addTab(tab_serch.newTab().setText("Metting"));
        // setupWithViewPager rebuilds the tab strip from the adapter's getCount and getPageTitle.
        // With one page in fragmentArrayList, the result is a single tab titled "Issue".
        tab_serch.setupWithViewPager(viewPager);
        tab_serch.setTabGravity(TabLayout.GRAVITY_FILL);
        tab_serch.setOnTabSelectedListener(this);


    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tapped tab's index, such as index 0 for the first tab.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * FragmentStatePagerAdapter may destroy and restore pages from saved state; getItem supplies
     * the instances held in fragmentArrayList.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

        String tabTitles[] = new String[]{"Issue", "Meeting"};

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position runs from 0 to getCount minus 1, and tabTitles covers two pages, so a third
            // page would need a third title.
            return tabTitles[position];
        }
    }


}

/*
 * Hosts the issue-update pages in a swipeable ViewPager with Next and Previous arrows.
 * onCreateView reads the ActionSuggestion flag and addFragments builds the page list from it. init
 * then hands that list to a FragmentStatePagerAdapter on the child fragment manager and wires up
 * the arrows. fragmentArrayList is the single source of pages: the adapter reads it for count and
 * items, the arrow logic compares positions against its size, and onAddview appends to it at
 * runtime. The list must be filled before init, because init sizes the offscreen page limit from
 * it.
 */
package zenvario.spcl.mobileapp.fragments.action.issue.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.IDemoListener;

import java.util.ArrayList;

public class Update_Issue_Action_Main_Page extends Fragment implements View.OnClickListener,IDemoListener{

    private ViewPager mPager;
    private ScreenSlidePagerAdapter mPagerAdapter;
    private ArrayList<Fragment> fragmentArrayList=new ArrayList<>();
    private Upadte_Issue_Action_By_Fragment create_issue_action_by_fragment;
    private Update_Point_Clouser update_point_clouser;
    private Update_Issue_Action_Raised_By create_issue_action_raised_by;
    private TextView textView_User_Name;
    private ImageView imageViewNext,imageViewPrevious;
    private Update_issue_Attachment_Fragment create_issue_attachment_fragment;
    private Update_Issue_Action_By_Process create_issue_action_process;

    private IDemoListener iDemoListener;
    private boolean isActionSuggestion=true;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        View rootview= inflater.inflate(R.layout.issue_main_fragment,null);

        Bundle b=getArguments();
        if (b!=null){
            // Without arguments the flag keeps its default of true. With arguments that lack the
            // key, getBoolean returns false, so the short page set is used.
            isActionSuggestion=b.getBoolean("ActionSuggestion");
        }

        addFragments();
        init(rootview);
        rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return rootview;
    }
    private void addFragments() {
        // True yields six pages in this order: action by, process, raised by, closure, then two
        // separate attachment instances. False yields three: closure and two attachments. In both
        // cases the attachment field ends up holding the last instance added.
        if (isActionSuggestion) {
            create_issue_action_by_fragment = new Upadte_Issue_Action_By_Fragment();
            fragmentArrayList.add(create_issue_action_by_fragment);

            create_issue_action_process = new Update_Issue_Action_By_Process();
            fragmentArrayList.add(create_issue_action_process);

            create_issue_action_raised_by = new Update_Issue_Action_Raised_By();
            fragmentArrayList.add(create_issue_action_raised_by);

            update_point_clouser = new Update_Point_Clouser();
            fragmentArrayList.add(update_point_clouser);

            create_issue_attachment_fragment = new Update_issue_Attachment_Fragment();
            fragmentArrayList.add(create_issue_attachment_fragment);
            create_issue_attachment_fragment = new Update_issue_Attachment_Fragment();
            fragmentArrayList.add(create_issue_attachment_fragment);
        }else {
            update_point_clouser = new Update_Point_Clouser();
            fragmentArrayList.add(update_point_clouser);
            create_issue_attachment_fragment = new Update_issue_Attachment_Fragment();
            fragmentArrayList.add(create_issue_attachment_fragment);
            create_issue_attachment_fragment = new Update_issue_Attachment_Fragment();
            fragmentArrayList.add(create_issue_attachment_fragment);
        }
    }

    private void init(View v) {
        textView_User_Name = v.findViewById(R.id.textView_User_Name);
        textView_User_Name.setVisibility(View.GONE);
        mPager = (ViewPager) v.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // A limit equal to the page count (six or three here) keeps every page alive off screen,
        // so their views survive swiping. Pages added later by onAddview are not counted in this
        // limit.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        // Swipes update the arrows through this listener, while arrow taps also call showArrows
        // directly.
        mPager.setOnPageChangeListener(onPageChangeListener);

        mPager.setAdapter(mPagerAdapter);

        imageViewNext=v.findViewById(R.id.imageView_Next);
        imageViewPrevious=(ImageView)v.findViewById(R.id.imageView_Previous);

        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        iDemoListener=this;


    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.imageView_Next:
                // On the last page, currentItem + 1 equals the size, and ViewPager clamps that
                // index to the last page, so the tap changes nothing. Example with six pages: from
                // item 5 the request for 6 stays at 5.
                if (mPager.getCurrentItem()<fragmentArrayList.size()){
                    mPager.setCurrentItem(mPager.getCurrentItem()+1);
                    showArrows(mPager.getCurrentItem());
                }

                break;
            case R.id.imageView_Previous:
                // Previous on the first page leaves this screen through the activity's back
                // handling instead of moving the pager.
                if (mPager.getCurrentItem()>0){
                    mPager.setCurrentItem(mPager.getCurrentItem()-1);
                    showArrows(mPager.getCurrentItem());
                }
                else {
                    getActivity().onBackPressed();
                }

                break;
        }
    }

    @Override
    public void onGetvalue(String value) {

    }
    /**
     * Returns the pre-built instances from fragmentArrayList rather than creating new ones, so the
     * adapter's positions and the list's indexes always match.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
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
    }
    ViewPager.OnPageChangeListener onPageChangeListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page on the left side of the current scroll, so the arrows follow
            // that page until the scroll settles.
            showArrows(position);
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * The first-page check comes first, so with a single page only Next shows. With six pages,
     * position 0 shows only Next, 5 shows only Previous, and 1 to 4 show both.
     */
    private void showArrows(int position) {
        if (position==0){
            imageViewPrevious.setVisibility(View.GONE);
            imageViewNext.setVisibility(View.VISIBLE);
        }else if (position+1==fragmentArrayList.size()){
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.GONE);
        }else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Appends one more attachment page and tells the adapter the count changed, so the pager grows
     * by one. init must have run first, because mPagerAdapter is created there.
     */
    public void onAddview() {

        create_issue_attachment_fragment = new Update_issue_Attachment_Fragment();
        fragmentArrayList.add(create_issue_attachment_fragment);
        mPagerAdapter.notifyDataSetChanged();
    }
}

/*
 * Runs a two-step meeting-creation wizard: a ViewPager shows a category page and then a vertical
 * page, and next/previous arrows move between them. onCreateView fills fragmentArrayList before
 * init, because init sizes the pager's offscreen limit from that list and the adapter serves pages
 * straight from it. Arrow visibility is recomputed by showArrows on every scroll callback and
 * after each arrow click. Pressing previous on the first page leaves through the host activity's
 * back handling.
 */
package zenvario.spcl.mobileapp.fragments.action.meeting.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;

import java.util.ArrayList;

public class Create_Meeting_Main_Fragment  extends Fragment implements View.OnClickListener{
    private TextView textView_User_Name;
    private  RelativeLayout rlBottomm;

    /**
     * The order of entries is the page order: index 0 is the category page and index 1 is the
     * vertical page. The adapter and showArrows both read the size.
     */
    private ArrayList<Fragment> fragmentArrayList      = new ArrayList<>();
    private Select_Category_Fragment select_category_fragment;
    private Select_Vertical_Fragment select_vertical_fragment;

    private ViewPager           mPager;
    private ScreenSlidePagerAdapter mPagerAdapter;
    private ImageView           imageViewNext, imageViewPrevious;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means layout attributes on the XML root are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.metting_main_fragment,null);
        // Must precede init, which reads fragmentArrayList.size() for the offscreen limit and the
        // adapter count.
        addFragments();
        init(view);
        return view;
    }

    private void addFragments()
    {
        // Clearing first keeps the list at exactly two pages when the view is recreated on the
        // same fragment instance.
        fragmentArrayList.clear();
        select_category_fragment=new Select_Category_Fragment();
        select_vertical_fragment=new Select_Vertical_Fragment();
        fragmentArrayList.add(select_category_fragment);  //Category
        fragmentArrayList.add(select_vertical_fragment);
    }
    private void init(View view)
    {
        rlBottomm =(RelativeLayout) view.findViewById(R.id.rlBottomm);
        rlBottomm.setVisibility(View.GONE);
        textView_User_Name = (TextView) view.findViewById(R.id.textView_User_Name);
        textView_User_Name.setText("Create Meeting");

        mPager           = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPager      = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        // The child fragment manager nests the page fragments under this fragment's lifecycle.
        mPagerAdapter    = new Create_Meeting_Main_Fragment.ScreenSlidePagerAdapter(getChildFragmentManager());
        // A limit equal to the page count keeps both page views alive, so values entered on one
        // page survive a swipe to the other.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);


        imageViewNext     = (ImageView) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (ImageView) view.findViewById(R.id.imageView_Previous);

        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);



    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener()
    {
        @Override public void onPageScrolled(int i, float v, int i1)
        {
            // The first argument is the index of the leftmost page currently on screen. When
            // dragging from page 1 back toward page 0 it becomes 0 at once, so the arrows switch
            // to the page-0 layout before the swipe settles.
            showArrows(i);
        }

        @Override public void onPageSelected(int i)
        {

        }

        @Override public void onPageScrollStateChanged(int i)
        {

        }
    };

    @Override
    public void onClick(View v)
    {
            switch (v.getId())
            {
                case R.id.imageView_Next:

                    // Moves forward while the index is below the page count; from page 0 it goes
                    // to page 1 and then refreshes the arrows. showArrows hides this arrow on the
                    // last page.
                    if (mPager.getCurrentItem() < fragmentArrayList.size())
                    {
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                        showArrows(mPager.getCurrentItem());
                    }
                    break;

                case R.id.imageView_Previous:
                    // On page 1 this steps back to page 0; on page 0 the else branch exits the
                    // wizard instead.
                    if (mPager.getCurrentItem() > 0)
                    {
                        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                        showArrows(mPager.getCurrentItem());
                    }
                    else
                        getActivity().onBackPressed();

                    break;
            }
    }

    /**
     * The first page hides previous, the last page hides next, and any page in between shows both.
     * With two pages, position 1 gives 1 + 1 == 2, so next is hidden and previous shown.
     */
    private void showArrows(int position)
    {

        if (position == 0 )
        {
            imageViewPrevious.setVisibility(View.GONE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
        else if (position + 1 == fragmentArrayList.size())
        {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.GONE);
        }
        else
        {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * getItem returns the instances already held in fragmentArrayList rather than creating new
     * ones, and getCount follows the list's size.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter
    {
        public ScreenSlidePagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount()
        {
            return fragmentArrayList.size();
        }
    }
}

/*
 * Runs a five-page create wizard inside a ViewPager, with its own Next and Previous buttons. It
 * builds five child fragments into one list, gives that list to a state pager adapter, and uses
 * the same list's size for the arrow logic. Next and Previous move one page and refresh arrow
 * visibility at once, and swipes refresh it through the scroll listener. The cancel icon, the back
 * icon, and Previous on the first page all hand control to the activity's back handling. The list
 * must be filled before the pager gets its adapter, since the adapter reads pages and count from
 * it.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining.create;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.ArrayList;

public class Create_HST_MainFragment extends Fragment implements View.OnClickListener {

    private View view;

    private Create_HST_Tab_One_Fragment createHSTTabOneScreen;
    private Create_HST_Tab_Two_Fragment createHSTTabTwoFragment;
    private Create_HST_Tab_Three_Fragment createHSTTabThreeFragment;
    private Create_HST_Tab_Four_Fragment createHSTTabFourScreen;
    private Create_HST_Attendee_ListFragment createHSTAttendeeTabTwoScreen;

    /**
     * Page source for both the adapter and showArrows; the order of insertion is the page order.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;

    private Toolbar toolbar;
    private CustomTextView customTextViewModuleHeader;
    private ImageView llCancel;
    ImageView img_Back;
    private RelativeLayout imageViewNext;
    private RelativeLayout imageViewPrevious;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_create_hst_pager_main, container, false);

        // Sets a static flag on Constants each time the view is built; this class never resets it.
        Constants.checkForDialog = true;

        // The fragment instance can outlive its view, so onCreateView may run again with the list
        // still filled; clearing first keeps it at five pages instead of ten.
        fragmentArrayList.clear();
        // Must come before initializeUI, which sizes the offscreen limit and the adapter from this
        // list.
        addFragments();
        initializeUI();
        return view;
    }


    /**
     * Each call creates new page instances; the fields and the list refer to the same objects,
     * added as tab one, two, three, four, then the attendee list.
     */
    private void addFragments() {
        createHSTTabOneScreen = new Create_HST_Tab_One_Fragment();
        createHSTTabTwoFragment = new Create_HST_Tab_Two_Fragment();
        createHSTTabThreeFragment = new Create_HST_Tab_Three_Fragment();
        createHSTTabFourScreen = new Create_HST_Tab_Four_Fragment();
        createHSTAttendeeTabTwoScreen = new Create_HST_Attendee_ListFragment();

        fragmentArrayList.add(createHSTTabOneScreen);
        fragmentArrayList.add(createHSTTabTwoFragment);
        fragmentArrayList.add(createHSTTabThreeFragment);
        fragmentArrayList.add(createHSTTabFourScreen);
        fragmentArrayList.add(createHSTAttendeeTabTwoScreen);
    }

    private void initializeUI() {
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // A limit equal to the page count (5) keeps every page alive, so each page keeps its
        // inputs while the user moves between them.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);

        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        llCancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);

        llCancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
    }

    /**
     * Hands out the instances already in the list instead of creating pages in getItem; the child
     * fragment manager ties them to this fragment.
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

    /**
     * Only scrolling is handled; position is the leftmost visible page, so arrows update during a
     * swipe.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
     * Tints the default back-arrow drawable with colorPrimary, installs it as the home indicator
     * and writes the header text; the host activity must be an AppBaseActivity with a support
     * action bar.
     */
    private void setHeader(String header) {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);

        customTextViewModuleHeader = (CustomTextView) view.findViewById(R.id.textView_Module_Header_Label);
        customTextViewModuleHeader.setText(header);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_Cancel:
                getActivity().onBackPressed();
                break;
            case R.id.img_Back:
                getActivity().onBackPressed();
                break;
            case R.id.imageView_Next:
                // Moves forward one page and refreshes the arrows directly rather than waiting for
                // a scroll callback.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.imageView_Previous:
                // On the first page there is nothing before it, so Previous leaves the wizard
                // through the activity's back handling.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else {
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    /**
     * Index 0 hides Previous with INVISIBLE, which keeps its space; the last index (4 with five
     * pages, since 4 + 1 == 5) removes Next with GONE; any index in between shows both.
     */
    private void showArrows(int count) {
        if (count == 0) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else if (count + 1 == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.GONE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }
}

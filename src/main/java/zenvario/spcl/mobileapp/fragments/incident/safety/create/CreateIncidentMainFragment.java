/*
 * Runs a six-page incident-creation wizard inside a ViewPager, with the pages in this order: two
 * incident-reporting pages, two injured-person pages, then two witness pages. onCreate builds the
 * page list. onCreateView inflates the layout, wires the pager, whose adapter reads that same
 * list, and applies the colour theme. The Previous and Next buttons step through the pages, and
 * showArrows hides Next on the last page. Back, Cancel, and Previous on the first page all leave
 * the screen through the activity's back press; Back and Cancel first set the shared
 * Constants.checkForDialog flag to true.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.create;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class CreateIncidentMainFragment extends Fragment implements View.OnClickListener {
    private View view;
    private Toolbar toolbar;
    private TextView txt_next;
    private TextView textView_User_Name;
    private CustomTextView customTextViewModuleHeader;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private AddIncidentReportingTabOneFragment addIncidentReportingTabOneFragment;
    private AddIncidentReportingTabTwoFragment addIncidentReportingTabTwoFragment;
    private InjuredPersonDetailsTabOneFragment injuredPersonDetailsTabOneFragment;
    private InjuredPersonDetailsTabTwoFragment injuredPersonDetailsTabTwoFragment;
    private WitnessTabOneFragment witnessTabOneFragment;
    private WitnessTabTwoFragment witnessTabTwoFragment;


    private Context context=this.getActivity();
    private ImageView img_Back;

    private ImageView llCancel;
    private RelativeLayout imageViewPrevious;
    private RelativeLayout rlTop;
    private RelativeLayout imageViewNext;
    /**
     * Single source of page order and page count; the adapter, the offscreen limit and the arrow
     * logic all read its size, which is six once addFragments has run.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private String colorTheme;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The list is filled in onCreate, which runs before onCreateView, so initializeUI sees all
        // six pages when it sets the offscreen limit.
        addFragments();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_icident_pager_main, container, false);
        // Static flag shared with other code; it is set to true every time this view is created.
        Constants.checkForDialog=true;
        // Must run before the theme calls below, because rlTop, the text views, llCancel and
        // img_Back are only assigned inside initializeUI.
        initializeUI();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        // The theme string goes to Color.parseColor, which throws IllegalArgumentException if the
        // string is not a colour it can parse.
        applyTheme(colorTheme);
        return view;
    }

    private void initializeUI() {
        rlTop=(RelativeLayout)view.findViewById(R.id.rlTop);
        textView_User_Name = (TextView)view.findViewById(R.id.textView_User_Name);
        txt_next = (TextView)view.findViewById(R.id.txt_next);
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        // Uses the child fragment manager because the pages are nested inside this fragment rather
        // than in the activity.
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // The limit equals the page count (6), so every page stays alive while the user swipes and
        // the data entered on it is kept.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);

        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        llCancel = (ImageView) view.findViewById(R.id.ll_Cancel);

        llCancel.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.checkForDialog=true;
                getActivity().onBackPressed();
            }
        });

    }

    /**
     * Each page is created once, and the order of the adds below fixes its index, from 0 for the
     * first reporting page to 5 for the second witness page.
     */
    private void addFragments() {
        addIncidentReportingTabOneFragment = new AddIncidentReportingTabOneFragment();
        addIncidentReportingTabTwoFragment = new AddIncidentReportingTabTwoFragment();

        injuredPersonDetailsTabOneFragment = new InjuredPersonDetailsTabOneFragment();
        injuredPersonDetailsTabTwoFragment = new InjuredPersonDetailsTabTwoFragment();
        witnessTabOneFragment = new WitnessTabOneFragment();
        witnessTabTwoFragment = new WitnessTabTwoFragment();

        fragmentArrayList.add(addIncidentReportingTabOneFragment);
        fragmentArrayList.add(addIncidentReportingTabTwoFragment);

        fragmentArrayList.add(injuredPersonDetailsTabOneFragment);
        fragmentArrayList.add(injuredPersonDetailsTabTwoFragment);

        fragmentArrayList.add(witnessTabOneFragment);
        fragmentArrayList.add(witnessTabTwoFragment);

    }

    /**
     * Tints the toolbar back arrow with colorPrimary, sets the module label and enables
     * home-as-up; the cast throws ClassCastException unless the host activity is an
     * AppBaseActivity.
     */
    private void setHeader(String moduleHeaderLabel) {


        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable backIcon = ResourcesCompat.getDrawable(getResources(),R.drawable.abc_ic_ab_back_material,null);
        backIcon.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(backIcon);
        customTextViewModuleHeader = (CustomTextView) view.findViewById(R.id.textView_Module_Header_Label);
        customTextViewModuleHeader.setText(moduleHeaderLabel);
        ((AppBaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    //navigation between registration stages
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Previous:
                // On the first page, Previous acts like Cancel and leaves the screen instead of
                // moving.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                }else {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.imageView_Next:
                // Example: from page 4, Next moves to page 5, and showArrows(5) hides Next because
                // 5 + 1 equals the six pages.
                if (mPager.getCurrentItem() < fragmentArrayList.size() ) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.ll_Cancel:
                Constants.checkForDialog=true;
                getActivity().onBackPressed();
                break;
        }

    }

    /**
     * Previous always stays visible; Next is hidden only at the last index. INVISIBLE rather than
     * GONE keeps its space in the layout.
     */
    private void showArrows(int position){
        if (position + 1 == fragmentArrayList.size()){
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.INVISIBLE);
        }else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }

    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // onPageScrolled fires repeatedly during a swipe with the index of the left-hand page,
            // so the arrows also update when the user drags instead of tapping.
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
     * Hands out the prebuilt instances from fragmentArrayList rather than creating new fragments,
     * so the fields above point to the same objects the pager shows.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);

        }

        @Override
        public Fragment getItem(int position) {
            return fragmentArrayList.get(position);
        }

        //number of pages
        @Override
        public int getCount() {

            return fragmentArrayList.size();
        }
    }

    /**
     * Takes a colour string from globalTheme and uses it for the toolbar, both text labels and the
     * back icon; the cancel icon instead gets the fixed colour in Constants.COLOR_HASH_CODE.
     */
    public void applyTheme(String colorTheme){
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        textView_User_Name.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));

        // The vector drawable is wrapped so that DrawableCompat tinting works on older platform
        // versions as well.
        Drawable myFabSrc = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(myFabSrc, Color.parseColor(Constants.COLOR_HASH_CODE));
        llCancel.setImageDrawable(myFabSrc);

        img_Back.setColorFilter(Color.parseColor(colorTheme));
    }
}

/*
 * Hosts the create-quality-inspection flow as a swipeable pager of child fragments, driven by the
 * inspection type id, the type name and a previous-inspection flag read from the arguments.
 * onCreateView builds the tab list through addFragments, hands it to a state pager adapter on the
 * child fragment manager, then wires up the header, the navigation arrows and the theme colours.
 * The fragment list is shared state: the adapter, the Next bound and showArrows all read its size,
 * so it must be filled before the adapter is set. Next and Previous move the pager one page and
 * refresh the arrows, while back, cancel and Previous on the first page leave through the
 * activity's back handling.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

/**
 * <h>Create_Quality_Inspection_MainFragment</h>
 * It contains Quality Inspection fragment made for ViewPager which LOad All Tabs.
 * <p>
 * Screen Demo : Create Quality Inspection
 * </p>
 */
public class Create_Quality_Inspection_MainFragment extends Fragment implements View.OnClickListener {
    /**
     * A fixed count of five; the pager itself sizes from fragmentArrayList, which holds four or
     * five entries depending on showPreviousInspection.
     */
    private static final int NUM_PAGES = 5;
    /* ViewPager */
    private ViewPager mPager;
    /* PagerAdapter */
    private PagerAdapter mPagerAdapter;
    /* Array to add fragments */
    private ArrayList<Fragment> fragmentArrayList;

    /**
     * Each addFragments call creates new instances of these, and the pager shows exactly the
     * instances placed in the list.
     */
    private Create_Quality_Inspection_PreviousInspection_Fragment createQualityInspectionPreviousInspectionFragment;
    private Create_Quality_Inspection_Observation_Fragment createQualityInspectionObservationFragment;
    private Create_Quality_InspectionSummary_Fragment createQualityInspectionSummaryFragment;
    private Create_Quality_InspectionMembers_Fragment createQualityInspectionMembersFragment;
    private OngoinInspectionAndOpenObservationFragment ongoinInspectionAndOpenObservationFragment;

    private ImageView imageViewUserImage, img_Back, llCancel;
    private boolean isImageSet;

    private TextView textViewTitle, txt_next;
    private String inspectionTypeId, inspectionTypeName;
    /**
     * When true, the previous-inspection tab becomes the second page, shifting every later tab one
     * index to the right.
     */
    private boolean showPreviousInspection;
    private View view;
    private Toolbar toolbar;
    Snackbar snackbar;
    RelativeLayout relativeLayout;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private RelativeLayout rlTop, imageViewNext, imageViewPrevious;
    private Context context;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    /* Constructor */
    public Create_Quality_Inspection_MainFragment() {
        // getActivity() returns null before the fragment is attached, as it is in a constructor,
        // so context is null here; later code calls getActivity() again when it needs one.
        context = getActivity();
        isImageSet = false;
        // The list is created once per instance and cleared in onCreateView, so recreating the
        // view rebuilds the tabs instead of appending a second set.
        fragmentArrayList = new ArrayList<>();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_quality_inspection_pager_main, container, false);
        // Set true each time the view is created; only the Yes button of the close dialog sets it
        // back to false before going back.
        Constants.checkForDialog = true;
        // Arguments must be set before this fragment is shown; a missing showPreviousInspection
        // key reads as false, which leaves four tabs.
        inspectionTypeId = getArguments().getString("inspectionTypeID");
        inspectionTypeName = getArguments().getString("inspectionTypeName");
        showPreviousInspection = getArguments().getBoolean("showPreviousInspection");

        System.out.println("InspectionType Id :- " + inspectionTypeId);
        System.out.println("InspectionType Name :- " + inspectionTypeName);
        setHeader(inspectionTypeName);

        fragmentArrayList.clear();
        addFragments();

        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // The offscreen limit equals the page count, so once created every tab stays attached and
        // keeps its views while the user swipes between them.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        // onPageScrolled reports the leftmost visible page on every scroll frame, so the arrows
        // follow swipes as well as button taps.
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);

        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        llCancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        txt_next = (TextView) view.findViewById(R.id.txt_next);

        llCancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);

        // applyTheme tints the title, next label, back and cancel views, so it must run only after
        // all of them have been found above.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;

    }

    /**
     * Insertion order is tab order: 0 ongoing inspection/open observations, 1 observation, 2
     * summary, 3 members; the previous inspection comes after the first when there is one.
     */
    public void addFragments() {
        createQualityInspectionPreviousInspectionFragment = new Create_Quality_Inspection_PreviousInspection_Fragment();
        createQualityInspectionObservationFragment = new Create_Quality_Inspection_Observation_Fragment();
        createQualityInspectionSummaryFragment = new Create_Quality_InspectionSummary_Fragment();
        createQualityInspectionMembersFragment = new Create_Quality_InspectionMembers_Fragment();
        ongoinInspectionAndOpenObservationFragment = new OngoinInspectionAndOpenObservationFragment();

        fragmentArrayList.add(ongoinInspectionAndOpenObservationFragment);
        if (showPreviousInspection) fragmentArrayList.add(createQualityInspectionPreviousInspectionFragment);
        fragmentArrayList.add(createQualityInspectionObservationFragment);
        fragmentArrayList.add(createQualityInspectionSummaryFragment);
        fragmentArrayList.add(createQualityInspectionMembersFragment);
    }

    /**
     * Needs view already inflated, because the title is looked up in this fragment's layout, while
     * the toolbar comes from the host activity.
     */
    private void setHeader(String inspectionTypeName) {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(inspectionTypeName);

    }

    /**
     * Callback method to be invoked when the current page is scrolled, either as
     * part of a programmatically initiated smooth scroll or a user initiated touch
     * scroll
     */

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float v, int i1) {
            showArrows(position);
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int position) {
        }
    };
    /**
     * Static, so the one-second debounce is shared by every instance and by callToCloseDialog;
     * with taps at 5000 ms and 5600 ms only the first is acted on, since 600 is under 1000.
     */
    private static long mLastClickTime = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_Cancel:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                getActivity().onBackPressed();
                break;
            case R.id.img_Back:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                getActivity().onBackPressed();
                break;
            // Next has no debounce. On the last page, for example index 4 of 5, the bound still
            // passes and 5 is requested; ViewPager clamps that request to the last index, so the
            // pager stays where it is.
            case R.id.imageView_Next:

                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);

                    showArrows(mPager.getCurrentItem());
                }

                break;
            case R.id.imageView_Previous:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // On the first page Previous works as back and leaves the screen instead of moving
                // the pager.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else {
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    static final int MIN_DISTANCE = 500;
    private float x1, x2;
    private float y1, y2;

    /**
     * This Method is to show arrows of page
     *
     * @param position
     */
    private void showArrows(int position) {
        // Page 0 only sets the next arrow and leaves the previous arrow as it already was; both
        // type-name branches make Next visible, so the type name does not change the result.
        if (position == 0) {
            if (!inspectionTypeName.equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME) &&
                    !inspectionTypeName.equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                imageViewNext.setVisibility(View.VISIBLE);

            } else {
                System.out.println("============================ Internal Observation/Customer Complaint =============================");
                imageViewNext.setVisibility(View.VISIBLE);

            }

        } else if (position + 1 == fragmentArrayList.size()) {
            // Last page: with five tabs, position 4 gives 4 + 1 == 5, so Next is hidden as
            // INVISIBLE and keeps its layout space.
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the prebuilt instances from fragmentArrayList instead of creating one per position,
     * so when the state adapter asks for a page again it gets the same object back.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * < Constructor>
         *
         * @param fm
         */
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
     * Asks for confirmation before leaving: Yes clears Constants.checkForDialog and goes back, and
     * No only dismisses the dialog. It shares the static debounce with the click handler.
     */
    private void callToCloseDialog() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.cancel_dialog_message)).setTitle(
                "Warning");
        builder.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Constants.checkForDialog = false;
                        getActivity().onBackPressed();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // removes the dialog from the screen
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));

        alert.show();
    }

    /**
     * colorTheme must be a string that Color.parseColor accepts, such as #RRGGBB; the helper
     * colours the toolbar, and the title, next label and both icons get the same colour.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        llCancel.setColorFilter(Color.parseColor(colorTheme));
    }
}

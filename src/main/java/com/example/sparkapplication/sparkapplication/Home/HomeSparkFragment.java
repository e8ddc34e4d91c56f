/*
 * Builds the home screen. It shows an auto-advancing banner carousel with dot indicators fed by
 * the banner API, and two tabs (KNOWLEDGE and SP SOCIAL) supplied by PagerAdapter. Sort and filter
 * buttons open bottom sheets listing options through SortByAndFilterAdapter, which is handed this
 * fragment, and loadKnowledgeSortFilterApi pushes a chosen content type and sort code into
 * whichever tab's fragment is showing. onCreateView must run init before the other setup calls,
 * because they all use the views init looks up. The carousel timer is created in loadBanner and
 * cancelled in onDestroyView.
 */
package com.example.sparkapplication.sparkapplication.Home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.sparkapplication.sparkapplication.Helper.NetworkUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.Home.CustomFilteration.SortByAndFilterAdapter;
import com.example.sparkapplication.sparkapplication.Home.CustomFilteration.SortByAndFilterDataClass;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.HeightWrappingViewPager;
import com.example.sparkapplication.sparkapplication.Home.Knowledge.KnowledgeFragment;
import com.example.sparkapplication.sparkapplication.Home.SpSocial.SpSocialFragment;
import com.example.sparkapplication.sparkapplication.base.BaseFragment;
import com.example.sparkapplication.sparkapplication.retrofit.Request;
import com.example.sparkapplication.sparkapplication.retrofit.WebService;
import com.example.sparkapplication.sparkapplication.retrofit.ResponseListBaseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class HomeSparkFragment extends BaseFragment {

    View view;
    TabLayout tabLayout;
    ScrollingPagerIndicator indicator;
    public HeightWrappingViewPager viewPagerTab;
    ViewPager viewPager;
    public Button spinner_sortby;
    public Button spinner_filter;
    PagerAdapter pagerAdapter;
    Context context;
    Timer timer;
    /**
     * The carousel first advances 500 ms after the banners load and then every 3000 ms.
     */
    final long DELAY_MS = 500;
    final long PERIOD_MS = 3000;
    /**
     * The next carousel page to show. The timer task updates it on the main thread, cycling 0 to
     * 5.
     */
    int currentPage = 0;
    /**
     * The highlighted row of each bottom sheet. These are public so code holding this fragment can
     * update them; the sort row is remembered separately for each tab.
     */
    public int selectedPositionFilter = 0;
    public int selectedPositionSort = 0;
    public int selectedPositionSPSocialSort = 0;

    LinearLayout sliderDotspanel;


    private int dotscount;

    /**
     * The last sort code and content type passed to loadKnowledgeSortFilterApi. They start at 0
     * and are copied into every new sheet option, so the next sheet reflects the current choice.
     */
    public int selectedSortType = 0;

    private ImageView[] dots;

    public int selectedContentType = 0;


    public HomeSparkFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Stops the timer thread so it no longer posts page changes to a ViewPager whose view is
        // gone. Clearing the field avoids cancelling it twice.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_home_spark, container, false);
        // Cached for the Retrofit callback and the sheets, which run after onCreateView has
        // returned.
        context = getContext();
        // The banner request is asynchronous, so loadBanner runs later on the main thread, after
        // these calls have wired the buttons and tabs.
        init();
        getBannerData();
        getSortBy();
        getFilter();
        createTabFragment();


        return view;
    }


    public void init() {
        sliderDotspanel = (LinearLayout) view.findViewById(R.id.SliderDots);
        viewPager = view.findViewById(R.id.viewpager);
        indicator = (ScrollingPagerIndicator) view.findViewById(R.id.indicator);
        // Side padding with clipping off lets the neighbouring banners peek in at both edges, 20
        // px apart.
        viewPager.setClipToPadding(false);
        viewPager.setPadding(40, 0, 40, 0);
        viewPager.setPageMargin(20);
        spinner_sortby =  view.findViewById(R.id.spinner_sortby);
        spinner_filter =  view.findViewById(R.id.spinner_filter);
        tabLayout =  view.findViewById(R.id.tablayout);
        viewPagerTab =  view.findViewById(R.id.viewPagertab);
        // A limit of 2 keeps both tab fragments alive, so switching tabs does not recreate them.
        // loadKnowledgeSortFilterApi relies on finding them in the child fragment manager.
        viewPagerTab.setOffscreenPageLimit(2);

    }

    void createTabFragment() {
        pagerAdapter = new PagerAdapter(getChildFragmentManager(), tabLayout);
        viewPagerTab.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPagerTab);
        viewPagerTab.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Assumes exactly two tabs, as PagerAdapter.getCount returns. The first tab's label aligns
        // to the start and the second to the end.
        tabLayout.getTabAt(0).view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tabLayout.getTabAt(1).view.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

        // A stored tab value of 3 opens SP SOCIAL just once. The value is reset to 0 straight
        // away, so the next visit opens KNOWLEDGE.
        if (SharedConfig.getInstance(getActivity()).getTabnames() == 3) {
            tabLayout.getTabAt(1).select();
            SharedConfig.getInstance(getActivity()).setTabnames(0);
        } else {
            tabLayout.getTabAt(0).select();
        }


        Log.d("SCONFIG_CONTENTTYPEID", "" + SharedConfig.getInstance(getActivity()).getContenttypeid());
    }


    /**
     * Wires the carousel: a page transformer, an adapter over the given banners, the scrolling
     * indicator, one dot ImageView per banner, and a repeating timer that advances the page. It is
     * only called with a non-empty list, which dots[0] requires.
     */
    public void loadBanner(ArrayList<BannerResponse> sliderDataArrayList) {
        viewPager.setPageTransformer(false, new androidx.viewpager.widget.ViewPager.PageTransformer() {

            @Override
            public void transformPage(View page, float position) {

                final int pageWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
                int screenHeight = viewPager.getHeight();

                final int paddingLeft = viewPager.getPaddingLeft();
                // The page's distance from the visible left edge, in page widths. Take a 1080 px
                // pager: pageWidth is 1000. The centred page gives 0, while a neighbour one width
                // plus the 20 px margin to the right gives about 1.02.
                float transformPos = (float) (page.getLeft() - (viewPager.getScrollX() + paddingLeft)) / pageWidth;
                int scaledHeight = screenHeight / 10;
                // Pages within one width of centre keep full height; pages further out are shrunk
                // to 80% height, so the peeking neighbours look smaller.
                if (transformPos < -1) {
                    page.setScaleY(0.8f);
                } else if (transformPos <= 1) {
                    page.setScaleY(1f);

                } else {
                    page.setScaleY(0.8f);
                }

            }
        });

        androidx.viewpager.widget.PagerAdapter pagerAdapter = new ViewPagerCustomAdapter(context, sliderDataArrayList);
        viewPager.setAdapter(pagerAdapter);
        indicator.attachToPager(viewPager);


        // One dot per adapter page. The panel only grows here; dots are never removed.
        dotscount = pagerAdapter.getCount();
        dots = new ImageView[dotscount];

        for (int i = 0; i < dotscount; i++) {

            dots[i] = new ImageView(context);
            dots[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unselected_banner_dot));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(15, 0, 15, 0);

            sliderDotspanel.addView(dots[i], params);

        }
        // The first page starts selected, so its dot is highlighted before any page change fires.
        dots[0].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selected_banner_dot));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resets every dot and then highlights the new position, so exactly one dot is
                // marked after each selection.
                for (int i = 0; i < dotscount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.unselected_banner_dot));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selected_banner_dot));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // Created on the main thread, which Retrofit callbacks run on, so the posted Update
        // touches the ViewPager from the UI thread even though the Timer fires on its own thread.
        final Handler handler = new Handler();

        final Runnable Update = new Runnable() {
            public void run() {
                // The wrap point is fixed at 6 whatever the banner count. The sequence is 0, 1, 2,
                // 3, 4, 5 and then 0 again.
                if (currentPage == 6) {
                    currentPage = 0;
                }
                // Post-increment shows the current value and then moves on. The first tick
                // therefore re-selects page 0 and the next one moves to page 1.
                viewPager.setCurrentItem(currentPage++, true);
            }
        };


        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);

    }

    public void getBannerData() {
        // Without a connection, only a toast is shown, and the carousel stays empty.
        if (NetworkUtils.isNetworkConnected(context)) {

          WebService request = Request.create();

            Call<ResponseListBaseModel<BannerResponse>> designationResult = request.getBannerData(SharedConfig.getInstance(context).getAuthToken());

            designationResult.enqueue(new Callback<ResponseListBaseModel<BannerResponse>>() {
                @Override
                public void onResponse(Call<ResponseListBaseModel<BannerResponse>> call, Response<ResponseListBaseModel<BannerResponse>> response) {
                    try {

                        // The status code is compared as a string against 200. An empty or null
                        // data list shows "No data found" instead of loading banners.
                        if (String.valueOf(response.body().getStatus_code()).equals("200")
                                && response.body().getData() != null && response.body().getData().size() > 0) {
                            loadBanner(response.body().getData());
                        } else {
                            showToast("No data found");
                        }

                    } catch (Exception e) {
                        // A null body makes the calls above throw, which lands here and is only
                        // printed.
                        e.printStackTrace();
                    }
                }

                // Network failures leave the carousel empty and show no message.
                @Override
                public void onFailure(Call<ResponseListBaseModel<BannerResponse>> call, Throwable t) {

                }
            });

        } else {
            showToast(getString(R.string.no_internet_message));
        }

    }

    public void getSortBy() {
        spinner_sortby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(view.getContext());

                // A new sheet is built on every tap, so the options always carry the latest
                // selectedContentType.
                mBottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mBottomSheetDialog.setContentView(R.layout.sort_by_bottom_sheet);
                RecyclerView recyclerView = mBottomSheetDialog.findViewById(R.id.recycler_view_Sortby);

                ArrayList<SortByAndFilterDataClass> list = new ArrayList<>();

                // Each sort option pairs a label and icon with the current content type and a
                // fixed sort code.
                SortByAndFilterDataClass latest = new SortByAndFilterDataClass("Latest", R.drawable.ic_latest, selectedContentType, 777);
                list.add(latest);

                SortByAndFilterDataClass my_feeds = new SortByAndFilterDataClass("My Feed", R.drawable.ic_my_feed, selectedContentType, 444);
                list.add(my_feeds);

                SortByAndFilterDataClass most_l = new SortByAndFilterDataClass("Most Liked", R.drawable.ic_most_liked, selectedContentType, 1);
                list.add(most_l);

                SortByAndFilterDataClass most_s = new SortByAndFilterDataClass("Most Shared", R.drawable.ic_most_shared, selectedContentType, 2);
                list.add(most_s);

                SortByAndFilterDataClass most_c = new SortByAndFilterDataClass("Most Commented", R.drawable.ic_most_commented, selectedContentType, 4);
                list.add(most_c);

                SortByAndFilterDataClass most_v = new SortByAndFilterDataClass("Most Viewed", R.drawable.ic_most_viewed, selectedContentType, 3);
                list.add(most_v);

                SortByAndFilterDataClass followers = new SortByAndFilterDataClass("Followers", R.drawable.ic_followers, selectedContentType, 555);
                list.add(followers);

                SortByAndFilterDataClass following = new SortByAndFilterDataClass("Followings", R.drawable.ic_following, selectedContentType, 666);
                list.add(following);


                SortByAndFilterAdapter sortByAndFilterAdapter;

                // The highlighted row depends on the active tab: tab 0 uses selectedPositionSort
                // and any other tab uses selectedPositionSPSocialSort.
                sortByAndFilterAdapter = new SortByAndFilterAdapter(context, list, mBottomSheetDialog, viewPagerTab.getCurrentItem() == 0 ? selectedPositionSort : selectedPositionSPSocialSort, HomeSparkFragment.this, true);

                recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(sortByAndFilterAdapter);

                mBottomSheetDialog.show();

            }
        });

    }

    /**
     * Stores the new content type and sort code, then reloads the visible tab with them. KNOWLEDGE
     * receives both values; SP SOCIAL receives only the sort code.
     */
    public void loadKnowledgeSortFilterApi(int selectedContentType, int selectedSortType) {
        try {
            this.selectedContentType = selectedContentType;
            this.selectedSortType = selectedSortType;
            // Relies on the child fragment list holding KnowledgeFragment at index 0 and
            // SpSocialFragment at index 1. Any other order or size throws, and the exception is
            // caught below.
            if (viewPagerTab.getCurrentItem() == 0)
                ((KnowledgeFragment) getChildFragmentManager().getFragments().get(0)).loadDataSortFilter(true, 1, selectedContentType, selectedSortType);
            else if (viewPagerTab.getCurrentItem() == 1)
                ((SpSocialFragment) getChildFragmentManager().getFragments().get(1)).loadDataSortFilter(true, 1,  selectedSortType);
        } catch (Exception e) {
            // Failures are only logged. The stored type and sort are already updated even if no
            // reload happened.
            Log.e("Error", e.getMessage());
        }

    }

    public void getFilter() {
        spinner_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(view.getContext());
                mBottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                mBottomSheetDialog.setContentView(R.layout.filter_bottom_sheet);
                RecyclerView recyclerView = mBottomSheetDialog.findViewById(R.id.recycler_view_filter);

                ArrayList<SortByAndFilterDataClass> list = new ArrayList<>();

                // Each filter option pairs a label and icon with a fixed content type code (0, 1,
                // 2, 4, 5) and the current sort code.
                SortByAndFilterDataClass all = new SortByAndFilterDataClass("All", R.drawable.ic_snippet_black, 0, selectedSortType);
                list.add(all);

                SortByAndFilterDataClass case_d = new SortByAndFilterDataClass("Case Studies", R.drawable.ic_case_studies, 1, selectedSortType);
                list.add(case_d);

                SortByAndFilterDataClass snippets = new SortByAndFilterDataClass("Snippet", R.drawable.ic_snippet_black, 2, selectedSortType);
                list.add(snippets);

                SortByAndFilterDataClass news_l = new SortByAndFilterDataClass("Newsletter", R.drawable.ic_news_letter_black, 4, selectedSortType);
                list.add(news_l);

                SortByAndFilterDataClass announcement = new SortByAndFilterDataClass("Announcements", R.drawable.ic_announcment, 5, selectedSortType);
                list.add(announcement);

                // Unlike sorting, one filter position is shared by both tabs.
                SortByAndFilterAdapter sortByAndFilterAdapter = new SortByAndFilterAdapter(context, list, mBottomSheetDialog, selectedPositionFilter, HomeSparkFragment.this, false);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(sortByAndFilterAdapter);

                mBottomSheetDialog.show();

            }
        });

    }


}

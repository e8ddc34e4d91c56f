/*
 * Rebuilds a saved draft safety checklist as a swipeable ViewPager of child pages, built from the
 * JSON string passed in the "draftJsonRequest" argument. The page order is fixed: the checklist
 * page and the additional tab (both get the "CheckListResponse" object), an optional additional
 * information page, one page per question response sorted by numeric question ID, the other
 * questions page, and the inspection members page. The shared application-level observation model
 * receives the mapping GUID and primary key. This fragment is registered as its observer for the
 * life of the view. While resumed, it collects QuestionResponsesModel events from EventBus, and
 * getQRList hands them back sorted by question ID.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.draft;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Draft_Create_Safety_CheckList_MainFragment extends Fragment implements View.OnClickListener, Observer {

    private View view;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private Toolbar toolbar;
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private Draft_New_CheckList_Fragment draftNew_checkList_fragment;
    private CustomTextView customTextViewCancel;
    private View imageViewNext, imageViewPrevious;
    ImageView ll_Cancel;
    private CustomTextView customTextViewChecklistName, txt_next;
    private CustomTextView textViewTitle;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Draft_Additional_Information_Fragment additionalInfoFragment;
    /**
     * Holds the latest response per question ID, filled by onEvent; a second event for the same ID
     * replaces the first.
     */
    private HashMap<String, QuestionResponsesModel> questionResponsesModelHashMap = new HashMap<>();
    private Draft_CreateChecklistAdditionalTabFragment draftCreateChecklistAdditionalTabFragment;
    private Draft_ChecklistGroupsDiscussionQuestionOneFragment draftChecklistGroupsDiscussionQuestionOneFragment;
    private Draft_Other_Questions_Fragment questionsFragment;
    private Draft_Inspection_Members_Fragment membersFragment;
    private SPCL_Application spcl_application;
    private CreateChecklistObservationModel createChecklistObservationModel;
    String colorTheme;

    ImageView img_Back;
    private RelativeLayout rlTop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_safety_checklist_pager_main, container, false);
        // Set true whenever this screen is created; the llCancel branch of onClick sets it false
        // before leaving.
        Constants.checkForDialog = true;
        spcl_application = (SPCL_Application) getActivity().getApplication();
        /*Initialize model*/
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        /*Setting this class as an observer in getters*/
        createChecklistObservationModel.addObserver(this);

        // Must be found before addFragments runs, because addFragments writes the checklist name
        // into this view.
        customTextViewChecklistName = (CustomTextView) view.findViewById(R.id.textView_New_Checklist_Name);

        // The page list is a field that survives view recreation, so it is emptied first;
        // otherwise each new view would append a second set of pages.
        fragmentArrayList.clear();
        addFragments();

        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // Set after addFragments so the limit equals the real page count, which keeps every page
        // alive instead of destroying pages that scroll far off screen.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);

        mPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Stops parent views from intercepting horizontal swipes; returning false still
                // lets the pager handle the touch itself.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        imageViewNext = view.findViewById(R.id.imageView_Next);
        imageViewPrevious = view.findViewById(R.id.imageView_Previous);
        customTextViewCancel = (CustomTextView) view.findViewById(R.id.textView_Cancel);
        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
        txt_next = (CustomTextView) view.findViewById(R.id.txt_next);
        customTextViewCancel.setOnClickListener(this);

        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));


        ll_Cancel = (ImageView) view.findViewById(R.id.llCancel);
        img_Back = view.findViewById(R.id.img_Back);

        colorTheme = spcl_universalFunctions.globalTheme();
        // Color.parseColor inside applyTheme throws IllegalArgumentException if the theme string
        // is not a colour it can parse.
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Tints the toolbar, the title and "next" text, and the back and cancel icons with one theme
     * colour. It needs onCreateView to have bound textViewTitle, txt_next, img_Back and ll_Cancel
     * first.
     */
    public void applyTheme(String themeValue) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), themeValue);


        textViewTitle.setTextColor(Color.parseColor(themeValue));
        txt_next.setTextColor(Color.parseColor(themeValue));

        /// Back Button  image set color

        Drawable drawableSearchF = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        // The vector drawable is wrapped so DrawableCompat.setTint also works on older platform
        // versions.
        Drawable drawableSearchw = DrawableCompat.wrap(drawableSearchF);
        DrawableCompat.setTint(drawableSearchw, Color.parseColor(themeValue));
        img_Back.setImageDrawable(drawableSearchw);


        /// cancel Button  image set color

        Drawable drawableSearchF2 = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable drawableSearchw2 = DrawableCompat.wrap(drawableSearchF2);
        DrawableCompat.setTint(drawableSearchw2, Color.parseColor(themeValue));
        ll_Cancel.setImageDrawable(drawableSearchw2);


    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

            // Repeats the parent-intercept block on every scroll frame, not only on first touch.
            mPager.getParent().requestDisallowInterceptTouchEvent(true);
            // i is the position of the leftmost visible page during a swipe, so the arrows update
            // as soon as a swipe starts.
            showArrows(i);
        }

        @Override
        public void onPageSelected(int i) {


        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Each page is created up front and keeps its JSON slice in its own arguments bundle. If any
     * required key is missing, the JSONException skips all pages not yet added, and the pager
     * shows only the pages added before it.
     */
    private void addFragments() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("mappingGUID")) {
                createChecklistObservationModel.setMappingGUID(bundle.getString("mappingGUID"));
            }
            if (bundle.containsKey("checklistName")) {
                customTextViewChecklistName.setText(bundle.getString("checklistName"));
            }
            if (bundle.containsKey("draftJsonRequest")) {

                try {
                    JSONObject jsonObjectRequest = new JSONObject(bundle.getString("draftJsonRequest"));
                    // Reads 0 when "primaryKey" is absent, because Bundle.getInt defaults to 0.
                    createChecklistObservationModel.setPrimaryKey(bundle.getInt("primaryKey"));
                    JSONObject jsonObject = jsonObjectRequest.getJSONObject("CheckListResponse");
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("CheckListResponse", jsonObject.toString());
                    draftNew_checkList_fragment = new Draft_New_CheckList_Fragment();
                    draftNew_checkList_fragment.setArguments(bundle1);
                    fragmentArrayList.add(draftNew_checkList_fragment);

                    draftCreateChecklistAdditionalTabFragment = new Draft_CreateChecklistAdditionalTabFragment();
                    draftCreateChecklistAdditionalTabFragment.setArguments(bundle1);
                    fragmentArrayList.add(draftCreateChecklistAdditionalTabFragment);

                    Bundle bundle2 = new Bundle();
                    additionalInfoFragment = new Draft_Additional_Information_Fragment();
                    // This page is left out, not given empty data, when the key is absent or JSON
                    // null; the total page count then drops by one.
                    if (jsonObjectRequest.has("CheckListAdditionalInformationList") && !jsonObjectRequest.isNull("CheckListAdditionalInformationList")) {
                        bundle2.putString("data", jsonObjectRequest.getJSONArray("CheckListAdditionalInformationList").toString());
                        additionalInfoFragment.setArguments(bundle2);
                        fragmentArrayList.add(additionalInfoFragment);
                    }

                    JSONArray checkListQuestionResponseList = jsonObjectRequest.getJSONArray("CheckListQuestionResponseList");
                    int count = checkListQuestionResponseList.length();
                    HashMap<Integer, String> map = new HashMap<>();
                    // Integer.parseInt throws NumberFormatException for a non-numeric ID, and this
                    // catch block does not handle it. Two responses with the same ID keep only the
                    // later one.
                    for (int i = 0; i < count; i++) {
                        map.put(Integer.parseInt(checkListQuestionResponseList.getJSONObject(i).getString("CheckListQuestionID")), checkListQuestionResponseList.getJSONObject(i).toString());
                    }
                    // The TreeMap orders pages by numeric ID: IDs 12, 3 and 7 become pages in the
                    // order 3, 7, 12.
                    Map<Integer, String> map1 = new TreeMap<>(map);
                    for (Map.Entry<Integer, String> entry : map1.entrySet()) {
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("data", entry.getValue().toString());
                        // The field ends up pointing only at the last question page; every page
                        // stays reachable through fragmentArrayList.
                        draftChecklistGroupsDiscussionQuestionOneFragment = new Draft_ChecklistGroupsDiscussionQuestionOneFragment();
                        draftChecklistGroupsDiscussionQuestionOneFragment.setArguments(bundle4);
                        fragmentArrayList.add(draftChecklistGroupsDiscussionQuestionOneFragment);
                    }

                    Bundle bundle3 = new Bundle();
                    bundle3.putString("CheckListAdditionalResponse", jsonObjectRequest.getJSONArray("CheckListAdditionalResponseList").toString());
                    questionsFragment = new Draft_Other_Questions_Fragment();
                    questionsFragment.setArguments(bundle3);
                    fragmentArrayList.add(questionsFragment);

                    Bundle bundle5 = new Bundle();
                    bundle5.putString("InchargeUserIds", jsonObjectRequest.getJSONArray("InchargeUserIds").toString());
                    membersFragment = new Draft_Inspection_Members_Fragment();
                    membersFragment.setArguments(bundle5);
                    fragmentArrayList.add(membersFragment);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Casts the host to AppBaseActivity to reach its support action bar. It tints the standard
     * back arrow with colorPrimary and then sets the title text.
     */
    private void setHeader(String headerText) {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable backArrow = ResourcesCompat.getDrawable(this.getResources(), R.drawable.abc_ic_ab_back_material, null);
        backArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(backArrow);
        textViewTitle.setText(headerText);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Next:
                // The current item is always below the list size, so this check always passes. On
                // the last page, ViewPager clamps setCurrentItem to the last index, so the pager
                // stays where it is.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.imageView_Previous:
                // On the first page, Previous acts as the activity's back action instead of
                // paging.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else if (mPager.getCurrentItem() == 0) {
                    getActivity().onBackPressed();
                }
                break;

            case R.id.llCancel:
                Constants.checkForDialog =false;
                getActivity().onBackPressed();
                break;

            case R.id.textView_Cancel:
                // Opens the shared cancellation dialog with an empty message and no extra
                // argument.
                spcl_universalFunctions.cancellationDialog(getActivity(), "", null);
                break;


        }

    }

    /**
     * Previous stays visible on every page because on page 0 it works as back. Next is hidden only
     * on the last page: with 6 pages, page 5 gives 5 + 1 == 6, so Next is hidden.
     */
    private void showArrows(int page) {
        if ((page + 1) == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.GONE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the prebuilt instances from fragmentArrayList instead of creating pages on demand.
     * Its count follows that list, so the list must be filled before setAdapter.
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

    @Override
    public void onResume() {
        super.onResume();
        // Registration runs only while the fragment is resumed; onPause unregisters, so events
        // posted while paused are not stored.
        EventBus.getDefault().register(this);



    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onEvent(QuestionResponsesModel questionResponsesModel) {
        questionResponsesModelHashMap.put(questionResponsesModel.getQuestionID(), questionResponsesModel);
    }

    /**
     * Copies into a TreeMap keyed by the String ID, so the order is lexicographic, not numeric:
     * IDs "12", "3" and "7" come back in the order 12, 3, 7. It returns a new list each call, and
     * an empty list if no event arrived.
     */
    public ArrayList<QuestionResponsesModel> getQRList() {

        Map<String, QuestionResponsesModel> map = new TreeMap<>(questionResponsesModelHashMap);
        ArrayList<QuestionResponsesModel> questionResponsesModelArrayList = new ArrayList<>();
        for (Map.Entry<String, QuestionResponsesModel> entry : map.entrySet()) {
            questionResponsesModelArrayList.add(entry.getValue());
        }
        return questionResponsesModelArrayList;
    }

    @Override
    public void update(Observable observable, Object o) {

    }
}

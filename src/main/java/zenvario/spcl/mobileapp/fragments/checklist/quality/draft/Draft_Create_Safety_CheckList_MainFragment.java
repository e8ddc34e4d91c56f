/*
 * Builds a paged wizard for reopening a saved draft checklist from a JSON string in the fragment
 * arguments. addFragments creates the pages in a fixed order: checklist page, region/project tab,
 * an optional additional-information page, one page per question sorted by numeric question ID,
 * other questions, attachments and inspection members. Each page receives its own slice of the
 * JSON as arguments. onCreateView registers with the shared checklist model, builds the pager over
 * that page list, wires the back, cancel, next and previous controls, and colours the header from
 * the theme string. While resumed, the fragment collects QuestionResponsesModel events from
 * EventBus, one per question ID, and getQRList returns them ordered by ID string.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.draft;

import android.graphics.Color;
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


/**
 * This class represents the main Create Safety CheckList Screen
 */
public class Draft_Create_Safety_CheckList_MainFragment extends Fragment implements View.OnClickListener, Observer {


    private View view;
    private View imageViewNext, imageViewPrevious;
    private CustomTextView customTextViewChecklistName, customTextViewCancel, textViewTitle, txt_next;
    /**
     * Pages backing the adapter; a page's index in this list is its pager position.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    ImageView img_Back, ll_Cancel;
    private String colorTheme;


    private Toolbar toolbar;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private CreateChecklistObservationModel createChecklistObservationModel;

    public Draft_Create_Safety_CheckList_MainFragment() {
    }

    private ViewPager mPager;

    private PagerAdapter mPagerAdapter;


    private Draft_New_CheckList_Fragment draftNew_checkList_fragment;
    private Draft_CreateChecklistAdditionalTabFragment draftCreateChecklistAdditionalTabFragment;
    private Draft_Additional_Information_Fragment additionalInfoFragment;
    private Draft_ChecklistGroupsDiscussionQuestionOneFragment draftChecklistGroupsDiscussionQuestionOneFragment;
    private Draft_Other_Questions_Fragment questionsFragment;
    private Draft_Inspection_Members_Fragment membersFragment;

    private RelativeLayout rlTop;

    /**
     * Latest response per question ID; a second event with the same ID replaces the first.
     */
    private HashMap<String, QuestionResponsesModel> questionResponsesModelHashMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_safety_checklist_pager_main, container, false);
        Constants.checkForDialog = true;
        // setHeader looks up views inside the fragment layout, so it must run after the inflate
        // above.
        setHeader(getResources().getString(R.string.safety_check_list_checklist_screen_name));


        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        createChecklistObservationModel.addObserver(this);

        // Cleared first so that recreating the view does not append a second copy of every page.
        fragmentArrayList.clear();
        addFragments();
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // A limit equal to the page count keeps every page's fragment alive, so ViewPager destroys
        // no page while the user moves between them.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);

        imageViewNext = view.findViewById(R.id.imageView_Next);
        imageViewPrevious = view.findViewById(R.id.imageView_Previous);
        customTextViewCancel = (CustomTextView) view.findViewById(R.id.textView_Cancel);
        ll_Cancel = view.findViewById(R.id.ll_Cancel);
        img_Back = view.findViewById(R.id.img_Back);
        img_Back.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                            getActivity().onBackPressed();
                                         }
                                     });
        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        customTextViewCancel.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        customTextViewChecklistName = (CustomTextView) view.findViewById(R.id.textView_New_Checklist_Name);

        // A name already held by the model takes precedence over the "checklistName" argument.
        if (createChecklistObservationModel.getChecklistName() != null) {
            customTextViewChecklistName.setText(createChecklistObservationModel.getChecklistName());
        } else if (getArguments() != null) {
            if (getArguments().containsKey("checklistName")) {
                customTextViewChecklistName.setText(getArguments().getString("checklistName"));
            }
        }

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        // applyTheme uses img_Back, ll_Cancel, textViewTitle and txt_next, so it must run after
        // all four are found; Color.parseColor throws IllegalArgumentException for a string it
        // cannot parse.
        applyTheme(colorTheme);
        return view;
    }




    /**
     * This Method is to add the pager Fragments built from the draft JSON request
     */
    private void addFragments() {
        // With no arguments no pages are added and the pager is empty.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        if (bundle.containsKey("mappingGUID")) {
            createChecklistObservationModel.setMappingGUID(bundle.getString("mappingGUID"));
        }

        if (bundle.containsKey("draftJsonRequest")) {
            try {
                JSONObject jsonObject = new JSONObject(bundle.getString("draftJsonRequest"));
                // Bundle.getInt returns 0 when "primaryKey" is absent.
                createChecklistObservationModel.setPrimaryKey(bundle.getInt("primaryKey"));

                JSONObject jsonObject1 = jsonObject.getJSONObject("CheckListResponse");
                // The same bundle is handed to both of the first two pages.
                Bundle bundle1 = new Bundle();
                bundle1.putString("CheckListResponse", jsonObject1.toString());
                draftNew_checkList_fragment = new Draft_New_CheckList_Fragment();
                draftNew_checkList_fragment.setArguments(bundle1);
                fragmentArrayList.add(draftNew_checkList_fragment);  /** Add fragment on 0th position **/

                draftCreateChecklistAdditionalTabFragment = new Draft_CreateChecklistAdditionalTabFragment();
                draftCreateChecklistAdditionalTabFragment.setArguments(bundle1);
                fragmentArrayList.add(draftCreateChecklistAdditionalTabFragment);   /** Add fragment on 1st position **/

                Bundle bundle3 = new Bundle();
                additionalInfoFragment = new Draft_Additional_Information_Fragment();
                // The page is added only when the key exists and is not JSON null; otherwise the
                // first question page sits at index 2 instead of 3.
                if (jsonObject.has("CheckListAdditionalInformationList")) {
                    if (!jsonObject.isNull("CheckListAdditionalInformationList")) {
                        bundle3.putString("data", jsonObject.getJSONArray("CheckListAdditionalInformationList").toString());
                        additionalInfoFragment.setArguments(bundle3);
                        fragmentArrayList.add(additionalInfoFragment); /** Add fragment on 2nd position **/
                    }
                }

                JSONArray jsonArray = jsonObject.getJSONArray("CheckListQuestionResponseList");
                int length = jsonArray.length();
                // Keyed by the parsed integer ID, so two responses with the same ID leave one
                // page, holding the later response.
                Map<Integer, String> stringIntegerMap = new HashMap<>();

                for (int i = 0; i < length; i++) {
                    stringIntegerMap.put(Integer.parseInt(jsonArray.getJSONObject(i).getString("CheckListQuestionID")), (jsonArray.getJSONObject(i).toString()));
                }

                // TreeMap orders pages by ascending numeric ID, e.g. IDs 10, 2, 7 give question
                // pages in the order 2, 7, 10.
                Map<Integer, String> treeMap = new TreeMap<>(stringIntegerMap);

                for (Map.Entry<Integer, String> entry : treeMap.entrySet()) {

                    Bundle bundle2 = new Bundle();
                    bundle2.putString("data", entry.getValue().toString());
                    draftChecklistGroupsDiscussionQuestionOneFragment = new Draft_ChecklistGroupsDiscussionQuestionOneFragment();
                    draftChecklistGroupsDiscussionQuestionOneFragment.setArguments(bundle2);
                    fragmentArrayList.add(draftChecklistGroupsDiscussionQuestionOneFragment); /** Add fragment dynamically after additional information **/

                }
                Bundle bundle4 = new Bundle();
                bundle4.putString("CheckListAdditionalResponse", jsonObject.getJSONArray("CheckListAdditionalResponseList").toString());
                questionsFragment = new Draft_Other_Questions_Fragment();
                questionsFragment.setArguments(bundle4);

                fragmentArrayList.add(questionsFragment);
                // The attachment page is created without arguments.
                DraftChecklistQualityAttachmentFragment attachment = new DraftChecklistQualityAttachmentFragment();
                fragmentArrayList.add(attachment);


                Bundle bundle5 = new Bundle();
                bundle5.putString("InchargeUserIds", jsonObject.getJSONArray("InchargeUserIds").toString());
                membersFragment = new Draft_Inspection_Members_Fragment();
                membersFragment.setArguments(bundle5);
                fragmentArrayList.add(membersFragment);

              } catch (JSONException e) {
                // Pages added before the failing key remain; e.g. a missing
                // "CheckListAdditionalResponseList" keeps the question pages but adds no
                // other-questions, attachment or members page.
                e.printStackTrace();
            }
        }
    }



    /**
     * This method is used to set up the header components
     *
     * @param title The title to be set on header
     */
    private void setHeader(String title) {

        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // txt_next comes from this fragment's layout while the toolbar comes from the activity, so
        // both must exist when this runs.
        txt_next  = (CustomTextView) view.findViewById(R.id.txt_next);



        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(title);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Cancel:

                spcl_universalFunctions.cancellationDialog(getActivity(), "", null);

                break;

            case R.id.imageView_Next:

                // On the last page this requests index size, which ViewPager clamps to the last
                // page, so nothing moves.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }

                break;

            case R.id.imageView_Previous:

                // On the first page Previous acts as back navigation instead of paging.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else if (mPager.getCurrentItem() == 0) {
                    getActivity().onBackPressed();
                }

                break;
        }
    }

    /**
     * This setting Previous and Next Arrows visibility according to the Pager Index
     *
     * @param position Current Index of Pager
     */
    private void showArrows(int position) {

        // Next is hidden only on the last page; Previous always stays visible because on the first
        // page it navigates back.
        if (position + 1 == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This method is to set an OnPageChangeListener on ViewPager to control the visibility of the Previous and Next Arrows
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // Called repeatedly while a swipe is in progress, with the index of the page on the
            // left, so the arrows update during the drag as well as after it.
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
     * A pager adapter that pages through the fragments in fragmentArrayList, in
     * sequence.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the instances built in addFragments, so each page keeps the arguments set there.
         */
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
        // Registered only between onResume and onPause; responses posted while the fragment is
        // paused are not recorded in the map.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onEvent(QuestionResponsesModel questionResponsesModel) {
       // Keyed by question ID, so only the latest response per question is kept.
       questionResponsesModelHashMap.put(questionResponsesModel.getQuestionID(),questionResponsesModel);
    }

    public ArrayList<QuestionResponsesModel> getQRList() {

        // String keys sort as text, so "10" comes before "9", unlike the numeric page order in
        // addFragments.
        Map<String, QuestionResponsesModel> map = new TreeMap<>(questionResponsesModelHashMap);

        ArrayList<QuestionResponsesModel> arrayList = new ArrayList<>();
        for (Map.Entry<String,QuestionResponsesModel> z:map.entrySet())
        {
            arrayList.add(z.getValue());

        }

        return arrayList;
    }

    @Override
    public void onDestroyView() {
        // Detaches from the shared model so it no longer references this fragment after the view
        // is destroyed.
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void update(Observable o, Object arg) {

    }



     /**
      * theme is a colour string such as "#FF0000", parsed separately for each view it tints.
      */
     public void applyTheme(String theme) {
         spcl_universalFunctions.toolBarBgColor(getActivity(),theme);
         img_Back.setColorFilter(Color.parseColor(theme));
         ll_Cancel.setColorFilter(Color.parseColor(theme));
         textViewTitle.setTextColor(Color.parseColor(theme));
         txt_next.setTextColor(Color.parseColor(theme));


    }
}

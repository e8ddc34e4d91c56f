/*
 * Hosts a paged, read-only view of a filled checklist. onCreateView reads the "checklistDetails"
 * JSON from the arguments and passes it to callToFetchChecklistDetails. That method builds
 * fragmentArrayList as an ordered list of child pages, each with its own argument bundle. A
 * ViewPager with a FragmentStatePagerAdapter serves pages from that list. The previous and next
 * controls step through the pages, and showArrows hides whichever arrow points past either end.
 * The list must be filled before the adapter and offscreen limit are set, and the theme colour is
 * applied last to the toolbar, back and cancel icons, title and next text.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.update;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.checklist.quality.draft.DraftChecklistQualityAttachmentFragment;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class Update_Safety_Checklist_MainFragment extends Fragment implements View.OnClickListener {
    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Toolbar toolbar;
    private RelativeLayout rlTop;
    private CustomTextView textViewTitle, txt_next;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private RelativeLayout imageViewNext;
    private RelativeLayout imageViewPrevious;
    private Context context = getActivity();
    private Update_New_CheckList_Fragment update_new_checkList_fragment;
    private Update_Additional_Information_Fragment update_additional_information_fragment;
    private Update_ChecklistAdditionalTabFragment update_checklistAdditionalTabFragment;
    private Update_ChecklistGroupsDiscussionQuestionOneFragment update_checklistGroupsDiscussionQuestionOneFragment;
    private Update_Other_Questions_Fragment update_other_questions_fragment;
    private Update_Inspection_Members_Fragment update_inspection_members_fragment;
    /**
     * Page order is insertion order. The adapter's count, the offscreen limit, the next guard and
     * showArrows all read its size.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    ImageView customTextViewCancel;
    ImageView img_Back;
    private String colorTheme;
    private Bundle bundle;
    private CustomTextView customTextViewChecklistName;

    public Update_Safety_Checklist_MainFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_safety_checklist_pager_main, container, false);

        // setHeader looks up views in the inflated layout, so it must follow inflate.
        setHeader(getResources().getString(R.string.safety_check_list_checklist_screen_name));

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        customTextViewChecklistName = view.findViewById(R.id.textView_New_Checklist_Name);
        customTextViewCancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);

        // The pager, adapter and arrow listeners are set up only when "checklistDetails" is
        // present. With arguments that lack the key, none of them exist and the pager stays empty.
        bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("checklistDetails")) {
                // Parsing runs first, because the offscreen limit below uses the list size. For
                // example, with 7 pages the limit is 7, so all pages stay alive.
                callToFetchChecklistDetails(bundle.getString("checklistDetails"));
                mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
                mPagerAdapter = new Update_Safety_Checklist_MainFragment.ScreenSlidePagerAdapter(getChildFragmentManager());
                mPager.setOffscreenPageLimit(fragmentArrayList.size());
                // The listener is attached before the adapter, so showArrows also reacts to the
                // pager's initial scroll callbacks.
                mPager.setOnPageChangeListener(onPageChangeListener);
                mPager.setAdapter(mPagerAdapter);


                imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
                imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
                customTextViewCancel.setOnClickListener(this);
                imageViewNext.setOnClickListener(this);
                imageViewPrevious.setOnClickListener(this);
            }
        } else {
            // Without arguments the fragment backs out. The back-button and theme steps below
            // still run on the inflated view.
            getActivity().onBackPressed();
        }
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        rlTop.setBackgroundDrawable(
                spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Only onPageScrolled reacts. It calls showArrows with the leftmost visible page index while a
     * drag or animated move is in progress.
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
     * The toolbar comes from the host activity, while the title and next text come from this
     * fragment's own layout.
     */
    private void setHeader(String headerName) {

        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
        txt_next = (CustomTextView) view.findViewById(R.id.txt_next);
        textViewTitle.setText(headerName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Previous:
                // Previous moves only above page 0. showArrows is called again so the arrows match
                // the new page.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.imageView_Next:
                // The guard compares with size, not size minus one. Example: with 5 pages at index
                // 4, the guard passes, and ViewPager clamps the request for 5 back to 4, so the
                // page stays put.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            // Cancel leaves the screen the same way the back icon does.
            case R.id.ll_Cancel:
                getActivity().onBackPressed();
        }
    }

    /**
     * Example with 5 pages: position 0 hides previous, position 4 hides next, and 1 to 3 show
     * both. With a single page, position 0 takes the first branch, so next stays visible.
     */
    private void showArrows(int position) {
        if (position == 0) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else if ((position + 1) == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * getItem returns the instance already built in callToFetchChecklistDetails, not a new one.
     * Each page therefore reads the arguments set there.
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
     * "Data" and its "CheckListEndUserResponse" object are required; without them nothing is
     * added. Pages are appended in this order: summary, additional tab, additional information,
     * group and subgroup questions, other questions, attachments, members.
     */
    public void callToFetchChecklistDetails(String checklistDetails) {
        try {
            JSONObject allData = new JSONObject(checklistDetails);
            JSONObject data = allData.getJSONObject("Data");
            JSONObject CheckListEndUserResponse = data.getJSONObject("CheckListEndUserResponse");

            customTextViewChecklistName.setText(CheckListEndUserResponse.getString("CheckListName"));

            // The same bundle goes to both of the first two pages.
            Bundle bundle = new Bundle();
            bundle.putString("CheckListEndUserResponse", CheckListEndUserResponse.toString());
            update_new_checkList_fragment = new Update_New_CheckList_Fragment();
            update_new_checkList_fragment.setArguments(bundle);
            fragmentArrayList.add(update_new_checkList_fragment);

            update_checklistAdditionalTabFragment = new Update_ChecklistAdditionalTabFragment();
            update_checklistAdditionalTabFragment.setArguments(bundle);
            fragmentArrayList.add(update_checklistAdditionalTabFragment);


            // The additional-information page is added only for a present, non-empty array. The
            // key is read as spelled.
            if (!data.isNull("AddtionalInformationList") && data.getJSONArray("AddtionalInformationList").length() > 0) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("AddtionalInformationList", data.getJSONArray("AddtionalInformationList").toString());
                update_additional_information_fragment = new Update_Additional_Information_Fragment();
                update_additional_information_fragment.setArguments(bundle1);
                fragmentArrayList.add(update_additional_information_fragment);
            }
            // Adds one page per question: a group's own questions first, then each subgroup's
            // questions. Example: a group with 2 questions and one subgroup with 3 gives 5 pages.
            // All carry groupName, and the last 3 also carry subGroupName. Every group must have
            // both "Questions" and "SubGroups" arrays, otherwise an exception stops all later
            // pages.
            if (!data.isNull("ChecklistQuestionGroupList")) {
                int checklistQuestionGroupListLength = data.getJSONArray("ChecklistQuestionGroupList").length();
                JSONArray ChecklistQuestionGroupList = data.getJSONArray("ChecklistQuestionGroupList");
                for (int i = 0; i < checklistQuestionGroupListLength; i++) {
                    JSONObject jsonObject = ChecklistQuestionGroupList.getJSONObject(i);
                    int QuestionsLength = jsonObject.getJSONArray("Questions").length();
                    JSONArray jsonObjectQuestions = jsonObject.getJSONArray("Questions");
                    for (int j = 0; j < QuestionsLength; j++) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("groupName", ChecklistQuestionGroupList.getJSONObject(i).getString("GroupName"));
                        bundle1.putString("data", jsonObjectQuestions.get(j).toString());
                        update_checklistGroupsDiscussionQuestionOneFragment = new Update_ChecklistGroupsDiscussionQuestionOneFragment();
                        update_checklistGroupsDiscussionQuestionOneFragment.setArguments(bundle1);
                        fragmentArrayList.add(update_checklistGroupsDiscussionQuestionOneFragment);
                    }
                    JSONArray SubGroups = jsonObject.getJSONArray("SubGroups");
                    int SubGroupsLength = SubGroups.length();
                    for (int k = 0; k < SubGroupsLength; k++) {
                        JSONObject SubGroupsJsonObject = SubGroups.getJSONObject(k);
                        JSONArray QuestionsSubGroups = SubGroupsJsonObject.getJSONArray("Questions");
                        int QuestionsSubGroupsLength = QuestionsSubGroups.length();
                        for (int l = 0; l < QuestionsSubGroupsLength; l++) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("groupName", ChecklistQuestionGroupList.getJSONObject(i).getString("GroupName"));
                            bundle1.putString("subGroupName", SubGroupsJsonObject.getString("GroupName"));
                            bundle1.putString("data", QuestionsSubGroups.get(l).toString());
                            update_checklistGroupsDiscussionQuestionOneFragment = new Update_ChecklistGroupsDiscussionQuestionOneFragment();
                            update_checklistGroupsDiscussionQuestionOneFragment.setArguments(bundle1);
                            fragmentArrayList.add(update_checklistGroupsDiscussionQuestionOneFragment);
                        }
                    }
                }
            }
            if (!data.isNull("CheckListAdditionalResponseList") && data.getJSONArray("CheckListAdditionalResponseList").length() > 0) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("CheckListAdditionalResponseList", data.getJSONArray("CheckListAdditionalResponseList").toString());
                update_other_questions_fragment = new Update_Other_Questions_Fragment();
                update_other_questions_fragment.setArguments(bundle1);
                fragmentArrayList.add(update_other_questions_fragment);
            }

            // Attachment
            if (data.getBoolean("IsAttachmentRequired")) {
                JSONArray jsonArray = data.getJSONArray("checklistAttachmentList");
                Bundle bundle_check = new Bundle();
                bundle_check.putString("checklistAttachmentList", jsonArray.toString());
                DraftChecklistQualityAttachmentFragment attachmentFragment = new DraftChecklistQualityAttachmentFragment();
                attachmentFragment.setArguments(bundle_check);
                fragmentArrayList.add(attachmentFragment);
            }

            // The member page, when present, is always last.
            if (!data.isNull("CheckListEndUserMemberList") && data.getJSONArray("CheckListEndUserMemberList") != null
                    && data.getJSONArray("CheckListEndUserMemberList").length() > 0) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("CheckListEndUserMemberList", data.getJSONArray("CheckListEndUserMemberList").toString());
                update_inspection_members_fragment = new Update_Inspection_Members_Fragment();
                update_inspection_members_fragment.setArguments(bundle1);
                fragmentArrayList.add(update_inspection_members_fragment);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse. The value here
     * comes from globalTheme.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        img_Back.setColorFilter(Color.parseColor(color));
        customTextViewCancel.setColorFilter(Color.parseColor(color));
        textViewTitle.setTextColor(Color.parseColor(color));
        txt_next.setTextColor(Color.parseColor(color));
    }

}

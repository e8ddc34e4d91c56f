/*
 * Shows a submitted safety checklist one section per page in a ViewPager, with next and previous
 * controls and a themed header. onCreateView reads the "checklistDetails" argument and passes it
 * to callToFetchChecklistDetails. That method parses the JSON and fills fragmentArrayList with
 * page fragments in a fixed order, giving each page its slice of the data as a string argument.
 * Only after that list is filled does onCreateView create the pager adapter, which serves the
 * pages from the list. fragmentArrayList is shared state: the adapter, the next button bound and
 * showArrows all read its size. Back, cancel and the hardware back key all leave through the
 * activity's onBackPressed.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.update;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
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
import zenvario.spcl.mobileapp.fragments.checklist.safety.draft.Draft_Download_Attchement_Fragment;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Update_Safety_Checklist_MainFragment extends Fragment implements View.OnClickListener {

    private View view;
    private CustomTextView customTextViewChecklistName, textViewTitle;
    private CustomTextView customTextViewCancel;

    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;

    private RelativeLayout imageViewNext, imageViewPrevious;
    private Bundle bundle;

    /**
     * These fields hold the most recently built instance of each page type; the pager reads only
     * fragmentArrayList, and the group question field is overwritten on every loop pass.
     */
    private Update_New_CheckList_Fragment update_new_checkList_fragment;
    private Update_ChecklistAdditionalTabFragment update_checklistAdditionalTabFragment;
    private Update_Additional_Information_Fragment update_additional_information_fragment;
    private Update_ChecklistGroupsDiscussionQuestionOneFragment update_checklistGroupsDiscussionQuestionOneFragment;
    private Update_Other_Questions_Fragment update_other_questions_fragment;
    private Update_Inspection_Members_Fragment update_inspection_members_fragment;

    private Context context = getActivity();

    /**
     * This is the page order. callToFetchChecklistDetails fills it once, before the adapter is
     * created, and getItem, getCount, onClick and showArrows all index it.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    private SPCL_UniversalFunctions spcl_universalFunctions;

    private Toolbar toolbar;

    private RelativeLayout rlTop;
    ImageView img_Back, ll_Cancel;
    TextView txt_next;
    String colorTheme;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_safety_checklist_pager_main, container, false);
        customTextViewChecklistName = (CustomTextView) view.findViewById(R.id.textView_New_Checklist_Name);

        img_Back = view.findViewById(R.id.img_Back);
        ll_Cancel = view.findViewById(R.id.ll_Cancel);
        txt_next = view.findViewById(R.id.txt_next);
        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);

        // With no arguments at all the screen leaves at once. With arguments but no
        // "checklistDetails" key, the pager and arrow controls are not set up.
        bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("checklistDetails")) {
                String checklistDetails = bundle.getString("checklistDetails");
                // The page list must be built before the adapter is created and before the
                // offscreen limit is set, because both use its size.
                callToFetchChecklistDetails(checklistDetails);
                mPager = (ViewPager)
                        view.findViewById(R.id.viewPager_home_screen_activity);
                mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
                // Setting the offscreen limit to the page count keeps every page alive. For
                // example, 7 pages give a limit of 7, so no page is torn down while the user
                // swipes.
                mPager.setOffscreenPageLimit(fragmentArrayList.size());
                // The listener is registered before the adapter is set, and it updates the arrows
                // as the user swipes.
                mPager.setOnPageChangeListener(onPageChangeListener);
                mPager.setAdapter(mPagerAdapter);
                imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
                imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
                imageViewNext.setOnClickListener(this);
                imageViewPrevious.setOnClickListener(this);
            }
        } else getActivity().onBackPressed();

        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel clears this shared flag before leaving; the back arrow below leaves it as
                // it is.
                Constants.checkForDialog = false;
                getActivity().onBackPressed();
            }
        });
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        // The header background comes from the helper's theme image, and the text and icon colours
        // come from the theme colour string.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    /**
     * Every colour here comes from Color.parseColor, which throws IllegalArgumentException on a
     * string it cannot parse. Each vector icon is wrapped with DrawableCompat so that setTint also
     * works on older platform versions before the icon is set on its image view.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        Drawable unwrappedDrawable = VectorDrawableCompat.create(
                getResources(), R.drawable.ic_black_back_arraow, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(wrappedDrawable);
        Drawable unwrappedDrawable1 = VectorDrawableCompat.create(
                getResources(), R.drawable.ic_cancel_1, null);
        Drawable wrappedDrawable1 = DrawableCompat.wrap(unwrappedDrawable1);
        DrawableCompat.setTint(wrappedDrawable1, Color.parseColor(colorTheme));
        ll_Cancel.setImageDrawable(wrappedDrawable1);
    }

    private void setHeader(String headerName) {
        // Replaces the action bar's up arrow with one tinted in the primary colour and sets the
        // title text; it needs the host activity to be an AppBaseActivity with a support action
        // bar.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(headerName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Next:
                // The current index is compared with the page count, not the count minus one. On
                // the last of 5 pages this asks for index 5, which ViewPager clamps to 4, so the
                // page does not move.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    // The arrows are updated right away after a button press, rather than only
                    // through the scroll callback.
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.imageView_Previous:
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.textView_Cancel:
                getActivity().onBackPressed();
                break;
        }
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // During a swipe, i is the leftmost page that is visible, so the arrows follow that
            // page while it moves.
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
     * Shows or hides the previous/next arrows for the given page position.
     */
    private void showArrows(int pos) {
        // With 6 pages, position 0 hides the previous arrow, position 5 hides the next arrow, and
        // positions 1 to 4 show both. INVISIBLE keeps the space in the layout, so the controls do
        // not shift.
        if (pos == 0) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else if (pos + 1 == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The adapter hands out the prebuilt instances in fragmentArrayList rather than creating
     * pages, so page content is fixed by the arguments set while that list was built.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
     * Parses the checklist details JSON and builds the pager's fragment list.
     */
    public void callToFetchChecklistDetails(String checklistDetails) {
        try {

            JSONObject jsonObjectChecklistDetails = new JSONObject(checklistDetails);
            JSONObject jsonObjectData = jsonObjectChecklistDetails.getJSONObject("Data");
            JSONObject jsonObjectCheckListEndUserResponse = jsonObjectData.getJSONObject("CheckListEndUserResponse");
            customTextViewChecklistName.setText(jsonObjectCheckListEndUserResponse.getString("CheckListName"));

            Bundle bundleCheckListEndUserResponse = new Bundle();
            bundleCheckListEndUserResponse.putString("CheckListEndUserResponse", jsonObjectCheckListEndUserResponse.toString());
            update_new_checkList_fragment = new Update_New_CheckList_Fragment();
            update_new_checkList_fragment.setArguments(bundleCheckListEndUserResponse);
            fragmentArrayList.add(update_new_checkList_fragment);

            update_checklistAdditionalTabFragment = new Update_ChecklistAdditionalTabFragment();
            update_checklistAdditionalTabFragment.setArguments(bundleCheckListEndUserResponse);
            fragmentArrayList.add(update_checklistAdditionalTabFragment);

            // isNull is true for both a missing key and a JSON null, and the length check means an
            // empty array adds no page.
            if (!jsonObjectData.isNull("AddtionalInformationList") && jsonObjectData.getJSONArray("AddtionalInformationList").length() > 0) {
                Bundle bundleAddtionalInformationList = new Bundle();
                bundleAddtionalInformationList.putString("AddtionalInformationList", jsonObjectData.getJSONArray("AddtionalInformationList").toString());
                update_additional_information_fragment = new Update_Additional_Information_Fragment();
                update_additional_information_fragment.setArguments(bundleAddtionalInformationList);
                fragmentArrayList.add(update_additional_information_fragment);
            }

            // There is no length check here, so an empty group list simply adds no pages. Each
            // group must still have both "Questions" and "SubGroups" arrays, or the build stops.
            if (!jsonObjectData.isNull("ChecklistQuestionGroupList")) {
                int jsonArrayGroupLength = (jsonObjectData.getJSONArray("ChecklistQuestionGroupList")).length();
                JSONArray jsonArrayGroup = jsonObjectData.getJSONArray("ChecklistQuestionGroupList");
                // For a group with 2 direct questions and one subgroup with 3 questions, this adds
                // 5 pages: the 2 group pages first, then the 3 subgroup pages, before moving to
                // the next group.
                for (int i = 0; i < jsonArrayGroupLength; i++) {
                    JSONObject jsonObject = jsonArrayGroup.getJSONObject(i);
                    int jsonArrayQuestionLength = jsonObject.getJSONArray("Questions").length();
                    JSONArray jsonArrayGroupQuestions = jsonObject.getJSONArray("Questions");
                    for (int j = 0; j < jsonArrayQuestionLength; j++) {
                        Bundle bundleGroup = new Bundle();
                        bundleGroup.putString("groupName", jsonArrayGroup.getJSONObject(i).getString("GroupName"));
                        // Each page gets one question object as JSON text under "data", together
                        // with its group name.
                        bundleGroup.putString("data", jsonArrayGroupQuestions.get(j).toString());
                        update_checklistGroupsDiscussionQuestionOneFragment = new Update_ChecklistGroupsDiscussionQuestionOneFragment();
                        update_checklistGroupsDiscussionQuestionOneFragment.setArguments(bundleGroup);
                        fragmentArrayList.add(update_checklistGroupsDiscussionQuestionOneFragment);
                    }

                    JSONArray jsonArraySubGroup = jsonObject.getJSONArray("SubGroups");
                    int jsonArraySubGroupLength = jsonArraySubGroup.length();
                    for (int k = 0; k < jsonArraySubGroupLength; k++) {
                        JSONObject jsonObjectSubGroup = jsonArraySubGroup.getJSONObject(k);

                        JSONArray jsonArraYQuestions = jsonObjectSubGroup.getJSONArray("Questions");
                        int jsonArraYQuestionsLength = jsonArraYQuestions.length();
                        for (int l = 0; l < jsonArraYQuestionsLength; l++) {
                            Bundle bundleSubGroup = new Bundle();
                            bundleSubGroup.putString("groupName", jsonArrayGroup.getJSONObject(i).getString("GroupName"));
                            // Subgroup pages also carry "subGroupName", which is the only argument
                            // that sets them apart from direct group question pages.
                            bundleSubGroup.putString("subGroupName", jsonObjectSubGroup.getString("GroupName"));
                            bundleSubGroup.putString("data", jsonArraYQuestions.get(l).toString());
                            update_checklistGroupsDiscussionQuestionOneFragment = new Update_ChecklistGroupsDiscussionQuestionOneFragment();
                            update_checklistGroupsDiscussionQuestionOneFragment.setArguments(bundleSubGroup);
                            fragmentArrayList.add(update_checklistGroupsDiscussionQuestionOneFragment);
                        }
                    }
                }
            }


            if (!jsonObjectData.isNull("CheckListAdditionalResponseList") && jsonObjectData.getJSONArray("CheckListAdditionalResponseList").length() > 0) {
                Bundle bundleCheckListAdditionalResponseList = new Bundle();
                bundleCheckListAdditionalResponseList.putString("CheckListAdditionalResponseList", jsonObjectData.getJSONArray("CheckListAdditionalResponseList").toString());
                update_other_questions_fragment = new Update_Other_Questions_Fragment();
                update_other_questions_fragment.setArguments(bundleCheckListAdditionalResponseList);
                fragmentArrayList.add(update_other_questions_fragment);
            }

            // getBoolean needs "IsAttachmentRequired" to be present. When it is true,
            // "checklistAttachmentList" must exist too, and this section reuses the draft
            // attachment fragment for the page.
            if (jsonObjectData.getBoolean("IsAttachmentRequired")) {
                JSONArray jsonArrayCheckListAttachment = jsonObjectData.getJSONArray("checklistAttachmentList");
                Bundle bundleCheckListAttachment = new Bundle();
                bundleCheckListAttachment.putString("checklistAttachmentList", jsonArrayCheckListAttachment.toString());
                Draft_Download_Attchement_Fragment draft_download_attchement_fragment = new Draft_Download_Attchement_Fragment();
                draft_download_attchement_fragment.setArguments(bundleCheckListAttachment);
                fragmentArrayList.add(draft_download_attchement_fragment);
            }

            if (!jsonObjectData.isNull("CheckListEndUserMemberList")) {
                // Only a non-empty member list adds the members page, which becomes the last page
                // when present.
                if (jsonObjectData.getJSONArray("CheckListEndUserMemberList") != null && jsonObjectData.getJSONArray("CheckListEndUserMemberList").length() > 0) {
                    Bundle bundleCheckListEndUserMemberList = new Bundle();
                    bundleCheckListEndUserMemberList.putString("CheckListEndUserMemberList", jsonObjectData.getJSONArray("CheckListEndUserMemberList").toString());
                    update_inspection_members_fragment = new Update_Inspection_Members_Fragment();
                    update_inspection_members_fragment.setArguments(bundleCheckListEndUserMemberList);
                    fragmentArrayList.add(update_inspection_members_fragment);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * to handle hardware back button
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view must be focusable in touch mode and hold focus, or it would not receive
        // the hardware back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key on ACTION_DOWN leaves through the activity; the listener returns
                // true for every key event, so the root view consumes all of them.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        getActivity().onBackPressed();
                        return true;
                    }
                }
                return true;
            }
        });
    }
}

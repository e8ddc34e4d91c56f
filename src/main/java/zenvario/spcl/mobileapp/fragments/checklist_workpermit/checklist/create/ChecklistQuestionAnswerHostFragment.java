/*
 * Runs a checklist-filling wizard inside a dialog fragment: it reads the selected template's
 * definition from the local database, turns its sections and questions into an ordered list of
 * page fragments, and shows them in a pager that is moved with the next and previous controls.
 * addFragmentsToViewPager must run before initializeUI, because the adapter and the offscreen
 * limit read the finished page list. Back, previous and cancel paths either step back a page,
 * close the dialog, or ask to discard and pop the back stack. While resumed, it collects
 * per-question responses from EventBus keyed by question index, and getQRList returns them in
 * index order.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.sparkapplication.sparkapplication.Helper.CustomViewPager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist.safety.create.Additional_Information_Fragment;
import zenvario.spcl.mobileapp.fragments.checklist.safety.create.CheckListAttachementFragment;
import zenvario.spcl.mobileapp.fragments.checklist.safety.create.ChecklistGroupsDiscussionQuestionOneFragment;
import zenvario.spcl.mobileapp.fragments.checklist.safety.create.CreateChecklistAdditionalTabFragment;
import zenvario.spcl.mobileapp.fragments.checklist.safety.create.Inspection_Members_Fragment;
import zenvario.spcl.mobileapp.fragments.checklist.safety.create.Other_Questions_Fragment;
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
 * Holds the page list, the step indicator views and the collected answers for one checklist being
 * filled in; it observes the shared observation model from onCreateView until onDestroyView.
 */
public class ChecklistQuestionAnswerHostFragment extends DialogFragment implements View.OnClickListener, Observer {

    private View view;
    public CustomViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private Toolbar toolbar;
    private CustomTextView customTextViewCancel, customTextViewChecklistName;
    private RelativeLayout imageViewNext, imageViewPrevious;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CreateChecklistObservationModel createChecklistObservationModel;
    /**
     * Ordered pages of the wizard; a fragment's position in this list is its pager position, and
     * both the adapter and the arrow logic read its size.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Six step-indicator circles that setTopHeader repaints to mark finished, current and later
     * steps.
     */
    private CustomTextView first_circle, second_circle, third_circle, fourth_circle, fifth_circle, sixth_circle;
    private Other_Questions_Fragment questionsFragment;
    private Additional_Information_Fragment additionalInfoFragment;
    private Inspection_Members_Fragment membersFragment;
    private CheckListAttachementFragment checkListAttachementFragment;
    private CreateChecklistAdditionalTabFragment createChecklistAdditionalTabFragment;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private CheckListAddQuestionsFragment createCheckListAddQuestions;
    private CheckListAddMembersFragment createCheckListAddMembers;
    private CheckListAddRemarksFragment checkListAddRemarksFragement;
    private CheckListAdditionalDetailsFragment checkListConfiguredQuestionFragment;
    private CheckListAttachmentFragment checkListAttachmentFragment;
    private ChecklistGroupsDiscussionQuestionOneFragment checklistGroupsDiscussionQuestionOneFragment;
    private ChecklistConfiguredGroupQuestionsFragment checklistConfiguredGroupQuestionsFragment;
    private ChecklistStatusInformationFragment checklistStatusInformationFragment;
    private RelativeLayout rlTop;
    private String colorTheme;
    /**
     * Answers received over EventBus, keyed by the integer question index, so a later answer for
     * the same index replaces the earlier one.
     */
    private HashMap<Integer, QuestionResponsesModel> questionResponsesModelHashMap = new HashMap<>();
    /**
     * Static, so the one-second debounce in callToCloseDialog is shared by every instance of this
     * fragment.
     */
    private static long mLastClickTime = 0;
    private CustomTextView textViewTitle, textView_User_NameTitle, textView_User_Name;
    private TextView txt_next;
    public String userAction = "";
    ImageView img_Back, ll_Cancel;
    RelativeLayout rlCardMain;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Order matters here: the database handler and observation model must exist before the pages
     * are built, the pages before the pager is set up, and the views before applyTheme tints them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_checklist_question_answer_host, container, false);
        // Stays true while this dialog is open; the discard paths set it back to false just before
        // popping the back stack.
        Constants.checkForDialog = true;
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Paired with deleteObserver in onDestroyView so the shared model does not keep notifying
        // a destroyed view.
        createChecklistObservationModel.addObserver(this);

        // Fills fragmentArrayList, which initializeUI then hands to the adapter.
        addFragmentsToViewPager();
        initializeUI();
        // Cleared on every open so a "SUBMIT" left over from an earlier session does not turn back
        // taps into the discard dialog.
        Constants.USER_ACTION = "";

        colorTheme = spcl_universalFunctions.globalTheme();
        // Runs after initializeUI because it tints img_Back, ll_Cancel and text views that are
        // only found there.
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Looks up all views, wires the pager to the page list and sets up the back, cancel, next and
     * previous handlers.
     */
    private void initializeUI() {
        first_circle = view.findViewById(R.id.first_circle);
        second_circle = view.findViewById(R.id.second_circle);
        third_circle = view.findViewById(R.id.third_circle);
        fourth_circle = view.findViewById(R.id.fourth_circle);
        fifth_circle = view.findViewById(R.id.fifth_circle);
        sixth_circle = view.findViewById(R.id.sixth_circle);
        mPager = (CustomViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // Using the page count as the offscreen limit keeps every page alive, so pages left behind
        // are not torn down and rebuilt while moving through the wizard.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(mOnPageChangeListener);
        mPager.setAdapter(mPagerAdapter);
        // Turns off scrolling in the custom pager, leaving the arrow controls to change pages.
        mPager.disableScroll(true);
        textViewTitle =  view.findViewById(R.id.textView_User_Name);
        textView_User_NameTitle =  view.findViewById(R.id.textView_User_NameTitle);
        txt_next=view.findViewById(R.id.txt_next);
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);

        customTextViewChecklistName = view.findViewById(R.id.textView_New_Checklist_Name);
        // The title is only replaced when the model has a name; otherwise the layout's own text
        // stays.
        if (createChecklistObservationModel.getChecklistName() != null) {
            customTextViewChecklistName.setText(createChecklistObservationModel.getChecklistName());
        }

        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDiscardDialog();
            }
        });


        // Three-way choice: after a submit it asks to discard, on the first page it closes the
        // dialog, and anywhere else it goes one page back.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.USER_ACTION.equals("SUBMIT")) {
                    showBottomSheetDiscardDialog();
                } else if (mPager.getCurrentItem() == 0) {
                    dismiss();
                } else {
                    switchToPreviousFragment();
                }
            }
        });
        rlTop=view.findViewById(R.id.rlTop);
        Drawable image = spcl_universalFunctions.globalImageTheme(getContext());
        rlTop.setBackgroundDrawable(image);
    }

    /**
     * Only called when the current page is above 0, so the new position stays in range; the arrows
     * are then refreshed for it.
     */
    private void switchToPreviousFragment() {
        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        showArrows(mPager.getCurrentItem());
    }

    /**
     * Asks the user to confirm discarding the whole checklist in a bottom sheet built from a
     * shared layout, coloured with the current theme.
     */
    private void showBottomSheetDiscardDialog() {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);

        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        FrameLayout frameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        // Opened fully expanded so both buttons are visible without dragging the sheet up.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        // colorTheme is set in onCreateView before any handler can reach this; Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.discard_transaction));
        txt_yes.setText("YES, DISCARD");
        txt_cancel.setText("CANCEL");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before the pop so code that checks the flag sees the dialog as closed.
                Constants.checkForDialog = false;
                // Synchronously pops every back stack entry down to and including the one recorded
                // under the new_checklist_fragment name, which removes this host as well.
                getActivity().getSupportFragmentManager().popBackStackImmediate(getResources()
                        .getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                bottomSheetDialog.dismiss();
            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();

    }

    /**
     * Builds the pages in a fixed order: additional details (if any), one page per checkpoint
     * question, then the optional questions, attachment, members and status sections, and always a
     * remarks page last.
     */
    private void addFragmentsToViewPager() {

        boolean questionsSection = false;
        boolean membersSection = false;
        boolean attachmentSection = false;
        boolean statusSection = false;

        // The key listener returns false, so key events are not consumed here and still reach the
        // default handling.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        Bundle bundle = getArguments();
        // Without arguments or a selectedTemplateID, all section flags stay false and only the
        // remarks page is added.
        if (bundle != null) {
            if (bundle.containsKey("selectedTemplateID")) {
                System.out.println("CHECKLIST HOST selectedTemplateID" + bundle.getString("selectedTemplateID"));
                // The returned string must be a JSON object with a "Data" object; anything else
                // throws JSONException, which is caught below.
                String res = spcl_databaseHandler.getSpecificChecklistDefinition(bundle.getString("selectedTemplateID"));
                System.out.println("RESPONSE IN CHECKLIST HOST" + res);
                try {
                    JSONObject data = new JSONObject(res);
                    JSONObject jsonObject = data.getJSONObject("Data");

                    // Flags are read one by one; if a key is missing, getBoolean throws, the flags
                    // not yet read stay false and no question pages are built.
                    attachmentSection = jsonObject.getBoolean("IsAttachmentSectionApplicable");
                    System.out.println("GET IsAttachmentRequired" + attachmentSection);
                    statusSection = jsonObject.getBoolean("IsStatusSectionApplicable");
                    questionsSection = jsonObject.getBoolean("IsOtherQuestionSectionApplicable");
                    membersSection = jsonObject.getBoolean("IsMemberPresentSectionApplicable");
                    // The value is not kept, but getBoolean still throws JSONException when this
                    // key is absent or not a boolean, which skips all page building below.
                    jsonObject.getBoolean("IsReviewProcessApplicable");

                    //Additional Details Initialization
                    int additionalDetailsLength = jsonObject.getJSONArray("CHKWPSubmissionAdditionalInfoDto").length();
                    // The details page is only added when the array has at least one entry; its
                    // length and raw JSON travel in the page's arguments.
                    if (additionalDetailsLength > 0) {
                        Bundle bundle_a = new Bundle();
                        bundle_a.putInt("length", additionalDetailsLength);
                        bundle_a.putString("data", jsonObject.getJSONArray("CHKWPSubmissionAdditionalInfoDto").toString());
                        checkListConfiguredQuestionFragment = new CheckListAdditionalDetailsFragment();
                        checkListConfiguredQuestionFragment.setArguments(bundle_a);
                        fragmentArrayList.add(checkListConfiguredQuestionFragment);
                    }

                    //Checklist Check points Initialization
                    JSONArray groupsArrayOld = jsonObject.getJSONArray("CHKWPCheckpointInfoDto");
                    int groupsArrOldlength = groupsArrayOld.length();
                    // Running question number across all groups and subgroups, starting at 0, so
                    // each question page gets a unique "index" matching the key its answers are
                    // stored under.
                    int questionIndex = 0;
                    // Example: group A with 3 questions and one subgroup of 2 questions, plus 2
                    // additional-info items and only the attachment section on, gives details, 5
                    // question pages with indices 0 to 4, attachments and remarks, 8 pages in all.
                    for (int l = 0; l < groupsArrOldlength; l++) {
                        // A group's own questions are paged first, then the questions of each of
                        // its subgroups in array order.
                        JSONObject object = (JSONObject) groupsArrayOld.get(l);

                        //Groups from checkpoints
                        JSONArray questionsArr = object.getJSONArray("Questions");
                        int questionsArrLen = questionsArr.length();
                        for (int m = 0; m < questionsArrLen; m++) {
                            Bundle bundle_group_q = new Bundle();
                            bundle_group_q.putString("groupName", object.getString("GroupName"));
                            // Each page receives just one question, as its JSON text, together
                            // with its group name.
                            bundle_group_q.putString("data", questionsArr.get(m).toString());
                            bundle_group_q.putInt("index", questionIndex);
                            checklistConfiguredGroupQuestionsFragment = new ChecklistConfiguredGroupQuestionsFragment();
                            checklistConfiguredGroupQuestionsFragment.setArguments(bundle_group_q);
                            fragmentArrayList.add(checklistConfiguredGroupQuestionsFragment);

                            questionIndex++;
                        }

                        //Sub Groups from checkpoints
                        JSONArray subGroupsArr = object.getJSONArray("SubGroups");
                        int subGroupsArrLen = subGroupsArr.length();
                        for (int k = 0; k < subGroupsArrLen; k++) {
                            JSONObject jObj = subGroupsArr.getJSONObject(k);
                            JSONArray subGroupsQues = jObj.getJSONArray("Questions");
                            int subGroupsQuesLen = subGroupsQues.length();
                            for (int p = 0; p < subGroupsQuesLen; p++) {
                                Bundle group_questions_bundle = new Bundle();
                                group_questions_bundle.putString("groupName", object.getString("GroupName"));
                                // Subgroup pages carry both the parent group's name and the
                                // subgroup's own name.
                                group_questions_bundle.putString("subGroupName", jObj.getString("GroupName"));
                                group_questions_bundle.putString("data", subGroupsQues.get(p).toString());
                                group_questions_bundle.putInt("index", questionIndex);
                                checklistConfiguredGroupQuestionsFragment = new ChecklistConfiguredGroupQuestionsFragment();
                                checklistConfiguredGroupQuestionsFragment.setArguments(group_questions_bundle);
                                fragmentArrayList.add(checklistConfiguredGroupQuestionsFragment);

                                questionIndex++;
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // These sections follow the question pages in this order because the list order is the
        // pager order.
        if (questionsSection) {
            createCheckListAddQuestions = new CheckListAddQuestionsFragment();
            fragmentArrayList.add(createCheckListAddQuestions);
        }

        if (attachmentSection) {
            checkListAttachmentFragment = new CheckListAttachmentFragment();
            fragmentArrayList.add(checkListAttachmentFragment);
        }

        if (membersSection) {
            createCheckListAddMembers = new CheckListAddMembersFragment();
            fragmentArrayList.add(createCheckListAddMembers);
        }

        if (statusSection) {
            checklistStatusInformationFragment = new ChecklistStatusInformationFragment();
            fragmentArrayList.add(checklistStatusInformationFragment);
        }

        // Always added, so the page list is never empty and the last page is the remarks page.
        checkListAddRemarksFragement = new CheckListAddRemarksFragment();
        fragmentArrayList.add(checkListAddRemarksFragement);

    }

    // A manual drag snaps the pager back to the first page
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        // Scroll state 1 is ViewPager.SCROLL_STATE_DRAGGING.
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            if (state == 1) {
                mPager.setCurrentItem(0);
            }
        }
    };

    /**
     * Refreshes the arrows and step indicator on every scroll callback for the page being scrolled
     * from.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            showArrows(position);
            setTopHeader(position);
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Maps the page's fragment class to a step and repaints the indicator: finished steps get the
     * filled circle with white text, the current step the white round background with accent text,
     * later steps grey.
     */
    public void setTopHeader(int position) {
        // position must be a valid index into the page list, or get throws
        // IndexOutOfBoundsException.
        Fragment fragment = fragmentArrayList.get(position);
        // Pages of any other class leave this at -1, so no case matches and the indicator is left
        // as it was.
        int fragmentType = -1;


        if (fragment instanceof CheckListAdditionalDetailsFragment) {
            fragmentType = 0;
        }
        if (fragment instanceof ChecklistConfiguredGroupQuestionsFragment) {
            fragmentType = 1;
        }
        if (fragment instanceof CheckListAddQuestionsFragment) {
            fragmentType = 2;
        }
        if (fragment instanceof CheckListAddMembersFragment) {
            fragmentType = 3;
        }
        switch (fragmentType) {
            case 0:
                // Details page: steps one and two are shown finished, step three current, four to
                // six still ahead.
                Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(drawable);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(drawable1);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                third_circle.setBackground(drawable2);
                third_circle.setTextColor(Color.parseColor("#008000"));

                Drawable drawable3 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fourth_circle.setBackground(drawable3);
                fourth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable drawable4 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(drawable4);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable drawable5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(drawable5);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;

            case 1:
                // Question page: steps one to three finished, step four current.
                Drawable dr = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(dr);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable dr2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(dr2);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable dr3 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(dr3);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable dr4 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                fourth_circle.setBackground(dr4);
                fourth_circle.setTextColor(Color.parseColor("#008000"));

                Drawable dr5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(dr5);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable dr6 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(dr6);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;

            case 2:
                // Questions section: steps one to four finished, step five current.
                Drawable drawable0 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(drawable0);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable01 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(drawable01);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable02 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(drawable02);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable03 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                fourth_circle.setBackground(drawable03);
                fourth_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable04 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                fifth_circle.setBackground(drawable04);
                fifth_circle.setTextColor(Color.parseColor("#008000"));

                Drawable drawable05 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(drawable05);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;

            case 3:
                // Members section: steps one to five finished, step six on the white round
                // background with grey text.
                Drawable DrawableZero = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(DrawableZero);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable DrawableZeroZero = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(DrawableZeroZero);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable DrawableZeroOne = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(DrawableZeroOne);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable DrawableZeroTwo = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                fourth_circle.setBackground(DrawableZeroTwo);
                fourth_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable DrawableZeroThree = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                fifth_circle.setBackground(DrawableZeroThree);
                fifth_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable DrawableZeroFour = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                sixth_circle.setBackground(DrawableZeroFour);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
        }
    }


    /**
     * Handles the shared click listener set on the next and previous arrows, branching on the
     * clicked view's id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Cancel: {
                callToCloseDialog();
                break;
            }
            case R.id.imageView_Next: {
                // Moves forward one page and refreshes the arrows for the new position.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            }
            case R.id.imageView_Previous: {
                // Same three-way rule as the back icon: discard after a submit, step back when
                // past the first page, close on the first page.
                if (Constants.USER_ACTION.equals("SUBMIT")) {
                    showBottomSheetDiscardDialog();
                } else if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else if (mPager.getCurrentItem() == 0) {
                    dismiss();
                }
                break;
            }
        }
    }

    /**
     * Asks for confirmation before leaving the whole checklist, ignoring repeat taps that come
     * within one second.
     */
    private void callToCloseDialog() {
        // elapsedRealtime is monotonic, so clock changes cannot break the debounce; example: a tap
        // at 5000 ms opens the dialog, one at 5600 ms is ignored, one at 6100 ms opens it again.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");

        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Same exit as the bottom-sheet discard: mark the dialog closed, then pop down to
                // and including the named checklist entry.
                Constants.checkForDialog = false;
                getActivity().getSupportFragmentManager().popBackStackImmediate(getResources()
                        .getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Declining only closes the alert and leaves the wizard where it was.
                dialog.dismiss();
            }
        });
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        // Buttons only exist once the dialog has been shown
        alertDialog.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * The previous arrow is kept visible on every page because on the first page it closes the
     * dialog; next is hidden only on the last page.
     */
    private void showArrows(int position) {
        // Example: with 8 pages, position 7 gives 7 + 1 == 8, so next becomes INVISIBLE, which
        // keeps its layout space.
        if (position + 1 == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Serves the pre-built page instances from fragmentArrayList instead of creating new
     * fragments, so the pager count and order always follow that list.
     */
    public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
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

        /**
         * Same lookup as getItem, for callers that need a page's instance by position.
         */
        public Fragment getFragment(int position) {
            Fragment fragment = fragmentArrayList.get(position);
            return fragment;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed and unregistered in onPause, so answers posted while
        // paused are not collected here and EventBus never sees a double registration.
        EventBus.getDefault().register(this);
        // Hides the loading indicator once the wizard is on screen.
        spcl_universalFunctions.hideSpaceLoader(getContext());
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onEvent(QuestionResponsesModel eventModel) {
        questionResponsesModelHashMap.put(Integer.parseInt(eventModel.getIndexing()), eventModel);
    }

    /**
     * Copies the answers into a TreeMap to sort them by ascending question index; example: keys 3,
     * 0, 1 give answers 0, 1, 3, with no entry for the missing index 2.
     */
    public ArrayList<QuestionResponsesModel> getQRList() {
        Map<Integer, QuestionResponsesModel> map = new TreeMap<>(questionResponsesModelHashMap);
        ArrayList<QuestionResponsesModel> list = new ArrayList<>();
        for (Map.Entry<Integer, QuestionResponsesModel> entry : map.entrySet()) {
            list.add(entry.getValue());
        }
        return list;
    }

    /**
     * Colours the toolbar, back and cancel icons and the title texts with the given theme; the
     * string must be accepted by Color.parseColor, and the views must already be found by
     * initializeUI.
     */
    public void applyTheme(String selectedColorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(),selectedColorTheme);

        // The vector icon is wrapped before tinting so the tint applies through DrawableCompat on
        // older platform versions too.
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(drawable, Color.parseColor(selectedColorTheme));
        img_Back.setImageDrawable(drawable);

        Drawable drawable1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(drawable1, Color.parseColor(selectedColorTheme));
        ll_Cancel.setImageDrawable(drawable1);

        textViewTitle.setTextColor(Color.parseColor(selectedColorTheme));
        textView_User_NameTitle.setTextColor(Color.parseColor(selectedColorTheme));
        txt_next.setTextColor(Color.parseColor(selectedColorTheme));
    }

}

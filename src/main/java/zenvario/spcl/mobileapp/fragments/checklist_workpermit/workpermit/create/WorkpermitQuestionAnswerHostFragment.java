/*
 * Hosts a paged, full-screen form for filling in a work permit from a stored template definition.
 * onCreateView reads the template whose id arrives in the "selectedTemplateID" argument and builds
 * an ordered list of page fragments: an optional additional-details page, one page per checklist
 * question, optional pages for extra questions, attachments, members and status, and always a
 * closing remarks page. That list backs a pager that is moved only by the next and previous
 * controls and the back and cancel icons, which step one page at a time or offer to discard the
 * whole entry. While resumed, the fragment listens on the EventBus for question responses and
 * keeps the latest one per question index, which getQRList returns in index order.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.create;

import android.app.AlertDialog;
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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create.CheckListAttachmentFragment;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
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
 * Implements View.OnClickListener for the next and previous controls, and Observer so it can be
 * added to the application's shared checklist observation model; its update callback does nothing.
 */
public class WorkpermitQuestionAnswerHostFragment extends DialogFragment implements View.OnClickListener, Observer{

    private WorkPermitAddRemarksFragment checkListAddRemarksFragement;
    private CheckListAttachmentFragment checkListAttachmentFragment;
    private CustomTextView textViewTitle, textView_User_NameTitle;
    private CustomTextView textView_User_Name;
    public CustomViewPager mPager;
    private RelativeLayout imageViewNext, imageViewPrevious;
    /**
     * Pages in display order. The pager adapter reads this list directly, so its size is the page
     * count. It must be filled by addFragmentsToViewPager before initializeUI sets the adapter and
     * the offscreen limit.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CustomTextView first_circle, second_circle, third_circle, fourth_circle, fifth_circle, sixth_circle;
    private SPCL_Application spcl_application;
    private CreateChecklistObservationModel createChecklistObservationModel;
    private CustomTextView customTextViewChecklistName;
    /**
     * Latest response for each question index, filled by onEvent. A later event with the same
     * index replaces the earlier response.
     */
    private HashMap<Integer, QuestionResponsesModel> questionResponsesModelHashMap = new HashMap<>();
    /**
     * Hex colour string from globalTheme, parsed with Color.parseColor in applyTheme and in both
     * dialogs. It is assigned only after initializeUI has run.
     */
    private String colorTheme;
    private Inspection_Members_Fragment membersFragment;
    private ChecklistGroupsDiscussionQuestionOneFragment checklistGroupsDiscussionQuestionOneFragment;
    private View view;
    private Other_Questions_Fragment questionsFragment;
    private CreateChecklistAdditionalTabFragment createChecklistAdditionalTabFragment;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Static, so the one-second guard in callToCloseDialog is shared by every instance of this
     * fragment and is not reset when a new instance is created.
     */
    private static long mLastClickTime;
    private CustomTextView customTextViewCancel;
    private RelativeLayout rlTop;
    private CheckListAttachementFragment checkListAttachementFragment;
    private Additional_Information_Fragment additionalInfoFragment;
    private Toolbar toolbar;
    ImageView ll_Cancel,img_Back;
    private TextView txt_next;
    private WorkpermitAdditionalDetailsFragment workpermitAdditionalDetailsFragment;
    WorkPermitStatusInformationFragment workPermitStatusInformationFragment;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_workpermit_question_answer_host, container, false);
        // Set while this form is open; both discard confirmations set it back to false before
        // popping the back stack.
        Constants.checkForDialog = true;
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Paired with deleteObserver in onDestroyView, so the application-level model drops this
        // fragment when its view goes away.
        createChecklistObservationModel.addObserver(this);
        // Order matters: addFragmentsToViewPager needs the inflated view, initializeUI needs the
        // finished page list for the adapter and offscreen limit, and applyTheme tints views that
        // initializeUI looks up.
        addFragmentsToViewPager();
        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes this fragment from the shared model before the view is torn down, so the
        // application-level object does not keep a reference to it.
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {
        first_circle = (CustomTextView) view.findViewById(R.id.first_circle);
        second_circle = (CustomTextView) view.findViewById(R.id.second_circle);
        third_circle = (CustomTextView) view.findViewById(R.id.third_circle);
        fourth_circle = (CustomTextView) view.findViewById(R.id.fourth_circle);
        fifth_circle = (CustomTextView) view.findViewById(R.id.fifth_circle);
        sixth_circle = (CustomTextView) view.findViewById(R.id.sixth_circle);

        mPager = (CustomViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // The offscreen limit equals the page count, so every page stays attached once created and
        // keeps what the user entered while moving back and forth. With 8 pages, for example, all
        // 8 are retained.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);
        mPager.disableScroll(true);
        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
        textView_User_NameTitle = (CustomTextView) view.findViewById(R.id.textView_User_NameTitle);
        txt_next = (TextView) view.findViewById(R.id.txt_next);
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        customTextViewChecklistName = (CustomTextView) view.findViewById(R.id.textView_New_Checklist_Name);
        // The checklist name comes from the shared model. When it is null, the layout's own text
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
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While USER_ACTION is "SUBMIT", the back icon never changes pages and only offers
                // to discard. Otherwise it closes the dialog on the first page and steps back one
                // page anywhere else.
                if (Constants.USER_ACTION.equals("SUBMIT")) {
                    showBottomSheetDiscardDialog();
                } else {
                    if (mPager.getCurrentItem() == 0) {
                        dismiss();
                    } else {
                        switchToPreviousFragment();
                    }
                }
            }


        });

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
    }

    /**
     * Only reached from the back icon when the pager is past the first page, so the new position
     * is never negative. The arrows are refreshed for the new position.
     */
    private void switchToPreviousFragment() {
        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        showArrows(mPager.getCurrentItem());
    }

    /**
     * Asks whether to drop the whole entry. "YES, DISCARD" clears checkForDialog, pops the
     * activity's back stack and closes the sheet. "CANCEL" only closes the sheet and leaves the
     * form as it was.
     */
    private void showBottomSheetDiscardDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // design_bottom_sheet is the material library's sheet container. Forcing STATE_EXPANDED
        // opens the sheet fully instead of at its peek height.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txtHeading, txtTitle, txtYes,txtCancel;

        txtTitle = (TextView) bottomSheetDialog.findViewById(R.id.txt_title);
        txtHeading = (TextView) bottomSheetDialog.findViewById(R.id.txt_heading);
        txtYes = (TextView) bottomSheetDialog.findViewById(R.id.txt_yes);
        txtCancel = (TextView) bottomSheetDialog.findViewById(R.id.txt_cancel);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // colorTheme must hold a valid colour before this sheet is built.
        txtYes.setBackgroundColor(Color.parseColor(colorTheme));
        txtCancel.setTextColor(Color.parseColor(colorTheme));
        txtTitle.setText("Warning");
        txtHeading.setText(getResources().getString(R.string.discard_transaction));
        txtYes.setText("YES, DISCARD");
        txtCancel.setText("CANCEL");
        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.checkForDialog = false;
                // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry
                // synchronously, not just the one for this form.
                getActivity().getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                bottomSheetDialog.dismiss();
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();

    }


    /**
     * Builds the page list in a fixed order. An additional-info page comes first if the template's
     * info array is non-empty. Then come each group's questions, followed by its sub-groups'
     * questions. After those come the extra-questions, attachments, members and status pages, each
     * only when its flag is set, and the remarks page always comes last. Example: 2 info entries,
     * one group with 3 questions and a sub-group with 2, and only the attachment flag set give 1 +
     * 3 + 2 + 1 + 1 = 8 pages, with question indexes 0 to 4.
     */
    private void addFragmentsToViewPager() {
        // Makes the root view focusable and focused so it can receive key events. The key listener
        // returns false for every key, so back and other keys still get their default handling.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        // All section flags start false. If no template id is passed, or parsing fails before a
        // flag is read, that section's page is left out, and the smallest possible result is the
        // single remarks page.
        boolean IsOtherQuestionSectionApplicable = false;
        boolean IsMemberPresentSectionApplicable = false;
        boolean IsSnagAttachmentApplicable = false;
        boolean IsStatusApplicable = false;

        if(getArguments() != null && getArguments().containsKey("selectedTemplateID")) {
            System.out.println("GET RESPONSE selectedTemplateID"+getArguments().getString("selectedTemplateID"));
            String selectedTemplate = spcl_databaseHandler.getSpecificChecklistDefinition(getArguments().getString("selectedTemplateID"));
            System.out.println("GET RESPONSE" + selectedTemplate);
            try {
                JSONObject temp = new JSONObject(selectedTemplate);
                // Every field is read from the definition's "Data" object. getBoolean and
                // getJSONArray throw JSONException when a key is missing or has the wrong type,
                // which jumps to the catch and stops the remaining parsing.
                temp = temp.getJSONObject("Data");

                IsSnagAttachmentApplicable           =      temp.getBoolean("IsAttachmentSectionApplicable");
                IsStatusApplicable                        =     temp.getBoolean("IsStatusSectionApplicable");
                IsOtherQuestionSectionApplicable    =       temp.getBoolean("IsOtherQuestionSectionApplicable");
                IsMemberPresentSectionApplicable    =    temp.getBoolean("IsMemberPresentSectionApplicable");
                // The value is not used, but getBoolean still throws if the key is absent. That
                // would stop parsing before any question page is added.
                temp.getBoolean("IsReviewProcessApplicable");
                int infoSection = temp.getJSONArray("CHKWPSubmissionAdditionalInfoDto").length();

                if (infoSection > 0){
                    Bundle b1 = new Bundle();
                    b1.putInt("length", infoSection);
                    // The details page receives the raw info array as a JSON string together with
                    // its element count.
                    b1.putString("data", temp.getJSONArray("CHKWPSubmissionAdditionalInfoDto").toString());

                    workpermitAdditionalDetailsFragment = new WorkpermitAdditionalDetailsFragment();
                    workpermitAdditionalDetailsFragment.setArguments(b1);
                    fragmentArrayList.add(workpermitAdditionalDetailsFragment);
                }

                // One page per question, numbered across all groups and sub-groups
                JSONArray Groups = temp.getJSONArray("CHKWPCheckpointInfoDto");
                // One running index across the whole template. Within each group, the group's own
                // questions come before its sub-groups' questions. Example: group A has 2
                // questions and a sub-group with 1, and group B has 1 question; they get indexes 0
                // and 1, then 2, then 3.
                int counterIndex = 0;
                for(int i = 0; i < Groups.length(); ++i) {
                    JSONObject main = (JSONObject) Groups.get(i);
                    JSONArray ques = main.getJSONArray("Questions");
                    for (int j = 0; j < ques.length(); ++j){
                        Bundle b = new Bundle();
                        // Pages for top-level questions get only groupName. Pages for sub-group
                        // questions also get subGroupName, taken from the sub-group's own
                        // "GroupName".
                        b.putString("groupName", main.getString("GroupName"));
                        b.putString("data", ques.get(j).toString());
                        b.putInt("index", counterIndex);

                        // The field is reassigned for every question page, so it ends up holding
                        // only the last one. fragmentArrayList is what keeps all the pages.
                        workpermitConfiguredGroupQuestionsFragment = new WorkpermitConfiguredGroupQuestionsFragment();
                        workpermitConfiguredGroupQuestionsFragment.setArguments(b);
                        fragmentArrayList.add(workpermitConfiguredGroupQuestionsFragment);

                        counterIndex++;

                    }

                    // Every group must have a "SubGroups" array, even if it is empty. Otherwise
                    // getJSONArray throws and parsing ends, although pages added so far stay in
                    // the list.
                    JSONArray subroup = main.getJSONArray("SubGroups");
                    for (int k = 0; k < subroup.length(); ++k){
                        JSONObject sub = subroup.getJSONObject(k);
                        JSONArray questionsSub = sub.getJSONArray("Questions");
                        for (int l = 0 ; l < questionsSub.length(); ++l){
                            Bundle b = new Bundle();
                            b.putString("groupName", main.getString("GroupName"));
                            b.putString("subGroupName", sub.getString("GroupName"));
                            b.putString("data", questionsSub.get(l).toString());
                            b.putInt("index", counterIndex);

                            workpermitConfiguredGroupQuestionsFragment = new WorkpermitConfiguredGroupQuestionsFragment();
                            workpermitConfiguredGroupQuestionsFragment.setArguments(b);
                            fragmentArrayList.add(workpermitConfiguredGroupQuestionsFragment);

                            counterIndex++;
                        }
                    }


                }

            } catch (JSONException e) {
                // Parse errors are only printed. Pages already added stay, and the optional pages
                // below are still added for whichever flags were read before the failure.
                e.printStackTrace();
            }
        }

        // Optional section pages follow all question pages in this order: extra questions,
        // attachments, members, status.
        if (IsOtherQuestionSectionApplicable){
            workPermitAddQuestionsFragment = new WorkPermitAddQuestionsFragment();
            fragmentArrayList.add(workPermitAddQuestionsFragment);

        }

        if (IsSnagAttachmentApplicable){
            checkListAttachmentFragment = new CheckListAttachmentFragment();
            fragmentArrayList.add(checkListAttachmentFragment);
        }

        if (IsMemberPresentSectionApplicable){
            workPermitAddMembersFragment = new WorkPermitAddMembersFragment();
            fragmentArrayList.add(workPermitAddMembersFragment);

        }

        if (IsStatusApplicable){
            workPermitStatusInformationFragment = new WorkPermitStatusInformationFragment();
            fragmentArrayList.add(workPermitStatusInformationFragment);

        }

        // The remarks page is added unconditionally and last, so the list is never empty.
        // showArrows hides Next only while this page is showing.
        checkListAddRemarksFragement = new WorkPermitAddRemarksFragment();
        fragmentArrayList.add(checkListAddRemarksFragement);



    }

    /**
     * Styles six step circles for positions 0 to 3. Circles before the current step get the filled
     * shape with white text, and the current step's circle gets the white round background. Later
     * circles get grey with grey text. Positions 0 to 2 put the current step on circles three to
     * five with green text. Position 3 puts it on the sixth circle with grey text. Any other
     * position leaves the circles unchanged.
     */
    private void setTopHeader(int position) {
        switch (position) {
            case 0:
                // Each circle gets its own freshly created and wrapped drawable instead of sharing
                // one instance between views.
                Drawable drawable1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(drawable1);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(drawable2);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable3 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                third_circle.setBackground(drawable3);
                third_circle.setTextColor(Color.parseColor("#008000"));

                Drawable drawable4 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fourth_circle.setBackground(drawable4);
                fourth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable drawable5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(drawable5);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable drawable6 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(drawable6);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            case 1:
                Drawable drawable11 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(drawable11);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable12 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(drawable12);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable13 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(drawable13);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable14 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                fourth_circle.setBackground(drawable14);
                fourth_circle.setTextColor(Color.parseColor("#008000"));

                Drawable drawable15 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(drawable15);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable drawable16 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(drawable16);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            case 2:
                Drawable drawable21 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(drawable21);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable22 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(drawable22);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable23 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(drawable23);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable24 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                fourth_circle.setBackground(drawable24);
                fourth_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable25 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                fifth_circle.setBackground(drawable25);
                fifth_circle.setTextColor(Color.parseColor("#008000"));

                Drawable drawable26 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(drawable26);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            case 3:
                Drawable drawable31 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(drawable31);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable32 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(drawable32);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable33 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(drawable33);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable34 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                fourth_circle.setBackground(drawable34);
                fourth_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable35 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                fifth_circle.setBackground(drawable35);
                fifth_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable36 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                sixth_circle.setBackground(drawable36);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;

        }
    }

    /**
     * Handles the next and previous controls registered in initializeUI; the textView_Cancel case
     * routes to callToCloseDialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Next:
                // Advances one page and refreshes the arrows. On the last page showArrows has
                // already made this control invisible.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem((mPager.getCurrentItem()) + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.imageView_Previous:
                // Mirrors the back icon. While USER_ACTION is "SUBMIT" it asks to discard;
                // otherwise it steps back one page, or dismisses the dialog on the first page.
                if (Constants.USER_ACTION.equals("SUBMIT")) {
                    showBottomSheetDiscardDialog();
                } else {
                    if (mPager.getCurrentItem() > 0) {
                        mPager.setCurrentItem((mPager.getCurrentItem()) - 1);
                        showArrows(mPager.getCurrentItem());
                    } else
                        if (mPager.getCurrentItem() == 0) {
                            dismiss();
                        }
                }
                break;
            case R.id.textView_Cancel:
                callToCloseDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Ignores calls that come within 1000 ms of the last accepted one, measured with
     * elapsedRealtime, which is not affected by wall-clock changes. Example: after a call accepted
     * at 5000 ms, a call at 5600 ms is dropped (600 < 1000) and a call at 6100 ms opens the
     * dialog.
     */
    private void callToCloseDialog() {

        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        final AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");
        builder.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Constants.checkForDialog = false;
                // Pops back to and including the most recent back stack entry named by the
                // new_checklist_fragment string. If no entry has that name, nothing is popped.
                getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
        dialog.show();

    }

    /**
     * Previous is always visible. Next becomes INVISIBLE, which keeps its layout space, only on
     * the last index. Example: with 8 pages, position 7 gives 7 + 1 == 8, so Next is hidden;
     * position 6 shows both.
     */
    private void showArrows(int selectedFragment) {
        if ((selectedFragment + 1) == (fragmentArrayList.size())) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created in initializeUI over fragmentArrayList.
     */
    private PagerAdapter mPagerAdapter;
    // A drag on the pager jumps back to the first page
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // Only the start of a drag triggers the reset. The settling and idle states are passed
            // to the superclass and otherwise ignored.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                mPager.setCurrentItem(0);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so responses posted while the fragment is
        // paused are not recorded here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * getIndexing must hold a decimal integer string, or Integer.parseInt throws
     * NumberFormatException. A second response with the same index overwrites the first.
     */
    @Subscribe
    public void onEvent(QuestionResponsesModel temp) {
        int id = Integer.parseInt(temp.getIndexing());
        questionResponsesModelHashMap.put(id, temp);
    }

    /**
     * Copies the map into a TreeMap to sort it by ascending question index, then collects the
     * values into a new list. Example: entries {3: c, 0: a, 1: b} give [a, b, c]. An empty map
     * gives an empty list. The response objects are the same ones held in the map.
     */
    public ArrayList<QuestionResponsesModel> getQRList() {
        TreeMap<Integer, QuestionResponsesModel> qrl = new TreeMap<>(questionResponsesModelHashMap);
        ArrayList<QuestionResponsesModel> arrayList = new ArrayList<>();
        Iterator it = qrl.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            arrayList.add((QuestionResponsesModel) pair.getValue());
        }
        return arrayList;
    }

    /**
     * Serves the prebuilt pages from fragmentArrayList by position, with the count equal to the
     * list size. Because getItem returns those same instances, the list must not change after
     * setAdapter without notifying the adapter.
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
     * Left empty, so change notifications from the shared observation model have no effect on this
     * fragment.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Reassigned once per question page in addFragmentsToViewPager.
     */
    private WorkpermitConfiguredGroupQuestionsFragment workpermitConfiguredGroupQuestionsFragment;

    private WorkPermitAddMembersFragment workPermitAddMembersFragment;

    private WorkPermitAddQuestionsFragment workPermitAddQuestionsFragment;

    /**
     * Tints the back and cancel icons and colours the title texts and the next label with the
     * given hex colour. It must run after initializeUI has looked up these views, and an
     * unparseable colour makes Color.parseColor throw.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        Drawable mDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(mDrawable, Color.parseColor(color));
        img_Back.setImageDrawable(mDrawable);

        Drawable mDrawable1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(mDrawable1, Color.parseColor(color));
        ll_Cancel.setImageDrawable(mDrawable1);
        textViewTitle.setTextColor(Color.parseColor(color));
        textView_User_NameTitle.setTextColor(Color.parseColor(color));
        txt_next.setTextColor(Color.parseColor(color));


    }

}

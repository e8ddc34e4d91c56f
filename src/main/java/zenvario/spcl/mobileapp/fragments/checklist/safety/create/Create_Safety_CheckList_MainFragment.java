/*
 * Builds a paged wizard for filling in a new safety checklist: addFragments reads the stored
 * checklist JSON named by the "checklistID" argument and lays out an ordered list of page
 * fragments, which ScreenSlidePagerAdapter hands to a ViewPager. The next and previous controls
 * and the page listener move between pages and keep the arrows in step with the position. While
 * resumed, the fragment collects QuestionResponsesModel events from EventBus, keyed by question
 * index, and getQRList returns them in index order. onCreateView must run addFragments before
 * initializeUI, because the pager's offscreen limit and page count come from the list, and
 * initializeUI before applyTheme, which tints the views it finds.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.create;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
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
 * Fragment created to hold all the data related to inspection.
 */
public class Create_Safety_CheckList_MainFragment extends Fragment implements View.OnClickListener, Observer {

    /**
     * PagerAdapter assigned for viewPager
     */
    private PagerAdapter mPagerAdapter;
    /**
     * ViewPager widget
     */
    private ViewPager mPager;
    /**
     * ArrayList to hold all the fragments on create checklist.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    /**
     * HashMap to hold all the QuestionResponseModel
     */
    private HashMap<Integer, QuestionResponsesModel> questionResponsesModelHashMap = new HashMap<>();

    /**
     * TextView displays Name of user
     */
    private CustomTextView textViewTitle;

    /**
     * Second title view; applyTheme tints it with the same theme colour as textViewTitle.
     */
    private CustomTextView textView_User_NameTitle;

    /**
     * Label beside the next arrow; it is only looked up and tinted, never given a click action
     * here.
     */
    private TextView txt_next;

    /**
     * Layouts assigned to navigate to next or previous fragments.
     */
    private RelativeLayout imageViewNext;
    private RelativeLayout imageViewPrevious;

    /**
     * ImageView
     */
    ImageView img_Back, ll_Cancel;

    /**
     * Top bar whose background comes from globalImageTheme in initializeUI.
     */
    private RelativeLayout rlTop;

    /**
     * View to inflate the layout to the activity.
     */
    private View view;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Shared model held by the application; it supplies the checklist name shown in the header,
     * and addFragments clears its additional-field list when the checklist has no additional
     * fields.
     */
    private CreateChecklistObservationModel createChecklistObservationModel;

    /**
     * Used by addFragments to load the stored JSON for the checklist being created.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private CreateChecklistAdditionalTabFragment createChecklistAdditionalTabFragment;

    private Additional_Information_Fragment additionalInfoFragment;
    private Inspection_Members_Fragment membersFragment;
    /**
     * Holds only the last question page created; every question page is its own instance inside
     * fragmentArrayList.
     */
    private ChecklistGroupsDiscussionQuestionOneFragment checklistGroupsDiscussionQuestionOneFragment;
    private CheckListAttachementFragment checkListAttachementFragment;
    private Other_Questions_Fragment questionsFragment;
    /**
     * CustomTextViews for the cancel action and the checklist name
     */
    private CustomTextView customTextViewCancel, customTextViewChecklistName;

    /**
     * Variable assigned for colorCode
     */
    private String colorTheme;

    /**
     * Static, so the one-second debounce in callToCloseDialog is shared by every instance of this
     * fragment; it holds SystemClock.elapsedRealtime milliseconds.
     */
    private static long mLastClickTime = 0;

    private Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_safety_checklist_pager_main, container, false);
        // Global flag raised while the wizard is open; in this class it is lowered only when the
        // user confirms the cancel dialog.
        Constants.checkForDialog = true;
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();

        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Paired with deleteObserver in onDestroyView so the shared model stops referring to this
        // fragment once its view is gone.
        createChecklistObservationModel.addObserver(this);


        // The list is a field, so a second onCreateView on the same instance would otherwise
        // append a full second set of pages.
        fragmentArrayList.clear();
        addFragments();
        initializeUI();
        // colorTheme must be set here before applyTheme, and it is read again later by
        // callToCloseDialog to colour the dialog buttons.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Method to initialize the GUI View
     */
    private void initializeUI() {
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // Setting the offscreen limit to the page count keeps every page alive, so answers typed
        // on a page survive swiping far away from it.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());



        // The listener keeps the arrows in sync when the user swipes, not only when the arrow
        // buttons are pressed.
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);

        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);

        textView_User_NameTitle = (CustomTextView) view.findViewById(R.id.textView_User_NameTitle);

        txt_next = (TextView)view.findViewById(R.id.txt_next);


        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        img_Back = view.findViewById(R.id.img_Back);
        ll_Cancel = view.findViewById(R.id.ll_Cancel);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);


        customTextViewChecklistName = (CustomTextView) view.findViewById(R.id.textView_New_Checklist_Name);

        // With no name in the model, the header keeps whatever text the layout gives it.
        if(createChecklistObservationModel.getChecklistName()!=null){
            customTextViewChecklistName.setText(createChecklistObservationModel.getChecklistName());
        }

        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
    }


    /**
     * Method to add the fragments into fragmentArrayList
     * <p/>
     * addition of fragments depends on the stored data of the checklist given by "checklistID".
     */
    private void addFragments() {
        // The additional tab is always page 0, whether or not a checklist ID was passed.
        createChecklistAdditionalTabFragment = new CreateChecklistAdditionalTabFragment();
        fragmentArrayList.add(createChecklistAdditionalTabFragment);
        boolean isAttachmentRequired = false;

        Bundle arguments = getArguments();

        // Without a "checklistID" argument only the fixed pages are added: additional tab, other
        // questions and members, three pages in all.
        if(arguments != null && arguments.containsKey("checklistID")){
            // Any missing key or malformed JSON throws JSONException, which is caught below; pages
            // added before the failure stay, later ones are skipped, and the attachment page
            // depends on whether IsAttachmentRequired was read first.
            String additionals = spcl_databaseHandler.getSpecificChecklistAdditionals(arguments.getString("checklistID"));
            try {

                JSONObject object = new JSONObject(additionals);

                JSONObject dataObj = object.getJSONObject("Data");

                isAttachmentRequired = dataObj.getBoolean("IsAttachmentRequired");

                int lengthOne = dataObj.getJSONArray("CheckListAdditionalFieldDto").length();

                // An additional-information page is added only when there is at least one field,
                // e.g. three entries in CheckListAdditionalFieldDto give one page that receives
                // length 3 and the array as a string.
                if(lengthOne>0){
                    Bundle bundleOne = new Bundle();
                    bundleOne.putInt("length",lengthOne);
                    bundleOne.putString("data", dataObj.getJSONArray("CheckListAdditionalFieldDto").toString());
                    additionalInfoFragment = new Additional_Information_Fragment();
                    additionalInfoFragment.setArguments(bundleOne);
                    fragmentArrayList.add(additionalInfoFragment);
                }else{
                    createChecklistObservationModel.setAdditionalDTOModelArrayList(null);
                }

                // Runs across all groups and subgroups, so each question gets a unique, gap-free
                // index: a group with two questions and one subgroup question, followed by a group
                // with one question, yields 0, 1, 2 and 3.
                int indexCount = 0;

                JSONArray checkListQuestionsGroupList = dataObj.getJSONArray("ChecklistQuestionGroupList");

                // Within each group, its own questions are paged first and its subgroups'
                // questions follow in order.
                for(int groupCounter = 0;groupCounter<checkListQuestionsGroupList.length();groupCounter++){

                    JSONObject groupList = (JSONObject) checkListQuestionsGroupList.get(groupCounter);

                    JSONArray questions = groupList.getJSONArray("Questions");

                    for(int m=0;m<questions.length();m++){
                        Bundle bundleTwo = new Bundle();
                        bundleTwo.putString("groupName",groupList.getString("GroupName"));
                        bundleTwo.putString("data",questions.get(m).toString());
                        bundleTwo.putInt("index",indexCount);
                        checklistGroupsDiscussionQuestionOneFragment = new ChecklistGroupsDiscussionQuestionOneFragment();
                        checklistGroupsDiscussionQuestionOneFragment.setArguments(bundleTwo);
                        fragmentArrayList.add(checklistGroupsDiscussionQuestionOneFragment);
                        indexCount++;
                    }

                    // Every group must carry a "SubGroups" array, even an empty one, or the
                    // exception handler ends the parsing.
                    JSONArray subQuestionsGroup = groupList.getJSONArray("SubGroups");

                    for(int ng=0;ng<subQuestionsGroup.length();ng++){

                        JSONObject subQuests = subQuestionsGroup.getJSONObject(ng);

                        JSONArray newQuestions = subQuests.getJSONArray("Questions");

                        for(int g=0;g<newQuestions.length();g++){
                            Bundle bundleOne = new Bundle();
                            // Subgroup question pages get both the parent group name and the
                            // subgroup name, while top-level question pages get only the group
                            // name.
                            bundleOne.putString("groupName",groupList.getString("GroupName"));
                            bundleOne.putString("subGroupName",subQuests.getString("GroupName"));
                            bundleOne.putString("data",newQuestions.get(g).toString());
                            bundleOne.putInt("index",indexCount);

                            checklistGroupsDiscussionQuestionOneFragment = new ChecklistGroupsDiscussionQuestionOneFragment();
                            checklistGroupsDiscussionQuestionOneFragment.setArguments(bundleOne);
                            fragmentArrayList.add(checklistGroupsDiscussionQuestionOneFragment);
                            indexCount++;
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The tail of the wizard is fixed: other questions, then the attachment page only when the
        // checklist requires one, and members always last.
        questionsFragment = new Other_Questions_Fragment();
        membersFragment = new Inspection_Members_Fragment();
        fragmentArrayList.add(questionsFragment);
        if(isAttachmentRequired){
            checkListAttachementFragment = new CheckListAttachementFragment();
            fragmentArrayList.add(checkListAttachementFragment);
        }
        fragmentArrayList.add(membersFragment);
    }

    /**
     * Method to over ride the onClickEvents
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Cancel:
                callToCloseDialog();
                break;
            case R.id.imageView_Previous:
                // On the first page the previous arrow leaves the wizard through the activity's
                // back handling instead of paging.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else if (mPager.getCurrentItem() == 0) {
                    getActivity().onBackPressed();
                }
                break;

            case R.id.imageView_Next:
                // On the last page showArrows hides the next arrow, so this branch normally runs
                // only from earlier pages.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
        }
    }


    /**
     * <p>
     * Method to provide Dialog to confirm cancelling the checklist
     * </p>
     */
    private void callToCloseDialog() {
        // Ignores a second request within one second of the last one, e.g. a call at 5000 ms then
        // at 5600 ms: 600 < 1000 returns early.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }

        mLastClickTime = SystemClock.elapsedRealtime();

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        // Setting Dialog Message
        alertDialog.setMessage(getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");
        // On pressing yes button
        alertDialog.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Constants.checkForDialog = false;
                // Pops every back-stack entry down to and including the one tagged with the
                // new-checklist name, closing the whole creation flow at once.
                getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        // on pressing cancel button
        alertDialog.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        AlertDialog dialog = alertDialog.create();

        // Showing Alert Message; the buttons exist only once the dialog is shown
        dialog.show();

        // colorTheme must parse with Color.parseColor, or this line throws
        // IllegalArgumentException.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Method to show or hide arrows
     */
    private void showArrows(int position) {
        // Only the last page hides the next arrow, e.g. with ten pages position 9 hides it;
        // previous stays visible everywhere because on page 0 it leaves the wizard.
        if ((position + 1) == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * OnPageListener to viewPagerListener
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called repeatedly while dragging with the left-hand visible page, so the arrows
            // update during a swipe rather than only once it settles.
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
     * Class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter
     * adapter to provide all the fragments to viewPager
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances from the list, so the pager shows exactly the objects
            // that addFragments created, in that order.
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }
    }

    /**
     * This Method to Register the BUS to receive the events from other fragments.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Subscribes only while resumed; registering and unregistering must stay paired with
        // onPause, since EventBus throws when an already-registered subscriber is registered
        // again.
        EventBus.getDefault().register(this);
    }

    /**
     * This Method to unregister the Bus to stop the receiving events.
     */
    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * method annotated @{@link Subscribe}
     * to get the events from other fragments regarding to questionResponse.
     *
     * @param questionResponsesModel to send the QuestionResponseModel which fragment has created.
     */
    @Subscribe
    public void onEvent(QuestionResponsesModel questionResponsesModel) {
        // Keyed by the page's index as a number, so a later response for the same question
        // replaces the earlier one; a non-numeric index throws NumberFormatException.
        questionResponsesModelHashMap.put(Integer.parseInt(questionResponsesModel.getIndexing()), questionResponsesModel);
    }

    /**
     * Method to return the questionResponse list to store the inspection details
     *
     * @return questionsResponsesList
     */
    public ArrayList<QuestionResponsesModel> getQRList() {
        // The TreeMap orders entries by ascending index, so responses come back in page order
        // whatever order the events arrived in; questions that never sent an event are absent, and
        // with none the list is empty.
        Map<Integer, QuestionResponsesModel> treeMap = new TreeMap<>(questionResponsesModelHashMap);

        ArrayList<QuestionResponsesModel> questionsResponsesList = new ArrayList<>();

        for (Map.Entry<Integer, QuestionResponsesModel> entry : treeMap.entrySet()) {
            questionsResponsesList.add(entry.getValue());
        }

        return questionsResponsesList;
    }

    /**
     * Method to set the colorTheme
     *
     * @param color provide hexadecimal color to setTheme.
     */
    public void applyTheme(String color) {

        // The colour is expected in a form Color.parseColor accepts, such as "#RRGGBB"; it also
        // tints the toolbar through the shared helper.
        spcl_universalFunctions.toolBarBgColor(getActivity(),color);

        // Each vector icon is wrapped before tinting so the tint is applied to that wrapped
        // drawable; back and cancel icons are tinted the same way.
        VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        Drawable imgDrawable = DrawableCompat.wrap(vectorDrawableCompat);
        DrawableCompat.setTint(imgDrawable, Color.parseColor(color));
        img_Back.setImageDrawable(imgDrawable);

        VectorDrawableCompat vectorDrawableCompat1 = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable imgDrawable1 = DrawableCompat.wrap(vectorDrawableCompat1);
        DrawableCompat.setTint(imgDrawable1, Color.parseColor(color));
        ll_Cancel.setImageDrawable(imgDrawable1);


        textViewTitle.setTextColor(Color.parseColor(color));
        textView_User_NameTitle.setTextColor(Color.parseColor(color));
        txt_next.setTextColor(Color.parseColor(color));
    }

    private void setHeader(String title) {
    }

    @Override
    public void update(Observable o, Object arg) {

    }


}

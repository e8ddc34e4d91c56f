/*
 * Builds and drives a paged dialog for viewing or editing an existing checklist submission. On
 * view creation it reads the submission JSON, and a template definition from the local database.
 * From the user's role and the submission status it decides whether fields are editable and
 * whether a review-log page belongs, then fills an ordered list of page fragments that a pager
 * adapter serves. Back, previous and next controls move through the pages by index, while a scroll
 * listener refreshes the arrows and a six-step circle header. Question-response models arrive as
 * EventBus events while the fragment is resumed and are kept by index, and cancel or discard paths
 * confirm before popping the fragment back stack.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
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
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener for the previous, next and cancel ids handled in onClick, and
 * Observer so it can register with the observation models; its update callback is empty, so those
 * registrations trigger no work here.
 */
public class Edit_ChecklistQuestionAnswerHostFragment extends DialogFragment implements View.OnClickListener, Observer {

    public CustomViewPager mPager;
    private PagerAdapter mPagerAdapter;
    /**
     * Ordered pages of the pager, filled once by addFragmentsToViewPager before the adapter is
     * created; its size drives the adapter count, the offscreen limit, the Next bound and the
     * last-page check in showArrows.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<Fragment>();
    ImageView img_Back, ll_Cancel;
    private Toolbar toolbar;

    private TextView txt_next;

    private ChecklistGroupsDiscussionQuestionOneFragment checklistGroupsDiscussionQuestionOneFragment;
    private Edit_ChecklistConfiguredGroupQuestionsFragment checklistConfiguredGroupQuestionsFragment;
    private CheckListAttachementFragment checkListAttachementFragment;
    private Additional_Information_Fragment additionalInfoFragment;
    private Inspection_Members_Fragment membersFragment;
    private Other_Questions_Fragment questionsFragment;
    private CreateChecklistAdditionalTabFragment createChecklistAdditionalTabFragment;
    private Edit_ChecklistStatusInformationFragment checklistStatusInformationFragment;
    private Edit_CheckListAddRemarksFragment checkListAddRemarksFragement;
    private Edit_CheckListAddMembersFragment createCheckListAddMembers;
    private Edit_CheckListAddQuestionsFragment createCheckListAddQuestions;
    private Edit_CheckListAttachmentFragment checkListAttachmentFragment;
    private Edit_CheckListAdditionalInformationFragment editCheckListAdditionalInformationFragment;
    private Edit_CheckListCheckPointsFragment checkListConfiguredQuestionFragment;
    private Edit_CheckListReviewLogFragment editCheckListReviewLogFragment;
    /**
     * Raw submission JSON copied from the edit model in addFragmentsToViewPager; its Data object
     * supplies the additional-info list and the checkpoint groups.
     */
    String getAPIResponseString;

    private View view;
    private RelativeLayout rlTop, imageViewNext, imageViewPrevious;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private CustomTextView first_circle, second_circle, third_circle, fourth_circle, fifth_circle, sixth_circle, customTextViewCancel, textViewTitle, textView_User_NameTitle;
    /**
     * Theme color string from globalTheme, passed to Color.parseColor by applyTheme and by both
     * confirmation dialogs; it is set in onCreateView, before any click listener can fire.
     */
    private String colorTheme;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;

    /**
     * Refreshes the arrows and the step header on every scroll callback, where position is the
     * index of the leftmost visible page; the selection and state callbacks are empty, so the
     * header is updated only from scroll callbacks.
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
     * Supplies the role checks, status, template ID and API response that decide which pages
     * exist; read in onCreateView before the pages are built.
     */
    EditCheckListObservationModel editCheckListObservationModel;

    RelativeLayout rlCardMain;
    /**
     * Shared model from the application object; only its checklist name is read here, for the name
     * shown under the toolbar.
     */
    private CreateChecklistObservationModel createChecklistObservationModel;

    private CustomTextView customTextViewChecklistName;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fonts are set up before inflation, and the layout is inflated before the setup calls
        // below because each of them looks up views or sets listeners on this root view.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_checklist_question_answer_host, container, false);
        // Global flag that stays true while this flow is open; the non-DirectBack discard path and
        // the Yes button of the cancel dialog set it back to false before popping the back stack.
        Constants.checkForDialog = true;
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Each addObserver here is matched by a deleteObserver in onDestroyView, so each view
        // creation registers and each view destruction unregisters the same models.
        createChecklistObservationModel.addObserver(this);
        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);
        Log.e("Edit_CheckList", "QuestionAnswerHostFragment");
        // Filled from the same application getter as editCheckListObservationModel and registered
        // once more; onDestroyView removes it separately.
        editCheckListModel = spcl_application.getEditCheckListModel();
        editCheckListModel.addObserver(this);

        // Order matters: the role and status flags must be set before addFragmentsToViewPager,
        // which adds the review-log page only when isReviewerLog is true; the page list must be
        // complete before initializeUI sizes the offscreen limit and attaches the adapter;
        // applyTheme comes last because it tints views that initializeUI looks up.
        manageEditViewAccess();

        addFragmentsToViewPager();
        initializeUI();

        colorTheme = spcl_universalFunctions.globalTheme();

        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the models registered in onCreateView, so they stop calling update once the
        // view is gone.
        createChecklistObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        editCheckListModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Looks up the header circles, pager and controls and wires their listeners; it relies on
     * fragmentArrayList already being filled, since the offscreen limit and the adapter count are
     * read from it.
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
        // An offscreen limit equal to the page count keeps every created page alive instead of
        // letting the adapter destroy pages that move out of view; for example, with 7 pages the
        // limit is 7, covering all of them.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setAdapter(mPagerAdapter);
        // Page changes come from setCurrentItem in the arrow and back handlers; this listener
        // keeps the arrows and the header in step with them.
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.disableScroll(true);

        textViewTitle = view.findViewById(R.id.textView_User_Name);
        textView_User_NameTitle = view.findViewById(R.id.textView_User_NameTitle);
        textViewTitle.setText("Checklist");

        txt_next = (TextView) view.findViewById(R.id.txt_next);

        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);

        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);

        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        customTextViewChecklistName = view.findViewById(R.id.textView_New_Checklist_Name);
        // The name comes from the create model, not the edit model; when it is null the text view
        // keeps the text from the layout.
        if (createChecklistObservationModel.getChecklistName() != null)
            customTextViewChecklistName.setText(createChecklistObservationModel.getChecklistName());


        // The cancel icon always asks for confirmation with the DirectBack action, which on
        // confirm clears the whole back stack.
        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showBottomSheetDiscardDialog("DirectBack");
            }
        });
        img_Back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // On the first page, back closes this dialog fragment; on any later page it steps
                // one page back, the same as the previous arrow.
                if (mPager.getCurrentItem() == 0) {
                    dismiss();
                } else {
                    switchToPreviousFragment();
                }
            }
        });

        rlTop = view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
    }

    /**
     * Moves one page back and refreshes the arrows at once instead of waiting for a scroll
     * callback; it is only reached when the current item is above 0, so the index never goes below
     * 0.
     */
    private void switchToPreviousFragment() {
        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        showArrows(mPager.getCurrentItem());
    }

    /**
     * Sets isFieldEditable and isReviewerLog from role and status. Roles are tested in the order
     * creator, reviewer, admin, and only the first true one is used. Statuses are compared
     * case-insensitively, and the reviewer and admin branches also accept the literal Reopened. A
     * status matching no branch leaves both flags at their default false, and the admin branch
     * never touches isFieldEditable. When any role check is true, getStatus must not return null,
     * because equalsIgnoreCase is called on its result.
     */
    private void manageEditViewAccess() {
        System.out.println("INSIDE manageEditViewAccess" + editCheckListObservationModel.isCreator());
        // Example for a creator: the reopen status sets both flags true, so fields are editable
        // and the review-log page can be added; the submit status sets isFieldEditable false and
        // leaves isReviewerLog false, so no review-log page is added.
        if (editCheckListObservationModel.isCreator()) {
            //If Creator and statuses is
            //Draft : fields will be editable
            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_DRAFT)) {
                System.out.println("INSIDE DRAFT LOGIC" + Constants.CW_STATUS_DRAFT);
                isFieldEditable = true;
                //Submit : fields will not be editable
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)) {
                isFieldEditable = false;
                //Review In Progress  : Reviewer Log will be Shown.
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                isFieldEditable = false;
                isReviewerLog = true;
                //Approved : Reviewer Log will be Shown.
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)) {
                isFieldEditable = false;
                isReviewerLog = true;
                //Re-Open : Reviewer Log will be Shown.
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)) {
                isFieldEditable = true;
                isReviewerLog = true;
                //Resubmitted : Reviewer Log will be Shown.
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)) {
                isFieldEditable = false;
                isReviewerLog = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)) {
                isFieldEditable = false;
            }
        } else if (editCheckListObservationModel.isReviewer()) {
            // Unlike the creator branch, the resubmitted status for a reviewer sets
            // isFieldEditable false but leaves isReviewerLog false, so no review-log page is added
            // for that case.
            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_DRAFT)) {
                System.out.println("INSIDE DRAFT LOGIC" + Constants.CW_STATUS_DRAFT);
                isFieldEditable = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)) {
                isFieldEditable = false;

            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                //Review In Progress : fields will not be editable and Reviewer Log will be Shown.
                isFieldEditable = false;
                isReviewerLog = true;
                //Approved : Reviewer Log will be Shown.
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)) {
                isFieldEditable = false;
                isReviewerLog = true;
                //Re-Open : Reviewer Log will be Enable.
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)||
                    editCheckListObservationModel.getStatus().equalsIgnoreCase("Reopened")) {
                isFieldEditable = true;
                isReviewerLog = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                isFieldEditable = false;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)) {
                isFieldEditable = false;
            }
        } else if (editCheckListObservationModel.isAdmin()) {
            //If Admin LoggedIn
            if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)) {
                //: Reviewer Log will be Shown.
                isReviewerLog = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)) {
                //: Reviewer Log will be Shown.
                isReviewerLog = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)||editCheckListObservationModel.getStatus().equalsIgnoreCase("Reopened")) {
                //: Reviewer Log will be Shown.
                isReviewerLog = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)) {
                //: Reviewer Log will be Shown.
                isReviewerLog = true;
            } else if (editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)) {
                //: Reviewer Log will be Shown.
                isReviewerLog = true;
            }
        }
    }

    /**
     * Shows a bottom sheet that asks whether to discard the transaction; action selects which
     * back-stack pop runs on confirm. The only caller in this class passes DirectBack.
     */
    private void showBottomSheetDiscardDialog(String action) {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        FrameLayout bottomSheets = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Forces the sheet fully expanded so both buttons show without dragging;
        // design_bottom_sheet is the container inside the BottomSheetDialog.
        BottomSheetBehavior.from(bottomSheets).setState(BottomSheetBehavior.STATE_EXPANDED);

        // Find the views of bottom Sheet

        final TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        final TextView txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        final TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        final TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        // Color.parseColor throws IllegalArgumentException for a string that is not a color, so
        // colorTheme must hold a valid color before the sheet is built.
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.discard_transaction));
        txt_yes.setText("YES, DISCARD");
        txt_cancel.setText("CANCEL");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DirectBack pops back to the first back-stack entry with
                // POP_BACK_STACK_INCLUSIVE, which removes that entry and everything above it,
                // leaving an empty stack.
                if (action.equals("DirectBack")) {
                    bottomSheetDialog.dismiss();

                    // The Runnable is run directly on this thread, not posted, so the pop is
                    // requested before the optional finish below.
                    Runnable stack = new Runnable() {
                        @Override
                        public void run() {

                            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                            int backStackEntryCount = fragmentManager.getBackStackEntryCount();
                            // With no entries there is nothing to pop, and getBackStackEntryAt(0)
                            // would throw, so this guard turns the empty case into a no-op.
                            if (backStackEntryCount > 0) {
                                // popBackStack only schedules the pop; it is carried out when the
                                // fragment manager next runs its pending transactions.
                                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(),
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            }
                        }
                    };
                    stack.run();
                    // When this flow was entered with the redirection flag set, the whole activity
                    // is finished after the stack pop is requested.
                    if (Constants.checklistWorkPermitRedirection) {
                        getActivity().finish();
                    }

                } else {
                    // The other action finishes first when the flag is set, then pops
                    // synchronously to the entry named by new_checklist_fragment, removing that
                    // entry and all above it, and dismisses the sheet last.
                    if (Constants.checklistWorkPermitRedirection) {
                        getActivity().finish();
                    }
                    Constants.checkForDialog = false;
                    getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment),
                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    bottomSheetDialog.dismiss();

                }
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
     * Builds the ordered page list: additional info when present, one checkpoint page per
     * question, then the optional sections from the template definition, the review log when both
     * flags allow it, and remarks last. A JSONException in the parsing block is caught and logged,
     * and pages added before it stay in the list; the sections after the catch are still decided
     * from whatever flags were read.
     */
    private void addFragmentsToViewPager() {


        // Take focus; key events are not consumed
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });


        // The submission JSON must parse into an object with a Data object; otherwise the catch
        // below skips every JSON-driven page.
        getAPIResponseString = editCheckListObservationModel.getAPIResponse();
        System.out.println("GET getAPIResponseString" + getAPIResponseString);

        //Firtstly Check which Tabs are Applicable , For that we will get Response From Presentdefinition
        String getPresentDefinitionResponse = "";
        // All section flags start false, so if parsing fails before they are read, none of the
        // optional pages is added and the pager holds only the remarks page.
        boolean isMemberSectionApplicable = false, isOtherQuestionSectionApplicable = false,
                isStatusSectionApplicable = false, isAttachmentSectionApplicable = false,
                isReviewProcessApplicable = false;

        try {
            JSONObject jsonObject = new JSONObject(getAPIResponseString);
            JSONObject jsonObject1 = jsonObject.getJSONObject("Data");
            int groupIndex = 0, subGroupIndex = 0;
            System.out.println("GET TEMPLATE ID>>>>>>" + editCheckListObservationModel.getTemplateID());

            //Getting Settings Presents
            getPresentDefinitionResponse = spcl_databaseHandler.getSpecificWorkpermitDefinition(String.valueOf(editCheckListObservationModel.getTemplateID()));

            System.out.println("GET getPresentDefinitionResponse>>>>" + getPresentDefinitionResponse);
            // The definition is the stored template looked up by the submission's template ID; its
            // Data object holds one boolean per optional section, and getBoolean throws if a key
            // is missing or cannot be read as a boolean.
            JSONObject jsonObjectDefinition = new JSONObject(getPresentDefinitionResponse);
            JSONObject definitionObject = jsonObjectDefinition.getJSONObject("Data");

            isAttachmentSectionApplicable = definitionObject.getBoolean("IsAttachmentSectionApplicable");
            isStatusSectionApplicable = definitionObject.getBoolean("IsStatusSectionApplicable");
            isOtherQuestionSectionApplicable = definitionObject.getBoolean("IsOtherQuestionSectionApplicable");
            isMemberSectionApplicable = definitionObject.getBoolean("IsMemberPresentSectionApplicable");
            isReviewProcessApplicable = definitionObject.getBoolean("IsReviewProcessApplicable");

            //AddtionalInformation Tab is shown only when there is additional info
            System.out.println("GET IsAttachmentRequired>>>>>>>" + isAttachmentSectionApplicable);
            // The additional-info page comes first and only when the list has entries; it gets the
            // entry count and the list as a JSON string in its arguments.
            if (jsonObject1.getJSONArray("CHKWPSubmissionAdditionalInfoList").length() > 0) {
                Bundle bundle = new Bundle();
                int length = jsonObject1.getJSONArray("CHKWPSubmissionAdditionalInfoList").length();
                bundle.putInt("length", length);
                bundle.putString("data", jsonObject1.getJSONArray("CHKWPSubmissionAdditionalInfoList").toString());
                editCheckListAdditionalInformationFragment = new Edit_CheckListAdditionalInformationFragment();
                editCheckListAdditionalInformationFragment.setArguments(bundle);
                fragmentArrayList.add(editCheckListAdditionalInformationFragment);
            }


            //Checkpoint Data Extraction
            int index = 0;
            // Each group adds its own Questions first and then the Questions of each subgroup in
            // array order, one page per question.
            JSONArray groupQuestionsArray = jsonObject1.getJSONArray("CHKWPCheckpointInfoDto");
            int totalGroupQuestionsLength = groupQuestionsArray.length();
            for (groupIndex = 0; groupIndex < totalGroupQuestionsLength; groupIndex++) {
                JSONObject jsonObjectGroup = (JSONObject) groupQuestionsArray.get(groupIndex);
                // A group without a Questions or SubGroups array makes getJSONArray throw, which
                // ends all remaining page building inside the try block.
                JSONArray QuestionsArray = jsonObjectGroup.getJSONArray("Questions");
                int QuestionsArrayLength = QuestionsArray.length();
                for (int indexQuestions = 0; indexQuestions < QuestionsArrayLength; indexQuestions++) {
                    Bundle bundle = new Bundle();
                    bundle.putString("groupName", jsonObjectGroup.getString("GroupName"));
                    bundle.putString("data", QuestionsArray.get(indexQuestions).toString());
                    // index counts checkpoint questions across all groups and subgroups, starting
                    // at 0 regardless of pager position; for example, group A with 2 questions and
                    // one subgroup of 1, then group B with 1 question, gives indices 0, 1, 2, 3.
                    // When the additional-info page exists, the question with index 0 sits at
                    // pager position 1.
                    bundle.putInt("index", index);
                    checkListConfiguredQuestionFragment = new Edit_CheckListCheckPointsFragment();
                    checkListConfiguredQuestionFragment.setArguments(bundle);
                    fragmentArrayList.add(checkListConfiguredQuestionFragment);
                    index++;
                }
                JSONArray subGroupQuestionsArray = jsonObjectGroup.getJSONArray("SubGroups");
                int totalsubGroupQuestionsLength = subGroupQuestionsArray.length();
                for (subGroupIndex = 0; subGroupIndex < totalsubGroupQuestionsLength; subGroupIndex++) {
                    JSONObject jsonObjectSubGroup = subGroupQuestionsArray.getJSONObject(subGroupIndex);
                    JSONArray subGroupquestionsArray = jsonObjectSubGroup.getJSONArray("Questions");
                    int subGroupquestionsArrayLength = subGroupquestionsArray.length();
                    for (int subGroupquestionsArrayIndex = 0; subGroupquestionsArrayIndex < subGroupquestionsArrayLength; subGroupquestionsArrayIndex++) {
                        Bundle bundle = new Bundle();
                        // Subgroup pages carry both the parent group name and the subgroup's own
                        // GroupName.
                        bundle.putString("groupName", jsonObjectGroup.getString("GroupName"));
                        bundle.putString("subGroupName", jsonObjectSubGroup.getString("GroupName"));
                        bundle.putString("data", subGroupquestionsArray.get(subGroupquestionsArrayIndex).toString());
                        bundle.putInt("index", index);
                        checkListConfiguredQuestionFragment = new Edit_CheckListCheckPointsFragment();
                        checkListConfiguredQuestionFragment.setArguments(bundle);
                        fragmentArrayList.add(checkListConfiguredQuestionFragment);
                        index++;
                    }
                }

            }

        } catch (JSONException e) {
            // Only logs; the pages added so far remain, and the section flags keep any values
            // already read.
            e.printStackTrace();
        }

        // The optional sections follow the checkpoints in a fixed order: other questions,
        // attachment, members, status.
        if (isOtherQuestionSectionApplicable) {
            createCheckListAddQuestions = new Edit_CheckListAddQuestionsFragment();
            fragmentArrayList.add(createCheckListAddQuestions);
        }
        if (isAttachmentSectionApplicable) {
            checkListAttachmentFragment = new Edit_CheckListAttachmentFragment();
            fragmentArrayList.add(checkListAttachmentFragment);
        }
        if (isMemberSectionApplicable) {
            createCheckListAddMembers = new Edit_CheckListAddMembersFragment();
            fragmentArrayList.add(createCheckListAddMembers);
        }
        if (isStatusSectionApplicable) {
            checklistStatusInformationFragment = new Edit_ChecklistStatusInformationFragment();
            fragmentArrayList.add(checklistStatusInformationFragment);
        }
        // The review-log page needs both the template to allow a review process and
        // manageEditViewAccess to have set isReviewerLog for this role and status.
        if (isReviewProcessApplicable && isReviewerLog) {
            editCheckListReviewLogFragment = new Edit_CheckListReviewLogFragment();
            fragmentArrayList.add(editCheckListReviewLogFragment);
        }

        // The remarks page is added unconditionally, so the list is never empty and remarks is
        // always the last page, where showArrows hides Next.
        checkListAddRemarksFragement = new Edit_CheckListAddRemarksFragment();
        fragmentArrayList.add(checkListAddRemarksFragement);
    }

    /**
     * Paints the six step circles for pager positions 0 to 3. Each case fills the circles before
     * the current step with background_circle_shape, marks the current step with
     * background_white_round, and leaves later steps with background_circle_grey. Any other
     * position matches no case and leaves the circles as last painted. New drawables are created
     * for each circle on every call.
     */
    private void setTopHeader(int position) {
        switch (position) {
            // Position 0 already shows two filled circles and marks the third as current.
            case 0: {

                Drawable wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(wrappedDrawable);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(wrappedDrawable);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_white_round, null));
                third_circle.setBackground(wrappedDrawable);
                third_circle.setTextColor(Color.parseColor("#008000"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_grey, null));
                fourth_circle.setBackground(wrappedDrawable);
                fourth_circle.setTextColor(Color.parseColor("#747474"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(wrappedDrawable);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(wrappedDrawable);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
            }
            break;
            // Each step adds one filled circle: position 1 fills the first three and marks the
            // fourth, so position p fills p + 2 circles and marks circle p + 3.
            case 1: {
                Drawable wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(wrappedDrawable);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(wrappedDrawable);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(wrappedDrawable);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_white_round, null));
                fourth_circle.setBackground(wrappedDrawable);
                fourth_circle.setTextColor(Color.parseColor("#008000"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(wrappedDrawable);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(wrappedDrawable);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
            }
            break;
            case 2: {

                Drawable wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(wrappedDrawable);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(wrappedDrawable);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(wrappedDrawable);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_shape, null));
                fourth_circle.setBackground(wrappedDrawable);
                fourth_circle.setTextColor(Color.parseColor("#ffffff"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_white_round, null));
                fifth_circle.setBackground(wrappedDrawable);
                fifth_circle.setTextColor(Color.parseColor("#008000"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(wrappedDrawable);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
            }
            break;
            // At position 3 five circles are filled, and the sixth gets the white round background
            // with the grey text used for later steps rather than the current-step text color.
            case 3: {
                Drawable wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(wrappedDrawable);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(wrappedDrawable);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(wrappedDrawable);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_shape, null));
                fourth_circle.setBackground(wrappedDrawable);
                fourth_circle.setTextColor(Color.parseColor("#ffffff"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_circle_shape, null));
                fifth_circle.setBackground(wrappedDrawable);
                fifth_circle.setTextColor(Color.parseColor("#ffffff"));

                wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                        getResources(), R.drawable.background_white_round, null));
                sixth_circle.setBackground(wrappedDrawable);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
            }
            break;
        }
    }

    /**
     * Handles the arrow and cancel ids; any other id matches no case and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Previous:
                // Previous mirrors the back icon: it steps back when above page 0 and closes the
                // dialog on page 0.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else if (mPager.getCurrentItem() == 0) {
                    dismiss();
                }
                break;
            case R.id.imageView_Next:

                // This bound lets a press on the last page call setCurrentItem with size as the
                // index; ViewPager clamps that to the last page, so the pager stays put. For
                // example, with 6 pages, index 5 asks for 6 and stays on 5.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.textView_Cancel:
                callToCloseDialog();
                break;
        }

    }

    /**
     * Static, so the one-second debounce below is shared by every instance of this class in the
     * process.
     */
    private static long mLastClickTime = 0;

    /**
     * Shows a confirm dialog for leaving the checklist flow; Yes clears checkForDialog and pops
     * the named new_checklist_fragment entry inclusively, and No only dismisses.
     */
    private void callToCloseDialog() {

        // A call within 1000 ms of the last accepted one is ignored; for example, calls at 5000 ms
        // and 5600 ms elapsed give 600 < 1000, so the second returns without a dialog.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        AlertDialog dialog;
        builder.setMessage(getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");
        builder.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Constants.checkForDialog = false;
                getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        // Buttons exist only once the dialog is shown
        dialog.show();

        // Tinted with colorTheme after show; the positive button gets a background color and the
        // negative only a text color, matching the bottom sheet.
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setBackgroundColor(Color.parseColor(colorTheme));
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(Color.parseColor(colorTheme));

    }

    /**
     * Previous stays visible on every page, since on page 0 it closes the dialog. Next becomes
     * INVISIBLE, keeping its layout space, only on the last page; for example, with 5 pages,
     * position 4 gives 4 + 1 == 5 and hides Next.
     */
    private void showArrows(int position) {
        if (position + 1 == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Returns the collected responses sorted by their index key: copying the map into a TreeMap
     * orders the Integer keys ascending, so keys received as 2, 0, 1 come out as 0, 1, 2. A new
     * list is built on each call, and indices that never got an event are simply absent.
     */
    public ArrayList<QuestionResponsesModel> getQRList() {
        Map<Integer, QuestionResponsesModel> unSortedMap = new TreeMap<Integer, QuestionResponsesModel>(questionResponsesModelHashMap);

        Set set = unSortedMap.entrySet();

        // Get an iterator
        Iterator it = set.iterator();

        // Declare ArrayList to make all the values inside
        ArrayList<QuestionResponsesModel> list = new ArrayList<>();

        // Loop through all the values to pass ArrayList
        while (it.hasNext()) {
            Map.Entry me = (Map.Entry) it.next();
            list.add((QuestionResponsesModel) me.getValue());
        }
        return list;
    }

    /**
     * Serves the fragments already built in fragmentArrayList instead of creating them in getItem,
     * so the list order is the page order; under the PagerAdapter contract the list must not
     * change while attached without notifyDataSetChanged.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem is called only when the adapter needs a page instance, with position from 0
            // to getCount minus 1.
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }
    }

    /**
     * Tints the toolbar, the back and cancel icons and the title texts with one color string. It
     * uses views found by initializeUI, so it must run after that, and Color.parseColor throws for
     * an invalid string.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable wrappedDrawable = null;
        wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(wrappedDrawable);

        wrappedDrawable = DrawableCompat.wrap(VectorDrawableCompat.create(
                getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(colorTheme));
        ll_Cancel.setImageDrawable(wrappedDrawable);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        textView_User_NameTitle.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Both flags default to false and are set only in manageEditViewAccess; isReviewerLog decides
     * whether the review-log page is built.
     */
    boolean isReviewerLog = false, isFieldEditable = false;

    /**
     * EventBus registration lasts only from onResume to onPause, so responses posted while the
     * fragment is paused do not reach onEvent.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        // Pairs with the register in onResume; EventBus throws if the same subscriber registers
        // twice without unregistering between.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }


    /**
     * Latest response per question index, filled by onEvent and read by getQRList; a HashMap has
     * no key order, hence the TreeMap copy there.
     */
    private HashMap<Integer, QuestionResponsesModel> questionResponsesModelHashMap = new HashMap<>();

    @Subscribe
    public void onEvent(QuestionResponsesModel questionResponsesModel) {
        // getIndexing must hold a decimal integer, or parseInt throws NumberFormatException. A
        // later event with the same index replaces the earlier response; for example, two events
        // for index 3 leave only the second.
        questionResponsesModelHashMap.put(Integer.parseInt(questionResponsesModel.getIndexing()), questionResponsesModel);
    }
    /**
     * Set from the same application getter as editCheckListObservationModel, and registered and
     * removed as an observer alongside it in onCreateView and onDestroyView.
     */
    private EditCheckListObservationModel editCheckListModel;

    /**
     * Observer callback for the models registered in onCreateView; its body is empty, so model
     * changes do not refresh this screen.
     */
    @Override
    public void update(Observable observable, Object o) {

    }
}

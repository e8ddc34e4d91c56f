/*
 * Shows a full-screen dialog that steps the user through a saved work-permit submission one page
 * at a time in a ViewPager. On creation it reads role and status from the shared edit model to
 * decide editability and whether a review log applies. It then parses the saved API response and
 * the matching locally stored template definition into an ordered page list: additional info, one
 * page per checkpoint question, optional sections, and remarks. The next and previous controls and
 * the back arrow move between pages and update the step circles. Answers arrive as EventBus events
 * keyed by question index, and getQRList returns them sorted. The order manageEditViewAccess, then
 * addFragmentsToViewPager, then initializeUI is required, because each step reads state the one
 * before it sets.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit;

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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.CHKWPSubmissionAdditionalInfoDto;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCHKWPCheckpointInfoDto;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditQuestionModel;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
 * Handles clicks for the next and previous controls itself and registers as an Observer on the two
 * shared models held by the application object.
 */
public class EditWorkPermitQuestionAnswerHostFragment extends DialogFragment implements View.OnClickListener, Observer {

    private View view;

    /**
     * Page changes in this class come only from setCurrentItem calls on this pager.
     */
    public CustomViewPager mPager;
    private PagerAdapter mPagerAdapter;
    /**
     * Ordered page fragments, filled once by addFragmentsToViewPager before the adapter exists.
     * The adapter reads this list directly, so its size is the page count and its order is the
     * page order.
     */
    public ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    private CustomTextView
            textViewTitle, textView_User_Name,
            customTextViewChecklistName, textView_User_NameTitle,
            first_circle,second_circle,third_circle,fourth_circle,fifth_circle,sixth_circle;
    private TextView txt_next;

    private RelativeLayout imageViewNext, imageViewPrevious,rlTop;

    ImageView img_Back, ll_Cancel;
    private CustomTextView customTextViewCancel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Edit_WorkPermitOtherQuestionsFragment edit_workPermitOtherQuestionsFragment;
    private Edit_WorkpermitMembersFragment edit_workpermitMembersFragment;
    private ChecklistGroupsDiscussionQuestionOneFragment checklistGroupsDiscussionQuestionOneFragment;
    private Other_Questions_Fragment questionsFragment;
    private Additional_Information_Fragment additionalInfoFragment;
    private Inspection_Members_Fragment membersFragment;
    private CheckListAttachementFragment checkListAttachementFragment;
    private Edit_WorkpermitAttachmentFragment edit_workPermitAttachmentFragment;
    private String colorTheme;
    /**
     * Shared edit model from the application object. It supplies the role flags, status, template
     * ID and saved API response that drive which pages are built.
     */
    EditCheckListObservationModel editCheckListObservationModel;
    private Toolbar toolbar;
    /**
     * Shared create model from the application object; only its checklist name is read here, for
     * the header text.
     */
    private CreateChecklistObservationModel createChecklistObservationModel;
    private CreateChecklistAdditionalTabFragment createChecklistAdditionalTabFragment;
    private SPCL_Application spcl_application;
    private Edit_WorkPermitAdditionalInformationFragment edit_workPermitAdditionalInformationFragment;
    private EditWorkpermitCheckpointsFragment editWorkpermitCheckpointsFragment;
    Edit_WorkPermitStatusFragment edit_workPermitStatusFragment;
    private Edit_WorkPermitRemarksFragment checkListAddRemarksFragement;
    ReviewLogFragment reviewLogFragment;

    /**
     * Static, so the one-second debounce in callToCloseDialog holds across every instance of this
     * dialog, not just the current one.
     */
    private static long mLastClickTime;
    /**
     * Latest answer for each question index, filled by onEvent; a later event with the same index
     * replaces the earlier answer.
     */
    private HashMap<Integer, QuestionResponsesModel> questionResponsesModelHashMap = new HashMap<>();

    private List<CHKWPSubmissionAdditionalInfoDto> editAdditionalInfoList = new ArrayList<>();
    private List<EditCHKWPCheckpointInfoDto> editCheckpointsList = new ArrayList<>();
    private List<EditQuestionModel> questionsList = new ArrayList<>();

    /**
     * Raw JSON of the saved submission, copied from the edit model. Its Data object supplies the
     * additional-info list and the checkpoint groups with their questions.
     */
    String getAPIResponseString;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Builds the screen in a fixed order: register observers, decide access, build the page list,
     * bind views, then apply the theme. initializeUI sizes the offscreen page limit from
     * fragmentArrayList, so the list must be complete first. applyTheme tints views that
     * initializeUI looks up, so it runs after it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions= new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_work_permit_question_answer_host, container, false);
        // Global flag set while this dialog is open; only the non-DirectBack discard path and the
        // YES button of the cancel dialog set it back to false.
        Constants.checkForDialog = true;

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // The cast requires the app's Application class to be SPCL_Application, otherwise it
        // throws ClassCastException.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Matched by deleteObserver in onDestroyView. java.util.Observable keeps a reference to
        // every registered observer, so without removal the application-level models would keep
        // this fragment reachable.
        createChecklistObservationModel.addObserver(this);

        editCheckListObservationModel = spcl_application.getEditCheckListModel();
        editCheckListObservationModel.addObserver(this);
        System.out.println("GET ADDITIONAL INFORMATION"+editAdditionalInfoList);

         // Must run before addFragmentsToViewPager, because the review-log page is added only when
         // isReviewerLog has already been set here.
         manageEditViewAccess();
        addFragmentsToViewPager();

        initializeUI();

        // The theme string is kept in colorTheme because the discard and cancel dialogs parse it
        // later with Color.parseColor, which throws IllegalArgumentException for a string that is
        // not a color.
        String getColor = spcl_universalFunctions.globalTheme();
        colorTheme = getColor;
        applyTheme(getColor);

        // Runs on every onCreateView, after the pages are built, including when the view is
        // created again after being destroyed.
        spcl_databaseHandler.deleteWorkPermitLocalMemberAddedData();
        return view;
    }

    /**
     * Undoes the two addObserver calls from onCreateView. Each new view adds them again, so
     * removing them here keeps one registration per live view.
     */
    @Override
    public void onDestroyView() {
        createChecklistObservationModel.deleteObserver(this);
        editCheckListObservationModel.deleteObserver(this);
        super.onDestroyView();
    }
    /**
     * Starts false and stays false for any role or status that no branch of manageEditViewAccess
     * matches.
     */
    boolean isFieldEditable=false;
    /**
     * Starts false; when true and the template also has a review process, addFragmentsToViewPager
     * adds a ReviewLogFragment page.
     */
    boolean isReviewerLog = false;
    /**
     * Roles are checked in priority order: creator, then reviewer, then admin. A user flagged as
     * both creator and reviewer gets only the creator rules. Status comparisons ignore case.
     * Example: a creator whose status matches CW_STATUS_REOPEN or the literal "Reopened" gets
     * editable fields and the review log. The reviewer branch tests only CW_STATUS_REOPEN.
     */
    private void manageEditViewAccess() {
        System.out.println("INSIDE manageEditViewAccess"+editCheckListObservationModel.isCreator());
      if(editCheckListObservationModel.isCreator()){

          if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_DRAFT)){
              System.out.println("INSIDE DRAFT LOGIC"+Constants.CW_STATUS_DRAFT);
              isFieldEditable = true;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)){
              isFieldEditable = false;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)){
              isFieldEditable = false;
              isReviewerLog = true;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)){
              isFieldEditable = false;
              isReviewerLog = true;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)
                  ||editCheckListObservationModel.getStatus().equalsIgnoreCase("Reopened")){
              isFieldEditable = true;
              isReviewerLog = true;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)){
              isFieldEditable = false;
              isReviewerLog = true;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)){
              isFieldEditable = false;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)){
              isFieldEditable = false;
          }
      }else if(editCheckListObservationModel.isReviewer()){

          if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_DRAFT)){
              System.out.println("INSIDE DRAFT LOGIC"+Constants.CW_STATUS_DRAFT);
              isFieldEditable = true;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_SUBMIT)){
              isFieldEditable = false;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)){
              isFieldEditable = false;
              isReviewerLog = true;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)){
              isFieldEditable = false;
              isReviewerLog = true;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)){
              isFieldEditable = true;
              isReviewerLog = true;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)){
              isFieldEditable = false;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)){
              isFieldEditable = false;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_CLOSED)){
              isFieldEditable = false;
          }
      }else if(editCheckListObservationModel.isAdmin()){
          if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REVIEW_IN_PROGRESS)){
              isReviewerLog = true;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_APPROVED)){
              isReviewerLog = true;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_REOPEN)
                  ||editCheckListObservationModel.getStatus().equalsIgnoreCase("Reopened")){
              isReviewerLog = true;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_RESUBMITTED)){
              isReviewerLog = true;
          }else if(editCheckListObservationModel.getStatus().equalsIgnoreCase(Constants.CW_STATUS_WITHDRAWN)){
              isReviewerLog = true;
          }
      }
    }

    /**
     * Looks up the views and wires the pager. mPagerAdapter is created here, after
     * fragmentArrayList is complete, because getCount and getItem read that list.
     */
    private void initializeUI() {
        first_circle = (CustomTextView) view.findViewById(R.id.first_circle);
        second_circle = (CustomTextView) view.findViewById(R.id.second_circle);
        third_circle = (CustomTextView) view.findViewById(R.id.third_circle);
        fourth_circle = (CustomTextView) view.findViewById(R.id.fourth_circle);
        fifth_circle = (CustomTextView) view.findViewById(R.id.fifth_circle);
        sixth_circle = (CustomTextView) view.findViewById(R.id.sixth_circle);
        mPager = (CustomViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // With a limit equal to the page count, every page stays attached while the user moves.
        // The FragmentStatePagerAdapter then never destroys and rebuilds a far page, so its view
        // state is kept.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        // The listener is set before the adapter, so the first scroll callbacks for page 0 already
        // reach showArrows and setTopHeader.
        mPager.setAdapter(mPagerAdapter);
        mPager.disableScroll(true);

        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
        // The title is fixed text, not read from either model.
        textViewTitle.setText("Work Permit");

        textView_User_NameTitle = (CustomTextView) view.findViewById(R.id.textView_User_NameTitle);
        txt_next = (TextView)view.findViewById(R.id.txt_next);
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);

        customTextViewChecklistName = (CustomTextView) view.findViewById(R.id.textView_New_Checklist_Name);
        // The name comes from the create model, not the edit model; when it is null, the layout's
        // own text stays.
        if (createChecklistObservationModel.getChecklistName() != null) {
            customTextViewChecklistName.setText(createChecklistObservationModel.getChecklistName());
        }

        // The cancel icon always uses the DirectBack path of the discard sheet.
        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDiscardDialog("DirectBack");
            }
        });
        // On the first page the back arrow closes this dialog at once, with no discard prompt; on
        // any later page it steps back one page.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mPager.getCurrentItem() == 0){
                    dismiss();
                }
                else {
                    switchToPreviousFragment();
                }

            }
        });
        rlTop = (RelativeLayout)view.findViewById(R.id.rlTop);
        Drawable ob = spcl_universalFunctions.globalImageTheme(getContext());
        rlTop.setBackgroundDrawable(ob);
    }

    /**
     * Called only from the back arrow when the current page is above 0, so the target index is
     * never negative.
     */
    private void switchToPreviousFragment(){
        mPager.setCurrentItem(mPager.getCurrentItem()-1);
        showArrows(mPager.getCurrentItem());
    }

    /**
     * Only "DirectBack" is passed in this class. That path pops every entry of the activity back
     * stack in one request on the main thread. The other path pops up to
     * and including the new_checklist_fragment entry and clears checkForDialog. On either path,
     * when checklistWorkPermitRedirection is set, the host activity is finished.
     */
    private void showBottomSheetDiscardDialog(String actionFrom) {
        // requireActivity throws IllegalStateException if this fragment is no longer attached,
        // where getActivity would return null.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        // STATE_EXPANDED opens the sheet to full height at once, instead of at its peek height.
        BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        // colorTheme has to hold a parseable color string; onCreateView sets it before any click
        // can open this sheet.
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.discard_transaction));
        txt_yes.setText("YES, DISCARD");
        txt_cancel.setText("CANCEL");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionFrom.equals("DirectBack")) {
                    bottomSheetDialog.dismiss();
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    // popBackStack only enqueues the pop, so the finish call below can run before
                    // the back stack has actually been popped.
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    if (Constants.checklistWorkPermitRedirection) { // if redirect from fragment
                        getActivity().finish();
                    }
                } else {
                    if (Constants.checklistWorkPermitRedirection) {// if redirect from fragment
                        getActivity().finish();
                    }
                    Constants.checkForDialog = false;
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    // popBackStackImmediate runs synchronously. With POP_BACK_STACK_INCLUSIVE it
                    // also removes the named entry. If no entry has that name, nothing is popped
                    // and it returns false.
                    fm.popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    bottomSheetDialog.dismiss();
                }
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Pages are built in a fixed order: additional info if its saved list is non-empty, then one
     * checkpoint page per question, then other questions, attachments, members, status, the review
     * log, and always remarks last. Example: group A has 3 direct questions and one subgroup of 2,
     * and group B has 1 question. That gives checkpoint indexes 0, 1, 2 for A, 3, 4 for the
     * subgroup and 5 for B, six pages in all.
     */
    private void addFragmentsToViewPager(){
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The key listener consumes nothing, so back and other keys fall through to default
        // handling. The root is made focusable and given focus so it can receive key events at
        // all.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        getAPIResponseString=editCheckListObservationModel.getAPIResponse();
        System.out.println("GET getAPIResponseString"+getAPIResponseString);

        // Declared outside the try so the optional-section checks after the catch can read them.
        boolean IsAttachmentRequired = false;
        boolean IsOtherQuestionsRequired=false;
        boolean IsMemberSectionApplicable = false;
        boolean IsStatusSectionApplicable = false;
        boolean IsReviewProcess = false;
        try {

            // A malformed response string raises JSONException, caught below. No additional-info
            // or checkpoint page is then added, but remarks still is.
            JSONObject jsonObject=new JSONObject(getAPIResponseString);
            JSONObject jsonObjectData=jsonObject.getJSONObject("Data");

            System.out.println("GET TEMPLATE ID>>>>>>"+String.valueOf(editCheckListObservationModel.getTemplateID()));

            // The definition is looked up in the local database by the template ID from the edit
            // model. It supplies the section flags, while the submission response supplies the
            // page content.
            String getPresentDefinitionResponse=spcl_databaseHandler.getSpecificWorkpermitDefinition(String.valueOf(editCheckListObservationModel.getTemplateID()));

            System.out.println("GET getPresentDefinitionResponse>>>>"+getPresentDefinitionResponse);

            JSONObject jsonDefinitionObject=new JSONObject(getPresentDefinitionResponse);
            JSONObject jsonDefinitionObjectData=jsonDefinitionObject.getJSONObject("Data");
            // getBoolean throws JSONException when a key is absent or not boolean-like. Because
            // the flags are read before any content, a missing flag also stops every
            // additional-info and checkpoint page from being built.
            IsAttachmentRequired=jsonDefinitionObjectData.getBoolean("IsAttachmentSectionApplicable");
            System.out.println("GET IsAttachmentRequired>>>>>>>"+IsAttachmentRequired);

            IsStatusSectionApplicable=jsonDefinitionObjectData.getBoolean("IsStatusSectionApplicable");


            IsOtherQuestionsRequired=jsonDefinitionObjectData.getBoolean("IsOtherQuestionSectionApplicable");

            IsMemberSectionApplicable=jsonDefinitionObjectData.getBoolean("IsMemberPresentSectionApplicable");

            IsReviewProcess = jsonDefinitionObjectData.getBoolean("IsReviewProcessApplicable");

            // getJSONArray throws when CHKWPSubmissionAdditionalInfoList is absent, which also
            // ends the parse before any checkpoint page is built.
            if(jsonObjectData.getJSONArray("CHKWPSubmissionAdditionalInfoList").length()>0){
                Bundle checkItemBundle = new Bundle();
                // Passes the entry count and the whole array, serialized as a JSON string, under
                // the keys length and data.
                checkItemBundle.putInt("length",jsonObjectData.getJSONArray("CHKWPSubmissionAdditionalInfoList").length());
                checkItemBundle.putString("data",jsonObjectData.getJSONArray("CHKWPSubmissionAdditionalInfoList").toString());
                edit_workPermitAdditionalInformationFragment = new Edit_WorkPermitAdditionalInformationFragment();
                edit_workPermitAdditionalInformationFragment.setArguments(checkItemBundle);
                fragmentArrayList.add(edit_workPermitAdditionalInformationFragment);
            }


            JSONArray chkwpCheckpointInfoDtoArray=jsonObjectData.getJSONArray("CHKWPCheckpointInfoDto");
            // Running question number across all groups and subgroups, never reset, so checkpoint
            // pages get consecutive indexes starting at 0.
            int index=0;
            for (int i = 0; i < chkwpCheckpointInfoDtoArray.length(); i++) {
                // Reset for each group and incremented once per pass, so it always equals j, and
                // get(questionIndex) reads the j-th direct question.
                int questionIndex=0;
                JSONObject eachObject=(JSONObject)chkwpCheckpointInfoDtoArray.get(i);
                JSONArray questionsArray=eachObject.getJSONArray("Questions");
                for (int j = 0; j < questionsArray.length(); j++) {
                    Bundle checkItemBundle2 = new Bundle();

                    checkItemBundle2.putString("groupName",eachObject.getString("GroupName"));
                    checkItemBundle2.putString("data",questionsArray.get(questionIndex).toString());
                    checkItemBundle2.putInt("index",index);
                    questionIndex++;
                    index++;
                    // A new fragment per question. The editWorkpermitCheckpointsFragment field is
                    // overwritten each time and ends up holding only the last page created.
                    editWorkpermitCheckpointsFragment = new EditWorkpermitCheckpointsFragment();
                    editWorkpermitCheckpointsFragment.setArguments(checkItemBundle2);
                    fragmentArrayList.add(editWorkpermitCheckpointsFragment);
                }

                // Subgroup questions come after all direct questions of their parent group. Each
                // page carries both the parent's GroupName as groupName and the subgroup's
                // GroupName as subGroupName.
                JSONArray sub_group=eachObject.getJSONArray("SubGroups");
                for (int k = 0; k < sub_group.length(); k++) {
                    JSONObject eachObject2=sub_group.getJSONObject(k);
                    JSONArray questionsArray2=eachObject2.getJSONArray("Questions");
                    for (int l = 0; l < questionsArray2.length(); l++) {
                        Bundle checkItemBundle3 = new Bundle();
                        checkItemBundle3.putString("groupName",eachObject.getString("GroupName"));
                        checkItemBundle3.putString("subGroupName",eachObject2.getString("GroupName"));
                        checkItemBundle3.putString("data",questionsArray2.get(l).toString());
                        checkItemBundle3.putInt("index",index);
                        index++;
                        editWorkpermitCheckpointsFragment = new EditWorkpermitCheckpointsFragment();
                        editWorkpermitCheckpointsFragment.setArguments(checkItemBundle3);
                        fragmentArrayList.add(editWorkpermitCheckpointsFragment);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Optional sections use whatever definition flags were read before any parse error
        if(IsOtherQuestionsRequired) {
            edit_workPermitOtherQuestionsFragment = new Edit_WorkPermitOtherQuestionsFragment();
            fragmentArrayList.add(edit_workPermitOtherQuestionsFragment);
        }
        if(IsAttachmentRequired) {
            edit_workPermitAttachmentFragment = new Edit_WorkpermitAttachmentFragment();
            fragmentArrayList.add(edit_workPermitAttachmentFragment);
        }

        if(IsMemberSectionApplicable){
            edit_workpermitMembersFragment = new Edit_WorkpermitMembersFragment();
            fragmentArrayList.add(edit_workpermitMembersFragment);
        }
        if(IsStatusSectionApplicable){
            edit_workPermitStatusFragment = new Edit_WorkPermitStatusFragment();
            fragmentArrayList.add(edit_workPermitStatusFragment);
        }
        // The review log needs both the template's review flag and a role and status for which
        // manageEditViewAccess set isReviewerLog.
        if(IsReviewProcess && isReviewerLog){
            reviewLogFragment = new ReviewLogFragment();
            fragmentArrayList.add(reviewLogFragment);
        }

        // Added unconditionally, so the page list always has at least one page and remarks is
        // always the last page, even when parsing failed.
        checkListAddRemarksFragement = new Edit_WorkPermitRemarksFragment();
        fragmentArrayList.add(checkListAddRemarksFragement);
    }

    /**
     * Observer callback; changes on either shared model cause no action here.
     */
    @Override
    public void update(Observable observable, Object arg) {
    }

    /**
     * Serves pages straight from fragmentArrayList by position. Nothing in this class changes that
     * list after the adapter is set, so positions stay stable.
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
     * Callback listener for ViewPager.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Arrows and step header update on every scroll callback, not in onPageSelected, which
            // is empty. During a transition, position is the page at the left edge.
            showArrows(position);
            setTopHeader(position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Colors the six step circles by position. background_circle_shape with white text marks
     * earlier steps, background_white_round with green text marks the current step, and grey marks
     * later steps. Position 0 highlights the third circle, so the first two always show as done.
     * At position 3 the sixth circle gets the white round background with grey text. Positions
     * above 3 leave every circle unchanged.
     */
    private void setTopHeader(int position) {
        if (position == 0) {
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
            Drawable drawable5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
            fifth_circle.setBackground(drawable5);
            fifth_circle.setTextColor(Color.parseColor("#747474"));
            Drawable drawable6 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
            sixth_circle.setBackground(drawable6);
            sixth_circle.setTextColor(Color.parseColor("#747474"));
        }else if(position == 1){
            Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
            first_circle.setBackground(drawable);
            first_circle.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
            second_circle.setBackground(drawable1);
            second_circle.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
            third_circle.setBackground(drawable2);
            third_circle.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable3 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
            fourth_circle.setBackground(drawable3);
            fourth_circle.setTextColor(Color.parseColor("#008000"));
            Drawable drawable5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
            fifth_circle.setBackground(drawable5);
            fifth_circle.setTextColor(Color.parseColor("#747474"));
            Drawable drawable6 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
            sixth_circle.setBackground(drawable6);
            sixth_circle.setTextColor(Color.parseColor("#747474"));
        }else if(position == 2){
            Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
            first_circle.setBackground(drawable);
            first_circle.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
            second_circle.setBackground(drawable1);
            second_circle.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
            third_circle.setBackground(drawable2);
            third_circle.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable3 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
            fourth_circle.setBackground(drawable3);
            fourth_circle.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
            fifth_circle.setBackground(drawable5);
            fifth_circle.setTextColor(Color.parseColor("#008000"));
            Drawable drawable6 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
            sixth_circle.setBackground(drawable6);
            sixth_circle.setTextColor(Color.parseColor("#747474"));
        }else if(position == 3){
            Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
            first_circle.setBackground(drawable);
            first_circle.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
            second_circle.setBackground(drawable1);
            second_circle.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable2 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
            third_circle.setBackground(drawable2);
            third_circle.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable3 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
            fourth_circle.setBackground(drawable3);
            fourth_circle.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable5 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
            fifth_circle.setBackground(drawable5);
            fifth_circle.setTextColor(Color.parseColor("#ffffff"));
            Drawable drawable6 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
            sixth_circle.setBackground(drawable6);
            sixth_circle.setTextColor(Color.parseColor("#747474"));
        }
    }

    /**
     * Handles the next and previous controls, plus textView_Cancel when clicked.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Next:
                // ViewPager clamps an index past the last page, so pressing next on the last page
                // leaves the pager where it is.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.imageView_Previous:
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                }else if(mPager.getCurrentItem() == 0){
                    dismiss();
                }
                break;
            case R.id.textView_Cancel:
                callToCloseDialog();
                break;
        }
    }

    /**
     * This method would prompt user if he want's to cancel the creation of
     * new checklist. If yes, it would make close edit dialog screen
     *
     */
    private void callToCloseDialog() {
        // Ignores a call within 1000 ms of the last accepted one, timed with elapsedRealtime so
        // wall-clock changes do not matter. Example: calls at 5000 ms and 5600 ms, and the second
        // returns early; a call at 6100 ms goes ahead.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");
        alertDialog.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Unlike the bottom-sheet discard path, this never finishes the activity,
                        // even when checklistWorkPermitRedirection is set.
                        Constants.checkForDialog = false;
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        fm.popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                });
        alertDialog.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = alertDialog.create();
        alert.getButton(AlertDialog.BUTTON_POSITIVE)
                .setBackgroundColor(Color.parseColor(colorTheme));
        alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(Color.parseColor(colorTheme));
        alert.show();

    }

    /**
     * This method would manage showing left and right arrow on the screen
     *
     * @param count
     */
    private void showArrows(int count) {
        // Hides next only on the last page. Previous stays visible on every page because on page 0
        // it closes the dialog. Example: with 8 pages, count 7 hides next, and count 6 shows both.
        if (fragmentArrayList.size() == (count + 1)) {
            imageViewNext.setVisibility(View.INVISIBLE);
            imageViewPrevious.setVisibility(View.VISIBLE);
        } else {
            imageViewNext.setVisibility(View.VISIBLE);
            imageViewPrevious.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause. Registration lasts only while resumed, so an event
        // posted while this fragment is paused does not reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onEvent(QuestionResponsesModel question) {
        System.out.println("WORKPERMITEVENT");
        // getIndexing must return a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. A repeated index overwrites the earlier answer, so the map keeps
        // the latest answer per question.
        questionResponsesModelHashMap.put(Integer.parseInt(question.getIndexing()), question);
    }

    /**
     * Copies into a TreeMap to sort by integer key, so answers come out in ascending index order
     * rather than HashMap order. Example: keys 5, 0 and 2 yield the answers for 0, 2, 5. Returns
     * an empty list when no event has arrived.
     */
    public ArrayList<QuestionResponsesModel> getQRList(){
        Map<Integer, QuestionResponsesModel> treeMap = new TreeMap<>(questionResponsesModelHashMap);
        ArrayList<QuestionResponsesModel> qr = new ArrayList<>();
        for(Map.Entry<Integer, QuestionResponsesModel> m : treeMap.entrySet())
            qr.add(m.getValue());
        return qr;
    }

    /**
     * Needs initializeUI to have run, because it tints img_Back, ll_Cancel and the text views
     * found there. An unparseable colorValue makes Color.parseColor throw
     * IllegalArgumentException.
     */
    public void applyTheme(String colorValue) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorValue);
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(drawable, Color.parseColor(colorValue));
        img_Back.setImageDrawable(drawable);
        Drawable drawable1 = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(drawable1, Color.parseColor(colorValue));
        ll_Cancel.setImageDrawable(drawable1);
        textViewTitle.setTextColor(Color.parseColor(colorValue));
        textView_User_NameTitle.setTextColor(Color.parseColor(colorValue));
        txt_next.setTextColor(Color.parseColor(colorValue));
    }
}

/*
 * Hosts a multi-page work permit form in a ViewPager. On view creation it reads the permit type
 * definition as JSON from the local database, builds an ordered list of page fragments with
 * argument bundles, and hands that list to a state pager adapter. The arguments decide which pages
 * are built. An isFromSpace key selects a short path of one question group plus precaution and
 * status pages. Otherwise isCreate or isUpdate select the full path: additional information,
 * questions from the database or from a passed model, optional attachment and member pages, an
 * additional tab, and precaution and status pages. The next and previous controls, arrow
 * visibility and the permit type label follow the pager position, while the application-wide model
 * supplies the type name and update values, and question responses posted over EventBus while
 * resumed are collected per question ID for getQRList.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.create;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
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
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.observers.safety.work_permit.create.CreateWorkPermitModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on the pager arrows and is an Observer of the shared model; the page list
 * must be complete before the adapter is attached, because the adapter reads the list directly for
 * both count and items.
 */
public class Create_Work_Permit_MainFragment extends Fragment implements View.OnClickListener, Observer {

    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private CustomTextView customTextViewCancel, customTextViewWorkPermitType;
    private RelativeLayout imageViewNext, imageViewPrevious, rlTop;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textViewTitle, txt_next;
    /**
     * Static, so the one-second cancel debounce is shared by every instance of this fragment in
     * the process, not kept per screen.
     */
    private static long mLastClickTime;
    private Toolbar toolbar;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private WorkPermit_ChecklistGroupsDiscussionQuestionOneFragment workPermit_checklistGroupsDiscussionQuestionOneFragment;
    private Work_Permit_Details_Precaution_In_Place_Fragment precautionInPlaceFragment;
    private SD_Work_Permit_Status_List_Fragment sd_work_permit_status_list_fragment;
    /**
     * Obtained from the application object, so it outlives this fragment; it is read for the type
     * label and the update prefill values, and written with the attachment and member flags.
     */
    private CreateWorkPermitModel createWorkPermitModel;
    private Create_Work_Permit_Additional_Tab_Fragment create_work_permit_additional_tab_fragment;
    private WorkPermit_Additional_Information_Fragment workPermit_additional_information_fragment;
    private Work_Permit_AttachmentsFragment work_permit_attachmentsFragment;
    private Work_Permit_InspectionMembersFragment work_permit_inspectionMembersFragment;
    /**
     * Latest response per question ID, filled by onEvent; a second event for the same ID replaces
     * the first.
     */
    private HashMap<String, QuestionResponsesModel> questionResponsesModelHashMap = new HashMap<>();
    /**
     * Loaded once per view creation and passed as a Serializable list to the precaution and status
     * pages as their incharge and engineer choices.
     */
    ArrayList<ActionByDetail> actionByDetails;
    /**
     * Ordered pages shown by the pager; a fragment's index in this list is its pager position.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private View view;
    ImageView ll_Cancel, img_Back;
    /**
     * Color string from the global theme, later fed to Color.parseColor, which throws
     * IllegalArgumentException if the string cannot be parsed as a color.
     */
    private String colorTheme;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflate the pager layout.
        view = inflater.inflate(R.layout.fragment_create_work_permit_pager_main, container, false);
        // Set true for each new form; the cancel dialog's yes button clears it just before calling
        // onBackPressed, so code reading it during that back press sees false.
        Constants.checkForDialog = true;
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) this.getActivity().getApplication();
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        createWorkPermitModel.addObserver(this);

        // The cast requires the handler to return an ArrayList; the concrete type matters because
        // the list is stored with putSerializable in the page bundles.
        actionByDetails = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionByMembers();

        // initializeUI must run first: it assigns rlTop, img_Back, ll_Cancel, textViewTitle and
        // txt_next, which the theming calls below dereference.
        initializeUI();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removed before super so the application-scoped model stops holding a reference to this
        // fragment once its view is gone; this pairs with addObserver in onCreateView.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {

        rlTop = view.findViewById(R.id.rlTop);
        textViewTitle = view.findViewById(R.id.textView_User_Name);
        txt_next = view.findViewById(R.id.txt_next);
        customTextViewWorkPermitType = view.findViewById(R.id.textView_Work_Permit_Type_Name);
        showType();

        // Fragment fields outlive the view, so without clearing, a recreated view would append a
        // second set of pages after the old ones.
        fragmentArrayList.clear();
        if(getArguments()!=null) {

            // Only the key's presence is tested, so isFromSpace mapped to false still takes the
            // short path.
            if (getArguments().containsKey("isFromSpace")) {

                loadFragments();

            } else {

                addFragments();
            }

        } else {

            // With no arguments, addFragments finds no type IDs and adds nothing, leaving the
            // pager empty.
            addFragments();
        }

        mPager = view.findViewById(R.id.viewPager_home_screen_activity);
        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // Keeps every page within reach of the current one attached, so a page's fragment is not
        // torn down when swiped away; for an empty list the value 0 is raised to ViewPager's
        // minimum of 1.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        // Set before the adapter; this listener drives arrow visibility and the type label as
        // pages scroll.
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);

        imageViewNext = view.findViewById(R.id.imageView_Next);
        imageViewPrevious = view.findViewById(R.id.imageView_Previous);
        ll_Cancel = view.findViewById(R.id.ll_Cancel);
        img_Back = view.findViewById(R.id.img_Back);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        // The back icon and the cancel icon both call onBackPressed directly, with no confirmation
        // dialog.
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

    }

    /*
     * Method to add fragments to adapter from space detail screen.
     * */
    private void loadFragments() {

        Bundle bundle = getArguments();

        // Both the type ID and the project ID are needed to look up the definition; if either is
        // missing, no pages are added.
        if (bundle != null && bundle.containsKey("workPermitTypeID") && bundle.containsKey("projectID")) {

            String workPermitTypeID = bundle.getString("workPermitTypeID");
            String projectID = bundle.getString("projectID");

            // The definition comes back as a JSON string whose Data object holds
            // WorkPermitQuestionGroupList.
            String dataFromDB = spcl_databaseHandler.getSpecificWorkPermitTypeDetails(workPermitTypeID, projectID);

            try {

                JSONObject jsonObject = new JSONObject(dataFromDB);
                jsonObject = jsonObject.getJSONObject("Data");
                JSONArray jsonArray = jsonObject.getJSONArray("WorkPermitQuestionGroupList");

                final int lengthOfJsonArr = jsonArray.length();

                int pageNumber = 0;
                // Only questions of groups named Work Permit details, compared ignoring case,
                // become pages; other groups and every SubGroups entry are skipped. Example: a
                // Work Permit details group with 3 questions and a Safety group with 2 give
                // question pages 0 to 2, then precaution at index 3 and status at index 4.
                for (int k = 0; k < lengthOfJsonArr; k++) {
                    JSONObject jObj = (JSONObject) jsonArray.get(k);
                    JSONArray questionArr = jObj.getJSONArray("Questions");
                    int lengthQuestionArr = questionArr.length();
                    for (int j = 0; j < lengthQuestionArr; j++) {
                        // The name test sits inside the question loop, so it is evaluated once per
                        // question, but it gives the same answer for every question of one group.
                        if (jObj.getString("GroupName").equalsIgnoreCase("Work Permit details")) {

                            Bundle questionBundle = new Bundle();
                            // Each question page here receives the shared model under UpdatedObj,
                            // unlike the create and update paths in addFragments.
                            questionBundle.putSerializable("UpdatedObj", createWorkPermitModel);
                            questionBundle.putString("groupName", jObj.getString("GroupName"));
                            questionBundle.putString("data", questionArr.get(j).toString());
                            // pageNumber counts only the pages added in this loop, so it equals
                            // the page's index in the pager.
                            questionBundle.putInt("pageNumber", pageNumber);
                            workPermit_checklistGroupsDiscussionQuestionOneFragment = new WorkPermit_ChecklistGroupsDiscussionQuestionOneFragment();
                            workPermit_checklistGroupsDiscussionQuestionOneFragment.setArguments(questionBundle);
                            fragmentArrayList.add(workPermit_checklistGroupsDiscussionQuestionOneFragment);

                            pageNumber++;
                        }
                    }
                }
                //PreCautionsInPlace
                Bundle precautionInPlaceBundle = new Bundle();
                precautionInPlaceBundle.putSerializable("InchargeList", actionByDetails);
                precautionInPlaceFragment = new Work_Permit_Details_Precaution_In_Place_Fragment();
                precautionInPlaceFragment.setArguments(precautionInPlaceBundle);
                fragmentArrayList.add(precautionInPlaceFragment);

                //Status List
                Bundle statusListBundle = new Bundle();
                // isFromSpace tells the status page it was opened from the space detail path.
                statusListBundle.putBoolean("isFromSpace", true);
                statusListBundle.putSerializable("EngineerList", actionByDetails);
                sd_work_permit_status_list_fragment = new SD_Work_Permit_Status_List_Fragment();
                sd_work_permit_status_list_fragment.setArguments(statusListBundle);
                fragmentArrayList.add(sd_work_permit_status_list_fragment);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds the full form in a fixed order: additional information, questions, attachments,
     * members, additional tab, precaution in place, and status list. Which question source and
     * which prefilled values are used depends on the isCreate and isUpdate booleans in the
     * arguments.
     */
    private void addFragments() {
        Bundle bundle = getArguments();

        if (bundle != null && bundle.containsKey("workPermitTypeID") && bundle.containsKey("projectID")) {

            String workPermitTypeID = bundle.getString("workPermitTypeID");
            String projectID = bundle.getString("projectID");
            JSONArray jsonArrayTemp;
            String dataFromDB = spcl_databaseHandler.getSpecificWorkPermitTypeDetails(workPermitTypeID, projectID);

            try {

                JSONObject jsonObject = new JSONObject(dataFromDB);
                jsonObject = jsonObject.getJSONObject("Data");
                // Logs the whole Data object at verbose level, including all question text.
                Log.v("Data", " : " + jsonObject.toString());
                // getJSONObject throws if WorkPermitDefination is absent, which ends the build
                // before any page has been added.
                JSONObject jObjWorkPermitDefination = jsonObject.getJSONObject("WorkPermitDefination");

                //1.Additional information
                if (jsonObject.has("WorkPermitAdditionalInformationList") && !jsonObject.isNull("WorkPermitAdditionalInformationList")) {
                    jsonArrayTemp = jsonObject.getJSONArray("WorkPermitAdditionalInformationList");
                    if (jsonArrayTemp.length() > 0) {
                        Bundle additionalWorkPermitBundle = new Bundle();
                        additionalWorkPermitBundle.putString("data", jsonArrayTemp.toString());
                        //Condition for update case
                        if (bundle != null && bundle.containsKey("isUpdate") && bundle.getBoolean("isUpdate")) {
                            additionalWorkPermitBundle.putBoolean("isUpdate", true);
                        }
                        workPermit_additional_information_fragment = new WorkPermit_Additional_Information_Fragment();
                        workPermit_additional_information_fragment.setArguments(additionalWorkPermitBundle);
                        fragmentArrayList.add(workPermit_additional_information_fragment);
                    }
                }

                //2.Questions
                if (bundle != null) {

                    // Update path: questions come from the model passed under UpdatedObj rather
                    // than from the database definition, and every question page is flagged
                    // isUpdate.
                    if (bundle.containsKey("isUpdate") && bundle.getBoolean("isUpdate")) {

                        JSONArray groupQuectionArray = ((CreateWorkPermitModel) bundle.getSerializable("UpdatedObj")).getGroupQuectionArray();

                        final int lengthOfJsonArr = groupQuectionArray.length();

                        // pageNumber runs on across groups and subgroups, so it counts question
                        // pages only. Example: group A with 2 questions and one subgroup of 2,
                        // then group B with 1 question, give 0 and 1 for A, 2 and 3 for the
                        // subgroup, and 4 for B; when the additional information page is present,
                        // their pager indexes are one higher.
                        int pageNumber = 0;
                        for (int k = 0; k < lengthOfJsonArr; k++) {
                            JSONObject jObj = (JSONObject) groupQuectionArray.get(k);
                            JSONArray questionArr = jObj.getJSONArray("Questions");
                            int lengthQuestionArr = questionArr.length();
                            for (int j = 0; j < lengthQuestionArr; j++) {

                                Bundle questionBundle = new Bundle();
                                questionBundle.putString("groupName", jObj.getString("GroupName"));
                                questionBundle.putString("data", questionArr.get(j).toString());
                                questionBundle.putBoolean("isUpdate", true);
                                questionBundle.putInt("pageNumber", pageNumber);
                                workPermit_checklistGroupsDiscussionQuestionOneFragment = new WorkPermit_ChecklistGroupsDiscussionQuestionOneFragment();
                                workPermit_checklistGroupsDiscussionQuestionOneFragment.setArguments(questionBundle);
                                fragmentArrayList.add(workPermit_checklistGroupsDiscussionQuestionOneFragment);

                                pageNumber++;
                            }

                            // Each group must carry a SubGroups array, possibly empty; a missing
                            // key throws JSONException and ends the build.
                            JSONArray subGroupArr = jObj.getJSONArray("SubGroups");

                            int lengthSubGroupArr = subGroupArr.length();

                            for (int l = 0; l < lengthSubGroupArr; l++) {

                                JSONObject subGroupObj = subGroupArr.getJSONObject(l);
                                JSONArray questionsUnderSubGroupArr = subGroupObj.getJSONArray("Questions");

                                int lengthOfQuestionUnderSubGroupArr = questionsUnderSubGroupArr.length();

                                for (int m = 0; m < lengthOfQuestionUnderSubGroupArr; m++) {

                                    Bundle questionBundle = new Bundle();

                                    questionBundle.putString("groupName", jObj.getString("GroupName"));
                                    // Subgroup pages carry both the parent group's name and their
                                    // own.
                                    questionBundle.putString("subGroupName", subGroupObj.getString("GroupName"));
                                    questionBundle.putInt("pageNumber", pageNumber);
                                    questionBundle.putString("data", questionsUnderSubGroupArr.get(m).toString());
                                    questionBundle.putBoolean("isUpdate", true);

                                    workPermit_checklistGroupsDiscussionQuestionOneFragment = new WorkPermit_ChecklistGroupsDiscussionQuestionOneFragment();
                                    workPermit_checklistGroupsDiscussionQuestionOneFragment.setArguments(questionBundle);
                                    fragmentArrayList.add(workPermit_checklistGroupsDiscussionQuestionOneFragment);

                                    pageNumber++;
                                }

                            }
                        }
                    }

                    // The create path mirrors the update path but reads
                    // WorkPermitQuestionGroupList from the database definition and sets no
                    // isUpdate flag. The two checks are independent, so if both flags were true,
                    // both sets of question pages would be added, with pageNumber restarting at 0.
                    if (bundle.containsKey("isCreate") && bundle.getBoolean("isCreate")) {

                        JSONArray jsonArray = jsonObject.getJSONArray("WorkPermitQuestionGroupList");

                        final int lengthOfJsonArr = jsonArray.length();

                        int pageNumber = 0;
                        for (int k = 0; k < lengthOfJsonArr; k++) {
                            JSONObject jObj = (JSONObject) jsonArray.get(k);
                            JSONArray questionArr = jObj.getJSONArray("Questions");
                            int lengthQuestionArr = questionArr.length();
                            for (int j = 0; j < lengthQuestionArr; j++) {

                                Bundle questionBundle = new Bundle();
                                questionBundle.putString("groupName", jObj.getString("GroupName"));
                                questionBundle.putString("data", questionArr.get(j).toString());
                                questionBundle.putInt("pageNumber", pageNumber);
                                workPermit_checklistGroupsDiscussionQuestionOneFragment = new WorkPermit_ChecklistGroupsDiscussionQuestionOneFragment();
                                workPermit_checklistGroupsDiscussionQuestionOneFragment.setArguments(questionBundle);
                                fragmentArrayList.add(workPermit_checklistGroupsDiscussionQuestionOneFragment);

                                pageNumber++;
                            }

                            JSONArray subGroupArr = jObj.getJSONArray("SubGroups");

                            int lengthSubGroupArr = subGroupArr.length();

                            for (int l = 0; l < lengthSubGroupArr; l++) {

                                JSONObject subGroupObj = subGroupArr.getJSONObject(l);
                                JSONArray questionsUnderSubGroupArr = subGroupObj.getJSONArray("Questions");

                                int lengthOfQuestionUnderSubGroupArr = questionsUnderSubGroupArr.length();

                                for (int m = 0; m < lengthOfQuestionUnderSubGroupArr; m++) {

                                    Bundle questionBundle = new Bundle();

                                    questionBundle.putString("groupName", jObj.getString("GroupName"));
                                    questionBundle.putString("subGroupName", subGroupObj.getString("GroupName"));
                                    questionBundle.putInt("pageNumber", pageNumber);
                                    questionBundle.putString("data", questionsUnderSubGroupArr.get(m).toString());

                                    workPermit_checklistGroupsDiscussionQuestionOneFragment = new WorkPermit_ChecklistGroupsDiscussionQuestionOneFragment();
                                    workPermit_checklistGroupsDiscussionQuestionOneFragment.setArguments(questionBundle);
                                    fragmentArrayList.add(workPermit_checklistGroupsDiscussionQuestionOneFragment);

                                    pageNumber++;
                                }

                            }
                        }
                    }
                }

                //3. Attachment required ?.
                if (jObjWorkPermitDefination.has("IsAttachmentRequired")) {

                    // Boolean.parseBoolean is true only for the text true in any case; getString
                    // renders a JSON boolean as that text, so both true and "true" enable the
                    // page.
                    if (Boolean.parseBoolean(jObjWorkPermitDefination.getString("IsAttachmentRequired"))) {

                        // The model's attachment flag is set on every branch, so it matches this
                        // definition.
                        createWorkPermitModel.setAttachmentRequired(true);
                        work_permit_attachmentsFragment = new Work_Permit_AttachmentsFragment();
                        fragmentArrayList.add(work_permit_attachmentsFragment);
                    } else {

                        createWorkPermitModel.setAttachmentRequired(false);
                    }

                } else {

                    createWorkPermitModel.setAttachmentRequired(false);
                }

                //4. Member Required ?
                if (jObjWorkPermitDefination.has("IsMemberRequired")) {

                    // Unlike the attachment flag, setMemberRequired runs only when the flag is
                    // true; otherwise the model keeps whatever value it held before.
                    if (Boolean.parseBoolean(jObjWorkPermitDefination.getString("IsMemberRequired"))) {

                        work_permit_inspectionMembersFragment = new Work_Permit_InspectionMembersFragment();
                        fragmentArrayList.add(work_permit_inspectionMembersFragment);
                        createWorkPermitModel.setMemberRequired(Boolean.parseBoolean(jObjWorkPermitDefination.getString("IsMemberRequired")));
                    }
                }

                //5.Additional tab.
                Bundle additionalBundle = new Bundle();
                // bundle is known to be non-null here from the outer condition of this method.
                if (bundle.containsKey("isCreate") && bundle.getBoolean("isCreate")) {

                    additionalBundle.putBoolean("isUpdate", false);
                    additionalBundle.putBoolean("isCreate", true);
                }
                if (bundle.containsKey("isUpdate") && bundle.getBoolean("isUpdate")) {

                    additionalBundle.putBoolean("isUpdate", true);
                    additionalBundle.putBoolean("isCreate", false);
                }
                create_work_permit_additional_tab_fragment = new Create_Work_Permit_Additional_Tab_Fragment();
                create_work_permit_additional_tab_fragment.setArguments(additionalBundle);
                fragmentArrayList.add(create_work_permit_additional_tab_fragment);

                //Details precaution in place
                if (bundle != null) {

                    // The update path prefills the incharge, HSE officer and project incharge IDs
                    // and names from the application-wide model, not from the UpdatedObj argument.
                    if (bundle.containsKey("isUpdate") && bundle.getBoolean("isUpdate")) {

                        Bundle uptPrecautionInPlaceBundle = new Bundle();
                        uptPrecautionInPlaceBundle.putBoolean("isUpdate", true);
                        uptPrecautionInPlaceBundle.putString("IssuedPMVInchargeId", createWorkPermitModel.getIssuedPMVInchargeID());
                        uptPrecautionInPlaceBundle.putString("IssuedPMVInchargeName", createWorkPermitModel.getIssuedPMVInchargeName());
                        uptPrecautionInPlaceBundle.putString("VerifiedByHSEOffficerId", createWorkPermitModel.getVerifiedByHSEOfficerID());
                        uptPrecautionInPlaceBundle.putString("VerifiedByHSEOffficerName", createWorkPermitModel.getVerifiedByHSEOfficerName());
                        uptPrecautionInPlaceBundle.putString("ProjectInchargeId", createWorkPermitModel.getProjectInchargeID());
                        uptPrecautionInPlaceBundle.putString("ProjectInchargeName", createWorkPermitModel.getProjectInchargeName());
                        uptPrecautionInPlaceBundle.putString("CancelledByHSEOfficerId", createWorkPermitModel.getCancelledByHSEOfficerID());
                        uptPrecautionInPlaceBundle.putString("CancelledByHSEOfficerName", createWorkPermitModel.getCancelledByHSEOfficerName());
                        uptPrecautionInPlaceBundle.putSerializable("InchargeList", actionByDetails);

                        precautionInPlaceFragment = new Work_Permit_Details_Precaution_In_Place_Fragment();
                        precautionInPlaceFragment.setArguments(uptPrecautionInPlaceBundle);
                        fragmentArrayList.add(precautionInPlaceFragment);
                    }

                    // The create path passes only the selectable list, with nothing preselected.
                    if (bundle.containsKey("isCreate") && bundle.getBoolean("isCreate")) {

                        Bundle precautionInPlaceBundle = new Bundle();
                        precautionInPlaceBundle.putSerializable("InchargeList", actionByDetails);
                        precautionInPlaceFragment = new Work_Permit_Details_Precaution_In_Place_Fragment();
                        precautionInPlaceFragment.setArguments(precautionInPlaceBundle);
                        fragmentArrayList.add(precautionInPlaceFragment);
                    }

                }

                //Status List
                if (bundle != null) {

                    // The update path prefills the primary and secondary site engineers, the
                    // status date and the status ID from the shared model.
                    if (bundle.containsKey("isUpdate") && bundle.getBoolean("isUpdate")) {

                        Bundle statusListWorkPermitBundle = new Bundle();
                        statusListWorkPermitBundle.putBoolean("isUpdate", true);
                        statusListWorkPermitBundle.putString("PrimarySiteEngineerId", createWorkPermitModel.getStatusListPSEID());
                        statusListWorkPermitBundle.putString("PrimarySiteEngineerName", createWorkPermitModel.getStatusListPSEName());
                        statusListWorkPermitBundle.putString("SecondarySiteEngineerId", createWorkPermitModel.getStatusListSSEID());
                        statusListWorkPermitBundle.putString("SecondarySiteEngineerName", createWorkPermitModel.getStatusListSSEName());
                        statusListWorkPermitBundle.putString("StatusDateString", createWorkPermitModel.getStatusListDate());
                        statusListWorkPermitBundle.putString("StatusId", createWorkPermitModel.getStatusID());
                        statusListWorkPermitBundle.putSerializable("EngineerList", actionByDetails);

                        sd_work_permit_status_list_fragment = new SD_Work_Permit_Status_List_Fragment();
                        sd_work_permit_status_list_fragment.setArguments(statusListWorkPermitBundle);
                        fragmentArrayList.add(sd_work_permit_status_list_fragment);
                    }

                    if (bundle.containsKey("isCreate") && bundle.getBoolean("isCreate")) {

                        Bundle statusListWorkPermitBundle = new Bundle();
                        statusListWorkPermitBundle.putSerializable("EngineerList", actionByDetails);
                        sd_work_permit_status_list_fragment = new SD_Work_Permit_Status_List_Fragment();
                        sd_work_permit_status_list_fragment.setArguments(statusListWorkPermitBundle);
                        fragmentArrayList.add(sd_work_permit_status_list_fragment);
                    }

                }

            } catch (JSONException e) {
                // A parse error ends the build where it occurred and leaves earlier pages in
                // place; if it came before step 3, the model's attachment and member flags are
                // left unset.
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires the host activity to be an AppBaseActivity with a support action bar, otherwise the
     * cast or the action bar call fails. It tints the standard back arrow with colorPrimary, sets
     * the title text and shows the home-as-up button.
     */
    private void setHeader(String header) {
        // The toolbar is looked up in the activity's view tree, not in this fragment's layout.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        final Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        textViewTitle.setText(header);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Hands out the prebuilt fragments from fragmentArrayList instead of creating new ones;
     * getItem is called only when the adapter needs a fragment for a position that has none
     * attached. The list must not change after attachment without notifying the adapter, since
     * getCount reads it live.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment.SavedState> mSavedState = new ArrayList<Fragment.SavedState>();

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

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
            // position is the index of the leftmost visible page, so while swiping forward, the
            // arrows and label reflect the page being left until the scroll settles.
            showArrows(position);
            showType();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }


    };

    /**
     * Previous is always visible because on the first page it doubles as leave-screen; Next is
     * hidden only on the last page. Example: with 5 pages, position 4 hides Next, and positions 0
     * to 3 show both arrows.
     */
    private void showArrows(int position) {

        if ((position + 1) == fragmentArrayList.size()) {

            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {

            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.imageView_Next:

                // The guard also passes on the last page; ViewPager clamps a requested index at or
                // past the count to the last page, so the pager stays put.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {

                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    // Arrows and the label are refreshed right after the page change rather than
                    // waiting for scroll callbacks.
                    showArrows(mPager.getCurrentItem());
                    showType();
                }

                break;

            case R.id.imageView_Previous:

                if (mPager.getCurrentItem() > 0) {

                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                    showType();

                } else {

                    // On the first page, Previous leaves the screen instead of moving.
                    getActivity().onBackPressed();
                }

                break;

            case R.id.textView_Cancel:
                callToCloseDialog();

                break;

        }
    }

    private void callToCloseDialog() {

        // Preventing multiple clicks, using threshold of 1 seconds
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(getResources().getString(R.string.cancel_dialog_message))
                .setTitle("Warning");
        alertDialog.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Cleared before onBackPressed so the back handling runs with the flag off; the No
                // button only dismisses the dialog.
                Constants.checkForDialog = false;
                getActivity().onBackPressed();
            }
        });
        alertDialog.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        final AlertDialog alert = alertDialog.create();
        // Buttons exist only once the dialog is shown
        alert.show();
        // The positive button gets the theme color as its background and the negative button as
        // its text color; parseColor throws on a theme string it cannot parse.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Registered as an observer of the model in onCreateView and removed in onDestroyView;
     * notifications have no effect here.
     */
    @Override
    public void update(Observable observable, Object o) {


    }

    private void showType() {

        // Reads the type name from the shared model on every call, so a change made elsewhere
        // shows on the next page move.
        customTextViewWorkPermitType.setText(createWorkPermitModel.getWorkPermitTypeName());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so responses posted while this fragment is paused are not
        // received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        // Unregistering in onPause mirrors onResume; EventBus throws if the same subscriber is
        // registered twice, so each pair must stay balanced.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onEvent(QuestionResponsesModel quR) {

        // Keyed by question ID, so only the latest response per question is kept; with no
        // threadMode given, EventBus delivers on the thread that posted.
        questionResponsesModelHashMap.put(quR.getQuestionID(), quR);
    }

    /**
     * Returns a new list with one response per question, ordered by question ID as text, so IDs
     * sort lexicographically: 10, 2, 9 rather than 2, 9, 10.
     */
    public ArrayList<QuestionResponsesModel> getQRList() {

        ArrayList<QuestionResponsesModel> qrList = new ArrayList<>();

        for (Map.Entry<String, QuestionResponsesModel> entry : questionResponsesModelHashMap.entrySet()) {
            qrList.add(entry.getValue());
        }

        Collections.sort(qrList, new Comparator<QuestionResponsesModel>() {

            @Override
            public int compare(QuestionResponsesModel o1, QuestionResponsesModel o2) {
                return o1.getQuestionID().compareTo(o2.getQuestionID());
            }
        });

        return qrList;
    }

    /**
     * Public and called during view creation; it must run after initializeUI, since it sets images
     * and colors on img_Back, ll_Cancel, textViewTitle and txt_next.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable dr_back = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        // Vectors are wrapped before tinting so DrawableCompat can apply the tint on older
        // platform versions too.
        Drawable wrapped_back = DrawableCompat.wrap(dr_back);
        DrawableCompat.setTint(wrapped_back, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(wrapped_back);

        // Cancel icon
        Drawable dr_cancel = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable wrapped_cancel = DrawableCompat.wrap(dr_cancel);
        DrawableCompat.setTint(wrapped_cancel, Color.parseColor(colorTheme));
        ll_Cancel.setImageDrawable(wrapped_cancel);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
    }

}

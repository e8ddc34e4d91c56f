/*
 * Shows an existing work permit for editing as a swipeable series of child pages. onCreateView
 * takes the application-wide CreateWorkPermitModel, and addFragments parses the JSON passed in the
 * "data" argument into that model. It also builds the ordered page list that
 * ScreenSlidePagerAdapter serves to the ViewPager. The next and previous arrows move through the
 * pages, while the back icon, cancel icon and device back key open the common back bottom sheet.
 * While the fragment is resumed, question answers posted on EventBus are kept by question ID, and
 * getQRList returns them sorted.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.update;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.work_permit.create.CreateWorkPermitModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.commonsearch.CommonSearchBackBottomSheet;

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

public class Update_Work_Permit_MainFragment extends Fragment implements View.OnClickListener, Observer {
    /**
     * Members read from the local database in onCreateView; the same list is passed to the
     * precaution page and the status page under "InchargeList".
     */
    private ArrayList<ActionByDetail> actionByDetails;
    private Update_Work_Permit_Details_Precaution_In_Place_Fragment precautionInPlaceFragment;
    private TextView textViewTitle;
    private RelativeLayout imageViewNext, imageViewPrevious;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private View view;
    private Toolbar toolbar;
    private String colorTheme;
    private CreateWorkPermitModel createWorkPermitModel;
    private CustomTextView customTextViewWorkPermitType;
    private Update_Work_Permit_Tab1_Fragment update_work_permit_tab1_fragment;
    /**
     * Pages in display order; index i here is pager position i. The adapter reads this list
     * directly, so it must be complete before setAdapter is called.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private Update_WorkPermit_Additional_Information_Fragment updateWorkPermit_additional_information_fragment;
    private Update_WorkPermit_GroupsDiscussionQuestionOneFragment updateWorkPermit_GroupsDiscussionQuestionOneFragment;
    private Update_Work_Permit_AttachmentsFragment updateWork_permit_attachmentsFragment;
    private Update_Work_Permit_InspectionMembersFragment updateWork_permit_inspectionMembersFragment;
    private Update_Work_Permit_Additional_Tab_Fragment update_work_permit_additional_tab_fragment;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RelativeLayout rlTop;
    ImageView ll_Cancel;
    ImageView img_Back;
    private Update_Draft_SD_Work_Permit_Status_List_Fragment updateDraftSdWorkPermitStatusListFragment;
    private Update_SD_Work_Permit_Status_List_Fragment updateSd_work_permit_status_list_fragment;
    private CustomTextView customTextViewCancel;
    private TextView txt_next;
    /**
     * Latest answer per question ID; a second event for the same ID replaces the first.
     */
    private HashMap<String, QuestionResponsesModel> questionResponsesModelHashMap = new HashMap<>();

    /**
     * Time of the last accepted cancel-dialog request, in SystemClock.elapsedRealtime
     * milliseconds, used to ignore repeats within 1000 ms.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme helper is created first because initializeUI and applyTheme below both rely on
        // it for fonts and colours.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_work_permit_pager_main, container, false);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model lives in the Application, so the pages can share the values addFragments
        // writes here. It must be set before initializeUI, which fills it.
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        // Registration is paired with deleteObserver in onDestroyView.
        createWorkPermitModel.addObserver(this);

        actionByDetails = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionByMembers();

        // initializeUI finds the views that the theming calls below use, so it has to run first.
        initializeUI();

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The model outlives this fragment, so the observer is removed here; otherwise the model
        // would keep a reference to this fragment after its view is gone.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {
        rlTop = view.findViewById(R.id.rlTop);
        customTextViewWorkPermitType = view.findViewById(R.id.textView_Work_Permit_Type_Name);
        // This runs before addFragments fills the model, so the label shows whatever type name the
        // model already holds. It is refreshed on each scroll and on each arrow press.
        showType();
        // Clearing first stops a recreated view from appending a second copy of every page.
        fragmentArrayList.clear();
        addFragments();
        mPager = view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // The limit equals the page count, so every page stays attached and keeps its entered
        // state while the user swipes back and forth.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        txt_next = (TextView) view.findViewById(R.id.txt_next);
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);

        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        // Both the back icon and the cancel icon open the same shared bottom sheet, so they exit
        // the same way as the device back key.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonSearchBackBottomSheet.showCommonSearchBottomSheet(getContext(), getActivity());
            }
        });
        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonSearchBackBottomSheet.showCommonSearchBottomSheet(getContext(), getActivity());
            }
        });
    }

    /**
     * Parses the arguments into the model and builds the page list. Pages are added in this order:
     * the first tab, then additional information if present, then one page per question. Next come
     * attachments and members if required, then the additional tab, the precautions page and a
     * status page. For example, two groups with 3 and 2 questions, one subgroup question, no
     * additional information, attachments required and members not give 1 + 6 + 1 + 1 + 1 + 1 = 11
     * pages. Without arguments or a "data" key, no pages are added.
     */
    private void addFragments() {
        Bundle bundle;
        if (getArguments() != null) {
            bundle = getArguments();
            if (bundle.containsKey("isDraftRecord")) {
                // The draft flag is applied even when "data" is missing, and it later picks the
                // draft status page.
                createWorkPermitModel.setOfflineRecord(bundle.getBoolean("isDraftRecord"));
            }
            if (bundle.containsKey("data")) {
                // getString and getJSONObject throw JSONException when a key is missing. The catch
                // then ends parsing, the model stays partly filled, and only the pages added
                // before that point are shown.
                try {
                    Log.v("Data", " :: " + bundle.getString("data"));
                    JSONObject jsonObject = new JSONObject(bundle.getString("data"));
                    JSONObject coreObj = jsonObject.getJSONObject("Data");
                    JSONObject workPermitObj = coreObj.getJSONObject("WorkPermitDefination");
                    JSONObject additionalWorkPermit = coreObj.getJSONObject("AdditionalWorkPermit");
                    createWorkPermitModel.setWorkPermitID(additionalWorkPermit.getString("WorkPermitId"));
                    createWorkPermitModel.setRegionID(additionalWorkPermit.getString("RegionId"));
                    createWorkPermitModel.setRegionName(additionalWorkPermit.getString("RegionName"));
                    createWorkPermitModel.setProjectID(additionalWorkPermit.getString("ProjectId"));
                    createWorkPermitModel.setProjectName(additionalWorkPermit.getString("ProjectName"));
                    createWorkPermitModel.setWorkPermitTypeID(additionalWorkPermit.getString("WorkPermitTypeId"));
                    createWorkPermitModel.setWorkPermitTypeName(additionalWorkPermit.getString("WorkPermitName"));
                    createWorkPermitModel.setLocationID(additionalWorkPermit.getString("ProjectLocationId"));
                    createWorkPermitModel.setLocationName(additionalWorkPermit.getString("ProjectLocationName"));
                    createWorkPermitModel.setSystemCaptureDate(additionalWorkPermit.getString("SystemCaptureDateString"));
                    createWorkPermitModel.setWorkPermitNumber(additionalWorkPermit.getString("WorkPermitNumber"));
                    // IssueDateString feeds both the manual date here and the issue date further
                    // down.
                    createWorkPermitModel.setManualDate(additionalWorkPermit.getString("IssueDateString"));
                    createWorkPermitModel.setDelayDescription(additionalWorkPermit.getString("DelayDescription"));
                    createWorkPermitModel.setStatusListPSEID(additionalWorkPermit.getString("PrimarySiteEngineerId"));
                    createWorkPermitModel.setStatusListPSEName(additionalWorkPermit.getString("PrimarySiteEngineerDesignation"));
                    createWorkPermitModel.setStatusListSSEID(additionalWorkPermit.getString("SecondarySiteEngineerId"));
                    createWorkPermitModel.setStatusListSSEName(additionalWorkPermit.getString("SecondarySiteEngineerDesignation"));
                    createWorkPermitModel.setStatusListDate(additionalWorkPermit.getString("StatusDateString"));
                    createWorkPermitModel.setStatusID(additionalWorkPermit.getString("StatusId"));
                    createWorkPermitModel.setStatusName(additionalWorkPermit.getString("WorkPermitStatus"));
                    createWorkPermitModel.setIssued(additionalWorkPermit.getBoolean("IsIssued"));
                    createWorkPermitModel.setIssuedPMVInchargeID(additionalWorkPermit.getString("IssuedPMVInchargeId"));
                    createWorkPermitModel.setIssuedPMVInchargeName(additionalWorkPermit.getString("IssuedPMVInchargeName"));
                    createWorkPermitModel.setVerifiedByHSEOfficerID(additionalWorkPermit.getString("VerifiedByHSEOffficerId"));
                    createWorkPermitModel.setVerifiedByHSEOfficerName(additionalWorkPermit.getString("VerifiedByHSEOffficerName"));
                    createWorkPermitModel.setProjectInchargeID(additionalWorkPermit.getString("ProjectInchargeId"));
                    createWorkPermitModel.setProjectInchargeName(additionalWorkPermit.getString("ProjectInchargeName"));
                    createWorkPermitModel.setCancelledByHSEOfficerID(additionalWorkPermit.getString("CancelledByHSEOfficerId"));
                    createWorkPermitModel.setCancelledByHSEOfficerName(additionalWorkPermit.getString("CancelledByHSEOfficerName"));
                    createWorkPermitModel.setAdditionalPrecautions(additionalWorkPermit.getString("AdditionalPrecautions"));
                    createWorkPermitModel.setAllAbovePreacautionsPutInPlace(additionalWorkPermit.getString("PrecautionsInPlace"));
                    createWorkPermitModel.setIssueDate(additionalWorkPermit.getString("IssueDateString"));
                    // Both the issue time and the time come from SystemCaptureTime on the Data
                    // object, not from AdditionalWorkPermit.
                    createWorkPermitModel.setIssueTime(coreObj.getString("SystemCaptureTime"));
                    createWorkPermitModel.setTime(coreObj.getString("SystemCaptureTime"));

                    // The first tab is always page 0 once parsing reaches this point.
                    update_work_permit_tab1_fragment = new Update_Work_Permit_Tab1_Fragment();
                    fragmentArrayList.add(update_work_permit_tab1_fragment);

                    // getting additional information
                    if (coreObj.has("WorkPermitAdditionalInformationList") && !coreObj.isNull("WorkPermitAdditionalInformationList")) {
                        JSONArray additionalInformation = coreObj.getJSONArray("WorkPermitAdditionalInformationList");

                        // An empty list adds no page, just as a missing or null list does.
                        if (additionalInformation.length() > 0) {
                            bundle = new Bundle();
                            bundle.putString("data", additionalInformation.toString());
                            updateWorkPermit_additional_information_fragment = new Update_WorkPermit_Additional_Information_Fragment();
                            updateWorkPermit_additional_information_fragment.setArguments(bundle);
                            fragmentArrayList.add(updateWorkPermit_additional_information_fragment);
                        }
                    }

                    // filling work permit groups & questions
                    JSONArray groupQuestionArray = coreObj.getJSONArray("WorkPermitQuestionGroupList");
                    // The raw group and response arrays are kept on the model as well as split
                    // into pages, so the pages can read from both.
                    createWorkPermitModel.setGroupQuectionArray(groupQuestionArray);

                    JSONArray responseArray = coreObj.getJSONArray("AdditionalWorkPermitResponseList");
                    createWorkPermitModel.setWorkPermitResponseArray(responseArray);

                    // Each group adds one page per direct question and then one page per question
                    // in each of its subgroups. Group order is kept, so all questions of group 0
                    // and its subgroups come before those of group 1.
                    for (int i = 0; i < groupQuestionArray.length(); i++) {
                        JSONObject jsonObjectParent = (JSONObject) groupQuestionArray.get(i);
                        JSONArray questions = jsonObjectParent.getJSONArray("Questions");
                        for (int j = 0; j < questions.length(); j++) {
                            bundle = new Bundle();
                            bundle.putString("groupName", jsonObjectParent.getString("GroupName"));
                            // Each page gets its own question serialized to a string and parses it
                            // again itself.
                            bundle.putString("data", questions.get(j).toString());
                            updateWorkPermit_GroupsDiscussionQuestionOneFragment = new Update_WorkPermit_GroupsDiscussionQuestionOneFragment();
                            updateWorkPermit_GroupsDiscussionQuestionOneFragment.setArguments(bundle);
                            fragmentArrayList.add(updateWorkPermit_GroupsDiscussionQuestionOneFragment);
                        }
                        // for sub groups
                        JSONArray subGroups = jsonObjectParent.getJSONArray("SubGroups");
                        for (int j = 0; j < subGroups.length(); j++) {
                            JSONObject subObjectQuestions = subGroups.getJSONObject(j);
                            JSONArray subQuestions = subObjectQuestions.getJSONArray("Questions");
                            for (int k = 0; k < subQuestions.length(); k++) {
                                bundle = new Bundle();
                                bundle.putString("groupName", jsonObjectParent.getString("GroupName"));
                                // Subgroup pages carry both the parent group name and the subgroup
                                // name. Direct questions carry only the group name.
                                bundle.putString("subGroupName", subObjectQuestions.getString("GroupName"));
                                bundle.putString("data", subQuestions.get(k).toString());
                                updateWorkPermit_GroupsDiscussionQuestionOneFragment = new Update_WorkPermit_GroupsDiscussionQuestionOneFragment();
                                updateWorkPermit_GroupsDiscussionQuestionOneFragment.setArguments(bundle);
                                fragmentArrayList.add(updateWorkPermit_GroupsDiscussionQuestionOneFragment);
                            }
                        }
                    }

                    if (workPermitObj.has("IsAttachmentRequired")) {
                        // Boolean.parseBoolean gives true only for the text "true" in any letter
                        // case, so false or any other value adds no attachments page. In that case
                        // the flag is left unchanged rather than set to false.
                        if (Boolean.parseBoolean(workPermitObj.getString("IsAttachmentRequired"))) {
                            createWorkPermitModel.setAttachmentRequired(true);
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> sd_best_practices_document_attachments_modelArrayList = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> sd_best_practices_image_attachments_models = new ArrayList<>();
                            // The attachment lists are written to the model only when
                            // WorkPermitAttachmentList is present and not null. An empty array
                            // stores two empty lists.
                            if (!coreObj.isNull("WorkPermitAttachmentList") && coreObj.has("WorkPermitAttachmentList")) {
                                if (coreObj.getJSONArray("WorkPermitAttachmentList").length() > 0) {
                                    for (int j = 0; j < coreObj.getJSONArray("WorkPermitAttachmentList").length(); j++) {
                                        JSONObject coreAttachmentObj = coreObj.getJSONArray("WorkPermitAttachmentList").getJSONObject(j);
                                        // Only a ".png" extension, in any letter case, goes to the
                                        // image list. Every other extension goes to the document
                                        // list, and both keep the base64 content from
                                        // AttachmentDto.
                                        if (coreAttachmentObj.getString("FileExtension").equalsIgnoreCase(".png")) {
                                            SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            sd_best_practices_image_attachments_model.setFileName(coreAttachmentObj.getJSONObject("AttachmentDto").getString("AttachmentFileName"));
                                            sd_best_practices_image_attachments_model.setImageDescription(coreAttachmentObj.getJSONObject("AttachmentDto").getString("AttachmentDescription"));
                                            sd_best_practices_image_attachments_model.setImageBase64(coreAttachmentObj.getJSONObject("AttachmentDto").getString("MobilAttachmentString"));
                                            sd_best_practices_image_attachments_models.add(sd_best_practices_image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                            sd_best_practices_document_attachments_model.setFileName(coreAttachmentObj.getJSONObject("AttachmentDto").getString("AttachmentFileName"));
                                            sd_best_practices_document_attachments_model.setDescription(coreAttachmentObj.getJSONObject("AttachmentDto").getString("AttachmentDescription"));
                                            sd_best_practices_document_attachments_model.setFileBase64(coreAttachmentObj.getJSONObject("AttachmentDto").getString("MobilAttachmentString"));
                                            sd_best_practices_document_attachments_modelArrayList.add(sd_best_practices_document_attachments_model);
                                        }
                                    }
                                    createWorkPermitModel.setSd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
                                    createWorkPermitModel.setSd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_models);
                                } else {
                                    createWorkPermitModel.setSd_best_practices_document_attachments_modelArrayList(sd_best_practices_document_attachments_modelArrayList);
                                    createWorkPermitModel.setSd_best_practices_image_attachments_modelArrayList(sd_best_practices_image_attachments_models);
                                }
                            }
                            // When attachments are required, the page is added whether or not any
                            // attachments came back.
                            updateWork_permit_attachmentsFragment = new Update_Work_Permit_AttachmentsFragment();
                            fragmentArrayList.add(updateWork_permit_attachmentsFragment);
                        }
                    } else {
                        createWorkPermitModel.setAttachmentRequired(false);
                    }

                    if (workPermitObj.has("IsMemberRequired")) {
                        if (Boolean.parseBoolean(workPermitObj.getString("IsMemberRequired"))) {
                            bundle = new Bundle();
                            // The MemberPresent text is passed through unparsed for the members
                            // page to read.
                            bundle.putString("MemberList", additionalWorkPermit.getString("MemberPresent"));
                            updateWork_permit_inspectionMembersFragment = new Update_Work_Permit_InspectionMembersFragment();
                            updateWork_permit_inspectionMembersFragment.setArguments(bundle);
                            fragmentArrayList.add(updateWork_permit_inspectionMembersFragment);
                        }
                    }

                    // The additional tab, precautions page and status page are added on every
                    // successful parse, so the status page is always last.
                    update_work_permit_additional_tab_fragment = new Update_Work_Permit_Additional_Tab_Fragment();
                    fragmentArrayList.add(update_work_permit_additional_tab_fragment);

                    bundle = new Bundle();
                    bundle.putSerializable("InchargeList", actionByDetails);
                    precautionInPlaceFragment = new Update_Work_Permit_Details_Precaution_In_Place_Fragment();
                    precautionInPlaceFragment.setArguments(bundle);
                    fragmentArrayList.add(precautionInPlaceFragment);

                    bundle = new Bundle();
                    bundle.putSerializable("InchargeList", actionByDetails);
                    // Offline records and permits whose status name is exactly "Draft" get the
                    // draft status page. Every other status gets the regular one.
                    if (createWorkPermitModel.isOfflineRecord() || createWorkPermitModel.getStatusName().equals("Draft")) {
                        updateDraftSdWorkPermitStatusListFragment = new Update_Draft_SD_Work_Permit_Status_List_Fragment();
                        updateDraftSdWorkPermitStatusListFragment.setArguments(bundle);
                        fragmentArrayList.add(updateDraftSdWorkPermitStatusListFragment);
                    } else {
                        updateSd_work_permit_status_list_fragment = new Update_SD_Work_Permit_Status_List_Fragment();
                        updateSd_work_permit_status_list_fragment.setArguments(bundle);
                        fragmentArrayList.add(updateSd_work_permit_status_list_fragment);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Tints the standard back arrow with colorPrimary and shows it in the action bar. This needs
     * the host to be an AppBaseActivity with a support action bar, and it needs initializeUI to
     * have set textViewTitle.
     */
    private void setHeader(String headerName) {
        toolbar = getActivity().findViewById(R.id.toolbar);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        (((AppBaseActivity) getActivity())).getSupportActionBar().setHomeAsUpIndicator(drawable);
        textViewTitle.setText(headerName);
        (((AppBaseActivity) getActivity())).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        (((AppBaseActivity) getActivity())).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Arrows and type label are refreshed during swipes rather than only on selection.
     * onPageScrolled reports the left-hand page, so the arrows follow the page being dragged from.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            showArrows(position);
            showType();
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Picks which arrows to show from the page index. With 11 pages, index 0 hides previous, index
     * 10 (10 + 1 == 11) removes next, and 1 to 9 show both. With one page, index 0 matches first,
     * so next stays visible.
     */
    private void showArrows(int position) {
        if (position == 0) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewPrevious.setClickable(false);
            imageViewNext.setVisibility(View.VISIBLE);
        } else if (position + 1 == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewPrevious.setClickable(true);
            // GONE rather than INVISIBLE removes the next arrow from layout on the last page, so
            // it cannot be pressed there.
            imageViewNext.setVisibility(View.GONE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewPrevious.setClickable(true);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Cancel:
                callToCloseDialog();
                break;
            // Arrow presses update the arrows and label right away, without waiting for the swipe
            // callbacks.
            case R.id.imageView_Next:
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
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
                    // At page 0 the previous action leaves the screen through the activity's back
                    // handling.
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    private void callToCloseDialog() {
        // Preventing multiple clicks, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");
        builder.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The shared dialog flag is reset before the back stack is popped.
                Constants.checkForDialog = false;
                // Pops every entry down to and including the one named by
                // work_permit_main_screen_name, which closes this screen together with anything
                // stacked above it.
                getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.work_permit_main_screen_name), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        // the dialog buttons only exist once the dialog has been shown
        alert.show();
        // The positive button gets a theme-coloured background and the negative one theme-coloured
        // text. Color.parseColor throws IllegalArgumentException if the theme string is not a
        // colour.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    private void showType() {
        customTextViewWorkPermitType.setText(createWorkPermitModel.getWorkPermitTypeName());
    }

    /**
     * Serves the prebuilt pages by index instead of creating new ones. Its count is read from
     * fragmentArrayList, so that list must not change after setAdapter unless the adapter is told.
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
        // The subscription exists only between onResume and onPause, so answers posted while
        // paused are not recorded.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Stores each posted answer under its question ID, so the map holds one latest answer per
     * question.
     */
    @Subscribe
    public void onEvent(QuestionResponsesModel qrm) {
        questionResponsesModelHashMap.put(qrm.getQuestionID(), qrm);
    }

    /**
     * Copies the stored answers into a new list sorted by question ID as strings. The order is
     * lexicographic, so IDs "10", "2", "9" come out in that order, not numerically. An empty map
     * gives an empty list.
     */
    public ArrayList<QuestionResponsesModel> getQRList() {
        ArrayList<QuestionResponsesModel> questionResponsesModelArrayList = new ArrayList<>();
        for (Map.Entry<String, QuestionResponsesModel> entry : questionResponsesModelHashMap.entrySet()) {
            questionResponsesModelArrayList.add(entry.getValue());
        }

        Collections.sort(questionResponsesModelArrayList, new Comparator<QuestionResponsesModel>() {
            @Override
            public int compare(QuestionResponsesModel lhs, QuestionResponsesModel rhs) {
                return lhs.getQuestionID().compareTo(rhs.getQuestionID());
            }
        });
        return questionResponsesModelArrayList;
    }

    /**
     * Applies the theme colour to the toolbar, both icons, the title and the next label. All of
     * these views must already exist, so this runs after initializeUI.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        ll_Cancel.setColorFilter(Color.parseColor(colorTheme));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //hook event called when back is pressed from device (Physical Button)
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        // The listener returns true for every key, so it consumes them all. Only a back key press
        // (ACTION_DOWN) opens the bottom sheet, and its matching key release is consumed without
        // action.
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        CommonSearchBackBottomSheet.showCommonSearchBottomSheet(getContext(), getActivity());
                    }
                }
                return true;
            }
        });
    }

    /**
     * Builds a bottom sheet, forces it fully expanded, and themes its confirm and cancel buttons
     * with the current colour. Cancel only dismisses. Confirm sets isBack, dismisses the sheet,
     * and then asks the activity to go back.
     */
    private void showCheckListWorkPermitBottomSheetDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.dialog_layout_bottom_sheet);
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        // The sheet starts expanded rather than peeking, so both buttons are visible at once.
        BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        String colorTheme = spcl_universalFunctions.globalTheme();
        AppCompatButton txt_yes = (AppCompatButton) frameLayout.findViewById(R.id.txt_yes);
        TextView txt_cancel = (TextView) frameLayout.findViewById(R.id.txt_cancel);
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before dismissal and the back press, so it is already true when
                // the activity handles going back.
                isBack = true;
                dialog.dismiss();
                if (getActivity().getFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().onBackPressed();
                } else {
                    getActivity().onBackPressed();
                }
            }
        });
        dialog.show();
    }

    /**
     * Set to true only by the confirm button of the checklist bottom sheet.
     */
    boolean isBack = false;
}

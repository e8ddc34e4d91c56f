/*
 * Reopens a saved work-permit draft as a paged wizard. The JSON string under "data" in the
 * fragment arguments decides which child pages are built, and each page gets its own slice of that
 * JSON through a Bundle. A ViewPager then shows the pages in the order they were added to
 * fragmentArrayList. The application-wide CreateWorkPermitModel receives the draft's keys and its
 * attachment and member flags, and this fragment stays attached to that model as an observer while
 * its view exists. Next, Previous and Cancel move between pages or leave the flow, and question
 * responses posted on the EventBus are collected by question ID for getQRList.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.draft;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
 * Implements OnClickListener for the Cancel, Next and Previous controls, and Observer so it can be
 * registered on the shared work-permit model while the view is alive.
 */
public class Draft_Work_Permit_MainFragment extends Fragment implements View.OnClickListener, Observer {
    private View view;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private TextView txt_next;
    private RelativeLayout rlTop;
    private ImageView img_Back, ll_Cancel;
    private TextView textViewTitle;
    private Toolbar toolbar;
    private CustomTextView customTextViewCancel, customTextViewWorkPermitType;
    private RelativeLayout imageViewNext, imageViewPrevious;
    private SPCL_Application spcl_application;
    /**
     * Each of these fields holds the page instance most recently built for its section. The
     * checklist field is reassigned inside a loop, so it ends up referring only to the last
     * checklist page created.
     */
    private Draft_Work_Permit_Tab1_Fragment draft_work_permit_tab1_fragment;
    private Draft_WorkPermit_Additional_Information_Fragment draftWorkPermit_additional_information_fragment;
    private Draft_Work_Permit_AttachmentsFragment draftWork_permit_attachmentsFragment;
    private Draft_Work_Permit_InspectionMembersFragment draftWork_permit_inspectionMembersFragment;
    private Draft_WorkPermit_ChecklistGroupsDiscussionQuestionOneFragment draftWorkPermit_checklistGroupsDiscussionQuestionOneFragment;
    private Draft_Work_Permit_Additional_Tab_Fragment draft_work_permit_additional_tab_fragment;
    private Draft_SD_Work_Permit_Status_List_Fragment draftSd_work_permit_status_list_fragment;
    private CreateWorkPermitModel createWorkPermitModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Colour string read from SPCL_UniversalFunctions.globalTheme() and later passed to
     * Color.parseColor. That call throws IllegalArgumentException if the string is not a parseable
     * colour.
     */
    private String colorTheme;
    /**
     * Keyed by question ID, so a later event for the same question replaces the earlier one and
     * only the latest response per question is kept.
     */
    private HashMap<String, QuestionResponsesModel> questionResponsesModelHashMap = new HashMap<>();
    /**
     * Pages in display order. The pager adapter reads its positions and its count straight from
     * this list, so the list has to be fully built before setAdapter is called.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private Draft_Work_Permit_Details_Precaution_In_Place_Fragment precautionInPlaceFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The font theme is set up before the layout is inflated, and colorTheme is read only
        // after initializeUI has found the views that applyTheme tints.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(
                R.layout.fragment_create_work_permit_pager_main, container,
                false);
        // Stays true for as long as this flow is open; the shown code sets it back to false only
        // when the user confirms Cancel in callToCloseDialog.
        Constants.checkForDialog = true;
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Assumes the hosting activity's Application is SPCL_Application; any other type throws
        // ClassCastException here.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model is shared across the whole application, so the values addFragments writes into
        // it outlive this fragment. The observer added next is removed again in onDestroyView.
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        createWorkPermitModel.addObserver(this);
        // Must run before the next line, because rlTop and the views that applyTheme tints are
        // only assigned inside initializeUI.
        initializeUI();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with addObserver in onCreateView. Without it, the long-lived shared model would
        // keep a reference to this fragment after its view is gone, and every recreation of the
        // view would add the fragment again.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Finds the views and builds the page list before the adapter is created, then attaches the
     * pager and wires up the three navigation controls.
     */
    private void initializeUI() {
        rlTop = view.findViewById(R.id.rlTop);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        txt_next =  view.findViewById(R.id.txt_next);
        img_Back =  view.findViewById(R.id.img_Back);
        ll_Cancel =  view.findViewById(R.id.ll_Cancel);
        customTextViewWorkPermitType =  view.findViewById(R.id.textView_Work_Permit_Type_Name);
        // Shows whatever work-permit type name the shared model holds at this moment; the same
        // text is refreshed on every scroll and button press.
        showType();
        // Clearing first means that recreating the view, for example when returning from the back
        // stack, does not append a second set of pages to the list held in this field.
        fragmentArrayList.clear();
        addFragments();
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // A limit equal to the page count keeps every page instantiated, so no page is destroyed
        // when the user swipes far away from it. With an empty list the value is below 1, and
        // ViewPager falls back to its default of 1.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);
        imageViewNext = view.findViewById(R.id.imageView_Next);
        imageViewPrevious = view.findViewById(R.id.imageView_Previous);
        customTextViewCancel = (CustomTextView) view.findViewById(R.id.textView_Cancel);
        customTextViewCancel.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
    }

    /**
     * Does nothing unless the arguments contain "data", and in that case the pager shows no pages.
     * A missing primaryKey becomes 0, a missing isOffline becomes false, and a missing mappingGUID
     * becomes null, following the Bundle defaults.
     */
    private void addFragments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("data")) {
            String s = bundle.getString("data");
            createWorkPermitModel.setPrimaryKey(bundle.getInt("primaryKey"));
            createWorkPermitModel.setMappingGUID(bundle.getString("mappingGUID"));
            createWorkPermitModel.setOfflineRecord(bundle.getBoolean("isOffline"));
            try
            {
                JSONObject jsonObject = new JSONObject(s);
                // If isFromSpace is true, loadFromSpace builds the page list. If the key is absent
                // or false, loadNormal builds it. A value that is not a boolean throws
                // JSONException, which lands in the catch below.
                if (jsonObject.has("isFromSpace")) {
                    if (jsonObject.getBoolean("isFromSpace"))
                        loadFromSpace(s);
                    else
                        loadNormal(s);

                } else
                    loadNormal(s);
            } catch (JSONException e) {
                // A parse failure is only printed, so the list stays empty and the wizard opens
                // with no pages.
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the full set of pages in a fixed order: general information, additional information,
     * one checklist page per response, attachments and then members, additional precautions,
     * precautions in place, and site engineer status. For example, 3 responses, a non-empty
     * information list, IsAttachmentRequired true and a MemberList gives 1+1+3+2+3 = 10 pages.
     */
    private void loadNormal(String s) {
        try
        {
            Bundle bundle;
            JSONObject jsonObject_main = new JSONObject(s);
            // AdditionalWorkPermit is read here before any of the has/isNull guards below. If it
            // is missing or null, this line throws and the catch leaves the list empty. A throw
            // part-way through the method keeps the pages already added.
            createWorkPermitModel.setMobileGUID(jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("MobileGUID"));

            //for General Information
            if (jsonObject_main.has("AdditionalWorkPermit")  && !jsonObject_main.isNull("AdditionalWorkPermit"))
            {
                bundle = new Bundle();
                bundle.putString("AdditionalWorkPermit",jsonObject_main.getJSONObject("AdditionalWorkPermit").toString());
                draft_work_permit_tab1_fragment = new Draft_Work_Permit_Tab1_Fragment();
                draft_work_permit_tab1_fragment.setArguments(bundle);
                fragmentArrayList.add(draft_work_permit_tab1_fragment);
            }
            //Additional Information
            if (jsonObject_main.has("WorkPermitAdditionalInformationList")  && !jsonObject_main.isNull("WorkPermitAdditionalInformationList"))
            {
                JSONArray jSONArray = jsonObject_main.getJSONArray("WorkPermitAdditionalInformationList");
                // An empty information array adds no page at all.
                if(jSONArray.length() > 0)
                {
                    bundle = new Bundle();
                    bundle.putString("data", jSONArray.toString());
                    draftWorkPermit_additional_information_fragment = new Draft_WorkPermit_Additional_Information_Fragment();
                    draftWorkPermit_additional_information_fragment.setArguments(bundle);
                    fragmentArrayList.add(draftWorkPermit_additional_information_fragment);
                }
            }
            //For Checklist Questions
            if (jsonObject_main.has("AdditionalWorkPermitResponseList")  && !jsonObject_main.isNull("AdditionalWorkPermitResponseList"))
            {
                JSONArray jSONArray = jsonObject_main.getJSONArray("AdditionalWorkPermitResponseList");
                if(jSONArray.length() > 0)
                {
                    int iLength = jSONArray.length();
                    // Adds one checklist page per array element, each with that element as its own
                    // "data". Every element must be a JSON object, otherwise getJSONObject throws.
                    for (int iIncrement = 0; iIncrement < iLength; iIncrement++) {
                        bundle = new Bundle();
                        bundle.putString("data", jSONArray.getJSONObject(iIncrement).toString());
                        draftWorkPermit_checklistGroupsDiscussionQuestionOneFragment = new Draft_WorkPermit_ChecklistGroupsDiscussionQuestionOneFragment();
                        draftWorkPermit_checklistGroupsDiscussionQuestionOneFragment.setArguments(bundle);
                        fragmentArrayList.add(draftWorkPermit_checklistGroupsDiscussionQuestionOneFragment);
                    }
                }
            }
            //For Attachments and Members List
            if (jsonObject_main.getJSONObject("AdditionalWorkPermit").has("IsAttachmentRequired"))
            {
                // When IsAttachmentRequired is true, the attachments page is always added and is
                // followed directly by a members page, except in the case handled below.
                if(jsonObject_main.getJSONObject("AdditionalWorkPermit").getBoolean("IsAttachmentRequired"))
                {
                    createWorkPermitModel.setAttachmentRequired(true);
                    draftWork_permit_attachmentsFragment = new Draft_Work_Permit_AttachmentsFragment();
                    fragmentArrayList.add(draftWork_permit_attachmentsFragment);
                    if(jsonObject_main.has("MemberList"))
                    {
                        // If MemberList is present but null, no members page is added and the
                        // member-required flag on the shared model is left as it was.
                        if(!jsonObject_main.isNull("MemberList"))
                        {
                            bundle = new Bundle();
                            bundle.putString("MemberList",jsonObject_main.getJSONArray("MemberList").toString());
                            draftWork_permit_inspectionMembersFragment = new Draft_Work_Permit_InspectionMembersFragment();
                            draftWork_permit_inspectionMembersFragment.setArguments(bundle);
                            fragmentArrayList.add(draftWork_permit_inspectionMembersFragment);
                            createWorkPermitModel.setMemberRequired(true);
                        }
                    }
                    else
                    {
                        // If MemberList is absent, the members page is still added, but with an
                        // empty Bundle, and members are marked as required.
                        bundle = new Bundle();
                        draftWork_permit_inspectionMembersFragment = new Draft_Work_Permit_InspectionMembersFragment();
                        draftWork_permit_inspectionMembersFragment.setArguments(bundle);
                        fragmentArrayList.add(draftWork_permit_inspectionMembersFragment);
                        createWorkPermitModel.setMemberRequired(true);
                    }

                }
                else
                {
                    // The attachment flag is cleared both when IsAttachmentRequired is false and
                    // when the key is missing.
                    createWorkPermitModel.setAttachmentRequired(false);
                }
            }
            else
            {
                createWorkPermitModel.setAttachmentRequired(false);
            }

            //for Additional Precaution
            if (jsonObject_main.has("AdditionalWorkPermit")  && !jsonObject_main.isNull("AdditionalWorkPermit"))
            {
                bundle = new Bundle();
                bundle.putBoolean("isDraft",true);
                // getString throws if any of these keys is missing, and that abandons this page
                // and all the pages after it.
                bundle.putString("AdditionalPrecautions",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("AdditionalPrecautions"));
                bundle.putString("PrecautionsInPlace",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("PrecautionsInPlace"));
                bundle.putString("IssueDateString",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("IssueDateString"));
                draft_work_permit_additional_tab_fragment = new Draft_Work_Permit_Additional_Tab_Fragment();
                draft_work_permit_additional_tab_fragment.setArguments(bundle);
                fragmentArrayList.add(draft_work_permit_additional_tab_fragment);
            }

            //for Precautions In Place
            if (jsonObject_main.has("AdditionalWorkPermit")  && !jsonObject_main.isNull("AdditionalWorkPermit"))
            {
                // The precautions-in-place page gets the incharge and officer IDs and names. A
                // missing key throws, which drops this page and the status page.
                bundle = new Bundle();
                bundle.putBoolean("isDraft",true);
                bundle.putString("IssuedPMVInchargeId",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("IssuedPMVInchargeId"));
                bundle.putString("IssuedPMVInchargeName",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("IssuedPMVInchargeName"));
                bundle.putString("VerifiedByHSEOffficerId",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("VerifiedByHSEOffficerId"));
                bundle.putString("VerifiedByHSEOffficerName",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("VerifiedByHSEOffficerName"));
                bundle.putString("ProjectInchargeId",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("ProjectInchargeId"));
                bundle.putString("ProjectInchargeName",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("ProjectInchargeName"));
                bundle.putString("CancelledByHSEOfficerId",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("CancelledByHSEOfficerId"));
                bundle.putString("CancelledByHSEOfficerName",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("CancelledByHSEOfficerName"));
                precautionInPlaceFragment = new Draft_Work_Permit_Details_Precaution_In_Place_Fragment();
                precautionInPlaceFragment.setArguments(bundle);
                fragmentArrayList.add(precautionInPlaceFragment);
            }

            //for Site Engineer Status
            if (jsonObject_main.has("AdditionalWorkPermit")  && !jsonObject_main.isNull("AdditionalWorkPermit"))
            {
                // The status page is always last in the list, so it is the page on which
                // showArrows hides the Next control.
                bundle = new Bundle();
                bundle.putBoolean("isDraft",true);
                bundle.putString("PrimarySiteEngineerId",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("PrimarySiteEngineerId"));
                bundle.putString("PrimarySiteEngineerName",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("PrimarySiteEngineerName"));
                bundle.putString("SecondarySiteEngineerId",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("SecondarySiteEngineerId"));
                bundle.putString("SecondarySiteEngineerName",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("SecondarySiteEngineerName"));
                bundle.putString("StatusDateString",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("StatusDateString"));
                bundle.putString("StatusId",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("StatusId"));
                draftSd_work_permit_status_list_fragment = new Draft_SD_Work_Permit_Status_List_Fragment();
                draftSd_work_permit_status_list_fragment.setArguments(bundle);
                fragmentArrayList.add(draftSd_work_permit_status_list_fragment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing as loadNormal, but it builds no general-information, attachments, members or
     * additional-precautions page, and it never touches the attachment or member flags. For
     * example, 2 responses and a non-empty information list gives 1+2+1+1 = 5 pages.
     */
    private void loadFromSpace(String s) {
        try
        {
            Bundle bundle;
            JSONObject jsonObject_main = new JSONObject(s);
            // As in loadNormal, a missing or null AdditionalWorkPermit throws here before any page
            // is built, so the list stays empty.
            createWorkPermitModel.setMobileGUID(jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("MobileGUID"));

            //Additional Information
            if (jsonObject_main.has("WorkPermitAdditionalInformationList")  && !jsonObject_main.isNull("WorkPermitAdditionalInformationList"))
            {
                JSONArray jSONArray = jsonObject_main.getJSONArray("WorkPermitAdditionalInformationList");
                if(jSONArray.length() > 0)
                {
                    bundle = new Bundle();
                    bundle.putString("data", jSONArray.toString());
                    draftWorkPermit_additional_information_fragment = new Draft_WorkPermit_Additional_Information_Fragment();
                    draftWorkPermit_additional_information_fragment.setArguments(bundle);
                    fragmentArrayList.add(draftWorkPermit_additional_information_fragment);
                }
            }
            //For Checklist Questions
            if (jsonObject_main.has("AdditionalWorkPermitResponseList")  && !jsonObject_main.isNull("AdditionalWorkPermitResponseList"))
            {
                JSONArray jSONArray = jsonObject_main.getJSONArray("AdditionalWorkPermitResponseList");
                if(jSONArray.length() > 0)
                {
                    int iLength = jSONArray.length();
                    // One page per response element, in array order, so the checklist pages appear
                    // in the same order as the server list.
                    for (int iIncrement = 0; iIncrement < iLength; iIncrement++) {
                        bundle = new Bundle();
                        bundle.putString("data", jSONArray.getJSONObject(iIncrement).toString());
                        draftWorkPermit_checklistGroupsDiscussionQuestionOneFragment = new Draft_WorkPermit_ChecklistGroupsDiscussionQuestionOneFragment();
                        draftWorkPermit_checklistGroupsDiscussionQuestionOneFragment.setArguments(bundle);
                        fragmentArrayList.add(draftWorkPermit_checklistGroupsDiscussionQuestionOneFragment);
                    }
                }
            }

            //for Precautions In Place
            if (jsonObject_main.has("AdditionalWorkPermit")  && !jsonObject_main.isNull("AdditionalWorkPermit"))
            {
                // The precautions-in-place page gets the same keys as in loadNormal and throws in
                // the same way if any of them is missing.
                bundle = new Bundle();
                bundle.putBoolean("isDraft",true);
                bundle.putString("IssuedPMVInchargeId",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("IssuedPMVInchargeId"));
                bundle.putString("IssuedPMVInchargeName",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("IssuedPMVInchargeName"));
                bundle.putString("VerifiedByHSEOffficerId",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("VerifiedByHSEOffficerId"));
                bundle.putString("VerifiedByHSEOffficerName",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("VerifiedByHSEOffficerName"));
                bundle.putString("ProjectInchargeId",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("ProjectInchargeId"));
                bundle.putString("ProjectInchargeName",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("ProjectInchargeName"));
                bundle.putString("CancelledByHSEOfficerId",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("CancelledByHSEOfficerId"));
                bundle.putString("CancelledByHSEOfficerName",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("CancelledByHSEOfficerName"));
                precautionInPlaceFragment = new Draft_Work_Permit_Details_Precaution_In_Place_Fragment();
                precautionInPlaceFragment.setArguments(bundle);
                fragmentArrayList.add(precautionInPlaceFragment);
            }

            //for Site Engineer Status
            if (jsonObject_main.has("AdditionalWorkPermit")  && !jsonObject_main.isNull("AdditionalWorkPermit"))
            {
                // The status page is last here too, which is why Next is hidden only once the user
                // reaches it.
                bundle = new Bundle();
                bundle.putBoolean("isDraft",true);
                bundle.putString("PrimarySiteEngineerId",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("PrimarySiteEngineerId"));
                bundle.putString("PrimarySiteEngineerName",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("PrimarySiteEngineerName"));
                bundle.putString("SecondarySiteEngineerId",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("SecondarySiteEngineerId"));
                bundle.putString("SecondarySiteEngineerName",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("SecondarySiteEngineerName"));
                bundle.putString("StatusDateString",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("StatusDateString"));
                bundle.putString("StatusId",jsonObject_main.getJSONObject("AdditionalWorkPermit").getString("StatusId"));
                draftSd_work_permit_status_list_fragment = new Draft_SD_Work_Permit_Status_List_Fragment();
                draftSd_work_permit_status_list_fragment.setArguments(bundle);
                fragmentArrayList.add(draftSd_work_permit_status_list_fragment);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Points the toolbar field at the activity's toolbar, tints the framework back arrow with
     * colorPrimary and shows it as the home-as-up indicator. It requires the activity to be an
     * AppBaseActivity.
     */
    private void setHeader(String title) {
        toolbar = (Toolbar) getActivity().findViewById(
                R.id.toolbar);
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        textViewTitle.setText(title);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * onPageSelected does nothing, so the arrows and the type text are refreshed only from scroll
     * callbacks and from the button handlers in onClick.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page currently at the left edge while a drag is in progress, so the
            // Next control can flicker between states mid-swipe and then settle on the final
            // page's state.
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
     * Hides Next only on the last page. For example, with 5 pages, position 4 gives counter_first
     * 5, which equals the size, so Next is GONE. The Previous control is never hidden here.
     */
    private void showArrows(int position) {
        int counter_first = position;
        counter_first = counter_first + 1;
        if (counter_first == fragmentArrayList.size()) {
            imageViewNext.setVisibility(View.GONE);
        } else {
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Cancel:
                callToCloseDialog();
                break;
            case R.id.imageView_Next:
                // The check still lets Next run on the last page, but ViewPager clamps a target
                // past the end back to the last item, so the pager stays where it is.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    // getCurrentItem already returns the target page right after setCurrentItem,
                    // even while the smooth scroll is still animating, so the arrows match the
                    // destination page.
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
                    // On the first page, Previous hands control to the activity's back handling
                    // instead of changing pages.
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    /**
     * Asks the user to confirm before leaving the flow. Yes pops the back stack up to and
     * including the entry named by work_permit_main_screen_name, and No only dismisses the dialog.
     */
    private void callToCloseDialog() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setMessage(getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");
        alertDialog.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                // Cleared before the pop so that the flag no longer reads true once this flow has
                // been left.
                Constants.checkForDialog = false;
                getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.work_permit_main_screen_name), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        });
        alertDialog.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.dismiss();
            }
        });
        final AlertDialog alert = alertDialog.create();
        alert.show();
        // getButton returns the dialog's buttons only after show() has been called, which is why
        // the buttons are coloured here and not on the builder.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Reads the type name from the shared model each time it is called, so the text follows any
     * change to the model the next time the user navigates.
     */
    private void showType() {
        customTextViewWorkPermitType.setText(createWorkPermitModel.getWorkPermitTypeName());
    }

    /**
     * Hands back the prebuilt page instances from fragmentArrayList instead of creating new ones,
     * so position must be below the list size.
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
        // Registered only while the fragment is resumed, so responses posted while it is paused
        // never reach onEvent. The register and unregister calls must stay paired, because
        // EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(Draft_Work_Permit_MainFragment.this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(Draft_Work_Permit_MainFragment.this);
        super.onPause();
    }

    @Subscribe
    public void onEvent(QuestionResponsesModel model) {
        // Stores the response under its question ID, replacing any earlier response to the same
        // question.
        questionResponsesModelHashMap.put(model.getQuestionID(), model);
    }

    /**
     * Returns a new list of the latest responses, sorted by question ID as strings. That ordering
     * is lexicographic: IDs "10", "2" and "9" come out as "10", "2", "9". Changes to the returned
     * list do not affect the map.
     */
    public ArrayList<QuestionResponsesModel> getQRList() {
        ArrayList<QuestionResponsesModel> list = new ArrayList<>();
        for (Map.Entry<String, QuestionResponsesModel> ent : questionResponsesModelHashMap.entrySet()) {
            list.add(ent.getValue());
        }

        Collections.sort(list, new Comparator<QuestionResponsesModel>() {
            @Override
            public int compare(QuestionResponsesModel o1, QuestionResponsesModel o2) {
                return o1.getQuestionID().compareTo(o2.getQuestionID());
            }
        });
        return list;
    }
    /**
     * Colours the toolbar, tints the back and cancel icons, and sets the title and next text to
     * the given colour. Each icon is a freshly created vector drawable, so tinting it does not
     * change other users of the same resource.
     */
    public void applyTheme(String color){
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
        Drawable backImg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(backImg, Color.parseColor(color));
        img_Back.setImageDrawable(backImg);
        Drawable cancelImg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(cancelImg, Color.parseColor(color));
        ll_Cancel.setImageDrawable(cancelImg);
        textViewTitle.setTextColor(Color.parseColor(color));
        txt_next.setTextColor(Color.parseColor(color));
    }

    /**
     * Notifications from the shared model change nothing on this screen; the type text is
     * refreshed only through calls to showType.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}

/*
 * Loads one saved checklist or work permit submission from the server, copies it into an
 * application-wide edit model, and then shows it in a two-page pager that leads on to a
 * question-and-answer screen. onCreateView sets up the shared objects, reads the fragment
 * arguments and starts the fetch. The fetch answers through searchData_Success or
 * searchData_Error, and only success builds the pager, through makeModelData and then
 * initializeViewPager. The implemented callbacks receive the selected ids as strings for
 * checkIfAllFeildsAreFilled, and they also move the pager. Next on the second page adds
 * EditWorkPermitQuestionAnswerHostFragment over the activity's container, and the discard sheet
 * pops the back stack or finishes the activity, depending on global flags in Constants.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.edit;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.sparkapplication.sparkapplication.Helper.CustomViewPager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.aync.FetchCheckLIstWorkPermitSearchData;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.CHKWPSubmissionAdditionalInfoDto;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.CWAttachmentModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.ChkwpDefinationListEditModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCHKWPCheckpointInfoDto;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditQuestionModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SearchedDataListener;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SendChecklistTypeID;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToNextFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.ChecklistObserver;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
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
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The implemented interfaces are the callbacks that other components use to hand over selected ids
 * and to ask this host to change pages. View.OnClickListener serves the two arrow buttons, and
 * Observer serves the two shared models.
 */
public class EditWorkPermitMainFragment extends Fragment implements View.OnClickListener, Observer , Edit_WorkPermitFirstFragment.onCreateNewCheckListNextButton, Edit_WorkPermitSecondFragment.onCreateCheckListDetails, Edit_WorkPermitFirstFragment.SwitchToNextFragment, Edit_WorkPermitSecondFragment.SwitchToQuestionsFragment, Edit_WorkPermitSecondFragment.SwitchToPreviousFragment, SwitchToNextFragment, SwitchToPreviousFragment, Edit_WorkPermitSecondFragment.SendTemplateID, SendChecklistTypeID, SearchedDataListener {

    /**
     * Root view inflated in onCreateView. initializeViews, initializeClickListeners and
     * initializeViewPager look up their widgets in it, so it must be set before any of them runs.
     */
    private View view;


    private CustomTextView customTextViewChecklistName,customTextViewCancel;
    private CustomTextView textViewTitle;
    private CustomTextView textView_User_Name;
    private Toolbar toolbar ;
    /**
     * Six step indicators in the header, restyled by setTopHeader whenever the pager scrolls.
     */
    private CustomTextView first_circle, second_circle, third_circle, fourth_circle, fifth_circle, sixth_circle;
    private Context mContext;
    /**
     * Stays null until searchData_Success builds the pager, which is why the back button handler
     * checks for null before reading the current page.
     */
    public CustomViewPager mPager;
    /**
     * Pages in display order. The adapter hands out these instances directly, so the list size is
     * the page count that getCount and showArrows use.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private PagerAdapter mPagerAdapter;
    private TextView txt_next;
    private RelativeLayout imageViewNext, imageViewPrevious;
    ImageView img_Back, ll_Cancel;
    private ScrollView rlCardMain;
    private RelativeLayout rlTop;
    private Edit_WorkPermitFirstFragment edit_workPermitFirstFragment;
    private Edit_WorkPermitSecondFragment edit_workPermitSecondFragment;
    private Context fragmentContext;
    /**
     * Theme colour string from globalTheme(). Every Color.parseColor call in this class depends on
     * it being a colour that method accepts, such as #RRGGBB.
     */
    private String colorTheme;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    boolean isBackPressed = false;
    boolean isChecklistDataPresent = false;

    ChkwpDefinationListEditModel chkwpDefinationData;

    /**
     * Taken from the Application object, so its state outlives this fragment. makeModelData fills
     * it, and validateCheckListData reads its CHKWPTypeId.
     */
    private EditCheckListObservationModel editCheckListModel;
    private ChecklistObserver checklistObserver;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Ids reported by the send callbacks, kept as text. checkIfAllFeildsAreFilled tests them for
     * null, empty and the Select placeholder.
     */
    private String getFunctionId, getLevelId, getVerticalId, getRegionId,getProjectId, getLocationId, getChecklistID;

    private SPCL_Application spcl_application;

    /**
     * Both String subscribers below write locationText and getTemplateID. locationText starts as a
     * single space, not null.
     */
    String locationText = " ", getTemplateID, getChecklistTypeID;

    private static long mLastClickTime;



    private int CategoryId;

    private List<CHKWPSubmissionAdditionalInfoDto> editAdditionalInfoList = new ArrayList<>();
    private List<EditCHKWPCheckpointInfoDto> editCheckpointsList = new ArrayList<>();
    private List<ChkwpDefinationListEditModel> getDefinitionList = new ArrayList<>();
    private List<EditQuestionModel> getQuestionList = new ArrayList<>();

    /**
     * EventBus rejects a second registration of the same subscriber, and onResume already
     * registers this fragment, so registerEventBus must not be called while the fragment is
     * resumed.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The order matters. initializeComponents sets mContext and spcl_universalFunctions, which
     * getBundleData needs to show the loader and start the fetch. initializeViews must find the
     * arrow and toolbar widgets before initializeClickListeners and applyTheme use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edit_work_permit_main_fragement,
                container, false);
        initializeComponents();
        getBundleData();
        initializeViews();
        initializeClickListeners();
        applyTheme(colorTheme);


        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes this fragment from the two application-held models it joined in
        // initializeComponents. Without this, those models would keep notifying a fragment whose
        // view is gone.
        editCheckListModel.deleteObserver(this);
        checklistObserver.deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * Requires arguments that carry a SubmissionAccess string, because a missing value throws on
     * equals. Only the exact, case-sensitive text EDIT sets the editable flag; any other value,
     * such as edit or VIEW, clears it. The flag lives in Constants for the whole process, not in
     * this fragment.
     */
    private void getBundleData() {
        Bundle bundle = this.getArguments();
        String submissionId = bundle.getString("SubmissionID");
        isEditable = bundle.getBoolean("IsEditable");
        CategoryId = bundle.getInt("CategoryId");
        if(bundle.getString("SubmissionAccess").equals("EDIT")){
            Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE = true;
        }else {
            Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE = false;
        }
        // The loader shown here is hidden by initializeViewPager after a successful load, by
        // searchData_Error, or by callAPI when there is no connection.
        spcl_universalFunctions.showSpaceLoader(getContext());
        callAPI(submissionId);

    }

    /**
     * Passes this fragment as the listener, so the result arrives in searchData_Success or
     * searchData_Error. Without a connection no request is made, the loader opened in
     * getBundleData is closed, and the pager is never built, so mPager stays null.
     */
    private void callAPI(String submissionId) {
        if (SPCL_UniversalFunctions.checkConnection(mContext)) {
            FetchCheckLIstWorkPermitSearchData fetchCheckLIstWorkPermitSearchData = new FetchCheckLIstWorkPermitSearchData();
            fetchCheckLIstWorkPermitSearchData.getCheckListWorkPermitSubmissionDetails(mContext, submissionId, this);
        } else {
            spcl_universalFunctions.hideSpaceLoader(mContext);
            new GlobalToast().showToastMessage(mContext, "Please check internet connection.");
        }
    }


    /**
     * Must run first in onCreateView. It joins both application models as an observer, which
     * onDestroyView undoes. It also sets Constants.checkForDialog to true, which the discard sheet
     * clears later.
     */
    private void initializeComponents() {
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // This is the activity's manager, not the child manager: validateCheckListData adds the
        // question host to the activity's container through it.
        fragmentManager = requireActivity().getSupportFragmentManager();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        Constants.checkForDialog = true;
        mContext = getContext();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        colorTheme = spcl_universalFunctions.globalTheme();
        // Both models come from the Application object, so their state is shared with any other
        // code that asks the application for them.
        editCheckListModel = spcl_application.getEditCheckListModel();
        editCheckListModel.addObserver(this);
        checklistObserver = spcl_application.getChecklistObservationModel();
        checklistObserver.addObserver(this);

    }

    /**
     * Only looks up widgets. textViewTitle is bound to the textView_User_Name view, which
     * applyTheme colours.
     */
    private void initializeViews() {
        textViewTitle = view.findViewById(R.id.textView_User_Name);
        txt_next = view.findViewById(R.id.txt_next);
        imageViewNext = view.findViewById(R.id.imageView_Next);
        imageViewPrevious = view.findViewById(R.id.imageView_Previous);
        img_Back = view.findViewById(R.id.img_Back);
        ll_Cancel = view.findViewById(R.id.ll_Cancel);
        first_circle = view.findViewById(R.id.first_circle);
        second_circle = view.findViewById(R.id.second_circle);
        third_circle = view.findViewById(R.id.third_circle);
        fourth_circle = view.findViewById(R.id.fourth_circle);
        fifth_circle = view.findViewById(R.id.fifth_circle);
        sixth_circle = view.findViewById(R.id.sixth_circle);

    }

    /**
     * A view holds a single click listener, so the anonymous listeners set below replace this
     * fragment on ll_Cancel and img_Back. Only the two arrow views end up in onClick.
     */
    private void initializeClickListeners() {
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        ll_Cancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        // Cancel always asks with DirectBack, whatever page is showing.
        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DirectBack tells showBottomSheetDiscardDialog to empty the whole back stack
                // instead of popping back to the checklist entry.
                String backScreen = "DirectBack";
                 showBottomSheetDiscardDialog(backScreen);
            }
        });
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On the first page, or before the pager exists, back asks to discard the edit.
                // On later pages it only moves the pager back one page.
                if (mPager == null || mPager.getCurrentItem() == 0) {
                    String backScreen = "";
                     showBottomSheetDiscardDialog(backScreen);

                } else {
                    switchToPreviousFragment();
                }


            }
        });

        // rlTop is looked up only here, after initializeViews, and gets the theme image as its
        // background.
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(requireContext()));
    }

    /**
     * Shows a confirm sheet whose YES button takes one of three exits. If Constants.MEETINGBACK is
     * set, the activity is finished and the flag is reset. Otherwise, backScreen DirectBack
     * empties the back stack, while any other value pops back to and including the
     * new_checklist_fragment entry that validateCheckListData adds, then pops once more. In both
     * of those cases the activity is also finished when checklistWorkPermitRedirection is set.
     * CANCEL only dismisses the sheet.
     */
    private void showBottomSheetDiscardDialog(String backScreen) {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // Opens the sheet fully expanded instead of at its peek height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        final TextView title_text = (TextView) bottomSheetDialog.
                findViewById(R.id.txt_title);
        final TextView msg_text = (TextView) bottomSheetDialog.
                findViewById(R.id.txt_heading);
        final TextView header_text = (TextView) bottomSheetDialog.
                findViewById(R.id.txt_yes);
        final TextView header_text1 = (TextView) bottomSheetDialog.
                findViewById(R.id.txt_cancel);

        // Color.parseColor throws IllegalArgumentException if colorTheme is not a colour it can
        // parse, so the sheet is never shown in that case.
        header_text.setBackgroundColor(Color.parseColor(colorTheme));
        header_text1.setTextColor(Color.parseColor(colorTheme));
        title_text.setText("Warning");
        msg_text.setText(getResources().getString(R.string.discard_transaction));
        header_text.setText("YES, DISCARD");
        header_text1.setText("CANCEL");

        header_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Constants.MEETINGBACK) {
                    bottomSheetDialog.dismiss();
                    getActivity().finish();
                    // Cleared after finishing, so the next discard in this process goes through
                    // the back stack branches below.
                    Constants.MEETINGBACK = false;
                } else {
                    if (backScreen.equals("DirectBack")) {
                        bottomSheetDialog.dismiss();
                        // Clears the whole back stack with one inclusive pop
                        new Runnable() {
                            @Override
                            public void run() {
                                FragmentManager fm = getActivity().getSupportFragmentManager();
                                int count = fm.getBackStackEntryCount();
                                if (count > 0) {
                                    // The count check is needed because getBackStackEntryAt(0) has
                                    // no entry to read when the stack is empty. popBackStack is
                                    // asynchronous and takes effect after this click handler
                                    // returns.
                                    fm.popBackStack(fm.getBackStackEntryAt(0).getId(),
                                            FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                }
                            }
                        }.run();
                        // By this point the back stack has been emptied; when the redirect flag is
                        // set, the hosting activity is finished as well.
                        if (Constants.checklistWorkPermitRedirection) {
                            getActivity().finish();
                        }
                    }
                    else {
                        if (Constants.checklistWorkPermitRedirection) {
                            getActivity().finish();
                        }

                            // Cleared before popping. initializeComponents sets it back to true
                            // the next time this screen is created.
                            Constants.checkForDialog = false;
                            // popBackStackImmediate removes the entry named new_checklist_fragment
                            // and every entry above it at once; if no entry has that name, this
                            // call pops nothing. The popBackStack that follows then removes one
                            // more entry asynchronously.
                            getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment),
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
                           getActivity().getSupportFragmentManager().popBackStack();
                        bottomSheetDialog.dismiss();

                    }


                }

            }
        });
        header_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Keeps the context passed at attach time in fragmentContext. The rest of this class uses
     * mContext, which initializeComponents sets from getContext().
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentContext = context;
    }

    /**
     * Runs once the submission has loaded. The offscreen limit of 5 is larger than the two pages,
     * so neither page is torn down while the other is shown and both keep their state. The loader
     * is closed 500 ms after the adapter is set, not immediately.
     */
    private void initializeViewPager() {
        mPager = (CustomViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPager.addOnPageChangeListener(onPageChangeListener);
        addFragmentsToViewPager();
        // Uses the child fragment manager, so the pages belong to this fragment and are removed
        // along with it.
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        mPager.setOffscreenPageLimit(5);
        mPager.setAdapter(mPagerAdapter);
        mPager.disableScroll(true);
        // Handler() binds to the calling thread's looper, so the loader is hidden on that thread
        // after the delay.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                spcl_universalFunctions.hideSpaceLoader(getContext());
            }
        }, 500);
    }




    /**
     * Appends one first-page and one second-page instance to fragmentArrayList. The list is not
     * cleared here; getTemplateId clears it first, so the page count stays two.
     */
    private void addFragmentsToViewPager() {

        edit_workPermitFirstFragment = new Edit_WorkPermitFirstFragment();
        edit_workPermitSecondFragment = new Edit_WorkPermitSecondFragment();
        fragmentArrayList.add(edit_workPermitFirstFragment);
        fragmentArrayList.add(edit_workPermitSecondFragment);
    }


    /**
     * onPageScrolled fires throughout any scroll, including those started by setCurrentItem, with
     * i as the index of the leftmost visible page. That keeps the arrows and the header in step
     * with page changes made anywhere in this class. The other two callbacks are left empty.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            showArrows(i);
            setTopHeader(i);

        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };


    /**
     * Restyles all six step circles for the given page index. For a position p from 0 to 4,
     * circles before p get the filled circle_shape with white text, circle p gets the white round
     * background with green text, and the circles after it are grey with grey text. For example,
     * position 1 gives a filled first circle, a highlighted second circle and four grey ones. At
     * position 5 the sixth circle gets the white round background but keeps grey text. Any other
     * value changes nothing.
     */
    private void setTopHeader(int position) {


        switch (position) {
            case 0: {
                Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                drawable = DrawableCompat.wrap((Drawable) drawable);
                first_circle.setBackground(drawable);
                first_circle.setTextColor(Color.parseColor("#008000"));

                Drawable drawable1 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                drawable1 = DrawableCompat.wrap((Drawable) drawable1);
                second_circle.setBackground(drawable1);
                second_circle.setTextColor(Color.parseColor("#747474"));

                Drawable drawable2 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                drawable2 = DrawableCompat.wrap((Drawable) drawable2);
                third_circle.setBackground(drawable2);
                third_circle.setTextColor(Color.parseColor("#747474"));

                Drawable drawable3 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                drawable3 = DrawableCompat.wrap((Drawable) drawable3);
                fourth_circle.setBackground(drawable3);
                fourth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable drawable4 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                drawable4 = DrawableCompat.wrap((Drawable) drawable4);
                fifth_circle.setBackground(drawable4);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable drawable5 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                drawable5 = DrawableCompat.wrap((Drawable) drawable5);
                sixth_circle.setBackground(drawable5);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            }

            case 1: {

                Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                drawable = DrawableCompat.wrap((Drawable) drawable);
                first_circle.setBackground(drawable);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable1 = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                drawable1 = DrawableCompat.wrap((Drawable) drawable1);
                second_circle.setBackground(drawable1);
                second_circle.setTextColor(Color.parseColor("#008000"));

                Drawable drawable2 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                drawable2 = DrawableCompat.wrap((Drawable) drawable2);
                third_circle.setBackground(drawable2);
                third_circle.setTextColor(Color.parseColor("#747474"));

                Drawable drawable3 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                drawable3 = DrawableCompat.wrap((Drawable) drawable3);
                fourth_circle.setBackground(drawable3);
                fourth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable drawable4 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                drawable4 = DrawableCompat.wrap((Drawable) drawable4);
                fifth_circle.setBackground(drawable4);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable drawable5 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                drawable5 = DrawableCompat.wrap((Drawable) drawable5);
                sixth_circle.setBackground(drawable5);
                sixth_circle.setTextColor(Color.parseColor("#747474"));

                break;
            }
            case 2: {

                Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                drawable = DrawableCompat.wrap((Drawable) drawable);
                first_circle.setBackground(drawable);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable1 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                drawable1 = DrawableCompat.wrap((Drawable) drawable1);
                second_circle.setBackground(drawable1);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable2 = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                drawable2 = DrawableCompat.wrap((Drawable) drawable2);
                third_circle.setBackground(drawable2);
                third_circle.setTextColor(Color.parseColor("#008000"));


                Drawable drawable3 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                drawable3 = DrawableCompat.wrap((Drawable) drawable3);
                fourth_circle.setBackground(drawable3);
                fourth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable drawable4 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                drawable4 = DrawableCompat.wrap((Drawable) drawable4);
                fifth_circle.setBackground(drawable4);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable drawable5 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                drawable5 = DrawableCompat.wrap((Drawable) drawable5);
                sixth_circle.setBackground(drawable5);
                sixth_circle.setTextColor(Color.parseColor("#747474"));

                break;
            }
            case 3: {
                Drawable drawable1 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                drawable1 = DrawableCompat.wrap((Drawable) drawable1);
                first_circle.setBackground(drawable1);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable2 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                drawable2 = DrawableCompat.wrap((Drawable) drawable2);
                second_circle.setBackground(drawable2);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable3 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                drawable3 = DrawableCompat.wrap((Drawable) drawable3);
                third_circle.setBackground(drawable3);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable4 = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                drawable4 = DrawableCompat.wrap((Drawable) drawable4);
                fourth_circle.setBackground(drawable4);
                fourth_circle.setTextColor(Color.parseColor("#008000"));

                Drawable drawable5 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                drawable5 = DrawableCompat.wrap((Drawable) drawable5);
                fifth_circle.setBackground(drawable5);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable drawable6 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                drawable6 = DrawableCompat.wrap((Drawable) drawable6);
                sixth_circle.setBackground(drawable6);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            }
            case 4: {
                Drawable drawable1 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                drawable1 = DrawableCompat.wrap((Drawable) drawable1);
                first_circle.setBackground(drawable1);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable2 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                drawable2 = DrawableCompat.wrap((Drawable) drawable2);
                second_circle.setBackground(drawable2);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable3 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                drawable3 = DrawableCompat.wrap((Drawable) drawable3);
                third_circle.setBackground(drawable3);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable4 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                drawable4 = DrawableCompat.wrap((Drawable) drawable4);
                fourth_circle.setBackground(drawable4);
                fourth_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable5 = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                drawable5 = DrawableCompat.wrap((Drawable) drawable5);
                fifth_circle.setBackground(drawable5);
                fifth_circle.setTextColor(Color.parseColor("#008000"));

                Drawable drawable6 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                drawable6 = DrawableCompat.wrap((Drawable) drawable6);
                sixth_circle.setBackground(drawable6);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            }
            case 5: {
                Drawable drawable1 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                drawable1 = DrawableCompat.wrap((Drawable) drawable1);
                first_circle.setBackground(drawable1);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable2 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                drawable2 = DrawableCompat.wrap((Drawable) drawable2);
                second_circle.setBackground(drawable2);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable3 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                drawable3 = DrawableCompat.wrap((Drawable) drawable3);
                third_circle.setBackground(drawable3);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable4 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                drawable4 = DrawableCompat.wrap((Drawable) drawable4);
                fourth_circle.setBackground(drawable4);
                fourth_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable5 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                drawable5 = DrawableCompat.wrap((Drawable) drawable5);
                fifth_circle.setBackground(drawable5);
                fifth_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable drawable6 = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                drawable6 = DrawableCompat.wrap((Drawable) drawable6);
                sixth_circle.setBackground(drawable6);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            }
        }
    }

    /**
     * Only the two arrow views reach here. Next on page 0 moves to page 1 without checking any
     * fields. On page 1 it does not page at all but opens the question screen through
     * validateCheckListData, and on any later page it advances. Previous moves back one page, and
     * on page 0 hands control to the activity's back handling. Both branches read mPager, so they
     * depend on the submission having loaded.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.imageView_Next: {
                if (mPager.getCurrentItem() == 0) {

                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                        showArrows(mPager.getCurrentItem());
                        mPager.disableScroll(true);

                } else if (mPager.getCurrentItem() == 1) {

                    validateCheckListData();
                } else {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            }
            case R.id.imageView_Previous: {
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());

                } else if (mPager.getCurrentItem() == 0) {
                    getActivity().onBackPressed();
                }
                break;
            }
        }
    }

    /**
     * String.valueOf on a String argument turns null into the text null, which validateField
     * accepts as a filled value.
     */
    @Override
    public void sendFunctionId(String functionId) {
        getFunctionId = String.valueOf(functionId);

    }

    @Override
    public void sendLevelId(long levelId) {

        getLevelId = String.valueOf(levelId);
    }

    @Override
    public void sendVerticalId(long verticalId) {
        getVerticalId = String.valueOf(verticalId);

        Log.d("getVerticalId", getVerticalId);
    }

    /**
     * Stored as given, so a null region stays null and fails validateField.
     */
    @Override
    public void sendRegionId(String regionId) {

        getRegionId = regionId;
    }

    @Override
    public void sendProjectId(String projectId) {
        this.getProjectId = projectId;

        Log.d("getProjectId", getProjectId);
    }

    /**
     * As in sendFunctionId, a null locationId becomes the text null here and is not rejected by
     * validateLocationField.
     */
    @Override
    public void sendLocationId(String locationId) {
        getLocationId = String.valueOf(locationId);

        Log.d("getLocationId", getLocationId);
    }

    /**
     * getChecklistID, set here, is separate from getChecklistTypeID, which sendChecklistTypeID
     * sets.
     */
    @Override
    public void sendCheckListId(String getChecklistTypeId) {
        getChecklistID = getChecklistTypeId;

    }

    /**
     * Function, Level and Vertical are checked first with &&, so only the first missing one shows
     * its toast. Level 1 then advances with nothing else checked. Levels 2 and 3 also need Region,
     * Project and Location, and Project and Location must not be Select in any letter case. Any
     * other level text advances nothing and shows no message. Example: level "2", region "4" and
     * project "select" show the Project toast, skip the Location check and leave the page
     * unchanged.
     */
    private void checkIfAllFeildsAreFilled() {
        Log.d("CheckFields", "checkIfAllFeildsAreFilled");


        if (validateField(getFunctionId, "Function is required field") && validateField(getLevelId, "Level is required field") &&
                validateField(getVerticalId, "Vertical is required field")) {
            // getLevelId cannot be null here, because validateField has already rejected null.
            if (getLevelId.equals("1")) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                showArrows(mPager.getCurrentItem());
                mPager.disableScroll(true);
                Log.d("CheckFields", "Checking if all fields are filled");

            } else if (getLevelId.equals("2")) {
                if (validateField(getRegionId, "Region is required field") && validateProjectField(getProjectId, "Project is required field") && validateLocationField(getLocationId, "Location is required field")) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                    mPager.disableScroll(true);
                    Log.d("CheckFields", "Checking if all fields are filled");
                }
            } else if (getLevelId.equals("3")) {
                if (validateField(getRegionId, "Region is required field") && validateProjectField(getProjectId, "Project is required field") && validateLocationField(getLocationId, "Location is required field")) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                    mPager.disableScroll(true);
                    Log.d("CheckFields", "Checking if all fields are filled");
                }
            }
        }
    }

    /**
     * Passes any text that is not null and not empty, including whitespace such as " ". On failure
     * it shows msg as a toast and returns false, so callers chained with && stop at the first
     * failure.
     */
    private boolean validateField(String text, String msg) {
        Log.d("validateField", "validateField");
        boolean isValid = false;
        if (text != null && text.isEmpty() == false) {
            isValid = true;
        } else {
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getActivity(), msg);
        }

        return isValid;
    }

    /**
     * Same rule as validateField, but it also rejects the text Select, compared ignoring case.
     */
    private boolean validateProjectField(String text, String msg) {
        boolean isValid = false;
        if (text != null && text.isEmpty() == false && !text.equalsIgnoreCase("Select")) {
            isValid = true;
        } else {
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getActivity(), msg);
        }
        return isValid;
    }
    /**
     * Same rule as validateProjectField, with its own message.
     */
    private boolean validateLocationField(String text, String msg) {
        boolean isValid = false;
        if (text != null && text.isEmpty() == false && !text.equalsIgnoreCase("Select")) {
            isValid = true;
        } else {
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getActivity(), msg);
        }
        return isValid;
    }
    /**
     * Opens the question-and-answer host on the activity's container instead of paging. The host
     * is added rather than replaced, so this fragment stays underneath. It goes on the back stack
     * under new_checklist_fragment, the name showBottomSheetDiscardDialog pops to. The template id
     * passed along is the CHKWPTypeId that makeModelData copied, or whatever value the model held
     * before if the response had none.
     */
    private void validateCheckListData() {
        spcl_universalFunctions.showSpaceLoader(requireContext());
        Constants.NAVIAGTION_TO_QUESTION_ANSWER_HOST = true;
        fragmentTransaction = fragmentManager.beginTransaction();
        EditWorkPermitQuestionAnswerHostFragment fragment = new EditWorkPermitQuestionAnswerHostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("screenName", getResources().getString(R.string.new_checklist_fragment));
        bundle.putLong("selectedTemplateID", editCheckListModel.getCHKWPTypeId());
        fragment.setArguments(bundle);

        fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, fragment, getResources().getString(R.string.new_checklist_fragment));
        fragmentTransaction.addToBackStack(getResources().getString(R.string.new_checklist_fragment));
        // commit is asynchronous, so the new fragment is attached after this method returns.
        fragmentTransaction.commit();

        // The loader is hidden after a fixed 4000 ms, whether or not the new screen has finished
        // loading.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                spcl_universalFunctions.hideSpaceLoader(getContext());
            }
        }, 4000);

    }


    /**
     * For any page count, page 0 hides Previous and shows Next, and every other page shows both
     * arrows. Next stays visible on the last page because on page 1 it opens the question screen.
     * Example: pos 1 with two pages gives numberOfPage 2, which equals the size, and both arrows
     * are shown.
     */
    private void showArrows(int pos) {

        // One-based page number, so it can be compared with the list size.
        int numberOfPage = pos + 1;
        int totalPagesSize = fragmentArrayList.size();
        if (numberOfPage == totalPagesSize) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);

        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
        if (pos < 1) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);

        }
    }
    /**
     * Notifications from both observed models arrive here and change nothing in this fragment.
     */
    @Override
    public void update(Observable observable, Object data) {

    }



    /**
     * Registering in onResume and unregistering in onPause means events posted while this fragment
     * is not resumed are not delivered to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }
    /**
     * Responses keyed by their numeric index. A later response with the same index replaces the
     * earlier one.
     */
    private HashMap<Integer, QuestionResponsesModel> questionResponsesModelHashMap = new HashMap<>();
    /**
     * Uses the default thread mode, so it runs on the thread that posted the event. getIndexing
     * must be integer text, or parseInt throws NumberFormatException on that thread.
     */
    @Subscribe
    public void onEvent(QuestionResponsesModel questionResponsesModel){

        questionResponsesModelHashMap.put(Integer.parseInt(questionResponsesModel.getIndexing()),questionResponsesModel);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(String st) {
        locationText = st;
    }
    /**
     * Every String posted on the EventBus reaches both onStringEvent and getTemplateId, because
     * EventBus matches subscribers by parameter type. So locationText and getTemplateID always get
     * the same value, and each String event also rebuilds the two pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTemplateId(String st) {
        getTemplateID = st;
        System.out.println("getTemplateIdFromEventBus"+getTemplateID);
        // The page list is rebuilt, not appended to: extra pages would be created off-screen and
        // reset the work permit being edited.
        fragmentArrayList.clear();
        addFragmentsToViewPager();
        // With the default getItemPosition the pages already created stay in place.
        mPagerAdapter.notifyDataSetChanged();

    }

    /**
     * Copies the responses into a TreeMap so they come out in ascending numeric index order, not
     * insertion order; indexes 10, 2 and 7 give the list 2, 7, 10. Each call returns a new list,
     * so changing it does not touch the stored map.
     */
    public ArrayList<QuestionResponsesModel> getQRList(){
        Map<Integer, QuestionResponsesModel> sortedExposuresList = new TreeMap<>(questionResponsesModelHashMap);
        ArrayList<QuestionResponsesModel> questionResponsesModels = new ArrayList<>();
        for (Map.Entry<Integer, QuestionResponsesModel> entry : sortedExposuresList.entrySet()) {
            questionResponsesModels.add(entry.getValue());
        }
        return questionResponsesModels;
    }


    /**
     * Hands the pager the prebuilt page instances instead of creating new ones.
     * FragmentStatePagerAdapter saves and restores page state itself, so getItem is asked only for
     * a position it does not already hold.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager filterSetFragment) {
            super(filterSetFragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            // ViewPager throws IllegalStateException if this count changes without
            // notifyDataSetChanged, so fragmentArrayList must only change together with that call,
            // as in getTemplateId.
            return fragmentArrayList.size();
        }
    }

    /**
     * Tints the back and cancel icons and colours the title and Next text with the theme colour.
     * It uses views found in initializeViews, so it must run after that method.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable drawable1 = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        drawable1 = DrawableCompat.wrap((Drawable) drawable1);
        DrawableCompat.setTint(drawable1, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(drawable1);

        Drawable drawable2 = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        drawable2 = DrawableCompat.wrap((Drawable) drawable2);
        DrawableCompat.setTint(drawable2, Color.parseColor(colorTheme));
        ll_Cancel.setImageDrawable(drawable2);

        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Moves forward one page without any field checks. The page callbacks below call it.
     */
    private void switchToNextFragment() {
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        showArrows(mPager.getCurrentItem());
        mPager.disableScroll(true);
    }
    /**
     * img_Back calls this only when the current page is above 0; the page callbacks that call it
     * do no such check here.
     */
    private void switchToPreviousFragment() {
        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        showArrows(mPager.getCurrentItem());
    }
    /**
     * The captured date is accepted but not kept.
     */
    @Override
    public void sendCapturedDate(String capturedDate) {

    }

    /**
     * The checklist type is accepted but not kept.
     */
    @Override
    public void sendCheckListType(String checkListType) {

    }

    @Override
    public void onSwitchingToQuestionsFragment() {
        switchToNextFragment();
    }

    @Override
    public void onSwitchingToPreviousFragment() {
        switchToPreviousFragment();
    }

    @Override
    public void onSwitchingToNextFragment() {
        switchToNextFragment();
    }

    /**
     * The template id reported here is not kept. getTemplateID is filled only from the EventBus.
     */
    @Override
    public void sendTemplateID(String templateID) {

    }

    /**
     * Kept separately from getChecklistID, which sendCheckListId sets.
     */
    @Override
    public void sendChecklistTypeID(String getChecklistTypeId) {

        this.getChecklistTypeID = getChecklistTypeId;
    }
    private ArrayList<CWAttachmentModel> getAttachmentList = new ArrayList<>();
    JSONObject checkpointInfo;
    JSONObject question;
    private boolean isSwipeEnabled =  false;



    /**
     * The isSuccess flag is not checked, so any call here builds the model and then the pager. If
     * makeModelData throws, initializeViewPager, which closes the loader, is not reached.
     */
    @Override
    public void searchData_Success(boolean isSuccess, JSONObject result) {
        makeModelData(result.toString());
        initializeViewPager();
    }
    private Boolean isEditable = false;



    /**
     * Empties two local work permit tables, stores the raw response on the shared model, then
     * copies fields from Data.AddCHKWPSubmissionDto. JSONObject.isNull is true both for an absent
     * key and for JSON null, so each field is copied only when it has a value. Otherwise the
     * shared model keeps whatever it held before, except LocationDetails, which is reset to empty
     * first. The role flags come from Data itself.
     */
    private void makeModelData(String responseMsg) {
        // The local tables are cleared before parsing starts, so they end up empty even if parsing
        // fails later.
        spcl_databaseHandler.deleteWorkPermitLocalMemberAddedData();
        spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
        editCheckListModel.setAPIResponse(responseMsg);
        System.out.println("GET API RESPOSNE"+responseMsg);
        try {
            JSONObject jsonObject = new JSONObject(responseMsg);
            // Data and AddCHKWPSubmissionDto must both be JSON objects; getJSONObject throws if
            // either is absent or of another type, and that ends the load.
            JSONObject jsonResult = jsonObject.getJSONObject("Data");
            JSONObject jsonObject2 = jsonResult.getJSONObject("AddCHKWPSubmissionDto");
            // Fails when the additional info block is missing from the response
            jsonResult.getJSONObject("CHKWPSubmissionAdditionalInfoDto");
            if (!jsonObject2.isNull("SubmissionId"))
                editCheckListModel.setSubmissionID(jsonObject2.getInt("SubmissionId"));
                if (!jsonObject2.isNull("TemplateId"))
                editCheckListModel.setTemplateID(jsonObject2.getInt("TemplateId"));
            if (!jsonObject2.isNull("TemplateCategoryId"))
                editCheckListModel.setTemplateCategoryID(jsonObject2.getInt("TemplateCategoryId"));
            if (!jsonObject2.isNull("FunctionId"))
                editCheckListModel.setFunctionID(jsonObject2.getInt("FunctionId"));
                if (!jsonObject2.isNull("LevelId"))
                editCheckListModel.setLevelID(jsonObject2.getInt("LevelId"));
                if (!jsonObject2.isNull("VerticalId"))
                editCheckListModel.setVerticalID(jsonObject2.getInt("VerticalId"));
                if (!jsonObject2.isNull("RegionId"))
                editCheckListModel.setRegionID(jsonObject2.getInt("RegionId"));
            if (!jsonObject2.isNull("ProjectId"))
                editCheckListModel.setProjectID(jsonObject2.getInt("ProjectId"));
            if (!jsonObject2.isNull("LocationId"))
                editCheckListModel.setLocationID(jsonObject2.getInt("LocationId"));
            if (!jsonObject2.isNull("SubLocationId"))
                editCheckListModel.setSubLocationID(jsonObject2.getInt("SubLocationId"));
            if (!jsonObject2.isNull("StatusId"))
                editCheckListModel.setStatusID(jsonObject2.getInt("StatusId"));
            if (!jsonObject2.isNull("ProjectManagerId"))
                editCheckListModel.setProjectManagerID(jsonObject2.getInt("ProjectManagerId"));
            if (!jsonObject2.isNull("PrimarySiteEngineerId"))
                editCheckListModel.setPrimarySiteEngineerID(jsonObject2.getInt("PrimarySiteEngineerId"));
            if (!jsonObject2.isNull("SecondarySiteEngineerId"))
                editCheckListModel.setSecondarySiteEngineerID(jsonObject2.getInt("SecondarySiteEngineerId"));
            if (!jsonObject2.isNull("StatusTime"))
                editCheckListModel.setStatusTime(jsonObject2.getString("StatusTime"));
            if (!jsonObject2.isNull("ProjectManagerName"))
                editCheckListModel.setProjectManager(jsonObject2.getString("ProjectManagerName"));
            if (!jsonObject2.isNull("CaptureDateTime"))
                editCheckListModel.setCapturedDateTime(jsonObject2.getString("CaptureDateTime"));
            if (!jsonObject2.isNull("CaptureDate"))
                editCheckListModel.setCaptureDate(jsonObject2.getString("CaptureDate"));
            if (!jsonObject2.isNull("RequiredFromDate"))
                editCheckListModel.setRequiredFromDate(jsonObject2.getString("RequiredFromDate"));
            if (!jsonObject2.isNull("RequiredToDate"))
                editCheckListModel.setRequiredToDate(jsonObject2.getString("RequiredToDate"));
            if (!jsonObject2.isNull("Status"))
                editCheckListModel.setStatus(jsonObject2.getString("Status"));
            if (!jsonObject2.isNull("IsWithdrawable"))
                editCheckListModel.setWithDrawable(jsonObject2.getBoolean("IsWithdrawable"));
            if (!jsonObject2.isNull("IsSubmited"))
                editCheckListModel.setSubmitted(jsonObject2.getBoolean("IsSubmited"));
            if (!jsonObject2.isNull("IsSyncSuccessfullyFromMobile"))
                editCheckListModel.setSyncSuccessfullyFromMobile(jsonObject2.getBoolean("IsSyncSuccessfullyFromMobile"));
            if (!jsonObject2.isNull("MobileGUID"))
                editCheckListModel.setMobileGUID(jsonObject2.getString("MobileGUID"));
            if (!jsonObject2.isNull("MobileDeviceNumber"))
                editCheckListModel.setMobileDeviceNumber(jsonObject2.getString("MobileDeviceNumber"));
            if (!jsonObject2.isNull("IsAddedFromMobile"))
                editCheckListModel.setAddedFromMobile(jsonObject2.getBoolean("IsAddedFromMobile"));
            if (!jsonObject2.isNull("IsUpdatedFromMobile"))
                editCheckListModel.setUpdatedFromMobile(jsonObject2.getBoolean("IsUpdatedFromMobile"));
            if (!jsonObject2.isNull("ProjectLocationDetail"))
                editCheckListModel.setProjectLocationDetail(jsonObject2.getString("ProjectLocationDetail"));
            if (!jsonObject2.isNull("SubmissionNumber"))
                editCheckListModel.setSubmissionNumber(jsonObject2.getString("SubmissionNumber"));
            if (!jsonObject2.isNull("CHKWPTypeId"))
                editCheckListModel.setCHKWPTypeId(jsonObject2.getInt("CHKWPTypeId"));
            // Reset only when it currently holds a value, so a response without LocationDetails
            // leaves it empty instead of keeping the previous submission's text.
            if (editCheckListModel.getLocationDetails() != null)
                editCheckListModel.setLocationDetails("");
            if (!jsonObject2.isNull("LocationDetails"))
                editCheckListModel.setLocationDetails(jsonObject2.getString("LocationDetails"));
            // The attachment list is kept as its JSON text and is not parsed into objects here.
            if (!jsonObject2.isNull("CHKWPSubmissionAttachmentDtocsList")) {
                System.out.println("GET CHKWPSubmissionAttachmentDtocsList:"+jsonObject2.getString("CHKWPSubmissionAttachmentDtocsList"));
                editCheckListModel.setGetAttachmentDTO(jsonObject2.getString("CHKWPSubmissionAttachmentDtocsList"));
            }
            // The reviewer, creator and admin flags are read from Data, one level above the
            // submission fields.
            if (!jsonResult.isNull("IsReviewer")) {
                System.out.println("GET IsReviewer:"+jsonResult.getBoolean("IsReviewer"));
                editCheckListModel.setReviewer(jsonResult.getBoolean("IsReviewer"));
            }
            if (!jsonResult.isNull("IsCreator")) {
                System.out.println("GET IsCreator:"+jsonResult.getBoolean("IsCreator"));
                editCheckListModel.setCreator(jsonResult.getBoolean("IsCreator"));
            }
            if (!jsonResult.isNull("IsSpaceAdmin")) {
                System.out.println("GET IsSpaceAdmin:"+jsonResult.getBoolean("IsSpaceAdmin"));
                editCheckListModel.setAdmin(jsonResult.getBoolean("IsSpaceAdmin"));
            }

                // Walks every definition entry of every question of every checkpoint. Each entry
                // that has the ids overwrites the same two fields on the model, so after the loop
                // they hold the ids of the last such entry in document order. With two
                // checkpoints, for example, the last definition of the last question of the second
                // one wins. has is true even for a JSON null value, and getJSONArray or getLong
                // then throws.
                if (jsonResult.has("CHKWPCheckpointInfoDto")) {
                    JSONArray checkpointInfoDto = jsonResult.getJSONArray("CHKWPCheckpointInfoDto");
                    int checkpointInfoDtoSize = checkpointInfoDto.length();
                    for (int i = 0; i < checkpointInfoDtoSize; i++) {
                        JSONObject checkpointInfoDtoObject = checkpointInfoDto.getJSONObject(i);
                        if (checkpointInfoDtoObject.has("Questions")) {
                            JSONArray questionsJsonArray = checkpointInfoDtoObject.getJSONArray("Questions");
                            System.out.println("questionsJsonArray"+questionsJsonArray);
                            int questionsJsonArraySize = questionsJsonArray.length();
                            for (int j = 0; j < questionsJsonArraySize; j++) {
                                JSONObject questionsObject = questionsJsonArray.getJSONObject(j);
                                if (questionsObject.has("ChkwpDefinationList")) {
                                    JSONArray chkwpDefinationList = questionsObject.getJSONArray("ChkwpDefinationList");
                                    System.out.println("chkwpDefinationList"+chkwpDefinationList);
                                    int chkwpDefinationListSize = chkwpDefinationList.length();
                                    for (int k = 0; k < chkwpDefinationListSize; k++) {
                                        JSONObject chkwpDefinationListObject = chkwpDefinationList.getJSONObject(k);

                                        if(chkwpDefinationListObject.has("CheckPointQuestionId")){
                                            editCheckListModel.setCheckPointQuestionId(chkwpDefinationListObject.getLong("CheckPointQuestionId"));
                                            System.out.println("CheckPointQuestionId"+chkwpDefinationListObject.getLong("CheckPointQuestionId"));
                                        }
                                        if(chkwpDefinationListObject.has("ResponseDetailId")){
                                            editCheckListModel.setResponseDetailId(chkwpDefinationListObject.getLong("ResponseDetailId"));
                                            System.out.println("ResponseDetailId"+chkwpDefinationListObject.getLong("ResponseDetailId"));
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
        }
        catch(
                JSONException e)

        {
            // Turns a malformed response into an unchecked exception on the thread that delivers
            // the result.
            throw new RuntimeException(e);
        }
    }

    /**
     * Closes the loader opened in getBundleData and shows a generic message. The pager is not
     * built, so mPager stays null and the back button offers the discard sheet.
     */
    @Override
    public void searchData_Error(boolean isError) {
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(), "Error");

    }
}

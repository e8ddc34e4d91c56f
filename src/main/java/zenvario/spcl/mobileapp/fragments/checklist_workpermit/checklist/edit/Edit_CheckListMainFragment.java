/*
 * Loads an existing checklist or work-permit submission for editing and leads the user through a
 * two-page pager before opening the question-and-answer screen. On creation it reads the
 * submission ID and access mode from its arguments, shows a loader and asks
 * FetchCheckLIstWorkPermitSearchData for the submission. searchData_Success copies the returned
 * JSON into the Application-wide EditCheckListObservationModel and a preference file, then builds
 * the pager. The pages report their selections back through the implemented callbacks, and the
 * Next arrow on the second page checks those values before adding
 * Edit_ChecklistQuestionAnswerHostFragment to the activity's back stack. While resumed, the
 * fragment takes Strings and QuestionResponsesModel objects from EventBus; getQRList returns the
 * collected answers in index order, and back and cancel go through a bottom-sheet confirmation.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.edit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create.ChecklistConfiguredGroupQuestionsFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.search.EditCheckListObservationModel;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SearchedDataListener;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SendChecklistTypeID;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToNextFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.ChecklistObserver;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchChecklistDefinitionServices;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The implemented interfaces are how the pages and the fetch helper report back. The send* methods
 * store a selection in a String field that the Next-arrow checks read later, the onSwitching*
 * methods move the pager, and searchData_Success or searchData_Error ends the load.
 * sendCapturedDate, sendCheckListType and sendTemplateID keep nothing.
 */
public class Edit_CheckListMainFragment extends Fragment implements View.OnClickListener, Observer,
        Edit_CheckListFirstFragment.onCreateNewCheckListNextButton,
        Edit_CheckListSecondFragment.onCreateCheckListDetails
        , Edit_CheckListFirstFragment.SwitchToNextFragment
        , Edit_CheckListSecondFragment.SwitchToQuestionsFragment
        , Edit_CheckListSecondFragment.SwitchToPreviousFragment, SwitchToNextFragment,
        SwitchToPreviousFragment, Edit_CheckListSecondFragment.SendTemplateID, SendChecklistTypeID,
        SearchedDataListener {
    /**
     * Set by getTemplateId from each String posted on EventBus. Within this class it is only
     * printed; the question screen gets its template ID from checklistObserver instead.
     */
    String getTemplateID;
    private static long mLastClickTime = 0;
    private View view;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private EditCheckListObservationModel editCheckListModel;
    private TextView txt_next;
    private CustomTextView textViewTitle;
    private CustomTextView textView_User_Name;
    private CustomTextView customTextViewChecklistName;
    private CustomTextView customTextViewCancel;
    private CustomTextView first_circle;
    private CustomTextView second_circle;
    private CustomTextView third_circle;
    private CustomTextView fourth_circle;
    private CustomTextView fifth_circle;
    private CustomTextView sixth_circle;
    /**
     * mContext is taken from getContext in initializeComponents and is used for the fetch and its
     * offline path; fragmentContext is the Context handed to onAttach.
     */
    private Context mContext, fragmentContext;
    private SharedPreferences sharedPreferences;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ChecklistConfiguredGroupQuestionsFragment checklistConfiguredGroupQuestionsFragment;
    private Edit_CheckListFirstFragment editCheckListFirstFragment;
    private Edit_CheckListSecondFragment editCheckListSecondFragment;
    /**
     * Shared checklist state held by the Application. Its template ID decides in
     * checkForChecklistDataPresent whether the question screen can open, and it is passed to that
     * screen as selectedTemplateID.
     */
    private ChecklistObserver checklistObserver;
    boolean isBackPressed = false;
    boolean isChecklistDataPresent = false;
    /**
     * Overwritten by every String posted on EventBus while this fragment is resumed; it starts as
     * a single space rather than empty or null.
     */
    String locationText = " ";
    /**
     * Stays null until searchData_Success builds the pager, so the Next arrow and the back icon
     * test it before use.
     */
    public CustomViewPager mPager;
    private RelativeLayout rlTop;
    private ScrollView rlCardMain;
    private RelativeLayout imageViewNext;
    private RelativeLayout imageViewPrevious;
    private PagerAdapter mPagerAdapter;
    /**
     * Backs ScreenSlidePagerAdapter: getItem returns these exact instances by index and getCount
     * is the list's size, so the list's content and order define the pages.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<Fragment>();
    /**
     * Header and arrows are refreshed from onPageScrolled rather than onPageSelected, so they also
     * follow programmatic setCurrentItem calls. ViewPager reports the leftmost visible page here,
     * and a move from page 0 to page 1 ends with a call for position 1.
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
    private Toolbar toolbar;

    /**
     * onResume already registers this fragment, and EventBus throws if the same subscriber is
     * registered twice, so this may only be called while the fragment is not registered.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Answers collected by onEvent, keyed by the integer value of each model's indexing. A later
     * event with the same index replaces the earlier one, and getQRList reads the map back in key
     * order.
     */
    private HashMap<Integer, QuestionResponsesModel> questionResponsesModelHashMap = new HashMap<Integer, QuestionResponsesModel>();

    /**
     * Selections reported by the pages through the send* callbacks. Each stays null until its
     * callback runs, which validateField treats as a missing field.
     */
    private String getChecklistID, getFunctionId, getLevelId, getVerticalId, getRegionId, getProjectId, getLocationId;

    /**
     * Set by sendChecklistTypeID and checked first in validateCheckListData.
     */
    String getChecklistTypeID;
    ImageView img_Back, ll_Cancel;
    /**
     * Read from the IsEditable argument; Bundle.getBoolean yields false when the key is absent.
     */
    private Boolean isEditable = false;
    private String colorTheme;
    /**
     * Bundle.getInt yields 0 when CategoryId is absent from the arguments.
     */
    private int CategoryId;

    /**
     * The call order matters. initializeComponents creates spcl_universalFunctions, mContext and
     * colorTheme, which getBundleData needs to show the loader and start the fetch.
     * initializeViews must bind the arrows and icons before initializeClickListeners and
     * applyTheme use them. The pager is not built here; it is built only when the fetch succeeds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edit_check_list_main, container, false);
        initializeComponents();
        getBundleData();
        initializeViews();
        initializeClickListeners();
        applyTheme(colorTheme);
        Log.e("Tag : - ", "EditCheckListMainFragment6");
        return view;
    }

    /**
     * Both models live on the Application and outlast this view, so the fragment removes itself as
     * their observer here. Otherwise they would keep a reference to the fragment after its view is
     * gone. The removal relies on initializeComponents having run in onCreateView.
     */
    @Override
    public void onDestroyView() {
        editCheckListModel.deleteObserver(this);
        checklistObserver.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * getArguments must be non-null and carry SubmissionAccess, since equals is called on both
     * directly. SubmissionID may be absent, in which case null is passed on to the fetch.
     */
    private void getBundleData() {
        Bundle bundle = getArguments();

        String getSubmissionID = bundle.getString("SubmissionID");
        isEditable = bundle.getBoolean("IsEditable");
        CategoryId = bundle.getInt("CategoryId");

        // Sets a global flag that outlives this fragment. The match is exact and case-sensitive,
        // so "edit" in lower case clears the flag.
        if (bundle.getString("SubmissionAccess").equals("EDIT")) {
            Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE = true;
        } else {
            Constants.IS_CHECKLIST_WORKPERMIT_EDITABLE = false;

        }

        // The loader shown here is hidden 500 ms after the pager is set up, in
        // searchData_Error, or in callAPI when offline.
        spcl_universalFunctions.showSpaceLoader(getContext());

        callAPI(getSubmissionID);
    }

    /**
     * Offline, the loader is hidden, a toast is shown and no fetch starts. Online, the result comes back through
     * searchData_Success or searchData_Error on this fragment.
     */
    private void callAPI(String getSubmissionID) {

        // Connectivity is checked before any network work, so an offline user gets feedback at
        // once.
        if (SPCL_UniversalFunctions.checkConnection(mContext)) {

            FetchCheckLIstWorkPermitSearchData getPreCommissioningChecklists = new FetchCheckLIstWorkPermitSearchData();

             // This fragment is passed as the SearchedDataListener, so the helper answers through
             // searchData_Success or searchData_Error.
             getPreCommissioningChecklists.getCheckListWorkPermitSubmissionDetails(mContext, getSubmissionID,

                    Edit_CheckListMainFragment.this);


        } else {
            spcl_universalFunctions.hideSpaceLoader(mContext);
            new GlobalToast().showToastMessage(mContext, "Please check internet connection.");
        }
    }



    /**
     * Runs first in onCreateView. Besides creating helpers, it registers this fragment as an
     * observer on both Application-level models, which onDestroyView undoes. It also sets the
     * global checkForDialog flag, which the discard dialog clears on its non-direct path.
     */
    private void initializeComponents() {
        // This preference file is separate from the "MySharedPref" file that makeModelData writes
        // the submission IDs into.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        fragmentManager = requireActivity().getSupportFragmentManager();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        Constants.checkForDialog = true;
        mContext = getContext();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // colorTheme is later handed to Color.parseColor in several places, which throws
        // IllegalArgumentException for text that is not a #RRGGBB or #AARRGGBB colour.
        colorTheme = spcl_universalFunctions.globalTheme();
        editCheckListModel = spcl_application.getEditCheckListModel();
        editCheckListModel.addObserver(this);
        checklistObserver = spcl_application.getChecklistObservationModel();
        checklistObserver.addObserver(Edit_CheckListMainFragment.this);
    }

    private void initializeViews() {
        // textViewTitle is bound to the textView_User_Name view; applyTheme colours it.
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
     * Must run after initializeViews, since it uses the arrow and icon views bound there.
     */
    private void initializeClickListeners() {
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        // These two registrations are replaced by the anonymous listeners below, because a View
        // keeps only its last OnClickListener; the class-level onClick therefore handles only the
        // two arrows.
        ll_Cancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel icon always asks first and passes DirectBack, which in the dialog
                // pops the whole back stack.
                showBottomSheetDiscardDialog("DirectBack");
            }
        });

        // mPager exists only after a successful fetch. Before that, or on page 0, this asks
        // before leaving; on later pages it steps back one page.
        img_Back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mPager == null || mPager.getCurrentItem() == 0) {
                    showBottomSheetDiscardDialog("");
                } else {
                    switchToPreviousFragment();
                }
            }
        });

        // The header background comes from the theme helper as a Drawable, not as a colour.
        rlTop = view.findViewById(R.id.rlTop);
        final Drawable topBg = spcl_universalFunctions.globalImageTheme(requireContext());
        rlTop.setBackgroundDrawable(topBg);
    }

    /**
     * Asks the user to confirm discarding the edit, then leaves in one of three ways. With
     * MEETINGBACK set it finishes the activity. With DirectBack it clears the whole back stack.
     * Otherwise it pops to the question-screen entry and then one more entry. CANCEL only
     * dismisses the dialog. A new dialog is built on every call.
     */
    private void showBottomSheetDiscardDialog(final String action) {
        final BottomSheetDialog bottomSheetDiscard = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        bottomSheetDiscard.setContentView(R.layout.delete_reference_bottomsheet);
        // design_bottom_sheet is the container inside Material's BottomSheetDialog; forcing
        // STATE_EXPANDED shows the whole sheet at once instead of at a peek height.
        BottomSheetBehavior bottomSheetBehaviorDiscard = BottomSheetBehavior.from((FrameLayout) bottomSheetDiscard.findViewById(R.id.design_bottom_sheet));
        bottomSheetBehaviorDiscard.setState(BottomSheetBehavior.STATE_EXPANDED);
        final TextView textMainTitle = (TextView) bottomSheetDiscard.findViewById(R.id.txt_title);
        final TextView heading = bottomSheetDiscard.findViewById(R.id.txt_heading);
        final TextView textYes = bottomSheetDiscard.findViewById(R.id.txt_yes);
        final TextView textCancel = bottomSheetDiscard.findViewById(R.id.txt_cancel);

        // This uses the same colour string as colorTheme, so a value Color.parseColor cannot read
        // throws as the dialog opens.
        textYes.setBackgroundColor(Color.parseColor(colorTheme));
        textCancel.setTextColor(Color.parseColor(colorTheme));
        textMainTitle.setText("Warning");
        heading.setText(getResources().getString(R.string.discard_transaction));
        textYes.setText("YES, DISCARD");
        textCancel.setText("CANCEL");


        textYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // MEETINGBACK takes priority over both actions. The activity finishes and the flag
                // is reset, so later dialogs follow the normal paths.
                if (Constants.MEETINGBACK) {
                    bottomSheetDiscard.dismiss();
                    getActivity().finish();
                    Constants.MEETINGBACK = false;
                } else {
                    if (action.equals("DirectBack")) {
                        bottomSheetDiscard.dismiss();
                        // Runs on the main thread and queues one pop of every
                        // back-stack entry.
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                        int backStackCount = fragmentManager.getBackStackEntryCount();
                        if (backStackCount > 0) {
                            // popBackStack with a null name and POP_BACK_STACK_INCLUSIVE removes
                            // every entry; the count check only skips the call when the stack is
                            // already empty.
                            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }

                        // finish is requested after the pops are queued. With the redirection flag
                        // cleared, the user stays in the activity, at whatever lies below the
                        // popped stack.
                        if (Constants.checklistWorkPermitRedirection) {
                            getActivity().finish();
                        }


                    } else {
                        // On this path finish is requested first, yet the back-stack pops below
                        // still run in the same click.
                        if (Constants.checklistWorkPermitRedirection) {
                            getActivity().finish();
                        }

                        // Cleared before popping, as the counterpart of the true value set in
                        // initializeComponents.
                        Constants.checkForDialog = false;
                        // popBackStackImmediate synchronously pops back through the entry named by
                        // the new_checklist_fragment string, the name validateCheckListData gives
                        // the question screen. If no such entry exists, it returns false and pops
                        // nothing. The popBackStack that follows then queues removal of whichever
                        // entry is on top at that point.
                        getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        getActivity().getSupportFragmentManager().popBackStack();
                        bottomSheetDiscard.dismiss();
                    }
                }


            }
        });
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDiscard.dismiss();
            }
        });
        bottomSheetDiscard.show();

    }

    /**
     * fragmentContext is kept from attach; the rest of the fragment uses mContext or getContext.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentContext = context;
    }

    /**
     * Called only from searchData_Success, after makeModelData, so the pages are created once the
     * shared model holds the submission. The page-change listener is attached before the adapter,
     * so the first scroll callbacks also update the header and arrows.
     */
    private void initializeViewPager() {

        mPager = (CustomViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPager.addOnPageChangeListener(onPageChangeListener);
        addFragmentsToViewPager();
        // The pages are managed by the child FragmentManager because they live inside this
        // fragment's view hierarchy.
        mPagerAdapter = new Edit_CheckListMainFragment.ScreenSlidePagerAdapter(getChildFragmentManager());
        // An offscreen limit of 5 exceeds the two pages, so both stay instantiated and keep their
        // views while the user moves between them.
        mPager.setOffscreenPageLimit(5);
        mPager.setAdapter(mPagerAdapter);
        mPager.disableScroll(true);
        // The loader from getBundleData stays up a further 500 ms. new Handler() binds to the
        // calling thread's Looper, so this must run on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                spcl_universalFunctions.hideSpaceLoader(getContext());
            }
        }, 500);
    }

    /**
     * Each call appends a new pair of pages; getTemplateId clears the list first, so the page
     * count stays two.
     */
    private void addFragmentsToViewPager() {

        // The two fields always point at the newest pair, including after getTemplateId rebuilds
        // the list.
        editCheckListFirstFragment = new Edit_CheckListFirstFragment();
        editCheckListSecondFragment = new Edit_CheckListSecondFragment();
        fragmentArrayList.add(editCheckListFirstFragment);
        fragmentArrayList.add(editCheckListSecondFragment);
    }

    /**
     * Colours the six step circles for a pager position. Circles before the position get the
     * background_circle_shape drawable with text colour #ffffff, the circle at the position gets
     * background_white_round, and later ones get the grey drawable. For position 2, circles one
     * and two get the first style, three gets the second, and four to six get the grey one.
     * Positions outside 0 to 5 change nothing.
     */
    private void setTopHeader(int position) {
        Drawable greenBg, defaultBg, whiteBg;
        switch (position) {
            case 0:
                // Because this runs from onPageScrolled, a new drawable is created for every
                // circle on each scroll callback rather than being reused.
                whiteBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_white_round, null));
                first_circle.setBackground(whiteBg);
                first_circle.setTextColor(Color.parseColor("#008000"));
                defaultBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));

                second_circle.setBackground(defaultBg);
                second_circle.setTextColor(Color.parseColor("#747474"));

                defaultBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));

                third_circle.setBackground(defaultBg);
                third_circle.setTextColor(Color.parseColor("#747474"));

                defaultBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                fourth_circle.setBackground(defaultBg);
                fourth_circle.setTextColor(Color.parseColor("#747474"));

                defaultBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(defaultBg);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                defaultBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(defaultBg);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            case 1:
                greenBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_shape, null));
                first_circle.setBackground(greenBg);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                whiteBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_white_round, null));
                second_circle.setBackground(whiteBg);
                second_circle.setTextColor(Color.parseColor("#008000"));

                defaultBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                third_circle.setBackground(defaultBg);
                third_circle.setTextColor(Color.parseColor("#747474"));

                defaultBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                fourth_circle.setBackground(defaultBg);
                fourth_circle.setTextColor(Color.parseColor("#747474"));

                defaultBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(defaultBg);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                defaultBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(defaultBg);
                sixth_circle.setTextColor(Color.parseColor("#747474"));

                break;
            case 2:
                greenBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_shape, null));
                first_circle.setBackground(greenBg);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                greenBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_shape, null));
                second_circle.setBackground(greenBg);
                second_circle.setTextColor(Color.parseColor("#ffffff"));


                whiteBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_white_round, null));
                third_circle.setBackground(whiteBg);
                third_circle.setTextColor(Color.parseColor("#008000"));

                defaultBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                fourth_circle.setBackground(defaultBg);
                fourth_circle.setTextColor(Color.parseColor("#747474"));

                defaultBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(defaultBg);
                fifth_circle.setTextColor(Color.parseColor("#747474"));


                defaultBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(defaultBg);
                sixth_circle.setTextColor(Color.parseColor("#747474"));

                break;
            case 3:
                greenBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_shape, null));
                first_circle.setBackground(greenBg);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                greenBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_shape, null));
                second_circle.setBackground(greenBg);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                greenBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_shape, null));
                third_circle.setBackground(greenBg);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                whiteBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_white_round, null));
                fourth_circle.setBackground(whiteBg);
                fourth_circle.setTextColor(Color.parseColor("#008000"));

                defaultBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(defaultBg);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                defaultBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(defaultBg);
                sixth_circle.setTextColor(Color.parseColor("#747474"));

                break;
            case 4:
                greenBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_shape, null));
                first_circle.setBackground(greenBg);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                greenBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_shape, null));
                second_circle.setBackground(greenBg);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                greenBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_shape, null));
                third_circle.setBackground(greenBg);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                greenBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_shape, null));
                fourth_circle.setBackground(greenBg);
                fourth_circle.setTextColor(Color.parseColor("#ffffff"));

                whiteBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_white_round, null));
                fifth_circle.setBackground(whiteBg);
                fifth_circle.setTextColor(Color.parseColor("#008000"));

                defaultBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(defaultBg);
                sixth_circle.setTextColor(Color.parseColor("#747474"));

                break;
            case 5:
                greenBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_shape, null));
                first_circle.setBackground(greenBg);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                greenBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_shape, null));
                second_circle.setBackground(greenBg);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                greenBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_shape, null));
                third_circle.setBackground(greenBg);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                greenBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_shape, null));
                fourth_circle.setBackground(greenBg);
                fourth_circle.setTextColor(Color.parseColor("#ffffff"));

                greenBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_circle_shape, null));
                fifth_circle.setBackground(greenBg);
                fifth_circle.setTextColor(Color.parseColor("#ffffff"));

                whiteBg = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                        R.drawable.background_white_round, null));
                sixth_circle.setBackground(whiteBg);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
        }
    }

    /**
     * Returns true only when checklistObserver has a template ID and the local database holds a
     * definition for it. A null, empty or "null" ID shows the generic error toast. A missing
     * definition starts FetchChecklistDefinitionServices and shows the downloading message, so the
     * user has to press Next again once the download is done. getSpecificChecklistDefinition must
     * not return null, since isEmpty is called on its result.
     */
    private boolean checkForChecklistDataPresent() {
        boolean isDataPresent = false;
        // The text "null" is rejected as well, which covers an ID produced by converting a null
        // value to a string.
        if (checklistObserver.getTemplateID() != null && !checklistObserver.getTemplateID().isEmpty() && !checklistObserver.getTemplateID().equals("null")) {
            String checklistDefinition = spcl_databaseHandler.getSpecificChecklistDefinition(checklistObserver.getTemplateID());
            System.out.print("CHECKLIST DEFINITION RESPONSE :- " + checklistDefinition);
            if (checklistDefinition.isEmpty()) {
                System.out.print("CheckList DATA EMPTY");
                Intent mCheckListServiceIntent = new Intent(getActivity(), FetchChecklistDefinitionServices.class);
                getActivity().startService(mCheckListServiceIntent);
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg));
            } else {
                isDataPresent = true;
            }
        } else {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.something_wrong_error_msg));
        }
        return isDataPresent;
    }

    /**
     * Only the two arrow views reach here. On page 0, Next just advances. On page 1 it runs
     * validateCheckListData, which opens the question screen instead of moving the pager. Any
     * other index advances, though with two pages only 0 and 1 occur.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.imageView_Next:
                // Before the fetch succeeds there is no pager, so Next does nothing.
                if (mPager == null) {
                    break;
                }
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
            // Previous steps back one page, or on page 0 hands control to the activity's back
            // handling.
            case R.id.imageView_Previous:

                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else if (mPager.getCurrentItem() == 0) {
                    getActivity().onBackPressed();
                }
                break;

        }
    }

    @Override
    public void sendFunctionId(String id) {
        // String.valueOf returns a String argument unchanged, except that a null id becomes the
        // text "null".
        getFunctionId = String.valueOf(id);
    }

    @Override
    public void sendLevelId(long id) {
        // The long is stored as text, so level 1 becomes "1", the form checkIfAllFeildsAreFilled
        // compares against.
        getLevelId = String.valueOf(id);
    }

    @Override
    public void sendVerticalId(long id) {
        getVerticalId = String.valueOf(id);

        Log.d("getVerticalId", getVerticalId);
    }

    @Override
    public void sendRegionId(String id) {
        // Stored as given; a null here stays null and fails validateField.
        getRegionId = id;
    }

    @Override
    public void sendProjectId(String id) {
        getProjectId = id;

        Log.d("getProjectId", getProjectId);
    }

    @Override
    public void sendLocationId(String id) {
        // A null id is stored as the text "null" rather than as null.
        getLocationId = String.valueOf(id);

        Log.d("getLocationId", getLocationId);
    }

    @Override
    public void sendCheckListId(String id) {
        // Checked second in validateCheckListData, after the checklist type.
        getChecklistID = id;
    }


    /**
     * Walks the required fields in order and stops at the first missing one with a single toast
     * naming it. The pager advances one page only when every field the level needs is present.
     * Level "1" needs only function, level and vertical; levels "2" and "3" also need region,
     * project and location. For example, level "2" with the project still "Select" shows "Project
     * is required field" and stays put. Any other level value neither advances nor shows a toast.
     */
    private void checkIfAllFeildsAreFilled() {
        Log.d("CheckFields", "checkIfAllFeildsAreFilled");
        if (validateField(getFunctionId, "Function is required field")) {
            if (validateField(getLevelId, "Level is required field")) {
                if (validateField(getVerticalId, "Vertical is required field")) {
                    // getLevelId cannot be null here, because validateField has just accepted it.
                    if (getLevelId.equals("1")) {
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                        showArrows(mPager.getCurrentItem());
                        mPager.disableScroll(true);
                        Log.d("CheckFields", "Checking if all fields are filled");
                    } else if (getLevelId.equals("2")) {
                        if (validateField(getRegionId, "Region is required field")) {
                            if (validateProjectField(getProjectId, "Project is required field")) {
                                if (validateLocationField(getLocationId, "Location is required field")) {
                                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                                    showArrows(mPager.getCurrentItem());
                                    mPager.disableScroll(true);
                                    Log.d("CheckFields", "Checking if all fields are filled");
                                }
                            }
                        }
                    } else if (getLevelId.equals("3")) {
                        if (validateField(getRegionId, "Region is required field")) {
                            if (validateProjectField(getProjectId, "Project is required field")) {
                                if (validateLocationField(getLocationId, "Location is required field")) {
                                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                                    showArrows(mPager.getCurrentItem());
                                    mPager.disableScroll(true);
                                    Log.d("CheckFields", "Checking if all fields are filled");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Like validateField, but it also rejects the text "Select" in any letter case, so "select" or
     * "SELECT" fail as well.
     */
    private boolean validateLocationField(String locationId, String emptyFieldMessage) {
        boolean isLocationIdPresent = false;
        if (locationId != null && !locationId.isEmpty() && !locationId.equalsIgnoreCase("Select")) {
            isLocationIdPresent = true;
        } else {
            new GlobalToast().showToastMessage(getActivity(), emptyFieldMessage);
        }
        return isLocationIdPresent;
    }

    /**
     * The same rule as validateLocationField, applied to the project ID.
     */
    private boolean validateProjectField(String projectId, String emptyFieldMessage) {
        boolean isProjectIdPresent = false;
        if (projectId != null && !projectId.isEmpty() && !projectId.equalsIgnoreCase("Select")) {
            isProjectIdPresent = true;
        } else {
            new GlobalToast().showToastMessage(getActivity(), emptyFieldMessage);
        }
        return isProjectIdPresent;
    }

    /**
     * Checks the checklist type, then the checklist name, then that a local definition exists. Any
     * failure leaves the user on page 1 with a toast from the failing check. On success it opens
     * Edit_ChecklistQuestionAnswerHostFragment with the template ID from checklistObserver, not
     * from getTemplateID.
     */
    private void validateCheckListData() {
        if (validateField(getChecklistTypeID, "Checklist type is required field")) {
            if (validateField(getChecklistID, "Checklist name is required field")) {
                if (checkForChecklistDataPresent()) {
                    // This global flag is set before the transaction, so it is already true when
                    // the question screen starts.
                    Constants.NAVIAGTION_TO_QUESTION_ANSWER_HOST = true;
                    spcl_universalFunctions.showSpaceLoader(requireContext());
                    fragmentTransaction = fragmentManager.beginTransaction();
                    Edit_ChecklistQuestionAnswerHostFragment checklistQuestionAnswerHostFragment = new Edit_ChecklistQuestionAnswerHostFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("screenName", getResources().getString(R.string.new_checklist_fragment));
                    bundle.putString("selectedTemplateID", checklistObserver.getTemplateID());
                    checklistQuestionAnswerHostFragment.setArguments(bundle);
                    // add rather than replace keeps this fragment underneath, so popping the entry
                    // returns to page 1 with its state. The tag and the back-stack name are the
                    // same string that the discard dialog pops to.
                    fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, checklistQuestionAnswerHostFragment, getResources().getString(R.string.new_checklist_fragment));
                    fragmentTransaction.addToBackStack(getResources().getString(R.string.new_checklist_fragment));
                    fragmentTransaction.commit();
                    // The loader is hidden after a fixed 4000 ms, whether or not the question
                    // screen has finished loading.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            spcl_universalFunctions.hideSpaceLoader(getContext());
                        }
                    }, 4000);
                }
            }
        }
    }

    /**
     * Null or empty counts as missing and shows emptyFieldMessage; any other text, including
     * whitespace or "Select", passes.
     */
    private boolean validateField(String field, String emptyFieldMessage) {
        Log.d("validateField", "validateField");
        boolean isFieldFilled = false;
        if (field != null && !field.isEmpty()) {
            isFieldFilled = true;
        } else {
            new GlobalToast().showToastMessage(getActivity(), emptyFieldMessage);
        }
        return isFieldFilled;
    }

    /**
     * The net effect is that Next is always visible, while Previous is hidden at position 0 and
     * shown at every other position. With two pages, position 1 shows both arrows.
     */
    private void showArrows(int position) {
        if ((position + 1) == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
        if (position < 1) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }


    }

    /**
     * EventBus delivery is limited to the resumed period, so Strings and answer models posted
     * while the fragment is paused are not received.
     */
    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);

    }

    /**
     * Unregistering before super.onPause stops deliveries as soon as the fragment starts pausing.
     */
    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * getItem hands out the instances prebuilt in fragmentArrayList instead of creating new ones.
     * editCheckListFirstFragment and editCheckListSecondFragment therefore name the objects given
     * to the pager, as long as the list has not been rebuilt since.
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
     * No threadMode is given, so EventBus calls this on the posting thread. getIndexing must
     * return a decimal integer, or Integer.parseInt throws NumberFormatException.
     */
    @Subscribe
    public void onEvent(QuestionResponsesModel questionResponsesModel) {
        this.questionResponsesModelHashMap.put(Integer.parseInt(questionResponsesModel.getIndexing()), questionResponsesModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(String locationName) {
        locationText = locationName;
    }

    /**
     * Both this method and onStringEvent take a String, so EventBus delivers every posted String
     * to both. Each such post overwrites locationText and the template ID, rebuilds the two pages
     * and refreshes the adapter. mPagerAdapter is only assigned after a successful fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTemplateId(String id) {
        getTemplateID = id;
        System.out.println("getTemplateIdFromEventBus" + getTemplateID);
        // The page list is rebuilt, not appended to: extra pages would be created off-screen and
        // reset the checklist being edited.
        fragmentArrayList.clear();
        addFragmentsToViewPager();
        mPagerAdapter.notifyDataSetChanged();
    }



    /**
     * Registered on both shared models, but notifications from either are ignored here.
     */
    @Override
    public void update(Observable o, Object arg) {

    }


    /**
     * Copies the map into a TreeMap so the entries come out in ascending numeric index order. Keys
     * 10, 2 and 7 give the answers for 2, 7 and 10, not the text order 10, 2, 7. A new list is
     * built on each call, so callers can change it without touching the map.
     */
    public ArrayList<QuestionResponsesModel> getQRList() {
        Map<Integer, QuestionResponsesModel> sorted = new TreeMap<Integer, QuestionResponsesModel>(this.questionResponsesModelHashMap);
        Set<Map.Entry<Integer, QuestionResponsesModel>> entries = sorted.entrySet();
        ArrayList<QuestionResponsesModel> questionResponsesModelList = new ArrayList<>();
        for (Map.Entry<Integer, QuestionResponsesModel> entry : entries) {
            questionResponsesModelList.add(entry.getValue());
        }
        return questionResponsesModelList;
    }

    /**
     * The captured date reported by the pages is not kept.
     */
    @Override
    public void sendCapturedDate(String capturedDate) {

    }

    @Override
    public void sendCheckListType(String checkListType) {

    }

    /**
     * Must run after initializeViews. Wrapping each drawable with DrawableCompat before setTint
     * lets the tint apply on API levels without native tint support.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        final Drawable back = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(back, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(back);

        final Drawable cancel = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(cancel, Color.parseColor(colorTheme));
        ll_Cancel.setImageDrawable(cancel);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));

    }

    /**
     * There is no bounds check. ViewPager.setCurrentItem clamps the index to the valid range, so
     * on the last page, index 1 of 2, the target 2 becomes 1 and the page stays.
     */
    private void switchToNextFragment() {
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        showArrows(mPager.getCurrentItem());
        mPager.disableScroll(true);
    }

    /**
     * On page 0 the target index is -1, which ViewPager clamps to 0, so the pager stays on the
     * first page.
     */
    private void switchToPreviousFragment() {
        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        showArrows(mPager.getCurrentItem());
    }

    /**
     * Declared by Edit_CheckListSecondFragment. It moves the pager forward without the field
     * checks that the Next arrow applies on page 1.
     */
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
     * The template ID reported by the second page is not stored; the question screen reads its
     * template ID from checklistObserver instead.
     */
    @Override
    public void sendTemplateID(String templateID) {

    }

    @Override
    public void sendChecklistTypeID(String id) {
        getChecklistTypeID = id;
    }

    /**
     * The isAPI_AndSearchedData flag is not read. makeModelData runs first, so the shared model is
     * filled before initializeViewPager creates the pages. A JSON failure inside makeModelData is
     * only logged, and the pager is still built.
     */
    @Override
    public void searchData_Success(boolean isAPI_AndSearchedData, JSONObject searchDataJSONObject) {
        // The response is turned back into text because makeModelData stores the raw string in the
        // model and parses its own copy.
        String getAPIResponse = searchDataJSONObject.toString();
        makeModelData(getAPIResponse,searchDataJSONObject);
        initializeViewPager();
    }

    /**
     * Clears the locally saved checklist and work-permit data, stores the raw response, then
     * copies each field of Data.AddCHKWPSubmissionDto into the shared model; many ID and text
     * fields also go into the "MySharedPref" preference file. A field is copied only when present
     * and not JSON null, so a missing key leaves the model's earlier value in place. A
     * JSONException ends the method early: setters already run keep their values, and the
     * preference edits are not applied.
     */
    private void makeModelData(String APIResponse, JSONObject apiResponse) {
        spcl_databaseHandler.deleteChecklistWorkpermitLocalsData();
        spcl_databaseHandler.deleteWorkPermitLocalMemberAddedData();
         editCheckListModel.setAPIResponse(APIResponse);
        System.out.println("GET API RESPOSNE"+APIResponse);
        try {
            // Data and AddCHKWPSubmissionDto are required. If either is missing, getJSONObject
            // throws, and nothing beyond the database clearing and the raw-response store takes
            // place.
            JSONObject jsonObject = new JSONObject(APIResponse);
            JSONObject dataJSONObject = jsonObject.getJSONObject("Data");
            JSONObject getAddCHKWPSubmissionDtoJSONObject = dataJSONObject.getJSONObject("AddCHKWPSubmissionDto");
            SharedPreferences sharedPref = getActivity().getSharedPreferences(
                    "MySharedPref", Context.MODE_PRIVATE);

            SharedPreferences.Editor myEdit = sharedPref.edit();
            // isNull is true both for an absent key and for a JSON null, so each block skips
            // either case; getInt also accepts a numeric string such as "12".
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("SubmissionId")) {
                editCheckListModel.setSubmissionID(getAddCHKWPSubmissionDtoJSONObject.getInt("SubmissionId"));
                // Preference keys that are skipped keep whatever value an earlier submission wrote
                // there, since nothing removes them.
                myEdit.putInt("SubmissionId", getAddCHKWPSubmissionDtoJSONObject.getInt("SubmissionId"));
            }

            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("TemplateId")) {
                editCheckListModel.setTemplateID(getAddCHKWPSubmissionDtoJSONObject.getInt("TemplateId"));
                myEdit.putInt("TemplateId", getAddCHKWPSubmissionDtoJSONObject.getInt("TemplateId"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("TemplateCategoryId")) {
                editCheckListModel.setTemplateCategoryID(getAddCHKWPSubmissionDtoJSONObject.getInt("TemplateCategoryId"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("FunctionId")) {
                editCheckListModel.setFunctionID(getAddCHKWPSubmissionDtoJSONObject.getInt("FunctionId"));
                myEdit.putInt("FunctionId", getAddCHKWPSubmissionDtoJSONObject.getInt("FunctionId"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("LevelId")) {
                editCheckListModel.setLevelID(getAddCHKWPSubmissionDtoJSONObject.getInt("LevelId"));
                myEdit.putInt("LevelId", getAddCHKWPSubmissionDtoJSONObject.getInt("LevelId"));
            }

            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("VerticalId")) {
                editCheckListModel.setVerticalID(getAddCHKWPSubmissionDtoJSONObject.getInt("VerticalId"));
                myEdit.putInt("VerticalId", getAddCHKWPSubmissionDtoJSONObject.getInt("VerticalId"));
            }

            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("RegionId")) {
                editCheckListModel.setRegionID(getAddCHKWPSubmissionDtoJSONObject.getInt("RegionId"));
                myEdit.putInt("RegionId", getAddCHKWPSubmissionDtoJSONObject.getInt("RegionId"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("ProjectId")) {
                editCheckListModel.setProjectID(getAddCHKWPSubmissionDtoJSONObject.getInt("ProjectId"));
                myEdit.putInt("ProjectId", getAddCHKWPSubmissionDtoJSONObject.getInt("ProjectId"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("LocationId")) {
                editCheckListModel.setLocationID(getAddCHKWPSubmissionDtoJSONObject.getInt("LocationId"));
                myEdit.putInt("LocationId", getAddCHKWPSubmissionDtoJSONObject.getInt("LocationId"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("SubLocationId")) {
                editCheckListModel.setSubLocationID(getAddCHKWPSubmissionDtoJSONObject.getInt("SubLocationId"));
                myEdit.putInt("SubLocationId", getAddCHKWPSubmissionDtoJSONObject.getInt("SubLocationId"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("StatusId")) {
                editCheckListModel.setStatusID(getAddCHKWPSubmissionDtoJSONObject.getInt("StatusId"));
                myEdit.putInt("StatusId", getAddCHKWPSubmissionDtoJSONObject.getInt("StatusId"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("ProjectManagerId")) {
                editCheckListModel.setProjectManagerID(getAddCHKWPSubmissionDtoJSONObject.getInt("ProjectManagerId"));
                myEdit.putInt("ProjectManagerId", getAddCHKWPSubmissionDtoJSONObject.getInt("ProjectManagerId"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("PrimarySiteEngineerId")) {
                editCheckListModel.setPrimarySiteEngineerID(getAddCHKWPSubmissionDtoJSONObject.getInt("PrimarySiteEngineerId"));
                myEdit.putInt("PrimarySiteEngineerId", getAddCHKWPSubmissionDtoJSONObject.getInt("PrimarySiteEngineerId"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("SecondarySiteEngineerId")) {
                editCheckListModel.setSecondarySiteEngineerID(getAddCHKWPSubmissionDtoJSONObject.getInt("SecondarySiteEngineerId"));
                myEdit.putInt("SecondarySiteEngineerId", getAddCHKWPSubmissionDtoJSONObject.getInt("SecondarySiteEngineerId"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("CaptureDateTime")) {
                editCheckListModel.setCapturedDateTime(getAddCHKWPSubmissionDtoJSONObject.getString("CaptureDateTime"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("CaptureDate")) {
                editCheckListModel.setCaptureDate(getAddCHKWPSubmissionDtoJSONObject.getString("CaptureDate"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("RequiredFromDate")) {
                editCheckListModel.setRequiredFromDate(getAddCHKWPSubmissionDtoJSONObject.getString("RequiredFromDate"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("RequiredToDate")) {
                editCheckListModel.setRequiredToDate(getAddCHKWPSubmissionDtoJSONObject.getString("RequiredToDate"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("Status")) {
                editCheckListModel.setStatus(getAddCHKWPSubmissionDtoJSONObject.getString("Status"));
                myEdit.putString("Status", getAddCHKWPSubmissionDtoJSONObject.getString("Status"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("IsWithdrawable")) {
                editCheckListModel.setWithDrawable(getAddCHKWPSubmissionDtoJSONObject.getBoolean("IsWithdrawable"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("IsSubmited")) {
                editCheckListModel.setSubmitted(getAddCHKWPSubmissionDtoJSONObject.getBoolean("IsSubmited"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("IsSyncSuccessfullyFromMobile")) {
                editCheckListModel.setSyncSuccessfullyFromMobile(getAddCHKWPSubmissionDtoJSONObject.getBoolean("IsSyncSuccessfullyFromMobile"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("MobileGUID")) {
                editCheckListModel.setMobileGUID(getAddCHKWPSubmissionDtoJSONObject.getString("MobileGUID"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("MobileDeviceNumber")) {
                editCheckListModel.setMobileDeviceNumber(getAddCHKWPSubmissionDtoJSONObject.getString("MobileDeviceNumber"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("IsAddedFromMobile")) {
                editCheckListModel.setAddedFromMobile(getAddCHKWPSubmissionDtoJSONObject.getBoolean("IsAddedFromMobile"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("IsUpdatedFromMobile")) {
                editCheckListModel.setUpdatedFromMobile(getAddCHKWPSubmissionDtoJSONObject.getBoolean("IsUpdatedFromMobile"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("ProjectLocationDetail")) {
                editCheckListModel.setProjectLocationDetail(getAddCHKWPSubmissionDtoJSONObject.getString("ProjectLocationDetail"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("SubmissionNumber")) {
                editCheckListModel.setSubmissionNumber(getAddCHKWPSubmissionDtoJSONObject.getString("SubmissionNumber"));
                myEdit.putString("SubmissionNumber", getAddCHKWPSubmissionDtoJSONObject.getString("SubmissionNumber"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("CHKWPTypeId")) {
                editCheckListModel.setCHKWPTypeId(getAddCHKWPSubmissionDtoJSONObject.getInt("CHKWPTypeId"));
                myEdit.putInt("CHKWPTypeId", getAddCHKWPSubmissionDtoJSONObject.getInt("CHKWPTypeId"));
            }
            // LocationDetails is reset to empty first, so a response without it does not keep the
            // previous submission's text; the other fields get no such reset.
            if(editCheckListModel.getLocationDetails()!=null) {
                editCheckListModel.setLocationDetails("");

            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("LocationDetails")) {
                editCheckListModel.setLocationDetails(getAddCHKWPSubmissionDtoJSONObject.getString("LocationDetails"));
                myEdit.putString("LocationDetails", getAddCHKWPSubmissionDtoJSONObject.getString("LocationDetails"));
            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("ProjectManagerName")) {
                editCheckListModel.setProjectManager(getAddCHKWPSubmissionDtoJSONObject.getString("ProjectManagerName"));

            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("PrimarySiteEngineerName")) {
                editCheckListModel.setPrimarySiteEngineer(getAddCHKWPSubmissionDtoJSONObject.getString("PrimarySiteEngineerName"));

            }
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("SecondarySiteEngineerName")) {
                editCheckListModel.setSecondarySiteEngineer(getAddCHKWPSubmissionDtoJSONObject.getString("SecondarySiteEngineerName"));

            }
            // CreatedDate feeds both the status time, as HH:mm through findTime, and the status
            // date, as dd/MM/yyyy through findDate. Below API 26 both helpers return null.
            if(!getAddCHKWPSubmissionDtoJSONObject.isNull("CreatedDate")){
                String creatTimeDateString = getAddCHKWPSubmissionDtoJSONObject.getString("CreatedDate");
                // A value that LocalDateTime.parse cannot read throws DateTimeParseException,
                // which is not a JSONException, so it propagates out of this method.
                editCheckListModel.setStatusTime(findTime(creatTimeDateString));
            }
            if(!getAddCHKWPSubmissionDtoJSONObject.isNull("CreatedDate")){
                String creatTimeDateString = getAddCHKWPSubmissionDtoJSONObject.getString("CreatedDate");
                editCheckListModel.setStatusDate(findDate(creatTimeDateString));
            }
            // apply writes the preference edits asynchronously once all ID fields are set. Nothing
            // below uses myEdit, so later failures do not undo these edits.
            myEdit.apply();
            // The attachment list is stored as its JSON text and is not parsed here.
            if (!getAddCHKWPSubmissionDtoJSONObject.isNull("CHKWPSubmissionAttachmentDtocsList")) {
                System.out.println("GET CHKWPSubmissionAttachmentDtocsList:"+ getAddCHKWPSubmissionDtoJSONObject.getString("CHKWPSubmissionAttachmentDtocsList"));
                editCheckListModel.setGetAttachmentDTO(getAddCHKWPSubmissionDtoJSONObject.getString("CHKWPSubmissionAttachmentDtocsList"));
            }
            // The role flags sit on Data itself, beside the DTO, not inside it.
            if (!dataJSONObject.isNull("IsReviewer")) {
                System.out.println("GET IsReviewer:"+ dataJSONObject.getBoolean("IsReviewer"));
                editCheckListModel.setReviewer(dataJSONObject.getBoolean("IsReviewer"));

            }
            if (!dataJSONObject.isNull("IsCreator")) {
                System.out.println("GET IsCreator:"+ dataJSONObject.getBoolean("IsCreator"));
                editCheckListModel.setCreator(dataJSONObject.getBoolean("IsCreator"));

            }  if (!dataJSONObject.isNull("IsSpaceAdmin")) {
                System.out.println("GET IsSpaceAdmin:"+ dataJSONObject.getBoolean("IsSpaceAdmin"));
                editCheckListModel.setAdmin(dataJSONObject.getBoolean("IsSpaceAdmin"));

            }

            // Walks CHKWPCheckpointInfoDto, then Questions, then ChkwpDefinationList. Each match
            // overwrites the model's single CheckPointQuestionId and ResponseDetailId, so the
            // model ends with the last pair found: definitions with IDs 5 and then 9 leave 9.
            // has() does not exclude JSON null, and getLong on a null value throws JSONException,
            // which ends the parse.
            if (dataJSONObject.has("CHKWPCheckpointInfoDto")) {
                JSONArray jsonArray = dataJSONObject.getJSONArray("CHKWPCheckpointInfoDto");
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                    if (jsonObject1.has("Questions")) {
                        JSONArray questionsJsonArray = jsonObject1.getJSONArray("Questions");
                        System.out.println("questionsJsonArray" + questionsJsonArray);

                        for (int j = 0; j < questionsJsonArray.length(); j++) {
                            JSONObject questionsJsonObject = questionsJsonArray.getJSONObject(j);

                            if (questionsJsonObject.has("ChkwpDefinationList")) {
                                JSONArray chkwpDefinationList = questionsJsonObject.getJSONArray("ChkwpDefinationList");
                                System.out.println("chkwpDefinationList" + chkwpDefinationList);

                                for (int k = 0; k < chkwpDefinationList.length(); k++) {
                                    JSONObject chkwpDefinationListJsonObject = chkwpDefinationList.getJSONObject(k);

                                    if(chkwpDefinationListJsonObject.has("CheckPointQuestionId")){
                                          editCheckListModel.setCheckPointQuestionId(chkwpDefinationListJsonObject.getLong("CheckPointQuestionId"));
                                        System.out.println("CheckPointQuestionId" + chkwpDefinationListJsonObject.getLong("CheckPointQuestionId"));
                                    }
                                    if(chkwpDefinationListJsonObject.has("ResponseDetailId")){
                                        editCheckListModel.setResponseDetailId(chkwpDefinationListJsonObject.getLong("ResponseDetailId"));
                                        System.out.println("ResponseDetailId" + chkwpDefinationListJsonObject.getLong("ResponseDetailId"));

                                    }
                                }

                            }


                        }
                    }



                }


            }

        } catch (final JSONException e) {
            // The exception is only logged; the caller is not told, and searchData_Success goes on
            // to build the pager.
            Log.d("EditCheckListModel", e.toString());
        }
    }

    /**
     * Returns the date part of an ISO date-time as dd/MM/yyyy; the time string it also computes is
     * not returned. Below API 26 it returns null.
     */
    private String findDate(String dateString) {
        String formattedDate = null;
        String formattedTime;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // ISO_DATE_TIME accepts an optional offset or zone, which LocalDateTime then drops.
            // The date is the one written in the string, not converted to the device's time zone.
            LocalDateTime dateTime = LocalDateTime.parse(dateString, DateTimeFormatter.ISO_DATE_TIME);
            DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");
            DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm");

            formattedDate = dateTime.format(dateFormatter);
            formattedTime = dateTime.format(timeFormatter);
        }
        return formattedDate;
    }

    /**
     * Returns the 24-hour HH:mm part of an ISO date-time. A time of 21:30:15 gives "21:30", with
     * the seconds dropped rather than rounded. Below API 26 it returns null.
     */
    private String findTime(String dateString) {
        String formattedDate;
        String formattedTime = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Step 1: Parse the input date-time string
            LocalDateTime dateTime = LocalDateTime.parse(dateString, DateTimeFormatter.ISO_DATE_TIME);

            // Step 2: Create formatters based on the desired output format
            DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy");
            DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm");

            // Step 3: Format the LocalDateTime object to extract the date and time parts

            formattedDate = dateTime.format(dateFormatter);
            formattedTime = dateTime.format(timeFormatter);
        }
        return  formattedTime;
    }

    /**
     * The flag is not read. mPager stays null, so Next does nothing and the back icon goes
     * straight to the discard dialog.
     */
    @Override
    public void searchData_Error(boolean isAPI_AndError) {
        // Hides the loader shown in getBundleData; the toast text is fixed and does not depend on
        // the error.
        spcl_universalFunctions.hideSpaceLoader(getContext());
        new GlobalToast().showToastMessage(getContext(),"Error");
    }
}

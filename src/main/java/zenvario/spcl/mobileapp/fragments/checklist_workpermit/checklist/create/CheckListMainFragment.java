/*
 * Runs the first steps of creating a checklist. A pager holds two child pages, a six-circle step
 * header tracks progress, and Next/Previous arrows move between pages, while back and cancel
 * controls open a discard sheet. The implemented callback methods store the selections in fields:
 * function, level, vertical, region, project, location, checklist type and name, and the date
 * range. EventBus delivers location text, template id strings and per-question responses. Next on
 * page 0 checks the selection fields. Next on page 1 checks type, name and dates and confirms that
 * a local definition exists for the template id held by the application-wide ChecklistObserver. It
 * then adds ChecklistQuestionAnswerHostFragment under a named back-stack entry, the same entry the
 * discard sheet pops.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.checklist.create;

import android.content.Context;
import android.content.Intent;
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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SendChecklistTypeID;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToNextFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.interfaces.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.ChecklistObserver;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchChecklistDefinitionServices;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the receiver for every callback interface it implements, so page-level choices
 * accumulate here in fields until Next triggers validation. It is also an Observer of the shared
 * ChecklistObserver, but update does nothing with notifications.
 */
public class CheckListMainFragment extends Fragment implements View.OnClickListener, Observer, NewCheckListFragment.onCreateNewCheckListNextButton, CheckListDetailsFragment.onCreateCheckListDetails, NewCheckListFragment.SwitchToNextFragment, CheckListDetailsFragment.SwitchToQuestionsFragment, CheckListDetailsFragment.SwitchToPreviousFragment, SwitchToNextFragment, SwitchToPreviousFragment, CheckListDetailsFragment.SendTemplateID, SendChecklistTypeID {

    private View view;
    private RelativeLayout rlTop, imageViewNext, imageViewPrevious;
    private ChecklistObserver checklistObserver;
    /**
     * Backing list for ScreenSlidePagerAdapter; list order defines page positions, and onClick
     * relies on page 0 being the new-checklist page and page 1 the details page.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private ScrollView rlCardMain;
    ImageView img_Back, ll_Cancel;
    private CustomTextView textViewTitle, customTextViewCancel, customTextViewChecklistName, textView_User_Name, first_circle, second_circle, third_circle, fourth_circle, fifth_circle, sixth_circle;
    private TextView txt_next;
    private String colorTheme;
    private NewCheckListFragment createNewCheckListFragment;
    private CheckListDetailsFragment createCheckListDetailsFragment;
    private CheckListAddMembersFragment createCheckListAddMembers;
    private CheckListAddQuestionsFragment createCheckListAddQuestions;
    private CheckListAddRemarksFragment checkListAddRemarksFragement;
    private CheckListAdditionalDetailsFragment checkListConfiguredQuestionFragment;
    private ChecklistConfiguredGroupQuestionsFragment checklistConfiguredGroupQuestionsFragment;
    private CheckListAttachmentFragment checkListAttachmentFragment;
    /**
     * Responses keyed by their parsed index, filled by onEvent and read back in ascending index
     * order by getQRList.
     */
    private HashMap<Integer, QuestionResponsesModel> questionResponsesModelHashMap = new HashMap<>();
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SharedPreferences sharedPreferences;
    public CustomViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private Context fragmentContext;
    /**
     * getLocationId starts as an empty string so CheckOtherLocation can call equals on it before
     * any location has been sent.
     */
    private String getLocationId = "", getFunctionId, getLevelId, getVerticalId, getRegionId, getProjectId, getChecklistID;
    private boolean isSwipeEnabled = false, getSelectedDateFlag;
    boolean isBackPressed = false, isChecklistDataPresent = false;
    String getTemplateID;
    String getChecklistTypeID;

    /**
     * Free text for an "Other" location, set by onStringEvent and required by
     * checkLocationOtherOrNextFragment only when the chosen location is named "Other".
     */
    String locationText = "";
    private String requiredFromDate;
    private String requiredToDate;
    /**
     * Debounce flag for showDiscard; true for 500 ms after a discard sheet is opened.
     */
    private boolean isDiscardOpened = false;
    private static long mLastClickTime;
    public String userAction = "";
    private Context mContext;
    private Toolbar toolbar;

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_create_new_check_list_main, container, false);
        // Order matters: initializeComponents sets colorTheme and spcl_universalFunctions,
        // initializeViews binds the views that initializeClickListeners and applyTheme use, and
        // initializeViewPager needs the inflated view.
        initializeComponents();
        initializeViews();
        initializeViewPager();
        initializeClickListeners();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes this fragment from the application-wide observer it joined in
        // initializeComponents; each onCreateView adds it again, so this keeps one registration
        // per created view.
        checklistObserver.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeComponents() {
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);
        // The activity's manager, not the child manager, because validateCheckListData adds the
        // question host into an activity-level container.
        fragmentManager = requireActivity().getSupportFragmentManager();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        Constants.checkForDialog = true;
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // colorTheme is later passed to Color.parseColor in several places, so it must be a string
        // that method accepts (such as #RRGGBB) or those calls throw IllegalArgumentException.
        colorTheme = spcl_universalFunctions.globalTheme();
        // The observer comes from the Application, so its template id is shared with other
        // screens; checkForChecklistDataPresent and validateCheckListData read the template id
        // from here.
        checklistObserver = spcl_application.getChecklistObservationModel();
        checklistObserver.addObserver(this);
    }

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

    private void initializeClickListeners() {
        // A View keeps a single click listener, so the anonymous listeners set below replace these
        // for ll_Cancel and img_Back; only the two arrow containers end up routed to onClick.
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        ll_Cancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDiscard();

            }
        });
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In SUBMIT mode, and on the first page, back asks for discard instead of moving;
                // on any later page it steps back one page.
                if (Constants.USER_ACTION.equals("SUBMIT")) {
                    showDiscard();
                } else if (mPager.getCurrentItem() == 0) {
                    showDiscard();
                } else {
                    switchToPreviousFragment();
                }
            }
        });
        rlTop = view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(requireContext()));
    }

    private void showDiscard() {
        // Only one sheet opens per 500 ms window: repeated taps inside that window are ignored,
        // and after it another sheet can open even if the first is still showing.
        if (!isDiscardOpened) {
            isDiscardOpened = true;
            showBottomSheetDiscardDialog();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isDiscardOpened = false;
                }
            }, 500);
        }
    }

    private void showBottomSheetDiscardDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        // The sheet's internal design_bottom_sheet frame is looked up so its behavior can be
        // forced to expanded, showing the whole content at once.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txtTitle = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txtHeading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txtYes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txtcancel = bottomSheetDialog.findViewById(R.id.txt_cancel);
        txtYes.setBackgroundColor(Color.parseColor(colorTheme));
        txtcancel.setTextColor(Color.parseColor(colorTheme));

        txtTitle.setText("Warning");
        txtHeading.setText(getResources().getString(R.string.discard_transaction));
        txtYes.setText("YES, DISCARD");
        txtcancel.setText("CANCEL");

        txtYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE: the most recent entry with
                // this name and everything above it are popped. The name matches the one
                // validateCheckListData passes to addToBackStack; if no entry has that name,
                // nothing is popped.
                getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.new_checklist_fragment), 1);
                bottomSheetDialog.dismiss();

            }
        });

        txtcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        fragmentContext = context;
    }

    /**
     * initialize the view pager and add fragments to adapter class
     */
    private void initializeViewPager() {
        // Resets the shared observation string before the pages are built; getTemplateId resets it
        // again whenever the pages are rebuilt.
        Constants.CHECKLIST_WORKPERMIT_OBSERVATION = "";
        mPager = view.findViewById(R.id.viewPager_home_screen_activity);
        // The listener is attached before the adapter so the first layout pass, which reports
        // position 0, already updates the arrows and header.
        mPager.addOnPageChangeListener(onPageChangeListener);
        addFragmentsToViewPager();
        // Child fragment manager because the pages live inside this fragment's view, not directly
        // in the activity.
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // Keeps up to five pages on each side alive, so with two pages neither is destroyed and
        // each keeps its entered values when the user moves back and forth.
        mPager.setOffscreenPageLimit(5);
        mPager.setAdapter(mPagerAdapter);
        mPager.disableScroll(true);
    }

    private void addFragmentsToViewPager() {
        // Fresh instances on every call; getTemplateId clears the list before calling this, so a
        // rebuild replaces the page objects instead of appending.
        createNewCheckListFragment = new NewCheckListFragment();
        createCheckListDetailsFragment = new CheckListDetailsFragment();

        fragmentArrayList.add(createNewCheckListFragment);
        fragmentArrayList.add(createCheckListDetailsFragment);
    }

    /**
     * set top header as per the page position
     */
    private void setTopHeader(int position) {
        // For position p, circles before p get background_circle_shape with white text, circle p
        // gets background_white_round, and circles after p get background_circle_grey. Example: p
        // = 2 fills the first two, highlights the third and greys the last three. A position
        // outside 0..5 matches no case and leaves the header unchanged.
        switch (position) {
            case 0:
                Drawable circle_one_background_theme = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                first_circle.setBackground(circle_one_background_theme);
                first_circle.setTextColor(Color.parseColor("#008000"));
                Drawable circle_two_background_theme = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                second_circle.setBackground(circle_two_background_theme);
                second_circle.setTextColor(Color.parseColor("#747474"));
                Drawable circle_three_background_theme = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                third_circle.setBackground(circle_three_background_theme);
                third_circle.setTextColor(Color.parseColor("#747474"));
                Drawable circle_four_background_theme = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fourth_circle.setBackground(circle_four_background_theme);
                fourth_circle.setTextColor(Color.parseColor("#747474"));
                Drawable circle_five_background_theme = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(circle_five_background_theme);
                fifth_circle.setTextColor(Color.parseColor("#747474"));
                Drawable circle_six_background_theme = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(circle_six_background_theme);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            case 1:
                Drawable circle_one_background_one = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(circle_one_background_one);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                Drawable circle_two_background_one = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                second_circle.setBackground(circle_two_background_one);
                second_circle.setTextColor(Color.parseColor("#008000"));
                Drawable circle_three_background_one = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                third_circle.setBackground(circle_three_background_one);
                third_circle.setTextColor(Color.parseColor("#747474"));
                Drawable circle_four_background_one = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fourth_circle.setBackground(circle_four_background_one);
                fourth_circle.setTextColor(Color.parseColor("#747474"));
                Drawable circle_five_background_one = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(circle_five_background_one);
                fifth_circle.setTextColor(Color.parseColor("#747474"));
                Drawable circle_six_background_one = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(circle_six_background_one);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            case 2:
                Drawable circle_one_background_two = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(circle_one_background_two);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                Drawable circle_two_background_two = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(circle_two_background_two);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                Drawable circle_three_background_two = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                third_circle.setBackground(circle_three_background_two);
                third_circle.setTextColor(Color.parseColor("#008000"));
                Drawable circle_four_background_two = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fourth_circle.setBackground(circle_four_background_two);
                fourth_circle.setTextColor(Color.parseColor("#747474"));
                Drawable circle_five_background_two = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(circle_five_background_two);
                fifth_circle.setTextColor(Color.parseColor("#747474"));
                Drawable circle_six_background_two = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(circle_six_background_two);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            case 3:
                Drawable circle_one_background_three = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(circle_one_background_three);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                Drawable circle_two_background_three = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(circle_two_background_three);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                Drawable circle_three_background_three = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(circle_three_background_three);
                third_circle.setTextColor(Color.parseColor("#ffffff"));
                Drawable circle_four_background_three = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                fourth_circle.setBackground(circle_four_background_three);
                fourth_circle.setTextColor(Color.parseColor("#008000"));
                Drawable circle_five_background_three = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                fifth_circle.setBackground(circle_five_background_three);
                fifth_circle.setTextColor(Color.parseColor("#747474"));
                Drawable circle_six_background_three = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(circle_six_background_three);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            case 4:
                Drawable circle_one_background_four = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(circle_one_background_four);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                Drawable circle_two_background_four = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(circle_two_background_four);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                Drawable circle_three_background_four = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(circle_three_background_four);
                third_circle.setTextColor(Color.parseColor("#ffffff"));
                Drawable circle_four_background_four = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                fourth_circle.setBackground(circle_four_background_four);
                fourth_circle.setTextColor(Color.parseColor("#ffffff"));
                Drawable circle_five_background_four = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                fifth_circle.setBackground(circle_five_background_four);
                fifth_circle.setTextColor(Color.parseColor("#008000"));
                Drawable circle_six_background_four = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null));
                sixth_circle.setBackground(circle_six_background_four);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            case 5:
                Drawable circle_one_background_five = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                first_circle.setBackground(circle_one_background_five);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                Drawable circle_two_background_five = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                second_circle.setBackground(circle_two_background_five);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                Drawable circle_three_background_five = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                third_circle.setBackground(circle_three_background_five);
                third_circle.setTextColor(Color.parseColor("#ffffff"));
                Drawable circle_four_background_five = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                fourth_circle.setBackground(circle_four_background_five);
                fourth_circle.setTextColor(Color.parseColor("#ffffff"));
                Drawable circle_five_background_five = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null));
                fifth_circle.setBackground(circle_five_background_five);
                fifth_circle.setTextColor(Color.parseColor("#ffffff"));
                Drawable circle_six_background_five = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null));
                sixth_circle.setBackground(circle_six_background_five);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
        }
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // onPageScrolled fires on layout and throughout each scroll, with position being the
            // leftmost visible page. During a move from 0 to 1 the header still shows step 0 until
            // the scroll settles and position becomes 1.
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

    private boolean checkForChecklistDataPresent() {
        // The literal text "null" is rejected along with null and empty, so a stringified missing
        // id also counts as absent; the toast names no specific field.
        if (checklistObserver.getTemplateID() == null ||
                checklistObserver.getTemplateID().isEmpty() ||
                checklistObserver.getTemplateID().equals("null")) {

            new GlobalToast().showToastMessage(getActivity(), getResources().
                    getString(R.string.something_wrong_error_msg));
            return false;
        }

        // The definition is looked up in the local database by template id.
        String getDefinitionResponse = spcl_databaseHandler.getSpecificChecklistDefinition(checklistObserver.
                getTemplateID());
        System.out.print("CHECKLIST DEFINITION RESPONSE :- " + getDefinitionResponse);
        System.out.println("GET DEFINITION TEMPLATE ID :- " + spcl_universalFunctions.getEncryptedID(checklistObserver.
                getTemplateID()));
        // Only an empty non-null result counts as missing: it starts
        // FetchChecklistDefinitionServices to download definitions and blocks navigation with a
        // toast. A null result falls through and returns true.
        if (getDefinitionResponse != null && getDefinitionResponse.isEmpty()) {
            System.out.print("checkForChecklistDataPresent DATA EMPTY");
            Intent io = new Intent(getActivity(), FetchChecklistDefinitionServices.class);
            getActivity().startService(io);
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Next on page 0 runs the selection checks, and on page 1 runs the details checks,
            // which push the question host instead of moving the pager; on any other page it
            // simply advances.
            case R.id.imageView_Next:
                if (mPager.getCurrentItem() == 0) {
                    checkIfAllFeildsAreFilled();

                } else if (mPager.getCurrentItem() == 1) {
                    validateCheckListData();
                } else {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.imageView_Previous:
                // In SUBMIT mode Previous asks for discard; otherwise it steps back, or on page 0
                // hands the press to the activity's back handling.
                if (Constants.USER_ACTION.equals("SUBMIT")) {
                    showDiscard();

                } else if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else if (mPager.getCurrentItem() == 0) {
                    getActivity().onBackPressed();
                }
                break;

        }
    }

    @Override
    public void sendCapturedDate(String date) {

    }

    @Override
    public void sendCheckListType(String status) {

    }

    /**
     * The template id passed here is not stored; validateCheckListData reads it from
     * checklistObserver instead.
     */
    @Override
    public void sendTemplateID(String templateId) {

    }

    @Override
    public void sendFunctionId(String functionId) {
        // String.valueOf on a null String yields the text "null", which validateField treats as
        // filled.
        getFunctionId = String.valueOf(functionId);
    }

    @Override
    public void sendLevelId(long levelId) {
        // Stored as text so checkIfAllFeildsAreFilled can compare it by equals against each
        // LevelDetails.getLevelID().
        getLevelId = String.valueOf(levelId);

    }

    @Override
    public void sendVerticalId(long verticalId) {
        getVerticalId = String.valueOf(verticalId);
        Log.d("getVerticalId", getVerticalId);

    }

    @Override
    public void sendRegionId(String regionId) {
        // Checked only when the selected level's name is "Region".
        getRegionId = regionId;
    }


    @Override
    public void sendProjectId(String projectId) {
        // A null or empty project makes getLocationArrayList fall back to all locations.
        getProjectId = projectId;
        Log.d("getProjectId", getProjectId);
    }

    @Override
    public void sendLocationId(String locationId) {
        // Compared against location ids in CheckOtherLocation; a null argument becomes the text
        // "null" here.
        getLocationId = String.valueOf(locationId);
        Log.d("getLocationId", getLocationId);
    }

    @Override
    public void sendCheckListId(String checkListId) {
        getChecklistID = checkListId;
    }

    @Override
    public void sendChecklistTypeID(String checklistTypeId) {
        getChecklistTypeID = checklistTypeId;
    }

    @Override
    public void sendSelectedDateFlag(boolean selectedDateFlag) {
        // Stored, but no shown check reads it.
        getSelectedDateFlag = selectedDateFlag;
    }

    @Override
    public void sendRequiredFromDate(String requiredFromDate) {
        // Expected in dd/MM/yyyy form; validateFieldForDateUpdated parses it with that pattern.
        this.requiredFromDate = requiredFromDate;
    }

    @Override
    public void sendRequiredToDate(String requiredToDate) {
        this.requiredToDate = requiredToDate;
    }

    /*
     * Validate the inputs from the NewCheckList Fragment before moving to the next page
     * */
    private void checkIfAllFeildsAreFilled() {
        // Levels are reloaded from the database on every Next press so the selected id can be
        // mapped to a level name.
        List<LevelDetails> levelDetails = spcl_databaseHandler.getAllLevels();//needed to print level name(ex:Region).
        String levelName = "";
        Log.d("CheckFields", "checkIfAllFeildsAreFilled");
        // The && chain stops at the first missing field, so only that field's toast appears
        // (function first, then level, then vertical).
        if (validateField(getFunctionId, "Function is required field") &&
                validateField(getLevelId, "Level is required field") &&
                validateField(getVerticalId, "Vertical is required field")) {
            // If no level id matches, levelName stays empty and the final branch applies,
            // requiring project and location.
            for (int i = 0; i < levelDetails.size(); i++) {
                if (getLevelId.equals(levelDetails.get(i).getLevelID())) {
                    levelName = levelDetails.get(i).getLevelName();
                    break;
                }
            }
            // "Corporate" needs nothing further, "Region" needs a region id, and any other level
            // name needs both project and location.
            if (levelName.equals("Corporate")) {
                checkLocationOtherOrNextFragment();
            } else if (levelName.equals("Region")) {
                if (validateField(getRegionId, "Region is required field")) {
                    checkLocationOtherOrNextFragment();
                }

            } else if (validateProjectField(getProjectId, "Project is required field") &&
                    validateLocationField(getLocationId, "Location is required field")) {
                checkLocationOtherOrNextFragment();
            }
        }
    }

    private void checkLocationOtherOrNextFragment() {
        // When the chosen location is named "Other", the free-text location is also required;
        // otherwise the pager advances directly.
        if (CheckOtherLocation()) {
            if (validateField(locationText, "Location Details is required field")) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                showArrows(mPager.getCurrentItem());
                // The same flag as in initializeViewPager is passed again after each forward move.
                mPager.disableScroll(true);
                Log.d("CheckFields", "Checking if all fields are filled");
            }
        } else {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            showArrows(mPager.getCurrentItem());
            mPager.disableScroll(true);
            Log.d("CheckFields", "Checking if all fields are filled");
        }
    }

    private boolean CheckOtherLocation() {
        // Returns true only when an entry whose id equals getLocationId also has the exact name
        // "Other". Example: id "12" with an entry ("12", "Other") gives true, and ("12", "Site A")
        // gives false. The list comes from getLocationArrayList.
        ArrayList<SD_LocationDetails> locationDetails = new ArrayList<>();
        locationDetails.clear();
        locationDetails = getLocationArrayList();
        for (int i = 0; i < locationDetails.size(); i++) {
            if (getLocationId.equals(locationDetails.get(i).getLocationID())) {
                if (locationDetails.get(i).getLocationName().equals("Other")) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
     * return Location ArrayList for the selected Project, or all Locations when no Project is selected
     * */
    private ArrayList<SD_LocationDetails> getLocationArrayList() {
        // Locations are scoped to the selected project when one is set, otherwise all stored
        // locations are searched.
        if (getProjectId != null && !getProjectId.isEmpty()) {
            return (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(getProjectId);
        } else {
            return (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
        }
    }

    private boolean validateLocationField(String getID, String message) {
        // Besides null and empty, the placeholder text "Select" in any letter case (for example
        // "SELECT") counts as unselected.
        if (getID == null || getID.isEmpty() || getID.equalsIgnoreCase("Select")) {
            new GlobalToast().showToastMessage(getActivity(), message);
            return false;
        }
        return true;
    }

    private boolean validateProjectField(String getID, String message) {
        if (getID == null || getID.isEmpty() || getID.equalsIgnoreCase("Select")) {
            new GlobalToast().showToastMessage(getActivity(), message);
            return false;
        }
        return true;
    }

    private void validateCheckListData() {
        // Checks run in order: type, name, date range, then the definition lookup. Because of
        // short-circuiting, the database check and any download service start only after all form
        // fields pass.
        if (validateField(getChecklistTypeID, "Checklist type is required field") &&
                validateField(getChecklistID, "Checklist name is required field") &&
                validateFieldForDateUpdated("Require to date should not be greater than 6 days") &&
                checkForChecklistDataPresent()) {
            Constants.NAVIAGTION_TO_QUESTION_ANSWER_HOST = true;
            // The loader is hidden by a posted runnable after a fixed 4000 ms, however long the
            // question host takes to appear.
            spcl_universalFunctions.showSpaceLoader(requireContext());
            fragmentTransaction = fragmentManager.beginTransaction();
            Fragment questionAnswersPreview = new ChecklistQuestionAnswerHostFragment();
            Bundle bundle = new Bundle();
            bundle.putString("screenName", getResources().getString(R.string.new_checklist_fragment));
            // The template id is taken from the shared checklistObserver, not from the
            // getTemplateID field set by EventBus.
            bundle.putString("selectedTemplateID", checklistObserver.getTemplateID());
            questionAnswersPreview.setArguments(bundle);
            // add, not replace, so this fragment stays underneath. The tag and the back-stack name
            // are the same string that the discard sheet later pops inclusively.
            fragmentTransaction.add(R.id.flCheckListWorkPermitContainer, questionAnswersPreview, getResources().getString(R.string.new_checklist_fragment));
            fragmentTransaction.addToBackStack(getResources().getString(R.string.new_checklist_fragment));
            fragmentTransaction.commit();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    spcl_universalFunctions.hideSpaceLoader(getContext());
                }
            }, 4000);
        }
    }

    /*
     * Date Validation
     * */
    private boolean validateFieldForDateUpdated(String message) {
        // Both dates must match dd/MM/yyyy; a ParseException shows "Parsing Error" and blocks
        // navigation.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date requireFromDate = sdf.parse(requiredFromDate);
            Date requireToDate = sdf.parse(requiredToDate);

            long differenceInMillis = requireToDate.getTime() - requireFromDate.getTime();
            // 24*60*60*1000 = 86,400,000 ms per day. Integer division truncates, so 6 days 23
            // hours counts as 6 and passes, while exactly 7 days fails.
            long differenceInDays = differenceInMillis / (24 * 60 * 60 * 1000);

            if (differenceInDays > 6) {
                new GlobalToast().showToastMessage(requireContext(), message);
                return false;
            }

            // A reversed range gives a negative difference that passes the > 6 test, so this check
            // rejects it with the same message; equal dates are allowed.
            if (requireFromDate.before(requireToDate) || requireFromDate.equals(requireToDate)) {
                return true;
            } else {
                new GlobalToast().showToastMessage(requireContext(), message);
                return false;
            }

        } catch (ParseException e) {
            new GlobalToast().showToastMessage(requireContext(), "Parsing Error");
            return false;
        }
    }

    private boolean validateField(String getID, String message) {
        Log.d("validateField", "validateField");
        // Unlike validateLocationField and validateProjectField, a value of "Select" passes here;
        // only null and empty are rejected.
        if (getID == null || getID.isEmpty()) {
            new GlobalToast().showToastMessage(getActivity(), message);
            return false;
        }
        return true;
    }

    /**
     * Returns the given flag, showing the message only when it is false.
     */
    private boolean validateFieldForDate(boolean isValid, String message) {
        if (isValid) {
            return true;
        }
        new GlobalToast().showToastMessage(getActivity(), message);
        return false;
    }

    /**
     * to controll visibility of arrows as per the setup
     */
    private void showArrows(int position) {
        // Net effect: Previous is hidden only for position 0 (position < 1) and visible elsewhere;
        // Next is visible on every page, including the last.
        if ((position + 1) == fragmentArrayList.size())
        {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
        else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);

        }
        if (position < 1) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Bus registration follows the resumed state, so non-sticky events posted while paused are
        // not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);

        super.onPause();
    }

    @Subscribe
    public void onEvent(QuestionResponsesModel questionResponsesModel) {
        // No threadMode is given, so this runs on the posting thread. The index must parse as an
        // int, and a repeated index overwrites the earlier response, so the latest one wins.
        questionResponsesModelHashMap.put(Integer.parseInt(questionResponsesModel.getIndexing()), questionResponsesModel);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(String value) {
        // Both this method and getTemplateId subscribe to String, so every posted String both sets
        // locationText and rebuilds the pages.
        locationText = value;

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTemplateId(String value) {
        getTemplateID = value;
        System.out.println("getTemplateIdFromEventBus" + getTemplateID);
        Constants.CHECKLIST_WORKPERMIT_OBSERVATION = "";
        // Every String event lands here, so the page list is rebuilt, not appended to: extra pages
        // would be created off-screen and reset the checklist being filled.
        fragmentArrayList.clear();
        addFragmentsToViewPager();
        mPagerAdapter.notifyDataSetChanged();
    }

    public ArrayList<QuestionResponsesModel> getQRList() {

        // TreeMap sorts by integer key, so indexes 10, 2 and 1 come out as 1, 2, 10 (numeric
        // order, not text order).
        Map<Integer, QuestionResponsesModel> treeMap = new TreeMap<>(questionResponsesModelHashMap);
        ArrayList<QuestionResponsesModel> qrModel = new ArrayList<>();
        for (Map.Entry<Integer, QuestionResponsesModel> entry : treeMap.entrySet()
        ) {
            qrModel.add(entry.getValue());
        }

        return qrModel;
    }

    public void applyTheme(String colorCode) {
        // colorCode must be accepted by Color.parseColor; it tints the toolbar, the back and
        // cancel icons, the title and the Next label.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorCode);
        Drawable back_drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(back_drawable, Color.parseColor(colorCode));
        img_Back.setImageDrawable(back_drawable);
        Drawable cancle_drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(cancle_drawable, Color.parseColor(colorCode));
        ll_Cancel.setImageDrawable(cancle_drawable);
        textViewTitle.setTextColor(Color.parseColor(colorCode));
        txt_next.setTextColor(Color.parseColor(colorCode));

    }

    /* fragment switching between two pages */
    private void switchToNextFragment() {
        // ViewPager clamps the target to the valid range, so on the last page this leaves the
        // current item unchanged; the same holds for going back from page 0.
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        showArrows(mPager.getCurrentItem());
        mPager.disableScroll(true);
    }

    private void switchToPreviousFragment() {
        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        showArrows(mPager.getCurrentItem());
    }

    @Override
    public void update(Observable observable, Object o) {


    }

    @Override
    public void onSwitchingToQuestionsFragment() {
        // Page callbacks share switchToNextFragment and switchToPreviousFragment with the arrow
        // controls, so every route updates the arrows the same way.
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
     * Returns the prebuilt fragments from fragmentArrayList instead of creating new ones, so the
     * page count and order always follow that list.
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

}

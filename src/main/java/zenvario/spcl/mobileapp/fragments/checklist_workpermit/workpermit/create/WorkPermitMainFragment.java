/*
 * Runs a two-page wizard inside a bottom-sheet dialog for starting a work permit. The first page
 * collects function, level, vertical, region, project and location; the second collects the permit
 * template and a required date range. The child pages report each choice through the callback
 * interfaces this class implements, and the choices are stored as strings. The Next button checks
 * the fields for the current page and either moves the pager forward or, from page two, pushes a
 * question-answer host fragment onto the activity's back stack. Six numbered circles are restyled
 * as the pager moves, and the back, previous and cancel actions either step back one page or open
 * a discard confirmation that pops the whole back stack. The class also registers with two
 * application-wide observable models and the event bus, keeping incoming question responses and
 * location text.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.workpermit.create;

import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.observers.WorkpermitObserver;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.services.FetchWorkpermitDefinitionService;
import zenvario.spcl.mobileapp.model.QuestionResponsesModel;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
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
 * Page indices are fixed by addFragmentsToViewPager: 0 is the organisation/location page and 1 is
 * the permit/date page. onClick, switchToNextPage and the validators all rely on this order.
 */
public class WorkPermitMainFragment extends BottomSheetDialogFragment implements View.OnClickListener, Observer, WorkPermitDetailsFragment.onCreateCheckListDetails, NewWorkPermitFragment.onCreateNewCheckListNextButton, NewWorkPermitFragment.SwitchToNextFragment {

    private static long mLastClickTime;
    ImageView img_Back;
    ImageView ll_Cancel;
    private Context mContext;
    /**
     * Filled only by the child-page callbacks below, and null until a page reports a value.
     * validateField and validateAllEmptyFields treat null and empty alike, so an unreported
     * selection counts as missing.
     */
    private String getFunctionId, getLevelId, getVerticalId, getRegionId, getProjectId, getWorkpermitID;
    private boolean getSelectedDateFlag;
    private CreateChecklistObservationModel createChecklistObservationModel;
    private WorkpermitObserver workpermitObserver;
    /**
     * The six circles form the step indicator in the header, and setTopHeader restyles them from
     * the pager position.
     */
    private CustomTextView textViewTitle, first_circle, second_circle, third_circle, fourth_circle, fifth_circle, sixth_circle, customTextViewCancel, customTextViewChecklistName, textView_User_Name;
    private RelativeLayout rlTop, imageViewNext, imageViewPrevious;
    private TextView txt_next;
    private View view;
    private String colorTheme;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Context fragmentContext;
    /**
     * Pages backing the adapter, in display order. Its size drives both getCount and the last-page
     * test in showArrows.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Question responses from the event bus, keyed by their parsed indexing value. A later
     * response with the same index replaces the earlier one, and getQRList returns them sorted by
     * key.
     */
    private HashMap<Integer, QuestionResponsesModel> questionResponsesModelHashMap = new HashMap<>();

    /**
     * The pager widget that shows the wizard steps.
     */
    public CustomViewPager mPager;
    /**
     * Starts as an empty string rather than null, so the getLocationId.equals call in
     * CheckOtherLocation can run before any location is reported.
     */
    private String getLocationId = "";
    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    PagerAdapter customViewPagerAdapter;
    private boolean isSwipeEnabled = false;
    private Toolbar toolbar;
    /**
     * Set once getAllFieldsValues accepts page 0. It stops switchToNextPage from re-running that
     * page's checks.
     */
    boolean isBackPressed = false;
    /**
     * Set once getChecklistData accepts page 1. It stops switchToNextPage from re-running the
     * work-permit ID check.
     */
    boolean isChecklistDataPresent = false;
    private NewWorkPermitFragment newWorkPermitFragment;
    private WorkPermitDetailsFragment workPermitDetailsFragment;
    private WorkPermitAddQuestionsFragment workPermitAddQuestionsFragment;
    private WorkPermitAddRemarksFragment workPermitAddRemarksFragment;
    private WorkPermitAttachmentFragment workPermitAttachmentFragment;
    /**
     * Both dates are expected as dd/MM/yyyy text, because that is the pattern
     * validateFieldForDateUpdated parses. They stay null until the details page reports them.
     */
    private String requiredFromDate;
    private String requiredToDate;
    /**
     * Debounce flag for the discard dialog. It is set when the dialog opens and cleared 500 ms
     * later by showDiscard.
     */
    private boolean isDiscardOpened = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The setup order matters. initializeComponents sets colorTheme and the helpers that later
        // steps use. The views must be bound before the pager and listeners use them. applyTheme
        // comes last because it tints views bound in initializeViews.
        view = inflater.inflate(R.layout.fragment_create_check_list_work_permit, container, false);

        initializeComponents();
        initializeViews();
        initializeViewPager();
        initializeClickListeners();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Both models come from the Application object and outlive this fragment, so the fragment
        // removes itself as an observer before its views are torn down.
        createChecklistObservationModel.deleteObserver(this);
        workpermitObserver.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Initialize the necessary components
     */
    private void initializeComponents() {
        // This is the activity's fragment manager, not the child manager. The host fragment added
        // in validateCheckListData therefore lands on the activity back stack, which the discard
        // action pops.
        fragmentManager = requireActivity().getSupportFragmentManager();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Global flag set while this sheet is in use; the discard confirmation clears it.
        Constants.checkForDialog = true;
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Registering as an observer routes the model's notifications to update(), which takes no
        // action.
        createChecklistObservationModel.addObserver(this);

        colorTheme = spcl_universalFunctions.globalTheme();

        workpermitObserver = spcl_application.getWorkpermitObservationModel();
        workpermitObserver.addObserver(this);
    }

    private void initializeViews() {
        // Resets the shared action marker, so the "SUBMIT" checks in the back and previous
        // handlers start out false each time the views are created.
        Constants.USER_ACTION = "";
        // The title is bound to the view with id textView_User_Name; applyTheme tints it with the
        // theme colour.
        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);
        txt_next = (TextView) view.findViewById(R.id.txt_next);
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        first_circle = (CustomTextView) view.findViewById(R.id.first_circle);
        second_circle = (CustomTextView) view.findViewById(R.id.second_circle);
        third_circle = (CustomTextView) view.findViewById(R.id.third_circle);
        fourth_circle = (CustomTextView) view.findViewById(R.id.fourth_circle);
        fifth_circle = (CustomTextView) view.findViewById(R.id.fifth_circle);
        sixth_circle = (CustomTextView) view.findViewById(R.id.sixth_circle);
    }

    private void initializeClickListeners() {
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        // Cancel never steps back a page; it always asks for discard confirmation.
        ll_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDiscard();
            }
        });

        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discard is offered when the action marker is "SUBMIT" or the pager is on page 0;
                // otherwise back moves one page left.
                if (Constants.USER_ACTION.equals("SUBMIT")) {
                    showDiscard();
                } else {
                    if (mPager.getCurrentItem() == 0) {
                        showDiscard();
                    } else {
                        switchToPreviousFragment();
                    }
                }
            }
        });
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(requireContext()));
    }

    /**
     * A second tap within 500 ms of the first is ignored, so a quick double tap cannot stack two
     * confirmation dialogs. The Handler binds to the calling thread's looper, which is the main
     * thread for click callbacks.
     */
    private void showDiscard() {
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

    /**
     * Reached only from the back button when the current page is above 0, so the target index is
     * never negative. showArrows is called again because the arrows depend on the new position.
     */
    private void switchToPreviousFragment() {
        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        showArrows(mPager.getCurrentItem());
    }

    private void showBottomSheetDiscardDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        // design_bottom_sheet is the Material library's container id inside BottomSheetDialog.
        // Forcing STATE_EXPANDED shows both buttons without the user dragging the sheet up.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txtTitle = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txtHeading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txtYES = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txtCANCEL = bottomSheetDialog.findViewById(R.id.txt_cancel);

        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so colorTheme
        // must hold a valid colour string here and in applyTheme.
        txtYES.setBackgroundColor(Color.parseColor(colorTheme));
        txtCANCEL.setTextColor(Color.parseColor(colorTheme));

        txtTitle.setText("Warning");
        txtHeading.setText(getResources().getString(R.string.discard_transaction));

        txtYES.setText("YES, DISCARD");
        txtCANCEL.setText("CANCEL");

        txtYES.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.checkForDialog = false;
                // Passing a null name with POP_BACK_STACK_INCLUSIVE pops every entry on the
                // activity's back stack, including any question-answer host pushed by
                // validateCheckListData, before the confirmation sheet closes.
                getActivity().getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                bottomSheetDialog.dismiss();
            }
        });

        txtCANCEL.setOnClickListener(new View.OnClickListener() {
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

    private void initializeViewPager() {
        mPager = (CustomViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        // The page listener is attached before the adapter, so the header and arrows are styled
        // from the first scroll callback the pager sends.
        mPager.setOnPageChangeListener(onPageChangeListener);
        // Pages must be in fragmentArrayList before the adapter is created, because the adapter
        // reads the list for getCount and getItem.
        addFragmentsToViewPager();
        mPager.setAdapter(customViewPagerAdapter);
        customViewPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // A limit of 5 exceeds the two pages, so the pager keeps both pages alive and the
        // selections on a page survive moving to the other one.
        mPager.setOffscreenPageLimit(5);
        mPager.setAdapter(customViewPagerAdapter);
        // Scrolling is disabled at start and again after each button-driven advance;
        // getAllFieldsValues and getChecklistData pass false once their page's values are present.
        mPager.disableScroll(true);
    }

    private void addFragmentsToViewPager() {
        newWorkPermitFragment = new NewWorkPermitFragment();
        workPermitDetailsFragment = new WorkPermitDetailsFragment();
        fragmentArrayList.add(newWorkPermitFragment);
        fragmentArrayList.add(workPermitDetailsFragment);
    }

    /**
     * Both checks run in one call. If page 0 advances and a work-permit ID is already set, the
     * second check sees page 1 and advances again in the same call.
     */
    private void switchToNextPage() {
        if (!isBackPressed && mPager.getCurrentItem() == 0) {
            getAllFieldsValues();
        }
        if (!isChecklistDataPresent && mPager.getCurrentItem() == 1) {
            getChecklistData();
        }
    }

    /**
     * Returns true only for non-null, non-empty text. Unlike validateProjectField, it accepts
     * "Select" and shows no toast.
     */
    private boolean validateAllEmptyFields(String field) {
        return (field != null && !field.isEmpty());
    }

    /**
     * All six location IDs must be present to advance. If any is missing, nothing is shown and the
     * pager stays on page 0.
     */
    private void getAllFieldsValues() {
        if (validateAllEmptyFields(getFunctionId) && validateAllEmptyFields(getLevelId) &&
                validateAllEmptyFields(getVerticalId) && validateAllEmptyFields(getRegionId) &&
                validateAllEmptyFields(getProjectId) && validateAllEmptyFields(getLocationId)) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            isBackPressed = true;
            mPager.disableScroll(false);
        }
    }


    /**
     * Advances past page 1 only when a work-permit ID has been reported. Otherwise it leaves the
     * pager where it is without a message.
     */
    private void getChecklistData() {
        if (validateAllEmptyFields(getWorkpermitID)) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            isChecklistDataPresent = true;
            mPager.disableScroll(false);
        }
    }


    /**
     * The index is a pager position. Circles before it get the filled circle shape with white
     * text, the circle at it gets the white round background with a highlight text colour, and
     * later circles get grey. For example, index 2 fills circles one and two, marks circle three,
     * and greys four to six. Any index outside 0 to 5 leaves the circles untouched. Each call
     * creates new drawables, which are wrapped through DrawableCompat.
     */
    private void setTopHeader(int prevIndex) {
        switch (prevIndex) {
            // First step current: only the first circle is marked and every other circle is grey.
            case 0:
                Drawable first_circle_grey = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                first_circle_grey = DrawableCompat.wrap(first_circle_grey);
                first_circle.setBackground(first_circle_grey);
                first_circle.setTextColor(Color.parseColor("#008000"));

                Drawable second_circle_grey = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                second_circle_grey = DrawableCompat.wrap(second_circle_grey);
                second_circle.setBackground(second_circle_grey);
                second_circle.setTextColor(Color.parseColor("#747474"));

                Drawable third_circle_grey = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                third_circle_grey = DrawableCompat.wrap(third_circle_grey);
                third_circle.setBackground(third_circle_grey);
                third_circle.setTextColor(Color.parseColor("#747474"));

                Drawable fourth_circle_grey = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                fourth_circle_grey = DrawableCompat.wrap(fourth_circle_grey);
                fourth_circle.setBackground(fourth_circle_grey);
                fourth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable fifth_circle_grey = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                fifth_circle_grey = DrawableCompat.wrap(fifth_circle_grey);
                fifth_circle.setBackground(fifth_circle_grey);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable sixth_circle_grey = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                sixth_circle_grey = DrawableCompat.wrap(sixth_circle_grey);
                sixth_circle.setBackground(sixth_circle_grey);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            // Second step current: the first circle is filled as done and the second is marked.
            case 1:
                Drawable first_circle_green = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                first_circle_green = DrawableCompat.wrap(first_circle_green);
                first_circle.setBackground(first_circle_green);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable second_circle_grey1 = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                second_circle_grey1 = DrawableCompat.wrap(second_circle_grey1);
                second_circle.setBackground(second_circle_grey1);
                second_circle.setTextColor(Color.parseColor("#008000"));

                Drawable third_circle_grey1 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                third_circle_grey1 = DrawableCompat.wrap(third_circle_grey1);
                third_circle.setBackground(third_circle_grey1);
                third_circle.setTextColor(Color.parseColor("#747474"));

                Drawable fourth_circle_grey1 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                fourth_circle_grey1 = DrawableCompat.wrap(fourth_circle_grey1);
                fourth_circle.setBackground(fourth_circle_grey1);
                fourth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable fifth_circle_grey1 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                fifth_circle_grey1 = DrawableCompat.wrap(fifth_circle_grey1);
                fifth_circle.setBackground(fifth_circle_grey1);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable sixth_circle_grey1 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                sixth_circle_grey1 = DrawableCompat.wrap(sixth_circle_grey1);
                sixth_circle.setBackground(sixth_circle_grey1);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;

            // Third step current: the first two circles are filled.
            case 2:
                Drawable first_circle_green2 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                first_circle_green2 = DrawableCompat.wrap(first_circle_green2);
                first_circle.setBackground(first_circle_green2);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable second_circle_grey2 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                second_circle_grey2 = DrawableCompat.wrap(second_circle_grey2);
                second_circle.setBackground(second_circle_grey2);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable third_circle_grey2 = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                third_circle_grey2 = DrawableCompat.wrap(third_circle_grey2);
                third_circle.setBackground(third_circle_grey2);
                third_circle.setTextColor(Color.parseColor("#008000"));

                Drawable fourth_circle_grey2 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                fourth_circle_grey2 = DrawableCompat.wrap(fourth_circle_grey2);
                fourth_circle.setBackground(fourth_circle_grey2);
                fourth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable fifth_circle_grey2 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                fifth_circle_grey2 = DrawableCompat.wrap(fifth_circle_grey2);
                fifth_circle.setBackground(fifth_circle_grey2);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable sixth_circle_grey2 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                sixth_circle_grey2 = DrawableCompat.wrap(sixth_circle_grey2);
                sixth_circle.setBackground(sixth_circle_grey2);
                sixth_circle.setTextColor(Color.parseColor("#747474"));

                break;
            // Fourth step current: the first three circles are filled.
            case 3:
                Drawable first_circle_green3 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                first_circle_green3 = DrawableCompat.wrap(first_circle_green3);
                first_circle.setBackground(first_circle_green3);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable second_circle_grey3 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                second_circle_grey3 = DrawableCompat.wrap(second_circle_grey3);
                second_circle.setBackground(second_circle_grey3);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable third_circle_grey3 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                third_circle_grey3 = DrawableCompat.wrap(third_circle_grey3);
                third_circle.setBackground(third_circle_grey3);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable fourth_circle_grey3 = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                fourth_circle_grey3 = DrawableCompat.wrap(fourth_circle_grey3);
                fourth_circle.setBackground(fourth_circle_grey3);
                fourth_circle.setTextColor(Color.parseColor("#008000"));

                Drawable fifth_circle_grey3 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                fifth_circle_grey3 = DrawableCompat.wrap(fifth_circle_grey3);
                fifth_circle.setBackground(fifth_circle_grey3);
                fifth_circle.setTextColor(Color.parseColor("#747474"));

                Drawable sixth_circle_grey3 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                sixth_circle_grey3 = DrawableCompat.wrap(sixth_circle_grey3);
                sixth_circle.setBackground(sixth_circle_grey3);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;
            // Fifth step current: the first four circles are filled.
            case 4:
                Drawable first_circle_green4 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                first_circle_green4 = DrawableCompat.wrap(first_circle_green4);
                first_circle.setBackground(first_circle_green4);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable second_circle_grey4 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                second_circle_grey4 = DrawableCompat.wrap(second_circle_grey4);
                second_circle.setBackground(second_circle_grey4);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable third_circle_grey4 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                third_circle_grey4 = DrawableCompat.wrap(third_circle_grey4);
                third_circle.setBackground(third_circle_grey4);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable fourth_circle_grey4 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                fourth_circle_grey4 = DrawableCompat.wrap(fourth_circle_grey4);
                fourth_circle.setBackground(fourth_circle_grey4);
                fourth_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable fifth_circle_grey4 = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                fifth_circle_grey4 = DrawableCompat.wrap(fifth_circle_grey4);
                fifth_circle.setBackground(fifth_circle_grey4);
                fifth_circle.setTextColor(Color.parseColor("#008000"));

                Drawable sixth_circle_grey4 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                sixth_circle_grey4 = DrawableCompat.wrap(sixth_circle_grey4);
                sixth_circle.setBackground(sixth_circle_grey4);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;

            // Sixth step current: the first five circles are filled and the last one gets the
            // white round background.
            case 5:
                Drawable first_circle_green5 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                first_circle_green5 = DrawableCompat.wrap(first_circle_green5);
                first_circle.setBackground(first_circle_green5);
                first_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable second_circle_grey5 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                second_circle_grey5 = DrawableCompat.wrap(second_circle_grey5);
                second_circle.setBackground(second_circle_grey5);
                second_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable third_circle_grey5 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                third_circle_grey5 = DrawableCompat.wrap(third_circle_grey5);
                third_circle.setBackground(third_circle_grey5);
                third_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable fourth_circle_grey5 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                fourth_circle_grey5 = DrawableCompat.wrap(fourth_circle_grey5);
                fourth_circle.setBackground(fourth_circle_grey5);
                fourth_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable fifth_circle_grey5 = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                fifth_circle_grey5 = DrawableCompat.wrap(fifth_circle_grey5);
                fifth_circle.setBackground(fifth_circle_grey5);
                fifth_circle.setTextColor(Color.parseColor("#ffffff"));

                Drawable sixth_circle_grey5 = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                sixth_circle_grey5 = DrawableCompat.wrap(sixth_circle_grey5);
                sixth_circle.setBackground(sixth_circle_grey5);
                sixth_circle.setTextColor(Color.parseColor("#747474"));
                break;

        }
    }

    /**
     * Returns true only when a template ID is set and the stored definition is not an empty
     * string. A null, empty or literal "null" template ID shows a generic error and returns false.
     * An empty stored definition starts the fetch service, tells the user it is downloading, and
     * returns false, so the user must tap Next again later. A null definition falls through to
     * true.
     */
    private boolean checkForWorkpermitDataPresent() {
        if (workpermitObserver.getTemplateID() == null || workpermitObserver.getTemplateID().isEmpty() || workpermitObserver.getTemplateID().equals("null")) {
            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.something_wrong_error_msg));
            return false;
        } else {
            String response_workpermit_def_string = spcl_databaseHandler.getSpecificWorkpermitDefinition(workpermitObserver.getTemplateID());
            System.out.print("WORKPERMIT RESPONSE :- " + response_workpermit_def_string);
            if (response_workpermit_def_string != null && response_workpermit_def_string.isEmpty()) {
                try {
                    // If starting the service throws, for example when background service starts
                    // are refused, the exception is only printed and the downloading toast still
                    // shows.
                    Intent fetchWorkpermitDefinitionServiceIntent = new Intent(getActivity(), FetchWorkpermitDefinitionService.class);
                    getActivity().startService(fetchWorkpermitDefinitionServiceIntent);
                } catch (Exception exp) {
                    System.out.print("Exception" + exp.getLocalizedMessage());
                }
                new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.checklist_definition_downloading_error_msg_workpermit));
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Next on page 0 runs the location checks and on page 1 runs the permit checks. Any later
        // index would simply advance, but only two pages exist.
        switch (v.getId()) {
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
                // Previous follows the same "SUBMIT" rule as the back icon. On page 0 it hands the
                // press to the activity's onBackPressed instead of opening the discard dialog.
                if (Constants.USER_ACTION.equals("SUBMIT")) {
                    showDiscard();
                } else {
                    if (mPager.getCurrentItem() > 0) {
                        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                        showArrows(mPager.getCurrentItem());
                    } else if (mPager.getCurrentItem() == 0) {
                        getActivity().onBackPressed();
                    }
                }
            default:
                break;
        }
    }


    @Override
    public void sendFunctionId(String id) {
        getFunctionId = id + "";
    }

    @Override
    public void sendLevelId(long selectedId) {
        // Level and vertical arrive as longs and are stored as decimal text, for example 12
        // becomes "12". That text form lets checkIfAllFeildsAreFilled compare the level with
        // LevelDetails IDs using equals.
        getLevelId = String.valueOf(selectedId);
    }

    @Override
    public void sendVerticalId(long selectedId) {
        getVerticalId = String.valueOf(selectedId);
        Log.d("getVerticalId", getVerticalId);
    }

    @Override
    public void sendRegionId(String selectedId) {
        getRegionId = selectedId;
    }

    @Override
    public void sendProjectId(String selectedId) {
        getProjectId = selectedId;
        Log.d("getProjectId", getProjectId);
    }

    @Override
    public void sendLocationId(String locationId) {
        getLocationId = String.valueOf(locationId);
        Log.d("getLocationId", getLocationId);
    }

    @Override
    public void sendCheckListId(String selectedId) {
        getWorkpermitID = selectedId;
    }

    @Override
    public void sendCapturedDate(String capturedDate) {

    }

    @Override
    public void sendSelectedDateFlag(boolean isDatePicked) {
        getSelectedDateFlag = isDatePicked;
    }

    @Override
    public void sendRequiredFromDate(String requiredFromDate) {
        this.requiredFromDate = requiredFromDate;
    }

    @Override
    public void sendRequiredToDate(String requiredToDate) {
        this.requiredToDate = requiredToDate;
    }

    /**
     * Like validateField, but it also rejects the text "Select" in any letter case and shows
     * errorMsg as a toast.
     */
    private boolean validateLocationField(String field, String errorMsg) {
        if (field == null || field.isEmpty() || field.equalsIgnoreCase("Select")) {
            // Show an error message or toast
            new GlobalToast().showToastMessage(getActivity(), errorMsg);
            return false;
        }
        return true;
    }

    /**
     * Same rule as validateLocationField, applied to the project selection.
     */
    private boolean validateProjectField(String field, String errorMsg) {
        if (field == null || field.isEmpty() || field.equalsIgnoreCase("Select")) {
            // Show an error message or toast
            new GlobalToast().showToastMessage(getActivity(), errorMsg);
            return false;
        }
        return true;
    }

    /**
     * Returns true only if an entry in the current location list has an ID equal to getLocationId
     * and a name that is exactly "Other". If no entry matches, or the list is empty, it returns
     * false.
     */
    private boolean CheckOtherLocation() {

        ArrayList<SD_LocationDetails> sd_locationDetailsArrayList = new ArrayList<>();
        sd_locationDetailsArrayList.clear();
        sd_locationDetailsArrayList = getLocationArrayList();

        for (int i = 0; i < sd_locationDetailsArrayList.size(); i++) {
            if (getLocationId.equals(sd_locationDetailsArrayList.get(i).getLocationID())) {
                if (sd_locationDetailsArrayList.get(i).getLocationName().equals("Other")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With a project selected, only that project's locations are loaded; otherwise every stored
     * location is loaded. This decides which entries CheckOtherLocation can match.
     */
    private ArrayList<SD_LocationDetails> getLocationArrayList() {
        ArrayList<SD_LocationDetails> sd_locationDetailsArrayList = new ArrayList<>();
        if (getProjectId != null && !getProjectId.isEmpty()) {
            sd_locationDetailsArrayList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(getProjectId);
        } else {
            sd_locationDetailsArrayList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
        }
        return sd_locationDetailsArrayList;
    }

    /**
     * Free-text location details delivered by onStringEvent. They are required only when the
     * chosen location is "Other".
     */
    String locationText = "";

    /**
     * Advances one page and restores scroll-lock. When the location is "Other", the advance also
     * needs non-empty locationText; otherwise it shows the "Location Details" toast and stays.
     */
    private void checkLocationOtherOrNextFragment() {
        if (CheckOtherLocation()) {
            if (validateField(locationText, "Location Details is required field")) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                showArrows(mPager.getCurrentItem());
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

    /**
     * Function, level and vertical are checked in that order. Because the && short-circuits, only
     * the first missing one is reported. The level name is then found by matching the level ID.
     * "Corporate" needs nothing more. "Region" needs a region. Any other name, including no match
     * at all (levelName stays ""), needs both a project and a location. For example, a level named
     * "Region" with region ID "7" goes straight to checkLocationOtherOrNextFragment.
     */
    private void checkIfAllFeildsAreFilled() {
        List<LevelDetails> levelArrayList = spcl_databaseHandler.getAllLevels();
        Log.d("CheckFields", "checkIfAllFeildsAreFilled");
        if (validateField(getFunctionId, "Function is required field") &&
                validateField(getLevelId, "Level is required field") &&
                validateField(getVerticalId, "Vertical is required field")) {
            String levelName = "";
            for (int i = 0; i < levelArrayList.size(); i++) {
                if (getLevelId.equals(levelArrayList.get(i).getLevelID())) {
                    levelName = levelArrayList.get(i).getLevelName();
                    break;
                }
            }
            if (levelName.equals("Corporate")) {
                checkLocationOtherOrNextFragment();
            } else {
                if (levelName.equals("Region")) {
                    if (validateField(getRegionId, "Region is required field")) {
                        checkLocationOtherOrNextFragment();
                    }
                } else {
                    if (validateProjectField(getProjectId, "Project is required field")) {
                        if (validateLocationField(getLocationId, "Location is required field")) {
                            checkLocationOtherOrNextFragment();
                        }
                    }
                }
            }
        }
    }

    /**
     * The work-permit ID is checked first, then the date range, then that the template definition
     * is stored. Only when all three pass is the host fragment added, with the template ID passed
     * in its arguments.
     */
    private void validateCheckListData() {
        if (validateField(getWorkpermitID, "Work permit name is mandatory field") &&
                validateFieldForDateUpdated("Require to date should not be greater than 6 days")) {
            if (checkForWorkpermitDataPresent()) {
                fragmentTransaction = fragmentManager.beginTransaction();
                spcl_universalFunctions.showSpaceLoader(requireContext());
                WorkpermitQuestionAnswerHostFragment workpermitQuestionAnswerHostFragment = new WorkpermitQuestionAnswerHostFragment();
                Bundle workpermitBundle = new Bundle();
                workpermitBundle.putString("screenName", getResources().getString(R.string.new_checklist_fragment));
                workpermitBundle.putString("selectedTemplateID", workpermitObserver.getTemplateID());
                workpermitQuestionAnswerHostFragment.setArguments(workpermitBundle);
                // The host fragment is added rather than replaced, and its back-stack entry lets
                // the discard action's inclusive pop remove it.
                fragmentTransaction.add(R.id.flCheckListWorkPermitContainer,
                        workpermitQuestionAnswerHostFragment, getResources().getString(R.string.new_checklist_fragment));
                fragmentTransaction.addToBackStack(getResources().getString(R.string.new_checklist_fragment));
                fragmentTransaction.commit();
                // The loader is hidden after a fixed 4 seconds, whether or not the host fragment
                // has finished loading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        spcl_universalFunctions.hideSpaceLoader(getContext());
                    }
                }, 4000);
            }
        }
    }

    /**
     * Both dates are parsed as dd/MM/yyyy. The millisecond difference is divided by one day's
     * milliseconds, and the integer division drops any remainder. The range passes when the result
     * is at most 6 and the to-date is not before the from-date. For example, day 1 to day 7 of a
     * month gives 6 and passes, and day 1 to day 8 gives 7 and fails. A to-date earlier than the
     * from-date gives a negative count, which passes the first test but fails the before/equals
     * test.
     */
    private boolean validateFieldForDateUpdated(String errorMsg) {
        // Parse the dates
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date fromDate = dateFormat.parse(requiredFromDate);
            Date toDate = dateFormat.parse(requiredToDate);

            // Calculate the difference in days
            long differenceInMilliseconds = toDate.getTime() - fromDate.getTime();
            long differenceInDays = differenceInMilliseconds / (1000 * 60 * 60 * 24);

            // Check the condition
            if (differenceInDays <= 6 && (fromDate.before(toDate) || fromDate.equals(toDate))) {
                return true;
            } else {
                new GlobalToast().showToastMessage(requireContext(), errorMsg);
                return false;
            }
        } catch (ParseException e) {
            new GlobalToast().showToastMessage(requireContext(), "Parsing Error");
            return false;
        }
    }

    /**
     * Passes the boolean through, showing errorMsg as a toast when it is false.
     */
    private boolean validateFieldForDate(boolean field, String errorMsg) {
        if (field) {
            return true;
        } else {
            // Show an error message or toast
            new GlobalToast().showToastMessage(getActivity(), errorMsg);
            return false;
        }
    }

    /**
     * The base required-field rule used by most checks. Null or empty text shows errorMsg as a
     * toast and returns false.
     */
    private boolean validateField(String field, String errorMsg) {
        if (field == null || field.isEmpty()) {
            // Show an error message or toast
            new GlobalToast().showToastMessage(getActivity(), errorMsg);
            return false;
        }
        return true;
    }

    /**
     * Both arrows are shown on every page except page 0, where Previous is hidden. For example,
     * page 0 gives a hidden Previous with a visible Next, and page 1 shows both.
     */
    private void showArrows(int currentPage) {
        if (currentPage + 1 == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);

            imageViewNext.setVisibility(View.VISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);

            imageViewNext.setVisibility(View.VISIBLE);
        }
        if (currentPage < 1) {
            // INVISIBLE rather than GONE keeps Previous's space in the layout, so Next does not
            // shift on page 0.
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * onPageScrolled fires repeatedly while a page moves, including moves from setCurrentItem. Its
     * position is the page at the left edge, so while moving from page 0 to page 1 the header
     * stays on step one until the move completes.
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

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing only between onResume and onPause means question responses and location text
        // sent while the fragment is paused are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * With the default thread mode this runs on the poster's thread. The indexing text must parse
     * as an int, otherwise Integer.parseInt throws NumberFormatException.
     */
    @Subscribe
    public void onEvent(QuestionResponsesModel questionResponsesModel) {
        questionResponsesModelHashMap.put(Integer.parseInt(questionResponsesModel.getIndexing()), questionResponsesModel);
    }

    /**
     * Delivered on the main thread. Each event replaces the previous location text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(String locationStr) {
        locationText = locationStr;
    }

    /**
     * Copying into a TreeMap orders the responses by numeric index, not by text. For example, keys
     * 10, 2 and 1 come out in the order 1, 2, 10.
     */
    public ArrayList<QuestionResponsesModel> getQRList() {
        Map<Integer, QuestionResponsesModel> treeMap = new TreeMap<Integer, QuestionResponsesModel>(questionResponsesModelHashMap);
        ArrayList<QuestionResponsesModel> questionResponsesModelArrayList = new ArrayList<>();
        for (Map.Entry<Integer, QuestionResponsesModel> entry : treeMap.entrySet()) {
            QuestionResponsesModel questionResponsesModel = (QuestionResponsesModel) entry.getValue();
            questionResponsesModelArrayList.add(questionResponsesModel);
        }
        return questionResponsesModelArrayList;
    }

    /**
     * Tints the back and cancel icons, the title and the Next label with the theme colour. It
     * needs the views from initializeViews to be bound already.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable imgback = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        imgback = DrawableCompat.wrap(imgback);
        DrawableCompat.setTint(imgback, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(imgback);
        Drawable imgcancel = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        imgcancel = DrawableCompat.wrap(imgcancel);
        DrawableCompat.setTint(imgcancel, Color.parseColor(colorTheme));
        ll_Cancel.setImageDrawable(imgcancel);
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Lets the first page move the wizard forward directly, skipping the Next-button checks in
     * this class, and restores scroll-lock afterwards.
     */
    @Override
    public void onSwitchingToNextFragment() {
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        showArrows(mPager.getCurrentItem());
        mPager.disableScroll(true);
    }

    @Override
    public void sendCheckListType(String checkListType) {

    }

    /**
     * Returns the pre-built page instances from fragmentArrayList, so the pager shows the same
     * fragment objects whose callbacks fill this class's fields. It uses the child fragment
     * manager, which keeps the pages separate from the activity back stack.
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

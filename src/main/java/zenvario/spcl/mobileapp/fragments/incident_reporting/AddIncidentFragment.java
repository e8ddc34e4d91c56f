/*
 * Runs a six-page incident-report wizard inside a ViewPager whose page order is fixed in
 * addFragmentsToViewPager. Each child page pushes its field values into this fragment through the
 * callback interfaces it implements, and the values wait in fields until the user presses Next.
 * The Next handler then runs a check chosen by the current page index and moves the pager forward
 * only when the check passes; otherwise it shows a toast for the first missing or invalid value.
 * Every page change, whether from a button or a child callback, flows through onPageScrolled,
 * which redraws the step circles and the Next and Previous buttons. On the last page the buttons
 * post SubmitBackButtonClickEvent on EventBus instead of paging. Cancel, or going back from the
 * first page, opens a bottom sheet that can discard the report by popping the back stack.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import com.example.sparkapplication.sparkapplication.CreateNew.Snippet.CreateSnippetViewPagerAdapter;
import com.example.sparkapplication.sparkapplication.Helper.CustomViewPager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident.AddWitnessFragment;
import zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident.CreateIncidentReportingTabOneFragment;
import zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident.CreateIncidentReportingTabTwoFragment;
import zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident.IncidentInjuredPersonDetailsTabOneFragment;
import zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident.IncidentInjuredPersonDetailsTabTwoFragment;
import zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident.IncidentReportingAttachmentFragment;
import zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident.IncidentReportingInvestigationSectionFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToNextFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestForOfflineData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.SubmitBackButtonClickEvent;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * The child pages call the callbacks declared by these interfaces as the user edits, so the values
 * reach this fragment before any validation runs. SwitchToNextFragment and
 * SwitchToPreviousFragment let a page move the pager itself, skipping the checks in onClick.
 */
public class AddIncidentFragment extends Fragment implements View.OnClickListener, IncidentReportingInvestigationSectionFragment.OnDataPassListener,
        CreateIncidentReportingTabOneFragment.GetValueForValidation, CreateIncidentReportingTabTwoFragment.GetIncidentDateValueForValidation,
        IncidentInjuredPersonDetailsTabOneFragment.GetValueForValidationForThirdScreen, IncidentInjuredPersonDetailsTabTwoFragment.GetValueForValidationForForthScreen,
        AddWitnessFragment.GetValueForValidationForWitnessScreen, SwitchToNextFragment, SwitchToPreviousFragment {

    /**
     * Adapter that backs mPager. The order of its addFrag calls fixes the page indices, and every
     * index check in this class, 0 to 5, refers to that order.
     */
    CreateSnippetViewPagerAdapter customViewPagerAdapter;
    /**
     * All paging in this class goes through setCurrentItem on this pager, followed by a call to
     * showArrows so the buttons match the new page at once.
     */
    public CustomViewPager mPager;
    private View view;
    private Context context = getActivity();

    private IncidentReportingAttachmentFragment incidentReportingAttachmentFragment;
    private IncidentReportingInvestigationSectionFragment incidentReportingInvestigationFragment;
    private CreateIncidentReportingTabOneFragment createIncidentReportingTabOneFragment;
    private CreateIncidentReportingTabTwoFragment createIncidentReportingTabTwoFragment;
    private IncidentInjuredPersonDetailsTabOneFragment incidentInjuredPersonDetailsTabOneFragment;
    private IncidentInjuredPersonDetailsTabTwoFragment incidentInjuredPersonDetailsTabTwoFragment;
    private AddWitnessFragment addWitnessTabOneFragment;

    /**
     * showArrows compares the page index against the size of this list to detect the last page,
     * and ScreenSlidePagerAdapter serves its pages from it by index.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Step-indicator circles. setTopHeader restyles the first six of them, together with the
     * connector bars lin_per_det to lin_per_det5, for each page position.
     */
    private TextView textView_User_Name, fifth_circle, first_circle, second_circle, third_circle, forth_circle, six_circle, seven_circle;
    private TextView txt_next;
    private LinearLayout lin_per_det, lin_per_det2, lin_per_det3, lin_per_det4, lin_per_det5, lin_per_det6, lin_per_det7;

    /**
     * Values reported by the first-page and date callbacks. Each stays null until its callback
     * fires, and the validators treat null and empty text the same way.
     */
    private String getFunctionValue, getLevelValue, getVerticalValue, getRegionValue, getProjectValue,
            getTypeValue, getLocationValue, currentDate, getInjuredPersonNameValue, getIncidentDateValue,
            getPresentAddressValue;

    private RelativeLayout imageViewNext, imageViewSubmit, rlTop;
    private RelativeLayout imageViewPrevious;
    /**
     * radioButtonClicked and the injured-person values reported by pages 2 and 3. Which of these
     * values are checked on Next depends on radioButtonIdUpdate and radioButtonClicked together.
     */
    private String radioButtonClicked, colorTheme, SPCPLRadioButtonValue, contractorRadioButtonValue,
            otherRadioButtonValue, getInjuredPersonAgeValue, getInjuredPersonContractorName,
            getInjuredPersonPhoneNumber, getInjuredPersonContractorEmployeeName, getOtherEmployeeName, getOtherAgeValue,
            getOtherContractorName, getOtherContractorSAPCode, getContractorDepartmentValue, getContractorSAPCode;
    /**
     * Starts at 1, so the SPCPL branch of checkIfAllFieldsAreFilledForThirdPage is chosen until a
     * radio callback reports a different id.
     */
    private int radioButtonIdUpdate = 1;
    /**
     * getIncidentDateValue sets both of these together, and checkIfAllFieldsAreFilledForSecondPage
     * compares them. Both must therefore be non-null before Next is pressed on page 1.
     */
    private Date incidentSelectedDate, selectedTodayDate;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Toolbar toolbar;
    private boolean itemClicked = false;
    /**
     * Gates the whole timer-driven check in switchToNextPage. getAllFieldsValues sets it after
     * advancing from page 0, and nothing in this class clears it, so later timer ticks do nothing.
     */
    private boolean isBackPressed = false;
    /**
     * Set once the automatic date check has advanced from page 1, so later ticks do not run that
     * check again.
     */
    private boolean isIncidentReportingDateFilled = false;
    /**
     * Set once the automatic injured-person name check has advanced from page 2, so later ticks do
     * not run that check again.
     */
    private boolean isInjuredPersonNameValueFilled = false;
    private CustomTextView customTextViewModuleHeader;
    /**
     * Debounce flag for the discard sheet. Opening the sheet clears it, and a delayed task
     * restores it 500 ms later, so a quick second tap cannot stack a second dialog.
     */
    private boolean bottomSheetDoubleOpen = true;
    private ImageView img_Back;
    private ImageView llCancel;
    private CustomTextView submit_button;
    private CardView firstScreenCardView;
    /**
     * Count reported by the witness page. It starts at 0, which blocks Next on page 4 until the
     * page reports a non-zero count.
     */
    private int getExistingWitnessCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // fontTheme is applied before the layout is inflated, so it is in effect before any view
        // of this fragment exists.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_add_incident, container, false);
        // Raised each time the wizard's view is built. Only the discard action in
        // showBottomSheetDialog lowers it again.
        Constants.checkForDialog = true;
        // initializeUI must run before the background and applyTheme calls, because both write
        // into views it looks up. colorTheme is also stored in a field because
        // showBottomSheetDialog parses it later.
        initializeUI();
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }


    /**
     * Every lookup here reads from view, so onCreateView must assign the inflated layout first.
     * The pager is built partway through the lookups. The click listeners read mPager and the
     * other views only when tapped, so this order is sufficient.
     */
    private void initializeUI() {
        firstScreenCardView = view.findViewById(R.id.firstScreenCardView);
        rlTop = view.findViewById(R.id.rlTop);
        textView_User_Name = view.findViewById(R.id.textView_User_Name);
        txt_next = view.findViewById(R.id.txt_next);
        initializeViewPager();
        imageViewNext = view.findViewById(R.id.next_button);
        img_Back = view.findViewById(R.id.img_Back);
        imageViewPrevious = view.findViewById(R.id.previous_button);
        imageViewSubmit = view.findViewById(R.id.submit_button);
        llCancel = view.findViewById(R.id.cancel_arrow);
        llCancel.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        // The top back arrow steps one page back. On the first page it offers the discard sheet
        // instead of leaving, with the same 500 ms debounce as the cancel icon.
        img_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPager.getCurrentItem()>0){
                    mPager.setCurrentItem(mPager.getCurrentItem() -1);
                    // showArrows is called by hand after setCurrentItem so that the Next label and
                    // button visibility change without waiting for a scroll callback.
                    showArrows(mPager.getCurrentItem());
                }else if(mPager.getCurrentItem()==0){
                    if(bottomSheetDoubleOpen){
                        bottomSheetDoubleOpen = false;
                        showBottomSheetDialog();
                        // Re-enable opening the dialog after a short delay to avoid double opening
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bottomSheetDoubleOpen = true;
                            }
                        }, 500);
                    }
                }else {
                    getActivity().onBackPressed();
                }
            }
        });

        // These are the circles and bars that setTopHeader styles. seven_circle is looked up here
        // but setTopHeader does not change it.
        first_circle = view.findViewById(R.id.first_circle);
        second_circle = view.findViewById(R.id.second_circle);
        third_circle = view.findViewById(R.id.third_circle);
        forth_circle = view.findViewById(R.id.forth_circle);
        fifth_circle = view.findViewById(R.id.fifth_circle);
        six_circle = view.findViewById(R.id.sixth_circle);
        seven_circle = view.findViewById(R.id.seventh_circle);
        lin_per_det = view.findViewById(R.id.lin_per_det);
        lin_per_det2 = view.findViewById(R.id.lin_per_det2);
        lin_per_det3 = view.findViewById(R.id.lin_per_det3);
        lin_per_det4 = view.findViewById(R.id.lin_per_det4);
        lin_per_det5 = view.findViewById(R.id.lin_per_det5);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Scroll callbacks are attached to the pager because the step indicator and the buttons are
     * refreshed from onPageScrolled. An offscreen limit of 6 with six pages keeps every page alive
     * from any position, so each page keeps what the user entered and can still send callbacks
     * while off screen.
     */
    private void initializeViewPager() {
        mPager = (CustomViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPager.setOnPageChangeListener(onPageChangeListener);
        addFragmentsToViewPager();
        mPager.setAdapter(customViewPagerAdapter);
        mPager.setOffscreenPageLimit(6);
        // Called with true here. The validation methods call it again with true or false as they
        // advance.
        mPager.disableScroll(true);
    }

    /**
     * The pages are, in index order: 0 first incident details, 1 incident date, 2 and 3
     * injured-person details, 4 witnesses and 5 attachments. Using getChildFragmentManager ties
     * the pages' lifecycle to this fragment rather than to the activity.
     */
    private void addFragmentsToViewPager() {
        createIncidentReportingTabOneFragment = new CreateIncidentReportingTabOneFragment();
        createIncidentReportingTabTwoFragment = new CreateIncidentReportingTabTwoFragment();
        incidentInjuredPersonDetailsTabOneFragment = new IncidentInjuredPersonDetailsTabOneFragment();
        incidentInjuredPersonDetailsTabTwoFragment = new IncidentInjuredPersonDetailsTabTwoFragment();
        addWitnessTabOneFragment = new AddWitnessFragment();
        incidentReportingAttachmentFragment = new IncidentReportingAttachmentFragment();

        customViewPagerAdapter = new CreateSnippetViewPagerAdapter(getChildFragmentManager());
        customViewPagerAdapter.addFrag(createIncidentReportingTabOneFragment);
        customViewPagerAdapter.addFrag(createIncidentReportingTabTwoFragment);
        customViewPagerAdapter.addFrag(incidentInjuredPersonDetailsTabOneFragment);
        customViewPagerAdapter.addFrag(incidentInjuredPersonDetailsTabTwoFragment);
        customViewPagerAdapter.addFrag(addWitnessTabOneFragment);
        customViewPagerAdapter.addFrag(incidentReportingAttachmentFragment);

    }

    /**
     * Requires the host activity to be an AppBaseActivity with a support action bar, because the
     * method casts getActivity() and calls getSupportActionBar() with no check.
     */
    private void setHeader(String headerMessage) {
        Drawable upArrow;
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        // SRC_ATOP keeps the arrow's shape from the stock drawable and replaces its colour with
        // colorPrimary.
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);

        customTextViewModuleHeader = view.findViewById(R.id.textView_Module_Header_Label);
        customTextViewModuleHeader.setText(headerMessage);

        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    /**
     * ViewPager calls onPageScrolled repeatedly during every transition, including transitions
     * started by setCurrentItem. The position it passes is the leftmost visible page, so moving
     * from page 1 to page 2 reports 1 until the scroll settles on 2. Refreshing here keeps the
     * indicator and the buttons in step with the pager, even though onPageSelected is empty.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            showArrows(position);
            setTopHeader(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    };

    /**
     * Each case paints the full state of the indicator, so the result never depends on the
     * previous page. For position p, circles before p get the filled shape with white text, circle
     * p gets the white round background with the current-step text colour, and circles after p get
     * the grey background. Bars up to p take the active colour and later bars the inactive one.
     * For example, with p = 2, circles one and two are filled, three is current, four to six are
     * grey, bars one to three are active and bars four and five are inactive.
     */
    private void setTopHeader(int position) {
        switch (position) {
            case 0:
                // VectorDrawableCompat.create returns a new instance on each call, and wrapping it
                // gives each circle its own drawable, so a change to one circle's background
                // cannot affect another.
                Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                first_circle.setBackground(wrappedDrawable);
                first_circle.setTextColor(Color.parseColor("#008000"));
                lin_per_det.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                second_circle.setBackground(wrappedDrawable);
                second_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det2.setBackgroundColor(Color.parseColor("#E5E5E5"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                third_circle.setBackground(wrappedDrawable);
                third_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det3.setBackgroundColor(Color.parseColor("#E5E5E5"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                forth_circle.setBackground(wrappedDrawable);
                forth_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det4.setBackgroundColor(Color.parseColor("#E5E5E5"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                fifth_circle.setBackground(wrappedDrawable);
                fifth_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det5.setBackgroundColor(Color.parseColor("#E5E5E5"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                six_circle.setBackground(wrappedDrawable);
                six_circle.setTextColor(Color.parseColor("#747474"));
                break;

            // Page 1: the first circle is drawn as done and the second as current.
            case 1:

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                first_circle.setBackground(wrappedDrawable);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                second_circle.setBackground(wrappedDrawable);
                second_circle.setTextColor(Color.parseColor("#008000"));
                lin_per_det2.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                third_circle.setBackground(wrappedDrawable);
                third_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det3.setBackgroundColor(Color.parseColor("#E5E5E5"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                forth_circle.setBackground(wrappedDrawable);
                forth_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det4.setBackgroundColor(Color.parseColor("#E5E5E5"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                fifth_circle.setBackground(wrappedDrawable);
                fifth_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det5.setBackgroundColor(Color.parseColor("#E5E5E5"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                six_circle.setBackground(wrappedDrawable);
                six_circle.setTextColor(Color.parseColor("#747474"));
                break;

            // Page 2: the first two circles are done and the third is current.
            case 2:

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                first_circle.setBackground(wrappedDrawable);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                second_circle.setBackground(wrappedDrawable);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det2.setBackgroundColor(Color.parseColor("#00A24F"));


                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                third_circle.setBackground(wrappedDrawable);
                third_circle.setTextColor(Color.parseColor("#008000"));
                lin_per_det3.setBackgroundColor(Color.parseColor("#00A24F"));


                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                forth_circle.setBackground(wrappedDrawable);
                forth_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det4.setBackgroundColor(Color.parseColor("#E5E5E5"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                fifth_circle.setBackground(wrappedDrawable);
                fifth_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det5.setBackgroundColor(Color.parseColor("#E5E5E5"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                six_circle.setBackground(wrappedDrawable);
                six_circle.setTextColor(Color.parseColor("#747474"));
                break;

            // Page 3: three circles are done and the fourth is current.
            case 3:

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                first_circle.setBackground(wrappedDrawable);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                second_circle.setBackground(wrappedDrawable);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det2.setBackgroundColor(Color.parseColor("#00A24F"));


                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                third_circle.setBackground(wrappedDrawable);
                third_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det3.setBackgroundColor(Color.parseColor("#00A24F"));


                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                forth_circle.setBackground(wrappedDrawable);
                forth_circle.setTextColor(Color.parseColor("#008000"));
                lin_per_det4.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                fifth_circle.setBackground(wrappedDrawable);
                fifth_circle.setTextColor(Color.parseColor("#747474"));
                lin_per_det5.setBackgroundColor(Color.parseColor("#E5E5E5"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                six_circle.setBackground(wrappedDrawable);
                six_circle.setTextColor(Color.parseColor("#747474"));

                break;

            // Page 4, the witness page: four circles are done and the fifth is current.
            case 4:

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                first_circle.setBackground(wrappedDrawable);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                second_circle.setBackground(wrappedDrawable);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det2.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                third_circle.setBackground(wrappedDrawable);
                third_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det3.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                forth_circle.setBackground(wrappedDrawable);
                forth_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det4.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                fifth_circle.setBackground(wrappedDrawable);
                fifth_circle.setTextColor(Color.parseColor("#008000"));
                lin_per_det5.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_grey, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                six_circle.setBackground(wrappedDrawable);
                six_circle.setTextColor(Color.parseColor("#747474"));

                break;

            // Page 5, the last page in the adapter: five circles are done and the sixth is
            // current.
            case 5:

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                first_circle.setBackground(wrappedDrawable);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                second_circle.setBackground(wrappedDrawable);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det2.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                third_circle.setBackground(wrappedDrawable);
                third_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det3.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                forth_circle.setBackground(wrappedDrawable);
                forth_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det4.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                fifth_circle.setBackground(wrappedDrawable);
                fifth_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det5.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_white_round, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                six_circle.setBackground(wrappedDrawable);
                six_circle.setTextColor(Color.parseColor("#008000"));
                break;

            // Position 6 draws all six circles as done and every bar as active, with no circle
            // marked current.
            case 6:

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                first_circle.setBackground(wrappedDrawable);
                first_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                second_circle.setBackground(wrappedDrawable);
                second_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det2.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                third_circle.setBackground(wrappedDrawable);
                third_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det3.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                forth_circle.setBackground(wrappedDrawable);
                forth_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det4.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                fifth_circle.setBackground(wrappedDrawable);
                fifth_circle.setTextColor(Color.parseColor("#ffffff"));
                lin_per_det5.setBackgroundColor(Color.parseColor("#00A24F"));

                unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.background_circle_shape, null);
                wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
                six_circle.setBackground(wrappedDrawable);
                six_circle.setTextColor(Color.parseColor("#ffffff"));

                break;

            // Any other position leaves the indicator exactly as it was.
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // On page 5, Back does not move the pager. It posts SubmitBackButtonClickEvent(0, -1)
            // to the default EventBus and leaves the step to the event's subscribers. On page 0 it
            // falls through to the activity's own back handling.
            case R.id.previous_button:
                if (mPager.getCurrentItem() == 5) {

                    EventBus.getDefault().post(new SubmitBackButtonClickEvent(0, -1));


                } else if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else {
                    getActivity().onBackPressed();
                }
                break;

            // Each page has its own check. A check moves the pager only when it passes, and
            // otherwise shows a toast naming the first value that failed.
            case R.id.next_button:
                if (mPager.getCurrentItem() == 0) {
                    checkIfAllFieldsAreFieldForFirstPage();
                } else if (mPager.getCurrentItem() == 1) {
                    checkIfAllFieldsAreFilledForSecondPage();
                } else if (mPager.getCurrentItem() == 2) {
                    // Pages 2 and 3 hold the injured-person details. For the types "Near Miss" and
                    // "Dangerous Occurrence" they are passed through without validation, one page
                    // per tap. A null type takes the full validation path instead of skipping.
                    if (getTypeValue != null) {

                        if (getTypeValue.equals("Near Miss") || getTypeValue.equals("Dangerous Occurrence")) {

                            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                            showArrows(mPager.getCurrentItem());

                        } else {

                            checkIfAllFieldsAreFilledForThirdPage(radioButtonIdUpdate);
                        }
                    } else {
                        checkIfAllFieldsAreFilledForThirdPage(radioButtonIdUpdate);
                    }
                } else if (mPager.getCurrentItem() == 3) {
                    if (getTypeValue != null) {
                        if (getTypeValue.equals("Near Miss") || getTypeValue.equals("Dangerous Occurrence")) {

                            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                            showArrows(mPager.getCurrentItem());

                        } else {
                            checkAllFieldsForForthPage();
                        }

                    } else {
                        checkAllFieldsForForthPage();
                    }

                } else if (mPager.getCurrentItem() == 4) {
                    // Page 4 needs a non-zero witness count, which comes from
                    // getExistingWitnessCount.
                    checkIfAllFieldsAreFilledForWitnessPage();
                } else if (mPager.getCurrentItem() == 5) {
                    // On page 5, Next posts SubmitBackButtonClickEvent(-1, 0) instead of moving.
                    // The argument pair differs from the Back event's (0, -1), so the two buttons
                    // produce distinguishable events.
                    EventBus.getDefault().post(new SubmitBackButtonClickEvent(-1, 0));
                } else {
                    // Reached only for an index outside 0 to 5, and advances without any check.
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;

            case R.id.cancel_arrow:

                // Same debounce as the top back arrow: the flag blocks a second sheet until the
                // delayed task restores it.
                if (bottomSheetDoubleOpen) {
                    bottomSheetDoubleOpen = false;
                    showBottomSheetDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bottomSheetDoubleOpen = true;
                        }
                    }, 500);
                }

                break;
        }

    }

    /**
     * Called through the investigation section's OnDataPassListener. It steps back like the top
     * back arrow, but on page 0 it opens the sheet without the debounce flag.
     */
    @Override
    public void onDataPassed() {
        if (mPager.getCurrentItem() > 0) {
            mPager.setCurrentItem(mPager.getCurrentItem() - 1);
            showArrows(mPager.getCurrentItem());
        } else if (mPager.getCurrentItem() == 0) {
            showBottomSheetDialog();
        }
    }

    /**
     * Confirmation sheet for discarding the report. design_bottom_sheet is the material library's
     * container inside BottomSheetDialog, and forcing STATE_EXPANDED shows the whole sheet at
     * once. colorTheme must be a string that Color.parseColor accepts, or the method throws
     * IllegalArgumentException.
     */
    private void showBottomSheetDialog() {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        FrameLayout fragment_bottom_sheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(fragment_bottom_sheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.discard_transaction));
        txt_yes.setText("YES,DISCARD");
        txt_cancel.setText("CANCEL");

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lowers the flag raised in onCreateView before leaving. The flag value 1 is
                // FragmentManager.POP_BACK_STACK_INCLUSIVE, so the back-stack entry named by the
                // header string is removed together with everything above it. That closes this
                // wizard before the dialog is dismissed.
                Constants.checkForDialog = false;
                getActivity().getSupportFragmentManager().popBackStackImmediate(getResources().getString(R.string.incident_reporting_screen_header), 1);
                bottomSheetDialog.dismiss();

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
     * Three steps run in order, and later ones override earlier ones: first the label, then the
     * last-page test against fragmentArrayList.size(), then the first-page rule. At index 0 the
     * label reads "Next", Previous becomes INVISIBLE but keeps its layout space, and Next and the
     * card stay visible. At index 5 the label reads "Submit", and Next is hidden only when the
     * list holds exactly six entries.
     */
    private void showArrows(int currentItem) {
        if (currentItem == 5) {
            txt_next.setText("Submit");
        } else {
            txt_next.setText("Next");
        }
        if ((currentItem + 1) == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.GONE);
            firstScreenCardView.setVisibility(View.GONE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
            firstScreenCardView.setVisibility(View.VISIBLE);
        }
        if (currentItem < 1) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
            firstScreenCardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pager adapter that serves pages straight from fragmentArrayList by index, so the list's
     * order is the page order and its size is the page count.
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
     * Every colour here goes through Color.parseColor, so colorTheme must be a valid colour
     * string. The cancel icon is first tinted with Constants.COLOR_HASH_CODE, and then the later
     * setColorFilter call on the same ImageView also applies colorTheme to it.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        textView_User_Name.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
        Drawable unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        Drawable wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable);
        DrawableCompat.setTint(wrappedDrawable, Color.parseColor(Constants.COLOR_HASH_CODE));
        llCancel.setImageDrawable(wrappedDrawable);
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        llCancel.setColorFilter(Color.parseColor(colorTheme));

    }


    /**
     * This callback and the other value callbacks below only store what the page reports. No check
     * runs until the user presses Next or the timer fires.
     */
    @Override
    public void getFunctionValue(String fetchValue) {
        getFunctionValue = fetchValue;
    }

    @Override
    public void getLevelValue(String levelValue) {
        getLevelValue = levelValue;
    }

    @Override
    public void getVerticalValue(String verticalValue) {
        getVerticalValue = verticalValue;
    }

    @Override
    public void getRegionValue(String regionValue) {
        getRegionValue = regionValue;
    }

    @Override
    public void getProjectValue(String projectValue) {
        getProjectValue = projectValue;
    }

    @Override
    public void getTypeValue(String typeValue) {
        getTypeValue = typeValue;
    }

    @Override
    public void getLocationValue(String locationValue) {
        getLocationValue = locationValue;
    }

    /**
     * Receives both sides of the date comparison at once, so
     * checkIfAllFieldsAreFilledForSecondPage always compares a pair from the same report.
     */
    @Override
    public void getIncidentDateValue(Date selectedDate, Date selectedTodayDate) {
        this.incidentSelectedDate = selectedDate;
        this.selectedTodayDate = selectedTodayDate;
    }

    @Override
    public void getInjuredPersonSPCPLNameValue(String injuredPersonSPCPLNameValue) {
        getInjuredPersonNameValue = injuredPersonSPCPLNameValue;
    }

    /**
     * Stores the contractor employee name that the contractor branch of
     * checkIfAllFieldsAreFilledForThirdPage checks first.
     */
    @Override
    public void getInjuredPersonContractorEmployeeValue(String injuredPersonContractorEmployeeValue) {
        Log.d("ccccc", injuredPersonContractorEmployeeValue);
        getInjuredPersonContractorEmployeeName = injuredPersonContractorEmployeeValue;
        Log.d("bbbbb", getInjuredPersonContractorEmployeeName);
    }

    @Override
    public void getInjuredPersonContractorNameValue(String injuredPersonContractorName) {
        getInjuredPersonContractorName = injuredPersonContractorName;
    }

    @Override
    public void getInjuredPersonOtherNameValue(String injuredOtherEmployeeName) {
        Log.d("wwww", injuredOtherEmployeeName);
        getOtherEmployeeName = injuredOtherEmployeeName;
    }

    @Override
    public void getInjuredPersonOtherAgeValue(String injuredPersonOtherAge) {
        getOtherAgeValue = injuredPersonOtherAge;
    }

    @Override
    public void getInjuredPersonOtherContractorValue(String injuredPersonOtherContractorName) {
        getOtherContractorName = injuredPersonOtherContractorName;
    }

    @Override
    public void getInjuredPersonOtherContractorSAPValue(String injuredPersonOtherContractorSAP) {
        getOtherContractorSAPCode = injuredPersonOtherContractorSAP;
    }

    /**
     * Stores the department, which the contractor branch checks second.
     */
    @Override
    public void getInjuredPersonContractorDepartmentValue(String injuredPersonContractorDepartmentValue) {
        getContractorDepartmentValue = injuredPersonContractorDepartmentValue;

    }

    /**
     * An empty or null value is allowed here. Only non-empty text must pass the ten-digit rule in
     * checkAllFieldsForForthPage.
     */
    @Override
    public void getPhoneNumberValue(String getPhoneNumberValue) {
        getInjuredPersonPhoneNumber = getPhoneNumberValue;
        Log.d("getInjuredPersoner", getInjuredPersonPhoneNumber);
    }

    /**
     * Each of the three radio callbacks overwrites both the label and the id.
     * checkIfAllFieldsAreFilledForThirdPage needs the two to agree. For example, id 2 with
     * "Contractor" runs the contractor checks, while id 2 with any other label validates nothing
     * and leaves the pager on page 2.
     */
    @Override
    public void getSPCPLRadioSelectionValue(String radioButtonSelection, int radioButtonId) {
        Log.d("radioButtonSelection..", radioButtonSelection);
        Log.d("radioButtonId..", String.valueOf(radioButtonId));
        radioButtonClicked = radioButtonSelection;
        radioButtonIdUpdate = radioButtonId;
    }

    @Override
    public void getContractorRadioSelectionValue(String radioButtonSelection, int radioButtonId) {
        Log.d("radioButtonSelection..", radioButtonSelection);
        Log.d("radioButtonId..", String.valueOf(radioButtonId));
        radioButtonClicked = radioButtonSelection;
        radioButtonIdUpdate = radioButtonId;
    }

    @Override
    public void getOtherRadioSelectionValue(String radioButtonSelection, int radioButtonId) {
        Log.d("radioButtonSelection..", radioButtonSelection);
        Log.d("radioButtonId..", String.valueOf(radioButtonId));
        radioButtonClicked = radioButtonSelection;
        radioButtonIdUpdate = radioButtonId;
    }

    @Override
    public void SwitchPriviousFragment() {

    }

    /**
     * Lets a child page advance without the Next checks. It still refreshes the buttons and calls
     * disableScroll(true), as the Next path does.
     */
    @Override
    public void SwitchToNextFragment() {
        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
        showArrows(mPager.getCurrentItem());
        mPager.disableScroll(true);
    }

    /**
     * Steps back one page on request from a child page. No guard is applied here, so the caller
     * decides when stepping back is allowed.
     */
    @Override
    public void SwitchToPreviousFragment() {
        mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        showArrows(mPager.getCurrentItem());
    }

    /**
     * Only this callback changes the count, so the value always reflects the witness page's latest
     * report.
     */
    @Override
    public void getExistingWitnessCount(int count) {
        getExistingWitnessCount = count;
    }

    /**
     * The Timer runs on its own background thread, and views may only be touched on the main
     * thread, so each tick posts to a Handler created here. That Handler binds to the looper of
     * the calling thread, so this method must be called from the main thread. The first tick runs
     * at once, then every 1000 ms.
     */
    private void swipeViewpagerAutomatically() {
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            @Override
            public void run() {
                switchToNextPage();
            }
        };
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 0, 1000);
    }

    /**
     * One automatic-advance tick. Page 0 checks five first-page values without toasts, page 1
     * checks the date string, and page 2 checks the SPCPL name. setCurrentItem updates the current
     * index at once, so an advance from page 0 lets the page-1 check run in the same tick, even
     * though isBackPressed has just been set.
     */
    private void switchToNextPage() {

        if (!isBackPressed) {
            if (mPager.getCurrentItem() == 0) {
                getAllFieldsValues();
            }
            if (!isIncidentReportingDateFilled) {
                if (mPager.getCurrentItem() == 1) {
                    checkValidationForIncidentDate();
                }
            }
            if (!isInjuredPersonNameValueFilled) {
                if (mPager.getCurrentItem() == 2) {
                    checkValidationForInjuredPersonFirstPage();
                }
            }
        }
    }

    /**
     * Toast-free variant of the first-page check, requiring function, type, level, vertical and
     * region. Project and location are not checked on this path, whatever the level.
     */
    private void getAllFieldsValues() {
        if (validateFieldForSwipe(getFunctionValue) && validateFieldForSwipe(getTypeValue) && validateFieldForSwipe(getLevelValue) && validateFieldForSwipe(getVerticalValue)
                && validateFieldForSwipe(getRegionValue)) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            isBackPressed = true;
            mPager.disableScroll(true);
        }
    }

    /**
     * Advances from page 1 only when the string field getIncidentDateValue holds text. It then
     * marks the date as filled so later ticks skip this check.
     */
    private void checkValidationForIncidentDate() {
        if (validateFieldForSwipe(getIncidentDateValue)) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            isIncidentReportingDateFilled = true;
            mPager.disableScroll(false);
        }
    }

    /**
     * Advances from page 2 only when an SPCPL injured-person name has been reported, whichever
     * radio option is selected.
     */
    private void checkValidationForInjuredPersonFirstPage() {
        if (validateFieldForSwipe(getInjuredPersonNameValue)) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            isInjuredPersonNameValueFilled = true;
            mPager.disableScroll(false);
        }
    }

    /**
     * The required fields depend on the level. "Project" needs project and location in place of
     * region, while "Corporate", "Region" and any other or null level need region. The && chain
     * short-circuits, so only the first failing field's toast appears. For example, level
     * "Project" with the project filled but the location empty shows "Location is required field"
     * and stays on page 0. A null level reaches the final branch and fails at the Level check once
     * function and type pass.
     */
    private void checkIfAllFieldsAreFieldForFirstPage() {
        if ("Corporate".equals(getLevelValue)) {
            if (validateFieldOnNextButtonClick(getFunctionValue, "Function is required field")
                    && validateFieldOnNextButtonClick(getTypeValue, "Type is required field")
                    && validateFieldOnNextButtonClick(getLevelValue, "Level is required field")
                    && validateFieldOnNextButtonClick(getVerticalValue, "Vertical is required field")
                    && validateFieldOnNextButtonClick(getRegionValue, "Region is required field")) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                showArrows(mPager.getCurrentItem());
                // Only the Corporate branch passes true here. The other branches pass false.
                mPager.disableScroll(true);
            }

        } else if ("Project".equals(getLevelValue)) {
            if (validateFieldOnNextButtonClick(getFunctionValue, "Function is required field")
                    && validateFieldOnNextButtonClick(getTypeValue, "Type is required field")
                    && validateFieldOnNextButtonClick(getLevelValue, "Level is required field")
                    && validateFieldOnNextButtonClick(getVerticalValue, "Vertical is required field")
                    && validateFieldOnNextButtonClick(getProjectValue, "Project is required field")
                    && validateFieldOnNextButtonClick(getLocationValue, "Location is required field")) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                showArrows(mPager.getCurrentItem());
                mPager.disableScroll(false);
            }

        } else if ("Region".equals(getLevelValue)) {
            if (validateFieldOnNextButtonClick(getFunctionValue, "Function is required field")
                    && validateFieldOnNextButtonClick(getTypeValue, "Type is required field")
                    && validateFieldOnNextButtonClick(getLevelValue, "Level is required field")
                    && validateFieldOnNextButtonClick(getVerticalValue, "Vertical is required field")
                    && validateFieldOnNextButtonClick(getRegionValue, "Region is required field")) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                showArrows(mPager.getCurrentItem());
                mPager.disableScroll(false);
            }

        } else {
            if (validateFieldOnNextButtonClick(getFunctionValue, "Function is required field")
                    && validateFieldOnNextButtonClick(getTypeValue, "Type is required field")
                    && validateFieldOnNextButtonClick(getLevelValue, "Level is required field")
                    && validateFieldOnNextButtonClick(getVerticalValue, "Vertical is required field")
                    && validateFieldOnNextButtonClick(getRegionValue, "Region is required field")) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                showArrows(mPager.getCurrentItem());
                mPager.disableScroll(false);
            }
        }

    }

    /**
     * Copies the first-page values into a new offline request object. Location and location
     * details are written as empty strings rather than taken from getLocationValue.
     */
    public void setPageData() {
        IncidentReportingCreateRequestForOfflineData incidentReportingCreateRequestForOfflineData = new IncidentReportingCreateRequestForOfflineData();
        incidentReportingCreateRequestForOfflineData.setStringFunction(getFunctionValue);
        incidentReportingCreateRequestForOfflineData.setStringType(getTypeValue);
        incidentReportingCreateRequestForOfflineData.setStringLevel(getLevelValue);
        incidentReportingCreateRequestForOfflineData.setStringVertical(getVerticalValue);
        incidentReportingCreateRequestForOfflineData.setStringRegion(getRegionValue);
        incidentReportingCreateRequestForOfflineData.setStringProject(getProjectValue);
        incidentReportingCreateRequestForOfflineData.setStringLocation("");
        incidentReportingCreateRequestForOfflineData.setStringLocationDetails("");

    }


    /**
     * Advances from page 1 only when the incident date is not after the reference date. No toast
     * is shown on success.
     */
    private void checkIfAllFieldsAreFilledForSecondPage() {
        if (validateFieldOnNextButtonClickForDate(incidentSelectedDate, selectedTodayDate, "Incident date should not be grater than today's date")) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            showArrows(mPager.getCurrentItem());

        }
    }

    /**
     * Passes when selectedDate is before or equal to selectedDate2, and shows the toast otherwise.
     * Both dates must be non-null, because selectedDate is dereferenced directly. Date.equals and
     * Date.before compare milliseconds, so equality means the exact same instant.
     */
    private boolean validateFieldOnNextButtonClickForDate(Date selectedDate, Date selectedDate2, String message) {
        if (selectedDate.before(selectedDate2) || selectedDate.equals(selectedDate2)) {
            return true;
        } else {
            new GlobalToast().showToastMessage(getActivity(), message);
        }
        return false;
    }

    /**
     * radioButtonClicked must already be set by one of the radio callbacks, since every branch
     * calls equals on it. The id picks the case, and the label must also match that case's option
     * before any field is checked.
     */
    private void checkIfAllFieldsAreFilledForThirdPage(int radioButtonIdFetch) {
        switch (radioButtonIdFetch) {
            case 1:
                if (radioButtonClicked.equals("SPCPL")) {
                    if (validateFieldOnNextButtonClick(getInjuredPersonNameValue, "Name Of Injured is required field")) {
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                        showArrows(mPager.getCurrentItem());
                        mPager.disableScroll(true);
                    }
                }
                break;
            case 2:
                // Contractor branch: it checks the employee name, the department, the value from
                // getInjuredPersonOtherAgeValue and the contractor name, in that order, and stops
                // at the first empty one.
                if (radioButtonClicked.equals("Contractor")) {
                    if (validateFieldOnNextButtonClick(getInjuredPersonContractorEmployeeName, "Name Of Injured is required field")
                            && validateFieldOnNextButtonClick(getContractorDepartmentValue, "Department is required field")
                            && validateFieldOnNextButtonClick(getOtherAgeValue, "Age is required field")
                            && validateFieldOnNextButtonClick(getInjuredPersonContractorName, "Contractor Name is required field")) {
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                        showArrows(mPager.getCurrentItem());
                        mPager.disableScroll(true);
                    }
                }
                break;
            case 3:
                // Other branch: it checks the name, age, contractor name and contractor SAP code,
                // all taken from the Other callbacks.
                if (radioButtonClicked.equals("Other")) {
                    if (validateFieldOnNextButtonClick(getOtherEmployeeName, "Name Of Injured is required field")
                            && validateFieldOnNextButtonClick(getOtherAgeValue, "Age is required field")
                            && validateFieldOnNextButtonClick(getOtherContractorName, "Contractor Name is required field")
                            && validateFieldOnNextButtonClick(getOtherContractorSAPCode, "Contractor SAP Code is required field")) {
                        mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                        showArrows(mPager.getCurrentItem());
                        mPager.disableScroll(true);
                    }

                }
                break;
            // An id other than 1, 2 or 3 validates nothing and leaves the pager where it is.
            default:
                break;
        }
    }

    /**
     * The phone number is optional. Null or empty text advances straight away, while non-empty
     * text must pass validateFieldForNumber.
     */
    private void checkAllFieldsForForthPage() {

        if (getInjuredPersonPhoneNumber == null) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            showArrows(mPager.getCurrentItem());
            mPager.disableScroll(true);

        } else if (getInjuredPersonPhoneNumber.length() > 0) {
            if (validateFieldForNumber(getInjuredPersonPhoneNumber, "Please enter valid phone no")) {
                mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                showArrows(mPager.getCurrentItem());
                mPager.disableScroll(true);
            }
        } else {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            showArrows(mPager.getCurrentItem());
            mPager.disableScroll(true);

        }

    }

    /**
     * String.matches must cover the whole string, so only exactly ten ASCII digits pass.
     * "123456789" fails because it has nine digits, and any spaces, dashes or a leading plus sign
     * also fail.
     */
    private boolean validateFieldForNumber(String field, String message) {
        if (field.matches("[0-9]{10}")) {
            return true;
        } else {
            new GlobalToast().showToastMessage(getActivity(), message);
            return false;
        }
    }

    private void checkIfAllFieldsAreFilledForWitnessPage() {
        if (validateFieldForWitness(getExistingWitnessCount, "At least one witness is mandatory")) {
            mPager.setCurrentItem(mPager.getCurrentItem() + 1);
            showArrows(mPager.getCurrentItem());
            mPager.disableScroll(true);
        }
    }

    /**
     * Only a count of exactly zero blocks and shows the toast. Any other value passes, including a
     * negative one.
     */
    private boolean validateFieldForWitness(int witnessFiledField, String message) {
        if (witnessFiledField == 0) {
            new GlobalToast().showToastMessage(getActivity(), message);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Null and "" fail with the toast. A string of spaces passes, because isEmpty does not trim.
     */
    private boolean validateFieldOnNextButtonClick(String field, String message) {
        if (field != null && !field.isEmpty()) {
            return true;
        } else {
            new GlobalToast().showToastMessage(getActivity(), message);
            return false;
        }
    }

    /**
     * String overload that passes only when the two values are equal after trimming, so " a " and
     * "a" count as equal. Both arguments must be non-null.
     */
    private boolean validateFieldOnNextButtonClickForDate(String selectedDate, String selectedDate2, String message) {

        if (selectedDate.trim().toString().equals(selectedDate2.trim().toString())) {
            return true;
        } else {
            new GlobalToast().showToastMessage(getActivity(), message);
        }
        return false;
    }

    /**
     * Same null-or-empty rule as validateFieldOnNextButtonClick, without a toast, so the timer
     * path can check fields silently.
     */
    private boolean validateFieldForSwipe(String field) {
        if (field != null && !field.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Formats the current moment as day/month/year with a 24-hour hour and minutes, in the default
     * locale. It stores the result in currentDate as well as returning it. A time of 9:05 in the
     * evening ends in "21:05".
     */
    private String calculateCurrentDateAndTime() {
        String pattern = "dd/MM/yyyy HH:mm";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());

        Date date = new Date();
        currentDate = simpleDateFormat.format(date);
        Log.d("currentDateAndTime", currentDate);
        return currentDate;
    }


}

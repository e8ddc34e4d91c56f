/*
 * Runs a four-page inspection-creation wizard inside a ViewPager, with Next/Previous arrows, back
 * and cancel icons, and a confirm-before-leaving dialog. onCreateView builds the page list, wires
 * the views to it, and then tints them with the app's theme color, in that order. The fragment
 * registers as an observer of the CreateHSEInspectionModel held by the Application and reads the
 * inspection type name from it, then unregisters in onDestroyView. The static
 * Constants.checkForDialog flag is set to true when the view is built and by the cancel icon, and
 * to false only when the user confirms the leave dialog.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.create.Create_HSE_InspectionMembers_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.create.Create_HSE_InspectionSummary_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.create.Create_HSE_Inspection_Observation_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.create.create.HSE_OngoinInspectionAndOpenObservationFragment;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Handles clicks for the arrow and icon views registered in initializeUI, and observes the shared
 * inspection model, though update does nothing.
 */
public class Create_Safety_Inspection_MainFragment extends Fragment implements
        View.OnClickListener , Observer {

    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    /**
     * Single source of pager pages: the adapter, the offscreen limit and the last-page arrow check
     * all read this list's size and order.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    private View view;

    private RelativeLayout imageViewNext, imageViewPrevious;

    private Toolbar toolbar;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    ImageView img_Back, ll_Cancel;

    /**
     * Index of the most recently selected page, written by onPageSelected.
     */
    private int check = 0;
    private RelativeLayout rlTop;
    /**
     * Static, so one debounce timestamp is shared by every instance of this fragment; starting at
     * 0 lets the first dialog request through, since elapsedRealtime counts from boot.
     */
    private static long mLastClickTime;
    private CustomTextView textViewTitle, txt_next;
    /**
     * Must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise applyTheme and the
     * dialog button styling throw IllegalArgumentException.
     */
    private String colorTheme;
    private InspectionFragment inspectionFragment;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private InspectionMembersFragment membersFragment;
    private ObservationFragment observationFragment;
    private SummaryFragment summaryFragment;
    private CustomTextView customTextViewCancel;
    private SPCL_Application spcl_application;
    private CreateHSEInspectionModel sd_createInspectionObserverModel;

    HSE_OngoinInspectionAndOpenObservationFragment hse_ongoinInspectionAndOpenObservationFragment;
    Create_HSE_Inspection_Observation_Fragment create_hse_inspection_observation_fragment;
    Create_HSE_InspectionMembers_Fragment create_hse_inspectionMembers_fragment;
    Create_HSE_InspectionSummary_Fragment create_hse_inspectionSummary_fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_safety_walk_pager_main, container, false);
        // Resets the shared static flag each time the view is built; the dialog's confirm button
        // is the only place here that sets it to false.
        Constants.checkForDialog = true;
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model lives on the Application, so it outlives this view; that is why the observer
        // must be removed again in onDestroyView.
        sd_createInspectionObserverModel = spcl_application.getCreateHSEInspectionModel();
        sd_createInspectionObserverModel.addObserver(this);

        // The fragment instance can outlive its view, and this list is a field, so without the
        // clear a recreated view would append a second set of four pages.
        fragmentArrayList.clear();
        // addFragments must come before initializeUI, which reads the list size for the offscreen
        // limit and the adapter; initializeUI must come before applyTheme, which tints views it
        // looks up.
        addFragments();
        initializeUI();
        colorTheme=spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;

    }

    @Override
    public void onDestroyView() {
        // Removing the observer stops the Application-scoped model from keeping a reference to
        // this fragment after its view is gone.
        sd_createInspectionObserverModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void addFragments() {

        // getInspectionTypeName must not be null here or equalsIgnoreCase throws; both branches
        // add the same four pages in the same order: open items, observation, summary, members.
        if (sd_createInspectionObserverModel.getInspectionTypeName().equalsIgnoreCase("Internal Observation")) {
            hse_ongoinInspectionAndOpenObservationFragment= new HSE_OngoinInspectionAndOpenObservationFragment();
            create_hse_inspection_observation_fragment=new Create_HSE_Inspection_Observation_Fragment();
            create_hse_inspectionMembers_fragment=new Create_HSE_InspectionMembers_Fragment();
            create_hse_inspectionSummary_fragment=new Create_HSE_InspectionSummary_Fragment();
            observationFragment = new ObservationFragment();
            summaryFragment = new SummaryFragment();
            membersFragment = new InspectionMembersFragment();
            fragmentArrayList.add(hse_ongoinInspectionAndOpenObservationFragment);
            fragmentArrayList.add(create_hse_inspection_observation_fragment);
            fragmentArrayList.add(create_hse_inspectionSummary_fragment);
            fragmentArrayList.add(create_hse_inspectionMembers_fragment);

        } else {
          // Arguments may be absent; the containsKey guard keeps the default of false in that
          // case.
          Bundle bundle=getArguments();
            boolean isShowPreviousInspection=false;
          if(bundle!=null && bundle.containsKey("isShowPreviousInspection")){
              isShowPreviousInspection=bundle.getBoolean("isShowPreviousInspection");
          }
            hse_ongoinInspectionAndOpenObservationFragment= new HSE_OngoinInspectionAndOpenObservationFragment();
            create_hse_inspection_observation_fragment=new Create_HSE_Inspection_Observation_Fragment();
            create_hse_inspectionMembers_fragment=new Create_HSE_InspectionMembers_Fragment();
            create_hse_inspectionSummary_fragment=new Create_HSE_InspectionSummary_Fragment();
            observationFragment = new ObservationFragment();
            summaryFragment = new SummaryFragment();
            membersFragment = new InspectionMembersFragment();
            fragmentArrayList.add(hse_ongoinInspectionAndOpenObservationFragment);
            fragmentArrayList.add(create_hse_inspection_observation_fragment);
            fragmentArrayList.add(create_hse_inspectionSummary_fragment);
            fragmentArrayList.add(create_hse_inspectionMembers_fragment);


        }


    }

    private void initializeUI() {
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // With a limit equal to the page count (4 pages, limit 4), every page stays attached while
        // swiping, so FragmentStatePagerAdapter never destroys a page and loses its unsaved input.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);

        mPager.setAdapter(mPagerAdapter);
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);

        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_Module_Header_Label);
        // Title comes from the static Constants.isInspectionType set outside this class.
        textViewTitle.setText(Constants.isInspectionType);

        txt_next = (CustomTextView) view.findViewById(R.id.txt_next);
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        ll_Cancel.setOnClickListener(this);
    }

    /**
     * onPageScrolled fires repeatedly during a swipe with the index of the leftmost visible page,
     * so the arrows follow the user's swipe as well as arrow taps.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {
            showArrows(i);
            if (fragmentArrayList.get(i).equals(inspectionFragment)) {
                inspectionFragment.setValue();
            }
        }

        @Override
        public void onPageSelected(int i) {
            check = i;
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Tints the AppCompat back arrow with colorPrimary and turns on home-as-up; the host activity
     * must be an AppBaseActivity or the casts throw ClassCastException.
     */
    private void setHeader(String label) {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        final Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        upArrow.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case android.R.id.home:

                callToCloseDialog();

                break;
            // Example with 4 pages: on index 3 the check passes and setCurrentItem(4) is called,
            // but ViewPager clamps it to 3, so Next has no effect on the last page.
            case R.id.imageView_Next:
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);

                    showArrows(mPager.getCurrentItem());
                }
                break;

            case R.id.imageView_Previous:
                // On the first page Previous leaves the wizard through onBackPressed, without the
                // confirm dialog.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else {
                    getActivity().onBackPressed();
                }
                break;

            case R.id.img_Back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_Cancel:
                // Leaving through the cancel icon sets the flag to true, while confirming the
                // dialog sets it to false before going back.
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
                break;
            case R.id.textView_Cancel:
                callToCloseDialog();
                break;

        }
    }

    /**
     * Previous is never hidden, not even on page 0, because there it backs out of the screen; Next
     * is hidden only on the last page, e.g. position 3 with 4 pages gives 3 + 1 == 4.
     */
    private void showArrows(int position) {
        if (position == 0) {
            // Both branches make Next visible, so the inspection type does not change the result
            // here.
            if (sd_createInspectionObserverModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)
                    || sd_createInspectionObserverModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                System.out.println("============================ Internal Observation/Customer Complaint =============================");
                imageViewNext.setVisibility(View.VISIBLE);

            } else {
                imageViewNext.setVisibility(View.VISIBLE);

            }

        } else if (position + 1 == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the arrow's space in the layout so the other
            // controls do not shift.
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns the prebuilt instances from fragmentArrayList rather than creating new ones, so the
     * fields above point at the pages actually shown.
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

    private void callToCloseDialog() {
        // Ignores repeat requests within 1000 ms of the last one, so a double tap does not stack
        // two dialogs.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(getResources().getString(R.string.cancel_dialog_message))
                .setTitle("Warning");
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing the flag before onBackPressed lets the back handling see that the user
                // has already confirmed leaving.
                Constants.checkForDialog = false;
                getActivity().onBackPressed();
            }
        });

        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Declining only dismisses the dialog and leaves the wizard and its entered data
                // in place.
                dialog.dismiss();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        // The dialog buttons only exist once the dialog has been shown
        alert.show();
        // The confirm button gets the theme color as its background and the decline button gets it
        // as its text color.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Colors the toolbar background, both icons, the Next label and the title from one theme color
     * string; it assumes initializeUI has already found these views.
     */
    public void applyTheme(String globalTheme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), globalTheme);

        /*Back Arrow*/
        Drawable drawablePvPrice = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        // Wrapping lets setTint work on API levels where vector drawables cannot be tinted
        // directly.
        drawablePvPrice = DrawableCompat.wrap(drawablePvPrice);
        DrawableCompat.setTint(drawablePvPrice, Color.parseColor(globalTheme));
        img_Back.setImageDrawable(drawablePvPrice);

        Drawable drawablePvPrice1 = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        drawablePvPrice1 = DrawableCompat.wrap(drawablePvPrice1);
        DrawableCompat.setTint(drawablePvPrice1, Color.parseColor(globalTheme));
        ll_Cancel.setImageDrawable(drawablePvPrice1);

        txt_next.setTextColor(Color.parseColor(globalTheme));
        textViewTitle.setTextColor(Color.parseColor(globalTheme));
    }
    /**
     * Model notifications arrive here but are ignored; the fragment reads the model only directly,
     * when it builds the pages and updates the arrows.
     */
    @Override
    public void update(Observable observable, Object o) {

    }
}

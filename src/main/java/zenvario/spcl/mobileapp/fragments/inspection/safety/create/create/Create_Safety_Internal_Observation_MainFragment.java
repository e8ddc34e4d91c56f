/*
 * Shows a full-screen dialog that collects a new HSE internal observation through a swipeable
 * sequence of child fragment pages. onCreateView copies the launch arguments into the
 * application-wide observation model, builds the page list from the observation type name, and
 * wires the arrow, back and cancel controls. Leaving goes through a confirmation sheet or alert
 * that shares a one-second click guard. While the dialog is resumed, an
 * Inspection_Observation_Save_Event from the EventBus hands the shared model to the target
 * fragment with result code 101 and closes the dialog.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Create_Safety_Internal_Observation_MainFragment extends DialogFragment implements View.OnClickListener, Observer {
    private static final String TAG = Create_Safety_Internal_Observation_MainFragment.class.getSimpleName();
    private RelativeLayout imageViewNext, imageViewPrevious;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    /**
     * Ordered pages shown by the pager. addFragments fills it and ScreenSlidePagerAdapter reads
     * it, so the pager page count always equals this list's size.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<Fragment>();
    private Internal_Observation_DetailsFragment observationDetailsFragment;
    private ImageView imageViewDiscard, llCancel, img_Back;
    private CustomTextView customTextViewCancel;
    private RelativeLayout rlCancel;
    private View view;
    private CustomTextView textViewTitle, txt_next;
    private SPCL_Application spcl_application;
    private Internal_Observation_ActionBy_Fragment internal_observation_actionBy_fragment;
    private Internal_Observation_AttachmentsFragment observationAttachmentsFragment;
    private Internal_Observation_Corrective_Action_Fragment internal_observation_corrective_action_fragment;
    private Internal_Observation_RootCauseFragment independentObservationRootCauseFragment;
    CreateHSEInternalObservationModel createHSEInternalObservationModel;
    /**
     * Reference to this dialog, used inside anonymous click listeners where "this" would mean the
     * listener.
     */
    private Create_Safety_Internal_Observation_MainFragment create_safety_internal_observation_mainFragment;
    private Context context;
    private Create_HSE_Internal_Observations_Best_Practices_LSA_Tab_Fragment sd_internal_observations_best_practices_lsa_tab_fragment;
    private Create_HSE_Observations_Best_Practices_Attachments_Fragment sd_internal_observations_best_practices_attachments_tab_fragment;
    private Create_HSE_Internal_Observation_SWN_Tab_One_Fragment internal_observation_swn_tab_one_fragment;
    Create_HSE_Internal_Observation_ActionBy_Fragment create_hse_internal_observation_actionBy_fragment;
    Create_HSE_Internal_Observation_AttachmentsFragment create_hse_internal_observation_attachmentsFragment;
    Create_HSE_Internal_Observation_RootCause_Fragment create_hse_internal_observation_rootCause_fragment;
    Create_HSE_Internal_Observation_CorrectiveAction_Fragment create_hse_internal_observation_correctiveAction_fragment;

    private String regionId, projectId, locationId, typeId, typeName, inspectionTypeId, inspectionTypeName, colorTheme;
    private boolean showCancel, newObservation;
    private Toolbar toolbar;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RelativeLayout rlTop;
    /**
     * Shared observation model held by the application object. Child pages that fetch the same
     * model see every value set here.
     */
    private CreateHSEInternalObservationModel createInternalObservationModel;
    private Bundle bundle, newBundle;
    /**
     * Time of the last accepted confirmation request, in elapsedRealtime milliseconds.
     * callToCloseDialog and showBackBottomSheetDialog both use it, so a request to either one
     * blocks the other for one second.
     */
    private long mLastClickTime = 0;

    ImageView imageView_SPCL_SPACE_LOGO;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_safety_internal_observation_main_fragment, container,
                false);
        // Makes the dialog window resize when the soft keyboard opens.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        create_safety_internal_observation_mainFragment = this;
        textViewTitle = view.findViewById(R.id.textView_User_Name);
        txt_next = view.findViewById(R.id.txt_next);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        // Registration is undone in onDestroyView. update is empty, so model changes do not
        // refresh this screen.
        createInternalObservationModel.addObserver(this);
        // Arguments are read with no null check, so the dialog must be created with an arguments
        // bundle.
        regionId = getArguments().getString("regionId");
        projectId = getArguments().getString("projectId");
        locationId = getArguments().getString("locationId");
        typeId = getArguments().getString("typeID");
        typeName = getArguments().getString("typeName");
        inspectionTypeId = getArguments().getString("inspectionTypeID");
        inspectionTypeName = getArguments().getString("inspectionTypeName");
        showCancel = getArguments().getBoolean("showCancel");
        newObservation = getArguments().getBoolean("newObservation");
        String titleName = getArguments().getString("titlename");
        // Title fallback order: the "titlename" argument, then an "HSE" lookup by typeName,
        // then typeName itself. Only a non-empty lookup result is also copied into
        // Constants.New_Inspection_TypeName.
        if (TextUtils.isEmpty(titleName)) {
            SPCL_DatabaseHandler DbHndler = new SPCL_DatabaseHandler(getActivity());
            String allObservationType = DbHndler.getAllObservationType("HSE", typeName);
            if (TextUtils.isEmpty(allObservationType)) {
                setHeader(typeName);
            } else {
                setHeader(allObservationType);
                Constants.New_Inspection_TypeName = allObservationType;
            }
        } else {
            setHeader(titleName);
        }
        createInternalObservationModel.setInspectionTypeName(inspectionTypeName);
        createInternalObservationModel.setRegionID(regionId);
        createInternalObservationModel.setProjectID(projectId);
        createInternalObservationModel.setLocationID(locationId);
        createInternalObservationModel.setObservationTypeID(typeId);
        createInternalObservationModel.setObservationTypeName(typeName);
        createInternalObservationModel.setInspectionTypeId(inspectionTypeId);
        createInternalObservationModel.setInspectionTypeName(inspectionTypeName);
        createInternalObservationModel.setShowCancel(showCancel);
        createInternalObservationModel.setNewObservation(newObservation);
        // Every observation started here begins with the open status id and name.
        createInternalObservationModel.setObservationStatusID(Constants.OBSERVATION_OPEN_STATUS_ID_KEY);
        createInternalObservationModel.setObservationStatusName(Constants.OBSERVATION_OPEN_STATUS_NAME_KEY);
        // Must run before the pager is set up, because the offscreen limit below is taken from the
        // list size.
        addFragments();
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // Sets the offscreen limit to the page count, so every page stays alive and keeps its
        // entered data while the user swipes.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        // The listener calls showArrows from scroll callbacks, so the arrows follow swipes as well
        // as button taps.
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        llCancel = view.findViewById(R.id.ll_Cancel);
        img_Back = view.findViewById(R.id.img_Back);

        rlTop = view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        colorTheme = spcl_universalFunctions.globalTheme();
        // Runs after img_Back, llCancel, txt_next and textViewTitle have been found, because
        // applyTheme tints all four.
        applyTheme(colorTheme);
        // Only these four views get listeners in this method.
        llCancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        createInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Fills the shared model with ids and names from the arguments, including region, project and
     * location names, then builds the page list. When the arguments have no typeName, typeID or
     * newObservation key, no pages are added and the pager is empty.
     */
    private void addFragments() {
        bundle = new Bundle();
        bundle = getArguments();
        if (bundle != null) {
            createInternalObservationModel.setObservationTypeID(bundle.getString("typeID"));
            createInternalObservationModel.setObservationTypeName(bundle.getString("typeName"));
            createInternalObservationModel.setRegionID(bundle.getString("regionId"));
            createInternalObservationModel.setProjectID(bundle.getString("projectId"));
            createInternalObservationModel.setLocationID(bundle.getString("locationId"));
            createInternalObservationModel.setRegionName(bundle.getString("regionName"));
            createInternalObservationModel.setProjectName(bundle.getString("projectName"));
            createInternalObservationModel.setLocationName(bundle.getString("locationName"));
            createInternalObservationModel.setInspectionTypeId(bundle.getString("inspectionTypeID"));
            createInternalObservationModel.setInspectionTypeName(bundle.getString("inspectionTypeName"));
            if (bundle.containsKey("typeName") && bundle.containsKey("typeID") && bundle.containsKey("newObservation")) {
                createInternalObservationModel.setObservationTypeID(bundle.getString("typeID"));
                createInternalObservationModel.setObservationTypeName(bundle.getString("typeName"));
                createInternalObservationModel.setNewObservation(bundle.getBoolean("newObservation"));
                createInternalObservationModel.setInspectionTypeName(bundle.getString("inspectionTypeName"));
                // "object" holds a serialized observation that is passed unchanged to every page.
                // When it is absent, newBundle keeps its previous value, null on first creation,
                // and the pages get that.
                if (bundle.containsKey("object")) {
                    // The cast needs the stored value to be a
                    // Quality_Inspection_Observation_Model, or a ClassCastException is thrown.
                    Quality_Inspection_Observation_Model quick_observation_model = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");
                    System.out.println("Impact Name :- " + quick_observation_model.getImpactName());
                    System.out.println("Likelihood Name :- " + quick_observation_model.getLikelihoodName());
                    newBundle = new Bundle();
                    newBundle.putSerializable("object", bundle.getSerializable("object"));
                    if (quick_observation_model.getBestPracticeImageAttachmentsArrayList() != null) {
                        System.out.println("New Observation Image List Size :- " + quick_observation_model.getBestPracticeImageAttachmentsArrayList().size());
                    }
                    if (quick_observation_model.getBestPracticeDocumentAttachmentsArrayList() != null) {
                        System.out.println("New Observation Document List Size :- " + quick_observation_model.getBestPracticeDocumentAttachmentsArrayList().size());
                    }
                }
                // The type name is compared case-insensitively. "BestPractice" gives two pages, an
                // LSA tab and then attachments. Any other type takes the else branch.
                if (bundle.getString("typeName").equalsIgnoreCase("BestPractice")) {
                    sd_internal_observations_best_practices_lsa_tab_fragment = new Create_HSE_Internal_Observations_Best_Practices_LSA_Tab_Fragment();
                    sd_internal_observations_best_practices_lsa_tab_fragment.setArguments(newBundle);
                    sd_internal_observations_best_practices_attachments_tab_fragment = new Create_HSE_Observations_Best_Practices_Attachments_Fragment();
                    sd_internal_observations_best_practices_attachments_tab_fragment.setArguments(newBundle);
                    fragmentArrayList.add(sd_internal_observations_best_practices_lsa_tab_fragment);
                    fragmentArrayList.add(sd_internal_observations_best_practices_attachments_tab_fragment);
                } else {
                    // "SWN" puts its own tab in front of the common pages. SWN therefore has six
                    // pages and any other non-BestPractice type has five.
                    if (bundle.getString("typeName").equalsIgnoreCase("SWN")) {
                        internal_observation_swn_tab_one_fragment = new Create_HSE_Internal_Observation_SWN_Tab_One_Fragment();
                        internal_observation_swn_tab_one_fragment.setArguments(newBundle);
                        fragmentArrayList.add(internal_observation_swn_tab_one_fragment);
                    }
                    create_hse_internal_observation_rootCause_fragment = new Create_HSE_Internal_Observation_RootCause_Fragment();
                    create_hse_internal_observation_rootCause_fragment.setArguments(newBundle);
                    internal_observation_corrective_action_fragment = new Internal_Observation_Corrective_Action_Fragment();
                    internal_observation_corrective_action_fragment.setArguments(newBundle);
                    independentObservationRootCauseFragment = new Internal_Observation_RootCauseFragment();
                    independentObservationRootCauseFragment.setArguments(newBundle);
                    internal_observation_actionBy_fragment = new Internal_Observation_ActionBy_Fragment();
                    internal_observation_actionBy_fragment.setArguments(newBundle);
                    observationAttachmentsFragment = new Internal_Observation_AttachmentsFragment();
                    observationAttachmentsFragment.setArguments(newBundle);

                    create_hse_internal_observation_actionBy_fragment = new Create_HSE_Internal_Observation_ActionBy_Fragment();
                    create_hse_internal_observation_actionBy_fragment.setArguments(newBundle);
                    create_hse_internal_observation_attachmentsFragment = new Create_HSE_Internal_Observation_AttachmentsFragment();
                    create_hse_internal_observation_attachmentsFragment.setArguments(newBundle);
                    create_hse_internal_observation_correctiveAction_fragment = new Create_HSE_Internal_Observation_CorrectiveAction_Fragment();
                    create_hse_internal_observation_correctiveAction_fragment.setArguments(newBundle);

                    // Page order is create root cause, root cause, corrective action, action by,
                    // then attachments.
                    fragmentArrayList.add(create_hse_internal_observation_rootCause_fragment);
                    fragmentArrayList.add(independentObservationRootCauseFragment);
                    fragmentArrayList.add(create_hse_internal_observation_correctiveAction_fragment);
                    fragmentArrayList.add(create_hse_internal_observation_actionBy_fragment);
                    fragmentArrayList.add(create_hse_internal_observation_attachmentsFragment);
                }
            }
        }

    }

    private void setHeader(String title) {
        textViewTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // On the first page, Previous goes to the host activity's back handling instead of the
            // previous page.
            case R.id.imageView_Previous:
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    // showArrows is given the item the pager now reports as current.
                    showArrows(mPager.getCurrentItem());
                } else {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.imageView_Next:

                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.imageView_Discard:

                dismiss();
                break;
            case R.id.textView_Cancel:

                // With no arguments, or with isFromInspection present and false, Cancel does
                // nothing. With the key missing, or with it true, the confirmation alert is shown.
                Bundle bundle = getArguments();
                if (bundle != null) {
                    if (bundle.containsKey("isFromInspection")) {
                        if (bundle.getBoolean("isFromInspection")) {
                            callToCloseDialog();
                        }
                    } else {
                        callToCloseDialog();
                    }
                }
                break;
            case R.id.img_Back:

                // Below Lollipop the back confirmation is not shown, so this button has no effect
                // there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    showBackBottomSheetDialog();
                }
                break;

            case R.id.rlCancel:
                dismiss();
                break;
            case R.id.ll_Cancel:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    showBackBottomSheetDialog();
                }
                break;
        }
    }

    /**
     * Shows or hides the arrows for a page index. With five pages: 0 hides Previous, 4 removes
     * Next, 2 shows both. Previous uses INVISIBLE, which keeps its layout space, while Next uses
     * GONE. A single page matches the first branch, so Next stays visible.
     */
    private void showArrows(int position) {
        if (position == 0) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else if ((position + 1) == fragmentArrayList.size()) {
            imageViewNext.setVisibility(View.GONE);
            imageViewPrevious.setVisibility(View.VISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered here and unregistered in onPause, so save events reach this dialog only while
        // it is resumed.
        EventBus.getDefault().register(this);

        // The listener is set on every resume and replaces the earlier one.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Both the down and up events of a back press reach this listener. The one-second
                // guard in showBackBottomSheetDialog stops a second sheet. Returning true consumes
                // the key, so back never dismisses the dialog directly, even on devices where no
                // sheet is shown.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        showBackBottomSheetDialog();
                    }
                    return true;
                }
                return false;
            }
        });


    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Puts the shared model in the "observation" extra and calls the target fragment's
     * onActivityResult directly with result code 101. A target fragment must have been set, or the
     * call fails with a NullPointerException.
     */
    @Subscribe
    public void onEvent(Inspection_Observation_Save_Event save_event) {

        Intent data = new Intent();
        data.putExtra("observation", createInternalObservationModel);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 101, data);
        dismiss();
    }

    /**
     * Shows a Warning alert asking whether to leave. Yes dismisses this dialog and No closes only
     * the alert. Example: requests at 5000 and 5400 ms give one alert because the second is under
     * 1000 ms later, and a request at 6100 ms is accepted.
     */
    private void callToCloseDialog() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.cancel_dialog_message))
                .setTitle("Warning");

        // Add the buttons
        builder.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked OK button
                create_safety_internal_observation_mainFragment.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User cancelled the dialog
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        // Buttons exist only once the dialog is shown
        dialog.show();
        // colorTheme must be a colour string that Color.parseColor accepts, or this line throws
        // IllegalArgumentException.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Sets the global flag on every stop, including when the app only goes to the background,
        // not just when the dialog closes.
        Constants.CALL_TO_OBSEVARTION_SCREEN = true;
    }

    /**
     * Dialog For Back Press
     */
    public void showBackBottomSheetDialog() {
        // Shares mLastClickTime with callToCloseDialog, so a sheet and an alert cannot both open
        // within one second.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // Uses the context saved in onAttach, so this may only be called while the fragment is
        // attached.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);

        // design_bottom_sheet is the container id that the Material library gives to the sheet's
        // content. Setting it to expanded shows the whole sheet without dragging.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout)
                bottomSheetDialog.findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        TextView txt_title, txt_heading, txt_yes, txt_cancel;
        txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));

        txt_title.setText("Warning");
        txt_heading.setText(getResources().getString(R.string.cancel_dialog_message));

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the sheet first, then this dialog. This dialog's own dismissal triggers
                // onPause, which unregisters it from the EventBus.
                bottomSheetDialog.dismiss();
                create_safety_internal_observation_mainFragment.dismiss();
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
     * Returns the instances already built in fragmentArrayList instead of creating new ones, and
     * reports the list size as the page count.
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
     * Required by Observer and left empty, so notifications from the shared model are ignored
     * here.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Applies the theme colour to the toolbar background, to the back and cancel icons, and to the
     * Next and title text. DrawableCompat.wrap is applied before tinting so the tint works on
     * older API levels too. The public method needs img_Back, llCancel, txt_next and textViewTitle
     * to have been found already.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        Drawable drawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(drawable);

        Drawable llcancel = VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null);
        llcancel = DrawableCompat.wrap(llcancel);
        DrawableCompat.setTint(llcancel, Color.parseColor(colorTheme));
        llCancel.setImageDrawable(llcancel);

        txt_next.setTextColor(Color.parseColor(colorTheme));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Arrows are updated only in onPageScrolled, whose first argument is the index of the leftmost
     * visible page. On a forward swipe from 2 to 3, that index is 2 during the swipe and 3 once
     * the pager settles. On a backward swipe from 3 to 2, it is already 2 during the swipe.
     * onPageSelected and onPageScrollStateChanged do nothing.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

            // Runs many times during each swipe.
            showArrows(i);
        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

}

/*
 * A full-screen dialog that takes the user through creating a quality internal observation as a
 * series of pages in a ViewPager. onCreateView copies the launch arguments into the
 * create-observation model held by the application object. It titles the header, then builds the
 * page list by observation type name, and only then sets up the pager and its arrow buttons. Each
 * page gets a derived bundle built in addFragments rather than the raw arguments. Model observers
 * live from onCreateView to onDestroyView and EventBus registration from onResume to onPause. A
 * save event returns the model to the target fragment and closes the dialog.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click listener for its own navigation buttons and as an Observer of both shared
 * observation models; its update callback is empty.
 */
public class Create_Quality_Internal_Observation_MainFragment extends DialogFragment implements View.OnClickListener, Observer {
    private static final String TAG = Create_Quality_Internal_Observation_MainFragment.class.getSimpleName();
    /**
     * The order of this list is the order of the pager positions. addFragments fills it once, and
     * its size drives the offscreen limit, the adapter count and the arrow visibility rules.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private Context context;
    private View view;
    private String regionId;
    private String projectId;
    private String locationId;
    private String typeId;
    private String typeName;
    private String inspectionTypeId;
    private String inspectionTypeName;
    private RelativeLayout rlTop;
    private boolean showCancel;
    /**
     * bundle is this fragment's own arguments. newBundle is the smaller bundle given to every
     * page: it always carries IsFromUpdate, and when an existing observation is passed it also
     * carries that object plus clear_model_id.
     */
    private Bundle bundle, newBundle;
    private TextView txt_next;
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private Create_Quality_Internal_Observation_MainFragment create_quality_internal_observation_mainFragment;
    private ViewPager mPager;
    /**
     * Arrow visibility is refreshed from onPageScrolled, not onPageSelected, so it updates on
     * every scroll frame of a swipe as well as after button moves; i is the position of the
     * leftmost visible page.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            showArrows(i);
        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };
    private PagerAdapter mPagerAdapter;
    private RelativeLayout imageView_SPCL_SPACE_LOGO;
    /**
     * onCreateView replaces this instance with one built from the attached activity before any
     * font or theme call uses it.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
    private RelativeLayout imageViewNext;
    private RelativeLayout imageViewPrevious;
    private ImageView llCancel;
    private String colorTheme;
    private Create_Quality_Observations_Best_Practices_Attachments_Fragment createQuality_internal_observations_best_practices_attachments_tab_fragment;
    private Create_Quality_Internal_Observations_Best_Practices_LSA_Tab_Fragment createQuality_internal_observations_best_practices_lsa_tab_fragment;
    private Create_Quality_Internal_Observation_CorrectiveAction_Fragment createQualityInternal_observation_correctiveAction_fragment;
    private Create_Quality_Internal_Observation_ActionBy_Fragment createQualityInternal_observation_actionBy_Fragment;
    private Create_Quality_Internal_Observation_AttachmentsFragment createQualityInternal_observation_attachmentsFragment;
    private Create_Quality_Internal_Observation_RootCause_Fragment createQualityInternal_observation_rootCause_Fragment;
    private Create_Quality_Internal_Observation_SWN_Tab_One_Fragment createQualityInternal_observation_swn_tab_one_fragment;
    private Toolbar toolbar;
    private TextView textViewTitle;
    private SPCL_Application spcl_application;
    private CreateQualityInternalObservationModel createQualityInternalObservationModel;
    /**
     * Time in SystemClock.elapsedRealtime milliseconds of the last accepted close request, used by
     * callToCloseDialog to ignore repeats within one second.
     */
    private long mLastClickTime = 0;
    private boolean newObservation;
    private ImageView img_Back;
    /**
     * Set by the first hardware back press inside the dialog; while it is true, the next back
     * press leaves the screen.
     */
    boolean backPressed = false;
    /**
     * Header text supplied by the caller; when it is empty the header falls back to a database
     * lookup by type name.
     */
    private String DisplayName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Font Theme applied
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_quality_internal_observation_main_fragment, container, false);

        // Self-reference used by the anonymous dialog and button callbacks to dismiss this
        // fragment from inside inner classes.
        create_quality_internal_observation_mainFragment = this;

        //Model Initialization
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model instance is owned by the application object, so any other code that holds it
        // sees the values this dialog sets.
        createQualityInternalObservationModel = spcl_application.getQualityCreateInternalObservationModel();
        createQualityInternalObservationModel.addObserver(this);

        updateQualityInternalObservationModel = spcl_application.getQualityUpdateInternalObservationModel();
        updateQualityInternalObservationModel.addObserver(this);
        // Puts the shared update model into non-update mode, because this screen creates an
        // observation.
        updateQualityInternalObservationModel.setUpdate(false);

        // getArguments() is dereferenced directly here, so this dialog must be opened with an
        // arguments bundle.
        regionId = getArguments().getString("regionId");
        projectId = getArguments().getString("projectId");
        locationId = getArguments().getString("locationId");
        typeId = getArguments().getString("typeID");
        typeName = getArguments().getString("typeName");
        inspectionTypeId = getArguments().getString("inspectionTypeID");
        inspectionTypeName = getArguments().getString("inspectionTypeName");
        showCancel = getArguments().getBoolean("showCancel");
        newObservation = getArguments().getBoolean("newObservation");
        DisplayName = getArguments().getString("DisplayName");
        // Header choice: a non-empty DisplayName wins. Otherwise the database is asked for the
        // Quality display name of typeName, and if that is empty too the raw typeName is shown.
        // Only the first two cases write Constants.New_Inspection_TypeName, so with the raw
        // fallback that global keeps whatever value it had before.
        if (TextUtils.isEmpty(DisplayName)) {
            SPCL_DatabaseHandler db = new SPCL_DatabaseHandler(getActivity());
            String newObservationName = db.getAllObservationType("Quality", typeName);
            if (TextUtils.isEmpty(newObservationName)) {
                setHeader(typeName);
                Log.d("msg", "msgss==2" + typeName);
            } else {
                setHeader(newObservationName);
                Log.d("msg", "msgss==" + newObservationName);
                Constants.New_Inspection_TypeName = newObservationName;
            }
        } else {
            setHeader(DisplayName);
            Log.d("msg", "msgss==1" + DisplayName);
            Constants.New_Inspection_TypeName = DisplayName;
        }

        // addFragments sets these same keys again from the same bundle, and it also sets the
        // region, project and location names and the elevated-from id.
        createQualityInternalObservationModel.setRegionID(regionId);
        createQualityInternalObservationModel.setProjectID(projectId);
        createQualityInternalObservationModel.setLocationID(locationId);
        createQualityInternalObservationModel.setObservationTypeID(typeId);
        createQualityInternalObservationModel.setObservationTypeName(typeName);
        createQualityInternalObservationModel.setInspectionTypeId(inspectionTypeId);
        createQualityInternalObservationModel.setInspectionTypeName(inspectionTypeName);
        createQualityInternalObservationModel.setShowCancel(showCancel);
        createQualityInternalObservationModel.setNewObservation(newObservation);

        // Every observation created here starts in the open status.
        createQualityInternalObservationModel.setObservationStatusID(Constants.OBSERVATION_OPEN_STATUS_ID_KEY);
        createQualityInternalObservationModel.setObservationStatusName(Constants.OBSERVATION_OPEN_STATUS_NAME_KEY);

        // This must run before the adapter and offscreen limit below, because both read
        // fragmentArrayList.
        addFragments();

        rlTop = view.findViewById(R.id.rlTop);
        txt_next = view.findViewById(R.id.txt_next);

        mPager = view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // The offscreen limit equals the page count, so every page stays attached. This keeps the
        // pre-built instances and their entered data alive instead of letting
        // FragmentStatePagerAdapter destroy and restore them.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);

        imageViewNext = view.findViewById(R.id.imageView_Next);
        imageViewPrevious = view.findViewById(R.id.imageView_Previous);

        llCancel = view.findViewById(R.id.ll_Cancel);
        img_Back = view.findViewById(R.id.img_Back);

        llCancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);

        spcl_universalFunctions.hideSpaceLoader(getContext());

        // The header strip gets the app-wide themed background image, and the icons and texts get
        // the themed color below.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        colorTheme = spcl_universalFunctions.globalTheme();
        // applyTheme uses img_Back, llCancel, textViewTitle and txt_next, so it has to run after
        // setHeader and the view lookups above.
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Both models belong to the application object and outlive this fragment. Removing the
        // observers here stops them from holding a reference to a destroyed view.
        createQualityInternalObservationModel.deleteObserver(this);
        updateQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Builds the page sequence from typeName. Best practices gives two pages (LSA, attachments).
     * SWN gives five pages (SWN tab, root cause, corrective action, action by, attachments). Any
     * other type gives the last four of those. Every page receives newBundle, so when the
     * arguments are null, each page gets null arguments.
     */
    private void addFragments() {
        bundle = this.getArguments();
        if (bundle != null) {
            createQualityInternalObservationModel.setObservationTypeID(bundle.getString("typeID"));
            createQualityInternalObservationModel.setObservationTypeName(bundle.getString("typeName"));
            createQualityInternalObservationModel.setRegionID(bundle.getString("regionId"));
            createQualityInternalObservationModel.setProjectID(bundle.getString("projectId"));
            createQualityInternalObservationModel.setLocationID(bundle.getString("locationId"));
            createQualityInternalObservationModel.setRegionName(bundle.getString("regionName"));
            createQualityInternalObservationModel.setProjectName(bundle.getString("projectName"));
            createQualityInternalObservationModel.setLocationName(bundle.getString("locationName"));
            createQualityInternalObservationModel.setInspectionTypeId(bundle.getString("inspectionTypeID"));
            createQualityInternalObservationModel.setInspectionTypeName(bundle.getString("inspectionTypeName"));
            createQualityInternalObservationModel.setShowCancel(bundle.getBoolean("showCancel"));
            createQualityInternalObservationModel.setElevatedFromObservationID(bundle.getString("elevatedFromObservationID"));
            this.newBundle = new Bundle();
            // Only the presence of IsFromUpdate matters, not its value. An argument
            // IsFromUpdate=false still forwards true.
            if (bundle.containsKey("IsFromUpdate")) {
                this.newBundle.putBoolean("IsFromUpdate", true);
            } else {
                this.newBundle.putBoolean("IsFromUpdate", false);
            }
            // An existing observation is passed through unchanged to each page, together with
            // clear_model_id=true; the attachment list sizes are only printed.
            if (bundle.containsKey("object")) {
                Quality_Inspection_Observation_Model observation = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");
                this.newBundle.putSerializable("object", bundle.getSerializable("object"));
                this.newBundle.putBoolean("clear_model_id", true);
                if (observation.getObservationImageAttachmentsArrayList() != null) {
                    System.out.println("New Observation Image List Size :- " + observation.getObservationImageAttachmentsArrayList().size());
                }
                if (observation.getObservationDocumentAttachmentsArrayList() != null) {
                    System.out.println("New Observation Document List Size :- " + observation.getObservationDocumentAttachmentsArrayList().size());
                }
            }
        }
        // The comparison ignores case, and typeName must be non-null here.
        if (typeName.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
            createQuality_internal_observations_best_practices_lsa_tab_fragment = new Create_Quality_Internal_Observations_Best_Practices_LSA_Tab_Fragment();
            createQuality_internal_observations_best_practices_lsa_tab_fragment.setArguments(newBundle);
            createQuality_internal_observations_best_practices_attachments_tab_fragment = new Create_Quality_Observations_Best_Practices_Attachments_Fragment();
            createQuality_internal_observations_best_practices_attachments_tab_fragment.setArguments(newBundle);

            fragmentArrayList.add(createQuality_internal_observations_best_practices_lsa_tab_fragment);
            fragmentArrayList.add(createQuality_internal_observations_best_practices_attachments_tab_fragment);
        } else {
            if (typeName.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)) {
                createQualityInternal_observation_swn_tab_one_fragment = new Create_Quality_Internal_Observation_SWN_Tab_One_Fragment();
                createQualityInternal_observation_swn_tab_one_fragment.setArguments(newBundle);

                fragmentArrayList.add(createQualityInternal_observation_swn_tab_one_fragment);
            }

            createQualityInternal_observation_rootCause_Fragment = new Create_Quality_Internal_Observation_RootCause_Fragment();
            createQualityInternal_observation_rootCause_Fragment.setArguments(newBundle);
            createQualityInternal_observation_correctiveAction_fragment = new Create_Quality_Internal_Observation_CorrectiveAction_Fragment();
            createQualityInternal_observation_correctiveAction_fragment.setArguments(newBundle);
            createQualityInternal_observation_actionBy_Fragment = new Create_Quality_Internal_Observation_ActionBy_Fragment();
            createQualityInternal_observation_actionBy_Fragment.setArguments(newBundle);
            createQualityInternal_observation_attachmentsFragment = new Create_Quality_Internal_Observation_AttachmentsFragment();
            createQualityInternal_observation_attachmentsFragment.setArguments(newBundle);

            fragmentArrayList.add(createQualityInternal_observation_rootCause_Fragment);
            fragmentArrayList.add(createQualityInternal_observation_correctiveAction_fragment);
            fragmentArrayList.add(createQualityInternal_observation_actionBy_Fragment);
            fragmentArrayList.add(createQualityInternal_observation_attachmentsFragment);
        }
    }

    /**
     * Needs the inflated view, so it can only be called after inflate. The title text lives in
     * this fragment's layout, and the activity's toolbar is only looked up and kept in the field.
     */
    private void setHeader(String str) {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(str);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Discard:
                create_quality_internal_observation_mainFragment.dismiss();
                break;
            case R.id.imageView_Next:
                // Next moves one page forward and then recomputes the arrows from the pager's
                // actual current item.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.imageView_Previous:
                // On the first page, Previous does not move the pager and instead hands the back
                // action to the activity.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.img_Back:
                dismiss();
                break;
            // Sets the global checkForDialog flag before forwarding the back action, so the
            // activity's back handling sees that the cancel button was used.
            case R.id.ll_Cancel:
                Constants.checkForDialog = true;
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * With four pages, position 0 shows only Next, position 3 shows only Previous, and positions 1
     * and 2 show both. With a single page the first branch wins, so Next stays visible.
     */
    private void showArrows(int currentItem) {
        if (currentItem == 0) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else if (currentItem + 1 == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered here and unregistered in onPause, so save events are handled only while this
        // dialog is resumed.
        EventBus.getDefault().register(this);
        // The key listener is installed again on each resume. Returning true for the back key
        // stops the dialog's default dismissal, so this code decides when the screen closes.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The first back press is swallowed; the second one leaves the screen
                    if (backPressed) {
                        // As with the cancel button, the flag is set before delegating to the
                        // activity's back handling.
                        Constants.checkForDialog = true;
                        getActivity().onBackPressed();
                    } else
                        backPressed = true;

                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * getItem returns the instances built in addFragments instead of creating new ones, so each
     * position always maps to the same page object.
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
     * Handles the save event from a page. It returns the shared model to the fragment set as
     * target, using the target request code, result code 101 and isUserDefined=false, then closes.
     * The opener must have set a target fragment.
     */
    @Subscribe
    public void onEvent(Inspection_Observation_Save_Event event) {
        Intent intent = new Intent();
        intent.putExtra("isUserDefined", false);
        intent.putExtra("observation", createQualityInternalObservationModel);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 101, intent);
        dismiss();
    }

    /**
     * Confirmation before closing, debounced by elapsed time. For example, calls at 5000 ms and
     * 5600 ms show one dialog, because 600 < 1000. Yes dismisses this whole fragment, and No
     * closes only the alert.
     */
    private void callToCloseDialog() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.cancel_dialog_message))
                .setTitle("Warning");
        builder.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        create_quality_internal_observation_mainFragment.dismiss();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        // The buttons only exist once the dialog is shown
        alertDialog.show();
        // colorTheme must be a string that Color.parseColor accepts, otherwise this throws
        // IllegalArgumentException.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * A bottom-sheet form of the same close confirmation. Yes closes both the sheet and this
     * fragment, and Cancel closes only the sheet.
     */
    private void showBottomSheetDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.SheetDialog);
        bottomSheetDialog.setContentView(R.layout.send_request_bottomsheet);

        FrameLayout frameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // design_bottom_sheet is the Material library's sheet container; forcing STATE_EXPANDED
        // shows the whole sheet at once instead of a peek height.
        BottomSheetBehavior.from(frameLayout).setState(BottomSheetBehavior.STATE_EXPANDED);

        final TextView txt_title = bottomSheetDialog.findViewById(R.id.txt_title);
        final TextView txt_heading = bottomSheetDialog.findViewById(R.id.txt_heading);
        final TextView txt_yes = bottomSheetDialog.findViewById(R.id.txt_yes);
        final TextView txt_cancel = bottomSheetDialog.findViewById(R.id.txt_cancel);

        txt_title.setText(getResources().getString(R.string.cancel_dialog_message));

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                create_quality_internal_observation_mainFragment.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void onStop() {
        super.onStop();

        // Sets the global observation-screen flag on every stop, whether the dialog is closing or
        // only being hidden.
        Constants.CALL_TO_OBSEVARTION_SCREEN = true;

    }

    /**
     * theme must be a color string accepted by Color.parseColor, such as "#1E88E5"; an invalid
     * value throws IllegalArgumentException on the first parse.
     */
    public void applyTheme(String theme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);

        img_Back.setColorFilter(Color.parseColor(theme));
        llCancel.setColorFilter(Color.parseColor(theme));
        textViewTitle.setTextColor(Color.parseColor(theme));
        txt_next.setTextColor(Color.parseColor(theme));
    }
}

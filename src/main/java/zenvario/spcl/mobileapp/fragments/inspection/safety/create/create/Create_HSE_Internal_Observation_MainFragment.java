/*
 * Runs a multi-page dialog for creating an internal observation. It copies the launch arguments
 * into an observation model obtained from the application object, then builds an ordered list of
 * page fragments chosen by the observation type name and shows them in a ViewPager. Next and
 * previous arrows step through the pages, and their visibility follows the current position. While
 * the dialog is resumed, an EventBus save event hands the model back to the target fragment
 * through onActivityResult and closes the dialog. The fragment observes the model from view
 * creation until view destruction.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_ActionBy_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_AttachmentsFragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_CorrectiveAction_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_RootCause_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observation_SWN_Tab_One_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Internal_Observations_Best_Practices_LSA_Tab_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create.Create_Quality_Observations_Best_Practices_Attachments_Fragment;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A dialog fragment that handles its own arrow and cancel clicks, and that implements Observer so
 * it can be added to and later removed from the observation model.
 */
public class Create_HSE_Internal_Observation_MainFragment extends DialogFragment implements View.OnClickListener, Observer {

    private static final String TAG = "Create_HSE_Internal_Observation_MainFragment";

    private View view;
    private Toolbar toolbar;
    private TextView textViewTitle;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private ImageView ll_Cancel;
    private ImageView img_Back;
    private Context context;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private Create_Quality_Internal_Observation_RootCause_Fragment createQualityInternal_observation_rootCause_Fragment;
    private Create_Quality_Internal_Observation_CorrectiveAction_Fragment createQualityInternal_observation_correctiveAction_fragment;
    private Create_Quality_Internal_Observation_SWN_Tab_One_Fragment createQualityInternal_observation_swn_tab_one_fragment;
    private Create_Quality_Internal_Observation_ActionBy_Fragment createQualityInternal_observation_actionBy_Fragment;
    private Create_Quality_Internal_Observation_AttachmentsFragment createQualityInternal_observation_attachmentsFragment;
    private Create_Quality_Internal_Observations_Best_Practices_LSA_Tab_Fragment createQuality_internal_observations_best_practices_lsa_tab_fragment;
    private Create_Quality_Observations_Best_Practices_Attachments_Fragment createQuality_internal_observations_best_practices_attachments_tab_fragment;


    /**
     * Arrow visibility is driven from onPageScrolled rather than onPageSelected, so the arrows
     * refresh repeatedly while the user is swiping. The position passed in is that of the leftmost
     * visible page.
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

    private ImageView imageViewNext, imageViewPrevious, imageViewClose;
    /**
     * Page order in the ViewPager is the insertion order of this list. addFragments fills it once,
     * and both the adapter and showArrows read its size.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private TextView txt_next;
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private CreateHSEInternalObservationModel createQualityInternalObservationModel;
    private SPCL_Application spcl_application;
    private ImageView llCancel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private Bundle bundle;
    private Bundle newBundle;
    /**
     * Raw launch arguments. Note that the type and inspection-type ids are read under the keys
     * "typeID" and "inspectionTypeID", not with the lowercase "Id" suffix used for the region,
     * project and location keys.
     */
    private String regionId, projectId, locationId, typeId, typeName, inspectionTypeId, inspectionTypeName;
    /**
     * Self reference that the close-confirmation dialog's positive button uses to dismiss this
     * fragment from inside an anonymous listener.
     */
    private Create_HSE_Internal_Observation_MainFragment create_quality_internal_observation_mainFragment;

    private boolean showCancel;
    private boolean newObservation;
    /**
     * Time in SystemClock.elapsedRealtime milliseconds of the last accepted close request.
     * callToCloseDialog uses it to ignore repeats within one second.
     */
    private long mLastClickTime = 0;
    /**
     * Set on the first back key event and never cleared in this class, so every back key event
     * after that is forwarded to the activity.
     */
    boolean backPressed = false;
    /**
     * getString can overwrite this default with null. TextUtils.isEmpty treats null and "" alike,
     * so both fall through to the database lookup for the header.
     */
    private String DisplayName="";


    public Create_HSE_Internal_Observation_MainFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        //Get universal functions reference and update the font theme
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = layoutInflater.inflate(R.layout.fragment_create_quality_internal_observation_main_fragment, container, false);
        // The loader is shown here and hidden again near the end of this same method, so it covers
        // view setup only.
        spcl_universalFunctions.showSpaceLoader(getContext());
        create_quality_internal_observation_mainFragment = Create_HSE_Internal_Observation_MainFragment.this;

        spcl_application = (SPCL_Application) getActivity().getApplication();
        createQualityInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        // Registering before the setters below run means any notifications those setters trigger
        // reach update.
        createQualityInternalObservationModel.addObserver(this);


        //read the bundle data here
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

        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        imageView_SPCL_SPACE_LOGO.setOnClickListener(view -> ((AppBaseActivity) getActivity()).clickHomePage());
        // Header choice example: with DisplayName empty and a lookup for ("HSE", typeName) that
        // returns empty, the header is typeName. If the lookup returns text, that text is used
        // instead. A non-empty DisplayName always wins.
        if (TextUtils.isEmpty(DisplayName)) {
            SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
            String typeStr = spcl_databaseHandler.getAllObservationType("HSE", typeName);
            if (TextUtils.isEmpty(typeStr)) {
                setHeader(typeName);
            } else {
                setHeader(typeStr);
            }
        }else {
            setHeader(DisplayName);
        }
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        txt_next = (TextView) view.findViewById(R.id.txt_next);
        // These fields are written again from the same bundle inside addFragments, which also adds
        // the region, project and location names and elevatedFromObservationID.
        createQualityInternalObservationModel.setRegionID(regionId);
        createQualityInternalObservationModel.setProjectID(projectId);
        createQualityInternalObservationModel.setLocationID(locationId);
        createQualityInternalObservationModel.setObservationTypeID(typeId);
        createQualityInternalObservationModel.setObservationTypeName(typeName);
        createQualityInternalObservationModel.setInspectionTypeId(inspectionTypeId);
        createQualityInternalObservationModel.setInspectionTypeName(inspectionTypeName);
        createQualityInternalObservationModel.setShowCancel(showCancel);
        createQualityInternalObservationModel.setNewObservation(newObservation);
        // Every observation created here starts with the open status id and name from Constants.
        createQualityInternalObservationModel.setObservationStatusID(Constants.OBSERVATION_OPEN_STATUS_ID_KEY);
        createQualityInternalObservationModel.setObservationStatusName(Constants.OBSERVATION_OPEN_STATUS_NAME_KEY);

        // Must run before the pager setup below, because the offscreen limit and the adapter count
        // both come from fragmentArrayList. It also needs typeName, which is assigned above.
        addFragments();
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // A limit equal to the page count keeps every page's fragment alive, so data entered on
        // one page survives paging to the far end and back.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);

        imageViewNext = (ImageView) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (ImageView) view.findViewById(R.id.imageView_Previous);
        // Finds the same view as ll_Cancel. Both fields therefore point at one view, which gets
        // tinted and handles clicks.
        llCancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        imageViewClose = (ImageView) view.findViewById(R.id.imageView_Discard);
        imageViewClose.setOnClickListener(this);
        llCancel.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        spcl_universalFunctions.hideSpaceLoader(getContext());
        //apply font and theme change
        colorTheme = spcl_universalFunctions.globalTheme();
        // Runs after img_Back, ll_Cancel and txt_next are found, because applyTheme tints all
        // three.
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Copies the arguments into the model and builds one shared bundle for every page, then picks
     * the pages by typeName. A best-practices type gives two pages: the LSA tab and the
     * attachments page. Any other type gives root cause, corrective action, action by and
     * attachments. An SWN type adds an SWN page in front of those four. Example: an SWN type
     * yields five pages, with the SWN page at index 0.
     */
    private void addFragments() {
        bundle = getArguments();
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
            newBundle = new Bundle();
            // Only the presence of the key matters here, so an "IsFromUpdate" stored as false
            // still forwards true to the pages.
            if (bundle.containsKey("IsFromUpdate")) {
                newBundle.putBoolean("IsFromUpdate", true);
            } else {
                newBundle.putBoolean("IsFromUpdate", false);
            }

            // The serialized object is passed on to every page together with clear_model_id set to
            // true. The cast copy here is only used to log its image and document attachment
            // counts.
            if (bundle.containsKey("object")) {
                //SEND BUNDLE TO CORRESPONDING FRAGMENTS AS PER SELECTED INTERNAL OBSERVATIONS TYPES
                Quality_Inspection_Observation_Model quality_inspection_observation_model = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");
                newBundle.putSerializable("object", bundle.getSerializable("object"));
                newBundle.putBoolean("clear_model_id", true);
                // Each attachment list may be null, so its size is logged only when the list
                // exists.
                if (quality_inspection_observation_model.getObservationImageAttachmentsArrayList() != null) {
                    System.out.println("New Observation Image List Size :- " + quality_inspection_observation_model.getObservationImageAttachmentsArrayList().size());
                }
                if (quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList() != null) {
                    System.out.println("New Observation Document List Size :- " + quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList().size());
                }
            }
        }


        // Matching ignores case, and typeName must be non-null or this call throws.
        if (typeName.equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {

            createQuality_internal_observations_best_practices_lsa_tab_fragment = new Create_Quality_Internal_Observations_Best_Practices_LSA_Tab_Fragment();
            createQuality_internal_observations_best_practices_lsa_tab_fragment.setArguments(newBundle);

            createQuality_internal_observations_best_practices_attachments_tab_fragment = new Create_Quality_Observations_Best_Practices_Attachments_Fragment();
            createQuality_internal_observations_best_practices_attachments_tab_fragment.setArguments(newBundle);

            fragmentArrayList.add(createQuality_internal_observations_best_practices_lsa_tab_fragment);
            fragmentArrayList.add(createQuality_internal_observations_best_practices_attachments_tab_fragment);

        } else {
            // Adds the SWN page to the list before the common pages, so it becomes the first page.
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
     * Tints the material back arrow with colorPrimary using SRC_ATOP and installs it as the
     * activity action bar's up indicator. It then writes the title into this fragment's own
     * layout, so it must run after view is inflated.
     */
    private void setHeader(String headerTitle) {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        d.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(d);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(headerTitle);
    }

    /**
     * Next moves forward one page. Previous moves back one page, or hands the back press to the
     * activity when already on page 0. The cancel icon always forwards a back press, and the
     * discard icon dismisses this dialog directly without asking. showArrows is called explicitly
     * after each programmatic page change.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Next:
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.imageView_Previous:
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.ll_Cancel:
                getActivity().onBackPressed();
                break;
            case R.id.imageView_Discard:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the prebuilt instances from fragmentArrayList instead of creating new fragments. The
     * adapter is built with getChildFragmentManager, so the pages are nested inside this dialog
     * fragment.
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
     * Example with four pages: at i=0 only next shows, at i=3 only previous shows, and at i=1 or
     * i=2 both show. Previous uses INVISIBLE, which keeps its layout space, while next uses GONE,
     * which frees its space.
     */
    private void showArrows(int i) {
        if (i == 0) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else if ((i + 1) == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.GONE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means save events are only delivered while
        // the dialog is resumed.
        EventBus.getDefault().register(this);
        //The first back key press is consumed; the second one passes the back press to the activity.
        this.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    if (backPressed) {
                        // The global flag is set before forwarding, so the activity's back
                        // handling can see that the press came from this dialog.
                        Constants.checkForDialog = true;
                        getActivity().onBackPressed();
                    } else {
                        backPressed = true;
                    }
                    // Back key events are consumed in both branches so the dialog never closes
                    // itself. Any other key returns false and keeps its default handling.
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause stops event delivery as soon as the fragment starts
        // pausing.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Reacts to any Inspection_Observation_Save_Event posted on the default bus. It calls the
     * target fragment's onActivityResult directly with result code 101, passing the model under
     * "observation" and isUserDefined as false, then dismisses. The opener must have set a target
     * fragment for this to work.
     */
    @Subscribe
    public void onEvent(Inspection_Observation_Save_Event inspection_observation_save_event) {
        Intent intent = new Intent();
        intent.putExtra("isUserDefined", false);
        intent.putExtra("observation", createQualityInternalObservationModel);
        this.getTargetFragment().onActivityResult(getTargetRequestCode(), 101, intent);
        dismiss();
    }

    @Override
    public void update(Observable observable, Object o) {
    }

    /**
     * Requests within one second of the last accepted request are ignored. Example: accepted at
     * 5000 ms, ignored at 5600 ms, accepted again at 6100 ms. Yes dismisses this whole dialog
     * fragment, while No closes only the warning.
     */
    private void callToCloseDialog() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.cancel_dialog_message))
                .setTitle("Warning");
        builder.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                create_quality_internal_observation_mainFragment.dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        // colorTheme must be a color string that Color.parseColor accepts, such as #RRGGBB or
        // #AARRGGBB, otherwise it throws IllegalArgumentException.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor(colorTheme));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor(colorTheme));
        alertDialog.show();
    }


    @Override
    public void onDestroyView() {
        // Removes this fragment from the model's observers so the model obtained from the
        // application stops notifying it once its view is gone. This pairs with the addObserver
        // call in onCreateView.
        createQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Sets a global flag in Constants every time this dialog stops, whether it was dismissed
        // or only moved to the background.
        Constants.CALL_TO_OBSEVARTION_SCREEN = true;
    }

    /**
     * Applies one theme color to the back icon, the cancel icon and the next label. The same
     * parseColor format rule applies, and the views must already be found.
     */
    public void applyTheme(String color) {
        img_Back.setColorFilter(Color.parseColor(color));
        ll_Cancel.setColorFilter(Color.parseColor(color));
        txt_next.setTextColor(Color.parseColor(color));
    }
}

/*
 * Hosts a dialog with a swipeable series of tabs for updating an internal safety observation,
 * choosing which tabs to show from the fragment arguments. onCreateView sets the title and
 * attaches to the application-wide CreateInternalObservationModel as an observer. It then builds
 * the ordered tab list in addFragments and hands it to a ViewPager adapter before wiring the
 * buttons and applying the theme. The Next and Previous buttons and page scrolling keep the arrow
 * visibility in step with the current page. Results go back to the target fragment through
 * onActivityResult: code 1002 on discard, and code 102 with the model when an
 * Inspection_Observation_Save_Event arrives over EventBus, which is received only between onResume
 * and onPause.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Update_Create_Safety_Internal_Observation_MainFragment extends DialogFragment implements View.OnClickListener, Observer {
    private static final String TAG = "Update_Create_Safety_Internal_Observation_MainFragment";
    private ImageView img_Back;
    private ImageView ll_Cancel;
    private ImageView imageViewNext;
    private ImageView imageViewPrevious;
    private ImageView imageViewDiscard;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private Update_Internal_Observation_DetailsFragment observationDetailsFragment;
    private Update_Internal_Observation_Corrective_Action_Fragment updateInternal_observation_corrective_action_fragment;
    private Update_Internal_Observation_RootCauseFragment independentObservationRootCauseFragment;
    private Update_Internal_Observation_AttachmentsFragment observationAttachmentsFragment;
    private Update_Internal_Observation_ActionBy_Fragment updateInternal_observation_actionBy_fragment;
    private Update_Internal_Observation_Closure_Attachments_Fragment update_internal_observation_closure_attachments_fragment;
    private Update_Internal_Observation_Elevations_Tab_Fragment update_internal_observation_elevations_tab_fragment;
    private View view;
    /**
     * Ordered tabs shown by the pager, filled once by addFragments. The adapter and showArrows
     * both read its size, so it must be built before the adapter is set.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<Fragment>();
    /**
     * Copied from the isElvation argument and forwarded in every tab's bundle; stays false when
     * the argument is absent.
     */
    private boolean isElvation = false;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textView_User_Name;
    /**
     * Shared model held by the application, so this dialog and its tabs work on the same
     * observation; onEvent sends it back whole.
     */
    private CreateInternalObservationModel createInternalObservationModel;
    private SPCL_Application spcl_application;
    private String colorTheme;
    private Toolbar toolbar;
    private CustomTextView customTextViewCancel;
    private Context context;
    private Update_Internal_Observation_HeaderFragment updateInternalObservationHeaderFragment;
    private TextView txt_next;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private Update_SD_Internal_Observations_Best_Practices_LSA_Tab_Fragment updateSd_internal_observations_best_practices_lsa_tab_fragment;
    private Update_SD_Internal_Observations_Best_Practices_Attachments_Tab_Fragment updateSd_internal_observations_best_practices_attachments_tab_fragment;
    private Update_Internal_Observation_SWN_Tab_One_Fragment updateInternal_observation_swn_tab_one_fragment;
    private CustomTextView textViewTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_safety_internal_observation_main_fragment,
                container, false);

        // The title comes from the titlename argument when present, otherwise from the default
        // screen-name string; setHeader reads the inflated view, so this must follow inflation.
        if (getArguments() != null) {
            if (getArguments().containsKey("titlename")) {
                setHeader(getArguments().getString("titlename"));
            } else {
                setHeader(getResources().getString(R.string.safety_internal_observation_screen_name));
            }
        } else {
            setHeader(getResources().getString(R.string.safety_internal_observation_screen_name));
        }

        // The model must be fetched before addFragments, which writes the index and observation
        // type into it.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        // This registration is undone in onDestroyView, so the long-lived application model does
        // not keep referring to this dialog after its view is gone.
        createInternalObservationModel.addObserver(this);

        addFragments();
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // A limit equal to the tab count keeps every tab's page alive while swiping, so no tab is
        // torn down and rebuilt when the user moves away from it.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);

        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        ll_Cancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        textView_User_Name = (TextView) view.findViewById(R.id.textView_User_Name);
        txt_next = (TextView) view.findViewById(R.id.txt_next);
        imageViewNext = (ImageView) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (ImageView) view.findViewById(R.id.imageView_Previous);
        imageViewDiscard = (ImageView) view.findViewById(R.id.imageView_Discard);
        customTextViewCancel = (CustomTextView) view.findViewById(R.id.textView_Cancel);
        customTextViewCancel.setOnClickListener(this);
        imageViewDiscard.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // The logo navigates home through the host activity, which must be an AppBaseActivity or
        // the cast throws ClassCastException.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });

        // applyTheme uses img_Back, ll_Cancel, textView_User_Name and txt_next, so it has to run
        // after all the lookups above; an unparseable theme string makes Color.parseColor throw
        // IllegalArgumentException.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with addObserver in onCreateView.
        createInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Builds the tab list from the arguments; with no arguments or no typeID the list stays empty
     * and the pager shows nothing. Example: typeID "101" with showAdditionalTabs gives details,
     * root cause, corrective action, action by, attachments, closure attachments and elevations,
     * which is seven tabs. Typeid "102" with the same flag gives the SWN tab, the five standard
     * tabs and closure attachments, also seven. Typeid "103" gives the two best-practices tabs.
     */
    private void addFragments() {
        Bundle extras = getArguments();
        if (null != extras) {

            if (extras.containsKey("isElvation")) {
                isElvation = extras.getBoolean("isElvation");
            }

            // The index is stored on the shared model and also put into the bundle for the
            // attachment-style tabs below.
            if (extras.containsKey("index")) {
                System.out.println("Set Index :- " + extras.getInt("index"));
                createInternalObservationModel.setIndex(extras.getInt("index"));
            }

            if (extras.containsKey("typeID")) {

                createInternalObservationModel.setObservationTypeID(extras.getString("typeID"));
                createInternalObservationModel.setObservationTypeName(extras.getString("typeName"));

                // One bundle collects every option and is handed to all the tabs created below.
                Bundle bundle = new Bundle();

                bundle.putBoolean("isElvation", isElvation);

                // The header tab goes first in the list and appears only for an old inspection
                // with an object supplied and no observationID.
                if (extras.containsKey("isOldInspection")) {
                    if (extras.containsKey("object")) {
                        bundle.putBoolean("isOldInspection", extras.getBoolean("isOldInspection"));
                        bundle.putSerializable("object", extras.getSerializable("object"));

                        if (!extras.containsKey("observationID")) {
                            //Header
                            updateInternalObservationHeaderFragment = new
                                    Update_Internal_Observation_HeaderFragment();
                            updateInternalObservationHeaderFragment.setArguments(bundle);
                            fragmentArrayList.add(updateInternalObservationHeaderFragment);
                        }
                    }
                }

                // Only the key's presence matters; its value is ignored and true is passed on.
                if (extras.containsKey("isNewObservation")) {
                    bundle.putBoolean("isNewObservation", true);
                }

                // typeID is parsed as an integer, so a missing or non-numeric value throws
                // NumberFormatException here.
                if (Integer.parseInt(extras.getString("typeID")) == 103) {

                    //SD_Internal_Observations_Best_Practices_LSA_Tab_Fragment
                    updateSd_internal_observations_best_practices_lsa_tab_fragment = new Update_SD_Internal_Observations_Best_Practices_LSA_Tab_Fragment();
                    bundle.putInt("index", extras.getInt("index"));
                    updateSd_internal_observations_best_practices_lsa_tab_fragment.setArguments(bundle);
                    fragmentArrayList.add(updateSd_internal_observations_best_practices_lsa_tab_fragment);

                    //SD_Internal_Observations_Best_Practices_Attachments_Tab_Fragment
                    updateSd_internal_observations_best_practices_attachments_tab_fragment = new Update_SD_Internal_Observations_Best_Practices_Attachments_Tab_Fragment();
                    bundle.putInt("index", extras.getInt("index"));
                    updateSd_internal_observations_best_practices_attachments_tab_fragment.setArguments(bundle);
                    fragmentArrayList.add(updateSd_internal_observations_best_practices_attachments_tab_fragment);

                } else {

                    // Type 102 gets the SWN tab ahead of the standard tabs, and isFetch is
                    // forwarded only for this type.
                    if (Integer.parseInt(extras.getString("typeID")) == 102) {

                        if (extras.containsKey("isFetch")) {
                            bundle.putBoolean("isFetch", true);
                        }

                        updateInternal_observation_swn_tab_one_fragment = new Update_Internal_Observation_SWN_Tab_One_Fragment();
                        updateInternal_observation_swn_tab_one_fragment.setArguments(bundle);
                        fragmentArrayList.add(updateInternal_observation_swn_tab_one_fragment);
                    }

                    //DetailsFragment
                    observationDetailsFragment = new Update_Internal_Observation_DetailsFragment();
                    observationDetailsFragment.setArguments(bundle);

                    //CorrectiveActionTaken
                    updateInternal_observation_corrective_action_fragment = new
                            Update_Internal_Observation_Corrective_Action_Fragment();
                    updateInternal_observation_corrective_action_fragment.setArguments(bundle);

                    //RootCause
                    independentObservationRootCauseFragment = new Update_Internal_Observation_RootCauseFragment();
                    independentObservationRootCauseFragment.setArguments(bundle);

                    //ActionBy
                    updateInternal_observation_actionBy_fragment = new Update_Internal_Observation_ActionBy_Fragment();
                    updateInternal_observation_actionBy_fragment.setArguments(bundle);

                    //Attachments
                    observationAttachmentsFragment = new Update_Internal_Observation_AttachmentsFragment();
                    bundle.putInt("index", extras.getInt("index"));
                    observationAttachmentsFragment.setArguments(bundle);

                    // The order of adding, not the order of construction, sets the tab order, so
                    // root cause comes before corrective action.
                    fragmentArrayList.add(observationDetailsFragment);
                    fragmentArrayList.add(independentObservationRootCauseFragment);
                    fragmentArrayList.add(updateInternal_observation_corrective_action_fragment);
                    fragmentArrayList.add(updateInternal_observation_actionBy_fragment);
                    fragmentArrayList.add(observationAttachmentsFragment);

                    // Closure attachments are added for every non-103 type that has this flag;
                    // elevations are added as well, except for type 102.
                    if (extras.containsKey("showAdditionalTabs")) {

                        update_internal_observation_closure_attachments_fragment = new Update_Internal_Observation_Closure_Attachments_Fragment();
                        update_internal_observation_closure_attachments_fragment.setArguments(bundle);

                        fragmentArrayList.add(update_internal_observation_closure_attachments_fragment);

                        if (Integer.parseInt(extras.getString("typeID")) != 102) {

                            update_internal_observation_elevations_tab_fragment = new
                                    Update_Internal_Observation_Elevations_Tab_Fragment();

                            update_internal_observation_elevations_tab_fragment.setArguments(bundle);
                            fragmentArrayList.add(update_internal_observation_elevations_tab_fragment);
                        }
                    }
                }
            }
        }
    }

    /**
     * Resolves the title text by looking up the "HSE" group in the database by this title. That
     * lookup wins, and the raw title is shown when it returns null or empty. Also tints the
     * toolbar back arrow with colorPrimary; needs view already inflated and a host AppBaseActivity
     * with a support action bar.
     */
    private void setHeader(String title) {
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(),
                R.drawable.abc_ic_ab_back_material, null);
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(drawable);
        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_User_Name);

        SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        String typenameHeader = spcl_databaseHandler.getAllObservationType("HSE", title);

        if (TextUtils.isEmpty(typenameHeader)) {
            textViewTitle.setText(title);
        } else {
            textViewTitle.setText(typenameHeader);
        }
    }

    /**
     * Only scrolling is handled: showArrows gets the position of the page at the left edge on each
     * scroll step, so the arrows also follow swipes, not just button taps.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {
            showArrows(i);
        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // With isFromInspection present, Cancel dismisses only when that flag is true and does
            // nothing when it is false. Without the key it acts as Back, and with no arguments at
            // all the tap does nothing.
            case R.id.textView_Cancel:
                Bundle extras = getArguments();
                if (null != extras) {
                    if (extras.containsKey("isFromInspection")) {
                        if (extras.getBoolean("isFromInspection")) {
                            dismiss();
                        }
                    } else {
                        getActivity().onBackPressed();
                    }
                }
                break;

            // Discard reports result code 1002 to the target fragment, adding canDiscard when that
            // argument key exists, then closes. A target fragment must have been set, since
            // getTargetFragment returns null otherwise.
            case R.id.imageView_Discard:

                Intent intent = new Intent();
                Bundle bundle = getArguments();
                if (bundle != null && bundle.containsKey("canDiscard")) {
                    intent.putExtra("canDiscard", true);
                }
                getTargetFragment().onActivityResult(getTargetRequestCode(), 1002, intent);
                dismiss();
                break;

            // Example: with 7 tabs on page 5, the pager moves to page 6 and showArrows(6) hides
            // Next, because 6 + 1 == 7.
            case R.id.imageView_Next:
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;

            // On the first page, Previous leaves the screen through Back instead of paging.
            case R.id.imageView_Previous:
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else {
                    getActivity().onBackPressed();
                }

            default:
                break;
        }
    }

    /**
     * Sets arrow visibility from the page position: the first page hides Previous, the last page
     * hides Next, and any other page shows both. The first-page check comes first, so a single-tab
     * list still shows Next.
     */
    private void showArrows(int i) {
        if (i == 0) {
            imageViewPrevious.setVisibility(View.GONE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else {
            if (i + 1 == fragmentArrayList.size()) {
                imageViewPrevious.setVisibility(View.VISIBLE);
                imageViewNext.setVisibility(View.GONE);
            } else {
                imageViewPrevious.setVisibility(View.VISIBLE);
                imageViewNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Serves the prebuilt fragments from fragmentArrayList by position; the page count is the list
     * size.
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
        // Registered only while resumed, so a save event posted while the dialog is paused does
        // not reach onEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * On a save event, returns the shared model to the target fragment with result code 102 and
     * closes the dialog; it depends on a target fragment having been set.
     */
    @Subscribe
    public void onEvent(Inspection_Observation_Save_Event inspection_observation_save_event) {
        Intent intent = new Intent();
        intent.putExtra("observation", createInternalObservationModel);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 102, intent);
        dismiss();
    }

    /**
     * Tints the back and cancel icons and colours the title and next label with one theme colour
     * string, which Color.parseColor must accept, for example in #RRGGBB form.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        ll_Cancel.setColorFilter(Color.parseColor(colorTheme));
        textView_User_Name.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Model change notifications arrive here while registered and are ignored.
     */
    @Override
    public void update(Observable observable, Object data) {

    }
}

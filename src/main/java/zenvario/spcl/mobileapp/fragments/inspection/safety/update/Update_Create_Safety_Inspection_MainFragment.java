/*
 * Runs the screen for updating a safety inspection, shown as a swipeable pager of child fragments.
 * When the view is created, it registers as an observer of a shared application-level update
 * model. It then parses the "data" argument JSON into that model, covering the current inspection,
 * the optional previous inspection, observations and members, and builds the page list and pager
 * from it. Which pages appear depends on the inspection type name and on whether a previous
 * inspection exists. Next/previous arrows and a swipe listener keep the arrows in step with the
 * current page. Cancel opens a themed confirmation dialog that lowers a global flag and navigates
 * back.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on the next arrow, previous arrow and cancel label. It is registered as an
 * observer of the shared update model from onCreateView until onDestroyView, but its update
 * callback does nothing.
 */
public class Update_Create_Safety_Inspection_MainFragment extends Fragment implements View.OnClickListener, Observer {

    private View view;
    private ViewPager mPager;
    private AppCompatActivity activity;
    private PagerAdapter mPagerAdapter;
    /**
     * Ordered page list that the adapter indexes directly, so list order is page order.
     * addFragments clears and refills it, and the offscreen limit and arrow logic read its size.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private CustomTextView textViewTitle, customTextViewCancel;
    private Toolbar toolbar;
    private ImageView imageViewNext, imageViewPrevious, img_Back, ll_Cancel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * These page references are only assigned when addFragments adds that page. For an "Internal
     * Observation" type, the summary, members and inspection references stay unset.
     */
    private Update_WalkFragment update_walkFragment;
    private Update_ObservationFragment updateObservationFragment;
    private Update_SummaryFragment updateSummaryFragment;
    private Update_InspectionMembersFragment membersFragment;
    private Update_InspectionFragment updateInspectionFragment;
    /**
     * Set from the arguments before parseData runs, because parseData copies it into the shared
     * model.
     */
    private boolean isFromNotification = false;
    private SD_UpdateInspectionModel sd_updateInspectionModel;
    private SPCL_Application spcl_application;
    private String colorTheme;
    private TextView txt_next;
    private Context context = getActivity();

    public Update_Create_Safety_Inspection_MainFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_safety_walk_pager_main, container, false);
        // A global flag raised whenever this screen is built. The cancel dialog's positive button
        // lowers it again just before navigating back.
        Constants.checkForDialog = true;
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model belongs to the Application object, so its contents outlive this fragment and
        // are overwritten on each parse. The observer added here is removed in onDestroyView.
        sd_updateInspectionModel = spcl_application.getSd_updateInspectionModel();
        sd_updateInspectionModel.addObserver(this);
        // Must run after inflation and before parseData. It finds textViewTitle inside the
        // inflated view, and addFragments later writes the inspection type name into that same
        // view.
        setHeader(getResources().getString(R.string.safety_inspection_inspection_screen_name));

        if (getArguments() != null) {

            // The key's presence alone marks the notification case; its value is never read.
            if (getArguments().containsKey("Notification_List")) {
                isFromNotification = true;
            }

            // Without a "data" argument, parseData is skipped. The pager, adapter and the arrow
            // and cancel listeners are then never set up, and only the header and theme are
            // applied.
            if (getArguments().containsKey("data")) {
                String jsonObject = getArguments().getString("data");
                parseData(jsonObject);
            }
        }

        // applyTheme tints these three views and textViewTitle, so they must be looked up first.
        txt_next=view.findViewById(R.id.txt_next);
        img_Back=view.findViewById(R.id.img_Back);
        ll_Cancel=view.findViewById(R.id.ll_Cancel);
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches from the long-lived application model before the view goes away, so the model
        // no longer notifies this fragment.
        sd_updateInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Function to parse the inspection data into the update model and set up the pager.
     * @param jsonString inspection data as JSON.
     */
    private void parseData(String jsonString){
        // Every getString, getJSONObject and getJSONArray call throws JSONException on a missing
        // key. The catch block only prints the trace, so addFragments and initializeUI are skipped
        // and no pages appear, while fields already copied stay in the shared model.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // With no InspectionDetails, the model is not changed here, but addFragments still
            // runs on whatever values the shared model already holds.
            if(!jsonObject.isNull("InspectionDetails")) {
                JSONObject inspectionDetails = jsonObject.getJSONObject("InspectionDetails");
                sd_updateInspectionModel.setFromNotification(isFromNotification);
                sd_updateInspectionModel.setInspectionID(inspectionDetails.getString("InspectionId"));
                sd_updateInspectionModel.setInspectionCreatedBy(inspectionDetails.getString("CapturedBy"));
                sd_updateInspectionModel.setInspectionNumber(inspectionDetails.getString("InspectionNumber"));
                sd_updateInspectionModel.setInspectionDate(inspectionDetails.getString("InspectionDateString"));
                sd_updateInspectionModel.setRegionID(inspectionDetails.getString("RegionId"));
                sd_updateInspectionModel.setProjectID(inspectionDetails.getString("ProjectId"));
                sd_updateInspectionModel.setLocationID(inspectionDetails.getString("ProjectLocationId"));
                sd_updateInspectionModel.setRegionName(inspectionDetails.getString("RegionName"));
                sd_updateInspectionModel.setProjectName(inspectionDetails.getString("ProjectName"));
                sd_updateInspectionModel.setLocationName(inspectionDetails.getString("ProjectLocationName"));
                // The type ID and the frequency ID below are both filled from the same
                // "InspectionFrequencyId" value.
                sd_updateInspectionModel.setInspectionTypeID(inspectionDetails.getString("InspectionFrequencyId"));
                sd_updateInspectionModel.setInspectionTypeName(inspectionDetails.getString("InspectionName"));
                sd_updateInspectionModel.setInspectionByName(inspectionDetails.getString("InspectionByRole"));
                sd_updateInspectionModel.setFrequency(inspectionDetails.getString("InspectionFrequencyName"));
                sd_updateInspectionModel.setFrequencyID(inspectionDetails.getString("InspectionFrequencyId"));
                sd_updateInspectionModel.setInspectionStatusID(inspectionDetails.getString("InspectionStatusId"));
                sd_updateInspectionModel.setInspectionStatusName(inspectionDetails.getString("InspectionStatusName"));
                sd_updateInspectionModel.setCurrentInspectionClosedObsCount(inspectionDetails.getString("CurrentInspectionClosedObsCount"));
                sd_updateInspectionModel.setCurrentInspectionOpenObsCount(inspectionDetails.getString("CurrentInspectionOpenObsCount"));
                sd_updateInspectionModel.setInspectionProjectManagerInChargeId(inspectionDetails.getString("ProjectManagerId"));
                sd_updateInspectionModel.setInspectionProjectManagerInChargeName(inspectionDetails.getString("ProjectManagerName"));
                sd_updateInspectionModel.setInspectionNoOfDocs(inspectionDetails.getString("CurrentInspectionDocCount"));
                sd_updateInspectionModel.setInspectionNoOfPics(inspectionDetails.getString("CurrentInspectionImageCount"));
                sd_updateInspectionModel.setInspectionComments(inspectionDetails.getString("Comments"));

                if(!jsonObject.isNull("PreviousInspectionDetail")) {
                    JSONObject previousInspectionDetails = jsonObject.getJSONObject("PreviousInspectionDetail");
                    sd_updateInspectionModel.setPreviousInspectionID(previousInspectionDetails.getString("InspectionId"));
                    // The open observation count is the size of the previous inspection's
                    // ObservationIdList, turned into a string. For example, an array of three
                    // entries stores "3".
                    sd_updateInspectionModel.setOpenObservationCount(previousInspectionDetails.getJSONArray("ObservationIdList").length() + "");
                    sd_updateInspectionModel.setPreviousInspectionDate(previousInspectionDetails.getString("InspectionDateString"));
                    sd_updateInspectionModel.setPreviousInspectionTypeName(previousInspectionDetails.getString("InspectionName"));
                    sd_updateInspectionModel.setPreviousInspectionByName(previousInspectionDetails.getString("InspectionByRole"));
                    sd_updateInspectionModel.setPreviousInspectionFrequency(previousInspectionDetails.getString("InspectionFrequencyName"));
                    sd_updateInspectionModel.setPreviousInspectionQAQCEngg(previousInspectionDetails.getString("CapturedByName"));
                    // This flag decides in addFragments whether the Update_InspectionFragment page
                    // is inserted after the walk page.
                    sd_updateInspectionModel.setPreviousInspectionAvailable(true);
                }else {
                    sd_updateInspectionModel.setPreviousInspectionAvailable(false);
                }

                // The current inspection's ObservationIdList is required. Each element must be an
                // object holding all four keys read below, or the whole parse fails.
                JSONArray openObservationJSONArray = inspectionDetails.getJSONArray("ObservationIdList");
                int openObservationArrayCount = openObservationJSONArray.length();
                ArrayList<Inspection_Observation_Model> inspection_observation_modelArrayList = new ArrayList<>();
                for (int j = 0; j < openObservationArrayCount; j++) {
                    JSONObject observationJSONObject = openObservationJSONArray.getJSONObject(j);
                    Inspection_Observation_Model inspection_observation_model = new Inspection_Observation_Model();
                    inspection_observation_model.setObservationID(observationJSONObject.getString("ObservationId"));
                    inspection_observation_model.setDescription(observationJSONObject.getString("ObservationDescription"));
                    // The best-practice text is filled from the same "ObservationDescription"
                    // field as the description.
                    inspection_observation_model.setBestPracticeDescription(observationJSONObject.getString("ObservationDescription"));
                    inspection_observation_model.setObservationTypeName(observationJSONObject.getString("ObservationTypeName"));
                    inspection_observation_modelArrayList.add(inspection_observation_model);
                }
                // Replaces, rather than extends, any observation list left in the shared model
                // from an earlier parse.
                sd_updateInspectionModel.setInspection_observation_modelArrayList(inspection_observation_modelArrayList);

                // When members are absent, the member list in the shared model is emptied.
                if(!inspectionDetails.isNull("InspectionMembers")) {
                    JSONArray inspectionMembersJSONArray = inspectionDetails.getJSONArray("InspectionMembers");
                    int inspectionMemberArrayCount = inspectionMembersJSONArray.length();
                    ArrayList<ActionByDetail> sd_inspection_member_name_modelArrayList = new ArrayList<>();
                    for (int inspectionIndex = 0; inspectionIndex < inspectionMemberArrayCount; inspectionIndex++) {
                        JSONObject inspectionMemberJSONObject = inspectionMembersJSONArray.getJSONObject(inspectionIndex);
                        ActionByDetail sd_inspection_member_name_model = new ActionByDetail();
                        sd_inspection_member_name_model.setActionByID(inspectionMemberJSONObject.getString("UserId"));
                        sd_inspection_member_name_model.setActionByName(inspectionMemberJSONObject.getString("UserName"));
                        // Every member parsed here is marked as showing the cancel control.
                        sd_inspection_member_name_model.setShowCancel(true);
                        sd_inspection_member_name_modelArrayList.add(sd_inspection_member_name_model);
                    }
                    sd_updateInspectionModel.setSd_inspection_member_name_modelArrayList(sd_inspection_member_name_modelArrayList);
                } else {
                    sd_updateInspectionModel.setSd_inspection_member_name_modelArrayList(new ArrayList<ActionByDetail>());
                }
            }

            // The pages must be built before initializeUI, because the adapter count and the
            // offscreen limit both read fragmentArrayList.
            addFragments();
            initializeUI();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Function to add fragments
     */
    private void addFragments() {
        // Clearing first means a repeated parse rebuilds the list instead of appending duplicate
        // pages.
        fragmentArrayList.clear();
        update_walkFragment = new Update_WalkFragment();
        fragmentArrayList.add(update_walkFragment);
        // The type name is compared case-insensitively. "Internal Observation" gives two pages:
        // walk, then observation. Any other type gives walk, optional inspection, observation,
        // summary and members, which is four pages, or five when a previous inspection exists.
        if (sd_updateInspectionModel.getInspectionTypeName().equalsIgnoreCase("Internal Observation")) {
            updateObservationFragment = new Update_ObservationFragment();
            fragmentArrayList.add(updateObservationFragment);
        } else {
            if(sd_updateInspectionModel.isPreviousInspectionAvailable())
            {
                updateInspectionFragment=new Update_InspectionFragment();
                fragmentArrayList.add(updateInspectionFragment);
            }
            updateObservationFragment = new Update_ObservationFragment();
            updateSummaryFragment = new Update_SummaryFragment();
            membersFragment = new Update_InspectionMembersFragment();
            fragmentArrayList.add(updateObservationFragment);
            fragmentArrayList.add(updateSummaryFragment);
            fragmentArrayList.add(membersFragment);
        }
        // Replaces the generic screen name set by setHeader with the inspection type name.
        textViewTitle.setText(sd_updateInspectionModel.getInspectionTypeName());
    }

    /**
     * Function to initialize UI
     */
    private void initializeUI() {
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // With the limit equal to the page count, every page stays alive while swiping. For
        // example, five pages keep up to five pages on each side, so none are destroyed and
        // recreated.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());

        // Swipes reach showArrows through this listener; arrow taps call showArrows directly in
        // onClick.
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);

        imageViewNext = (ImageView) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (ImageView) view.findViewById(R.id.imageView_Previous);
        customTextViewCancel = (CustomTextView) view.findViewById(R.id.textView_Cancel);
        customTextViewCancel.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);

    }

    /**
     * Returns the prebuilt instances from fragmentArrayList instead of creating new pages, so
     * position n is always fragmentArrayList.get(n).
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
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
     * Function to set header
     *
     * @param headerTitle set header title
     */
    private void setHeader(String headerTitle) {
        // The toolbar lives in the host activity's layout, not in this fragment's view. The casts
        // below require the host to be an AppBaseActivity with a support action bar.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, null);
        // Tints the standard back-arrow drawable with colorPrimary before installing it as the
        // home-as-up indicator.
        drawable.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(drawable);
        textViewTitle = (CustomTextView) view.findViewById(R.id.textView_Module_Header_Label);
        textViewTitle.setText(headerTitle);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppBaseActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_Next:
                // The check allows a request one past the last page, for example item 4 of 4
                // pages. ViewPager clamps such a request to the last index, so the current page
                // stays at 3.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    // Reads the current item after the move, so the arrows reflect the new page.
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.imageView_Previous:
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.textView_Cancel:
                // Shows a Warning dialog. Yes lowers the global dialog flag and triggers the
                // host's back handling; No only dismisses.
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.cancel_dialog_message));
                builder.setTitle("Warning");
                builder.setPositiveButton(getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Constants.checkForDialog = false;
                        // Uses the host captured in onAttach, not getActivity().
                        activity.onBackPressed();
                    }
                });

                builder.setNegativeButton(getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert = builder.create();
                // Buttons only exist once the dialog is shown
                alert.show();
                Button p = alert.getButton(AlertDialog.BUTTON_POSITIVE);
                // The positive button gets the theme colour as its background and the negative
                // button as its text colour. Color.parseColor throws IllegalArgumentException if
                // the theme string is not a valid colour.
                p.setBackgroundColor(Color.parseColor(colorTheme));
                Button n = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
                n.setTextColor(Color.parseColor(colorTheme));
                break;
        }
    }

    /**
     * Function to show arrows on behalf of view-pager position.
     *
     * @param currentPosition current position of view-pager.
     */
    private void showArrows(int currentPosition) {
        // Position 0 is checked first, so with a single page the previous arrow is hidden and the
        // next arrow stays visible. With four pages, position 3 hides next and positions 1 and 2
        // show both arrows.
        if (currentPosition == 0) {
            imageViewPrevious.setVisibility(View.GONE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else if ((currentPosition + 1) == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.GONE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the host for the cancel dialog's back action. The cast assumes any Activity host
        // is an AppCompatActivity.
        if (context instanceof Activity) {
            activity = (AppCompatActivity) context;
        }
    }

    /**
     * onPageScrolled fires repeatedly during a drag with the leftmost visible page's position, so
     * the arrows update while the user swipes. The other two callbacks do nothing.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            showArrows(position);
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    /**
     * Applies one theme colour string to the toolbar background, the back and cancel icons, the
     * next label and the title. It needs img_Back, ll_Cancel, txt_next and textViewTitle to be
     * resolved already.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        // The vector icon is wrapped before tinting so the tint applies through DrawableCompat on
        // all API levels.
        Drawable drawableBack = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(drawableBack, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(drawableBack);

        Drawable drawableCancel = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(drawableCancel, Color.parseColor(colorTheme));
        ll_Cancel.setImageDrawable(drawableCancel);

        txt_next.setTextColor(Color.parseColor(colorTheme));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));

    }

    /**
     * Model notifications arrive here but cause no change to this screen.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}

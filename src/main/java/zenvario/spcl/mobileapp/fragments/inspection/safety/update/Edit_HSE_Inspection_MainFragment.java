/*
 * Loads an existing safety inspection for editing and shows it as a set of swipeable pages.
 * onCreateView reads the fragment arguments, then parseData copies the JSON record into the
 * application-held update model (and its member list into the create model as well). addFragments
 * chooses the page set from that model, and initializeUI builds the ViewPager and its buttons.
 * Previous/next buttons and swipes move between pages, while cancel, the back icon and the
 * hardware back key open a shared bottom sheet. The fragment registers as an observer of both
 * models on view creation and unregisters on view destruction.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

import com.google.android.material.snackbar.Snackbar;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.quality.edit.Edit_Quality_Inspection_PreviousInspection_Fragment;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.update.Edit_HSE_Inspection_RPL_Fragment;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.UpdateHSEInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;
import zenvario.spcl.mobileapp.util.commonsearch.CommonSearchBackBottomSheet;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observer of both inspection models from the application object; its update callback is empty, so
 * notifications from those models change nothing here.
 */
public class Edit_HSE_Inspection_MainFragment extends Fragment implements View.OnClickListener, Observer {

    static final int MIN_DISTANCE = 500;
    private SPCL_Application spcl_application;
    /**
     * Obtained from the application object in onCreateView rather than created here, so the values
     * parseData writes into it stay with that shared instance after this fragment is gone.
     */
    private UpdateHSEInspectionModel updateQualityInspectionModel;
    private CreateHSEInspectionModel createQualityInspectionModel;
    Snackbar snackbar;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ProgressDialog mProgressDialog;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private static final int NUM_PAGES = 5;
    private Context context = getActivity();
    private ImageView llCancel;
    private ImageView img_Back;
    private RelativeLayout imageViewNext;
    private RelativeLayout imageViewPrevious;
    private ImageView imageViewUserImage;
    private boolean isImageSet = false;
    private TextView textViewTitle;
    private Toolbar toolbar;
    private TextView txt_next;
    RelativeLayout relativeLayout;
    private float x1;
    private float x2;
    private float y1;
    private float y2;
    /**
     * The pager pages in display order; the adapter reads its count and items straight from this
     * list, and parseData clears and refills it before building the pager.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * The one list instance given to both the update and create models in parseData, so both hold
     * the same member objects.
     */
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();
    private Bundle bundle;
    private Edit_HSE_Inspection_RPL_Fragment editQualityInspectionRplFragment;
    private Edit_HSE_InspectionSummary_Fragment editQualityInspectionSummaryFragment;
    private Edit_HSE_InspectionMembers_Fragment editQualityInspectionMembersFragment;
    private Edit_HSE_Inspection_Observation_Fragment editQualityInspectionObservationFragment;
    private Edit_Quality_Inspection_PreviousInspection_Fragment editQualityInspectionPreviousInspectionFragment;
    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
    private View view;
    private String colorTheme;
    private Bitmap bitmap = null;
    private String base64Url = "";
    private RelativeLayout rlTop;
    private String inspectionTypeId;
    private String inspectionTypeName;
    /**
     * Set when the arguments carry a "Notification_List" key; parseData forwards it to the update
     * model.
     */
    private boolean iSFromNotification = false;
    JSONObject mainJsonObject = new JSONObject();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_quality_inspection_pager_main, container, false);
        // A click listener makes the root clickable, so taps on empty areas are absorbed by this
        // view instead of reaching any view beneath it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Default title; parseData replaces it with the inspection name when a record is supplied.
        setHeader(getResources().getString(R.string.quality_inspection_main_screen_name));

        // The notification flag must be read before parseData runs below, because parseData copies
        // it into the update model.
        bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("Notification_List")) {
                iSFromNotification = true;
            }
        }
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createQualityInspectionModel = spcl_application.getCreateHSEInspectionModel();
        // Registration here is paired with deleteObserver in onDestroyView.
        createQualityInspectionModel.addObserver(this);

        updateQualityInspectionModel = spcl_application.getUpdateHSEInspectionModel();
        updateQualityInspectionModel.addObserver(this);
        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // Kept for applyTheme, which passes it to Color.parseColor, so it must be a colour string
        // such as "#RRGGBB" or parsing throws IllegalArgumentException.
        colorTheme = spcl_universalFunctions.globalTheme();
        // Without a "data" argument parseData never runs, so no pages, buttons or theme colours
        // are set up and only the header shows.
        if (bundle != null) {
            if (bundle.containsKey("data")) {
                String data = bundle.getString("data");
                parseData(data);
            }
        }
        return view;
    }

    /**
     * Holds the raw JSON string last handed to parseData.
     */
    String jsonObject_Pass;

    /**
     * Must run after parseData has filled the update model, since the type name read here comes
     * from it (parseData sets it from "InspectionName"). The type name must be non-null because
     * equals is called on it. Pages: RPL first; then, only for other types with a previous
     * inspection, the previous-inspection page; then observation, summary and members. Example: a
     * non-listed type with a previous inspection gives 5 pages, without one 4 pages; either listed
     * type gives 4.
     */
    public void addFragments() {
        inspectionTypeId = updateQualityInspectionModel.getInspectionTypeId();
        inspectionTypeName = updateQualityInspectionModel.getInspectionTypeName();
        System.out.println("InspectionType Id :- " + inspectionTypeId);
        System.out.println("InspectionType Name :- " + inspectionTypeName);

        // All five page instances are created on every call, even when the previous-inspection
        // page is left out of the list.
        editQualityInspectionRplFragment = new Edit_HSE_Inspection_RPL_Fragment();
        editQualityInspectionPreviousInspectionFragment = new Edit_Quality_Inspection_PreviousInspection_Fragment();
        editQualityInspectionObservationFragment = new Edit_HSE_Inspection_Observation_Fragment();
        editQualityInspectionSummaryFragment = new Edit_HSE_InspectionSummary_Fragment();
        editQualityInspectionMembersFragment = new Edit_HSE_InspectionMembers_Fragment();

        fragmentArrayList.add(editQualityInspectionRplFragment);
        // For these two type names the previous-inspection page is skipped whether or not a
        // previous inspection exists.
        if ((inspectionTypeName.equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME))
                || (inspectionTypeName.equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME))) {

            fragmentArrayList.add(editQualityInspectionObservationFragment);
            fragmentArrayList.add(editQualityInspectionSummaryFragment);
            fragmentArrayList.add(editQualityInspectionMembersFragment);

        } else {
            // Flag set in parseData from whether "PreviousInspectionDetail" is present and
            // non-null.
            if (updateQualityInspectionModel.isPreviousInspectionAvailable()) {
                fragmentArrayList.add(editQualityInspectionPreviousInspectionFragment);
            }
            fragmentArrayList.add(editQualityInspectionObservationFragment);
            fragmentArrayList.add(editQualityInspectionSummaryFragment);
            fragmentArrayList.add(editQualityInspectionMembersFragment);
        }
    }

    /**
     * Also stores the title view in textViewTitle, which applyTheme later tints, so this must run
     * before applyTheme; onCreateView calls it before parseData for that reason.
     */
    private void setHeader(String headerText) {
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(headerText);
    }

    // Serves the inspection pages held in fragmentArrayList.
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Hands back the fragment already built in addFragments rather than creating a new one, so
         * each position always maps to the same instance.
         */
        @Override
        public Fragment getItem(int position) {
            return (fragmentArrayList.get(position));
        }

        @Override
        public int getCount() {
            return fragmentArrayList.size();
        }
    }

    ;

    /**
     * Cancel and the back icon both open the common bottom sheet. Previous moves one page left, or
     * on the first page passes the press to the activity's back handling. Next moves one page
     * right; ViewPager clamps an index past the last page, so on page 4 of 4 the request for index
     * 4 leaves it at index 3.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_Cancel:
                CommonSearchBackBottomSheet.showCommonSearchBottomSheet(getContext(), getActivity());
                break;
            case R.id.imageView_Previous:
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    // Arrows are refreshed right after the move; example: from index 1 back to 0
                    // hides the previous arrow.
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
            case R.id.img_Back:
                CommonSearchBackBottomSheet.showCommonSearchBottomSheet(getContext(), getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * onPageScrolled fires repeatedly during swipes and after programmatic moves, so calling
     * showArrows here keeps the arrows in step with swipe navigation as well as button presses.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            showArrows(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {

        }
    };

    /**
     * Three cases by position. Example with 4 pages: index 0 shows only next, index 3 shows only
     * previous, indexes 1 and 2 show both. With a single page, index 0 matches the first branch,
     * so the next arrow shows.
     */
    private void showArrows(int position) {
        if (position == 0) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else if ((position + 1) == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any key missing from the JSON makes getString or getBoolean throw JSONException, which is
     * caught at the end; fields set before the failure stay in the model and the page list, pager
     * and buttons are never built. Besides the update model it writes global static values in
     * Constants: the action-by and raised-by flags, the raised-by name and the main observation
     * type.
     */
    private void parseData(String data) {
        try {
            jsonObject_Pass = data;
            JSONObject object = new JSONObject(data);
            // These static flags live for the whole process, not just this fragment.
            Constants.isInsActionBy = object.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = object.getBoolean("isRaisedByUser");

            JSONObject oldInspectionDetails = object
                    .getJSONObject("InspectionDetails");
            setHeader(oldInspectionDetails.getString("InspectionName"));
            updateQualityInspectionModel.setiSFromNotificationPage(iSFromNotification);
            //        old_inspection
            updateQualityInspectionModel
                    .setInspectionID(oldInspectionDetails
                            .getString("InspectionId"));
            updateQualityInspectionModel
                    .setInspectionCreatedBy(oldInspectionDetails
                            .getString("CapturedBy"));
            updateQualityInspectionModel
                    .setInspectionName(oldInspectionDetails
                            .getString("InspectionName"));
            // Both the type id and the frequency id come from "InspectionFrequencyId".
            updateQualityInspectionModel.setInspectionTypeId(oldInspectionDetails
                    .getString("InspectionFrequencyId"));
            // The type name is taken from "InspectionName", so addFragments compares the
            // inspection name against the type constants.
            updateQualityInspectionModel
                    .setInspectionTypeName(oldInspectionDetails
                            .getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(oldInspectionDetails
                    .getString("InspectionFrequencyId"));
            updateQualityInspectionModel
                    .setFrequencyName(oldInspectionDetails
                            .getString("InspectionFrequencyName"));
            updateQualityInspectionModel
                    .setInspectionNumber(oldInspectionDetails
                            .getString("InspectionNumber"));
            updateQualityInspectionModel
                    .setInspectionStatusId(oldInspectionDetails
                            .getString("InspectionStatusId"));
            updateQualityInspectionModel
                    .setInspectionStatusName(oldInspectionDetails
                            .getString("InspectionStatusName"));
            updateQualityInspectionModel
                    .setInspectionByRole(oldInspectionDetails
                            .getString("InspectionByRole"));
            updateQualityInspectionModel
                    .setInspectionDate(oldInspectionDetails
                            .getString("InspectionDateString"));
            updateQualityInspectionModel
                    .setRegionID(oldInspectionDetails.getString("RegionId"));
            updateQualityInspectionModel
                    .setRegionName(oldInspectionDetails.getString("RegionName"));
            updateQualityInspectionModel
                    .setProjectID(oldInspectionDetails.getString("ProjectId"));
            updateQualityInspectionModel
                    .setProjectName(oldInspectionDetails
                            .getString("ProjectName"));
            updateQualityInspectionModel
                    .setLocationID(oldInspectionDetails
                            .getString("ProjectLocationId"));
            updateQualityInspectionModel
                    .setLocatioName(oldInspectionDetails
                            .getString("ProjectLocationName"));
            Constants.isRaisedbyName = oldInspectionDetails.getString("CapturedByName");
            updateQualityInspectionModel
                    .setCurrentInspectionClosedObsCount(oldInspectionDetails
                            .getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel
                    .setCurrentInspectionOpenObsCount(oldInspectionDetails
                            .getString("CurrentInspectionOpenObsCount"));
            updateQualityInspectionModel
                    .setInspectionProjectManagerInChargeId(oldInspectionDetails
                            .getString("ProjectMangerId"));
            updateQualityInspectionModel
                    .setInspectionProjectManagerInChargeName(oldInspectionDetails
                            .getString("ProjectManagerName"));
            updateQualityInspectionModel
                    .setInspectionComments(oldInspectionDetails
                            .getString("Comments"));
            updateQualityInspectionModel
                    .setInspectionImagesCount(oldInspectionDetails
                            .getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel
                    .setInspectionDocumentsCount(oldInspectionDetails
                            .getString("CurrentInspectionDocCount"));

//        member
            if (!oldInspectionDetails.isNull("InspectionMembers")) {
                JSONArray inspectionMemesrJsonArray = oldInspectionDetails
                        .getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                for (int i = 0; i < inspectionMemesrJsonArray.length(); i++) {
                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(inspectionMemesrJsonArray
                            .getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(inspectionMemesrJsonArray
                            .getJSONObject(i).getString("UserName"));
                    actionByDetail
                            .setActionByRole(inspectionMemesrJsonArray
                                    .getJSONObject(i)
                                    .getString("Designation"));
                    // Every loaded member is marked to show its cancel control.
                    actionByDetail.setShowCancel(true);
                    inspectionMembersArrayList.add(actionByDetail);
                }
            }
            System.out.println("Member Array List Size :- "
                    + inspectionMembersArrayList.size());
            // The same list object goes to both models, so a later change through either model
            // reaches the other.
            updateQualityInspectionModel
                    .setInspectionMemberArrayList(inspectionMembersArrayList);
            createQualityInspectionModel
                    .setInspectionMemberArrayList(inspectionMembersArrayList);

            // observationJSON
            inspectionObservationsArrayList.clear();
            if (!oldInspectionDetails.isNull("ObservationIdList")) {
                JSONArray observationJSONArray = oldInspectionDetails
                        .getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- "
                        + observationJSONArray.length());
                for (int i = 0; i < observationJSONArray.length(); i++) {
                    Quality_Inspection_Observation_Model quality_Inspection_Observation_Model = new Quality_Inspection_Observation_Model();
                    quality_Inspection_Observation_Model
                            .setObservationID(observationJSONArray
                                    .getJSONObject(i).getString(
                                            "ObservationId"));
                    quality_Inspection_Observation_Model.setObservationTypeName(observationJSONArray
                            .getJSONObject(i).getString("ObservationTypeName"));
                    quality_Inspection_Observation_Model.setIsObservationLogAvailable(observationJSONArray
                            .getJSONObject(i).getString("isObservationLogAvailable"));
                    // Records the main observation type only when an entry's type name matches
                    // Constants.isMainObservationType ignoring case; the incoming spelling is
                    // stored, and each later match overwrites it.
                    if (Constants.isMainObservationType.equalsIgnoreCase(observationJSONArray
                            .getJSONObject(i).getString("ObservationTypeName"))) {
                        Constants.isObservationType = observationJSONArray.getJSONObject(i).getString("ObservationTypeName");
                    }

                    quality_Inspection_Observation_Model
                            .setObservationNumber(observationJSONArray
                                    .getJSONObject(i).getString(
                                            "ObservationNumber"));
                    // Best-practice observations keep their description in a separate field from
                    // other observation types.
                    if (observationJSONArray.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        quality_Inspection_Observation_Model.setBestPracticeDescription(observationJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        quality_Inspection_Observation_Model.setDescription(observationJSONArray.getJSONObject(i).getString("ObservationDescription"));
                    }
                    inspectionObservationsArrayList
                            .add(quality_Inspection_Observation_Model);
                }
                System.out.println("Number of Observation :- "
                        + inspectionObservationsArrayList.size());
            }

            System.out.println("Added Observation List Size :- "
                    + inspectionObservationsArrayList.size());

            updateQualityInspectionModel
                    .setInspectionObservationsArrayList(inspectionObservationsArrayList);

            // Presence of a non-null "PreviousInspectionDetail" decides the available flag, which
            // in turn decides whether addFragments adds the previous-inspection page.
            if (!object.isNull("PreviousInspectionDetail")) {
                JSONObject previousJsonDetail = object
                        .getJSONObject("PreviousInspectionDetail");
                updateQualityInspectionModel
                        .setPreviousInspectionId(previousJsonDetail
                                .getString("InspectionId"));
                updateQualityInspectionModel
                        .setPreviousInspectionFrequencyId(previousJsonDetail
                                .getString("InspectionFrequencyId"));
                updateQualityInspectionModel
                        .setPreviousInspectionFrequencyName(previousJsonDetail
                                .getString("InspectionFrequencyName"));
                // As for the current inspection, the previous type id also comes from the
                // frequency id.
                updateQualityInspectionModel
                        .setPreviousInspectionTypeId(previousJsonDetail
                                .getString("InspectionFrequencyId"));
                updateQualityInspectionModel
                        .setPreviousInspectionTypeName(previousJsonDetail
                                .getString("InspectionName"));
                updateQualityInspectionModel
                        .setPreviousInspectionDate(previousJsonDetail
                                .getString("InspectionDateString"));
                updateQualityInspectionModel
                        .setPreviousInspectionNumber(previousJsonDetail
                                .getString("InspectionNumber"));
                updateQualityInspectionModel
                        .setPreviousInspectionInspectionByRole(previousJsonDetail
                                .getString("InspectionByRole"));
                updateQualityInspectionModel
                        .setPreviousInspectionQaQcManagerEngineerId(previousJsonDetail
                                .getString("CapturedBy"));
                updateQualityInspectionModel
                        .setPreviousInspectionQaQcManagerEngineerName(previousJsonDetail
                                .getString("CapturedByName"));

                // The open count is the length of the previous observation list as text, e.g. 3
                // entries gives "3"; when that list is null the setter is not called and the model
                // keeps its earlier value.
                if (!previousJsonDetail.isNull("ObservationIdList")) {
                    updateQualityInspectionModel
                            .setPreviousInspectionOpenObservationCount(""
                                    + previousJsonDetail.getJSONArray(
                                    "ObservationIdList").length());
                }

                updateQualityInspectionModel
                        .setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out
                        .println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel
                        .setPreviousInspectionAvailable(false);
            }

            // Clearing first keeps a repeated parse from appending a second set of pages.
            fragmentArrayList.clear();
            addFragments();
            // Must follow addFragments, since initializeUI sizes the offscreen limit and the
            // adapter count from the page list.
            initializeUI();
        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * The offscreen limit equals the page count, so every page stays in memory and keeps its state
     * while the user moves around; with 5 pages the limit is 5. The adapter uses the child
     * fragment manager, so the pages are nested under this fragment.
     */
    public void initializeUI() {
        mPager = (ViewPager) view
                .findViewById(R.id.viewPager_home_screen_activity);
        mPagerAdapter = new ScreenSlidePagerAdapter(
                getChildFragmentManager());
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        mPager = (ViewPager) view
                .findViewById(R.id.viewPager_home_screen_activity);
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view
                .findViewById(R.id.imageView_Previous);
        llCancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        txt_next = (TextView) view.findViewById(R.id.txt_next);

        // Listeners are attached only here, so the buttons respond only after parseData has
        // succeeded and mPager exists for onClick to use.
        llCancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);

        // Needs img_Back, llCancel and txt_next from just above and textViewTitle from setHeader.
        applyTheme(colorTheme);
    }

    @Override
    public void onDestroyView() {
        // Stops both shared models from keeping a reference to this fragment once its view is
        // gone.
        createQualityInspectionModel.deleteObserver(this);
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
        // Global flag reset after the view is torn down.
        Constants.initFirstTime = true;
    }

    /**
     * One theme colour tints the back icon, the cancel icon, the next label and the title;
     * wrapping the vector drawables lets DrawableCompat apply the tint across API levels. An
     * unparseable colour string throws IllegalArgumentException from Color.parseColor.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        Drawable d = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_black_back_arraow, null));
        DrawableCompat.setTint(d, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(d);

        Drawable dd = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.ic_cancel_1, null));
        DrawableCompat.setTint(dd, Color.parseColor(colorTheme));
        llCancel.setImageDrawable(dd);

        txt_next.setTextColor(Color.parseColor(colorTheme));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
    }

    /**
     * Required by Observer; empty, so model notifications are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Fetches an image from a URL off the main thread, then turns it into Base64 text stored in
     * base64Url and dismisses mProgressDialog.
     */
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... URL) {
            // Only the first URL argument is used.
            String imageURL = URL[0];
            Bitmap bitmap = null;
            try {
                // Download Image from URL
                InputStream input = new java.net.URL(imageURL).openStream();
                // Decode Bitmap
                bitmap = BitmapFactory.decodeStream(input);
            } catch (Exception e) {
                // Any failure to open or decode the stream is printed and the task returns null.
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 is ignored by the encoder.
            result.compress(Bitmap.CompressFormat.PNG, 100, stream);
            byte[] byteArray = stream.toByteArray();
            // Flag 0 is Base64.DEFAULT, whose output includes line breaks.
            String strBase64 = Base64.encodeToString(byteArray, 0);
            base64Url = Base64.encodeToString(byteArray, 0);
            System.out.println("Set Base 64 :- " + base64Url);
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view has to be focusable and focused to receive key events through the key listener
        // below.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the press of the back key opens the bottom sheet, not its release.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    CommonSearchBackBottomSheet.showCommonSearchBottomSheet(getContext(), getActivity());
                }

                // Returning true for every key consumes all key events delivered to this view,
                // including both halves of the back press, so the activity's default back
                // navigation does not run from here.
                return true;
            }
        });
    }
}

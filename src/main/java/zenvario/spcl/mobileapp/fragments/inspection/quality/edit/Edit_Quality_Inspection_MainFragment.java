/*
 * Edits an existing quality inspection as a dialog fragment that steps through swipeable pages.
 * onCreateView inflates the layout and registers this fragment as an observer on the two
 * application-wide inspection models. When the arguments carry a "data" JSON string, parseData
 * copies the inspection details, members, observations and any previous inspection into the update
 * model. It then calls addFragments, which picks the page list, and initializeUI, which wires the
 * pager and arrow buttons, so pages and navigation exist only after a successful parse. The back
 * icon, cancel icon and hardware back key open a confirmation bottom sheet before leaving, and
 * onDestroyView unregisters the observers.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Edit_Quality_Inspection_MainFragment extends DialogFragment implements View.OnClickListener, Observer {


    Snackbar snackbar;
    RelativeLayout relativeLayout;
    private SPCL_Application spcl_application;
    /**
     * Both model instances come from SPCL_Application, so they outlive this fragment; registering
     * as observer on them must be paired with deleteObserver in onDestroyView.
     */
    private CreateQualityInspectionModel createQualityInspectionModel;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;
    private Context context = getActivity();
    private Toolbar toolbar;
    private Bundle bundle;
    private ImageView img_Back;
    private RelativeLayout rlTop;

    private ProgressDialog mProgressDialog;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private String inspectionTypeId;
    private String inspectionTypeName;

    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private static final int NUM_PAGES = 5;
    private RelativeLayout imageViewNext, imageViewPrevious;
    private ImageView llCancel;

    private ImageView imageViewUserImage;
    private TextView textViewTitle;
    private TextView txt_next;

    private View view;

    private String colorTheme;
    private boolean isImageSet = false;
    /*[Array List Declaration]*/
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    /**
     * Filled from the "InspectionMembers" array in parseData; this same list object is passed to
     * the setters of both the update and the create model.
     */
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    /**
     * Filled from "ObservationIdList" in parseData and handed to the update model; best-practice
     * observations keep their text in a separate description field.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    /**
     * Page fragments are created fresh on every addFragments call; the previous-inspection page is
     * the only one that may be left out of the pager.
     */
    private Edit_Quality_Inspection_RPL_Fragment editQualityInspectionRplFragment;
    private Edit_Quality_Inspection_PreviousInspection_Fragment editQualityInspectionPreviousInspectionFragment;
    private Edit_Quality_Inspection_Observation_Fragment editQualityInspectionObservationFragment;
    private Edit_Quality_InspectionSummary_Fragment editQualityInspectionSummaryFragment;
    private Edit_Quality_InspectionMembers_Fragment editQualityInspectionMembersFragment;

    /*[Swipe Declaration]*/
    private float x1, x2;
    private float y1, y2;
    static final int MIN_DISTANCE = 500;
    boolean isBack = false;
    ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
    ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();

    private Bitmap bitmap = null;
    /**
     * Written by DownloadImage.onPostExecute.
     */
    private String base64Url = "";

    /**
     * Set in onCreateView when the arguments contain "Notification_List", before parseData runs,
     * so the flag reaches the update model in the same pass.
     */
    private boolean iSFromNotification = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_quality_inspection_pager_main, container, false);
        // A click listener makes the root view clickable, so taps on empty areas are consumed here
        // instead of falling through to views behind this fragment.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // setHeader looks up the title inside the inflated view, so it must run after inflation;
        // parseData later replaces this default title with the inspection name.
        setHeader(getResources().getString(R.string.quality_inspection_main_screen_name));
        bundle = getArguments();
        if (bundle != null && bundle.containsKey("Notification_List")) {
            iSFromNotification = true;
        }
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createQualityInspectionModel = spcl_application.getCreateQualityInspectionModel();
        // Registration on both models is undone in onDestroyView; without that the
        // application-wide models would keep referencing this fragment after its view is gone.
        createQualityInspectionModel.addObserver(this);
        updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        updateQualityInspectionModel.addObserver(this);

        rlTop = (RelativeLayout) view.findViewById(R.id.rlTop);
        txt_next = (TextView) view.findViewById(R.id.txt_next);

        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        img_Back.setOnClickListener(this);
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        // The theme colour and the txt_next and img_Back views must be ready before parseData,
        // because parseData ends in initializeUI, which calls applyTheme on them.
        colorTheme = spcl_universalFunctions.globalTheme();
        // Without a "data" string parseData never runs, so no pages, arrow listeners or cancel
        // listener are set up.
        if (bundle != null && bundle.containsKey("data")) {
            parseData(bundle.getString("data"));
        }

        return view;
    }

    /**
     * Reads the type name from the update model, so it must run after parseData has filled it;
     * that name is stored from "InspectionName". Example: for an internal observation or customer
     * complaint name the pages are RPL, Observation, Summary and Members; otherwise the
     * previous-inspection page is inserted after RPL when the model says one exists, giving five
     * pages. The list always ends up with at least four pages.
     */
    public void addFragments() {

        inspectionTypeId = updateQualityInspectionModel.getInspectionTypeId();
        inspectionTypeName = updateQualityInspectionModel.getInspectionTypeName();
        System.out.println("InspectionType Id :- " + inspectionTypeId);
        System.out.println("InspectionType Name :- " + inspectionTypeName);
        editQualityInspectionRplFragment = new Edit_Quality_Inspection_RPL_Fragment();
        editQualityInspectionPreviousInspectionFragment = new Edit_Quality_Inspection_PreviousInspection_Fragment();
        editQualityInspectionObservationFragment = new Edit_Quality_Inspection_Observation_Fragment();
        editQualityInspectionSummaryFragment = new Edit_Quality_InspectionSummary_Fragment();
        editQualityInspectionMembersFragment = new Edit_Quality_InspectionMembers_Fragment();

        // Pages are appended, so the caller clears fragmentArrayList first; parseData does this
        // before each call.
        fragmentArrayList.add(editQualityInspectionRplFragment);

        if (inspectionTypeName.equals(Constants.KEY_CREATE_QUALITY_INSPECTION_INTERNAL_OBSERVATION_TYPE_NAME)
                || inspectionTypeName.equals(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {

            fragmentArrayList.add(editQualityInspectionObservationFragment);
            fragmentArrayList.add(editQualityInspectionSummaryFragment);
            fragmentArrayList.add(editQualityInspectionMembersFragment);
        } else {

            if (updateQualityInspectionModel.isPreviousInspectionAvailable()) {
                fragmentArrayList.add(editQualityInspectionPreviousInspectionFragment);
            }

            fragmentArrayList.add(editQualityInspectionObservationFragment);
            fragmentArrayList.add(editQualityInspectionSummaryFragment);
            fragmentArrayList.add(editQualityInspectionMembersFragment);
        }
    }


    /*Toolbar Set Up*/
    private void setHeader(String header) {
        // The toolbar is taken from the activity layout while the title view belongs to this
        // fragment's layout; only the title text is changed here.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(header);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel does not leave directly; it asks for confirmation through the bottom sheet.
            case R.id.ll_Cancel:

                showCheckListWorkPermitBottomSheetDialog();

                break;
            case R.id.img_Back:
                // The global flag is cleared as soon as back is tapped, even if the user then
                // dismisses the sheet and stays.
                Constants.ISFIRSTCALL_HSE_QUALITY = false;
                showCheckListWorkPermitBottomSheetDialog();
                break;
            case R.id.imageView_Next:
                // Moves one page forward and refreshes the arrows at once instead of waiting for
                // the scroll callback.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.imageView_Previous:
                // Above the first page this steps back one page; on the first page the activity's
                // back handling runs without the confirmation sheet.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else {
                    /*On the first step, hand the back press over to the activity.*/
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    /**
     * onPageScrolled fires repeatedly during swipes and programmatic moves with the leftmost
     * visible position, so the arrows follow finger swipes as well as button taps.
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
     * Hides the arrow that has nowhere to go. Example with four pages: position 0 hides Previous,
     * position 3 gives 3 + 1 == 4 and hides Next, and positions 1 and 2 show both. Because the
     * list always has at least four pages, the first and last cases never coincide.
     */
    private void showArrows(int position) {

        if (position == 0) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else if (position + 1 == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.INVISIBLE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any missing key or wrong JSON type throws JSONException, which is caught at the end and only
     * printed; the remaining steps, including addFragments and initializeUI, are then skipped, so
     * the screen shows no pages.
     */
    private void parseData(String data) {

        JSONObject obj;
        try {
            obj = new JSONObject(data);
            // These flags and the raiser's name are kept in static Constants fields, so they
            // persist after this fragment is gone.
            Constants.isInsActionBy = obj.getBoolean("isActionByUser");
            Constants.isInsRaisedBy = obj.getBoolean("isRaisedByUser");
            JSONObject InspectionDetails = obj.getJSONObject("InspectionDetails");

            setHeader(InspectionDetails.getString("InspectionName"));

            updateQualityInspectionModel.setiSFromNotificationPage(iSFromNotification);

            updateQualityInspectionModel.setInspectionID(InspectionDetails.getString("InspectionId"));
            updateQualityInspectionModel.setInspectionCreatedBy(InspectionDetails.getString("CapturedBy"));
            updateQualityInspectionModel.setInspectionName(InspectionDetails.getString("InspectionName"));
            // Type id and frequency id both come from "InspectionFrequencyId", and the type name
            // comes from "InspectionName", which addFragments compares with the type-name
            // constants.
            updateQualityInspectionModel.setInspectionTypeId(InspectionDetails.getString("InspectionFrequencyId"));
            updateQualityInspectionModel.setInspectionTypeName(InspectionDetails.getString("InspectionName"));
            updateQualityInspectionModel.setFrequencyId(InspectionDetails.getString("InspectionFrequencyId"));

            updateQualityInspectionModel.setFrequencyName(InspectionDetails.getString("InspectionFrequencyName"));
            updateQualityInspectionModel.setInspectionNumber(InspectionDetails.getString("InspectionNumber"));
            updateQualityInspectionModel.setInspectionStatusId(InspectionDetails.getString("InspectionStatusId"));
            updateQualityInspectionModel.setInspectionStatusName(InspectionDetails.getString("InspectionStatusName"));
            updateQualityInspectionModel.setInspectionByRole(InspectionDetails.getString("InspectionByRole"));
            updateQualityInspectionModel.setInspectionDate(InspectionDetails.getString("InspectionDateString"));
            updateQualityInspectionModel.setRegionID(InspectionDetails.getString("RegionId"));
            updateQualityInspectionModel.setRegionName(InspectionDetails.getString("RegionName"));
            updateQualityInspectionModel.setProjectID(InspectionDetails.getString("ProjectId"));
            updateQualityInspectionModel.setProjectName(InspectionDetails.getString("ProjectName"));
            updateQualityInspectionModel.setLocationID(InspectionDetails.getString("ProjectLocationId"));
            updateQualityInspectionModel.setLocatioName(InspectionDetails.getString("ProjectLocationName"));
            // CapturedByName is also stored in Constants.isRaisedbyName; the manager name set on
            // this line is replaced a few lines below by "ProjectManagerName".
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(InspectionDetails.getString("CapturedByName"));
            Constants.isRaisedbyName = InspectionDetails.getString("CapturedByName");
            // Counts are kept as the strings the JSON returns; nothing here converts them to
            // numbers.
            updateQualityInspectionModel.setCurrentInspectionClosedObsCount(InspectionDetails.getString("CurrentInspectionClosedObsCount"));
            updateQualityInspectionModel.setCurrentInspectionOpenObsCount(InspectionDetails.getString("CurrentInspectionOpenObsCount"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeId(InspectionDetails.getString("ProjectMangerId"));
            updateQualityInspectionModel.setInspectionProjectManagerInChargeName(InspectionDetails.getString("ProjectManagerName"));
            updateQualityInspectionModel.setInspectionComments(InspectionDetails.getString("Comments"));
            updateQualityInspectionModel.setInspectionImagesCount(InspectionDetails.getString("CurrentInspectionImageCount"));
            updateQualityInspectionModel.setInspectionDocumentsCount(InspectionDetails.getString("CurrentInspectionDocCount"));

            // isNull is true both for a missing key and for a JSON null; in that case the list is
            // not cleared, stays empty on a first parse, and is still passed to both models.
            if (InspectionDetails.isNull("InspectionMembers") != true) {
                JSONArray inspectionMembers = InspectionDetails.getJSONArray("InspectionMembers");
                inspectionMembersArrayList.clear();
                for (int i = 0; i < inspectionMembers.length(); i++) {
                    ActionByDetail actionByDetail = new ActionByDetail();
                    actionByDetail.setActionByID(inspectionMembers.getJSONObject(i).getString("UserId"));
                    actionByDetail.setActionByName(inspectionMembers.getJSONObject(i).getString("UserName"));
                    actionByDetail.setActionByRole(inspectionMembers.getJSONObject(i).getString("Designation"));
                    // Every member loaded from the server is marked as removable in the members
                    // list.
                    actionByDetail.setShowCancel(true);
                    inspectionMembersArrayList.add(actionByDetail);
                }
            }
            System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
            updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);
            createQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

            if (InspectionDetails.isNull("ObservationIdList") != true) {
                JSONArray observation = InspectionDetails.getJSONArray("ObservationIdList");
                System.out.println("Observation Array List Size :- " + observation.length());
                inspectionObservationsArrayList.clear();
                for (int i = 0; i < observation.length(); i++) {
                    Quality_Inspection_Observation_Model quality_inspection_observation_model = new Quality_Inspection_Observation_Model();
                    quality_inspection_observation_model.setObservationID(observation.getJSONObject(i).getString("ObservationId"));
                    quality_inspection_observation_model.setObservationTypeName(observation.getJSONObject(i).getString("ObservationTypeName"));
                    quality_inspection_observation_model.setIsObservationLogAvailable(observation.getJSONObject(i).getString("isObservationLogAvailable"));
                    // When the type name matches Constants.isMainObservationType, ignoring case,
                    // that name is stored globally with the JSON's casing; non-matching
                    // observations leave the global value unchanged.
                    if (Constants.isMainObservationType.equalsIgnoreCase(observation.getJSONObject(i).getString("ObservationTypeName"))) {
                        Constants.isObservationType = observation.getJSONObject(i).getString("ObservationTypeName");
                    }
                    quality_inspection_observation_model.setObservationNumber(observation.getJSONObject(i).getString("ObservationNumber"));

                    // Best-practice observations store their text as a best-practice description;
                    // all other types use the plain description field.
                    if (observation.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                        quality_inspection_observation_model.setBestPracticeDescription(observation.getJSONObject(i).getString("ObservationDescription"));
                    } else {
                        quality_inspection_observation_model.setDescription(observation.getJSONObject(i).getString("ObservationDescription"));
                    }
                    inspectionObservationsArrayList.add(quality_inspection_observation_model);
                }
                System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
            }

            System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
            updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

            // A present previous inspection sets the availability flag that makes addFragments
            // insert the previous-inspection page; a missing or null one clears it.
            if (obj.isNull("PreviousInspectionDetail") != true) {
                JSONObject PreviousInspectionDetail = obj.getJSONObject("PreviousInspectionDetail");

                updateQualityInspectionModel.setPreviousInspectionId(PreviousInspectionDetail.getString("InspectionId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyId(PreviousInspectionDetail.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionFrequencyName(PreviousInspectionDetail.getString("InspectionFrequencyName"));
                // As with the current inspection, the previous type id reuses the frequency id and
                // the type name reuses the inspection name.
                updateQualityInspectionModel.setPreviousInspectionTypeId(PreviousInspectionDetail.getString("InspectionFrequencyId"));
                updateQualityInspectionModel.setPreviousInspectionTypeName(PreviousInspectionDetail.getString("InspectionName"));
                updateQualityInspectionModel.setPreviousInspectionDate(PreviousInspectionDetail.getString("InspectionDateString"));
                updateQualityInspectionModel.setPreviousInspectionNumber(PreviousInspectionDetail.getString("InspectionNumber"));
                updateQualityInspectionModel.setPreviousInspectionInspectionByRole(PreviousInspectionDetail.getString("InspectionByRole"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(PreviousInspectionDetail.getString("CapturedBy"));
                updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(PreviousInspectionDetail.getString("CapturedByName"));

                if (PreviousInspectionDetail.isNull("ObservationIdList") != true) {
                    // The open observation count is the length of the previous
                    // "ObservationIdList", e.g. three ids give "3"; when that list is null the
                    // count is not set here.
                    updateQualityInspectionModel.setPreviousInspectionOpenObservationCount(PreviousInspectionDetail.getJSONArray("ObservationIdList").length() + "");
                }

                updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                System.out.println("Set Previous Inspection Available :- true");
            } else {
                System.out.println("Set Previous Inspection Available :- false");
                updateQualityInspectionModel.setPreviousInspectionAvailable(false);
            }

            // Clearing first keeps a repeated parse from appending duplicate pages, and
            // addFragments must run before initializeUI because the pager sizes its offscreen
            // limit from this list.
            fragmentArrayList.clear();
            addFragments();
            initializeUI();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void initializeUI() {

        /*Main Page Set Up*/
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // With the offscreen limit equal to the page count, every page stays alive while swiping,
        // so input entered on one step is not lost when moving to another.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        // The arrow buttons are looked up here rather than in onCreateView, so showArrows depends
        // on initializeUI having run.
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        llCancel = (ImageView) view.findViewById(R.id.ll_Cancel);
        llCancel.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        // Colours the views found here and in onCreateView with the theme read before parsing.
        applyTheme(colorTheme);

    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is destroyed stops the shared models from calling update
        // on a fragment without a view.
        createQualityInspectionModel.deleteObserver(this);
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
        // Resets the global first-time flag after teardown, for the next time an inspection screen
        // opens.
        Constants.initFirstTime = true;
    }

    /**
     * The theme must be a colour string that Color.parseColor accepts; any other value throws
     * IllegalArgumentException.
     */
    public void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);
        img_Back.setColorFilter(Color.parseColor(theme));
        llCancel.setColorFilter(Color.parseColor(theme));
        textViewTitle.setTextColor(Color.parseColor(theme));
        txt_next.setTextColor(Color.parseColor(theme));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The root view must be focusable and hold focus to receive key events at all.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_DOWN opens the sheet once per press instead of again on
                // key release.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        showCheckListWorkPermitBottomSheetDialog();
                    }
                }
                // Returning true for every key consumes all key events here, so the activity never
                // handles the back key on its own while this view has focus.
                return true;
            }
        });

    }

    /**
     * The buttons take their colour from the theme read fresh from SPCL_UniversalFunctions, not
     * from the colorTheme field. The Yes button dismisses the sheet and then passes the back press
     * to the activity, and Cancel only dismisses it.
     */
    private void showCheckListWorkPermitBottomSheetDialog() {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);

        bottomSheetDialog.setContentView(R.layout.dialog_layout_bottom_sheet);

        // design_bottom_sheet is the container id that the Material BottomSheetDialog uses for its
        // content, so its behaviour can be taken from it.
        FrameLayout frameLayout = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
        // Opening fully expanded shows both buttons without the user having to drag the sheet up.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        String theme = spcl_universalFunctions.globalTheme();
        AppCompatButton submitBtn = (AppCompatButton) frameLayout.findViewById(R.id.txt_yes);
        TextView txt_Cancel = (TextView) frameLayout.findViewById(R.id.txt_cancel);

        submitBtn.setBackgroundColor(Color.parseColor((theme)));
        txt_Cancel.setTextColor(Color.parseColor((theme)));

        txt_Cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        submitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                isBack = true;
                // The sheet is dismissed before the back press so its window does not stay
                // attached while the activity pops this screen.
                bottomSheetDialog.dismiss();
                // Both branches call onBackPressed, so the activity's back handling runs whatever
                // the back-stack count is.
                if (getActivity().getFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().onBackPressed();
                } else {
                    getActivity().onBackPressed();
                }

            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Serves pages straight from fragmentArrayList, so the pager's count and order always match
     * the list built in addFragments.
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
     * Fetches a bitmap from a URL on a background thread, showing the shared loader before the
     * download and hiding it when it finishes.
     */
    private class DownloadImage extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            spcl_universalFunctions.showSpaceLoader(getContext());
        }

        @Override
        protected Bitmap doInBackground(String... URL) {
            Bitmap bitMap = null;
            try {
                // Only the first URL argument is used; a malformed URL or a failed read is printed
                // and yields a null bitmap instead of an exception.
                java.net.URL url = new URL(URL[0]);
                bitMap = BitmapFactory.decodeStream(url.openStream());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitMap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] b = baos.toByteArray();
            String base64Image = Base64.encodeToString(b, Base64.DEFAULT);
            base64Url = Base64.encodeToString(b, Base64.DEFAULT);
            System.out.println("Set Base 64 :- " + base64Url);
            // Hides the loader shown in onPreExecute, on the main thread after the background work
            // ends.
            spcl_universalFunctions.hideSpaceLoader(getContext());

        }

    }

    @Override
    public void update(Observable observable, Object data) {



    }
}

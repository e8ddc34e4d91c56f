/*
 * Loads one quality inspection and then one of its observations from the server, and shows edit
 * pages for that observation in a ViewPager. onCreate sends the inspection request. Its response
 * handler fills the UpdateQualityInspectionModel taken from the application, rebuilds the member
 * and observation lists, and only then sends the observation request. The observation callback
 * parses each optional response section into inspection_observation_model, stores it at
 * Constants.PositionOfObservation in the observation list, and copies it field by field into the
 * activity's UpdateQualityInternalObservationModel. Which inspection and observation are fetched,
 * where the result goes and whether a closure page appears are all read from static values in
 * Constants.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Inspection_Async;
import zenvario.spcl.mobileapp.async.quality.inspection.view.View_Quality_Observation_Async;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedInspection;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.view.OnViewedQualityObservation;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for the inspection response and as an Observer of the two inspection
 * models. The Observer and closure-remark callbacks are empty here, so only the response handlers
 * change state.
 */
public class NC_Observation extends AppCompatActivity implements OnViewedInspection, OnViewedQualityObservation, Observer, Closure_Remark_Interface {

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Pages in display order. The adapter, the offscreen limit and the arrow logic all read its
     * size, so addFragments must fill it before init runs.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private ImageView imageViewNext, imageViewPrevious, img_Back, ll_Cancel;
    private TextView textViewTitle, txt_next;
    private CreateQualityInspectionModel createQualityInspectionModel;

    private Update_Quality_Internal_Observations_Best_Practices_LSA_Tab_Fragment updateInternalObservationsBestPracticesLsaTabFragment;
    private Update_Quality_Observations_Best_Practices_Attachments_Fragment updateInternalObservationsBestPracticesAttachmentsTabFragment;
    private Update_Quality_Internal_Observation_HeaderFragment updateInternalObservationHeaderFragment;
    private Update_Quality_Internal_Observation_RootCause_Fragment updateInternalObservationRootCauseFragment;
    private Update_Quality_Internal_Observation_Corrective_Action_Fragment updateInternalObservationCorrectiveActionFragment;
    private Update_Quality_Internal_Observation_ActionBy_Fragment updateInternalObservationActionByFragment;
    private Update_Quality_Internal_Observation_AttachmentsFragment updateInternalObservationAttachmentsFragment;
    private Update_Quality_Internal_Observation_SWN_Tab_One_Fragment updateInternalObservationSwnTabOneFragment;
    private Update_Quality_Internal_Observation_Elevations_Tab_Fragment updateInternalObservationElevationsTabFragment;
    /**
     * Page instances are kept in fields as well as in the list. This closure page field stays null
     * unless Constants.isCloser is true when addFragments runs.
     */
    private Update_Quality_Internal_Observation_Closure_Attachments_Fragment updateInternalObservationClosureAttachmentsFragment;

    private PagerAdapter mPagerAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    /**
     * Created locally in onCreate, not fetched from SPCL_Application like the two inspection
     * models. setdataofInspection is the only code here that writes into it.
     */
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private UpdateQualityInspectionModel updateQualityInspectionModel;

    private String colorTheme;

    /**
     * Kept as a field for the inspection request and rebuilt on every call that gets past the
     * click guard.
     */
    private JSONObject fetchDetailsRequestObject;
    private JSONObject fetchDataRequestObject;

    private JSONObject sessionObject;

    ViewPager viewPager;
    /**
     * Time of the last accepted inspection request, on the SystemClock.elapsedRealtime scale.
     * Starting at 0 lets the first call through unless the device booted less than a second ago.
     */
    private long mLastClickTime = 0;
    /**
     * Never reassigned in this class, so onViewedInspection always passes false to
     * setiSFromNotificationPage.
     */
    private boolean iSFromNotification = false;

    /**
     * A single observation instance that the observation callback fills and then places into
     * inspectionObservationsArrayList. setdataofInspection reads from it, so before that callback
     * it holds only the defaults of a new model.
     */
    Quality_Inspection_Observation_Model inspection_observation_model=new Quality_Inspection_Observation_Model();
    /**
     * Rebuilt from InspectionMembers on each successful inspection response and handed, as the
     * same list object, to both inspection models.
     */
    private ArrayList<ActionByDetail> inspectionMembersArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> newInspectionObservationsArrayList = new ArrayList<>();
    private ArrayList<Quality_Inspection_Observation_Model> sendNewInspectionObservationsArrayList = new ArrayList<>();
    /**
     * Filled from ObservationIdList with summary entries (id, type name, number, description). The
     * observation callback later overwrites one slot with the full details.
     */
    private ArrayList<Quality_Inspection_Observation_Model> inspectionObservationsArrayList = new ArrayList<>();

    /*Add ViewPager Listener*/
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // onPageScrolled receives the index of the leftmost visible page. The arrows are
            // therefore refreshed continuously during a swipe, not only when a page settles;
            // onPageSelected does nothing.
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
    protected void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(this);
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_edit_quality_internal_observation_main_fragment);
        updateQualityInspectionModel=new UpdateQualityInspectionModel();
        updateQualityInternalObservationModel=new UpdateQualityInternalObservationModel();
        viewPager = findViewById(R.id.viewPager_home_screen_activity);
        imageViewNext = findViewById(R.id.imageView_Next);
        imageViewPrevious = findViewById(R.id.imageView_Previous);
        textViewTitle = findViewById(R.id.textView_User_Name);
        txt_next = findViewById(R.id.txt_next);
        img_Back = findViewById(R.id.img_Back);
        ll_Cancel = findViewById(R.id.ll_Cancel);
        spcl_application=(SPCL_Application)getApplication();
        createQualityInspectionModel=spcl_application.getCreateQualityInspectionModel();
        createQualityInspectionModel.addObserver(this);
        // From here on the field refers to the application's UpdateQualityInspectionModel, which
        // the response handlers fill. Both observer registrations made here are removed in
        // onDestroy.
        updateQualityInspectionModel=spcl_application.getUpdateQualityInspectionModel();
        updateQualityInspectionModel.addObserver(this);
        // setdataofInspection copies only the values inspection_observation_model holds when it
        // runs. The observation response callback calls it again after filling the model, and the
        // observation request is sent once the inspection response has been handled.
        callToGetInspectionDetails();
        setdataofInspection();
        /*
        * add fragments
        * */
        addFragments();

        /*
        * Set Pager Adapter
        * */
        init();
        // The theme colour string is read after the pages and adapter are set up. applyTheme
        // passes it to Color.parseColor, which throws IllegalArgumentException for a string it
        // cannot parse.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }

    /*
     * init the ViewPager
     * */
    public void init() {
        // The adapter hands back the page instances already stored in fragmentArrayList rather
        // than creating new ones.
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        // Setting the limit to the page count keeps every page within range of any other. With
        // five pages, for example, all of them stay alive and none is torn down and rebuilt from
        // saved state while swiping.
        viewPager.setOffscreenPageLimit(fragmentArrayList.size());
        // setOnPageChangeListener replaces any earlier listener rather than adding a second one.
        viewPager.setOnPageChangeListener(onPageChangeListener);
        viewPager.setAdapter(mPagerAdapter);
    }

    private void showArrows(int i) {
        // Page 0 shows both arrows, even though there is no earlier page to go back to.
        if (i == 0) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else if ((i + 1) == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.GONE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    /*
    * Add all fragments to ArrayList
    * */
    public void addFragments() {

        // If Quality Observation Will be Closed :- Add Closure Fragment
        if(Constants.isCloser) {
            // When Constants.isCloser is true, the closure page is added first. It becomes page 0
            // and every other page moves up one index; the arrow logic still hides next only on
            // the last page.
            updateInternalObservationClosureAttachmentsFragment = new Update_Quality_Internal_Observation_Closure_Attachments_Fragment();
            fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
        }
        // The header page is always present and follows the optional closure page. Five pages are
        // added in every case, six with the closure page.
        updateInternalObservationHeaderFragment = new Update_Quality_Internal_Observation_HeaderFragment();
        fragmentArrayList.add(updateInternalObservationHeaderFragment);
        updateInternalObservationRootCauseFragment = new Update_Quality_Internal_Observation_RootCause_Fragment();
        updateInternalObservationCorrectiveActionFragment = new Update_Quality_Internal_Observation_Corrective_Action_Fragment();
        updateInternalObservationActionByFragment = new Update_Quality_Internal_Observation_ActionBy_Fragment();
        updateInternalObservationAttachmentsFragment = new Update_Quality_Internal_Observation_AttachmentsFragment();
        updateInternalObservationElevationsTabFragment = new Update_Quality_Internal_Observation_Elevations_Tab_Fragment();
        // The add order here sets the swipe order after the header: root cause, corrective action,
        // action by, then attachments.
        fragmentArrayList.add(updateInternalObservationRootCauseFragment);
        fragmentArrayList.add(updateInternalObservationCorrectiveActionFragment);
        fragmentArrayList.add(updateInternalObservationActionByFragment);
        fragmentArrayList.add(updateInternalObservationAttachmentsFragment);
    }
    /**
     * Builds the inspection lookup from Constants and sends it. The result arrives in
     * onViewedInspection, which chains on to the observation request.
     */
    public void callToGetInspectionDetails() {

        // Ignores a call made within 1000 ms of the last accepted one. For example, if a call at
        // elapsed time 5000 was accepted, a call at 5600 gives 600 < 1000 and returns without
        // sending anything.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // A failed put is only printed. The request is still sent with whatever keys were added
        // before the failure.
        fetchDetailsRequestObject = new JSONObject();
        try {
            System.out.println("callToGetInspectionDetails");
            fetchDetailsRequestObject.put("UserId", Constants.USER_ID);
            fetchDetailsRequestObject.put("RoleId", Constants.ROLE_ID);
            fetchDetailsRequestObject.put("DepartmentName", "Quality");
            fetchDetailsRequestObject.put("InspectionId", Constants.InspectionID);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Without connectivity, only a toast is shown and no loader starts. No response handler
        // runs either, so the observation request is never sent.
        if (Connectivity.isConnected(getApplicationContext())) {
            // The loader shown here is hidden at the start of onViewedInspection.
            spcl_universalFunctions.showSpaceLoader(getApplicationContext());
            new View_Quality_Inspection_Async().fetchSpecificInspectionAPI(getApplicationContext(), fetchDetailsRequestObject, this);
        } else {
            new GlobalToast().showToastMessage(getApplicationContext(), getResources().getString(R.string.no_internet_connection_msg));
        }
    }
    /**
     * Sends the observation lookup for Constants.ObservationID within Constants.InspectionID. It
     * has no click guard, and in this class it is called only from a successful inspection
     * response.
     */
    public void callToGetObservationDetails() {

       JSONObject  jsonObject = new JSONObject();
        try {
            System.out.println("callToGetObservationDetails");
            jsonObject.put("UserId", Constants.USER_ID);
            jsonObject.put("RoleId", Constants.ROLE_ID);
            jsonObject.put("DepartmentName", "Quality");
            jsonObject.put("InspectionId", Constants.InspectionID);
            // ObservationId is the only key added beyond the fields of the inspection request.
            jsonObject.put("ObservationId", Constants.ObservationID);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Connectivity.isConnected(getApplicationContext())) {
            spcl_universalFunctions.showSpaceLoader(getApplicationContext());
            // Passes both this activity and the viewedQualityObservation field as
            // OnViewedQualityObservation listeners. Only the field's handler parses data into the
            // model and calls setdataofInspection.
            new View_Quality_Observation_Async().fetchSpecificObservationAPI(this, jsonObject,viewedQualityObservation, this);
        } else {
            new GlobalToast().showToastMessage(getApplicationContext(), getResources().getString(R.string.no_internet_connection_msg));
        }

    }

    /**
     * Parses the inspection response into the inspection model, the member list and the
     * observation summaries, then sends the observation request. Any JSONException, such as a
     * missing key in InspectionDetails, jumps to the catch. Fields after that key stay unset and
     * callToGetObservationDetails is not reached.
     */
    @Override
    public void onViewedInspection(boolean isSuccess, String response) {
        // Hidden first so the loader goes away on every path, including a null or unparseable
        // response.
        spcl_universalFunctions.hideSpaceLoader(getApplicationContext());
        // A null, empty or literal "null" body is dropped silently: no toast, no model change and
        // no follow-up request.
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The server message is toasted before success is checked, so it appears for both
                // outcomes. A response without Message throws here and skips everything else.
                new GlobalToast().showToastMessage(getApplicationContext(), jsonObject.getString("Message"));
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    bundle.putString("data", jsonObject.getJSONObject("Data").toString());
                    JSONObject jsonObjectData = jsonObject.getJSONObject("Data");
                    JSONObject inspectionDetailsObject = jsonObjectData.getJSONObject("InspectionDetails");
                    updateQualityInspectionModel.setiSFromNotificationPage(iSFromNotification);
                    updateQualityInspectionModel.setInspectionID(inspectionDetailsObject.getString("InspectionId"));
                    updateQualityInspectionModel.setInspectionCreatedBy(inspectionDetailsObject.getString("CapturedBy"));
                    updateQualityInspectionModel.setInspectionName(inspectionDetailsObject.getString("InspectionName"));
                    // Type id and frequency id are both filled from InspectionFrequencyId. Type
                    // name comes from InspectionName, the same source as the inspection name.
                    updateQualityInspectionModel.setInspectionTypeId(inspectionDetailsObject.getString("InspectionFrequencyId"));
                    updateQualityInspectionModel.setInspectionTypeName(inspectionDetailsObject.getString("InspectionName"));
                    updateQualityInspectionModel.setFrequencyId(inspectionDetailsObject.getString("InspectionFrequencyId"));
                    updateQualityInspectionModel.setFrequencyName(inspectionDetailsObject.getString("InspectionFrequencyName"));
                    updateQualityInspectionModel.setInspectionNumber(inspectionDetailsObject.getString("InspectionNumber"));
                    updateQualityInspectionModel.setInspectionStatusId(inspectionDetailsObject.getString("InspectionStatusId"));
                    updateQualityInspectionModel.setInspectionStatusName(inspectionDetailsObject.getString("InspectionStatusName"));
                    updateQualityInspectionModel.setInspectionByRole(inspectionDetailsObject.getString("InspectionByRole"));
                    updateQualityInspectionModel.setInspectionDate(inspectionDetailsObject.getString("InspectionDateString"));
                    updateQualityInspectionModel.setRegionID(inspectionDetailsObject.getString("RegionId"));
                    updateQualityInspectionModel.setRegionName(inspectionDetailsObject.getString("RegionName"));
                    updateQualityInspectionModel.setProjectID(inspectionDetailsObject.getString("ProjectId"));
                    updateQualityInspectionModel.setProjectName(inspectionDetailsObject.getString("ProjectName"));
                    updateQualityInspectionModel.setLocationID(inspectionDetailsObject.getString("ProjectLocationId"));
                    updateQualityInspectionModel.setLocatioName(inspectionDetailsObject.getString("ProjectLocationName"));
                    // Open and closed observation counts are stored as the strings the server
                    // sends, not parsed into numbers.
                    updateQualityInspectionModel.setCurrentInspectionClosedObsCount(inspectionDetailsObject.getString("CurrentInspectionClosedObsCount"));
                    updateQualityInspectionModel.setCurrentInspectionOpenObsCount(inspectionDetailsObject.getString("CurrentInspectionOpenObsCount"));
                    updateQualityInspectionModel.setInspectionProjectManagerInChargeId(inspectionDetailsObject.getString("ProjectMangerId"));
                    updateQualityInspectionModel.setInspectionProjectManagerInChargeName(inspectionDetailsObject.getString("ProjectManagerName"));
                    updateQualityInspectionModel.setInspectionComments(inspectionDetailsObject.getString("Comments"));
                    updateQualityInspectionModel.setInspectionImagesCount(inspectionDetailsObject.getString("CurrentInspectionImageCount"));
                    updateQualityInspectionModel.setInspectionDocumentsCount(inspectionDetailsObject.getString("CurrentInspectionDocCount"));

                    // isNull is true both for a missing key and for an explicit JSON null. Either
                    // case leaves the member list exactly as it was.
                    if (!inspectionDetailsObject.isNull("InspectionMembers")) {
                        JSONArray jsonArray = inspectionDetailsObject.getJSONArray("InspectionMembers");
                        // Clearing before refilling keeps a repeated response from doubling the
                        // members. With three entries in the response, the list ends with exactly
                        // three.
                        inspectionMembersArrayList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ActionByDetail actionByDetail = new ActionByDetail();
                            actionByDetail.setActionByID(jsonArray.getJSONObject(i).getString("UserId"));
                            actionByDetail.setActionByName(jsonArray.getJSONObject(i).getString("UserName"));
                            actionByDetail.setActionByRole(jsonArray.getJSONObject(i).getString("Designation"));
                            // Every member received from the server is marked cancellable.
                            actionByDetail.setShowCancel(true);
                            inspectionMembersArrayList.add(actionByDetail);
                        }
                    }
                    System.out.println("Member Array List Size :- " + inspectionMembersArrayList.size());
                    updateQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);
                    createQualityInspectionModel.setInspectionMemberArrayList(inspectionMembersArrayList);

                    // Unlike the member list, this list is not cleared first. Each successful
                    // response appends its entries after any already present.
                    if (!inspectionDetailsObject.isNull("ObservationIdList")) {
                        JSONArray jsonArray = inspectionDetailsObject.getJSONArray("ObservationIdList");
                        System.out.println("Observation Array List Size :- " + jsonArray.length());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Quality_Inspection_Observation_Model observationModel = new Quality_Inspection_Observation_Model();
                            observationModel.setObservationID(jsonArray.getJSONObject(i).getString("ObservationId"));
                            observationModel.setObservationTypeName(jsonArray.getJSONObject(i).getString("ObservationTypeName"));
                            observationModel.setObservationNumber(jsonArray.getJSONObject(i).getString("ObservationNumber"));
                            // Best-practice observations keep their text in the best-practice
                            // description; other types use the plain description. The type
                            // comparison ignores case.
                            if (jsonArray.getJSONObject(i).getString("ObservationTypeName").equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                                observationModel.setBestPracticeDescription(jsonArray.getJSONObject(i).getString("ObservationDescription"));
                            } else {
                                observationModel.setDescription(jsonArray.getJSONObject(i).getString("ObservationDescription"));
                            }
                            inspectionObservationsArrayList.add(observationModel);
                        }
                        System.out.println("Number of Observation :- " + inspectionObservationsArrayList.size());
                    }
                    System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                    // The observation list is passed to the model even when ObservationIdList is
                    // null. In that case it holds only earlier entries, if any.
                    updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);

                    // A present PreviousInspectionDetail fills the previous-inspection fields and
                    // sets the availability flag to true. A missing or null one sets the flag to
                    // false and leaves earlier previous fields untouched.
                    if (!jsonObjectData.isNull("PreviousInspectionDetail")) {
                        JSONObject previousInspectionObject = jsonObjectData.getJSONObject("PreviousInspectionDetail");
                        updateQualityInspectionModel.setPreviousInspectionId(previousInspectionObject.getString("InspectionId"));
                        updateQualityInspectionModel.setPreviousInspectionFrequencyId(previousInspectionObject.getString("InspectionFrequencyId"));
                        updateQualityInspectionModel.setPreviousInspectionFrequencyName(previousInspectionObject.getString("InspectionFrequencyName"));
                        // The previous type id also comes from InspectionFrequencyId, matching how
                        // the current inspection's type id is filled.
                        updateQualityInspectionModel.setPreviousInspectionTypeId(previousInspectionObject.getString("InspectionFrequencyId"));
                        updateQualityInspectionModel.setPreviousInspectionTypeName(previousInspectionObject.getString("InspectionName"));
                        updateQualityInspectionModel.setPreviousInspectionDate(previousInspectionObject.getString("InspectionDateString"));
                        updateQualityInspectionModel.setPreviousInspectionNumber(previousInspectionObject.getString("InspectionNumber"));
                        updateQualityInspectionModel.setPreviousInspectionInspectionByRole(previousInspectionObject.getString("InspectionByRole"));
                        updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerId(previousInspectionObject.getString("CapturedBy"));
                        updateQualityInspectionModel.setPreviousInspectionQaQcManagerEngineerName(previousInspectionObject.getString("CapturedByName"));
                        if (!previousInspectionObject.isNull("ObservationIdList")) {
                            // The open count is the length of the previous inspection's
                            // ObservationIdList as a string; three entries give "3". When that
                            // list is null, the count setter is not called.
                            updateQualityInspectionModel.setPreviousInspectionOpenObservationCount("" + previousInspectionObject.getJSONArray("ObservationIdList").length());
                        }
                        updateQualityInspectionModel.setPreviousInspectionAvailable(true);
                        System.out.println("Set Previous Inspection Available :- " + true);
                    } else {
                        System.out.println("Set Previous Inspection Available :- " + false);
                        updateQualityInspectionModel.setPreviousInspectionAvailable(false);
                    }
                    // Sent only after the inspection fields are stored, because the observation
                    // handler copies inspection status and type from this same model.
                    callToGetObservationDetails();
                } else {
                    // On failure, the message text decides whether the session token is invalid.
                    // If it is, the user is logged out; otherwise only the toast remains.
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(NC_Observation.this);
                    }
                }
            } catch (JSONException e) {
                // Parse errors are printed and swallowed. The loader is already hidden and no
                // further request is made.
                e.printStackTrace();
            }
        }
    }

    /**
     * Second observation-response handler, registered by passing this activity to the request. It
     * hides the loader, toasts the message and handles an invalid token, but stores nothing in any
     * model.
     */
    @Override
    public void onViewedQualityObservation(boolean isSuccess, String response) {
        spcl_universalFunctions.hideSpaceLoader(getApplicationContext());
        if (response != null && !response.isEmpty() && !response.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                new GlobalToast().showToastMessage(getApplicationContext(), jsonObject.getString("Message"));
                if (isSuccess) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Object", jsonObject.getString("Data"));
                } else {
                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                        spcl_universalFunctions.logout(NC_Observation.this);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Observation response handler that fills inspection_observation_model from the Data object.
     * Each section is read only when present and not null, and every getString in a section needs
     * its key. One missing key throws, skips all later sections, and leaves the list slot and the
     * internal model unchanged.
     */
    public OnViewedQualityObservation viewedQualityObservation = new OnViewedQualityObservation() {
        @Override
        public void onViewedQualityObservation(boolean isSuccess, String response) {
            spcl_universalFunctions.hideSpaceLoader(getApplicationContext());
            if (response != null && !response.isEmpty() && !response.equals("null")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Uses the activity as the toast context, where the other handlers use the
                    // application context.
                    new GlobalToast().showToastMessage(NC_Observation.this, jsonObject.getString("Message"));
                    if (isSuccess) {
                        JSONObject jsonObjectData=jsonObject.getJSONObject("Data");
                        // Inspection status and type come from the model filled by
                        // onViewedInspection. This is why the observation request is sent only
                        // after that handler has run.
                        inspection_observation_model.setInspectionStatusId(updateQualityInspectionModel.getInspectionStatusId());
                        inspection_observation_model.setInspectionStatusName(updateQualityInspectionModel.getInspectionStatusName());
                        // ObservationDetail supplies identity, creator, location, source, status
                        // and the elevation flag. Its ObservationTypeName feeds both the
                        // observation name and the type name.
                        if(!jsonObjectData.isNull("ObservationDetail")) {
                            JSONObject jsonObjectModel = new JSONObject();
                            jsonObjectModel = jsonObjectData.getJSONObject("ObservationDetail");
                            inspection_observation_model.setCreatedByUserId(jsonObjectModel.getString("CreatedBy"));
                            inspection_observation_model.setCreatedByUserName(jsonObjectModel.getString("CreatedByUser"));
                            inspection_observation_model.setObservationID(jsonObjectModel.getString("ObservationId"));
                            // Inspection type is taken from the inspection model again, not from
                            // the observation response.
                            inspection_observation_model.setInspectionTypeId(updateQualityInspectionModel.getInspectionTypeId());
                            inspection_observation_model.setInspectionTypeName(updateQualityInspectionModel.getInspectionTypeName());
                            inspection_observation_model.setObservationName(jsonObjectModel.getString("ObservationTypeName"));
                            inspection_observation_model.setObservationNumber(jsonObjectModel.getString("ObservationNumber"));
                            inspection_observation_model.setObservationTypeNameConstant(jsonObjectModel.getString("ObservationTypeNameConstant"));
                            inspection_observation_model.setObservationDate(jsonObjectModel.getString("ObservationDate"));
                            inspection_observation_model.setRegionID(jsonObjectModel.getString("RegionId"));
                            inspection_observation_model.setRegionName(jsonObjectModel.getString("RegionName"));
                            inspection_observation_model.setProjectID(jsonObjectModel.getString("ProjectId"));
                            inspection_observation_model.setProjectName(jsonObjectModel.getString("ProjectName"));
                            inspection_observation_model.setLocationID(jsonObjectModel.getString("ProjectLocationId"));
                            inspection_observation_model.setLocationName(jsonObjectModel.getString("ProjectLocationName"));
                            inspection_observation_model.setLocationDetails(jsonObjectModel.getString("LocationDetails"));
                            inspection_observation_model.setSourceType(jsonObjectModel.getString("SourceType"));
                            inspection_observation_model.setObservationTypeID(jsonObjectModel.getString("ObservationTypeId"));
                            inspection_observation_model.setObservationTypeName(jsonObjectModel.getString("ObservationTypeName"));
                            inspection_observation_model.setObservationStatusID(jsonObjectModel.getString("ObservationStatusId"));
                            inspection_observation_model.setObservationStatusName(jsonObjectModel.getString("ObservationStatusName"));
                            // IsElevated is kept as the server's string, not converted to a
                            // boolean.
                            inspection_observation_model.setIsElevated(jsonObjectModel.getString("IsElevated"));

                            System.out.println("Set Parsed Observation Type Id :- " + jsonObjectModel.getString("ObservationTypeId"));
                            System.out.println("Set Parsed Observation Type Name :- " + jsonObjectModel.getString("ObservationTypeName"));
                        }
                        // ObservationType holds the editable content: activity, category, defect,
                        // root cause, corrective action, action by, target date and risk ids, plus
                        // the observation attachments.
                        if(!jsonObjectData.isNull("ObservationType")) {
                            JSONObject jsonObjectModel = new JSONObject();
                            jsonObjectModel = jsonObjectData.getJSONObject("ObservationType");

                            // Customer name is read only for customer-complaint inspections,
                            // compared ignoring case. Every other type gets an empty string, so
                            // CustomerName need not be present in their responses.
                            if (updateQualityInspectionModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                                System.out.println("Set Customer Name :- " + jsonObjectModel.getString("CustomerName"));
                                inspection_observation_model.setCustomerName(jsonObjectModel.getString("CustomerName"));
                            } else {
                                inspection_observation_model.setCustomerName("");
                            }
                            inspection_observation_model.setConstructionActivityID(jsonObjectModel.getString("ConstructionActivityId"));
                            // Key spellings such as ConstructiveActivityName and
                            // ObservationcategoryName must match the server exactly, because
                            // JSONObject keys are case-sensitive.
                            inspection_observation_model.setConstructionActivityName(jsonObjectModel.getString("ConstructiveActivityName"));
                            inspection_observation_model.setCategoryID(jsonObjectModel.getString("ObservationCategoryId"));
                            inspection_observation_model.setCategoryName(jsonObjectModel.getString("ObservationcategoryName"));
                            inspection_observation_model.setDescription(jsonObjectModel.getString("ObservationDescription"));
                            inspection_observation_model.setQualityDefectName(jsonObjectModel.getString("DefectName"));
                            inspection_observation_model.setQualityDefectID(jsonObjectModel.getString("DefectId"));
                            inspection_observation_model.setRootCauseID(jsonObjectModel.getString("RootCauseId"));
                            inspection_observation_model.setRootCauseName(jsonObjectModel.getString("RootcauseName"));
                            inspection_observation_model.setOtherRootCause(jsonObjectModel.getString("OtherRootCause"));
                            // The root-cause description is read from the Comment key.
                            inspection_observation_model.setRootCauseDescription(jsonObjectModel.getString("Comment"));
                            inspection_observation_model.setCorrectiveActionID(jsonObjectModel.getString("CorrectiveActionId"));
                            inspection_observation_model.setCorrectiveActionName(jsonObjectModel.getString("CorrectiveActionName"));
                            inspection_observation_model.setOtherCorrectiveAction(jsonObjectModel.getString("OtherCorrectiveAction"));
                            inspection_observation_model.setCorrectiveActionDescription(jsonObjectModel.getString("CorrectiveActionDescription"));
                            inspection_observation_model.setSubActivity(jsonObjectModel.getString("SubActivity"));
                            // ActionBy and ActionByName hold the chosen assignee. OtherActionBy
                            // holds free text that setdataofInspection uses to decide the ActionBy
                            // flag.
                            inspection_observation_model.setActionByID(jsonObjectModel.getString("ActionBy"));
                            inspection_observation_model.setActionByName(jsonObjectModel.getString("ActionByName"));
                            System.out.println("Set Other Action By :- " + jsonObjectModel.getString("OtherActionBy"));
                            inspection_observation_model.setOtherActionBy(jsonObjectModel.getString("OtherActionBy"));
                            System.out.println("Set Action By Name :- " + jsonObjectModel.getString("ActionByName"));
                            // The target date is stored as received; unlike the approval and
                            // elevation dates, it is not reformatted.
                            inspection_observation_model.setTargetDate(jsonObjectModel.getString("TargetDate"));
                            inspection_observation_model.setImpactID(jsonObjectModel.getString("ImpactId"));
                            inspection_observation_model.setLikelihoodID(jsonObjectModel.getString("LikelihoodId"));

                            // Attachment lists are replaced only when the array is present,
                            // non-null and non-empty. An empty array leaves any earlier lists on
                            // the model untouched.
                            if (!jsonObjectModel.isNull("ObservationAttachments")) {
                                if (jsonObjectModel.has("ObservationAttachments")) {
                                    if (jsonObjectModel.getJSONArray("ObservationAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model> attachments_models = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model> attachments_models_images = new ArrayList<>();
                                        for (int i = 0; i < jsonObjectModel.getJSONArray("ObservationAttachments").length(); i++) {
                                            JSONObject attachmentModel = jsonObjectModel.getJSONArray("ObservationAttachments").getJSONObject(i);
                                            // The extension comparison ignores case, so .png, .jpg
                                            // and .jpeg in any mix of case become images. Anything
                                            // else, such as .pdf or an extension without its dot,
                                            // becomes a document.
                                            if (attachmentModel.getString("FileExtension").equalsIgnoreCase(".png") || (attachmentModel.getString("FileExtension").equalsIgnoreCase(".JPEG") || attachmentModel.getString("FileExtension").equalsIgnoreCase(".JPG"))) {
                                                SD_Best_Practices_Image_Attachments_Model image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                                image_attachments_model.setFileName(attachmentModel.getString("AttachmentFileName"));
                                                image_attachments_model.setFileUrl(attachmentModel.getString("FilePath"));
                                                image_attachments_model.setImageDescription(attachmentModel.getString("AttachmentDescription"));
                                                // Each attachment's content arrives in
                                                // MobilAttachmentString and is stored through the
                                                // image or document model's Base64 setter.
                                                image_attachments_model.setImageBase64(attachmentModel.getString("MobilAttachmentString"));
                                                System.out.println("Image Base 64 :- " + attachmentModel.getString("MobilAttachmentString"));
                                                attachments_models_images.add(image_attachments_model);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                                attachments_model.setFileName(attachmentModel.getString("AttachmentFileName"));
                                                attachments_model.setFileUrl(attachmentModel.getString("FilePath"));
                                                attachments_model.setDescription(attachmentModel.getString("AttachmentDescription"));
                                                attachments_model.setFileBase64(attachmentModel.getString("MobilAttachmentString"));
                                                System.out.println("Document Base 64 :- " + attachmentModel.getString("MobilAttachmentString"));
                                                attachments_models.add(attachments_model);
                                            }
                                        }
                                        System.out.println("Set Image Array List Size :- " + attachments_models_images.size());
                                        System.out.println("Set Document Array List Size :- " + attachments_models.size());
                                        // Both lists are set together. An array holding only
                                        // images still sets an empty document list, and the other
                                        // way round.
                                        inspection_observation_model.setObservationDocumentAttachmentsArrayList(attachments_models);
                                        inspection_observation_model.setObservationImageAttachmentsArrayList(attachments_models_images);
                                    }
                                }
                            }
                        }
                        // BestPractice fills level, status, approver flag, description and closure
                        // remark, then the approval details according to the status.
                        if(!jsonObjectData.isNull("BestPractice")) {
                            JSONObject jsonObjectModel = new JSONObject();
                            jsonObjectModel = jsonObjectData.getJSONObject("BestPractice");
                            inspection_observation_model.setBestPracticeLevelName(jsonObjectModel.getString("BestPracticeLevel"));
                            inspection_observation_model.setBestPracticeStatusId(jsonObjectModel.getString("BestPracticeStatusId"));
                            inspection_observation_model.setBestPracticeStatusName(jsonObjectModel.getString("BestPractiseStatusName"));
                            inspection_observation_model.setBestPracticeClosureRemark(jsonObjectModel.getString("ClosureRemark"));
                            System.out.println("Set Best Practice Status Id :- " + jsonObjectModel.getString("BestPracticeStatusId"));
                            System.out.println("Set Best Practice Status Name :- " + jsonObjectModel.getString("BestPractiseStatusName"));
                            System.out.println("Set Best Practice Approver :- " + jsonObjectModel.getBoolean("isBestPracticeApprover"));
                            // getBoolean accepts a JSON boolean or the strings "true" and "false"
                            // in any case. Any other value throws and skips the rest of the
                            // response.
                            inspection_observation_model.setBestPracticeApprover(jsonObjectModel.getBoolean("isBestPracticeApprover"));
                            inspection_observation_model.setBestPracticeDescription(jsonObjectModel.getString("BestPracticeDescription"));

                            // While the status name is Pending Approval (in any case), the
                            // approver fields are set to empty strings. The ApprovedBy keys are
                            // then not read and need not exist.
                            if (jsonObjectModel.getString("BestPractiseStatusName").equalsIgnoreCase("Pending Approval")) {
                                inspection_observation_model.setBestPracticeApprovedById("");
                                inspection_observation_model.setBestPracticeApprovedByName("");
                                inspection_observation_model.setBestPracticeApprovedByRole("");
                                inspection_observation_model.setBestPracticeApprovedOn("");
                            } else {
                                inspection_observation_model.setBestPracticeApprovedById(jsonObjectModel.getString("BestPracticeApprovedBy"));
                                inspection_observation_model.setBestPracticeApprovedByName(jsonObjectModel.getString("BestPracticeApprovedByName"));
                                inspection_observation_model.setBestPracticeApprovedByRole(jsonObjectModel.getString("BestPracticeApprovedByDesignation"));
                                inspection_observation_model.setBestPracticeClosureRemark(jsonObjectModel.getString("ClosureRemark"));
                                // The approval date is reformatted only when it holds a real
                                // value. Null, empty or the text "null" is stored unchanged;
                                // getString returns "null" for a JSON null.
                                if (jsonObjectModel.getString("BestPracticeApprovedDate") != null && !jsonObjectModel.getString("BestPracticeApprovedDate").isEmpty() && !jsonObjectModel.getString("BestPracticeApprovedDate").equals("null")) {
                                    inspection_observation_model.setBestPracticeApprovedOn(spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectModel.getString("BestPracticeApprovedDate")));
                                } else {
                                    inspection_observation_model.setBestPracticeApprovedOn(jsonObjectModel.getString("BestPracticeApprovedDate"));
                                }
                            }

                            // Best-practice attachments use the same image/document split as
                            // observation attachments but go into the separate best-practice
                            // lists.
                            if (!jsonObjectModel.isNull("BestPracticeAttachments")) {
                                if (jsonObjectModel.has("BestPracticeAttachments")) {
                                    if (jsonObjectModel.getJSONArray("BestPracticeAttachments").length() > 0) {
                                        ArrayList<SD_Best_Practices_Document_Attachments_Model> attachments_models = new ArrayList<>();
                                        ArrayList<SD_Best_Practices_Image_Attachments_Model> attachments_models_images = new ArrayList<>();
                                        for (int i = 0; i < jsonObjectModel.getJSONArray("BestPracticeAttachments").length(); i++) {
                                            JSONObject attachmentModel = jsonObjectModel.getJSONArray("BestPracticeAttachments").getJSONObject(i);
                                            if (attachmentModel.getString("FileExtension").equalsIgnoreCase(".png") || (attachmentModel.getString("FileExtension").equalsIgnoreCase(".jpg") || attachmentModel.getString("FileExtension").equalsIgnoreCase(".jpeg"))) {
                                                SD_Best_Practices_Image_Attachments_Model image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                                image_attachments_model.setFileName(attachmentModel.getString("AttachmentFileName"));
                                                image_attachments_model.setFileUrl(attachmentModel.getString("FilePath"));
                                                image_attachments_model.setImageDescription(attachmentModel.getString("AttachmentDescription"));
                                                image_attachments_model.setImageBase64(attachmentModel.getString("MobilAttachmentString"));
                                                attachments_models_images.add(image_attachments_model);
                                            } else {
                                                SD_Best_Practices_Document_Attachments_Model attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                                attachments_model.setFileName(attachmentModel.getString("AttachmentFileName"));
                                                attachments_model.setFileUrl(attachmentModel.getString("FilePath"));
                                                attachments_model.setDescription(attachmentModel.getString("AttachmentDescription"));
                                                attachments_model.setFileBase64(attachmentModel.getString("MobilAttachmentString"));
                                                attachments_models.add(attachments_model);
                                            }
                                        }
                                        inspection_observation_model.setBestPracticeDocumentAttachmentsArrayList(attachments_models);
                                        inspection_observation_model.setBestPracticeImageAttachmentsArrayList(attachments_models_images);
                                    }
                                }
                            }
                        }
                        // SWN names the engineer or supervisor it is addressed to, with
                        // designation, and the project manager. The SWNTo keys fill the supervisor
                        // fields.
                        if(!jsonObjectData.isNull("SWN")) {
                            JSONObject jsonObjectModel = new JSONObject();
                            jsonObjectModel = jsonObjectData.getJSONObject("SWN");
                            inspection_observation_model.setSwnEnggSupervisorID(jsonObjectModel.getString("SWNTo"));
                            inspection_observation_model.setSwnEnggSupervisorName(jsonObjectModel.getString("SWNToName"));
                            inspection_observation_model.setSwnEnggSupervisorRole(jsonObjectModel.getString("SWNToDesignation"));
                            inspection_observation_model.setSwnProjectManagerID(jsonObjectModel.getString("SWNProjectManagerId"));
                            inspection_observation_model.setSwnProjectManagerName(jsonObjectModel.getString("SWNProjectManagerName"));
                        }
                        // ClosureCommitment supplies closure attachments and the closure remark.
                        // ClosureRemark is read after the attachments, so a bad attachment entry
                        // also leaves the remark unset.
                        if(!jsonObjectData.isNull("ClosureCommitment")) {
                            JSONObject jsonObjectModel = new JSONObject();
                            jsonObjectModel = jsonObjectData.getJSONObject("ClosureCommitment");

                            if (!jsonObjectModel.isNull("ClosureAttachments")) {
                                // No has check appears here, but isNull already returns true for a
                                // missing key, so a missing ClosureAttachments is skipped in the
                                // same way.
                                if (jsonObjectModel.getJSONArray("ClosureAttachments").length() > 0) {
                                    ArrayList<SD_Best_Practices_Document_Attachments_Model> attachments_models = new ArrayList<>();
                                    ArrayList<SD_Best_Practices_Image_Attachments_Model> attachments_models_images = new ArrayList<>();
                                    for (int i = 0; i < jsonObjectModel.getJSONArray("ClosureAttachments").length(); i++) {
                                        JSONObject attachmentModel = jsonObjectModel.getJSONArray("ClosureAttachments").getJSONObject(i);
                                        if (attachmentModel.getString("FileExtension").equalsIgnoreCase(".png") || (attachmentModel.getString("FileExtension").equalsIgnoreCase(".jpg") || attachmentModel.getString("FileExtension").equalsIgnoreCase(".jpeg"))) {
                                            SD_Best_Practices_Image_Attachments_Model image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                            image_attachments_model.setFileName(attachmentModel.getString("AttachmentFileName"));
                                            image_attachments_model.setFileUrl(attachmentModel.getString("FilePath"));
                                            image_attachments_model.setImageDescription(attachmentModel.getString("AttachmentDescription"));
                                            image_attachments_model.setImageBase64(attachmentModel.getString("MobilAttachmentString"));
                                            attachments_models_images.add(image_attachments_model);
                                        } else {
                                            SD_Best_Practices_Document_Attachments_Model attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                            attachments_model.setFileName(attachmentModel.getString("AttachmentFileName"));
                                            attachments_model.setFileUrl(attachmentModel.getString("FilePath"));
                                            attachments_model.setDescription(attachmentModel.getString("AttachmentDescription"));
                                            attachments_model.setFileBase64(attachmentModel.getString("MobilAttachmentString"));
                                            attachments_models.add(attachments_model);
                                        }
                                    }
                                    inspection_observation_model.setClosureDocumentAttachmentsArrayList(attachments_models);
                                    inspection_observation_model.setClosureImageAttachmentsArrayList(attachments_models_images);
                                }
                            }
                            inspection_observation_model.setClosureRemarks(jsonObjectModel.getString("ClosureRemark"));
                            System.out.println("Get Closure Remark :- " + jsonObjectModel.getString("ClosureRemark"));
                            System.out.println("Set Closure Remark :- " +inspection_observation_model.getClosureRemarks());
                        }
                        // Elevate records which observation this one was elevated to and from,
                        // when, and by whom.
                        if(!jsonObjectData.isNull("Elevate")) {
                            JSONObject jsonObjectModel = new JSONObject();
                            jsonObjectModel = jsonObjectData.getJSONObject("Elevate");
                            inspection_observation_model.setElevatedToObservationTypeID(jsonObjectModel.getString("ElevatedToObservationTypeId"));
                            inspection_observation_model.setElevatedToObservationTypeName(jsonObjectModel.getString("ElevateToObservationTypeName"));
                            inspection_observation_model.setElevatedToObservationID(jsonObjectModel.getString("ElevatedToObservationId"));
                            inspection_observation_model.setElevatedToObservationNumber(jsonObjectModel.getString("ElevatedToObservationNumber"));
                            inspection_observation_model.setElevatedFromObservationID(jsonObjectModel.getString("ElevatedFromObservationId"));
                            inspection_observation_model.setElevatedObConstant(jsonObjectModel.getString("ElevateToObservationTypeNameConstant"));
                            // Same date handling as the approval date: real values are converted,
                            // while null, empty or "null" are kept as received.
                            if (jsonObjectModel.getString("ElevatedDate") != null && !jsonObjectModel.getString("ElevatedDate").isEmpty() && !jsonObjectModel.getString("ElevatedDate").equals("null")) {
                                inspection_observation_model.setElevatedDate(spcl_universalFunctions.convertDateIntoStandardFormat(jsonObjectModel.getString("ElevatedDate")));
                            } else {
                                inspection_observation_model.setElevatedDate(jsonObjectModel.getString("ElevatedDate"));
                            }
                            inspection_observation_model.setElevatedBy(jsonObjectModel.getString("ElevatedBy"));
                        }
                        // The fully parsed observation is marked not cancellable before it
                        // replaces the summary entry.
                        inspection_observation_model.setShowCancel(false);
                        System.out.println("============================== Update Observation Details ======================================");
                        // Replaces, rather than inserts, the entry at
                        // Constants.PositionOfObservation, so that index must already exist in the
                        // list built by onViewedInspection. An out-of-range index throws
                        // IndexOutOfBoundsException, which the JSONException handler does not
                        // catch.
                        inspectionObservationsArrayList.set(Constants.PositionOfObservation,inspection_observation_model);
                        System.out.println("Added Observation List Size :- " + inspectionObservationsArrayList.size());
                        // The list is handed to the inspection model again so it carries the
                        // detailed entry.
                        updateQualityInspectionModel.setInspectionObservationsArrayList(inspectionObservationsArrayList);
                        setdataofInspection();

                        // Attachment lists may still be null when the response had none, hence the
                        // checks before logging their sizes.
                        if (inspectionObservationsArrayList.get(Constants.PositionOfObservation).getObservationImageAttachmentsArrayList()!= null) {
                            System.out.println("Observation Number of Images :- " + inspectionObservationsArrayList.get(Constants.PositionOfObservation).getObservationImageAttachmentsArrayList().size());
                        }
                        if (inspectionObservationsArrayList.get(Constants.PositionOfObservation).getObservationDocumentAttachmentsArrayList()!= null) {
                            System.out.println("Observation Number of Documents :- " + inspectionObservationsArrayList.get(Constants.PositionOfObservation).getObservationDocumentAttachmentsArrayList().size());
                        }
                    } else {
                        if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {
                            spcl_universalFunctions.logout(NC_Observation.this);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Serves the prebuilt page instances from fragmentArrayList, and getItem never creates
     * fragments. Changing the list after the adapter is set would leave getCount and the shown
     * pages out of step unless the adapter is notified.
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
     * Notifications from the two observed inspection models arrive here but are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Removes this activity from both models it registered with, so they stop holding it as an
     * observer once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        createQualityInspectionModel.deleteObserver(this);
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroy();
    }
    /**
     * Copies every field the edit model needs from inspection_observation_model. It runs once in
     * onCreate before any response, and again after a successful observation response.
     */
    private void setdataofInspection(){
        updateQualityInternalObservationModel.setObservationID(inspection_observation_model.getObservationID());
        updateQualityInternalObservationModel.setConstOBName(inspection_observation_model.getObservationTypeNameConstant());
        updateQualityInternalObservationModel.setObCreatedByName(inspection_observation_model.getCreatedByUserName());
        updateQualityInternalObservationModel.setObCreatedByUserId(inspection_observation_model.getCreatedByUserId());
        updateQualityInternalObservationModel.setObservationNumber(inspection_observation_model.getObservationNumber());
        updateQualityInternalObservationModel.setInspectionTypeId(inspection_observation_model.getInspectionTypeId());
        updateQualityInternalObservationModel.setInspectionTypeName(inspection_observation_model.getInspectionTypeName());
        updateQualityInternalObservationModel.setInspectionStatusId(inspection_observation_model.getInspectionStatusId());
        updateQualityInternalObservationModel.setInspectionStatusName(inspection_observation_model.getInspectionStatusName());
        updateQualityInternalObservationModel.setObservationName(inspection_observation_model.getObservationName());
        updateQualityInternalObservationModel.setObservationDate(inspection_observation_model.getObservationDate());
        updateQualityInternalObservationModel.setRegionID(inspection_observation_model.getRegionID());
        updateQualityInternalObservationModel.setRegionName(inspection_observation_model.getRegionName());
        updateQualityInternalObservationModel.setProjectID(inspection_observation_model.getProjectID());
        updateQualityInternalObservationModel.setProjectName(inspection_observation_model.getProjectName());
        updateQualityInternalObservationModel.setLocationID(inspection_observation_model.getLocationID());
        updateQualityInternalObservationModel.setLocationName(inspection_observation_model.getLocationName());
        updateQualityInternalObservationModel.setLocationDetails(inspection_observation_model.getLocationDetails());
        updateQualityInternalObservationModel.setSourceType(inspection_observation_model.getSourceType());
        updateQualityInternalObservationModel.setObservationTypeID(inspection_observation_model.getObservationTypeID());
        updateQualityInternalObservationModel.setObservationTypeName(inspection_observation_model.getObservationTypeName());
        updateQualityInternalObservationModel.setObservationStatusID(inspection_observation_model.getObservationStatusID());
        updateQualityInternalObservationModel.setObservationStatusName(inspection_observation_model.getObservationStatusName());
        updateQualityInternalObservationModel.setIsElevated(inspection_observation_model.getIsElevated());
        updateQualityInternalObservationModel.setElevatedBy(inspection_observation_model.getElevatedBy());
        updateQualityInternalObservationModel.setElevatedDate(inspection_observation_model.getElevatedDate());
        updateQualityInternalObservationModel.setElevatedToObservationID(inspection_observation_model.getElevatedToObservationID());
        updateQualityInternalObservationModel.setElevatedToObservationNumber(inspection_observation_model.getElevatedToObservationNumber());
        updateQualityInternalObservationModel.setElevatedToObservationTypeID(inspection_observation_model.getElevatedToObservationTypeID());
        updateQualityInternalObservationModel.setElevatedToObservationTypeName(inspection_observation_model.getElevatedToObservationTypeName());
        updateQualityInternalObservationModel.setElevatedFromObservationID(inspection_observation_model.getElevatedFromObservationID());
        updateQualityInternalObservationModel.setElevatedFromObservationTypeID(inspection_observation_model.getElevatedFromObservationTypeID());
        updateQualityInternalObservationModel.setElevetedObConstant(inspection_observation_model.getElevatedObConstant());
        updateQualityInternalObservationModel.setCustomerName(inspection_observation_model.getCustomerName());
        updateQualityInternalObservationModel.setConstructionActivityID(inspection_observation_model.getConstructionActivityID());
        updateQualityInternalObservationModel.setConstructionActivityName(inspection_observation_model.getConstructionActivityName());
        updateQualityInternalObservationModel.setObservationDescription(inspection_observation_model.getDescription());
        updateQualityInternalObservationModel.setRootCauseID(inspection_observation_model.getRootCauseID());
        updateQualityInternalObservationModel.setRootCauseName(inspection_observation_model.getRootCauseName());
        updateQualityInternalObservationModel.setOtherRootCause(inspection_observation_model.getOtherRootCause());
        updateQualityInternalObservationModel.setRootCauseDescription(inspection_observation_model.getRootCauseDescription());
        updateQualityInternalObservationModel.setActionByID(inspection_observation_model.getActionByID());
        updateQualityInternalObservationModel.setActionByName(inspection_observation_model.getActionByName());
        updateQualityInternalObservationModel.setOtherActionBy(inspection_observation_model.getOtherActionBy());
        // TextUtils.isEmpty treats null and "" alike. With no other action-by text the ActionBy
        // flag is true: "" gives true, while "Site crew" gives false.
        if (TextUtils.isEmpty(inspection_observation_model.getOtherActionBy())) {
            updateQualityInternalObservationModel.setActionBy(true);
        } else {
            updateQualityInternalObservationModel.setActionBy(false);
        }
        updateQualityInternalObservationModel.setCorrectiveActionID(inspection_observation_model.getCorrectiveActionID());
        updateQualityInternalObservationModel.setCorrectiveActionName(inspection_observation_model.getCorrectiveActionName());
        updateQualityInternalObservationModel.setOtherCorrectiveAction(inspection_observation_model.getOtherCorrectiveAction());
        updateQualityInternalObservationModel.setCorrectiveActionDescription(inspection_observation_model.getCorrectiveActionDescription());
        updateQualityInternalObservationModel.setTargetDate(inspection_observation_model.getTargetDate());
        updateQualityInternalObservationModel.setImpactID(inspection_observation_model.getImpactID());
        updateQualityInternalObservationModel.setImpactName(inspection_observation_model.getImpactName());
        updateQualityInternalObservationModel.setLikelihoodName(inspection_observation_model.getLikelihoodName());
        updateQualityInternalObservationModel.setCorrectiveActionID(inspection_observation_model.getCorrectiveActionID());
        updateQualityInternalObservationModel.setSwnEnggSupervisorID(inspection_observation_model.getSwnEnggSupervisorID());
        updateQualityInternalObservationModel.setSwnEnggSupervisorName(inspection_observation_model.getSwnEnggSupervisorName());
        updateQualityInternalObservationModel.setSwnProjectManagerID(inspection_observation_model.getSwnProjectManagerID());
        updateQualityInternalObservationModel.setSwnProjectManagerName(inspection_observation_model.getSwnProjectManagerName());
        updateQualityInternalObservationModel.setBestPracticeLevelName(inspection_observation_model.getBestPracticeLevelName());
        updateQualityInternalObservationModel.setBestPracticeStatusId(inspection_observation_model.getBestPracticeStatusId());
        updateQualityInternalObservationModel.setBestPracticeStatusName(inspection_observation_model.getBestPracticeStatusName());
        updateQualityInternalObservationModel.setBestPracticeApprover(inspection_observation_model.isBestPracticeApprover());
        updateQualityInternalObservationModel.setBestPracticeDescription(inspection_observation_model.getBestPracticeDescription());
        updateQualityInternalObservationModel.setBestPracticeApprovedById(inspection_observation_model.getBestPracticeApprovedById());
        updateQualityInternalObservationModel.setBestPracticeApprovedByName(inspection_observation_model.getBestPracticeApprovedByName());
        updateQualityInternalObservationModel.setBestPracticeApprovedBy(inspection_observation_model.getBestPracticeApprovedByRole());
        updateQualityInternalObservationModel.setBestPracticeApprovedOn(inspection_observation_model.getBestPracticeApprovedOn());
        updateQualityInternalObservationModel.setSubActivity(inspection_observation_model.getSubActivity());
        updateQualityInternalObservationModel.setDefectName(inspection_observation_model.getQualityDefectName());
        updateQualityInternalObservationModel.setDefectId(inspection_observation_model.getQualityDefectID());
        updateQualityInternalObservationModel.setDefectDescription(inspection_observation_model.getQualityDefectDescription());
        // Observation attachment lists are never passed on as null; a missing list becomes a new
        // empty ArrayList. The closure attachment lists below are passed as they are, null
        // included.
        if (inspection_observation_model.getObservationDocumentAttachmentsArrayList() != null) {
            updateQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(inspection_observation_model.getObservationDocumentAttachmentsArrayList());
        } else {
            updateQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
        }
        if (inspection_observation_model.getObservationImageAttachmentsArrayList() != null) {
            updateQualityInternalObservationModel.setObservationImageAttachmentsArrayList(inspection_observation_model.getObservationImageAttachmentsArrayList());
        } else {
            updateQualityInternalObservationModel.setObservationImageAttachmentsArrayList(new ArrayList<>());
        }

        // Closure values are copied last and are null when no ClosureCommitment section has been
        // parsed into the model.
        updateQualityInternalObservationModel.setClosureRemarks(inspection_observation_model.getClosureRemarks());
        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(inspection_observation_model.getClosureDocumentAttachmentsArrayList());
        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(inspection_observation_model.getClosureImageAttachmentsArrayList());
    }

    /**
     * Closure-remark callback; no action is taken here.
     */
    @Override
    public void Closure_Remark_Interface(boolean isSuccess, String response) {

    }

    /**
     * Tints the toolbar, back and cancel icons, title and next text with one colour string. All
     * four views must already have been found in onCreate before this runs.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(NC_Observation.this, colorTheme);
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB.
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        ll_Cancel.setColorFilter(Color.parseColor(colorTheme));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));
        txt_next.setTextColor(Color.parseColor(colorTheme));
    }
}

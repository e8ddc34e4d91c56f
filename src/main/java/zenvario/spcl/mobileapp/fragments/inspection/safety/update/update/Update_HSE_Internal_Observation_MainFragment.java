/*
 * Full-screen dialog that opens an existing HSE observation for update or closure and shows its
 * steps as ViewPager pages. The observation passed in the arguments is copied into a model
 * obtained from the application object, and a closure request is then sent for its id. The reply
 * arrives in getListAllIssue, which sets the role flags and closure attachments that addFragments
 * uses to choose pages, and then initializeUI wires the pager. Save events and every dismissal
 * send results to the target fragment through onActivityResult.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import androidx.appcompat.widget.AppCompatButton;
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
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.inspection.safety.update.Close_TransactionObservation;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives the closure request reply through list_Serach_Issue.getListAllIssue. It is also
 * registered as an Observer on both observation models, but its update method has an empty body.
 */
public class Update_HSE_Internal_Observation_MainFragment extends DialogFragment implements View.OnClickListener, list_Serach_Issue, Observer {
    /**
     * Second root-cause page, used only by the general branch of addFragments. The NC and SWN
     * branches build a local page of the same name instead, so for them this field stays null.
     */
    Update_Internal_Observation_RootCauseFragment update_internal_observation_rootCauseFragment;
    private Update_HSE_Closure_Remark_File_Show update_closure_remark_filesShow_fragment;
    private static final String TAG = "Update_HSE_Internal_Observation_MainFragment";
    /**
     * Static handle to the most recently created instance, assigned in onCreateView, which lets
     * other classes reach this dialog.
     */
    public static Update_HSE_Internal_Observation_MainFragment update_hse_quality_internal_observation_mainFragment;
    private Context context = getActivity();
    private View view;
    private String observationId;

    /**
     * Set from the closure request reply in getListAllIssue. When true, addFragments offers the
     * closure request page instead of the elevations flow.
     */
    boolean isClosureCommitmentRequestPresent;
    private Update_HSE_Internal_Observation_Elevations_Tab_Fragment updateInternalObservationElevationsTabFragment;
    private Update_HSE_Internal_Observation_Closure_Attachments_Fragment updateInternalObservationClosureAttachmentsFragment;
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    private RelativeLayout imageViewNext;
    private ImageView imageView_SPCL_SPACE_LOGO;
    private ImageView img_Back;
    private RelativeLayout imageViewPrevious;
    private Update_HSE_Internal_Observations_Best_Practices_LSA_Tab_Fragment updateInternalObservationsBestPracticesLsaTabFragment;
    private Update_HSE_Observations_Best_Practices_Attachments_Fragment updateInternalObservationsBestPracticesAttachmentsTabFragment;
    private Update_HSE_Internal_Observation_RootCause_Fragment updateInternalObservationRootCauseFragment;
    private Update_HSE_Internal_Observation_Corrective_Action_Fragment updateInternalObservationCorrectiveActionFragment;
    private Update_HSE_Internal_Observation_ActionBy_Fragment updateInternalObservationActionByFragment;
    private Update_HSE_Internal_Observation_HeaderFragment updateInternalObservationHeaderFragment;
    private Update_HSE_Internal_Observation_SWN_Tab_One_Fragment updateInternalObservationSwnTabOneFragment;
    private Update_HSE_Internal_Observation_AttachmentsFragment updateInternalObservationAttachmentsFragment;
    private New_HSE_Closure_Request_Fragment new_closure_request_fragment;
    ImageView imageViewClose;
    private String colorTheme;
    /**
     * Observation received under the "object" argument key. parseData copies its values into the
     * update model.
     */
    private transient Quality_Inspection_Observation_Model quality_inspection_observation_model;
    private SPCL_Application spcl_application;
    /**
     * Update model taken from the application object in onCreateView. parseData fills it, and its
     * update flag makes onEvent report result code 102.
     */
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Pages shown by the pager, in order. addFragments replaces it with a new list, and the
     * adapter reads this field on every call, so the page count follows the list addFragments last
     * built.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
    private Bundle bundle;
    /**
     * Create-mode model from the application object. onEvent returns it with code 101 when the
     * update model is not in update mode.
     */
    private CreateHSEInternalObservationModel createQualityInternalObservationModel;
    private JSONObject requestObject;
    private JSONObject mainJsonObject;
    private ImageView llCancel;
    private TextView textViewTitle, txt_next;
    boolean nc_form,swn_Form;
    /**
     * ClosureAttachments array from the last successful reply. addFragments adds the closure
     * remark files page only when it is non-null and has at least one entry.
     */
    private JSONArray closureArray;
    /**
     * Static copy of this dialog's child fragment manager, assigned in initializeUI. It gives
     * other classes the manager that hosts the pager pages.
     */
    public static FragmentManager childFragmentManager;
    boolean isRaisedByUser, isActionByUser;
    private Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_edit_quality_internal_observation_main_fragment, container, false);
        // An empty click listener makes the root view clickable, so taps on blank areas are
        // consumed here and do not reach views underneath this dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        update_hse_quality_internal_observation_mainFragment = this;
        // The fresh model made here is replaced two lines below by the one the application object
        // returns, so this dialog works on that shared instance.
        updateQualityInternalObservationModel = new UpdateHSEInternalObservationModel();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createQualityInternalObservationModel = spcl_application.getHSEInternalObservationModel();
        // Registered on both models so update receives their notifications. onDestroyView removes
        // both registrations, so the models stop notifying this dialog once its view is gone.
        createQualityInternalObservationModel.addObserver(this);
        updateQualityInternalObservationModel = spcl_application.getHSEUpdateInternalObservationModel();
        updateQualityInternalObservationModel.addObserver(this);
        // Marks the model as being in update mode. onEvent checks this flag to return this model
        // with code 102 rather than the create model with code 101.
        updateQualityInternalObservationModel.setUpdate(true);
        // Looked up before the arguments are read, because the "object" branch makes the indicator
        // visible and the reply handler hides it again.
        progressbar=view.findViewById(R.id.progressbar);
        bundle = getArguments();
        if (bundle != null) {
            // A missing NC_FORM or SWN_FORM key reads as false, which leads addFragments to the
            // general page set.
            nc_form = bundle.getBoolean("NC_FORM");
            swn_Form = bundle.getBoolean("SWN_FORM");
            // Loading starts only when an observation is passed: parseData copies it and sends the
            // closure request whose reply builds the pages. Without this key no request is sent
            // and no pages are built.
            if (bundle.containsKey("object")) {
                quality_inspection_observation_model = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");
                parseData(quality_inspection_observation_model);
                // Made visible after parseData returns. When a connection exists, the request has
                // already been handed to SerachIssueListTask by this point.
                progressbar.setVisibility(View.VISIBLE);
                GlobalToast globalToast=new GlobalToast();
                globalToast.showToastMessage(getContext(),"Please wait,Page is loading...");
            }
            // The title comes from the form flags first, and typeName is used only when neither
            // NC_FORM nor SWN_FORM is set. setHeader also looks up txt_next and textViewTitle,
            // which applyTheme later colours, so one of these three cases must apply before the
            // pages are set up.
            if (nc_form) {
                setHeader("Non Conformity (NC)");
            } else if (swn_Form) {
                setHeader("Stop Work Notification (SWN)");
            }else  if (bundle.containsKey("typeName")) {
                setHeader(bundle.getString("typeName"));
                // typeName also sets the global NC and SWN visibility flags, comparing names
                // without regard to case. The NC name sets only isHideShowNC, the SWN name sets
                // only isHideShowSWN, and the SOSR name clears both. Any other name leaves both
                // flags as they were.
                if (bundle.getString("typeName").equalsIgnoreCase("Non Conformity (NC)")) {
                    Constants.isHideShowNC=true;
                    Constants.isHideShowSWN=false;
                }else if(bundle.getString("typeName").equalsIgnoreCase("Stop Work Notification (SWN)")) {
                    Constants.isHideShowSWN=true;
                    Constants.isHideShowNC=false;
                }else if(bundle.getString("typeName").equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)")) {
                    Constants.isHideShowSWN=false;
                    Constants.isHideShowNC=false;
                }
            }
        }
        imageView_SPCL_SPACE_LOGO = (ImageView) view.findViewById(R.id.imageView_SPCL_SPACE_LOGO);
        // The logo returns to the home page through the host activity, which must be an
        // AppBaseActivity for this cast to succeed.
        imageView_SPCL_SPACE_LOGO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppBaseActivity) getActivity()).clickHomePage();
            }
        });
        rlTop=(RelativeLayout) view.findViewById(R.id.rlTop);
        // The header bar background is the theme image supplied by SPCL_UniversalFunctions for the
        // current context.
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        img_Back=(ImageView)view.findViewById(R.id.img_Back);
        img_Back.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the two addObserver calls from onCreateView before the view is torn down.
        createQualityInternalObservationModel.deleteObserver(this);
        updateQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    private RelativeLayout rlTop;
    /**
     * Wires the pager and the navigation buttons after addFragments has filled fragmentArrayList.
     * It is called only from the successful branch of getListAllIssue, so the adapter and the
     * offscreen limit both reflect the list as it stands at that point.
     */
    private void initializeUI() {
        mPager = (ViewPager) view.findViewById(R.id.viewPager_home_screen_activity);
        childFragmentManager = getChildFragmentManager();
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // Keeping as many offscreen pages as there are pages keeps every page alive while the user
        // moves between steps, so their views are not rebuilt each time. ViewPager raises any
        // limit below one to one, which covers an empty list.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        // onPageScrolled updates the arrows, so swipes change the arrows as well as Next and
        // Previous taps.
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);
        imageViewClose = (ImageView) view.findViewById(R.id.imageView_Discard);
        imageViewNext = (RelativeLayout) view.findViewById(R.id.imageView_Next);
        imageViewPrevious = (RelativeLayout) view.findViewById(R.id.imageView_Previous);
        llCancel=(ImageView) view.findViewById(R.id.ll_Cancel);
        llCancel.setOnClickListener(this);
        imageViewClose.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);
        // Theme colour string from SPCL_UniversalFunctions. applyTheme passes it to
        // Color.parseColor, which throws IllegalArgumentException for a string it cannot parse.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

    }

    /**
     * Builds the page list from the observation's constant name, the form flags, global Constants
     * flags, the user-role flags and the closure reply. The best-practices constant name wins over
     * nc_form and swn_Form, and the last branch covers every other case. getConstOBName is used
     * with equalsIgnoreCase, so the constant name must be non-null; any exception here is caught
     * in getListAllIssue and reported as a load failure.
     */
    public void addFragments() {
        fragmentArrayList = new ArrayList<>();
        if (updateQualityInternalObservationModel.getConstOBName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
            updateInternalObservationsBestPracticesLsaTabFragment = new Update_HSE_Internal_Observations_Best_Practices_LSA_Tab_Fragment();
            updateInternalObservationsBestPracticesAttachmentsTabFragment = new Update_HSE_Observations_Best_Practices_Attachments_Fragment();
            fragmentArrayList.add(updateInternalObservationsBestPracticesLsaTabFragment);
            fragmentArrayList.add(updateInternalObservationsBestPracticesAttachmentsTabFragment);

        } else if (nc_form) {
            updateInternalObservationRootCauseFragment = new Update_HSE_Internal_Observation_RootCause_Fragment();
            updateInternalObservationCorrectiveActionFragment = new Update_HSE_Internal_Observation_Corrective_Action_Fragment();
            updateInternalObservationActionByFragment = new Update_HSE_Internal_Observation_ActionBy_Fragment();
            updateInternalObservationAttachmentsFragment = new Update_HSE_Internal_Observation_AttachmentsFragment();
            updateInternalObservationClosureAttachmentsFragment= new Update_HSE_Internal_Observation_Closure_Attachments_Fragment();
            new_closure_request_fragment=new New_HSE_Closure_Request_Fragment();
            // One bundle instance serves as the arguments of both the closure attachments page and
            // the first root-cause page.
            Bundle bundle = new Bundle();
            bundle.putBoolean("nc_form",true);
            updateInternalObservationClosureAttachmentsFragment.setArguments(bundle);
            updateInternalObservationRootCauseFragment.setArguments(bundle);
            updateInternalObservationElevationsTabFragment = new Update_HSE_Internal_Observation_Elevations_Tab_Fragment();
            fragmentArrayList.add(updateInternalObservationRootCauseFragment);
            Update_Internal_Observation_RootCauseFragment update_internal_observation_rootCauseFragment = new Update_Internal_Observation_RootCauseFragment();
            Bundle bundle1=new Bundle();
            // The second root-cause page gets isFetch true only when the observation's constant
            // name equals the SWN constant, ignoring case. nc_form is true either way.
            if(updateQualityInternalObservationModel.getConstOBName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                bundle1.putBoolean("isFetch",true);
                bundle1.putBoolean("nc_form",true);
            }else {
                bundle1.putBoolean("isFetch",false);
                bundle1.putBoolean("nc_form",true);
            }
            update_internal_observation_rootCauseFragment.setArguments(bundle1);
            fragmentArrayList.add(update_internal_observation_rootCauseFragment);
            fragmentArrayList.add(updateInternalObservationCorrectiveActionFragment);
            fragmentArrayList.add(updateInternalObservationActionByFragment);
            fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);

        } else if (swn_Form) {
            updateInternalObservationRootCauseFragment = new Update_HSE_Internal_Observation_RootCause_Fragment();
            updateInternalObservationCorrectiveActionFragment = new Update_HSE_Internal_Observation_Corrective_Action_Fragment();
            updateInternalObservationActionByFragment = new Update_HSE_Internal_Observation_ActionBy_Fragment();
            updateInternalObservationClosureAttachmentsFragment= new Update_HSE_Internal_Observation_Closure_Attachments_Fragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("nc_form",true);
            updateInternalObservationClosureAttachmentsFragment.setArguments(bundle);
            updateInternalObservationRootCauseFragment.setArguments(bundle);
            updateInternalObservationElevationsTabFragment = new Update_HSE_Internal_Observation_Elevations_Tab_Fragment();
            new_closure_request_fragment=new New_HSE_Closure_Request_Fragment();
            fragmentArrayList.add(updateInternalObservationRootCauseFragment);
            Update_Internal_Observation_RootCauseFragment update_internal_observation_rootCauseFragment = new Update_Internal_Observation_RootCauseFragment();
            Bundle bundle1=new Bundle();
            if(updateQualityInternalObservationModel.getConstOBName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                bundle1.putBoolean("isFetch",true);
                bundle1.putBoolean("nc_form",true);
            }else {
                bundle1.putBoolean("isFetch",false);
                bundle1.putBoolean("nc_form",true);
            }
            update_internal_observation_rootCauseFragment.setArguments(bundle1);
            fragmentArrayList.add(update_internal_observation_rootCauseFragment);
            fragmentArrayList.add(updateInternalObservationCorrectiveActionFragment);
            fragmentArrayList.add(updateInternalObservationActionByFragment);
            fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);

        } else {
            // Under isCloser the closure attachments page comes first, ahead of every editing
            // page.
            if (Constants.isCloser) {
                updateInternalObservationClosureAttachmentsFragment = new Update_HSE_Internal_Observation_Closure_Attachments_Fragment();
                fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
            }
            updateInternalObservationHeaderFragment = new Update_HSE_Internal_Observation_HeaderFragment();
            // fromHSE is compared with equals, so it must be non-null, and the header page appears
            // only when it is exactly "YES".
            if(Constants.fromHSE.equals("YES")){
                fragmentArrayList.add(updateInternalObservationHeaderFragment);
            }

            updateInternalObservationRootCauseFragment = new Update_HSE_Internal_Observation_RootCause_Fragment();
            updateInternalObservationCorrectiveActionFragment = new Update_HSE_Internal_Observation_Corrective_Action_Fragment();
            updateInternalObservationActionByFragment = new Update_HSE_Internal_Observation_ActionBy_Fragment();
            updateInternalObservationAttachmentsFragment = new Update_HSE_Internal_Observation_AttachmentsFragment();
            // Under Constants.isCloser the closure attachments page added above is kept, so later
            // add and remove calls on this field act on that same instance; a second copy added
            // later is dropped at the end. ArrayList.remove has no effect on an instance that is
            // not in the list.
            if (!Constants.isCloser) {
                updateInternalObservationClosureAttachmentsFragment= new Update_HSE_Internal_Observation_Closure_Attachments_Fragment();
            }
            new_closure_request_fragment=new New_HSE_Closure_Request_Fragment();
            update_closure_remark_filesShow_fragment=new Update_HSE_Closure_Remark_File_Show();
            // This bundle carries nc_form false to the closure attachments page and the first
            // root-cause page. In the fromHSE case the first root-cause page is later given
            // bundle1, and the later setArguments call replaces this bundle.
            Bundle bundle = new Bundle();
            bundle.putBoolean("nc_form",false);
            updateInternalObservationClosureAttachmentsFragment.setArguments(bundle);
            updateInternalObservationRootCauseFragment.setArguments(bundle);
            updateInternalObservationElevationsTabFragment = new Update_HSE_Internal_Observation_Elevations_Tab_Fragment();
            if(Constants.fromHSE.equals("YES")){
                updateInternalObservationRootCauseFragment.setArguments(bundle);
                // The field is used here, not a local, so the remove calls further down act on
                // this same instance.
                update_internal_observation_rootCauseFragment = new Update_Internal_Observation_RootCauseFragment();
                update_internal_observation_rootCauseFragment.setArguments(bundle);
                Bundle bundle1=new Bundle();
                if(updateQualityInternalObservationModel.getConstOBName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                    bundle1.putBoolean("isFetch",true);
                    bundle1.putBoolean("nc_form",false);
                }else {
                    bundle1.putBoolean("isFetch",false);
                    bundle1.putBoolean("nc_form",false);
                }
                // The first root-cause page ends up with bundle1, whose isFetch is true only for
                // the SWN constant name. The second root-cause page keeps the plain nc_form false
                // bundle.
                updateInternalObservationRootCauseFragment.setArguments(bundle1);
                updateInternalObservationClosureAttachmentsFragment.setArguments(bundle);
                new Update_HSE_Internal_Observation_Elevations_Tab_Fragment();
                new New_HSE_Closure_Request_Fragment();
                fragmentArrayList.add(updateInternalObservationRootCauseFragment);
                fragmentArrayList.add(update_internal_observation_rootCauseFragment);
                fragmentArrayList.add(updateInternalObservationCorrectiveActionFragment);
                fragmentArrayList.add(updateInternalObservationActionByFragment);
                // The observation attachments page appears only when the observation has at least
                // one image or document. For a type other than best practices, parseData has set
                // both lists, replacing null with an empty list, so these size calls have lists to
                // work on.
                if(updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size()!=0 ||updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size()!=0) {
                    fragmentArrayList.add(updateInternalObservationAttachmentsFragment);
                }
                Log.e("FragmentAddedError","HSE");
                // Non-SWN observations, outside the closure-only flow. With a closure request, the
                // raiser gets the optional remark files page and the closure request page and
                // loses the closure attachments page. Any other user gets the same two additions
                // and keeps closure attachments only if isCloser added it. Without a request, a
                // raiser or action-by user of a Closed observation gets the optional remark files
                // page and elevations. Every other case appends closure attachments and
                // elevations.
                if(!updateQualityInternalObservationModel.getConstOBName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME)){
                    // Constants.isAddScreenClosure turns the form into a closure-only flow. The
                    // closure attachments and elevations pages are appended and the editing pages
                    // are taken out again. What remains is those two pages, with the closure
                    // attachments page first when it was added before this point under
                    // Constants.isCloser.
                    if(Constants.isAddScreenClosure){
                        fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
                        fragmentArrayList.add(updateInternalObservationElevationsTabFragment);
                        fragmentArrayList.remove(update_internal_observation_rootCauseFragment);
                        fragmentArrayList.remove(updateInternalObservationHeaderFragment);
                        fragmentArrayList.remove(updateInternalObservationRootCauseFragment);
                        fragmentArrayList.remove(updateInternalObservationCorrectiveActionFragment);
                        fragmentArrayList.remove(updateInternalObservationActionByFragment);
                        fragmentArrayList.remove(updateInternalObservationAttachmentsFragment);
                    }else {
                        // Example: request present, the user is the raiser, closureArray has two
                        // entries, isCloser is false, fromHSE is "YES" and there are no
                        // observation attachments. The pages are header, root cause, second root
                        // cause, corrective action, action by, closure remark files and closure
                        // request.
                        if(isClosureCommitmentRequestPresent){
                            if(Constants.isRaisedBy){
                                if(closureArray != null && closureArray.length()>0){
                                    fragmentArrayList.add(update_closure_remark_filesShow_fragment);
                                }
                                fragmentArrayList.add(new_closure_request_fragment);
                                // ArrayList.remove(Object) drops only the first matching entry.
                                // Here the closure attachments page is present only if isCloser
                                // added it, and the elevations page was never added on this path,
                                // so that removal changes nothing.
                                fragmentArrayList.remove(updateInternalObservationClosureAttachmentsFragment);
                                fragmentArrayList.remove(updateInternalObservationElevationsTabFragment);
                            }else {
                                if(closureArray != null && closureArray.length()>0){
                                    fragmentArrayList.add(update_closure_remark_filesShow_fragment);
                                }
                                fragmentArrayList.add(new_closure_request_fragment);
                                fragmentArrayList.remove(updateInternalObservationElevationsTabFragment);
                            }
                        }else {
                            if(Constants.isRaisedBy || Constants.isActionBy){
                                // Status is compared case-sensitively with "Closed". A null status
                                // name throws here, and getListAllIssue reports that as a load
                                // failure.
                                if(updateQualityInternalObservationModel.getObservationStatusName().equals("Closed")){
                                    fragmentArrayList.remove(updateInternalObservationClosureAttachmentsFragment);
                                    if(closureArray != null && closureArray.length()>0){
                                        fragmentArrayList.add(update_closure_remark_filesShow_fragment);
                                    }
                                    fragmentArrayList.add(updateInternalObservationElevationsTabFragment);
                                }else {
                                    // Example: no closure request, an action-by user, a status
                                    // other than Closed, and isCloser true. The closure
                                    // attachments page is appended a second time after action by,
                                    // and the check at the end of this method drops that later
                                    // copy, so the page stays first.
                                    fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
                                    fragmentArrayList.add(updateInternalObservationElevationsTabFragment);
                                }
                            }else {
                                fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
                                fragmentArrayList.add(updateInternalObservationElevationsTabFragment);
                            }
                        }
                    }
                }else {
                    // SWN observations produce the same pages as the non-SWN branch above. With a
                    // closure request, the action-by case and the other-user case are written
                    // separately but do the same thing. The closure-only flow also passes the SWN
                    // tab page field to remove.
                    if(Constants.isAddScreenClosure){
                        fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
                        fragmentArrayList.add(updateInternalObservationElevationsTabFragment);
                        fragmentArrayList.remove(updateInternalObservationHeaderFragment);
                        fragmentArrayList.remove(updateInternalObservationRootCauseFragment);
                        fragmentArrayList.remove(update_internal_observation_rootCauseFragment);
                        fragmentArrayList.remove(updateInternalObservationCorrectiveActionFragment);
                        fragmentArrayList.remove(updateInternalObservationActionByFragment);
                        fragmentArrayList.remove(updateInternalObservationAttachmentsFragment);
                        fragmentArrayList.remove(updateInternalObservationSwnTabOneFragment);
                    }else {
                        if(isClosureCommitmentRequestPresent){
                            if(Constants.isRaisedBy){
                                if(closureArray != null && closureArray.length()>0){
                                    fragmentArrayList.add(update_closure_remark_filesShow_fragment);
                                }
                                fragmentArrayList.add(new_closure_request_fragment);
                                fragmentArrayList.remove(updateInternalObservationClosureAttachmentsFragment);
                                fragmentArrayList.remove(updateInternalObservationElevationsTabFragment);
                            }else if(Constants.isActionBy){
                                if(closureArray != null && closureArray.length()>0){
                                    fragmentArrayList.add(update_closure_remark_filesShow_fragment);
                                }
                                fragmentArrayList.add(new_closure_request_fragment);
                                fragmentArrayList.remove(updateInternalObservationElevationsTabFragment);
                            } else{
                                if(closureArray != null && closureArray.length()>0){
                                    fragmentArrayList.add(update_closure_remark_filesShow_fragment);
                                }
                                fragmentArrayList.add(new_closure_request_fragment);
                                fragmentArrayList.remove(updateInternalObservationElevationsTabFragment);
                            }
                        }else {
                            if(Constants.isRaisedBy || Constants.isActionBy){
                                if(updateQualityInternalObservationModel.getObservationStatusName().equals("Closed")){
                                    fragmentArrayList.remove(updateInternalObservationClosureAttachmentsFragment);
                                    if(closureArray != null && closureArray.length()>0){
                                        fragmentArrayList.add(update_closure_remark_filesShow_fragment);
                                    }
                                    fragmentArrayList.add(updateInternalObservationElevationsTabFragment);
                                }else {
                                    fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
                                    fragmentArrayList.add(updateInternalObservationElevationsTabFragment);
                                }
                            }else {
                                fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
                                fragmentArrayList.add(updateInternalObservationElevationsTabFragment);
                            }
                        }
                    }
                }
            }
            // Runs only for the general branch. lastIndexOf differs from indexOf only when the
            // closure attachments page is in the list twice, and removing by index then drops the
            // later copy. With no copy both return -1, and with one copy both match, so nothing is
            // removed. Example: closure, header, root cause, second root cause, corrective action,
            // action by, closure, elevations has copies at 0 and 6, so the copy at 6 goes.
            int lastCloserIndex = fragmentArrayList.lastIndexOf(updateInternalObservationClosureAttachmentsFragment);
            if (lastCloserIndex != fragmentArrayList.indexOf(updateInternalObservationClosureAttachmentsFragment)) {
                fragmentArrayList.remove(lastCloserIndex);
            }
        }
    }

    /**
     * Looks up the display name for the given observation type name among the local database's HSE
     * entries, falling back to the given name when the lookup returns null or empty. The title
     * shown is also stored in the global Constants.isHeader.
     */
    private void setHeader(String isHeader) {
        // These two views are looked up here and not in onCreateView, so applyTheme depends on
        // setHeader having run first.
        textViewTitle = (TextView) view.findViewById(R.id.textView_User_Name);
        txt_next = (TextView) view.findViewById(R.id.txt_next);
        SPCL_DatabaseHandler databaseHandler = new SPCL_DatabaseHandler(getActivity());
        String prefix = databaseHandler.getAllObservationType("HSE", isHeader);
        if (TextUtils.isEmpty(prefix)) {
            textViewTitle.setText(isHeader);
            Constants.isHeader = isHeader;
        } else {
            textViewTitle.setText(prefix);
            Constants.isHeader = prefix;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_Discard:
                dismiss();
                break;
            case R.id.imageView_Next:
                // This bound check passes on every page, because the current index is always below
                // the count. On the last page ViewPager clamps the index to that page, and
                // showArrows has hidden Next there anyway.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    showArrows(mPager.getCurrentItem());
                }
                break;
            case R.id.imageView_Previous:
                // On the first page Previous dismisses the dialog instead of moving back. That
                // dismissal also reports code 107 through onDismiss.
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else {
                    if (mPager.getCurrentItem() == 0) {
                        dismiss();
                    }
                }
                break;
            // The back and cancel icons ask for confirmation in the bottom sheet, while the
            // discard icon closes at once.
            case R.id.img_Back:
                callCloseBottomSheet();
                break;
            case R.id.ll_Cancel:
                callCloseBottomSheet();
                break;
        }
    }

    @Override
    public void getListAllIssue(boolean isSuccess, String response) {
        System.out.println("closure string main:" + response);

        try {
            JSONObject jsonObject = new JSONObject(response);
            boolean isSuccessful = jsonObject.getBoolean("IsSuccessful");
            String message = jsonObject.getString("Message");
            if (isSuccessful) {
                JSONObject dataObj = jsonObject.getJSONObject("Data");

                // The role flags live in Constants, so they outlast this dialog and are
                // overwritten by the next reply. addFragments reads them to choose the closure
                // pages.
                Constants.isActionBy = dataObj.getBoolean("isActionByUser");
                Constants.isRaisedBy = dataObj.getBoolean("isRaisedByUser");
                System.out.println("by values :"+Constants.isActionBy+"  " +Constants.isRaisedBy);
                JSONObject objObject = dataObj.getJSONObject("Observation");
                JSONObject jsonObject_request;
                // A missing or JSON null ClosureCommitment means no closure request is present.
                // getBoolean throws when the flag is missing, and the catch below then skips
                // building the pages.
                JSONObject jsonObject_closure_commitment=objObject.optJSONObject("ClosureCommitment");
                isClosureCommitmentRequestPresent=jsonObject_closure_commitment != null && jsonObject_closure_commitment.getBoolean("isClosureCommitmentRequestPresent");
                Constants.isClosureRequst=isClosureCommitmentRequestPresent;
                // The application's closure attachment lists are emptied first. A reply without
                // closure attachments therefore leaves no images or documents from an earlier
                // observation.
                spcl_application.getClosure_sd_best_practices_image_attachments_modelArrayList().clear();
                spcl_application.getClosure_sd_best_practices_document_attachments_modelArrayList().clear();
                // isNull is true for both a missing key and a JSON null, so ClosureCommitment is
                // read only when it has a value. closureArray is set whenever ClosureAttachments
                // is present, even when it is empty, and addFragments checks its length.
                if (!objObject.isNull("ClosureCommitment")) {
                    jsonObject_request = new JSONObject();
                    JSONObject objObject1 = objObject.getJSONObject("ClosureCommitment");
                    if(!objObject1.isNull("ClosureAttachments")) {
                        closureArray = objObject1.getJSONArray("ClosureAttachments");
                        if (objObject1.getJSONArray("ClosureAttachments").length() > 0) {
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> documentAttachmentsArrayList = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> imageAttachmentsArrayList = new ArrayList<>();
                            for (int k = 0; k < objObject1.getJSONArray("ClosureAttachments").length(); k++) {
                                JSONObject jsonObject1 = objObject1.getJSONArray("ClosureAttachments").getJSONObject(k);
                                // FileExtension decides the kind: .png, .jpg and .jpeg, in any
                                // case, become image models, and every other extension becomes a
                                // document model. Example: items with .JPG and .pdf give one image
                                // and one document. Each item must carry AttachmentFileName,
                                // FilePath, AttachmentDescription and MobilAttachmentString, or
                                // getString throws.
                                if (jsonObject1.getString("FileExtension").equalsIgnoreCase(".png") || jsonObject1.getString("FileExtension").equalsIgnoreCase(".jpg") || jsonObject1.getString("FileExtension").equalsIgnoreCase(".jpeg")) {
                                    SD_Best_Practices_Image_Attachments_Model sd_best_practices_image_attachments_model = new SD_Best_Practices_Image_Attachments_Model();
                                    sd_best_practices_image_attachments_model.setFileName(jsonObject1.getString("AttachmentFileName"));
                                    sd_best_practices_image_attachments_model.setFileUrl(jsonObject1.getString("FilePath"));
                                    sd_best_practices_image_attachments_model.setImageDescription(jsonObject1.getString("AttachmentDescription"));
                                    sd_best_practices_image_attachments_model.setImageBase64(jsonObject1.getString("MobilAttachmentString"));
                                    imageAttachmentsArrayList.add(sd_best_practices_image_attachments_model);
                                } else {
                                    SD_Best_Practices_Document_Attachments_Model sd_best_practices_document_attachments_model = new SD_Best_Practices_Document_Attachments_Model();
                                    sd_best_practices_document_attachments_model.setFileName(jsonObject1.getString("AttachmentFileName"));
                                    sd_best_practices_document_attachments_model.setFileUrl(jsonObject1.getString("FilePath"));
                                    sd_best_practices_document_attachments_model.setDescription(jsonObject1.getString("AttachmentDescription"));
                                    sd_best_practices_document_attachments_model.setFileBase64(jsonObject1.getString("MobilAttachmentString"));
                                    documentAttachmentsArrayList.add(sd_best_practices_document_attachments_model);
                                }
                            }
                            // The new lists replace the cleared ones on the application object,
                            // and both are set even when one of them is empty.
                            spcl_application.setClosure_sd_best_practices_document_attachments_modelArrayList(documentAttachmentsArrayList);
                            spcl_application.setClosure_sd_best_practices_image_attachments_modelArrayList(imageAttachmentsArrayList);
                        }
                    }
                    }

                // These pages depend on values the response has just set: Constants.isRaisedBy,
                // Constants.isActionBy, isClosureCommitmentRequestPresent and closureArray. So
                // addFragments must run after parsing and before initializeUI, which sizes the
                // pager from fragmentArrayList. This is the only path that builds the pager. A
                // failed request, an unsuccessful response or a parse exception hides the
                // progress bar and shows a message, with no pages shown.
                addFragments();
                initializeUI();
                progressbar.setVisibility(View.GONE);
            } else {
                // An unsuccessful reply shows the server's Message and builds no pages.
                progressbar.setVisibility(View.GONE);
                new GlobalToast().showToastMessage(getActivity(), message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            progressbar.setVisibility(View.GONE);
            new GlobalToast().showToastMessage(getActivity(), "Unable to load the observation.");
       }
    }

    /**
     * Sends the closure request for the observation id that parseData stored in the update model,
     * with the user id and the HSE department as session data. The reply comes back through
     * getListAllIssue, because this dialog is passed as the callback. Without a connection only a
     * toast is shown: no request is sent, so the progress bar made visible in onCreateView stays
     * on and no pages are built.
     */
    private void GetCLosureData() {
        try {
            JSONObject global_object=new JSONObject();
            global_object.put("observationId",updateQualityInternalObservationModel.getObservationID());
            JSONObject session_object=new JSONObject();
            session_object.put("UserId",Constants.USER_ID);
            session_object.put("DepartmentName", "HSE");
            global_object.put("SessionData",session_object);
            System.out.println("#@ get closure request object main: " + global_object);
            boolean internet= Work_Permit_SearchFragment.checkConnection(getActivity());
            if(internet){
                SerachIssueListTask serachIssueListTask=new SerachIssueListTask();
                serachIssueListTask.Closure_request(getActivity(), global_object, this);
            }else {
                GlobalToast global1=new GlobalToast();
                global1.showToastMessage(getActivity(),getResources().getString(R.string.no_internet_connection_msg));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance at this position. A page the adapter destroyed and
            // asks for again is therefore the same Fragment object from the list.
            return fragmentArrayList.get(position);
        }

        @Override
        public int getCount() {
            // The count is read from the field each time, so an empty list gives a pager with no
            // pages.
            return fragmentArrayList.size();
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * The pager calls onPageScrolled repeatedly during a swipe, with the index of the leftmost
     * visible page, so the arrows follow swipes as well as button taps.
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
     * The first page hides Previous but keeps its space (INVISIBLE), the last page removes Next
     * from the layout (GONE), and pages in between show both. The first check wins, so with a
     * single page Previous is hidden and Next stays visible. Example: with five pages, position 4
     * is the last because 4 + 1 equals 5.
     */
    private void showArrows(int position) {
        if (position == 0) {
            imageViewPrevious.setVisibility(View.INVISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        } else if ((position + 1) == fragmentArrayList.size()) {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.GONE);
        } else {
            imageViewPrevious.setVisibility(View.VISIBLE);
            imageViewNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies the passed observation into the update model and into a few global values:
     * Constants.ObservationID, the application's inspection status and the static root cause id.
     * It then starts the closure request as its last step, because that request reads the
     * observation id set here.
     */
    private void parseData(Quality_Inspection_Observation_Model quality_inspection_observation_model) {
        System.out.println("Observation Id :-" +quality_inspection_observation_model.getObservationID());
        System.out.println("impact Id :-" +quality_inspection_observation_model.getImpactID());
        System.out.println("likehode Id :-" +quality_inspection_observation_model.getLikelihoodID());
        System.out.println("Get Closure Remark :-" +quality_inspection_observation_model.getClosureRemarks());
        // This is always true at the only call site, which is reached only when the "object" key
        // exists. A missing index key reads as 0.
        if (bundle.containsKey("object")) {
            updateQualityInternalObservationModel.setIndex(bundle.getInt("index"));
            System.out.println("Get Index :- " +bundle.getInt("index"));
        }

        updateQualityInternalObservationModel.setObservationID(quality_inspection_observation_model.getObservationID());
        Constants.ObservationID=quality_inspection_observation_model.getObservationID();
        updateQualityInternalObservationModel.setConstOBName(quality_inspection_observation_model.getObservationTypeNameConstant());
        updateQualityInternalObservationModel.setObCreatedByName(quality_inspection_observation_model.getCreatedByUserName());
        updateQualityInternalObservationModel.setObCreatedByUserId(quality_inspection_observation_model.getCreatedByUserId());
        updateQualityInternalObservationModel.setObservationNumber(quality_inspection_observation_model.getObservationNumber());
        updateQualityInternalObservationModel.setInspectionTypeId(quality_inspection_observation_model.getInspectionTypeId());
        updateQualityInternalObservationModel.setInspectionTypeName(quality_inspection_observation_model.getInspectionTypeName());
        updateQualityInternalObservationModel.setInspectionStatusId(quality_inspection_observation_model.getInspectionStatusId());
        updateQualityInternalObservationModel.setInspectionStatusName(quality_inspection_observation_model.getInspectionStatusName());
        spcl_application.setInspection_status(quality_inspection_observation_model.getInspectionStatusName());
        updateQualityInternalObservationModel.setObservationName(quality_inspection_observation_model.getObservationName());
        updateQualityInternalObservationModel.setObservationDate(quality_inspection_observation_model.getObservationDate());
        updateQualityInternalObservationModel.setRegionID(quality_inspection_observation_model.getRegionID());
        updateQualityInternalObservationModel.setRegionName(quality_inspection_observation_model.getRegionName());
        updateQualityInternalObservationModel.setProjectID(quality_inspection_observation_model.getProjectID());
        updateQualityInternalObservationModel.setProjectName(quality_inspection_observation_model.getProjectName());
        updateQualityInternalObservationModel.setLocationID(quality_inspection_observation_model.getLocationID());
        updateQualityInternalObservationModel.setLocationName(quality_inspection_observation_model.getLocationName());
        updateQualityInternalObservationModel.setLocationDetails(quality_inspection_observation_model.getLocationDetails());
        updateQualityInternalObservationModel.setSourceType(quality_inspection_observation_model.getSourceType());
        updateQualityInternalObservationModel.setObservationTypeID(quality_inspection_observation_model.getObservationTypeID());
        updateQualityInternalObservationModel.setObservationTypeName(quality_inspection_observation_model.getObservationTypeName());
        updateQualityInternalObservationModel.setObservationStatusID(quality_inspection_observation_model.getObservationStatusID());
        updateQualityInternalObservationModel.setObservationStatusName(quality_inspection_observation_model.getObservationStatusName());
        updateQualityInternalObservationModel.setIsElevated(quality_inspection_observation_model.getIsElevated());
        updateQualityInternalObservationModel.setElevatedBy(quality_inspection_observation_model.getElevatedBy());
        updateQualityInternalObservationModel.setElevatedDate(quality_inspection_observation_model.getElevatedDate());
        updateQualityInternalObservationModel.setElevatedToObservationID(quality_inspection_observation_model.getElevatedToObservationID());
        updateQualityInternalObservationModel.setElevatedToObservationNumber(quality_inspection_observation_model.getElevatedToObservationNumber());
        updateQualityInternalObservationModel.setElevatedToObservationTypeID(quality_inspection_observation_model.getElevatedToObservationTypeID());
        updateQualityInternalObservationModel.setElevatedToObservationTypeName(quality_inspection_observation_model.getElevatedToObservationTypeName());
        updateQualityInternalObservationModel.setElevatedFromObservationID(quality_inspection_observation_model.getElevatedFromObservationID());
        updateQualityInternalObservationModel.setElevatedFromObservationTypeID(quality_inspection_observation_model.getElevatedFromObservationTypeID());
        updateQualityInternalObservationModel.setElevetedObConstant(quality_inspection_observation_model.getElevatedObConstant());
        updateQualityInternalObservationModel.setCustomerName(quality_inspection_observation_model.getCustomerName());
        updateQualityInternalObservationModel.setConstructionActivityID(quality_inspection_observation_model.getConstructionActivityID());
        updateQualityInternalObservationModel.setConstructionActivityName(quality_inspection_observation_model.getConstructionActivityName());
        updateQualityInternalObservationModel.setObservationDescription(quality_inspection_observation_model.getDescription());
        updateQualityInternalObservationModel.setRootCauseID(quality_inspection_observation_model.getRootCauseID());
        SPCL_Application.setRootCauseID(quality_inspection_observation_model.getRootCauseID());
        updateQualityInternalObservationModel.setRootCauseName(quality_inspection_observation_model.getRootCauseName());
        updateQualityInternalObservationModel.setOtherRootCause(quality_inspection_observation_model.getOtherRootCause());
        updateQualityInternalObservationModel.setRootCauseDescription(quality_inspection_observation_model.getRootCauseDescription());
        updateQualityInternalObservationModel.setActionByID(quality_inspection_observation_model.getActionByID());
        updateQualityInternalObservationModel.setActionByName(quality_inspection_observation_model.getActionByName());
        updateQualityInternalObservationModel.setOtherActionBy(quality_inspection_observation_model.getOtherActionBy());
        // The action-by flag is true when no free-text OtherActionBy is given. TextUtils.isEmpty
        // treats null as empty, so a null value also gives true.
        if (TextUtils.isEmpty(quality_inspection_observation_model.getOtherActionBy())){
            updateQualityInternalObservationModel.setActionBy(true);
        }else {
            updateQualityInternalObservationModel.setActionBy(false);
        }
        updateQualityInternalObservationModel.setCorrectiveActionID(quality_inspection_observation_model.getCorrectiveActionID());
        updateQualityInternalObservationModel.setCorrectiveActionName(quality_inspection_observation_model.getCorrectiveActionName());
        updateQualityInternalObservationModel.setOtherCorrectiveAction(quality_inspection_observation_model.getOtherCorrectiveAction());
        updateQualityInternalObservationModel.setCorrectiveActionDescription(quality_inspection_observation_model.getCorrectiveActionDescription());
        updateQualityInternalObservationModel.setTargetDate(quality_inspection_observation_model.getTargetDate());
        updateQualityInternalObservationModel.setImpactID(quality_inspection_observation_model.getImpactID());
        updateQualityInternalObservationModel.setImpactName(quality_inspection_observation_model.getImpactName());
        updateQualityInternalObservationModel.setLikelihoodID(quality_inspection_observation_model.getLikelihoodID());
        updateQualityInternalObservationModel.setLikelihoodName(quality_inspection_observation_model.getLikelihoodName());
        updateQualityInternalObservationModel.setCorrectiveActionID(quality_inspection_observation_model.getCorrectiveActionID());
        updateQualityInternalObservationModel.setSwnEnggSupervisorID(quality_inspection_observation_model.getSwnEnggSupervisorID());
        updateQualityInternalObservationModel.setSwnEnggSupervisorName(quality_inspection_observation_model.getSwnEnggSupervisorName());
        updateQualityInternalObservationModel.setSwnProjectManagerID(quality_inspection_observation_model.getSwnProjectManagerID());
        updateQualityInternalObservationModel.setSwnProjectManagerName(quality_inspection_observation_model.getSwnProjectManagerName());
        updateQualityInternalObservationModel.setBestPracticeLevelName(quality_inspection_observation_model.getBestPracticeLevelName());
        updateQualityInternalObservationModel.setBestPracticeStatusId(quality_inspection_observation_model.getBestPracticeStatusId());
        updateQualityInternalObservationModel.setBestPracticeStatusName(quality_inspection_observation_model.getBestPracticeStatusName());
        updateQualityInternalObservationModel.setBestPracticeApprover(quality_inspection_observation_model.isBestPracticeApprover());
        updateQualityInternalObservationModel.setBestPracticeDescription(quality_inspection_observation_model.getBestPracticeDescription());
        updateQualityInternalObservationModel.setBestPracticeApprovedById(quality_inspection_observation_model.getBestPracticeApprovedById());
        updateQualityInternalObservationModel.setBestPracticeApprovedByName(quality_inspection_observation_model.getBestPracticeApprovedByName());
        updateQualityInternalObservationModel.setBestPracticeApprovedBy(quality_inspection_observation_model.getBestPracticeApprovedByRole());
        updateQualityInternalObservationModel.setBestPracticeApprovedOn(quality_inspection_observation_model.getBestPracticeApprovedOn());
        updateQualityInternalObservationModel.setBestPracticeClosureRemark(quality_inspection_observation_model.getBestPracticeClosureRemark());
        updateQualityInternalObservationModel.setSubActivity(quality_inspection_observation_model.getSubActivity());
        updateQualityInternalObservationModel.setDefectName(quality_inspection_observation_model.getQualityDefectName());
        updateQualityInternalObservationModel.setDefectId(quality_inspection_observation_model.getQualityDefectID());
        updateQualityInternalObservationModel.setDefectDescription(quality_inspection_observation_model.getQualityDefectDescription());
        updateQualityInternalObservationModel.setCategoryID(quality_inspection_observation_model.getCategoryID());
        updateQualityInternalObservationModel.setCategoryName(quality_inspection_observation_model.getCategoryName());
        updateQualityInternalObservationModel.setOtherCategoryActivityDescription(quality_inspection_observation_model.getOtherCategoryActivityDescription());
        updateQualityInternalObservationModel.setOtherCategoryActivityDescription(quality_inspection_observation_model.getOtherCategoryActivityDescription());

        String OBName = updateQualityInternalObservationModel.getConstOBName();
        System.out.println("OBName::"+OBName);
            // Attachment lists are copied only when the constant name is known. Best practices use
            // the best-practice lists, and every other type uses the observation lists, with a
            // null list replaced by an empty one so the size checks in addFragments work. With a
            // null constant name none of these lists is set.
            if (updateQualityInternalObservationModel.getConstOBName() != null) {

                if (updateQualityInternalObservationModel.getConstOBName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME)) {
                    if (quality_inspection_observation_model.getBestPracticeDocumentAttachmentsArrayList() != null) {
                        updateQualityInternalObservationModel.setBestPracticeDocumentAttachmentsArrayList(quality_inspection_observation_model.getBestPracticeDocumentAttachmentsArrayList());
                    } else {
                        updateQualityInternalObservationModel.setBestPracticeDocumentAttachmentsArrayList(new ArrayList<>());
                    }

                    if (quality_inspection_observation_model.getBestPracticeImageAttachmentsArrayList() != null) {
                        updateQualityInternalObservationModel.setBestPracticeImageAttachmentsArrayList(quality_inspection_observation_model.getBestPracticeImageAttachmentsArrayList());
                    } else {
                        updateQualityInternalObservationModel.setBestPracticeImageAttachmentsArrayList(new ArrayList<>());
                    }
                } else {
                    if (quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList() != null) {

                        updateQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList());
                    } else {
                        updateQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(new ArrayList<>());
                    }

                    if (quality_inspection_observation_model.getObservationImageAttachmentsArrayList() != null) {
                        updateQualityInternalObservationModel.setObservationImageAttachmentsArrayList(quality_inspection_observation_model.getObservationImageAttachmentsArrayList());
                    } else {
                        updateQualityInternalObservationModel.setObservationImageAttachmentsArrayList(new ArrayList<>());
                    }
                }
            }
        updateQualityInternalObservationModel.setClosureRemarks(quality_inspection_observation_model.getClosureRemarks());
        updateQualityInternalObservationModel.setAnalysedRootCauseDescriptionID(quality_inspection_observation_model.getAnalysedRootCauseId());
        updateQualityInternalObservationModel.setAnalysedRootCauseDescription(quality_inspection_observation_model.getAnalysedRootCauseDescription());
        // Closure attachment lists are copied as given, without the null-to-empty replacement used
        // above.
        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(quality_inspection_observation_model.getClosureDocumentAttachmentsArrayList());
        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(quality_inspection_observation_model.getClosureImageAttachmentsArrayList());

        updateQualityInternalObservationModel.setProcessID(quality_inspection_observation_model.getProcessID());

        GetCLosureData();

    }
    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume and unregistered on pause, so save events reach onEvent only while
        // this dialog is resumed. EventBus throws when the same subscriber registers twice, and
        // this pairing keeps each registration single.
        EventBus.getDefault().register(this);
    }

    private long mLastClickTime = 0;

    /**
     * Asks for confirmation in an AlertDialog before closing. A call within one second of the last
     * accepted call returns at once, so repeated taps open one dialog. Example: calls at 5000 ms
     * and 5600 ms of elapsed time open one dialog, and a call at 6100 ms opens another.
     */
    private void callToCloseDialog() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //Setting message manually and performing action on button click
        builder.setMessage(getResources().getString(R.string.cancel_dialog_message))
                .setTitle("Warning");
        builder.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Yes closes this whole dialog fragment, which also sends result 107 through
                // onDismiss. No closes only the alert.
                dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                //  Action for 'NO' Button
                dialog.dismiss();

            }
        });
        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Opens Close_TransactionObservation on the activity's fragment manager, not this dialog's
     * child manager, passing its heading, title and redirection value as arguments.
     */
    public void closeTransaction() {
        Close_TransactionObservation closeTransactionFragment = new Close_TransactionObservation();
        Bundle bundle = new Bundle();
        bundle.putString("Heading", "Do you want to discard the transaction?");
        bundle.putString("Title", "Warning");
        bundle.putString("redirection", "1");
        closeTransactionFragment.setArguments(bundle);
        closeTransactionFragment.show(getActivity().getSupportFragmentManager(), "");

    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Subscribe
    public void onEvent(Inspection_Observation_Save_Event event) {
        Intent intent = new Intent();
        intent.putExtra("isUserDefined", false);
        if (updateQualityInternalObservationModel.isUpdate()) {
            intent.putExtra("observation", updateQualityInternalObservationModel);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 102, intent);
        } else {
            intent.putExtra("observation", createQualityInternalObservationModel);
            intent.putExtra("secondTimeShow", true);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 101, intent);
        }
        dismiss();
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        Intent intent = new Intent();
        intent.putExtra("secondTimeShow",true);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 107, intent);
        super.onDismiss(dialog);
    }

    /**
     * Colours the toolbar, the back and cancel icons and the two header texts with the theme
     * colour. Each vector icon is wrapped with DrawableCompat before tinting, so the tint also
     * applies on older platform versions. It needs img_Back, llCancel, txt_next and textViewTitle
     * to be found already, and the last two are set only in setHeader.
     */
    public void applyTheme(String colorTheme){
        spcl_universalFunctions.toolBarBgColor(getActivity(),colorTheme);
        VectorDrawableCompat  back=VectorDrawableCompat.create(getResources(),R.drawable.ic_black_back_arraow,null);
        Drawable drawable=DrawableCompat.wrap(back);
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        img_Back.setImageDrawable(drawable);

        VectorDrawableCompat  back_ll_Cancel=VectorDrawableCompat.create(getResources(),R.drawable.ic_cancel_1,null);
        Drawable drawable1=DrawableCompat.wrap(back_ll_Cancel);
        DrawableCompat.setTint(drawable1, Color.parseColor(colorTheme));
        llCancel.setImageDrawable(drawable1);

        txt_next.setTextColor(Color.parseColor(colorTheme));
        textViewTitle.setTextColor(Color.parseColor(colorTheme));

    }
    /**
     * Loading indicator shown while the closure request runs. Every reply path of getListAllIssue
     * hides it.
     */
    RelativeLayout progressbar;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The root view must be focusable in touch mode and hold focus for its key listener to
        // receive key events such as Back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        callCloseBottomSheet();
                    }
                }
                // Returning true consumes every key event that reaches this view, including key-up
                // events and keys other than Back. Only a Back key-down opens the bottom sheet.
                return true;
            }
        });
    }

    /**
     * Shows a confirm-close bottom sheet, expanded at once and coloured with the current theme.
     * Yes clears Constants.checkForDialog and dismisses both this dialog fragment and the sheet,
     * while Cancel closes only the sheet. design_bottom_sheet is the Material library's container
     * id, and its behavior sets the expanded state.
     */
    private void callCloseBottomSheet() {
        final BottomSheetDialog dialog = new BottomSheetDialog(view.getContext(), R.style.BottomSheetDialog);
        dialog.setContentView(R.layout.dialog_layout_bottom_sheet);
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(view.getContext());
        universalFunctions.fontTheme();
        String theme = universalFunctions.globalTheme();
        AppCompatButton txt_yes = bottomSheet.findViewById(R.id.txt_yes);
        TextView txt_cancel = bottomSheet.findViewById(R.id.txt_cancel);
        txt_yes.setBackgroundColor(Color.parseColor(theme));
        txt_cancel.setTextColor(Color.parseColor(theme));
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Constants.checkForDialog = false;
                dismiss();
                dialog.dismiss();

            }
        });
        dialog.show();
    }
}

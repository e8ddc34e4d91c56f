/*
 * A full-screen dialog for editing an existing quality observation. onCreateView copies the
 * observation passed in the arguments into the application-wide update model, sets the title, and
 * asks the server for closure data. The reply arrives in getListAllIssue, which stores role flags
 * and closure attachments in Constants and the application. addFragments then picks the pages from
 * the observation type, the form flags and the user's role, and initializeUI attaches them to a
 * ViewPager. A save event on the EventBus returns the model to the target fragment with code 102
 * (update) or 101 (create), and onDismiss reports code 107.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.action.SerachIssueListTask;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.workpermit.search.Work_Permit_SearchFragment;
import zenvario.spcl.mobileapp.interfaces.list_Serach_Issue;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Save_Event;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Document_Attachments_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Image_Attachments_Model;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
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
 * The dialog is its own click listener for the navigation buttons and the callback target of the
 * closure request (list_Serach_Issue). It is registered as an Observer on the two observation
 * models held by the application.
 */
public class Update_Quality_Internal_Observation_MainFragment extends DialogFragment implements View.OnClickListener, list_Serach_Issue, Observer
{
    /**
     * Static handle to the live dialog so other classes can reach it. It is set in onCreateView
     * and set back to null in onDestroyView only while it still points at the instance being
     * destroyed.
     */
    public static Update_Quality_Internal_Observation_MainFragment update_new_quality_internal_observation_mainFragment;
    /**
     * Static copy of the child fragment manager, assigned in initializeUI. It holds the manager of
     * the most recently initialized instance and is never reset here.
     */
    public static FragmentManager childFragmentManager;
    private static final String TAG = "Update_Quality_Internal_Observation_MainFragment";

    /**
     * The pager is created only after the closure reply arrives, so it stays null while the
     * progress bar is showing.
     */
    private ViewPager mPager;
    private PagerAdapter mPagerAdapter;
    /**
     * Page order for the pager. The adapter reads this list directly, so the insertion order in
     * addFragments is the order of the tabs on screen.
     */
    private ArrayList<Fragment> fragmentArrayList = new ArrayList<>();

    /**
     * Shared create model taken from the application. Here it is used only for observer
     * registration and as the payload in onEvent when the update flag is false.
     */
    private CreateQualityInternalObservationModel createQualityInternalObservationModel;
    /**
     * The observation read from the "object" argument. parseData copies its fields into the update
     * model.
     */
    private transient Quality_Inspection_Observation_Model quality_inspection_observation_model;

    /**
     * The update model that the page fragments also work with. The instance created in
     * onCreateView is immediately replaced by the one the application holds, so every page sees
     * the same object.
     */
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private Update_Quality_Internal_Observation_HeaderFragment updateInternalObservationHeaderFragment;
    private Update_Quality_Internal_Observation_Corrective_Action_Fragment updateInternalObservationCorrectiveActionFragment;
    private Update_Quality_Internal_Observation_RootCause_Fragment updateInternalObservationRootCauseFragment;
    private Update_Quality_Internal_Observation_ActionBy_Fragment updateInternalObservationActionByFragment;
    private Update_Quality_Internal_Observation_AttachmentsFragment updateInternalObservationAttachmentsFragment;
    private Update_Quality_Internal_Observation_Closure_Attachments_Fragment updateInternalObservationClosureAttachmentsFragment;
    private Update_Quality_Internal_Observation_SWN_Tab_One_Fragment updateInternalObservationSwnTabOneFragment;
    private Update_Quality_Observations_Best_Practices_Attachments_Fragment updateInternalObservationsBestPracticesAttachmentsTabFragment;
    private Update_Quality_Internal_Observations_Best_Practices_LSA_Tab_Fragment updateInternalObservationsBestPracticesLsaTabFragment;
    private Update_Quality_Internal_Observation_Elevations_Tab_Fragment updateInternalObservationElevationsTabFragment;
    public Update_Quality_Internal_Observation_MainFragment() 
    {
        // Required empty public constructor
    }

    private Context context = getActivity();
    private RelativeLayout rlTop,imageViewNext,imageViewPrevious;
    private ImageView img_Back,llCancel, imageView_SPCL_SPACE_LOGO;
    private TextView textViewTitle, txt_next;

    /**
     * Created in onCreateView before any theme or font call. Its globalTheme colour string is
     * later passed to Color.parseColor.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private Toolbar toolbar;
    private View view;
    private Bundle bundle;
    private String colorTheme;
    private SPCL_Application spcl_application;

    /**
     * Setup runs in a fixed order. First the observers are registered and the update flag is set,
     * then the arguments are read; parseData copies the observation and starts the closure
     * request. The pager is not built here; the reply handler builds it and hides the progress
     * bar.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.fragment_edit_quality_internal_observation_main_fragment, container, false);
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                //Prevent touch from going behind the dialog
            }
        });

        // Static handle to the live instance. It is reassigned on each view creation and is
        // cleared in onDestroyView.
        update_new_quality_internal_observation_mainFragment=Update_Quality_Internal_Observation_MainFragment.this;
        // This fresh model is overwritten a few lines below by the application's shared instance.
        updateQualityInternalObservationModel=new UpdateQualityInternalObservationModel();
        spcl_application=(SPCL_Application)getActivity().getApplication();
        createQualityInternalObservationModel=spcl_application.getQualityCreateInternalObservationModel();
        createQualityInternalObservationModel.addObserver(this);
        updateQualityInternalObservationModel=spcl_application.getQualityUpdateInternalObservationModel();
        updateQualityInternalObservationModel.addObserver(this);
        // Marks the shared model as being in update mode, which makes onEvent take the
        // result-code-102 branch.
        updateQualityInternalObservationModel.setUpdate(true);
        // Looked up before parseData runs, because the closure reply handler hides this view once
        // the pages are built.
        progressbar=(RelativeLayout)view.findViewById(R.id.progressbar);
        bundle=getArguments();
        if (bundle!=null)
        {
            // Bundle.getBoolean returns false when a key is absent, so a missing flag means
            // neither the NC form nor the SWN form.
            nc_form=bundle.getBoolean("NC_FORM");
            swn_Form=bundle.getBoolean("SWN_FORM");
            // Only this branch calls parseData, which starts the closure request whose reply
            // builds the pages. Without "object", the title is set but no pages are created.
            if (bundle.containsKey("object"))
            {
                quality_inspection_observation_model = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");
                parseData(quality_inspection_observation_model);
                progressbar.setVisibility(View.VISIBLE);
            }
            // The title comes from the NC flag first, then the SWN flag, and only then from
            // "typeName".
            if(nc_form)
            {
                setHeader("Non Conformity (NC)");
            }
            else if(swn_Form)
            {
                setHeader("Stop Work Notification (SWN)");
            }
            else
            {
                if (bundle.containsKey("typeName"))
                {
                    setHeader(bundle.getString("typeName"));

                    // These three type names set the global NC and SWN visibility flags that other
                    // screens read. Any other type name leaves both flags as the previous screen
                    // left them.
                    if(bundle.getString("typeName").equalsIgnoreCase("Non Conformity (NC)"))
                    {
                        Constants.isHideShowNC=true;
                        Constants.isHideShowSWN=false;
                    }
                    else if(bundle.getString("typeName").equalsIgnoreCase("Stop Work Notification (SWN)"))
                    {
                        Constants.isHideShowSWN=true;
                        Constants.isHideShowNC=false;
                    }
                    else if(bundle.getString("typeName").equalsIgnoreCase("Site Observation and Surveillance Report (SOSR)"))
                    {
                        Constants.isHideShowSWN=false;
                        Constants.isHideShowNC=false;
                    }
                }
            }
        }
        return view;
    }

    /**
     * Removes this fragment from both models, which belong to the application and outlive the
     * view. The static handle is cleared only when it still refers to this instance, so a newer
     * dialog's handle survives.
     */
    @Override
    public void onDestroyView()
    {
        createQualityInternalObservationModel.deleteObserver(this);
        updateQualityInternalObservationModel.deleteObserver(this);
        if (update_new_quality_internal_observation_mainFragment == this)
        {
            update_new_quality_internal_observation_mainFragment = null;
        }
        super.onDestroyView();
    }

    /**
     * Must run after addFragments. The adapter and the offscreen page limit both read
     * fragmentArrayList, and applyTheme needs the title view that setHeader found.
     */
    private void initializeUI()
    {
        rlTop = view.findViewById(R.id.rlTop);
        mPager = view.findViewById(R.id.viewPager_home_screen_activity);
        childFragmentManager = getChildFragmentManager();
        mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        // Keeps every page alive so that each tab keeps its input while the user swipes; for
        // example, six pages give a limit of six. ViewPager raises any limit below 1 to 1.
        mPager.setOffscreenPageLimit(fragmentArrayList.size());
        // The listener is attached before the adapter, so the arrows are updated from the first
        // scroll callback onward.
        mPager.setOnPageChangeListener(onPageChangeListener);
        mPager.setAdapter(mPagerAdapter);

        txt_next = view.findViewById(R.id.txt_next);
        imageViewNext = view.findViewById(R.id.imageView_Next);
        imageViewPrevious = view.findViewById(R.id.imageView_Previous);
        llCancel = view.findViewById(R.id.ll_Cancel);
        img_Back = view.findViewById(R.id.img_Back);
        llCancel.setOnClickListener(this);
        img_Back.setOnClickListener(this);
        imageViewNext.setOnClickListener(this);
        imageViewPrevious.setOnClickListener(this);

        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));

        // The theme colour string is parsed by Color.parseColor in applyTheme. A value that
        // parseColor cannot read throws IllegalArgumentException.
        colorTheme=spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
    }

    /**
     * Read from the "NC_FORM" and "SWN_FORM" arguments in onCreateView. They select both the title
     * and the page set.
     */
    boolean nc_form,swn_Form;
    private String observationId;
    private JSONObject requestObject;
    private JSONObject mainJsonObject;
    private Update_Closure_Remark_FilesShow_Fragment update_closure_remark_filesShow_fragment;
    /**
     * Filled from the reply's ClosureAttachments array. It starts empty, so the closure-remark
     * page is added only when the server returned at least one closure attachment.
     */
    private JSONArray closureArray = new JSONArray();
    private New_Closure_Request_Fragment new_closure_request_fragment;
    /**
     * Builds the page list from four main cases: best-practice type, NC form, SWN form, or a
     * general observation whose pages depend on the role flags and closure state from the server
     * reply. remove(Object) compares fragments by identity and does nothing for a page that is not
     * in the list, so each branch ends with exactly the pages left after its adds and removes.
     */
    public void addFragments()
    {
        fragmentArrayList.clear();
        fragmentArrayList = new ArrayList<>();
        // The best-practice check comes before the form flags. A best-practice observation
        // therefore always gets just the LSA tab and the attachments tab, even when an NC or SWN
        // form is requested.
        if(updateQualityInternalObservationModel.getConstOBName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME))
        {
            updateInternalObservationsBestPracticesLsaTabFragment=new Update_Quality_Internal_Observations_Best_Practices_LSA_Tab_Fragment();
            updateInternalObservationsBestPracticesAttachmentsTabFragment=new Update_Quality_Observations_Best_Practices_Attachments_Fragment();
            fragmentArrayList.add(updateInternalObservationsBestPracticesLsaTabFragment);
            fragmentArrayList.add(updateInternalObservationsBestPracticesAttachmentsTabFragment);
        }
        else if(nc_form)
        {
            updateInternalObservationRootCauseFragment=new Update_Quality_Internal_Observation_RootCause_Fragment();
            updateInternalObservationCorrectiveActionFragment=new Update_Quality_Internal_Observation_Corrective_Action_Fragment();
            updateInternalObservationActionByFragment=new Update_Quality_Internal_Observation_ActionBy_Fragment();
            updateInternalObservationAttachmentsFragment=new Update_Quality_Internal_Observation_AttachmentsFragment();
            updateInternalObservationClosureAttachmentsFragment=new Update_Quality_Internal_Observation_Closure_Attachments_Fragment();
            new_closure_request_fragment=new New_Closure_Request_Fragment();
            // Both the closure-attachments page and the root-cause page receive nc_form=true
            // through this shared bundle.
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("nc_form",true);
            updateInternalObservationClosureAttachmentsFragment.setArguments(bundle2);
            updateInternalObservationRootCauseFragment.setArguments(bundle2);

            updateInternalObservationElevationsTabFragment=new Update_Quality_Internal_Observation_Elevations_Tab_Fragment();
            fragmentArrayList.add(updateInternalObservationRootCauseFragment);
            fragmentArrayList.add(updateInternalObservationCorrectiveActionFragment);
            fragmentArrayList.add(updateInternalObservationActionByFragment);
            fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
        }
        else if(swn_Form)
        {
            updateInternalObservationSwnTabOneFragment=new Update_Quality_Internal_Observation_SWN_Tab_One_Fragment();
            fragmentArrayList.add(updateInternalObservationSwnTabOneFragment);

            updateInternalObservationRootCauseFragment=new Update_Quality_Internal_Observation_RootCause_Fragment();
            updateInternalObservationCorrectiveActionFragment=new Update_Quality_Internal_Observation_Corrective_Action_Fragment();
            updateInternalObservationActionByFragment=new Update_Quality_Internal_Observation_ActionBy_Fragment();
            updateInternalObservationClosureAttachmentsFragment=new Update_Quality_Internal_Observation_Closure_Attachments_Fragment();
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("nc_form",true);
            updateInternalObservationClosureAttachmentsFragment.setArguments(bundle2);
            updateInternalObservationRootCauseFragment.setArguments(bundle2);

            updateInternalObservationElevationsTabFragment=new Update_Quality_Internal_Observation_Elevations_Tab_Fragment();
            new_closure_request_fragment=new New_Closure_Request_Fragment();

            fragmentArrayList.add(updateInternalObservationRootCauseFragment);
            fragmentArrayList.add(updateInternalObservationCorrectiveActionFragment);
            fragmentArrayList.add(updateInternalObservationActionByFragment);
            fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
        }
        else
        {
            // When the global closer flag is set, a closure-attachments page goes first. The field
            // is reassigned below, so later remove calls on that field do not reach this first
            // instance.
            if(Constants.isCloser)
            {
                updateInternalObservationClosureAttachmentsFragment=new Update_Quality_Internal_Observation_Closure_Attachments_Fragment();
                fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
            }

            // The header page comes next. The SWN tab follows it only when the observation type
            // constant is the SWN name.
            updateInternalObservationHeaderFragment=new Update_Quality_Internal_Observation_HeaderFragment();
            fragmentArrayList.add(updateInternalObservationHeaderFragment);
            if(updateQualityInternalObservationModel.getConstOBName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME))
            {
                updateInternalObservationSwnTabOneFragment=new Update_Quality_Internal_Observation_SWN_Tab_One_Fragment();
                fragmentArrayList.add(updateInternalObservationSwnTabOneFragment);
            }

            updateInternalObservationRootCauseFragment=new Update_Quality_Internal_Observation_RootCause_Fragment();
            updateInternalObservationCorrectiveActionFragment=new Update_Quality_Internal_Observation_Corrective_Action_Fragment();
            updateInternalObservationActionByFragment=new Update_Quality_Internal_Observation_ActionBy_Fragment();
            updateInternalObservationAttachmentsFragment=new Update_Quality_Internal_Observation_AttachmentsFragment();
            updateInternalObservationClosureAttachmentsFragment=new Update_Quality_Internal_Observation_Closure_Attachments_Fragment();
            new_closure_request_fragment=new New_Closure_Request_Fragment();

            // Created here but added only in the branches below when closureArray has entries.
            update_closure_remark_filesShow_fragment=new Update_Closure_Remark_FilesShow_Fragment();
            // The general path passes nc_form=false to the closure-attachments page and the
            // root-cause page.
            Bundle bundle2 = new Bundle();
            bundle2.putBoolean("nc_form",false);
            updateInternalObservationClosureAttachmentsFragment.setArguments(bundle2);
            updateInternalObservationRootCauseFragment.setArguments(bundle2);

            updateInternalObservationElevationsTabFragment=new Update_Quality_Internal_Observation_Elevations_Tab_Fragment();
            fragmentArrayList.add(updateInternalObservationRootCauseFragment);
            fragmentArrayList.add(updateInternalObservationCorrectiveActionFragment);
            fragmentArrayList.add(updateInternalObservationActionByFragment);

            // The attachments page is added when either the image list or the document list has at
            // least one entry. A null image list skips the page entirely.
            if (updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList() != null)
            {
                if (updateQualityInternalObservationModel.getObservationImageAttachmentsArrayList().size() != 0 || updateQualityInternalObservationModel.getObservationDocumentAttachmentsArrayList().size() != 0)
                {
                    fragmentArrayList.add(updateInternalObservationAttachmentsFragment);
                }
            }

            if(!updateQualityInternalObservationModel.getConstOBName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_SWN_NAME))
            {
                // In add-screen-closure mode the edit pages are stripped away. For example,
                // [Header, RootCause, Corrective, ActionBy, Attachments] plus the two added pages
                // reduces to [ClosureAttachments, Elevations].
                if (Constants.isAddScreenClosure)
                {
                    fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
                    fragmentArrayList.add(updateInternalObservationElevationsTabFragment);

                    fragmentArrayList.remove(updateInternalObservationHeaderFragment);
                    fragmentArrayList.remove(updateInternalObservationRootCauseFragment);
                    fragmentArrayList.remove(updateInternalObservationCorrectiveActionFragment);
                    fragmentArrayList.remove(updateInternalObservationActionByFragment);
                    fragmentArrayList.remove(updateInternalObservationAttachmentsFragment);
                }
                else if (isClosureCommitmentRequestPresent)
                {
                    if (Constants.isRaisedBy)
                    {

                        if (closureArray.length() > 0)
                        {
                            fragmentArrayList.add(update_closure_remark_filesShow_fragment);
                        }
                        fragmentArrayList.add(new_closure_request_fragment);
                        fragmentArrayList.remove(updateInternalObservationClosureAttachmentsFragment);
                        fragmentArrayList.remove(updateInternalObservationElevationsTabFragment);

                    }
                    else
                    {
                        if (closureArray.length() > 0)
                        {
                            fragmentArrayList.add(update_closure_remark_filesShow_fragment);
                        }
                        fragmentArrayList.add(new_closure_request_fragment);
                        fragmentArrayList.remove(updateInternalObservationElevationsTabFragment);
                    }
                }
                else
                {
                    // A user who is neither raiser nor assignee of the action gets the
                    // closure-attachments and elevations pages.
                    if (!Constants.isRaisedBy && !Constants.isActionBy)
                    {
                        fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
                        fragmentArrayList.add(updateInternalObservationElevationsTabFragment);
                    }
                    else if(updateQualityInternalObservationModel.getObservationStatusName().equals("Closed"))
                    {
                        fragmentArrayList.remove(updateInternalObservationClosureAttachmentsFragment);
                        if (closureArray.length() > 0)
                        {
                            fragmentArrayList.add(update_closure_remark_filesShow_fragment);
                        }
                        fragmentArrayList.add(updateInternalObservationElevationsTabFragment);
                    }
                    else
                    {
                        fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
                        fragmentArrayList.add(updateInternalObservationElevationsTabFragment);
                    }

                }
            }
            else
            {
                if(Constants.isAddScreenClosure)
                {
                    fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
                    fragmentArrayList.add(updateInternalObservationElevationsTabFragment);

                    fragmentArrayList.remove(updateInternalObservationHeaderFragment);
                    fragmentArrayList.remove(updateInternalObservationRootCauseFragment);
                    fragmentArrayList.remove(updateInternalObservationCorrectiveActionFragment);
                    fragmentArrayList.remove(updateInternalObservationActionByFragment);
                    fragmentArrayList.remove(updateInternalObservationAttachmentsFragment);
                    fragmentArrayList.remove(updateInternalObservationSwnTabOneFragment);
                }
                else if(isClosureCommitmentRequestPresent)
                {
                    if(Constants.isRaisedBy)
                    {

                        if(closureArray.length()>0)
                        {
                            fragmentArrayList.add(update_closure_remark_filesShow_fragment);
                        }
                        fragmentArrayList.add(new_closure_request_fragment);
                        fragmentArrayList.remove(updateInternalObservationClosureAttachmentsFragment);
                        fragmentArrayList.remove(updateInternalObservationElevationsTabFragment);

                    }
                    else if(Constants.isActionBy)
                    {
                        if(closureArray.length()>0)
                        {
                            fragmentArrayList.add(update_closure_remark_filesShow_fragment);
                        }
                        fragmentArrayList.add(new_closure_request_fragment);
                        fragmentArrayList.remove(updateInternalObservationElevationsTabFragment);
                    }
                    else
                    {
                        if(closureArray.length()>0)
                        {
                            fragmentArrayList.add(update_closure_remark_filesShow_fragment);
                        }
                        fragmentArrayList.add(new_closure_request_fragment);
                        fragmentArrayList.remove(updateInternalObservationElevationsTabFragment);
                    }
                }
                else
                {
                    if (!Constants.isRaisedBy && !Constants.isActionBy)
                    {
                        fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
                        fragmentArrayList.add(updateInternalObservationElevationsTabFragment);
                    }
                    else if(updateQualityInternalObservationModel.getObservationStatusName().equals("Closed"))
                    {
                        fragmentArrayList.remove(updateInternalObservationClosureAttachmentsFragment);
                        if (closureArray.length() > 0)
                        {
                            fragmentArrayList.add(update_closure_remark_filesShow_fragment);
                        }
                        fragmentArrayList.add(updateInternalObservationElevationsTabFragment);
                    }
                    else
                    {
                        fragmentArrayList.add(updateInternalObservationClosureAttachmentsFragment);
                        fragmentArrayList.add(updateInternalObservationElevationsTabFragment);
                    }
                }
            }
        }
    }

    /**
     * Shows a code for the title when one exists. It looks up the observation type under "HSE" by
     * the header text, and falls back to the header itself when the lookup is empty or null. The
     * text shown is also stored in Constants.isHeader for other screens.
     */
    private void setHeader(String header)
    {
        toolbar = (Toolbar)getActivity().findViewById(R.id.toolbar);
        textViewTitle =  view.findViewById(R.id.textView_User_Name);
        textViewTitle.setText(header);
        SPCL_DatabaseHandler spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        String observationCode = spcl_databaseHandler.getAllObservationType("HSE", header);
        if (TextUtils.isEmpty(observationCode))
        {
            textViewTitle.setText(header);
            Constants.isHeader=header;
        } else
        {
            textViewTitle.setText(observationCode);
            Constants.isHeader=observationCode;
        }
    }

    /**
     * Back and cancel both ask for confirmation through the bottom sheet. The arrows step through
     * the pages, and stepping back from the first page closes the dialog directly.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.img_Back:
            {
                callCloseBottomSheet();
                break;
            }
            case R.id.ll_Cancel: {
                callCloseBottomSheet();
                break;
            }
            case R.id.imageView_Next:
            {
                // ViewPager clamps setCurrentItem to the last page, so pressing next on the last
                // page leaves the position unchanged.
                if (mPager.getCurrentItem() < fragmentArrayList.size()) {
                    mPager.setCurrentItem(mPager.getCurrentItem() + 1);
                    // The arrows are refreshed here as well as from the page-change listener.
                    showArrows(mPager.getCurrentItem());
                }
                break;
            }
            case R.id.imageView_Previous:
            {
                if (mPager.getCurrentItem() > 0) {
                    mPager.setCurrentItem(mPager.getCurrentItem() - 1);
                    showArrows(mPager.getCurrentItem());
                } else if (mPager.getCurrentItem() == 0)
                {
                    // No confirmation is shown here, unlike the back and cancel buttons.
                    dismiss();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * isClosureCommitmentRequestPresent is set from the closure reply and read by addFragments.
     */
    boolean isActionByUser,isRaisedByUser,isClosureCommitmentRequestPresent;
    RelativeLayout progressbar;
    /**
     * Callback for the closure request started in GetCLosureData. On a successful reply it records
     * the roles, collects the closure attachments and builds the pager. When IsSuccessful is
     * false, or a JSON key is missing, no pages are built and the progress bar stays visible;
     * exceptions are only printed.
     */
    @Override
    public void getListAllIssue(boolean status, String response)
    {
        System.out.println("closure string main:"+response);
        try
        {
            JSONObject responseObject=new JSONObject(response);
            boolean IsSuccessful=responseObject.getBoolean("IsSuccessful");
            // The message is read and discarded. getString still throws if the key is missing,
            // which sends the whole reply to the catch block.
            responseObject.getString("Message");

            if(IsSuccessful == true)
            {
                JSONObject dataObject=responseObject.getJSONObject("Data");

                // The role flags go into global Constants because addFragments and other screens
                // read them from there.
                Constants.isActionBy=dataObject.getBoolean("isActionByUser");
                Constants.isRaisedBy=dataObject.getBoolean("isRaisedByUser");

                System.out.println("by values :"+Constants.isActionBy+"  "+Constants.isRaisedBy);

                JSONObject observationObject=dataObject.getJSONObject("Observation");

                JSONObject Data=observationObject.getJSONObject("ClosureCommitment");

                // The flag is kept both locally for addFragments and globally in
                // Constants.isClosureRequst.
                isClosureCommitmentRequestPresent=Data.getBoolean("isClosureCommitmentRequestPresent");
                Constants.isClosureRequst=Data.getBoolean("isClosureCommitmentRequestPresent");

                // The application-wide closure lists are cleared before being refilled, so
                // attachments from a previously opened observation do not carry over. If the reply
                // has no closure attachments, the lists stay empty.
                spcl_application.getClosure_sd_best_practices_image_attachments_modelArrayList().clear();
                spcl_application.getClosure_sd_best_practices_document_attachments_modelArrayList().clear();
                if (!observationObject.isNull("ClosureCommitment"))
                {
                    JSONObject testobj=new JSONObject();
                    testobj=observationObject.getJSONObject("ClosureCommitment");
                    if (!testobj.isNull("ClosureAttachments"))
                    {
                        closureArray = testobj.getJSONArray("ClosureAttachments");

                        if (testobj.getJSONArray("ClosureAttachments").length() > 0)
                        {
                            ArrayList<SD_Best_Practices_Document_Attachments_Model> doc_list = new ArrayList<>();
                            ArrayList<SD_Best_Practices_Image_Attachments_Model> img_list = new ArrayList<>();
                            for (int t = 0; t < testobj.getJSONArray("ClosureAttachments").length(); t++)
                            {
                                JSONObject obj = testobj.getJSONArray("ClosureAttachments").getJSONObject(t);
                                // Files are sorted by extension, ignoring case. For example,
                                // ".JPG" becomes an image model and ".pdf" becomes a document
                                // model; any extension other than png, jpg or jpeg is treated as a
                                // document.
                                if (obj.getString("FileExtension").equalsIgnoreCase(".png")
                                        ||
                                        obj.getString("FileExtension").equalsIgnoreCase(".jpg") ||
                                        obj.getString("FileExtension").equalsIgnoreCase(".jpeg"))
                                {
                                    SD_Best_Practices_Image_Attachments_Model q = new SD_Best_Practices_Image_Attachments_Model();
                                    q.setFileName(obj.getString("AttachmentFileName"));
                                    q.setFileUrl(obj.getString("FilePath"));
                                    q.setImageDescription(obj.getString("AttachmentDescription"));
                                    q.setImageBase64(obj.getString("MobilAttachmentString"));
                                    img_list.add(q);
                                } else
                                {
                                    SD_Best_Practices_Document_Attachments_Model d = new SD_Best_Practices_Document_Attachments_Model();
                                    d.setFileName(obj.getString("AttachmentFileName"));
                                    d.setFileUrl(obj.getString("FilePath"));
                                    d.setDescription(obj.getString("AttachmentDescription"));
                                    d.setFileBase64(obj.getString("MobilAttachmentString"));
                                    doc_list.add(d);
                                }
                            }
                            // New lists replace the cleared ones on the application, where the
                            // closure pages can read them.
                            spcl_application.setClosure_sd_best_practices_document_attachments_modelArrayList(doc_list);
                            spcl_application.setClosure_sd_best_practices_image_attachments_modelArrayList(img_list);
                        }
                    }
                }
                // The order matters: the page list must exist before initializeUI sizes the
                // offscreen limit and attaches the adapter, and the progress bar is hidden only
                // after that.
                addFragments();
                initializeUI();
                progressbar.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Time of the last accepted call to callToCloseDialog, in elapsedRealtime milliseconds. It is
     * used to ignore repeated taps.
     */
    private long mLastClickTime = 0;
    /**
     * Builds {observationId, SessionData: {UserId, DepartmentName: "QUALITY"}} and sends it with
     * this fragment as the callback. Without a connection only a toast is shown, so no reply
     * arrives and the pages are not built.
     */
    private void GetCLosureData()
    {
        try
        {
            JSONObject Request = new JSONObject();
            Request.put("observationId", updateQualityInternalObservationModel.getObservationID());
            JSONObject Session_Data = new JSONObject();
            Session_Data.put("UserId", Constants.USER_ID);
            Session_Data.put("DepartmentName", "QUALITY");
            Request.put("SessionData", Session_Data);
            System.out.println("#@ get closure request object main: " + Request);
            if (Work_Permit_SearchFragment.checkConnection(getActivity()))
            {
                new SerachIssueListTask();
                SerachIssueListTask.Closure_request(getActivity(), Request, this);
            } else
            {
                new GlobalToast().showToastMessage(getActivity(), "Please check Internet Connection ");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * onPageScrolled gets the index of the leftmost visible page while a swipe is in progress, so
     * the arrows follow the drag. Selection and scroll-state changes are not used.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener()
    {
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

    /**
     * Shows the previous arrow everywhere except the first page, and the next arrow everywhere
     * except the last. For example, with four pages, position 3 hides next. With a single page,
     * position 0 matches the first case, so next stays visible.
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
     * The adapter hands out the instances already created in fragmentArrayList instead of building
     * new ones. The list must therefore be complete before the adapter is attached.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter
    {
        public ScreenSlidePagerAdapter(FragmentManager fm)
        {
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
     * Copies every field the pages need from the passed observation into the shared update model.
     * Some values are also mirrored into Constants and the application. The closure request is
     * started at the end, so the model is filled before the reply builds the pages.
     */
    private void parseData(Quality_Inspection_Observation_Model quality_inspection_observation_model)
    {
        System.out.println("Observation Id :-" + quality_inspection_observation_model.getObservationID());
        System.out.println("Get Closure Remark :-" + quality_inspection_observation_model.getClosureRemarks());
        if(bundle.containsKey("object"))
        {
            // getInt returns 0 when "index" is absent.
            updateQualityInternalObservationModel.setIndex(bundle.getInt("index"));
            System.out.println("Get Index :- "+bundle.getInt("index"));
        }
        updateQualityInternalObservationModel.setObservationID(quality_inspection_observation_model.getObservationID());
        // Also stored globally so that other screens can read the current observation ID.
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
        // TextUtils.isEmpty treats null as empty. A null or empty OtherActionBy sets the action-by
        // flag to true; any text, such as "Contractor", sets it to false.
        if (TextUtils.isEmpty(quality_inspection_observation_model.getOtherActionBy()))
        {
            updateQualityInternalObservationModel.setActionBy(true);
        } else
        {
            updateQualityInternalObservationModel.setActionBy(false);
        }

        updateQualityInternalObservationModel.setCorrectiveActionID(quality_inspection_observation_model.getCorrectiveActionID());
        updateQualityInternalObservationModel.setCorrectiveActionName(quality_inspection_observation_model.getCorrectiveActionName());
        updateQualityInternalObservationModel.setOtherCorrectiveAction(quality_inspection_observation_model.getOtherCorrectiveAction());
        updateQualityInternalObservationModel.setCorrectiveActionDescription(quality_inspection_observation_model.getCorrectiveActionDescription());
        updateQualityInternalObservationModel.setTargetDate(quality_inspection_observation_model.getTargetDate());
        updateQualityInternalObservationModel.setImpactID(quality_inspection_observation_model.getImpactID());
        updateQualityInternalObservationModel.setImpactName(quality_inspection_observation_model.getImpactName());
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

        // When the best-practice constant is set, only best-practice observations get their
        // attachment lists copied here, and a null list is replaced by an empty one. The
        // observation attachment lists are set only when the constant is null, also with empty
        // lists in place of null.
        if (Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME != null)
        {
            if (updateQualityInternalObservationModel.getConstOBName().equalsIgnoreCase(Constants.QUALITY_OBSERVATION_TYPES_BEST_PRACTICES_NAME))
            {
                if (quality_inspection_observation_model.getBestPracticeDocumentAttachmentsArrayList() != null)
                {
                    updateQualityInternalObservationModel.setBestPracticeDocumentAttachmentsArrayList(quality_inspection_observation_model.getBestPracticeDocumentAttachmentsArrayList());
                } else
                {
                    updateQualityInternalObservationModel.setBestPracticeDocumentAttachmentsArrayList(new ArrayList<SD_Best_Practices_Document_Attachments_Model>());
                }

                if (quality_inspection_observation_model.getBestPracticeImageAttachmentsArrayList() != null)
                {
                    updateQualityInternalObservationModel.setBestPracticeImageAttachmentsArrayList(quality_inspection_observation_model.getBestPracticeImageAttachmentsArrayList());
                } else
                {
                    updateQualityInternalObservationModel.setBestPracticeImageAttachmentsArrayList(new ArrayList<SD_Best_Practices_Image_Attachments_Model>());
                }
            }
        } else
        {
            if (quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList() != null)
            {
                updateQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList());
            } else
            {
                updateQualityInternalObservationModel.setObservationDocumentAttachmentsArrayList(new ArrayList<SD_Best_Practices_Document_Attachments_Model>());
            }

            if (quality_inspection_observation_model.getObservationImageAttachmentsArrayList() != null)
            {
                updateQualityInternalObservationModel.setObservationImageAttachmentsArrayList(quality_inspection_observation_model.getObservationImageAttachmentsArrayList());
            } else
            {
                updateQualityInternalObservationModel.setObservationImageAttachmentsArrayList(new ArrayList<SD_Best_Practices_Image_Attachments_Model>());
            }
        }
        updateQualityInternalObservationModel.setClosureRemarks(quality_inspection_observation_model.getClosureRemarks());
        updateQualityInternalObservationModel.setAnalysedRootCauseDescriptionID(quality_inspection_observation_model.getAnalysedRootCauseId());
        updateQualityInternalObservationModel.setAnalysedRootCauseDescription(quality_inspection_observation_model.getAnalysedRootCauseDescription());

        // The closure attachment lists are copied as they are, without substituting empty lists
        // for null.
        updateQualityInternalObservationModel.setClosureDocumentAttachmentsArrayList(quality_inspection_observation_model.getClosureDocumentAttachmentsArrayList());
        updateQualityInternalObservationModel.setClosureImageAttachmentsArrayList(quality_inspection_observation_model.getClosureImageAttachmentsArrayList());

        GetCLosureData();
    }

    /**
     * Asks the user to confirm before closing. "Yes" resets Constants.checkForDialog and closes
     * both this dialog and the sheet; cancel closes only the sheet.
     */
    private void callCloseBottomSheet()
    {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(view.getContext() , R.style.BottomSheetDialog);
        mBottomSheetDialog.setContentView(R.layout.dialog_layout_bottom_sheet);

        // design_bottom_sheet is the Material container of the dialog's content. It can be found
        // only after setContentView, and the sheet is expanded fully so both buttons are visible
        // at once.
        FrameLayout bottomSheet = (FrameLayout) mBottomSheetDialog.findViewById(R.id.design_bottom_sheet);

        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        SPCL_UniversalFunctions universalFunctions = new SPCL_UniversalFunctions(view.getContext());
        universalFunctions.fontTheme();
        String colorTheme = universalFunctions.globalTheme();

        AppCompatButton buttonYes = bottomSheet.findViewById(R.id.txt_yes);
        TextView txtCancel = bottomSheet.findViewById(R.id.txt_cancel);

        // The theme colour is parsed with Color.parseColor, which throws on a string it cannot
        // read.
        buttonYes.setBackgroundColor(Color.parseColor(colorTheme));
        txtCancel.setTextColor(Color.parseColor(colorTheme));

        txtCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.checkForDialog=false;
                dismiss();
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog.show();
    }

    /**
     * An AlertDialog alternative to the bottom sheet, guarded against double taps. For example,
     * taps at 5000 ms and 5600 ms give a gap of 600 ms, which is below 1000, so the second tap
     * returns without showing anything.
     */
    private void callToCloseDialog()
    {
        if(SystemClock.elapsedRealtime()-mLastClickTime<1000)
        {
            return;
        }
        mLastClickTime=SystemClock.elapsedRealtime();

        android.app.AlertDialog.Builder builder= new android.app.AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.cancel_dialog_message)).setTitle("Warning");
        builder.setPositiveButton(getResources().getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dismiss();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Registration in onResume and unregistration in onPause are paired, so events arrive only
     * while the dialog is resumed. EventBus throws if the same subscriber is registered twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause()
    {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Delivered on the posting thread, since no thread mode is given. It returns the model to the
     * fragment set as target by whoever opened this dialog: code 102 with the update model, or 101
     * with the create model. The dismiss that follows also triggers onDismiss, so the target then
     * receives 107 as well.
     */
    @Subscribe
    public void onEvent(Inspection_Observation_Save_Event event)
    {
        Intent intent = new Intent();
        intent.putExtra("isUserDefined",false);

        if(updateQualityInternalObservationModel.isUpdate())
        {
            intent.putExtra("observation",updateQualityInternalObservationModel);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 102, intent);
        }
        else
        {
            intent.putExtra("observation",createQualityInternalObservationModel);
            intent.putExtra("secondTimeShow",true);
            getTargetFragment().onActivityResult(getTargetRequestCode(), 101, intent);
        }
        dismiss();

    }

    /**
     * Runs on every dismissal, including the one after a save, and tells the target fragment with
     * code 107 and secondTimeShow=true. getTargetFragment must be set by the caller, or this call
     * fails.
     */
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        Intent intent = new Intent();
        intent.putExtra("secondTimeShow",true);
        getTargetFragment().onActivityResult(getTargetRequestCode(), 107, intent);
        super.onDismiss(dialog);
    }

    /**
     * Needs views found by both initializeUI and setHeader. The title view is assigned only in
     * setHeader, which runs from onCreateView when arguments were given.
     */
    public void applyTheme(String colorCode)
    {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorCode);
        img_Back.setColorFilter(Color.parseColor(colorCode));
        llCancel.setColorFilter(Color.parseColor(colorCode));
        textViewTitle.setTextColor(Color.parseColor(colorCode));
        txt_next.setTextColor(Color.parseColor(colorCode));
    }

    /**
     * The root view takes focus so that it receives hardware key events. Back on key-down opens
     * the confirmation sheet, and the listener returns true for every key and action, so no key
     * event reaching this view is passed on.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                    {
                        callCloseBottomSheet();
                    }
                    return true;
                }
                return true;
            }
        });
    }

    /**
     * Notifications from either observed model arrive here and cause no action.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}

/*
 * Runs the detail step of a multi-screen observation form. Each choice is written into an issue
 * model held by the application object, so the screens before and after this one read the same
 * values. Picker dialogs for location, sub-location, category, construction activity, defect, root
 * cause and issued-to are opened with this fragment as their target, and they report back through
 * onActivityResult under request codes 103 to 116. Text watchers copy the free-text fields into
 * the model as the user types. The function name from the request model chooses between category
 * rows (HSE) and construction activity rows (Quality). Next runs navigation and then
 * updatedNavigation, which check required fields in a fixed order and replace this fragment with
 * the action-by, raised-by or risk screen.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_WalkRootCauseAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.bottompopup.IPO_Discard_Transaction_Bottomsheet;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.ConstructionActivityDropDownFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.DefectDropDownFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.LocationDropDownFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.RootCauseDropDownFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Inspection.pointObservation.dropDown.SubLocationDropDownFragment;
import zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.pointObservation.action_new_model.MPOS_Create_Issue_Model;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.fragments.spinner.CategoryListFragment;
import zenvario.spcl.mobileapp.interfaces.action_inspection.Transaction_interface;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.CategoryDetail;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.SD_CreateInspectionObserverModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as its own click listener for the back image and as an Observer of four application-held
 * models. It also implements Transaction_interface, which the discard bottom sheet calls back
 * through discardTransaction when the user confirms leaving.
 */
public class Create_IPOS_Observation_Detail_Fragment extends Fragment implements View.OnClickListener, Observer, Transaction_interface {

    /**
     * customCategoryDesc holds the category description, and its watcher stores the text untrimmed
     * in the issue model. The text becomes mandatory in updatedNavigation and navigation when
     * isCatagoryOther is set.
     */
    private EditText customCategoryDesc, customrootcause;
    TextInputEditText customEditTextOtherRootCause, customEditTextOtherRootCauseDescription;
    private LinearLayout rlLIssuedTo, rlLocation, rlLocationDetails, rlRooCauseDescription, rlOtherRooCause, ll_category, ll_construction,ll_subactivity,ll_category_desp;
    private RelativeLayout rlTopMain, imageView_Previous, rl_next, rlTop;
    private CustomTextView txtview_back, txt_next, Close_Observation_lbl, textView_Title, textView_Category_Label, textView_Construction_Activity_Label, textView_defect_Label, textView_Status, textView_IssuedTo_Label;
    private CustomTextView textViewCategory, textView_Construction_Activity_Value, textView_root_cause_Value, textView_Category_Value, textView_defect_Value, textview_subactivity_Label;
    private TextInputEditText customEditTextDescription;
    private ImageView imageView_Category_Arrow, imageView_Construction_Activity_Arrow, imageView_defect_Arrow, imageView_Location_Arrow, imageView_root_cause_Arrow, img_Back, img_Done, imageView_subLocation_Arrow;
    /**
     * Passed to the location, sub-location and defect pickers under the key "selecteLocationfalg".
     * The location result (code 103) sets it back to false.
     */
    boolean SelectLocationFlag = false;
    private Context context = getActivity();
    private String colorTheme;
    private Bundle bundle;
    private EditText customEditTextLocationDetails;
    /**
     * etLocationDetails and etRootCauseDesc feed the location-details and
     * probable-root-cause-description fields of the issue model through watchers. Their counters
     * are shown against 100 and 250 characters respectively.
     */
    private AppCompatEditText etLocationDetails, etRootCauseDesc;
    private SD_WalkRootCauseAdapter sd_walkRootCauseAdapter;
    /**
     * Filled in onCreateView with the root causes stored under "HSE". showModelData declares its
     * own local list of the same name and does not read this field.
     */
    private ArrayList<RootCauseDetails> sd_walkRootCauseDetailsArrayList = new ArrayList<>();
    private int selectedRootCausePosition = 0;
    private SPCL_Application spcl_application;
    private CustomTextView customTextViewLocation, textView_IssuedTo, textview_subLocation;
    private EditText textView_sub_Activity_Value;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CustomTextView customTextViewDefecteLabel, customTextViewObservationDetails, textView_root_cause_Label,root_cause_lbl;
    private FragmentManager fragmentManager;
    private long mLastClickTime = 0;
    private View view;
    private EditText edt_root_cause_desp;
    /**
     * Application-held request model that supplies the function name, function IDs, project IDs,
     * inspection number and status. All of them are read in onCreateView and the click handlers.
     */
    private ActionRequestDetails_Model actionRequestDetails_model;
    private SD_CreateInspectionObserverModel sd_createInspectionObserverModel;
    /**
     * Shared issue model that collects every selection on this screen. It is the object that
     * survives when this fragment is replaced by the next or previous step.
     */
    private MPOS_Create_Issue_Model create_issue_model;
    /**
     * Set from the picked name being "OTHER" in any letter case. When set, the matching
     * description or sub-activity field becomes required and its label gains the compulsory
     * asterisk.
     */
    private boolean isRootCauseOther = false, isConstructionActivityOther = false, isCatagoryOther = false;
    public static boolean constrActFlag, defectIDFlag;
    private Inspection_Observation_Model inspection_observation_model;
    private CreateInternalObservationModel createInternalObservationModel;
    private String DefectId, constructionActivityId, typeID;
    String project_ID, function_name, funtion_ID;
    /**
     * Single guard shared by the category, construction, defect, location, root-cause and
     * issued-to pickers. A tap clears it, and delayBottomSheet sets it back after 500 ms, so a
     * second tap within that window opens nothing. The sub-location picker does not check it.
     */
    private boolean isBottomSheetListVisible = true;

    // Read More Implementation
    AppCompatTextView locationDetailsTextCount, rootCauseTextCount, locationDetailsReadMore, rootCauseReadMore;
    AppCompatTextView categoryTextCount, categoryReadMore;

    /**
     * Builds the screen in a fixed order. It registers as observer, reads the function and project
     * IDs, toggles rows by function name, then restores saved selections before the text watchers
     * are attached. Because textChangeListner runs after showModelData, the setText calls made
     * while restoring do not fire the watchers. That is why showModelData writes the character
     * counters itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_inspection_observation_detail, null);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        // Each of the four addObserver calls here is paired with a deleteObserver in
        // onDestroyView. Keeping that pairing matters because these models live on the application
        // object and would otherwise keep a reference to a destroyed fragment.
        createInternalObservationModel.addObserver(this);
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();
        actionRequestDetails_model.addObserver(this);
        sd_createInspectionObserverModel = spcl_application.getSd_createInspectionObserverModel();
        sd_createInspectionObserverModel.addObserver(this);
        create_issue_model = spcl_application.getMpos_create_issue_model();
        create_issue_model.addObserver(this);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        colorTheme = spcl_universalFunctions.globalTheme();
        init(view);
        // Function name, function ID and project ID come from the request model set by an earlier
        // screen. function_name must be non-null, because it is logged and then compared with
        // equalsIgnoreCase directly below.
        function_name = actionRequestDetails_model.getFunctionName();
        funtion_ID = actionRequestDetails_model.getFunctionId();
        project_ID = actionRequestDetails_model.getProjectId();
        Log.d("name", function_name);
        sd_walkRootCauseDetailsArrayList = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getAllRootCauses("HSE");
        customTextViewObservationDetails = view.findViewById(R.id.textView_Observation_Details_Label);
        imageView_Previous.setVisibility(View.VISIBLE);
        // All four optional rows start hidden. For example, a function name of "hse" matches the
        // first test only, showing the category and category-description rows. "Quality" shows
        // only the construction activity and sub-activity rows. Any other name leaves all four
        // hidden, and in that case navigation() checks nothing and does not move on.
        ll_category_desp.setVisibility(View.GONE);
        ll_category.setVisibility(View.GONE);
        ll_subactivity.setVisibility(View.GONE);
        ll_construction.setVisibility(View.GONE);
        if (function_name.equalsIgnoreCase("HSE")) {
            ll_category_desp.setVisibility(View.VISIBLE);
            ll_category.setVisibility(View.VISIBLE);
        }
        if (function_name.equalsIgnoreCase("Quality")) {
            ll_subactivity.setVisibility(View.VISIBLE);
            ll_construction.setVisibility(View.VISIBLE);
        }
        textView_Status.setVisibility(View.VISIBLE);
        // Produces text such as "Inspection Id: 42 Status: Open" from the request model's meeting
        // number and status.
        textView_Status.setText("Inspection Id: " + actionRequestDetails_model.getMeetingNumber() + " Status: " + actionRequestDetails_model.getMeetingStatus());
        // Order matters: showHideFields may reveal the issued-to row before showModelData fills
        // it. Both must run before textChangeListner, so that restoring values does not pass
        // through the watchers.
        showHideFields();
        showModelData();
        addTitle();
        textChangeListner();
        onClickListner();
        applyTheme(colorTheme);
        // The root view must be focusable in touch mode and hold focus, or it would not receive
        // the back key events the listener below handles.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the release of the back key is handled. The press returns false and passes
                // through. On release the event is always consumed, so back never pops the stack
                // from here. It opens the discard sheet only while Constants.checkForDialog is
                // true and otherwise does nothing.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (Constants.checkForDialog) {
                        IPO_Discard_Transaction_Bottomsheet ipo_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Observation_Detail_Fragment.this);
                        Bundle b = new Bundle();
                        b.putString("Heading", "Do you want to discard the transaction?");
                        b.putString("Title", "Warning");
                        ipo_discard_transaction_bottomsheet.setArguments(b);
                        ipo_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                    }
                    return true;
                }
                return false;
            }
        });
        rlTop.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        return view;
    }

    // Re-enables the drop-down lists shortly after one was opened, so a double tap doesn't open two
    private void delayBottomSheet() {
        // new Handler() binds to the calling thread's looper. Here that is the main thread, since
        // it is called from click handlers, so the reset runs on the UI thread 500 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isBottomSheetListVisible = true;
            }
        }, 500);
    }

    /**
     * Color.parseColor accepts forms such as "#1E88E5" or "#801E88E5" and throws
     * IllegalArgumentException for other strings. The theme value from globalTheme must therefore
     * be in one of those forms before any view is tinted.
     */
    private void applyTheme(String colorTheme) {
        txt_next.setTextColor(Color.parseColor(colorTheme));
        textView_Title.setTextColor(Color.parseColor(colorTheme));
        img_Back.setColorFilter(Color.parseColor(colorTheme));
        locationDetailsReadMore.setTextColor(Color.parseColor(colorTheme));
        categoryReadMore.setTextColor(Color.parseColor(colorTheme));
        rootCauseReadMore.setTextColor(Color.parseColor(colorTheme));
        imageView_root_cause_Arrow.setColorFilter(Color.parseColor(colorTheme));
        imageView_Category_Arrow.setColorFilter(Color.parseColor(colorTheme));
        imageView_Location_Arrow.setColorFilter(Color.parseColor(colorTheme));
        imageView_subLocation_Arrow.setColorFilter(Color.parseColor(colorTheme));
        imageView_Construction_Activity_Arrow.setColorFilter(Color.parseColor(colorTheme));
        imageView_defect_Arrow.setColorFilter(Color.parseColor(colorTheme));
        textView_Status.setTextColor(Color.parseColor(colorTheme));
        img_Done.setColorFilter(Color.parseColor(colorTheme));
    }

    /**
     * Wires every picker row, the read-more links and the navigation buttons. Pickers are shown as
     * DialogFragments whose target is this fragment, with a request code that onActivityResult
     * switches on.
     */
    private void onClickListner() {


        textView_defect_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Which parent the defect list depends on follows the visible rows. When the
                // construction row is shown (Quality), a construction activity ID is required.
                // Otherwise a category ID is required. Each missing case shows its own toast and
                // opens nothing.
                if (ll_construction.getVisibility() == View.VISIBLE)
                // Construction Compulsory
                {
                    if (create_issue_model.getCunstructionActivityId() != null) {
                        if (isBottomSheetListVisible == true){
                            isBottomSheetListVisible = false;
                            // The function ID string may look like a list. For example, "[12, 34]"
                            // loses its brackets and spaces to become "12,34", which splits into
                            // "12" and "34". Only the first element, "12", is sent. An empty
                            // string yields a single empty element, so get(0) does not fail.
                            String[] values = actionRequestDetails_model.getFunctionId().replaceAll("[\\[\\]\\s]", "").split(",");
                            ArrayList<String> functionIDList = new ArrayList<>();
                            for (String str : values) {
                                functionIDList.add(str);
                            }
                            Bundle b = new Bundle();
                            b.putString("title", "Defect");
                            b.putString("functionID", functionIDList.get(0));
                            b.putString("functionName", function_name);
                            // The key "categoryID" carries the construction activity ID in this
                            // branch and the category ID in the other branch. The defect picker
                            // receives the parent under the same key either way.
                            b.putString("categoryID", create_issue_model.getCunstructionActivityId());
                            b.putBoolean("selecteLocationfalg", SelectLocationFlag);
                            DefectDropDownFragment siteLevelFragment = new DefectDropDownFragment();
                            siteLevelFragment.setArguments(b);
                            // Request code 116 routes the chosen defect to the matching case in
                            // onActivityResult.
                            siteLevelFragment.setTargetFragment(Create_IPOS_Observation_Detail_Fragment.this, 116);
                            siteLevelFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                            siteLevelFragment.show(getFragmentManager(),
                                    "Select Defect");
                            // Clearing the guard before showing and scheduling its reset
                            // afterwards keeps a double tap from stacking two defect dialogs.
                            delayBottomSheet();
                        }

                    } else {new GlobalToast().showToastMessage(requireContext(), "Please select Construction Activity First");
                    }
                } else if (create_issue_model.getCategoryId() != null) {
                    if (isBottomSheetListVisible == true){
                        isBottomSheetListVisible = false;
                        String[] values = actionRequestDetails_model.getFunctionId().replaceAll("[\\[\\]\\s]", "").split(",");
                        ArrayList<String> functionIDList = new ArrayList<>();
                        for (String str : values) {
                            functionIDList.add(str);
                        }
                        Bundle b = new Bundle();
                        b.putString("title", "Defect");
                        b.putString("functionID", functionIDList.get(0));
                        b.putString("functionName", function_name);
                        b.putString("categoryID", create_issue_model.getCategoryId());
                        b.putBoolean("selecteLocationfalg", SelectLocationFlag);
                        DefectDropDownFragment siteLevelFragment = new DefectDropDownFragment();
                        siteLevelFragment.setArguments(b);
                        siteLevelFragment.setTargetFragment(Create_IPOS_Observation_Detail_Fragment.this, 116);
                        siteLevelFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        siteLevelFragment.show(getFragmentManager(),
                                "Select Defect");
                        delayBottomSheet();
                    }

                } else {new GlobalToast().showToastMessage(requireContext(), "Please select Category First");
                }
            }
        });

        // Goes back to the info step by removing this fragment, popping the back stack and adding
        // a fresh info fragment to fl_actionInspection under the back-stack name "back". The info
        // step reads its values from the shared models, not from the empty bundle.
        imageView_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Create_IPOS_Observation_Info_Fragment create_IPOS_observation_info_fragment = new Create_IPOS_Observation_Info_Fragment();
                Bundle bundle = new Bundle();
                create_IPOS_observation_info_fragment.setArguments(bundle);
                FragmentManager manager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // Both commit and popBackStack are queued on the fragment manager, so the remove,
                // the pop and the following add run in that order on a later main-thread pass.
                // This fragment is not gone when this line returns.
                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                transaction.commit();
                manager.popBackStack();
                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, create_IPOS_observation_info_fragment).addToBackStack("back").commit();
            }
        });

        customTextViewLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isBottomSheetListVisible==true){
                    isBottomSheetListVisible=false;
                    // The same bracket-and-space stripping used for function IDs applies to
                    // project IDs. For example, "[7]" becomes "7", and only the first project ID
                    // is passed to the location picker.
                    String[] values = actionRequestDetails_model.getProjectId().replaceAll("[\\[\\]\\s]", "").split(",");
                    ArrayList<String> projectIDList = new ArrayList<>();
                    for (String str : values) {
                        projectIDList.add(str);
                    }
                    Bundle b = new Bundle();
                    b.putString("title", "Location");
                    b.putString("projectID", projectIDList.get(0));
                    b.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    LocationDropDownFragment siteLevelFragment = new LocationDropDownFragment();
                    siteLevelFragment.setArguments(b);
                    // Request code 103 routes the chosen location to onActivityResult, which
                    // writes the location ID into the issue model.
                    siteLevelFragment.setTargetFragment(Create_IPOS_Observation_Detail_Fragment.this, 103);
                    siteLevelFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    siteLevelFragment.show(getFragmentManager(),
                            "Select Location");
                    delayBottomSheet();
                }

            }
        });

        textview_subLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sub-location list is keyed by the chosen location, so the picker opens only
                // after a location ID exists. A cleared location is stored as "0", which is
                // non-null, so the picker still opens with "0" in that case.
                if (create_issue_model.getProjectLocationId() != null) {
                    Bundle b = new Bundle();
                    b.putString("title", "SubLocation");
                    b.putString("locationID", create_issue_model.getProjectLocationId());
                    b.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    SubLocationDropDownFragment siteLevelFragment = new SubLocationDropDownFragment();
                    siteLevelFragment.setArguments(b);
                    siteLevelFragment.setTargetFragment(Create_IPOS_Observation_Detail_Fragment.this, 110);
                    siteLevelFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    siteLevelFragment.show(getFragmentManager(),
                            "Select Sublocation");
                }

            }
        });

        // Opens the construction activity list with request code 115. Picking an activity clears
        // the defect and root cause chosen under it.
        textView_Construction_Activity_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isBottomSheetListVisible==true){
                    isBottomSheetListVisible=false;
                    ConstructionActivityDropDownFragment siteLevelFragment = new ConstructionActivityDropDownFragment();
                    Bundle b = new Bundle();
                    b.putString("title", "Select Construction Activity");
                    siteLevelFragment.setArguments(b);
                    siteLevelFragment.setTargetFragment(Create_IPOS_Observation_Detail_Fragment.this, 115);
                    siteLevelFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    siteLevelFragment.show(getFragmentManager(),
                            "Select Construction Activity");
                    delayBottomSheet();
                }

            }
        });

        // Root causes are listed per defect, so a defect ID must be chosen first. After that the
        // picker opens with request code 109.
        textView_root_cause_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (create_issue_model.getDefectId() != null) {
                    if(isBottomSheetListVisible==true){
                        isBottomSheetListVisible=false;
                        RootCauseDropDownFragment siteLevelFragment = new RootCauseDropDownFragment();
                        Bundle b = new Bundle();
                        b.putString("title", "Select Root Cause");
                        b.putString("defectID", create_issue_model.getDefectId());
                        siteLevelFragment.setArguments(b);
                        siteLevelFragment.setTargetFragment(Create_IPOS_Observation_Detail_Fragment.this, 109);
                        siteLevelFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        siteLevelFragment.show(getFragmentManager(),
                                "Select Root Cause");
                        delayBottomSheet();
                    }

                } else {
                    new GlobalToast().showToastMessage(requireContext(), "Please select Defect first");
                }

            }
        });

        textView_IssuedTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The issued-to list opens only when checkConnection reports a connection. With no
                // connection the tap is silently ignored, with no toast.
                if (SPCL_UniversalFunctions.checkConnection(getActivity())) {
                    if(isBottomSheetListVisible==true){
                        isBottomSheetListVisible=false;
                        ActionByListWithOutHeaderFragment siteListFragment = new ActionByListWithOutHeaderFragment();
                        siteListFragment.setTargetFragment(Create_IPOS_Observation_Detail_Fragment.this, 107);
                        siteListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        siteListFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                        delayBottomSheet();
                    }

                }
            }
        });

        // Request code 106 routes the chosen category to onActivityResult. That also clears the
        // defect and root cause and decides whether the category description is required.
        textView_Category_Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isBottomSheetListVisible==true){
                    isBottomSheetListVisible=false;
                    CategoryListFragment siteLevelFragment = new CategoryListFragment();
                    Bundle b = new Bundle();
                    b.putString("title", "Select Category");
                    siteLevelFragment.setArguments(b);
                    siteLevelFragment.setTargetFragment(Create_IPOS_Observation_Detail_Fragment.this, 106);
                    siteLevelFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    siteLevelFragment.show(getFragmentManager(),
                            getResources()
                                    .getString(R.string.category_list_screen_name));
                    delayBottomSheet();
                }

            }
        });

        // Each read-more link opens a full-screen dialog showing the whole current text of its
        // field, under a fixed title. The field content is read at tap time, not from the model.
        locationDetailsReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", etLocationDetails.getText().toString());
                bundle.putString("title", "Location Details");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");
            }
        });

        rootCauseReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", etRootCauseDesc.getText().toString());
                bundle.putString("title", "Probable Root Cause Description");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");
            }
        });

        categoryReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", customCategoryDesc.getText().toString());
                bundle.putString("title", "Category Description");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");
            }
        });

        // Next only starts validation. navigation() checks the category or construction row and
        // then hands over to updatedNavigation, which checks the remaining fields and moves to the
        // next step.
        rl_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigation();
            }
        });

        // The done icon does not save. It offers the discard sheet when Constants.checkForDialog
        // is true, like the back key and the back image.
        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet ipo_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Observation_Detail_Fragment.this);
                    Bundle b = new Bundle();
                    b.putString("Heading", "Do you want to discard the transaction?");
                    b.putString("Title", "Warning");
                    ipo_discard_transaction_bottomsheet.setArguments(b);
                    ipo_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                }
            }
        });
    }

    /**
     * Attaches one watcher per free-text field. Each watcher copies the text into the issue model
     * on every change and refreshes its counter. Location details and category description are
     * stored as typed, while sub-activity and root-cause description are trimmed first.
     */
    private void textChangeListner() {

        etLocationDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                create_issue_model.setLocationDetails(s.toString());
                // The counter counts untrimmed characters against 100. For example, typing "Bay 3
                // " shows "6/100".
                locationDetailsTextCount.setText(s.toString().length() + "/100");
            }
        });

        textView_sub_Activity_Value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The sub-activity is stored trimmed. When onActivityResult clears the field with
                // setText(""), this watcher also stores "" in the model.
                create_issue_model.setSubActivity(s.toString().trim());
            }
        });

        etRootCauseDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                create_issue_model.setProbableRootCauseDescription(s.toString().trim());
                // The description is saved trimmed, but the counter uses the raw length. For
                // example, "pump leak  " saves "pump leak" and shows "11/250".
                rootCauseTextCount.setText(s.toString().length() + "/250");
            }
        });

        customCategoryDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the category description from onActivityResult (code 106) passes
                // through here and stores "" in the model, resetting the counter to "0/250".
                create_issue_model.setCategoryDescription(s.toString());
                categoryTextCount.setText(s.toString().length() + "/250");
            }
        });
    }

    /**
     * Looks up every view from the inflated layout. It must run before any method that touches
     * these fields, which onCreateView ensures by calling it before showHideFields and the others.
     */
    private void init(View view) {

        customTextViewDefecteLabel = view.findViewById(R.id.textView_defect_Label);
        rlLocation = view.findViewById(R.id.rlLocation);
        rlTopMain = view.findViewById(R.id.rlTopMain);
        rlTop = view.findViewById(R.id.rlTop);
        img_Back = view.findViewById(R.id.img_Back);
        rlLIssuedTo = view.findViewById(R.id.rlLIssuedTo);
        textView_IssuedTo = view.findViewById(R.id.textView_IssuedTo);
        customTextViewLocation = view.findViewById(R.id.textView_Location);
        textview_subLocation = view.findViewById(R.id.textview_subLocation);
        etLocationDetails = view.findViewById(R.id.etLocation);
        etRootCauseDesc = view.findViewById(R.id.etRootCauseDesc);
        locationDetailsTextCount = view.findViewById(R.id.locationDetailsTextCount);
        rootCauseTextCount = view.findViewById(R.id.rootCauseTextCount);
        locationDetailsReadMore = view.findViewById(R.id.locationDetailsReadMore);
        rootCauseReadMore = view.findViewById(R.id.rootCauseReadMore);
        customCategoryDesc = view.findViewById(R.id.textView_closed_Observation_Value);
        textViewCategory = view.findViewById(R.id.textViewCategory);
        categoryReadMore = view.findViewById(R.id.categoryReadMore);
        categoryTextCount = view.findViewById(R.id.categoryTextCount);
        textView_Status = view.findViewById(R.id.textView_Status);
        textView_Category_Label = view.findViewById(R.id.textView_Category_Label);
        textView_Construction_Activity_Label = view.findViewById(R.id.textView_Construction_Activity_Label);
        textView_defect_Label = view.findViewById(R.id.textView_defect_Label);
        textView_IssuedTo_Label = view.findViewById(R.id.textView_IssuedTo_Label);
        textview_subactivity_Label = view.findViewById(R.id.textView_sub_Activity_Label);
        rl_next = view.findViewById(R.id.rl_next);
        imageView_Previous = view.findViewById(R.id.imageView_Previous);
        textView_Construction_Activity_Value = view.findViewById(R.id.textView_Construction_Activity_Value);
        textView_Category_Value = view.findViewById(R.id.textView_Category_Value);
        textView_sub_Activity_Value = view.findViewById(R.id.textView_subActivity_Value);
        textView_root_cause_Value = view.findViewById(R.id.textView_root_cause_Value);
        textView_defect_Value = view.findViewById(R.id.textView_defect_Value);
        ll_category_desp = view.findViewById(R.id.ll_category_desp);
        ll_category = view.findViewById(R.id.ll_category);
        ll_construction = view.findViewById(R.id.ll_construction);
        ll_subactivity = view.findViewById(R.id.ll_subactivity);
        textView_Category_Label = view.findViewById(R.id.textView_Category_Label);
        textView_root_cause_Label = view.findViewById(R.id.textView_root_cause_Label);
        root_cause_lbl = view.findViewById(R.id.root_cause_lbl);
        Close_Observation_lbl = view.findViewById(R.id.Close_Observation_lbl);
        txt_next = view.findViewById(R.id.txt_next);
        textView_Title = view.findViewById(R.id.textView_Title);
        txtview_back = view.findViewById(R.id.txtview_back);
        imageView_root_cause_Arrow = view.findViewById(R.id.imageView_root_cause_Arrow);
        imageView_subLocation_Arrow = view.findViewById(R.id.imageView_subLocation_Arrow);
        imageView_Construction_Activity_Arrow = view.findViewById(R.id.imageView_Construction_Activity_Arrow);
        imageView_Category_Arrow = view.findViewById(R.id.imageView_Category_Arrow);
        imageView_Location_Arrow = view.findViewById(R.id.imageView_Location_Arrow);
        imageView_defect_Arrow = view.findViewById(R.id.imageView_defect_Arrow);
        img_Done = view.findViewById(R.id.img_Done);

        // The back image goes through this class's own onClick(View), which shows the discard
        // sheet, rather than through an anonymous listener like the other controls.
        img_Back.setOnClickListener(this);

        // Appends the compulsory marker to the category, root cause, construction activity, defect
        // and issued-to labels. These are the fields that updatedNavigation and navigation insist
        // on.
        textView_Category_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk((textView_Category_Label.getText().toString().trim())));
        textView_root_cause_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk((textView_root_cause_Label.getText()).toString().trim()));
        textView_Construction_Activity_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk((textView_Construction_Activity_Label.getText().toString())));
        textView_defect_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk((textView_defect_Label.getText()).toString()));
        textView_IssuedTo_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_IssuedTo_Label.getText().toString()));
    }

    /**
     * Restores previous selections from the shared issue model when the screen is rebuilt, for
     * example after coming back from the next step. Stored IDs are matched against lists read from
     * the local database to recover display names. None of the lookup loops break, so with
     * duplicate IDs the last match sets the text.
     */
    private void showModelData() {

        if (create_issue_model != null) {

            // The issued-to ID is matched against the stored action-by members with equals. A
            // match writes that member's name into the issued-to field.
            if (create_issue_model.getIssuedToUserId() != null) {
                ArrayList<ActionByDetail> actionByDetailList = (ArrayList<ActionByDetail>) spcl_databaseHandler.getAllActionByMembers();
                for (int i = 0; i < actionByDetailList.size(); i++) {
                    if (actionByDetailList.get(i).getActionByID().equals(create_issue_model.getIssuedToUserId())) {
                        textView_IssuedTo.setText(actionByDetailList.get(i).getActionByName());
                    }
                }
            }

            // Watchers are not attached yet, so this setText does not write the value back to the
            // model.
            if (create_issue_model.getSubActivity() != null) {
                textView_sub_Activity_Value.setText(create_issue_model.getSubActivity());
            }

            // The location ID is matched against all stored locations. A stored "0" from a cleared
            // selection has no match, so the field keeps its layout text.
            if (create_issue_model.getProjectLocationId() != null) {
                ArrayList<SD_LocationDetails> sd_locationDetailsArrayList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails();
                for (int i = 0; i < sd_locationDetailsArrayList.size(); i++) {
                    if (sd_locationDetailsArrayList.get(i).getLocationID().equals(create_issue_model.getProjectLocationId())) {
                        customTextViewLocation.setText(sd_locationDetailsArrayList.get(i).getLocationName());
                    }
                }
            }

            // The stored sub-location ID is parsed with Long.valueOf, so it must be a decimal
            // number string, and it is compared with each entry's key.
            if (create_issue_model.getSubLocationId() != null) {
                ArrayList<AssignmentBasedUser> assignmentBasedUserArrayList = (ArrayList<AssignmentBasedUser>) spcl_databaseHandler.getSubLocationListFromDatabase();
                for (int i = 0; i < assignmentBasedUserArrayList.size(); i++) {
                    if (assignmentBasedUserArrayList.get(i).getKey() == Long.valueOf(create_issue_model.getSubLocationId())) {
                        textview_subLocation.setText(assignmentBasedUserArrayList.get(i).getValue());
                    }
                }
            }

            if (create_issue_model.getLocationDetails() != null) {
                etLocationDetails.setText(create_issue_model.getLocationDetails());
                // The counter is set by hand because the watcher that normally maintains it is
                // attached only later in onCreateView.
                locationDetailsTextCount.setText(etLocationDetails.getText().toString().trim().toString().length() + "/100");
            }

            // Restores the category name and, when it reads "OTHER" in any case, sets
            // isCatagoryOther and adds the compulsory marker to the description label. That makes
            // the description required again after returning to this screen.
            if (create_issue_model.getCategoryId() != null) {
                ArrayList<CategoryDetail> sD_Observation_Category_List = (ArrayList<CategoryDetail>) spcl_databaseHandler.getAllCategory();
                for (int i = 0; i < sD_Observation_Category_List.size(); i++) {
                    if (sD_Observation_Category_List.get(i).getCategoryID().equals(create_issue_model.getCategoryId())) {
                        textView_Category_Value.setText(sD_Observation_Category_List.get(i).getCategoryName());
                        if (sD_Observation_Category_List.get(i).getCategoryName().toString().toUpperCase().equalsIgnoreCase("OTHER")) {
                            isCatagoryOther = true;
                            Close_Observation_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk(Close_Observation_lbl.getText().toString()));
                        }
                    }
                }
            }

            if (create_issue_model.getCategoryDescription() != null) {
                customCategoryDesc.setText(create_issue_model.getCategoryDescription());
                categoryTextCount.setText(etRootCauseDesc.getText().toString().trim().length() + "/250");
            }

            // Restores the construction activity. If that activity is "OTHER", any restored
            // sub-activity text is wiped and the model's sub-activity set to null, even though it
            // was filled in a few lines above. The sub-activity label is marked compulsory and
            // isConstructionActivityOther is set.
            if (create_issue_model.getCunstructionActivityId() != null) {
                ArrayList<QD_CC_ConstructionActivityModel> construction_list = (ArrayList<QD_CC_ConstructionActivityModel>) spcl_databaseHandler.getAllConstructionActivity();
                for (int i = 0; i < construction_list.size(); i++) {
                    if (create_issue_model.getCunstructionActivityId().equals(construction_list.get(i).getConstructionActivityID())) {
                        textView_Construction_Activity_Value.setText(construction_list.get(i).getConstructionActivityName());
                        if (construction_list.get(i).getConstructionActivityName().toUpperCase().equals("OTHER")) {
                            textview_subactivity_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk("Sub-Activity"));
                            textView_sub_Activity_Value.setText("");
                            create_issue_model.setSubActivity(null);
                            isConstructionActivityOther = true;
                        }
                    }
                }
            }

            // Defects come from different tables by function: HSE defects when the function name
            // is HSE, quality defects otherwise. Both are returned as location-detail objects,
            // whose ID and name fields hold the defect ID and name.
            if (create_issue_model.getDefectId() != null) {
                if (function_name.toUpperCase().equalsIgnoreCase("HSE")) {
                    ArrayList<SD_LocationDetails> sd_locationDetailsArrayList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllHSEDefects();
                    for (int i = 0; i < sd_locationDetailsArrayList.size(); i++) {
                        if (sd_locationDetailsArrayList.get(i).getLocationID().equalsIgnoreCase(create_issue_model.getDefectId())) {
                            textView_defect_Value.setText(sd_locationDetailsArrayList.get(i).getLocationName());
                        }
                    }
                } else {
                    ArrayList<SD_LocationDetails> sd_locationDetailsArrayList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllQualityDefects();
                    for (int i = 0; i < sd_locationDetailsArrayList.size(); i++) {
                        if (sd_locationDetailsArrayList.get(i).getLocationID().equalsIgnoreCase(create_issue_model.getDefectId())) {
                            textView_defect_Value.setText(sd_locationDetailsArrayList.get(i).getLocationName());
                        }
                    }
                }

            }

            // Restores the root cause name from getRootCauseDetails. A name of "OTHER" sets
            // isRootCauseOther and marks the description label compulsory.
            if (create_issue_model.getProbableRootCauseId() != null) {

                ArrayList<RootCauseDetails> sd_walkRootCauseDetailsArrayList = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getRootCauseDetails();
                for (int i = 0; i < sd_walkRootCauseDetailsArrayList.size(); i++) {
                    if (sd_walkRootCauseDetailsArrayList.get(i).getRootCauseID().equalsIgnoreCase(create_issue_model.getProbableRootCauseId())) {
                        textView_root_cause_Value.setText(sd_walkRootCauseDetailsArrayList.get(i).getRootCauseName());
                        if (sd_walkRootCauseDetailsArrayList.get(i).getRootCauseName().toString().toUpperCase().equalsIgnoreCase("OTHER")) {
                            isRootCauseOther = true;
                            root_cause_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk("Probable Root Cause Description"));
                        }
                    }
                }
            }

            if (create_issue_model.getProbableRootCauseDescription() != null) {
                etRootCauseDesc.setText(create_issue_model.getProbableRootCauseDescription());
                // The counter here uses the trimmed length, while the watcher uses the raw length.
                // The two agree as long as the stored description was trimmed, which the watcher
                // ensures.
                rootCauseTextCount.setText(etRootCauseDesc.getText().toString().trim().length() + "/250");
            }
        }
    }

    /**
     * Shows the issued-to row only when the observation type's value constant is "SWN". The method
     * never hides the row, so for other types its visibility stays as the layout defines it. Type
     * keys are compared as strings, for example key 5 against "5".
     */
    private void showHideFields() {
        if (create_issue_model != null) {
            if (create_issue_model.getObservationTypeId() != null) {
                ArrayList<UserGroups> userGroupsArrayList = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
                for (int i = 0; i < userGroupsArrayList.size(); i++) {
                    if (create_issue_model.getObservationTypeId().equals(String.valueOf(userGroupsArrayList.get(i).getKey()))) {
                        // The issued-to row's visibility later decides in updatedNavigation
                        // whether an issued-to name is required.
                        if (userGroupsArrayList.get(i).getValueConstant().equalsIgnoreCase("SWN")) {
                            rlLIssuedTo.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the header from the observation type's value constant. SWN, SOSR and NC each produce
     * "Observation Details :" plus the code, and any other code leaves the layout's title. The
     * observation type ID must be non-null here, because equals is called on it directly.
     */
    private void addTitle() {
        ArrayList<UserGroups> userGroupsArrayList = spcl_databaseHandler.getMeetingTypeInspectionObservationType();
        for (int i = 0; i < userGroupsArrayList.size(); i++) {
            if (create_issue_model.getObservationTypeId().equals(String.valueOf(userGroupsArrayList.get(i).getKey()))) {
                String title = userGroupsArrayList.get(i).getValueConstant();
                if (title.equalsIgnoreCase("SWN")) {
                    textView_Title.setText("Observation Details :SWN");
                } else if (title.equalsIgnoreCase("SOSR")) {
                    textView_Title.setText("Observation Details :SOSR");
                }
                if (title.equalsIgnoreCase("NC")) {
                    textView_Title.setText("Observation Details :NC");
                }
            }
        }
    }

    /**
     * Nulls the best-practice fields on the internal observation model and the defect, location,
     * corrective action and root-cause description on the issue model. It leaves category,
     * construction activity, root cause ID and issued-to as they are.
     */
    private void clearData() {
        createInternalObservationModel.setBestPracticeDescription(null);
        createInternalObservationModel.setBestPracticeLevelID(null);
        createInternalObservationModel.setBestPracticeStatusId(null);
        createInternalObservationModel.setBestPracticeApprovedBy(null);
        createInternalObservationModel.setBestPracticesStatusName(null);
        createInternalObservationModel.setBestPracticeLevelName(null);
        createInternalObservationModel.setBestPracticeApprovedOn(null);
        create_issue_model.setDefectId(null);
        create_issue_model.setProjectLocationId(null);
        create_issue_model.setProposedCorrectiveActionDescription(null);
        create_issue_model.setProbableRootCauseDescription(null);
    }

    /**
     * Notifications from the observed models change nothing here. The screen reads model state
     * only while building itself and when results arrive.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Unregisters from the same four models registered in onCreateView, before the view is
     * released. Removing either side would leave the application-held models notifying a destroyed
     * fragment.
     */
    @Override
    public void onDestroyView() {
        createInternalObservationModel.deleteObserver(this);
        actionRequestDetails_model.deleteObserver(this);
        sd_createInspectionObserverModel.deleteObserver(this);
        create_issue_model.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Clears the shared static flag Constants.checkIssue each time this screen comes to the
     * foreground, including when a picker dialog closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        Constants.checkIssue = false;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            // img_cancel shares the back image's handling. Both show the discard sheet only while
            // Constants.checkForDialog is true.
            case R.id.img_Back:
            case R.id.img_cancel:
                if (Constants.checkForDialog) {
                    IPO_Discard_Transaction_Bottomsheet ipo_discard_transaction_bottomsheet = new IPO_Discard_Transaction_Bottomsheet(getContext(), Create_IPOS_Observation_Detail_Fragment.this);
                    Bundle b = new Bundle();
                    b.putString("Heading", "Do you want to discard the transaction?");
                    b.putString("Title", "Warning");
                    ipo_discard_transaction_bottomsheet.setArguments(b);
                    ipo_discard_transaction_bottomsheet.show(getChildFragmentManager(), "");
                }
        }
    }

    /**
     * Validates in this order: defect, root cause, the root-cause description when the cause is
     * OTHER, then the construction branch or the category branch, then issued-to when its row is
     * shown. The first missing value shows a toast and stops. Passing every check removes this
     * fragment and adds the next step to fl_actionInspection.
     */
    public void updatedNavigation() {
        // Emptiness is judged from the displayed text, not the model IDs. The pickers and
        // showModelData keep the two in step, and picking a parent clears both the child text and
        // the child ID.
        if (textView_defect_Value.getText().toString().trim().length() > 0) {
            if (textView_root_cause_Value.getText().toString().trim().length() > 0) {
                // With an "OTHER" root cause, the description text must be non-empty after
                // trimming. Otherwise the toast at the end of this branch asks for it. With any
                // other root cause, control skips to the else branch further down, which repeats
                // the same construction and category checks without the description test.
                if (isRootCauseOther) {
                    if (isRootCauseOther && etRootCauseDesc.getText().toString().trim().length() > 0) {

                        // Construction Activity Compulsory
                        if (ll_construction.getVisibility() == View.VISIBLE) {
                            // With the visibility set in onCreateView, the construction block and
                            // the category block below are never both visible for one function
                            // name. So at most one of them reaches a screen change.
                            if (isConstructionActivityOther) {
                                if (isConstructionActivityOther && textView_sub_Activity_Value.getText().toString().length() > 0) {
                                    if (textView_Construction_Activity_Value.getText().toString().trim().length() > 0) {
                                        // Issued-to is demanded only when showHideFields revealed
                                        // its row, which happens for the SWN observation type.
                                        // When the row is hidden, the else branch navigates
                                        // without it.
                                        if (rlLIssuedTo.getVisibility() == View.VISIBLE) {
                                            if (textView_IssuedTo.getText().toString().trim().length() > 0) {
                                                // Destination rule: Quality with isActionNeeded goes
                                                // to the action-by step, Quality without it goes to
                                                // the raised-by step, and any other function goes to
                                                // the risk step. For example, Quality with no action
                                                // needed lands on the raised-by screen.
                                                if (function_name.toUpperCase().equals("QUALITY")) {
                                                    if (create_issue_model.isActionNeeded()) {
                                                        Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                                        Bundle b = new Bundle();
                                                        cA_IPO_action_by_fragment.setArguments(b);
                                                        // The same swap is used for every destination below.
                                                        // This fragment is removed and the back stack
                                                        // popped, then the next step is added to
                                                        // fl_actionInspection and pushed as "back". The new
                                                        // fragment gets an empty bundle and reads everything
                                                        // from the shared models.
                                                        FragmentManager manager = getActivity().getSupportFragmentManager();
                                                        FragmentTransaction transaction = manager.beginTransaction();
                                                        transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                        transaction.commit();
                                                        manager.popBackStack();
                                                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                                    } else {
                                                        Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                                        Bundle b = new Bundle();
                                                        cA_IPO_raised_by_fragment.setArguments(b);
                                                        FragmentManager manager = getActivity().getSupportFragmentManager();
                                                        FragmentTransaction transaction = manager.beginTransaction();
                                                        transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                        transaction.commit();
                                                        manager.popBackStack();
                                                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                                    }

                                                } else {
                                                    // Non-Quality functions skip the action-by and
                                                    // raised-by steps and go straight to the risk step.
                                                    Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                                    Bundle b = new Bundle();
                                                    cA_IPO_risk_fragment.setArguments(b);
                                                    FragmentManager manager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction transaction = manager.beginTransaction();
                                                    transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                    transaction.commit();
                                                    manager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                                }

                                            } else {
                                                showToast("Issued to is required field");
                                            }
                                        } else {
                                            if (function_name.toUpperCase().equals("QUALITY")) {
                                                if (create_issue_model.isActionNeeded()) {
                                                    Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                                    Bundle b = new Bundle();
                                                    cA_IPO_action_by_fragment.setArguments(b);
                                                    FragmentManager manager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction transaction = manager.beginTransaction();
                                                    transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                    transaction.commit();
                                                    manager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                                } else {
                                                    Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                                    Bundle b = new Bundle();
                                                    cA_IPO_raised_by_fragment.setArguments(b);
                                                    FragmentManager manager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction transaction = manager.beginTransaction();
                                                    transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                    transaction.commit();
                                                    manager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                                }

                                            } else {
                                                Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_risk_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                            }

                                        }

                                    } else {
                                        // The construction activity text was empty even though the
                                        // sub-activity was filled.
                                        showToast("Construction activity is required field");
                                    }
                                } else {
                                    showToast("Sub-activity is required field");
                                }
                            } else {
                                // Construction activity is not OTHER: only the activity itself
                                // must be set, and the sub-activity stays optional. For example,
                                // "Concrete" with an empty sub-activity still proceeds.
                                if (textView_Construction_Activity_Value.getText().toString().trim().length() > 0) {
                                    if (rlLIssuedTo.getVisibility() == View.VISIBLE) {
                                        if (textView_IssuedTo.getText().toString().trim().length() > 0) {
                                            if (function_name.toUpperCase().equals("QUALITY")) {
                                                if (create_issue_model.isActionNeeded()) {
                                                    Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                                    Bundle b = new Bundle();
                                                    cA_IPO_action_by_fragment.setArguments(b);
                                                    FragmentManager manager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction transaction = manager.beginTransaction();
                                                    transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                    transaction.commit();
                                                    manager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                                } else {
                                                    Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                                    Bundle b = new Bundle();
                                                    cA_IPO_raised_by_fragment.setArguments(b);
                                                    FragmentManager manager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction transaction = manager.beginTransaction();
                                                    transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                    transaction.commit();
                                                    manager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                                }
                                            } else {
                                                Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_risk_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            showToast("Issued to is required field");
                                        }
                                    } else {
                                        if (function_name.toUpperCase().equals("QUALITY")) {
                                            if (create_issue_model.isActionNeeded()) {
                                                Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_action_by_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                            } else {
                                                Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_raised_by_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                            Bundle b = new Bundle();
                                            cA_IPO_risk_fragment.setArguments(b);
                                            FragmentManager manager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction transaction = manager.beginTransaction();
                                            transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                            transaction.commit();
                                            manager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                        }

                                    }

                                } else {
                                    showToast("Construction activity is required field");
                                }
                            }
                        }

                        // Category branch, reached for HSE where ll_category is shown. With an
                        // OTHER category the description must be non-empty (untrimmed length),
                        // then the category itself, then issued-to if shown. After that the
                        // routing rule moves on, which for HSE always means the risk step.
                        if (ll_category.getVisibility() == View.VISIBLE) {
                            if (isCatagoryOther) {
                                if (isCatagoryOther && customCategoryDesc.getText().toString().length() > 0) {
                                    if (textView_Category_Value.getText().toString().trim().length() > 0) {
                                        if (rlLIssuedTo.getVisibility() == View.VISIBLE) {
                                            if (textView_IssuedTo.getText().toString().trim().length() > 0) {
                                                if (function_name.toUpperCase().equals("QUALITY")) {
                                                    if (create_issue_model.isActionNeeded()) {
                                                        Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                                        Bundle b = new Bundle();
                                                        cA_IPO_action_by_fragment.setArguments(b);
                                                        FragmentManager manager = getActivity().getSupportFragmentManager();
                                                        FragmentTransaction transaction = manager.beginTransaction();
                                                        transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                        transaction.commit();
                                                        manager.popBackStack();
                                                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                                    } else {
                                                        Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                                        Bundle b = new Bundle();
                                                        cA_IPO_raised_by_fragment.setArguments(b);
                                                        FragmentManager manager = getActivity().getSupportFragmentManager();
                                                        FragmentTransaction transaction = manager.beginTransaction();
                                                        transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                        transaction.commit();
                                                        manager.popBackStack();
                                                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                                    }
                                                } else {
                                                    Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                                    Bundle b = new Bundle();
                                                    cA_IPO_risk_fragment.setArguments(b);
                                                    FragmentManager manager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction transaction = manager.beginTransaction();
                                                    transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                    transaction.commit();
                                                    manager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                                }
                                            } else {
                                                showToast("Issued to is required field");
                                            }
                                        } else {
                                            if (function_name.toUpperCase().equals("QUALITY")) {
                                                if (create_issue_model.isActionNeeded()) {
                                                    Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                                    Bundle b = new Bundle();
                                                    cA_IPO_action_by_fragment.setArguments(b);
                                                    FragmentManager manager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction transaction = manager.beginTransaction();
                                                    transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                    transaction.commit();
                                                    manager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                                } else {
                                                    Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                                    Bundle b = new Bundle();
                                                    cA_IPO_raised_by_fragment.setArguments(b);
                                                    FragmentManager manager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction transaction = manager.beginTransaction();
                                                    transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                    transaction.commit();
                                                    manager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                                }

                                            } else {
                                                Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_risk_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                            }

                                        }

                                    } else {
                                        showToast("Category is required field");
                                    }
                                } else {
                                    showToast("Category Description is required field");
                                }
                            } else {
                                // Non-OTHER category: a chosen category is enough, and the
                                // description stays optional before the issued-to check and
                                // routing.
                                if (textView_Category_Value.getText().toString().trim().length() > 0) {
                                    if (rlLIssuedTo.getVisibility() == View.VISIBLE) {
                                        if (textView_IssuedTo.getText().toString().trim().length() > 0) {
                                            if (function_name.toUpperCase().equals("QUALITY")) {
                                                if (create_issue_model.isActionNeeded()) {
                                                    Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                                    Bundle b = new Bundle();
                                                    cA_IPO_action_by_fragment.setArguments(b);
                                                    FragmentManager manager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction transaction = manager.beginTransaction();
                                                    transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                    transaction.commit();
                                                    manager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                                } else {
                                                    Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                                    Bundle b = new Bundle();
                                                    cA_IPO_raised_by_fragment.setArguments(b);
                                                    FragmentManager manager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction transaction = manager.beginTransaction();
                                                    transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                    transaction.commit();
                                                    manager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                                }

                                            } else {
                                                Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_risk_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            showToast("Issued to is required field");
                                        }
                                    } else {
                                        if (function_name.toUpperCase().equals("QUALITY")) {
                                            if (create_issue_model.isActionNeeded()) {
                                                Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_action_by_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                            } else {
                                                Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_raised_by_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                            Bundle b = new Bundle();
                                            cA_IPO_risk_fragment.setArguments(b);
                                            FragmentManager manager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction transaction = manager.beginTransaction();
                                            transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                            transaction.commit();
                                            manager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                        }

                                    }

                                }
                            }
                        }
                    } else {
                        // Reached when the root cause is OTHER but its description is blank after
                        // trimming.
                        showToast("Probable Root Cause Description is required field");
                    }
                } else {
                    // Construction Activity Compulsory
                    if (ll_construction.getVisibility() == View.VISIBLE) {
                        // Root cause is not OTHER: the construction checks repeat exactly as
                        // above. Here the sub-activity emptiness test trims first, so a
                        // sub-activity of spaces only does not pass.
                        if (isConstructionActivityOther) {
                            if (isConstructionActivityOther && textView_sub_Activity_Value.getText().toString().trim().length() > 0) {
                                if (textView_Construction_Activity_Value.getText().toString().trim().length() > 0) {
                                    if (rlLIssuedTo.getVisibility() == View.VISIBLE) {
                                        if (textView_IssuedTo.getText().toString().trim().length() > 0) {
                                            if (function_name.toUpperCase().equals("QUALITY")) {
                                                if (create_issue_model.isActionNeeded()) {
                                                    Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                                    Bundle b = new Bundle();
                                                    cA_IPO_action_by_fragment.setArguments(b);
                                                    FragmentManager manager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction transaction = manager.beginTransaction();
                                                    transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                    transaction.commit();
                                                    manager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                                } else {
                                                    Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                                    Bundle b = new Bundle();
                                                    cA_IPO_raised_by_fragment.setArguments(b);
                                                    FragmentManager manager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction transaction = manager.beginTransaction();
                                                    transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                    transaction.commit();
                                                    manager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                                }
                                            } else {
                                                Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_risk_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            showToast("Issued to is required field");
                                        }
                                    } else {
                                        if (function_name.toUpperCase().equals("QUALITY")) {
                                            if (create_issue_model.isActionNeeded()) {
                                                Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_action_by_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                            } else {
                                                Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_raised_by_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                            Bundle b = new Bundle();
                                            cA_IPO_risk_fragment.setArguments(b);
                                            FragmentManager manager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction transaction = manager.beginTransaction();
                                            transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                            transaction.commit();
                                            manager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                        }

                                    }

                                } else {
                                    showToast("Construction activity is required field");
                                }
                            } else {
                                showToast("Sub-activity is required field");
                            }
                        } else {
                            if (textView_Construction_Activity_Value.getText().toString().trim().length() > 0) {
                                if (rlLIssuedTo.getVisibility() == View.VISIBLE) {
                                    if (textView_IssuedTo.getText().toString().trim().length() > 0) {
                                        if (function_name.toUpperCase().equals("QUALITY")) {
                                            if (create_issue_model.isActionNeeded()) {
                                                Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_action_by_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                            } else {
                                                Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_raised_by_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                            Bundle b = new Bundle();
                                            cA_IPO_risk_fragment.setArguments(b);
                                            FragmentManager manager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction transaction = manager.beginTransaction();
                                            transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                            transaction.commit();
                                            manager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                        }
                                    } else {
                                        showToast("Issued to is required field");
                                    }
                                } else {
                                    if (function_name.toUpperCase().equals("QUALITY")) {
                                        if (create_issue_model.isActionNeeded()) {
                                            Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                            Bundle b = new Bundle();
                                            cA_IPO_action_by_fragment.setArguments(b);
                                            FragmentManager manager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction transaction = manager.beginTransaction();
                                            transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                            transaction.commit();
                                            manager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                        } else {
                                            Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                            Bundle b = new Bundle();
                                            cA_IPO_raised_by_fragment.setArguments(b);
                                            FragmentManager manager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction transaction = manager.beginTransaction();
                                            transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                            transaction.commit();
                                            manager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                        }
                                    } else {
                                        Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                        Bundle b = new Bundle();
                                        cA_IPO_risk_fragment.setArguments(b);
                                        FragmentManager manager = getActivity().getSupportFragmentManager();
                                        FragmentTransaction transaction = manager.beginTransaction();
                                        transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                        transaction.commit();
                                        manager.popBackStack();
                                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                    }

                                }

                            } else {
                                showToast("Construction activity is required field");
                            }
                        }
                    }

                    // Category checks for the non-OTHER root-cause path, identical to the earlier
                    // category block.
                    if (ll_category.getVisibility() == View.VISIBLE) {
                        if (isCatagoryOther) {
                            if (isCatagoryOther && customCategoryDesc.getText().toString().length() > 0) {
                                if (textView_Category_Value.getText().toString().trim().length() > 0) {
                                    if (rlLIssuedTo.getVisibility() == View.VISIBLE) {
                                        if (textView_IssuedTo.getText().toString().trim().length() > 0) {
                                            if (function_name.toUpperCase().equals("QUALITY")) {
                                                if (create_issue_model.isActionNeeded()) {
                                                    Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                                    Bundle b = new Bundle();
                                                    cA_IPO_action_by_fragment.setArguments(b);
                                                    FragmentManager manager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction transaction = manager.beginTransaction();
                                                    transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                    transaction.commit();
                                                    manager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                                } else {
                                                    Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                                    Bundle b = new Bundle();
                                                    cA_IPO_raised_by_fragment.setArguments(b);
                                                    FragmentManager manager = getActivity().getSupportFragmentManager();
                                                    FragmentTransaction transaction = manager.beginTransaction();
                                                    transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                    transaction.commit();
                                                    manager.popBackStack();
                                                    getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                                }
                                            } else {
                                                Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_risk_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            showToast("Issued to is required field");
                                        }
                                    } else {
                                        if (function_name.toUpperCase().equals("QUALITY")) {
                                            if (create_issue_model.isActionNeeded()) {
                                                Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_action_by_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                            } else {
                                                Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_raised_by_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                            }
                                        } else {
                                            Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                            Bundle b = new Bundle();
                                            cA_IPO_risk_fragment.setArguments(b);
                                            FragmentManager manager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction transaction = manager.beginTransaction();
                                            transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                            transaction.commit();
                                            manager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                        }

                                    }

                                } else {
                                    showToast("Category is required field");
                                }
                            } else {
                                showToast("Category Description is required field");
                            }
                        } else {
                            if (textView_Category_Value.getText().toString().trim().length() > 0) {
                                if (rlLIssuedTo.getVisibility() == View.VISIBLE) {
                                    if (textView_IssuedTo.getText().toString().trim().length() > 0) {
                                        if (function_name.toUpperCase().equals("QUALITY")) {
                                            if (create_issue_model.isActionNeeded()) {
                                                Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_action_by_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                            } else {
                                                Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                                Bundle b = new Bundle();
                                                cA_IPO_raised_by_fragment.setArguments(b);
                                                FragmentManager manager = getActivity().getSupportFragmentManager();
                                                FragmentTransaction transaction = manager.beginTransaction();
                                                transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                                transaction.commit();
                                                manager.popBackStack();
                                                getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                            }

                                        } else {
                                            Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                            Bundle b = new Bundle();
                                            cA_IPO_risk_fragment.setArguments(b);
                                            FragmentManager manager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction transaction = manager.beginTransaction();
                                            transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                            transaction.commit();
                                            manager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                        }
                                    } else {
                                        showToast("Issued to is required field");
                                    }
                                } else {
                                    if (function_name.toUpperCase().equals("QUALITY")) {
                                        if (create_issue_model.isActionNeeded()) {
                                            Create_IPOS_Action_By_Fragment cA_IPO_action_by_fragment = new Create_IPOS_Action_By_Fragment();
                                            Bundle b = new Bundle();
                                            cA_IPO_action_by_fragment.setArguments(b);
                                            FragmentManager manager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction transaction = manager.beginTransaction();
                                            transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                            transaction.commit();
                                            manager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_action_by_fragment).addToBackStack("back").commit();
                                        } else {
                                            Create_IPOS_Raised_By_Fragment cA_IPO_raised_by_fragment = new Create_IPOS_Raised_By_Fragment();
                                            Bundle b = new Bundle();
                                            cA_IPO_raised_by_fragment.setArguments(b);
                                            FragmentManager manager = getActivity().getSupportFragmentManager();
                                            FragmentTransaction transaction = manager.beginTransaction();
                                            transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                            transaction.commit();
                                            manager.popBackStack();
                                            getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_raised_by_fragment).addToBackStack("back").commit();
                                        }
                                    } else {
                                        Create_IPOS_Risk_Fragment cA_IPO_risk_fragment = new Create_IPOS_Risk_Fragment();
                                        Bundle b = new Bundle();
                                        cA_IPO_risk_fragment.setArguments(b);
                                        FragmentManager manager = getActivity().getSupportFragmentManager();
                                        FragmentTransaction transaction = manager.beginTransaction();
                                        transaction.remove(Create_IPOS_Observation_Detail_Fragment.this);
                                        transaction.commit();
                                        manager.popBackStack();
                                        getFragmentManager().beginTransaction().add(R.id.fl_actionInspection, cA_IPO_risk_fragment).addToBackStack("back").commit();
                                    }
                                }
                            } else {
                                showToast("Category is required field");
                            }
                        }
                    }


                }
            } else {
                // The defect was chosen but no root cause is shown. Picking a new defect clears
                // the root cause, which leads here.
                showToast("Probable Root Cause is required field.");
            }

        } else {
            // The defect is checked first, so an empty defect reports only this message, even when
            // other fields are also missing.
            showToast("Defect is required field");
        }
    }

    /**
     * Pre-checks the branch-specific field before calling updatedNavigation, which checks it again
     * among the others. For example, HSE with an OTHER category and an empty description stops
     * here with "Category Description is required field" and never reaches the defect check. When
     * neither row is visible, nothing happens.
     */
    private void navigation() {
        if (ll_category.getVisibility() == View.VISIBLE) {
            if (isCatagoryOther) {
                if (isCatagoryOther && customCategoryDesc.getText().toString().length() > 0) {

                    updatedNavigation();
                } else {
                    showToast("Category Description is required field");
                }
            } else {
                // This pre-check uses the untrimmed length, while updatedNavigation trims. The
                // stricter trimmed test there still applies afterwards.
                if (textView_Category_Value.getText().toString().length() > 0) {

                    updatedNavigation();
                } else {
                    showToast("Category is required field");
                }
            }
        }

        // With the visibility set in onCreateView, only one of the category and construction
        // blocks is visible, so updatedNavigation is reached at most once per tap.
        if (ll_construction.getVisibility() == View.VISIBLE) {
            if (isConstructionActivityOther) {
                if (isConstructionActivityOther && textView_sub_Activity_Value.getText().toString().trim().length() > 0) {
                    updatedNavigation();
                } else {
                    showToast("Sub-activity is required field");
                }
            } else {

                if (textView_Construction_Activity_Value.getText().toString().trim().length() > 0) {
                    updatedNavigation();
                } else {
                    showToast("Construction activity is required field");
                }
            }
        }
    }

    /**
     * Receives picker results by the request codes set with setTargetFragment: 107 issued-to, 103
     * location, 110 sub-location, 106 category, 115 construction activity, 116 defect and 109 root
     * cause. Watchers are attached by now, so setText calls here also update the model fields they
     * feed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The issued-to result is applied only when connected, matching the check that opened
            // the list. The name and ID are read from serializable extras.
            case 107:
                if (SPCL_UniversalFunctions.checkConnection(getActivity())) {
                    ActionByDetail actionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");
                    String empName = (String) data.getSerializableExtra("employeeName");
                    String empID = (String) data.getSerializableExtra("employeeID");
                    Log.d("ActionByName", "onActivityResult: " + actionByDetail.getActionByName());
                    Log.d("EmpName", "onActivityResult: " + empName);
                    textView_IssuedTo.setText(empName);
                    create_issue_model.setIssuedToUserId(empID);
                }
                break;
            // locationId starts as "0". An empty location name resets the label to "Select
            // Location", sets the internal observation model's location to "0" and stores "0" as
            // the project location. Otherwise the returned IDs are stored. For example, name
            // "Block A" with ID "12" stores "12" twice, first directly and then through
            // locationId.
            case 103:
                String locationId = "0";
                if (TextUtils.isEmpty(data.getStringExtra("locationName"))) {
                    customTextViewLocation.setText("Select Location");
                    createInternalObservationModel.setLocationID("0");

                } else {
                    customTextViewLocation.setText(data.getStringExtra("locationName"));
                    create_issue_model.setProjectLocationId(data.getStringExtra("locationIds"));
                    if (create_issue_model != null) {
                        locationId = data.getStringExtra("locationIds");
                    }
                }
                if (create_issue_model != null) {
                    create_issue_model.setProjectLocationId(locationId);
                }
                // Closing the location picker always leaves SelectLocationFlag false for the next
                // picker that reads it.
                SelectLocationFlag = false;
                break;
            // Sub-location results are stored as given. The display name and ID come back under
            // "subLocationName" and "subLocationID".
            case 110:
                textview_subLocation.setText(data.getStringExtra("subLocationName"));
                create_issue_model.setSubLocationId(data.getStringExtra("subLocationID"));
                break;

            // The category sets the defect list's parent, so any defect and root cause chosen
            // under the old category are cleared in both the view and the model.
            case 106:
                textView_Category_Value.setText(data.getStringExtra("categoryName"));
                create_issue_model.setCategoryId(data.getStringExtra("categoryID"));

                textView_defect_Value.setText("");
                create_issue_model.setDefectId(null);
                textView_root_cause_Value.setText("");
                create_issue_model.setProbableRootCauseId(null);

                // "Other" in any case makes the description compulsory. Either way the description
                // is emptied, which through its watcher also stores "" and resets the counter to
                // "0/250".
                if (textView_Category_Value.getText().toString().trim().toUpperCase().equalsIgnoreCase("OTHER")) {
                    isCatagoryOther = true;
                    Close_Observation_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk("Category Description"));
                    customCategoryDesc.setText("");
                } else {
                    isCatagoryOther = false;
                    Close_Observation_lbl.setText("Category Description");
                    customCategoryDesc.setText("");
                }
                break;

            // Changing the construction activity clears the dependent defect and root cause, as a
            // category change does.
            case 115:
                textView_Construction_Activity_Value.setText(data.getStringExtra("constructionActivityName"));
                create_issue_model.setCunstructionActivityId(data.getStringExtra("constructionActivityID"));

                textView_defect_Value.setText("");
                create_issue_model.setDefectId(null);
                textView_root_cause_Value.setText("");
                create_issue_model.setProbableRootCauseId(null);

                // Upper-casing makes "other" or "Other" match "OTHER". The sub-activity is emptied
                // in both branches, and its watcher stores "" in the model.
                if (textView_Construction_Activity_Value.getText().toString().toUpperCase().equals("OTHER")) {
                    textview_subactivity_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk("Sub-Activity"));
                    textView_sub_Activity_Value.setText("");
                    isConstructionActivityOther = true;
                } else {
                    textview_subactivity_Label.setText("Sub-Activity");
                    textView_sub_Activity_Value.setText("");
                    isConstructionActivityOther = false;
                }
                break;

            // A new defect invalidates the root cause chosen for the previous one, so the root
            // cause text and ID are cleared. The user must pick a root cause again before
            // updatedNavigation passes.
            case 116:
                textView_defect_Value.setText(data.getStringExtra("DefectName"));
                create_issue_model.setDefectId(data.getStringExtra("DefectID"));
                // Again Clear Root Cause Values
                textView_root_cause_Value.setText("");
                create_issue_model.setProbableRootCauseId(null);
                break;

            // An "OTHER" root cause marks the description compulsory. Both branches empty the
            // description, and its watcher saves "" and shows "0/250".
            case 109:
                textView_root_cause_Value.setText(data.getStringExtra("rootCauseName"));
                create_issue_model.setProbableRootCauseId(data.getStringExtra("rootCauseID"));

                if (textView_root_cause_Value.getText().toString().trim().toUpperCase().equalsIgnoreCase("OTHER")) {
                    isRootCauseOther = true;
                    root_cause_lbl.setText(spcl_universalFunctions.setCompulsoryAsterisk("Probable Root Cause Description"));
                    etRootCauseDesc.setText("");
                } else {
                    isRootCauseOther = false;
                    root_cause_lbl.setText("Probable Root Cause Description");
                    etRootCauseDesc.setText("");
                }
                break;
        }
    }

    /**
     * Sends every validation message through GlobalToast with the fragment's current context.
     */
    private void showToast(String message) {
        new GlobalToast().showToastMessage(getContext(), message);
    }

    /**
     * Called back by the discard bottom sheet when the user confirms. It clears
     * Constants.checkForDialog, so later back presses on this flow no longer prompt, and pops the
     * activity's back stack.
     */
    @Override
    public void discardTransaction(boolean clearTransaction) {
        Constants.checkForDialog = false;
        getActivity().getSupportFragmentManager().popBackStack();

    }
}

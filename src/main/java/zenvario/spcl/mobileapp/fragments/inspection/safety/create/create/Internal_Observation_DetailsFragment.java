/*
 * Builds one page of a ViewPager where the user enters observation details (category, location,
 * description, root cause and an optional other root cause) and stores them in the
 * CreateInternalObservationModel shared through SPCL_Application. onCreateView fills the model
 * with defaults from the local database, then overwrites them from an Inspection_Observation_Model
 * passed under "object" in the arguments when one is present. Category, location and
 * probable-root-cause pickers open as target-fragment dialogs with request codes 106, 103 and 107,
 * and onActivityResult copies location and category picks back into the model. Typed text is
 * copied into the model when the page stops being visible. The fragment observes two shared models
 * from onCreateView until onDestroyView, but its update callback does nothing.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_WalkRootCauseAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.spinner.CategoryListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProdableRootCause1;
import zenvario.spcl.mobileapp.model.CategoryDetail;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.SD_CreateInspectionObserverModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as click listener for the picker views, as observer of the shared models, and as selection
 * listener for the root-cause spinner.
 */
public class Internal_Observation_DetailsFragment extends DialogFragment implements View.OnClickListener, Observer, AdapterView.OnItemSelectedListener {
    //region Private Variable declaration

    private View view;
    private SPCL_Application spcl_application;
    private CreateInternalObservationModel createInternalObservationModel;
    private CustomTextView textViewTypeLabel, textViewCategoryLabel, textViewDescriptionLabel, customTextViewObservationDetails;
    private CustomTextView customTextViewLocation, customTextViewRootCauseLabel;
    private TextInputEditText customEditTextDescription, customEditTextLocationDetails;
    TextInputEditText customEditTextOtherRootCause, customEditTextOtherRootCauseDescription;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private FragmentManager fragmentManager;
    private Spinner spinnerRootCauses;
    private SD_WalkRootCauseAdapter sd_walkRootCauseAdapter;
    private CustomTextView textViewCategory;
    private Context context = getActivity();
    private ViewPager viewPager;
    private TextView txt_read_more, txt_read_more_for_LocationDetails;
    private LinearLayout rlLocationDetails, rlLocation;
    RelativeLayout probable_rootCause_RV;
    /**
     * Replaced in onCreateView by the "HSE" root causes from the database; because the spinner
     * adapter wraps this same list, spinner position i always refers to element i here.
     */
    private ArrayList<RootCauseDetails> sd_walkRootCauseDetailsArrayList = new ArrayList<>();
    /**
     * Taken from the ViewPager's current item when the view is created.
     */
    private int currentPageNumber = 0;

    /**
     * Set true just before the location list opens and passed to it as "selecteLocationfalg";
     * reset to false once the location result arrives.
     */
    boolean SelectLocationFlag = false;
    /**
     * Index of the root cause whose name matches the passed observation; stays 0 when no name
     * matches.
     */
    private int selectedRootCausePosition = 0;
    //Construction Activity ID passed to the probable root cause selection
    private String constructionActivityId;
    //Defect ID for selection
    private String DefectId;
    private LinearLayout rlRooCauseDescription, rlOtherRooCause;
    //Defect ID if Defect Is Selected
    public static boolean defectIDFlag = false;
    //Construction Activity ID if Construction Activity is Selected
    public static boolean constrActFlag = false;
    /**
     * Time of the last accepted tap on the probable-root-cause row, used to ignore repeated taps
     * within one second.
     */
    private long mLastClickTime = 0;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    /******************** Read more implemented*/

    private TextView txt_read_more_other_root, txt_read_more_other_root_description;
    private  Bundle bundle;
    private Inspection_Observation_Model inspection_observation_model;
    private SD_CreateInspectionObserverModel sd_createInspectionObserverModel;

    //endregion

    //region General Method Override

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_cardview_create_safety_internal_observation_details, container, false);
        // Assumes the fragment is hosted as a ViewPager page; any other container type makes this
        // cast throw ClassCastException.
        viewPager = (ViewPager) container;
        currentPageNumber = viewPager.getCurrentItem();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model comes from the Application, so every page of the flow writes into the same
        // instance and values persist as the user swipes between pages.
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        // Registration is paired with deleteObserver in onDestroyView, so each created view adds
        // the fragment once.
        createInternalObservationModel.addObserver(this);

        sd_createInspectionObserverModel = spcl_application.getSd_createInspectionObserverModel();
        sd_createInspectionObserverModel.addObserver(this);


        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        customEditTextLocationDetails = (TextInputEditText) view.findViewById(R.id.editText_LocationDetails);
        customTextViewLocation = (CustomTextView) view.findViewById(R.id.textView_Location);
        customEditTextDescription = (TextInputEditText) view.findViewById(R.id.editText_Description);
        customEditTextOtherRootCause = (TextInputEditText) view.findViewById(R.id.editText_Other_Root_Cause);
        customEditTextOtherRootCauseDescription = (TextInputEditText) view.findViewById(R.id.editText_Other_Root_Cause_Description);
        textViewTypeLabel = (CustomTextView) view.findViewById(R.id.textView_Type_Label);
        // Each required label gets an asterisk appended to its trimmed layout text, marking type,
        // category, description and root cause as compulsory.
        textViewTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTypeLabel.getText().toString().trim()));
        textViewCategoryLabel = (CustomTextView) view.findViewById(R.id.textView_Category_Label);
        textViewCategoryLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCategoryLabel.getText().toString().trim()));
        textViewDescriptionLabel = (CustomTextView) view.findViewById(R.id.textView_Description_Label);
        textViewDescriptionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewDescriptionLabel.getText().toString().trim()));
        customTextViewRootCauseLabel = (CustomTextView) view.findViewById(R.id.textView_Root_Cause_Label);
        customTextViewRootCauseLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewRootCauseLabel.getText().toString().trim()));
        rlRooCauseDescription = (LinearLayout) view.findViewById(R.id.rl_RooCauseDescription);
        rlOtherRooCause = (LinearLayout) view.findViewById(R.id.rl_OtherRooCause);
        // Order of this list sets spinner order; it must hold at least one entry, since the
        // following code reads element 0 and the element at the selected position.
        sd_walkRootCauseDetailsArrayList = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getAllRootCauses("HSE");

        probable_rootCause_RV = (RelativeLayout) view.findViewById(R.id.probable_rootCause_RV);
        probable_rootCause_RV.setOnClickListener(this);

        rlLocation = (LinearLayout) view.findViewById(R.id.rlLocation);
        rlLocationDetails = (LinearLayout) view.findViewById(R.id.rlLocationDetails);
        customTextViewObservationDetails = (CustomTextView) view.findViewById(R.id.textView_Observation_Details_Label);
        textViewCategory = (CustomTextView) view.findViewById(R.id.textView_Category_Value);

        /******************* Spinner area***************************/

        textViewCategory.setOnClickListener(this);
        spinnerRootCauses = (Spinner) view.findViewById(R.id.spinner_Root_Causes_Type);
        // Adapter and fragment share the same list object, so indexes used in onItemSelected match
        // the rows shown.
        sd_walkRootCauseAdapter = new SD_WalkRootCauseAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, sd_walkRootCauseDetailsArrayList);
        spinnerRootCauses.setAdapter(sd_walkRootCauseAdapter);
        spinnerRootCauses.setOnItemSelectedListener(this);

        // Runs once with the spinner's initial selection so the other-root-cause fields start
        // shown or hidden correctly; with an empty list the selected position is -1 and the list
        // lookup throws.
        callToCheckRootCause();

        /*******************End Spinner area*************/

        createInternalObservationModel.setCategoryID(spcl_databaseHandler.getAllCategory().get(0).getCategoryID());
        createInternalObservationModel.setCategoryName(spcl_databaseHandler.getAllCategory().get(0).getCategoryName());
        // Copies whatever the edit fields hold at creation, which is the layout's initial text
        // before any arguments are applied.
        createInternalObservationModel.setDescription(customEditTextDescription.getText().toString().trim());
        createInternalObservationModel.setRootCauseID(spcl_databaseHandler.getAllRootCauses("HSE").get(0).getRootCauseID());
        createInternalObservationModel.setRootCauseName(spcl_databaseHandler.getAllRootCauses("HSE").get(0).getRootCauseName());
        createInternalObservationModel.setOtherRootCause(customEditTextOtherRootCause.getText().toString().trim());
        createInternalObservationModel.setOtherRootCauseDescription(customEditTextOtherRootCauseDescription.getText().toString().trim());


        // The "Select Location" text is the placeholder for no location, so the model gets ID "0"
        // to mean none chosen.
        if (customTextViewLocation.getText().toString().equals("Select Location")) {
            createInternalObservationModel.setLocationID("0");
        }


        customTextViewLocation.setOnClickListener(this);

        // For every type except "SWN", the best-practice fields are nulled so values from another
        // observation type are not carried into this one.
        if (!createInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SWN")) {
            clearData();
        }


        // SWN observations have no location; later steps check these rows' visibility to decide
        // whether location values are read or written.
        if (createInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SWN")) {
            rlLocation.setVisibility(View.GONE);
            rlLocationDetails.setVisibility(View.GONE);
        }



        //Get Object from Construction Activities or System work and defect
        //Set Values in Update Functionality

         /*---------Getting Data from CA-----------*/
        bundle = new Bundle();
        // The empty Bundle created above is discarded; getArguments may return null, which skips
        // the whole edit path.
        bundle = getArguments();

        if (bundle != null) {
            if (bundle.containsKey("object")) {

                // Edit path: fields from the passed observation replace the defaults set above in
                // both the views and the shared model.
                inspection_observation_model = (Inspection_Observation_Model) bundle.getSerializable("object");

                textViewCategory.setText( inspection_observation_model.getCategoryName());
                createInternalObservationModel.setCategoryID( inspection_observation_model.getCategoryID());
                createInternalObservationModel.setLocationDetails( inspection_observation_model.getLocationDetails());
                createInternalObservationModel.setLocationName( inspection_observation_model.getLocationName());
                System.out.println("Location Details from Observation:- "+inspection_observation_model.getLocationDetails());
                // Location views are filled only when their rows are shown, which excludes the SWN
                // type.
                if (rlLocationDetails.getVisibility() == View.VISIBLE) {
                    customEditTextLocationDetails.setText( inspection_observation_model.getLocationDetails());
                }
                if (rlLocation.getVisibility() == View.VISIBLE) {
                    // An empty saved name falls back to the placeholder, which keeps the "Select
                    // Location" check used elsewhere consistent.
                    if (TextUtils.isEmpty(inspection_observation_model.getLocationName())) {
                        customTextViewLocation.setText("Select Location");
                    } else {
                        customTextViewLocation.setText( inspection_observation_model.getLocationName());
                    }
                }

                customEditTextDescription.setText( inspection_observation_model.getDescription());

                if (!TextUtils.isEmpty(inspection_observation_model.getOtherRootCause())) {
                    customEditTextOtherRootCause.setText( inspection_observation_model.getOtherRootCause());
                }

                if (!TextUtils.isEmpty(inspection_observation_model.getOtherRootCauseDescription())) {
                    customEditTextOtherRootCauseDescription.setText( inspection_observation_model.getOtherRootCauseDescription());
                }
                // Case-insensitive match with no break, so if two names match, the later index
                // wins; for example a list [Unsafe act, Other] and a saved name "other" gives 1.
                for (int i = 0; i < sd_walkRootCauseDetailsArrayList.size(); i++) {
                    if ( inspection_observation_model.getRootCauseName().equalsIgnoreCase(sd_walkRootCauseDetailsArrayList.get(i).getRootCauseName())) {
                        selectedRootCausePosition = i;

                    }
                }
                 // Kept so the probable-root-cause picker can be opened for this construction
                 // activity; it stays null when no observation was passed.
                 constructionActivityId =  inspection_observation_model.getConstructionActivityID();
                // Changing the selection triggers onItemSelected, which updates the model's root
                // cause and, if the cause is not "Other", clears the other-root-cause text filled
                // in above.
                spinnerRootCauses.setSelection(selectedRootCausePosition);

            }
        }  /*---------Getting Data from CA-----------*/

        /*-------------For Read More ---------------*/
        initReadmoe(view);

        /*-------------For Read More ---------------*/

        return view;
    }



    //region Init Read More
    private void initReadmoe(View view) {

        // Each of the four read-more links opens a ReadMoreDialog showing the full text of one
        // field under a matching title.
        txt_read_more_for_LocationDetails = (TextView) view.findViewById(R.id.txt_read_more_for_LocationDetails);
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);



        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                Bundle args = new Bundle();
                // The text is read when the link is tapped, so the dialog shows the field's
                // current content rather than its content at setup.
                args.putString("text", customEditTextLocationDetails.getText().toString());
                args.putString("Title", "Location Details");
                readMoreDialog.setArguments(args);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");

            }
        });



        txt_read_more = (TextView) view.findViewById(R.id.txt_read_more);
        txt_read_more.setVisibility(View.VISIBLE);




        txt_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                Bundle args = new Bundle();
                args.putString("text",customEditTextDescription.getText().toString());
                args.putString("Title", "Description");
                readMoreDialog.setArguments(args);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");

            }
        });


        txt_read_more_other_root = (TextView) view.findViewById(R.id.txt_read_more_other_root);
        txt_read_more_other_root.setVisibility(View.VISIBLE);




        txt_read_more_other_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                Bundle args = new Bundle();
                args.putString("text", customEditTextOtherRootCause.getText().toString());
                args.putString("Title", "Other Root Cause");
                readMoreDialog.setArguments(args);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");

            }
        });


        txt_read_more_other_root_description = (TextView) view.findViewById(R.id.txt_read_more_other_root_description);
        txt_read_more_other_root_description.setVisibility(View.VISIBLE);




        txt_read_more_other_root_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();

                Bundle args = new Bundle();
                args.putString("text",customEditTextOtherRootCauseDescription.getText().toString());
                args.putString("Title", "Other Root Cause Description");
                readMoreDialog.setArguments(args);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");

            }
        });




    }
    //endregion


    private void clearData() {
        // Nulls every best-practice field of the shared model; called from onCreateView for types
        // other than SWN.
        createInternalObservationModel.setBestPracticeDescription(null);
        createInternalObservationModel.setBestPracticeLevelID(null);
        createInternalObservationModel.setBestPracticeStatusId(null);
        createInternalObservationModel.setBestPracticeApprovedBy(null);
        createInternalObservationModel.setBestPracticesStatusName(null);
        createInternalObservationModel.setBestPracticeLevelName(null);
        createInternalObservationModel.setBestPracticeApprovedOn(null);
    }

    /**
     * Reads the spinner's current position rather than taking one as a parameter, so it must run
     * after the adapter is set.
     */
    private void callToCheckRootCause() {
        //Show the Other Root Cause field only when "Other" is selected

        if (sd_walkRootCauseDetailsArrayList.get(spinnerRootCauses.getSelectedItemPosition()).getRootCauseName().equalsIgnoreCase("Other")) {
            customEditTextOtherRootCause.setVisibility(View.VISIBLE);
            rlOtherRooCause.setVisibility(View.VISIBLE);
            createInternalObservationModel.setOtherRootCauseSelected(true);
        } else {
            customEditTextOtherRootCause.setVisibility(View.GONE);
            rlOtherRooCause.setVisibility(View.GONE);
            // Clearing the text stops a stale other-root-cause value from being copied into the
            // model when the page is hidden.
            customEditTextOtherRootCause.setText("");
            // The model flag mirrors the visibility, so readers of the model know whether the
            // other-root-cause text applies.
            createInternalObservationModel.setOtherRootCauseSelected(false);
        }
    }

    /**
     * Registered as an observer, but changes to either model cause no action here.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    @Override
    public void onDestroyView() {
        // Removing both observers stops the application-scoped models from keeping a reference to
        // this fragment after its views are gone.
        super.onDestroyView();
        // Registered again in onCreateView when the view is recreated.
        createInternalObservationModel.deleteObserver(this);
        sd_createInspectionObserverModel.deleteObserver(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.textView_Location:
                // The list opens unless the label shows the none_label string; in that case a
                // no-records toast is shown instead.
                if (!customTextViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    SelectLocationFlag = true;
                    Bundle args1 = new Bundle();
                    // The project ID from the inspection model limits the location list to that
                    // project.
                    args1.putString("projectID", sd_createInspectionObserverModel.getProjectID());
                    args1.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    LocationListFragment locationListFragment = new LocationListFragment();
                    locationListFragment.setArguments(args1);
                    // Request code 103 routes the picked location to the matching case in
                    // onActivityResult.
                    locationListFragment.setTargetFragment(Internal_Observation_DetailsFragment.this, 103);
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationListFragment.show(getFragmentManager(), "Select Location");

                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;
            case R.id.textView_Category_Value:
                CategoryListFragment categoryListFragment = new CategoryListFragment();
                // Request code 106 routes the picked category to the matching case in
                // onActivityResult.
                categoryListFragment.setTargetFragment(Internal_Observation_DetailsFragment.this, 106);
                categoryListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                categoryListFragment.show(getFragmentManager(), getResources().getString(R.string.category_list_screen_name));
                break;

            case R.id.probable_rootCause_RV:
                // mis-clicking prevention using threshold for 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                ProdableRootCause1 probableRootCauset = new ProdableRootCause1();
                Bundle args = new Bundle();
                // Passes the construction activity ID taken from the arguments, which is null when
                // no observation was passed, plus the DefectId field.
                args.putString("constrActIDSelected", constructionActivityId);
                args.putString("defectIDForSelection", DefectId);
                probableRootCauset.setArguments(args);
                // The timestamp is set only when the dialog actually opens, so taps at 5000 ms and
                // 5600 ms open one dialog (600 < 1000), while a tap at 6100 ms opens another.
                mLastClickTime = SystemClock.elapsedRealtime();
                probableRootCauset.setTargetFragment(this, 107);
                probableRootCauset.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                probableRootCauset.show(getFragmentManager(), getResources().getString(R.string.probable_rootCause_lbl));
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays "0" unless a location name came back and an edit observation exists, so that
        // observation records "0" when the choice is cleared.
        String locationID = "0";
        switch (requestCode) {
            case 103:      //Code for location
                // An empty returned name resets the view to the placeholder and the model to ID
                // "0", the same state as a fresh page.
                if (TextUtils.isEmpty(data.getStringExtra("locationName"))) {
                    customTextViewLocation.setText("Select Location");
                    createInternalObservationModel.setLocationID("0");
                }
                else {
                    customTextViewLocation.setText(data.getStringExtra("locationName"));
                    createInternalObservationModel.setLocationID(data.getStringExtra("locationID"));

                    if (inspection_observation_model != null ) {
                        locationID =  data.getStringExtra("locationID");
                    }
                }

                // Keeps the edit observation's location ID matching the latest pick, because
                // setUserVisibleHint copies that ID back into the shared model.
                if (inspection_observation_model != null ) {
                    inspection_observation_model.setLocationID(locationID);
                }

                // The name is written only when the location row is shown; after a clear this
                // stores the placeholder text as the name.
                if (rlLocation.getVisibility() == View.VISIBLE) {
                    createInternalObservationModel.setLocationName(customTextViewLocation.getText().toString());
                }
                SelectLocationFlag = false;
                break;


            case 106:       //Code for category
                // Category name and ID are written from the same result, keeping view and model in
                // step.
                textViewCategory.setText(data.getStringExtra("categoryName"));
                createInternalObservationModel.setCategoryID(data.getStringExtra("categoryID"));
                createInternalObservationModel.setCategoryName(data.getStringExtra("categoryName"));
                break;
        }

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Typed values are copied into the shared model when the user leaves this page, since text
        // edits have no listener of their own.
        if (!isVisibleToUser) {
            // This hint can arrive before onCreateView has set the model and views; the null check
            // skips the copy in that case.
            if (createInternalObservationModel != null) {
                // For an edited observation, its location ID replaces whatever the shared model
                // holds, which matches the value set in onActivityResult case 103.
                if(inspection_observation_model != null){ createInternalObservationModel.setLocationID(inspection_observation_model.getLocationID());}

                if (rlLocationDetails.getVisibility() == View.VISIBLE) {
                    createInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
                }

                if (rlLocation.getVisibility() == View.VISIBLE) {
                    createInternalObservationModel.setLocationName(customTextViewLocation.getText().toString().trim());
                }
                // Description and both other-root-cause fields are copied for every type,
                // including SWN, where the location steps above are skipped.
                createInternalObservationModel.setDescription(customEditTextDescription.getText().toString().trim());

                createInternalObservationModel.setOtherRootCause(customEditTextOtherRootCause.getText().toString().trim());
                createInternalObservationModel.setOtherRootCauseDescription(customEditTextOtherRootCauseDescription.getText().toString().trim());
            }
        }
    }


    //endregion


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Updates the other-root-cause fields from the spinner's selected position, which here
        // equals i.
        callToCheckRootCause();
        // The model stores the ID and name of list element i, which the shared adapter guarantees
        // is the row chosen.
        createInternalObservationModel.setRootCauseID(sd_walkRootCauseDetailsArrayList.get(i).getRootCauseID());
        createInternalObservationModel.setRootCauseName(sd_walkRootCauseDetailsArrayList.get(i).getRootCauseName());
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}

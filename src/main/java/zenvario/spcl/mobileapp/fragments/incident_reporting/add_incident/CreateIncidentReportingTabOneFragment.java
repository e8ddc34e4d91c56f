/*
 * First page of a swipeable incident form: the user picks function, type, level, vertical, region,
 * project and location, each from a list sheet, and types free-text location details. onCreateView
 * fills the fields from the local database. Every sheet's choice returns through onActivityResult,
 * where a new region, project or level clears the fields that depend on it. Each change is stored
 * here, reported by name to the parent fragment through GetValueForValidation and, for most
 * fields, posted on the EventBus. A left swipe checks the fields that the chosen level requires
 * before asking the parent for the next page, a right swipe goes back, and hiding the page copies
 * the chosen ids into the request model held by the application object.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.sparkapplication.sparkapplication.Helper.CustomViewPager;
import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.IncidentReportingTypeDropdown;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.FunctionListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.IncidentLocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.IncidentProjectListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.IncidentRegionListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.LevelListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.TypeListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.VerticalListFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToNextFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.FunctionEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.LevelEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.ProjectEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.RegionEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.TypeEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.VerticalEventData;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.create.CreateIncidentReportingModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Must be a child fragment shown as a page of a CustomViewPager, whose parent fragment implements
 * GetValueForValidation, SwitchToNextFragment and SwitchToPreviousFragment, because onAttach and
 * onCreateView cast to these types. It is the click listener for every picker view and registers
 * as an Observer on the two application-held models.
 */
public class CreateIncidentReportingTabOneFragment extends Fragment implements View.OnClickListener, Observer, AdapterView.OnItemSelectedListener {

    private View view;
    private CustomTextView functionTypesDropdown;
    private TextView textViewRegion, textViewProject, textViewLocation;
    private CustomTextView textViewTypeDropdown, levelTypesDropdown, verticalTypesDropdown;
    /**
     * Ids of the current choices, kept as strings from database rows or from the sheets' result
     * extras, with an empty string meaning nothing is chosen. setUserVisibleHint parses the
     * function, level, vertical, region and type ids as integers and stores the project and
     * location ids as strings.
     */
    private String typeId, levelId, regionId, projectId, locationId,verticalId,functionId;
    private Spinner spinnerTypes;
    private TextView textViewTypeLabel,textViewVerticalLabel,textViewFunctionLabel,textViewRegionLabel,textViewProjectLabel,textViewLevelLabel,
                     textViewLocationLabel,textViewLocationDetailsLabel;
    private TextInputEditText customEditTextLocationDetails;
    private ConstraintLayout mainRelativeLayout;
    private LinearLayout scrollViewLinearLayout,verticalLayout,levelLayout,regionLayout,projectLayout,locationLayout,
                         rlCardMainLayout,viewLayout,functionLayout,typeLayout;
    private CustomViewPager viewPager;
    private ScrollView scrollView;
    private CustomEditText locationDetailsValue;
    private SwitchToNextFragment switchToNextFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;
    /**
     * The parent fragment, set in onAttach. Every field change is reported to it by display name,
     * and an empty string tells it a field was cleared.
     */
    private GetValueForValidation getValueForValidation;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Context context = getActivity();

    private IncidentReportingTypeDropdown incidentReportingTypesAdapter;
    private ArrayList<IncidentReportingTypesModel> incidentReportingTypesModelArrayList = new ArrayList<IncidentReportingTypesModel>();
    private long mLastClickTime = 0;
    private TextView readMoreForLocationDetails;
    private int currentPageNumber = 0;
    private String colorTheme;
    /**
     * Both models come from the application object, so they outlive this fragment and are shared
     * with any other code that reads them. This fragment registers on both in onCreateView and
     * unregisters in onDestroyView.
     */
    private  CreateIncidentReportingModel createIncidentReportingModel;
    /**
     * The request being built. setUserVisibleHint writes this page's ids into it,
     * getDefaultLevelValueForValidation may set its level id early, and setValueOnTypeField clears
     * its person fields.
     */
    private IncidentReportingCreateRequestModel incidentReportingCreateRequest;
    /**
     * Display names of the current choices, read by ValidationCheckOnLeftSwipe, where null or
     * empty counts as missing. typeValue is assigned only in setValueOnTypeField, so a type must
     * be picked from its sheet before a left swipe can pass validation.
     */
    private String locationValue, regionValue, projectValue, levelValue,typeValue,verticalValue,selectedFunctionValue;
    /**
     * Shared guard for every selection sheet and the read-more dialog. A click opens something
     * only while the flag is true, the click sets it false, and makeBottomSheetTrue sets it back,
     * so quick repeated taps cannot stack several dialogs.
     */
    private Boolean openBottomSheet = true;
    private ArrayList<LevelDetails> levelDetailArrayList=new ArrayList<>();

    /**
     * Re-enables opening sheets 500 ms after one is shown. The Handler is bound to the calling
     * thread, which is the main thread for click handlers, so the flag is written on that thread.
     * For example, a second tap 200 ms after the first is ignored, while a tap at 600 ms opens
     * another sheet.
     */
    private void makeBottomSheetTrue() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                openBottomSheet = true;
            }
        }, 500);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Created first because applyTheme and initializeUI use it for the theme colour and for
        // the required-field labels.
        spcl_universalFunctions   = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view                      = inflater.inflate(R.layout.fragment_create_incident_reporting_tab_one, container, false);
        // The container is cast to CustomViewPager, so this fragment must be added as a page of
        // that pager or the cast throws.
        viewPager                 = (CustomViewPager) container;
        spcl_universalFunctions.hideSpaceLoader(getContext());
        Constants.checkForDialog = false;
        // Every selection sheet in onClick is shown on this manager.
        fragmentManager = getFragmentManager();

        // The database handler is queried directly, and often several times per decision, by
        // initializeUI and by the click and result handlers. It must exist before initializeUI
        // runs.
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();

        // Registers on both application-held models; onDestroyView removes these same
        // registrations.
        createIncidentReportingModel = spcl_application.getCreateIncidentReportingModel();
        createIncidentReportingModel.addObserver(this);

        incidentReportingCreateRequest = spcl_application.getIncidentReportingCreateRequestModel();
        incidentReportingCreateRequest.addObserver(this);
        // colorTheme must be set before initializeUI, which parses it with Color.parseColor for
        // the read-more link.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        // Initialize View and Components
        initializeUI();
        // Must run after initializeUI, because it uses readMoreForLocationDetails, which
        // initializeUI looks up in the inflated view.
        clickListenerOnReadMore();
        /*Detect Swipe Gesture Listener*/
        mainRelativeLayout    = (ConstraintLayout) view.findViewById(R.id.rlMain);
        // The same kind of swipe listener goes on the root and on each nested container, so a
        // horizontal fling is caught over any of these areas. Each view gets its own
        // GestureDetector.
        mainRelativeLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        rlCardMainLayout      = (LinearLayout) view.findViewById(R.id.rlCardMain);
        rlCardMainLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        scrollViewLinearLayout = (LinearLayout) view.findViewById(R.id.scrollViewLinearLayout);
        scrollViewLinearLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        scrollView            = (ScrollView) view.findViewById(R.id.scrollView);
        scrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        viewLayout            = (LinearLayout) view.findViewById(R.id.viewLayout);
        viewLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the observers before the view is destroyed leaves the long-lived models holding
        // no reference to this fragment.
        createIncidentReportingModel.deleteObserver(this);
        incidentReportingCreateRequest.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each cast is checked first, so a wrong parent fails here with a message naming the
        // missing interface instead of failing later at a call. The checks use the parent fragment
        // and not the activity, so this page must be nested as a child fragment.
        if (!(getParentFragment() instanceof GetValueForValidation)) {
            throw new ClassCastException(
                    getParentFragment().toString() + " must implement GetValueForValidation");
        }
        getValueForValidation = (GetValueForValidation) getParentFragment();

        if (!(getParentFragment() instanceof SwitchToNextFragment)) {
            throw new ClassCastException(
                    getParentFragment().toString() + " must implement SwitchToNextFragment");
        }
        switchToNextFragment = (SwitchToNextFragment) getParentFragment();

        if (!(getParentFragment() instanceof SwitchToPreviousFragment)) {
            throw new ClassCastException(
                    getParentFragment().toString() + " must implement SwitchToPreviousFragment");
        }
        switchToPreviousFragment = (SwitchToPreviousFragment) getParentFragment();

    }

    @Override
    public void update(Observable o, Object arg) {

    }


    /* Validations of All Fields on Swipe Left */

    private void ValidationCheckOnLeftSwipe(){
        // Each else-if chain stops at the first missing field, so one swipe shows a single toast,
        // and the parent moves on only when every field in the chain is filled. Corporate needs
        // function, type, level and vertical; Project adds project and location; Region adds
        // region. For example, with level "Region", function "HSE", a type picked, a vertical
        // filled and no region, the toast reads "Region is required field".
        if(levelValue.equals("Corporate")){
            if(!(validateFieldOnNextButtonClick(selectedFunctionValue, "Function is required field"))){

            }else if(!(validateFieldOnNextButtonClick(typeValue, "Type is required field"))){

            }else if(!(validateFieldOnNextButtonClick(levelValue, "Level is required field"))){

            }else if(!(validateFieldOnNextButtonClick(verticalValue, "Vertical is required field"))){

            }else {
                switchToNextFragment.SwitchToNextFragment();
            }
        }else if(levelValue.equals("Project")){
            if(!(validateFieldOnNextButtonClick(selectedFunctionValue, "Function is required field"))){

            }else if(!(validateFieldOnNextButtonClick(typeValue, "Type is required field"))){

            }else if(!(validateFieldOnNextButtonClick(levelValue, "Level is required field"))){

            }else if(!(validateFieldOnNextButtonClick(verticalValue, "Vertical is required field"))){

            }else if(!(validateFieldOnNextButtonClick(projectValue, "Project is required field"))){

            }else if(!(validateFieldOnNextButtonClick(locationValue, "Location is required field"))){

            }else{
                switchToNextFragment.SwitchToNextFragment();
            }
        }else if(levelValue.equals("Region")){
            if(!(validateFieldOnNextButtonClick(selectedFunctionValue, "Function is required field"))){

            }else if(!(validateFieldOnNextButtonClick(typeValue, "Type is required field"))){

            }else if(!(validateFieldOnNextButtonClick(levelValue, "Level is required field"))){

            }else if(!(validateFieldOnNextButtonClick(verticalValue, "Vertical is required field"))){

            }else if(!(validateFieldOnNextButtonClick(regionValue, "Region is required field"))){

            }else {
                switchToNextFragment.SwitchToNextFragment();
            }
        }else {
            // Reached for any other level text, including the "Select" that
            // getDefaultLevelValueForValidation sets when the user has several levels, so region,
            // project and location are all required then.
            if(!(validateFieldOnNextButtonClick(selectedFunctionValue, "Function is required field"))){

            }else if(!(validateFieldOnNextButtonClick(typeValue, "Type is required field"))){

            }else if(!(validateFieldOnNextButtonClick(levelValue, "Level is required field"))){

            }else if(!(validateFieldOnNextButtonClick(verticalValue, "Vertical is required field"))){

            }else if(!(validateFieldOnNextButtonClick(regionValue, "Region is required field"))){

            }else if(!(validateFieldOnNextButtonClick(projectValue, "Project is required field"))){

            }else if(!(validateFieldOnNextButtonClick(locationValue, "Location is required field"))){

            }else{
                switchToNextFragment.SwitchToNextFragment();
            }
        }
    }


    // validate field on next button click

    private boolean validateFieldOnNextButtonClick(String value, String msg) {
        // Returns true only for a non-null, non-empty value; otherwise it shows msg as a toast and
        // returns false. The check does not trim, so a value of " " passes.
        boolean isValid = false;

        if(value != null && !value.isEmpty()){
            isValid = true;
        }else {
            new GlobalToast().showToastMessage(getActivity(),msg);
        }

        return isValid;
    }

    private void focusOnView(final ScrollView scroll, final View view, final boolean isBottom) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (isBottom){
                    scroll.scrollTo(0, view.getTop());
                } else {
                    scroll.scrollTo(view.getBottom(), 0);
                }
            }
        });
    }



    private void clickListenerOnReadMore() {

        // The link is always shown and opens the full location details text in a ReadMoreDialog.
        readMoreForLocationDetails.setVisibility(View.VISIBLE);

        readMoreForLocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares openBottomSheet with the selection sheets, so this dialog cannot open
                // twice, or on top of a sheet opened a moment earlier, within 500 ms.
                if (openBottomSheet) {
                    openBottomSheet = false;
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    // The text is read at click time, so the dialog shows what is typed now.
                    // "text" and "title" are the argument keys passed to ReadMoreDialog.
                    bundle.putString("text", customEditTextLocationDetails.getText().toString());
                    bundle.putString("title", "Location Details");
                    dialogFragment.setArguments(bundle);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getFragmentManager(), " Check");

                    makeBottomSheetTrue();

                }
            }
        });
    }


    /**
     * Finds every view, marks the labels that are always required, sets the function and level
     * defaults, then fills region, project, location, type, function, level and vertical from the
     * database. The order matters: the project lookup uses the regionId set just before it, and
     * the location lookup uses the projectId set before that, so moving a block breaks the
     * cascade. A list with exactly one entry is filled in and usually reported to the parent,
     * while a longer list leaves a "Select" hint and an empty id.
     */
    private void initializeUI() {
        textViewRegionLabel = (TextView) view.findViewById(R.id.textView_Region_Label);
        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Name_Value);
        textViewRegion.setOnClickListener(this);

        textViewProjectLabel = (TextView) view.findViewById(R.id.textView_Project_Label);
        textViewLocationLabel = (TextView) view.findViewById(R.id.textView_Location_Label);


        textViewTypeDropdown = (CustomTextView) view.findViewById(R.id.textView_Type_Value);
        spinnerTypes = (Spinner) view.findViewById(R.id.spinner_Types);

        textViewTypeLabel = (TextView) view.findViewById(R.id.textView_Type_Label);
        // The trimmed label text goes through setCompulsoryAsterisk. The type, function, vertical
        // and level labels get this for every level, while the region, project and location labels
        // depend on the level chosen.
        String setLabel = spcl_universalFunctions.setCompulsoryAsterisk(textViewTypeLabel.getText().toString().trim()).toString();
        textViewTypeLabel.setText(setLabel);

        textViewFunctionLabel = (CustomTextView) view.findViewById(R.id.function_label);
        String functionLabelMandatory = spcl_universalFunctions.setCompulsoryAsterisk(textViewFunctionLabel.getText().toString().trim()).toString();
        textViewFunctionLabel.setText(functionLabelMandatory);

        functionTypesDropdown = (CustomTextView) view.findViewById(R.id.function_type);
        // Called before the click listener is set, so the function text and selectedFunctionValue
        // start as "HSE" and the parent is told at once.
        getDefaultFunctionValueForValidation();
        functionTypesDropdown.setOnClickListener(this);


        textViewVerticalLabel = (TextView) view.findViewById(R.id.vertical_label);
        String verticalLabelMandatory = spcl_universalFunctions.setCompulsoryAsterisk(textViewVerticalLabel.getText().toString().trim()).toString();
        textViewVerticalLabel.setText(verticalLabelMandatory);

        verticalTypesDropdown = (CustomTextView) view.findViewById(R.id.vertical_type);

        textViewLevelLabel = (TextView) view.findViewById(R.id.level_label);
        String levelLabelMandatory = spcl_universalFunctions.setCompulsoryAsterisk(textViewLevelLabel.getText().toString().trim()).toString();
        textViewLevelLabel.setText(levelLabelMandatory);

        levelTypesDropdown = (CustomTextView) view.findViewById(R.id.level_type);
        // Must run after the region, project and location labels are looked up above, because it
        // may mark them. It also writes the level id into the request, which onCreateView has
        // already fetched.
        getDefaultLevelValueForValidation();
        levelTypesDropdown.setHint("Select");
        levelTypesDropdown.setHintTextColor(Color.parseColor("#c2c2c2"));


        textViewLocationDetailsLabel = (TextView) view.findViewById(R.id.location_details_Label);
        locationDetailsValue = (CustomEditText) view.findViewById(R.id.location_details_Value);

        functionLayout = view.findViewById(R.id.functionLayout);
        functionLayout.setOnClickListener(this);

        levelLayout = view.findViewById(R.id.levelLayout);
        levelLayout.setOnClickListener(this);

        verticalLayout = view.findViewById(R.id.verticalLayout);
        verticalLayout.setOnClickListener(this);


        regionLayout = view.findViewById(R.id.regionLayout);
        regionLayout.setOnClickListener(this);

        projectLayout = view.findViewById(R.id.projectLayout);
        projectLayout.setOnClickListener(this);

        locationLayout = view.findViewById(R.id.locationLayout);
        locationLayout.setOnClickListener(this);

        typeLayout = view.findViewById(R.id.typeLayout);
        typeLayout.setOnClickListener(this);


        customEditTextLocationDetails = (TextInputEditText) view.findViewById(R.id.locationDetailsValue);
        customEditTextLocationDetails.setHint("Location Details");
        readMoreForLocationDetails = (TextView) view.findViewById(R.id.readMoreForLocationDetails);
        // Color.parseColor throws IllegalArgumentException if colorTheme is not a colour string it
        // can parse.
        readMoreForLocationDetails.setTextColor(Color.parseColor(colorTheme));

        // With one region, its name is shown, stored in regionValue and reported. With several,
        // regionId is first set to the first id and then reset to "", so no region is preselected.
        // With none, the text reads "None" and the id is empty.
        if (spcl_databaseHandler.getAllRegionDetails() != null) {
            if (spcl_databaseHandler.getAllRegionDetails().size() > 0) {
                regionId = spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID();
                if (spcl_databaseHandler.getAllRegionDetails().size() == 1) {
                    textViewRegion.setText(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
                    regionId = spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID();
                    /*On Region Field select from db Directly validation will trigger*/
                    getValueForValidation.getRegionValue(textViewRegion.getText().toString().trim());
                    regionValue = textViewRegion.getText().toString().trim();
                }else{
                    textViewRegion.setHint("Select");
                    textViewRegion.setHintTextColor(Color.parseColor("#c2c2c2"));
                    regionId = "";
                }
            } else {
                textViewRegion.setText("None");
                regionId = "";
            }
        }





        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Name_Value);



        // Uses the regionId fixed just above, which is that region's id when only one region
        // exists and "" otherwise. The same one, many or none rule applies as for regions, except
        // that none leaves the text empty instead of showing "None".
        if (spcl_databaseHandler.getAllProjectDetails(regionId) != null) {
            if (spcl_databaseHandler.getAllProjectDetails(regionId).size() > 0) {
                projectId = spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectID();
                if (spcl_databaseHandler.getAllProjectDetails(regionId).size() == 1) {
                    textViewProject.setText(spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectName());
                    projectId = spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectID();
                    /*On Project Field select from db Directly validation will trigger*/
                    getValueForValidation.getProjectValue(spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectName());
                    projectValue = spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectName();
                }else{
                    textViewProject.setHint("Select");
                    textViewProject.setHintTextColor(Color.parseColor("#c2c2c2"));
                    projectId = "";
                }
            } else {
                textViewProject.setText("");
                projectId = "";
            }
        }
        textViewProject.setOnClickListener(this);


        textViewLocation = (TextView) view.findViewById(R.id.textView_Location_Value);


        // projectId can be null here only if the project list was null, because every other path
        // above sets it. Locations follow the same one-or-many rule. When the project has no
        // locations the hint is shown in both sub-branches, and the parent is told an empty
        // location only when the call without a project id also returns no rows.
        if (projectId != null){
            if (spcl_databaseHandler.getAllLocationDetails(projectId) != null) {
                if (spcl_databaseHandler.getAllLocationDetails(projectId).size() > 0) {
                    locationId = spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationID();
                    if (spcl_databaseHandler.getAllLocationDetails(projectId).size() == 1) {
                        textViewLocation.setText(spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationName());
                        locationId = spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationID();
                        /*On Location Field select from db Directly validation will trigger*/
                        getValueForValidation.getLocationValue(textViewLocation.getText().toString().trim());
                        locationValue = textViewLocation.getText().toString().trim();
                    }else{
                        textViewLocation.setHint("Select");
                        textViewLocation.setHintTextColor(Color.parseColor("#c2c2c2"));
                        locationId = "";

                    }
                } else if(spcl_databaseHandler.getAllLocationDetails(projectId).size() == 0) {
                    if(spcl_databaseHandler.getAllLocationDetails().size() > 0){
                        textViewLocation.setHint("Select");
                        textViewLocation.setHintTextColor(Color.parseColor("#c2c2c2"));
                        locationId = "";
                    }else{
                        textViewLocation.setHint("Select");
                        textViewLocation.setHintTextColor(Color.parseColor("#c2c2c2"));
                        locationId = "";
                        getValueForValidation.getLocationValue("");
                    }
                } else {
                    textViewLocation.setHint("Select");
                    textViewLocation.setHintTextColor(Color.parseColor("#c2c2c2"));
                    locationId = "";
                }
            }
        }else {
            textViewLocation.setText("");
            locationId = "";
        }
        textViewLocation.setOnClickListener(this);



        // A single incident type is shown and its id stored, but neither typeValue nor the parent
        // is set here; both change only when a type is picked in setValueOnTypeField.
        if (spcl_databaseHandler.getAllIncidentType() != null) {
            if (spcl_databaseHandler.getAllIncidentType().size() > 0) {
                typeId = spcl_databaseHandler.getAllIncidentType().get(0).getTypeID();
                if (spcl_databaseHandler.getAllIncidentType().size() == 1) {
                    textViewTypeDropdown.setText(spcl_databaseHandler.getAllIncidentType().get(0).getTypeName());
                    typeId = spcl_databaseHandler.getAllIncidentType().get(0).getTypeID();

                }else{
                    textViewTypeDropdown.setHint("Select");
                    textViewTypeDropdown.setHintTextColor(Color.parseColor("#c2c2c2"));
                    typeId = "";
                }
            } else {
                textViewTypeDropdown.setText("");
                typeId = "";
            }
        }
        textViewTypeDropdown.setOnClickListener(this);


        // Whenever the list is non-empty, the first function's name and id are shown, even if
        // there are several entries. This replaces the "HSE" text on screen, while
        // selectedFunctionValue and the parent keep "HSE" until a function is picked. An empty
        // list shows "HSE" with an empty id, which setUserVisibleHint stores as 0.
        if (spcl_databaseHandler.getFunctionList() != null) {
            if (spcl_databaseHandler.getFunctionList().size() > 0) {
                functionTypesDropdown.setText(spcl_databaseHandler.getFunctionList().get(0).getFunctionName());
                functionId = spcl_databaseHandler.getFunctionList().get(0).getFunctionID();
            } else {
                functionTypesDropdown.setText("HSE");
                functionId = "";
            }
        }
        functionTypesDropdown.setOnClickListener(this);

        // Only the empty case is handled here, because one or many levels were already handled by
        // getDefaultLevelValueForValidation. With no levels the text becomes "None", while
        // levelValue and the parent keep the "Select" set by that earlier call.
        if (spcl_databaseHandler.getLevelBasedOnAssignment() != null
                && spcl_databaseHandler.getLevelBasedOnAssignment().size() <= 0) {
            levelTypesDropdown.setText("None");
            levelId = "";
        }
        levelTypesDropdown.setOnClickListener(this);


        // A single vertical fills the text, is reported to the parent and is kept in
        // verticalValue.
        if (spcl_databaseHandler.getVerticalsBasedOnAssignment() != null) {
            if (spcl_databaseHandler.getVerticalsBasedOnAssignment().size() > 0) {
                verticalId = spcl_databaseHandler.getVerticalsBasedOnAssignment().get(0).getVerticalID();
                if (spcl_databaseHandler.getVerticalsBasedOnAssignment().size() == 1){
                    verticalId = spcl_databaseHandler.getVerticalsBasedOnAssignment().get(0).getVerticalID();
                    verticalTypesDropdown.setText(spcl_databaseHandler.getVerticalsBasedOnAssignment().get(0).getVerticalName());
                    getValueForValidation.getVerticalValue(spcl_databaseHandler.getVerticalsBasedOnAssignment().get(0).getVerticalName());
                    verticalValue = spcl_databaseHandler.getVerticalsBasedOnAssignment().get(0).getVerticalName();
                }else{
                    // With several verticals nothing is preselected and verticalValue stays unset,
                    // so a left swipe fails until a vertical is picked.
                    verticalTypesDropdown.setHint("Select");
                    verticalTypesDropdown.setHintTextColor(Color.parseColor("#c2c2c2"));
                    verticalId = "";
                }

            } else {
                verticalTypesDropdown.setText("None");
                verticalId = "";
            }
        }
        verticalTypesDropdown.setOnClickListener(this);

    }

    /**
     * Sets the starting level. With exactly one assigned level, its name is shown, its id is
     * parsed into the shared request at once (so the id must be numeric), and the labels that
     * level needs are marked. With zero or several levels, the text is "Select" and levelId is
     * "0", which setUserVisibleHint turns into 0. In every case levelValue is read back from the
     * text and sent to the parent, so with several levels it is "Select".
     */
    private void getDefaultLevelValueForValidation() {
        List<LevelDetails> levelBasedOnAssignment = spcl_databaseHandler.getLevelBasedOnAssignment();

        if(levelBasedOnAssignment.size() == 1){
            levelTypesDropdown.setText(levelBasedOnAssignment.get(0).getLevelName());
            levelId = levelBasedOnAssignment.get(0).getLevelID();
            incidentReportingCreateRequest.setLevelId(Integer.parseInt(levelId));
            if(levelBasedOnAssignment.get(0).getLevelName().equals("Project")){
                // if 'Project' set projectLabel as mandatory
                String projectLabelMandatory = spcl_universalFunctions.setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()).toString();
                textViewProjectLabel.setText(projectLabelMandatory);

                // if 'Project' set locationLabel as mandatory
                String locationLabelMandatory = spcl_universalFunctions.setCompulsoryAsterisk(textViewLocationLabel.getText().toString().trim()).toString();
                textViewLocationLabel.setText(locationLabelMandatory);
            }
            if(levelBasedOnAssignment.get(0).getLevelName().equals("Region")){
                // if 'Region' set regionLabel as mandatory
                String regionLabelMandatory = spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()).toString();
                textViewRegionLabel.setText(regionLabelMandatory);
                projectId = "";
                locationId = "";
            }
            if(levelBasedOnAssignment.get(0).getLevelName().equals("Corporate")){
                // if 'Corporate' set regionLabel as mandatory
                String regionLabelMandatory = spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()).toString();
                textViewRegionLabel.setText(regionLabelMandatory);
                projectId = "";
                locationId = "";
            }
        }else{
            levelTypesDropdown.setText("Select");
            levelId = "0";
        }
        levelValue = levelTypesDropdown.getText().toString();
        getValueForValidation.getLevelValue(levelValue);
    }

    /**
     * The default function is always "HSE". The text is read back, so selectedFunctionValue and
     * the parent get exactly what is shown.
     */
    private void getDefaultFunctionValueForValidation() {
        functionTypesDropdown.setText("HSE");
        String defaultFunction = functionTypesDropdown.getText().toString();
        getValueForValidation.getFunctionValue(defaultFunction);
        selectedFunctionValue = functionTypesDropdown.getText().toString();
    }

    private void selectItemFromTypeSpinner() {

        incidentReportingTypesAdapter = new IncidentReportingTypeDropdown("", getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, incidentReportingTypesModelArrayList);
        spinnerTypes.setAdapter(incidentReportingTypesAdapter);
        spinnerTypes.setOnItemSelectedListener(this);

        Collections.sort(incidentReportingTypesModelArrayList, new Comparator<IncidentReportingTypesModel>() {
            @Override
            public int compare(IncidentReportingTypesModel o1, IncidentReportingTypesModel o2) {
                return o1.getTypeName().compareTo(o2.getTypeName());
            }
        });

    }
    /**
     * Colours the host activity's toolbar with the given colour; onCreateView passes the value
     * from globalTheme.
     */
    public void applyTheme(String color) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), color);
    }
    /**
     * Each case pairs a row layout with its value text, so a tap on either opens the same sheet.
     * Every sheet is a DialogFragment styled with MyTheme, gets a "title" argument and has this
     * fragment as its target with a request code. onActivityResult matches the literal codes 101
     * to 107, so Constants.REGION_KEY, PROJECT_KEY and LOCATION_KEY must hold 101, 102 and 103.
     */
    @Override
    public void onClick(View v) {

        // Open the matching selection sheet

        switch (v.getId()) {

            case R.id.textView_Region_Name_Value:
            case R.id.regionLayout:
                if (openBottomSheet) {
                    openBottomSheet = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Region");
                    IncidentRegionListFragment incidentRegionListFragment = new IncidentRegionListFragment();
                    incidentRegionListFragment.setArguments(bundle);
                    incidentRegionListFragment.setTargetFragment(this, Constants.REGION_KEY);
                    incidentRegionListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    incidentRegionListFragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
                    makeBottomSheetTrue();

                }
                break;


            case  R.id.textView_Project_Name_Value:
            case R.id.projectLayout:
                if (openBottomSheet) {
                    openBottomSheet = false;
                    // When the current region has no projects, which includes a regionId of ""
                    // that matches none, the sheet opens with only a title. Otherwise "regionID"
                    // is passed as well.
                    if(spcl_databaseHandler.getAllProjectDetails(regionId).size() == 0){
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "Project");
                        IncidentProjectListFragment projectListFragment = new IncidentProjectListFragment();
                        projectListFragment.setArguments(bundle);
                        projectListFragment.setTargetFragment(this, Constants.PROJECT_KEY);
                        projectListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        projectListFragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                    }else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("regionID", regionId);
                        bundle1.putString("title", "Project");

                        IncidentProjectListFragment projectListFragment = new IncidentProjectListFragment();
                        projectListFragment.setArguments(bundle1);
                        projectListFragment.setTargetFragment(this, Constants.PROJECT_KEY);
                        projectListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        projectListFragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                    }
                    makeBottomSheetTrue();

                }
                break;

            case R.id.locationLayout:
            case R.id.textView_Location_Value:
                if (openBottomSheet) {
                    openBottomSheet = false;
                    // No sheet opens when the current project has no locations; a toast asks for a
                    // project instead. makeBottomSheetTrue still runs, so the guard is reset in
                    // both branches.
                    if (spcl_databaseHandler.getAllLocationDetails(projectId).size() == 0) {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getContext(), "Select Project");

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("projectID", projectId);
                        bundle.putString("title", "Location");
                        IncidentLocationListFragment locationListFragment = new IncidentLocationListFragment();
                        locationListFragment.setArguments(bundle);
                        locationListFragment.setTargetFragment(this, Constants.LOCATION_KEY);
                        locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        locationListFragment.show(fragmentManager, getResources().getString(R.string.location_list_screen_name));
                    }
                    makeBottomSheetTrue();
                }


                break;


            case R.id.levelLayout:
            case R.id.level_type:
                if (openBottomSheet) {
                    openBottomSheet = false;

                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Level");
                    LevelListFragment levelListFragment = new LevelListFragment();
                    levelListFragment.setArguments(bundle);
                    // Level, vertical, type and function use the literal request codes 105, 106,
                    // 107 and 104, which match the cases in onActivityResult.
                    levelListFragment.setTargetFragment(this, 105);
                    levelListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    levelListFragment.show(fragmentManager, getResources().getString(R.string.level_list_screen_name));
                    makeBottomSheetTrue();
                }

                break;

            case R.id.verticalLayout:
            case R.id.vertical_type:
                if (openBottomSheet) {
                    openBottomSheet = false;

                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Vertical");
                    VerticalListFragment verticalListFragment = new VerticalListFragment();
                    verticalListFragment.setArguments(bundle);
                    verticalListFragment.setTargetFragment(this, 106);
                    verticalListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    verticalListFragment.show(fragmentManager, getResources().getString(R.string.level_vertical_screen_name));
                    makeBottomSheetTrue();
                }

                break;

            case R.id.typeLayout:
            case R.id.textView_Type_Value:
                if (openBottomSheet) {
                    openBottomSheet = false;

                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Type");
                    TypeListFragment typeListFragment = new TypeListFragment();
                    typeListFragment.setArguments(bundle);
                    typeListFragment.setTargetFragment(this, 107);
                    typeListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    typeListFragment.show(fragmentManager, getResources().getString(R.string.level_vertical_screen_name));
                    makeBottomSheetTrue();
                }

                break;

            case R.id.functionLayout:
            case R.id.function_type:
                if (openBottomSheet) {
                    openBottomSheet = false;

                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Function");
                    FunctionListFragment functionListFragment = new FunctionListFragment();
                    functionListFragment.setArguments(bundle);
                    functionListFragment.setTargetFragment(this, 104);
                    functionListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    functionListFragment.show(fragmentManager, getResources().getString(R.string.function_list_screen_name));
                    makeBottomSheetTrue();
                }

                break;


        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Each setter reads its extras straight from data, using keys
        // that the matching sheet puts into the Intent, such as "regionName" and "regionID".
        switch (requestCode) {

            case 101://region
                setValueOnRegionField(data);
                break;

            case 102://project
                setValueOnProjectField(data);
                break;

            case 103://location
                setValueOnLocationField(data);
                break;

            case 104://function
                setValueOnFunctionField(data);
                break;

            case 105://Level
                setValueOnLevelField(data);
                break;

            case 106://Vertical
                setValueOnVerticalField(data);
                break;

            case 107://Type
                setValueOnTypeField(data);
                break;
        }
    }

    /**
     * Applies a chosen region: shows it, posts RegionEventData, reports it, then resets what
     * depends on it. If the new region has projects and a project was already shown, the project
     * and location are cleared and the parent is told "". If the region has no projects, both
     * texts and ids are emptied. For example, switching region while "P1" is shown leaves
     * projectId and locationId as "", so a later swipe at Project level asks for the project.
     */
    private void setValueOnRegionField(Intent data) { // Set Value of Region Field
        textViewRegion.setText(data.getStringExtra("regionName"));
        regionId = data.getStringExtra("regionID");
        EventBus.getDefault().post(new RegionEventData(data.getStringExtra("regionName")));
        getValueForValidation.getRegionValue(data.getStringExtra("regionName"));
        regionValue = data.getStringExtra("regionName");
        getValueForValidation.getRegionValue(regionValue);


        if (spcl_databaseHandler.getAllProjectDetails(regionId) != null
                && !spcl_databaseHandler.getAllProjectDetails(regionId).isEmpty()
                && !spcl_databaseHandler.getAllProjectDetails(regionId).equals("null")) {
            // projectId briefly takes the first project's id. It keeps that value only when no
            // project was shown before, and is cleared just below otherwise.
            projectId = spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectID();
            System.out.println("Project Name :- " + spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectName());
            System.out.println("Project Id :- " + spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectID());
            // Read from the text before anything is cleared, so a non-empty value means a project
            // chosen under the previous region is still on screen.
            projectValue = textViewProject.getText().toString().trim();
            getValueForValidation.getProjectValue(projectValue);

            if(!projectValue.isEmpty()){
                textViewProject.setText("");
                projectValue = "";
                projectId = "";
                getValueForValidation.getProjectValue("");

                locationValue = "";
                locationId = "";
                getValueForValidation.getLocationValue("");
            }

            // Uses the current projectId, which is "" after a clear and the first project's id
            // otherwise. If that project has no locations, the location text and id are emptied.
            if (spcl_databaseHandler.getAllLocationDetails(projectId) != null
                    && !spcl_databaseHandler.getAllLocationDetails(projectId).isEmpty()
                    && !spcl_databaseHandler.getAllLocationDetails(projectId).equals("null")) {
                System.out.println("Location Name :- " + spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationName());
                System.out.println("Location Id :- " + spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationID());
            } else {
                textViewLocation.setText("");
                locationId = "";
            }

        } else {
            textViewProject.setText("");
            projectId = "";
            textViewLocation.setText("");
            locationId = "";
        }


    }

    /**
     * Applies a chosen project. When it has locations, projectValue is updated and any shown
     * location is cleared. When it has none, only the location text and id are emptied and
     * projectValue keeps its earlier value. In both cases ProjectEventData is posted and the
     * parent is told the new project name at the end.
     */
    private void setValueOnProjectField(Intent data) {

        textViewProject.setText(data.getStringExtra("projectName"));
        projectId = data.getStringExtra("projectID");

        if (spcl_databaseHandler.getAllLocationDetails(projectId) != null
                && !spcl_databaseHandler.getAllLocationDetails(projectId).isEmpty()
                && !spcl_databaseHandler.getAllLocationDetails(projectId).equals("null")) {
            System.out.println("Location Name :- " + spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationName());
            System.out.println("Location Id :- " + spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationID());

            projectValue = textViewProject.getText().toString().trim();
            getValueForValidation.getProjectValue(projectValue);

            locationValue = textViewLocation.getText().toString().trim();
            // a previously chosen Location is cleared when the project changes
            if(!locationValue.isEmpty()){
                textViewLocation.setText("");
                locationValue = "";
                locationId = "";
                getValueForValidation.getLocationValue("");
            }
        }else {
            textViewLocation.setText("");
            locationId = "";
        }

        EventBus.getDefault().post(new ProjectEventData(data.getStringExtra("projectName")));
        getValueForValidation.getProjectValue(data.getStringExtra("projectName"));
    }

    /**
     * Applies a chosen location: the text, id and locationValue take the sheet's values and the
     * parent is told. Unlike the other setters, it posts no EventBus event.
     */
    private void setValueOnLocationField(Intent data) {
        textViewLocation.setText(data.getStringExtra("locationName"));
        locationId = data.getStringExtra("locationID");
        System.out.println("Location Name :- " + data.getStringExtra("locationName"));
        System.out.println("Location Id :- " + locationId);
        getValueForValidation.getLocationValue(data.getStringExtra("locationName"));
        locationValue = data.getStringExtra("locationName");
    }

    /**
     * Applies a chosen function: the shown text, the id and selectedFunctionValue all take the
     * sheet's values, then FunctionEventData is posted and the parent is told.
     */
    private void setValueOnFunctionField(Intent data) { // Set Value of Function Field
        functionTypesDropdown.setText(data.getStringExtra("functionName"));
        functionId = data.getStringExtra("functionID");
        selectedFunctionValue = data.getStringExtra("functionName");
        System.out.println("Function Name :- " + data.getStringExtra("functionName"));
        System.out.println("Function Id :- " + functionId);
        EventBus.getDefault().post(new FunctionEventData(data.getStringExtra("functionName")));
        getValueForValidation.getFunctionValue(data.getStringExtra("functionName"));
    }

    /**
     * Applies a chosen level. The labels are reset before the checks below, so switching from
     * Project to Region leaves the project and location labels unmarked. Project marks project and
     * location and clears nothing; Region and Corporate mark region and clear project and
     * location.
     */
    private void setValueOnLevelField(Intent data) { // Set Value of Level Field
        levelValue = data.getStringExtra("levelName");
        levelTypesDropdown.setText(levelValue);
        levelId = data.getStringExtra("levelID");
        System.out.println("Level Name :- " + levelValue);
        System.out.println("Level Id :- " + levelId);

        // Remove asterisk from the labels on level change
        textViewRegionLabel.setText("Region");
        textViewProjectLabel.setText("Project");
        textViewLocationLabel.setText("Location");



        if(levelValue.equals("Project")){
            // if 'Project' set projectLabel as mandatory
            String projectLabelMandatory = spcl_universalFunctions.setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()).toString();
            textViewProjectLabel.setText(projectLabelMandatory);

            // if 'Project' set locationLabel as mandatory
            String locationLabelMandatory = spcl_universalFunctions.setCompulsoryAsterisk(textViewLocationLabel.getText().toString().trim()).toString();
            textViewLocationLabel.setText(locationLabelMandatory);
        }
        if(levelValue.equals("Region")){
            // if 'Region' set regionLabel as mandatory
            String regionLabelMandatory = spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()).toString();
            textViewRegionLabel.setText(regionLabelMandatory);

            // For Region and Corporate the project and location ids are emptied so they are not
            // stored in the request. The project and location texts and values are cleared too.
            projectId = "";
            locationId = "";
            textViewProject.setText("");
            textViewLocation.setText("");
            projectValue = "";
            locationValue = "";
            getValueForValidation.getProjectValue("");
            getValueForValidation.getLocationValue("");
        }
        if(levelValue.equals("Corporate")){
            // if 'Corporate' set regionLabel as mandatory
            String regionLabelMandatory = spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()).toString();
            textViewRegionLabel.setText(regionLabelMandatory);

            projectId = "";
            locationId = "";
            textViewProject.setText("");
            textViewLocation.setText("");
            projectValue = "";
            locationValue = "";
            getValueForValidation.getProjectValue("");
            getValueForValidation.getLocationValue("");
        }

        // Posted after the clears above, so the parent has already been told the emptied project
        // and location before it receives the new level.
        EventBus.getDefault().post(new LevelEventData(levelValue));
        getValueForValidation.getLevelValue(levelValue);


    }

    /**
     * Applies a chosen vertical: the id, the shown text and verticalValue take the sheet's values,
     * then the parent is told and VerticalEventData is posted.
     */
    private void setValueOnVerticalField(Intent data) { // Set Value of Vertical Field
        verticalTypesDropdown.setText(data.getStringExtra("verticalName"));
        verticalId = data.getStringExtra("verticalID");
        verticalValue = data.getStringExtra("verticalName");
        System.out.println("Level Name :- " + data.getStringExtra("verticalName"));
        System.out.println("Level Id :- " + verticalId);
        getValueForValidation.getVerticalValue(data.getStringExtra("verticalName"));
        EventBus.getDefault().post(new VerticalEventData(data.getStringExtra("verticalName")));
    }

    /**
     * Applies a chosen incident type and is the only place that sets typeValue, which validation
     * requires.
     */
    private void setValueOnTypeField(Intent data) { // Set Value of Type Field
        textViewTypeDropdown.setText(data.getStringExtra("typeName"));
        typeId = data.getStringExtra("typeID");
        typeValue = data.getStringExtra("typeName");
        System.out.println("Type Name :- " + data.getStringExtra("typeName"));
        System.out.println("Type Id :- " + typeId);
        getValueForValidation.getTypeValue(data.getStringExtra("typeName"));

        // reset the person values when the Incident type changes
        incidentReportingCreateRequest.setEmployeeId("");
        incidentReportingCreateRequest.setEmployeeName("");
        incidentReportingCreateRequest.setAge("");
        incidentReportingCreateRequest.setDepartmentId("");
        incidentReportingCreateRequest.setContractorName("");
        // The request model is the application-wide instance, so any code reading it afterwards
        // sees the cleared person fields.
        EventBus.getDefault().post(new TypeEventData(data.getStringExtra("typeName")));
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long j) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * ViewPager adapters call this when a page's visibility changes, and only the hide case does
     * any work here. It copies this page's ids into the shared request, so the choices are kept
     * when the user moves to another page. The null guard skips the copy if this is called before
     * onCreateView has set the models.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {

            // Set Value of All fields in Global Object

            if (spcl_application != null && incidentReportingCreateRequest != null) {

                if(functionId != null && !functionId.isEmpty()){
                    // Integer.parseInt throws NumberFormatException on anything but an optional
                    // sign and decimal digits, an empty string included. Level, vertical and type
                    // ids must therefore be numeric or null when the tab is hidden; null, or an
                    // empty function id, is stored as 0.
                    incidentReportingCreateRequest.setFunctionId(Integer.parseInt(functionId));
                }else {
                    incidentReportingCreateRequest.setFunctionId(0);
                }


                // levelId is "0" when several levels exist, which parses to 0. A single level's id
                // was already written by getDefaultLevelValueForValidation and is written again
                // here.
                if(levelId != null ){
                    incidentReportingCreateRequest.setLevelId(Integer.parseInt(levelId));
                }else {
                    incidentReportingCreateRequest.setLevelId(0);
                }


                if(verticalId != null){
                    incidentReportingCreateRequest.setVerticalId(Integer.parseInt(verticalId));
                }else {
                    incidentReportingCreateRequest.setVerticalId(0);
                }

                // Region, like function, is also checked for an empty string. An unset
                // or cleared region ("" from initializeUI or setValueOnRegionField) is stored as
                // 0.
                if(regionId != null && !regionId.isEmpty() && regionId.length() > 0){
                    incidentReportingCreateRequest.setRegionId(Integer.parseInt(regionId));
                }else {
                    incidentReportingCreateRequest.setRegionId(0);
                }

                // Project and location ids are stored as strings without parsing, so "" goes into
                // the request when none is chosen.
                if(projectId != null ){
                    incidentReportingCreateRequest.setProjectId(projectId);
                }else {
                    incidentReportingCreateRequest.setProjectId("");
                }

                if(locationId != null ){
                    incidentReportingCreateRequest.setProjectLocationId(locationId);
                }else {
                    incidentReportingCreateRequest.setProjectLocationId("");
                }

                if(customEditTextLocationDetails.getText().toString() != null ){
                    // The location details are copied as typed, including an empty string.
                    incidentReportingCreateRequest.setLocationDetails(customEditTextLocationDetails.getText().toString());
                }

                if(typeId != null ){
                    incidentReportingCreateRequest.setIncidentTypeId(Integer.parseInt(typeId));
                }else {
                    incidentReportingCreateRequest.setIncidentTypeId(0);
                }
            }


        }
    }


    /**
     * Turns horizontal flings into page moves. It is an inner class so it can reach the fragment's
     * callbacks and validation, and onCreateView creates one instance per view.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener (Context ctx){
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both limits use the units that MotionEvent and onFling report: pixels for distance
             * and pixels per second for velocity.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event lets the GestureDetector go on to report a
                // fling for this touch; returning false would mean onFling is never called.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // e1 can be null when the detector did not see the down event, so such a fling is
                // ignored.
                if(e1 == null || e2 == null){
                    return false;
                }
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // A fling counts only if it is more horizontal than vertical and beats both
                // limits. For example, moving from x=400 to x=250 with y changing by 40 at
                // velocityX -900 gives distanceX -150, and since 150 > 40, 150 > 100 and 900 >
                // 100, it is a left swipe. A move of 80 px sideways fails the distance test.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0){
                        onSwipeRight();
                        Log.d("onSwipeRight", "onSwipeRight");
                    }
                    else {
                        onSwipeLeft();
                        Log.d("onSwipeRight","onSwipeLeft");
                    }
                    result = true;
                }

                return result;
            }
        }

        /**
         * Passes every event to the detector and returns its result as the listener's result.
         */
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        /**
         * Going back needs no validation; the null check matters only before onAttach has set the
         * callback.
         */
        public void onSwipeRight(){
            if(switchToPreviousFragment != null)
                switchToPreviousFragment.SwitchToPreviousFragment();
        }

        /**
         * Moving forward happens only through ValidationCheckOnLeftSwipe, which calls the parent
         * only when every field required for the current level is filled.
         */
        public void onSwipeLeft(){
            /*Check the Validation*/
            ValidationCheckOnLeftSwipe();

        }
    }


    private static boolean checkConnection(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        boolean isConnected = false;

        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                isConnected = true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                isConnected = true;
            }
        }

        return isConnected;
    }

    private void toastMsg(String msg) {

        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), msg);
    }

    /**
     * Implemented by the parent fragment, which receives the display name of a field each time it
     * is set or cleared. Values are names, not ids, and "" means the field was emptied.
     */
    public interface GetValueForValidation{

        void getLocationValue(String value);
        void getRegionValue(String value);
        void getProjectValue(String value);
        void getLevelValue(String value);
        void getTypeValue(String value);
        void getVerticalValue(String value);
        void getFunctionValue(String value);
    }

    private void  validationOnrightSwap(){
    }


}

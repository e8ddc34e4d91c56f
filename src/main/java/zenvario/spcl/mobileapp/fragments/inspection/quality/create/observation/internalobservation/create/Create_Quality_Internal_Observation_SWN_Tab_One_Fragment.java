/*
 * Provides the first tab of a ViewPager screen for creating an internal quality observation, where
 * the user sets location, location details, engineer/supervisor, project manager and, for customer
 * complaint inspections only, a customer name. onCreateView seeds these values from a serialized
 * observation passed in the arguments, or else from counts and rows in the local database. Picker
 * dialogs send their choices back through onActivityResult, and each onResume may ask the server
 * for a project manager that replaces the current one. Selections are held in fields and copied
 * into the application-wide observation model only when setUserVisibleHint reports the tab as
 * hidden.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProjectManagerListFragment;
import zenvario.spcl.mobileapp.interfaces.quality.inspection.create.OnFetchedAllDataInspection;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.SWNProjectManagerModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as a java.util Observer on two shared models, and is passed as the
 * OnFetchedAllDataInspection listener so the server project manager result reaches
 * onFetchedAllDataInspection.
 */
public class Create_Quality_Internal_Observation_SWN_Tab_One_Fragment extends Fragment implements View.OnClickListener,
        /*Required for observer design pattern*/Observer, OnFetchedAllDataInspection
{
    // Views
    private View view;
    /* Declare TextView */
    private CustomTextView customTextViewLocation;
    /**
     * Location details text; it seeds the Read More dialog and is copied into the model when the
     * tab is hidden.
     */
    private TextInputEditText customEditTextLocationDetails;
    private TextView textView_LocationDetails_Label, textView_Location_Label, Project_Manager_lbl, textViewSuggestionLabel, textViewDescriptionLabel, textViewConstructionActivityLabel;
    private TextView txt_read_more_for_LocationDetails;
    private TextView textViewCustomerNameLabel;
    private LinearLayout rlCardMain;
    private LinearLayout llCustomerName;
    /**
     * Customer name input; it is read or written only when the model's inspection type name
     * matches the customer complaint constant.
     */
    private EditText editTextCustomerName;

    /* Handler object to access database class*/
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /* Application object for shared data between fragment*/
    private SPCL_Application spcl_application;
    /* Model object to access getter and setter methods*/
    private CreateQualityInternalObservationModel createQualityInternalObservationModel;
    /* Create Quality Inspection screen model*/
    private CreateQualityInspectionModel createQualityInspectionModel;
    /* Fragment manager necessary to perform any fragment action*/
    private FragmentManager fragmentManager;

    /**
     * Rebuilt on every call to callToObservationList and sent as the project manager request body.
     */
    private JSONObject sessionObject, fetchDataRequestObject;
    /* TextViews for the project manager and the engineer / supervisor */
    private TextView textViewProjectManager, textViewNameEngineerSupervisor, textViewNameEngineerSupervisorLabel;
    /* Universal functions*/
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * The container cast from onCreateView, so this fragment must be placed directly inside a
     * ViewPager or that cast throws.
     */
    private ViewPager viewPager;
    /**
     * Current engineer/supervisor and project manager choices, kept here until setUserVisibleHint
     * copies them into the shared model; an empty string means nothing is chosen.
     */
    private String engineerSupervisorId = "", projectManagerId = "";
    private String engineerSupervisorName = "", projectManagerName = "";
    /**
     * One debounce timestamp shared by all clickable targets, so a second click on any of them
     * within 1000 ms of the last accepted one is dropped.
     */
    private long mLastClickTime = 0;
    private boolean loading = false;
    private boolean isLastPage = false;
    private int currentPageNumber = 0;
    /**
     * Set true just before the location list opens and passed to it in the bundle; reset to false
     * once result 103 arrives.
     */
    boolean SelectLocationFlag = false;
    /* This lifecycle method holds the code for initialising the views*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Creation of object of universal functions class
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // The below line will set font for all the views hierarchy
        spcl_universalFunctions.fontTheme();
        // Inflating the layout
        view = inflater.inflate(R.layout.fragment_create_quality_internal_observation_swn, container, false);
        // Reads the page the pager shows at creation time, which is why the container must be the
        // ViewPager itself.
        viewPager = (ViewPager) container;
        currentPageNumber = viewPager.getCurrentItem();
        // Creation of object of fragment manager
        fragmentManager = getFragmentManager();

        // Creation of object of database handler
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // Creation of object of application
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Creation of object of observers model
        createQualityInternalObservationModel = spcl_application.getQualityCreateInternalObservationModel();
        // Both observer registrations are undone in onDestroyView; without that, the shared models
        // would keep a reference to this fragment after its view is gone.
        createQualityInternalObservationModel.addObserver(this);
        //Creation of object of observers model for create Inspection Screen
        createQualityInspectionModel = spcl_application.getCreateQualityInspectionModel();
        createQualityInspectionModel.addObserver(this);
        // Find control from layout
        Project_Manager_lbl = (TextView) view.findViewById(R.id.Project_Manager_lbl);
        // These two labels are looked up but never changed in the code shown.
        textView_Location_Label = (TextView) view.findViewById(R.id.textView_Location_Label);
        textView_LocationDetails_Label = (TextView) view.findViewById(R.id.textView_LocationDetails_Label);

        // The row count of ActionByMemberList decides later whether the engineer/supervisor field
        // shows "None".
        String query_ProjectManager_list_worker = "SELECT  * FROM ActionByMemberList";
        int selectProject_Manager_list_workerCount = spcl_databaseHandler.GetCountFromQueryTable(query_ProjectManager_list_worker);

        // Counts project managers for the model's project ID in the Quality department; the same
        // query string then fetches the rows, so a positive count means index 0 of that list
        // exists.
        String query_ProjectManager_list = "SELECT  * FROM SWNProjectManager WHERE sWNProjectManager_project_ID='" + createQualityInternalObservationModel.getProjectID() + "' AND  department='Quality'";
        int selectProject_Manager_listCount = spcl_databaseHandler.GetCountFromQueryTable(query_ProjectManager_list);
        // Must run before the argument handling below, because that code writes to views that
        // initializeUI looks up and reads the model's inspection type.
        initializeUI();
        // Getting list of project managers from database
        ArrayList<SWNProjectManagerModel> projectManagerModel = (ArrayList<SWNProjectManagerModel>) spcl_databaseHandler.getFirstSWNProjectManagers(query_ProjectManager_list);
        // With arguments, values come from a serialized Quality_Inspection_Observation_Model under
        // the key "object"; without arguments, the database defaults in the else branch apply.
        Bundle object = getArguments();
        if (object != null) {
            if (object.containsKey("object")) {
                Quality_Inspection_Observation_Model qualityInspectionModel = (Quality_Inspection_Observation_Model) object.getSerializable("object");
                customEditTextLocationDetails.setText(qualityInspectionModel.getLocationDetails());

                String swn_qualityInspectionModel_locationName = qualityInspectionModel.getLocationName();
                // An empty location name resets both text and model to "Select Location" with
                // location ID "0", so the model never keeps a blank name.
                if (TextUtils.isEmpty(swn_qualityInspectionModel_locationName)) {
                    customTextViewLocation.setText("Select Location");
                    createQualityInternalObservationModel.setLocationName("Select Location");
                    createQualityInternalObservationModel.setLocationID("0");
                } else {
                    customTextViewLocation.setText(swn_qualityInspectionModel_locationName);
                    createQualityInternalObservationModel.setLocationName(qualityInspectionModel.getLocationName());
                    createQualityInternalObservationModel.setLocationID(qualityInspectionModel.getLocationID());
                }

                createQualityInternalObservationModel.setLocationDetails(qualityInspectionModel.getLocationDetails());
                createQualityInternalObservationModel.setObservationDate(qualityInspectionModel.getObservationDate());
                if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                    editTextCustomerName.setText(qualityInspectionModel.getCustomerName());
                }

                // A new observation takes database defaults for the two people fields; an existing
                // one takes the people saved in the passed model instead.
                if (createQualityInternalObservationModel.isNewObservation()) {

                    // Both branches clear the engineer/supervisor choice; they differ only in that
                    // an empty member table shows "None", which makes onClick show a toast instead
                    // of opening the picker.
                    if (selectProject_Manager_list_workerCount > 0) {

                        engineerSupervisorId = "";
                        engineerSupervisorName = "";
                    } else {
                        textViewNameEngineerSupervisor.setText("None");
                        engineerSupervisorId = "";
                        engineerSupervisorName = "";
                    }


                    // Defaults to the first matching project manager. Example: a count of 2
                    // selects row 0's trimmed name for display and its untrimmed name and ID for
                    // the fields. A count of 0 shows "None" and leaves both fields empty.
                    if (selectProject_Manager_listCount > 0) {

                        textViewProjectManager.setText(projectManagerModel.get(0).getSwnProjectManagerName().trim());
                        projectManagerId = projectManagerModel.get(0).getSwnProjectManagerID();
                        projectManagerName = projectManagerModel.get(0).getSwnProjectManagerName();

                    } else {
                        textViewProjectManager.setText("None");
                        projectManagerId = "";
                        projectManagerName = "";
                    }


                } else {
                    // Copies the saved people into both view and fields, so if the tab is hidden
                    // without edits, the same values go back to the model.
                    textViewNameEngineerSupervisor.setText(qualityInspectionModel.getSwnEnggSupervisorName());
                    engineerSupervisorId = qualityInspectionModel.getSwnEnggSupervisorID();
                    engineerSupervisorName = qualityInspectionModel.getSwnEnggSupervisorName();
                    textViewProjectManager.setText(qualityInspectionModel.getSwnProjectManagerName().trim());
                    projectManagerId = qualityInspectionModel.getSwnProjectManagerID();
                    projectManagerName = qualityInspectionModel.getSwnProjectManagerName();
                }
            }
        }
        // No arguments passed: use the default values
        else {
            // Same defaults as a new observation, applied when the fragment receives no arguments
            // at all.
            if (selectProject_Manager_list_workerCount > 0) {

                engineerSupervisorId = "";
                engineerSupervisorName = "";
            } else {
                textViewNameEngineerSupervisor.setText("None");
                engineerSupervisorId = "";
                engineerSupervisorName = "";
            }


            if (selectProject_Manager_listCount > 0) {

                textViewProjectManager.setText(projectManagerModel.get(0).getSwnProjectManagerName().trim());
                projectManagerId = projectManagerModel.get(0).getSwnProjectManagerID();
                projectManagerName = projectManagerModel.get(0).getSwnProjectManagerName();

            } else {
                textViewProjectManager.setText("None");
                projectManagerId = "";
                projectManagerName = "";
            }
        }
        // Looked up again here after initializeUI already bound it; the click handler reads the
        // location details text when it is tapped, not when the listener is created.
        txt_read_more_for_LocationDetails = (TextView) view.findViewById(R.id.txt_read_more_for_LocationDetails);
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);

        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a full-style dialog titled "Location Details" that shows the current text
                // from the location details field.
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle1 = new Bundle();
                bundle1.putString("text", customEditTextLocationDetails.getText().toString());
                bundle1.putString("Title", "Location Details");
                readMoreDialog.setArguments(bundle1);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager(), " Check");
            }
        });
        return view;
    }

    @Override
    public void onDestroyView()
    {
        // Deregisters before the superclass tears down the view, so the shared models never notify
        // a fragment whose views are destroyed.
        createQualityInternalObservationModel.deleteObserver(this);
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }


    // Function to find all views in layout and set properties if any
    private void initializeUI() {
        // Find control from layout
        rlCardMain = (LinearLayout) view.findViewById(R.id.rl_CardMain);

        // The customer name row and its label are set up on every screen but shown only for
        // customer complaint inspections, as decided below.
        llCustomerName = (LinearLayout) view.findViewById(R.id.rl_CustomerName);
        textViewCustomerNameLabel = (TextView) view.findViewById(R.id.textView_CustomerName_Label);
        // The label's own trimmed text is passed through setCompulsoryAsterisk, the same treatment
        // given to the engineer/supervisor label below.
        textViewCustomerNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCustomerNameLabel.getText().toString().trim()));
        editTextCustomerName = (EditText) view.findViewById(R.id.editText_CustomerName);

        txt_read_more_for_LocationDetails = (TextView) view.findViewById(R.id.txt_read_more_for_LocationDetails);
        customTextViewLocation = (CustomTextView) view.findViewById(R.id.textView_Location);
        customEditTextLocationDetails = (TextInputEditText) view.findViewById(R.id.editText_LocationDetails);
        // The hint comes from the safety observation location details string resource.
        customEditTextLocationDetails.setHint(getActivity().getResources().getString(R.string.safety_observation_locationDetails_label));
        // The location view is wired to this fragment's onClick; the project manager value view is
        // not given a listener here.
        customTextViewLocation.setOnClickListener(this);

        // Customer name is shown only for customer complaint inspections
        if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
            llCustomerName.setVisibility(View.VISIBLE);
        } else {
            llCustomerName.setVisibility(View.GONE);
        }
        // Creation of object of TextView for engineer / supervisor label
        textViewNameEngineerSupervisorLabel = (TextView) view.findViewById(R.id.textView_Engineer_Supervisor_Label);
        textViewNameEngineerSupervisorLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewNameEngineerSupervisorLabel.getText().toString().trim()));
        // Creation of object of TextView for engineer / supervisor name
        textViewNameEngineerSupervisor = (TextView) view.findViewById(R.id.textView_Engineer_Supervisor_Value);
        // Set on click listener to enable spinner to be displayed
        textViewNameEngineerSupervisor.setOnClickListener(this);
        // Creation of object of TextView for project manager name
        textViewProjectManager = (TextView) view.findViewById(R.id.textView_Project_Manager_Value);
    }

    /* Click listeners for all the views*/
    @Override
    public void onClick(View view) {
        // Each case first applies the shared 1000 ms debounce. Example: a location tap accepted at
        // 5000 ms makes a supervisor tap at 5600 ms return early, because 600 is less than 1000.
        switch (view.getId()) {

            case R.id.textView_Engineer_Supervisor_Value:
            {
                // Skip the click if double click event is occurred
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // Update last click time
                mLastClickTime = SystemClock.elapsedRealtime();
                // "None" is the text onCreateView sets when ActionByMemberList is empty, so the
                // picker is opened only when members exist.
                if (textViewNameEngineerSupervisor.getText().toString().equalsIgnoreCase("None")) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), "No record found");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("projectID", createQualityInternalObservationModel.getProjectID());
                    bundle.putString("department", "Quality");
                    bundle.putString("hint", "Search");
                    bundle.putString("title", "Issued To");
                    // Creation of object of fragment for spinner
                    ActionByListWithOutHeaderFragment actionByListWithOutHeaderFragment = new ActionByListWithOutHeaderFragment();
                    // Bundle created for passing value to the fragment
                    actionByListWithOutHeaderFragment.setArguments(bundle);
                    // Starting the spinner fragment
                    actionByListWithOutHeaderFragment.setTargetFragment(this, Constants.ENGINEER_SUPERVISOR_KEY);
                    // The picker returns its choice to this fragment's onActivityResult under
                    // ENGINEER_SUPERVISOR_KEY, using the target fragment set just above.
                    actionByListWithOutHeaderFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    actionByListWithOutHeaderFragment.show(fragmentManager, getResources().getString(R.string.action_by_list_screen_name));
                }
            }
            break;


            // Opens the project manager picker for this project and the Quality department; its
            // result arrives under PROJECT_MANAGER_KEY.
            case R.id.textView_Project_Manager_Value:
            {
                // Skip the click if double click event is occurred
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
                {
                    return;
                }
                // Update last click time
                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle bundle = new Bundle();
                bundle.putString("projectID", createQualityInternalObservationModel.getProjectID());
                bundle.putString("department", "Quality");

                ProjectManagerListFragment projectManagerListFragment = new ProjectManagerListFragment();
                projectManagerListFragment.setArguments(bundle);
                projectManagerListFragment.setTargetFragment(this, Constants.PROJECT_MANAGER_KEY);
                projectManagerListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                // Shown with the fragment manager stored in onCreateView, as the supervisor picker
                // is.
                projectManagerListFragment.show(fragmentManager, "Select Project Manager");

            }
            break;

            case R.id.textView_Location:
                // Skip the click if double click event is occurred
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                // Update last click time
                mLastClickTime = SystemClock.elapsedRealtime();
                // The picker opens only when the location text differs from the none_label
                // resource; otherwise a "no records found" toast is shown.
                if (!customTextViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                     SelectLocationFlag = true;

                    // Creation of bundle for passing data to the location list fragment
                    Bundle bundle = new Bundle();
                    // Adding data into bundle
                    bundle.putString("title", "Location");
                    bundle.putString("projectID", createQualityInternalObservationModel.getProjectID());
                    // The bundle key is spelled "selecteLocationfalg", and the list fragment must
                    // read it under that exact spelling.
                    bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    // Creation of object of location list fragment
                    LocationListFragment locationListFragment = new LocationListFragment();
                    // Setting arguments to fragment class dialog
                    locationListFragment.setArguments(bundle);
                    // Calling function which returns result back
                    locationListFragment.setTargetFragment(Create_Quality_Internal_Observation_SWN_Tab_One_Fragment.this, 103);
                    // Request code 103 must match the location case in onActivityResult, or the
                    // chosen location is never applied.
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationListFragment.show(getFragmentManager(), "Select Location");
                } else {

                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;
        }
    }

    // Function to receive the item selected in the spinner dialogs
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch reads extras from data directly, so every picker must return a non-null
        // Intent.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Engineer/supervisor result: an empty name shows "Select", while the ID and name
            // fields still take whatever extras came back, including null.
            case 109:
                engineerSupervisorId = "";
                engineerSupervisorName = "";
                // Setting text associated with Employee name to the text view of Engineer Supervisor
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    textViewNameEngineerSupervisor.setText("Select");
                } else {
                    textViewNameEngineerSupervisor.setText(data.getStringExtra("employeeName"));
                    // Black text is set only for a real selection; "Select" keeps its existing
                    // color.
                    textViewNameEngineerSupervisor.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                }
                engineerSupervisorId = data.getStringExtra("employeeID");
                engineerSupervisorName = data.getStringExtra("employeeName");
                break;

            // Location result: the model name is taken from the view text after the empty check,
            // so an empty pick stores "Select Location" rather than a blank.
            case 103:
                // Setting text associated with location name to the text view related to location
                if (TextUtils.isEmpty(data.getStringExtra("locationName"))) {
                    customTextViewLocation.setText("Select Location");
                } else {
                    customTextViewLocation.setText(data.getStringExtra("locationName"));
                    customTextViewLocation.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                }
                createQualityInternalObservationModel.setLocationID(data.getStringExtra("locationID"));
                createQualityInternalObservationModel.setLocationName(customTextViewLocation.getText().toString());
                // Clears the flag so the next tap on the location view sets it again before the
                // list opens.
                SelectLocationFlag = false;

                break;

            // Project manager result: the name is trimmed for display but stored untrimmed,
            // matching how onCreateView fills it.
            case 110:
                projectManagerId = "";
                projectManagerName = "";
                // Setting text associated with Employee name to the text view of Project Manager
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    textViewProjectManager.setText("Select");
                } else {
                    textViewProjectManager.setText(data.getStringExtra("employeeName").trim());
                    textViewProjectManager.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                }
                projectManagerId = data.getStringExtra("employeeID");
                projectManagerName = data.getStringExtra("employeeName");
                break;
        }
    }

    // Function to pass entered data to the model when view changes from view pager
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The ViewPager calls this as tabs change; hiding the tab is the only point where this
        // tab's values reach the shared model.
        super.setUserVisibleHint(isVisibleToUser);

        // When the tab is hidden, store the entered data in the model
        if (!isVisibleToUser) {
            // Before onCreateView has run, spcl_application is still null, so this guard skips the
            // copy before the views exist.
            if (spcl_application != null && createQualityInternalObservationModel != null) {
                // Location ID and name are not copied here, because onCreateView and the location
                // result already write them into the model directly.
                createQualityInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
                if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
                    createQualityInternalObservationModel.setCustomerName(editTextCustomerName.getText().toString().trim());
                }
                // Copies all four people fields every time the tab is hidden, so any change in the
                // other sources overwrites the model's earlier values.
                createQualityInternalObservationModel.setSwnEnggSupervisorID(engineerSupervisorId);
                createQualityInternalObservationModel.setSwnEnggSupervisorName(engineerSupervisorName);
                createQualityInternalObservationModel.setSwnProjectManagerID(projectManagerId);
                createQualityInternalObservationModel.setSwnProjectManagerName(projectManagerName);
            }
        }
    }

    // Function disable all controls of screens used to show data
    private void disableAllControls(boolean flag, ViewGroup parentView) {
        // Walks the view tree recursively: enabled follows flag, but every child is made
        // non-focusable and non-clickable and loses its key listener whatever flag is, so passing
        // true does not restore clicking.
        for (int i = 0; i < parentView.getChildCount(); i++) {
            View childView = parentView.getChildAt(i);

            childView.setEnabled(flag);
            childView.setFocusable(false);
            childView.setOnKeyListener(null);
            childView.setClickable(false);
            if (childView instanceof ViewGroup) {
                disableAllControls(flag, (ViewGroup) childView);
            }
        }
    }

    /**
     * Notifications from both observed models arrive here and change nothing on this tab.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    //*****************************
    //FunctionName: callToObservationList
    //Description:  function is used to fetch the project manager name from the server.
    //*****************************
    private void callToObservationList() {
        // JSONObject needed to send as a parameter to the project manager name API
        sessionObject = new JSONObject();
        // The project ID sent is Constants.SetProjectId, not the model's project ID used by the
        // database queries and pickers.
        fetchDataRequestObject = new JSONObject();

        try {
            sessionObject.put("UserId", Constants.USER_ID);
            sessionObject.put("RoleId", Constants.ROLE_ID);
            sessionObject.put("DepartmentName", "QUALITY");

            fetchDataRequestObject.put("SessionData", sessionObject);
            fetchDataRequestObject.put("ProjectId", Constants.SetProjectId);

        } catch (JSONException e) {
            // A JSON failure is only printed, and the request still goes out with whatever fields
            // were added before the failure.
            e.printStackTrace();
        }
        // With no connection no request is made, so the database default or earlier choice stays
        // in place.
        if (Connectivity.isConnected(getActivity())) {
            Fetch_ProjectManager_Name fetchProjectManager_name = new Fetch_ProjectManager_Name();
            // This fragment is passed as the OnFetchedAllDataInspection listener, which is how the
            // reply reaches onFetchedAllDataInspection.
            fetchProjectManager_name.fetchProjectManagerNameAPI(getActivity(), fetchDataRequestObject, this);
        }
    }

    @Override
    public void onFetchedAllDataInspection(boolean response, String serverResponse) {
        // Both paging flags are cleared on every reply, including null, empty or failed ones.
        isLastPage = false;
        loading = false;
        // A null, empty or literal "null" reply is ignored, leaving the current project manager
        // unchanged.
        if (serverResponse != null && !serverResponse.isEmpty() && !serverResponse.equals("null")) {
            try {
                JSONObject jsonObject = new JSONObject(serverResponse);
                // On success the project manager name is displayed on the screen
                if (response) {

                    // The server name and ID replace the label, projectManagerName and
                    // projectManagerId.
                    JSONObject jsonObject_data = jsonObject.getJSONObject("Data");
                    // On success, the server's ProjectManagerName and ProjectManagerId under
                    // "Data" replace the displayed name and both fields; a missing key throws
                    // JSONException, which is caught before any field changes.
                    textViewProjectManager.setText(jsonObject_data.getString("ProjectManagerName").trim());
                    textViewProjectManager.setTextColor(ContextCompat.getColor(textViewProjectManager.getContext(), R.color.black));

                    projectManagerName = jsonObject_data.getString("ProjectManagerName");
                    projectManagerId = jsonObject_data.getString("ProjectManagerId");

                    // Reads the name again without using the result.
                    jsonObject_data.getString("ProjectManagerName");
                }
            } catch (JSONException e) {
                // A parse failure is only printed, so the view and fields keep their previous
                // values.
                e.printStackTrace();
            }
        }
    }

    /**
     * This runs after onCreateView on first display and again on every later resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        // While online, every resume asks the server again, and a successful reply overwrites any
        // project manager the user picked in the meantime.
        callToObservationList();
    }
}

/*
 * Collects the location, location details, engineer/supervisor and project manager for an internal
 * observation and writes them into the application-wide CreateInternalObservationModel.
 * onCreateView registers this fragment as an observer of two shared models, nulls the
 * best-practice fields and builds the form, optionally prefilled from an
 * Inspection_Observation_Model passed under "object". Tapping the location or engineer field opens
 * a list dialog targeted back at this fragment with request code 103 or 109, and onActivityResult
 * applies the pick. The values held in the fields are copied into the shared model when the tab
 * becomes invisible, and both observers are removed in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.internalobservations.safety.SD_Internal_Observations_Project_Manager_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.spinner.EngineerSupervisorListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.SWNProjectManagerModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.SD_CreateInspectionObserverModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class Internal_Observation_SWN_Tab_One_Fragment extends DialogFragment implements Observer, View.OnClickListener {

    private View view;
    private ViewPager viewPager;
    private FragmentManager fragmentManager;
    private CustomTextView customTextViewLocation;
    private CustomEditText customEditTextLocationDetails;
    private CustomTextView customTextViewEnggSupervisorNameLabel;
    private CustomTextView customTextViewSupervisorEnggName;
    private CreateInternalObservationModel createInternalObservationModel;
    private SPCL_Application spcl_application;
    private Spinner spinnerProjectManager;
    private SD_Internal_Observations_Project_Manager_Adapter sd_internal_observations_project_manager_adapter;
    private ArrayList<SWNProjectManagerModel> sd_internal_observations_project_manager_modelArrayList = new ArrayList<>();
    private Bundle bundle;
    private Inspection_Observation_Model inspection_observation_model;
    private SD_CreateInspectionObserverModel sd_createInspectionObserverModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private TextView txt_read_more_for_LocationDetails;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * Set to true just before the location list opens and passed to it as "selecteLocationfalg";
     * the 103 result sets it back to false.
     */
    boolean SelectLocationFlag = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.safety_internal_observation_swn, container, false);
        // The cast requires the parent container to be a ViewPager; any other ViewGroup throws
        // ClassCastException here.
        viewPager = (ViewPager) container;
        fragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        // Both models live on the Application, so they keep a reference to this fragment until the
        // matching deleteObserver calls in onDestroyView run.
        createInternalObservationModel.addObserver(this);
        sd_createInspectionObserverModel = spcl_application.getSd_createInspectionObserverModel();
        sd_createInspectionObserverModel.addObserver(this);
        // Runs on every view creation, before the form is built, so best-practice values left in
        // the shared model by an earlier screen are dropped.
        clearData();
        initializeUI();

        txt_read_more_for_LocationDetails = (TextView) view.findViewById(R.id.txt_read_more_for_LocationDetails);
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);
        txt_read_more_for_LocationDetails.setClickable(true);
        // The dialog shows the location details text as it is at click time, not as it was when
        // the view was built.
        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", customEditTextLocationDetails.getText().toString());
                bundle.putString("Title", "Location Details");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager()," Check");

            }
        });

        // The theme string is passed to Color.parseColor, which throws IllegalArgumentException if
        // it is not a colour it can parse.
        colorTheme = spcl_universalFunctions.globalTheme();
        txt_read_more_for_LocationDetails.setTextColor(Color.parseColor(colorTheme));

        return view;
    }

    /**
     * Nulls all seven best-practice fields of the shared create model; the location, supervisor
     * and project manager fields are left as they are.
     */
    private void clearData() {
        createInternalObservationModel.setBestPracticeDescription(null);
        createInternalObservationModel.setBestPracticeLevelID(null);
        createInternalObservationModel.setBestPracticeStatusId(null);
        createInternalObservationModel.setBestPracticeApprovedBy(null);
        createInternalObservationModel.setBestPracticesStatusName(null);
        createInternalObservationModel.setBestPracticeLevelName(null);
        createInternalObservationModel.setBestPracticeApprovedOn(null);
    }

    private void initializeUI() {
        spinnerProjectManager = (Spinner) view.findViewById(R.id.spinner_Project_Manager);
        customTextViewEnggSupervisorNameLabel = (CustomTextView) view.findViewById(R.id.textView_Name_Engg_Supervisor_Label);
        // The label's own text, trimmed, is run through setCompulsoryAsterisk to mark the
        // engineer/supervisor field as required.
        customTextViewEnggSupervisorNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewEnggSupervisorNameLabel.getText().toString().trim()));
        customTextViewSupervisorEnggName = (CustomTextView) view.findViewById(R.id.textView_Name_Engg_Supervisor_Value);
        customTextViewLocation = (CustomTextView) view.findViewById(R.id.textView_Location);
        customEditTextLocationDetails = (CustomEditText) view.findViewById(R.id.editText_LocationDetails);
        customTextViewLocation.setOnClickListener(this);
        customTextViewSupervisorEnggName.setOnClickListener(this);

        // The project managers for the current project and the "HSE" department are loaded only if
        // the query returns a non-null, non-empty list; otherwise the spinner keeps the initially
        // empty list.
        if (spcl_databaseHandler.getAllSWNProjectManagers(sd_createInspectionObserverModel.getProjectID(), "HSE") != null
                && spcl_databaseHandler.getAllSWNProjectManagers(sd_createInspectionObserverModel.getProjectID(), "HSE").size() > 0) {
            sd_internal_observations_project_manager_modelArrayList = (ArrayList<SWNProjectManagerModel>) spcl_databaseHandler.getAllSWNProjectManagers
                    (sd_createInspectionObserverModel.getProjectID(), "HSE");
        }
        sd_internal_observations_project_manager_adapter = new SD_Internal_Observations_Project_Manager_Adapter
                (getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, sd_internal_observations_project_manager_modelArrayList);
        // The spinner position is an index into this same list, which the selection listener below
        // relies on.
        spinnerProjectManager.setAdapter(sd_internal_observations_project_manager_adapter);
        // The listener field is declared further down, but it is initialised when the object is
        // constructed, so it is already non-null here.
        spinnerProjectManager.setOnItemSelectedListener(onProjectManagerSelectedListener);

        bundle = new Bundle();
        // The new Bundle is replaced at once, so bundle is null when no arguments were set and the
        // prefill block is skipped.
        bundle = getArguments();
        if (bundle != null && bundle.containsKey("object")) {
            inspection_observation_model = (Inspection_Observation_Model) bundle.getSerializable("object");
            String locationname = inspection_observation_model.getLocationName();
            // An empty or null stored location name is shown as the "Select Location" prompt
            // instead.
            if (TextUtils.isEmpty(locationname)) {
                locationname = "Select Location";
            }
            customTextViewLocation.setText(locationname);
            customEditTextLocationDetails.setText(inspection_observation_model.getLocationDetails());
            customTextViewSupervisorEnggName.setText(inspection_observation_model.getSwnEnggSupervisorName());
            engineerSupervisorId = inspection_observation_model.getSwnEnggSupervisorID();

            // A case-insensitive name match picks the spinner row; if several rows match, the last
            // one wins (names A, B, a with stored "a" gives position 2), and with no match or no
            // stored name the position stays 0.
            for (int i = 0; i < sd_internal_observations_project_manager_modelArrayList.size(); i++) {
                String managerName = sd_internal_observations_project_manager_modelArrayList.get(i).getSwnProjectManagerName();
                if (TextUtils.isEmpty(inspection_observation_model.getSwnProjectManagerName())) {

                } else if (inspection_observation_model.getSwnProjectManagerName().equalsIgnoreCase(managerName)) {
                    selectedProjectManagerPosition = i;
                }
            }
            spinnerProjectManager.setSelection(selectedProjectManagerPosition);
            // The stored record's id and name are kept here; a later onItemSelected callback
            // replaces them with the values of the selected row.
            projectManagerId = inspection_observation_model.getSwnProjectManagerID();
            projectManagerName = inspection_observation_model.getSwnProjectManagerName();
        }
    }

    /**
     * The empty-string defaults are what setUserVisibleHint writes into the shared model when
     * nothing has been picked or prefilled.
     */
    private String engineerSupervisorId = "", projectManagerId = "", projectManagerName = "";
    private int selectedProjectManagerPosition = 0;

    /**
     * Overwrites both the project manager id and name from the list row at the reported position,
     * so the two values always come from the same row.
     */
    public AdapterView.OnItemSelectedListener onProjectManagerSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
            System.out.println("Clicked Position : - " + position);

            projectManagerId = "";
            projectManagerName = "";
            projectManagerId = sd_internal_observations_project_manager_modelArrayList.get(position).getSwnProjectManagerID();
            projectManagerName = sd_internal_observations_project_manager_modelArrayList.get(position).getSwnProjectManagerName();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Both branches show a "no records found" toast instead of opening a list: for location when
     * the label equals the none_label string, and for the engineer field when its text is empty or
     * "None".
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_Location:
                if (!customTextViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    SelectLocationFlag = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("projectID", sd_createInspectionObserverModel.getProjectID());
                    bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    LocationListFragment locationListFragment = new LocationListFragment();
                    locationListFragment.setArguments(bundle);
                    // With request code 103 set as the target, the location list delivers its pick
                    // to this fragment's onActivityResult.
                    locationListFragment.setTargetFragment(this, 103);
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationListFragment.show(getFragmentManager(), "Select");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;
            case R.id.textView_Name_Engg_Supervisor_Value:
                if (!customTextViewSupervisorEnggName.getText().toString().trim().isEmpty()) {
                    if (!customTextViewSupervisorEnggName.getText().toString().trim().equalsIgnoreCase("None")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("projectID", sd_createInspectionObserverModel.getProjectID());
                        bundle.putString("department", "HSE");
                        EngineerSupervisorListFragment engineerSupervisorListFragment = new EngineerSupervisorListFragment();
                        engineerSupervisorListFragment.setArguments(bundle);
                        // Request code 109 routes the picked employee back to the matching case in
                        // onActivityResult; this branch uses the fragment manager captured in
                        // onCreateView.
                        engineerSupervisorListFragment.setTargetFragment(this, 109);
                        engineerSupervisorListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        engineerSupervisorListFragment.show(fragmentManager, getResources().getString(R.string.action_by_list_screen_name));
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                    }
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;
        }
    }

    /**
     * Both cases read extras straight from data, so the picker must return a non-null Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // location picked
            case 103:
                // In create mode (no record was passed) only the shared model gets the picked id.
                // In edit mode the record's id is also set, to the picked id or to "0" when no
                // name came back, because setUserVisibleHint later copies the record's id over the
                // shared model's.
                String locationID = "0";
                if (TextUtils.isEmpty(data.getStringExtra("locationName"))) {
                    customTextViewLocation.setText("Select Location");
                    createInternalObservationModel.setLocationID("0");
                } else {
                    customTextViewLocation.setText(data.getStringExtra("locationName"));
                    createInternalObservationModel.setLocationID(data.getStringExtra("locationID"));
                    if (inspection_observation_model != null) {
                        locationID = data.getStringExtra("locationID");
                    }
                }
                if (inspection_observation_model != null) {
                    inspection_observation_model.setLocationID(locationID);
                }

                // The name saved is the displayed text, so a cleared pick stores "Select Location"
                // rather than an empty value.
                createInternalObservationModel.setLocationName(customTextViewLocation.getText().toString());
                SelectLocationFlag =false;
                break;
            // engineer / supervisor picked
            case 109:
                // An empty name shows "Select Employee", but the shared model still receives the
                // raw extras, which may be empty or null.
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    customTextViewSupervisorEnggName.setText("Select Employee");
                } else {
                    customTextViewSupervisorEnggName.setText(data.getStringExtra("employeeName"));
                }
                engineerSupervisorId = "";
                // Kept in a field because setUserVisibleHint writes this id into the shared model
                // again when the tab is hidden.
                engineerSupervisorId = data.getStringExtra("employeeID");
                createInternalObservationModel.setSwnEnggSupervisorID(data.getStringExtra("employeeID"));
                createInternalObservationModel.setSwnEnggSupervisorName(data.getStringExtra("employeeName"));
                break;
        }
    }

    // The Tab Data will be updated when it will be invisible only
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // setUserVisibleHint can be called before onCreateView, when neither the model nor the
            // views exist yet; this null check skips that case.
            if (createInternalObservationModel != null) {
                if (inspection_observation_model != null) {
                    // In edit mode the record's location id overrides the one stored by the 103
                    // result; onActivityResult keeps the two in step.
                    createInternalObservationModel.setLocationID(inspection_observation_model.getLocationID());
                }
                createInternalObservationModel.setLocationName(customTextViewLocation.getText().toString().trim());
                createInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
                createInternalObservationModel.setSwnEnggSupervisorID(engineerSupervisorId);
                // The name comes from the displayed text, so it replaces the raw name stored by
                // the 109 result, including the "Select Employee" prompt.
                createInternalObservationModel.setSwnEnggSupervisorName(customTextViewSupervisorEnggName.getText().toString().trim());
                createInternalObservationModel.setSwnProjectManagerID(projectManagerId);
                createInternalObservationModel.setSwnProjectManagerName(projectManagerName);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Mirrors the two addObserver calls in onCreateView, so the shared models no longer
        // reference this fragment once its view is gone.
        createInternalObservationModel.deleteObserver(this);
        sd_createInspectionObserverModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Notifications from either shared model are received but ignored.
     */
    @Override
    public void update(Observable observable, Object o) {

    }
}

/*
 * Shows and edits the location, location details, project manager and engineer supervisor of an
 * internal safety observation as one page of a ViewPager, and writes each choice into the
 * CreateInternalObservationModel held by the application. onCreateView loads the HSE project
 * managers for the inspection's project. initializeUI then either fills the form from a passed
 * Inspection_Observation_Model (an open observation) or takes defaults from the local database for
 * a new one. The supervisor and the location are chosen in list dialogs, which report back through
 * onActivityResult with request codes 107 and 103. When the page is swiped away,
 * setUserVisibleHint copies the typed text into the model and sends the pager back to page 0 while
 * no supervisor is set.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import zenvario.spcl.mobileapp.model.SWNEnggSupervisorModel;
import zenvario.spcl.mobileapp.model.SWNProjectManagerModel;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Observes both application-scoped models from onCreateView until onDestroyView, and is the target
 * fragment of the supervisor and location list dialogs it opens.
 */
public class Update_Internal_Observation_SWN_Tab_One_Fragment extends DialogFragment implements AdapterView.OnItemSelectedListener, Observer, View.OnClickListener {
    private CustomTextView customTextViewEnggSupervisorNameLabel, customTextViewLocation, customTextViewSupervisorEnggName;
    private LinearLayout linearLayoutMain;
    private FragmentManager fragmentManager;
    private SD_Internal_Observations_Project_Manager_Adapter sd_internal_observations_project_manager_adapter;
    /**
     * Project managers for the current project and the HSE department. Spinner positions index
     * straight into this list, so it must remain the list the adapter was built with.
     */
    private ArrayList<SWNProjectManagerModel> sd_internal_observations_project_manager_modelArrayList = new ArrayList<>();
    private Spinner spinnerProjectManager;
    private TextView txt_read_more_for_LocationDetails;
    private CustomEditText customEditTextLocationDetails;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SharedPreferences sharedPreferences;
    private SPCL_Application spcl_application;
    private CreateInternalObservationModel createInternalObservationModel;
    private SD_UpdateInspectionModel sd_updateInspectionModel;
    private View view;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private ViewPager viewPager;
    private String colorTheme;
    /**
     * Set only when the arguments carry an existing observation. onActivityResult keeps its
     * location ID current because setUserVisibleHint copies that ID back into the shared model.
     */
    private Inspection_Observation_Model inspection_observation_model;   //For Open observations

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.safety_internal_observation_swn, container, false);
        // The container is assumed to be the hosting ViewPager, which setUserVisibleHint uses to
        // return to page 0. Any other parent makes this cast throw ClassCastException.
        viewPager = (ViewPager) container;
        fragmentManager = getFragmentManager();
        // The USERID stored in these preferences decides in initializeUI whether the form stays
        // editable.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        // Both observers are removed again in onDestroyView; otherwise the application-scoped
        // models would keep a reference to this fragment after its view is gone.
        createInternalObservationModel.addObserver(this);
        sd_updateInspectionModel = spcl_application.getSd_updateInspectionModel();
        sd_updateInspectionModel.addObserver(this);
        // This must run before initializeUI, which builds the spinner adapter over this list and
        // reads spinner positions from it.
        sd_internal_observations_project_manager_modelArrayList = (ArrayList<SWNProjectManagerModel>) spcl_databaseHandler.getAllSWNProjectManagers(sd_updateInspectionModel.getProjectID(), "HSE");
        initializeUI();
        txt_read_more_for_LocationDetails = (TextView) view.findViewById(R.id.txt_read_more_for_LocationDetails);
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);
        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog dialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                // The details field is read at click time, so edits not yet saved to the model
                // still appear in the dialog.
                bundle.putString("text", customEditTextLocationDetails.getText().toString());
                bundle.putString("Title", "Location Details");
                dialog.setArguments(bundle);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                dialog.show(getFragmentManager(), " Check");
            }
        });
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        createInternalObservationModel.deleteObserver(this);
        sd_updateInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {
        linearLayoutMain = (LinearLayout) view.findViewById(R.id.rlCardMain);
        customTextViewEnggSupervisorNameLabel = (CustomTextView) view.findViewById(R.id.textView_Name_Engg_Supervisor_Label);
        // Marks the supervisor as compulsory. setUserVisibleHint enforces this by returning the
        // pager to page 0 while the model has no supervisor ID.
        customTextViewEnggSupervisorNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewEnggSupervisorNameLabel.getText().toString().trim()));
        customTextViewSupervisorEnggName = (CustomTextView) view.findViewById(R.id.textView_Name_Engg_Supervisor_Value);
        customTextViewSupervisorEnggName.setOnClickListener(this);
        spinnerProjectManager = (Spinner) view.findViewById(R.id.spinner_Project_Manager);
        customEditTextLocationDetails = (CustomEditText) view.findViewById(R.id.editText_LocationDetails);
        customTextViewLocation = (CustomTextView) view.findViewById(R.id.textView_Location);
        customTextViewLocation.setOnClickListener(this);
        txt_read_more_for_LocationDetails = (TextView) view.findViewById(R.id.txt_read_more_for_LocationDetails);
        sd_internal_observations_project_manager_adapter = new SD_Internal_Observations_Project_Manager_Adapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, sd_internal_observations_project_manager_modelArrayList);
        spinnerProjectManager.setAdapter(sd_internal_observations_project_manager_adapter);
        spinnerProjectManager.setOnItemSelectedListener(this);
        Bundle bundle = getArguments();
        // Both keys mark an open observation being reopened; otherwise the form is for a new
        // observation and gets its defaults from the database. The arguments must be present, or
        // containsKey is called on null.
        if (bundle.containsKey("isOldInspection") && bundle.containsKey("object")) {    //For Open Observations
            inspection_observation_model = (Inspection_Observation_Model) bundle.getSerializable("object");
            customTextViewSupervisorEnggName.setText(inspection_observation_model.getSwnEnggSupervisorName());

            String locationName = inspection_observation_model.getLocationName();
            String locationID = inspection_observation_model.getLocationID();
            // An observation without a location name falls back to the placeholder label and ID
            // "0". This is the same pair onActivityResult stores when the location dialog returns
            // no name.
            if (TextUtils.isEmpty(locationName)) {
                locationName = "Select Location";
                customTextViewLocation.setText("Select Location");
                createInternalObservationModel.setLocationID("0");
                createInternalObservationModel.setLocationName("Select Location");
            } else {
                customTextViewLocation.setText(locationName);
                createInternalObservationModel.setLocationID(locationID);
                createInternalObservationModel.setLocationName(locationName);
            }
            System.out.println("Location Id : " + locationID + " Location Name : " + locationName);

            customEditTextLocationDetails.setText(inspection_observation_model.getLocationDetails());
            customEditTextLocationDetails.setText(inspection_observation_model.getLocationDetails());

            // IDs are compared as integers, so "07" matches "7", and the string "null" counts as
            // missing. A non-numeric ID throws NumberFormatException. With no match, the spinner
            // keeps its current position.
            if (inspection_observation_model.getSwnProjectManagerID() != null && !inspection_observation_model.getSwnProjectManagerID().isEmpty() && !inspection_observation_model.getSwnProjectManagerID().equals("null")) {
                for (int index = 0; index < sd_internal_observations_project_manager_modelArrayList.size(); index++) {
                    if (Integer.parseInt(sd_internal_observations_project_manager_modelArrayList.get(index).getSwnProjectManagerID()) == Integer.parseInt(inspection_observation_model.getSwnProjectManagerID())) {
                        spinnerProjectManager.setSelection(index);
                        break;
                    }
                }
            }
            // The observation's manager is stored even when no list entry matched. Any later
            // onItemSelected callback replaces it with the entry the spinner reports.
            createInternalObservationModel.setSwnProjectManagerID(inspection_observation_model.getSwnProjectManagerID());
            createInternalObservationModel.setSwnProjectManagerName(inspection_observation_model.getSwnProjectManagerName());
            createInternalObservationModel.setLocationDetails(inspection_observation_model.getLocationDetails());

            if (inspection_observation_model.getSwnEnggSupervisorID() != null && !inspection_observation_model.getSwnEnggSupervisorID().isEmpty() && !inspection_observation_model.getSwnEnggSupervisorID().equals("null")) {
                createInternalObservationModel.setSwnEnggSupervisorID(inspection_observation_model.getSwnEnggSupervisorID());
                createInternalObservationModel.setSwnEnggSupervisorName(inspection_observation_model.getSwnEnggSupervisorName());
            } else {
                customTextViewSupervisorEnggName.setText("Select");
                createInternalObservationModel.setSwnEnggSupervisorID("");
                createInternalObservationModel.setSwnEnggSupervisorName("");
            }

            // A closed observation becomes fully read-only. Otherwise an assigned observation
            // number locks only the two location fields and leaves the supervisor and the manager
            // editable.
            if (Integer.parseInt(inspection_observation_model.getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                disableAllControls(false, linearLayoutMain);
            } else {
                if (inspection_observation_model.getObservationNumber() != null && !inspection_observation_model.getObservationNumber().isEmpty() && !inspection_observation_model.getObservationNumber().equals("null")) {
                    customTextViewLocation.setEnabled(false);
                    customTextViewLocation.setClickable(false);

                    customEditTextLocationDetails.setEnabled(false);
                    customEditTextLocationDetails.setClickable(false);
                } else {
                    customTextViewLocation.setEnabled(true);
                    customTextViewLocation.setClickable(true);

                    customEditTextLocationDetails.setEnabled(true);
                    customEditTextLocationDetails.setClickable(true);
                }
            }

            // Without "isFetch", the supervisor is cleared even when the observation carried one,
            // so the user has to pick it again before leaving this page.
            if (!bundle.containsKey("isFetch")) {
                customTextViewSupervisorEnggName.setText("Select");
                createInternalObservationModel.setSwnEnggSupervisorID("");
                createInternalObservationModel.setSwnEnggSupervisorName("");
            }
        } else {
            // For a new observation, the manager defaults to the spinner's selected entry, which
            // is position 0 right after setAdapter with a non-empty list. An empty list leaves
            // empty strings.
            if (sd_internal_observations_project_manager_modelArrayList != null) {
                if (sd_internal_observations_project_manager_modelArrayList.size() > 0) {
                    createInternalObservationModel.setSwnProjectManagerID(sd_internal_observations_project_manager_modelArrayList.get(spinnerProjectManager.getSelectedItemPosition()).getSwnProjectManagerID());
                    createInternalObservationModel.setSwnProjectManagerName(sd_internal_observations_project_manager_modelArrayList.get(spinnerProjectManager.getSelectedItemPosition()).getSwnProjectManagerName());
                } else {
                    createInternalObservationModel.setSwnProjectManagerID("");
                    createInternalObservationModel.setSwnProjectManagerName("");
                }
            } else {
                createInternalObservationModel.setSwnProjectManagerID("");
                createInternalObservationModel.setSwnProjectManagerName("");
            }

            // The supervisor defaults to the first one returned for the project and the HSE
            // department. With none, the model holds empty strings, which setUserVisibleHint
            // treats as missing.
            if (spcl_databaseHandler.getAllSWNEnggSupervisors(sd_updateInspectionModel.getProjectID(), "HSE") != null) {
                if (spcl_databaseHandler.getAllSWNEnggSupervisors(sd_updateInspectionModel.getProjectID(), "HSE").size() > 0) {
                    customTextViewSupervisorEnggName.setText(((SWNEnggSupervisorModel) spcl_databaseHandler.getAllSWNEnggSupervisors(sd_updateInspectionModel.getProjectID(), "HSE").get(0)).getSwnEnggSupervisorName());
                    createInternalObservationModel.setSwnEnggSupervisorID(((SWNEnggSupervisorModel) spcl_databaseHandler.getAllSWNEnggSupervisors(sd_updateInspectionModel.getProjectID(), "HSE").get(0)).getSwnEnggSupervisorID());
                    createInternalObservationModel.setSwnEnggSupervisorName(((SWNEnggSupervisorModel) spcl_databaseHandler.getAllSWNEnggSupervisors(sd_updateInspectionModel.getProjectID(), "HSE").get(0)).getSwnEnggSupervisorName());
                } else {
                    createInternalObservationModel.setSwnEnggSupervisorID("");
                    createInternalObservationModel.setSwnEnggSupervisorName("");
                }
            } else {
                createInternalObservationModel.setSwnEnggSupervisorID("");
                createInternalObservationModel.setSwnEnggSupervisorName("");
            }
        }
        // Anyone other than the inspection's creator gets a read-only form, whichever branch ran
        // above. The creator is compared case-insensitively with USERID from shared preferences.
        if (sd_updateInspectionModel != null) {
            if (!sd_updateInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                disableAllControls(false, linearLayoutMain);
            }
        }
    }

    /**
     * Walks the view tree depth-first. TorF sets only the enabled state; focus, key listeners and
     * clicks are removed in every case, so calling this with true does not restore interaction.
     */
    private void disableAllControls(boolean TorF, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(TorF);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(TorF, (ViewGroup) child);
            }
        }
        // the read-more link stays usable on a read-only form
        txt_read_more_for_LocationDetails.setEnabled(true);
        txt_read_more_for_LocationDetails.setClickable(true);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the list the adapter was built over. This keeps the model's manager
        // in step with the spinner, including selections made through setSelection in
        // initializeUI.
        createInternalObservationModel.setSwnProjectManagerID(sd_internal_observations_project_manager_modelArrayList.get(position).getSwnProjectManagerID());
        createInternalObservationModel.setSwnProjectManagerName(sd_internal_observations_project_manager_modelArrayList.get(position).getSwnProjectManagerName());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Notifications from either shared model arrive here but change nothing on this page.
     */
    @Override
    public void update(Observable observable, Object data) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Name_Engg_Supervisor_Value:
                // An empty label, or one reading "None" in any case, is taken to mean there are no
                // supervisors to choose from, so a no-records toast is shown instead of the list.
                if (!customTextViewSupervisorEnggName.getText().toString().trim().isEmpty()) {
                    if (!customTextViewSupervisorEnggName.getText().toString().trim().equalsIgnoreCase("None")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("projectID", sd_updateInspectionModel.getProjectID());
                        bundle.putString("department", "HSE");
                        bundle.putString("title", getResources().getString(R.string.engg_supervisor_list_title));
                        bundle.putString("hint", getResources().getString(R.string.hint_engg_supervisor_name));
                        EngineerSupervisorListFragment engineerSupervisorListFragment = new EngineerSupervisorListFragment();
                        engineerSupervisorListFragment.setArguments(bundle);
                        // Request code 107 routes the chosen employee back to onActivityResult on
                        // this fragment.
                        engineerSupervisorListFragment.setTargetFragment(this, 107);
                        engineerSupervisorListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        engineerSupervisorListFragment.show(fragmentManager, getResources().getString(R.string.action_by_list_screen_name));
                    } else {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                    }
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;
            case R.id.textView_Location:
                // Compares with the localized none label rather than a literal. The flag is sent
                // as "selecteLocationfalg" and cleared once the result is handled.
                if (!customTextViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    SelectLocationFlag = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("projectID", sd_updateInspectionModel.getProjectID());
                    bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    LocationListFragment locationListFragment = new LocationListFragment();
                    locationListFragment.setArguments(bundle);
                    // Request code 103 routes the picked location back to onActivityResult.
                    locationListFragment.setTargetFragment(this, 103);
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationListFragment.show(getFragmentManager(), "Select");
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;
        }
    }

    /**
     * True from opening the location list until its result is handled; in this file it is only
     * passed along as an argument.
     */
    boolean SelectLocationFlag = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 107:
                // An empty name shows "Select", yet both extras are stored as given. The model may
                // therefore hold an empty or null supervisor ID, which keeps setUserVisibleHint
                // returning to page 0.
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    customTextViewSupervisorEnggName.setText("Select");
                } else {
                    customTextViewSupervisorEnggName.setText(data.getStringExtra("employeeName"));
                }
                createInternalObservationModel.setSwnEnggSupervisorID(data.getStringExtra("employeeID"));
                createInternalObservationModel.setSwnEnggSupervisorName(data.getStringExtra("employeeName"));
                break;
            case 103:
                // Defaults to "0", so a location list that returns no name also resets the open
                // observation's ID to the placeholder value.
                String id = "0";
                if (TextUtils.isEmpty(data.getStringExtra("locationName"))) {
                    customTextViewLocation.setText("Select Location");
                    createInternalObservationModel.setLocationID("0");
                } else {
                    customTextViewLocation.setText(data.getStringExtra("locationName"));
                    createInternalObservationModel.setLocationID(data.getStringExtra("locationID"));
                    id = data.getStringExtra("locationID");
                }
                // The name is taken from the label, so an empty result stores "Select Location",
                // matching initializeUI's fallback.
                createInternalObservationModel.setLocationName(customTextViewLocation.getText().toString());

                // setUserVisibleHint copies this ID into the model when the page is left. Without
                // this update, swiping away would restore the location the observation was opened
                // with.
                if (inspection_observation_model != null) {
                    inspection_observation_model.setLocationID(id);
                }
                SelectLocationFlag = false;
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs when another page becomes current. The model null check covers calls made before
        // onCreateView has run.
        if (!isVisibleToUser) {
            //For saving data on Open observation Swipe page tab one to tab second ///

            if (createInternalObservationModel != null) {
                if (inspection_observation_model != null) {
                    createInternalObservationModel.setLocationID(inspection_observation_model.getLocationID());
                }
                createInternalObservationModel.setLocationName(customTextViewLocation.getText().toString().trim());
                createInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());

                // A supervisor ID that is null, empty or the string "null" sends the pager back to
                // page 0, for example after the "isFetch" reset in initializeUI cleared it.
                if (createInternalObservationModel.getSwnEnggSupervisorID() == null || createInternalObservationModel.getSwnEnggSupervisorID().isEmpty() || createInternalObservationModel.getSwnEnggSupervisorID().equals("null")) {
                    viewPager.setCurrentItem(0);
                }
            }
        }

    }

    /**
     * THEME must be a color string that Color.parseColor accepts, such as "#3F51B5"; an
     * unrecognized value throws IllegalArgumentException. txt_read_more_for_LocationDetails must
     * already be bound.
     */
    public void applyTheme(String THEME) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), THEME);
        txt_read_more_for_LocationDetails.setTextColor(Color.parseColor(THEME));
    }
}

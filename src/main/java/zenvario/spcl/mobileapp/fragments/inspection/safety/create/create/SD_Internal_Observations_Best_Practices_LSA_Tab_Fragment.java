/*
 * Builds the best-practice tab of a paged create form. It loads level and status choices from the
 * local database, lets the user pick a location through a picker dialog, and copies each entry
 * into the CreateInternalObservationModel shared through SPCL_Application, so that other parts of
 * the form read the same values. onCreateView fetches the shared models, clears their unrelated
 * fields, loads the lists and then calls initializeUI. initializeUI either prefills the widgets
 * from an Inspection_Observation_Model passed under "object" or seeds the model from the widgets'
 * initial state. Spinner callbacks, the picker result and setUserVisibleHint keep the model
 * current, and onDestroyView removes the observers added on creation.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Level_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Status_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Level_Details_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Status_Details_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.SD_CreateInspectionObserverModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class SD_Internal_Observations_Best_Practices_LSA_Tab_Fragment extends DialogFragment implements View.OnClickListener, Observer, AdapterView.OnItemSelectedListener {
    private View view;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LinearLayout linearLayoutApprovedBy,linearLayoutApprovedOn;
    /**
     * Rows read from the database in onCreateView; a spinner position is used directly as an index
     * into these lists, which also back the adapters.
     */
    private ArrayList<SD_Best_Practices_Level_Details_Model> bestPracticeLevelArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Status_Details_Model> bestPracticeStatusArrayList = new ArrayList<>();
    private SD_Best_Practices_Level_Adapter sd_best_practices_level_adapter;
    private SD_Best_Practices_Status_Adapter sd_best_practices_status_adapter;
    private Spinner spinnerLevel,spinnerStatus;
    private CustomTextView customTextViewLevelLabel,customTextViewStatusLabel,customTextViewLocation,customTextViewApprovedBy,customTextViewApprovedOnDate;
    private CustomEditText customEditTextDescription;
    private TextInputEditText customEditTextLocationDetails;
    private SPCL_Application safety_observation_application;
    /**
     * Application-wide model; this fragment writes location, level, status, description and
     * approval values into it and reads nothing back from it.
     */
    private CreateInternalObservationModel createInternalObservationModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private TextView txt_read_more, txt_read_more_for_LocationDetails;
    private int currentPageNumber = 0;
    private ViewPager viewPager;
    /**
     * Observed for the project ID that is sent to the location picker; that is the only value read
     * from it.
     */
    private SD_CreateInspectionObserverModel sd_createInspectionObserverModel;
    private Bundle bundle;
    /**
     * Set only when the arguments carry "object", which marks an edit of an existing record; it
     * stays null for a fresh entry.
     */
    private Inspection_Observation_Model inspection_observation_model;
    /**
     * Set to true before the picker opens and again when its result returns; nothing here resets
     * it to false.
     */
    boolean SelectLocationFlag = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.sd_walk_create_best_practices_fragment, container, false);
        // The container is taken to be the ViewPager hosting the tabs; any other parent would make
        // this cast fail.
        viewPager = (ViewPager) container;
        currentPageNumber = viewPager.getCurrentItem();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // The shared models come from the application so that every tab sees the same instances.
        // They must be fetched before clearData runs, because clearData writes into one of them.
        safety_observation_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = safety_observation_application.getCreateInternalObservationModel();
        this.createInternalObservationModel.addObserver(this);

        sd_createInspectionObserverModel = safety_observation_application.getSd_createInspectionObserverModel();
        this.sd_createInspectionObserverModel.addObserver(this);

        // Nulls observation-only fields such as category, root cause, corrective action and target
        // date, so values left from an earlier form do not carry into this best-practice record.
        clearData();

        // Both lists must be loaded before initializeUI, because the adapters and the status and
        // level lookups there use them.
        bestPracticeLevelArrayList = (ArrayList<SD_Best_Practices_Level_Details_Model>) spcl_databaseHandler.getAllBestPracticesLevel();
        bestPracticeStatusArrayList = (ArrayList<SD_Best_Practices_Status_Details_Model>) spcl_databaseHandler.getAllBestPracticesStatus();
        initializeUI();

        txt_read_more = (TextView) view.findViewById(R.id.txt_read_more);
        txt_read_more.setVisibility(View.VISIBLE);
        txt_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows the description's current text in a full-screen dialog; the text is read
                // at click time, so later edits are included.
                ReadMoreDialog dialogFragment = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", customEditTextDescription.getText().toString());
                bundle.putString("Title", "Description");
                dialogFragment.setArguments(bundle);
                dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                dialogFragment.show(getFragmentManager(), " Check");

            }
        });


        txt_read_more_for_LocationDetails = view.findViewById(R.id.txt_read_more_for_LocationDetails);
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);
        txt_read_more_for_LocationDetails.setClickable(true);
        txt_read_more_for_LocationDetails.setEnabled(true);
        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same read-more pattern as the description, here applied to the location details
                // field.
                ReadMoreDialog dialogFragment = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", customEditTextLocationDetails.getText().toString());
                bundle.putString("Title", "Location Details");
                dialogFragment.setArguments(bundle);
                dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                dialogFragment.show(getFragmentManager(), " Check");

            }
        });

        colorTheme = spcl_universalFunctions.globalTheme();
        // setCompoundDrawableTintList exists only from API 23, so older devices keep the default
        // icon colour. This runs after initializeUI because that is where the view is looked up.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            customTextViewApprovedOnDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        return view;
    }

    private void initializeUI(){

        linearLayoutApprovedBy = (LinearLayout) view.findViewById(R.id.llApprovedBy);
        linearLayoutApprovedOn = (LinearLayout) view.findViewById(R.id.llApprovedOn);
        // The approval rows are hidden, yet initializeUI still stores their text in the model when
        // no arguments are given.
        linearLayoutApprovedBy.setVisibility(View.GONE);
        linearLayoutApprovedOn.setVisibility(View.GONE);

        spinnerLevel = (Spinner) view.findViewById(R.id.spinner_Level);
        sd_best_practices_level_adapter = new SD_Best_Practices_Level_Adapter(getActivity(),R.layout.spinner_dropdown_row_item,R.id.textView_Training_Type_Value,bestPracticeLevelArrayList);
        spinnerLevel.setAdapter(sd_best_practices_level_adapter);
        spinnerLevel.setOnItemSelectedListener(this);

        spinnerStatus = (Spinner) view.findViewById(R.id.spinner_Status);
        sd_best_practices_status_adapter = new SD_Best_Practices_Status_Adapter(getActivity(),R.layout.spinner_dropdown_row_item,R.id.textView_Training_Type_Value,bestPracticeStatusArrayList);
        spinnerStatus.setAdapter(sd_best_practices_status_adapter);
        spinnerStatus.setOnItemSelectedListener(this);

        // New best practices always start as "Pending Approval"; the status cannot be changed here
        for(int i =0;i<bestPracticeStatusArrayList.size();i++){
            // If no row matches, the spinner stays on its first item and remains editable.
            if(bestPracticeStatusArrayList.get(i).getStatusName().equalsIgnoreCase("Pending Approval")) {
                spinnerStatus.setSelection(i);
                spinnerStatus.setClickable(false);
                spinnerStatus.setFocusable(false);
                spinnerStatus.setEnabled(false);
                break;
            }
        }

        customTextViewLocation = view.findViewById(R.id.textView_Location);

        // Checked before any prefill, so this sees the layout's default label; a location ID of
        // "0" stands for no location chosen.
        if(customTextViewLocation.getText().toString().equals("Select Location")){
            createInternalObservationModel.setLocationID("0");
        }

        customTextViewLocation.setOnClickListener(this);

        customTextViewApprovedBy = (CustomTextView) view.findViewById(R.id.textView_Approved_By_Value);

        customTextViewLevelLabel = view.findViewById(R.id.textView_Level_Label);
        customTextViewLevelLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewLevelLabel.getText().toString().trim()));

        customTextViewStatusLabel = view.findViewById(R.id.textView_Status_Label);
        customTextViewStatusLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewStatusLabel.getText().toString().trim()));

        customEditTextLocationDetails = view.findViewById(R.id.editText_LocationDetails);

        customEditTextDescription = view.findViewById(R.id.editText_Description);

        customTextViewApprovedOnDate = (CustomTextView) view.findViewById(R.id.textView_ApprovedOn_Value);
        // The approved-on value defaults to the device's current time, formatted as day/month/year
        // with 24-hour hours and minutes.
        customTextViewApprovedOnDate.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()));

        bundle = new Bundle();
        bundle = getArguments();
        // With no arguments this is a new entry, and the model is seeded from the widgets. If
        // arguments exist but lack the "object" key, nothing is prefilled or seeded.
        if (bundle != null) {
            if (bundle.containsKey("object")) {
                inspection_observation_model = (Inspection_Observation_Model) bundle.getSerializable("object");
                customEditTextLocationDetails.setText(inspection_observation_model.getLocationDetails());
                String locationName = inspection_observation_model.getLocationName();
                // An empty stored name falls back to the placeholder label, so the picker remains
                // the way to choose a location.
                if (TextUtils.isEmpty(locationName)) locationName = "Select Location";
                customTextViewLocation.setText(locationName);
                customEditTextDescription.setText(inspection_observation_model.getBestPracticeDescription());

                // The level is matched by name, ignoring case; with no match the spinner keeps its
                // first item.
                for (int j = 0; j < bestPracticeLevelArrayList.size(); j++) {
                    if (bestPracticeLevelArrayList.get(j).getLevelName().
                            equalsIgnoreCase(inspection_observation_model.getBestPracticeLevelName())) {
                        spinnerLevel.setSelection(j);
                        break;
                    }
                }


            }
        } else {
            // Reads the selected positions, so this expects both tables to return at least one
            // row. The status position is the "Pending Approval" row when the loop above found
            // one.
            createInternalObservationModel.setBestPracticeStatusId(bestPracticeStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusID());
            createInternalObservationModel.setBestPracticesStatusName(bestPracticeStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusName());

            createInternalObservationModel.setBestPracticeLevelID(bestPracticeLevelArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelID());
            createInternalObservationModel.setBestPracticeLevelName(bestPracticeLevelArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelName());

            createInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
            createInternalObservationModel.setLocationName(customTextViewLocation.getText().toString().trim());

            createInternalObservationModel.setBestPracticeDescription(customEditTextDescription.getText().toString().trim());
            createInternalObservationModel.setBestPracticeApprovedBy(customTextViewApprovedBy.getText().toString().trim());
            createInternalObservationModel.setBestPracticeApprovedOn(customTextViewApprovedOnDate.getText().toString().trim());

        }
    }

    /**
     * Only these fields are cleared. Location name and ID, level, status and description are left
     * for initializeUI, the callbacks and setUserVisibleHint to set.
     */
    private void  clearData(){
        createInternalObservationModel.setLocationDetails(null);
        createInternalObservationModel.setCategoryID(null);
        createInternalObservationModel.setDescription(null);
        createInternalObservationModel.setCategoryName(null);
        createInternalObservationModel.setClosureRemarks(null);
        createInternalObservationModel.setSwnProjectManagerName(null);
        createInternalObservationModel.setSwnProjectManagerID(null);
        createInternalObservationModel.setSwnEnggSupervisorName(null);
        createInternalObservationModel.setSwnEnggSupervisorID(null);
        createInternalObservationModel.setOtherRootCause(null);
        createInternalObservationModel.setRootCauseID(null);
        createInternalObservationModel.setActionByID(null);

        createInternalObservationModel.setComments(null);
        createInternalObservationModel.setConstructionActivityID(null);
        createInternalObservationModel.setCorrectiveActionID(null);
        createInternalObservationModel.setOtherRootCauseDescription(null);
        createInternalObservationModel.setOtherCorrectiveAction(null);
        createInternalObservationModel.setCorrectiveActionID(null);
        createInternalObservationModel.setImapctID(null);
        createInternalObservationModel.setLikelihoodID(null);
        createInternalObservationModel.setTargetDate(null);
    }

    /**
     * Reacts to no notification; changes in the observed models do not alter this tab.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the location picker for the current project; request code 105 ties the
            // picker's reply to onActivityResult below.
            case R.id.textView_Location:
                SelectLocationFlag = true;
                Bundle bundle = new Bundle();
                bundle.putString("projectID", sd_createInspectionObserverModel.getProjectID());
                bundle.putBoolean("selecteLocationfalg",SelectLocationFlag);
                LocationListFragment locationListFragment = new LocationListFragment();
                locationListFragment.setArguments(bundle);
                locationListFragment.setTargetFragment(SD_Internal_Observations_Best_Practices_LSA_Tab_Fragment.this, 105);
                locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                locationListFragment.show(getFragmentManager(), "Select Location");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 105: result from the location picker
        if (requestCode == 105) {
            // Defaults to "0", so an empty pick also clears the edit record's location. Example:
            // picking a location whose ID is "12" while editing stores "12" in both models; in a
            // fresh entry only the shared model changes.
            String locationID = "0";
            if (TextUtils.isEmpty(data.getStringExtra("locationName"))) {
                customTextViewLocation.setText("Select Location");
                createInternalObservationModel.setLocationID("0");
            } else {
                customTextViewLocation.setText(data.getStringExtra("locationName"));
                createInternalObservationModel.setLocationID(data.getStringExtra("locationID"));
                if (inspection_observation_model != null)
                    locationID = data.getStringExtra("locationID");
            }
            if (inspection_observation_model != null)
                inspection_observation_model.setLocationID(locationID);
            // The shared name always mirrors the label, including the placeholder text when
            // nothing was picked.
            createInternalObservationModel.setLocationName(customTextViewLocation.getText().toString());
            SelectLocationFlag = true;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Spinner also calls this once after layout for its initial selection, so the model picks
        // up a prefilled level as well. The position is read back from the spinner rather than the
        // argument; both refer to the same row.
        switch (parent.getId()) {
            case R.id.spinner_Level:
                createInternalObservationModel.setBestPracticeLevelID(bestPracticeLevelArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelID());
                createInternalObservationModel.setBestPracticeLevelName(bestPracticeLevelArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelName());
                break;
            case R.id.spinner_Status:
                createInternalObservationModel.setBestPracticeStatusId(bestPracticeStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusID());
                createInternalObservationModel.setBestPracticesStatusName(bestPracticeStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusName());
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onDestroyView() {
        // Observers are removed before the view goes away, so the long-lived application models
        // stop holding this fragment.
        createInternalObservationModel.deleteObserver(this);
        sd_createInspectionObserverModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // ViewPager calls this when the tab is swiped away. The current text fields are then
        // flushed into the shared model, because typing fires no listener in this fragment. The
        // null check skips calls made before onCreateView has fetched the model.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && createInternalObservationModel != null) {
            if (inspection_observation_model != null) {
                // While editing, the record's location ID, which onActivityResult keeps updated,
                // overrides the one in the shared model.
                createInternalObservationModel.setLocationID(inspection_observation_model.getLocationID());
            }
            createInternalObservationModel.setLocationName(customTextViewLocation.getText().toString().trim());
            createInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());

            createInternalObservationModel.setBestPracticeDescription(customEditTextDescription.getText().toString().trim());
        }
    }
}

/*
 * Shows and edits the best-practice section of a quality internal observation being updated, using
 * shared model objects held by the application. onCreateView inflates the layout, loads level and
 * status lists from the local database into two spinners, fills text views from the model, and
 * locks controls based on inspection and observation status. Spinner listeners and the location
 * picker write choices straight into the model. setUserVisibleHint refreshes the views from the
 * model when the tab is shown, and copies location details, level and status back into it when the
 * tab is hidden. The fragment registers as an Observer on two models in onCreateView and
 * unregisters in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Level_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Status_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Level_Details_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Status_Details_Model;
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.inspection.update.UpdateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer, but update() has an empty body, so views change only through onCreateView,
 * showData and setUserVisibleHint, never through model notifications.
 */
public class Update_Quality_Internal_Observations_Best_Practices_LSA_Tab_Fragment extends Fragment implements View.OnClickListener, Observer {

    private View view;
    private SD_Best_Practices_Level_Adapter bestPracticeLevelAdapter;
    private SD_Best_Practices_Status_Adapter bestPracticeStatusAdapter;
    /**
     * Both lists start empty, so the adapters get a valid empty list when the database has no
     * rows; onCreateView replaces them with database lists when rows exist, and the adapters are
     * built on whichever list the field then holds.
     */
    private ArrayList<SD_Best_Practices_Level_Details_Model> bestPracticesLevelArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Status_Details_Model> bestPracticesStatusArrayList = new ArrayList<>();
    private CustomTextView customTextViewLocation;
    private CustomTextView textView_Raised_By_Value;
    private CustomEditText customEditTextLocationDetails;
    private SPCL_Application safety_observation_application;
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;
    private CustomTextView textViewDescription;
    private EditText editTextDescription;
    private Spinner spinnerStatus;
    private Spinner spinnerLevel;
    private SharedPreferences sharedPreferences;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private LinearLayout rlCardMain, llCustomerName;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Spinner positions found by name matching in showData and setUserVisibleHint; when no name
     * matches they keep the value from the previous refresh, which is 0 the first time.
     */
    private int selectedStatusPosition = 0;
    private int getSelectedLevelPosition = 0;
    private TextView textViewLevelLabel;
    private TextView textViewStatusLabel;
    private TextView textViewCustomerName;
    private TextView textViewCustomerNameLabel;
    private TextView textViewApprovedBy,textViewApprovedOnDate;
    private CreateQualityInspectionModel createQualityInspectionModel;
     /**
      * Level position found in onCreateView by the first case-insensitive name match; it stays 0
      * when nothing matches.
      */
     int selectedLevelPosition=0;
    /**
     * Set true just before the location picker opens and passed to it in the bundle; reset to
     * false once the picker's reply reaches onActivityResult.
     */
    boolean SelectLocationFlag = false;
    private TextView txt_read_more_for_LocationDetails, txt_read_more_other;
    private UpdateQualityInspectionModel updateQualityInspectionModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_edit_quality_internal_observation_best_practices_lsa_tab_fragment, container, false);
        // Wires the read-more links before the other views are looked up. This is fine because the
        // click handlers read customEditTextLocationDetails and editTextDescription only when
        // clicked. It must run before disableAllControls and applyTheme, which both use the two
        // link fields.
        initReadMore(view);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Both models come from the application object, not from this fragment, so values written
        // here outlive this view and are read again when the view is recreated.
        updateQualityInternalObservationModel = spcl_application.getQualityUpdateInternalObservationModel();
        updateQualityInternalObservationModel.addObserver(this);
        updateQualityInspectionModel = spcl_application.getUpdateQualityInspectionModel();
        updateQualityInspectionModel.addObserver(this);
        llCustomerName = view.findViewById(R.id.rl_CustomerName);
        textViewCustomerNameLabel = view.findViewById(R.id.textView_CustomerName_Label);
        String customerName = textViewCustomerNameLabel.getText().toString().trim();
        // setCompulsoryAsterisk marks the label as required; the same read, mark and set-back
        // pattern is used for the level, status and description labels below.
        customerName = spcl_universalFunctions.setCompulsoryAsterisk(customerName).toString();
        textViewCustomerNameLabel.setText(customerName);

        textViewCustomerName = view.findViewById(R.id.textView_CustomerName);
        // The customer name row is shown only when the inspection type name equals the
        // customer-complaint constant, ignoring case; for other types the row is removed from
        // layout with GONE.
        if (updateQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME))
        {
            llCustomerName.setVisibility(View.VISIBLE);
            textViewCustomerName.setText(updateQualityInternalObservationModel.getCustomerName());
        }
        else
        {
            llCustomerName.setVisibility(View.GONE);
        }
        rlCardMain = view.findViewById(R.id.rl_CardMain);
        // get data (Best Practice Level) from database
        if (spcl_databaseHandler.getAllBestPracticesLevel().size() > 0) {
            bestPracticesLevelArrayList = (ArrayList<SD_Best_Practices_Level_Details_Model>) spcl_databaseHandler.getAllBestPracticesLevel();
            System.out.println("bestPracticesLevelArrayList:::" + bestPracticesLevelArrayList.toString());
            SD_Best_Practices_Level_Details_Model sd_best_practices_level_details_model = new SD_Best_Practices_Level_Details_Model();
            // Trims the level list according to the model's current level, always comparing
            // against fixed indexes 0, 1 and 2 rather than i. Traced with three database levels A,
            // B, C: with A, the first test matches on every pass and the list stays A, B, C. With
            // B, pass one removes A to give B, C, and pass two matches the new first item. With C,
            // pass one removes B to give A, C, and pass two removes A to give C. So the spinner
            // offers the current level and the levels listed after it.
            for (int i = 0; i < bestPracticesLevelArrayList.size(); i ++) {
                System.out.println("bestPracticesLevelArrayList:::" + bestPracticesLevelArrayList.get(i).getLevelName().toString());
                if(updateQualityInternalObservationModel.getBestPracticeLevelName().equalsIgnoreCase(bestPracticesLevelArrayList.get(0).getLevelName()))
                {
                    sd_best_practices_level_details_model = bestPracticesLevelArrayList.get(i);
                }
                else if(updateQualityInternalObservationModel.getBestPracticeLevelName().equalsIgnoreCase(bestPracticesLevelArrayList.get(1).getLevelName()))
                {
                    bestPracticesLevelArrayList.remove(0);
                }
                else if(updateQualityInternalObservationModel.getBestPracticeLevelName().equalsIgnoreCase(bestPracticesLevelArrayList.get(2).getLevelName()))
                {
                    bestPracticesLevelArrayList.remove(1);
                }
            }


        }

        // get data (Best Practice Status) from database
        if (spcl_databaseHandler.getAllBestPracticesStatus().size() > 0) {
            // The status list is used in database order without filtering; that order decides
            // which spinner position each status ID is mapped to further down.
            bestPracticesStatusArrayList = (ArrayList<SD_Best_Practices_Status_Details_Model>) spcl_databaseHandler.getAllBestPracticesStatus();

        }

        spinnerLevel = view.findViewById(R.id.spinner_Level);
        // setup the spinner Best Practices Dynamic Adapter
        bestPracticeLevelAdapter = new SD_Best_Practices_Level_Adapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, bestPracticesLevelArrayList);
        spinnerLevel.setAdapter(bestPracticeLevelAdapter);


        spinnerStatus = view.findViewById(R.id.spinner_Status);
        bestPracticeStatusAdapter = new SD_Best_Practices_Status_Adapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, bestPracticesStatusArrayList);
        spinnerStatus.setAdapter(bestPracticeStatusAdapter);


        // Each selection writes the chosen status name into the shared model at once, so the model
        // reflects it before the tab is hidden. The position indexes bestPracticesStatusArrayList,
        // which must stay the same list the adapter was built on.
        spinnerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                System.out.println("&&&&&&&:::" + position);
                statusSelectedName = bestPracticesStatusArrayList.get(position).getStatusName();
                updateQualityInternalObservationModel.setBestPracticeStatusName(statusSelectedName);
                System.out.println("statusSelectedName:::"+statusSelectedName);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
        // Same as the status listener, but the position indexes the level list after the trimming
        // above. Position 0 is therefore the model's current level only when trimming removed the
        // earlier entries.
        spinnerLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                System.out.println("&&&&&&&:::" + position);
                bpLevelName = bestPracticesLevelArrayList.get(position).getLevelName();
                updateQualityInternalObservationModel.setBestPracticeLevelName(bpLevelName);
                System.out.println("bpLevelName:::"+bpLevelName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        textViewApprovedBy = (CustomTextView) view.findViewById(R.id.textView_Approved_By_Value);
        textViewLevelLabel = (CustomTextView) view.findViewById(R.id.textView_Level_Label);
        String textViewLabel = textViewLevelLabel.getText().toString().trim();
        textViewLabel = spcl_universalFunctions.setCompulsoryAsterisk(textViewLabel).toString();
        textViewLevelLabel.setText(textViewLabel);
        textViewStatusLabel = (CustomTextView) view.findViewById(R.id.textView_Status_Label);
        String statusLabel = textViewStatusLabel.getText().toString().trim();
        statusLabel = spcl_universalFunctions.setCompulsoryAsterisk(statusLabel).toString();
        textViewStatusLabel.setText(statusLabel);

        editTextDescription = (CustomEditText) view.findViewById(R.id.editText_Description);
        // Not clicking alone does not stop editing; whether the description can be changed depends
        // on the disableAllControls sweep further down.
        editTextDescription.setClickable(false);
        textViewApprovedOnDate = (CustomTextView) view.findViewById(R.id.textView_ApprovedOn_Value);
        textViewDescription = (CustomTextView) view.findViewById(R.id.description_label);
        String descriptionLabel = textViewDescription.getText().toString().trim();
        descriptionLabel = spcl_universalFunctions.setCompulsoryAsterisk(descriptionLabel).toString();
        textViewDescription.setText(descriptionLabel);
        customTextViewLocation = (CustomTextView) view.findViewById(R.id.textView_Location);
        textView_Raised_By_Value = (CustomTextView) view.findViewById(R.id.textView_Raised_By_Value);
        customEditTextLocationDetails = (CustomEditText) view.findViewById(R.id.editText_LocationDetails);
        customTextViewLocation.setOnClickListener(this);
        String siteCodeName = updateQualityInternalObservationModel.getLocationName();
        // Raised-by text comes from a static field in Constants rather than from the model, and is
        // set again each time the tab becomes visible.
        textView_Raised_By_Value.setText(Constants.isRaisedbyName);
        // An empty model location name becomes the placeholder "Select Location" with ID "0", in
        // both the view and the model. Otherwise the model's existing ID and name are written back
        // unchanged and the view shows the name.
        if (TextUtils.isEmpty(siteCodeName)) {
            customTextViewLocation.setText("Select Location");
            updateQualityInternalObservationModel.setLocationID("0");
            updateQualityInternalObservationModel.setLocationName("Select Location");
        }
        else {
            customTextViewLocation.setText(siteCodeName);
            updateQualityInternalObservationModel.setLocationID(updateQualityInternalObservationModel.getLocationID());
            updateQualityInternalObservationModel.setLocationName(siteCodeName);
        }
        customEditTextLocationDetails.setText(updateQualityInternalObservationModel.getLocationDetails());
        textViewApprovedBy.setText(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
        textViewApprovedOnDate.setText(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

        Log.d("Location Detail[BP]:-", "" + updateQualityInternalObservationModel.getLocationDetails());

        System.out.println("Is Approver :- " + updateQualityInternalObservationModel.isBestPracticeApprover());
        // All controls are disabled in every branch. Only a closed inspection opened by a
        // best-practice approver passes true, which re-enables the level and status spinners after
        // the sweep.
        if (updateQualityInternalObservationModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS))
        {
            if (updateQualityInternalObservationModel.isBestPracticeApprover())
            {
                disableAllControls(false, (ViewGroup) rlCardMain,true);
            }
            else
            {
                disableAllControls(false, (ViewGroup) rlCardMain,false);
            }
        }
        else
        {
            disableAllControls(false, (ViewGroup) rlCardMain,false);
        }

        // Runs after the block above, so a closed observation disables the spinners again even for
        // an approver; moving it earlier would let the approver branch undo it.
        if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Closed")) {
            disableAllControls(false, (ViewGroup) rlCardMain,false);
        }

        if (spcl_application != null) {
            if (updateQualityInternalObservationModel != null) {
                System.out.println("========================================= On Create =========================================");
                //Display the values of updateQualityInternalObservationModel
                System.out.println("Best Practice Status Id :- " + updateQualityInternalObservationModel.getBestPracticeStatusId());
                System.out.println("Best Practice Status Name :- " + updateQualityInternalObservationModel.getBestPracticeStatusName());
            }
        }
        // The break makes the first case-insensitive match win. The try/catch skips an entry whose
        // comparison throws and continues with the next one. Once the spinner lays out, the
        // selection reaches the level listener, which writes that name back into the model.
        if (bestPracticesLevelArrayList != null && bestPracticesLevelArrayList.size() > 0) {

            for (int i = 0; i < bestPracticesLevelArrayList.size(); i++) {
                try {
                    if (updateQualityInternalObservationModel.getBestPracticeLevelName().equalsIgnoreCase(bestPracticesLevelArrayList.get(i).getLevelName())) {
                        selectedLevelPosition = i;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            spinnerLevel.setSelection(selectedLevelPosition);
        }

        if (bestPracticesStatusArrayList != null && bestPracticesStatusArrayList.size() > 0) {

            // Maps fixed status ID strings to positions 0, 1 and 2 in the database order; for
            // example, an ID of "84" selects position 1. An ID outside these three leaves the
            // spinner where it is.
            if(updateQualityInternalObservationModel.getBestPracticeStatusId().equalsIgnoreCase("83"))
            {
                spinnerStatus.setSelection(0);
            }
            if(updateQualityInternalObservationModel.getBestPracticeStatusId().equalsIgnoreCase("84"))
            {
                spinnerStatus.setSelection(1);
            }
            if(updateQualityInternalObservationModel.getBestPracticeStatusId().equalsIgnoreCase("85"))
            {
                spinnerStatus.setSelection(2);

            }

        }


        // showData always calls setSelection on both spinners, using a name match or else the kept
        // position (0 at first). Its choice therefore replaces the ID-based status selection made
        // just above.
        showData();
        // apply the theme to controls of the fragment
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Pairs with the addObserver calls in onCreateView, so the models stop holding this
        // fragment once its view is torn down.
        updateQualityInternalObservationModel.deleteObserver(this);
        updateQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Makes both read-more links visible. Each opens a ReadMoreDialog with "text" and "Title"
     * arguments, and the text is read from its field at click time, so the dialog shows what is
     * currently typed.
     */
    private void initReadMore(View view) {
        txt_read_more_for_LocationDetails = (TextView) view.findViewById(R.id.txt_read_more_for_LocationDetails);
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);
        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", customEditTextLocationDetails.getText().toString());
                bundle.putString("Title", "Location Details");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager( ), " Check");
            }
        });
        txt_read_more_other = (TextView) view.findViewById(R.id.text_read_more);
        txt_read_more_other.setVisibility(View.VISIBLE);
        txt_read_more_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editTextDescription.getText().toString());
                bundle.putString("Title", "Description");
                readMoreDialog.setArguments(bundle);
                readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                readMoreDialog.show(getFragmentManager( ), " Check");
            }
        });
    }

    /**
     * Latest names chosen in the spinners; they are declared here but written by the listeners set
     * up in onCreateView.
     */
    private String statusSelectedName = "";
    private String bpLevelName = "";


    /**
     * Appends three fixed status entries with IDs "1", "2" and "3" after any rows already in
     * bestPracticesStatusArrayList. These IDs differ from the "83" to "85" IDs that onCreateView
     * maps to positions.
     */
    private void addStatus() {
        SD_Best_Practices_Status_Details_Model sd_best_practices_status_details_model;

        sd_best_practices_status_details_model = new SD_Best_Practices_Status_Details_Model();
        sd_best_practices_status_details_model.setStatusID("1");
        sd_best_practices_status_details_model.setStatusName("Pending Approval");
        bestPracticesStatusArrayList.add(sd_best_practices_status_details_model);


        sd_best_practices_status_details_model = new SD_Best_Practices_Status_Details_Model();
        sd_best_practices_status_details_model.setStatusID("2");
        sd_best_practices_status_details_model.setStatusName("Approved");
        bestPracticesStatusArrayList.add(sd_best_practices_status_details_model);


        sd_best_practices_status_details_model = new SD_Best_Practices_Status_Details_Model();
        sd_best_practices_status_details_model.setStatusID("3");
        sd_best_practices_status_details_model.setStatusName("Rejected");
        bestPracticesStatusArrayList.add(sd_best_practices_status_details_model);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Location:
                if (!customTextViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    SelectLocationFlag = true;
                    Bundle locationBundle = new Bundle();
                    locationBundle.putString("projectID", updateQualityInternalObservationModel.getProjectID());
                    locationBundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    locationBundle.putString("title", "Select Location");
                    LocationListFragment activitiesListFragment = new LocationListFragment();
                    activitiesListFragment.setArguments(locationBundle);
                    activitiesListFragment.setTargetFragment(this, 103);
                    activitiesListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    activitiesListFragment.show(getFragmentManager(), "Select Location");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 103: {
                if (TextUtils.isEmpty(data.getStringExtra("locationName"))) {
                    customTextViewLocation.setText("Select Location");
                    updateQualityInternalObservationModel.setLocationID("0");
                } else {
                    customTextViewLocation.setText(data.getStringExtra("locationName"));
                    updateQualityInternalObservationModel.setLocationID(data.getStringExtra("locationID"));
                }
                updateQualityInternalObservationModel.setLocationName(data.getStringExtra("locationName"));
                SelectLocationFlag = false;
                break;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {

            if (spcl_application != null && updateQualityInternalObservationModel != null) {
                customTextViewLocation.setText(updateQualityInternalObservationModel.getLocationName());
                customEditTextLocationDetails.setText(updateQualityInternalObservationModel.getLocationDetails());
                editTextDescription.setText(updateQualityInternalObservationModel.getBestPracticeDescription());
                textViewApprovedBy.setText(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
                textViewApprovedOnDate.setText(updateQualityInternalObservationModel.getBestPracticeApprovedOn());
                textView_Raised_By_Value.setText(Constants.isRaisedbyName);
                System.out.println("Best Practice Status Id :- " + updateQualityInternalObservationModel.getBestPracticeStatusId());
                System.out.println("Best Practice Status Name :- " + updateQualityInternalObservationModel.getBestPracticeStatusName());

                // No break here, so the last matching status wins; with no match the previous
                // selectedStatusPosition is kept. The level loop below behaves the same way with
                // getSelectedLevelPosition.
                for (int i = 0; i < bestPracticesStatusArrayList.size(); i++) {
                    if (updateQualityInternalObservationModel.getBestPracticeStatusName().equalsIgnoreCase(bestPracticesStatusArrayList.get(i).getStatusName())) {
                        selectedStatusPosition = i;
                    }
                }

                spinnerStatus.setSelection(selectedStatusPosition);

                for (int i = 0; i < bestPracticesLevelArrayList.size(); i++) {
                    if (updateQualityInternalObservationModel.getBestPracticeLevelName().equalsIgnoreCase(bestPracticesLevelArrayList.get(i).getLevelName())) {
                        getSelectedLevelPosition = i;
                    }
                }
                spinnerLevel.setSelection(getSelectedLevelPosition);
                if (updateQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME))
                {
                    System.out.println("Customer Name :- " + updateQualityInternalObservationModel.getCustomerName());
                    llCustomerName.setVisibility(View.VISIBLE);
                    textViewCustomerName.setText(updateQualityInternalObservationModel.getCustomerName());
                }
                else
                {
                    llCustomerName.setVisibility(View.GONE);
                }
            }
        } else {
            // Leaving the tab copies location details, level and status from the views into the
            // model. The emptiness checks ask the database again, while the values are read from
            // the local lists at each spinner's selected position, so those lists must back the
            // adapters.
            if (spcl_application != null && updateQualityInternalObservationModel != null) {
                updateQualityInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
                // best practice level id
                if (spcl_databaseHandler.getAllBestPracticesLevel().size() > 0) {
                    updateQualityInternalObservationModel.setBestPracticeLevelID(bestPracticesLevelArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelID());
                    updateQualityInternalObservationModel.setBestPracticeLevelName(bestPracticesLevelArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelName());
                } else {
                    updateQualityInternalObservationModel.setBestPracticeLevelID("");
                    updateQualityInternalObservationModel.setBestPracticeLevelName("");
                }
                // best practice status id
                if (spcl_databaseHandler.getAllBestPracticesStatus().size() > 0) {
                    updateQualityInternalObservationModel.setBestPracticeStatusId(bestPracticesStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusID());
                    updateQualityInternalObservationModel.setBestPracticeStatusName(bestPracticesStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusName());
                } else {
                    updateQualityInternalObservationModel.setBestPracticeStatusId("");
                    updateQualityInternalObservationModel.setBestPracticeStatusName("");
                }
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Copies model values into the views and reselects both spinners by name, the same work the
     * visible branch of setUserVisibleHint does except for the raised-by text. It returns silently
     * when the application or model is null.
     */
    public void showData() {
        if (spcl_application != null && updateQualityInternalObservationModel != null) {
            customTextViewLocation.setText(updateQualityInternalObservationModel.getLocationName());
            customEditTextLocationDetails.setText(updateQualityInternalObservationModel.getLocationDetails());
            editTextDescription.setText(updateQualityInternalObservationModel.getBestPracticeDescription());
            textViewApprovedBy.setText(updateQualityInternalObservationModel.getBestPracticeApprovedByName());
            textViewApprovedOnDate.setText(updateQualityInternalObservationModel.getBestPracticeApprovedOn());

            System.out.println("Best Practice Status Id :- " + updateQualityInternalObservationModel.getBestPracticeStatusId());
            System.out.println("Best Practice Status Name :- " + updateQualityInternalObservationModel.getBestPracticeStatusName());

            for (int i = 0; i < bestPracticesStatusArrayList.size(); i++) {
                if (updateQualityInternalObservationModel.getBestPracticeStatusName().equalsIgnoreCase(bestPracticesStatusArrayList.get(i).getStatusName())) {
                    selectedStatusPosition = i;
                }
            }

            spinnerStatus.setSelection(selectedStatusPosition);

            for (int i = 0; i < bestPracticesLevelArrayList.size(); i++) {
                if (updateQualityInternalObservationModel.getBestPracticeLevelName().equalsIgnoreCase(bestPracticesLevelArrayList.get(i).getLevelName())) {
                    getSelectedLevelPosition = i;
                }
            }
            spinnerLevel.setSelection(getSelectedLevelPosition);
            if (updateQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME))
            {
                System.out.println("Customer Name :- " + updateQualityInternalObservationModel.getCustomerName());
                llCustomerName.setVisibility(View.VISIBLE);
                textViewCustomerName.setText(updateQualityInternalObservationModel.getCustomerName());
            }
            else
            {
                llCustomerName.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Recursively walks parentView and sets every descendant's enabled state to value. It also
     * makes each descendant non-focusable and non-clickable and removes its key listener. After
     * each level's sweep, a bool of true re-enables both spinners, and both read-more links are
     * always re-enabled so they stay usable on a locked form. This tail runs at every recursion
     * level and the outermost call finishes last, so its re-enabling is what remains.
     */
    private void disableAllControls(boolean value, ViewGroup parentView, boolean bool) {
        for (int i = 0; i < parentView.getChildCount(); i++) {
            View child = parentView.getChildAt(i);
            child.setEnabled(value);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(value, (ViewGroup) child,bool);
            }
        }
            if(bool)
            {
                spinnerStatus.setEnabled(true);
                spinnerStatus.setFocusable(true);
                spinnerStatus.setClickable(true);
                spinnerLevel.setEnabled(true);
                spinnerLevel.setFocusable(true);
                spinnerLevel.setClickable(true);
            }
            txt_read_more_other.setEnabled(true);
            txt_read_more_other.setClickable(true);

        txt_read_more_for_LocationDetails.setEnabled(true);
        txt_read_more_for_LocationDetails.setClickable(true);

    }
    /**
     * Tints the toolbar through the shared helper and colors both read-more links. colorTheme must
     * be a string that Color.parseColor accepts, such as "#RRGGBB", or it throws
     * IllegalArgumentException.
     */
    public void applyTheme(String colorTheme)
    {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        txt_read_more_for_LocationDetails.setTextColor(Color.parseColor(colorTheme));
        txt_read_more_other.setTextColor(Color.parseColor(colorTheme));
    }
}

/*
 * Hosts the best-practices tab of the HSE internal-observation create form, inside a ViewPager. It
 * fills level and status spinners from the local database, offers a location picker and two
 * read-more dialogs, and stamps the approved-on time. All edits are written into a
 * CreateHSEInternalObservationModel held by the application object, so the values outlive this
 * fragment. A serialized observation under "object" in the arguments seeds the model and views for
 * editing. With no arguments, the defaults shown are written instead. Spinner picks, the picker
 * result and hiding the tab each push the current values back into the model.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Level_Adapter;
import zenvario.spcl.mobileapp.adapter.bestpractices.create.SD_Best_Practices_Status_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.model.Quality_Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Level_Details_Model;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Status_Details_Model;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.CreateHSEInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateHSEInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

/**
 * Registers as an observer of two application-held models, handles the location tap, both spinners
 * and the picker's result, and flushes text fields whenever the ViewPager hides the page.
 */
public class Create_HSE_Internal_Observations_Best_Practices_LSA_Tab_Fragment extends Fragment implements View.OnClickListener, Observer, AdapterView.OnItemSelectedListener {

    private View view;
    private SPCL_Application safety_observation_application;
    private LinearLayout llCustomerName;
    private CustomTextView description_label;
    private TextView textViewCustomerNameLabel;
    private EditText editTextCustomerName;
    /**
     * Obtained from SPCL_Application rather than created here, so whatever this tab writes stays
     * in that object after the view is destroyed.
     */
    private CreateHSEInternalObservationModel createQualityInternalObservationModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private Spinner spinnerStatus, spinnerLevel;
    /**
     * Replaced in onCreateView by the database rows; an index into this list is the same as the
     * level spinner's position.
     */
    private ArrayList<SD_Best_Practices_Level_Details_Model> best_practices_level_detailsModelsArrayList = new ArrayList<SD_Best_Practices_Level_Details_Model>();
    /**
     * Replaced in onCreateView by the database rows; an index into this list is the same as the
     * status spinner's position.
     */
    private ArrayList<SD_Best_Practices_Status_Details_Model> best_Practices_Status_DetailsArrayList = new ArrayList<SD_Best_Practices_Status_Details_Model>();
    private SD_Best_Practices_Status_Adapter sd_best_practices_status_adapter;
    private SD_Best_Practices_Level_Adapter sd_best_practices_level_adapter;
    private CustomTextView customTextViewLocation;
    private CustomEditText customEditTextLocationDetails, editTextDescription;
    /**
     * The two selected positions stay 0 when no saved name matches, so the spinner falls back to
     * its first row.
     */
    private int currentPageNumber = new Integer(0), SelectedLevelPosition = 0, SelectedStatusPosition = 0;
    private ViewPager viewPager;
    private Bundle bundle;
    private TextView textViewApprovedBy, textViewApprovedOnDate, textViewLevelLabel, textViewStatusLabel;
    private CreateHSEInspectionModel createQualityInspectionModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private TextView txt_read_more_for_LocationDetails, txt_read_more_other;
    /**
     * Set to true just before the location picker opens and passed to it; reset to false once a
     * result comes back.
     */
    boolean SelectLocationFlag = false;
    /**
     * Time of the last accepted location tap, on the elapsedRealtime clock; used to drop fast
     * repeat taps.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_quality_create_best_practices_lsa_tab_fragment, container, false);

        // The container is cast straight to ViewPager, so this fragment must be added directly to
        // a ViewPager; it also supplies currentPageNumber.
        viewPager = (ViewPager) container;
        currentPageNumber = viewPager.getCurrentItem();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        safety_observation_application = (SPCL_Application) getActivity().getApplication();
        createQualityInternalObservationModel = safety_observation_application.getHSEInternalObservationModel();
        // The two addObserver calls here are paired with the deleteObserver calls in
        // onDestroyView.
        createQualityInternalObservationModel.addObserver(this);

        colorTheme = spcl_universalFunctions.globalTheme();

        createQualityInspectionModel = safety_observation_application.getCreateHSEInspectionModel();
        createQualityInspectionModel.addObserver(this);

        llCustomerName = (LinearLayout) view.findViewById(R.id.rl_CustomerName);
        textViewCustomerNameLabel = (TextView) view.findViewById(R.id.textView_CustomerName_Label);
        description_label = (CustomTextView) view.findViewById(R.id.description_label);

        textViewCustomerNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCustomerNameLabel.getText().toString().trim()));
        description_label.setText(spcl_universalFunctions.setCompulsoryAsterisk(description_label.getText().toString().trim()));
        editTextCustomerName = (EditText) view.findViewById(R.id.editText_CustomerName);

        // The customer-name row is shown only when the model's inspection type name matches the
        // customer-complaint constant, ignoring case; otherwise it is GONE and takes no space.
        if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
            llCustomerName.setVisibility(View.VISIBLE);
        } else {
            llCustomerName.setVisibility(View.GONE);
        }


        // Both lists come from the database before the adapters are built, so the adapters and the
        // index lookups below use the same row order.
        best_practices_level_detailsModelsArrayList = (ArrayList<SD_Best_Practices_Level_Details_Model>) spcl_databaseHandler.getAllBestPracticesLevel();
        best_Practices_Status_DetailsArrayList = (ArrayList<SD_Best_Practices_Status_Details_Model>) spcl_databaseHandler.getAllBestPracticesStatus();
        spinnerLevel = (Spinner) view.findViewById(R.id.spinner_Level);
        sd_best_practices_level_adapter = new SD_Best_Practices_Level_Adapter(getActivity(),
                R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, best_practices_level_detailsModelsArrayList);
        spinnerLevel.setAdapter(sd_best_practices_level_adapter);
        spinnerLevel.setOnItemSelectedListener(this);

        spinnerStatus = (Spinner) view.findViewById(R.id.spinner_Status);
        sd_best_practices_status_adapter = new SD_Best_Practices_Status_Adapter(getActivity(),
                R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, best_Practices_Status_DetailsArrayList);
        spinnerStatus.setAdapter(sd_best_practices_status_adapter);
        spinnerStatus.setOnItemSelectedListener(this);

        textViewApprovedBy = (CustomTextView) view.findViewById(R.id.textView_Approved_By_Value);
        textViewLevelLabel = (CustomTextView) view.findViewById(R.id.textView_Level_Label);
        textViewLevelLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewLevelLabel.getText().toString().trim()));

        textViewStatusLabel = (CustomTextView) view.findViewById(R.id.textView_Status_Label);
        textViewStatusLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewStatusLabel.getText().toString().trim()));

        editTextDescription = (CustomEditText) view.findViewById(R.id.editText_Description);
        editTextDescription.setHint("Description");

        textViewApprovedOnDate = (CustomTextView) view.findViewById(R.id.textView_ApprovedOn_Value);
        // Approved-on shows the time the view was created, formatted day/month/year followed by
        // 24-hour hours and minutes, and is not updated after that.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String currentDate = formatter.format(new Date());
        textViewApprovedOnDate.setText(currentDate);

        customTextViewLocation = (CustomTextView) view.findViewById(R.id.textView_Location);
        customEditTextLocationDetails = (CustomEditText) view.findViewById(R.id.editText_LocationDetails);
        customEditTextLocationDetails.setHint("Location Details");

        customTextViewLocation.setOnClickListener(this);

        // Arguments decide the mode: with an "object" entry the saved values are loaded, with no
        // arguments the displayed defaults are written, and with arguments but no "object" neither
        // happens.
        bundle = new Bundle();
        bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("object")) {
                Quality_Inspection_Observation_Model internal_observation_model = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");
                // The saved location, level, description and status are copied into both the
                // shared model and the views, so the model matches the screen before the user
                // edits anything. Approved-by and approved-on are not copied in this branch.
                createQualityInternalObservationModel.setLocationDetails(internal_observation_model.getLocationDetails());
                createQualityInternalObservationModel.setLocationName(internal_observation_model.getLocationName());
                customEditTextLocationDetails.setText(internal_observation_model.getLocationDetails());
                String locationName = internal_observation_model.getLocationName();
                // An empty or null saved name shows the "Select Location" placeholder instead of a
                // blank field.
                if (TextUtils.isEmpty(locationName)) {
                    locationName = "Select Location";
                }
                customTextViewLocation.setText(locationName);
                createQualityInternalObservationModel.setBestPracticeLevelID(internal_observation_model.getBestPracticeLevelID());
                createQualityInternalObservationModel.setBestPracticeLevelName(internal_observation_model.getBestPracticeLevelName());
                editTextDescription.setText(internal_observation_model.getBestPracticeDescription());
                createQualityInternalObservationModel.setBestPracticeDescription(internal_observation_model.getBestPracticeDescription());
                createQualityInternalObservationModel.setBestPracticeStatusId(internal_observation_model.getInspectionStatusId());
                createQualityInternalObservationModel.setBestPracticeStatusName(internal_observation_model.getBestPracticeStatusName());

                if (best_practices_level_detailsModelsArrayList != null && best_practices_level_detailsModelsArrayList.size() > 0) {
                    // Finds the first level whose name matches the saved one, ignoring case. With
                    // levels [Low, Medium, High] and a saved "medium", the loop stops at i = 1.
                    // The try/catch lets a null name on either side skip that row instead of
                    // ending the method.
                    for (int i = 0; i < best_practices_level_detailsModelsArrayList.size(); i++) {
                        try {
                            if (internal_observation_model.getBestPracticeLevelName().equalsIgnoreCase(best_practices_level_detailsModelsArrayList.get(i).getLevelName())) {
                                SelectedLevelPosition = i;
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Setting the selection later fires onItemSelected, which writes the same
                    // level back into the model.
                    spinnerLevel.setSelection(SelectedLevelPosition);
                }

                if (best_Practices_Status_DetailsArrayList != null && best_Practices_Status_DetailsArrayList.size() > 0) {
                    for (int i = 0; i < best_Practices_Status_DetailsArrayList.size(); i++) {
                        // Unlike the level loop, this has no try/catch; a null best-practice
                        // status name matches nothing. Status is matched on the best-practice
                        // status name stored above.
                        if (internal_observation_model.getBestPracticeStatusName() != null && internal_observation_model.getBestPracticeStatusName().equalsIgnoreCase(best_Practices_Status_DetailsArrayList.get(i).getStatusName())) {
                            SelectedStatusPosition = i;
                            break;
                        }
                    }
                    spinnerStatus.setSelection(SelectedStatusPosition);
                }

                // The attachment lists are only logged here; neither is put into the views or the
                // model.
                if (internal_observation_model.getObservationImageAttachmentsArrayList() != null) {
                    System.out.println("Image Array List Size :- " + internal_observation_model.getObservationImageAttachmentsArrayList().size());
                }

                if (internal_observation_model.getObservationDocumentAttachmentsArrayList() != null) {
                    System.out.println("Document Array List Size :- " + internal_observation_model.getObservationDocumentAttachmentsArrayList().size());
                }

            }
        } else {
            // Right after setAdapter a spinner with rows selects position 0, so this seeds the
            // model with the first level and status. The spinner reports -1 when a table is empty,
            // so both tables need at least one row.
            createQualityInternalObservationModel.setBestPracticeLevelID(best_practices_level_detailsModelsArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelID());
            createQualityInternalObservationModel.setBestPracticeLevelName(best_practices_level_detailsModelsArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelName());
            createQualityInternalObservationModel.setLocationName(customTextViewLocation.getText().toString().trim());
            createQualityInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
            createQualityInternalObservationModel.setBestPracticeDescription(editTextDescription.getText().toString().trim());
            createQualityInternalObservationModel.setBestPracticeStatusId(best_Practices_Status_DetailsArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusID());
            createQualityInternalObservationModel.setBestPracticeStatusName(best_Practices_Status_DetailsArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusName());
            // Approved-by is taken from whatever the layout already shows, since nothing in this
            // class fills that view.
            createQualityInternalObservationModel.setBestPracticeApprovedBy(textViewApprovedBy.getText().toString().trim());
            createQualityInternalObservationModel.setBestPracticeApprovedOn(textViewApprovedOnDate.getText().toString().trim());
        }
        // Must run before the two setTextColor calls, because initReadMore assigns the two
        // read-more views they use.
        initReadMore(view);
        txt_read_more_other.setTextColor(Color.parseColor(colorTheme));
        txt_read_more_for_LocationDetails.setTextColor(Color.parseColor(colorTheme));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops the application-held models from keeping a reference to this
        // fragment after its view is gone.
        createQualityInternalObservationModel.deleteObserver(this);
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Binds both read-more links. Each one reads its field's text only at click time, so the
     * dialog shows the current edits and not the text present at binding.
     */
    private void initReadMore(View view) {

        txt_read_more_for_LocationDetails = (TextView) view.findViewById(R.id.txt_read_more_for_LocationDetails);
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);

        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMorefragment = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                // The dialog gets the text under "text" and its heading under "Title".
                bundle.putString("text", customEditTextLocationDetails.getText().toString());
                bundle.putString("Title", "Location Details");
                readMorefragment.setArguments(bundle);
                readMorefragment.setStyle(0, R.style.MyTheme);
                readMorefragment.show(getFragmentManager(), " Check");
            }
        });

        txt_read_more_other = (TextView) view.findViewById(R.id.txt_read_more_other);
        txt_read_more_other.setVisibility(View.VISIBLE);

        txt_read_more_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog readMorefragment = new ReadMoreDialog();
                Bundle bundle = new Bundle();
                bundle.putString("text", editTextDescription.getText().toString());
                bundle.putString("Title", "Description");
                readMorefragment.setArguments(bundle);
                readMorefragment.setStyle(0, R.style.MyTheme);
                readMorefragment.show(getFragmentManager(), " Check");
            }
        });
    }

    /**
     * Appends three fixed statuses, ids "1" to "3", to the end of the status list; when it runs
     * after the database load, their positions follow the database rows.
     */
    private void addStatus() {
        SD_Best_Practices_Status_Details_Model best_practices_status_detailsModel = new SD_Best_Practices_Status_Details_Model();
        best_practices_status_detailsModel.setStatusID("1");
        best_practices_status_detailsModel.setStatusName("Pending Approval");
        best_Practices_Status_DetailsArrayList.add(best_practices_status_detailsModel);

        SD_Best_Practices_Status_Details_Model best_practices_status_detailsModel1 = new SD_Best_Practices_Status_Details_Model();
        best_practices_status_detailsModel1.setStatusID("2");
        best_practices_status_detailsModel1.setStatusName("Approved");
        best_Practices_Status_DetailsArrayList.add(best_practices_status_detailsModel1);

        SD_Best_Practices_Status_Details_Model best_practices_status_detailsModel2 = new SD_Best_Practices_Status_Details_Model();
        best_practices_status_detailsModel2.setStatusID("3");
        best_practices_status_detailsModel2.setStatusName("Rejected");
        best_Practices_Status_DetailsArrayList.add(best_practices_status_detailsModel2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Location:
                // ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // When the location text equals the none label, a no-records toast is shown
                // instead of the picker.
                if (!customTextViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    SelectLocationFlag = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Location");
                    bundle.putString("projectID", createQualityInternalObservationModel.getProjectID());
                    bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    LocationListFragment locationlistFragment = new LocationListFragment();
                    locationlistFragment.setArguments(bundle);
                    // Request code 103 is the value onActivityResult checks to handle the chosen
                    // location.
                    locationlistFragment.setTargetFragment(this, 103);
                    locationlistFragment.setStyle(0, R.style.MyTheme);
                    locationlistFragment.show(getFragmentManager(), "Select Location");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;
        }
    }

    /**
     * Both models registered in onCreateView call this on notify; the method takes no action on
     * those notifications.
     */
    @Override
    public void update(Observable observable, Object data) {

    }


    /**
     * Reads the spinner's own selected position rather than the position argument and stores both
     * id and name, so the model always holds a pair from the same row.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {
            case R.id.spinner_Status:
                createQualityInternalObservationModel.setBestPracticeStatusId(best_Practices_Status_DetailsArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusID());
                createQualityInternalObservationModel.setBestPracticeStatusName(best_Practices_Status_DetailsArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusName());
                break;
            case R.id.spinner_Level:
                createQualityInternalObservationModel.setBestPracticeLevelID(best_practices_level_detailsModelsArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelID());
                createQualityInternalObservationModel.setBestPracticeLevelName(best_practices_level_detailsModelsArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelName());
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is matched only by request code; resultCode is not checked, so any return
        // with code 103 updates the location.
        if (requestCode == 103) {
            // An empty name shows the placeholder, and the next line but one stores the displayed
            // text, so the model's location name becomes "Select Location" in that case.
            if (TextUtils.isEmpty(data.getStringExtra("locationName"))) {
                customTextViewLocation.setText("Select Location");
            } else {
                customTextViewLocation.setText(data.getStringExtra("locationName"));
            }
            // The location id is stored exactly as returned, with no empty check, unlike the name.
            createQualityInternalObservationModel.setLocationID(data.getStringExtra("locationID"));
            createQualityInternalObservationModel.setLocationName(customTextViewLocation.getText().toString());
            SelectLocationFlag = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // This can be called before onCreateView, while the model field is still null, so the
            // null check skips the flush until the view exists.
            if (createQualityInternalObservationModel != null) {
                createQualityInternalObservationModel.setCustomerName(editTextCustomerName.getText().toString().trim());
                createQualityInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
                createQualityInternalObservationModel.setBestPracticeDescription(editTextDescription.getText().toString().trim());
                // Level and status are read again from the spinners, so the model matches the
                // visible rows even if no selection callback has run.
                createQualityInternalObservationModel.setBestPracticeLevelID(best_practices_level_detailsModelsArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelID());
                createQualityInternalObservationModel.setBestPracticeLevelName(best_practices_level_detailsModelsArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelName());
                createQualityInternalObservationModel.setBestPracticeStatusId(best_Practices_Status_DetailsArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusID());
                createQualityInternalObservationModel.setBestPracticeStatusName(best_Practices_Status_DetailsArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusName());
            }
        }
    }

}

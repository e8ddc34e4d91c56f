/*
 * Shows one ViewPager tab for entering the best-practice part of an internal quality observation:
 * level, status, location, location details, description, and a customer name that appears only
 * for the customer-complaint inspection type. onCreateView fills the level and status spinners
 * from the local database. It then either loads every field from a serialized observation passed
 * in the arguments under "object", or seeds the shared observation model from the default spinner
 * entries and the current view text. Later edits reach that model in three ways: through spinner
 * selection callbacks, through the location picker's result, and through a flush of the text
 * fields when the tab stops being visible. The fragment registers as an observer of two shared
 * models in onCreateView and removes itself in onDestroyView, so those two steps must stay paired.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import zenvario.spcl.mobileapp.observers.quality.inspection.create.CreateQualityInspectionModel;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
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

public class Create_Quality_Internal_Observations_Best_Practices_LSA_Tab_Fragment extends Fragment implements View.OnClickListener, Observer, AdapterView.OnItemSelectedListener {

    private View view;
    private SPCL_Application safety_observation_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private CreateQualityInspectionModel createQualityInspectionModel;
    private SD_Best_Practices_Level_Adapter sd_best_practices_level_adapter;
    private SD_Best_Practices_Status_Adapter sd_best_practices_status_adapter;
    private LinearLayout llCustomerName;
    private TextView textViewApprovedBy, textViewLevelLabel, textViewStatusLabel, textViewApprovedOnDate, textViewDescription;
    private CustomTextView customTextViewLocation;
    private EditText editTextCustomerName, editTextDescription;
    private CustomEditText customEditTextLocationDetails;
    private Spinner spinnerLevel, spinnerStatus;
    private TextView txt_read_more_other, txt_read_more_for_LocationDetails;
    private TextView textViewCustomerNameLabel, textView_Location_Label, textView_LocationDetails_Label;
    private Bundle bundle;
    private ViewPager viewPager;
    /**
     * These lists back the level and status spinners and are replaced by the database results in
     * onCreateView, so a spinner position is always a direct index into the matching list.
     */
    private ArrayList<SD_Best_Practices_Level_Details_Model> bestPracticeLevelArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Status_Details_Model> bestPracticesStatusArrayList = new ArrayList<>();
    /**
     * currentPageNumber records the pager item shown when the view was built; the two selected
     * positions hold the spinner indices matched from an edited observation and stay 0, the first
     * entry, when nothing matches.
     */
    private int currentPageNumber = 0, selectedLevelPosition = 0, selectedStatusPosition = 0;
    private CreateQualityInternalObservationModel createQualityInternalObservationModel;
    /**
     * Elapsed-realtime milliseconds of the last accepted location tap, used to drop repeat taps
     * that come within one second.
     */
    private long mLastClickTime = 0;
    /**
     * Set to true just before the location picker opens and passed to it in its arguments;
     * onActivityResult resets it to false when the picker's result arrives.
     */
    boolean SelectLocationFlag = false;

    public Create_Quality_Internal_Observations_Best_Practices_LSA_Tab_Fragment() {
        // Required empty public constructor
    }

    /**
     * The view must be inflated, and the model fetched, before any later callback here can run,
     * because each callback reads these views and the model.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_quality_create_best_practices_lsa_tab_fragment, container, false);

        // The container is cast to ViewPager, so this fragment must be added directly to a
        // ViewPager; any other parent makes the cast throw ClassCastException.
        viewPager = (ViewPager) container;
        currentPageNumber = viewPager.getCurrentItem();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // INITIALIZE APPLICATION CLASS OBJECT AND GETTING INSTANCE OF CREATE QUALITY INTERNAL OBSERVATION MODEL CLASS
        safety_observation_application = ((SPCL_Application) getActivity().getApplication());
        // The model comes from the application object, so values written here outlive this
        // fragment and can be read by any code that holds the same instance.
        createQualityInternalObservationModel = safety_observation_application.getQualityCreateInternalObservationModel();
        createQualityInternalObservationModel.addObserver(this);

        createQualityInspectionModel = safety_observation_application.getCreateQualityInspectionModel();
        createQualityInspectionModel.addObserver(this);

        llCustomerName = (LinearLayout) view.findViewById(R.id.rl_CustomerName);
        textViewCustomerNameLabel = (TextView) view.findViewById(R.id.textView_CustomerName_Label);
        textView_Location_Label = (TextView) view.findViewById(R.id.textView_Location_Label);
        textView_LocationDetails_Label = (TextView) view.findViewById(R.id.textView_LocationDetails_Label);
        // The label is trimmed and then passed through setCompulsoryAsterisk, which marks it as a
        // required field.
        textViewCustomerNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCustomerNameLabel.getText().toString().trim()));
        editTextCustomerName = (EditText) view.findViewById(R.id.editText_CustomerName);

        // The match ignores case; the customer-name row is hidden for every other inspection type,
        // and a null type name would throw here.
        if (createQualityInternalObservationModel.getInspectionTypeName().equalsIgnoreCase(Constants.KEY_CREATE_QUALITY_INSPECTION_CUSTOMER_COMPLAINT_TYPE_NAME)) {
            llCustomerName.setVisibility(View.VISIBLE);
        } else {
            llCustomerName.setVisibility(View.GONE);
        }

        // INITIALIZE BEST PRACTICES LEVEL ARRAY LIST OBJECT, BEST PRACTICE STATUS ARRAY LIST OBJECT AND FETCH ALL BEST PRACTICE FROM DATABASE
        bestPracticeLevelArrayList = (ArrayList<SD_Best_Practices_Level_Details_Model>) spcl_databaseHandler.getAllBestPracticesLevel();
        bestPracticesStatusArrayList = (ArrayList<SD_Best_Practices_Status_Details_Model>) spcl_databaseHandler.getAllBestPracticesStatus();

        // INITIALIZE BEST PRACTICES LEVEL SPINNER OBJECT, SET BEST PRACTICES LEVEL SPINNER ADAPTER AND SET ON ITEM SELECTED LISTENER
        spinnerLevel = (Spinner) view.findViewById(R.id.spinner_Level);
        // Both adapters use the same row layout and text view id, so level and status entries look
        // alike in their dropdowns.
        sd_best_practices_level_adapter = new SD_Best_Practices_Level_Adapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, bestPracticeLevelArrayList);
        spinnerLevel.setAdapter(sd_best_practices_level_adapter);
        spinnerLevel.setOnItemSelectedListener(this);

        // INITIALIZE BEST PRACTICES STATUS SPINNER OBJECT, SET BEST PRACTICES STATUS SPINNER ADAPTER AND SET ON ITEM SELECTED LISTENER
        spinnerStatus = (Spinner) view.findViewById(R.id.spinner_Status);
        sd_best_practices_status_adapter = new SD_Best_Practices_Status_Adapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, bestPracticesStatusArrayList);
        spinnerStatus.setAdapter(sd_best_practices_status_adapter);
        spinnerStatus.setOnItemSelectedListener(this);

        textViewApprovedBy = (CustomTextView) view.findViewById(R.id.textView_Approved_By_Value);


        textViewLevelLabel = (CustomTextView) view.findViewById(R.id.textView_Level_Label);
        textViewLevelLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewLevelLabel.getText().toString().trim()));
        textViewStatusLabel = (CustomTextView) view.findViewById(R.id.textView_Status_Label);
        textViewStatusLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewStatusLabel.getText().toString().trim()));

        textViewDescription = (CustomTextView) view.findViewById(R.id.description_label);
        textViewDescription.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewDescription.getText().toString().trim()));

        editTextDescription = (CustomEditText) view.findViewById(R.id.editText_Description);

        editTextDescription.setHint("Description");

        textViewApprovedOnDate = (CustomTextView) view.findViewById(R.id.textView_ApprovedOn_Value);

        // Approved-on is stamped with the device clock at view creation, as day/month/year
        // followed by 24-hour hours and minutes, and is not refreshed later.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String creation_date_time = sdf.format(new Date());
        textViewApprovedOnDate.setText(creation_date_time);

        customTextViewLocation = (CustomTextView) view.findViewById(R.id.textView_Location);
        customEditTextLocationDetails = (CustomEditText) view.findViewById(R.id.editText_LocationDetails);
        customEditTextLocationDetails.setHint("Location Details");
        customTextViewLocation.setOnClickListener(this);

        bundle = new Bundle();
        // The new Bundle is replaced at once by getArguments(), so bundle is null when no
        // arguments were set, and that null selects the fresh-entry branch below.
        bundle = this.getArguments();
        if (bundle != null) {
            // Edit mode needs a serialized observation under "object"; arguments without that key
            // leave both the views and the model as they are.
            if (bundle.containsKey("object")) {
                Quality_Inspection_Observation_Model quality_inspection_observation_model = (Quality_Inspection_Observation_Model) bundle.getSerializable("object");

                createQualityInternalObservationModel.setLocationDetails(quality_inspection_observation_model.getLocationDetails());
                createQualityInternalObservationModel.setLocationName(quality_inspection_observation_model.getLocationName());
                customEditTextLocationDetails.setText(quality_inspection_observation_model.getLocationDetails());

                String location = quality_inspection_observation_model.getLocationName();

                // A null or empty saved location name falls back to the placeholder "Select
                // Location" for display, while the model keeps the saved value set above.
                if (TextUtils.isEmpty(location)) {
                    location = "Select Location";
                }

                customTextViewLocation.setText(location);

                createQualityInternalObservationModel.setBestPracticeLevelID(quality_inspection_observation_model.getBestPracticeLevelID());
                createQualityInternalObservationModel.setBestPracticeLevelName(quality_inspection_observation_model.getBestPracticeLevelName());

                editTextDescription.setText(quality_inspection_observation_model.getBestPracticeDescription());
                createQualityInternalObservationModel.setBestPracticeDescription(quality_inspection_observation_model.getBestPracticeDescription());

                createQualityInternalObservationModel.setBestPracticeStatusId(quality_inspection_observation_model.getInspectionStatusId());
                createQualityInternalObservationModel.setBestPracticeStatusName(quality_inspection_observation_model.getBestPracticeStatusName());

                // Finds the first level whose name equals the saved level name, ignoring case; a
                // null saved name throws inside the try and is only printed, so position 0
                // remains. For example, levels [Site, Region, Zone] with the saved name "region"
                // give position 1.
                if (bestPracticeLevelArrayList != null && bestPracticeLevelArrayList.size() > 0) {

                    for (int i = 0; i < bestPracticeLevelArrayList.size(); i++) {
                        try {
                            if (quality_inspection_observation_model.getBestPracticeLevelName().equalsIgnoreCase(bestPracticeLevelArrayList.get(i).getLevelName())) {
                                selectedLevelPosition = i;
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A spinner reports selections through onItemSelected, so when that callback
                    // fires for this position it rewrites the model's level id and name from this
                    // list entry.
                    spinnerLevel.setSelection(selectedLevelPosition);
                }

                if (bestPracticesStatusArrayList != null && bestPracticesStatusArrayList.size() > 0) {

                    // This match uses the best-practice status name set above. It has no try, so
                    // each list entry's status name must not be null.
                    for (int i = 0; i < bestPracticesStatusArrayList.size(); i++) {
                        if (bestPracticesStatusArrayList.get(i).getStatusName().equalsIgnoreCase(quality_inspection_observation_model.getBestPracticeStatusName())) {
                            selectedStatusPosition = i;
                            break;
                        }
                    }

                    // The matched status index goes to the spinner, and through onItemSelected the
                    // model's status id and name come from this list entry.
                    spinnerStatus.setSelection(selectedStatusPosition);
                }

                // The attachment lists are only logged by size here; this class does not read them
                // in any other way.
                if (quality_inspection_observation_model.getObservationImageAttachmentsArrayList() != null) {
                    System.out.println("Image Array List Size :- " + quality_inspection_observation_model.getObservationImageAttachmentsArrayList().size());
                }

                if (quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList() != null) {
                    System.out.println("Document Array List Size :- " + quality_inspection_observation_model.getObservationDocumentAttachmentsArrayList().size());
                }
            }
        } else {

            // Fresh entry: the model is seeded from the spinners' current positions, which is the
            // first item on a new spinner, so both database lists must hold at least one entry or
            // these gets fail.
            createQualityInternalObservationModel.setBestPracticeLevelID(bestPracticeLevelArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelID());
            createQualityInternalObservationModel.setBestPracticeLevelName(bestPracticeLevelArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelName());
            // Before any pick, the location name stored is whatever text the layout gives the
            // location view.
            createQualityInternalObservationModel.setLocationName(customTextViewLocation.getText().toString().trim());
            createQualityInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
            createQualityInternalObservationModel.setBestPracticeDescription(editTextDescription.getText().toString().trim());
            createQualityInternalObservationModel.setBestPracticeStatusId(bestPracticesStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusID());
            createQualityInternalObservationModel.setBestPracticeStatusName(bestPracticesStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusName());
            createQualityInternalObservationModel.setBestPracticeApprovedBy(textViewApprovedBy.getText().toString().trim());
            createQualityInternalObservationModel.setBestPracticeApprovedOn(textViewApprovedOnDate.getText().toString().trim());
        }

        // initReadMore must run before applyTheme, because applyTheme colours the two read-more
        // views that initReadMore looks up.
        initReadMore(view);

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Both models registered in onCreateView are released here, so the shared models stop
        // holding a fragment whose view is gone.
        createQualityInternalObservationModel.deleteObserver(this);
        createQualityInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Shows both read-more links and wires each to open a ReadMoreDialog with a title and the
     * field's text; the text is read at click time, so it includes edits not yet copied to the
     * model.
     */
    private void initReadMore(View view) {

        txt_read_more_for_LocationDetails = view.findViewById(R.id.txt_read_more_for_LocationDetails);


        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);
        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReadMoreDialog dialog = new ReadMoreDialog();
                Bundle args = new Bundle();
                args.putString("text", customEditTextLocationDetails.getText().toString());
                args.putString("Title", "Location Details");
                dialog.setArguments(args);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                dialog.show(getFragmentManager(), " Check");
            }
        });
        txt_read_more_other = view.findViewById(R.id.txt_read_more_other);

        txt_read_more_other.setVisibility(View.VISIBLE);
        txt_read_more_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ReadMoreDialog dialog = new ReadMoreDialog();
                Bundle args = new Bundle();
                args.putString("text", editTextDescription.getText().toString());
                args.putString("Title", "Description");
                dialog.setArguments(args);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                dialog.show(getFragmentManager(), " Check");
            }
        });
    }

    /**
     * Appends three fixed statuses, with ids "1", "2" and "3", to the end of the status list,
     * after any entries it already holds.
     */
    private void addStatus() {

        SD_Best_Practices_Status_Details_Model pending_approval = new SD_Best_Practices_Status_Details_Model();
        pending_approval.setStatusID("1");
        pending_approval.setStatusName("Pending Approval");
        bestPracticesStatusArrayList.add(pending_approval);

        SD_Best_Practices_Status_Details_Model approved = new SD_Best_Practices_Status_Details_Model();
        approved.setStatusID("2");
        approved.setStatusName("Approved");
        bestPracticesStatusArrayList.add(approved);

        SD_Best_Practices_Status_Details_Model rejected = new SD_Best_Practices_Status_Details_Model();
        rejected.setStatusID("3");
        rejected.setStatusName("Rejected");
        bestPracticesStatusArrayList.add(rejected);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.textView_Location:
                // Debounce: a tap less than 1000 ms after the last accepted one returns at once.
                // For example, a tap 400 ms later is ignored, while one 1200 ms later opens the
                // picker.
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
                    FragmentManager fm = getFragmentManager();
                    LocationListFragment locationListFragment = new LocationListFragment();
                    locationListFragment.setArguments(bundle);
                    // Request code 103 links the picker's result to the matching case in
                    // onActivityResult; the picker gets the model's project id in its arguments.
                    locationListFragment.setTargetFragment(this, 103);
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationListFragment.show(fm, "Select Location");
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }

                break;
        }
    }

    /**
     * Which model fields change depends on the spinner's view id; the entry is looked up through
     * the spinner's current selection, which is the item being reported.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_Level:
                createQualityInternalObservationModel.setBestPracticeLevelID(bestPracticeLevelArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelID());
                createQualityInternalObservationModel.setBestPracticeLevelName(bestPracticeLevelArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelName());
                break;

            case R.id.spinner_Status:
                createQualityInternalObservationModel.setBestPracticeStatusId(bestPracticesStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusID());
                createQualityInternalObservationModel.setBestPracticeStatusName(bestPracticesStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusName());
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Notifications from either observed model arrive here but change nothing in this tab.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * The result code is not looked at, and data is used without a null check, so the picker must
     * always send an Intent for request 103.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 103:

                // An empty name puts the placeholder text back and leaves its colour unchanged; a
                // chosen name is shown in black.
                if (TextUtils.isEmpty(data.getStringExtra("locationName"))) {
                    customTextViewLocation.setText("Select Location");
                } else {
                    customTextViewLocation.setText(data.getStringExtra("locationName"));
                    customTextViewLocation.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
                }
                // The location id is stored even when it is empty, and the model's name is copied
                // from the displayed text, so an empty pick stores "Select Location" as the name.
                createQualityInternalObservationModel.setLocationID(data.getStringExtra("locationID"));
                createQualityInternalObservationModel.setLocationName(customTextViewLocation.getText().toString());
                SelectLocationFlag = false;
                break;
        }
    }

    /**
     * When the pager moves away from this tab, the text fields and spinner choices are copied into
     * the model; the null check skips calls that come before onCreateView has fetched the model.
     * Location name is not part of this flush because it is written when a location is picked.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (createQualityInternalObservationModel != null) {
                createQualityInternalObservationModel.setCustomerName(editTextCustomerName.getText().toString().trim());
                createQualityInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
                createQualityInternalObservationModel.setBestPracticeDescription(editTextDescription.getText().toString().trim());
                // These gets rely on the same non-empty lists as the fresh-entry seeding in
                // onCreateView.
                createQualityInternalObservationModel.setBestPracticeLevelID(bestPracticeLevelArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelID());
                createQualityInternalObservationModel.setBestPracticeLevelName(bestPracticeLevelArrayList.get(spinnerLevel.getSelectedItemPosition()).getLevelName());
                createQualityInternalObservationModel.setBestPracticeStatusId(bestPracticesStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusID());
                createQualityInternalObservationModel.setBestPracticeStatusName(bestPracticesStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusName());
            }
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or a named colour and throws
     * IllegalArgumentException for other strings, so colorTheme must use one of those forms; the
     * toolbar colour is set through the universal functions helper.
     */
    public void applyTheme(String colorTheme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        txt_read_more_other.setTextColor(Color.parseColor(colorTheme));
        txt_read_more_for_LocationDetails.setTextColor(Color.parseColor(colorTheme));
    }
}

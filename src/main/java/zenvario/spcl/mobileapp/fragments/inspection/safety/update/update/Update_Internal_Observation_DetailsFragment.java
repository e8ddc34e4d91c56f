/*
 * Shows and edits the details of one internal observation that belongs to an inspection update,
 * and keeps the shared CreateInternalObservationModel held by the application in step with the
 * form. onCreateView binds the layout and loads root causes and categories from the local
 * database. It then fills the form and the shared model either from an
 * Inspection_Observation_Model passed in the arguments, or from the first rows of the location,
 * category and root cause tables for a new observation. Later edits reach the same model through
 * the root cause spinner listener, the category and location picker results in onActivityResult,
 * and setUserVisibleHint when the page is hidden. The whole form is locked when the observation is
 * closed or already numbered, when the current user did not create the inspection, or when the
 * inspection is not open and no elevation flag is passed.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_WalkRootCauseAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.spinner.CategoryListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as its own click handler for the category and location fields, as an observer of both
 * shared models, and as the selection listener of the root cause spinner.
 */
public class Update_Internal_Observation_DetailsFragment extends DialogFragment implements View.OnClickListener, Observer, AdapterView.OnItemSelectedListener {
    private View view;
    private SPCL_Application spcl_application;
    private TextInputEditText customEditTextDescription, customEditTextLocationDetails,
            customEditTextOtherRootCause, customEditTextOtherRootCauseDescription;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private LinearLayout linearLayoutObservationNumber, rlRooCauseDescription, rlLocation, rlLocationDetails, rlOtherRooCause, linearLayoutMain;
    private CustomTextView textViewCategory, customTextViewLocation, customTextViewObservationNumber, customTextViewObservationDetails, customTextViewRootCauseLabel;
    private CustomTextView textViewTypeLabel, textViewCategoryLabel, textViewDescriptionLabel;
    private Spinner spinnerRootCauses;
    /**
     * Root causes in spinner order, so a spinner position is also an index into this list;
     * onCreateView replaces it with the "HSE" rows from the database.
     */
    private ArrayList<RootCauseDetails> sd_walkRootCauseDetailsArrayList;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SharedPreferences sharedPreferences;
    private Context context = getActivity();
    private CreateInternalObservationModel createInternalObservationModel;
    private SD_WalkRootCauseAdapter sd_walkRootCauseAdapter;
    private SD_UpdateInspectionModel sd_updateInspectionModel;
    /**
     * Placeholder text for the location field and also a sentinel: wherever the field shows
     * exactly this text, the model's location ID is set to "0".
     */
    private static final String SELECT_LOCATION = "Select Location";
    private TextView txt_read_more_for_LocationDetails, txt_read_more, txt_read_more_other_root, txt_read_more_other_root_description;
    Inspection_Observation_Model inspection_observation_model;

    /**
     * Starts with an empty list so the field is non-null before onCreateView loads the real rows;
     * a DialogFragment needs this public no-argument constructor to be recreated by the framework.
     */
    public Update_Internal_Observation_DetailsFragment() {
        this.sd_walkRootCauseDetailsArrayList = new ArrayList<RootCauseDetails>();
    }

    /**
     * Set to true just before the location picker opens, passed to it in the bundle, and reset to
     * false once its result arrives in onActivityResult.
     */
    boolean SelectLocationFlag = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_cardview_create_safety_internal_observation_details, container, false);
        // Must run before any call to disableAllControls, which re-enables the four read-more
        // links and would dereference null fields otherwise.
        intiReadMore(view);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model lives in the Application, so values written here are the same ones other
        // screens of the observation flow read.
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel(); //To get stored application data
        createInternalObservationModel.addObserver(this);

        sd_updateInspectionModel = spcl_application.getSd_updateInspectionModel(); // Retrieve updated data
        sd_updateInspectionModel.addObserver(this);    // To notify when data changed

        fragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        linearLayoutMain = view.findViewById(R.id.rlCardMain);
        customEditTextDescription = view.findViewById(R.id.editText_Description);
        customEditTextOtherRootCause = view.findViewById(R.id.editText_Other_Root_Cause);
        customEditTextOtherRootCauseDescription = view.findViewById(R.id.editText_Other_Root_Cause_Description);
        textViewTypeLabel = view.findViewById(R.id.textView_Type_Label);
        // Marks type, category, description and root cause as required by adding an asterisk to
        // their existing label text.
        textViewTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTypeLabel.getText().toString().trim()));
        textViewCategoryLabel = view.findViewById(R.id.textView_Category_Label);
        textViewCategoryLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCategoryLabel.getText().toString().trim()));
        textViewDescriptionLabel = view.findViewById(R.id.textView_Description_Label);
        textViewDescriptionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewDescriptionLabel.getText().toString().trim()));
        customTextViewRootCauseLabel = view.findViewById(R.id.textView_Root_Cause_Label);
        customTextViewRootCauseLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewRootCauseLabel.getText().toString().trim()));
        rlRooCauseDescription = view.findViewById(R.id.rl_RooCauseDescription);
        rlOtherRooCause = view.findViewById(R.id.rl_OtherRooCause);
        rlLocation = view.findViewById(R.id.rlLocation);
        rlLocationDetails = view.findViewById(R.id.rlLocationDetails);
        customEditTextLocationDetails = view.findViewById(R.id.editText_LocationDetails);
        customTextViewLocation = view.findViewById(R.id.textView_Location);
        customTextViewLocation.setClickable(true);
        customTextViewLocation.setEnabled(true);

        // Checks the layout's default location text; if it is the placeholder, no location is
        // chosen and the ID becomes "0".
        if (customTextViewLocation.getText().toString().equals(SELECT_LOCATION)) {
            createInternalObservationModel.setLocationID("0");
        }
        customTextViewLocation.setOnClickListener(this);
        // The adapter below is built on this same list, which keeps positions and indices aligned
        // for callToCheckRootCause and onItemSelected.
        sd_walkRootCauseDetailsArrayList = (ArrayList<RootCauseDetails>) spcl_databaseHandler.getAllRootCauses("HSE");
        customTextViewObservationDetails = view.findViewById(R.id.textView_Observation_Details_Label);
        textViewCategory = view.findViewById(R.id.textView_Category_Value);
        // Shows the first category as the default; this needs at least one category row, since
        // get(0) on an empty list throws IndexOutOfBoundsException.
        textViewCategory.setText(spcl_databaseHandler.getAllCategory().get(0).getCategoryName());
        textViewCategory.setOnClickListener(this);
        linearLayoutObservationNumber = view.findViewById(R.id.llObservationNumber);
        customTextViewObservationNumber = view.findViewById(R.id.textView_Observation_Number);
        spinnerRootCauses = view.findViewById(R.id.spinner_Root_Causes_Type);
        //Set Adapter for Root Causes Type::
        sd_walkRootCauseAdapter = new SD_WalkRootCauseAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, sd_walkRootCauseDetailsArrayList);
        spinnerRootCauses.setAdapter(sd_walkRootCauseAdapter);
        // Android reports the initial selection to this listener after layout, so onItemSelected
        // also runs once without user input and writes the selected root cause into the model.
        spinnerRootCauses.setOnItemSelectedListener(this);

        //Hide Location and Location Details for SWN observation type::
        if (createInternalObservationModel.getObservationTypeName().equalsIgnoreCase("Stop Work Notification (SWN)") || createInternalObservationModel.getObservationTypeName().equalsIgnoreCase("SWN")) {
            rlLocation.setVisibility(View.GONE);
            rlLocationDetails.setVisibility(View.GONE);
        }

        // Arguments must be set on this fragment, because their keys are read here and again in
        // the status check near the end.
        Bundle arguments = getArguments();
        // Both keys are needed to treat this as an existing observation; otherwise the else branch
        // fills in new-observation defaults.
        if (arguments.containsKey("isOldInspection") && arguments.containsKey("object")) {
            Inspection_Observation_Model inspection_observation_model = (Inspection_Observation_Model) arguments.getSerializable("object");

            // A null number, an empty one and the literal text "null" are all treated as no
            // number, and the model then stores "".
            if (inspection_observation_model.getObservationNumber() == null || inspection_observation_model.getObservationNumber().isEmpty() || inspection_observation_model.getObservationNumber().equals("null")) {
                createInternalObservationModel.setObservationNumber("");
            } else {
                customTextViewObservationNumber.setText(inspection_observation_model.getObservationNumber());
                createInternalObservationModel.setObservationNumber(inspection_observation_model.getObservationNumber());
            }

            textViewCategory.setText(inspection_observation_model.getCategoryName());
            customEditTextDescription.setText(inspection_observation_model.getDescription());

            // Compares IDs as integers, so "05" and "5" match; non-numeric IDs throw
            // NumberFormatException. With no match the spinner stays at position 0.
            for (int i = 0; i < sd_walkRootCauseDetailsArrayList.size(); i++) {
                if (Integer.parseInt(sd_walkRootCauseDetailsArrayList.get(i).getRootCauseID()) == Integer.parseInt(inspection_observation_model.getRootCauseID())) {
                    spinnerRootCauses.setSelection(i);
                    break;
                }
            }

            // Location text is only filled for visible rows, so SWN observations keep the layout
            // defaults.
            if (rlLocation.getVisibility() == View.VISIBLE) {
                String locationName = inspection_observation_model.getLocationName();
                if (TextUtils.isEmpty(locationName))
                    locationName = SELECT_LOCATION;
                customTextViewLocation.setText(locationName);
            }

            if (rlLocationDetails.getVisibility() == View.VISIBLE) {
                customEditTextLocationDetails.setText(inspection_observation_model.getLocationDetails());
            }

            customEditTextOtherRootCause.setText(inspection_observation_model.getOtherRootCause());
            customEditTextOtherRootCauseDescription.setText(inspection_observation_model.getOtherRootCauseDescription());

            //Store Updated Values in a model
            createInternalObservationModel.setObservationID(inspection_observation_model.getObservationID());

            // Uses the text just set: when the saved observation has no location name, the
            // placeholder is showing and the ID is stored as "0", whatever the saved ID was.
            if (customTextViewLocation.getText().toString().equals(SELECT_LOCATION)) {
                createInternalObservationModel.setLocationID("0");
            } else {
                createInternalObservationModel.setLocationID(inspection_observation_model.getLocationID());
            }
            createInternalObservationModel.setLocationName(inspection_observation_model.getLocationName());
            createInternalObservationModel.setLocationDetails(inspection_observation_model.getLocationDetails());
            createInternalObservationModel.setCategoryID(inspection_observation_model.getCategoryID());
            createInternalObservationModel.setCategoryName(inspection_observation_model.getCategoryName());
            createInternalObservationModel.setDescription(inspection_observation_model.getDescription());
            createInternalObservationModel.setRootCauseID(inspection_observation_model.getRootCauseID());
            createInternalObservationModel.setRootCauseName(inspection_observation_model.getRootCauseName());
            createInternalObservationModel.setOtherRootCause(inspection_observation_model.getOtherRootCause());
            createInternalObservationModel.setOtherRootCauseDescription(inspection_observation_model.getOtherRootCauseDescription());

            // A closed observation is read-only; an open one is also locked once it has a real
            // observation number, and stays editable only while the number is blank or "null".
            if (Integer.parseInt(inspection_observation_model.getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                disableAllControls(false, linearLayoutMain);
            } else {
                if (inspection_observation_model.getObservationNumber() == null || inspection_observation_model.getObservationNumber().isEmpty() || inspection_observation_model.getObservationNumber().equals("null")) {

                } else {
                    disableAllControls(false, linearLayoutMain);
                }
            }
        } else {
            // New observation: text values come from the still-empty edit fields, and the lookup
            // values come from the first row of each table, which must not be empty.
            createInternalObservationModel.setObservationNumber("");
            if (customTextViewLocation.getText().toString().equals(SELECT_LOCATION)) {
                createInternalObservationModel.setLocationID("0");
            } else {
                // The first location's ID is only used when the layout does not show the
                // placeholder; its name is stored regardless.
                createInternalObservationModel.setLocationID(spcl_databaseHandler.getAllLocationDetails().get(0).getLocationID());
            }

            createInternalObservationModel.setLocationName(spcl_databaseHandler.getAllLocationDetails().get(0).getLocationName().trim());
            createInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
            createInternalObservationModel.setCategoryID(spcl_databaseHandler.getAllCategory().get(0).getCategoryID());
            createInternalObservationModel.setCategoryName(spcl_databaseHandler.getAllCategory().get(0).getCategoryName());
            createInternalObservationModel.setDescription(customEditTextDescription.getText().toString().trim());
            // Matches the spinner's default position 0, since the spinner uses the same "HSE" root
            // cause list.
            createInternalObservationModel.setRootCauseID(spcl_databaseHandler.getAllRootCauses("HSE").get(0).getRootCauseID());
            createInternalObservationModel.setRootCauseName(spcl_databaseHandler.getAllRootCauses("HSE").get(0).getRootCauseName());
            createInternalObservationModel.setOtherRootCause(customEditTextOtherRootCause.getText().toString().trim());
            createInternalObservationModel.setOtherRootCauseDescription(customEditTextOtherRootCauseDescription.getText().toString().trim());
        }
        // Region and project come from the inspection being updated, in both branches.
        createInternalObservationModel.setRegionID(sd_updateInspectionModel.getRegionID());
        createInternalObservationModel.setProjectID(sd_updateInspectionModel.getProjectID());
        // Runs after the spinner selection is set, so the "Other" fields show or hide to match the
        // loaded root cause.
        callToCheckRootCause();

        if (sd_updateInspectionModel != null) {
            // Anyone other than the inspection's creator gets a read-only form; a missing USERID
            // preference is read as "", which never matches a real creator ID.
            if (!sd_updateInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                disableAllControls(false, linearLayoutMain);
            }
        }
        // A non-open inspection is locked unless the arguments carry isElvation set to true; for
        // example, a closed inspection opened with isElvation false, or without the key, is
        // read-only.
        if (!sd_updateInspectionModel.getInspectionStatusName().equalsIgnoreCase("Open")) {
            if(arguments.containsKey("isElvation")){
                if(arguments.getBoolean("isElvation")==false) {
                    disableAllControls(false, linearLayoutMain);
                }
            }else {
                disableAllControls(false, linearLayoutMain);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The models belong to the Application and outlive this view, so the fragment removes
        // itself to stop them holding a reference to it after destruction.
        createInternalObservationModel.deleteObserver(this);
        sd_updateInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Each of the four links opens a ReadMoreDialog titled after its field; the text is read when
     * the link is clicked, so the dialog shows the current contents, including edits not yet saved
     * to the model.
     */
    private void intiReadMore(View view) {
        txt_read_more_for_LocationDetails = view.findViewById(R.id.txt_read_more_for_LocationDetails);
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);
        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog dialog2 = new ReadMoreDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putString("text", customEditTextLocationDetails.getText().toString());
                bundle2.putString("Title", "Location Details");
                dialog2.setArguments(bundle2);
                dialog2.setStyle(STYLE_NORMAL, R.style.MyTheme);
                dialog2.show(getFragmentManager(), " Check");
            }
        });
        txt_read_more = view.findViewById(R.id.txt_read_more);
        txt_read_more.setVisibility(View.VISIBLE);
        txt_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog dialog2 = new ReadMoreDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putString("text", customEditTextDescription.getText().toString());
                bundle2.putString("Title", "Description");
                dialog2.setArguments(bundle2);
                dialog2.setStyle(STYLE_NORMAL, R.style.MyTheme);
                dialog2.show(getFragmentManager(), " Check");
            }
        });

        txt_read_more_other_root = view.findViewById(R.id.txt_read_more_other_root);
        txt_read_more_other_root.setVisibility(View.VISIBLE);
        txt_read_more_other_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog dialog2 = new ReadMoreDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putString("text", customEditTextOtherRootCause.getText().toString());
                bundle2.putString("Title", "Other Root Cause");
                dialog2.setArguments(bundle2);
                dialog2.setStyle(STYLE_NORMAL, R.style.MyTheme);
                dialog2.show(getFragmentManager(), " Check");
            }
        });

        txt_read_more_other_root_description = view.findViewById(R.id.txt_read_more_other_root_description);
        txt_read_more_other_root_description.setVisibility(View.VISIBLE);
        txt_read_more_other_root_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReadMoreDialog dialog2 = new ReadMoreDialog();
                Bundle bundle2 = new Bundle();
                bundle2.putString("text", customEditTextOtherRootCauseDescription.getText().toString());
                bundle2.putString("Title", "Other Root Cause Description");
                dialog2.setArguments(bundle2);
                dialog2.setStyle(STYLE_NORMAL, R.style.MyTheme);
                dialog2.show(getFragmentManager(), " Check");
            }
        });
    }

    /**
     * Greys out the category and location fields and stops them from taking clicks, focus or key
     * events, leaving every other control as it is.
     */
    private void disableSpecificControls() {
        textViewCategory.setEnabled(false);
        textViewCategory.setFocusable(false);
        textViewCategory.setOnKeyListener(null);
        textViewCategory.setClickable(false);
        textViewCategory.setTextColor(getResources().getColor(R.color.gray));

        customTextViewLocation.setEnabled(false);
        customTextViewLocation.setFocusable(false);
        customTextViewLocation.setOnKeyListener(null);
        customTextViewLocation.setClickable(false);
        customTextViewLocation.setTextColor(getResources().getColor(R.color.gray));
    }

    /**
     * Walks the view tree depth-first; the enabled flag is applied as given, but focus, clicks and
     * key listeners are always removed whatever its value.
     */
    private void disableAllControls(boolean enabled, ViewGroup mainContainer) {
        for (int i = 0; i < mainContainer.getChildCount(); i++) {
            View childView = mainContainer.getChildAt(i);
            childView.setEnabled(enabled);
            childView.setFocusable(false);
            childView.setOnKeyListener(null);
            childView.setClickable(false);

            if (childView instanceof ViewGroup) {
                disableAllControls(enabled, (ViewGroup) childView);
            }
        }
        // The read-more links are turned back on after the walk, so the full text of a locked
        // field can still be opened and read.
        txt_read_more_for_LocationDetails.setEnabled(true);
        txt_read_more.setEnabled(true);
        txt_read_more_other_root.setEnabled(true);
        txt_read_more_other_root_description.setEnabled(true);
        txt_read_more_for_LocationDetails.setClickable(true);
        txt_read_more.setClickable(true);
        txt_read_more_other_root.setClickable(true);
        txt_read_more_other_root_description.setClickable(true);
    }

    /**
     * Reads the spinner's current position as an index into the list, so the list must be
     * non-empty. "Other" in any letter case shows the extra fields and sets the model flag.
     */
    private void callToCheckRootCause() {
        if ((sd_walkRootCauseDetailsArrayList.get(spinnerRootCauses.getSelectedItemPosition())).getRootCauseName().equalsIgnoreCase("Other")) {
            customEditTextOtherRootCause.setVisibility(View.VISIBLE);
            rlOtherRooCause.setVisibility(View.VISIBLE);
            createInternalObservationModel.setOtherRootCauseSelected(true);
        } else {
            customEditTextOtherRootCause.setVisibility(View.GONE);
            rlOtherRooCause.setVisibility(View.GONE);
            // Clears only the other root cause text; the other root cause description keeps
            // whatever it held.
            customEditTextOtherRootCause.setText("");
            createInternalObservationModel.setOtherRootCauseSelected(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Each picker is shown with this fragment as target and a request code (106 for category,
        // 103 for location) that onActivityResult switches on.
        switch (view.getId()) {
            case R.id.textView_Category_Value:
                CategoryListFragment categoryListFragment = new CategoryListFragment();
                categoryListFragment.setTargetFragment(this, 106);
                categoryListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                categoryListFragment.show(fragmentManager, getResources().getString(R.string.category_list_screen_name));
                break;

            case R.id.textView_Location:
                // When the location field shows the "none" label, the picker is not opened and a
                // no-records message is shown instead.
                if (!customTextViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    SelectLocationFlag = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("projectID", sd_updateInspectionModel.getProjectID());
                    bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    LocationListFragment locationListFragment = new LocationListFragment();
                    locationListFragment.setArguments(bundle);
                    locationListFragment.setTargetFragment(this, 103);
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationListFragment.show(getFragmentManager(), "Select Location");
                } else {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;
        }
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 103:
                // An empty or missing name resets the field to the placeholder with ID "0";
                // otherwise both name and ID come from the result.
                if(TextUtils.isEmpty(data.getStringExtra("locationName"))){
                    customTextViewLocation.setText(SELECT_LOCATION);
                    createInternalObservationModel.setLocationID("0");
                }else{
                    customTextViewLocation.setText(data.getStringExtra("locationName"));
                    createInternalObservationModel.setLocationID(data.getStringExtra("locationID"));
                }
                // The name is stored only while the location row is visible, so SWN observations
                // keep the name set during onCreateView.
                if (rlLocation.getVisibility() == View.VISIBLE) {
                    createInternalObservationModel.setLocationName(customTextViewLocation.getText().toString());
                }
                SelectLocationFlag = false;
                break;

            case 106:
                // The category picker's name and ID are both copied into the model along with the
                // label.
                textViewCategory.setText(data.getStringExtra("categoryName"));
                createInternalObservationModel.setCategoryID(data.getStringExtra("categoryID"));
                createInternalObservationModel.setCategoryName(data.getStringExtra("categoryName"));
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Can be called before onCreateView, when the model field is still null, so nothing is
            // saved then.
            if (createInternalObservationModel != null) {
                // Location values are saved only for visible rows, so hidden SWN rows never
                // overwrite the model.
                if (rlLocationDetails.getVisibility() == View.VISIBLE) {
                    createInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
                }
                if (rlLocation.getVisibility() == View.VISIBLE) {
                    createInternalObservationModel.setLocationName(customTextViewLocation.getText().toString().trim());
                }
                createInternalObservationModel.setDescription(customEditTextDescription.getText().toString().trim());
                createInternalObservationModel.setOtherRootCause(customEditTextOtherRootCause.getText().toString().trim());
                createInternalObservationModel.setOtherRootCauseDescription(customEditTextOtherRootCauseDescription.getText().toString().trim());
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        callToCheckRootCause();
        createInternalObservationModel.setRootCauseID((sd_walkRootCauseDetailsArrayList.get(position)).getRootCauseID());
        createInternalObservationModel.setRootCauseName((sd_walkRootCauseDetailsArrayList.get(position)).getRootCauseName());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void update(Observable observable, Object o) {

    }
}

/*
 * Edits the best-practice section of an internal observation inside an inspection update, as a
 * dialog fragment tab. On creation it loads level and status rows from the local database into two
 * spinners. It then either fills the form from a serialized observation passed in the arguments
 * (edit mode) or seeds defaults for a new entry. Both paths write into the application-held
 * CreateInternalObservationModel, which spinner selections, location picker results and tab hiding
 * keep updating afterwards. The fragment observes two application models only while its view
 * exists, and in edit mode it locks controls according to inspection status, approver rights and
 * observation status.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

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
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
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
 * Form state is split between the views and the shared observation model. Spinner changes and
 * location results are pushed at once, while the free-text fields are copied only when the tab
 * becomes invisible.
 */
public class Update_SD_Internal_Observations_Best_Practices_LSA_Tab_Fragment extends DialogFragment implements View.OnClickListener, Observer, AdapterView.OnItemSelectedListener {
    private View view;
    private LinearLayout linearLayoutMain;
    private Spinner spinnerLevel, spinnerStatus;
    private CustomTextView customTextViewApprovedBy, customTextViewApprovedOnDate, customTextViewLocation, customTextViewLevelLabel,
            customTextViewStatusLabel;
    private TextInputEditText customEditTextLocationDetails;
    private CustomEditText customEditTextDescription;
    private SharedPreferences sharedPreferences;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Replaced in onCreateView by database rows; list positions must match adapter positions
     * because the selection handlers index these lists by spinner position.
     */
    private ArrayList<SD_Best_Practices_Level_Details_Model> sd_best_practices_level_details_modelArrayList = new ArrayList<>();
    private ArrayList<SD_Best_Practices_Status_Details_Model> sd_best_practices_status_details_modelArrayList = new ArrayList<>();
    private SD_Best_Practices_Level_Adapter sd_best_practices_level_adapter;
    private SD_Best_Practices_Status_Adapter sd_best_practices_status_adapter;
    private SPCL_Application safety_observation_application;
    private CreateInternalObservationModel createInternalObservationModel;
    private Bundle bundle;
    private SD_UpdateInspectionModel sd_updateInspectionModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * Set to true just before the location picker opens and reset once its result arrives.
     */
    boolean SelectLocationFlag = false;
    private TextView txt_read_more, txt_read_more_for_LocationDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Font theme is applied before inflation so the inflated custom views can pick it up.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.sd_walk_create_best_practices_fragment, container, false);
        initReadMore(view);
        sharedPreferences = getActivity().getSharedPreferences(
                Constants.SHARED_PREFERENCES_NAME, 0);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        safety_observation_application = (SPCL_Application) getActivity().getApplication();
        // Both models come from the Application object, so they outlive this fragment;
        // registration here is paired with removal in onDestroyView.
        createInternalObservationModel = safety_observation_application.getCreateInternalObservationModel();
        createInternalObservationModel.addObserver(this);

        sd_updateInspectionModel = safety_observation_application.getSd_updateInspectionModel();
        sd_updateInspectionModel.addObserver(this);

        // The casts require the database handler to return ArrayList instances; any other List
        // type would fail here with ClassCastException.
        sd_best_practices_level_details_modelArrayList = (ArrayList<SD_Best_Practices_Level_Details_Model>)
                spcl_databaseHandler.getAllBestPracticesLevel();
        sd_best_practices_status_details_modelArrayList = (ArrayList<SD_Best_Practices_Status_Details_Model>)
                spcl_databaseHandler.getAllBestPracticesStatus();
        linearLayoutMain = (LinearLayout) view.findViewById(R.id.rlCardMain);
        spinnerLevel = (Spinner) view.findViewById(R.id.spinner_Level);
        sd_best_practices_level_adapter = new SD_Best_Practices_Level_Adapter(getActivity(),
                R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value,
                sd_best_practices_level_details_modelArrayList);
        spinnerLevel.setAdapter(sd_best_practices_level_adapter);
        spinnerLevel.setOnItemSelectedListener(this);

        spinnerStatus = (Spinner) view.findViewById(R.id.spinner_Status);
        sd_best_practices_status_adapter = new SD_Best_Practices_Status_Adapter(getActivity(),
                R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value,
                sd_best_practices_status_details_modelArrayList);
        spinnerStatus.setAdapter(sd_best_practices_status_adapter);
        spinnerStatus.setOnItemSelectedListener(this);

        customTextViewApprovedBy = (CustomTextView) view.findViewById(R.id.textView_Approved_By_Value);
        customTextViewLevelLabel = (CustomTextView) view.findViewById(R.id.textView_Level_Label);
        // Level and status labels get the compulsory marker from setCompulsoryAsterisk, built from
        // the layout's own label text.
        customTextViewLevelLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewLevelLabel.getText().toString().trim()));
        customTextViewStatusLabel = (CustomTextView) view.findViewById(R.id.textView_Status_Label);
        customTextViewStatusLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewStatusLabel.getText().toString().trim()));

        customEditTextDescription = (CustomEditText) view.findViewById(R.id.editText_Description);
        customTextViewApprovedOnDate = (CustomTextView) view.findViewById(R.id.textView_ApprovedOn_Value);
        customEditTextLocationDetails = (TextInputEditText) view.findViewById(R.id.editText_LocationDetails);
        customTextViewLocation = (CustomTextView) view.findViewById(R.id.textView_Location);

        // Here the text is still the layout default, so a placeholder location resets the shared
        // model's location ID to "0" before any branch runs.
        if (customTextViewLocation.getText().toString().equals("Select Location")) {
            createInternalObservationModel.setLocationID("0");
        }
        customTextViewLocation.setOnClickListener(this);

        bundle = new Bundle();
        // The arguments bundle must be set by the caller; having both isOldInspection and object
        // selects edit mode, and anything else is treated as a new entry.
        bundle = getArguments();
        if (bundle.containsKey("isOldInspection") && bundle.containsKey("object")) {
            Inspection_Observation_Model inspection_observation_model = (Inspection_Observation_Model) bundle.getSerializable("object");

            // Level is matched by name, ignoring case; if no row matches, the spinner keeps its
            // initial position.
            for (int i = 0; i < sd_best_practices_level_details_modelArrayList.size(); i++) {
                if (sd_best_practices_level_details_modelArrayList.get(i).getLevelName().equalsIgnoreCase(inspection_observation_model.getBestPracticeLevelName())) {
                    spinnerLevel.setSelection(i);
                    break;
                }
            }


            // Status is matched by numeric ID, so "03" and "3" are equal; a non-numeric ID on
            // either side throws NumberFormatException.
            for (int i = 0; i < sd_best_practices_status_details_modelArrayList.size(); i++) {
                if (Integer.parseInt(sd_best_practices_status_details_modelArrayList.get(i).getStatusID()) ==
                        Integer.parseInt(inspection_observation_model.getBestPracticeStatusId())) {
                    spinnerStatus.setSelection(i);
                    break;
                }
            }

            Log.v("id", " ; " + inspection_observation_model.getObservationID());
            createInternalObservationModel.setObservationID(inspection_observation_model.getObservationID());
            customEditTextDescription.setText(inspection_observation_model.getBestPracticeDescription());
            customTextViewApprovedBy.setText(inspection_observation_model.getBestPracticeApprovedByName());
            // The approved-on value may arrive as null, empty or the literal text "null"; all
            // three show an empty field.
            if (inspection_observation_model.getBestPracticeApprovedOn() != null && !inspection_observation_model.getBestPracticeApprovedOn().isEmpty() && !inspection_observation_model.getBestPracticeApprovedOn().equals("null")) {
                customTextViewApprovedOnDate.setText((inspection_observation_model.getBestPracticeApprovedOn()));
            } else {
                customTextViewApprovedOnDate.setText("");
            }
            String locationName = inspection_observation_model.getLocationName();
            // An empty location name shows the placeholder, which the check just below maps to
            // location ID "0".
            if(TextUtils.isEmpty(locationName)){
                locationName = "Select Location";
            }
            customTextViewLocation.setText(locationName);

            customEditTextLocationDetails.setText(inspection_observation_model.getLocationDetails());

            if (customTextViewLocation.getText().toString().equals("Select Location")) {
                createInternalObservationModel.setLocationID("0");
            } else {
                createInternalObservationModel.setLocationID(inspection_observation_model.getLocationID());
            }
            // The raw name from the observation is stored, so an empty name stays empty in the
            // model even though the placeholder is displayed.
            createInternalObservationModel.setLocationName(inspection_observation_model.getLocationName());
            createInternalObservationModel.setLocationDetails(inspection_observation_model.getLocationDetails());
            createInternalObservationModel.setBestPracticeLevelID(inspection_observation_model.getBestPracticeLevelID());
            createInternalObservationModel.setBestPracticeLevelName(inspection_observation_model.getBestPracticeLevelName());
            createInternalObservationModel.setBestPracticeDescription(inspection_observation_model.getBestPracticeDescription());
            createInternalObservationModel.setBestPracticeStatusId(inspection_observation_model.getBestPracticeStatusId());
            createInternalObservationModel.setBestPracticesStatusName(inspection_observation_model.getBestPracticesStatusName());
            createInternalObservationModel.setBestPracticeApprovedBy(inspection_observation_model.getBestPracticeApprovedBy());
            createInternalObservationModel.setBestPracticeApprovedOn(inspection_observation_model.getBestPracticeApprovedOn());
            // The second call overrides the first, so showCancel always ends up false in edit
            // mode.
            createInternalObservationModel.setShowCancel(inspection_observation_model.isShowCancel());
            createInternalObservationModel.setShowCancel(false);
            // Without an index argument the shared model keeps whatever index it already held.
            if (bundle.containsKey("index")) {
                System.out.println("index :- " + bundle.getInt("index"));
                createInternalObservationModel.setIndex(bundle.getInt("index"));
            }
            System.out.println("Is Approver :- " + inspection_observation_model.isBestPracticeApprover());
            createInternalObservationModel.setBestPracticeApprover(inspection_observation_model.isBestPracticeApprover());

            // Closed inspection: every control is locked, but an approver keeps the status spinner
            // usable. Example: a closed inspection with approver true takes the first call, so
            // only status and the read-more links stay active.
            if (sd_updateInspectionModel.getInspectionStatusName().equalsIgnoreCase(
                    Constants.NAME_INSPECTION_CLOSED_STATUS)) {
                if (inspection_observation_model.isBestPracticeApprover()) {
                    disableAllControls(false, linearLayoutMain, true);

                } else {
                    disableAllControls(false, linearLayoutMain, false);
                }


            } else {
                disableAllControls(false, linearLayoutMain, false);

            }

            // A closed observation runs the locking pass again without the status exception. This
            // comes after the inspection check, so it overrides the approver case above; a missing
            // or "null" status ID skips it.
            String statusID = inspection_observation_model.getObservationStatusID();
            if (statusID != null && !statusID.isEmpty() && !statusID.equals("null")) {
                int id = Integer.parseInt(statusID);
                if (id == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                    disableAllControls(false, linearLayoutMain, false);
                }
            }

        } else {
            // New entry: approved-on shows the current time as day/month/year, five spaces, then
            // 24-hour hours:minutes.
            customTextViewApprovedOnDate
                    .setText(new SimpleDateFormat("dd/MM/yyyy     HH:mm")
                            .format(new Date()));

            // Reads the spinners' initial positions, so at least one level row and one status row
            // are needed; with an empty list the position is not a valid index and get throws.
            createInternalObservationModel.setBestPracticeLevelID(sd_best_practices_level_details_modelArrayList
                    .get(spinnerLevel.getSelectedItemPosition()).getLevelID());
            createInternalObservationModel.setBestPracticeLevelName(sd_best_practices_level_details_modelArrayList
                    .get(spinnerLevel.getSelectedItemPosition()).getLevelName());
            createInternalObservationModel.setBestPracticeDescription(customEditTextDescription.getText().toString().trim());

            createInternalObservationModel.setBestPracticeStatusId(sd_best_practices_status_details_modelArrayList
                    .get(spinnerStatus.getSelectedItemPosition()).getStatusID());
            createInternalObservationModel.setBestPracticesStatusName(sd_best_practices_status_details_modelArrayList
                    .get(spinnerStatus.getSelectedItemPosition()).getStatusName());
            createInternalObservationModel.setBestPracticeApprovedBy(customTextViewApprovedBy.getText().toString().trim());
            createInternalObservationModel.setBestPracticeApprovedOn(customTextViewApprovedOnDate.getText().toString().trim());


            // Unlike edit mode, which copies the ID and index from the arguments, a new entry
            // always gets observation ID "0" and index -1.
            createInternalObservationModel.setObservationID("0");
            createInternalObservationModel.setShowCancel(false);
            createInternalObservationModel.setIndex(-1);
        }
        //Observation region id
        createInternalObservationModel.setRegionID(sd_updateInspectionModel.getRegionID());
        createInternalObservationModel.setProjectID(sd_updateInspectionModel.getProjectID());

        // This runs after both branches. For a new entry that shows a location, the ID comes from
        // the inspection model; in edit mode the ID set from the observation above is kept. The
        // placeholder text always maps to ID "0".
        if (customTextViewLocation.getText().toString().equals("Select Location")) {
            createInternalObservationModel.setLocationID("0");
        } else if (!(bundle.containsKey("isOldInspection") && bundle.containsKey("object"))) {
            createInternalObservationModel.setLocationID(sd_updateInspectionModel.getLocationID());
        }
        // Theme is applied last, after every view it tints has been looked up.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The models live in the Application object, so this removal is what stops them keeping
        // references to this fragment after its view is gone.
        createInternalObservationModel.deleteObserver(this);
        sd_updateInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Each link opens a ReadMoreDialog with a title and the field's current text, read at click
     * time rather than at setup.
     */
    private void initReadMore(View view) {
        txt_read_more_for_LocationDetails = (TextView) view.findViewById(R.id.txt_read_more_for_LocationDetails);
        txt_read_more_for_LocationDetails.setVisibility(View.VISIBLE);
        txt_read_more_for_LocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog dialog = new ReadMoreDialog();
                Bundle b = new Bundle();
                b.putString("text", customEditTextLocationDetails.getText().toString());
                b.putString("Title", "Location Details");
                dialog.setArguments(b);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                dialog.show(getFragmentManager(), " Check");
            }
        });

        txt_read_more = (TextView) view.findViewById(R.id.txt_read_more);
        txt_read_more.setVisibility(View.VISIBLE);
        txt_read_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReadMoreDialog dialog = new ReadMoreDialog();
                Bundle b = new Bundle();
                b.putString("text", customEditTextDescription.getText().toString());
                b.putString("Title", "Description");
                dialog.setArguments(b);
                dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                dialog.show(getFragmentManager(), " Check");
            }
        });
    }

    /**
     * Walks the view tree recursively. Each child gets isEditable as its enabled state, and focus,
     * key handling and clicks are removed regardless of isEditable. Afterwards the status spinner
     * can be re-enabled, and the read-more links are always turned back on so full text stays
     * viewable in read-only forms.
     */
    private void disableAllControls(boolean isEditable, ViewGroup viewGroup, boolean isEnableStatus) {

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            child.setEnabled(isEditable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(isEditable, (ViewGroup) child, isEnableStatus);
            }
        }
        // This runs once per recursion level, after that level's children; the outermost call
        // finishes last, so the spinner ends up enabled.
        if (isEnableStatus) {
            spinnerStatus.setEnabled(true);
            spinnerStatus.setFocusable(true);
            spinnerStatus.setClickable(true);
        }
        txt_read_more.setEnabled(true);
        txt_read_more.setClickable(true);
        txt_read_more_for_LocationDetails.setClickable(true);
        txt_read_more_for_LocationDetails.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Location:
                String strCheck = customTextViewLocation.getText().toString().trim();
                // A location shown as the none label opens no picker; a toast reports that no
                // records were found instead.
                if (!strCheck.equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    SelectLocationFlag = true;
                    Bundle bundle = new Bundle();
                    // The picker is scoped to the inspection's project, taken from the update
                    // model.
                    bundle.putString("projectID", sd_updateInspectionModel.getProjectID());
                    bundle.putBoolean("selecteLocationfalg", SelectLocationFlag);
                    LocationListFragment locationListFragment = new LocationListFragment();
                    locationListFragment.setArguments(bundle);

                    // Request code 103 ties the picker's result to the matching case in
                    // onActivityResult.
                    locationListFragment.setTargetFragment(this, 103);
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationListFragment.show(getFragmentManager(), "Select");
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 103:
                // An empty returned name clears the choice back to the placeholder and location ID
                // "0"; otherwise both the name and the ID come from the result intent.
                if (TextUtils.isEmpty(data.getStringExtra("locationName"))) {
                    customTextViewLocation.setText("Select Location");
                    createInternalObservationModel.setLocationID("0");
                } else {
                    customTextViewLocation.setText(data.getStringExtra("locationName"));
                    createInternalObservationModel.setLocationID(data.getStringExtra("locationID"));
                }
                // The stored name is read from the view, so after a cleared choice the model holds
                // the placeholder text as the location name.
                createInternalObservationModel.setLocationName(customTextViewLocation.getText().toString());
                SelectLocationFlag = false;
                break;
        }
    }

    /**
     * Notifications from either observed model cause no action here.
     */
    @Override
    public void update(Observable observable, Object data) {
    }

    /**
     * Spinners also report the initial layout and each setSelection call. Programmatic selections
     * made in onCreateView therefore also reach the model through this path, by position into the
     * lists loaded from the database.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        switch (parent.getId()) {
            case R.id.spinner_Level:
                createInternalObservationModel.setBestPracticeLevelID(sd_best_practices_level_details_modelArrayList
                        .get(spinnerLevel.getSelectedItemPosition()).getLevelID());
                createInternalObservationModel.setBestPracticeLevelName(sd_best_practices_level_details_modelArrayList
                        .get(spinnerLevel.getSelectedItemPosition()).getLevelName());
                break;
            case R.id.spinner_Status:
                createInternalObservationModel.setBestPracticeStatusId(sd_best_practices_status_details_modelArrayList
                        .get(spinnerStatus.getSelectedItemPosition()).getStatusID());
                createInternalObservationModel.setBestPracticesStatusName(sd_best_practices_status_details_modelArrayList
                        .get(spinnerStatus.getSelectedItemPosition()).getStatusName());
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The text fields have no change listeners, so their trimmed values reach the shared model
     * only when this tab is hidden; the null check covers calls made before onCreateView has set
     * the model.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (createInternalObservationModel != null) {
                createInternalObservationModel.setLocationName(customTextViewLocation.getText().toString().trim());
                createInternalObservationModel.setLocationDetails(customEditTextLocationDetails.getText().toString().trim());
                createInternalObservationModel.setBestPracticeDescription(customEditTextDescription.getText().toString().trim());

            }
        }
    }

    /**
     * colorString must be in a form Color.parseColor accepts, such as "#RRGGBB", or parsing throws
     * IllegalArgumentException. The toolbar is recoloured on every API level.
     */
    public void applyTheme(String colorString) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorString);

        // Compound drawable tinting exists only from API 23, so older devices keep the approved-on
        // icon's default colour.
        if (Build.VERSION.SDK_INT >= 23) {
            customTextViewApprovedOnDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorString)));

        }

    }
}

/*
 * Shows and edits the first tab of a draft work permit: region, project, location, permit type,
 * system date, manual issue date, time and a delay reason. Every choice is written into a
 * CreateWorkPermitModel held by the application object, so other parts of the app read the same
 * draft. On creation the fields are filled either from a JSON string passed in the arguments under
 * "AdditionalWorkPermit" or, with no arguments, from the first region, project and location stored
 * in the local database. Tapping region, project or location opens a list dialog targeted back at
 * this fragment; its result arrives in onActivityResult by request code and cascades defaults down
 * the region, project, location chain. The date picker limits the manual date to recent days and
 * shows the reason field only when that date falls before the system date.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.draft;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.SD_Work_Permit_Type_Adapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProjectListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.RegionListFragment;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Type_Model;
import zenvario.spcl.mobileapp.observers.safety.work_permit.create.CreateWorkPermitModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as an Observer of the shared model while its view exists, but update is empty,
 * so model notifications change nothing here; data flows one way, from these widgets into the
 * model.
 */
public class Draft_Work_Permit_Tab1_Fragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, Observer {
    private SPCL_Application spcl_application;
    /**
     * Shared draft model taken from the application object, not created by this fragment; values
     * written here stay in it when the user switches tabs.
     */
    private CreateWorkPermitModel createWorkPermitModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private Toolbar toolbar;
    private TextView textViewTitle;
    private View view;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Permit types from the local database; the spinner adapter shows this same list, so a spinner
     * position indexes directly into it in onItemSelected and initializeUI.
     */
    private ArrayList<SD_Work_Permit_Type_Model> sd_work_permit_type_modelArrayList = new ArrayList<>();
    private SD_Work_Permit_Type_Adapter sd_work_permit_type_adapter;
    /**
     * Last date picked in the dialog, starting at the current moment; it seeds the picker, so
     * reopening shows the previous choice.
     */
    private Calendar myCalendarStartDate;
    private FragmentManager fragmentManager;
    private CustomTextView customTextViewRegionLabel;
    private CustomTextView customTextViewProjectLabel;
    private CustomTextView customTextViewTypeLabel;
    private CustomTextView customTextViewNumberLabel;
    private CustomTextView textViewRegion;
    private CustomTextView textViewProject;
    private Spinner spinnerWorkPermitType;
    private CustomTextView customTextViewManualDate;
    private CustomTextView customTextViewTime;
    private CustomEditText customEditTextReason;
    private CustomTextView customTextViewSystemDate;
    private LinearLayout relativeLayoutWorkPermitNumber;
    /**
     * One-based month (January is 1) computed from the picker's zero-based month, used only to
     * build the two-digit month text.
     */
    private int startMonth;
    /**
     * Theme colour string from globalTheme, later passed to Color.parseColor in applyTheme.
     */
    private String colorTheme;

    private CustomTextView customTextViewLocationLabel;
    private CustomTextView textViewLocation;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        spcl_universalFunctions=new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.update_work_permit_tab_one_fragment, container, false);

        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model must be fetched before initializeUI, which writes region, project, location,
        // dates and type into it.
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        createWorkPermitModel.addObserver(this);
        myCalendarStartDate = Calendar.getInstance();

        // Loaded before initializeUI because the spinner adapter built there wraps this list; the
        // cast assumes the handler returns an ArrayList, otherwise a ClassCastException is thrown.
        sd_work_permit_type_modelArrayList = (ArrayList<SD_Work_Permit_Type_Model>) spcl_databaseHandler.getAllWorkPermitTypes();
        initializeUI();
        colorTheme=spcl_universalFunctions.globalTheme();
        // applyTheme runs last because it tints views that initializeUI looks up.
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Matches the addObserver call in onCreateView, so the long-lived shared model stops
        // holding this fragment once its view is gone.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Finds the views, marks the region, project, type and location labels as compulsory, wires
     * listeners, then fills the form one of three ways. With arguments holding
     * AdditionalWorkPermit it copies the JSON fields. With no arguments it picks defaults from the
     * database. With arguments that lack that key it leaves every field as the layout gives it and
     * writes nothing to the model.
     */
    private void initializeUI() {
        customTextViewRegionLabel = (CustomTextView) view.findViewById(R.id.textView_Region_Label);
        customTextViewProjectLabel = (CustomTextView) view.findViewById(R.id.textView_Project_Label);
        customTextViewTypeLabel = (CustomTextView) view.findViewById(R.id.textView_Type_Label);
        customTextViewNumberLabel = (CustomTextView) view.findViewById(R.id.textView_Inspection_Number_Label);

        textViewRegion = (CustomTextView) view.findViewById(R.id.textView_Region_Value);
        textViewProject = (CustomTextView) view.findViewById(R.id.textView_Project_Value);
        relativeLayoutWorkPermitNumber = (LinearLayout) view.findViewById(R.id.rlInspectionNumber);
        // The permit number row is hidden, and nothing in this fragment shows it again.
        relativeLayoutWorkPermitNumber.setVisibility(View.GONE);

        customTextViewManualDate = (CustomTextView) view.findViewById(R.id.textView_Date_Value);
        customTextViewTime = (CustomTextView) view.findViewById(R.id.textView_Time_Value);
        customEditTextReason = (CustomEditText) view.findViewById(R.id.editText_Reason);
        customTextViewSystemDate = (CustomTextView) view.findViewById(R.id.textView_System_Date_Value);
        customTextViewLocationLabel=(CustomTextView)view.findViewById(R.id.textView_Location_Label);
        textViewLocation=(CustomTextView)view.findViewById(R.id.textView_Location_Value);
        spinnerWorkPermitType = (Spinner) view.findViewById(R.id.spinner_Type);
        customTextViewManualDate.setOnClickListener(this);
        textViewRegion.setOnClickListener(this);
        textViewProject.setOnClickListener(this);
        // Only these four views get click handling; onClick dispatches on their ids.
        textViewLocation.setOnClickListener(this);

        customTextViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewRegionLabel.getText().toString().trim()));
        customTextViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewProjectLabel.getText().toString().trim()));
        customTextViewTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewTypeLabel.getText().toString().trim()));
        customTextViewLocationLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewLocationLabel.getText().toString().trim()));

        sd_work_permit_type_adapter = new SD_Work_Permit_Type_Adapter(getActivity(),
                R.layout.spinner_dropdown_row_item,
                R.id.textView_Training_Type_Value,
                sd_work_permit_type_modelArrayList);
        spinnerWorkPermitType.setAdapter(sd_work_permit_type_adapter);
        // The spinner is disabled right after this, so the user cannot change the type; it comes
        // from the JSON name match or stays at the adapter's first entry.
        spinnerWorkPermitType.setOnItemSelectedListener(this);

        /** Disable the spinner */
        spinnerWorkPermitType.setFocusable(false);
        spinnerWorkPermitType.setClickable(false);
        spinnerWorkPermitType.setEnabled(false);
        spinnerWorkPermitType.setOnKeyListener(null);

        Bundle extras = getArguments();
        if (extras != null) {
            if (extras.containsKey("AdditionalWorkPermit")) {
                try {
                    // Each getString below throws JSONException if its key is absent; the catch
                    // only prints the trace, so fields set before the missing key stay filled and
                    // later ones keep their layout values.
                    JSONObject jsonObject = new JSONObject(extras.getString("AdditionalWorkPermit"));
                    textViewRegion.setText(jsonObject.getString("RegionName"));
                    createWorkPermitModel.setRegionID(jsonObject.getString("RegionId"));
                    createWorkPermitModel.setRegionName(jsonObject.getString("RegionName"));
                    textViewProject.setText(jsonObject.getString("ProjectName"));
                    createWorkPermitModel.setProjectID(jsonObject.getString("ProjectId"));
                    createWorkPermitModel.setProjectName(jsonObject.getString("ProjectName"));


                    // Selects the first type whose name matches WorkPermitDefinitionName ignoring
                    // case; with no match the spinner keeps its current position. The model's type
                    // ID and name are not set here but through onItemSelected when the spinner
                    // reports the selection.
                    for (int pos = 0; pos < sd_work_permit_type_modelArrayList.size(); pos++) {
                        if (sd_work_permit_type_modelArrayList.get(pos).getWorkPermitTypeName().equalsIgnoreCase(jsonObject.getString("WorkPermitDefinitionName"))) {
                            spinnerWorkPermitType.setSelection(pos);
                            break;
                        }
                    }
                    textViewLocation.setText(jsonObject.getString("ProjectLocationName"));
                    createWorkPermitModel.setLocationID(jsonObject.getString("ProjectLocationId"));
                    createWorkPermitModel.setLocationName(jsonObject.getString("ProjectLocationName"));

                    // System and issue dates are shown as the JSON strings already formatted,
                    // without reparsing.
                    customTextViewSystemDate.setText(jsonObject.getString("SystemCaptureDateString"));

                    /** Current time */
                    SimpleDateFormat sdftime = new SimpleDateFormat("hh:mm");
                    Calendar cal = Calendar.getInstance();
                    Date date = cal.getTime();
                    // Time comes from the device clock, not from the JSON; the hh pattern gives a
                    // 12-hour value with no AM/PM marker, so 14:05 shows as 02:05.
                    customTextViewTime.setText(sdftime.format(date));

                    customTextViewManualDate.setText(jsonObject.getString("IssueDateString"));

                    // An empty DelayDescription leaves the reason field at its layout visibility;
                    // a non-empty one is shown so it can be edited.
                    if (!jsonObject.getString("DelayDescription").isEmpty()) {
                        customEditTextReason.setText(jsonObject.getString("DelayDescription"));
                        customEditTextReason.setVisibility(View.VISIBLE);
                    }


                    /*/////////////////////////////////////////////////////////////////////////////
                        Add Data to CreateWorkPermit Model
                     //////////////////////////////////////////////////////////////////////////*/
                    createWorkPermitModel.setManualDate(customTextViewManualDate.getText().toString().trim());
                    // Model values are read back from the views, trimmed, so the stored strings
                    // match exactly what the form displays.
                    createWorkPermitModel.setTime(customTextViewTime.getText().toString().trim());
                    createWorkPermitModel.setSystemCaptureDate(customTextViewSystemDate.getText().toString().trim());
                    createWorkPermitModel.setDelayDescription(customEditTextReason.getText().toString().trim());


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
          /**
             * Current Date
             * */
            SimpleDateFormat sdfDate = new SimpleDateFormat("dd/MM/yyyy");
            Calendar cal = Calendar.getInstance();
            Date date = cal.getTime();
            // System and manual dates both start as today in dd/MM/yyyy; onDateSet later parses
            // both with this same pattern, so the formats must stay identical.
            customTextViewSystemDate.setText(sdfDate.format(date));
            customTextViewManualDate.setText(sdfDate.format(date));

            /**
             * Region and Project Id should be send
             * */

            textViewRegion.setText(((RegionDetail) spcl_databaseHandler.getAllRegionDetails().get(0)).getRegionName());
            // Defaults to the first stored region, so at least one region must be in the database
            // or get(0) throws. The list is queried afresh for each value read.
            createWorkPermitModel.setRegionID(((RegionDetail) spcl_databaseHandler.getAllRegionDetails().get(0)).getRegionID());
            createWorkPermitModel.setRegionName(((RegionDetail) spcl_databaseHandler.getAllRegionDetails().get(0)).getRegionName());

            // Project and location cascade: the first project of the chosen region, then the first
            // location of that project. When a level is empty the view shows the none label and
            // the IDs and names become empty strings, and the none label also makes onClick refuse
            // to open that level's picker.
            if (spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).size() > 0) {
                textViewProject.setText(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).get(0)).getProjectName());
                createWorkPermitModel.setProjectID(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).get(0)).getProjectID());
                createWorkPermitModel.setProjectName(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).get(0)).getProjectName());

                if (spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).size() > 0) {
                    textViewLocation.setText(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationName());
                    createWorkPermitModel.setLocationID(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationID());
                    createWorkPermitModel.setLocationName(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationName());
                } else {
                    textViewLocation.setText(getResources().getString(R.string.none_label));
                    createWorkPermitModel.setLocationID("");
                    createWorkPermitModel.setLocationName("");
                }
            } else {
                textViewProject.setText(getResources().getString(R.string.none_label));
                createWorkPermitModel.setProjectID("");
                createWorkPermitModel.setProjectName("");
                textViewLocation.setText(getResources().getString(R.string.none_label));
                createWorkPermitModel.setLocationID("");
                createWorkPermitModel.setLocationName("");
            }

            // Type fields come from the spinner's current position, which is 0 right after the
            // adapter is attached to a non-empty list; the size check avoids indexing an empty
            // list.
            if (sd_work_permit_type_modelArrayList.size() > 0) {
                createWorkPermitModel.setWorkPermitTypeID(sd_work_permit_type_modelArrayList.get(spinnerWorkPermitType.getSelectedItemPosition()).getWorkPermitTypeID());
                createWorkPermitModel.setWorkPermitTypeName(sd_work_permit_type_modelArrayList.get(spinnerWorkPermitType.getSelectedItemPosition()).getWorkPermitTypeName());
            }

        /*/////////////////////////////////////////////////////////////////////////////
                        Add Data to CreateWorkPermit Model
                     //////////////////////////////////////////////////////////////////////////*/
        createWorkPermitModel.setManualDate(customTextViewManualDate.getText().toString().trim());
        // These model writes belong to the no-arguments branch only; the JSON branch does its own
        // copy inside its try block.
        createWorkPermitModel.setTime(customTextViewTime.getText().toString().trim());
        createWorkPermitModel.setSystemCaptureDate(customTextViewSystemDate.getText().toString().trim());
        createWorkPermitModel.setDelayDescription(customEditTextReason.getText().toString().trim());

        }
    }


    @Override
    public void onClick(View v) {
        // Each picker opens only when its field does not show the none label; otherwise a
        // no-records toast appears. Request codes 103, 102 and 105 must match the cases in
        // onActivityResult, since each dialog reports back through setTargetFragment.
        switch (v.getId()) {
            case R.id.textView_Date_Value:
                openDatePicker();
                break;
            case R.id.textView_Region_Value:
                if (!textViewRegion.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    RegionListFragment regionListFragment = new RegionListFragment();
                    regionListFragment.setTargetFragment(Draft_Work_Permit_Tab1_Fragment.this, 103);
                    regionListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    regionListFragment.show(fragmentManager, getResources().getString(R.string.sd_region_list_screen_name));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));

                }
                break;

            case R.id.textView_Project_Value:
                if (!textViewProject.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    Bundle bundle = new Bundle();
                    // Passes the region ID currently stored in the model to the project list under
                    // the key regionID, so the project list follows the latest region choice.
                    bundle.putString("regionID", createWorkPermitModel.getRegionID());
                    ProjectListFragment projectListFragment = new ProjectListFragment();
                    projectListFragment.setArguments(bundle);
                    projectListFragment.setTargetFragment(Draft_Work_Permit_Tab1_Fragment.this, 102);
                    projectListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    projectListFragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));

                }
                break;

            case R.id.textView_Location_Value:
                if (!textViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    Bundle bundle = new Bundle();
                    // Passes the model's current project ID under the key projectID, so a project
                    // change made just before is what the location list receives.
                    bundle.putString("projectID", createWorkPermitModel.getProjectID());
                    LocationListFragment locationListFragment = new LocationListFragment();
                    locationListFragment.setArguments(bundle);
                    locationListFragment.setTargetFragment(Draft_Work_Permit_Tab1_Fragment.this, 105);
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationListFragment.show(fragmentManager, getResources().getString(R.string.sd_location_list_screen_name));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));

                }
                break;
        }
    }

    /**
     * Opens the picker at the last chosen date, bounded to recent days; the chosen date is handled
     * by startDate.
     */
    private void openDatePicker() {
        final DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(),
                startDate,
                myCalendarStartDate.get(Calendar.YEAR),
                myCalendarStartDate.get(Calendar.MONTH),
                myCalendarStartDate.get(Calendar.DATE));

        Calendar calAdd = Calendar.getInstance();
        calAdd.add(Calendar.DAY_OF_MONTH, -2);  //minus number would decrement the days

        // The lower bound is the current moment two days ago minus a further 10 ms and the upper
        // bound is the current moment, so only today and the two previous days can be picked.
        pickerDialog.getDatePicker().setMinDate(calAdd.getTimeInMillis() - 10);
        pickerDialog.getDatePicker().setMaxDate(new Date().getTime());

        pickerDialog.show();
    }

    /**
     * Formats the picked date as dd/MM/yyyy with zero padding, stores it in the model together
     * with the system date, and toggles the delay reason. Example: dayOfMonth 7 and monthOfYear 2
     * give startMonth 3 and the text 07/03/ followed by the year.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            startMonth = monthOfYear + 1;
            myCalendarStartDate.set(Calendar.YEAR, year);
            myCalendarStartDate.set(Calendar.MONTH, monthOfYear);
            myCalendarStartDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String dayValue = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
            String monthValue = startMonth < 10 ? "0" + startMonth : startMonth + "";
            customTextViewManualDate.setText(dayValue + "/" + monthValue + "/" + year);
            createWorkPermitModel.setSystemCaptureDate(customTextViewSystemDate.getText().toString().trim());
            createWorkPermitModel.setManualDate(customTextViewManualDate.getText().toString().trim());

            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date dateCurrent = sdf.parse(customTextViewSystemDate.getText().toString().trim());
                Date dateCreation = sdf.parse(customTextViewManualDate.getText().toString().trim());

                // Both strings parse to local midnight, so the difference is whole days in
                // milliseconds, divided by 86,400,000. A manual date one day before the system
                // date gives -86,400,000 / 86,400,000 = -1 and the reason field is shown; the same
                // day gives 0 and hides it.
                Long difference = dateCreation.getTime() - dateCurrent.getTime();
                Long dateDiff = difference / (1000 * 60 * 60 * 24);

                // A back-dated entry needs a delay reason
                if (dateDiff >= 0) {
                    customEditTextReason.setVisibility(View.GONE);
                    // Clearing the text matters because setUserVisibleHint copies the reason into
                    // the model when the tab is hidden, so a stale reason would be saved for a
                    // date that no longer needs one.
                    customEditTextReason.setText("");
                } else {
                    customEditTextReason.setVisibility(View.VISIBLE);
                }
            } catch (ParseException e) {
                // If either shown date does not match dd/MM/yyyy, the trace is printed and the
                // reason field keeps whatever visibility it had.
                e.printStackTrace();
            }


        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case reads the name and ID extras that the matching list dialog puts in the result
        // Intent.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // A new region resets project and location to that region's first project and its
            // first location, the same cascade as in initializeUI, so a project from the old
            // region cannot remain selected.
            case 103:  // Region
                textViewRegion.setText(data.getStringExtra("regionName"));
                createWorkPermitModel.setRegionID(data.getStringExtra("regionID"));
                createWorkPermitModel.setRegionName(data.getStringExtra("regionName"));

                if (spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).size() > 0) {
                    textViewProject.setText(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).get(0)).getProjectName());
                    createWorkPermitModel.setProjectID(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).get(0)).getProjectID());
                    createWorkPermitModel.setProjectName(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(createWorkPermitModel.getRegionID()).get(0)).getProjectName());
                    if (spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).size() > 0) {
                        textViewLocation.setText(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationName());
                        createWorkPermitModel.setLocationID(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationID());
                        createWorkPermitModel.setLocationName(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationName());
                    } else {
                        textViewLocation.setText(getResources().getString(R.string.none_label));
                        createWorkPermitModel.setLocationID("");
                        createWorkPermitModel.setLocationName("");
                    }
            } else {
                    textViewProject.setText(getResources().getString(R.string.none_label));
                    createWorkPermitModel.setProjectID("");
                    createWorkPermitModel.setProjectName("");
                    textViewLocation.setText(getResources().getString(R.string.none_label));
                    createWorkPermitModel.setLocationID("");
                    createWorkPermitModel.setLocationName("");
            }
                break;

            // A new project resets only the location, to the project's first one or to the none
            // label with empty ID and name.
            case 102:  // Project
                textViewProject.setText(data.getStringExtra("projectName"));
                createWorkPermitModel.setProjectID(data.getStringExtra("projectID"));
                createWorkPermitModel.setProjectName(data.getStringExtra("projectName"));
                if (spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).size() > 0) {
                    textViewLocation.setText(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationName());
                    createWorkPermitModel.setLocationID(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationID());
                    createWorkPermitModel.setLocationName(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(createWorkPermitModel.getProjectID()).get(0)).getLocationName());
                } else {
                    textViewLocation.setText(getResources().getString(R.string.none_label));
                    createWorkPermitModel.setLocationID("");
                    createWorkPermitModel.setLocationName("");
                }
                break;

            // A location choice changes nothing above it in the chain.
            case 105:  // Location
                textViewLocation.setText(data.getStringExtra("locationName"));
                createWorkPermitModel.setLocationID(data.getStringExtra("locationID"));
                createWorkPermitModel.setLocationName(data.getStringExtra("locationName"));
                break;
        }
    }

    /**
     * Keeps the model's type in step with the spinner; position indexes the same list the adapter
     * wraps. It is also reached after setSelection in the JSON branch and when the spinner first
     * lays out its selection.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (sd_work_permit_type_modelArrayList.size() > 0) {
            createWorkPermitModel.setWorkPermitTypeID(sd_work_permit_type_modelArrayList.get(position).getWorkPermitTypeID());
            createWorkPermitModel.setWorkPermitTypeName(sd_work_permit_type_modelArrayList.get(position).getWorkPermitTypeName());
        }
    }

    /**
     * Nothing to do here: the model keeps the last type written.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * When the tab is hidden, the typed reason is saved to the model; outside setup this is the
     * only place typed reason text reaches the model. Both null checks cover calls that arrive
     * before onCreateView has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (createWorkPermitModel != null) {
                if (customEditTextReason != null) {
                    createWorkPermitModel.setDelayDescription(customEditTextReason.getText().toString().trim());
                }
            }
        }
    }
    /**
     * Left empty, so changes to the shared model do not refresh this tab.
     */
    @Override
    public void update(Observable observable, Object data) {

    }
    /**
     * Colours the toolbar and, on API 23 and above where setCompoundDrawableTintList exists, tints
     * the icons of the three date and time views. theme must be a string Color.parseColor accepts,
     * such as a #RRGGBB value, or an IllegalArgumentException is thrown.
     */
    public void applyTheme(String theme){
        spcl_universalFunctions.toolBarBgColor(getActivity(),theme);



        /* Tint the date and time icons with the theme colour */
        if(Build.VERSION.SDK_INT>=23){
            customTextViewSystemDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
        if(Build.VERSION.SDK_INT>=23){
            customTextViewManualDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
        if(Build.VERSION.SDK_INT>=23){
            customTextViewTime.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
    }




}

/*
 * Collects the general details for a new safety walk inspection and passes them to the next
 * creation screen. On view creation it fills the application-wide SD_CreateInspectionObserverModel
 * with defaults from SPCL_DatabaseHandler: today's date, the first region, that region's first
 * project and first location, and the first "HSE" inspection type. It also copies user and
 * department values from shared preferences. Tapping region, project or inspection opens a list
 * dialog whose choice comes back through onActivityResult and updates the dependent IDs. The Next
 * button or a left swipe runs callToNextScreen, which may first fetch the project's previous
 * inspection through FetchPreviousInspectionAsync; onFetchedPreviousInspection then calls
 * moveToNextScreen, which adds Create_Safety_Inspection_MainFragment.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.async.safety.inspection.create.FetchPreviousInspectionAsync;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.InspectionListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProjectListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.RegionListFragment;
import zenvario.spcl.mobileapp.interfaces.safety.inspection.create.OnFetchedPreviousInspection;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.SD_CreateInspectionObserverModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on its own views, registers as an Observer of the shared model, and receives the
 * previous-inspection network result through OnFetchedPreviousInspection.
 */
@SuppressWarnings("all")
public class WalkFragment extends Fragment implements View.OnClickListener, Observer, OnFetchedPreviousInspection {

    /**
     * Root of the inflated layout; initializeUI finds every child view through it, so it must be
     * assigned before initializeUI runs.
     */
    private View view;

    private ImageView img_Back, img_Done;

    private TextView txt_next;

    private ScrollView scrollViewMain;

    private CustomTextView customTextViewProjectLabel,
            customTextViewRegionLabel,
            customTextViewInspectionLabel,
            customTextViewCancel,
            customTextViewDate,
            customTextViewLocationLabel,
            customTextViewRegion,
            customTextViewProject,
            customTextViewLocation,
            customTextViewInspection,
            customTextViewFrequency,
            customTextViewInspectionBy;

    private RelativeLayout imageViewNext;

    private LinearLayout linearLayoutNumber;

    private TextView textView_Title;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * colorTheme holds the string from globalTheme and is given to Color.parseColor, which throws
     * IllegalArgumentException for strings it cannot parse; projectId keeps the default project ID
     * chosen in initializeUI and is only logged.
     */
    private String colorTheme, projectId;

    private SharedPreferences sharedPreferences;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so onCreateView can
     * already read its support fragment manager.
     */
    private AppCompatActivity activity;
    /**
     * Shared by the list dialogs and by the transaction that adds the next screen.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Application-scoped model obtained from SPCL_Application; every selection on this screen is
     * written to it, and callToNextScreen and moveToNextScreen base their decisions on it.
     */
    private SD_CreateInspectionObserverModel sd_createInspectionObserverModel;
    private SPCL_Application spcl_application;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_sd_cardview_safety_walk_general_details, container, false);

        // Holds the USERID, DEPTID, DEPTNAME and ROLENAME values that initializeUI copies into the
        // model.
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        fragmentManager = activity.getSupportFragmentManager();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();

        sd_createInspectionObserverModel = spcl_application.getSd_createInspectionObserverModel();

        // The model lives as long as the application, not this fragment, so this registration is
        // removed again in onDestroyView.
        sd_createInspectionObserverModel.addObserver(this);

        // Must run before the colouring below, because it assigns img_Back, img_Done,
        // customTextViewDate, txt_next and textView_Title.
        initializeUI();

        colorTheme = spcl_universalFunctions.globalTheme();

        img_Back.setColorFilter(Color.parseColor(colorTheme));

        img_Done.setColorFilter(Color.parseColor(colorTheme));

        // setCompoundDrawableTintList exists only from API 23, so on older devices the date
        // field's drawable keeps its default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            customTextViewDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        txt_next.setTextColor(Color.parseColor(colorTheme));

        textView_Title.setTextColor(Color.parseColor(colorTheme));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Deregistering here stops the application-wide model from keeping a reference to this
        // fragment once its views are gone.
        sd_createInspectionObserverModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {

        linearLayoutNumber = view.findViewById(R.id.llInspectionNumber);

        // The inspection number row stays hidden on this creation screen.
        linearLayoutNumber.setVisibility(View.GONE);

        scrollViewMain = view.findViewById(R.id.rlCardMain);

        // Gestures on the scroll area go to OnSwipeTouchListener, where a left swipe acts like
        // tapping Next.
        scrollViewMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        customTextViewCancel = view.findViewById(R.id.textView_Cancel);
        customTextViewCancel.setOnClickListener(this);

        imageViewNext = view.findViewById(R.id.imageView_Next);
        imageViewNext.setOnClickListener(this);


        img_Back = view.findViewById(R.id.img_Back);
        img_Done = view.findViewById(R.id.img_Done);

        textView_Title = view.findViewById(R.id.textView_Title);
        txt_next = view.findViewById(R.id.txt_next);


        customTextViewDate = view.findViewById(R.id.textView_Inspection_Date);
        customTextViewRegion = view.findViewById(R.id.textView_Region);
        customTextViewProject = view.findViewById(R.id.textView_Project);
        customTextViewInspection = view.findViewById(R.id.textView_Inspection);
        customTextViewProjectLabel = view.findViewById(R.id.textView_Project_Label);
        customTextViewInspectionLabel = view.findViewById(R.id.textView_Inspection_Label);
        customTextViewFrequency = view.findViewById(R.id.textView_Frequency);
        customTextViewInspectionBy = view.findViewById(R.id.textView_Inspection_By);
        customTextViewRegionLabel = view.findViewById(R.id.textView_Walk_Region_Label);

        // Only the region, project and inspection labels, the fields driven by the list dialogs,
        // get the compulsory asterisk; date, frequency and inspection-by do not.
        customTextViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewProjectLabel.getText().toString().trim()));
        customTextViewInspectionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewInspectionLabel.getText().toString().trim()));
        customTextViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewRegionLabel.getText().toString().trim()));

        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        // The date is shown as two-digit day, two-digit month and four-digit year, then read back
        // from the view into the model, so the screen and the model hold the same string.
        customTextViewDate.setText(simpleDateFormat.format(new Date()));

        sd_createInspectionObserverModel.setInspectionDate(customTextViewDate.getText().toString().trim());

        //Set default region details

        ArrayList<RegionDetail> regionDetails = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();

        // Defaults cascade: the first region chooses which projects are loaded, and the first
        // project chooses which locations are loaded. When a level is empty its view shows the
        // none label and its ID becomes an empty string; the IDs below it are not assigned here.
        if (regionDetails.size() > 0) {

            customTextViewRegion.setText(regionDetails.get(0).getRegionName());

            sd_createInspectionObserverModel.setRegionID(regionDetails.get(0).getRegionID());

            //Set default project details

            ArrayList<ProjectDetail> projectDetails = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails(sd_createInspectionObserverModel.getRegionID());

            if (projectDetails.size() > 0) {

                customTextViewProject.setText(projectDetails.get(0).getProjectName());

                sd_createInspectionObserverModel.setProjectID(projectDetails.get(0).getProjectID());

                // Mirrors the model's project ID at this moment only; later selections in
                // onActivityResult update the model, not this field.
                projectId = projectDetails.get(0).getProjectID();


                Log.d("Project id ", projectId);

                //Set default location details

                ArrayList<SD_LocationDetails> locationDetails = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(sd_createInspectionObserverModel.getProjectID());

                // A null list and an empty list both store an empty location ID; the location is
                // stored in the model but its name is not written to any view here.
                if (locationDetails != null) {

                    if (locationDetails.size() > 0) {
                        sd_createInspectionObserverModel.setLocationID(locationDetails.get(0).getLocationID());

                        ArrayList<ProjectDetail> projectDetails1 = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();

                    } else {

                        sd_createInspectionObserverModel.setLocationID("");

                    }
                } else {

                    sd_createInspectionObserverModel.setLocationID("");

                }

            } else {

                customTextViewProject.setText(getResources().getString(R.string.none_label));

                sd_createInspectionObserverModel.setProjectID("");

            }

        } else {

            customTextViewRegion.setText(getResources().getString(R.string.none_label));

            sd_createInspectionObserverModel.setRegionID("");

        }

        //Set Default Inspections Details

        if (spcl_databaseHandler.getAllInspectionsType("HSE").size() > 0) {

            // The first entry returned for "HSE" fills both the views and the model: type name,
            // inspection-by role, type ID and frequency text.
            customTextViewInspection.setText(spcl_databaseHandler.getAllInspectionsType("HSE").get(0).getTypeName());

            customTextViewInspectionBy.setText(spcl_databaseHandler.getAllInspectionsType("HSE").get(0).getInsepctionBy());

            sd_createInspectionObserverModel.setInspectionID(spcl_databaseHandler.getAllInspectionsType("HSE").get(0).getTypeID());

            sd_createInspectionObserverModel.setInspectionName(spcl_databaseHandler.getAllInspectionsType("HSE").get(0).getTypeName());

            sd_createInspectionObserverModel.setFrequency(spcl_databaseHandler.getAllInspectionsType("HSE").get(0).getTypeID());

            customTextViewFrequency.setText(spcl_databaseHandler.getAllInspectionsType("HSE").get(0).getTypeFrequency());

        } else {

            // With no "HSE" types, every inspection field shows the none label and the model's
            // inspection ID, name and frequency become empty strings; the inspection view still
            // opens its list when tapped.
            customTextViewInspection.setText(getResources().getString(R.string.none_label));

            customTextViewInspectionBy.setText(getResources().getString(R.string.none_label));

            sd_createInspectionObserverModel.setInspectionID("");

            sd_createInspectionObserverModel.setInspectionName("");

            sd_createInspectionObserverModel.setFrequency("");

            customTextViewFrequency.setText(getResources().getString(R.string.none_label));

        }

        // Missing preference keys fall back to empty strings, so this step never stores null for
        // these four values.
        sd_createInspectionObserverModel.setUserID(sharedPreferences.getString("USERID", ""));

        sd_createInspectionObserverModel.setDepartmentID(sharedPreferences.getString("DEPTID", ""));

        sd_createInspectionObserverModel.setDepartmentName(sharedPreferences.getString("DEPTNAME", ""));

        sd_createInspectionObserverModel.setRoleName(sharedPreferences.getString("ROLENAME", ""));

        // onClick decides from these views' text whether to open a list, comparing it with the
        // none label set above.
        customTextViewRegion.setOnClickListener(this);
        customTextViewProject.setOnClickListener(this);
        customTextViewInspection.setOnClickListener(this);

        Bundle bundle = getArguments();

        // Checklist mode applies when the arguments carry isFromChecklist. The type named
        // "Internal Observation" (compared ignoring case) replaces the default, the inspection
        // view is locked against key input and taps, and the checklist response ID and
        // fromChecklist flag are stored. The break keeps only the first match; with no match the
        // default type stays and the view remains selectable.
        if (bundle != null && bundle.containsKey("isFromChecklist")) {

            if (spcl_databaseHandler.getAllInspectionsType("HSE").size() > 0) {

                for (int i = 0; i < spcl_databaseHandler.getAllInspectionsType("HSE").size(); i++) {

                    if (spcl_databaseHandler.getAllInspectionsType("HSE").get(i).getTypeName().equalsIgnoreCase("Internal Observation")) {

                        customTextViewInspection.setText(spcl_databaseHandler.getAllInspectionsType("HSE").get(i).getTypeName());

                        customTextViewInspectionBy.setText(spcl_databaseHandler.getAllInspectionsType("HSE").get(i).getInsepctionBy());

                        sd_createInspectionObserverModel.setInspectionID(spcl_databaseHandler.getAllInspectionsType("HSE").get(i).getTypeID());

                        sd_createInspectionObserverModel.setInspectionName(spcl_databaseHandler.getAllInspectionsType("HSE").get(i).getTypeName());

                        sd_createInspectionObserverModel.setFrequency(spcl_databaseHandler.getAllInspectionsType("HSE").get(i).getTypeID());

                        customTextViewFrequency.setText(spcl_databaseHandler.getAllInspectionsType("HSE").get(i).getTypeFrequency());

                        customTextViewInspection.setKeyListener(null);
                        customTextViewInspection.setEnabled(false);
                        customTextViewInspection.setClickable(false);

                        // Bundle.getString returns null when CheckListResponseId is absent, and
                        // that null is stored as it is.
                        sd_createInspectionObserverModel.setCheckListResponseId(bundle.getString("CheckListResponseId"));
                        sd_createInspectionObserverModel.setFromChecklist(true);

                        break;
                    }
                }
            }

        }
    }

    @Override
    public void onClick(View v) {

        // Each request code ties a dialog to its branch in onActivityResult: 102 project, 103
        // region, 105 location, 128 inspection.
        switch (v.getId()) {
            case R.id.textView_Cancel:
                spcl_universalFunctions.cancellationDialog(getActivity(), "", null);
                break;

            case R.id.textView_Project:

                // The project list opens only when the view is not showing the none label,
                // compared after trimming and ignoring case; the current region ID is passed under
                // regionID.
                if (!customTextViewProject.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {

                    Bundle args = new Bundle();

                    args.putString("regionID", sd_createInspectionObserverModel.getRegionID());

                    ProjectListFragment projectListFragment = new ProjectListFragment();
                    projectListFragment.setArguments(args);
                    projectListFragment.setTargetFragment(this, 102);
                    projectListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    projectListFragment.show(fragmentManager, getResources().getString(R.string.project_list_screen_name));

                } else {

                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));

                }

                break;

            case R.id.textView_Region:

                // Same none-label guard as for projects; the region list is opened without
                // arguments.
                if (!customTextViewRegion.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {

                    RegionListFragment regionListFragment = new RegionListFragment();
                    regionListFragment.setTargetFragment(this, 103);
                    regionListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    regionListFragment.show(fragmentManager, getResources().getString(R.string.region_list_screen_name));

                } else {

                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));

                }

                break;

            case R.id.textView_Location:

                if (!customTextViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {


                    Bundle args1 = new Bundle();

                    // The location list receives the current project ID under projectID.
                    args1.putString("projectID", sd_createInspectionObserverModel.getProjectID());

                    LocationListFragment locationListFragment = new LocationListFragment();
                    locationListFragment.setArguments(args1);
                    locationListFragment.setTargetFragment(this, 105);
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationListFragment.show(fragmentManager, getResources().getString(R.string.location_list_screen_name));

                } else {

                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));

                }

                break;

            case R.id.textView_Inspection:

                // No guard here, so the list opens even when the view shows the none label; in
                // checklist mode the view is disabled and not clickable, so a tap never reaches
                // this branch.
                InspectionListFragment inspectionListFragment = new InspectionListFragment();
                inspectionListFragment.setTargetFragment(this, 128);
                inspectionListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                inspectionListFragment.show(fragmentManager, getResources().getString(R.string.sd_walk_list_screen_name));

                break;

            case R.id.imageView_Next:

                callToNextScreen();

                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 102:

                // A new project resets the location ID to that project's first location, or to an
                // empty string when the project has no locations or the database holds no projects
                // at all.
                customTextViewProject.setText(data.getStringExtra("projectName"));

                sd_createInspectionObserverModel.setProjectID(data.getStringExtra("projectID"));

                if (spcl_databaseHandler.getAllLocationDetails(sd_createInspectionObserverModel.getProjectID()).size() > 0) {

                    ArrayList<ProjectDetail> projectDetails = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();

                    if (projectDetails.size() > 0) {

                        ArrayList<SD_LocationDetails> locationDetails = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(sd_createInspectionObserverModel.getProjectID());

                        if (locationDetails.size() > 0) {

                            sd_createInspectionObserverModel.setLocationID(locationDetails.get(0).getLocationID());

                        } else {

                            sd_createInspectionObserverModel.setLocationID("");

                        }
                    } else {

                        sd_createInspectionObserverModel.setLocationID("");

                    }
                } else {

                    sd_createInspectionObserverModel.setLocationID("");

                }

                break;

            case 103:

                // A new region cascades: its first project replaces the project name and ID, and
                // that project's first location becomes the location ID. If the region has no
                // projects, the project shows the none label and its ID becomes empty; the
                // location ID is not assigned in that branch.
                customTextViewRegion.setText(data.getStringExtra("regionName"));

                sd_createInspectionObserverModel.setRegionID(data.getStringExtra("regionID"));

                if (spcl_databaseHandler.getAllProjectDetails(sd_createInspectionObserverModel.getRegionID()).size() > 0) {

                    customTextViewProject.setText(spcl_databaseHandler.getAllProjectDetails(sd_createInspectionObserverModel.getRegionID()).get(0).getProjectName());

                    sd_createInspectionObserverModel.setProjectID(spcl_databaseHandler.getAllProjectDetails(sd_createInspectionObserverModel.getRegionID()).get(0).getProjectID());

                    if (spcl_databaseHandler.getAllLocationDetails(sd_createInspectionObserverModel.getProjectID()).size() > 0) {

                        ArrayList<ProjectDetail> projectDetails = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails();

                        if (projectDetails.size() > 0) {

                            projectDetails.get(0).getProjectID();

                            ArrayList<SD_LocationDetails> locationDetails = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(sd_createInspectionObserverModel.getProjectID());

                            if (locationDetails.size() > 0) {

                                sd_createInspectionObserverModel.setLocationID(locationDetails.get(0).getLocationID());

                            } else {

                                sd_createInspectionObserverModel.setLocationID("");

                            }
                        } else {

                            sd_createInspectionObserverModel.setLocationID("");

                        }
                    } else {

                        sd_createInspectionObserverModel.setLocationID("");

                    }
                } else {

                    customTextViewProject.setText(getResources().getString(R.string.none_label));

                    sd_createInspectionObserverModel.setProjectID("");

                }

                break;

            case 500:

                // The next screen reports back under 500; an isInspectionCompleted extra of true
                // also leaves this screen through the activity's back handling, while a missing
                // extra or false keeps the user here.
                if (data != null) {

                    if (data.hasExtra("isInspectionCompleted")) {

                        if (data.getBooleanExtra("isInspectionCompleted", false)) {

                            getActivity().onBackPressed();

                        }
                    }
                }

                break;

            case 128:

                // These extra keys must match the ones the inspection list puts into its result
                // intent, spelling included.
                customTextViewInspection.setText(data.getStringExtra("inspectionName"));

                sd_createInspectionObserverModel.setInspectionID(data.getStringExtra("inspectionID"));

                sd_createInspectionObserverModel.setFrequency(data.getStringExtra("inspectionID"));

                sd_createInspectionObserverModel.setInspectionName(data.getStringExtra("inspectionName"));

                customTextViewFrequency.setText(data.getStringExtra("frequencyType"));

                customTextViewInspectionBy.setText(data.getStringExtra("insepctionBy"));

                break;

        }

    }

    private void callToNextScreen() {

        // A project is required: a null ID, an empty ID or the literal string "null" shows the
        // select-project message. With a project, a connected device fetches the previous
        // inspection unless the chosen type is "Internal Observation". Offline devices and that
        // type go straight on with no previous inspection, so an "Internal Observation" created
        // from a checklist never triggers the fetch.
        if (sd_createInspectionObserverModel.getProjectID() != null && !sd_createInspectionObserverModel.getProjectID().isEmpty() && !sd_createInspectionObserverModel.getProjectID().equals("null")) {

            if (Connectivity.isConnected(getActivity())) {

                if (!sd_createInspectionObserverModel.getProjectID().isEmpty() && !sd_createInspectionObserverModel.getInspectionName().equalsIgnoreCase("Internal Observation")) {

                    callToFetchPreviousInspectionDetails();

                } else {

                    moveToNextScreen(false);

                }

            } else {

                moveToNextScreen(false);

            }

        } else {

            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.select_project_error_msg));

        }

    }

    /**
     * Builds the next screen's arguments: isShowPreviousInspection is true only after a successful
     * previous-inspection fetch, isCreate is always true, and screenName is the inspection screen
     * title, which is also the fragment tag and back-stack name.
     */
    private void moveToNextScreen(boolean isShowPreviousInspection) {

        // Project ID is handed to the next screen through a static field rather than the bundle.
        // It takes the project ID currently stored in the shared model.
        Constants.SetProjectId = sd_createInspectionObserverModel.getProjectID();

        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowPreviousInspection", isShowPreviousInspection);

        fragmentTransaction = fragmentManager.beginTransaction();

        Create_Safety_Inspection_MainFragment create_safety_inspection_mainFragment = new Create_Safety_Inspection_MainFragment();

        // Request code 500 routes the next screen's result to the 500 branch of onActivityResult,
        // which can close this screen as well.
        create_safety_inspection_mainFragment.setTargetFragment(this, 500);

        bundle.putBoolean("isCreate", true);

        bundle.putString("screenName", activity.getResources().getString(R.string.safety_inspection_inspection_screen_name));

        create_safety_inspection_mainFragment.setArguments(bundle);

        // add keeps this fragment underneath instead of replacing it, and the back-stack entry
        // lets Back return here with the selections still in place.
        fragmentTransaction.add(R.id.hse_container, create_safety_inspection_mainFragment, activity.getResources().getString(R.string.safety_inspection_inspection_screen_name));

        fragmentTransaction.addToBackStack(activity.getResources().getString(R.string.safety_inspection_inspection_screen_name));

        // commitAllowingStateLoss lets the commit go through after the activity has saved its
        // state, which matters because this method also runs from the asynchronous fetch callback.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Shows the loader and starts the request with the project and department IDs, passing this
     * fragment as the callback that later hides the loader. Offline, only a toast appears and the
     * screen does not change.
     */
    private void callToFetchPreviousInspectionDetails() {

        if (Connectivity.isConnected(getActivity())) {

            spcl_universalFunctions.showSpaceLoader(getContext());

            new FetchPreviousInspectionAsync().fetchPreviousInspectionAPI(getActivity(), sd_createInspectionObserverModel.getProjectID(), sd_createInspectionObserverModel.getDepartmentID(), this);

        } else {

            new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_internet_connection_msg));

        }
    }

    @Override
    public void onFetchedPreviousInspection(boolean isSuccess, String response) {

        // Hidden before any check, so the loader disappears on every outcome, including responses
        // that are then ignored.
        spcl_universalFunctions.hideSpaceLoader(getContext());

        // A null, empty or "null" response stops here, and so does a JSONException, which is only
        // printed: in both cases the user stays on this screen and can press Next again.
        if (response != null && !response.isEmpty() && !response.equals("null")) {

            try {

                if (isSuccess) {

                    // On success, seven string fields of the Data object are copied into the
                    // model: the previous inspection's ID, open observation count, date, type
                    // name, inspection-by role, frequency name and captured-by name. A missing key
                    // throws JSONException, and the screen does not advance.
                    JSONObject dataObject = new JSONObject(response);

                    JSONObject jsonObject = dataObject.getJSONObject("Data");

                    sd_createInspectionObserverModel.setPreviousInspectionID(jsonObject.getString("InspectionId"));

                    sd_createInspectionObserverModel.setOpenObservationCount(jsonObject.getString("PreviousInspectionObsCount"));

                    sd_createInspectionObserverModel.setPreviousInspectionDate(jsonObject.getString("InspectionDateString"));

                    sd_createInspectionObserverModel.setPreviousInspectionTypeName(jsonObject.getString("InspectionName"));

                    sd_createInspectionObserverModel.setPreviousInspectionByName(jsonObject.getString("InspectionByRole"));

                    sd_createInspectionObserverModel.setPreviousInspectionFrequency(jsonObject.getString("InspectionFrequencyName"));

                    sd_createInspectionObserverModel.setPreviousQAQCManagerEngg(jsonObject.getString("CapturedByName"));

                    moveToNextScreen(true);

                } else {

                    // On failure the Message field decides: a message that checkForTokenInvalid
                    // accepts logs the user out, and any other message still moves on, without the
                    // previous inspection.
                    JSONObject jsonObject = new JSONObject(response);

                    if (spcl_universalFunctions.checkForTokenInvalid(jsonObject.getString("Message"))) {

                        spcl_universalFunctions.logout(getActivity());

                    } else {

                        moveToNextScreen(false);

                    }
                }

            } catch (JSONException e) {

                e.printStackTrace();

            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host is cast to AppCompatActivity because onCreateView and moveToNextScreen use its
        // support fragment manager and resources.
        if (context instanceof Activity) {

            activity = (AppCompatActivity) context;

        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Turns touches on the scroll view into swipe callbacks through a GestureDetector; only a left
     * swipe leads to any action.
     */
    public class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        public boolean onTouch(final View v, final MotionEvent event) {
            // The detector's result becomes the listener's result, so consuming ACTION_DOWN keeps
            // the rest of the gesture coming to this listener.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Compared with MotionEvent coordinates and onFling velocities, so distance is in
             * pixels and velocity in pixels per second.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static  final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true marks the down event as handled, which lets the later move and up
                // events, and so onFling, reach the detector.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                // A fling counts only when its horizontal travel is larger than its vertical
                // travel and both the distance and the x velocity exceed 100. For example, going
                // from x 300 to x 150 with 40 pixels of vertical travel and velocityX -800 gives
                // distanceX -150; every test passes, and the negative sign calls onSwipeLeft. e1
                // may be null, so both events are checked first.
                boolean result = false;

                if(e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0)
                            onSwipeRight();
                        else
                            onSwipeLeft();
                        result = true;
                    }
                }
                return result;
            }
        }

        public void onSwipeRight() {
        }

        public void onSwipeLeft() {

            // Same effect as tapping Next, including the project check and any previous-inspection
            // lookup.
            callToNextScreen();
        }
    }
}

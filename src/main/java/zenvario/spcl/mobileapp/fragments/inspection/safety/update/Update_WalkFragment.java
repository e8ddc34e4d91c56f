/*
 * Shows the walk details of an inspection under update (number, date, region, project, inspection
 * type, inspector and frequency) from the shared SD_UpdateInspectionModel, and copies the stored
 * USERID and DEPTID into that model. Region, project and inspection views get click listeners that
 * open picker dialogs targeting this fragment. initializeUI then makes every control under the
 * main layout unclickable and unfocusable. onActivityResult writes the picked names to views and
 * the picked IDs into the model. A region pick also takes the first project of that region and the
 * first location of that project from the local database, and a project pick takes the first
 * location. applyTheme colours the toolbar and the date icon with the global theme.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.InspectionListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProjectListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.RegionListFragment;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.Observable;
import java.util.Observer;

/**
 * @class Update_WalkFragment: to update walk
 */

public class Update_WalkFragment extends Fragment implements View.OnClickListener, Observer {

    /**
     * Default Objects
     */
    private View view;
    /**
     * Theme colour string that applyTheme hands to Color.parseColor. A value that method cannot
     * parse makes it throw IllegalArgumentException.
     */
    private String colorTheme;
    /**
     * The activity's support fragment manager; every picker dialog is shown through it with this
     * fragment as the target.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SPCL_Application spcl_application;
    private SharedPreferences sharedPreferences;
    /**
     * Local database queried in onActivityResult for the default project and location after a
     * region or project pick.
     */
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * The same model instance the summary card uses, taken from the application object, so edits
     * made here are visible there.
     */
    private SD_UpdateInspectionModel sd_updateInspectionModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;


    /**
     * View Widgets
     */
    private CustomTextView customTextViewDate, customTextViewRegion, customTextViewProject, customTextViewInspection,
            customTextViewProjectLabel, customTextViewLocationLabel, customTextViewInspectionLabel,
            customTextViewInspectionBy, customTextViewFrequency, customTextViewInspectionNumber, customTextViewRegionLabel;

    private CustomTextView customTextViewLocation;

    /**
     * Layout Widgets
     */
    private LinearLayout linearLayoutNumber, linearLayoutMain;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.update_walk_fragment, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();
        sd_updateInspectionModel = spcl_application.getSd_updateInspectionModel();
        // Paired with deleteObserver in onDestroyView, so the model drops this fragment when its
        // view is torn down.
        sd_updateInspectionModel.addObserver(this);
        initializeUI();
        // applyTheme must run after initializeUI, because it tints customTextViewDate, which is
        // only looked up there.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        sd_updateInspectionModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * InitializeUI
     * Initialize UI Components
     */
    private void initializeUI() {
        linearLayoutMain = (LinearLayout) view.findViewById(R.id.llMain);
        linearLayoutNumber = (LinearLayout) view.findViewById(R.id.llInspectionNumber);
        customTextViewDate = (CustomTextView) view.findViewById(R.id.textView_Inspection_Date);
        customTextViewRegion = (CustomTextView) view.findViewById(R.id.textView_Region);

        customTextViewProject = (CustomTextView) view.findViewById(R.id.textView_Project);
        customTextViewInspection = (CustomTextView) view.findViewById(R.id.textView_Inspection);
        customTextViewProjectLabel = (CustomTextView) view.findViewById(R.id.textView_Project_Label);
        customTextViewLocationLabel = (CustomTextView) view.findViewById(R.id.textView_Location_Label);
        customTextViewInspectionLabel = (CustomTextView) view.findViewById(R.id.textView_Inspection_Label);
        customTextViewInspectionBy = (CustomTextView) view.findViewById(R.id.textView_Inspection_By);
        customTextViewFrequency = (CustomTextView) view.findViewById(R.id.textView_Frequency);
        customTextViewInspectionNumber = (CustomTextView) view.findViewById(R.id.textView_Inspection_Number_Value);
        customTextViewRegionLabel = (CustomTextView) view.findViewById(R.id.textView_Walk_Region_Label);

        // Each mandatory label's own trimmed text is passed through setCompulsoryAsterisk and the
        // result replaces it.
        customTextViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewProjectLabel.getText().toString().trim()));
        customTextViewInspectionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewInspectionLabel.getText().toString().trim()));
        customTextViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewRegionLabel.getText().toString().trim()));

        customTextViewInspectionNumber.setText(sd_updateInspectionModel.getInspectionNumber());
        customTextViewDate.setText(sd_updateInspectionModel.getInspectionDate());
        customTextViewRegion.setText(sd_updateInspectionModel.getRegionName());
        customTextViewProject.setText(sd_updateInspectionModel.getProjectName());
        customTextViewInspection.setText(sd_updateInspectionModel.getInspectionTypeName());
        customTextViewInspectionBy.setText(sd_updateInspectionModel.getInspectionByName());
        customTextViewFrequency.setText(sd_updateInspectionModel.getFrequency());
        // Each time the view is built, the model's user and department IDs are overwritten from
        // preferences. An empty string is used when a key is missing.
        sd_updateInspectionModel.setUserID(sharedPreferences.getString("USERID", ""));
        sd_updateInspectionModel.setDepartmentID(sharedPreferences.getString("DEPTID", ""));

        customTextViewRegion.setOnClickListener(this);

        customTextViewProject.setOnClickListener(this);

        customTextViewInspection.setOnClickListener(this);

        // Runs after the listeners are attached, because setOnClickListener makes a view clickable
        // again; done last, it leaves each control under the main layout unclickable and
        // unfocusable.
        disableAllControls(false, linearLayoutMain);

    }

    /**
     * Disable all controls
     */
    private void disableAllControls(boolean enable, ViewGroup vg) {
        // Same depth-first walk as the summary card's, but nothing is re-enabled afterwards.
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup) child);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Each case opens a DialogFragment picker styled with MyTheme and targeted at this
        // fragment. Its request code selects the matching case in onActivityResult (region 103,
        // project 102, location 105, inspection type 128).
        switch (v.getId()) {
            case R.id.textView_Region:

                RegionListFragment regionListFragment = new RegionListFragment();
                regionListFragment.setTargetFragment(this, 103);
                regionListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                regionListFragment.show(fragmentManager, getResources().getString(R.string.region_list_screen_name));

                break;

            case R.id.textView_Project:

                Bundle bundle = new Bundle();
                // The project picker receives the model's current region ID under the key
                // "regionID".
                bundle.putString("regionID", sd_updateInspectionModel.getRegionID());

                ProjectListFragment projectListFragment = new ProjectListFragment();
                projectListFragment.setArguments(bundle);
                projectListFragment.setTargetFragment(this, 102);
                projectListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                projectListFragment.show(fragmentManager, getResources().getString(R.string.project_list_screen_name));

                break;

            case R.id.textView_Location:

                Bundle locaionbundle = new Bundle();
                // The location picker receives the model's current project ID under the key
                // "projectID".
                locaionbundle.putString("projectID", sd_updateInspectionModel.getProjectID());

                LocationListFragment locationListFragment = new LocationListFragment();
                locationListFragment.setArguments(locaionbundle);
                locationListFragment.setTargetFragment(this, 105);
                locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                locationListFragment.show(fragmentManager, getResources().getString(R.string.location_list_screen_name));

                break;

            case R.id.textView_Inspection:

                InspectionListFragment inspectionListFragment = new InspectionListFragment();
                inspectionListFragment.setTargetFragment(this, 128);
                inspectionListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                inspectionListFragment.show(fragmentManager, getResources().getString(R.string.sd_walk_list_screen_name));

                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each case reads the result intent's extras. The name goes to the visible text and the ID
        // goes into the model, so later steps use the ID rather than the displayed text.
        switch (requestCode) {
            case 103: {
                // region name
                customTextViewRegion.setText(data.getStringExtra("regionName"));
                sd_updateInspectionModel.setRegionID(data.getStringExtra("regionID"));

                // project name
                customTextViewProject.setText(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(sd_updateInspectionModel.getRegionID()).get(0)).getProjectName());
                sd_updateInspectionModel.setProjectID(((ProjectDetail) spcl_databaseHandler.getAllProjectDetails(sd_updateInspectionModel.getRegionID()).get(0)).getProjectID());

                // location name
                customTextViewLocation.setText(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(sd_updateInspectionModel.getProjectID()).get(0)).getLocationName());
                sd_updateInspectionModel.setLocationID(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(sd_updateInspectionModel.getProjectID()).get(0)).getLocationID());
                break;
            }

            case 102: {
                // project name
                customTextViewProject.setText(data.getStringExtra("projectName"));
                sd_updateInspectionModel.setProjectID(data.getStringExtra("projectID"));

                // location name
                customTextViewLocation.setText(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(sd_updateInspectionModel.getProjectID()).get(0)).getLocationName());
                sd_updateInspectionModel.setLocationID(((SD_LocationDetails) spcl_databaseHandler.getAllLocationDetails(sd_updateInspectionModel.getProjectID()).get(0)).getLocationID());
                break;
            }

            case 105: {
                // location name
                customTextViewLocation.setText(data.getStringExtra("locationName"));
                sd_updateInspectionModel.setLocationID(data.getStringExtra("locationID"));
                break;
            }

            case 128: {
                // inspection type
                customTextViewInspection.setText(data.getStringExtra("inspectionName"));
                sd_updateInspectionModel.setInspectionID(data.getStringExtra("inspectionID"));
                sd_updateInspectionModel.setInspectionName(data.getStringExtra("inspectionName"));
                break;
            }

            case 500: {
                // Result code 500 is guarded by a null check and hasExtra; only a true
                // isInspectionCompleted flag triggers back navigation, which leaves this screen.
                if (data != null) {
                    if (data.hasExtra("isInspectionCompleted")) {
                        if (data.getBooleanExtra("isInspectionCompleted", false)) {
                            getActivity().onBackPressed();
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Colours the toolbar through toolBarBgColor. On API 23 (M) and above it also tints the date
     * view's compound drawables, since setCompoundDrawableTintList is only available from that
     * level. On older devices the icon keeps its default colour.
     */
    public void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }
}

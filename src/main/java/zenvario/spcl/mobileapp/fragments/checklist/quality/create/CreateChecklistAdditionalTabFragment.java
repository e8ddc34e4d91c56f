/*
 * Lets the user choose a region, a project and a location for a checklist being created, and
 * writes each choice into an observation model shared through the application object. On view
 * creation the fragment registers as an observer of that model and marks the region and project
 * labels as compulsory. It then pre-selects the first region from the local database, the first
 * project of that region and the first location of that project. Tapping a field opens a list
 * dialog that reports back to this fragment with a request code. onActivityResult stores the
 * picked item and re-derives the levels below it; a level with no records shows the "none" label,
 * stores empty strings and will not open its dialog.
 */
package zenvario.spcl.mobileapp.fragments.checklist.quality.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProjectListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.RegionListFragment;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.observers.safety.checklist.create.CreateChecklistObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Class for Additional Tab of the Safety Checklist.
 */
public class CreateChecklistAdditionalTabFragment extends Fragment implements View.OnClickListener, Observer {
    /**
     * Root view inflated in onCreateView; initializeUI finds every child view through it, so it
     * must be assigned before initializeUI runs.
     */
    private View view;
    private Context context = getActivity();
    private CustomTextView textViewRegion, textViewProject, textViewLocation,
            customTextViewRegionLabel, customTextViewProjectLabel, customTextViewLocationLabel;
    /**
     * Captured in onCreateView and passed to show() for each selection dialog opened from onClick.
     */
    private FragmentManager fragmentManager;

    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Model obtained from the application object, so other screens of the same creation flow see
     * the same instance; this fragment writes region, project and location IDs and names into it,
     * using empty strings when a level has no records.
     */
    private CreateChecklistObservationModel createChecklistObservationModel;

    /**
     * Request codes given to setTargetFragment so onActivityResult can tell which dialog returned;
     * the three values must stay distinct or one switch case would shadow another.
     */
    private static final int REQUEST_CODE_REGION_LIST = 103;
    private static final int REQUEST_CODE_LOCATION_LIST = 105;
    private static final int REQUEST_CODE_PROJECT_LIST = 102;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_safety_checklist_additional_tab, container, false);

        fragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model comes from the application rather than being created here, so selections
        // outlive this fragment's view.
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        // Paired with deleteObserver in onDestroyView; java.util.Observable keeps a reference to
        // each registered observer until it is removed.
        createChecklistObservationModel.addObserver(this);

        // Must run after the model and the database handler are assigned, because initializeUI
        // both reads the database and writes the model.
        initializeUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the observer before the view is torn down stops the shared model from notifying
        // a fragment whose views are gone.
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Method to build hierarchy of Views.
     */
    private void initializeUI() {
        textViewRegion = (CustomTextView) view.findViewById(R.id.textViewRegionSelection);
        textViewProject = (CustomTextView) view.findViewById(R.id.textViewProjectSelection);
        textViewLocation = (CustomTextView) view.findViewById(R.id.textViewLocationSelection);

        customTextViewRegionLabel = (CustomTextView) view.findViewById(R.id.textView_Region_label);
        customTextViewProjectLabel = (CustomTextView) view.findViewById(R.id.textView_Project_Label);
        customTextViewLocationLabel = (CustomTextView) view.findViewById(R.id.textView_Location_label);

        // The label text is read back from the layout, trimmed and passed to
        // setCompulsoryAsterisk; only the region and project labels get this treatment, and the
        // location label keeps its layout text.
        String customTextViewRegionLabelText = customTextViewRegionLabel.getText().toString().trim();
        customTextViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewRegionLabelText));
        String customTextViewProjectLabelText = customTextViewProjectLabel.getText().toString().trim();
        customTextViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewProjectLabelText));

        // One listener, this fragment, handles all three fields; onClick tells them apart by view
        // ID.
        textViewProject.setOnClickListener(this);
        textViewRegion.setOnClickListener(this);
        textViewLocation.setOnClickListener(this);

        // Default selection runs top-down because each lookup needs the ID chosen one level above:
        // region first, then projects of that region, then locations of that project.
        ArrayList<RegionDetail> regionDetailArrayList = (ArrayList<RegionDetail>) spcl_databaseHandler.getAllRegionDetails();
        // With no regions nothing below can exist, so all three fields show the none label, the
        // model gets empty IDs and names, and the early return skips the project and location
        // lookups that would need a region ID.
        if (regionDetailArrayList == null || regionDetailArrayList.isEmpty()) {
            textViewRegion.setText(getResources().getString(R.string.none_label));
            createChecklistObservationModel.setChecklistRegionID("");
            createChecklistObservationModel.setChecklistRegionName("");
            textViewProject.setText(getResources().getString(R.string.none_label));
            createChecklistObservationModel.setChecklistProjectID("");
            createChecklistObservationModel.setChecklistProjectName("");
            textViewLocation.setText(getResources().getString(R.string.none_label));
            createChecklistObservationModel.setChecklistLocationID("");
            createChecklistObservationModel.setChecklistLocationName("");
            return;
        }
        // Index 0 is the default choice; for example, if the database returns regions A and B, A
        // is shown, and A's ID is stored and used for the project lookup below.
        textViewRegion.setText(regionDetailArrayList.get(0).getRegionName());
        createChecklistObservationModel.setChecklistRegionID(regionDetailArrayList.get(0).getRegionID());
        createChecklistObservationModel.setChecklistRegionName(regionDetailArrayList.get(0).getRegionName());

        // Projects are filtered by the region ID just written to the model, so the setters above
        // must run before this call.
        ArrayList<ProjectDetail> projectDetailArrayList = (ArrayList<ProjectDetail>) spcl_databaseHandler.getAllProjectDetails(createChecklistObservationModel.getChecklistRegionID());
        if (projectDetailArrayList.size() > 0) {
            textViewProject.setText(projectDetailArrayList.get(0).getProjectName());
            createChecklistObservationModel.setChecklistProjectID(projectDetailArrayList.get(0).getProjectID());
            createChecklistObservationModel.setChecklistProjectName(projectDetailArrayList.get(0).getProjectName());

            // Locations are filtered by the project ID stored one step earlier, the same
            // dependency as between region and project.
            ArrayList<SD_LocationDetails> locationDetailsArrayList = (ArrayList<SD_LocationDetails>) spcl_databaseHandler.getAllLocationDetails(createChecklistObservationModel.getChecklistProjectID());
            if (locationDetailsArrayList.size() > 0) {
                textViewLocation.setText(locationDetailsArrayList.get(0).getLocationName());
                createChecklistObservationModel.setChecklistLocationID(locationDetailsArrayList.get(0).getLocationID());
                createChecklistObservationModel.setChecklistLocationName(locationDetailsArrayList.get(0).getLocationName());
            } else {
                // A project with no locations leaves the project selected and clears only the
                // location.
                textViewLocation.setText(getResources().getString(R.string.none_label));
                createChecklistObservationModel.setChecklistLocationID("");
                createChecklistObservationModel.setChecklistLocationName("");
            }
        } else {
            // With no projects for the region, the location is cleared too, since locations are
            // looked up only by project ID.
            textViewProject.setText(getResources().getString(R.string.none_label));
            createChecklistObservationModel.setChecklistProjectID("");
            createChecklistObservationModel.setChecklistProjectName("");
            textViewLocation.setText(getResources().getString(R.string.none_label));
            createChecklistObservationModel.setChecklistLocationID("");
            createChecklistObservationModel.setChecklistLocationName("");
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.textViewRegionSelection:
                if (!textViewRegion.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    bundle = new Bundle();
                    bundle.putString("title", "Select Region");
                    RegionListFragment regionListFragment = new RegionListFragment();
                    regionListFragment.setArguments(bundle);
                    // The target fragment and request code are what route the dialog's result to
                    // onActivityResult below.
                    regionListFragment.setTargetFragment(CreateChecklistAdditionalTabFragment.this, REQUEST_CODE_REGION_LIST);
                    // STYLE_NORMAL with the app theme gives the dialog a normal window rather than
                    // a bare frame.
                    regionListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    regionListFragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;

            case R.id.textViewProjectSelection:
                if (!textViewProject.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    bundle = new Bundle();
                    // The project dialog gets the region ID currently stored in the model under
                    // the key regionID, together with its title.
                    bundle.putString("regionID", createChecklistObservationModel.getChecklistRegionID());
                    bundle.putString("title", "Select Project");
                    ProjectListFragment projectListFragment = new ProjectListFragment();
                    projectListFragment.setArguments(bundle);
                    projectListFragment.setTargetFragment(CreateChecklistAdditionalTabFragment.this, REQUEST_CODE_PROJECT_LIST);
                    projectListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    projectListFragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }
                break;

            case R.id.textViewLocationSelection:
                if (!textViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    bundle = new Bundle();
                    // The location dialog gets the project ID currently stored in the model under
                    // the key projectID.
                    bundle.putString("projectID", createChecklistObservationModel.getChecklistProjectID());
                    bundle.putString("title", "Select Location");
                    LocationListFragment locationListFragment = new LocationListFragment();
                    locationListFragment.setArguments(bundle);
                    locationListFragment.setTargetFragment(CreateChecklistAdditionalTabFragment.this, REQUEST_CODE_LOCATION_LIST);
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationListFragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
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
            case REQUEST_CODE_REGION_LIST:
                // A new region invalidates the project and location below it, so after storing the
                // region this case re-runs the same default cascade that initializeUI uses.
                textViewRegion.setText(data.getStringExtra("regionName"));
                createChecklistObservationModel.setChecklistRegionID(data.getStringExtra("regionID"));
                createChecklistObservationModel.setChecklistRegionName(data.getStringExtra("regionName"));

                // The project list for the newly stored region ID is queried for each use here; a
                // non-empty result makes its first entry the default project.
                if(spcl_databaseHandler.getAllProjectDetails(createChecklistObservationModel.getChecklistRegionID()).size()>0) {
                    textViewProject.setText(spcl_databaseHandler.getAllProjectDetails(createChecklistObservationModel.getChecklistRegionID()).get(0).getProjectName());
                    createChecklistObservationModel.setChecklistProjectID(spcl_databaseHandler.getAllProjectDetails(createChecklistObservationModel.getChecklistRegionID()).get(0).getProjectID());
                    createChecklistObservationModel.setChecklistProjectName(spcl_databaseHandler.getAllProjectDetails(createChecklistObservationModel.getChecklistRegionID()).get(0).getProjectName());

                    // Locations are looked up by the project ID stored just above, so a new region
                    // never keeps a location from an earlier project.
                    if(spcl_databaseHandler.getAllLocationDetails(createChecklistObservationModel.getChecklistProjectID()).size()>0) {

                        textViewLocation.setText(spcl_databaseHandler.getAllLocationDetails(createChecklistObservationModel.getChecklistProjectID()).get(0).getLocationName());
                        createChecklistObservationModel.setChecklistLocationID(spcl_databaseHandler.getAllLocationDetails(createChecklistObservationModel.getChecklistProjectID()).get(0).getLocationID());
                        createChecklistObservationModel.setChecklistLocationName(spcl_databaseHandler.getAllLocationDetails(createChecklistObservationModel.getChecklistProjectID()).get(0).getLocationName());
                    } else {
                        // A chosen project with no locations keeps the project and stores empty
                        // location fields.
                        textViewLocation.setText(getResources().getString(R.string.none_label));
                        createChecklistObservationModel.setChecklistLocationID("");
                        createChecklistObservationModel.setChecklistLocationName("");
                    }
                } else {
                    // A region with no projects clears both the project and the location, as
                    // initializeUI does.
                    textViewProject.setText(getResources().getString(R.string.none_label));
                    createChecklistObservationModel.setChecklistProjectID("");
                    createChecklistObservationModel.setChecklistProjectName("");
                    textViewLocation.setText(getResources().getString(R.string.none_label));
                    createChecklistObservationModel.setChecklistLocationID("");
                    createChecklistObservationModel.setChecklistLocationName("");
                }

                break;

            case REQUEST_CODE_LOCATION_LIST:
                // Location is the lowest level, so picking one changes nothing else in the model.
                textViewLocation.setText(data.getStringExtra("locationName"));
                createChecklistObservationModel.setChecklistLocationID(data.getStringExtra("locationID"));
                createChecklistObservationModel.setChecklistLocationName(data.getStringExtra("locationName"));
                break;

            case REQUEST_CODE_PROJECT_LIST:
                // A new project leaves the region as it was and resets only the location below it.
                textViewProject.setText(data.getStringExtra("projectName"));
                createChecklistObservationModel.setChecklistProjectID(data.getStringExtra("projectID"));
                createChecklistObservationModel.setChecklistProjectName(data.getStringExtra("projectName"));

                // The first location of the newly chosen project becomes the default, or the none
                // label with empty fields when that project has none.
                if(spcl_databaseHandler.getAllLocationDetails(createChecklistObservationModel.getChecklistProjectID()).size()>0) {
                    textViewLocation.setText(spcl_databaseHandler.getAllLocationDetails(createChecklistObservationModel.getChecklistProjectID()).get(0).getLocationName());
                    createChecklistObservationModel.setChecklistLocationID(spcl_databaseHandler.getAllLocationDetails(createChecklistObservationModel.getChecklistProjectID()).get(0).getLocationID());
                    createChecklistObservationModel.setChecklistLocationName(spcl_databaseHandler.getAllLocationDetails(createChecklistObservationModel.getChecklistProjectID()).get(0).getLocationName());
                } else {
                    textViewLocation.setText(getResources().getString(R.string.none_label));
                    createChecklistObservationModel.setChecklistLocationID("");
                    createChecklistObservationModel.setChecklistLocationName("");
                }
                break;
        }
    }

    @Override
    public void update(Observable observable, Object o) {
    }
}

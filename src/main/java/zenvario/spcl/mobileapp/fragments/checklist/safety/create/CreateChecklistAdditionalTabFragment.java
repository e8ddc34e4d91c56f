/*
 * Lets the user pick a region, project and location for a new safety checklist, and keeps the
 * choice in the checklist observation model held by the application. onCreateView builds the
 * helpers, registers as an observer and calls initializeUI. initializeUI fills each field with the
 * first record from the local database, cascading from region to project to location. Tapping a
 * field opens a picker dialog with this fragment as target, and onActivityResult writes the picked
 * value back and re-defaults every field below it. Each level stores an ID and name pair in the
 * model, or an empty string pair plus the none label when no record exists.
 */
package zenvario.spcl.mobileapp.fragments.checklist.safety.create;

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

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as its own click listener for the three selection fields and as an Observer of the
 * checklist model, registered for as long as the view exists.
 */
public class CreateChecklistAdditionalTabFragment extends Fragment implements View.OnClickListener, Observer {

    private View view;
    private Context context = getActivity();
    /**
     * Taken in onCreateView and used by onClick to show the picker dialogs.
     */
    private FragmentManager fragmentManager;
    /**
     * Selection fields whose text doubles as state: onClick compares it with the none label to
     * decide whether a picker may open.
     */
    private CustomTextView textViewRegion, textViewProject, textViewLocation;
    private CustomTextView customTextViewRegionLabel, customTextViewProjectLabel, customTextViewLocationLabel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    /**
     * Holds the chosen region, project and location as ID and name pairs. The project picker reads
     * the region ID from it, and the location picker reads the project ID.
     */
    private CreateChecklistObservationModel createChecklistObservationModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_safety_checklist_additional_tab, container, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        fragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model comes from the application object rather than from fragment arguments. This
        // fragment subscribes to it here and unsubscribes in onDestroyView.
        createChecklistObservationModel = spcl_application.getCreateChecklistObservationModel();
        createChecklistObservationModel.addObserver(this);
        // Must run after the database handler and model are set, because initializeUI reads from
        // both and writes defaults into the model.
        initializeUI();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Paired with addObserver in onCreateView. Without this, the model's observer list would
        // keep a reference to the fragment after its view is gone. java.util.Observable ignores a
        // duplicate add, so a recreated view simply registers again.
        createChecklistObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Binds the views, marks region and project as compulsory and seeds default selections. Each
     * level is looked up with the ID chosen at the level above, so the order region, project,
     * location matters. For regions [A, B] where A has projects [P1] and P1 has no locations, the
     * fields show A, P1 and the none label. The model gets A's and P1's IDs plus empty location
     * strings.
     */
    private void initializeUI() {
        textViewRegion = (CustomTextView) view.findViewById(R.id.textViewRegionSelection);
        textViewProject = (CustomTextView) view.findViewById(R.id.textViewProjectSelection);
        textViewLocation = (CustomTextView) view.findViewById(R.id.textViewLocationSelection);

        customTextViewRegionLabel = (CustomTextView) view.findViewById(R.id.textView_Region_label);
        customTextViewProjectLabel = (CustomTextView) view.findViewById(R.id.textView_Project_Label);
        customTextViewLocationLabel = (CustomTextView) view.findViewById(R.id.textView_Location_label);

        // Only the region and project labels get the compulsory asterisk; the location label keeps
        // its layout text.
        customTextViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewRegionLabel.getText().toString().trim()));
        customTextViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewProjectLabel.getText().toString().trim()));


        textViewProject.setOnClickListener(this);
        textViewRegion.setOnClickListener(this);
        textViewLocation.setOnClickListener(this);

        List<RegionDetail> regionDetails = spcl_databaseHandler.getAllRegionDetails();
        // An empty region list skips every lookup below, since the project and location queries
        // need an ID from the level above.
        if (regionDetails.size() > 0) {
            textViewRegion.setText(regionDetails.get(0).getRegionName());

            createChecklistObservationModel.setChecklistRegionID(regionDetails.get(0).getRegionID());
            createChecklistObservationModel.setChecklistRegionName(regionDetails.get(0).getRegionName());

            // Projects are filtered by the region ID just stored, so this call must follow the
            // setters above it.
            List<ProjectDetail> projectDetails = spcl_databaseHandler.getAllProjectDetails(createChecklistObservationModel.getChecklistRegionID());
            if (projectDetails.size() > 0) {
                textViewProject.setText(projectDetails.get(0).getProjectName());

                createChecklistObservationModel.setChecklistProjectID(projectDetails.get(0).getProjectID());
                createChecklistObservationModel.setChecklistProjectName(projectDetails.get(0).getProjectName());

                // Locations are filtered by the project ID stored just above.
                List<SD_LocationDetails> locationDetails = spcl_databaseHandler.getAllLocationDetails(createChecklistObservationModel.getChecklistProjectID());
                if (locationDetails.size() > 0) {
                    textViewLocation.setText(locationDetails.get(0).getLocationName());

                    createChecklistObservationModel.setChecklistLocationID(locationDetails.get(0).getLocationID());
                    createChecklistObservationModel.setChecklistLocationName(locationDetails.get(0).getLocationName());

                } else {
                    // No location exists for this project, so the field shows the none label and
                    // the model stores empty strings. That label also blocks the location picker
                    // in onClick.
                    textViewLocation.setText(getResources().getString(R.string.none_label));

                    createChecklistObservationModel.setChecklistLocationID("");
                    createChecklistObservationModel.setChecklistLocationName("");
                }

            } else {
                // The region has no project, so no location can be looked up either, and both
                // levels are cleared.
                textViewProject.setText(getResources().getString(R.string.none_label));

                createChecklistObservationModel.setChecklistProjectID("");
                createChecklistObservationModel.setChecklistProjectName("");

                textViewLocation.setText(getResources().getString(R.string.none_label));

                createChecklistObservationModel.setChecklistLocationID("");
                createChecklistObservationModel.setChecklistLocationName("");

            }

        } else {
            // With no regions, all three fields show the none label and the model holds only empty
            // strings, so every tap ends in the no-records toast.
            textViewRegion.setText(getResources().getString(R.string.none_label));

            createChecklistObservationModel.setChecklistRegionID("");
            createChecklistObservationModel.setChecklistRegionName("");

            textViewProject.setText(getResources().getString(R.string.none_label));

            createChecklistObservationModel.setChecklistProjectID("");
            createChecklistObservationModel.setChecklistProjectName("");

            textViewLocation.setText(getResources().getString(R.string.none_label));

            createChecklistObservationModel.setChecklistLocationID("");
            createChecklistObservationModel.setChecklistLocationName("");


        }


    }

    /**
     * used to handle event of the click
     */
    @Override
    public void onClick(View v) {
        // Each case opens a picker dialog only when its field shows a real value. The request code
        // set here selects the matching branch in onActivityResult: 103 for region, 102 for
        // project, 105 for location.
        switch (v.getId()) {
            case R.id.textViewRegionSelection:
                // The check is on the displayed text, trimmed and compared case-insensitively. A
                // field reset to the none label by initializeUI or onActivityResult therefore
                // shows a toast instead of opening the picker.
                if (!textViewRegion.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Select Region");
                    RegionListFragment regionListFragment = new RegionListFragment();
                    regionListFragment.setArguments(bundle);
                    // The fragment becomes the target with code 103, which onActivityResult
                    // handles by replacing the region and re-defaulting project and location.
                    regionListFragment.setTargetFragment(CreateChecklistAdditionalTabFragment.this, 103);
                    regionListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    regionListFragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));

                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }

                break;

            case R.id.textViewProjectSelection:
                if (!textViewProject.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    Bundle bundle = new Bundle();
                    // The current region ID limits the project list. It is set here because a real
                    // project name is only shown after a region was found and stored.
                    bundle.putString("regionID", createChecklistObservationModel.getChecklistRegionID());
                    bundle.putString("title", "Select Project");
                    ProjectListFragment projectListFragment = new ProjectListFragment();
                    projectListFragment.setArguments(bundle);
                    // Code 102 routes the result to the branch that replaces the project and
                    // re-defaults the location.
                    projectListFragment.setTargetFragment(CreateChecklistAdditionalTabFragment.this, 102);
                    projectListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    projectListFragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));


                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }

                break;

            case R.id.textViewLocationSelection:
                if (!textViewLocation.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.none_label))) {
                    Bundle bundle = new Bundle();
                    // The project ID passed is the one last stored in the model, so the location
                    // list always follows the current project.
                    bundle.putString("projectID", createChecklistObservationModel.getChecklistProjectID());
                    bundle.putString("title", "Select Location");
                    LocationListFragment locationListFragment = new LocationListFragment();
                    locationListFragment.setArguments(bundle);
                    // Code 105 routes the result to the branch that changes only the location.
                    locationListFragment.setTargetFragment(CreateChecklistAdditionalTabFragment.this, 105);
                    locationListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationListFragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));


                } else {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                }

                break;


        }
    }

    /**
     * Applies a picker result by request code, using the same cascade as initializeUI from the
     * changed level downward. A region pick re-defaults project and location, a project pick
     * re-defaults location, and a location pick changes only itself. The extras read are
     * regionID/regionName, projectID/projectName and locationID/locationName.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes other than 102, 103 and 105 match no case and leave every field unchanged.
        switch (requestCode) {
            case 102:
                textViewProject.setText(data.getStringExtra("projectName"));

                createChecklistObservationModel.setChecklistProjectID(data.getStringExtra("projectID"));
                createChecklistObservationModel.setChecklistProjectName(data.getStringExtra("projectName"));

                // The new project's first location becomes the default. If it has none, the
                // location field returns to the none label and the model gets empty strings.
                List<SD_LocationDetails> locationDetails = spcl_databaseHandler.getAllLocationDetails(createChecklistObservationModel.getChecklistProjectID());
                if (locationDetails.size() > 0) {
                    textViewLocation.setText(locationDetails.get(0).getLocationName());

                    createChecklistObservationModel.setChecklistLocationID(locationDetails.get(0).getLocationID());
                    createChecklistObservationModel.setChecklistLocationName(locationDetails.get(0).getLocationName());


                } else {
                    textViewLocation.setText(getResources().getString(R.string.none_label));

                    createChecklistObservationModel.setChecklistLocationID("");
                    createChecklistObservationModel.setChecklistLocationName("");

                }
                break;

            case 103:
                textViewRegion.setText(data.getStringExtra("regionName"));
                createChecklistObservationModel.setChecklistRegionID(data.getStringExtra("regionID"));
                createChecklistObservationModel.setChecklistRegionName(data.getStringExtra("regionName"));

                // Projects of the newly picked region; the first one becomes the default, and its
                // ID drives the location lookup below.
                List<ProjectDetail> projectDetails = spcl_databaseHandler.getAllProjectDetails(createChecklistObservationModel.getChecklistRegionID());
                if (projectDetails.size() > 0) {
                    textViewProject.setText(spcl_databaseHandler.getAllProjectDetails(createChecklistObservationModel.getChecklistRegionID()).get(0).getProjectName());

                    createChecklistObservationModel.setChecklistProjectID(spcl_databaseHandler.getAllProjectDetails(createChecklistObservationModel.getChecklistRegionID()).get(0).getProjectID());
                    createChecklistObservationModel.setChecklistProjectName(spcl_databaseHandler.getAllProjectDetails(createChecklistObservationModel.getChecklistRegionID()).get(0).getProjectName());

                    // Locations are looked up with the project ID set just above, not the one that
                    // was current before the region changed.
                    List<SD_LocationDetails> locationDetail = spcl_databaseHandler.getAllLocationDetails(createChecklistObservationModel.getChecklistProjectID());
                    if (locationDetail.size() > 0) {
                        textViewLocation.setText(spcl_databaseHandler.getAllLocationDetails(createChecklistObservationModel.getChecklistProjectID()).get(0).getLocationName());
                        createChecklistObservationModel.setChecklistLocationID(spcl_databaseHandler.getAllLocationDetails(createChecklistObservationModel.getChecklistProjectID()).get(0).getLocationID());
                        createChecklistObservationModel.setChecklistLocationName(spcl_databaseHandler.getAllLocationDetails(createChecklistObservationModel.getChecklistProjectID()).get(0).getLocationName());

                    } else {
                        textViewLocation.setText(getResources().getString(R.string.none_label));
                        createChecklistObservationModel.setChecklistLocationID("");
                        createChecklistObservationModel.setChecklistLocationName("");

                    }
                } else {
                    // A region without projects clears both project and location, so neither
                    // picker will open until another region is picked.
                    textViewProject.setText(getResources().getString(R.string.none_label));
                    createChecklistObservationModel.setChecklistProjectID("");
                    createChecklistObservationModel.setChecklistProjectName("");

                    textViewLocation.setText(getResources().getString(R.string.none_label));
                    createChecklistObservationModel.setChecklistLocationID("");
                    createChecklistObservationModel.setChecklistLocationName("");
                }

                break;

            case 105:
                // A location pick touches no other field, because no level depends on it.
                textViewLocation.setText(data.getStringExtra("locationName"));
                createChecklistObservationModel.setChecklistLocationID(data.getStringExtra("locationID"));
                createChecklistObservationModel.setChecklistLocationName(data.getStringExtra("locationName"));
                break;
        }
    }

    /**
     * Called when the model notifies its observers. The body is empty, so such notifications
     * change nothing on this screen.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}

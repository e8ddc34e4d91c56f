/*
 * Holds the first tab of incident creation, where the user picks region, project, location and
 * incident type. Region, project and location are read from the local database, each defaulting to
 * the first record under its parent; tapping one opens a list dialog whose pick comes back through
 * onActivityResult and cascades down to the lower levels. The choices stay in fields and text
 * views until the tab is hidden, when setUserVisibleHint copies them into the application's shared
 * CreateIncidentReportingModel. The fragment registers as an observer of that model in
 * onCreateView and removes itself in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.IncidentReportingTypesAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProjectListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.RegionListFragment;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.create.CreateIncidentReportingModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class AddIncidentReportingTabOneFragment extends Fragment implements View.OnClickListener, Observer {

    private Context context = getActivity();

    private TextView textViewLocation, textViewRegion, textViewProject;
    private View view;
    private FragmentManager fragmentManager;
    private ViewPager viewPager;
    private CreateIncidentReportingModel createIncidentReportingModel;
    private SPCL_Application SPCL_Application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Selected ids. A level with no records holds an empty string, while a level whose database
     * list came back null keeps its previous value, which is null at first.
     */
    private String regionId, projectId, locationId;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textViewRegionLabel, textViewProjectLabel, textViewLocationLabel, textViewTypeLabel;
    private Spinner spinnerTypes;
    private String typeId;
    /**
     * Backing list of the type spinner; it stays empty unless the database returns a non-empty
     * type list, and setUserVisibleHint indexes it by spinner position.
     */
    private ArrayList<IncidentReportingTypesModel> incidentReportingTypesModelArrayList = new ArrayList<>();
    private IncidentReportingTypesAdapter incidentReportingTypesAdapter;
    /**
     * Tap timestamp shared by the region, project and location fields, so a tap on any of them
     * within 1000 ms of the last accepted one is ignored.
     */
    private long mLastClickTime = 0;
    private int currentPageNumber = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_incident_reporting_tab_one_screen, container, false);

        // The container is cast to ViewPager, so this fragment must be hosted as a ViewPager page;
        // any other container throws ClassCastException.
        viewPager = (ViewPager) container;

        fragmentManager = getFragmentManager();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        SPCL_Application = (SPCL_Application) getActivity().getApplication();
        // The model lives on the Application object, so it outlives this fragment's view and holds
        // what setUserVisibleHint writes.
        createIncidentReportingModel = SPCL_Application.getCreateIncidentReportingModel();
        createIncidentReportingModel.addObserver(this);

        // The type list is replaced only when the database returns a non-null, non-empty list;
        // otherwise the empty list from field init is kept and the spinner has no items.
        if (spcl_databaseHandler.getAllIncidentType() != null) {
            if (spcl_databaseHandler.getAllIncidentType().size() > 0) {
                incidentReportingTypesModelArrayList = (ArrayList<IncidentReportingTypesModel>) spcl_databaseHandler.getAllIncidentType();
            }
        }

        // initializeUI must run after the type list is loaded, because it builds the spinner
        // adapter over whatever list the field holds at that moment.
        initializeUI();
        return view;
    }

    /**
     * Removing the observer here pairs with the addObserver in onCreateView, so the model stops
     * notifying this fragment once its view is gone.
     */
    @Override
    public void onDestroyView() {
        createIncidentReportingModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Fills the three cascading fields top-down (region, then projects of that region, then
     * locations of that project) and builds the type spinner; each level reads the id set by the
     * level above.
     */
    private void initializeUI() {

        // Region, project and type labels are passed through setCompulsoryAsterisk; the location
        // label is only looked up, not marked.
        textViewRegionLabel = (TextView) view.findViewById(R.id.textView_Region_Label);
        textViewRegionLabel.setText(spcl_universalFunctions.
                setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()));

        textViewProjectLabel = (TextView) view.findViewById(R.id.textView_Project_Label);
        textViewProjectLabel.setText(spcl_universalFunctions.
                setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()));

        textViewLocationLabel = (TextView) view.findViewById(R.id.textView_Location_Label);

        textViewTypeLabel = (TextView) view.findViewById(R.id.textView_Type_Label);
        textViewTypeLabel.setText(spcl_universalFunctions.
                setCompulsoryAsterisk(textViewTypeLabel.getText().toString().trim()));

        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Name_Value);
        // Region defaults to the first stored region; with none the text is the literal "None" and
        // the id empty, and if the list is null nothing is set and regionId stays null.
        if (spcl_databaseHandler.getAllRegionDetails() != null) {
            if (spcl_databaseHandler.getAllRegionDetails().size() > 0) {
                textViewRegion.setText(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
                regionId = spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID();
            } else {
                textViewRegion.setText("None");
                regionId = "";
            }
        }
        textViewRegion.setOnClickListener(this);

        // Project defaults to the first project of the region chosen above. Example: a region with
        // projects P1 and P2 shows P1 and projectId becomes P1's id.
        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Name_Value);
        if (spcl_databaseHandler.getAllProjectDetails(regionId) != null) {
            if (spcl_databaseHandler.getAllProjectDetails(regionId).size() > 0) {
                textViewProject.setText(spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectName());
                projectId = spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectID();
            } else {
                textViewProject.setText(getResources().getString(R.string.none_label));
                projectId = "";
            }
        }
        textViewProject.setOnClickListener(this);

        textViewLocation = (TextView) view.findViewById(R.id.textView_Location_Value);
        // A null projectId, left when the project list was null, skips the database and shows
        // none_label with an empty locationId.
        if (projectId != null) {
            if (spcl_databaseHandler.getAllLocationDetails(projectId) != null) {
                if (spcl_databaseHandler.getAllLocationDetails(projectId).size() > 0) {
                    textViewLocation.setText(spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationName());
                    locationId = spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationID();
                } else {
                    textViewLocation.setText(getResources().getString(R.string.none_label));
                    locationId = "";
                }
            }
        } else {
            textViewLocation.setText(getResources().getString(R.string.none_label));
            locationId = "";
        }
        textViewLocation.setOnClickListener(this);

        // The adapter wraps the same list object that setUserVisibleHint indexes, so spinner
        // positions match list indexes.
        spinnerTypes = (Spinner) view.findViewById(R.id.spinner_Types);
        incidentReportingTypesAdapter = new IncidentReportingTypesAdapter(getActivity(),
                R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, incidentReportingTypesModelArrayList);
        spinnerTypes.setAdapter(incidentReportingTypesAdapter);
    }

    /**
     * Each field tap opens a full-screen list dialog styled with MyTheme and targeted at this
     * fragment with a request code, so the dialog can report its pick back here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Region_Name_Value:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                Bundle intent = new Bundle();
                intent.putString("title", "Select Region");
                RegionListFragment regionListFragment = new RegionListFragment();
                regionListFragment.setArguments(intent);
                // Region has no "None" check, so the region list always opens once the tap passes
                // the time check.
                regionListFragment.setTargetFragment(AddIncidentReportingTabOneFragment.this, Constants.REGION_KEY);
                regionListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                regionListFragment.show(fragmentManager, getResources().getString(R.string.walk_list_screen_name));
                break;

            case R.id.textView_Project_Name_Value:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Project and location open only when their text is not "None" in any letter case;
                // otherwise a no-records toast is shown. Example: picking a region with no
                // projects sets the text to "None" in onActivityResult, so the next tap only shows
                // the toast.
                if (textViewProject.getText().toString().equalsIgnoreCase("None")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                } else {
                    Bundle intent2 = new Bundle();
                    // The current regionId goes under "regionID" so the project dialog receives
                    // which region is selected.
                    intent2.putString("regionID", regionId);
                    intent2.putString("title", "Select Project");
                    ProjectListFragment dialogFragment = new ProjectListFragment();
                    dialogFragment.setArguments(intent2);
                    dialogFragment.setTargetFragment(AddIncidentReportingTabOneFragment.this, Constants.PROJECT_KEY);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(fragmentManager, getResources().getString(R.string.sd_project_list_screen_name));
                }
                break;

            case R.id.textView_Location_Value:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                if (textViewLocation.getText().toString().equalsIgnoreCase("None")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                } else {
                    Bundle intent3 = new Bundle();
                    // The current projectId goes under "projectID" so the location dialog receives
                    // which project is selected.
                    intent3.putString("projectID", projectId);
                    intent3.putString("title", "Select Location");
                    LocationListFragment locationDialogFragment = new LocationListFragment();
                    locationDialogFragment.setArguments(intent3);
                    locationDialogFragment.setTargetFragment(AddIncidentReportingTabOneFragment.this, Constants.LOCATION_KEY);
                    locationDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    locationDialogFragment.show(fragmentManager, getResources().getString(R.string.location_list_screen_name));
                }
                break;
        }
    }

    /**
     * Each case reads extras from data, so it needs a non-null Intent that carries them. The cases
     * are told apart by the extras they read: 101 region, 102 project, 103 location.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101:
                textViewRegion.setText(data.getStringExtra("regionName"));
                regionId = data.getStringExtra("regionID");
                System.out.println("Region Name :- " + data.getStringExtra("regionName"));
                System.out.println("Region Id :- " + regionId);
                // A new region resets the lower levels: project becomes the region's first project
                // and location that project's first location, or "None" with empty ids where a
                // list is null or empty. Example: a region with no projects sets both project and
                // location to "None".
                if (spcl_databaseHandler.getAllProjectDetails(regionId) != null
                        && !spcl_databaseHandler.getAllProjectDetails(regionId).isEmpty()
                        && !spcl_databaseHandler.getAllProjectDetails(regionId).equals("null")) {
                    textViewProject.setText(spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectName());
                    projectId = spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectID();
                    System.out.println("Project Name :- " + spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectName());
                    System.out.println("Project Id :- " + spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectID());
                    if (spcl_databaseHandler.getAllLocationDetails(projectId) != null
                            && !spcl_databaseHandler.getAllLocationDetails(projectId).isEmpty()
                            && !spcl_databaseHandler.getAllLocationDetails(projectId).equals("null")) {
                        textViewLocation.setText(spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationName());
                        locationId = spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationID();
                        System.out.println("Location Name :- " + spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationName());
                        System.out.println("Location Id :- " + spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationID());
                    } else {
                        textViewLocation.setText("None");
                        locationId = "";
                    }
                } else {
                    textViewProject.setText("None");
                    projectId = "";
                    textViewLocation.setText("None");
                    locationId = "";
                }
                break;

            // A new project keeps the region and resets location to the project's first location,
            // or to "None" with an empty id.
            case 102:
                textViewProject.setText(data.getStringExtra("projectName"));
                projectId = data.getStringExtra("projectID");
                if (spcl_databaseHandler.getAllLocationDetails(projectId) != null
                        && !spcl_databaseHandler.getAllLocationDetails(projectId).isEmpty()
                        && !spcl_databaseHandler.getAllLocationDetails(projectId).equals("null")) {
                    textViewLocation.setText(spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationName());
                    locationId = spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationID();
                    System.out.println("Location Name :- " + spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationName());
                    System.out.println("Location Id :- " + spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationID());
                } else {
                    textViewLocation.setText("None");
                    locationId = "";
                }
                break;

            // A location pick changes only the location; region and project stay as they were.
            case 103:
                textViewLocation.setText(data.getStringExtra("locationName"));
                locationId = data.getStringExtra("locationID");
                System.out.println("Location Name :- " + data.getStringExtra("locationName"));
                System.out.println("Location Id :- " + locationId);
                break;
        }
    }

    /**
     * Model notifications arrive here but are ignored; data flows only from this fragment into the
     * model, through setUserVisibleHint.
     */
    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * Appends five fixed types, each with type ID "4", to the end of the spinner's backing list;
     * each call appends them again.
     */
    private void addTypes() {

        IncidentReportingTypesModel incidentReportingTypeReportable = new IncidentReportingTypesModel();
        incidentReportingTypeReportable.setTypeID("4");
        incidentReportingTypeReportable.setTypeName("Reportable");
        incidentReportingTypesModelArrayList.add(incidentReportingTypeReportable);

        IncidentReportingTypesModel incidentReportingTypeMinor = new IncidentReportingTypesModel();
        incidentReportingTypeMinor.setTypeID("4");
        incidentReportingTypeMinor.setTypeName("Minor");
        incidentReportingTypesModelArrayList.add(incidentReportingTypeMinor);

        IncidentReportingTypesModel incidentReportingTypeFirstAid = new IncidentReportingTypesModel();
        incidentReportingTypeFirstAid.setTypeID("4");
        incidentReportingTypeFirstAid.setTypeName("First Aid");
        incidentReportingTypesModelArrayList.add(incidentReportingTypeFirstAid);

        IncidentReportingTypesModel incidentReportingTypeNearMiss = new IncidentReportingTypesModel();
        incidentReportingTypeNearMiss.setTypeID("4");
        incidentReportingTypeNearMiss.setTypeName("Near Miss");
        incidentReportingTypesModelArrayList.add(incidentReportingTypeNearMiss);

        IncidentReportingTypesModel incidentReportingTypeDangerousOccurrences = new IncidentReportingTypesModel();
        incidentReportingTypeDangerousOccurrences.setTypeID("4");
        incidentReportingTypeDangerousOccurrences.setTypeName("Dangerous Occurrences");
        incidentReportingTypesModelArrayList.add(incidentReportingTypeDangerousOccurrences);
    }

    /**
     * Called as the page is shown or hidden, and only the hide call saves. SPCL_Application and
     * the model are set in onCreateView, so the null check skips calls that arrive before the view
     * exists. Names are read from the text views, so "None" or none_label is saved as the name
     * when a level is empty.
     */
    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);

        if (!isFragmentVisible_ && SPCL_Application != null && createIncidentReportingModel != null) {

            createIncidentReportingModel.setRegionID(regionId);
            createIncidentReportingModel.setRegionName(textViewRegion.getText().toString().trim());
            createIncidentReportingModel.setProjectID(projectId);
            createIncidentReportingModel.setProjectName(textViewProject.getText().toString().trim());
            createIncidentReportingModel.setLocationID(locationId);
            createIncidentReportingModel.setLocationName(textViewLocation.getText().toString().trim());

            // The type id is taken at the spinner's selected position in the backing list, or ""
            // when the list is empty. Example: with three types and the second selected, position
            // 1 gives that type's id.
            if (incidentReportingTypesModelArrayList.size() > 0) {
                createIncidentReportingModel.setIncidentTypeID(incidentReportingTypesModelArrayList.get(spinnerTypes.getSelectedItemPosition()).getTypeID());
            } else {
                createIncidentReportingModel.setIncidentTypeID("");
            }

            System.out.println("Set Region Id :- " + regionId);
            System.out.println("Set Region Name :- " + textViewRegion.getText().toString().trim());
            System.out.println("Set Project Id :- " + projectId);
            System.out.println("Set Project Name :- " + textViewProject.getText().toString().trim());
            System.out.println("Set Location Id :- " + locationId);
            System.out.println("Set Location Name :- " + textViewLocation.getText().toString().trim());
        }
    }
}

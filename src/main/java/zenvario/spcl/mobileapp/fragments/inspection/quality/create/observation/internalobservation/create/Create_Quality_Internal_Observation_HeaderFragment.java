/*
 * Runs the first, header step of creating a quality internal observation. On creation it stamps
 * the current date and time, defaults region, project and location to the first stored entry in
 * cascade (project filtered by region, location by project), and fills a spinner with the
 * "Quality" observation types. Tapping region, project or location opens a picker dialog that
 * reports back through onActivityResult, which also resets the fields that depend on the changed
 * one. The Next button or a left swipe copies every value into the observation model shared
 * through the application object, then stacks the main fragment on top.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.create.observation.internalobservation.create;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.ObservationTypesAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.LocationListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.ProjectListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.RegionListFragment;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.create.CreateQualityInternalObservationModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

/**
 * Holds the chosen header values in its text views and in the regionId, projectId and locationId
 * fields until callToNextScreen writes them into the shared model.
 */
public class Create_Quality_Internal_Observation_HeaderFragment extends Fragment implements View.OnClickListener, Observer, AdapterView.OnItemSelectedListener {

    private View view;
    private Context context = getActivity();

    private TextView textViewHeader, textViewDate, textViewLocation, textViewProject, textViewRegion, textViewRegionLabel, textViewLocationLabel, textViewProjectLabel, textViewObservationTypeLabel;
    private Calendar calendar;
    private SimpleDateFormat simpleDateFormat;

    private LinearLayout linearLayoutMain;

    private ImageView imageViewNext;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    private LinearLayout llCancel;

    private CreateQualityInternalObservationModel createQualityInternalObservationModel;
    private SPCL_Application spcl_application;

    private Spinner spinnerTypes;
    // Declare ObservationTypesAdapter class object
    private ObservationTypesAdapter observation_typesAdapter;

    /**
     * Replaced in onCreateView by the database list that is also handed to the spinner adapter, so
     * a spinner position is used directly as an index into this list.
     */
    private ArrayList<ObservationDetail> observationDetailArrayList = new ArrayList<>();


    /**
     * IDs of the current selections, kept in step with the matching text views; projectId must
     * belong to regionId and locationId to projectId, because every default lookup below filters
     * by the parent ID.
     */
    private String regionId,
            projectId,
            locationId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_quality_internal_observation_header, container, false);

        // Day-first date with 24-hour time and seconds; the same text is what ends up in the model
        // as the observation date.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        calendar = Calendar.getInstance();

        fragmentManager = getActivity().getSupportFragmentManager();


        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model lives on the application object, so values written here remain there after
        // this fragment's view is gone.
        createQualityInternalObservationModel = spcl_application.getQualityCreateInternalObservationModel();

        // Registers this fragment as an observer of the shared model; the update method below
        // ignores the notifications.
        createQualityInternalObservationModel.addObserver(this);

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // Only observation types stored under the "Quality" category are offered.
        observationDetailArrayList = (ArrayList<ObservationDetail>) spcl_databaseHandler.getAllObservationTypes("Quality");


        linearLayoutMain = (LinearLayout) view.findViewById(R.id.rlCardMain);

        // setOnTouchListener to detect screen swipe gesture
        linearLayoutMain.setOnTouchListener(new OnSwipeTouchListener(getActivity()));


        textViewHeader = (TextView) view.findViewById(R.id.textView_Header_Label);


        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Value);
        textViewRegion.setOnClickListener(this);


        textViewObservationTypeLabel = (TextView) view.findViewById(R.id.textView_Type_Label);
        // Each mandatory label gets the compulsory asterisk added to its trimmed layout text;
        // region, project and location below get the same treatment.
        textViewObservationTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewObservationTypeLabel.getText().toString().trim()));


        textViewProjectLabel = (TextView) view.findViewById(R.id.textView_Project_Label);
        textViewLocationLabel = (TextView) view.findViewById(R.id.textView_Location_Label);
        textViewRegionLabel = (TextView) view.findViewById(R.id.textView_Region_Label);


        textViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()));
        textViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()));
        textViewLocationLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewLocationLabel.getText().toString().trim()));


        textViewLocation = (TextView) view.findViewById(R.id.textView_Location_Value);
        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Value);




        textViewLocation.setOnClickListener(this);
        textViewProject.setOnClickListener(this);

        textViewDate = (TextView) view.findViewById(R.id.textView_Date_Time_Value);
        // The date is captured once, when the view is built, so the stored observation date is
        // that moment and not the moment Next is pressed.
        textViewDate.setText(simpleDateFormat.format(calendar.getTime()));

        imageViewNext = (ImageView) view.findViewById(R.id.imageView_Next);
        imageViewNext.setOnClickListener(this);

        llCancel = (LinearLayout) view.findViewById(R.id.ll_Cancel);
        llCancel.setOnClickListener(this);

        spinnerTypes = (Spinner) view.findViewById(R.id.spinner_Type);

        observation_typesAdapter = new ObservationTypesAdapter(getActivity(),
                R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, observationDetailArrayList);

        spinnerTypes.setAdapter(observation_typesAdapter);

        spinnerTypes.setOnItemSelectedListener(this);


        // Seeds the model with the date straight away, before any other header value is set.
        createQualityInternalObservationModel.setObservationDate(textViewDate.getText().toString().trim());

        // - Default set first option for region
        textViewRegion.setText(spcl_databaseHandler.getAllRegionDetails().get(0).getRegionName());
        // Name and ID come from two separate queries of the same list, so both depend on the same
        // row being first; an empty region table makes get(0) throw.
        regionId = spcl_databaseHandler.getAllRegionDetails().get(0).getRegionID();

        // - Default set first project for project
        textViewProject.setText(spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectName());
        // This lookup depends on the regionId set just above, so the region, project and location
        // blocks must stay in this order.
        projectId = spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectID();

        // - Default set first location for location
        textViewLocation.setText(spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationName());
        locationId = spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationID();

        // After setAdapter the spinner selects position 0 when the list has items, so the model
        // starts with the first type; an empty type list leaves position -1 and get throws.
        createQualityInternalObservationModel.setObservationTypeID(observationDetailArrayList.get(spinnerTypes.getSelectedItemPosition()).getObservationId());
        createQualityInternalObservationModel.setObservationTypeName(observationDetailArrayList.get(spinnerTypes.getSelectedItemPosition()).getObservationName());



        return view;

    }


    @Override
    public void update(Observable observable, Object o) {

    }


    /**
     * One timestamp is shared by the region, project, location and Next handlers, so a tap on any
     * of them blocks all four for a second; for example a region tap at 5000 ms makes a project
     * tap at 5600 ms return early, as 600 is under 1000. Cancel is not throttled.
     */
    private long mLastClickTime = 0;

    // This will manage click event of all object
    @Override
    public void onClick(View clickEvent) {
        // Dispatches on the id of the tapped view; ids with no case fall through to default and do
        // nothing.
        switch (clickEvent.getId()) {

            case R.id.textView_Region_Value:

                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                RegionListFragment regionListFragment = new RegionListFragment();

                // setTargetFragment used for pass data between fragment
                regionListFragment.setTargetFragment(this, Constants.REGION_KEY);

                regionListFragment.setStyle(regionListFragment.STYLE_NORMAL, R.style.MyTheme);

                // The picker is shown through the activity's fragment manager, and its choice
                // comes back through this fragment's onActivityResult because this fragment was
                // set as its target.
                regionListFragment.show(fragmentManager, getResources().getString(R.string.region_list_screen_name));

                break;

            case R.id.textView_Project_Value:

                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle bundleProject = new Bundle();
                // The current regionId is passed under the key regionID so the picker receives the
                // region that the project choice belongs to.
                bundleProject.putString("regionID", regionId);

                ProjectListFragment projectListFragment = new ProjectListFragment();

                projectListFragment.setArguments(bundleProject);

                // setTargetFragment used for pass data between fragment
                projectListFragment.setTargetFragment(this, Constants.PROJECT_KEY);

                projectListFragment.setStyle(projectListFragment.STYLE_NORMAL, R.style.MyTheme);

                projectListFragment.show(fragmentManager, getResources().getString(R.string.project_list_screen_name));

                break;

            case R.id.textView_Location_Value:

                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle bundleLocation = new Bundle();
                // Likewise the current projectId is passed under the key projectID for the
                // location picker.
                bundleLocation.putString("projectID", projectId);

                LocationListFragment locationListFragment = new LocationListFragment();

                locationListFragment.setArguments(bundleLocation);
                // setTargetFragment used for pass data between fragment
                locationListFragment.setTargetFragment(this, Constants.LOCATION_KEY);

                locationListFragment.setStyle(locationListFragment.STYLE_NORMAL, R.style.MyTheme);

                locationListFragment.show(fragmentManager, getResources().getString(R.string.location_list_screen_name));

                break;



            case R.id.imageView_Next:

                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Same path as a left swipe, but only this route is throttled by the shared click
                // timestamp.
                callToNextScreen();

                break;

            case R.id.ll_Cancel:

                // Asks for confirmation before leaving; only the positive answer discards the
                // header entries.
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

                alert.setMessage(getString(R.string.cancel_dialog_message)).setTitle("Warning");

                alert.setPositiveButton(getString(R.string.cancel_dialog_yes_button), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Delegates to the activity's back handling, which leaves this screen
                        // without writing anything further to the model.
                        getActivity().onBackPressed();

                    }
                });

                alert.setNegativeButton(getString(R.string.cancel_dialog_no_button), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        dialog.dismiss();

                    }
                });

                AlertDialog alertDialog = alert.create();

                alertDialog.show();


                break;

            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker dialogs call this method directly with their target request code; resultCode
        // is not checked, so the request code alone decides which field changed.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // A new region resets project and location to the first project of that region and
            // that project's first location, so a location from a previous region can never remain
            // selected.
            case 101: // region selected

                System.out.println("--------------------Change Region---------------------");

                // Update Region Name
                textViewRegion.setText(data.getStringExtra("regionName"));
                regionId = data.getStringExtra("regionID");

                System.out.println("Get Region Id :- " + regionId);

                // Set Default project value based on selected region
                textViewProject.setText(spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectName());
                // Uses the regionId just read from the result, so this line must follow the region
                // update.
                projectId = spcl_databaseHandler.getAllProjectDetails(regionId).get(0).getProjectID();

                System.out.println("Get Project Id :- " + projectId);

                // Set default Location value based on selected project
                textViewLocation.setText(spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationName());
                locationId = spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationID();

                System.out.println("Get Location Id :- " + locationId);



                break;

            // A new project keeps the region but resets location to the first location of that
            // project.
            case 102: // project selected

                System.out.println("--------------------Change Project---------------------");

                // Update Project Name
                textViewProject.setText(data.getStringExtra("projectName"));
                projectId = data.getStringExtra("projectID");

                System.out.println("get Project Id :- " + projectId);


                // Set default Location value based on selected project
                textViewLocation.setText(spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationName());
                locationId = spcl_databaseHandler.getAllLocationDetails(projectId).get(0).getLocationID();

                System.out.println("Get Location Id :- " + locationId);



                break;

            // A location change affects only the location; region and project stay as they were.
            case 103: // location selected

                System.out.println("--------------------Change Location---------------------");

                // Update Location Name
                textViewLocation.setText(data.getStringExtra("locationName"));
                locationId = data.getStringExtra("locationID");


                System.out.println("Get Location Id :- " + locationId);


                break;

        }
    }




    // This class is use for detect left and right side swipe gesture
    public class OnSwipeTouchListener implements View.OnTouchListener {
        /**
         * Translates raw touch events into fling callbacks; it is attached to the main layout in
         * onCreateView.
         */
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        /**
         * Right swipes are detected but trigger no action.
         */
        public void onSwipeRight() {
        }

        /**
         * A left swipe goes forward like the Next button, without the one-second click throttle.
         */
        public void onSwipeLeft() {
            callToNextScreen();
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Minimum horizontal travel in pixels for a fling to count as a swipe.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            /**
             * Minimum horizontal fling speed in pixels per second.
             */
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event makes onTouch report the gesture as handled, so
                // the view keeps receiving the rest of it and onFling can fire.
                return true;
            }


            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling counts only when horizontal travel exceeds vertical travel and both
                // distance and speed pass their thresholds; for example diffX -150, diffY 40 and
                // velocityX -800 is a left swipe, while diffX 80 is ignored whatever the speed.
                boolean result = false;
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        // Positive diffX means the finger moved right, negative means left.
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                }
                return result;
            }
        }
    }


    /**
     * Copies every header value into the shared model and then opens the main observation
     * fragment; both Next and a left swipe arrive here.
     */
    private void callToNextScreen() {

        createQualityInternalObservationModel.setObservationDate(textViewDate.getText().toString().trim());
        createQualityInternalObservationModel.setRegionID(regionId);
        // Names are read back from the text views, while IDs come from the fields kept in step
        // with them by onActivityResult.
        createQualityInternalObservationModel.setRegionName(textViewRegion.getText().toString().trim());
        createQualityInternalObservationModel.setProjectID(projectId);
        createQualityInternalObservationModel.setProjectName(textViewProject.getText().toString().trim());
        createQualityInternalObservationModel.setLocationID(locationId);
        createQualityInternalObservationModel.setLocationName(textViewLocation.getText().toString().trim());

        // Type is re-read here, so the model gets the spinner's selection at the moment of leaving
        // even if onItemSelected did not run.
        createQualityInternalObservationModel.setObservationTypeID(observationDetailArrayList.get(spinnerTypes.getSelectedItemPosition()).getObservationId());
        createQualityInternalObservationModel.setObservationTypeName(observationDetailArrayList.get(spinnerTypes.getSelectedItemPosition()).getObservationName());



        fragmentTransaction = fragmentManager.beginTransaction();

        Create_Quality_Internal_Observation_MainFragment fragment= new Create_Quality_Internal_Observation_MainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("screenName",getResources().getString(R.string.safety_internal_observation_screen_name));
        fragment.setArguments(bundle);

        // add rather than replace keeps this header fragment in the container beneath the new one,
        // so its entries survive while the main screen is shown.
        fragmentTransaction.add(R.id.body_container,fragment,getResources().getString(R.string.safety_internal_observation_screen_name));
        // The back-stack entry makes Back remove the main fragment and show this header again with
        // its values intact.
        fragmentTransaction.addToBackStack(getResources().getString(R.string.safety_internal_observation_screen_name));
        fragmentTransaction.commit();

    }


    /**
     * Update observation type based on selected type position
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Reads the spinner's own selected position instead of the position argument; both refer
        // to the item just chosen, and the list index matches because the adapter was built from
        // this same list.
        createQualityInternalObservationModel.setObservationTypeID(observationDetailArrayList.get(spinnerTypes.getSelectedItemPosition()).getObservationId());
        createQualityInternalObservationModel.setObservationTypeName(observationDetailArrayList.get(spinnerTypes.getSelectedItemPosition()).getObservationName());

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}

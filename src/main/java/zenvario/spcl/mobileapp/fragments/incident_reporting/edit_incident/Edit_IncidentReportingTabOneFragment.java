/*
 * Shows the first page of the incident edit form, with region, project, location, type, function,
 * level, vertical and location details, all filled from the update request model held by the
 * application object and all set read-only. onCreateView takes that model and the create request
 * model from the application, registers the fragment as an observer on both, fills the views, and
 * attaches swipe detectors. onDestroyView removes both observers again. Horizontal flings call
 * back into the parent fragment, which onAttach requires to implement three callback interfaces.
 * The incident type name is posted on the default EventBus as a TypeEventData, both while filling
 * the views and again whenever the page is hidden.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.IncidentReportingTypeDropdown;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToNextFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.UpdateIncidentReportingRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.TypeEventData;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.create.CreateIncidentReportingModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Lives as a page inside a ViewPager and talks to its parent fragment through SwitchToNextFragment
 * and SwitchToPreviousFragment.
 */
public class Edit_IncidentReportingTabOneFragment extends Fragment implements Observer,
        AdapterView.OnItemSelectedListener {
    /**
     * Handed as the first constructor argument to the type dropdown adapter built in
     * selectItemFromTypeSpinner.
     */
    String responseTypeName;
    private TextView textViewRegionLabel, textViewLocationDetailsLabel, textViewRegion, textViewProject, textViewLocation, textViewTypeLabel, textViewFunctionLabel, textViewProjectLabel, textViewVerticalLabel,
            textViewLocationLabel, textViewLevelLabel;

    private CustomTextView textViewTypeDropdown, functionTypesDropdown, verticalTypesDropdown, levelTypesDropdown;

    private SwitchToNextFragment switchToNextFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;
    private Spinner spinnerTypes;
    private ViewPager viewPager;
    private FragmentManager fragmentManager;
    private RelativeLayout mainRelativeLayout;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;
    private Context context = getActivity();
    private IncidentReportingTypeDropdown incidentReportingTypesAdapter;
    /**
     * Sorted in place by type name before the adapter is built over it, so spinner positions index
     * this same sorted list.
     */
    private ArrayList<IncidentReportingTypesModel> incidentReportingTypesModelArrayList =
            new ArrayList<>();
    private IncidentReportingCreateRequestModel incidentReportingCreateRequest;
    private CreateIncidentReportingModel createIncidentReportingModel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private LinearLayout functionLayout,
            levelLayout,
            verticalLayout,
            scrollViewLayout,
            locationDetailsLayout,
            projectLayout,
            regionLayout,
            locationLayout,
            typeLayout,
            rlCardMainLayout,
            mainViewLayout;
    /**
     * typeValue holds the spinner row text from onItemSelected; projectId and locationId are set
     * to empty strings when the loaded level is Region.
     */
    private String typeValue, functionId, regionId, projectId, locationId, typeId, verticalId, levelId;
    private long mLastClickTime = 0;
    private String colorTheme;
    private ScrollView scrollView;
    private TextView readMoreForLocationDetails;
    private CustomEditText locationDetailsValue;
    private TextInputEditText customEditTextLocationDetails;
    private int currentPageNumber = 0;
    /**
     * Guard flag for the read-more tap: false while a dialog has just been opened, and set back to
     * true 500 ms later.
     */
    private boolean openBottomSheet = true;
    /**
     * Shared with the rest of the edit flow through the application object, so any changes made
     * here are seen by the other tabs.
     */
    private UpdateIncidentReportingRequestModel updateIncidentReportingRequestModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Initializing the variables
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        //Inflating the layout for this fragment

        view = inflater.inflate(R.layout.fragment_edit_incident_reporting_tab_one,
                container, false);
        // The container is cast straight to ViewPager, so this fragment can only be inflated into
        // a ViewPager; any other parent throws ClassCastException.
        viewPager = (ViewPager) container;
        fragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Both request models come from the application object rather than from arguments, so
        // every tab works on the same instances.
        incidentReportingCreateRequest = spcl_application.getIncidentReportingCreateRequestModel();
        // Each observer registered here is paired with a deleteObserver in onDestroyView, so a
        // recreated view does not leave a stale observer behind.
        incidentReportingCreateRequest.addObserver(this);

        updateIncidentReportingRequestModel = spcl_application.getUpdateIncidentReportingRequestModel();
        updateIncidentReportingRequestModel.addObserver(this);
        // colorTheme has to be read before initializeUI, which passes it to Color.parseColor for
        // the read-more link; an unparseable string there would throw IllegalArgumentException.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        initializeUI();
        // Runs after initializeUI because it uses readMoreForLocationDetails, which is looked up
        // there.
        clickListenerOnReadMore();

        mainRelativeLayout = (RelativeLayout) view.findViewById(R.id.rlMain);
        // The root layout, the card and the scroll view each get their own swipe listener, so a
        // fling over any of them turns the page.
        mainRelativeLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        rlCardMainLayout = (LinearLayout) view.findViewById(R.id.rlCardMain);
        rlCardMainLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        scrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        return view;

    }

    @Override
    public void onDestroyView() {
        // Undoes the two addObserver calls from onCreateView, before the view hierarchy is torn
        // down by the superclass.
        incidentReportingCreateRequest.deleteObserver(this);
        updateIncidentReportingRequestModel.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Make sure that the parent fragment implements the callback interfaces
        if (!(getParentFragment() instanceof GetValueForValidation)) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement GetValueForValidation");
        }

        if (!(getParentFragment() instanceof SwitchToNextFragment)) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement SwitchToNextFragment");
        } else {
            switchToNextFragment = (SwitchToNextFragment) getParentFragment();
        }

        if (!(getParentFragment() instanceof SwitchToPreviousFragment)) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement SwitchToPreviousFragment");
        } else {
            switchToPreviousFragment = (SwitchToPreviousFragment) getParentFragment();
        }
    }


    /**
     * Callbacks the parent fragment must provide for receiving the selected field values; this
     * fragment only checks that the parent implements it.
     */
    public interface GetValueForValidation {
        void getRegionValue(String regionValue);

        void getProjectValue(String projectValue);

        void getTypeValue(String typeValue);

        void getFunctionValue(String functionValue);

        void getLevelValue(String levelValue);

        void getVerticalValue(String verticalValue);
    }

    //////SWITCHING BETWEEN FRAGMENTS////////
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        public void onSwipeLeft() {
            // Goes through ValidationCheckOnLeftSwipe, which calls the next-page callback on the
            // parent with no other check.
            ValidationCheckOnLeftSwipe();
        }

        public void onSwipeRight() {
            // The null check covers a touch that arrives before onAttach has stored the callback.
            if (switchToPreviousFragment != null) {
                switchToPreviousFragment.SwitchToPreviousFragment();
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // All raw touch events go to the GestureDetector, and its result is returned as this
            // view's touch result.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds are compared against absolute values: 100 pixels of horizontal
             * travel and 100 pixels per second of horizontal velocity.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on the down event keeps GestureDetector following the gesture, so
                // that onFling can be reported when the finger lifts.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                                   float velocityY) {

                // The detector can pass a null start event, and no distance can be measured
                // without both events.
                if (e1 == null || e2 == null) return false;

                boolean result = false;

                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // A fling counts only if it is mostly horizontal and passes both thresholds. For
                // example, 150 px right, 20 px down at 300 px/s gives distanceX 150 > 20 and >
                // 100, so it is a right swipe; 80 px right fails the distance test and is ignored.
                if (Math.abs(distanceX) > Math.abs(distanceY)
                        && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD
                        && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    // A positive distanceX means the finger moved right, which goes to the
                    // previous page; negative goes to the next page.
                    if (distanceX > 0) {
                        onSwipeRight();
                        result = true;
                        // Both branches log under the same tag and differ only in the message
                        // text.
                        Log.d("onSwipeRight", "onSwipeRight");
                    } else {
                        onSwipeLeft();

                        Log.d("onSwipeRight", "onSwipeLeft");
                        result = true;
                    }

                }

                return result;
            }
        }
    }

    /**
     * Called for every left fling; it calls the parent's next-page callback directly and performs
     * no field validation itself.
     */
    private void ValidationCheckOnLeftSwipe() {

        switchToNextFragment.SwitchToNextFragment();

    }

    private void clickListenerOnReadMore() {

        // The link is shown every time, whether or not the location details field has any text.
        readMoreForLocationDetails.setVisibility(View.VISIBLE);

        // Opens the location details in a dialog, ignoring repeated taps for a short while
        readMoreForLocationDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works as a debounce: two taps within 500 ms open only one dialog, because the
                // second tap finds the flag false.
                if (openBottomSheet) {
                    openBottomSheet = false;
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    // The dialog shows the text currently in the location details field, passed
                    // under the key "text" with a fixed title.
                    String dataForReadMore = customEditTextLocationDetails.getText().toString();
                    bundle.putString("text", dataForReadMore);
                    bundle.putString("title", "Location Details");
                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getFragmentManager(), " Check");
                    // The Handler is created on the thread running the click, which is the UI
                    // thread, so the flag is reset there after 500 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openBottomSheet = true;
                        }
                    }, 500);
                }

            }
        });

    }

    //Method for Initializing UI
    private void initializeUI() {
        textViewRegionLabel = (TextView) view.findViewById(R.id.textView_Region_Label);
        // Each required label gets its marker from setCompulsoryAsterisk, using its own layout
        // text with surrounding spaces trimmed.
        textViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()));
        textViewRegion = (TextView) view.findViewById(R.id.textView_Region_Name_Value);
        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Name_Value);
        textViewProjectLabel = (TextView) view.findViewById(R.id.textView_Project_Label);
        textViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()));
        textViewLocation = (TextView) view.findViewById(R.id.textView_Location_Value);
        textViewLocationLabel = (TextView) view.findViewById(R.id.textView_Location_Label);
        textViewTypeDropdown = (CustomTextView) view.findViewById(R.id.textView_Type_Value);
        spinnerTypes = (Spinner) view.findViewById(R.id.spinner_Types);

        textViewTypeLabel = (TextView) view.findViewById(R.id.textView_Type_Label);
        textViewTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTypeLabel.getText().toString().trim()));

        textViewFunctionLabel = (CustomTextView) view.findViewById(R.id.function_label);
        textViewFunctionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewFunctionLabel.getText().toString().trim()));
        functionTypesDropdown = view.findViewById(R.id.function_type);
        // Puts "HSE" into the function field as its first text; setValueOnViewFromAPI later in
        // this method replaces it with the loaded function name.
        getDefaultFunctionValueForValidation();

        textViewVerticalLabel = (TextView) view.findViewById(R.id.vertical_label);
        textViewVerticalLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewVerticalLabel.getText().toString().trim()));
        verticalTypesDropdown = view.findViewById(R.id.vertical_type);

        textViewLevelLabel = (TextView) view.findViewById(R.id.level_label);
        textViewLevelLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewLevelLabel.getText().toString().trim()));
        levelTypesDropdown = view.findViewById(R.id.level_type);
        // Sets "Project" as the level's starting text; the loaded level name written by
        // setValueOnViewFromAPI below takes its place.
        getDefaultLevelValueForValidation();
        levelTypesDropdown.setHint("Select");
        levelTypesDropdown.setHintTextColor(Color.parseColor("#c2c2c2"));
        textViewLocationDetailsLabel = (TextView) view.findViewById(R.id.location_details_Label);
        locationDetailsValue = (CustomEditText) view.findViewById(R.id.location_details_Value);

        locationDetailsLayout = view.findViewById(R.id.locationDetails);
        functionLayout = view.findViewById(R.id.functionLayout);
        levelLayout = view.findViewById(R.id.levelLayout);
        verticalLayout = view.findViewById(R.id.verticalLayout);
        regionLayout = view.findViewById(R.id.regionLayout);
        projectLayout = view.findViewById(R.id.projectLayout);
        locationLayout = view.findViewById(R.id.locationLayout);
        typeLayout = view.findViewById(R.id.typeLayout);
        // This is the field whose text the read-more dialog shows; locationDetailsValue just above
        // is looked up from a different id.
        customEditTextLocationDetails = view.findViewById(R.id.locationDetailsValue);
        customEditTextLocationDetails.setHint("Location Details");
        readMoreForLocationDetails = view.findViewById(R.id.readMoreForLocationDetails);
        // Parses the theme colour set in onCreateView, which is why initializeUI must run after
        // globalTheme has been read.
        readMoreForLocationDetails.setTextColor(Color.parseColor(colorTheme));
        // Runs last, so the loaded values overwrite the defaults and hints set earlier in this
        // method.
        setValueOnViewFromAPI();
    }

    private void setValueOnViewFromAPI() {
        // Copies the model's submitted flag into the static Constants field, where any other code
        // can read it.
        Constants.getAPIIsSubmittedFlag = updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue();
        // Both branches show every loaded value and make every field read-only; the submitted-flag
        // branch also posts the incident type name on EventBus.
        if (!updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue()) {
            textViewRegion.setText(updateIncidentReportingRequestModel.getRegionName());
            textViewRegion.setEnabled(false);
            regionLayout.setEnabled(false);
            // Read-only fields are disabled along with their wrapping layout and drawn in
            // readonly_color, so they look different from editable fields.
            textViewRegion.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            textViewProject.setText(updateIncidentReportingRequestModel.getProjectName());
            textViewProject.setEnabled(false);
            projectLayout.setEnabled(false);
            textViewProject.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            String locationName = updateIncidentReportingRequestModel.getProjectLocationName();
            // A location name that is null or the literal string "null" is shown as empty text, so
            // the word null never appears on screen.
            if (locationName != null) {
                if (locationName.equals("null")) {
                    textViewLocation.setText("");
                } else {
                    textViewLocation.setText(locationName);
                }
            } else
                textViewLocation.setText("");
            textViewLocation.setEnabled(false);
            locationLayout.setEnabled(false);
            textViewLocation.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            textViewTypeDropdown.setText(updateIncidentReportingRequestModel.getIncidentTypeName());
            textViewTypeDropdown.setEnabled(false);
            typeLayout.setEnabled(false);
            textViewTypeDropdown.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            functionTypesDropdown.setText(updateIncidentReportingRequestModel.getFunctionName());
            functionTypesDropdown.setEnabled(false);
            functionLayout.setEnabled(false);
            functionTypesDropdown.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            levelTypesDropdown.setText(updateIncidentReportingRequestModel.getLevelName());
            levelTypesDropdown.setEnabled(false);
            levelLayout.setEnabled(false);
            levelTypesDropdown.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            // Labels are first reset to plain text, removing the asterisks set in initializeUI,
            // and then only the ones needed for the loaded level get them back.
            textViewRegionLabel.setText("Region");
            textViewProjectLabel.setText("Project");
            textViewLocationLabel.setText("Location");
            // getLevelName must not be null here. The Project check compares without trimming and
            // the Region check trims first, so " Region " matches the second test but " Project "
            // matches neither.
            if (updateIncidentReportingRequestModel.getLevelName().equals("Project")) {
                textViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()));
                textViewLocationLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewLocationLabel.getText().toString().trim()));
            }
            if (updateIncidentReportingRequestModel.getLevelName().trim().equals("Region")) {
                textViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()));
                // At Region level project and location are not used, so their ids are cleared to
                // empty strings.
                projectId = "";
                locationId = "";
            }
            verticalTypesDropdown.setText(updateIncidentReportingRequestModel.getVerticalName());
            verticalTypesDropdown.setEnabled(false);
            verticalLayout.setEnabled(false);
            verticalTypesDropdown.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            customEditTextLocationDetails.setText(updateIncidentReportingRequestModel.getLocationDetails());
            locationDetailsLayout.setEnabled(false);
            customEditTextLocationDetails.setEnabled(false);
            customEditTextLocationDetails.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
        } else {
            textViewRegion.setText(updateIncidentReportingRequestModel.getRegionName());
            textViewRegion.setEnabled(false);
            regionLayout.setEnabled(false);
            textViewRegion.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            textViewProject.setText(updateIncidentReportingRequestModel.getProjectName());
            textViewProject.setEnabled(false);
            projectLayout.setEnabled(false);
            textViewProject.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            String locationName = updateIncidentReportingRequestModel.getProjectLocationName();

            if (locationName != null) {
                if (locationName.equals("null")) {
                    textViewLocation.setText("");
                } else {
                    textViewLocation.setText(locationName);
                }
            } else
                textViewLocation.setText("");
            textViewLocation.setEnabled(false);
            locationLayout.setEnabled(false);

            textViewLocation.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            textViewTypeDropdown.setText(updateIncidentReportingRequestModel.getIncidentTypeName());

            // Tells EventBus subscribers which incident type is loaded, so that screens depending
            // on the type can follow it.
            EventBus.getDefault().post(new TypeEventData(updateIncidentReportingRequestModel.getIncidentTypeName()));
            textViewTypeDropdown.setEnabled(false);
            typeLayout.setEnabled(false);

            textViewTypeDropdown.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            functionTypesDropdown.setText(updateIncidentReportingRequestModel.getFunctionName());
            functionTypesDropdown.setEnabled(false);
            functionLayout.setEnabled(false);
            functionTypesDropdown.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            levelTypesDropdown.setText(updateIncidentReportingRequestModel.getLevelName());
            levelTypesDropdown.setEnabled(false);
            levelLayout.setEnabled(false);
            levelTypesDropdown.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            verticalTypesDropdown.setText(updateIncidentReportingRequestModel.getVerticalName());
            verticalTypesDropdown.setEnabled(false);
            verticalLayout.setEnabled(false);
            verticalTypesDropdown.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            customEditTextLocationDetails.setText(updateIncidentReportingRequestModel.getLocationDetails());
            customEditTextLocationDetails.setEnabled(false);
            customEditTextLocationDetails.setEnabled(false);
            locationDetailsLayout.setEnabled(false);
            customEditTextLocationDetails.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            textViewRegionLabel.setText("Region");
            textViewProjectLabel.setText("Project");
            textViewLocationLabel.setText("Location");
            if (updateIncidentReportingRequestModel.getLevelName().equals("Project")) {
                textViewProjectLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewProjectLabel.getText().toString().trim()));
                textViewLocationLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewLocationLabel.getText().toString().trim()));
            }
            if (updateIncidentReportingRequestModel.getLevelName().trim().equals("Region")) {
                textViewRegionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewRegionLabel.getText().toString().trim()));
                projectId = "";
                locationId = "";
            }
        }
    }


    /**
     * Sets the level field's starting text to "Project"; the local copy of that text is not used
     * afterwards.
     */
    private void getDefaultLevelValueForValidation() {
        levelTypesDropdown.setText("Project");
        String levelValue = levelTypesDropdown.getText().toString();
    }

    /**
     * Sets the function field's starting text to "HSE" in the same way as the level default.
     */
    private void getDefaultFunctionValueForValidation() {
        functionTypesDropdown.setText("HSE");
        String functionValue = functionTypesDropdown.getText().toString();
    }



    private void selectItemFromTypeSpinner() {
        // Sorting comes before the adapter is built, so adapter position n and list index n name
        // the same type; onItemSelected depends on this.
        Collections.sort(incidentReportingTypesModelArrayList, new Comparator<IncidentReportingTypesModel>() {
            public int compare(IncidentReportingTypesModel r1, IncidentReportingTypesModel r2) {
                return r1.getTypeName().compareTo(r2.getTypeName());
            }
        });
        incidentReportingTypesAdapter = new IncidentReportingTypeDropdown(responseTypeName, getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, incidentReportingTypesModelArrayList);
        spinnerTypes.setAdapter(incidentReportingTypesAdapter);
        // The fragment itself receives the selection callbacks, through the
        // AdapterView.OnItemSelectedListener it implements.
        spinnerTypes.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Stores the text of the chosen row, which is the toString of the item the adapter returns
        // at that position.
        typeValue = adapterView.getItemAtPosition(position).toString();
        // Posts the type name from the sorted list at the spinner's current position, which is the
        // same position that was just selected.
        EventBus.getDefault().post(new TypeEventData(incidentReportingTypesModelArrayList.get(spinnerTypes.
                getSelectedItemPosition()).getTypeName()));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }




    /**
     * Observer callback for changes in either request model registered in onCreateView.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)   {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs only when the page is being hidden, and only after onCreateView has set
        // spcl_application and the model; ViewPager can call this before the view exists.
        if (!isVisibleToUser && spcl_application != null && updateIncidentReportingRequestModel != null) {
            // Each id is written back into the model from the model's own getter, followed by a
            // repost of the type name, every time the page goes out of view.
            updateIncidentReportingRequestModel.
                    setFunctionId(updateIncidentReportingRequestModel.getFunctionId()) ;
            updateIncidentReportingRequestModel.setLevelId(updateIncidentReportingRequestModel.getLevelId());
            updateIncidentReportingRequestModel.setVerticalId(updateIncidentReportingRequestModel.getVerticalId());
            updateIncidentReportingRequestModel.setRegionId(updateIncidentReportingRequestModel.getRegionId());
            updateIncidentReportingRequestModel.setProjectId(updateIncidentReportingRequestModel.getProjectId());
            updateIncidentReportingRequestModel.setProjectLocationId(updateIncidentReportingRequestModel.getProjectLocationId());
            updateIncidentReportingRequestModel.setLocationDetails(updateIncidentReportingRequestModel.getLocationDetails());
            updateIncidentReportingRequestModel.setIncidentTypeId(updateIncidentReportingRequestModel.getIncidentTypeId());
            EventBus.getDefault().post(new TypeEventData(updateIncidentReportingRequestModel.getIncidentTypeName()));
        }
    }

    /**
     * Returns true only when there is an active network of Wi-Fi or mobile type; no network, or
     * any other network type, gives false.
     */
    private static boolean checkConnection(Context ctx) {
        ConnectivityManager conMgr =
                (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();

        if (activeNetwork != null) { // connected to the internet

            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                // connected to wifi
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                // connected to the mobile provider's data plan
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    // Applies the theme colour to the toolbar
    public void applyTheme(String colorTheme) {
        // Colours the activity toolbar with the given theme colour string.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
    }

    private void toastMsg(String msg) {
        // A new GlobalToast is created for each message, which is shown in this fragment's current
        // context.
        GlobalToast globalToast = new GlobalToast();
        globalToast.showToastMessage(getContext(), msg);
    }
}

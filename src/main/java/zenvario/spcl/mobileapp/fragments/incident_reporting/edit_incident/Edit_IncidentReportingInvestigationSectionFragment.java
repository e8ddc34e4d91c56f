/*
 * Runs one page of the incident edit flow. It fills report of, cause of incident, status after
 * first aid, injured person status, root cause, corrective action, HSE officer, and the
 * dangerous-occurrence or occupational-disease selections from the request model held by the
 * application object. When the model's submitted flag is set, those fields become read-only.
 * Choices made in dialog fragments come back through onActivityResult or the get_click_data
 * callback getFunction, and every shown value is pushed to the parent fragment through
 * GetValueForValidationOfPrimaryScreen. EventBus events from other pages supply the incident type,
 * which decides which selection block is shown and which fields are required. A left swipe
 * validates and moves forward, a right swipe moves back, and setUserVisibleHint writes the chosen
 * ids back into the model when the page stops being visible.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.sparkapplication.sparkapplication.Helper.CustomViewPager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.CauseOfIncidentFragment;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.DangerousOccurrenceFragment;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.IncidentStatusOfInjuredPersonFragment;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.OccupationalDeseaseFragment;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.ReportOfFragment;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.StatusAfterFirstAidFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToNextFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.model.CauseOfInjuryModel;
import zenvario.spcl.mobileapp.model.IncidentEmployeeDetail;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.model.incidentReporting.DangerousOccurrenceDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.DetailedInvestigationDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentCauseDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.InjuredPersonModel;
import zenvario.spcl.mobileapp.model.incidentReporting.OccupationalDeseaseDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.StatusAfterFirstAidModel;
import zenvario.spcl.mobileapp.model.incidentReporting.UpdateIncidentReportingRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.CorrectiveActionDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.DangarousOccuranceEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.FunctionEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.IncidentDateAndTimeDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.IncidentInjuredPersonName;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.LevelEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.NextButtonClick;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.NotApplicableButtonClickEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.OccupationalDeseaseEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.PresentAddressDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.ProjectEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.RadioButtonEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.RegionEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.RootCauseDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.TypeEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.VerticalEventData;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import static androidx.fragment.app.DialogFragment.STYLE_NORMAL;

/**
 * The parent fragment must implement GetValueForValidationOfPrimaryScreen, OnDataPassListener,
 * SwitchToNextFragment and SwitchToPreviousFragment, which onAttach enforces. The fragment is the
 * click listener for the picker rows and an Observer of the model, though it ignores the model's
 * notifications. It also acts as the get_click_data target, so multi-select pickers can hand their
 * chosen keys back through getFunction.
 */
public class Edit_IncidentReportingInvestigationSectionFragment extends Fragment implements View.OnClickListener, Observer, get_click_data {
    /**
     * The parent ViewGroup passed to onCreateView, cast to CustomViewPager. The fragment must
     * therefore be placed directly in such a pager, or the cast throws.
     */
    private CustomViewPager viewPager;
    ViewGroup container;
    private RadioGroup incidentCauseRadioButton;
    private FragmentManager fragmentManager;
    private TextWatcher textWatcher;
    private RadioButton radioAccident, radioNatural, radioApplicable, radioNotApplicable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Spinner spinnerReportOf, spinnerCauseOfInjury, spinnerStatusAfterFirstAid, spinnerInjuredPerson;
    String colorTheme;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Static handle set to the current instance in onCreateView, through which other classes can
     * reach getFunction and getStatus. Being static, it keeps pointing at the last instance that
     * set it.
     */
    public static get_click_data getdata;
    /**
     * Ids for each radio choice and for the HSE officer. They stay 0 until the model or a radio
     * tap sets them. setUserVisibleHint copies the id of whichever radio is checked back into the
     * model.
     */
    private int naturalCauseId, accidentCauseId, radioApplicableId, radioNotApplicableId, HSEOfficerId;
    private String reportOfId, causeOfIncidentId, statusAfterAidId, injuredPersonStatusId, getInjuredPersonValue, getSelectedStatusAfterFirstAidId,
            selectedOccupationalDeseaseValue, selectedDangerousOccurrenceValue, selectedReportOfValue, selectedCauseOfIncidentValue, selectedRootCauseValue, selectedCorrectiveActionValue;
    private LinearLayout reportOfLayout, causeOfIncidentLayout, statusAfterFirstAidLayout, injuredPersonStatusLayout, hseOfficerLayout, occupationalDiseasesLayout, dangerousOccurrenceTypeSelectedLayout,typeOtherForDangerousOccurrenceSelected,correctiveActionDetailsLayout,
            typeOtherForOccupationalDeseaseSelected,rootCauseDetailsLayout , detailedInvestigationLayout, incidentCauseLayout;
    private CustomTextView reportOfTypeValue, causeOfIncidentValue, statusAfterFirstAidValue, injuredPersonStatus, hseOfficerNameValue,typeOfDangerousOccurrence,danOccuranceOtherValueReadMore,
    typeOfOccupational_Diseases,occupationalDescOtherValueReadMore,statusAfterFirstAid;
    private TextView readMoreRootCause, readMoreCorrectiveAction;
    /**
     * Status-after-first-aid rows from the local database. defaultNotApplicable replaces the whole
     * list rather than appending to it.
     */
    private ArrayList<StatusAfterFirstAidModel> statusAfterFirstAidArrayList = new ArrayList<>();
    /**
     * Parent callback bound in onAttach. Values are forwarded to it from initializeUI onward, so
     * onAttach must have run before the view is built, which the fragment lifecycle guarantees.
     */
    GetValueForValidationOfPrimaryScreen getValueForValidationOfPrimaryScreen;
    /**
     * Function and level start as HSE and Project, so checkValidation passes those two checks
     * until an event delivers a blank value. The other event-fed values stay null until their
     * events arrive.
     */
    private String selectedIncidentFunctionValue = "HSE", selectedIncidentLevelValue = "Project", selectedIncidentVerticalValue,
            selectedIncidentRegionValue, selectedIncidentProjectValue, selectedIncidentTypeValue, selectedIncidentDateAndTimeValue, selectedIncidentInjuredPersonName, selectedInjuredPersonPresentAddress, selectedTypeValue, getEnteredRootCauseValue, getEnteredCorrectiveActionValue;
    /**
     * Ids that sendArrayParam turns into Id/Value/Other objects, looked up in
     * Constants.ocupationalDeseaseList.
     */
    private ArrayList<String> myArray = new ArrayList<>();
    /**
     * Output of sendArrayParam, replaced by a fresh array on each call.
     */
    private JSONArray jsonArray = new JSONArray();
    private ArrayList<InjuredPersonModel> causeOfIncidentArrayList = new ArrayList<>();
    private ArrayList<IncidentEmployeeDetail> employeeArrayList = new ArrayList<>();
    private UpdateIncidentReportingRequestModel updateIncidentReportingRequestModel;
    /**
     * Display text for the signed-in user: title, first name, last name and the user id in
     * brackets. It is built once, from the Constants values present when this object is
     * constructed. initializeUI shows it when the model has no HSE officer id.
     */
    String loginUser = Constants.TITLE_NAME + " " + Constants.USER_FIRST_NAME + " " + Constants.USER_LAST_NAME + " " + "(" + Constants.USER_ID + ")";
    /**
     * Selected keys for whichever multi-select list was handled last. Occupational disease and
     * dangerous occurrence share this one list, and selectedValName says which one it currently
     * holds. Every loader clears it before refilling, so only the last category survives.
     */
    ArrayList<String> keyList = new ArrayList<>();
    /**
     * Either dangerousOcc or occupationDesc. sendArrayParamNew uses it to decide which lookup list
     * keyList belongs to and which model field to write. Any other value, including the initial
     * empty string, makes sendArrayParamNew write nothing.
     */
    private String selectedValName = "";
    private TextInputEditText typeOtherOccuDeseaseValue, typeOtherDanOccuranceSelectedValue,rootCauseValue,correctiveActionValue;
    private RelativeLayout mainLayout,imageViewNext;
    private ScrollView scrollView;
    /**
     * Parsed forms of the model's occupational-disease and dangerous-occurrence id strings,
     * rebuilt on every pass through setValueOnViewFromAPI.
     */
    private JSONArray occupationalDescArrayFromAPI = new JSONArray();
    private JSONArray dangarousOccuranceArrayFromAPI = new JSONArray();
    /**
     * Parent callbacks for page navigation, bound in onAttach. The swipe handlers and the warning
     * sheet call them.
     */
    private SwitchToNextFragment switchToNextFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;
    /**
     * Debounce flag for opening dialogs. A tap clears it and makeBottomSheetTrue sets it back 500
     * ms later, so a second tap inside that window opens nothing.
     */
    boolean openBottomSheet = true;
    /**
     * Type names compared against the posted incident type and reused as label text for the two
     * selection blocks.
     */
    String Dangerous_Occurrence = "Dangerous Occurrence";
    String Occupational_Disease = "Occupational Disease";
    /**
     * Lookup lists loaded from the database in onCreateView. The radio click handlers search them
     * for the row whose value names the chosen option and take that row's key as the id.
     */
    List<DetailedInvestigationDetails> list_DetailedInvestigationDetails = new ArrayList<>();
    List<IncidentCauseDetails> incidentCauseDetails = new ArrayList<>();
    private CustomTextView injured_person_label, detailed_investigation,
            incidentRadioHeader, hse_person_label,
            causeOfLabel, reportOfLabel, occupationalDeseaseLabel , rootCauseLabel , correctiveActionLabel, otherDangerousOccuranceLabel , otherOccupationalDeseaseLabel , selectedTypeLabel, primaryInvestigationSectionHeader;
    /**
     * Parent callback used only by the back-press handler.
     */
    private OnDataPassListener dataPassListener;
    private LinearLayout mainViewLayout;
    private LinearLayout rlCardMainPrimarySectionLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    /**
     * The view is built in a fixed order. The theme colour, the database handler and the model are
     * fetched before initializeUI, because initializeUI parses colorTheme and reads the model.
     * initializeRadioButton comes after it because it uses the radio buttons initializeUI binds.
     * The text watchers are attached only after the fields are filled, so loading values from the
     * model does not fire them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        viewPager = (CustomViewPager) container;
        View view = inflater.inflate(R.layout.fragment_edit_incident_reporting_invastigation_section, container, false);
        // Colour string passed to Color.parseColor throughout. It must be a parseable colour, or
        // the first parse in initializeUI throws.
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        fragmentManager = getFragmentManager();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateIncidentReportingRequestModel = spcl_application.getUpdateIncidentReportingRequestModel();
        // Registers with the model's observer list. onDestroyView removes the registration again,
        // and update ignores every notification.
        updateIncidentReportingRequestModel.addObserver(this);
        initializeUI(view);
        initializeRadioButton();
        textWatcher();
        textWatcherForDangeranceOccurance();
        textWatcherForOccupationalDesease();
        // Runs after initializeUI, so the panel views exist. On a newly created instance both
        // selected values are still null, and neither panel changes here.
        visibleViewAsPerSelectionForDanOccurance();
        visibleViewAsPerSelectionForOccuDesease();
        // The callback is enabled from the start. While this view is alive and it is the most
        // recently added enabled callback, a back press runs only sendDataToParent instead of the
        // default back action.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Send data to parent fragment when back button is pressed
                sendDataToParent();
            }
        };
        // The callback is registered against this fragment's view lifecycle, so it is removed
        // when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        hseOfficerNameValue.setOnClickListener(this);
        injuredPersonStatus.setOnClickListener(this);
        // Publishes this instance through the static getdata field.
        getdata = (get_click_data) this;
        // Event delivery starts here, stops in onPause and starts again in onResume. onDestroy
        // unregisters again.
        EventBus.getDefault().register(this);
        // Loaded once per view. The applicability and nature-of-incident click handlers search
        // these lists for their ids, so a tap while a list is empty leaves the corresponding id
        // unchanged.
        list_DetailedInvestigationDetails = spcl_databaseHandler.getDetailedInvestigationList();
        incidentCauseDetails = spcl_databaseHandler.getIncidentCauseList();
        // call the gesture detector on mainLayout
        mainLayout = (RelativeLayout) view.findViewById(R.id.rlMainPrimarySectionLayout);
        // The same swipe listener type is set on the outer layout, the card, the scroll view and
        // the inner layout. A horizontal fling is therefore caught by whichever of them receives
        // the touch.
        mainLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        rlCardMainPrimarySectionLayout =  (LinearLayout) view.findViewById(R.id.mainLayoutprimarySectionLayout);
        rlCardMainPrimarySectionLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        scrollView = (ScrollView) view.findViewById(R.id.scrollViewPrimarySection);
        scrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        mainViewLayout =  (LinearLayout) view.findViewById(R.id.viewLayout);
        mainViewLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        return view;
    }

    /**
     * Detaches from the model before the view goes away. The model comes from the application
     * object and outlives this view, so without this step it would keep a reference to this
     * fragment.
     */
    @Override
    public void onDestroyView() {
        updateIncidentReportingRequestModel.deleteObserver(this);
        super.onDestroyView();
    }
    /**
     * gesture class to move from one fragment to another
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        /**
         * Turns raw touch events into fling callbacks. Each listener instance has its own
         * detector, so the four views track their gestures separately.
         */
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        /**
         * Returns the detector's verdict, so the view treats the event as consumed whenever the
         * detector does. Because onDown returns true, that includes every down event.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both limits must be exceeded: more than 100 pixels of horizontal travel and more
             * than 100 pixels per second of horizontal speed.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true makes onTouch consume the down event. The view then keeps receiving
             * the rest of the gesture, which the detector needs in order to see the up event that
             * completes a fling.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * Worked example: a fling from x=300, y=200 to x=120, y=240 gives diffX=-180 and
             * diffY=40. Horizontal travel dominates, 180 exceeds 100, and a velocityX of -900
             * passes the speed check. The negative diffX selects onSwipeLeft, and the method
             * returns true. A mostly vertical fling returns false.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // The first event may be null, so both events are checked before any coordinate is
                // read. With a null event the method returns false.
                if (e1!=null && e2 !=null) {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                            if (diffX > 0) {
                                onSwipeRight();
                                Log.d("onSwipeRight", "onSwipeRight");
                            } else {
                                onSwipeLeft();
                                Log.d("onSwipeRight", "onSwipeLeft");
                            }
                            result = true;
                        }
                    }

                }
                return result;
            }
        }

        /**
         * A right swipe goes back through the parent without validating anything. If the parent
         * callback was never bound, nothing happens.
         */
        public void onSwipeRight() {
            if (switchToPreviousFragment != null) {
                switchToPreviousFragment.SwitchToPreviousFragment();
            }
        }

        /**
         * A left swipe never moves the page directly. It runs the same validation as moving
         * forward, which switches pages only when the required fields pass.
         */
        public void onSwipeLeft() {
            checkIfAllFieldsAreFilledForPrimarySectionPage();
        }
    }
    /**
     * Keeps the incident type for validation and refreshes the Report Of asterisk.
     * getIncidentTypeName also subscribes to TypeEventData and switches the layouts for the same
     * event. A blank type clears the stored value without touching the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedTypeValue(TypeEventData typeEventData) {
        if (!typeEventData.getTypeValue().trim().isEmpty()) {
            selectedTypeValue = typeEventData.getTypeValue();
            Log.d("selectedTypeValue", selectedTypeValue);
            getAsteriskAsPerTypeSelection();
        } else {
            selectedTypeValue = "";
        }

    }

    /**
     * Checks Applicable for any type other than Near Miss and Dangerous Occurrence and unchecks it
     * for those two. The decision reads the selectedTypeValue field.
     */
    private void defaultSelectionOfDetailedInvestigation(String typeValue) {
        if (!selectedTypeValue.equals("Near Miss") && !selectedTypeValue.equals("Dangerous Occurrence")) {
            radioApplicable.setChecked(true);

        } else {
            radioApplicable.setChecked(false);
        }

    }

    /**
     * Preloads both status fields with their Not Applicable rows. Status after first aid always
     * starts from Not Applicable here, and setValueOnViewFromAPI later replaces it when the
     * model's id matches a row. Injured person status uses the model's name when it has one, and
     * falls back to Not Applicable only when that name is empty.
     */
    private void defaultNotApplicable() {
        statusAfterFirstAidArrayList.clear();
        statusAfterFirstAidArrayList = (ArrayList<StatusAfterFirstAidModel>) spcl_databaseHandler.getIncidentStatusAfterFirstAidList();
        try {
            // Scans every row without stopping, so if several rows are named Not Applicable, the
            // last one wins. Names are trimmed before comparing.
            for (int i = 0; i < statusAfterFirstAidArrayList.size(); i++) {
                if (statusAfterFirstAidArrayList.get(i).getStatusAfterFirstAidName().trim().equals("Not Applicable")) {
                    statusAfterFirstAidValue.setText(statusAfterFirstAidArrayList.get(i).getStatusAfterFirstAidName());
                    statusAfterAidId = statusAfterFirstAidArrayList.get(i).getStatusAfterFirstAidID();
                    Log.d("StatusAfterID", String.valueOf(statusAfterFirstAidArrayList.get(i).getStatusAfterFirstAidID()));
                }
            }
        } catch (Exception exception) {
            // Any failure while reading the rows is only logged, with the list size, and the field
            // keeps its previous text.
            Log.d("List Size", String.valueOf(statusAfterFirstAidArrayList.size()));
        }
        causeOfIncidentArrayList.clear();
        causeOfIncidentArrayList = (ArrayList<InjuredPersonModel>) spcl_databaseHandler.getIncidentInjuredPersonStatusList();
        // Starts from the model's fitness id. The loop below overrides it only when the model has
        // no status name.
        injuredPersonStatusId = String.valueOf(updateIncidentReportingRequestModel.getFitnessId());
            // An empty status name means none was recorded, so the Not Applicable row is shown and
            // its id replaces the model's fitness id.
            if (updateIncidentReportingRequestModel.getFitnessStatusName().equals("")) {
                try {
                    for (int i = 0; i < causeOfIncidentArrayList.size(); i++) {
                        if (causeOfIncidentArrayList.get(i).getInjuredPersonName().trim().equals("Not Applicable")) {
                            injuredPersonStatus.setText(causeOfIncidentArrayList.get(i).getInjuredPersonName());
                            injuredPersonStatusId = causeOfIncidentArrayList.get(i).getInjuredPersonID();
                        }
                    }
                } catch (Exception exception) {
                    Log.d("List Size", String.valueOf(causeOfIncidentArrayList.size()));
                }

            } else {
                injuredPersonStatus.setText(updateIncidentReportingRequestModel.getFitnessStatusName());
                injuredPersonStatusId = String.valueOf(updateIncidentReportingRequestModel.getFitnessId());
            }

    }

    /**
     * Shows the occupational-disease Other input when the stored value is exactly Other. A null or
     * different value leaves the panel's visibility as it was.
     */
    private void visibleViewAsPerSelectionForOccuDesease() {
        if(selectedOccupationalDeseaseValue!=null)
        {
            if (selectedOccupationalDeseaseValue.equals("Other")){
                typeOtherForOccupationalDeseaseSelected.setVisibility(View.VISIBLE);
            }
        }

    }

    private void visibleViewAsPerSelectionForDanOccurance() {
        if(selectedDangerousOccurrenceValue!=null)
        {
            if (selectedDangerousOccurrenceValue.equals("Other")){
            }
        }
    }


    /**
     * Binds every view, marks the required labels with the compulsory asterisk, fills the fields
     * from the model through setValueOnViewFromAPI, and then settles the HSE officer. colorTheme,
     * spcl_universalFunctions, the model and the parent callback must all be set before this runs.
     */
    private void initializeUI(View view) {
        statusAfterFirstAid = (CustomTextView) view.findViewById(R.id.statusAfterFirstAidLabel);
        hseOfficerNameValue = (CustomTextView) view.findViewById(R.id.HSEPersonNameValue);
        // The officer name is display only, and nothing in this class enables it again.
        hseOfficerNameValue.setEnabled(false);
        typeOfDangerousOccurrence = (CustomTextView) view.findViewById(R.id.typeOfDangerousOccurrence);
        typeOfOccupational_Diseases = (CustomTextView) view.findViewById(R.id.typeOfOccupational_Diseases);
        readMoreRootCause = (TextView) view.findViewById(R.id.rootCauseValueReadMore);
        readMoreCorrectiveAction = (TextView) view.findViewById(R.id.correctiveActionReadMore);
        // The read-more links and the page header take the theme colour, so they follow the user's
        // theme rather than the layout's colour.
        readMoreRootCause.setTextColor(Color.parseColor(colorTheme));
        readMoreCorrectiveAction.setTextColor(Color.parseColor(colorTheme));
        danOccuranceOtherValueReadMore = (CustomTextView) view.findViewById(R.id.danOccuranceOtherValueReadMore);
        danOccuranceOtherValueReadMore.setTextColor(Color.parseColor(colorTheme));
        occupationalDescOtherValueReadMore = (CustomTextView) view.findViewById(R.id.occupationalDescOtherValueReadMore);
        occupationalDescOtherValueReadMore.setTextColor(Color.parseColor(colorTheme));

        rootCauseLabel =  (CustomTextView) view.findViewById(R.id.root_cause_Label);
        // Each required label takes its own text from the layout, trimmed, and passes it through
        // setCompulsoryAsterisk. The marker therefore follows whatever text the layout supplies.
        rootCauseLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(rootCauseLabel.getText().toString().trim()));
        rootCauseValue = (TextInputEditText) view.findViewById(R.id.rootCauseValue);
        rootCauseDetailsLayout  = (LinearLayout) view.findViewById(R.id.rootCauseDetailsLayout);
        correctiveActionLabel =  (CustomTextView) view.findViewById(R.id.corrective_action_Label);
        correctiveActionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(correctiveActionLabel.getText().toString().trim()));
        correctiveActionValue = (TextInputEditText) view.findViewById(R.id.correctiveActionValue);
        correctiveActionDetailsLayout  = (LinearLayout) view.findViewById(R.id.correctiveActionDetailsLayout);
        imageViewNext = (RelativeLayout) view.findViewById(R.id.submitButtonLayout);
        primaryInvestigationSectionHeader =  (CustomTextView) view.findViewById(R.id.primaryInvestigationSectionHeader);
        primaryInvestigationSectionHeader.setTextColor(Color.parseColor(colorTheme));

        hseOfficerLayout = (LinearLayout) view.findViewById(R.id.hseOfficerLayout);
        hseOfficerLayout.setOnClickListener(this);
        dangerousOccurrenceTypeSelectedLayout = (LinearLayout) view.findViewById(R.id.DangerousOccurrenceTypeSelectedLayout);
        dangerousOccurrenceTypeSelectedLayout.setOnClickListener(this);
        occupationalDiseasesLayout = (LinearLayout) view.findViewById(R.id.OccupationalDiseasesLayout);
        occupationalDiseasesLayout.setOnClickListener(this);
        typeOtherForDangerousOccurrenceSelected = (LinearLayout) view.findViewById(R.id.typeOtherForDangerousOccurrence);
        typeOtherForOccupationalDeseaseSelected = (LinearLayout) view.findViewById(R.id.typeOtherForOccupationalDesease);
        selectedTypeLabel =  (CustomTextView) view.findViewById(R.id.selected_type_label);
        occupationalDeseaseLabel =  (CustomTextView) view.findViewById(R.id.occupational_diseases_label);
        otherDangerousOccuranceLabel =  (CustomTextView) view.findViewById(R.id.OtherDangarous_Label);
        otherOccupationalDeseaseLabel =  (CustomTextView) view.findViewById(R.id.typeOtherOccuDesease_Label);
        typeOtherOccuDeseaseValue =  (TextInputEditText) view.findViewById(R.id.typeOtherOccuDeseaseValue);
        typeOtherDanOccuranceSelectedValue =  (TextInputEditText) view.findViewById(R.id.typeOtherDanOccuranceSelectedValue);
        spinnerReportOf = (Spinner) view.findViewById(R.id.spinner_ReportOf);
        spinnerCauseOfInjury = (Spinner) view.findViewById(R.id.spinner_Cause_of_Injury);
        spinnerStatusAfterFirstAid = (Spinner) view.findViewById(R.id.spinner_status_after_first_aid);
        spinnerInjuredPerson = (Spinner) view.findViewById(R.id.spinner_injured_person);
        reportOfTypeValue = (CustomTextView) view.findViewById(R.id.reportOfType);
        // Each value row shows a grey Select hint until a value is chosen or loaded from the
        // model.
        reportOfTypeValue.setHint("Select");
        reportOfTypeValue.setHintTextColor(Color.parseColor("#c2c2c2"));
        reportOfLayout = (LinearLayout) view.findViewById(R.id.reportOfLayout);
        reportOfLayout.setOnClickListener(this);
        reportOfLabel =  (CustomTextView) view.findViewById(R.id.report_Of_label);
        causeOfIncidentValue = (CustomTextView) view.findViewById(R.id.causeOfIncidentType);
        causeOfIncidentValue.setHint("Select");
        causeOfIncidentValue.setHintTextColor(Color.parseColor("#c2c2c2"));
        causeOfIncidentLayout = (LinearLayout) view.findViewById(R.id.causeOfIncidentLayout);
        causeOfIncidentLayout.setOnClickListener(this);
        causeOfLabel =  (CustomTextView) view.findViewById(R.id.cause_of_label);
        causeOfLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(causeOfLabel.getText().toString().trim()));
        statusAfterFirstAidValue = (CustomTextView) view.findViewById(R.id.statusAfterFirstAid);
        statusAfterFirstAidValue.setHint("Select");
        statusAfterFirstAidValue.setHintTextColor(Color.parseColor("#c2c2c2"));
        statusAfterFirstAidLayout = (LinearLayout) view.findViewById(R.id.statusAfterFirstAidLayout);
        statusAfterFirstAidLayout.setOnClickListener(this);
        injuredPersonStatus = (CustomTextView) view.findViewById(R.id.injuredPersonStatusValue);
        injuredPersonStatus.setHint("Select");
        injuredPersonStatus.setHintTextColor(Color.parseColor("#c2c2c2"));
        injuredPersonStatusLayout = (LinearLayout) view.findViewById(R.id.injuredPersonStatusLayout);
        injuredPersonStatusLayout.setOnClickListener(this);
        detailedInvestigationLayout = (LinearLayout) view.findViewById(R.id.detailedInvestigationLayout);
        incidentCauseLayout = (LinearLayout) view.findViewById(R.id.incidentCauseLayout);


        radioAccident = (RadioButton) view.findViewById(R.id.radioAccident);
        radioNatural = (RadioButton) view.findViewById(R.id.radioNatural);
        radioApplicable = (RadioButton) view.findViewById(R.id.radioApplicable);
        radioNotApplicable = (RadioButton) view.findViewById(R.id.radioNotApplicable);
        incidentCauseRadioButton = (RadioGroup) view.findViewById(R.id.incidentCauseRadioButton);
        incidentRadioHeader = (CustomTextView) view.findViewById(R.id.textView_Injured_Person_incident_cause);
        // The radio header text is set outright here rather than read from the layout.
        incidentRadioHeader.setText(spcl_universalFunctions.setCompulsoryAsterisk("Incident"));
        rootCauseValue.setHint("Root Cause");
        correctiveActionValue.setHint("Corrective Action");
        otherDangerousOccuranceLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(otherDangerousOccuranceLabel.getText().toString().trim()));
        otherOccupationalDeseaseLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(otherOccupationalDeseaseLabel.getText().toString().trim()));
        injured_person_label =  (CustomTextView) view.findViewById(R.id.injured_person_label);
        injured_person_label.setText(spcl_universalFunctions.setCompulsoryAsterisk(injured_person_label.getText().toString().trim()));
        detailed_investigation =  (CustomTextView) view.findViewById(R.id.detailed_investigation);
        detailed_investigation.setText(spcl_universalFunctions.setCompulsoryAsterisk(detailed_investigation.getText().toString().trim()));
        hse_person_label =  (CustomTextView) view.findViewById(R.id.hse_person_label);
        hse_person_label.setText(spcl_universalFunctions.setCompulsoryAsterisk(hse_person_label.getText().toString().trim()));
        // Must run after every view above is bound, since both of its branches write to nearly all
        // of them.
        setValueOnViewFromAPI();
        // Runs after setValueOnViewFromAPI and can overwrite the officer name that method set.
        // With no officer id on the model, the signed-in user becomes the officer. For example, a
        // USER_ID of "42" gives HSEOfficerId 42. With a null USER_ID the id stays at its current
        // value.
        if(updateIncidentReportingRequestModel.getHSEOfficerId() == 0)
        {
            if(loginUser!=null)
            {
                hseOfficerNameValue.setText(loginUser);
                String getStrHSEOfficerId = Constants.USER_ID;
            }
            String getStrHSEOfficerId = Constants.USER_ID;
            if (getStrHSEOfficerId != null) {
                HSEOfficerId =  Integer.parseInt(Constants.USER_ID);
            }

        }
        else
        {
            // Otherwise the model's officer name and id are used as they are.
            hseOfficerNameValue.setText(updateIncidentReportingRequestModel.getHSEOfficer());
            HSEOfficerId = updateIncidentReportingRequestModel.getHSEOfficerId();
        }
        // The read-more links are wired last, once the edit fields they read from are bound.
        onClickReadMore();
    }

    /**
     * Registers with EventBus again, because onPause unregisters. The isRegistered check prevents
     * a second registration on the first resume, since onCreateView has already registered.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        System.out.println("Edit_IncidentReportingInvestigationSectionFragment_onResume()");
    }
    @Override
    public void onStart() {
        super.onStart();
        System.out.println("Edit_IncidentReportingInvestigationSectionFragment_onStart()");
    }
    /**
     * Each read-more link opens a ReadMoreDialog with the current text of its field under the key
     * text, plus a title. The openBottomSheet flag stops a second dialog from opening while a tap
     * is still being handled.
     */
    private void onClickReadMore(){
        readMoreRootCause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (openBottomSheet) {
                    openBottomSheet = false;
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    // The text is read at tap time, so edits the user has not yet saved appear in
                    // the dialog.
                    bundle.putString("text", rootCauseValue.getText().toString());
                    bundle.putString("Title", "Root Cause");
                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getFragmentManager(), " Check");
                    /*this is to make bottomSheet true*/
                    makeBottomSheetTrue();
                }
            }
        });
        readMoreCorrectiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (openBottomSheet) {
                    openBottomSheet = false;
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", correctiveActionValue.getText().toString());
                    bundle.putString("Title", "Corrective Action");
                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getFragmentManager(), " Check");
                    /*this is to make bottomSheet true*/
                    makeBottomSheetTrue();
                }
            }
        });

        danOccuranceOtherValueReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (openBottomSheet) {
                    openBottomSheet = false;
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", typeOtherDanOccuranceSelectedValue.getText().toString());
                    bundle.putString("Title", "Other");
                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getFragmentManager(), " Check");
                    /*this is to make bottomSheet true*/
                    makeBottomSheetTrue();
                }
            }
        });

        occupationalDescOtherValueReadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (openBottomSheet) {
                    openBottomSheet = false;
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("text", typeOtherOccuDeseaseValue.getText().toString());
                    bundle.putString("Title", "Other");
                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(getFragmentManager(), " Check");
                    /*this is to make bottomSheet true*/
                    makeBottomSheetTrue();
                }
            }
        });
    }

    /**
     * Fills the page from the model in one of two modes. When the submitted flag is false, the
     * fields stay editable, the model's ids are matched against local lookup lists to find display
     * names, and the multi-select ids are rewritten into the model's Id/Value/Other form. When the
     * flag is true, names are copied as stored, the inputs are disabled and greyed, and the
     * multi-select strings are left unchanged. Every value shown is reported to the parent for
     * validation.
     */
    private void setValueOnViewFromAPI() {
        if (!updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue())
        {
                // Sets the Not Applicable defaults first, so the id matches below can override
                // them.
                defaultNotApplicable();
                // set API value on Views
                int reportType = updateIncidentReportingRequestModel.getReportTypeId();
                // Compares the model's numeric id as text against each row's id, ignoring case,
                // and fetches the list again for every access. For example, report type id 3
                // matches a row whose id is "3". With no match, the field keeps its text and
                // reportOfId keeps whatever it already held.
                if(spcl_databaseHandler.getAllReportOf()!=null){
                    for(int i = 0; i < spcl_databaseHandler.getAllReportOf().size(); i++)
                    {
                        if (String.valueOf(reportType).equalsIgnoreCase(((ReportOfModel) spcl_databaseHandler.getAllReportOf().get(i)).getReportOfID()))
                        {
                            reportOfTypeValue.setText(((ReportOfModel) spcl_databaseHandler.getAllReportOf().get(i)).getReportOfName());
                            selectedReportOfValue = reportOfTypeValue.getText().toString().trim();
                            getValueForValidationOfPrimaryScreen.getPrimaryScreenReportOfValue(selectedReportOfValue);
                            reportOfId = ((ReportOfModel) spcl_databaseHandler.getAllReportOf().get(i)).getReportOfID();
                        }
                    }

                }
                // Tapping the value text opens the same picker as tapping its row, through
                // onClick.
                reportOfTypeValue.setOnClickListener(this);

                // set cause of injury value from API
                int injuryCause = updateIncidentReportingRequestModel.getCauseofIncidentId();
                if(spcl_databaseHandler.getAllInjuryCause()!=null){
                    for(int i = 0; i < spcl_databaseHandler.getAllInjuryCause().size(); i++)
                    {
                        // The same id-to-name match for cause of incident. The name shown here is
                        // also the value that the Cause Of Incident check in
                        // checkValidationAsPerType tests.
                        if(String.valueOf(injuryCause).equalsIgnoreCase(((CauseOfInjuryModel) spcl_databaseHandler.getAllInjuryCause().get(i)).getCauseOfInjuryID()))
                        {
                            causeOfIncidentValue.setText(((CauseOfInjuryModel) spcl_databaseHandler.getAllInjuryCause().get(i)).getCauseOfInjuryName());
                            selectedCauseOfIncidentValue =  causeOfIncidentValue.getText().toString().trim();
                            getValueForValidationOfPrimaryScreen.getCauseOfIncidentValue(selectedCauseOfIncidentValue);
                            causeOfIncidentId = ((CauseOfInjuryModel) spcl_databaseHandler.getAllInjuryCause().get(i)).getCauseOfInjuryID();
                        }
                    }

                }
                causeOfIncidentValue.setOnClickListener(this);
                // set status after first aid from API
                int statusNameofFirstAidId = updateIncidentReportingRequestModel.getStatusNameofFirstAidId();
                if(spcl_databaseHandler.getAllInjuryCause()!=null){
                    for(int i = 0; i < spcl_databaseHandler.getIncidentStatusAfterFirstAidList().size(); i++)
                    {
                        // A match replaces the Not Applicable default set by defaultNotApplicable.
                        // No match keeps that default and its id.
                        if(String.valueOf(statusNameofFirstAidId).equalsIgnoreCase(((StatusAfterFirstAidModel) spcl_databaseHandler.getIncidentStatusAfterFirstAidList().get(i)).getStatusAfterFirstAidID()))
                        {
                            statusAfterFirstAidValue.setText(((StatusAfterFirstAidModel) spcl_databaseHandler.getIncidentStatusAfterFirstAidList().get(i)).getStatusAfterFirstAidName());
                            statusAfterAidId =  ((StatusAfterFirstAidModel) spcl_databaseHandler.getIncidentStatusAfterFirstAidList().get(i)).getStatusAfterFirstAidID();
                        }
                    }

                }
                statusAfterFirstAidValue.setOnClickListener(this);
                // Both a real null and the literal text null are shown as an empty field.
                if(updateIncidentReportingRequestModel.getRootCause()!=null)
                {
                    if(updateIncidentReportingRequestModel.getRootCause().equals("null"))
                    {
                        rootCauseValue.setText("");
                    }
                    else {
                        rootCauseValue.setText(updateIncidentReportingRequestModel.getRootCause());
                    }
                }else {
                    rootCauseValue.setText("");
                }

                // Read back from the field, so the parent receives the trimmed text, including an
                // empty string when the model had none.
                getEnteredRootCauseValue = rootCauseValue.getText().toString().trim();
                getValueForValidationOfPrimaryScreen.getPrimaryScreenRootCauseValue(getEnteredRootCauseValue);
                if(updateIncidentReportingRequestModel.getCorrectiveActions()!=null)
                {
                    if(updateIncidentReportingRequestModel.getCorrectiveActions().equals("null"))
                    {
                        correctiveActionValue.setText("");
                    }
                    else {
                        correctiveActionValue.setText(updateIncidentReportingRequestModel.getCorrectiveActions());
                    }
                }
                else {
                    correctiveActionValue.setText("");
                }
                getEnteredCorrectiveActionValue = correctiveActionValue.getText().toString().trim();
                getValueForValidationOfPrimaryScreen.getPrimaryScreenCorrectiveActionValue(getEnteredCorrectiveActionValue);

                if(updateIncidentReportingRequestModel.getHSEOfficer()!=null)
                {
                    if (updateIncidentReportingRequestModel.getHSEOfficer().equals("null")) {
                        hseOfficerNameValue.setText("");
                    } else {
                        hseOfficerNameValue.setText(updateIncidentReportingRequestModel.getHSEOfficer());
                    }
                }
                else {
                    hseOfficerNameValue.setText("");
                }
                // set occupational description values
                String strJsonArrayOccupationalDescription = updateIncidentReportingRequestModel.getOccupationalDiseasesIds();
                // The model's id string must be JSON array text. A parse failure is rethrown as a
                // RuntimeException and stops the view setup.
                try {
                    occupationalDescArrayFromAPI = new JSONArray(strJsonArrayOccupationalDescription);

                    if (occupationalDescArrayFromAPI.length() > 0) {
                        // One id is shown by name and several as a count. For example, ["7","12"]
                        // shows 2 Selected. ["7"] shows the name of the row keyed 7, and the label
                        // keeps its text if no row has that key. An empty array clears the label.
                        if (occupationalDescArrayFromAPI.length() == 1) {
                            List<OccupationalDeseaseDetails> occupationalDeseaseDetails = spcl_databaseHandler.getOccupationalDiseasesList();
                            for (int l = 0; l < occupationalDeseaseDetails.size(); l++) {
                                if (occupationalDeseaseDetails.get(l).getOccupationalDeseaseKey().equals(String.valueOf(occupationalDescArrayFromAPI.get(0)))) {
                                    typeOfOccupational_Diseases.setText(occupationalDeseaseDetails.get(l).getOccupationalDeseaseValue());
                                    getValueForValidationOfPrimaryScreen.getOccupationalDiseaseSelectedValue(typeOfOccupational_Diseases.getText().toString().trim());
                                }
                            }


                        } else {
                            typeOfOccupational_Diseases.setText(String.valueOf(occupationalDescArrayFromAPI.length()) + " Selected");
                            getValueForValidationOfPrimaryScreen.getOccupationalDiseaseSelectedValue(typeOfOccupational_Diseases.getText().toString().trim());
                        }
                    } else {
                        typeOfOccupational_Diseases.setText("");
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }


                // keyList is rebuilt from the parsed entries as strings, so the pickers,
                // getFunction and sendArrayParamNew all start from the same keys.
                if (occupationalDescArrayFromAPI.length() > 0) {
                    keyList.clear();
                    for (int x = 0; x < occupationalDescArrayFromAPI.length(); x++) {
                        String strId = null;
                        try {
                            strId = occupationalDescArrayFromAPI.getString(x);
                            keyList.add(strId);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
                if (occupationalDescArrayFromAPI.length() > 0) {
                    // get Occupational Disease List
                    ArrayList<OccupationalDeseaseDetails> occupationalDeseaseDetails = new ArrayList<>();
                    List<OccupationalDeseaseDetails> listOfOccuDesease = spcl_databaseHandler.getOccupationalDiseasesList();
                    if (keyList.size() > 0) {
                        // update view when data comes from API
                        for (int m = 0; m < keyList.size(); m++) {
                            for (int n = 0; n < listOfOccuDesease.size(); n++) {
                                if (keyList.get(m).equals(listOfOccuDesease.get(n).getOccupationalDeseaseKey())) {
                                    // A selected key whose row is named Other opens the free-text
                                    // input and fills it with the model's stored other-disease
                                    // text.
                                    if (listOfOccuDesease.get(n).getOccupationalDeseaseValue().equals("Other")) {
                                        typeOtherForOccupationalDeseaseSelected.setVisibility(View.VISIBLE);
                                        // set other value from API
                                        typeOtherOccuDeseaseValue.setText(updateIncidentReportingRequestModel.getOtherDiseases());
                                        getValueForValidationOfPrimaryScreen.getOccupationalDiseaseOtherValue(typeOtherOccuDeseaseValue.getText().toString().trim());
                                    }

                                }
                            }
                        }
                        // Marks keyList as occupational-disease keys and rewrites the model's id
                        // string from them straight away, so the Other text just placed in the
                        // field is included.
                        selectedValName = "occupationDesc";
                        sendArrayParamNew();
                    }
                }
                // set Dangerous occurance Values
                String strJsonArrayDangarousOccurance = updateIncidentReportingRequestModel.getDangerousOccurrenceIds();
                // Dangerous occurrences go through the same parse, label and keyList steps as
                // above. keyList is cleared first, so from here on it holds dangerous-occurrence
                // keys only.
                try {
                    dangarousOccuranceArrayFromAPI = new JSONArray(strJsonArrayDangarousOccurance);
                    if (dangarousOccuranceArrayFromAPI.length() > 0) {
                        if (dangarousOccuranceArrayFromAPI.length() == 1) {
                            List<DangerousOccurrenceDetails> dangerousOccurrenceDetails = spcl_databaseHandler.getDangarousOccuranceList();
                            for (int l = 0; l < dangerousOccurrenceDetails.size(); l++) {
                                if (dangerousOccurrenceDetails.get(l).getDangerousOccurrenceKey().equals(String.valueOf(dangarousOccuranceArrayFromAPI.get(0)))) {
                                    typeOfDangerousOccurrence.setText(dangerousOccurrenceDetails.get(l).getDangerousOccurrenceValue());
                                    getValueForValidationOfPrimaryScreen.getDangerousOccurrenceSelectedValue(typeOfDangerousOccurrence.getText().toString().trim());
                                }
                            }


                        } else {
                            typeOfDangerousOccurrence.setText(String.valueOf(dangarousOccuranceArrayFromAPI.length()) + " Selected");
                            getValueForValidationOfPrimaryScreen.getDangerousOccurrenceSelectedValue(typeOfDangerousOccurrence.getText().toString().trim());
                        }
                    } else {
                        typeOfDangerousOccurrence.setText("");
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                if (dangarousOccuranceArrayFromAPI.length() > 0) {
                    keyList.clear();
                    for (int x = 0; x < dangarousOccuranceArrayFromAPI.length(); x++) {
                        String strId = null;
                        try {
                            strId = dangarousOccuranceArrayFromAPI.getString(x);
                            keyList.add(strId);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }

                }
                if (dangarousOccuranceArrayFromAPI.length() > 0) {
                    // get Dangerance Occurance List
                    ArrayList<DangerousOccurrenceDetails> dangerousOccurrenceDetails = new ArrayList<>();
                    List<DangerousOccurrenceDetails> listOfOccuDesease = spcl_databaseHandler.getDangarousOccuranceList();
                    if (keyList.size() > 0) {
                        // update view when data comes from API
                        for (int m = 0; m < keyList.size(); m++) {
                            for (int n = 0; n < listOfOccuDesease.size(); n++) {
                                if (keyList.get(m).equals(listOfOccuDesease.get(n).getDangerousOccurrenceKey())) {
                                    if (listOfOccuDesease.get(n).getDangerousOccurrenceValue().equals("Other")) {
                                        typeOtherForDangerousOccurrenceSelected.setVisibility(View.VISIBLE);
                                        // set other value from API
                                        typeOtherDanOccuranceSelectedValue.setText(updateIncidentReportingRequestModel.getOtherOccureances());
                                        getValueForValidationOfPrimaryScreen.getDangerousOccurrenceOtherValue(typeOtherDanOccuranceSelectedValue.getText().toString().trim());
                                    }

                                }
                            }
                        }
                        // Because this runs last, selectedValName ends as dangerousOcc whenever
                        // the model had dangerous-occurrence ids. Later sendArrayParamNew calls
                        // then rebuild that list.
                        selectedValName = "dangerousOcc";
                        sendArrayParamNew();
                    }
                }

                // A nature of exactly Natural stores its id as the natural id. Any other name is
                // treated as an accident, and its id goes to accidentCauseId.
                if(updateIncidentReportingRequestModel.getNatureofIncident().equals("Natural"))
                {
                    radioNatural.setText(updateIncidentReportingRequestModel.getNatureofIncident());
                    naturalCauseId = updateIncidentReportingRequestModel.getNatureofIncidentId();
                }
                else {
                    radioAccident.setText(updateIncidentReportingRequestModel.getNatureofIncident());
                    accidentCauseId = updateIncidentReportingRequestModel.getNatureofIncidentId();
                }
                dangerousOccurrenceTypeSelectedLayout.setEnabled(true);
        }
        else
        {
                // set intial value on view if true
                occupationalDiseasesLayout.setEnabled(true);
                // In submitted mode, the dangerous-occurrence row is disabled so its picker cannot
                // open. The occupational-disease row stays enabled, and onClick limits when its
                // picker opens.
                dangerousOccurrenceTypeSelectedLayout.setEnabled(false);
                typeOtherForDangerousOccurrenceSelected.setEnabled(true);
                typeOtherForOccupationalDeseaseSelected.setEnabled(true);

                // set API value on Views
                reportOfTypeValue.setText(updateIncidentReportingRequestModel.getReportType());
                // Stored names are copied straight from the model with no lookup, and still
                // reported to the parent, so validation sees them as filled.
                selectedReportOfValue = updateIncidentReportingRequestModel.getReportType();
                getValueForValidationOfPrimaryScreen.getPrimaryScreenReportOfValue(selectedReportOfValue);
                reportOfTypeValue.setEnabled(false);
                reportOfLayout.setEnabled(false);
                // Each read-only field is disabled at both its text and its row, since either one
                // could otherwise receive the tap that opens a picker. Its text takes the
                // read-only colour.
                reportOfTypeValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                causeOfIncidentValue.setText(updateIncidentReportingRequestModel.getCauseOfIncident());
                selectedCauseOfIncidentValue =  updateIncidentReportingRequestModel.getCauseOfIncident();
                getValueForValidationOfPrimaryScreen.getCauseOfIncidentValue(selectedCauseOfIncidentValue);
                causeOfIncidentValue.setEnabled(false);
                causeOfIncidentLayout.setEnabled(false);
                causeOfIncidentValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                // In this branch, root cause and corrective action are reported to the parent only
                // when they hold a real value. An empty or null value is not reported, unlike the
                // editable branch, which always reports.
                if(updateIncidentReportingRequestModel.getRootCause()!=null)
                {
                    if(updateIncidentReportingRequestModel.getRootCause().equals("null"))
                    {
                         rootCauseValue.setText("");
                    }
                     else
                    {
                         rootCauseValue.setText(updateIncidentReportingRequestModel.getRootCause());
                         getEnteredRootCauseValue =  updateIncidentReportingRequestModel.getRootCause();
                         getValueForValidationOfPrimaryScreen.getPrimaryScreenRootCauseValue(getEnteredRootCauseValue);
                    }
                }
                 else {
                         rootCauseValue.setText("");
                    }
                     rootCauseValue.setEnabled(false);
                    rootCauseDetailsLayout.setEnabled(false);
                    rootCauseValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

                    if(updateIncidentReportingRequestModel.getCorrectiveActions()!=null)
                    {
                        if(updateIncidentReportingRequestModel.getCorrectiveActions().equals("null"))
                        {
                            correctiveActionValue.setText("");
                        }
                        else{
                            correctiveActionValue.setText(updateIncidentReportingRequestModel.getCorrectiveActions());
                            getEnteredCorrectiveActionValue = updateIncidentReportingRequestModel.getCorrectiveActions();
                            getValueForValidationOfPrimaryScreen.getPrimaryScreenCorrectiveActionValue(getEnteredCorrectiveActionValue);

                        }

                    }
                    else{
                        correctiveActionValue.setText("");
                    }
                    correctiveActionValue.setEnabled(false);
                    correctiveActionDetailsLayout.setEnabled(false);
                    correctiveActionValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                statusAfterFirstAidValue.setText(updateIncidentReportingRequestModel.getStatusNameofFirstAd());
                getSelectedStatusAfterFirstAidId = updateIncidentReportingRequestModel.getStatusNameofFirstAd();
                getValueForValidationOfPrimaryScreen.getStatusAfterFirstAid(getSelectedStatusAfterFirstAidId);
                statusAfterFirstAidValue.setEnabled(false);
                statusAfterFirstAidLayout.setEnabled(false);
                statusAfterFirstAidValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                injuredPersonStatus.setText(updateIncidentReportingRequestModel.getFitnessStatusName());
                getInjuredPersonValue = updateIncidentReportingRequestModel.getFitnessStatusName();
                getValueForValidationOfPrimaryScreen.getInjuredPersonValue(getInjuredPersonValue);
                // The fitness id is stored as text so that setUserVisibleHint can parse it back
                // when the page is left.
                injuredPersonStatusId =  String.valueOf(updateIncidentReportingRequestModel.getFitnessId());
                injuredPersonStatus.setEnabled(false);
                injuredPersonStatusLayout.setEnabled(false);
                injuredPersonStatus.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                // The raw id string is placed in the label first. The parsing below replaces it
                // with a name, a count, or an empty label.
                typeOfOccupational_Diseases.setText(updateIncidentReportingRequestModel.getOccupationalDiseasesIds());

                if(updateIncidentReportingRequestModel.getHSEOfficer()!=null)
                {
                    if (updateIncidentReportingRequestModel.getHSEOfficer().equals("null")) {
                        hseOfficerNameValue.setText("");
                    } else {
                        hseOfficerNameValue.setText(updateIncidentReportingRequestModel.getHSEOfficer());
                    }
                }
                else {
                    hseOfficerNameValue.setText("");
                }

                hseOfficerNameValue.setEnabled(false);
                hseOfficerLayout.setEnabled(false);
                hseOfficerNameValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                // Both applicability radios and both nature radios are locked and tinted grey, so
                // neither choice can change for a submitted record.
                detailedInvestigationLayout.setEnabled(false);
                detailedInvestigationLayout.setClickable(false);
                radioApplicable.setClickable(false);
                radioApplicable.setEnabled(false);
                radioNotApplicable.setClickable(false);
                radioNotApplicable.setEnabled(false);
                incidentCauseLayout.setEnabled(false);
                incidentCauseLayout.setClickable(false);
                radioAccident.setClickable(false);
                radioNatural.setClickable(false);
                radioAccident.setEnabled(false);
                radioNatural.setEnabled(false);
                radioAccident.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                radioNatural.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                radioApplicable.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                radioNotApplicable.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                typeOtherOccuDeseaseValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                typeOtherDanOccuranceSelectedValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                // set occupational description values
                String strJsonArrayOccupationalDesc = updateIncidentReportingRequestModel.getOccupationalDiseasesIds();
                try {
                    // Same occupational-disease parse as the editable branch, except that the
                    // Other input is disabled and the model string is not rewritten.
                    occupationalDescArrayFromAPI = new JSONArray(strJsonArrayOccupationalDesc);
                    if (occupationalDescArrayFromAPI.length() > 0) {
                        if (occupationalDescArrayFromAPI.length() == 1) {
                            List<OccupationalDeseaseDetails> occupationalDeseaseDetails = spcl_databaseHandler.getOccupationalDiseasesList();
                            for (int l = 0; l < occupationalDeseaseDetails.size(); l++) {
                                if (occupationalDeseaseDetails.get(l).getOccupationalDeseaseKey().equals(String.valueOf(occupationalDescArrayFromAPI.get(0)))) {
                                    typeOfOccupational_Diseases.setText(occupationalDeseaseDetails.get(l).getOccupationalDeseaseValue());
                                    getValueForValidationOfPrimaryScreen.getOccupationalDiseaseSelectedValue(typeOfOccupational_Diseases.getText().toString().trim());
                                }
                            }


                        } else {
                            typeOfOccupational_Diseases.setText(String.valueOf(occupationalDescArrayFromAPI.length()) + " Selected");
                            getValueForValidationOfPrimaryScreen.getOccupationalDiseaseSelectedValue(typeOfOccupational_Diseases.getText().toString().trim());
                        }
                    } else {
                        typeOfOccupational_Diseases.setText("");
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                if (occupationalDescArrayFromAPI.length() > 0) {
                    keyList.clear();
                    for (int x = 0; x < occupationalDescArrayFromAPI.length(); x++) {
                        String strId = null;
                        try {
                            strId = occupationalDescArrayFromAPI.getString(x);
                            keyList.add(strId);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
                if (occupationalDescArrayFromAPI.length() > 0) {
                    // get Occupational Disease List
                    ArrayList<OccupationalDeseaseDetails> occupationalDeseaseDetails = new ArrayList<>();
                    List<OccupationalDeseaseDetails> listOfOccuDesease = spcl_databaseHandler.getOccupationalDiseasesList();
                    if (keyList.size() > 0) {
                        // update view when data comes from API
                        for (int m = 0; m < keyList.size(); m++) {
                            for (int n = 0; n < listOfOccuDesease.size(); n++) {
                                if (keyList.get(m).equals(listOfOccuDesease.get(n).getOccupationalDeseaseKey())) {
                                    if (listOfOccuDesease.get(n).getOccupationalDeseaseValue().equals("Other")) {
                                        typeOtherForOccupationalDeseaseSelected.setVisibility(View.VISIBLE);
                                        // set other value from API
                                        typeOtherOccuDeseaseValue.setText(updateIncidentReportingRequestModel.getOtherDiseases());
                                        typeOtherOccuDeseaseValue.setEnabled(false);
                                        getValueForValidationOfPrimaryScreen.getOccupationalDiseaseOtherValue(typeOtherOccuDeseaseValue.getText().toString().trim());
                                    }

                                }
                            }
                        }
                    }
                }
                // set Dangerous occurance Values
                String strJsonArrayDangarousOcc = updateIncidentReportingRequestModel.getDangerousOccurrenceIds();
                try {
                    // Dangerous occurrence is parsed the same way. The label is disabled and
                    // greyed whatever the array holds, including when it is empty.
                    dangarousOccuranceArrayFromAPI = new JSONArray(strJsonArrayDangarousOcc);
                    if (dangarousOccuranceArrayFromAPI.length() > 0) {
                        if (dangarousOccuranceArrayFromAPI.length() == 1) {
                            List<DangerousOccurrenceDetails> dangerousOccurrenceDetails = spcl_databaseHandler.getDangarousOccuranceList();
                            for (int l = 0; l < dangerousOccurrenceDetails.size(); l++) {
                                if (dangerousOccurrenceDetails.get(l).getDangerousOccurrenceKey().equals(String.valueOf(dangarousOccuranceArrayFromAPI.get(0)))) {
                                    typeOfDangerousOccurrence.setText(dangerousOccurrenceDetails.get(l).getDangerousOccurrenceValue());
                                    getValueForValidationOfPrimaryScreen.getDangerousOccurrenceSelectedValue(typeOfDangerousOccurrence.getText().toString().trim());
                                }
                            }


                        } else {
                            typeOfDangerousOccurrence.setText(String.valueOf(dangarousOccuranceArrayFromAPI.length()) + " Selected");
                            getValueForValidationOfPrimaryScreen.getDangerousOccurrenceSelectedValue(typeOfDangerousOccurrence.getText().toString().trim());
                        }
                    } else {
                        typeOfDangerousOccurrence.setText("");
                    }
                    typeOfDangerousOccurrence.setEnabled(false);
                    typeOfDangerousOccurrence.setEnabled(false);
                    typeOfDangerousOccurrence.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // When there are dangerous-occurrence ids, keyList ends up holding them, which
                // onClick uses to decide whether the picker opens for a submitted record.
                if (dangarousOccuranceArrayFromAPI.length() > 0) {
                    keyList.clear();
                    for (int x = 0; x < dangarousOccuranceArrayFromAPI.length(); x++) {
                        String strId = null;
                        try {
                            strId = dangarousOccuranceArrayFromAPI.getString(x);
                            keyList.add(strId);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
                if (dangarousOccuranceArrayFromAPI.length() > 0) {
                    // get Dangerance Occurance List
                    ArrayList<DangerousOccurrenceDetails> dangerousOccurrenceDetails = new ArrayList<>();
                    List<DangerousOccurrenceDetails> listOfOccuDesease = spcl_databaseHandler.getDangarousOccuranceList();
                    if (keyList.size() > 0) {
                        // update view when data comes from API
                        for (int m = 0; m < keyList.size(); m++) {
                            for (int n = 0; n < listOfOccuDesease.size(); n++) {
                                if (keyList.get(m).equals(listOfOccuDesease.get(n).getDangerousOccurrenceKey())) {
                                    if (listOfOccuDesease.get(n).getDangerousOccurrenceValue().equals("Other")) {
                                        typeOtherForDangerousOccurrenceSelected.setVisibility(View.VISIBLE);
                                        // set other value from API
                                        typeOtherDanOccuranceSelectedValue.setText(updateIncidentReportingRequestModel.getOtherOccureances());
                                        typeOtherDanOccuranceSelectedValue.setEnabled(false);
                                        getValueForValidationOfPrimaryScreen.getDangerousOccurrenceOtherValue(typeOtherDanOccuranceSelectedValue.getText().toString().trim());
                                    }

                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Tints the four radios with the theme colour, checks the ones that match the model, and
     * installs click handlers that look up fresh ids. The model's nature and applicability names
     * are read directly, so the model must supply both.
     */
    private void initializeRadioButton() {
        radioAccident.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radioNatural.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radioApplicable.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radioNotApplicable.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        // A nature of exactly Accident checks the accident radio. Any other name, including an
        // empty one, checks Natural and uses that name as its label.
        if(updateIncidentReportingRequestModel.getNatureofIncident().equals("Accident"))
        {
            radioAccident.setChecked(true);
            radioAccident.setText(updateIncidentReportingRequestModel.getNatureofIncident());
            accidentCauseId = updateIncidentReportingRequestModel.getNatureofIncidentId();
            radioNatural.setText("Natural");
        }
        else {
            radioNatural.setChecked(true);
            radioNatural.setText(updateIncidentReportingRequestModel.getNatureofIncident());
            naturalCauseId = updateIncidentReportingRequestModel.getNatureofIncidentId();
            radioAccident.setText("Accident");
        }

        // A tap resets the label to Accident and finds the id by substring, so any incident-cause
        // value containing Accident qualifies, and the last such row wins. The model's nature id
        // is written only in setUserVisibleHint.
        radioAccident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                radioAccident.setText("Accident");
                for(int i=0;i<incidentCauseDetails.size();i++)
                {
                    if (incidentCauseDetails.get(i).getIncidentCauseValue().contains("Accident")) {
                        accidentCauseId = Integer.parseInt(incidentCauseDetails.get(i).getIncidentCauseKey());
                    }
                }
            }
        });
        // The same substring lookup, for Natural.
        radioNatural.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioNatural.setText("Natural");
                for(int i=0;i<incidentCauseDetails.size();i++)
                {
                    if (incidentCauseDetails.get(i).getIncidentCauseValue().contains("Natural")) {
                        naturalCauseId = Integer.parseInt(incidentCauseDetails.get(i).getIncidentCauseKey());
                    }
                }
            }
        });
        // An applicability of exactly Applicable checks that radio. Anything else checks Not
        // Applicable and uses the model's name as its label.
        if(updateIncidentReportingRequestModel.getInvestigationApplicabilityName().equals("Applicable"))
        {
            radioApplicable.setChecked(true);
            radioApplicable.setText(updateIncidentReportingRequestModel.getInvestigationApplicabilityName());
            radioApplicableId = updateIncidentReportingRequestModel.getInvestigationApplicabilityId();
            radioNotApplicable.setText("Not Applicable");
        }
        else {
            radioNotApplicable.setChecked(true);
            radioNotApplicable.setText(updateIncidentReportingRequestModel.getInvestigationApplicabilityName());
            radioNotApplicableId = updateIncidentReportingRequestModel.getInvestigationApplicabilityId();
            radioApplicable.setText("Applicable");
        }
        if(Constants.incidentStatus.equals("ADD")) {
        }
        // Edit mode locks the applicability choice but keeps its text black. View mode locks it
        // and greys the text.
        if(Constants.incidentStatus.equals("EDIT")) {
            radioNotApplicable.setClickable(false);
            radioApplicable.setClickable(false);
            radioNotApplicable.setEnabled(false);
            radioApplicable.setEnabled(false);
            radioApplicable.setTextColor(Color.BLACK);
            radioNotApplicable.setTextColor(Color.BLACK);


        }
        if(Constants.incidentStatus.equals("VIEW")) {
            radioNotApplicable.setClickable(false);
            radioApplicable.setClickable(false);
            radioNotApplicable.setEnabled(false);
            radioApplicable.setEnabled(false);
            radioApplicable.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            radioNotApplicable.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));

        }

        // For Near Miss and Dangerous Occurrence, tapping Applicable does not set the id directly.
        // It opens the warning sheet, which checks Not Applicable again until the user confirms.
        // For other types, the Applicable id is looked up and written to the model at once.
        radioApplicable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioApplicable.setText("Applicable");
                // The name is written before the type check, so the model briefly says Applicable
                // even if the warning sheet is then cancelled. The cancel handler writes Not
                // Applicable back.
                updateIncidentReportingRequestModel.setInvestigationApplicabilityName("Applicable");

                // The type is read from the model here, not from selectedTypeValue.
                if (updateIncidentReportingRequestModel.getIncidentTypeName().equals("Near Miss") || updateIncidentReportingRequestModel.getIncidentTypeName().equals("Dangerous Occurrence")) {
                    showBottomSheetDialog(getContext());
                } else {
                    for (int i = 0; i < list_DetailedInvestigationDetails.size(); i++) {
                        if (list_DetailedInvestigationDetails.get(i).getDetailedInvestigationValue().trim().equals("Applicable")) {
                            radioApplicableId = Integer.parseInt(list_DetailedInvestigationDetails.get(i).getDetailedInvestigationKey().trim().toString());
                            System.out.println("DETAILS_INVISTIGATION12: "+radioApplicableId);
                            updateIncidentReportingRequestModel.setInvestigationApplicabilityId(radioApplicableId);
                            updateIncidentReportingRequestModel.setInvestigationApplicabilityName("Applicable");

                        }
                    }
                }
            }
        });
        // Not Applicable takes effect at once. The id is looked up, both radios are set
        // explicitly, the model name is written, and for the two special types a
        // NotApplicableButtonClickEventData(true) is posted on EventBus.
        radioNotApplicable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioNotApplicable.setText("Not Applicable");
                for (int i = 0; i < list_DetailedInvestigationDetails.size(); i++) {
                    if (list_DetailedInvestigationDetails.get(i).getDetailedInvestigationValue().trim().equals("Not Applicable")) {
                        radioNotApplicableId = Integer.parseInt(list_DetailedInvestigationDetails.get(i).getDetailedInvestigationKey().trim().toString());
                    }
                }
                radioNotApplicable.setChecked(true);
                radioApplicable.setChecked(false);
                updateIncidentReportingRequestModel.setInvestigationApplicabilityName("Not Applicable");
                if (updateIncidentReportingRequestModel.getIncidentTypeName().equals("Near Miss") || updateIncidentReportingRequestModel.getIncidentTypeName().equals("Dangerous Occurrence")) {
                    // when type is Dangerous Occurrence or near miss, notify that Not Applicable was clicked
                    EventBus.getDefault().post(new NotApplicableButtonClickEventData(true));
                }

            }
        });

    }

    /**
     * Shows a warning sheet when Applicable is chosen for Near Miss or Dangerous Occurrence. Not
     * Applicable is checked before the sheet appears, so Applicable only sticks once Ok is
     * pressed. Cancel restores Not Applicable on both the model and the radios.
     */
    private void showBottomSheetDialog(Context dangerousOccuranceScreen) {
        BottomSheetDialog bottomSheetDialog=new BottomSheetDialog(dangerousOccuranceScreen, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(R.layout.delete_reference_bottomsheet);
        /*when bottom sheet appears full screen is covered*/
        FrameLayout bottomSheet=(FrameLayout)bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // Expands the sheet fully straight away instead of opening at its collapsed height.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        TextView txt_titile=(TextView)bottomSheetDialog.findViewById(R.id.txt_title);
        TextView txt_heading=(TextView)bottomSheetDialog.findViewById(R.id.txt_heading);
        TextView txt_yes=(TextView)bottomSheetDialog.findViewById(R.id.txt_yes);
        TextView txt_cancel=(TextView)bottomSheetDialog.findViewById(R.id.txt_cancel);
        txt_yes.setBackgroundColor(Color.parseColor(colorTheme));
        txt_cancel.setTextColor(Color.parseColor(colorTheme));
        radioNotApplicable.setChecked(true);
        txt_titile.setText("Warning");
        txt_heading.setText("Please fill Injured Person Detail section");
        txt_yes.setText("Ok");
        txt_cancel.setText("Cancel");
        txt_cancel.setAllCaps(true);


        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also clears the shared Constants.checkForDialog flag before closing.
                Constants.checkForDialog=false;
                bottomSheetDialog.dismiss();
                updateIncidentReportingRequestModel.setInvestigationApplicabilityName("Not Applicable");
                radioNotApplicable.setChecked(true);
                radioApplicable.setChecked(false);
                radioNotApplicable.setChecked(true);
            }
        });

       txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ok rebuilds the model's selection string first, then posts RadioButtonEventData
                // with that fresh string, so these two steps must stay in this order.
                sendArrayParamNew();
                radioApplicable.setChecked(true);
                radioNotApplicable.setChecked(false);
                EventBus.getDefault().post(new RadioButtonEventData(true, updateIncidentReportingRequestModel.getDangerousOccurrenceIds()));
                bottomSheetDialog.dismiss();
                // Stores the Applicable id from the lookup list on the model. If several rows
                // match, the last one wins.
                for(int i =0;i<list_DetailedInvestigationDetails.size();i++)
                {
                    if (list_DetailedInvestigationDetails.get(i).getDetailedInvestigationValue().trim().equals("Applicable")) {
                        radioApplicableId = Integer.parseInt(list_DetailedInvestigationDetails.get(i).getDetailedInvestigationKey().trim().toString());
                        System.out.println("DETAILS_INVISTIGATION23: "+radioApplicableId);
                        updateIncidentReportingRequestModel.setInvestigationApplicabilityId(radioApplicableId);
                        updateIncidentReportingRequestModel.setInvestigationApplicabilityName("Applicable");
                    }
                }
                // Finally asks the parent to change pages through SwitchPriviousFragment.
                switchToNextFragment.SwitchPriviousFragment();
            }
        });
        bottomSheetDialog.show();
    }


    @Override

    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus as the fragment is destroyed, pairing with the registration
        // made for the view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds the four parent callbacks. Each one must be implemented by the parent fragment, or
     * attaching fails with a ClassCastException. All four are in place before onCreateView, which
     * relies on them.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checked with instanceof before casting, so a parent without the interface fails with a
        // message naming what is missing.
        if (getParentFragment() instanceof GetValueForValidationOfPrimaryScreen) {
            getValueForValidationOfPrimaryScreen = (GetValueForValidationOfPrimaryScreen) getParentFragment();
        } else {
            throw new ClassCastException(getParentFragment().toString() + " must implement GetIncidentDateValueForValidation");
        }
        if (getParentFragment() instanceof OnDataPassListener) {
            dataPassListener = (Edit_IncidentReportingInvestigationSectionFragment.OnDataPassListener) getParentFragment();
        } else {
            throw new ClassCastException(getParentFragment().toString() + " must implement OnDataPassListener");
        }
        if (getParentFragment() instanceof SwitchToNextFragment) {
            switchToNextFragment = (SwitchToNextFragment) getParentFragment();
        } else {
            throw new ClassCastException(getParentFragment().toString() + " must implement SwitchToNextFragment");
        }
        if (getParentFragment() instanceof SwitchToPreviousFragment) {
            switchToPreviousFragment = (SwitchToPreviousFragment) getParentFragment();
        } else {
            throw new ClassCastException(getParentFragment().toString() + " must implement SwitchToPreviousFragment");
        }
    }

    /**
     * Watcher for root cause and corrective action. Any edit re-reads both fields and pushes both
     * trimmed values to the parent, so the parent always holds the current pair.
     */
    public void textWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getEnteredRootCauseValue = rootCauseValue.getText().toString().trim();
                getEnteredCorrectiveActionValue = correctiveActionValue.getText().toString().trim();
                getValueForValidationOfPrimaryScreen.getPrimaryScreenRootCauseValue(getEnteredRootCauseValue);
                getValueForValidationOfPrimaryScreen.getPrimaryScreenCorrectiveActionValue(getEnteredCorrectiveActionValue);
            }
        };
        // initializeTextWatchers attaches this watcher to all four inputs, so typing in either
        // Other field also runs it.
        initializeTextWatchers(textWatcher);
    }
    /**
     * Watcher for the occupational-disease Other text. It reads that field's trimmed text, builds
     * an array through sendArrayParam, and reports the text to the parent. Because it is also
     * attached to all four inputs, edits to root cause or corrective action run it too.
     */
    public void textWatcherForOccupationalDesease() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String getText = typeOtherOccuDeseaseValue.getText().toString().trim();
                sendArrayParam(getText);
                getValueForValidationOfPrimaryScreen.getOccupationalDiseaseOtherValue(getText);
            }
        };
        initializeTextWatchers(textWatcher);
    }

    /**
     * Watcher for the dangerous-occurrence Other text. It reports the text at once and schedules
     * sendArrayParamNew one second later. Each edit schedules its own run and none is cancelled,
     * so typing five characters triggers five rebuilds, each about a second after its keystroke.
     */
    public void textWatcherForDangeranceOccurance() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String getText = typeOtherDanOccuranceSelectedValue.getText().toString().trim();
                getValueForValidationOfPrimaryScreen.getDangerousOccurrenceOtherValue(getText);
                // The Handler is bound to the looper of the thread that creates it, which here is
                // the main thread running the watcher, so the delayed rebuild also runs on the
                // main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendArrayParamNew();
                    }
                }, 1000);
            }
        };
        initializeTextWatchers(textWatcher);
    }


    /**
     * Each call adds one more listener to all four inputs. With three callers in onCreateView,
     * every input ends up with three watchers, and the textWatcher field keeps only the last one
     * created.
     */
    private void initializeTextWatchers(TextWatcher textWatcher) {
        rootCauseValue.addTextChangedListener(textWatcher);
        correctiveActionValue.addTextChangedListener(textWatcher);
        typeOtherDanOccuranceSelectedValue.addTextChangedListener(textWatcher);
        typeOtherOccuDeseaseValue.addTextChangedListener(textWatcher);

    }



    /**
     * Receives the keys chosen in a multi-select picker, together with a flag naming the list. It
     * replaces keyList, updates the summary label and the Other panel, tells the parent what is
     * shown, and finally rewrites the model string through sendArrayParamNew.
     */
    @Override
    public void getFunction(ArrayList<String> arrayList, String flatValue) {
        this.selectedValName = flatValue;
        // Cleared before either branch, so the new selection replaces the old one rather than
        // adding to it.
        keyList.clear();
        // SetValue on Dangerous Occurrence section
        if (selectedValName.equals("dangerousOcc")) {
            // The parent is told the dangerous-occurrence block is visible every time a selection
            // arrives, even an empty one.
            getValueForValidationOfPrimaryScreen.isDangerousOccurenceViewVisible(true);
            // set Key in to array list
            keyList.addAll(arrayList);
            // get Dangerance Occurance List
            ArrayList<DangerousOccurrenceDetails> dangerousOccurrenceDetails = new ArrayList<>();
            dangerousOccurrenceDetails = (ArrayList<DangerousOccurrenceDetails>) spcl_databaseHandler.getDangarousOccuranceList();
            // One key shows its row name. No keys clears the label and hides both Other panels.
            // More than one key shows a count, such as 3 Selected.
            if (arrayList.size() == 1) {
                for (int x = 0; x < dangerousOccurrenceDetails.size(); x++) {
                    if (dangerousOccurrenceDetails.get(x).getDangerousOccurrenceKey().equals(arrayList.get(0))) {
                        typeOfDangerousOccurrence.setText(dangerousOccurrenceDetails.get(x).getDangerousOccurrenceValue());
                        getValueForValidationOfPrimaryScreen.getDangerousOccurrenceSelectedValue(typeOfDangerousOccurrence.getText().toString().trim());
                    }
                }


            } else if (arrayList.size() == 0) {
                typeOfDangerousOccurrence.setText("");
                getValueForValidationOfPrimaryScreen.getDangerousOccurrenceSelectedValue(typeOfDangerousOccurrence.getText().toString().trim());
                typeOtherForDangerousOccurrenceSelected.setVisibility(View.GONE);
                typeOtherForOccupationalDeseaseSelected.setVisibility(View.GONE);
            } else {
                String sizeofArray = arrayList.size() + " Selected";
                typeOfDangerousOccurrence.setText(sizeofArray);
                getValueForValidationOfPrimaryScreen.getDangerousOccurrenceSelectedValue(typeOfDangerousOccurrence.getText().toString().trim());
            }

            // Finds out whether any chosen key belongs to the Other row. As the scan runs, each
            // non-matching pair hides the panels and reports false. A match shows the panel and
            // leaves both loops, so the panel ends up visible only when Other was chosen. Example:
            // with rows A, B and Other and only Other chosen, the panel is hidden twice and then
            // shown on the third row.
            dangerousLoop:
            for (int x = 0; x < dangerousOccurrenceDetails.size(); x++) {
                for (int y = 0; y < arrayList.size(); y++) {
                    if (dangerousOccurrenceDetails.get(x).getDangerousOccurrenceKey().equals(arrayList.get(y))
                            && dangerousOccurrenceDetails.get(x).getDangerousOccurrenceValue().equals("Other")) {
                        typeOtherForDangerousOccurrenceSelected.setVisibility(View.VISIBLE);
                        getValueForValidationOfPrimaryScreen.getDangerousOccuranceOtherViewVisible(true);
                        typeOtherForOccupationalDeseaseSelected.setVisibility(View.GONE);
                        break dangerousLoop;
                    }
                    typeOtherForDangerousOccurrenceSelected.setVisibility(View.GONE);
                    typeOtherForOccupationalDeseaseSelected.setVisibility(View.GONE);
                    getValueForValidationOfPrimaryScreen.getDangerousOccuranceOtherViewVisible(false);


                }

            }


        }

        // SetValue on Occupational Desease section
        if (flatValue.equals("occupationDesc")) {
            // The same steps for occupational diseases, tested against flatValue directly.
            getValueForValidationOfPrimaryScreen.isOccupationalDiseaseViewVisible(true);
            // set Key in to array list
            keyList.addAll(arrayList);
            // get Occupational Disease List
            ArrayList<OccupationalDeseaseDetails> occupationalDeseaseDetails = new ArrayList<>();
            occupationalDeseaseDetails = (ArrayList<OccupationalDeseaseDetails>) spcl_databaseHandler.getOccupationalDiseasesList();
            if (arrayList.size() == 1) {
                for (int x = 0; x < occupationalDeseaseDetails.size(); x++) {
                    if (occupationalDeseaseDetails.get(x).getOccupationalDeseaseKey().equals(arrayList.get(0))) {
                        typeOfOccupational_Diseases.setText(occupationalDeseaseDetails.get(x).getOccupationalDeseaseValue());
                        getValueForValidationOfPrimaryScreen.getOccupationalDiseaseSelectedValue(typeOfOccupational_Diseases.getText().toString().trim());
                    }
                }

            } else if (arrayList.size() == 0) {
                typeOfOccupational_Diseases.setText("");
                getValueForValidationOfPrimaryScreen.getOccupationalDiseaseSelectedValue(typeOfOccupational_Diseases.getText().toString().trim());
                typeOtherForDangerousOccurrenceSelected.setVisibility(View.GONE);
                typeOtherForOccupationalDeseaseSelected.setVisibility(View.GONE);
            } else {
                String sizeofArray = arrayList.size() + " Selected";
                typeOfOccupational_Diseases.setText(sizeofArray);
                getValueForValidationOfPrimaryScreen.getOccupationalDiseaseSelectedValue(typeOfOccupational_Diseases.getText().toString().trim());

            }


            occupationalLoop:
            for (int x = 0; x < occupationalDeseaseDetails.size(); x++) {
                for (int y = 0; y < arrayList.size(); y++) {
                    if (occupationalDeseaseDetails.get(x).getOccupationalDeseaseKey().equals(arrayList.get(y))
                            && occupationalDeseaseDetails.get(x).getOccupationalDeseaseValue().equals("Other")) {
                        typeOtherForDangerousOccurrenceSelected.setVisibility(View.GONE);
                        typeOtherForOccupationalDeseaseSelected.setVisibility(View.VISIBLE);
                        getValueForValidationOfPrimaryScreen.getOccupationalDiseaseOtherViewVisible(true);
                        break occupationalLoop;
                    }
                    typeOtherForDangerousOccurrenceSelected.setVisibility(View.GONE);
                    typeOtherForOccupationalDeseaseSelected.setVisibility(View.GONE);
                    getValueForValidationOfPrimaryScreen.getOccupationalDiseaseOtherViewVisible(false);


                }

            }

        }
        // Runs for both flags. With any other flag value, sendArrayParamNew writes nothing.
        sendArrayParamNew();

    }

    /**
     * Entry point for the left swipe. A submitted record is read-only, so the user moves on
     * without checks. Otherwise Report Of is required unless the type is Near Miss or Dangerous
     * Occurrence, and the remaining checks follow.
     */
    private void checkIfAllFieldsAreFilledForPrimarySectionPage() {
        if (!updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue())
        {
                // selectedTypeValue is set only by the TypeEventData subscriber, so a type event
                // must have arrived before this runs.
                if (selectedTypeValue.equals("Near Miss") || selectedTypeValue.equals("Dangerous Occurrence")) {
                    checkValidationAsPerType();
                } else {
                    if (validateFieldOnNextButtonClick(selectedReportOfValue, "Report Of is required field")){
                        checkValidationAsPerType();
                      }

                }
        }
        else
        {
                // The submitted path neither validates nor rebuilds the model's selection string.
                switchToNextFragment.SwitchToNextFragment();
        }

    }
      /* Validates the fields one after another; stops at the first one that fails. */
    private void checkValidationAsPerType() {
         if (validateFieldOnNextButtonClick(selectedCauseOfIncidentValue, "Cause Of Incident is required field")){
              if(validateFieldOnNextButtonClick(getEnteredRootCauseValue, "Root Cause is required field")){
                  if (validateFieldOnNextButtonClick(getEnteredCorrectiveActionValue,"Corrective Action is required field")){
                      // With neither type block visible, the page is complete after the three text
                      // checks. getIncidentTypeName shows at most one of the two blocks, so at
                      // most one of the branches below asks to switch pages. The model string is
                      // rebuilt just after the switch request.
                      if (dangerousOccurrenceTypeSelectedLayout.getVisibility() != View.VISIBLE && occupationalDiseasesLayout.getVisibility() != View.VISIBLE) {
                          switchToNextFragment.SwitchToNextFragment();
                          sendArrayParamNew();
                      } else {
                          if (dangerousOccurrenceTypeSelectedLayout.getVisibility() == View.VISIBLE) {
                              // When the Other panel is open, the Other text is required instead
                              // of the summary label, since the label already shows a choice.
                              if (typeOtherForDangerousOccurrenceSelected.getVisibility() == View.VISIBLE) {
                                  if (validateFieldOnNextButtonClick(typeOtherDanOccuranceSelectedValue.getText().toString().trim(), "Other is required field")){
                                      switchToNextFragment.SwitchToNextFragment();
                                      sendArrayParamNew();
                                  }                              } else {
                                  if (validateFieldOnNextButtonClick(typeOfDangerousOccurrence.getText().toString().trim(), "Dangerous Occurrence is required Field")){
                                      switchToNextFragment.SwitchToNextFragment();
                                      sendArrayParamNew();
                                  }

                              }

                          }
                          // Checked separately from the dangerous-occurrence block, with the same
                          // rule: the Other text when its panel is open, otherwise the summary
                          // label.
                          if (occupationalDiseasesLayout.getVisibility() == View.VISIBLE) {
                              if (typeOtherForOccupationalDeseaseSelected.getVisibility() == View.VISIBLE) {
                                  if (validateFieldOnNextButtonClick(typeOtherOccuDeseaseValue.getText().toString().trim(), "Other is required field")){
                                      switchToNextFragment.SwitchToNextFragment();
                                      sendArrayParamNew();
                                  }                               } else {
                                  if (validateFieldOnNextButtonClick(typeOfOccupational_Diseases.getText().toString().trim(), "Occupational disease is required Field")){
                                      switchToNextFragment.SwitchToNextFragment();
                                      sendArrayParamNew();
                                  }
                              }



                          }

                      }

                  }

              }
          }
    }

    /**
     * Rebuilds the model's id string from keyList for the list named by selectedValName. Rows are
     * visited in database order and each key is compared in turn, so the output follows database
     * order rather than selection order, and a key listed twice yields two objects. Example:
     * keyList ["9","5"] with rows 5 then 9 gives [{Id:5,...},{Id:9,...}].
     */
    private void sendArrayParamNew() {
        // builds a JSON array of the selected items in keyList and stores it on the model
        if (selectedValName.equals("dangerousOcc")) {
            ArrayList<DangerousOccurrenceDetails> dangerousOccurrenceDetails = new ArrayList<>();
            dangerousOccurrenceDetails = (ArrayList<DangerousOccurrenceDetails>) spcl_databaseHandler.getDangarousOccuranceList();
            JSONArray returnArray = new JSONArray();
            // An empty keyList writes [] to the model, which clears the previous selection.
            if (keyList.size() > 0) {
                for (int x = 0; x < dangerousOccurrenceDetails.size(); x++) {
                    for (int y = 0; y < keyList.size(); y++) {
                        if (dangerousOccurrenceDetails.get(x).getDangerousOccurrenceKey().equals(keyList.get(y))) {
                            // Only the row named Other carries the text of its input. Every other
                            // row gets an empty Other value.
                            if (dangerousOccurrenceDetails.get(x).getDangerousOccurrenceValue().equals("Other")) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("Id", dangerousOccurrenceDetails.get(x).getDangerousOccurrenceKey());
                                    jsonObject.put("Value", dangerousOccurrenceDetails.get(x).getDangerousOccurrenceValue());
                                    // The current Other text is also reported to the parent each
                                    // time the string is rebuilt.
                                    getValueForValidationOfPrimaryScreen.getDangerousOccurrenceOtherValue(typeOtherDanOccuranceSelectedValue.getText().toString().trim());
                                    jsonObject.put("Other", typeOtherDanOccuranceSelectedValue.getText().toString().trim());
                                    returnArray.put(jsonObject);
                                } catch (Exception exception) {
                                    Log.d("Exception", exception.toString());
                                }
                            } else {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("Id", dangerousOccurrenceDetails.get(x).getDangerousOccurrenceKey());
                                    jsonObject.put("Value", dangerousOccurrenceDetails.get(x).getDangerousOccurrenceValue());
                                    jsonObject.put("Other", "");
                                    returnArray.put(jsonObject);
                                } catch (Exception exception) {
                                    Log.d("Exception", exception.toString());
                                }

                            }
                        }
                    }
                }
            }
            Log.d("JsonArray : ", returnArray.toString());
            // setValue on Model
            updateIncidentReportingRequestModel.setDangerousOccurrenceIds(returnArray.toString());
        }
        // The same rebuild for occupational diseases, writing to the model's occupational-disease
        // ids. Failures while building an entry are silently skipped, so that entry is missing
        // from the output.
        if (selectedValName.equals("occupationDesc")) {
            ArrayList<OccupationalDeseaseDetails> occupationalDeseaseDetails = new ArrayList<>();
            occupationalDeseaseDetails = (ArrayList<OccupationalDeseaseDetails>) spcl_databaseHandler.getOccupationalDiseasesList();
            JSONArray returnArray = new JSONArray();
            if (keyList.size() > 0) {
                for (int x = 0; x < occupationalDeseaseDetails.size(); x++) {
                    for (int y = 0; y < keyList.size(); y++) {
                        if (occupationalDeseaseDetails.get(x).getOccupationalDeseaseKey().equals(keyList.get(y))) {
                            if (occupationalDeseaseDetails.get(x).getOccupationalDeseaseValue().equals("Other")) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("Id", occupationalDeseaseDetails.get(x).getOccupationalDeseaseKey());
                                    jsonObject.put("Value", occupationalDeseaseDetails.get(x).getOccupationalDeseaseValue());
                                    getValueForValidationOfPrimaryScreen.getDangerousOccurrenceOtherValue(typeOtherOccuDeseaseValue.getText().toString().trim());
                                    jsonObject.put("Other", typeOtherOccuDeseaseValue.getText().toString().trim());
                                    returnArray.put(jsonObject);
                                } catch (Exception exception) {
                                    // ignored
                                }
                            } else {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("Id", occupationalDeseaseDetails.get(x).getOccupationalDeseaseKey());
                                    jsonObject.put("Value", occupationalDeseaseDetails.get(x).getOccupationalDeseaseValue());
                                    jsonObject.put("Other", "");
                                    returnArray.put(jsonObject);
                                } catch (Exception exception) {
                                    // ignored
                                }

                            }
                        }

                    }
                }
            }
            Log.d("JsonArray : ", returnArray.toString());
            // setValue on Model
            updateIncidentReportingRequestModel.setOccupationalDiseasesIds(returnArray.toString());
        }
    }


    /**
     * For null or empty text, shows the message as a toast and returns false. The check does not
     * trim, so text made only of spaces passes, and callers pass trimmed values where that
     * matters.
     */
    private boolean validateFieldOnNextButtonClick(String value, String message) {
        if (value == null || value.isEmpty()) {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), message);
            return false;
        } else {
            return true;
       }
    }

    /**
     * Runs on back press and does nothing if no listener was bound.
     */
    private void sendDataToParent() {
        if (dataPassListener != null) {
            dataPassListener.onDataPassed();
        }
    }

    /**
     * Implemented by the parent fragment, which onAttach enforces. onDataPassed is its only method
     * and carries no data.
     */
    public interface OnDataPassListener {
        void onDataPassed();
    }

    /**
     * Stops event delivery while the fragment is paused. Events posted in the meantime are not
     * delivered to it, and onResume registers again.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Observer callback from the model. Notifications are received and ignored.
     */
    @Override
    public void update(Observable observable, Object o) {

    }

    /**
     * Opens the picker dialog for the tapped row. Each case is guarded by openBottomSheet and
     * re-armed by makeBottomSheetTrue. Each picker gets this fragment as its target together with
     * a request code, and picker results reach onActivityResult.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.DangerousOccurrenceTypeSelectedLayout:
                if (openBottomSheet) {
                    openBottomSheet = false;
                    Bundle bundle = new Bundle();
                    // remove duplicates from keyList
                    HashSet<String> hashSet = new HashSet<String>();
                    // Removes duplicate keys before handing them to the picker. A HashSet keeps no
                    // order, so keyList comes back in arbitrary order.
                    hashSet.addAll(keyList);
                    keyList.clear();
                    keyList.addAll(hashSet);
                    // While the record is not submitted, the picker always opens. For a submitted
                    // record it opens only when keyList does not hold exactly one key: with two
                    // keys it opens, with one it does not.
                    if (!updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue()) {
                            bundle.putStringArrayList("keyList", keyList);
                            bundle.putString("title", "DangerousOccurrence");
                            bundle.putBoolean("isSubmitted", updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue());
                            DangerousOccurrenceFragment dangerousOccurrenceFragment = new DangerousOccurrenceFragment();
                            dangerousOccurrenceFragment.setArguments(bundle);
                            dangerousOccurrenceFragment.setTargetFragment(Edit_IncidentReportingInvestigationSectionFragment.this, 104);
                            dangerousOccurrenceFragment.setStyle(STYLE_NORMAL, R.style.MyTheme);
                            dangerousOccurrenceFragment.show(fragmentManager, "Select Dangerous Occurrence type");
                    } else {
                            if (keyList.size() != 1) {
                                bundle.putStringArrayList("keyList", keyList);
                                bundle.putString("title", "DangerousOccurrence");
                                bundle.putBoolean("isSubmitted", updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue());
                                DangerousOccurrenceFragment dangerousOccurrenceFragment = new DangerousOccurrenceFragment();
                                dangerousOccurrenceFragment.setArguments(bundle);
                                dangerousOccurrenceFragment.setTargetFragment(Edit_IncidentReportingInvestigationSectionFragment.this, 104);
                                dangerousOccurrenceFragment.setStyle(STYLE_NORMAL, R.style.MyTheme);
                                dangerousOccurrenceFragment.show(fragmentManager, "Select Dangerous Occurrence type");
                            }
                    }
                    /*this is to make bottomSheet true*/
                    makeBottomSheetTrue();

                }
                break;
            case R.id.OccupationalDiseasesLayout:
                if (openBottomSheet) {
                    openBottomSheet = false;
                    Bundle bundle = new Bundle();
                    // remove duplicates from keyList
                    HashSet<String> hashSet = new HashSet<String>();
                    hashSet.addAll(keyList);
                    keyList.clear();
                    keyList.addAll(hashSet);

                    // Same rule as the dangerous-occurrence row: the picker always opens for an
                    // unsubmitted record, and for a submitted one only when keyList does not hold
                    // exactly one key.
                    if (!updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue()) {
                            bundle.putStringArrayList("keyList", keyList);
                            bundle.putString("title", "OccupationalDisease");
                            bundle.putBoolean("isSubmitted", updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue());
                            OccupationalDeseaseFragment occupationalDeseaseFragment = new OccupationalDeseaseFragment();
                            occupationalDeseaseFragment.setArguments(bundle);
                            occupationalDeseaseFragment.setTargetFragment(Edit_IncidentReportingInvestigationSectionFragment.this, 105);
                            occupationalDeseaseFragment.setStyle(STYLE_NORMAL, R.style.MyTheme);
                            occupationalDeseaseFragment.show(fragmentManager, "Select Occupational Diseases type");
                    } else {
                            if (keyList.size() != 1) {
                                bundle.putStringArrayList("keyList", keyList);
                                bundle.putString("title", "OccupationalDisease");
                                bundle.putBoolean("isSubmitted", updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue());
                                OccupationalDeseaseFragment occupationalDeseaseFragment = new OccupationalDeseaseFragment();
                                occupationalDeseaseFragment.setArguments(bundle);
                                occupationalDeseaseFragment.setTargetFragment(Edit_IncidentReportingInvestigationSectionFragment.this, 105);
                                occupationalDeseaseFragment.setStyle(STYLE_NORMAL, R.style.MyTheme);
                                occupationalDeseaseFragment.show(fragmentManager, "Select Occupational Diseases type");
                            }
                    }
                    /*this is to make bottomSheet true*/
                    makeBottomSheetTrue();
                }
                break;
            case R.id.causeOfIncidentLayout:
            case R.id.causeOfIncidentType:
                if (openBottomSheet) {
                    openBottomSheet = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Cause Of Incident");
                    CauseOfIncidentFragment causeOfIncidentFragment = new CauseOfIncidentFragment();
                    causeOfIncidentFragment.setArguments(bundle);
                    causeOfIncidentFragment.setTargetFragment(Edit_IncidentReportingInvestigationSectionFragment.this, 104);
                    causeOfIncidentFragment.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    causeOfIncidentFragment.show(fragmentManager, "Select Cause Of Incident Value");
                    /*this is to make bottomSheet true*/
                    makeBottomSheetTrue();
                }
                break;
            case R.id.injuredPersonLayout:
            case R.id.injuredPersonStatusValue:
                if (openBottomSheet) {
                    openBottomSheet = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Injured person");
                    IncidentStatusOfInjuredPersonFragment incidentStatusOfInjuredPersonFragment = new IncidentStatusOfInjuredPersonFragment();
                    incidentStatusOfInjuredPersonFragment.setArguments(bundle);
                    incidentStatusOfInjuredPersonFragment.setTargetFragment(Edit_IncidentReportingInvestigationSectionFragment.this, 106);
                    incidentStatusOfInjuredPersonFragment.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    incidentStatusOfInjuredPersonFragment.show(fragmentManager, "Select injured person status");
                }
                // Unlike the other cases, the flag is re-armed here even when no dialog was
                // opened.
                makeBottomSheetTrue();
                break;

            case R.id.reportOfLayout:
            case R.id.reportOfType:
                if (openBottomSheet) {
                    openBottomSheet = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Report Of");
                    ReportOfFragment reportOfFragment = new ReportOfFragment();
                    reportOfFragment.setArguments(bundle);
                    reportOfFragment.setTargetFragment(Edit_IncidentReportingInvestigationSectionFragment.this, 103);
                    reportOfFragment.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    reportOfFragment.show(fragmentManager, "Select Report Of Value");
                    /*this is to make bottomSheet true*/
                    makeBottomSheetTrue();
                }
                break;

            case R.id.statusAfterFirstAidLayout:
            case R.id.statusAfterFirstAid:
                if (openBottomSheet) {
                    openBottomSheet = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Status After First Aid");
                    StatusAfterFirstAidFragment statusAfterFirstAidFragment = new StatusAfterFirstAidFragment();
                    statusAfterFirstAidFragment.setArguments(bundle);
                    statusAfterFirstAidFragment.setTargetFragment(Edit_IncidentReportingInvestigationSectionFragment.this, 105);
                    statusAfterFirstAidFragment.setStyle(STYLE_NORMAL, R.style.MyTheme);
                    statusAfterFirstAidFragment.show(fragmentManager, "Select Status After First Aid Value");
                    /*this is to make bottomSheet true*/
                    makeBottomSheetTrue();
                }
                break;


        }


    }

    /**
     * Re-arms dialog opening 500 ms after a tap. For example, a tap at 0 ms clears the flag, a
     * second tap at 300 ms is ignored, and a tap at 600 ms opens a dialog again.
     */
    private void makeBottomSheetTrue() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                openBottomSheet = true;

            }
        }, 500);

    }

    /**
     * Routes picker results by request code: 103 report of, 104 cause of incident, 105 status
     * after first aid, 106 injured person status, and 102 an employee pick shown in the injured
     * person field. Other codes are ignored, and the result code is never checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 103:
                setValueOnReportOfField(data);
                break;

            // A missing or empty employee id resets the field to the word Select rather than
            // clearing it.
            case 102:
                if (TextUtils.isEmpty(data.getStringExtra("employeeID"))) {
                    injuredPersonStatus.setText("Select");
                } else {
                    injuredPersonStatus.setText(data.getStringExtra("employeeName"));
                }

                break;
            case 104:
                setValueOnCauseOfIncident(data);
                break;
            case 105:
                setValueOnStatusAfterFirstAid(data);
                break;
            case 106:
                setValueOnInjuredPersonStatus(data);
                break;
            default:
                break;

        }
    }

    /**
     * Stores the chosen name for validation and keeps the id as text. The id is parsed to an int
     * only in setUserVisibleHint.
     */
    private void setValueOnReportOfField(Intent data) {
        selectedReportOfValue = data.getStringExtra("reportOfName");
        Log.d("selectedReportOfValue",selectedReportOfValue);
        reportOfTypeValue.setText(data.getStringExtra("reportOfName"));
        reportOfId = data.getStringExtra("reportOfIds");
        System.out.println("Report Of Name :- " + data.getStringExtra("reportOfName"));
        System.out.println("Report Of Id :- " + reportOfId);
        getValueForValidationOfPrimaryScreen.getPrimaryScreenReportOfValue(selectedReportOfValue);
    }

    /**
     * Same pattern for cause of incident: the name feeds the Cause Of Incident check, and the id
     * stays text until setUserVisibleHint.
     */
    private void setValueOnCauseOfIncident(Intent data) {
        selectedCauseOfIncidentValue = data.getStringExtra("causeOfIncidentName");
        causeOfIncidentValue.setText(data.getStringExtra("causeOfIncidentName"));
        causeOfIncidentId = data.getStringExtra("causeOfIncidentIds");
        System.out.println("Cause Of Incident :- " + data.getStringExtra("causeOfIncidentName"));
        System.out.println("Cause Of Incident Id :- " + causeOfIncidentId);
        getValueForValidationOfPrimaryScreen.getCauseOfIncidentValue(selectedCauseOfIncidentValue);
    }

    /**
     * The chosen name is kept in getSelectedStatusAfterFirstAidId and reported to the parent,
     * while the id goes to statusAfterAidId.
     */
    private void setValueOnStatusAfterFirstAid(Intent data) {
        getSelectedStatusAfterFirstAidId = data.getStringExtra("statusAfterFirstAidName");
        statusAfterFirstAidValue.setText(data.getStringExtra("statusAfterFirstAidName"));
        statusAfterAidId = data.getStringExtra("statusAfterFirstAidIds");
        System.out.println("Status After First Aid name :- " + data.getStringExtra("statusAfterFirstAidName"));
        System.out.println("Status After First Aid Id :- " + statusAfterAidId);
        getValueForValidationOfPrimaryScreen.getStatusAfterFirstAid(getSelectedStatusAfterFirstAidId);
    }

    /**
     * Same pattern for injured person status. The text id later becomes the model's fitness id.
     */
    private void setValueOnInjuredPersonStatus(Intent data) {
        getInjuredPersonValue = data.getStringExtra("injuredPersonStatusName");
        injuredPersonStatus.setText(data.getStringExtra("injuredPersonStatusName"));
        injuredPersonStatusId = data.getStringExtra("injuredPersonStatusIds");
        System.out.println("Injured person status name :- " + data.getStringExtra("injuredPersonStatusName"));
        System.out.println("Injured person status Id :- " + injuredPersonStatusId);
        getValueForValidationOfPrimaryScreen.getInjuredPersonValue(getInjuredPersonValue);

    }

    /**
     * Part of get_click_data. This fragment takes no action on it.
     */
    @Override
    public void getStatus(ArrayList<String> dateValuesList) {
    }

    // Callbacks the parent fragment implements to receive field values for validation
    public interface GetValueForValidationOfPrimaryScreen {
        /**
         * In this class, isOccupationalDiseaseViewVisible and isDangerousOccurenceViewVisible are
         * only ever called with true.
         */
        public void isOccupationalDiseaseViewVisible(Boolean value);
        public void isDangerousOccurenceViewVisible(Boolean value);
        public void getDangerousOccuranceOtherViewVisible(Boolean value);
        public void getOccupationalDiseaseOtherViewVisible(Boolean value);
        /**
         * The selected-value callbacks receive the summary label text: a row name, a count such as
         * 2 Selected, or an empty string.
         */
        public void getOccupationalDiseaseSelectedValue(String value);
        public void getDangerousOccurrenceSelectedValue(String value);
        public void getPrimaryScreenReportOfValue(String value);
        public void getPrimaryScreenRootCauseValue(String value);
        public void getPrimaryScreenCorrectiveActionValue(String value);
        public void getCauseOfIncidentValue(String value);

        public void getDangerousOccurrenceOtherValue(String value);

        public void getOccupationalDiseaseOtherValue(String value);

        public void getStatusAfterFirstAid(String value);

        public void getInjuredPersonValue(String value);

    }

    /**
     * This subscriber and the other field subscribers store the posted value, or an empty string
     * when it is blank after trimming. checkValidation reads these fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentFunctionName(FunctionEventData functionEventData) {
        if (!functionEventData.getFunctionValue().trim().isEmpty()) {
            selectedIncidentFunctionValue = functionEventData.getFunctionValue();
        } else {
            selectedIncidentFunctionValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentLevelName(LevelEventData levelEventData) {
        if (!levelEventData.getLevelValue().trim().isEmpty()) {
            selectedIncidentLevelValue = levelEventData.getLevelValue();
        } else {
            selectedIncidentLevelValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentVerticalName(VerticalEventData verticalEventData) {
        if (!verticalEventData.getVerticalValue().trim().isEmpty()) {
            selectedIncidentVerticalValue = verticalEventData.getVerticalValue();
        } else {
            selectedIncidentVerticalValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentRegionName(RegionEventData regionEventData) {
        if (!regionEventData.getRegionValue().trim().isEmpty()) {
            selectedIncidentRegionValue = regionEventData.getRegionValue();
        } else {
            selectedIncidentRegionValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentProjectName(ProjectEventData projectEventData) {
        if (!projectEventData.getProjectValue().trim().isEmpty()) {
            selectedIncidentProjectValue = projectEventData.getProjectValue();
        } else {
            selectedIncidentProjectValue = "";
        }
    }

    /**
     * Switches which selection block is shown. Dangerous Occurrence shows only its block,
     * Occupational Disease shows only its block, and any other type hides both blocks and their
     * Other panels. A blank type leaves the layout as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentTypeName(TypeEventData typeEventData) {
        if (!typeEventData.getTypeValue().trim().isEmpty()) {
            selectedIncidentTypeValue = typeEventData.getTypeValue();
            Log.d("TypeValue.....", selectedIncidentTypeValue);
            if (selectedIncidentTypeValue.equals(Dangerous_Occurrence)) {
                dangerousOccurrenceTypeSelectedLayout.setVisibility(View.VISIBLE);
                getValueForValidationOfPrimaryScreen.isDangerousOccurenceViewVisible(true);
                occupationalDiseasesLayout.setVisibility(View.GONE);
                selectedTypeLabel.setText(Dangerous_Occurrence);
                // The label is first reset to the plain name, so the asterisk is added to fresh
                // text on every event rather than to text that is already marked.
                selectedTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(selectedTypeLabel.getText().toString().trim()));
            } else {
                dangerousOccurrenceTypeSelectedLayout.setVisibility(View.GONE);
                typeOtherForDangerousOccurrenceSelected.setVisibility(View.GONE);
            }
            if (selectedIncidentTypeValue.equals(Occupational_Disease)) {
                occupationalDiseasesLayout.setVisibility(View.VISIBLE);
                getValueForValidationOfPrimaryScreen.isOccupationalDiseaseViewVisible(true);
                dangerousOccurrenceTypeSelectedLayout.setVisibility(View.GONE);
                occupationalDeseaseLabel.setText(Occupational_Disease);
                occupationalDeseaseLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(occupationalDeseaseLabel.getText().toString().trim()));
            } else {
                occupationalDiseasesLayout.setVisibility(View.GONE);
                typeOtherForOccupationalDeseaseSelected.setVisibility(View.GONE);
            }


        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentDateAndTime(IncidentDateAndTimeDetails incidentDateAndTimeDetails) {
        if (!incidentDateAndTimeDetails.getIncidentDateAndTimeValue().trim().isEmpty()) {
            selectedIncidentDateAndTimeValue = incidentDateAndTimeDetails.getIncidentDateAndTimeValue();
        } else {
            selectedIncidentDateAndTimeValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentInjuredPersonName(IncidentInjuredPersonName incidentInjuredPersonName) {
        if (!incidentInjuredPersonName.getInjuredPersonName().trim().isEmpty()) {
            selectedIncidentInjuredPersonName = incidentInjuredPersonName.getInjuredPersonName();
        } else {
            selectedIncidentInjuredPersonName = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getInjuredPersonPresentAddress(PresentAddressDetails presentAddressDetails) {
        if (!presentAddressDetails.getPresentAddress().trim().isEmpty()) {
            selectedInjuredPersonPresentAddress = presentAddressDetails.getPresentAddress();
        } else {
            selectedInjuredPersonPresentAddress = "";
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRootCauseValue(RootCauseDetails rootCauseDetails) {
        if (!rootCauseDetails.getRootCauseValue().trim().isEmpty()) {
            selectedRootCauseValue = rootCauseDetails.getRootCauseValue();
        } else {
            selectedRootCauseValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCorrectiveActionValue(CorrectiveActionDetails correctiveActionDetails) {
        if (!correctiveActionDetails.getCorrectiveActionValue().trim().isEmpty()) {
            selectedCorrectiveActionValue = correctiveActionDetails.getCorrectiveActionValue();
        } else {
            selectedCorrectiveActionValue = "";
        }
    }

    /**
     * Rebuilds the model's selection string whenever another page reports a next click with a true
     * value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNextButtonClick(NextButtonClick nextButtonClick) {
       if(nextButtonClick.isClickValue())
       {
           sendArrayParamNew();
       }
    }

    /**
     * Updates the dangerous-occurrence label from a JSON array of keys posted on EventBus, then
     * decides whether the Other panel shows. The posted text must be a JSON array, or a
     * RuntimeException is thrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDangerousOccurrenceValue(DangarousOccuranceEventData dangarousOccuranceEventData) {
        List<DangerousOccurrenceDetails> dangerousOccurrenceDetails = new ArrayList<>();
        dangerousOccurrenceDetails = spcl_databaseHandler.getDangarousOccuranceList();
        try {
            JSONArray jsonArray = new JSONArray(dangarousOccuranceEventData.getDangerousOccurrenceValue());
            Log.d("KeyDan", dangarousOccuranceEventData.getDangerousOccurrenceValue());
            String lenOfArray = String.valueOf(jsonArray.length());
            // The length is compared as text. One key is looked up by name, zero clears the label,
            // and more shows a count.
            if (lenOfArray.equals("1")) {
                for (int l = 0; l < dangerousOccurrenceDetails.size(); l++) {
                    if (dangerousOccurrenceDetails.get(l).getDangerousOccurrenceKey().toString().equals(jsonArray.getString(0))) {
                        typeOfDangerousOccurrence.setText(dangerousOccurrenceDetails.get(l).getDangerousOccurrenceValue());
                    }
                }

            } else if (lenOfArray.equals("0")) {
                typeOfDangerousOccurrence.setText("");

            } else {
                String sizeofArray = lenOfArray + " Selected";
                typeOfDangerousOccurrence.setText(sizeofArray);
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        if (!dangarousOccuranceEventData.getDangerousOccurrenceValue().trim().isEmpty()) {
            Log.d("dangarousEventData", dangarousOccuranceEventData.toString());
            selectedDangerousOccurrenceValue = dangarousOccuranceEventData.getDangerousOccurrenceValue();
            // The Other panel is driven by a plain substring test for 13703 on the raw JSON text,
            // not by looking keys up. When it matches, the occupational Other panel is hidden and
            // the label is reset before the asterisk is added.
            if (selectedDangerousOccurrenceValue.contains("13703")) {
                typeOtherForDangerousOccurrenceSelected.setVisibility(View.VISIBLE);
                typeOtherForOccupationalDeseaseSelected.setVisibility(View.GONE);
                otherDangerousOccuranceLabel.setText(Dangerous_Occurrence);
                otherDangerousOccuranceLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(otherDangerousOccuranceLabel.getText().toString().trim()));
            } else {
                typeOtherForDangerousOccurrenceSelected.setVisibility(View.GONE);
            }
        } else {
            selectedDangerousOccurrenceValue = "";
        }
        Log.d("selecDangerOccueValue", selectedDangerousOccurrenceValue);
    }

    /**
     * No name lookup is done here, so a one-element list shows "1 Selected".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOccupationalDeseaseValue(OccupationalDeseaseEventData occupationalDeseaseEventData) {
        // The posted text is parsed only to count its entries. Zero clears the label.
        String lenOfArray = String.valueOf(new JSONArray(occupationalDeseaseEventData.getOccupationalDeseaseValue()).length());
        if (lenOfArray.equals("0")) {
            typeOfOccupational_Diseases.setText("");
        } else {
            typeOfOccupational_Diseases.setText(lenOfArray + " Selected");
        }
        if (!occupationalDeseaseEventData.getOccupationalDeseaseValue().isEmpty()) {
            selectedOccupationalDeseaseValue = String.valueOf(occupationalDeseaseEventData.getOccupationalDeseaseValue());
            // The same substring test as the dangerous-occurrence handler, here opening the
            // occupational Other panel and hiding the dangerous one.
            if (selectedOccupationalDeseaseValue.contains("13703")) {
                typeOtherForOccupationalDeseaseSelected.setVisibility(View.VISIBLE);
                typeOtherForDangerousOccurrenceSelected.setVisibility(View.GONE);
                otherOccupationalDeseaseLabel.setText("Occupational Desease");
                otherOccupationalDeseaseLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(otherOccupationalDeseaseLabel.getText().toString().trim()));
            } else {
                typeOtherForOccupationalDeseaseSelected.setVisibility(View.GONE);
            }
        } else {
            selectedOccupationalDeseaseValue = "";
        }
        Log.d("selectedOccupationalDes", selectedOccupationalDeseaseValue);
    }

    /**
     * Builds Id/Value/Other objects for each id in myArray that appears in
     * Constants.ocupationalDeseaseList. Only the entry whose value is Other, in any letter case,
     * receives the given text. The result replaces the jsonArray field and is logged; the model is
     * not written here.
     */
    private void sendArrayParam(String otherOccupaDeses) {
        String[] arrayFilterValue;
        // Sized to match myArray, so each index i gets a text description of the entry matched for
        // that id.
        arrayFilterValue = new String[myArray.size()];
        jsonArray = new JSONArray();
        for (int i = 0; i < myArray.size(); i++) {
            String id = myArray.get(i);
            for (int j = 0; j < Constants.ocupationalDeseaseList.size(); j++) {
                if (id.equals(Constants.ocupationalDeseaseList.get(j).getKey())) {
                    if (Constants.ocupationalDeseaseList.get(j).getValue().equalsIgnoreCase("Other")) {
                        arrayFilterValue[i] = "Id : " + Constants.ocupationalDeseaseList.get(j).getKey()
                                + "," +
                                "Value : " + Constants.ocupationalDeseaseList.get(j).getValue()
                                + "," +
                                "Others :  ";
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("Id", Constants.ocupationalDeseaseList.get(j).getKey());
                            jsonObject.put("Value", Constants.ocupationalDeseaseList.get(j).getValue());
                            jsonObject.put("Other", otherOccupaDeses);
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        arrayFilterValue[i] = "Id : " + Constants.ocupationalDeseaseList.get(j).getKey()
                                + "," +
                                "Value : " + Constants.ocupationalDeseaseList.get(j).getValue()
                                + "," +
                                "Others :  ";
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("Id", Constants.ocupationalDeseaseList.get(j).getKey());
                            jsonObject.put("Value", Constants.ocupationalDeseaseList.get(j).getValue());
                            jsonObject.put("Other", "");
                            jsonArray.put(jsonObject);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }
        Log.d("Json----", jsonArray.toString());

    }


    /* Validates the fields one after another; stops at the first one that fails. */
    private void checkValidation() {
        // Checks the event-fed values in a fixed order and shows a toast for the first one
        // missing. A success toast appears only when all eleven values are present.
        if (validateField(selectedIncidentFunctionValue, "Please select function value")) {
            if (validateField(selectedIncidentLevelValue, "Please select level value")) {
                if (validateField(selectedIncidentVerticalValue, "Please select vertical value")) {
                    if (validateField(selectedIncidentRegionValue, "Please select region value")) {
                        if (validateField(selectedIncidentProjectValue, "Please select project value")) {
                            if (validateField(selectedIncidentTypeValue, "Please select type value")) {
                                if (validateField(selectedIncidentDateAndTimeValue, "Please select Incident date and time value")) {
                                    if (validateField(selectedIncidentInjuredPersonName, "Please select injured person name value")) {
                                        if (validateField(selectedInjuredPersonPresentAddress, "Please add present address value")) {
                                            if (validateField(selectedRootCauseValue, "Please add root cause value")) {
                                                if (validateField(selectedCorrectiveActionValue, "Please add corrective action value")) {
                                                    GlobalToast globalToast = new GlobalToast();
                                                    globalToast.showToastMessage(getActivity(), "Incident reported successfully");
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Same rule as validateFieldOnNextButtonClick: null or empty text fails with a toast, and
     * nothing is trimmed.
     */
    private boolean validateField(String selectedParam, String errorMsg) {
        if (selectedParam == null || selectedParam.isEmpty()) {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(getActivity(), errorMsg);
            return false;
        } else {
            return true;
        }
    }
    /**
     * Report Of is optional for Near Miss and Dangerous Occurrence and required for every other
     * type. The label is reset to plain text first, so repeated type events never add a second
     * asterisk.
     */
    private void getAsteriskAsPerTypeSelection(){
            if(selectedTypeValue.equals("Near Miss")||selectedTypeValue.equals("Dangerous Occurrence"))
            {
                reportOfLabel.setText("Report Of");
            }
            else {
                reportOfLabel.setText("Report Of");
                reportOfLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(reportOfLabel.getText().toString().trim()));
            }
    }
    /**
     * When the page stops being visible, copies the current choices into the shared model, so
     * later pages and the update request see them. Ids kept as text are parsed here, so each must
     * be numeric. Null ids are skipped and leave the model's value unchanged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // The null checks skip the write-back when visibility changes before onCreateView has
            // fetched the application and the model.
            if (spcl_application != null && updateIncidentReportingRequestModel!=null) {
                // Fragment is not visible (hidden)

                // Set value for report of
                if (reportOfId!=null) {
                    updateIncidentReportingRequestModel.setReportTypeId(Integer.parseInt(reportOfId));
                }
                // Set Value on causeOfIncidentId
                if (causeOfIncidentId!=null) {
                    updateIncidentReportingRequestModel.setCauseofIncidentId(Integer.parseInt(causeOfIncidentId));
                }
                // Set Value On root cause
                if (rootCauseValue.getText().toString()!=null) {
                    // Root cause and corrective action are copied untrimmed, exactly as typed.
                    updateIncidentReportingRequestModel.setRootCause(rootCauseValue.getText().toString());
                }

                // set value on corrective action model
                if (correctiveActionValue.getText().toString()!=null) {
                    updateIncidentReportingRequestModel.setCorrectiveActions(correctiveActionValue.getText().toString());
                }
                // set nature of incident for Accident
                if (radioAccident.isChecked()) {
                    updateIncidentReportingRequestModel.setNatureofIncidentId(accidentCauseId);
                }
                // set nature of incident for Natural
                if (radioNatural.isChecked()) {
                    updateIncidentReportingRequestModel.setNatureofIncidentId(naturalCauseId);
                }
                // set status after first aid
                if (statusAfterAidId!=null) {
                    updateIncidentReportingRequestModel.setStatusNameofFirstAidId(Integer.parseInt(statusAfterAidId));
                }
                // setInjured person status Id
                if (injuredPersonStatusId!=null) {
                    updateIncidentReportingRequestModel.setFitnessId(Integer.parseInt(injuredPersonStatusId));
                }
                // set Applicability detail
                if (radioApplicable.isChecked()) {
                    updateIncidentReportingRequestModel.setInvestigationApplicabilityId(radioApplicableId);
                }
                // set status NotApplcable
                if (radioNotApplicable.isChecked()) {
                    updateIncidentReportingRequestModel.setInvestigationApplicabilityId(radioNotApplicableId);
                }
                // set HSE IN MODEL
                if (hseOfficerNameValue.getText().toString()!=null) {
                    updateIncidentReportingRequestModel.setHSEOfficer(hseOfficerNameValue.getText().toString());
                }
                // set HSE officer Id in model
                updateIncidentReportingRequestModel.setHSEOfficerId(HSEOfficerId);

            }
        }


    }

}

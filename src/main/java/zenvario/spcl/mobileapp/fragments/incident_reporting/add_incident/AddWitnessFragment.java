/*
 * Runs the witness step of an incident report. The screen has two tabs: one enters a new witness,
 * either an SPCPL employee picked from a bottom-sheet list or an external person typed in, and the
 * other lists the witnesses already saved in the local database. Saving checks the name, the
 * address and an optional phone number, and writes the record through SPCL_DatabaseHandler. It
 * then reloads the database into the static Constants.existingWitnessListFromDatabase, refreshes
 * the count label and reports the count to the parent fragment. The parent must implement three
 * callback interfaces and drives paging: a left swipe moves forward only when at least one witness
 * exists, and a right swipe moves back. A name chosen in the picker comes back through
 * onActivityResult with request code 107 and is also posted on EventBus.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.ExistingWitnessAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.IncidentWitnessNameFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SetCountOnOfExistingWitness;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToNextFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.model.CauseOfInjuryModel;
import zenvario.spcl.mobileapp.model.incidentReporting.ExistingWitnessList;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.IncidentInjuredPersonName;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * Observer is used only to register with the shared incident request model. This fragment is also
 * handed to ExistingWitnessAdapter, and setExistingWitnessCount reloads the list whenever a count
 * comes back through it.
 */
public class AddWitnessFragment extends Fragment implements Observer, View.OnClickListener, SetCountOnOfExistingWitness {
    /**
     * Built again in onCreate from the attached activity; all the theme, font and asterisk helpers
     * below go through that second instance.
     */
    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
    private View view;
    private LinearLayout viewLayout;
    private LinearLayout linearLayout5;
    private RelativeLayout mainRelativeLayout;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView mrecyclerView;
    private ExistingWitnessAdapter adapter;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    private LinearLayout addWitnessLayoutTab, existingWitnessLayoutTab;
    private TextView txtAddWitness, txtExistingWitness;
    private LinearLayout addWitnessLayout;
    private RelativeLayout existingWitnessLayout;
    private LinearLayout addWitnesses;
    public CustomTextView txtExistingWitnessCount;
    private RelativeLayout rv_withenssDropdown;
    private SPCL_Application spcl_application;
    /**
     * Shared request model held by the application object; this fragment observes it between
     * onCreateView and onDestroyView.
     */
    private IncidentReportingCreateRequestModel incidentReportingCreateRequest;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private FragmentManager fragmentManager;
    private String colorTheme;
    private long mLastClickTime = 0;
    CustomTextView saveIncidentButton;
    private Context context = getActivity();
    private ArrayList<CauseOfInjuryModel> causeOfInjuryModelArrayList = new ArrayList<>();
    private SwitchToNextFragment switchToNextFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;
    private ScrollView witnessScrollView;
    private CustomTextView witnessTypeLabel,externalWitnessNameLabel,witnessNameLabel, witnessAddressLabel, witnessSectionTitle;
    private CustomTextView witnessNameField;
    private CustomEditText witnessAddressField, witnessPhoneNumberField, witnessEmployerField, witnessOccupationField,externalNameValue;
    private EditText editTextName;
    private LinearLayout linearLayoutName, linearLayoutExternal;
    /**
     * Batch passed to addWitnessDetails. initializeRecyclerView replaces it with an empty list, so
     * each successful save passes a list holding only the record just built.
     */
    private List<ExistingWitnessList> existingWitnessList = new ArrayList<>();
    private List<ExistingWitnessList> existingWitnessLists = new ArrayList<>();
    /**
     * Employee id parsed from the picker result in onActivityResult. It is 0 until a selection is
     * made, and clearing the form does not reset it.
     */
    private int witnessNameId;
    /**
     * stringWitnessType is either "SPCPL" or "EXTERNAL", set by init and by the radio listener,
     * and copied into each saved record.
     */
    private String stringName,stringWitnessType;
    private String witnessNameValue, witnessAddressValue, witnessPhoneNumberValue, witnessEmployerValue, witnessOccupationValue;
    private GetValueForValidationForWitnessScreen getValueForValidationForWitnessScreen;
    private RadioButton radioSPCPL, radioExternal;
    private RadioGroup radioGroup;
    /**
     * Last count reported through setExistingWitnessCount.
     */
    private int listSize;
    /**
     * Gate that stops the name picker opening twice; it is cleared when a picker opens and set
     * again 500 ms later by makeBottomSheetTrue.
     */
    private boolean openBottomSheet = true;


    /**
     * Rebuilds the helper now that getActivity() returns the host, and applies the font theme
     * before the superclass creation runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_add_witness, container, false);
        spcl_universalFunctions.fontTheme();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        fragmentManager = getFragmentManager();
        // Must be read before init, which parses colorTheme as a colour for the tabs, the radio
        // tints, the section title and the save button.
        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        incidentReportingCreateRequest = spcl_application.getIncidentReportingCreateRequestModel();
        // Paired with deleteObserver in onDestroyView, so the shared model stops notifying this
        // fragment once its view is gone and a recreated view registers again cleanly.
        incidentReportingCreateRequest.addObserver(this);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);
        editor = sharedPreferences.edit();
        // Order matters here. swipe_validation attaches listeners to addWitnessLayout and
        // existingWitnessLayout, which init looks up. initializeRecyclerView scrolls
        // witnessScrollView, which swipe_validation looks up.
        init(view);
        swipe_validation(view);
        initializeRecyclerView();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the addObserver made in onCreateView.
        incidentReportingCreateRequest.deleteObserver(this);
        super.onDestroyView();
    }


    /**
     * Binds the views, adds the required-field asterisk to four labels, styles the tabs so Add
     * Witness starts selected, and prepares the form for an SPCPL witness.
     */
    private void init(View view) {
        txtExistingWitnessCount = (CustomTextView) view.findViewById(R.id.txt_existing_witness);

        saveIncidentButton = (CustomTextView) view.findViewById(R.id.saveIncident);
        addWitnessLayoutTab = (LinearLayout) view.findViewById(R.id.addWitnessTab);
        addWitnessLayoutTab.setOnClickListener(this);
        txtAddWitness = (TextView) view.findViewById(R.id.txt_add_witness);
        existingWitnessLayoutTab = (LinearLayout) view.findViewById(R.id.existingWitnessTab);
        existingWitnessLayoutTab.setOnClickListener(this);
        txtExistingWitness = (TextView) view.findViewById(R.id.txt_existing_witness);
        witnessAddressLabel = (CustomTextView) view.findViewById(R.id.witnessAddressLabel);
        witnessAddressLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(witnessAddressLabel.getText().toString().trim()));
        witnessNameLabel = (CustomTextView) view.findViewById(R.id.witnessNameLabel);
        witnessNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(witnessNameLabel.getText().toString().trim()));
        addWitnessLayout = (LinearLayout) view.findViewById(R.id.addWitnessLayout);
        existingWitnessLayout = (RelativeLayout) view.findViewById(R.id.existingWitnessLayout);
        rv_withenssDropdown = (RelativeLayout) view.findViewById(R.id.rv_withenssDropdown);
        rv_withenssDropdown.setOnClickListener(this);
        witnessNameField = (CustomTextView) view.findViewById(R.id.witnessNameText);
        witnessNameField.setHint("Select");
        witnessNameField.setHintTextColor(Color.parseColor("#c2c2c2"));
        witnessAddressField = (CustomEditText) view.findViewById(R.id.witnessAddress);
        witnessPhoneNumberField = (CustomEditText) view.findViewById(R.id.witnessPhoneNumber);
        witnessEmployerField = (CustomEditText) view.findViewById(R.id.witnessEmployer);
        // For SPCPL witnesses the employer is a fixed, locked value; the radio listener makes it
        // editable only when External is chosen.
        witnessEmployerField.setEnabled(false);
        witnessEmployerField.setText("Example Builders Inc");
        witnessOccupationField = (CustomEditText) view.findViewById(R.id.witnessOccupationText);
        radioSPCPL = (RadioButton) view.findViewById(R.id.radioSPCPL);
        radioExternal = (RadioButton) view.findViewById(R.id.radioExternal);
        linearLayoutExternal = (LinearLayout) view.findViewById(R.id.linearLayoutExternal);
        editTextName = (EditText) view.findViewById(R.id.editTextName);
        linearLayoutName = (LinearLayout) view.findViewById(R.id.linearLayoutName);
        linearLayoutName.setOnClickListener(this);
        witnessTypeLabel = (CustomTextView)view.findViewById(R.id.witness_type_label);
        witnessTypeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(witnessTypeLabel.getText().toString().trim()));
        externalWitnessNameLabel = (CustomTextView)view.findViewById(R.id.externalWitnessNameLabel);
        externalWitnessNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(externalWitnessNameLabel.getText().toString().trim()));
        // Uses the same id as editTextName, so externalNameValue and editTextName refer to one
        // widget, and text set through either is seen by both.
        externalNameValue = (CustomEditText) view.findViewById(R.id.editTextName);
        witnessNameField.setOnClickListener(this);
        witnessSectionTitle = (CustomTextView)view.findViewById(R.id.witnessSectionTitle);

        // Change Color of Properties.
        witnessSectionTitle.setTextColor(Color.parseColor(colorTheme));

        // colorTheme must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise each
        // parse here throws IllegalArgumentException.
        radioSPCPL.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radioExternal.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        addWitnessLayoutTab.setBackgroundColor(Color.parseColor(colorTheme));
        txtAddWitness.setTextColor(Color.parseColor("#FFFFFF"));
        existingWitnessLayoutTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txtExistingWitness.setTextColor(Color.parseColor("#000000"));

        // Tint the save button background with the theme color.
        Drawable d = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue_witness, null));
        DrawableCompat.setTint(d, Color.parseColor(colorTheme));
        saveIncidentButton.setBackground(d);
        saveIncidentButton.setOnClickListener(this);
        radioGroup = (RadioGroup) view.findViewById(R.id.witnessType);
        radioGroup.setOnCheckedChangeListener(groupCheckChangeListener);
        // The listener is already attached, so this fires it if the button's state actually
        // changes. The next line sets the type either way.
        radioSPCPL.setChecked(true);
        stringWitnessType = "SPCPL";
    }

    /**
     * Switches the form between the two witness kinds. Each switch clears the phone, address and
     * occupation fields, so values typed for one kind never carry over to the other.
     */
    RadioGroup.OnCheckedChangeListener groupCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            switch(checkedId){

                case R.id.radioSPCPL:
                    witnessNameField.requestFocus();
                    editTextName.setText("");
                    // Posts an empty IncidentInjuredPersonName on the default EventBus, the same
                    // event type onActivityResult posts with a picked name, so any earlier name
                    // broadcast is replaced by an empty one.
                    EventBus.getDefault().post(new IncidentInjuredPersonName(""));
                    stringWitnessType = "SPCPL";
                    linearLayoutName.setVisibility(View.VISIBLE);
                    linearLayoutExternal.setVisibility(View.GONE);
                    witnessPhoneNumberField.setText("");
                    witnessAddressField.setText("");
                    // Restores the fixed employer and locks it again, because the External case
                    // unlocks it and clears it.
                    witnessEmployerField.setText("Example Builders Inc");
                    witnessEmployerField.setEnabled(false);
                    witnessOccupationField.setText("");
                    witnessNameField.clearFocus();
                    witnessPhoneNumberField.clearFocus();
                    witnessAddressField.clearFocus();
                    witnessOccupationField.clearFocus();
                   break;

                case R.id.radioExternal:
                    editTextName.requestFocus();
                    witnessNameField.setText("");
                    EventBus.getDefault().post(new IncidentInjuredPersonName(""));
                    stringWitnessType = "EXTERNAL";
                    linearLayoutExternal.setVisibility(View.VISIBLE);
                    linearLayoutName.setVisibility(View.GONE);
                    witnessPhoneNumberField.setText("");
                    witnessAddressField.setText("");
                    // External witnesses type their own employer, so the field is emptied, given a
                    // hint and unlocked.
                    witnessEmployerField.setHint("Employer");
                    witnessEmployerField.setText("");
                    witnessEmployerField.setEnabled(true);
                    witnessOccupationField.setText("");
                   break;
            }
        }
    };



    /**
     * Puts a separate swipe listener on the root and on each container. Every detector returns
     * true from onDown, so whichever of these views first receives the touch consumes the gesture,
     * and a swipe works wherever it starts. All of them call the same left and right handlers.
     */
    private void swipe_validation(View view) {
        view.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        mainRelativeLayout = (RelativeLayout) view.findViewById(R.id.witnessMainLayout);
        mainRelativeLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        LinearLayout rlCardMainWitnessLayout = (LinearLayout) view.findViewById(R.id.rlCardMainWitnessLayout);
        rlCardMainWitnessLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        witnessScrollView = (ScrollView) view.findViewById(R.id.witnessScrollView);
        witnessScrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        viewLayout = (LinearLayout) view.findViewById(R.id.viewLayout);
        viewLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        addWitnesses = (LinearLayout) view.findViewById(R.id.addWitnesses);
        addWitnesses.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        existingWitnessLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
        addWitnessLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));
    }

    /**
     * Turns a horizontal fling into page navigation through the parent fragment's callbacks.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            System.out.println("ADD Witness Fragment");
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        /**
         * A left swipe means forward; it moves on only if at least one witness is stored.
         */
        public void onSwipeLeft() {
            Log.d("Test_witness", "Left");
            checkIfAllFieldsAreFilledForWitnessPage();
        }

        /**
         * A right swipe means back, with no validation; it is skipped if no callback was stored.
         */
        public void onSwipeRight() {
            Log.d("Test_witness", "eRight");
            if (switchToPreviousFragment != null) {
                switchToPreviousFragment.SwitchToPreviousFragment();
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Passes the detector's result through. Because onDown returns true, the view that
            // owns this listener keeps the whole gesture.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true claims the down event. Without it the detector would not receive the
             * rest of the gesture and onFling would never be reported.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * Reports a swipe only when the horizontal movement exceeds the vertical one and both
             * the distance and the speed pass 100 (pixels and pixels per second). Otherwise it
             * returns false and leaves the fling unhandled.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // Skips flings whose start or end event is missing, since the differences below
                // need both points.
                if (e1 != null && e2 != null) {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    // Example: diffX = -150, diffY = 40 and velocityX = -800 pass every check, and
                    // the negative diffX gives a left swipe. diffX = 80 is rejected at any speed,
                    // and diffX = 150 with diffY = 200 is rejected as mostly vertical.
                    if (Math.abs(diffX) > Math.abs(diffY)
                            && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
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
                return result;
            }
        }


    }


    /**
     * The parent receives the number of stored witnesses each time initializeRecyclerView reloads
     * the list.
     */
    public interface GetValueForValidationForWitnessScreen {
        void getExistingWitnessCount(int userFeedList);

    }

    /**
     * The parent fragment must implement all three callbacks, or attaching throws
     * ClassCastException at once. They are stored here, before onCreateView, so
     * initializeRecyclerView can report the count on its first run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getParentFragment() instanceof GetValueForValidationForWitnessScreen) {
            getValueForValidationForWitnessScreen = (GetValueForValidationForWitnessScreen) getParentFragment();
        } else {
            throw new ClassCastException(getParentFragment().toString() + " must implement GetValueForValidationForWitnessScreen");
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
     * Reads the static list that initializeRecyclerView last loaded, so the check reflects the
     * database as of the latest reload, not a fresh query.
     */
    private void checkIfAllFieldsAreFilledForWitnessPage() {
        if (validateFieldForWitness(Constants.existingWitnessListFromDatabase.size(), "At least one witness is mandatory")) {
            switchToNextFragment.SwitchToNextFragment();
        }
    }

    /**
     * A count of 0 shows the message and returns false; any positive count passes with no message.
     */
    private boolean validateFieldForWitness(int length, String message) {
        if (length == 0) {
            new GlobalToast().showToastMessage(getActivity(), message);
            return false;
        }
        return true;
    }

    /**
     * Reloads the witnesses from the database into the shared static list and sets the label, e.g.
     * "Existing Witness ( 2 )" for two records. It also builds a new adapter over that list,
     * scrolls the form to the top and reports the count to the parent. It is called on creation,
     * after each save and whenever the adapter reports a new count.
     */
    public void initializeRecyclerView() {
        existingWitnessList = new ArrayList<>();
        Constants.existingWitnessListFromDatabase = spcl_databaseHandler.getWitnessesFromDB();
        txtExistingWitnessCount.setText("Existing Witness "+"( "+ Constants.existingWitnessListFromDatabase.size()+" )");
        // reverseLayout is true, so the list is drawn from the bottom up: the first entry sits at
        // the bottom and later entries stack above it.
        mLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true);
        mrecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_existing_witness);
        // The adapter works on the static list itself and gets this fragment as its count
        // callback, which leads back to setExistingWitnessCount.
        adapter = new ExistingWitnessAdapter(Constants.existingWitnessListFromDatabase, getActivity(), this);
        mrecyclerView.setLayoutManager(mLayoutManager);
        mrecyclerView.setAdapter(adapter);
        witnessScrollView.smoothScrollTo(0,0);

        // The parent gets the database count after every reload, including each save and each
        // count change from the adapter.
        getValueForValidationForWitnessScreen.getExistingWitnessCount(Constants.existingWitnessListFromDatabase.size());

        getValueForValidationForWitnessScreen.getExistingWitnessCount(Constants.existingWitnessListFromDatabase.size());

    }

    /**
     * Reopens the picker gate 500 ms later on the calling thread's looper. Taps within that window
     * are ignored, so a quick double tap shows one bottom sheet.
     */
    private void makeBottomSheetTrue() {
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                openBottomSheet = true;
            }
        };
        handler.postDelayed(r, 500);
    }


    /**
     * Opens the witness-name bottom sheet with this fragment as its target. The chosen employee
     * comes back through onActivityResult under request code 107.
     */
    private void selectWitnessNameDropdown() {
        //Navigation Bottom Sheet Opens
        if(openBottomSheet){
            openBottomSheet = false;
            Bundle bundle = new Bundle();
            bundle.putString("title","Witness Name");
            IncidentWitnessNameFragment fragment = new IncidentWitnessNameFragment();
            // This request code must match the one onActivityResult checks, or the chosen name is
            // never applied.
            fragment.setTargetFragment(AddWitnessFragment.this,107);
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
            fragment.show(fragmentManager,"Witness Name");
            makeBottomSheetTrue();
        }
    }

    @Override
    public void onClick(View v) {

        // Handles the two tabs, the three views that open the name picker, and the save button.
        switch (v.getId()) {
            // Calling when User clicks on Add Witness Tab
            case R.id.addWitnessTab:
                clickOnAddWitnessTab();
                break;

            // Calling when User clicks on Existing Witness Tab
            case R.id.existingWitnessTab:
                // With no stored witnesses there is nothing to show, so the Existing tab falls
                // back to the Add tab.
                if(Constants.existingWitnessListFromDatabase.size() == 0 ){
                    clickOnAddWitnessTab();
                }else {
                    clickOnExistingWitnessTab();
                }
                break;

            // The name text, its dropdown container and its row all open the same picker; the
            // picker's own gate ignores repeated taps.
            case R.id.witnessNameText:      ///NavigationBottomSheet
            case R.id.rv_withenssDropdown:       ///NavigationBottomSheet
            case R.id.linearLayoutName:
                selectWitnessNameDropdown();
                break;

            // Calling when User clicks on Save Button on Add Witness Layout
            case R.id.saveIncident:
                // For SPCPL the name comes from the picker text and the employer is reset to the
                // fixed value before it is read. For External both come from what the user typed.
                // The fields saveButtonClick reads are set here first.
                if (radioSPCPL.isChecked()){
                    witnessNameValue = witnessNameField.getText().toString();
                    witnessEmployerField.setText("Example Builders Inc");
                    witnessEmployerValue = witnessEmployerField.getText().toString();
                }

                if(radioExternal.isChecked()){
                        witnessNameValue = externalNameValue.getText().toString();
                        witnessEmployerValue = witnessEmployerField.getText().toString();
                }
                saveButtonClick();
                break;
        }
    }

    /**
     * Selects the Add tab and resets the form to SPCPL. If External was checked, setting SPCPL
     * fires the radio listener, which clears the phone, address, occupation and typed name.
     */
    private void clickOnAddWitnessTab() {
        Drawable d = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null));
        DrawableCompat.setTint(d, Color.parseColor(colorTheme));

        addWitnessLayoutTab.setBackground(d);
        existingWitnessLayoutTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txtAddWitness.setTextColor(Color.parseColor("#FFFFFF"));
        txtExistingWitness.setTextColor(Color.parseColor("#000000"));
        radioSPCPL.setChecked(true);
        radioExternal.setChecked(false);

        addWitnessLayout.setVisibility(View.VISIBLE);
        existingWitnessLayout.setVisibility(View.GONE);
        witnessEmployerField.setText("Example Builders Inc");
        linearLayoutName.setVisibility(View.VISIBLE);
        linearLayoutExternal.setVisibility(View.GONE);
    }

    /**
     * Selects the Existing tab and shows the saved list. It also resets the radio buttons to
     * SPCPL, which can clear the add form through the radio listener.
     */
    private void clickOnExistingWitnessTab() {
        Drawable d = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(), R.drawable.background_rectangle_blue, null));
        DrawableCompat.setTint(d, Color.parseColor(colorTheme));

        existingWitnessLayoutTab.setBackground(d);
        addWitnessLayoutTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
        txtExistingWitness.setTextColor(Color.parseColor("#FFFFFF"));
        txtAddWitness.setTextColor(Color.parseColor("#000000"));
        radioSPCPL.setChecked(true);
        radioExternal.setChecked(false);

        addWitnessLayout.setVisibility(View.GONE);
        existingWitnessLayout.setVisibility(View.VISIBLE);
    }

    //For Saved button on "Add Witness section"
    private void saveButtonClick() {
        // Name and address are required and are checked in that order; && stops at the first
        // failure, so only one message shows. The phone is optional, but when it is filled in it
        // must pass validation in If_phoneNo_field_not_empty or nothing is saved.
        ExistingWitnessList existingWitnessLists = new ExistingWitnessList();
        witnessAddressValue = witnessAddressField.getText().toString();
        witnessPhoneNumberValue = witnessPhoneNumberField.getText().toString();
        witnessOccupationValue = witnessOccupationField.getText().toString();
        System.out.println("witnessPhoneNumberValue: "+witnessPhoneNumberValue);
        if (validateField(witnessNameValue, "Witness Name is required field") && validateField(witnessAddressValue, "Witness Address is required field")) {
             // A non-empty phone goes through the stricter path; an empty phone skips the phone
             // check and saves directly.
             if (witnessPhoneNumberValue.length() > 0){
                If_phoneNo_field_not_empty(existingWitnessLists);
             }else {
                // Builds the same record as the phone path, with an empty phone number.
                existingWitnessLists.setSpectatorId(0);
                existingWitnessLists.setWitnessNameId(witnessNameId);
                existingWitnessLists.setWitnessType(stringWitnessType);
                existingWitnessLists.setExternalWitness(witnessNameValue);
                existingWitnessLists.setWitnessAddress(witnessAddressValue);
                existingWitnessLists.setWitnessPhoneNumber(witnessPhoneNumberValue);
                existingWitnessLists.setWitnessEmployer(witnessEmployerValue);
                existingWitnessLists.setWitnessOccupation(witnessOccupationValue);
                existingWitnessLists.setIsNew("true");
                // Adds the record to the batch and writes it to the database before reloading, so
                // the reload and count include the new witness.
                existingWitnessList.add(existingWitnessLists);
                spcl_databaseHandler.addWitnessDetails(existingWitnessList);
                externalNameValue.setText("");
                witnessNameField.setText("");
                witnessAddressField.setText("");
                witnessPhoneNumberField.setText("");
                witnessEmployerField.setText("");
                witnessOccupationField.setText("");
                // The reload empties the batch and refreshes the label and adapter. Then the view
                // switches to the Existing tab so the user sees the saved entry.
                initializeRecyclerView();
                //From add witness to existing witness
                addWitnessLayout.setVisibility(View.GONE);
                existingWitnessLayout.setVisibility(View.VISIBLE);

                addWitnessLayoutTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
                txtAddWitness.setTextColor(Color.parseColor("#000000"));
                existingWitnessLayoutTab.setBackgroundColor(Color.parseColor(colorTheme));
                txtExistingWitness.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    /**
     * Saves only when the phone number is valid. An invalid number shows a message and leaves the
     * form as typed so it can be corrected.
     */
    private void If_phoneNo_field_not_empty(ExistingWitnessList existingWitnessLists) {
            if (validateFieldForNumber(witnessPhoneNumberValue, "Please enter valid phone no")) {
                existingWitnessLists.setSpectatorId(0);
                existingWitnessLists.setWitnessNameId(witnessNameId);
                existingWitnessLists.setWitnessType(stringWitnessType);
                existingWitnessLists.setExternalWitness(witnessNameValue);
                existingWitnessLists.setWitnessAddress(witnessAddressValue);
                existingWitnessLists.setWitnessPhoneNumber(witnessPhoneNumberValue);
                existingWitnessLists.setWitnessEmployer(witnessEmployerValue);
                existingWitnessLists.setWitnessOccupation(witnessOccupationValue);
                existingWitnessLists.setIsNew("true");
                existingWitnessList.add(existingWitnessLists);
                spcl_databaseHandler.addWitnessDetails(existingWitnessList);
                externalNameValue.setText("");
                witnessNameField.setText("");
                witnessAddressField.setText("");
                witnessPhoneNumberField.setText("");
                witnessEmployerField.setText("");
                witnessOccupationField.setText("");
                initializeRecyclerView();
                //From add witness to existing witness
                addWitnessLayout.setVisibility(View.GONE);
                existingWitnessLayout.setVisibility(View.VISIBLE);

                addWitnessLayoutTab.setBackgroundColor(Color.parseColor("#EAE9E9"));
                txtAddWitness.setTextColor(Color.parseColor("#000000"));
                existingWitnessLayoutTab.setBackgroundColor(Color.parseColor(colorTheme));
                txtExistingWitness.setTextColor(Color.parseColor("#FFFFFF"));
            }

    }


    /**
     * Fails only on null or an empty string. The value is not trimmed, so a name of " " passes.
     */
    private boolean validateField(String field, String message) {

        if (field == null || field.isEmpty()) {
            new GlobalToast().showToastMessage(getActivity(), message);
            return false;
        }

        return true;

    }

    /**
     * The pattern must match the whole string: exactly ten ASCII digits. "0412345678" passes; "041
     * 234 5678", "+61412345678" and a nine-digit number fail.
     */
    private boolean validateFieldForNumber(String witnessPhoneNumber,String message) {
        if (!witnessPhoneNumber.matches("[0-9]{10}")) {
            new GlobalToast().showToastMessage(getActivity(), message);
            return false;
        }
        return true;

    }


    /**
     * Change notifications from the shared request model arrive here; no action is taken on them.
     */
    @Override
    public void update(Observable o, Object arg) {

    }


    /**
     * Receives the picker's result for request code 107 and applies it only when the
     * "object_Action" extra is present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == 107) {
            if (data.getSerializableExtra("object_Action") != null) {
                // An empty employee id puts "Select" in the field as actual text, not as a hint.
                if (TextUtils.isEmpty(data.getStringExtra("employeeID"))) {
                    witnessNameField.setText("Select");
                } else {
                    String stringNameId = (String) data.getSerializableExtra("employeeName");
                    witnessNameField.setText(stringNameId);
                    Log.d("witnessNameId",data.getStringExtra("employeeID"));
                    // The id must be a decimal integer string; Integer.parseInt throws
                    // NumberFormatException for anything else, such as "E12".
                    witnessNameId = Integer.parseInt((String) data.getSerializableExtra("employeeID"));
                    // Broadcasts the chosen name as the same event type the radio listener posts
                    // with an empty string.
                    EventBus.getDefault().post(new IncidentInjuredPersonName(data.getStringExtra("employeeName")));
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Called with a new count: reloads from the database, then switches to the Add tab when no
     * witnesses remain, since the Existing tab would be empty.
     */
    @Override
    public void setExistingWitnessCount(int count) {
        listSize = count;
        initializeRecyclerView();
        if(listSize == 0 ){
            clickOnAddWitnessTab();
        }
    }
}

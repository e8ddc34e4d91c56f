/*
 * Runs one page of the incident-report wizard, where the user enters the injured person's present
 * address, phone number, nature of business and whether the person was hospitalized. Each address
 * edit is posted on EventBus as PresentAddressDetails, and each phone edit is passed to the parent
 * fragment. The nature-of-business choice comes back from a NatureOfBusinessFragment dialog
 * through onActivityResult with request code 101. A TypeEventData event turns the fields off or
 * on. When the page is hidden, the values are copied into the application-wide
 * IncidentReportingCreateRequestModel. Horizontal swipes call the parent's next/previous
 * callbacks, and a forward swipe first checks the phone number.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.NatureOfBusinessAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.NatureOfBusinessFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToNextFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.PresentAddressDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.TypeEventData;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.create.CreateIncidentReportingModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncidentInjuredPersonDetailsTabTwoFragment extends Fragment implements Observer, View.OnClickListener {

    private RelativeLayout mainRelativeLayout;
    private CustomTextView presentAddress;
    private LinearLayout natureOfBusinessLayout, viewLayout;
    private CustomTextView natureOfBusinessDropdown;
    private CustomEditText presentAddressEditText;
    private CustomEditText phoneNumberEditText;
    private CustomTextView injuredPersonDetailsTitle;
    private ScrollView injuredPersonTabTwoScrollView;
    private LinearLayout rlCardMainInjuredTabTwoLayout;
    private RadioGroup isPersonHospitalized;
    private RadioButton radioYes, radioNo;
    private CustomTextView txtIsPersonHospitalizedLabel;

    private View view;

    private FragmentManager mFragmentManager;
    private NatureOfBusinessAdapter natureOfBusinessAdapter;

    private long mLastClickTime = 0;

    private Context context = getActivity();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private CreateIncidentReportingModel createIncidentReportingModel;
    String getPresentAddress;
    private String getPhoneNumberValue;

    private String selectedTypeValue;
    private String colorTheme;

    /**
     * Holds the picked nature-of-business ID as a string, or "" when none is chosen.
     * setUserVisibleHint turns it into the int stored on the request.
     */
    private String natureOfBusinessID;

    private GetValueForValidationForForthScreen getValueForValidationForForthScreen;
    private SwitchToNextFragment switchToNextFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;

    private TextWatcher textWatcher;

    private IncidentReportingCreateRequestModel incidentReportingCreateRequest;

    private ArrayList<ReportOfModel> reportOfModelArrayList = new ArrayList<>();

    /**
     * Stops the picker dialog from opening twice. It is cleared when a dialog is shown and set
     * back 500 ms later by makeBottomSheetTrue.
     */
    private boolean openBottomSheet = true;

    RadioGroup.OnCheckedChangeListener groupCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered in onCreate and unregistered in onDestroy, so TypeEventData is received for
        // the fragment's whole lifetime, not just while its view exists.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // colorTheme must be read before initializeUI, which parses it for the title color.
        // initializeUI must also run before the two watcher methods and applyTheme, because they
        // use the views it looks up.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_incident_injured_person_details_tab_two, container, false);

        mFragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();
        createIncidentReportingModel = spcl_application.getCreateIncidentReportingModel();
        // Both models come from the application, so the same instances are shared across wizard
        // pages. The fragment removes itself as observer in onDestroyView, so these long-lived
        // models stop holding it once its view is gone.
        createIncidentReportingModel.addObserver(this);

        incidentReportingCreateRequest = spcl_application.getIncidentReportingCreateRequestModel();
        incidentReportingCreateRequest.addObserver(this);

        colorTheme = spcl_universalFunctions.globalTheme();

        //Method To Initialize UI
        initializeUI();

        //Method for text watcher
        textWatcher();

        phoneNumberTextWatcher();

        applyTheme(colorTheme);

        // The same swipe listener is set on the outer layout, the card, the scroll view and the
        // inner layout, so a swipe is caught whichever of them gets the touch.
        mainRelativeLayout = (RelativeLayout) view.findViewById(R.id.injuredPersonTabTwoLayout);
        mainRelativeLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        rlCardMainInjuredTabTwoLayout = (LinearLayout) view.findViewById(R.id.rlCardMainInjuredPersonTabTwoLayout);
        rlCardMainInjuredTabTwoLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        injuredPersonTabTwoScrollView = (ScrollView) view.findViewById(R.id.injuredPersonTabTwoScrollView);
        injuredPersonTabTwoScrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        viewLayout = (LinearLayout) view.findViewById(R.id.viewLayout);
        viewLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        return view;
    }

    @Override
    public void onDestroyView() {
        createIncidentReportingModel.deleteObserver(this);
        incidentReportingCreateRequest.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getParentFragment() instanceof GetValueForValidationForForthScreen) {
            getValueForValidationForForthScreen = (GetValueForValidationForForthScreen) getParentFragment();
        } else {
            throw new ClassCastException(
                    getParentFragment().toString() + " must implement GetValueForValidationForForthScreen");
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
     * The parent receives the trimmed phone number after every edit and can use it to check this
     * page.
     */
    public interface GetValueForValidationForForthScreen {
        void getPhoneNumberValue(String phoneNumber);
    }

    /**
     * Default state: the nature-of-business value shows a grey "Select" hint, the hospitalized
     * label gets a required-field asterisk, and "Yes" starts checked. So hospitalized is stored as
     * true unless the user changes it.
     */
    private void initializeUI() {
        presentAddress = view.findViewById(R.id.textView_Present_Address_Label);
        natureOfBusinessLayout = (LinearLayout) view.findViewById(R.id.natureOfBusinessLayout);
        natureOfBusinessLayout.setOnClickListener(this);
        natureOfBusinessDropdown = (CustomTextView) view.findViewById(R.id.natureOfBusinessValue);
        natureOfBusinessDropdown.setHint("Select");
        natureOfBusinessDropdown.setHintTextColor(Color.parseColor("#c2c2c2"));

        presentAddressEditText = (CustomEditText) view.findViewById(R.id.presentAddressValue);

        phoneNumberEditText = (CustomEditText) view.findViewById(R.id.phoneNumberValue);

        injuredPersonDetailsTitle = (CustomTextView) view.findViewById(R.id.injuredPersonDetailsTitle);
        injuredPersonDetailsTitle.setTextColor(Color.parseColor(colorTheme));

        txtIsPersonHospitalizedLabel = (CustomTextView) view.findViewById(R.id.textView_Is_Person_Hospitalized_label);
        txtIsPersonHospitalizedLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(txtIsPersonHospitalizedLabel.getText().toString().trim()));
        radioYes = (RadioButton) view.findViewById(R.id.radioYes);
        radioNo = (RadioButton) view.findViewById(R.id.radioNo);

        radioYes.setChecked(true);

        setValueOnNatureOfBusinessDropdown();

    }

    /**
     * The textWatcher field is replaced here and again in textWatcher(). Both watchers stay
     * attached, because each edit text keeps its own reference to its listener.
     */
    public void phoneNumberTextWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getPhoneNumberValue = phoneNumberEditText.getText().toString().trim();
                getValueForValidationForForthScreen.getPhoneNumberValue(getPhoneNumberValue);
            }
        };

        initializePhoneNumberTextWatchers(textWatcher);
    }

    private void initializePhoneNumberTextWatchers(TextWatcher textWatcher) {
        phoneNumberEditText.addTextChangedListener(textWatcher);
    }

    /**
     * The phone number is optional. If it was never edited (null) or is empty, the page moves on.
     * Otherwise it must pass validateFieldForNumber. For example, "9876543210" moves on, while
     * "98765 43210" shows the toast and stays.
     */
    private void checkAllFieldsForForthPage() {
        if (getPhoneNumberValue == null) {
            switchToNextFragment.SwitchToNextFragment();
        } else {
            if (getPhoneNumberValue.length() > 0) {
                if (validateFieldForNumber(getPhoneNumberValue, "Please enter valid phone no")) {
                    switchToNextFragment.SwitchToNextFragment();
                }
            } else {
                switchToNextFragment.SwitchToNextFragment();
            }
        }
    }

    private boolean validateFieldForNumber(String param, String message) {
        // String.matches must match the whole string, so only exactly ten ASCII digits pass. Nine
        // or eleven digits, a leading "+" or inner spaces all fail.
        String INTEGER_PATTERN = "[0-9]{10}";

        if (!param.matches(INTEGER_PATTERN)) {
            new GlobalToast().showToastMessage(getActivity(), message);
            return false;
        } else {
            return true;
        }
    }

    //Method to get selected type value from event bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedTypeValue(TypeEventData typeEventData) {
        // A blank type only resets selectedTypeValue to "" and leaves the fields enabled or
        // disabled as they were. getTypeValue is expected to be non-null.
        if (!typeEventData.getTypeValue().trim().isEmpty()) {
            //Enable/Disable fields on the basis of selected type
            selectedTypeValue = typeEventData.getTypeValue();
            disableScreenOnSelectionOfType();
        } else {
            selectedTypeValue = "";
        }
    }

    private void disableScreenOnSelectionOfType() {
        //Enable/Disable fields on the basis of selected type
        if (selectedTypeValue.equals("Near Miss") || selectedTypeValue.equals("Dangerous Occurrence")) {
            presentAddressEditText.setText("");
            presentAddressEditText.setEnabled(false);

            phoneNumberEditText.setText("");
            phoneNumberEditText.setEnabled(false);

            natureOfBusinessDropdown.setText("");
            natureOfBusinessID = "";
            natureOfBusinessDropdown.setEnabled(false);
            natureOfBusinessLayout.setEnabled(false);

            radioYes.setEnabled(false);
            radioNo.setEnabled(false);

            // The grey tint marks the disabled radio buttons. The else branch restores the theme
            // color.
            radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
        } else {

            presentAddressEditText.setEnabled(true);
            phoneNumberEditText.setEnabled(true);
            natureOfBusinessDropdown.setEnabled(true);

            radioYes.setEnabled(true);
            radioNo.setEnabled(true);

            radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }
    }

    /**
     * A null list leaves the dropdown text as it is. An empty list shows "None". In every case the
     * ID starts as "", so nothing counts as selected until the dialog returns a value.
     */
    private void setValueOnNatureOfBusinessDropdown() {
        if (spcl_databaseHandler.getIncidentNatureOfBusinessList() != null) {
            if (spcl_databaseHandler.getIncidentNatureOfBusinessList().size() > 0) {
                natureOfBusinessID = "";
            } else {
                natureOfBusinessDropdown.setText("None");
                natureOfBusinessID = "";
            }
        }

        natureOfBusinessDropdown.setOnClickListener(this);
    }

    /**
     * Each address edit is trimmed, kept for setUserVisibleHint, and posted to other EventBus
     * subscribers as a PresentAddressDetails event.
     */
    public void textWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getPresentAddress = presentAddressEditText.getText().toString().trim();
                EventBus.getDefault().post(new PresentAddressDetails(getPresentAddress));
            }
        };

        initializeTextWatchers(textWatcher);
    }

    private void initializeTextWatchers(TextWatcher textWatchers) {
        presentAddressEditText.addTextChangedListener(textWatchers);
    }

    /**
     * globalColor must be a string Color.parseColor accepts, such as "#RRGGBB". Otherwise
     * IllegalArgumentException is thrown while the view is being built.
     */
    public void applyTheme(String globalColor) {

        //Dynamically change header color
        spcl_universalFunctions.toolBarBgColor(getActivity(), globalColor);

        radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(globalColor)));
        radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(globalColor)));

    }

    @Override
    public void update(Observable o, Object arg) {
    }

    @Override
    public void onClick(View v) {
        // Tapping either the whole row or the value text opens the same picker.
        switch (v.getId()) {
            case R.id.natureOfBusinessLayout:
            case R.id.natureOfBusinessValue:
                if (openBottomSheet) {
                    openBottomSheet = false;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Nature Of Business");

                    NatureOfBusinessFragment natureOfBusinessFragment = new NatureOfBusinessFragment();
                    natureOfBusinessFragment.setArguments(bundle);
                    // The target fragment and request code 101 route the dialog's chosen name and
                    // ID back to this fragment's onActivityResult.
                    natureOfBusinessFragment.setTargetFragment(this, 101);
                    natureOfBusinessFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    natureOfBusinessFragment.show(mFragmentManager, "Select Nature Of Business");
                    // The guard is reset 500 ms after the dialog is shown. For example, a double
                    // tap 200 ms apart opens one dialog, not two.
                    makeBottomSheetTrue();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled, and resultCode is not checked. The Intent must be
        // non-null and carry natureOfBusinessName and natureOfBusinessID.
        switch (requestCode) {
            case 101:
                natureOfBusinessDropdown.setText(data.getStringExtra("natureOfBusinessName"));
                natureOfBusinessID = data.getStringExtra("natureOfBusinessID");

                System.out.println("NatureOfBusiness Name :- " + data.getStringExtra("natureOfBusinessName"));
                System.out.println("NatureOfBusiness ID :- " + natureOfBusinessID);

                break;
        }
    }

    private void makeBottomSheetTrue() {
        // A Handler created without a Looper uses the current thread's looper. This is the main
        // thread here, since it is called from onClick.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openBottomSheet = true;
            }
        }, 500);
    }

    /**
     * When the pager hides this page, the entered values are written into the shared request,
     * which is later sent. The null check covers calls made before onCreateView has fetched the
     * model.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {
            // Fragment is about to hide: store the entered values in the request
            if (incidentReportingCreateRequest != null) {

                // The literal "null" is treated the same as no choice, giving ID 0. Any other
                // value goes through Integer.parseInt, for example "7" becomes 7, and non-numeric
                // text would throw NumberFormatException.
                if (natureOfBusinessID == null || natureOfBusinessID.isEmpty() || natureOfBusinessID.equals("null") ) {
                    incidentReportingCreateRequest.setNatureofBusinessId(0);
                }
                else{
                    incidentReportingCreateRequest.setNatureofBusinessId(Integer.parseInt(natureOfBusinessID));
                }

                // If neither radio button is checked, the request keeps its earlier hospitalized
                // value.
                if(radioYes.isChecked()){
                    incidentReportingCreateRequest.setPersonHospitalized(true);
                }

                if(radioNo.isChecked()){
                    incidentReportingCreateRequest.setPersonHospitalized(false);
                }

                // The raw text is stored, so unlike the watcher's value it may keep leading or
                // trailing spaces.
                String tempNumberValue = phoneNumberEditText.getText().toString();

                if (tempNumberValue.isEmpty()) {
                    incidentReportingCreateRequest.setPhone("");
                } else {
                    incidentReportingCreateRequest.setPhone(tempNumberValue);
                }

                // This is the value kept by the address watcher. It is null if the address was
                // never edited.
                incidentReportingCreateRequest.setPresentAddress(getPresentAddress);

            }
        }
    }

    /**
     * Turns raw touch events into horizontal swipe callbacks through a GestureDetector. A left
     * swipe moves forward and a right swipe moves back.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        /**
         * For the two types whose fields are disabled, the page moves on without checking the
         * phone. Any other type, or none received yet, goes through the phone check.
         */
        public void onSwipeLeft() {
            if (selectedTypeValue != null) {
                if (selectedTypeValue.equals("Near Miss") || selectedTypeValue.equals("Dangerous Occurrence")) {
                    switchToNextFragment.SwitchToNextFragment();
                } else {
                    checkAllFieldsForForthPage();
                }
            } else {
                checkAllFieldsForForthPage();
            }
        }

        /**
         * The null check allows a swipe that arrives before onAttach has set the callback.
         */
        public void onSwipeRight() {
            if (switchToPreviousFragment != null) {
                switchToPreviousFragment.SwitchToPreviousFragment();
            }
        }

        /**
         * The detector's result is returned, so the touch is consumed only when the detector
         * reports it handled the event.
         */
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true on the first touch keeps the detector getting the rest of the
             * gesture. With false, the view would not be sent later events and no fling would be
             * seen.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The starting event can be null, for example when the down event was not passed
                // to this detector. Then no swipe is reported.
                if (e1 != null && e2 != null) {
                    float diffY = e2.getY() - e1.getY();
                    float diffX = e2.getX() - e1.getX();
                    // The move must be mostly horizontal, cover more than 100 px and be faster
                    // than 100 px/s. For example, a move from (300,500) to (120,540) at -900 px/s
                    // gives diffX -180 and diffY 40, which is a left swipe. A 60 px move is
                    // ignored.
                    if (Math.abs(diffX) > Math.abs(diffY)
                            && Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                            Log.d("onSwipeRight", "onSwipeRight");
                        } else {
                            onSwipeLeft();
                            Log.d("onSwipeRight", "onSwipeLeft");
                        }
                        // True tells the detector the fling was used as a swipe. Any other fling
                        // returns false.
                        return true;
                    }
                }
                return false;
            }
        }
    }
}

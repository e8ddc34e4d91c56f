/*
 * Edit screen for the second injured-person tab of an incident, covering present address, phone
 * number, nature of business and whether the person was hospitalized. It reads and writes the
 * shared UpdateIncidentReportingRequestModel held by the application object. EventBus events for
 * the chosen incident type and the applicable or not-applicable choice refill the fields and
 * decide which of them can be edited. Typed address and phone values go to the parent fragment as
 * they change, and the view state is copied back into the model when the tab becomes invisible.
 * Horizontal swipes ask the parent to move to the previous or next tab, with a phone check before
 * moving forward.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import zenvario.spcl.mobileapp.model.incidentReporting.UpdateIncidentReportingRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.NotApplicableButtonClickEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.PresentAddressDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.RadioButtonEventData;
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

public class Edit_IncidentInjuredPersonDetailsTabTwoFragment extends Fragment implements Observer, View.OnClickListener {


    private View view;
    private LinearLayout mainViewLayout;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private CustomTextView presentAddress;
    private LinearLayout presentAddressDetailsLayout;
    private TextWatcher textWatcher;
    /**
     * Parent fragment callback, set in onAttach. Both text watchers call it on every edit, so it
     * must be set before they are attached in onCreateView.
     */
    private GetValueForValidationForForthScreen getValueForValidationForForthScreen;
    private CustomTextView injuredPersonDetailsTitle;
    private ScrollView injuredPersonScrollView;
    private CustomTextView txtIsPersonHospitalizedLabel;
    /**
     * Parent callbacks for tab navigation, set in onAttach and called from the swipe listener and
     * the phone check.
     */
    private SwitchToNextFragment switchToNextFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;
    private RadioGroup isPersonHospitalized;
    private RadioButton radioYes, radioNo;

    /**
     * Hold the last address and phone text loaded from the model or, for the address, typed by the
     * user; setUserVisibleHint writes the address value back to the model.
     */
    String getPresentAddress, getPhoneNumber;
    /**
     * Trimmed phone text kept by the phone watcher; it stays null until the phone field first
     * changes and is the only input to checkIfAllFieldsAreFilledForThirdPage.
     */
    private String getPhoneNumberValue;
    private Context context = getActivity();
    private long mLastClickTime = 0;
    private LinearLayout isPersonHospitalizeLayout;
    private RelativeLayout mainRelativeLayout;
    private ArrayList<ReportOfModel> reportOfModelArrayList = new ArrayList<>();
    /**
     * Becomes true only when a RadioButtonEventData arrives with its clicked flag set; every other
     * event path resets it to false. It selects the middle branch of
     * disableScreenOnSelectionOfType.
     */
    private Boolean applicableButtonClickEvent = false;
    /**
     * Last non-blank incident type received, or "" after a blank one, or null before any event;
     * onSwipeLeft compares it against the two types that skip phone validation.
     */
    private String selectedTypeValue;
    private UpdateIncidentReportingRequestModel updateIncidentReportingRequestModel;
    private IncidentReportingCreateRequestModel incidentReportingCreateRequest;
    private LinearLayout rlCardMainInjuredTabTwoLayout;
    private CustomEditText presentAddressEditText;
    private CustomTextView natureOfBusinessDropdown;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private FragmentManager mFragmentManager;
    private NatureOfBusinessAdapter natureOfBusinessAdapter;
    private CustomEditText phoneNumberEditText;
    /**
     * Nature-of-business id as text, taken from a list match or from the dialog result; it is
     * parsed with Integer.parseInt when the tab hides, so it must hold digits.
     */
    private String natureOfBusinessID;
    /**
     * Guards the nature-of-business dialog: cleared when the dialog opens and restored 500 ms
     * later by makeBottomSheetTrue, so a quick double tap opens only one dialog.
     */
    private boolean openBottomSheet = true;
    private LinearLayout natureOfBusinessLayout;
    private LinearLayout phoneNumberLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration lasts from onCreate to onDestroy. The @Subscribe handlers below use the
        // views found in onCreateView, so they assume that method has already run.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Declared here but not assigned anywhere in this class.
     */
    private CreateIncidentReportingModel createIncidentReportingModel;

    /**
     * Posts a delayed task on a Handler bound to the calling thread's looper, which is the main
     * thread when called from onClick. It re-enables the dialog 500 ms after it was opened.
     */
    private void makeBottomSheetTrue() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Allow the bottom sheet to be opened again
                openBottomSheet = true;
            }
        }, 500);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_incident_edit_injured_person_details_tab_two, container, false);

        mFragmentManager = getFragmentManager();
        mFragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        updateIncidentReportingRequestModel = spcl_application.getUpdateIncidentReportingRequestModel();
        // Registers with both shared models; update() is empty, and the registrations are removed
        // in onDestroyView.
        updateIncidentReportingRequestModel.addObserver(this);

        incidentReportingCreateRequest = spcl_application.getIncidentReportingCreateRequestModel();
        incidentReportingCreateRequest.addObserver(this);

        colorTheme = spcl_universalFunctions.globalTheme();
        initializeUI();
        textWatcher();
        phoneNumberTextWatcher();
        applyTheme(this.colorTheme);



        // Each container gets its own swipe listener, so a fling that starts on the card, the
        // inner layout or the scroll view is detected.
        mainRelativeLayout = (RelativeLayout) view.findViewById(R.id.cardLayout);
        mainRelativeLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        rlCardMainInjuredTabTwoLayout = (LinearLayout) view.findViewById(R.id.rlCardMainTabTwoLayout);
        rlCardMainInjuredTabTwoLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        injuredPersonScrollView = (ScrollView) view.findViewById(R.id.scrollViewTabTwo);
        injuredPersonScrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        mainViewLayout = (LinearLayout) view.findViewById(R.id.viewLayout);
        mainViewLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        // Initial radio choice comes from the model's hospitalized flag. The choice is read back
        // only when the tab hides.
        if (updateIncidentReportingRequestModel.isPersonHospitalized()) {
            radioYes.setChecked(true);
        } else {
            radioNo.setChecked(true);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the observers added in onCreateView, so the application-scoped models stop
        // referring to this fragment once its view is gone.
        updateIncidentReportingRequestModel.deleteObserver(this);
        incidentReportingCreateRequest.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Finds every view and sets up hint, title colour and required-field label. It ends with
     * setTheApplicable, which needs all of these views to be found already.
     */
    private void initializeUI() {

        presentAddress = (CustomTextView) view.findViewById(R.id.textView_Present_Address_Label);
        presentAddressDetailsLayout = (LinearLayout) view.findViewById(R.id.presentAddressDetailsLayout);
        natureOfBusinessLayout = (LinearLayout) view.findViewById(R.id.natureOfBusinessLayout);
        natureOfBusinessLayout.setOnClickListener(this);

        natureOfBusinessDropdown =(CustomTextView) view.findViewById(R.id.natureOfBusinessValue);
        natureOfBusinessDropdown.setHint("Select");
        // Grey hint shown while no nature of business is chosen; the same grey is used later for
        // read-only radio tints.
        natureOfBusinessDropdown.setHintTextColor(Color.parseColor("#c2c2c2"));
        presentAddressEditText = (CustomEditText) view.findViewById(R.id.presentAddressValue);
        phoneNumberEditText = (CustomEditText) view.findViewById(R.id.phoneNumberValue);
        phoneNumberLayout = (LinearLayout) view.findViewById(R.id.phoneNumberLayout);

        injuredPersonDetailsTitle = (CustomTextView) view.findViewById(R.id.injuredPersonDetailsTitle);
        injuredPersonDetailsTitle.setTextColor(Color.parseColor(colorTheme));


        txtIsPersonHospitalizedLabel = (CustomTextView) view.findViewById(R.id.textView_Is_Person_Hospitalized_label);
        // Marks the hospitalized question as required by passing its label text through
        // setCompulsoryAsterisk.
        String str = spcl_universalFunctions.setCompulsoryAsterisk(txtIsPersonHospitalizedLabel.getText().toString().trim()).toString();
        txtIsPersonHospitalizedLabel.setText(str);

        isPersonHospitalized = (RadioGroup) view.findViewById(R.id.isPersonHospitalized);
        // The attached listener has an empty body. The checked radio is read directly in
        // setUserVisibleHint instead.
        isPersonHospitalized.setOnCheckedChangeListener(groupCheckChangeListener);
        radioYes = (RadioButton) view.findViewById(R.id.radioYes);
        radioNo = (RadioButton) view.findViewById(R.id.radioNo);

        isPersonHospitalizeLayout = (LinearLayout) view.findViewById(R.id.isPersonHospitalizedLayout);



        setTheApplicable();

    }

    /**
     * Called once from initializeUI. The name is trimmed before the case-sensitive comparison, so
     * " Applicable " also enables the fields, and the radios get the theme tint.
     */
    private void setTheApplicable()
    {


        // Only an applicability name of exactly "Applicable" enables the fields. Nothing is
        // disabled when it does not match. The name must not be null.
        if ((updateIncidentReportingRequestModel.getInvestigationApplicabilityName().trim()).equals("Applicable")) {
            presentAddressEditText.setEnabled(true);
            presentAddressDetailsLayout.setEnabled(true);
            presentAddressEditText.setTextColor(Color.BLACK);

            phoneNumberEditText.setEnabled(true);
            phoneNumberLayout.setEnabled(true);
            phoneNumberEditText.setTextColor(Color.BLACK);


            natureOfBusinessDropdown.setEnabled(true);
            natureOfBusinessLayout.setEnabled(true);
            natureOfBusinessDropdown.setTextColor(Color.BLACK);


            radioYes.setEnabled(true);
            radioYes.setClickable(true);
            radioNo.setEnabled(true);
            radioNo.setClickable(true);
            radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }
    }

    /**
     * Has no effect on a change of selection.
     */
    RadioGroup.OnCheckedChangeListener groupCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
        }

    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotApplicableButtonClickValue(NotApplicableButtonClickEventData notApplicableButtonClickEventData) {

        if (notApplicableButtonClickEventData.getNotApplicableRadioButtonClicked() == true) {

            applicableButtonClickEvent = false;
            phoneNumberEditText.setText("");
            presentAddressEditText.setText("");
            natureOfBusinessDropdown.setText("");
            radioYes.setChecked(true);
            EnableViewForNearMissAndDangerousOccurrence(applicableButtonClickEvent);

        }
        else
        {
            applicableButtonClickEvent = false;
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Creates the phone watcher and attaches it at once. It reuses the textWatcher field, which
     * therefore ends up pointing to this watcher, while the address watcher created earlier stays
     * attached to its own field.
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
                // setText on the phone field also triggers this, so values loaded from the model
                // reach getPhoneNumberValue and the parent as well as typed ones. For example "
                // 98765 " becomes "98765".
                getPhoneNumberValue = phoneNumberEditText.getText().toString().trim();
                getValueForValidationForForthScreen.getPhoneNumberValue(getPhoneNumberValue);
            }
        };

        initializePhoneNumberTextWatchers(textWatcher);
    }

    private void initializePhoneNumberTextWatchers(TextWatcher mTextWatcher) {
        phoneNumberEditText.addTextChangedListener(mTextWatcher);
    }

    /**
     * Fills the fields from the model. If the report is not yet submitted the fields stay editable
     * and nature of business is looked up in the local list by id. If it is submitted, each field
     * is filled from stored names and greyed out with the read-only colour.
     */
    private void setValueOnViewFromAPI() {


        if (updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue() == false) {


            getPresentAddress = checkNullValue(updateIncidentReportingRequestModel.getPresentAddress());
            presentAddressEditText.setText(getPresentAddress);

            getPhoneNumber = updateIncidentReportingRequestModel.getPhone();
            phoneNumberEditText.setText(getPhoneNumber);

            int natureOfBusinessId = updateIncidentReportingRequestModel.getNatureofBusinessId();

            // Every list entry rewrites the label: a matching id sets the list name and
            // natureOfBusinessID, and a non-matching entry sets the model's stored name. The text
            // that remains therefore comes from the last entry checked.
            if (spcl_databaseHandler.getIncidentNatureOfBusinessList()!=null) {
                for (int i = 0; i < spcl_databaseHandler.getIncidentNatureOfBusinessList().size(); i++) {
                    if (String.valueOf(natureOfBusinessId).equalsIgnoreCase(spcl_databaseHandler.getIncidentNatureOfBusinessList().get(i).getNatureOfBusinessID())) {
                        natureOfBusinessDropdown.setText(spcl_databaseHandler.getIncidentNatureOfBusinessList().get(i).getNatureOfBusinessName());
                        natureOfBusinessID = spcl_databaseHandler.getIncidentNatureOfBusinessList().get(i).getNatureOfBusinessID();

                    } else {
                        String getNatureOfBusinessName = checkNullValue(updateIncidentReportingRequestModel.getNatureofBusinessname());
                        natureOfBusinessDropdown.setText(getNatureOfBusinessName);
                    }
                }
            }
            natureOfBusinessDropdown.setOnClickListener(this);
            if (updateIncidentReportingRequestModel.isPersonHospitalized()) {
                radioYes.setChecked(true);
            } else {
                radioNo.setChecked(true);
            }

        }

        else {

            // Submitted branch: the stored name is shown without a list lookup, and
            // natureOfBusinessID is left unchanged.
            getPresentAddress = checkNullValue(updateIncidentReportingRequestModel.getPresentAddress());
            presentAddressEditText.setText(getPresentAddress);
            presentAddressEditText.setEnabled(false);
            presentAddressDetailsLayout.setEnabled(false);
            presentAddressEditText.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

            getPhoneNumber = updateIncidentReportingRequestModel.getPhone();
            phoneNumberEditText.setText(getPhoneNumber);
            phoneNumberEditText.setEnabled(false);
            phoneNumberLayout.setEnabled(false);
            phoneNumberEditText.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

            String getNatureOfBusinessName = checkNullValue(updateIncidentReportingRequestModel.getNatureofBusinessname());
            natureOfBusinessDropdown.setText(getNatureOfBusinessName);
            natureOfBusinessDropdown.setEnabled(false);
            natureOfBusinessLayout.setEnabled(false);
            natureOfBusinessDropdown.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

            radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            radioYes.setEnabled(false);
            radioYes.setClickable(false);
            radioYes.setEnabled(false);
            radioNo.setClickable(false);


        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getApplicableButtonClickValue(RadioButtonEventData getAPIValue) {


        if (getAPIValue.getRadioButtonClicked() == true) {

            applicableButtonClickEvent = getAPIValue.getRadioButtonClicked();
            updateIncidentReportingRequestModel.setPhone("");
            phoneNumberEditText.setText("");
            presentAddressEditText.setText("");
            natureOfBusinessDropdown.setText("");
            radioYes.setChecked(true);
             updateIncidentReportingRequestModel.setInvestigationApplicabilityName("Applicable");
            updateIncidentReportingRequestModel.setDangerousOccurrenceIds(getAPIValue.getIsApplicable());
            System.out.println("THIS IS DANOCR:"+updateIncidentReportingRequestModel.getDangerousOccurrenceIds());

            EnableViewForNearMissAndDangerousOccurrence(applicableButtonClickEvent);
        }
        else
        {
            applicableButtonClickEvent = false;
        }
    }

    /**
     * true enables all inputs, sets black text and applies the theme tint to the radios. false
     * disables them but changes only the nature-of-business text colour and leaves the radio tint
     * as it is.
     */
    private void EnableViewForNearMissAndDangerousOccurrence(Boolean applicableButtonClickEvent)
    {

        if(applicableButtonClickEvent)

        {
            presentAddressEditText.setEnabled(true);
            presentAddressDetailsLayout.setEnabled(true);
            presentAddressEditText.setTextColor(Color.BLACK);

            phoneNumberEditText.setEnabled(true);
            phoneNumberLayout.setEnabled(true);
            phoneNumberEditText.setTextColor(Color.BLACK);

            natureOfBusinessDropdown.setEnabled(true);
            natureOfBusinessLayout.setEnabled(true);
            natureOfBusinessDropdown.setTextColor(Color.BLACK);

            radioYes.setEnabled(true);
            radioYes.setClickable(true);
            radioNo.setEnabled(true);
            radioNo.setClickable(true);
            radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));


        }
        else {

            presentAddressEditText.setEnabled(false);
            presentAddressDetailsLayout.setEnabled(false);

            phoneNumberEditText.setEnabled(false);
            phoneNumberLayout.setEnabled(false);

            natureOfBusinessDropdown.setEnabled(false);
            natureOfBusinessLayout.setEnabled(false);
            natureOfBusinessDropdown.setTextColor(Color.BLACK);

            radioYes.setEnabled(false);
            radioYes.setClickable(false);
            radioNo.setEnabled(false);
            radioNo.setClickable(false);
        }

    }

    /**
     * Phone is optional. If it is null or empty the tab advances. A non-empty value must pass
     * validateFieldForNumber: "9876543210" advances, while "98765" shows a toast and stays on this
     * tab.
     */
    private void checkIfAllFieldsAreFilledForThirdPage() {

        if (getPhoneNumberValue != null) {
            if (getPhoneNumberValue.length() > 0) {
                if (validateFieldForNumber(getPhoneNumberValue, "Please enter valid phone no")) {
                    switchToNextFragment.SwitchToNextFragment();
                }
            }
            else
            {
                switchToNextFragment.SwitchToNextFragment();
            }
        }
        else
        {

            switchToNextFragment.SwitchToNextFragment();


        }
    }


    /**
     * matches() tests the whole string, so exactly ten ASCII digits pass. "+919876543210" (13
     * characters) and "98765 43210" (inner space) both fail and show toastMsg.
     */
    private boolean validateFieldForNumber(String getTextFromField, String toastMsg) {

        if (!getTextFromField.matches("[0-9]{10}")) {
            GlobalToast toast = new GlobalToast();
            toast.showToastMessage(getActivity(), toastMsg);
            return false;
        }

        return true;
    }

    /**
     * Maps both null and the literal text "null" to "". The comparison is case-sensitive, so
     * "NULL" is returned unchanged.
     */
    private String checkNullValue(String getValue) {
        if (getValue != null) {
            if (getValue.equals("null")) {
                return "";
            } else {
                return getValue;
            }
        } else {
            return "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedTypeValue(TypeEventData typeEventData) {

        if (!typeEventData.getTypeValue().trim().isEmpty()) {

            selectedTypeValue = typeEventData.getTypeValue();
            disableScreenOnSelectionOfType(selectedTypeValue);
        } else {
            selectedTypeValue = "";
        }
    }

    /**
     * Three cases by type. Any type other than Near Miss and Dangerous Occurrence, or those two
     * while the applicable flag is set, reloads the model values and lets the submitted flag
     * decide between editable and read-only. For the two types without the flag, editability also
     * depends on whether the model's applicability name equals "Applicable".
     */
    private void disableScreenOnSelectionOfType(String typeValue) {

        if (!typeValue.equals("Near Miss") && !typeValue.equals("Dangerous Occurrence")) {

            // Not submitted: fields are filled from the model and enabled, and the radios show the
            // model's hospitalized flag.
            if(!updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue()) {

                getPresentAddress = checkNullValue(updateIncidentReportingRequestModel.getPresentAddress());
                presentAddressEditText.setText(getPresentAddress);
                presentAddressEditText.setEnabled(true);

                getPhoneNumber = updateIncidentReportingRequestModel.getPhone();
                phoneNumberEditText.setText(getPhoneNumber);
                phoneNumberEditText.setEnabled(true);

                int natureOfBusinessId = updateIncidentReportingRequestModel.getNatureofBusinessId();

                // Same label lookup as in setValueOnViewFromAPI, where the last list entry decides
                // the final text.
                if (spcl_databaseHandler.getIncidentNatureOfBusinessList()!=null) {
                    for (int i = 0; i < spcl_databaseHandler.getIncidentNatureOfBusinessList().size(); i++) {
                        if (String.valueOf(natureOfBusinessId).equalsIgnoreCase(spcl_databaseHandler.getIncidentNatureOfBusinessList().get(i).getNatureOfBusinessID())) {
                            natureOfBusinessDropdown.setText(spcl_databaseHandler.getIncidentNatureOfBusinessList().get(i).getNatureOfBusinessName());
                            natureOfBusinessID = spcl_databaseHandler.getIncidentNatureOfBusinessList().get(i).getNatureOfBusinessID();

                        } else {
                            String getNatureOfBusinessName = checkNullValue(updateIncidentReportingRequestModel.getNatureofBusinessname());
                            natureOfBusinessDropdown.setText(getNatureOfBusinessName);
                        }
                    }
                }
                natureOfBusinessDropdown.setEnabled(true);

                natureOfBusinessDropdown.setOnClickListener(this);


                radioYes.setEnabled(true);
                radioYes.setClickable(true);
                radioNo.setEnabled(true);
                radioNo.setClickable(true);
                radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                if (updateIncidentReportingRequestModel.isPersonHospitalized()) {
                    radioYes.setChecked(true);
                    radioNo.setChecked(false);
                } else {

                    radioNo.setChecked(true);
                    radioYes.setChecked(false);
                }
            }

            else
            {
                // Submitted: values are shown read-only in the read-only colour, with stored names
                // used instead of a list lookup.
                getPresentAddress = checkNullValue(updateIncidentReportingRequestModel.getPresentAddress());
                presentAddressEditText.setText(getPresentAddress);
                presentAddressEditText.setEnabled(false);
                presentAddressDetailsLayout.setEnabled(false);
                presentAddressEditText.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

                getPhoneNumber = updateIncidentReportingRequestModel.getPhone();
                phoneNumberEditText.setText(getPhoneNumber);
                phoneNumberEditText.setEnabled(false);
                phoneNumberLayout.setEnabled(false);
                phoneNumberEditText.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

                String getNatureOfBusinessName = checkNullValue(updateIncidentReportingRequestModel.getNatureofBusinessname());
                natureOfBusinessDropdown.setText(getNatureOfBusinessName);
                natureOfBusinessDropdown.setEnabled(false);
                natureOfBusinessLayout.setEnabled(false);

                natureOfBusinessDropdown.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

                radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                radioYes.setEnabled(false);
                radioYes.setClickable(false);
                radioNo.setEnabled(false);

                radioNo.setClickable(false);

                if (updateIncidentReportingRequestModel.isPersonHospitalized()) {
                    radioYes.setChecked(true);
                    radioNo.setChecked(false);
                } else {

                    radioNo.setChecked(true);
                    radioYes.setChecked(false);
                }

            }

        }

        else if (applicableButtonClickEvent) {


            // Near Miss or Dangerous Occurrence with the applicable flag set. Unlike the other
            // branches, the submitted case here tints the radios with the grey hint colour instead
            // of the theme.
            if(!updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue()) {

                getPresentAddress = checkNullValue(updateIncidentReportingRequestModel.getPresentAddress());
                presentAddressEditText.setText(getPresentAddress);
                presentAddressEditText.setEnabled(true);

                getPhoneNumber = updateIncidentReportingRequestModel.getPhone();
                phoneNumberEditText.setText(getPhoneNumber);
                phoneNumberEditText.setEnabled(true);

                int natureOfBusinessId = updateIncidentReportingRequestModel.getNatureofBusinessId();

                if (spcl_databaseHandler.getIncidentNatureOfBusinessList()!=null) {
                    for (int i = 0; i < spcl_databaseHandler.getIncidentNatureOfBusinessList().size(); i++) {
                        if (String.valueOf(natureOfBusinessId).equalsIgnoreCase(spcl_databaseHandler.getIncidentNatureOfBusinessList().get(i).getNatureOfBusinessID())) {
                            natureOfBusinessDropdown.setText(spcl_databaseHandler.getIncidentNatureOfBusinessList().get(i).getNatureOfBusinessName());
                            natureOfBusinessID = spcl_databaseHandler.getIncidentNatureOfBusinessList().get(i).getNatureOfBusinessID();

                        } else {
                            String getNatureOfBusinessName = checkNullValue(updateIncidentReportingRequestModel.getNatureofBusinessname());
                            natureOfBusinessDropdown.setText(getNatureOfBusinessName);
                        }
                    }
                }
                natureOfBusinessDropdown.setEnabled(true);

                natureOfBusinessDropdown.setOnClickListener(this);

                radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                if (updateIncidentReportingRequestModel.isPersonHospitalized()) {
                    radioYes.setChecked(true);
                    radioNo.setChecked(false);
                } else {

                    radioNo.setChecked(true);
                    radioYes.setChecked(false);
                }
            }

            else
            {
                getPresentAddress = checkNullValue(updateIncidentReportingRequestModel.getPresentAddress());
                presentAddressEditText.setText(getPresentAddress);
                presentAddressEditText.setEnabled(false);
                presentAddressDetailsLayout.setEnabled(false);
                presentAddressEditText.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

                getPhoneNumber = updateIncidentReportingRequestModel.getPhone();
                phoneNumberEditText.setText(getPhoneNumber);
                phoneNumberEditText.setEnabled(false);
                phoneNumberLayout.setEnabled(false);
                phoneNumberEditText.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

                String getNatureOfBusinessName = checkNullValue(updateIncidentReportingRequestModel.getNatureofBusinessname());
                natureOfBusinessDropdown.setText(getNatureOfBusinessName);
                natureOfBusinessDropdown.setEnabled(false);
                natureOfBusinessLayout.setEnabled(false);

                natureOfBusinessDropdown.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

                radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                radioYes.setEnabled(false);
                radioYes.setClickable(false);
                radioNo.setEnabled(false);

                radioNo.setClickable(false);

                if (updateIncidentReportingRequestModel.isPersonHospitalized()) {
                    radioYes.setChecked(true);
                    radioNo.setChecked(false);
                } else {

                    radioNo.setChecked(true);
                    radioYes.setChecked(false);
                }

            }

        }

        else {

            // Near Miss or Dangerous Occurrence without the applicable flag. The model's
            // applicability name decides editability, and here it is compared untrimmed, while
            // setTheApplicable trims it.
            if(!updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue()) {
                if (updateIncidentReportingRequestModel.getInvestigationApplicabilityName().equals("Applicable")) {
                    getPresentAddress = checkNullValue(updateIncidentReportingRequestModel.getPresentAddress());
                    presentAddressEditText.setText(getPresentAddress);
                    presentAddressEditText.setEnabled(true);

                    getPhoneNumber = updateIncidentReportingRequestModel.getPhone();
                    phoneNumberEditText.setText(getPhoneNumber);
                    phoneNumberEditText.setEnabled(true);

                    int natureOfBusinessId = updateIncidentReportingRequestModel.getNatureofBusinessId();

                    if (spcl_databaseHandler.getIncidentNatureOfBusinessList()!=null) {
                        for (int i = 0; i < spcl_databaseHandler.getIncidentNatureOfBusinessList().size(); i++) {
                            if (String.valueOf(natureOfBusinessId).equalsIgnoreCase(spcl_databaseHandler.getIncidentNatureOfBusinessList().get(i).getNatureOfBusinessID())) {
                                natureOfBusinessDropdown.setText(spcl_databaseHandler.getIncidentNatureOfBusinessList().get(i).getNatureOfBusinessName());
                                natureOfBusinessID = spcl_databaseHandler.getIncidentNatureOfBusinessList().get(i).getNatureOfBusinessID();

                            } else {
                                String getNatureOfBusinessName = checkNullValue(updateIncidentReportingRequestModel.getNatureofBusinessname());
                                natureOfBusinessDropdown.setText(getNatureOfBusinessName);
                            }
                        }
                    }
                    natureOfBusinessDropdown.setEnabled(true);
                    natureOfBusinessDropdown.setEnabled(true);
                    natureOfBusinessDropdown.setOnClickListener(this);
                    radioYes.setEnabled(true);
                    radioYes.setClickable(true);
                    radioNo.setEnabled(true);
                    radioNo.setClickable(true);
                    radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                    radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                    if (updateIncidentReportingRequestModel.isPersonHospitalized()) {
                        radioYes.setChecked(true);
                        radioNo.setChecked(false);
                    } else {

                        radioNo.setChecked(true);
                        radioYes.setChecked(false);
                    }
                } else {
                    // Not applicable: values are still shown, but address, phone and nature of
                    // business are disabled. The click listener is attached, yet a disabled view
                    // does not deliver clicks.
                    getPresentAddress = checkNullValue(updateIncidentReportingRequestModel.getPresentAddress());
                    presentAddressEditText.setText(getPresentAddress);
                    presentAddressEditText.setEnabled(false);

                    getPhoneNumber = updateIncidentReportingRequestModel.getPhone();
                    phoneNumberEditText.setText(getPhoneNumber);
                    phoneNumberEditText.setEnabled(false);


                    int natureOfBusinessId = updateIncidentReportingRequestModel.getNatureofBusinessId();

                    if (spcl_databaseHandler.getIncidentNatureOfBusinessList()!=null) {
                        for (int i = 0; i < spcl_databaseHandler.getIncidentNatureOfBusinessList().size(); i++) {
                            if (String.valueOf(natureOfBusinessId).equalsIgnoreCase(spcl_databaseHandler.getIncidentNatureOfBusinessList().get(i).getNatureOfBusinessID())) {
                                natureOfBusinessDropdown.setText(spcl_databaseHandler.getIncidentNatureOfBusinessList().get(i).getNatureOfBusinessName());
                                natureOfBusinessID = spcl_databaseHandler.getIncidentNatureOfBusinessList().get(i).getNatureOfBusinessID();

                            } else {
                                String getNatureOfBusinessName = checkNullValue(updateIncidentReportingRequestModel.getNatureofBusinessname());
                                natureOfBusinessDropdown.setText(getNatureOfBusinessName);
                            }
                        }
                    }
                    natureOfBusinessDropdown.setEnabled(false);
                    natureOfBusinessLayout.setEnabled(false);
                    natureOfBusinessDropdown.setOnClickListener(this);

                    radioYes.setEnabled(false);
                    radioYes.setClickable(false);
                    radioNo.setEnabled(false);
                    radioNo.setClickable(false);
                    radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                    radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                    if (updateIncidentReportingRequestModel.isPersonHospitalized()) {
                        radioYes.setChecked(true);
                        radioNo.setChecked(false);
                    } else {

                        radioNo.setChecked(true);
                        radioYes.setChecked(false);
                    }
                }
            }
            else {

                // Submitted: whatever the applicability, every field ends read-only, and the two
                // inner branches differ only in the order of identical steps.
                if (updateIncidentReportingRequestModel.getInvestigationApplicabilityName().equals("Applicable")) {
                    getPresentAddress = checkNullValue(updateIncidentReportingRequestModel.getPresentAddress());
                    presentAddressEditText.setText(getPresentAddress);
                    presentAddressEditText.setEnabled(false);
                    presentAddressDetailsLayout.setEnabled(false);
                    presentAddressEditText.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

                    getPhoneNumber = updateIncidentReportingRequestModel.getPhone();
                    phoneNumberEditText.setText(getPhoneNumber);
                    phoneNumberEditText.setEnabled(false);

                    phoneNumberLayout.setEnabled(false);
                    phoneNumberEditText.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

                    String getNatureOfBusinessName = checkNullValue(updateIncidentReportingRequestModel.getNatureofBusinessname());
                    natureOfBusinessDropdown.setText(getNatureOfBusinessName);
                    natureOfBusinessDropdown.setEnabled(false);
                    natureOfBusinessLayout.setEnabled(false);
                    natureOfBusinessDropdown.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                    radioYes.setEnabled(false);
                    radioYes.setClickable(false);
                    radioNo.setEnabled(false);
                    radioNo.setClickable(false);
                    radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                    radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                    if (updateIncidentReportingRequestModel.isPersonHospitalized()) {
                        radioYes.setChecked(true);
                        radioNo.setChecked(false);
                    } else {

                        radioNo.setChecked(true);
                        radioYes.setChecked(false);
                    }
                } else {
                    getPresentAddress = checkNullValue(updateIncidentReportingRequestModel.getPresentAddress());
                    presentAddressEditText.setText(getPresentAddress);
                    presentAddressEditText.setEnabled(false);
                    presentAddressDetailsLayout.setEnabled(false);
                    presentAddressEditText.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

                    getPhoneNumber = updateIncidentReportingRequestModel.getPhone();
                    phoneNumberEditText.setText(getPhoneNumber);
                    phoneNumberEditText.setEnabled(false);
                    phoneNumberLayout.setEnabled(false);
                    phoneNumberEditText.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

                    String getNatureOfBusinessName = checkNullValue(updateIncidentReportingRequestModel.getNatureofBusinessname());
                    natureOfBusinessDropdown.setText(getNatureOfBusinessName);
                    natureOfBusinessDropdown.setEnabled(false);
                    natureOfBusinessLayout.setEnabled(false);
                    natureOfBusinessDropdown.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                    radioYes.setEnabled(false);
                    radioYes.setClickable(false);
                    radioNo.setEnabled(false);
                    radioNo.setClickable(false);
                    radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                    radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                    if (updateIncidentReportingRequestModel.isPersonHospitalized()) {
                        radioYes.setChecked(true);
                        radioNo.setChecked(false);
                    } else {

                        radioNo.setChecked(true);
                        radioYes.setChecked(false);
                    }
                }

            }

        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (getParentFragment() instanceof GetValueForValidationForForthScreen) {
            getValueForValidationForForthScreen = (GetValueForValidationForForthScreen) getParentFragment();

        } else {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement GetValueForValidationForThirdScreen");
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
     * Creates the address watcher. Each change trims the text, stores it in getPresentAddress,
     * posts a PresentAddressDetails event on EventBus and passes the same value to the parent.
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
                getValueForValidationForForthScreen.getPresentAddressValueValue(getPresentAddress);
            }
        };

        initializeTextWatchers(textWatcher);
    }

    private void initializeTextWatchers(TextWatcher mTextWatcher) {
        presentAddressEditText.addTextChangedListener(mTextWatcher);

    }

    /**
     * str must be a colour string that Color.parseColor accepts, such as "#RRGGBB", otherwise it
     * throws IllegalArgumentException. The toolbar colour is set through the universal functions
     * helper.
     */
    public void applyTheme(String str) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), str);
        radioYes.setButtonTintList(ColorStateList.valueOf(Color.parseColor(str)));
        radioNo.setButtonTintList(ColorStateList.valueOf(Color.parseColor(str)));

    }


    /**
     * Request code that ties the dialog's result to onActivityResult via setTargetFragment.
     */
    private static final int BOTTOM_SHEET_REQUEST_CODE = 101;

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.natureOfBusinessLayout:
            case R.id.natureOfBusinessValue:
                if (openBottomSheet) {
                    openBottomSheet = false;
                    bundle = new Bundle();
                    bundle.putString("title", "Nature Of Business");
                    NatureOfBusinessFragment natureOfBusinessFragment = new NatureOfBusinessFragment();
                    natureOfBusinessFragment.setArguments(bundle);
                    natureOfBusinessFragment.setTargetFragment(this, BOTTOM_SHEET_REQUEST_CODE);
                    natureOfBusinessFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    natureOfBusinessFragment.show(mFragmentManager, "Select Nature Of Business");

                    makeBottomSheetTrue();

                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == BOTTOM_SHEET_REQUEST_CODE) {

            natureOfBusinessDropdown.setText(intent.getStringExtra("natureOfBusinessName"));
            natureOfBusinessID = intent.getStringExtra("natureOfBusinessID");
            System.out.println("NatureOfBusiness Name :- " + intent.getStringExtra("natureOfBusinessName"));
            System.out.println("NatureOfBusiness ID :- " + natureOfBusinessID);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (updateIncidentReportingRequestModel != null) {


                if(applicableButtonClickEvent) {

                    if(natureOfBusinessID!=null) {
                        // Integer.parseInt turns "12" into 12 and throws NumberFormatException for
                        // text that is not a number. A null id leaves the model's value unchanged.
                        updateIncidentReportingRequestModel.setNatureofBusinessId(Integer.parseInt(natureOfBusinessID));
                    }

                    // If neither radio is checked, the model's hospitalized flag keeps its
                    // previous value.
                    if (radioYes.isChecked()) {
                        updateIncidentReportingRequestModel.setPersonHospitalized(true);
                    }
                    if (radioNo.isChecked()) {
                        updateIncidentReportingRequestModel.setPersonHospitalized(false);
                    }

                    if(phoneNumberEditText.getText().toString()!=null) {
                        updateIncidentReportingRequestModel.setPhone(phoneNumberEditText.getText().toString());
                    }
                    else
                    {
                        updateIncidentReportingRequestModel.setPhone(getPhoneNumber);
                    }
                    // getPresentAddress is the trimmed text from the address watcher or, if the
                    // field never changed, the last value loaded from the model.
                    updateIncidentReportingRequestModel.setPresentAddress(getPresentAddress);
                }
                else
                {
                    if(natureOfBusinessID!=null) {
                        updateIncidentReportingRequestModel.setNatureofBusinessId(Integer.parseInt(natureOfBusinessID));
                    }

                    if (radioYes.isChecked()) {
                        updateIncidentReportingRequestModel.setPersonHospitalized(true);
                    }
                    if (radioNo.isChecked()) {
                        updateIncidentReportingRequestModel.setPersonHospitalized(false);
                    }

                    if(phoneNumberEditText.getText().toString()!=null) {
                        updateIncidentReportingRequestModel.setPhone(phoneNumberEditText.getText().toString());
                    }
                    else
                    {
                        updateIncidentReportingRequestModel.setPhone(getPhoneNumber);
                    }
                    updateIncidentReportingRequestModel.setPresentAddress(getPresentAddress);
                }
            }
        }
    }

    /**
     * Implemented by the parent fragment, which receives the trimmed address and phone text on
     * every change.
     */
    public interface GetValueForValidationForForthScreen {
        void getPresentAddressValueValue(String value);

        void getPhoneNumberValue(String value);
    }


    /**
     * Turns horizontal flings on the attached views into tab navigation: a right swipe goes back,
     * and a left swipe goes forward after the checks in onSwipeLeft.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds are 100: the distance in pixels and the speed in pixels per second
             * along the x axis.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true for the down event lets the detector keep following the gesture
                // so that onFling can be reported.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                if (e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0) {
                            onSwipeRight();
                            Log.d("onSwipeRight", "onSwipeRight");
                        } else {
                            onSwipeLeft();
                            Log.d("onSwipeRight", "onSwipeLeft");
                        }
                        return true;
                    }
                }
                return result;
            }
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returns what the detector reports, so a touch counts as handled whenever the
            // detector handles it.
            return gestureDetector.onTouchEvent(event);
        }

        public void onSwipeRight() {

            if (switchToPreviousFragment != null) {
                switchToPreviousFragment.SwitchToPreviousFragment();
            }
        }

        /**
         * For Near Miss and Dangerous Occurrence the tab advances without checking the phone.
         * Every other type, including none yet received, goes through the ten-digit phone check
         * first.
         */
        public void onSwipeLeft() {
            if (selectedTypeValue != null) {

                if (selectedTypeValue.equals("Near Miss") || selectedTypeValue.equals("Dangerous Occurrence") ) {
                    switchToNextFragment.SwitchToNextFragment();
                } else {
                    checkIfAllFieldsAreFilledForThirdPage();
                }
            } else {
                checkIfAllFieldsAreFilledForThirdPage();
            }
        }
    }
}

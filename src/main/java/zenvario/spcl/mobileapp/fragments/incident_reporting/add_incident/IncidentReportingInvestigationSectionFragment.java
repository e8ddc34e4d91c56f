/*
 * Drives the investigation step of a multi-step incident report: root cause and corrective action
 * text, an HSE officer chosen from a dialog, and incident cause and investigation radio choices.
 * Values chosen in other steps arrive as EventBus events and are kept in string fields; edits to
 * the two text boxes are posted to EventBus too and read back by this fragment's own subscribers.
 * When offline, submitting checks every collected value in a fixed order, saves part of them
 * locally, clears the lastSync preference and goes back. Back presses notify the parent fragment,
 * which must implement OnDataPassListener.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.IncidentReportOfAdapter;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.CauseOfIncidentAdapter;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.IncidentInjuredPersonStatusAdapter;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.IncidentStatusAfterFirstAidAdapter;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.IncidentHSEOfficerFragment;
import zenvario.spcl.mobileapp.model.CauseOfInjuryModel;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestForOfflineData;
import zenvario.spcl.mobileapp.model.incidentReporting.InjuredPersonModel;
import zenvario.spcl.mobileapp.model.incidentReporting.StatusAfterFirstAidModel;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.CorrectiveActionDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.FunctionEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.IncidentDateAndTimeDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.IncidentInjuredPersonName;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.LevelEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.PresentAddressDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.ProjectEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.RegionEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.RootCauseDetails;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.TypeEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.VerticalEventData;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Connectivity;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncidentReportingInvestigationSectionFragment extends Fragment implements View.OnClickListener{
    private View view;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    String colorTheme;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private TextWatcher textWatcher;
    private FragmentManager fragmentManager;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private CardView cardView;
    private RelativeLayout imageViewNext;
    private RelativeLayout currentPagePreviousButton;
    private LinearLayout typeSelectedLayout;
    private LinearLayout hseOfficerLayout;
    private LinearLayout injuredPersonLayout;
    /**
     * A new random id is assigned each time the view is created, so it does not survive view
     * recreation.
     */
    private String GUID = "";
    private List<IncidentReportingCreateRequestForOfflineData> addDataForOffline = new ArrayList<>();
    /**
     * These four strings hold the text of the last radio button clicked in each group; accident's
     * text is also set at setup because that button starts checked.
     */
    private String detailedInvestigationApplicable;
    private String detailedInvestigationNotApplicable;
    private String incidentCauseTypeAccident;
    private String incidentCauseTypeNatural;

    private ArrayList<CauseOfInjuryModel> causeOfInjuryModelArrayList = new ArrayList<>();
    private ArrayList<ReportOfModel> reportOfModelArrayList = new ArrayList<>();
    private ArrayList<StatusAfterFirstAidModel> statusAfterFirstAidArrayList = new ArrayList<>();
    private ArrayList<InjuredPersonModel> injuredPersonArrayList = new ArrayList<>();


    private CauseOfIncidentAdapter causeOfIncidentAdapter;
    private IncidentReportOfAdapter incidentReportOfAdapter;
    private IncidentStatusAfterFirstAidAdapter statusAfterFirstAidAdapter;
    private IncidentInjuredPersonStatusAdapter injuredPersonAdapter;

    private Button button;

    private RelativeLayout previous_button;
    private RelativeLayout submitButtonImageView;
    /**
     * Implemented by the parent fragment and called on back press so the parent can react when the
     * user leaves this step.
     */
    public interface OnDataPassListener {
        void onDataPassed();
    }

    /**
     * Assigned in onAttach from the parent fragment; sendDataToParent guards against it being
     * null.
     */
    private OnDataPassListener dataPassListener;

    private RelativeLayout submitButtonLayout;
    private CustomTextView submit_button;
    private CustomTextView statusAfterFirstAid;
    private CustomTextView injuredPersonNameValue;
    private CustomTextView  correctiveActionLabel;
    private CustomEditText correctiveActionValue;
    private CustomTextView   rootCauseLabel;
    private CustomEditText rootCauseValue;

    private CustomTextView hseOfficerNameValue;
    private RadioGroup incidentCauseRadioButton;
    private RadioButton radioButtonApplicable;
    private RadioButton radioButtonNonApplicable;
    private RadioButton radioAccident;
    private RadioButton radioNatural;
    private RadioButton radioApplicable;
    private RadioButton radioNotApplicable;

    private Spinner spinnerReportOf;
    private Spinner spinnerStatusAfterFirstAid;
    private Spinner spinnerInjuredPerson;

    private CardView lastScreenCardView;

    private Spinner spinnerCauseOfInjury;
    private Spinner spinner_selected_type;
    private CustomTextView selected_type_label;

    private CustomTextView   typeSelectedValue;

    private ViewPager mPager;

    private CustomTextView primaryInvestigationSectionHeader;

    String shade_One;
    String shade_Two;
    String shade_Three;
    String shade_Four;
    String shade_Five;
    String shade_Six;

    /**
     * Function and level start with non-empty defaults, so validation passes for them even if no
     * FunctionEventData or LevelEventData event is ever received.
     */
    private String selectedIncidentFunctionValue = "HSE";
    private String selectedIncidentLevelValue = "Project";
    /**
     * The remaining selected values stay null until their event arrives; null and empty both fail
     * validateField.
     */
    private String selectedIncidentVerticalValue;
    private String selectedIncidentRegionValue;
    private String selectedIncidentProjectValue;
    private String selectedIncidentTypeValue;
    private String selectedIncidentDateAndTimeValue;
    private String selectedIncidentInjuredPersonName;
    private String selectedInjuredPersonPresentAddress;
    private String selectedRootCauseValue;
    private String selectedCorrectiveActionValue;

    private String selectedInjuredPersonDepartmentName;
    private String stringSelectedType;
    /**
     * Reset to false at the start of checkValidation and set true only when all eleven checks
     * pass; the submit branch reads it right after.
     */
    private boolean isReportValid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets events posted by sibling steps before this fragment is resumed
        // still reach it; onResume re-registers only after onPause has unregistered.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_incident_reporting_invastigation_section, container, false);
        // colorTheme must be read before initializeUI and initializeRadioButton, which both parse
        // it as a color.
        colorTheme = spcl_universalFunctions.globalTheme();

        fragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // initializeUI has to run after inflation, and textWatcher after initializeUI, because
        // each step uses views found by the previous one.
        GUID = UUID.randomUUID().toString();
        initializeUI();

        // The DAO results are cast to ArrayList, so this depends on the handler returning
        // ArrayList instances.
        reportOfModelArrayList = (ArrayList<ReportOfModel>) spcl_databaseHandler.getAllReportOf();
        causeOfInjuryModelArrayList = (ArrayList<CauseOfInjuryModel>) spcl_databaseHandler.getAllInjuryCause();


        initializeRadioButton();

        textWatcher();

        // Tied to the view lifecycle owner so the callback is removed when the view is destroyed;
        // while enabled it replaces the default back action with a notice to the parent.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                sendDataToParent();
            }
        });

        hseOfficerNameValue.setOnClickListener(this);
        injuredPersonNameValue.setOnClickListener(this);
        return view;
    }

    /**
     * Finds the views, marks the root cause and corrective action labels as compulsory by passing
     * their current text through setCompulsoryAsterisk, and applies the theme color and grey
     * "Select" hints.
     */
    private void initializeUI() {

        cardView = (CardView)view.findViewById(R.id.cardView);
        cardView.setVisibility(View.VISIBLE);
        submit_button = (CustomTextView) view.findViewById(R.id.submit_button);
        statusAfterFirstAid = (CustomTextView) view.findViewById(R.id.statusAfterFirstAidLabel);
        hseOfficerNameValue = (CustomTextView) view.findViewById(R.id.HSEPersonNameValue);
        hseOfficerNameValue.setHint("Select");
        hseOfficerNameValue.setHintTextColor(Color.parseColor("#c2c2c2"));
        injuredPersonNameValue = (CustomTextView) view.findViewById(R.id.injuredPersonNameValue);
        injuredPersonNameValue.setHint("Select");
        injuredPersonNameValue.setHintTextColor(Color.parseColor("#c2c2c2"));
        rootCauseLabel = (CustomTextView)  view.findViewById(R.id.root_cause_Label);
        rootCauseLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(rootCauseLabel.getText().toString().trim()));
        rootCauseValue = (CustomEditText) view.findViewById(R.id.rootCauseValue);
        correctiveActionLabel = (CustomTextView)  view.findViewById(R.id.corrective_action_Label);
        correctiveActionLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(correctiveActionLabel.getText().toString().trim()));
        correctiveActionValue = (CustomEditText) view.findViewById(R.id.correctiveActionValue);
        submitButtonLayout = (RelativeLayout)  view.findViewById(R.id.submitButtonLayout);
        submitButtonLayout.setOnClickListener(this);

        previous_button = (RelativeLayout)  view.findViewById(R.id.previous_button);
        previous_button.setOnClickListener(this);

        primaryInvestigationSectionHeader = (CustomTextView)  view.findViewById(R.id.primaryInvestigationSectionHeader);
        primaryInvestigationSectionHeader.setTextColor(Color.parseColor(colorTheme));
        submit_button.setTextColor(Color.parseColor(colorTheme));
        injuredPersonLayout = (LinearLayout) view.findViewById(R.id.injuredPersonLayout);
        injuredPersonLayout.setOnClickListener(this);
        hseOfficerLayout = (LinearLayout) view.findViewById(R.id.hseOfficerLayout);
        hseOfficerLayout.setOnClickListener(this);

        typeSelectedLayout = (LinearLayout) view.findViewById(R.id.typeSelectedLayout);
        spinner_selected_type =(Spinner) view.findViewById(R.id.spinner_selected_type);
        selected_type_label = (CustomTextView) view.findViewById(R.id.selected_type_label);
        typeSelectedValue = (CustomTextView) view.findViewById(R.id.typeSelectedValue);
        typeSelectedValue.setHint("Select");
        typeSelectedValue.setHintTextColor(Color.parseColor("#c2c2c2"));
    }

    /**
     * Tints all four radio buttons with the theme color and checks accident and applicable by
     * default; each click listener only stores that button's label text in its own field.
     */
    private void initializeRadioButton() {
        radioAccident = (RadioButton) view.findViewById(R.id.radioAccident);
        radioNatural = (RadioButton) view.findViewById(R.id.radioNatural);
        radioApplicable = (RadioButton) view.findViewById(R.id.radioApplicable);
        radioNotApplicable = (RadioButton) view.findViewById(R.id.radioNotApplicable);
        radioAccident.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radioNatural.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radioApplicable.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radioNotApplicable.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));


        radioAccident.setChecked(true);
        incidentCauseTypeAccident = radioAccident.getText().toString();
        radioAccident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incidentCauseTypeAccident = radioAccident.getText().toString();

            }
        });
        radioNatural.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                incidentCauseTypeNatural = radioNatural.getText().toString();
            }
        });
        radioApplicable.setChecked(true);
        radioApplicable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailedInvestigationApplicable = radioApplicable.getText().toString();
            }
        });
        radioNotApplicable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailedInvestigationNotApplicable = radioNotApplicable.getText().toString();
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a parent fragment implementing OnDataPassListener; otherwise attachment
        // fails with ClassCastException.
        if (!(getParentFragment() instanceof OnDataPassListener)) {
            throw new ClassCastException(
                    getParentFragment().toString() + " must implement OnDataPassListener");
        }
        dataPassListener = (OnDataPassListener) getParentFragment();
    }

    /**
     * One watcher is shared by both text boxes, so a change in either posts both current trimmed
     * values, keeping selectedRootCauseValue and selectedCorrectiveActionValue in sync through the
     * subscribers below.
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
                String rootCause = rootCauseValue.getText().toString().trim();
                // Posting from the main thread to MAIN-mode subscribers delivers at once, so the
                // fields are updated before the next keystroke, but only while this fragment is
                // registered.
                EventBus.getDefault().post(new RootCauseDetails(rootCause));

                String correctiveAction = correctiveActionValue.getText().toString().trim();
                EventBus.getDefault().post(new CorrectiveActionDetails(correctiveAction));


            }
        };
        initializeTextWatchers(textWatcher);
    }

    private void initializeTextWatchers(TextWatcher textWatcher) {
        rootCauseValue.addTextChangedListener(textWatcher);
        correctiveActionValue.addTextChangedListener(textWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate has already registered on first resume, and EventBus rejects a second
        // registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Events posted between onPause and onResume are not received here, since the subscribers
        // are not sticky.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previous_button:
                // Pops the activity's support back stack only when it has entries; with an empty
                // stack the button does nothing.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
                break;
            case R.id.submitButtonLayout:
                if (Connectivity.isConnected(getActivity())) {
                } else {
                    // checkValidation shows a toast for the first missing value and leaves
                    // isReportValid false, which ends submission here.
                    checkValidation();
                    if (!isReportValid) {
                        break;
                    }
                    String uuid = UUID.randomUUID().toString();
                    List<IncidentReportingCreateRequestForOfflineData> incidentReportingOffData = new ArrayList<>();
                    // Only function, type, level, vertical, region and project are copied into the
                    // saved record, wrapped in a one-element list for addIncidentReport.
                    IncidentReportingCreateRequestForOfflineData offlineData = new IncidentReportingCreateRequestForOfflineData();

                    offlineData.setStringFunction(selectedIncidentFunctionValue);
                    offlineData.setStringType(selectedIncidentTypeValue);
                    offlineData.setStringLevel(selectedIncidentLevelValue);
                    offlineData.setStringVertical(selectedIncidentVerticalValue);
                    offlineData.setStringRegion(selectedIncidentRegionValue);
                    offlineData.setStringProject(selectedIncidentProjectValue);
                    incidentReportingOffData.add(offlineData);
                    spcl_databaseHandler.addIncidentReport(incidentReportingOffData);

                    // commit writes synchronously, so the flag is stored before navigation starts.
                    editor.putBoolean("lastSync", false);
                    editor.commit();
                    // This goes through the activity's back dispatcher, so the enabled callback
                    // from onCreateView runs and notifies the parent instead of the default back
                    // action.
                    getActivity().onBackPressed();



                }
                break;

            case R.id.hseOfficerLayout:
            case R.id.HSEPersonNameValue:
                Bundle args = new Bundle();
                args.putString("title", getResources().getString(R.string.hse_officer_name));
                args.putString("hint", getResources().getString(R.string.incident_reporting_HSE_officer_hint));

                DialogFragment incidentHSEOfficerFragment = new IncidentHSEOfficerFragment();
                // Request code 101 marks the result as the HSE officer pick, which
                // onActivityResult uses to choose the text view to fill.
                incidentHSEOfficerFragment.setTargetFragment(IncidentReportingInvestigationSectionFragment.this, 101);
                incidentHSEOfficerFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);


                incidentHSEOfficerFragment.show(fragmentManager, getResources().getString(R.string.hse_officer_name));
                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // For either request code, an empty or missing employeeID shows "Select" as real text
        // rather than the hint; otherwise the returned employeeName is shown.
        if (requestCode == 101) {


            if (TextUtils.isEmpty(intent.getStringExtra("employeeID"))) {
                hseOfficerNameValue.setText("Select");
            } else {
                hseOfficerNameValue.setText(intent.getStringExtra("employeeName"));

            }

        } else if (requestCode == 102) {
            if (TextUtils.isEmpty(intent.getStringExtra("employeeID"))) {
                injuredPersonNameValue.setText("Select");
            } else {
                injuredPersonNameValue.setText(intent.getStringExtra("employeeName"));


            }

        }
    }

    /**
     * Each subscriber below follows one rule: a value that is blank after trimming is stored as
     * "", which later fails validation, while a non-blank value is stored untrimmed, e.g. " HSE "
     * stays " HSE " and "   " becomes "".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentFunctionName(FunctionEventData data) {
        if (!data.getFunctionValue().trim().isEmpty()) {
            selectedIncidentFunctionValue = data.getFunctionValue();
        } else {
            selectedIncidentFunctionValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentLevelName(LevelEventData data) {
        if (!data.getLevelValue().trim().isEmpty()) {
            selectedIncidentLevelValue = data.getLevelValue();
        } else {
            selectedIncidentLevelValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentVerticalName(VerticalEventData data) {
        if (!data.getVerticalValue().trim().isEmpty()) {
            selectedIncidentVerticalValue = data.getVerticalValue();
        } else {
            selectedIncidentVerticalValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentRegionName(RegionEventData data) {
        if (!data.getRegionValue().trim().isEmpty()) {
            selectedIncidentRegionValue = data.getRegionValue();
        } else {
            selectedIncidentRegionValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentProjectName(ProjectEventData data) {
        if (!data.getProjectValue().trim().isEmpty()) {
            selectedIncidentProjectValue = data.getProjectValue();
        } else {
            selectedIncidentProjectValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentTypeName(TypeEventData data) {
        if (!data.getTypeValue().trim().isEmpty()) {
            selectedIncidentTypeValue = data.getTypeValue();
        } else {
            selectedIncidentTypeValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentDateAndTime(IncidentDateAndTimeDetails data) {
        if (!data.getIncidentDateAndTimeValue().trim().isEmpty()) {
            selectedIncidentDateAndTimeValue = data.getIncidentDateAndTimeValue();
        } else {
            selectedIncidentDateAndTimeValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getIncidentInjuredPersonName(IncidentInjuredPersonName data) {
        if (!data.getInjuredPersonName().trim().isEmpty()) {
            selectedIncidentInjuredPersonName = data.getInjuredPersonName();
        } else {
            selectedIncidentInjuredPersonName = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getInjuredPersonPresentAddress(PresentAddressDetails data) {
        if (!data.getPresentAddress().trim().isEmpty()) {
            selectedInjuredPersonPresentAddress = data.getPresentAddress();
        } else {
            selectedInjuredPersonPresentAddress = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRootCauseValue(RootCauseDetails data) {
        if (!data.getRootCauseValue().trim().isEmpty()) {
            selectedRootCauseValue = data.getRootCauseValue();
        } else {
            selectedRootCauseValue = "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCorrectiveActionValue(CorrectiveActionDetails data) {
        if (!data.getCorrectiveActionValue().trim().isEmpty()) {
            selectedCorrectiveActionValue = data.getCorrectiveActionValue();
        } else {
            selectedCorrectiveActionValue = "";
        }
    }



    /**
     * The && chain short-circuits, so only the first failing field in this order gets a toast; for
     * example a missing region stops before project is checked. The success toast is shown before
     * the record is saved.
     */
    private void checkValidation() {
     isReportValid = false;
     if (validateField(selectedIncidentFunctionValue, "Please select function value") &&
             validateField(selectedIncidentLevelValue, "Please select level value") &&
             validateField(selectedIncidentVerticalValue, "Please select vertical value") &&
             validateField(selectedIncidentRegionValue, "Please select region value") &&
             validateField(selectedIncidentProjectValue, "Please select project value") &&
             validateField(selectedIncidentTypeValue, "Please select type value") &&
             validateField(selectedIncidentDateAndTimeValue, "Please select Incident date and time value") &&
             validateField(selectedIncidentInjuredPersonName, "Please select injured person name value") &&
             validateField(selectedInjuredPersonPresentAddress, "Please add present address value") &&
             validateField(selectedRootCauseValue, "Please add root cause value") &&
             validateField(selectedCorrectiveActionValue, "Please add corrective action value") ) {
         isReportValid = true;
         new GlobalToast().showToastMessage(getActivity(), "Incident reported successfully");

     }
    }

    /**
     * Returns false and shows errorMessage for null or empty input; whitespace-only text passes
     * here, but the subscribers have already turned it into "".
     */
    private boolean validateField(String fieldValue, String errorMessage) {
        if (fieldValue == null || fieldValue.isEmpty()) {
            new GlobalToast().showToastMessage(getActivity(), errorMessage);
            return false;
        }
        return true;
    }

    /**
     * Safe to call from the back callback at any time because a null listener is skipped.
     */
    private void sendDataToParent() {
        // Call the interface method to pass data to the parent
        if (dataPassListener != null) {
            dataPassListener.onDataPassed();
        }
    }

    private void buttonOnClickListener() {
    }
}

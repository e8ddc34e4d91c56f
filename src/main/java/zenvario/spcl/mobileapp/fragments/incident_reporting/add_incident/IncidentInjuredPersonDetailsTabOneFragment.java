/*
 * Collects the injured-person details of an incident report as one swipeable page inside a parent
 * fragment's ViewPager. A three-way radio group (SPCPL, Contract, Others) decides which rows are
 * shown, editable and required. Picker dialogs return names, contractors and departments through
 * onActivityResult, and text watchers track typed values; every change is pushed to the parent
 * through GetValueForValidationForThirdScreen. A left swipe validates the checked type before
 * asking the parent for the next page, and a right swipe goes back. An incident type received over
 * EventBus can lock the form to SPCPL, and when the page is hidden setUserVisibleHint copies the
 * form into the shared request model.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.DepartmentAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.InGetLevelList;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.ContractorListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.DepartmentListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.InjuredPersonNameListFragment;
import zenvario.spcl.mobileapp.interfaces.OnMemberAssigmentDeatails;
import zenvario.spcl.mobileapp.interfaces.dms.GetAllDMS_UserList;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToNextFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.AssigmentDeatilsModel;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.dms.DMS_User_Data;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.IncidentInjuredPersonName;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.TypeEventData;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.create.CreateIncidentReportingModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Observes two models held by the application and handles clicks on its own rows; the DMS user,
 * member-assignment and level-list callbacks have empty bodies. onAttach must run before
 * onCreateView, because initializeUI already calls into the parent callback.
 */
public class IncidentInjuredPersonDetailsTabOneFragment extends Fragment implements Observer, GetAllDMS_UserList, View.OnClickListener, OnMemberAssigmentDeatails, InGetLevelList {


    /**
     * Helper built in onCreateView for fonts, theme color, toolbar tint and the asterisk added to
     * required labels.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LinearLayout nameOfInjuredLayout, ageLayout, cadreLayout, contractorLayout, rlContractorCode,viewLayout;
    private Spinner spinnerDepartments;
    private RelativeLayout rlDepartmentDD, rlDepartmentName;
    private RelativeLayout radioButtonEmployee,mainRelativeLayout;
    private ScrollView injuredPersonScrollView;
    /**
     * Shared create-request model taken from SPCL_Application; setUserVisibleHint writes the
     * injured-person fields into it each time this page is hidden.
     */
    private IncidentReportingCreateRequestModel incidentReportingCreateRequest;
    private RadioGroup radioGroup,radioGroupIsFit;
    private LinearLayout rlRadioButton,rl_Department;
    private RadioButton rbSPCPL, rbContract, rbOthers, radioFit, radioUnfit;
    private CustomTextView injuredPersonDetailsHeader,textViewDropdownDepartmentName;
    private TextView textViewNameOfInjuredLabel, textViewNameOfInjured;
    private ImageView imageViewNameArrow, imgDepartmentArrow;
    private RelativeLayout rlContractorNameValue,rlDropdownDepartment;
    private LinearLayout rlContractorName;
    private TextView textViewEmployeeOfLabel;
    private EditText editTextContractorCode;
    private TextView textViewContractorLabel;
    private TextView textViewContractorCodeLabel;
    private RelativeLayout rlSPCPLEmployeeName;
    private RelativeLayout rlSPCPLContractorName;
    private RelativeLayout rlContractorEmployeeName;
    private RelativeLayout rlContractorEditDepartment;
    private EditText editTextEmployeeName,editTextOtherDepartment;
    private DepartmentAdapter departmentAdapter;
    private ViewPager viewPager;
    private FragmentManager fragmentManager;
    private TextView textViewDepartmentName;
    private TextView textViewAgeValue;
    private TextView textViewDepartmentLabel,textViewContractorNameValue;
    private TextView textViewCadreValue;
    private EditText editTextContractorName;
    private EditText editTextAgeValue;
    private EditText editTextCadreValue;
    private ImageView imageViewContractorNameArrow;
    /**
     * Theme color string from globalTheme, passed to Color.parseColor for the header and radio
     * tints; disableScreenOnSelectionOfType reuses it to restore the tints after greying them out.
     */
    private String colorTheme;
    private TextView textViewAgeLabel;
    private RelativeLayout rlSPCPLAgeValue;
    private RelativeLayout rlSPCPLCadreValue,rlContractorAge,rlContractorCadre;
    private TextView textViewCadreLabel;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    /**
     * Second shared model from the application; the radio listener sets its SPCPL flag and clears
     * its stored age.
     */
    private CreateIncidentReportingModel createIncidentReportingModel;
    /**
     * Parent fragment cast in onAttach; each field change and each radio switch is reported
     * through it so the parent can judge whether the page is complete.
     */
    private GetValueForValidationForThirdScreen getValueForValidationForThirdScreen;
    /**
     * Contractor name returned by the contractor dialog (request 105); the Contract validation
     * needs it, and it is reset to null when the type changes to Contract or Others.
     */
    private String selectedContractorValue;
    private String contractorNameValue;
    /**
     * Department name returned by the department dialog (request 106); only the Contract
     * validation checks it.
     */
    private String selectedDropdownDepartmentValue;
    /**
     * Latest trimmed text of the contractor name edit text, kept by otherContractorTextWatcher;
     * the Others validation needs it.
     */
    private String otherContractorName;
    /**
     * Latest trimmed text of the SAP code edit text, kept by otherContractorSAPTextWatcher; the
     * Others validation needs it.
     */
    private String otherContractorSAPCode;
    /**
     * Contractor id from the dialog result, or the first stored contractor's id from
     * getContractorValueFromDatabase; it is sent only for the Contract type.
     */
    private int contractorId;
    private String contractorSAPCode;
    /**
     * Incident type from the last TypeEventData. It stays null until an event arrives, and while
     * it is null a left swipe does nothing and setUserVisibleHint writes nothing.
     */
    private String selectedTypeValue;
    /**
     * Trimmed age typed for Contract and Others persons; both of those validations need it.
     */
    private String otherAgeEditText;
    private View view;
    private Context context = getActivity();
    /**
     * Backing list for the department spinner. onCreateView seeds it with a placeholder "Select"
     * entry at index 0, which spinnerDepartments.setSelection(0) returns to on each type switch.
     */
    private ArrayList<DepartmentModel> departmentModelArrayList = new ArrayList<>();
    /**
     * Trimmed name from the employee name edit text, shared by the Contract and Others types.
     */
    private String employeeName;
    /**
     * SPCPLInjuredPersonName is set only from the name dialog result and is cleared to "" on a
     * switch to Contract or Others; it is the one field the SPCPL validation checks.
     */
    private String employeeId = "", SPCPLInjuredPersonName;
    private String employeeCadre = "";
    private String employeeAge = "";
    /**
     * NameOfInjuredId and departmentId come from dialog results. Both the name dialog (the
     * person's own department) and the department dialog write departmentId, so whichever result
     * arrives later wins.
     */
    private String employeeDepartmentID = "",NameOfInjuredId,departmentId;
    private String employeeDepartmentName = "";
    private long mLastClickTime = 0;
    /**
     * Parent callbacks for moving between pages, cast in onAttach.
     */
    private SwitchToNextFragment switchToNextFragment;
    private TextWatcher textWatcher;
    private SwitchToPreviousFragment switchToPreviousFragment;
    private int currentPageNumber = 2;
    /**
     * Guard for the dialog-opening clicks. It is cleared when a dialog is shown and set back 500
     * ms later by makeBottomSheetTrue, so a quick double tap opens only one dialog.
     */
    private boolean openBottomSheet = true;

    /**
     * Public no-argument constructor, which Android uses when it re-creates the fragment.
     */
    public IncidentInjuredPersonDetailsTabOneFragment() {
    }

    /**
     * Registers with EventBus before the base call, so the incident type event can reach
     * getSelectedTypeValue; onDestroy removes the registration.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Unregisters from EventBus so the default bus no longer delivers TypeEventData to this
     * fragment after it is destroyed.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Inflates the layout and takes the shared models from the application. It then seeds the
     * spinner list, wires the form and fixes the SPCPL defaults, and only after that applies the
     * theme and attaches the text watchers and swipe detectors.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_incident_injured_person_details_tab_one, container, false);
        // The container is cast to the parent's ViewPager, so the fragment is expected to be
        // hosted only as a page.
        viewPager = (ViewPager) container;
        fragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Both models come from the application object, so every page of the report sees the same
        // instances. This fragment is registered as an observer on each, but update ignores the
        // notifications.
        createIncidentReportingModel = spcl_application.getCreateIncidentReportingModel();
        createIncidentReportingModel.addObserver(IncidentInjuredPersonDetailsTabOneFragment.this);
        incidentReportingCreateRequest = spcl_application.getIncidentReportingCreateRequestModel();
        incidentReportingCreateRequest.addObserver(IncidentInjuredPersonDetailsTabOneFragment.this);

        // The placeholder entry has to be in the list before initializeUI builds the
        // DepartmentAdapter on it.
        DepartmentModel departmentModel = new DepartmentModel();
        departmentModel.setDepartmentID("1");
        departmentModel.setDepartmentName("Select");
        departmentModelArrayList.add(departmentModel);

        initializeUI();

        // SPCPL is the default type, so the contractor name is fixed and read-only, and the SAP
        // code is blank and disabled. These texts are set before the watchers are attached below,
        // so they do not reach the parent through them.
        editTextContractorName.setText("Example Builders Limited");
        editTextContractorName.setEnabled(false);
        editTextContractorName.setTextColor(Color.BLACK);
        rlContractorName.setEnabled(false);
        editTextContractorCode.setEnabled(false);
        editTextContractorCode.setText("");
        editTextContractorCode.setTextColor(Color.parseColor("#c2c2c2"));
        rlContractorCode.setEnabled(false);



        // applyTheme tints the radio buttons, so it has to run after initializeUI has looked them
        // up.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);


        injuredPersonDetailsHeader = (CustomTextView)view.findViewById(R.id.injuredPersonDetailsHeader);
        injuredPersonDetailsHeader.setTextColor(Color.parseColor(colorTheme));
        // Each call attaches one watcher to one edit text. From then on every setText on those
        // fields, including the clearing done by the radio listener, also runs the watcher and
        // reports to the parent.
        employeeContractorTextWatcher();
        otherContractorTextWatcher();
        otherContractorSAPTextWatcher();
        otherAgeTextWatcher();



        // The same swipe detector type is put on the root and on the inner layouts, so a fling is
        // caught wherever it starts; each view gets its own detector instance.
        mainRelativeLayout = (RelativeLayout) view.findViewById(R.id.injuredPersonMainLayout);
        mainRelativeLayout.setOnTouchListener(new OnSwipeTouchListener(getContext()));
        injuredPersonScrollView = (ScrollView)view.findViewById(R.id.injuredPersonScrollView);
        injuredPersonScrollView.setOnTouchListener(new OnSwipeTouchListener(getContext()));


        viewLayout = (LinearLayout) view.findViewById(R.id.viewLayout);
        viewLayout.setOnTouchListener(new OnSwipeTouchListener(getContext()));

        view.setOnTouchListener(new OnSwipeTouchListener(getContext()));

        return view;
    }



    /**
     * Looks up every view by id, sets hints and asterisked labels, hooks the click and radio
     * listeners and attaches the department adapter. It reports the default SPCPL selection to the
     * parent, so getValueForValidationForThirdScreen must already have been set by onAttach.
     */
    private void initializeUI() {

        rlDepartmentDD = (RelativeLayout) view.findViewById(R.id.rl_DepartmentDD);
        rlDepartmentName = (RelativeLayout) view.findViewById(R.id.rl_DepartmentName);
        textViewEmployeeOfLabel = (TextView) view.findViewById(R.id.textView_Employee_Of_label);
        textViewContractorLabel = (TextView) view.findViewById(R.id.textView_Contractor_Label);
        textViewContractorCodeLabel = (TextView) view.findViewById(R.id.textView_Contractor_Code_Label);

        textViewNameOfInjuredLabel = (TextView) view.findViewById(R.id.textView_Name_Of_Injured_Label);
        textViewAgeValue = (TextView) view.findViewById(R.id.textView_age);
        textViewAgeValue.setHint("Age");
        textViewAgeValue.setHintTextColor(Color.parseColor("#c2c2c2"));
        textViewCadreValue = (TextView) view.findViewById(R.id.textView_cadre);
        textViewCadreValue.setHint("Cadre");
        textViewCadreValue.setHintTextColor(Color.parseColor("#c2c2c2"));
        ageLayout = (LinearLayout) view.findViewById(R.id.ageLayout);
        textViewAgeLabel = (TextView) view.findViewById(R.id.age_Label);
        rlSPCPLAgeValue = (RelativeLayout) view.findViewById(R.id.spcpl_age_value);
        rlContractorAge = (RelativeLayout) view.findViewById(R.id.rl_contractor_age_value);
        editTextAgeValue = (EditText) view.findViewById(R.id.editText_age_value);

        cadreLayout = (LinearLayout) view.findViewById(R.id.cadreLayout);
        textViewCadreLabel = (TextView) view.findViewById(R.id.cadre_Label);
        rlSPCPLCadreValue = (RelativeLayout) view.findViewById(R.id.spcpl_cadre_value);
        rlContractorCadre = (RelativeLayout) view.findViewById(R.id.rl_contractor_cadre_value);
        editTextCadreValue = (EditText) view.findViewById(R.id.editText_cadre_value);

        editTextContractorName = (EditText) view.findViewById(R.id.editText_Contractor_Name);
        editTextContractorCode = (EditText) view.findViewById(R.id.editText_Contractor_Code);
        rlContractorName = (LinearLayout) view.findViewById(R.id.contractorLayout);
        rlContractorCode = (LinearLayout) view.findViewById(R.id.rl_ContractorCode);
        // The SAP code starts disabled and blank; only the Others type makes it editable.
        editTextContractorCode.setEnabled(false);
        editTextContractorCode.setText("");
        editTextContractorCode.setTextColor(Color.parseColor("#c2c2c2"));
        rlContractorCode.setEnabled(false);
        editTextEmployeeName = (EditText) view.findViewById(R.id.editText_Employee_Name);
        nameOfInjuredLayout = (LinearLayout) view.findViewById(R.id.nameOfInjuredLayout);
        // Click targets for the name, contractor and department pickers; onClick decides what to
        // open from the view id.
        nameOfInjuredLayout.setOnClickListener(this);
        textViewNameOfInjured = (TextView) view.findViewById(R.id.NameOfInjuredPersonValue);
        textViewNameOfInjured.setHint("Select");
        textViewNameOfInjured.setHintTextColor(Color.parseColor("#c2c2c2"));
        imageViewNameArrow = (ImageView) view.findViewById(R.id.imageView_Name_Arrow);
        textViewDepartmentLabel = (TextView) view.findViewById(R.id.textView_Department_Label);
        textViewDepartmentName = (TextView) view.findViewById(R.id.textView_DepartmentName);
        textViewDepartmentName.setHint("Department");
        textViewDepartmentName.setHintTextColor(Color.parseColor("#c2c2c2"));
        imgDepartmentArrow = (ImageView) view.findViewById(R.id.imageView_department_arrow);
        imageViewContractorNameArrow = (ImageView) view.findViewById(R.id.imageView_contractor_name_Arrow);
        rlDropdownDepartment = (RelativeLayout) view.findViewById(R.id.rl_DropdownDepartment);
        textViewDropdownDepartmentName = (CustomTextView) view.findViewById(R.id.textView_DropdownDepartmentName);
        textViewContractorNameValue = (TextView) view.findViewById(R.id.contractorNameValue);
        textViewContractorNameValue.setHint("Select");
        textViewContractorNameValue.setHintTextColor(Color.parseColor("#c2c2c2"));
        rlContractorEditDepartment = (RelativeLayout) view.findViewById(R.id.rl_Contractor_edit_department);
        editTextOtherDepartment = (EditText) view.findViewById(R.id.editText_Other_department);
        contractorLayout = (LinearLayout) view.findViewById(R.id.contractorLayout);
        contractorLayout.setOnClickListener(this);
        textViewDropdownDepartmentName.setOnClickListener(this);
        textViewNameOfInjured.setOnClickListener(this);
        // The spinner shows departmentModelArrayList through DepartmentAdapter, so it starts on
        // the "Select" placeholder.
        spinnerDepartments = (Spinner) view.findViewById(R.id.spinner_Department);
        departmentAdapter = new DepartmentAdapter(getActivity(),
                R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, departmentModelArrayList);

        spinnerDepartments.setAdapter(departmentAdapter);

        rlSPCPLEmployeeName = (RelativeLayout) view.findViewById(R.id.rl_SPCPL_Employee_Name);
        rlSPCPLContractorName = (RelativeLayout) view.findViewById(R.id.rl_SPCPL_contractor_name);
        rlContractorEmployeeName = (RelativeLayout) view.findViewById(R.id.rl_Contractor_Employee_Name);
        rlContractorNameValue = (RelativeLayout) view.findViewById(R.id.rl_contractor_name_value);
        // The listener is attached before SPCPL is checked below, so checking the button can
        // already run the SPCPL branch of groupCheckChangeListener if the layout had not checked
        // it.
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup_Employee);
        radioGroup.setOnCheckedChangeListener(groupCheckChangeListener);
        rlRadioButton = (LinearLayout) view.findViewById(R.id.rlRadioButton);
        rbSPCPL = (RadioButton) view.findViewById(R.id.radio_SPCPL);
        rbContract = (RadioButton) view.findViewById(R.id.radio_Contract);
        rbOthers = (RadioButton) view.findViewById(R.id.radio_Others);

        rbSPCPL.setChecked(true);
        if(selectedTypeValue!=null){
            if(selectedTypeValue.equals("Near Miss") || selectedTypeValue.equals("Dangerous Occurrence")){
                rbSPCPL.setChecked(true);
            }
        }
        // Reports the default type to the parent as ("SPCPL", 1); the radio listener uses 2 for
        // Contractor and 3 for Other.
        getValueForValidationForThirdScreen.getSPCPLRadioSelectionValue("SPCPL", 1);
        rl_Department = (LinearLayout) view.findViewById(R.id.rl_Department);
        radioButtonEmployee=(RelativeLayout)view.findViewById(R.id.radioButtonEmployee);

        textViewContractorLabel.setText("Contractor Name");
        // setCompulsoryAsterisk rebuilds each required label from its trimmed layout text. The
        // radio listener replaces these labels again on each type switch.
        textViewEmployeeOfLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewEmployeeOfLabel.getText()
                .toString().trim()));
        textViewNameOfInjuredLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewNameOfInjuredLabel.getText()
                .toString().trim()));
        textViewDepartmentLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewDepartmentLabel.getText()
                .toString().trim()));
        textViewAgeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewAgeLabel.getText()
                .toString().trim()));
        textViewCadreLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCadreLabel.getText()
                .toString().trim()));

        // Loads the default contractor id and registers the click listener on the contractor
        // value.
        getContractorValueFromDatabase();
    }

    /**
     * Returns true when data holds text; for null or "" it shows msg as a toast and returns false.
     * The watchers trim input, so a name made only of spaces is stored as "" and fails here.
     */
    private boolean validateFieldOnNextButtonClick(String data, String msg) {
        if (data == null || data.isEmpty()) {
            new GlobalToast().showToastMessage(getActivity(), msg);
            return false;
        } else
            return true;
    }

    /**
     * Checks the fields required for the checked type, in order, and asks the parent for the next
     * page only when all pass. The nested ifs stop at the first gap, so one toast names one
     * missing field: with a Contract name and department but no age, the toast reads "Age is
     * required field" and the contractor is not checked.
     */
    private void ValidationCheckOnLeftSwipe() {
        //field validation on left(next) swipe
        if(rbSPCPL.isChecked()) {
            // SPCPL needs only the name picked in the dialog; age, cadre and department arrive
            // with that pick.
            if (validateFieldOnNextButtonClick(SPCPLInjuredPersonName, "Name Of Injured is required field")) {
                switchToNextFragment.SwitchToNextFragment();
            }
        }

        // Contract needs a typed name, a department picked in the dropdown dialog, a typed age and
        // a contractor picked in the contractor dialog.
        if(rbContract.isChecked()){
            if(validateFieldOnNextButtonClick(employeeName, "Name Of Injured is required field"))
                if (validateFieldOnNextButtonClick(selectedDropdownDepartmentValue, "Department is required field"))
                    if (validateFieldOnNextButtonClick(otherAgeEditText, "Age is required field"))
                        if(validateFieldOnNextButtonClick(selectedContractorValue,"Contractor Name is required field")) {
                            switchToNextFragment.SwitchToNextFragment();
                        }
        }

        // Others needs a typed name and age plus a typed contractor name and SAP code; department
        // is not checked.
        if(rbOthers.isChecked()) {
            if (validateFieldOnNextButtonClick(employeeName, "Name Of Injured is required field"))
                    if (validateFieldOnNextButtonClick(otherAgeEditText, "Age is required field"))
                        if(validateFieldOnNextButtonClick(otherContractorName, "Contractor Name is required field"))
                            if(validateFieldOnNextButtonClick(otherContractorSAPCode, "Contractor SAP Code is required field")) {
                                switchToNextFragment.SwitchToNextFragment();
                            }
        }

    }

    /**
     * Receives the incident type on the main thread, so the view changes in
     * disableScreenOnSelectionOfType run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedTypeValue(TypeEventData event) {
        System.out.println("TYPEEVENTDAATA: " + event.getTypeValue().toString());
        // A blank type leaves the form as it is and stores "", which is not null, so a left swipe
        // then runs full validation. A non-blank value is stored untrimmed, and the comparisons
        // elsewhere need an exact match.
        if(!event.getTypeValue().trim().isEmpty()) {
            selectedTypeValue = event.getTypeValue();
            disableScreenOnSelectionOfType();
        }else
            selectedTypeValue="";
    }


    /**
     * For "Near Miss" and "Dangerous Occurrence", locks the form to SPCPL, disables and greys
     * every input and clears the entered values. For any other type it re-enables the inputs and
     * restores black text and the theme tints. SPCPL is checked again in both cases.
     */
    private void disableScreenOnSelectionOfType(){
        System.out.println("selectedTypeValue*****: " +selectedTypeValue);
        if(selectedTypeValue.equals("Near Miss") || selectedTypeValue.equals("Dangerous Occurrence")) {
            rbSPCPL.setChecked(true);
            rbContract.setChecked(false);
            rbOthers.setChecked(false);
            radioButtonEmployee.setEnabled(false);
            rbSPCPL.setEnabled(false);
            rbContract.setEnabled(false);
            rbOthers.setEnabled(false);
            radioGroup.check(rbSPCPL.getId());
            textViewNameOfInjured.setEnabled(false);
            rlRadioButton.setEnabled(false);
            nameOfInjuredLayout.setEnabled(false);
            ageLayout.setEnabled(false);
            cadreLayout.setEnabled(false);
            contractorLayout.setEnabled(false);
            rlContractorCode.setEnabled(false);
            textViewAgeValue.setEnabled(false);
            textViewCadreValue.setEnabled(false);
            editTextEmployeeName.setEnabled(false);
            editTextOtherDepartment.setEnabled(false);
            editTextAgeValue.setEnabled(false);
            editTextCadreValue.setEnabled(false);
            editTextContractorName.setEnabled(false);
            editTextContractorCode.setEnabled(false);
            textViewContractorNameValue.setEnabled(false);
            textViewDepartmentName.setEnabled(false);
            // Clearing and then resetting the fixed contractor name runs the contractor watcher
            // twice, so the parent ends up holding the fixed name as the other-contractor value.
            editTextContractorName.setText("");
            editTextContractorName.setText("Example Builders Limited");
            editTextContractorName.setTextColor(Color.parseColor("#c2c2c2"));
            rlContractorName.setEnabled(false);
            rbSPCPL.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            rbContract.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            rbOthers.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            textViewNameOfInjured.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            textViewDepartmentName.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            textViewAgeValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            textViewCadreValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            editTextEmployeeName.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            editTextOtherDepartment.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            editTextAgeValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            editTextCadreValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            editTextContractorName.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            editTextContractorCode.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            textViewContractorNameValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            // Clearing the edit texts also runs their watchers, so the parent receives empty name,
            // age and SAP code values.
            textViewNameOfInjured.setText("");
            textViewDepartmentName.setText("");
            textViewAgeValue.setText("");
            textViewCadreValue.setText("");
            editTextEmployeeName.setText("");
            editTextOtherDepartment.setText("");
            editTextAgeValue.setText("");
            editTextCadreValue.setText("");
            editTextContractorCode.setText("");
            textViewContractorNameValue.setText("");

        }else{
            rbSPCPL.setChecked(true);
            rbContract.setChecked(false);
            rbOthers.setChecked(false);
            radioButtonEmployee.setEnabled(true);
            rbSPCPL.setEnabled(true);
            rbContract.setEnabled(true);
            rbOthers.setEnabled(true);
            radioGroup.setEnabled(true);
            textViewNameOfInjured.setEnabled(true);
            rlRadioButton.setEnabled(true);
            nameOfInjuredLayout.setEnabled(true);
            ageLayout.setEnabled(true);
            cadreLayout.setEnabled(true);
            contractorLayout.setEnabled(true);
            rlContractorCode.setEnabled(true);
            textViewAgeValue.setEnabled(true);
            textViewCadreValue.setEnabled(true);
            editTextEmployeeName.setEnabled(true);
            editTextOtherDepartment.setEnabled(true);
            editTextAgeValue.setEnabled(true);
            editTextCadreValue.setEnabled(true);
            textViewContractorNameValue.setEnabled(true);
            textViewDepartmentName.setEnabled(true);
            // colorTheme holds the value read in onCreateView; Color.parseColor throws
            // IllegalArgumentException for a malformed string.
            rbSPCPL.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            rbContract.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            rbOthers.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            textViewNameOfInjured.setTextColor(Color.BLACK);
            textViewDepartmentName.setTextColor(Color.BLACK);
            textViewAgeValue.setTextColor(Color.BLACK);
            textViewCadreValue.setTextColor(Color.BLACK);
            editTextEmployeeName.setTextColor(Color.BLACK);
            editTextOtherDepartment.setTextColor(Color.BLACK);
            editTextAgeValue.setTextColor(Color.BLACK);
            editTextCadreValue.setTextColor(Color.BLACK);
            editTextContractorCode.setTextColor(Color.BLACK);
            textViewContractorNameValue.setTextColor(Color.BLACK);


        }
    }

    /**
     * One watcher serves both Contract and Others, because both types type the name into the same
     * edit text; each change is sent to the parent under both callbacks.
     */
    public void employeeContractorTextWatcher(){
        textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming here means surrounding spaces never reach the parent or the validation.
                employeeName = editTextEmployeeName.getText().toString().trim();
                Log.d("contractorEmployeeName", employeeName);
                getValueForValidationForThirdScreen.getInjuredPersonContractorEmployeeValue(employeeName);
                getValueForValidationForThirdScreen.getInjuredPersonOtherNameValue(employeeName);

            }
        };
        // textWatcher holds only the latest watcher built. The watcher attached here stays on the
        // edit text even after the next builder overwrites the field.
        initializeTextWatchers(textWatcher);
    }
    private void initializeTextWatchers(TextWatcher textWatcher) {
        editTextEmployeeName.addTextChangedListener(textWatcher);
    }

    /**
     * Tracks the free-text contractor name that the Others type requires.
     */
    public void otherContractorTextWatcher(){
        textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Also runs when code sets the text, such as the fixed name for SPCPL or the
                // clearing for Others, so otherContractorName follows those values as well.
                otherContractorName = editTextContractorName.getText().toString().trim();
                Log.d("contractorName", otherContractorName);
                getValueForValidationForThirdScreen.getInjuredPersonOtherContractorValue(otherContractorName);

            }
        };
        initializeOtherTextWatchers(textWatcher);
    }

    private void initializeOtherTextWatchers(TextWatcher textWatcher) {
        editTextContractorName.addTextChangedListener(textWatcher);
    }

    /**
     * Tracks the age edit text shared by Contract and Others, keeping otherAgeEditText and the
     * parent in step with it.
     */
    public void otherAgeTextWatcher(){
        textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                otherAgeEditText = editTextAgeValue.getText().toString().trim();
                Log.d("otherAgeEditText", otherAgeEditText);
                getValueForValidationForThirdScreen.getInjuredPersonOtherAgeValue(otherAgeEditText);

            }
        };
        initializeOtherAgeTextWatchers(textWatcher);
    }

    private void initializeOtherAgeTextWatchers(TextWatcher textWatcher) {
        editTextAgeValue.addTextChangedListener(textWatcher);
    }

    /**
     * Tracks the SAP code edit text. For Contract, the code is filled from the contractor dialog,
     * which also runs this watcher.
     */
    public void otherContractorSAPTextWatcher(){
        textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                otherContractorSAPCode = editTextContractorCode.getText().toString().trim();
                Log.d("contractorSAPCode", otherContractorSAPCode);
                getValueForValidationForThirdScreen.getInjuredPersonOtherContractorSAPValue(otherContractorSAPCode);

            }
        };
        initializeOtherSAPCodeTextWatchers(textWatcher);
    }

    private void initializeOtherSAPCodeTextWatchers(TextWatcher textWatcher) {
        editTextContractorCode.addTextChangedListener(textWatcher);
    }


    /**
     * Requires the parent fragment to implement all three callback interfaces, and throws
     * ClassCastException naming the first one missing. The casts are done here so the callbacks
     * exist before onCreateView needs them.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (!(getParentFragment() instanceof GetValueForValidationForThirdScreen)) {
            throw new ClassCastException(getParentFragment().toString()
                    + " must implement GetValueForValidationForThirdScreen");
        } else {
            getValueForValidationForThirdScreen = (GetValueForValidationForThirdScreen) getParentFragment();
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
     * Reads the stored contractor list. With at least one row, the first row's id becomes the
     * default contractorId. With an empty list, the value shows "None" and the id is 0. A null
     * list leaves both as they were.
     */
    private void getContractorValueFromDatabase() {
        if (spcl_databaseHandler.getIncidentContractorList() != null) {
            if (spcl_databaseHandler.getIncidentContractorList().size() > 0) {
                contractorId=spcl_databaseHandler.getIncidentContractorList().get(0).getContractorId();
                spcl_databaseHandler.getIncidentContractorList().get(0).getSAPCode();

            } else {
                textViewContractorNameValue.setText("None");
                contractorId=0;

            }
        }
        // Registered whatever the list holds, so the contractor picker can open even when no
        // contractor is stored.
        textViewContractorNameValue.setOnClickListener(this);
    }


    /**
     * Posts to a Handler on the thread running the click, so openBottomSheet flips back 500 ms
     * later. A second tap 200 ms after the first is ignored; one at 600 ms opens another dialog.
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
     * Opens one of three full-screen picker dialogs aimed back at this fragment, so their picks
     * arrive in onActivityResult. Each case checks and clears openBottomSheet first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Name picker for SPCPL persons, started with Constants.ACTION_BY_KEY as its request
            // code.
            case R.id.NameOfInjuredPersonValue:
            case R.id.imageView_Name_Arrow:
                if (openBottomSheet) {
                openBottomSheet=false;
                InjuredPersonNameListFragment employeeNameListFragment = new InjuredPersonNameListFragment();
                employeeNameListFragment.setTargetFragment(this, Constants.ACTION_BY_KEY);
                employeeNameListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                employeeNameListFragment.show(getFragmentManager(), "Name Of Injured");

                makeBottomSheetTrue();
                }
                break;
            // Contractor picker with request code 105; onActivityResult passes its result to
            // setValueOnContractorField.
            case R.id.contractorLayout:
            case R.id.contractorNameValue:
            case R.id.imageView_contractor_name_Arrow:
                if (openBottomSheet) {
                    openBottomSheet = false;

                    // Show ContractorListFragment
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Contractor Name");
                    ContractorListFragment contractorListFragment = new ContractorListFragment();
                    contractorListFragment.setTargetFragment(this, 105);
                    contractorListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    contractorListFragment.show(fragmentManager, "Select Contractor list");

                    makeBottomSheetTrue();
                }
                break;
            // Department picker with request code 106; onActivityResult passes its result to
            // setValueOnDepartmentField.
            case R.id.imageView_department_arrow:
            case R.id.rl_DropdownDepartment:
            case R.id.textView_DropdownDepartmentName:
                if (openBottomSheet) {
                    openBottomSheet = false;

                    // Show DepartmentListFragment
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", "Department");
                    DepartmentListFragment departmentListFragment = new DepartmentListFragment();
                    departmentListFragment.setTargetFragment(this, 106);
                    departmentListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    departmentListFragment.show(fragmentManager, "Select department list");

                    makeBottomSheetTrue();
                }
                break;
        }

    }

    /**
     * Returns true only when an active network exists and is Wi-Fi or mobile data; any other
     * network type, or no network, gives false.
     */
    private static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) { // connected to a network
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows msg through GlobalToast using this fragment's context.
     */
    private void toastMsg(String msg) {
        new GlobalToast().showToastMessage(getContext(), msg);
    }


    /**
     * Dispatches picker results by request code. resultCode is not checked, so any returned Intent
     * is applied.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 105:
                setValueOnContractorField(data);
                break;

            case 106:
                setValueOnDepartmentField(data);
                break;

            // Name pick: fills the name, department, age and cadre from the chosen employee,
            // stores the ids for the request model, posts IncidentInjuredPersonName on EventBus
            // and reports the name to the parent. Nothing changes unless the Intent carries an
            // "object_Action" extra.
            case 107:
                if (data.getSerializableExtra("object_Action") != null) {
                    ActionByDetail actionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");
                    String employeeName = (String) data.getSerializableExtra("employeeName");
                    String NameOfInjuredId = (String) data.getSerializableExtra("employeeID");
                    textViewNameOfInjured.setText(employeeName);
                    this.NameOfInjuredId=NameOfInjuredId;

                    String employeeDepartment=(String) data.getStringExtra("employeeDepartment");
                    textViewDepartmentName.setText(employeeDepartment);
                    // Overwrites any departmentId set earlier by the department dialog.
                    departmentId =(String) data.getStringExtra("employeeDepartmentID");
                    String employeeAge = (String)data.getStringExtra("employeeAge");
                    textViewAgeValue.setText(employeeAge);
                    String employeeCadre = (String)data.getStringExtra("employeeCadre");
                    textViewCadreValue.setText(employeeCadre);
                    EventBus.getDefault().post(new IncidentInjuredPersonName(employeeName));

                    // The same "employeeName" extra as above, read again; this is the value the
                    // SPCPL validation checks.
                    SPCPLInjuredPersonName=(String) data.getStringExtra("employeeName");
                    getValueForValidationForThirdScreen.getInjuredPersonSPCPLNameValue(SPCPLInjuredPersonName);

                }

                break;
        }

    }

    /**
     * Stores the picked contractor name, id and SAP code; a missing "contractorID" extra gives 0.
     * Writing the code into the edit text also runs the SAP watcher.
     */
    private void setValueOnContractorField(Intent data){
        selectedContractorValue=data.getStringExtra("contractorName");
        textViewContractorNameValue.setText(data.getStringExtra("contractorName"));
        contractorId = data.getIntExtra("contractorID", 0);
        contractorSAPCode = data.getStringExtra("contractorSAPCode");
        editTextContractorCode.setText(contractorSAPCode);
        System.out.println("Contractor Name :- " + data.getStringExtra("contractorName"));
        System.out.println("Contractor Id :- " + contractorId);
        System.out.println("Contractor SAP Code :- " + data.getStringExtra("contractorSAPCode"));
        getValueForValidationForThirdScreen.getInjuredPersonContractorNameValue(selectedContractorValue);

    }

    /**
     * Stores the picked department name and id and reports the name to the parent for the Contract
     * validation.
     */
    private void setValueOnDepartmentField(Intent data){
        selectedDropdownDepartmentValue=data.getStringExtra("departmentName");
        textViewDropdownDepartmentName.setText(data.getStringExtra("departmentName"));
        departmentId = data.getStringExtra("departmentID");

        System.out.println("Department Name :- " + data.getStringExtra("departmentName"));
        System.out.println("Department Id :- " + departmentId);
        getValueForValidationForThirdScreen.getInjuredPersonContractorDepartmentValue(selectedDropdownDepartmentValue);

    }

    /**
     * Appends a fixed department entry with id "1" after the placeholder, which also uses id "1".
     */
    private void addDepartments(){
        DepartmentModel departmentModel = new DepartmentModel();
        departmentModel.setDepartmentID("1");
        departmentModel.setDepartmentName("HSE");
        departmentModelArrayList.add(departmentModel);
    }

    /**
     * Called by the pager when this page's visibility changes. When the page is hidden, copies the
     * form into incidentReportingCreateRequest according to the incident type and the checked
     * radio button. It can run before onCreateView, hence the null checks on the application and
     * the request model.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {

            if (spcl_application != null && incidentReportingCreateRequest!=null) {

                // With no incident type received yet, nothing is written, even if the form has
                // values.
                if(selectedTypeValue!=null) {
                    // Types other than "Near Miss" and "Dangerous Occurrence": department ids come
                    // from the dialog results.
                    if (!selectedTypeValue.equals("Near Miss") && !selectedTypeValue.equals("Dangerous Occurrence")) {
                        if(rbSPCPL.isChecked()) {
                            incidentReportingCreateRequest.setSPCPLEmployee(true);
                            incidentReportingCreateRequest.setOtherEmployee(false);
                            incidentReportingCreateRequest.setContractorName(editTextContractorName.getText().toString());
                            incidentReportingCreateRequest.setContractorCode("");
                            incidentReportingCreateRequest.setAge(textViewAgeValue.getText().toString());
                            incidentReportingCreateRequest.setCadre(textViewCadreValue.getText().toString());
                            incidentReportingCreateRequest.setEmployeeId(NameOfInjuredId);
                            // An empty SPCPL name is sent as null in this branch, but as "" in the
                            // locked branch below.
                            String FatalInjuredName = textViewNameOfInjured.getText().toString();
                            if(FatalInjuredName.isEmpty()){
                                incidentReportingCreateRequest.setEmployeeName(null);
                            }else{
                                incidentReportingCreateRequest.setEmployeeName(FatalInjuredName);
                            }
                            // String.valueOf on a null departmentId yields the text "null", and
                            // that text is what is sent when neither the name nor the department
                            // dialog supplied an id.
                            incidentReportingCreateRequest.setDepartmentId(String.valueOf(departmentId));
                            incidentReportingCreateRequest.setInjuredPersonId(0);
                            incidentReportingCreateRequest.setEmployeeType("SPCPL");
                            incidentReportingCreateRequest.setContractorId(0);

                        }
                        else if (rbContract.isChecked()) {
                            incidentReportingCreateRequest.setSPCPLEmployee(false);
                            incidentReportingCreateRequest.setOtherEmployee(false);
                            // Contract takes the name shown by the contractor dialog, the dialog's
                            // SAP code and contractorId, and sends cadre "Not Applicable" with
                            // employee id "0".
                            incidentReportingCreateRequest.setContractorName(textViewContractorNameValue.getText().toString());
                            incidentReportingCreateRequest.setContractorCode(contractorSAPCode);
                            incidentReportingCreateRequest.setAge(editTextAgeValue.getText().toString());
                            incidentReportingCreateRequest.setCadre("Not Applicable");
                            incidentReportingCreateRequest.setEmployeeId(String.valueOf(0));
                            incidentReportingCreateRequest.setEmployeeName(editTextEmployeeName.getText().toString());
                            incidentReportingCreateRequest.setDepartmentId(String.valueOf(departmentId));


                            incidentReportingCreateRequest.setInjuredPersonId(0);
                            incidentReportingCreateRequest.setEmployeeType("Contractor");
                            incidentReportingCreateRequest.setContractorId(contractorId);
                        }
                        else if (rbOthers.isChecked()) {
                            // Others sets the other-employee flag, sends the typed contractor name
                            // and code, and sends department "0" and contractor id 0.
                            incidentReportingCreateRequest.setSPCPLEmployee(false);
                            incidentReportingCreateRequest.setOtherEmployee(true);
                            incidentReportingCreateRequest.setContractorName(editTextContractorName.getText().toString());
                            incidentReportingCreateRequest.setContractorCode(editTextContractorCode.getText().toString());
                            incidentReportingCreateRequest.setAge(editTextAgeValue.getText().toString());
                            incidentReportingCreateRequest.setCadre("Not Applicable");
                            incidentReportingCreateRequest.setEmployeeId(String.valueOf(0));
                            incidentReportingCreateRequest.setEmployeeName(editTextEmployeeName.getText().toString());
                            incidentReportingCreateRequest.setDepartmentId(String.valueOf(0));
                            incidentReportingCreateRequest.setEmployeeType("Other");
                            incidentReportingCreateRequest.setInjuredPersonId(0);
                            incidentReportingCreateRequest.setContractorId(0);


                        }
                    }
                    else{
                        // Locked types use the same three mappings, except that the department id
                        // is always "0" and an empty SPCPL name is sent as "".
                        if(rbSPCPL.isChecked()) {
                            incidentReportingCreateRequest.setSPCPLEmployee(true);
                            incidentReportingCreateRequest.setOtherEmployee(false);
                            incidentReportingCreateRequest.setContractorName(editTextContractorName.getText().toString());
                            incidentReportingCreateRequest.setContractorCode("");
                            incidentReportingCreateRequest.setAge(textViewAgeValue.getText().toString());
                            incidentReportingCreateRequest.setCadre(textViewCadreValue.getText().toString());
                            incidentReportingCreateRequest.setEmployeeId(NameOfInjuredId);
                            String FatalInjuredName = textViewNameOfInjured.getText().toString();
                            if(FatalInjuredName.isEmpty()){
                                incidentReportingCreateRequest.setEmployeeName("");
                            }else{
                                incidentReportingCreateRequest.setEmployeeName(FatalInjuredName);
                            }
                            incidentReportingCreateRequest.setDepartmentId(String.valueOf(0));
                            incidentReportingCreateRequest.setInjuredPersonId(0);
                            incidentReportingCreateRequest.setEmployeeType("SPCPL");
                            incidentReportingCreateRequest.setContractorId(0);

                        }
                        else if (rbContract.isChecked()) {
                            incidentReportingCreateRequest.setSPCPLEmployee(false);
                            incidentReportingCreateRequest.setOtherEmployee(false);
                            incidentReportingCreateRequest.setContractorName(textViewContractorNameValue.getText().toString());
                            incidentReportingCreateRequest.setContractorCode(contractorSAPCode);
                            incidentReportingCreateRequest.setAge(editTextAgeValue.getText().toString());
                            incidentReportingCreateRequest.setCadre("Not Applicable");
                            incidentReportingCreateRequest.setEmployeeId(String.valueOf(0));
                            incidentReportingCreateRequest.setEmployeeName(editTextEmployeeName.getText().toString());
                            incidentReportingCreateRequest.setDepartmentId(String.valueOf(0));
                            incidentReportingCreateRequest.setInjuredPersonId(0);
                            incidentReportingCreateRequest.setEmployeeType("Contractor");
                            incidentReportingCreateRequest.setContractorId(contractorId);
                        }
                        else if (rbOthers.isChecked()) {
                            incidentReportingCreateRequest.setSPCPLEmployee(false);
                            incidentReportingCreateRequest.setOtherEmployee(true);
                            incidentReportingCreateRequest.setContractorName(editTextContractorName.getText().toString());
                            incidentReportingCreateRequest.setContractorCode(editTextContractorCode.getText().toString());
                            incidentReportingCreateRequest.setAge(editTextAgeValue.getText().toString());
                            incidentReportingCreateRequest.setCadre("Not Applicable");
                            incidentReportingCreateRequest.setEmployeeId(String.valueOf(0));
                            incidentReportingCreateRequest.setEmployeeName(editTextEmployeeName.getText().toString());
                            incidentReportingCreateRequest.setDepartmentId(String.valueOf(0));
                            incidentReportingCreateRequest.setEmployeeType("Other");
                            incidentReportingCreateRequest.setInjuredPersonId(0);
                            incidentReportingCreateRequest.setContractorId(0);

                        }
                    }
                }
            }
        }
    }







    /**
     * Observer callback for both shared models; notifications are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    /**
     * Implemented by the parent fragment. Each method receives the current value of one required
     * field, or the selected type with its position (SPCPL 1, Contractor 2, Other 3), so the
     * parent can validate the page.
     */
    public interface GetValueForValidationForThirdScreen {
        void getSPCPLRadioSelectionValue(String value, int position);
        void getOtherRadioSelectionValue(String value, int position);
        void getContractorRadioSelectionValue(String value, int position);
        void getInjuredPersonContractorNameValue(String contractorName);
        void getInjuredPersonSPCPLNameValue(String SPCPLEmpName);
        void getInjuredPersonContractorEmployeeValue(String contractorEmployeeName);
        void getInjuredPersonContractorDepartmentValue(String contractorDepartmentName);
        void getInjuredPersonOtherAgeValue(String otherAge);
        void getInjuredPersonOtherNameValue(String otherEmployeeName);
        void getInjuredPersonOtherContractorValue(String otherContractorValue);
        void getInjuredPersonOtherContractorSAPValue(String otherContractorSAPValue);
    }

    /**
     * Tints the toolbar through SPCL_UniversalFunctions and the three radio buttons with colorhex.
     */
    public void applyTheme(String colorhex){
         spcl_universalFunctions.toolBarBgColor(getActivity(), colorhex);
         rbSPCPL.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorhex)));
         rbContract.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorhex)));
         rbOthers.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorhex)));
    }

    /**
     * Empty implementations of the listener interfaces this fragment declares.
     */
    @Override
    public void responseAssigment(@Nullable AssigmentDeatilsModel assigmentDeatilsModel) {
    }

    @Override
    public void onGetAllDMS_user(@Nullable ArrayList<DMS_User_Data> users, @Nullable ArrayList<String> usersName) {

    }
    @Override
    public void getLevelListAPI(String s) {
    }


    /**
     * Turns horizontal flings into page moves: left goes forward through validation, right goes
     * back. It is an inner class so it can reach selectedTypeValue and the parent callbacks.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx){
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Both thresholds are compared against GestureDetector values, in pixels and in pixels
             * per second.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Returning true claims the gesture at ACTION_DOWN; without it, GestureDetector would
             * not report the later fling.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            /**
             * A fling counts only when it is more horizontal than vertical, travels over 100 px
             * and is faster than 100 px/s. For example, a start at x=300,y=200 and an end at
             * x=150,y=220 at -800 px/s gives distanceX -150; |150| is above |20| and above 100, so
             * onSwipeLeft runs and true is returned.
             */
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // The start event can be null when the detector did not see the gesture begin, so
                // both are checked before any distance is computed.
                if(null!=e1 && null!=e2){
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (distanceX > 0){
                            onSwipeRight();
                            Log.d("onSwipeRight","onSwipeRight");
                        }
                        else{
                            onSwipeLeft();
                            Log.d("onSwipeRight","onSwipeLeft");
                        }
                        result = true;
                    }
                }
                return result;
            }
        }

        /**
         * Returns the detector's result, which consumes the touch whenever it is true.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return gestureDetector.onTouchEvent(event);
        }

        /**
         * Locked incident types move on without validation; other types must pass
         * ValidationCheckOnLeftSwipe. If no type has been received yet, the swipe is ignored.
         */
        public void onSwipeLeft() {
            System.out.println("selectedTypeValue: " +selectedTypeValue);
            if(null != selectedTypeValue) {
                if(selectedTypeValue.equals("Near Miss")||selectedTypeValue.equals("Dangerous Occurrence")){
                    switchToNextFragment.SwitchToNextFragment();
                }else {
                    ValidationCheckOnLeftSwipe();
                }
            }
        }


        /**
         * Goes back without any validation whenever onAttach has set the callback.
         */
        public void onSwipeRight() {
            if(switchToPreviousFragment != null)
                switchToPreviousFragment.SwitchToPreviousFragment();
            else return;
        }

    }


    /**
     * For each type, applies the layout, labels and cleared values and notifies the parent. Label
     * texts are first set plain and then replaced with asterisked versions for the fields that
     * type requires.
     */
    RadioGroup.OnCheckedChangeListener groupCheckChangeListener=new RadioGroup.OnCheckedChangeListener() {

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            switch (checkedId) {
                // SPCPL: the name, age, cadre and department come from the employee picker; the
                // contractor name is the fixed read-only value and the SAP code is blank and
                // disabled.
                case R.id.radio_SPCPL:
                    cadreLayout.setVisibility(View.VISIBLE);
                    getValueForValidationForThirdScreen.getSPCPLRadioSelectionValue("SPCPL", 1);
                    textViewNameOfInjuredLabel.setText("Name Of Injured");
                    textViewDepartmentLabel.setText("Department");
                    textViewAgeLabel.setText("Age");
                    textViewCadreLabel.setText("Cadre");
                    textViewContractorLabel.setText("Contractor Name");
                    textViewContractorCodeLabel.setText("Contractor SAP Code");

                    // Whether or not the employee table has rows, the name hint becomes "Select"
                    // in the #c2c2c2 color.
                    if (spcl_databaseHandler.getAllIncidentEmployee() != null) {

                        if (spcl_databaseHandler.getAllIncidentEmployee().size() > 0) {
                            textViewNameOfInjured.setHint("Select");
                            textViewNameOfInjured.setHintTextColor(Color.parseColor("#c2c2c2"));


                        } else {
                            textViewNameOfInjured.setHint("Select");
                            textViewNameOfInjured.setHintTextColor(Color.parseColor("#c2c2c2"));



                        }
                    } else {
                        textViewNameOfInjured.setHint("Select");
                        textViewNameOfInjured.setHintTextColor(Color.parseColor("#c2c2c2"));


                    }
                    // Clears the cached employee values; a name and ids picked earlier are kept.
                    employeeId = "";
                    employeeCadre = "";
                    employeeAge = "";
                    employeeDepartmentID = "";
                    employeeDepartmentName = "";
                    // These setText calls run the watchers: the contractor name watcher reports
                    // the fixed name, and the SAP code, employee name and age watchers report
                    // empty text.
                    editTextContractorName.setText("Example Builders Limited");
                    editTextContractorName.setEnabled(false);
                    editTextContractorName.setTextColor(Color.BLACK);
                    rlContractorName.setEnabled(false);
                    contractorLayout.setEnabled(false);
                    editTextContractorCode.setEnabled(false);
                    editTextContractorCode.setText("");
                    editTextContractorCode.setTextColor(Color.parseColor("#c2c2c2"));
                    rlContractorCode.setEnabled(false);
                    textViewAgeValue.setHint("Age");
                    textViewAgeValue.setHintTextColor(Color.parseColor("#c2c2c2"));
                    textViewCadreValue.setHint("Cadre");
                    textViewCadreValue.setHintTextColor(Color.parseColor("#c2c2c2"));
                    editTextEmployeeName.setText("");
                    editTextAgeValue.setText("");
                    textViewContractorNameValue.setText("");
                    textViewDropdownDepartmentName.setText("");
                    spinnerDepartments.setSelection(0);
                    // Flags the application's create model as an SPCPL employee too.
                    spcl_application.getCreateIncidentReportingModel().setSPCPLEmployee(true);
                    rlContractorName.setVisibility(View.VISIBLE);
                    rlSPCPLContractorName.setEnabled(false);
                    rlContractorCode.setVisibility(View.VISIBLE);
                    rlContractorEmployeeName.setVisibility(View.GONE);
                    rlContractorNameValue.setVisibility(View.VISIBLE);
                    rlSPCPLEmployeeName.setVisibility(View.VISIBLE);
                    rlSPCPLContractorName.setVisibility(View.GONE);
                    rlDepartmentName.setVisibility(View.VISIBLE);
                    rlDepartmentDD.setVisibility(View.GONE);
                    rlSPCPLAgeValue.setVisibility(View.VISIBLE);
                    rlContractorAge.setVisibility(View.GONE);
                    rlSPCPLCadreValue.setVisibility(View.VISIBLE);
                    rlContractorEditDepartment.setVisibility(View.GONE);
                    rlContractorCadre.setVisibility(View.GONE);
                    // SPCPL marks department, name, age and cadre as required, but leaves the
                    // contractor name and SAP code labels without an asterisk.
                    textViewDepartmentLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(getResources().getString(R.string.injured_person_details_department_label)));

                    textViewNameOfInjuredLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Name Of Injured"));
                    textViewAgeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Age"));
                    textViewCadreLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Cadre"));
                    rlContractorNameValue.setVisibility(View.VISIBLE);
                    rlDropdownDepartment.setVisibility(View.GONE);

                    break;
                // Others: everything is typed by hand. Contractor name and SAP code become
                // editable, department and cadre show a disabled "Not Applicable" hint, and the
                // cadre layout is hidden.
                case R.id.radio_Others:
                    cadreLayout.setVisibility(View.GONE);
                    SPCPLInjuredPersonName = "";
                    textViewNameOfInjuredLabel.setText("Name Of Injured");
                    textViewDepartmentLabel.setText("Department");
                    textViewAgeLabel.setText("Age");
                    textViewCadreLabel.setText("Cadre");
                    textViewContractorLabel.setText("Contractor Name");
                    textViewContractorCodeLabel.setText("Contractor SAP Code");
                    // These nulls last only briefly for the contractor fields: the setText("")
                    // calls below run the watchers, which store "" before the values are sent to
                    // the parent.
                    selectedDropdownDepartmentValue=null;
                    otherContractorName = null;
                    otherContractorSAPCode = null;
                    employeeId = "";
                    employeeCadre = "";
                    employeeAge = "";
                    employeeDepartmentID = "";
                    employeeDepartmentName = "";
                    editTextContractorCode.setText("");
                    editTextContractorCode.setEnabled(true);
                    editTextContractorCode.setTextColor(Color.parseColor("#000000"));
                    editTextContractorName.setText("");
                    editTextContractorName.setEnabled(true);
                    editTextContractorName.setTextColor(Color.parseColor("#000000"));
                    spinnerDepartments.setSelection(0);
                    editTextOtherDepartment.setHint("Not Applicable");
                    editTextOtherDepartment.setEnabled(false);
                    editTextOtherDepartment.setHintTextColor(Color.parseColor("#c2c2c2"));
                    editTextCadreValue.setHint("Not Applicable");
                    editTextCadreValue.setEnabled(false);
                    editTextCadreValue.setHintTextColor(Color.parseColor("#c2c2c2"));
                    spcl_application.getCreateIncidentReportingModel().setSPCPLEmployee(false);
                    rlContractorName.setVisibility(View.VISIBLE);
                    rlContractorCode.setVisibility(View.VISIBLE);

                    rlContractorEmployeeName.setVisibility(View.VISIBLE);
                    rlContractorNameValue.setVisibility(View.VISIBLE);
                    rlSPCPLEmployeeName.setVisibility(View.GONE);
                    rlSPCPLContractorName.setVisibility(View.GONE);
                    textViewDepartmentLabel.setText(getResources().getString(R.string.injured_person_details_department_label));

                    rlDepartmentName.setVisibility(View.GONE);
                    rlDepartmentDD.setVisibility(View.GONE);
                    rlSPCPLAgeValue.setVisibility(View.GONE);
                    rlContractorAge.setVisibility(View.VISIBLE);
                    rlSPCPLCadreValue.setVisibility(View.GONE);
                    rlContractorCadre.setVisibility(View.VISIBLE);
                    rlContractorEditDepartment.setVisibility(View.VISIBLE);
                    rl_Department.setVisibility(View.GONE);
                    // Resets the age held in the create model, so a value entered under another
                    // type does not carry over.
                    createIncidentReportingModel.setInjuredPersonAge("");
                    editTextContractorCode.setTextColor(Color.parseColor("#000000"));

                    rlDropdownDepartment.setVisibility(View.GONE);
                    textViewNameOfInjured.setText("");
                    textViewDepartmentName.setText("");
                    textViewAgeValue.setText("");
                    textViewCadreValue.setText("");
                    textViewDropdownDepartmentName.setText("");
                    editTextEmployeeName.setText("");
                    editTextAgeValue.setText("");
                    textViewContractorNameValue.setText("");
                    selectedContractorValue=null;
                    // Pushes the cleared values to the parent so its validation state matches the
                    // emptied form, then reports ("Other", 3) and the current age.
                    getValueForValidationForThirdScreen.getInjuredPersonOtherContractorValue(otherContractorName);
                    getValueForValidationForThirdScreen.getInjuredPersonOtherContractorSAPValue(otherContractorSAPCode);
                    getValueForValidationForThirdScreen.getInjuredPersonContractorNameValue(selectedContractorValue);
                    getValueForValidationForThirdScreen.getInjuredPersonSPCPLNameValue(SPCPLInjuredPersonName);
                    getValueForValidationForThirdScreen.getOtherRadioSelectionValue("Other", 3);
                    getValueForValidationForThirdScreen.getInjuredPersonOtherAgeValue(editTextAgeValue.getText().toString());

                    // Others requires name, age, contractor name and SAP code, so only those
                    // labels get the asterisk.
                    textViewNameOfInjuredLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Name Of Injured"));
                    textViewAgeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Age"));
                    textViewContractorLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Contractor Name"));
                    textViewContractorCodeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Contractor SAP Code"));

                    break;
                // Contract: the name and age are typed, the contractor comes from the contractor
                // picker with its SAP code shown read-only, and the department comes from the
                // dropdown dialog; the cadre layout is hidden.
                case R.id.radio_Contract:
                    // The edit texts are cleared first, which runs their watchers; the fields set
                    // to null afterwards therefore stay null, unlike in the Others case, and null
                    // is what the parent receives.
                    SPCPLInjuredPersonName = "";
                    editTextAgeValue.setText("");
                    editTextContractorCode.setText("");
                    editTextEmployeeName.setText("");
                    selectedDropdownDepartmentValue=null;
                    otherContractorName = null;
                    otherContractorSAPCode = null;
                    selectedContractorValue=null;
                    getValueForValidationForThirdScreen.getInjuredPersonSPCPLNameValue(SPCPLInjuredPersonName);
                    getValueForValidationForThirdScreen.getInjuredPersonContractorDepartmentValue(selectedDropdownDepartmentValue);
                    getValueForValidationForThirdScreen.getInjuredPersonOtherContractorValue(otherContractorName);
                    getValueForValidationForThirdScreen.getInjuredPersonOtherContractorSAPValue(otherContractorSAPCode);
                    // Reports ("Contractor", 2) among the cleared values.
                    getValueForValidationForThirdScreen.getContractorRadioSelectionValue("Contractor", 2);
                    getValueForValidationForThirdScreen.getInjuredPersonOtherAgeValue(editTextAgeValue.getText().toString());
                    getValueForValidationForThirdScreen.getInjuredPersonContractorNameValue(selectedContractorValue);
                    textViewNameOfInjuredLabel.setText("Name Of Injured");
                    textViewDepartmentLabel.setText("Department");
                    textViewAgeLabel.setText("Age");
                    textViewCadreLabel.setText("Cadre");
                    textViewContractorLabel.setText("Contractor Name");
                    textViewContractorCodeLabel.setText("Contractor SAP Code");

                    textViewAgeValue.setHint("Age");
                    textViewAgeValue.setEnabled(false);
                    textViewAgeValue.setHintTextColor(Color.parseColor("#c2c2c2"));
                    textViewCadreValue.setHint("Not Applicable");
                    textViewCadreValue.setEnabled(false);
                    textViewCadreValue.setHintTextColor(Color.parseColor("#c2c2c2"));
                    cadreLayout.setVisibility(View.GONE);
                    employeeId = "";
                    employeeCadre = "";
                    employeeAge = "";
                    employeeDepartmentID = "";
                    employeeDepartmentName = "";

                    textViewNameOfInjured.setText("");
                    textViewDepartmentName.setText("");
                    textViewAgeValue.setText("");
                    textViewCadreValue.setText("");
                    // The SAP code stays disabled because setValueOnContractorField fills it from
                    // the picked contractor.
                    editTextContractorCode.setEnabled(false);
                    editTextContractorCode.setTextColor(Color.parseColor("#c2c2c2"));
                    spcl_application.getCreateIncidentReportingModel().setSPCPLEmployee(false);
                    rlContractorName.setVisibility(View.VISIBLE);
                    rlContractorCode.setVisibility(View.VISIBLE);
                    rlContractorNameValue.setVisibility(View.GONE);
                    editTextContractorName.setEnabled(true);
                    rlSPCPLEmployeeName.setVisibility(View.GONE);
                    rlContractorEmployeeName.setVisibility(View.VISIBLE);
                    rlSPCPLContractorName.setVisibility(View.VISIBLE);
                    rlSPCPLContractorName.setEnabled(false);
                    rlDepartmentName.setVisibility(View.GONE);
                    rlDepartmentDD.setVisibility(View.GONE);
                    rlSPCPLAgeValue.setVisibility(View.GONE);
                    rlContractorAge.setVisibility(View.VISIBLE);
                    rlSPCPLCadreValue.setVisibility(View.VISIBLE);
                    rlContractorCadre.setVisibility(View.GONE);
                    rlContractorEditDepartment.setVisibility(View.GONE);
                    rl_Department.setVisibility(View.VISIBLE);
                    textViewDepartmentLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(IncidentInjuredPersonDetailsTabOneFragment.this.getContext().getResources().getString(R.string.injured_person_details_department_label)));

                    textViewAgeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Age"));
                    textViewNameOfInjuredLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Name Of Injured"));
                    textViewContractorLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Contractor Name"));
                    textViewContractorCodeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Contractor SAP Code"));
                    editTextContractorCode.setTextColor(Color.parseColor("#c2c2c2"));
                    // Returns the spinner to the "Select" placeholder at index 0.
                    spinnerDepartments.setSelection(0);
                    createIncidentReportingModel.setInjuredPersonAge("");
                    // Shows the dropdown department row used by the Contract type.
                    rlDropdownDepartment.setVisibility(View.VISIBLE);


                    break;

            }
        }
    };


}

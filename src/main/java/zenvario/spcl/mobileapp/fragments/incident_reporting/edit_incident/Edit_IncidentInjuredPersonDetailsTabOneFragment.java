/*
 * Shows and edits the injured-person page of an incident edit flow inside a ViewPager, where a
 * radio group switches between three kinds of injured person. Radio changes, text watchers and
 * bottom-sheet picker results push each field's value to the parent fragment through
 * GetValueForValidationForThirdScreen. EventBus events about incident type and applicability lock,
 * unlock or reload fields from the UpdateIncidentReportingRequestModel that the application holds.
 * A left swipe checks required fields before asking the parent for the next page, and a right
 * swipe goes back. When the page leaves view, setUserVisibleHint writes the chosen values into
 * that shared model.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.DepartmentAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.ContractorListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.DepartmentListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.incident_reporting.InjuredPersonNameListFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToNextFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.UpdateIncidentReportingRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.IncidentInjuredPersonName;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.NotApplicableButtonClickEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.RadioButtonEventData;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.TypeEventData;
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
 * Registers as an Observer on both request models held by the application, from onCreateView until
 * onDestroyView. Its update callback has an empty body, so changes to those models do not redraw
 * this page. Fields are filled from the model only through setValueOnViewFromDataBase and the
 * EventBus handlers.
 */
public class Edit_IncidentInjuredPersonDetailsTabOneFragment extends Fragment implements View.OnClickListener, Observer {

    private Context context = getActivity();
    private TextView textViewEmployeeOfLabel;
    private TextView textViewContractorLabel;
    private TextView textViewContractorCodeLabel;
    private RelativeLayout rlDepartmentName;
    private RelativeLayout rlDepartmentDD;
    private TextView textViewDepartmentName;
    private TextView textViewAgeValue;
    private TextView textViewCadreValue;
    private EditText editTextContractorName;
    private EditText editTextContractorCode;
    private EditText editTextEmployeeName;
    private EditText editTextAgeValue;
    private EditText editTextCadreValue;
    private RelativeLayout rlContractorEmployeeName;
    private RelativeLayout rlSPCPLEmployeeName;
    private RelativeLayout rlSPCPLContractorName;
    private RelativeLayout rlContractorNameValue;
    private TextView textViewContractorNameValue;
    private RadioGroup radioGroup;
    private ImageView imageViewNameArrow;
    private ImageView imgDepartmentArrow;
    private ImageView imageViewContractorNameArrow;
    private RelativeLayout rlDropdownDepartment;
    private CustomTextView textViewDropdownDepartmentName;
    private DepartmentAdapter departmentAdapter;
    /**
     * Backs the department spinner. onCreateView puts a "Select" entry with ID "1" into it before
     * initializeUI builds the adapter, so position 0 is that entry when each radio branch calls
     * setSelection(0).
     */
    private ArrayList<DepartmentModel> departmentModelArrayList = new ArrayList<>();
    private RelativeLayout rlContractorEditDepartment;
    private EditText editTextOtherDepartment;
    private LinearLayout rlContractorCodeLayout;
    private LinearLayout rlContractorCode;
    private Spinner spinnerDepartments;
    /**
     * Shared by the four watcher setup methods, each of which overwrites it. After onCreateView it
     * holds only the age watcher, but each EditText keeps its own reference to the watcher it was
     * given, so all four stay active.
     */
    private TextWatcher textWatcher;
    private LinearLayout contractorLayout;
    private LinearLayout mainViewLayout;
    private  View view;
    private LinearLayout ageLayout;
    private LinearLayout cadreLayout;
    private LinearLayout rlRadioButton;


    /**
     * Trimmed text of editTextEmployeeName, set by its watcher and checked for the contractor and
     * Others choices. It can also hold the literal text "null" after the not-applicable handler
     * runs.
     */
    private String employeeName;
    /**
     * Written to the model as the department ID. It is set from the first stored department in
     * initializeUI, from the department picker, from a stored record, or from the name picker's
     * result, whichever came last.
     */
    private String departmentId;
    /**
     * Trimmed SAP code text from editTextContractorCode. Its watcher also fires when the
     * contractor picker fills that field, so it follows picked contractors as well as typed codes.
     */
    private String otherContractorSAPCode;
    /**
     * Department name picked from the bottom sheet for the contractor choice. A radio change back
     * to contractor or Others resets it to null, which the validation treats as missing.
     */
    private String selectedDropdownDepartmentValue;
    /**
     * Contractor name picked from the contractor bottom sheet or loaded from a stored contractor
     * record. It is required by the contractor validation branch.
     */
    private String selectedContractorValue;
    /**
     * Trimmed typed contractor name for the Others choice, kept current by its watcher.
     */
    private String otherContractorName;
    /**
     * Employee ID of the injured person, set by the name picker or by a stored SPCPL record. It is
     * written to the model unchanged, so it can still be null when neither has happened.
     */
    private String NameOfInjuredId;

    /**
     * selectedTypeValue holds the incident type from the last TypeEventData, or null before any
     * event arrives; onSwipeLeft reads null as "no type yet". SPCPLInjuredPersonName is the only
     * field the SPCPL validation checks. otherAgeEditText is the trimmed age typed for the
     * contractor and Others choices.
     */
    private String selectedTypeValue, SPCPLInjuredPersonName, otherAgeEditText, contractorNameValue;
    /**
     * Hex colour string from the global theme, passed to Color.parseColor for radio button tints
     * and the header. It is read in onCreateView before any tinting happens.
     */
    private String colorTheme;
    /**
     * Cleared on every radio change. contractorSAPCode stays null until a contractor is picked or a
     * stored contractor record is loaded.
     */
    private String employeeId = "",employeeCadre = "",employeeAge = "",employeeDepartmentID = "",employeeDepartmentName = "",contractorSAPCode;
    /**
     * Stays 0 until a contractor is picked or a stored contractor record is loaded.
     */
    private int contractorId;

    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    private UpdateIncidentReportingRequestModel updateIncidentReportingRequestModel;
    private IncidentReportingCreateRequestModel incidentReportingCreateRequest;
    private FragmentManager fragmentManager;
    private RadioButton rbSPCPL,rbContract,rbOthers,radioFit,radioUnfit;
    private RadioGroup radioGroupIsFit;
    private CustomTextView injuredPersonDetailsHeader;
    private GetValueForValidationForThirdScreen getValueForValidationForThirdScreen;
    private SwitchToNextFragment switchToNextFragment;
    /**
     * Becomes true only when a RadioButtonEventData reports true. It decides whether onSwipeLeft
     * runs validation and whether setUserVisibleHint writes screen values or echoes the stored
     * ones.
     */
    private Boolean applicableButtonClickEvent = false;
    private SwitchToPreviousFragment switchToPreviousFragment;
    private RelativeLayout radioButtonEmployee,mainRelativeLayout;
    private ViewPager viewPager;
    private ScrollView injuredPersonScrollView;
    private LinearLayout rlCardMainInjuredTabOneLayout,nameOfInjuredLayout;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private TextView textViewNameOfInjured ;
    private TextView textViewAgeLabel,textViewCadreLabel,textViewDepartmentLabel,textViewNameOfInjuredLabel;
    private long mLastClickTime = 0;
    private int currentPageNumber = 2;
    /**
     * Guards against opening two bottom sheets from fast repeated taps. onClick clears it as a
     * sheet opens, and makeBottomSheetTrue sets it back 500 ms later.
     */
    private boolean openBottomSheet = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy, so events keep arriving for the whole fragment
        // life, not just the view's. EventBus throws at registration if the class has no
        // @Subscribe method; this class has three.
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
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Applies the app's font theme before inflation.
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_incident_edit_injured_person_details_tab_one, container, false);
        // The container passed to onCreateView is cast to ViewPager. A host of any other type
        // throws ClassCastException here.
        viewPager = (ViewPager) container;
        fragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // Both request models come from the application object, so every page of the flow reads
        // and writes the same instances. The observer added here is removed in onDestroyView.
        updateIncidentReportingRequestModel  = spcl_application.getUpdateIncidentReportingRequestModel();
        updateIncidentReportingRequestModel.addObserver(this);
        incidentReportingCreateRequest = spcl_application.getIncidentReportingCreateRequestModel();
        incidentReportingCreateRequest.addObserver(this);
        // Placeholder first entry for the department spinner, added before initializeUI creates
        // the adapter over the list.
        DepartmentModel departmentModel = new DepartmentModel();
        departmentModel.setDepartmentID("1");
        departmentModel.setDepartmentName("Select");
        departmentModelArrayList.add(departmentModel);
        if (spcl_databaseHandler.getAllDepartment() != null){
            int count = spcl_databaseHandler.getAllDepartment().size();
        }

        // Must run before applyTheme and the watcher setup, since both use views that initializeUI
        // looks up. It also fires the SPCPL radio branch once, which calls the parent callback
        // captured in onAttach.
        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        // The watchers are attached after initializeUI, so the text it puts in the fields during
        // setup does not reach them. otherContractorName, for example, stays null even though the
        // contractor name field already shows the fixed name.
        employeeContractorTextWatcher();
        otherContractorTextWatcher();
        otherContractorSAPTextWatcher();
        otherAgeTextWatcher();
        injuredPersonDetailsHeader = (CustomTextView) view.findViewById(R.id.injuredPersonDetailsHeader);
        // The theme colour string is parsed again for the header text, so an invalid theme value
        // fails here as well as in applyTheme.
        injuredPersonDetailsHeader.setTextColor(Color.parseColor(colorTheme));
        mainRelativeLayout = (RelativeLayout) view.findViewById(R.id.injuredPersonMainLayout);
        // The same swipe handling is attached to four nested layers, each with its own
        // GestureDetector, so a fling over any of them, including the ScrollView, can change page.
        mainRelativeLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        rlCardMainInjuredTabOneLayout = (LinearLayout) view.findViewById(R.id.rlCardMainInjuredTabOneLayout);
        rlCardMainInjuredTabOneLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        injuredPersonScrollView = (ScrollView) view.findViewById(R.id.injuredPersonScrollView);
        injuredPersonScrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        mainViewLayout = (LinearLayout) view.findViewById(R.id.viewLayout);
        mainViewLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removes the observers added in onCreateView, so the shared models stop referencing a
        // view that is being torn down.
        updateIncidentReportingRequestModel.deleteObserver(this);
        incidentReportingCreateRequest.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Looks up every view, sets grey hints, and prefills the fixed contractor name and a blank
     * locked SAP code for the default SPCPL choice. It also chooses the starting departmentId. The
     * radio listener is attached just before SPCPL is checked, so the listener's SPCPL branch runs
     * during this method.
     */
    private void initializeUI(){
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
        // Fixed contractor name shown for the SPCPL choice, locked so it cannot be edited.
        editTextContractorName.setText("Northwind Constructions Limited");
        editTextContractorName.setEnabled(false);
        editTextContractorName.setTextColor(Color.BLACK);
        editTextContractorCode = (EditText) view.findViewById(R.id.editText_Contractor_Code);
        rlContractorCode =(LinearLayout) view.findViewById(R.id.rl_ContractorCode);
        // The SAP code starts locked and grey; only the Others branch makes it editable.
        editTextContractorCode.setEnabled(false);
        editTextContractorCode.setText("");
        editTextContractorCode.setTextColor(Color.parseColor("#c2c2c2"));
        rlContractorCode.setEnabled(false);
        editTextEmployeeName = (EditText) view.findViewById(R.id.editText_Employee_Name);
        nameOfInjuredLayout=(LinearLayout)view.findViewById(R.id.nameOfInjuredLayout);
        // The name layout and the name text view both open the same name picker through onClick.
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
        rlDropdownDepartment =(RelativeLayout) view.findViewById(R.id.rl_DropdownDepartment);
        textViewDropdownDepartmentName = (CustomTextView) view.findViewById(R.id.textView_DropdownDepartmentName);
        textViewContractorNameValue = (TextView) view.findViewById(R.id.contractorNameValue);
        textViewContractorNameValue.setHint("Select");
        textViewContractorNameValue.setHintTextColor(Color.parseColor("#c2c2c2"));
        rlContractorEditDepartment = (RelativeLayout) view.findViewById(R.id.rl_Contractor_edit_department);
        editTextOtherDepartment = (EditText) view.findViewById(R.id.editText_Other_department);
        contractorLayout=(LinearLayout)view.findViewById(R.id.contractorLayout);
        contractorLayout.setOnClickListener(this);
        // Picks the first stored department as the default ID. An empty list gives departmentId ""
        // and a blank dropdown label. A null list leaves departmentId null until a picker or
        // stored record sets it.
        if (spcl_databaseHandler.getAllDepartment() != null){
            if (spcl_databaseHandler.getAllDepartment().size() > 0){
                departmentId = spcl_databaseHandler.getAllDepartment().get(0).getDepartmentID();
            }else {
                textViewDropdownDepartmentName.setText("");
                departmentId = "";
            }
        }

        // The dropdown label opens the department picker through onClick.
        textViewDropdownDepartmentName.setOnClickListener(this);
        textViewNameOfInjured.setOnClickListener(this);
        spinnerDepartments = (Spinner) view.findViewById(R.id.spinner_Department);
        // The adapter wraps departmentModelArrayList, which onCreateView has already given its
        // "Select" entry.
        departmentAdapter = new DepartmentAdapter(getActivity(),R.layout.spinner_dropdown_row_item,R.id.textView_Training_Type_Value, departmentModelArrayList);
        spinnerDepartments.setAdapter(departmentAdapter);
        // Finds the same rl_ContractorCode view as rlContractorCode; the two fields are used in
        // different methods but point at one view.
        rlContractorCodeLayout = (LinearLayout) view.findViewById(R.id.rl_ContractorCode);
        rlSPCPLEmployeeName = (RelativeLayout) view.findViewById(R.id.rl_SPCPL_Employee_Name);
        rlSPCPLContractorName = (RelativeLayout) view.findViewById(R.id.rl_SPCPL_contractor_name);
        rlContractorEmployeeName = (RelativeLayout) view.findViewById(R.id.rl_Contractor_Employee_Name);
        rlContractorNameValue = (RelativeLayout) view.findViewById(R.id.rl_contractor_name_value);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup_Employee);
        // The listener is attached before rbSPCPL is checked below, so the SPCPL branch runs once
        // here. Every view that branch touches has to be looked up above this line.
        radioGroup.setOnCheckedChangeListener(groupCheckChangeListener);
        rlRadioButton = (LinearLayout) view.findViewById(R.id.rlRadioButton);
        rbSPCPL = (RadioButton) view.findViewById(R.id.radio_SPCPL);
        rbContract = (RadioButton) view.findViewById(R.id.radio_Contract);
        rbOthers = (RadioButton) view.findViewById(R.id.radio_Others);
        // Checking SPCPL fires groupCheckChangeListener, which needs
        // getValueForValidationForThirdScreen from onAttach and reports "SPCPL" with ID 1 to the
        // parent.
        rbSPCPL.setChecked(true);
        rl_Department=view.findViewById(R.id.rl_Department);
        radioButtonEmployee = (RelativeLayout) view.findViewById(R.id.radioButtonEmployee);
        // Runs after the SPCPL branch has already rewritten the labels, so it adds the marker to
        // whatever text the labels hold at this point.
        setCompulsoryAsterisks();


    }
    /**
     * Reconfigures the page for the chosen kind of injured person. Each case shows one set of
     * paired rows and hides the other, clears values left over from the previous choice, marks the
     * required labels, and reports the new choice and the cleared values to the parent. setText
     * calls on the watched EditTexts also fire their watchers, so the parent receives those blanks
     * as well.
     */
    RadioGroup.OnCheckedChangeListener groupCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch(checkedId) {
                case R.id.radio_SPCPL:
                    cadreLayout.setVisibility(View.VISIBLE);
                    // Tells the parent the choice is SPCPL with ID 1 before any fields are
                    // cleared.
                    getValueForValidationForThirdScreen.getSPCPLRadioSelectionValue("SPCPL",1);
                    // Labels are reset to plain text first, so the asterisk calls further down
                    // start from unmarked text and add a single marker.
                    textViewNameOfInjuredLabel.setText("Name Of Injured");
                    textViewDepartmentLabel.setText("Department");
                    textViewAgeLabel.setText("Age");
                    textViewCadreLabel.setText("Cadre");
                    textViewContractorLabel.setText("Contractor Name");
                    textViewContractorCodeLabel.setText("Contractor SAP Code");
                    if (spcl_databaseHandler.getAllIncidentEmployee() != null){
                        if (spcl_databaseHandler.getAllIncidentEmployee().size() > 0){
                            textViewNameOfInjured.setHint("Select");
                            textViewNameOfInjured.setHintTextColor(Color.parseColor("#c2c2c2"));
                        }else {
                            textViewNameOfInjured.setHint("Select");
                            textViewNameOfInjured.setHintTextColor(Color.parseColor("#c2c2c2"));
                        }
                    }else {
                        textViewNameOfInjured.setHint("Select");
                        textViewNameOfInjured.setHintTextColor(Color.parseColor("#c2c2c2"));
                    }
                    employeeId = "";
                    employeeCadre = "";
                    employeeAge = "";
                    employeeDepartmentID = "";
                    employeeDepartmentName = "";
                    // Setting the fixed name fires the contractor-name watcher, so
                    // otherContractorName takes that name after this choice.
                    editTextContractorName.setText("Northwind Constructions Limited");
                    editTextContractorName.setEnabled(false);
                    editTextContractorName.setTextColor(Color.BLACK);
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
                    // This flag is set on the model returned by getCreateIncidentReportingModel.
                    // setUserVisibleHint sets the SPCPL flag on the update model on its own.
                    spcl_application.getCreateIncidentReportingModel().setSPCPLEmployee(true);
                    rlSPCPLContractorName.setEnabled(false);
                    // SPCPL shows the picker name row, read-only department, age and cadre, and
                    // the contractor row, and hides the contractor dropdown and the editable age,
                    // cadre and department rows.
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
                    // The label was set to plain "Department" a few lines above, so this appends
                    // exactly one marker.
                    textViewDepartmentLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewDepartmentLabel.getText().toString()));

                    textViewNameOfInjuredLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Name Of Injured"));
                    textViewAgeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Age"));
                    textViewCadreLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Cadre"));
                    rlContractorNameValue.setVisibility(View.VISIBLE);
                    rlDropdownDepartment.setVisibility(View.GONE);
                    break;
                case R.id.radio_Contract:
                    // Clears the SPCPL name so a name picked under SPCPL does not satisfy
                    // validation after switching to contractor.
                    SPCPLInjuredPersonName = "";
                    // These setText calls fire the watchers, which report empty age, SAP code and
                    // name before the null assignments below run. The second setText round further
                    // down then sets otherContractorSAPCode back to "".
                    editTextAgeValue.setText("");
                    editTextContractorCode.setText("");
                    editTextEmployeeName.setText("");
                    selectedDropdownDepartmentValue = null;
                    otherContractorName = null;
                    otherContractorSAPCode = null;
                    selectedContractorValue = null;
                    getValueForValidationForThirdScreen.getInjuredPersonSPCPLNameValue(SPCPLInjuredPersonName);
                    cadreLayout.setVisibility(View.VISIBLE);
                    getValueForValidationForThirdScreen.getInjuredPersonSPCPLNameValue(SPCPLInjuredPersonName);
                    getValueForValidationForThirdScreen.getInjuredPersonContractorDepartmentValue(selectedDropdownDepartmentValue);
                    // reset the values the parent validates for the contractor selection
                    getValueForValidationForThirdScreen.getInjuredPersonOtherContractorValue(otherContractorName);
                    getValueForValidationForThirdScreen.getInjuredPersonOtherContractorSAPValue(otherContractorSAPCode);
                    // Tells the parent the choice is contractor with ID 2.
                    getValueForValidationForThirdScreen.getContractorRadioSelectionValue("Contractor",2);
                    getValueForValidationForThirdScreen.getInjuredPersonOtherAgeValue(editTextAgeValue.getText().toString());
                    textViewNameOfInjuredLabel.setText("Name Of Injured");
                    textViewDepartmentLabel.setText("Department");
                    textViewAgeLabel.setText("Age");
                    textViewCadreLabel.setText("Cadre");
                    textViewContractorLabel.setText("Contractor Name");
                    textViewContractorCodeLabel.setText("Contractor SAP Code");
                    textViewAgeValue.setHint("Age");
                    textViewAgeValue.setEnabled(false);
                    textViewAgeValue.setHintTextColor(Color.parseColor("#c2c2c2"));
                    // Cadre does not apply to contractors; setUserVisibleHint writes "Not
                    // Applicable" as the cadre for this choice.
                    textViewCadreValue.setHint("Not Applicable");
                    textViewCadreValue.setEnabled(false);
                    textViewCadreValue.setHintTextColor(Color.parseColor("#c2c2c2"));
                    editTextAgeValue.setText("");
                    editTextContractorCode.setText("");
                    editTextEmployeeName.setText("");
                    employeeId = "";
                    employeeCadre = "";
                    employeeAge = "";
                    employeeDepartmentID = "";
                    employeeDepartmentName = "";
                    textViewNameOfInjured.setText("");
                    textViewDepartmentName.setText("");
                    textViewAgeValue.setText("");
                    textViewCadreValue.setText("");
                    editTextContractorCode.setEnabled(false);
                    editTextContractorCode.setTextColor(Color.parseColor("#c2c2c2"));
                    // Flags the model from getCreateIncidentReportingModel as non-SPCPL, as the
                    // Others branch also does.
                    spcl_application.getCreateIncidentReportingModel().setSPCPLEmployee(false);
                    // Contractor uses the typed name row, the department dropdown, editable age,
                    // the contractor name row and the locked SAP code, which the contractor picker
                    // fills.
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
                    textViewDepartmentLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Department"));
                    textViewAgeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Age"));
                    textViewNameOfInjuredLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Name Of Injured"));
                    textViewContractorLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Contractor Name"));
                    textViewContractorCodeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Contractor SAP Code"));
                    // Returns the spinner to its "Select" placeholder at position 0.
                    spinnerDepartments.setSelection(0);
                    rlDropdownDepartment.setVisibility(View.VISIBLE);
                    break;
                case R.id.radio_Others:
                    // Others hides the whole cadre block; setUserVisibleHint writes "Not
                    // Applicable" for cadre here too.
                    cadreLayout.setVisibility(View.GONE);
                    getValueForValidationForThirdScreen.getInjuredPersonSPCPLNameValue(SPCPLInjuredPersonName);
                    getValueForValidationForThirdScreen.getOtherRadioSelectionValue("Other",3);
                    getValueForValidationForThirdScreen.getInjuredPersonOtherAgeValue(editTextAgeValue.getText().toString());
                    textViewNameOfInjuredLabel.setText("Name Of Injured");
                    textViewDepartmentLabel.setText("Department");
                    textViewAgeLabel.setText("Age");
                    textViewCadreLabel.setText("Cadre");
                    textViewContractorLabel.setText("Contractor Name");
                    textViewContractorCodeLabel.setText("Contractor SAP Code");
                    employeeId = "";
                    employeeCadre = "";
                    employeeAge = "";
                    employeeDepartmentID = "";
                    employeeDepartmentName = "";
                    // Clearing the SAP code and contractor name fires their watchers, which report
                    // "". The nulls assigned a few lines down are reported again further on, so
                    // the parent ends with null for both.
                    editTextContractorCode.setText("");
                    // Only Others makes the SAP code and contractor name editable, since no picker
                    // supplies them for this choice.
                    editTextContractorCode.setEnabled(true);
                    editTextContractorCode.setTextColor(Color.parseColor("#000000"));
                    editTextContractorName.setText("");
                    editTextContractorName.setEnabled(true);
                    editTextContractorName.setTextColor(Color.parseColor("#000000"));
                    selectedDropdownDepartmentValue = null;
                    otherContractorName = null;
                    otherContractorSAPCode = null;
                    spinnerDepartments.setSelection(0);

                    // The free-text department field is shown but locked with a "Not Applicable"
                    // hint.
                    editTextOtherDepartment.setHint("Not Applicable");
                    editTextOtherDepartment.setEnabled(false);
                    editTextOtherDepartment.setHintTextColor(Color.parseColor("#c2c2c2"));
                    editTextCadreValue.setHint("Not Applicable");
                    editTextCadreValue.setEnabled(false);
                    editTextCadreValue.setHintTextColor(Color.parseColor("#c2c2c2"));
                    spcl_application.getCreateIncidentReportingModel().setSPCPLEmployee(false);
                    // Others shows the typed name, free-text department, editable age and cadre
                    // rows, and hides the SPCPL rows and the dropdown department.
                    rlContractorCode.setVisibility(View.VISIBLE);
                    rlContractorEmployeeName.setVisibility(View.VISIBLE);
                    rlContractorNameValue.setVisibility(View.VISIBLE);
                    rlSPCPLEmployeeName.setVisibility(View.GONE);
                    rlSPCPLContractorName.setVisibility(View.GONE);
                    textViewDepartmentLabel.setText("Department");
                    rlDepartmentName.setVisibility(View.GONE);
                    rlDepartmentDD.setVisibility(View.GONE);
                    rlSPCPLAgeValue.setVisibility(View.GONE);
                    rlContractorAge.setVisibility(View.VISIBLE);
                    rlSPCPLCadreValue.setVisibility(View.GONE);
                    rlContractorCadre.setVisibility(View.VISIBLE);
                    rlContractorEditDepartment.setVisibility(View.VISIBLE);
                    editTextContractorCode.setTextColor(Color.parseColor("#000000"));
                    rlDropdownDepartment.setVisibility(View.GONE);
                    textViewNameOfInjured.setText("");
                    textViewDepartmentName.setText("");
                    textViewAgeValue.setText("");
                    textViewCadreValue.setText("");
                    // The picked contractor does not apply to Others, so its value is cleared and
                    // reported as null.
                    selectedContractorValue = null;
                    getValueForValidationForThirdScreen.getInjuredPersonOtherContractorValue(otherContractorName);
                    getValueForValidationForThirdScreen.getInjuredPersonOtherContractorSAPValue(otherContractorSAPCode);
                    getValueForValidationForThirdScreen.getInjuredPersonContractorNameValue(selectedContractorValue);
                    getValueForValidationForThirdScreen.getInjuredPersonSPCPLNameValue(SPCPLInjuredPersonName);
                    getValueForValidationForThirdScreen.getOtherRadioSelectionValue("Other",3);
                    getValueForValidationForThirdScreen.getInjuredPersonOtherAgeValue(editTextAgeValue.getText().toString());
                    textViewDropdownDepartmentName.setText("");
                    editTextEmployeeName.setText("");
                    editTextAgeValue.setText("");
                    textViewContractorNameValue.setText("");
                    textViewNameOfInjuredLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Name Of Injured"));
                    textViewAgeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Age"));
                    textViewContractorLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Contractor Name"));
                    textViewContractorCodeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk("Contractor SAP Code"));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * One watcher serves both the contractor and Others choices, since both type the name into
     * editTextEmployeeName. The trimmed text goes to both parent callbacks; for example, "  Ravi "
     * is stored and reported as "Ravi".
     */
    public void employeeContractorTextWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                employeeName = editTextEmployeeName.getText().toString().trim();
                getValueForValidationForThirdScreen.getInjuredPersonContractorEmployeeValue(employeeName);
                getValueForValidationForThirdScreen.getInjuredPersonOtherNameValue(employeeName);
            }
        };
        initializeTextWatchers(textWatcher);
    }
    private void initializeTextWatchers(TextWatcher textWatcher) {
        // Adds the shared watcher to the employee name field.
        editTextEmployeeName.addTextChangedListener(textWatcher);
    }
    /**
     * Rows for the SPCPL and contractor versions of age and cadre, and the department container,
     * all looked up in initializeUI.
     */
    private RelativeLayout rlSPCPLAgeValue,rlContractorAge,rlContractorCadre;
    private LinearLayout rl_Department;
    private RelativeLayout rlSPCPLCadreValue;

    /**
     * Keeps otherContractorName and the parent in step with the editable contractor name. It fires
     * on every change, including the programmatic setText calls in the radio branches and the load
     * methods.
     */
    public void otherContractorTextWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                otherContractorName = editTextContractorName.getText().toString().trim();
                Log.d("contractorName",otherContractorName);
                getValueForValidationForThirdScreen.getInjuredPersonOtherContractorValue(otherContractorName);
            }
        };
        initializeOtherTextWatchers(textWatcher);
    }
    private void initializeOtherTextWatchers(TextWatcher textWatcher) {
        editTextContractorName.addTextChangedListener(textWatcher);
    }

    /**
     * Serves the contractor and Others age field. The trimmed text is reported on each change, so
     * "" reaches the parent whenever the field is cleared.
     */
    public void otherAgeTextWatcher() {
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    otherAgeEditText = editTextAgeValue.getText().toString().trim();
                    Log.d("otherAgeEditText" ,otherAgeEditText);
                    getValueForValidationForThirdScreen.getInjuredPersonOtherAgeValue(otherAgeEditText);
                }
            };
            initializeOtherAgeTextWatchers(textWatcher);
    }
    private void initializeOtherAgeTextWatchers(TextWatcher textWatcher) {
        editTextAgeValue.addTextChangedListener(textWatcher);
    }

    /**
     * Also fires when setValueOnContractorField writes the picked SAP code, so
     * otherContractorSAPCode matches the picked contractor as well as typed input.
     */
    public void otherContractorSAPTextWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                otherContractorSAPCode = editTextContractorCode.getText().toString().trim();
                Log.d("contractorSAPCode",otherContractorSAPCode);
                getValueForValidationForThirdScreen.getInjuredPersonOtherContractorSAPValue(otherContractorSAPCode);
            }
        };
        initializeOtherSAPCodeTextWatchers(textWatcher);
    }
    private void initializeOtherSAPCodeTextWatchers(TextWatcher textWatcher) {
        editTextContractorCode.addTextChangedListener(textWatcher);
    }

    /**
     * Fills the page from the stored update model according to its employee type, then locks the
     * filled fields in read-only colour and stops the other radio buttons from being clicked. The
     * branch where the submitted flag is not set also copies IDs into local fields and reports
     * values to the parent. The submitted branch only fills and locks, and an unmatched employee
     * type leaves the page as it is.
     */
    private void setValueOnViewFromDataBase(){

        if (!updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue()) {

            // Compares exact, case-sensitive strings, the same ones setUserVisibleHint writes:
            // "SPCPL", "Contractor" and "Other".
            if (updateIncidentReportingRequestModel.getEmployeeType().equals("SPCPL")) {
                // If this changes the checked button, the radio listener resets the fields first.
                // That is why the stored values are written after this call.
                rbSPCPL.setChecked(true);

                textViewNameOfInjured.setText(updateIncidentReportingRequestModel.getEmployeeName());
                // The stored name is also kept locally and reported, so the SPCPL validation
                // passes without a new pick.
                SPCPLInjuredPersonName = updateIncidentReportingRequestModel.getEmployeeName();
                getValueForValidationForThirdScreen.getInjuredPersonSPCPLNameValue(SPCPLInjuredPersonName);
                NameOfInjuredId = updateIncidentReportingRequestModel.getEmployeeId();
                departmentId = updateIncidentReportingRequestModel.getDepartmentId();
                textViewDepartmentName.setText(updateIncidentReportingRequestModel.getDepartmentName());

                // A stored age of "0" is shown blank, for example "0" becomes "" while "42" stays
                // "42".
                String ageStr = updateIncidentReportingRequestModel.getAge();
                if (ageStr.equals("0")) {
                    textViewAgeValue.setText("");
                } else {
                    textViewAgeValue.setText(ageStr);
                }
                textViewCadreValue.setText(updateIncidentReportingRequestModel.getCadre());
                editTextContractorName.setText("Northwind Constructions Limited");
                editTextContractorCode.setText(updateIncidentReportingRequestModel.getContractorCode());
                textViewNameOfInjured.setEnabled(false);
                textViewNameOfInjured.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                nameOfInjuredLayout.setEnabled(false);
                textViewDepartmentName.setEnabled(false);
                textViewDepartmentName.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                rl_Department.setEnabled(false);
                textViewAgeValue.setEnabled(false);
                textViewAgeValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                ageLayout.setEnabled(false);
                textViewCadreValue.setEnabled(false);
                textViewCadreValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                cadreLayout.setEnabled(false);
                editTextContractorName.setEnabled(false);
                editTextContractorName.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                contractorLayout.setEnabled(false);
                editTextContractorCode.setEnabled(false);
                editTextContractorCode.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                rlContractorCodeLayout.setEnabled(false);
                rbContract.setClickable(false);
                rbOthers.setClickable(false);


                // This must be the last condition.
                setIfApplicationon_Persnalize();

            } else if (updateIncidentReportingRequestModel.getEmployeeType().equals("Contractor")) {
                // Visibility is set here as well as in the listener, so the contractor rows show
                // even when the button was already checked and no change callback ran.
                rbContract.setChecked(true);
                rlSPCPLEmployeeName.setVisibility(View.GONE);
                rlContractorEmployeeName.setVisibility(View.VISIBLE);
                rlDepartmentName.setVisibility(View.GONE);
                rlDropdownDepartment.setVisibility(View.VISIBLE);
                editTextEmployeeName.setText(updateIncidentReportingRequestModel.getEmployeeName());
                textViewDropdownDepartmentName.setText(updateIncidentReportingRequestModel.getDepartmentName());
                editTextAgeValue.setText(updateIncidentReportingRequestModel.getAge());
                textViewCadreValue.setText(updateIncidentReportingRequestModel.getCadre());
                textViewContractorNameValue.setText(updateIncidentReportingRequestModel.getContractorName());
                editTextContractorCode.setText(updateIncidentReportingRequestModel.getContractorCode());
                rlContractorEmployeeName.setEnabled(false);
                editTextEmployeeName.setEnabled(false);
                editTextEmployeeName.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                nameOfInjuredLayout.setEnabled(false);
                textViewDropdownDepartmentName.setEnabled(false);
                textViewDropdownDepartmentName.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                rl_Department.setEnabled(false);
                editTextAgeValue.setEnabled(false);
                editTextAgeValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                ageLayout.setEnabled(false);
                textViewCadreValue.setEnabled(false);
                textViewCadreValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                cadreLayout.setEnabled(false);
                textViewContractorNameValue.setEnabled(false);
                textViewContractorNameValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                contractorLayout.setEnabled(false);
                editTextContractorCode.setEnabled(false);
                editTextContractorCode.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                rlContractorCodeLayout.setEnabled(false);
                rbSPCPL.setClickable(false);
                rbOthers.setClickable(false);
                // Local copies let the contractor validation and setUserVisibleHint work from the
                // stored record without the user reopening the pickers.
                selectedDropdownDepartmentValue = textViewDropdownDepartmentName.getText().toString().trim();
                selectedContractorValue = textViewContractorNameValue.getText().toString().trim();
                // The stored contractor code and ID fill the fields that the contractor picker
                // would otherwise set.
                contractorSAPCode = updateIncidentReportingRequestModel.getContractorCode();
                contractorId = updateIncidentReportingRequestModel.getContractorId();
                departmentId = updateIncidentReportingRequestModel.getDepartmentId();
                getValueForValidationForThirdScreen.getInjuredPersonContractorDepartmentValue(textViewDropdownDepartmentName.getText().toString().trim());
                getValueForValidationForThirdScreen.getInjuredPersonContractorNameValue(textViewContractorNameValue.getText().toString().trim());
            } else if (updateIncidentReportingRequestModel.getEmployeeType().equals("Other")) {
                // Others fills the free-text fields and shows the free-text department and
                // contractor name rows; it sets no local fields and reports nothing to the parent.
                rbOthers.setChecked(true);
                editTextEmployeeName.setText(updateIncidentReportingRequestModel.getEmployeeName());
                editTextOtherDepartment.setText(updateIncidentReportingRequestModel.getDepartmentName());
                editTextAgeValue.setText(updateIncidentReportingRequestModel.getAge());
                editTextCadreValue.setText(updateIncidentReportingRequestModel.getCadre());
                editTextContractorName.setText(updateIncidentReportingRequestModel.getContractorName());
                editTextContractorCode.setText(updateIncidentReportingRequestModel.getContractorCode());
                editTextEmployeeName.setEnabled(false);
                editTextEmployeeName.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                nameOfInjuredLayout.setEnabled(false);
                editTextOtherDepartment.setEnabled(false);
                editTextOtherDepartment.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                rl_Department.setEnabled(false);
                editTextAgeValue.setEnabled(false);
                editTextAgeValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                ageLayout.setEnabled(false);
                editTextCadreValue.setEnabled(false);
                editTextCadreValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                cadreLayout.setEnabled(false);
                editTextContractorName.setEnabled(false);
                editTextContractorName.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                contractorLayout.setEnabled(false);
                editTextContractorCode.setEnabled(false);
                editTextContractorCode.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                rlContractorCodeLayout.setEnabled(false);
                rlDepartmentName.setVisibility(View.GONE);
                rlContractorEditDepartment.setVisibility(View.VISIBLE);
                rlSPCPLContractorName.setVisibility(View.GONE);
                rlContractorNameValue.setVisibility(View.VISIBLE);
                rbSPCPL.setClickable(false);
                rbContract.setClickable(false);
            }
        }
        else {
            // Same filling and locking as above but display only: no local IDs are copied and no
            // SPCPL value goes to the parent, so values picked earlier in this session stay in the
            // local fields.
            if (updateIncidentReportingRequestModel.getEmployeeType().equals("SPCPL")) {
                rbSPCPL.setChecked(true);

                textViewNameOfInjured.setText(updateIncidentReportingRequestModel.getEmployeeName());
                textViewDepartmentName.setText(updateIncidentReportingRequestModel.getDepartmentName());

                String ageStr = updateIncidentReportingRequestModel.getAge();
                if (ageStr.equals("0")) {
                    textViewAgeValue.setText("");
                } else {
                    textViewAgeValue.setText(ageStr);
                }
                textViewCadreValue.setText(updateIncidentReportingRequestModel.getCadre());
                editTextContractorName.setText("Northwind Constructions Limited");
                editTextContractorCode.setText(updateIncidentReportingRequestModel.getContractorCode());
                textViewNameOfInjured.setEnabled(false);
                textViewNameOfInjured.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                nameOfInjuredLayout.setEnabled(false);
                textViewDepartmentName.setEnabled(false);
                textViewDepartmentName.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                rl_Department.setEnabled(false);
                textViewAgeValue.setEnabled(false);
                textViewAgeValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                ageLayout.setEnabled(false);
                textViewCadreValue.setEnabled(false);
                textViewCadreValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                cadreLayout.setEnabled(false);
                editTextContractorName.setEnabled(false);
                editTextContractorName.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                contractorLayout.setEnabled(false);
                editTextContractorCode.setEnabled(false);
                editTextContractorCode.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                rlContractorCodeLayout.setEnabled(false);
                rbContract.setClickable(false);
                rbOthers.setClickable(false);

            } else if (updateIncidentReportingRequestModel.getEmployeeType().equals("Contractor")) {
                rbContract.setChecked(true);
                editTextEmployeeName.setText(updateIncidentReportingRequestModel.getEmployeeName());
                textViewDropdownDepartmentName.setText(updateIncidentReportingRequestModel.getDepartmentName());
                editTextAgeValue.setText(updateIncidentReportingRequestModel.getAge());
                textViewCadreValue.setText(updateIncidentReportingRequestModel.getCadre());
                textViewContractorNameValue.setText(updateIncidentReportingRequestModel.getContractorName());
                editTextContractorCode.setText(updateIncidentReportingRequestModel.getContractorCode());
                editTextEmployeeName.setEnabled(false);
                editTextEmployeeName.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                nameOfInjuredLayout.setEnabled(false);
                textViewDropdownDepartmentName.setEnabled(false);
                textViewDropdownDepartmentName.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                rl_Department.setEnabled(false);
                editTextAgeValue.setEnabled(false);
                editTextAgeValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                ageLayout.setEnabled(false);
                textViewCadreValue.setEnabled(false);
                textViewCadreValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                cadreLayout.setEnabled(false);
                textViewContractorNameValue.setEnabled(false);
                textViewContractorNameValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                contractorLayout.setEnabled(false);
                editTextContractorCode.setEnabled(false);
                editTextContractorCode.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                rlContractorCodeLayout.setEnabled(false);
                rbSPCPL.setClickable(false);
                rbOthers.setClickable(false);
                // The contractor case still reports department and contractor name so the parent's
                // validation state matches what is shown.
                getValueForValidationForThirdScreen.getInjuredPersonContractorDepartmentValue(textViewDropdownDepartmentName.getText().toString().trim());
                getValueForValidationForThirdScreen.getInjuredPersonContractorNameValue(textViewContractorNameValue.getText().toString().trim());
            } else if (updateIncidentReportingRequestModel.getEmployeeType().equals("Other")) {
                rbOthers.setChecked(true);
                editTextEmployeeName.setText(updateIncidentReportingRequestModel.getEmployeeName());
                editTextOtherDepartment.setText(updateIncidentReportingRequestModel.getDepartmentName());
                editTextAgeValue.setText(updateIncidentReportingRequestModel.getAge());
                editTextCadreValue.setText(updateIncidentReportingRequestModel.getCadre());
                editTextContractorName.setText(updateIncidentReportingRequestModel.getContractorName());
                editTextContractorCode.setText(updateIncidentReportingRequestModel.getContractorCode());
                editTextEmployeeName.setEnabled(false);
                editTextEmployeeName.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                nameOfInjuredLayout.setEnabled(false);
                editTextOtherDepartment.setEnabled(false);
                editTextOtherDepartment.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                rl_Department.setEnabled(false);
                editTextAgeValue.setEnabled(false);
                editTextAgeValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                ageLayout.setEnabled(false);
                editTextCadreValue.setEnabled(false);
                editTextCadreValue.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                cadreLayout.setEnabled(false);
                editTextContractorName.setEnabled(false);
                editTextContractorName.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                contractorLayout.setEnabled(false);
                editTextContractorCode.setEnabled(false);
                editTextContractorCode.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
                rlContractorCodeLayout.setEnabled(false);
            }
        }
    }

    /**
     * Unlocks the SPCPL fields and makes the other radio buttons clickable again when the stored
     * incident is a near miss or dangerous occurrence with investigation applicable. It is called
     * after setValueOnViewFromDataBase has locked everything, so its setEnabled(true) calls are
     * the ones that remain.
     */
    private void setIfApplicationon_Persnalize(){

        // Example: type "Near Miss" with applicability " Applicable " passes, because only the
        // applicability is trimmed. Type "Near Miss " fails the exact equals.
        if ((updateIncidentReportingRequestModel.getIncidentTypeName().equals("Near Miss") || updateIncidentReportingRequestModel.getIncidentTypeName().equals("Dangerous Occurrence")) && updateIncidentReportingRequestModel.getInvestigationApplicabilityName().trim().equals("Applicable")){

            rbSPCPL.setChecked(true);
            textViewNameOfInjured.setText(updateIncidentReportingRequestModel.getEmployeeName());
            textViewDepartmentName.setText(updateIncidentReportingRequestModel.getDepartmentName());

            String ageStr = updateIncidentReportingRequestModel.getAge();
            if (ageStr.equals("0")){
                textViewAgeValue.setText("");
            }else{
                textViewAgeValue.setText(ageStr);
            }
            textViewCadreValue.setText(updateIncidentReportingRequestModel.getCadre());
            editTextContractorName.setText("Northwind Constructions Limited");
            editTextContractorCode.setText(updateIncidentReportingRequestModel.getContractorCode());
            textViewNameOfInjured.setEnabled(true);
            textViewNameOfInjured.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            nameOfInjuredLayout.setEnabled(true);
            textViewDepartmentName.setEnabled(true);
            textViewDepartmentName.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            rl_Department.setEnabled(true);
            textViewAgeValue.setEnabled(true);
            textViewAgeValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            ageLayout.setEnabled(true);
            textViewCadreValue.setEnabled(true);
            textViewCadreValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            cadreLayout.setEnabled(true);
            // The contractor name stays locked in black, while its row and the SAP code become
            // active.
            editTextContractorName.setEnabled(false);
            editTextContractorName.setTextColor(ColorStateList.valueOf(Color.parseColor("#000000")));
            contractorLayout.setEnabled(true);
            editTextContractorCode.setEnabled(true);
            editTextContractorCode.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
            rlContractorCodeLayout.setEnabled(true);

            rbContract.setClickable(true);
            rbOthers.setClickable(true);
        }
    }

    /**
     * Only one radio button can be checked, so at most one block runs. The && chain stops at the
     * first missing value, so only that field's toast shows and the page stays put. The values
     * come from fields that watchers and pickers keep current, not from reading the views now.
     */
    private void checkIfAllFieldsAreFilledForThirdPage() {

        // check for SPCPL selection
        if (rbSPCPL.isChecked()) {
            if (validateFieldOnNextButtonClick(SPCPLInjuredPersonName, "Name Of Injured is required field")) {
                switchToNextFragment.SwitchToNextFragment();
            }
        }

        // check for contractor Selection.
        if (rbContract.isChecked()) {
            // Example: name "Ravi", department null, age "34" and contractor "ABC" stop at the
            // department check and show "Department is required field".
            if ((validateFieldOnNextButtonClick(employeeName, "Name Of Injured is required field")) &&
                    (validateFieldOnNextButtonClick(selectedDropdownDepartmentValue, "Department is required field")) &&
                    (validateFieldOnNextButtonClick(otherAgeEditText, "Age is required field")) &&
                    (validateFieldOnNextButtonClick(selectedContractorValue, "Contractor Name is required field"))) {
                switchToNextFragment.SwitchToNextFragment();
            }
        }

        // check for Others Selection.
        if (rbOthers.isChecked()) {
            if ((validateFieldOnNextButtonClick(employeeName, "Name Of Injured is required field")) &&
                    (validateFieldOnNextButtonClick(otherAgeEditText, "Age is required field")) &&
                    (validateFieldOnNextButtonClick(otherContractorName, "Contractor Name is required field")) &&
                    (validateFieldOnNextButtonClick(otherContractorSAPCode, "Contractor SAP Code is required field"))) {
                switchToNextFragment.SwitchToNextFragment();
            }
        }
    }

    /**
     * Fails on null or an empty string and shows the given toast. A value of only spaces would
     * pass, but every watched value is trimmed first, so typed spaces arrive here as "".
     */
    private boolean validateFieldOnNextButtonClick(String rl_textViewRlValue, String toastMessage) {
        if (rl_textViewRlValue != null && !rl_textViewRlValue.isEmpty()) {
            return true;
        } else {
            new GlobalToast().showToastMessage(getActivity(), toastMessage);
            return false;
        }

    }

    private void getContractorValueFromDatabase(){
        if (spcl_databaseHandler.getIncidentContractorList() != null) {
            int count = spcl_databaseHandler.getIncidentContractorList().size();
            for (int index = 0; index < count; index++) {

            }
        }
        textViewContractorNameValue.setOnClickListener(this);
    }

    // enables or disables the radio buttons and fields depending on the incident type
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectedTypeValue(TypeEventData typeEventData) {
        if (!typeEventData.getTypeValue().trim().isEmpty()) {
            selectedTypeValue = typeEventData.getTypeValue();
            Log.d("selectedTypeValue",selectedTypeValue);
            disableScreenOnSelectionOfType(selectedTypeValue);
        } else {
            selectedTypeValue = "";
        }
    }

    /**
     * Set by the not-applicable event and cleared by the applicable event. onSwipeLeft is its only
     * reader.
     */
    private Boolean notApplicableButtonClick = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getApplicableButtonClickValue(RadioButtonEventData radioButtonEventData) {
        if (radioButtonEventData.getRadioButtonClicked()) {
            applicableButtonClickEvent = radioButtonEventData.getRadioButtonClicked();
            notApplicableButtonClick = false;
            EnableViewForNearMissAndDangerousOccurance(applicableButtonClickEvent);
        } else {
            applicableButtonClickEvent = false;
        }
    }
    /**
     * Unlocks the radio buttons and the input fields, restores black text and theme tints, and
     * puts back the fixed contractor name. It does nothing when enable is false.
     */
    private void EnableViewForNearMissAndDangerousOccurance(Boolean enable){
        if (enable) {
            radioButtonEmployee.setEnabled(true);
            rbSPCPL.setEnabled(true);
            rbContract.setEnabled(true);
            rbContract.setClickable(true);
            rbOthers.setEnabled(true);
            rbOthers.setClickable(true);
            radioGroup.setEnabled(true);
            // Re-reports whichever choice is checked, so the parent's idea of the current choice
            // matches the page without a radio change.
            if (rbSPCPL.isChecked()) {
                getValueForValidationForThirdScreen.getSPCPLRadioSelectionValue("SPCPL", 1);
            }
            if (rbContract.isChecked()) {
                getValueForValidationForThirdScreen.getContractorRadioSelectionValue("Contractor", 2);
            }
            if (rbOthers.isChecked()) {
                getValueForValidationForThirdScreen.getOtherRadioSelectionValue("Other", 3);
            }
            textViewNameOfInjured.setEnabled(true);
            rlRadioButton.setEnabled(true);
            nameOfInjuredLayout.setEnabled(true);
            ageLayout.setEnabled(true);
            cadreLayout.setEnabled(true);
            contractorLayout.setEnabled(true);
            rlContractorCodeLayout.setEnabled(true);
            textViewAgeValue.setEnabled(true);
            textViewCadreValue.setEnabled(true);

            editTextEmployeeName.setEnabled(true);
            editTextOtherDepartment.setEnabled(true);
            editTextAgeValue.setEnabled(true);
            editTextCadreValue.setEnabled(true);
            textViewDropdownDepartmentName.setEnabled(true);

            // Restores the theme tint on the radio buttons when they become active again.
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

            editTextContractorName.setText("Northwind Constructions Limited");
            editTextContractorName.setEnabled(false);
            editTextContractorName.setTextColor(Color.BLACK);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNotApplicableButtonClickValue(NotApplicableButtonClickEventData notApplicableButtonClickEventData) {
        if (notApplicableButtonClickEventData.getNotApplicableRadioButtonClicked()) {
            applicableButtonClickEvent = false;
            notApplicableButtonClick = notApplicableButtonClickEventData.getNotApplicableRadioButtonClicked();
            disableViewForNotApplicableButtonClick(notApplicableButtonClick);
        } else {
            applicableButtonClickEvent = false;
        }
    }

    /**
     * Picks the branch from the stored employee type, not the current radio choice. It checks that
     * type's button, clears and locks its fields in grey, blocks the other buttons, and reports
     * the choice to the parent.
     */
    private void disableViewForNotApplicableButtonClick(Boolean enable) {
        if (enable) {
            if (updateIncidentReportingRequestModel.getEmployeeType().equals("SPCPL")) {
                getValueForValidationForThirdScreen.getSPCPLRadioSelectionValue("SPCPL", 1);
                rbSPCPL.setChecked(true);
                textViewNameOfInjured.setText("");
                textViewDepartmentName.setText("");
                String ageStr = updateIncidentReportingRequestModel.getAge();
                if (ageStr.equals("0")) {
                    textViewAgeValue.setText("");
                } else {
                    textViewAgeValue.setText("");
                }
                textViewCadreValue.setText("");
                editTextContractorName.setText("");
                editTextContractorCode.setText("");
                textViewNameOfInjured.setEnabled(false);
                textViewNameOfInjured.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                nameOfInjuredLayout.setEnabled(false);
                textViewDepartmentName.setEnabled(false);
                textViewDepartmentName.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                rl_Department.setEnabled(false);
                textViewAgeValue.setEnabled(false);
                textViewAgeValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                ageLayout.setEnabled(false);
                textViewCadreValue.setEnabled(false);
                textViewCadreValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                cadreLayout.setEnabled(false);
                editTextContractorName.setEnabled(false);
                editTextContractorName.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                contractorLayout.setEnabled(false);
                editTextContractorCode.setEnabled(false);
                editTextContractorCode.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                rlContractorCodeLayout.setEnabled(false);
                rbContract.setClickable(false);
                rbOthers.setClickable(false);
                // The SPCPL name is cleared and reported, so the parent sees no name for this
                // not-applicable case.
                SPCPLInjuredPersonName ="";
                getValueForValidationForThirdScreen.getInjuredPersonSPCPLNameValue(SPCPLInjuredPersonName);
            }
            else if (updateIncidentReportingRequestModel.getEmployeeType().equals("Contractor")) {
                getValueForValidationForThirdScreen.getContractorRadioSelectionValue("Contractor", 2);
                rbContract.setChecked(true);
                rlSPCPLEmployeeName.setVisibility(View.GONE);
                rlContractorEmployeeName.setVisibility(View.VISIBLE);
                rlDepartmentName.setVisibility(View.GONE);
                rlDropdownDepartment.setVisibility(View.VISIBLE);
                // These setText calls fire the watchers first, reporting "" for the name and age
                // before the assignments below replace them.
                editTextEmployeeName.setText("");
                textViewDropdownDepartmentName.setText("");
                editTextAgeValue.setText("");
                textViewCadreValue.setText("");
                textViewContractorNameValue.setText("");
                editTextContractorCode.setText("");
                rlContractorEmployeeName.setEnabled(false);
                editTextEmployeeName.setEnabled(false);
                editTextEmployeeName.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                nameOfInjuredLayout.setEnabled(false);
                textViewDropdownDepartmentName.setEnabled(false);
                textViewDropdownDepartmentName.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                rl_Department.setEnabled(false);
                editTextAgeValue.setEnabled(false);
                editTextAgeValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                ageLayout.setEnabled(false);
                textViewCadreValue.setEnabled(false);
                textViewCadreValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                cadreLayout.setEnabled(false);
                textViewContractorNameValue.setEnabled(false);
                textViewContractorNameValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                contractorLayout.setEnabled(false);
                editTextContractorCode.setEnabled(false);
                editTextContractorCode.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                rlContractorCodeLayout.setEnabled(false);
                rbSPCPL.setClickable(false);
                rbOthers.setClickable(false);
                // The literal four-letter text "null" is not empty, so
                // validateFieldOnNextButtonClick accepts it for name and age, and the parent
                // receives "null" as the contractor employee name.
                employeeName = "null";
                otherAgeEditText = "null";
                getValueForValidationForThirdScreen.getInjuredPersonContractorEmployeeValue(employeeName);
                getValueForValidationForThirdScreen.getInjuredPersonContractorDepartmentValue(textViewDropdownDepartmentName.getText().toString().trim());
                getValueForValidationForThirdScreen.getInjuredPersonContractorNameValue(textViewContractorNameValue.getText().toString().trim());
            }
            else if (updateIncidentReportingRequestModel.getEmployeeType().equals("Other")) {
                getValueForValidationForThirdScreen.getOtherRadioSelectionValue("Other", 3);
                rbOthers.setChecked(true);
                editTextEmployeeName.setText("");
                editTextOtherDepartment.setText("");
                editTextAgeValue.setText("");
                editTextCadreValue.setText("");
                editTextContractorName.setText("");
                editTextContractorCode.setText("");
                editTextEmployeeName.setEnabled(false);
                editTextEmployeeName.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                nameOfInjuredLayout.setEnabled(false);
                editTextOtherDepartment.setEnabled(false);
                editTextOtherDepartment.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                rl_Department.setEnabled(false);
                editTextAgeValue.setEnabled(false);
                editTextAgeValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                ageLayout.setEnabled(false);
                editTextCadreValue.setEnabled(false);
                editTextCadreValue.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                cadreLayout.setEnabled(false);
                editTextContractorName.setEnabled(false);
                editTextContractorName.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                contractorLayout.setEnabled(false);
                editTextContractorCode.setEnabled(false);
                editTextContractorCode.setTextColor(ColorStateList.valueOf(Color.parseColor("#c2c2c2")));
                rlContractorCodeLayout.setEnabled(false);
                rlDepartmentName.setVisibility(View.GONE);
                rlContractorEditDepartment.setVisibility(View.VISIBLE);
                rlSPCPLContractorName.setVisibility(View.GONE);
                rlContractorNameValue.setVisibility(View.VISIBLE);
                rbSPCPL.setClickable(false);
                rbContract.setClickable(false);
            }
        }

    }

    //disable enable Views and Radio buttons
    private void disableScreenOnSelectionOfType(String selectedTypeValue){
        // For a near miss or dangerous occurrence the stored record is loaded as it is. For any
        // other type everything is first locked and greyed, and then the stored record is loaded;
        // that load sets the read-only colour on the fields it fills, replacing the grey set here.
        if (selectedTypeValue.equals("Near Miss") || selectedTypeValue.equals("Dangerous Occurrence")){
            setValueOnViewFromDataBase();
        }else {
            radioButtonEmployee.setEnabled(false);
            rbSPCPL.setEnabled(false);
            rbContract.setEnabled(false);
            rbOthers.setEnabled(false);
            radioGroup.setEnabled(false);
            textViewNameOfInjured.setEnabled(false);
            rlRadioButton.setEnabled(false);
            nameOfInjuredLayout.setEnabled(false);
            ageLayout.setEnabled(false);
            cadreLayout.setEnabled(false);
            contractorLayout.setEnabled(false);
            rlContractorCodeLayout.setEnabled(false);
            textViewAgeValue.setEnabled(false);
            textViewCadreValue.setEnabled(false);
            editTextEmployeeName.setEnabled(false);
            editTextOtherDepartment.setEnabled(false);
            editTextAgeValue.setEnabled(false);
            editTextCadreValue.setEnabled(false);
            editTextContractorName.setEnabled(false);
            editTextContractorCode.setEnabled(false);
            rbSPCPL.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            rbContract.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            rbOthers.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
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
            setValueOnViewFromDataBase();
        }


        }

    /**
     * Implemented by the parent fragment, as onAttach requires. The page calls these whenever a
     * field or the radio choice changes, so the parent holds current values to validate. The radio
     * callbacks pair a label with an ID: "SPCPL" with 1, "Contractor" with 2, "Other" with 3.
     */
    public interface GetValueForValidationForThirdScreen {

        public void getInjuredPersonOtherNameValue(String injuredPersonName);
        public void getInjuredPersonOtherAgeValue(String age);
        public void getInjuredPersonSPCPLNameValue(String otherInjuredPersonValue);
        public void getInjuredPersonContractorNameValue(String contractorNameValue);
        public void getInjuredPersonContractorEmployeeValue(String contractEmployeeName);
        public void getInjuredPersonContractorDepartmentValue(String contractorDepartmentValue);
        public void getInjuredPersonOtherContractorValue(String contractorNameOtherRadio);
        public void getInjuredPersonOtherContractorSAPValue(String SAPCodeOtherRadio);
        public void getSPCPLRadioSelectionValue(String SPCPL, int idSelected);
        public void getContractorRadioSelectionValue(String contractor, int idSelected);
        public void getOtherRadioSelectionValue(String others, int idSelected);

    }

    /**
     * Turns horizontal flings on the page's layouts into page changes: left goes to the next page
     * and right to the previous one.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context context) {
            gestureDetector = new GestureDetector(context, new GestureListener());
        }

        /**
         * Validation runs only when the type is a near miss or dangerous occurrence and applicable
         * mode is on. Example: type "Near Miss" in applicable mode runs
         * checkIfAllFieldsAreFilledForThirdPage, while a null type or any other type moves to the
         * next page directly.
         */
        public void onSwipeLeft() {
            if (selectedTypeValue != null) {
                if (selectedTypeValue.equals("Near Miss") || selectedTypeValue.equals("Dangerous Occurrence")) {
                    if (applicableButtonClickEvent) {
                        checkIfAllFieldsAreFilledForThirdPage();
                    } else if (notApplicableButtonClick) {
                        switchToNextFragment.SwitchToNextFragment();
                    } else {
                        switchToNextFragment.SwitchToNextFragment();
                    }
                } else {
                    switchToNextFragment.SwitchToNextFragment();
                }
            } else {
                switchToNextFragment.SwitchToNextFragment();
            }
        }

        public void onSwipeRight() {
            // Reaches the previous page only through the parent callback set in onAttach.
            if (switchToPreviousFragment != null) {
                switchToPreviousFragment.SwitchToPreviousFragment();
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns the detector's result; because onDown returns true, the view keeps receiving
            // the rest of the gesture that a fling needs.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Thresholds are raw pixels and pixels per second, not density-independent units, so
             * the same physical swipe is harder to trigger on denser screens.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets GestureDetector go on to report onFling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // The start event can be null when the detector did not see the down event, and
                // there is then nothing to measure from.
                if (e1 == null || e2 == null)
                    return false;
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();
                // Only a mainly horizontal fling counts. Example: dx -150, dy 40 at 300 px/s is a
                // left swipe, while dx -150 with dy 200 is ignored.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        // A positive dx means the finger moved right, which maps to the previous
                        // page.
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



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
            if (getParentFragment() instanceof GetValueForValidationForThirdScreen) {
                getValueForValidationForThirdScreen = (GetValueForValidationForThirdScreen) getParentFragment();
            } else {
                throw new ClassCastException(getParentFragment().toString() + " must implement GetValueForValidationForThirdScreen");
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
     * Re-arms the bottom-sheet guard 500 ms after a sheet opens, on the looper of the calling
     * thread. Example: taps 200 ms apart open one sheet, and a tap 600 ms later can open another.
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
     * Routes taps to three bottom-sheet pickers, each opened only while the guard is armed. Each
     * sheet gets this fragment as its target with a request code, and its result comes back
     * through onActivityResult.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.nameOfInjuredLayout:
            case R.id.NameOfInjuredPersonValue:
                if(openBottomSheet) {
                    openBottomSheet = false;
                    InjuredPersonNameListFragment bottomSheetFrag = new InjuredPersonNameListFragment();
                    // The name picker is given Constants.ACTION_BY_KEY as its request code, while
                    // onActivityResult reads employee data only under 107.
                    bottomSheetFrag.setTargetFragment(this, Constants.ACTION_BY_KEY);
                    bottomSheetFrag.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    bottomSheetFrag.show(getFragmentManager(), "Name Of Injured");
                    makeBottomSheetTrue();
                }
                break;
            case R.id.contractorLayout:
            case R.id.contractorNameValue:
                if (openBottomSheet) {
                    openBottomSheet = false;
                    Bundle inputBundle = new Bundle();
                    inputBundle.putString("title", "Contractor");
                    ContractorListFragment bottomSheetFrag = new ContractorListFragment();
                    // Request code 105 routes the contractor result to setValueOnContractorField.
                    bottomSheetFrag.setTargetFragment(this, 105);
                    bottomSheetFrag.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    bottomSheetFrag.show(fragmentManager, "Select contractor list");
                    makeBottomSheetTrue();
                }
                break;
            case R.id.rl_DropdownDepartment:
            case R.id.textView_DropdownDepartmentName:
            case R.id.imageView_department_arrow:
                if (openBottomSheet) {
                    openBottomSheet = false;
                    Bundle inputBundle = new Bundle();
                    inputBundle.putString("title", "Department");
                    DepartmentListFragment bottomSheetFrag = new DepartmentListFragment();
                    // Request code 106 routes the department result to setValueOnDepartmentField.
                    bottomSheetFrag.setTargetFragment(this, 106);
                    bottomSheetFrag.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    bottomSheetFrag.show(fragmentManager, "Select department list");
                    makeBottomSheetTrue();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Dispatches on the request code alone; resultCode is not checked, so each branch reads
        // whatever data it receives.
        switch (requestCode) {

            case 106:
                setValueOnDepartmentField(data);
                break;
            case 105:
               setValueOnContractorField(data);
                break;
            case 107:
                // Only a result carrying the object_Action extra updates the page. The name and ID
                // come from serializable extras cast to String, and department, age and cadre from
                // string extras.
                if (data.getSerializableExtra("object_Action") != null) {
                    ActionByDetail actionByDetail = (ActionByDetail) data.getSerializableExtra("object_Action");
                    String employeeName = (String) data.getSerializableExtra("employeeName");
                    String employeeId = (String) data.getSerializableExtra("employeeID");
                    textViewNameOfInjured.setText(employeeName);
                    NameOfInjuredId = employeeId;
                    String employeeDepartment = data.getStringExtra("employeeDepartment");
                    textViewDepartmentName.setText(employeeDepartment);
                    // The picked employee's department ID replaces any earlier departmentId, so
                    // setUserVisibleHint writes it for the SPCPL choice.
                    departmentId = data.getStringExtra("employeeDepartmentID");
                    String employeeAge = data.getStringExtra("employeeAge");
                    textViewAgeValue.setText(employeeAge);
                    String employeeCadre = data.getStringExtra("employeeCadre");
                    textViewCadreValue.setText(employeeCadre);
                    // Broadcasts the picked name on EventBus so other subscribers in the flow can
                    // show it.
                    EventBus.getDefault().post(new IncidentInjuredPersonName(employeeName));
                    SPCPLInjuredPersonName = data.getStringExtra("employeeName");

                    // passes the selected name to the parent for validation
                    getValueForValidationForThirdScreen.getInjuredPersonSPCPLNameValue(SPCPLInjuredPersonName);
                }
                break;
        }
    }

    /**
     * Fills the contractor name and SAP code from the picker result, using 0 as the contractor ID
     * when the extra is missing. Writing the code into editTextContractorCode fires the SAP
     * watcher, which also updates otherContractorSAPCode.
     */
    private void setValueOnContractorField(Intent data){
        selectedContractorValue = data.getStringExtra("contractorName");
        textViewContractorNameValue.setText(data.getStringExtra("contractorName"));
        contractorId = data.getIntExtra("contractorID", 0);
        contractorSAPCode = data.getStringExtra("contractorSAPCode");
        editTextContractorCode.setText(contractorSAPCode);
        System.out.println("Contractor Name :- " + data.getStringExtra("contractorName"));
        System.out.println("Contractor Id :- " + contractorId);
        System.out.println("Contractor SAP Code :- " +data.getStringExtra("contractorSAPCode"));
        getValueForValidationForThirdScreen.getInjuredPersonContractorNameValue(selectedContractorValue);
    }
    /**
     * Keeps the picked department name for the contractor validation and its ID for the model,
     * then reports the name to the parent.
     */
    private void setValueOnDepartmentField(Intent data){
        selectedDropdownDepartmentValue = data.getStringExtra("departmentName");
        textViewDropdownDepartmentName.setText(data.getStringExtra("departmentName"));
        departmentId = data.getStringExtra("departmentID");
        System.out.println("Department Name :- " + data.getStringExtra("departmentName"));
        System.out.println("Department Id :- " + departmentId);
        getValueForValidationForThirdScreen.getInjuredPersonContractorDepartmentValue(selectedDropdownDepartmentValue);
    }

    private void addDepartments(){
        DepartmentModel departmentModel = new DepartmentModel();
        departmentModel.setDepartmentID("1");
        departmentModel.setDepartmentName("HSE");
        departmentModelArrayList.add(departmentModel);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser){
            if (spcl_application != null) {
                if (updateIncidentReportingRequestModel != null) {
                    if (applicableButtonClickEvent) {
                        if (rbSPCPL.isChecked()) {
                            updateIncidentReportingRequestModel.setSPCPLEmployee(true);
                            updateIncidentReportingRequestModel.setOtherEmployee(false);
                            // SPCPL writes the fixed contractor name from the locked field and an
                            // empty contractor code.
                            updateIncidentReportingRequestModel.setContractorName(editTextContractorName.getText().toString());
                            updateIncidentReportingRequestModel.setContractorCode("");
                            updateIncidentReportingRequestModel.setAge(textViewAgeValue.getText().toString());
                            updateIncidentReportingRequestModel.setCadre(textViewCadreValue.getText().toString());
                            updateIncidentReportingRequestModel.setEmployeeId(NameOfInjuredId);

                            // Example: an empty name view writes "" and "Ravi" writes "Ravi"; the
                            // result is the view text either way.
                            String employeeNameStr = textViewNameOfInjured.getText().toString();
                            if (employeeNameStr.isEmpty()) {
                                updateIncidentReportingRequestModel.setEmployeeName("");
                            } else {
                                updateIncidentReportingRequestModel.setEmployeeName(employeeNameStr);
                            }

                            // String.valueOf on a null departmentId yields the text "null". It
                            // stays null when the department list from the database is null and
                            // nothing was picked or loaded from the stored record.
                            updateIncidentReportingRequestModel.setDepartmentId(String.valueOf(departmentId));
                            // SPCPL has no contractor or injured-person ID of its own, so both are
                            // written as 0.
                            updateIncidentReportingRequestModel.setInjuredPersonId(0);
                            updateIncidentReportingRequestModel.setEmployeeType("SPCPL");
                            updateIncidentReportingRequestModel.setContractorId(0);
                        } else if (rbContract.isChecked()) {
                            updateIncidentReportingRequestModel.setSPCPLEmployee(false);
                            updateIncidentReportingRequestModel.setOtherEmployee(false);

                            updateIncidentReportingRequestModel.setContractorName(textViewContractorNameValue.getText().toString());
                            // The SAP code comes from the picker or the stored record, not from
                            // the text field, so it is null if neither has set it.
                            updateIncidentReportingRequestModel.setContractorCode(contractorSAPCode);
                            updateIncidentReportingRequestModel.setAge(editTextAgeValue.getText().toString());
                            // Cadre is fixed to "Not Applicable" for the contractor and Others
                            // choices.
                            updateIncidentReportingRequestModel.setCadre("Not Applicable");
                            updateIncidentReportingRequestModel.setEmployeeId(NameOfInjuredId);

                            updateIncidentReportingRequestModel.setEmployeeName(editTextEmployeeName.getText().toString());
                            updateIncidentReportingRequestModel.setDepartmentId(String.valueOf(departmentId));
                            updateIncidentReportingRequestModel.setInjuredPersonId(0);
                            updateIncidentReportingRequestModel.setEmployeeType("Contractor");
                            updateIncidentReportingRequestModel.setContractorId(contractorId);

                        } else if (rbOthers.isChecked()) {
                            updateIncidentReportingRequestModel.setSPCPLEmployee(false);
                            updateIncidentReportingRequestModel.setOtherEmployee(true);
                            updateIncidentReportingRequestModel.setContractorName(editTextContractorName.getText().toString());
                            updateIncidentReportingRequestModel.setContractorCode(editTextContractorCode.getText().toString());
                            updateIncidentReportingRequestModel.setAge(editTextAgeValue.getText().toString());
                            updateIncidentReportingRequestModel.setCadre("Not Applicable");
                            // Others has no employee or department ID, so both are written as the
                            // text "0".
                            updateIncidentReportingRequestModel.setEmployeeId(String.valueOf(0));
                            updateIncidentReportingRequestModel.setEmployeeName(editTextEmployeeName.getText().toString());
                            updateIncidentReportingRequestModel.setDepartmentId(String.valueOf(0));
                            updateIncidentReportingRequestModel.setEmployeeType("Other");
                            updateIncidentReportingRequestModel.setInjuredPersonId(0);
                            updateIncidentReportingRequestModel.setContractorId(0);
                        }
                    } else {
                        // Outside applicable mode each setter gets the model's own getter, so the
                        // stored values stay as they were.
                        if (rbSPCPL.isChecked()) {
                            updateIncidentReportingRequestModel.setSPCPLEmployee(true);
                            updateIncidentReportingRequestModel.setOtherEmployee(false);

                            updateIncidentReportingRequestModel.setContractorName(updateIncidentReportingRequestModel.getContractorName());
                            updateIncidentReportingRequestModel.setContractorCode(updateIncidentReportingRequestModel.getContractorCode());
                            updateIncidentReportingRequestModel.setAge(updateIncidentReportingRequestModel.getAge());
                            updateIncidentReportingRequestModel.setCadre(updateIncidentReportingRequestModel.getCadre());
                            updateIncidentReportingRequestModel.setEmployeeId(updateIncidentReportingRequestModel.getEmployeeId());

                            // The only change here: an empty name view blanks the stored name, for
                            // example after the not-applicable handler cleared the field.
                            if (textViewNameOfInjured.getText().toString().isEmpty()) {
                                updateIncidentReportingRequestModel.setEmployeeName("");
                            } else {
                                updateIncidentReportingRequestModel.setEmployeeName(updateIncidentReportingRequestModel.getEmployeeName());
                            }

                            updateIncidentReportingRequestModel.setDepartmentId(updateIncidentReportingRequestModel.getDepartmentId());
                            updateIncidentReportingRequestModel.setInjuredPersonId(updateIncidentReportingRequestModel.getInjuredPersonId());
                            updateIncidentReportingRequestModel.setEmployeeType(updateIncidentReportingRequestModel.getEmployeeType());
                            updateIncidentReportingRequestModel.setContractorId(updateIncidentReportingRequestModel.getContractorId());
                        } else if (rbContract.isChecked()) {
                            // Re-applies the theme tint to the checked button as the page leaves
                            // view.
                            rbContract.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                            updateIncidentReportingRequestModel.setSPCPLEmployee(false);
                            updateIncidentReportingRequestModel.setOtherEmployee(false);

                            updateIncidentReportingRequestModel.setContractorName(updateIncidentReportingRequestModel.getContractorName());
                            updateIncidentReportingRequestModel.setContractorCode(updateIncidentReportingRequestModel.getContractorCode());
                            updateIncidentReportingRequestModel.setAge(updateIncidentReportingRequestModel.getAge());
                            updateIncidentReportingRequestModel.setCadre(updateIncidentReportingRequestModel.getCadre());
                            updateIncidentReportingRequestModel.setEmployeeId(updateIncidentReportingRequestModel.getEmployeeId());

                            if (editTextEmployeeName.getText().toString().isEmpty()) {
                                updateIncidentReportingRequestModel.setEmployeeName("");
                            } else {
                                updateIncidentReportingRequestModel.setEmployeeName(updateIncidentReportingRequestModel.getEmployeeName());
                            }

                            updateIncidentReportingRequestModel.setDepartmentId(updateIncidentReportingRequestModel.getDepartmentId());
                            updateIncidentReportingRequestModel.setInjuredPersonId(updateIncidentReportingRequestModel.getInjuredPersonId());
                            updateIncidentReportingRequestModel.setEmployeeType(updateIncidentReportingRequestModel.getEmployeeType());
                            updateIncidentReportingRequestModel.setContractorId(updateIncidentReportingRequestModel.getContractorId());

                        } else if (rbOthers.isChecked()) {
                            rbOthers.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                            updateIncidentReportingRequestModel.setSPCPLEmployee(false);
                            updateIncidentReportingRequestModel.setOtherEmployee(true);

                            updateIncidentReportingRequestModel.setContractorName(updateIncidentReportingRequestModel.getContractorName());
                            updateIncidentReportingRequestModel.setContractorCode(updateIncidentReportingRequestModel.getContractorCode());
                            updateIncidentReportingRequestModel.setAge(updateIncidentReportingRequestModel.getAge());
                            updateIncidentReportingRequestModel.setCadre(updateIncidentReportingRequestModel.getCadre());
                            updateIncidentReportingRequestModel.setEmployeeId(updateIncidentReportingRequestModel.getEmployeeId());

                            if (editTextEmployeeName.getText().toString().isEmpty()) {
                                updateIncidentReportingRequestModel.setEmployeeName("");
                            } else {
                                updateIncidentReportingRequestModel.setEmployeeName(updateIncidentReportingRequestModel.getEmployeeName());
                            }
                            updateIncidentReportingRequestModel.setDepartmentId(updateIncidentReportingRequestModel.getDepartmentId());

                            updateIncidentReportingRequestModel.setEmployeeType(updateIncidentReportingRequestModel.getEmployeeType());
                            updateIncidentReportingRequestModel.setInjuredPersonId(updateIncidentReportingRequestModel.getInjuredPersonId());
                            updateIncidentReportingRequestModel.setContractorId(updateIncidentReportingRequestModel.getContractorId());
                        }
                    }
                }
            }
        }
    }
    /**
     * Tints the toolbar and the three radio buttons with the theme hex string. Color.parseColor
     * throws IllegalArgumentException for a string it cannot parse.
     */
    public void applyTheme(String theme){
        spcl_universalFunctions.toolBarBgColor(getActivity(),theme);
        rbSPCPL.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        rbContract.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        rbOthers.setButtonTintList(ColorStateList.valueOf(Color.parseColor(theme)));
    }

    /**
     * Appends the required marker, through the shared helper, to the trimmed current text of five
     * labels. The result depends on what the labels hold when it runs.
     */
    private void setCompulsoryAsterisks(){
        textViewEmployeeOfLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewEmployeeOfLabel.getText().toString().trim()));
        textViewNameOfInjuredLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewNameOfInjuredLabel.getText().toString().trim()));
        textViewDepartmentLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewDepartmentLabel.getText().toString().trim()));
        textViewAgeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewAgeLabel.getText().toString().trim()));
        textViewCadreLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewCadreLabel.getText().toString().trim()));
    }

    @Override
    public void update(Observable o, Object arg) {

    }
}

/*
 * Collects who was hurt in an incident, as one tab of a ViewPager, through three radio choices: an
 * SPCPL employee picked from a list dialog, a contractor typed in with name, code, person and
 * spinner department, or others typed in with a spinner department. The radio listener switches
 * which rows show and clears earlier entry. A pick comes back through onActivityResult into the
 * employee fields. When the tab is hidden, setUserVisibleHint copies the current choice into the
 * shared CreateIncidentReportingModel that the application holds. The fragment registers on that
 * model in onCreateView and unregisters in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.create;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.DepartmentAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.IncidentEmployeeListFragment;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.create.CreateIncidentReportingModel;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as the click listener for the injured-name text view and as an Observer of the shared
 * incident report model.
 */
public class InjuredPersonDetailsTabOneFragment extends Fragment implements View.OnClickListener, Observer {

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private View view;
    private ViewPager viewPager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private RadioGroup radioGroup;
    private TextView textViewNameOfInjured, textViewNameOfInjuredLabel, textViewContractorLabel, textViewContractorCodeLabel;
    private TextView textViewEmployeeOfLabel, textViewDepartmentName, textViewDepartmentLabel;
    private Spinner spinnerDepartments;
    private Context context = getActivity();
    private FragmentManager fragmentManager;
    private ArrayList<DepartmentModel> departmentModelArrayList = new ArrayList<DepartmentModel>();
    private EditText editTextContractorName, editTextContractorCode, editTextContractorEmployeeName;
    private DepartmentAdapter departmentAdapter;
    /**
     * Hold the employee chosen in the picker, with an empty string meaning nothing is chosen; they
     * reach the model only when the tab is hidden with the SPCPL button checked.
     */
    private String employeeId = "", employeeCadre = "", employeeAge = "", employeeDepartmentID = "", employeeDepartmentName = "";
    private RelativeLayout rlDepartmentDD, rlDepartmentName, rlSPCPLEmployeeName, rlContractorEmployeeName;
    private LinearLayout rlContractorName, rlContractorCode;
    /**
     * Time of the last accepted tap on the name field, in SystemClock.elapsedRealtime
     * milliseconds, used to drop repeat taps.
     */
    private long mLastClickTime = 0;
    private SPCL_Application spcl_application;
    private int currentPageNumber = 2;
    /**
     * Draft of the incident report taken from the application object, so values written here
     * outlive this fragment's view.
     */
    private CreateIncidentReportingModel createIncidentReportingModel;
    private RadioButton rbSPCPL, rbContract, rbOthers;
    private String colorTheme;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
         // font theme
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_incident_injured_person_details_tab_one, container, false);
        // The container is cast to ViewPager, so this fragment must be placed directly in a pager
        // or the cast throws ClassCastException.
        viewPager = (ViewPager) container;
        fragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createIncidentReportingModel = spcl_application.getCreateIncidentReportingModel();
        // Paired with deleteObserver in onDestroyView so the application-held model does not keep
        // pointing at a destroyed view.
        createIncidentReportingModel.addObserver(this);

        // The list field survives a view rebuild when the pager recreates this tab, so without
        // clearing it the placeholder and departments would be added again on each rebuild.
        departmentModelArrayList.clear();
        // Placeholder at index 0 with ID "1" and name "Select"; the radio listener resets the
        // spinner to position 0 to show it, and the Others branch of setUserVisibleHint spots it
        // by its name.
        DepartmentModel departmentModel = new DepartmentModel();
        departmentModel.setDepartmentID("1");
        departmentModel.setDepartmentName("Select");
        departmentModelArrayList.add(departmentModel);

        // A null or empty department result leaves only the placeholder in the spinner.
        if (spcl_databaseHandler.getAllDepartment() != null) {
            if (spcl_databaseHandler.getAllDepartment().size() > 0) {
                departmentModelArrayList.addAll(spcl_databaseHandler.getAllDepartment());
            }
        }

        // Must run after the department list is filled, since the adapter built in initializeUI
        // wraps this list, and before applyTheme, which tints the radio buttons looked up there.
        initializeUI();

        // theme object
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        createIncidentReportingModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Looks up the views, adds the compulsory asterisk to the mandatory labels, sets the starting
     * text of the name and department fields, and wires the spinner adapter and the listeners.
     */
    private void initializeUI() {

        rlDepartmentDD = (RelativeLayout) view.findViewById(R.id.rl_DepartmentDD);
        rlDepartmentName = (RelativeLayout) view.findViewById(R.id.rl_DepartmentName);

        textViewEmployeeOfLabel = (TextView) view.findViewById(R.id.textView_Employee_Of_label);
        // The label text from the layout is read back and passed through setCompulsoryAsterisk;
        // the same is done for the other mandatory labels.
        textViewEmployeeOfLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewEmployeeOfLabel.getText().toString().trim()));

        textViewContractorLabel = (TextView) view.findViewById(R.id.textView_Contractor_Label);
        textViewContractorLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewContractorLabel.getText().toString().trim()));

        // Unlike the other labels, the contractor code label is left without an asterisk.
        textViewContractorCodeLabel = (TextView) view.findViewById(R.id.textView_Contractor_Code_Label);

        textViewNameOfInjuredLabel = (TextView) view.findViewById(R.id.textView_Name_Of_Injured_Label);
        textViewNameOfInjuredLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewNameOfInjuredLabel.getText().toString().trim()));

        textViewDepartmentName = (TextView) view.findViewById(R.id.textView_DepartmentName);

        textViewDepartmentLabel = (TextView) view.findViewById(R.id.textView_Department_Label);
        textViewDepartmentLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewDepartmentLabel.getText().toString().trim()));

        editTextContractorName = (EditText) view.findViewById(R.id.editText_Contractor_Name);
        editTextContractorCode = (EditText) view.findViewById(R.id.editText_Contractor_Code);
        editTextContractorEmployeeName = (EditText) view.findViewById(R.id.editText_Employee_Name);

        textViewNameOfInjured = (TextView) view.findViewById(R.id.textView_Name_Of_Injured_Value);

        // Counts rows in the IncidentEmployee table; with no rows the name and department show
        // "None", with rows they keep their layout text, and every branch clears the five employee
        // fields.
        int incidentEmployeeCount = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM IncidentEmployee");

        if (incidentEmployeeCount != 0) {
            if (incidentEmployeeCount > 0) {
                employeeId = "";
                employeeAge = "";
                employeeCadre = "";
                employeeDepartmentID = "";
                employeeDepartmentName = "";
            } else {
                textViewNameOfInjured.setText("None");
                textViewDepartmentName.setText("None");
                employeeId = "";
                employeeAge = "";
                employeeCadre = "";
                employeeDepartmentID = "";
                employeeDepartmentName = "";
            }
        } else {
            textViewNameOfInjured.setText("None");
            textViewDepartmentName.setText("None");
            employeeId = "";
            employeeAge = "";
            employeeCadre = "";
            employeeDepartmentID = "";
            employeeDepartmentName = "";
        }
        // Tapping the name opens the employee picker, handled in onClick.
        textViewNameOfInjured.setOnClickListener(this);

        spinnerDepartments = (Spinner) view.findViewById(R.id.spinner_Department);
        departmentAdapter = new DepartmentAdapter(getActivity(),
                R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, departmentModelArrayList);
        spinnerDepartments.setAdapter(departmentAdapter);

        rlContractorName = (LinearLayout) view.findViewById(R.id.rl_ContractorName);
        rlContractorCode = (LinearLayout) view.findViewById(R.id.rl_ContractorCode);
        rlSPCPLEmployeeName = (RelativeLayout) view.findViewById(R.id.rl_SPCPL_Employee_Name);
        rlContractorEmployeeName = (RelativeLayout) view.findViewById(R.id.rl_Contractor_Employee_Name);

        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup_Employee);
        radioGroup.setOnCheckedChangeListener(groupCheckChangeListener);
        rbSPCPL = (RadioButton) view.findViewById(R.id.radio_SPCPL);
        rbContract = (RadioButton) view.findViewById(R.id.radio_Contract);
        rbOthers = (RadioButton) view.findViewById(R.id.radio_Others);
    }

    /**
     * Each branch clears the employee fields and the three text boxes, so switching type discards
     * what was entered before. The SPCPL flag is written to the model at once, while the other
     * values wait for setUserVisibleHint.
     */
    RadioGroup.OnCheckedChangeListener groupCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.radio_SPCPL:
                    // Shows "Select" when the picker has employees to offer, otherwise "None".
                    if (spcl_databaseHandler.getAllIncidentEmployee() != null) {
                        if (spcl_databaseHandler.getAllIncidentEmployee().size() > 0) {
                            textViewNameOfInjured.setText("Select");
                        } else {
                            textViewNameOfInjured.setText("None");
                        }
                    } else {
                        textViewNameOfInjured.setText("None");
                    }
                    employeeId = "";
                    employeeCadre = "";
                    employeeAge = "";
                    employeeDepartmentID = "";
                    employeeDepartmentName = "";
                    editTextContractorCode.setText("");
                    editTextContractorName.setText("");
                    editTextContractorEmployeeName.setText("");
                    spinnerDepartments.setSelection(0);
                    spcl_application.getCreateIncidentReportingModel().setSPCPLEmployee(true);
                    rlContractorName.setVisibility(View.GONE);
                    rlContractorCode.setVisibility(View.GONE);
                    rlContractorEmployeeName.setVisibility(View.GONE);
                    rlSPCPLEmployeeName.setVisibility(View.VISIBLE);
                    // In SPCPL mode the department comes from the picked employee and is shown as
                    // fixed text instead of the spinner; it is blank here because
                    // employeeDepartmentName was just cleared.
                    rlDepartmentName.setVisibility(View.VISIBLE);
                    rlDepartmentDD.setVisibility(View.GONE);
                    textViewDepartmentLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(getResources().getString(R.string.injured_person_details_department_label)));
                    textViewDepartmentName.setText(employeeDepartmentName);
                    break;

                case R.id.radio_Contract:
                    employeeId = "";
                    employeeCadre = "";
                    employeeAge = "";
                    employeeDepartmentID = "";
                    employeeDepartmentName = "";
                    editTextContractorCode.setText("");
                    editTextContractorName.setText("");
                    editTextContractorEmployeeName.setText("");
                    spcl_application.getCreateIncidentReportingModel().setSPCPLEmployee(false);
                    rlContractorName.setVisibility(View.VISIBLE);
                    rlContractorCode.setVisibility(View.VISIBLE);
                    rlContractorEmployeeName.setVisibility(View.VISIBLE);
                    rlSPCPLEmployeeName.setVisibility(View.GONE);
                    rlDepartmentName.setVisibility(View.GONE);
                    rlDepartmentDD.setVisibility(View.VISIBLE);
                    textViewDepartmentLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(getResources().getString(R.string.injured_person_details_department_label)));
                    spinnerDepartments.setSelection(0);
                    // Age is only known from the picker, so it is cleared in the model for a
                    // typed-in contractor.
                    createIncidentReportingModel.setInjuredPersonAge("");
                    break;

                case R.id.radio_Others:
                    employeeId = "";
                    employeeCadre = "";
                    employeeAge = "";
                    employeeDepartmentID = "";
                    employeeDepartmentName = "";
                    editTextContractorCode.setText("");
                    editTextContractorName.setText("");
                    editTextContractorEmployeeName.setText("");
                    spinnerDepartments.setSelection(0);
                    spcl_application.getCreateIncidentReportingModel().setSPCPLEmployee(false);
                    rlContractorName.setVisibility(View.GONE);
                    rlContractorCode.setVisibility(View.GONE);
                    rlContractorEmployeeName.setVisibility(View.VISIBLE);
                    rlSPCPLEmployeeName.setVisibility(View.GONE);
                    // In Others mode the department label is set without the compulsory asterisk.
                    textViewDepartmentLabel.setText(getResources().getString(R.string.injured_person_details_department_label));
                    rlDepartmentName.setVisibility(View.GONE);
                    rlDepartmentDD.setVisibility(View.VISIBLE);
                    createIncidentReportingModel.setInjuredPersonAge("");
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.textView_Name_Of_Injured_Value:

                // Drops a tap within one second of the last accepted one: taps at 5000 ms and 5600
                // ms give 600 < 1000, so the second is ignored; a tap at 6100 ms gives 1100 and
                // opens the picker. Only accepted taps move mLastClickTime.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                String title = "Select Injured Employee";

                Bundle bundle = new Bundle();
                bundle.putString("title", title);

                IncidentEmployeeListFragment incidentEmployeeListFragment = new IncidentEmployeeListFragment();
                // Setting this fragment as target with Constants.INJURED_PERSON_KEY lets the
                // picker deliver its choice to this fragment's onActivityResult.
                incidentEmployeeListFragment.setTargetFragment(this, Constants.INJURED_PERSON_KEY);
                incidentEmployeeListFragment.setStyle(IncidentEmployeeListFragment.STYLE_NORMAL, R.style.MyTheme);
                // Shown as a dialog through the fragment manager taken in onCreateView, with the
                // title as its tag.
                incidentEmployeeListFragment.show(fragmentManager, title);
                break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the injured employee picker
        if (requestCode == 104){
            // An empty employee ID is taken as a cleared choice: all fields are reset, the name
            // shows "Select" and the department is blank.
            if (TextUtils.isEmpty(data.getStringExtra("employeeID"))){
                employeeId = "";
                employeeCadre = "";
                employeeAge = "";
                employeeDepartmentID = "";
                employeeDepartmentName = "";
                textViewNameOfInjured.setText("Select");
                textViewDepartmentName.setText("");
            } else {
                // Fields are reset before copying, so an extra missing from the intent leaves ""
                // rather than keeping the previous employee's value.
                employeeId = "";
                employeeCadre = "";
                employeeAge = "";
                employeeDepartmentID = "";
                employeeDepartmentName = "";
                textViewNameOfInjured.setText(data.getStringExtra("employeeName"));
                textViewDepartmentName.setText(data.getStringExtra("employeeDepartmentName"));
                if (data.getStringExtra("employeeID") != null) {
                    employeeId = data.getStringExtra("employeeID");
                }
                if (data.getStringExtra("employeeCadre") != null) {
                    employeeCadre = data.getStringExtra("employeeCadre");
                }
                if (data.getStringExtra("employeeAge") != null) {
                    employeeAge = data.getStringExtra("employeeAge");
                }
                if (data.getStringExtra("employeeDepartmentID") != null) {
                    employeeDepartmentID = data.getStringExtra("employeeDepartmentID");
                }
                if (data.getStringExtra("employeeDepartmentName") != null) {
                    employeeDepartmentName = data.getStringExtra("employeeDepartmentName");
                }
            }
        }
    }

    @Override
    public void update(Observable observable, Object o) {

    }

    private void addDepartments() {

        DepartmentModel departmentModel = new DepartmentModel();
        departmentModel.setDepartmentID("1");
        departmentModel.setDepartmentName("HSE");
        departmentModelArrayList.add(departmentModel);
    }

    /**
     * Called when the pager changes the visible tab; when this tab goes out of view, the checked
     * mode's data is copied into the model. The null checks skip calls that come before
     * onCreateView has set these fields.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser && spcl_application != null && createIncidentReportingModel != null) {
            // SPCPL mode sends the picked employee's ID, cadre, age and department, blanks the
            // contractor fields, and sends an empty injured name since the person is identified by
            // ID.
            if (rbSPCPL.isChecked()) {
                rbSPCPL.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                createIncidentReportingModel.setSPCPLEmployee(true);
                createIncidentReportingModel.setOtherEmployee(false);
                createIncidentReportingModel.setContractorName("");
                createIncidentReportingModel.setContractorCode("");
                createIncidentReportingModel.setInjuredPersonId(employeeId);
                createIncidentReportingModel.setCadreTypeName(employeeCadre);
                createIncidentReportingModel.setInjuredPersonAge(employeeAge);
                createIncidentReportingModel.setDepartmentID(employeeDepartmentID);
                createIncidentReportingModel.setDepartmentName(employeeDepartmentName);
                createIncidentReportingModel.setInjuredPersonName("");
            }

            // Contract mode takes the department straight from the spinner position, so position 0
            // stores the placeholder's ID "1" and name "Select" as they are.
            if (rbContract.isChecked()) {
                rbContract.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                createIncidentReportingModel.setSPCPLEmployee(false);
                createIncidentReportingModel.setOtherEmployee(false);
                createIncidentReportingModel.setContractorName(editTextContractorName.getText().toString().trim());
                createIncidentReportingModel.setContractorCode(editTextContractorCode.getText().toString().trim());
                createIncidentReportingModel.setInjuredPersonId("");
                createIncidentReportingModel.setInjuredPersonAge(employeeAge);
                createIncidentReportingModel.setInjuredPersonName(editTextContractorEmployeeName.getText().toString().trim());
                // getSelectedItemPosition indexes departmentModelArrayList directly, which relies
                // on the adapter showing this list in the same order.
                createIncidentReportingModel.setDepartmentID(departmentModelArrayList.get(spinnerDepartments.getSelectedItemPosition()).getDepartmentID());
                createIncidentReportingModel.setDepartmentName(departmentModelArrayList.get(spinnerDepartments.getSelectedItemPosition()).getDepartmentName());
            }

            // Others mode turns the placeholder into an empty ID: with "Select" chosen the model
            // gets ID "" and name "Select"; with a real department both its ID and name are
            // stored.
            if (rbOthers.isChecked()) {
                rbOthers.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                createIncidentReportingModel.setSPCPLEmployee(false);
                createIncidentReportingModel.setOtherEmployee(true);
                createIncidentReportingModel.setContractorName("");
                createIncidentReportingModel.setContractorCode("");
                createIncidentReportingModel.setInjuredPersonId("");
                // employeeAge is normally "" here, since switching to this mode cleared it and
                // only the picker sets it.
                createIncidentReportingModel.setInjuredPersonAge(employeeAge);
                createIncidentReportingModel.setInjuredPersonName(editTextContractorEmployeeName.getText().toString().trim());
                if (departmentModelArrayList.get(spinnerDepartments.getSelectedItemPosition()).getDepartmentName().equalsIgnoreCase("Select")) {
                    createIncidentReportingModel.setDepartmentID("");
                    createIncidentReportingModel.setDepartmentName("Select");
                } else {
                    createIncidentReportingModel.setDepartmentID(departmentModelArrayList.get(spinnerDepartments.getSelectedItemPosition()).getDepartmentID());
                    createIncidentReportingModel.setDepartmentName(departmentModelArrayList.get(spinnerDepartments.getSelectedItemPosition()).getDepartmentName());
                }
            }
        }
    }

    /**
     * Tints the toolbar and all three radio buttons with the theme colour; Color.parseColor throws
     * IllegalArgumentException if colorTheme is not a colour string it accepts.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        rbSPCPL.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        rbContract.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        rbOthers.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }

}

/*
 * Shows and edits the first tab of the injured-person details for an incident report being edited,
 * keeping its widgets in step with the UpdateIncidentReportingModel held by SPCL_Application,
 * which the other edit tabs also read. onCreateView loads the theme, the shared model and the
 * department list, registers the fragment as a model observer and wires the widgets in
 * initializeUI, and onDestroyView unregisters it. Most of the data moves in setUserVisibleHint.
 * Becoming visible copies model values into the radio buttons, row visibility and text fields, and
 * becoming hidden writes the contractor code back into the model. Tapping the injured-person name
 * opens a list dialog.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.edit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.DepartmentAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListFragment;
import zenvario.spcl.mobileapp.model.DepartmentModel;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.update.UpdateIncidentReportingModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class Edit_InjuredPersonDetailsTabOneFragment extends Fragment implements View.OnClickListener, Observer {


    private View view;

    private Context context = getActivity();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private FragmentManager fragmentManager;
    private SPCL_Application spcl_application;
    private UpdateIncidentReportingModel updateIncidentReportingModel;

    /**
     * Colour string from globalTheme, which initializeUI parses with Color.parseColor to tint the
     * radio buttons; it must be in a form parseColor accepts, such as "#RRGGBB", or parseColor
     * throws IllegalArgumentException.
     */
    private String colorTheme;

    private TextView textViewEmployeeOfLabel, textViewContractorLabel, textViewContractorCodeLabel, textViewNameOfInjuredLabel, textViewDepartmentLabel, textViewDepartment, textViewNameOfInjured;

    CustomEditText textViewContractorName;
    private EditText editTextContractorCode;
    RadioButton rbSPCPL, rbContract, rbOthers;

    private DepartmentAdapter departmentAdapter;
    /**
     * Starts empty and is replaced in onCreateView by the list from getAllDepartment;
     * addDepartments appends to whichever list is current at the time.
     */
    private ArrayList<DepartmentModel> departmentModelArrayList = new ArrayList<DepartmentModel>();

    /**
     * Time of the last accepted tap on the injured-name field, in elapsedRealtime milliseconds;
     * starting at 0 lets the first tap through once the device has been up for more than a second.
     */
    private long mLastClickTime = 0;

    /**
     * Rows whose visibility setUserVisibleHint switches according to the employee type in the
     * model.
     */
    private LinearLayout rlContractorName, rlContractorCode, rlDepartment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_edit_incident_injured_person_details_tab_one, container, false);
        // The dialog opened in onClick is shown on this manager, the one this fragment is attached
        // to.
        fragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // Assigned only here, so spcl_application stays null until the view has been created;
        // setUserVisibleHint tests it so that a hint arriving before onCreateView touches no
        // widgets.
        spcl_application = (SPCL_Application) getActivity().getApplication();

        colorTheme = spcl_universalFunctions.globalTheme();

       updateIncidentReportingModel = spcl_application.getUpdateIncidentReportingModel();
       // Registers with the shared model; onDestroyView removes the registration so the model does
       // not keep referring to a fragment whose view is gone.
       updateIncidentReportingModel.addObserver(this);

        departmentModelArrayList = (ArrayList<DepartmentModel>) spcl_databaseHandler.getAllDepartment();

        // Must run after colorTheme is set, because initializeUI parses it for the radio tints.
        initializeUI();

        return view;

    }

    @Override
    public void onDestroyView() {
        updateIncidentReportingModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Looks up every widget that setUserVisibleHint later touches, so that method only works after
     * this has run. The labels passed through setCompulsoryAsterisk are the required fields; the
     * contractor code label keeps its inflated text.
     */
    private void initializeUI() {

        textViewEmployeeOfLabel = view.findViewById(R.id.textView_Employee_Of_label);
        textViewEmployeeOfLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewEmployeeOfLabel.getText().toString().trim()));

        textViewContractorLabel = view.findViewById(R.id.textView_Contractor_Label);
        textViewContractorLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewContractorLabel.getText().toString().trim()));

        textViewContractorCodeLabel = view.findViewById(R.id.textView_Contractor_Code_Label);

        textViewNameOfInjuredLabel = view.findViewById(R.id.textView_Name_Of_Injured_Label);
        textViewNameOfInjuredLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewNameOfInjuredLabel.getText().toString().trim()));


        textViewDepartmentLabel = view.findViewById(R.id.textView_Department_Label);
        textViewDepartmentLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewDepartmentLabel.getText().toString().trim()));

        rlContractorName = view.findViewById(R.id.rl_ContractorName);
        rlContractorCode = view.findViewById(R.id.rl_ContractorCode);
        rlDepartment = view.findViewById(R.id.rl_Department);

        textViewContractorName = view.findViewById(R.id.textView_Contractor_Name_Value);
        editTextContractorCode = view.findViewById(R.id.editText_Contractor_Code_Value);
        textViewDepartment = view.findViewById(R.id.textView_Department_Value);
        textViewNameOfInjured = view.findViewById(R.id.textView_Name_Of_Injured_Value);

        textViewNameOfInjured = view.findViewById(R.id.textView_Name_Of_Injured_Value);
        textViewNameOfInjured.setOnClickListener(this);

        rbSPCPL = view.findViewById(R.id.radio_SPCPL);
        rbContract = view.findViewById(R.id.radio_Contract);
        rbOthers = view.findViewById(R.id.radio_Others);

        rbSPCPL.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        rbContract.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        rbOthers.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

    }

    /**
     * Model changes are not pushed to the widgets here, so a change made while this tab is showing
     * appears only the next time the tab becomes visible.
     */
    @Override
    public void update(Observable observable, Object data) {
        // UI is refreshed from the model in setUserVisibleHint
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.textView_Name_Of_Injured_Value:

                // mis-clicking prevention, using threshold of 1000 ms

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    // Example: after a tap accepted at 5000 ms, a tap at 5600 ms (600 ms later)
                    // returns here and one at 6100 ms (1100 ms later) gets through; ignored taps
                    // do not move mLastClickTime.
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle bundleFloor = new Bundle();
                bundleFloor.putString("title", getResources().getString(R.string.injured_person_details_name_of_injured_label));
                DialogFragment actionByListFragment = new ActionByListFragment();
                actionByListFragment.setArguments(bundleFloor);
                // Makes this fragment the target under request code Constants.INJURED_PERSON_KEY,
                // so the dialog can hand its selection back to this fragment under that code.
                actionByListFragment.setTargetFragment(this, Constants.INJURED_PERSON_KEY);
                actionByListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                actionByListFragment.show(fragmentManager, getResources().getString(R.string.location_list_screen_name));

                break;

        }
    }

    /**
     * Appends one fixed department, with ID "1" and name "HSE", to the current list.
     */
    private void  addDepartments(){
        DepartmentModel departmentModel = new DepartmentModel();
        departmentModel.setDepartmentID("1");
        departmentModel.setDepartmentName("HSE");
        departmentModelArrayList.add(departmentModel);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // On leaving the tab, the contractor code is the only value read back from the UI. The
        // typed code is kept only for non-SPCPL employees. For SPCPL employees the model's code is
        // set to an empty string, so any code typed earlier is dropped. Both branches are skipped
        // while spcl_application is still null, that is, before onCreateView.
        if (!isVisibleToUser){
            // Here you have to retrieve data from UI and pass into model
            if (spcl_application != null) {
                if (updateIncidentReportingModel != null) {
                    if(!updateIncidentReportingModel.isSPCPLEmployee()){
                        updateIncidentReportingModel.setContractorCode(editTextContractorCode.getText().toString().trim());
                    }else {
                        updateIncidentReportingModel.setContractorCode("");
                    }
                }
            }

        } else {
            if (spcl_application != null) {
                if (updateIncidentReportingModel != null) {

                    // There are four cases. SPCPL with the other flag checks Others and hides the
                    // contractor rows. SPCPL alone checks SPCPL and shows Department as required.
                    // Non-SPCPL with the other flag checks Others and hides the contractor rows.
                    // Non-SPCPL alone checks Contract and shows all three rows.
                    if (updateIncidentReportingModel.isSPCPLEmployee()){

                        rlContractorName.setVisibility(View.GONE);
                        rlContractorCode.setVisibility(View.GONE);

                        if (updateIncidentReportingModel.isOtherEmployee()){
                            rbOthers.setChecked(true);

                            // The Department row shows only when the model has a non-null,
                            // non-empty department name; for example, null or "" hides it and
                            // "HSE" shows it.
                            if (updateIncidentReportingModel.getDepartmentName() != null){
                                if (updateIncidentReportingModel.getDepartmentName().isEmpty()){
                                    rlDepartment.setVisibility(View.GONE);
                                } else {
                                    rlDepartment.setVisibility(View.VISIBLE);
                                }
                            } else {
                                rlDepartment.setVisibility(View.GONE);
                            }

                            textViewNameOfInjured.setText(updateIncidentReportingModel.getContractorOtherEmployeeName());
                            textViewDepartmentLabel.setText(getResources().getString(R.string.injured_person_details_department_label));


                        } else {
                            // The injured name is not written in this case, so the text view keeps
                            // whatever it showed before.
                            rbSPCPL.setChecked(true);
                            rlDepartment.setVisibility(View.VISIBLE);
                            textViewDepartmentLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(getResources().getString(R.string.injured_person_details_department_label)));
                            rlDepartment.setVisibility(View.VISIBLE);
                        }
                    } else {

                            if (updateIncidentReportingModel.isOtherEmployee()){
                                rbOthers.setChecked(true);
                                textViewNameOfInjured.setText(updateIncidentReportingModel.getContractorOtherEmployeeName());
                                textViewDepartmentLabel.setText(getResources().getString(R.string.injured_person_details_department_label));
                                rlContractorName.setVisibility(View.GONE);
                                rlContractorCode.setVisibility(View.GONE);

                                if (updateIncidentReportingModel.getDepartmentName() != null){
                                    if (updateIncidentReportingModel.getDepartmentName().isEmpty()){
                                        rlDepartment.setVisibility(View.GONE);
                                    } else {
                                        rlDepartment.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    rlDepartment.setVisibility(View.GONE);
                                }

                            } else {
                                rbContract.setChecked(true);
                                textViewDepartmentLabel.setText(getResources().getString(R.string.injured_person_details_department_label));
                                textViewNameOfInjured.setText(updateIncidentReportingModel.getContractorOtherEmployeeName());
                                rlContractorName.setVisibility(View.VISIBLE);
                                rlDepartment.setVisibility(View.VISIBLE);
                                rlContractorCode.setVisibility(View.VISIBLE);
                            }

                            // Runs after both non-SPCPL cases and replaces the plain label set
                            // just above, so the department label ends up asterisked for every
                            // non-SPCPL employee.
                            textViewDepartmentLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(getResources().getString(R.string.injured_person_details_department_label)));


                    }

                    //At final step : binding all data to the UI
                    textViewContractorName.setText(updateIncidentReportingModel.getContractorName());
                    // These three fields are written in all four cases, after visibility is
                    // settled. Fields in hidden rows are still filled, so when the tab is hidden
                    // the contractor code is read back from this value unless the user has edited
                    // it.
                    editTextContractorCode.setText(updateIncidentReportingModel.getContractorCode());
                    textViewDepartment.setText(updateIncidentReportingModel.getDepartmentName());

                }
            }
        }
    }
}

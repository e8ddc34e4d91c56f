/*
 * Shows a dialog for adding one training attendee, either picked from an employee list or typed in
 * as an outside name, and hands that attendee back to the fragment that opened it. onCreateView
 * inflates and wires the layout, and the radio group switches which input block is visible.
 * Tapping the attendee name opens HSTAttendeeListFragment with this dialog as its target; the pick
 * comes back through onActivityResult, which refills the attendee fields and the detail text
 * views. On save, onClick builds one HST_EmployeeDetailsModel from those fields and views and
 * passes it, in a one-element list, to the target fragment's onActivityResult with result code 102
 * before dismissing. A target fragment must be set before this dialog is shown, because both save
 * paths call getTargetFragment() directly.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.rey.material.widget.Button;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.HST_CadreAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.HSTAttendeeListFragment;
import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Dialog fragment for adding an attendee; implements View.OnClickListener.
 **/

public class Update_HST_AddAttendee_Dialog_Fragment extends DialogFragment implements View.OnClickListener {

    // Initialize SPCL Class Name.
    // --------------------------------------------------------------------------------------
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;

    // Initialize Widgets Name.
    // --------------------------------------------------------------------------------------
    private EditText editTextOtherEmployeeName;
    private LinearLayout rlEmployeeInfo;
    private RelativeLayout rlSPCPLEmployee, rlOtherEmployee;
    private CustomTextView customTextViewNameLabel;
    private ImageView imageViewClose, imageView_SPCL_SPACE_LOGO;
    private Button buttonSaveEmployeeDetails;
    private TextView textViewEmployeeId, textViewAttendeeName, textViewProject,
            textViewCadre, textViewDepartment, textViewEmail, textViewMobilNumber;
    private RadioGroup radioGroup;
    private RadioButton rbSPCPL, rbOthers;
    private EditText editTextRemark;
    ImageView img_Back;

    // Initialize Variables Name.
    // ----------------------------------------------------------------------------------------------
    private View view;
    /**
     * Read only by the debug print in onClick, so the size it logs comes from whatever this list
     * holds at that moment.
     */
    private ArrayList<HST_EmployeeDetailsModel> attendeeDetailArrayList = new ArrayList<HST_EmployeeDetailsModel>();
    /**
     * Holds the result sent back on save; it is cleared at the start of every save, so at most one
     * attendee is ever sent.
     */
    private ArrayList<HST_EmployeeDetailsModel> employee_Details_New_ArrayList = new ArrayList<HST_EmployeeDetailsModel>();
    private HST_CadreAdapter hst_cadreAdapter;
    private int selectedPosition = 0;
    /**
     * Shared by the save button and the attendee name view, so a tap on either one within a second
     * of a tap on the other is ignored as well.
     */
    private long mLastClickTime = 0;
    private JSONObject mainJsonObject;
    private HST_EmployeeDetailsModel employee;
    private InputMethodManager inputManager;
    private FragmentManager fragmentManager;

    /**
     * Filled by onActivityResult from the picker. The user id, employee id, project id and
     * designation are kept only here, not in any view, so save reads them from these fields.
     */
    private String attendeeUserId = "", attendeeEmployeeId = "", attendeeName = "",
            attendeeDesignation = "", attendeeCadre = "",
            attendeeProjectId = "", attendeeProjectName = "", attendeeDepartmentName = "",
            attendeeEmail = "", attendeeMobileNumber = "", attendeeRemark = "";


    /**
     * ----------------------------------------------------------------------------------------------------------------------------------------
     * This is a Constructor Of This Class.
     * ----------------------------------------------------------------------------------------------------------------------------------------
     **/
    public Update_HST_AddAttendee_Dialog_Fragment() {
    }


    /**
     * ----------------------------------------------------------------------------------------------------------------------------------------
     * onCreateView Method.
     * This method is invoked to create the view of the fragment.
     * ----------------------------------------------------------------------------------------------------------------------------------------
     **/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested on the dialog window before its content is shown,
        // which is why it follows the inflate here rather than coming later.
        view = inflater.inflate(R.layout.fragment_edit_hst_attendee_details_tabe_one_screen, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The picker dialog opened from onClick is shown through this manager.
        fragmentManager = getFragmentManager();

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // initializeUI reads the view field, so the inflate above must run first.
        initializeUI();
        // "Select" acts as the "nothing picked yet" marker that the save branch tests for, so any
        // change to this text must also change that check.
        textViewAttendeeName.setText("Select");
        return view;
    }


    /**
     * ----------------------------------------------------------------------------------------------------------------------------------------
     * initializeUI Of This Class.
     * ----------------------------------------------------------------------------------------------------------------------------------------
     **/

    private void initializeUI() {
        editTextOtherEmployeeName = (EditText) view.findViewById(R.id.editText_OtherEmployeeName);
        rlEmployeeInfo = (LinearLayout) view.findViewById(R.id.rl_EmployeeInfo);
        rlSPCPLEmployee = (RelativeLayout) view.findViewById(R.id.rl_SPCPL_Employee);
        rlOtherEmployee = (RelativeLayout) view.findViewById(R.id.rl_OtherEmployee);
        customTextViewNameLabel = (CustomTextView) view.findViewById(R.id.textView_Name_Label);
        // Appends the compulsory-field marker to the name label's current text, trimmed, through
        // SPCL_UniversalFunctions.
        customTextViewNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewNameLabel.getText().toString().trim()));

        imageViewClose = (ImageView) view.findViewById(R.id.imageView_Cancel);
        buttonSaveEmployeeDetails = (Button) view.findViewById(R.id.button_Save_Employee_Details);
        buttonSaveEmployeeDetails.setOnClickListener(this);
        imageViewClose.setOnClickListener(this);
        textViewEmployeeId = (TextView) view.findViewById(R.id.textView_EmployeeID_Value);
        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Value);
        textViewCadre = (TextView) view.findViewById(R.id.textView_Cadre_Value);
        textViewDepartment = (TextView) view.findViewById(R.id.textView_Department_Value);
        textViewEmail = (TextView) view.findViewById(R.id.textView_Email_Value);
        textViewMobilNumber = (TextView) view.findViewById(R.id.textView_Mobile_Number_Value);

        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup_Employee);
        // Only the group gets a listener; the two radio buttons are looked up so onClick can ask
        // which one is checked.
        radioGroup.setOnCheckedChangeListener(groupCheckChangeListener);
        rbSPCPL = (RadioButton) view.findViewById(R.id.radio_SPCPL);
        rbOthers = (RadioButton) view.findViewById(R.id.radio_Others);
        editTextRemark = (EditText) view.findViewById(R.id.editText_Remark);

        textViewAttendeeName = (TextView) view.findViewById(R.id.textView_Attendee_Name_Value);
        img_Back = (ImageView) view.findViewById(R.id.img_Back);
        textViewAttendeeName.setOnClickListener(this);
        img_Back.setOnClickListener(this);
    }


    /**
     * Switches the visible input block: "SPCPL" shows the picker row and the employee detail
     * block, while "Others" shows only the free-text name field. Ids that match neither case
     * change nothing.
     */
    RadioGroup.OnCheckedChangeListener groupCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.radio_SPCPL:
                    rlSPCPLEmployee.setVisibility(View.VISIBLE);
                    rlEmployeeInfo.setVisibility(View.VISIBLE);
                    rlOtherEmployee.setVisibility(View.GONE);
                    break;

                case R.id.radio_Others:
                    rlSPCPLEmployee.setVisibility(View.GONE);
                    rlEmployeeInfo.setVisibility(View.GONE);
                    rlOtherEmployee.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };


    /**
     * ----------------------------------------------------------------------------------------------------------------------------------------
     * onClick() Of Events Method.
     * Handles clicks on the save, close, back and attendee name views.
     * ----------------------------------------------------------------------------------------------------------------------------------------
     **/

    @Override
    public void onClick(View v) {
        // Close and back both just dismiss without sending anything to the target fragment.
        switch (v.getId()) {
            case R.id.button_Save_Employee_Details:
                // Lock the second click in 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    // For example, a tap at 5400 ms after one at 5000 ms gives a difference of
                    // 400, which is below 1000, so it returns here. The stored time is not
                    // updated, so the next tap is measured from 5000 ms.
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // Clearing first keeps the extra at one element even if an earlier save added to
                // the list.
                employee_Details_New_ArrayList.clear();
                // Any state other than "SPCPL" checked, including neither button checked, falls to
                // the outside-name branch.
                if (rbSPCPL.isChecked()) {
                    // The check ignores case, so "select" or "SELECT" also count as no pick. An
                    // attendee whose name came back empty shows "" and passes this check.
                    if (!textViewAttendeeName.getText().toString().equalsIgnoreCase("Select")) {
                        HST_EmployeeDetailsModel employeeDetails = new HST_EmployeeDetailsModel();
                        employeeDetails.setOtherEmployee(false);
                        // These four values come from the fields set in onActivityResult, while
                        // name, project name, cadre, department, mobile and email are read back
                        // from the text views.
                        employeeDetails.setAttendeeUserID(attendeeUserId);
                        employeeDetails.setAttendeeEmployeeID(attendeeEmployeeId);
                        // Because the name comes from the view, it is the same text that
                        // onActivityResult wrote there, trimmed.
                        employeeDetails.setAttendeeName(textViewAttendeeName.getText().toString().trim());
                        employeeDetails.setAttendeeProjectId(attendeeProjectId);
                        employeeDetails.setAttendeeProjectName(textViewProject.getText().toString().trim());
                        employeeDetails.setAttendeeDesignation(attendeeDesignation);
                        employeeDetails.setAttendeeCadre(textViewCadre.getText().toString().trim());
                        employeeDetails.setAttendeeDepartmentName(textViewDepartment.getText().toString().trim());
                        employeeDetails.setAttendeeMobilNumber(textViewMobilNumber.getText().toString().trim());
                        employeeDetails.setAttendeeEmail(textViewEmail.getText().toString().trim());
                        employeeDetails.setAttendeeRemark(editTextRemark.getText().toString().trim());
                        employee_Details_New_ArrayList.add(employeeDetails);
                        // Both branches send the same kind of payload under the "employeeDetails"
                        // key, and the receiver tells them apart with isOtherEmployee.
                        Intent i = new Intent();
                        i.putExtra("employeeDetails", employee_Details_New_ArrayList);
                        // The target fragment's method is called directly rather than through the
                        // fragment manager, so it runs at once and gets result code 102 together
                        // with this dialog's target request code.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), 102, i);
                        // The keyboard is hidden using the remark field's window token before the
                        // dialog closes.
                        inputManager.hideSoftInputFromWindow(editTextRemark.getWindowToken(), 0);
                        dismiss();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), " Select at List One Member ");
                    }
                } else {
                    // The name is trimmed before the empty test, so a name made only of spaces
                    // shows the toast instead of being saved.
                    if (!editTextOtherEmployeeName.getText().toString().trim().isEmpty()) {
                        HST_EmployeeDetailsModel employeeDetails = new HST_EmployeeDetailsModel();
                        // An outside attendee carries only a name and a remark; every id and
                        // detail field is set to an empty string, not left unset.
                        employeeDetails.setOtherEmployee(true);
                        employeeDetails.setAttendeeUserID("");
                        employeeDetails.setAttendeeProjectId("");
                        employeeDetails.setAttendeeProjectName("");
                        employeeDetails.setAttendeeEmployeeID("");
                        employeeDetails.setAttendeeName(editTextOtherEmployeeName.getText().toString().trim());
                        employeeDetails.setAttendeeDesignation("");
                        employeeDetails.setAttendeeCadre("");
                        employeeDetails.setAttendeeDepartmentName("");
                        employeeDetails.setAttendeeMobilNumber("");
                        employeeDetails.setAttendeeEmail("");
                        employeeDetails.setAttendeeRemark(editTextRemark.getText().toString().trim());
                        employee_Details_New_ArrayList.add(employeeDetails);
                        Intent i = new Intent();
                        i.putExtra("employeeDetails", employee_Details_New_ArrayList);
                        getTargetFragment().onActivityResult(getTargetRequestCode(), 102, i);
                        inputManager.hideSoftInputFromWindow(editTextRemark.getWindowToken(), 0);
                        dismiss();
                    } else {
                        new GlobalToast().showToastMessage(getActivity(), "Please enter employee name");
                    }
                }
                break;

            case R.id.imageView_Cancel:
                dismiss();
                break;

            case R.id.img_Back:
                dismiss();
                break;

            // This shares the one-second lock with the save button through mLastClickTime.
            case R.id.textView_Attendee_Name_Value:
                // Lock the second click in 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // If the name view reads "None" in any case, a no-records toast is shown instead
                // of opening the picker.
                if (textViewAttendeeName.getText().toString().equalsIgnoreCase("None")) {
                    new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Select Attendee");
                    bundle.putString("hint", getString(R.string.action_by_search_hint));
                    // Debug output to standard out, logging the size of attendeeDetailArrayList.
                    System.out.println("Go Attendee List Size :- " + attendeeDetailArrayList.size());
                    HSTAttendeeListFragment spinnerFragment = new HSTAttendeeListFragment();
                    spinnerFragment.setArguments(bundle);
                    // This makes the picker report its choice back to this dialog's
                    // onActivityResult, under the request code from Constants.HST_ATTENDEE_KEY.
                    spinnerFragment.setTargetFragment(this, Constants.HST_ATTENDEE_KEY);
                    spinnerFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    // The picker is shown under the tag "Select Attendee", through the fragment
                    // manager saved in onCreateView.
                    spinnerFragment.show(fragmentManager, "Select Attendee");

                }
                break;
        }
    }


    /**
     * ----------------------------------------------------------------------------------------------------------------------------------------
     * onActivityResult() Of Result Method.
     * Receives the selected attendee and shows its details.
     * ----------------------------------------------------------------------------------------------------------------------------------------
     **/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 107 is handled. Any other code reaches the superclass and leaves the
        // fields and views unchanged.
        if (requestCode == 107) {
            // Every field is reset first so that nothing from an earlier pick survives. For
            // example, if the new pick has no "attendeeEmail" extra, the email stays "" rather
            // than keeping the previous person's address.
            attendeeUserId = "";
            attendeeEmployeeId = "";
            attendeeName = "";
            attendeeDesignation = "";
            attendeeCadre = "";
            attendeeProjectId = "";
            attendeeProjectName = "";
            attendeeDepartmentName = "";
            attendeeEmail = "";
            attendeeMobileNumber = "";
            attendeeRemark = "";

            // The data intent must not be null, since getStringExtra is called on it. An extra is
            // copied only when it is present and non-empty, so every field ends up holding a
            // string and is never null.
            if (data.getStringExtra("userID") != null && !data.getStringExtra("userID").isEmpty()) {
                attendeeUserId = data.getStringExtra("userID");
            }

            if (data.getStringExtra("employeeID") != null && !data.getStringExtra("employeeID").isEmpty()) {
                attendeeEmployeeId = data.getStringExtra("employeeID");
            }

            if (data.getStringExtra("attendeeName") != null && !data.getStringExtra("attendeeName").isEmpty()) {
                attendeeName = data.getStringExtra("attendeeName");
            }

            if (data.getStringExtra("attendeeCadre") != null && !data.getStringExtra("attendeeCadre").isEmpty()) {
                attendeeCadre = data.getStringExtra("attendeeCadre");
            }
            if (data.getStringExtra("attendeeDesignation") != null && !data.getStringExtra("attendeeDesignation").isEmpty()) {
                attendeeDesignation = data.getStringExtra("attendeeDesignation");
            }

            if (data.getStringExtra("attendeeProjectId") != null && !data.getStringExtra("attendeeProjectId").isEmpty()) {
                attendeeProjectId = data.getStringExtra("attendeeProjectId");
            }

            if (data.getStringExtra("attendeeProjectName") != null && !data.getStringExtra("attendeeProjectName").isEmpty()) {
                attendeeProjectName = data.getStringExtra("attendeeProjectName");
            }

            if (data.getStringExtra("attendeeDepartmentName") != null && !data.getStringExtra("attendeeDepartmentName").isEmpty()) {
                attendeeDepartmentName = data.getStringExtra("attendeeDepartmentName");
            }

            if (data.getStringExtra("attendeeEmail") != null && !data.getStringExtra("attendeeEmail").isEmpty()) {
                attendeeEmail = data.getStringExtra("attendeeEmail");
            }

            if (data.getStringExtra("attendeeMobileNumber") != null && !data.getStringExtra("attendeeMobileNumber").isEmpty()) {
                attendeeMobileNumber = data.getStringExtra("attendeeMobileNumber");
            }

            // Debug output to standard out, one line per field. The remark printed here is always
            // "" because it is reset above and never read from the extras.
            System.out.println("Attendee User Id :- " + attendeeUserId);
            System.out.println("Attendee Employee Id :- " + attendeeEmployeeId);
            System.out.println("Attendee Name :- " + attendeeName);
            System.out.println("Attendee Cadre :- " + attendeeCadre);
            System.out.println("Attendee Project Name :- " + attendeeProjectName);
            System.out.println("Attendee DepartmentName :- " + attendeeDepartmentName);
            System.out.println("Attendee Email :- " + attendeeEmail);
            System.out.println("Attendee MobileNumber :- " + attendeeMobileNumber);
            System.out.println("Attendee Remark :- " + attendeeRemark);

            // Designation, user id and project id are not shown in any view; save reads them from
            // the fields.
            textViewEmployeeId.setText(attendeeEmployeeId);
            textViewAttendeeName.setText(attendeeName);
            textViewCadre.setText(attendeeCadre);
            textViewProject.setText(attendeeProjectName);
            textViewDepartment.setText(attendeeDepartmentName);
            textViewEmail.setText(attendeeEmail);
            textViewMobilNumber.setText(attendeeMobileNumber);
            // attendeeRemark is always "" at this point, so picking a new attendee clears any
            // remark the user had already typed.
            editTextRemark.setText(attendeeRemark);
        }
    }

}

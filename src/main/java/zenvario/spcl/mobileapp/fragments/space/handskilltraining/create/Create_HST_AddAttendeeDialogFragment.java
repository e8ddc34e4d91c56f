/*
 * Collects one training attendee in a dialog and hands it back to the fragment that opened it. The
 * radio group switches between picking a listed employee and typing the name of another person.
 * Tapping the name row opens HSTAttendeeListFragment with this dialog as its target, and its reply
 * arrives in onActivityResult, which fills the attendee fields and the read-only views. Save
 * builds a single HST_EmployeeDetailsModel, delivers it to getTargetFragment() with result code
 * 102 under the extra "employeeDetails", and then dismisses. Save and the name row share one
 * timestamp, so a repeat tap within a second is dropped.
 */
package zenvario.spcl.mobileapp.fragments.space.handskilltraining.create;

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
import android.widget.ProgressBar;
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
import zenvario.spcl.mobileapp.dbasync.dbinterface.HST_Employee_Details_Interface;
import zenvario.spcl.mobileapp.fragments.spinner.HSTAttendeeListFragment;
import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Handles its own clicks and receives the employee-list callback through
 * HST_Employee_Details_Interface. Whoever shows this dialog must set a target fragment first,
 * because save dereferences getTargetFragment() to report the result.
 */
public class Create_HST_AddAttendeeDialogFragment extends DialogFragment implements View.OnClickListener,
        HST_Employee_Details_Interface {


    private View view;
    private ArrayList<HST_EmployeeDetailsModel> attendeeDetailArrayList = new ArrayList<>();
    /**
     * Cleared at the start of every save, so the extra sent to the target carries exactly one
     * model.
     */
    private ArrayList<HST_EmployeeDetailsModel> newAttendeeDetailArrayList = new ArrayList<>();
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private EditText editTextOtherEmployeeName,editTextRemark;
    private RelativeLayout rlSPCPLEmployee;
    private LinearLayout rlEmployeeInfo;
    private RelativeLayout rlOtherEmployee;
    private ProgressBar progressbar;
    private FragmentManager fragmentManager;
    private TextView textViewAttendeeName,textViewEmployeeId,textViewCadre,
            textViewProject,textViewDepartment,textViewEmail,textViewMobilNumber;

    private RadioButton rbSPCPL,rbOthers;
    private int selectedPosition = 0;
    /**
     * Holds the SystemClock.elapsedRealtime() value of the last accepted tap on save or on the
     * name row. Both checks read and write this one field, so a save tapped within a second of
     * opening the picker is also ignored.
     */
    private long mLastClickTime = 0;

    private InputMethodManager inputManager;
    private RadioGroup radioGroup;

    private CustomTextView customTextViewNameLabel,
            textView_Employee_Id_label,
            textView_Cadre_label,
            textView_Project_Label,
            textView_Department_Label,
            textView_Email_Id_label,
            textView_Mobile_Number_label,
            textView_Remark_label;

    private RelativeLayout rlCancel;
    private ImageView imageViewClose,imageView_SPCL_SPACE_LOGO;
    private Button buttonSaveEmployeeDetails;
    private HST_CadreAdapter hst_cadreAdapter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    // data


    private String attendeeUserId="";
    /**
     * These attendee fields hold the pick returned by the list dialog. onActivityResult resets all
     * of them to "" before copying, so a key missing from one reply never keeps a value from an
     * earlier pick.
     */
    private String attendeeEmployeeId="";
    private String attendeeName= "";
    private String attendeeDesignation= "";
    private String attendeeCadre= "";
    private String attendeeProjectId= "";
    private String attendeeProjectName= "";
    private String attendeeDepartmentName= "";
    private String attendeeEmail= "";
    private String attendeeMobileNumber= "";
    private String attendeeRemark= "";

    private SPCL_Application spcl_application;
    private JSONObject mainJsonObject;

    public Create_HST_AddAttendeeDialogFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {




        view = inflater.inflate(R.layout.fragment_create_hst_attendee_details_tabe_one_screen, container, false);
        /** Hide the dialog title */
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        progressbar= (ProgressBar) view.findViewById(R.id.progressbar);
        fragmentManager = getFragmentManager();
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        // initializeUI reads spcl_universalFunctions for the asterisk label and binds
        // textViewAttendeeName. It must therefore run after those assignments and before the name
        // text is set below.
        initializeUI();

        // "Select" is the sentinel that save compares against to tell that no employee has been
        // picked yet. getHSTList writes the same text.
        textViewAttendeeName.setText("Select");




        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }



    /**
     * Binds every view from the inflated layout and wires the listeners. It needs view and
     * spcl_universalFunctions to be assigned first; otherwise the findViewById calls and the
     * asterisk label fail.
     */
    private void initializeUI() {

        editTextOtherEmployeeName = (EditText) view.findViewById(R.id.editText_OtherEmployeeName);
        rlEmployeeInfo=(LinearLayout) view.findViewById(R.id.rl_EmployeeInfo);
        rlSPCPLEmployee=(RelativeLayout) view.findViewById(R.id.rl_SPCPL_Employee);
        rlOtherEmployee=(RelativeLayout) view.findViewById(R.id.rl_OtherEmployee);

        rlCancel=(RelativeLayout) view.findViewById(R.id.rlCancel);


        customTextViewNameLabel=(CustomTextView) view.findViewById(R.id.textView_Name_Label);
        textView_Employee_Id_label=(CustomTextView) view.findViewById(R.id.textView_Employee_Id_label);
        textView_Cadre_label=(CustomTextView) view.findViewById(R.id.textView_Cadre_label);
        textView_Project_Label=(CustomTextView) view.findViewById(R.id.textView_Project_Label);
        textView_Department_Label=(CustomTextView) view.findViewById(R.id.textView_Department_Label);
        textView_Email_Id_label=(CustomTextView) view.findViewById(R.id.textView_Email_Id_label);
        textView_Mobile_Number_label=(CustomTextView) view.findViewById(R.id.textView_Mobile_Number_label);
        textView_Remark_label=(CustomTextView) view.findViewById(R.id.textView_Remark_label);
        // Marks the name label as compulsory. The name is the only input that save refuses to go
        // without.
        customTextViewNameLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewNameLabel.getText().toString().trim()));
        
        imageViewClose=(ImageView)view.findViewById(R.id.imageView_Cancel);

        buttonSaveEmployeeDetails=(Button) view.findViewById(R.id.button_Save_Employee_Details);

        buttonSaveEmployeeDetails.setOnClickListener(this);

        imageViewClose.setOnClickListener(this);

// Binding Attendance Details
        textViewEmployeeId = (TextView) view.findViewById(R.id.textView_EmployeeID_Value);
        textViewProject = (TextView) view.findViewById(R.id.textView_Project_Value);
        textViewCadre = (TextView) view.findViewById(R.id.textView_Cadre_Value);
        textViewDepartment = (TextView) view.findViewById(R.id.textView_Department_Value);
        textViewEmail = (TextView) view.findViewById(R.id.textView_Email_Value);
        textViewMobilNumber = (TextView) view.findViewById(R.id.textView_Mobile_Number_Value);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup_Employee);
        radioGroup.setOnCheckedChangeListener(groupCheckChangeListener);
        rbSPCPL=(RadioButton) view.findViewById(R.id.radio_SPCPL);
        rbOthers=(RadioButton) view.findViewById(R.id.radio_Others);
        editTextRemark=(EditText) view.findViewById(R.id.editText_Remark);

        textViewAttendeeName=(TextView) view.findViewById(R.id.textView_Attendee_Name_Value);

        textViewAttendeeName.setOnClickListener(this);
        rlCancel.setOnClickListener(this);
    }


    /**
     * Dispatches by view id. Only the save button and the name row are debounced; close and cancel
     * act on every tap.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            case R.id.button_Save_Employee_Details:
                // A tap is dropped if it comes less than 1000 ms after the last accepted one. For
                // example, with an accepted tap at 5000, a tap at 5600 gives 600 and is ignored,
                // while a tap at 6100 gives 1100 and goes through.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                newAttendeeDetailArrayList.clear();

                // The path is chosen by the checked state of rbSPCPL, not by which section is
                // visible. Any other state, including no button checked, takes the free-text path.
                if(rbSPCPL.isChecked()){

                    // The comparison ignores case, so any casing of "Select" counts as nothing
                    // picked and shows the toast instead.
                    if(!textViewAttendeeName.getText().toString().equalsIgnoreCase("Select")) {

                        HST_EmployeeDetailsModel employeeDetailsModel = new HST_EmployeeDetailsModel();

                        employeeDetailsModel.setOtherEmployee(false);
                        // The ids, project id and designation come from the fields filled by
                        // onActivityResult. Name, project name, cadre, department, phone and email
                        // are read back from the views and trimmed; both sets were written by the
                        // same reply.
                        employeeDetailsModel.setAttendeeUserID(attendeeUserId);
                        employeeDetailsModel.setAttendeeEmployeeID(attendeeEmployeeId);
                        employeeDetailsModel.setAttendeeName(textViewAttendeeName.getText().toString().trim());
                        employeeDetailsModel.setAttendeeProjectId(attendeeProjectId);
                        employeeDetailsModel.setAttendeeProjectName(textViewProject.getText().toString().trim());
                        employeeDetailsModel.setAttendeeDesignation(attendeeDesignation);
                        employeeDetailsModel.setAttendeeCadre(textViewCadre.getText().toString().trim());
                        employeeDetailsModel.setAttendeeDepartmentName(textViewDepartment.getText().toString().trim());
                        employeeDetailsModel.setAttendeeMobilNumber(textViewMobilNumber.getText().toString().trim());
                        employeeDetailsModel.setAttendeeEmail(textViewEmail.getText().toString().trim());
                        employeeDetailsModel.setAttendeeRemark(editTextRemark.getText().toString().trim());

                        newAttendeeDetailArrayList.add(employeeDetailsModel);

                        Intent intent = new Intent();
                        intent.putExtra("employeeDetails", newAttendeeDetailArrayList);

                        // Calls the target fragment's onActivityResult directly with result code
                        // 102, and the receiver reads the list from "employeeDetails". The
                        // keyboard is hidden before the dialog is dismissed.
                        getTargetFragment().
                                onActivityResult
                                        (getTargetRequestCode(), 102, intent);
                        inputManager.hideSoftInputFromWindow(editTextRemark.getWindowToken(), 0);

                        dismiss();
                    }
                    else {
                        new GlobalToast()
                                .showToastMessage(
                                        getActivity(),
                                        " Select at List One Member ");
                    }
                }
                else{

                    // The name is trimmed first, so a name made only of spaces is rejected with
                    // the toast.
                    if(!editTextOtherEmployeeName.getText().toString().trim().isEmpty()) {

                        HST_EmployeeDetailsModel employeeDetailsModel = new HST_EmployeeDetailsModel();

                        // For another person only the name and remark carry data. Every id and
                        // detail field is set to "", and the otherEmployee flag is true so the
                        // receiver can tell the two kinds apart.
                        employeeDetailsModel.setOtherEmployee(true);
                        employeeDetailsModel.setAttendeeUserID("");
                        employeeDetailsModel.setAttendeeProjectId("");
                       employeeDetailsModel.setAttendeeProjectName("");
                        employeeDetailsModel.setAttendeeEmployeeID("");
                        employeeDetailsModel.setAttendeeName(editTextOtherEmployeeName.getText().toString().trim());
                        employeeDetailsModel.setAttendeeDesignation("");
                        employeeDetailsModel.setAttendeeCadre("");
                        employeeDetailsModel.setAttendeeDepartmentName("");
                        employeeDetailsModel.setAttendeeMobilNumber("");
                        employeeDetailsModel.setAttendeeEmail("");
                        employeeDetailsModel.setAttendeeRemark(editTextRemark.getText().toString().trim());

                        newAttendeeDetailArrayList.add(employeeDetailsModel);

                        Intent intent = new Intent();
                        intent.putExtra("employeeDetails", newAttendeeDetailArrayList);

                        getTargetFragment().
                                onActivityResult
                                        (getTargetRequestCode(), 102, intent);
                        inputManager.hideSoftInputFromWindow(editTextRemark.getWindowToken(), 0);

                        dismiss();
                    }
                    else {
                        new GlobalToast()
                                .showToastMessage(
                                        getActivity(),
                                        "Please enter employee name");
                    }

                }

                break;

            // The close icon and the cancel row both dismiss without sending anything to the
            // target.
            case R.id.imageView_Cancel:
                dismiss();
                break;

            case R.id.rlCancel:
                dismiss();
                break;

            case R.id.textView_Attendee_Name_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // If the name view shows "None", the tap shows a no-records toast instead of
                // opening the picker.
                if (textViewAttendeeName.getText().toString().equalsIgnoreCase("None")) {
                    new GlobalToast()
                            .showToastMessage(getActivity(),
                                    getResources().getString(
                                            R.string.no_records_found));
                }
                else{
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Select Attendee");
                    bundle.putString("hint",
                            getString(R.string.action_by_search_hint));


                    // The picker is shown on the same fragment manager, with this dialog as its
                    // target and Constants.HST_ATTENDEE_KEY as the request code. Its selection
                    // therefore comes back to onActivityResult below.
                    HSTAttendeeListFragment attendeeFilterListFragment = new HSTAttendeeListFragment();
                    attendeeFilterListFragment.setArguments(bundle);
                    attendeeFilterListFragment.setTargetFragment(Create_HST_AddAttendeeDialogFragment.this, Constants.HST_ATTENDEE_KEY);
                    attendeeFilterListFragment.setStyle(
                            DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    attendeeFilterListFragment
                            .show(fragmentManager, "Select Attendee");

                }

                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a reply with request code 107 is handled; any other request code is passed to super
        // and then ignored.
        if (requestCode == 107) {
            attendeeUserId="";
            attendeeEmployeeId="";
            attendeeName= "";
            attendeeCadre= "";
            attendeeDesignation= "";
            attendeeProjectId= "";
            attendeeProjectName= "";
            attendeeDepartmentName= "";
            attendeeEmail= "";
            attendeeMobileNumber= "";
            attendeeRemark= "";

            // Each extra is copied only when it is present and non-empty. For example, a reply
            // without "attendeeEmail" leaves attendeeEmail as "" and the email view blank.
            if(data.getStringExtra("userID") != null && !data.getStringExtra("userID").isEmpty()) {
                attendeeUserId = data.getStringExtra("userID");
            }
            if(data.getStringExtra("employeeID") != null && !data.getStringExtra("employeeID").isEmpty()) {
                attendeeEmployeeId = data.getStringExtra("employeeID");
            }
            if(data.getStringExtra("attendeeName") != null && !data.getStringExtra("attendeeName").isEmpty()) {
                attendeeName = data.getStringExtra("attendeeName");
            }
            if(data.getStringExtra("attendeeCadre") != null && !data.getStringExtra("attendeeCadre").isEmpty()) {
                attendeeCadre = data.getStringExtra("attendeeCadre");
            }
            if(data.getStringExtra("attendeeDesignation") != null && !data.getStringExtra("attendeeDesignation").isEmpty()) {
                attendeeDesignation = data.getStringExtra("attendeeDesignation");
            }
            if(data.getStringExtra("attendeeProjectId") != null && !data.getStringExtra("attendeeProjectId").isEmpty()) {
                attendeeProjectId = data.getStringExtra("attendeeProjectId");
            }
            if(data.getStringExtra("attendeeProjectName") != null && !data.getStringExtra("attendeeProjectName").isEmpty()) {
                attendeeProjectName = data.getStringExtra("attendeeProjectName");
            }
            if(data.getStringExtra("attendeeDepartmentName") != null && !data.getStringExtra("attendeeDepartmentName").isEmpty()) {
                attendeeDepartmentName = data.getStringExtra("attendeeDepartmentName");
            }
            if(data.getStringExtra("attendeeEmail") != null && !data.getStringExtra("attendeeEmail").isEmpty()) {
                attendeeEmail = data.getStringExtra("attendeeEmail");
            }
            if(data.getStringExtra("attendeeMobileNumber") != null && !data.getStringExtra("attendeeMobileNumber").isEmpty()) {
                attendeeMobileNumber = data.getStringExtra("attendeeMobileNumber");
            }

            // The views are refreshed from the fields. The remark box is cleared, because
            // attendeeRemark was reset above and is never read from the reply.
            textViewEmployeeId.setText(attendeeEmployeeId);
            textViewAttendeeName.setText(attendeeName);
            textViewCadre.setText(attendeeCadre);
            textViewProject.setText(attendeeProjectName);
            textViewDepartment.setText(attendeeDepartmentName);
            textViewEmail.setText(attendeeEmail);
            textViewMobilNumber.setText(attendeeMobileNumber);
            editTextRemark.setText(attendeeRemark);

        }

    }

    /**
     * Callback from HST_Employee_Details_Interface. It hides the progress bar and puts the name
     * back to "Select". The list argument is not read, so choosing an employee still goes through
     * the picker dialog.
     */
    @Override
    public void getHSTList(ArrayList<HST_EmployeeDetailsModel> hst_cadreModelActivityArrayList) {

        progressbar.setVisibility(View.GONE);

        textViewAttendeeName.setText("Select");
    }


    /**
     * Copies the first entry of attendeeDetailArrayList into the id fields and the views. The list
     * must hold at least one element, or get(0) throws IndexOutOfBoundsException. Project name,
     * cadre and the other details go only into the views, and save reads them back from there.
     */
    private void setDataToView() {
        attendeeUserId=attendeeDetailArrayList.get(0).getAttendeeUserID();
        attendeeEmployeeId=attendeeDetailArrayList.get(0).getAttendeeEmployeeID();
        attendeeProjectId=attendeeDetailArrayList.get(0).getAttendeeProjectId();

        textViewEmployeeId.setText(attendeeDetailArrayList.get(0).getAttendeeEmployeeID());
        textViewAttendeeName.setText(attendeeDetailArrayList.get(0).getAttendeeName());
        textViewCadre.setText(attendeeDetailArrayList.get(0).getAttendeeCadre());
        textViewProject.setText(attendeeDetailArrayList.get(0).getAttendeeProjectName());
        textViewDepartment.setText(attendeeDetailArrayList.get(0).getAttendeeDepartmentName());
        textViewEmail.setText(attendeeDetailArrayList.get(0).getAttendeeEmail());
        textViewMobilNumber.setText(attendeeDetailArrayList.get(0).getAttendeeMobilNumber());
        editTextRemark.setText(attendeeDetailArrayList.get(0).getAttendeeRemark());
    }


    /**
     * For radio_SPCPL it shows the picker row and the info block and hides the free-name row;
     * radio_Others does the reverse, and any other id leaves visibility unchanged. Typed text and
     * picked data are kept while hidden, and save uses only the side whose radio button is
     * checked.
     */
    RadioGroup.OnCheckedChangeListener groupCheckChangeListener = new RadioGroup.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            switch(checkedId)
            {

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

}

/*
 * Builds the "action by" page of a create-internal-observation form hosted in a ViewPager. On it
 * the user picks a target date, sees the default status, and either chooses an employee from a
 * list dialog or types another person's name. Values go into the application-wide
 * CreateInternalObservationModel at different times. Target date and status are written when the
 * view is built or a date is picked, and the employee ID when the list dialog returns through
 * onActivityResult. The action-by choice is written whenever the page stops being visible, via
 * setUserVisibleHint. When the arguments carry an "object" entry, the fields are prefilled from
 * that Inspection_Observation_Model, and the observer registrations made in onCreateView are
 * undone in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.create.create;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListFragment;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails;
import zenvario.spcl.mobileapp.observers.safety.inspection.create.SD_CreateInspectionObserverModel;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.create.CreateInternalObservationModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as click listener for the date and action-by values, and as an Observer of three
 * application observables whose notifications it ignores.
 */
public class Internal_Observation_ActionBy_Fragment extends DialogFragment implements View.OnClickListener, Observer {
    /**
     * Both hold day-only values parsed from dd/MM/yyyy strings, so comparing them ignores the time
     * of day.
     */
    private Date dateTarget, dateToday;
    private View view;
    private String strCurrentDate, strCurrentTime, strTodayDate, strSelectedDate;
    /**
     * One-based month number built from the zero-based month the date picker reports.
     */
    private int startMonth;
    private SimpleDateFormat simpleDateFormat, simpleTimeFormat;
    /**
     * Keeps the last picked day so the date picker reopens on it; it starts at the current moment.
     */
    private Calendar calendarTargetDate;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private RadioButton radio_SPCPL_Employee, radio_Other_Employee;
    private RadioButton radioButtonSpcplEmployee, radioButtonOtherEmployee;
    private RadioGroup radioGroup;
    private CustomEditText customEditTextOtherEmployee;
    private LinearLayout linearLayoutOtherEmployee, linearLayoutActionBy;
    private CustomTextView customTextViewTargetDateLabel, customTextViewStatusLabel, customTextViewActionByLabel;
    private CustomTextView customTextViewTargetDate, customTextViewStatus, textViewActionBy;
    private String colorTheme;
    private Bundle bundle;
    private FragmentManager fragmentManager;
    /**
     * Both references come from the same getActivity().getApplication() call.
     */
    private SPCL_Application safety_observation_application, spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Status rows read from the local database in onCreateView, searched there for the default
     * "Open" status.
     */
    private ArrayList<Safety_Internal_Observation_StatusDetails> safety_internal_observation_statusDetailsArrayList = new ArrayList<>();
    private CreateInternalObservationModel createInternalObservationModel;
    private SD_CreateInspectionObserverModel sd_createInspectionObserverModel;
    private ViewPager viewPager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_create_safety_internal_observation_action_by, container, false);
        // The container is cast to ViewPager, so this fragment must be placed directly inside a
        // ViewPager (or get a null container) or the cast throws.
        viewPager = (ViewPager) container;
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        // Each addObserver here is paired with a deleteObserver in onDestroyView, so the
        // application-scoped models do not keep this fragment after its view is gone.
        createInternalObservationModel.addObserver(this);

        sd_createInspectionObserverModel = spcl_application.getSd_createInspectionObserverModel();
        sd_createInspectionObserverModel.addObserver(this);

        // Arms the shared flag that onClick checks and clears before opening the action-by list.
        Constants.CLICK_ON_ADD_MEMBER = true;
        fragmentManager = getActivity().getSupportFragmentManager();
        safety_observation_application = (SPCL_Application) getActivity().getApplication();
        safety_observation_application.getSafetyObservationObservable().addObserver(this);

        calendarTargetDate = Calendar.getInstance();

        // ============================== Object Initialized ==============================
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        safety_internal_observation_statusDetailsArrayList = (ArrayList<Safety_Internal_Observation_StatusDetails>) spcl_databaseHandler.getAllObservationStatus();

        radioButtonSpcplEmployee = (RadioButton) view.findViewById(R.id.radio_SPCPL_Employee);
        radioButtonOtherEmployee = (RadioButton) view.findViewById(R.id.radio_Other_Employee);

        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        simpleTimeFormat = new SimpleDateFormat("HH:MM");
        // Formatting today as dd/MM/yyyy and parsing it back gives midnight of today, so a target
        // date picked for today parses to the same instant and is not "before" it.
        strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());

        try {
            dateToday = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // ========================== Get Employee ===============================================
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroupEmployee);
        radioGroup.setOnCheckedChangeListener(groupCheckChangeListener);

        radio_SPCPL_Employee = (RadioButton) view.findViewById(R.id.radio_SPCPL_Employee);
        radio_Other_Employee = (RadioButton) view.findViewById(R.id.radio_Other_Employee);

        linearLayoutActionBy = (LinearLayout) view.findViewById(R.id.llEmployeeName);
        linearLayoutOtherEmployee = (LinearLayout) view.findViewById(R.id.llOtherEmployee);
        customEditTextOtherEmployee = (CustomEditText) view.findViewById(R.id.editText_Other_Employee);

        customTextViewStatus = (CustomTextView) view.findViewById(R.id.textView_Status);
        textViewActionBy = (CustomTextView) view.findViewById(R.id.textView_Action_By_Value);

        // Counts stored action-by members for the 'Quality' module; zero shows "None", which
        // onClick later treats as "nothing to pick", while a positive count keeps the layout's own
        // text.
        int count = spcl_databaseHandler.GetCountFromQueryTable("SELECT  * FROM  ActionByMemberList  WHERE module_name= 'Quality'");

        if(count == 0){
            textViewActionBy.setText("None");
            actionById = "";
        }else if(count > 0 ){
            actionById = "";
        }else{
            textViewActionBy.setText("None");
            actionById = "";
        }


        textViewActionBy.setOnClickListener(this);

        customTextViewStatusLabel = (CustomTextView) view.findViewById(R.id.textView_Status_Label);
        // The three labels get the compulsory-field marker added to their layout text.
        customTextViewStatusLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewStatusLabel.getText().toString().trim()));

        customTextViewTargetDateLabel = (CustomTextView) view.findViewById(R.id.textView_Target_Date_Label);
        customTextViewTargetDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewTargetDateLabel.getText().toString().trim()));

        customTextViewActionByLabel = (CustomTextView) view.findViewById(R.id.textView_Action_By_Label);
        customTextViewActionByLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewActionByLabel.getText().toString().trim()));

        customTextViewTargetDate = (CustomTextView) view.findViewById(R.id.textView_Target_Date_Value);
        customTextViewTargetDate.setOnClickListener(this);

        // Seeds the model with the value text as inflated, so the model holds a target date even
        // if the user never opens the picker.
        createInternalObservationModel.setTargetDate(customTextViewTargetDate.getText().toString().trim());


        // The first status whose name equals "Open" ignoring case becomes the default; if no row
        // matches, the model status is left as it was and the status text stays as inflated.
        for (int i = 0; i < safety_internal_observation_statusDetailsArrayList.size(); i++) {
            if (safety_internal_observation_statusDetailsArrayList.get(i).getStatusName().equalsIgnoreCase("Open")) {
                createInternalObservationModel.setObservationStatusID(safety_internal_observation_statusDetailsArrayList.get(i).getStatusID());
                createInternalObservationModel.setObservationStatus(safety_internal_observation_statusDetailsArrayList.get(i).getStatusName());
                customTextViewStatus.setText(safety_internal_observation_statusDetailsArrayList.get(i).getStatusName());
                break;
            }
        }


        // ============================= Prefill From Passed Observation ==========================================
        bundle = new Bundle();
        bundle = getArguments();
        // Prefill only runs when the arguments exist and carry a serialized observation under
        // "object".
        if (bundle != null) {
            if (bundle.containsKey("object")) {
                Inspection_Observation_Model inspection_observation_model = (Inspection_Observation_Model) bundle.getSerializable("object");

                customTextViewTargetDate.setText(inspection_observation_model.getTargetDate());
                createInternalObservationModel.setTargetDate(customTextViewTargetDate.getText().toString().trim());

                // An empty action-by ID marks the saved observation as assigned to someone outside
                // the employee list, so the other-employee radio and its typed name are restored;
                // checking a radio also fires groupCheckChangeListener, which swaps the visible
                // layouts.
                if (inspection_observation_model.getActionByID().equalsIgnoreCase("") || inspection_observation_model.getActionByID().isEmpty()) {
                    radioButtonOtherEmployee.setChecked(true);
                    radioButtonSpcplEmployee.setChecked(false);
                    customEditTextOtherEmployee.setText(inspection_observation_model.getOtherEmployeeName());
                    actionById = "";
                } else {
                    radioButtonSpcplEmployee.setChecked(true);
                    radioButtonOtherEmployee.setChecked(false);
                    // The saved name and ID are restored together so setUserVisibleHint writes
                    // back the same pair if the user changes nothing.
                    textViewActionBy.setText(inspection_observation_model.getActionByName());
                    actionById = inspection_observation_model.getActionByID();
                }

            }
        }

        // The theme string is handed to Color.parseColor here and in the radio listener, so it
        // must be a colour string that parser accepts.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Mirrors the three registrations made in onCreateView.
        createInternalObservationModel.deleteObserver(this);
        sd_createInspectionObserverModel.deleteObserver(this);
        safety_observation_application.getSafetyObservationObservable().deleteObserver(this);
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Target_Date_Value:
                openTargetDatePicker();
                break;

            case R.id.textView_Action_By_Value:
                // The shared flag is cleared before anything else, so after one pass this branch
                // is skipped until the flag is set true again.
                if (Constants.CLICK_ON_ADD_MEMBER) {
                    Constants.CLICK_ON_ADD_MEMBER = false;

                    // Preventing multiple clicks, using threshold of 1 second
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    Bundle bundle = new Bundle();
                    // The list dialog receives a fixed "HSE" department and the project ID held by
                    // the inspection observer model.
                    bundle.putString("departmentName","HSE");
                    bundle.putString("projectID",sd_createInspectionObserverModel.getProjectID());
                    // "None" is the text set when the member count was zero, so a toast replaces
                    // the list dialog.
                    if(textViewActionBy.getText().toString().equalsIgnoreCase("None")){
                        new GlobalToast().showToastMessage(getActivity(), getResources().getString(R.string.no_records_found));
                    }
                    else {
                        ActionByListFragment actionByListFragment = new ActionByListFragment();
                        actionByListFragment.setArguments(bundle);
                        // Request code 107 is what onActivityResult matches to read the chosen
                        // employee back.
                        actionByListFragment.setTargetFragment(this, 107);
                        actionByListFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                        actionByListFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                    }
                }
                break;
        }
    }

    // ============================ On Activity Result ===========================================
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 107) {
            // An empty or missing name shows "Select" in place of a blank value.
            if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                textViewActionBy.setText("Select");
            } else {
                textViewActionBy.setText(data.getStringExtra("employeeName"));
            }
            actionById = "";
            // The ID goes into the model at once and is also kept in actionById, because
            // setUserVisibleHint writes actionById back to the model when the page is left.
            createInternalObservationModel.setActionByID(data.getStringExtra("employeeID"));
            actionById = data.getStringExtra("employeeID");
        }
    }

    // ====================================== Action By Group Radio Button Event ===============================
    RadioGroup.OnCheckedChangeListener groupCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // Only one layout is visible at a time: the list value for an employee, the text field
            // for another person; the newly checked button is tinted with the theme colour.
            switch (checkedId) {
                case R.id.radio_SPCPL_Employee:
                    radio_SPCPL_Employee.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                    System.out.println("=============================== SPCPL Employee =====================================");
                    linearLayoutActionBy.setVisibility(View.VISIBLE);
                    linearLayoutOtherEmployee.setVisibility(View.GONE);
                    break;

                case R.id.radio_Other_Employee:
                    radio_Other_Employee.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                    System.out.println("=============================== Other Employee =====================================");
                    linearLayoutActionBy.setVisibility(View.GONE);
                    linearLayoutOtherEmployee.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    /**
     * Notifications from the three observed objects are received but nothing is done with them.
     */
    @Override
    public void update(Observable observable, Object arg) {

    }

    /**
     * Holds the pager's current item index, refreshed on every visibility hint once the pager is
     * known.
     */
    private int currentPageNumber = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewPager != null) {
            currentPageNumber = viewPager.getCurrentItem();
        }
        // The null check on the model skips hints that arrive before onCreateView has bound the
        // views; after that, leaving the page copies the action-by choice into the model.
        if (!isVisibleToUser) {  // this means that this fragment is GOING to be hidden
            if (createInternalObservationModel != null) {
                // For another person the typed name is stored and the employee ID and name are
                // cleared, so the model never carries both kinds of assignee.
                if (radioButtonOtherEmployee.isChecked()) {
                    createInternalObservationModel.setOtherEmployeeName(customEditTextOtherEmployee.getText().toString().trim());
                    createInternalObservationModel.setActionByID("");
                    createInternalObservationModel.setActionByName("");
                    createInternalObservationModel.setActionByOther(true);
                }
                // If neither radio is checked, neither block runs and the model keeps whatever
                // action-by values it had.
                if (radioButtonSpcplEmployee.isChecked()) {
                    createInternalObservationModel.setActionByID(actionById);
                    createInternalObservationModel.setActionByName(textViewActionBy.getText().toString().trim());
                    createInternalObservationModel.setOtherEmployeeName("");
                    createInternalObservationModel.setActionByOther(false);
                }
            }
        }
    }

    // ======================================== Set Date Picker =========================================
    private void openTargetDatePicker() {

        // The picker opens on the last picked day, or today before any pick.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate.get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH), calendarTargetDate.get(Calendar.DAY_OF_MONTH));

        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DATE, -5);

        Calendar calendar3 = Calendar.getInstance();
        calendar3.add(Calendar.MONTH, 3);
        // Caps selection at three months from now; no minimum is set here, and past days are
        // rejected in onDateSet instead.
        datePickerDialog.getDatePicker().setMaxDate(calendar3.getTimeInMillis());

        datePickerDialog.show();

    }

    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, final int month, int dayOfMonth) {

            // The picker's month is zero-based: picking day 7 with month index 2 gives startMonth
            // 3 and the string "07/03/" followed by the year.
            startMonth = month + 1;

            // The calendar takes the pick even when it is rejected below, so the next picker opens
            // on the rejected day.
            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, month);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String d = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String m = startMonth < 10 ? "0" + startMonth : "" + startMonth;
            strSelectedDate = d + "/" + m + "/" + year;

            try {
                dateTarget = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A day before today shows a toast and keeps the previous text; a day equal to today
            // passes because both values are midnight.
            if (dateTarget.before(dateToday)) {
                new GlobalToast().showToastMessage(getActivity(), "Target Date should not be less than Current Date.");

            } else {
                customTextViewTargetDate.setText(strSelectedDate);

            }
            // The model is set from the displayed text, not from the pick, so after a rejected
            // pick it keeps the previously accepted date.
            createInternalObservationModel.setTargetDate(customTextViewTargetDate.getText().toString().trim());
        }
    };

    // ================================== Apply Theme ===============================================
    public void applyTheme(String colorTheme) {
        // Tints the toolbar, the target-date drawable and both radio buttons with the same theme
        // colour.
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // setCompoundDrawableTintList exists only from API 23 (M), so older devices keep the
        // drawable's own colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewTargetDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        radio_SPCPL_Employee.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        radio_Other_Employee.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }

    // ================================== Prevent Multi Click ===============================================
    private long mLastClickTime = 0;
    /**
     * ID of the chosen listed employee; empty when none is chosen or another person is named.
     */
    private String actionById="";
}

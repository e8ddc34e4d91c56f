/*
 * Edits who acts on an internal safety observation, its target date and its status, as one page of
 * a ViewPager, writing every choice into the shared CreateInternalObservationModel held by
 * SPCL_Application. onCreateView loads status rows from the local database into a spinner. It then
 * either prefills from a serialized Inspection_Observation_Model in the arguments or defaults the
 * status to the row named Open, and finally locks controls according to the current user, the
 * inspection status and an "isElvation" argument. The action-by picker answers through
 * onActivityResult with request code 107, the date dialog answers through targetDate, and
 * setUserVisibleHint copies the spinner and radio state into the model when the page is hidden.
 * Observers added in onCreateView are removed in onDestroyView.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListFragment;
import zenvario.spcl.mobileapp.fragments.spinner.StatusAdapter;
import zenvario.spcl.mobileapp.model.Inspection_Observation_Model;
import zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails;
import zenvario.spcl.mobileapp.observers.safety.inspection.update.SD_UpdateInspectionModel;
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
 * Serves as click, observer and radio-change listener for its own views; the Observer callback is
 * empty, so the three observable registrations bring no updates into this screen.
 */
public class Update_Internal_Observation_ActionBy_Fragment extends DialogFragment implements View.OnClickListener, Observer, CompoundButton.OnCheckedChangeListener {
    private View view;
    private ViewPager viewPager;
    private TextView textViewActionBy;
    private LinearLayout linearLayoutActionBy, linearLayoutOtherEmployee, linearLayoutMain;
    private CustomTextView customTextViewActionByLabel;
    private CustomTextView customTextViewTargetDateLabel;
    private CustomTextView customTextViewTargetDate;
    private TextView textViewStatusLabel;
    private Spinner spinnerStatus;
    private int currentPageNumber = 0;
    /**
     * Spinner positions index straight into this list, so its order must match the adapter built
     * from it in onCreateView.
     */
    private ArrayList<Safety_Internal_Observation_StatusDetails> safety_internal_observation_statusDetailsArrayList = new ArrayList<>();
    private StatusAdapter statusAdapter;
    private RadioButton radioButtonSpcplEmployee, radioButtonOtherEmployee;
    private CustomEditText customEditTextOtherEmployee;
    /**
     * Employee ID for the SPCPL-employee choice, set from the prefilled model or the picker
     * result; it reaches the shared model only when that radio is checked as the page is hidden.
     */
    private String actionById = "";
    private CreateInternalObservationModel createInternalObservationModel;
    /**
     * Both fields end up holding the same application instance, cast from
     * getActivity().getApplication().
     */
    private SPCL_Application safety_observation_application, spcl_application;
    private String strTodayDate, strCurrentDate, strCurrentTime;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private FragmentManager fragmentManager;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    /**
     * Index of the Closed or Open row found during setup; it stays 0 when no row matches, so the
     * spinner then shows the first row.
     */
    private int selectedPosition = 0;
    private SD_UpdateInspectionModel sd_updateInspectionModel;
    private SharedPreferences sharedPreferences;
    /**
     * Today at midnight, obtained by formatting and reparsing through dd/MM/yyyy, so comparisons
     * with a picked date ignore the time of day.
     */
    private Date dateToday;
    /**
     * Starts at the current moment and is moved to every picked date, so the dialog reopens on the
     * last choice.
     */
    private Calendar calendarTargetDate;
    private String colorTheme;
    private String strSelectedDate;
    private Date dateTarget;
    /**
     * One-based month of the last pick, used for zero padding.
     */
    private int startMonth;
    SimpleDateFormat simpleDateFormat;
    SimpleDateFormat simpleTimeFormat;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_update_safety_internal_observation_action_by, container, false);
        // The container is cast to ViewPager, so the fragment must be inflated as a ViewPager
        // page; any other parent throws ClassCastException.
        viewPager = (ViewPager) container;
        currentPageNumber = viewPager.getCurrentItem();
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        //Initializing the observables.
        spcl_application = (SPCL_Application) getActivity().getApplication();
        createInternalObservationModel = spcl_application.getCreateInternalObservationModel();
        // Each addObserver here is paired with a deleteObserver in onDestroyView; adding one
        // without the other would leave the observable holding this fragment.
        createInternalObservationModel.addObserver(this);

        sd_updateInspectionModel = spcl_application.getSd_updateInspectionModel();
        sd_updateInspectionModel.addObserver(this);

        fragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        /* Getting an instance from the Global application*/
        safety_observation_application = (SPCL_Application) getActivity().getApplication();
        safety_observation_application.getSafetyObservationObservable().addObserver(this);

        calendarTargetDate = Calendar.getInstance();
        /* Current Date*/
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        simpleTimeFormat = new SimpleDateFormat("HH:MM");
        // Formatting and reparsing drops the hours and minutes: a moment at 14:30 becomes the same
        // day at 00:00.
        strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());
        try {
            dateToday = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The status rows come from the local database; the cast assumes the handler returns an
        // ArrayList.
        safety_internal_observation_statusDetailsArrayList = (ArrayList<Safety_Internal_Observation_StatusDetails>) spcl_databaseHandler.getAllObservationStatus();
        spinnerStatus = view.findViewById(R.id.spinner_Status);
        statusAdapter = new StatusAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, safety_internal_observation_statusDetailsArrayList);
        spinnerStatus.setAdapter(statusAdapter);

        radioButtonSpcplEmployee = (RadioButton) view.findViewById(R.id.radio_SPCPL_Employee);
        radioButtonOtherEmployee = view.findViewById(R.id.radio_Other_Employee);
        radioButtonSpcplEmployee.setOnCheckedChangeListener(this);
        radioButtonOtherEmployee.setOnCheckedChangeListener(this);

        linearLayoutActionBy = view.findViewById(R.id.llEmployeeName);
        linearLayoutOtherEmployee = view.findViewById(R.id.llOtherEmployee);
        customEditTextOtherEmployee = (CustomEditText) view.findViewById(R.id.editText_Other_Employee);
        linearLayoutMain = (LinearLayout) view.findViewById(R.id.rlCardMain);

        textViewActionBy = (CustomTextView) view.findViewById(R.id.textView_Action_By_Value);
        textViewActionBy.setOnClickListener(this);

        textViewStatusLabel = (CustomTextView) view.findViewById(R.id.textView_Status_Label);
        // Each compulsory label gets an asterisk from setCompulsoryAsterisk, applied to its
        // trimmed layout text.
        textViewStatusLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewStatusLabel.getText().toString().trim()));
        customTextViewTargetDateLabel = view.findViewById(R.id.textView_Target_Date_Label);
        customTextViewTargetDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewTargetDateLabel.getText().toString().trim()));
        customTextViewActionByLabel = view.findViewById(R.id.textView_Action_By_Label);
        customTextViewActionByLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewActionByLabel.getText().toString().trim()));
        customTextViewTargetDate = view.findViewById(R.id.textView_Target_Date_Value);
        customTextViewTargetDate.setOnClickListener(this);

        Bundle bundle = getArguments();
        // The arguments bundle must be present; the prefill branch needs both the
        // "isOldInspection" flag key and the serialized "object".
        if (bundle.containsKey("isOldInspection") && bundle.containsKey("object")) {
            Inspection_Observation_Model inspection_observation_model = (Inspection_Observation_Model) bundle.getSerializable("object");
            System.out.println("Observation Status :-" + inspection_observation_model.getObservationStatus());
            customTextViewTargetDate.setText(inspection_observation_model.getTargetDate());
            textViewActionBy.setText(inspection_observation_model.getActionByName());
            // The model takes the target date back from the label just set, trimmed, so model and
            // screen start out the same.
            createInternalObservationModel.setTargetDate(customTextViewTargetDate.getText().toString().trim());
            createInternalObservationModel.setObservationStatusID(inspection_observation_model.getObservationStatusID());
            createInternalObservationModel.setActionByID(inspection_observation_model.getActionByID());
            actionById = inspection_observation_model.getActionByID();
            createInternalObservationModel.setActionByName(inspection_observation_model.getActionByName());
            createInternalObservationModel.setOtherEmployeeName(inspection_observation_model.getOtherEmployeeName());
            createInternalObservationModel.setObservationStatus(inspection_observation_model.getObservationStatus());
            createInternalObservationModel.setObservationStatusID(createInternalObservationModel.getObservationStatusID());

            // An action-by ID counts as absent when it is null, empty or the literal text "null";
            // in that case the free-text other-employee branch is shown instead.
            if (inspection_observation_model.getActionByID() != null &&
                    !inspection_observation_model.getActionByID().isEmpty() &&
                    !inspection_observation_model.getActionByID().equals("null")) {
                linearLayoutActionBy.setVisibility(View.VISIBLE);
                linearLayoutOtherEmployee.setVisibility(View.GONE);
                // Checking the radio fires onCheckedChanged, which repeats the visibility switch
                // and sets the model's action-by-other flag.
                radioButtonSpcplEmployee.setChecked(true);
            } else {
                linearLayoutActionBy.setVisibility(View.GONE);
                linearLayoutOtherEmployee.setVisibility(View.VISIBLE);
                customEditTextOtherEmployee.setText(inspection_observation_model.getOtherEmployeeName());
                radioButtonOtherEmployee.setChecked(true);
            }

            // The status ID must be numeric text, or parseInt throws NumberFormatException; for a
            // closed observation the first row whose name equals Closed, ignoring case, becomes
            // the spinner selection.
            if (Integer.parseInt(inspection_observation_model.getObservationStatusID()) == Constants.OBSERVATION_CLOSED_STATUS_ID_KEY) {
                for (int j = 0; j < safety_internal_observation_statusDetailsArrayList.size(); j++) {
                    if (safety_internal_observation_statusDetailsArrayList.get(j).getStatusName().equalsIgnoreCase("Closed")) {
                        createInternalObservationModel.setObservationStatusID(safety_internal_observation_statusDetailsArrayList.get(j).getStatusID());
                        createInternalObservationModel.setObservationStatus(safety_internal_observation_statusDetailsArrayList.get(j).getStatusName());
                        selectedPosition = j;
                        break;
                    }
                }
                spinnerStatus.setSelection(selectedPosition);
                // A closed observation makes the whole card read-only.
                disableAllControls(false, linearLayoutMain);
            }
        } else {
            // For a new entry the model takes whatever the target-date label currently shows, and
            // the status defaults to the first row named Open.
            createInternalObservationModel.setTargetDate(customTextViewTargetDate.getText().toString().trim());
            for (int i = 0; i < safety_internal_observation_statusDetailsArrayList.size(); i++) {
                if (safety_internal_observation_statusDetailsArrayList.get(i).getStatusName().equalsIgnoreCase("Open")) {
                    createInternalObservationModel.setObservationStatusID(safety_internal_observation_statusDetailsArrayList.get(i).getStatusID());
                    createInternalObservationModel.setObservationStatus(safety_internal_observation_statusDetailsArrayList.get(i).getStatusName());
                    selectedPosition = i;
                    break;
                }
            }
            spinnerStatus.setSelection(selectedPosition);
        }

        if (sd_updateInspectionModel != null) {
            // The creator ID is compared with USERID from shared preferences, which defaults to an
            // empty string; a user other than the creator gets every control disabled.
            if (!sd_updateInspectionModel.getInspectionCreatedBy().equalsIgnoreCase(sharedPreferences.getString("USERID", ""))) {
                disableAllControls(false, linearLayoutMain);
            } else {
                // The creator of a non-Open inspection gets a partial lock: a true "isElvation"
                // locks the status spinner, while false or a missing key makes only the target
                // date unclickable.
                if (!sd_updateInspectionModel.getInspectionStatusName().equalsIgnoreCase("Open")) {
                    if (bundle.containsKey("isElvation")) {
                        if (bundle.getBoolean("isElvation")) {
                            spinnerStatus.setClickable(false);
                            spinnerStatus.setEnabled(false);
                        } else {
                            customTextViewTargetDate.setClickable(false);
                        }
                    } else {
                        customTextViewTargetDate.setClickable(false);
                    }
                }
            }
        }

        // This runs after the lock rules above, and it disables the spinner whenever the
        // inspection status name differs, ignoring case, from the closed-status constant.
        if (!sd_updateInspectionModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
            spinnerStatus.setEnabled(false);
            spinnerStatus.setFocusable(false);
            spinnerStatus.setClickable(false);
        }

        /* Theme*/
        colorTheme = spcl_universalFunctions.globalTheme();
        // The theme colour comes from the global settings and tints the toolbar, the radios and
        // the date icon.
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from the same three observables that onCreateView registered with.
        createInternalObservationModel.deleteObserver(this);
        sd_updateInspectionModel.deleteObserver(this);
        safety_observation_application.getSafetyObservationObservable().deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Walks the tree depth-first. The enable flag affects only setEnabled; focus, key handling and
     * clicks are cleared in every case, so passing true does not bring interaction back.
     */
    private void disableAllControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableAllControls(enable, (ViewGroup) child);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Action_By_Value:
                // The picker receives the fixed department "HSE" and the model's project ID, and
                // setTargetFragment with 107 routes its answer to onActivityResult below.
                Bundle bundle = new Bundle();
                bundle.putString("departmentName", "HSE");
                bundle.putString("projectID", createInternalObservationModel.getProjectID());
                ActionByListFragment actionByList = new ActionByListFragment();
                actionByList.setArguments(bundle);
                actionByList.setTargetFragment(this, 107);
                // Show DialogFragment
                actionByList.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                actionByList.show(fragmentManager, getResources().getString(R.string.action_by_list_screen_name));
                break;
            case R.id.textView_Target_Date_Value:
                // The dialog opens on the last picked date, or on today before any pick.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate.get(Calendar.YEAR),
                        calendarTargetDate.get(Calendar.MONTH),
                        calendarTargetDate.get(Calendar.DAY_OF_MONTH));
                Calendar cMinDate = Calendar.getInstance();
                cMinDate.add(Calendar.DATE, 1);

                // Target date can be at most three months ahead
                Calendar cMaxDate = Calendar.getInstance();
                // Calendar.add moves three months ahead and clamps the day to the end of a shorter
                // month; only this maximum is set on the picker, and past dates are rejected in
                // targetDate.
                cMaxDate.add(Calendar.MONTH, 3);
                datePickerDialog.getDatePicker().setMaxDate(cMaxDate.getTimeInMillis());
                datePickerDialog.show();
                break;
        }
    }

    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months are zero-based, so a monthOfYear of 2 becomes 3.
            startMonth = monthOfYear + 1;

            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, monthOfYear);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Zero padding gives the dd/MM/yyyy form: day 7 and month 3 give "07/03/" followed by
            // the year, which parses back with simpleDateFormat.
            String strSelectedDay = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String strSelectedMonth = startMonth < 10 ? "0" + startMonth : "" + startMonth;
            strSelectedDate = strSelectedDay + "/" + strSelectedMonth + "/" + year;
            try {
                dateTarget = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Because dateToday is midnight, picking today is accepted and only earlier days are
            // refused. A refused pick leaves the label unchanged, even though calendarTargetDate
            // already moved to it.
            if (dateTarget.before(dateToday)) {
                new GlobalToast().showToastMessage(getActivity(), "Target date should be greater than today's date");
            } else {
                customTextViewTargetDate.setText(strSelectedDate);
            }
            // This runs in both cases, so after a refusal the model keeps the previous label
            // value.
            createInternalObservationModel.setTargetDate(customTextViewTargetDate.getText().toString().trim());
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 107 matches the request code given to setTargetFragment in onClick. An empty name shows
        // "Select", but the model still receives the raw extra.
        if (requestCode == 107) {
            if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                textViewActionBy.setText("Select");
            } else {
                textViewActionBy.setText(data.getStringExtra("employeeName"));
            }
            createInternalObservationModel.setActionByName(data.getStringExtra("employeeName"));
            createInternalObservationModel.setActionByID(data.getStringExtra("employeeID"));
            actionById = data.getStringExtra("employeeID");
        }

    }

    /**
     * Notifications from all three observables are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The SPCPL choice shows the picker row and fills an empty label with "Select"; the other
        // choice shows the free-text field. Each sets the model's action-by-other flag as written.
        switch (buttonView.getId()) {
            case R.id.radio_SPCPL_Employee:
                linearLayoutActionBy.setVisibility(View.VISIBLE);
                linearLayoutOtherEmployee.setVisibility(View.GONE);
                if (TextUtils.isEmpty(textViewActionBy.getText().toString())) {
                    textViewActionBy.setText("Select");
                }
                createInternalObservationModel.setActionByOther(true);
                break;
            case R.id.radio_Other_Employee:
                linearLayoutActionBy.setVisibility(View.GONE);
                linearLayoutOtherEmployee.setVisibility(View.VISIBLE);
                createInternalObservationModel.setActionByOther(false);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (createInternalObservationModel != null) {
                // The selected spinner position indexes the status list, so the list must not be
                // empty here.
                createInternalObservationModel.setObservationStatusID(safety_internal_observation_statusDetailsArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusID());
                createInternalObservationModel.setObservationStatus(safety_internal_observation_statusDetailsArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusName());
                // The two choices exclude each other in the model: the employee branch clears the
                // other name, and the other branch clears the ID.
                if (radioButtonSpcplEmployee.isChecked()) {
                    createInternalObservationModel.setActionByID(actionById);
                    createInternalObservationModel.setOtherEmployeeName("");
                    createInternalObservationModel.setActionByOther(true);
                } else {
                    createInternalObservationModel.setActionByID("");
                    createInternalObservationModel.setOtherEmployeeName(customEditTextOtherEmployee.getText().toString().trim());
                    createInternalObservationModel.setActionByOther(false);
                }

                if (radioButtonOtherEmployee.isChecked()) {
                    if (!customEditTextOtherEmployee.getText().toString().trim().isEmpty()) {
                    }
                }

                // Any non-empty free text is written even when the SPCPL radio is checked,
                // replacing the empty name set above.
                if (!customEditTextOtherEmployee.getText().toString().trim().isEmpty()) {
                    createInternalObservationModel.setOtherEmployeeName(customEditTextOtherEmployee.getText().toString().trim());
                }
            }
        }
    }

    /**
     * The colour string must be one that Color.parseColor accepts, such as "#RRGGBB"; anything
     * else throws IllegalArgumentException.
     */
    public void applyTheme(String colotTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colotTheme);
        radioButtonSpcplEmployee.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colotTheme)));
        radioButtonOtherEmployee.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colotTheme)));

        // setCompoundDrawableTintList exists only from API 23, so older devices keep the untinted
        // date icon.
        if (Build.VERSION.SDK_INT >= 23) {
            customTextViewTargetDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colotTheme)));
        }
    }
}

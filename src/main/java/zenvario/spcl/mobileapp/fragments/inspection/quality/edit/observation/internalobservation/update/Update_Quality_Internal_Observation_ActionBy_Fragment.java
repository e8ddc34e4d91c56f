/*
 * Edits the action-by employee, status and target date of a quality internal observation, keeping
 * the edits in an update model held by the application object. On creation the fragment registers
 * as an observer of that model and builds its views. It then locks or unlocks controls from the
 * observation status, the inspection status and the role flags in Constants. An employee chosen in
 * a list dialog comes back through onActivityResult, and picks in the date dialog come back
 * through the targetDate listener; both write into the model. When the fragment is hidden,
 * setUserVisibleHint copies the spinner status into the model, and when it is shown again it
 * redraws the fields from the model.
 */
package zenvario.spcl.mobileapp.fragments.inspection.quality.edit.observation.internalobservation.update;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.fragments.spinner.StatusAdapter;
import zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails;
import zenvario.spcl.mobileapp.observers.quality.internal_observation.update.UpdateQualityInternalObservationModel;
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
 ** Class for update internal action by, status and target date observation tracking process.
 **
 */
public class Update_Quality_Internal_Observation_ActionBy_Fragment extends Fragment implements View.OnClickListener, Observer {

    private Context context = getActivity();

    private View view;

    private SharedPreferences sharedPreferences;

    private FragmentManager fragmentManager;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    private SPCL_Application spcl_application;

    private TextView textViewActionBy, textViewTargetDate, textViewStatusLable, textViewActionByLabel, textViewTargetDateLabel;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    /**
     * Taken from the application object rather than created here, so other screens read the same
     * values this fragment writes; it is not cleared when this view is destroyed.
     */
    private UpdateQualityInternalObservationModel updateQualityInternalObservationModel;

    /**
     * Positions in this list match spinner positions, so a spinner index read in
     * setUserVisibleHint maps straight to a status ID and name.
     */
    private ArrayList<Safety_Internal_Observation_StatusDetails> observationStatusArrayList = new ArrayList<>();

    private Spinner spinnerStatus;

    private EditText editTextOtherEmployeeName;

    private RelativeLayout rlOtherEmployee;

    private String actionById = "", statusId = "";

    private LinearLayout rlCardMain,lin_Raised_by;

    /**
     * Uptime in milliseconds of the last accepted target-date tap, used to ignore repeat taps
     * within one second.
     */
    private long mLastClickTime = 0;

    private StatusAdapter statusAdapter;

    CustomTextView textView_Raised_By_Value;

    /**
     * Index into observationStatusArrayList of the model's current status; it stays at its last
     * value (0 at first) when no status ID matches.
     */
    private int selectedStatusPosition = 0;

    private String colorTheme;

    /**
     * Holds the last chosen target date; it seeds the date dialog and is the base for its
     * three-month upper limit.
     */
    private Calendar calendarTargetDate;

    private String strSelectedDate, strTodayDate, strCurrentTime, strCurrentDate;

    /**
     * dateToday is today at midnight, so comparing a picked date with it ignores the time of day.
     */
    private Date dateTarget, dateToday;

    /**
     * One-based month, since DatePicker reports months from 0.
     */
    private int startMonth;

    SimpleDateFormat simpleDateFormat, simpleTimeFormat;

    private RelativeLayout rlSPCPLEmployee;

    /**
     * current_name is the last employee name returned by the list dialog; previous_name is the
     * model's action-by name when the fragment was last shown. Comparing them sets the
     * application's new-action-by-name flag.
     */
    String current_name, previous_name;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Get font theme.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        // Creates the view first, because initializeUi looks up all child views inside it.
        view = inflater.inflate(R.layout.fragment_edit_quality_internal_observation_action_by, container, false);

        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        fragmentManager = getActivity().getSupportFragmentManager();

        // Register and add observer.
        updateQualityInternalObservationModel = spcl_application.getQualityUpdateInternalObservationModel();
        // The registration is undone in onDestroyView; update() is empty, so the registration
        // triggers no work here.
        updateQualityInternalObservationModel.addObserver(Update_Quality_Internal_Observation_ActionBy_Fragment.this);

        // Must run before the checks below, since they use the status list and the views that it
        // sets up.
        initializeUi();

        // When the model has status ID 87 or status name Closed, the spinner is set to the
        // matching entry and every control in the main card is turned off.
        if (updateQualityInternalObservationModel.getObservationStatusID().equals("87") || updateQualityInternalObservationModel.getObservationStatusName().equals("Closed")) {
            for (int i = 0; i < observationStatusArrayList.size(); i++) {
                if (updateQualityInternalObservationModel.getObservationStatusID().equalsIgnoreCase(observationStatusArrayList.get(i).getStatusID())) {
                    selectedStatusPosition = i;
                }
            }
            spinnerStatus.setSelection(selectedStatusPosition);
            disableEnableControls(false, rlCardMain);
        }
        // The status spinner can only be changed when the inspection itself carries the closed
        // inspection status name.
        if (!updateQualityInternalObservationModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
            spinnerStatus.setEnabled(false);
            spinnerStatus.setFocusable(false);
            spinnerStatus.setClickable(false);
        }

        // The creator of the observation cannot tap the target date here, whatever the observation
        // status is; later steps can still make it clickable again.
        if (updateQualityInternalObservationModel.getObCreatedByUserId().equalsIgnoreCase(Constants.USER_ID)) {
            if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                textViewTargetDate.setClickable(false);
            } else {
                textViewTargetDate.setClickable(false);
            }
        } else if (Constants.isRaisedBy && !updateQualityInternalObservationModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
            rlSPCPLEmployee.setClickable(true);
            spinnerStatus.setEnabled(false);
            spinnerStatus.setFocusable(false);
            spinnerStatus.setClickable(false);
        } else {
            disableEnableControls(false, rlCardMain);
        }

        //to set action by name as per selected other employee
        if (!spcl_application.isNewActionByName()) {
            textViewActionBy.setText(updateQualityInternalObservationModel.getActionByName());
        } else {
            textViewActionBy.setText(current_name);
        }

        // These role checks run after the ones above, so for action-by and raised-by users they
        // decide the final clickability of the employee row and the spinner.
        if (Constants.isActionBy) {
            rlSPCPLEmployee.setClickable(false);
            spinnerStatus.setEnabled(false);
            spinnerStatus.setFocusable(false);
            spinnerStatus.setClickable(false);
        } else if (Constants.isRaisedBy) {
            rlSPCPLEmployee.setClickable(true);
            spinnerStatus.setEnabled(false);
            spinnerStatus.setFocusable(false);
            spinnerStatus.setClickable(false);
        }

        // For the SWN and NC escalation options the raised-by row is hidden and the target date is
        // made clickable again, overriding the earlier setClickable(false) calls.
        if (Constants.escalation_option.equals("SWN")) {
            lin_Raised_by.setVisibility(View.GONE);
            textViewTargetDate.setClickable(true);

        } else if (Constants.escalation_option.equals("NC")) {
            lin_Raised_by.setVisibility(View.GONE);
            textViewTargetDate.setClickable(true);
        }

        colorTheme = spcl_universalFunctions.globalTheme();
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        // setCompoundDrawableTintList exists only from API 23, so older devices keep the default
        // icon tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            textViewTargetDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        return view;
    }

    /**
     **  Initializing all UI components from layout id.
     **/
    private void initializeUi() {
        // The calendar starts at now; formatting today to dd/MM/yyyy and parsing it back drops the
        // time, so dateToday falls at midnight.
        calendarTargetDate = Calendar.getInstance();

        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());
        try {
            dateToday = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        rlSPCPLEmployee = view.findViewById(R.id.rl_SPCPL_Employee);
        rlOtherEmployee = view.findViewById(R.id.rl_Other_Employee);
        editTextOtherEmployeeName = view.findViewById(R.id.editText_OtherEmployeeName);
        textView_Raised_By_Value = view.findViewById(R.id.textView_Raised_By_Value);

        // Start from the model's status ID; setUserVisibleHint refreshes it each time the fragment
        // becomes visible.
        statusId = updateQualityInternalObservationModel.getObservationStatusID();

        rlCardMain = view.findViewById(R.id.rl_CardMain);
        lin_Raised_by = view.findViewById(R.id.lin_Raised_by);

        //Fetch all observation status.
        observationStatusArrayList = (ArrayList<Safety_Internal_Observation_StatusDetails>) spcl_databaseHandler.getAllObservationStatus();

        textViewActionBy = view.findViewById(R.id.textView_Action_By_Value);
        textViewActionBy.setOnClickListener(this);

        textViewStatusLable = view.findViewById(R.id.textView_Status_Label);
        // The three labels get the compulsory asterisk added to their layout text.
        textViewStatusLable.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewStatusLable.getText().toString().trim()));

        textViewTargetDateLabel = view.findViewById(R.id.textView_Target_Date_Label);
        textViewTargetDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTargetDateLabel.getText().toString().trim()));

        textViewActionByLabel = view.findViewById(R.id.textView_Action_By_Label);
        textViewActionByLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewActionByLabel.getText().toString().trim()));

        textViewTargetDate = view.findViewById(R.id.textView_Target_Date_Value);
        textViewTargetDate.setOnClickListener(this);

        spinnerStatus = view.findViewById(R.id.spinner_Status);
        //Populate all observation statuses in status spinner.
        statusAdapter = new StatusAdapter(getActivity(), R.layout.spinner_dropdown_row_item,
                R.id.textView_Training_Type_Value, observationStatusArrayList);
        // The adapter is built from the status list loaded from the local database just above, so
        // spinner order follows the order that query returns.
        spinnerStatus.setAdapter(statusAdapter);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_Action_By_Value:

                // The dialog receives the Quality department and the model's project ID, so it can
                // list the matching employees.
                Bundle args = new Bundle();
                args.putString("departmentName", "Quality");
                args.putString("projectID", updateQualityInternalObservationModel.getProjectID());
                args.putString("title", "Action By");

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }

                // The dialog returns its pick through the target-fragment link, and the pick
                // arrives in onActivityResult, which handles only request code 107.
                ActionByListWithOutHeaderFragment actionByListFragment = new ActionByListWithOutHeaderFragment();
                actionByListFragment.setArguments(args);
                //Return the selected employee to this fragment
                actionByListFragment.setTargetFragment(Update_Quality_Internal_Observation_ActionBy_Fragment.this, Constants.ACTION_BY_KEY);
                actionByListFragment.setStyle(DialogFragment.STYLE_NORMAL,
                        R.style.MyTheme);
                actionByListFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));


                break;

            case R.id.textView_Target_Date_Value:

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();

                // The dialog opens on the last chosen target date, or on today if none has been
                // chosen yet.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate
                        .get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH),
                        calendarTargetDate.get(Calendar.DAY_OF_MONTH));

                Calendar calendar = Calendar.getInstance();

                //date previous - 5 days from today date
                calendar.add(Calendar.DATE, -5);

                //max date 3 months ahead of the target calendar date
                Calendar calendarMax = (Calendar) calendarTargetDate.clone();
                // The upper limit is three months after calendarTargetDate; for example, if the
                // 10th of a month was last picked, the latest choice is the 10th three months
                // later. Because each pick moves calendarTargetDate, the limit moves with it.
                calendarMax.add(Calendar.MONTH, 3);
                Date date_cal = calendarMax.getTime();
                long milli_cal = date_cal.getTime();
                datePickerDialog.getDatePicker().setMaxDate(milli_cal);
                datePickerDialog.show();

                break;
        }
    }

    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int date) {
            // calendarTargetDate is updated before validation, so even a rejected pick moves the
            // next dialog's start date and limit.
            startMonth = month + 1;
            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, month);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, date);
            // Day and month are zero-padded to match dd/MM/yyyy, for example day 7 and month index
            // 2 give "07/03/" followed by the year.
            String selectDate = date < 10 ? "0" + date : "" + date;
            String selectMonth = startMonth < 10 ? "0" + startMonth : "" + startMonth;
            strSelectedDate = selectDate + "/" + selectMonth + "/" + year;


            try {
                dateTarget = simpleDateFormat.parse(strSelectedDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // A date before today is rejected with a toast and the text view keeps its old value;
            // today itself is accepted, since before() is false for equal dates.
            if(dateTarget.before(dateToday))
            {
                new GlobalToast().showToastMessage(getActivity(), "Target date should be greater than today's date");
            }
            else {
                textViewTargetDate.setText(strSelectedDate);
            }
            // The model always takes the text view's contents, so after a rejected pick it keeps
            // the previously shown date.
            updateQualityInternalObservationModel.setTargetDate(textViewTargetDate.getText().toString().trim());

        }
    };

    /**
     *Activity result method to get the result from its child activity
     *finished.
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 107 carries the employee picked in the action-by list dialog.
        switch (requestCode) {
            case 107:
                // An empty name resets the label to Select, and current_name keeps its earlier
                // value.
                if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                    textViewActionBy.setText("Select");
                } else {
                    textViewActionBy.setText(data.getStringExtra("employeeName"));
                    current_name = data.getStringExtra("employeeName");
                }

                // The application-wide flag is true only when the picked name differs from the
                // model's name captured at the last show, or when no name was captured;
                // onCreateView and setUserVisibleHint use it to choose which name to display.
                if (previous_name != null && previous_name.equalsIgnoreCase(current_name)) {
                    spcl_application.setNewActionByName(false);
                } else {
                    spcl_application.setNewActionByName(true);
                }

                rlSPCPLEmployee.setVisibility(View.VISIBLE);
                // The employee ID is stored in the model even when the name was empty, so the ID
                // and the label can differ.
                actionById = data.getStringExtra("employeeID");
                updateQualityInternalObservationModel.setActionByID(data.getStringExtra("employeeID"));

                break;
        }
    }


    /**
     **  Implement method to check visible view.
     **  @param isVisibleToUser
     **/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // With paged fragments this hint can change before onCreateView runs, so the null checks
        // skip the work until the application and model references exist.
        if (!isVisibleToUser) {
            // Fragment is no longer visible
            if (spcl_application != null && updateQualityInternalObservationModel != null) {
                // Capture spinner status data
                updateQualityInternalObservationModel.setObservationStatusID(observationStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusID());
                // The status name is copied from the same spinner position as the ID, so the two
                // stay consistent in the model.
                updateQualityInternalObservationModel.setObservationStatusName(observationStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusName());
                Log.e("ObservationStatus(MAC)", observationStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusName());
            }


        } else if (spcl_application != null && updateQualityInternalObservationModel != null) {
            // Fragment is visible

            if (!updateQualityInternalObservationModel.getActionByID().equalsIgnoreCase("")
                    && !updateQualityInternalObservationModel.getActionByID().equalsIgnoreCase(null)
                    && !updateQualityInternalObservationModel.getActionByName().equalsIgnoreCase("")
                    && !updateQualityInternalObservationModel.getActionByName().equalsIgnoreCase(null)) {

                //set Raised by person name
                textView_Raised_By_Value.setText(Constants.isRaisedbyName);

                // Records the model's current name; a later pick is compared with it to decide
                // whether it counts as a new action-by name.
                previous_name = updateQualityInternalObservationModel.getActionByName();
                actionById = updateQualityInternalObservationModel.getActionByID();

                //to set action by name as per selected other employee
                if (!spcl_application.isNewActionByName()) {
                    textViewActionBy.setText(updateQualityInternalObservationModel.getActionByName());
                } else {
                    textViewActionBy.setText(current_name);
                }
                updateQualityInternalObservationModel.setActionBy(true);
            }
            // Whenever the fragment becomes visible, the target date text and the spinner are
            // redrawn from the model, so changes made on other pages show up here.
            statusId = updateQualityInternalObservationModel.getObservationStatusID();
            textViewTargetDate.setText(updateQualityInternalObservationModel.getTargetDate());

            // A linear search picks the last list entry whose status ID matches the model's ID,
            // ignoring case.
            for (int i = 0; i < observationStatusArrayList.size(); i++) {
                if (updateQualityInternalObservationModel.getObservationStatusID().equalsIgnoreCase(observationStatusArrayList.get(i).getStatusID())) {
                    selectedStatusPosition = i;
                }
            }

            // If no entry matched, the spinner goes to the position left from the last match, or
            // 0.
            spinnerStatus.setSelection(selectedStatusPosition);
        }
    }


    /**
     **  Disable all controls under layout.
     **
     **  @param isEnable
     **  @param layout
     **/
    private void disableEnableControls(boolean isEnable, ViewGroup layout) {
        // Walks the layout tree depth-first, so nested groups are handled as well.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setEnabled(isEnable);
            // Focus, key handling and clicks are turned off whatever isEnable is, so calling this
            // with true only re-enables children without making them tappable again.
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);

            // Recursion reaches every descendant; leaf views end the walk.
            if (child instanceof ViewGroup) {
                disableEnableControls(isEnable, (ViewGroup) child);
            }
        }
    }

    /**
     * Required by Observer; no notification from the model changes this screen.
     */
    @Override
    public void update(Observable o, Object observerData) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (updateQualityInternalObservationModel != null) {
            // Removing the observer stops the application-held model from keeping a reference to
            // this fragment after its view is gone.
            updateQualityInternalObservationModel.deleteObserver(Update_Quality_Internal_Observation_ActionBy_Fragment.this);
        }
        super.onDestroyView();
    }
}

/*
 * Edits the action-by part of an HSE internal observation update (status, target date and the
 * person who must act), reading from and writing to one model that the application object shares
 * with other pages. onCreateView builds the views, registers this fragment as an observer, and
 * then locks or unlocks controls. What gets locked depends on the observation status, the
 * inspection status, whether the current user created the observation, and global flags in
 * Constants. The person is picked in a dialog fragment that answers through onActivityResult, and
 * the date is picked in a DatePickerDialog. setUserVisibleHint copies the spinner choice into the
 * model when the page hides and reloads the model's values when it shows.
 */
package zenvario.spcl.mobileapp.fragments.inspection.safety.update.update;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.spinner.ActionByListWithOutHeaderFragment;
import zenvario.spcl.mobileapp.fragments.spinner.StatusAdapter;
import zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails;
import zenvario.spcl.mobileapp.observers.safety.internal_observation.update.UpdateHSEInternalObservationModel;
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
 * Acts as a click listener for the action-by and target-date values, and as an observer of the
 * shared model so that it can register with it.
 */
public class Update_HSE_Internal_Observation_ActionBy_Fragment extends Fragment implements View.OnClickListener, Observer {

    private View view;
    private SharedPreferences sharedPreferences;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private FragmentManager fragmentManager;


    /**
     * Shared model owned by the application; this fragment reads its starting values from it and
     * writes the user's picks back into it.
     */
    private UpdateHSEInternalObservationModel updateQualityInternalObservationModel;
    private TextView textViewActionBy, textViewStatusLable, textViewTargetDateLabel, textViewActionByLabel;
    private Spinner spinnerStatus;
    /**
     * Starts empty and is replaced in initializeUi by the statuses from the database; spinner
     * positions index into this list.
     */
    private ArrayList<Safety_Internal_Observation_StatusDetails> observationStatusArrayList = new ArrayList<>();
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Index into observationStatusArrayList for the model's status. If no entry matches, it keeps
     * its earlier value, which is 0 at first.
     */
    private int selectedStatusPosition = 0;
    private String actionById = "", statusId = "";
    private StatusAdapter statusAdapter;
    private String colorTheme;
    private LinearLayout rlCardMain;
    private RelativeLayout rlSPCPLEmployee, rlOtherEmployee;
    private EditText editTextOtherEmployeeName;
    /**
     * Elapsed-realtime stamp of the last accepted click, shared by both clickable values, so a
     * second tap on either within 1000 ms is ignored.
     */
    private long mLastClickTime = 0;
    /**
     * Backs the date picker. Each time the picker opens, onClick resets it to three months ahead,
     * and onDateSet then writes the chosen day into it.
     */
    private Calendar calendarTargetDate;
    private String strCurrentDate, strTodayDate, strSelectedDate;
    private String strCurrentTime;
    SimpleDateFormat simpleDateFormat;
    private Date dateTarget;
    private Date dateToday;
    SimpleDateFormat simpleTimeFormat;
    CustomTextView textView_Raised_By_Value;
    LinearLayout lin_Raised_by;
    private TextView textViewTargetDate;
    private Context context = getActivity();
    private int startMonth;
    /**
     * Flag raised and lowered while the date picker is prepared and reset on cancel; no other code
     * reads it.
     */
    boolean added3months;
    /**
     * Name held by the model when the page was last shown, compared with current_name to decide
     * whether the action-by person changed.
     */
    String previous_name;
    String  current_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //set the universal functions
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        //font theme
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_edit_hse_internal_observation_action_by, container, false);
        sharedPreferences = getActivity().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        spcl_application = (SPCL_Application) getActivity().getApplication();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        fragmentManager = getActivity().getSupportFragmentManager();

        //get the shared observation model and observe it
        updateQualityInternalObservationModel = spcl_application.getHSEUpdateInternalObservationModel();
        updateQualityInternalObservationModel.addObserver(Update_HSE_Internal_Observation_ActionBy_Fragment.this);
        //initialize UI controls
        initializeUi();

        // A closed observation (status ID "87" or status name "Closed") has its spinner moved to
        // the matching entry and then the whole card is locked.
        if (updateQualityInternalObservationModel.getObservationStatusID().equals("87") || updateQualityInternalObservationModel.getObservationStatusName().equals("Closed")) {
            for (int i = 0; i < observationStatusArrayList.size(); i++) {
                if (updateQualityInternalObservationModel.getObservationStatusID().equalsIgnoreCase(observationStatusArrayList.get(i).getStatusID())) {
                    selectedStatusPosition = i;
                }
            }
            spinnerStatus.setSelection(selectedStatusPosition);
            //lock the controls of a closed observation
            disableEnableControls(false, rlCardMain);
        }

        // The status spinner stays editable only when the inspection's status name matches
        // Constants.NAME_INSPECTION_CLOSED_STATUS, compared ignoring case.
        if (!updateQualityInternalObservationModel.getInspectionStatusName().equalsIgnoreCase(Constants.NAME_INSPECTION_CLOSED_STATUS)) {
            spinnerStatus.setEnabled(false);
            spinnerStatus.setFocusable(false);
            spinnerStatus.setClickable(false);
        }

        // For a user other than the creator, the raised-by role keeps the action-by row clickable
        // but locks the status, and any other user gets the whole card locked.
        if(!updateQualityInternalObservationModel.getObCreatedByUserId().equalsIgnoreCase(Constants.USER_ID)){
            if(Constants.isRaisedBy){
                rlSPCPLEmployee.setClickable(true);
                spinnerStatus.setEnabled(false);
                spinnerStatus.setFocusable(false);
                spinnerStatus.setClickable(false);
            }else {
                disableEnableControls(false, rlCardMain);
            }

        }else {
            // For the creator, target-date picking is switched off in both branches; the
            // escalation options further down can switch it back on.
            if (updateQualityInternalObservationModel.getObservationStatusName().equalsIgnoreCase("Open")) {
                if (updateQualityInternalObservationModel.getObCreatedByUserId().equalsIgnoreCase(Constants.USER_ID)) {
                    textViewTargetDate.setClickable(false);
                }
            } else {
                textViewTargetDate.setClickable(false);
            }
        }

        // Once onActivityResult has flagged a new pick, the picked name is shown instead of the
        // model's stored name.
        if (!spcl_application.isNewActionByName()) {
            textViewActionBy.setText(updateQualityInternalObservationModel.getActionByName());
        } else {
            textViewActionBy.setText(current_name);
        }

        // These role flags run after the checks above, so they override them: action-by locks the
        // row and the status, and raised-by unlocks the row but still locks the status.
        if (Constants.isActionBy) {
            rlSPCPLEmployee.setClickable(false);
            spinnerStatus.setEnabled(false);
            spinnerStatus.setFocusable(false);
            spinnerStatus.setClickable(false);
        }else if (Constants.isRaisedBy){
            rlSPCPLEmployee.setClickable(true);
            spinnerStatus.setEnabled(false);
            spinnerStatus.setFocusable(false);
            spinnerStatus.setClickable(false);
        }
        // For the SWN and NC escalation options, the raised-by line is hidden and target-date
        // picking is switched back on, even if the creator checks above turned it off.
        if (Constants.escalation_option.equals("SWN")) {
            lin_Raised_by.setVisibility(View.GONE);
            textViewTargetDate.setClickable(true);
        }else if (Constants.escalation_option.equals("NC")){
            lin_Raised_by.setVisibility(View.GONE);
            textViewTargetDate.setClickable(true);
        }

        // The theme colour is applied last, after initializeUi has found textViewTargetDate, which
        // applyTheme tints.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    /**
     * Must run after the shared model is fetched, because it reads the status ID from the model.
     */
    private void initializeUi() {
        added3months = false;
        calendarTargetDate = Calendar.getInstance();
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // Today's date is formatted and parsed back, leaving dateToday at midnight. Comparisons
        // against it therefore go by day only, so picking today is not counted as before today.
        strTodayDate = simpleDateFormat.format(calendarTargetDate.getTime());
        try {
            dateToday = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        rlSPCPLEmployee = (RelativeLayout) view.findViewById(R.id.rl_SPCPL_Employee);
        rlOtherEmployee = (RelativeLayout) view.findViewById(R.id.rl_Other_Employee);
        editTextOtherEmployeeName = (EditText) view.findViewById(R.id.editText_OtherEmployeeName);
        textView_Raised_By_Value = (CustomTextView) view.findViewById(R.id.textView_Raised_By_Value);
        lin_Raised_by = (LinearLayout) view.findViewById(R.id.lin_Raised_by);
        // Keeps a copy of the model's status ID; the spinner itself is positioned elsewhere, in
        // onCreateView and setUserVisibleHint.
        statusId = updateQualityInternalObservationModel.getObservationStatusID();
        rlCardMain = (LinearLayout) view.findViewById(R.id.rlCardMain);
        // The spinner adapter below is built on this same list instance, so its positions match
        // the list's indices.
        observationStatusArrayList = (ArrayList) spcl_databaseHandler.getAllObservationStatus();
        textViewActionBy = (TextView) view.findViewById(R.id.textView_Action_By_Value);
        textViewActionBy.setOnClickListener(this);
        textViewStatusLable = (TextView) view.findViewById(R.id.textView_Status_Label);
        // The status, target-date and action-by labels each have their trimmed text rewritten
        // through setCompulsoryAsterisk.
        textViewStatusLable.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewStatusLable.getText().toString().trim()));


        textViewTargetDateLabel = (TextView) view.findViewById(R.id.textView_Target_Date_Label);
        textViewTargetDateLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewTargetDateLabel.getText().toString().trim()));


        textViewActionByLabel = (TextView) view.findViewById(R.id.textView_Action_By_Label);
        textViewActionByLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewActionByLabel.getText().toString().trim()));
        textViewTargetDate = (TextView) view.findViewById(R.id.textView_Target_Date_Value);
        textViewTargetDate.setOnClickListener(this);
        spinnerStatus = (Spinner) view.findViewById(R.id.spinner_Status);
        statusAdapter = new StatusAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, observationStatusArrayList);
        spinnerStatus.setAdapter(statusAdapter);
    }

    @Override
    public void onClick(final View view) {
        ActionByListWithOutHeaderFragment actionByFragment;
        // Both cases apply the same 1000 ms debounce. For example, taps at 5000 ms and 5600 ms
        // elapsed give a gap of 600, which is under 1000, so the second tap returns early.
        switch (view.getId()) {
            case R.id.textView_Action_By_Value:
                Bundle bundle = new Bundle();
                // The picker dialog receives the fixed department name "Quality" and the
                // observation's project ID.
                bundle.putString("departmentName", "Quality");
                bundle.putString("projectID", updateQualityInternalObservationModel.getProjectID());
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                actionByFragment = new ActionByListWithOutHeaderFragment();
                actionByFragment.setArguments(bundle);
                // Setting this fragment as the target makes the picker's result arrive in
                // onActivityResult below.
                actionByFragment.setTargetFragment(Update_HSE_Internal_Observation_ActionBy_Fragment.this, Constants.ACTION_BY_KEY);
                actionByFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                actionByFragment.show(getFragmentManager(), getResources().getString(R.string.action_by_list_screen_name));
                break;
            case R.id.textView_Target_Date_Value:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The picker opens on the date held in calendarTargetDate before it is rebuilt
                // below, usually the last date picked; the limits set afterwards then bound what
                // can be chosen.
                DatePickerDialog dialog = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate.get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH), calendarTargetDate.get(Calendar.DAY_OF_MONTH));
                dialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i == DatePickerDialog.BUTTON_NEGATIVE) {
                            Log.e("TAG", "onClick:check calender boolean cancel" + added3months);
                            // Cancelling clears the backing calendar and lowers the flag; the next
                            // tap on the date rebuilds both anyway.
                            calendarTargetDate.clear();
                            added3months = false;
                            dialogInterface.dismiss();
                        }
                    }
                });
                Calendar.getInstance().add(Calendar.DAY_OF_MONTH, -5);
                // Both branches set the backing calendar to now plus three months and use that
                // instant as the picker's upper limit. Calendar.add clamps the day when needed, so
                // day 31 moved into a 30-day month becomes day 30.
                if (!added3months) {
                    Log.e("TAG", "onClick:check calender boolean if" + added3months);
                    calendarTargetDate = Calendar.getInstance();
                    calendarTargetDate.add(Calendar.MONTH, 3);
                    added3months = true;
                    long after3Months = calendarTargetDate.getTime().getTime();
                    dialog.getDatePicker().setMaxDate(after3Months);
                } else {
                    Log.e("TAG", "onClick:check calender boolean else" + added3months);
                    calendarTargetDate = Calendar.getInstance();
                    calendarTargetDate.add(Calendar.MONTH, 3);
                    added3months = true;
                    long after3Months = calendarTargetDate.getTime().getTime();
                    dialog.getDatePicker().setMaxDate(after3Months);
                }

                added3months = false;
                // The lower limit is the current instant, so days before today cannot be chosen in
                // the picker.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis());
                dialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the dd/MM/yyyy text from the picked day, checks it against today, and stores the
     * shown text in the model.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // DatePicker months count from zero, so one is added before the month is printed.
            startMonth = monthOfYear + 1;
            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, monthOfYear);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Zero padding keeps the string parseable by the dd/MM/yyyy format; for example,
            // dayOfMonth 5 and monthOfYear 2 give "05/03/" followed by the year.
            String strDay = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String strMonth = startMonth < 10 ? "0" + startMonth : "" + startMonth;
            strSelectedDate = strDay + "/" + strMonth + "/" + year;
            try {
                dateTarget = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A past date only raises a toast, so the previously shown date stays in the text
            // view.
            if (dateTarget.before(dateToday)) {
                new GlobalToast().showToastMessage(getActivity(), "Target date should be greater than today's date.");
            } else {
                textViewTargetDate.setText(strSelectedDate);
            }
            // Runs on both branches, so after a rejected pick the model receives whatever date was
            // already on screen.
            updateQualityInternalObservationModel.setTargetDate(textViewTargetDate.getText().toString().trim());
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 107 is handled; other results are ignored.
        if (requestCode == 107) {

            // An empty name shows "Select" and leaves current_name holding the earlier pick.
            if (TextUtils.isEmpty(data.getStringExtra("employeeName"))) {
                textViewActionBy.setText("Select");
            } else {
                textViewActionBy.setText(data.getStringExtra("employeeName"));
                current_name = data.getStringExtra("employeeName");
            }
            // The pick counts as new unless it matches previous_name, ignoring case; a null
            // previous_name always counts as new. The flag lives on the application object, so it
            // outlives this view.
            if (previous_name != null && previous_name.equalsIgnoreCase(current_name)) {
                spcl_application.setNewActionByName(false);
            } else {
                spcl_application.setNewActionByName(true);
            }
            rlSPCPLEmployee.setVisibility(View.VISIBLE);
            // The employee ID is stored locally and in the model even when the returned name was
            // empty.
            actionById = data.getStringExtra("employeeID");
            updateQualityInternalObservationModel.setActionByID(data.getStringExtra("employeeID"));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On hiding, the spinner's current entry is written into the model's status ID and name.
        // The spcl_application check skips this if onCreateView has not run yet.
        if (!isVisibleToUser) {
            if (spcl_application != null && updateQualityInternalObservationModel != null) {
                updateQualityInternalObservationModel.setObservationStatusID(observationStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusID());
                updateQualityInternalObservationModel.setObservationStatusName(observationStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusName());
                Log.e("ObservationStatus(MAC)", observationStatusArrayList.get(spinnerStatus.getSelectedItemPosition()).getStatusName());
            }
        } else {
            if (spcl_application != null && updateQualityInternalObservationModel != null) {
                // The action-by name and raised-by name are restored only when the model has both
                // a non-empty ID and a non-empty name.
                if (!updateQualityInternalObservationModel.getActionByID().equalsIgnoreCase("") && !updateQualityInternalObservationModel.getActionByID().equalsIgnoreCase(null) && !updateQualityInternalObservationModel.getActionByName().equalsIgnoreCase("") && !updateQualityInternalObservationModel.getActionByName().equalsIgnoreCase(null)) {
                    textView_Raised_By_Value.setText(Constants.isRaisedbyName);
                    // The model's name is remembered here, so that onActivityResult can tell
                    // whether the user picked someone different.
                    previous_name = updateQualityInternalObservationModel.getActionByName();
                    actionById = updateQualityInternalObservationModel.getActionByID();
                    if (!spcl_application.isNewActionByName()) {
                        textViewActionBy.setText(updateQualityInternalObservationModel.getActionByName());
                    } else {
                        textViewActionBy.setText(current_name);
                    }

                    updateQualityInternalObservationModel.setActionBy(true);
                }
                statusId = updateQualityInternalObservationModel.getObservationStatusID();
                // The target date is always refreshed from the model, which may have been changed
                // by onDateSet or by another page.
                textViewTargetDate.setText(updateQualityInternalObservationModel.getTargetDate());
                //status
                for (int i = 0; i < observationStatusArrayList.size(); i++) {
                    if (updateQualityInternalObservationModel.getObservationStatusID().equalsIgnoreCase(observationStatusArrayList.get(i).getStatusID())) {
                        selectedStatusPosition = i;
                    }
                }
                spinnerStatus.setSelection(selectedStatusPosition);
            }
        }
    }


    /**
     * Walks the view tree depth first. The enabled state follows the enable argument, but focus,
     * clicks and key handling are removed from every child whatever enable is.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the global action_by_name flag in Constants is set back
        // to false.
        Constants.action_by_name = false;
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onDestroyView() {
        // Removing the observer before the view goes stops the shared model from keeping
        // references to a fragment whose views are gone.
        updateQualityInternalObservationModel.deleteObserver(this);
        super.onDestroyView();
    }

    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.icon_cal));
        // Color.parseColor throws IllegalArgumentException if colorTheme is not a colour string it
        // can read.
        DrawableCompat.setTint(drawable, Color.parseColor(colorTheme));
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_OVER);
        // The target-date text view's compound drawables take the theme colour through a tint
        // list.
        textViewTargetDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
    }
}

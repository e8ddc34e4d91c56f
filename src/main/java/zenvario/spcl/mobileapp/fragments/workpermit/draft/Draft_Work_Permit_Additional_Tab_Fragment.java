/*
 * Shows the work permit tab for additional precautions and the issue date and time, and keeps the
 * application-wide CreateWorkPermitModel in step with it. onCreateView fetches the shared model,
 * registers as its observer, fills the views through intializeUI and tints them through
 * applyTheme; onDestroyView removes the observer again. Issue date and time go into the model
 * right away, on load and each time a picker returns. The two precaution texts are copied only
 * when setUserVisibleHint reports the tab hidden. Views are filled from draft arguments when
 * given, otherwise with the current date and time.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.draft;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.observers.safety.work_permit.create.CreateWorkPermitModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

/***
 * This class show the additional precautions for Work Permit Module
 */
public class Draft_Work_Permit_Additional_Tab_Fragment extends Fragment implements Observer, View.OnClickListener {
    private View view;
    private FragmentManager fragmentManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private CreateWorkPermitModel createWorkPermitModel;
    private String colorTheme;
    private Context context = getActivity();
    private CustomEditText customEditTextAdditionalPrecautions, customEditTextAllAbovePrecautionsPutInPlace;
    private CustomTextView customTextViewIssueDate, customTextViewIssueTime;
    /**
     * Backs the date picker: it starts at the current date and keeps each date the user picks, so
     * the next dialog opens on that date.
     */
    private Calendar calendarIssueDate;
    /**
     * One-based month of the last date set; the picker delivers zero-based months.
     */
    private int startMonth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.create_work_permit_additional_tab_screen, container, false);

        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model lives in the application object, so this tab and the precaution-in-place
        // fragment both write into one shared instance.
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        createWorkPermitModel.addObserver(this);
        calendarIssueDate = Calendar.getInstance();
        // intializeUI must run after the model is fetched, because it writes the default or draft
        // issue date and time into it; applyTheme then needs the views it found.
        intializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Takes this fragment off the model's observer list, so the model kept by the application
        // stops referring to a fragment whose views are gone.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * This method initialize all the UI components of this fragment.
     */
    private void intializeUI() {
        customEditTextAdditionalPrecautions = (CustomEditText) view.findViewById(R.id.editText_Additional_Precautions);
        customEditTextAllAbovePrecautionsPutInPlace = (CustomEditText) view.findViewById(R.id.editText_All_Above_Precautions_Put_In_Plcae);
        customTextViewIssueDate = (CustomTextView) view.findViewById(R.id.textView_Issue_Date);
        customTextViewIssueTime = (CustomTextView) view.findViewById(R.id.textView_Issue_Time);
        customTextViewIssueDate.setOnClickListener(this);
        customTextViewIssueTime.setOnClickListener(this);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        //Get date and time from calender...
        Calendar c = Calendar.getInstance();
        // The time text is set before the argument check, so both the draft path and the fresh
        // path store this current HH:mm:ss time in the model; a draft supplies no issue time of
        // its own.
        customTextViewIssueTime.setText(format.format(c.getTime()));
        // retrieve bundle data
        Bundle bundle = getArguments();
        // With no arguments at all the form is new and the date defaults to today as dd/MM/yyyy.
        // Arguments without isDraft, or with it false, leave the date text and the model's issue
        // date untouched.
        if (bundle != null) {
            if (bundle.containsKey("isDraft")) {
                boolean isDraftData = bundle.getBoolean("isDraft");
                if (isDraftData) {
                    customEditTextAdditionalPrecautions.setText(bundle.getString("AdditionalPrecautions"));
                    customEditTextAllAbovePrecautionsPutInPlace.setText(bundle.getString("PrecautionsInPlace"));
                    customTextViewIssueDate.setText(bundle.getString("IssueDateString"));
                    // The draft date is stored as the trimmed text it arrived as, without
                    // re-parsing, so its format is whatever the draft held.
                    createWorkPermitModel.setIssueDate(customTextViewIssueDate.getText().toString().trim());
                    createWorkPermitModel.setIssueTime(customTextViewIssueTime.getText().toString().trim());
                }
            }
        } else {
            SimpleDateFormat issueDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            //Get date and time from calender...
            Calendar issueDateCalendar = Calendar.getInstance();
            customTextViewIssueDate.setText(issueDateFormat.format(issueDateCalendar.getTime()));
            createWorkPermitModel.setIssueDate(customTextViewIssueDate.getText().toString().trim());
            createWorkPermitModel.setIssueTime(customTextViewIssueTime.getText().toString().trim());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Issue_Date:
                // The dialog opens at calendarIssueDate and reports the choice through targetDate.
                new DatePickerDialog(getActivity(), targetDate, calendarIssueDate
                        .get(Calendar.YEAR), calendarIssueDate.get(Calendar.MONTH),
                        calendarIssueDate.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_Issue_Time:
                openForIssueTime();
                break;

            default:
                break;

        }

    }

    /**
     * This method called when DateSet in Picker object
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Months arrive zero-based, so monthOfYear 2 becomes 3; with dayOfMonth 5 the padding
            // below yields 05/03/ followed by the year, the same dd/MM/yyyy form as the default
            // date.
            startMonth = monthOfYear + 1;
            calendarIssueDate.set(Calendar.YEAR, year);
            calendarIssueDate.set(Calendar.MONTH, monthOfYear);
            calendarIssueDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String date1;
            String month1;
            if (dayOfMonth < 10)
                date1 = "0" + dayOfMonth;
            else
                date1 = "" + dayOfMonth;

            if (startMonth < 10)
                month1 = "0" + startMonth;
            else
                month1 = "" + startMonth;

            customTextViewIssueDate.setText(date1 + "/"
                    + month1 + "/" + year);
            // Read back from the view so that the model holds exactly the text shown.
            createWorkPermitModel.setIssueDate(customTextViewIssueDate.getText().toString().trim());
        }
    };


    /**
     * Method to open Time Picker for Issue Time
     */
    private void openForIssueTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Seconds are fixed here, when the dialog opens; the picker returns only hour and minute,
        // and this value is appended to them.
        int seconds = calendar.get(Calendar.SECOND);
        TimePickerDialog mDatePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            public void onTimeSet(TimePicker datepicker, int hour, int selectedMinutes) {
                customTextViewIssueTime.setText(hour + ":" + selectedMinutes + ":" + seconds);
                createWorkPermitModel.setIssueTime(customTextViewIssueTime.getText().toString().trim());
            }
        }, hour, minute, true);//Yes 24 hour time
        mDatePickerDialog.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        mDatePickerDialog.show();
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A tab moving out of view is the only point where the two precaution texts reach the
        // model. The null check skips calls made before onCreateView, which assigns both the model
        // and the edit texts.
        if (!isVisibleToUser) {
            if (createWorkPermitModel != null) {
                createWorkPermitModel.setAdditionalPrecautions(customEditTextAdditionalPrecautions.getText().toString().trim());
                createWorkPermitModel.setAllAbovePreacautionsPutInPlace(customEditTextAllAbovePrecautionsPutInPlace.getText().toString().trim());
            }
        }
    }


    /**
     * This method apply the current theme selected by user.
     *
     * @param colorTheme The colorTheme used to apply the current theme selected by user.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // setCompoundDrawableTintList exists only from API 23, so older devices keep untinted
        // icons. Color.parseColor throws IllegalArgumentException if the theme string is not a
        // colour it can parse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewIssueDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewIssueTime.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

}

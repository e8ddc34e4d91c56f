/*
 * Lets the user view and edit a work permit's additional-precautions text and its issue date and
 * time, reading from and writing to the work-permit model shared through the application object.
 * onCreateView inflates the layout, registers this fragment as an observer of that model, fills
 * the widgets from the model and then tints them with the global theme colour. The date and time
 * pickers write their formatted result to the model as soon as a value is chosen. The two text
 * fields are copied into the model only when the fragment stops being visible to the user.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.update;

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

import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

public class Update_Work_Permit_Additional_Tab_Fragment extends Fragment implements Observer, View.OnClickListener {

    private View view;
    private SPCL_Application spcl_application;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CustomEditText customEditTextAdditionalPrecautions, customEditTextAllAbovePrecautionsPutInPlace;
    private CustomTextView customTextViewIssueDate, customTextViewIssueTime;
    private String colorTheme;
    private FragmentManager fragmentManager;
    private Context context = getActivity();
    /**
     * Holds the last picked issue date so the date picker reopens on it; it starts at the current
     * date each time the view is created.
     */
    private Calendar calendarIssueDate;
    /**
     * One-based month from the last date pick: picking February gives monthOfYear 1, so this holds
     * 2.
     */
    private int startMonth;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    private CreateWorkPermitModel createWorkPermitModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.create_work_permit_additional_tab_screen, container, false);

        fragmentManager = getActivity().getSupportFragmentManager();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        spcl_application = (SPCL_Application) getActivity().getApplication();
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        // Paired with deleteObserver in onDestroyView, so the shared model holds no reference to
        // this fragment once its view is gone.
        createWorkPermitModel.addObserver(this);

        calendarIssueDate = Calendar.getInstance();

        // Must run before applyTheme, which tints the text views looked up here.
        intializeUI();

        colorTheme = spcl_universalFunctions.globalTheme();

        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * Finds the widgets, makes the date and time labels open pickers, and fills every widget from
     * the model. The date label starts from the model's system capture date, while a later pick is
     * stored as the issue date.
     */
    private void intializeUI() {

        customEditTextAdditionalPrecautions = view.findViewById(R.id.editText_Additional_Precautions);
        customEditTextAllAbovePrecautionsPutInPlace = view.findViewById(R.id.editText_All_Above_Precautions_Put_In_Plcae);
        customTextViewIssueDate = view.findViewById(R.id.textView_Issue_Date);
        customTextViewIssueTime = view.findViewById(R.id.textView_Issue_Time);
        customTextViewIssueDate.setOnClickListener(this);
        customTextViewIssueTime.setOnClickListener(this);

        customTextViewIssueDate.setText(createWorkPermitModel.getSystemCaptureDate());
        customTextViewIssueTime.setText(createWorkPermitModel.getIssueTime());

        customEditTextAdditionalPrecautions.setText(createWorkPermitModel.getAdditionalPrecautions());
        customEditTextAllAbovePrecautionsPutInPlace.setText(createWorkPermitModel.getAllAbovePreacautionsPutInPlace());
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.textView_Issue_Date:
                // Opens on the date in calendarIssueDate, which is today until the user picks a
                // date.
                new DatePickerDialog(getActivity(), targetDate, calendarIssueDate.get(Calendar.YEAR), calendarIssueDate.get(Calendar.MONTH),
                        calendarIssueDate.get(Calendar.DAY_OF_MONTH)).show();

                break;

            case R.id.textView_Issue_Time:
                openForIssueTime();
                break;
        }

    }

    /**
     * Receives the picked date, remembers it in calendarIssueDate, and shows it as zero-padded
     * dd/MM/yyyy before storing that same text in the model.
     */
    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // The picker's month is zero-based (0 is January), so 1 is added before it is
            // displayed.
            startMonth = monthOfYear + 1;

            calendarIssueDate.set(Calendar.YEAR, year);
            calendarIssueDate.set(Calendar.MONTH, monthOfYear);
            calendarIssueDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Pads to two digits: day 5 with monthOfYear 2 gives "05" and "03", so the label reads
            // "05/03/" followed by the year.
            String date = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
            String month = startMonth < 10 ? "0" + startMonth : "" + startMonth;

            customTextViewIssueDate.setText(new StringBuilder().append(date).append("/").append(month).append("/").append(year));
            // The model receives exactly the text shown on the label, not the Calendar value.
            createWorkPermitModel.setIssueDate(customTextViewIssueDate.getText().toString().trim());
        }
    };

    private void openForIssueTime() {

        // The time picker always opens at the current time, not at the time picked before.
        final Calendar current = Calendar.getInstance();
        int hour = current.get(Calendar.HOUR_OF_DAY);
        int minute = current.get(Calendar.MINUTE);
        int second = current.get(Calendar.SECOND);

        // The final true selects 24-hour mode, so hourOfDay runs from 0 to 23; 9:05 becomes
        // "09:05" after padding.
        TimePickerDialog time = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                String minutes = minute < 10 ? "0" + minute : "" + minute;

                customTextViewIssueTime.setText(hour + ":" + minutes);
                createWorkPermitModel.setIssueTime(customTextViewIssueTime.getText().toString().trim());
            }
        }, hour, minute, true);
        time.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        time.show();
    }

    /**
     * Text typed into the two edit fields reaches the model only here, when the tab is hidden. The
     * null check covers a visibility change that arrives before onCreateView has fetched the
     * model.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {

            if (createWorkPermitModel != null) {
                createWorkPermitModel.setAdditionalPrecautions(customEditTextAdditionalPrecautions.getText().toString().trim());
                createWorkPermitModel.setAllAbovePreacautionsPutInPlace(customEditTextAllAbovePrecautionsPutInPlace.getText().toString().trim());
            }
        }

    }

    /**
     * Walks the whole view tree under vg recursively. Only the enabled state follows isEnable;
     * every descendant is always made unfocusable and unclickable, and its key listener is
     * removed.
     */
    private void disableEnableControls(boolean isEnable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(isEnable);
            child.setFocusable(false);
            child.setOnKeyListener(null);
            child.setClickable(false);
            if (child instanceof ViewGroup) {
                disableEnableControls(isEnable, (ViewGroup) child);
            }
        }
    }

    /**
     * Colours the toolbar through the shared helper, then tints the icons beside the date and time
     * labels. setCompoundDrawableTintList needs API 23 (M), hence the version checks.
     * Color.parseColor throws IllegalArgumentException if colorTheme cannot be parsed.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewIssueDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewIssueTime.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }
}

/*
 * Collects the additional-tab fields of a work permit form (two precaution texts plus an issue
 * date and time) and stores them in the CreateWorkPermitModel held by the application object. When
 * the view is created it binds the widgets and fills date and time with the current moment. It
 * then either loads stored values for an update or pushes those defaults into the model. Date and
 * time are changed through picker dialogs that write to the model at once, while the two text
 * fields reach the model only when the tab is reported hidden. The fragment is registered as a
 * model observer from view creation until its view is destroyed.
 */
package zenvario.spcl.mobileapp.fragments.workpermit.create;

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

public class Create_Work_Permit_Additional_Tab_Fragment extends Fragment implements Observer, View.OnClickListener {

    private Context context;
    private View view;

    private SPCL_Application spcl_application;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private FragmentManager fragmentManager;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CreateWorkPermitModel createWorkPermitModel;
    /**
     * Initial value shown by the date picker; it starts at the current date and follows each date
     * the user picks, so reopening the picker lands on the last choice.
     */
    private Calendar calendarIssueDate;

    private CustomEditText customEditTextAdditionalPrecautions;
    private CustomEditText customEditTextAllAbovePrecautionsPutInPlace;
    private CustomTextView customTextViewIssueDate;
    private CustomTextView customTextViewIssueTime;

    private String colorTheme;

    /**
     * One-based month derived from the picker's zero-based month, kept only for formatting the
     * date text.
     */
    private int startMonth;

    public Create_Work_Permit_Additional_Tab_Fragment() {
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.create_work_permit_additional_tab_screen, container, false);

        fragmentManager = getActivity().getSupportFragmentManager();

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The model comes from the application object, not from this fragment, so its values
        // outlive this view and are read back on update.
        createWorkPermitModel = spcl_application.getCreateWorkPermitModel();
        createWorkPermitModel.addObserver(this);

        calendarIssueDate = Calendar.getInstance();

        intializeUI();

        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the observer here pairs with addObserver in onCreateView, so the
        // application-held model keeps no reference to a destroyed view.
        createWorkPermitModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void intializeUI() {
        // Custom Edit Text
        customEditTextAdditionalPrecautions = view.findViewById(R.id.editText_Additional_Precautions);
        customEditTextAllAbovePrecautionsPutInPlace = view.findViewById(R.id.editText_All_Above_Precautions_Put_In_Plcae);

        // Custom Text View
        customTextViewIssueDate = view.findViewById(R.id.textView_Issue_Date);
        customTextViewIssueTime = view.findViewById(R.id.textView_Issue_Time);
        customTextViewIssueDate.setOnClickListener(this);
        customTextViewIssueTime.setOnClickListener(this);

        // Default date and time use the same dd/MM/yyyy and HH:mm forms that the pickers produce,
        // so the model always receives one text shape.
        customTextViewIssueDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
        customTextViewIssueTime.setText(new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime()));

        // The model is overwritten with defaults unless the arguments contain isUpdate set to
        // true; a missing bundle, a missing key or false all take the default path.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("isUpdate")) {
                if (bundle.getBoolean("isUpdate")) {
                    // Only the date and the two texts are restored from the model; the time text
                    // keeps the current time set above, and the date picker still opens on today.
                    customTextViewIssueDate.setText(createWorkPermitModel.getIssueDate());
                    customEditTextAdditionalPrecautions.setText(createWorkPermitModel.getAdditionalPrecautions());
                    customEditTextAllAbovePrecautionsPutInPlace.setText(createWorkPermitModel.getAllAbovePreacautionsPutInPlace());
                } else {
                    // Set default data for the above fields
                    createWorkPermitModel.setIssueDate(customTextViewIssueDate.getText().toString().trim());
                    createWorkPermitModel.setIssueTime(customTextViewIssueTime.getText().toString().trim());
                }
            } else {
                // Set default data for the above fields
                createWorkPermitModel.setIssueDate(customTextViewIssueDate.getText().toString().trim());
                createWorkPermitModel.setIssueTime(customTextViewIssueTime.getText().toString().trim());
            }
        } else {
            // Set default data for the above fields
            createWorkPermitModel.setIssueDate(customTextViewIssueDate.getText().toString().trim());
            createWorkPermitModel.setIssueTime(customTextViewIssueTime.getText().toString().trim());
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_Issue_Date:
                // Month is passed zero-based, as both Calendar and DatePickerDialog use it.
                new DatePickerDialog(getActivity(), targetDate,
                        calendarIssueDate.get(Calendar.YEAR), calendarIssueDate.get(Calendar.MONTH), calendarIssueDate.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.textView_Issue_Time:
                openForIssueTime();
                break;
        }
    }

    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // DatePicker reports months from 0, so March arrives as 2 and becomes 3 here.
            startMonth = monthOfYear + 1;
            calendarIssueDate.set(Calendar.YEAR, year);
            calendarIssueDate.set(Calendar.MONTH, monthOfYear);
            calendarIssueDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // Single digits are zero-padded to match dd/MM/yyyy; for example day 7 and month 3 of
            // 2024 give 07/03/2024.
            String dateDay = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
            String DateMonth = (startMonth < 10) ? "0" + startMonth : "" + startMonth;
            customTextViewIssueDate.setText(dateDay + "/" + DateMonth + "/" + year);

            createWorkPermitModel.setIssueDate(customTextViewIssueDate.getText().toString().trim());
        }
    };

    private void openForIssueTime() {

        // A fresh Calendar is read on each call, so the time picker always opens at the current
        // time rather than at the previously chosen one.
        final Calendar c = Calendar.getInstance();
        int mHour = c.get(Calendar.HOUR_OF_DAY);
        int mMinute = c.get(Calendar.MINUTE);
        int mSecond = c.get(Calendar.SECOND);
        // The final true argument asks for a 24-hour picker, consistent with the HH:mm text;
        // picking 9 and 5 writes 09:05.
        TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(),
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Keep the same HH:mm form as the default issue time
                        customTextViewIssueTime.setText(String.format("%02d:%02d", selectedHour, selectedMinute));
                        createWorkPermitModel.setIssueTime(customTextViewIssueTime.getText().toString().trim());
                    }
                }, mHour, mMinute, true);

        mTimePicker.setTitle(getResources().getString(R.string.sd_work_permit_select_time_title));
        mTimePicker.show();
    }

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
     * colorTheme must be a string Color.parseColor accepts, such as #RRGGBB, or parsing throws
     * IllegalArgumentException.
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        // Text View
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewIssueDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            customTextViewIssueTime.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }
}

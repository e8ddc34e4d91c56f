/*
 * Runs the second tab of an incident report form: it shows the report date, an incident date and
 * time, a description and two spinners filled from the local database, and passes their values to
 * a model shared through the application object. onCreateView loads the spinner lists, builds the
 * views and registers as an observer of that model, and onDestroyView unregisters. Tapping the
 * incident date opens a date picker and then, for a date not after today, a time picker, whose
 * result replaces the shown date and time. The form values are written into the shared model only
 * when the tab is reported as no longer visible.
 */
package zenvario.spcl.mobileapp.fragments.incident.safety.create;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.CauseOfInjuryAdapter;
import zenvario.spcl.mobileapp.adapter.ReportOfAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.model.CauseOfInjuryModel;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.create.CreateIncidentReportingModel;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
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
 * Serves as its own click listener for the incident date view and as an Observer of the shared
 * model.
 */
public class AddIncidentReportingTabTwoFragment extends Fragment implements Observer, View.OnClickListener {
    private View view;
    private FragmentManager fragmentManager;
    private Spinner spinnerReportOf, spinnerCauseOfInjury;
    private CustomTextView customTextViewReportOfLabel, customTextViewCauseOfInjury, customTextViewReportDateLabel;
    private TextView textViewReportingDate, textViewIncidentDateTime, textViewIncidentDateTimeLabel;
    private Context context = getActivity();
    private ArrayList<ReportOfModel> reportOfModelArrayList = new ArrayList<>();
    private ArrayList<CauseOfInjuryModel> causeOfInjuryModelArrayList = new ArrayList<>();
    private ReportOfAdapter reportOfAdapter;
    private CauseOfInjuryAdapter causeOfInjuryAdapter;
    private EditText editTextDescription;
    /**
     * Holds the moment the view was created. The date picker callback moves its year, month and
     * day to each picked date, even a refused future one, and the next date picker opens on those
     * fields; its hour and minute are never changed.
     */
    private Calendar incidentCalendar;
    /**
     * strCurrentDate and strCurrentTime hold the accepted incident date (dd/MM/yyyy) and time
     * (HH:mm) that go into the model. strSelectedDate holds a picked date until a time is chosen.
     * strTodayDate is used only to build dateToday.
     */
    private String strTodayDate, strCurrentDate, strCurrentTime, strSelectedDate, colorTheme;
    SimpleDateFormat simpleDateFormat, simpleTimeFormat;
    /**
     * Both are parsed from dd/MM/yyyy text, so they carry midnight and compare by calendar day
     * only.
     */
    private Date dateIncident, dateToday;
    private int incidentMonth;
    private int mHour, mMinute;
    private CreateIncidentReportingModel createIncidentReportingModel;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;
    /**
     * Elapsed-realtime stamp of the last accepted tap on the incident date view, used to drop a
     * further tap within one second.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        view = inflater.inflate(R.layout.fragment_create_incident_reporting_tab_two_screen, container, false);
        fragmentManager = getActivity().getSupportFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        incidentCalendar = Calendar.getInstance();
        //Model
        spcl_application = (SPCL_Application) getActivity().getApplication();
        // The same model instance comes from the application object, so values written here can be
        // read outside this fragment; this registration is paired with the deleteObserver in
        // onDestroyView.
        createIncidentReportingModel = spcl_application.getCreateIncidentReportingModel();
        createIncidentReportingModel.addObserver(this);
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        // Each list is replaced by the database result only when that result is non-null and
        // non-empty; otherwise the empty list from the field declaration stays and its spinner
        // shows no entries. Each check queries the database twice.
        if (spcl_databaseHandler.getAllReportOf() != null && spcl_databaseHandler.getAllReportOf().size() > 0) {
            reportOfModelArrayList = (ArrayList<ReportOfModel>) spcl_databaseHandler.getAllReportOf();
        }
        if (spcl_databaseHandler.getAllInjuryCause() != null && spcl_databaseHandler.getAllInjuryCause().size() > 0) {
            causeOfInjuryModelArrayList = (ArrayList<CauseOfInjuryModel>) spcl_databaseHandler.getAllInjuryCause();
        }
        // initializeUI has to run before applyTheme, because applyTheme tints the two date views
        // that initializeUI looks up.
        initializeUI();
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the observer here stops the application-held model from keeping a reference to
        // this fragment once its view is gone.
        createIncidentReportingModel.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {
        // The date pattern is used both to display and to parse, and it must match the
        // day/month/year text built in the date picker callback for parsing there to work.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        simpleTimeFormat = new SimpleDateFormat("HH:mm");
        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);
        customTextViewReportDateLabel = (CustomTextView) view.findViewById(R.id.textView_Incident_Reporting_Non_Changable_Date_Label);
        customTextViewReportOfLabel = (CustomTextView) view.findViewById(R.id.textView_Report_Of_Label);
        customTextViewReportOfLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk((customTextViewReportOfLabel.getText().toString().trim())));
        customTextViewCauseOfInjury = (CustomTextView) view.findViewById(R.id.textView_Cause_Of_Injury_Label);
        customTextViewCauseOfInjury.setText(spcl_universalFunctions.setCompulsoryAsterisk(customTextViewCauseOfInjury.getText().toString().trim()));
        textViewReportingDate = (TextView) view.findViewById(R.id.textView_Incident_Reporting_Non_Changable_Date_Value);
        textViewReportingDate.setText(simpleDateFormat.format(incidentCalendar.getTime()));
        textViewIncidentDateTimeLabel = (CustomTextView) view.findViewById(R.id.textView_Incident_Date_Time_Label);
        textViewIncidentDateTimeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewIncidentDateTimeLabel.getText().toString().trim()));
        // Date and time start at the creation moment, so hiding the tab without picking anything
        // stores that moment as the incident date and time.
        strCurrentDate = simpleDateFormat.format(incidentCalendar.getTime());
        strCurrentTime = simpleTimeFormat.format(incidentCalendar.getTime());
        strTodayDate = simpleDateFormat.format(incidentCalendar.getTime());
        try {
            // Formatting and then parsing drops the time of day, leaving today at midnight, which
            // lets the later check accept any time on today's date.
            dateToday = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        textViewIncidentDateTime = (CustomTextView) view.findViewById(R.id.textView_Incident_Date_Time_Value);
        textViewIncidentDateTime.setText(strCurrentDate + " " + strCurrentTime);
        textViewIncidentDateTime.setOnClickListener(this);
        spinnerReportOf = (Spinner) view.findViewById(R.id.spinner_ReportOf);
        // Both spinners use the same row layout and text view id. Each adapter is built over the
        // same list that setUserVisibleHint indexes by selected position, so spinner positions and
        // list indexes line up.
        reportOfAdapter = new ReportOfAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, reportOfModelArrayList);
        spinnerReportOf.setAdapter(reportOfAdapter);
        spinnerCauseOfInjury = (Spinner) view.findViewById(R.id.spinner_Cause_of_Injury);
        causeOfInjuryAdapter = new CauseOfInjuryAdapter(getActivity(), R.layout.spinner_dropdown_row_item, R.id.textView_Training_Type_Value, causeOfInjuryModelArrayList);
        spinnerCauseOfInjury.setAdapter(causeOfInjuryAdapter);
    }

    /**
     * Appends six fixed report-of entries, each with ID "1", to the list that the spinner adapter
     * was built over.
     */
    private void addReportOf() {
        ReportOfModel reportOfModel = new ReportOfModel();
        reportOfModel.setReportOfID("1");
        reportOfModel.setReportOfName("Near Miss");
        reportOfModelArrayList.add(reportOfModel);
        reportOfModel = new ReportOfModel();
        reportOfModel.setReportOfID("1");
        reportOfModel.setReportOfName("Environmental Incident");
        reportOfModelArrayList.add(reportOfModel);
        reportOfModel = new ReportOfModel();
        reportOfModel.setReportOfID("1");
        reportOfModel.setReportOfName("Death");
        reportOfModelArrayList.add(reportOfModel);
        reportOfModel = new ReportOfModel();
        reportOfModel.setReportOfID("1");
        reportOfModel.setReportOfName("Loss Time");
        reportOfModelArrayList.add(reportOfModel);
        reportOfModel = new ReportOfModel();
        reportOfModel.setReportOfID("1");
        reportOfModel.setReportOfName("Dr. Visit Only");
        reportOfModelArrayList.add(reportOfModel);
        reportOfModel = new ReportOfModel();
        reportOfModel.setReportOfID("1");
        reportOfModel.setReportOfName("First Aid Only");
        reportOfModelArrayList.add(reportOfModel);
    }

    /**
     * Appends four fixed cause-of-injury entries, each with ID "1", to the list behind the
     * cause-of-injury spinner.
     */
    private void addCauseOfInjuries() {
        CauseOfInjuryModel causeOfInjuryModel = new CauseOfInjuryModel();
        causeOfInjuryModel.setCauseOfInjuryID("1");
        causeOfInjuryModel.setCauseOfInjuryName("Unsafe Act");
        causeOfInjuryModelArrayList.add(causeOfInjuryModel);
        causeOfInjuryModel = new CauseOfInjuryModel();
        causeOfInjuryModel.setCauseOfInjuryID("1");
        causeOfInjuryModel.setCauseOfInjuryName("Failure To Use PPE");
        causeOfInjuryModelArrayList.add(causeOfInjuryModel);
        causeOfInjuryModel = new CauseOfInjuryModel();
        causeOfInjuryModel.setCauseOfInjuryID("1");
        causeOfInjuryModel.setCauseOfInjuryName("Unsafe Conditions");
        causeOfInjuryModelArrayList.add(causeOfInjuryModel);
        causeOfInjuryModel = new CauseOfInjuryModel();
        causeOfInjuryModel.setCauseOfInjuryID("1");
        causeOfInjuryModel.setCauseOfInjuryName("Failure To Observer Safety Rules");
        causeOfInjuryModelArrayList.add(causeOfInjuryModel);
    }

    /**
     * Changes made to the shared model elsewhere leave this tab's views as they are.
     */
    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Values are pushed to the model when the tab is hidden, not when it is shown. The null
        // checks skip the copy when the hint arrives before onCreateView has set the model.
        if (!isVisibleToUser) {
            if (spcl_application != null && createIncidentReportingModel != null) {
                //Report of ID
                if (spcl_databaseHandler.getAllReportOf().size() > 0) {
                    // The database row count, not the list size, picks this branch. The spinner's
                    // selected position indexes reportOfModelArrayList, so position 2 gives the
                    // third loaded entry's ID and name.
                    createIncidentReportingModel.setReportOfID(reportOfModelArrayList.get(spinnerReportOf.getSelectedItemPosition()).getReportOfID());
                    createIncidentReportingModel.setReportOfName(reportOfModelArrayList.get(spinnerReportOf.getSelectedItemPosition()).getReportOfName());
                } else {
                    // With no rows in the database, empty strings are stored in place of an ID and
                    // name.
                    createIncidentReportingModel.setReportOfID("");
                    createIncidentReportingModel.setReportOfName("");
                }
                //Cause of Injury ID
                if (spcl_databaseHandler.getAllInjuryCause().size() > 0) {
                    // Same lookup as above, against the cause-of-injury list and its spinner.
                    createIncidentReportingModel.setCauseOfInjuryID(causeOfInjuryModelArrayList.get(spinnerCauseOfInjury.getSelectedItemPosition()).getCauseOfInjuryID());
                    createIncidentReportingModel.setCauseOfInjuryName(causeOfInjuryModelArrayList.get(spinnerCauseOfInjury.getSelectedItemPosition()).getCauseOfInjuryName());
                } else {
                    createIncidentReportingModel.setCauseOfInjuryID("");
                    createIncidentReportingModel.setCauseOfInjuryName("");
                }
                // These two values are read from the views, while the separate date and time below
                // come from the fields the pickers set; both hold the same accepted value.
                createIncidentReportingModel.setIncidentReportDate(textViewReportingDate.getText().toString().trim());
                createIncidentReportingModel.setIncidentDateTime(textViewIncidentDateTime.getText().toString().trim());
                //Date & Time
                createIncidentReportingModel.setIncidentDate(strCurrentDate);
                createIncidentReportingModel.setIncidentTime(strCurrentTime);
                //Description
                createIncidentReportingModel.setDescription(editTextDescription.getText().toString().trim());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_Incident_Date_Time_Value:
                //prevent double taps
                if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) {
                    // A tap within 1000 ms of the last accepted one is ignored. For example, taps
                    // at 5000 and 5600 ms open one dialog, and a third at 6100 ms opens another,
                    // since the stamp moves only on accepted taps.
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The picker opens on incidentCalendar's year, month and day, which is today on
                // first use and the last picked date after that.
                new DatePickerDialog(getActivity(), incidentDate, incidentCalendar.get(Calendar.YEAR), incidentCalendar.get(Calendar.MONTH), (incidentCalendar.get(Calendar.DATE))).show();
                break;
        }
    }

    DatePickerDialog.OnDateSetListener incidentDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Calendar months are zero-based, so one is added for the text. For example,
            // dayOfMonth 5 and monthOfYear 2 give "05/03/" followed by the year.
            incidentMonth = monthOfYear + 1;
            incidentCalendar.set(Calendar.YEAR, year);
            incidentCalendar.set(Calendar.MONTH, monthOfYear);
            incidentCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day = (dayOfMonth < 10 ? "0" : "") + dayOfMonth;
            String month = (incidentMonth < 10 ? "0" : "") + incidentMonth;
            strSelectedDate = day + "/" + month + "/" + year;
            try {
                dateIncident = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // dateIncident and dateToday are both at midnight, so any time on today's date passes
            // and only later days are refused.
            if (dateIncident.before(dateToday) || dateIncident.equals(dateToday)) {
                // The date is kept only once a time is chosen, so cancelling the time picker
                // leaves strCurrentDate and the shown text on the old date.
                // The time picker starts at the hour and minute taken in onCreateView. Picking a
                // date never changes them.
                mHour = incidentCalendar.get(Calendar.HOUR_OF_DAY);
                mMinute = incidentCalendar.get(Calendar.MINUTE);
                // The last argument asks for a 12-hour clock display; onTimeSet still receives
                // hourOfDay from 0 to 23.
                TimePickerDialog incidentTimePickerDialog = new TimePickerDialog(getActivity(), incidentTime, mHour, mMinute, false);
                incidentTimePickerDialog.show();
            } else {
                // A refused date leaves strCurrentDate and the shown text unchanged, although
                // incidentCalendar already holds it.
                new GlobalToast().showToastMessage(getActivity(), "Incident date should not be grater than today's date");
            }
        }
    };

    public TimePickerDialog.OnTimeSetListener incidentTime = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            // Hours and minutes are zero-padded to two digits to match HH:mm. For example, 9 and 5
            // give "09:05".
            String hour = (hourOfDay < 10 ? "0" : "") + hourOfDay;
            String min = (minute < 10 ? "0" : "") + minute;
            strCurrentTime = hour + ":" + min;
            // Only at this point does a picked date become the incident date, together with its
            // time.
            strCurrentDate = strSelectedDate;
            // The combined text is updated here. strCurrentDate and strCurrentTime are read
            // again when the tab is hidden.
            textViewIncidentDateTime.setText(strCurrentDate + " " + strCurrentTime);
        }
    };

    /*
     * Applies the theme color to the toolbar and tints the date views' drawables
     * @param colorTheme
     */
    public void applyTheme(String colorTheme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);
        // setCompoundDrawableTintList exists from API 23, so older devices keep untinted
        // drawables. Color.parseColor throws IllegalArgumentException for a string it cannot read,
        // so colorTheme must be a valid color string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewReportingDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewIncidentDateTime.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }
}

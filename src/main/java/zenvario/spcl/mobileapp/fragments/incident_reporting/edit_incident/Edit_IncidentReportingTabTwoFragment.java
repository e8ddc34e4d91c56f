/*
 * Second tab of the edit-incident flow, showing the reporting date, incident date and time, and
 * incident details, filled from an update request model held on the application object. A flag on
 * that model decides which fields are greyed and disabled. The date-time picker runs in two steps:
 * a date picker, and then, if the day is not after today, a time picker. The time picker joins
 * both into one "dd/MM/yyyy HH:mm" string that goes to the parent fragment and onto EventBus.
 * Horizontal flings on the main containers ask the parent to show the next or previous tab, and
 * hiding the tab writes the details text back to the model.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputEditText;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.CauseOfInjuryAdapter;
import zenvario.spcl.mobileapp.adapter.IncidentReportOfAdapter;
import zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.IncidentDetailsAdapter;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.database.SPCL_DatabaseHandler;
import zenvario.spcl.mobileapp.fragments.ReadMoreDialog;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToNextFragment;
import zenvario.spcl.mobileapp.interfaces.incidentReporting.SwitchToPreviousFragment;
import zenvario.spcl.mobileapp.model.CauseOfInjuryModel;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.model.incidentReporting.IncidentReportingCreateRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.UpdateIncidentReportingRequestModel;
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.IncidentDateAndTimeDetails;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as an Observer on both request models from onCreateView until onDestroyView; the
 * parent fragment supplies tab switching and date validation through interfaces checked in
 * onAttach.
 */
public class Edit_IncidentReportingTabTwoFragment extends Fragment implements Observer, View.OnClickListener {

    /**
     * The inflated root that every findViewById here searches, so it is set in onCreateView before
     * initializeUI and onButtonClick run.
     */
    private View view;
    private RelativeLayout mainRelativeLayout;
    private LinearLayout mainViewLayout, rlCardMainTabTwoLayout;

    private FragmentManager fragmentManager;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private SPCL_DatabaseHandler spcl_databaseHandler;
    private SPCL_Application spcl_application;

    // Date & Time Format
    SimpleDateFormat simpleDateFormat, simpleTimeFormat;

    //Date , Month & Year Variable
    private String strCurrentDate, strSelectedDate, strTodayDate, strCurrentTime;
    /**
     * mHour and mMinute seed the time picker from incidentCalendar; incidentMonth holds the
     * 1-based month of the last picked date.
     */
    private int mHour, mMinute, incidentMonth;
    /**
     * One calendar serves both the initial "now" values and the pickers. onDateSet writes the
     * picked year, month and day into it, so the next date picker opens on that day, while hour
     * and minute keep their creation-time values.
     */
    private Calendar incidentCalendar;
    /**
     * Both are midnight values parsed from dd/MM/yyyy text, so comparing them compares whole days
     * only.
     */
    private Date dateIncident, dateToday;

    private LinearLayout rlCardMainLayout;
    private String incidentDetailsId;

    private LinearLayout incidentDateAndTimeLayout, incidentDetailsLayout;
    private CustomTextView customTextViewReportDateLabel;
    private TextView textViewReportingDate, textViewIncidentDateTime, textViewIncidentDateTimeLabel;
    private ScrollView scrollView;

    private Spinner spinner_incident_details;

    private CustomTextView customTextViewReportOfLabel, readMoreForIncidentDetails;
    private IncidentReportOfAdapter reportOfAdapter;
    private ArrayList<ReportOfModel> reportOfModelArrayList = new ArrayList<>();

    private TextView textViewLocationDetails;
    private TextInputEditText customEditTextIncidentDetails;

    private CustomTextView customTextViewCauseOfInjury;
    private CauseOfInjuryAdapter causeOfInjuryAdapter;
    private EditText editTextDescription;
    private ArrayList<CauseOfInjuryModel> causeOfInjuryModelArrayList = new ArrayList<>();

    private IncidentReportingCreateRequestModel incidentReportingCreateRequest;
    private Context context = getActivity();
    private IncidentDetailsAdapter incidentDetailsAdapter;
    private String colorTheme;

    private SwitchToNextFragment switchToNextFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;

    private UpdateIncidentReportingRequestModel updateIncidentReportingRequestModel;
    /**
     * Set in onAttach from the parent fragment; it receives each incident date-time string this
     * tab loads or picks.
     */
    private GetIncidentDateValueForValidation getIncidentDateValueForValidation;

    /**
     * Time of the last accepted date-time tap, from SystemClock.elapsedRealtime, which ignores
     * wall-clock changes.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();

        view = inflater.inflate(R.layout.fragment_edit_incident_reporting_tab_two, container, false);

        fragmentManager = getFragmentManager();
        spcl_application = (SPCL_Application) getActivity().getApplication();

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());

        // Read before initializeUI because setValueOnViewFromAPI fills the views from this model;
        // it comes from the application object, so other code fetching it there gets the same
        // instance.
        updateIncidentReportingRequestModel = spcl_application.getUpdateIncidentReportingRequestModel();
        updateIncidentReportingRequestModel.addObserver(this);

        incidentReportingCreateRequest = spcl_application.getIncidentReportingCreateRequestModel();
        incidentReportingCreateRequest.addObserver(this);

        // Created before initializeUI, which formats today's date and the current time from it.
        incidentCalendar = Calendar.getInstance();
        initializeUI();

        // applyTheme and onButtonClick both pass colorTheme to Color.parseColor, which throws
        // IllegalArgumentException on text it cannot read, so it is fetched first.
        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        onButtonClick();


        mainRelativeLayout = view.findViewById(R.id.mainLayout);
        // The same swipe handling goes on five nested containers, each with its own detector, so a
        // horizontal fling is caught whichever one receives the touch.
        mainRelativeLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        rlCardMainTabTwoLayout = view.findViewById(R.id.rlCardMainTabTwo);
        rlCardMainTabTwoLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        rlCardMainLayout = view.findViewById(R.id.rlCardMainLayout);
        rlCardMainLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        scrollView = view.findViewById(R.id.scrollViewTabTwo);
        scrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        mainViewLayout = view.findViewById(R.id.viewLayout);
        mainViewLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the two registrations made in onCreateView so the models, which live on the
        // application object, stop notifying a fragment whose view is gone.
        updateIncidentReportingRequestModel.deleteObserver(this);
        incidentReportingCreateRequest.deleteObserver(this);
        super.onDestroyView();
    }

    /**
     * True while the read-more dialog may open. A tap sets it false and a posted task resets it
     * 500 ms later, so repeated taps in that window open only one dialog.
     */
    boolean bottomSheetOpen = true;

    /**
     * Wires the read-more link, tinted with the theme colour, to show the full incident details
     * text in a ReadMoreDialog.
     */
    private void onButtonClick() {
        readMoreForIncidentDetails = (CustomTextView) view.findViewById(R.id.readMoreForIncidentDetails);
        readMoreForIncidentDetails.setTextColor(Color.parseColor(colorTheme));
        readMoreForIncidentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetOpen) {
                    bottomSheetOpen = false;
                    ReadMoreDialog readMoreDialog = new ReadMoreDialog();
                    Bundle bundle = new Bundle();
                    // The dialog gets the field's current text, including unsaved edits, not the
                    // value stored in the model.
                    bundle.putString("text", customEditTextIncidentDetails.getText().toString());
                    bundle.putString("title", "Incident Details");

                    readMoreDialog.setArguments(bundle);
                    readMoreDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    readMoreDialog.show(Edit_IncidentReportingTabTwoFragment.this.getFragmentManager(), " Check");

                    // The Handler is created on the click's thread, the main thread, so the reset
                    // runs there too and touches the flag from the same thread that cleared it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            bottomSheetOpen = true;
                        }
                    }, 500);
                }
            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    private void initializeUI() {
        // Both formats use the default locale and time zone. onDateSet builds text in this same
        // dd/MM/yyyy shape by hand, so it parses back with this format.
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        simpleTimeFormat = new SimpleDateFormat("HH:mm");
        // ---------- Date Of Incident ------------

        // Reporting Date Fixed Date
        customTextViewReportDateLabel = (CustomTextView) view.findViewById(R.id.textView_Incident_Reporting_Non_Changable_Date_Label);
        textViewReportingDate = (TextView) view.findViewById(R.id.textView_Incident_Reporting_Non_Changable_Date_Value);
        // Shows today only briefly: setValueOnViewFromAPI, called at the end of this method,
        // replaces it with the model's reporting date.
        textViewReportingDate.setText(simpleDateFormat.format(incidentCalendar.getTime()));

        // Incident Date & Time label
        textViewIncidentDateTimeLabel = (CustomTextView) view.findViewById(R.id.textView_Incident_Date_Time_Label);
        textViewIncidentDateTimeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewIncidentDateTimeLabel.getText().toString().trim()));

        // strCurrentDate and strCurrentTime start at now and are replaced by picked values;
        // strTodayDate keeps the creation day as the upper bound for picks.
        strCurrentDate = simpleDateFormat.format(incidentCalendar.getTime());
        strCurrentTime = simpleTimeFormat.format(incidentCalendar.getTime());
        strTodayDate = simpleDateFormat.format(incidentCalendar.getTime());
        try {
            // Parsing the formatted text drops the time of day and leaves midnight today, which
            // onDateSet compares against; if parsing fails, dateToday stays unset.
            dateToday = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        textViewIncidentDateTime = (CustomTextView) view.findViewById(R.id.textView_Incident_Date_Time_Value);

        textViewReportingDate = (TextView) view.findViewById(R.id.textView_Incident_Reporting_Non_Changable_Date_Value);

        // ---------- Incident Details ------------
        // Incident Details
        customEditTextIncidentDetails = (TextInputEditText) view.findViewById(R.id.incidentDetailsValue);
        customEditTextIncidentDetails.setHint("Incident Details");

        // View Handle for disable
        incidentDateAndTimeLayout = (LinearLayout) view.findViewById(R.id.incidentDateAndTimeLayout);
        incidentDetailsLayout = (LinearLayout) view.findViewById(R.id.incidentDetailsLayout);

        // View Value from API
        setValueOnViewFromAPI();
    }

    //Set  value to View When comes from API
    private void setValueOnViewFromAPI() {
        // When the flag is false, the reporting date and incident date-time are greyed and their
        // layout disabled, but the details text stays editable. When true, the details field and
        // its layout are disabled too.
        if (!updateIncidentReportingRequestModel.isGetAPIIsSubmittedFlagValue()) {
            String reportDateResponse = updateIncidentReportingRequestModel.getReportingDate();
            textViewReportingDate.setText(reportDateResponse);
            textViewReportingDate.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

            String strIncidentDateAPIValue = updateIncidentReportingRequestModel.getIncidentDate();
            String strIncidentTimeAPIValue = updateIncidentReportingRequestModel.getIncidentTime();
            // Joined with one space, this has the same "dd/MM/yyyy HH:mm" shape that onTimeSet
            // produces, as long as the model's date and time follow those formats.
            textViewIncidentDateTime.setText(strIncidentDateAPIValue + " " + strIncidentTimeAPIValue);
            incidentDateAndTimeLayout.setEnabled(false);
            textViewIncidentDateTime.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            // Only this branch passes the loaded value to the parent. It depends on onAttach
            // having set the callback, which Android does before onCreateView.
            getIncidentDateValueForValidation.getIncidentDateValue(strIncidentDateAPIValue + " " + strIncidentTimeAPIValue);

            String incidentDetails = updateIncidentReportingRequestModel.getIncidentDetails();
            // Both a null reference and the literal text "null" leave the field empty; any other
            // text, including an empty string, is shown as it is.
            if (incidentDetails != null) {
                if (incidentDetails.equals("null")) {
                    customEditTextIncidentDetails.setText("");
                } else {
                    customEditTextIncidentDetails.setText(updateIncidentReportingRequestModel.getIncidentDetails());
                }
            } else {
                customEditTextIncidentDetails.setText("");
            }


        } else {
            String reportDateResponse = updateIncidentReportingRequestModel.getReportingDate();
            textViewReportingDate.setText(reportDateResponse);
            textViewReportingDate.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            textViewReportingDate.setEnabled(false);

            String strIncidentDateAPIValue = updateIncidentReportingRequestModel.getIncidentDate();
            String strIncidentTimeAPIValue = updateIncidentReportingRequestModel.getIncidentTime();
            textViewIncidentDateTime.setText(strIncidentDateAPIValue + " " + strIncidentTimeAPIValue);
            incidentDateAndTimeLayout.setEnabled(false);
            textViewIncidentDateTime.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));
            textViewIncidentDateTime.setEnabled(false);

            String incidentDetails = updateIncidentReportingRequestModel.getIncidentDetails();
            if (incidentDetails != null) {
                if (incidentDetails.equals("null")) {
                    customEditTextIncidentDetails.setText("");
                } else {
                    customEditTextIncidentDetails.setText(updateIncidentReportingRequestModel.getIncidentDetails());
                }
            } else {
                customEditTextIncidentDetails.setText("");
            }

            // Disabling and greying the field keeps the details text from being edited once the
            // flag is set.
            customEditTextIncidentDetails.setEnabled(false);
            customEditTextIncidentDetails.setTextColor(requireContext().getResources().getColor(R.color.readonly_color));

            incidentDetailsLayout.setEnabled(false);
        }
    }

    /**
     * Runs before onCreateView, so all three callbacks exist when setValueOnViewFromAPI runs. The
     * parent fragment must implement all three interfaces, or attaching throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof GetIncidentDateValueForValidation) {
            getIncidentDateValueForValidation = (GetIncidentDateValueForValidation) getParentFragment();
        } else {
            throw new ClassCastException(getParentFragment().toString() + " must implement GetIncidentDateValueForValidation");
        }
        if (getParentFragment() instanceof SwitchToNextFragment) {
            switchToNextFragment = (SwitchToNextFragment) getParentFragment();
        } else {
            throw new ClassCastException(getParentFragment().toString() + " must implement SwitchToNextFragment");
        }

        if (getParentFragment() instanceof SwitchToPreviousFragment) {
            switchToPreviousFragment = (SwitchToPreviousFragment) getParentFragment();
        } else {
            throw new ClassCastException(getParentFragment().toString() + " must implement SwitchToPreviousFragment");
        }
    }

    /**
     * Implemented by the parent fragment; it receives the incident date and time as one string,
     * taken from the model or from the pickers.
     */
    public interface GetIncidentDateValueForValidation {
        void getIncidentDateValue(String strDate);
    }

    /**
     * Moves to the next tab by calling the parent; no field of this tab is inspected before
     * switching.
     */
    private void checkIfAllFieldsAreFilledForSecondPage() {
        switchToNextFragment.SwitchToNextFragment();
    }

    /**
     * On hide, passes the model's own reporting date, incident date and time back through its
     * setters and stores the field's details text, so edits reach the shared model before another
     * tab reads it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // These checks skip the copy when the hint arrives before onCreateView has set the
            // application and model fields.
            if (spcl_application != null) {
                if (updateIncidentReportingRequestModel != null) {
                    updateIncidentReportingRequestModel.setReportingDate(updateIncidentReportingRequestModel.getReportingDate());
                    updateIncidentReportingRequestModel.setIncidentDate(updateIncidentReportingRequestModel.getIncidentDate());
                    updateIncidentReportingRequestModel.setIncidentTime(updateIncidentReportingRequestModel.getIncidentTime());
                    updateIncidentReportingRequestModel.setIncidentDetails(customEditTextIncidentDetails.getText().toString());
                }
            }
        }
    }

    /**
     * Notifications from either observed model are received but change nothing on this screen.
     */
    @Override
    public void update(Observable observable, Object o) {
    }

    @Override
    public void onClick(View view) {
        // A tap within 1000 ms of the last accepted one is ignored, so one burst opens one picker.
        // For example, taps at 5000 and 5600 ms elapsed give a gap of 600, below 1000, so the
        // second one returns.
        if (view.getId() == R.id.textView_Incident_Date_Time_Value) {
            // Ignore repeated clicks within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // Opens on the day in incidentCalendar, today at first and the last picked day
            // afterwards; Calendar.MONTH is 0-based, as DatePickerDialog expects.
            DatePickerDialog incidentDatePickerDialog = new DatePickerDialog(getActivity(), incidentDate, incidentCalendar.get(Calendar.YEAR), incidentCalendar.get(Calendar.MONTH), incidentCalendar.get(Calendar.DAY_OF_MONTH));
            incidentDatePickerDialog.show();
        }
    }

    /**
     * Side Swipe for that specific fragment
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {

        /**
         * Turns raw touches into fling callbacks: a left fling asks for the next tab, and a right
         * fling for the previous one.
         */
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        public void onSwipeLeft() {
            checkIfAllFieldsAreFilledForSecondPage();
        }

        /**
         * onAttach either sets this field or throws, so by the time a fling arrives it is set.
         */
        public void onSwipeRight() {
            if (switchToPreviousFragment != null) {
                switchToPreviousFragment.SwitchToPreviousFragment();
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns whether the detector consumed the event. Because onDown returns true, a
            // gesture started on these containers keeps feeding this detector.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * Thresholds are in raw pixels and pixels per second, not density-independent units,
             * so a swipe needs less finger travel on a denser screen.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            /**
             * Claiming the gesture at touch-down is what lets GestureDetector later report the
             * fling.
             */
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling with a missing start or end event is ignored.
                if (e1 == null || e2 == null) return false;
                boolean result = false;
                float distanceX = e2.getX() - e1.getX();
                float distanceY = e2.getY() - e1.getY();
                // Example: down at x=300, y=200 and up at x=150, y=230 with velocityX -800 gives
                // distanceX -150 and distanceY 30. Since 150 beats 30 and 100, and 800 beats 100,
                // the negative sign makes it a left swipe to the next tab; mostly vertical or
                // short flings return false.
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (distanceX > 0) {
                        onSwipeRight();
                        Log.d("onSwipeRight", "onSwipeRight");
                    } else {
                        onSwipeLeft();
                        Log.d("onSwipeRight", "onSwipeLeft");
                    }
                    result = true;
                }
                return result;
            }

        }
    }

    // Incident Date and Time picker
    @SuppressLint("SimpleDateFormat")
    DatePickerDialog.OnDateSetListener incidentDate = new DatePickerDialog.OnDateSetListener() {

        // Receives the picked day, with the month 0-based as DatePicker reports it.
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            // Example: dayOfMonth 5 and monthOfYear 2 give day "05" and month "03", so
            // strSelectedDate becomes "05/03/" followed by the year.
            incidentMonth = monthOfYear + 1;
            incidentCalendar.set(Calendar.YEAR, year);
            incidentCalendar.set(Calendar.MONTH, monthOfYear);
            incidentCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String day = (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
            String month = (incidentMonth < 10 ? "0" + incidentMonth : "" + incidentMonth);

            strSelectedDate = day + "/" + month + "/" + year;

            // To handle selected date
            try {
                // Parsed with the same pattern as dateToday, so both are midnight values and
                // compare by day.
                dateIncident = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            /**
             * A date after today is rejected; otherwise the time picker is shown.
             */
            if (dateIncident.before(dateToday) || dateIncident.equals(dateToday)) {
                // Reached only for today or an earlier day, so a future pick leaves strCurrentDate
                // and the shown text unchanged and shows a toast instead.
                strCurrentDate = strSelectedDate;
                // Hour and minute come from incidentCalendar, which onDateSet never changes, so
                // the time picker opens at the creation time. Passing false for 24-hour view shows
                // a 12-hour clock, but onTimeSet still gets hourOfDay from 0 to 23.
                mHour = incidentCalendar.get(Calendar.HOUR_OF_DAY);
                mMinute = incidentCalendar.get(Calendar.MINUTE);
                // Launch Time Picker Dialog
                TimePickerDialog incidentTimePickerDialog = new TimePickerDialog(getActivity(),
                        incidentTime, mHour, mMinute, false);
                incidentTimePickerDialog.show();
            } else {
                new GlobalToast().showToastMessage(getActivity(), "Incident date should not be grater than today's date");
            }

        }
    };

    // Get Current Time for Incident Date
    public TimePickerDialog.OnTimeSetListener incidentTime = new TimePickerDialog.OnTimeSetListener() {
        // Zero-pads both parts into "HH:mm", so hourOfDay 9 and minute 7 give "09:07". The time is
        // not compared with now, so a later hour on today's date is accepted.
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

            String minuteString = "";
            String hourString = "";

            hourString = (hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay);
            minuteString = (minute < 10 ? "0" + minute : "" + minute);

            strCurrentTime = hourString + ":" + minuteString;
            textViewIncidentDateTime.setText(strCurrentDate + " " + strCurrentTime);
            // The combined value goes out twice: posted on the default EventBus to any subscriber
            // of IncidentDateAndTimeDetails, and passed straight to the parent through its
            // callback.
            EventBus.getDefault().post(new IncidentDateAndTimeDetails(strCurrentDate + " " + strCurrentTime));
            getIncidentDateValueForValidation.getIncidentDateValue(strCurrentDate + " " + strCurrentTime);
            textViewIncidentDateTime.setText(strCurrentDate + " " + strCurrentTime);
        }
    };

    /**
     * Colours the toolbar, and on API 23 and above, where setCompoundDrawableTintList exists,
     * tints both date views' icons with the theme colour. It runs after initializeUI because it
     * uses those views.
     */
    public void applyTheme(String theme) {
        spcl_universalFunctions.toolBarBgColor(getActivity(), theme);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            textViewReportingDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            textViewIncidentDateTime.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(theme)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}

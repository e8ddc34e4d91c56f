/*
 * Runs the second page of an incident report form. It shows today's date as the reporting date and
 * lets the user pick the incident date and then the time, neither of which may be later than now.
 * Each picked date goes to the parent fragment through GetIncidentDateValueForValidation. An
 * accepted date and time is shown on screen and posted on the EventBus. A left swipe checks the
 * date and moves to the next page, and a right swipe moves back. When the page becomes invisible,
 * the entered values are copied into the shared request model held by the application object.
 */
package zenvario.spcl.mobileapp.fragments.incident_reporting.add_incident;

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
import zenvario.spcl.mobileapp.model.incidentReporting.event.data.IncidentDateAndTimeDetails;
import zenvario.spcl.mobileapp.observers.safety.incident_reporting.create.CreateIncidentReportingModel;
import zenvario.spcl.mobileapp.ui.view.CustomEditText;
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

public class CreateIncidentReportingTabTwoFragment extends Fragment implements Observer, View.OnClickListener {

    private String incidentDetailsId;
    private int incidentMonth;
    private Date dateIncident;
    private IncidentReportingCreateRequestModel incidentReportingCreateRequest;
    private SPCL_Application spcl_application;
    private RelativeLayout mainRelativeLayout;
    private LinearLayout rlCardMainTabTwoLayout;
    private ScrollView scrollView;
    private LinearLayout cardLayout;
    private LinearLayout viewLayout;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private CreateIncidentReportingModel createIncidentReportingModel;

    private GetIncidentDateValueForValidation getIncidentDateValueForValidation;

    private SwitchToNextFragment switchToNextFragment;
    private SwitchToPreviousFragment switchToPreviousFragment;

    private CustomTextView customTextViewCauseOfInjury;
    private CustomEditText incidentDetailsValue;
    private CustomTextView customTextViewReportOfLabel;

    private View view;

    /**
     * Holds the value getActivity() returns while the fragment is being constructed; the rest of
     * the class calls getActivity() or getContext() directly.
     */
    private Context context = getActivity();

    private TextView textViewReportingDate, textViewIncidentDateTimeLabel, textViewIncidentDateTime;

    private CustomTextView customTextViewReportDateLabel;
    private TextInputEditText customEditTextIncidentDetails;

    private EditText editTextDescription;

    private SPCL_DatabaseHandler spcl_databaseHandler;

    private Date currentDate;
    private ArrayList<ReportOfModel> reportOfModelArrayList = new ArrayList<>();

    private ArrayList<CauseOfInjuryModel> causeOfInjuryModelArrayList = new ArrayList<>();
    SimpleDateFormat simpleDateFormat, simpleTimeFormat;
    private Calendar incidentCalendar;
    private String strCurrentDate, strTodayDate;
    private String strCurrentTime;
    private String strSelectedDate;
    private Date dateToday;

    private FragmentManager fragmentManager;
    /**
     * True when the picked incident day is not before today, which makes onTimeSet reject times
     * later than the current clock time.
     */
    private boolean isTodayDateSelected = true;
    private int mHour, mMinute;

    private String colorTheme;
    private IncidentReportOfAdapter reportOfAdapter;
    private CauseOfInjuryAdapter causeOfInjuryAdapter;
    private IncidentDetailsAdapter incidentDetailsAdapter;
    private Spinner spinner_incident_details;
    /**
     * Time of the last accepted tap on the date/time value, taken from
     * SystemClock.elapsedRealtime(), used by onClick to ignore repeat taps within one second.
     */
    private long mLastClickTime = 0;
    /**
     * Stays false for 500 ms after the read-more dialog opens, so a burst of taps opens only one
     * dialog.
     */
    private Boolean openBottomSheet = true;

    private TextView readMoreForIncidentDetails;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();


        // Inflate the layout for this fragment
        view = inflater
                .inflate(R.layout.fragment_create_incident_reporting_tab_two, container, false);
        fragmentManager = getFragmentManager();
        spcl_databaseHandler = new SPCL_DatabaseHandler(getActivity());
        incidentCalendar = Calendar.getInstance();


        spcl_application = ((SPCL_Application) getActivity().getApplication());
        createIncidentReportingModel = spcl_application.getCreateIncidentReportingModel();
        // Both models come from the application object, so the observer registrations here are
        // removed in onDestroyView to keep the models from holding this fragment after its view is
        // gone.
        createIncidentReportingModel.addObserver(this);


        incidentReportingCreateRequest = spcl_application.getIncidentReportingCreateRequestModel();
        incidentReportingCreateRequest.addObserver(this);

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());


        // Has to run before applyTheme and clickListenerOnReadMore, because those use the views
        // looked up here. It also calls the parent interface, which onAttach has already set
        // because onAttach runs before onCreateView.
        initializeUI();


        colorTheme = spcl_universalFunctions.globalTheme();
        applyTheme(colorTheme);
        clickListenerOnReadMore();


        // The same kind of swipe listener goes on every container, each with its own
        // GestureDetector, so a horizontal fling over any of these views changes the page.
        mainRelativeLayout = (RelativeLayout) view.findViewById(R.id.mainLayout);
        mainRelativeLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        rlCardMainTabTwoLayout = (LinearLayout) view.findViewById(R.id.rlCardMainTabTwo);
        rlCardMainTabTwoLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        scrollView = (ScrollView) view.findViewById(R.id.scrollViewTabTwo);
        scrollView.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        cardLayout = (LinearLayout) view.findViewById(R.id.cardLayout);
        cardLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));

        viewLayout = (LinearLayout) view.findViewById(R.id.viewLayout);
        viewLayout.setOnTouchListener(new OnSwipeTouchListener(getActivity()));


        return view;
    }

    @Override
    public void onDestroyView() {
        createIncidentReportingModel.deleteObserver(this);
        incidentReportingCreateRequest.deleteObserver(this);
        super.onDestroyView();
    }

    private void initializeUI() {
        // Both formats use the default locale and only need to round-trip the strings this class
        // builds, such as "07/03/yyyy" and "09:05".
        simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        simpleTimeFormat = new SimpleDateFormat("HH:mm");

        editTextDescription = (EditText) view.findViewById(R.id.editText_Description);

        customTextViewReportDateLabel = (CustomTextView) view.findViewById(R.id.textView_Incident_Reporting_Non_Changable_Date_Label);

        textViewReportingDate = (TextView) view.findViewById(R.id.textView_Incident_Reporting_Non_Changable_Date_Value);
        textViewReportingDate.setText(simpleDateFormat.format(incidentCalendar.getTime()));

        textViewIncidentDateTimeLabel = (CustomTextView) view.findViewById(R.id.textView_Incident_Date_Time_Label);
        textViewIncidentDateTimeLabel.setText(spcl_universalFunctions.setCompulsoryAsterisk(textViewIncidentDateTimeLabel.getText().toString().trim()));

        // strCurrentDate and strCurrentTime hold the last accepted incident date and time; they
        // start at the moment the view was created.
        strCurrentDate = simpleDateFormat.format(incidentCalendar.getTime());
        strCurrentTime = simpleTimeFormat.format(incidentCalendar.getTime());

        //Incident Date Control
        strTodayDate = simpleDateFormat.format(incidentCalendar.getTime());
        try {
            dateToday = simpleDateFormat.parse(strTodayDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        textViewIncidentDateTime = (CustomTextView) view.findViewById(R.id.textView_Incident_Date_Time_Value);
        textViewIncidentDateTime.setText(strCurrentDate + " " + strCurrentTime);
        textViewIncidentDateTime.setOnClickListener(this);

        try {
            // At first dateIncident equals dateToday, so the Next check passes until a different
            // day is picked.
            dateIncident = simpleDateFormat.parse(strCurrentDate);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // Sends the parent the starting date pair, so it has values before the user opens any
        // picker.
        getIncidentDateValueForValidation.getIncidentDateValue(dateIncident, dateToday);


        textViewReportingDate = (TextView) view.findViewById(R.id.textView_Incident_Reporting_Non_Changable_Date_Value);


        customEditTextIncidentDetails = (TextInputEditText) view.findViewById(R.id.incidentDetailsValue);
        customEditTextIncidentDetails.setHint("Incident Details");

        readMoreForIncidentDetails = (TextView) view.findViewById(R.id.readMoreForIncidentDetails);
    }

    private void checkIfAllFieldsAreFilledForSecondPage() {

        // Succeeds only if the incident day is today or earlier; on failure the toast is shown and
        // the page does not change.
        boolean dateCheckOfIncident = validateFieldOnNextButtonClick(dateIncident, dateToday, "Incident date should not be grater than today's date");

        if (dateCheckOfIncident) {
            switchToNextFragment.SwitchToNextFragment();
        }
    }

    private boolean validateFieldOnNextButtonClick(Date incidentDate, Date todayDate, String message) {
        // Fails only when incidentDate is strictly after todayDate. Both are midnight values, so
        // any day up to and including today passes.
        if(!(incidentDate.before(todayDate)) && !(incidentDate.equals(todayDate))) {

            new GlobalToast().showToastMessage(getActivity(), message);

            return false;
        }

        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment has to implement all three callback interfaces; attaching under any
        // other parent throws a ClassCastException.
        if (getParentFragment() instanceof GetIncidentDateValueForValidation) {
            getIncidentDateValueForValidation = (GetIncidentDateValueForValidation) (getParentFragment());
        } else {
            throw new ClassCastException(getParentFragment().toString() + " must implement GetIncidentDateValueForValidation");
        }

        if (getParentFragment() instanceof SwitchToNextFragment) {
            switchToNextFragment = (SwitchToNextFragment) (getParentFragment());
        } else {
            throw new ClassCastException(getParentFragment().toString() + " must implement SwitchToNextFragment");
        }

        if (getParentFragment() instanceof SwitchToPreviousFragment) {
            switchToPreviousFragment = (SwitchToPreviousFragment) (getParentFragment());
        } else {
            throw new ClassCastException(getParentFragment().toString() + " must implement SwitchToPreviousFragment");
        }
    }

    /**
     * Both observed models call this method, but it ignores every notification.
     */
    @Override
    public void update(Observable observable, Object o) {

    }


    public interface GetIncidentDateValueForValidation {
        void getIncidentDateValue(Date incidentDate, Date todayDate);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The tab host calls this with false when the page is swiped away or another tab is
        // selected.
        if (!isVisibleToUser) // If we are becoming invisible, then...
        {
            // save the entered values into the request model
            if (spcl_application != null) {

                if (incidentReportingCreateRequest != null) {
                    // Stores the value shown on screen, which is the formatted date of the day the
                    // view was created.
                    incidentReportingCreateRequest.setReportingDate(textViewReportingDate.getText().toString().trim());
                    // Stores only the last accepted date and time. A day picked whose time was
                    // then rejected or cancelled is not saved here.
                    incidentReportingCreateRequest.setIncidentDate(strCurrentDate);
                    incidentReportingCreateRequest.setIncidentTime(strCurrentTime);

                    incidentReportingCreateRequest.setIncidentDetails(customEditTextIncidentDetails.getText().toString());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textView_Incident_Date_Time_Value) {

            // Taps that come less than 1000 ms after the last accepted tap are dropped, so two
            // pickers cannot stack up.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The dialog opens on incidentCalendar's day, and onDateSet updates that day, so
            // reopening shows the last picked day.
            DatePickerDialog incidentDatePickerDialog = new DatePickerDialog(getActivity(), incidentDate, incidentCalendar.get(Calendar.YEAR), incidentCalendar.get(Calendar.MONTH), incidentCalendar.get(Calendar.DAY_OF_MONTH));
            DatePicker datePicker = incidentDatePickerDialog.getDatePicker();
            // Setting the maximum date to the current moment greys out future days, so onDateSet
            // only ever receives today or an earlier day.
            long maxdate = Calendar.getInstance().getTimeInMillis();
            datePicker.setMaxDate(maxdate);
            incidentDatePickerDialog.show();
        }
    }

    DatePickerDialog.OnDateSetListener incidentDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // DatePicker months start at 0, so the month index is moved to 1–12 before it is
            // formatted.
            incidentMonth = monthOfYear + 1;
            incidentCalendar.set(Calendar.YEAR, year);
            incidentCalendar.set(Calendar.MONTH, monthOfYear);
            incidentCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String strDay = "", strMonth = "";
            // Pads to two digits to match dd/MM/yyyy. For example, day 7 with monthOfYear 10 gives
            // "07" and "11".
            if (dayOfMonth < 10) {
                strDay = "0" + dayOfMonth;
            } else {
                strDay = "" + dayOfMonth;
            }

            if (incidentMonth < 10) {
                strMonth = "0" + incidentMonth;
            } else {
                strMonth = "" + incidentMonth;
            }

            // Incident
            strSelectedDate = strDay + "/" + strMonth + "/" + year;

            try {
                // Parsing the built string gives midnight of the picked day, so it compares
                // directly with dateToday.
                dateIncident = simpleDateFormat.parse(strSelectedDate);
            } catch (ParseException e) {
                e.printStackTrace();

            }

            // The parent receives the new date right away, before any time is chosen, even if the
            // time is later rejected or the dialog is cancelled.
            getIncidentDateValueForValidation.getIncidentDateValue(dateIncident, dateToday);

            // Since future days cannot be picked, this stays true only when today itself is
            // chosen.
            isTodayDateSelected = true;
            if (dateIncident.before(dateToday)) {
                isTodayDateSelected = false;
            }

            // strCurrentDate takes the picked day, and the displayed text changes, only once
            // onTimeSet accepts a time.
            if ((dateIncident.before(dateToday)) || (dateIncident.equals(dateToday))) {

                // onDateSet only sets the year, month and day on incidentCalendar, so the time
                // picker opens at the hour and minute the view was created.
                mHour = incidentCalendar.get(Calendar.HOUR_OF_DAY);
                mMinute = incidentCalendar.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                        incidentTime, mHour, mMinute, true);
                timePickerDialog.show();
            }
        }
    };

    public TimePickerDialog.OnTimeSetListener incidentTime = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            // The current time is read when the user confirms, not when the dialog opens, so a
            // dialog left open for a while still compares against the real time.
            Calendar cal = Calendar.getInstance();
            int hourNow = cal.get(Calendar.HOUR_OF_DAY);
            int minuteNow = cal.get(Calendar.MINUTE);

            String strHour = "";
            String strMin = "";

            if (hour < 10) {
                strHour = "0" + hour;
            } else {
                strHour = "" + hour;
            }


            if (minute < 10) {
                strMin = "0" + minute;
            } else {
                strMin = "" + minute;
            }

            if (isTodayDateSelected) {
                // Parsing the padded strings gives back the same values as hour and minute; "09"
                // becomes 9.
                int selectedHour = Integer.parseInt(strHour);
                int selectedMinute = Integer.parseInt(strMin);
                // A time later than now is rejected. If the time is now 14:30, then 14:30 and
                // 13:59 are accepted and 14:31 is rejected.
                if ((selectedHour < hourNow) || (selectedHour == hourNow && selectedMinute <= minuteNow))
                {
                    // strSelectedDate becomes the confirmed date only here, together with the
                    // time; on rejection the displayed text and both strings keep their earlier
                    // values.
                    strCurrentDate = strSelectedDate;
                    strCurrentTime = strHour + ":" + strMin;
                    textViewIncidentDateTime.setText(strCurrentDate + " " + strCurrentTime);

                    // Sends the combined "dd/MM/yyyy HH:mm" string to any EventBus subscribers of
                    // IncidentDateAndTimeDetails.
                    EventBus.getDefault().post(new IncidentDateAndTimeDetails(strCurrentDate + " " + strCurrentTime));

                } else {
                    new GlobalToast().showToastMessage(getContext(), "Incident time should not be greater than current time");
                }

            } else {
                // For a day before today, any time of day is accepted.
                strCurrentDate = strSelectedDate;
                strCurrentTime = strHour + ":" + strMin;
                textViewIncidentDateTime.setText(strCurrentDate + " " + strCurrentTime);

                EventBus.getDefault().post(new IncidentDateAndTimeDetails(strCurrentDate + " " + strCurrentTime));
            }

        }
    };

    /**
     * This is an inner class, not a static one, so its swipe handlers can reach the fragment's
     * navigation callbacks and validation.
     */
    private class OnSwipeTouchListener implements View.OnTouchListener {
        private final GestureDetector gestureDetector;

        public OnSwipeTouchListener(Context ctx) {
            gestureDetector = new GestureDetector(ctx, new GestureListener());
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns whatever the detector reports. onDown returning true keeps the detector
            // receiving the rest of the gesture, which onFling depends on.
            return gestureDetector.onTouchEvent(event);
        }

        private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

            /**
             * The distance threshold is in pixels and the velocity threshold in pixels per second;
             * a fling must pass both.
             */
            private static final int SWIPE_DISTANCE_THRESHOLD = 100;
            private static final int SWIPE_VELOCITY_THRESHOLD = 100;

            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean result = false;
                // The first event can be null when the gesture's down event was not delivered to
                // this detector, so such a fling is ignored.
                if (e1 != null && e2 != null) {
                    float distanceX = e2.getX() - e1.getX();
                    float distanceY = e2.getY() - e1.getY();
                    // Horizontal movement must be larger than vertical movement, so vertical
                    // scrolling of the ScrollView does not change pages. For example, dx -150, dy
                    // 40 and velocityX -800 count as a left swipe, while dx 80 is ignored.
                    if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        // A positive distance means the finger moved right, which goes to the
                        // previous page.
                        if (distanceX > 0) {
                            onSwipeRight();
                            Log.d("onSwipeRight", "onSwipeRight");
                        } else {
                            onSwipeLeft();
                            Log.d("onSwipeRight", "onSwipeLeft");
                        }
                        result = true;
                    }
                }
                return result;
            }
        }

        public void onSwipeRight() {
            // The null check covers a fling that arrives before onAttach has set the callback.
            if (switchToPreviousFragment != null) {
                switchToPreviousFragment.SwitchToPreviousFragment();
            }
        }

        public void onSwipeLeft() {

            // Going forward depends on date validation, while going back is always allowed.
            checkIfAllFieldsAreFilledForSecondPage();

        }

    }

    /**
     * colorTheme has to be a string that Color.parseColor accepts; otherwise it throws
     * IllegalArgumentException.
     */
    public void applyTheme(String colorTheme) {

        spcl_universalFunctions.toolBarBgColor(getActivity(), colorTheme);

        // setCompoundDrawableTintList only exists from API 23 onward, so older devices keep the
        // icons' default tint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewReportingDate.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textViewIncidentDateTime.setCompoundDrawableTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        readMoreForIncidentDetails.setTextColor(Color.parseColor(colorTheme));


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void clickListenerOnReadMore() {
        // Shows the read-more link and sets what happens when it is tapped.
        readMoreForIncidentDetails.setVisibility(View.VISIBLE);
        readMoreForIncidentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ignore repeated taps until the dialog has had time to open
                if (openBottomSheet) {
                    openBottomSheet = false;
                    ReadMoreDialog dialogFragment = new ReadMoreDialog();

                    Bundle args = new Bundle();
                    // Sends the current text of the details field, so the dialog shows what has
                    // been typed at the moment of the tap.
                    args.putString("text", customEditTextIncidentDetails.getText().toString());
                    args.putString("title", "Incident Details");
                    dialogFragment.setArguments(args);

                    // Uses the app's MyTheme style as a normal (non-borderless) dialog.
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyTheme);
                    dialogFragment.show(getFragmentManager(), " Check");

                    // The Handler is created on the thread that handles the click, which is the
                    // main thread, so the flag is reset there after 500 ms.
                    new Handler().
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    openBottomSheet = true;
                                }
                            }, 500);
                }


            }
        });
    }

}

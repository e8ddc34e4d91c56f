/*
 * Shows a summary of one meeting action, read from the ActionRequestDetails_Model held by the
 * application, and lets the user record an actual end date and time while the meeting is Ongoing.
 * onCreateView fetches the shared model, binds views in initView, themes them, fills the labels in
 * setData and wires the buttons in listener. Choosing a date and then a time in
 * showStartDateTimePicker puts the new value on screen and in two string fields, and shows the
 * save card. Pressing save copies those fields into the shared model, so anything else that reads
 * the model from the application sees the new end date and time.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.rey.material.widget.Button;
import com.rey.material.widget.ImageView;
import com.rey.material.widget.RelativeLayout;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.application.SPCL_Application;
import zenvario.spcl.mobileapp.model.action_meeting.ActionRequestDetails_Model;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

public class SummaryInfo_Action_View extends Fragment  implements Observer {
    View view;
    RelativeLayout relativeLayout;
    ImageView img_back_sum, imageView_Cal_start,img_Done;
    Button SaveBTN;
    CardView SaveBTN_CardView;
    CustomTextView textView_Status, textView_Title_add, txt_sum_info, meeting_status_info, sch_start_d_t_info, sch_end_d_t_info, actual_d_t_info, request_hnt_text, start_by_hnt_text, rescheduled_by_hnt_text, cancel_by_hnt_text, circuleted_by_hnt_text, close_on_hnt_text,actual_D_T;
    RelativeLayout rel_start_D_T_cal;
    Calendar selectStartDate;
    SPCL_UniversalFunctions spcl_universalFunctions;
    SPCL_Application spcl_application;
    ActionRequestDetails_Model actionRequestDetails_model;
    View view_circuleted_by;
    CustomTextView circuleted_by_txt_insp;

    /**
     * Hold the picked end time as HH:mm and the picked date as dd/MM/yyyy. Both start empty, only
     * the time-picker callback fills them, and the save button copies them into the model.
     */
    private String ActualSelectedTime="";
    private String ActualSelectedDate="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The model has to be read before initView runs, because initView checks its meeting
        // status to decide whether the date row gets a click handler.
        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());
        spcl_universalFunctions.fontTheme();
        spcl_application = (SPCL_Application) getActivity().getApplication();
        actionRequestDetails_model = spcl_application.getActionRequestDetails_model();

        view = inflater.inflate(R.layout.summary_info_action_view, null);
        initView(view);
        // Theming runs after initView because it uses the view fields that initView binds.
        relativeLayout.setBackgroundDrawable(spcl_universalFunctions.globalImageTheme(getContext()));
        applyTheme(spcl_universalFunctions.globalTheme());
        setData();
        listener();
        return view;
    }

    private void initView(View v) {
        relativeLayout = (RelativeLayout) v.findViewById(R.id.rlTop);
        img_back_sum = (ImageView) v.findViewById(R.id.img_Back_sum);
        SaveBTN = (Button) v.findViewById(R.id.btnEND);
        SaveBTN_CardView = (CardView) v.findViewById(R.id.cardViewButton);
        textView_Title_add = (CustomTextView) v.findViewById(R.id.textView_Title_add);
        txt_sum_info = (CustomTextView) v.findViewById(R.id.txt_sum_info);
        actual_d_t_info = (CustomTextView) v.findViewById(R.id.actual_d_t_info);
        textView_Status = (CustomTextView) v.findViewById(R.id.textView_Status);
        meeting_status_info = (CustomTextView) v.findViewById(R.id.meeting_status_info);
        sch_start_d_t_info = (CustomTextView) v.findViewById(R.id.sch_start_d_t_info);
        sch_end_d_t_info = (CustomTextView) v.findViewById(R.id.sch_end_d_t_info);
        actual_d_t_info = (CustomTextView) v.findViewById(R.id.actual_d_t_info);
        request_hnt_text = (CustomTextView) v.findViewById(R.id.request_hnt_text);
        start_by_hnt_text = (CustomTextView) v.findViewById(R.id.start_by_hnt_text);
        rescheduled_by_hnt_text = (CustomTextView) v.findViewById(R.id.rescheduled_by_hnt_text);
        cancel_by_hnt_text = (CustomTextView) v.findViewById(R.id.cancel_by_hnt_text);
        circuleted_by_hnt_text = (CustomTextView) v.findViewById(R.id.circuleted_by_hnt_text);
        close_on_hnt_text = (CustomTextView) v.findViewById(R.id.close_on_hnt_text);
        imageView_Cal_start = (ImageView) v.findViewById(R.id.imageView_Cal_start);
        rel_start_D_T_cal = (RelativeLayout) v.findViewById(R.id.rel_start_D_T_cal);
        actual_D_T = (CustomTextView) v.findViewById(R.id.actual_D_T);
        selectStartDate = Calendar.getInstance();
        view_circuleted_by=v.findViewById(R.id.view_circuleted_by);
        circuleted_by_txt_insp=(CustomTextView)v.findViewById(R.id.circuleted_by_txt);
        img_Done = (ImageView) v.findViewById(R.id.img_Done);

        // Appends the compulsory-field asterisk to the label's existing text.
        actual_D_T.setText(spcl_universalFunctions.setCompulsoryAsterisk(actual_D_T.getText().toString()));

        // Only an Ongoing meeting gets a click handler on the date row; for any other status,
        // tapping the row does nothing. The comparison is exact and case-sensitive.
        if(actionRequestDetails_model.getMeetingStatus().equals("Ongoing")){
            rel_start_D_T_cal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Access is checked when the row is tapped, and either edit access or plain
                    // access on the model opens the picker.
                    if (actionRequestDetails_model.isEditAccessAvailable_UnderData() || actionRequestDetails_model.isAccessAvailable_UnderData()) {
                        showStartDateTimePicker();
                    }
                }
            });
        }
    }
    private void showStartDateTimePicker() {
        // This local Calendar is created fresh, so the date dialog always opens on today, and the
        // picked values go into this local rather than into the field.
        final Calendar selectStartDate = Calendar.getInstance();

        // Lower bound for the picker: schedule start date (or today if unparsable), minus 7 days
        final Calendar minCalendar = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();

        Date currentDate = new Date();

        calendar1.setTime(currentDate);

        int year = minCalendar.get(Calendar.YEAR);
        int month = minCalendar.get(Calendar.MONTH);
        int dayOfMonth = minCalendar.get(Calendar.DAY_OF_MONTH);
        minCalendar.add(Calendar.DAY_OF_MONTH, -7);

// Get the schedule start date and time from the model
        String scheduleStartDateTime = actionRequestDetails_model.getScheduleStartDateTime();

// Parse the schedule start date and time
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
        try {
            // The text must match dd/MM/yyyy HH:mm. Any other layout throws ParseException, which
            // is only printed, and minCalendar then stays at today minus 7 days.
            Date parsedStartDate = dateFormat.parse(scheduleStartDateTime);
            if (parsedStartDate != null) {
                minCalendar.setTime(parsedStartDate);
                // Set the minimum calendar to the schedule start date
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

// Show DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, final int selectedDay) {
                        selectStartDate.set(Calendar.YEAR, selectedYear);
                        selectStartDate.set(Calendar.MONTH, selectedMonth);
                        selectStartDate.set(Calendar.DAY_OF_MONTH, selectedDay);

                        // The time dialog opens at 0:00 in 12-hour mode, and only its callback
                        // changes anything. Cancelling either dialog leaves the screen and the
                        // fields as they were.
                        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                                selectStartDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                selectStartDate.set(Calendar.MINUTE, minute);

                                // The displayed value uses the same dd/MM/yyyy HH:mm layout that
                                // the schedule start is parsed with.
                                String selectedStartDateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(selectStartDate.getTime());

                                // Extract date from the selected date and time
                                String selectedDate = String.format("%02d/%02d/%04d", selectedDay, selectedMonth + 1, selectedYear);
                                System.out.println("DATE: " + selectedDate);
                                 ActualSelectedDate=selectedDate;

                                // Extract time from the selected date and time
                                int selectedHour = selectStartDate.get(Calendar.HOUR_OF_DAY);
                                int selectedMinute = selectStartDate.get(Calendar.MINUTE);
                                // The time is stored as zero-padded 24-hour HH:mm even though the
                                // dialog shows 12-hour time. For example, hour 21 and minute 5
                                // give 21:05.
                                String selectedTime = String.format("%02d", selectedHour) + ":" + String.format("%02d", selectedMinute);
                                System.out.println("TIME: " + selectedTime);

                                actual_d_t_info.setText(selectedStartDateTime);
                                ActualSelectedTime=selectedTime;
                                // Labelling and showing the button card is the only way the picked
                                // values can be committed to the model.
                                SaveBTN.setText("SAVE");
                                SaveBTN_CardView.setVisibility(View.VISIBLE);
                            }
                        }, 0, 0, false);
                        timePickerDialog.show();
                    }
                }, selectStartDate.get(Calendar.YEAR), selectStartDate.get(Calendar.MONTH), selectStartDate.get(Calendar.DAY_OF_MONTH));
        // When the schedule start parses, setTime has already discarded the earlier 7-day shift,
        // so this shift sets the minimum to schedule start minus 7 days; a start on day 20 of a
        // month gives a minimum on day 13. When parsing fails, the two shifts add up and the
        // minimum becomes today minus 14 days.
        minCalendar.add(Calendar.DATE, -7);
        // Set the minimum date for the DatePickerDialog
        DatePicker datePicker = datePickerDialog.getDatePicker();
        long minDate = minCalendar.getTimeInMillis();
        // Because the maximum is one second before now, today can still be picked but any later
        // day cannot.
        long maxDate = System.currentTimeMillis() - 1000; // One second before now
        datePicker.setMaxDate(maxDate);
        datePicker.setMinDate(minDate);

        datePickerDialog.show();
    }


    /**
     * Fills every summary label from the model, and greys the read-only values with #C2C2C2.
     */
    private void setData(){
        meeting_status_info.setText(actionRequestDetails_model.getMeetingStatus());
        meeting_status_info.setTextColor(Color.parseColor("#C2C2C2"));
        sch_start_d_t_info.setText(actionRequestDetails_model.getScheduleStartDateTime());
        sch_start_d_t_info.setTextColor(Color.parseColor("#C2C2C2"));
        sch_end_d_t_info.setText(actionRequestDetails_model.getScheduleEndDateTime());
        sch_end_d_t_info.setTextColor(Color.parseColor("#C2C2C2"));
        // The actual end is shown as date and time joined by a space. A completed pick later
        // replaces this text with its own dd/MM/yyyy HH:mm string.
        actual_d_t_info.setText(actionRequestDetails_model.getActualEndDate()+" "+ actionRequestDetails_model.getActualEndDateTime());
        request_hnt_text.setText(actionRequestDetails_model.getRequestedBy());
        request_hnt_text.setTextColor(Color.parseColor("#C2C2C2"));
        // The ended-by value is shown in the circulated-by label after CheckNonNull turns empty or
        // placeholder values into an empty string.
        String endedBy_txt = CheckNonNull(actionRequestDetails_model.getEndedBy());
        circuleted_by_hnt_text.setText(endedBy_txt);
        circuleted_by_hnt_text.setTextColor(Color.parseColor("#C2C2C2"));
        close_on_hnt_text.setText(actionRequestDetails_model.getCloseDateTime());
        close_on_hnt_text.setTextColor(Color.parseColor("#C2C2C2"));
        textView_Status.setText("Meeting Id: "+actionRequestDetails_model.getMeetingNumber()+" " + "Status: " +actionRequestDetails_model.getMeetingStatus());

        String started_By = actionRequestDetails_model.getStartedBy();
        // A value equal to the text "null" is shown as a single space and keeps the layout's
        // colour. The rescheduled-by and cancelled-by labels below follow the same rule.
        if (Objects.equals(started_By, "null")) {
            start_by_hnt_text.setText(" ");
        } else {
            start_by_hnt_text.setText(started_By);
            start_by_hnt_text.setTextColor(Color.parseColor("#C2C2C2"));
        }
        String resheduled_By = actionRequestDetails_model.getRescheduledBy();
        if (Objects.equals(resheduled_By, "null")) {
            rescheduled_by_hnt_text.setText(" ");
        } else {
            rescheduled_by_hnt_text.setText(resheduled_By);
            rescheduled_by_hnt_text.setTextColor(Color.parseColor("#C2C2C2"));
        }
        String cancelled_By = actionRequestDetails_model.getCancelledBy();
        if (Objects.equals(cancelled_By, "null")) {
            cancel_by_hnt_text.setText(" ");
        } else {
            cancel_by_hnt_text.setText(cancelled_By);
            cancel_by_hnt_text.setTextColor(Color.parseColor("#C2C2C2"));
        }

    }
    /**
     * Returns an empty string for null, for empty text or for the literal text "null", and returns
     * any other value unchanged.
     */
    private String CheckNonNull(String value) {
        if (value == null || value.length() <= 0 || value.equals("null")){
            return "";
        }
        return value;
    }

    /**
     * Tints each accent view with the theme colour string. Color.parseColor throws
     * IllegalArgumentException if the string is not a colour such as #RRGGBB.
     */
    private void applyTheme(String activeTheme) {
        img_back_sum.setColorFilter(Color.parseColor(activeTheme));
        textView_Title_add.setTextColor(Color.parseColor(activeTheme));
        SaveBTN.setBackgroundColor(Color.parseColor(activeTheme));
        txt_sum_info.setTextColor(Color.parseColor(activeTheme));
        textView_Status.setTextColor(Color.parseColor(activeTheme));
        imageView_Cal_start.setColorFilter(Color.parseColor(activeTheme));
        img_Done.setColorFilter(Color.parseColor(activeTheme));

    }

    private void listener() {
        img_back_sum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops the activity's fragment back stack, while the done icon below pops the
                // parent fragment manager's stack.
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });
        SaveBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast is shown first, then whatever the two fields hold is stored; if
                // nothing was picked, those are the empty strings they start with.
                new GlobalToast().showToastMessage(requireContext(), "Actual Meeting End Date and Time " +" Saved Successfully");
                actionRequestDetails_model.setActualEndDate(ActualSelectedDate);
                actionRequestDetails_model.setActualEndDateTime(ActualSelectedTime);
                // Hides the card again until the next completed date-and-time pick shows it.
                SaveBTN_CardView.setVisibility(View.GONE);
            }
        });
        img_Done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });
    }

    /**
     * This Observer callback is empty, so notifications from any Observable leave the screen
     * unchanged.
     */
    @Override
    public void update(Observable o, Object arg) {

    }
}

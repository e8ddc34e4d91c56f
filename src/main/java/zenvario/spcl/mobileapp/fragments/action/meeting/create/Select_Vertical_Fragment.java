/*
 * Forms the second wizard page: date and time fields with pickers, plus validation of the picked
 * values. Both date views open one date picker. Its listener rejects days before today and writes
 * accepted dates to the start-date view. Each time picker formats its result as "HH:mm" and parses
 * it into fromTime or toTime, then compares it with the other time. The comparison runs only when
 * the other view no longer shows the "HH:MM" placeholder, which marks a time as unset.
 * calendarTargetDate is shared state: it seeds the date picker, the start-time picker and the
 * picker's latest selectable date.
 */
package zenvario.spcl.mobileapp.fragments.action.meeting.create;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Select_Vertical_Fragment extends Fragment implements View.OnClickListener {

    private TextView textView_Vertical_Label, textView_Start_Date_Value, textView_End_Date_Value,
            textView_Start_Time_Value, textView_End_Time_Value,textView_Region_Label,textView_Date_Label,textView_Time_Label;
    /**
     * One-based month from the most recent date pick, used only for zero-padding the formatted
     * date.
     */
    private int     startMonth;
    /**
     * calendarTargetDate keeps the last picked day, and its clock fields stay at the moment the
     * view was created. endCalendar only seeds the end-time picker.
     */
    private Calendar endCalendar, startCalendar, calendarTargetDate;


    private String strCurrentDate,strCurrentTime,strTodayDate,strSelectedDate,currentStartTime,currentEndTime;

    /**
     * dateToday is today at midnight. fromTime and toTime come from parsing "HH:mm" alone, so they
     * fall on the epoch day and comparisons between them weigh only the clock time.
     */
    private Date dateTarget,dateToday,fromTime,toTime;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    SimpleDateFormat simpleDateFormat,simpleTimeFormat;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.select_vertical_meeting, null);

        spcl_universalFunctions = new SPCL_UniversalFunctions(getActivity());

        calendarTargetDate = Calendar.getInstance();
        startCalendar      = Calendar.getInstance();
        endCalendar        = Calendar.getInstance();

         // The "dd/MM/yyyy" pattern matches the strings built in the date listener, so those
         // strings parse back with it.
         simpleDateFormat   = new SimpleDateFormat("dd/MM/yyyy");
        simpleTimeFormat = new SimpleDateFormat("HH:mm");

        // Formatting and then parsing drops the time of day: a creation time of 14:35 becomes
        // midnight. A same-day pick then compares equal rather than earlier.
        strTodayDate=simpleDateFormat.format(calendarTargetDate.getTime());
        try
        {
            dateToday=simpleDateFormat.parse(strTodayDate);
        }
        catch (ParseException e){e.printStackTrace();}
        init(view);
        return view;
    }

    private void init(View view)
    {
        textView_Start_Date_Value = (TextView) view.findViewById(R.id.textView_Start_Date_Value);
        textView_Start_Date_Value.setOnClickListener(this);
        textView_End_Date_Value = (TextView) view.findViewById(R.id.textView_End_Date_Value);
        textView_End_Date_Value.setOnClickListener(this);

        textView_Start_Time_Value = (TextView) view.findViewById(R.id.textView_Start_Time_Value);
        textView_Start_Time_Value.setOnClickListener(this);
        textView_End_Time_Value = (TextView) view.findViewById(R.id.textView_End_Time_Value);
        textView_End_Time_Value.setOnClickListener(this);

        textView_Vertical_Label = (TextView) view.findViewById(R.id.textView_Vertical_Label);
        textView_Vertical_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Vertical_Label.getText().toString()));

        textView_Region_Label = (TextView) view.findViewById(R.id.textView_Region_Label);
        textView_Region_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Region_Label.getText().toString()));

        textView_Date_Label= (TextView) view.findViewById(R.id.textView_Date_Label);
        textView_Date_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Date_Label.getText().toString()));

        textView_Time_Label = (TextView) view.findViewById(R.id.textView_Time_Label);
        textView_Time_Label.setText(spcl_universalFunctions.setCompulsoryAsterisk(textView_Time_Label.getText().toString()));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Both date views open the same picker, and its listener writes only to the start-date
            // view.
            case R.id.textView_Start_Date_Value:
                onDatePicker();
                break;

            case R.id.textView_End_Date_Value:
                onDatePicker();
                break;

            case R.id.textView_Start_Time_Value:
                // The third argument of false shows a 12-hour dial. The listener still receives
                // hourOfDay from 0 to 23.
                new TimePickerDialog(getActivity(), startTime, calendarTargetDate.get(Calendar.HOUR_OF_DAY), calendarTargetDate.get(Calendar.MINUTE), false).show();
                break;

            case R.id.textView_End_Time_Value:
                // Seeds the dial with the hour and minute at which the view was created.
                new TimePickerDialog(getActivity(), endTime, endCalendar.get(Calendar.HOUR_OF_DAY), endCalendar.get(Calendar.MINUTE), false).show();
                break;
        }
    }

    public TimePickerDialog.OnTimeSetListener startTime = new TimePickerDialog.OnTimeSetListener()
    {
        public void onTimeSet(TimePicker view, int hourOfDay, int minute)
        {
            // Zero-padding makes hour 9 and minute 5 produce "09:05", which matches the "HH:mm"
            // pattern.
            String hour   = (hourOfDay < 10) ? "0" + hourOfDay : "" + hourOfDay;
            String minute2 = (minute < 10) ? "0" + minute : "" + minute;
            currentStartTime=hour+":"+minute2;

            try
            {
                fromTime=(Date)simpleTimeFormat.parse(currentStartTime);
            }
            catch (ParseException e){e.printStackTrace();}

            // A check runs only when the end view already shows a chosen time, read before this
            // update. Otherwise the new start is accepted as is.
            if(! (textView_End_Time_Value.getText().toString().equalsIgnoreCase("HH:MM")) )
            {
                if(! (textView_End_Time_Value.getText().toString().equalsIgnoreCase("HH:MM")) )
                {
                    // Start 10:00 against end 09:30 is rejected with a toast and the start view
                    // resets to the placeholder. Equal times pass here.
                    if (fromTime.after(toTime))
                    {
                        new GlobalToast().showToastMessage(getActivity(),"Start time should be smaller than end time");
                        // Restoring the placeholder marks the start as unset again, so the end
                        // listener skips its comparison.
                        textView_Start_Time_Value.setText("HH:MM");

                    }
                    else
                     textView_Start_Time_Value.setText(currentStartTime);
                }
                else
                    textView_Start_Time_Value.setText(currentStartTime);
            }
            else
                textView_Start_Time_Value.setText(currentStartTime);
        }

    };
    public TimePickerDialog.OnTimeSetListener endTime = new TimePickerDialog.OnTimeSetListener()
    {
        public void onTimeSet (TimePicker view, int hourOfDay, int minute)
        {
            String hour   = (hourOfDay < 10) ? "0" + hourOfDay : "" + hourOfDay;
            String minute2 = (minute < 10) ? "0" + minute : "" + minute;
            currentEndTime=hour+":"+minute2;

            try
            {
                toTime=(Date)simpleTimeFormat.parse(currentEndTime);
            }
            catch (ParseException e){e.printStackTrace();}


            // The comparison with the start time runs only when the start view holds a chosen
            // time.
            if(! (textView_Start_Time_Value.getText().toString().equals("HH:MM")) )
            {
                // The end must be strictly later: with start 10:00, an end of 10:00 is rejected
                // and an end of 10:15 is accepted.
                if (! (toTime.before(fromTime) || toTime.equals(fromTime)))
                {
                    textView_End_Time_Value.setText(currentEndTime);
                }
                else {
                    new GlobalToast().showToastMessage(getActivity(), "End time should be greater than start time");
                    textView_End_Time_Value.setText("HH:MM");
                }
            }
            else
                textView_End_Time_Value.setText(currentEndTime);
        }
    };

    DatePickerDialog.OnDateSetListener targetDate = new DatePickerDialog.OnDateSetListener()
    {
        public void onDateSet (DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            // DatePicker months are zero-based, so monthOfYear 2 becomes 3 and is formatted as
            // "03".
            startMonth = monthOfYear + 1;
            // The calendar is updated before validation, so even a rejected day moves where the
            // next picker opens and where its date cap is measured from.
            calendarTargetDate.set(Calendar.YEAR, year);
            calendarTargetDate.set(Calendar.MONTH, monthOfYear);
            calendarTargetDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String day   = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
            String month = (startMonth < 10) ? "0" + startMonth : "" + startMonth;
            // dayOfMonth 7 with monthOfYear 2 yields "07/03/" followed by the year.
            strSelectedDate=day+"/"+month+"/"+year;

            try
            {
                dateTarget=simpleDateFormat.parse(strSelectedDate);
            }
            catch (ParseException e){e.printStackTrace();}


            // Both sides are at midnight, so only days strictly before today are rejected. On
            // rejection a toast is shown and the view keeps its previous text.
            if(dateTarget.before(dateToday))
            {
            new GlobalToast().showToastMessage(getActivity(), "Target date should be greater than today's date");
            }
            else
            {
            textView_Start_Date_Value.setText(strSelectedDate);
            }


        }
    };

    private void onDatePicker()
    {
        DatePickerDialog datePickerDialog;
        // The dialog opens on calendarTargetDate. No minimum date is set, so earlier days are
        // refused by the listener rather than by the picker.
        datePickerDialog = new DatePickerDialog(getActivity(), targetDate, calendarTargetDate.get(Calendar.YEAR), calendarTargetDate.get(Calendar.MONTH), calendarTargetDate.get(Calendar.DAY_OF_MONTH));

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -5);
        // Latest selectable date is three months after the current target date
        Calendar maxCalendar = (Calendar) calendarTargetDate.clone();
        // Calendar.add clamps the day when the target month is shorter: day 31 moved onto a 30-day
        // month ends on day 30.
        maxCalendar.add(Calendar.MONTH, 3);
        Date newDate             = maxCalendar.getTime();
        long selectedDatePlus3Mt = newDate.getTime();
        // setMaxDate takes epoch milliseconds, so the cap also carries calendarTargetDate's time
        // of day.
        datePickerDialog.getDatePicker().setMaxDate(selectedDatePlus3Mt);
        datePickerDialog.show();
    }

}

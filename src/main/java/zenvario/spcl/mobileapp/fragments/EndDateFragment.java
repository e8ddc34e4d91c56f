package zenvario.spcl.mobileapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.EndDateGridCellAdapter;

import java.util.Calendar;
import java.util.Locale;

/**
 * Displays a month grid for choosing an end date, with arrows that step one month back or forward.
 * onCreateView starts at the current month, shows it as a "MMMM yyyy" header and builds an
 * EndDateGridCellAdapter for that month. Each arrow click updates the endMonth and endYear fields
 * and calls setEndDateGridCellAdapterToDate. That method replaces the adapter and moves
 * end_calendar to the same month so the header can be refreshed.
 */
public class EndDateFragment extends Fragment implements View.OnClickListener
{
    private TextView endCurrentMonth;
    private EndDateGridCellAdapter endDateAdapter;
    private GridView endDateCalendarView;
    private ImageView endNextMonth;
    private ImageView endPrevMonth;

    private Calendar end_calendar;

    private Context context = getActivity();

    /**
     * endMonth and endYear track the displayed month, with endMonth running from 1 to 12, unlike
     * the 0-based Calendar.MONTH.
     */
    private int startMonth,endMonth,startYear,endYear;

    private static final String dateTemplate = "MMMM yyyy";
    private final DateFormat dateFormatter = new DateFormat();

    boolean is24HourMode;


    public EndDateFragment() {}

    public static EndDateFragment newInstance()
    {
        EndDateFragment fragment = new EndDateFragment();
        return  fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.cardview_end_date_calendar_view, container, false);

        end_calendar = Calendar.getInstance(Locale.getDefault());
        // Converted to 1-based here; setEndDateGridCellAdapterToDate subtracts 1 again when it
        // moves end_calendar.
        endMonth = end_calendar.get(Calendar.MONTH) + 1;
        endYear =  end_calendar.get(Calendar.YEAR);
        System.out.println("End Calendar Instance:= " + "Month: " + endMonth + " Year: " + endYear);


        endPrevMonth = (ImageView) view.findViewById(R.id.endprevMonth);
        endPrevMonth.setOnClickListener(this);
        endCurrentMonth = (TextView) view.findViewById(R.id.endcurrentMonth);
        endCurrentMonth.setText(DateFormat.format(dateTemplate, end_calendar.getTime()));
        endNextMonth = (ImageView) view.findViewById(R.id.endnextMonth);
        endNextMonth.setOnClickListener(this);
        endDateCalendarView = (GridView) view.findViewById(R.id.end_date_calendar);

        // The adapter receives the 1-based month, matching what the arrow handlers pass to it
        // later.
        endDateAdapter = new EndDateGridCellAdapter(getActivity(), R.id.calendar_day_gridcell, endMonth, endYear);
        endDateAdapter.notifyDataSetChanged();
        endDateCalendarView.setAdapter(endDateAdapter);
        System.out.println("-----------------Set End Date Adapter-----------------");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reassigned here because the field initializer ran during construction, before the
        // fragment was attached to its activity.
        context = getActivity();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view)
    {
        if (view == endPrevMonth)
        {
            // Wraps January back to December of the previous year, e.g. month 1 of year Y becomes
            // month 12 of year Y-1.
            if (endMonth <= 1)
            {
                endMonth = 12;
                endYear--;
            }
            else
            {
                endMonth--;
            }

            System.out.println("Setting End Date Prev Month in GridCellAdapter: " + "Month: " + endMonth + " Year: " + endYear);

            setEndDateGridCellAdapterToDate(endMonth, endYear);
        }

        if (view == endNextMonth)
        {
            // Only month 12 exceeds 11, so December rolls over to January of the next year, while
            // months 1 to 11 simply advance by one.
            if (endMonth > 11)
            {
                endMonth = 1;
                endYear++;
            }
            else
            {
                endMonth++;
            }

            System.out.println("Setting End Date Next Month in GridCellAdapter: " + "Month: " + endMonth + " Year: " + endYear);

            setEndDateGridCellAdapterToDate(endMonth, endYear);
        }
    }

    private void setEndDateGridCellAdapterToDate(int month, int year)
    {
        // A whole new adapter replaces the old one for each month change, so nothing held by the
        // previous adapter carries over.
        endDateAdapter = new EndDateGridCellAdapter(getActivity(), R.id.calendar_day_gridcell, month, year);

        // Day 1 keeps the calendar from rolling over into the next month
        end_calendar.set(year, month - 1, 1);

        // The header reads end_calendar, so that must be set first; e.g. month 3 becomes Calendar
        // index 2, which formats as March.
        endCurrentMonth.setText(DateFormat.format(dateTemplate, end_calendar.getTime()));
        endDateAdapter.notifyDataSetChanged();
        endDateCalendarView.setAdapter(endDateAdapter);
    }

}

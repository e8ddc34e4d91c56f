package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Day cells of one month (month 1-based) for a calendar GridView of seven columns starting on
 * Sunday: blank cells up to the first weekday, then the days. Each day is a TextView carrying
 * dayCellId as its id and the date "dd/MM/yyyy" as its tag. The cells are built with the
 * grid's context, as the given one may still be null.
 */
public class EndDateGridCellAdapter extends BaseAdapter {

    private final int dayCellId;
    private final int month;
    private final int year;
    private final int leadingBlanks;
    private final int daysInMonth;

    public EndDateGridCellAdapter(Context context, int dayCellId, int month, int year) {
        this.dayCellId = dayCellId;
        this.month = month;
        this.year = year;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        leadingBlanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getCount() {
        return leadingBlanks + daysInMonth;
    }

    /** The day of the month of the cell, or 0 for a blank cell. */
    @Override
    public Integer getItem(int position) {
        return position < leadingBlanks ? 0 : position - leadingBlanks + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        cell.setId(dayCellId);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        int day = getItem(position);
        cell.setText(day == 0 ? "" : String.valueOf(day));
        cell.setTag(day == 0 ? null : String.format("%02d/%02d/%d", day, month, year));
        return cell;
    }
}

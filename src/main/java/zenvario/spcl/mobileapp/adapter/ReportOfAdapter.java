/*
 * Adapts a list of ReportOfModel items to a Spinner, showing each item's report-of name in both
 * the closed view and the dropdown. The ArrayAdapter base is given no items, so getCount and
 * getItem are overridden to read the model list, which is the only source of rows. getView reuses
 * recycled rows through a Holder kept in the view tag, while getDropDownView inflates a fresh row
 * for every entry.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class ReportOfAdapter extends ArrayAdapter<String> {
    private LayoutInflater inflater = null;
    private ArrayList<ReportOfModel> reportOfModelArrayList;
    private Context context;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * The layout and text view IDs passed to super are not read by the overridden getView or
     * getDropDownView, which inflate fixed layouts.
     */
    public ReportOfAdapter(Context context, int resourceId, int textViewResourceId, ArrayList<ReportOfModel> reportOfModelArrayList) {

        super(context, resourceId, textViewResourceId);
        this.context = context;
        this.reportOfModelArrayList = reportOfModelArrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // The row count follows the model list, so an empty list gives an empty spinner.
        return reportOfModelArrayList.size();

    }

    @Override
    public String getItem(int position) {
        // Returns the name rather than the model, so the spinner's selected item is a String.
        return reportOfModelArrayList.get(position).getReportOfName();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportOfAdapter.Holder holder;
        View rowView = null;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // attached; otherwise the holder is read back from the tag.
        if (convertView == null) {
            holder = new ReportOfAdapter.Holder();
            rowView = inflater.inflate(R.layout.spinner_row_item, null);

            holder.textViewTrainingName = (TextView) rowView.findViewById(R.id.textView_Training_Type_Name_Value);

            rowView.setTag(holder);
            // Also stores the text view under its own ID as a keyed tag; getView itself reads back
            // only the untagged holder.
            rowView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);

        } else {
            rowView = convertView;
            holder = (ReportOfAdapter.Holder) rowView.getTag();

        }

        holder.textViewTrainingName.setText(reportOfModelArrayList.get(position).getReportOfName());
        // Text and colour are set on every call because a recycled row still carries the previous
        // position's values.
        holder.textViewTrainingName.setTextColor(Color.BLACK);
        return rowView;
    }

    // Row shown in the dropdown list
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView label = row.findViewById(R.id.textView_Training_Type_Value);
        label.setText(reportOfModelArrayList.get(position).getReportOfName());
        return row;
    }

    public class Holder {
        TextView textViewTrainingName;

    }
}

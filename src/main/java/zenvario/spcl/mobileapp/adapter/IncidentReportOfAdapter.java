/*
 * Adapts a list of ReportOfModel objects for a spinner, showing each model's report-of name both
 * in the closed spinner and in its drop-down rows. getCount and getItem read straight from the
 * model list, not from the ArrayAdapter's own storage, which stays empty because the super
 * constructor gets no objects. getView reuses rows through a Holder stored as the row tag, while
 * getDropDownView inflates a new row on every call.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class IncidentReportOfAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater = null;

    private Context context;
    private SPCL_UniversalFunctions sPCL_UniversalFunctions;
    private ArrayList<ReportOfModel> reportOfModelArrayList;


    /**
     * The list is kept by reference, so adding to or removing from it changes what getCount and
     * getItem report; the spinner redraws only after notifyDataSetChanged.
     */
    public IncidentReportOfAdapter(@NonNull Context context, int resource, int textViewResourceId, ArrayList<ReportOfModel> reportOfModelArrayList) {
        super(context, resource, textViewResourceId);
        this.context = context;
        this.reportOfModelArrayList = reportOfModelArrayList;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return reportOfModelArrayList.size();
    }

    @Nullable
    @Override
    public String getItem(int position) {
        // The spinner's item is the name String, not the model, so a caller that needs the model
        // must look it up in the list by the selected position.
        return reportOfModelArrayList.get(position).getReportOfName();
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;

        final Holder holder;
        // Only a freshly inflated row gets a Holder tag, so a recycled convertView is expected to
        // be a row built by this branch.
        if (convertView == null) {
            holder = new Holder();
            row = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = (TextView) row.findViewById(R.id.textView_Training_Type_Name_Value);
            row.setTag(holder);
            // The TextView is also stored under its own view id as a keyed tag, separate from the
            // plain tag that holds the Holder.
            row.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.textViewTrainingName.setText(reportOfModelArrayList.get(position).getReportOfName());
        // The colour is set on every bind, so a recycled row always shows black text whatever its
        // layout defines.
        holder.textViewTrainingName.setTextColor(Color.BLACK);
        return row;
    }

    public class Holder {
        TextView textViewTrainingName;
    }

    @NonNull
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // convertView is ignored here, so each drop-down row is inflated anew; passing false takes
        // the parent's layout params without adding the view to it.
        View view = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView stateName = (TextView) view.findViewById(R.id.textView_Training_Type_Value);
        stateName.setText(reportOfModelArrayList.get(position).getReportOfName());
        return view;
    }
}

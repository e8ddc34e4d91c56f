/*
 * Supplies a Spinner with root cause names from a list the adapter keeps. Its count and items come
 * from that list, not from ArrayAdapter's own data. The collapsed row reuses a tagged Holder, and
 * each dropdown row is inflated from scratch.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.RootCauseDetails;

import java.util.ArrayList;

public class QD_CC_RootCauseAdapter extends ArrayAdapter<String> {
    private Context context;
    private LayoutInflater inflater = null;

    private ArrayList<RootCauseDetails> incidentReportingTypesModelArrayList;

    /**
     * The int arguments only reach ArrayAdapter. The layouts used for the rows are fixed, and the
     * list is stored by reference.
     */
    public QD_CC_RootCauseAdapter(Context context, int textViewResourceId, int resource,
                                  ArrayList<RootCauseDetails> incidentReportingTypesModelArrayList) {
        super(context, textViewResourceId, resource);
        this.context = context;
        this.incidentReportingTypesModelArrayList = incidentReportingTypesModelArrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // An empty list leaves the spinner without entries.
        return incidentReportingTypesModelArrayList.size();
    }

    @Override
    public String getItem(int position) {
        // A spinner selection yields the root cause's name, not its model object.
        return incidentReportingTypesModelArrayList.get(position).getRootCauseName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        Holder holder;
        // A new row and Holder are built only when no convertView is available for reuse.
        if (convertView == null) {
            holder = new Holder();
            view = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = (TextView) view.findViewById(R.id.textView_Training_Type_Name_Value);
            // The default tag carries the Holder for later reuse. The id-keyed tag carries the
            // TextView.
            view.setTag(holder);
            view.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);

        } else {
            // Reusing the tagged Holder skips findViewById on recycled rows.
            holder = (Holder) convertView.getTag();
            view = convertView;
        }
        holder.textViewTrainingName.setText(incidentReportingTypesModelArrayList.get(position).getRootCauseName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Every dropdown row is inflated new, since convertView is ignored, and it is not attached
        // to the parent.
        View view = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView textViewEquipmentCheckValue = (TextView) view.findViewById(R.id.textView_Training_Type_Value);
        textViewEquipmentCheckValue.setText(incidentReportingTypesModelArrayList.get(position).getRootCauseName());
        return view;
    }

    public class Holder {
        TextView textViewTrainingName;
    }

}

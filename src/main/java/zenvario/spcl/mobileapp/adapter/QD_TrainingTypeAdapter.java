/*
 * Adapts a list of training types for a spinner, using each item's training name in the closed
 * view, the dropdown rows and getItem. The superclass is given only layout resource ids and no
 * data. getCount and getItem are therefore overridden to read the held list instead. The closed
 * view recycles rows through a Holder tag, while each dropdown row is freshly inflated.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.QD_TrainingTypeDetails;

import java.util.ArrayList;

public class QD_TrainingTypeAdapter extends ArrayAdapter<String> {
    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<QD_TrainingTypeDetails> qd_trainingTypeDetailsArrayList;

    public QD_TrainingTypeAdapter(Context _context, int textViewResourceId, int textViewResourceId1, ArrayList<QD_TrainingTypeDetails> _directorateDetailsList) {
        super(_context, textViewResourceId, textViewResourceId1);
        this.context = _context;
        this.qd_trainingTypeDetailsArrayList = _directorateDetailsList;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return qd_trainingTypeDetailsArrayList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the displayed name string, not the details object at that position.
        return qd_trainingTypeDetailsArrayList.get(position).getTrainingName();
    }

    public class Holder {
        TextView textViewTrainingName;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        View rowView = convertView;
        // A null convertView means a new row is inflated and its holder stored in the tag;
        // otherwise the stored holder is reused.
        if (convertView == null) {
            holder = new Holder();
            rowView = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = (TextView) rowView.findViewById(R.id.textView_Training_Type_Name_Value);
            rowView.setTag(holder);
            // The text view is also stored under its own id as a keyed tag, separate from the
            // holder kept in the plain tag.
            rowView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.textViewTrainingName.setText(qd_trainingTypeDetailsArrayList.get(position).getTrainingName());
        return rowView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflated against the parent without attaching, so the dropdown layout's parameters
        // apply; convertView is never reused here.
        View row = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView textViewTrainingName = (TextView) row.findViewById(R.id.textView_Training_Type_Value);
        textViewTrainingName.setText(qd_trainingTypeDetailsArrayList.get(position).getTrainingName());
        return row;
    }
}

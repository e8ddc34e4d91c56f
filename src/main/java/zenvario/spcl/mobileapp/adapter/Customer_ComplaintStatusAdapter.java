/*
 * Fills an Android Spinner with customer complaint statuses, showing each status name. It extends
 * ArrayAdapter<String> but hands no items to the superclass; getCount and getItem read the
 * CustomerComplaintStatus list directly, so that list alone decides what the spinner holds. The
 * closed spinner reuses rows through a Holder kept in the view tag, while every dropdown row is
 * inflated fresh from a separate layout.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.quality.customer_complaint.CustomerComplaintStatus;

import java.util.ArrayList;

public class Customer_ComplaintStatusAdapter extends ArrayAdapter<String> {
    private ArrayList<CustomerComplaintStatus> incidentReportingTypesModelArrayList;
    private LayoutInflater inflater = null;
    private Context context;

    public Customer_ComplaintStatusAdapter(Context context, int resource, int textViewResourceId, ArrayList<CustomerComplaintStatus> list) {
        // No array goes to the superclass, so its own item storage stays empty and the overrides
        // below supply the data.
        super(context, resource, textViewResourceId);
        this.context = context;
        this.incidentReportingTypesModelArrayList = list;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class Holder {
        TextView textViewTrainingName;
    }


    @Override
    public int getCount() {
        return incidentReportingTypesModelArrayList.size();
    }

    @Override
    public String getItem(int i) {
        // Returns the name rather than the model, so the selected item comes back as a status name
        // string.
        return incidentReportingTypesModelArrayList.get(i).getComplaintStatusName();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowview;
        Holder holder;
        // Inflates and caches the TextView only when no recycled row is offered; otherwise it
        // reuses the Holder from the tag.
        if (convertView == null) {
            holder = new Holder();
            rowview = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = (TextView) rowview.findViewById(R.id.textView_Training_Type_Name_Value);

            rowview.setTag(holder);
            // Also stores the TextView under its view id as a keyed tag, separate from the Holder
            // tag read back below.
            rowview.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);

        } else {
            holder = (Holder) convertView.getTag();
            rowview = convertView;
        }

        holder.textViewTrainingName.setText(incidentReportingTypesModelArrayList.get(position).getComplaintStatusName());
        return rowview;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View rowview;
        // convertView is ignored, so each dropdown row is a new inflation.
        rowview = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView textViewTrainingName = (TextView) rowview.findViewById(R.id.textView_Training_Type_Value);
        textViewTrainingName.setText(incidentReportingTypesModelArrayList.get(position).getComplaintStatusName());

        return rowview;
    }


}

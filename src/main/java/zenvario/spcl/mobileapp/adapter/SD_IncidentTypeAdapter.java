/*
 * Feeds a spinner from a list of incident type objects and shows each one's name in both the
 * closed spinner and its dropdown. The list is held by reference and read on every call, so
 * getCount, getItem and both view methods always agree on size and order. The superclass is given
 * no items of its own. The closed view recycles its row through a Holder tag, while dropdown rows
 * are built new each time.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SD_IncidentType;

import java.util.ArrayList;

public class SD_IncidentTypeAdapter extends ArrayAdapter<String> {
    private LayoutInflater inflater = null;
    private ArrayList<SD_IncidentType> sd_walkCategoryDetailsArrayList = null;
    private Context context = null;

    /**
     * The two resource ids go only to the superclass, since getView and getDropDownView inflate
     * their own layouts rather than using them.
     */
    public SD_IncidentTypeAdapter(Context context, int spinner_row_item, int textViewResourceId,
                                  ArrayList<SD_IncidentType> sd_walkCategoryDetailsArrayList) {
        super(context, spinner_row_item, textViewResourceId);
        this.context = context;
        this.sd_walkCategoryDetailsArrayList = sd_walkCategoryDetailsArrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return sd_walkCategoryDetailsArrayList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the name rather than the object, so a caller reading the selected item gets a
        // String; position must lie in 0..getCount()-1 or the list throws.
        return sd_walkCategoryDetailsArrayList.get(position).getIncidentTypeName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        View rowView = convertView;
        // A null convertView means there is no row to reuse, so one is inflated and its Holder is
        // stored as the tag; later calls then skip findViewById.
        if (rowView == null) {

            holder = new Holder();
            rowView = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = (TextView) rowView
                    .findViewById(R.id.textView_Training_Type_Name_Value);
            rowView.setTag(holder);
            rowView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);
        } else {
            holder = (Holder) rowView.getTag();
        }
        // Runs for both new and recycled rows, so a reused row loses whatever name it showed
        // before.
        holder.textViewTrainingName.setText(sd_walkCategoryDetailsArrayList.get(position).getIncidentTypeName());
        return rowView;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflate a fresh dropdown row for each item
        View row = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        // Show the incident type name in the row
        TextView label = (TextView) row.findViewById(R.id.textView_Training_Type_Value);
        label.setText(sd_walkCategoryDetailsArrayList.get(position).getIncidentTypeName());

        return row;
    }

    // Class Holder which help to recycle spinner row view
    public class Holder {
        TextView textViewTrainingName;
    }
}

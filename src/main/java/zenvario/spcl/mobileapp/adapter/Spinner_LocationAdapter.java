/*
 * Lists SD_LocationDetails entries in a Spinner by location name, using one layout for the shown
 * selection and another for drop-down rows. The size and each position's value come from the list
 * given to the constructor, not from ArrayAdapter's built-in list.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;

import java.util.ArrayList;

public class Spinner_LocationAdapter extends ArrayAdapter<String> {


    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<SD_LocationDetails> locationList;

    /**
     * No objects reach super, so ArrayAdapter holds an empty list and getCount and getItem are
     * overridden to read locationList, which shares the caller's list instead of copying it.
     */
    public Spinner_LocationAdapter(Context context, int simple_list_item_1, int textViewResourceId, ArrayList<SD_LocationDetails> objects) {
        super(context, simple_list_item_1, textViewResourceId);
        this.context = context;
        this.locationList = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return locationList.size();
    }

    /**
     * Returns the location name, so the spinner's selected item is that string rather than the
     * details object.
     */
    @Override
    public String getItem(int position) {
        return locationList.get(position).getLocationName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;

        // A row is inflated only when nothing is recycled; a recycled row yields its Holder from
        // the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = convertView.findViewById(R.id.textView_Training_Type_Name_Value);
            convertView.setTag(holder);
            convertView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);

        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.textViewTrainingName.setText(locationList.get(position).getLocationName());

        return convertView;

    }

    public class Holder {
        TextView textViewTrainingName;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Inflates a fresh drop-down row on each call and leaves convertView unused.
        View view = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView vehicle = view.findViewById(R.id.textView_Training_Type_Value);
        vehicle.setText(locationList.get(position).getLocationName());
        return view;
    }
}

/*
 * Feeds SpinnerFragmentDetail item names to a Spinner, using one layout for the selected row and
 * another for drop-down rows. The count and the value of each position are read from the list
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
import zenvario.spcl.mobileapp.model.SpinnerFragmentDetail;

import java.util.ArrayList;

public class Spinner_AvailabilityAdapter extends ArrayAdapter<String> {


    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<SpinnerFragmentDetail> actionList;

    /**
     * super receives no objects, leaving ArrayAdapter's list empty; that is why getCount and
     * getItem are overridden. The caller's list is kept by reference, not copied.
     */
    public Spinner_AvailabilityAdapter(Context context, int simple_list_item_1, int textViewResourceId, ArrayList<SpinnerFragmentDetail> objects) {
        super(context, simple_list_item_1, textViewResourceId);
        this.context = context;
        this.actionList = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return actionList.size();
    }

    /**
     * A selected position yields the item name string, so code reading the spinner's selection
     * gets the name, not the SpinnerFragmentDetail.
     */
    @Override
    public String getItem(int position) {
        return actionList.get(position).getItemName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;

        // Reuses a recycled view when one is passed, fetching its Holder from the tag so
        // findViewById runs once per inflated row.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = convertView.findViewById(R.id.textView_Training_Type_Name_Value);
            convertView.setTag(holder);
            convertView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);

        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.textViewTrainingName.setText(actionList.get(position).getItemName());

        return convertView;

    }

    public class Holder {
        TextView textViewTrainingName;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Unlike getView, this builds a new drop-down row on every call, whatever convertView
        // holds.
        View view = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView vehicle = view.findViewById(R.id.textView_Training_Type_Value);
        vehicle.setText(actionList.get(position).getItemName());
        return view;
    }
}

/*
 * Spinner adapter over a list of UserGroups that shows each group's getValueConstant() text but
 * returns getValue() as the item. The ArrayAdapter superclass is given no items, and getCount and
 * getItem are overridden to read the stored list, so that list is the only data source. The closed
 * view reuses convertView through a Holder tag, while each drop-down row is inflated anew.
 */
package zenvario.spcl.mobileapp.adapter.action_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class MeetingInspectionObservationTypesAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater = null;
    private Context context;
    private ArrayList<UserGroups> observationDetailArrayList;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    public MeetingInspectionObservationTypesAdapter(Context context, int resource, int textViewResourceId,
                                                    ArrayList<UserGroups> observationDetailArrayList) {
        super(context, resource, textViewResourceId);
        this.context = context;
        this.observationDetailArrayList = observationDetailArrayList;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public class Holder {
        TextView textViewTrainingName;
    }

    @Override
    public int getCount() {
        // The count comes from the stored list, not from ArrayAdapter's own item list, which this
        // constructor leaves empty.
        return observationDetailArrayList.size();
    }

    @NonNull
    @Override
    public String getItem(int position) {
        // Returns the value while the rows display getValueConstant(), so a selected item's string
        // differs from its shown text whenever the two fields differ.
        return observationDetailArrayList.get(position).getValue();
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {


        // A helper is built and fontTheme() is called on every getView call, before the row is
        // inflated or reused.
        spcl_universalFunctions = new SPCL_UniversalFunctions(this.context);
        spcl_universalFunctions.fontTheme();
        View rowView;
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            rowView = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = rowView.findViewById(R.id.textView_Training_Type_Name_Value);
            // The holder is kept as the row's tag, so the convertView branch gets the TextView
            // back without a findViewById call.
            rowView.setTag(holder);
            rowView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);
        } else {
            holder = (Holder) convertView.getTag();
            rowView = convertView;
        }

        holder.textViewTrainingName.setText(observationDetailArrayList.get(position).getValueConstant());
        return rowView;
    }

    @NonNull
    @Override
    public View getDropDownView(final int position, View convertView, @NonNull ViewGroup parent) {
        View rowView;
        // Drop-down rows use a separate layout and are inflated on every call. convertView is not
        // reused here.
        rowView = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView textViewTrainingName = rowView.findViewById(R.id.textView_Training_Type_Value);
        textViewTrainingName.setText(observationDetailArrayList.get(position).getValueConstant());

        return rowView;

    }
}

/*
 * Supplies a spinner with project manager names taken from a list of SWNProjectManagerModel
 * entries. The list given to the constructor, not ArrayAdapter's own storage, drives the count,
 * the item strings and both row views. The closed spinner row reuses recycled views through
 * Holder, while each drop-down row is inflated fresh.
 */
package zenvario.spcl.mobileapp.adapter.internalobservations.safety;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SWNProjectManagerModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SD_Internal_Observations_Project_Manager_Adapter extends ArrayAdapter<String> {

    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<SWNProjectManagerModel> observationDetailArrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public SD_Internal_Observations_Project_Manager_Adapter(
            Context ctx, int view, int txtViewResourceId,
            ArrayList<SWNProjectManagerModel> observation_detailArrayList) {
        // No objects are passed to super, so ArrayAdapter's internal list stays empty and only the
        // overridden getCount and getItem report the data.
        super(ctx, view, txtViewResourceId);
        this.context = ctx;
        this.observationDetailArrayList = observation_detailArrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return observationDetailArrayList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns just the name, so callers reading the selected item get a String rather than the
        // model.
        return observationDetailArrayList.get(position).getSwnProjectManagerName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        Holder holder = null;
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        // A null convertView means no recycled row exists, so one is inflated and its TextView
        // cached in a Holder; otherwise the Holder stored as the plain tag is reused.
        if (null == row) {
            holder = new Holder();
            row = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = (TextView) row.findViewById(R.id.textView_Training_Type_Name_Value);
            row.setTag(holder);
            // The same TextView is also stored under a keyed tag, separate from the plain tag that
            // holds the Holder.
            row.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.textViewTrainingName.setText(observationDetailArrayList.get(position).getSwnProjectManagerName());

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {

        View row;
        // Inflated against the parent with attachToRoot false, so the parent's layout params apply
        // but the spinner attaches the row itself.
        row = inflater.inflate(R.layout.spinner_dropdown_row_item, parent,
                false);

        TextView tv = (TextView) row.findViewById(R.id.textView_Training_Type_Value);
        tv.setText(observationDetailArrayList.get(position).getSwnProjectManagerName());
        return row;
    }

    public class Holder {
        TextView textViewTrainingName;
    }

}

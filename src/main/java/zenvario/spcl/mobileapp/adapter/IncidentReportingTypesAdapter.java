/*
 * Feeds a spinner from a list of IncidentReportingTypesModel objects, using each model's type name
 * as the label in the closed view and in the drop-down. The adapter reports its size and items
 * from that list, since nothing is handed to the ArrayAdapter superclass. The selected row is
 * drawn by getView, which reuses rows through a Holder tag, and each drop-down row is built fresh
 * by getDropDownView.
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
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class IncidentReportingTypesAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater = null;

    private Context context;
    private SPCL_UniversalFunctions sPCL_UniversalFunctions;
    private ArrayList<IncidentReportingTypesModel> incidentReportingTypesModelArrayList;


    /**
     * The list reference is stored as given; later changes to it show once the adapter is
     * notified, and a null list makes getCount throw.
     */
    public IncidentReportingTypesAdapter(@NonNull Context context, int resource, int textViewResourceId, ArrayList<IncidentReportingTypesModel> incidentReportingTypesModelArrayList) {
        super(context, resource, textViewResourceId);
        this.context = context;
        this.incidentReportingTypesModelArrayList=incidentReportingTypesModelArrayList;
        inflater = (LayoutInflater) context. getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return incidentReportingTypesModelArrayList.size();
    }

    @Nullable
    @Override
    public String getItem(int position) {
        // getItem returns the type name rather than the model, so spinner selection yields a
        // String; for example, a list with two models yields position 1's name for getItem(1).
        return incidentReportingTypesModelArrayList.get(position).getTypeName();
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;

        final Holder holder;
        // A new row is inflated and tagged only when there is nothing to recycle; otherwise the
        // Holder is read back from the recycled row's tag.
        if (convertView == null)
        {
            holder = new Holder();
            row = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = (TextView) row.findViewById(R.id.textView_Training_Type_Name_Value);
            row.setTag(holder);
            // Keeps the TextView under its resource id as a second keyed tag, alongside the Holder
            // in the untagged slot.
            row.setTag(R.id.textView_Training_Type_Name_Value,holder.textViewTrainingName);
        }
        else
        {
            holder = (Holder) convertView.getTag();
        }
        holder.textViewTrainingName.setText(incidentReportingTypesModelArrayList.get(position).getTypeName());
        // Black is applied on each bind, so a reused row never keeps another colour.
        holder.textViewTrainingName.setTextColor(Color.BLACK);
        return row;
    }

    public class Holder {
        TextView textViewTrainingName;
    }

    @NonNull
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // Drop-down rows are never recycled: a new view is inflated on each call, attached to the
        // parent's layout params but not added to it.
        View view = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView stateName = (TextView) view.findViewById(R.id.textView_Training_Type_Value);
        stateName.setText(incidentReportingTypesModelArrayList.get(position).getTypeName());
        return view;
    }
}

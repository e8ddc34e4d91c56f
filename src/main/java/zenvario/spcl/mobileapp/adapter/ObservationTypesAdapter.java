/*
 * Spinner adapter over a list of ObservationDetail objects, where the closed view and the
 * drop-down rows both show each item's observation display name. getItem returns a different
 * field, the observation name, so the String the spinner reports for a selection can differ from
 * the label the user sees. Size and items come from the list, not from ArrayAdapter storage.
 * getView reuses rows through a Holder tag and reapplies the font theme on each call, and
 * getDropDownView inflates a new row every time.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.ObservationDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class ObservationTypesAdapter extends ArrayAdapter<String> {

    private LayoutInflater inflater = null;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private Context context;
    private ArrayList<ObservationDetail> observationDetailArrayList;


    /**
     * The list is kept by reference, so its contents decide getCount and getItem; a null list
     * makes getCount throw.
     */
    public ObservationTypesAdapter(@NonNull Context context, int resource, int textViewResourceId, ArrayList<ObservationDetail> observationDetailArrayList) {
        super(context, resource, textViewResourceId);
        this.context = context;
        this.observationDetailArrayList=observationDetailArrayList;
        inflater = (LayoutInflater) context. getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return observationDetailArrayList.size();
    }

    @Nullable
    @Override
    public String getItem(int position) {
        // getItem returns getObservationName while the rows show getObservationDisplayName, so
        // code that matches the selected String should compare against the observation name.
        return observationDetailArrayList.get(position).getObservationName();
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A helper is created and fontTheme is applied on every getView call, before the row is
        // reused or inflated.
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        final Holder holder;
        // Inflating and tagging happen only for new rows; recycled rows supply their Holder from
        // the tag.
        if (convertView == null)
        {
            holder = new Holder();
            row = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = (TextView) row.findViewById(R.id.textView_Training_Type_Name_Value);
            row.setTag(holder);
            row.setTag(R.id.textView_Training_Type_Name_Value,holder.textViewTrainingName);
        }
        else
        {
            holder = (Holder) convertView.getTag();
        }
        // Unlike the other spinner adapters, no text colour is set here, so the row keeps its
        // layout's colour.
        holder.textViewTrainingName.setText(observationDetailArrayList.get(position).getObservationDisplayName());
        return row;
    }

    public class Holder {
        TextView textViewTrainingName;

    }

    @NonNull
    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // Each drop-down row is inflated fresh, taking the parent's layout params without being
        // added to it.
        View view = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView stateName = (TextView) view.findViewById(R.id.textView_Training_Type_Value);
        stateName.setText(observationDetailArrayList.get(position).getObservationDisplayName());
        return view;
    }
}

/*
 * Spinner adapter for cause-of-injury choices that reads from the model list passed in instead of
 * ArrayAdapter's own storage. getCount, getItem and both view methods index that list, so
 * ArrayAdapter's internal list is never used. The closed spinner view reuses convertView through a
 * Holder tag, while each drop-down row is inflated fresh.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.CauseOfInjuryModel;

import java.util.ArrayList;

public class CauseOfIncidentAdapter extends ArrayAdapter<String> {
    private ArrayList<CauseOfInjuryModel> causeOfInjuryModelArrayList;
    private Context context;
    private LayoutInflater inflater = null;

    /**
     * resourceId and textviewId only reach super; the two view methods use their own fixed
     * layouts.
     */
    public CauseOfIncidentAdapter(Context context, int resourceId, int textviewId, ArrayList<CauseOfInjuryModel> causeOfInjuryModelArrayList) {
        super(context, resourceId, textviewId);
        this.context = context;
        this.causeOfInjuryModelArrayList = causeOfInjuryModelArrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    public class Holder {

        TextView textViewTrainingName;

    }

    @Override
    public int getCount() {
        return causeOfInjuryModelArrayList.size();
    }

    @Override
    public String getItem(int position) {
        // Items are the cause names, so selection callbacks receive the name string, not the
        // model.
        return causeOfInjuryModelArrayList.get(position).getCauseOfInjuryName();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View rowView = convertView;
        Holder holder;
        // For a new row, the holder is stored as the default tag, and the text view also under a
        // keyed tag.
        if (convertView == null) {

            holder = new Holder();
            rowView = inflater.inflate(R.layout.spinner_row_item, null);

            rowView.setTag(holder);
            holder.textViewTrainingName = (TextView) rowView.findViewById(R.id.textView_Training_Type_Name_Value);

            rowView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);
        } else {
            // A recycled row gets its holder back from the default tag set when the row was first
            // built.
            holder = (Holder) rowView.getTag();
        }

        holder.textViewTrainingName.setText(causeOfInjuryModelArrayList.get(position).getCauseOfInjuryName());
        holder.textViewTrainingName.setTextColor(Color.BLACK);


        return rowView;
    }

    @Override
    public View getDropDownView(final int position, final View convertView, ViewGroup parent) {

        // convertView is ignored here, so each drop-down row is inflated anew.
        View view = inflater.inflate(R.layout.spinner_dropdown_row_item, parent,false);
        TextView textView = view.findViewById(R.id.textView_Training_Type_Value);
        textView.setText(causeOfInjuryModelArrayList.get(position).getCauseOfInjuryName());
        return view;
    }
}

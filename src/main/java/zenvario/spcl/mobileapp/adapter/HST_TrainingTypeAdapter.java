/*
 * Feeds a spinner with training type names taken from a list of HST_TrainingTypesModel entries.
 * The super constructor is given no data, so getCount and getItem are overridden to read the model
 * list directly. getView builds the view for the closed spinner and reuses a recycled row through
 * a Holder kept in its tag, while getDropDownView inflates a new row for each dropdown entry.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.HST_TrainingTypesModel;

import java.util.ArrayList;

public class HST_TrainingTypeAdapter extends ArrayAdapter<String> {
    private LayoutInflater inflater = null;
    private Context context;
    private ArrayList<HST_TrainingTypesModel> incidentReportingTypesModelArrayList;

    /**
     * The two resource ids are only passed on to ArrayAdapter; the rows themselves come from the
     * fixed layouts used in getView and getDropDownView.
     */
    public HST_TrainingTypeAdapter(Context ctx, int txtViewResourceId, int textViewResourceId, ArrayList<HST_TrainingTypesModel> incidentReportingTypesModelArrayList) {
        super(ctx, txtViewResourceId, textViewResourceId);
        this.context = ctx;
        this.incidentReportingTypesModelArrayList = incidentReportingTypesModelArrayList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count comes from the model list, so the spinner shows exactly one entry per model.
        return incidentReportingTypesModelArrayList.size();
    }

    @Override
    public String getItem(int i) {
        // Returns the name rather than the model, so the spinner's selected item is the display
        // string; the model can be looked up by the same index in the list.
        return incidentReportingTypesModelArrayList.get(i).getTrainingTypeName();
    }
    //getView method is used to set custom view to the textview

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A recycled view already carries its Holder, so the view lookup only happens when a row
        // is first inflated.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = (TextView) convertView.findViewById(R.id.textView_Training_Type_Name_Value);
            convertView.setTag(holder);
            // The text view is also stored under its own id key, while the Holder is read back
            // from the plain tag.
            convertView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.textViewTrainingName.setText(incidentReportingTypesModelArrayList.get(position).getTrainingTypeName());
        return convertView;
    }
    //getDropdownView method is use to set the datas in the spinner

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // No recycling here: each call inflates a new row and attaches the parent's layout
        // parameters without adding it to the parent.
        convertView = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView textViewTrainingName = (TextView) convertView.findViewById(R.id.textView_Training_Type_Value);
        textViewTrainingName.setText(incidentReportingTypesModelArrayList.get(position).getTrainingTypeName());
        return convertView;
    }

    /**
     * Caches the row's text view so that recycled views skip findViewById.
     */
    public class Holder {
        TextView textViewTrainingName;


    }

}

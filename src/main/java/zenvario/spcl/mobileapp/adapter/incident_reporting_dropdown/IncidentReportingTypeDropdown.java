/*
 * Feeds a spinner with incident reporting type names taken from a list of models. The base
 * ArrayAdapter is given no items, so count, item and both row views are answered from the model
 * list instead. Closed rows reuse a holder stored in the view's tag; dropdown rows are inflated
 * fresh each time.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class IncidentReportingTypeDropdown extends ArrayAdapter<String> {

    private Context context;
    private String typeId;
    private ArrayList<IncidentReportingTypesModel> incidentReportingTypesModelArrayList;
    private LayoutInflater inflater = null;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public IncidentReportingTypeDropdown(String idUsedHere, Context context, int resource, int textViewResourceId, ArrayList<IncidentReportingTypesModel> incidentReportingTypesModelArrayList) {

        // No list is passed to the base class, so its own storage stays empty and the overrides
        // below supply the data.
        super(context, resource, textViewResourceId);
        this.typeId = idUsedHere;
        this.context = context;
        this.incidentReportingTypesModelArrayList = incidentReportingTypesModelArrayList;

        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count comes from the model list, which keeps positions in step with the views built
        // below.
        return incidentReportingTypesModelArrayList.size();
    }

    @Override
    public String getItem(int i)
    {
        // Returns the type name, so a selected item reads as text rather than as a model.
        return incidentReportingTypesModelArrayList.get(i).getTypeName();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        View row = convertView;
        Holder holder = null;

        // New rows are inflated once and keep their holder in the tag; recycled rows reuse it. The
        // text view is also tagged under its own ID.
        if(convertView == null)
        {
            holder = new Holder();

            row = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = ( TextView ) row.findViewById(R.id.textView_Training_Type_Name_Value);


            row.setTag(holder);
            row.setTag( R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);

        }
        else
        {
            holder = ( Holder ) row.getTag();
        }

        holder.textViewTrainingName.setText(incidentReportingTypesModelArrayList.get(position).getTypeName());
        // Closed-row text is always drawn black.
        holder.textViewTrainingName.setTextColor(Color.BLACK);

        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // No convertView reuse here: each dropdown row is inflated anew against the parent.
        final View view = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);

        TextView textViewSpinnerDropDown = ( TextView ) view.findViewById(R.id.textView_Training_Type_Value);

        textViewSpinnerDropDown.setText(incidentReportingTypesModelArrayList.get(position).getTypeName());

        return view;
    }

    public class Holder {

        TextView textViewTrainingName;
    }
}

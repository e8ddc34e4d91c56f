/*
 * Drives a spinner of work-permit type names taken from SD_Work_Permit_Type_Model objects; getItem
 * and both view methods use getWorkPermitTypeName. The closed view reuses its row through a Holder
 * and forces black text. Each drop-down row is inflated new and keeps the layout's own text
 * colour.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Type_Model;

import java.util.ArrayList;

public class SD_Work_Permit_Type_Adapter extends ArrayAdapter<String> {

    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<SD_Work_Permit_Type_Model> sampleList;

    public SD_Work_Permit_Type_Adapter(Context context, int resource, int textViewResourceId, ArrayList<SD_Work_Permit_Type_Model> sampleList) {
        // The supplied layout ids reach only ArrayAdapter. Counts and items come from sampleList,
        // which is the same list object the caller passed.
        super(context, resource, textViewResourceId);
        this.context = context;
        this.sampleList = sampleList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return sampleList.size();
    }

    @Override
    public String getItem(int position) {
        // Returning the name lets Spinner.getSelectedItem give a String.
        return sampleList.get(position).getWorkPermitTypeName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.spinner_row_item, null);

            holder.textViewTrainingName = (TextView) convertView.findViewById(R.id.textView_Training_Type_Name_Value);

            convertView.setTag(holder);
            convertView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.textViewTrainingName.setText(sampleList.get(position).getWorkPermitTypeName());
        // The colour is set on every bind, not only on first inflation, so a recycled row is black
        // whatever state it came in with.
        holder.textViewTrainingName.setTextColor(Color.BLACK);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView label = (TextView) row.findViewById(R.id.textView_Training_Type_Value);
        // No convertView reuse happens here; each call inflates a row.
        label.setText(sampleList.get(position).getWorkPermitTypeName());
        return row;
    }

    public class Holder {
        TextView textViewTrainingName;
    }
}

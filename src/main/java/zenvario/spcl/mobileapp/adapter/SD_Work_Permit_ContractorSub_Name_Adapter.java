/*
 * Supplies a spinner with contractor-sub names read from a list of model objects. Each label and
 * each getItem value is the model's getContractorSubName string. The closed spinner reuses one
 * spinner_row_item view through a holder, while every drop-down entry is a newly inflated
 * spinner_dropdown_row_item.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_ContractorSub_Model;

import java.util.ArrayList;

public class SD_Work_Permit_ContractorSub_Name_Adapter extends ArrayAdapter<String> {

    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<SD_Work_Permit_ContractorSub_Model> sampleList;

    public SD_Work_Permit_ContractorSub_Name_Adapter(Context context, int resource, int textViewResourceId, ArrayList<SD_Work_Permit_ContractorSub_Model> sampleList) {
        // ArrayAdapter's own item list stays empty, and getCount and getItem are overridden to
        // read sampleList. sampleList is kept by reference, so the caller's later edits appear
        // after notifyDataSetChanged.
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
        // Spinner.getSelectedItem therefore returns the String name, not the model.
        return sampleList.get(position).getContractorSubName();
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
            // The holder was stored with the key-less setTag, so getTag() returns it here.
            holder = (Holder) convertView.getTag();
        }

        holder.textViewTrainingName.setText(sampleList.get(position).getContractorSubName());
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so each drop-down row is inflated anew.
        View row = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView label = (TextView) row.findViewById(R.id.textView_Training_Type_Value);
        label.setText(sampleList.get(position).getContractorSubName());
        return row;
    }

    public class Holder {
        TextView textViewTrainingName;
    }
}

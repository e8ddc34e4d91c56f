/*
 * Feeds a spinner with the category names of a SampleSearchDetail list. Nothing is passed to the
 * ArrayAdapter's own storage, so getCount and getItem read sampleList directly and the spinner's
 * selected item is a category name string. The closed view reuses convertView through a Holder,
 * while each dropdown row is inflated anew.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SampleSearchDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SampleSearch_SpinnerAdapter extends ArrayAdapter<String> {
    private Context context;
    private ArrayList<SampleSearchDetail> sampleList;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private LayoutInflater inflater=null;

    public SampleSearch_SpinnerAdapter(Context context, int resource, int textViewResourceId, ArrayList<SampleSearchDetail> sampleList) {
        // No objects go to the superclass, which is why getCount and getItem are overridden to use
        // sampleList.
        super(context, resource, textViewResourceId);
        this.context = context;
        this.sampleList = sampleList;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return sampleList.size();
    }

    @Override
    public String getItem(int position) {
        return sampleList.get(position).getCategoryName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // On first use the row is inflated and its Holder stored as the tag; a recycled row hands
        // back that Holder from getTag.
        if(convertView==null)
        {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = (TextView) convertView.findViewById(R.id.textView_Training_Type_Name_Value);
            convertView.setTag(holder);
            // The keyed tag holds the TextView as well, separate from the untagged Holder that the
            // else branch reads.
            convertView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);

        }
        else
            holder = (Holder)convertView.getTag();

        holder.textViewTrainingName.setText(sampleList.get(position).getCategoryName());


        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every dropdown row is a new view.
        convertView = inflater.inflate(R.layout.spinner_dropdown_row_item,parent, false);
        TextView label = (TextView) convertView.findViewById(R.id.textView_Training_Type_Value);
        label.setText(sampleList.get(position).getCategoryName());
        return convertView;
    }


    /*********** Holder Class to contain inflated xml file elements ***********/
    public class Holder {
        TextView textViewTrainingName;
    }
}

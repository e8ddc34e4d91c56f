/*
 * Shows ImpactDetail entries in a Spinner by impact name, with separate layouts for the closed
 * spinner and its drop-down rows. Both the row count and the value for each position come from the
 * list handed to the constructor rather than ArrayAdapter's own storage.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.ImpactDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Spinner_ImpactAdapter extends ArrayAdapter<String> {


    private ArrayList<ImpactDetail> impactList;
    private Context context;
    private LayoutInflater inflater = null;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Only layout ids reach super, so ArrayAdapter keeps an empty list and the overrides below
     * supply count and items; the caller's list is shared, not copied.
     */
    public Spinner_ImpactAdapter(Context context, int simple_list_item_1, int textViewResourceId, ArrayList<ImpactDetail> objects) {
        super(context, simple_list_item_1,textViewResourceId);
        this.context = context;
        this.impactList = objects;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {
        return impactList.size();
    }

    /**
     * Returns the impact name for the position, so the spinner's selection reads as that string.
     */
    @Override
    public String getItem(int position) {
        return impactList.get(position).getImpactName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;

        // A row is inflated and its TextView looked up once; a recycled row gets its Holder back
        // from the tag instead.
        if(convertView ==null){
            holder = new Holder();
            convertView = inflater.inflate(R.layout.spinner_row_item,null);
            holder.textViewTrainingName = convertView.findViewById(R.id.textView_Training_Type_Name_Value);
            convertView.setTag(holder);
            convertView.setTag(R.id.textView_Training_Type_Name_Value,holder.textViewTrainingName);

        }else{
            holder = (Holder)convertView.getTag();
        }

        holder.textViewTrainingName.setText(impactList.get(position).getImpactName());

        return convertView;

    }

    public class Holder{
        TextView textViewTrainingName;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Each drop-down row is inflated anew, so convertView is never reused for the list.
        View view = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView vehicle = view.findViewById(R.id.textView_Training_Type_Value);
        vehicle.setText(impactList.get(position).getImpactName());
        return view;
    }
}

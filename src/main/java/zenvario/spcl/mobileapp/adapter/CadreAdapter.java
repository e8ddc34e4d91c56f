/*
 * Feeds cadre names to a spinner from its own CadreModel list instead of ArrayAdapter's internal
 * storage. getCount and getItem are overridden to read that list. The closed view reuses a holder
 * kept in the view's tag, while each dropdown row is inflated afresh.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.CadreModel;

import java.util.ArrayList;

public class CadreAdapter extends ArrayAdapter<String>
{
    private Context context;
    private ArrayList<CadreModel> cadreModelArrayList;
    private LayoutInflater inflater=null;

    public class Holder
    {
        TextView textViewTrainingName;
    }

    public CadreAdapter(Context context, int resource, int textViewResourceId, ArrayList<CadreModel> cadreModelArrayList)
    {
        // No objects are handed to super, so the base adapter's storage stays empty, and count and
        // items come only from the overrides.
        super(context, resource, textViewResourceId);
        this.context = context;
        this.cadreModelArrayList = cadreModelArrayList;
        inflater = ( LayoutInflater ) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        // The list must be non-null, and later changes to it show up only after the adapter is
        // notified.
        return cadreModelArrayList.size();
    }

    @Override
    public String getItem(int position)
    {
        return cadreModelArrayList.get(position).getCadreName();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        Holder holder;
        View view1 = view;
        if(view1 == null)
        {
            holder = new Holder();
            // Inflating with a null parent means the row layout's own layout params are not
            // applied.
            view1 = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = ( TextView ) view1.findViewById(R.id.textView_Training_Type_Name_Value);
            // The holder goes in the default tag, which the reuse branch reads back, and the
            // TextView is also stored under its own id key.
            view1.setTag(holder);
            view1.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);
        }
        else
        {
            holder = ( Holder ) view1.getTag();
        }
        holder.textViewTrainingName.setText(cadreModelArrayList.get(position).getCadreName());
        return view1;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored, so a new row is inflated for every dropdown item.
        View row = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView textView_trainingType = ( TextView ) row.findViewById(R.id.textView_Training_Type_Value);
        textView_trainingType.setText(cadreModelArrayList.get(position).getCadreName());
        return row;
    }
}

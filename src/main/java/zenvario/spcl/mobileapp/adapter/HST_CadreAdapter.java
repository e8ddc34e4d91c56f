/*
 * Feeds a spinner with cadre names taken from a list of cadre models instead of the ArrayAdapter's
 * own storage. getCount and getItem read the model list. getView reuses a tagged holder for the
 * closed spinner row, and getDropDownView inflates a fresh row for each drop-down entry.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.HST_CadreModel;

import java.util.ArrayList;

public class HST_CadreAdapter extends ArrayAdapter<String>
{
    private ArrayList<HST_CadreModel> hst_cadreModelArrayList;
    private LayoutInflater inflater = null;
    private Context context;

    public HST_CadreAdapter(Context context, int resource, int textViewResourceId, ArrayList<HST_CadreModel> hst_cadreModelArrayList)
    {
        // The superclass gets no items; the count and item lookups are overridden to use the model
        // list.
        super(context, resource, textViewResourceId);
        this.context = context;
        this.hst_cadreModelArrayList = hst_cadreModelArrayList;
        // Shared inflater used by both view methods.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return hst_cadreModelArrayList.size();
    }

    @Override
    public String getItem(int position)
    {
        String sub = hst_cadreModelArrayList.get(position).getCadreName();
        return sub;
    }


    public View getView(int position, View convertView, ViewGroup parent)
    {
        Holder holder;
        View rowView;
        if (convertView == null)
        {
            holder = new Holder();
            // Inflated with no parent, so the row root's layout params are not applied here.
            rowView = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = (TextView) rowView.findViewById(R.id.textView_Training_Type_Name_Value);
            // The holder is the view's plain tag, which the reuse branch reads back; the keyed tag
            // also stores the text view.
            rowView.setTag(holder);
            rowView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);

        } else
        {
            holder = (Holder) convertView.getTag();
            rowView = convertView;
        }
        holder.textViewTrainingName.setText(hst_cadreModelArrayList.get(position).getCadreName());
        return rowView;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored, so a new row is inflated on every call.
        View rowView = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        final TextView txtItem = (TextView) rowView.findViewById(R.id.textView_Training_Type_Value);
        txtItem.setText(hst_cadreModelArrayList.get(position).getCadreName());

        return rowView;
    }

    public class Holder
    {
        TextView textViewTrainingName;

    }



}

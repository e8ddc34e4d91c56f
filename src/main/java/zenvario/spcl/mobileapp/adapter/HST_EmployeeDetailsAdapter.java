/*
 * Feeds a spinner with attendee names from a list of employee detail models, in the shape of an
 * ArrayAdapter but backed by that list. The selected row reuses its holder through the view tag,
 * while every drop-down row is newly inflated.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.HST_EmployeeDetailsModel;

import java.util.ArrayList;

public class HST_EmployeeDetailsAdapter extends ArrayAdapter<String>
{
    /**
     * Source of every row: its size is the spinner's count, and each entry's attendee name is that
     * row's text.
     */
    private ArrayList<HST_EmployeeDetailsModel> impactList;
    private LayoutInflater inflater = null;
    private Context context;

    public HST_EmployeeDetailsAdapter(Context context, int resource, int textViewResourceId, ArrayList<HST_EmployeeDetailsModel> impactList)
    {
        super(context, resource, textViewResourceId);
        this.context = context;
        this.impactList = impactList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return impactList.size();
    }

    @Override
    public String getItem(int position)
    {
        // Returns the display name rather than the model, so anything that reads items through
        // getItem receives a string.
        return impactList.get(position).getAttendeeName();
    }


    public View getView(int position, View convertView, ViewGroup parent)
    {
        Holder holder;
        View rowView;

        // The first use inflates a row and tags it with a holder; later calls with a recycled view
        // take the holder from its tag instead of looking up the text view again.
        if (convertView == null)
        {
            holder = new Holder();
            rowView = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = (TextView) rowView.findViewById(R.id.textView_Training_Type_Name_Value);
            rowView.setTag(holder);
            rowView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);
        }
        else
        {
            holder = (Holder) convertView.getTag();
            rowView = convertView;
        }
        holder.textViewTrainingName.setText(impactList.get(position).getAttendeeName());
        return rowView;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // Inflated against the parent without attaching, so the drop-down row keeps its layout
        // params.
        View rowView = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        final TextView txtItem = (TextView) rowView.findViewById(R.id.textView_Training_Type_Value);
        txtItem.setText(impactList.get(position).getAttendeeName());

        return rowView;
    }

    public class Holder
    {
        TextView textViewTrainingName;

    }



}

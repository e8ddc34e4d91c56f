/*
 * Feeds cause-of-injury names to a spinner from its own CauseOfInjuryModel list instead of
 * ArrayAdapter's storage. getCount and getItem are overridden to read that list. The closed view
 * reuses a holder kept in its tag and always draws black text, while dropdown rows are inflated
 * afresh on each call.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.CauseOfInjuryModel;

import java.util.ArrayList;

public class CauseOfInjuryAdapter extends ArrayAdapter<String>
{
    private Context context;
    private ArrayList<CauseOfInjuryModel> causeOfInjuryModelArrayList;
    private LayoutInflater inflater=null;

    public class Holder
    {
        TextView textViewTrainingName;
    }

    public CauseOfInjuryAdapter(Context context, int resource, int textViewResourceId, ArrayList<CauseOfInjuryModel> causeOfInjuryModelArrayList)
    {
        // super gets no objects, so the base adapter's storage stays empty, and the overrides
        // supply the count and the items.
        super(context, resource, textViewResourceId);
        this.context = context;
        this.causeOfInjuryModelArrayList = causeOfInjuryModelArrayList;
        inflater = ( LayoutInflater ) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        // Requires a non-null list, and the adapter must be notified after the list changes.
        return causeOfInjuryModelArrayList.size();
    }

    @Override
    public String getItem(int position)
    {
        return causeOfInjuryModelArrayList.get(position).getCauseOfInjuryName();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        Holder holder;
        View view1 = view;
        if(view1 == null)
        {
            holder = new Holder();
            // Passing null as parent skips the layout params set in the row's root.
            view1 = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = ( TextView ) view1.findViewById(R.id.textView_Training_Type_Name_Value);
            // The reuse branch reads the holder back from this default tag, and the TextView is
            // also stored under its id key.
            view1.setTag(holder);
            view1.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);
        }
        else
        {
            holder = ( Holder ) view1.getTag();
        }
        holder.textViewTrainingName.setText(causeOfInjuryModelArrayList.get(position).getCauseOfInjuryName());
        // Black is set on every bind, so a recycled view always shows black text whatever the
        // layout says.
        holder.textViewTrainingName.setTextColor(0xFF000000);
        return view1;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // A new row is built for each dropdown item, and convertView is not reused.
        View row = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView textView_trainingType = ( TextView ) row.findViewById(R.id.textView_Training_Type_Value);
        textView_trainingType.setText(causeOfInjuryModelArrayList.get(position).getCauseOfInjuryName());
        return row;
    }
}

/*
 * Feeds a spinner with checklist type names read from a list of models rather than from
 * ArrayAdapter's own storage. getCount and getItem read that list, getView reuses recycled rows
 * through a tagged holder, and getDropDownView builds a fresh row for each entry in the open list.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SD_Checklist_Type_Model;

import java.util.ArrayList;

public class SD_Checklist_Type_Adapter extends ArrayAdapter<String> {

    private LayoutInflater inflater=null;
    private Context context;
    private ArrayList<SD_Checklist_Type_Model> actionList;
    /**
     * The layout IDs go to ArrayAdapter but no items do, so the count and the items come only from
     * the overrides below, which read ratingList.
     */
    public SD_Checklist_Type_Adapter(Context context, int textViewResourceId, int textViewResourceId2, ArrayList<SD_Checklist_Type_Model> ratingList) {

        super(context, textViewResourceId, textViewResourceId2);
        this.context = context;
        this.actionList=ratingList;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return actionList.size();
    }

    /**
     * Returns the type name, so the spinner's selected item is that name string and not the model.
     */
    @Override
    public String getItem(int index) {
        return actionList.get(index).getChecklistTypeName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View rowview = convertView;
        if (rowview == null) {
            holder = new Holder();
            rowview = inflater.inflate(R.layout.spinner_row_item, null);

            holder.textViewTrainingName = (TextView) rowview.findViewById(R.id.textView_Training_Type_Name_Value);
            rowview.setTag(holder);

            // Also stores the TextView as a second tag keyed by its view ID; recycling below reads
            // only the plain holder tag.
            rowview.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);
        }
        else {
            holder = (Holder)convertView.getTag();
        }

        holder.textViewTrainingName.setText(actionList.get(position).getChecklistTypeName());

        return rowview;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call and ignores convertView, so drop-down rows are never
        // reused.
        View row = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView textViewTrainingType = (TextView) row.findViewById(R.id.textView_Training_Type_Value);
        textViewTrainingType.setText(actionList.get(position).getChecklistTypeName());
        return row;
    }

    public class Holder {

        TextView textViewTrainingName;
    }
}

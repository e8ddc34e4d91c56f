/*
 * Spinner adapter that shows checklist type names from a list of checklist type models. It passes
 * no items to ArrayAdapter and instead overrides the count and item lookups to read the model
 * list, so the spinner's item at an index is the type name at that index.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.spinners.checklist_type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SD_Checklist_Type_Model;

import java.util.ArrayList;

public class CheckListTypeAdapter extends ArrayAdapter<String> {


    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<SD_Checklist_Type_Model> actionList;


    public CheckListTypeAdapter(@NonNull Context context, int resource, int textViewResourceId, ArrayList<SD_Checklist_Type_Model> actionList) {
        super(context, resource, textViewResourceId);
        this.context = context;
        this.actionList = actionList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count comes from the model list, since the superclass was given no items of its own.
        return actionList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the type's name rather than the model, matching the adapter's String item type.
        return actionList.get(position).getChecklistTypeName();
    }


    @Override
    public View getView(final int position, final View convertView, @NonNull final ViewGroup parent) {
        View row = null;
        Holder holder;

        // Reuses a recycled row when one is offered, taking the cached text view from the row's
        // tag instead of searching the view tree again.
        if (convertView == null) {
            holder = new Holder();
            row = inflater.inflate(R.layout.spinner_row_item, null);

            holder.textViewTrainingName = (TextView) row.findViewById(R.id.textView_Training_Type_Name_Value);

            row.setTag(holder);
            row.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);

        } else {
            row = convertView;
            holder = (Holder) row.getTag();
        }
        holder.textViewTrainingName.setText(actionList.get(position).getChecklistTypeName());

        return row;
    }


    @Override
    public View getDropDownView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {

        // Dropdown rows are inflated fresh for every position and never reuse convertView.
        View row = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);

        TextView textView = (TextView) row.findViewById(R.id.textView_Training_Type_Value);
        textView.setText(actionList.get(position).getChecklistTypeName());

        return row;
    }


    /**
     * Caches the name view of a closed-spinner row so getView can refill a recycled row directly.
     */
    public class Holder {
        TextView textViewTrainingName;

    }

}

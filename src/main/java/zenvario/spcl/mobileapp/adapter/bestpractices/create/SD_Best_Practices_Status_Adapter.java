/*
 * Backs a spinner of best-practice statuses by showing each status detail model's status name,
 * both in the closed spinner and in its drop-down list. The count, the item and both views read
 * the list passed to the constructor, so the base adapter's own item storage is left empty.
 */
package zenvario.spcl.mobileapp.adapter.bestpractices.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Status_Details_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SD_Best_Practices_Status_Adapter extends ArrayAdapter<String> {

    private Context context;
    private ArrayList<SD_Best_Practices_Status_Details_Model> actionList;
    private LayoutInflater inflater = null;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * The base adapter gets no items, so getCount and getItem are overridden to read plants
     * instead. That list must not be null, because getCount calls size on it, and it is held by
     * reference rather than copied.
     */
    public SD_Best_Practices_Status_Adapter(Context context, int resource, int textViewResourceId, ArrayList<SD_Best_Practices_Status_Details_Model> plants) {
        super(context, resource, textViewResourceId);
        this.context = context;
        this.actionList = plants;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return actionList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the status name rather than the model, so the spinner's selected item is that
        // string.
        return actionList.get(position).getStatusName();
    }



    public class Holder {
        TextView textViewTrainingName;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();

        // Reuses a recycled row when one is passed in and otherwise inflates a new row and caches
        // its text view in a Holder tag.
        Holder holder = null;
        if (convertView == null) {

            holder = new Holder();
            convertView = inflater.inflate(R.layout.spinner_row_item, null);

            holder.textViewTrainingName = (TextView) convertView.findViewById(R.id.textView_Training_Type_Name_Value);

            convertView.setTag(holder);
            // The text view is also stored under its own id as a keyed tag, but the lookup below
            // reads only the plain tag.
            convertView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);

        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.textViewTrainingName.setText(actionList.get(position).getStatusName());

        return convertView;
    }

    @Override
    public View getDropDownView(int position,
                                View convertView, ViewGroup parent) {
        // Always inflates a fresh row from the drop-down layout, with its own text view id, and
        // ignores convertView.
        View row = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView textViewTrainingName = (TextView) row.findViewById(R.id.textView_Training_Type_Value);

        textViewTrainingName.setText(actionList.get(position).getStatusName());

        return row;
    }

}

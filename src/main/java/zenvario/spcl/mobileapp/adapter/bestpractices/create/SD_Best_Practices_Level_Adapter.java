/*
 * Supplies level names from a list of SD_Best_Practices_Level_Details_Model to an
 * ArrayAdapter-based selector: a recycled row for the closed view and a freshly inflated row for
 * each drop-down item. getCount and getItem are overridden to read the model list, so the string
 * list the ArrayAdapter superclass would normally hold is never filled.
 */
package zenvario.spcl.mobileapp.adapter.bestpractices.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.safety.best_practices.create.SD_Best_Practices_Level_Details_Model;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SD_Best_Practices_Level_Adapter extends
        ArrayAdapter<String> {
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<SD_Best_Practices_Level_Details_Model> actionList;

    public SD_Best_Practices_Level_Adapter(Context context, int resource, int text, ArrayList<SD_Best_Practices_Level_Details_Model> actionList) {
        super(context, resource, text);
        this.context = context;
        this.actionList = actionList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {

        return actionList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the level's display name rather than the model, so callers of getItem receive
        // text, not a model object.
        return actionList.get(position).getLevelName();

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(context);
        spcl_universalFunctions.fontTheme();
        Holder holder;
        View rowView = convertView;

        if (convertView == null) {
            holder = new Holder();

            rowView = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = (TextView) rowView
                    .findViewById(R.id.textView_Training_Type_Name_Value);


            // The holder goes in the default tag, which the recycle branch below reads back. The
            // TextView is also stored under its own id key.
            rowView.setTag(holder);
            rowView.setTag(R.id.textView_Training_Type_Name_Value,
                    holder.textViewTrainingName);
        } else {
            holder = (Holder) rowView.getTag();
        }
        System.out.println("actionList" + actionList);
        // The text is set on every call, whether the row is new or recycled, so a reused row never
        // shows a previous position's name.
        holder.textViewTrainingName.setText(actionList.get(position).getLevelName());
        return rowView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows are inflated fresh on every call, ignoring convertView. They use a
        // separate layout whose text view id differs from the closed row's.
        View rowView = inflater.inflate(R.layout.spinner_dropdown_row_item,
                parent, false);
        TextView textViewTrainingName = (TextView) rowView
                .findViewById(R.id.textView_Training_Type_Value);
        textViewTrainingName.setText(actionList.get(position).getLevelName());

        return rowView;
    }


    public class Holder {
        TextView textViewTrainingName;
    }
}

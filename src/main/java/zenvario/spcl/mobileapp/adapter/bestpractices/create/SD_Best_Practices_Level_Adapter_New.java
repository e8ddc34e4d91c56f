/*
 * Displays level codes in a selector built on ArrayAdapter<String>, turning each code in the list
 * into a multi-line scope label for both the closed row and the drop-down rows. The list holds raw
 * codes, and getItem returns those codes unchanged. Selection handling therefore works with "0",
 * "1" or "2" while the user sees the labels.
 */
package zenvario.spcl.mobileapp.adapter.bestpractices.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SD_Best_Practices_Level_Adapter_New extends
        ArrayAdapter<String> {
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private Context context;
    private LayoutInflater inflater = null;
    private ArrayList<String> actionList;

    public SD_Best_Practices_Level_Adapter_New(Context context, int resource, int text, ArrayList<String> actionList) {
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
        // Returns the raw code, for example "1", not the label shown for it.
        return actionList.get(position);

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


            // The holder in the default tag is what the recycle branch below reads back.
            rowView.setTag(holder);
            rowView.setTag(R.id.textView_Training_Type_Name_Value,
                    holder.textViewTrainingName);
        } else {
            holder = (Holder) rowView.getTag();
        }


        // Code mapping: "0" shows three lines (Corporate, Region, Project), "1" shows Region and
        // Project, and "2" shows Project alone. Matching ignores case, and any other code sets no
        // text on this row.
        if (actionList.get(position).equalsIgnoreCase("0"))
            holder.textViewTrainingName.setText("Corporate\nRegion\nProject");
        else if (actionList.get(position).equalsIgnoreCase("1"))
            holder.textViewTrainingName.setText("Region\nProject");
        else if (actionList.get(position).equalsIgnoreCase("2"))
            holder.textViewTrainingName.setText("Project");
        return rowView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflated anew on each call; convertView is not reused for drop-down rows.
        View rowView = inflater.inflate(R.layout.spinner_dropdown_row_item,
                parent, false);
        TextView textViewTrainingName = (TextView) rowView
                .findViewById(R.id.textView_Training_Type_Value);


        // Same mapping as getView, kept as a separate copy, so a new code or label has to be added
        // in both places.
        if (actionList.get(position).equalsIgnoreCase("0"))
            textViewTrainingName.setText("Corporate\nRegion\nProject");
        else if (actionList.get(position).equalsIgnoreCase("1"))
            textViewTrainingName.setText("Region\nProject");
        else if (actionList.get(position).equalsIgnoreCase("2"))
            textViewTrainingName.setText("Project");
        return rowView;
    }


    public class Holder {
        TextView textViewTrainingName;
    }
}

/*
 * Lets a Spinner choose among CorrectiveActionDetail entries, showing each entry's
 * corrective-action name in the selected row and the drop-down list. Count and item values are
 * taken from the adapter's own list, so ArrayAdapter's add or remove methods do not change what is
 * shown.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Spinner_CorrectiveActionAdapter extends ArrayAdapter<String> {


    private ArrayList<CorrectiveActionDetail> actionList;
    private Context context;
    private LayoutInflater inflater = null;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * super receives only resource ids and builds an empty internal list; the caller's list is
     * stored by reference, so later edits to it show up in getCount once the spinner refreshes.
     */
    public Spinner_CorrectiveActionAdapter(Context context, int simple_list_item_1, int textViewResourceId, ArrayList<CorrectiveActionDetail> objects) {
        super(context, simple_list_item_1,textViewResourceId);
        this.context = context;
        this.actionList = objects;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public int getCount() {
        return actionList.size();
    }

    /**
     * The item at a position is the name string, so the spinner's selected item is a name rather
     * than a CorrectiveActionDetail.
     */
    @Override
    public String getItem(int position) {
        return actionList.get(position).getCorrectiveActionName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;

        // Inflates a row only when no recycled view is passed; the Holder stored as the tag
        // carries the TextView for reuse.
        if(convertView ==null){
            holder = new Holder();
            convertView = inflater.inflate(R.layout.spinner_row_item,null);
            holder.textViewTrainingName = convertView.findViewById(R.id.textView_Training_Type_Name_Value);
            convertView.setTag(holder);
            convertView.setTag(R.id.textView_Training_Type_Name_Value,holder.textViewTrainingName);

        }else{
            holder = (Holder)convertView.getTag();
        }

        holder.textViewTrainingName.setText(actionList.get(position).getCorrectiveActionName());

        return convertView;

    }

    public class Holder{
        TextView textViewTrainingName;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Builds a new drop-down row on every call, ignoring convertView, from a different layout
        // than getView uses.
        View view = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView vehicle = view.findViewById(R.id.textView_Training_Type_Value);
        vehicle.setText(actionList.get(position).getCorrectiveActionName());
        return view;
    }
}

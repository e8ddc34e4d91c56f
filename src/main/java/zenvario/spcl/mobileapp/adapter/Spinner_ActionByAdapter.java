/*
 * Adapts a list of ActionByDetail items for a Spinner, showing each item's action-by name both in
 * the closed spinner and in its drop-down. Row count and item values come from the adapter's own
 * list rather than ArrayAdapter's storage.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.ActionByDetail;

import java.util.ArrayList;

public class Spinner_ActionByAdapter extends ArrayAdapter<String> {


    private ArrayList<ActionByDetail> actionList;
    private Context context;
    private LayoutInflater inflater = null;

    /**
     * Only the resource ids reach super, so ArrayAdapter's own list stays empty; the list is held
     * by reference, so getCount and getItem read what the caller's list holds now.
     */
    public Spinner_ActionByAdapter(Context context, int simple_list_item_1, int textViewResourceId, ArrayList<ActionByDetail> objects) {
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
     * Returning the name means the spinner's selected item is this string, not the ActionByDetail.
     */
    @Override
    public String getItem(int position) {
        return actionList.get(position).getActionByName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;

        // A row is inflated only when no recycled view is given; the Holder kept as the plain tag
        // lets a recycled row skip the view lookup.
        if(convertView ==null){
            holder = new Holder();
            convertView = inflater.inflate(R.layout.spinner_row_item,null);
            holder.textViewTrainingName = convertView.findViewById(R.id.textView_Training_Type_Name_Value);
            convertView.setTag(holder);
            convertView.setTag(R.id.textView_Training_Type_Name_Value,holder.textViewTrainingName);

        }else{
            holder = (Holder)convertView.getTag();
        }

        holder.textViewTrainingName.setText(actionList.get(position).getActionByName());

        return convertView;

    }

    public class Holder{
        TextView textViewTrainingName;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Each call inflates a fresh drop-down row and ignores convertView.
        View view = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView vehicle = view.findViewById(R.id.textView_Training_Type_Value);
        vehicle.setText(actionList.get(position).getActionByName());
        return view;
    }
}

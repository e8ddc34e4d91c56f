/*
 * Fills a Spinner with the item names of a SpinnerFragmentDetail list, in both the selected view
 * and the drop-down. Position lookups go to the list given to the constructor, which overrides of
 * getCount and getItem expose in place of ArrayAdapter's built-in list.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SpinnerFragmentDetail;

import java.util.ArrayList;

public class Spinner_LevelAdapter extends ArrayAdapter<String> {

    private Context context;
    private ArrayList<SpinnerFragmentDetail> actionList;
    private LayoutInflater inflater = null;


    /**
     * super gets the layout ids but no objects, so its internal list stays empty; the list is held
     * by reference, so the caller's later changes are what getCount reports.
     */
    public Spinner_LevelAdapter(Context context, int simple_list_item_1, int textViewResourceId, ArrayList<SpinnerFragmentDetail> objects) {
        super(context, simple_list_item_1, textViewResourceId);
        this.context = context;
        this.actionList = objects;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return actionList.size();
    }

    /**
     * The spinner's selected item is the item name string, not the SpinnerFragmentDetail itself.
     */
    @Override
    public String getItem(int position) {
        return actionList.get(position).getItemName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;

        // Inflates only when convertView is null; otherwise the Holder kept in the tag gives the
        // TextView without a new findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = convertView.findViewById(R.id.textView_Training_Type_Name_Value);
            convertView.setTag(holder);
            convertView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);

        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.textViewTrainingName.setText(actionList.get(position).getItemName());

        return convertView;

    }

    public class Holder {
        TextView textViewTrainingName;

    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // A new drop-down row is inflated for every position requested, ignoring convertView.
        View view = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView vehicle = view.findViewById(R.id.textView_Training_Type_Value);
        vehicle.setText(actionList.get(position).getItemName());
        return view;
    }
}

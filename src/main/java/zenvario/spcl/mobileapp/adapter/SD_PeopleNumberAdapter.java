package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.PeopleNumber;

import java.util.ArrayList;

/**
 * Adapter class for SD_PeopleNumber
 */
public class SD_PeopleNumberAdapter extends ArrayAdapter<String> {

    /**
     * array list of {@link PeopleNumber}
     */
    private ArrayList<PeopleNumber> peopleNumberArrayList;

    /**
     * context instance
     */
    private Context context;

    /**
     * layout inflator
     */
    private LayoutInflater inflater = null;
    /**
     * public method for SD_PeopleNumberAdapter
     * @param context
     * @param resource
     * @param peopleNumberArrayList
     */
    public SD_PeopleNumberAdapter(Context context, int resource, int textViewResourceId, ArrayList<PeopleNumber> peopleNumberArrayList) {
        // The base adapter is given no items. getCount, getItem and the view methods read the list
        // held here instead, so items added through the base class are not shown.
        super(context, resource, textViewResourceId);
        this.context = context;
        this.peopleNumberArrayList = peopleNumberArrayList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Overrided method to get total number of people number entries
     */
    @Override
    public int getCount() {
        return peopleNumberArrayList.size();
    }

    /**
     * Overrided method to return people number name in a particular position
     */
    @Override
    public String getItem(int position) {
        // Returns the name, so the spinner's selected item is a String rather than the
        // PeopleNumber. The object has to be found again by position.
        return peopleNumberArrayList.get(position).getPeoplenumberName();
    }

    /**
     * Overrided method to get view for spinner
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A recycled row already carries its Holder as the plain tag, so the text view lookup runs
        // only once per row.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.spinner_row_item, null);
            holder.textViewTrainingName = (TextView) convertView
                    .findViewById(R.id.textView_Training_Type_Name_Value);
            convertView.setTag(holder);
            convertView.setTag(R.id.textView_Training_Type_Name_Value, holder.textViewTrainingName);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.textViewTrainingName.setText(peopleNumberArrayList.get(position).getPeoplenumberName());
        return convertView;
    }

    /**
     * Overrided method to get Drop down view for spinner
     */
    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        // Each dropdown row is inflated fresh. Its layout uses textView_Training_Type_Value, not
        // the id used in spinner_row_item, so each lookup must stay matched to its own layout.
        convertView = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView textViewTrainingName = (TextView) convertView
                .findViewById(R.id.textView_Training_Type_Value);
        textViewTrainingName.setText(peopleNumberArrayList.get(position).getPeoplenumberName());
        return convertView;
    }

    /**
     * Holder class to hold the items of a view item of spinner item
     */
    public class Holder {
        /**
         * Text view for people number name
         */
        TextView textViewTrainingName;
    }
}

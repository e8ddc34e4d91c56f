package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.RootCauseDetails;

import java.util.ArrayList;

/**
 * Adapter class for SD_WalkRootCauseAdapter
 */
public class SD_WalkRootCauseAdapter extends ArrayAdapter<String> {

    /**
     * array list of {@link RootCauseDetails}
     */
    private ArrayList<RootCauseDetails> sd_walkRootCauseDetailsArrayList;

    /**
     * context instance
     */
    private Context context;

    /**
     * layout inflator
     */
    private LayoutInflater inflater = null;
    /**
     * public method for SD_WalkRootCauseAdapter
     * @param context
     * @param resource
     * @param sd_walkRootCauseDetailsArrayList
     */
    public SD_WalkRootCauseAdapter(Context context, int resource, int textViewResourceId , ArrayList<RootCauseDetails> sd_walkRootCauseDetailsArrayList) {
        // The base adapter is given no items. Count, items and views all come from the root cause
        // list held here, so items added through the base class never appear.
        super(context, resource, textViewResourceId);
        this.context = context;
        this.sd_walkRootCauseDetailsArrayList = sd_walkRootCauseDetailsArrayList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Overrided method to get total number of SD Walk root causes
     */
    @Override
    public int getCount() {
        return sd_walkRootCauseDetailsArrayList.size();
    }

    /**
     * Overrided method to return root cause name in a particular position
     */
    @Override
    public String getItem(int position) {
        // Returns the root cause name, so the spinner's selected item is a String rather than the
        // RootCauseDetails. The details must be found again by position.
        return sd_walkRootCauseDetailsArrayList.get(position).getRootCauseName();
    }

    /**
     * Overrided method to get view for spinner
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A recycled row already carries its Holder as the plain tag, so the text view lookup
        // happens only once per row.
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
        holder.textViewTrainingName.setText(sd_walkRootCauseDetailsArrayList.get(position).getRootCauseName());
        return convertView;
    }

    /**
     * Overrided method to get Drop down view for spinner
     */
    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        // Dropdown rows are inflated on every call. That layout's text view id differs from the
        // one in spinner_row_item, so each lookup must match its own layout.
        convertView = inflater.inflate(R.layout.spinner_dropdown_row_item, parent, false);
        TextView textViewTrainingName = (TextView) convertView
                .findViewById(R.id.textView_Training_Type_Value);
        textViewTrainingName.setText(sd_walkRootCauseDetailsArrayList.get(position).getRootCauseName());
        return convertView;
    }

    /**
     * Holder class to hold the items of a view item of spinner item
     */
    public class Holder {
        /**
         * Text view for SD root cause
         */
        TextView textViewTrainingName;
    }
}

package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.SD_WorkPermitTypeDetails;

import java.util.ArrayList;

/**
 * Adapter class for Work permit adapter
 */
public class SD_WorkPermitTypeAdapter extends ArrayAdapter<String> {

    /**
     * array list of {@link SD_WorkPermitTypeDetails}
     */
    private ArrayList<SD_WorkPermitTypeDetails> sd_walkCategoryDetailsArrayList;

    /**
     * context instance
     */
    private Context context;

    /**
     * layout inflator
     */
    private LayoutInflater inflater = null;
    /**
     * public method for SD_WorkPermitTypeAdapter
     *
     * @param context
     * @param resource
     * @param sd_walkCategoryDetailsArrayList
     */
    public SD_WorkPermitTypeAdapter(Context context, int resource, int textViewResourceId, ArrayList<SD_WorkPermitTypeDetails> sd_walkCategoryDetailsArrayList) {
        // The base adapter is given no items. Count, items and views all come from the work permit
        // type list held here, so items added through the base class never appear.
        super(context, resource, textViewResourceId);
        this.context = context;
        this.sd_walkCategoryDetailsArrayList = sd_walkCategoryDetailsArrayList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Overrided method to get total number of Work permit type
     */
    @Override
    public int getCount() {
        return sd_walkCategoryDetailsArrayList.size();
    }

    /**
     * Overrided method to return work type name in a particular position
     */
    @Override
    public String getItem(int position) {
        // Returns the work type name, so the spinner's selected item is a String rather than the
        // SD_WorkPermitTypeDetails. The details must be looked up again by position.
        return sd_walkCategoryDetailsArrayList.get(position).getWorkTypeName();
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
        holder.textViewTrainingName.setText(sd_walkCategoryDetailsArrayList.get(position).getWorkTypeName());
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
        textViewTrainingName.setText(sd_walkCategoryDetailsArrayList.get(position).getWorkTypeName());
        return convertView;
    }

    /**
     * Holder class to hold the items of a view item of spinner item
     */
    public class Holder {
        /**
         * Text view for work permit type
         */
        TextView textViewTrainingName;
    }
}

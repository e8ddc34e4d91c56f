/*
 * Feeds a ListView-style widget with covered activity names from a list held by reference. getItem
 * returns the model object itself and getItemId returns the position. getView applies the
 * view-holder pattern, inflating a row only when no recycled view is passed in and otherwise
 * reading the cached ViewHolder from the tag. The row layout and TextView id are shared with a
 * cause-of-injury layout.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.QD_CoveredActivityDetails;

import java.util.ArrayList;

public class QD_CoveredActivitiesAdapter extends BaseAdapter {

    private Context context;

    private LayoutInflater inflater = null;

    private ArrayList<QD_CoveredActivityDetails> qd_coveredActivityDetailsArrayList;

    public QD_CoveredActivitiesAdapter(Context context,
                                       ArrayList<QD_CoveredActivityDetails> qd_coveredActivityDetailsArrayList) {
        this.context = context;
        this.qd_coveredActivityDetailsArrayList = qd_coveredActivityDetailsArrayList;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list size sets the row count, so an empty list renders no rows.
        return qd_coveredActivityDetailsArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the spinner adapters, this returns the whole model object, and callers must cast
        // it.
        return qd_coveredActivityDetailsArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs are positions, so they stay stable only while the list order does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a null convertView leads to inflation. Recycled rows keep the holder set on first
        // creation.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.sd_custom_layout_cause_of_injury_name, null);
            holder = new ViewHolder();
            holder.textViewCoveredActivityName = (TextView) convertView
                    .findViewById(R.id.textView_Injury_Cause_Name);
            convertView.setTag(holder);
        } else {
            // view already defined, retrieve view holder
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs on both paths, so a recycled row always receives the text for its new position.
        holder.textViewCoveredActivityName.setText(qd_coveredActivityDetailsArrayList.get(position).getCoveredActivityName());
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter and only caches the single TextView.
     */
    public static class ViewHolder {
        public TextView textViewCoveredActivityName;
    }

}

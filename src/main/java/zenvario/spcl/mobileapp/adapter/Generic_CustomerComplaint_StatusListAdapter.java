/*
 * Lists customer complaint statuses by name in a RecyclerView that can be searched through
 * getFilter and can optionally show a selection checkbox on each row. The rows bind from
 * originalArrayList, which ValueFilter.publishResults replaces with each search result.
 * filterArrayList keeps the constructor's full list as the source for every search. Tapping a name
 * sends the row position, name and status ID to the OnRecylerViewClickable. Ticking a box writes
 * the choice into the shared status object, so getComplaintStatusList exposes the selections made.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.quality.customer_complaint.CustomerComplaintStatus;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Generic_CustomerComplaint_StatusListAdapter extends RecyclerView.Adapter<Generic_CustomerComplaint_StatusListAdapter.DataObjectHolder> implements Filterable {
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Both fields begin as the same list; afterwards only originalArrayList changes, and it always
     * refers either to the full list or to a list of the full list's own objects.
     */
    private ArrayList<CustomerComplaintStatus> originalArrayList, filterArrayList;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private ValueFilter valueFilter;

    @Override
    public Filter getFilter() {
        // The filter is built once on demand and the same instance is returned afterwards.
        if (valueFilter == null) {
            valueFilter = new Generic_CustomerComplaint_StatusListAdapter.ValueFilter();
        }
        return valueFilter;
    }

    public Generic_CustomerComplaint_StatusListAdapter(Context mContext, ArrayList<CustomerComplaintStatus> originalArrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckBox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        // Keeping the full list separately lets a shorter search widen again, because each search
        // scans filterArrayList, not the previous result.
        this.filterArrayList = originalArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckBox;

    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Overwrites the adapter-wide context with the row view's context, which the
            // no-records toast later uses.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // A freshly inflated box is tinted with the theme color only if the layout starts it
            // checked.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }

    @Override
    public Generic_CustomerComplaint_StatusListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // colorTheme is refreshed from SPCL_UniversalFunctions for every new row and must be set
        // before the holder below is constructed.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        Generic_CustomerComplaint_StatusListAdapter.DataObjectHolder dataObjectHolder = new Generic_CustomerComplaint_StatusListAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(Generic_CustomerComplaint_StatusListAdapter.DataObjectHolder holder, final int position) {
        // Binding reads from the currently shown list, so indexes refer to filtered positions
        // while a search is active.
        holder.textViewWalkName.setText(originalArrayList.get(position).getComplaintStatusName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bound position with this status's name and ID to the listener.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getComplaintStatusName(), originalArrayList.get(position).getComplaintStatusId());
            }
        });

        // Both branches are needed because recycled holders keep their earlier visibility.
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // Reapplies the model's selection on every bind so that recycled rows show their own
        // state.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isStatusSelected());
        // The tag ties the checkbox to the status object it shows, so the click handler can update
        // it without a lookup.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                // The theme tint is applied on the first click for boxes that were not tinted when
                // created.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                CustomerComplaintStatus contact = (CustomerComplaintStatus) cb.getTag();
                // The tagged status and the item at the bound position are normally one object, so
                // these two writes store the same flag.
                contact.setStatusSelected(cb.isChecked());
                originalArrayList.get(position).setStatusSelected(cb.isChecked());
            }
        });
    }

    /**
     * Returns the shown list, so after a search it holds only the matching statuses, whose flags
     * are also visible in the full list.
     */
    public ArrayList<CustomerComplaintStatus> getComplaintStatusList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<CustomerComplaintStatus> filterList = new ArrayList<CustomerComplaintStatus>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Compares upper-cased text, so "pen" matches "Pending" through "PENDING"
                    // containing "PEN".
                    if ((filterArrayList.get(i).getComplaintStatusName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Adds the full list's own object, so selecting a filtered row marks the
                        // status in the full list too.
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // With no search text the full list itself is returned, bringing back every row.
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;

        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Swaps the shown list and refreshes on the UI thread, so getItemCount and binding
            // read the new result together.
            originalArrayList = (ArrayList<CustomerComplaintStatus>) results.values;
            notifyDataSetChanged();
            Log.v("Size", " : " + originalArrayList.size());
            // Zero matches leave an empty list on screen and raise a no-records toast through the
            // row-derived context.
            if (originalArrayList.size() == 0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

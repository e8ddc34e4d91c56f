/*
 * Shows a list of employee entries, each row a name and an optional checkbox, filtered by a
 * case-insensitive substring of the employee name. The constructor's list is displayed and
 * refilled in place by each filter result, and a shallow copy taken at construction is what every
 * filter searches. Filter matches are the snapshot's own objects, so a checkbox tick sets the flag
 * on an object both lists share and needs no mirroring by ID. Tapping a name reports the position,
 * name and ID to the OnRecylerViewClickable listener.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown;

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
import zenvario.spcl.mobileapp.model.IncidentEmployeeDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class WitnessNameAdapter extends RecyclerView.Adapter<WitnessNameAdapter.DataObjectHolder> implements Filterable {

    /**
     * Caller's list, displayed directly and rewritten by publishResults.
     */
    private ArrayList<IncidentEmployeeDetail> originalArrayList;
    /**
     * Snapshot taken at construction holding the same objects; every filter pass searches it.
     */
    private ArrayList<IncidentEmployeeDetail> filterArrayList;

    private OnRecylerViewClickable onRecylerViewClickable;

    private boolean doShowCheckbox;

    private ValueFilter valueFilter;

    private Context mContext;

    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public WitnessNameAdapter(Context mContext, ArrayList<IncidentEmployeeDetail> originalArrayList,
                              OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<IncidentEmployeeDetail>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public WitnessNameAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.witness_name_list_item, parent, false);
        // Assigned before the holder is built, since the holder's constructor may parse it.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new WitnessNameAdapter.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(WitnessNameAdapter.DataObjectHolder holder,
                                 final int position) {

        holder.textViewWitnessName.setText(originalArrayList.get(position)
                .getEmployeeName());

        holder.textViewWitnessName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the employee name and ID read from the list when the click happens, with
                // the position captured at bind.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getEmployeeName(), originalArrayList.get(position).getEmployeeID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // Restores the checked state on each bind, so recycled rows don't keep a stale tick.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isEmployeeSelected());

        // The tag is the shared entry object, so the click handler's update is seen by both lists.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                // Tint is applied only on click, not when a checked row is bound.
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                IncidentEmployeeDetail model = (IncidentEmployeeDetail) checkBox.getTag();
                model.setEmployeeSelected(checkBox.isChecked());

                // Normally the same object as the tag, so this sets the same flag again.
                originalArrayList.get(position).setEmployeeSelected(checkBox.isChecked());
            }
        });
    }

    /**
     * Returns the live displayed list, including each entry's selection flag; after a filter only
     * matches remain.
     */
    public ArrayList<IncidentEmployeeDetail> getEmployeeList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {

        return originalArrayList.size();
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            // Built on first use; later calls return the same instance.
            valueFilter = new WitnessNameAdapter.ValueFilter();
        }
        return valueFilter;

    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty constraint publishes the whole snapshot.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<IncidentEmployeeDetail> filterList = new ArrayList<IncidentEmployeeDetail>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Case-insensitive: "ann" matches "Joanne" because "JOANNE" contains "ANN".
                    if ((filterArrayList.get(i).getEmployeeName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {

                        // Matches are the same objects held in filterArrayList, so the selection
                        // flag is shared with the unfiltered list.
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // The snapshot list itself is returned; publishResults copies its entries into the
                // displayed list.
                results.values = filterArrayList;
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            // Refills the caller's list in place, keeping the same reference.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<IncidentEmployeeDetail>) results.values);
            notifyDataSetChanged();
            // Logs the size of the list now displayed.
            Log.v("Size"," : "+originalArrayList.size());
            // The no-records toast is shown whenever no entry matches, using the context set by
            // the holder or the constructor.
            if (originalArrayList.size() == 0) {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }

    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView textViewWitnessName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);

            // Replaces the adapter's context with the item view's, which publishResults uses for
            // the toast.
            mContext = itemView.getContext();

            textViewWitnessName = itemView.findViewById(R.id.textViewWitnessName);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);

            // Only an inflated checkbox that starts checked is tinted here.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }
}

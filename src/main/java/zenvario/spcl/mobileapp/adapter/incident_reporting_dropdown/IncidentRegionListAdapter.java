/*
 * Shows regions in a RecyclerView, each row having a name that reports clicks to the listener and
 * an optional checkbox that records selection on its RegionDetail. The constructor keeps the
 * caller's list as the displayed list and copies its contents into a snapshot. The filter searches
 * that snapshot and publishes results by clearing and refilling the displayed list, so the
 * caller's list changes with each search. A checkbox click writes the selection to the displayed
 * item and to every snapshot item with the same ID, so the choice survives when the search is
 * cleared.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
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
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class IncidentRegionListAdapter extends RecyclerView.Adapter<IncidentRegionListAdapter.DataObjectHolder> implements Filterable {

    /**
     * Theme colour string set in onCreateViewHolder before any holder is built; Color.parseColor
     * turns it into the checkbox tint.
     */
    private String colorTheme;
    private ArrayList<RegionDetail> originalArrayList;
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private ValueFilter valueFilter;
    /**
     * Snapshot of the constructor's items; filtering never refills it, so every search runs over
     * the full set.
     */
    private ArrayList<RegionDetail> filterArrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * The list is kept by reference while its contents are copied into the snapshot, so both lists
     * start out holding the same item objects.
     */
    public IncidentRegionListAdapter(Context context, ArrayList<RegionDetail> dataObjects, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = dataObjects;
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public Filter getFilter() {
        // One filter is created on first request and reused for every later call.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);

        // Read here so it is set before the holder constructor tints a checked box.
        colorTheme = spcl_universalFunctions.globalTheme();

        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getRegionName());

        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the adapter position with the region's name and ID, both taken from the
                // displayed list.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getRegionName(), originalArrayList.get(position).getRegionID());
            }
        });

        if(doShowCheckbox){
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // The checked state is reset on every bind because rows are recycled. The item is stored
        // in the tag so the click handler can reach it.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isRegionSelected());

        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                CheckBox cb = (CheckBox) v;
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                RegionDetail contact = (RegionDetail) cb.getTag();
                contact.setRegionSelected(cb.isChecked());

                // After a search the displayed items are copies, so the snapshot is also scanned
                // for items whose ID has the same String.valueOf text. Without this loop, a
                // selection made while filtering would be lost once the search is cleared and the
                // snapshot objects come back.
                originalArrayList.get(position).setRegionSelected(cb.isChecked());
                for (RegionDetail item : filterArrayList) {
                    if (String.valueOf(item.getRegionID()).equals(String.valueOf(contact.getRegionID()))) {
                        item.setRegionSelected(cb.isChecked());
                    }
                }
            }
        });

    }

    /**
     * Returns the displayed list, which after a search holds only the matching copies.
     */
    public ArrayList<RegionDetail> getRegionList(){
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);

            mContext = itemView.getContext();

            textViewWalkName = (TextView) itemView
                    .findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // A freshly inflated checkbox is tinted only if the layout already marks it checked.
            // Other rows get the tint when they are clicked.
            if(checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }

        }
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the snapshot list itself, which restores every
            // item with the selection states the snapshot holds.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<RegionDetail> filterList = new ArrayList<RegionDetail>();

                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Case-insensitive substring match: "nor" matches "North Zone" because "NORTH
                    // ZONE" contains "NOR".
                    if ((filterArrayList.get(i).getRegionName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Each match is a new RegionDetail copying ID, name and selection, not the
                        // snapshot object itself.
                        RegionDetail regionDetail = new RegionDetail();
                        regionDetail.setRegionID(filterArrayList.get(i).getRegionID());
                        regionDetail.setRegionName(filterArrayList.get(i).getRegionName());
                        regionDetail.setRegionSelected(filterArrayList.get(i).isRegionSelected());
                        filterList.add(regionDetail);
                    }
                }

                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;

        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Clears the displayed list in place, refills it and redraws every row. When nothing
            // matches, a no-records toast is shown, but only if a context is held.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<RegionDetail>) results.values);
            notifyDataSetChanged();
            if (originalArrayList.size() == 0) {
                if (mContext != null) {
                    new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                }
            }

        }

    }

}

/*
 * Shows a searchable list of locations in a RecyclerView, with optional checkboxes, and passes
 * taps on a location's name to a click listener. The caller's list is drawn and is rewritten in
 * place by the search filter. A second list keeps all locations as the search source. Unlike a
 * copy-based filter, matches here are the same model objects as in the full list, so a checkbox
 * click needs no write-back to keep its selection. getLocationList returns the drawn list with its
 * flags.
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
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collection;

public class IncidentDetailsAdapter extends RecyclerView.Adapter<IncidentDetailsAdapter.DataObjectHolder> implements Filterable {

    private Context mContext;
    /**
     * These must remain two different list objects, because publishResults clears
     * originalArrayList before adding results that may be filterArrayList itself.
     */
    private ArrayList<SD_LocationDetails> originalArrayList, filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private ValueFilter valueFilter;
    /**
     * Theme colour string passed to Color.parseColor for the checkbox tint.
     */
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Only toggles the checkbox's visibility; its checked state is bound regardless.
     */
    private boolean doShowCheckbox;

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);

        // Set before the holder is built, because the holder constructor may use it to tint the
        // checkbox.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Made once, then reused on later calls.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public IncidentDetailsAdapter(Context context, ArrayList<SD_LocationDetails> arrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = context;
        // Kept by reference, so the caller's list shrinks to the matches while a search is active.
        this.originalArrayList = arrayList;

        // unfiltered copy that the filter searches in
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(arrayList);

        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getLocationName());

        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed at bind time and indexes the drawn list, so during a
                // search it counts only the matching rows.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getLocationName(), originalArrayList.get(position).getLocationID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // The state comes from the model on each bind so a recycled row shows the right tick;
        // setChecked does not fire the click listener below.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isLocationSelected());
        // The tag holds the shown model, which the click handler then updates.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                // The tint is reapplied on every click, whether the box is checked or unchecked.
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ((SD_LocationDetails) checkBox.getTag()).setLocationSelected(checkBox.isChecked());
                // The shown list's item is updated here. It is the same object that the
                // snapshot in filterArrayList holds.
                originalArrayList.get(position).setLocationSelected(checkBox.isChecked());
            }
        });

    }

    /**
     * Returns the live drawn list, not a copy; during a search it holds only the matching
     * locations.
     */
    public ArrayList<SD_LocationDetails> getLocationList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);

            // Replaces the adapter's context with the row's context, which is later used for the
            // no-records toast.
            mContext = itemView.getContext();

            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);

            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);

            // Tints only if the inflated checkbox starts out checked; binding then sets the real
            // state.
            if (checkBoxSelection.isChecked()){
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query brings back every location.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<SD_LocationDetails> contactList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Both strings are upper-cased, so "gate" matches "North Gate" because "NORTH
                    // GATE" contains "GATE".
                    if (filterArrayList.get(i).getLocationName().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {

                        // Matches are the snapshot's own objects, so the selection flag is shared
                        // with the full list.
                        contactList.add(filterArrayList.get(i));
                    }
                }
                results.count = contactList.size();
                results.values = contactList;
            } else {
                results.count = filterArrayList.size();
                // The full list itself is handed over; publishResults copies its items, so the two
                // lists stay distinct.
                results.values = filterArrayList;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing and refilling keeps the same list object that the caller and
            // getLocationList refer to.
            originalArrayList.clear();
            originalArrayList.addAll((Collection<SD_LocationDetails>) results.values);
            notifyDataSetChanged();

            // Logs the published row count at verbose level.
            Log.v("Size", " : " + originalArrayList.size());

            // Shows a no-records toast when nothing matches, provided a context is held.
            if(originalArrayList.size() == 0 && mContext != null){
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }

    }

}

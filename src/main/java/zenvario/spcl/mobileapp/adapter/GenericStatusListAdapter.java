/*
 * Lists observation status entries by name in a RecyclerView, each with an optional selection
 * checkbox, and filters them by a case-insensitive substring of the status name. The constructor
 * displays the caller's list and copies its items into a snapshot that every query searches.
 * Publishing a result swaps in a new list built from the matches, with repeated status IDs
 * collapsed to one row. Selections are written onto the shared item objects through a
 * checked-change listener that is detached while a row is rebound. Name taps go to the click
 * listener with position, name and ID.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenericStatusListAdapter extends RecyclerView.Adapter<GenericStatusListAdapter.DataObjectHolder> implements Filterable{

    /**
     * The displayed list; it starts as the constructor's argument and is replaced by a new
     * deduplicated list each time a filter result is published.
     */
    private ArrayList<Safety_Internal_Observation_StatusDetails> originalArrayList;
    /**
     * Holds all items from construction; its entries are the same objects the rows show, so
     * selections made while filtered remain on the snapshot.
     */
    private ArrayList<Safety_Internal_Observation_StatusDetails> filterArrayList;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private Context mContext;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme color string, assigned in onCreateViewHolder and parsed each time a checkbox is
     * tinted; it is null before the first row exists.
     */
    private String colorTheme;

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {

        // A helper is built for each created row; colorTheme must be assigned before the holder is
        // constructed, because the holder may parse it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);

        colorTheme = spcl_universalFunctions.globalTheme();

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }


    @Override
    public Filter getFilter() {
        // The filter is built on first use and then reused for all queries.
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    public GenericStatusListAdapter(Context mContext,
                               ArrayList<Safety_Internal_Observation_StatusDetails> originalArrayList,
                               OnRecylerViewClickable onRecylerViewClickable,
                               boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<>();
        // Copies references only, so a change to an item's selection shows through both lists.
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder,
                                 final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getStatusName());

        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bind-time position against whatever list is displayed when the tap
                // happens.
                onRecylerViewClickable.onRecyclerItemClicked(position,
                                originalArrayList.get(position).getStatusName(),
                        originalArrayList.get(position).getStatusID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        }
        else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        //to avoid recycler view gets the listener to all items because of reusing views
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        // With the listener removed, this sets the box from the model without writing back or
        // tinting.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isStatusSelected());

        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        // A checked-change listener fires on programmatic setChecked calls as well as taps, which
        // is why it is attached only after the state is restored.
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox checkBox = (CheckBox) buttonView;
                // Every change of state, whether ticking or clearing, applies the theme tint.
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails statusDetails =
                        (zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails) checkBox.getTag();
                // The tag object and the list slot are normally the same instance, since both were
                // read from the same position during binding.
                statusDetails.setStatusSelected(checkBox.isChecked());
                originalArrayList.get(position).setStatusSelected(checkBox.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the displayed list, so after deduplication it can be smaller than the
        // number of matches.
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {


            FilterResults results = new FilterResults();

            // A null or empty query returns the snapshot list object itself, so every item comes
            // back.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Safety_Internal_Observation_StatusDetails> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // For example, the query "pen" matches "Open" because "OPEN" contains "PEN".
                    if ((filterArrayList.get(i).getStatusName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {

                        filterList.add(filterArrayList.get(i));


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

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // From here on the adapter shows a copy of the result list, no longer the caller's list.
            // The snapshot in filterArrayList is never cleared or refilled here.
            originalArrayList = new ArrayList<>((ArrayList<Safety_Internal_Observation_StatusDetails>)results.values);
            // remove duplicates by status ID, keeping order
            Map<String, Safety_Internal_Observation_StatusDetails> statusDetailsMap = new LinkedHashMap();
            for (Safety_Internal_Observation_StatusDetails statusDetails : originalArrayList) {
                // For a repeated ID, put keeps the key at its first position but replaces the
                // value, so the last object with that ID is shown: [A(id 1), B(id 2), C(id 1)]
                // becomes [C, B].
                statusDetailsMap.put(statusDetails.getStatusID(), statusDetails);
            }

            // The map already holds the chosen objects, so emptying the copy and refilling it from
            // the map's values loses nothing.
            originalArrayList.clear();
            originalArrayList.addAll( statusDetailsMap.values());

            // Rebinds every row, so each listener captures the new positions.
            notifyDataSetChanged();

            // The toast uses the context most recently stored by a holder.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }

    public ArrayList<Safety_Internal_Observation_StatusDetails> getOriginalArrayList() {
        // Before any filter result is published this is the constructor's list; after that it is
        // the adapter's own deduplicated list.
        return originalArrayList;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {


        private TextView textViewWalkName;

        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Overwrites the adapter's context with this row's context, which the filter's toast
            // then uses.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // Parses colorTheme, which onCreateViewHolder has just set.
            if (checkBoxSelection.isChecked())
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }

    }


}

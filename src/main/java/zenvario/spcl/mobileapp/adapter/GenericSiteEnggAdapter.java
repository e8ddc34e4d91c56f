/*
 * Shows ActionByDetail names in a RecyclerView, each with a checkbox that can be hidden, and
 * narrows the rows by a case-insensitive substring match on the name. The constructor keeps the
 * caller's list as the displayed list and copies its items into a separate snapshot. Each query
 * searches that snapshot and then clears and refills the displayed list in place, so the caller's
 * own list changes with every filter result. Ticking a box writes the selection onto the item
 * object, which the snapshot shares, and tapping a name passes position, name and ID to the click
 * listener.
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
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collection;

public class GenericSiteEnggAdapter extends RecyclerView.Adapter<GenericSiteEnggAdapter.DataObjectHolder> implements Filterable {

    /**
     * The list the RecyclerView shows and counts; it is the same list object passed to the
     * constructor, and filtering empties and refills it in place.
     */
    private ArrayList<ActionByDetail> originalArrayList;
    /**
     * Holds the items as they stood at construction; every query searches it, and nothing in this
     * class changes it afterwards.
     */
    private ArrayList<ActionByDetail> filterArrayList;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private Context mContext;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Color string from globalTheme, set in onCreateViewHolder and parsed with Color.parseColor to
     * tint checkboxes; it stays null until the first row is created.
     */
    private String colorTheme;

    public class DataObjectHolder extends RecyclerView.ViewHolder {


        TextView textViewWalkName;

        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the context given to the adapter with this row's context, which the filter
            // later uses for its toast.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // Depends on colorTheme already being set, which onCreateViewHolder does before it
            // builds the holder.
            if (checkBoxSelection.isChecked())
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }

    }


    @Override
    public GenericSiteEnggAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                                                                     int viewType) {

        // A new helper is built for every row created, and colorTheme is overwritten each time
        // with that helper's result.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);

        colorTheme = spcl_universalFunctions.globalTheme();

        // This must follow the colorTheme assignment, because the holder's constructor may parse
        // that string.
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }


    @Override
    public Filter getFilter() {
        // One filter is created on first request and reused for every later query.
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }


    public GenericSiteEnggAdapter(Context mContext,
                                  ArrayList<ActionByDetail> originalArrayList,
                                  OnRecylerViewClickable onRecylerViewClickable,
                                  boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<>();
        // Only the references are copied, so the snapshot and the displayed list hold the same
        // ActionByDetail instances.
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(GenericSiteEnggAdapter.DataObjectHolder holder,
                                 final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getActionByName());

        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bind-time position from the list displayed at tap time, so after
                // filtering the listener receives the filtered item's name and ID.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getActionByName(), originalArrayList.get(position).getActionByID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);

        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);

        }

        // This runs before the click listener is attached, and a click listener reacts only to
        // taps, so restoring the state writes nothing back to the item.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isActionBySelected());

        // The tag carries the bound item, so the listener can reach it from the tapped view alone.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // The tint is applied on every tap, whether the box is being ticked or cleared.
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                zenvario.spcl.mobileapp.model.ActionByDetail actionByDetail = (zenvario.spcl.mobileapp.model.ActionByDetail) checkBox.getTag();
                // Both writes normally reach the same object, because the tag was taken from the
                // same list slot during binding.
                actionByDetail.setActionBySelected(checkBox.isChecked());
                originalArrayList.get(position).setActionBySelected(checkBox.isChecked());
            }
        });

    }


    /**
     * Returns the live displayed list, so it holds only the rows that match the current filter,
     * not the full set.
     */
    public ArrayList<ActionByDetail> getProjectList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {

        /**
         * Android runs this on a worker thread and then calls publishResults on the main thread.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {


            FilterResults results = new FilterResults();

            // A null or empty query returns the snapshot list itself, which brings back every
            // item.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ActionByDetail> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // For example, the query "ab" matches the name "Cabin" because "CABIN"
                    // contains "AB".
                    if ((filterArrayList.get(i).getActionByName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // The snapshot's own objects are added, so ticks made while filtered
                        // land on the snapshot.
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
            // Clearing first works only because results.values is never originalArrayList: it is
            // either a new match list or the snapshot.
            originalArrayList.clear();
            originalArrayList.addAll((Collection<ActionByDetail>) results.values);

            // Rebinds every row, which replaces the positions captured by the earlier listeners.
            notifyDataSetChanged();

            Log.v("Size", " : " + originalArrayList.size());

            // An empty result still clears the rows; the toast then uses the context last stored
            // by a holder.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }

}

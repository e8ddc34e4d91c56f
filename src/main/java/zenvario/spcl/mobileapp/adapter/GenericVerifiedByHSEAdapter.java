/*
 * Presents ActionByDetail names in a RecyclerView, with a selection checkbox that can be shown or
 * hidden, and filters them by a case-insensitive substring of the name. The caller's list is kept
 * as the displayed list, and the constructor copies its items into a snapshot that every query
 * searches. Each published result clears and refills the displayed list in place, which also
 * changes the caller's list. Checkbox taps record selection on the item objects that the snapshot
 * shares, and name taps report position, name and ID to the listener.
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

public class GenericVerifiedByHSEAdapter extends RecyclerView.Adapter<GenericVerifiedByHSEAdapter.DataObjectHolder> implements Filterable {

    /**
     * The rows shown and counted; this is the list passed to the constructor, and filtering
     * rewrites its contents directly.
     */
    private ArrayList<ActionByDetail> originalArrayList;
    /**
     * Holds every item from construction; queries read it, and this class never modifies it
     * afterwards.
     */
    private ArrayList<ActionByDetail> filterArrayList;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private Context mContext;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme color string from globalTheme, used to tint checkboxes; it is null until a row has
     * been created.
     */
    private String colorTheme;

    public class DataObjectHolder extends RecyclerView.ViewHolder {


        TextView textViewWalkName;

        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with this row's context, which the empty-result toast
            // later uses.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // Works only because onCreateViewHolder sets colorTheme before constructing the
            // holder.
            if (checkBoxSelection.isChecked())
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }

    }


    @Override
    public GenericVerifiedByHSEAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                                                                     int viewType) {

        // Each created row builds its own helper and assigns colorTheme again.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);

        colorTheme = spcl_universalFunctions.globalTheme();

        // Comes after the colorTheme assignment, because the holder constructor may parse it.
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }


    @Override
    public Filter getFilter() {
        // The filter is created once, lazily, and shared by all later calls.
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }


    public GenericVerifiedByHSEAdapter(Context mContext,
                                  ArrayList<ActionByDetail> originalArrayList,
                                  OnRecylerViewClickable onRecylerViewClickable,
                                  boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<>();
        // Copies references, so the snapshot and the displayed rows point at the same item
        // objects.
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(GenericVerifiedByHSEAdapter.DataObjectHolder holder,
                                 final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getActionByName());

        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the bind-time position in the list displayed when the tap happens, so
                // filtered rows report their own name and ID.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getActionByName(), originalArrayList.get(position).getActionByID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);

        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);

        }

        // Restored before the click listener is set; a click listener reacts only to taps, so this
        // writes nothing back to the item.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isActionBySelected());

        // Keeping the item on the view gives the listener direct access to it.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // Tinted on every tap, both when ticking and when clearing.
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                zenvario.spcl.mobileapp.model.ActionByDetail actionByDetail = (zenvario.spcl.mobileapp.model.ActionByDetail) checkBox.getTag();
                // The tag and the list slot usually hold the same object, since binding read both
                // from the same position.
                actionByDetail.setActionBySelected(checkBox.isChecked());
                originalArrayList.get(position).setActionBySelected(checkBox.isChecked());
            }
        });

    }


    public ArrayList<ActionByDetail> getProjectList() {
        // Returns the live displayed list, which reflects the current filter rather than the full
        // set of items.
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        // Sized from the displayed list, so it drops to zero when nothing matches.
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {

        /**
         * Android calls this on a worker thread and then delivers the result to publishResults on
         * the main thread.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {


            FilterResults results = new FilterResults();

            // A null or empty query returns the snapshot list object, which restores every item.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ActionByDetail> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // For example, the query "off" matches "Site Office" because "SITE OFFICE"
                    // contains "OFF".
                    if ((filterArrayList.get(i).getActionByName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // The snapshot's own object is shown, so selection is shared. Ticks made
                        // while filtered remain when the query is cleared.
                        ActionByDetail contacts = filterArrayList.get(i);
                        filterList.add(contacts);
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
            // Clearing before adding works because results.values is always a separate list,
            // either the new matches or the snapshot, never originalArrayList.
            originalArrayList.clear();
            originalArrayList.addAll((Collection<ActionByDetail>) results.values);

            // Refreshes all rows, so click listeners are rebound with positions in the new list.
            notifyDataSetChanged();

            Log.v("Size", " : " + originalArrayList.size());

            // After the list is emptied, the toast is shown using the context last stored by a
            // holder.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }

}

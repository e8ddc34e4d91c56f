/*
 * Shows a list of vertical entries, each row a name and an optional checkbox, in the order of the
 * list it is given, and filters them by a case-insensitive substring of the name. The
 * constructor's list is displayed and is refilled in place by each filter result. A shallow copy
 * taken at construction is what every filter searches. Tapping a name reports the position, name
 * and ID to the OnRecylerViewClickable listener. Ticking a checkbox sets the flag on the displayed
 * entry and on the snapshot entry with the same ID, so the choice is kept when the filter changes.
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
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VerticalListAdapter extends RecyclerView.Adapter<VerticalListAdapter.DataObjectHolder> implements Filterable {

    /**
     * Caller's list, displayed directly; publishResults rewrites its contents, so the caller sees
     * the filtered view.
     */
    private List<VerticalDetails> originalArrayList;
    /**
     * Snapshot of every entry at construction, holding the same objects as the initial list; each
     * filter pass searches it.
     */
    private List<VerticalDetails> filterArrayList;

    private OnRecylerViewClickable onRecylerViewClickable;

    private boolean doShowCheckbox;

    private ValueFilter valueFilter;

    private Context mContext;

    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public VerticalListAdapter(Context mContext, List<VerticalDetails> originalArrayList,
                               OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<VerticalDetails>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public VerticalListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vertical_list_item, parent, false);

        // Set before the holder is constructed because the holder may parse it as a color.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new VerticalListAdapter.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(VerticalListAdapter.DataObjectHolder holder,
                                 final int position) {

        // No sorting here: rows follow the list order as given or as filtered.
        holder.textViewVerticalName.setText(originalArrayList.get(position)
                .getVerticalName());

        holder.textViewVerticalName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind, and the entry is read from the list
                // again when the click happens.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getVerticalName(), originalArrayList.get(position).getVerticalID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // Binding restores the checked state from the model, so recycled rows show the right tick.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isVerticalSelected());

        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                // The theme tint appears only after a click, not when a checked row is bound.
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                VerticalDetails model = (VerticalDetails) checkBox.getTag();
                model.setVerticalSelected(checkBox.isChecked());

                // This is the tag's object unless the list under this position has changed since
                // binding.
                originalArrayList.get(position).setVerticalSelected(checkBox.isChecked());
                for (VerticalDetails item : filterArrayList) {
                    // Objects.equals compares by value and tolerates null IDs, so two equal boxed
                    // IDs match even as distinct objects.
                    if (Objects.equals(item.getVerticalID(), model.getVerticalID())) {
                        item.setVerticalSelected(checkBox.isChecked());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return originalArrayList.size();
    }

    /**
     * Returns the displayed list itself, so after a filter it holds only the matching copies.
     */
    public List<VerticalDetails> getVericalList() {
        return originalArrayList;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;

    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // With a null or empty constraint the whole snapshot is published.
            if (constraint != null && constraint.length() > 0) {
                List<VerticalDetails> filterList = new ArrayList<VerticalDetails>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Uppercasing both sides makes "north" match "North Zone".
                    if ((filterArrayList.get(i).getVerticalName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Copies hold the ID, name and flag, so the displayed entries become
                        // separate from the snapshot, which the ID loop in the checkbox listener
                        // compensates for.
                        VerticalDetails model = new VerticalDetails();
                        model.setVerticalID(filterArrayList.get(i).getVerticalID());
                        model.setVerticalName(filterArrayList.get(i).getVerticalName());
                        model.setVerticalSelected(filterArrayList.get(i).isVerticalSelected());

                        filterList.add(model);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // The snapshot list itself is returned; publishResults copies its entries, so the
                // display gets the snapshot's own objects back.
                results.values = filterArrayList;
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            // Clears and refills the caller's list rather than swapping the reference.
            originalArrayList.clear();
            originalArrayList.addAll((List<VerticalDetails>) results.values);
            notifyDataSetChanged();

            // An empty result shows the no-records toast, but only when a context is set.
            if (originalArrayList.size() == 0 && mContext != null) {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }

    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {

        private TextView textViewVerticalName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);

            // Overwrites the adapter's context with this view's, used later for the toast.
            mContext = itemView.getContext();

            textViewVerticalName = itemView.findViewById(R.id.textView_vertical_Name_Value);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            // Tints only if the inflated checkbox starts checked, using the colorTheme set just
            // before construction.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }
}

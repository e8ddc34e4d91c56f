/*
 * Shows a searchable, optionally checkable list of SpinnerFragmentDetail names in a RecyclerView
 * and reports a tap on a name to an OnRecylerViewClickable. Two list fields split the work:
 * filterArrayList keeps the full source list that ValueFilter searches, while originalArrayList is
 * whatever is shown now, and publishResults swaps it for the filter's result before refreshing.
 * Binding, item count, getProjectList and clicks all read originalArrayList, so every position
 * refers to the shown list. Checkbox changes are written onto the item objects, which both lists
 * share, so selections survive filtering.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SpinnerFragmentDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class SpinnerFragmentAdapter extends RecyclerView.Adapter<SpinnerFragmentAdapter.DataObjectHolder> implements Filterable {
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    private ArrayList<SpinnerFragmentDetail> originalArrayList; //To Load
    private ArrayList<SpinnerFragmentDetail> filterArrayList; // Filter
    private ValueFilter valueFilter;
    private String colorTheme;

    private SPCL_UniversalFunctions spcl_universalFunctions;
    private boolean doShowCheckbox;

    /**
     * Both list fields start as the very list the caller passed, so until a filter runs, selection
     * changes land directly in the caller's list.
     */
    public SpinnerFragmentAdapter(Context mContext, ArrayList<SpinnerFragmentDetail> sampleClases, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = sampleClases;
        this.filterArrayList = sampleClases;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // colorTheme is read here before the holder is built because the DataObjectHolder
        // constructor already uses it for tinting.
        spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, viewGroup, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getItemName());

        // The listener captures the position at bind time and looks it up in the shown list, so
        // after a filter the reported index counts within the filtered list, not the source list.
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getItemName(), originalArrayList.get(position).getItemID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // Checked state is restored from the item on every bind, so a recycled row shows its new
        // item's state; it is bound even while the checkbox is hidden.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                ((SpinnerFragmentDetail) checkBox.getTag()).setSelected(checkBox.isChecked());
                // After a filter, the rows are the same objects held in filterArrayList, so this
                // also updates the source list.
                originalArrayList.get(position).setSelected(checkBox.isChecked());
            }
        });
    }

    /**
     * Returns the list currently shown, so after a filter it holds only the matching items.
     */
    public ArrayList<SpinnerFragmentDetail> getProjectList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    @Override
    public Filter getFilter() {
        // One ValueFilter is created on first use and reused for every search.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Matching is a case-insensitive substring test: with constraint "ark", an item named
            // "Park Walk" matches because "PARK WALK" contains "ARK". A null or empty constraint
            // hands back the full source list object itself.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<SpinnerFragmentDetail> parkusitems = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if (filterArrayList.get(i).getItemName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        // Each match is the source object itself, so its selected flag is shared.
                        parkusitems.add(filterArrayList.get(i));
                    }
                }
                results.count = parkusitems.size();
                results.values = parkusitems;
            } else {
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering only ever stores ArrayLists in values.
            originalArrayList = (ArrayList<SpinnerFragmentDetail>) results.values;
            notifyDataSetChanged();
            Log.v("Size", " : " + originalArrayList.size());
            // An empty result still leaves the empty list shown; the toast uses mContext, which
            // each new holder overwrites with its own view's context.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(@NonNull View itemView) {
            super(itemView);

            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);

            // This tint applies only if the checkbox starts checked in the inflated layout.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }

        }
    }

}

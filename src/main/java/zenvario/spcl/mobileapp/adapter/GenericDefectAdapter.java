/*
 * Lists defect entries in RecyclerView rows by their quality observation defect name, with an
 * optional selection checkbox, and narrows the rows by a case-insensitive search on that name.
 * Rows are drawn from the caller's list, held by reference, and a copy made at construction is
 * what every search scans. A tap on the name sends the position, name and ID to the click
 * listener. A checkbox click stores the selection on the defect object, which the copy and the
 * displayed list share. Publishing a search result replaces the displayed list's contents in
 * place, so getProjectList returns the filtered list with its selections.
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
import zenvario.spcl.mobileapp.model.DefectDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class GenericDefectAdapter extends RecyclerView.Adapter<GenericDefectAdapter.DataObjectHolder> implements Filterable {
    /**
     * Caller's list kept by reference; rows are bound from it, and a published search clears and
     * refills this same object.
     */
    private ArrayList<DefectDetails> originalArrayList;
    /**
     * Shallow copy of the starting defects, only read afterwards. It is the source for every
     * search, including the full reset on an empty query.
     */
    private ArrayList<DefectDetails> filterArrayList;
    /**
     * Reassigned by each new view holder; the empty-result toast reads it.
     */
    private Context mContext = null;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Set from the global theme when holders are created and parsed as a color for checkbox tints.
     */
    private String colorTheme;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;


    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder( @NonNull ViewGroup parent, int i) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Must run before new DataObjectHolder, because the holder constructor may call
        // Color.parseColor on colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(itemLayoutView);
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(@NonNull View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);

            // Only a box already checked in the inflated layout is tinted here; later ticks are
            // tinted in the click handler.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }

    public GenericDefectAdapter(Context mContext, ArrayList<DefectDetails> originalArrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        // After a search, positions refer to the filtered contents of the displayed list.
        holder.textViewWalkName.setText(originalArrayList.get(position).getQualityObservationDefects_name());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the bind-time position with the defect name and ID read at tap time.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getQualityObservationDefects_name(), originalArrayList.get(position).getQualityObservationDefects_ID());
            }
        });

        if (doShowCheckbox)
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else
            holder.checkBoxSelection.setVisibility(View.GONE);

        // setChecked only restores the model's state; the click listener below reacts to user
        // clicks, not to this call.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isDefectSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkbox = (CheckBox) v;
                checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                // The tagged DefectDetails is the row's model, so the flag it receives also
                // appears in the copy used for searches.
                DefectDetails contact = (DefectDetails) checkbox.getTag();
                contact.setDefectSelected(checkbox.isChecked());
                originalArrayList.get(position).setDefectSelected(checkbox.isChecked());
            }
        });
    }


    /**
     * Returns the displayed list itself, with the current filter and selections.
     */
    public ArrayList<DefectDetails> getProjectList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }


    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty text publishes the full copy. Otherwise a defect matches when its
            // upper-cased name contains the upper-cased text, so "leak" matches "Roof Leak".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<DefectDetails> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getQualityObservationDefects_name().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Filtered rows are the snapshot's own objects, so selection made before or
                        // during filtering is shared with the full list.
                        DefectDetails projectModel = filterArrayList.get(i);
                        projectModel.setQualityObservationDefects_ID(filterArrayList.get(i).getQualityObservationDefects_ID());
                        projectModel.setQualityObservationDefects_name(filterArrayList.get(i).getQualityObservationDefects_name());
                        filterList.add(projectModel);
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
            // The list being cleared is never the one in results.values, which is either a fresh
            // match list or the copy, so addAll still has its items to add.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<DefectDetails>) results.values);
            notifyDataSetChanged();

            Log.v("Size", " : " + originalArrayList.size());
            // No matches leave the list empty and trigger a no-records toast built from mContext.
            if (originalArrayList.size() == 0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }

}

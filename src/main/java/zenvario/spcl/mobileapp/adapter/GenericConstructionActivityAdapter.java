/*
 * Binds a list of construction activity models to RecyclerView rows and filters those rows by a
 * case-insensitive substring of the name. Each row shows the activity's name and, when enabled, a
 * selection checkbox. The adapter displays and edits the caller's own list, while a copy taken at
 * construction is the unfiltered source for every filter pass. Tapping a name reports the row to
 * the click listener, and ticking a box writes the selection flag onto the model object itself.
 * Because filtered rows reuse those same objects, the flag survives filtering, and getProjectList
 * hands back the same list each publish empties and refills.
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
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class GenericConstructionActivityAdapter extends RecyclerView.Adapter<GenericConstructionActivityAdapter.DataObjectHolder> implements Filterable {
    /**
     * The list passed into the constructor, held by reference. Rows are bound and counted from it,
     * and each filter publish clears and refills it in place, so the caller's list changes too.
     */
    private ArrayList<QD_CC_ConstructionActivityModel> originalArrayList;
    /**
     * Copy of the initial contents made at construction and only read afterwards. Every filter
     * pass searches it, and an empty query restores it whole.
     */
    private ArrayList<QD_CC_ConstructionActivityModel> filterArrayList;
    /**
     * Replaced by the item view's context each time a view holder is built; the no-records toast
     * is the only place it is read.
     */
    private Context mContext = null;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme color string read in onCreateViewHolder and passed to Color.parseColor whenever a
     * checkbox is tinted.
     */
    private String colorTheme;
    /**
     * Created lazily by getFilter and reused, so repeated getFilter calls return one filter.
     */
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Set once at construction; decides whether each bound row's checkbox is visible or gone.
     */
    private boolean doShowCheckbox;


    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder( @NonNull ViewGroup parent, int i) {
        // colorTheme is assigned before the holder is constructed because the holder's constructor
        // may parse it for the checkbox tint.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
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
            // Overwrites the adapter's context with the row's context, which is the one the
            // no-records toast later uses.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);

            // Tints only a checkbox that the freshly inflated layout already shows as checked;
            // boxes ticked later get their tint in the click handler.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }

    /**
     * The displayed list is kept by reference while the filter source is a shallow copy, so both
     * hold the same model objects. With an empty list the adapter shows no rows and any filter
     * pass ends in the no-records toast.
     */
    public GenericConstructionActivityAdapter(Context mContext, ArrayList<QD_CC_ConstructionActivityModel> originalArrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        // Position indexes the displayed list, which after filtering holds only the matching
        // models.
        holder.textViewWalkName.setText(originalArrayList.get(position).getConstructionActivityName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position given at this bind together with the activity's name and
                // ID, read from the displayed list at tap time.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getConstructionActivityName(), originalArrayList.get(position).getConstructionActivityID());
            }
        });

        if (doShowCheckbox)
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else
            holder.checkBoxSelection.setVisibility(View.GONE);

        // The box is set from the model before its click listener is attached. An OnClickListener
        // does not fire on setChecked, so restoring state here does not write back to the model.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isConstructionActivitySelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkbox = (CheckBox) v;
                checkbox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                // The tag is the model bound to this row, so the tick is stored on that object and
                // is still there when the same object appears in a later filter result.
                QD_CC_ConstructionActivityModel contact = (QD_CC_ConstructionActivityModel) checkbox.getTag();
                contact.setConstructionActivitySelected(checkbox.isChecked());
                originalArrayList.get(position).setConstructionActivitySelected(checkbox.isChecked());
            }
        });
    }


    /**
     * Returns the live displayed list, so it reflects the current filter and every tick made on
     * the rows.
     */
    public ArrayList<QD_CC_ConstructionActivityModel> getProjectList() {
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
            // A null or empty query takes the else branch and publishes the whole snapshot.
            // Matching is a substring test on upper-cased text, so "con" matches "Concrete Pour"
            // because "CONCRETE POUR" contains "CON".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<QD_CC_ConstructionActivityModel> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getConstructionActivityName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Matches are the snapshot's own objects, so they keep their selection
                        // flag and ticks made on filtered rows land on the snapshot.
                        QD_CC_ConstructionActivityModel projectModel = filterArrayList.get(i);
                        projectModel.setConstructionActivityID(filterArrayList.get(i).getConstructionActivityID());
                        projectModel.setConstructionActivityName(filterArrayList.get(i).getConstructionActivityName());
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
            // Clearing before addAll keeps the results because results.values is never the
            // displayed list: it is either a new match list or the snapshot copy.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<QD_CC_ConstructionActivityModel>) results.values);
            notifyDataSetChanged();

            Log.v("Size",  " : "+originalArrayList.size());
            // An empty result leaves the rows blank and shows a no-records toast, skipped when no
            // context is held.
            if (originalArrayList.size() == 0) {
                if (mContext != null) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                }
            }
        }
    }

}

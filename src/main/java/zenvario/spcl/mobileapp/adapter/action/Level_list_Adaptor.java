/*
 * Shows a searchable list of Level_Data entries in a RecyclerView, each row with a name and an
 * optional checkbox. The constructor keeps the caller's list for display and a snapshot copy for
 * the filter. Tapping a name gives the callback the position, the value and the key as a string.
 * The check state is stored only on the models, and callers read it back through
 * getOriginalArrayList. Filtering replaces the displayed list with the matches, with duplicate
 * keys removed.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.content.Context;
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
import zenvario.spcl.mobileapp.model.Level_Data;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Level_list_Adaptor extends RecyclerView.Adapter<Level_list_Adaptor.DataObjectHolder> implements Filterable {
    private Context mContext;
    private ArrayList<Level_Data> originalArrayList;
    /**
     * Copy made at construction that every search runs against, so clearing the search text
     * restores the full starting set.
     */
    private ArrayList<Level_Data> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private ValueFilter valueFilter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Overwrites the constructor's context with the item view's context; publishResults
            // later uses it to show its toast.
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);

        return new Level_list_Adaptor.DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new Level_list_Adaptor.ValueFilter();
        }
        return valueFilter;
    }

    public Level_list_Adaptor(Context mContext, ArrayList<Level_Data> originalArrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<Level_Data>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(Level_list_Adaptor.DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getValue());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the value, the key goes through String.valueOf, so the callback receives
                // text whatever type getKey returns.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getValue(), String.valueOf(originalArrayList.get(position).getKey()));
            }
        });
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // Removed before setChecked so that a recycled row's earlier listener does not write this
        // row's state onto another model.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isSelected());
        // The tag holds the bound model, and the listener reads it back to update that same
        // object.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox cb = (CheckBox) buttonView;
                Level_Data contact = (Level_Data) cb.getTag();
                contact.setSelected(cb.isChecked());
                // Writes the state into the list entry at the bind-time position as well. When the
                // tag and the list hold the same object, this repeats the assignment above it.
                originalArrayList.get(position).setSelected(contact.isSelected());
            }
        });
    }

    /**
     * Returns the live displayed list; after filtering this is the filtered result and no longer
     * the list that was passed in.
     */
    public ArrayList<Level_Data> getOriginalArrayList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Level_Data> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Case-insensitive substring test: a search for "lev" matches "Level 2", and
                    // it searches the snapshot, not the rows on screen.
                    if (filterArrayList.get(i).getValue().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // With empty or null text the snapshot itself is returned, so the clear and addAll
                // in publishResults then run on that same list object.
                results.values = filterArrayList;
            }
            return results;
        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            originalArrayList = (ArrayList<Level_Data>) results.values;
            Map<String, Level_Data> hmap = new LinkedHashMap<String, Level_Data>();
            for (Level_Data user : originalArrayList) {
                // Prefixing "" turns the key into a string for use as a map key; for keys 1, 2, 1
                // the rows become 1, 2, and entry 1 holds the later object.
                hmap.put("" + user.getKey(), user);
            }
            originalArrayList.clear();
            originalArrayList.addAll(hmap.values());
            notifyDataSetChanged();
            // The toast appears after the redraw when nothing matched, so the list is shown empty
            // as well.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

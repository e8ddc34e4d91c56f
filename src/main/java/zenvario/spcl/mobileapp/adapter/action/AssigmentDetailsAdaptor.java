/*
 * Shows key/value entries in a RecyclerView, one row each with a name and an optional checkbox
 * tinted in the theme colour, and lets the user search and tick them. onCreateViewHolder reads the
 * theme colour into a field before it builds each holder, and the holder constructor tints the
 * checkbox from that field. onBindViewHolder writes the row text and sends name taps to the
 * OnRecylerViewClickable. It also keeps each model's check flag in step with its checkbox and
 * makes a leading "Not Applicable" entry exclusive. ValueFilter searches a copy taken at
 * construction and replaces the displayed list with the matches, collapsing duplicate keys.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Deatils_Assigment_Cascading_Model;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssigmentDetailsAdaptor extends RecyclerView.Adapter<AssigmentDetailsAdaptor.DataObjectHolder> implements Filterable {
    /**
     * Set by the constructor, then overwritten by each holder with its item view's context;
     * publishResults uses it for the no-records toast.
     */
    private Context mContext;
    /**
     * The list on screen, indexed by adapter position. It starts as the caller's list (the same
     * reference) and is replaced by each filter result, so getOriginalArrayList returns the
     * filtered list after a search.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> originalArrayList;
    /**
     * Copy made at construction. The filter searches this list, not the displayed one, so widening
     * a query brings back entries that a narrower query dropped.
     */
    private ArrayList<Deatils_Assigment_Cascading_Model> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ValueFilter valueFilter;
    private String colorTheme;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            // Relies on onCreateViewHolder having set colorTheme before the holder is built;
            // Color.parseColor throws IllegalArgumentException if the string is not a colour it
            // can parse.
            ColorStateList colorStates = ColorStateList.valueOf(Color.parseColor(colorTheme));
            checkBoxSelection.setButtonTintList(colorStates);

        }
    }

    @NonNull
    @Override
    public AssigmentDetailsAdaptor.DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Creates a helper for each new view holder and calls fontTheme with the parent's context;
        // a second helper on the inflated view's context then supplies the colour.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(view.getContext());
         // Must come before the holder is constructed, because the holder constructor reads
         // colorTheme.
         colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.textViewWalkName.setText((originalArrayList.get(position)).getValue());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, and the key is passed in its string
                // form.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getValue(), String.valueOf(originalArrayList.get(position).getKey()));
            }
        });

        if (doShowCheckbox)
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else
            holder.checkBoxSelection.setVisibility(View.GONE);
        // A recycled holder still carries the listener of the row it showed last, so it is
        // detached first; otherwise setChecked would fire it and write this row's state into the
        // other row's model.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked((originalArrayList.get(position)).isCheck());
        // Stores the bound model as the tag, so the listener updates the object this checkbox was
        // bound to.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox checkBox = (CheckBox) buttonView;
                Deatils_Assigment_Cascading_Model currentRegionDetail = (Deatils_Assigment_Cascading_Model) checkBox.getTag();
                currentRegionDetail.setCheck(checkBox.isChecked());
                // Also writes the flag to the entry at the bound position, which is normally the
                // same object as the tag.
                originalArrayList.get(position).setCheck(currentRegionDetail.isCheck());
                // A leading "Not Applicable" entry (key 9999999) excludes all other selections
                String showValue = originalArrayList.get(0).getValue();
                // Example: ticking an entry with key 5 unchecks entry 0, and the loop is skipped
                // because entry 0 is now false. Ticking entry 0 (key 9999999) skips the first
                // block, and because entry 0 is now checked, every other entry is cleared.
                if (showValue.equalsIgnoreCase("Not Applicable")) {
                    if (originalArrayList.get(position).getKey() != 9999999) {
                        originalArrayList.get(0).setCheck(false);
                        // A full refresh makes the first row's checkbox redraw as unchecked.
                        notifyDataSetChanged();
                    }
                    if (originalArrayList.get(0).isCheck()) {
                        for (Deatils_Assigment_Cascading_Model m : originalArrayList) {
                            if (m.getKey() != 9999999) {
                                m.setCheck(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }


            }
        });
    }

    public AssigmentDetailsAdaptor(Context mContext, ArrayList<Deatils_Assigment_Cascading_Model> originalArrayList,
                                   OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<>();
        // Copies the elements into a separate list, so replacing originalArrayList with a filter
        // result leaves the searchable set as it was.
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public Filter getFilter() {
        // Created on first request and reused for every later search.
        if (valueFilter == null) {
            valueFilter = new AssigmentDetailsAdaptor.ValueFilter();
        }
        return valueFilter;
    }

    public ArrayList<Deatils_Assigment_Cascading_Model> getOriginalArrayList() {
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
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Deatils_Assigment_Cascading_Model> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Case-insensitive substring match on getValue; for example, the query "ab"
                    // matches "Cab Stand".
                    if ((filterArrayList.get(i).getValue().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // An empty or null query returns the snapshot list itself, not a copy.
                results.values = filterArrayList;
            }
            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the UI thread after performFiltering; the result becomes the
            // displayed list.
            originalArrayList = (ArrayList<Deatils_Assigment_Cascading_Model>) results.values;
            // Collapses entries that share a key. LinkedHashMap keeps a key at its first position
            // while a later object replaces the value, so keys 3, 7, 3 give two rows, 3 then 7,
            // and row 3 holds the last object.
            Map<String, Deatils_Assigment_Cascading_Model> stringHashsetAgentMap = new LinkedHashMap<>();
            for (Deatils_Assigment_Cascading_Model obj : originalArrayList) {
                stringHashsetAgentMap.put(obj.getKey() + "", obj);
            }
            // Clearing is fine because the map still holds every kept object. When the query was
            // empty this list is the snapshot itself, so the snapshot is deduplicated in place
            // too.
            originalArrayList.clear();
            originalArrayList.addAll(stringHashsetAgentMap.values());
            notifyDataSetChanged();

            // An empty result still refreshes the list before the toast is shown.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(
                        R.string.no_records_found));
            }
        }
    }
}

/*
 * Lists TypeDetail regions in a RecyclerView, with an optional checkbox per row tinted in the
 * theme colour, and supports search by region name. It reports the ticked region ids to a
 * get_click_data callback, together with the label passed in as loc. The holder constructor reads
 * colorTheme, so onCreateViewHolder sets it first. onBindViewHolder renders a row and brings the
 * shared id list in line with the row's isRegionSelected flag, calling getFunction on every bind.
 * The checkbox listener toggles the id and calls getFunction again. ValueFilter searches a copy
 * taken at construction and shows its matches with duplicate region ids collapsed.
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
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.TypeDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenericTypeSearch_ActionAdapter extends RecyclerView.Adapter<GenericTypeSearch_ActionAdapter.DataObjectHolder> implements Filterable {
    /**
     * Overwritten by each holder with its item view's context; used for the no-records toast.
     */
    private Context mContext = null;
    /**
     * The list on screen, indexed by position; it is the caller's list until the first filter
     * result replaces it.
     */
    private ArrayList<TypeDetail> originalArrayList;
    /**
     * Copy taken at construction. Searches run against it, so entries hidden by one query can come
     * back with the next.
     */
    private ArrayList<TypeDetail> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private ValueFilter valueFilter;
    /**
     * String ids of the rows currently ticked, shared by all rows. The same list object is passed
     * to getFunction on each bind and each toggle.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    get_click_data get_click_data;
    /**
     * Label supplied as loc and passed back unchanged with every getFunction call.
     */
    String name;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            // Color.parseColor throws IllegalArgumentException if colorTheme is not a colour
            // string it accepts.
            ColorStateList colorStates = ColorStateList.valueOf(Color.parseColor(colorTheme));
            checkBoxSelection.setButtonTintList(colorStates);

        }

    }
    public GenericTypeSearch_ActionAdapter(Context mContext, ArrayList<TypeDetail> originalArrayList,
                                           OnRecylerViewClickable onRecylerViewClickable, get_click_data data_click_data, String loc, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        get_click_data = data_click_data;
        name = loc;
        this.doShowCheckbox = doShowCheckbox;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Must run before the holder is constructed, because its constructor parses colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new GenericTypeSearch_ActionAdapter.ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.textViewWalkName.setText((originalArrayList.get(position)).getRegionName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getRegionID is passed directly as the id argument.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getRegionName(), originalArrayList.get(position).getRegionID());
            }
        });
        if (doShowCheckbox)
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else
            holder.checkBoxSelection.setVisibility(View.GONE);
        // Detaches the listener left from the row this holder showed before, so setChecked below
        // does not write into that row's model.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked((originalArrayList.get(position)).isRegionSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        // Brings the id list in line with the model on each bind, so rows that were already
        // selected in the data are counted when they are shown. The contains check prevents
        // duplicates when a row is bound again. Only rows that get bound are reconciled.
        if (originalArrayList.get(position).isRegionSelected()) {
            if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getRegionID()))) {
                below_status_selected.add(String.valueOf(originalArrayList.get(position).getRegionID()));
            }
        } else {
            below_status_selected.remove(String.valueOf(originalArrayList.get(position).getRegionID()));
        }
        // Runs on every bind, including those caused by scrolling, not only on user taps.
        get_click_data.getFunction(below_status_selected, name);
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox checkBox = (CheckBox) buttonView;
                TypeDetail currentRegionDetail = (TypeDetail) checkBox.getTag();
                currentRegionDetail.setRegionSelected(checkBox.isChecked());
                // Also writes the flag to the entry at the bound position, which is normally the
                // tagged object itself.
                originalArrayList.get(position).setRegionSelected(currentRegionDetail.isRegionSelected());
                // Toggle the region id in the selected list
                if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getRegionID()))) {
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getRegionID()));
                } else if (below_status_selected.contains(String.valueOf(originalArrayList.get(position).getRegionID()))) {
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getRegionID()));
                }
                get_click_data.getFunction(below_status_selected, name);
            }
        });
    }

    public ArrayList<TypeDetail> getOriginalArrayList() {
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
                ArrayList<TypeDetail> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Case-insensitive substring match on getRegionName.
                    if ((filterArrayList.get(i).getRegionName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // An empty or null query returns the snapshot list itself.
                results.values = filterArrayList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            originalArrayList = (ArrayList<TypeDetail>) results.values;
            Map<String, TypeDetail> stringHashsetAgentMap = new LinkedHashMap<>();
            for (TypeDetail obj : originalArrayList) {
                // Keys on region id: ids A, B, A give A then B, with A holding the later object.
                stringHashsetAgentMap.put(obj.getRegionID(), obj);
            }
            // Safe to clear because the map holds the kept objects; after an empty query this also
            // deduplicates the snapshot in place.
            originalArrayList.clear();
            originalArrayList.addAll(stringHashsetAgentMap.values());
            notifyDataSetChanged();
            // Shown after the refresh whenever no rows remain.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

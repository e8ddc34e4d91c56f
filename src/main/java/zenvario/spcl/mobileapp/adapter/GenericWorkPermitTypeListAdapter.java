/*
 * Backs a RecyclerView list of work permit types, where each row shows a type name and,
 * optionally, a checkbox. The constructor uses the caller's list as the displayed list and copies
 * it into a second list that every search scans. Filter results become the displayed list, keeping
 * one entry per type ID. Tapping a name reports position, name and type ID to the row-click
 * listener. Toggling a checkbox sets the model's selected flag, adds or removes its type ID in a
 * running selection list, and hands that list with this adapter's name to the get_click_data
 * callback.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_Work_Permit_Type_Model;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenericWorkPermitTypeListAdapter extends RecyclerView.Adapter<GenericWorkPermitTypeListAdapter.DataObjectHolder> implements Filterable {

    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * originalArrayList is shown and counted, and the filter replaces it. filterArrayList is the
     * constructor's copy and the source for every search, so clearing a search can restore hidden
     * items.
     */
    private ArrayList<SD_Work_Permit_Type_Model> originalArrayList, filterArrayList;
    private Context mContext = null;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Assigned in onCreateViewHolder before each holder is created, because the holder constructor
     * passes it to Color.parseColor for the checkbox tint.
     */
    private String colorTheme;
    /**
     * Built on the first getFilter call and reused on later calls.
     */
    private ValueFilter valueFilter;
    /**
     * Only toggles the checkbox's visibility; the change listener is set regardless.
     */
    private boolean doShowCheckbox;
    get_click_data get_click_data;
    /**
     * Holds type IDs as strings. Each checkbox change adds its row's ID when checked and removes
     * it when unchecked.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    /**
     * Sent back unchanged with every selection update, so the receiver can identify this list.
     */
    String name = "";

    public GenericWorkPermitTypeListAdapter(Context mContext, ArrayList<SD_Work_Permit_Type_Model> arrayList, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data, String name, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = arrayList;
        // A distinct list object, so changes to the displayed list leave the search source as it
        // was.
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(arrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;
    }


    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A helper is made per new holder, and the theme colour is taken from it before
        // DataObjectHolder runs.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }


    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getWorkPermitTypeName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list when tapped, at the position captured at bind time.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getWorkPermitTypeName(), originalArrayList.get(position).getWorkPermitTypeID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            // GONE, so a hidden checkbox leaves no gap in the row.
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // Clearing the listener first means setChecked on a recycled row cannot trigger the
        // previous row's handler and alter its model or the selection list.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isSelected());
        // The model is stored as the tag so the handler can reach it directly.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox cb = (CheckBox) buttonView;
                SD_Work_Permit_Type_Model billModel = (SD_Work_Permit_Type_Model) cb.getTag();
                billModel.setSelected(cb.isChecked());
                // Updates the item at the bound position too; with an unchanged list this is the
                // tagged model itself.
                originalArrayList.get(position).setSelected(cb.isChecked());
                // Each type ID appears at most once: checking adds it only when missing, and
                // unchecking removes it only when present. For example, checking 5 and 9 and then
                // unchecking 9 leaves ["5"].
                if (isChecked && !below_status_selected.contains(String.valueOf(originalArrayList.get(position).getWorkPermitTypeID()))) {
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getWorkPermitTypeID()));
                } else if (!isChecked && below_status_selected.contains(String.valueOf(originalArrayList.get(position).getWorkPermitTypeID()))) {
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getWorkPermitTypeID()));
                }
                // The full current selection goes to the callback after every toggle, whether it
                // added or removed an ID.
                get_click_data.getFunction(below_status_selected, name);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Tied to the displayed list, so it changes with each filter result.
        return originalArrayList.size();
    }

    public ArrayList<SD_Work_Permit_Type_Model> getOriginalArrayList() {
        // Returns the live field, reflecting the latest filter result and the selected flags.
        return originalArrayList;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Every holder overwrites the adapter's mContext with its view's context, which the
            // empty-result toast uses.
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);

            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }

    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // With no constraint the full source list is returned. Otherwise matching is a
            // case-insensitive substring test on the type name. For example, "hot" matches "Hot
            // Work" because "HOT WORK" contains "HOT".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<SD_Work_Permit_Type_Model> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getWorkPermitTypeName().toUpperCase())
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


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The filtered list becomes the displayed list.
            originalArrayList = (ArrayList<SD_Work_Permit_Type_Model>) results.values;

            // Keyed by type ID in a LinkedHashMap, so each ID keeps its first position but holds
            // the last model seen. For example, [X(4), Y(6), Z(4)] becomes [Z(4), Y(6)].
            Map<String, SD_Work_Permit_Type_Model> map = new LinkedHashMap<String, SD_Work_Permit_Type_Model>();
            for (SD_Work_Permit_Type_Model employee : originalArrayList) {
                map.put(employee.getWorkPermitTypeID(), employee);
            }
            // The deduplicated models are written back into the same list object, then every row
            // is rebound.
            originalArrayList.clear();
            originalArrayList.addAll(map.values());
            notifyDataSetChanged();
            // A toast reports "no records found" when nothing matched.
            if (originalArrayList.size() == 0) {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

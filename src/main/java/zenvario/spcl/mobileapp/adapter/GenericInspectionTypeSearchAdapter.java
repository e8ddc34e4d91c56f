/*
 * Shows a searchable, de-duplicated list of inspection types whose checkboxes feed a running list
 * of selected type IDs back to the caller. Each check change updates the row's model, toggles the
 * ID string in below_status_selected and passes that list, with the adapter's name, to
 * get_click_data.getFunction. ValueFilter matches names against a construction-time copy off the
 * UI thread. publishResults then swaps in the result list, keeps one model per type ID and
 * refreshes the rows. colorTheme must be set in onCreateViewHolder before any holder is built,
 * since every holder constructor tints its checkbox with it.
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
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenericInspectionTypeSearchAdapter extends RecyclerView.Adapter<GenericInspectionTypeSearchAdapter.DataObjectHolder> implements Filterable {
    private Context mContext = null;
    /**
     * originalArrayList starts as the caller's list, but publishResults replaces it with each
     * search result. filterArrayList is the copy that searches scan.
     */
    private ArrayList<InspectionTypesModel> originalArrayList, filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private ValueFilter valueFilter;
    /**
     * Holds selected type IDs as strings and starts empty. The check listener adds and removes
     * entries and sends the whole list after each change.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    get_click_data get_click_data;
    /**
     * Passed unchanged alongside the ID list in every getFunction call.
     */
    String name;
    private boolean doShowCheckbox;

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Assigned before the holder is built because the holder constructor parses this value
        // unconditionally.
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

    public GenericInspectionTypeSearchAdapter(Context mContext, ArrayList<InspectionTypesModel> arrayList, OnRecylerViewClickable onRecylerViewClickable, get_click_data on_reset_data, String name, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = arrayList;
        this.filterArrayList = new ArrayList<>();
        // This copy stays the search source even after publishResults swaps originalArrayList for
        // a result list.
        this.filterArrayList.addAll(arrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = on_reset_data;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;
    }


    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getTypeName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, along with the name and type ID
                // found at that position in the current list.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getTypeName(), originalArrayList.get(position).getTypeID());
            }
        });

        if(doShowCheckbox)
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else
            holder.checkBoxSelection.setVisibility(View.GONE);

        // The old listener is removed first, because OnCheckedChangeListener fires on programmatic
        // changes. Without this, rebinding a recycled row would push its new state into the
        // previous row's model and into the ID list.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isTypeSelected());

        // The tag is set after setChecked and before the new listener, so the listener reads this
        // row's model.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox cb = (CheckBox) buttonView;
                InspectionTypesModel contact = (InspectionTypesModel) cb.getTag();
                // Updates the tagged model and the element at the captured position, which are the
                // same object while the list is unchanged since binding.
                contact.setTypeSelected(cb.isChecked());
                originalArrayList.get(position).setTypeSelected(contact.isTypeSelected());

                // Toggle the ID as a string. Checking adds it if absent, unchecking removes it. For example,
                // checking ID 7 gives ["7"] and unchecking it gives [].
                if (isChecked && !below_status_selected.contains(String.valueOf(originalArrayList.get(position).getTypeID())))
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getTypeID()));
                else if (!isChecked) {
                    if (below_status_selected.contains(String.valueOf(originalArrayList.get(position).getTypeID())))
                        below_status_selected.remove(String.valueOf(originalArrayList.get(position).getTypeID()));
                }
                // The same list object is handed over each time, so a receiver that keeps it also
                // sees later toggles.
                get_click_data.getFunction(below_status_selected, name);
            }
        });


    }

    /**
     * After any search, this returns the filter's result list rather than the list passed to the
     * constructor.
     */
    public ArrayList<InspectionTypesModel> getInspectionArrayList() {
        return originalArrayList;
    }


    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            // Every new holder is tinted, checked or not, so colorTheme must already hold a colour
            // that Color.parseColor accepts.
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }


    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Matching is a case-insensitive substring test; for example, "SAF" matches both "Fire
            // Safety" and "safety audit". A null or empty constraint returns the whole copy.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<InspectionTypesModel> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if (filterArrayList.get(i).getTypeName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // Here the copy itself is returned, so publishResults receives filterArrayList
                // rather than a new list.
                results.values = filterArrayList;

            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // From here on, the adapter no longer holds the caller's list. With an empty
            // constraint it holds filterArrayList itself, so the clear and refill below also
            // rewrite the search source with its de-duplicated contents.
            originalArrayList = (ArrayList<InspectionTypesModel>) results.values;
            // Keeps one entry per type ID, in list order
            Map<Object, InspectionTypesModel> result = new LinkedHashMap<>();
            for (InspectionTypesModel model : originalArrayList) {
                // A put on an existing ID replaces the model but keeps the key's first position;
                // for example, models A(3), B(5), C(3) become C, B.
                result.put(model.getTypeID(), model);
            }
            // Clearing comes after the map is built, because the map keeps references to every
            // surviving model. Clearing first would leave nothing to add back.
            originalArrayList.clear();
            originalArrayList.addAll(result.values());
            notifyDataSetChanged();
            // An empty result leaves no rows and shows a no-records toast using mContext.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

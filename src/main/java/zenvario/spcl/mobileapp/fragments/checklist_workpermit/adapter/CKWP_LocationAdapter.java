/*
 * Shows locations as a radio list in which one location is selected at a time, and filters them by
 * location name. Rows are bound from originalArrayList, which starts as the same list object as
 * filterArrayList. The filter searches filterArrayList and replaces originalArrayList with its
 * result, so positions and the item count follow the list currently shown. A click clears the
 * selection flag on every item in filterArrayList, marks the clicked location and remembers its ID
 * in selectedValue. It then sends a one-element ID list, tagged with name, to the get_click_data
 * callback.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CKWP_LocationAdapter extends RecyclerView.Adapter<CKWP_LocationAdapter.DataObjectHolder> implements Filterable {
    get_click_data get_click_data;
    private ValueFilter valueFilter;
    private ArrayList<SD_LocationDetails> originalArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private String colorTheme;
    private ArrayList<SD_LocationDetails> filterArrayList;
    String name;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ArrayList<String> below_status_selected = new ArrayList<>();
    private Context mContext = null;
    /**
     * Holds the ID of the last clicked location, so rebinding keeps that row checked.
     */
    private String selectedValue = "";
    private boolean doShowCheckbox;

    public CKWP_LocationAdapter(Context mContext, ArrayList<SD_LocationDetails> originalArrayList, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data,String name) {
        this.originalArrayList = originalArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.mContext = mContext;
        this.get_click_data = get_click_data;
        // Shares one list object with originalArrayList until a non-empty filter result replaces
        // originalArrayList with a new list. From then on filterArrayList keeps the full set that
        // later searches run over.
        this.filterArrayList = originalArrayList;
        this.name = name;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        /* To Change App Font With Global Font Theme */
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checklistworkpermit_function_radio_item, parent, false);
        // Assigned before the holder is built on the next line, because DataObjectHolder parses
        // colorTheme in its constructor to tint the radio button.
        colorTheme = spcl_universalFunctions.globalTheme();

        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused, so every call returns the same filter instance.
        if (valueFilter == null) {
            valueFilter = new CKWP_LocationAdapter.ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {

        holder.radio_Selection.setVisibility(View.VISIBLE);
        holder.radio_Selection.setText(originalArrayList.get(position).getLocationName());

        // Re-applies the remembered selection at bind time, so the row stays checked after
        // notifyDataSetChanged or after filtering rebuilds the list. This only sets the flag to
        // true; clearing happens in the click handler.
        if(selectedValue.equals(originalArrayList.get(position).getLocationID())){
            originalArrayList.get(position).setLocationSelected(true);
        }

        holder.radio_Selection.setChecked(originalArrayList.get(position).isLocationSelected());

        holder.radio_Selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /* Single selection: clear all, then select the clicked location */
                for (int i = 0; i < filterArrayList.size(); i++)
                {
                    // Clearing filterArrayList rather than the shown list also reaches items
                    // hidden by the current search, so a location selected earlier outside the
                    // search result is unselected as well.
                    filterArrayList.get(i).setLocationSelected(false);

                }

                originalArrayList.get(position).setLocationSelected(true);
                selectedValue = originalArrayList.get(position).getLocationID();
                // Clearing first means the callback gets exactly one ID, the clicked location's,
                // together with the name passed to the constructor.
                below_status_selected.clear();
                below_status_selected.add(selectedValue);
                get_click_data.getFunction(below_status_selected, name);
                // Rebinds every row so the radio buttons show the flags changed above.
                notifyDataSetChanged();

            }
        });

    }

    /**
     * Returns the live list currently shown, which after filtering holds only the matching
     * locations.
     */
    public ArrayList<SD_LocationDetails> getLocationList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private RadioButton radio_Selection;

        public DataObjectHolder(View view) {
            super(view);
            // Replaces the adapter's context with the item view's context, which the no-records
            // toast uses later.
            mContext = itemView.getContext();

            radio_Selection = view.findViewById(R.id.radio_Selection);
            // Color.parseColor throws IllegalArgumentException if colorTheme is not a colour
            // string it can parse.
            radio_Selection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns filterArrayList itself. Otherwise the match is a
            // case-insensitive substring test: "ab" matches "Lab North" because "LAB NORTH"
            // contains "AB".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<SD_LocationDetails> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getLocationName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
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

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            originalArrayList = (ArrayList<SD_LocationDetails>) results.values;
            // Removes duplicate location IDs. LinkedHashMap keeps each ID at the position of its
            // first occurrence, while a later item with the same ID replaces the stored object. So
            // IDs A, B, A become two rows, A then B, where A is the second A object.
            Map<String, SD_LocationDetails> uniqueMap = new LinkedHashMap<>();
            for (SD_LocationDetails person: originalArrayList) {
                uniqueMap.put(person.getLocationID(), person);
            }
            // The list cleared here is the one just published, which for an empty constraint is
            // filterArrayList itself. The map still holds every kept item, so the refill restores
            // them.
            originalArrayList.clear();
            originalArrayList.addAll(uniqueMap.values());
            notifyDataSetChanged();

            // An empty result shows a no-records toast, which is skipped when no context is set.
            if (originalArrayList.size() == 0) {
                if (mContext!=null)
                    new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

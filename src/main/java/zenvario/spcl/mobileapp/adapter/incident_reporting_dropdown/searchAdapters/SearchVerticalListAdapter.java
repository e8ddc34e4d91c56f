/*
 * Shows a list of verticals in a RecyclerView, with a case-insensitive name search and optional
 * checkboxes for choosing several at once. Each new row holder reads the theme colour saved in
 * onCreateViewHolder to tint its checkbox. The filter narrows a copy of the starting list and
 * swaps the result into originalArrayList, which every bind, click and count reads. Checking or
 * unchecking a row adds or removes its vertical ID in a shared list. The whole list and the
 * constructor's flag are then sent to get_click_data.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.searchAdapters;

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

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SearchVerticalListAdapter extends RecyclerView.Adapter<SearchVerticalListAdapter.DataObjectHolder> implements Filterable {

    private Context mContext = null;
    /**
     * This is the list that is bound and counted. It starts as the caller's own list and is
     * replaced by each filter result.
     */
    private ArrayList<VerticalDetails> originalArrayList;
    /**
     * A copy made in the constructor. Every search scans this list, so a new query matches against
     * the starting set rather than the subset now shown.
     */
    private ArrayList<VerticalDetails> filterArrayList;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Vertical IDs, stored as strings, of every row checked so far. The list outlives single binds
     * and is sent whole on each change.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    get_click_data get_click_data;
    /**
     * Holds the constructor's flag, which is passed back unchanged with each selection update.
     */
    String name;

    public SearchVerticalListAdapter(Context context, ArrayList<VerticalDetails> verticalDetailsArrayList, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data, String flag, boolean doShowCheckbox ) {
        this.mContext = context;
        this.originalArrayList = verticalDetailsArrayList;
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(verticalDetailsArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name = flag;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();

        View retailerGroupListView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, viewGroup, false);

        // This must be set before the holder is built, because the DataObjectHolder constructor
        // parses colorTheme to tint the checkbox.
        colorTheme = spcl_universalFunctions.globalTheme();

        return new DataObjectHolder(retailerGroupListView);
    }

    @Override
    public Filter getFilter() {
        // One filter is created lazily and reused for every search.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public void onBindViewHolder(SearchVerticalListAdapter.DataObjectHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Rows read originalArrayList, so positions refer to the currently filtered list and not
        // to the caller's starting order.
        holder.textViewWalkName.setText(originalArrayList.get(position).getVerticalName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vertical name is passed as both of the callback's value arguments.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getVerticalName(), originalArrayList.get(position).getVerticalName());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // A recycled holder still has the listener of its earlier row. Without clearing it first,
        // the setChecked call below would fire that listener and change the other row's selection.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isVerticalSelected());
        // The tag carries this row's item, so the listener updates the object that was bound.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                CheckBox cb = (CheckBox) buttonView;
                VerticalDetails vendorDetails = (VerticalDetails) cb.getTag();

                vendorDetails.setVerticalSelected(buttonView.isChecked());
                originalArrayList.get(position).setVerticalSelected(vendorDetails.isVerticalSelected());
                // Membership follows isChecked: the ID is added when the box is checked and
                // removed when it is unchecked.
                if (isChecked && !below_status_selected.contains(String.valueOf(originalArrayList.get(position).getVerticalID()))) {
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getVerticalID()));
                } else if (!isChecked) {
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getVerticalID()));
                }
                // The callback gets the full selection each time, not the change. For example,
                // checking ID 3 and then ID 7 sends ["3"] and then ["3","7"].
                get_click_data.getFunction(below_status_selected, name);
            }
        });
    }

    public ArrayList<VerticalDetails> getOriginalArrayList() {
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
            // This replaces the adapter's context with the item view's context, which the
            // no-records toast later uses.
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence searchableVendorValue) {

            FilterResults results = new FilterResults();
            // A null or empty query returns the whole unfiltered copy.
            if (searchableVendorValue != null && searchableVendorValue.length() > 0) {

                ArrayList<VerticalDetails> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Both sides are upper-cased, so the match ignores case. For example, "pow"
                    // matches "Power Plant".
                    if ((filterArrayList.get(i).getVerticalName().toUpperCase()).contains(searchableVendorValue.toString().toUpperCase())) {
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
            // The filter result becomes the list that is bound, replacing what was shown before.
            originalArrayList = (ArrayList<VerticalDetails>) results.values;
            // drop duplicate verticals, keeping the first occurrence of each ID
            LinkedHashMap<Object, VerticalDetails> map = new LinkedHashMap<>();
            for (VerticalDetails v : originalArrayList) {
                map.put(v.getVerticalID(), v);
            }
            originalArrayList.clear();
            originalArrayList.addAll(map.values());
            notifyDataSetChanged();
            // An empty result still refreshes the list and also shows a no-records toast.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

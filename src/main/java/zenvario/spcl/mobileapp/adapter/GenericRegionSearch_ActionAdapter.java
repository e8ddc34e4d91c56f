/*
 * Shows a list of regions in a RecyclerView, each row with the region name and an optional
 * checkbox, and narrows the rows by a search string through its Filter. The constructor keeps the
 * caller's list as the displayed list and copies it into a snapshot that every search runs
 * against, so a narrow search never loses entries for a later, wider one. Binding and ticking rows
 * keep a list of selected region IDs as strings and pass that whole list, with the name given at
 * construction, to the get_click_data callback after each bind and each tick. Tapping a name
 * reports its position, name and ID to the row-click listener.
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

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenericRegionSearch_ActionAdapter extends RecyclerView.Adapter<GenericRegionSearch_ActionAdapter.DataObjectHolder> implements Filterable {

    /**
     * Created anew in each onCreateViewHolder with the parent's context; it supplies the theme
     * colour string.
     */
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Overwritten by each holder with its item view's context; the filter uses it to show the
     * no-records toast.
     */
    private Context mContext = null;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Snapshot taken at construction; every search filters this list rather than the displayed
     * one, so clearing a query brings all rows back.
     */
    private ArrayList<RegionDetail> filterArrayList;
    /**
     * The list actually shown and indexed by position; it starts as the caller's own list object
     * and is replaced by the results after each search.
     */
    private ArrayList<RegionDetail> originalArrayList;
    private ValueFilter valueFilter;
    private boolean doShowCheckbox;
    /**
     * Colour string from globalTheme(), parsed with Color.parseColor when a holder is built.
     */
    private String colorTheme;
    String name;
    /**
     * IDs, as strings, of the regions currently selected; the contains checks before each add keep
     * an ID from appearing twice.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    get_click_data get_click_data;

    public GenericRegionSearch_ActionAdapter(Context mContext, ArrayList<RegionDetail> arrayList, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data, String name, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = arrayList;
        this.filterArrayList = new ArrayList<RegionDetail>();
        // A separate copy, so searches that replace the displayed list still have the full set to
        // match against.
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Every holder replaces the adapter's context with its own view context.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            // Depends on onCreateViewHolder having set colorTheme before this constructor runs;
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    @Override
    public GenericRegionSearch_ActionAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions= new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Must run before the holder is created, because the holder constructor tints its checkbox
        // from colorTheme.
        colorTheme=spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }


    @Override
    public Filter getFilter() {
        // Created on first request and then reused, so every caller gets the same filter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position)
    {
        // Rows read from originalArrayList, which after a search holds only the matches, so
        // position indexes the filtered list.
        holder.textViewWalkName.setText(originalArrayList.get(position).getRegionName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Uses the position captured at bind time and reads the region at that index of
                // the list shown when the tap happens.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getRegionName(), originalArrayList.get(position).getRegionID());
            }
        });
        if(doShowCheckbox)
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else
            holder.checkBoxSelection.setVisibility(View.GONE);

        // Detaches the listener left by an earlier bind of this recycled holder, so the setChecked
        // below does not fire it and change the old row's selection.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isRegionSelected());

        // The row's model rides on the checkbox as its tag, so the change listener can update it
        // directly.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        // Brings the selected-ID list in line with the model on every bind; for example, binding
        // region 7 with its flag set adds "7" unless it is already there, and binding it unset
        // removes "7".
        if (originalArrayList.get(position).isRegionSelected())
        {
            if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getRegionID())))
                below_status_selected.add(String.valueOf(originalArrayList.get(position).getRegionID()));
        }else {
            below_status_selected.remove(String.valueOf(originalArrayList.get(position).getRegionID()));
        }
        // Reports the whole selected-ID list each time a row is bound, not only when the user
        // ticks a box.
        get_click_data.getFunction(below_status_selected, name);

        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CheckBox cb = (CheckBox) buttonView;
                    RegionDetail regionDetail = (RegionDetail) cb.getTag();

                    regionDetail.setRegionSelected(cb.isChecked());
                    // Writes the same state to the element at the bound position, which is the
                    // tagged object unless the list changed after binding.
                    originalArrayList.get(position).setRegionSelected(regionDetail.isRegionSelected());

                // Toggles by membership rather than by isChecked: an ID not in the list is added,
                // and one already present is removed.
                if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getRegionID()))) {
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getRegionID()));
                } else if (below_status_selected.contains(String.valueOf(originalArrayList.get(position).getRegionID()))) {
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getRegionID()));
                }
                // Sends the updated list after each tick.
                get_click_data.getFunction(below_status_selected, name);
            }
        });

    }

    /**
     * Returns the live displayed list, so after a search it holds only the current matches.
     */
    public ArrayList<RegionDetail> getOriginalArrayList(){
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matches region names case-insensitively as substrings of the snapshot; for example,
            // the query "nor" becomes "NOR" and matches "North Zone".
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<RegionDetail> filterList = new ArrayList<RegionDetail>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getRegionName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // Hands back the snapshot object itself, not a copy, so publishResults then works
                // on that same list.
                results.values = filterArrayList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // From here on originalArrayList is the results list; with an empty query that is the
            // snapshot itself, so the clear below also rewrites the snapshot, after its entries
            // were copied into the map.
            originalArrayList = (ArrayList<RegionDetail>) results.values;

            // Keyed by region ID: a repeated ID keeps the first one's place but the last one's
            // object, so [A id 1, B id 2, C id 1] becomes [C, B].
            Map<String, RegionDetail> mapString = new LinkedHashMap<>();// To remove duplicates
            for (RegionDetail s : originalArrayList) {
                mapString.put(s.getRegionID(), s);
            }
            originalArrayList.clear();
            originalArrayList.addAll(mapString.values());


            // Redraws every row, since the whole list may have changed.
            notifyDataSetChanged();

            // Tells the user when a search leaves no rows.
            if(originalArrayList.size() == 0)
            {
                GlobalToast globalToast=new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

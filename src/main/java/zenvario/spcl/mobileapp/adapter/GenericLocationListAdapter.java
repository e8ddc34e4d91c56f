/*
 * Lists SD_LocationDetails entries by location name, with an optional checkbox per row, and
 * narrows them by a case-insensitive name search. The displayed list is the very list passed to
 * the constructor, and a separate copy of its entries is the source every search scans.
 * publishResults clears the displayed list in place and refills it from the search result, so the
 * caller's list object changes along with the view. Checkbox clicks write the selection straight
 * onto the entry objects, and getLocationList exposes the displayed list so that those choices can
 * be read back.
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

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Adaptor for show Location List
 */
public class GenericLocationListAdapter extends  RecyclerView.Adapter<GenericLocationListAdapter.DataObjectHolder> implements Filterable {
    /**
     * Same list object the caller passed in. Filtering clears and refills it rather than replacing
     * it.
     */
    private ArrayList<SD_LocationDetails> originalArrayList;
    private boolean doShowCheckbox;
    /**
     * Separate list holding the starting entries. It never shares identity with originalArrayList,
     * so clearing the shown list cannot empty the search source.
     */
    private ArrayList<SD_LocationDetails> filterArrayList;
    /**
     * Checked before showing the empty-result toast. The holder constructor overwrites it with the
     * view's context.
     */
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    private ValueFilter valueFilter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Color string from the global theme, parsed to tint checkboxes.
     */
    private String colorTheme;

    /**
     * Generate an object for populate the data into layout or Recycler View
     *
     * @param parent,ViewGroup Class
     * @param viewType,int viewType
     * @return holder,DataObjectHolder
     */
    @Override
    public GenericLocationListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // This must be set before the holder is constructed on the next line, because the holder
        // may parse it.
        colorTheme = spcl_universalFunctions.globalTheme();
        GenericLocationListAdapter.DataObjectHolder dataObjectHolder = new GenericLocationListAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    /**
     * Filter the values from array list
     *
     * @return valueFilter,ValueFilter
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;

    }

    /**
     * Custom Generic Location Adaptor
     */
    public GenericLocationListAdapter(Context mContext, ArrayList<SD_LocationDetails> values, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = values;
        this.filterArrayList = new ArrayList<SD_LocationDetails>();
        this.filterArrayList.addAll(values);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }


    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<SD_LocationDetails> filterList = new ArrayList<SD_LocationDetails>();
                // Scans the full starting set on each query, so shortening the query restores
                // rows. Upper-casing both sides makes "park" match "Park Lane" and "CAR PARK".
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getLocationName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Matches are the snapshot's own objects, so a selection made on a
                        // filtered row is kept on the matching object in filterArrayList.
                        SD_LocationDetails objLocationDetails = filterArrayList.get(i);
                        objLocationDetails.setLocationID(filterArrayList.get(i).getLocationID());
                        objLocationDetails.setLocationName(filterArrayList.get(i).getLocationName());

                        filterList.add(objLocationDetails);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // With no query the whole starting set is returned, which restores every row.
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            // Clearing first and then copying the result in keeps the same list object.
            // results.values is always filterArrayList or a fresh list, never originalArrayList,
            // so the copy is never empty because of the clear.
            originalArrayList.clear();
            originalArrayList.addAll((Collection<SD_LocationDetails>) results.values);
            notifyDataSetChanged();
            Log.v("Size", " : " + originalArrayList.size());
            // The null check covers the case where no holder or constructor has supplied a
            // context.
            if (originalArrayList.size() == 0 && mContext != null)
                new GlobalToast().showToastMessage(mContext,
                        mContext.getResources().getString(R.string.no_records_found));
        }
    }


    /**
     * Populate the row from data
     *
     * @param holder,DataObjectHolder
     * @param position,int position
     */
    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        //set item value into TextView
        holder.textViewWalkName.setText(originalArrayList.get(position).getLocationName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reports the row position, the location name and the location ID.
                onRecylerViewClickable.onRecyclerItemClicked(position,
                        originalArrayList.get(position).getLocationName(),
                        originalArrayList.get(position).getLocationID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // No change listener is attached, so setting the restored state here triggers nothing.
        // Selection changes come only through the click listener below, which fires on user taps.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isLocationSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // The tint is applied on click as well, because the holder applies it at creation
                // only if the inflated box starts out checked.
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                SD_LocationDetails locationDetails = (SD_LocationDetails) checkBox.getTag();
                // The entry from the tag and the entry at this position are normally the same
                // object, so both writes record one selection.
                locationDetails.setLocationSelected(checkBox.isChecked());
                originalArrayList.get(position).setLocationSelected(checkBox.isChecked());

            }
        });

    }

    /**
     * Returns the live displayed list, so each entry's location-selected flag shows what the user
     * has ticked.
     */
    public ArrayList<SD_LocationDetails> getLocationList() {
        return originalArrayList;
    }

    /**
     * Get the Count of Array List
     *
     * @return originalArrayList.size(),int
     */
    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }


    /**
     * Custom Class for populate the data into Layout or Recycler View
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            // The tint is set here only when the freshly inflated checkbox is already checked.
            // Otherwise it is set on the first click.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }
}

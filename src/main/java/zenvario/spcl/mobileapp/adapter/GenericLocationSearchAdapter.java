/*
 * Shows a searchable list of locations in a RecyclerView, each row a name with an optional
 * checkbox. The constructor keeps the caller's list as the displayed list and a separate copy as
 * the search source. ValueFilter matches names against that copy, then swaps in the result as the
 * displayed list with repeated location IDs removed. Tapping a name reports its position, name and
 * ID to the click listener. Toggling a checkbox updates the model's selected flag and a running
 * list of selected IDs, which is passed with the adapter's name to the get_click_data callback
 * after each change.
 */
package zenvario.spcl.mobileapp.adapter;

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
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenericLocationSearchAdapter extends RecyclerView.Adapter<GenericLocationSearchAdapter.DataObjectHolder> implements Filterable {
    private Context mContext=null;
    /**
     * Location IDs of the checked rows, as strings, in the order they were checked; it lives as
     * long as the adapter and is sent whole on each checkbox change.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    /**
     * The list that rows are bound from; the constructor sets it to the caller's list and
     * publishResults replaces it with each filter result.
     */
    private ArrayList<SD_LocationDetails> originalArrayList;
    /**
     * Starting locations that every search runs against, so a wider search after a narrow one can
     * still find rows the narrow one hid.
     */
    private ArrayList<SD_LocationDetails> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;

    private ValueFilter valueFilter;

    get_click_data get_click_data;
    String name;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Color string from globalTheme; Color.parseColor must accept it when a holder is built.
     */
    private String colorTheme;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the row's context, which publishResults later
            // uses for the no-records toast.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);

            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // colorTheme is read here, so onCreateViewHolder must assign it before it constructs
            // the holder.
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }



    @SuppressLint("DefaultLocale")
    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<SD_LocationDetails> tempList = new ArrayList<>();

                // search content in location list
                for (int ctr = 0; ctr < filterArrayList.size(); ctr++) {
                    // Case-insensitive substring match made by upper-casing both sides: the query
                    // "gate" matches "North Gate" because "NORTH GATE" contains "GATE".
                    if (filterArrayList.get(ctr).getLocationName().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        tempList.add(filterArrayList.get(ctr));
                    }
                }
                results.count = tempList.size();
                results.values = tempList;
            } else {
                // A null or empty query returns the source list itself rather than a copy.
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            originalArrayList = (ArrayList<SD_LocationDetails>) results.values;
            // Removes rows that share a location ID and keeps first-seen order. For IDs A, B, A
            // the result is two rows, A then B, and the A slot holds the later object, because put
            // replaces the value but keeps the key's position.
            Map<String, SD_LocationDetails> map = new LinkedHashMap<>();
            for (SD_LocationDetails d : originalArrayList){
                map.put(d.getLocationID(), d);
            }
            // The list is refilled in place, so results.values and originalArrayList remain the
            // same object.
            originalArrayList.clear();
            originalArrayList.addAll(map.values());
            notifyDataSetChanged();
            // Shows a toast when nothing matched; the null check skips it if no context was ever
            // set.
            if (originalArrayList.size()==0 && mContext != null)
            {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }


    /**
     * The given list becomes the displayed list by reference, so getLocationList returns it, while
     * filterArrayList gets its own copy of the entries for searching.
     */
    public GenericLocationSearchAdapter(Context context, ArrayList<SD_LocationDetails> walkingNearMeBeanArrayList, OnRecylerViewClickable OnRecylerViewClickable, get_click_data get_click_data, String name, boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = walkingNearMeBeanArrayList;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(walkingNearMeBeanArrayList);
        this.onRecylerViewClickable = OnRecylerViewClickable;

        this.get_click_data = get_click_data;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Built for each created holder from the parent's context. fontTheme is called for its
        // effect, and globalTheme supplies the checkbox tint.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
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
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getLocationName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured when this row was bound.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getLocationName(), originalArrayList.get(position).getLocationID());
            }
        });

        // Visibility is set on every bind because holders are reused across rows.
        if (doShowCheckbox)
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else
            holder.checkBoxSelection.setVisibility(View.GONE);

        // The old listener is detached first so that setChecked during binding does not run the
        // previous row's listener, change that row's selection or fire the callback.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isLocationSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox checkBox = (CheckBox) buttonView;
                SD_LocationDetails locationDetails = (SD_LocationDetails) checkBox.getTag();
                // The tag holds the model bound to this row; the same flag is then copied onto the
                // entry at the captured position.
                locationDetails.setLocationSelected(checkBox.isChecked());
                originalArrayList.get(position).setLocationSelected(locationDetails.isLocationSelected());


                // Follows isChecked: a checked row's ID is added if missing and an unchecked row's
                // ID is removed.
                if (isChecked && !below_status_selected.contains(String.valueOf(originalArrayList.get(position).getLocationID()))){
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getLocationID()));
                } else if (!isChecked && below_status_selected.contains(String.valueOf(originalArrayList.get(position).getLocationID()))){
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getLocationID()));
                }



                // Passes the full selected-ID list and this adapter's name after every toggle,
                // even when the list did not change.
                get_click_data.getFunction(below_status_selected, name);
            }
        });

    }

    /**
     * Returns the displayed list, which after a search is the filtered result rather than the
     * caller's list.
     */
    public ArrayList<SD_LocationDetails> getLocationList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        // The row count follows the displayed list, so it shrinks after a search.
        return originalArrayList.size();
    }

}

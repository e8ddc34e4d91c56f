/*
 * Shows location names as rows of text with optional checkboxes and narrows them by a typed
 * search. The caller's list is the shown list, and a copy of it is the full set the filter
 * searches; matches are the same location objects, and the ticked state is stored on each object,
 * so ticks survive searching. When the first row is named "Not Applicable", changing any row whose
 * ID isn't "9999999" unticks the first row, and selecting the row with ID "9999999" while the
 * first row is ticked unticks every other row. Each filter result has repeated location IDs
 * removed before it becomes the shown list.
 */
package zenvario.spcl.mobileapp.adapter.common_search_adapter;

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
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_LocationDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssigmentDetailsAdaptor_CS_Incedent_FilterLocation extends RecyclerView.Adapter<AssigmentDetailsAdaptor_CS_Incedent_FilterLocation.DataObjectHolder>
        implements Filterable {

    /**
     * Set by the constructor, then replaced by each holder with its view's context; used for the
     * empty-result toast.
     */
    private Context mContext;
    /**
     * Starts as the caller's list by reference; publishResults reassigns it to the filter's result
     * list, after which it may be a different list object.
     */
    private ArrayList<SD_LocationDetails> originalArrayList;
    /**
     * Full set searched by the filter: a new list holding the same location objects as the
     * constructor list.
     */
    private  ArrayList<SD_LocationDetails> filterArrayList ;
    private ValueFilter valueFilter;
    private boolean doShowCheckbox;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme colour string, assigned in onCreateViewHolder before the holder constructor parses it;
     * Color.parseColor throws on an unparseable string.
     */
    private String colorTheme;

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        private TextView textViewWalkName ;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            // The tint is set on every new holder, whatever the checkbox's starting state.
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    @Override
    public AssigmentDetailsAdaptor_CS_Incedent_FilterLocation.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);

        // The theme is fetched through a helper built on the inflated view's context, and it must
        // be assigned before the next line because the holder constructor reads it.
        spcl_universalFunctions=new SPCL_UniversalFunctions(view.getContext());
        colorTheme=spcl_universalFunctions.globalTheme();
        return new AssigmentDetailsAdaptor_CS_Incedent_FilterLocation.DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }


    public AssigmentDetailsAdaptor_CS_Incedent_FilterLocation(Context mContext, final ArrayList<SD_LocationDetails> sd_locationDetails, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = sd_locationDetails;
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(sd_locationDetails);
        this.onRecylerViewClickable=onRecylerViewClickable;
        this.doShowCheckbox=doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(final AssigmentDetailsAdaptor_CS_Incedent_FilterLocation.DataObjectHolder holder, final int position) {

        // Rows come from the shown list, so the position indexes the current filter matches.
        String walkName = originalArrayList.get(position).getLocationName();

        holder.textViewWalkName.setText(walkName);

        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecylerViewClickable.onRecyclerItemClicked(position,originalArrayList.get(position).getLocationName(),
                        String.valueOf(originalArrayList.get(position).getLocationID()));
            }
        });

        if(doShowCheckbox)
        {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // The old listener is removed before setChecked, so restoring this row's state on a
        // recycled view doesn't fire the listener of the row it showed before.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isLocationSelected());
        // The tag holds the bound location; selection is written to that object, which the full
        // set and the shown list share.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                CheckBox checkRadio = (CheckBox) compoundButton;
                SD_LocationDetails sd_locationDetails = ((SD_LocationDetails) checkRadio.getTag());
                sd_locationDetails.setLocationSelected(checkRadio.isChecked());
                // Writes the same flag again through the position captured at bind time; when the
                // tag and the position refer to the same object, this changes nothing.
                originalArrayList.get(position).setLocationSelected(sd_locationDetails.isLocationSelected());
                // The exclusivity rules run only when the first shown row is named "Not
                // Applicable", in any letter case, and they tell rows apart by comparing IDs with
                // the string "9999999".
                if (originalArrayList.get(0).getLocationName().equalsIgnoreCase("Not Applicable")) {

                    // Changing any row whose ID isn't "9999999", ticked or unticked, unticks the
                    // first row; e.g. ticking ID "120" clears "Not Applicable".
                    if (!"9999999".equals(originalArrayList.get(position).getLocationID())) {
                        originalArrayList.get(0).setLocationSelected(false);
                        notifyDataSetChanged();
                    }
                    // The first row can still be ticked here only when the changed row has ID
                    // "9999999"; then every row with another ID is unticked, so that choice stands
                    // alone.
                    if (originalArrayList.get(0).isLocationSelected()) {
                        for (SD_LocationDetails location : originalArrayList) {
                            if (!"9999999".equals(location.getLocationID())) {
                                location.setLocationSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                    }


                }


            }
        });
    }
    /**
     * Returns the shown list; the chosen locations are those whose isLocationSelected is true.
     */
    public ArrayList<SD_LocationDetails>  getOriginalArrayList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    //Class For Search
    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // Null or empty text restores the whole set.
            if (constraint != null && constraint.length() > 0) {

                ArrayList<SD_LocationDetails> filterList = new ArrayList<SD_LocationDetails>();

                for (int i = 0; i < filterArrayList.size(); i++) {

                    // Case-insensitive substring test on the name, e.g. "yard" matches "North
                    // Yard"; the same objects are kept, so their ticked state carries over.
                    if ((filterArrayList.get(i).getLocationName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterArrayList.get(i));
                    }

                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // The full set itself is passed on, not a copy.
                results.values = filterArrayList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list becomes the result list object itself; with empty search text that is
            // the full set, so the clear and refill below act on it.
            originalArrayList = (ArrayList<SD_LocationDetails>) results.values;

            // Remove duplicate locations by ID, keeping the first occurrence
            Map<String, SD_LocationDetails> locationMap = new LinkedHashMap<>();
            for(SD_LocationDetails location : originalArrayList){
                // Keyed on the ID as a string. A later location with the same ID replaces the
                // stored value, but the key keeps the slot of its first appearance, so the order
                // follows first appearances.
                locationMap.put(""+location.getLocationID(), location);
            }

            // The map holds the location objects, so clearing the list before copying them back
            // loses nothing.
            originalArrayList.clear();
            originalArrayList.addAll(locationMap.values());

            notifyDataSetChanged();


            // An empty result still clears the rows, then shows the "no records" toast.
            if (originalArrayList.size() == 0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext,mContext
                        .getResources()
                        .getString(R.string.no_records_found));
            }


        }
    }
}

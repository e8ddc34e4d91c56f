/*
 * Shows business verticals as rows in a RecyclerView, each with a name that reports taps to a
 * listener and an optional themed checkbox that marks the vertical selected. The adapter keeps two
 * lists: originalArrayList is what is drawn and counted, while filterArrayList is a copy taken at
 * construction that searches read from. A text filter rebuilds originalArrayList from the matches,
 * drops repeated vertical IDs and redraws. The checkbox listener keeps a leading "Not Applicable"
 * row from being selected together with the other verticals.
 */
package zenvario.spcl.mobileapp.adapter.action_new;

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
import zenvario.spcl.mobileapp.model.incidentReporting.VerticalDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;


/**
 * Description: This class will be use to show the vertical list with optional selection checkboxes.
 */
public class AssigmentVerticalListAdaptor extends RecyclerView.Adapter<AssigmentVerticalListAdaptor.DataObjectHolder> implements Filterable {

    private Context mContext;
    private ValueFilter valueFilter;
    /**
     * originalArrayList starts as the caller's list and is replaced by each filter result;
     * filterArrayList is the adapter's own snapshot of the starting rows, so a new search runs
     * over those rows rather than over the last result.
     */
    private ArrayList<VerticalDetails> originalArrayList, filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Colour string read from the theme in onCreateViewHolder; it has to be set before
     * DataObjectHolder is built because the holder parses it to tint its checkbox.
     */
    private String colorTheme;
    private boolean doShowCheckbox;

    @Override
    public DataObjectHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The helper is built twice, first from the parent's context to apply the font theme, then
        // from the inflated view's context to read the colour theme.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        final DataObjectHolder dataObjectHolder;
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);

        spcl_universalFunctions = new SPCL_UniversalFunctions(view.getContext());
        colorTheme = spcl_universalFunctions.globalTheme();
        // colorTheme was assigned just above, so the holder's constructor can parse it for the
        // checkbox tint.
        dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first request and the same instance is returned afterwards.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public AssigmentVerticalListAdaptor(Context mContext, ArrayList<VerticalDetails> originalArrayList,
                                        OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        // filterArrayList is a new list holding the same VerticalDetails objects, so selection
        // flags set through either list are seen by both, while replacing originalArrayList during
        // filtering leaves this list's length unchanged.
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getVerticalName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name clears the selected flag on every row in the snapshot, then
                // passes the position, name and ID to the listener; no redraw is requested here,
                // so visible checkboxes keep their state until the next bind.
                for (int i = 0; i < filterArrayList.size(); i++) {
                    filterArrayList.get(i).setVerticalSelected(false);
                }
                onRecylerViewClickable.onRecyclerItemClicked(position,  originalArrayList.get(position).getVerticalName(), String.valueOf(originalArrayList.get(position).getVerticalID()));
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // Removing the listener first stops setChecked on a recycled holder from firing the
        // previous row's listener and changing that row's data.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isVerticalSelected());
        // The tag carries this row's object so the listener updates the item that was bound to the
        // checkbox.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox check = (CheckBox)buttonView;
                VerticalDetails contact = (VerticalDetails)check.getTag();
                contact.setVerticalSelected(check.isChecked());
                originalArrayList.get(position).setVerticalSelected(contact.isVerticalSelected());
                // "Not Applicable" (first entry) excludes every other vertical.
                if(originalArrayList.get(0).getVerticalName().equalsIgnoreCase("Not Applicable")){
                    if(!"9999999".equals(originalArrayList.get(position).getVerticalID())) {
                        originalArrayList.get(0).setVerticalSelected(false);
                        // notifyDataSetChanged redraws all rows so the cleared row 0 checkbox
                        // shows its new state.
                        notifyDataSetChanged();
                    }
                    if(originalArrayList.get(0).isVerticalSelected()){
                        for(VerticalDetails details:originalArrayList){
                            if (!"9999999".equals(details.getVerticalID())) {
                                details.setVerticalSelected(false);
                            }
                        }
                        notifyDataSetChanged();

                    }
                }
            }
        });
    }


    /**
     * Returns the list currently shown, with its selection flags, so callers can read which rows
     * are checked, including after a filter.
     */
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
            // The holder also overwrites the adapter's mContext with the item view's context,
            // which publishResults later uses for its toast.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            //  Apply the filter
            if (constraint != null && constraint.length() > 0) {
                ArrayList<VerticalDetails> list = new ArrayList<>();

                //  Search for filter across all rows - names
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ( (filterArrayList.get(i).getVerticalName().toUpperCase()).contains(constraint.toString().toUpperCase()) )
                    {
                        list.add(filterArrayList.get(i));
                    }
                }

                results.count = list.size();
                results.values = list;
            } else {
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //  Applying the filter
            originalArrayList = (ArrayList) results.values;
            // Drop duplicate vertical IDs, keeping order.
            Map<String, VerticalDetails> stringStringMap = new LinkedHashMap<>();
            // Keys are the ID as a string; a later row with the same ID replaces the stored object
            // but keeps the first key's position. Example: IDs 2, 5, 2 leave two rows, ordered 2
            // then 5, with the second ID-2 object.
            for (VerticalDetails recheape : originalArrayList)
            {
                stringStringMap.put("" + recheape.getVerticalID(), recheape);

            }

            // The displayed list is emptied and refilled in place with the unique rows before the
            // redraw.
            originalArrayList.clear();
            originalArrayList.addAll(stringStringMap.values());
            notifyDataSetChanged();
            // An empty result shows a no-records toast after the view has been refreshed to show
            // no rows.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

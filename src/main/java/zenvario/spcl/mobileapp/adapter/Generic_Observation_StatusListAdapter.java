/*
 * Lists observation statuses by name in a searchable RecyclerView with optional checkboxes, and
 * also keeps a running list of checked status IDs. Rows bind from originalArrayList, which
 * ValueFilter.publishResults replaces with each result, while filterArrayList keeps the
 * constructor's full list. Tapping a name reports the position, name and ID to the
 * OnRecylerViewClickable. Each checkbox click updates the status object's flag, adds or removes
 * that status's ID in below_status_selected, and then passes the whole ID list with name to the
 * get_click_data receiver. The holder tints its checkbox from colorTheme, which onCreateViewHolder
 * sets just before building it.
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
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.quality.internal_observation.ObservationStatusModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Generic_Observation_StatusListAdapter extends RecyclerView.Adapter<Generic_Observation_StatusListAdapter.DataObjectHolder> implements Filterable {
    /**
     * Starts null and is set by the constructor and again by each holder; publishResults checks it
     * before showing its toast.
     */
    private Context mContext = null;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * originalArrayList is the list shown and replaced by filtering; filterArrayList is the full
     * constructor list that every search scans.
     */
    private ArrayList<ObservationStatusModel> originalArrayList, filterArrayList;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private ValueFilter valueFilter;
    /**
     * Holds observation status IDs as strings. Each click adds or removes its row's ID to follow
     * the box, so the list never holds duplicates.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    /**
     * Receives the ID list and name after every checkbox click.
     */
    get_click_data get_click_data;
    /**
     * Handed back unchanged with each get_click_data callback.
     */
    String name;

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            // Built on first request and reused after that.
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }


    public Generic_Observation_StatusListAdapter(Context mContext, ArrayList<ObservationStatusModel> originalArrayList, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data,String name, boolean doShowCheckBox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        // Both fields start as the same list object, so the shown list equals the full list until
        // a search runs.
        this.filterArrayList = originalArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name=name;
        this.doShowCheckbox = doShowCheckBox;

    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with this row's context, which later backs the
            // no-records toast.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            // Every new checkbox is tinted, so colorTheme must already be set when this
            // constructor runs.
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Must come before the holder is created below, because the holder's constructor parses
        // colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        // position indexes the currently shown list, so while a search is active it counts only
        // the matches.
        holder.textViewWalkName.setText(originalArrayList.get(position).getObservationStatusName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bound position with this status's name and ID.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getObservationStatusName(), originalArrayList.get(position).getObservationStatusId());
            }
        });

        // Set on every bind because recycled holders keep their previous visibility.
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // Restores the model's flag on each bind so that recycled boxes do not carry over another
        // row's check.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isStatusSelected());
        // The tag lets the click handler update the exact status object this row shows.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                ObservationStatusModel contact = (ObservationStatusModel) cb.getTag();
                contact.setStatusSelected(cb.isChecked());
                // The tagged object and the item at the bound position are normally the same, so
                // this writes one flag twice.
                originalArrayList.get(position).setStatusSelected(cb.isChecked());
                // The ID is added or removed to follow cb.isChecked(), so the list matches the
                // checked boxes and never holds duplicates.
                if (cb.isChecked() && !below_status_selected.contains(String.valueOf(originalArrayList.get(position).getObservationStatusId()))) {
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getObservationStatusId()));
                } else if (!cb.isChecked()) {
                    // The String argument selects remove(Object), so this removes the matching ID
                    // text, for example "7", rather than an index; an ID that is not present
                    // leaves the list unchanged.
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getObservationStatusId()));
                }
                // The same list object is passed on every call. The list starts empty and changes
                // only through these clicks, so model flags that are already set do not appear in
                // it until their boxes are clicked.
                get_click_data.getFunction(below_status_selected,name);
            }
        });
    }

    /**
     * Returns the shown list; after a search it holds only the matches, whose flags are shared
     * with the full list.
     */
    public ArrayList<ObservationStatusModel> getObservationStatusList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ObservationStatusModel> filterList = new ArrayList<ObservationStatusModel>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Case-insensitive containment: searching "clo" keeps "Closed" because
                    // "CLOSED" contains "CLO".
                    if ((filterArrayList.get(i).getObservationStatusName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Matches are the same objects as in the full list, so their selection
                        // state is shared with it.
                        ObservationStatusModel contacts = filterArrayList.get(i);
                        contacts.setObservationStatusId(filterArrayList.get(i).getObservationStatusId());
                        contacts.setObservationStatusName(filterArrayList.get(i).getObservationStatusName());
                        filterList.add(contacts);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty constraint returns the full list itself, restoring every row
                // with its current flags.
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;

        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the shown list and refreshes on the UI thread, keeping getItemCount and
            // binding in step.
            originalArrayList = (ArrayList<ObservationStatusModel>) results.values;
            notifyDataSetChanged();
            Log.v("Size", " : " + originalArrayList.size());
            // Zero matches leave an empty list on screen; the toast is shown only when a context
            // is available.
            if (originalArrayList.size() == 0 && mContext!=null) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

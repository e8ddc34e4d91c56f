/*
 * Shows ProjectDetail items as RecyclerView rows with a name and an optional check box, filters
 * them by name, and keeps below_status_selected as the string IDs of the selected items. The
 * constructor seeds that list from items already flagged selected. Every bind then adds or removes
 * the bound item's ID to match its flag and reports the list with name to get_click_data. Ticking
 * a box sets the item's flag and flips the ID's membership in the list, then reports again.
 * Filtering searches a snapshot taken at construction and replaces the displayed list with a fresh
 * deduplicated one.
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
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenericProjectSearchAdapter_Incident extends RecyclerView.Adapter<GenericProjectSearchAdapter_Incident.DataObjectHolder> implements Filterable {

    /**
     * Context used for the no-records toast; every new holder overwrites it with its item view's
     * context.
     */
    private Context mContext = null;
    ArrayList<String> below_status_selected = new ArrayList<String>();
    private ArrayList<ProjectDetail> originalArrayList;
    /**
     * Filter source; it shares the ProjectDetail objects with the caller's list, so selection
     * flags changed later are seen by filtering, while later additions to the caller's list are
     * not.
     */
    private ArrayList<ProjectDetail> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private boolean doShowCheckbox;
    private ValueFilter valueFilter;
    get_click_data get_click_data;
    String name;

    public GenericProjectSearchAdapter_Incident(Context mContext, ArrayList<ProjectDetail> originalArrayList, OnRecylerViewClickable onRecylerViewClickable,get_click_data get_click_data, String name,boolean doShowCheckbox) {
        super();
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(originalArrayList);
        // Projects the caller already flagged start in the selected list, so the first report
        // holds them even before their rows are bound.
        for (ProjectDetail projectDetail : originalArrayList) {
            if (projectDetail.isProjectSelected()) {
                below_status_selected.add(String.valueOf(projectDetail.getProjectID()));
            }
        }
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public GenericProjectSearchAdapter_Incident.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Set before the holder is built, because the DataObjectHolder constructor parses
        // colorTheme as its check box tint.
        colorTheme=spcl_universalFunctions.globalTheme();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public Filter getFilter() {
        // One filter is created on first request and reused afterwards.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public void onBindViewHolder(final GenericProjectSearchAdapter_Incident.DataObjectHolder holder, final int position) {
        // position indexes originalArrayList, which after a filter pass is the filtered list.
        holder.textViewWalkName.setText(originalArrayList.get(position).getProjectName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getProjectName(),originalArrayList.get(position).getProjectID());
            }
        });
        if (doShowCheckbox){
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        }else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // With the listener cleared, neither setChecked call below fires a callback, including the
        // stale listener a recycled holder carries from its previous row.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(false);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isProjectSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));


        // keep the selected list in sync with the bound item's state
        if (originalArrayList.get(position).isProjectSelected()){
            if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getProjectID()))) {
                below_status_selected.add(String.valueOf(originalArrayList.get(position).getProjectID()));
            }
        } else {
            below_status_selected.remove(String.valueOf(originalArrayList.get(position).getProjectID()));
        }

        // Each bind reports the current selection, so get_click_data hears of it while rows scroll
        // in, not only on a tap.
        get_click_data.getFunction(below_status_selected, name);

        // The handler does not read the box's checked state: it adds the ID when absent and
        // removes it when present. For example, an unselected row with ID 7 absent gains "7" on
        // the first tick and loses it on the next.
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                CheckBox checkBox = (CheckBox) buttonView;

                ProjectDetail projectDetail = (ProjectDetail) checkBox.getTag();
                projectDetail.setProjectSelected(checkBox.isChecked());
                // Writes the flag through the captured position as well as through the tagged
                // item; both normally point at the same object.
                originalArrayList.get(position).setProjectSelected(projectDetail.isProjectSelected());

                // toggle the project ID in the selected list
                if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getProjectID()))) {
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getProjectID()));
                } else if (below_status_selected.contains(String.valueOf(originalArrayList.get(position).getProjectID()))) {
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getProjectID()));
                }
                get_click_data.getFunction(below_status_selected, name);
            }
        });


    }

    /**
     * Returns the displayed list, which after filtering is the filtered copy rather than the
     * constructor's argument.
     */
    public ArrayList<ProjectDetail> getProjectList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Case-insensitive substring match on upper-cased names: "inc" matches "Incident Log"
            // because "INCIDENT LOG" contains "INC". A null or empty constraint returns a copy of
            // the whole snapshot.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ProjectDetail> filterList = new ArrayList<ProjectDetail>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getProjectName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {

                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                results.values = new ArrayList<ProjectDetail>(filterArrayList);
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Each result is a fresh list, so the clear below leaves the snapshot filterArrayList
            // untouched.
            originalArrayList = (ArrayList<ProjectDetail>) results.values;
            // drop duplicate projects by ID, keeping their order
            Map<String, ProjectDetail> hashMap = new LinkedHashMap<>();

            // LinkedHashMap keeps each ID at its first position, but a later put replaces the
            // stored object; IDs A, B, A become rows A, B with the second A's object.
            for(ProjectDetail projectDetail : originalArrayList){
                hashMap.put(projectDetail.getProjectID(),projectDetail);
            }

            originalArrayList.clear();
            originalArrayList.addAll(hashMap.values());
            // Redraws all rows, so the next binds re-sync below_status_selected against the
            // filtered items.
            notifyDataSetChanged();

            // The toast shows only for an empty result and only when a context has been set.
            if(originalArrayList.size()==0){
                if(mContext!=null){
                    new GlobalToast().showToastMessage(mContext,mContext.getResources().getString(R.string.no_records_found));
                }
            }
        }

    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            // Color.parseColor throws IllegalArgumentException on an unparsable string, so holder
            // creation depends on globalTheme returning a valid color.
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));


        }
    }


}

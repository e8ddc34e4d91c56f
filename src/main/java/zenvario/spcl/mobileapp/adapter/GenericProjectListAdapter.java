/*
 * Shows ProjectDetail entries as name rows with an optional selection checkbox and filters them by
 * project name. The displayed list is the caller's own list, refilled from a snapshot copied at
 * construction each time the filter publishes. Filtered rows are new copies of snapshot entries,
 * so the checkbox handler writes the selection to the shown entry and, matched by project ID, to
 * the snapshot; clearing the filter then shows the snapshot entries with their ticks kept. Tapping
 * a name passes the row's position, name and project ID to the click listener.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This Adapter class is used to display the  Project list.
 */
public class GenericProjectListAdapter extends RecyclerView.Adapter<GenericProjectListAdapter.DataObjectHolder> implements Filterable {

    private Context mContext;
    /**
     * Displayed rows; the very list handed to the constructor, so each filter run rewrites the
     * caller's list and getProjectList returns it in its filtered state.
     */
    private ArrayList<ProjectDetail> originalArrayList;
    /**
     * Snapshot of all projects that every filter run searches and that the checkbox handler keeps
     * in step by project ID.
     */
    private ArrayList<ProjectDetail> filterArrayList;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;


    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Assigned before the holder is constructed, since the holder constructor reads colorTheme
        // to tint a checkbox that starts out checked.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Built on first request and reused for later calls.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }


    public GenericProjectListAdapter(Context context, ArrayList<ProjectDetail> reportList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = reportList;
        this.filterArrayList = new ArrayList<ProjectDetail>();
        // Copied rather than shared, so clearing the displayed list in publishResults does not
        // empty the snapshot.
        this.filterArrayList.addAll(reportList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }


    @Override
    public void onBindViewHolder(@NonNull final DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getProjectName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound, counted in the
                // displayed, possibly filtered, order.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getProjectName(), originalArrayList.get(position).getProjectID());
            }
        });
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // Restored on each bind so a recycled holder shows this project's tick rather than the
        // previous row's.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isProjectSelected());
        // The tag lets the click handler reach the entry this row shows.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                // The tint is set on click, as the holder tints only checkboxes that are checked
                // when it is created.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                ProjectDetail report = (ProjectDetail) cb.getTag();
                report.setProjectSelected(cb.isChecked());
                originalArrayList.get(position).setProjectSelected(cb.isChecked());
                // Mirrors the flag into the snapshot so it survives clearing the filter. The
                // snapshot entry is found by project ID, since filtered positions differ.
                for (ProjectDetail item : filterArrayList) {
                    // IDs are compared as strings via String.valueOf, and every snapshot entry
                    // with an equal ID gets the flag; e.g. ticking the filtered copy of project 12
                    // also sets the snapshot's project 12.
                    if (String.valueOf(item.getProjectID()).equals(String.valueOf(report.getProjectID()))) {
                        item.setProjectSelected(cb.isChecked());
                    }
                }

            }
        });
    }

    public ArrayList<ProjectDetail> getProjectList() {
        return this.originalArrayList;
    }

    @Override
    public int getItemCount() {

        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the item view's context, which publishResults
            // later uses for the toast.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }


    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty input skips matching; otherwise a case-insensitive substring test is
            // used, e.g. "tow" matches "North Tower" since "NORTH TOWER" contains "TOW".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ProjectDetail> filterList = new ArrayList<ProjectDetail>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getProjectName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Matches are new objects. Checking a filtered row therefore changes the
                        // copy, and reaches the snapshot only through the ID-based mirror in
                        // the click handler.
                        ProjectDetail contacts = new ProjectDetail();
                        // The copy takes over the project ID, name, region ID and selection flag
                        // from the snapshot entry.
                        contacts.setProjectID(filterArrayList.get(i).getProjectID());
                        contacts.setProjectName(filterArrayList.get(i).getProjectName());
                        contacts.setRegionID(filterArrayList.get(i).getRegionID());
                        contacts.setProjectSelected(filterArrayList.get(i).isProjectSelected());
                        filterList.add(contacts);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // With no constraint the snapshot entries themselves are returned, not copies, so
                // ticks then land directly on snapshot objects.
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;
        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            originalArrayList.clear();
            // Copying into the existing list keeps the snapshot a separate list even when
            // results.values is the snapshot itself.
            originalArrayList.addAll((Collection) results.values);
            notifyDataSetChanged();
            // The null check guards only the toast; an empty result still clears the list and
            // notifies the view.
            if ((originalArrayList.size() == 0) && mContext != null) {
                final GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }

    }
}

/*
 * Shows ProjectDetail items in a RecyclerView as the project name with an optional themed
 * checkbox, and lets the list be searched by name. originalArrayList is displayed and counted, and
 * filterArrayList holds the full set that ValueFilter searches. Each search result is published
 * back with duplicate project IDs removed. Unlike the sibling adapters, unchecking is what clears
 * the "Not Applicable" first row, and a name click resets every selection before the callback
 * runs.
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
import zenvario.spcl.mobileapp.model.ProjectDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssigmentProjectListAdaptor extends RecyclerView.Adapter<AssigmentProjectListAdaptor.DataObjectHolder> implements Filterable {

    /**
     * The displayed list; it is the caller's list until a search publishes a new one.
     */
    private ArrayList<ProjectDetail> originalArrayList;
    /**
     * A separate list holding the same ProjectDetail objects, so flags cleared through it also
     * change displayed rows.
     */
    private ArrayList<ProjectDetail> filterArrayList;
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private ValueFilter valueFilter;


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Each new holder replaces the adapter's context with its item view's context, which
            // publishResults uses for its toast.
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);

            // colorTheme must already be set; onCreateViewHolder stores it before constructing the
            // holder.
            checkBoxSelection.setButtonTintList(
                    ColorStateList.valueOf(
                            Color.parseColor(colorTheme)));
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(view.getContext());
        // The theme colour comes from a helper built on the inflated view's context.
        colorTheme = spcl_universalFunctions.globalTheme();

        return new DataObjectHolder(view);
    }

    /**
     * Return the Filter (see class below)
     *
     * @return instance of filter
     */
    @Override
    public Filter getFilter() {
        // The filter is created lazily once and then reused for every search.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public AssigmentProjectListAdaptor(Context context, ArrayList<ProjectDetail> walkDetailsArrayList,
                                       OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = context;
        // Not copied, so the caller's list is shown and edited in place.
        this.originalArrayList = walkDetailsArrayList;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(walkDetailsArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getProjectName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name click first clears every project's selection. The callback gets the
                // region ID, not the project ID.
                for (int i = 0; i < filterArrayList.size(); i++) {
                    filterArrayList.get(i).setProjectSelected(false);
                }
                onRecylerViewClickable.onRecyclerItemClicked(position,
                        originalArrayList.get(position).getProjectName(),
                        String.valueOf(originalArrayList.get(position).getRegionID()));
            }
        });


        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // Detaching the old listener stops setChecked on a recycled holder from changing the item
        // it was bound to before.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isProjectSelected());
        // The tag holds the bound item so the listener finds it from the view alone.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox cb = (CheckBox) buttonView;
                ProjectDetail contact = (ProjectDetail) cb.getTag();
                contact.setProjectSelected(isChecked);
                originalArrayList.get(position).setProjectSelected(isChecked);
                // Applies only while the first displayed row is named "Not Applicable", ignoring
                // case.
                if (originalArrayList.get(0).getProjectName().equalsIgnoreCase("Not Applicable")) {
                    // Only unchecking a row with a project ID other than "9999999" clears the
                    // first row; getProjectID must not be null, or equals throws.
                    if (!isChecked && !originalArrayList.get(position).getProjectID().equals("9999999")) {
                        originalArrayList.get(0).setProjectSelected(false);
                        notifyDataSetChanged();
                    }
                    // While the first row stays selected, every row with an ID other than
                    // "9999999" is cleared. For example, with rows 9999999, 12 and 15 and the
                    // first row checked, checking 12 skips the block above and this loop unchecks
                    // 12 again.
                    if (originalArrayList.get(0).isProjectSelected()) {
                        for (ProjectDetail projectDetail : originalArrayList) {
                            if (!projectDetail.getProjectID().equals("9999999")) {
                                projectDetail.setProjectSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Returns the live displayed list, so after a search it lists only the matching projects.
     */
    public ArrayList<ProjectDetail> getOriginalArrayList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        // The count follows the displayed rows, not the full set.
        return originalArrayList.size();
    }

    /**
     * Custom filter for matching the list by project name.
     */
    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {

                ArrayList<ProjectDetail> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Both strings are upper-cased, so "site" matches "Main SITE Works";
                    // getProjectName must be non-null.
                    if ((filterArrayList.get(i).getProjectName().toUpperCase()).contains(constraint.toString().toUpperCase())) {

                        ProjectDetail contacts = filterArrayList.get(i);
                        filterList.add(contacts);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty constraint returns a copy of filterArrayList, so publishResults
                // does not rewrite the list a later filtering pass reads.
                results.count = filterArrayList.size();
                results.values = new ArrayList<>(filterArrayList);
            }
            return results;
        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The result list becomes the displayed list.
            originalArrayList = (ArrayList<ProjectDetail>) results.values;

            // Entries are keyed by the project ID's string form. A repeated ID keeps its first
            // position but takes the last object, so IDs 3, 8, 3 give rows 3 and 8.
            Map<String, ProjectDetail> hashMap = new LinkedHashMap<String, ProjectDetail>();
            for (ProjectDetail object : originalArrayList) {
                hashMap.put("" + object.getProjectID(), object);
            }
            // The map holds the items, so clearing the list loses none of them.
            originalArrayList.clear();
            originalArrayList.addAll(hashMap.values());
            notifyDataSetChanged();
            // A toast reports an empty result after the list has refreshed.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

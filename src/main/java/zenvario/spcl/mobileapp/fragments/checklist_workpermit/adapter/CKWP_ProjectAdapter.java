/*
 * Lists projects with optional checkboxes so several can be picked, and filters them by project
 * name. The constructor copies the incoming projects into filterArrayList, so searches run over
 * the full set. Rows are bound from originalArrayList, which each filter result replaces. Checked
 * project IDs are kept as strings in below_status_selected. Binding adds the IDs of projects
 * already marked selected, and each checkbox change toggles the clicked project's ID and then
 * passes the whole list, with name, to the get_click_data callback.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.adapter;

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

import androidx.annotation.NonNull;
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

public class CKWP_ProjectAdapter extends RecyclerView.Adapter<CKWP_ProjectAdapter.DataObjectHolder> implements Filterable {
    get_click_data get_click_data;
    private ValueFilter valueFilter;
    private ArrayList<ProjectDetail> originalArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private String colorTheme;
    private ArrayList<ProjectDetail> filterArrayList;
    String name;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ArrayList<String> below_status_selected = new ArrayList<String>();
    private Context mContext = null;
    private boolean doShowCheckbox;

    public CKWP_ProjectAdapter(Context mContext, ArrayList<ProjectDetail> originalArrayList, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data, String name, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        // A separate copy, so clearing and refilling originalArrayList during filtering does not
        // empty the search source. Once an empty constraint is published, both fields refer to the
        // same list.
        this.filterArrayList = new ArrayList<ProjectDetail>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        /* To Change App Font With Global Font Theme */
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Read before the holder is created on the next line, because DataObjectHolder tints its
        // checkbox with this value in its constructor.
        colorTheme = spcl_universalFunctions.globalTheme();

        return new DataObjectHolder(view);
    }

    @Override
    public android.widget.Filter getFilter() {
        // Created lazily on the first call and then reused for every later call.
        if (valueFilter == null) {
            valueFilter = new CKWP_ProjectAdapter.ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getProjectName());

        // GONE removes the checkbox from the layout, so it takes no space. The project name is
        // shown either way.
        if(doShowCheckbox){
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // Detaches any listener left from the row this recycled holder showed before. Without it,
        // the setChecked call below would fire that listener and toggle an ID in
        // below_status_selected.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isProjectSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        // Seeds the selection list from projects that arrive already marked selected. The contains
        // check stops an ID from being added twice when the row is bound again.
        if (originalArrayList.get(position).isProjectSelected()
                && !below_status_selected.contains(String.valueOf(originalArrayList.get(position).getProjectID()))) {
            below_status_selected.add(String.valueOf(originalArrayList.get(position).getProjectID()));
        }
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                CheckBox checkBox = (CheckBox) compoundButton;
                // Uses the position captured at bind time, so the listener acts on whatever item
                // sits at that index in the current originalArrayList.
                ProjectDetail contact = originalArrayList.get(position);
                contact.setProjectSelected(checkBox.isChecked());
                originalArrayList.get(position).setProjectSelected(contact.isProjectSelected());

                /* Toggle the project ID in the selected list */
                if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getProjectID()))) {
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getProjectID()));
                } else if (below_status_selected.contains(String.valueOf(originalArrayList.get(position).getProjectID()))) {
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getProjectID()));
                }
                // Passes the adapter's own selection list object, along with name.
                get_click_data.getFunction(below_status_selected, name);


            }
        });

    }

    /**
     * Returns the list currently shown, which after filtering holds only the matching projects.
     */
    public ArrayList<ProjectDetail> getProjectList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        CheckBox checkBoxSelection;

        public DataObjectHolder(View view) {
            super(view);
            // Replaces the adapter context with this item view's context, which the no-records
            // toast later uses.
            mContext = view.getContext();

            textViewWalkName = view.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = view.findViewById(R.id.checkbox_Selection);
            // Color.parseColor throws IllegalArgumentException if colorTheme cannot be parsed as a
            // colour.
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }
    }

    private class ValueFilter extends android.widget.Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty input returns the full copy. Otherwise names match by case-insensitive
            // substring: "tow" matches "Tower B" because "TOWER B" contains "TOW".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ProjectDetail> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getProjectName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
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
            originalArrayList = (ArrayList<ProjectDetail>) results.values;
            // Removes duplicate project IDs. LinkedHashMap keeps each ID at its first position,
            // while a later project with the same ID replaces the stored object. So IDs 1, 2, 1
            // leave two rows, in the order 1, 2, holding the second 1's object.
            Map<String, ProjectDetail> uniqueMap = new LinkedHashMap<>();
            for (ProjectDetail person : originalArrayList) {
                uniqueMap.put(person.getProjectID(), person);
            }
            // The clear runs after the map already holds every kept object, so refilling from
            // uniqueMap loses nothing. For an empty constraint, the list cleared is
            // filterArrayList itself.
            originalArrayList.clear();
            originalArrayList.addAll(uniqueMap.values());

            notifyDataSetChanged();

            // Shows a no-records toast for an empty result when a context is available.
            if (originalArrayList.size() == 0) {
                if (mContext!=null)
                    new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

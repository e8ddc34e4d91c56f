/*
 * Shows a searchable list of projects in a RecyclerView, each row a project name with an optional
 * checkbox, and keeps a list of the IDs of checked projects. Binding a row and toggling its
 * checkbox both update that ID list and pass it, with the adapter's name string, to the
 * get_click_data callback. Tapping the name sends the position, name and ID to the
 * OnRecylerViewClickable listener. The filter searches a copy of the starting list made in the
 * constructor, then swaps the displayed list for the matches with repeated IDs dropped.
 * onCreateViewHolder must set the theme color before it builds each holder.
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

public class GenericProjectSearch_ActionAdapter extends RecyclerView.Adapter<GenericProjectSearch_ActionAdapter.DataObjectHolder> implements Filterable {

    private OnRecylerViewClickable onRecylerViewClickable;

    private Context mContext=null;
    get_click_data get_click_data;

    private ValueFilter valueFilter;

    private  SPCL_UniversalFunctions spcl_universalFunctions;
    String name;
    private  String  colorTheme;
    private
    boolean doShowCheckbox;
    /**
     * IDs of checked projects as strings; the contains checks before each add keep it free of
     * repeats, and the same list object, not a copy, is passed to get_click_data every time.
     */
    ArrayList<String> below_status_selected =new ArrayList<>();
    /**
     * Snapshot of the starting entries, made once in the constructor; every search runs over it,
     * so narrowing the rows never shrinks what later searches can find.
     */
    private ArrayList<ProjectDetail> filterArrayList;


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // The holder replaces the adapter's context with the row's context, which
            // publishResults later uses for its toast.
            mContext=itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // colorTheme is assigned in onCreateViewHolder just before this constructor runs;
            // Color.parseColor throws if it is null or not a color string.
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));


        }
    }

    public ArrayList<ProjectDetail> getProjectList() {
        // Before any search this is the caller's list; after publishResults it is the list of
        // matching rows.
        return originalArrayList;
    }

    private ArrayList<ProjectDetail> originalArrayList;


    public GenericProjectSearch_ActionAdapter(Context context, ArrayList<ProjectDetail> projectList_,
                                              OnRecylerViewClickable onRecylerViewClickable_, get_click_data get_click_data_, String name, boolean doShowCheckbox) {

        mContext = context;
        originalArrayList = projectList_;
        filterArrayList= new ArrayList<>();
        // A shallow copy: both lists hold the same ProjectDetail objects, so selection flags set
        // on displayed rows also show in the snapshot.
        this.filterArrayList.addAll(originalArrayList);
        onRecylerViewClickable = onRecylerViewClickable_;
        get_click_data=get_click_data_;
        this.name=name;
        this.doShowCheckbox=doShowCheckbox;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup viewGroup,
                                               int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, viewGroup, false);
        // Must be set before the holder is constructed, because the holder constructor parses
        // colorTheme to tint its checkbox.
        colorTheme=spcl_universalFunctions.globalTheme();

     return new DataObjectHolder(view);
    }


    @Override
    public Filter getFilter() {

        // Created on first request and reused, so every getFilter caller shares one filter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();

        }

        return valueFilter;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getProjectName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time and indexes the list being shown, so while a
                // search is active it refers to the filtered list, not the caller's.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getProjectName(), originalArrayList.get(position).getProjectID());
            }
        });

        if (doShowCheckbox){
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
      // Removing the old listener first stops the setChecked below from firing a handler left on a
      // recycled row and toggling that row's ID.
      holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isProjectSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));


        // Brings the ID list in line with the stored flag on each bind; for example, an entry
        // already flagged as selected in the input enters the list when its row is first bound,
        // before any click.
        if (originalArrayList.get(position).isProjectSelected()){
            if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getProjectID()))) {
                below_status_selected.add(String.valueOf(originalArrayList.get(position).getProjectID()));
            }
        }
        else {
            below_status_selected.remove(String.valueOf(originalArrayList.get(position).getProjectID()));
        }
        // Runs on every bind, so the callback fires as rows scroll into view even without a click.
        get_click_data.getFunction(below_status_selected,name);


        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                CheckBox checkBox = (CheckBox) buttonView;
                // The tag is the entry set during bind, the same object as
                // originalArrayList.get(position), so both writes below hit one entry.
                ProjectDetail obj = (ProjectDetail) checkBox.getTag();
                obj.setProjectSelected(checkBox.isChecked());
                originalArrayList.get(position).setProjectSelected(obj.isProjectSelected());
                // Membership is toggled rather than set from isChecked: an absent ID is added and
                // a present one removed.
                if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getProjectID()))){
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getProjectID()));
                }  else if (below_status_selected.contains(String.valueOf(originalArrayList.get(position).getProjectID()))){
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getProjectID()));
                }
                get_click_data.getFunction(below_status_selected,name);


            }
        });
    }


    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }
    private class ValueFilter extends Filter {


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // Null or empty text shows every snapshot entry; otherwise names are matched
            // case-insensitively by substring, so "lab" matches "Site Lab 2".
            if (constraint != null && constraint.length() > 0) {

                ArrayList<ProjectDetail> tempList = new ArrayList<ProjectDetail>();

                for (int i = 0; i < filterArrayList.size(); i++) {

                    if (filterArrayList.get(i).getProjectName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(filterArrayList.get(i));
                    }
                }
                results.count = tempList.size();
                results.values = tempList;

            } else {
                results.count = filterArrayList.size();
                // The snapshot list itself is returned, not a copy, so publishResults then clears
                // and refills the snapshot with its deduplicated entries.
                results.values = filterArrayList;

            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // From here originalArrayList refers to the result list, no longer to the list passed
            // to the constructor.
            originalArrayList = (ArrayList<ProjectDetail>) results.values;
            // drop entries with duplicate project IDs, keeping the order
            Map<String, ProjectDetail> map = new LinkedHashMap<>();
            // LinkedHashMap keeps each key at its first position but holds the value from its last
            // put, so [A(id 1), B(id 2), C(id 1)] becomes [C, B].
            for (ProjectDetail projectDetail : originalArrayList) {
                map.put(projectDetail.getProjectID(), projectDetail);
            }
           // Clearing is possible here because the map holds its own references to the entries.
           originalArrayList.clear();
           originalArrayList.addAll(map.values());
            notifyDataSetChanged();
            // The toast is skipped while no context is known; the constructor and each holder set
            // one.
            if (originalArrayList.size() == 0) {
                if (mContext != null) {
                    new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                }
            }
        }
    }
}

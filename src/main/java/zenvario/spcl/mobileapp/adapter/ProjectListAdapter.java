/*
 * Lists project names in a RecyclerView and narrows them with a search Filter. The constructor
 * points two fields at the same list. filterProjectDetailArrayList is never reassigned, so it
 * keeps the full set that each search runs against. originalProjectDetailArrayList is what the
 * rows display, and publishResults replaces it with each result. Tapping a name passes its
 * position, name and id from the displayed list to OnRecylerViewClickable.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.DataObjectHolder>
        implements Filterable {
    private Context context;
    private ArrayList<ProjectDetail> originalProjectDetailArrayList;
    private List<ProjectDetail> filterProjectDetailArrayList;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewProjectName;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the item view's context, which the filter later
            // uses for its toast.
            context=itemView.getContext();
            textViewProjectName = (TextView) itemView.findViewById(R.id.textView_Project_Name);

        }
    }

    public ProjectListAdapter(Context context, ArrayList<ProjectDetail> projectDetailArrayList,
                              OnRecylerViewClickable onRecylerViewClickable) {
        this.context = context;
        this.originalProjectDetailArrayList = projectDetailArrayList;
        // Both fields start as the same list, and the filter reads only this one, so a search
        // always starts again from the full set.
        this.filterProjectDetailArrayList = projectDetailArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;

    }

    @Override
    public ProjectListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Builds a new SPCL_UniversalFunctions for each holder and applies the font theme before
        // inflating.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View dv = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_project_list_item, parent, false);

        return new ProjectListAdapter.DataObjectHolder(dv);
    }

    @Override
    public void onBindViewHolder(ProjectListAdapter.DataObjectHolder holder, final int position) {
        // Reads from the displayed list, which the filter may have replaced, so positions refer to
        // the current filtered results.
        holder.textViewProjectName.setText(originalProjectDetailArrayList.get(position).getProjectName());
        holder.textViewProjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position together with that row's project name and ID to the
                // listener.
                onRecylerViewClickable.onRecyclerItemClicked(position,originalProjectDetailArrayList.get(position).getProjectName(),
                        originalProjectDetailArrayList.get(position).getProjectID());
            }
        });

    }

    @Override
    public int getItemCount() {
        return originalProjectDetailArrayList.size();
    }

    @Override
    public Filter getFilter() {
        // Creates the filter lazily, and later calls return the same instance.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence searchStr) {
            FilterResults results = new FilterResults();
            if (searchStr != null && searchStr.length() > 0) {
                ArrayList<ProjectDetail> filterList = new ArrayList<>();
                for (int i = 0; i < filterProjectDetailArrayList.size(); i++) {
                    if ((filterProjectDetailArrayList.get(i).getProjectName().toUpperCase())
                            .contains(searchStr.toString().toUpperCase())) {
                        // Each match is copied into a new ProjectDetail holding only its ID and
                        // name.
                        ProjectDetail projectList = new ProjectDetail();

                        projectList.setProjectID(filterProjectDetailArrayList.get(i).getProjectID());
                        projectList.setProjectName(filterProjectDetailArrayList.get(i).getProjectName());
                        filterList.add(projectList);

                    }
                }

                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterProjectDetailArrayList.size();
                results.values = filterProjectDetailArrayList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the results as the displayed list and redraws it. When nothing matched, it
            // also shows the no-records toast using the context taken from the item views.
            originalProjectDetailArrayList = (ArrayList<ProjectDetail>) results.values;
            notifyDataSetChanged();

            Log.v("Size", " : " + originalProjectDetailArrayList.size());
            if (originalProjectDetailArrayList.size() == 0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(context, context.getResources().getString(R.string.no_records_found));
            }

        }
    }
}

/*
 * Shows ProjectDetail entries as rows with a radio button each, filters them by project name, and
 * reports chosen project IDs, with the name given at construction, to a get_click_data listener.
 * Selection lives in each entry's flag and in below_status_selected, a list of project IDs as
 * strings that binding and the checked-change listener keep matched to those flags. Every button
 * change rebinds all rows, so buttons redraw from the flags. Filtering searches a snapshot taken
 * at construction, and publishing drops rows whose project ID repeats.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class GenericProjectNewAdapter extends RecyclerView.Adapter<GenericProjectNewAdapter.DataObjectHolder> implements Filterable {

    private Context mContext = null;
    private ArrayList<ProjectDetail> originalArrayList;
    private ArrayList<ProjectDetail> filterArrayList;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Receives the selected-ID list and the name after every bind and every checked change.
     */
    get_click_data get_click_data;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    /**
     * Position of the row last checked, or -1 when none; set only by the checked-change listener.
     */
    private int selectedPosition = -1;
    /**
     * Selected project IDs as strings, kept free of duplicates; the listener is handed this same
     * list object on each call.
     */
    ArrayList<String> below_status_selected=new ArrayList<>();
    /**
     * Label passed unchanged with each getFunction call.
     */
    String name;

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hse_region_item_list, parent, false);
        // Set before the holder is built, because the holder constructor tints every radio button
        // by parsing colorTheme, and Color.parseColor throws IllegalArgumentException on a string
        // it cannot parse.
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


    public GenericProjectNewAdapter(Context context, ArrayList<ProjectDetail> reportList, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data, String name,boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = reportList;
        this.filterArrayList = new ArrayList<ProjectDetail>();
        // A separate copy of the caller's entries that every filter run searches.
        this.filterArrayList.addAll(reportList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;

    }


    @Override
    public void onBindViewHolder(@NonNull final DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getProjectName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getProjectName(), originalArrayList.get(position).getProjectID());
            }
        });
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // Detached first because the holder may be recycled, and the setChecked calls below would
        // otherwise fire the previous row's handler and change that row's selection.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(position== selectedPosition);
        // Applied last, so the entry's own flag decides what the button shows.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isProjectSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        // Captured at bind time; the click handler uses it to recognise a tap on a row that was
        // already ticked.
        final boolean wasChecked = holder.checkBoxSelection.isChecked();
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // a radio button stays ticked when tapped, so a tap on a ticked row unticks it here
                if (wasChecked) {
                    holder.checkBoxSelection.setChecked(false);
                }
            }
        });

        // Binding also syncs the ID list with the flag, so an entry selected before it was shown
        // joins the list once its row binds; e.g. project 7 with its flag set adds "7" once, and a
        // cleared flag removes it.
        if(originalArrayList.get(position).isProjectSelected()){
            if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getProjectID()))) {
                below_status_selected.add(String.valueOf(originalArrayList.get(position).getProjectID()));
            }
        }else {
            below_status_selected.remove(String.valueOf(originalArrayList.get(position).getProjectID()));
        }
        // Called on every bind, whether or not the ID list changed.
        get_click_data.getFunction(below_status_selected,name);

        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@NonNull CompoundButton compoundButton, boolean isChecked) {
                // the tag holds the bound ProjectDetail, so the position comes from the bind
                int clickedPos=position;

                // A RadioButton tap can only tick an unticked button, so true comes from such a
                // tap and false comes from the click handler unticking a ticked row.
                if (isChecked) {
                    selectedPosition = clickedPos;
                    ProjectDetail report = (ProjectDetail) originalArrayList.get(clickedPos);
                    report.setProjectSelected(true);

                    // Guarded so checking the same project again never adds its ID twice.
                    if (!below_status_selected.contains(String.valueOf(report.getProjectID()))) {
                        below_status_selected.add(String.valueOf(report.getProjectID()));
                    }

                    get_click_data.getFunction(below_status_selected,name);

                } else {
                    selectedPosition = -1;
                    ProjectDetail report = (ProjectDetail) originalArrayList.get(clickedPos);
                    report.setProjectSelected(false);

                    // Removes the first equal ID; since the list holds no duplicates, that is the
                    // only one.
                    below_status_selected.remove( String.valueOf(report.getProjectID()));
                    get_click_data.getFunction(below_status_selected,name);
                }
                // Rebinds all rows, which reapplies each entry's flag and resyncs the ID list
                // through onBindViewHolder.
                notifyDataSetChanged();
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
        private RadioButton checkBoxSelection;
        private RadioGroup radioGroup;
        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the item view's context, used later for the
            // no-records toast.
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);

            radioGroup = itemView.findViewById(R.id.radioGroup);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            // Tints every button, so colorTheme must already be set whenever a holder is created.
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }

    }


    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty input returns the snapshot; otherwise matching is a case-insensitive
            // substring test, e.g. "dam" matches "Adam Road" since "ADAM ROAD" contains "DAM".
            if (constraint != null && constraint.length() > 0) {

                ArrayList<ProjectDetail> filterList = new ArrayList<ProjectDetail>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getProjectName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Matches are the snapshot's own objects, so a selection made while
                        // filtered is already on the snapshot entry when the filter is cleared.
                        ProjectDetail contacts = (ProjectDetail) filterArrayList.get(i);
                        filterList.add(contacts);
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


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list becomes the result list object itself rather than being copied
            // into.
            originalArrayList = (ArrayList<ProjectDetail>) results.values;

            // drop entries with a repeated project id, keeping their order
            Map<String, ProjectDetail> map = new LinkedHashMap<>();
            for (ProjectDetail mapIS : originalArrayList) {
                // For a repeated ID the map keeps the first entry's place but the last entry's
                // object; e.g. IDs A, B, A give two rows, A holding the second A object, then B.
                map.put(mapIS.getProjectID(), mapIS);
            }
            // The map keeps its own references, so clearing the list does not lose the entries
            // added back on the next line.
            originalArrayList.clear();
            originalArrayList.addAll(map.values());

            notifyDataSetChanged();
            // The toast tells the user that no project name contains the constraint; it needs a
            // non-null context.
            if ((originalArrayList.size() == 0) && mContext != null) {
                final GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }

    }
}

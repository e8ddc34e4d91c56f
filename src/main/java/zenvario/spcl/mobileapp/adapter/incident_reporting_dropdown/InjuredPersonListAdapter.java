/*
 * Shows injured-person employee entries in a RecyclerView, with optional tick boxes and a
 * case-insensitive name search. The constructor keeps the caller's list as the displayed list and
 * copies its entry references into a snapshot. The filter returns the snapshot's own objects, so a
 * tick made while a search is active is already on the snapshot entry without any syncing. Tapping
 * a name reports its position, employee name and employee ID to the listener, and an empty result
 * shows a toast.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown;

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
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IncidentEmployeeDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class InjuredPersonListAdapter extends RecyclerView.Adapter<InjuredPersonListAdapter.DataObjectHolder> implements Filterable {

    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * originalArrayList is the caller's list and holds what is on screen; filterArrayList is the
     * full snapshot taken at construction and is searched on each filter call.
     */
    private ArrayList<IncidentEmployeeDetail> originalArrayList, filterArrayList;
    private Context mContext;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ValueFilter valueFilter;
    private boolean doShowCheckbox;
    /**
     * Stays null until onCreateViewHolder reads it from globalTheme.
     */
    private String colorTheme;

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView textViewInjuredPersonName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Overwrites the adapter context with the row's context, which the empty-result toast
            // uses.
            mContext = itemView.getContext();
            textViewInjuredPersonName = (TextView) itemView.findViewById(R.id.textViewInjuredPersonName);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            // Parses colorTheme only when the inflated box starts checked, so it depends on
            // onCreateViewHolder setting the theme first.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }


    @Override
    public InjuredPersonListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.injured_person_name_dropdown_list, parent, false);
        // Set before the holder is built on the next line, because the holder constructor may read
        // it.
        colorTheme = spcl_universalFunctions.globalTheme();
        InjuredPersonListAdapter.DataObjectHolder dataObjectHolder = new InjuredPersonListAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }


    @Override
    public Filter getFilter() {
        // Created once on first request and reused for every search.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }


    public InjuredPersonListAdapter(Context mContext, ArrayList<IncidentEmployeeDetail> originalArrayList
            , OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<IncidentEmployeeDetail>();
        // The snapshot shares entry objects with the caller's list, so their selected flags are
        // the same flags.
        filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }


    @Override
    public void onBindViewHolder(final InjuredPersonListAdapter.DataObjectHolder holder, final int position) {
        holder.textViewInjuredPersonName.setText(originalArrayList.get(position).getEmployeeName());

        holder.textViewInjuredPersonName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the position captured at bind time, plus the name and ID read
                // from the current displayed list.
                onRecylerViewClickable.onRecyclerItemClicked(position,
                        originalArrayList.get(position).getEmployeeName(),
                        originalArrayList.get(position).getEmployeeID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            // GONE collapses the box, so the row takes no space for it.
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // The state is restored before the listener is attached, and setChecked does not trigger a
        // click listener, so rebinding a recycled row leaves the model unchanged.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isEmployeeSelected());
        // The tag holds the entry bound to this row, which the click handler reads back.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                /*global theme color code*/
                CheckBox cb = (CheckBox) v;
                // The tint is applied on each click, since the holder tints only boxes that start
                // checked.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                /*global theme color code*/

                IncidentEmployeeDetail incidentEmployeeDetail = (IncidentEmployeeDetail) cb.getTag();
                incidentEmployeeDetail.setEmployeeSelected(cb.isChecked());
                // Usually the same object as the tag. Because filtered rows are snapshot objects,
                // this flag also survives clearing the search.
                originalArrayList.get(position).setEmployeeSelected(cb.isChecked());
            }
        });

    }


    /**
     * Returns the displayed list, which is the caller's list and, during a search, only the
     * matches.
     */
    public ArrayList<IncidentEmployeeDetail> getEmployeeList() {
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
            // A null or empty constraint yields the full snapshot and restores every row.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<IncidentEmployeeDetail> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {

                    // Case-insensitive substring match on the employee name: "li" matches "Ali"
                    // because "ALI" contains "LI".
                    if (filterArrayList.get(i).getEmployeeName().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {

                        // Matches are the snapshot entries themselves, so the selected flag is
                        // shared between filtered and unfiltered views.
                        IncidentEmployeeDetail incidentEmployeeDetail = new IncidentEmployeeDetail();

                        incidentEmployeeDetail.setEmployeeID(filterArrayList.get(i).getEmployeeID());
                        incidentEmployeeDetail.setEmployeeName(filterArrayList.get(i).getEmployeeName());
                        incidentEmployeeDetail.setEmployeeAge(filterArrayList.get(i).getEmployeeAge());
                        incidentEmployeeDetail.setEmployeeCadre(filterArrayList.get(i).getEmployeeCadre());
                        incidentEmployeeDetail.setEmployeeDepartmentID(filterArrayList.get(i).getEmployeeDepartmentID());
                        incidentEmployeeDetail.setEmployeeDepartmentName(filterArrayList.get(i).getEmployeeDepartmentName());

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


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Empties the caller's list in place and refills it. results.values is filterList or
            // the snapshot, never this list, so the copy still has data.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<IncidentEmployeeDetail>) results.values);
            notifyDataSetChanged();
            // Logs the new row count at verbose level.
            Log.v("Size", " : " + originalArrayList.size());


            // Shows the no-records toast when nothing matched; this reads mContext without a null
            // check.
            if (originalArrayList.size() == 0) {
                GlobalToast gt = new GlobalToast();
                gt.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }

}

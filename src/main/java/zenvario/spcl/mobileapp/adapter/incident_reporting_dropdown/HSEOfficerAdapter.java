/*
 * Lists employees by name, optionally with checkboxes, and filters them with a case-insensitive
 * name search. The employee list passed in is the one displayed, and each filter pass rewrites it;
 * a copy taken at construction holds the full set that searches scan. Tapping a name reports its
 * position, name and employee ID to the click listener, and ticking a checkbox records the
 * selection on the row's object. getEmployeeList returns the list as it is currently shown.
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
import java.util.Collection;

public class HSEOfficerAdapter extends RecyclerView.Adapter<HSEOfficerAdapter.DataObjectHolder> implements Filterable {

    /**
     * The caller's list and the one displayed. publishResults clears and refills it with each
     * search result, so the caller sees those contents too.
     */
    private ArrayList<IncidentEmployeeDetail> originalArrayList;
    /**
     * Full list copied at construction, which each search scans. It starts with the same objects
     * as the displayed list.
     */
    private ArrayList<IncidentEmployeeDetail> filterArrayList;

    private Context mContext;

    private OnRecylerViewClickable onRecylerViewClickable;
    private ValueFilter valueFilter;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Passed to Color.parseColor, so globalTheme() must return a colour string that method
     * accepts.
     */
    private String colorTheme;

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.incident_reporting_hse_officer_dropdown_item, parent, false);
        // Assigned before the holder is built on the next line, because the holder constructor may
        // parse it.
        colorTheme = spcl_universalFunctions.globalTheme();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    /**
     * Builds the filter on first use and reuses that instance afterwards.
     */
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    public HSEOfficerAdapter(Context mContext, ArrayList<IncidentEmployeeDetail> employeeDetails, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = employeeDetails;
        this.filterArrayList = new ArrayList<IncidentEmployeeDetail>();
        this.filterArrayList.addAll(employeeDetails);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        holder.textViewHSEOfficerName.setText(originalArrayList.get(position).getEmployeeName());


        holder.textViewHSEOfficerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the position captured at bind time, together with that row's name and
                // employee ID.
                onRecylerViewClickable.onRecyclerItemClicked(position,
                        originalArrayList.get(position).getEmployeeName(), originalArrayList.get(position).getEmployeeID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isEmployeeSelected());
        // The tag ties the checkbox to the row's employee object, so the click handler updates the
        // right object even after recycling.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                IncidentEmployeeDetail employeeEntity = (IncidentEmployeeDetail) checkBox.getTag();
                // Writes the checked state to the tagged object and to the displayed row. While no
                // search is active, those are the same objects the full list holds, so the
                // selection is kept there as well.
                employeeEntity.setEmployeeSelected(checkBox.isChecked());
                originalArrayList.get(position).setEmployeeSelected(checkBox.isChecked());
            }
        });
    }

    /**
     * Returns the displayed list, so while a search is active it holds only the matching
     * employees.
     */
    public ArrayList<IncidentEmployeeDetail> getEmployeeList() {
        return this.originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewHSEOfficerName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter context with the row's context, which the no-records toast
            // later uses.
            mContext = itemView.getContext();
            textViewHSEOfficerName = (TextView) itemView.findViewById(R.id.textViewHSEOfficerName);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            // The tint is applied here only if the inflated checkbox starts ticked; otherwise the
            // first click applies it.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Runs off the UI thread. Both the name and the query are upper-cased, so "ofi"
            // matches "Officer".
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<IncidentEmployeeDetail> filterList = new ArrayList<IncidentEmployeeDetail>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getEmployeeName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Matches are new objects. Only the ID, name, age, cadre, department ID,
                        // department name and selected flag are copied onto them.
                        IncidentEmployeeDetail incidentEmployeeDetail = new IncidentEmployeeDetail();
                        incidentEmployeeDetail.setEmployeeID(filterArrayList.get(i).getEmployeeID());
                        incidentEmployeeDetail.setEmployeeName(filterArrayList.get(i).getEmployeeName());
                        incidentEmployeeDetail.setEmployeeAge(filterArrayList.get(i).getEmployeeAge());
                        incidentEmployeeDetail.setEmployeeCadre(filterArrayList.get(i).getEmployeeCadre());
                        incidentEmployeeDetail.setEmployeeDepartmentID(filterArrayList.get(i).getEmployeeDepartmentID());
                        incidentEmployeeDetail.setEmployeeDepartmentName(filterArrayList.get(i).getEmployeeDepartmentName());
                        incidentEmployeeDetail.setEmployeeSelected(filterArrayList.get(i).isEmployeeSelected());
                        filterList.add(incidentEmployeeDetail);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty query returns the full list itself, which restores every row
                // when published.
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread. It replaces the shown rows with the results, redraws all rows
            // and logs the new size. If the result is empty, it shows a no-records toast.
            originalArrayList.clear();
            originalArrayList.addAll((Collection<IncidentEmployeeDetail>) results.values);
            notifyDataSetChanged();
            Log.v("Size", " : " + originalArrayList.size());
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

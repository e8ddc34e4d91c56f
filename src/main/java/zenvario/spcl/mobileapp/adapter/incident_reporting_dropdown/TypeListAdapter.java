/*
 * Shows a list of type entries sorted by name, each row a name and an optional checkbox, and
 * filters it by a case-insensitive substring of the name. The list passed to the constructor is
 * the one displayed, and it is changed in place both by the sort on each bind and by each filter
 * result. A shallow copy taken at construction is the full source every filter searches. Tapping a
 * name reports the position, name and ID to the OnRecylerViewClickable listener. Ticking a
 * checkbox writes the flag into the displayed entry and into the snapshot entry with the same ID,
 * so the tick survives filtering.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown;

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

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TypeListAdapter extends RecyclerView.Adapter<TypeListAdapter.DataObjectHolder> implements Filterable {


    /**
     * Caller's list, held by reference and displayed directly, so the caller sees every sort and
     * filter applied to it.
     */
    private ArrayList<IncidentReportingTypesModel> originalArrayList;
    /**
     * Full entry set captured at construction; filters search it, not the displayed list, so one
     * filter never narrows the next.
     */
    private ArrayList<IncidentReportingTypesModel> filterArrayList;

    private OnRecylerViewClickable onRecylerViewClickable;

    private Context mContext;

    private ValueFilter valueFilter;

    /**
     * Color string from globalTheme, parsed with Color.parseColor by the holder and by the
     * checkbox listener.
     */
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    private boolean doShowCheckbox;

    public TypeListAdapter(Context mContext, ArrayList<IncidentReportingTypesModel> originalArrayList,
                           OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        // New list holding the same model objects, so before any filter a flag set on a displayed
        // entry is also seen here.
        this.filterArrayList = new ArrayList<IncidentReportingTypesModel>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public TypeListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.type_list_item_layout, parent, false);

        // Must be set before the holder is built on the next line, because the holder's
        // constructor may parse it.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new TypeListAdapter.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeListAdapter.DataObjectHolder holder,
                                 final int position) {

        // Runs on every bind and uses case-sensitive compareTo, so "Zeta" sorts before "alpha";
        // the row is read by position only after this sort.
        Collections.sort(originalArrayList, new Comparator<IncidentReportingTypesModel>() {
            @Override
            public int compare(IncidentReportingTypesModel t1, IncidentReportingTypesModel t2) {
                return t1.getTypeName().compareTo(t2.getTypeName());
            }
        });

        holder.textViewTypeName.setText(originalArrayList.get(position)
                .getTypeName());

        holder.textViewTypeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getTypeName(), originalArrayList.get(position).getTypeID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // Checked state is restored from the model on each bind, so a recycled row drops the
        // previous row's tick.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isTypeSelected());

        // The tag ties the checkbox to the entry bound here, and the click handler updates that
        // object.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkBox = (CheckBox) view;
                // The theme tint is applied only on click, not when a checked row is bound.
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                IncidentReportingTypesModel model = (IncidentReportingTypesModel) checkBox.getTag();
                model.setTypeSelected(checkBox.isChecked());

                originalArrayList.get(position).setTypeSelected(checkBox.isChecked());
                // Filter results copy isTypeSelected from filterArrayList, so the flag is mirrored
                // there, on the snapshot entry with the same type ID.
                for (IncidentReportingTypesModel item : filterArrayList) {
                    // IDs are compared as strings, so the match holds for whatever type getTypeID
                    // returns, e.g. ID 5 finds snapshot entry 5.
                    if (String.valueOf(item.getTypeID()).equals(String.valueOf(model.getTypeID()))) {
                        item.setTypeSelected(checkBox.isChecked());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return originalArrayList.size();
    }

    /**
     * Returns the live displayed list; after a filter it holds only the matches, as copies, with
     * their current flags.
     */
    public ArrayList<IncidentReportingTypesModel> getTypeList() {
        return originalArrayList;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused by every later call.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;

    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint restores the whole snapshot.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<IncidentReportingTypesModel> filterList = new ArrayList<IncidentReportingTypesModel>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Constraint "ala" matches "Fire Alarm", because "FIRE ALARM" contains "ALA".
                    if ((filterArrayList.get(i).getTypeName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {

                        // Matches are new objects, so the displayed list no longer shares entries
                        // with the snapshot; that is why the checkbox listener mirrors flags by
                        // ID.
                        IncidentReportingTypesModel model = new IncidentReportingTypesModel();
                        model.setTypeID(filterArrayList.get(i).getTypeID());
                        model.setTypeName(filterArrayList.get(i).getTypeName());
                        model.setTypeSelected(filterArrayList.get(i).isTypeSelected());

                        filterList.add(model);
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
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {

            // The caller's list is refilled in place rather than replaced, and the next bind sorts
            // it again.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<IncidentReportingTypesModel>) results.values);
            notifyDataSetChanged();

            // Even with no matches the list is cleared first, then the no-records toast is shown.
            if (originalArrayList.size() == 0 && mContext != null) {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }

    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {

        private TextView textViewTypeName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);

            // Replaces the adapter's constructor context with the item view's; publishResults uses
            // it for the toast.
            mContext = itemView.getContext();

            textViewTypeName = itemView.findViewById(R.id.textView_type_Name_Value);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);

            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }

}

/*
 * Lists report-of options in a RecyclerView, each row showing a name that reports clicks to the
 * listener and an optional checkbox that marks the option selected. The caller's list is the
 * displayed list, and a copy of its contents taken at construction is the search snapshot. The
 * filter matches names against that snapshot and replaces the displayed list's contents with the
 * result, so the caller's list changes with each search. A checkbox click updates the displayed
 * item and every snapshot item with the same ID, keeping selections across searches.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class IncidentReportOfAdapter extends RecyclerView.Adapter<IncidentReportOfAdapter.DataObjectHolder> implements Filterable {

    /**
     * Theme colour string, assigned in onCreateViewHolder before the holder exists and parsed into
     * the checkbox tint.
     */
    private String colorTheme;
    private ArrayList<ReportOfModel> originalArrayList;
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private ValueFilter valueFilter;
    /**
     * Full-set snapshot that searches read from; publishing results never alters its contents.
     */
    private ArrayList<ReportOfModel> filterArrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    /**
     * Only the contents are copied into the snapshot; the displayed list stays the caller's own
     * object.
     */
    public IncidentReportOfAdapter(Context context, ArrayList<ReportOfModel> dataObjects, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = dataObjects;
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public Filter getFilter() {
        // The filter is built lazily once and shared by later getFilter calls.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.type_list_item_layout, parent, false);

        // Must be set before the holder constructor, which may parse it for a checked box.
        colorTheme = spcl_universalFunctions.globalTheme();

        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        holder.textViewTypeName.setText(originalArrayList.get(position).getReportOfName());

        holder.textViewTypeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position plus the option's name and ID from the displayed list.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getReportOfName(), originalArrayList.get(position).getReportOfID());
            }
        });

        if(doShowCheckbox){
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // Rebinding always resets the checked state, since a recycled view may carry another row's
        // state. The tag keeps the bound item for the click handler.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isTypeSelected());

        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                CheckBox cb = (CheckBox) v;
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ReportOfModel contact = (ReportOfModel) cb.getTag();
                contact.setTypeSelected(cb.isChecked());

                // Filtered rows hold copies, so matching snapshot items, compared by the
                // String.valueOf text of their IDs, are updated too. This way a choice made during
                // a search is still set when the empty search returns the snapshot objects.
                originalArrayList.get(position).setTypeSelected(cb.isChecked());
                for (ReportOfModel item : filterArrayList) {
                    if (String.valueOf(item.getReportOfID()).equals(String.valueOf(contact.getReportOfID()))) {
                        item.setTypeSelected(cb.isChecked());
                    }
                }
            }
        });

    }

    /**
     * Gives back the displayed list, so after a search only matching copies are included.
     */
    public ArrayList<ReportOfModel> getTypeList(){
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder
    {
        private TextView textViewTypeName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);

            mContext = itemView.getContext();

            textViewTypeName = (TextView) itemView
                    .findViewById(R.id.textView_type_Name_Value);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // Only a checkbox already checked in the inflated layout is tinted here; others get
            // the tint on click.
            if(checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }

        }
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // With no text to match, the snapshot list itself becomes the result, bringing back
            // all items.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ReportOfModel> filterList = new ArrayList<ReportOfModel>();

                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Compares upper-cased text, so "fall" finds "Fall From Height" as "FALL FROM
                    // HEIGHT" contains "FALL".
                    if ((filterArrayList.get(i).getReportOfName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Each match becomes a fresh ReportOfModel with ID, name and selection
                        // copied from the snapshot item.
                        ReportOfModel categoryGroupsModel = new ReportOfModel();
                        categoryGroupsModel.setReportOfID(filterArrayList.get(i).getReportOfID());
                        categoryGroupsModel.setReportOfName(filterArrayList.get(i).getReportOfName());
                        categoryGroupsModel.setTypeSelected(filterArrayList.get(i).isTypeSelected());
                        filterList.add(categoryGroupsModel);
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
            // Replaces the displayed items in place and redraws all rows. An empty result shows a
            // no-records toast if a context is available.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<ReportOfModel>) results.values);
            notifyDataSetChanged();
            if (originalArrayList.size() == 0) {
                if(mContext != null){
                    new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                }
            }

        }

    }


}

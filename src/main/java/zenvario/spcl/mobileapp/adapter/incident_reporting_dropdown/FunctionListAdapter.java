/*
 * Lists functions by name, optionally with checkboxes, and filters them with a case-insensitive
 * name search. The list passed in is the one displayed, and each filter pass rewrites it; a copy
 * taken at construction holds the full set that searches scan. Tapping a name reports its
 * position, name and ID to the click listener. Ticking a checkbox writes the selection to the
 * row's object and to every entry with the same ID in the full copy, so a tick made in filtered
 * results survives clearing the search.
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
import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collection;

public class FunctionListAdapter extends RecyclerView.Adapter<FunctionListAdapter.DataObjectHolder> implements Filterable {

    /**
     * The caller's list and the one displayed. publishResults clears and refills it, so the caller
     * sees the filtered contents too.
     */
    private ArrayList<FunctionDetails> originalArrayList;
    /**
     * Full list captured at construction, which every search scans. It starts with the same
     * objects as originalArrayList, but filtered rows are new copies.
     */
    private ArrayList<FunctionDetails> filterArrayList;

    private Context mContext;

    private OnRecylerViewClickable onRecylerViewClickable;
    private ValueFilter valueFilter;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Set in onCreateViewHolder before the holder is built, because the holder constructor and the
     * checkbox clicks pass it to Color.parseColor.
     */
    private String colorTheme;

    @Override
    public DataObjectHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.function_list_item_layout, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    /**
     * Creates the filter on the first request and returns that same instance afterwards.
     */
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    public FunctionListAdapter(Context mContext, ArrayList<FunctionDetails> functionDetailsArrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = functionDetailsArrayList;
        this.filterArrayList = new ArrayList<FunctionDetails>();
        this.filterArrayList.addAll(functionDetailsArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        holder.textViewFunctionName.setText(originalArrayList.get(position).getFunctionName());

        // Reports the position captured at bind time, together with that row's name and function
        // ID.
        holder.textViewFunctionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecylerViewClickable.onRecyclerItemClicked(position,
                        originalArrayList.get(position).getFunctionName(), originalArrayList.get(position).getFunctionID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isFunctionSelected());
        // The tag ties the checkbox to its row object, so the click handler updates the right
        // object even after the view is recycled.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // Applies the theme tint on every click, whether the box was ticked or unticked.
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                FunctionDetails functionDetails = (FunctionDetails) checkBox.getTag();

                functionDetails.setFunctionSelected(checkBox.isChecked());
                originalArrayList.get(position).setFunctionSelected(checkBox.isChecked());
                // Filtered rows are copies, so the selection is also written back by ID into the
                // full list; IDs are compared as strings, and every entry with that ID is updated.
                // This lets the selection survive when a cleared search restores the full list.
                for (FunctionDetails item : filterArrayList) {
                    if (String.valueOf(item.getFunctionID()).equals(String.valueOf(functionDetails.getFunctionID()))) {
                        item.setFunctionSelected(checkBox.isChecked());
                    }
                }
            }
        });
    }

    /**
     * Returns the displayed list, which holds only the matching rows while a search is active.
     */
    public ArrayList<FunctionDetails> getFunctionList(){
        return this.originalArrayList;
    }
    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewFunctionName;
        private CheckBox checkBoxSelection;


        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter context with the row's context, which the no-records toast
            // later uses.
            mContext = itemView.getContext();
            textViewFunctionName = (TextView) itemView.findViewById(R.id.textView_Function_Name_Value);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            // Only a checkbox that is already ticked when inflated gets the theme tint here;
            // otherwise the first click applies it.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<FunctionDetails> filterList = new ArrayList<FunctionDetails>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getFunctionName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        FunctionDetails functionDetails = new FunctionDetails();
                        functionDetails.setFunctionID(filterArrayList.get(i).getFunctionID());
                        functionDetails.setFunctionName(filterArrayList.get(i).getFunctionName());
                        functionDetails.setFunctionSelected(filterArrayList.get(i).isFunctionSelected());
                        filterList.add(functionDetails);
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
            // Runs on the UI thread. It clears the shown list, refills it with the results and
            // redraws all rows. If nothing matched and a context is set, it shows a no-records
            // toast.
            originalArrayList.clear();
            originalArrayList.addAll((Collection<FunctionDetails>) results.values);
            notifyDataSetChanged();
            if (originalArrayList.size() == 0) {
                if (mContext != null) {
                    new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                }
            }
        }
    }
}

/*
 * Shows a list of AssignmentBasedUser entries in a RecyclerView and lets the caller search them by
 * text. Each row has a text label and an optional checkbox. Rows are bound from originalArrayList,
 * the list the caller passed in. filterArrayList keeps a copy of its entries taken in the
 * constructor, the filter searches that copy, and publishResults rewrites originalArrayList in
 * place before refreshing. A tap on a row's text reports its position, value and key through
 * OnRecylerViewClickable, and a checkbox tap stores the checked state on the entries.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.spinners.levels;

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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class LevelsListAdapter extends RecyclerView.Adapter<LevelsListAdapter.DataObjectHolder> implements Filterable {

    /**
     * Reassigned to the view's context in every holder constructor; used for the empty-result
     * toast.
     */
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * The caller's own list, bound directly; each filter pass replaces its contents, so
     * getFunctionList returns the currently shown entries.
     */
    private List<AssignmentBasedUser> originalArrayList;
    /**
     * Copy of the entries taken at construction: the full set every filter pass searches and
     * restores. It holds the same element objects as the caller's list.
     */
    private List<AssignmentBasedUser> filterArrayList;
    private boolean doShowCheckbox;
    private ValueFilter valueFilter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.function_list_item_layout, parent, false);
        // Read here, before the holder is built on the next line, because the DataObjectHolder
        // constructor uses colorTheme to tint its checkbox.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Created once on first request and reused afterwards.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewFunctionName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View view) {
            super(view);
            mContext = view.getContext();
            textViewFunctionName = view.findViewById(R.id.textView_Function_Name_Value);
            checkBoxSelection = view.findViewById(R.id.checkbox_Selection);

            // A freshly inflated checkbox is tinted only if the layout starts it checked;
            // otherwise the tint is applied on its first click.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }


    public LevelsListAdapter(Context mContext, List<AssignmentBasedUser> functionList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = functionList;
        this.filterArrayList = new ArrayList<AssignmentBasedUser>();
        this.filterArrayList.addAll(functionList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }


    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        // Text comes from originalArrayList, which after a search holds only the matching entries.
        holder.textViewFunctionName.setText(originalArrayList.get(position).getValue());
        holder.textViewFunctionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getValue(), String.valueOf(originalArrayList.get(position).getKey()));
            }
        });

        // Visibility is set on every bind because a recycled holder keeps whatever the previous
        // row set.
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // The checked state is restored from the model on each bind, so a recycled row does not
        // show the previous row's state.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isEntitySelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                FunctionDetails contact = (FunctionDetails) checkBox.getTag();
                contact.setFunctionSelected(checkBox.isChecked());
                // The state is stored on the model so that later binds restore it.
                originalArrayList.get(position).setIsEntitySelected(checkBox.isChecked());
                filterArrayList.get(position).setIsEntitySelected(checkBox.isChecked());
            }
        });
    }


    public List<AssignmentBasedUser> getFunctionList() {
        return originalArrayList;
    }


    @Override
    public int getItemCount() {
        // The count follows originalArrayList, so it shrinks to the number of matches while a
        // search is active.
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns every entry of the snapshot.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<AssignmentBasedUser> filterList = new ArrayList<AssignmentBasedUser>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Case-insensitive substring match on the value: both sides are uppercased, so
                    // "ab" matches "Cab".
                    if ((filterArrayList.get(i).getValue()).toUpperCase().contains(constraint.toString().toUpperCase())) {
                        // Each match is a new object copying key, value and selection, so changes
                        // to it do not reach the snapshot's entries.
                        AssignmentBasedUser contact = new AssignmentBasedUser();
                        contact.setKey(filterArrayList.get(i).getKey());
                        contact.setValue(filterArrayList.get(i).getValue());
                        contact.setIsEntitySelected(filterArrayList.get(i).isEntitySelected());
                        filterList.add(contact);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // The snapshot list itself is returned; publishResults copies its elements into
                // originalArrayList, so clearing originalArrayList does not empty it.
                results.values = filterArrayList;
            }
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The list is filled in place rather than reassigned, so the caller's reference sees
            // the filtered contents.
            originalArrayList.clear();
            originalArrayList.addAll((List) results.values);
            notifyDataSetChanged();
            // A "no records" toast appears only when nothing matched and a context is known.
            if (originalArrayList.size() == 0)
                if (mContext != null)
                    new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
        }

    }
}

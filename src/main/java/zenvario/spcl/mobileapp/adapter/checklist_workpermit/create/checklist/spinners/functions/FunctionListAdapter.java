/*
 * Lists assignment-based users in a RecyclerView with a tap callback on each name, an optional
 * selection checkbox, and text filtering. It keeps two lists: originalArrayList is the one
 * displayed and is the very list passed in, while filterArrayList is a full copy made at
 * construction that serves as the search source. Filtering rewrites originalArrayList in place,
 * and checkbox changes are copied back to the matching entry in filterArrayList by key, so
 * selections survive a change of search text. getFunctionList returns the displayed list, so it
 * reflects the current filter.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.spinners.functions;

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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FunctionListAdapter extends RecyclerView.Adapter<FunctionListAdapter.DataObjectHolder> implements Filterable {

    /**
     * The same object the caller passed in; the filter clears and refills it, so the caller sees
     * each filtered result.
     */
    private List<AssignmentBasedUser> originalArrayList;
    /**
     * Snapshot of every item at construction; filtering always searches this list, never the
     * shrinking displayed one.
     */
    private List<AssignmentBasedUser> filterArrayList;

    private Context mContext;
    private ValueFilter valueFilter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.function_list_item_layout, parent, false);
        // Set before the holder is built because the DataObjectHolder constructor reads it.
        colorTheme = spcl_universalFunctions.globalTheme();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(v);
        return dataObjectHolder;
    }

    @Override
    public Filter getFilter() {

        // Created once on first request and reused for every filter after that.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }


    public FunctionListAdapter(Context mContext, List<AssignmentBasedUser> items, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = items;
        filterArrayList = new ArrayList<>();
        // A separate list holding the same item objects, so clearing originalArrayList during
        // filtering does not empty it.
        filterArrayList.addAll(items);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        holder.textViewFunctionName.setText(originalArrayList.get(position).getValue());
        holder.textViewFunctionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback gets the bind-time position together with the item's value and its
                // key as a string.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getValue(), String.valueOf(originalArrayList.get(position).getKey()));
            }
        });


        // Handle checkbox logic
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // The checked state is taken from the item on every bind, so a recycled row never shows
        // another item's selection.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isEntitySelected());
        // The item is stored on the checkbox so the click handler acts on the model the row was
        // bound to.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;

                // The tint is applied when the box is clicked, and in the holder constructor only
                // if a new box starts out checked.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                AssignmentBasedUser contact = (AssignmentBasedUser) cb.getTag();
                contact.setIsEntitySelected(cb.isChecked());
                originalArrayList.get(position).setIsEntitySelected(cb.isChecked());
                // Filtered rows are copies, so the flag is also written to the entry in the full
                // list with the same key, comparing keys as strings. Without this, clearing the
                // search would bring back the old selection.
                for (AssignmentBasedUser entry : filterArrayList) {
                    if (String.valueOf(entry.getKey()).equals(String.valueOf(contact.getKey()))) {
                        entry.setIsEntitySelected(cb.isChecked());
                    }
                }


            }
        });
    }

    public List<AssignmentBasedUser> getFunctionList() {
        return originalArrayList;
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewFunctionName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the row's context; the filter uses it to show
            // the no-records toast.
            mContext = itemView.getContext();
            textViewFunctionName = (TextView) itemView.findViewById(R.id.textView_Function_Name_Value);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }


    private class ValueFilter extends Filter {

        // Invoked in a worker thread to filter the data according to the
        // constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // Any non-empty text keeps items whose value contains it, ignoring case; for example
            // "ele" matches "Electrical" and "SELECT". A null or empty constraint returns the full
            // list.
            if (constraint != null && constraint.length() > 0) {


                ArrayList<AssignmentBasedUser> modalArrayList = new ArrayList<>();

                for (int i = 0; i < filterArrayList.size(); i++) {

                    if (filterArrayList.get(i).getValue().toUpperCase().contains(constraint.toString().toUpperCase())) {

                        // Matches are new objects carrying key, value and selection, so later
                        // checkbox clicks change the copy, not the item in filterArrayList.
                        AssignmentBasedUser modal = new AssignmentBasedUser();

                        modal.setKey(filterArrayList.get(i).getKey());
                        modal.setValue(filterArrayList.get(i).getValue());
                        modal.setIsEntitySelected(filterArrayList.get(i).isEntitySelected());

                        modalArrayList.add(modal);
                    }
                }
                results.count = modalArrayList.size();
                results.values = modalArrayList;
            } else {
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;
        }

        // Invoked in the UI thread to publish the filtering results in the
        // user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list is emptied and refilled instead of replaced, keeping the
            // reference that the caller and getFunctionList hold.
            originalArrayList.clear();
            originalArrayList.addAll((Collection<AssignmentBasedUser>) results.values);
            notifyDataSetChanged();

            // When nothing matches, a "no records" toast is shown, provided a context is
            // available.
            if (originalArrayList.size() == 0) {
                if (mContext != null) {
                    new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                }
            }

        }
    }
}

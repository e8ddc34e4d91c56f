/*
 * Shows a filterable list of AssignmentBasedUser entries, each as a name with an optional
 * checkbox, and reports taps on the name to an OnRecylerViewClickable. It keeps two lists.
 * originalArrayList is what the rows display, and the filter rewrites it in place; filterArrayList
 * is a snapshot taken at construction that every search reads from. A search yields copies of the
 * matching entries, so ticking a checkbox updates both the displayed entry and its snapshot
 * counterpart, which lets selections survive later searches.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist.vertical;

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
import java.util.Collection;
import java.util.List;

public class VerticalListAdapter extends RecyclerView.Adapter<VerticalListAdapter.DataObjectHolder> implements Filterable {

    private Context mContext;
    /**
     * The rows are bound from this list. It is the caller's own list, so clearing and refilling it
     * in publishResults also changes what the caller holds.
     */
    private List<AssignmentBasedUser> originalArrayList;
    /**
     * Searches read from this snapshot, never from the displayed list, so narrowing a search and
     * then widening it brings hidden entries back.
     */
    private List<AssignmentBasedUser> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private String colorTheme;

    private ValueFilter valueFilter;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    public VerticalListAdapter(Context mContext,
                               List<AssignmentBasedUser> originalArrayList,
                               OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        // Copying into a new list keeps this snapshot intact when originalArrayList is cleared
        // during filtering.
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.function_list_item_layout, parent, false);
        // The theme colour must be read before the holder is built, because the holder's
        // constructor uses it to tint the checkbox.
        this.colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DataObjectHolder holder, final int position) {
        final AssignmentBasedUser model = originalArrayList.get(position);
        holder.textViewFunctionName.setText(model.getValue());
        holder.textViewFunctionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(
                        position,
                        originalArrayList.get(position).getValue(),
                        String.valueOf(originalArrayList.get(position).getKey()));
            }
        });
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        holder.checkBoxSelection.setChecked(model.isEntitySelected());
        // The click listener reads the entry back from this tag, so the selection lands on the
        // entry this row is bound to.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                AssignmentBasedUser contact = (AssignmentBasedUser) cb.getTag();
                contact.setIsEntitySelected(cb.isChecked());
                originalArrayList.get(position).setIsEntitySelected(cb.isChecked());
                // After a search the displayed entries are copies, so the snapshot entry is found
                // by identity or by equal key and value strings and given the same flag. For
                // example, ticking a filtered "Cable" with key 7 also marks the snapshot entry
                // with key 7 and value "Cable". Only the first match is updated.
                for (AssignmentBasedUser entry : filterArrayList) {
                    if (entry == contact
                            || (String.valueOf(entry.getKey()).equals(String.valueOf(contact.getKey()))
                            && String.valueOf(entry.getValue()).equals(String.valueOf(contact.getValue())))) {
                        entry.setIsEntitySelected(cb.isChecked());
                        break;
                    }
                }
            }
        });
    }

    /**
     * Returns the list currently displayed, narrowed by any active filter, with the selection
     * flags set by the checkboxes.
     */
    public List<AssignmentBasedUser> getFunctionList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    @Override
    public Filter getFilter() {
        // Creates one filter on first use and reuses it for every later call.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the whole snapshot. Otherwise each snapshot entry
            // whose value contains the constraint, ignoring case, is copied; "ab" matches "Cable"
            // because "CABLE" contains "AB".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<AssignmentBasedUser> filterList = new ArrayList<>();

                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getValue().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        AssignmentBasedUser contacts = new AssignmentBasedUser();
                        contacts.setKey(filterArrayList.get(i).getKey());
                        contacts.setValue(filterArrayList.get(i).getValue());
                        contacts.setIsEntitySelected(filterArrayList.get(i).isEntitySelected());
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

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the displayed entries in place and redraws every row. An empty result also
            // shows the no-records message when a context is available.
            originalArrayList.clear();
            originalArrayList.addAll((Collection<AssignmentBasedUser>) results.values);
            notifyDataSetChanged();
            if (originalArrayList.size() == 0) {
                if (mContext != null) {
                    new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                }
            }
        }
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewFunctionName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(@NonNull View itemView) {
            super(itemView);

            // Overwrites the adapter's context with the item view's context, which is the one
            // later used for the no-records toast.
            mContext = itemView.getContext();
            textViewFunctionName = (TextView) itemView.findViewById(R.id.textView_Function_Name_Value);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // Tints only a checkbox that starts out checked when inflated; clicks apply the tint
            // in the click listener.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }
}

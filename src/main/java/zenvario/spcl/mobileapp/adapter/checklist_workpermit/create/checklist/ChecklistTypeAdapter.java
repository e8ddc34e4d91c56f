/*
 * Lists checklist types from ChkwpSubmissionStatus records in a RecyclerView, with optional
 * selection checkboxes and case-insensitive text filtering. The selection is kept in checkedKeys,
 * a set of item keys in string form, and not on the models. A row therefore stays ticked when
 * filtering rebuilds its record as a new object with the same key. originalArrayList is the shown
 * list and is rewritten in place on each filter publish. filterArrayList is the search source,
 * copied at construction or replaced by setFilterListData. Tapping a name reports the position,
 * value and key to the listener.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.create.checklist;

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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ChecklistTypeAdapter extends RecyclerView.Adapter<ChecklistTypeAdapter.DataObjectHolder>
                                  implements Filterable {

    private OnRecylerViewClickable onRecylerViewClickable;
    private ArrayList<ChkwpSubmissionStatus> originalArrayList;
    private ArrayList<ChkwpSubmissionStatus> filterArrayList;
    private ValueFilter valueFilter;
    private Context mContext;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private boolean doShowCheckbox;
    /**
     * Keys of ticked rows, stored as String.valueOf(key). The set holds no model objects, so it
     * survives rebinding and filtering. Rows with the same key share one checked state.
     */
    private Set<String> checkedKeys = new HashSet<>();

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);

        colorTheme = spcl_universalFunctions.globalTheme();

        ChecklistTypeAdapter.DataObjectHolder dataObjectHolder = new ChecklistTypeAdapter.DataObjectHolder(view);

        return dataObjectHolder;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            // Created on first use and then reused for every later getFilter call.
            valueFilter = new ChecklistTypeAdapter.ValueFilter();
        }
        return valueFilter;
    }

    public ChecklistTypeAdapter(Context context, ArrayList<ChkwpSubmissionStatus> model,
                                OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = model;
        filterArrayList = new ArrayList<>();
        // Copied before any filtering, so clearing originalArrayList in publishResults does not
        // lose the full set.
        filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;

    }

    /**
     * Changes only the filter source. checkedKeys is kept, so a row whose key comes back after
     * this call is still ticked.
     */
    public void setFilterListData(ArrayList<ChkwpSubmissionStatus> filterData) {
        filterArrayList.clear();
        filterArrayList.addAll(filterData);
    }

    @Override
    public void onBindViewHolder(final ChecklistTypeAdapter.DataObjectHolder holder, final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getValue());

        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getValue(),
                        String.valueOf(originalArrayList.get(position).getKey()));
            }
        });

        if(doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }


        // The tag is set, but the click handler below uses the captured itemKey instead.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        // The string form of the key, for example key 42 becomes "42"; it must match exactly what
        // the click handler adds to checkedKeys.
        final String itemKey = String.valueOf(originalArrayList.get(position).getKey());
        // The checked state is restored from checkedKeys on every bind, so a recycled view does
        // not keep the previous row's tick.
        holder.checkBoxSelection.setChecked(checkedKeys.contains(itemKey));
        if (holder.checkBoxSelection.isChecked()) {
            holder.checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
        // A click re-tints the box and records its checked state in the adapter, not the model.
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                CheckBox cb = ( CheckBox ) v;
                // CheckBox toggles itself before onClick runs, so isChecked already gives the new
                // state that is recorded here.
                if (cb.isChecked()) {
                    checkedKeys.add(itemKey);
                } else {
                    checkedKeys.remove(itemKey);
                }
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        });



    }

    /**
     * Returns the live shown list; the selections are not in it and exist only in checkedKeys.
     */
    public ArrayList<ChkwpSubmissionStatus> getProjectList(){
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty constraint returns the whole filter source. Otherwise both sides are
            // upper-cased before the contains test, so "permit" matches "Work Permit".
            if (constraint != null && constraint.length() > 0) {
                ArrayList filterList = new ArrayList();

                for (int i = 0; i < filterArrayList.size(); i++) {

                    if ((filterArrayList.get(i).getValue().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {

                        // Each match is rebuilt as a new record with only its key and value, which
                        // is enough because checkedKeys looks rows up by key.
                        ChkwpSubmissionStatus project = new ChkwpSubmissionStatus();
                        // The key goes through its string form and back to a long. Long.parseLong
                        // throws NumberFormatException if that string is not a plain integer, for
                        // example "null".
                        project.setKey(Long.parseLong(String.valueOf(filterArrayList.get(i).getKey())));
                        project.setValue(filterArrayList.get(i).getValue());
                        filterList.add(project);

                    }
                }

                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // Passes filterArrayList itself; publishResults copies its contents into
                // originalArrayList, so the two stay separate lists.
                results.values = filterArrayList;
            }
            return results;
        }


        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Clearing and then adding keeps the list object the constructor received, so
            // getProjectList and the caller see the filtered rows.
            originalArrayList.clear();
            originalArrayList.addAll((Collection) results.values);
            notifyDataSetChanged();
            Log.v("Size", " : " + originalArrayList.size());
            // An empty result shows a no-records toast, for example after typing text that no type
            // contains.
            if (originalArrayList.size() == 0) {
                GlobalToast m_globalToast = new GlobalToast();
                m_globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }


        }
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the row's context, which the no-records toast
            // later uses.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = ( CheckBox ) itemView.findViewById(R.id.checkbox_Selection);

            //region Code to set Global color for the checkbox
            if (checkBoxSelection.isChecked() == true) {
                // colorTheme is already set here, because onCreateViewHolder reads it before it
                // constructs this holder.
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
            //endregion


        }

    }


}

/*
 * Lists user groups by name, optionally with a selection checkbox, and filters them by name. The
 * constructor keeps the caller's list as originalArrayList, the list shown, and copies its items
 * into filterArrayList. Every filtering pass searches filterArrayList, so narrowing a search never
 * loses items hidden by an earlier one. Filter results replace originalArrayList with a new list,
 * so after the first filter the shown list is no longer the caller's, while both lists still hold
 * the same item objects. Tapping a name reports its position, name and id to
 * OnRecylerViewClickable; ticking a box sets that item's selected flag.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
import zenvario.spcl.mobileapp.model.ActionUserGroup;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserGroup_Adaptor extends RecyclerView.Adapter<UserGroup_Adaptor.DataObjectHolder> implements Filterable {

    private Context mContext;
    private ArrayList<ActionUserGroup> originalArrayList;
    private ArrayList<ActionUserGroup> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox = false;
    private ValueFilter valueFilter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View view) {
            super(view);

            // Every holder overwrites the adapter's mContext with its view's context, which the
            // filter later uses for the loader and the toast.
            mContext = view.getContext();

            textViewWalkName = (TextView) view.findViewById(R.id.textView_Walk_Name);

            checkBoxSelection = (CheckBox) view.findViewById(R.id.checkbox_Selection);


        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public Filter getFilter() {
        // Created on the first request and reused for later ones.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
            if (constraint != null && constraint.length() > 0) {

                ArrayList<ActionUserGroup> filterList = new ArrayList<>();

                // Matching is a case-insensitive substring test on the name: with "Alpha" and
                // "Beta", the constraint "al" becomes "AL", which only "ALPHA" contains.
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {

                        // The loader is a dialog, so it is shown on the main thread, once, at the
                        // first match.
                        if (filterList.isEmpty()) {
                            new Handler(Looper.getMainLooper()).post(() -> spcl_universalFunctions.showSpaceLoader(mContext));
                        }

                        ActionUserGroup actionUserGroup = new ActionUserGroup();

                        actionUserGroup.setId(filterArrayList.get(i).getId());

                        actionUserGroup.setName(filterArrayList.get(i).getName());

                        actionUserGroup.setCheck(true);

                        // The stored object itself is added, so selection flags set on filtered
                        // rows are kept on the items the next filter reads.
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A copy, so publishResults does not rewrite the list a later filtering pass reads.
                results.count = filterArrayList.size();
                results.values = new ArrayList<>(filterArrayList);
            }
            // Posted after any show call from the same pass, so the main thread runs the hide
            // after the show; it is posted even when nothing matched.
            new Handler(Looper.getMainLooper()).post(() -> spcl_universalFunctions.hideSpaceLoader(mContext));

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // With an empty constraint this is a copy of filterArrayList.
            originalArrayList = (ArrayList<ActionUserGroup>) results.values;

            // Rows are de-duplicated by id. LinkedHashMap keeps the place of an id's first entry
            // but the object of its last, so [A(1), B(2), C(1)] becomes [C(1), B(2)].
            Map<String, ActionUserGroup> map = new LinkedHashMap<>();

            for (ActionUserGroup emp : originalArrayList) {

                map.put(emp.getId(), emp);
            }

            // Clearing first works because map.values() is a view of the map, not of this list.
            originalArrayList.clear();

            originalArrayList.addAll(map.values());

            notifyDataSetChanged();

            // An empty result still clears the shown list; the toast tells the user nothing
            // matched.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }

    public UserGroup_Adaptor(Context context, ArrayList<ActionUserGroup> arrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckBox) {

        this.mContext = context;

        this.originalArrayList = arrayList;

        // Items added to the caller's list after construction are not in this copy, so filtering
        // cannot find them.
        filterArrayList = new ArrayList<>();

        filterArrayList.addAll(originalArrayList);

        this.onRecylerViewClickable = onRecylerViewClickable;

        this.doShowCheckbox = doShowCheckBox;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the shown list at tap time, using the position captured at bind time.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getName(), originalArrayList.get(position).getId());

            }
        });

        if (doShowCheckbox) {

            holder.checkBoxSelection.setVisibility(View.VISIBLE);

        } else {

            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // Set from the model on every bind because recycled holders keep the previous row's
        // checked state.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isSelected());
        // The tag carries the bound item to the listener below.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckBox cb = (CheckBox) v;

                ActionUserGroup actionUserGroup = (ActionUserGroup) cb.getTag();

                actionUserGroup.setSelected(cb.isChecked());

                originalArrayList.get(position).setSelected(cb.isChecked());

                // Rebinds every row so all checkboxes redraw from their items' flags.
                notifyDataSetChanged();

            }
        });
    }

    /**
     * Returns the shown list, which after a filter holds only the matching, de-duplicated items
     * with their selection flags.
     */
    public ArrayList<ActionUserGroup> getProjectList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        // Number of items in list
        return originalArrayList.size();
    }
}

/*
 * Shows a searchable list of action-by entries by name, each with an optional checkbox bound to
 * the entry's selected flag, and reports name clicks with position, name and ID. The caller's list
 * is kept as the displayed list, while a copy taken at construction serves as the search source.
 * ValueFilter matches names against that copy off the UI thread. It then clears and refills the
 * displayed list in place on the UI thread, so the caller's list changes with each search.
 * onCreateViewHolder sets colorTheme before building a holder because the holder constructor may
 * parse it for a tint.
 */
package zenvario.spcl.mobileapp.adapter;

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
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class GenericIssuePMVInchargeListAdapter extends RecyclerView.Adapter<GenericIssuePMVInchargeListAdapter.DataObjectHolder> implements Filterable {
    /**
     * Replaced by each holder constructor with its item view's context. The empty-result toast
     * uses whichever context was stored last.
     */
    private Context mContext = null;
    /**
     * The caller's list object, shown by binding and counted by getItemCount. publishResults
     * clears and refills it on each search.
     */
    private ArrayList<ActionByDetail> originalArrayList;
    /**
     * Filled once in the constructor and not written elsewhere here, so it always holds the
     * entries present at construction.
     */
    private ArrayList<ActionByDetail> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ValueFilter valueFilter;
    private boolean doShowCheckbox;

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Set before the holder is created, because the holder constructor reads it when the
        // inflated box starts out checked.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Built on the first request and reused, so one filter instance serves every search.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public GenericIssuePMVInchargeListAdapter(Context mContext, ArrayList<ActionByDetail> arrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = arrayList;
        // The separate copy is needed because publishResults clears the displayed list. A shared
        // list would be emptied by an empty search refilling from itself.
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(arrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getActionByName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was bound, plus that entry's name and
                // ID, to the click listener.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getActionByName(),originalArrayList.get(position).getActionByID());
            }
        });

        // Setting visibility in both cases stops a recycled row from keeping another row's
        // checkbox visibility.
        if(doShowCheckbox)
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else
            holder.checkBoxSelection.setVisibility(View.GONE);

        // Programmatic setChecked does not trigger the click listener, so binding leaves each
        // entry's selected flag unchanged.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isActionBySelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                CheckBox cb = (CheckBox) v;
                // Each click re-applies the theme tint, so boxes left untinted at holder creation
                // pick it up on first use.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ActionByDetail actionByDetail = (ActionByDetail) cb.getTag();

                // Updates the tagged entry and the element at the captured position. These are the
                // same object unless the list changed after binding.
                actionByDetail.setActionBySelected(cb.isChecked());
                originalArrayList.get(position).setActionBySelected(cb.isChecked());

            }
        });

    }

    /**
     * Returns the displayed list, which after a non-empty search holds only the matching entries.
     */
    public ArrayList<ActionByDetail> getProjectList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the row count follows the latest search result.
        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;




        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);

            // Before any binding, the box reflects only the layout's default state, so the tint is
            // applied here only if that default is checked.
            if(checkBoxSelection.isChecked())
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }
    }


    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint yields the whole construction-time copy, so clearing the
            // search shows every entry again.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ActionByDetail> filterList = new ArrayList<>();


                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Case-insensitive substring match on the name. Each match is the same
                    // ActionByDetail object, so the selection state is shared with the full list.
                    if (filterArrayList.get(i).getActionByName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // The copy itself is returned rather than a new list. publishResults only reads
                // from it, so it remains unchanged.
                results.values = filterArrayList;
            }
            return results;

        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Rewritten in place rather than reassigned, so getProjectList and the caller's
            // reference show the same result.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<ActionByDetail>) results.values);
            // A full refresh is used because any row may differ from the previous contents.
            notifyDataSetChanged();
            // When nothing matches, the list stays empty and a toast says that no records were
            // found.
            if(originalArrayList.size()==0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

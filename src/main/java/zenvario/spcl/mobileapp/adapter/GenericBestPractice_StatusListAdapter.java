/*
 * Lists Safety_Internal_Observation_StatusDetails entries by status name in a RecyclerView, with
 * optional checkboxes and a case-insensitive name filter. Rows bind to originalArrayList, which is
 * the caller's own list, while filterArrayList is a copy of it taken at construction that the
 * filter searches. publishResults empties and refills originalArrayList in place, so the caller's
 * list object changes with each filter. Ticks write the checkbox state straight onto the entry,
 * with no limit. onCreateViewHolder reads the theme colour before building a holder.
 */
package zenvario.spcl.mobileapp.adapter;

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
import zenvario.spcl.mobileapp.model.Safety_Internal_Observation_StatusDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collection;

public class GenericBestPractice_StatusListAdapter extends
        RecyclerView.Adapter<GenericBestPractice_StatusListAdapter.DataObjectHolder> implements Filterable {

    private ArrayList<Safety_Internal_Observation_StatusDetails> statusArrayList = new ArrayList<>();
    private ArrayList<Safety_Internal_Observation_StatusDetails> originalArrayList;
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private ValueFilter valueFilter;
    /**
     * Holds the same entry objects as the caller's list, but as its own list. It therefore
     * survives publishResults clearing originalArrayList, and every filter starts from the full
     * set.
     */
    private ArrayList<Safety_Internal_Observation_StatusDetails> filterArrayList;

    //Global Constructor for this adapter
    public GenericBestPractice_StatusListAdapter(Context context,
                                                 ArrayList<Safety_Internal_Observation_StatusDetails> originalArrayList,
                                                 OnRecylerViewClickable onRecylerViewClickable,
                                                 boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<Safety_Internal_Observation_StatusDetails>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;

    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, viewGroup, false);
        // Must stay before new DataObjectHolder, since the holder constructor may parse
        // colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);

        return dataObjectHolder;
    }

    @Override
    public android.widget.Filter getFilter() {
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;

    }

    private String colorTheme;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getStatusName());


        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The captured position is read against the list shown at click time, and the
                // status name and ID at that index are reported.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getStatusName(), originalArrayList.get(position).getStatusID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);

        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // The tick state is taken from the entry on every bind, so a reused row shows that entry's
        // selection rather than the previous one's.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isStatusSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                // The theme tint is applied on every click, whether the box became ticked or
                // unticked.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ((Safety_Internal_Observation_StatusDetails) cb.getTag()).setStatusSelected(cb
                        .isChecked());

                // The tagged entry and the entry at position are normally the same object. Both
                // take the box's new state, so getBestPracticeStatusList reflects it.
                originalArrayList.get(position).setStatusSelected(cb
                        .isChecked());

            }
        });
    }

    /**
     * After a non-empty filter this holds only the matching entries, which are the same objects as
     * in the full list, so selections made while filtered are kept on them.
     */
    public ArrayList<Safety_Internal_Observation_StatusDetails> getBestPracticeStatusList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    /*
     * View Holder Class
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;

        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView
                    .findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView
                    .findViewById(R.id.checkbox_Selection);

            // This runs once at creation, before any bind sets the state, so it only tints a box
            // the inflated layout starts ticked. Later ticks are tinted in the click handler.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }

        }
    }

    private class ValueFilter extends android.widget.Filter {

        /**
         * <p>Invoked in a worker thread to filter the data according to the
         * constraint.</p>
         *
         * @param constraint the constraint used to filter the data
         * @return the results of the filtering operation
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the full copy. Otherwise, for example, "os" matches
            // "Closed" but not "Open".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Safety_Internal_Observation_StatusDetails> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getStatusName().toUpperCase()).contains(constraint.toString().toUpperCase())) {

                        // A copy is made with id, name and selection, but the filtered list holds
                        // the source entry itself, so a tick made while filtered is still there
                        // when the filter is cleared.
                        Safety_Internal_Observation_StatusDetails bestPractice_statusDetails = new Safety_Internal_Observation_StatusDetails();
                        bestPractice_statusDetails.setStatusID(filterArrayList.get(i).getStatusID());
                        bestPractice_statusDetails.setStatusName(filterArrayList.get(i).getStatusName());
                        bestPractice_statusDetails.setStatusSelected(filterArrayList.get(i).isStatusSelected());
                        filterList.add(filterArrayList.get(i));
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
            // results.values is always filterArrayList or a new list, never originalArrayList
            // itself, so clearing first does not lose the entries about to be copied back.
            originalArrayList.clear();
            originalArrayList.addAll((Collection<? extends Safety_Internal_Observation_StatusDetails>) results.values);
            notifyDataSetChanged();
            Log.v("Size", " : " + originalArrayList.size());


            // An empty result leaves the list empty and shows a "no records" toast.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));

            }
        }
    }
}

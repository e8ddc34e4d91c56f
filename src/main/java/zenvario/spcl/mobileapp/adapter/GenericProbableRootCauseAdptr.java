/*
 * Shows a searchable list of probable root causes with a tap callback and an optional selection
 * checkbox per row. Selection lives only on each RootCauseDetails model as its defect flag, which
 * getProjectList exposes to callers. ValueFilter searches filterArrayList, a copy taken at
 * construction. publishResults refills the displayed list in place, without merging duplicates,
 * and redraws.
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
import zenvario.spcl.mobileapp.model.RootCauseDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collection;

public class GenericProbableRootCauseAdptr extends RecyclerView.Adapter<GenericProbableRootCauseAdptr.DataObjectHolder> implements Filterable {
    /**
     * Reassigned by every holder constructor to its item view's context; used for the empty-result
     * toast.
     */
    private Context mContext;
    /**
     * Displayed list. It is the caller's list object for the adapter's whole life, since filtering
     * only clears and refills it.
     */
    private ArrayList<RootCauseDetails> originalArrayList;
    /**
     * Pool copied at construction; searches always run against it.
     */
    private ArrayList<RootCauseDetails> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Checkbox tint colour from globalTheme. It is null until onCreateViewHolder runs.
     */
    private String colorTheme;
    private ValueFilter valueFilter;

    public DataObjectHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);

        // Assigned before the holder is built, because the holder constructor may tint with it.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

            }
        }
    }

    /**
     * Taking a copy for filterArrayList matters here: publishResults clears originalArrayList,
     * which would otherwise wipe the search pool too.
     */
    public GenericProbableRootCauseAdptr(Context context, ArrayList<RootCauseDetails> arrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        mContext = context;
        originalArrayList = arrayList;
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(arrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getRootCauseName());

        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the row's position with its root cause name and ID.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getRootCauseName(), originalArrayList.get(position).getRootCauseID());
            }
        });
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // No listener needs detaching before setChecked, because a click listener fires only on
        // user taps, not on programmatic checks.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isDefectSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        // Runs after the tap has toggled the box, so isChecked already holds the new state.
        holder.checkBoxSelection.setOnClickListener(view -> {
            CheckBox cb = (CheckBox) view;
            cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            RootCauseDetails contact = (RootCauseDetails) cb.getTag();
            // Stores the choice on the tagged model, the object this row was bound to.
            contact.setDefectSelected(cb.isChecked());
            originalArrayList.get(position).setDefectSelected(cb.isChecked());
        });
    }

    /**
     * Returns the displayed list, so after a search it holds only the matches.
     */
    public ArrayList<RootCauseDetails> getProjectList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Runs on a worker thread; the case-insensitive substring match means "pump" matches
            // "Pump Failure".
            FilterResults filterResults = new FilterResults();
            if (constraint != null && constraint.length() > 0) {

                ArrayList<RootCauseDetails> tempList = new ArrayList<>();

                for (int i = 0; i < filterArrayList.size(); i++) {
                    if (filterArrayList.get(i).getRootCauseName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        // Matches are the pooled objects themselves, so their selection flag
                        // shows, and taps on filtered rows change the pooled models.
                        RootCauseDetails contact = filterArrayList.get(i);
                        tempList.add(contact);
                    }

                }
                filterResults.count = tempList.size();
                filterResults.values = tempList;
            } else {
                // A null or empty query returns the whole pool, restoring every row.
                filterResults.count = filterArrayList.size();
                filterResults.values = filterArrayList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Refills the same list object rather than replacing it, so the caller's list and
            // getProjectList follow the current search.
            originalArrayList.clear();
            originalArrayList.addAll((Collection<RootCauseDetails>) results.values);
            notifyDataSetChanged();
            // Logs the visible row count at verbose level.
            Log.v("Size", " : " + originalArrayList.size());
            // With no matches, a no-records toast follows the empty redraw.
            if (originalArrayList.size() == 0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

/*
 * Shows ActionByDetail entries in a RecyclerView as name rows with an optional selection checkbox,
 * and filters them by name. The adapter keeps two lists: the displayed list, which is the very
 * list the caller passed in, and a snapshot copied from it at construction that every filter run
 * searches. Publishing a filter result refills the displayed list from the matches and notifies
 * the view, so binding, getItemCount and getProjectList all follow the latest filter. Tapping a
 * name reports the row to the click listener, and ticking the checkbox stores the choice on the
 * entry object, which the snapshot shares.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collection;

public class GenericProjectInchargeAdapter extends RecyclerView.Adapter<GenericProjectInchargeAdapter.DataObjectHolder> implements Filterable {

    private Context mContext;
    /**
     * Displayed rows; this is the same list object the constructor received, so each filter run
     * clears and refills the caller's list too.
     */
    private ArrayList<ActionByDetail> originalArrayList;
    /**
     * Unfiltered snapshot filled once in the constructor and only read afterwards; its entries are
     * the same objects the displayed list holds.
     */
    private ArrayList<ActionByDetail> filterArrayList;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme colour string handed to Color.parseColor for the checkbox tint.
     */
    private String colorTheme;


    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Must be set before the holder is built on the next line, because the holder constructor
        // parses colorTheme when the checkbox starts out checked.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Created on first request and then reused, so every caller gets the same filter instance.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public GenericProjectInchargeAdapter(Context context, ArrayList<ActionByDetail> reportList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = reportList;
        this.filterArrayList = new ArrayList<>();
        // A separate copy, so clearing the displayed list in publishResults leaves the searchable
        // entries intact.
        this.filterArrayList.addAll(reportList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }


    @Override
    public void onBindViewHolder(@NonNull final DataObjectHolder holder, final int position) {
        // Rows are read from the displayed list, so positions follow the current filtered order.
        holder.textViewWalkName.setText(originalArrayList.get(position).getActionByName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getActionByName(), originalArrayList.get(position).getActionByID());
            }
        });
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // Restored on every bind, since a recycled holder may still show the tick of the row it
        // held before.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isActionBySelected());
        // The tag ties the checkbox to the entry it shows, so the click handler updates that
        // entry.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                // The tint is applied at the first click, because the holder tints only checkboxes
                // that are already checked when created.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

                ActionByDetail report = (ActionByDetail) cb.getTag();
                report.setActionBySelected(cb.isChecked());
                originalArrayList.get(position).setActionBySelected(cb.isChecked());

            }
        });
    }

    public ArrayList<ActionByDetail> getProjectList() {
        return this.originalArrayList;
    }

    @Override
    public int getItemCount() {

        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the item view's context, which publishResults
            // later uses for the no-records toast.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }


    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the whole snapshot; otherwise matching is a
            // case-insensitive substring test, e.g. "wal" matches "Site Walk" because "SITE WALK"
            // contains "WAL".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ActionByDetail> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getActionByName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Matches are the snapshot's own objects, so the selection flag is
                        // shared with filtered rows.
                        ActionByDetail contacts = filterArrayList.get(i);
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


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The displayed list is refilled by copying, so when results.values is the snapshot
            // itself the two lists remain separate objects.
            originalArrayList.clear();
            originalArrayList.addAll((Collection) results.values);
            notifyDataSetChanged();
            Log.v("Size", " : " + originalArrayList.size());
            // An empty result means no name contains the constraint, and the user is told so with
            // a toast.
            if (originalArrayList.size() == 0) {
                final GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }

    }
}

/*
 * Shows a list of ActionByDetail items in a RecyclerView as name rows, each with an optional
 * selection checkbox, and filters the rows by name. The list passed to the constructor is the
 * displayed list and is edited in place. A copy taken at construction is the source that every
 * filter pass searches. Name taps go to the OnRecylerViewClickable callback with the row's
 * position, name and ID, and checkbox clicks write the selection flag onto the model object.
 * onCreateViewHolder must set colorTheme before it builds the holder, because the holder and the
 * checkbox listener parse it as a color.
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
import zenvario.spcl.mobileapp.model.ActionByDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collection;

public class GenericHSEOfficerAdapter extends RecyclerView.Adapter<GenericHSEOfficerAdapter.DataObjectHolder> implements Filterable {

    private Context mContext;
    /**
     * This is the caller's own list, not a copy. Rows are bound from it, and publishResults clears
     * and refills it, so the caller sees the filtered contents too.
     */
    private ArrayList<ActionByDetail> originalArrayList;
    /**
     * Snapshot of the full list, taken once in the constructor. Each filter pass searches it, so
     * an empty query brings back every original item, but items added to the caller's list later
     * are not in it.
     */
    private ArrayList<ActionByDetail> filterArrayList;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Set in onCreateViewHolder and read by the holder constructor and the checkbox listener, so
     * it must be a string that Color.parseColor accepts.
     */
    private String colorTheme;


    public GenericHSEOfficerAdapter(Context context, ArrayList<ActionByDetail> arrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = arrayList;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(arrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);

        // Assigned before the holder is constructed below, because the holder constructor may
        // parse it when its checkbox starts checked.
        colorTheme = spcl_universalFunctions.globalTheme();

        DataObjectHolder dataObjectHolder = new DataObjectHolder(v);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getActionByName());

        // The listener captures the position at bind time, so it reports that index into the list
        // as it stood when the row was bound.
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getActionByName(), originalArrayList.get(position).getActionByID());
            }
        });

        if (doShowCheckbox)
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else
            holder.checkBoxSelection.setVisibility(View.GONE);

        // The saved state is restored before the click listener is attached, and setChecked does
        // not fire an OnClickListener, so binding writes nothing back to the model.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isActionBySelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckBox checkBox = (CheckBox) v;
                // The theme tint is applied here on click, so a checkbox that started unchecked
                // gets no theme tint until it is first clicked.
                checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                ActionByDetail actionByDetail = (ActionByDetail) checkBox.getTag();

                // The tag and the list element at the captured position are normally the same
                // object, so both writes set one flag. Because the flag lives on the model, it
                // survives view recycling and filtering.
                actionByDetail.setActionBySelected(checkBox.isChecked());
                originalArrayList.get(position).setActionBySelected(checkBox.isChecked());
            }
        });

    }

    /**
     * Returns the live displayed list, which after a filter holds only the matching items, each
     * with the selection flag set by checkbox clicks.
     */
    public ArrayList<ActionByDetail> getProjectList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused for every later filter call.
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
            // Overwrites the adapter's mContext with the row's context, which publishResults later
            // uses for the toast and the string lookup.
            mContext = itemView.getContext();

            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            // A freshly inflated checkbox is tinted here only if it starts checked.
            if (checkBoxSelection.isChecked())
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the whole snapshot. Otherwise matching is a
            // case-insensitive substring test: the query "lead" matches "Site Lead" because "SITE
            // LEAD" contains "LEAD". Each snapshot item needs a non-null name here.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ActionByDetail> filterList = new ArrayList<ActionByDetail>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getActionByName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        // Matches are the snapshot's own objects, so selections made while
                        // filtered are kept.
                        ActionByDetail dataClass = filterArrayList.get(i);
                        dataClass.setActionByID(filterArrayList.get(i).getActionByID());
                        dataClass.setActionByName(filterArrayList.get(i).getActionByName());
                        filterList.add(dataClass);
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
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Clearing first never empties the results being added back, because results.values is
            // either a new list or the separate snapshot, never originalArrayList itself.
            originalArrayList.clear();
            originalArrayList.addAll((Collection<ActionByDetail>) results.values);
            notifyDataSetChanged();

            Log.v("Size", " : " + originalArrayList.size());

            // When nothing matches, the empty list is still published and the no-records toast is
            // shown as well.
            if (originalArrayList.size() == 0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }

        }
    }
}

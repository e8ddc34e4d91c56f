/*
 * Shows construction activities as a filterable RecyclerView list of names with optional selection
 * checkboxes, and reports name taps to an OnRecylerViewClickable. The constructor puts the same
 * list into both list fields. filterArrayList stays the full list that ValueFilter searches, while
 * originalArrayList is the list on screen, which publishResults replaces with each filter result
 * before refreshing. Filtered lists hold the same model objects, so a box ticked while filtered
 * stays selected in the full list. onCreateViewHolder must set colorTheme before a
 * DataObjectHolder is built, because the holder reads it.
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
import zenvario.spcl.mobileapp.model.QD_CC_ConstructionActivityModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class Generic_ConstructionActivity_ListAdapter extends RecyclerView.Adapter<Generic_ConstructionActivity_ListAdapter.DataObjectHolder> implements Filterable {
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * originalArrayList is the list the rows show, and filtering replaces it; filterArrayList
     * keeps the full list given to the constructor and is the source that every filter pass
     * searches.
     */
    private ArrayList<QD_CC_ConstructionActivityModel> originalArrayList, filterArrayList;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private ValueFilter valueFilter;

    @Override
    public Filter getFilter() {
        // Created on first request and then reused, so repeated getFilter calls share one filter
        // object.
        if (valueFilter == null) {
            valueFilter = new Generic_ConstructionActivity_ListAdapter.ValueFilter();
        }
        return valueFilter;
    }

    public Generic_ConstructionActivity_ListAdapter(Context mContext, ArrayList<QD_CC_ConstructionActivityModel> originalArrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckBox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        // Both fields start as the same list object, so until a filter runs the shown list and the
        // full list are identical.
        this.filterArrayList = originalArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckBox;

    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with this row's context; publishResults later uses
            // this field to show its toast.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // Tint is applied here only when the inflated checkbox starts out checked; otherwise
            // it is first applied when the user clicks the box.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }

    @Override
    public Generic_ConstructionActivity_ListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new SPCL_UniversalFunctions is made for each created row, and its theme color is
        // stored in colorTheme before the holder below is built, because the holder's constructor
        // may parse it.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        Generic_ConstructionActivity_ListAdapter.DataObjectHolder dataObjectHolder = new Generic_ConstructionActivity_ListAdapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(Generic_ConstructionActivity_ListAdapter.DataObjectHolder holder, final int position) {
        // position indexes the currently shown list, so after filtering, row 0 is the first match
        // and not the first item of the full list.
        holder.textViewWalkName.setText(originalArrayList.get(position).getConstructionActivityName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, together with that row's
                // activity name and ID.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getConstructionActivityName(), originalArrayList.get(position).getConstructionActivityID());
            }
        });

        // Visibility is set on every bind because a recycled holder keeps whatever setting it had
        // before.
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // Checked state is restored from the model on each bind so that a recycled checkbox does
        // not show another row's selection.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isConstructionActivitySelected());
        // Tagging the checkbox with the row's model lets the click handler reach that exact
        // object.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox cb = (CheckBox) view;
                // Tinting on click makes the theme color appear even on a box that was unchecked
                // when its holder was created.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                QD_CC_ConstructionActivityModel contact = (QD_CC_ConstructionActivityModel) cb.getTag();
                // The tagged model and the list item at the bound position are normally the same
                // object, so both writes set one selection flag.
                contact.setConstructionActivitySelected(cb.isChecked());
                originalArrayList.get(position).setConstructionActivitySelected(cb.isChecked());
            }
        });
    }

    /**
     * Returns the shown list, which after filtering holds only the matches; their selection flags
     * are shared with the full list.
     */
    public ArrayList<QD_CC_ConstructionActivityModel> getIncidentTypeList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the full list itself, so clearing the search
            // restores every row with its selection state intact.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<QD_CC_ConstructionActivityModel> filterList = new ArrayList<QD_CC_ConstructionActivityModel>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Case-insensitive substring match: typing "con" keeps "Concrete Pour" because
                    // "CONCRETE POUR" contains "CON".
                    if ((filterArrayList.get(i).getConstructionActivityName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Matches are the same objects as in the full list, so selection state is
                        // shared between filtered rows and the full list.
                        QD_CC_ConstructionActivityModel contacts = filterArrayList.get(i);
                        contacts.setConstructionActivityID(filterArrayList.get(i).getConstructionActivityID());
                        contacts.setConstructionActivityName(filterArrayList.get(i).getConstructionActivityName());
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
            // Runs on the UI thread, so swapping the shown list and notifying here keeps
            // getItemCount and binding in step.
            originalArrayList = (ArrayList<QD_CC_ConstructionActivityModel>) results.values;
            notifyDataSetChanged();
            Log.v("Size", " : " + originalArrayList.size());
            // An empty result still refreshes the list to zero rows, and then a no-records toast
            // is shown using the context stored by the most recent holder.
            if (originalArrayList.size() == 0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

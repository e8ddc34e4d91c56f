/*
 * Shows a searchable list of inspection types. Each row has a name whose tap goes to
 * OnRecylerViewClickable and an optional checkbox whose clicks set the model's selection flag.
 * Selection lives only in those flags; this adapter keeps no ID list and makes no selection
 * callback. The caller's list is always the one shown: ValueFilter searches a private copy,
 * filterArrayList, then empties the caller's list and refills it with the matches.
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
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Collection;

public class GenericInspectionListAdapter extends RecyclerView.Adapter<GenericInspectionListAdapter.DataObjectHolder> implements Filterable {
    /**
     * Replaced by each holder's row context; publishResults uses it for the no-records toast.
     */
    private Context mContext;
    private ArrayList<InspectionTypesModel> originalArrayList, filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private ValueFilter valueFilter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Color string from globalTheme(), set in onCreateViewHolder; it stays null until the first
     * holder is created.
     */
    private String colorTheme;

    private boolean doShowCheckbox;

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View singleRowCardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // colorTheme must be set before the holder is built, because the DataObjectHolder
        // constructor parses it when the inflated checkbox starts checked.
        colorTheme =spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(singleRowCardView);
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every search on this adapter runs through the same
        // ValueFilter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Keeps the caller's list as originalArrayList, which filtering rewrites in place. Copies its
     * entries into filterArrayList as the full search snapshot; the copy shares the same model
     * objects.
     */
    public GenericInspectionListAdapter(Context context, ArrayList<InspectionTypesModel> arrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = context;
        originalArrayList = arrayList;
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(arrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(@NonNull final DataObjectHolder holder, final int position) {
        // position indexes the current contents of originalArrayList, which after a search holds
        // only the matches.
        holder.textViewWalkName.setText(originalArrayList.get(position).getTypeName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getTypeName(), originalArrayList.get(position).getTypeID());
            }
        });
        if(doShowCheckbox){
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        }
        else{
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // Restores the box from the model flag because holders are recycled; the click listener
        // does not fire for this programmatic change.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isTypeSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position)); // The click handler reads the model back from the tag.
        holder.checkBoxSelection.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // By the time onClick runs, the CheckBox has already toggled, so isChecked() gives
                // the new state.
                CheckBox cb = (CheckBox) v;
                InspectionTypesModel contact = (InspectionTypesModel) cb.getTag();
                // Bind sets no tint in this adapter, so the theme color reaches a box here on
                // click or in the holder constructor.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                // The new flag goes both to the tagged model and to the model at the captured
                // position, and it shows in the snapshot because both lists hold the same objects.
                contact.setTypeSelected(cb.isChecked());
                originalArrayList.get(position).setTypeSelected(cb.isChecked());

            }
        });
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(@NonNull View itemView) {
            super(itemView);

            // Overwrites the adapter's mContext with the row's context.
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);

            // Tints the box only if the layout inflates it checked.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }

        }
    }

    /**
     * Returns the caller's list object, whose contents are the current filter result rather than
     * every entry.
     */
    public ArrayList<InspectionTypesModel> getOriginalArrayList() {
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
            // A null or empty query returns the snapshot itself. Otherwise a name matches when it
            // contains the query, ignoring case by upper-casing both, so "audit" matches "Site
            // Audit".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<InspectionTypesModel> filterList = new ArrayList<>();
                // Each search scans the full snapshot, so narrowing a query does not build on the
                // previous result.
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getTypeName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        // Matches are the snapshot models themselves, so filtered rows keep their
                        // selection flags.
                        InspectionTypesModel model = filterArrayList.get(i);

                        filterList.add(model);
                    }
                }

                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // An empty query hands back the snapshot, and publishResults copies all its
                // entries back into the shown list.
                results.values = filterArrayList;
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clearing before the copy loses nothing, because results.values is never
            // originalArrayList; it is either a new match list or filterArrayList.
            originalArrayList.clear();
            originalArrayList.addAll((Collection<InspectionTypesModel>) results.values);
            notifyDataSetChanged();
            // The toast needs a context; with none, the empty list is shown without a message.
            if (originalArrayList.size() == 0 && mContext != null)
            {
                GlobalToast glt = new GlobalToast();
                glt.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

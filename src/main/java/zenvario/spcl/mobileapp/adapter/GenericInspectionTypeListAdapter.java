/*
 * Shows a searchable list of inspection types, where each row has a clickable name and an optional
 * checkbox tied to the model's selected flag. The adapter displays the caller's own list, and
 * searches run against a private copy taken at construction. ValueFilter matches names against
 * that copy off the UI thread, then clears and refills the displayed list in place on the UI
 * thread, so the caller's list changes with every search. onCreateViewHolder must set colorTheme
 * before it builds a holder, because the holder constructor may parse it for a tint.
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
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class GenericInspectionTypeListAdapter extends RecyclerView.Adapter<GenericInspectionTypeListAdapter.DataObjectHolder> implements Filterable {
    /**
     * Starts as the constructor's context, but every holder constructor replaces it with its item
     * view's context. publishResults uses it for the empty-result toast.
     */
    private Context mContext = null;
    /**
     * This is the very list passed to the constructor, not a copy. It backs binding and
     * getItemCount, and publishResults rewrites it, so the caller sees each search result.
     */
    private ArrayList<InspectionTypesModel> originalArrayList;
    /**
     * This is the search source: a separate copy filled once in the constructor and not written
     * anywhere else here, so clearing the displayed list never loses entries.
     */
    private ArrayList<InspectionTypesModel> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme colour string handed to Color.parseColor for checkbox tints. It stays null until the
     * first onCreateViewHolder call.
     */
    private String colorTheme;
    private ValueFilter valueFilter;
    private boolean doShowCheckbox;

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // colorTheme is assigned before the holder is constructed because the holder constructor
        // may read it. With the steps reversed, the first holder would see null.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Creates one ValueFilter on first use and returns that same instance afterwards, so
        // consecutive searches share it.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public GenericInspectionTypeListAdapter(Context mContext, ArrayList<InspectionTypesModel> arrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = arrayList;
        // The separate copy matters because publishResults clears originalArrayList. If both
        // fields held one list, an empty search would clear the source and then refill it from
        // itself, leaving nothing.
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(arrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {

        // A name click reports the position captured at bind time, together with that row's name
        // and type ID.
        holder.textViewWalkName.setText(originalArrayList.get(position).getTypeName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getTypeName(),originalArrayList.get(position).getTypeID());
            }
        });


        // Both branches set the visibility, so a recycled row never keeps the previous row's
        // setting.
        if(doShowCheckbox)
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else
            holder.checkBoxSelection.setVisibility(View.GONE);

        // The state is set while only a click listener is attached, and click listeners do not
        // fire on setChecked, so binding does not change any model's flag.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isTypeSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                CheckBox cb = (CheckBox) v;
                // Every click applies the theme tint, which covers boxes that were unchecked, and
                // therefore untinted, when their holder was created.
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                InspectionTypesModel inspectionTypesModel = (InspectionTypesModel) cb.getTag();

                // Both the tagged model and the list element at the captured position are updated.
                // They are the same object as long as the list has not changed since binding.
                inspectionTypesModel.setTypeSelected(cb.isChecked());
                originalArrayList.get(position).setTypeSelected(cb.isChecked());

            }
        });

    }

    /**
     * Returns the displayed list. After a non-empty search it holds only the matching entries.
     */
    public ArrayList<InspectionTypesModel> getInspectionList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after a search only matching rows are laid out.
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

            // Binding has not run yet, so the box shows the inflated layout's default state. Only
            // a box that starts checked is tinted here.
            if(checkBoxSelection.isChecked())
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }
    }


    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint restores everything; for example, clearing the search box
            // brings back every entry of the construction-time copy.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<InspectionTypesModel> filterList = new ArrayList<>();


                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Case-insensitive substring match, so "fire" matches "Fire Safety". Matches
                    // are the same model objects, so the selection state is shared with results.
                    if (filterArrayList.get(i).getTypeName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // The copy itself is passed on, not a new list. publishResults only reads from it,
                // so the source stays intact.
                results.values = filterArrayList;
            }
            return results;

        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The list is cleared in place rather than replaced, so the caller's list object and
            // getInspectionList both reflect the result.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<InspectionTypesModel>) results.values);
            // Every row is redrawn, since the result can differ from the previous list at any
            // position.
            notifyDataSetChanged();
            Log.v("Size", " : " + originalArrayList.size());
            // With no matches, the list is left empty and a toast reports that no records were
            // found.
            if(originalArrayList.size()==0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

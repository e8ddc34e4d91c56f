/*
 * Shows Details_Dropdown values as RecyclerView rows; each row has a checkbox that is shown or
 * hidden according to doShowCheckbox, and the list can be narrowed by a search. The constructor
 * stores the caller's list as both the displayed and the searchable list, without copying it.
 * ValueFilter builds its matches as new Details_Dropdown objects that hold only key and value.
 * publishResults makes that result the displayed list, which getHSTTypeList then returns. The
 * adapter writes no selection state back to the models.
 */
package zenvario.spcl.mobileapp.adapter.action;

import android.annotation.SuppressLint;
import android.content.Context;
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
import zenvario.spcl.mobileapp.fragments.action.modelclass.Details_Dropdown;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IssuePointStatusList;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class GenericUpdateListAdaptor extends RecyclerView.Adapter<GenericUpdateListAdaptor.DataObjectHolder> implements Filterable {
    private Context mContext;
    /**
     * The list on screen. After a non-empty search it holds the copies made by the filter instead
     * of the caller's objects.
     */
    private ArrayList<Details_Dropdown> originalArrayList;
    /**
     * The same object as the caller's list, not a copy, so changes the caller makes to that list
     * show up in later searches.
     */
    private ArrayList<Details_Dropdown> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ValueFilter valueFilter;
    private String colorTheme;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Overwrites mContext with the item view's context, which the toast uses later.
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);

        }
    }

    @NonNull
    @Override
    public GenericUpdateListAdaptor.DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Applies the font theme through a helper on the parent's context. No colour is read and
        // the holder does not tint the checkbox.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        return new GenericUpdateListAdaptor.DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GenericUpdateListAdaptor.DataObjectHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.textViewWalkName.setText((originalArrayList.get(position)).getValue());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The flag is fixed at construction, so every row gets the same visibility.
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        }

        else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        holder.checkBoxSelection.setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckBox checkBox = (CheckBox) v;
                        IssuePointStatusList status = (IssuePointStatusList) checkBox.getTag();


                    }
                });


    }

    public GenericUpdateListAdaptor(Context mContext, ArrayList<Details_Dropdown> originalArrayList,
                                   OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = originalArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new GenericUpdateListAdaptor.ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Returns the displayed list, so after a non-empty search this is the list of filtered copies,
     * not the list passed to the constructor.
     */
    public ArrayList<Details_Dropdown> getHSTTypeList() {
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
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Details_Dropdown> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Case-insensitive substring match on getValue; for example, "pend" matches
                    // "Pending".
                    if ((filterArrayList.get(i).getValue().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Each match is copied with only its key and value, so any other fields of
                        // the source entry are not carried into the result.
                        Details_Dropdown item = new Details_Dropdown();
                        item.setKey(filterArrayList.get(i).getKey());
                        item.setValue(filterArrayList.get(i).getValue());
                        filterList.add(item);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // An empty or null query returns the searchable list itself, which brings back the
                // caller's own objects.
                results.values = filterArrayList;
            }

            return results;
        }


        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Duplicates are not collapsed here; the result list is shown as it is.
            originalArrayList = (ArrayList<Details_Dropdown>) results.values;

            notifyDataSetChanged();
            // Logs the new row count at verbose level.
            Log.v("Size"," : "+originalArrayList.size());
            // The toast follows the refresh whenever the result is empty.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }

}

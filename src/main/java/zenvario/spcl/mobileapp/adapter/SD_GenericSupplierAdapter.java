/*
 * Lists suppliers by name in a RecyclerView, with optional selection checkboxes and a name filter.
 * The adapter displays the caller's list directly, and every filter pass empties it and refills it
 * from a snapshot copied at construction. Name taps send the position, supplier name and supplier
 * ID to the listener, and checkbox clicks set the selected flag on the bound model.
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
import zenvario.spcl.mobileapp.model.SD_Checklist_Supplier_Model;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

/**
 * Purpose - RecyclerView adapter to show list of suppliers and handle its filter
 */

public class SD_GenericSupplierAdapter extends RecyclerView.Adapter<SD_GenericSupplierAdapter.DataObjectHolder>
        implements Filterable  {
    private Context mContext;
    private ValueFilter valueFilter;
    /**
     * Full set of suppliers copied in the constructor; matches are always drawn from here, so rows
     * dropped from the displayed list return when the filter widens.
     */
    private ArrayList<SD_Checklist_Supplier_Model> filterArrayList;
    /**
     * The same object the caller passed in, so filtering changes the caller's list as well as the
     * display.
     */
    private ArrayList<SD_Checklist_Supplier_Model> originalArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Filled in onCreateViewHolder before each holder is built, because the holder constructor may
     * parse it with Color.parseColor.
     */
    private String colorTheme;

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();

        return new DataObjectHolder(view);
    }

    // Return the size of your itemsData (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }


    /**
     * Returns the filter, creating it on first use
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    public SD_GenericSupplierAdapter(Context mContext, ArrayList<SD_Checklist_Supplier_Model> originalArrayList,
                                     OnRecylerViewClickable mOnRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        filterArrayList = new ArrayList<>();
        // The copy is shallow: the snapshot and the displayed list share the same supplier model
        // objects.
        filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = mOnRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getSupplierName());
        // position is the one given to this bind; the name and ID are read from the displayed list
        // only when the tap happens.
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position,originalArrayList.get(position).
                        getSupplierName(),
                        originalArrayList.get(position).getSupplierID());
            }
        });

        // When doShowCheckbox is false the box is GONE, but its checked state and tag are still
        // bound below.
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // Resetting the checked state and the tag on every bind stops a recycled row from showing
        // another supplier's selection.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isSupplierSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection
                .setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        CheckBox cb = (CheckBox) v;
                        // The tint is reapplied on every click, whatever the new state, using the
                        // parsed theme color.
                        cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(
                                colorTheme)));
                        SD_Checklist_Supplier_Model contact = (SD_Checklist_Supplier_Model) cb
                                .getTag();

                        // Writes the flag to the tagged model and to the list entry at the bound
                        // position; while the list is unchanged these are the same object.
                        contact.setSupplierSelected(cb.isChecked());
                        originalArrayList.get(position)
                                .setSupplierSelected(cb.isChecked());

                    }
                });
    }

    public ArrayList<SD_Checklist_Supplier_Model> getProjectList() {
        return originalArrayList;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBoxSelection;
        TextView textViewWalkName;
        public DataObjectHolder(View itemView) {
            super(itemView);
            // Overwrites the adapter's shared mContext with this row's context, which
            // publishResults later uses for the empty-result toast.
            mContext=itemView.getContext();
            textViewWalkName=(TextView)itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection=(CheckBox)itemView.findViewById(R.id.checkbox_Selection);

            // The theme tint is set here only if the box starts checked; unchecked boxes get it on
            // their first click.
            if(checkBoxSelection.isChecked()){
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }


    /**
     * Filter Class
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Compares upper-cased text: constraint "tr" becomes "TR", which is found in "STEEL
            // TRADERS", so "Steel Traders" matches. A null or empty constraint returns the full
            // snapshot.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<SD_Checklist_Supplier_Model> filterList = new ArrayList<SD_Checklist_Supplier_Model>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if (filterArrayList.get(i).getSupplierName().toUpperCase()
                            .contains((constraint.toString().toUpperCase()))) {

                        // Matches are the snapshot's own models. Selection is carried over, and
                        // ticking a filtered row changes the snapshot too.
                        SD_Checklist_Supplier_Model model=filterArrayList.get(i);
                        model.setSupplierID(filterArrayList.get(i)
                                .getSupplierID());
                        model.setSupplierName(filterArrayList.get(i).getSupplierName());

                        filterList.add(model);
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
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Runs on the UI thread; clear then addAll copies references out of the result, so an
            // unfiltered result, which is the snapshot list itself, is not emptied by the clear.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<SD_Checklist_Supplier_Model>) results.values);

            notifyDataSetChanged();
            Log.v("Size", " : " + originalArrayList.size());
            // Any pass with zero matches, including one over an empty snapshot, shows the
            // no-records toast.
            if(originalArrayList.size()==0){
                new GlobalToast().showToastMessage(mContext,mContext.getResources().getString(R.string
                        .no_records_found));
            }
        }
    }

}

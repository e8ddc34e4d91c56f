/*
 * Lists materials by name in a RecyclerView, with optional selection checkboxes and a text filter.
 * The list passed to the constructor is the one displayed: each filter pass clears it and refills
 * it with matches taken from a snapshot copied at construction. Tapping a name sends the position,
 * name and ID to the listener, and ticking a box sets a selected flag on the model, which later
 * binds read back.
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
import zenvario.spcl.mobileapp.model.quality.checklist.QD_Material_Model;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

/**
 * Purpose - RecyclerView adapter to show list of materials and handle its filter
 */

public class SD_GenericMaterialAdapter extends RecyclerView.Adapter<SD_GenericMaterialAdapter.DataObjectHolder>
implements Filterable  {
    private Context mContext;
    private ValueFilter valueFilter;
    /**
     * Full set of materials taken in the constructor; every filter pass reads from it, so clearing
     * originalArrayList never loses rows.
     */
    private ArrayList<QD_Material_Model> filterArrayList;
    /**
     * The caller's own list, shown by the adapter and rewritten by publishResults, so the caller
     * also sees the filtered contents.
     */
    private ArrayList<QD_Material_Model> originalArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Set before the holder is created because the holder's constructor may parse this color.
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

    /**
     * addAll copies references, so the snapshot holds the same model objects the caller passed in.
     */
    public SD_GenericMaterialAdapter(Context mContext, ArrayList<QD_Material_Model> originalArrayList,
                                     OnRecylerViewClickable mOnRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = mOnRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getMaterialName());
        // position is fixed at bind time; the name and ID are read from the displayed list only
        // when the tap happens.
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position,originalArrayList.get(position).
                        getMaterialName(),
                        originalArrayList.get(position).getMaterialID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // The checked state and the tag are reset from the model on every bind, so a recycled
        // checkbox never keeps the previous row's tick.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isMaterialSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection
                .setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {
                        CheckBox cb = (CheckBox) v;
                        // Tints the box with the theme color on every click, whether it ends up
                        // checked or not.
                        cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                        QD_Material_Model contact = (QD_Material_Model) cb
                                .getTag();

                        // Both writes reach the same model while the list is unchanged since this
                        // bind, because the tag was set from the entry at this position.
                        contact.setMaterialSelected(cb.isChecked());
                        originalArrayList.get(position)
                                .setMaterialSelected(cb.isChecked());

                    }
                });
    }

    /**
     * Returns the live displayed list, so after filtering it holds only the matches, with their
     * selected flags.
     */
    public ArrayList<QD_Material_Model> getProjectList() {
        return originalArrayList;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBoxSelection;
        TextView textViewWalkName;
        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext=itemView.getContext();
            textViewWalkName=(TextView)itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection=(CheckBox)itemView.findViewById(R.id.checkbox_Selection);

            // The tint is applied here only when the box is already checked at inflation;
            // otherwise the first click applies it.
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
            // Matching is a case-insensitive substring test: "ce" becomes "CE", which "CEMENT"
            // contains, so "Cement" matches. A null or empty constraint returns the whole
            // snapshot.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<QD_Material_Model> filterList = new ArrayList<QD_Material_Model>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if (filterArrayList.get(i).getMaterialName().toUpperCase()
                            .contains((constraint.toString().toUpperCase()))) {

                        // Matches are the snapshot's own models, so checking a filtered row
                        // changes the snapshot entry as well.
                        QD_Material_Model model=filterArrayList.get(i);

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
            // Runs on the UI thread after performFiltering; addAll copies the result's entries, so
            // when the result is the snapshot itself, clearing the displayed list does not empty
            // it.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<QD_Material_Model>) results.values);

            notifyDataSetChanged();
            Log.v("Size", " : " + originalArrayList.size());
            // mContext here is the context stored by the last holder created, or the constructor's
            // if no holder has been created yet.
            if(originalArrayList.size()==0 && mContext!=null){
                new GlobalToast().showToastMessage(mContext,mContext.getResources().getString(R.string
                        .no_records_found));
            }
        }
    }

}

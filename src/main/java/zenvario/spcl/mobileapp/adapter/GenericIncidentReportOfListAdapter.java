/*
 * Shows a searchable list of report-of entries. Each row has a name that reports taps through
 * OnRecylerViewClickable and an optional checkbox that records selection on the model. Checkbox
 * clicks maintain below_status_selected, a list of the checked entries' IDs as strings, and hand
 * it with name to get_click_data. ValueFilter searches filterArrayList and points
 * originalArrayList at the result. Binding, clicks and the item count all read originalArrayList,
 * so positions index the list currently shown. Both list fields start as the same list object the
 * caller passed in.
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
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.ReportOfModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class GenericIncidentReportOfListAdapter extends  RecyclerView.Adapter<GenericIncidentReportOfListAdapter.DataObjectHolder> implements Filterable {
    private Context mContext = null;

    private ValueFilter valueFilter;
    private ArrayList<ReportOfModel> originalArrayList, filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * IDs of entries ticked through this adapter, kept as strings; the contains checks in the
     * click handler stop duplicates. It starts empty, so a box shown checked from its model flag
     * at bind time is not in it until clicked.
     */
    ArrayList<String> below_status_selected = new ArrayList();
    get_click_data get_click_data;
    /**
     * Passed back unchanged as the second argument of every getFunction call.
     */
    String name;

    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Color string from globalTheme(), set in onCreateViewHolder and parsed with Color.parseColor;
     * it stays null until the first holder is created.
     */
    private String colorTheme;

    /**
     * Stores the caller's list in both originalArrayList and filterArrayList, so they are one
     * object until a filter result replaces originalArrayList. Filtering never changes the
     * contents of either list, only which list originalArrayList refers to.
     */
    public GenericIncidentReportOfListAdapter(Context context, ArrayList<ReportOfModel> arrayList, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data, String name, boolean doShowCheckbox) {
        this.mContext = context;
        originalArrayList = arrayList;
        filterArrayList = arrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A new helper for each created row; it applies the font theme and supplies the theme
        // color.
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
            valueFilter = new GenericIncidentReportOfListAdapter.ValueFilter();
        }
        return valueFilter;
    }
    @Override
    public void onBindViewHolder(@NonNull final DataObjectHolder holder, final int position) {
        // position indexes originalArrayList, which after a search is the filtered list, so the
        // row text, its name tap and its checkbox all refer to the same model.
        holder.textViewWalkName.setText(originalArrayList.get(position).getReportOfName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getReportOfName(),originalArrayList.get(position).getReportOfID());
            }
        });
        if(doShowCheckbox){
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        }
        else{
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // Restores the box from the model flag because holders are recycled. Since the handler is
        // an OnClickListener and not a change listener, this setChecked call does not trigger it.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isTypeSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position)); // The click handler reads the model back from the tag.
        holder.checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        holder.checkBoxSelection.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // By the time onClick runs, the CheckBox has already toggled, so isChecked() gives
                // the new state.
                CheckBox cb = (CheckBox) v;
                ReportOfModel contact = (ReportOfModel) cb.getTag();
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                // The new flag goes both to the tagged model and to the model at the captured
                // position. The full list holds the same model objects, so the flag is still there
                // when a search is cleared.
                contact.setTypeSelected(cb.isChecked());
                originalArrayList.get(position).setTypeSelected(cb.isChecked());

                // Membership follows the checked state.
                // Ticking ID 7 adds "7", and unticking it removes it.
                if (cb.isChecked() && !below_status_selected.contains(String.valueOf(originalArrayList.get(position).getReportOfID()))) {
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getReportOfID()));
                }else if(!cb.isChecked() && below_status_selected.contains(String.valueOf(originalArrayList.get(position).getReportOfID()))){
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getReportOfID()));
                }
                // Passes the adapter's own list object rather than a copy, together with name,
                // after every click.
                get_click_data.getFunction(below_status_selected,name);
            }
        });
    }

    /**
     * Returns the list currently shown, which during a search is the filtered subset, not the
     * caller's full list.
     */
    public ArrayList<ReportOfModel> getIncidentTypeList(){
        return originalArrayList;
    }
    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(@NonNull View itemView) {
            super(itemView);

            // Overwrites the adapter's mContext with the row's context; publishResults uses
            // mContext for the no-records toast.
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);

            // Tints the box here only if the layout inflates it checked; onBindViewHolder tints
            // every bound box anyway.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }


        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the full list itself. Otherwise a name matches when it
            // contains the query, ignoring case by upper-casing both, so "fir" matches "Fire
            // Hazard".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ReportOfModel> filterList = new ArrayList<>();
                // Each search scans filterArrayList, the full list, so narrowing a query does not
                // build on the previous result.
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getReportOfName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        // Matches are the same models, so filtered rows keep their checked state
                        // and ticks made on them stay after the search is cleared.
                        ReportOfModel model = filterArrayList.get(i);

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
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the reference instead of clearing the list, so filterArrayList keeps every
            // entry. An empty query makes the two fields the same object again.
            originalArrayList = (ArrayList<ReportOfModel>) results.values;
            notifyDataSetChanged();
            Log.v("Size", " : " + originalArrayList.size());
            // An empty result still notifies the adapter, which clears the rows, and then shows
            // the no-records toast through mContext.
            if (originalArrayList.size() == 0)
            {
                GlobalToast glt = new GlobalToast();
                glt.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

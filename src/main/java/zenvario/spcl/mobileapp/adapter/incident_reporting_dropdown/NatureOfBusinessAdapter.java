/*
 * Shows nature-of-business choices in a RecyclerView with an optional checkbox per row and a name
 * filter. The caller's list is the displayed one and is refilled in place by filtering, while a
 * snapshot copied in the constructor is what the filter searches. Matches are published as new
 * objects copied from the snapshot, so a tick is written to the shown row and then to the snapshot
 * entry with the same ID. A tap on a name reports position, name and ID to OnRecylerViewClickable,
 * and getNatureOfBusinessList returns the displayed list.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown;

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

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.NatureOfBusinessDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class NatureOfBusinessAdapter extends RecyclerView.Adapter<NatureOfBusinessAdapter.DataObjectHolder> implements Filterable{

    private Context mContext = null;
    /**
     * The caller's list itself, shown on screen and cleared and refilled by each filter result.
     */
    private ArrayList<NatureOfBusinessDetails> originalArrayList;
    /**
     * Snapshot of the starting items; never cleared, so clearing the text brings back every item
     * with its latest selection.
     */
    private ArrayList<NatureOfBusinessDetails> filterArrayList;
    private boolean doShowCheckbox;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewFunctionName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);

            // The holder overwrites the adapter's context with its view's context, which the
            // no-records toast then uses.
            mContext = itemView.getContext();

            textViewFunctionName = (TextView) itemView.findViewById(R.id.textView_Function_Name_Value);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // colorTheme is set in onCreateViewHolder before this constructor runs, so the tint
            // has a value to parse.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.function_list_item_layout, parent, false);
        // Read before the holder is built, because the holder's constructor may use it.
        colorTheme = spcl_universalFunctions.globalTheme();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public Filter getFilter() {
        // One filter is created on first request and reused after.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();        }
        return valueFilter;
    }
    private ValueFilter valueFilter;
    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<NatureOfBusinessDetails> filterList = new ArrayList<NatureOfBusinessDetails>();
                // Searches the snapshot, so each search runs over every item and not only the rows
                // left by the last one.
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Case-insensitive substring test: text "ab" becomes "AB" and matches a name
                    // "XABY".
                    if (filterArrayList.get(i).getNatureOfBusinessName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        // Each match becomes a new object with the same ID, name and selection, so
                        // ticks on filtered rows do not reach the snapshot by themselves; the
                        // checkbox listener writes them back by ID.
                        NatureOfBusinessDetails mStyles = new NatureOfBusinessDetails();
                        mStyles.setNatureOfBusinessID(filterArrayList.get(i).getNatureOfBusinessID());
                        mStyles.setNatureOfBusinessName(filterArrayList.get(i).getNatureOfBusinessName());
                        mStyles.setNatureOfBusinessSelected(filterArrayList.get(i).isNatureOfBusinessSelected());
                        filterList.add(mStyles);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // Empty text returns the snapshot itself, whose objects and flags then fill the
                // shown list again.
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;

        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // The shown list is refilled in place so the caller's reference keeps pointing at what
            // is displayed.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<NatureOfBusinessDetails>) results.values);
            notifyDataSetChanged();
            // An empty result triggers the no-records toast when a context is known.
            if(originalArrayList.size()==0){
                if (mContext != null) {
                    new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                }
            }

        }
    }

    public NatureOfBusinessAdapter(Context context, ArrayList<NatureOfBusinessDetails> functionList,
                                   OnRecylerViewClickable recylerViewClickable, boolean showCheckbox) {
        mContext = context;
        // The given list is kept, not copied, while the snapshot below copies only its references.
        originalArrayList = functionList;
        filterArrayList = new ArrayList<NatureOfBusinessDetails>();
        filterArrayList.addAll(functionList);
        onRecylerViewClickable = recylerViewClickable;
        doShowCheckbox = showCheckbox;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        holder.textViewFunctionName.setText(originalArrayList.get(position).getNatureOfBusinessName());
        holder.textViewFunctionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported position is the row's index in the shown (possibly filtered) list,
                // captured at bind time.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getNatureOfBusinessName(), originalArrayList.get(position).getNatureOfBusinessID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // The checkbox is set from the model on every bind, so a recycled holder shows this row's
        // state.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isNatureOfBusinessSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox action = (CheckBox) v;
                // Tints the box with the theme colour once it is clicked.
                action.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                NatureOfBusinessDetails nature_of_business_Details = (NatureOfBusinessDetails) action.getTag();
                nature_of_business_Details.setNatureOfBusinessSelected(action.isChecked());
                // Also sets the flag on the shown row at the bound position, which normally is the
                // tagged object.
                originalArrayList.get(position).setNatureOfBusinessSelected(action.isChecked());
                // Selection is written through the tag, the shown list and the snapshot. The
                // snapshot entry is found by ID, since under a filter positions differ.
                for (NatureOfBusinessDetails item : filterArrayList) {
                    // IDs are compared as strings via String.valueOf, so the test works whatever
                    // type the ID has, and two null IDs both become "null" and match.
                    if (String.valueOf(item.getNatureOfBusinessID()).equals(String.valueOf(nature_of_business_Details.getNatureOfBusinessID()))) {
                        item.setNatureOfBusinessSelected(action.isChecked());
                    }
                }
            }
        });
    }

    /**
     * Returns the shown list; while a filter is active it holds the copied matches, not the
     * snapshot objects.
     */
    public ArrayList<NatureOfBusinessDetails> getNatureOfBusinessList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        // Count follows the shown list, so it changes with each filter result.
        return originalArrayList.size();
    }


}

/*
 * Shows a checkable, searchable list of items, each labelled by its value. The constructor keeps
 * the caller's list for display and makes a separate copy as the source for searches. The filter
 * from getFilter matches against that copy, swaps the displayed list for the result and drops
 * duplicate keys. Tapping a label reports the row to the click listener. Ticking or unticking a
 * box stores the item's check flag and passes its numeric key to checkBoxInterface.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown.editIncidentAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident.CheckBoxInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DangarousOccuranceAdapter extends RecyclerView.Adapter<DangarousOccuranceAdapter.DataObjectHolder> implements Filterable {

    private Context mContext = null;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ArrayList<Issue_Search_Model_Project> originalArrayList, filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private ValueFilter valueFilter;
    private boolean doShowCheckbox;
    CheckBoxInterface checkBoxInterface;
    String name;
    boolean isSubmitted;
    ArrayList<String> below_status_selected = new ArrayList<>();

    private String colorTheme;

    private ArrayList<String> keyList = new ArrayList<>();

    public DangarousOccuranceAdapter(Context mContext, ArrayList<Issue_Search_Model_Project> originalArrayList,
                                     OnRecylerViewClickable onRecylerViewClickable, String name, boolean doShowCheckbox,
                                     ArrayList<String> keyList, CheckBoxInterface checkBoxInterface, boolean isSubmitted) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        // This is a separate list object, so replacing or clearing the displayed list in
        // publishResults leaves the search source intact; the items inside are shared, so check
        // flags set on shown rows also appear here.
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;
        this.keyList = keyList;
        this.checkBoxInterface = checkBoxInterface;
        this.isSubmitted = isSubmitted;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // colorTheme must be assigned before the holder is built, because the DataObjectHolder
        // constructor tints the checkbox with it through Color.parseColor.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }


    @Override
    public void onBindViewHolder(final DataObjectHolder holder,
                                 final int position) {


        // Once submitted, the checkbox is disabled so the shown selections cannot be changed.
        if (isSubmitted) {
            holder.checkBoxSelection.setEnabled(false);
        }
        // Rows read from originalArrayList, which holds the filtered result after a search, so
        // positions index that list.
        holder.textViewWalkName.setText(originalArrayList.get(position).getValue());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getValue(), originalArrayList.get(position).getValue());
            }
        });
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // The old listener is removed first: a recycled holder still carries the listener bound to
        // its previous position, and setChecked below would otherwise fire it and change that
        // other item's flag.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isCheck());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Both branches store the new state on the item and pass only the item's key to
                // checkBoxInterface; the key must be an integer string such as "12", or
                // Integer.parseInt throws NumberFormatException.
                if (isChecked) {
                    originalArrayList.get(position).setCheck(true);
                    checkBoxInterface.checkId(Integer.parseInt(originalArrayList.get(position).getKey()));
                } else {
                    originalArrayList.get(position).setCheck(false);
                    checkBoxInterface.checkId(Integer.parseInt(originalArrayList.get(position).getKey()));
                }
            }
        });
    }

    /**
     * Returns the displayed list itself, with each item's current check flag.
     */
    public ArrayList<Issue_Search_Model_Project> getOriginalArrayList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the item view's context, which publishResults
            // later uses for its no-records toast.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint yields the whole snapshot; otherwise items whose value
            // contains the constraint, ignoring case, are kept in snapshot order, e.g. "fire"
            // matches "Fire Exit" and "BONFIRE".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Issue_Search_Model_Project> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getValue().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // The snapshot list itself is returned, not a copy, so after an empty search the
                // displayed list and filterArrayList are one object.
                results.values = filterArrayList;
            }
            return results;

        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // The cast holds because performFiltering always stores an ArrayList of items in
            // values.
            originalArrayList = (ArrayList<Issue_Search_Model_Project>) results.values;


            // Rebuilding through a LinkedHashMap keyed by getKey removes duplicate keys but keeps
            // first-seen order; a later duplicate replaces the earlier item in its slot, so keys
            // 3, 5, 3 become 3, 5, holding the second 3's item.
            Map<String, Issue_Search_Model_Project> orderedMap = new LinkedHashMap<>();
            for (Issue_Search_Model_Project veggie : originalArrayList) {
                orderedMap.put(veggie.getKey(), veggie);
            }
            originalArrayList.clear();
            originalArrayList.addAll(orderedMap.values());
            notifyDataSetChanged();
            // An empty result still refreshes the list to blank before the no-records toast is
            // shown.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }

}

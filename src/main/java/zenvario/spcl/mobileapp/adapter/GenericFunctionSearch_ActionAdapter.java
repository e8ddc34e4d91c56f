/*
 * Shows key/value search options in RecyclerView rows with an optional checkbox, filters them by a
 * case-insensitive match on the value text, and keeps a running list of the keys of checked items.
 * That key list is brought in line with each model as rows are bound and toggled as boxes change.
 * After every bind and every change, the whole list goes to get_click_data together with the name
 * supplied at construction. A copy of the starting options is what each search scans. Publishing a
 * result makes the result list the displayed list and drops duplicate keys from it, and tapping a
 * value reports the row to the click listener.
 */
package zenvario.spcl.mobileapp.adapter;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenericFunctionSearch_ActionAdapter extends RecyclerView.Adapter<GenericFunctionSearch_ActionAdapter.DataObjectHolder> implements Filterable {
    /**
     * Starts as the caller's list, but each publish reassigns it to the result list, so after the
     * first search it no longer refers to the caller's object.
     */
    private ArrayList<Issue_Search_Model_Project> originalArrayList;
    /**
     * Copy of the starting options scanned by every search. An empty query publishes this object
     * itself, so that publish also de-duplicates it in place.
     */
    private ArrayList<Issue_Search_Model_Project> filterArrayList;
    private Context mContext = null;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Receives the selected-keys list and the name after every bind and every checkbox change.
     */
    get_click_data get_click_data;
    private boolean doShowCheckbox;
/**
 * String forms of the keys of checked models; a key 7 is stored as "7". One list is shared by all
 * rows and passed by reference to get_click_data.
 */
ArrayList<String> below_status_selected=new ArrayList<>();
    /**
     * Passed back unchanged with each selected-keys report.
     */
    String name;

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Assigned before the holder is built because the holder constructor always parses this
        // value for the checkbox tint.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(itemLayoutView);
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(@NonNull View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            // Every checkbox is tinted as soon as its holder is created, whether or not it is
            // checked.
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }
    }

    public GenericFunctionSearch_ActionAdapter(Context mContext, ArrayList<Issue_Search_Model_Project> originalArrayList, OnRecylerViewClickable onRecylerViewClickable,
                                               get_click_data get_click_data, String name, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getValue());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getValue(), originalArrayList.get(position).getKey());
            }
        });

        if (doShowCheckbox)
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        else
            holder.checkBoxSelection.setVisibility(View.GONE);

        // Removing the old listener first matters because a recycled holder still carries the
        // previous row's listener. Without this, setChecked would fire it and toggle that row's
        // model and key.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);

        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isCheck());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));



        // Brings the shared key list in line with this model: a checked model's key is added once
        // and an unchecked one's is removed. The resulting list is reported even when nothing
        // changed.
        if (originalArrayList.get(position).isCheck())
        {
            if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getKey())))
                below_status_selected.add(String.valueOf(originalArrayList.get(position).getKey()));
        } else
        {
            below_status_selected.remove(String.valueOf(originalArrayList.get(position).getKey()));
        }
        get_click_data.getFunction(below_status_selected,name);

        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tag holds the row's model, so the new state is written onto that object,
                // which the search copy also holds.
                CheckBox checkbox = (CheckBox) buttonView;
                Issue_Search_Model_Project contact = (Issue_Search_Model_Project) checkbox.getTag();
                contact.setCheck(checkbox.isChecked());
                originalArrayList.get(position).setCheck(contact.isCheck());


                // The key list is toggled by presence rather than by isChecked: a key already
                // present is removed and an absent one is added, so each change flips membership
                // once.
                if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getKey()))) {
                    // item does not present in the array , new selection
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getKey()));
                } else {

                    if (below_status_selected.contains(String.valueOf(originalArrayList.get(position).getKey()))) {


                        // Called with a String, remove deletes the first equal entry; the contains
                        // check before adding keeps at most one copy of each key.
                        below_status_selected.remove(String.valueOf(originalArrayList.get(position).getKey()));
                        //item already selected previously, Need to remove from selection  array


                    }
                }

                // The same list object is passed on every call, reflecting the toggle just made.
                get_click_data.getFunction(below_status_selected,name);
            }
        });
    }


    /**
     * Returns whatever list is currently displayed, which after a search is the published result
     * list.
     */
    public ArrayList<Issue_Search_Model_Project> getProjectList() {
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
            // A null or empty query publishes the copy itself. Otherwise rows whose upper-cased
            // value contains the upper-cased query are collected, so "open" matches "Reopened".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Issue_Search_Model_Project> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getValue().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterArrayList.get(i));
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
            // From here the displayed list is the result object, so the clear and refill below act
            // on that result, which for an empty query is the search copy.
            originalArrayList = (ArrayList<Issue_Search_Model_Project>) results.values;

            // Drop entries with duplicate keys, keeping the first-seen order
            Map<Object, Issue_Search_Model_Project> map = new LinkedHashMap<>();


            // put replaces the stored object for a repeated key but keeps the key's first
            // position, so keys 1, 2, 1 on items A, B, C give C then B.
            for (Issue_Search_Model_Project other : originalArrayList) {
                map.put(other.getKey(), other);
            }


            // The map already holds every kept item, so clearing the list before copying them back
            // loses nothing.
            originalArrayList.clear();
            originalArrayList.addAll(map.values());

            // Rows are redrawn from the de-duplicated list, so positions bound afterwards index
            // it.
            notifyDataSetChanged();

            // When no rows remain, a no-records toast is shown if a context is held.
            if (originalArrayList.size() == 0) {
                if (mContext != null) {
                    GlobalToast globalToast = new GlobalToast();
                    globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                }
            }
        }
    }

}

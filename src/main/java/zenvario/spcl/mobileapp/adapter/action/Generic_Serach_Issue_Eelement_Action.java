/*
 * Shows a searchable list of issue search entries in a RecyclerView, each row with a name and an
 * optional checkbox tinted in the app's theme colour. The constructor keeps the caller's list for
 * display and a separate snapshot copy that the filter searches. A tap on the name goes to the
 * OnRecylerViewClickable callback. Checkbox state lives on each model. The keys of the checked
 * rows are gathered in a string list, and that list is sent with the adapter's name to
 * get_click_data on every bind and every toggle. Filtering swaps the displayed list for a result
 * with duplicate keys removed.
 */
package zenvario.spcl.mobileapp.adapter.action;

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
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Generic_Serach_Issue_Eelement_Action extends RecyclerView.Adapter<Generic_Serach_Issue_Eelement_Action.DataObjectHolder> implements Filterable {
    private Context mContext = null;
    private ArrayList<Issue_Search_Model_Project> originalArrayList;
    /**
     * Snapshot taken at construction that every search runs against, so narrowing a search and
     * then widening it again can bring back rows the displayed list no longer holds.
     */
    private ArrayList<Issue_Search_Model_Project> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private ValueFilter valueFilter;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    String name;
    /**
     * Keys of the checked rows, stored as strings; this same list object is handed to
     * get_click_data each time it may have changed.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    get_click_data get_click_data;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            // Reads colorTheme, so onCreateViewHolder must assign it before it builds the holder;
            // if it is still null, Color.parseColor fails.
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Must stay ahead of the holder creation on the next line, because the holder constructor
        // parses colorTheme for the checkbox tint.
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

    public Generic_Serach_Issue_Eelement_Action(Context mContext, ArrayList<Issue_Search_Model_Project> originalArrayList, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data, String name, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<Issue_Search_Model_Project>();
        // Copies the elements, so the snapshot keeps the original rows even after publishResults
        // empties and refills the displayed list.
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        // originalArrayList is the list currently on screen, and after a filter it points to the
        // filtered result, so position indexes the filtered rows.
        holder.textViewWalkName.setText(originalArrayList.get(position).getValue());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's value is passed as both the second and the third argument.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getValue(), originalArrayList.get(position).getValue());
            }
        });
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // Detaches the old listener before setChecked, so setting the state on a recycled row does
        // not run the toggle logic of the row it last showed.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isCheck());
        // The tag carries the model, so the listener updates the object bound here and not one
        // captured from an earlier bind.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        if (originalArrayList.get(position).isCheck()) {
            // Rebinding a checked row must not add its key a second time
            if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getKey()))) {
                below_status_selected.add(String.valueOf(originalArrayList.get(position).getKey()));
            }
        } else {
            below_status_selected.remove(String.valueOf(originalArrayList.get(position).getKey()));
        }
        // Reports the whole selection on every bind, including for rows that did not change.
        get_click_data.getFunction(below_status_selected, name);

        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox cb = (CheckBox) buttonView;
                Issue_Search_Model_Project contact = (Issue_Search_Model_Project) cb.getTag();
                contact.setCheck(cb.isChecked());
                originalArrayList.get(position).setCheck(contact.isCheck());
                // Toggles the key by whether it is already in the list, not by isChecked: a key
                // that is absent is added and a key that is present is removed.
                if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getKey()))) {
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getKey()));
                } else if (below_status_selected.contains(String.valueOf(originalArrayList.get(position).getKey()))) {
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getKey()));
                }
                get_click_data.getFunction(below_status_selected, name);
            }
        });
    }

    public ArrayList<Issue_Search_Model_Project> getOriginalArrayList() {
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
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Issue_Search_Model_Project> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // Case-insensitive substring match on the value; for example "pum" matches
                    // "Pump A" because both sides are upper-cased first.
                    if (filterArrayList.get(i).getValue().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // With no search text, the snapshot list object itself is returned rather than a
                // copy, so publishResults then clears and refills that same list.
                results.values = filterArrayList;
            }
            return results;
        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            originalArrayList = (ArrayList<Issue_Search_Model_Project>) results.values;
            // Removes duplicate keys. LinkedHashMap keeps each key in the place it first appeared,
            // but a later duplicate replaces the stored object; for keys A, B, A the result is A,
            // B, where A is the third element.
            Map<String, Issue_Search_Model_Project> hmap = new LinkedHashMap<String, Issue_Search_Model_Project>();
            for (Issue_Search_Model_Project user : originalArrayList) {
                hmap.put(user.getKey(), user);
            }
            originalArrayList.clear();
            originalArrayList.addAll(hmap.values());
            notifyDataSetChanged();
            // An empty result gives a "no records" toast, and the list is still redrawn empty.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

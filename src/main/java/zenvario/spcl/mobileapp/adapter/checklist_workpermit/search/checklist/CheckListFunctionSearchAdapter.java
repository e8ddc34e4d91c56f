/*
 * Shows a searchable single-choice list of Issue_Search_Model_Project items as radio buttons.
 * Until the user taps a row, each radio mirrors the item's isCheck(). The first tap switches the
 * adapter to key-based selection, reports the tapped key to get_click_data under the adapter's
 * name, and rebinds every row. Searches scan the copy in filterArrayList, replace the bound list
 * with the matches, drop repeated keys and toast when nothing matches.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.search.checklist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CheckListFunctionSearchAdapter extends RecyclerView.Adapter<CheckListFunctionSearchAdapter.DataObjectHolder> implements Filterable {
    private OnRecylerViewClickable onRecylerViewClickable;

    /**
     * originalArrayList is the caller's list until the first search, then the filter's result.
     * filterArrayList is copied once in the constructor, so later additions to the caller's list
     * are not searched.
     */
    private ArrayList<Issue_Search_Model_Project> originalArrayList, filterArrayList;
    private Context mContext = null;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ValueFilter valueFilter;
    private String colorTheme;
    private boolean doShowCheckbox;

    get_click_data get_click_data;
    String name;
    ArrayList<String> below_status_selected = new ArrayList<>();
    /**
     * selectedValue holds the last tapped key, and isSelectedValue records whether any tap has
     * happened. Together they override isCheck() in onBindViewHolder.
     */
    private String selectedValue = "";
    private boolean isSelectedValue = false;

    public CheckListFunctionSearchAdapter(Context context, ArrayList<Issue_Search_Model_Project> items, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data, String name, boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = items;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(this.originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;
    }

    public DataObjectHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        this.spcl_universalFunctions.fontTheme();
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.checklistworkpermit_function_radio_item, viewGroup, false);
        // Must run before the holder is built, because the holder's constructor parses colorTheme
        // for the radio tint.
        this.colorTheme = this.spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(inflate);
    }

    /**
     * One ValueFilter is created lazily and reused for every search.
     */
    public Filter getFilter() {
        if (this.valueFilter == null) {
            this.valueFilter = new ValueFilter();
        }
        return this.valueFilter;
    }

    public void onBindViewHolder(DataObjectHolder dataObjectHolder, final int i) {
        dataObjectHolder.radio_Selection.setVisibility(View.VISIBLE);
        // The radio is always made visible here. The checked state comes from isCheck until a row
        // is clicked, and after that from the clicked key.
        dataObjectHolder.radio_Selection.setChecked(this.isSelectedValue ? TextUtils.equals(this.originalArrayList.get(i).getKey(), this.selectedValue) : this.originalArrayList.get(i).isCheck());
        dataObjectHolder.radio_Selection.setText(this.originalArrayList.get(i).getValue());
        // Selection follows the key, not the position, so it survives searches. For example, with
        // keys a, b and c, tapping b sets selectedValue to "b", and after the rebind only b is
        // checked, even if a had isCheck() true.
        dataObjectHolder.radio_Selection.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CheckListFunctionSearchAdapter.this.isSelectedValue = true;
                CheckListFunctionSearchAdapter adapter = CheckListFunctionSearchAdapter.this;
                adapter.selectedValue = adapter.originalArrayList.get(i).getKey();
                CheckListFunctionSearchAdapter.this.below_status_selected.clear();
                CheckListFunctionSearchAdapter.this.below_status_selected.add(CheckListFunctionSearchAdapter.this.selectedValue);
                adapter.get_click_data.getFunction(adapter.below_status_selected, adapter.name);
                // Rebinding every row is what unchecks the previously chosen radio. Each row's
                // radio sits in its own item view, so without this the old row would stay checked
                // beside the new one.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the live bound list, which after a search is the filtered subset.
     */
    public ArrayList<Issue_Search_Model_Project> getOriginalArrayList() {
        return this.originalArrayList;
    }

    public int getItemCount() {
        return this.originalArrayList.size();
    }

    /**
     * Overwrites the adapter's mContext with this row's context, which the no-records toast then
     * uses.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private RadioButton radio_Selection;

        public DataObjectHolder(View view) {
            super(view);
            CheckListFunctionSearchAdapter.this.mContext = this.itemView.getContext();
            this.radio_Selection = (RadioButton) view.findViewById(R.id.radio_Selection);
            this.radio_Selection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(CheckListFunctionSearchAdapter.this.colorTheme)));
        }
    }

    private class ValueFilter extends Filter {

        private ValueFilter() {
        }

        /**
         * A null or empty query hands back filterArrayList itself. Any other query keeps items
         * whose upper-cased value contains the upper-cased query, so "pipe" matches "Pipeline" and
         * "PIPE".
         */
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            if (charSequence == null || charSequence.length() <= 0) {
                filterResults.count = CheckListFunctionSearchAdapter.this.filterArrayList.size();
                filterResults.values = CheckListFunctionSearchAdapter.this.filterArrayList;
            } else {
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < CheckListFunctionSearchAdapter.this.filterArrayList.size(); i++) {
                    if (((Issue_Search_Model_Project) CheckListFunctionSearchAdapter.this.filterArrayList.get(i)).getValue().toUpperCase().contains(charSequence.toString().toUpperCase())) {
                        arrayList.add((Issue_Search_Model_Project) CheckListFunctionSearchAdapter.this.filterArrayList.get(i));
                    }
                }
                filterResults.count = arrayList.size();
                filterResults.values = arrayList;
            }
            return filterResults;
        }

        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // With an empty query the result is filterArrayList, so the bound list and the search
            // source become one object and the clean-up below edits both.
            CheckListFunctionSearchAdapter.this.originalArrayList = (ArrayList) filterResults.values;
            // Remove duplicate keys while keeping the original order
            Map linkedHashMap = new LinkedHashMap();
            Iterator it = CheckListFunctionSearchAdapter.this.originalArrayList.iterator();
            while (it.hasNext()) {
                Issue_Search_Model_Project project = (Issue_Search_Model_Project) it.next();
                // getKey() is the map key as is. A repeated key keeps its first position but ends
                // up holding the later item, e.g. keys x, y, x with items P, Q, R give [R, Q].
                linkedHashMap.put(project.getKey(), project);
            }
            // The map keeps the items reachable across the clear, and the same list object is
            // refilled in first-seen key order.
            CheckListFunctionSearchAdapter.this.originalArrayList.clear();
            CheckListFunctionSearchAdapter.this.originalArrayList.addAll(linkedHashMap.values());
            CheckListFunctionSearchAdapter.this.notifyDataSetChanged();
            // mContext here is the last created row's context, or the constructor's if no row was
            // created yet.
            if (CheckListFunctionSearchAdapter.this.originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(CheckListFunctionSearchAdapter.this.mContext, CheckListFunctionSearchAdapter.this.mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

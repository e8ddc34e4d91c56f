/*
 * Shows a searchable multi-choice list of Issue_Search_Model_Project items, each row a name with a
 * checkbox shown only when doShowCheckbox is true. below_status_selected collects the keys of
 * checked items. Binding adds every checked item it meets, and each checkbox change toggles its
 * key and sends the whole list with the adapter's name to get_click_data. The checked flag is
 * written back to the item, so it survives recycling and searches. Searches scan the
 * constructor-time copy in filterArrayList, drop repeated keys and toast when nothing is left.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.search.checklist;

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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CheckListVerticalSearchAdapter extends RecyclerView.Adapter<CheckListVerticalSearchAdapter.DataObjectHolder> implements Filterable {
    private OnRecylerViewClickable onRecylerViewClickable;

    /**
     * originalArrayList is what rows bind from and getItemCount counts. filterArrayList is copied
     * once in the constructor and is the only list searches read.
     */
    private ArrayList<Issue_Search_Model_Project> originalArrayList, filterArrayList;
    private Context mContext = null;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ValueFilter valueFilter;
    private String colorTheme;
    private boolean doShowCheckbox;

    get_click_data get_click_data;
    String name;
    /**
     * Holds keys as strings, each at most once. It is never cleared, so keys of checked items
     * hidden by a search stay in it and are still reported.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();

    public CheckListVerticalSearchAdapter(Context context, ArrayList<Issue_Search_Model_Project> items, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data, String name, boolean doShowCheckbox) {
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
        // The card layout holds the name text and the checkbox. colorTheme below must be set
        // before the holder's constructor parses it to tint the checkbox.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, viewGroup, false);
        this.colorTheme = this.spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(inflate);
    }

    public Filter getFilter() {
        if (this.valueFilter == null) {
            this.valueFilter = new ValueFilter();
        }
        return this.valueFilter;
    }

    public void onBindViewHolder(final DataObjectHolder dataObjectHolder, final int i) {
        dataObjectHolder.textViewWalkName.setText(this.originalArrayList.get(i).getValue());
        // When hidden, the checkbox still has its state and listener set below; only the user can
        // no longer toggle it.
        if (CheckListVerticalSearchAdapter.this.doShowCheckbox) {
            dataObjectHolder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            dataObjectHolder.checkBoxSelection.setVisibility(View.GONE);
        }
        // A recycled holder still carries the previous row's listener. Removing it first stops the
        // setChecked on the next line from firing that listener, which would toggle and report a
        // key the user never touched.
        dataObjectHolder.checkBoxSelection.setOnCheckedChangeListener(null);
        dataObjectHolder.checkBoxSelection.setChecked(this.originalArrayList.get(i).isCheck());
        // The tag carries the bound item, so the listener edits the item that was bound even if
        // position i now points elsewhere.
        dataObjectHolder.checkBoxSelection.setTag(this.originalArrayList.get(i));
        // Seeds the selection from items that arrive already checked. Only rows that are actually
        // bound are seen, so a pre-checked item never scrolled into view is not in the list yet.
        // The contains test keeps each key once.
        if (dataObjectHolder.checkBoxSelection.isChecked() && !this.below_status_selected.contains(String.valueOf(this.originalArrayList.get(i).getKey()))) {
            this.below_status_selected.add(String.valueOf(this.originalArrayList.get(i).getKey()));
        }
        // The key is toggled by membership, not by the new checked state. Starting from an empty
        // selection, checking 7 gives [7], checking 9 gives [7, 9], and unchecking 7 gives [9].
        // The full list is sent after every change.
        dataObjectHolder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                CheckBox box = (CheckBox) compoundButton;
                Issue_Search_Model_Project loadObjectData = (Issue_Search_Model_Project) box.getTag();
                loadObjectData.setCheck(box.isChecked());
                ((Issue_Search_Model_Project) CheckListVerticalSearchAdapter.this.originalArrayList.get(i)).setCheck(loadObjectData.isCheck());
                if (!CheckListVerticalSearchAdapter.this.below_status_selected.contains(String.valueOf(((Issue_Search_Model_Project) CheckListVerticalSearchAdapter.this.originalArrayList.get(i)).getKey()))) {
                    CheckListVerticalSearchAdapter.this.below_status_selected.add(String.valueOf(((Issue_Search_Model_Project) CheckListVerticalSearchAdapter.this.originalArrayList.get(i)).getKey()));
                } else if (CheckListVerticalSearchAdapter.this.below_status_selected.contains(String.valueOf(((Issue_Search_Model_Project) CheckListVerticalSearchAdapter.this.originalArrayList.get(i)).getKey()))) {
                    CheckListVerticalSearchAdapter.this.below_status_selected.remove(String.valueOf(((Issue_Search_Model_Project) CheckListVerticalSearchAdapter.this.originalArrayList.get(i)).getKey()));
                }
                CheckListVerticalSearchAdapter adapter = CheckListVerticalSearchAdapter.this;
                adapter.get_click_data.getFunction(adapter.below_status_selected, adapter.name);
            }
        });
    }

    /**
     * Returns the live bound list, which after a search is the filtered subset with its checked
     * flags.
     */
    public ArrayList<Issue_Search_Model_Project> getOriginalArrayList() {
        return this.originalArrayList;
    }

    public int getItemCount() {
        return this.originalArrayList.size();
    }

    /**
     * Finds the name and checkbox views once and tints the checkbox with colorTheme. It also
     * overwrites mContext with this row's context, which the empty-result toast uses.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBoxSelection;
        private TextView textViewWalkName;

        public DataObjectHolder(View view) {
            super(view);
            CheckListVerticalSearchAdapter.this.mContext = this.itemView.getContext();
            this.textViewWalkName = (TextView) view.findViewById(R.id.textView_Walk_Name);
            this.checkBoxSelection = (CheckBox) view.findViewById(R.id.checkbox_Selection);
            this.checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(CheckListVerticalSearchAdapter.this.colorTheme)));
        }
    }

    private class ValueFilter extends Filter {
        private ValueFilter() {
        }

        /**
         * A null or empty query returns filterArrayList itself. Otherwise values and query are
         * both upper-cased for a substring test, so "walk" matches "Site Walk" and "WALKWAY".
         */
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            if (charSequence == null || charSequence.length() <= 0) {
                filterResults.count = CheckListVerticalSearchAdapter.this.filterArrayList.size();
                filterResults.values = CheckListVerticalSearchAdapter.this.filterArrayList;
            } else {
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < CheckListVerticalSearchAdapter.this.filterArrayList.size(); i++) {
                    if (((Issue_Search_Model_Project) CheckListVerticalSearchAdapter.this.filterArrayList.get(i)).getValue().toUpperCase().contains(charSequence.toString().toUpperCase())) {
                        arrayList.add((Issue_Search_Model_Project) CheckListVerticalSearchAdapter.this.filterArrayList.get(i));
                    }
                }
                filterResults.count = arrayList.size();
                filterResults.values = arrayList;
            }
            return filterResults;
        }

        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // For an empty query this assigns filterArrayList itself, so the clean-up below edits
            // the search source too.
            CheckListVerticalSearchAdapter.this.originalArrayList = (ArrayList) filterResults.values;
            // Remove duplicate keys while keeping the original order
            Map linkedHashMap = new LinkedHashMap();
            Iterator it = CheckListVerticalSearchAdapter.this.originalArrayList.iterator();
            while (it.hasNext()) {
                Issue_Search_Model_Project project = (Issue_Search_Model_Project) it.next();
                // A key seen again keeps its first position but takes the later item, e.g. keys 4,
                // 5, 4 with items A, B, C give [C, B].
                linkedHashMap.put(project.getKey(), project);
            }
            // The map still holds the kept items, so the same list object can be cleared and
            // refilled in first-seen key order.
            CheckListVerticalSearchAdapter.this.originalArrayList.clear();
            CheckListVerticalSearchAdapter.this.originalArrayList.addAll(linkedHashMap.values());
            CheckListVerticalSearchAdapter.this.notifyDataSetChanged();
            // mContext is the last created row's context, or the constructor's if no row exists
            // yet.
            if (CheckListVerticalSearchAdapter.this.originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(CheckListVerticalSearchAdapter.this.mContext, CheckListVerticalSearchAdapter.this.mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

/*
 * Shows a searchable list of ChkwpSubmissionStatus entries. Each row is either a radio button or a
 * plain tappable label, depending on doShowCheckbox. Rows bind from originalArrayList, which
 * starts as the caller's own list and is replaced by each search, while filterArrayList is the
 * copy every search scans. A radio tap sends a one-key selection list plus the adapter's name to
 * get_click_data; a label tap sends position, value and key to OnRecylerViewClickable. A search
 * matches values case-insensitively, drops repeated keys and shows a no-records toast when nothing
 * is left.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.search.checklist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CHKWPFunctionListAdapter extends RecyclerView.Adapter<CHKWPFunctionListAdapter.DataObjectHolder> implements Filterable {
    private OnRecylerViewClickable onRecylerViewClickable;

    /**
     * originalArrayList decides both what is bound and getItemCount. filterArrayList is filled
     * once in the constructor, so items the caller adds to its list later show up in rows but are
     * never found by a search.
     */
    private ArrayList<ChkwpSubmissionStatus> originalArrayList, filterArrayList;
    private Context mContext = null;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ValueFilter valueFilter;
    private String colorTheme;
    private boolean doShowCheckbox;

    get_click_data get_click_data;
    String name;
    /**
     * Empty until the first radio tap. After a tap it always holds exactly one entry, the tapped
     * key as a string, because each tap clears it before adding.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    private String selectedValue = "";
    private boolean isSelectedValue = false;

    public CHKWPFunctionListAdapter(Context context, ArrayList<ChkwpSubmissionStatus> arrayList, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data, String name, boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = arrayList;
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
        // Must stay before new DataObjectHolder below, because the holder's constructor passes
        // colorTheme to Color.parseColor for the radio tint. Moving it later would hand the first
        // holder an unset theme.
        this.colorTheme = this.spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(inflate);
    }

    /**
     * Builds one ValueFilter lazily and returns the same instance on every later call.
     */
    public Filter getFilter() {
        if (this.valueFilter == null) {
            this.valueFilter = new ValueFilter();
        }
        return this.valueFilter;
    }

    /**
     * Both click listeners capture the bind-time position i. They read whatever item sits at i in
     * originalArrayList when tapped, so a search done after binding can change which item a stale
     * row refers to.
     */
    public void onBindViewHolder(DataObjectHolder dataObjectHolder, final int i) {
        dataObjectHolder.radio_Selection.setChecked(this.originalArrayList.get(i).isSelected());
        dataObjectHolder.radio_Selection.setText(this.originalArrayList.get(i).getValue());
        dataObjectHolder.textViewFunctionName.setText(this.originalArrayList.get(i).getValue());
        // Exactly one of the two views is visible per row: true shows the label and hides the
        // radio, false does the reverse.
        if (this.doShowCheckbox) {
            dataObjectHolder.textViewFunctionName.setVisibility(View.VISIBLE);
            dataObjectHolder.radio_Selection.setVisibility(View.GONE);
        } else {
            dataObjectHolder.textViewFunctionName.setVisibility(View.GONE);
            dataObjectHolder.radio_Selection.setVisibility(View.VISIBLE);
        }
        // The tapped key is turned into a string and reported as a single-element list. No rebind
        // is requested, so other rows keep the checked state they got from isSelected() when they
        // were bound.
        dataObjectHolder.radio_Selection.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CHKWPFunctionListAdapter.this.isSelectedValue = true;
                CHKWPFunctionListAdapter adapter = CHKWPFunctionListAdapter.this;
                adapter.selectedValue = String.valueOf(adapter.originalArrayList.get(i).getKey());
                CHKWPFunctionListAdapter.this.below_status_selected.clear();
                CHKWPFunctionListAdapter.this.below_status_selected.add(CHKWPFunctionListAdapter.this.selectedValue);
                adapter.get_click_data.getFunction(adapter.below_status_selected, adapter.name);
            }
        });
        dataObjectHolder.textViewFunctionName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CHKWPFunctionListAdapter.this.onRecylerViewClickable.onRecyclerItemClicked(i, CHKWPFunctionListAdapter.this.originalArrayList.get(i).getValue(), String.valueOf(CHKWPFunctionListAdapter.this.originalArrayList.get(i).getKey()));
            }
        });
    }

    /**
     * Returns the live bound list, which after a search is the filtered, de-duplicated subset
     * rather than the full set.
     */
    public ArrayList<ChkwpSubmissionStatus> getOriginalArrayList() {
        return this.originalArrayList;
    }

    public int getItemCount() {
        return this.originalArrayList.size();
    }

    /**
     * Same object as getOriginalArrayList, typed as List.
     */
    public List<ChkwpSubmissionStatus> getFunctionList() {
        return this.originalArrayList;
    }

    /**
     * Looks up both row views once and tints the radio with colorTheme. It also overwrites the
     * adapter's mContext with this row's context, which the no-records toast later uses.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private RadioButton radio_Selection;
        private TextView textViewFunctionName;

        public DataObjectHolder(View view) {
            super(view);
            CHKWPFunctionListAdapter.this.mContext = this.itemView.getContext();
            this.radio_Selection = (RadioButton) view.findViewById(R.id.radio_Selection);
            this.textViewFunctionName = (TextView) view.findViewById(R.id.textView_Function_Name_Value);
            this.radio_Selection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(CHKWPFunctionListAdapter.this.colorTheme)));
        }
    }

    private class ValueFilter extends Filter {
        private ValueFilter() {
        }

        /**
         * Only reads filterArrayList. A null or empty query returns that very list, not a copy.
         * Any other query keeps items whose upper-cased value contains the upper-cased query, so
         * "pen" matches "Pending" and "OPEN".
         */
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            if (charSequence == null || charSequence.length() <= 0) {
                filterResults.count = CHKWPFunctionListAdapter.this.filterArrayList.size();
                filterResults.values = CHKWPFunctionListAdapter.this.filterArrayList;
            } else {
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < CHKWPFunctionListAdapter.this.filterArrayList.size(); i++) {
                    if (((ChkwpSubmissionStatus) CHKWPFunctionListAdapter.this.filterArrayList.get(i)).getValue().toUpperCase().contains(charSequence.toString().toUpperCase())) {
                        arrayList.add((ChkwpSubmissionStatus) CHKWPFunctionListAdapter.this.filterArrayList.get(i));
                    }
                }
                filterResults.count = arrayList.size();
                filterResults.values = arrayList;
            }
            return filterResults;
        }

        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // For an empty query the result is filterArrayList itself. The bound list and the
            // search source then become one object, and the de-duplication below rewrites both.
            CHKWPFunctionListAdapter.this.originalArrayList = (ArrayList) filterResults.values;
            // Remove duplicate keys while keeping the original order
            Map linkedHashMap = new LinkedHashMap();
            Iterator it = CHKWPFunctionListAdapter.this.originalArrayList.iterator();
            while (it.hasNext()) {
                ChkwpSubmissionStatus status = (ChkwpSubmissionStatus) it.next();
                // Keys are compared as strings. A repeated key keeps the slot of its first
                // occurrence but holds the later item: keys 1, 2, 1 with values A, B, C give [C,
                // B].
                linkedHashMap.put(String.valueOf(status.getKey()), status);
            }
            // Clearing is possible here because the map still holds every kept item. clear and
            // addAll refill the same list object instead of swapping in a new one.
            CHKWPFunctionListAdapter.this.originalArrayList.clear();
            CHKWPFunctionListAdapter.this.originalArrayList.addAll(linkedHashMap.values());
            CHKWPFunctionListAdapter.this.notifyDataSetChanged();
            // mContext is the constructor's context until a row is created, and after that the
            // context of the last created row.
            if (CHKWPFunctionListAdapter.this.originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(CHKWPFunctionListAdapter.this.mContext, CHKWPFunctionListAdapter.this.mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

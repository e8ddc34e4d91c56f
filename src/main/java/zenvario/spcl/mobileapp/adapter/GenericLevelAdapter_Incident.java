/*
 * Lists Issue_Search_Model_Project entries by their value text, each with an optional checkbox,
 * and narrows them by a case-insensitive search on that text. The displayed list begins as the
 * caller's list, and a copy of its entries serves as the fixed source for every search.
 * publishResults swaps in each result, drops entries that repeat a key and redraws the rows.
 * Binding a row and toggling its checkbox both update a list of checked keys and send it, together
 * with the adapter's name, to the get_click_data callback.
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

public class GenericLevelAdapter_Incident extends RecyclerView.Adapter<GenericLevelAdapter_Incident.DataObjectHolder> implements Filterable {
    /**
     * Entries currently shown. It begins as the constructor's list and is replaced by every
     * published filter result.
     */
    private ArrayList<Issue_Search_Model_Project> originalArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    /**
     * Fixed copy of the starting entries that searches scan. It shares the entry objects with the
     * shown list, so checked flags set on shown rows carry over.
     */
    private ArrayList<Issue_Search_Model_Project> filterArrayList;
    private ValueFilter valueFilter;
    /**
     * Used only for the empty-result toast. The holder constructor sets it to the inflated view's
     * context.
     */
    private Context mContext = null;
    /**
     * Keys of checked entries as strings, each at most once, passed to get_click_data after every
     * bind and every toggle.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();
    get_click_data get_click_data;
    String name;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Hex or named color string from the global theme. The holder parses it to tint each checkbox.
     */
    private String colorTheme;

    public GenericLevelAdapter_Incident(Context context, ArrayList<Issue_Search_Model_Project> values,
                                        OnRecylerViewClickable onRecylerViewClickable, get_click_data click_data, String name, boolean doShowCheckbox)
    {
        mContext = context;
        this.originalArrayList = values;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(values);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data =click_data;
        this.name =name;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // This is assigned before the holder is created below, because the holder constructor
        // calls Color.parseColor on it.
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

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Issue_Search_Model_Project> filterList = new ArrayList<>();
                // Always searches the full copy, so deleting characters from the query brings back
                // entries that a longer query excluded. For example, "ab" matches both "Abc" and
                // "CAB".
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getValue().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        Issue_Search_Model_Project model = filterArrayList.get(i);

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

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            originalArrayList = (ArrayList<Issue_Search_Model_Project>) results.values;

            // remove duplicate entries, keeping the original order
            Map<String, Issue_Search_Model_Project> map = new LinkedHashMap<>();
            for (Issue_Search_Model_Project objRegionDetails : originalArrayList) {
                map.put(objRegionDetails.getKey(), objRegionDetails);
            }
            // map.values() is a view of the map and not of this list, so clearing the list first
            // still leaves every kept entry to add back.
            originalArrayList.clear();
            originalArrayList.addAll(map.values());
            notifyDataSetChanged();
            if (originalArrayList.size() == 0)
                new GlobalToast().showToastMessage(mContext,
                        mContext.getResources().getString(R.string.no_records_found));
        }
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder,final int position) {
        //set item value into TextView
        holder.textViewWalkName.setText(originalArrayList.get(position).getValue());
        // The click reports the row's position, the text it shows and its key.
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(position,
                        originalArrayList.get(position).getValue(),
                        originalArrayList.get(position).getKey());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // Detaching the listener before setChecked stops the restored state of a recycled holder
        // from triggering the previous row's listener.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isCheck());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));


        // Syncs the checked-key list with this entry's flag on every bind. Repeated binds of a
        // checked row add its key only once.
        if (originalArrayList.get(position).isCheck()) {
            if (!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getKey()))) {
                below_status_selected.add(String.valueOf(originalArrayList.get(position).getKey()));
            }
        } else {
            below_status_selected.remove(String.valueOf(originalArrayList.get(position).getKey()));
        }
        // The callback fires on every bind as well as on toggles, so it receives the up-to-date
        // key list as rows scroll into view.
        get_click_data.getFunction(below_status_selected, name);


        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                CheckBox radioButton = (CheckBox) buttonView;

                // The entry comes from the tag set during bind, which is the same object as the
                // one at this position in the shown list.
                Issue_Search_Model_Project issue_search_model_project= (Issue_Search_Model_Project) radioButton.getTag();
                issue_search_model_project.setCheck(radioButton.isChecked());

                originalArrayList.get(position).setCheck(issue_search_model_project.isCheck());

                // Adds the key if it is missing and removes it if it is present, whatever
                // isChecked says. Starting from ["k1"], toggling k2 gives ["k1","k2"], and
                // toggling it again restores ["k1"].
                if(!below_status_selected.contains(String.valueOf(originalArrayList.get(position).getKey()))){
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getKey()));

                } else  if(below_status_selected.contains(String.valueOf(originalArrayList.get(position).getKey()))){
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getKey()));
                }

                get_click_data.getFunction(below_status_selected,name);

            }
        });

    }

    /**
     * Hands back the shown list itself, so callers read the current checked flags directly from
     * its entries.
     */
    public ArrayList<Issue_Search_Model_Project> getOriginalArrayList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder{
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            // Depends on colorTheme having been set in onCreateViewHolder. The constructor also
            // replaces the adapter's mContext with the view's context.
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }
}

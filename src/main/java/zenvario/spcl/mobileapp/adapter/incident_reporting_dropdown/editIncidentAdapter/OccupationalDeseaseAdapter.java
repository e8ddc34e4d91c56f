/*
 * Shows a list of items as rows with a label and an optional checkbox, lets a text filter narrow
 * the list, and reports checkbox changes through CheckBoxInterface by each item's numeric key. The
 * constructor keeps the passed list for display and copies it into a second list, which every
 * filter pass searches. onCreateViewHolder reads the theme colour before it builds each holder,
 * and the holder tints its checkbox with that colour. Binding writes each checkbox change back
 * into the item's check flag, so getOriginalArrayList returns the current selection. Publishing a
 * filter result replaces the displayed list, keeps one item per key and redraws the rows.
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
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.incident_reporting.edit_incident.CheckBoxInterface;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class OccupationalDeseaseAdapter extends RecyclerView.Adapter<OccupationalDeseaseAdapter.DataObjectHolder> implements Filterable {
    private Context mContext = null;
    private String colorTheme;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * originalArrayList backs the rows and is replaced by each published filter result.
     * filterArrayList is the list that performFiltering searches.
     */
    private ArrayList<Issue_Search_Model_Project> originalArrayList, filterArrayList;
    private ValueFilter valueFilter;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ArrayList<String> below_status_selected = new ArrayList<>();
    private ArrayList<String> keyList = new ArrayList<>();
    get_click_data get_click_data;
    String name;
    CheckBoxInterface checkBoxInterface;
    /**
     * This value is unboxed in onBindViewHolder, so it must not be null. When it is true, every
     * bound checkbox is disabled.
     */
    Boolean isSubmitted;

    public OccupationalDeseaseAdapter(Context context, ArrayList<Issue_Search_Model_Project> originalArrayList, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data, String name, boolean doShowCheckbox, ArrayList<String> keyList,
                                      CheckBoxInterface checkBoxInterface,Boolean isSubmitted) {
        this.mContext = context;
        this.originalArrayList = originalArrayList;
        // filterArrayList is a separate copy, so later filter passes still search the full
        // starting set after originalArrayList has been narrowed to a result.
        filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;
        this.keyList = keyList;
        this.checkBoxInterface = checkBoxInterface;
        this.isSubmitted = isSubmitted;
    }


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(final View itemView) {
            super(itemView);
            // mContext is overwritten with the row's context. publishResults later uses mContext
            // for its empty-result toast.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // colorTheme must already hold a valid colour string, because Color.parseColor fails
            // on null or malformed input. onCreateViewHolder assigns it just before it constructs
            // the holder.
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // This is assigned before the holder is built because DataObjectHolder's constructor
        // parses this colour.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        // The filter is created on the first request and reused, so every call returns the same
        // instance.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        // When isSubmitted is true the checkbox is disabled, and no branch here enables it again.
        if(isSubmitted){
            holder.checkBoxSelection.setEnabled(false);
        }
        holder.textViewWalkName.setText(originalArrayList.get(position).getValue());
        // The listener captures the bind-time position. It sends the item's value as both
        // arguments of onRecyclerItemClicked.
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

        // The previous listener is detached first. On a recycled holder, setChecked below would
        // otherwise fire the listener left from an earlier row, which would rewrite that row's
        // check flag and call checkId.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isCheck());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Both branches store the new state on the item and pass the same parsed key to
                // checkId, so checkId learns of each toggle but not its direction. getKey must
                // hold an integer string, or Integer.parseInt throws NumberFormatException.
                if(isChecked){
                    originalArrayList.get(position).setCheck(true);
                    checkBoxInterface.checkId(Integer.parseInt(originalArrayList.get(position).getKey()));

                }else{
                    originalArrayList.get(position).setCheck(false);
                    checkBoxInterface.checkId(Integer.parseInt(originalArrayList.get(position).getKey()));
                }
            }
        });
    }

    /**
     * Returns the live displayed list, not a copy. Its check flags reflect the user's toggles, and
     * after filtering it holds only the current matches.
     */
    public ArrayList<Issue_Search_Model_Project> getOriginalArrayList() {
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
            // A null or empty constraint returns the filterArrayList object itself. Otherwise each
            // item matches by a case-insensitive substring test on getValue: for example, "ear"
            // matches "Hearing loss" because "HEARING LOSS" contains "EAR".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Issue_Search_Model_Project> filterList = new ArrayList<Issue_Search_Model_Project>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getValue().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        Issue_Search_Model_Project issue_search_model_project = filterArrayList.get(i);
                        filterList.add(issue_search_model_project);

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
            // For an empty constraint, results.values is filterArrayList itself. From here on both
            // fields name one list, so the clear and addAll below rewrite the filter source as
            // well.
            originalArrayList = (ArrayList<Issue_Search_Model_Project>) results.values;

            // Collapse entries that share the same key
            Map<String, Issue_Search_Model_Project> hashMap = new LinkedHashMap<String, Issue_Search_Model_Project>();
            for (Issue_Search_Model_Project issue_search_model : originalArrayList) {
                hashMap.put(issue_search_model.getKey(), issue_search_model);
            }

            // The map holds its own references to the items, so clearing the list before addAll
            // loses nothing.
            originalArrayList.clear();
            originalArrayList.addAll(hashMap.values());


            notifyDataSetChanged();

            // The toast is shown after the redraw when no item matched. mContext is whichever
            // context was last assigned, either by the constructor or by a view holder.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }

        }

    }
}

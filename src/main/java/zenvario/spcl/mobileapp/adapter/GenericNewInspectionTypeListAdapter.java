/*
 * Shows a searchable list of inspection types, each row a name that reports taps plus an optional
 * checkbox whose state is written onto the model. originalArrayList is what the RecyclerView draws
 * by position, while filterArrayList is a copy of the list given at construction and is the pool
 * ValueFilter searches. publishResults swaps the result in, drops repeated type IDs and redraws.
 * Each checkbox change updates the model's flag and the list of checked type ID strings, then
 * sends that list with name to get_click_data.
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
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.InspectionTypesModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenericNewInspectionTypeListAdapter extends RecyclerView.Adapter<GenericNewInspectionTypeListAdapter.DataObjectHolder> implements Filterable {
    /**
     * Overwritten by every DataObjectHolder constructor with its item view's context; later used
     * to load the empty-result toast text.
     */
    private Context mContext = null;
    /**
     * The list the RecyclerView binds by position and counts. It starts as the caller's own list
     * object and is replaced by each published filter result.
     */
    private ArrayList<InspectionTypesModel> originalArrayList;
    /**
     * Copy of the items at construction time. Every search starts from this pool, so rows hidden
     * by one search can return in the next.
     */
    private ArrayList<InspectionTypesModel> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Colour string from globalTheme, parsed with Color.parseColor to tint checkboxes. It stays
     * null until the first onCreateViewHolder call.
     */
    private String colorTheme;
    /**
     * Created on the first getFilter call and reused after that.
     */
    private ValueFilter valueFilter;
    get_click_data get_click_data;
    String name;
    /**
     * Checked type IDs as strings, in the order they were checked. It is shared by all rows and
     * sent whole to get_click_data after each change.
     */
    ArrayList<String> below_status_selected = new ArrayList<>();

    public DataObjectHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Must be set before the holder on the next line is built, because its constructor tints
        // the checkbox with this colour when the box starts checked.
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

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

            }

        }
    }

    /**
     * filterArrayList gets its own copy, so items added to the caller's list later are not
     * searched. originalArrayList, by contrast, shares the caller's list until the first filter
     * result replaces it.
     */
    public GenericNewInspectionTypeListAdapter(Context context, ArrayList<InspectionTypesModel> arrayList, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data, String name, boolean doShowCheckbox) {
        mContext = context;
        originalArrayList = arrayList;
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(arrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;
    }

    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getTypeName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the bound position with the row's type name and type ID.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getTypeName(), originalArrayList.get(position).getTypeID());
            }
        });
        // GONE rather than INVISIBLE, so a hidden checkbox takes no space in the row.
        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // The old listener is cleared first so that restoring a recycled row's state with
        // setChecked does not fire the previous row's listener. If it fired, that listener would
        // change the wrong model and the ID list.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isTypeSelected());
        // The tag carries the bound model, so the listener updates the object this row was bound
        // to.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        // Tinted on every bind, because a recycled view may not have been tinted in its holder
        // constructor.
        holder.checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox cb = (CheckBox) buttonView;
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                InspectionTypesModel contact = (InspectionTypesModel) cb.getTag();
                contact.setTypeSelected(cb.isChecked());
                originalArrayList.get(position).setTypeSelected(contact.isTypeSelected());

                // Membership follows isChecked. Checking type "7" gives ["7"] and unchecking it
                // gives [].
                if (isChecked && !below_status_selected.contains(String.valueOf(originalArrayList.get(position).getTypeID()))) {
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getTypeID()));
                } else if (!isChecked && below_status_selected.contains(String.valueOf(originalArrayList.get(position).getTypeID()))) {
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getTypeID()));
                }
                // The full current list goes out even after an uncheck, so the receiver always
                // gets the complete selection and not only the change.
                get_click_data.getFunction(below_status_selected, name);
            }
        });
    }

    /**
     * Returns the live list, which after a search holds only the matching, de-duplicated rows.
     */
    public ArrayList<InspectionTypesModel> getOriginalArrayList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Android runs this on a worker thread. Matching is a case-insensitive substring test,
            // so "drill" matches "Fire Drill".
            FilterResults filterResults = new FilterResults();
            if (constraint != null && constraint.length() > 0) {

                ArrayList<InspectionTypesModel> tempList = new ArrayList<>();

                for (int i = 0; i < filterArrayList.size(); i++) {
                    if (filterArrayList.get(i).getTypeName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(filterArrayList.get(i));
                    }

                }
                filterResults.count = tempList.size();
                filterResults.values = tempList;
            } else {
                // With a null or empty query the pool itself is returned rather than a copy, so
                // publishResults then rewrites filterArrayList in place.
                filterResults.count = filterArrayList.size();
                filterResults.values = filterArrayList;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and makes the result list the displayed list.
            originalArrayList = (ArrayList<InspectionTypesModel>) results.values;
            // Removes repeated type IDs. LinkedHashMap keeps each ID at its first position but
            // holds the last object put for it: [A id "3", B id "5", C id "3"] becomes [C, B].
            Map<String, InspectionTypesModel> map = new LinkedHashMap<>();
            for (InspectionTypesModel wt : originalArrayList) {
                map.put(wt.getTypeID(), wt);
            }
            // The map holds its own references, so the list can be cleared and refilled from
            // map.values() without losing items.
            originalArrayList.clear();
            originalArrayList.addAll(map.values());
            notifyDataSetChanged();
            // An empty result still redraws to an empty list, then shows the no-records toast.
            if (originalArrayList.size() == 0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

/*
 * Shows a searchable list of incident types, each row with a name that reports taps through
 * OnRecylerViewClickable and an optional selection checkbox. Each checked-state change writes the
 * flag to the model, updates below_status_selected, a list of type IDs as strings, and passes that
 * list with name to get_click_data. The constructor copies the caller's entries into
 * filterArrayList as the search snapshot. ValueFilter searches that snapshot, drops entries that
 * share a type ID, and makes the result the list in originalArrayList that binding, clicks and the
 * item count read.
 */
package zenvario.spcl.mobileapp.adapter;

import android.annotation.SuppressLint;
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
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.IncidentReportingTypesModel;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenericIncidentTypeListAdapter extends RecyclerView.Adapter<GenericIncidentTypeListAdapter.DataObjectHolder> implements Filterable {
    private Context mContext = null;

    private ValueFilter valueFilter;
    private ArrayList<IncidentReportingTypesModel> originalArrayList, filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * Type IDs of entries ticked through this adapter, stored as strings; the contains checks in
     * the change handler keep each ID at most once.
     */
    ArrayList<String> below_status_selected = new ArrayList();
    get_click_data get_click_data;
    /**
     * Passed back unchanged as the second argument of every getFunction call.
     */
    String name;

    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    /**
     * originalArrayList starts as the caller's list, while filterArrayList is a new list holding
     * the same model objects. Adding to or removing from the caller's list later does not reach
     * the search snapshot, but selection flags set on the models show in both lists.
     */
    public GenericIncidentTypeListAdapter(Context context, ArrayList<IncidentReportingTypesModel> arrayList, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data, String name, boolean doShowCheckbox) {
        this.mContext = context;
        originalArrayList = arrayList;
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(arrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.get_click_data = get_click_data;
        this.name = name;
        this.doShowCheckbox = doShowCheckbox;
    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View singleRowCardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // colorTheme must be set before the holder is built, because the DataObjectHolder
        // constructor parses it when the inflated checkbox starts checked.
        colorTheme =spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(singleRowCardView);
    }
    @Override
    public Filter getFilter() {
        // Created once and reused, so every search on this adapter runs through the same
        // ValueFilter.
        if (valueFilter == null) {
            valueFilter = new GenericIncidentTypeListAdapter.ValueFilter();
        }
        return valueFilter;
    }
    @Override
    public void onBindViewHolder(@NonNull final DataObjectHolder holder, final int position) {
        // position indexes originalArrayList as it stands at bind time, which after a search is
        // the filtered and de-duplicated list.
        holder.textViewWalkName.setText(originalArrayList.get(position).getTypeName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getTypeName(),originalArrayList.get(position).getTypeID());
            }
        });
        if(doShowCheckbox){
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        }
        else{
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // A recycled box still carries the previous row's listener and tag. Without this line,
        // setChecked below would fire that listener, change the old row's model flag, add or
        // remove the old row's ID and call getFunction.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isTypeSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position)); // The change handler reads the model back from the tag.
        holder.checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        // A change listener fires on any checked change, including programmatic ones, which is why
        // it is detached during bind above.
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox cb = (CheckBox) buttonView;
                IncidentReportingTypesModel contact = (IncidentReportingTypesModel) cb.getTag();
                cb.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                // The new flag goes both to the tagged model and to the model at the captured
                // position, and it shows in the snapshot because both lists hold the same objects.
                contact.setTypeSelected(cb.isChecked());
                originalArrayList.get(position).setTypeSelected(cb.isChecked());

                // Membership follows isChecked. Each change adds or removes the ID.
                if (isChecked && !below_status_selected.contains(String.valueOf(originalArrayList.get(position).getTypeID()))) {
                    below_status_selected.add(String.valueOf(originalArrayList.get(position).getTypeID()));
                }else if(!isChecked && below_status_selected.contains(String.valueOf(originalArrayList.get(position).getTypeID()))){
                    below_status_selected.remove(String.valueOf(originalArrayList.get(position).getTypeID()));
                }
                // Passes the adapter's own list object rather than a copy, together with name, on
                // every change.
                get_click_data.getFunction(below_status_selected,name);
            }
        });
    }

    /**
     * Returns the list currently shown, which during a search is the filtered result, not the
     * caller's list.
     */
    public ArrayList<IncidentReportingTypesModel> getIncidentTypeList(){
        return originalArrayList;
    }
    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(@NonNull View itemView) {
            super(itemView);

            // Overwrites the adapter's mContext with the row's context; publishResults uses
            // mContext for the no-records toast.
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);

            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }


        }
    }
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the snapshot itself. Otherwise a name matches when it
            // contains the query, ignoring case by upper-casing both, so "slip" matches "Slip and
            // Fall".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<IncidentReportingTypesModel> filterList = new ArrayList<>();
                // Each search scans the full snapshot, so narrowing a query does not build on the
                // previous result.
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getTypeName().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterArrayList.get(i));
                    }
                }

                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // This is filterArrayList itself, not a copy, which matters for the clear in
                // publishResults.
                results.values = filterArrayList;
            }
            return results;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // After an empty query this is filterArrayList itself, so the clear and refill below
            // rewrite the snapshot in place and leave it de-duplicated too.
            originalArrayList = (ArrayList<IncidentReportingTypesModel>) results.values;
            // Drop duplicate type IDs while keeping the original order
            Map<String, IncidentReportingTypesModel> maplist = new LinkedHashMap<>();
            // When two entries share a type ID, put keeps the first one's position but stores the
            // later model. For IDs [5 (a), 8, 5 (b)], the list becomes [5 (b), 8].
            for (IncidentReportingTypesModel menpowerSaltModel : originalArrayList) {
                    maplist.put(menpowerSaltModel.getTypeID(), menpowerSaltModel);
            }

            // The map already holds the model references, so clearing the list first loses
            // nothing; building the map after the clear would leave it empty.
            originalArrayList.clear();
            originalArrayList.addAll(maplist.values());
            notifyDataSetChanged();
            // An empty result still refreshes the rows, and then shows the no-records toast
            // through mContext.
            if (originalArrayList.size() == 0)
            {
                GlobalToast glt = new GlobalToast();
                glt.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

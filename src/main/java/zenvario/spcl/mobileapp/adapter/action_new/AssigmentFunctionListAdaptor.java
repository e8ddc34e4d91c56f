/*
 * Shows FunctionDetails items in a RecyclerView as a name with an optional themed checkbox, and
 * lets the list be searched by name. originalArrayList is the list that is displayed and counted,
 * and filterArrayList keeps the full set that ValueFilter searches. Both lists hold the same item
 * objects, so a selection flag set through either one shows in both. Name clicks are passed to the
 * callback, and checkbox toggles write straight onto the items.
 */
package zenvario.spcl.mobileapp.adapter.action_new;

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
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.incidentReporting.FunctionDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssigmentFunctionListAdaptor extends RecyclerView.Adapter<AssigmentFunctionListAdaptor.DataObjectHolder> implements Filterable {

    private ArrayList<FunctionDetails> originalArrayList;
    /**
     * Holds the same item objects as the starting list, so selection flags set through either list
     * are seen by both; every search runs over this list.
     */
    private ArrayList<FunctionDetails> filterArrayList;
    /**
     * The constructor sets this, and each new holder sets it again to its item view's context;
     * publishResults uses it for the toast.
     */
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    private ValueFilter valueFilter;


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // would make row creation fail.
            checkBoxSelection.setButtonTintList(
                    ColorStateList.valueOf(
                            Color.parseColor(colorTheme)));
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        spcl_universalFunctions = new SPCL_UniversalFunctions(view.getContext());
        // colorTheme is stored before the holder is built because the holder's constructor reads
        // it.
        colorTheme = spcl_universalFunctions.globalTheme();

        return new DataObjectHolder(view);
    }

    /**
     * Return the Filter (see class below)
     *
     * @return instance of filter
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public AssigmentFunctionListAdaptor(Context context, ArrayList<FunctionDetails> walkDetailsArrayList,
                                        OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = context;
        // The list is not copied, so the adapter shows and edits the caller's list until a
        // published filter replaces it.
        this.originalArrayList = walkDetailsArrayList;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(walkDetailsArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getFunctionName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed when the row is bound, and the ID is passed in its
                // String.valueOf form.
                onRecylerViewClickable.onRecyclerItemClicked(position,
                        originalArrayList.get(position).getFunctionName(),
                        String.valueOf(originalArrayList.get(position).getFunctionID()));
            }
        });


        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // The listener is removed before setChecked because a recycled holder still carries the
        // previous row's listener, which would fire and change that row's item.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isFunctionSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CheckBox cb = (CheckBox) buttonView;
                FunctionDetails contact = (FunctionDetails) cb.getTag();
                contact.setFunctionSelected(cb.isChecked());
                originalArrayList.get(position).setFunctionSelected(contact.isFunctionSelected());
                // This runs only when the first displayed row is named "Not Applicable", ignoring
                // case; a search that hides that row turns the clearing off.
                if (originalArrayList.get(0).getFunctionName().equalsIgnoreCase("Not Applicable")) {
                    // Toggling any row whose ID does not equal the string "9999999" clears the
                    // first row.
                    if (!"9999999".equals(originalArrayList.get(position).getFunctionID())) {
                        originalArrayList.get(0).setFunctionSelected(false);
                        notifyDataSetChanged();
                    }
                    // If the first row is still selected, every row whose ID is not "9999999" is
                    // cleared, so checking "Not Applicable" unchecks the rest.
                    if (originalArrayList.get(0).isFunctionSelected()) {
                        for (FunctionDetails functionDetails : originalArrayList) {
                            if (!"9999999".equals(functionDetails.getFunctionID())) {
                                functionDetails.setFunctionSelected(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                }


            }
        });
    }

    /**
     * Returns the live displayed list, so after a search it holds only the matching items.
     */
    public ArrayList<FunctionDetails> getOriginalArrayList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    /**
     * Custom filter for matching the list by function name.
     */
    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {

                ArrayList<FunctionDetails> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    // The match is a case-insensitive substring test over the full set, so
                    // widening a search brings hidden rows back; for example, "ab" matches
                    // "Cable".
                    if ((filterArrayList.get(i).getFunctionName().toUpperCase()).contains(constraint.toString().toUpperCase())) {

                        FunctionDetails contacts = filterArrayList.get(i);
                        filterList.add(contacts);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterArrayList.size();
                // With no constraint, filterArrayList itself is returned, not a copy.
                results.values = filterArrayList;
            }
            return results;
        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // With an empty constraint, originalArrayList becomes the same object as
            // filterArrayList, so the clear and refill below rewrite the full set in place.
            originalArrayList = (ArrayList<FunctionDetails>) results.values;

            // Items are keyed by the ID's string form. LinkedHashMap keeps the first occurrence's
            // position but the last object put, so IDs 5, 7, 5 give two rows, 5 then 7, and the 5
            // row holds the third item.
            Map<String, FunctionDetails> hashMap = new LinkedHashMap<String, FunctionDetails>();
            for (FunctionDetails object : originalArrayList) {
                hashMap.put("" + object.getFunctionID(), object);
            }
            // The map holds every kept item, so clearing the list first loses none of them.
            originalArrayList.clear();
            originalArrayList.addAll(hashMap.values());
            notifyDataSetChanged();
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }
}

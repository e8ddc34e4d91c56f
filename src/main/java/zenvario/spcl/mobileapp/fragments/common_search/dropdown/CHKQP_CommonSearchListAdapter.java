/*
 * RecyclerView adapter that shows key/value dropdown entries as text rows and narrows them by a
 * typed query. The constructor keeps the given list as the displayed list and fills a separate
 * list with the same model objects as the search source. The nested filter searches that source
 * and publishes its matches back into the displayed list, collapsing entries that share a key. Row
 * taps report the position, value and key of the displayed entry to the supplied click listener.
 * onCreateViewHolder reads the theme colour before it builds a holder, because the holder's
 * constructor uses it.
 */
package zenvario.spcl.mobileapp.fragments.common_search.dropdown;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.common_search.search_resultModules.CHKWP_dropDownModel;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CHKQP_CommonSearchListAdapter extends RecyclerView.Adapter<CHKQP_CommonSearchListAdapter.DataObjectHolder> implements Filterable {

    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    private ValueFilter valueFilter;
    private boolean doShowCheckbox;

    /**
     * Displayed list, replaced by each filter result, so row positions and click payloads refer to
     * the current filtered view.
     */
    private ArrayList<CHKWP_dropDownModel> originalArrayList;
    /**
     * Source that every query searches; it is filled once in the constructor with the same model
     * references as the given list.
     */
    private ArrayList<CHKWP_dropDownModel> filterArrayList;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;
    boolean flag = false;

    public CHKQP_CommonSearchListAdapter(Context mContext, ArrayList<CHKWP_dropDownModel> arrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = arrayList;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(arrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox=doShowCheckbox;

    }

    @Override
    public CHKQP_CommonSearchListAdapter.DataObjectHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // colorTheme must be set before the next line builds the holder, since DataObjectHolder
        // parses it in its constructor.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        // Created lazily on first request and reused for every later query.
        if (valueFilter==null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position)
    {

        holder.textViewWalkName.setText(originalArrayList.get(position).getValue());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The key is sent as text through String.valueOf, so a null key arrives as the
                // string "null".
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getValue(), String.valueOf(originalArrayList.get(position).getKey()));

            }
        });
    }

    /**
     * Returns the displayed list, first replacing a null list with an empty one so callers never
     * get null.
     */
    public ArrayList<CHKWP_dropDownModel> getProjectList() {
        if (originalArrayList == null) {
            originalArrayList = new ArrayList<>();
        }
        return originalArrayList;
    }

    @Override
    public int getItemCount() {

        // Counts the displayed list; a null list yields zero rows.
        if (originalArrayList != null) {
            return originalArrayList.size();
        } else {
            return 0;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Using the position as the view type gives every row its own type, so RecyclerView only
     * reuses a holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView textViewWalkName,categoryText;
        private CheckBox checkBoxSelection;


        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's context with the row's context; publishResults later uses it
            // for its toast.
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            categoryText = itemView.findViewById(R.id.categoryText);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            // Color.parseColor throws IllegalArgumentException when the theme string is not a
            // recognised colour, so a bad theme fails as soon as a row is created.
            categoryText.setBackgroundColor(Color.parseColor(colorTheme));
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));

        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            new SPCL_UniversalFunctions();
            // A null or empty query returns the source list object itself rather than a copy.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<CHKWP_dropDownModel> updateResultList = new ArrayList<CHKWP_dropDownModel>();
                for (int i = 0; i < filterArrayList.size(); i++) {

                    // Case-insensitive substring match: query "lab" becomes "LAB" and matches the
                    // value "Main Lab Room" as "MAIN LAB ROOM".
                    if (filterArrayList.get(i).getValue().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        CHKWP_dropDownModel filteredModel = new CHKWP_dropDownModel();
                        filteredModel.setKey(filterArrayList.get(i).getKey());
                        filteredModel.setValue(filterArrayList.get(i).getValue());
                        // The source's own model object is added, so any change made to it later
                        // is also seen in the source list.
                        updateResultList.add(filterArrayList.get(i));

                    }

                }
                results.count = updateResultList.size();
                results.values = updateResultList;
            } else {
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // A NullPointerException anywhere in this block is printed and swallowed, leaving the
            // list in whatever state it had reached.
            try {
                // For an empty query this adopts the source list itself, so the de-duplication
                // below also rewrites the source.
                originalArrayList = (ArrayList<CHKWP_dropDownModel>) results.values;
                if (originalArrayList != null) {

                    // LinkedHashMap keeps first-seen order while a later entry with the same key
                    // replaces the earlier value: keys [A, B, A] give rows [second A, B].
                    Map<String, CHKWP_dropDownModel> distinctMap = new LinkedHashMap<>();
                    for (CHKWP_dropDownModel model : originalArrayList) {
                        distinctMap.put(String.valueOf(model.getKey()), model);
                    }
                    originalArrayList.clear();
                    originalArrayList.addAll(distinctMap.values());
                    notifyDataSetChanged();

                    // An empty result shows the no_records_found toast after the emptied list has
                    // already been refreshed on screen.
                    if (originalArrayList.size() == 0) {
                        GlobalToast globalToast = new GlobalToast();
                        globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                    }

                }
            } catch (NullPointerException exception) {
                exception.printStackTrace();
            }
        }
    }


}

/*
 * Shows ChkwpSubmissionStatus entries as radio rows and filters them by each entry's value text.
 * Rows are bound from originalArrayList, which starts as the same list object as filterArrayList.
 * The filter searches filterArrayList and replaces originalArrayList with its result. A row's
 * checked state comes from the entry's own selected flag, and a click does not change that flag.
 * The click only stores the entry's key and sends it, as a one-element string list with name, to
 * the get_click_data callback.
 */
package zenvario.spcl.mobileapp.fragments.checklist_workpermit.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.fragments.action.intefaceaction.get_click_data;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CKWP_TemplateCategoryAdapter extends RecyclerView.Adapter<CKWP_TemplateCategoryAdapter.holder> implements Filterable {
    get_click_data get_click_data;
    private ValueFilter valueFilter;
    private ArrayList<ChkwpSubmissionStatus> originalArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private String colorTheme;
    private ArrayList<ChkwpSubmissionStatus> filterArrayList;
    String name;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    ArrayList<String> below_status_selected = new ArrayList<String>();
    private Context mContext = null;
    private int selectedID;
    /**
     * Key of the last clicked entry; it stays -1 until a row is clicked.
     */
    private Long selectedValue = Long.valueOf(-1);

    private boolean isCurrentSelected = false;

    public CKWP_TemplateCategoryAdapter(Context mContext, ArrayList<ChkwpSubmissionStatus> originalArrayList, OnRecylerViewClickable onRecylerViewClickable, get_click_data get_click_data, String name) {
        this.originalArrayList = originalArrayList;
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.mContext = mContext;
        this.get_click_data = get_click_data;
        this.below_status_selected = below_status_selected;
        // Same list object as originalArrayList until a non-empty filter result replaces
        // originalArrayList with a new list.
        this.filterArrayList = originalArrayList;
        this.name = name;

    }

    @Override
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        /* To Change App Font With Global Font Theme */
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.checklistworkpermit_function_radio_item, viewGroup, false);
        // Must be set before the holder is created on the next line, because the holder's
        // constructor tints the radio button with it.
        colorTheme = spcl_universalFunctions.globalTheme();

        return new holder(view);
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused afterwards.
        if (valueFilter == null) {
            valueFilter = new CKWP_TemplateCategoryAdapter.ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public void onBindViewHolder(@NonNull holder holder, final int i) {


        holder.radio_Selection.setVisibility(View.VISIBLE);
        // The row text comes from getValue, the same field the filter searches.
        holder.radio_Selection.setText(originalArrayList.get(i).getValue());

        // The checked state is read only from the model. The click handler below changes neither
        // the flag nor the list.
        holder.radio_Selection.setChecked(originalArrayList.get(i).isSelected());

        holder.radio_Selection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first means the callback gets exactly one key, converted to a string: a
                // key of 12 gives the list ["12"].
                below_status_selected.clear();
                selectedValue = originalArrayList.get(i).getKey();
                below_status_selected.add(String.valueOf(selectedValue));
                get_click_data.getFunction(below_status_selected,name);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts originalArrayList, so after filtering this is the number of matching entries.
        return originalArrayList.size();
    }

    class holder extends RecyclerView.ViewHolder {
        private RadioButton radio_Selection;

        public holder(View view) {
            super(view);
            // Replaces the adapter's context with the item view's context, which the filter's
            // toast uses.
            mContext = itemView.getContext();


            radio_Selection = view.findViewById(R.id.radio_Selection);
            // Color.parseColor throws IllegalArgumentException if colorTheme is not a parseable
            // colour.
            radio_Selection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty input returns filterArrayList itself. Otherwise values match by
            // case-insensitive substring: "pen" matches "Pending" because "PENDING" contains
            // "PEN".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<ChkwpSubmissionStatus> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getValue().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterArrayList.get(i));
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
            originalArrayList = (ArrayList<ChkwpSubmissionStatus>) results.values;
            // Removes duplicate Long keys. Each key keeps its first position, while a later entry
            // with the same key replaces the stored object, so keys 1, 2, 1 leave two rows ordered
            // 1, 2.
            Map<Long, ChkwpSubmissionStatus> uniqueMap = new LinkedHashMap<>();
            for (ChkwpSubmissionStatus person : originalArrayList) {
                uniqueMap.put(person.getKey(), person);
            }
            // The cleared list is the one just published, which for an empty constraint is
            // filterArrayList itself. The map still holds every kept entry, so refilling from it
            // restores them.
            originalArrayList.clear();
            originalArrayList.addAll(uniqueMap.values());
            notifyDataSetChanged();

            // An empty result shows the no-records toast.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }

}

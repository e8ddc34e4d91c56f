/*
 * Displays SD_Checklist_Name_Model entries in a RecyclerView, optionally with selection
 * checkboxes, and filters them by checklist name. The constructor's list is drawn directly and is
 * the caller's own object. A second list starts with the same entry objects and is the source for
 * every search. setFilterListData can replace that search source later without touching the rows
 * on screen. Selection flags live on the entry objects, so they persist across searches, and
 * getProjectList returns whatever rows are currently shown.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_Checklist_Name_Model;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class GenericChecklistAdapter extends RecyclerView.Adapter<GenericChecklistAdapter.DataObjectHolder> implements Filterable {

    /**
     * Rows on screen. This is the caller's list object, so each search result is written into it.
     */
    private ArrayList<SD_Checklist_Name_Model> originalArrayList;
    private Context mContext;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Theme colour string from globalTheme, turned into a tint with Color.parseColor.
     */
    private String colorTheme;
    private ValueFilter valueFilter;
    /**
     * The pool searches scan. It starts as the constructor's entries and can be replaced by
     * setFilterListData.
     */
    private ArrayList<SD_Checklist_Name_Model> filterArrayList;

/**
 * colorTheme must be set before the holder is created, because the holder constructor may use it.
 */
@Override
public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        colorTheme = spcl_universalFunctions.globalTheme();
        DataObjectHolder selectionDialogObjectHolder = new DataObjectHolder(view);
        return selectionDialogObjectHolder;
        }

@Override
public Filter getFilter() {
        // Creates the filter once and returns the same instance afterwards.
        if (valueFilter == null) {
        valueFilter = new ValueFilter();
        }
        return valueFilter;
        }

public GenericChecklistAdapter(Context mContext, ArrayList<SD_Checklist_Name_Model> originalArrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = originalArrayList;
        filterArrayList = new ArrayList<>();
        filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
        }

    /**
     * Only the search pool changes here. The displayed rows stay as they are until the next filter
     * call, which then matches against this list; an empty search then shows this list in full.
     */
    public void setFilterListData(ArrayList<SD_Checklist_Name_Model> list) {
        filterArrayList.clear();
        filterArrayList.addAll(list);
    }

public class DataObjectHolder extends RecyclerView.ViewHolder {
    TextView textViewWalkName;
    private CheckBox checkBoxSelection;

    public DataObjectHolder(View itemView) {
        super(itemView);
        // The adapter's context is replaced with the view's context, which the empty-result toast
        // uses.
        mContext = itemView.getContext();
        textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
        checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
        if (checkBoxSelection.isChecked()) {
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }
}

/**
 * Both click listeners keep the position from bind time and read originalArrayList at that index
 * when tapped.
 */
@Override
public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getChecklistName());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getChecklistName(), originalArrayList.get(position).getChecklistNameID());
        }
        });

        if (doShowCheckbox) {
        holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
        holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // The stored flag is applied before the listener is set, and setChecked triggers no
        // OnClickListener, so recycling a row cannot alter isSelected.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        CheckBox checkBox = (CheckBox) view;
        checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        ((SD_Checklist_Name_Model) checkBox.getTag()).setSelected(checkBox.isChecked());
        // Sets the flag on the tagged entry and on the entry at the bound position. While the list
        // is unchanged these are one object.
        originalArrayList.get(position).setSelected(checkBox.isChecked());
        }
        });

        }

/**
 * Returns the displayed list, so during a search it contains only the matches.
 */
public ArrayList<SD_Checklist_Name_Model> getProjectList() {
        return originalArrayList;
        }

@Override
public int getItemCount() {
        return originalArrayList.size();
        }

/**
 * The framework calls performFiltering on a background thread and publishResults on the UI thread,
 * and only the latter edits the displayed list.
 */
private class ValueFilter extends Filter {

    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // Null or empty text skips matching and returns the whole search pool.
        if (constraint != null && constraint.length() > 0) {

            ArrayList<SD_Checklist_Name_Model> filterList = new ArrayList<>();
            for (int i = 0; i < filterArrayList.size(); i++) {
                // Comparison upper-cases both strings. For names "Site Audit" and "Scaffold
                // Check", the search "AUD" keeps only "Site Audit".
                if ((filterArrayList.get(i).getChecklistName().toUpperCase())
                        .contains(constraint.toString().toUpperCase())) {
                    // The snapshot entry itself is shown, so checkbox changes on filtered rows
                    // land on the snapshot entries.
                    SD_Checklist_Name_Model contacts = filterArrayList.get(i);
                    contacts.setChecklistNameID(filterArrayList.get(i).getChecklistNameID());
                    contacts.setChecklistName(filterArrayList.get(i).getChecklistName());
                    filterList.add(contacts);
                }
            }
            results.count = filterList.size();
            results.values = filterList;
        } else {
            // The pool list itself is passed on. publishResults copies its entries, so the pool
            // and the displayed list remain separate objects.
            results.count = filterArrayList.size();
            results.values = filterArrayList;
        }
        return results;

    }

    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Contents are replaced in place, so the caller's list reference stays current.
        originalArrayList.clear();
        originalArrayList.addAll((ArrayList<SD_Checklist_Name_Model>) results.values);
        notifyDataSetChanged();
        Log.v("Size", " : " + originalArrayList.size());
        // With no matches the view is emptied and the no_records_found string is shown as a toast.
        if (originalArrayList.size() == 0) {
            GlobalToast globalToast = new GlobalToast();
            globalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
        }
    }

}
}

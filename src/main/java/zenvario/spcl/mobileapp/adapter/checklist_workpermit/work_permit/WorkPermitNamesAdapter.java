/*
 * Shows a list of key/value items as rows of text with optional checkboxes, and narrows the rows
 * by a typed search. The constructor keeps the caller's list as the shown list and copies its
 * items into a second list, which is the full set to search. The filter reads that full set and
 * writes its matches back into the shown list, which binding and the item count read from. Ticked
 * rows are remembered by key string in a set, so ticks survive filtering even though filtered rows
 * are new objects, and tapping a row's text reports its position, value and key to the listener.
 */
package zenvario.spcl.mobileapp.adapter.checklist_workpermit.work_permit;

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
import zenvario.spcl.mobileapp.fragments.action.modelclass.Issue_Search_Model_Project;
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.apiresponse.reponse.checklistworkpermitlookups.ChkwpSubmissionStatus;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.HashSet;

public class WorkPermitNamesAdapter extends RecyclerView.Adapter<WorkPermitNamesAdapter.DataObjectHolder>
        implements Filterable {

    /**
     * Set by the constructor and then replaced by each holder with its item view's context; the
     * filter uses it to show the empty-result toast.
     */
    private Context mContext;
    /**
     * The caller's own list, kept by reference and emptied and refilled by each filter result, so
     * the caller's list shows the filtered rows too.
     */
    private ArrayList<Issue_Search_Model_Project> originalArrayList;
    /**
     * Full set of items the filter searches; starts as a copy of the constructor list and changes
     * only through setFilterListData.
     */
    private  ArrayList<Issue_Search_Model_Project> filterArrayList ;
    private ValueFilter valueFilter;
    private boolean doShowCheckbox;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Colour string from the app theme, set in onCreateViewHolder and given to Color.parseColor
     * for checkbox tints, which throws if the string can't be parsed.
     */
    private String colorTheme;
    /**
     * Keys, as strings, of ticked rows, kept apart from the items because the filter hands back
     * new item objects; e.g. ticking key 42 stores "42", and the row stays ticked after a search.
     */
    private final HashSet<String> selectedKeys = new HashSet<>();

    public class DataObjectHolder extends RecyclerView.ViewHolder {

         TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            textViewWalkName = itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = itemView.findViewById(R.id.checkbox_Selection);
            // The tint applies here only when the inflated checkbox starts checked; otherwise the
            // box is tinted on its first click. colorTheme is read here, so it must be set before
            // the holder is built.
            if(checkBoxSelection.isChecked())
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    @Override
    public WorkPermitNamesAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

       int layoutId;
       layoutId = R.layout.sd_custom_cardview_for_walk_list_item;

        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        // Fetched before the holder is constructed on the next line, because the holder
        // constructor may parse it.
        colorTheme = spcl_universalFunctions.globalTheme();

        return new WorkPermitNamesAdapter.DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }


    public WorkPermitNamesAdapter(Context mContext, final ArrayList<Issue_Search_Model_Project> issue_search_model_projectArrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = issue_search_model_projectArrayList;
         filterArrayList = new ArrayList<>();
        filterArrayList.addAll(issue_search_model_projectArrayList);
        this.onRecylerViewClickable=onRecylerViewClickable;
        this.doShowCheckbox=doShowCheckbox;
    }

    /**
     * Replaces the full search set with a copy of the given items; the shown rows don't change
     * until the next filter run.
     */
    public void setFilterListData(ArrayList<Issue_Search_Model_Project> filterList)
    {
        filterArrayList.clear();
        filterArrayList.addAll(filterList);
    }

    @Override
    public void onBindViewHolder(final WorkPermitNamesAdapter.DataObjectHolder holder, final int position) {

        // Rows are read from the shown list, so after filtering the position indexes the filtered
        // rows.
        String walkName = originalArrayList.get(position).getValue();

        holder.textViewWalkName.setText(walkName);

        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives the position captured at bind time, the shown value and
                // the key turned into a string.
                onRecylerViewClickable.onRecyclerItemClicked(position,originalArrayList.get(position).getValue(),
                        String.valueOf(originalArrayList.get(position).getKey()));
            }
        });

        if(doShowCheckbox)
        {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // The checked state comes from the key set, not from the reused view, so a recycled
        // checkbox shows the right state for its new row.
        holder.checkBoxSelection.setChecked(selectedKeys.contains(String.valueOf(originalArrayList.get(position).getKey())));
        // The tag carries the row's item, so the click handler reads the key of the row bound last
        // rather than a captured position.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckBox checkRadio = (CheckBox) view;
                checkRadio.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                Issue_Search_Model_Project item = ((Issue_Search_Model_Project) checkRadio.getTag());
                // Runs after the checkbox has toggled itself, so isChecked is the new state;
                // adding a key twice or removing a missing one leaves the set unchanged.
                if (checkRadio.isChecked())
                    selectedKeys.add(String.valueOf(item.getKey()));
                else
                    selectedKeys.remove(String.valueOf(item.getKey()));
            }
        });
    }

    /**
     * Returns the live shown list, which holds only the current filter matches.
     */
    public ArrayList<Issue_Search_Model_Project>  getProjectList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    //Class For Search
    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // Null or empty search text restores every item.
            if (constraint != null && constraint.length() > 0) {

                ArrayList<Issue_Search_Model_Project> filterList = new ArrayList<Issue_Search_Model_Project>();

                for (int i = 0; i < filterArrayList.size(); i++) {

                    // Matching is a case-insensitive substring test on the value, e.g. "gas"
                    // matches "Hot Gas Work".
                    if ((filterArrayList.get(i).getValue().toUpperCase()).contains(constraint.toString().toUpperCase())) {

                        // Matches are new objects with only key and value copied, which is why
                        // ticks are kept in selectedKeys rather than on the items.
                        Issue_Search_Model_Project issue_search_model_project = new Issue_Search_Model_Project();

                        issue_search_model_project.setKey(filterArrayList.get(i).getKey());
                        issue_search_model_project.setValue(filterArrayList.get(i).getValue());

                        filterList.add(issue_search_model_project);
                    }

                }

                results.count = filterList.size();
                results.values = filterList;

            } else {
                results.count = filterArrayList.size();
                // The full set itself is handed over, not a copy; publishResults copies its items
                // into the shown list.
                results.values = filterArrayList;

            }

            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Clears and refills in place instead of assigning, so the caller's list keeps its
            // identity and getProjectList still returns it.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<Issue_Search_Model_Project>) results.values);
            notifyDataSetChanged();

            Log.v("Size"," : "+originalArrayList.size());

            // An empty result still clears the rows, then shows the "no records" toast.
            if (originalArrayList.size() == 0) {
                GlobalToast globalToast = new GlobalToast();
                globalToast.showToastMessage(mContext,mContext
                                .getResources()
                                .getString(R.string.no_records_found));
            }


        }
    }
}

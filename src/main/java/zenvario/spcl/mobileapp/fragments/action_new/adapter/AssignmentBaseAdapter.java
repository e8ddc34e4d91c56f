/*
 * Shows AssignmentBasedUser entries by value, optionally with checkboxes, and lets a search narrow
 * them. It keeps two lists: filterArrayList is a copy of the full input made in the constructor,
 * and originalArrayList is the list on screen. Filtering replaces originalArrayList, and clicks
 * and checkbox changes set selection flags on it. ValueFilter matches against the full copy, then
 * drops duplicate keys before showing the result. Checking follows one rule: when the first row is
 * "Not Applicable", it cannot stay checked together with rows whose key is not 9999999.
 */
package zenvario.spcl.mobileapp.fragments.action_new.adapter;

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
import zenvario.spcl.mobileapp.fragments.checklist_workpermit.data.general.AssignmentBasedUser;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssignmentBaseAdapter extends RecyclerView.Adapter<AssignmentBaseAdapter.DataObjectHolder> implements Filterable {

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewWalkName;
        private CheckBox checkBoxSelection;
        public DataObjectHolder(View itemView) {
            super(itemView);
            // Each holder overwrites mContext with its row's context, and publishResults uses
            // mContext for the no-records toast.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            // colorTheme is read here, so onCreateViewHolder must set it before constructing the
            // holder.
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }
    private ArrayList<AssignmentBasedUser> originalArrayList;
    private ArrayList<AssignmentBasedUser> filterArrayList;
    private ValueFilter valueFilter;
    private OnRecylerViewClickable onRecylerViewClickable;
    private boolean doShowCheckbox;
    private Context mContext;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // A second helper is built on the view's context to read the theme colour; the first one
        // is used only for fontTheme.
        spcl_universalFunctions= new SPCL_UniversalFunctions(view.getContext());
        colorTheme=spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        // The filter is created once, on first request, and reused on every later call.
        if(valueFilter==null) {
            valueFilter=new ValueFilter();
        }

        return valueFilter;
    }

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();
            // Matching is a case-insensitive substring search over getValue in the full copy, so a
            // broader query after a narrower one brings back rows. Example: with values ["North
            // Gate", "South Gate", "Store"], the query "gate" keeps the first two, and "st" keeps
            // only "Store".
            if(constraint != null && constraint.length()>0){
                ArrayList<AssignmentBasedUser> filterList=new ArrayList<>();
                for(int i=0;i<filterArrayList.size();i++){
                    if((filterArrayList.get(i).getValue().toUpperCase()).contains(constraint.toString().toUpperCase())){
                        AssignmentBasedUser observationFilter = (AssignmentBasedUser) filterArrayList.get(i);
                        filterList.add(observationFilter);
                    }
                }
                results.count=filterList.size();
                results.values=filterList;
            }else{
                // A null or empty constraint returns filterArrayList itself rather than a copy.
                results.count=filterArrayList.size();
                results.values=filterArrayList;
            }
            return results;
        }
        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // When the constraint was empty, results.values is filterArrayList, so from here the
            // displayed list and the full copy are one object, and the clear and refill below
            // rewrite both.
            originalArrayList=(ArrayList<AssignmentBasedUser>) results.values;

            // Remove entries that share the same key, keeping the order of first appearance.
            Map<String,AssignmentBasedUser> map=new LinkedHashMap<>();
            for (AssignmentBasedUser element : originalArrayList) {
                // The key is turned into a string for the map. A put on a key already present
                // replaces the element but keeps its first position. Example: keys [3, 5, 3] give
                // two rows in the order 3, 5, and the row for 3 is the third input element.
                map.put(element.getKey()+"", element);
            }
            originalArrayList.clear();
            originalArrayList.addAll(map.values());

            notifyDataSetChanged();
            // An empty result shows a no-records toast through mContext.
            if(originalArrayList.size()==0)
                new GlobalToast().showToastMessage(mContext ,mContext.getResources().getString(R.string.no_records_found));
        }
    }
    public AssignmentBaseAdapter(Context mContext, ArrayList<AssignmentBasedUser> originalArrayList, OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext=mContext;
        // The caller's list is held by reference, so selection flags set on it are visible to the
        // caller until a filter replaces it; filterArrayList is a separate copy.
        this.originalArrayList = originalArrayList;
        this.filterArrayList = new ArrayList<AssignmentBasedUser>();
        this.filterArrayList.addAll(originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }
    @Override
    public void onBindViewHolder(DataObjectHolder holder,  final int position) {
        holder.textViewWalkName.setText(originalArrayList.get(position).getValue());
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Make all items un-select and select only currently clicked one.
                for(int i=0;i<originalArrayList.size();i++)
                {
                    originalArrayList.get(i).setIsEntitySelected(false);
                }

                // Every selection flag has been cleared before the listener gets the row's
                // position, its value and its key as a string.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getValue(),String.valueOf(originalArrayList.get(position).getKey()));

            }
        });

        // doShowCheckbox is fixed at construction and applies to every row.
        if(doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // The old listener is removed before setChecked, so binding a recycled holder does not
        // fire the previous row's listener and change that row's selection.
        holder.checkBoxSelection.setOnCheckedChangeListener(null);
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isEntitySelected());
        // The tag carries the bound item, so the listener updates the object this row shows.
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        holder.checkBoxSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
                CheckBox checkBox = (CheckBox) cb;
                AssignmentBasedUser earthquake = (AssignmentBasedUser) checkBox.getTag();
                earthquake.setIsEntitySelected(checkBox.isChecked());
                originalArrayList.get(position).setIsEntitySelected(earthquake.isEntitySelected());

                // This runs on check and uncheck alike. If the changed row's key is not 9999999,
                // the first row is unchecked; if the first row is still checked afterwards, every
                // row with a key other than 9999999 is unchecked. Example: with rows [Not
                // Applicable with key 9999999, A, B], checking B clears Not Applicable, and
                // checking Not Applicable clears A and B.
                if (originalArrayList.get(0).getValue().equalsIgnoreCase("Not Applicable")) {
                    if (originalArrayList.get(position).getKey() != 9999999) {
                        originalArrayList.get(0).setIsEntitySelected(false);
                        notifyDataSetChanged();
                    }

                    if (originalArrayList.get(0).isEntitySelected()) {
                        for (AssignmentBasedUser user : originalArrayList) {
                            if (user.getKey() != 9999999) {
                                user.setIsEntitySelected(false);
                            }
                        }

                        notifyDataSetChanged();
                    }
                }

            }
        });

    }
    @Override
    public int getItemCount() {
        // Counts the displayed list, so it follows the latest filter result after duplicates are
        // removed.
        return originalArrayList.size();
    }
    public ArrayList<AssignmentBasedUser> getOriginalArrayList()
    {
        // Returns the displayed list itself, with its current selection flags, not a copy.
        return originalArrayList;
    }

}

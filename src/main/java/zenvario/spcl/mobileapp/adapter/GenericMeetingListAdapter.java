/*
 * Shows a searchable list of user groups in a RecyclerView, one row per group showing its value
 * text, themed from globalTheme. ValueFilter matches the query against a copy of the starting
 * groups taken in the constructor. It then replaces the displayed list, keeping one group per key.
 * Tapping a row's text reports the position, value and key as a string to the click listener.
 * Every position gets its own view type, and item IDs are the positions.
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
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.action_meeting.UserGroups;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class GenericMeetingListAdapter extends RecyclerView.Adapter<GenericMeetingListAdapter.DataObjectHolder> implements Filterable{
    boolean flag=false;
    private Context mContext;
    /**
     * The list rows are bound from; it is replaced by each filter result and may be null if a null
     * list was given.
     */
    private ArrayList<UserGroups> originalArrayList;
    /**
     * Search source filled in the constructor with a copy of the starting groups.
     */
    private ArrayList<UserGroups> filterArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;

    private ValueFilter valueFilter;
    private boolean doShowCheckbox;

    private SPCL_UniversalFunctions spcl_universalFunctions;

    private String colorTheme;


    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        TextView categoryText;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // The row's context replaces the adapter's context; publishResults uses it for the
            // toast.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            categoryText = (TextView) itemView.findViewById(R.id.categoryText);

            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);


            // The category strip and the checkbox tint both come from colorTheme, which
            // onCreateViewHolder sets before building the holder.
            categoryText.setBackgroundColor(Color.parseColor(colorTheme));
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }



    @SuppressLint("DefaultLocale")
    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<UserGroups> tempList = new ArrayList<>();


                // search content in group list
                for (int ctr = 0; ctr < filterArrayList.size(); ctr++) {
                    // Case-insensitive match on the value text: the query "sa" matches "Safety
                    // Team" because "SAFETY TEAM" contains "SA".
                    if (filterArrayList.get(ctr).getValue().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        UserGroups item = new UserGroups();
                        item.setKey(filterArrayList.get(ctr).getKey());
                        item.setValue(filterArrayList.get(ctr).getValue());
                        item.setValueConstant(filterArrayList.get(ctr).getValueConstant());
                        tempList.add(filterArrayList.get(ctr));
                    }
                }
                results.count = tempList.size();
                results.values = tempList;
            } else {
                results.count = filterArrayList.size();
                // An empty constraint publishes a copy of filterArrayList, so the two fields
                // never refer to the same list.
                results.values = new ArrayList<>(filterArrayList);
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A NullPointerException in this block, for example from a null mContext when building
            // the toast, is caught and printed instead of thrown.
            try {
                originalArrayList = (ArrayList<UserGroups>) results.values;
                // A null result list leaves the adapter without a refresh.
                if (originalArrayList != null) {
                    // Keeps one group per key, compared as strings, in first-seen order. Two
                    // groups with key 7 collapse into one row in the first one's place, holding
                    // the later group.
                    Map<String, UserGroups> map = new LinkedHashMap<>();

                    for (UserGroups d : originalArrayList) {
                        map.put(String.valueOf(d.getKey()), d);
                    }

                    // Refilled in place, so results.values and originalArrayList stay the same
                    // object.
                    originalArrayList.clear();
                    originalArrayList.addAll(map.values());

                    notifyDataSetChanged();

                    // An empty result shows the no-records toast.
                    if (originalArrayList.size() == 0) {
                        new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The caller's list becomes the displayed list by reference; filterArrayList gets its own copy
     * of the entries for searching.
     */
    public GenericMeetingListAdapter(Context context, ArrayList<UserGroups> projectList, OnRecylerViewClickable OnRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = context;
        this.originalArrayList = projectList;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(this.originalArrayList);
        this.onRecylerViewClickable = OnRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A theme helper is created per holder; globalTheme gives the color string the holder
        // constructor parses.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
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

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getValue());

        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key is passed as text through String.valueOf; position is the value captured
                // at bind time.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getValue(),String.valueOf( originalArrayList.get(position).getKey()));
            }
        });


    }

    /**
     * Never returns null: a null displayed list is replaced by a new empty list, which the adapter
     * then keeps.
     */
    public ArrayList<UserGroups> getProjectList() {
        if (originalArrayList==null)
            originalArrayList=new ArrayList<>();
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        // A null displayed list counts as zero rows.
        if (originalArrayList!=null)
            return originalArrayList.size();
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so a row's ID changes when filtering moves it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position and otherwise creates a new one through onCreateViewHolder.
        return position;
    }
}

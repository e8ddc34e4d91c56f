/*
 * Shows a list of Presided entries as tappable names in a RecyclerView and filters them by search
 * text. The constructor keeps the caller's list as the displayed list and copies it into a
 * separate snapshot. Each filter pass searches that snapshot, replaces the displayed list with the
 * matches minus entries with repeated keys, and refreshes. Binding reads the displayed list, and a
 * tap on a name passes the position, value and key text to the click listener. onCreateViewHolder
 * must read the theme colour before building each holder, because the holder constructor tints its
 * views with it.
 */
package zenvario.spcl.mobileapp.fragments.action_new.dashborad.Meeting.dropdown;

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
import zenvario.spcl.mobileapp.model.action_meeting.Presided;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class PresidedByAdapter extends RecyclerView.Adapter<PresidedByAdapter.DataObjectHolder>
implements Filterable {

    private Context mContext;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private OnRecylerViewClickable onRecylerViewClickable;
    /**
     * originalArrayList is what the rows show and is swapped by each filter pass; filterArrayList
     * is the snapshot that every pass searches.
     */
    private ArrayList<Presided> originalArrayList,filterArrayList ;
    boolean flag=false;
    private String colorTheme;
    private boolean doShowCheckbox;
    private ValueFilter valueFilter;


    public class DataObjectHolder extends RecyclerView.ViewHolder {


        TextView textViewWalkName,categoryText;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's mContext with the item view's context each time a holder is
            // built; the empty-result toast later uses that context.
            mContext = itemView.getContext();
            textViewWalkName =  itemView.findViewById(R.id.textView_Walk_Name);
            categoryText =  itemView.findViewById(R.id.categoryText);
            checkBoxSelection =  itemView.findViewById(R.id.checkbox_Selection);
            // Color.parseColor throws if colorTheme is null or not a colour string, so colorTheme
            // has to be set before this constructor runs.
            categoryText.setBackgroundColor(Color.parseColor(colorTheme));
            checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
        }
    }

    // The onCreateViewHolder method inflates the layout of the CardViews
// that will appear within the RecyclerView and returns a new instance of the ViewHolder
// class, which caches all of the relevant child views.
    @Override
    public PresidedByAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);
        // Set before the holder is built on the next line, because the holder constructor reads
        // colorTheme.
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(itemLayoutView);
    }

    /**
     * The caller's list is kept by reference as the displayed list, while the snapshot is a
     * separate copy, so later filtering swaps in other lists rather than editing the caller's one.
     */
    public PresidedByAdapter(Context mContext, ArrayList<Presided> walkingList,
                           OnRecylerViewClickable onRecylerViewClickable, boolean doShowCheckbox) {
        this.mContext = mContext;
        this.originalArrayList = walkingList;
        this.filterArrayList = new ArrayList<>();
        this.filterArrayList.addAll(this.originalArrayList);
        this.onRecylerViewClickable = onRecylerViewClickable;
        this.doShowCheckbox = doShowCheckbox;
    }

    // The onBindViewHolder method uses the ViewHolder and the position of the item that’s bound
// to the ViewHolder to read the appropriate data from the originalArrayList object.
    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getValue());

        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
             public void onClick(View view) {
                // position is the one captured when the row was bound, and the key is sent as
                // String.valueOf(getKey()).
                onRecylerViewClickable.onRecyclerItemClicked(position,
                        originalArrayList.get(position).getValue(), String.valueOf(originalArrayList.get(position).getKey()));
            }
        });

    }

    @Override
    public Filter getFilter() {
        // Built on first request and reused, so every search goes through the same Filter
        // instance.
        if (valueFilter == null)
            valueFilter = new ValueFilter();
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions();

            // A null or empty constraint returns the snapshot list object itself, not a copy;
            // otherwise the test is a case-insensitive substring match on getValue, e.g. "ab"
            // matches "Abc" and "CAB".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Presided> filterList = new ArrayList<>();
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if ((filterArrayList.get(i).getValue().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        Presided actionListModel = new Presided();
                        actionListModel.setKey(filterArrayList.get(i).getKey());
                        actionListModel.setValue(filterArrayList.get(i).getValue());
                        actionListModel.setValueConstant(filterArrayList.get(i).getValueConstant());
                        // The snapshot's own object is added, so the matched rows share instances
                        // with the snapshot.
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

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // From here the displayed list is the result list; after an empty search it is the
                // snapshot object itself, so the de-duplication below also rewrites the snapshot.
                originalArrayList = (ArrayList<Presided>) results.values;
                if (originalArrayList!=null) {
                    // Keyed on the key text, so repeats collapse: keys 1, 2, 1 give two rows in
                    // order 1, 2, and row 1 holds the later object because put replaces the value
                    // but keeps the first position.
                    Map<String,Presided> stringActionListModelMap = new LinkedHashMap<>();

                    for (Presided string : originalArrayList) {
                        stringActionListModelMap.put(String.valueOf(string.getKey()), string);
                    }

                    // Clearing is possible here because the map already holds every entry to keep.
                    originalArrayList.clear();

                    originalArrayList.addAll(stringActionListModelMap.values());

                    notifyDataSetChanged();
                    // An empty result still refreshes the list to blank and then shows the
                    // no-records toast.
                    if (originalArrayList.size() == 0) {
                        new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                    }
                }
            }catch(NullPointerException e){
                // A NullPointerException while publishing is only logged; the displayed list stays
                // as far as it got.
                e.printStackTrace();
            }
        }
    }





    /**
     * Returns the live displayed list, creating an empty one first if the filter left it null, so
     * callers never receive null.
     */
    public ArrayList<Presided> getProjectList() {
        if (originalArrayList == null)
            originalArrayList = new ArrayList<>();
        return originalArrayList;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Zero when a filter pass produced no list.
        if (this.originalArrayList != null)
            return this.originalArrayList.size();
        else
            return 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever filtering changes the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a recycled holder is only reused for the same
        // position and each new position inflates a new row.
        return position;
    }

}

/*
 * Shows level choices in a RecyclerView with an optional checkbox per row and a name filter. The
 * list passed in is the one displayed and is changed in place by filtering; a separate snapshot of
 * the same objects, taken in the constructor, is what the filter searches. A tap on a name reports
 * position, name and ID to OnRecylerViewClickable; a tick sets the selection flag on the level
 * object, which the snapshot shares. getLevelList returns the displayed list with its current
 * flags.
 */
package zenvario.spcl.mobileapp.adapter.incident_reporting_dropdown;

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
import zenvario.spcl.mobileapp.model.incidentReporting.LevelDetails;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class LevelListAdapter extends RecyclerView.Adapter<LevelListAdapter.DataObjectHolder> implements Filterable{

    private Context mContext = null;
    /**
     * The caller's list itself, shown on screen; filtering clears and refills it, so the caller
     * sees the narrowed rows too.
     */
    private List<LevelDetails> originalArrayList;
    /**
     * Snapshot list holding the same LevelDetails objects as the starting list; never cleared, so
     * it always keeps every level.
     */
    private List<LevelDetails> filterArrayList;
    private boolean doShowCheckbox;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private String colorTheme;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        private TextView textViewLevelName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);

            // The holder overwrites the adapter's context with its view's context, which the
            // no-records toast then uses.
            mContext = itemView.getContext();

            textViewLevelName = (TextView) itemView.findViewById(R.id.textView_level_Name_Value);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);

            // colorTheme is set in onCreateViewHolder before this constructor runs, so the tint
            // here has a theme value to parse.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.level_list_item, parent, false);
        // Must be read before the holder is built, because the holder's constructor may use it.
        colorTheme = spcl_universalFunctions.globalTheme();
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public Filter getFilter() {
        // One filter is created on first request and reused after.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();        }
        return valueFilter;
    }
    private ValueFilter valueFilter;
    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                // Matches are the snapshot objects themselves, so a selection change on a filtered
                // row also updates the snapshot.
                List<LevelDetails> filterList = new ArrayList<LevelDetails>();
                // Searches the snapshot, not the shown list, so a second search is not limited to
                // the rows left by the first.
                for (int i = 0; i < filterArrayList.size(); i++) {
                    if (filterArrayList.get(i).getLevelName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(filterArrayList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // Empty text returns the snapshot itself, which publishResults copies back into
                // the shown list, restoring every level.
                results.count = filterArrayList.size();
                results.values = filterArrayList;
            }
            return results;

        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // The shown list is refilled in place rather than replaced, so the caller's reference
            // keeps pointing at what is displayed.
            originalArrayList.clear();
            originalArrayList.addAll((List<LevelDetails>) results.values);
            notifyDataSetChanged();
            // An empty result triggers the no-records toast when a context is known.
            if(originalArrayList.size()==0){
                if (mContext != null) {
                    new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                }
            }

        }
    }

    public LevelListAdapter(Context context, List<LevelDetails> levelArrayList,
                            OnRecylerViewClickable recylerViewClickable, boolean showCheckbox) {
        // The given list is kept, not copied, while the snapshot below copies only its references.
        mContext = context;
        originalArrayList = levelArrayList;
        filterArrayList = new ArrayList<LevelDetails>();
        filterArrayList.addAll(levelArrayList);
        onRecylerViewClickable = recylerViewClickable;
        doShowCheckbox = showCheckbox;
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {
        holder.textViewLevelName.setText(originalArrayList.get(position).getLevelName());
        holder.textViewLevelName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported position is the row's index in the shown (possibly filtered) list,
                // captured at bind time.
                onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getLevelName(), originalArrayList.get(position).getLevelID());
            }
        });

        if (doShowCheckbox) {
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }
        // The checkbox is set from the model on every bind, so a recycled holder shows this row's
        // state, not its last one.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isLevelSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));

        holder.checkBoxSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox action = (CheckBox) v;
                // Tints the box with the theme colour once it is clicked.
                action.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
                LevelDetails levelDetails = (LevelDetails) action.getTag();
                levelDetails.setLevelSelected(action.isChecked());
                // The snapshot row is looked up by the tagged level, not by the displayed position.
                int snapshotIndex = filterArrayList.indexOf(levelDetails);
                if (snapshotIndex >= 0) {
                    filterArrayList.get(snapshotIndex).setLevelSelected(action.isChecked());
                }
            }
        });
    }

    /**
     * Returns the shown list; while a filter is active it holds only the matching levels.
     */
    public List<LevelDetails> getLevelList() {
        return originalArrayList;
    }

    @Override
    public int getItemCount() {
        // Count follows the shown list, so it changes with each filter result.
        return originalArrayList.size();
    }


}

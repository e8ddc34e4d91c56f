/*
 * Shows corrective actions in a RecyclerView as name rows with an optional checkbox, and records
 * each row's checked state on its CorrectiveActionDetail entry. Tapping the name reports the
 * position, name and ID to the OnRecylerViewClickable listener. Clicking the checkbox writes
 * isChecked to the entry and tints the box. The filter searches a copy of the starting list made
 * in the constructor, then replaces the contents of the displayed list with the matches.
 * onCreateViewHolder sets the theme color before it builds each holder.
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
import zenvario.spcl.mobileapp.model.CorrectiveActionDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class GenericProposedCorrectiveActionAdptr extends RecyclerView.Adapter<GenericProposedCorrectiveActionAdptr.DataObjectHolder> implements Filterable {

    private OnRecylerViewClickable onRecylerViewClickable;

    private Context mContext;

    private ValueFilter valueFilter;

    private  SPCL_UniversalFunctions spcl_universalFunctions;

    private  String  colorTheme;
    private
    boolean doShowCheckbox;

    /**
     * Shallow snapshot of the starting entries, holding the same objects as the caller's list;
     * every search reads from it.
     */
    private ArrayList<CorrectiveActionDetail> filterArrayList;
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;
        private CheckBox checkBoxSelection;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext=itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);
            checkBoxSelection = (CheckBox) itemView.findViewById(R.id.checkbox_Selection);
            // Only a freshly inflated box that starts checked is tinted here; any other box gets
            // the tint on its first click.
            if (checkBoxSelection.isChecked()) {
                checkBoxSelection.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            }


        }
    }

    public ArrayList<CorrectiveActionDetail> getProjectList() {
        return originalArrayList;
    }

    /**
     * Holds the list passed to the constructor; publishResults clears and refills this same
     * object, so the caller's list changes with every search.
     */
    private ArrayList<CorrectiveActionDetail> originalArrayList;


    public GenericProposedCorrectiveActionAdptr(Context context, ArrayList<CorrectiveActionDetail> projectList_,
                                                OnRecylerViewClickable onRecylerViewClickable_, boolean doShowCheckbox) {

        mContext = context;
        originalArrayList = projectList_;
        filterArrayList= new ArrayList<>();
        this.filterArrayList.addAll(originalArrayList);
        onRecylerViewClickable = onRecylerViewClickable_;
        this.doShowCheckbox = doShowCheckbox;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup viewGroup,
            int viewType) {
         spcl_universalFunctions = new SPCL_UniversalFunctions(viewGroup.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, viewGroup, false);
        // Must be set before the holder constructor runs, since that constructor may parse
        // colorTheme.
        colorTheme=spcl_universalFunctions.globalTheme();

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
    public void onBindViewHolder(final DataObjectHolder holder, final int position) {

        holder.textViewWalkName.setText(originalArrayList.get(position).getCorrectiveActionName());
        // position is fixed at bind time and indexes the currently displayed, possibly filtered,
        // list.
        holder.textViewWalkName.setOnClickListener(v -> onRecylerViewClickable.onRecyclerItemClicked(position, originalArrayList.get(position).getCorrectiveActionName(),
                originalArrayList.get(position).getCorrectiveActionID()));

        if (doShowCheckbox){
            holder.checkBoxSelection.setVisibility(View.VISIBLE);
        } else {
            holder.checkBoxSelection.setVisibility(View.GONE);
        }

        // There is no checked-change listener, so this setChecked runs no handler; only user
        // clicks reach the listener below.
        holder.checkBoxSelection.setChecked(originalArrayList.get(position).isCorrectiveActionSelected());
        holder.checkBoxSelection.setTag(originalArrayList.get(position));
        // By the time onClick runs the box has already toggled, so isChecked gives the new state.
        holder.checkBoxSelection.setOnClickListener(v -> {
            CheckBox checkBox = (CheckBox) v;
            checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor(colorTheme)));
            CorrectiveActionDetail obj = (CorrectiveActionDetail) checkBox.getTag();
            obj.setCorrectiveActionSelected(checkBox.isChecked());
            // Writes the same entry as obj, because the tag was set to
            // originalArrayList.get(position) during bind.
            originalArrayList.get(position).setCorrectiveActionSelected(checkBox.isChecked());

        });

    }


    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }
    private class ValueFilter extends Filter {


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // Null or empty text restores every snapshot entry; otherwise names are matched
            // case-insensitively by substring.
            if (constraint != null && constraint.length() > 0) {

                ArrayList<CorrectiveActionDetail> tempList = new ArrayList<CorrectiveActionDetail>();

                for (int i = 0; i < filterArrayList.size(); i++) {

                    if (filterArrayList.get(i).getCorrectiveActionName().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        // Matches are the same entries held in filterArrayList, so the selection
                        // flag shows on filtered rows and clicks change the stored entry.
                        tempList.add(filterArrayList.get(i));
                    }
                }
                results.count = tempList.size();
                results.values = tempList;

            } else {
                results.count = filterArrayList.size();
                results.values = filterArrayList;

            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            // Clearing first does not empty the results, because results.values is the snapshot or
            // a new list and never originalArrayList itself.
            originalArrayList.clear();
            originalArrayList.addAll((ArrayList<CorrectiveActionDetail>) results.values);
            notifyDataSetChanged();


            Log.v("Size", " : "+ originalArrayList.size());
            // A search with no matches leaves an empty list and shows a no-records toast.
            if (originalArrayList.size() == 0) {
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));

            }
        }
    }
}

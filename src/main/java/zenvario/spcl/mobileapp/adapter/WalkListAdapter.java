/*
 * Shows walk names in a RecyclerView and narrows them with a case-insensitive substring filter.
 * The constructor stores the same list under two fields: filterWalkDetailArrayList stays the full
 * source that every filter pass searches, while originalWalkDetailArrayList is what binding,
 * counting and clicks read, and publishResults swaps it for each result. A click on a name reports
 * its position, name and ID from the list on screen to the OnRecylerViewClickable given at
 * construction. When a filter pass yields nothing, a toast says no records were found.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.SD_WalkDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.util.ArrayList;

public class WalkListAdapter extends RecyclerView.Adapter<WalkListAdapter.DataObjectHolder> implements Filterable {

    private Context mContext;
    /**
     * originalWalkDetailArrayList is the displayed list and is replaced by each filter result;
     * filterWalkDetailArrayList keeps the constructor's list and is only read.
     */
    private ArrayList<SD_WalkDetail> originalWalkDetailArrayList, filterWalkDetailArrayList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private ValueFilter valueFilter;

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewWalkName;

        public DataObjectHolder(View itemView) {

            super(itemView);
            // Overwrites the adapter's context with the item view's context, so later toasts use
            // the context of the most recently created row.
            mContext = itemView.getContext();
            textViewWalkName = (TextView) itemView.findViewById(R.id.textView_Walk_Name);

        }


    }

    public WalkListAdapter(Context mContext, ArrayList<SD_WalkDetail> originalWalkDetailArrayList, OnRecylerViewClickable clickable) {
        this.mContext = mContext;
        this.originalWalkDetailArrayList = originalWalkDetailArrayList;
        // Both fields start as the same list object, so before any filtering the display and the
        // search source are identical.
        this.filterWalkDetailArrayList = originalWalkDetailArrayList;
        this.onRecylerViewClickable = clickable;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_walk_list_item, parent, false);

        DataObjectHolder dataObjectHolder = new DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        holder.textViewWalkName.setText(originalWalkDetailArrayList.get(position).getWalkName());
        // position is captured when the row is bound, so the click reads whatever entry sits at
        // that index of the displayed list at click time.
        holder.textViewWalkName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecylerViewClickable.onRecyclerItemClicked(position, originalWalkDetailArrayList.get(position).getWalkName(), originalWalkDetailArrayList.get(position).getWalkID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.originalWalkDetailArrayList.size();
    }

    @Override
    public Filter getFilter() {
        // Created on first request and then reused, so repeated getFilter calls share one filter
        // instance.
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Example: constraint "lake" matches "Lakeside Walk" because both sides are
            // upper-cased before contains; a null or empty constraint instead returns the full
            // source list object itself.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<SD_WalkDetail> filterList = new ArrayList<SD_WalkDetail>();

                for (int i = 0; i < filterWalkDetailArrayList.size(); i++) {
                    if ((filterWalkDetailArrayList.get(i).getWalkName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {


                        // Matches are copied into new objects holding only ID and name, so the
                        // result list never shares entries with the source list.
                        SD_WalkDetail sd_walkDetail = new SD_WalkDetail();
                        sd_walkDetail.setWalkID(filterWalkDetailArrayList.get(i).getWalkID());
                        sd_walkDetail.setWalkName(filterWalkDetailArrayList.get(i).getWalkName());

                        filterList.add(sd_walkDetail);
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = filterWalkDetailArrayList.size();
                results.values = filterWalkDetailArrayList;
            }
            return results;
        }


        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Replacing the displayed list and then calling notifyDataSetChanged makes
            // getItemCount and binding use the filtered entries.
            originalWalkDetailArrayList = (ArrayList<SD_WalkDetail>) results.values;
            notifyDataSetChanged();
            Log.v("Size"," : "+originalWalkDetailArrayList.size());
            // An empty result leaves the list blank and tells the user with a toast built from the
            // string resource.
            if (originalWalkDetailArrayList.size() == 0)
                new GlobalToast().showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
        }
    }

}

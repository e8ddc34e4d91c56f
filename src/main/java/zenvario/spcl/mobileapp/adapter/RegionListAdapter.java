/*
 * Shows region names in a list that can be narrowed by a case-insensitive substring match, and
 * reports a tapped name through OnRecylerViewClickable with its position, name and region ID. The
 * displayed list and the filter's source start as the same list. Publishing a result replaces only
 * the displayed reference, so each filter searches the full source again. Positions given to the
 * click listener index into whichever list was displayed at bind time.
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
import zenvario.spcl.mobileapp.model.RegionDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;
import java.util.List;

public class RegionListAdapter extends RecyclerView.Adapter<RegionListAdapter.DataObjectHolder> implements Filterable {

    private Context mContext;
    /**
     * Regions currently displayed; each published filter result replaces this reference.
     */
    private ArrayList<RegionDetail> originalRegionDetailArrayList;
    /**
     * Source list the filter searches; it is set once in the constructor.
     */
    private List<RegionDetail> filterRegionDetailList;
    private OnRecylerViewClickable onRecylerViewClickable;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    private ValueFilter valueFilter;

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sd_custom_cardview_for_region_list_item, parent, false);
        return new DataObjectHolder(view);
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {

        TextView textViewRegionName;

        public DataObjectHolder(View itemView) {
            super(itemView);
            // Replaces the adapter's mContext with the item view's context, which publishResults
            // later uses for its toast.
            mContext=itemView.getContext();

            textViewRegionName = (TextView) itemView.findViewById(R.id.textView_Region_Name);
        }

    }

    public RegionListAdapter(Context mContext, ArrayList<RegionDetail> originalRegionDetailArrayList, OnRecylerViewClickable recyclerViewClickable){

        this.mContext = mContext;
        this.originalRegionDetailArrayList = originalRegionDetailArrayList;
        this.filterRegionDetailList = originalRegionDetailArrayList;
        this.onRecylerViewClickable = recyclerViewClickable;
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {

        holder.textViewRegionName.setText(originalRegionDetailArrayList.get(position).getRegionName());

        // Only the name text has a click listener, not the whole row.
        holder.textViewRegionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRecylerViewClickable.onRecyclerItemClicked(
                        position,
                        originalRegionDetailArrayList.get(position).getRegionName(),
                        originalRegionDetailArrayList.get(position).getRegionID());
            }
        });

    }

    @Override
    public int getItemCount() {
        return originalRegionDetailArrayList.size();
    }

    /**
     * Keeps a region when its upper-cased name contains the upper-cased constraint; for example,
     * "nor" matches "North Zone" because "NORTH ZONE" contains "NOR".
     */
    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<RegionDetail> filterList = new ArrayList<RegionDetail>();
                for (int i = 0; i < filterRegionDetailList.size(); i++) {
                    if ((filterRegionDetailList.get(i).getRegionName().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        // Each match is copied into a new RegionDetail that carries over only the
                        // ID and name.
                        RegionDetail details = new RegionDetail();
                        details.setRegionID(filterRegionDetailList.get(i).getRegionID());
                        details.setRegionName(filterRegionDetailList.get(i).getRegionName());

                        filterList.add(details);
                    }
                }

                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty constraint returns the source list itself, which restores every
                // region.
                results.count = filterRegionDetailList.size();
                results.values = filterRegionDetailList;
            }
            return results;

        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // Swapping the displayed reference leaves the source intact; an empty result shows a
            // no-records toast.
            originalRegionDetailArrayList = (ArrayList<RegionDetail>) results.values;
            notifyDataSetChanged();

            Log.v("Size",  " : " +originalRegionDetailArrayList .size());

            if (originalRegionDetailArrayList .size() == 0) {
                GlobalToast toast = new GlobalToast();
                toast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
            }
        }
    }

}

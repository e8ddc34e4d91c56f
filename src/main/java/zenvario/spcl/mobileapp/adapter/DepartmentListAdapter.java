/*
 * Shows department names in a simple list and filters them by case-insensitive substring. The full
 * list is copied once at construction into filterArrayList; each filter pass scans that copy and
 * writes the matches back into the caller's list, which binding and counting read. Names added to
 * the caller's list after construction are therefore dropped at the next filter, and an empty
 * query restores the copy.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.DepartmentDetail;
import zenvario.spcl.mobileapp.util.GlobalToast;

import java.util.ArrayList;

/**
 * Searchable list of department names; a tapped name goes to the listener. Filtering rewrites
 * the given list in place from a copy taken at construction.
 */
public class DepartmentListAdapter extends RecyclerView.Adapter<DepartmentListAdapter.DataObjectHolder> implements Filterable {

    /**
     * The caller's list, shown and counted; publishResults clears and refills it, so the caller
     * sees the filtered contents.
     */
    private final ArrayList<DepartmentDetail> originalArrayList;
    /**
     * Copy taken once; every filter searches this and never the shown list, so widening a narrowed
     * query brings rows back.
     */
    private final ArrayList<DepartmentDetail> filterArrayList;
    private final OnRecylerViewClickable onRecylerViewClickable;
    private Context mContext;
    /**
     * Created on first getFilter call and reused afterwards.
     */
    private Filter valueFilter;

    public DepartmentListAdapter(Context context, ArrayList<DepartmentDetail> departmentList, OnRecylerViewClickable onRecylerViewClickable) {
        this.mContext = context;
        this.originalArrayList = departmentList;
        this.filterArrayList = new ArrayList<>(departmentList);
        this.onRecylerViewClickable = onRecylerViewClickable;
    }

    static class DataObjectHolder extends RecyclerView.ViewHolder {
        final TextView textViewName;

        DataObjectHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(android.R.id.text1);
        }
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, which the no-results toast then
        // uses.
        mContext = parent.getContext();
        return new DataObjectHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final DataObjectHolder holder, int position) {
        final String name = originalArrayList.get(position).getDepartmentName();
        holder.textViewName.setText(name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the tapped name with an empty third argument; the position is the current
                // adapter position and can be NO_POSITION (-1) while the row is being removed.
                onRecylerViewClickable.onRecyclerItemClicked(holder.getAdapterPosition(), name, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return originalArrayList.size();
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    ArrayList<DepartmentDetail> list = new ArrayList<>();
                    // A null constraint becomes an empty query, which every name contains, so all
                    // rows match; both sides are upper-cased, so "fin" matches "Finance".
                    String query = constraint == null ? "" : constraint.toString().toUpperCase();
                    for (DepartmentDetail detail : filterArrayList) {
                        if (detail.getDepartmentName().toUpperCase().contains(query)) list.add(detail);
                    }
                    FilterResults results = new FilterResults();
                    results.values = list;
                    results.count = list.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the main thread after performFiltering's background work; clearing
                    // and refilling in place keeps the list object the caller holds.
                    originalArrayList.clear();
                    originalArrayList.addAll((ArrayList<DepartmentDetail>) results.values);
                    notifyDataSetChanged();
                    // Toasts only when nothing matched, once per filter pass; for example, a query
                    // with no matches leaves an empty list and one toast.
                    if (originalArrayList.isEmpty() && mContext != null) {
                        GlobalToast.showToastMessage(mContext, mContext.getResources().getString(R.string.no_records_found));
                    }
                }
            };
        }
        return valueFilter;
    }
}

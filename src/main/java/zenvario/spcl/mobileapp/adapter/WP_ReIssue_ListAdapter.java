/*
 * Lists work permit re-issue records, one card per record showing its re-issue date and site
 * engineer name. The list is kept by reference and read by position on each bind, so changes to it
 * appear only after the caller notifies the adapter.
 */
package zenvario.spcl.mobileapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.model.WP_ReIssueDetail;

import java.util.ArrayList;
import java.util.List;

public class WP_ReIssue_ListAdapter extends RecyclerView.Adapter<WP_ReIssue_ListAdapter.DataObjectHolder> {

    private Context context;
    private List<WP_ReIssueDetail> reIssueListItem;
    private View parentView;
    private Context mContext;
    private boolean delete = true;
    private int oldPosition;

    /**
     * The context goes into mContext, which each new holder then replaces with its own view's
     * context.
     */
    public WP_ReIssue_ListAdapter(Context context,
                                  ArrayList<WP_ReIssueDetail> reIssueListItem) {
        this.mContext = context;
        this.reIssueListItem = reIssueListItem;
    }

    @Override
    public WP_ReIssue_ListAdapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_cardview_work_permit_re_issue_list_item, parent, false);
        WP_ReIssue_ListAdapter.DataObjectHolder holder = new WP_ReIssue_ListAdapter.DataObjectHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(WP_ReIssue_ListAdapter.DataObjectHolder holder, int position) {

        // The item is fetched by position for each field; the position must lie within the list.
        holder.textViewDate.setText(reIssueListItem.get(position).getReIssueDate());
        holder.textViewSiteEngineer.setText(reIssueListItem.get(position).getSiteEngineerName());

    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return reIssueListItem.size();
    }

    /**
     * Caches the date and engineer text views so binding skips repeated lookups.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView textViewDate;
        TextView textViewSiteEngineer;

        public DataObjectHolder(View itemView) {
            super(itemView);
            mContext            = itemView.getContext();
            textViewDate        = itemView.findViewById(R.id.textView_Date);
            textViewSiteEngineer= itemView.findViewById(R.id.textView_SiteEngineer);
        }
    }
}

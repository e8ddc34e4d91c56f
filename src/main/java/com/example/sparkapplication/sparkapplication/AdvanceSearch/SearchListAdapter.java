/*
 * Shows SearchResultItem rows as cards that open CaseStudyActivity when tapped, with a scroll
 * listener that can ask for more data near the end of the list. A flag set through setData picks
 * the display rule: in advance mode every row is shown, otherwise only rows whose type name is
 * Sparkcontent, the rest being hidden in place. The loading flag raised by the scroll listener
 * stays on until setLoaded is called, so the load-more callback fires once per batch.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.SearchResultItem;
import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Helper.OnLoadMoreListener;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.google.android.material.card.MaterialCardView;
import com.talvotix.kms.R;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    List<SearchResultItem> listdata;
    Activity context;
    /**
     * How many positions short of the end the last visible item may be before a load is requested.
     */
    private int visibleThreshold = 1;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;
    private int lastVisibleItem, totalItemCount;
    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_LOADING = 1;

    RecyclerView recyclerView;
    boolean isAdvanceSearch=false;
    SearchListAdapter(List<SearchResultItem> listdata, Activity context,RecyclerView recyclerView)
    {
        this.listdata = listdata;
        this.context=context;
        this.recyclerView=recyclerView;
        // The scroll listener is attached only if the RecyclerView already has a
        // LinearLayoutManager when the adapter is created.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // With 20 items and the last visible position at 19, 20 <= 19 + 1 holds and a
                    // load is requested; at position 18 it does not. loading is set even with no
                    // listener registered, so later checks are skipped until setLoaded.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        //End has been reached

                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        loading = true;
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder viewHolder=null;
        if(viewType == ITEM_TYPE_NORMAL) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_list,parent,false);
            viewHolder=new MyViewHolder(view,context);
        }else{
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading,parent,false);
            viewHolder=new LoadingViewHolder(view);
        }


        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports ITEM_TYPE_NORMAL, so each row is bound as a result card through
        // MyViewHolder.
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MyViewHolder) {
            final SearchResultItem mData = listdata.get(position);
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CaseStudyActivity.class);
                    // The item id is sent both as "id" and as "contenttypeId", with the current
                    // user's id as "createdby", all as strings.
                    intent.putExtra("id", "" + mData.getId());
                    intent.putExtra("contenttypeId", "" + mData.getId());
                    intent.putExtra("createdby", "" + SharedConfig.getInstance(context).getUserId());
                    context.startActivity(intent);
                }
            });
            if (isAdvanceSearch) {
                holder.cardview.setVisibility(View.VISIBLE);
                holder.txtTitle.setText(mData.getName());
                holder.txtDescription.setText(mData.getSummary());

                holder.cardview.setTag(position);
            } else// Sparkcontent
            {

                // In normal mode a row whose type name is not Sparkcontent, in any letter case, is
                // hidden with GONE but still counts as a position in getItemCount.
                if(mData.getTypeName().equalsIgnoreCase("Sparkcontent"))
                {

                    holder.cardview.setVisibility(View.VISIBLE);
                    holder.txtTitle.setText(mData.getName());
                    holder.txtDescription.setText(mData.getSummary());

                    holder.cardview.setTag(position);

                }
                else
                {

                    holder.cardview.setVisibility(View.GONE);
                }
            }
        }
            else {
                LoadingViewHolder loadingViewHolder=(LoadingViewHolder) viewHolder;
                loadingViewHolder.progressBar.setIndeterminate(true);
            }
        }


    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
    /**
     * Swaps the list reference and refreshes at once, unlike setData, which copies into the
     * existing list and leaves the refresh to the caller.
     */
    public void setDataClear(List<SearchResultItem> items)
    {
        listdata = items;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView txtTitle,txtDescription;
        MaterialCardView cardview;

        public MyViewHolder(@NonNull View itemView,Activity context)
        {
            super(itemView);
            txtTitle=itemView.findViewById(R.id.txtTitle);
            txtDescription=itemView.findViewById(R.id.txtDescription);
            cardview=itemView.findViewById(R.id.cardview);

        }

    }

    class LoadingViewHolder extends RecyclerView.ViewHolder
    {


        private ProgressBar progressBar;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);

            progressBar=itemView.findViewById(R.id.progressBar);
        }

    }
    /**
     * Clears the current list and copies data into it, so data must be a different list object: if
     * it were the same, clear() would empty it before addAll. The caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setData(List<SearchResultItem> data,Boolean isAdvance){
        listdata.clear();
        isAdvanceSearch=isAdvance;
        listdata.addAll(data);
    }
}

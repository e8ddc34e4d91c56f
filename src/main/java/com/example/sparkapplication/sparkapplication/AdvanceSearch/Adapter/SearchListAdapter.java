/*
 * A search-result list that opens CaseStudyActivity when a card is tapped. When a
 * LinearLayoutManager is attached, it also asks for more results as the user scrolls to the end.
 * The loading flag allows only one onLoadMore call until the caller calls setLoaded. In normal
 * mode only items whose type name is Sparkcontent are visible. setData switches to advance mode,
 * where every item is shown.
 */
package com.example.sparkapplication.sparkapplication.AdvanceSearch.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.AdvanceSearch.ResponseModel.SearchResultItem;
import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Helper.OnLoadMoreListener;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.google.android.material.card.MaterialCardView;
import com.talvotix.kms.R;

import java.util.List;

public class SearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<SearchResultItem> listdata;
    Activity context;
    /**
     * The scroll listener is registered on this view in the constructor.
     */
    RecyclerView recyclerView;

    public static final int ITEM_TYPE_NORMAL = 0;

    /**
     * Set to true when onLoadMore fires and cleared only by setLoaded, so further loads wait until
     * the caller reports that the page has arrived.
     */
    private boolean loading;
    public static final int VIEW_TYPE_LOADING = 1;

    private OnLoadMoreListener onLoadMoreListener;
    private int lastVisibleItem, totalItemCount;
    /**
     * A load-more triggers once totalItemCount is no greater than the last visible position plus
     * this value.
     */
    private int visibleThreshold = 1;

    /**
     * Set by setData; when false, cards whose type name is not Sparkcontent are hidden.
     */
    boolean isAdvanceSearch = false;

    public SearchListAdapter(List<SearchResultItem> listdata, Activity context, RecyclerView recyclerView) {
        this.listdata = listdata;
        this.context = context;
        this.recyclerView = recyclerView;

        // Load-more is wired only if a LinearLayoutManager is attached before the adapter is
        // constructed; otherwise onLoadMore is never called from here.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // With 20 items and a threshold of 1, a last visible position of 19 gives 20
                    // <= 20 and fires, while 18 gives 20 <= 19 and does not, so the request comes
                    // when the final row appears.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // End has been reached

                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // The flag is set even when no listener is attached, so setLoaded is still
                        // needed to re-arm loading.
                        loading = true;
                    }


                }
            });

        }
    }


    @Override
    public int getItemViewType(int position) {
        // Every position reports the normal type, so onCreateViewHolder builds result rows.
        return ITEM_TYPE_NORMAL;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType==ITEM_TYPE_NORMAL) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View listItem = layoutInflater.inflate(R.layout.row_search_list, parent, false);
            holder = new MyViewHolder(listItem, context);
        } else {
            // Any view type other than ITEM_TYPE_NORMAL gets the progress-row layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            holder = new LoadingViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {
            final SearchResultItem mData = listdata.get(position);

            MyViewHolder holder2 = (MyViewHolder) holder;

            holder2.cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ids go out as String extras built by concatenating with an empty string,
                    // along with the current user's id from SharedConfig as createdby.
                    Intent intent = new Intent(context, CaseStudyActivity.class);
                    intent.putExtra("id", "" + mData.getId());
                    intent.putExtra("contenttypeId", "" + mData.getContentTypeId());
                    intent.putExtra("createdby", "" + SharedConfig.getInstance(context).getUserId());
                    context.startActivity(intent);

                }
            });

            // In advance-search mode every result is shown whatever its type name.
            if(isAdvanceSearch){
                holder2.cardview.setVisibility(View.VISIBLE);
                holder2.txtTitle.setText(mData.getName());
                holder2.txtDescription.setText(mData.getSummary());
                holder2.cardview.setTag(position);
            }
            else {
                // The type name is matched without regard to case; any other type hides the card.
                if (mData.getTypeName().equalsIgnoreCase("Sparkcontent")) {
                    holder2.cardview.setVisibility(View.VISIBLE);
                    holder2.txtTitle.setText(mData.getName());
                    holder2.txtDescription.setText(mData.getSummary());
                    holder2.cardview.setTag(position);
                } else
                    holder2.cardview.setVisibility(View.GONE);
            }
        }
        else {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }


    class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle, txtDescription;
        MaterialCardView cardview;

        public MyViewHolder(View itemView, final Activity context) {
            super(itemView);
            this.txtTitle = itemView.findViewById(R.id.txtTitle);
            this.txtDescription = itemView.findViewById(R.id.txtDescription);
            this.cardview = itemView.findViewById(R.id.cardview);
        }
    }

    /**
     * Must be called after each page of results is loaded, or no further onLoadMore calls happen.
     */
    public void setLoaded() {
        loading = false;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Replaces the list reference and redraws, unlike setData, which changes the existing list in
     * place.
     */
    public void setDataClear(List<SearchResultItem> list) {
        this.listdata = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the current list and copies temp into it without notifying, so the caller must
     * trigger a redraw afterwards; temp must be a different list object, because clearing first
     * would otherwise empty it.
     */
    public void setData(List<SearchResultItem> temp, Boolean value) {

        this.listdata.clear();
        this.isAdvanceSearch = value;
        this.listdata.addAll(temp);
    }


}

/*
 * Draws project closure rows as coloured cards and triggers paging when the list is scrolled to
 * its end. A null entry in listdata is drawn as a progress row, and any other entry is drawn as a
 * card whose click opens ProjectClosureDetailActivity with that row's project id. The scroll
 * listener set in the constructor calls the registered OnLoadMoreListener and then sets loading,
 * which blocks further calls until setLoaded clears it. listdata is the caller's list object,
 * swapped through setDataClear.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.OnLoadMoreListener;
import com.example.sparkapplication.sparkapplication.ProjectClosure.model.ResponseProjectClosureList;
import com.google.android.material.card.MaterialCardView;
import com.talvotix.kms.R;

import java.util.List;

public class ProjectClosureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Card backgrounds cycle through these by position. For example, row 7 uses index 7 % 6 = 1.
     */
    public String[] mColors = {"#ffe7e7", "#e7ffff", "#ece7ff", "#ffede7", "#edffe7", "#ffe7fd"};
    List<ResponseProjectClosureList> listdata;
    Activity context;
    RecyclerView recyclerView;

    public static final int VIEW_TYPE_LOADING = 1;
    public static final int ITEM_TYPE_NORMAL = 0;

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 1;
    /**
     * Refreshed from the layout manager on each scroll event.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * Set once load-more fires and cleared only by setLoaded.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;

    ProjectClosureAdapter(List<ResponseProjectClosureList> listdata, Activity context, RecyclerView recyclerView) {

        this.listdata = listdata;
        this.context = context;
        this.recyclerView = recyclerView;

        // The listener is attached only if a LinearLayoutManager is already set when the adapter
        // is built. Otherwise load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // With the threshold of 1 and 15 items, the last visible position 14 gives 15
                    // <= 15, so this fires once the final row is on screen.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {

                        // End has been reached
                        if (onLoadMoreListener != null) {

                            onLoadMoreListener.onLoadMore();
                        }

                        // Set even when no listener is registered, so scrolling stays blocked
                        // until setLoaded.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == ITEM_TYPE_NORMAL) {

            final View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.row_project_closure, parent, false);

            viewHolder = new MyViewHolder(view, context);

        } else {

            final View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);

            viewHolder = new LoadingViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // The holder type follows getItemViewType: a null row gets a LoadingViewHolder, any other
        // row a MyViewHolder.
        if (viewHolder instanceof ProjectClosureAdapter.MyViewHolder) {

            ResponseProjectClosureList model = listdata.get(position);
            MyViewHolder holder = (MyViewHolder) viewHolder;

            holder.cardview.setCardBackgroundColor(Color.parseColor(mColors[position % mColors.length]));
            // The bound position is stored here so the click handler can find its row.
            holder.cardview.setTag(position);

            holder.txtTitle.setText(model.getProjectName());
            holder.txtProjectCode.setText(model.getProjectCode());
            holder.txtDescription.setText(model.getProjectName());
            holder.txtVertical.setText(model.getVerticalName());
            holder.txtRegion.setText(model.getRegionName());


        } else {

            ((LoadingViewHolder) viewHolder).progressBar.setIndeterminate(true);
        }
    }

    public void setLoaded() {

        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {

        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setDataClear(List<ResponseProjectClosureList> data) {

        this.listdata = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return listdata.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A null entry is the load-more placeholder.
        return listdata.get(position) != null ? ITEM_TYPE_NORMAL : VIEW_TYPE_LOADING;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle, txtProjectCode, txtDescription, txtVertical, txtRegion;
        MaterialCardView cardview;

        public MyViewHolder(View itemView, final Activity context) {

            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtProjectCode = itemView.findViewById(R.id.txtProjectCode);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtVertical = itemView.findViewById(R.id.txtVertical);
            txtRegion = itemView.findViewById(R.id.txtRegion);
            cardview = itemView.findViewById(R.id.cardview);

            cardview.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // Uses the position from the last bind and reads the row from listdata at
                    // click time.
                    int position = (int) view.getTag();

                    Intent intent = new Intent(context, ProjectClosureDetailActivity.class);
                    intent.putExtra("ProjectId", listdata.get(position).getProjectId());
                    context.startActivity(intent);
                }
            });
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        public LoadingViewHolder(View view) {

            super(view);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }
}

/*
 * Lists competitions as tinted cards with banner, title, summary and date range, and opens
 * CompetitionDetailActivity for a tapped card. Null entries in the list are drawn as loading rows
 * instead of cards. A scroll listener attached in the constructor asks the OnLoadMoreListener for
 * more items when the end of the list comes into view, and the loading flag then blocks further
 * requests until setLoaded is called. setDataClear swaps in a new list and redraws every row.
 */
package com.example.sparkapplication.sparkapplication.Competitions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.OnLoadMoreListener;
import com.example.sparkapplication.sparkapplication.Helper.Utility;
import com.example.sparkapplication.sparkapplication.SimpleClasses.RoundedTransformation;
import com.google.android.material.card.MaterialCardView;
import com.talvotix.kms.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CompetitionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity context;
    /**
     * Refreshed on every scroll event and compared to decide when the end is near.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * True from the moment a load-more request fires until setLoaded is called.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    public static final int VIEW_TYPE_LOADING = 1;
    public static final int ITEM_TYPE_NORMAL = 0;
    /**
     * Card tints cycle through these six colours by position.
     */
    public String[] mColors = {"#ffe7e7", "#e7ffff", "#ece7ff", "#ffede7", "#edffe7", "#ffe7fd"};
    List<ResponseCompetitonList> listdata;
    /**
     * How many positions before the end a load is triggered; with 1 it fires once the last item is
     * visible.
     */
    private int visibleThreshold = 1;
    RecyclerView recyclerView;

    CompetitionsAdapter(List<ResponseCompetitonList> listdata, Activity context, RecyclerView recyclerView) {
        this.listdata = listdata;
        this.context = context;
        this.recyclerView = recyclerView;

        // Pagination is wired only for a LinearLayoutManager, so the layout manager must be set
        // before this adapter is built, or no load-more events occur.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager)
        {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager
                            .findLastVisibleItemPosition();
                    // With 10 items and last visible position 9, 10 <= 9 + 1 holds and a load
                    // starts, while at position 8 it does not.
                    if (!loading
                            && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // End has been reached

                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so later scrolls stay silent
                        // until setLoaded runs.
                        loading = true;
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // ITEM_TYPE_NORMAL rows get the card layout, and anything else, which getItemViewType
        // returns only for null entries, gets a progress row.
        if (viewType == ITEM_TYPE_NORMAL) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_competition, parent, false);
            vh = new MyViewHolder(v, context);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_loading, parent, false);
            vh = new LoadingViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            final ResponseCompetitonList resObj = listdata.get(position);
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            // Position 7 uses colour index 7 % 6 = 1, and the tag keeps the bound position for the
            // click handler.
            myViewHolder.cardview.setCardBackgroundColor(Color.parseColor(mColors[position % 6]));
            myViewHolder.cardview.setTag(position);

            if (resObj.getBanner() != null) {
                Picasso.get().load(resObj.getBanner()).transform(new RoundedTransformation(25, 0)).placeholder(R.drawable.placeholder).into(myViewHolder.imgBanner);
            } else {
                // Cancelling any pending load keeps a recycled view from receiving an earlier
                // row's banner after the placeholder is set.
                Picasso.get().cancelRequest(myViewHolder.imgBanner);
                myViewHolder.imgBanner.setImageResource(R.drawable.placeholder);
            }
            myViewHolder.txtTitle.setText(resObj.getTitle());
            myViewHolder.txtDescription.setText(resObj.getSummary());

            // The date range is written only when both dates are present and non-empty. Otherwise
            // txtDate is cleared.
            if (resObj.getPublishDate() == null ||
                    resObj.getExpiryDate() == null ||
                    resObj.getPublishDate().isEmpty() ||
                    resObj.getExpiryDate().isEmpty()) {
                myViewHolder.txtDate.setText("");
            }
            else
            {
                myViewHolder.txtDate.setText(Utility.getDateDisplayFormatMonth(resObj.getPublishDate()) + " - " + Utility.getDateDisplayFormatMonth(resObj.getExpiryDate()));
            }
        } else {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    /**
     * Must be called after more items are added, or no further load-more events fire.
     */
    public void setLoaded() {
        loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Replaces the list reference without copying it and redraws all rows; the list must not be
     * null, since getItemCount reads its size.
     */
    public void setDataClear(List<ResponseCompetitonList> listdata) {

        this.listdata = listdata;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Null loading entries count too, because each one is a row.
        return listdata.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks a loading row, so a spinner appears by adding null to the list.
        return (listdata.get(position) != null ? ITEM_TYPE_NORMAL : VIEW_TYPE_LOADING);
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }

        ProgressBar progressBar;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgBanner;
        TextView txtTitle, txtDescription, txtDate;
        RelativeLayout constraintMain;
        MaterialCardView cardview;

        public MyViewHolder(@NonNull View itemView, Activity context) {
            super(itemView);
            imgBanner = itemView.findViewById(R.id.imgBanner);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtDate = itemView.findViewById(R.id.txtDate);
            cardview = itemView.findViewById(R.id.cardview);
            constraintMain = itemView.findViewById(R.id.constraintMain);
            // The background and the two-line limit are set once per holder, not on each bind.
            constraintMain.setBackground(context.getResources().getDrawable(R.drawable.grey_bg));
            txtDescription.setMaxLines(2);
            cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position comes from the tag set in onBindViewHolder, so it follows view
                    // recycling, and the "id" extra is the key CompetitionDetailActivity reads.
                    int currentpos = (Integer) view.getTag();
                    Intent intent = new Intent(context, CompetitionDetailActivity.class);
                    intent.putExtra("id", listdata.get(currentpos).getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}

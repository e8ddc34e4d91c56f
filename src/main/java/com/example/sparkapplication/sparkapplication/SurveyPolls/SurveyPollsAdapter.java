/*
 * Renders survey and poll rows in a RecyclerView and detects when the user scrolls near the end.
 * Null entries in the list become a progress-bar footer, and other entries become a colored card
 * showing a title, summary and date range. A scroll listener added in the constructor calls the
 * registered OnLoadMoreListener and then sets loading, which stays set until the owner calls
 * setLoaded. setDataClear swaps in the owner's list and redraws every row.
 */
package com.example.sparkapplication.sparkapplication.SurveyPolls;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.sparkapplication.sparkapplication.Helper.OnLoadMoreListener;
import com.example.sparkapplication.sparkapplication.Helper.Utility;
import com.example.sparkapplication.sparkapplication.SurveyPolls.model.ResponseSurveyList;
import com.google.android.material.card.MaterialCardView;
import com.talvotix.kms.R;

import java.util.List;

public class SurveyPollsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_LOADING = 1;

    List<ResponseSurveyList> listdata;
    Activity context;
    /**
     * Blocks repeated load-more calls between a trigger and the owner's setLoaded.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private int lastVisibleItem, totalItemCount;
    /**
     * Example: with 15 items, a last visible position of 14 gives 15 <= 14 + 1, which triggers a
     * load.
     */
    private int visibleThreshold = 1;
    RecyclerView recyclerView;
    /**
     * Card backgrounds cycle through these six colors by position.
     */
    public String[] mColors = {"#ffe7e7", "#e7ffff", "#ece7ff", "#ffede7", "#edffe7", "#ffe7fd"};


    SurveyPollsAdapter(List<ResponseSurveyList> listdata, Activity context, RecyclerView recyclerView) {
        this.listdata = listdata;
        this.context = context;
        this.recyclerView = recyclerView;
        // A scroll listener is added only for a LinearLayoutManager; with any other manager,
        // load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayout = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    totalItemCount = linearLayout.getItemCount();
                    lastVisibleItem = linearLayout
                            .findLastVisibleItemPosition();
                    // Compares the total count, including any loading row, with the last visible
                    // position plus the threshold.
                    if (!loading
                            && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        // End has been reached
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // This is set even when no listener is registered yet; the owner's
                        // setLoaded call re-enables the check.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // The view type comes from getItemViewType, so null entries get the loading layout.
        if (viewType == ITEM_TYPE_NORMAL) {
            //inflate your layout and pass it to view holder
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_competition, parent, false);
            vh = new MyViewHolder(itemView, context);

        } else {
            //inflate your layout and pass it to view holder
            View itemLoading = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            vh = new LoadingViewHolder(itemLoading);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyViewHolder) {

            // Example: position 7 gives 7 % 6 = 1, so the card uses the second color.
            ResponseSurveyList is = listdata.get(position);
            ((MyViewHolder) holder).cardview.setCardBackgroundColor(Color.parseColor(mColors[position % 6]));
            ((MyViewHolder) holder).txtTitle.setText(is.getName());
            ((MyViewHolder) holder).txtDescription.setText(is.getSummary());
            // The date range is shown only when both dates are present and non-empty. Otherwise
            // the text is cleared, so a recycled card does not keep an earlier row's dates.
            if (is.getStartDate() != null && is.getEndDate() != null && !is.getStartDate().isEmpty() && !is.getEndDate().isEmpty()) {
                ((MyViewHolder) holder).txtDate.setText(Utility.getDateDisplayFormatMonth(is.getStartDate()) + " - " + Utility.getDateDisplayFormatMonth(is.getEndDate()));
            } else {
                ((MyViewHolder) holder).txtDate.setText("");
            }
        } else {
            ((LoadingViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    // This method will act like a setter method.
    // Everytime load completes we will call this method to tell the end of loading
    public void setLoaded() {
        // Called by the owner after a non-empty batch has been added, which lets the next scroll
        // to the end trigger again.
        loading = false;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setDataClear(List<ResponseSurveyList> data) {
        // Keeps a reference to the caller's list rather than a copy, so later changes the owner
        // makes to that list show up here.
        this.listdata = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count includes the null loading row while one is present.
        return listdata.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgBanner;
        TextView txtTitle, txtDate, txtDescription;
        MaterialCardView cardview;

        public MyViewHolder(View itemView, Activity context) {
            super(itemView);
            imgBanner = itemView.findViewById(R.id.imgBanner);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDescription = itemView.findViewById(R.id.txtDescription);
            txtDate = itemView.findViewById(R.id.txtDate);
            cardview = itemView.findViewById(R.id.cardview);

            // The banner image is hidden for every row, and summaries are capped at five lines.
            imgBanner.setVisibility(View.GONE);
            txtDescription.setMaxLines(5);

        }

    }

    @Override
    public int getItemViewType(int position) {
        //set different view type for footer
        return (listdata.get(position) != null ? ITEM_TYPE_NORMAL : VIEW_TYPE_LOADING);

    }

    // Footer View Holder
    class LoadingViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);

            // Its progress bar is set to indeterminate when the footer is bound.
            progressBar = itemView.findViewById(R.id.progressBar);

        }
    }


}

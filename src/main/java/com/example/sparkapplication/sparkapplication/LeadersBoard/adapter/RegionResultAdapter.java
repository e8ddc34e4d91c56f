/*
 * Shows a ranked list of regions in a RecyclerView, each row giving the region name, its total
 * points, its rank and a region picture. Rows come only from setData, which replaces the backing
 * list and rebinds every row. onCreateViewHolder inflates the shared leaderboard row layout and
 * onBindViewHolder fills it. Tapping a row hands that region's model to the OnClick callback given
 * at construction.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.LeaderRegionResponseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class RegionResultAdapter extends RecyclerView.Adapter<RegionResultAdapter.ViewHolder> {
    boolean isChecked = false;
    Context mContext;
    /**
     * Starts empty and is the only source for binding and counting. The constructor's list
     * argument is not stored, so nothing shows until setData is called.
     */
    List<LeaderRegionResponseModel> leaderBoardDataList = new ArrayList<>();
    OnClick mOnCLick;
    private int selectedItemPosition = 0;

    public RegionResultAdapter(Context mContext, List<LeaderRegionResponseModel> leaderBoardDataList, OnClick onClickListener) {
        this.mContext = mContext;
        this.mOnCLick = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contactView = inflater.inflate(R.layout.item_leaderboard_result, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        if (leaderBoardDataList.size() > 0) {
            final LeaderRegionResponseModel mData = leaderBoardDataList.get(position);
            // 5dp converted to pixels
            int padding = (int) ((5 * mContext.getResources().getDisplayMetrics().density) + 0.5f);

            // The person photo view from the shared layout is hidden, because region rows use the
            // separate region image view instead.
            viewHolder.imgprofileicon.setVisibility(View.GONE);
            viewHolder.txtProfileName.setText("" + mData.getRegionName());
            viewHolder.txtEngagementpoints.setText(mData.getTotalPoints() + " All Points");
            // Rank is the 1-based list position, so the order passed to setData decides the
            // ranking; position 0 shows 1.
            viewHolder.btnranknumber.setText("" + (position + 1));
            // With density 2.0 the padding is (int)(10 + 0.5) = 10 px. Adding 0.5 before the cast
            // rounds to the nearest pixel instead of truncating.
            viewHolder.imgprofileiconRegion.setPadding(padding, padding, padding, padding);
            viewHolder.imgprofileiconRegion.setBackground(mContext.getResources().getDrawable(R.drawable.corner_leaderboard_region));
            viewHolder.imgprofileiconRegion.setVisibility(View.VISIBLE);
            // The whole row is the tap target. mData is captured on each bind, so a recycled row
            // reports the region it last showed.
            viewHolder.constraintparentlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCLick.getpointsdata(mData);

                }
            });
            // A non-empty image path has every ~ removed and is appended to the server base
            // address, so "~/img/a.png" becomes base + "/img/a.png". A null or empty path falls
            // back to the bundled city drawable, which is also the placeholder while loading.
            Glide.with(mContext)
                    .load(mData.getImagepath()!=null && !mData.getImagepath().isEmpty() ? "https://kms.example/"+mData.getImagepath().replace("~","") : R.drawable.city1)
                    .placeholder(R.drawable.city1)
                    .into(viewHolder.imgprofileiconRegion);
        }
    }


    @Override
    public int getItemCount() {
        return leaderBoardDataList.size();
    }

    /**
     * Clears the adapter's own list and copies the given items into it, so later add or remove
     * calls on the caller's list do not show. data must not be null, since addAll would throw.
     * notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<LeaderRegionResponseModel> data) {
        leaderBoardDataList.clear();

        leaderBoardDataList.addAll(data);
        Log.d("LEADERBOARD DATA=AFTER", "" + leaderBoardDataList.size());
        notifyDataSetChanged();

    }

    public interface OnClick {
        void getpointsdata(LeaderRegionResponseModel data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtProfileName, txtEngagementpoints;
        AppCompatButton btnranknumber;
        ConstraintLayout constraintparentlayout;

        ImageView imgprofileicon;
        ImageView imgprofileiconRegion;


        public ViewHolder(View itemView) {
            super(itemView);
            txtProfileName = (TextView) itemView.findViewById(R.id.txtProfileName);
            txtEngagementpoints = (TextView) itemView.findViewById(R.id.txtEngagementPoints);
            btnranknumber = (AppCompatButton) itemView.findViewById(R.id.btnRankNumber);
            constraintparentlayout = (ConstraintLayout) itemView.findViewById(R.id.constraintparentlayout);
            imgprofileicon = (ImageView) itemView.findViewById(R.id.profileImageView);
            imgprofileiconRegion = (ImageView) itemView.findViewById(R.id.profileRegionImageView);


        }
    }
}

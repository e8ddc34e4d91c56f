/*
 * Displays ranked leaderboard rows, each with an employee name, a points total, a 1-based rank, a
 * badge image and a profile picture, inflating item_leaderboard_result for every row. Rows come
 * only from setData, which refills the adapter's own list and redraws all rows; the constructor
 * keeps the context and callback but not the list it is handed. Tapping the points text passes the
 * row's item to the OnClick callback. Tapping the name opens a chooser when the row holds several
 * people, or the single person's profile otherwise.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.sparkapplication.sparkapplication.Helper.CommonUtils;
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.LeaderComponentsListResponseDataClassItem;
import com.example.sparkapplication.sparkapplication.LeadersBoard.WinnerUserListModel;
import com.example.sparkapplication.sparkapplication.UserProfile.UserProfileActivity;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class BadgesPointscoreAdapter extends RecyclerView.Adapter<BadgesPointscoreAdapter.ViewHolder> {


    OnClick mOnCLick;
    Context mContext;
    boolean isChecked = false;
    private int selectedItemPosition = 0;
    /**
     * Owned by the adapter and filled only through setData, so it starts empty and getItemCount
     * returns 0 until setData runs.
     */
    List<LeaderComponentsListResponseDataClassItem> leaderBoardDataList = new ArrayList<>();


    public BadgesPointscoreAdapter(Context mContext, List<LeaderComponentsListResponseDataClassItem> leaderBoardDataList, OnClick onClick) {
        this.mContext = mContext;
        this.mOnCLick = onClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaderboard_result, parent, false);
        return new BadgesPointscoreAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LeaderComponentsListResponseDataClassItem mData = leaderBoardDataList.get(position);


        if (leaderBoardDataList.size() > 0) {
            holder.txtProfileName.setText("" + mData.getEmployeeName());
            holder.txtEngagementpoints.setText(mData.getTotalPoints() + " All Points");
            // The rank comes from list order, not from any field: position 0 shows 1 and position
            // 4 shows 5, so the shown rank follows the order of the list given to setData.
            holder.btnranknumber.setText("" + (position + 1));

            holder.txtEngagementpoints.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCLick.getpointsdata(mData);
                }
            });


            // A row can hold several winners as comma-separated values. The three strings are
            // split in parallel so that index i in each array refers to the same person: names
            // "A,B" with IDs "11,12" give two entries. A string without commas splits into a
            // one-element array.
            final String[] employeenames = mData.getEmployeeName().split(",");
            final String[] employeeIDs = mData.getUserId().split(",");
            final String[] employeeProfilePicture = mData.getUserProfile().split(",");
            holder.txtProfileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (employeenames!=null) {
                        // With more than one name, all three arrays go to the shared multi-user
                        // chooser. With a single name, UserProfileActivity starts with the first
                        // ID under the "UserId" extra.
                        if (employeenames.length > 1) {
                            WinnerUserListModel winnermodel = new WinnerUserListModel(employeenames, employeeIDs, employeeProfilePicture);
                            CommonUtils.ShowUserProfile(mContext, winnermodel);
                        } else {

                            Intent in = new Intent(mContext, UserProfileActivity.class);
                            in.putExtra("UserId", employeeIDs[0]);
                            mContext.startActivity(in);
                        }
                    }
                }
            });



            // Reset on every bind because holders are recycled and must not keep a previous row's
            // state.
            holder.badgeImg.setVisibility(View.VISIBLE);
            if(mData.getBadge()!=null && mData.getBadge()!=""){
                // Badge paths containing "~" are stripped of the tilde and appended to the portal
                // root. Paths without it are resolved under the portal's Content folder, so
                // "x.png" loads from Content/x.png. The ic_badges drawable shows while the image
                // loads.
                if(mData.getBadge().contains("~")) {
                    Glide.with(mContext).load(mData.getBadge() != null && mData.getBadge() != "" ? "https://portal.example/" + mData.getBadge().replace("~", "") : R.drawable.ic_badges)
                            .placeholder(R.drawable.ic_badges)
                            .into(holder.badgeImg);
                } else {
                    Glide.with(mContext).load(mData.getBadge() != null && mData.getBadge() != "" ? "https://portal.example/Content/" + mData.getBadge() : R.drawable.ic_badges)
                            .placeholder(R.drawable.ic_badges)
                            .into(holder.badgeImg);
                }
                /* load profile picture */
                Glide.with(mContext)
                        .load(mData.getProfilePicture()!= null && mData.getProfilePicture()!= "" ? mData.getProfilePicture() : R.drawable.profile_icon)
                        .circleCrop()
                        .placeholder(R.drawable.profile_icon)
                        .into(holder.profileImageView);
            } else {
                // Pending Glide requests on both views are cleared before the defaults are set, so
                // a recycled holder's earlier load cannot land afterwards and overwrite them. The
                // profile picture is loaded only when a badge exists; in this branch both views
                // fall back to their default icons.
                Glide.with(mContext).clear(holder.badgeImg);
                holder.badgeImg.setImageResource(R.drawable.ic_badges);
                Glide.with(mContext).clear(holder.profileImageView);
                holder.profileImageView.setImageResource(R.drawable.profile_icon);
            }
        }
    }

    @Override
    public int getItemCount() {
        return leaderBoardDataList.size();
    }

    /**
     * Copies the elements into the adapter's own list, so later edits to the caller's list do not
     * show until setData is called again. notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(List<LeaderComponentsListResponseDataClassItem> leaderBoardDataList) {
        this.leaderBoardDataList.clear();
        this.leaderBoardDataList.addAll(leaderBoardDataList);

        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views once per inflated layout, so binding does not repeat the
     * findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtProfileName;
        TextView txtEngagementpoints;
        AppCompatButton btnranknumber;
        ConstraintLayout constraintparentlayout;
        ImageView profileImageView, badgeImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtProfileName = (TextView) itemView.findViewById(R.id.txtProfileName);
            txtEngagementpoints = (TextView) itemView.findViewById(R.id.txtEngagementPoints);
            btnranknumber = (AppCompatButton) itemView.findViewById(R.id.btnRankNumber);
            constraintparentlayout = (ConstraintLayout) itemView.findViewById(R.id.constraintparentlayout);
            profileImageView = itemView.findViewById(R.id.profileImageView);
            badgeImg = itemView.findViewById(R.id.badgeImg);
        }
    }

    /**
     * Implemented by the host screen; it receives the tapped row's item when the points text is
     * clicked.
     */
    public interface OnClick {
        void getpointsdata(LeaderComponentsListResponseDataClassItem obj);
    }
}

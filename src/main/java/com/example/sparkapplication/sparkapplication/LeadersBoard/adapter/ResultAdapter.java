/*
 * Shows a ranked list of leaderboard entries, each with a name, total points, rank, an optional
 * badge and a profile picture. Items come from setData and all rows are rebound on each change.
 * Tapping the points text passes the entry to the OnClick callback given at construction. Tapping
 * the name opens profiles: an entry whose name field holds several comma-separated names goes as a
 * group to CommonUtils.ShowUserProfile, while a single name opens UserProfileActivity for that
 * user id. Badge and profile images are loaded with Glide from server paths or bundled drawables.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {
    boolean isChecked = false;
    Context mContext;
    /**
     * Starts empty and is filled only by setData. The constructor's list argument is not stored.
     */
    List<LeaderComponentsListResponseDataClassItem> leaderBoardDataList = new ArrayList<>();
    OnClick mOnCLick;
    private int selectedItemPosition = 0;

    public ResultAdapter(Context mContext, List<LeaderComponentsListResponseDataClassItem> leaderBoardDataList, OnClick onClickListener) {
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

        final LeaderComponentsListResponseDataClassItem mData = leaderBoardDataList.get(position);
        if (leaderBoardDataList.size() > 0) {
            viewHolder.txtProfileName.setText("" + mData.getEmployeeName());
            viewHolder.txtEngagementpoints.setText(mData.getTotalPoints() + " All Points");
            // Rank is the 1-based position, so the first entry shows 1.
            viewHolder.btnranknumber.setText("" + (position + 1));
            viewHolder.txtEngagementpoints.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnCLick.getpointsdata(mData);

                }
            });

            // Entries may hold several comma-separated winners
            final String employeenames[] = mData.getEmployeeName().split(",");
            // Ids are split the same way and matched to names by index, so both fields must list
            // people in the same order and count; "A,B" with "7,9" pairs A with 7 and B with 9.
            final String employeeIDs[] = mData.getUserId().split(",");

            // A missing profile string gives an empty array rather than null, so the group model
            // always receives three arrays.
            final String employeeProfilePicture[] = mData.getUserProfile() != null ? mData.getUserProfile().split(",") :new String[0];

            viewHolder.txtProfileName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != employeenames) {
                        // More than one name marks a shared entry, so all three arrays are passed
                        // together to CommonUtils.ShowUserProfile. With one name, the first id is
                        // sent under the "UserId" extra instead.
                        if (employeenames.length > 1) {
                            WinnerUserListModel userListModel = new WinnerUserListModel(employeenames, employeeIDs, employeeProfilePicture);
                            CommonUtils.ShowUserProfile(mContext, userListModel);

                        } else {

                            Intent intent = new Intent(mContext, UserProfileActivity.class);
                            intent.putExtra("UserId", employeeIDs[0]);
                            mContext.startActivity(intent);

                        }
                    }
                }
            });

            // The badge view is made visible on every bind and hidden again below when there is no
            // badge. A recycled row may still carry the state of the entry it showed before.
            viewHolder.badgeImg.setVisibility(View.VISIBLE);
            if(mData.getBadge() != null && !mData.getBadge().isEmpty()){
                viewHolder.badgeImg.setVisibility(View.VISIBLE);
                    // A badge path containing ~ has every ~ removed and the rest appended to the
                    // base address. Any other value is taken as a file name under the Content
                    // folder, so "gold.png" becomes base + "Content/gold.png". The bundled badge
                    // icon is the placeholder in both cases.
                    if(mData.getBadge().contains("~")){
                        Glide.with(mContext)
                                .load(mData.getBadge() != null && !mData.getBadge().isEmpty() ? "https://kms.example/" + mData.getBadge().replace("~", "") : R.drawable.ic_badges)
                                .placeholder(R.drawable.ic_badges)
                                .into(viewHolder.badgeImg);
                    }else{
                        Glide.with(mContext)
                                .load(mData.getBadge() != null && !mData.getBadge().isEmpty() ? "https://kms.example/Content/" + mData.getBadge() : R.drawable.ic_badges)
                                .placeholder(R.drawable.ic_badges)
                                .into(viewHolder.badgeImg);
                    }

            }
            else {
                viewHolder.badgeImg.setVisibility(View.GONE);
            }

            // The profile value is loaded as given, with no base address added, and
            // circle-cropped. A null or empty value falls back to the bundled profile icon.
            Glide.with(mContext).load(mData.getUserProfile()!=null && !mData.getUserProfile().isEmpty() ? mData.getUserProfile(): R.drawable.profile_icon).circleCrop().placeholder(R.drawable.profile_icon).into(viewHolder.profileImageView);

        }
    }


    @Override
    public int getItemCount() {
        return leaderBoardDataList.size();
    }

    /**
     * Replaces the contents with a copy of the given items and redraws all rows. data must not be
     * null, since addAll would throw.
     */
    public void setData(List<LeaderComponentsListResponseDataClassItem> data) {
        leaderBoardDataList.clear();

        leaderBoardDataList.addAll(data);
        notifyDataSetChanged();

    }

    public interface OnClick {
        void getpointsdata(LeaderComponentsListResponseDataClassItem data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtProfileName, txtEngagementpoints;
        AppCompatButton btnranknumber;
        ConstraintLayout constraintparentlayout;
         ImageView badgeImg;
         ImageView profileImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            txtProfileName = (TextView) itemView.findViewById(R.id.txtProfileName);
            txtEngagementpoints = (TextView) itemView.findViewById(R.id.txtEngagementPoints);
            btnranknumber = (AppCompatButton) itemView.findViewById(R.id.btnRankNumber);
            constraintparentlayout = (ConstraintLayout) itemView.findViewById(R.id.constraintparentlayout);
            profileImageView = (ImageView) itemView.findViewById(R.id.profileImageView);
            badgeImg = (ImageView) itemView.findViewById(R.id.badgeImg);
        }
    }
}

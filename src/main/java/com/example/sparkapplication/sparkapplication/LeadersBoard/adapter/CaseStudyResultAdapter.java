/*
 * Lists case-study leaderboard entries using the same item_leaderboard_result layout. Each row
 * shows the formatted author names, engagement points, a 1-based rank, a title cut to 25
 * characters and the author picture. Data arrives only through setData, which refills the
 * adapter's own list and redraws all rows. The contentType given to the constructor is forwarded
 * when a title is tapped. Tapping the title opens CaseStudyActivity for that content, tapping the
 * points hands the item to OnClick, and tapping the names opens one profile or a chooser when
 * there are several authors.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.example.sparkapplication.sparkapplication.CaseStudies.CaseStudyActivity;
import com.example.sparkapplication.sparkapplication.Helper.CommonUtils;
import com.example.sparkapplication.sparkapplication.Helper.SharedConfig;
import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.LeaderBoardCaseSnippetResponse;
import com.example.sparkapplication.sparkapplication.LeadersBoard.WinnerUserListModel;
import com.example.sparkapplication.sparkapplication.UserProfile.UserProfileActivity;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class CaseStudyResultAdapter extends RecyclerView.Adapter<CaseStudyResultAdapter.ViewHolder> {


    OnClick mOnClick;
    Context mContext;
    /**
     * Set once in the constructor and sent as the "contenttypeId" string extra for every row's
     * title tap.
     */
    int contentType;
    boolean isChecked = false;
    private int selectedItemPosition = 0;
    /**
     * Starts empty and is filled only by setData, which is what getItemCount reports.
     */
    List<LeaderBoardCaseSnippetResponse> leaderBoardDataList = new ArrayList<>();



    public CaseStudyResultAdapter(Context mContext, List<LeaderBoardCaseSnippetResponse> leaderBoardDataList, OnClick onClick,int contentType) {
        this.mContext = mContext;
        this.mOnClick = onClick;
        this.contentType = contentType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaderboard_result, parent, false);
        return new CaseStudyResultAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        if (leaderBoardDataList.size() > 0) {

            final LeaderBoardCaseSnippetResponse mData = leaderBoardDataList.get(position);
            Log.d("MDATA","" + mData.getContentId());
            final float density = mContext.getResources().getDisplayMetrics().density;
            // Author names, pictures and IDs are split on commas in parallel, so the i-th name,
            // picture and ID describe the same author. A single author yields one-element arrays.
            final String[] firstauthornames = mData.getAuthorsName().split(",");
            final String[] authorprofile = mData.getProfilePicture().split(",");
            final String[] authorIDs = mData.getUserId().split(",");




                    holder.txtProfileName.setText(CommonUtils.formattedText(mData.getAuthorsName()));
                    holder.txtEngagementpoints.setText(mData.getTotalPoints() + " Engagement Points");
                    // The rank is the list index plus one, so it depends on the order the list had
                    // when passed to setData.
                    holder.btnranknumber.setText("" + (position + 1));

                    holder.txtProfileName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (firstauthornames!=null) {
                                // Several authors open the shared chooser with all three arrays. A
                                // lone author starts UserProfileActivity with the first ID as
                                // "UserId".
                                if (firstauthornames.length > 1) {
                                    WinnerUserListModel winnermodel = new WinnerUserListModel(firstauthornames, authorIDs, authorprofile);
                                    CommonUtils.ShowUserProfile(mContext, winnermodel);
                                } else {
                                    Intent in = new Intent(mContext, UserProfileActivity.class);
                                    in.putExtra("UserId", authorIDs[0]);
                                    mContext.startActivity(in);
                                }
                            }
                        }
                    });


                    // Made visible on each bind because the shared row layout is recycled between
                    // holders.
                    holder.txtArticleLink.setVisibility(View.VISIBLE);
                    // Titles longer than 25 characters keep their first 25 characters and gain
                    // "...": a 30-character title shows 28 characters. Titles of 25 characters or
                    // fewer are shown unchanged.
                    if (mData.getTitle().length() > 25) {
                        String text = "";
                        for (int i = 0; i < 25; i++) {
                            text = text + mData.getTitle().charAt(i);
                        }
                        text = text + "...";
                        holder.txtArticleLink.setText(text);
                    } else {
                        holder.txtArticleLink.setText(mData.getTitle());
                    }

                    holder.txtEngagementpoints.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnClick.getpointsdata(mData);
                        }
                    });

                        /* load profile picture */
                        Glide.with(mContext)
                                .load(mData.getProfilePicture()!= null && mData.getProfilePicture()!= "" ? mData.getProfilePicture() : R.drawable.profile_icon)
                                .circleCrop()
                                .placeholder(R.drawable.profile_icon)
                                .into(holder.imgprofileicon);

            // Every extra is sent as a string by prefixing "". This includes the current user's
            // ID, read from SharedConfig at tap time rather than at bind time, under "createdby".
            holder.txtArticleLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent in=new Intent(mContext, CaseStudyActivity.class);
                    in.putExtra("id",""+mData.getContentId());
                    in.putExtra("contenttypeId",""+ contentType);
                    in.putExtra("createdby",""+ SharedConfig.getInstance(mContext).getUserId());
                    mContext.startActivity(in);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return leaderBoardDataList.size();
    }

    /**
     * Replaces the contents of the adapter's own list rather than keeping the caller's list, then
     * logs the new size and redraws every row.
     */
    public void setData(List<LeaderBoardCaseSnippetResponse> leaderBoardDataList) {
        this.leaderBoardDataList.clear();
        this.leaderBoardDataList.addAll(leaderBoardDataList);
        Log.d("LEADERBOARD DATA=AFTER",""+this.leaderBoardDataList.size());
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views, including txtArticleLink, which the project layout variant does not
     * look up.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtProfileName;
        TextView txtEngagementpoints;
        AppCompatButton btnranknumber;
        ConstraintLayout constraintparentlayout;
        ImageView imgprofileicon;
        TextView txtArticleLink;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtProfileName = (TextView) itemView.findViewById(R.id.txtProfileName);
            txtEngagementpoints = (TextView) itemView.findViewById(R.id.txtEngagementPoints);
            btnranknumber = (AppCompatButton) itemView.findViewById(R.id.btnRankNumber);
            constraintparentlayout = (ConstraintLayout) itemView.findViewById(R.id.constraintparentlayout);
            imgprofileicon = (ImageView) itemView.findViewById(R.id.profileImageView);
            txtArticleLink = (TextView) itemView.findViewById(R.id.txtArticleLink);
        }
    }

    /**
     * Receives the tapped row's case-study item when its points text is clicked.
     */
    public interface OnClick {
        void getpointsdata(LeaderBoardCaseSnippetResponse leaderBoardDataList);

    }


}

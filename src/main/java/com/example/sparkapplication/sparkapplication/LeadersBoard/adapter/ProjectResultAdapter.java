/*
 * Shows ranked project leaderboard rows using the item_leaderboard_result_project layout. Each row
 * holds a headline with the project name, points and a fixed city label, plus the points text and
 * a 1-based rank. setData refills the adapter's own list and redraws, and the list passed to the
 * constructor is not kept. Tapping anywhere on a row's parent layout passes that project item to
 * OnClick.
 */
package com.example.sparkapplication.sparkapplication.LeadersBoard.adapter;

import android.content.Context;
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

import com.example.sparkapplication.sparkapplication.LeadersBoard.ResponseModel.LeaderPorojectsResponseModel;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectResultAdapter extends RecyclerView.Adapter<ProjectResultAdapter.ViewHolder> {


    OnClick mOnClick;
    Context mContext;
    boolean isChecked = false;
    private int selectedItemPosition = 0;
    /**
     * Empty until setData copies items in; getItemCount reads its size.
     */
    List<LeaderPorojectsResponseModel> leaderBoardDataList = new ArrayList<>();



    public ProjectResultAdapter(Context mContext, List<LeaderPorojectsResponseModel> leaderBoardDataList, OnClick onClick) {
        this.mContext = mContext;
        this.mOnClick = onClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaderboard_result_project, parent, false);
        return new ProjectResultAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        if (leaderBoardDataList.size() > 0) {

            final LeaderPorojectsResponseModel mData = leaderBoardDataList.get(position);


                    // For a project "Alpha" with 120 points, the headline reads "Alpha |  #120 |
                    // Pune". The city part is the same constant for every row.
                    holder.txtProfileName.setText(mData.getProjectName()+" |  #"+ mData.getTotalPoints()+" |  Pune");
                    holder.txtEngagementpoints.setText(mData.getTotalPoints() + " All Points");
                    // The rank is the list index plus one, so the order given to setData decides
                    // the displayed ranking.
                    holder.btnranknumber.setText("" + (position + 1));


            // Unlike the other leaderboard adapters, the whole row's parent layout is the click
            // target, not only the points text.
            holder.constraintparentlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClick.getpointsdata(mData);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return leaderBoardDataList.size();
    }

    /**
     * Copies the given items into the adapter's list, logs the resulting size and rebinds all
     * rows.
     */
    public void setData(List<LeaderPorojectsResponseModel> leaderBoardDataList) {
        this.leaderBoardDataList.clear();
        this.leaderBoardDataList.addAll(leaderBoardDataList);
        Log.d("LEADERBOARD DATA=AFTER",""+this.leaderBoardDataList.size());
        notifyDataSetChanged();
    }

    /**
     * Looks up the row views once per inflated layout, so binding does not repeat the findViewById
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtProfileName;
        TextView txtEngagementpoints;
        AppCompatButton btnranknumber;
        ConstraintLayout constraintparentlayout;
        ImageView profileImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtProfileName = (TextView) itemView.findViewById(R.id.txtProfileName);
            txtEngagementpoints = (TextView) itemView.findViewById(R.id.txtEngagementPoints);
            btnranknumber = (AppCompatButton) itemView.findViewById(R.id.btnRankNumber);
            constraintparentlayout = (ConstraintLayout) itemView.findViewById(R.id.constraintparentlayout);
        }
    }

    /**
     * Implemented by the host screen to react when a project row is tapped.
     */
    public interface OnClick {
        void getpointsdata(LeaderPorojectsResponseModel leaderBoardDataList);

    }
}

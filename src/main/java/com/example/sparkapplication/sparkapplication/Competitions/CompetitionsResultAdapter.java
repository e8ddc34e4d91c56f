/*
 * Binds competition result entries to leaderboard-style rows that show a profile photo, the name
 * with the employee id, a link path, the date and a rank. The rank is the row position plus one,
 * not the item's ranking field. onBindViewHolder stores the position as the row's tag, and the
 * click listener set up in ViewHolder reads it back to open CompetitionDetailActivity with that
 * item's content id.
 */
package com.example.sparkapplication.sparkapplication.Competitions;

import android.app.Activity;
import android.content.Intent;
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
import com.example.sparkapplication.sparkapplication.Helper.Utility;
import com.talvotix.kms.R;

import java.util.List;

public class CompetitionsResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ResponseCompetitionResult> listdata;
    /**
     * Used both to load images through Glide and to start the detail activity.
     */
    Activity context;
    CompetitionsResultAdapter(List<ResponseCompetitionResult> listdata,  Activity context) {
        this.listdata = listdata;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaderboard_result, parent, false);
         return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ResponseCompetitionResult item = listdata.get(position);
        // The selfie value is a path appended to a fixed server base. A missing or failed image
        // shows the profile icon instead.
        Glide.with(context)
                .load("https://portal.example/" + item.getSelfie())
                .circleCrop()
                .placeholder(R.drawable.profile_icon)
                .error(R.drawable.profile_icon)
                .into( ((ViewHolder) holder).profileImageView);
        ((ViewHolder) holder).txtProfileName.setText(item.getName()+" | "+item.getEmployeeId());


        ((ViewHolder) holder).txtEmail.setText("Action/ReadMoreMobile?ID="+listdata.get(position).getContentId()+"&UserID="+listdata.get(position).getUserId());

        // The date is formatted only when the server sent one; when it is null or empty, the view
        // is cleared.
        if(item.getCreatedDate()!=null && !item.getCreatedDate().isEmpty()){
            ((ViewHolder) holder).txtDate.setText(Utility.getDateDisplayFormatMonth(item.getCreatedDate()));
        } else {
            ((ViewHolder) holder).txtDate.setText("");
        }
        ((ViewHolder) holder).btnranknumber.setText(""+(position+1));
        ((ViewHolder) holder).constraintparentlayout.setTag(position);
        Log.e("SIZE:","" + listdata.size());
    }
    /**
     * Swaps in a new list reference and redraws every row; the click listener reads listdata at
     * click time, so it also sees the replaced list.
     */
    public void setDataClear(List<ResponseCompetitionResult> data) {
        listdata = data;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return listdata.size();
    }
    /**
     * Inner rather than static, so its click listener can reach the adapter's listdata and
     * context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtProfileName, txtDate, txtEmail;
        AppCompatButton btnranknumber;
        ConstraintLayout constraintparentlayout;
        ImageView profileImageView;
        public ViewHolder(View itemView) {
            super(itemView);
            txtProfileName = itemView.findViewById(R.id.txtProfileName);
            txtDate=itemView.findViewById(R.id.txtDate);
            txtEmail=  itemView.findViewById(R.id.txtEmail);
            btnranknumber = itemView.findViewById(R.id.btnRankNumber);
            constraintparentlayout = itemView.findViewById(R.id.constraintparentlayout);
            profileImageView = itemView.findViewById(R.id.profileImageView);
            // The shared leaderboard layout has views this screen does not use, so the star and
            // points are hidden, while the email and date views are forced visible.
            itemView.findViewById(R.id.imgStar).setVisibility(View.GONE);
            itemView.findViewById(R.id.txtEngagementPoints).setVisibility(View.GONE);
            txtEmail.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
            constraintparentlayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The tag is set again on every bind, so a recycled row opens the item it
                    // shows now, not the one it was first created for.
                    int position = (int) v.getTag();
                    Intent intent = new Intent(context, CompetitionDetailActivity.class);
                    intent.putExtra("id", listdata.get(position).getContentId());
                    context.startActivity(intent);
                }
            });
        }
    }
}

/*
 * Renders notification rows for a RecyclerView from two parallel lists: the notification data and
 * the user each notification came from. Binding reads both lists at the same position, so the
 * lists must stay equal in length and aligned. The item count comes from the data list alone.
 * setData appends to the existing rows rather than replacing them. A tap on a row passes its data
 * to the OnClick host, which both notification fragments implement.
 */
package com.example.sparkapplication.sparkapplication.Notification;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.sparkapplication.sparkapplication.Notification.NotificationResponse.BellNotificationData;
import com.example.sparkapplication.sparkapplication.Notification.NotificationResponse.BellNotificationForUserBy;
import com.talvotix.kms.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    /**
     * Index-aligned with bellNotificationUserDataList; both start empty and grow only through
     * setData.
     */
    private List<BellNotificationData> bellNotificationDataList;
    private List<BellNotificationForUserBy> bellNotificationUserDataList;
    Context ctx;
    OnClick mOnClick;
    public NotificationAdapter(Context ctx, OnClick mOnClick) {
        bellNotificationDataList=new ArrayList<>();
        bellNotificationUserDataList=new ArrayList<>();
        this.ctx=ctx;
        this.mOnClick=mOnClick;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        return new ViewHolder( LayoutInflater.from(ctx).inflate(R.layout.row_notification,parent,false));
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.d("BELLNOTIFICATION DATA==>>",""+bellNotificationDataList.size());
        BellNotificationData model=bellNotificationDataList.get(position);
        // Requires the user list to hold at least position+1 entries, which setData keeps true
        // when both input lists have equal length.
        BellNotificationForUserBy modelUser=bellNotificationUserDataList.get(position);
        holder.txtTitle.setText(model.getTitle());
        holder.txtTitle.setText(model.getTitle());
        holder.txtDate.setText(model.getDate());
        holder.txtTime.setText(model.getTime());
        // A null or empty selfie (tested through toString) loads the default profile drawable,
        // cropped to a circle.
        if(modelUser.getUserBySelfie()==null || modelUser.getUserBySelfie().toString().isEmpty()) {
            Glide.with(ctx).load(R.drawable.profile_icon).circleCrop().placeholder(R.drawable.profile_icon)
                    .into(holder.imgUser);
        }else{
            // The catch branch repeats the same load call.
            try {
                Glide.with(ctx).load(modelUser.getUserBySelfie()).placeholder(R.drawable.profile_icon).circleCrop()
                        .into(holder.imgUser);
            }catch(Exception e){
                Glide.with(ctx).load(modelUser.getUserBySelfie()).placeholder(R.drawable.profile_icon).circleCrop()
                        .into(holder.imgUser);
            }
        }if(model.isIsSeen() == true) {
            holder.lnrRoot.setBackgroundColor(Color.parseColor("#00000000"));
            holder.lnrRoot.setAlpha(0.5f);
        }else{
            holder.lnrRoot.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.lnrRoot.setAlpha(1.0f);
        }
        holder.lnrRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this position's model, so the host receives the item that
                // was bound.
                mOnClick.OnClickNotification(model);
            }
        });

    }
    @Override
    public int getItemCount() {
        // Counts only the data list; the user list is assumed to match it.
        return bellNotificationDataList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imgUser;
        public TextView txtTitle;
        public TextView txtTime;
        public TextView txtDate;
        LinearLayout lnrRoot;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imgUser=itemView.findViewById(R.id.imgUser);
            txtTitle=itemView.findViewById(R.id.txtTitle);
            txtTime=itemView.findViewById(R.id.txtTime);
            txtDate=itemView.findViewById(R.id.txtDate);
            lnrRoot=itemView.findViewById(R.id.lnrRoot);
        }
    }
    /**
     * Appends both lists and redraws every row; for example, calling it with 3 items and then with
     * 2 shows 5 rows.
     */
    public void setData(List<BellNotificationData> notificationResponseModels,
                        List<BellNotificationForUserBy> notificationResponseModelsUser) {
        this.bellNotificationDataList.addAll(notificationResponseModels);
        this.bellNotificationUserDataList.addAll(notificationResponseModelsUser);
        notifyDataSetChanged();
    }
    /**
     * Implemented by both notification fragments to open the tapped notification's content.
     */
    public interface OnClick {
        void OnClickNotification(BellNotificationData data);

    }
}

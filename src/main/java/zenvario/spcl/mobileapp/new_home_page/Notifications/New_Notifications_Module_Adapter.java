package zenvario.spcl.mobileapp.new_home_page.Notifications;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.adapter.notification.NotificationListAdaptor;
import zenvario.spcl.mobileapp.async.notification.NotificationReadUnreadStatus;
import zenvario.spcl.mobileapp.interfaces.notificationi.interface_Read_UnreadStatus;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class New_Notifications_Module_Adapter extends RecyclerView.Adapter<New_Notifications_Module_Adapter.DataObjectHolder> implements interface_Read_UnreadStatus{
    ArrayList<Notifications_Module_Array> notificationsArrays;
    private OnRecylerViewClickable onRecylerViewClickable;
    private Context mContext = null;

    private int selected_position;
    boolean isRead;
    String color = null;
    Notification_page_sync notification_page_sync;



    public New_Notifications_Module_Adapter(Context mContext, ArrayList<Notifications_Module_Array> notificationsArrays, OnRecylerViewClickable onRecylerViewClickable, Notification_page_sync notification_page_sync) {
        this.mContext = mContext;
        this.notificationsArrays = notificationsArrays;
        this.onRecylerViewClickable = onRecylerViewClickable;

        this.notification_page_sync = notification_page_sync;
    }

    @Override
    public New_Notifications_Module_Adapter.DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification_module_item_layout, parent, false);

        New_Notifications_Module_Adapter.DataObjectHolder dataObjectHolder = new New_Notifications_Module_Adapter.DataObjectHolder(view);
        return dataObjectHolder;
    }

    @Override
    public void onBindViewHolder(final New_Notifications_Module_Adapter.DataObjectHolder holder, final int position) {
        holder.txtTitle.setText(notificationsArrays.get(position).getMsg());
        holder.txtDate.setText(notificationsArrays.get(position).getCreatedOnDate());
        holder.txtTime.setText(notificationsArrays.get(position).getCreatedOnTime());
        holder.txt_initials.setText(notificationsArrays.get(position).getCreatedUser());

        selected_position = position;

        Notifications_Module_Array status_changeData = notificationsArrays.get(position);

        SharedPreferences sharedpreferences = mContext.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

        isRead = Boolean.parseBoolean(notificationsArrays.get(position).getIsRead());

        if (isRead) {
            color = "#ebf9f3";
            holder.card.setCardBackgroundColor(Color.parseColor(color));
            holder.lin_name.setBackgroundColor(Color.parseColor(color));
            holder.li_not_list.setBackgroundColor(Color.parseColor(color));
        } else {
            color = "#FFFFFF";
            holder.card.setCardBackgroundColor(Color.parseColor(color));
            holder.lin_name.setBackgroundColor(Color.parseColor(color));
            holder.li_not_list.setBackgroundColor(Color.parseColor(color));
        }

        holder.lin_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notification_page_sync.getNotiClickData(position, notificationsArrays.get(position).getAction(), notificationsArrays.get(position).getModuleId(), notificationsArrays.get(position).getParentModuleId(), notificationsArrays.get(position).getDepartmentName(),
                        notificationsArrays.get(position).getNotificationTitle(), notificationsArrays.get(position).getNotificationType());

                if (onclickNotification != null) {
                    onclickNotification.onClickNotification(selected_position);
                }
                if (!Boolean.parseBoolean(notificationsArrays.get(position).getIsRead())) {

                    SharedPreferences sharedpreferences = mContext.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                    String userid = sharedpreferences.getString("USERID", "");

                    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);

                    String not_id = spcl_universalFunctions.getEncryptedID(notificationsArrays.get(position).getNotf_id());
                    String user_id = spcl_universalFunctions.getEncryptedID(userid);

                    NotificationReadUnreadStatus notificationReadUnreadStatus = new NotificationReadUnreadStatus();
                    notificationReadUnreadStatus.UpdateNotificationStatus(mContext, not_id, user_id, New_Notifications_Module_Adapter.this);

                    holder.card.setCardBackgroundColor(Color.parseColor("#ebf9f3"));
                    holder.lin_name.setBackgroundColor(Color.parseColor("#ebf9f3"));
                    holder.li_not_list.setBackgroundColor(Color.parseColor("#ebf9f3"));

                    notificationsArrays.get(position).setIsRead(String.valueOf(true));

                    notifyDataSetChanged();
                }

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }

    @Override
    public void ReadStatusChanged(boolean isSuccessfull, int notificationCount) {

        notificationsArrays.get(selected_position).setIsRead(String.valueOf(isSuccessfull));

        Intent intent = new Intent("space_app_notification_count_broadcast");
        intent.putExtra("Count", notificationCount);

        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

        this.notifyDataSetChanged();

    }

    private NotificationListAdaptor.OnclickNotification onclickNotification;

    public void OnClickItem(NotificationListAdaptor.OnclickNotification onclickNotification) {
        this.onclickNotification = onclickNotification;
    }

    @Override
    public int getItemCount() {
        return notificationsArrays.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtDate, txt_initials;
        TextView txtTime;

        LinearLayout lin_name, li_not_list;

        private CardView card;
        public DataObjectHolder(View itemView) {

            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtTime = itemView.findViewById(R.id.txtTime);
            txt_initials = itemView.findViewById(R.id.txt_initials);

            lin_name = (LinearLayout) itemView.findViewById(R.id.lin_name);
            li_not_list = (LinearLayout) itemView.findViewById(R.id.li_not_list);

            card = itemView.findViewById(R.id.card);

        }
    }

}

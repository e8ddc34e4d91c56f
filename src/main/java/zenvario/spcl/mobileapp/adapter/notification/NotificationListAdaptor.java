/*
 * Shows notification messages in a RecyclerView, tinting unread rows and marking a row read on the
 * server when it is tapped. A tap stores the row index in selected_position. For an unread row it
 * also sends the encrypted notification and user IDs through NotificationReadUnreadStatus, with
 * the adapter itself as callback. When ReadStatusChanged is called back, the stored row is marked
 * read, the new count is broadcast locally and the list redraws.
 */
package zenvario.spcl.mobileapp.adapter.notification;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.async.notification.NotificationReadUnreadStatus;
import zenvario.spcl.mobileapp.interfaces.notificationi.interface_Read_UnreadStatus;
import zenvario.spcl.mobileapp.model.Notification_List_Model;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

public class NotificationListAdaptor extends RecyclerView.Adapter<NotificationListAdaptor.ViewHolder> implements interface_Read_UnreadStatus {

    private Context mContext;
    /**
     * Held by reference and read directly by getItemCount and every bind, so changes made by the
     * owner need a notify call to appear.
     */
    private ArrayList<Notification_List_Model> notification_list_modelArrayList;
    private OnclickNotification onclickNotification;
    /**
     * Set on each tap and read later by ReadStatusChanged, so it must still point at the tapped
     * row when the server reply arrives.
     */
    private int selected_position;
    private SPCL_UniversalFunctions spcl_universalFunctions;

    public NotificationListAdaptor(Context mContext, ArrayList<Notification_List_Model> notification_list_modelArrayList) {
        this.mContext = mContext;
        this.notification_list_modelArrayList = notification_list_modelArrayList;
    }

    @Override
    public void ReadStatusChanged(boolean isreadtstatus, int count) {
        notification_list_modelArrayList.get(selected_position).setRead(true);
        /*SendBroadCast*/
        Intent intent_updatecount = new Intent("space_app_notification_count_broadcast");
        intent_updatecount.putExtra("Count", count);
            /*local broadcast*/
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent_updatecount);
        // Rebinding makes the newly read row switch from the unread colour to white.
        notifyDataSetChanged();
    }

    public interface OnclickNotification {
        void onClickNotification(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs once per created holder and replaces the field each time; only fontTheme is applied
        // here.
        spcl_universalFunctions = new SPCL_UniversalFunctions(parent.getContext());
        spcl_universalFunctions.fontTheme();
        View view = LayoutInflater.from(mContext).inflate(R.layout.notification_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Notification_List_Model notification_list_model = notification_list_modelArrayList.get(position);
        // Both branches set a colour, because a recycled view keeps whatever colour it was last
        // given.
        if (!notification_list_model.isRead()) {
            holder.llHead.setBackgroundColor(mContext.getResources().getColor(R.color.bcnoti));
        } else {
            holder.llHead.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        holder.textTitle.setText(notification_list_model.getMsg());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the value captured at bind time, and it is shared with
                // ReadStatusChanged through selected_position.
                selected_position = position;
                final Notification_List_Model notification_list_model = notification_list_modelArrayList.get(position);
                if (!notification_list_model.isRead()) {
                    // A missing USERID preference yields an empty string, which is still encrypted
                    // and sent.
                    String getuserID = mContext.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("USERID", "");
                    SPCL_UniversalFunctions spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
                    String NotificationId = spcl_universalFunctions.getEncryptedID(notification_list_model.getNotf_id());
                    String UserId = spcl_universalFunctions.getEncryptedID(getuserID);
                    new NotificationReadUnreadStatus().UpdateNotificationStatus(mContext, NotificationId, UserId, NotificationListAdaptor.this);
                }
                // The listener is told about every tap, read or unread, and is skipped if
                // OnClickItem was never called.
                if (onclickNotification != null) {
                    onclickNotification.onClickNotification(selected_position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notification_list_modelArrayList.size();
    }

    public void OnClickItem(OnclickNotification onclickNotification) {
        this.onclickNotification = onclickNotification;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llHead;
        TextView textTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            llHead = (LinearLayout) itemView.findViewById(R.id.llHead);
            textTitle = (TextView) itemView.findViewById(R.id.textTitle);
        }
    }
}

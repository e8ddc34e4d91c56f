package zenvario.spcl.mobileapp.adapter.notification.model;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.interfaces.notificationi.interface_Read_UnreadStatus;
import zenvario.spcl.mobileapp.listeners.OnRecylerViewClickable;
import zenvario.spcl.mobileapp.model.Notification.NotificationModel;
import zenvario.spcl.mobileapp.new_home_page.Notifications.InterfaceApi.Notification_page_sync;
import zenvario.spcl.mobileapp.new_home_page.Notifications.Notifications_Module_Array;
import zenvario.spcl.mobileapp.ui.view.CustomTextView;
import zenvario.spcl.mobileapp.util.Constants;
import zenvario.spcl.mobileapp.util.SPCL_UniversalFunctions;

import java.util.ArrayList;

/**
 * Binds NotificationModel rows from arrayList and reports read-state changes through
 * interface_Read_UnreadStatus. The list is kept by reference, so a caller that changes it must
 * notify the adapter.
 */
public class GeneralNotificationAdapter extends RecyclerView.Adapter<GeneralNotificationAdapter.DataObjectHolder> implements interface_Read_UnreadStatus {
    ArrayList<Notifications_Module_Array> notificationsArrays = new ArrayList<>();
    String color = null;
    private OnRecylerViewClickable onRecylerViewClickable;
    private Context mContext;
    ArrayList<NotificationModel> arrayList;
    Notification_page_sync notification_page_sync;
    private SPCL_UniversalFunctions spcl_universalFunctions;
    /**
     * Only onBindViewHolder writes this, so it holds the position bound most recently, not the one
     * tapped.
     */
    private int selected_position;

    private String colorTheme;

    public GeneralNotificationAdapter(Context context, ArrayList<NotificationModel> arrayListNotification, OnRecylerViewClickable OnRecyclerViewClickableNotify, Notification_page_sync notification_page_sync) {

        mContext = context;
        arrayList = arrayListNotification;
        onRecylerViewClickable = OnRecyclerViewClickableNotify;
        this.notification_page_sync = notification_page_sync;

    }

    @NonNull
    @Override
    public DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_main_item, parent, false);
        // A new SPCL_UniversalFunctions is built for every inflated row, and colorTheme is
        // overwritten each time.
        spcl_universalFunctions = new SPCL_UniversalFunctions(mContext);
        spcl_universalFunctions.fontTheme();
        colorTheme = spcl_universalFunctions.globalTheme();
        return new DataObjectHolder(itemView);
    }

    @Override
    public void ReadStatusChanged(boolean isStatusValue, int count_value) {
        // Read state is stored as the text "true" or "false", not as a boolean.
        notificationsArrays.get(selected_position).setIsRead("" + isStatusValue);
        // Receivers must register for this exact action string and read the int extra "Count".
        Intent localIntent = new Intent("space_app_notification_count_broadcast");
        localIntent.putExtra("Count", count_value);// Broadcasting Notification Count
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(localIntent);
        // Rebinds every row so the read indicators redraw.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        // Line breaks are removed rather than replaced, so "Site A\r\nBlock 2 " shows as "Site
        // ABlock 2". The value is kept final so the click listener can use it.
        final String notificationtext = arrayList.get(position).getNotificationText().replaceAll("\n", "").replaceAll("\r", "").trim();
        holder.txtTitle.setText(arrayList.get(position).getNotificationTitle());
        holder.txtDate.setText(arrayList.get(position).getCreatedOnDate());
        holder.txtTime.setText(arrayList.get(position).getCreatedOnTime());
        holder.txtDate1.setText(arrayList.get(position).getCreatedOnDate());
        holder.txtTime1.setText(arrayList.get(position).getCreatedOnTime());
        // Defaults are set first so a recycled holder does not keep another row's styling. The
        // collapse background is then chosen by read state.
        holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_shape_red));
        holder.txtNotificationExpandView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_red_white));

        if (arrayList.get(position).isRead()){
            holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_red_white));
        }else {
            holder.txtNotificationCollapseView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.background_circle_shape_red));
        }

        this.selected_position = position;
        final NotificationModel moduleList_model = arrayList.get(position);
        mContext.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, 0);
        // Tapping the name expands the row: project details and the second date row show, the
        // first date row hides, and the cleaned text fills the description.
        holder.lin_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ll_projectInformation.setVisibility(View.VISIBLE);
                holder.ll_date.setVisibility(View.GONE);
                holder.ll_date1.setVisibility(View.VISIBLE);
                holder.projectDescription.setText(notificationtext);
            }
        });
        // Tapping the description collapses the row back to showing only the first date row.
        holder.projectDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ll_projectInformation.setVisibility(View.GONE);
                holder.ll_date1.setVisibility(View.GONE);
                holder.ll_date.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows. A null list fails here.
        return arrayList.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        TextView txtDate;
        TextView txtTime;
        TextView txt_initials;
        LinearLayout lin_name;
        LinearLayout li_not_list;
        private CardView cardView;
        LinearLayout ll_projectInformation;
        LinearLayout cardViewLayout;
        LinearLayout cardViewProjectLayout;
        TextView projectDescription;
        private CustomTextView txtNotificationExpandView,txtNotificationCollapseView;
        LinearLayout ll_date,ll_date1;
        TextView txtDate1;
        TextView txtTime1;

        public DataObjectHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
            txtDate = (TextView) itemView.findViewById(R.id.txtDate);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            txt_initials = (TextView) itemView.findViewById(R.id.txt_initials);
            lin_name = (LinearLayout) itemView.findViewById(R.id.lin_name);
            li_not_list = (LinearLayout) itemView.findViewById(R.id.li_not_list);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            ll_projectInformation = (LinearLayout) itemView.findViewById(R.id.ll_projectInformation);
            cardViewProjectLayout = (LinearLayout) itemView.findViewById(R.id.cardViewProjectLayout);
            projectDescription = (TextView) itemView.findViewById(R.id.projectDescription);
            txtNotificationExpandView = (CustomTextView) itemView.findViewById(R.id.txt_notification_expand_view);
            txtNotificationCollapseView = (CustomTextView) itemView.findViewById(R.id.txt_notification_collapse_view);
            ll_date = (LinearLayout) itemView.findViewById(R.id.ll_date);
            ll_date1 = (LinearLayout) itemView.findViewById(R.id.ll_date1);
            txtDate1= (TextView) itemView.findViewById(R.id.txtDate1);
            txtTime1= (TextView) itemView.findViewById(R.id.txtTime1);

        }
    }
}
